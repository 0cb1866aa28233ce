/*
 * Shows the user's coupons in a RecyclerView, with a loading dialog during the fetch. initViews
 * sets up the controller, list and swipe layout, and initData then calls getCouponsList. The
 * request's callback builds a new PreferentialtAdapter from the response and attaches it, or shows
 * an error toast, and always hides the dialog.
 */
package com.solreren.familyservice.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.UserController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.CouponsEntity;
import com.solreren.familyservice.ui.adapter.PreferentialtAdapter;

/**
 * 优惠卷列表
 */

public class CouponListFragment extends com.solreren.familyservice.ui.activity.base.BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener {
    UserController userController;
    LinearLayoutManager linearLayoutManager;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    PreferentialtAdapter adapter;

    @Override
    public View onCreateMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are assigned when the fragment's
        // container adds it.
        return inflater.inflate(R.layout.fragement_couponlist, null);
    }

    @Override
    protected void initViews(View view) {
        userController = new UserController();
        // No adapter is attached here; the RecyclerView stays empty until getCouponsList gets a
        // successful response.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh is wired to onRefresh below, which does not trigger getCouponsList.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.text_orange, R.color.green_dark);
    }

    @Override
    protected void initData() {
        getCouponsList();
    }

    @Override
    protected void initOnClick() {

    }

    @Override
    public void onMyClick(View view) {

    }

    /**
     * 获取优惠卷列表
     */
    private void getCouponsList() {
        // The dialog opened here is closed by hideLoadingDialog at the end of the callback, on
        // success and failure alike.
        showLoadingDialog(getString(R.string.loading));

        userController.getUserCouponsList("http://www.homerepair.example/eservice/callservice.do",
                getString(R.string.FsGetUserCouponsList), new SimpleCallback() {
                    @Override
                    public void onCallback(Object object) {
                        // A null result is treated as a network error; unlike the order lists, the
                        // toast here is not gated on visibility.
                        if (object == null) {
                            showShortToast(getString(R.string.neterror));
                        } else {
                            CouponsEntity entity = (CouponsEntity) object;
                            if (entity.success) {
                                // A fresh adapter is built from the whole response each time. The
                                // isUsed flag and totalPrice come from the host activity's intent,
                                // defaulting to false and 0.00f.
                                adapter = new PreferentialtAdapter(entity, getActivity(),getActivity().getIntent().getBooleanExtra("isUsed", false),getActivity().getIntent().getFloatExtra("totalPrice",0.00f));
                                recyclerView.setAdapter(adapter);
                            } else {
                                showShortToast(entity.getErrorMsg());
                            }
                        }
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Only stops the spinner; the list keeps the data loaded by initData.
        swipeRefreshLayout.setRefreshing(false);
    }
}
