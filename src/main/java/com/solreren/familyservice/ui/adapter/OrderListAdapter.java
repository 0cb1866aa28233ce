/*
 * Shows a customer's orders as item_list_order rows with the order number, status, service name,
 * memo and price lines. onBindViewHolder reads one OrderInfoBean and picks the status text through
 * the inherited getWorkerStatus or getUserStatus. It then builds a running pricetotal from
 * shopping items, purchased goods, the urgent fee, charity money and the plan sum, minus
 * discounts. That total is shown only for status "3", "4" or "5", and the context given to the
 * constructor supplies its colours.
 */
package com.solreren.familyservice.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solreren.familyservice.MainApplication;
import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.bean.OrderInfoBean;
import com.solreren.familyservice.util.NumberUtil;

import java.util.List;

public class OrderListAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;
    private List<OrderInfoBean> data;

    public OrderListAdapter(Context activity, List<OrderInfoBean> data) {

        this.data = data;
        mContext = activity;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //将布局文件转化为view
        return new HolderView(LayoutInflater.from(MainApplication.getContext()).inflate(R.layout.item_list_order, parent, false));

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HolderView holderViews = (HolderView) holder;
        //将数据绑定给holderViews
        holderViews.tv_order.setText(data.get(position).getOrderNo());
        // When the order has workers, the first worker's status wins; otherwise the order's own
        // status is shown.
        if (data.get(position).getWorkerInfo() != null && data.get(position).getWorkerInfo().size() > 0) {
            holderViews.tv_order_status.setText(getWorkerStatus(data.get(position).getWorkerInfo().get(0).getWorkerStatus()));
        } else {
            holderViews.tv_order_status.setText(getUserStatus(data.get(position).getStatus()));
        }

        //订单类型
        if (data.get(position).getType().equals("5")){
            //如果是装修订单的话，就变为装修订单
            holderViews.tv_service.setText("装修订单");
        }else
            //其他分类直接显示大类名称
            holderViews.tv_service.setText(data.get(position).getCategoryName());

        // This check runs after the type "5" choice and overrides the category name, so shopping
        // orders read "购物订单". A null type throws at the earlier check.
        if(data.get(position).getType().equals("6"))
            holderViews.tv_service.setText("购物订单");
        holderViews.tv_service_memo.setText(data.get(position).getMemo());

        // Recycled holders keep their old visibility, so these optional lines are hidden first and
        // shown again below only when the order needs them.
        holderViews.textView_has_shoppinglist.setVisibility(View.GONE);
        holderViews.textView_is_commonwealFlag.setVisibility(View.GONE);

        holderViews.textView_price_total.setVisibility(View.GONE);
        float pricetotal = 0;
        float shoppingtotal = 0;


        //特判 购物订单
        if (data.get(position).getProductOrders() == null || data.get(position).getProductOrders().size() <= 0) {
            holderViews.textView_has_shoppinglist.setVisibility(View.GONE);
        } else {
            holderViews.textView_has_shoppinglist.setVisibility(View.VISIBLE);
            // Each product plan sum is a string parsed to a float, so a null or non-numeric entry
            // throws. For example, entries "10.5" and "4.5" make a shopping total of 15.
            for (int i = 0; i < data.get(position).getProductOrders().size(); i++) {
                float tmp = Float.parseFloat(data.get(position).getProductOrders().get(i).getProductPlansum());
                shoppingtotal += tmp;
            }
            pricetotal += shoppingtotal;
        }


        //购物清单合计
        if (data.get(position).getPurchasingGoodsSum() != null) {
            // The purchased goods sum is also a string; "20" raises the running total from 15 to
            // 35.
            pricetotal += Float.valueOf(data.get(position).getPurchasingGoodsSum());
        }
        //加急费用
        if (data.get(position).getIsUrgentFlg() == null ||
                !data.get(position).getIsUrgentFlg().equals("1")) {
            holderViews.textView_price_emergency.setVisibility(View.GONE);
        } else {
            // The urgent fee counts only when the urgent flag is exactly "1". A fee of 5 is shown
            // as text and lifts the total to 40. A fee of 0 or less blanks the text but is still
            // added.
            holderViews.textView_price_emergency.setVisibility(View.VISIBLE);
            if (data.get(position).getUrgentSum() > 0)
                holderViews.textView_price_emergency.setText("加急费：" + String.valueOf(data.get(position).getUrgentSum()) + "元");
            else
                holderViews.textView_price_emergency.setText("");
            pricetotal += data.get(position).getUrgentSum();
        }


        //面议
        if ((data.get(position).getPriceUnit() != null && data.get(position).getPriceUnit().equals("面议") && data.get(position).getPlanSum() == 0)) {
            holderViews.tv_price.setText(data.get(position).getPriceUnit());
        }
        //公益相关

        if (TextUtils.isEmpty(data.get(position).getCommonwealFlag()) || data.get(position).getCommonwealFlag().equals("null")) {

        } else {
            // Charity money is added only when the flag is "1" and the money is neither empty nor
            // the text "null"; for example, "2" makes the total 42. When the flag is empty or
            // "null", the charity label stays hidden from the reset above.
            if (data.get(position).getCommonwealFlag().equals("1")) {
                if (!TextUtils.isEmpty(data.get(position).getCommonwealMoney()) && !data.get(position).getCommonwealMoney().equals("null")) {
                    pricetotal += Float.parseFloat(data.get(position).getCommonwealMoney());
                }
                holderViews.textView_is_commonwealFlag.setVisibility(View.VISIBLE);
            } else {
                holderViews.textView_is_commonwealFlag.setVisibility(View.GONE);
            }
        }


        // The plan sum is added on every path; with a plan sum of 100 the total becomes 142.
        pricetotal += data.get(position).getPlanSum();

        // A nonzero preferential shows the plan sum as the service price and is subtracted, so 10
        // gives 132. Without one, status "1" shows the minimum price with unit and "(起)", except
        // that type "5" with a zero minimum shows 面议. Other statuses show the plan sum when it is
        // nonzero and otherwise fall back to those same minimum-price rules.
        if (data.get(position).getPreferential() != 0) {
            holderViews.tv_price.setText("服务价格：" + NumberUtil.formatFloatdiv2(data.get(position).getPlanSum()) + "元");
            //服务价减优惠
            pricetotal -= data.get(position).getPreferential();
        } else {
            if (data.get(position).getStatus().equals("1")) {
                if (data.get(position).getType().equals("5")) {
                    if (data.get(position).getPriceMin() == 0) {
                        holderViews.tv_price.setText("面议");
                    } else {
                        holderViews.tv_price.setText(data.get(position).getPriceMin() + data.get(position).getPriceUnit() + "(起)");
                    }
                } else
                    holderViews.tv_price.setText(data.get(position).getPriceMin() + data.get(position).getPriceUnit() + "(起)");
            } else {
                if (!(data.get(position).getPlanSum() == 0)) { //服务费
                    holderViews.tv_price.setText("服务价格：" + NumberUtil.formatFloatdiv2(data.get(position).getPlanSum()) + "元");

                } else {
                    if (data.get(position).getType().equals("5")) {
                        if (data.get(position).getPriceMin() == 0) {
                            holderViews.tv_price.setText("面议");
                        } else {
                            holderViews.tv_price.setText(data.get(position).getPriceMin() + data.get(position).getPriceUnit() + "(起)");
                        }
                    } else
                        holderViews.tv_price.setText(data.get(position).getPriceMin() + data.get(position).getPriceUnit() + "(起)");
                }
            }
        }

        // tv_price and textView_price are found by the same id, so hiding textView_price for
        // shopping orders also hides the price text set above.
        if (data.get(position).getType().equals("6")) {
            holderViews.textView_price.setVisibility(View.GONE);
        } else {
            holderViews.textView_price.setVisibility(View.VISIBLE);
        }

        // A preferential sum of 12 brings 132 down to 120. The fav sum is then taken off only
        // while it leaves a positive amount: 30 gives 90, but 200 sets the total to 0.
        if (data.get(position).getIsUsePreferential() != null && data.get(position).getIsUsePreferential().equals("1")) {
            pricetotal -= data.get(position).getPreferentialSum();
        }
        if (data.get(position).getIsUseFav() != null && data.get(position).getIsUseFav().equals("1")) {
            if (pricetotal - data.get(position).getFavSum() > 0) {
                pricetotal -= data.get(position).getFavSum();
            } else
                pricetotal = 0;
        }



        //只有已支付或者已完成或已评价的订单才有总价钱
        if (data.get(position).getStatus().equals("3")
                || data.get(position).getStatus().equals("4")
                || data.get(position).getStatus().equals("5")) {
            // Rows with other statuses keep the total hidden by the reset near the top. Here the
            // label and amount are wrapped in font tags with the text_black and text_orange
            // resource colours and turned into styled text by Html.fromHtml.
            holderViews.textView_price_total.setVisibility(View.VISIBLE);
            String tmp = "实际付款：";
            String html = "<font color='" + mContext.getResources().getColor(R.color.text_black) + "'>"
                    + tmp + "</font><font color='" + mContext.getResources().getColor(R.color.text_orange) + "'>"
                    + NumberUtil.formatFloatdiv2(pricetotal) + "元</font>";

            holderViews.textView_price_total.setText(Html.fromHtml(html));
        }
    }

    /**
     * Looks up the row's text views once for each inflated item_list_order view, so binding does
     * no lookups.
     */
    public class HolderView extends RecyclerView.ViewHolder {
        private TextView tv_order;
        private TextView tv_order_status;
        private TextView tv_service;
        private TextView textView_price;

        private TextView tv_service_memo;
        private TextView tv_price,textView_has_shoppinglist,textView_price_total,
                textView_price_emergency ,textView_is_commonwealFlag;


        public HolderView(View view) {
            super(view);
            tv_order = view.findViewById(R.id.tv_order);
            tv_order_status = view.findViewById(R.id.tv_order_status);
            tv_service = view.findViewById(R.id.tv_service);
            textView_price = view.findViewById(R.id.textView_price);

            tv_service_memo = view.findViewById(R.id.textView_service_memo);
            tv_price = view.findViewById(R.id.textView_price);
            textView_has_shoppinglist = view.findViewById(R.id.textView_has_shoppinglist);
            textView_price_total = view.findViewById(R.id.textView_price_total);
            textView_price_emergency = view.findViewById(R.id.textView_price_emergency);
            textView_is_commonwealFlag = view.findViewById(R.id.textView_is_commonwealFlag);
        }

    }
}
