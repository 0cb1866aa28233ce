/*
 * Hosts the used-goods order list screen through data binding. bindingView inflates
 * fragment_used_order_list and keeps the binding. setData then hands the binding to a new
 * UsedOrderListFragment_VM, sets it as the layout's vm variable and calls init. The view model
 * reads the binding, so bindingView must run before setData. restoreData keeps no saved state.
 */
package com.solreren.familyservice.ui.activity.shoppingUsed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.FragmentUsedOrderListBinding;
import com.solreren.familyservice.ui.activity.base.BaseFragmentV2;

public class UsedOrderListFragment extends BaseFragmentV2 {
    UsedOrderListFragment_VM vm;
    FragmentUsedOrderListBinding bindingView;

    @Override
    public View bindingView(LayoutInflater inflater, @Nullable ViewGroup container) {
        bindingView = DataBindingUtil.inflate(inflater, R.layout.fragment_used_order_list, container, false);
        return bindingView.getRoot();
    }

    @Override
    public void setData() {
        vm = new UsedOrderListFragment_VM(this, bindingView);
        bindingView.setVm(vm);
        vm.init();
    }

    @Override
    public void restoreData(Bundle savedInstanceState) {

    }
}
