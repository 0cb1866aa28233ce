/*
 * Hosts the registration form, whose logic lives in the bound view model, and adds a one-shot
 * location lookup for the province and city fields. Tapping the locate view builds a single
 * LocationClient on first use, shows a loading dialog and starts the client. The listener stops
 * the client on the first result. On the UI thread it then hides the dialog and either fills the
 * fields or asks for manual entry. onDestroy cancels the view model's timer and stops the client.
 */
package com.solreren.familyservice.ui.activity.login;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ActivityRegActivityV2Binding;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.viewModel.RegActivityV2_vm;

/**
 * 注册页面，逻辑在RegActivityV2_vm中
 */
public class RegActivityV2 extends BaseActivity {

    ActivityRegActivityV2Binding bindingView;
    RegActivityV2_vm vm;
    /* 定位填写省份、城市 */
    LocationClient mLocationClient = null;

    @Override
    public void onCreateMyView() {
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_reg_activity_v2);
        vm = new RegActivityV2_vm(bindingView, this);
        bindingView.setViewModel(vm);
    }

    @Override
    protected void initViews() {
        bindingView.radioUser.setChecked(true);
    }

    @Override
    protected void initOnClick() {
        bindingView.tvGetPos.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // 注册成功后按支持的城市列表保存所选城市
        vm.getSupportAddress();
    }

    @Override
    public void onMyClick(View view) {
        if (view.getId() == R.id.tv_getPos) {
            location();
        }
    }

    private void location() {
        // The client is created once and reused, so repeated taps do not register another
        // listener.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getApplicationContext());
            mLocationClient.registerLocationListener(new MyLocationListener());
            LocationClientOption option = new LocationClientOption();
            option.setCoorType("bd09ll");
            option.setScanSpan(0);
            // Address details are requested so that the result can carry a province and a city.
            option.setIsNeedAddress(true);
            mLocationClient.setLocOption(option);
        }
        showLoadingDialog(null);
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        vm.cancelTimer();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    //定位回调
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation bdLocation) {
            // The client is stopped first so that no further results arrive. The dialog and field
            // updates are posted to the UI thread.
            mLocationClient.stop();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoadingDialog();
                    // An empty city counts as a failure even when a location came back, because
                    // the city field would be left blank.
                    if (bdLocation == null || TextUtils.isEmpty(bdLocation.getCity())) {
                        showShortToast("定位失败，请手动填写");
                        return;
                    }
                    bindingView.province.setText(bdLocation.getProvince());
                    bindingView.city.setText(bdLocation.getCity());
                }
            });
        }
    }
}
