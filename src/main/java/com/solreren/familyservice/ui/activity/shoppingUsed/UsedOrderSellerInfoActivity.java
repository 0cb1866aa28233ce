/*
 * Shows one second-hand order to its seller and lets the seller confirm receipt, cancel the order
 * or change its price. initViews finds the views, wires two RecyclerViews to activity-owned lists
 * and hides the submit and price controls. initData then reads "orderNo" and "orderStatus" from
 * the launching Intent and starts getOrderInfo, whose asynchronous response fills the text views
 * and refills both lists in place. A successful receipt or cancel posts
 * "event_refresh_secondhandList" on EventBus and finishes the activity, while a successful price
 * change reloads the order. initData touches views found in initViews, so initViews must run
 * first.
 */
package com.solreren.familyservice.ui.activity.shoppingUsed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.PayController;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.UsedChangeMoneyEntity;
import com.solreren.familyservice.entity.UsedOrderInfoEntity;
import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.OrderInfoBean;
import com.solreren.familyservice.entity.bean.ProductOrdersBean;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.shopping.ShowShoppingItemActivity;
import com.solreren.familyservice.ui.adapter.BaseRecyclerViewAdapter;
import com.solreren.familyservice.ui.adapter.SimpleImageRecycleViewAdapter;
import com.solreren.familyservice.ui.adapter.shopping.ShopOrderItemListInOrderInfoAdapter;

import java.util.ArrayList;

