/*
 * Backs a data-bound screen that collects a decoration order and posts it through
 * NetWorkUtil.requestServices. installConfigData must run first: it loads service dates and times,
 * upload credentials, banner ads and category lists into fields that the click handlers later
 * read, and counts finished loads in configReady to decide when to reveal the form. The type and
 * area pickers and the new/old radio group call getPrice, which requests a price only once style,
 * type and area ids are all set. onClickSubmit validates the form, calls uploadPic to assign image
 * object keys, builds picture URLs from those keys and sends the order.
 */
package com.solreren.familyservice.viewModel;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.ToxicBakery.viewpager.transforms.ABaseTransformer;
import com.ToxicBakery.viewpager.transforms.TabletTransformer;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.solreren.familyservice.R;
import com.solreren.familyservice.core.ali.AliUpload;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.BaseRequestEntity;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding;
import com.solreren.familyservice.entity.AliUploadKeyEntity;
import com.solreren.familyservice.entity.DecorationADImageListEntity;
import com.solreren.familyservice.entity.FitmentCategoryEntity;
import com.solreren.familyservice.entity.FitmentImageAndPriceEntity;
import com.solreren.familyservice.entity.LastOrderUserInfoEntity;
import com.solreren.familyservice.entity.SetServiceOrderEntity;
import com.solreren.familyservice.entity.bean.DatesBean;
import com.solreren.familyservice.entity.bean.DecorationADPicPathBean;
import com.solreren.familyservice.entity.bean.FitmentCategoryBean;
import com.solreren.familyservice.entity.bean.TimesBean;
import com.solreren.familyservice.entity.order.ServiceTimeEntityV2;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.ui.activity.order.OrderCompleteActivity;
import com.solreren.familyservice.ui.activity.order.PicOrCameraActivity;
import com.solreren.familyservice.ui.activity.order.decoration.DecorationTypeSelectActivity;
import com.solreren.familyservice.ui.activity.order.decoration.NetworkImageHolderView;
import com.solreren.familyservice.ui.dialog.DecorationTypeSelectDialogFragment;
import com.solreren.familyservice.ui.dialog.ListSelect3x3DialogFragment;
import com.solreren.familyservice.ui.dialog.TimeSelectDialogFragment;
import com.solreren.familyservice.util.AppUtil;
import com.solreren.familyservice.util.DateUtil;
import com.solreren.familyservice.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * mActivity, mContext, mConfigDao, intent and getmActivity are not declared here, so they come
 * from BaseViewModel.
 */
public class CreateDecorationOrderActivity_vm extends BaseViewModel{
    // number of startup requests that must finish before the form is shown
    public static final int configReadyCompelete = 5;

    /**
     * Generated binding for the screen; handlers read input views from it and write names, prices
     * and visibility back to it.
     */
    ActivityCreateDecorationOrderBinding bindingView;
    /**
     * Service times and dates from FsGetServiceTime. Both stay null until that request succeeds,
     * which onClickTimeSelect checks before opening its picker.
     */
    List<TimesBean> times;
    List<DatesBean> dates;
    /**
     * Banner entries from FsGetHKAdvertisement. The banner click handler and onClickStyleSelet
     * read ids from this list by index.
     */
    List<DecorationADPicPathBean> adImageList;
    /**
     * Whole upload-key response. uploadPic and onClickSubmit read the bucket, bucket URL and
     * access keys from its outDTO, so both depend on FsGetUploadKey having succeeded.
     */
    AliUploadKeyEntity aliUploadKey;
    /**
     * Object keys that uploadPic assigns for image slots 1 to 4. onClickSubmit turns each
     * non-empty key into one picture URL.
     */
    String objectKey1;
    String objectKey2;
    String objectKey3;
    String objectKey4;
    /**
     * Count of finished startup loads, compared with configReadyCompelete after each increment.
     */
    public final ObservableField<Integer> configReady = new ObservableField<>();
    /**
     * Holds the string that the time picker dialog hands back.
     */
    public final ObservableField<String> orderTime = new ObservableField<>();
    /**
     * Address parts for the order: district and address are appended to province and city, the
     * home value becomes the street field when not empty, and isChangeAddress is sent as text in
     * isPreciseLocalization.
     */
    public final ObservableField<String> choseAddress = new ObservableField<>();
    public final ObservableField<String> choseHome = new ObservableField<>();
    public final ObservableField<String> choseDistrict = new ObservableField<>();
    public final ObservableField<String> isChangeAddress = new ObservableField<>();
    /**
     * Local image paths for the four photo slots; uploadPic uploads only the slots whose path is
     * not empty.
     */
    public final ObservableField<String> imageLoc1 = new ObservableField<>();
    public final ObservableField<String> imageLoc2 = new ObservableField<>();
    public final ObservableField<String> imageLoc3 = new ObservableField<>();
    public final ObservableField<String> imageLoc4 = new ObservableField<>();
    /**
     * Category lists filled by the FsFitmentCategory callback by type code: "1" goes to style, "4"
     * to square and "3" to decoration type. Entries with any other code are dropped.
     */
    ArrayList<FitmentCategoryBean> dataList_Style = new ArrayList<>();
    ArrayList<FitmentCategoryBean> dataList_Square = new ArrayList<>();
    ArrayList<FitmentCategoryBean> dataList_DecorationType = new ArrayList<>();


