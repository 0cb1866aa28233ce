/*
 * Lists the completed orders of recommended customers, one item_recommend row per entry. Each row
 * shows completion time, order number, amount paid, planned amount and a figure derived from the
 * planned amount. The adapter only reads the list it is given and has no methods to change it.
 */
package com.solreren.familyservice.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.RecommendEntity;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter {
    Activity mContext;
    /**
     * The empty ArrayList is replaced by the caller's list in the constructor. If null is passed,
     * getItemCount throws NullPointerException.
     */
    List<RecommendEntity.OutDTOBean.PresenteeCompleteOrderListBean.PresenteeCompleteOrderList1Bean> list = new ArrayList<>();

    public RecommendAdapter(Activity mContext, List< RecommendEntity.OutDTOBean.PresenteeCompleteOrderListBean.PresenteeCompleteOrderList1Bean > list1) {
        list = list1;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_time.setText(list.get(position).getCompletionTime());
        viewHolder.tv_orderNo.setText(list.get(position).getOrderNo());
        // Both amounts are shown as they arrive, with no formatting, followed by "元".
        viewHolder.tv_pay.setText(list.get(position).getPriceReal()+"元");
        viewHolder.tv_serviceMoney.setText(list.get(position).getPlanSum()+"元");
        // Shows 2% of planSum rounded to the cent, e.g. planSum 150 shows "3.0元" and 123.45 shows "2.47元". A
        // planSum that is not a number throws NumberFormatException.
        viewHolder.tv_fandian.setText(Math.round(Double.valueOf(list.get(position).getPlanSum().toString()) * 2) / 100.0 + "元");


    }

    @Override
    public int getItemCount() {
        // Reads the list on every call, so outside changes to it are counted once a notify call
        // triggers a relayout.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time, tv_orderNo, tv_pay, tv_serviceMoney, tv_fandian;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_orderNo = itemView.findViewById(R.id.tv_orderNo);
            tv_pay = itemView.findViewById(R.id.tv_pay);
            tv_serviceMoney = itemView.findViewById(R.id.tv_serviceMoney);
            tv_fandian = itemView.findViewById(R.id.tv_fandian);
        }
    }
}
