/*
 * Turns each payment record into a row of five text fields: voucher number, amount paid, bill
 * total, payment method and creation time. Both amounts pass through NumberUtil.formatFloatdiv2
 * before the 元 suffix is added. The method label is chosen from the record's priceType and then
 * extended when isUseBill is set. Views are looked up once per row in ViewHolder and reused on
 * each rebind.
 */
package com.solreren.familyservice.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.BusinessCheckEntity;
import com.solreren.familyservice.util.NumberUtil;

import java.util.ArrayList;

/**
 * Payment records ("消费凭证"): the voucher number, the amount paid, the bill total, how it was
 * paid and when.
 */
public class BussinessCheckAdapter extends RecyclerView.Adapter {

    ArrayList<BusinessCheckEntity.OutDTOBean.UserPayListBean> payList;
    /**
     * Used only as the context for inflating rows.
     */
    Activity mContext;

    /**
     * The caller's list is kept by reference, so refilling it and notifying shows the new rows.
     */
    public BussinessCheckAdapter(Activity context, ArrayList<BusinessCheckEntity.OutDTOBean.UserPayListBean> payList) {
        this.payList = payList;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bussiness_check, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        BusinessCheckEntity.OutDTOBean.UserPayListBean bean = payList.get(position);
        viewHolder.textView_payNo.setText("消费凭证:" + bean.getPayNo());
        // Both amounts are formatted the same way and wrapped in a label and the 元 unit, so the
        // paid and total figures read alike on the row.
        viewHolder.textView_priceReal.setText("实付" + NumberUtil.formatFloatdiv2(bean.getPriceReal()) + "元");
        viewHolder.textView_priceAllSum.setText("消费金额:" + NumberUtil.formatFloatdiv2(bean.getPriceAllSum()) + "元");
        // priceType is what the pay screens send: 2 Alipay, 1 WeChat, 0 when coupons cover the bill.
        String payType;
        // priceType is cast to int before the switch, so any fraction is dropped. Every value
        // other than 1 or 2 falls to the coupon label, including 0 and any unknown code.
        switch ((int) bean.getPriceType()) {
            case 1:
                payType = "微信支付";
                break;
            case 2:
                payType = "支付宝";
                break;
            default:
                payType = "优惠券抵扣";
                break;
        }
        // The coupon suffix is appended only when priceType is not 0, because with 0 the label
        // already names coupons. Example: priceType 2 with isUseBill 1 gives "支付宝+优惠券".
        if (bean.getIsUseBill() == 1 && (int) bean.getPriceType() != 0) {
            payType = payType + "+优惠券";
        }
        viewHolder.textView_payType.setText(payType);
        // The creation time is shown as the record holds it, with no reformatting.
        viewHolder.textView_time.setText(bean.getCreateTs());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return payList == null ? 0 : payList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView_payNo, textView_priceReal, textView_priceAllSum, textView_payType, textView_time;

        public ViewHolder(View itemView) {
            super(itemView);
            textView_payNo = (TextView) itemView.findViewById(R.id.textView_payNo);
            textView_priceReal = (TextView) itemView.findViewById(R.id.textView_priceReal);
            textView_priceAllSum = (TextView) itemView.findViewById(R.id.textView_priceAllSum);
            textView_payType = (TextView) itemView.findViewById(R.id.textView_payType);
            textView_time = (TextView) itemView.findViewById(R.id.textView_time);
        }
    }
}