    public CreateDecorationOrderActivity_vm(BaseActivity activity, ActivityCreateDecorationOrderBinding bindingView) {
        super(activity);
        this.bindingView = bindingView;
        // configReady must start at 0 because each callback unboxes configReady.get() to add one,
        // and unboxing a null Integer would throw.
        configReady.set(0);
    }

    /**
     * Starts the startup requests in parallel. Each success adds one to configReady, and only the
     * call that brings it to exactly configReadyCompelete (5) hides the loading dialog and shows
     * the scroll view. A rejected or unsuccessful response hides the dialog and leaves the counter
     * short, so the form stays hidden. onFailure hides the dialog and shows a toast.
     */
    public void installConfigData() {
        mActivity.showLoadingDialog("加载中");
        AppUtil.getIMEI();
        // The same user id is put into every startup request; the last-order branch reads
        // mConfigDao again to compare it with a fixed id.
        String userID = mConfigDao.getUserId();
        // The time request sends accessFlg "0" and an empty validID with the user id; the
        // upload-key request below uses the same shape.
        RequestEntity timeRequest = new RequestEntity();
        timeRequest.serviceId = "FsGetServiceTime";
        timeRequest.request.accessFlg = "0";
        timeRequest.request.userID = userID;
        timeRequest.request.validID = "";
        Call<ServiceTimeEntityV2> callServiceTime = NetWorkUtil.requestServices.getServiceTime(timeRequest);
        callServiceTime.enqueue(new Callback<ServiceTimeEntityV2>() {
            @Override
            public void onResponse(Call<ServiceTimeEntityV2> call, Response<ServiceTimeEntityV2> response) {
                if (response.isSuccessful()) {
                    // A successful HTTP response can still carry success false in its body; that
                    // case shows the server's error message instead of counting.
                    if (response.body().success) {
                        // Retrofit on Android delivers callbacks on the main thread, so the
                        // read-then-set increments from the five loads do not interleave.
                        configReady.set(configReady.get() + 1);
                        if (configReady.get() == configReadyCompelete) {
                            mActivity.hideLoadingDialog();
                            bindingView.scrollView.setVisibility(View.VISIBLE);
                        }
                        // Dates and times keep the server's order; onClickTimeSelect may drop the
                        // first date from a copy, never from this list.
                        dates = response.body().getOutDTO().getDates();
                        times = response.body().getOutDTO().getTimes();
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
            public void onFailure(Call<ServiceTimeEntityV2> call, Throwable t) {
                mActivity.hideLoadingDialog();
                getmActivity().showShortToast(R.string.neterror);
            }
        });

        RequestEntity aliUploadKeyRequest = new RequestEntity();
        aliUploadKeyRequest.serviceId = "FsGetUploadKey";
        aliUploadKeyRequest.request.accessFlg = "0";
        aliUploadKeyRequest.request.userID = userID;
        aliUploadKeyRequest.request.validID = "";
        Call<AliUploadKeyEntity> callAliUploadKey = NetWorkUtil.requestServices.getAliUploadKey(aliUploadKeyRequest);
        callAliUploadKey.enqueue(new Callback<AliUploadKeyEntity>() {
            @Override
            public void onResponse(Call<AliUploadKeyEntity> call, Response<AliUploadKeyEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        configReady.set(configReady.get() + 1);
                        if (configReady.get() == configReadyCompelete) {
                            mActivity.hideLoadingDialog();
                            bindingView.scrollView.setVisibility(View.VISIBLE);
                        }
                        // Stored only on success, so aliUploadKey stays null after a failed or
                        // rejected upload-key request.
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

        RequestEntity decoraionAdvertisementRequest = new RequestEntity();
        decoraionAdvertisementRequest.serviceId = "FsGetHKAdvertisement";
        decoraionAdvertisementRequest.request.userId = userID;
        Call<DecorationADImageListEntity> callDecoraionAdvertisement = NetWorkUtil.requestServices.getDecoraionAdvertisement(decoraionAdvertisementRequest);
        callDecoraionAdvertisement.enqueue(new Callback<DecorationADImageListEntity>() {
            @Override
            public void onResponse(Call<DecorationADImageListEntity> call, Response<DecorationADImageListEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        configReady.set(configReady.get() + 1);
                        if (configReady.get() == configReadyCompelete) {
                            mActivity.hideLoadingDialog();
                            bindingView.scrollView.setVisibility(View.VISIBLE);
                        }
                        // URLs are collected in ad order, so banner page i matches adImageList
                        // index i, which the click handler relies on when it reads by position.
                        adImageList = response.body().getOutDTO().getPicPath();
                        ArrayList<String> networkImages=new ArrayList<>();
                        for(int i=0;i<adImageList.size();i++){
                            networkImages.add(adImageList.get(i).getImageUrl());
                        }
                        // setPages, startTurning and setOnItemClickListener are chained on the
                        // banner; startTurning(2000) advances the pages every 2000 milliseconds.
                        bindingView.convenientBanner.setPages(
                                new CBViewHolderCreator<NetworkImageHolderView>() {
                                    @Override
                                    public NetworkImageHolderView createHolder() {
                                        return new NetworkImageHolderView();
                                    }
                                }, networkImages)
                                .startTurning(2000)
                                .setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // The click passes the clicked ad's id, dataList_Style as
                                        // it stands at click time and the page position to the
                                        // style selection screen.
                                        Intent intent = new Intent(getmActivity(), DecorationTypeSelectActivity.class);
                                        intent.putExtra("id",adImageList.get(position).getId());
                                        intent.putExtra("dataList_Style",dataList_Style);
                                        intent.putExtra("position",position);
                                        getmActivity().startActivity(intent);
                                    }
                                });
                        try {
                            // The transformer is created through reflection, which is why the two
                            // checked exceptions are caught; on either one the stack trace is
                            // printed and setPageTransformer is not reached.
                            ABaseTransformer transforemer = TabletTransformer.class.newInstance();
                            bindingView.convenientBanner.getViewPager().setPageTransformer(true, transforemer);
                        }catch(InstantiationException e){
                            e.printStackTrace();
                        }catch(IllegalAccessException e){
                            e.printStackTrace();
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
            public void onFailure(Call<DecorationADImageListEntity> call, Throwable t) {
                mActivity.hideLoadingDialog();
                getmActivity().showShortToast(R.string.neterror);
            }
        });

        RequestEntity getFitmentCategoryRequest = new RequestEntity();
        getFitmentCategoryRequest.serviceId = "FsFitmentCategory";
        getFitmentCategoryRequest.request.userId = userID;
        Call<FitmentCategoryEntity> callFitmentCategory = NetWorkUtil.requestServices.getFitmentCategory(getFitmentCategoryRequest);
        callFitmentCategory.enqueue(new Callback<FitmentCategoryEntity>() {
            @Override
            public void onResponse(Call<FitmentCategoryEntity> call, Response<FitmentCategoryEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        configReady.set(configReady.get() + 1);
                        if (configReady.get() == configReadyCompelete) {
                            mActivity.hideLoadingDialog();
                            bindingView.scrollView.setVisibility(View.VISIBLE);
                        }
                        // Each category is routed by its type code into one of the three lists;
                        // the lists are appended to, not cleared, so entries pile up if this
                        // method runs twice.
                        for (int i = 0; i < response.body().getOutDTO().getFitmentCategory().size(); i++) {
                            if (response.body().getOutDTO().getFitmentCategory().get(i).getType().equals("1")) {
                                dataList_Style.add(response.body().getOutDTO().getFitmentCategory().get(i));
                            }else if(response.body().getOutDTO().getFitmentCategory().get(i).getType().equals("3")){
                                dataList_DecorationType.add(response.body().getOutDTO().getFitmentCategory().get(i));
                            }else if(response.body().getOutDTO().getFitmentCategory().get(i).getType().equals("4")){
                                dataList_Square.add(response.body().getOutDTO().getFitmentCategory().get(i));
                            }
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
            public void onFailure(Call<FitmentCategoryEntity> call, Throwable t) {
                mActivity.hideLoadingDialog();
                getmActivity().showShortToast(R.string.neterror);
            }
        });

        // For this fixed user id no last-order request is sent; the counter is advanced directly
        // so the total can still reach five. No visibility check runs here, so whichever callback
        // later brings the count to five shows the form.
        if (mConfigDao.getUserId().equals("9999999999")) {
            configReady.set(configReady.get() + 1);
        } else {
            RequestEntity lastOrderRequest = new RequestEntity();
            lastOrderRequest.serviceId = "FsGetOrderUserInfo";
            lastOrderRequest.request.userId = userID;
            Call<LastOrderUserInfoEntity> callLastOrderInfo = NetWorkUtil.requestServices.getLastOrderUserInfo(lastOrderRequest);
            callLastOrderInfo.enqueue(new Callback<LastOrderUserInfoEntity>() {
                @Override
                public void onResponse(Call<LastOrderUserInfoEntity> call, Response<LastOrderUserInfoEntity> response) {
                    if (response.isSuccessful()) {
                        if (response.body().success) {
                            configReady.set(configReady.get() + 1);
                            if (configReady.get() == configReadyCompelete) {
                                getmActivity().hideLoadingDialog();
                                bindingView.scrollView.setVisibility(View.VISIBLE);
                            }
                            // Name and phone are prefilled from the last order only when the
                            // server returns non-empty values; otherwise setText is not called and
                            // the fields keep their text.
                            if (!TextUtils.isEmpty(response.body().getOutDTO().getUserInfo().getUserName())) {
                                bindingView.textViewName.setText(response.body().getOutDTO().getUserInfo().getUserName());
                            }
                            if (!TextUtils.isEmpty(response.body().getOutDTO().getUserInfo().getMobile())) {
                                bindingView.textViewTel.setText(response.body().getOutDTO().getUserInfo().getMobile());
                            }
                            if (!TextUtils.isEmpty(response.body().getOutDTO().getUserInfo().getUserAddressInfo())) {
                            }
                        } else {
                            getmActivity().hideLoadingDialog();
                            getmActivity().showShortToast(response.body().getErrorMsg());
                        }
                    } else {
                        getmActivity().hideLoadingDialog();
                        getmActivity().showShortToast(R.string.neterror);
                    }
                }

                @Override
                public void onFailure(Call<LastOrderUserInfoEntity> call, Throwable t) {
                    getmActivity().hideLoadingDialog();
                    getmActivity().showShortToast(R.string.neterror);
                }
            });
        }

        // Any change of the new/old choice refetches the price, because getPrice sends a plotFlag
        // derived from this group.
        bindingView.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                getPrice();
            }
        });
    }

    /**
     * Hides the tapped view and stores false in the first-entry flag through mConfigDao.
     */
    public void onClickGuide(View view){
        view.setVisibility(View.GONE);
        mConfigDao.setFirstInCreateServiceOrder(false);
    }

    public void onClickTimeSelect(View view) {
        // Both lists from FsGetServiceTime are required; if either is null only a toast is shown.
        if (dates != null && times != null) {
            // work on a copy so that repeated clicks do not drop further dates
            List<DatesBean> dateList = new ArrayList<>(dates);
            // When DateUtil.getDate() returns more than 17 the first date is removed from the
            // copy: 18 removes it, 17 keeps it. remove(0) needs at least one date in the list.
            if(DateUtil.getDate()>17){
                dateList.remove(0);
            }
            ArrayList<String> dateStr=new ArrayList<>();
            ArrayList<String> timeStr=new ArrayList<>();
            for(int i=0;i<dateList.size();i++){
                dateStr.add(dateList.get(i).getServiceDate());
            }
            for(int i=0;i<times.size();i++){
                timeStr.add(times.get(i).getServiceTime());
            }
            // The dialog gets parallel lists of date strings and time strings and hands back one
            // String, which is stored in orderTime.
            TimeSelectDialogFragment timeSelectDialog=TimeSelectDialogFragment.newInstance(dateStr, timeStr, new SimpleCallback() {
                @Override
                public void onCallback(Object data) {
                    orderTime.set((String)data);
                }
            });
            timeSelectDialog.show(getmActivity().getSupportFragmentManager(),"");
        } else {
            getmActivity().showShortToast("服务时间获取失败");
        }
    }

    /**
     * Selected area, decoration type and style as name and id pairs; getPrice and onClickSubmit
     * both require all three ids to be non-empty.
     */
    public final ObservableField<String> squareName = new ObservableField<>();
    public final ObservableField<String> squareId = new ObservableField<>();
    public final ObservableField<String> decorationTypeName = new ObservableField<>();
    public final ObservableField<String> decorationTypeId = new ObservableField<>();
    public final ObservableField<String> styleName = new ObservableField<>();
    public final ObservableField<String> styleId = new ObservableField<>();
    public final ObservableField<Integer> stylePosition = new ObservableField<>();

    /**
     * Opens the style screen with the first banner ad's id when one exists, plus the full style
     * list; unlike the banner click it passes no position.
     */
    public void onClickStyleSelet(View view){
        Intent intent=new Intent(view.getContext(),DecorationTypeSelectActivity.class);
        if(adImageList!=null&&!adImageList.isEmpty()&&adImageList.get(0)!=null) {
            intent.putExtra("id", adImageList.get(0).getId());
        }
        intent.putExtra("dataList_Style",dataList_Style);
        view.getContext().startActivity(intent);
    }


    /**
     * Each of the four image buttons starts the same picker with its own photo tag, photo1 to
     * photo4, and request code, 201 to 204. Android returns the request code with the result, so
     * the code identifies the slot.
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

    /**
     * The dialog returns the chosen index as an Integer, used to index dataList_DecorationType for
     * both name and id, so it must list that same collection in the same order.
     */
    public void onClickType(View view) {
        DecorationTypeSelectDialogFragment dialogFragment=DecorationTypeSelectDialogFragment.newInstance(new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                decorationTypeName.set(dataList_DecorationType.get((int)data).getCategoryName());
                decorationTypeId.set(dataList_DecorationType.get((int)data).getCategoryId());
                // The name is also written straight to the text view before getPrice, which only
                // sends a request if style and area are already chosen too.
                bindingView.textViewDecorationType.setText(decorationTypeName.get());
                getPrice();
            }
        },dataList_DecorationType,decorationTypeName.get());
        dialogFragment.show(getmActivity().getSupportFragmentManager(),"");
    }

    /**
     * Names are copied from dataList_Square in order, so the index the 3x3 dialog returns lines up
     * with dataList_Square for name and id.
     */
    public void onClickSquare(View view) {
        ArrayList<String> list=new ArrayList<>();
        for(int i=0;i<dataList_Square.size();i++){
            list.add(dataList_Square.get(i).getCategoryName());
        }
        ListSelect3x3DialogFragment dialogFragment=ListSelect3x3DialogFragment.newInstance(new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                squareName.set(dataList_Square.get((int)data).getCategoryName());
                squareId.set(dataList_Square.get((int)data).getCategoryId());
                bindingView.textViewDecorationSquare.setText(squareName.get());
                getPrice();
            }
        },"房屋面积",squareName.get(),list);
        dialogFragment.show(getmActivity().getSupportFragmentManager(),"");
    }

