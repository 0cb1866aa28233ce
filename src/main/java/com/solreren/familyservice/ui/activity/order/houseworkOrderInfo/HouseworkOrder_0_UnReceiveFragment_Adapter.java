/*
 * RecyclerView adapter for housework order rows. It reads from the list passed to its constructor,
 * which here is the fragment's own list, so changes made to that list followed by
 * notifyDataSetChanged show up. Each row is a HolderView whose data binding receives the order
 * bean as its vm variable.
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

public class HouseworkOrder_0_UnReceiveFragment_Adapter extends BaseRecyclerViewAdapter
{

    ArrayList<UserOrderListBean_houseworker> userOrderList;

    public HouseworkOrder_0_UnReceiveFragment_Adapter(ArrayList<UserOrderListBean_houseworker> userOrderList)
    {
        this.userOrderList = userOrderList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The base adapter's binding runs first, and rows are filled only when the holder is this
        // adapter's HolderView.
        super.onBindViewHolder(holder, position);
        if (holder instanceof HolderView)
        {
            ItemHouseworkOrderlistBinding binding = ((HolderView) holder).getBindingView();
            binding.setVm(userOrderList.get(position));
            // executePendingBindings applies the new values immediately instead of on the next
            // frame, so a recycled row does not briefly show the previous order.
            binding.executePendingBindings();
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_housework_orderlist, parent, false);
        return new HolderView(view);
    }


    @Override
    public int getItemCount()
    {
        // A null list counts as empty instead of failing.
        return userOrderList == null ? 0 : userOrderList.size();
    }

    class HolderView extends RecyclerView.ViewHolder
    {
        ItemHouseworkOrderlistBinding bindingView;

        public HolderView(View itemView)
        {
            super(itemView);
            // bind attaches the row's generated binding to the view that onCreateViewHolder
            // inflated.
            bindingView = DataBindingUtil.bind(itemView);
        }

        public ItemHouseworkOrderlistBinding getBindingView()
        {
            return bindingView;
        }
    }



    /**
     * With no list yet, it adopts dataList as is; otherwise it copies into the existing list, so
     * any other holder of that reference sees the new contents.
     */
    public void setDataList(ArrayList<UserOrderListBean_houseworker> dataList)
    {
        if (userOrderList == null)
        {
            this.userOrderList = dataList;
        } else
        {
            userOrderList.clear();
            userOrderList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

}
