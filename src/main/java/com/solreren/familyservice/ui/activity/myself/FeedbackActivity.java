/*
 * Collects free-text feedback and submits it for the current user. initViews binds the input and
 * button, and initData creates the UserController. A button click goes through submit, which
 * rejects empty input, and then through addFeedback, which shows a loading dialog, sends the
 * request and closes the screen only on a confirmed success.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.UserController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.UserEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {
    EditText feedback_input;
    Button feedback_submit_nor;

    UserController userController;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void initViews() {
        initTopBarForLeft(getString(R.string.feedback_name), R.drawable.btn_back);
        feedback_input = (EditText) findViewById(R.id.feedback_input);
        feedback_submit_nor = (Button) findViewById(R.id.feedback_submit_nor);
    }

    @Override
    protected void initData() {
        userController=new UserController();
    }
    @Override
    protected void initOnClick() {
        feedback_submit_nor.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View view) {
        // Only the submit button is handled here; clicks from any other view do nothing.
        switch (view.getId()) {
            case R.id.feedback_submit_nor:
                submit();
                break;
        }
    }

    /**
     * 提交反馈内容
     */
    private void submit() {
        // The input is trimmed first, so text made only of spaces counts as empty and is never
        // sent.
        String feedContent=feedback_input.getText().toString().trim();
        if(TextUtils.isEmpty(feedContent)){
            showShortToast("请输入反馈内容");
        }else{
            addFeedback(feedContent);
        }

    }
    private void addFeedback(String feedBack) {
        // The dialog stays up until the callback, whose first step hides it on every outcome,
        // including a null result.
        showLoadingDialog(getString(R.string.loading));
        String userID= mConfigDao.getUserId();
        userController.addFeedback("http://www.service.example/eservice/callservice.do",
                userID,feedBack,getString(R.string.FsAddFeedback), new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if(data==null){
                    showShortToast(getString(R.string.neterror));
                }else{
                    UserEntity entity=(UserEntity)data;
                    if(entity.success){
                        // Success needs both entity.success and outDTO.isSuccess equal to "0". A
                        // response with success true but any other isSuccess value shows the
                        // network error toast and keeps the screen open.
                        if("0".equals(entity.outDTO.isSuccess)){
                            showShortToast("提交成功!");
                            finish();
                        }else{
                            showShortToast(getString(R.string.neterror));
                        }
                    }else{
                        showShortToast(entity.getErrorMsg());
                    }
                }
            }
        });

    }
}
