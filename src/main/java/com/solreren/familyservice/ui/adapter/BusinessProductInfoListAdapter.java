/*
 * Binds product beans into grid cells. onCreateViewHolder inflates a cell and keeps its image,
 * name and price views in a Holder, and onBindViewHolder fills them from the bean at that position
 * and sets the tap listener. Images are loaded by Glide with the adapter's context. The list is
 * held by reference, so the caller changes it and notifies the adapter, and getItemCount reads its
 * current size.
 */
package com.solreren.familyservice.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.R;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.BusinessGetProCCategoryProList;

import java.util.ArrayList;

/**
 * Grid of a seller's products: picture, name and price. A tap hands the row's position
 * (an Integer) to the callback.
 */
public class BusinessProductInfoListAdapter extends RecyclerView.Adapter {
    Context mContext;
    ArrayList<BusinessGetProCCategoryProList.OutDTOBean.ProductInfoDTOBean> productList;
    /**
     * Receives the tapped position boxed as an Integer. The receiver must look the product up in
     * the same list that was given here.
     */
    SimpleCallback callback;

    public BusinessProductInfoListAdapter(Context context, ArrayList<BusinessGetProCCategoryProList.OutDTOBean.ProductInfoDTOBean> list, SimpleCallback c) {
        mContext = context;
        productList = list;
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
        // getItemCount bounds position to the list size, so this lookup stays in range as long as
        // the list and the notifications agree.
        BusinessGetProCCategoryProList.OutDTOBean.ProductInfoDTOBean bean = productList.get(position);
        Glide.with(mContext).load(bean.getProductImage()).into(viewHolder.imageView);
        viewHolder.textView_title.setText(bean.getProductName());
        // "1" means today's favoured price applies, as on the product page.
        if ("1".equals(bean.getIsNowDayFav())) {
            viewHolder.textView_price.setText("优惠价:" + bean.getFavPrice() + "元");
        } else {
            // Otherwise the planned specification sum is shown, without the favoured-price label.
            viewHolder.textView_price.setText(bean.getSpecificationPlansum() + "元");
        }
        // A new listener replaces the one from the holder's previous row on each bind, so a reused
        // cell reports the position it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. If rows are inserted or removed
                // without a rebind, it can point at a different product.
                callback.onCallback(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid.
        return productList == null ? 0 : productList.size();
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
