/*
 * Drives a seller search screen. The three-argument constructor wires a RecyclerView to
 * BusinessListAdapter over the shared sellerInfo list, and both pull-to-refresh and the search
 * button call onRefreshList only when the search box has text. onRefreshList sends an
 * FsSellerSearch request with the query text, the configured city id and the locLat/locLon
 * coordinates. It then replaces the contents of sellerInfo with the returned sellers and notifies
 * the adapter. Tapping a row opens BusinessInfoActivity with that seller as the "data" extra. The
 * other constructors skip this wiring and leave bindingView and adapter unset, so onRefreshList
 * needs the binding constructor to have run.
 */
package com.solreren.familyservice.viewModel;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivitySearchBinding;
import com.solreren.familyservice.entity.SellerListEntity;
import com.solreren.familyservice.entity.bean.SellerInfoBean;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseFragmentV2;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.ui.activity.business.BusinessInfoActivity;
import com.solreren.familyservice.ui.adapter.BusinessListAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchAcitvity_vm extends BaseViewModel {

    /**
     * Set only by the three-argument constructor; onRefreshList reads the search text from it and
     * drives the refresh spinner through it.
     */
    ActivitySearchBinding bindingView;
    BusinessListAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * The list the adapter is built over; onRefreshList clears and refills this same instance
     * rather than replacing it, and item clicks index into it by position.
     */
    ArrayList<SellerInfoBean> sellerInfo = new ArrayList<>();
    /**
     * Coordinates supplied by callers and sent as the request's lat and lon; nothing in this class
     * writes them.
     */
    public ObservableField<String> locLat = new ObservableField<>();
    public ObservableField<String> locLon = new ObservableField<>();

    public SearchAcitvity_vm(DialogFragment mActivity) {
        super(mActivity);
    }

    public SearchAcitvity_vm(BaseActivity mActivity) {
        super(mActivity);
    }

    public SearchAcitvity_vm(BaseActivity mActivity, final ActivitySearchBinding maHome) {
        super(mActivity);
        bindingView = maHome;
        adapter = new BusinessListAdapter(R.layout.item_bussiness_list, sellerInfo);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(view.getContext(), BusinessInfoActivity.class);
                // Passes the whole SellerInfoBean as an extra, so putExtra accepts it only because
                // the bean is Serializable or Parcelable.
                intent.putExtra("data", sellerInfo.get(position));
                view.getContext().startActivity(intent);
            }
        });
        linearLayoutManager = new LinearLayoutManager(mActivity);
        maHome.recyclerView.setLayoutManager(linearLayoutManager);
        maHome.recyclerView.setAdapter(adapter);

        maHome.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With an empty query the spinner that the swipe gesture started is switched off
                // here, because onRefreshList, which would otherwise clear it, is not called.
                if (maHome.etSearch.getText().toString() != null && !maHome.etSearch.getText().toString().equals("")) {
                    onRefreshList();
                } else {
                    getmActivity().showShortToast("请输入内容进行查询");
                    maHome.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        maHome.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (maHome.etSearch.getText().toString() != null && !maHome.etSearch.getText().toString().equals("")) {
                    // The keyboard is dismissed only for a button search; a swipe refresh leaves
                    // it as it is.
                    hideKeyboard(mContext,maHome.btnSearch);
                    onRefreshList();
                } else {
                    getmActivity().showShortToast("请输入内容进行查询");
                }
            }
        });
    }

    public SearchAcitvity_vm(BaseFragmentV2 mActivity) {
        super(mActivity);
    }


    /**
     * 按输入内容搜索并刷新店铺列表。
     */
    public void onRefreshList() {
        // Turns the spinner on here so a button search shows it too; every callback path below
        // turns it off again.
        bindingView.swipeRefreshLayout.setRefreshing(true);
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsSellerSearch";
        requestEntity.request.memo = bindingView.etSearch.getText().toString();
        requestEntity.request.validId = "123";
        // The city comes from the stored config, separately from the coordinates.
        requestEntity.request.addressId = mConfigDao.getCityId();
        requestEntity.request.lat = String.valueOf(locLat.get());
        requestEntity.request.lon = String.valueOf(locLon.get());
        Call<SellerListEntity> call = NetWorkUtil.requestServices.getSellerList(requestEntity);
        call.enqueue(new Callback<SellerListEntity>() {
            @Override
            public void onResponse(Call<SellerListEntity> call, Response<SellerListEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // The list is cleared only when the body reports success, so an error
                        // response or a failed call leaves the previous results on screen.
                        sellerInfo.clear();
                        sellerInfo.addAll(response.body().getOutDTO().getSellerInfo());
                        // An empty result still clears the old list: searching a term with no
                        // matches after one that returned three sellers leaves zero rows and shows
                        // the not-found toast.
                        if (response.body().getOutDTO().getSellerInfo().size() == 0) {
                            getmActivity().showShortToast("抱歉，没有找到相关的店铺");
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // A server-side refusal shows the server's own error message instead of
                        // the generic network string.
                        mActivity.showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    mActivity.showShortToast(R.string.neterror);
                }
                // Runs after every branch of onResponse, so the spinner is switched off whatever
                // the response was.
                bindingView.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<SellerListEntity> call, Throwable t) {
                bindingView.swipeRefreshLayout.setRefreshing(false);
                mActivity.showShortToast(R.string.neterror);
            }
        });
    }


    /**
     * 隐藏输入法
     */
    public static void hideKeyboard(Context context, View editText) {
        // Only the view's window token is used, so any view attached to the window works; the
        // method is static and does not depend on this view model.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
