/*
 * Hosts the order list through data binding. onCreateMyView inflates the binding, and initViews
 * builds OrderListActivity_VM from it, binds it and sets the initial tab colours and backgrounds.
 * The repair tab gets green-light text on a white-light background, while the other two tabs get
 * white text on green-light. onCreateMyView must run first, because the view model needs
 * bindingView.
 */
package com.solreren.familyservice.ui.activity.order;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ActivityOrderListBinding;
import com.solreren.familyservice.ui.activity.base.BaseActivity;

public class OrderListActivity extends BaseActivity {

    ActivityOrderListBinding bindingView;
    OrderListActivity_VM vm;

    @Override
    public void onCreateMyView() {
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_order_list);

    }

    @Override
    protected void initViews() {
        vm = new OrderListActivity_VM(this, bindingView);
        bindingView.setVm(vm);
        // These observables are set after setVm, so the layout picks them up through the bound
        // view model.
        vm.textColor_housework.set(Color.WHITE);
        vm.textColor_secondHand.set(Color.WHITE);
        // Repair is styled the reverse of the housework and second-hand tabs.
        vm.textColor_repair.set(getResources().getColor(R.color.green_light));
        vm.background_repair.set(getResources().getDrawable(R.drawable.bg_white_light_5r));
        vm.background_secondHand.set(getResources().getDrawable(R.drawable.bg_green_light_5r));
        vm.background_housework.set(getResources().getDrawable(R.drawable.bg_green_light_5r));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClick() {

    }

    @Override
    public void onMyClick(View v) {

    }
}
