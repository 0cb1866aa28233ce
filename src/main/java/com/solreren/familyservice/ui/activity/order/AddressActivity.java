/*
 * Lets the user pick a service address from server-supplied province, city and district lists in
 * three cascading spinners, optionally preset by a one-shot Baidu location fix, and returns the
 * choice to the caller in a result intent. getSupportAddress loads all provinces together with
 * their cities. Selecting a province rebuilds the city spinner from that same response, and
 * selecting a city calls getDistrict to fetch that city's districts. The shared bdLocation field
 * carries a location fix down this cascade: each level selects the entry matching the fix, and the
 * fix is cleared as soon as a level has no match or once the district level has copied its street
 * into the address box. Tapping the locate text starts the location client, and its listener
 * restarts the whole cascade; confirming saves the selected province and city through ConfigDao
 * before finishing.
 */
package com.solreren.familyservice.ui.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.entity.LocationEntity;
import com.solreren.familyservice.entity.getDistrictEntity;
import com.solreren.familyservice.ui.activity.base.BaseTransparentActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressActivity extends BaseTransparentActivity implements View.OnClickListener {

    Spinner province;
    Spinner city;
    Spinner district;
    String[] provinceArray;
    String[] cityArray;
    String[] districtArray;
    /**
     * Server ids parallel to cityArray, so index c of both arrays describes the same city;
     * saveCity stores both at the same index, and the city listener passes cityArrayId[i] to
     * getDistrict.
     */
    String[] cityArrayId;
    EditText address;
    /**
     * Decides whether onReceiveLocation copies the fix's longitude and latitude into lon and lat;
     * it starts at 0.
     */
    int addressFlag = 0;
    String posAddress;
    TextView pos;
    Button ok;
    Button cancel;
    EditText tv_home;
    double lat;
    double lon;
    /**
     * District label last reported by the district spinner and sent back as the "district" extra;
     * it stays null if the district listener never fired.
     */
    String choseDistrict;
    ArrayAdapter<String> provinceAdapter;
    ArrayAdapter<String> cityAdapter;
    private ArrayAdapter<String> districtAdapter;
    boolean isDalian = false;
    boolean canNotLocation = false;
    /**
     * Latest location fix, or null. It is set by MyLocationListener and consumed by the cascade:
     * any level whose list lacks the located name clears it, and the district listener clears it
     * after filling the address, so one fix presets the spinners at most once.
     */
    BDLocation bdLocation = null;
    /**
     * Street plus street number taken from the location fix; onClick compares the typed address
     * against it to compute isChangeAddress, and it is also returned as an extra.
     */
    String tencentAddress;
    /**
     * 接口实例
     */
    public LocationClient mLocationClient = null;
    /**
     * The same listener object is registered in onCreate and unregistered in onDestroy, so it is
     * kept in this field.
     */
    public BDLocationListener myListener = new MyLocationListener();

    /**
     * App Indexing API client.
     */
    private GoogleApiClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化定位
        SDKInitializer.initialize(getApplicationContext());
        mLocationClient = new LocationClient(getApplicationContext()); //声明LocationClient类
        mLocationClient.registerLocationListener(myListener); //注册监听函数
        // Options are applied before any start call, so the first fix already uses them.
        initLocation();
        setContentView(R.layout.activity_address);
        tv_home = (EditText) findViewById(R.id.home);
        province = (Spinner) findViewById(R.id.province);
        city = (Spinner) findViewById(R.id.city);
        district = (Spinner) findViewById(R.id.district);
        ok = (Button) findViewById(R.id.ok);
        cancel = (Button) findViewById(R.id.cancel);
        address = (EditText) findViewById(R.id.address);
        pos = (TextView) findViewById(R.id.textView_getPos);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        pos.setOnClickListener(this);
        // Starts the province, city and district load; without a location fix it preselects the
        // province and city saved in ConfigDao.
        getSupportAddress();

        // App Indexing client; it is connected in onStart and disconnected in onStop.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Fetches the districts of one city and rebuilds the district spinner. The literal "start"
     * means the city id saved in ConfigDao is used; any other value is taken as a city id, such as
     * the cityArrayId entry passed by the city listener. The loading dialog shown here is hidden
     * on every response and failure path.
     */
    public void getDistrict(String s) {
        showLoadingDialog("正在加载区域信息，请稍等");

        String cityid;
        if (s.equals("start")) {
            cityid = ConfigDao.getInstance().getCityId();
        } else {
            cityid = s;
        }
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetUserAddressAistrict";
        requestEntity.request.validId = "1";
        requestEntity.request.addressId = cityid;
        Call<getDistrictEntity> call = NetWorkUtil.requestServices.getDistrictEntity(requestEntity);
        call.enqueue(new Callback<getDistrictEntity>() {

            @Override
            public void onResponse(Call<getDistrictEntity> call, Response<getDistrictEntity> response) {
                // Both an HTTP error and a body with success false end in a toast and leave the
                // previous district adapter and choseDistrict in place.
                if (response.isSuccessful()) {
                    if(response.body().success){
                        districtArray = new String[response.body().getOutDTO().getAddressAistrictList().size()];
                        int dLocationIndex = 0;
                        boolean dIsService = false;
                        // Every district is listed; when a fix exists, the last entry whose name
                        // equals the fix's district becomes the preselected index.
                        for(int i = 0; i < response.body().getOutDTO().getAddressAistrictList().size(); i++){
                            districtArray[i] = response.body().getOutDTO().getAddressAistrictList().get(i).getAddressAistrict();
                            if(bdLocation != null) { //当前客断自动定位成功后
                                String districtDes = bdLocation.getDistrict();
                                String districtName = response.body().getOutDTO().getAddressAistrictList().get(i).getAddressAistrict();
                                if(!TextUtils.isEmpty(districtDes) && districtDes.equals(districtName)){
                                    dLocationIndex = i;
                                    dIsService = true;
                                }
                            }
                        }
                        districtAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, districtArray);
                        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        district.setAdapter(districtAdapter);
                        // With no matching district the first entry is shown. For example, a fix
                        // located in a district that is absent from the list shows a toast once
                        // and drops the fix, so later selections do not touch the address box.
                        if(dIsService){//当前区域在服务内
                            district.setSelection(dLocationIndex);
                        } else {
                            district.setSelection(0);
                            if(bdLocation != null){//客户定位成功，但是区域不在服务内
                                showShortToast("暂不支持您的区");
                                bdLocation = null;
                            }
                        }
                        //对区域下拉列表增加条目被选中监听器
                        district.setOnItemSelectedListener(
                                new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        // The spinner still reports its current selection to this
                                        // listener even though the listener is set after
                                        // setSelection; this records choseDistrict and, while a
                                        // fix is pending, fills the address.
                                        choseDistrict = districtArray[i];
                                        if(bdLocation != null) {
                                            // Null street parts become empty strings, so a fix
                                            // with a street but no number gives just the street
                                            // text. The fix is then cleared, so picking another
                                            // district later keeps whatever the user typed.
                                            tencentAddress = (bdLocation.getStreet() == null ? "" : bdLocation.getStreet()) + (bdLocation.getStreetNumber() == null ? "" : bdLocation.getStreetNumber());
                                            address.setText(tencentAddress);
                                            bdLocation = null;
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                }
                        );
                    } else {
                        showShortToast("未获得区域信息，请检查网络");
                    }
                } else {
                    showShortToast("网络异常");
                }
                // Runs on both the success and the error branch.
                hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<getDistrictEntity> call, Throwable t) {
                showShortToast("网络异常");
                hideLoadingDialog();
            }
        });
    }


    /**
     * Handles the three clickable views by id; the checks are separate ifs, but only one id can
     * match.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.textView_getPos) {
            // Requests a one-shot fix; the dialog shown here is hidden by MyLocationListener when
            // the fix arrives.
            mLocationClient.start();
            showLoadingDialog(null);
        }

        if (view.getId() == R.id.ok) {
            String home=tv_home.getText().toString();
            String writeAddress = address.getText().toString();
            // An empty typed address blocks confirmation with a toast, while the house field may
            // be empty and is then sent as an empty string.
            if (!(writeAddress == null || writeAddress.equals(""))) {

                String s;
                if(home == null || home.equals("")) {
                    s = "";
                }else {
                    s =home;
                }
                // 1 means the typed text is exactly the location-derived address; 0 means it was
                // edited or no fix supplied one. For example, tencentAddress "X Road 12" kept as
                // is gives 1, and adding a room number gives 0.
                int isChangeAddress = 0;
                if (!(tencentAddress == null || tencentAddress.equals(""))) {
                    if (writeAddress.equals(tencentAddress)) {
                        isChangeAddress = 1;
                    }
                }

                // Saves province and city first, so the next default selection in
                // getSupportAddress and getDistrict("start") matches this choice.
                saveCity();
                Intent intent = new Intent();
                intent.putExtra("district", choseDistrict);
                intent.putExtra("address",writeAddress);
                intent.putExtra("isChangeAddress", isChangeAddress);
                intent.putExtra("home",s);
                intent.putExtra("tencentAddress", tencentAddress);
                // The result code is ReqCode.new_Address rather than RESULT_OK, so the caller has
                // to check for that value.
                setResult(ReqCode.new_Address, intent);
                finish();
            } else {
                showShortToast("请填写地址");
            }
        }

        if (view.getId() == R.id.cancel) {
            finish();
        }
    }

    /**
     * 保存选中的省份和城市（LocationActivity也使用）
     */
    protected void saveCity() {
        // getSelectedItemPosition gives -1 when nothing is selected, and the arrays stay null
        // until a network response arrives, so both are checked before indexing. Province and city
        // are checked separately, so a loaded province list without a city list still saves the
        // province.
        int p = province.getSelectedItemPosition();
        if (provinceArray != null && p >= 0) {
            ConfigDao.getInstance().setProvince(provinceArray[p]);
        }
        int c = city.getSelectedItemPosition();
        if (cityArray != null && cityArrayId != null && c >= 0) {
            ConfigDao.getInstance().setCity(cityArray[c]);
            ConfigDao.getInstance().setCityId(cityArrayId[c]);
        }
    }

    /**
     * Builds the view action reported to App Indexing; onStart and onStop each build a fresh
     * instance.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Address Page") // TODO: Define a title for the content shown.
                // TODO: Make sure this URL is correct.
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The client is connected before the indexing start call, and in onStop it is disconnected
        // only after end is reported.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before stopping, so the listener no longer receives fixes once the activity
        // is being destroyed.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        super.onDestroy();
    }
    /**
     * Address details are required because the spinners match the fix by province, city and
     * district name and the address box is filled from its street fields; this must run before
     * mLocationClient.start.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;
        option.setScanSpan(0);//可选，默认0，即仅定位一次，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
        mLocationClient.setLocOption(option);
    }



    /**
     * 获取所有支持区域
     */
    public void getSupportAddress() {
    // Loads all supported provinces with their nested city lists in one request. The province
    // listener keeps this response, so changing province rebuilds the cities without another
    // request.
    showLoadingDialog("正在加载城市信息，请稍等");
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetUserAddressInfo";
        requestEntity.request.validId = "1";
        Call<LocationEntity> call = NetWorkUtil.requestServices.getLocation(requestEntity);
        call.enqueue(new Callback<LocationEntity>() {
            @Override
            public void onResponse(Call<LocationEntity> call, Response<LocationEntity> response) {
                if (response.isSuccessful()) {
                    if(response.body().success) {
                        int pLocationIndex = 0;
                        int pIndex = 0;
                        boolean pIsService = false;
                        // With no fix, the last province equal to the one saved in ConfigDao wins,
                        // e.g. saved "B" in [A, B, C] gives index 1, and no match gives 0. With a
                        // fix, the province equal to the fix's province is chosen instead.
                        provinceArray = new String[response.body().getOutDTO().getUserAddressInfo().size()];
                        for (int i = 0; i < response.body().getOutDTO().getUserAddressInfo().size(); i++) {
                            provinceArray[i] = response.body().getOutDTO().getUserAddressInfo().get(i).getAddressProvince();
                            String provinceDes;
                            String pName;
                            if (bdLocation != null) {
                                provinceDes = bdLocation.getProvince();
                                pName = response.body().getOutDTO().getUserAddressInfo().get(i).getAddressProvince();
                            }

                            if (bdLocation == null) {
                                if (response.body().getOutDTO().getUserAddressInfo().get(i).getAddressProvince().equals(ConfigDao.getInstance().getProvince())) {
                                    pIndex = i;
                                }
                            } else if (bdLocation != null) {
                                if (!TextUtils.isEmpty(bdLocation.getProvince()) && bdLocation.getProvince().equals(response.body().getOutDTO().getUserAddressInfo().get(i).getAddressProvince())) {
                                    pLocationIndex = i;
                                    pIsService = true;
                                }
                            }
                        }
                        provinceAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, provinceArray);
                        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        province.setAdapter(provinceAdapter);
                        // When a fix exists but no province matched, pIndex is still 0 because it
                        // is only set without a fix. The first province is then shown and the fix
                        // is dropped after a toast, so the city and district levels use saved or
                        // first entries.
                        if (!pIsService) {
                            province.setSelection(pIndex);
                            if (bdLocation != null) {
                                showShortToast("抱歉，暂不支持您的省份");
                                bdLocation = null;
                            }
                        } else province.setSelection(pLocationIndex);
                        // Each province selection, including the initial one the spinner reports,
                        // rebuilds cityArray and cityArrayId from this response and so drives the
                        // city and district steps.
                        province.setOnItemSelectedListener(
                                new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                        cityArray = new String[response.body().getOutDTO().getUserAddressInfo().get(i).getAddressCity().size()];
                                        cityArrayId = new String[response.body().getOutDTO().getUserAddressInfo().get(i).getAddressCity().size()];
                                        int cLocationIndex = 0;
                                        int cIndex = 0;
                                        boolean cIsService = false;
                                        // Same rule as for provinces: the saved city name without
                                        // a fix, the located city name with one, and index 0
                                        // otherwise.
                                        for (int m = 0; m < response.body().getOutDTO().getUserAddressInfo().get(i).getAddressCity().size(); m++) {
                                            cityArray[m] = response.body().getOutDTO().getUserAddressInfo().get(i).getAddressCity().get(m).getAddressCity();
                                            cityArrayId[m] = response.body().getOutDTO().getUserAddressInfo().get(i).getAddressCity().get(m).getId();
                                            if (bdLocation == null) {
                                                if (response.body().getOutDTO().getUserAddressInfo().get(i).getAddressCity().get(m).getAddressCity().equals(ConfigDao.getInstance().getCity())) {
                                                    cIndex = m;
                                                }
                                            } else if (bdLocation != null) {
                                                if (!TextUtils.isEmpty(bdLocation.getCity())
                                                        && bdLocation.getCity().equals(response.body().getOutDTO().getUserAddressInfo().get(i).getAddressCity().get(m).getAddressCity())) {
                                                    cLocationIndex = m;
                                                    cIsService = true;
                                                }
                                            }
                                        }
                                        cityAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, cityArray);
                                        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        city.setAdapter(cityAdapter);
                                        // A fix that reached this level but matches no city is
                                        // dropped here, so getDistrict will not preselect by it.
                                        if (!cIsService) {
                                            city.setSelection(cIndex);
                                            if (bdLocation != null) {
                                                showShortToast("抱歉，暂不支持您的城市");
                                                bdLocation = null;
                                            }
                                        } else city.setSelection(cLocationIndex);
                                        // Each city selection, including the initial one, fetches
                                        // that city's districts by its id.
                                        city.setOnItemSelectedListener(
                                                new AdapterView.OnItemSelectedListener() {
                                                    @Override
                                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                        getDistrict(cityArrayId[i]);
                                                    }

                                                    @Override
                                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                                    }
                                                }
                                        );
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                }
                        );

                    } else {
                        showShortToast("未获得地址，请检查网络");
                        hideLoadingDialog();
                    }
                } else {
                    showShortToast("网络异常");
                    hideLoadingDialog();
                }
                // On success the dialog is hidden once the provinces are set; the district request
                // shows its own dialog.
                hideLoadingDialog();
            }
            @Override
            public void onFailure(Call<LocationEntity> call, Throwable t) {
                showShortToast("网络异常");
                hideLoadingDialog();
            }
        });
    }


    //定位回调
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // The parameter shadows the field, so the outer instance is named explicitly. Storing
            // the fix before getSupportAddress lets the reloaded cascade match against it.
            AddressActivity.this.bdLocation = bdLocation;
            // Closes the dialog shown when locating started; getSupportAddress then shows its own
            // while reloading.
            hideLoadingDialog();
            mLocationClient.stop();
            if (addressFlag == 1) {
                lon = bdLocation.getLongitude();
                lat = bdLocation.getLatitude();
            }
            // Reloading all provinces, rather than reselecting within the current lists, re-runs
            // the matching at every level with the new fix.
            getSupportAddress();
            mLocationClient.stop();
        }
    }
}