import net.qiujuer.genius.ui.widget.Button;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsedOrderSellerInfoActivity extends BaseActivity {
    /**
     * Backing list for adapter_shoppingOrder; the adapter keeps this same instance, so
     * getOrderInfo clears and refills it in place and then calls notifyDataSetChanged instead of
     * replacing the list.
     */
    ArrayList<OrderInfoBean.ProductOrdersBean> shoppingOrderInfoList;
    ShopOrderItemListInOrderInfoAdapter adapter_shoppingOrder;


    OrderInfoBean userOrderEntity;
    /**
     * Image URLs taken from the order's getComInfo entries; getOrderInfo only appends to this
     * list, so any reload has to clear it first, as the price-change path does before calling
     * getOrderInfo.
     */
    ArrayList<String> userImageList;
    SimpleImageRecycleViewAdapter adapter_userImageList;
    private PayController payController;
    private LinearLayoutManager layoutManager_shoppingOrder;
    private LinearLayoutManager layoutManager_orderImages;
    private RecyclerView recyclerView_shoppingOrder;
    private RecyclerView recyclerView_orderImages;


    private TextView textView_name;
    private TextView textView_address;
    private TextView textView_phone;

    private TextView textView_service;
    private TextView textView_price;
    private TextView textView_orderImages;
    private TextView textView_service_memo;
    private TextView textView_orderNo;
    private TextView textView_order_status;
    private TextView textView_order_time;
    private TextView textView_orderCreateTime;
    private TextView tv_changeMoney;

    /**
     * Filled in initData from the "orderNo" extra and sent by the receipt and cancel requests;
     * getOrderInfo and the price change read the same extra straight from the Intent instead.
     */
    private String order;//订单ID

    private Button button_submit;
    LinearLayout linearLayout;
    private Button button_cancel;


    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_order_seller_info);
    }

    @Override
    protected void initViews() {
        initTopBarForLeft("订单详情",R.drawable.btn_back);
        textView_name = (TextView) findViewById(R.id.textView_name);
        textView_phone = (TextView) findViewById(R.id.textView_phone);
        textView_address = (TextView) findViewById(R.id.textView_address);
        textView_order_time = (TextView) findViewById(R.id.textView_order_time);
        textView_order_status = (TextView) findViewById(R.id.textView_order_status);

        textView_service = (TextView) findViewById(R.id.textView_service);
        textView_price = (TextView) findViewById(R.id.textView_price);
        textView_service_memo = (TextView) findViewById(R.id.textView_service_memo);//描述

        textView_orderNo = (TextView) findViewById(R.id.textView_orderNo);
        textView_orderCreateTime = (TextView) findViewById(R.id.textView_orderCreateTime);
        textView_orderImages = (TextView) findViewById(R.id.textView_orderImages);
        tv_changeMoney=(TextView)findViewById(R.id.tv_changeMoney);

        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);

        button_submit = (Button) findViewById(R.id.button_submit);
        button_cancel=(Button)findViewById(R.id.button_cancel);

        recyclerView_shoppingOrder = (RecyclerView) findViewById(R.id.recyclerView_shoppingOrder);


        recyclerView_orderImages = (RecyclerView) findViewById(R.id.recyclerView_orderImages);

        layoutManager_shoppingOrder = new LinearLayoutManager(this);
        // Auto-measure lets this vertical list size itself to its rows.
        layoutManager_shoppingOrder.setAutoMeasureEnabled(true);

        // Order images scroll sideways in one row.
        layoutManager_orderImages = new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false);


        recyclerView_shoppingOrder.setLayoutManager(layoutManager_shoppingOrder);
        recyclerView_orderImages.setLayoutManager(layoutManager_orderImages);


        shoppingOrderInfoList = new ArrayList<OrderInfoBean.ProductOrdersBean>();

        adapter_shoppingOrder = new ShopOrderItemListInOrderInfoAdapter(this, shoppingOrderInfoList);
        // A tap opens ShowShoppingItemActivity for that row, passing its specification id and the
        // whole row bean as extras; putExtra with a bean requires it to be Serializable or
        // Parcelable.
        adapter_shoppingOrder.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClicklistener() {
            @Override
            public void onClick(int position, View view) {
                Intent intent=new Intent(mContext,ShowShoppingItemActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("productId",shoppingOrderInfoList.get(position).getProductSpecificationId());
                intent.putExtra("shoppingOrderInfo", shoppingOrderInfoList.get(position));
                mContext.startActivity(intent);
            }
        });
        recyclerView_shoppingOrder.setAdapter(adapter_shoppingOrder);

        userImageList = new ArrayList<String>();

        adapter_userImageList = new SimpleImageRecycleViewAdapter(this, userImageList, R.layout.item_image_70dp);
        recyclerView_orderImages.setAdapter(adapter_userImageList);



        // Both controls start hidden; getOrderInfo shows them only when the first product line has
        // type "1".
        button_submit.setVisibility(View.GONE);
       tv_changeMoney.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        order = getIntent().getStringExtra("orderNo");
        // Status "3" hides linearLayout and the price button. A later getOrderInfo response keeps
        // tv_changeMoney hidden for that status.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderStatus"))){
            if(getIntent().getStringExtra("orderStatus").equals("3")){
                linearLayout.setVisibility(View.GONE);
                tv_changeMoney.setVisibility(View.GONE);
            }
        }

        payController = new PayController();


        // The request is asynchronous, so the views stay empty until its response arrives.
        getOrderInfo();

    }


    /**
     * Confirms receipt by sending FsUpdateSecHandTranOrderStatus with the order number, the
     * current user id and type "1". On success it toasts, posts true under
     * "event_refresh_secondhandList" so subscribed lists reload, and then finishes. A server-side
     * failure shows the body's error message, an HTTP or transport failure shows the network error
     * string, and the loading dialog is hidden on every path.
     */
    public void updateOrderStat(){
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsUpdateSecHandTranOrderStatus";
        requestEntity.request.orderNo=order;
        requestEntity.request.userId=mConfigDao.getUserId();
        requestEntity.request.type="1";

        showLoadingDialog(null);
        Call<BaseEntity> call = NetWorkUtil.requestServices.updateSecHandTranOrderStatus(requestEntity);
        call.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (response.isSuccessful()) {
                    // body() is read only after isSuccessful is true, so the success flag is never
                    // taken from an error response.
                    if (response.body().success) {
                        showShortToast("已收货");


                        // The event is posted before finish so the list underneath reloads while
                        // this screen closes.
                        EventBus.getDefault().post(true,"event_refresh_secondhandList");
                        finish();
                    }else {
                        showShortToast(response.body().getErrorMsg());
                    }
                }else{
                    showShortToast(R.string.neterror);
                }
                hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                showShortToast(R.string.neterror);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Loads the order with FsGetSecHandOrderInfo and copies its contact, address, phone, first
     * product, total, memo, times, images and product lines into the views and the two lists. It
     * is called from initData and again after a successful price change.
     */
    private void getOrderInfo() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetSecHandOrderInfo";
        requestEntity.request.orderNo = getIntent().getStringExtra("orderNo");


        showLoadingDialog(null);
        Call<UsedOrderInfoEntity> call = NetWorkUtil.requestServices.getSecHandOrderInfo(requestEntity);
        call.enqueue(new Callback<UsedOrderInfoEntity>() {
            @Override
            public void onResponse(Call<UsedOrderInfoEntity> call, Response<UsedOrderInfoEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        textView_name.setText(response.body().getOutDTO().getUserOrderInfo().getContactName());
                        textView_address.setText(response.body().getOutDTO().getUserOrderInfo().getUserAddressInfo());
                        textView_phone.setText(response.body().getOutDTO().getUserOrderInfo().getContactTel());
                        // Expects at least one product order; get(0) on an empty getProductOrders
                        // list throws IndexOutOfBoundsException.
                        textView_service.setText(response.body().getOutDTO().getUserOrderInfo().getProductOrders().get(0).getProductName() + "   " +response.body().getOutDTO().getUserOrderInfo().getProductOrders().get(0).getProductSpecification());
                        textView_price.setText("总价：" + response.body().getOutDTO().getUserOrderInfo().getPlanSum() + "元");
                        textView_service_memo.setText(response.body().getOutDTO().getUserOrderInfo().getMemo());
                        // Both the order time and the creation-time line show getPreorderTime.
                        textView_order_time.setText(response.body().getOutDTO().getUserOrderInfo().getPreorderTime());
                        textView_orderCreateTime.setText("创建订单时间："+response.body().getOutDTO().getUserOrderInfo().getPreorderTime());
                        // Appends every comInfo URL without clearing, so calling this twice
                        // without clearing userImageList would list each image twice.
                        for(int i=0 ; i< response.body().getOutDTO().getUserOrderInfo().getComInfo().size() ; i++){
                            userImageList.add(response.body().getOutDTO().getUserOrderInfo().getComInfo().get(i).getFileUrl());
                        }
                        // Clearing first keeps a reload from duplicating rows.
                        shoppingOrderInfoList.clear();
                        for (ProductOrdersBean p : response.body().getOutDTO().getUserOrderInfo().getProductOrders()) {
                            // Copies four fields from the response's ProductOrdersBean into
                            // OrderInfoBean.ProductOrdersBean, the type the adapter and the item
                            // screen use; any other field stays unset. For example, a response
                            // with two product lines gives two rows.
                            OrderInfoBean.ProductOrdersBean line = new OrderInfoBean.ProductOrdersBean();
                            line.setProductName(p.getProductName());
                            line.setProductSpecificationId(p.getProductSpecificationId());
                            line.setProductSpecificationNumber(p.getProductSpecificationNumber());
                            line.setProductPlansum(p.getProductPlansum());
                            shoppingOrderInfoList.add(line);
                        }
                        // Shows the submit and price controls for product type "1"; the price
                        // control stays hidden for status "3". A later refresh never hides them again.
                        if(response.body().getOutDTO().getUserOrderInfo().getProductOrders().get(0).getProductType().equals("1")) {
                            button_submit.setVisibility(View.VISIBLE);
                            if (!"3".equals(getIntent().getStringExtra("orderStatus"))) {
                                tv_changeMoney.setVisibility(View.VISIBLE);
                            }
                        }
                        // Both the image adapter and the product list adapter are notified.
                        adapter_userImageList.notifyDataSetChanged();
                        adapter_shoppingOrder.notifyDataSetChanged();
                        // The order number is written last, only on a successful response.
                        textView_orderNo.setText("订单编号："+response.body().getOutDTO().getUserOrderInfo().getOrderNo());
                    } else {
                        showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    showShortToast(R.string.neterror);
                }
                // Hidden after both the success and the error branch, and in onFailure.
                hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<UsedOrderInfoEntity> call, Throwable t) {
                showShortToast(R.string.neterror);
                hideLoadingDialog();
            }
        });
    }


    @Override
    protected void initOnClick() {
        button_submit.setOnClickListener(this);
        button_cancel.setOnClickListener(this);
       tv_changeMoney.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public void onMyClick(View v) {
        // Picks the action by view id: submit confirms receipt, cancel sends a FsDelSreHandOrder
        // request, and tv_changeMoney opens the price dialog.
        switch (v.getId()) {
            case R.id.button_submit:

                updateOrderStat();

                break;
            case R.id.button_cancel:
                // The cancel request carries serviceId FsDelSreHandOrder with the order and user
                // id, is sent through updateSecHandTranOrderStatus, and on success ends like a
                // receipt, with the refresh event and finish.
                RequestEntity requestEntity = new RequestEntity();
                requestEntity.serviceId = "FsDelSreHandOrder";
                requestEntity.request.orderNo = order;
                requestEntity.request.userId = mConfigDao.getUserId();
                showLoadingDialog(null);
                Call<BaseEntity> call = NetWorkUtil.requestServices.updateSecHandTranOrderStatus(requestEntity);
                call.enqueue(new Callback<BaseEntity>() {
                    @Override
                    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                        if (response.isSuccessful()) {
                            if (response.body().success) {
                                showShortToast("已取消订单");


                                EventBus.getDefault().post(true,"event_refresh_secondhandList");
                                finish();
                            } else {
                                showShortToast(response.body().getErrorMsg());
                            }
                        } else {
                            showShortToast(R.string.neterror);
                        }
                        hideLoadingDialog();
                    }

                    @Override
                    public void onFailure(Call<BaseEntity> call, Throwable t) {
                        showShortToast(R.string.neterror);
                        hideLoadingDialog();
                    }
                });
                break;
            case R.id.tv_changeMoney:
                final EditText inputServer = new EditText(mContext);
                // Only unsigned decimal input is accepted, and LengthFilter(8) caps it at eight
                // characters, for example "12345.67".
                inputServer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                inputServer.setFocusable(true);
                InputFilter[] filters = {new InputFilter.LengthFilter(8)};
                inputServer.setFilters(filters);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("修改价格").setView(inputServer)
                        .setNegativeButton("取消",null);
                // The entered text is checked before any request: empty text, "0", "0.00" or a
                // lone "." all give 0 from parsePrice and end with the toast. The dialog still
                // closes, because AlertDialog buttons dismiss it on click.
                builder.setPositiveButton(getString(R.string.btn_c), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String money = inputServer.getText().toString();
                        if(TextUtils.isEmpty(money) || parsePrice(money) == 0){
                            showShortToast("请输入大于0的价格");

                            return;
                        }
                        RequestEntity requestEntity = new RequestEntity();
                        requestEntity.serviceId = "FsUpdSellProOrderPrice";
                        requestEntity.request.orderNo =getIntent().getStringExtra("orderNo");
                        requestEntity.request.userId = mConfigDao.getUserId();
                        // The price is sent as the typed text, so "12.5" goes out as "12.5" and
                        // not as the parsed float.
                        requestEntity.request.price = money;
                        showLoadingDialog(null);
                        Call<UsedChangeMoneyEntity> call = NetWorkUtil.requestServices.UsedChangeMoneyEntity(requestEntity);
                        call.enqueue(new Callback<UsedChangeMoneyEntity>() {
                            @Override
                            public void onResponse(Call<UsedChangeMoneyEntity> call, Response<UsedChangeMoneyEntity> response) {
                                if (response.isSuccessful()) {
                                    if (response.body().success) {
                                        // Cleared here because getOrderInfo appends images rather
                                        // than replacing them.
                                        userImageList.clear();
                                        getOrderInfo();

                                    } else {
                                        showShortToast(response.body().getErrorMsg());
                                    }
                                } else {
                                    showShortToast(R.string.neterror);
                                }
                                hideLoadingDialog();
                            }

                            @Override
                            public void onFailure(Call<UsedChangeMoneyEntity> call, Throwable t) {
                                showShortToast(R.string.neterror);
                                hideLoadingDialog();
                            }
                        });
                    }
                });
                builder.show();
                // After 300 ms it toggles the soft keyboard so input can go straight into
                // inputServer; toggleSoftInput flips the current keyboard state rather than
                // forcing it open.
                inputServer.postDelayed(new Runnable() {
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }, 300);

                break;
            default:
                break;
        }
    }

    // Returns 0 for text that is not a valid number, such as a lone "."
    private static float parsePrice(String money) {
        try {
            return Float.parseFloat(money);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Maps status codes "0" to "5" to labels; "4" and "5" get the same label, and any other value,
     * including null, gives an empty string.
     */
    private String getUserStatus(String status) {
        return "0".equals(status) ? "已取消" : "1".equals(status) ? "已下单" : "2".equals(status) ? "已配单" :
                "3".equals(status) ? "已付款" : "4".equals(status) ? "已完成" : "5".equals(status) ? "已完成" : "";
    }

}
