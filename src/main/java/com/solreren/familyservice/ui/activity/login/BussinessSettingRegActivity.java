/*
 * Edits a merchant's business settings. On creation it sets up the binding and view model, and two
 * switch listeners keep the view model's "0"/"1" flags in step. initData may first open the
 * position picker, then fetches the customer info that prefills text fields, protocol checkboxes,
 * switches and up to four photos. onActivityResult takes the address pick, replacing any "other"
 * province, city or district with its free-text value. It also takes photo picks for request codes
 * 201 to 204, compressing each file in place and revealing the next photo slot.
 */
package com.solreren.familyservice.ui.activity.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CompoundButton;

import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivityBusinessSettingRegBinding;
import com.solreren.familyservice.entity.GetCustomerInfo;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.business.BusinessUserPositionActivity;
import com.solreren.familyservice.ui.activity.business.businessAddressActivity;
import com.solreren.familyservice.util.BitmapUtils;
import com.solreren.familyservice.viewModel.BusinessSettingRegActivity_vm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BussinessSettingRegActivity extends BaseActivity {
    ActivityBusinessSettingRegBinding bindingView;
    BusinessSettingRegActivity_vm vm;

    //定位地址是否改变
    int isChangeAddress=0;
    //选择的地址
    String choseAddress = "";
    String choseHome ="";
    /**
     * Province, city and district as returned by the picker. Each may be the literal "other", in
     * which case the matching wd_ field is used instead.
     */
    String choseProvince = "";
    String choseCity = "";
    String choseDistrict = "";
    //腾讯给的地址
    String tencentAddress = "";
    //未知地址 省市区
    String wd_province = "";
    String wd_city ="";
    String wd_district = "";

    @Override
    public void onCreateMyView() {
        bindingView = DataBindingUtil.setContentView(BussinessSettingRegActivity.this, R.layout.activity_business_setting_reg);
        vm = new BusinessSettingRegActivity_vm(this, bindingView);
        bindingView.setVm(vm);
    }

    @Override
    protected void initViews() {
        // The discount details start hidden; only the switchCompat listener or the prefill shows
        // them.
        bindingView.youhuixiangqing.setVisibility(View.GONE);
        bindingView.switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //判断是否被选
                vm.isFavorableFlag.set("0");
                // Resets to off first, then turns both back on when checked. Unchecking therefore
                // hides the details and stores "0".
                bindingView.youhuixiangqing.setVisibility(View.GONE);
                if (isChecked) {
                    vm.isFavorableFlag.set("1");
                    bindingView.youhuixiangqing.setVisibility(View.VISIBLE);
                }
            }
        });
        bindingView.switchHaveCar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //判断是否被选
                vm.isHaveCarpo.set("0");
                // Same reset-then-set rule for the parking flag: "1" only while switchHaveCar is
                // on.
                if (isChecked) {
                    vm.isHaveCarpo.set("1");
                }
            }
        });
        vm.initLocation();
    }

    @Override
    protected void initData() {
        // When launched from registration, the position picker opens with request code
        // new_Address. Its result then arrives through the same address branch of onActivityResult
        // as a manual pick.
        if(getIntent().getBooleanExtra("isFromReg",false)){
            Intent intent = new Intent(getApplicationContext(),BusinessUserPositionActivity.class);
            intent.putExtra("isFromReg",getIntent().getBooleanExtra("isFromReg",false));
            startActivityForResult(intent,ReqCode.new_Address);
        }
        // Called in both cases, so the prefill request runs while the picker is showing.
        renovateUser();
    }

    @Override
    protected void initOnClick() {
        bindingView.onclickAddress.setOnClickListener(this);
    }

    /**
     * Opens the address picker whatever view was clicked. In this file only onclickAddress
     * registers this activity as its listener.
     */
    @Override
    public void onMyClick(View v) {
            Intent intent = new Intent(getApplicationContext(), businessAddressActivity.class);
            intent.putExtra("isFromBusiness",true);
            intent.putExtra("addressFlag",1);
            startActivityForResult(intent, ReqCode.new_Address);

    }

    /**
     * Sends an FsGetCustomerInfo request for the stored user id. Retrofit delivers the callback on
     * the main thread, where the returned outDTO is copied into the binding and view model.
     */
    private void renovateUser() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetCustomerInfo";
        requestEntity.request.userID = mConfigDao.getUserId();
        requestEntity.request.validID = "123456";
        final Call<GetCustomerInfo> call = NetWorkUtil.requestServices.getCustomerInfo(requestEntity);
        call.enqueue(new Callback<GetCustomerInfo>() {
            @Override
            public void onResponse(Call<GetCustomerInfo> call, Response<GetCustomerInfo> response) {
                // There are three outcomes. An HTTP failure shows the network error string, and a
                // body with success false shows its errorMsg. Only a successful body fills the
                // form.
                if (response.isSuccessful()) {
                    if (response.body().success) {
                       // An agreement value of "1" checks the box and makes it unclickable. Any
                       // other value, including null, unchecks it.
                       if(response.body().getOutDTO().getIsServiceProtocol()!=null
                                &&response.body().getOutDTO().getIsServiceProtocol().equals("1")){
                            //已签订守保维修协议
                            bindingView.weixiu.setChecked(true);
                            bindingView.weixiu.setClickable(false);
                        }else {
                            //未签订守保维修协议
                            bindingView.weixiu.setChecked(false);
                        }
                        // The same rule applies to the promotion agreement checkbox.
                        if(response.body().getOutDTO().getIsPopularizeProtocol()!=null
                                &&response.body().getOutDTO().getIsPopularizeProtocol().equals("1")){
                            //已签订推广协议
                            bindingView.tuiguang.setChecked(true);
                            bindingView.tuiguang.setClickable(false);
                        }else {
                            //未签订推广协议
                            bindingView.tuiguang.setChecked(false);
                        }
                        bindingView.textViewAddress.setText(response.body().getOutDTO().getUserAddressInfo());
                        vm.businessName.set(response.body().getOutDTO().getSellerName());
                        vm.appointmentPhone.set(response.body().getOutDTO().getAppointmentPhone());
                        vm.bankName.set(response.body().getOutDTO().getSellerBankName());
                        vm.bankOpenName.set(response.body().getOutDTO().getSellerOpenBankName());
                        vm.bankCardNumber.set(response.body().getOutDTO().getSellerBankNo());
                        vm.type.set(response.body().getOutDTO().getPreCategoryName());
                        vm.typeInfo.set(response.body().getOutDTO().getCategoryName());
                        vm.sign.set(response.body().getOutDTO().getUserSign());
                        // Setting the switch may also fire the switchHaveCar listener, which
                        // writes the same value to isHaveCarpo.
                        if (response.body().getOutDTO().isCarportFlag()){
                            vm.isHaveCarpo.set("1");
                            bindingView.switchHaveCar.setChecked(true);
                        }else {
                            bindingView.switchHaveCar.setChecked(false);
                            vm.isHaveCarpo.set("0");
                        }

                        vm.typeId.set(response.body().getOutDTO().getPreCategoryId());
                        vm.typeInfoId.set(response.body().getOutDTO().getCategoryId());
                        // The server's lon and lat go into the view model's oldLot and oldLat.
                        vm.oldLot.set(response.body().getOutDTO().getLon());
                        vm.oldLat.set(response.body().getOutDTO().getLat());
                        // The flag arrives as the string "true"; any other value, or null,
                        // switches the discount off with "0". Checking switchCompat fires its
                        // listener, which shows the details view before the memo text is written
                        // into it.
                        if (response.body().getOutDTO().getIsFavorableFlag()!=null){
                            if (response.body().getOutDTO().getIsFavorableFlag().equals("true")){
                                bindingView.switchCompat.setChecked(true);
                                vm.isFavorableFlag.set("1");
                                bindingView.youhuixiangqing.setText(response.body().getOutDTO().getFavorableMemo());
                            }else {
                                bindingView.switchCompat.setChecked(false);
                                vm.isFavorableFlag.set("0");
                            }
                        }else {
                            bindingView.switchCompat.setChecked(false);
                            vm.isFavorableFlag.set("0");
                        }
                        // Shows one more photo slot than there are photos, up to four, and copies
                        // each URL into both imageLocN and oldImgN. For example, two URLs fill
                        // slots 1 and 2 and make slots 1 to 3 visible. An empty list shows only
                        // slot 1. A null list, or more than four URLs, changes nothing.
                        if (response.body().getOutDTO().getPicUrls()!=null){
                            if (response.body().getOutDTO().getPicUrls().size()==0){
                                bindingView.ivPhoto1.setVisibility(View.VISIBLE);
                            }else if (response.body().getOutDTO().getPicUrls().size()==1){
                                bindingView.ivPhoto1.setVisibility(View.VISIBLE);
                                bindingView.ivPhoto2.setVisibility(View.VISIBLE);
                                vm.imageLoc1.set(response.body().getOutDTO().getPicUrls().get(0).getFileUrl());
                                vm.oldImg1.set(response.body().getOutDTO().getPicUrls().get(0).getFileUrl());
                            }else if (response.body().getOutDTO().getPicUrls().size()==2){
                                bindingView.ivPhoto1.setVisibility(View.VISIBLE);
                                bindingView.ivPhoto2.setVisibility(View.VISIBLE);
                                bindingView.ivPhoto3.setVisibility(View.VISIBLE);
                                vm.imageLoc1.set(response.body().getOutDTO().getPicUrls().get(0).getFileUrl());
                                vm.imageLoc2.set(response.body().getOutDTO().getPicUrls().get(1).getFileUrl());
                                vm.oldImg1.set(response.body().getOutDTO().getPicUrls().get(0).getFileUrl());
                                vm.oldImg2.set(response.body().getOutDTO().getPicUrls().get(1).getFileUrl());
                            }else if (response.body().getOutDTO().getPicUrls().size()==3){
                                bindingView.ivPhoto1.setVisibility(View.VISIBLE);
                                bindingView.ivPhoto2.setVisibility(View.VISIBLE);
                                bindingView.ivPhoto3.setVisibility(View.VISIBLE);
                                bindingView.ivPhoto4.setVisibility(View.VISIBLE);
                                vm.imageLoc1.set(response.body().getOutDTO().getPicUrls().get(0).getFileUrl());
                                vm.imageLoc2.set(response.body().getOutDTO().getPicUrls().get(1).getFileUrl());
                                vm.imageLoc3.set(response.body().getOutDTO().getPicUrls().get(2).getFileUrl());
                                vm.oldImg1.set(response.body().getOutDTO().getPicUrls().get(0).getFileUrl());
                                vm.oldImg2.set(response.body().getOutDTO().getPicUrls().get(1).getFileUrl());
                                vm.oldImg3.set(response.body().getOutDTO().getPicUrls().get(2).getFileUrl());
                            }else if (response.body().getOutDTO().getPicUrls().size()==4){
                                bindingView.ivPhoto1.setVisibility(View.VISIBLE);
                                bindingView.ivPhoto2.setVisibility(View.VISIBLE);
                                bindingView.ivPhoto3.setVisibility(View.VISIBLE);
                                bindingView.ivPhoto4.setVisibility(View.VISIBLE);
                                vm.imageLoc1.set(response.body().getOutDTO().getPicUrls().get(0).getFileUrl());
                                vm.imageLoc2.set(response.body().getOutDTO().getPicUrls().get(1).getFileUrl());
                                vm.imageLoc3.set(response.body().getOutDTO().getPicUrls().get(2).getFileUrl());
                                vm.imageLoc4.set(response.body().getOutDTO().getPicUrls().get(3).getFileUrl());
                                vm.oldImg1.set(response.body().getOutDTO().getPicUrls().get(0).getFileUrl());
                                vm.oldImg2.set(response.body().getOutDTO().getPicUrls().get(1).getFileUrl());
                                vm.oldImg3.set(response.body().getOutDTO().getPicUrls().get(2).getFileUrl());
                                vm.oldImg4.set(response.body().getOutDTO().getPicUrls().get(3).getFileUrl());
                            }
                        }

                    } else {
                        // With success false, the server's error text is toasted and the form
                        // stays as it was.
                        showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<GetCustomerInfo> call, Throwable t) {
                // Transport failures toast the throwable's text.
                showShortToast(t.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 201 to 204 map to photo slots 1 to 4 and are accepted only with result
        // code 200. The file named by the fileName extra is compressed and written back to the
        // same path, and that path is stored in the matching imageLoc.
        if (requestCode== 201 &&resultCode==200){
            try {
                String path = data.getStringExtra("fileName");
                Bitmap bmp = BitmapUtils.compressImageFromFile(path);
                BitmapUtils.compressBmpToFile(bmp, path);
                vm.imageLoc1.set(path);
                // Only the path is kept, so the bitmap is recycled once it has been written out.
                bmp.recycle();
                System.gc();
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                // Runs in finally, so the next slot appears even when reading or compressing
                // throws.
                bindingView.ivPhoto2.setVisibility(View.VISIBLE);
            }
        }
        // Accepts the address only when the picker also returned new_Address as its result code.
        // This covers both the registration position pick and a manual pick.
        if(requestCode== ReqCode.new_Address &&requestCode==resultCode){
            wd_province = data.getStringExtra("otherProvince");
            wd_city = data.getStringExtra("otherCity");
            wd_district = data.getStringExtra("otherDistrict");
            choseProvince = data.getStringExtra("province");
            choseCity = data.getStringExtra("city");
            choseAddress = data.getStringExtra("address");
            choseDistrict = data.getStringExtra("district");
            choseHome = data.getStringExtra("home");
            tencentAddress = data.getStringExtra("tencentAddress");
            isChangeAddress = data.getIntExtra("isChangeAddress",0);
            String finalProvince;
            // equals is called on the extras, so the picker must send province, city and district.
            // For example, province "other" with otherProvince "X" resolves to "X"; city and
            // district follow the same rule.
            if(choseProvince.equals("other")){
                finalProvince = wd_province;
            }else {
                finalProvince = choseProvince;
            }
            String finalCity;
            if(choseCity.equals("other")){
                finalCity = wd_city;
            }else {
                finalCity = choseCity;
            }
            String finalDistrict;
            if (choseDistrict.equals("other")){
                finalDistrict = wd_district;
            }else {
                finalDistrict = choseDistrict;
            }
            // The resolved parts are joined with no separators: province, city, district, address,
            // then home.
            bindingView.textViewAddress.setText(finalProvince+finalCity+finalDistrict+choseAddress+choseHome);//地址显示
            vm.choseAddress.set(choseAddress);
            vm.choseDistrict.set(finalDistrict);
            vm.choseHome.set(choseHome);
            vm.choseCity.set(finalCity);
            vm.choseProvince.set(finalProvince);
            vm.addressId.set(data.getStringExtra("addressId"));
            // Stored as a string, so 1 becomes "1". It defaults to 0 when the extra is absent.
            vm.isChangeAddress.set(isChangeAddress+"");
        }

        if (requestCode== 202 &&resultCode==200){
            try {
                String path = data.getStringExtra("fileName");
                Bitmap bmp = BitmapUtils.compressImageFromFile(path);
                BitmapUtils.compressBmpToFile(bmp, path);
                vm.imageLoc2.set(path);
                bmp.recycle();
                System.gc();
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                // Picking photo 2 reveals slot 3, one ahead as in the other slots.
                bindingView.ivPhoto3.setVisibility(View.VISIBLE);
            }
        }
        if (requestCode== 203 &&resultCode==200){
            try {
                String path = data.getStringExtra("fileName");
                Bitmap bmp = BitmapUtils.compressImageFromFile(path);
                BitmapUtils.compressBmpToFile(bmp, path);
                vm.imageLoc3.set(path);
                bmp.recycle();
                System.gc();

            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                bindingView.ivPhoto4.setVisibility(View.VISIBLE);
            }
        }
        // Slot 4 is the last, so this branch reveals no further view and has no finally block.
        if (requestCode== 204 &&resultCode==200){
            try {
                String path = data.getStringExtra("fileName");
                Bitmap bmp = BitmapUtils.compressImageFromFile(path);
                BitmapUtils.compressBmpToFile(bmp, path);
                vm.imageLoc4.set(path);
                bmp.recycle();
                System.gc();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
