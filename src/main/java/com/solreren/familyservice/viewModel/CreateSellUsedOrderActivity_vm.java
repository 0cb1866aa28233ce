/*
 * Backs the screen for creating a sell order for a used product: it loads a photo upload key and
 * the last contact details, fills a unit spinner, collects up to four photos, a category and
 * product fields, checks them, uploads the photos to object storage and posts the order. initView
 * must run before installConfigData because it seeds configReady with 0, which both config
 * callbacks add to; initDate needs shopUnit filled first. configReady counts finished config loads
 * and hides the loading dialog at 2. createOrderFlag carries the outcome of uploadPic into the
 * submit click, and the object keys picked in uploadPic become the picture URLs sent by
 * setServiceOrder.
 */
package com.solreren.familyservice.viewModel;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.singleton.ShoppingCart;
import com.solreren.familyservice.core.ali.AliUpload;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.BaseRequestEntity;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivityCreateSellUsedOrderBinding;
import com.solreren.familyservice.entity.AliUploadKeyEntity;
import com.solreren.familyservice.entity.LastOrderUserInfoEntity;
import com.solreren.familyservice.entity.SetServiceOrderEntity;
import com.solreren.familyservice.entity.ShopModelEntity;
import com.solreren.familyservice.entity.ShopUnitEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.ui.activity.order.OrderCompleteActivity;
import com.solreren.familyservice.ui.activity.order.PicOrCameraActivity;
import com.solreren.familyservice.ui.activity.shopping.ShoppingMainActivity;
import com.solreren.familyservice.ui.dialog.ListSelect3x3DialogFragment;
import com.solreren.familyservice.util.AppUtil;
import com.solreren.familyservice.util.RSAUtils;
import com.solreren.familyservice.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateSellUsedOrderActivity_vm extends BaseViewModel {
    //配置加载计数  上传密钥和默认联系人信息都加载完时为2
    public final ObservableField<Integer> configReady = new ObservableField<>();
    public final ObservableField<String> orderTime = new ObservableField<>();//订单时间
    public final ObservableField<String> choseAddress = new ObservableField<>();//订单地址
    public final ObservableField<String> choseHome = new ObservableField<>();//选取的小区地址
    public final ObservableField<String> productNum = new ObservableField<>();//产品数量
    public final ObservableField<String> choseDistrict = new ObservableField<>();//选取的街道
    public final ObservableField<String> isChangeAddress = new ObservableField<>();//是否精确定位
    public final ObservableField<String> productName = new ObservableField<>();//产品名称
    public final ObservableField<String> productModel = new ObservableField<>();//产品规格
    public final ObservableField<String> productId = new ObservableField<>();//下单的产品ID
    public final ObservableField<String> type = new ObservableField<>();//下单的分类名
    public final ObservableField<String> type2 = new ObservableField<>();
    public ArrayList<ShopModelEntity.OutDTOBean.CategoryInfoDTOBean> shopModelInfo = new ArrayList<>();
    public ArrayList<ShopModelEntity.OutDTOBean.CategoryInfoDTOBean.ProCategoryInfoDTOBean> modelInfo = new ArrayList<>();
    public ArrayList<ShopUnitEntity.OutDTOBean.CategoryInfoDTOBean> shopUnit = new ArrayList<>();
    public final ObservableField<String> unitId = new ObservableField<>();//下单产品单位ID
    public final ObservableField<String> imageLoc1 = new ObservableField<>();//选择图片1的URL
    public final ObservableField<String> imageLoc2 = new ObservableField<>();//选择图片2的URL
    public final ObservableField<String> imageLoc3 = new ObservableField<>();//选择图片3的URL
    public final ObservableField<String> imageLoc4 = new ObservableField<>();//选择图片4的URL
    /**
     * Adapter over unitArray for the unit spinner, built in initDate.
     */
    private ArrayAdapter<String> unitAdapter;
    /**
     * Parallel to unitIdArray: entry i is the display name of the unit whose id is unitIdArray[i],
     * both taken from shopUnit in the same order.
     */
    String[] unitArray;
    String[] unitIdArray;
    /**
     * True while a submission may proceed; cleared when an upload cannot be started or the order
     * request fails.
     */
    public final ObservableBoolean createOrderFlag = new ObservableBoolean();
    //图片上传相关
    AliUploadKeyEntity aliUploadKey;
    /**
     * Object storage keys of the uploaded photos, one per slot; setServiceOrder turns each
     * non-empty key into a picture URL.
     */
    String objectKey1, objectKey2, objectKey3, objectKey4;

    ActivityCreateSellUsedOrderBinding bindingView;

    private void initLocation() {

    }

    /**
     * createOrderFlag starts false so a submit check before any upload attempt reads as not ready.
     */
    public CreateSellUsedOrderActivity_vm(BaseActivity activity, ActivityCreateSellUsedOrderBinding viewDataBinding) {
        super(activity);
        bindingView = viewDataBinding;
        createOrderFlag.set(false);
    }

    /**
     * Resets the load counter and shows the guide overlay only while the config still marks this
     * screen as first entered; onClickGuide clears that mark.
     */
    public void initView() {
        configReady.set(0);
        if (mConfigDao.isFirstInCreateServiceOrder()) {
            bindingView.imageViewGuide.setVisibility(View.VISIBLE);
        } else {
            bindingView.imageViewGuide.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the upload key request and, for most users, the last contact info request in
     * parallel; each success adds one to configReady and whichever reaches 2 hides the loading
     * dialog.
     */
    public void installConfigData() {
        mActivity.showLoadingDialog("加载中");
        String deviceId = AppUtil.getIMEI();
        String userId = mConfigDao.getUserId();
        //标签分类
        RequestEntity requestEntity01 = new RequestEntity();
        requestEntity01.serviceId = "FsGetcategoryInfoNew";
        requestEntity01.request.deviceId = deviceId;
        requestEntity01.request.userID = userId;

        mActivity.showLoadingDialog(null);

        //图片上传密钥
        RequestEntity aliUploadKeyRequest = new RequestEntity();
        aliUploadKeyRequest.serviceId = "FsGetUploadKey";
        aliUploadKeyRequest.request.accessFlg = "0";
        aliUploadKeyRequest.request.userID = userId;
        aliUploadKeyRequest.request.validID = "";
        Call<AliUploadKeyEntity> callAliUploadKey = NetWorkUtil.requestServices.getAliUploadKey(aliUploadKeyRequest);
        // The upload key is stored only on a successful body; any failure hides the loading dialog
        // at once, even if the other request is still running.
        callAliUploadKey.enqueue(new Callback<AliUploadKeyEntity>() {
            @Override
            public void onResponse(Call<AliUploadKeyEntity> call, Response<AliUploadKeyEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // The counter is raised before the key is stored, so the dialog can close
                        // in this callback right before aliUploadKey is assigned on the same
                        // thread.
                        configReady.set(configReady.get() + 1);
                        if (configReady.get() == 2) {
                            mActivity.hideLoadingDialog();
                        }
                        aliUploadKey = response.body();
                    } else {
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
                mActivity.hideLoadingDialog();
                getmActivity().showShortToast(R.string.neterror);
            }
        });

        // For this one user id the contact lookup is skipped and counted as done straight away, so
        // the counter still reaches 2 once the upload key arrives.
        if (mConfigDao.getUserId().equals("9999999999")) {
            configReady.set(configReady.get() + 1);
        } else {
            //默认人信息
            RequestEntity requestEntity1 = new RequestEntity();
            requestEntity1.serviceId = "FsGetOrderUserInfo";
            requestEntity1.request.userId = userId;
            Call<LastOrderUserInfoEntity> call1 = NetWorkUtil.requestServices.getLastOrderUserInfo(requestEntity1);
            call1.enqueue(new Callback<LastOrderUserInfoEntity>() {
                @Override
                public void onResponse(Call<LastOrderUserInfoEntity> call, Response<LastOrderUserInfoEntity> response) {
                    if (response.isSuccessful()) {
                        if (response.body().success) {
                            configReady.set(configReady.get() + 1);
                            if (configReady.get() == 2) {
                                mActivity.hideLoadingDialog();
                            }
                            // Name and phone fields are only overwritten when the server returns a
                            // non-empty value, keeping whatever the layout already shows
                            // otherwise.
                            if (!TextUtils.isEmpty(response.body().getOutDTO().getUserInfo().getUserName())) {
                                bindingView.textViewName.setText(response.body().getOutDTO().getUserInfo().getUserName());
                            }
                            if (!TextUtils.isEmpty(response.body().getOutDTO().getUserInfo().getMobile())) {
                                bindingView.textViewTel.setText(response.body().getOutDTO().getUserInfo().getMobile());
                            }
                        } else {
                            mActivity.hideLoadingDialog();
                            getmActivity().showShortToast(response.body().getErrorMsg());
                        }
                    } else {
                        mActivity.hideLoadingDialog();
                        getmActivity().showShortToast(R.string.neterror);
                    }
                }

                @Override
                public void onFailure(Call<LastOrderUserInfoEntity> call, Throwable t) {
                    mActivity.hideLoadingDialog();
                    getmActivity().showShortToast(R.string.neterror);
                }
            });
        }

    }

    /**
     * Splits shopUnit into parallel name and id arrays, binds the names to the spinner and keeps
     * unitId in step with the selected position.
     */
    public void initDate(){
        unitArray = new String[shopUnit.size()];
        unitIdArray = new String[shopUnit.size()];
        for (int i = 0;i<shopUnit.size();i++){
            unitArray[i] = shopUnit.get(i).getCategoryName();
            unitIdArray[i] = shopUnit.get(i).getCategoryId();
        }

        unitAdapter = new ArrayAdapter<>(getmActivity(),
                android.R.layout.simple_spinner_item, unitArray);
        bindingView.spinner.setAdapter(unitAdapter);
        bindingView.spinner.setSelection(0);
        // Preselects the first unit, so shopUnit must hold at least one entry; an empty list
        // leaves index 0 out of range.
        unitId.set(unitIdArray[0]);
        bindingView.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Spinner position i maps straight to unitIdArray[i] because both arrays were
                // filled in the same loop.
                unitId.set(unitIdArray[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Hides the tapped guide and stores the flag so later initView calls keep it hidden.
     */
    public void onClickGuide(View view) {
        view.setVisibility(View.GONE);
        mConfigDao.setFirstInCreateServiceOrder(false);
    }

    /**
     * Each photo slot opens the picker with its own request code (201 to 204) and "photo" extra
     * (photo1 to photo4), so the returned result can be told apart per slot.
     */
    public void onClickImageSelect1(View view) {
        intent = new Intent(mContext, PicOrCameraActivity.class);
        intent.putExtra("photo", "photo1");
        intent.putExtra("activity", "activity_notMosaic");
        getmActivity().startActivityForResult(intent, 201);
    }

    public void onClickImageSelect2(View view) {
        intent = new Intent(mContext, PicOrCameraActivity.class);
        intent.putExtra("photo", "photo2");
        intent.putExtra("activity", "activity_notMosaic");
        getmActivity().startActivityForResult(intent, 202);
    }

    public void onClickImageSelect3(View view) {
        intent = new Intent(mContext, PicOrCameraActivity.class);
        intent.putExtra("photo", "photo3");
        intent.putExtra("activity", "activity_notMosaic");
        getmActivity().startActivityForResult(intent, 203);
    }

    public void onClickImageSelect4(View view) {
        intent = new Intent(mContext, PicOrCameraActivity.class);
        intent.putExtra("photo", "photo4");
        intent.putExtra("activity", "activity_notMosaic");
        getmActivity().startActivityForResult(intent, 204);
    }

    //跳转到商城界面
    public void onClickShopping(View view) {
        //购物车已有商品时先提示将会清空
        if (ShoppingCart.Instance.getOrderCart().size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext())
                    .setTitle("注意").setMessage("您当前选择的商品将会清空")
                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(view.getContext(), ShoppingMainActivity.class);
                            intent.putExtra("isFromServiceOrder", true);
                            view.getContext().startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", null);
            builder.show();
        } else {
            Intent intent = new Intent(view.getContext(), ShoppingMainActivity.class);
            intent.putExtra("isFromServiceOrder", true);
            view.getContext().startActivity(intent);
        }
    }

    //弹出选择分类对话框
    public void onClickType(View view) {
        // The list order matters: the dialog reports the picked position, and setServiceOrder
        // compares the stored text with the first entry to choose the category id.
        ArrayList<String> list = new ArrayList<>();
        list.add("家电");
        list.add("其他");
        // The current type is passed in as the preselected entry, so reopening the dialog shows
        // the last choice.
        ListSelect3x3DialogFragment dialogFragment = ListSelect3x3DialogFragment.newInstance(new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                // The callback data is an Integer index into list, so list.get returns the chosen
                // label.
                type.set(list.get((Integer) data));
            }
        }, "分类", type.get(), list);
        dialogFragment.show(getmActivity().getSupportFragmentManager(),"");
    }

    public void onClickSubmit(View view) {
        // The && stops early: when the login check fails, checkInput does not run and none of its
        // toasts appear.
        if (getmActivity().checkLogin2Activity() && checkInput()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(view.getContext());
            alertDialogBuilder.setTitle("提交订单");
            alertDialogBuilder.setMessage("您的商品信息将会提交,您要提交订单吗?");
            alertDialogBuilder.setPositiveButton("提交", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    // uploadPic only starts asynchronous uploads and clears createOrderFlag when
                    // starting one throws, so this check tells whether every upload could be
                    // started, not whether it finished.
                    uploadPic();
                    if (createOrderFlag.get()) {
                        setServiceOrder();
                    } else {
                        getmActivity().showShortToast("图片上传失败,请重试");
                    }
                }
            });

            alertDialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {

                }
            });

            alertDialogBuilder.show();
        }
    }


    public void onClickGetPos(View view) {
    }

    /**
     * The else-if chain stops at the first missing field, so one submit shows at most one toast,
     * in the order address, name, phone, price, first photo, category, specification, name,
     * quantity.
     */
    public boolean checkInput() {
        boolean flag = true;
        //1  联系地址
        if (TextUtils.isEmpty(bindingView.textViewAddress.getText().toString())) {
            getmActivity().showShortToast("请先输入联系地址!");
            flag = false;
        }
        //2  联系人姓名
        else if (TextUtils.isEmpty(bindingView.textViewName.getText().toString())) {
            getmActivity().showShortToast("请先输入联系人姓名!");
            flag = false;
        }
        //3 联系电话
        else if (TextUtils.isEmpty(bindingView.textViewTel.getText().toString())) {
            getmActivity().showShortToast("请先输入联系电话!");
            flag = false;
        }
        //4 价格
        else if (TextUtils.isEmpty(bindingView.textViewPlanSum.getText().toString())) {
            getmActivity().showShortToast("请先输入价格!");
            flag = false;
        }
        //7 是否拍一张图
        else if (StringUtil.isEmpty(imageLoc1.get())) {
            getmActivity().showShortToast("请至少拍一张照片");
            flag = false;
        }
        //8 是否 选择分类
        else if (TextUtils.isEmpty(type.get())) {
            getmActivity().showShortToast("请选择分类");
            flag = false;
        }
        //9 是否规格
        else if (TextUtils.isEmpty(productModel.get())) {
            getmActivity().showShortToast("请填写类别");
            flag = false;
        }
        //10 是否名称
        else if (TextUtils.isEmpty(productName.get())) {
            getmActivity().showShortToast("请填写产品名");
            flag = false;
        }
        //11 是否数量
        else if (TextUtils.isEmpty(productNum.get())) {
            getmActivity().showShortToast("请填写库存数量");
            flag = false;
        }
        return flag;
    }

    /**
     * Each non-empty photo slot gets its own key and an asynchronous upload; the slots are handled
     * one after another and a failure in one does not stop the others.
     */
    public void uploadPic() {
        // Set when submission starts. It is reset to false when an upload cannot be started and on
        // failed order responses; on success the activity finishes with it still true.
        createOrderFlag.set(true);
        if (StringUtil.isNotEmpty(imageLoc1.get())) {
            try {
                // Key format is "user-orderpic/" + userId + "_" + wall-clock milliseconds + slot digit +
                // ".png". For example, userId "123", 4567 ms and slot 1 give
                // "user-orderpic/123_45671.png".
                objectKey1 = "user-orderpic/" + mConfigDao.getUserId() + "_" +
                        System.currentTimeMillis() + "1" + ".png";

                // The key is assigned before this constructor runs; if it throws, createOrderFlag is
                // reset so the order is not submitted.
                AliUpload upload = new AliUpload(mContext, aliUploadKey.getOutDTO().getBucket(), objectKey1,
                        imageLoc1.get(), aliUploadKey.getOutDTO().getAccessKeySecret(), aliUploadKey.getOutDTO().getAccessKey(), aliUploadKey.getOutDTO().getBucketUrl());
                upload.asyncPutObjectWithServerCallback();
            } catch (Exception e) {
                createOrderFlag.set(false);
                e.printStackTrace();
            }
        }
        // Same as slot 1, with slot digit 2 in the key; a missing aliUploadKey or a throwing
        // upload constructor lands in the catch and blocks submission.
        if (StringUtil.isNotEmpty(imageLoc2.get())) {
            try {
                objectKey2 = "user-orderpic/" + mConfigDao.getUserId() + "_" +
                        System.currentTimeMillis() + "2" + ".png";

                AliUpload upload = new AliUpload(mContext, aliUploadKey.getOutDTO().getBucket(), objectKey2,
                        imageLoc2.get(), aliUploadKey.getOutDTO().getAccessKeySecret(), aliUploadKey.getOutDTO().getAccessKey(), aliUploadKey.getOutDTO().getBucketUrl());
                upload.asyncPutObjectWithServerCallback();
            } catch (Exception e) {
                createOrderFlag.set(false);
                e.printStackTrace();
            }
        }
        // Same as slot 1, with slot digit 3 in the key.
        if (StringUtil.isNotEmpty(imageLoc3.get())) {
            try {
                objectKey3 = "user-orderpic/" + mConfigDao.getUserId() + "_" +
                        System.currentTimeMillis() + "3" + ".png";

                AliUpload upload = new AliUpload(mContext, aliUploadKey.getOutDTO().getBucket(), objectKey3,
                        imageLoc3.get(), aliUploadKey.getOutDTO().getAccessKeySecret(), aliUploadKey.getOutDTO().getAccessKey(), aliUploadKey.getOutDTO().getBucketUrl());
                upload.asyncPutObjectWithServerCallback();
            } catch (Exception e) {
                createOrderFlag.set(false);
                e.printStackTrace();
            }
        }
        // Same as slot 1, with slot digit 4 in the key.
        if (StringUtil.isNotEmpty(imageLoc4.get())) {
            try {
                objectKey4 = "user-orderpic/" + mConfigDao.getUserId() + "_" +
                        System.currentTimeMillis() + "4" + ".png";

                AliUpload upload = new AliUpload(mContext, aliUploadKey.getOutDTO().getBucket(), objectKey4,
                        imageLoc4.get(), aliUploadKey.getOutDTO().getAccessKeySecret(), aliUploadKey.getOutDTO().getAccessKey(), aliUploadKey.getOutDTO().getBucketUrl());
                upload.asyncPutObjectWithServerCallback();
            } catch (Exception e) {
                createOrderFlag.set(false);
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the sell order request from the screen fields, the stored config and the photo keys,
     * then posts it; success opens the completion screen and closes this one.
     */
    public void setServiceOrder() {
        createOrderFlag.set(true);
        getmActivity().showLoadingDialog(null);
        String userId = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        RSAUtils.getValidID(userId, token);
        String memo = bindingView.editTextMemo.getText().toString();
        bindingView.textViewAddress.getText().toString();
        String contactTel = bindingView.textViewTel.getText().toString();
        String contactName = bindingView.textViewName.getText().toString();

        List<String> picUrls = new ArrayList<>();
        String picUrlStr = "";
        picUrlStr = "http://" + aliUploadKey.getOutDTO().getBucket() + "." + aliUploadKey.getOutDTO().getBucketUrl();
        // Keys are added in slot order 1 to 4, so a set objectKey1 always becomes picUrls.get(0).
        if (StringUtil.isNotEmpty(objectKey1)) {
            picUrls.add(picUrlStr + "/" + objectKey1);
        }
        if (StringUtil.isNotEmpty(objectKey2)) {
            picUrls.add(picUrlStr + "/" + objectKey2);
        }
        if (StringUtil.isNotEmpty(objectKey3)) {
            picUrls.add(picUrlStr + "/" + objectKey3);
        }
        if (StringUtil.isNotEmpty(objectKey4)) {
            picUrls.add(picUrlStr + "/" + objectKey4);
        }
        //请求对象
        RequestEntity requestEntity = new RequestEntity();

        requestEntity.serviceId = "FsSetSellProductOrder";
        requestEntity.request.userId = userId;
        requestEntity.request.addressId = mConfigDao.getCityId();

        // planSum is fixed at "0.00"; the price the user entered is sent as productPrice further
        // down.
        requestEntity.request.planSum = "0.00";
        requestEntity.request.type = "1";
        // A login type of "1" is sent as terminal type "0"; every other login type is sent as "1".
        if (mConfigDao.getLoginType().equals("1")){
            requestEntity.request.terminalType = "0";
        }else{
            requestEntity.request.terminalType = "1";
        }

        requestEntity.request.contactTel = contactTel;
        requestEntity.request.memo = memo;
        requestEntity.request.contactName = contactName;
        // The estate address is only sent when choseHome is not the empty string; otherwise the
        // field stays unset.
        if (!choseHome.get().equals("")) {
            requestEntity.request.userAddressStreet = choseHome.get();
        }
        // The full address is the plain concatenation of province, city, district and detail
        // address with no separators, for example "P" + "C" + "D" + "No. 5" gives "PCDNo. 5".
        requestEntity.request.addressInfo = mConfigDao.getProvince() + mConfigDao.getCity() + choseDistrict.get() + choseAddress.get();
        requestEntity.request.addressId = mConfigDao.getCityId();
        requestEntity.request.isNewFlag = "1";
        // Concatenating with "" turns the value into text, so a null field is sent as the word
        // null.
        requestEntity.request.isPreciseLocalization = "" + isChangeAddress.get();
        //图片
        ArrayList<BaseRequestEntity.PicUrlsBean> picList = new ArrayList<>();
        // picUrls is only attached to the request when at least one URL was built; with none the
        // field stays unset.
        if (picUrls != null) {
            if (picUrls.size() > 0) {
                for (int i = 0; i < picUrls.size(); i ++) {
                    BaseRequestEntity.PicUrlsBean picUrlsBean = new BaseRequestEntity.PicUrlsBean();
                    picUrlsBean.setComString(picUrls.get(i));
                    picList.add(picUrlsBean);
                }
                requestEntity.request.picUrls = picList;
            }
        }
        //构造 商品明细
        requestEntity.request.measurement = unitId.get();
        // Only the exact label "家电" gets the first category id; any other type, including "其他",
        // gets the second.
        if (type.get().equals("家电")){
            requestEntity.request.productCategoryId = "400001";
        }else {
            requestEntity.request.productCategoryId = "400002";
        }
        // The first picture URL, slot 1 when it was uploaded, doubles as the product image.
        requestEntity.request.productImageUrl = picUrls.get(0);
        requestEntity.request.productName = productName.get();
        requestEntity.request.productNumber = productNum.get();
        requestEntity.request.productPrice = bindingView.textViewPlanSum.getText().toString();
        // The memo text is sent twice, as the order memo and as the specification memo.
        requestEntity.request.specificationMemo = memo;
        requestEntity.request.specificationName = productModel.get();
        //构造 商品明细  end

        retrofit2.Call<SetServiceOrderEntity> call = NetWorkUtil.requestServices.setSellProductOrder(requestEntity);
        call.enqueue(new retrofit2.Callback<SetServiceOrderEntity>() {
            @Override
            public void onResponse(Call<SetServiceOrderEntity> call, Response<SetServiceOrderEntity> response) {
                // On success the order number goes to OrderCompleteActivity, listeners of
                // "event_refresh_secondhandList" are told to refresh, and this screen finishes
                // with createOrderFlag still true. Any other outcome clears the flag so a later
                // submit can try again.
                if (response.isSuccessful()) {
                    getmActivity().hideLoadingDialog();
                    if (response.body().success) {
                        String orderId = response.body().outDTO.orderNo;
                        Intent intent = new Intent(mContext, OrderCompleteActivity.class);
                        intent.putExtra("orderNo", orderId);
                        getmActivity().startActivity(intent);
                        EventBus.getDefault().post(true, "event_refresh_secondhandList");
                        getmActivity().finish();
                    } else {
                        getmActivity().hideLoadingDialog();
                        createOrderFlag.set(false);
                        getmActivity().showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    getmActivity().hideLoadingDialog();
                    createOrderFlag.set(false);
                    getmActivity().showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<SetServiceOrderEntity> call, Throwable t) {
                getmActivity().hideLoadingDialog();
                getmActivity().showShortToast(R.string.neterror);
                createOrderFlag.set(false);
            }
        });

    }

    /**
     * Binding adapter for the imageLocUrl attribute: loads the picked photo path into the slot
     * with no memory or disk caching, so a new photo saved under the same path is shown instead of
     * a stale copy, and shows the add-picture image when loading fails.
     */
    @BindingAdapter("bind:imageLocUrl")
    public static void setImageLocUrl(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .skipMemoryCache(true)  //不允许内存中缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)  //不允许硬盘缓存
                .centerCrop()
                .error(R.mipmap.add_pic)
                .into(imageView);
    }


}
