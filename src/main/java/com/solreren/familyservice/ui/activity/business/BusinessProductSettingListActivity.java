/*
 * Shows a seller's product categories in a list beside a two-column grid of the selected
 * category's products, and opens the product settings screen to edit a product or add one. Loading
 * runs as a chain of three asynchronous requests. The customer info response supplies the id for
 * the category request. The first returned category is then selected and its products are
 * requested. chooseCategoryId is the state these steps share: category clicks set it, and the add
 * button and the refresh event read it. One loading dialog is shown when the chain starts, and the
 * branches that end the chain hide it.
 */
package com.solreren.familyservice.ui.activity.business;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.BusinessGetProCCategoryProList;
import com.solreren.familyservice.entity.BusinessProductListEntity;
import com.solreren.familyservice.entity.GetCustomerInfo;
import com.solreren.familyservice.entity.GetSellerCatEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.adapter.BusinessProductCategorySettingAdapter;
import com.solreren.familyservice.ui.adapter.BusinessProductInfoListAdapter;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 店家商品设置列表
 */
public class BusinessProductSettingListActivity extends BaseActivity {
    ListView lv_category;
    RecyclerView rv_product;
    LinearLayoutManager linearLayoutManager;
    FloatingActionButton floatingActionButton;
    /**
     * Backs the category ListView; an index here equals the clicked row position, which the item
     * click handler relies on to find the category id.
     */
    ArrayList<GetSellerCatEntity.OutDTOBean.CategoryListBean> categoryList;
    /**
     * Backs the product grid adapter. It is cleared and refilled in place rather than replaced, so
     * the adapter built in initData keeps seeing the current items.
     */
    ArrayList<BusinessGetProCCategoryProList.OutDTOBean.ProductInfoDTOBean> businessProductList;
    BusinessProductCategorySettingAdapter categorySettingAdapter;
    BusinessProductInfoListAdapter businessProductInfoListAdapter;
    GridLayoutManager gridLayoutManager;
    InputMethodManager inputMethodManager;
    BusinessProductListEntity businessProductListEntity;
    /**
     * Stays 0 until a category response or a row click sets it, so the add button sends 0 if no
     * categories have loaded.
     */
    int chooseCategoryId = 0;//选中的分类id

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_business_product_setting_list);
    }

    @Override
    protected void initViews() {
        // These lookups must run before initData, which sets adapters and layout managers on these
        // views.
        lv_category = (ListView) findViewById(R.id.lv_category);
        rv_product = (RecyclerView) findViewById(R.id.rv_product);
        floatingActionButton = (FloatingActionButton) findViewById(R.id.floatingActionButton);
    }

    @Override
    protected void initData() {
        initTopBarForLeft("店内商品设置列表", R.drawable.btn_back);

        categoryList = new ArrayList<>();
        // The adapter starts with an empty list so the ListView has an adapter before the category
        // request answers.
        categorySettingAdapter = new BusinessProductCategorySettingAdapter(getApplicationContext(), categoryList);
        lv_category.setAdapter(categorySettingAdapter);

        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        businessProductList = new ArrayList<>();
        // Two columns laid out vertically, so products fill rows of two that scroll downward.
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_product.setLayoutManager(gridLayoutManager);
        businessProductInfoListAdapter = new BusinessProductInfoListAdapter(mContext, businessProductList, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {

                Intent intent = new Intent(getApplicationContext(), BusinessProductSettingActivity.class);
                // The adapter passes the tapped item's position as data; it is cast to int to pick
                // the product sent under the "product" extra.
                intent.putExtra("product", businessProductList.get((int) data));
                startActivity(intent);
            }
        });
        rv_product.setAdapter(businessProductInfoListAdapter);
        // Starts the request chain only after both adapters exist, because the responses fill
        // their backing lists.
        renovateUser();//获取用户信息后加载分类和商品列表
    }

    @Override
    protected void initOnClick() {
        floatingActionButton.setOnClickListener(this);

        //切换分类
        lv_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the row, stores its id so the add button and the refresh event use the new
                // category, then reloads the grid for it.
                categorySettingAdapter.changeSelected(position);
                chooseCategoryId = categoryList.get(position).getId();
                getSellerCatProductList(chooseCategoryId);
            }
        });
    }

    @Override
    public void onMyClick(View view) {
        if (view == floatingActionButton) {//添加商品
            Intent intent = new Intent(getApplicationContext(), BusinessProductSettingActivity.class);
            // The current category id goes with the add request so a new product is created in the
            // category on screen.
            intent.putExtra("categoryId", chooseCategoryId);
            startActivity(intent);
        }
    }

    /**
     * 店家分类
     */
    private void getSellerCat(String sellerCatId) {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetSellerCat";
        // The id taken from the customer info response is sent in the userId field of this
        // request.
        requestEntity.request.userId = sellerCatId;

        Call<GetSellerCatEntity> call = NetWorkUtil.requestServices.getSellerCat(requestEntity);
        call.enqueue(new Callback<GetSellerCatEntity>() {
            @Override
            public void onResponse(Call<GetSellerCatEntity> call, Response<GetSellerCatEntity> response) {

                // Retrofit gives a null body for non-2xx responses, so this branch handles HTTP
                // errors as well as empty replies.
                if (response.body() == null) {
                    showShortToast(R.string.neterror);
                    hideLoadingDialog();
                    return;
                }
                if (response.body().success) {
                    // Cleared before the empty check so that an empty answer does not leave
                    // earlier categories in the list.
                    categoryList.clear();
                    if (response.body().getOutDTO().getCategoryList() == null
                            || response.body().getOutDTO().getCategoryList().isEmpty()) {
                        showShortToast("暂无相关数据");
                        hideLoadingDialog();
                        return;
                    }
                    categoryList.addAll(response.body().getOutDTO().getCategoryList());
                    categorySettingAdapter = new BusinessProductCategorySettingAdapter(getApplicationContext(), categoryList);
                    lv_category.setAdapter(categorySettingAdapter);
                    // The first category is selected by default; for returned ids 5 and 9,
                    // chooseCategoryId becomes 5 and products of 5 are requested. The loading
                    // dialog stays up until that product request ends.
                    chooseCategoryId = response.body().getOutDTO().getCategoryList().get(0).getId();
                    getSellerCatProductList(chooseCategoryId);//获取商品列表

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
     * 获取某类商品列表
     */
    private void getSellerCatProductList(int chooseCategoryId) {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetProCCategoryProList";
        requestEntity.request.userId = mConfigDao.getUserId();
        // The category id travels as a string; the user id comes from the stored config rather
        // than from the category response.
        requestEntity.request.sellerCatId = String.valueOf(chooseCategoryId);
        requestEntity.request.isSellFlag = "1";

        Call<BusinessGetProCCategoryProList> call = NetWorkUtil.requestServices.businessGetProCCategoryProList(requestEntity);
        call.enqueue(new Callback<BusinessGetProCCategoryProList>() {
            @Override
            public void onResponse(Call<BusinessGetProCCategoryProList> call, Response<BusinessGetProCCategoryProList> response) {
                if (response.body() == null) {
                    hideLoadingDialog();
                    return;
                }
                if (response.body().success) {
                    // Replaced only on success, so on a server error the grid keeps the previous
                    // category's products.
                    businessProductList.clear();
                    businessProductList.addAll(response.body().getOutDTO().getProductInfoDTO());
                } else {
                    showShortToast(response.body().getErrorMsg());
                }
                // Runs on both success and server error paths, redrawing the grid from whatever
                // the list now holds.
                businessProductInfoListAdapter.notifyDataSetChanged();//刷新列表
                hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<BusinessGetProCCategoryProList> call, Throwable t) {
                hideLoadingDialog();

            }
        });
    }


    /**
     * 刷新当前分类的商品列表
     */
    @Subscriber(tag = "event_RefushBusinessProductList")
    public void businessProductList(boolean b) {
        // Invoked via the event bus for tag event_RefushBusinessProductList; the boolean is
        // ignored and the current category's products are reloaded without first showing a loading
        // dialog.
        getSellerCatProductList(chooseCategoryId);
    }


    /**
     * 获取用户信息
     */
    private void renovateUser() {
        // The dialog shown here is hidden by whichever callback ends the chain, possibly two
        // requests later.
        showLoadingDialog(null);
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetCustomerInfo";
        requestEntity.request.userID = mConfigDao.getUserId();
        requestEntity.request.validID = "123456";
        Call<GetCustomerInfo> call = NetWorkUtil.requestServices.getCustomerInfo(requestEntity);
        call.enqueue(new Callback<GetCustomerInfo>() {
            @Override
            public void onResponse(Call<GetCustomerInfo> call, Response<GetCustomerInfo> response) {
                // The HTTP status is checked first, then the server's own success flag inside the
                // body.
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // On success the chain continues instead of hiding the dialog; the
                        // customer's category id drives the category lookup.
                        getSellerCat(response.body().getOutDTO().getCategoryId());
                    } else {
                        showShortToast(response.body().getErrorMsg());
                        hideLoadingDialog();
                    }
                } else {
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<GetCustomerInfo> call, Throwable t) {
                showShortToast(R.string.neterror);
                hideLoadingDialog();
            }
        });
    }

}
