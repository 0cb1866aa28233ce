/*
 * Binds second-hand product entries into grid cells that show an image, a name and a price line,
 * and turns an image tap into an Intent for the product detail screen. The list belongs to the
 * caller, which changes it and then calls notifyDataSetChanged; this adapter never edits it. Taps
 * are not launched here. They are passed to the SimpleCallback, which decides how to start the
 * Intent.
 */
package com.solreren.familyservice.ui.activity.shoppingUsed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.R;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.bean.ProductInfoInListBean;

import java.util.ArrayList;

public class UsedPlatformItemListInTypeAdapter extends RecyclerView.Adapter {
     /**
      * The same instance the activity fills; it is read on every bind and every count.
      */
     ArrayList<ProductInfoInListBean> proCCategoryProList;
     Context mContext;
    SimpleCallback callback;
    public UsedPlatformItemListInTypeAdapter(Context context , ArrayList<ProductInfoInListBean> list,SimpleCallback c){
        proCCategoryProList = list;
        mContext = context;
        callback = c;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_in_type, parent, false);
        return new Holder(v);
    }

    /**
     * The price line is chosen in order. An empty plan price gives the error text. Otherwise, a
     * favourable price that is empty or "0.00" shows the plain price, e.g. "12.50元", and any other
     * favourable price shows "优惠价:9.90元". A flag of "1" then replaces either text with the
     * sold-out text in red.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Holder viewHolder = (Holder) holder;
        Glide.with(mContext).load(proCCategoryProList.get(position).getProductImage()).into(viewHolder.imageView);
        viewHolder.textView_title.setText(proCCategoryProList.get(position).getProductName());
        // Restores the layout's original colour first, because a recycled cell may still be red
        // from a sold-out product.
        viewHolder.textView_price.setTextColor(viewHolder.priceColors);
        if(TextUtils.isEmpty(proCCategoryProList.get(position).getSpecificationPlansum())){
            viewHolder.textView_price.setText("价格数据异常");
        }else{
            if(TextUtils.isEmpty(proCCategoryProList.get(position).getSpecificationFavorablesum()) || proCCategoryProList.get(position).getSpecificationFavorablesum().equals("0.00") ){
                viewHolder.textView_price.setText(proCCategoryProList.get(position).getSpecificationPlansum()+"元");
            }else{
                viewHolder.textView_price.setText("优惠价:"+proCCategoryProList.get(position).getSpecificationFavorablesum()+"元");
            }
            if(!TextUtils.isEmpty(proCCategoryProList.get(position).getFlag())) {
                //flag 为 1 时商品已售罄
                if(proCCategoryProList.get(position).getFlag().equals("1")){
                    viewHolder.textView_price.setText("已售罄");
                    viewHolder.textView_price.setTextColor(Color.RED);
                }
            }
        }

        // The position is captured at bind time. The listener is replaced on every bind, so a
        // recycled cell opens its current product.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,ShoppingUsedItemActivity.class);
                intent.putExtra("productId",proCCategoryProList.get(position).getProductId());
                intent.putExtra("flag",proCCategoryProList.get(position).getFlag());
                // The extras carry the product id, its flag and a boolean that marks this platform
                // list as the source.
                intent.putExtra("isFromPingtai",true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                callback.onCallback(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return proCCategoryProList == null ? 0 : proCCategoryProList.size();
    }

    class Holder extends RecyclerView.ViewHolder{
        ImageView imageView;
        TextView textView_title;
        TextView textView_price;
        /**
         * Captured once from the inflated layout, so the default colour can be put back after red
         * has been applied.
         */
        ColorStateList priceColors;

        public Holder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            textView_title = (TextView) itemView.findViewById(R.id.textView_title);
            textView_price = (TextView) itemView.findViewById(R.id.textView_price);
            priceColors = textView_price.getTextColors();
        }
    }
}
