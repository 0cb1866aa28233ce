/*
 * Shows seller evaluations through data binding. Each row's binding gets the evaluation as its vm,
 * and a masked user name is set directly. setDatalist is the only way data enters, so the list is
 * empty before its first call.
 */
package com.solreren.familyservice.ui.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ItemBusinessTaskBinding;
import com.solreren.familyservice.entity.TaskEntity;
import com.socks.library.KLog;

import java.util.List;

public class BusinessCommentListAdapter extends BaseRecyclerViewAdapter {
    List<TaskEntity.OutDTOBean.SellerEvaluateBean> datalist;

    public BusinessCommentListAdapter() {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Binds the inflated view and wraps the binding, so onBindViewHolder can fetch it back.
        ViewDataBinding view = DataBindingUtil.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_task, parent, false));
        return new BindingViewHolder<ItemBusinessTaskBinding>((ItemBusinessTaskBinding) view);
    }

    @Override
    public int getItemCount() {
        return datalist == null ? 0 : datalist.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemBusinessTaskBinding binding = (ItemBusinessTaskBinding) ((BindingViewHolder) holder).getBinding();
        // Shows only the last four characters of the user id, e.g. "13800001234" becomes
        // "用户:***1234".
        binding.textViewUserName.setText("用户:***" + datalist.get(position).getUserId().substring(datalist.get(position).getUserId().length() - 4, datalist.get(position).getUserId().length()));
        binding.setVm(datalist.get(position));
        // Applies the binding now instead of on the next frame, so a recycled row does not briefly
        // show the previous evaluation.
        binding.executePendingBindings();
    }

    public void setDatalist(List<TaskEntity.OutDTOBean.SellerEvaluateBean> datalist) {
        // The first list, or the same list passed again, is adopted by reference. Copying a list
        // into itself would clear it before addAll and leave it empty. Any later, different list
        // is copied into the held one, so the caller's list object is not kept.
        if (this.datalist == null || this.datalist == datalist) {
            this.datalist = datalist;
        } else {
            this.datalist.clear();
            this.datalist.addAll(datalist);
        }
        KLog.e(getItemCount());
        notifyDataSetChanged();
    }
}
