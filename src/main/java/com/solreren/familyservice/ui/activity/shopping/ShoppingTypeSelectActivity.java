/*
 * Shows the product categories of one top-level group as tabs and as a grid that folds out, and
 * lists the products of the selected subcategory in two columns. initData fetches the category
 * tree and adds one tab per subcategory of the group at index choseCategoryFlag. TabLayout selects
 * the first tab added, which fires onTabSelected and so triggers the first product load through
 * onRefresh. Tab changes, grid cell taps and pull-to-refresh all go through onRefresh. onRefresh
 * and its callback share refreshSeq, so a reply only updates the list if no newer request was
 * started after it.
 */
package com.solreren.familyservice.ui.activity.shopping;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.ShoppingController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.bean.ProductInfoInListBean;
import com.solreren.familyservice.entity.shopping.ProCCategory;
import com.solreren.familyservice.entity.shopping.ProCCategoryProList;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.adapter.shopping.ShoppingItemListInTypeAdapter;
import com.solreren.familyservice.ui.adapter.shopping.ShoppingTypeListAdapter;
import com.solreren.familyservice.ui.gui.withoutScroll.GridViewWithOutScroll;

import java.util.ArrayList;

/***
 * 购物分类页面
 */

public class ShoppingTypeSelectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    RelativeLayout relativeLayout_more;
    TabLayout tabLayout;
    FrameLayout frame_more;
    GridViewWithOutScroll gridView_type;
    /**
     * Stays null until the category request succeeds. onRefresh loads nothing while it is null, so
     * it must be set before any product load runs.
     */
    ProCCategory proCCategoryList;//商品种类列表
    /**
     * Declared but not read or written anywhere in this class.
     */
    ProCCategory.OutDTOBean.ProCategoryInfoBean.CategoryInfoBean categoryInfoBean;
    ShoppingTypeListAdapter gridAdapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Incremented before each product request and captured by that request's callback. For
     * example, if tab A starts request 1 and tab B then starts request 2, A's late reply sees 1 !=
     * 2 and is dropped.
     */
    int refreshSeq;// 最近一次商品列表请求的序号
    GridLayoutManager gridLayoutManager;
    ArrayList<ProCCategory.OutDTOBean.ProCategoryInfoBean.CategoryInfoBean> category = new ArrayList<>();//商品种类列表
    ImageView imageView_more;
    /**
     * Used only for the category request, while controller below serves the product-list requests.
     */
    ShoppingController shoppingController;
    ShoppingController controller;//网络请求控制器
    /**
     * Null until the first successful product reply. After that the same list object is cleared
     * and refilled, because the adapter holds a reference to it.
     */
    ArrayList<ProductInfoInListBean> proCCategoryProList;//当前商品种类下的商品列表
    ShoppingItemListInTypeAdapter adapter;//商品列表适配器
    /**
     * Index into getProCategoryInfo(), taken from the "flag" extra with a default of 0. It picks
     * which top-level group's subcategories become tabs.
     */
    int choseCategoryFlag;//选择的商品种类
    boolean isFromServiceOrder = false;//是否来自服务订单

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_shopping_type_select);
    }

    @Override
    protected void initViews() {
        relativeLayout_more = (RelativeLayout) findViewById(R.id.relativeLayout_more);
        imageView_more = (ImageView) findViewById(R.id.imageView_more);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        frame_more = (FrameLayout) findViewById(R.id.frame_more);
        gridView_type = (GridViewWithOutScroll) findViewById(R.id.gridView_type);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.text_orange, R.color.green_dark);
        // Two products per row, scrolling vertically.
        gridLayoutManager = new GridLayoutManager(ShoppingTypeSelectActivity.this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Shows the spinner before loading. Every reply that is not stale turns it off
                // again at the end of onRefresh's callback.
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initData() {
        initTopBarForLeft("分类", R.drawable.btn_back);
        // Only forwarded to the product detail Intent, and never read on this screen.
        isFromServiceOrder = getIntent().getBooleanExtra("isFromServiceOrder", false);
        choseCategoryFlag = getIntent().getIntExtra("flag", 0);
        shoppingController = new ShoppingController();
        controller = new ShoppingController();//网络请求控制器
        showLoadingDialog(null);
        shoppingController.getProCCategory("http://service.example/eservice/callservice.do", getString(R.string.FsGetProCCategory), "100001", null, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data == null) {
                    showShortToast(getString(R.string.neterror));
                    hideLoadingDialog();
                } else {
                    // Assigned before any tab is added. Adding the first tab selects it and runs
                    // onRefresh at once, and onRefresh loads nothing while this field is null.
                    proCCategoryList = (ProCCategory) data;
                    if (proCCategoryList.success) {
                        // Tab i is created for subcategory i, so tab positions and grid positions
                        // both map straight to getCategoryInfo() indices, which onRefresh and the
                        // grid click rely on.
                        for (int i = 0; i < proCCategoryList.getOutDTO().getProCategoryInfo().get(choseCategoryFlag).getCategoryInfo().size(); i++) {
                            tabLayout.addTab(tabLayout.newTab().setText(proCCategoryList.getOutDTO().getProCategoryInfo().get(choseCategoryFlag).getCategoryInfo().get(i).getCategoryName()));
                        }

                        // The grid adapter is built only once, even if this callback were
                        // delivered again.
                        if (gridAdapter == null) {
                            gridAdapter = new ShoppingTypeListAdapter(getApplicationContext(), proCCategoryList.getOutDTO().getProCategoryInfo().get(choseCategoryFlag).getCategoryInfo());
                            gridView_type.setAdapter(gridAdapter);
                        }
                        hideLoadingDialog();
                    } else {
                        showShortToast(proCCategoryList.getErrorMsg());
                        hideLoadingDialog();
                    }
                }
            }
        });

    }

    @Override
    protected void initOnClick() {
        gridView_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // A grid position is used as a tab index. An out-of-range position makes
                    // getTabAt return null, and the resulting NullPointerException is caught.
                    // Selecting the tab starts a load, and callOnClick then toggles the panel
                    // closed.
                    tabLayout.getTabAt(position).select();
                    relativeLayout_more.callOnClick();
                } catch (NullPointerException e) {
                    showShortToast("选择范围有误");
                }
            }
        });
        relativeLayout_more.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout_more:
                // Each click on relativeLayout_more flips the panel between shown and gone.
                if (frame_more.getVisibility() == View.GONE) {
                    frame_more.setVisibility(View.VISIBLE);
                } else {
                    frame_more.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Covers a pull-to-refresh before the categories arrive, or a refresh while no tab is
        // selected (position -1). Both cases only stop the spinner.
        if (proCCategoryList == null || tabLayout.getSelectedTabPosition() < 0) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Query type defaults to 0. For example, a subcategory named "积分商品" is queried with type
        // 2, and any other name with 0.
        int type = 0;
        if(proCCategoryList.getOutDTO().getProCategoryInfo().get(choseCategoryFlag).getCategoryInfo().get(tabLayout.getSelectedTabPosition()).getCategoryName().equals("积分商品")) {
            type = 2;//积分商品按类型2查询
        }
        final int seq = ++refreshSeq;
        controller.getProCCategoryProList("http://service.example/eservice/callservice.do",
                getString(R.string.FsGetProCCategoryProList),
                proCCategoryList.getOutDTO().getProCategoryInfo().get(choseCategoryFlag).getCategoryInfo().get(tabLayout.getSelectedTabPosition()).getCategoryId(),
                type,
                new SimpleCallback() {
                    @Override
                    public void onCallback(Object data) {
                        // A stale reply returns before stopping the spinner, leaving that to the
                        // newer request.
                        if (seq != refreshSeq) {
                            return;
                        }
                        if (data == null) {
                            showShortToast(getString(R.string.neterror));
                        } else {
                            ProCCategoryProList entity = (ProCCategoryProList) data;
                            if (entity.success) {
                                if (proCCategoryProList == null) {
                                    // The first successful reply keeps the returned list itself.
                                    // It must be an ArrayList, or the cast fails.
                                    proCCategoryProList = (ArrayList<ProductInfoInListBean>) entity.getOutDTO().getProductInfoDTO();
                                } else {
                                    proCCategoryProList.clear();
                                    proCCategoryProList.addAll(entity.getOutDTO().getProductInfoDTO());
                                }
                                if (adapter == null) {
                                    // Created on the first successful reply only. Later replies
                                    // reuse it through notifyDataSetChanged. Its item callback
                                    // receives a ready Intent, which gets the isFromServiceOrder
                                    // flag added before launch.
                                    adapter = new ShoppingItemListInTypeAdapter(getApplicationContext(), proCCategoryProList, new SimpleCallback() {
                                        @Override
                                        public void onCallback(Object data) {
                                            Intent in = (Intent) data;
                                            in.putExtra("isFromServiceOrder", isFromServiceOrder);
                                            startAnimActivity(in);
                                        }
                                    });
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                showShortToast(entity.getErrorMsg());
                            }
                        }
                        // Runs after success, server errors and null replies alike, so the spinner
                        // always stops for the current request.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }


}
