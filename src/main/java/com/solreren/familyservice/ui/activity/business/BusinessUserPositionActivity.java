/*
 * Shows a Baidu map centred either on a one-time device location fix (when the launching intent
 * has isFromReg true) or on the lat/lon passed in the intent, and marks that point. It then
 * overlays markers from the FsGetCoordinateList service. In registration mode the location
 * listener fills province, city, district and address text, resolves addressId through
 * getSupportAddress, centres the map and queries coordinates. Rotation, zoom and overlook gestures
 * are turned off, so the map can only be panned; each finished pan clears the map, redraws the
 * original marker and queries again around the new centre. In registration mode the back button
 * returns the located address fields to the caller through setResult.
 */
package com.solreren.familyservice.ui.activity.business;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.BusinessUserPositionEntity;
import com.solreren.familyservice.entity.LocationEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户位置（商户）
 */
public class BusinessUserPositionActivity extends BaseActivity {

    boolean isFirstLocation = false;

    MapView mapView;
    BaiduMap baiduMap;
    TextView textView_address;
    Button back;
    Button cancel;
    /**
     * Full address string from the location fix; it stays null until a fix arrives, and the back
     * handler guards against that.
     */
    String posAddress;
    String choseAddress="";
    String choseHome = "";
    /**
     * Province, city and district come from the location fix and are returned to the caller on
     * back; choseCity is also the key matched in getSupportAddress.
     */
    String choseProvince = "";
    String choseCity = "";
    String choseDistrict = "";
    String tencentAddress = "";
    /**
     * Filled asynchronously by getSupportAddress; it stays "" if no city matches or if back is
     * pressed before that response arrives.
     */
    String addressId = "";
    /**
     * Created in initData; onDestroy checks it for null because initData may not have run.
     */
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener();
    /**
     * Map centre after the latest finished pan, sent by getNewPosition as the search point.
     */
    double newLat;
    double newLon;

    /**
     * Coordinates of the location fix, used both as the registration-mode search point in
     * getPosition and as the position of the redrawn marker after each pan.
     */
    double lat;
    double lon;

    @Override
    public void onCreateMyView() {
        // The SDK is initialised before setContentView because the layout contains the MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_business_user_position);
    }

