/*
 * Shows the details of one housework order. onCreate inflates the layout through data binding,
 * builds the view model around that binding, and passes it the orderStatus and orderNo extras that
 * the order list puts into the launching intent. All loading and rendering happen in the view
 * model, and the other lifecycle hooks stay empty.
 */
package com.solreren.familyservice.ui.activity.order.houseworkOrderInfo;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ActivityHouseworkInfoBinding;
import com.solreren.familyservice.ui.activity.base.BaseActivity;

public class HouseworkInfoActivity extends BaseActivity
{
    HouseworkInfoActivity_VM vm;
    ActivityHouseworkInfoBinding bindingView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_housework_info);
        vm = new HouseworkInfoActivity_VM(this, bindingView);
        bindingView.setVm(vm);
        // Status has to be set before the fetch starts, because the response callback reads it to
        // decide whether to fill the price fields.
        vm.setOrderStatus(getIntent().getStringExtra("orderStatus"));
        vm.getOrderInfo(getIntent().getStringExtra("orderNo"));

    }

    @Override
    public void onCreateMyView()
    {

    }

    @Override
    protected void initViews()
    {

    }

    @Override
    protected void initData()
    {

    }

    @Override
    protected void initOnClick()
    {

    }

    @Override
    public void onMyClick(View mview)
    {

    }
}
