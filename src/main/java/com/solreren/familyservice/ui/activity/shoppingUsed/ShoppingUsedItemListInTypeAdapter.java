/*
 * A RecyclerView adapter that shows products as rows with an image, a name and a price text, and
 * marks sold-out items in red. Tapping a row's image does not start anything itself. It builds an
 * Intent for ShoppingUsedItemActivity carrying the product id and sold-out flag, and hands it to
 * the owner's callback, which decides how to launch it.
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

public class ShoppingUsedItemListInTypeAdapter extends RecyclerView.Adapter {
    /**
     * The list may be null. getItemCount then reports zero rows.
     */
    ArrayList<ProductInfoInListBean> proCCategoryProList;
    Context mContext;
    SimpleCallback callback;

    public ShoppingUsedItemListInTypeAdapter(Context mContext, ArrayList<ProductInfoInListBean> proCCategoryProList, SimpleCallback callback) {
        this.proCCategoryProList = proCCategoryProList;
        this.mContext = mContext;
        this.callback=callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_in_type, parent,false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Holder viewHolder = (Holder) holder;
        Glide.with(mContext).load(proCCategoryProList.get(position).getProductImage()).into(viewHolder.imageView);
        viewHolder.textView_title.setText(proCCategoryProList.get(position).getProductName());
        // Restores the original color first, because a recycled holder may still be red from a
        // sold-out row it showed earlier.
        viewHolder.textView_price.setTextColor(viewHolder.priceColors);
        // An empty plan sum shows an error text, and in that case the sold-out check below is
        // skipped.
        if(TextUtils.isEmpty(proCCategoryProList.get(position).getSpecificationPlansum()))
        {
            viewHolder.textView_price.setText("价格数据异常");
        }else {
            // A discount price is shown only when it is non-empty and not "0.00". For example,
            // favorable "0.00" with plan "8.00" shows "8.00元".
            if(!TextUtils.isEmpty(proCCategoryProList.get(position).getSpecificationFavorablesum())&&!proCCategoryProList.get(position).getSpecificationFavorablesum().equals("0.00")) {
                viewHolder.textView_price.setText("优惠价:"+proCCategoryProList.get(position).getSpecificationFavorablesum()+"元");
            }else {
                viewHolder.textView_price.setText(proCCategoryProList.get(position).getSpecificationPlansum()+"元");
            }
            //判断商品是否售完
            if(!TextUtils.isEmpty(proCCategoryProList.get(position).getFlag())) {
                // A flag of "1" replaces whichever price text was set with the sold-out label.
                if (proCCategoryProList.get(position).getFlag().equals("1")) {
                    //商品已经售完
                    viewHolder.textView_price.setText("已售罄");
                    viewHolder.textView_price.setTextColor(Color.RED);
                }
            }
        }
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, ShoppingUsedItemActivity.class);
                intent.putExtra("productId",proCCategoryProList.get(position).getProductId());
                // The flag is passed unchanged. The detail screen treats only "1" as sold out.
                intent.putExtra("flag",proCCategoryProList.get(position).getFlag());//商品是否售完的标记
                // NEW_TASK lets the callback start the Intent from a Context that is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                callback.onCallback(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return proCCategoryProList==null?0:proCCategoryProList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView_title;
        TextView textView_price;
        ColorStateList priceColors;

        public Holder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            textView_title = (TextView) itemView.findViewById(R.id.textView_title);
            textView_price = (TextView) itemView.findViewById(R.id.textView_price);
            // Captured once when the holder is built, so it keeps the layout's own colors for
            // later resets.
            priceColors = textView_price.getTextColors();
        }
    }
}