    /**
     * Last price string from getPrice, sent as cost on submit; it stays null if no price was ever
     * fetched.
     */
    public final ObservableField<String> price = new ObservableField<>();
    boolean canGetAddress = true;
    /**
     * Proceeds only when checkLogin2Activity returns true. Fields are checked in a fixed order
     * (address, style, type, area, name, phone, time) and only the first empty one gets a toast.
     */
    public void onClickSubmit(View view) {
        if (getmActivity().checkLogin2Activity()) {
            if(TextUtils.isEmpty(bindingView.textViewAddress.getText().toString())){
                getmActivity().showShortToast("请输入联系地址");
            }else if(TextUtils.isEmpty(styleId.get())){
                getmActivity().showShortToast("请选择风格");
            }else if(TextUtils.isEmpty(decorationTypeId.get())){
                getmActivity().showShortToast("请选择装修方式");
            }else if(TextUtils.isEmpty(squareId.get())){
                getmActivity().showShortToast("请选择面积");
            }else if(TextUtils.isEmpty(bindingView.textViewName.getText().toString())){
                getmActivity().showShortToast("请输入联系人姓名");
            }else if(TextUtils.isEmpty(bindingView.textViewTel.getText().toString())){
                getmActivity().showShortToast("请输入联系电话");
            }else if(TextUtils.isEmpty(bindingView.textViewTimes.getText().toString())){
                getmActivity().showShortToast("请输入预约时间");
            }else{
                // uploadPic runs before the URL list is built because it assigns objectKey1 to
                // objectKey4, which the code below reads.
                uploadPic();
                RequestEntity requestEntity=new RequestEntity();
                requestEntity.serviceId="FsSetWorkerOrderNew";
                requestEntity.request.appointmentTime=bindingView.textViewTimes.getText().toString();
                requestEntity.request.userId=mConfigDao.getUserId();
                requestEntity.request.userName=bindingView.textViewName.getText().toString();
                requestEntity.request.userTel=bindingView.textViewTel.getText().toString();
                // Province, city, district and address are concatenated with no separators; an
                // observable that was never set is appended as the text "null".
                requestEntity.request.userAdressInfo = mConfigDao.getProvince() + mConfigDao.getCity() + choseDistrict.get() + choseAddress.get();
                requestEntity.request.addressId = mConfigDao.getCityId();
                // equals is called on choseHome.get(), so that value must be non-null here; the
                // street is sent only when it is not the empty string.
                if (!choseHome.get().equals("")) {
                    requestEntity.request.userAddressStreet = choseHome.get();
                }
                // Concatenating with "" turns the observable into text, giving "null" when
                // isChangeAddress was never set.
                requestEntity.request.isPreciseLocalization = "" + isChangeAddress.get();
                requestEntity.request.cost=price.get();
                requestEntity.request.styleId=styleId.get();
                requestEntity.request.areaId=squareId.get();
                requestEntity.request.mannerId=decorationTypeId.get();
                requestEntity.request.memo=bindingView.editTextMemo.getText().toString();
                // In the order plotFlag comes from the switch, "1" when on, while newOrOld comes
                // from the radio group: radioNew gives "0", any other choice "1".
                if(bindingView.switchCompat.isChecked()){
                    requestEntity.request.plotFlag="1";
                }else{
                    requestEntity.request.plotFlag="0";
                }
                if(bindingView.radioGroup.getCheckedRadioButtonId()==bindingView.radioNew.getId()){
                    requestEntity.request.newOrOld="0";
                }else{
                    requestEntity.request.newOrOld="1";
                }
                // Login type "1" maps to terminal type "0"; every other login type maps to "1".
                if (mConfigDao.getLoginType().equals("1")) {
                    requestEntity.request.terminalType="0";
                }else{
                    requestEntity.request.terminalType="1";
                }
                List<String> picUrls=new ArrayList<>();
                // Each URL is http, the bucket name, a dot, the bucket URL, a slash and the object
                // key. Only slots with a non-empty key are added, so the list keeps slot order but
                // skips empty slots; images in slots 1 and 3 give two URLs.
                String baseUrl = "http://" + aliUploadKey.getOutDTO().getBucket() + "." + aliUploadKey.getOutDTO().getBucketUrl();
                if (StringUtil.isNotEmpty(objectKey1)) {
                    picUrls.add(baseUrl+"/"+objectKey1);
                }
                if (StringUtil.isNotEmpty(objectKey2)) {
                    picUrls.add(baseUrl+"/"+objectKey2);
                }
                if (StringUtil.isNotEmpty(objectKey3)) {
                    picUrls.add(baseUrl+"/"+objectKey3);
                }
                if (StringUtil.isNotEmpty(objectKey4)) {
                    picUrls.add(baseUrl+"/"+objectKey4);
                }
                // picUrls is set on the request only when at least one picture URL exists; with no
                // images the field is left as the entity had it.
                ArrayList<BaseRequestEntity.PicUrlsBean> picList=new ArrayList<BaseRequestEntity.PicUrlsBean>();
                if(picUrls!=null&& picUrls.size()>0){
                    for(int i=0;i< picUrls.size();i++){
                        BaseRequestEntity.PicUrlsBean picUrlsBean=new BaseRequestEntity.PicUrlsBean();
                        picUrlsBean.setComString(picUrls.get(i));
                        picList.add(picUrlsBean);
                    }
                    requestEntity.request.picUrls= picList;
                }
                // The dialog is hidden in every response and failure path below, after any
                // navigation or toast.
                getmActivity().showLoadingDialog("");
                Call<SetServiceOrderEntity> callDecoraionAdvertisement = NetWorkUtil.requestServices.createDecorationOrder(requestEntity);
                callDecoraionAdvertisement.enqueue(new Callback<SetServiceOrderEntity>() {
                    @Override
                    public void onResponse(Call<SetServiceOrderEntity> call, Response<SetServiceOrderEntity> response) {
                        if (response.isSuccessful()) {
                            // On success the returned order number goes to OrderCompleteActivity
                            // and this screen finishes, so the user cannot return to the filled
                            // form.
                            if(response.body().success){
                                Intent intent=new Intent(mContext, OrderCompleteActivity.class);
                                intent.putExtra("orderNo",response.body().outDTO.orderNo);
                                getmActivity().startActivity(intent);
                                getmActivity().finish();
                            }else{
                                getmActivity().showShortToast(response.body().getErrorMsg());
                            }
                        } else {
                            getmActivity().showShortToast(R.string.neterror);
                        }
                        getmActivity().hideLoadingDialog();
                    }

                    @Override
                    public void onFailure(Call<SetServiceOrderEntity> call, Throwable t) {
                        getmActivity().showShortToast(R.string.neterror);
                        getmActivity().hideLoadingDialog();
                    }
                });
            }
        }

    }

