/*
 * Lets the user pick a province, city and district from three linked spinners filled from the
 * server, type a street address, and return all of it to the caller in a result intent.
 * getAllAddress loads the province-to-city tree into locationEntity. Picking a province builds the
 * city list and a parallel addressIdArray from that tree. Picking a city stores its addressId and
 * requests that city's districts. Tapping the locate text starts a one-shot Baidu location fix;
 * MyLocationListener fills the street text and rebuilds the same chain, preselecting entries that
 * match the located names, and it needs the tree to have arrived first. The chose* fields hold the
 * shared selection state that onClick checks: empty means nothing chosen, and "other" means the
 * value must be typed in the matching EditText.
 */
package com.solreren.familyservice.ui.activity.business;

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
import com.solreren.familyservice.entity.LocationEntity;
import com.solreren.familyservice.entity.getDistrictEntity;
import com.solreren.familyservice.ui.activity.base.BaseTransparentActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for three views (OK, cancel and the locate text), and onClick tells
 * them apart by view id.
 */
public class businessAddressActivity extends BaseTransparentActivity implements View.OnClickListener{
    Spinner province,city,district;
    EditText tv_home,et_province,et_city,et_district;
    Button ok,cancel;
    /**
     * Re-read from the launching intent each time a fix arrives; only the value 1 copies the fix
     * coordinates into lat/lon.
     */
    int addressFlag = 0;
    EditText address;
    TextView pos;
    /**
     * tencentAddress holds the street plus street number from the last location fix. onClick
     * compares it with the typed address to set isChangeAddress, and it is returned unchanged in
     * the result.
     */
    String tencentAddress,posAddress;
    /**
     * Written only when addressFlag is 1; otherwise they stay at their default 0.0 and are still
     * forwarded to BusinessUserPositionActivity.
     */
    double lat,lon;
    boolean isDalian = false;
    boolean canNotLocation = false;
    /**
     * Last response body of getAllAddress. It is null until that call answers, and the location
     * listener skips rebuilding the spinners while it is null, unsuccessful or has no outDTO.
     */
    LocationEntity locationEntity;
    /**
     * Each adapter is replaced, not refreshed, whenever its array changes. An ArrayAdapter built
     * from an array wraps that exact array in a fixed-size list, so a new array of a different
     * length needs a new adapter.
     */
    private ArrayAdapter<String> provinceAdapter,cityAdapter,districtAdapter;
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener();
    /**
     * Server-filled arrays share one layout: a placeholder at index 0, server names at 1..n, and
     * the "其他" entry at n+1. addressIdArray holds only the n city ids, so city spinner position p
     * maps to addressIdArray[p-1]; for example, position 3 reads id index 2.
     */
    String[] provinceArray = {"请选择省份"},
            cityArray = {"请选择城市"},
            districtArray = {"请选择区"},addressIdArray;
    /**
     * An empty string or null means that level is not chosen, "other" means the user types it, and
     * anything else is the spinner text. The wd_* fields receive typed values only on OK.
     * addressId is the id of the chosen city, sent when fetching districts and returned in the
     * result.
     */
    String choseProvince,choseCity,choseDistrict,wd_province,wd_city,wd_district,addressId;       //选择的省份 城市 区域

    /**
     * App-indexing client, built in onCreate and connected and disconnected in onStart and onStop.
     */
    private GoogleApiClient client;