    @Override
    protected void initViews() {
        cancel = (Button) findViewById(R.id.cancel);
        mapView = (MapView) findViewById(R.id.mapview);
        back = (Button) findViewById(R.id.back);
        textView_address = (TextView) findViewById(R.id.address);
        // The cancel button is only offered in registration mode; otherwise it is hidden.
        if (!getIntent().getBooleanExtra("isFromReg",false)) {
            cancel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        SDKInitializer.initialize(getApplicationContext());
        mLocationClient = new LocationClient(getApplicationContext());
        // The listener and options are attached here, but locating only begins if
        // mLocationClient.start() is reached below, which happens in registration mode only.
        mLocationClient.registerLocationListener(myListener);
        initLocation();
        //获取地图控制器
        baiduMap = mapView.getMap();
        //不显示缩放控件
        mapView.showZoomControls(false);
        //不显示比例尺
        mapView.showScaleControl(false);
        //不允许用户旋转地图
        UiSettings uiSettings = baiduMap.getUiSettings();
        // Panning is left enabled, and each finished pan fires the status-change listener that
        // reloads markers around the new map centre.
        uiSettings.setRotateGesturesEnabled(false);
        //不允许缩放
        uiSettings.setZoomGesturesEnabled(false);
        //不允许俯视
        uiSettings.setOverlookingGesturesEnabled(false);
        //显示用户位置
        baiduMap.setMyLocationEnabled(true);
        // Registration mode waits for the device fix, and MyLocationListener does the centring and
        // querying. Otherwise the intent's address, lat and lon are used directly, with 0 as the
        // fallback for each coordinate.
        if (getIntent().getBooleanExtra("isFromReg", false)) {
            //定位
            mLocationClient.start();
        }else {
            //手动输入的地址显示
            textView_address.setText(getIntent().getStringExtra("address"));
            //定义Maker坐标点
            LatLng point = new LatLng(getIntent().getDoubleExtra("lat",0),getIntent().getDoubleExtra("lon",0));
//构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.mylocation);
//构建地图状态
            MapStatus mapStatus = new MapStatus.Builder()
                    .target(point)
                    .zoom(17)
                    .build();
//定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
//构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            // The map is centred at zoom 17 on the intent coordinate before the marker is added.
            baiduMap.setMapStatus(mapStatusUpdate);
            //在地图上添加Marker，并显示
            baiduMap.addOverlay(option);
            // Each finished pan reads the new centre, clears every overlay, puts the marker back
            // at the intent coordinate and not at the new centre, then queries coordinates around
            // the new centre. Only the latest query's markers plus that single marker stay
            // visible.
            baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus) {

                }

                @Override
                public void onMapStatusChange(MapStatus mapStatus) {

                }

                @Override
                public void onMapStatusChangeFinish(MapStatus mapStatus) {
                    // The map status target is the current centre of the map, which becomes the
                    // search point for getNewPosition.
                    LatLng point = baiduMap.getMapStatus().target;
                    newLon = point.longitude;
                    newLat = point.latitude;
                    //清空地图
                    baiduMap.clear();
//定义Maker坐标点
                    LatLng point1 = new LatLng(getIntent().getDoubleExtra("lat",0),getIntent().getDoubleExtra("lon",0));
//构建Marker图标
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.mipmap.mylocation);
//构建MarkerOption，用于在地图上添加Marker
                    OverlayOptions option1 = new MarkerOptions()
                            .position(point1)
                            .icon(bitmap);
//在地图上添加Marker，并显示
                    baiduMap.addOverlay(option1);
                    bitmap.recycle();
                    //获取用户坐标
                    getNewPosition();
                }
            });
            bitmap.recycle();
            // First query is around the intent coordinate, since isFromReg is false on this path.
            getPosition();

        }
    }

    @Override
    protected void initOnClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only registration mode sends a result back. In the other mode the activity just
                // closes and the caller gets no extras.
                if (getIntent().getBooleanExtra("isFromReg", false)) {
                    // Keeps only the text after the first 8 characters, up to the next "区". For
                    // example, if that remainder is "X区Y路" the result is "Y路". Text after a second
                    // "区" is dropped. This needs posAddress to be set by a location fix, to be at
                    // least 8 characters long, and to contain "区" after that point; otherwise
                    // an empty address is returned.
                    String[] arrayTencenAddress = posAddress == null || posAddress.length() < 8
                            ? new String[0] : posAddress.substring(8).split("区");
                    tencentAddress = arrayTencenAddress.length > 1 ? arrayTencenAddress[1] : "";
                    Intent intent = new Intent();
                    // addressId and both address extras may be "" here: the first when the city
                    // lookup has not matched, the second when posAddress has no second segment
                    // after "区".
                    intent.putExtra("province",choseProvince);
                    intent.putExtra("city", choseCity);
                    intent.putExtra("district", choseDistrict);
                    intent.putExtra("addressId", addressId);
                    intent.putExtra("home", "");
                    intent.putExtra("address", tencentAddress);
                    intent.putExtra("tencentAddress", tencentAddress);
                    // The caller receives ReqCode.new_Address as the result code, not RESULT_OK.
                    setResult(ReqCode.new_Address, intent);
                    // Overlays are cleared before finishing in both branches.
                    baiduMap.clear();
                    finish();
                }else{
                    baiduMap.clear();
                    finish();
                }
            }
        });
        // Cancel finishes without calling setResult, so the caller sees Activity.RESULT_CANCELED
        // and no data.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds the options for a single high-accuracy fix that includes the address, location
     * description and POI list. Results are in bd09ll, the coordinate type passed on to the map as
     * LatLng.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
        option.setScanSpan(0);//可选，设置发起定位请求的间隔，int类型，单位ms
