/*
 * Shows a list of installment entries handed over by the launching screen. initData reads
 * "orderNo" and a serialized "fitmentArray" list from the intent and passes both to
 * FitmentAdapter. onRestart redraws the list when the user comes back from another screen, so
 * changes made meanwhile to the adapter's data are shown; the click callbacks do nothing.
 */
package com.solreren.familyservice.ui.activity.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.bean.OrderInfoBean;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.adapter.BaseRecyclerViewAdapter;
import com.solreren.familyservice.ui.adapter.FitmentAdapter;

import java.util.List;

public class FitmentActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClicklistener{
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    FitmentAdapter adapter;
    List<OrderInfoBean> fitmentArray;

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_fitment);
    }

    @Override
    protected void initViews() {
        initTopBarForLeft("分期列表",R.drawable.btn_back);
        recyclerView=(RecyclerView)findViewById(R.id.recyclerView);
        layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        String orderNo=getIntent().getStringExtra("orderNo");
        // Unchecked cast; the launching screen must put a serializable List of OrderInfoBean under
        // this key.
        fitmentArray=(List<OrderInfoBean>)getIntent().getSerializableExtra("fitmentArray");
        adapter=new FitmentAdapter(this,fitmentArray,orderNo);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initOnClick() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Relies on initData having created the adapter before the activity can be restarted.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMyClick(View view) {
    }

    @Override
    public void onClick(int pos, View view) {
    }
}
