/*
 * ViewModel for the screen that confirms and submits a product order. installConfigData fills the
 * contact name and phone from the user's last order, then shows either one product taken from
 * intent extras or a list of shopping-cart lines. It ends by calling getTime to load the
 * selectable service dates and times. The user picks a time through onClickTimeSelect, and
 * onClickSubmit validates the input, asks for confirmation and calls setServiceOrder.
 * orderProInfoListBeen chooses single-item or cart mode for both display and submission, and
 * orderTime feeds both validation and the request. initView must run before installConfigData so
 * the configReady counter is not null when it is incremented.
 */
package com.solreren.familyservice.viewModel;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.singleton.ShoppingCart;
import com.solreren.familyservice.controller.ShoppingController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.BaseRequestEntity;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.databinding.ActivityCreateBuyUsedOrderBinding;
import com.solreren.familyservice.entity.LastOrderUserInfoEntity;
import com.solreren.familyservice.entity.SetServiceOrderEntity;
import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.DatesBean;
import com.solreren.familyservice.entity.bean.TimesBean;
import com.solreren.familyservice.entity.order.ServiceTimeEntityV2;
import com.solreren.familyservice.entity.shopping.ShoppingCarList;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.ui.activity.order.OrderCompleteActivity;
import com.solreren.familyservice.ui.activity.shopping.ShoppingMainActivity;
import com.solreren.familyservice.ui.adapter.shopping.ShopOrderItemListInCreateOrderAdapter;
import com.solreren.familyservice.ui.dialog.TimeSelectDialogFragment;
import com.solreren.familyservice.util.AppUtil;
import com.solreren.familyservice.util.DateUtil;
import com.solreren.familyservice.util.RSAUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 下单页面的ViewModel
 */
public class CreateBuyUsedOrderActivity_vm extends BaseViewModel {
    //已完成的加载请求数
    public final ObservableField<Integer> configReady = new ObservableField<>();

    /**
     * Holds the chosen service date and time as one string, written by the time dialog callback;
     * checkInput and setServiceOrder read it only for the pickup delivery option.
     */
    public final ObservableField<String> orderTime = new ObservableField<>();
    //默认服务
    public final ObservableField<String> categoryName = new ObservableField<>();
    public final ObservableField<String> categoryId = new ObservableField<>();

    public final ObservableField<String> choseAddress = new ObservableField<>();//选择的地址
    public final ObservableField<String> choseHome = new ObservableField<>();//楼号

    public final ObservableField<String> newFlag = new ObservableField<>();
    public final ObservableField<String> productNum = new ObservableField<>();
    public final ObservableField<String> choseDistrict = new ObservableField<>();
    /**
     * Sent as isPreciseLocalization through string concatenation, so an unset value is sent as the
     * text "null".
     */
    public final ObservableField<String> isChangeAddress = new ObservableField<>();
    /**
     * Set to true when a submission starts and back to false on every failure path; on success it
     * stays true while the activity finishes.
     */
    public ObservableBoolean createOrderFlag = new ObservableBoolean();
    ActivityCreateBuyUsedOrderBinding bindingView;
    ShoppingController controller;


    public CreateBuyUsedOrderActivity_vm(BaseActivity activity, ActivityCreateBuyUsedOrderBinding viewDataBinding) {
        super(activity);
        this.bindingView = viewDataBinding;
    }

    /**
     * Starts the completed-request counter at 0; installConfigData unboxes configReady.get(),
     * which would throw on a null value.
     */
    public void initView() {
        configReady.set(0);
    }


