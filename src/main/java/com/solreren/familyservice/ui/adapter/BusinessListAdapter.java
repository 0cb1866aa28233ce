/*
 * Fills seller rows for a BaseQuickAdapter: the name coloured by payment-protocol status, a
 * discount badge, a sign, an address, a formatted distance and the first picture. convert runs for
 * each row on bind and sets every view each time, because rows are recycled.
 */
package com.solreren.familyservice.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.bean.SellerInfoBean;

import java.text.DecimalFormat;
import java.util.List;

public class BusinessListAdapter extends BaseQuickAdapter<SellerInfoBean> {

    public BusinessListAdapter(int layoutResId, List<SellerInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SellerInfoBean sellerInfoBean) {
        boolean isFavorable = false;
        // Only the exact string "true" shows the badge.
        if (sellerInfoBean.getIsFavorableFlag().equals("true")) {
            isFavorable = true;
        }
        // "1" shows the name in green. Null or any other value resets it to black, so a recycled
        // row does not keep the green.
        if(sellerInfoBean.getIsPayProtocol()!=null && sellerInfoBean.getIsPayProtocol().equals("1")){
            baseViewHolder.setTextColor(R.id.name, Color.parseColor("#3acf98"));
        }else{
            baseViewHolder.setTextColor(R.id.name, Color.parseColor("#000000"));
        }
        baseViewHolder.setVisible(R.id.image_preferential, isFavorable);
        baseViewHolder.setText(R.id.name, sellerInfoBean.getSellerName());
        baseViewHolder.setText(R.id.sign, sellerInfoBean.getSign());
        baseViewHolder.setText(R.id.address, sellerInfoBean.getSellerAdressInfo());
        // The distance is read as metres. "850.4" gives 0.85 km, so it shows "850m"; "1500" gives
        // 1.5 km, so it uses two decimals and shows "1.50km". An empty value shows the not-open
        // text.
        if (TextUtils.isEmpty(sellerInfoBean.getDistance())) {
            baseViewHolder.setText(R.id.distance, "暂未开放");
        } else if (Double.valueOf(sellerInfoBean.getDistance()) / 1000 <= 1) {
            DecimalFormat df = new DecimalFormat("#");
            baseViewHolder.setText(R.id.distance, df.format(Double.valueOf(sellerInfoBean.getDistance())) + "m");
        } else {
            DecimalFormat df = new DecimalFormat("#.00");
            baseViewHolder.setText(R.id.distance, df.format(Double.valueOf(sellerInfoBean.getDistance()) / 1000) + "km");
        }
        // Uses the first picture; for a seller without one Glide shows the placeholder.
        Glide.with(baseViewHolder.convertView.getContext()).load(sellerInfoBean.getPicUrls().isEmpty() ? null : sellerInfoBean.getPicUrls().get(0).getFileUrl()).placeholder(R.mipmap.logo).centerCrop().into((ImageView) baseViewHolder.getView(R.id.imageView));
    }
}
