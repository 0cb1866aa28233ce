/*
 * Shows the signed-in user's shopping cart and lets them check out or delete the items they
 * select. Each resume reloads the cart list from the server into the shared ShoppingCart
 * singleton, then fetches each item's specification one call at a time before building or
 * refreshing the list adapter. Selection lives on the cart items themselves, so the select-all
 * box, per-item check events and the price total all read and write the same singleton list. A
 * top-bar toggle switches the submit button between checkout, which copies selected items into the
 * singleton's commit cart and opens an order screen, and deletion, which removes selected items
 * one request at a time.
 */
package com.solreren.familyservice.ui.activity.shopping;

import android.content.Intent;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.singleton.ShoppingCart;
import com.solreren.familyservice.controller.ShoppingController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.shopping.ProductSpecificationInfo;
import com.solreren.familyservice.entity.shopping.ShoppingCarList;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.login.LoginWithPwdActivity;
import com.solreren.familyservice.ui.activity.order.CreateServiceOrderActivityV2;
import com.solreren.familyservice.ui.activity.shoppingUsed.CreateBuyUsedOrderActivity;
import com.solreren.familyservice.ui.adapter.shopping.ShoppingItemListInCartAdapter;
import com.solreren.familyservice.util.NumberUtil;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Clicks and the swipe gesture both end in network callbacks that mutate ShoppingCart.Instance, so
 * every index used here refers to positions in that shared list.
 */
