/*
 * Holds the view model for the already-bound-WeChat screen: it keeps the binding and host
 * activity, and exposes bindWeChat as an observable string that the layout can observe and show.
 */
package com.solreren.familyservice.viewModel;

import android.databinding.ObservableField;

import com.solreren.familyservice.databinding.ActivityAlreadyBindWxBinding;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;

/**
 * @Description: 已经绑定微信
 */
public class AlreadyBindWx_vm extends BaseViewModel {
    ActivityAlreadyBindWxBinding bindWxBinding;
    public final ObservableField<String> bindWeChat = new ObservableField<>();
    public AlreadyBindWx_vm(ActivityAlreadyBindWxBinding binding, BaseActivity activity){
        super(activity);
        this.mActivity = activity;
        this.bindWxBinding = binding;
    }
}
