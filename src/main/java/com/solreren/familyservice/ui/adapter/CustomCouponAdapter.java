/*
 * Lists seller coupons and labels each one by its coupon way: "0" sets the type label "抵值券" with
 * the unit "元", and "1" sets "折扣券" with the unit "折". The amount and seller name come straight
 * from the entity. Like the merchant coupon list, the isFromPay flag picks what a tap does: it
 * either posts the coupon on EventBus under "event_SelectCustomCoupons" and finishes the activity,
 * or opens CouponInfoActivity for that coupon. The caller's list is kept by reference and must not
 * be null.
 */
package com.solreren.familyservice.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.CustomCouponEntity;
import com.solreren.familyservice.ui.activity.myself.CouponInfoActivity;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class CustomCouponAdapter extends RecyclerView.Adapter {


    ArrayList<CustomCouponEntity.OutDTOBean.SellerCouponListBean> customCoupon = new ArrayList<>();
    Activity mContext;
    /**
     * Boxed flag that is unboxed in onBindViewHolder, so it must not be null.
     */
    Boolean isFromPay;

    public CustomCouponAdapter(Activity context, ArrayList<CustomCouponEntity.OutDTOBean.SellerCouponListBean> customCoupon, Boolean isFromPay) {
        this.customCoupon = customCoupon;
        mContext = context;
        this.isFromPay = isFromPay;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_custom_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // equals is called on the coupon way, so that value must not be null. If it is neither "0"
        // nor "1", no branch runs and a recycled row keeps the label and unit from its last item.
        if (customCoupon.get(position).getCouponWay().equals("0")) {
            viewHolder.tv_class.setText("抵值券");
            viewHolder.amount_sign.setText("元");
        } else if (customCoupon.get(position).getCouponWay().equals("1")) {
            viewHolder.tv_class.setText("折扣券");
            viewHolder.amount_sign.setText("折");
        }
        // The amount is shown as given, and its meaning comes from the unit set above: a way of
        // "1" with an amount of "8" reads as 8 with the unit "折".
        viewHolder.amount_.setText(customCoupon.get(position).getCouponAmount());
        viewHolder.coupon_name.setText(customCoupon.get(position).getSellerName());


        //从购买进入券列表时，点击直接使用
        if (isFromPay) {
            viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //选择优惠券后需要直接退回到上一个界面的
                    EventBus.getDefault().post(customCoupon.get(position), "event_SelectCustomCoupons");
                    mContext.finish();

                }
            });
        } else {
            viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The detail screen gets the coupon number, a fixed fromType of "2", and the
                    // coupon way, so it can tell which kind of coupon it is showing.
                    Intent intent = new Intent(mContext, CouponInfoActivity.class);
                    intent.putExtra("couponsNo", customCoupon.get(position).getCouponNo());
                    intent.putExtra("fromType", "2");
                    intent.putExtra("couponType", customCoupon.get(position).getCouponWay());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return customCoupon.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout relativeLayout;
        TextView tv_class;
        TextView amount_;
        TextView amount_sign;
        TextView coupon_name;
        TextView prefer_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
            tv_class = (TextView) itemView.findViewById(R.id.tv_class);
            amount_ = (TextView) itemView.findViewById(R.id.amount_);
            amount_sign = (TextView) itemView.findViewById(R.id.amount_sign);
            coupon_name = (TextView) itemView.findViewById(R.id.coupon_name);
            prefer_tv = (TextView) itemView.findViewById(R.id.prefer_tv);
        }
    }
}
