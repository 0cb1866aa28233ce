/*
 * Shows one merchant on a Baidu map and lets the user navigate there. The SellerInfoBean from the
 * intent supplies the title. Once its latitude and longitude parse as numbers, the map centres on
 * that point at zoom 17 and places a marker there. The parsed values are kept in lat and lon so
 * the button can build a geo URI for an installed map app. Every step copes with a missing bean.
 */
package com.solreren.familyservice.ui.activity.business;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ActivityBusinessInfoMapBinding;
import com.solreren.familyservice.entity.bean.SellerInfoBean;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.viewModel.BusinessInfoMapActivity_vm;

/**
 * 商家位置：在地图上标出商家（extra "data"，SellerInfoBean），右下角按钮用地图应用导航到商家。
 */
public class BusinessInfoMapActivity extends BaseActivity {
    ActivityBusinessInfoMapBinding bindingView;
    BusinessInfoMapActivity_vm vm;
    SellerInfoBean data;
    /**
     * lat and lon start at 0 and stay 0 when initData gives up, which navigate treats as no
     * location.
     */
    double lat;
    double lon;

    @Override
    public void onCreateMyView() {
        // 布局中有MapView，必须在setContentView之前初始化
        SDKInitializer.initialize(getApplicationContext());
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_business_info_map);
        vm = new BusinessInfoMapActivity_vm(this);
        bindingView.setVm(vm);
        // Null when the extra is missing; initViews, initData and navigate each check for that.
        data = (SellerInfoBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initViews() {
        // Without a name, the layout's own title stays.
        if (data != null && !TextUtils.isEmpty(data.getSellerName())) {
            bindingView.toolbar.setCenterTitle(data.getSellerName());
        }
    }

    @Override
    protected void initOnClick() {
        bindingView.fab.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (data == null) {
            showShortToast("未获取到商家位置");
            return;
        }
        try {
            // parseDouble throws NullPointerException for a null string and NumberFormatException
            // for text such as "" or "abc"; both end in the same toast.
            lat = Double.parseDouble(data.getLatitude());
            lon = Double.parseDouble(data.getLongitude());
        } catch (NullPointerException | NumberFormatException e) {
            showShortToast("未获取到商家位置");
            return;
        }
        BaiduMap baiduMap = bindingView.map.getMap();
        bindingView.map.showZoomControls(false);
        //定义Maker坐标点
        LatLng point = new LatLng(lat, lon);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.mylocation);
        //构建地图状态
        MapStatus mapStatus = new MapStatus.Builder()
                .target(point)
                .zoom(17)
                .build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        baiduMap.setMapStatus(mapStatusUpdate);
        //在地图上添加Marker，并显示
        baiduMap.addOverlay(option);
        bitmap.recycle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs the activity's lifecycle forwarded to it to resume and pause its
        // drawing.
        bindingView.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bindingView.map.onPause();
    }

    @Override
    protected void onDestroy() {
        bindingView.map.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onMyClick(View view) {
        if (view.getId() == R.id.fab) {
            navigate();
        }
    }

    /**
     * 交给手机上的地图应用导航到商家
     */
    private void navigate() {
        // For example, if initData returned early, lat and lon are both 0, and the user gets the
        // toast instead of a map app.
        if (data == null || (lat == 0 && lon == 0)) {
            showShortToast("未获取到商家位置");
            return;
        }
        // A null name becomes empty, which leaves the label as "()".
        String name = data.getSellerName() == null ? "" : data.getSellerName();
        // For lat 30.5, lon 114.3 and the name "A B", this gives
        // geo:30.5,114.3?q=30.5,114.3(A%20B), where the q part asks the map app for a labelled
        // pin.
        Uri uri = Uri.parse("geo:" + lat + "," + lon + "?q=" + lat + "," + lon + "(" + Uri.encode(name) + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no installed app handles the URI; checking first
        // avoids the ActivityNotFoundException that startActivity would throw.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            showShortToast("未安装地图应用，无法导航");
        }
    }
}