    /**
     * Sends nothing until style, type and area ids are all non-empty, so the first one or two
     * selections cause no request. Price and memo come from the first fitmentInfo entry only.
     */
    public void getPrice(){
        if(!TextUtils.isEmpty(styleId.get())&&!TextUtils.isEmpty(decorationTypeId.get())&&!TextUtils.isEmpty(squareId.get())) {
            getmActivity().showLoadingDialog("");
            RequestEntity request = new RequestEntity();
            request.serviceId = "FsGetFitmentImage";
            request.request.styleId = styleId.get();
            request.request.areaId = squareId.get();
            // Here plotFlag comes from the radio group, "0" for radioNew and "1" otherwise,
            // whereas onClickSubmit fills the same field from the switch.
            if (bindingView.radioGroup.getCheckedRadioButtonId() == bindingView.radioNew.getId()) {
                request.request.plotFlag = "0";
            }else{
                request.request.plotFlag = "1";
            }
            request.request.mannerId = decorationTypeId.get();
            Call<FitmentImageAndPriceEntity> callFitmentCategory = NetWorkUtil.requestServices.getFitmentImageAndPrice(request);
            callFitmentCategory.enqueue(new Callback<FitmentImageAndPriceEntity>() {
                @Override
                public void onResponse(Call<FitmentImageAndPriceEntity> call, Response<FitmentImageAndPriceEntity> response) {
                    if (response.isSuccessful()) {
                        if (response.body().success) {
                            // The price stays the server's string. Exactly "0.00" shows a fixed
                            // label instead of a figure, so a value such as "0" still shows as a
                            // number; "120.00" shows 120.00 followed by the unit suffix.
                            price.set(response.body().getOutDTO().getFitmentInfo().get(0).getPrice());
                            if (response.body().getOutDTO().getFitmentInfo().get(0).getPrice().equals("0.00")) {
                                bindingView.textViewDecorationPrice.setText("面议");
                            }else{
                                bindingView.textViewDecorationPrice.setText(price.get() + "元/平方米起");
                            }
                            // The memo view is shown with the text when the memo is non-empty and
                            // hidden otherwise, so an earlier memo does not stay visible after a
                            // new price.
                            if (!TextUtils.isEmpty(response.body().getOutDTO().getFitmentInfo().get(0).getMome())) {
                                bindingView.textViewMemo.setVisibility(View.VISIBLE);
                                bindingView.textViewMemo.setText(response.body().getOutDTO().getFitmentInfo().get(0).getMome());
                            }else{
                                bindingView.textViewMemo.setVisibility(View.GONE);
                            }
                        }else {
                            getmActivity().showShortToast(response.body().getErrorMsg());
                        }
                    } else {
                        getmActivity().showShortToast(R.string.neterror);
                    }
                    getmActivity().hideLoadingDialog();
                }
                @Override
                public void onFailure(Call<FitmentImageAndPriceEntity> call, Throwable t) {
                    getmActivity().showShortToast(R.string.neterror);
                    getmActivity().hideLoadingDialog();
                }
            });
        }
    }

