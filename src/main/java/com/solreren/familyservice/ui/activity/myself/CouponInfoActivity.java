/*
 * Shows the details of one coupon in a transparent overlay activity. onCreate binds the views and
 * reads the coupon number and fromType from the launching intent. It then asks UserController for
 * the coupon, and the callback fills the views according to fromType. The button only closes the
 * screen.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.UserController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.CoupInfoEntity;
import com.solreren.familyservice.ui.activity.base.BaseTransparentActivity;

public class CouponInfoActivity extends BaseTransparentActivity {
    TextView c_title, c_no, c_money, end_date, memo, coupon_scope_message, coupon_limit;
    Button btn_c;
    UserController userController;
    /**
     * Replaced in onCreate by the intent extra "fromType", which selects the repair ("0"),
     * platform ("1") or merchant ("2") layout in the callback.
     */
    String fromType = "";
    LinearLayout limitName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_info);
        memo = (TextView) findViewById(R.id.memo);
        coupon_limit = (TextView) findViewById(R.id.coupon_limit);
        c_title = (TextView) findViewById(R.id.c_title);
        userController=new UserController();
        c_no = (TextView) findViewById(R.id.c_no);
        limitName= (LinearLayout) findViewById(R.id.limitName);
        end_date = (TextView) findViewById(R.id.end_date);
        c_money = (TextView) findViewById(R.id.c_money);
        btn_c = (Button) findViewById(R.id.btn_c);
        coupon_scope_message = (TextView) findViewById(R.id.coupon_scope_message);
        // Passed unchanged to the lookup request, so it is the only key that identifies which
        // coupon is shown.
        final String couponsNo = getIntent().getStringExtra("couponsNo");
        fromType = getIntent().getStringExtra("fromType");
        getUserCouponsInfo(couponsNo);
        btn_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getUserCouponsInfo(String couponsNo) {
        // A null result from the controller is treated as a network error. Otherwise the result is
        // cast to CoupInfoEntity, and its success flag decides between filling the views and
        // showing the server message.
        userController.getUserCouponsInfo("http://www.service.example/eservice/callservice.do",getString(R.string.FsGetUserCoupons),couponsNo, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if(data==null){
                    showShortToast(getString(R.string.neterror));
                }else{
                    CoupInfoEntity entity=(CoupInfoEntity)data;
                    if(entity.success){
                        // Repair coupons show the amount and the minimum spend in yuan. For
                        // example, amount 20 and limitMoney 100 display "20元" and "100元".
                        if(fromType.equals("0")){//维修专用券
                            c_title.setText("维修专用券");
                            c_money.setText(entity.getOutDTO().getCouponsItem().getAmount()+"元");
                            coupon_limit.setText(entity.getOutDTO().getCouponsItem().getLimitMoney()+"元");
                            coupon_scope_message.setText("优邦维修服务");
                            memo.setText("        仅可在优邦维修服务中达到指定额度后使用，低值对应订单的服务费。每次仅限一张且每张仅能用一次。过期后失效。");
                        }else if(fromType.equals("1")){//平台优惠券，不显示额外内容
                        }else if(fromType.equals("2")){//商户优惠券
                            c_title.setText(entity.getOutDTO().getCouponsItem().getName());
                            // For merchant coupons the intent extra couponType picks the unit: "0"
                            // shows the amount in yuan, and "1" shows it as a discount rate, so 8
                            // becomes "8折". Any other value leaves c_money unchanged.
                            if(getIntent().getStringExtra("couponType").equals("0")){
                                c_money.setText(entity.getOutDTO().getCouponsItem().getAmount()+"元");
                            }else if(getIntent().getStringExtra("couponType").equals("1")){
                                c_money.setText(entity.getOutDTO().getCouponsItem().getAmount()+"折");
                            }
                            coupon_scope_message.setText("对应商户");
                            memo.setText("        可在对应的商户内使用，每次仅限一张且每张仅能用一次，抵值券少补多不退，请在最恰当的时候使用。过期后失效。");
                            // The limit row is hidden only for merchant coupons; the repair and
                            // platform layouts keep it.
                            limitName.setVisibility(View.GONE);//商户券不显示金额限制
                        }
                        // Runs for every successful response, including fromType "1" and
                        // unrecognised values, so the number and end date always appear even when
                        // nothing else is filled.
                        c_no.setText(entity.getOutDTO().getCouponsItem().getCouponsNo());
                        end_date.setText(entity.getOutDTO().getCouponsItem().getEndDay());
                    }else{
                        showShortToast(entity.getErrorMsg());
                    }
                }
            }
        });
    }
}
