/*
 * Loads the user's seller-specific coupons into a RecyclerView. bindingView inflates the layout
 * and sets up the RecyclerView, and setData attaches a CustomCouponAdapter over the customCoupon
 * list before calling getCoupon. getCoupon sends an asynchronous Retrofit request, optionally
 * limited to one seller, and its callback refills the list and notifies the adapter, or toasts an
 * error.
 */
package com.solreren.familyservice.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.CustomCouponEntity;
import com.solreren.familyservice.ui.activity.base.BaseFragmentV2;
import com.solreren.familyservice.ui.adapter.CustomCouponAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomCouponFragment extends BaseFragmentV2 {
    RecyclerView recyclerView;
    CustomCouponAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Shared with the adapter, so updates go through clear and addAll on this same object.
     */
    ArrayList<CustomCouponEntity.OutDTOBean.SellerCouponListBean> customCoupon = new ArrayList<>();

    @Override
    public View bindingView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_custom_coupon,null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        linearLayoutManager =  new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        return view;
    }

    @Override
    public void setData() {
        // The adapter has to be set before getCoupon, since the response callback notifies it.
        // isFromPay defaults to false when the intent lacks it.
        adapter = new CustomCouponAdapter(getActivity(),customCoupon,getActivity().getIntent().getBooleanExtra("isFromPay",false));
        recyclerView.setAdapter(adapter);
        getCoupon();
    }

    @Override
    public void restoreData(Bundle savedInstanceState) {

    }

    public void getCoupon(){
        RequestEntity requestEntity = new RequestEntity();
        // The service is selected by name, and the user ID always goes in the request body.
        requestEntity.serviceId = "FsGetUserGetSellerCouponList";
        requestEntity.request.userId = mConfigDao.getUserId();
        // A seller ID is added only when the activity was opened with isFromPay true, which
        // narrows the list to that seller's coupons.
        if(getActivity().getIntent().getBooleanExtra("isFromPay",false)){
            requestEntity.request.sellerId = getActivity().getIntent().getStringExtra("sellerId");
        }
        Call<CustomCouponEntity> call = NetWorkUtil.requestServices.getCustomCoupon(requestEntity);
        call.enqueue(new Callback<CustomCouponEntity>() {
            @Override
            public void onResponse(Call<CustomCouponEntity> call, Response<CustomCouponEntity> response) {
                if(response.isSuccessful()){
                    if(response.body().success){
                        customCoupon.clear();
                        // Clearing first makes each successful response replace the previous
                        // contents rather than append to them.
                        customCoupon.addAll(response.body().getOutDTO().getSellerCouponList());
                        adapter.notifyDataSetChanged();
                    }else {
                        showShortToast(response.body().getErrorMsg());
                    }
                }else {
                    // Non-2xx HTTP responses and transport failures show the same generic toast.
                    showShortToast("服务器异常");
                }
            }

            @Override
            public void onFailure(Call<CustomCouponEntity> call, Throwable t) {
                showShortToast("服务器异常");
            }
        });
    }
}
