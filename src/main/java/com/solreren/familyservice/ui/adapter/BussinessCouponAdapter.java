/*
 * Shows a list of merchant coupons, each row giving the seller name and the discount price, with a
 * tap behaviour fixed by the isFromPay flag given to the constructor. When the flag is true, a tap
 * posts the row's coupon on EventBus under the tag "event_SelectBussCoupons" and then finishes the
 * hosting activity, so the screen below it gets the choice. Otherwise a tap opens a dialog with
 * fixed text about the coupon. The adapter keeps the caller's list by reference, so later changes
 * to that list appear on the next rebind.
 */
package com.solreren.familyservice.ui.adapter;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.BussinessCouponEntity;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class BussinessCouponAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this empty list with the caller's list, which must not be null
     * because getItemCount calls size() on it without a check.
     */
    ArrayList<BussinessCouponEntity.OutDTOBean.SellerFavListBean> bussinessCoupon = new ArrayList<>();
    Activity mContext;
    /**
     * Boxed flag that is unboxed in onBindViewHolder, so it must not be null.
     */
    Boolean isFromPay;

    public BussinessCouponAdapter(Activity context, ArrayList<BussinessCouponEntity.OutDTOBean.SellerFavListBean> bussinessCoupon, Boolean isFromPay) {
        this.bussinessCoupon = bussinessCoupon;
        mContext = context;
        this.isFromPay = isFromPay;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bussiness_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_name.setText(bussinessCoupon.get(position).getSellerName());
        viewHolder.tv_money.setText(bussinessCoupon.get(position).getFavPrice());


        // The branch is chosen again on every bind, and setting a listener replaces the one left
        // on a recycled row.
        if (isFromPay) {
            viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选择优惠券后需要直接退回到上一个界面的
                    EventBus.getDefault().post(bussinessCoupon.get(position), "event_SelectBussCoupons");
                    mContext.finish();
                }
            });
        } else {
            viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("商户通用券");
                    builder.setMessage("本券可在生活圈任何商家使用，每次仅扣除相应金额，少补。可与专用券叠加使用。");
                    // A null listener means the button only dismisses the dialog.
                    builder.setNegativeButton("关闭", null);
                    builder.show();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return bussinessCoupon.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_money;
        LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.sellerName);
            tv_money = (TextView) itemView.findViewById(R.id.money);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
        }
    }
}
