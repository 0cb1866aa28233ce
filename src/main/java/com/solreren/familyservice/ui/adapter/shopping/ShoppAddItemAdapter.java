package com.solreren.familyservice.ui.adapter.shopping;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.bean.ProductInfoInListBean;
import com.solreren.familyservice.ui.activity.myself.ShopSettingActivity;

import java.util.ArrayList;

/**
 * Grid of the seller's own mall products, in the category grid's rows. A tap hands the callback
 * an intent that opens the product in ShopSettingActivity for editing or deleting.
 */
public class ShoppAddItemAdapter extends ShoppingItemListInTypeAdapter {

    public ShoppAddItemAdapter(Context context, ArrayList<ProductInfoInListBean> list, SimpleCallback c) {
        super(context, list, c);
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
}
