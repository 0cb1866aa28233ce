/*
 * View model for a seller registration form whose fields are two-way bound to observable fields
 * and whose click handlers are wired from the layout. The constructor requests an upload key, and
 * submitting is refused until that key has arrived. Submitting checks the form, starts an upload
 * of each changed photo and geocodes the chosen address. The geocode listener writes the
 * coordinates and then calls updata, which sends the seller info and, on success, stores the main
 * values in mConfigDao and closes the screen. The main and sub category pickers fill type/typeId
 * and typeInfo/typeInfoId; choosing a main category clears the sub choice.
 */
package com.solreren.familyservice.viewModel;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog;
import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.TakePhotoController;
import com.solreren.familyservice.core.ali.AliUpload;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.BaseRequestEntity;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivityBusinessSettingRegBinding;
import com.solreren.familyservice.entity.AliUploadKeyEntity;
import com.solreren.familyservice.entity.ProCategoryInfoListEntity;
import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.ProCategoryInfoBean;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.ui.activity.login.AboutActivity;
import com.solreren.familyservice.ui.activity.order.PicOrCameraActivity;
import com.solreren.familyservice.ui.dialog.ListSelect3x3DialogFragment;
import com.solreren.familyservice.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessSettingRegActivity_vm extends BaseViewModel {


    /**
     * Bank fields are sent unchanged by updata and are not checked by onClickSubmit.
     */
    public final ObservableField<String> bankOpenName = new ObservableField<>();
    public final ObservableField<String> bankName = new ObservableField<>();
    public final ObservableField<String> bankCardNumber = new ObservableField<>();
    /**
     * Starts as "" rather than null; onClickSubmit needs it to be non-empty.
     */
    public final ObservableField<String> appointmentPhone = new ObservableField<>("");
    public final ObservableField<String> businessAddress = new ObservableField<>("");
    public final ObservableField<String> businessName = new ObservableField<>("");
    /**
     * type/typeId hold the chosen main category and typeInfo/typeInfoId the chosen sub category;
     * only typeInfoId is sent as categoryId.
     */
    public final ObservableField<String> type = new ObservableField<>("");
    public final ObservableField<String> typeId = new ObservableField<>();
    public final ObservableField<String> typeInfo = new ObservableField<>("");
    public final ObservableField<String> typeInfoId = new ObservableField<>();
    public final ObservableField<String> sign = new ObservableField<>();
    /**
     * Filled by the geocode listener before updata runs, and set to 0.0 when no location comes
     * back.
     */
    public final ObservableField<Double> lon = new ObservableField<>();
    public final ObservableField<Double> lat = new ObservableField<>();
    /**
     * Coordinates sent instead of lat/lon when choseDistrict is null, meaning no new address was
     * chosen.
     */
    public final ObservableField<String> oldLat = new ObservableField<>();
    public final ObservableField<String> oldLot = new ObservableField<>();

    /**
     * Sent as carportNumber without any conversion.
     */
    public final ObservableField<String> isHaveCarpo = new ObservableField<>();
    /**
     * The value "1" makes the discount text required at submit and makes updata send it as
     * favorableMemo.
     */
    public final ObservableField<String> isFavorableFlag = new ObservableField<>();
    /**
     * Image path for each of the four photo slots; a slot whose value equals its oldImg
     * counterpart is not uploaded again.
     */
    public final ObservableField<String> imageLoc1 = new ObservableField<>();
    public final ObservableField<String> imageLoc2 = new ObservableField<>();
    public final ObservableField<String> imageLoc3 = new ObservableField<>();
    public final ObservableField<String> imageLoc4 = new ObservableField<>();
    public final ObservableField<Integer> configReady = new ObservableField<>();
    public final ObservableField<String> orderTime = new ObservableField<>();
    /**
     * Address parts are joined in the order province, city, district, address for geocoding, with
     * choseHome added at the end for the stored address text.
     */
    public final ObservableField<String> choseAddress = new ObservableField<>();
    public final ObservableField<String> choseHome = new ObservableField<>();
    public final ObservableField<String> choseProvince = new ObservableField<>();
    public final ObservableField<String> choseCity = new ObservableField<>();
    public final ObservableField<String> choseDistrict = new ObservableField<>();
    public final ObservableField<String> addressId = new ObservableField<>();
    public final ObservableField<String> isChangeAddress = new ObservableField<>();
    /**
     * Image URLs that are already stored; updata sends these for slots that were not replaced.
     */
    public final ObservableField<String> oldImg1 = new ObservableField<>();
    public final ObservableField<String> oldImg2 = new ObservableField<>();
    public final ObservableField<String> oldImg3 = new ObservableField<>();
    public final ObservableField<String> oldImg4 = new ObservableField<>();
    public final ObservableField<String> isbenefit = new ObservableField<>();

    ActivityBusinessSettingRegBinding bindingView;
    public TakePhotoController mPhotoController;
    public String baseUrl;
    public String mTakePhotsPath;
    /**
     * Stays null until the constructor's request succeeds; onClickSubmit blocks submission while
     * it is null, and uploadPic and updata read the bucket data from it.
     */
    public AliUploadKeyEntity aliUploadKey;
    /**
     * Set only when that slot is uploaded; updata uses a non-empty key to send the new URL in
     * place of the old one.
     */
    String objectKey1;
    String objectKey2;
    String objectKey3;
    String objectKey4;
    BottomSheetMenuDialog dialog_photo;
    /**
     * Main category list, cached after the first load so that later opens of the picker skip the
     * request.
     */
    private List<ProCategoryInfoBean> proCategoryInfoMain;
    /**
     * Sub category list, reloaded every time because it depends on the main category chosen.
     */
    private List<ProCategoryInfoBean> proCategoryInfoSub;

    /**
     * Sends the upload-key request at once, so the key can arrive while the user fills in the
     * form; if the request fails, aliUploadKey stays null.
     */
    public BusinessSettingRegActivity_vm(BaseActivity baseActivity, ActivityBusinessSettingRegBinding bindingView) {
        super(baseActivity);
        this.bindingView = bindingView;

        mPhotoController = new TakePhotoController();
        RequestEntity aliUploadKeyRequest = new RequestEntity();
        aliUploadKeyRequest.serviceId = "FsGetUploadKey";
        aliUploadKeyRequest.request.accessFlg = "0";
        aliUploadKeyRequest.request.userID = getmActivity().mConfigDao.getUserId();
        aliUploadKeyRequest.request.validID = "";

        Call<AliUploadKeyEntity> callAliUploadKey = NetWorkUtil.requestServices.getAliUploadKey(aliUploadKeyRequest);
        callAliUploadKey.enqueue(new Callback<AliUploadKeyEntity>() {
            @Override
            public void onResponse(Call<AliUploadKeyEntity> call, Response<AliUploadKeyEntity> response) {
                if (response.isSuccessful()) {
                    // An HTTP success can still carry success=false; in that case the server's
                    // error message is shown and no key is stored.
                    if (response.body().success) {
                        aliUploadKey = response.body();

                    } else {
                        // Both error branches hide the loading dialog, but the onFailure branch
                        // only shows a toast.
                        mActivity.hideLoadingDialog();
                        getmActivity().showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    mActivity.hideLoadingDialog();
                    getmActivity().showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<AliUploadKeyEntity> call, Throwable t) {
                getmActivity().showShortToast(R.string.neterror);
            }
        });

    }

    /**
     * Each of the four selectors opens the picture picker with its own "photo" extra and request
     * code, 201 to 204. The hosting activity receives the result with that code and can tell which
     * slot to fill.
     */
    public void onClickImageSelect1(View v) {
        intent = new Intent(mContext, PicOrCameraActivity.class);
        intent.putExtra("photo", "photo1");
        intent.putExtra("activity", "activity_notMosaic");
        getmActivity().startActivityForResult(intent, 201);
    }

    public void onClickImageSelect2(View v) {
        intent = new Intent(mContext, PicOrCameraActivity.class);
        intent.putExtra("photo", "photo2");
        intent.putExtra("activity", "activity_notMosaic");
        getmActivity().startActivityForResult(intent, 202);
    }

    public void onClickImageSelect3(View v) {
        intent = new Intent(mContext, PicOrCameraActivity.class);
        intent.putExtra("photo", "photo3");
        intent.putExtra("activity", "activity_notMosaic");
        getmActivity().startActivityForResult(intent, 203);
    }

    public void onClickImageSelect4(View v) {
        intent = new Intent(mContext, PicOrCameraActivity.class);
        intent.putExtra("photo", "photo4");
        intent.putExtra("activity", "activity_notMosaic");
        getmActivity().startActivityForResult(intent, 204);
    }

    /**
     * Opens the promotion agreement page in AboutActivity, passing the page URL and title as
     * extras.
     */
    public void watchTuiGuang(View v) {
        Intent intent = new Intent(mActivity, AboutActivity.class);
        intent.putExtra("URL", "http://www.service-host.example/eservice/popularizeProtocol.html");
        intent.putExtra("title", "推广协议");
        mActivity.startActivity(intent);
    }

    /**
     * Same as watchTuiGuang, but for the service agreement page.
     */
    public void watchWeiXiu(View v) {
        Intent intent = new Intent(mActivity, AboutActivity.class);
        intent.putExtra("URL", "http://www.service-host.example/eservice/serviceProtocol.html");
        intent.putExtra("title", "维修协议");
        mActivity.startActivity(intent);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast. Uploading and
     * geocoding start only after every check has passed.
     */
    public void onClickSubmit(View v) {
        // Only slot 2 is tested, so slots 1 and 2 filled, or just slot 2, both pass the "at least
        // two photos" rule.
        if (StringUtil.isEmpty(imageLoc2.get())) {
            getmActivity().showShortToast("请最少上传两张照片");
        } else if (StringUtil.isEmpty(bindingView.textViewAdd.getText().toString())) {
            getmActivity().showShortToast("请填写地址");
        } else if (StringUtil.isEmpty(appointmentPhone.get())) {
            getmActivity().showShortToast("请输入电话号");
        } else if (StringUtil.isEmpty(typeInfoId.get())) {
            getmActivity().showShortToast("请选择分类详情");
        } else if (StringUtil.isEmpty(businessName.get())) {
            getmActivity().showShortToast("请输入名字");
        } else if (StringUtil.isEmpty(sign.get())) {
            getmActivity().showShortToast("请输入商家简介");
        } else if ("1".equals(isFavorableFlag.get()) && StringUtil.isEmpty(bindingView.youhuixiangqing.getText().toString())) {
            getmActivity().showShortToast("请填写优惠信息");
        } else if (aliUploadKey == null) {
            getmActivity().showShortToast(R.string.neterror);
        } else {
            // Uploads are started before geocoding; the geocode listener's callback is what
            // finally calls updata.
            uploadPic();
            //将地址解析成经纬度
            // City is fixed for the geocode, and the address is the plain concatenation of the
            // chosen parts. A part that was never set is added as the text "null".
            geocode(choseProvince.get() + choseCity.get() + choseDistrict.get() + choseAddress.get(), listener);
        }
    }

    /**
     * Handles the four slots the same way: a slot is uploaded only when its path is non-empty and
     * differs from the matching oldImg, and each upload sets that slot's objectKey.
     */
    private void uploadPic() {
        if (StringUtil.isNotEmpty(imageLoc1.get())) {
            // An unchanged image leaves objectKey1 as it was, so updata sends oldImg1 for this
            // slot.
            if (!imageLoc1.get().equals(oldImg1.get())) {
                try {
                    // Object key is "user-headpic/" + user id + the current time in ms +
                    // slot digit + ".png". For example, user "42" at 1500 ms gives
                    // "user-headpic/4215001.png". The trailing digit keeps the four keys of one
                    // call apart.
                    objectKey1 = ("user-headpic/" + mConfigDao.getUserId() + System.currentTimeMillis() + "1.png");
                    AliUpload upload = new AliUpload(mContext, aliUploadKey.getOutDTO().getBucket(), objectKey1, imageLoc1.get(),
                            aliUploadKey.getOutDTO().getAccessKeySecret(), aliUploadKey.getOutDTO().getAccessKey(),
                            aliUploadKey.getOutDTO().getBucketUrl());
                    // The upload runs in the background; this method returns without waiting for
                    // it to finish.
                    upload.asyncPutObjectWithServerCallback();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (StringUtil.isNotEmpty(imageLoc2.get())) {
            if (!imageLoc2.get().equals(oldImg2.get())) {
                try {
                    objectKey2 = "user-headpic/" + mConfigDao.getUserId() + System.currentTimeMillis() + "2.png";
                    AliUpload upload = new AliUpload(mContext, aliUploadKey.getOutDTO().getBucket(), objectKey2, imageLoc2.get(),
                            aliUploadKey.getOutDTO().getAccessKeySecret(), aliUploadKey.getOutDTO().getAccessKey(),
                            aliUploadKey.getOutDTO().getBucketUrl());
                    // Started the same way as slot 1, in the background.
                    upload.asyncPutObjectWithServerCallback();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (StringUtil.isNotEmpty(imageLoc3.get())) {
            if (!imageLoc3.get().equals(oldImg3.get())) {
                try {
                    objectKey3 = "user-headpic/" + mConfigDao.getUserId() + System.currentTimeMillis() + "3.png";
                    AliUpload upload = new AliUpload(mContext, aliUploadKey.getOutDTO().getBucket(), objectKey3, imageLoc3.get(),
                            aliUploadKey.getOutDTO().getAccessKeySecret(), aliUploadKey.getOutDTO().getAccessKey(),
                            aliUploadKey.getOutDTO().getBucketUrl());
                    // Started the same way as slot 1, in the background.
                    upload.asyncPutObjectWithServerCallback();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (StringUtil.isNotEmpty(imageLoc4.get())) {
            if (!imageLoc4.get().equals(oldImg4.get())) {
                try {
                    objectKey4 = "user-headpic/" + mConfigDao.getUserId() + System.currentTimeMillis() + "4.png";
                    AliUpload upload = new AliUpload(mContext, aliUploadKey.getOutDTO().getBucket(), objectKey4, imageLoc4.get(),
                            aliUploadKey.getOutDTO().getAccessKeySecret(), aliUploadKey.getOutDTO().getAccessKey(),
                            aliUploadKey.getOutDTO().getBucketUrl());
                    // Started the same way as slot 1, in the background.
                    upload.asyncPutObjectWithServerCallback();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Shows the main category picker straight away when the list is cached; otherwise it loads the
     * list first and then shows the same picker.
     */
    public void onClickType(View v) {

        // A cached but empty list counts as not loaded, so the request is sent again.
        if (proCategoryInfoMain != null && proCategoryInfoMain.size() > 0) {
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < proCategoryInfoMain.size(); i++) {
                list.add(proCategoryInfoMain.get(i).getProCategoryName());
            }
            ListSelect3x3DialogFragment dialogFragment = ListSelect3x3DialogFragment.newInstance(new SimpleCallback() {
                @Override
                public void onCallback(Object data) {
                    // The dialog passes the chosen row index as an Object, which is cast to int to
                    // read the same position in proCategoryInfoMain.
                    type.set(proCategoryInfoMain.get((int) data).getProCategoryName());
                    typeId.set(proCategoryInfoMain.get((int) data).getProCategoryId());
                    // Clearing the sub choice stops a sub category of the old main category from
                    // staying selected; submit then requires a new sub choice.
                    typeInfoId.set("");
                    typeInfo.set("");
                }
            }, "商家分类", type.get(), list);

            dialogFragment.show(getmActivity().getSupportFragmentManager(), "");
        } else {
            RequestEntity requestEntity = new RequestEntity();
            requestEntity.request.userId = getmActivity().mConfigDao.getUserId();
            requestEntity.serviceId = "FsGetPreSelCategory";

            Call<ProCategoryInfoListEntity> call = NetWorkUtil.requestServices.getPreSelCategory(requestEntity);
            call.enqueue(new Callback<ProCategoryInfoListEntity>() {
                @Override
                public void onResponse(Call<ProCategoryInfoListEntity> call, Response<ProCategoryInfoListEntity> response) {
                    if (response.isSuccessful()) {
                        // On the first load the response list is taken over as is; on later loads
                        // the existing list, which is empty at that point, is refilled in place.
                        if (proCategoryInfoMain == null) {
                            proCategoryInfoMain = response.body().getOutDTO().getProCategoryInfo();
                        } else {
                            proCategoryInfoMain.clear();
                            proCategoryInfoMain.addAll(response.body().getOutDTO().getProCategoryInfo());
                        }
                        ArrayList<String> list_1 = new ArrayList<String>();
                        for (int i = 0; i < proCategoryInfoMain.size(); i++) {
                            list_1.add(proCategoryInfoMain.get(i).getProCategoryName());
                        }
                        ListSelect3x3DialogFragment dialogFragment = ListSelect3x3DialogFragment
                                .newInstance(new SimpleCallback() {
                                    @Override
                                    public void onCallback(Object data) {
                                        type.set(proCategoryInfoMain.get((int) data).getProCategoryName());
                                        typeId.set(proCategoryInfoMain.get((int) data).getProCategoryId());
                                        typeInfoId.set("");
                                        typeInfo.set("");
                                    }
                                }, "商家分类", type.get(), list_1);

                        dialogFragment.show(getmActivity().getSupportFragmentManager(), "");
                    } else {
                        getmActivity().showShortToast(R.string.neterror);
                    }
                }

                @Override
                public void onFailure(Call<ProCategoryInfoListEntity> call, Throwable t) {
                    getmActivity().showShortToast(R.string.neterror);
                }
            });

        }
    }

    /**
     * Requires a main category first. It then requests that category's sub list and opens a picker
     * that sets typeInfo and typeInfoId.
     */
    public void onClickTypeInfo(View v) {
        if (TextUtils.isEmpty(type.get())) {
            getmActivity().showShortToast("请先选择类型");
        } else {
            RequestEntity requestEntity = new RequestEntity();
            // The sub list is requested by the main category id stored in typeId.
            requestEntity.request.proCaregory = typeId.get();
            requestEntity.serviceId = "FsGetSubSelCategory";

            Call<ProCategoryInfoListEntity> call = NetWorkUtil.requestServices.getSubSelCategory(requestEntity);
            call.enqueue(new Callback<ProCategoryInfoListEntity>() {
                @Override
                public void onResponse(Call<ProCategoryInfoListEntity> call, Response<ProCategoryInfoListEntity> response) {
                    if (response.isSuccessful()) {
                        // Same take-over-or-refill step as for the main list, but here the old
                        // contents are replaced on every open.
                        if (proCategoryInfoSub == null) {
                            proCategoryInfoSub = response.body().getOutDTO().getProCategoryInfo();
                        } else {
                            proCategoryInfoSub.clear();
                            proCategoryInfoSub.addAll(response.body().getOutDTO().getProCategoryInfo());
                        }
                        ArrayList<String> list_1 = new ArrayList<String>();
                        for (int i = 0; i < proCategoryInfoSub.size(); i++) {
                            list_1.add(proCategoryInfoSub.get(i).getProCategoryName());
                        }
                        ListSelect3x3DialogFragment dialogFragment = ListSelect3x3DialogFragment
                                .newInstance(new SimpleCallback() {
                                    @Override
                                    public void onCallback(Object data) {
                                        // The index from the dialog selects the row in the freshly
                                        // loaded sub list.
                                        typeInfo.set(proCategoryInfoSub.get((int) data).getProCategoryName());
                                        typeInfoId.set(proCategoryInfoSub.get((int) data).getProCategoryId());
                                    }
                                }, "分类详情", typeInfo.get(), list_1);

                        dialogFragment.show(getmActivity().getSupportFragmentManager(), "");
                    } else {
                        getmActivity().showShortToast(R.string.neterror);
                    }
                }

                @Override
                public void onFailure(Call<ProCategoryInfoListEntity> call, Throwable t) {
                    getmActivity().showShortToast(R.string.neterror);
                }
            });


        }
    }

    public void onClickGetPos(View v) {

    }

    public void initLocation() {
    }

    /**
     * 地址解析回调函数
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

        // A result with an error is not handled apart from others. A null result or a null
        // location throws a NullPointerException, which is caught and gives 0.0/0.0. For example,
        // an address that is not found gives no location, so lat and lon become 0.0.
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {
                //详细地址没找到

            }
            // Whether or not a location was found, updata always runs next, so the form is
            // submitted in every case.
            try {
                lat.set(result.getLocation().latitude);
                lon.set(result.getLocation().longitude);
            } catch (java.lang.NullPointerException e) {
                lat.set(0d);
                lon.set(0d);
            }
            updata();
        }


        // Handles a reverse geocode result the same way: lat and lon fall back to 0.0 when no
        // location is found, and updata always runs.
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

            if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {
                //详细地址没找到

            }
            try {
                lat.set(result.getLocation().latitude);
                lon.set(result.getLocation().longitude);
            } catch (java.lang.NullPointerException e) {
                lat.set(0d);
                lon.set(0d);
            }
            // Also sends the form, so either kind of geocode result ends in one submit call.
            updata();
        }
    };


    /**
     * Builds the FsUpdateSellerInfo request from the form fields and the geocode result, then
     * sends it. It depends on aliUploadKey being non-null, which onClickSubmit ensures before this
     * runs.
     */
    public void updata() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsUpdateSellerInfo";
        requestEntity.request.userId = getmActivity().mConfigDao.getUserId();
        List<String> picUrls = new ArrayList<>();

        // Joins the http scheme, the bucket name, a dot and the bucket host; for bucket "b" and
        // host "h" this gives "b.h" after the scheme, and each uploaded image URL adds "/" and the
        // object key.
        String baseUrl = "http://" + aliUploadKey.getOutDTO().getBucket() + "." + aliUploadKey.getOutDTO().getBucketUrl();
        // Each slot adds exactly one entry: the new URL when the slot was uploaded and its path
        // differs from the stored one, otherwise oldImg1, which may be null.
        if (StringUtil.isNotEmpty(objectKey1) && !imageLoc1.get().equals(oldImg1.get())) {
            picUrls.add(baseUrl + "/" + objectKey1);
        } else {
            picUrls.add(oldImg1.get());
        }
        if (StringUtil.isNotEmpty(objectKey2) && !imageLoc2.get().equals(oldImg2.get())) {

            picUrls.add(baseUrl + "/" + objectKey2);
        } else {
            picUrls.add(oldImg2.get());
        }
        if (StringUtil.isNotEmpty(objectKey3) && !imageLoc3.get().equals(oldImg3.get())) {

            picUrls.add(baseUrl + "/" + objectKey3);
        } else {
            picUrls.add(oldImg3.get());
        }
        if (StringUtil.isNotEmpty(objectKey4) && !imageLoc4.get().equals(oldImg4.get())) {
            picUrls.add(baseUrl + "/" + objectKey4);
        } else {
            picUrls.add(oldImg4.get());
        }
        // Empty slots are dropped here. For example, new images in slots 1 and 2 with null oldImg3
        // and oldImg4 give a list of two URLs.
        ArrayList<BaseRequestEntity.PicUrlsBean> picList = new ArrayList<>();
        if (picUrls != null && picUrls.size() > 0) {
            for (int i = 0; i < picUrls.size(); i++) {
                if (picUrls.get(i) == null || "".equals(picUrls.get(i))) {
                    continue;
                }
                BaseRequestEntity.PicUrlsBean picUrlsBean = new BaseRequestEntity.PicUrlsBean();
                picUrlsBean.setComString(picUrls.get(i));
                picList.add(picUrlsBean);
            }
            requestEntity.request.picUrls = picList;
        }
        requestEntity.request.sellerBankNo = bankCardNumber.get();
        requestEntity.request.sellerBankName = bankName.get();
        requestEntity.request.sellerOpenBankName = bankOpenName.get();
        requestEntity.request.carportNumber = isHaveCarpo.get();
        requestEntity.request.appointmentPhone = appointmentPhone.get();
        requestEntity.request.isFavorableFlag = isFavorableFlag.get();
        // addressId is taken from the stored city id, not from the addressId field.
        requestEntity.request.addressId = mConfigDao.getCityId();
        // Each agreement checkbox is sent as "1" when checked and "0" when not.
        if (bindingView.tuiguang.isChecked()) { // 推广协议
            requestEntity.request.isPopularizeProtocol = "1";
        } else {
            requestEntity.request.isPopularizeProtocol = "0";
        }
        if (bindingView.weixiu.isChecked()) { // 服务协议
            requestEntity.request.isServiceProtocol = "1";
        } else {
            requestEntity.request.isServiceProtocol = "0";
        }
        // The discount text is sent only when the flag is "1", matching the check in
        // onClickSubmit.
        if ("1".equals(isFavorableFlag.get())) {
            requestEntity.request.favorableMemo = bindingView.youhuixiangqing.getText().toString();
        }
        // A non-null choseDistrict means a new address was chosen. Its joined parts and the
        // geocoded lat/lon are sent, along with the province, city and street fields.
        if (choseDistrict.get() != null) {
            requestEntity.request.addressInfo = choseProvince.get() + choseCity.get() + choseDistrict.get() + choseAddress.get() + choseHome.get();
            // String.valueOf of a null Double gives the text "null", so an unset coordinate is
            // sent as that text.
            requestEntity.request.lat = String.valueOf(lat.get());
            requestEntity.request.lon = String.valueOf(lon.get());
            requestEntity.request.addrProvince = choseProvince.get();
            requestEntity.request.addrCity = choseCity.get();
            requestEntity.request.userAddressStreet = choseHome.get();
        } else {
            // Without a new district, the text shown in textViewAddress and the stored
            // oldLat/oldLot are sent, and the province, city and street fields are left unset.
            requestEntity.request.addressInfo = bindingView.textViewAddress.getText().toString();
            requestEntity.request.lat = String.valueOf(oldLat.get());
            requestEntity.request.lon = String.valueOf(oldLot.get());
        }
        requestEntity.request.name = businessName.get();
        requestEntity.request.sign = sign.get();
        requestEntity.request.categoryId = typeInfoId.get();

        Call<BaseEntity> call = NetWorkUtil.requestServices.updateSellerInfo(requestEntity);
        call.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                // The saved values are written to mConfigDao only when the HTTP call succeeds and
                // the body's success flag is true.
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // Stores the submitted values so that other screens reading mConfigDao see
                        // them. The address stored is businessAddress, not the address text that
                        // was sent.
                        mConfigDao.setUserSign(sign.get());
                        mConfigDao.setBusinessAddressInfo(businessAddress.get());
                        mConfigDao.setSellerName(businessName.get());
                        mConfigDao.setCategoryId(typeInfoId.get());
                        mConfigDao.setCategoryName(typeInfo.get());
                        mConfigDao.setPreCategoryName(type.get());
                        mConfigDao.setPreCategoryId(typeId.get());
                        getmActivity().showShortToast("提交成功，请等待审核");

                        System.gc();
                        // Closes the screen after the success toast; on any error the screen stays
                        // open so the user can submit again.
                        getmActivity().finish();
                    } else {
                        getmActivity().showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    getmActivity().showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                getmActivity().showShortToast(R.string.neterror);
            }
        });

    }

    /**
     * Binding adapter for the imageLocUrl attribute, used to show each photo slot from its path.
     */
    @BindingAdapter("bind:imageLocUrl")
    public static void setImageLocUrl(ImageView v, String locUrl) {

        // Memory and disk caching are turned off, so every bind decodes the image again. The
        // add_pic image is shown when loading fails.
        Glide.with(v.getContext()).load(locUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop().error(R.mipmap.add_pic).into(v);
    }
}
