/*
 * Binds abandoned second-hand orders into RecyclerView rows that use the shared
 * item_used_orderlist layout and binding. The list is shared by reference with the fragment, so
 * the fragment's in-place changes show after a notify call. setDataList either adopts a new list
 * or refills the held one and then notifies.
 */
package com.solreren.familyservice.ui.activity.shoppingUsed;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ItemUsedOrderlistBinding;
import com.solreren.familyservice.entity.bean.UserOrderListBean;
import com.solreren.familyservice.ui.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class UsedOrder_2_AbandonFragment_Adapter extends BaseRecyclerViewAdapter {
    /**
     * Caches the row's binding from inflation for reuse on every rebind.
     */
    class HolderView extends RecyclerView.ViewHolder {
        ItemUsedOrderlistBinding bindingView;

        public HolderView(View itemView) {
            super(itemView);
            bindingView = DataBindingUtil.bind(itemView);
        }

        public ItemUsedOrderlistBinding getBindingView() {
            return bindingView;
        }

    }
    ArrayList<UserOrderListBean> userOrderList;

    public UsedOrder_2_AbandonFragment_Adapter(ArrayList<UserOrderListBean> userOrderList) {//初始化数据
        this.userOrderList = userOrderList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof HolderView) {
            ItemUsedOrderlistBinding binding = ((HolderView) holder).getBindingView();
            binding.setVm(userOrderList.get(position));
            // Both branches set linearLayout to GONE, so abandoned rows never show the price line.
            if(userOrderList.get(position).getProductOrders()!=null&&userOrderList.get(position).getProductOrders().size()>0){
                binding.linearLayout.setVisibility(View.GONE);
            }else{
                binding.linearLayout.setVisibility(View.GONE);
            }
            // Pushes the new vm to the views immediately, so a recycled row does not show stale
            // values.
            binding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_used_orderlist, parent, false);
        return new HolderView(view);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows for a null list.
        return userOrderList == null ? 0 : userOrderList.size();
    }

    /**
     * 填充数据
     * @param List
     */
    public void setDataList(ArrayList<UserOrderListBean> List) {
        // Adopts the argument by reference when no list exists; otherwise copies its items into
        // the held list so shared references stay aligned.
        if(userOrderList==null){
            userOrderList=List;
        }else {
            userOrderList.clear();
            userOrderList.addAll(List);
        }
        notifyDataSetChanged();

    }
}
