/*
 * Shows the details of one product handed over in the "productInfo" Serializable extra by
 * BusinessProductActivity. initViews looks up the views and styles the store price with a
 * strike-through. initData reads the extra, then fills in the name, image, current price and
 * description.
 */
package com.solreren.familyservice.ui.activity.business;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.BusinessGetProCCategoryProList;
import com.solreren.familyservice.ui.activity.base.BaseActivity;

/**
 * 商品信息Activity
 */
public class BusinessProductInfoActivity extends BaseActivity {
    ImageView img_head;//商品图片
    TextView headName;//商品名称
    TextView tv_memo;//规格说明
    TextView tv_money;//价格
    BusinessGetProCCategoryProList.OutDTOBean.ProductInfoDTOBean businessProductListEntity;//传递过来的数据
    ImageView img_back;
    TextView tv_shopMoney;              //门市价格（划线显示）

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_business_product_info);
    }

    @Override
    protected void initViews() {
        img_head = (ImageView) findViewById(R.id.img_head);
        headName = (TextView) findViewById(R.id.headName);
        tv_memo = (TextView) findViewById(R.id.tv_memo);
        tv_money = (TextView) findViewById(R.id.tv_money);
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_shopMoney = (TextView) findViewById(R.id.tv_shopMoney);
        // setFlags replaces the paint's existing flags, so anti-aliasing is set again together
        // with the strike-through.
        tv_shopMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void initData() {
        businessProductListEntity = (BusinessGetProCCategoryProList.OutDTOBean.ProductInfoDTOBean) getIntent().getSerializableExtra("productInfo");
        headName.setText(businessProductListEntity.getProductName());
        Glide.with(mContext).load(businessProductListEntity.getProductImage()).centerCrop().into(img_head);
        // "0" shows the regular price and "1" shows the day's favourable price. Any other value
        // leaves tv_money as the layout defines it.
        if (businessProductListEntity.getIsNowDayFav().equals("0")) {
            tv_money.setText(businessProductListEntity.getSpecificationPlansum());
        } else if (businessProductListEntity.getIsNowDayFav().equals("1")) {
            tv_money.setText(businessProductListEntity.getFavPrice());
        }
        // The regular price is always shown here, crossed out, whichever price tv_money displays.
        tv_shopMoney.setText("门市价格：" + businessProductListEntity.getSpecificationPlansum());
        tv_memo.setText(businessProductListEntity.getSpecificationMemo());

    }

    @Override
    protected void initOnClick() {
        img_back.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View view) {
        if (view == img_back) {
            onBackPressed();
        }
    }

}
