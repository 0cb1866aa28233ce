package com.solreren.familyservice.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.R;

import java.util.ArrayList;

/**
 * The row layout is supplied by the caller, so any layout passed in must contain a view with id
 * imageView, which the ViewHolder looks up.
 */
public class SimpleImageRecycleViewAdapter extends RecyclerView.Adapter {
    Context mContext;
    int itemViewLayout;
    ArrayList<String> urlList;

    public SimpleImageRecycleViewAdapter(Context context, ArrayList<String> urls, int itemView) {
        this.mContext = context;
        this.urlList = urls;
        this.itemViewLayout = itemView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(itemViewLayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder Holder, int position) {
        ViewHolder viewHolder = (ViewHolder) Holder;
        // Glide loads asynchronously; when a recycled ImageView gets a new load, Glide replaces
        // the earlier request for that view.
        Glide.with(mContext).load(urlList.get(position)).into(viewHolder.imageView);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound and get is never called on it.
        return urlList == null ? 0 : urlList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);

        }
    }
}