    /**
     * 设置页面数据
     */
    public void installConfigData() {

        // Opens the loading dialog that the last-order callback closes, whether it succeeds or
        // fails.
        mActivity.showLoadingDialog("加载中");
        String deviceId = AppUtil.getIMEI();
        String userID = mConfigDao.getUserId();
        //设置服务
        final com.solreren.familyservice.core.retrofit.RequestEntity serviveRequest = new com.solreren.familyservice.core.retrofit.RequestEntity();
        serviveRequest.serviceId = "FsGetcategoryInfoNew";
        serviveRequest.request.deviceId = deviceId;
        serviveRequest.request.userID = userID;

        //设置上次服务人员
        if (mConfigDao.getUserId().equals("9999999999")) {
            // For this fixed user id no last-order request is made: the step is counted as done at
            // once and the dialog is closed here.
            configReady.set(configReady.get() + 1);
            mActivity.hideLoadingDialog();
        } else {
            // Fetches the contact details from the user's previous order, so the name and phone
            // fields arrive prefilled.
            final RequestEntity lastOrderRequest = new com.solreren.familyservice.core.retrofit.RequestEntity();
            lastOrderRequest.serviceId = "FsGetOrderUserInfo";
            lastOrderRequest.request.userId = userID;
            Call<LastOrderUserInfoEntity> callLastOrderInfo = NetWorkUtil.requestServices.getLastOrderUserInfo(lastOrderRequest);
            callLastOrderInfo.enqueue(new Callback<LastOrderUserInfoEntity>() {
                @Override
                public void onResponse(Call<LastOrderUserInfoEntity> call, Response<LastOrderUserInfoEntity> response) {
                    // A response can fail at two levels: an HTTP error is reported as a network
                    // error, while an HTTP success carrying success=false shows the server's own
                    // error message.
                    if (response.isSuccessful()) {
                        if (response.body().success) {
                            configReady.set(configReady.get() + 1);
                            // Only one counted request exists, so the first completion (counter 0
                            // to 1) closes the loading dialog.
                            if (configReady.get() == 1)
                                mActivity.hideLoadingDialog();
                            // Name and phone are overwritten only when the server returns
                            // non-empty values; otherwise the text already in the views stays.
                            if (!TextUtils.isEmpty(response.body().getOutDTO().getUserInfo().getUserName()))
                                bindingView.textViewName.setText(response.body().getOutDTO().getUserInfo().getUserName());
                            if (!TextUtils.isEmpty(response.body().getOutDTO().getUserInfo().getMobile()))
                                bindingView.textViewTel.setText(response.body().getOutDTO().getUserInfo().getMobile());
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

        //设置商品信息
        orderProInfoListBeen = (ArrayList<ShoppingCarList.OutDTOBean.OrderProInfoListBean>) getmActivity().getIntent().getSerializableExtra("orderProInfoList");
        // A null or empty cart list means single-item mode, in which the title, memo, price,
        // quantity and id all come from separate intent extras.
        if (orderProInfoListBeen == null || orderProInfoListBeen.size() == 0) {
            //如果只是单个商品
            bindingView.textViewShoppingMemo.setText(getmActivity().getIntent().getStringExtra("itemMemo"));
            // Points items show the raw float, so a price of 100 appears as "合计积分:100.0分"; cash
            // items go through DecimalFormat instead.
            if (getmActivity().getIntent().getBooleanExtra("isBonus", false)) {
                bindingView.textViewShoppingPrice.setText("合计积分:" + getmActivity().getIntent().getFloatExtra("itemPlansum", 0) + "分");
            } else {
                // The "#.##" pattern keeps at most two decimals and drops trailing zeros, so 12.0
                // prints as "12", 12.5 as "12.5" and 3.456 as "3.46".
                DecimalFormat df = new DecimalFormat("#.##");
                bindingView.textViewShoppingPrice.setText("合计:" + df.format(getmActivity().getIntent().getFloatExtra("itemPlansum", 0)) + "元");
            }
            // The quantity defaults to 1 when the "productNum" extra is missing, giving a title
            // such as "Lamp * 1".
            bindingView.textViewShoppingTitle.setText(getmActivity().getIntent().getStringExtra("itemTitle") + " * " + getmActivity().getIntent().getIntExtra("productNum", 1));
        } else {

            // 购物车 迭代
            bindingView.textViewShoppingMemo.setVisibility(View.GONE);
            // In cart mode the three single-item views are hidden, and each cart line is built as
            // a row of text views added to llBuyCar.
            bindingView.textViewShoppingPrice.setVisibility(View.GONE);
            bindingView.textViewShoppingTitle.setVisibility(View.GONE);
            int i = 0;

            // Each row shows the product name, the quantity prefixed with "*", and that line's
            // subtotal in the order they are added.
            for (i = 0; i < orderProInfoListBeen.size(); i++) {

                LinearLayout linearLayout = new LinearLayout(getmActivity());
                TextView text_name = new TextView(getmActivity());
                TextView text_price = new TextView(getmActivity());
                TextView text_heji = new TextView(getmActivity());
                TextView text_num = new TextView(getmActivity());

                text_name.setPadding(8, 12, 12, 0);
                text_name.setText(orderProInfoListBeen.get(i).getProductName());
                text_name.setTextColor(Color.BLACK);
                text_price.setText("单品合计：" + orderProInfoListBeen.get(i).getProductPlansum() + "元");
                text_price.setTextColor(Color.BLACK);
                text_price.setPadding(8, 8, 12, 0);
                text_num.setText("*" + orderProInfoListBeen.get(i).getProductNumber());
                text_num.setTextColor(Color.BLACK);
                text_num.setPadding(8, 8, 12, 0);


                linearLayout.addView(text_name);
                linearLayout.addView(text_num);
                linearLayout.addView(text_price);
                bindingView.llBuyCar.addView(linearLayout);

                // The line subtotals are summed into the allMoney field; for example, lines of
                // 12.5 and 7.5 give 20.0.
                allMoney = allMoney + orderProInfoListBeen.get(i).getProductPlansum();
            }

            //合计
            TextView heji = new TextView(getmActivity());
            // The total is concatenated as a raw float, so a sum of 20 prints as "合计：20.0元", with
            // no DecimalFormat rounding.
            heji.setText("合计：" + allMoney + "元");
            heji.setTextColor(Color.BLACK);
            heji.setTextSize(16);
            heji.setPadding(8, 16, 12, 0);
            bindingView.llBuyCar.addView(heji);


        }
        // Service times are requested after the product display is built; the request runs
        // asynchronously, so dates and times stay null until it answers.
        getTime();
    }

    /**
     * 引导用户时间的点击
     */
    public void onClickGuide(View view) {
        // Hides the guide overlay and stores false for the first-visit flag of the service-order
        // screen.
        view.setVisibility(View.GONE);
        mConfigDao.setFirstInCreateServiceOrder(false);
    }

    /**
     * 获取服务时间
     */
    public void getTime() {
        // Requests the available service dates and time slots; onClickTimeSelect depends on the
        // lists stored by this request's callback.
        final RequestEntity timeRequest = new RequestEntity();
        timeRequest.serviceId = "FsGetServiceTime";
        timeRequest.request.accessFlg = "0";
        timeRequest.request.userID = mConfigDao.getUserId();
        timeRequest.request.validID = "";
        Call<ServiceTimeEntityV2> callServiceTime = NetWorkUtil.requestServices.getServiceTime(timeRequest);
        callServiceTime.enqueue(new Callback<ServiceTimeEntityV2>() {
            @Override
            public void onResponse(Call<ServiceTimeEntityV2> call, Response<ServiceTimeEntityV2> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // Both lists are replaced only on success; on any failure they keep their
                        // previous values, which are null on first load.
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
                // A transport failure shows a toast only and leaves dates and times null, so the
                // time picker then reports that fetching failed.
                getmActivity().showShortToast(R.string.neterror);
            }
        });

    }

    /**
     * Set by the getTime callback and read by onClickTimeSelect; null means no successful response
     * has arrived yet.
     */
    List<DatesBean> dates;
    List<TimesBean> times;

    /**
     * 点击时间选择
     */
    public void onClickTimeSelect(View view) {
        // Guards the case where getTime has not succeeded, so the dialog is never opened with
        // missing lists.
        if (dates == null || times == null) {
            getmActivity().showShortToast("服务时间获取失败");
            return;
        }
        int hour = DateUtil.getDate();
        // Today's entry is removed from a copy, not from dates itself, so reopening the picker
        // earlier in the day still shows every date.
        List<DatesBean> availableDates = new ArrayList<>(dates);
        //如果时间过的话，干掉今日的时间
        if (hour > 17) {
            // When the value from DateUtil.getDate() is above 17 (for example 18), the first date
            // in the list is dropped; at 17 or below all dates stay.
            availableDates.remove(0);
        }
        ArrayList<String> dateStr = new ArrayList<>();
        ArrayList<String> timeStr = new ArrayList<>();
        for (int i = 0; i < availableDates.size(); i++) {
            dateStr.add(availableDates.get(i).getServiceDate());
        }
        for (int i = 0; i < times.size(); i++) {
            timeStr.add(times.get(i).getServiceTime());
        }
        // The dialog gets the date and time strings, and its callback writes the picked value back
        // into orderTime as a string.
        TimeSelectDialogFragment timeSelectDialog = TimeSelectDialogFragment.newInstance(dateStr, timeStr, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                orderTime.set((String) data);
            }
        });
        timeSelectDialog.show(getmActivity().getSupportFragmentManager(), "");
    }


    /**
     * 点击订单配件
     */
    public void onClickShopping(final View view) {
        // A non-empty order cart gets a warning that the current selection will be cleared first;
        // both branches open the shopping screen marked as coming from a service order.
        if (ShoppingCart.Instance.getOrderCart().size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext())
                    .setTitle("注意")
                    .setMessage("您当前选择的商品将会清空")
                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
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

    /**
     * 提交订单
     */
    public void onClickSubmit(final View view) {
        // Submission runs only when checkLogin2Activity returns true and checkInput passes;
        // otherwise nothing is sent.
        if (getmActivity().checkLogin2Activity()) {
            if (checkInput()) {
                String showMessage = "";
                // The confirmation text depends on the delivery option: pickup shows the booked
                // time and the stored pickup address, courier shows the delivery notice, and with
                // neither button checked the message stays empty.
                if (bindingView.RGGetWay.getCheckedRadioButtonId() == bindingView.btnZiqu.getId()) {
                    showMessage = "请您按照预约时间(" + orderTime.get() + ")上门取货。\n" + mConfigDao.getPickupAddress();
                } else if (bindingView.RGGetWay.getCheckedRadioButtonId() == bindingView.btnKuaidi.getId()) {
                    showMessage = "用户您好，我们将在48小时内为您配送。由于商品大小，重量及运距（到楼）的不同，运费可能会有一定波动。";
                }

                // The order is sent only from this dialog's positive button; the negative button
                // closes it without acting.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle("提交订单");
                builder.setMessage(showMessage);
                builder.setPositiveButton("提交订单", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        setServiceOrder();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
                builder.setNeutralButton("联系客服", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The neutral button dials the support number stored in ConfigDao.
                        // FLAG_ACTIVITY_NEW_TASK is set on the dial intent.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ConfigDao.getInstance().getAddressTel()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getmActivity().startActivity(intent);
                    }
                });
                builder.show();
            }
        }

    }

    /**
     * 定位
     */
    public void onClickGetPos(View view) {
        // Asks before locating; only the positive answer calls initLocation.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getmActivity());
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
        android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void initLocation() {
    }


    /**
     * 检查用户输入
     */
    public boolean checkInput() {
        // An address is always required, but a time is required only for the pickup option, so
        // courier orders pass without one.
        boolean result = true;
        if (TextUtils.isEmpty(bindingView.textViewAddress.getText().toString())) {
            result = false;
            getmActivity().showShortToast("请先选择联系地址!");
        } else if (bindingView.RGGetWay.getCheckedRadioButtonId() == bindingView.btnZiqu.getId() && TextUtils.isEmpty(orderTime.get())) {
            result = false;
            getmActivity().showShortToast("请先选择时间！");
        }

        return result;
    }

    float allMoney;

    /**
     * 下单
     */
    public void setServiceOrder() {
        // Flags the submission as running and shows the loading dialog before the request data is
        // collected.
        createOrderFlag.set(true);
        getmActivity().showLoadingDialog(null);
        String userID = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        // The validation id sent with the order is derived from the stored user id and token.
        String validID = RSAUtils.getValidID(userID, token);
        String memo = bindingView.editTextMemo.getText().toString();
        String address = bindingView.textViewAddress.getText().toString();
        String contactTel = bindingView.textViewTel.getText().toString();
        String contactName = bindingView.textViewName.getText().toString();
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsSetSellProductOrder";
        requestEntity.request.userAddressStreet = choseHome.get();
        requestEntity.request.userId = userID;
        requestEntity.request.validID = validID;
        requestEntity.request.addressId = mConfigDao.getCityId();
        requestEntity.request.type = "0";
        // The login type maps to the terminal type: "1" becomes "0" and any other value becomes
        // "1".
        if (mConfigDao.getLoginType().equals("1"))
            requestEntity.request.terminalType = "0";
        else
            requestEntity.request.terminalType = "1";
        // Only pickup (isMail "0") sends preorderTime; for courier orders (isMail "1") no time is
        // sent.
        if (bindingView.RGGetWay.getCheckedRadioButtonId() == bindingView.btnZiqu.getId()) {
            requestEntity.request.isMail = "0";
            requestEntity.request.preorderTime = orderTime.get();
        } else
            requestEntity.request.isMail = "1";

        // The newFlag extra defaults to 1, so it is sent as the string "1" when the extra is
        // absent.
        requestEntity.request.isNewFlag = getmActivity().getIntent().getIntExtra("newFlag", 1) + "";

        ArrayList<BaseRequestEntity.ProductOrderBean> pList = new ArrayList<>();
        // Uses the same single-item versus cart split as installConfigData, so the request matches
        // what was displayed.
        if (orderProInfoListBeen == null || orderProInfoListBeen.size() == 0) {
            //只有一个商品
            BaseRequestEntity.ProductOrderBean productOrderBean = new BaseRequestEntity.ProductOrderBean();
            productOrderBean.setProductSpecificationNumber(getmActivity().getIntent().getIntExtra("productNum", 1) + "");
            if (getmActivity().getIntent().getBooleanExtra("isBonus", false)) {
                productOrderBean.setProductPlansum(String.valueOf(0));
                requestEntity.request.setPlanSum("0");
                // For points items the cash sum is sent as "0" and the points value is truncated
                // to an int, so 99.9 points is sent as 99.
                productOrderBean.setProductCredits(String.valueOf((int) getmActivity().getIntent().getFloatExtra("itemPlansum", 0)));
            } else {
                productOrderBean.setProductPlansum(String.valueOf(getmActivity().getIntent().getFloatExtra("itemPlansum", 0)));
                requestEntity.request.setPlanSum("0.00");
            }


            String productId = getmActivity().getIntent().getStringExtra("itemId");
            // The first character of the product id is remapped before sending: a leading "2"
            // becomes "3" and a leading "8" becomes "9", so "2001" is sent as "3001"; other ids
            // pass unchanged. itemId must be non-empty for substring(0, 1).
            if (productId.substring(0, 1).equals("2")) {
                productId = 3 + productId.substring(1);
            } else if (productId.substring(0, 1).equals("8")) {
                productId = 9 + productId.substring(1);

            }
            productOrderBean.setProductSpecificationId(productId);
            pList.add(productOrderBean);
        } else {
            //有多个商品
            for (int i = 0; i < orderProInfoListBeen.size(); i++) {
                BaseRequestEntity.ProductOrderBean productOrderBean = new BaseRequestEntity.ProductOrderBean();
                // In cart mode each line sends its own quantity and subtotal as strings and gets
                // the same id-prefix remapping.
                productOrderBean.setProductSpecificationNumber(orderProInfoListBeen.get(i).getProductNumber() + "");
                productOrderBean.setProductPlansum(orderProInfoListBeen.get(i).getProductPlansum() + "");

                String productId = orderProInfoListBeen.get(i).getProductId();
                if (productId.substring(0, 1).equals("2")) {
                    productId = 3 + productId.substring(1);
                } else if (productId.substring(0, 1).equals("8")) {
                    productId = 9 + productId.substring(1);
                }
                productOrderBean.setProductSpecificationId(productId);

                pList.add(productOrderBean);
            }
            // In cart mode the order-level plan sum is always "0.00"; the amounts travel in the
            // per-product entries.
            requestEntity.request.setPlanSum("0.00");
        }
        requestEntity.request.setProductOrders(pList);
        requestEntity.request.contactTel = contactTel;
        requestEntity.request.memo = memo;
        requestEntity.request.contactName = contactName;
        requestEntity.request.addressInfo = address;

        // choseHome must be non-null by this point, because equals is called on its value; it is
        // also sent once above without any check.
        if (!choseHome.get().equals(""))
            requestEntity.request.userAddressStreet = choseHome.get();  //楼号

        // This assignment replaces the addressInfo set from the address text view, so the server
        // receives province, city, district and chosen address joined together.
        requestEntity.request.addressInfo = mConfigDao.getProvince() + mConfigDao.getCity() + choseDistrict.get() + choseAddress.get();
        requestEntity.request.isPreciseLocalization = "" + isChangeAddress.get();
        requestEntity.request.addressId = mConfigDao.getCityId();
        Call<SetServiceOrderEntity> call = NetWorkUtil.requestServices.setSellProductOrder(requestEntity);
        call.enqueue(new Callback<SetServiceOrderEntity>() {
            @Override
            public void onResponse(Call<SetServiceOrderEntity> call, Response<SetServiceOrderEntity> response) {
                if (response.isSuccessful()) {
                    // The loading dialog closes on any HTTP success; a failed business result then
                    // shows the server's error message and re-enables submission.
                    getmActivity().hideLoadingDialog();
                    if (response.body().success) {
                        // After a successful cart order, a delete request is sent for each ordered
                        // product id so those lines leave the server cart.
                        if (orderProInfoListBeen != null && orderProInfoListBeen.size() != 0) {
                            for (int i = 0; i < orderProInfoListBeen.size(); i++) {
                                delShoppingCart(orderProInfoListBeen.get(i).getProductId());
                            }
                        }

                        // The returned order number is passed to the completion screen, and the
                        // event "event_refresh_secondhandList" is posted before this screen
                        // finishes.
                        String orderNo = response.body().outDTO.orderNo;
                        Intent intent = new Intent(mContext, OrderCompleteActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        getmActivity().startActivity(intent);
                        EventBus.getDefault().post(true, "event_refresh_secondhandList");
                        getmActivity().finish();

                    } else {
                        getmActivity().hideLoadingDialog();
                        // Every failure path resets createOrderFlag so the user can submit again.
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
     * 图片显示
     */
    @BindingAdapter("bind:imageLocUrl")
    public static void setImageLocUrl(ImageView view, String url) {
        // Binding adapter for the imageLocUrl attribute; memory and disk caching are both skipped,
        // so the image is loaded again on every bind, and a failed load shows the add_pic image.
        Glide.with(view.getContext())
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .error(R.mipmap.add_pic)
                .into(view);
    }


    // 下单成功后从购物车删除已下单的商品
    public ShopOrderItemListInCreateOrderAdapter shoppingAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Replaced with the "orderProInfoList" intent extra in installConfigData, which may be null;
     * the empty list here only applies until then.
     */
    ArrayList<ShoppingCarList.OutDTOBean.OrderProInfoListBean> orderProInfoListBeen = new ArrayList<>();
    ArrayList<Integer> delPositionList = new ArrayList<>();

    private void delShoppingCart(String ProductId) {
        // Builds a new controller for each product deleted, and passes the current user id and the
        // product id.
        controller = new ShoppingController();
        controller.delShoppingCar("http://www.service-host.example/eservice/callservice.do",
                getmActivity().getString(R.string.FsDelShoppingCar),
                mConfigDao.getUserId(),
                ProductId,
                new SimpleCallback() {
                    @Override
                    public void onCallback(Object data) {
                        // A null result is treated as a network error and a result with
                        // success=false shows its error message; a successful delete shows
                        // nothing.
                        if (data == null) {
                            getmActivity().hideLoadingDialog();
                            getmActivity().showShortToast(getmActivity().getString(R.string.neterror));
                        } else {
                            BaseEntity info = (BaseEntity) data;
                            if (!info.success) {
                                getmActivity().hideLoadingDialog();
                                getmActivity().showShortToast(info.getErrorMsg());
                            }
                        }
                    }
                });
    }
}
