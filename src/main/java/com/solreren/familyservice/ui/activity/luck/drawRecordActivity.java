/*
 * Lists the user's past prize rolls. initData binds DrawRecordListAdapter to the drawRecordEntity
 * list and calls getdrawRecord, which asks the FsGetRollHistory service for this user's records
 * and refills that same list in place. Tapping chakan toggles the address view.
 */
package com.solreren.familyservice.ui.activity.luck;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.DrawRecordEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.adapter.DrawRecordListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class drawRecordActivity extends BaseActivity {
    RecyclerView recyclerView;
    TextView chakan,address;
    LinearLayoutManager linearLayoutManager;
    /**
     * Shared with the adapter, so it is cleared and refilled rather than replaced.
     */
    List<DrawRecordEntity.OutDTOBean.UserRollRegListBean> drawRecordEntity ;
    DrawRecordListAdapter adapter;
    /**
     * Tracks the address visibility set by the last tap on chakan; the first tap shows it.
     */
    boolean showAddress=false;

    @Override
    public void onCreateMyView() {
            setContentView(R.layout.activity_draw_record);
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        initTopBarForLeft("抽奖记录",R.drawable.btn_back);
        chakan=(TextView)findViewById(R.id.chakan);
        address=(TextView)findViewById(R.id.address);
    }

    @Override
    protected void initData() {
        drawRecordEntity=new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DrawRecordListAdapter(mContext, drawRecordEntity);
        recyclerView.setAdapter(adapter);
        getdrawRecord();
    }

    @Override
    protected void initOnClick() {
        chakan.setOnClickListener(this);
        address.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View v) {
        if(v==chakan){
            if(showAddress){
                address.setVisibility(View.GONE);
                showAddress=false;
            }else{
                address.setVisibility(View.VISIBLE);
                showAddress=true;
            }
        }
    }

    public void getdrawRecord() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetRollHistory";
        // The user id comes from mConfigDao, and the service id selects the history query.
        requestEntity.request.userId = mConfigDao.getUserId();
        Call<DrawRecordEntity> call = NetWorkUtil.requestServices.getDrawRecordEntity(requestEntity);
        call.enqueue(new retrofit2.Callback<DrawRecordEntity>() {
            @Override
            public void onResponse(Call<DrawRecordEntity> call, Response<DrawRecordEntity> response) {
                // isSuccessful covers HTTP 2xx only; other statuses and transport failures in
                // onFailure show the same server-error toast.
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        drawRecordEntity.clear();
                        // A null record list leaves the cleared list empty, so old rows disappear.
                        if (response.body().getOutDTO().getUserRollRegList() != null) {
                            drawRecordEntity.addAll(response.body().getOutDTO().getUserRollRegList());
                        }
                        // The adapter shows the changed list only after this notification.
                        adapter.notifyDataSetChanged();
                    } else {
                        showShortToast(response.body().getErrorMsg());
                    }

                }else{
                    showShortToast("服务器异常");
                }
            }

            @Override
            public void onFailure(Call<DrawRecordEntity> call, Throwable t) {
                showShortToast("服务器异常");
            }
        });
    }
}
