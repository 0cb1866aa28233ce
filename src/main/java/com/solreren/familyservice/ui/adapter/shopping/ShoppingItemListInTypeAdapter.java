/*
 * Shows the products of one category, each row with an image, a name and a price label. The label
 * depends on two fields. If the favorable sum is exactly "0.00", the plan sum is shown with 元.
 * Otherwise, if the measurement's text before the first "/" is "分", the favorable sum is shown as
 * points; if not, it is shown as a discount price in 元. Tapping the image builds an Intent for
 * ShoppingItemActivity carrying the productId and hands it to the SimpleCallback instead of
 * starting it, so the owner decides how to launch it.
 */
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
import com.solreren.familyservice.ui.activity.shopping.ShoppingItemActivity;

import java.util.ArrayList;

/**
 * 商品ADPTER
 */
public class ShoppingItemListInTypeAdapter extends RecyclerView.Adapter {
    Context mContext;
    ArrayList<ProductInfoInListBean> proCCategoryProList;
    /**
     * Gets the prepared Intent on each image tap; it is invoked directly, so it must be non-null.
     */
    SimpleCallback callback;

    public ShoppingItemListInTypeAdapter(Context context, ArrayList<ProductInfoInListBean> list, SimpleCallback c) {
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
        final Holder viewHolder = (Holder) holder;
        //加载图片
        Glide.with(mContext).load(proCCategoryProList.get(position).getProductImage()).into(viewHolder.imageView);
        //加载名称
        viewHolder.textView_title.setText(proCCategoryProList.get(position).getProductName());
        // This is an exact string match: "0.00" shows the plan sum, for example "25.00元", while
        // "0" or "0.0" falls into the else branch. getSpecificationFavorablesum must not be null.
        if (proCCategoryProList.get(position).getSpecificationFavorablesum().equals("0.00")) {
            viewHolder.textView_price.setText(proCCategoryProList.get(position).getSpecificationPlansum() + "元");
        } else {
            // Only the part before the first "/" is compared: "分/件" gives "分" and shows
            // "需要积分:<sum>分", "元/件" gives the discount label, and a value without "/" is compared
            // whole.
            if (proCCategoryProList.get(position).getMeasurement().split("/")[0].equals("分")) {
                viewHolder.textView_price.setText("需要积分:" + proCCategoryProList.get(position).getSpecificationFavorablesum() + "分");
            } else {
                viewHolder.textView_price.setText("优惠价:" + proCCategoryProList.get(position).getSpecificationFavorablesum() + "元");
            }
        }
        //设置点击事件
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShoppingItemActivity.class);
                // The product id travels under the extra key "productId".
                intent.putExtra("productId", proCCategoryProList.get(position).getProductId());// shangpin
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The Intent is only handed over here; whether and how it is started is up to the
                // callback.
                callback.onCallback(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return proCCategoryProList == null ? 0 : proCCategoryProList.size();
    }


    /**
     * 视图
     */
    class Holder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView_title;
        TextView textView_price;

        /**
         * Finds the image and both text views once per inflated row.
         */
        public Holder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            textView_title = (TextView) itemView.findViewById(R.id.textView_title);
            textView_price = (TextView) itemView.findViewById(R.id.textView_price);

        }
    }
}
