/*
 * Shows the sub-categories of the parent category whose id comes in the intent extra
 * "proCategoryId", and lists used products for whichever sub-category is chosen. initData loads
 * the categories through ShoppingController, adds one tab per category in list order and feeds the
 * same list to the grid in the collapsible frame_more panel, so tab index, grid position and list
 * index all match. Selecting a tab, or pulling to refresh, runs onRefresh, which requests products
 * for the selected category. Clicking a grid cell selects the matching tab and closes the panel.
 */
package com.solreren.familyservice.ui.activity.shoppingUsed;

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
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.OldProductListEntity;
import com.solreren.familyservice.entity.bean.ProductInfoInListBean;
import com.solreren.familyservice.entity.shopping.ProCCategory;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.adapter.shopping.Used_ShoppingTypeListAdapter;
import com.solreren.familyservice.ui.gui.withoutScroll.GridViewWithOutScroll;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ShoppingUsedTypeSelectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    RelativeLayout relativeLayout_more;
    ImageView imageView_more;

    FrameLayout frame_more;
    GridViewWithOutScroll gridView_type;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    Used_ShoppingTypeListAdapter gridAdapter;

    ShoppingUsedItemListInTypeAdapter adapter;
    /**
     * Backing list shared with the RecyclerView adapter: the first response's list becomes this
     * object, and later responses refill it in place so the adapter sees them.
     */
    ArrayList<ProductInfoInListBean> proCCategoryProList;

    TabLayout tabLayout;

    /**
     * Null until the category request succeeds; onRefresh returns early while it is null.
     */
    ProCCategory proCCategoryList;
    ShoppingController controller;

    GridLayoutManager gridLayoutManager;

    // Most recent product list request; responses of earlier requests are ignored.
    Call<OldProductListEntity> productListCall;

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

        // Two product cards per row, scrolling vertically.
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Shows the spinner by hand, since onRefresh is called directly here rather than
                // by a swipe gesture.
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

        controller = new ShoppingController();
        // The last two arguments are the parent category id from the intent and "1", the same type
        // value onRefresh sends. A null result means the request failed; otherwise the success
        // flag decides between building the tabs and grid or showing the server's message.
        controller.getProCCategory("http://www.service-host.example/eservice/callservice.do", getString(R.string.FsGetProCCategory), getIntent().getStringExtra("proCategoryId"), "1", new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data == null) {
                    showShortToast(getString(R.string.neterror));
                } else {
                    proCCategoryList = (ProCCategory) data;
                    if (proCCategoryList.success) {
                        for (int i = 0; i < proCCategoryList.getOutDTO().getProCategoryInfo().size(); i++) {
                            tabLayout.addTab(tabLayout.newTab().setText(proCCategoryList.getOutDTO().getProCategoryInfo().get(i).getProCategoryName()));
                        }

                        // The grid adapter is built only on the first successful load; later loads
                        // do not replace it.
                        if (gridAdapter == null) {
                            gridAdapter = new Used_ShoppingTypeListAdapter(getApplicationContext(), proCCategoryList.getOutDTO().getProCategoryInfo());
                            gridView_type.setAdapter(gridAdapter);
                        }
                    } else {
                        showShortToast(proCCategoryList.getErrorMsg());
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

                    // Grid cells and tabs come from the same category list, so cell 3 selects tab
                    // 3, which triggers onTabSelected and loads that category. If no tab exists at
                    // that position, getTabAt returns null and the resulting NullPointerException
                    // is turned into a toast.
                    tabLayout.getTabAt(position).select();
                    // Goes through the click handler so the panel is toggled, which closes it
                    // after a choice.
                    relativeLayout_more.callOnClick();
                } catch (NullPointerException e) {
                    showShortToast("选择范围有误");
                }
            }
        });
        // Clicks are routed through the base class into onMyClick.
        relativeLayout_more.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout_more:
                // Any state other than GONE, including INVISIBLE, hides the panel.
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
        // Categories not loaded yet, nothing to refresh
        if (proCCategoryList == null || tabLayout.getSelectedTabPosition() < 0) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetOldProductList";
        // The selected tab index is used directly as the category list index, for example tab 2
        // sends the third category's id.
        requestEntity.request.proCCategoryId = proCCategoryList.getOutDTO().getProCategoryInfo().get(tabLayout.getSelectedTabPosition()).getProCategoryId();
        requestEntity.request.type = "1";
        // Products are filtered by the city id held in the app configuration.
        requestEntity.request.addressId = mConfigDao.getCityId();
        Call<OldProductListEntity> call = NetWorkUtil.requestServices.getOldProductList(requestEntity);
        // Stored before enqueueing so the callbacks can tell whether a newer request has replaced
        // this one.
        productListCall = call;
        call.enqueue(new retrofit2.Callback<OldProductListEntity>() {
            @Override
            public void onResponse(Call<OldProductListEntity> call, Response<OldProductListEntity> response) {
                // If the user picks tab A and then tab B, A's late response finds productListCall
                // pointing at B's call and is discarded, so it cannot overwrite B's list.
                if (call != productListCall) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        if (proCCategoryProList == null) {
                            proCCategoryProList = (ArrayList<ProductInfoInListBean>) response.body().getOutDTO().getProductInfo();
                        } else {
                            proCCategoryProList.clear();
                            proCCategoryProList.addAll(response.body().getOutDTO().getProductInfo());
                        }
                        // The adapter is created once, with a callback that opens the Intent an
                        // item supplies; later loads only notify it because the list was refilled
                        // in place.
                        if (adapter == null) {
                            adapter = new ShoppingUsedItemListInTypeAdapter(getApplicationContext(), proCCategoryProList, new SimpleCallback() {
                                @Override
                                public void onCallback(Object data) {
                                    Intent in = (Intent) data;
                                    startAnimActivity(in);
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        showShortToast(response.body().getErrorMsg());
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    showShortToast(R.string.neterror);
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<OldProductListEntity> call, Throwable t) {
                if (call != productListCall) {
                    return;
                }
                showShortToast(R.string.neterror);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
