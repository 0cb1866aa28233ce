/*
 * Hosts a data-bound search screen. It inflates the layout through data binding, builds the view
 * model around that binding and attaches it, then seeds the view model's locLat and locLon from
 * the launching intent's string extras of the same names. The other lifecycle hooks are left
 * empty.
 */
package com.solreren.familyservice.ui.activity.business;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ActivitySearchBinding;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.viewModel.SearchAcitvity_vm;

public class SearchActivity extends BaseActivity {

    SearchAcitvity_vm vm;
    ActivitySearchBinding binding;
    View view;

    @Override
    public void onCreateMyView() {
        binding = DataBindingUtil.setContentView(SearchActivity.this, R.layout.activity_search);
        vm = new SearchAcitvity_vm(SearchActivity.this, binding);
        binding.setVm(vm);
        // getStringExtra returns null when the caller left the extra out, so both fields can end
        // up holding null.
        vm.locLat.set(getIntent().getStringExtra("locLat"));
        vm.locLon.set(getIntent().getStringExtra("locLon"));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }



    @Override
    protected void initOnClick() {

    }

    @Override
    public void onMyClick(View view) {

    }

}
