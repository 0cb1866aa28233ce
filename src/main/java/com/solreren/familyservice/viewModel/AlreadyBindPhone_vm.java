/*
 * Holds the view model for the already-bound-phone screen: it keeps the screen's binding and host
 * activity, and exposes bindPhone as an observable string that data binding can display.
 */
package com.solreren.familyservice.viewModel;

import android.databinding.ObservableField;

import com.solreren.familyservice.databinding.ActivityAlreadyBindPhoneBinding;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;

public class AlreadyBindPhone_vm extends BaseViewModel {
    ActivityAlreadyBindPhoneBinding bindPhoneBinding;
    public final ObservableField<String> bindPhone = new ObservableField<>();
    public AlreadyBindPhone_vm(ActivityAlreadyBindPhoneBinding binding, BaseActivity Activity){
        super(Activity);
        this.mActivity = Activity;
        this.bindPhoneBinding = binding;
    }

}