    /**
     * Creates and configures the location client before the layout exists, wires the views, starts
     * the async address request, and then shows placeholder-only spinners until that request
     * answers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //声明LocationClient类
        SDKInitializer.initialize(getApplicationContext());
        // Built with the application context, so the client is not tied to this activity's
        // context. onDestroy releases its listener and stops it.
        mLocationClient = new LocationClient(getApplicationContext());
        //注册监听函数
        mLocationClient.registerLocationListener( myListener );
        // Options must be applied before start(); the client is only started later, from onClick.
        initLocation();
        setContentView(R.layout.activity_business_address);
        tv_home = (EditText) findViewById(R.id.home);
        province = (Spinner) findViewById(R.id.province);
        city = (Spinner) findViewById(R.id.city);
        district = (Spinner) findViewById(R.id.district);
        ok = (Button) findViewById(R.id.ok);
        cancel = (Button) findViewById(R.id.cancel);
        address = (EditText) findViewById(R.id.address);
        pos = (TextView) findViewById(R.id.textView_getPos);
        et_province = (EditText) findViewById(R.id.et_province);
        et_city = (EditText) findViewById(R.id.et_city);
        et_district = (EditText) findViewById(R.id.et_district);
        // OK, cancel and the locate text all route to onClick below.
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        pos.setOnClickListener(this);
        // The request is asynchronous. Retrofit on Android posts its callbacks to the main thread,
        // so they run after onCreate returns, when the adapters set up below already exist.
        getAllAddress();
        //绑定省份下拉框数组
        provinceAdapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, provinceArray);
        //设置下拉选择框列表样式
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将spinner的adapter赋值
        province.setAdapter(provinceAdapter);
        // The province spinner has no item listener yet, so this placeholder selection changes no
        // state until getAllAddress installs one.
        province.setSelection(0);

        //绑定城市下拉框数组
        cityAdapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, cityArray);
        //设置下拉选择框列表样式
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将spinner的adapter赋值
        city.setAdapter(cityAdapter);
        // The city list stays at its single placeholder until a province is chosen.
        city.setSelection(0);

        //绑定区下拉框数组
        districtAdapter =new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, districtArray);
        //设置下拉选择框列表样式
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将spinner的adapter赋值
        district.setAdapter(districtAdapter);
        // The district list stays at its single placeholder until a city is chosen and its
        // districts are fetched.
        district.setSelection(0);
        // Connected in onStart; it must exist before then, which onCreate guarantees.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Sets up a single high-accuracy fix in bd09ll coordinates with address, description and POI
     * data. Because the scan span is 0, each start() in onClick yields one callback to
     * MyLocationListener.
     */
    private void initLocation(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        int span=0;
        option.setScanSpan(span);//0表示仅定位一次
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//需要POI结果
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }

    //定位监听
    public class MyLocationListener implements BDLocationListener {

