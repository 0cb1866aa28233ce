/*
 * Lists the payment entries of one order. Every row shows the same orderNo given to the
 * constructor, a 1-based sequence number taken from the row position, the payment date, the
 * reason, and the price followed by "元".
 */
package com.solreren.familyservice.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solreren.familyservice.MainApplication;
import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.bean.OrderInfoBean;

import java.util.List;

public class FitmentAdapter extends BaseRecyclerViewAdapter {
    private List<OrderInfoBean> data;
    private Context mContext;
    /**
     * A single order number shared by all rows, not read from the entries.
     */
    private String orderNo;

    public FitmentAdapter(Context activity, List<OrderInfoBean> data, String orderNo) {
        this.orderNo = orderNo;
        this.data = data;
        mContext = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderView(LayoutInflater.from(MainApplication.getContext()).
                inflate(R.layout.item_fitment, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        HolderView holderView = (HolderView) holder;
        holderView.tv_orderNo.setText(orderNo);
        // Position 0 shows "1". Adding "" makes a String, because setText with an int would treat
        // the number as a string resource ID.
        holderView.tv_order_times.setText((position+1)+"");
        holderView.tv_time.setText(data.get(position).getPaymentDate());
        holderView.textView_service_memo.setText(data.get(position).getReason());
        // String.valueOf turns the price into text whatever its numeric type before the unit is
        // added.
        holderView.textView_price_ActualPay.setText(String.valueOf(data.get(position).getPrice()) + "元");

    }

    public class HolderView extends RecyclerView.ViewHolder {
        private TextView tv_orderNo, tv_order_times, tv_time, textView_service_memo,
                textView_price_ActualPay;

        public HolderView(View view) {
            super(view);
            tv_orderNo = (TextView) view.findViewById(R.id.tv_order);
            tv_order_times = (TextView) view.findViewById(R.id.tv_order_times);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            textView_service_memo = (TextView) view.findViewById(R.id.textView_service_memo);
            textView_price_ActualPay = (TextView) view.findViewById(R.id.textView_price_ActualPay);
        }
    }
}
