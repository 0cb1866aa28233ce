/*
 * Shows one message's details through data binding: the layout is bound in onCreateMyView, a view
 * model is attached in initViews, and initData passes it the MsgInfoBean sent in the intent under
 * "messageEntity". initData uses the view model, so initViews has to run first. When the intent's
 * "readFlag" is "0", onStart lowers the stored unread count by one.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ActivityMessageInfoBinding;
import com.solreren.familyservice.entity.bean.MsgInfoBean;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.viewModel.MessageDetailsActivity_vm;

/**
 * 消息详情页面
 */
public class MessageDetailsActivity extends BaseActivity {

    ActivityMessageInfoBinding bindingView;
    MessageDetailsActivity_vm vm;

    @Override
    public void onCreateMyView() {
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_message_info);
    }

    @Override
    protected void initViews() {
        vm = new MessageDetailsActivity_vm(this);
        bindingView.setVm(vm);
    }

    @Override
    protected void initData() {
        MsgInfoBean messageEntity = (MsgInfoBean) getIntent().getSerializableExtra("messageEntity");
        vm.setMessageEntity(messageEntity);
    }

    @Override
    protected void initOnClick() {

    }

    @Override
    public void onMyClick(View v) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // "0" marks an unread message; with 5 unread stored, opening it sets the count to 4.
        if (getIntent().getStringExtra("readFlag").equals("0")) {
            setMessageCount(mConfigDao.getUnreadMessageCount() - 1);
        }
    }
}