public class ShoppingCartActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout swipeRefreshLayout;
    CheckBox checkBox_selectAll;

    Button button_submit;

    RelativeLayout relativeLayout_empty;

    RecyclerView recyclerView;

    ShoppingItemListInCartAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * Reset to a fresh empty list on the plain checkout path; cart data is otherwise read from the
     * singleton.
     */
    ArrayList<ShoppingCarList.OutDTOBean.OrderProInfoListBean> orderProInfoListBeen = new ArrayList<>();

    /**
     * Progress of the sequential specification fetch: maxListCount is the cart size when the
     * reload finished, and currentListCount is the index of the item whose specification is being
     * requested next.
     */
    int maxListCount, currentListCount = 0;
    /**
     * True while the screen is in delete mode, where the submit button deletes the selection
     * instead of checking out and price text updates are suppressed.
     */
    boolean isDeleteing = false;
    /**
     * Ascending cart indices still waiting to be deleted; the head is always the next item sent to
     * the server.
     */
    ArrayList<Integer> delPositionList;

    /**
     * Last total computed by setTotalPrice, forwarded to the service-order screen as an extra.
     */
    float productPlansum = 0;

    /**
     * Set from the launching intent; chooses which order screen the checkout path opens.
     */
    boolean isFromServiceOrder = false;

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_shopping_cart);
    }

    @Override
    protected void initViews() {
        initTopBarForBoth("购物车", R.mipmap.back_normal, "", R.mipmap.ic_menu_delete);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        checkBox_selectAll = (CheckBox) findViewById(R.id.checkBox_selectAll);
        button_submit = (Button) findViewById(R.id.button_submit);
        relativeLayout_empty = (RelativeLayout) findViewById(R.id.relativeLayout_empty);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(ShoppingCartActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.text_orange, R.color.green_dark); // 加载进度滚动圆圈
    }

    @Override
    protected void initData() {
        // Defaults to false when the extra is absent, which sends checkout to the plain buy order
        // screen.
        isFromServiceOrder = getIntent().getBooleanExtra("isFromServiceOrder", false);

        controller = new ShoppingController();
        // The spinner is started from a one-shot layout listener, so it is shown only after the
        // refresh layout has been laid out; the listener removes itself on the first pass so this
        // runs once.
        swipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Below API 16 only the older removeGlobalOnLayoutListener name exists, hence the
                // version branch.
                if (Build.VERSION.SDK_INT < 16) {
                    swipeRefreshLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    swipeRefreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    protected void initOnClick() {
        button_submit.setOnClickListener(this);
        checkBox_selectAll.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View v) {
        // Any click, including select-all and the delete toggle, is blocked until the user is
        // logged in and opens the login screen instead.
        if (!checkLoginStat()) {
            startAnimActivity(LoginWithPwdActivity.class);
            return;
        }
        switch (v.getId()) {
            case R.id.button_submit:
                if (ShoppingCart.Instance.getCart().size() == 0) {
                    showShortToast("购物车还没有商品");
                    break;
                }

                // The commit cart is rebuilt from scratch on each submit so it holds exactly the
                // items selected at this moment, in cart order.
                ShoppingCart.Instance.getCommitCart().clear();
                for (int i = 0; i < ShoppingCart.Instance.getCart().size(); i++) {
                    if (ShoppingCart.Instance.getCart().get(i).isSeleted()) {
                        ShoppingCart.Instance.getCommitCart().add(ShoppingCart.Instance.getCart().get(i));
                    }
                }

                if (ShoppingCart.Instance.getCommitCart().size() == 0) {
                    showShortToast("请选择商品");
                    break;
                }

                if (isDeleteing) {
                    showLoadingDialog("正在删除中");
                    if (delPositionList == null) {
                        delPositionList = new ArrayList<>();
                    } else {
                        delPositionList.clear();
                    }
                    // Indices are gathered in ascending order, which the index shifting in
                    // delShoppingCart relies on.
                    for (int i = 0; i < ShoppingCart.Instance.getCart().size(); i++) {
                        if (ShoppingCart.Instance.getCart().get(i).isSeleted()) {
                            delPositionList.add(i);
                        }
                    }
                    delShoppingCart();
                } else {
                    // Coming from a service order, the existing order screen is brought back to
                    // the top via CLEAR_TOP and SINGLE_TOP, and the selection is handed over by an
                    // EventBus post rather than an extra.
                    if (isFromServiceOrder) {
                        Intent intent = new Intent(getApplicationContext(), CreateServiceOrderActivityV2.class);
                        intent.putExtra("productPlansum", productPlansum);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startAnimActivity(intent);
                        EventBus.getDefault().post(ShoppingCart.Instance.getCommitCart(),
                                "event_SetShoppingOrderListInCreateServiceOrderActivity");
                    } else {
                        orderProInfoListBeen = new ArrayList<>();
                        Intent intent = new Intent(getApplicationContext(), CreateBuyUsedOrderActivity.class);
                        // The plain path passes the selected items directly as an intent extra
                        // along with newFlag 0.
                        intent.putExtra("newFlag", 0);
                        intent.putExtra("orderProInfoList", ShoppingCart.Instance.getCommitCart());
                        startActivity(intent);
                    }
                }

                break;
            case R.id.checkBox_selectAll:
                // Both branches set every item's selection to the box's current state and refresh
                // each row, so checking selects all and unchecking clears all.
                if (checkBox_selectAll.isChecked()) {
                    for (int i = 0; i < ShoppingCart.Instance.getCart().size(); i++) {
                        ShoppingCart.Instance.getCart().get(i).setSeleted(checkBox_selectAll.isChecked());
                        if (adapter != null) adapter.notifyItemChanged(i);
                    }
                } else {
                    for (int i = 0; i < ShoppingCart.Instance.getCart().size(); i++) {
                        ShoppingCart.Instance.getCart().get(i).setSeleted(checkBox_selectAll.isChecked());
                        if (adapter != null) adapter.notifyItemChanged(i);
                    }
                }
                // In delete mode the button keeps its delete label, so the price is recomputed
                // only in checkout mode.
                if (!isDeleteing) button_submit.setText("结算：" + NumberUtil.formatFloatdiv2(setTotalPrice()) + "元");
                break;
            // The delete-mode toggle does nothing until the adapter exists, that is until a reload
            // has finished with data.
            case R.id.iv_main_right:
                if (adapter == null) {
                } else {
                    isDeleteing = !isDeleteing;
                    if (isDeleteing) {
                        // Unchecking the box and then firing its click listener runs the
                        // select-all case with false, clearing every selection when entering or
                        // leaving delete mode.
                        checkBox_selectAll.setChecked(false);
                        checkBox_selectAll.callOnClick();
                        button_submit.setText("删除所选");
                        button_submit.setBackgroundColor(getResources().getColor(R.color.holo_red_light));
                    } else {
                        checkBox_selectAll.setChecked(false);
                        checkBox_selectAll.callOnClick();
                        button_submit.setText("结算：" + NumberUtil.formatFloatdiv2(setTotalPrice()) + "元");
                        // Opaque green used for the checkout state.
                        button_submit.setBackgroundColor(0xFF3ACF98);   // green
                    }
                }
                break;
            default:
                break;
        }
    }

    ShoppingController controller;

    /**
     * 逐个获取购物车中商品的规格信息
     */
    private void getProductSpecificationInfo(int p_productId) {
        // Called with index 0 and then recursively from its own callback, so specifications are
        // requested strictly one after another rather than in parallel.
        controller.getProductSpecificationInfo("http://www.shop-service.example/eservice/callservice.do", getString(R.string.FsGetProductSpecificationInfo),
                ShoppingCart.Instance.getCart().get(p_productId).getProductId(), new SimpleCallback() {
                    @Override
                    public void onCallback(Object obj) {
                        // A null result stops the spinner and ends the chain; items after this
                        // index keep whatever specification they had.
                        if (obj == null) {
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            ProductSpecificationInfo info = (ProductSpecificationInfo) obj;
                            if (info.success) {
                                // The result is stored at currentListCount, which equals the index
                                // that was requested because the counter only advances here.
                                ShoppingCart.Instance.getCart().get(currentListCount).setProductSpecificationInfo(info);
                                currentListCount++;
                                // For a three-item cart, indices 0, 1 and 2 are fetched in turn;
                                // after the third success the counter reaches 3, equal to
                                // maxListCount, and the list is shown.
                                if (currentListCount != maxListCount) {
                                    getProductSpecificationInfo(currentListCount);
                                } else {
                                    // The adapter is created once on the first complete load and
                                    // later loads only notify it, keeping the same RecyclerView
                                    // adapter instance.
                                    if (adapter == null) {
                                        adapter = new ShoppingItemListInCartAdapter(getApplicationContext(), ShoppingCart.Instance.getCart());
                                        recyclerView.setAdapter(adapter);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                    swipeRefreshLayout.setRefreshing(false);
                                    button_submit.setText("结算：" + NumberUtil.formatFloatdiv2(setTotalPrice()) + "元");
                                }
                            } else {
                                swipeRefreshLayout.setRefreshing(false);
                                showShortToast(info.getErrorMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 批量删除商品
     */
    private void delShoppingCart() {
        // Sends one delete request for the item at the head of delPositionList and calls itself
        // again from the callback until the list is empty.
        controller.delShoppingCar("http://www.shop-service.example/eservice/callservice.do", getString(R.string.FsDelShoppingCar),
                mConfigDao.getUserId(), ShoppingCart.Instance.getCart().get(delPositionList.get(0)).getProductId(), new SimpleCallback() {
                    @Override
                    public void onCallback(Object obj) {
                        if (obj == null) {
                            hideLoadingDialog();
                            showShortToast(getString(R.string.neterror));
                        } else {
                            BaseEntity info = (BaseEntity) obj;
                            if (info.success) {
                                // The item is dropped locally only after the server confirms, and
                                // the row removal is animated at that same position.
                                ShoppingCart.Instance.getCart().remove(delPositionList.get(0).intValue());
                                adapter.notifyItemRemoved(delPositionList.get(0));
                                delPositionList.remove(0);
                                if (delPositionList.size() != 0) {
                                    // Removing one item shifts every later item down by one, so
                                    // each pending index is decremented. For selected indices [1,
                                    // 3, 4]: delete 1, pending becomes [2, 3]; delete 2, pending
                                    // becomes [2]; delete 2, which was originally index 4.
                                    for (int i = 0; i < delPositionList.size(); i++)
                                        delPositionList.set(i, delPositionList.get(i) - 1);
                                    delShoppingCart();
                                } else {
                                    hideLoadingDialog();
                                    // After the last deletion the empty-state view is shown only
                                    // if nothing is left in the cart.
                                    if (ShoppingCart.Instance.getCart().size() == 0) {
                                        relativeLayout_empty.setVisibility(View.VISIBLE);
                                    } else {
                                        relativeLayout_empty.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // A server-reported failure stops the chain, leaving the remaining
                                // selected items in the cart and in delPositionList.
                                hideLoadingDialog();
                                showShortToast(info.getErrorMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Sums getProductPlansum over the selected items only, caches the result in productPlansum and
     * returns it; for two selected items at 10 and 5.5 it yields 15.5, and with nothing selected
     * it yields 0.
     */
    public float setTotalPrice() {
        float count = 0;
        for (int i = 0; i < ShoppingCart.Instance.getCart().size(); i++) {
            if (ShoppingCart.Instance.getCart().get(i).isSeleted()) {
                count += ShoppingCart.Instance.getCart().get(i).getProductPlansum();
            }
        }
        productPlansum = count;
        return count;
    }

    /**
     * Receives an item's new check state posted under this tag and runs on the main thread because
     * it touches views.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "event_SetShoppingCartCheck")
    private void setCheckBoxAndPrice(boolean isChecked) {
        if (isChecked) {
            if (!isDeleteing)
                button_submit.setText("结算：" + NumberUtil.formatFloatdiv2(setTotalPrice()) + "元");
        } else {
            // Unchecking any single item means not all items are selected, so the select-all box
            // is cleared without firing its click listener.
            if (checkBox_selectAll.isChecked()) {
                checkBox_selectAll.setChecked(false);
            }
            if (!isDeleteing)
                button_submit.setText("结算：" + NumberUtil.formatFloatdiv2(setTotalPrice()) + "元");
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the cart for the current user; called from onResume and from the swipe gesture.
        controller.getShoppingCarList("http://www.shop-service.example/eservice/callservice.do", getString(R.string.FsGetShoppingCarList),
                mConfigDao.getUserId(), new SimpleCallback() {
                    @Override
                    public void onCallback(Object obj) {
                        if (obj == null) {
                            showShortToast(getString(R.string.neterror));
                        } else {
                            ShoppingCarList entity = (ShoppingCarList) obj;
                            if (entity.success) {
                                // An empty server list empties the shared cart too, so the
                                // adapter, which holds that same list, shows no rows.
                                if (entity.getOutDTO().getOrderProInfoList().size() == 0) {
                                    ShoppingCart.Instance.getCart().clear();
                                    if (adapter != null) adapter.notifyDataSetChanged();
                                    relativeLayout_empty.setVisibility(View.VISIBLE);
                                    swipeRefreshLayout.setRefreshing(false);
                                } else {
                                    // The server list replaces the singleton's cart, and then the
                                    // specification chain starts at index 0 with the counters
                                    // reset for the new size.
                                    ShoppingCart.Instance.setCart((ArrayList<ShoppingCarList.OutDTOBean.OrderProInfoListBean>) entity.
                                            getOutDTO().getOrderProInfoList());
                                    relativeLayout_empty.setVisibility(View.GONE);
                                    maxListCount = ShoppingCart.Instance.getCart().size();
                                    currentListCount = 0;
                                    getProductSpecificationInfo(currentListCount);
                                }
                            } else {
                                // When the server reports failure, a fresh adapter is built with a
                                // null list and the empty-state view is shown.
                                adapter = new ShoppingItemListInCartAdapter(getApplicationContext(), null);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                relativeLayout_empty.setVisibility(View.VISIBLE);
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                        // Runs on every callback path, including the one that has just started the
                        // specification chain.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from an order or login screen shows the server's
        // current cart.
        onRefresh();
    }
}
