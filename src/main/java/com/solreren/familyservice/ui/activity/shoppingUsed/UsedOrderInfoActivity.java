/*
 * Loads one second-hand order by the "orderNo" intent extra and fills the screen with its pickup
 * or delivery note, product rows, a price summary, an image banner and the contact details.
 * initViews creates the inner view model, and initData starts the fetch, whose response handler
 * builds every dynamic view. The buttons then either open a pay dialog or cancel the order. The
 * card choice, Alipay and WeChat routes all end in updateOrderStat, which reads the shared payType
 * field, posts a list-refresh event and closes the screen. orderInfo is only set by a successful
 * fetch, and the pay methods read it.
 */
package com.solreren.familyservice.ui.activity.shoppingUsed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ToxicBakery.viewpager.transforms.ABaseTransformer;
import com.ToxicBakery.viewpager.transforms.TabletTransformer;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.solreren.familyservice.BR;
import com.solreren.familyservice.MainApplication;
import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.PayController;
import com.solreren.familyservice.controller.ShoppingController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.pay.alipay.AlipayV2;
import com.solreren.familyservice.core.pay.alipay.PayResult;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivityUsedOrderInfoBinding;
import com.solreren.familyservice.entity.AlipayKeyEntity;
import com.solreren.familyservice.entity.UsedOrderInfoEntity;
import com.solreren.familyservice.entity.WXPayOrderInfoX1Entity;
import com.solreren.familyservice.entity.bean.AlipayBean;
import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.ProductOrdersBean;
import com.solreren.familyservice.entity.shopping.ProductInfo;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.ui.activity.order.decoration.NetworkImageHolderView;
import com.solreren.familyservice.ui.dialog.PayDialogFragment;
import com.solreren.familyservice.util.NumberUtil;
import com.solreren.familyservice.wxapi.WXPayEntryActivity;
import com.socks.library.KLog;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsedOrderInfoActivity extends BaseActivity {
    /**
     * Set in onCreateMyView; initViews and the response handler both write into its views, so it
     * must exist before they run.
     */
    ActivityUsedOrderInfoBinding bindingView;
    UsedOrderInfoActivity_vm vm;
    /**
     * One image URL is collected per product order and handed to the banner; getProductInfo also
     * appends to this list.
     */
    ArrayList<String> networkImages = new ArrayList<>();//显示图片轮播数组
    /**
     * Running float sum of each product's plan sum, added to once per product row. Only the field
     * initialiser sets it to zero, so every row ever added to it is counted in the pay price.
     */
    float allProductMoney = 0.0f;//商品总价
    /**
     * Becomes true once the banner has been given its pages; after that, a load only asks the
     * banner to refresh from networkImages.
     */
    boolean isLoopAdded = false;
    /**
     * Holds the multi-line price breakdown, built only when the "fromOver" extra is true.
     */
    String msg_price = "";
    /**
     * Pay-type code sent by updateOrderStat. It is set just before that call: "5" for dialog
     * choice 1, "2" after an Alipay 9000 result and "3" after a successful WeChat event.
     */
    String payType;

    @Override
    public void onCreateMyView() {
        // Inflates the layout as the content view and keeps the generated binding for the view
        // model to use.
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_used_order_info);
    }

    @Override
    public void onMyClick(View v) {

    }

    @Override
    protected void initViews() {
        // The view model is an inner class, so it reaches the activity's fields, intent and
        // binding directly; setVm lets layout expressions call its click handlers.
        vm = new UsedOrderInfoActivity_vm(this);
        bindingView.setVm(vm);
    }

    @Override
    protected void initData() {
        // Starts the only order fetch in this screen; nothing is shown until its response arrives.
        vm.initData();
    }

    @Override
    protected void initOnClick() {

    }


    /**
     * Holds the network calls, the click handlers bound from the layout and the payment result
     * handling for this screen.
     */
    public class UsedOrderInfoActivity_vm extends BaseViewModel {
        /**
         * Shared by both WeChat steps: requesting a WeChat order id and then submitting the
         * payment.
         */
        PayController payController = new PayController();
        /**
         * Last value returned by the pay dialog; it chooses the payment route in onClickSubmit.
         */
        public int position;
        /**
         * Null until a successful fetch. onClickSubmit, callAlipay and the status lines of the
         * response handler all dereference it.
         */
        UsedOrderInfoEntity orderInfo;

        public UsedOrderInfoActivity_vm(BaseActivity baseActivity) {
            super(baseActivity);
        }

        /**
         * Builds the order-info request from the "orderNo" extra and shows a loading dialog, then
         * enqueues the call. Every callback path hides the dialog again.
         */
        public void initData() {
            RequestEntity requestEntity = new RequestEntity();
            requestEntity.serviceId = "FsGetSecHandOrderInfo";
            requestEntity.request.orderNo = getmActivity().getIntent().getStringExtra("orderNo");
            getmActivity().showLoadingDialog(null);
            Call<UsedOrderInfoEntity> call = NetWorkUtil.requestServices.getSecHandOrderInfo(requestEntity);
            call.enqueue(new Callback<UsedOrderInfoEntity>() {
                @Override
                public void onResponse(Call<UsedOrderInfoEntity> call, Response<UsedOrderInfoEntity> response) {
                    // Three outcomes: an HTTP failure shows the network-error toast, a body with
                    // success false shows the server's message, and success fills the screen.
                    if (response.isSuccessful()) {
                        // The first product order decides the pickup text: an isMail of exactly
                        // "0" gives self-pickup with the preorder time, and any other value,
                        // including null, gives courier delivery.
                        if (response.body().success) {
                            //取货方式
                            if (response.body().getOutDTO().getUserOrderInfo().getProductOrders().get(0).getIsMail() != null && response.body().getOutDTO().getUserOrderInfo().getProductOrders().get(0).getIsMail().equals("0")) {
                                bindingView.textViewOther.setText("附加内容:上门自取("
                                        + response.body().getOutDTO().getUserOrderInfo().getPreorderTime()
                                        + ") \n取货地址:示例市示例区示例路1号101室");
                            } else {
                                bindingView.textViewOther.setText("附加内容:快递配送(根据重量大小及运距，运费会有一定波动)");
                            }
                            // Each successful load starts from an empty image list before the
                            // product loop fills it.
                            networkImages = new ArrayList<>();
                            // Set directly on the field; setOrderInfo is the path that also raises
                            // the BR.orderInfo change for bound views.
                            orderInfo = response.body();
                            networkImages.clear();
                            //判断商品是否是积分兑换商品
                            if (response.body().getOutDTO().getUserOrderInfo().getProducIsNewFlag() != null && response.body().getOutDTO().getUserOrderInfo().getProducIsNewFlag().equals("2")) {
                                //填写购买单
                                if (response.body().getOutDTO().getUserOrderInfo().getProductOrders() != null && response.body().getOutDTO().getUserOrderInfo().getProductOrders().size() > 0) {
                                    // Credits are added as BigDecimal after
                                    // NumberUtil.toBigDecimal. For example, "10" plus "2.50" gives
                                    // 12.50, which stripTrailingZeros and toPlainString print as
                                    // "12.5"; a total of 100 prints as "100" rather than "1E+2".
                                    BigDecimal creditsSum = BigDecimal.ZERO;
                                    // Each product becomes a LinearLayout (horizontal by default)
                                    // holding the name, a "*"-prefixed quantity and the credit
                                    // text, in that order, appended to llBuy.
                                    for (int i = 0; i < response.body().getOutDTO().getUserOrderInfo().getProductOrders().size(); i++) {
                                        LinearLayout linearLayout = new LinearLayout(getmActivity());
                                        TextView text_name = new TextView(getmActivity());
                                        TextView text_price = new TextView(getmActivity());
                                        TextView text_beishu = new TextView(getmActivity());
                                        TextView text_num = new TextView(getmActivity());
                                        text_name.setPadding(8, 12, 12, 0);
                                        text_name.setText(response.body().getOutDTO().getUserOrderInfo().getProductOrders().get(i).getProductName());
                                        text_name.setTextColor(Color.BLACK);
                                        text_price.setText("积分：" + response.body().getOutDTO().getUserOrderInfo().getProductOrders().get(i).getProductCredits() + "分");
                                        creditsSum = creditsSum.add(NumberUtil.toBigDecimal(response.body().getOutDTO().getUserOrderInfo().getProductOrders().get(i).getProductCredits()));
                                        text_price.setTextColor(Color.BLACK);
                                        text_price.setPadding(8, 8, 12, 0);
                                        text_num.setText("*" + response.body().getOutDTO().getUserOrderInfo().getProductOrders().get(i).getProductSpecificationNumber());
                                        text_num.setTextColor(Color.BLACK);
                                        text_num.setPadding(8, 8, 12, 0);

                                        linearLayout.addView(text_name);
                                        linearLayout.addView(text_num);
                                        linearLayout.addView(text_price);
                                        bindingView.llBuy.addView(linearLayout);
                                        // Plan sums are still added here even though this branch
                                        // shows only credits, so allProductMoney also grows for
                                        // credit orders.
                                        allProductMoney = allProductMoney + Float.valueOf(response.body().getOutDTO().getUserOrderInfo().getProductOrders().get(i).getProductPlansum());
                                        networkImages.add(response.body().getOutDTO().getUserOrderInfo().getProductOrders().get(i).getProductImage());// 图片数组添加内容
                                    }//合计积分
                                    // The credits total row comes after all the product rows in
                                    // llBuy.
                                    TextView heji = new TextView(getmActivity());
                                    heji.setText("合计：" + creditsSum.stripTrailingZeros().toPlainString() + "分");
                                    heji.setTextColor(Color.BLACK);
                                    heji.setTextSize(16);
                                    heji.setPadding(8, 16, 12, 0);
                                    bindingView.llBuy.addView(heji);
                                    // First-time banner setup happens only when images exist. It
                                    // loops only with two or more images, sets
                                    // NetworkImageHolderView pages with the two indicator icons
                                    // and auto-turns every 2000 ms.
                                    if (isLoopAdded) {
                                        bindingView.convenientBanner.notifyDataSetChanged();
                                    } else {
                                        if (networkImages.size() > 0) {
                                            if (networkImages.size() == 1) {
                                                bindingView.convenientBanner.setCanLoop(false);
                                            } else {
                                                bindingView.convenientBanner.setCanLoop(true);
                                            }
                                            bindingView.convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                                                @Override
                                                public NetworkImageHolderView createHolder() {
                                                    return new NetworkImageHolderView();
                                                }
                                            }, networkImages)
                                                    .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                                                    .startTurning(2000);//设置自动翻页
                                            try {
                                                // Class.newInstance throws checked exceptions. If it
                                                // fails, the stack trace is printed and the banner
                                                // keeps its default page transition.
                                                ABaseTransformer transforemer = TabletTransformer.class.newInstance();
                                                bindingView.convenientBanner.getViewPager().setPageTransformer(true, transforemer);  //定义 动画效果
                                            } catch (InstantiationException e) {
                                                e.printStackTrace();
                                            } catch (IllegalAccessException e) {
                                                e.printStackTrace();
                                            }
                                            // Set only inside the non-empty case, so a load with
                                            // no images leaves setup to be tried again next time.
                                            isLoopAdded = true;
                                        }
                                    }
                                }
                            } else {
                                // Non-credit orders show each product's plan sum in yuan; the rows
                                // are built the same way as in the credit branch.
                                if (response.body().getOutDTO().getUserOrderInfo().getProductOrders() != null && response.body().getOutDTO().getUserOrderInfo().getProductOrders().size() > 0) {
                                    for (int i = 0; i < response.body().getOutDTO().getUserOrderInfo().getProductOrders().size(); i++) {
                                        LinearLayout linearLayout = new LinearLayout(getmActivity());
                                        TextView text_name = new TextView(getmActivity());
                                        TextView text_price = new TextView(getmActivity());
                                        TextView text_beishu = new TextView(getmActivity());
                                        TextView text_num = new TextView(getmActivity());
                                        text_name.setPadding(8, 12, 12, 0);
                                        text_name.setText(response.body().getOutDTO().getUserOrderInfo().getProductOrders().get(i).getProductName());
                                        text_name.setTextColor(Color.BLACK);
                                        text_price.setText("单品合计：" + response.body().getOutDTO().getUserOrderInfo().getProductOrders().get(i).getProductPlansum() + "元");
                                        text_price.setTextColor(Color.BLACK);
                                        text_price.setPadding(8, 8, 12, 0);
                                        text_num.setText("*" + response.body().getOutDTO().getUserOrderInfo().getProductOrders().get(i).getProductSpecificationNumber());
                                        text_num.setTextColor(Color.BLACK);
                                        text_num.setPadding(8, 8, 12, 0);

                                        linearLayout.addView(text_name);
                                        linearLayout.addView(text_num);
                                        linearLayout.addView(text_price);
                                        bindingView.llBuy.addView(linearLayout);
                                        // Plan sums arrive as strings and are parsed with
                                        // Float.valueOf. For example, "30.5" and "20" add 50.5 to
                                        // allProductMoney.
                                        allProductMoney = allProductMoney + Float.valueOf(response.body().getOutDTO().getUserOrderInfo().getProductOrders().get(i).getProductPlansum());
                                        networkImages.add(response.body().getOutDTO().getUserOrderInfo().getProductOrders().get(i).getProductImage());// 图片数组添加内容
                                    }
                                    TextView heji = new TextView(getmActivity());
                                    // Added to llPrice in both cases, but its text is only set
                                    // when "fromOver" is true; otherwise it stays an empty red
                                    // row.
                                    TextView finishPrice = new TextView(getApplicationContext());
                                    // Cleared so the breakdown lists only this order's lines.
                                    msg_price = "";
                                    // The "fromOver" extra defaults to false. When true, the
                                    // breakdown and the final pay price are shown; when false, the
                                    // total is built but hidden.
                                    if (getmActivity().getIntent().getBooleanExtra("fromOver", false)) {
                                        double favSum = 0;
                                        double preferentialSum = 0;
                                        double yunFeiMoney = 0;
                                        // The service price line is always the first line of the
                                        // breakdown.
                                        msg_price = msg_price + "服务价格:" + Float.valueOf(response.body().getOutDTO().getUserOrderInfo().getPlanSum()) + "元\n";
                                        // Freight goes into both the text and yunFeiMoney only
                                        // when it is present and not the exact string "0.00".
                                        if ((response.body().getOutDTO().getUserOrderInfo().getFreight() != null) && !response.body().getOutDTO().getUserOrderInfo().getFreight().equals("0.00")) {
                                            yunFeiMoney = Double.valueOf(response.body().getOutDTO().getUserOrderInfo().getFreight());
                                            msg_price = msg_price + "运费:" + Float.valueOf(response.body().getOutDTO().getUserOrderInfo().getFreight()) + "元\n";
                                        }
                                        // The worker discount counts only when isUsePreferential
                                        // is exactly "1"; a null flag skips it.
                                        if ((response.body().getOutDTO().getUserOrderInfo().getIsUsePreferential() != null) && response.body().getOutDTO().getUserOrderInfo().getIsUsePreferential().equals("1")) {
                                            preferentialSum = response.body().getOutDTO().getUserOrderInfo().getPreferentialSum();
                                            msg_price = msg_price + "工人优惠:" + response.body().getOutDTO().getUserOrderInfo().getPreferentialSum() + "元\n";
                                        }
                                        // The discount amount counts only when isUseFav is exactly
                                        // "1".
                                        if ((response.body().getOutDTO().getUserOrderInfo().getIsUseFav() != null) && response.body().getOutDTO().getUserOrderInfo().getIsUseFav().equals("1")) {
                                            favSum = response.body().getOutDTO().getUserOrderInfo().getFavSum();
                                            msg_price = msg_price + "优惠金额:" + response.body().getOutDTO().getUserOrderInfo().getFavSum() + "元\n";
                                        }
                                        // Pay price = planSum + allProductMoney + freight −
                                        // (favSum + preferentialSum), floored at zero. For
                                        // example, 100 + 50.5 + 10 − (20 + 5) shows 135.5; if the
                                        // discounts were 200, the ternary yields the double 0.00,
                                        // which String.valueOf prints as "0.0".
                                        heji.setText(msg_price);
                                        // 支付价不低于0
                                        finishPrice.setText("支付价:" + String.valueOf((response.body().getOutDTO().getUserOrderInfo().getPlanSum() + allProductMoney + yunFeiMoney - (favSum + preferentialSum) >0)?(response.body().getOutDTO().getUserOrderInfo().getPlanSum() + allProductMoney + yunFeiMoney - (favSum + preferentialSum)):0.00) + "元");
                                    } else {
                                        // GONE removes the row from layout entirely, so the hidden
                                        // total takes no space in llPrice.
                                        heji.setVisibility(View.GONE);
                                        heji.setText("合计：" + response.body().getOutDTO().getUserOrderInfo().getPlanSum() + "元");
                                    }
                                    heji.setTextColor(Color.BLACK);
                                    heji.setTextSize(12);
                                    heji.setPadding(8, 20, 12, 0);
                                    heji.setGravity(Gravity.RIGHT);
                                    // Both price rows go to llPrice, below the product rows in
                                    // llBuy.
                                    bindingView.llPrice.addView(heji);
                                    finishPrice.setGravity(Gravity.RIGHT);
                                    finishPrice.setTextColor(Color.RED);
                                    finishPrice.setTextSize(15);
                                    finishPrice.setPadding(8, 0, 12, 0);
                                    bindingView.llPrice.addView(finishPrice);
                                    // Same banner setup as the credit branch: refresh only if
                                    // already set up, otherwise configure when images exist.
                                    if (isLoopAdded) {
                                        bindingView.convenientBanner.notifyDataSetChanged();
                                    } else {
                                        if (networkImages.size() > 0) {
                                            if (networkImages.size() == 1) {
                                                bindingView.convenientBanner.setCanLoop(false);
                                            } else {
                                                bindingView.convenientBanner.setCanLoop(true);
                                            }
                                            bindingView.convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                                                @Override
                                                public NetworkImageHolderView createHolder() {
                                                    return new NetworkImageHolderView();
                                                }
                                            }, networkImages)
                                                    .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                                                    .startTurning(2000);//设置自动翻页
                                            try {
                                                ABaseTransformer transforemer = TabletTransformer.class.newInstance();
                                                bindingView.convenientBanner.getViewPager().setPageTransformer(true, transforemer);  //定义 动画效果
                                            } catch (InstantiationException e) {
                                                e.printStackTrace();
                                            } catch (IllegalAccessException e) {
                                                e.printStackTrace();
                                            }
                                            isLoopAdded = true;
                                        }
                                    }
                                }
                            }


                            // Uses orderInfo, so it must run after the assignment above. Status
                            // "0" hides the action bar and adds a refusal-cause line to llAbandon.
                            if (getmActivity().getIntent().getStringExtra("orderStatus").equals("0")) {//0废弃
                                bindingView.linearLayout.setVisibility(View.GONE);
                                TextView textView = new TextView(getApplicationContext());
                                textView.setText("放弃原因：" + orderInfo.getOutDTO().getUserOrderInfo().getRefusalCause());
                                textView.setTextSize(14);
                                textView.setTextColor(Color.BLACK);
                                bindingView.llAbandon.addView(textView);
                            }
                            // Status "3" hides the action bar without adding any text.
                            if (getmActivity().getIntent().getStringExtra("orderStatus").equals("3")) {
                                bindingView.linearLayout.setVisibility(View.GONE);
                            }
                            // Contact, phone, address and memo are filled for every successful
                            // load, whichever branch built the rows.
                            bindingView.textViewUserName.setText(orderInfo.getOutDTO().getUserOrderInfo().getContactName());
                            bindingView.textViewPhone.setText(orderInfo.getOutDTO().getUserOrderInfo().getContactTel());
                            bindingView.textViewAddress.setText(orderInfo.getOutDTO().getUserOrderInfo().getUserAddressInfo());
                            bindingView.textViewMemo.setText(orderInfo.getOutDTO().getUserOrderInfo().getMemo());
                        } else {
                            showShortToast(response.body().getErrorMsg());
                        }
                    } else {
                        showShortToast(R.string.neterror);
                    }
                    // Hidden after every onResponse outcome, so no branch leaves the loading
                    // dialog showing.
                    getmActivity().hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<UsedOrderInfoEntity> call, Throwable t) {
                    showShortToast(R.string.neterror);
                    getmActivity().hideLoadingDialog();
                }
            });
        }

        /**
         * Lets layout expressions read the order; it changes only through setOrderInfo's
         * notification.
         */
        @Bindable
        public UsedOrderInfoEntity getOrderInfo() {
            return orderInfo;
        }

        /**
         * Assigns the order and raises BR.orderInfo so bound views re-read it.
         */
        public void setOrderInfo(UsedOrderInfoEntity orderInfo) {
            this.orderInfo = orderInfo;
            notifyPropertyChanged(BR.orderInfo);
        }

        /**
         * Closes the screen without any request.
         */
        public void onClickBack(View v) {
            getmActivity().finish();
        }

        /**
         * Opens the pay dialog; its callback returns an int choice. 1 sets payType "5" and updates
         * the status directly, 2 starts Alipay and 3 starts WeChat. Any other value does nothing.
         */
        public void onClickSubmit(View v) {
            PayDialogFragment dialogFragment = PayDialogFragment.newInstance(2, new SimpleCallback() {
                @Override
                public void onCallback(Object data) {
                    position = (int) data;
                    switch (position) {
                        case 1:
                            payType = "5";
                            updateOrderStat();
                            break;
                        case 2:
                            callAlipay();
                            break;
                        case 3:
                            // The plan sum is passed as a string; getWXPayOrderId converts it to
                            // whole cents.
                            getWXPayOrderId(orderInfo.getOutDTO().getUserOrderInfo().getOrderNo(), String.valueOf(orderInfo.getOutDTO().getUserOrderInfo().getPlanSum()));
                            break;
                    }
                }
            });
            // Shown with an empty tag on the activity's fragment manager.
            dialogFragment.show(getSupportFragmentManager(), "");
        }

        /**
         * Asks for a cancel reason in a dialog. A reason under 10 characters only shows a toast,
         * and because AlertDialog buttons dismiss the dialog, the typed text is then lost.
         */
        public void onClickCancel(View v) {
            final EditText text = new EditText(mContext);
            text.setHint("请输入取消原因(最少10字)");
            new AlertDialog.Builder(mContext).setTitle("请输入取消原因")
                    .setView(text)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String string = text.getText().toString();
                            int size = string.length();
                            if (size == 0||size<10) {
                                showShortToast("请输入最少10个字");
                                return;
                            }
                            // The request sends the order number, the stored user id and the
                            // reason. Success toasts, posts the refresh event and closes the
                            // screen.
                            RequestEntity requestEntity = new RequestEntity();
                            requestEntity.serviceId = "FsDelSreHandOrder";
                            requestEntity.request.orderNo = getIntent().getStringExtra("orderNo");
                            requestEntity.request.userId = mConfigDao.getUserId();
                            requestEntity.request.revocationCause = string;
                            showLoadingDialog(null);
                            Call<BaseEntity> call = NetWorkUtil.requestServices.updateSecHandTranOrderStatus(requestEntity);
                            call.enqueue(new Callback<BaseEntity>() {
                                @Override
                                public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                                    if (response.isSuccessful()) {
                                        if (response.body().success) {
                                            showShortToast("已取消订单");
                                            // Tagged true-event that lets a subscriber to
                                            // "event_refresh_secondhandList" refresh its list
                                            // before this screen closes.
                                            EventBus.getDefault().post(true, "event_refresh_secondhandList");
                                            finish();
                                        } else {
                                            showShortToast(response.body().getErrorMsg());
                                        }
                                    } else {
                                        showShortToast(R.string.neterror);
                                    }
                                    // Hidden after every onResponse outcome of the cancel call.
                                    hideLoadingDialog();
                                }

                                @Override
                                public void onFailure(Call<BaseEntity> call, Throwable t) {
                                    showShortToast(R.string.neterror);
                                    hideLoadingDialog();
                                }
                            });
                        }
                    })
                    .setNegativeButton(R.string.cancel, null).show();
        }

        /**
         * Requests the Alipay key for this order, sending the plan sum as the deposit, then fills
         * the returned bean and starts AlipayV2 with mHandler. The result reaches handleMessage. A
         * null key bean does nothing, and no loading dialog is shown here.
         */
        public void callAlipay() {
            RequestEntity requestEntity = new RequestEntity();
            requestEntity.serviceId = "FsGetAliPayKey";
            requestEntity.request.userID = mConfigDao.getUserId();
            requestEntity.request.validID = "123";
            requestEntity.request.paidDeposit = orderInfo.getOutDTO().getUserOrderInfo().getPlanSum() + "";
            requestEntity.request.orderNO = orderInfo.getOutDTO().getUserOrderInfo().getOrderNo();
            Call<AlipayKeyEntity> call = NetWorkUtil.requestServices.getAliPayKey(requestEntity);
            call.enqueue(new Callback<AlipayKeyEntity>() {
                @Override
                public void onResponse(Call<AlipayKeyEntity> call, Response<AlipayKeyEntity> response) {
                    if (response.isSuccessful()) {
                        if (response.body().success) {
                            KLog.d();
                            // The returned bean is completed locally: order number, price, and the
                            // category name as both body and subject.
                            AlipayBean model = response.body().getOutDTO().getAliPayKey();
                            if (model != null) {

                                model.setOrderNO(orderInfo.getOutDTO().getUserOrderInfo().getOrderNo());
                                model.setPrice(orderInfo.getOutDTO().getUserOrderInfo().getPlanSum());
                                model.setBody(orderInfo.getOutDTO().getUserOrderInfo().getCategoryName());
                                model.setSubject(orderInfo.getOutDTO().getUserOrderInfo().getCategoryName());
                                // mHandler is passed in so the payment result comes back as a
                                // Message to handleMessage below.
                                AlipayV2 alipay = new AlipayV2(model, mHandler, getmActivity());
                                alipay.aliPay();
                            }
                        } else {
                            showShortToast(response.body().getErrorMsg());
                        }
                    } else {
                        getmActivity().showShortToast(R.string.neterror);
                    }
                }

                @Override
                public void onFailure(Call<AlipayKeyEntity> call, Throwable t) {
                    getmActivity().showShortToast(R.string.neterror);
                }
            });
        }

        //---------------------------微信支付

        private void getWXPayOrderId(String orderNO, String planSum) {
            // WeChat must be installed and report an API level above the 0x22000001 threshold;
            // otherwise a toast explains why and no request is made.
            if (!MainApplication.iwxapi.isWXAppInstalled()) {
                showShortToast("您没有安装微信");
            } else if (MainApplication.iwxapi.getWXAppSupportAPI() <= 0x22000001) {
                showShortToast("您安装的微信不支持微信支付，请升级");
            } else {
                // Yuan to cents: "12.34" becomes about 1234.0 as a float, and Math.round gives
                // 1234, so a float error just below a whole number cannot drop a cent.
                float f = Float.parseFloat(planSum);
                f = f * 100;
                int cents = Math.round(f);
                showLoadingDialog("请稍候");
                // Sends the order number and amount in cents to the given endpoint. A null result
                // means the request failed and gets the network-error toast.
                payController.getWXPayOrderId("https://service.example/eservice/callservice.do", getString(R.string.FsGetWeixinOrderId), orderNO, cents + "", new SimpleCallback() {
                    @Override
                    public void onCallback(Object data) {
                        if (data == null) {
                            showShortToast(getString(R.string.neterror));
                            hideLoadingDialog();
                        } else {
                            WXPayOrderInfoX1Entity wxPayOrderInfoX1Entity = (WXPayOrderInfoX1Entity) data;
                            if (wxPayOrderInfoX1Entity.success) {
                                // This static field is set to the same tag that getWXPayResult
                                // subscribes to, right before the payment is submitted.
                                WXPayEntryActivity.who_CALL_WXPay = "event_WXPay_payOrder";
                                payController.submitWXPayOrder(wxPayOrderInfoX1Entity, getApplicationContext());
                            } else {
                                showShortToast("微信订单获取失败");
                                showShortToast(wxPayOrderInfoX1Entity.getErrorMsg());
                            }
                            // Hidden once submission starts; getWXPayResult also hides it when the
                            // result event arrives.
                            hideLoadingDialog();
                        }
                    }
                });
            }
        }

        //微信回调
        @Subscriber(tag = "event_WXPay_payOrder")
        private void getWXPayResult(boolean b) {
            // Receives the boolean posted under the WeChat tag. Only true sets payType "3" and
            // updates the order; false just closes the loading dialog.
            hideLoadingDialog();
            if (b) {
                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                payType = "3";
                updateOrderStat();
            }
        }

        /**
         * Created without a Looper argument, so it uses the looper of the thread that builds the
         * view model. Only what == 1 is handled, with msg.obj as the raw result string that
         * PayResult parses.
         */
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: {
                        PayResult payResult = new PayResult((String) msg.obj);
                        payResult.getResult();// 同步返回需要验证的信息

                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为“9000”则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();

                            // Only a 9000 result changes the order: payType "2", then the status
                            // update.
                            payType = "2";
                            updateOrderStat();
                        } else {
                            // “8000”代表支付结果还在等待确认
                            if (TextUtils.equals(resultStatus, "8000")) {
                                Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                                Log.e("支付结果确认中", resultStatus + "");

                            } else if (TextUtils.equals(resultStatus, "4000")) {
                                Toast.makeText(mContext, "请检查支付宝是否已安装", Toast.LENGTH_SHORT).show();

                            } else {
                                // Status 6001 shows no message; every status not matched above is
                                // reported with its code.
                                if (TextUtils.equals(resultStatus, "6001")) {

                                } else {
                                    // 其他值就可以判断为支付失败
                                    Toast.makeText(mContext, "支付失败:" + resultStatus, Toast.LENGTH_SHORT).show();
                                    Log.e("支付宝支付失败:", resultStatus + "");
                                }

                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            }

        };

        /**
         * Marks the order with type "0" and the current payType, so a route must set payType
         * before calling. Success toasts, posts the refresh event and closes the screen.
         */
        public void updateOrderStat() {
            RequestEntity requestEntity = new RequestEntity();
            requestEntity.serviceId = "FsUpdateSecHandTranOrderStatus";
            // Uses the intent's order number rather than orderInfo, so it works from the extra
            // alone.
            requestEntity.request.orderNo = getmActivity().getIntent().getStringExtra("orderNo");
            requestEntity.request.userId = getmActivity().mConfigDao.getUserId();
            requestEntity.request.type = "0";
            requestEntity.request.payType = payType;
            getmActivity().showLoadingDialog(null);
            Call<BaseEntity> call = NetWorkUtil.requestServices.updateSecHandTranOrderStatus(requestEntity);
            call.enqueue(new Callback<BaseEntity>() {
                @Override
                public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                    if (response.isSuccessful()) {
                        if (response.body().success) {
                            showShortToast("已收货");
                            EventBus.getDefault().post(true, "event_refresh_secondhandList");
                            finish();
                        } else {
                            showShortToast(response.body().getErrorMsg());
                        }
                    } else {
                        showShortToast(R.string.neterror);
                    }
                    // Hidden after every onResponse outcome of the status update.
                    getmActivity().hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<BaseEntity> call, Throwable t) {
                    showShortToast(R.string.neterror);
                    getmActivity().hideLoadingDialog();
                }
            });
        }

        //---------------------------------------------------------------------
        // 获取商品信息
        public void getProductInfo(String id) {
            // Fetches a product by id and appends its image URL to networkImages. A null result
            // shows the network error and closes the screen, and a false success shows the server
            // message.
            ShoppingController shoppingController = new ShoppingController();
            shoppingController.getProductInfo("http://service.example/eservice/callservice.do", getString(R.string.FsGetProductInfo), id, new SimpleCallback() {
                @Override
                public void onCallback(Object data) {
                    if (data == null) {
                        showShortToast(getString(R.string.neterror));
                        finish();
                    } else {
                        ProductInfo entity = (ProductInfo) data;
                        if (entity.success) {
                            networkImages.add(entity.getOutDTO().getProductInfo().getProductImage().toString());
                        } else {
                            showShortToast(entity.getErrorMsg());
                        }
                    }
                }
            });
        }
    }
}
