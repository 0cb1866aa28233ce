/*
 * Builds the screen for placing an order to buy a used item, where the user picks a delivery way
 * and a delivery address. onCreateMyView inflates the layout and creates the view model, and
 * initViews and initData then delegate to that view model. The address row opens AddressActivity,
 * and its result is stored both in this activity's fields and in the view model's observables.
 * getWXPayOrderId asks the server for a pay order and hands it to PayController. The payment
 * outcome comes back through the getWXPayResult subscriber.
 */
package com.solreren.familyservice.ui.activity.shoppingUsed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.solreren.familyservice.MainApplication;
import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.controller.PayController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.databinding.ActivityCreateBuyUsedOrderBinding;
import com.solreren.familyservice.entity.WXPayOrderInfoX1Entity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.order.AddressActivity;
import com.solreren.familyservice.viewModel.CreateBuyUsedOrderActivity_vm;
import com.solreren.familyservice.wxapi.WXPayEntryActivity;

import org.simple.eventbus.Subscriber;

public class CreateBuyUsedOrderActivity extends BaseActivity {
    ActivityCreateBuyUsedOrderBinding bindingView; //binding类
    CreateBuyUsedOrderActivity_vm vm;   //viewmodel
    /**
     * The address fields start empty, so the first AddressActivity launch sends empty extras; only
     * an accepted address result in onActivityResult overwrites them.
     */
    String choseAddress = "";  //收货地址字符串
    String choseHome = "";  //收货地址字符串
    String choseDistrict = "";  //收货地址字符串
    /**
     * Kept as an int here and handed to the view model as its decimal string, so 1 becomes "1".
     */
    int isChangeAddress = 0;
    String tencentAddress = ""; //腾讯地图地址

    @Override
    public void onCreateMyView() {
        //设置页面
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_create_buy_used_order);
        vm = new CreateBuyUsedOrderActivity_vm(this,bindingView);   //新建viewmodel
        bindingView.setVm(vm);
    }

    @Override
    protected void initViews() {
        vm.initView();
    }

    @Override
    protected void initData() {
        vm.installConfigData();
        //复选框点击事件
        bindingView.btnKuaidi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Courier checked hides textViewTimes, and the self-pickup listener below does the
                // reverse, so together the two radio buttons show the time row only for pickup.
                if (isChecked) bindingView.textViewTimes.setVisibility(View.GONE);
                else bindingView.textViewTimes.setVisibility(View.VISIBLE);
            }
        });

        bindingView.btnZiqu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) bindingView.textViewTimes.setVisibility(View.VISIBLE);
                else bindingView.textViewTimes.setVisibility(View.GONE);
            }
        });
        // The check runs after both listeners are attached, so the courier listener fires and
        // textViewTimes starts hidden.
        bindingView.RGGetWay.check(bindingView.btnKuaidi.getId());   //默认选中快递
    }

    @Override
    protected void initOnClick() {
        bindingView.textViewAddress.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View v) {
        // Compared by reference, since the address row is the only view registered with this click
        // handler.
        if (v == bindingView.textViewAddress){
            Intent intent = new Intent(getApplicationContext(),AddressActivity.class);
            intent.putExtra("address",choseAddress);
            intent.putExtra("district",choseDistrict);
            intent.putExtra("home",choseHome);
            intent.putExtra("tencentAddress",tencentAddress);
            // The current selection is sent so AddressActivity can prefill it; the reply comes
            // back to onActivityResult under ReqCode.new_Address.
            startActivityForResult(intent,ReqCode.new_Address);
        }
    }


    /**
     * 发起微信支付跟后台要orderId好用去微信支付
     * @param orderId
     * @param totalnum 总费用
     */
    private void getWXPayOrderId(String orderId,String totalnum) {
        // Two gates run before any network call: the app must be installed, and its reported
        // support level must be above the constant; otherwise only a toast is shown.
        if(!MainApplication.iwxapi.isWXAppInstalled()){
            showShortToast( "您没有安装微信");
        }else if (MainApplication.iwxapi.getWXAppSupportAPI() <= 0x22000001) {
            showShortToast( "您安装的微信不支持微信支付，请升级");
        }else {
            // totalnum is scaled by 100 and rounded to int, then sent as a string: "12.5" gives
            // 1250. A non-numeric totalnum throws NumberFormatException here.
            float money = Float.parseFloat(totalnum) * 100;
            final int  mMoney = Math.round(money);
            showLoadingDialog("请稍候");
            final PayController payController = new PayController();
            // The amount goes out in hundredths as a string built from mMoney, together with the
            // caller's orderId.
            payController.getWXPayOrderId("https://www.service.example/eservice/callservice.do", getString(R.string.FsGetWeixinOrderId),orderId,""+mMoney, new SimpleCallback() {
                @Override
                public void onCallback(Object o) {
                    // A null result means the request produced no entity; the dialog is dismissed
                    // here because this branch never reaches the later hideLoadingDialog.
                    if(o==null){
                        showShortToast(getString(R.string.neterror));
                        hideLoadingDialog();
                    }else {
                        WXPayOrderInfoX1Entity wxPayOrderInfoX1Entity = (WXPayOrderInfoX1Entity)o;
                        if(wxPayOrderInfoX1Entity.success){
                            // The tag written here is the same string as the @Subscriber tag on
                            // getWXPayResult, which pairs the later payment result event with that
                            // method.
                            WXPayEntryActivity.who_CALL_WXPay = "event_WXPay_payOrder";
                            payController.submitWXPayOrder(wxPayOrderInfoX1Entity,getApplicationContext());
                        }else {
                            showShortToast("微信订单获取失败");
                            showShortToast(wxPayOrderInfoX1Entity.getErrorMsg());
                        }
                        // Runs after both the submit and the error toasts, so the dialog is
                        // already gone before any payment result arrives.
                        hideLoadingDialog();
                    }
                }
            });
        }
    }

    /**
     * 支付结果回调
     * @param isSuccess
     */
    @Subscriber(tag = "event_WXPay_payOrder")
    private void getWXPayResult(boolean isSuccess){
        // Hidden on either outcome; only success shows a toast, and a failed payment shows
        // nothing.
        hideLoadingDialog();
        if(isSuccess) {
            Toast.makeText(mContext,"支付成功",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddressActivity must return a result code equal to the request code; any other result
        // leaves the stored address unchanged.
        if (requestCode == ReqCode.new_Address && requestCode == resultCode){
            choseAddress = data.getStringExtra("address");
            choseDistrict = data.getStringExtra("district");
            tencentAddress = data.getStringExtra("tencentAddress");
            choseHome = data.getStringExtra("home");
            isChangeAddress = data.getIntExtra("isChangeAddress",0);
            // The text is province + city + district + address, plus home only when it is
            // non-empty: district "A", address "B", home "" gives province+city+"AB"; home "C"
            // gives province+city+"ABC".
            if (choseHome.equals("")) bindingView.textViewAddress.setText(mConfigDao.getProvince() + mConfigDao.getCity() + choseDistrict + choseAddress);
            else bindingView.textViewAddress.setText(mConfigDao.getProvince() + mConfigDao.getCity() + choseDistrict + choseAddress + choseHome);

            // Copied into the view model's observables so the view model holds the same selection
            // as this activity's fields.
            vm.choseAddress.set(choseAddress);
            vm.choseDistrict.set(choseDistrict);
            vm.choseHome.set(choseHome);
            vm.isChangeAddress.set(isChangeAddress+"");
        }
    }

}
