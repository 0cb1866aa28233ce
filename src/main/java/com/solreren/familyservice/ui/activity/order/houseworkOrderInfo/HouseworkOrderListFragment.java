/*
 * Hosts the housework order tabs. bindingView inflates the tab-and-pager layout and keeps its
 * binding, then setData builds the view model on that binding and calls init to set up the pages,
 * so setData depends on bindingView having run first.
 */
package com.solreren.familyservice.ui.activity.order.houseworkOrderInfo;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.FragmentHouseworkOrderListBinding;
import com.solreren.familyservice.ui.activity.base.BaseFragmentV2;

public class HouseworkOrderListFragment extends BaseFragmentV2
{
    HouseworkOrderListFragment_VM vm;
    FragmentHouseworkOrderListBinding bindingView;


    @Override
    public View bindingView(LayoutInflater inflater, @Nullable ViewGroup container)
    {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        bindingView = DataBindingUtil.inflate(inflater, R.layout.fragment_housework_order_list, container, false);
        return bindingView.getRoot();
    }

    @Override
    public void setData()
    {
        vm = new HouseworkOrderListFragment_VM(this,bindingView);
        bindingView.setVm(vm);
        vm.init();
    }

    @Override
    public void restoreData(Bundle savedInstanceState)
    {

    }
}
