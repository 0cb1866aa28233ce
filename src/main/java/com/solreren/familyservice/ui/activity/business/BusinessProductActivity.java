/*
 * Lists one seller's products by category. getSellerCat fetches the categories using the
 * "categoryId" extra, then builds one tab per category and a matching grid in the drop-down panel.
 * Selecting a tab stores that category's id in chooseCategory and calls onRefresh, which asks for
 * the products of the "sellerId" extra in that category. The products fill a two-column grid, and
 * tapping one opens BusinessProductInfoActivity with the product passed as a Serializable.
 * categoryList and businessProductList are filled in place, so their adapters see new contents
 * after a notify.
 */
package com.solreren.familyservice.ui.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.solreren.familyservice.entity.BusinessGetProCCategoryProList;
import com.solreren.familyservice.entity.BusinessProductListEntity;
import com.solreren.familyservice.entity.GetSellerCatEntity;
import com.solreren.familyservice.entity.shopping.ProCCategory;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.adapter.BusinessProductInfoListAdapter;
import com.solreren.familyservice.ui.adapter.BusinessTypeListAdapter;
import com.solreren.familyservice.ui.gui.withoutScroll.GridViewWithOutScroll;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 商家商品信息
 */
public class BusinessProductActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;              //列表
    ArrayList<BusinessGetProCCategoryProList.OutDTOBean.ProductInfoDTOBean> businessProductList;  //商品列表
    BusinessProductInfoListAdapter adapter;     //商品信息类Adapter
    BusinessProductListEntity businessProductListEntity;    //商品列表返回实体
    RelativeLayout relativeLayout_more;         //更多按钮
    ImageView imageView_more;                   //上下箭头
    FrameLayout frame_more;                     //遮罩点击消失
    GridLayoutManager gridLayoutManager;        //商品列表布局
    ShoppingController shoppingController;


    ShoppingController controller;                          //网络请求工具类
    TabLayout tabLayout;                                    //滑动标题
    ProCCategory.OutDTOBean.ProCategoryInfoBean.CategoryInfoBean categoryInfoBean;       //分类
    ProCCategory proCCategoryList;                          //分类列表
    GridViewWithOutScroll gridView_type;                     //分类列表选择
    ArrayList<GetSellerCatEntity.OutDTOBean.CategoryListBean> categoryList;//分类列表
    BusinessTypeListAdapter gridAdapter;
    /**
     * Holds a category id, not a tab index, and is sent as sellerCatId. It stays 0 until the
     * categories have loaded.
     */
    int chooseCategory = 0;                         //选择标签
    SwipeRefreshLayout swipeRefreshLayout;
    int choseCategoryFlag;

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_business_product);

    }

    @Override
    protected void initViews() {
        initTopBarForLeft("商品列表", R.drawable.btn_back);

        relativeLayout_more = (RelativeLayout) findViewById(R.id.relativeLayout_more);
        imageView_more = (ImageView) findViewById(R.id.imageView_more);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        frame_more = (FrameLayout) findViewById(R.id.frame_more);
        gridView_type = (GridViewWithOutScroll) findViewById(R.id.gridView_type);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.text_orange,
                R.color.green_dark);
        // Two columns, scrolling vertically.
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Tabs are added in the same order as categoryList, so the selected tab position indexes
        // straight into it. Adding the first tab to an empty TabLayout selects it, so the first
        // product load starts from here right after the categories arrive.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中了tab的逻辑
                chooseCategory = categoryList.get(tabLayout.getSelectedTabPosition()).getId();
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
        categoryList = new ArrayList<>();
        businessProductList = new ArrayList<>();
        // The callback's data is the tapped row's position, cast to int and used to pick the
        // product from businessProductList.
        adapter = new BusinessProductInfoListAdapter(mContext, businessProductList, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                Intent intent = new Intent(mContext, BusinessProductInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("productInfo", businessProductList.get((int) data));
                intent.putExtras(bundle);
                mContext.startActivity(intent);

                // Logs the tapped position under the tag "show".
                Log.d("show", String.valueOf((int) data));
            }
        });
        recyclerView.setAdapter(adapter);
        // Starts the category request. The product request follows only once a tab gets selected.
        getSellerCat();
    }

    @Override
    protected void initOnClick() {
        /**
         * 标题选择事件
         */
        gridView_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    // Grid cells share positions with the tabs. getTabAt returns null for an
                    // out-of-range position, which the catch turns into a toast. callOnClick then
                    // runs the same toggle as a tap on the "more" bar, which closes the panel.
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
        // Only relativeLayout_more is handled here. Any visibility other than GONE, including
        // INVISIBLE, is turned into GONE.
        switch (view.getId()) {
            case R.id.relativeLayout_more:
                //点击打开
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
        // Also the pull-to-refresh handler. It reloads the category stored in chooseCategory.
        getSellerCatProductList(chooseCategory);  //获取商品信息列表
    }

    /***
     * 网络请求
     ***/
    private void getSellerCat() {
        // On success with categories, the dialog stays open. It is hidden in the product request's
        // callbacks, which run after the first tab is selected.
        showLoadingDialog(null);

        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetSellerCat";
        // The "categoryId" extra is sent in the request's userId field.
        requestEntity.request.userId = getIntent().getStringExtra("categoryId");
        Call<GetSellerCatEntity> call = NetWorkUtil.requestServices.getSellerCat(requestEntity);
        call.enqueue(new retrofit2.Callback<GetSellerCatEntity>() {
            @Override
            public void onResponse(Call<GetSellerCatEntity> call, Response<GetSellerCatEntity> response) {
                if (response.body() == null) {
                    showShortToast(R.string.neterror);
                    hideLoadingDialog();
                    return;
                }
                if (response.body().success) {
                    categoryList.clear();
                    // A null or empty category list leaves categoryList cleared, adds no tabs and
                    // so triggers no product request.
                    if (response.body().getOutDTO().getCategoryList() == null
                            || response.body().getOutDTO().getCategoryList().isEmpty()) {
                        showShortToast("暂无相关数据");
                        hideLoadingDialog();
                    } else {
                        categoryList.addAll(response.body().getOutDTO().getCategoryList());
                        // The first category's id matches the tab that TabLayout selects
                        // automatically.
                        chooseCategory = response.body().getOutDTO().getCategoryList().get(0).getId();
                        for (int i = 0; i < categoryList.size(); i++) {
                            tabLayout.addTab(tabLayout.newTab()
                                    .setText(categoryList.get(i).getName().toString()));
                        }
                        // The grid adapter is built only once, around the same categoryList
                        // instance, so later refills change its data without a new adapter.
                        if (gridAdapter == null) {
                            gridAdapter = new BusinessTypeListAdapter(getApplicationContext(), categoryList);
                            gridView_type.setAdapter(gridAdapter);
                        }
                    }


                } else {
                    showShortToast(response.body().getErrorMsg());
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<GetSellerCatEntity> call, Throwable t) {
                showShortToast(R.string.neterror);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 根据id获取商品列表
     *
     * @param chooseCategory 分类id
     */
    private void getSellerCatProductList(int chooseCategory) {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetProCCategoryProList";
        // The "sellerId" extra goes in userId. isSellFlag is always "1" in this request.
        requestEntity.request.userId = getIntent().getStringExtra("sellerId");
        requestEntity.request.sellerCatId = String.valueOf(chooseCategory);
        requestEntity.request.isSellFlag = "1";
        Call<BusinessGetProCCategoryProList> call = NetWorkUtil.requestServices.businessGetProCCategoryProList(requestEntity);
        call.enqueue(new retrofit2.Callback<BusinessGetProCCategoryProList>() {
            @Override
            public void onResponse(Call<BusinessGetProCCategoryProList> call, Response<BusinessGetProCCategoryProList> response) {
                // On success the product list is replaced. On a failed result it keeps the
                // previous products and only shows the server's message.
                if (response.body().success) {
                    businessProductList.clear();
                    businessProductList.addAll(response.body().getOutDTO().getProductInfoDTO());

                } else {
                    showShortToast(response.body().getErrorMsg());
                }
                // Runs on both success and error results: the grid is redrawn, the dialog from
                // getSellerCat is closed, and the pull-to-refresh spinner is stopped.
                adapter.notifyDataSetChanged();
                hideLoadingDialog();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<BusinessGetProCCategoryProList> call, Throwable t) {
                // A network failure keeps the current products and only ends the loading
                // indicators.
                hideLoadingDialog();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

}