    /**
     * Asks before locating: only the positive button calls initLocation, and the negative button
     * just lets the dialog close.
     */
    public void onClickGetPos(View view) {
        AlertDialog.Builder builder  = new AlertDialog.Builder(getmActivity());
        builder.setTitle("定位") ;
        builder.setMessage("是否需要定位？") ;
        builder.setPositiveButton("是" , new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                initLocation();
            }
        });
        builder.setNegativeButton("否" , new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.create().show();

    }
    private void initLocation() {
    }
    /**
     * A slot with a non-empty local path gets a fresh object key and an AliUpload built from that
     * key, the path and the bucket, secret, access key and bucket URL in aliUploadKey. An
     * exception in one slot is printed and the remaining slots still run.
     */
    private void uploadPic() {
        if (StringUtil.isNotEmpty(imageLoc1.get())) {
            try {
                // The key is "user-orderpic/" + user id + the wall-clock time in
                // milliseconds + slot digit + ".png". Example: user "42" at
                // 1234 ms in slot 1 gives "user-orderpic/4212341.png". The slot digit keeps the
                // four keys apart when the time value is the same.
                objectKey1 = "user-orderpic/" + mConfigDao.getUserId() + System.currentTimeMillis() + "1.png";
                AliUpload upload = new AliUpload(mContext, aliUploadKey.getOutDTO().getBucket(),
                        objectKey1,
                        imageLoc1.get(),
                        aliUploadKey.getOutDTO().getAccessKeySecret(),
                        aliUploadKey.getOutDTO().getAccessKey(), aliUploadKey.getOutDTO().getBucketUrl()
                );
                upload.asyncPutObjectWithServerCallback();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Slots 2 to 4 repeat slot 1 with their own path, key field and slot digit, so a key set
        // in one call stays in its field until uploadPic assigns that slot again.
        if (StringUtil.isNotEmpty(imageLoc2.get())) {
            try {
                objectKey2 = "user-orderpic/" + mConfigDao.getUserId() + System.currentTimeMillis() + "2.png";
                AliUpload upload = new AliUpload(mContext, aliUploadKey.getOutDTO().getBucket(),
                        objectKey2,
                        imageLoc2.get(),
                        aliUploadKey.getOutDTO().getAccessKeySecret(),
                        aliUploadKey.getOutDTO().getAccessKey(), aliUploadKey.getOutDTO().getBucketUrl()
                );
                upload.asyncPutObjectWithServerCallback();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (StringUtil.isNotEmpty(imageLoc3.get())) {
            try {
                objectKey3 = "user-orderpic/" + mConfigDao.getUserId() + System.currentTimeMillis() + "3.png";
                AliUpload upload = new AliUpload(mContext, aliUploadKey.getOutDTO().getBucket(),
                        objectKey3,
                        imageLoc3.get(),
                        aliUploadKey.getOutDTO().getAccessKeySecret(),
                        aliUploadKey.getOutDTO().getAccessKey(), aliUploadKey.getOutDTO().getBucketUrl()
                );
                upload.asyncPutObjectWithServerCallback();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (StringUtil.isNotEmpty(imageLoc4.get())) {
            try {
                objectKey4 = "user-orderpic/" + mConfigDao.getUserId() + System.currentTimeMillis() + "4.png";
                AliUpload upload = new AliUpload(mContext, aliUploadKey.getOutDTO().getBucket(),
                        objectKey4,
                        imageLoc4.get(),
                        aliUploadKey.getOutDTO().getAccessKeySecret(),
                        aliUploadKey.getOutDTO().getAccessKey(), aliUploadKey.getOutDTO().getBucketUrl()
                );
                upload.asyncPutObjectWithServerCallback();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
