/*
 * Shows the phone number bound to the current user on a data-bound screen. onCreateMyView inflates
 * the layout and attaches a view model, and onStart then writes the stored user phone into the
 * view model's bindPhone field. onStart therefore relies on vm having been created by
 * onCreateMyView first.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ActivityAlreadyBindPhoneBinding;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.viewModel.AlreadyBindPhone_vm;

public class AlreadyBindPhoneActivity extends BaseActivity {

    ActivityAlreadyBindPhoneBinding bindPhoneBinding;

    AlreadyBindPhone_vm vm;

    @Override
    public void onCreateMyView() {
        bindPhoneBinding = DataBindingUtil.setContentView(this,R.layout.activity_already_bind_phone);
        vm =new AlreadyBindPhone_vm(bindPhoneBinding,this);
        bindPhoneBinding.setVm(vm);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the label reflects the stored number each time the screen
        // becomes visible. A null or empty value, or one equal to the fixed literal checked below,
        // shows the error label instead of a number.
        if(TextUtils.isEmpty(mConfigDao.getUserTel())){
            vm.bindPhone.set("电话号码异常");
        }else if("".equals(mConfigDao.getUserTel())){
            vm.bindPhone.set("电话号码异常");
        }
        else if("010012345678".equals(mConfigDao.getUserTel())){
            vm.bindPhone.set("电话号码异常");
        }else{
            vm.bindPhone.set(mConfigDao.getUserTel());
        }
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
