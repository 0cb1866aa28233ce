/*
 * Loads the user's seller coupons into a RecyclerView. bindingView inflates the layout and sets up
 * the RecyclerView, and setData then attaches a BussinessCouponAdapter over the bussinessCoupon
 * list and calls getCoupon. getCoupon sends an asynchronous Retrofit request, and its callback
 * refills that same list and notifies the adapter, or shows a toast on error.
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
import com.solreren.familyservice.entity.BussinessCouponEntity;
import com.solreren.familyservice.ui.activity.base.BaseFragmentV2;
import com.solreren.familyservice.ui.adapter.BussinessCouponAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BussinessCouponFragment extends BaseFragmentV2 {
    RecyclerView recyclerView;
    BussinessCouponAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Shared with the adapter; the callback clears and refills it instead of replacing it.
     */
    ArrayList<BussinessCouponEntity.OutDTOBean.SellerFavListBean> bussinessCoupon = new ArrayList<>();

    @Override
    public View bindingView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_bussiness_coupon,null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        linearLayoutManager =  new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        return view;
    }

    @Override
    public void setData() {
        // The adapter must exist before getCoupon runs, because the callback calls
        // adapter.notifyDataSetChanged(). The isFromPay flag comes from the host activity's intent
        // and defaults to false.
        adapter = new BussinessCouponAdapter(getActivity(),bussinessCoupon,getActivity().getIntent().getBooleanExtra("isFromPay",false));
        recyclerView.setAdapter(adapter);
        getCoupon();
    }

    @Override
    public void restoreData(Bundle savedInstanceState) {

    }

    public void getCoupon(){
        RequestEntity requestEntity = new RequestEntity();
        // The service is chosen by name, and only the user ID is sent in the request body.
        requestEntity.serviceId = "FsGetSellerFav";
        requestEntity.request.userId = mConfigDao.getUserId();
        Call<BussinessCouponEntity> call = NetWorkUtil.requestServices.bussinessCoupon(requestEntity);
        call.enqueue(new Callback<BussinessCouponEntity>() {
            @Override
            public void onResponse(Call<BussinessCouponEntity> call, Response<BussinessCouponEntity> response) {
                // A non-2xx HTTP status and a transport failure both end in the same generic
                // toast.
                if(response.isSuccessful()){
                    if(response.body().success){
                        bussinessCoupon.clear();
                        // The list is cleared before this check, so a missing seller list shows as
                        // an empty list rather than the old rows.
                        if (response.body().getOutDTO().getSellerFavList() != null) {
                            bussinessCoupon.addAll(response.body().getOutDTO().getSellerFavList());
                        }
                        adapter.notifyDataSetChanged();
                    }else {
                        showShortToast(response.body().getErrorMsg());
                    }
                }else {
                    showShortToast("服务器异常");
                }
            }

            @Override
            public void onFailure(Call<BussinessCouponEntity> call, Throwable t) {
                showShortToast("服务器异常");
            }
        });
    }
}
