/*
 * Hosts the phone-binding screen. onCreateMyView inflates the data-bound layout and passes it,
 * together with the activity, to a view model that holds the screen's logic. The only other work
 * is stopping the view model's timer when the activity is destroyed.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ActivityBindPhoneBinding;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.viewModel.BindPhoneAcitvity_vm;

public class BindPhoneActivity extends BaseActivity {

    ActivityBindPhoneBinding binding;

    BindPhoneAcitvity_vm vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateMyView() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_bind_phone);
        vm = new BindPhoneAcitvity_vm(binding,this);
        binding.setViewModel(vm);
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

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so the timer owned by the view model stops together
        // with the activity. It relies on vm having been created in onCreateMyView.
        vm.cancelTimer();
        super.onDestroy();
    }
}
