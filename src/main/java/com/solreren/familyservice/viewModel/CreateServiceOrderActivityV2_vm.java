/*
 * Drives the screen for creating a service order: it loads the data the form needs, collects the
 * category, time, address, photos, an optional recording and cart products, and submits them as
 * one order. initView wires the category grid, the shopping list and the emergency switch, and
 * installConfigData starts four loads whose successes raise configReady to 4 before the loading
 * dialog closes. Submitting runs onClickSubmit, then a background runnable that fetches the
 * current hour, then the handler's dialogs, and finally uploadPic followed by setServiceOrder. A
 * created order then removes the committed products from the cart through delShoppingCart. When
 * workers were chosen, it also runs updateUserStatus, setOrderWorker and updateWorkerStatus in
 * turn before OrderCompleteActivity opens. Most state is shared through fields: the category
 * lists, the four object keys and image paths, workerIdList, emergencyFlag and createOrderFlag.
 */
package com.solreren.familyservice.viewModel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.constant.singleton.ShoppingCart;
import com.solreren.familyservice.core.ali.AliUpload;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.BaseRequestEntity;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivityCreateServiceOrderV2Binding;
import com.solreren.familyservice.entity.AliUploadKeyEntity;
import com.solreren.familyservice.entity.BlackListEntity;
import com.solreren.familyservice.entity.LastOrderUserInfoEntity;
import com.solreren.familyservice.entity.SetServiceOrderEntity;
import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.CategoryBean;
import com.solreren.familyservice.entity.bean.DatesBean;
import com.solreren.familyservice.entity.bean.TimesBean;
import com.solreren.familyservice.entity.order.ServiceCategoryListEntity;
import com.solreren.familyservice.entity.order.ServiceTimeEntityV2;
import com.solreren.familyservice.entity.shopping.ShoppingCarList;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.ui.activity.order.OrderCompleteActivity;
import com.solreren.familyservice.ui.activity.order.PicOrCameraActivity;
import com.solreren.familyservice.ui.activity.order.ServiceOrderSelectWorkerActivity;
import com.solreren.familyservice.ui.activity.order.ServiceOrderWorkerSkillActivity;
import com.solreren.familyservice.ui.activity.shopping.ShoppingMainActivity;
import com.solreren.familyservice.ui.adapter.OrderProjectAdapterV2;
import com.solreren.familyservice.ui.adapter.RecyclerDivGrid;
import com.solreren.familyservice.ui.adapter.shopping.ShopOrderItemListInCreateOrderAdapter;
import com.solreren.familyservice.ui.dialog.TimeSelectDialogFragment;
import com.solreren.familyservice.util.AppUtil;
import com.solreren.familyservice.util.DateUtil;
import com.solreren.familyservice.util.RSAUtils;
import com.solreren.familyservice.util.StringUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类描述:创建服务订单
 */
public class CreateServiceOrderActivityV2_vm extends BaseViewModel{

    /**
     * Counts the configuration loads in installConfigData that have succeeded. initView resets it
     * to 0, and the loading dialog is hidden only when a successful callback lifts it to 4, so
     * initView must run before installConfigData.
     */
    public final ObservableField<Integer> configReady = new ObservableField<>();
    /**
     * Holds the date and time string returned by the time selection dialog in onClickTimeSelect.
     */
    public final ObservableField<String> orderTime = new ObservableField<>();
    public final ObservableField<String> categoryName = new ObservableField<>();
    /**
     * Id of the chosen service category. The emergency switch empties it, and checkInput rejects
     * an empty id unless emergencyFlag is set, in which case setServiceOrder sends a fixed
     * category instead.
     */
    public final ObservableField<String> categoryId = new ObservableField<>();
    /**
     * choseAddress, choseDistrict and isChangeAddress are read only by setServiceOrder, where
     * district and address are appended to the stored province and city to build addressInfo.
     */
    public final ObservableField<String> choseAddress = new ObservableField<>();
    /**
     * Street text sent as userAddressStreet. setServiceOrder calls equals on its value, so it has
     * to be set, at least to an empty string, before an order is submitted.
     */
    public final ObservableField<String> choseHome = new ObservableField<>();
    /**
     * Local path of a recording. upRecord uploads the file at this path under a generated key.
     */
    public String recordPath = "";
    public final ObservableField<String> choseDistrict = new ObservableField<>();
    public final ObservableField<String> isChangeAddress = new ObservableField<>();
    /**
     * Becomes true once upRecord has started an upload. setServiceOrder then attaches videoUrl as
     * the single entry of videoUrls.
     */
    public boolean isHaveVideo = false;
    String videoUrl = "";
    /**
     * Local paths of up to four photos. uploadPic starts an upload for each non-empty one, and the
     * emergency switch resets all four to empty strings.
     */
    public final ObservableField<String> imageLoc1 = new ObservableField<>();
    public final ObservableField<String> imageLoc2 = new ObservableField<>();
    public final ObservableField<String> imageLoc3 = new ObservableField<>();
    public final ObservableField<String> imageLoc4 = new ObservableField<>();
    /**
     * Sent as commonwealFlag "1" when set and "0" when not, and only for non-emergency orders.
     */
    public final ObservableBoolean commonwealFlag = new ObservableBoolean();
    /**
     * Parallel to categoryNameList: entry i of one pairs with entry i of the other, and both hold
     * nine entries. The grid listener uses them instead of the server categories when the user
     * type is "2".
     */
    public String[] categoryIdList = new String[]{"2010000017", "2170000011", "2050000006", "2100000006", "2250000015", "2010000017", "2190000016", "2090000004", "2140000006"};
    public String[] categoryNameList = new String[]{"水工", "电工", "木工", "涂料工", "电脑办公设备", "商用厨具", "家电维修", "杂工", "瓦工"};
    /**
     * True while the grid shows the collapsed list of at most seven categories. Tapping grid
     * position 7 flips it.
     */
    Boolean isMore = true;

    /**
     * The list the grid adapter shows. It holds either the first seven server categories or all of
     * them, and every change to it is followed by a notify call on the adapter.
     */
    List<CategoryBean> categoryList_seven = new ArrayList<>();

    /**
     * Cart indexes still to be deleted after an order succeeds, kept in ascending order.
     * delShoppingCart consumes them from the head of the list.
     */
    ArrayList<Integer> delPositionList = new ArrayList<>();
    /**
     * Workers chosen for the order, replaced through setWorkerIdList. If it is non-empty when the
     * order is created, the worker status chain runs. updateWorkerStatus sends its first entry as
     * workerId.
     */
    List<String> workerIdList = new ArrayList<>();

    /**
     * Set from the emergency switch. When true, checkInput skips the category and time checks, the
     * handler submits without dialogs, and setServiceOrder sends an urgent order with no products.
     */
    public ObservableBoolean emergencyFlag = new ObservableBoolean();

    /**
     * Set to true when photo uploads or order submission start. It is set back to false when a
     * create-order request fails, or after the worker chain finishes and the completion screen
     * opens.
     */
    public ObservableBoolean createOrderFlag = new ObservableBoolean();

