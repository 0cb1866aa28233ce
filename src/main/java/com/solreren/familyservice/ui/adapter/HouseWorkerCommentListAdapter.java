/*
 * Shows a list of OrdersBean_housework_complete entries in a RecyclerView, one data-bound
 * item_houseworker_task row for each entry. setDatalist stores or refills the list and asks for a
 * full redraw, getItemCount reads that same list, and onBindViewHolder hands each entry to its row
 * binding as vm.
 */
package com.solreren.familyservice.ui.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ItemHouseworkerTaskBinding;
import com.solreren.familyservice.entity.bean.OrdersBean_housework_complete;
import com.socks.library.KLog;

import java.util.List;

public class HouseWorkerCommentListAdapter extends BaseRecyclerViewAdapter {
    List<OrdersBean_housework_complete> datalist;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // DataBindingUtil.bind wraps the inflated row, and onBindViewHolder later casts the
        // holder's binding back to ItemHouseworkerTaskBinding, so this layout and that cast must
        // change together.
        ItemHouseworkerTaskBinding bindingView = DataBindingUtil.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_houseworker_task,parent,false));
        return new BindingViewHolder(bindingView);
    }

    @Override
    public int getItemCount() {
        return datalist==null ? 0:datalist.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewDataBinding binding = ((BindingViewHolder)holder).getBinding();
        ((ItemHouseworkerTaskBinding)binding).setVm(datalist.get(position));
        // Applies the new vm at once rather than on the next frame, so a recycled row never shows
        // the previous entry's values.
        binding.executePendingBindings();
    }

    /**
     * The first list passed is kept by reference. Later calls with another list clear it and copy the new entries
     * in, so the caller's first list changes too.
     */
    public void setDatalist(List<OrdersBean_housework_complete> datas){
        // A null argument on the first call leaves the list null and the count 0, while a null
        // argument later reaches addAll and throws. Passing the same list again skips the copy but
        // still refreshes the view.
        if(datalist==null){
            datalist = datas;
        }else if(datalist!=datas){
            datalist.clear();
            datalist.addAll(datas);
        }
        KLog.e(getItemCount());
        notifyDataSetChanged();
    }
}
