/*
 * Lists the coupons held in a CouponsEntity response, and handles taps in one of two modes chosen
 * by isUsecoupon. In selection mode a coupon is accepted only when totalPrice reaches its
 * limitMoney. An accepted coupon is posted on EventBus under the tag "event_SelectCoupons" and the
 * host Activity is closed; otherwise a dialog states the minimum price. In browse mode a tap opens
 * CouponInfoActivity with the coupon number. Only the four-argument constructor sets the fields
 * that binding and counting read.
 */
package com.solreren.familyservice.ui.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.CouponsEntity;
import com.solreren.familyservice.ui.activity.myself.CouponInfoActivity;
import com.socks.library.KLog;

import org.simple.eventbus.EventBus;

public class PreferentialtAdapter extends RecyclerView.Adapter{
    /**
     * Must be an Activity because a tap may call finish(), start an activity or show a dialog.
     */
    Activity mContext;
    CouponsEntity couponsList;
    boolean isUsecoupon;
    /**
     * Order total compared against each coupon's minimum price in selection mode.
     */
    float totalPrice;
    public PreferentialtAdapter() {
    }

    public PreferentialtAdapter(CouponsEntity couponsList, Activity context,boolean isUsecoupon,float totalPrice) {
        mContext = context;
        this.couponsList=couponsList;
        this.isUsecoupon=isUsecoupon;
        this.totalPrice=totalPrice;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.item_coupons,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder= (ViewHolder) holder;
        // The regex strips a trailing ".0" only, so "20.0" becomes "20" while "20.5" is left
        // unchanged.
        viewHolder.amount_.setText(((CouponsEntity.OutDTOBean.CouponsListBean) couponsList.getOutDTO().getCouponsList().get(position)).getAmount().replaceAll("\\.0$",""));
        // Every row gets the same fixed name, whatever the coupon data holds.
        viewHolder.coupon_name.setText("维修专用券");

        viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当前页面为优惠券选择页面
                if (isUsecoupon){
                    // limitMoney is parsed as a float, and non-numeric text throws
                    // NumberFormatException. The test is >=, so a total of 100 with a limit of 100
                    // passes.
                    float limit= Float.parseFloat(((CouponsEntity.OutDTOBean.CouponsListBean) couponsList.getOutDTO().getCouponsList().get(position)).getLimitMoney());
                    KLog.e("totalPrice"+totalPrice+"limit"+limit);
                    if (totalPrice>=limit){
                        // Subscribers registered for this tag receive the raw coupon element.
                        // Finishing the Activity returns the user to the screen that opened it.
                        EventBus.getDefault().post(couponsList.getOutDTO().getCouponsList().get(position),"event_SelectCoupons");
                        mContext.finish();
                    }else {
                        AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
                        builder.setTitle("注意")
                                .setMessage("价格必须超过"+((CouponsEntity.OutDTOBean.CouponsListBean) couponsList.getOutDTO().getCouponsList().get(position)).getLimitMoney()+"才能使用")
                                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                    // Does nothing; the button only closes the dialog.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .create().show();
                    }


                }else {
                    // Browse mode passes the coupon number and a fromType of "0" to the detail
                    // screen.
                    Intent intent=new Intent(mContext,CouponInfoActivity.class);
                    intent.putExtra("couponsNo",((CouponsEntity.OutDTOBean.CouponsListBean) couponsList.getOutDTO().getCouponsList().get(position)).getCouponsNo());
                    intent.putExtra("fromType","0");
                    mContext.startActivity(intent);
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the nested coupon list, so couponsList must have been set by the four-argument
        // constructor.
        return couponsList.getOutDTO().getCouponsList().size();
    }

    /**
     * Row views are looked up once when the row is inflated; the whole-row click target is
     * relativeLayout.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout relativeLayout;
        RelativeLayout details;
        TextView prefer_tv;
        TextView amount_;
        TextView coupon_name;

        public ViewHolder(View itemView) {
            super(itemView);
            relativeLayout= (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
            details= (RelativeLayout) itemView.findViewById(R.id.details);
            amount_= (TextView) itemView.findViewById(R.id.amount_);
            prefer_tv= (TextView) itemView.findViewById(R.id.prefer_tv);
            coupon_name= (TextView) itemView.findViewById(R.id.coupon_name);
        }
    }
}