        /**
         * Runs when the fix started in onClick arrives. It closes the loading dialog, fills the
         * street text, may launch BusinessUserPositionActivity, and then, if the address tree is
         * loaded, rebuilds the province spinner and selects the entries matching the located
         * province, city and district. The client is stopped on both the early-return path and the
         * normal path.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            hideLoadingDialog();
            // When the flag is 1, the coordinates of this fix overwrite lat/lon; otherwise earlier
            // values are kept.
            addressFlag = getIntent().getIntExtra("addressFlag",0);
            if(addressFlag == 1){
                lon = location.getLongitude();
                lat = location.getLatitude();
            }
            try {
                // A null street or street number is treated as "", so street "Main St" with a null
                // number gives "Main St". On ArrayIndexOutOfBounds the stored address is reset to
                // ""; on StringIndexOutOfBounds only the toast is shown and tencentAddress keeps
                // its earlier value.
                tencentAddress = (location.getStreet() == null ? "" : location.getStreet()) + (location.getStreetNumber() == null ? "" : location.getStreetNumber());
                address.setText(tencentAddress);
            }catch (ArrayIndexOutOfBoundsException e){
                showShortToast("抱歉，定位失败，没有找到您的位置，请手动输入");
                tencentAddress = "";
            }catch (StringIndexOutOfBoundsException e){
                showShortToast("抱歉，定位失败，没有找到您的位置，请手动输入");
            }
            // A true isFromBusiness extra forwards lat, lon and the current address text to
            // BusinessUserPositionActivity. This activity is not finished and goes on to rebuild
            // its spinners below.
            boolean isFromBusiness = getIntent().getBooleanExtra("isFromBusiness",false);
            if(isFromBusiness){
                Intent businessUserPositionIntent = new Intent(getApplicationContext(),BusinessUserPositionActivity.class);
                businessUserPositionIntent.putExtra("lon",lon);
                businessUserPositionIntent.putExtra("lat",lat);
                businessUserPositionIntent.putExtra("address",address.getText().toString());
                startActivity(businessUserPositionIntent);
            }
            // Without the province tree there is nothing to match the located names against, so
            // the fix is kept only in the address text and the client is stopped here.
            if (locationEntity == null || !locationEntity.success || locationEntity.getOutDTO() == null) {
                showShortToast("未获得地址，请检查网络");
                mLocationClient.stop();
                return;
            }
            // Same layout as in getAllAddress. For example, three provinces give length 5:
            // placeholder, P1, P2, P3, "其他".
            provinceArray = new String[locationEntity.getOutDTO().getUserAddressInfo().size() + 2];//省份数组,+2是因为需要添加“请选择省份”和“其他”两个选项
            provinceArray[0] = "请选择省份";
            for (int i = 0; i < locationEntity.getOutDTO().getUserAddressInfo().size(); i++){
                provinceArray[i+1] = locationEntity.getOutDTO().getUserAddressInfo().get(i).getAddressProvince();
            }
            provinceArray[locationEntity.getOutDTO().getUserAddressInfo().size() + 1] = "其他";
            provinceAdapter.notifyDataSetChanged();
            // A new adapter is required because provinceArray now refers to a new array of a
            // different length.
            provinceAdapter = new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item, provinceArray);
            //设置下拉选择框列表样式
            provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            //将spinner的adapter赋值
            province.setAdapter(provinceAdapter);
            province.setSelection(0);
            // Replaces the province listener set by getAllAddress. This version fills the
            // free-text fields from the fix on "其他", matches the located city, and fetches
            // districts through getLocationDistrict so the located district gets selected too.
            province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Placeholder chosen: all three choices become "", so OK refuses to proceed.
                    // City and district drop back to placeholder-only lists, and every free-text
                    // field is hidden.
                    if (provinceArray[position].equals("请选择省份")) {
                        choseDistrict = "";
                        choseCity = "";
                        choseProvince = "";
                        cityArray = new String[]{"请选择城市"};
                        cityAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, cityArray);
                        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        //将spinner的adapter赋值
                        city.setAdapter(cityAdapter);
                        city.setSelection(0);
                        //绑定区下拉框数组
                        districtArray = new String[]{"请选择区"};
                        districtAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, districtArray);
                        //设置下拉选择框列表样式
                        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        //将spinner的adapter赋值
                        district.setAdapter(districtAdapter);
                        district.setSelection(0);
                        et_province.setVisibility(View.GONE);
                        et_city.setVisibility(View.GONE);
                        et_district.setVisibility(View.GONE);
                        show();
                    } else if (provinceArray[position].equals("其他")) {
                        choseDistrict = "other";
                        choseCity = "other";
                        choseProvince = "other";
                        cityArray = new String[]{"其他"};
                        cityAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, cityArray);
                        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        //将spinner的adapter赋值
                        city.setAdapter(cityAdapter);
                        city.setSelection(0);
                        //绑定区下拉框数组
                        districtArray = new String[]{"其他"};
                        districtAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, districtArray);
                        //设置下拉选择框列表样式
                        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        //将spinner的adapter赋值
                        district.setAdapter(districtAdapter);
                        district.setSelection(0);
                        et_province.setVisibility(View.VISIBLE);
                        et_city.setVisibility(View.VISIBLE);
                        et_district.setVisibility(View.VISIBLE);
                        et_province.setText(location.getProvince());
                        et_city.setText(location.getCity());
                        et_district.setText(location.getDistrict());
                        show();
                    } else {
                        et_province.setVisibility(View.GONE);
                        et_city.setVisibility(View.GONE);
                        et_district.setVisibility(View.GONE);
                        choseProvince = provinceArray[position];
                        show();
                        cityArray = new String[locationEntity.getOutDTO().getUserAddressInfo().get(position - 1).getAddressCity().size() + 2];
                        cityArray[0] = "请选择城市";
                        addressIdArray = new String[locationEntity.getOutDTO().getUserAddressInfo().get(position - 1).getAddressCity().size()];
                        for (int i = 0; i < locationEntity.getOutDTO().getUserAddressInfo().get(position - 1).getAddressCity().size(); i++) {
                            cityArray[i + 1] = locationEntity.getOutDTO().getUserAddressInfo().get(position - 1).getAddressCity().get(i).getAddressCity();
                            addressIdArray[i] = locationEntity.getOutDTO().getUserAddressInfo().get(position - 1).getAddressCity().get(i).getId();
                        }
                        cityArray[locationEntity.getOutDTO().getUserAddressInfo().get(position - 1).getAddressCity().size() + 1] = "其他";
                        cityAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, cityArray);
                        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        //将spinner的adapter赋值
                        city.setAdapter(cityAdapter);
                        city.setSelection(0);
                        //绑定区下拉框数组
                        districtArray = new String[]{"请选择区"};
                        districtAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, districtArray);
                        //设置下拉选择框列表样式
                        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        //将spinner的adapter赋值
                        district.setAdapter(districtAdapter);
                        district.setSelection(0);
                        // The inner position shadows the province position. Placeholder clears
                        // city and district. "其他" marks both as "other" and shows their text
                        // fields; the province field stays hidden because the province came from
                        // the list.
                        city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                if(cityArray[position].equals("请选择城市")){
                                    choseDistrict = "";
                                    choseCity = "";
                                    districtArray = new String[]{"请选择区"};
                                    districtAdapter = new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item, districtArray);
                                    //设置下拉选择框列表样式
                                    districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    //将spinner的adapter赋值
                                    district.setAdapter(districtAdapter);
                                    district.setSelection(0);
                                    et_city.setVisibility(View.GONE);
                                    et_district.setVisibility(View.GONE);
                                    show();
                                }else if(cityArray[position].equals("其他")){
                                    choseDistrict = "other";
                                    choseCity = "other";
                                    districtArray = new String[]{"其他"};
                                    districtAdapter = new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item, districtArray);
                                    //设置下拉选择框列表样式
                                    districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    //将spinner的adapter赋值
                                    district.setAdapter(districtAdapter);
                                    district.setSelection(0);
                                    et_city.setVisibility(View.VISIBLE);
                                    et_district.setVisibility(View.VISIBLE);
                                    show();
                                }else{
                                    et_city.setVisibility(View.GONE);
                                    et_district.setVisibility(View.GONE);
                                    choseCity = cityArray[position];
                                    // For example, city position 1 (the first server city) reads
                                    // addressIdArray[0]. The district request that follows uses
                                    // this id, so it must be set before getLocationDistrict runs.
                                    addressId = addressIdArray[position - 1];       //获取区的接口需要上传addressId
                                    show();
                                    // Passes the located district name so the fetched district
                                    // list can preselect it.
                                    getLocationDistrict(location.getDistrict());
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        // Looks for the located city name in cityArray. A match selects that
                        // entry, which drives the city listener above and fetches districts. No
                        // match selects the last entry, "其他", which puts the user on the typed
                        // path with the located city and district already filled in.
                        boolean isSet = false;
                        int index = 0;
                        for (int i = 0; i < cityArray.length; i++) {
                            if (cityArray[i].equals(location.getCity())) {
                                index = i;
                                isSet = true;
                                break;
                            }else {
                                isSet = false;
                            }
                        }
                        if (isSet) {
                            city.setSelection(index);
                        }else {
                            city.setSelection(cityArray.length - 1);
                            et_city.setText(location.getCity());
                            et_district.setText(location.getDistrict());
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Same matching on the province list. A hit selects that province, and its listener
            // then builds the cities and matches the located city. A miss selects "其他" and
            // prefills all three text fields from the fix.
            boolean isSet = false;
            int j = 0;
            for (int i = 0; i < provinceArray.length; i++) {
                if (provinceArray[i].equals(location.getProvince())){
                    j = i;
                    isSet = true;
                    break;
                }else {
                    isSet = false;
                }
            }
            if (isSet) {
                province.setSelection(j);
            }else {
                province.setSelection(provinceArray.length - 1);
                et_province.setText(location.getProvince());
                et_city.setText(location.getCity());
                et_district.setText(location.getDistrict());
            }
            //停止定位
            mLocationClient.stop();
        }

    }

    //定位时获取区
    public void getLocationDistrict(final String locationDistrict){
        // Fetches the districts of the city in addressId, like getDistrict, but afterwards selects
        // the entry equal to locationDistrict. If none matches, it falls back to "其他" with that
        // name typed into et_district. addressId must already be set by the city listener.
        RequestEntity re = new RequestEntity();
        re.serviceId = "FsGetUserAddressAistrict";
        re.request.validId = "1";
        re.request.addressId = addressId;
        Call<getDistrictEntity> call = NetWorkUtil.requestServices.getDistrictEntity(re);
        call.enqueue(new Callback<getDistrictEntity>() {
            @Override
            public void onResponse(Call<getDistrictEntity> call, Response<getDistrictEntity> response) {
                // Both HTTP success and the body's success flag are required. Otherwise a toast is
                // shown and the district spinner keeps the placeholder-only list that the city
                // listener set.
                if(response.isSuccessful()){
                    if(response.body().success){
                        // For example, four districts give length 6: placeholder, D1..D4, "其他".
                        districtArray = new String[response.body().getOutDTO().getAddressAistrictList().size() + 2];//区数组,+2是因为需要添加“请选择区”和“其他”两个选项
                        districtArray[0] = "请选择区";
                        for (int i = 0; i < response.body().getOutDTO().getAddressAistrictList().size(); i++){
                            districtArray[i+1] = response.body().getOutDTO().getAddressAistrictList().get(i).getAddressAistrict();
                        }
                        districtArray[response.body().getOutDTO().getAddressAistrictList().size() + 1] = "其他";
                        districtAdapter = new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item, districtArray);
                        //设置下拉选择框列表样式
                        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        //将spinner的adapter赋值
                        district.setAdapter(districtAdapter);
                        district.setSelection(0);
                        // Placeholder sets choseDistrict to "", "其他" sets it to "other" and shows
                        // et_district, and a server entry stores its name and hides the field.
                        district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                if(districtArray[position].equals("请选择区")){
                                    choseDistrict = "";
                                    et_district.setVisibility(View.GONE);
                                    show();
                                }else if(districtArray[position].equals("其他")){
                                    choseDistrict = "other";
                                    et_district.setVisibility(View.VISIBLE);
                                    show();
                                }else{
                                    et_district.setVisibility(View.GONE);
                                    choseDistrict = districtArray[position];
                                    show();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        // Compares every entry, placeholder included, against the located name and
                        // keeps the first exact match.
                        boolean isSet = false;
                        int i = 0;
                        for (int j = 0; j < districtArray.length; j++) {
                            if(districtArray[j].equals(locationDistrict)){
                                i = j;
                                isSet = true;
                                break;
                            }else {
                                isSet = false;
                            }
                        }
                        if (isSet) {
                            district.setSelection(i);
                        }else {
                            // The "其他" selection leads the listener to set choseDistrict to
                            // "other" and show et_district, which already holds the located name.
                            district.setSelection(districtArray.length - 1);
                            et_district.setText(locationDistrict);
                        }
                    }else {
                        showShortToast("未获得区域信息，请检查网络");
                    }
                }else {
                    showShortToast("未获得区域信息，请检查网络");
                }
            }

            @Override
            public void onFailure(Call<getDistrictEntity> call, Throwable t) {
                // Called when the request cannot complete or its response cannot be read; the
                // district spinner is left unchanged.
                showShortToast("未获得区域信息，请检查网络");
            }
        });
    }

    public void show(){
    }

    //获取省市县数据
    public void getAllAddress(){
        // Fetches the province-to-city tree once, from onCreate. It installs the manual-selection
        // listeners: picking a city here calls getDistrict, which preselects nothing, and "其他"
        // leaves the text fields empty.
        RequestEntity re = new RequestEntity();
        re.serviceId = "FsGetUserAddressInfo";
        re.request.validId = "1";
        Call<LocationEntity> call = NetWorkUtil.requestServices.getLocation(re);
        call.enqueue(new Callback<LocationEntity>() {
            @Override
            public void onResponse(Call<LocationEntity> call, Response<LocationEntity> response) {
                // Stored before any checks, so a failed call can leave null here. The location
                // listener's guard relies on that.
                locationEntity = response.body();
                if(response.isSuccessful()){
                    if(response.body().success){
                        // For example, two provinces give length 4: placeholder, P1, P2, "其他".
                        provinceArray = new String[response.body().getOutDTO().getUserAddressInfo().size() + 2];//省份数组,+2是因为需要添加“请选择省份”和“其他”两个选项
                        provinceArray[0] = "请选择省份";
                        for (int i = 0; i < response.body().getOutDTO().getUserAddressInfo().size(); i++){
                            provinceArray[i+1] = response.body().getOutDTO().getUserAddressInfo().get(i).getAddressProvince();
                        }
                        provinceArray[response.body().getOutDTO().getUserAddressInfo().size() + 1] = "其他";
                        provinceAdapter.notifyDataSetChanged();
                        provinceAdapter = new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item, provinceArray);
                        //设置下拉选择框列表样式
                        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        //将spinner的adapter赋值
                        province.setAdapter(provinceAdapter);
                        province.setSelection(0);
                        // Three cases share one rule: placeholder clears every level, "其他" marks
                        // every level as "other" and shows all three text fields, and a server
                        // province builds its city list.
                        province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                if(provinceArray[position].equals("请选择省份")){
                                    choseDistrict = "";
                                    choseCity = "";
                                    choseProvince = "";
                                    cityArray = new String[]{"请选择城市"};
                                    cityAdapter = new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item, cityArray);
                                    cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    //将spinner的adapter赋值
                                    city.setAdapter(cityAdapter);
                                    city.setSelection(0);
                                    //绑定区下拉框数组
                                    districtArray = new String[]{"请选择区"};
                                    districtAdapter =new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item, districtArray);
                                    //设置下拉选择框列表样式
                                    districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    //将spinner的adapter赋值
                                    district.setAdapter(districtAdapter);
                                    district.setSelection(0);
                                    et_province.setVisibility(View.GONE);
                                    et_city.setVisibility(View.GONE);
                                    et_district.setVisibility(View.GONE);
                                    show();
                                }else if(provinceArray[position].equals("其他")){
                                    choseDistrict = "other";
                                    choseCity = "other";
                                    choseProvince = "other";
                                    cityArray = new String[]{"其他"};
                                    cityAdapter = new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item, cityArray);
                                    cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    //将spinner的adapter赋值
                                    city.setAdapter(cityAdapter);
                                    city.setSelection(0);
                                    //绑定区下拉框数组
                                    districtArray = new String[]{"其他"};
                                    districtAdapter =new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item, districtArray);
                                    //设置下拉选择框列表样式
                                    districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    //将spinner的adapter赋值
                                    district.setAdapter(districtAdapter);
                                    district.setSelection(0);
                                    et_province.setVisibility(View.VISIBLE);
                                    et_city.setVisibility(View.VISIBLE);
                                    et_district.setVisibility(View.VISIBLE);
                                    show();
                                }else{
                                    et_province.setVisibility(View.GONE);
                                    et_city.setVisibility(View.GONE);
                                    et_district.setVisibility(View.GONE);
                                    choseProvince = provinceArray[position];
                                    show();
                                    // Reads the field set from this same body. For example,
                                    // province position 1 uses userAddressInfo item 0, and a
                                    // province with three cities gives cityArray length 5 and
                                    // addressIdArray length 3.
                                    cityArray = new String[locationEntity.getOutDTO().getUserAddressInfo().get(position - 1).getAddressCity().size() + 2];
                                    cityArray[0] = "请选择城市";
                                    addressIdArray = new String[locationEntity.getOutDTO().getUserAddressInfo().get(position - 1).getAddressCity().size()];
                                    for (int i = 0; i < locationEntity.getOutDTO().getUserAddressInfo().get(position - 1).getAddressCity().size(); i++){
                                        cityArray[i + 1] = locationEntity.getOutDTO().getUserAddressInfo().get(position-1).getAddressCity().get(i).getAddressCity();
                                        addressIdArray[i] = locationEntity.getOutDTO().getUserAddressInfo().get(position-1).getAddressCity().get(i).getId();
                                    }
                                    cityArray[locationEntity.getOutDTO().getUserAddressInfo().get(position - 1).getAddressCity().size() + 1] = "其他";
                                    cityAdapter = new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item, cityArray);
                                    cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    //将spinner的adapter赋值
                                    city.setAdapter(cityAdapter);
                                    city.setSelection(0);
                                    //绑定区下拉框数组
                                    districtArray = new String[]{"请选择区"};
                                    districtAdapter =new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item, districtArray);
                                    //设置下拉选择框列表样式
                                    districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    //将spinner的adapter赋值
                                    district.setAdapter(districtAdapter);
                                    district.setSelection(0);
                                    // Placeholder clears city and district. "其他" marks both as
                                    // "other" and shows their text fields. A listed city stores
                                    // its id and fetches its districts.
                                    city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            if(cityArray[position].equals("请选择城市")){
                                                choseDistrict = "";
                                                choseCity = "";
                                                districtArray = new String[]{"请选择区"};
                                                districtAdapter =new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item, districtArray);
                                                //设置下拉选择框列表样式
                                                districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                //将spinner的adapter赋值
                                                district.setAdapter(districtAdapter);
                                                district.setSelection(0);
                                                et_city.setVisibility(View.GONE);
                                                et_district.setVisibility(View.GONE);
                                                show();
                                            }else if(cityArray[position].equals("其他")){
                                                choseDistrict = "other";
                                                choseCity = "other";
                                                districtArray = new String[]{"其他"};
                                                districtAdapter =new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item, districtArray);
                                                //设置下拉选择框列表样式
                                                districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                //将spinner的adapter赋值
                                                district.setAdapter(districtAdapter);
                                                district.setSelection(0);
                                                et_city.setVisibility(View.VISIBLE);
                                                et_district.setVisibility(View.VISIBLE);
                                                show();
                                            }else{
                                                et_city.setVisibility(View.GONE);
                                                et_district.setVisibility(View.GONE);
                                                choseCity = cityArray[position];
                                                // Position p maps to addressIdArray[p-1] because
                                                // cityArray has the extra placeholder at the front.
                                                addressId = addressIdArray[position - 1];       //获取区的接口需要上传addressId
                                                show();
                                                getDistrict();
                                            }
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }else {
                        showShortToast("未获得地址，请检查网络");
                    }
                }else {
                    showShortToast("未获得地址，请检查网络");
                }
            }

            @Override
            public void onFailure(Call<LocationEntity> call, Throwable t) {
                showShortToast("未获得地址，请检查网络");
            }
        });
    }

    //获取区域数据
    public void getDistrict(){
        // Fetches the districts of the city in addressId and replaces the district spinner with
        // placeholder, names and "其他". It does not preselect a district, so the user must choose
        // one before OK accepts.
        RequestEntity re = new RequestEntity();
        re.serviceId = "FsGetUserAddressAistrict";
        re.request.validId = "1";
        re.request.addressId = addressId;
        Call<getDistrictEntity> call = NetWorkUtil.requestServices.getDistrictEntity(re);
        call.enqueue(new Callback<getDistrictEntity>() {
            @Override
            public void onResponse(Call<getDistrictEntity> call, Response<getDistrictEntity> response) {
                if(response.isSuccessful()){
                    // A response that is not successful, or whose success flag is false, leaves
                    // the placeholder-only district list from the city listener in place.
                    if(response.body().success){
                        // Same layout as the other lists: index 0 placeholder, server names from
                        // 1, "其他" last.
                        districtArray = new String[response.body().getOutDTO().getAddressAistrictList().size() + 2];//区数组,+2是因为需要添加“请选择区”和“其他”两个选项
                        districtArray[0] = "请选择区";
                        for (int i = 0; i < response.body().getOutDTO().getAddressAistrictList().size(); i++){
                            districtArray[i+1] = response.body().getOutDTO().getAddressAistrictList().get(i).getAddressAistrict();
                        }
                        districtArray[response.body().getOutDTO().getAddressAistrictList().size() + 1] = "其他";
                        districtAdapter = new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item, districtArray);
                        //设置下拉选择框列表样式
                        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        //将spinner的adapter赋值
                        district.setAdapter(districtAdapter);
                        district.setSelection(0);
                        // Keeps choseDistrict in step with the spinner: "" for the placeholder,
                        // "other" (with et_district shown) for "其他", and otherwise the district
                        // name.
                        district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                if(districtArray[position].equals("请选择区")){
                                    choseDistrict = "";
                                    et_district.setVisibility(View.GONE);
                                    show();
                                }else if(districtArray[position].equals("其他")){
                                    choseDistrict = "other";
                                    et_district.setVisibility(View.VISIBLE);
                                    show();
                                }else{
                                    et_district.setVisibility(View.GONE);
                                    choseDistrict = districtArray[position];
                                    show();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }else {
                        showShortToast("未获得区域信息，请检查网络");
                    }
                }else {
                    showShortToast("未获得区域信息，请检查网络");
                }
            }

            @Override
            public void onFailure(Call<getDistrictEntity> call, Throwable t) {
                // A transport or conversion failure leaves the district spinner as it was.
                showShortToast("未获得区域信息，请检查网络");
            }
        });
    }

    /**
     * The locate text starts a fix, OK validates and returns the selection, and cancel closes the
     * activity.
     */
    @Override
    public void onClick(View view){
        if(view.getId() == R.id.textView_getPos){
            // Starts the one-shot fix configured in initLocation. The dialog shown next is hidden
            // again in MyLocationListener when the fix arrives.
            mLocationClient.start();
            showLoadingDialog(null);
        }else if (view.getId() == R.id.ok){
            String home = tv_home.getText().toString();
            String writeAddress = address.getText().toString();
            // Checks run in this order: province, city and district must each be chosen; then
            // every level marked "other" needs its text field; then the street address is
            // required. The first failed check shows a toast and keeps the activity open.
            if(TextUtils.isEmpty(choseProvince)){
                showShortToast("请选择省份");
            }else if(TextUtils.isEmpty(choseCity)){
                showShortToast("请选择城市");
            }else if(TextUtils.isEmpty(choseDistrict)){
                showShortToast("请选择区");
            }else {
                // wd_* values are taken only for levels marked "other"; for listed choices they
                // are left as they were.
                if(choseProvince.equals("other")){
                    if(TextUtils.isEmpty(et_province.getText())){
                        showShortToast("请填写其他省份");
                        return;
                    }else {
                        wd_province = et_province.getText().toString();
                    }
                }
                if(choseCity.equals("other")){
                    if(TextUtils.isEmpty(et_city.getText())){
                        showShortToast("请填写其他城市");
                        return;
                    }else {
                        wd_city = et_city.getText().toString();
                        // A typed city has no server id, so the result carries an empty addressId.
                        addressId = "";
                    }
                }
                if (choseDistrict.equals("other")){
                    if(TextUtils.isEmpty(et_district.getText())){
                        showShortToast("请填写其他区");
                        return;
                    }else {
                        wd_district = et_district.getText().toString();
                    }
                }
                if (writeAddress != null && !writeAddress.equals("")) {
                    if (home == null || home.equals("")) {
                        home = "";
                    }
                    // 1 only when a located street exists and the typed address equals it exactly.
                    // For example, located "Main St 5" kept as is gives 1, an edited address gives
                    // 0, and no fix gives 0.
                    boolean isChangeAddress;
                    if (tencentAddress == null || tencentAddress.equals("")) {
                        isChangeAddress = false;
                    }else {
                        if (writeAddress.equals(tencentAddress)) {
                            isChangeAddress = true;
                        }else {
                            isChangeAddress = false;
                        }
                    }
                    // province, city and district carry the chosen names or "other"; the other*
                    // keys carry the typed values. The result code is ReqCode.new_Address, so the
                    // caller has to check for that code.
                    Intent intent = new Intent();
                    intent.putExtra("addressId",addressId);
                    intent.putExtra("province", choseProvince);
                    intent.putExtra("city", choseCity);
                    intent.putExtra("district", choseDistrict);
                    intent.putExtra("otherProvince", wd_province);
                    intent.putExtra("otherCity", wd_city);
                    intent.putExtra("otherDistrict", wd_district);
                    intent.putExtra("address", writeAddress);
                    intent.putExtra("isChangeAddress", isChangeAddress ? 1 : 0);
                    intent.putExtra("home", home);
                    intent.putExtra("tencentAddress",tencentAddress);
                    setResult(ReqCode.new_Address, intent);
                    finish();
                }else {
                    showShortToast("请填写地址");
                }
            }
        }else if(view.getId() == R.id.cancel){
            // Finishes without setResult, so the caller receives the default canceled result.
            finish();
        }
    }

    /**
     * Builds a completed view action describing this page. It is rebuilt for each call and passed
     * both when the indexing session starts and when it ends.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Address Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    /**
     * Connects the client before starting the indexing session, which needs that client.
     */
    @Override
    public void onStart() {
        super.onStart();

        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    /**
     * Reverses onStart: the indexing session ends before the client disconnects.
     */
    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    /**
     * Unregisters the listener and stops the client before the activity is torn down, so no fix is
     * delivered to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        super.onDestroy();
    }
}
