/*
 * Shows the seller's products in a two-column grid that reloads on every pull-to-refresh and every
 * time the screen resumes. onResume and the swipe gesture both run onRefresh, which asks
 * ShoppingController for the product list and handles the answer in one callback. That callback
 * keeps one list object and one adapter across reloads. The first result becomes the adapter's
 * backing list, and later results are copied into that same list. Tapping an item makes the
 * adapter pass back an Intent, which is started as a new screen.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.ShoppingController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.bean.ProductInfoInListBean;
import com.solreren.familyservice.entity.shopping.ProCCategory;
import com.solreren.familyservice.entity.shopping.ProCCategoryProList;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.adapter.shopping.ShoppAddItemAdapter;

import java.util.ArrayList;

public class ShopAddMoreActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    GridLayoutManager gridLayoutManager;

    RecyclerView recyclerView;

    SwipeRefreshLayout swipeRefreshLayout;

    ShoppAddItemAdapter adapter;

    ShoppingController controller;

    /**
     * Backing list shared with the adapter. After the first load it is refilled in place rather
     * than replaced, so the adapter keeps seeing the same object.
     */
    ArrayList<ProductInfoInListBean> proCCategoryProList;

    ArrayList<ProCCategory.OutDTOBean.ProCategoryInfoBean.CategoryInfoBean> category = new ArrayList<>();


    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_shop_add_more);
    }

    @Override
    protected void initViews() {

        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);

        swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.text_orange, R.color.green_dark);

        // Two columns per row, scrolling vertically.
        gridLayoutManager = new GridLayoutManager(this,2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initData() {
        // Shows the spinner before the first load. This needs initViews to have set
        // swipeRefreshLayout, and only the refresh callback turns the spinner off.
        swipeRefreshLayout.setRefreshing(true);

        initTopBarForLeft("我的商品" , R.drawable.btn_back);
        // onRefresh uses this controller, so initData must run before the first onResume.
        controller = new ShoppingController();
    }

    @Override
    protected void initOnClick() {

    }

    @Override
    public void onMyClick(View view) {

    }

    @Override
    public void onRefresh() {

        controller.FsGetSellerProList("http://api.service.example/eservice/callservice.do",
                "FsGetSellerProList", new SimpleCallback() {
                    @Override
                    public void onCallback(Object data) {
                        // A null result is treated as a network failure and only a toast is shown.
                        if(data == null){
                            showShortToast(getString(R.string.neterror));
                        }else{
                            ProCCategoryProList entity = (ProCCategoryProList) data;
                            if(entity.success){

                                if(proCCategoryProList == null){
                                    // The cast requires the returned product list to be an
                                    // ArrayList.
                                    proCCategoryProList = (ArrayList<ProductInfoInListBean>) entity.getOutDTO().getProductInfoDTO();
                                }else
                                {
                                    // Clearing and refilling keeps the reference the adapter
                                    // already holds, so notifyDataSetChanged below shows the new
                                    // rows.
                                    proCCategoryProList.clear();
                                    proCCategoryProList.addAll(entity.getOutDTO().getProductInfoDTO());
                                }

                                if(adapter == null){
                                    // Built once, on the first successful load. Its item callback
                                    // receives an Intent and opens it with the activity's animated
                                    // start.
                                    adapter = new ShoppAddItemAdapter(getApplicationContext(),proCCategoryProList, new SimpleCallback() {
                                        @Override
                                        public void onCallback(Object data) {
                                            Intent in = (Intent)data;
                                            startAnimActivity(in);
                                        }
                                    });
                                    recyclerView.setAdapter(adapter);
                                }else{
                                    adapter.notifyDataSetChanged();
                                }

                            }else{
                                showShortToast(entity.getErrorMsg());
                            }
                        }
                        // Runs after every branch, so the spinner stops on null data, a server
                        // error and success alike.
                        swipeRefreshLayout.setRefreshing(false);
                    }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the front, including after returning from a
        // screen opened from the grid.
        onRefresh();
    }
}
