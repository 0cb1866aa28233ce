/*
 * Shows the WeChat nickname bound to the current user on a data-bound screen. onCreateMyView
 * builds the binding and view model, and onStart copies the stored nickname into the view model's
 * bindWeChat field, so vm must exist before onStart runs.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ActivityAlreadyBindWxBinding;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.viewModel.AlreadyBindWx_vm;

public class AlreadyBindWxActivity extends BaseActivity {

    ActivityAlreadyBindWxBinding bindWxBinding;

    AlreadyBindWx_vm vm;

    @Override
    public void onCreateMyView() {
        bindWxBinding = DataBindingUtil.setContentView(this,R.layout.activity_already_bind_wx);
        vm = new AlreadyBindWx_vm(bindWxBinding,this);
        bindWxBinding.setVm(vm);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // A null or empty nickname, or one equal to the fixed literal in this condition, shows the
        // error label; any other stored nickname is displayed as it is.
        if(TextUtils.isEmpty(mConfigDao.getweiXinNickName()) || "".equals(mConfigDao.getweiXinNickName())
                || "0411-null-852".equals(mConfigDao.getweiXinNickName())){
            vm.bindWeChat.set("微信号异常");
        }else{
            vm.bindWeChat.set(mConfigDao.getweiXinNickName());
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
