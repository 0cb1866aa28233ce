/*
 * Builds the wallet screen: the user's credit balance, a recommendation count, and a list of pay
 * records, with a link to the full recommendation list. initData creates the adapter over the
 * shared been list, then fires three independent requests. Two of them go through the Retrofit
 * service in NetWorkUtil and the balance goes through UserController, and none depends on
 * another's result. Each response writes straight into its own view or into been, and server
 * errors or failures are reported by toast.
 */
package com.solreren.familyservice.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.UserController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.BusinessCheckEntity;
import com.solreren.familyservice.entity.RecommendListEntity;
import com.solreren.familyservice.entity.UserAccountEntity;
import com.solreren.familyservice.ui.activity.myself.MyRecommendListActivity;
import com.solreren.familyservice.ui.adapter.BussinessCheckAdapter;
import com.solreren.familyservice.util.RSAUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletFragment extends com.solreren.familyservice.ui.activity.base.BaseFragment {
    TextView mybalance;
    RecyclerView recyclerView;
    TextView tv_chakan;
    LinearLayoutManager linearLayoutManager;
    BussinessCheckAdapter adapter;
    /**
     * BussinessCheckAdapter holds this list by reference; getCheck refills it in place and then
     * notifies the adapter.
     */
    ArrayList<BusinessCheckEntity.OutDTOBean.UserPayListBean> been = new ArrayList<>();
    TextView recommendList;
    UserController userController;
    public WalletFragment() {
        super();
    }


    @Override
    public View onCreateMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallet, container, false);
    }

    @Override
    protected void initViews(View view) {
        recommendList = (TextView) view.findViewById(R.id.recommendList);
        mybalance = (TextView) view.findViewById(R.id.mybalance);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        tv_chakan = (TextView) view.findViewById(R.id.tv_chakan);


    }

    @Override
    protected void initData() {
        userController=new UserController();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // mContext is cast to Activity, so the fragment must be hosted by an Activity when
        // initData runs.
        adapter = new BussinessCheckAdapter((Activity) mContext, been);
        recyclerView.setAdapter(adapter);
        // The three loads run at the same time. Only getBalanse shows the loading dialog, so the
        // dialog tracks the balance request alone.
        getRecommend();
        getBalanse();
        getCheck();
    }



    public void getCheck() {
        RequestEntity requestEntity = new RequestEntity();
        // The serviceId string selects the server operation; the request itself carries only the
        // user ID from mConfigDao.
        requestEntity.serviceId = "FsGetUserPayList";
        requestEntity.request.userId = mConfigDao.getUserId();
        Call<BusinessCheckEntity> call = NetWorkUtil.requestServices.businessCheck(requestEntity);
        call.enqueue(new Callback<BusinessCheckEntity>() {
            @Override
            public void onResponse(Call<BusinessCheckEntity> call, Response<BusinessCheckEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // The list is cleared before checking for a null pay list, so a successful
                        // reply without records leaves an empty list on screen rather than stale
                        // rows.
                        been.clear();
                        if (response.body().getOutDTO().getUserPayList()!=null){
                            been.addAll(response.body().getOutDTO().getUserPayList());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    // A non-success HTTP status and a transport failure in onFailure both end in
                    // the same fixed toast text.
                    showShortToast("服务器异常");
                }
            }

            @Override
            public void onFailure(Call<BusinessCheckEntity> call, Throwable t) {
                showShortToast("服务器异常");
            }
        });
    }

    public void getRecommend() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetRecommendList";
        requestEntity.request.userId = mConfigDao.getUserId();
        requestEntity.request.userTel = mConfigDao.getUserTel();
        Call<RecommendListEntity> call = NetWorkUtil.requestServices.getRecommendListNew(requestEntity);
        call.enqueue(new Callback<RecommendListEntity>() {
            @Override
            public void onResponse(Call<RecommendListEntity> call, Response<RecommendListEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // toString is called on getRecommendNumber, so that value is an object,
                        // not a primitive; the count replaces the text of recommendList.
                        recommendList.setText(response.body().getOutDTO().getRecommendNumber().toString());
                    } else {
                        showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    showShortToast("服务器异常");
                }
            }

            @Override
            public void onFailure(Call<RecommendListEntity> call, Throwable t) {
                showShortToast("服务器异常");
            }
        });
    }

    @Override
    protected void initOnClick() {
        //查看我的推荐按钮
        tv_chakan.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View view) {
        // Views are compared by reference, so only clicks from tv_chakan open
        // MyRecommendListActivity and any other view is ignored.
        if (view == tv_chakan) {
            Intent intent = new Intent(getActivity(), MyRecommendListActivity.class);
            startActivity(intent);
        }
    }

    private void getBalanse(){
        // The dialog is hidden at the end of the callback on every path, including the null
        // network-error case.
        showLoadingDialog(getString(R.string.loading));
        String userID=mConfigDao.getUserId();
        String token=mConfigDao.getToken();
        String validID= RSAUtils.getValidID(userID,token);
        userController.getUserAccount("http://www.service-host.example/eservice/callservice.do",userID,validID
                ,getString(R.string.FsGetUserAccount),new SimpleCallback() {
                    @Override
                    public void onCallback(Object data) {
                        if (data==null){
                            showShortToast(getString(R.string.neterror));
                        }else{
                            UserAccountEntity entity=(UserAccountEntity)data;
                            if (entity.success==true){
                                // userCredits is the value shown as the balance, turned into text
                                // with String.valueOf.
                                String num=String.valueOf(entity.outDTO.accountInfo.userCredits);
                                mybalance.setText(num);
                            }else{
                                showShortToast(entity.getErrorMsg());
                            }
                        }
                        hideLoadingDialog();
                    }
                });
    };
}