    /**
     * Created only once, guarded by the null check in initView, so a repeated initView keeps the
     * existing layout manager on the shopping list.
     */
    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;
    public ShopOrderItemListInCreateOrderAdapter shoppingAdapter;
    OrderProjectAdapterV2 orderProjectAdapter;
    List<DatesBean> dates;
    List<TimesBean> times;
    /**
     * Response of the upload key request. uploadPic, upRecord and setServiceOrder all read its
     * bucket and host, so those methods need this load to have succeeded first.
     */
    AliUploadKeyEntity aliUploadKey;
    List<CategoryBean> categoryList;
    /**
     * Remote object keys for photo slots one to four. uploadPic assigns them, or sets a key to
     * null when its upload setup throws. setServiceOrder turns each non-empty key into a picture
     * URL.
     */
    String objectKey1;
    String objectKey2;
    String objectKey3;
    String objectKey4;
    String result;
    /**
     * Coordinates filled by the geocode listener and passed as strings to the worker selection
     * screen. A geocode result without a location gives 0.0.
     */
    Double lon;
    Double lat;
    PoiSearch mPoiSearch;
    /**
     * Generated binding for the screen. All view reads and writes in this class go through it,
     * including the contact fields that checkInput and setServiceOrder read.
     */
    ActivityCreateServiceOrderV2Binding bindingView;

    /**
     * Keeps the binding so that initView, the listeners and the request builders can reach the
     * views. The base class receives the activity.
     */
    public CreateServiceOrderActivityV2_vm(BaseActivity activity, ActivityCreateServiceOrderV2Binding bindingView){
        super(activity);
        this.bindingView = bindingView;
    }

    /**
     * Must run before installConfigData: it resets configReady to 0 and builds the adapters that
     * the category callback fills.
     */
    public void initView() {
        configReady.set(0);
        emergencyFlag.set(false);
        // The guide overlay shows only while the stored first-entry flag is true. onClickGuide
        // clears that flag when the guide is tapped.
        if (mConfigDao.isFirstInCreateServiceOrder()) {
            bindingView.imageViewGuide.setVisibility(View.VISIBLE);
        } else {
            bindingView.imageViewGuide.setVisibility(View.GONE);
        }
        // 创建recyclerview的管理
        gridLayoutManager = new GridLayoutManager(getmActivity(), 4);
        // Four columns, so the seven collapsed categories fill positions 0 to 6 and position 7,
        // the last cell of the second row, is handled as the expand or collapse tile.
        gridLayoutManager.setAutoMeasureEnabled(true);
        bindingView.recyclerViewProject.setLayoutManager(gridLayoutManager);

        // 创建适配器并设置监听器
        orderProjectAdapter = new OrderProjectAdapterV2(getmActivity(), categoryList_seven);
        // Position 7 toggles between the short and full category lists, and any other position
        // selects a category. For user type "2" a selection only fills the fixed price text and
        // the project name. Other users get the name stored and a skill screen opened with the
        // category's id and name.
        orderProjectAdapter.setOnItemClickListener(new OrderProjectAdapterV2.OnItemClicklistener() {
            @Override
            public void onClick(View view, final int position) {
                // Expanding copies every server category into the shown list. Collapsing copies
                // indexes 0 to 6 back, so it relies on categoryList holding at least seven
                // entries.
                if (position == 7) {
                    if (isMore) {
                        categoryList_seven.clear();
                        categoryList_seven.addAll(categoryList);
                        orderProjectAdapter.notifyDataSetChanged();
                        isMore = false;
                    } else {
                        categoryList_seven.clear();
                        for (int i = 0; i < 7; i++) {
                            categoryList_seven.add(categoryList.get(i));
                        }
                        orderProjectAdapter.notifyDataSetChanged();
                        isMore = true;
                    }
                } else {
                    Intent intent = new Intent(view.getContext(), ServiceOrderWorkerSkillActivity.class);
                    // Positions before the toggle tile map straight to category indexes: tapping
                    // position 3 reads index 3 of categoryList, or of the fixed arrays for user
                    // type "2".
                    if (position < 7) {
                        // For user type "2" the id comes from the fixed array and no screen is
                        // opened, so categoryName is not updated on this path.
                        if (mConfigDao.getUserType().equals("2")) {
                            categoryId.set(categoryIdList[position]);
                            bindingView.textViewPrice.setText("面议");
                            bindingView.textViewProject.setText(categoryNameList[position]);
                        } else {
                            categoryName.set(categoryList.get(position).getCategoryName());
                            intent.putExtra("categoryId", categoryList.get(position).getCategoryId());
                            intent.putExtra("categoryName", categoryList.get(position).getCategoryName());
                        }
                    } else {
                        // After the toggle tile every grid position is one ahead of its category
                        // index. For example, tapping position 9 reads index 8 of categoryList or
                        // of the fixed arrays; past the fixed arrays, user type "2" takes the
                        // tapped category's own id and name.
                        if (mConfigDao.getUserType().equals("2")) {
                            categoryId.set(position - 1 < categoryIdList.length ? categoryIdList[position - 1] : categoryList.get(position - 1).getCategoryId());
                            bindingView.textViewPrice.setText("面议");
                            bindingView.textViewProject.setText(position - 1 < categoryNameList.length ? categoryNameList[position - 1] : categoryList.get(position - 1).getCategoryName());
                        } else {
                            categoryName.set(categoryList.get(position - 1).getCategoryName());
                            intent.putExtra("categoryId", categoryList.get(position - 1).getCategoryId());
                            intent.putExtra("categoryName", categoryList.get(position - 1).getCategoryName());
                        }
                    }
                    // Only users whose type is not "2" open the skill screen. Its result returns
                    // under ReqCode.REQ_SERVICEBYTYPE to the activity's result handling.
                    if (!mConfigDao.getUserType().equals("2")) {
                        getmActivity().startActivityForResult(intent, ReqCode.REQ_SERVICEBYTYPE);
                    }

                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        bindingView.recyclerViewProject.setAdapter(orderProjectAdapter);

        bindingView.recyclerViewProject.addItemDecoration(new RecyclerDivGrid(getmActivity()));

        // The shopping list shows the shared order cart held by the ShoppingCart singleton, the
        // same list setServiceOrder turns into product orders.
        shoppingAdapter = new ShopOrderItemListInCreateOrderAdapter(getmActivity(), ShoppingCart.Instance.getOrderCart());
        if (linearLayoutManager == null) {
            linearLayoutManager = new LinearLayoutManager(getmActivity());
            linearLayoutManager.setAutoMeasureEnabled(true);
            bindingView.recyclerViewShoppingOrder.setLayoutManager(linearLayoutManager);
        }
        bindingView.recyclerViewShoppingOrder.setAdapter(shoppingAdapter);
        // Toggling the switch in either direction clears the whole form, then animates the
        // sections: emergency mode hides category, time, shopping, busy setting, price range and
        // worker selection, and shows the hint.
        bindingView.switchCompatEmergency.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //处理清空已选逻辑
                EventBus.getDefault().post(new ArrayList<ShoppingCarList.ProductListBean>(), "event_SetShoppingOrderListInCreateServiceOrderActivity");
                // Emptying categoryId matters: with the switch off again, checkInput makes the
                // user pick a category anew.
                categoryId.set("");
                bindingView.textViewProject.setText("");
                bindingView.textViewPrice.setText("");
                bindingView.editTextMemo.setText("");
                bindingView.textViewAddress.setText("");
                bindingView.editTextMemo.setText("");
                bindingView.textViewAddress.setText("");
                bindingView.textViewTel.setText("");
                bindingView.textViewName.setText("");
                bindingView.textViewTimes.setText("");
                bindingView.switchCompat.setChecked(false);
                bindingView.ivPhoto2.setVisibility(View.INVISIBLE);
                bindingView.ivPhoto3.setVisibility(View.INVISIBLE);
                bindingView.ivPhoto4.setVisibility(View.INVISIBLE);
                // The keys are emptied along with the image paths, so setServiceOrder cannot
                // attach photos chosen before the switch changed.
                objectKey1 = "";
                objectKey2 = "";
                objectKey3 = "";
                objectKey4 = "";
                imageLoc1.set("");
                imageLoc2.set("");
                imageLoc3.set("");
                imageLoc4.set("");
                // The flag is set after the fields are cleared, and the section animations below
                // depend on isChecked.
                emergencyFlag.set(isChecked);
                // Every fade in both branches uses this 600 millisecond duration.
                int duration = 600;
                // Sections fade to alpha 0 and become GONE only in their end listeners, so they
                // stay laid out while the fade runs.
                if (isChecked) {

                    int translationY = 0;
                    float alpha = 0;

                    // The hint is made visible before its fade-in starts, since an animation on a
                    // GONE view would not be seen.
                    bindingView.textViewEmergencyHint.setVisibility(View.VISIBLE);
                    bindingView.textViewEmergencyHint.animate().translationY(1).alpha(1).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            bindingView.textViewEmergencyHint.setVisibility(View.VISIBLE);
                        }
                    });
                    bindingView.cardViewProject.animate().translationY(translationY).alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            bindingView.cardViewProject.setVisibility(View.GONE);
                        }
                    });

