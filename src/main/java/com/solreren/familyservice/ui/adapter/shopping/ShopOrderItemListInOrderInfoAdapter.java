/*
 * Lists the products of an existing order in a RecyclerView, one row per product with its name,
 * its specification count and its total price. Unlike the create-order adapter, it shows the price
 * exactly as getProductPlansum returns it, with no NumberUtil formatting, and it sets no click
 * handling on rows. The class extends BaseRecyclerViewAdapter, and every bind runs the base
 * class's binding before filling in the texts.
 */
package com.solreren.familyservice.ui.adapter.shopping;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.bean.OrderInfoBean;
import com.solreren.familyservice.ui.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * 订单详情
 */
public class ShopOrderItemListInOrderInfoAdapter extends BaseRecyclerViewAdapter {
    Context mContext;
    /**
     * Held by reference from the constructor; null means zero rows.
     */
    ArrayList<OrderInfoBean.ProductOrdersBean> list;
    String lType;

    public ShopOrderItemListInOrderInfoAdapter(Context context, ArrayList<OrderInfoBean.ProductOrdersBean> orderProInfoList) {
        mContext = context;
        list = orderProInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_in_orderinfo, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base binding runs first, so any text set below is what finally shows.
        super.onBindViewHolder(holder, position);
        Holder viewHolder = (Holder) holder;

        //加载商品名称
        String name = list.get(position).getProductName();
        viewHolder.textView_title.setText(name);
        //加载数量和价格
        viewHolder.textView_count.setText("数量:" + list.get(position).getProductSpecificationNumber());
        // The plan sum is joined to the text as it comes, so a value of 12.5 shows as "总价:12.5元".
        viewHolder.textView_price.setText("总价:" + list.get(position).getProductPlansum() + "元");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }


    /**
     * 视图
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView textView_title;
        TextView textView_count;
        TextView textView_price;
        RelativeLayout relativeLayout;
        /**
         * The views are resolved once here and reused on every rebind of this holder.
         */
        public Holder(View itemView) {
            super(itemView);
            textView_title = (TextView) itemView.findViewById(R.id.textView_title);
            textView_price = (TextView) itemView.findViewById(R.id.textView_price);
            textView_count = (TextView) itemView.findViewById(R.id.textView_count);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);

        }
    }
}
