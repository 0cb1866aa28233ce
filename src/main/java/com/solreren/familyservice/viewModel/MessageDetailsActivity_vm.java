/*
 * Holds one message for a details screen as a bindable property.
 */
package com.solreren.familyservice.viewModel;

import android.databinding.Bindable;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.entity.bean.MsgInfoBean;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;

public class MessageDetailsActivity_vm extends BaseViewModel {
    MsgInfoBean messageEntity;

    @Bindable
    public MsgInfoBean getMessageEntity() {
        return messageEntity;
    }

    public void setMessageEntity(MsgInfoBean messageEntity) {
        this.messageEntity = messageEntity;
        notifyPropertyChanged(BR.messageEntity);
    }

    public MessageDetailsActivity_vm(BaseActivity activity) {
        super(activity);
    }


}