                    bindingView.relativeLayoutProject.animate().translationY(translationY).alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            bindingView.relativeLayoutProject.setVisibility(View.GONE);
                        }
                    });


                    bindingView.textViewTimes.animate().translationY(translationY).alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            bindingView.textViewTimes.setVisibility(View.GONE);
                        }
                    });


                    bindingView.linearLayoutShopping.animate().translationY(translationY).alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            bindingView.linearLayoutShopping.setVisibility(View.GONE);
                        }
                    });


                    bindingView.relativeLayoutSettingIsBusy.animate().translationY(translationY).alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            bindingView.relativeLayoutSettingIsBusy.setVisibility(View.GONE);
                        }
                    });

                    bindingView.relativeLayoutPriceRange.animate().translationY(translationY).alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            bindingView.relativeLayoutPriceRange.setVisibility(View.GONE);
                        }
                    });

                    bindingView.selectWorker.animate().translationY(translationY).alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            bindingView.selectWorker.setVisibility(View.GONE);
                        }
                    });
                } else {
                    // On the way back each section is made VISIBLE before animating to alpha 1,
                    // for the same reason as the hint above. The hint itself fades to 0 and
                    // becomes GONE when its animation ends.
                    int translationY = 1;
                    float alpha = 1;
                    bindingView.textViewEmergencyHint.animate().translationY(0).alpha(0).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            bindingView.textViewEmergencyHint.setVisibility(View.GONE);
                        }
                    });

                    bindingView.cardViewProject.setVisibility(View.VISIBLE);
                    bindingView.cardViewProject.animate().translationY(translationY).alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            bindingView.cardViewProject.setVisibility(View.VISIBLE);
                        }
                    });

                    bindingView.relativeLayoutProject.setVisibility(View.VISIBLE);
                    bindingView.relativeLayoutProject.animate().translationY(translationY).alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            bindingView.relativeLayoutProject.setVisibility(View.VISIBLE);
                        }
                    });


                    bindingView.textViewTimes.setVisibility(View.VISIBLE);
                    bindingView.textViewTimes.animate().translationY(translationY).alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            bindingView.textViewTimes.setVisibility(View.VISIBLE);
                        }
                    });


                    bindingView.linearLayoutShopping.setVisibility(View.VISIBLE);
                    bindingView.linearLayoutShopping.animate().translationY(translationY).alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            bindingView.linearLayoutShopping.setVisibility(View.VISIBLE);
                        }
                    });


                    bindingView.relativeLayoutSettingIsBusy.setVisibility(View.VISIBLE);
                    bindingView.relativeLayoutSettingIsBusy.animate().translationY(translationY).alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            bindingView.relativeLayoutSettingIsBusy.setVisibility(View.VISIBLE);
                        }
                    });

                    bindingView.relativeLayoutPriceRange.setVisibility(View.VISIBLE);
                    bindingView.relativeLayoutPriceRange.animate().translationY(translationY).alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            bindingView.relativeLayoutPriceRange.setVisibility(View.VISIBLE);
                        }
                    });

                    bindingView.selectWorker.setVisibility(View.VISIBLE);
                    bindingView.selectWorker.animate().translationY(translationY).alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            bindingView.selectWorker.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
    }

    // 从网络安装服务流程需要的数据
    public void installConfigData() {

        // The dialog stays up until configReady reaches 4, or closes at once when any of the loads
        // fails.
        mActivity.showLoadingDialog("加载中");

        // The device id is sent only with the category request. The other requests identify the
        // user by user id alone.
        String deviceId = AppUtil.getIMEI();
        String userID = mConfigDao.getUserId();

        RequestEntity serviveRequest = new RequestEntity();
        serviveRequest.serviceId = "FsGetcategoryInfoNew";
        serviveRequest.request.deviceId = deviceId;
        serviveRequest.request.userID = userID;
        // Category load: on success it stores the full list and seeds the grid with at most the
        // first seven entries.
        Call<ServiceCategoryListEntity> callServiceCategory = NetWorkUtil.requestServices.getServiceCategoryList(serviveRequest);
        callServiceCategory.enqueue(new Callback<ServiceCategoryListEntity>() {
            @Override
            public void onResponse(Call<ServiceCategoryListEntity> call, Response<ServiceCategoryListEntity> response) {
                if (response.isSuccessful()) {
                    // The counter goes up before the list is read. If this callback is the fourth
                    // success, the dialog is hidden before the grid is filled.
                    if (response.body().success) {
                        configReady.set(configReady.get() + 1);
                        if(configReady.get() == 4)  mActivity.hideLoadingDialog();
                        categoryList = response.body().getOutDTO().getTblSysCategoryDTO();
                        int sizi;
                        // Caps the seed at seven: 12 categories give sizi 7, and 5 categories give
                        // sizi 5, in which case the collapse path of the toggle could not later
                        // read index 6.
                        if (categoryList.size() > 7) {
                            sizi = 7;
                        } else {
                            sizi = categoryList.size();
                        }

                        for (int i = 0; i < sizi; i++) {
                            categoryList_seven.add(categoryList.get(i));
                            // Each append is reported to the adapter one at a time, so each seeded
                            // category is announced as inserted at its own index.
                            orderProjectAdapter.notifyItemInserted(i);
                        }
                    } else {
                        // Every failure path hides the dialog and shows a toast. configReady then
                        // stays below 4, so later successes never hide the dialog a second time.
                        mActivity.hideLoadingDialog();
                        getmActivity().showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    mActivity.hideLoadingDialog();
                    getmActivity().showShortToast(R.string.neterror);
                }

            }

            @Override
            public void onFailure(Call<ServiceCategoryListEntity> call, Throwable t) {
                mActivity.hideLoadingDialog();
                getmActivity().showShortToast(R.string.neterror);
            }
        });

        RequestEntity timeRequest = new RequestEntity();
        timeRequest.serviceId = "FsGetServiceTime";
        timeRequest.request.accessFlg = "0";
        timeRequest.request.userID = userID;
        timeRequest.request.validID = "";
        // Service time load: dates and times are stored as returned. onClickTimeSelect refuses to
        // open the picker until both are non-null.
        Call<ServiceTimeEntityV2> callServiceTime = NetWorkUtil.requestServices.getServiceTime(timeRequest);
        callServiceTime.enqueue(new Callback<ServiceTimeEntityV2>() {
            @Override
            public void onResponse(Call<ServiceTimeEntityV2> call, Response<ServiceTimeEntityV2> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        configReady.set(configReady.get() + 1);
                        if(configReady.get() == 4) mActivity.hideLoadingDialog();
                        // The dates are kept whole here. The evening trimming is done on a copy
                        // each time the picker opens.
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


        // Upload key load. Its whole response is kept in aliUploadKey because the uploads and the
        // order URLs need the bucket, bucket host and the two keys.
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
                        if(configReady.get() == 4) mActivity.hideLoadingDialog();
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
        // For this user id no last-order lookup is made and the fourth count is added directly.
        // This runs before any callback can arrive, so the three remaining successes take the
        // counter from 1 to 4 and the last one hides the dialog.
        if(mConfigDao.getUserId().equals("9999999999")){
            configReady.set(configReady.get() + 1);
        }else{
            // Last order lookup: fills the contact name and phone from the user's previous order
            // when those values are non-empty. Existing text is replaced only in that case.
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
                            if(configReady.get() == 4) mActivity.hideLoadingDialog();
                            if (!TextUtils.isEmpty(response.body().getOutDTO().getUserInfo().getUserName())) {
                                bindingView.textViewName.setText(response.body().getOutDTO().getUserInfo().getUserName());
                            }
                            if (!TextUtils.isEmpty(response.body().getOutDTO().getUserInfo().getMobile())) {
                                bindingView.textViewTel.setText(response.body().getOutDTO().getUserInfo().getMobile());
                            }
                            if (!TextUtils.isEmpty(response.body().getOutDTO().getUserInfo().getUserAddressInfo())) {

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


        // Posts an empty product list under the tag used to set this screen's shopping order list,
        // so the screen starts with no products selected.
        EventBus.getDefault().post(new ArrayList<ShoppingCarList.ProductListBean>(), "event_SetShoppingOrderListInCreateServiceOrderActivity");
    }

    // 操作流程指引
    public void onClickGuide(View view) {
        // Hides the tapped guide view and stores the flag, so initView keeps the guide hidden on
        // later entries.
        view.setVisibility(View.GONE);
        mConfigDao.setFirstInCreateServiceOrder(false);
    }

    // 时间选择
    public void onClickTimeSelect(View view) {

        // Both lists come from the service time request. If that request failed or has not
        // answered yet, a toast is shown instead of the picker.
        if (dates != null && times != null) {
            // When DateUtil.getDate() is above 17, the first date is dropped. The removal is made
            // on a copy, so each opening drops only today.
            List<DatesBean> dates = new ArrayList<>(this.dates);
            if (DateUtil.getDate() > 17) {
                dates.remove(0);
            }
            // Only the display strings reach the dialog: the date and time strings are passed as
            // two separate lists, in the order the server returned them.
            ArrayList<String> dateStr = new ArrayList<>();
            ArrayList<String> timeStr = new ArrayList<>();
            for (int i = 0; i < dates.size(); i++) {
                dateStr.add(dates.get(i).getServiceDate());
            }
            for (int i = 0; i < times.size(); i++) {
                timeStr.add(times.get(i).getServiceTime());
            }
            // The dialog hands back one string, and it is stored in orderTime. checkInput,
            // however, validates the text of textViewTimes.
            TimeSelectDialogFragment timeSelectDialog = TimeSelectDialogFragment.newInstance(dateStr, timeStr, new SimpleCallback() {
                @Override
                public void onCallback(Object data) {
                    orderTime.set((String) data);
                }
            });
            timeSelectDialog.show(getmActivity().getSupportFragmentManager(), "");
        } else {
            getmActivity().showShortToast("服务时间获取失败");
        }
    }

    // 选择图片
    public void onClickImageSelect1(View view) {
        // Each photo slot starts the picker with its own request code, 201 to 204, and its own
        // photo tag, so a returned result can be told apart by slot.
        intent = new Intent(mContext, PicOrCameraActivity.class);
        intent.putExtra("photo", "photo1");
        getmActivity().startActivityForResult(intent, 201);
    }

    public void onClickImageSelect2(View view) {
        intent = new Intent(mContext, PicOrCameraActivity.class);
        intent.putExtra("photo", "photo2");
        getmActivity().startActivityForResult(intent, 202);
    }

    public void onClickImageSelect3(View view) {
        intent = new Intent(mContext, PicOrCameraActivity.class);
        intent.putExtra("photo", "photo3");
        getmActivity().startActivityForResult(intent, 203);
    }

    public void onClickImageSelect4(View view) {
        intent = new Intent(mContext, PicOrCameraActivity.class);
        intent.putExtra("photo", "photo4");
        getmActivity().startActivityForResult(intent, 204);
    }

    // 点击已选按钮
    public void onClickShopping(final View view) {
        // With products already in the order cart, a confirmation warning that they will be
        // cleared comes first. Both paths open the shopping screen with isFromServiceOrder set to
        // true.
        if (ShoppingCart.Instance.getOrderCart().size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext())
                    .setTitle("注意")
                    .setMessage("您当前选择的商品将会清空")
                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(view.getContext(), ShoppingMainActivity.class);
                            intent.putExtra("isFromServiceOrder", true);
                            view.getContext().startActivity(intent);
                        }
                    }).setNegativeButton("取消", null);
            builder.show();
        } else {
            Intent intent = new Intent(view.getContext(), ShoppingMainActivity.class);
            intent.putExtra("isFromServiceOrder", true);
            view.getContext().startActivity(intent);
        }
    }

    // 预约上门
    public void onClickSelectWorker(View view) {
        // Checks the blacklist first. Only a user who is not blacklisted goes on to geocoding of
        // the typed address and then the worker selection screen.
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetBlackListUser";
        requestEntity.request.userId = mConfigDao.getUserId();
        requestEntity.request.validId = "123";
        Call<BlackListEntity> call = NetWorkUtil.requestServices.isBlackList(requestEntity);
        call.enqueue(new Callback<BlackListEntity>() {
            @Override
            public void onResponse(Call<BlackListEntity> call, Response<BlackListEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // A blacklisted user gets only a toast: the loading dialog is closed
                        // again at once, with no geocoding and no worker screen.
                        if (response.body().getOutDTO().isIsBlackListUser()) {
                            getmActivity().showLoadingDialog("正在查询空闲工人");
                            getmActivity().showShortToast("暂无空闲工人，请点击提交订单由客服分配");
                            getmActivity().hideLoadingDialog();
                        } else {
                            // The address is read from the view when the response arrives, not
                            // when the button was tapped. The geocode result reaches listener,
                            // which does the input check and the navigation.
                            String address = bindingView.textViewAddress.getText().toString();
                            geocode(address, listener);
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
            public void onFailure(Call<BlackListEntity> call, Throwable t) {
                getmActivity().hideLoadingDialog();
                getmActivity().showShortToast(R.string.neterror);
            }
        });
    }

    //提交订单
    public void onClickSubmit(View view) {
        // A login is checked first and then the form. Only then does the runnable start on a new
        // thread, because it opens a network connection, which Android does not allow on the main
        // thread.
        if (getmActivity().checkLogin2Activity() && checkInput()) {
                     new Thread(runnable).start();
        }
    }

    private void initLocation() {
    }

    //获得定位
    public void onClickGetPos(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getmActivity());
        builder.setTitle("定位");
        builder.setMessage("是否需要定位？");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                initLocation();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.create().show();
    }


    /**
     * Handles the geocode result. A null result or missing location gives coordinates of 0.0 and
     * 0.0 through the caught NullPointerException. The form is checked again before the worker
     * selection screen opens with the category id and name.
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                //详细地址有误
            }
            // Coordinates are taken, and sent later, only when the stored service id flag is set.
            // In that case the superUser extra is added too.
            if (mConfigDao.getIsServiceId()) {
                try {
                    lat = result.getLocation().latitude;
                    lon = result.getLocation().longitude;
                } catch (NullPointerException e) {
                    lat = 0.0;
                    lon = 0.0;
                }
            }
            // The input is checked again here because the form may have changed while the
            // blacklist and geocode requests were running.
            if (getmActivity().checkLogin2Activity() && checkInput()) {
                Intent intent = new Intent(mContext, ServiceOrderSelectWorkerActivity.class);
                intent.putExtra("categoryId", categoryId.get());
                intent.putExtra("categoryName", categoryName.get());
                // lat and lon are set in the block above whenever this flag is true, so the
                // toString calls here always see values. A failed lookup yields the strings "0.0".
                if (mConfigDao.getIsServiceId()) {
                    intent.putExtra("lon", lon.toString());
                    intent.putExtra("lat", lat.toString());
                    intent.putExtra("superUser", "superUser");
                }
                getmActivity().startActivity(intent);
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                //详细地址有误
            }
            // The reverse lookup follows the same pattern as the forward one but is gated on one
            // literal user id, and it sends no superUser extra.
            if (mConfigDao.getUserId().equals("1000000189")) {
                try {
                    lat = result.getLocation().latitude;
                    lon = result.getLocation().longitude;
                } catch (NullPointerException e) {
                    lat = 0.0;
                    lon = 0.0;
                }
            }
            if (getmActivity().checkLogin2Activity() && checkInput()) {
                Intent intent = new Intent(mContext, ServiceOrderSelectWorkerActivity.class);
                intent.putExtra("categoryId", categoryId.get());
                intent.putExtra("categoryName", categoryName.get());
                if (mConfigDao.getUserId().equals("1000000189")) {
                    intent.putExtra("lon", lon.toString());
                    intent.putExtra("lat", lat.toString());
                }
                getmActivity().startActivity(intent);
            }
        }
    };

    /**
     * Checks run in a fixed order and stop at the first empty field with a toast: name, phone,
     * category, address, time. In emergency mode only name, phone and address are required, so an
     * urgent order with those three passes without a category or time.
     */
    public boolean checkInput() {
        if (TextUtils.isEmpty(bindingView.textViewName.getText().toString())) {
            getmActivity().showShortToast("请填写联系人姓名");
            return false;
        }

        if (TextUtils.isEmpty(bindingView.textViewTel.getText().toString())) {
            getmActivity().showShortToast("请填写联系人电话");
            return false;
        }

        if (!emergencyFlag.get() && TextUtils.isEmpty(categoryId.get())) {
            getmActivity().showShortToast("请先选择详细分类!");
            return false;
        }

        if (TextUtils.isEmpty(bindingView.textViewAddress.getText().toString())) {
            getmActivity().showShortToast("请先选择联系地址!");
            return false;
        }

        if (!emergencyFlag.get() && TextUtils.isEmpty(bindingView.textViewTimes.getText().toString())) {
            getmActivity().showShortToast("请先选择预约上门时间!");
            return false;
        }

        return true;
    }

    /**
     * 删除ShoppingCart
     */
    private void delShoppingCart() {
        // Deletes one cart product per call: the product at the head index of delPositionList. It
        // calls itself after each success until the list is empty.
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsDelShoppingCar";
        requestEntity.request.userId = mConfigDao.getUserId();
        try {
            // An empty delPositionList, or an index past the end of the cart, ends the chain
            // without a request.
            requestEntity.request.productId = ShoppingCart.Instance.getCart().get(delPositionList.get(0)).getProductId();
        }catch (IndexOutOfBoundsException e1){
            return;
        }
        Call<BaseEntity> call = NetWorkUtil.requestServices.delShoppingCar(requestEntity);
        call.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // The local removal happens only after the server confirms the deletion,
                        // so a failed request leaves the cart and the remaining indexes as they
                        // were.
                        ShoppingCart.Instance.getCart().remove((int) delPositionList.get(0));
                        delPositionList.remove(0);
                        if (delPositionList.size() != 0) {
                            // Every later index moves down one because the cart has shrunk.
                            // Positions 1, 3, 4 become 2, 3 after the first deletion, then 2, then
                            // the chain ends.
                            for (int i = 0; i < delPositionList.size(); i++) {
                                delPositionList.set(i, delPositionList.get(i) - 1);
                            }
                            delShoppingCart();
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
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                getmActivity().hideLoadingDialog();
                getmActivity().showShortToast(R.string.neterror);
            }
        });
    }


    // 上传视频
    public void upRecord() {
        // For example, user "100" and time 345 give "user-orderRecord/100345record.3gpp".
        String upRec = "user-orderRecord" + "/" + mConfigDao.getUserId() + System.currentTimeMillis() + "" + "record.3gpp";
        // Starts the upload of the recording at recordPath with the stored bucket and keys. The
        // video URL below is built right after the call returns.
        AliUpload upload = new AliUpload(mContext, aliUploadKey.getOutDTO().getBucket(), upRec, recordPath, aliUploadKey.getOutDTO().getAccessKeySecret(), aliUploadKey.getOutDTO().getAccessKey(), aliUploadKey.getOutDTO().getBucketUrl());
        upload.asyncPutObjectWithServerCallback();
        //构造上传视频的绝对路径
        videoUrl = "http://" + aliUploadKey.getOutDTO().getBucket() + "." + aliUploadKey.getOutDTO().getBucketUrl() + "/" + upRec;
        Log.d("URL", videoUrl);
        // Set once the upload has been started. setServiceOrder reads only this flag and videoUrl,
        // not any upload result.
        isHaveVideo = true;
    }

    //上传图片
    public void uploadPic() {

        // Shows the loading dialog and marks creation as started. The handler calls
        // setServiceOrder right after this method returns, and setServiceOrder reads the keys
        // assigned here.
        getmActivity().showLoadingDialog(null);
        createOrderFlag.set(true);

        // Slots with an empty or missing path are skipped, so their keys keep the value they
        // already had.
        if (StringUtil.isNotEmpty(imageLoc1.get())) {
            try {
                // For example, user "100" and time 345 give "user-orderpic/1003451.png".
                // There is no separator between the id and the time, and the trailing 1 to 4 keeps
                // the four keys apart even when the time part repeats.
                objectKey1 = "user-orderpic" + "/" + mConfigDao.getUserId() + System.currentTimeMillis() + "" + "1.png";
                AliUpload upload1 = new AliUpload(mContext, aliUploadKey.getOutDTO().getBucket(), objectKey1, imageLoc1.get(), aliUploadKey.getOutDTO().getAccessKeySecret(), aliUploadKey.getOutDTO().getAccessKey(), aliUploadKey.getOutDTO().getBucketUrl());
                upload1.asyncPutObjectWithServerCallback();
            } catch (Exception e) {
                e.printStackTrace();
                // A failure while setting up the upload clears the key, so setServiceOrder sends
                // no URL for this slot.
                objectKey1 = null;
            }
        }

        if (StringUtil.isNotEmpty(imageLoc2.get())) {
            try {
                objectKey2 = "user-orderpic" + "/" + mConfigDao.getUserId() + System.currentTimeMillis() + "" + "2.png";
                AliUpload upload2 = new AliUpload(mContext, aliUploadKey.getOutDTO().getBucket(), objectKey2, imageLoc2.get(), aliUploadKey.getOutDTO().getAccessKeySecret(), aliUploadKey.getOutDTO().getAccessKey(), aliUploadKey.getOutDTO().getBucketUrl());
                upload2.asyncPutObjectWithServerCallback();
            } catch (Exception e) {
                e.printStackTrace();
                objectKey2 = null;
            }
        }

        if (StringUtil.isNotEmpty(imageLoc3.get())) {
            try {
                objectKey3 = "user-orderpic" + "/" + mConfigDao.getUserId() + System.currentTimeMillis() + "" + "3.png";
                AliUpload upload3 = new AliUpload(mContext, aliUploadKey.getOutDTO().getBucket(), objectKey3, imageLoc3.get(), aliUploadKey.getOutDTO().getAccessKeySecret(), aliUploadKey.getOutDTO().getAccessKey(), aliUploadKey.getOutDTO().getBucketUrl());
                upload3.asyncPutObjectWithServerCallback();
            } catch (Exception e) {
                e.printStackTrace();
                objectKey3 = null;
            }
        }

        if (StringUtil.isNotEmpty(imageLoc4.get())) {
            try {
                objectKey4 = "user-orderpic" + "/" + mConfigDao.getUserId() + System.currentTimeMillis() + "" + "4.png";
                AliUpload upload4 = new AliUpload(mContext, aliUploadKey.getOutDTO().getBucket(), objectKey4, imageLoc4.get(), aliUploadKey.getOutDTO().getAccessKeySecret(), aliUploadKey.getOutDTO().getAccessKey(), aliUploadKey.getOutDTO().getBucketUrl());
                upload4.asyncPutObjectWithServerCallback();
            } catch (Exception e) {
                e.printStackTrace();
                objectKey4 = null;
            }
        }
    }

    /**
     * Runs on a background thread: it reads the Date header of a remote web server and takes its
     * hour, then hands that hour to the handler on the main thread.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Stays 0 when the connection fails, so the handler then treats the time as before 18
            // and shows the plain confirmation.
            int time = 0;
            try {
                URL url = new URL("http://time.tianqi.com");//取得资源对象
                URLConnection uc = url.openConnection();//生成连接对象
                uc.connect(); //发出连接

                // URLConnection.getDate returns 0 when the header is missing. Date(0) then gives
                // an hour that depends on the device time zone: 0 in UTC, 8 in UTC+8.
                long ld = uc.getDate(); //取得网站日期时间
                Date date = new Date(ld); //转换为标准时间对象

                //分别取得时间中的小时，分钟和秒，并输出
                System.out.print(date.getHours() + "时" + date.getMinutes() + "分" + date.getSeconds() + "秒");
                // Date.getHours uses the device's default time zone, so the hour checked against
                // 18 is local time on the device.
                time = (date.getHours());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The hour goes in a Bundle under "time", the same key handleMessage reads.
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putInt("time", time);
            msg.setData(data);
            handler.sendMessage(msg);
        }
    };

    /**
     * Created with no Looper argument, so it uses the looper of the thread that constructs the
     * view model, and handleMessage runs on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int time = msg.getData().getInt("time");
            // Emergency orders skip every dialog: photos are uploaded and the order is sent at
            // once.
            if (emergencyFlag.get()) {
                uploadPic();
                setServiceOrder();
            } else {
                // At hour 18 or later, for users whose type is not "2", a three-button dialog
                // appears. For example, hour 18 opens it and hour 17 goes straight to the plain
                // confirmation.
                if (time >= 18 && !mConfigDao.getUserType().equals("2")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getmActivity());
                    builder.setTitle("温馨提示");
                    builder.setMessage("当前时间已经超过18:00,由于客服下班，建议您手动匹配师傅，谢谢！");
                    // Choosing submit here does not send the order yet: it opens the same
                    // confirmation as the normal path.
                    builder.setPositiveButton("提交订单", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getmActivity());
                            builder.setTitle("提交订单");
                            builder.setMessage("您的订单将会提交,并为您匹配符合条件的工人,您要提交订单吗?" + "\n注意：由于用户原因未能完成的订单，我们将收取29元上门服务费。" + "\n" + "\n" + "※为了保障你的售后权益 在付款时请选择微信、支付宝线上支付。" + "\n");
                            builder.setPositiveButton("提交订单", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    if (!mConfigDao.getUserTel().equals("") && !TextUtils.isEmpty(mConfigDao.getUserTel())) {
                                    }
                                    // uploadPic must run first, because it assigns the object keys
                                    // that setServiceOrder turns into picture URLs.
                                    uploadPic();
                                    setServiceOrder();
                                }
                            });

                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            });
                            builder.show();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    });

                    // Matching workers repeats the blacklist check and geocode steps of
                    // onClickSelectWorker, so the user picks workers instead of submitting.
                    builder.setNeutralButton("匹配工人", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            RequestEntity requestEntity = new RequestEntity();
                            requestEntity.serviceId = "FsGetBlackListUser";
                            requestEntity.request.userId = mConfigDao.getUserId();
                            requestEntity.request.validId = "123";
                            Call<BlackListEntity> call = NetWorkUtil.requestServices.isBlackList(requestEntity);
                            call.enqueue(new retrofit2.Callback<BlackListEntity>() {
                                @Override
                                public void onResponse(Call<BlackListEntity> call, Response<BlackListEntity> response) {
                                    if (response.isSuccessful()) {
                                        if (response.body().success) {
                                            if (response.body().getOutDTO().isIsBlackListUser()) {
                                                getmActivity().showLoadingDialog("正在查询空闲工人");
                                                getmActivity().showShortToast("暂无空闲工人，请点击提交订单由客服分配");
                                                getmActivity().hideLoadingDialog();
                                            } else {
                                                String address = bindingView.textViewAddress.getText().toString();
                                                geocode(address, listener);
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
                                public void onFailure(Call<BlackListEntity> call, Throwable t) {
                                    getmActivity().hideLoadingDialog();
                                    getmActivity().showShortToast(R.string.neterror);
                                }
                            });

                        }
                    });
                    builder.show();

                } else {

                    // Before 18, or for user type "2", only the confirmation dialog appears. Its
                    // submit button uploads the photos and sends the order.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getmActivity());
                    builder.setTitle("提交订单");
                    builder.setMessage("您的订单将会提交,并为您匹配符合条件的工人,您要提交订单吗?" + "\n注意：由于用户原因未能完成的订单，我们将收取29元上门服务费。" + "\n" + "\n" + "※为了保障你的售后权益 在付款时请选择微信、支付宝线上支付。" + "\n");
                    builder.setPositiveButton("提交订单", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            if (!mConfigDao.getUserTel().equals("") && !TextUtils.isEmpty(mConfigDao.getUserTel())) {
                            }
                            uploadPic();
                            setServiceOrder();
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    });
                    builder.show();

                }
            }
        }
    };


    //调用接口保存订单
    public void setServiceOrder() {
        // Reads every form value from the views at call time and builds one FsSetServiceOrderNew
        // request. The request carries the credentials, address, contact, video, pictures, and
        // either the emergency fields or the category, time and products.
        createOrderFlag.set(true);
        getmActivity().showLoadingDialog(null);

        String userID = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        // The validID sent with the order is computed from the user id and the stored token by
        // RSAUtils.
        String validID = RSAUtils.getValidID(userID, token);
        String memo = bindingView.editTextMemo.getText().toString();
        String address = bindingView.textViewAddress.getText().toString();
        String contactTel = bindingView.textViewTel.getText().toString();
        String contactName = bindingView.textViewName.getText().toString();
        String preorderTime = bindingView.textViewTimes.getText().toString();

        List<String> picUrls = new ArrayList<>();
        String baseUrl = "http://" + aliUploadKey.getOutDTO().getBucket() + "." + aliUploadKey.getOutDTO().getBucketUrl();
        // Only non-empty keys become URLs, kept in slot order. Photos in slots 1 and 3 give two
        // URLs, for slot 1 then slot 3.
        if (StringUtil.isNotEmpty(objectKey1)) {
            picUrls.add(baseUrl + "/" + objectKey1);
        }
        if (StringUtil.isNotEmpty(objectKey2)) {
            picUrls.add(baseUrl + "/" + objectKey2);
        }

        if (StringUtil.isNotEmpty(objectKey3)) {
            picUrls.add(baseUrl + "/" + objectKey3);
        }
        if (StringUtil.isNotEmpty(objectKey4)) {
            picUrls.add(baseUrl + "/" + objectKey4);
        }

        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsSetServiceOrderNew";
        requestEntity.request.userID = userID;
        requestEntity.request.validID = validID;
        // addressId is set here and again further down, both times to the stored city id.
        requestEntity.request.addressId = mConfigDao.getCityId();

        // videoUrls is attached only after upRecord has run. Otherwise the field stays unset.
        if (isHaveVideo) {
            ArrayList<BaseRequestEntity.VideoUrlsBean> videoUrls = new ArrayList<>();
            BaseRequestEntity.VideoUrlsBean bean = new BaseRequestEntity.VideoUrlsBean();
            bean.setComString(videoUrl);
            videoUrls.add(bean);
            requestEntity.request.videoUrls = videoUrls;
        }
        //紧急情况 水工的Categoryid为:2010000017 type:1

        if (emergencyFlag.get()) {
            // An emergency order uses a fixed category, the current time as the preorder time,
            // type "1" and urgent flag "1". It carries no commonweal flag and no products.
            requestEntity.request.categoryId = "2010000017";
            requestEntity.request.preorderTime = DateUtil.getCurrentDateyyyyMMddHHmm();
            requestEntity.request.type = "1";
            requestEntity.request.isUrgentFlg = "1";
        } else {
            // A normal order sends the chosen category and the time shown in textViewTimes.
            requestEntity.request.categoryId = categoryId.get();
            requestEntity.request.preorderTime = preorderTime;
            if (commonwealFlag.get()) {
                requestEntity.request.commonwealFlag = "1";
            } else {
                requestEntity.request.commonwealFlag = "0";
            }
            // Each product in the order cart becomes one entry with its plan sum as text, its
            // product id as the specification id, and its count.
            ArrayList<BaseRequestEntity.ProductOrderBean> pList = new ArrayList<>();
            for (int i = 0; i < ShoppingCart.Instance.getOrderCart().size(); i++) {
                BaseRequestEntity.ProductOrderBean  productOrderBean = new BaseRequestEntity.ProductOrderBean();
                productOrderBean.setProductPlansum("" +ShoppingCart.Instance.getOrderCart().get(i).getProductPlansum());
                productOrderBean.setProductSpecificationId(ShoppingCart.Instance.getOrderCart().get(i).getProductId());
                productOrderBean.setProductSpecificationNumber(ShoppingCart.Instance.getOrderCart().get(i).getProductNumber());
                pList.add(productOrderBean);
            }
            requestEntity.request.setProductOrders(pList);
        }
        requestEntity.request.contactTel = contactTel;
        requestEntity.request.memo = memo;
        requestEntity.request.contactName = contactName;
        // The terminal type follows the login type: login type "1" sends "0", and every other
        // login type sends "1".
        if (mConfigDao.getLoginType().equals("1")) {
            requestEntity.request.terminalType = "0";
        } else {
            requestEntity.request.terminalType = "1";
        }
        // The street is sent only when choseHome is non-empty. An empty value leaves
        // userAddressStreet unset.
        if (!choseHome.get().equals("")) {
            requestEntity.request.userAddressStreet = choseHome.get();
        }
        // The four parts are joined with no separator: province P, city C, district D and address
        // A give "PCDA". A null part is written into the string as "null".
        requestEntity.request.addressInfo = mConfigDao.getProvince() + mConfigDao.getCity() + choseDistrict.get() + choseAddress.get();
        requestEntity.request.addressId = mConfigDao.getCityId();
        // The value is written as text, so a Boolean-like string passes as is and null becomes
        // "null".
        requestEntity.request.isPreciseLocalization = "" + isChangeAddress.get();
        // The picture list is attached only when at least one URL exists, so an order without
        // photos carries no picUrls field.
        ArrayList<BaseRequestEntity.PicUrlsBean> picList = new ArrayList<>();
        if (picUrls != null && picUrls.size() > 0) {
            for (int i = 0; i < picUrls.size(); i++) {
                BaseRequestEntity.PicUrlsBean picUrlsBean = new BaseRequestEntity.PicUrlsBean();
                picUrlsBean.setComString(picUrls.get(i));
                picList.add(picUrlsBean);
            }
            requestEntity.request.picUrls = picList;
        }
        Call<SetServiceOrderEntity> call = NetWorkUtil.requestServices.createServiceV2(requestEntity);
        call.enqueue(new Callback<SetServiceOrderEntity>() {
            @Override
            public void onResponse(Call<SetServiceOrderEntity> call, Response<SetServiceOrderEntity> response) {
                if (response.isSuccessful()) {
                    // The dialog is hidden on every HTTP success, whether the order was accepted
                    // or rejected.
                    getmActivity().hideLoadingDialog();
                    if (response.body().success) {
                        String orderNo = response.body().outDTO.orderNo;

                        // Cart cleanup runs only for normal orders with committed products.
                        // Emergency orders leave the cart as it was.
                        if (!emergencyFlag.get() && ShoppingCart.Instance.getCommitCart().size() > 0) {
                            if (delPositionList == null) {
                                delPositionList = new ArrayList<>();
                            }
                            // Scans the cart in index order, so delPositionList comes out
                            // ascending, which delShoppingCart's index shift needs. Cart A, B, C
                            // with committed C, A gives positions 0 and 2.
                            for (int i = 0; i < ShoppingCart.Instance.getCart().size(); i++) {
                                for (int j = 0; j < ShoppingCart.Instance.getCommitCart().size(); j++) {
                                    if (ShoppingCart.Instance.getCart().get(i).getProductId().equals(ShoppingCart.Instance.getCommitCart().get(j).getProductId())) {
                                        delPositionList.add(i);
                                        break;
                                    }
                                }
                            }
                            // The cleanup runs in parallel with the navigation below, and its
                            // requests are not awaited.
                            delShoppingCart();
                        }
                        // With workers chosen, completion waits for the three status requests.
                        // Without them, the completion screen opens with the new order number and
                        // this screen finishes.
                        if (workerIdList.size() > 0) {
                            updateUserStatus(orderNo);
                        } else {
                            getmActivity().hideLoadingDialog();
                            Intent intent = new Intent(mContext, OrderCompleteActivity.class);
                            intent.putExtra("orderNo", orderNo);
                            getmActivity().startActivity(intent);
                            getmActivity().finish();
                        }
                    } else {
                        // A rejected order clears createOrderFlag so the form can be submitted
                        // again, and shows the server's error message.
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
     * First of three chained requests after an order with chosen workers. It sends status "1" for
     * the order and, on success, calls setOrderWorker with the same order number.
     */
    private void updateUserStatus(String orderNo) {
        String userID = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        String validID = RSAUtils.getValidID(userID, token);
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsUpdateUserStatus";
        requestEntity.request.userID = userID;
        requestEntity.request.validID = validID;
        requestEntity.request.orderNo = orderNo;
        // Any failure in this chain hides the dialog and shows a toast, and the requests after the
        // failing one are not sent.
        requestEntity.request.status = "1";
        Call<SetServiceOrderEntity> call = NetWorkUtil.requestServices.updateUserStatus(requestEntity);
        call.enqueue(new Callback<SetServiceOrderEntity>() {
            @Override
            public void onResponse(Call<SetServiceOrderEntity> call, Response<SetServiceOrderEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        setOrderWorker(orderNo);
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
            public void onFailure(Call<SetServiceOrderEntity> call, Throwable t) {
                getmActivity().hideLoadingDialog();
                getmActivity().showShortToast(R.string.neterror);
            }
        });
    }

    /**
     * Second request of the chain: FsSetOrderWorker with the order number and every chosen worker
     * id. It is sent through the requestServices.updateUserStatus call, and on success it moves on
     * to updateWorkerStatus.
     */
    private void setOrderWorker(String orderNo) {
        getmActivity().showLoadingDialog(null);
        String userID = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        String validID = RSAUtils.getValidID(userID, token);
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsSetOrderWorker";
        requestEntity.request.userID = userID;
        requestEntity.request.validID = validID;
        requestEntity.request.orderNo = orderNo;
        // Each worker id is wrapped in its own WorkerIdsBean, in list order.
        ArrayList<BaseRequestEntity.WorkerIdsBean> workerIdListRequest = new ArrayList<>();
        if (workerIdList != null && workerIdList.size() > 0) {
            for (int i = 0; i < workerIdList.size(); i++) {
                BaseRequestEntity.WorkerIdsBean bean = new BaseRequestEntity.WorkerIdsBean();
                bean.setComString(workerIdList.get(i));
                workerIdListRequest.add(bean);
            }
            requestEntity.request.setWorkerIds(workerIdListRequest);
        }
        Call<SetServiceOrderEntity> call = NetWorkUtil.requestServices.updateUserStatus(requestEntity);
        call.enqueue(new Callback<SetServiceOrderEntity>() {
            @Override
            public void onResponse(Call<SetServiceOrderEntity> call, Response<SetServiceOrderEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        updateWorkerStatus(orderNo);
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
            public void onFailure(Call<SetServiceOrderEntity> call, Throwable t) {
                getmActivity().hideLoadingDialog();
                getmActivity().showShortToast(R.string.neterror);
            }
        });
    }

    /**
     * Last request of the chain: FsUpdateWorkerStatusNew with status "9". On success it opens the
     * completion screen and finishes this one.
     */
    private void updateWorkerStatus(String orderNo) {
        getmActivity().showLoadingDialog(null);
        String userID = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        String validID = RSAUtils.getValidID(userID, token);
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsUpdateWorkerStatusNew";
        requestEntity.request.userID = userID;
        requestEntity.request.validID = validID;
        requestEntity.request.orderNo = orderNo;
        requestEntity.request.status = "9";
        // Reads the first worker without a size check. Callers reach this only through
        // setServiceOrder's check that workerIdList is non-empty.
        requestEntity.request.workerId = workerIdList.get(0);
        ArrayList<BaseRequestEntity.WorkerIdsBean> workerIdListRequest = new ArrayList<>();
        if (workerIdList != null && workerIdList.size() > 0) {
            for (int i = 0; i < workerIdList.size(); i++) {
                BaseRequestEntity.WorkerIdsBean bean = new BaseRequestEntity.WorkerIdsBean();
                bean.setComString(workerIdList.get(i));
                workerIdListRequest.add(bean);
            }
            requestEntity.request.setWorkerIds(workerIdListRequest);
        }
        Call<SetServiceOrderEntity> call = NetWorkUtil.requestServices.updateUserStatus(requestEntity);
        call.enqueue(new Callback<SetServiceOrderEntity>() {
            @Override
            public void onResponse(Call<SetServiceOrderEntity> call, Response<SetServiceOrderEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // Only here, at the end of the chain, is createOrderFlag reset after a
                        // successful order with workers.
                        Intent intent = new Intent(mContext, OrderCompleteActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        getmActivity().startActivity(intent);
                        getmActivity().finish();
                        createOrderFlag.set(false);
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
            public void onFailure(Call<SetServiceOrderEntity> call, Throwable t) {
                getmActivity().hideLoadingDialog();
                getmActivity().showShortToast(R.string.neterror);
            }
        });
    }

    /**
     * Returns the live list itself, so changes made by the caller change what is sent with the
     * order.
     */
    public List<String> getWorkerIdList() {
        return workerIdList;
    }

    /**
     * Stores the given list itself, not a copy. A non-empty list makes setServiceOrder run the
     * worker status chain.
     */
    public void setWorkerIdList(List<String> workerIdList) {
        this.workerIdList = workerIdList;
    }

    /**
     * Binding adapter for the imageLocUrl attribute. Glide loads the image with both memory and
     * disk caching off, so a new file at the same path shows its new content. Images are
     * center-cropped, and the add_pic image appears when a load fails.
     */
    @BindingAdapter("bind:imageLocUrl")
    public static void setImageLocUrl(ImageView view, String url) {
        Glide.with(view.getContext())
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop()
                .error(R.mipmap.add_pic).into(view);
    }
}
