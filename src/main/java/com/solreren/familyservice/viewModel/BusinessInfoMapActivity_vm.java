/*
 * View model for the business location map screen; it adds nothing of its own and only hands the
 * activity to BaseViewModel.
 */
package com.solreren.familyservice.viewModel;

import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;

/**
 * @Description: 商家位置地图;布局只用mActivity做工具栏返回
 */
public class BusinessInfoMapActivity_vm extends BaseViewModel {

    public BusinessInfoMapActivity_vm(BaseActivity activity) {
        super(activity);
    }
}
