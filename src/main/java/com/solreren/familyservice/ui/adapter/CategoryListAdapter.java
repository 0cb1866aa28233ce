/*
 * Lists service categories for CreateWorkerOrderActivity. Each row loads the category image from
 * its URL with Glide, shows the short name, and shows how many workers are chosen only when
 * workCount is not zero. The list is held by reference, so a changed workCount shows after the row
 * is bound again.
 */
package com.solreren.familyservice.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.ServiceTypeEntity;
import com.solreren.familyservice.ui.activity.order.CreateWorkerOrderActivity;

import java.util.ArrayList;

public class CategoryListAdapter extends BaseRecyclerViewAdapter {
    private ArrayList<ServiceTypeEntity> serviceTypeEntities;
    private CreateWorkerOrderActivity activity;

    public CategoryListAdapter( CreateWorkerOrderActivity activity,ArrayList<ServiceTypeEntity> typeEntities) {
        serviceTypeEntities = typeEntities;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with false gives the row layout params from the RecyclerView while
        // the RecyclerView still attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_categorys, parent, false);
        return new HolderView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Runs the base adapter's binding before this row's own views are filled.
        super.onBindViewHolder(holder, position);
        HolderView view = (HolderView) holder;
        Glide.with(activity).load(serviceTypeEntities.get(position).categoryImgurl).
                into(view.imageView);
        view.tv_workername.setText(serviceTypeEntities.get(position).shortName);
        // Both branches set visibility and text because rows are reused: with workCount 0 the
        // label is hidden but keeps its space and any old count is cleared, while with workCount 3
        // it reads "已选择3人".
        if (serviceTypeEntities.get(position).workCount == 0) {
            view.select_count.setVisibility(View.INVISIBLE);
            view.select_count.setText("");
        } else {
            view.select_count.setVisibility(View.VISIBLE);
            view.select_count.setText("已选择" + serviceTypeEntities.get(position).workCount + "人");
        }


    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return serviceTypeEntities == null ? 0 : serviceTypeEntities.size();
    }


    private class HolderView extends RecyclerView.ViewHolder {
        private TextView tv_workername, select_count;
        private ImageView imageView;

        public HolderView(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            tv_workername = (TextView) view.findViewById(R.id.tv_workername);
            select_count = (TextView) view.findViewById(R.id.select_count);
        }
    }

}
