/*
 * Binds each UserOrderListBean_houseworker to an item_housework_orderlist row through data
 * binding. The adapter keeps a reference to the caller's list rather than a copy. The owner can
 * therefore change that list and call notifyDataSetChanged, or pass new contents through
 * setDataList.
 */
package com.solreren.familyservice.ui.activity.order.houseworkOrderInfo;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ItemHouseworkOrderlistBinding;
import com.solreren.familyservice.entity.bean.UserOrderListBean_houseworker;
import com.solreren.familyservice.ui.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class HouseworkOrder_1_ReceivedFragment_Adapter extends BaseRecyclerViewAdapter {
    /**
     * This is the caller's list, not a copy; when it is null, getItemCount reports 0 rows.
     */
    ArrayList<UserOrderListBean_houseworker> userOrderList;

    public HouseworkOrder_1_ReceivedFragment_Adapter(ArrayList<UserOrderListBean_houseworker> userOrderList) {
        this.userOrderList = userOrderList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof HolderView) {
            ItemHouseworkOrderlistBinding binding = ((HolderView) holder).getBindingView();
            binding.setVm(userOrderList.get(position));
            // Applies the new item at once instead of on the next frame, so a recycled row does
            // not briefly show the previous order.
            binding.executePendingBindings();

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_housework_orderlist, parent, false);
        return new HolderView(view);
    }

    @Override
    public int getItemCount() {
        return userOrderList == null ? 0 : userOrderList.size();
    }

    /**
     * When no list is held yet, the given one is adopted by reference; otherwise its contents are
     * copied into the existing list, which keeps a list shared with the fragment in step.
     */
    public void setDataList(ArrayList<UserOrderListBean_houseworker> List) {
        if (this.userOrderList == null) {
            this.userOrderList = List;
        } else {
            this.userOrderList.clear();
            this.userOrderList.addAll(List);
        }
        notifyDataSetChanged();
    }

    class HolderView extends RecyclerView.ViewHolder {
        ItemHouseworkOrderlistBinding bindingView;

        public HolderView(View itemView) {
            super(itemView);
            // The binding is created once per holder and reused each time the row is rebound.
            bindingView = DataBindingUtil.bind(itemView);
        }

        public ItemHouseworkOrderlistBinding getBindingView() {
            return bindingView;
        }
    }
}