//如果设置为0，则代表单次定位，即仅定位一次
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息
        option.setOpenGps(true);//可选，设置是否使用gps
        option.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//可选，设置是否需要POI结果，可以在BDLocation.getPoiList()中得到
        option.setIgnoreKillProcess(false);//可选，设置是否在stop的时候杀死定位SDK的进程
        option.SetIgnoreCacheException(false);//可选，设置是否收集Crash信息，参数为false即收集
        option.setEnableSimulateGps(false);//可选，设置是否需要过滤GPS仿真结果，参数为false即过滤
        // Options must be set before start() so the first and only fix uses them.
        mLocationClient.setLocOption(option);
    }

    @Override
    public void onMyClick(View v) {

    }

    /**
     * MapView must follow the activity lifecycle, so resume, pause and destroy are forwarded to
     * it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered and the client stopped before the MapView is destroyed, so
        // no late fix touches a destroyed map.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Receives the single location fix in registration mode and drives that path: it stores the
     * address parts, starts the addressId lookup, centres and marks the map, installs the pan
     * listener, queries nearby coordinates and stops locating.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Dismisses any loading dialog before the map is updated.
            hideLoadingDialog();
            choseProvince = location.getProvince();
            choseCity = location.getCity();
            choseDistrict = location.getDistrict();
            posAddress = location.getAddrStr();
            // This call must come after choseCity is assigned, because the lookup's response
            // compares each server city name against choseCity.
            getSupportAddress();
            textView_address.setText(posAddress);
            // The fix coordinates are stored in fields because getPosition and the pan listener
            // read them later.
            lat = location.getLatitude();
            lon = location.getLongitude();
//定义Maker坐标点
            LatLng point = new LatLng(lat,lon);
//构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.mylocation);
//构建地图状态
            MapStatus mapStatus = new MapStatus.Builder()
                    .target(point)
                    .zoom(17)
                    .build();
//定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
//构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            // Same centring at zoom 17 as the manual-address path, but on the device fix.
            baiduMap.setMapStatus(mapStatusUpdate);
            //在地图上添加Marker，并显示
            baiduMap.addOverlay(option);
            bitmap.recycle();
            // Registers the same pan handling as initData's manual path, replacing any earlier
            // listener, but the redrawn marker sits at the fix (lat, lon).
            baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus) {

                }

                @Override
                public void onMapStatusChange(MapStatus mapStatus) {

                }

                @Override
                public void onMapStatusChangeFinish(MapStatus mapStatus) {
                    // New map centre after the pan; getNewPosition sends it as the search point.
                    LatLng point = baiduMap.getMapStatus().target;
                    newLon = point.longitude;
                    newLat = point.latitude;
                   //清空地图
                    baiduMap.clear();
//定义Maker坐标点
                    LatLng point1 = new LatLng(lat,lon);
//构建Marker图标
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.mipmap.mylocation);
//构建MarkerOption，用于在地图上添加Marker
                    OverlayOptions option1 = new MarkerOptions()
                            .position(point1)
                            .icon(bitmap);
//在地图上添加Marker，并显示
                    baiduMap.addOverlay(option1);
                    bitmap.recycle();
                    //获取用户坐标
                    getNewPosition();
                }
            });
            bitmap.recycle();
            //获取用户坐标
            getPosition();
            // Stops the client after handling the fix. With scanSpan 0 only one fix was requested
            // anyway.
            mLocationClient.stop();
        }


    }

    //获取用户坐标
    public void getPosition() {
        // Shows a loading dialog, asks FsGetCoordinateList for coordinates around the starting
        // point, and draws a marker for every entry of the three returned lists. The dialog is
        // hidden on success, on an HTTP error and on failure.
        showLoadingDialog("正在加载附近用户");
        //创建请求对象
        RequestEntity requestEntity = new RequestEntity();
        // validId and serviceId are fixed literals sent on every coordinate request;
        // getNewPosition sends the same pair.
        requestEntity.request.validId = "132";
        requestEntity.serviceId = "FsGetCoordinateList";
        // Registration mode searches around the device fix; the other mode searches around the
        // intent's lat/lon, with 0 as the default for each.
        if (getIntent().getBooleanExtra("isFromReg", false)) {
            requestEntity.request.lon = String.valueOf(lon);
            requestEntity.request.lat = String.valueOf(lat);
        } else {
            requestEntity.request.lon = String.valueOf(getIntent().getDoubleExtra("lon", 0));
            requestEntity.request.lat =String.valueOf(getIntent().getDoubleExtra("lat",0));
        }
        //发起请求
        Call<BusinessUserPositionEntity> call = NetWorkUtil.requestServices.busUserPos(requestEntity);
        // The request runs asynchronously; Retrofit on Android delivers onResponse and onFailure
        // on the main thread, so map overlays can be added directly.
        call.enqueue(new Callback<BusinessUserPositionEntity>() {
            @Override
            public void onResponse(Call<BusinessUserPositionEntity> call, Response<BusinessUserPositionEntity> response) {
                // Only a 2xx response is parsed. Any other status shows the network-error toast.
                if (response.isSuccessful()) {
                    // Only the first element of coordinateListDTO is read. A null list is skipped,
                    // and an empty list adds no markers.
                    if (response.body().getOutDTO().getCoordinateListDTO().get(0).getUserCoordinateList() != null) {
                        for (int i = 0; i < response.body().getOutDTO().getCoordinateListDTO().get(0).getUserCoordinateList().size(); i++) {
                            // Latitude and longitude come back as strings and are parsed with
                            // Double.valueOf; a non-numeric value throws NumberFormatException
                            // inside the callback.
                            LatLng ll = new LatLng(Double.valueOf(response.body().getOutDTO().getCoordinateListDTO().get(0).getUserCoordinateList().get(i).getLat()), Double.valueOf(response.body().getOutDTO().getCoordinateListDTO().get(0).getUserCoordinateList().get(i).getLon()));
                            //构建Marker图标
                            BitmapDescriptor bitmap = BitmapDescriptorFactory
                                    .fromResource(R.mipmap.datouzhenghong);
//构建MarkerOption，用于在地图上添加Marker
                            OverlayOptions option = new MarkerOptions()
                                    .position(ll)
                                    .icon(bitmap);
//在地图上添加Marker，并显示
                            baiduMap.addOverlay(option);
                            bitmap.recycle();
                        }
                    }
                    // Seller coordinates are drawn the same way, with their own icon resource so
                    // the three kinds can be told apart on the map.
                    if (response.body().getOutDTO().getCoordinateListDTO().get(0).getSellerCoordinateList() != null) {
                        for (int i = 0; i < response.body().getOutDTO().getCoordinateListDTO().get(0).getSellerCoordinateList().size(); i++) {
                            LatLng ll = new LatLng(Double.valueOf(response.body().getOutDTO().getCoordinateListDTO().get(0).getSellerCoordinateList().get(i).getLat()), Double.valueOf(response.body().getOutDTO().getCoordinateListDTO().get(0).getSellerCoordinateList().get(i).getLon()));
                            //构建Marker图标
                            BitmapDescriptor bitmap = BitmapDescriptorFactory
                                    .fromResource(R.mipmap.datouzhenghuang);
//构建MarkerOption，用于在地图上添加Marker
                            OverlayOptions option = new MarkerOptions()
                                    .position(ll)
                                    .icon(bitmap);
//在地图上添加Marker，并显示
                            baiduMap.addOverlay(option);
                            bitmap.recycle();
                        }
                    }
                    // Worker coordinates use a third icon resource.
                    if (response.body().getOutDTO().getCoordinateListDTO().get(0).getWorkerCoordinateList() != null) {
                        for (int i = 0; i < response.body().getOutDTO().getCoordinateListDTO().get(0).getWorkerCoordinateList().size(); i++) {
                            LatLng ll = new LatLng(Double.valueOf(response.body().getOutDTO().getCoordinateListDTO().get(0).getWorkerCoordinateList().get(i).getLat()), Double.valueOf(response.body().getOutDTO().getCoordinateListDTO().get(0).getWorkerCoordinateList().get(i).getLon()));
                            //构建Marker图标
                            BitmapDescriptor bitmap = BitmapDescriptorFactory
                                    .fromResource(R.mipmap.datouzhenglan);
//构建MarkerOption，用于在地图上添加Marker
                            OverlayOptions option = new MarkerOptions()
                                    .position(ll)
                                    .icon(bitmap);
//在地图上添加Marker，并显示
                            baiduMap.addOverlay(option);
                            bitmap.recycle();
                        }
                    }
                    // The dialog is hidden only after all three lists have been drawn.
                    hideLoadingDialog();
                } else {
                    // A non-2xx status clears the dialog just as a transport failure does.
                    showShortToast(R.string.neterror);
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<BusinessUserPositionEntity> call, Throwable t) {
                // Network or conversion failure: show the error toast and drop the dialog so the
                // screen does not stay blocked.
                showShortToast(R.string.neterror);
                hideLoadingDialog();
            }
        });
    }
    //获取地图中心附近的用户坐标
    public void getNewPosition() {
        //创建请求对象
        RequestEntity requestEntity = new RequestEntity();
        // Same request as getPosition but centred on the panned map centre (newLat, newLon), and
        // with no loading dialog, since it runs after every pan.
        requestEntity.request.validId = "132";
        requestEntity.serviceId = "FsGetCoordinateList";
            requestEntity.request.lon = String.valueOf(newLon);
            requestEntity.request.lat = String.valueOf(newLat);
        //发起请求
        Call<BusinessUserPositionEntity> call = NetWorkUtil.requestServices.busUserPos(requestEntity);
        // Markers are added on top of the map cleared by the pan handler. Because nothing is
        // cleared here, two quick pans can each add a set of markers.
        call.enqueue(new Callback<BusinessUserPositionEntity>() {
            @Override
            public void onResponse(Call<BusinessUserPositionEntity> call, Response<BusinessUserPositionEntity> response) {
                // Parsing matches getPosition: only the first coordinateListDTO entry is read,
                // null lists are skipped and strings are parsed as doubles.
                if (response.isSuccessful()) {
                    if (response.body().getOutDTO().getCoordinateListDTO().get(0).getUserCoordinateList() != null) {
                        for (int i = 0; i < response.body().getOutDTO().getCoordinateListDTO().get(0).getUserCoordinateList().size(); i++) {
                            LatLng ll = new LatLng(Double.valueOf(response.body().getOutDTO().getCoordinateListDTO().get(0).getUserCoordinateList().get(i).getLat()), Double.valueOf(response.body().getOutDTO().getCoordinateListDTO().get(0).getUserCoordinateList().get(i).getLon()));
                            //构建Marker图标
                            BitmapDescriptor bitmap = BitmapDescriptorFactory
                                    .fromResource(R.mipmap.datouzhenghong);
//构建MarkerOption，用于在地图上添加Marker
                            OverlayOptions option = new MarkerOptions()
                                    .position(ll)
                                    .icon(bitmap);
//在地图上添加Marker，并显示
                            baiduMap.addOverlay(option);
                            bitmap.recycle();
                        }
                    }
                    // Seller list, drawn with the seller icon resource.
                    if (response.body().getOutDTO().getCoordinateListDTO().get(0).getSellerCoordinateList() != null) {
                        for (int i = 0; i < response.body().getOutDTO().getCoordinateListDTO().get(0).getSellerCoordinateList().size(); i++) {
                            LatLng ll = new LatLng(Double.valueOf(response.body().getOutDTO().getCoordinateListDTO().get(0).getSellerCoordinateList().get(i).getLat()), Double.valueOf(response.body().getOutDTO().getCoordinateListDTO().get(0).getSellerCoordinateList().get(i).getLon()));
                            //构建Marker图标
                            BitmapDescriptor bitmap = BitmapDescriptorFactory
                                    .fromResource(R.mipmap.datouzhenghuang);
//构建MarkerOption，用于在地图上添加Marker
                            OverlayOptions option = new MarkerOptions()
                                    .position(ll)
                                    .icon(bitmap);
//在地图上添加Marker，并显示
                            baiduMap.addOverlay(option);
                            bitmap.recycle();
                        }
                    }
                    // Worker list, drawn with the worker icon resource.
                    if (response.body().getOutDTO().getCoordinateListDTO().get(0).getWorkerCoordinateList() != null) {
                        for (int i = 0; i < response.body().getOutDTO().getCoordinateListDTO().get(0).getWorkerCoordinateList().size(); i++) {
                            LatLng ll = new LatLng(Double.valueOf(response.body().getOutDTO().getCoordinateListDTO().get(0).getWorkerCoordinateList().get(i).getLat()), Double.valueOf(response.body().getOutDTO().getCoordinateListDTO().get(0).getWorkerCoordinateList().get(i).getLon()));
                            //构建Marker图标
                            BitmapDescriptor bitmap = BitmapDescriptorFactory
                                    .fromResource(R.mipmap.datouzhenglan);
//构建MarkerOption，用于在地图上添加Marker
                            OverlayOptions option = new MarkerOptions()
                                    .position(ll)
                                    .icon(bitmap);
//在地图上添加Marker，并显示
                            baiduMap.addOverlay(option);
                            bitmap.recycle();
                        }
                    }
                } else {
                    // On an error status only a toast is shown; the marker already on the map
                    // stays.
                    showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<BusinessUserPositionEntity> call, Throwable t) {
                showShortToast(R.string.neterror);
            }
        });
    }
    /**
     * 获取支持地区的信息
     */
    public void getSupportAddress() {
        // Fetches the supported provinces and cities from FsGetUserAddressInfo and stores the id
        // of the city whose name equals choseCity in addressId. If nothing matches, addressId
        // keeps its previous value.
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetUserAddressInfo";
        requestEntity.request.validId = "1";
        Call<LocationEntity> call = NetWorkUtil.requestServices.getLocation(requestEntity);
        call.enqueue(new Callback<LocationEntity>() {
            @Override
            public void onResponse(Call<LocationEntity> call, Response<LocationEntity> response) {
                if (response.isSuccessful()) {
                    // An HTTP success can still carry success=false, which is reported with its
                    // own toast rather than the generic network error.
                    if (response.body().success) {
                        //循环遍历每一个省
                        for (int i = 0; i < response.body().getOutDTO().getUserAddressInfo().size(); i++) {
                            //循环遍历每一个省中市区
                            for (int j = 0; j < response.body().getOutDTO().getUserAddressInfo().get(i).getAddressCity().size(); j++) {
                                // Null city entries are skipped. The comparison calls equals on
                                // the server's city name, so a match needs an exact string equal
                                // to the location SDK's city.
                                if (response.body().getOutDTO().getUserAddressInfo().get(i).getAddressCity().get(j) != null) {
                                    if (response.body().getOutDTO().getUserAddressInfo().get(i).getAddressCity().get(j).getAddressCity().equals(choseCity)) {
                                        // Example: if choseCity is "B市" and province 0 lists
                                        // cities [A市, B市], j=1 matches and addressId takes that
                                        // entry's id.
                                        addressId = response.body().getOutDTO().getUserAddressInfo().get(i).getAddressCity().get(j).getId();
                                        // The break only leaves the city loop. Outer iteration
                                        // continues over the remaining provinces, so a later
                                        // province listing the same city name would overwrite
                                        // addressId.
                                        break;
                                    }

                                }
                            }
                        }
                    } else {
                        // The server answered but reported failure; addressId keeps its previous
                        // value.
                        showShortToast("未获得地址，请检查网络");
                    }
                } else {
                    // A non-2xx status also leaves addressId unchanged.
                    showShortToast(R.string.neterror);
                }
            }


            @Override
            public void onFailure(Call<LocationEntity> call, Throwable t) {
                // Transport or conversion failure: the toast is the only effect, and addressId
                // stays as it was.
                showShortToast(R.string.neterror);
            }
        });
    }
}
