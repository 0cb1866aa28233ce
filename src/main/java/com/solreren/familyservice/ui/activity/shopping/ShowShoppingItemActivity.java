/*
 * Shows one product read-only, with an optional refund and an optional price change for an order.
 * Item data reaches setData in one of two ways: a sticky EventBus event tagged
 * "stickEvent_SetShowShoppingItemActivity", or a specification request made when a "productId"
 * extra is present. When the "shoppingOrderInfo" extra carries an order bean, setData shows that
 * bean's name, count and price. Otherwise it shows the item bean it was given. Changing the price
 * takes two steps: a dialog stores the typed value in changeMoney and shows it, then
 * button_changeMoney sends it. A successful refund or price change posts an EventBus event and
 * closes the screen.
 */
package com.solreren.familyservice.ui.activity.shopping;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.ShoppingController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.ShopChangeMoneyEntity;
import com.solreren.familyservice.entity.UserOrderEntity;
import com.solreren.familyservice.entity.bean.OrderInfoBean;
import com.solreren.familyservice.entity.shopping.ProductSpecificationInfo;
import com.solreren.familyservice.entity.shopping.ShoppingCarList;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.util.NumberUtil;

import net.qiujuer.genius.ui.widget.Button;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 单个商品详情页
 */

public class ShowShoppingItemActivity extends BaseActivity {
    /**
     * Assigned in setData only when productOrdersBean is null, that is, when the item did not come
     * from an order.
     */
    ShoppingCarList.OutDTOBean.OrderProInfoListBean orderProInfoListBean;
    TextView textView_name, textView_count, textView_price, textView_memo, changePrice;
    /**
     * Comes from the "shoppingOrderInfo" extra. When non-null it supplies the displayed name,
     * count and price and every refund parameter except order number and user.
     */
    OrderInfoBean.ProductOrdersBean productOrdersBean;
    Button button_submit, button_addtoCart, button_refund, button_changeMoney;
    String productId;//商品id
    /**
     * Holds the raw dialog text. It stays null until the dialog is confirmed with non-empty input,
     * and button_changeMoney refuses to submit while it is null.
     */
    String changeMoney;//商品价格
    String orderNo;//商品订单号
    ShoppingController controller;
    ImageView imageView, imageView_back;

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_shopping_item_readonly);
    }

    @Override
    protected void initViews() {
        imageView_back = (ImageView) findViewById(R.id.imageView_back);
        imageView = (ImageView) findViewById(R.id.imageView);
        button_changeMoney = (Button) findViewById(R.id.button_changeMoney);
        textView_name = (TextView) findViewById(R.id.textView_name);
        textView_count = (TextView) findViewById(R.id.textView_count);
        textView_price = (TextView) findViewById(R.id.textView_price);
        textView_memo = (TextView) findViewById(R.id.textView_memo);
        button_refund = (Button) findViewById(R.id.button_refund);
        changePrice = (TextView) findViewById(R.id.changePrice);
        button_addtoCart = (Button) findViewById(R.id.button_addtoCart);
        button_submit = (Button) findViewById(R.id.button_submit);
    }

    @Override
    protected void initData() {
        // The "canRefund" extra shows or hides all three order controls together: refund, price
        // entry and price submit.
        if (getIntent().getBooleanExtra("canRefund", false)) {
            button_refund.setVisibility(View.VISIBLE);
            changePrice.setVisibility(View.VISIBLE);
            button_changeMoney.setVisibility(View.VISIBLE);
        } else {
            button_refund.setVisibility(View.GONE);
            changePrice.setVisibility(View.GONE);
            button_changeMoney.setVisibility(View.GONE);
        }

        productId = getIntent().getStringExtra("productId");
        orderNo = getIntent().getStringExtra("orderNo");
        productOrdersBean = (OrderInfoBean.ProductOrdersBean) getIntent().getSerializableExtra("shoppingOrderInfo");
        controller = new ShoppingController();
        // Without a productId nothing is fetched here, so the screen relies on the sticky event to
        // be filled.
        if (productId != null) {
            controller.getProductSpecificationInfo("http://service.example/eservice/callservice.do", getString(R.string.FsGetProductSpecificationInfo), productId, new SimpleCallback() {
                @Override
                public void onCallback(Object data) {
                    ProductSpecificationInfo info = (ProductSpecificationInfo) data;
                    if (info == null) {
                        showShortToast(getString(R.string.neterror));
                    } else {
                        // Wraps the fetched specification in a fresh item bean, so setData can
                        // handle both data sources the same way. Only the specification is set on
                        // it.
                        ShoppingCarList.OutDTOBean.OrderProInfoListBean bean = new ShoppingCarList.OutDTOBean.OrderProInfoListBean();
                        bean.setProductSpecificationInfo(info);
                        setData(bean);
                    }
                }
            });
        }
    }

    @Override
    protected void initOnClick() {
        changePrice.setOnClickListener(this);
        imageView_back.setOnClickListener(this);
        button_refund.setOnClickListener(this);
        button_changeMoney.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            case R.id.button_refund://点退货
                // Refund needs the order bean. It sends the specification id, quantity and planned
                // sum from that bean, together with orderNo and the current user id.
                if (productOrdersBean != null) {
                    String productSpecificationId = productOrdersBean.getProductSpecificationId();
                    String orderId = orderNo;
                    String userId = mConfigDao.getUserId();
                    String productNumber = productOrdersBean.getProductSpecificationNumber();
                    String planSum = productOrdersBean.getProductPlansum();
                    showLoadingDialog("正在退货中");
                    controller.reFund("http://service.example/eservice/callservice.do", productSpecificationId, orderId, userId, productNumber, planSum, new SimpleCallback() {
                        @Override
                        public void onCallback(Object data) {
                            if (data == null) {
                                showShortToast(getString(R.string.neterror));
                                hideLoadingDialog();
                            } else {
                                UserOrderEntity entity = (UserOrderEntity) data;
                                if (entity.success) {
                                    // Posts true under "event_Refund" before closing, so
                                    // subscribers can react to the refund.
                                    EventBus.getDefault().post(true, "event_Refund");
                                    hideLoadingDialog();
                                    finish();
                                } else {
                                    showShortToast(entity.getErrorMsg());
                                    hideLoadingDialog();
                                }
                            }
                        }
                    });
                }
                // An item that came without an order bean just closes the screen, with no refund
                // request.
                if (orderProInfoListBean != null) {
                    finish();
                }
                break;
            //修改价格
            case R.id.changePrice:
                final EditText inputServer = new EditText(this);
                // Allows digits with a decimal point. With the 8-character limit below, "12345.67"
                // is the longest value that fits.
                inputServer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                inputServer.setFocusable(true);
                inputServer.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("更改价格").setView(inputServer)
                        .setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Empty input is rejected. Any other text is stored unchanged and shown as
                        // the total, but nothing is sent until button_changeMoney is pressed.
                        if (inputServer.getText().toString().length() > 0) {
                            changeMoney = inputServer.getText().toString();
                            textView_price.setText("总价：" + changeMoney + "元");
                        } else {
                            showShortToast("请正确填写价格");
                        }
                    }
                });
                builder.show();
                // After 300 ms, toggles the soft keyboard so it appears for the new dialog's input
                // field.
                inputServer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }, 300);
                break;
            //提交修改后的价格
            case R.id.button_changeMoney:
                if (changeMoney != null) {
                    changeMoney();
                } else {
                    showShortToast("请输入价格");
                }
                break;
        }
    }

    /**
     * Handles the sticky event and is also called directly by the specification callback. It first
     * removes the sticky event so it is not delivered again. The memo and image always come from
     * data's specification info, whichever branch sets the other fields.
     */
    @Subscriber(tag = "stickEvent_SetShowShoppingItemActivity")
    private void setData(ShoppingCarList.OutDTOBean.OrderProInfoListBean data) {
        EventBus.getDefault().removeStickyEvent(data.getClass(), "stickEvent_SetShowShoppingItemActivity");
        if (productOrdersBean == null) {
            orderProInfoListBean = data;
            textView_name.setText(orderProInfoListBean.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().getSpecificationName());
            textView_count.setText("数量："+orderProInfoListBean.getProductNumber());
            // Item prices pass through NumberUtil.formatFloatdiv2, while order prices are shown
            // raw with the currency sign.
            textView_price.setText("总价：" + NumberUtil.formatFloatdiv2(orderProInfoListBean.getProductPlansum()) + "元");
        } else {
            textView_name.setText(productOrdersBean.getProductName());
            textView_count.setText("数量：" + productOrdersBean.getProductSpecificationNumber());
            textView_price.setText("总价：" + getString(R.string.sign_rmb) + productOrdersBean.getProductPlansum() + "元");
        }
        textView_memo.setText(data.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().getSpecificationMemo());
        //加载商品预览图
        Glide.with(getApplicationContext()).load(data.getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().getSpecificationImgurl()).into(imageView);
    }

    /**
     * 修改价格
     */
    private void changeMoney() {
        RequestEntity requestEntity = new RequestEntity();
        // The request carries the order number, the product id sent as productPatternId, and the
        // unconverted text from the dialog.
        requestEntity.serviceId = "FsUpdateProductPlanSum";
        requestEntity.request.orderNo = orderNo;
        requestEntity.request.productPatternId = productId;
        requestEntity.request.productPlanSum = changeMoney;
        showLoadingDialog("正在修改价格");

        Call<ShopChangeMoneyEntity> call = NetWorkUtil.requestServices.changeMoney(requestEntity);
        // Runs asynchronously. Retrofit on Android delivers these callbacks on the main thread, so
        // views and toasts can be touched here.
        call.enqueue(new retrofit2.Callback<ShopChangeMoneyEntity>() {
            @Override
            public void onResponse(Call<ShopChangeMoneyEntity> call, Response<ShopChangeMoneyEntity> response) {
                // isSuccessful means an HTTP 2xx reply. The body's success flag then separates a
                // rejected update, which shows its error message, from an accepted one, which
                // posts the new price under "event_ChangeMoney" and closes.
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        EventBus.getDefault().post(changeMoney, "event_ChangeMoney");
                        hideLoadingDialog();
                        finish();
                    }else {
                        showShortToast(response.body().getErrorMsg());
                        hideLoadingDialog();
                    }
                } else {
                    showShortToast(R.string.neterror);
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<ShopChangeMoneyEntity> call, Throwable t) {
                // Called when no HTTP response arrives at all. It shows the same network error as
                // a non-2xx reply.
                showShortToast(R.string.neterror);
                hideLoadingDialog();
            }
        });
    }
}
