/*
 * Shows the decoration style choices passed in the "dataList_Style" extra. All setup happens in
 * onCreateMyView: the layout is bound, the list is handed to the view model, and only then are its
 * init and initTag called. The other lifecycle hooks and the click handler are empty.
 */
package com.solreren.familyservice.ui.activity.order.decoration;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ActivityDecorationTypeSelectBinding;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.viewModel.DecorationTypeSelectActivity_vm;

import java.util.ArrayList;

public class DecorationTypeSelectActivity extends BaseActivity {
    ActivityDecorationTypeSelectBinding bindingView;
    DecorationTypeSelectActivity_vm vm;
    String  id;
    @Override
    public void onCreateMyView() {
        id=getIntent().getStringExtra("id");
        bindingView = DataBindingUtil.setContentView(this,R.layout.activity_decoration_type_select);
        vm=new DecorationTypeSelectActivity_vm(this,bindingView);
        vm.setDataList_Style((ArrayList) getIntent().getSerializableExtra("dataList_Style"));
        bindingView.setVm(vm);
        vm.init();
        vm.initTag();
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
    public void onMyClick(View v) {
    }
}
