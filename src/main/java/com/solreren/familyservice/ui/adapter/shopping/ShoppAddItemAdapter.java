package com.solreren.familyservice.ui.adapter.shopping;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.R;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.bean.ProductInfoInListBean;
import com.solreren.familyservice.ui.activity.myself.ShopSettingActivity;

import java.util.ArrayList;

/**
 * Grid of the seller's own mall products. A tap hands the callback an intent that opens the
 * product in ShopSettingActivity for editing or deleting.
 */
public class ShoppAddItemAdapter extends RecyclerView.Adapter {
    Context mContext;
    ArrayList<ProductInfoInListBean> proCCategoryProList;
    SimpleCallback callback;

    public ShoppAddItemAdapter(Context context, ArrayList<ProductInfoInListBean> list, SimpleCallback c) {
        proCCategoryProList = list;
        mContext = context;
        callback = c;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_in_type, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Holder viewHolder = (Holder) holder;
        final ProductInfoInListBean bean = proCCategoryProList.get(position);
        Glide.with(mContext).load(bean.getProductImage()).into(viewHolder.imageView);
        viewHolder.textView_title.setText(bean.getProductName());
        if ("0.00".equals(bean.getSpecificationFavorablesum())) {
            viewHolder.textView_price.setText(bean.getSpecificationPlansum() + "元");
        } else {
            viewHolder.textView_price.setText("优惠价:" + bean.getSpecificationFavorablesum() + "元");
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShopSettingActivity.class);
                // ShopSettingActivity reads the product and switches to edit/delete mode.
                intent.putExtra("productList", bean);
                intent.putExtra("isFromMore", true);
                callback.onCallback(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return proCCategoryProList == null ? 0 : proCCategoryProList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView_title;
        TextView textView_price;

        public Holder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            textView_title = (TextView) itemView.findViewById(R.id.textView_title);
            textView_price = (TextView) itemView.findViewById(R.id.textView_price);
        }
    }
}
