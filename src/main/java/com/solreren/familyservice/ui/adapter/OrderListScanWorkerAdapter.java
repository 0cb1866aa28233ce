/*
 * Shows orders as item_list_order rows, reusing the customer order row layout with simpler
 * pricing. onBindViewHolder sets the number, the status (through the inherited getWorkerStatus or
 * getUserStatus), the category name and the memo. It then picks the service price text and a base
 * total. The shopping item sum is added to that base only when the total line is shown, for status
 * "3", "4" or "5". The list and context are held by reference, and the context inflates rows and
 * supplies the total's colours.
 */
package com.solreren.familyservice.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.bean.OrderInfoBean;
import com.solreren.familyservice.util.NumberUtil;

import java.util.List;

public class OrderListScanWorkerAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;
    private List<OrderInfoBean> list;
    public OrderListScanWorkerAdapter(Context context, List<OrderInfoBean> list) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderView(LayoutInflater.from(mContext).inflate(R.layout.item_list_order, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HolderView holderView = (HolderView) holder;
        holderView.tv_order.setText(list.get(position).getOrderNo());
        //查看具体的工人的订单状态
        if (list.get(position).getWorkerInfo() != null && list.get(position).getWorkerInfo().size() > 0) {
            // The first worker's status is shown when the order has workers; otherwise the order's
            // own status is shown.
            holderView.tv_order_status.setText(getWorkerStatus(list.get(position).getWorkerInfo().get(0).getWorkerStatus()));
        } else {
            holderView.tv_order_status.setText(getUserStatus(list.get(position).getStatus()));
        }
        holderView.tv_service.setText(list.get(position).getCategoryName());
        holderView.tv_service_memo.setText(list.get(position).getMemo());

        // Both optional lines are hidden first, because recycled holders keep the visibility left
        // by the previous order.
        holderView.textView_has_shoppinglist.setVisibility(View.GONE);
        holderView.textView_price_total.setVisibility(View.GONE);
        float pricetotal = 0;
        float shoppingtotal = 0;

        //特判 购物订单
        if (list.get(position).getProductOrders() == null || list.get(position).getProductOrders().size() <= 0) {
            holderView.textView_has_shoppinglist.setVisibility(View.GONE);
        } else {
            holderView.textView_has_shoppinglist.setVisibility(View.VISIBLE);
            // Product plan sums are parsed as floats, so a null or non-numeric one throws; "10.5"
            // and "4.5" give 15. This sum is held apart from the base total until the total line
            // is shown.
            for (int i = 0; i < list.get(position).getProductOrders().size(); i++) {
                float tmp = Float.parseFloat(list.get(position).getProductOrders().get(i).getProductPlansum());
                shoppingtotal += tmp;
            }
        }

        //面议
        if (list.get(position).getPriceUnit() != null && list.get(position).getPriceUnit().equals("面议")) {
            // For a 面议 unit, the unit itself is the price text and the base total stays 0, so a
            // shown total holds only the shopping sum.
            holderView.tv_price.setText(list.get(position).getPriceUnit());
        } else {
            // When both the actual pay and the plan sum are zero, paid or finished statuses show a
            // zero service price and a zero base. Other statuses show a range built as min, "-",
            // max and then the unit.
            if (list.get(position).getActualPay() == 0 && list.get(position).getPlanSum() == 0) {
                if (list.get(position).getStatus().equals("3") || list.get(position).getStatus().equals("4")
                        || list.get(position).getStatus().equals("5")) {
                    holderView.tv_price.setText("服务价格："+ NumberUtil.formatFloatdiv2(list.get(position).getPlanSum()) + "元");
                    pricetotal = list.get(position).getPlanSum();
                } else
                    holderView.tv_price.setText(list.get(position).getPriceMin() + "-" + list.get(position).getPriceMax() + list.get(position).getPriceUnit());
            } else {
                // A nonzero preferential makes the actual pay the base while the text still shows
                // the plan sum; for example, plan sum 80 and actual pay 70 give 70. Without a
                // preferential, both remaining branches use the plan sum, so the same order would
                // give 80.
                if (list.get(position).getPreferential() != 0 ) {
                    //服务价减优惠
                    pricetotal  = list.get(position).getActualPay();
                    holderView.tv_price.setText("服务价格："+ NumberUtil.formatFloatdiv2(list.get(position).getPlanSum()) + "元");
                } else {
                    if (list.get(position).getActualPay() == 0&&list.get(position).getPlanSum()>0) {
                        holderView.tv_price.setText("服务价格："+ NumberUtil.formatFloatdiv2(list.get(position).getPlanSum()) + "元");
                        pricetotal =  list.get(position).getPlanSum();
                    } else {
                        holderView.tv_price.setText("服务价格："+ NumberUtil.formatFloatdiv2(list.get(position).getPlanSum()) + "元");
                        pricetotal = list.get(position).getPlanSum();
                    }
                }
            }
        }


        //只有已支付或者已完成或已评价的订单才有总价钱
        if (list.get(position).getStatus().equals("3")
                || list.get(position).getStatus().equals("4")
                || list.get(position).getStatus().equals("5")) {
            // The shopping sum joins the base here, so 70 plus 15 shows 85 after "合计". The label
            // is drawn in text_black and the amount in text_orange through Html.fromHtml.
            holderView.textView_price_total.setVisibility(View.VISIBLE);
            pricetotal += shoppingtotal;
            String tmp="合计：";
            String html = "<font color='"+ mContext.getResources().getColor(R.color.text_black)+"'>"
                    + tmp+ "</font><font color='"+ mContext.getResources().getColor(R.color.text_orange) +"'>"
                    + NumberUtil.formatFloatdiv2(pricetotal)+ "元</font>";
            holderView.textView_price_total.setText(Html.fromHtml(html));
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the row's text views; only the views this adapter fills are looked up.
     */
    public class HolderView extends RecyclerView.ViewHolder {
        private TextView tv_order;
        private TextView tv_order_status;
        private TextView tv_service;

        private TextView tv_service_memo;
        private TextView tv_price, textView_has_shoppinglist, textView_price_total;

        public HolderView(View view) {
            super(view);
            tv_order = view.findViewById(R.id.tv_order);
            tv_order_status = view.findViewById(R.id.tv_order_status);
            tv_service = view.findViewById(R.id.tv_service);
            tv_service_memo = view.findViewById(R.id.textView_service_memo);
            tv_price = view.findViewById(R.id.textView_price);
            textView_has_shoppinglist = view.findViewById(R.id.textView_has_shoppinglist);
            textView_price_total = view.findViewById(R.id.textView_price_total);
        }

    }
}
