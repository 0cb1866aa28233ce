/*
 * Edits one text value and hands it back to the calling screen, using one of two layouts chosen by
 * the "opr" extra. For ReqCode.REQ_PRICE it shows a fixed title, the second input and a submit
 * button. For any other code it shows the title passed in, the first input and a save action in
 * the top bar. Saving returns the trimmed text as the "etCommon" extra with opr as the result
 * code, while back returns -1 with no data.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.controller.UserController;
import com.solreren.familyservice.ui.activity.base.BaseActivity;

/**
 * 修改通用信息
 */
public class UpdateCommonActivity extends BaseActivity {

    UserController userController;

    String userCommon;

    private int opr;

    Button submit;
    EditText et_common;
    EditText et_common1;

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_update_common);
    }

    @Override
    protected void initViews() {
        // A missing extra gives 0. It is read here first because the title, initData and save all
        // branch on it.
        opr = getIntent().getIntExtra("opr", 0);
        if (opr == ReqCode.REQ_PRICE) {
            initTopBarForLeft("修改价格", R.drawable.btn_back);
        } else {
            initTopBarForBoth(getIntent().getStringExtra("title"), R.drawable.btn_back, getString(R.string.save), -1);
        }
        submit=(Button)findViewById(R.id.submit);
        et_common=(EditText)findViewById(R.id.et_common);
        et_common1=(EditText)findViewById(R.id.et_common1);

    }

    @Override
    protected void initData() {
        userController = new UserController();
        if (opr == ReqCode.REQ_PRICE) {
            et_common.setVisibility(View.GONE);
            et_common1.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the space of the unused fields in the layout, whereas price mode
            // removes the other field with GONE.
            et_common1.setVisibility(View.INVISIBLE);
            submit.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initOnClick() {
        submit.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View view) {
        switch (view.getId()) {
            // The submit button and the top-bar save text both lead to the same save.
            case R.id.submit:
                save();
                break;
            case R.id.tv_main_right:
                save();
                break;
        }
    }

    /**
     * Empty or whitespace-only input shows a toast and keeps the screen open.
     */
    private void save() {
        String etCommon;
        if (opr == ReqCode.REQ_PRICE) {
            etCommon = et_common1.getText().toString().trim();
            if (TextUtils.isEmpty(etCommon)) {
                showShortToast("输入不能为空");
                return;
            }

        } else {
            etCommon = et_common.getText().toString().trim();

            if (TextUtils.isEmpty(etCommon)) {
                showShortToast("输入不能为空");
                return;
            }

        }

        onResult(etCommon);
    }

    private void onResult(String value) {
        hideLoadingDialog();
        Intent intent = new Intent();
        intent.putExtra("etCommon", value);
        // The result code is opr, so the caller matches it against the code it sent.
        setResult(opr, intent);
        finish();
    }

    private void onResultError() {
        hideLoadingDialog();
        Intent intent = new Intent();
        setResult(-1);
        finish();
    }

    @Override
    public void onBackPressed() {
        // -1 is the value of Activity.RESULT_OK. A save differs by returning opr and carrying the
        // etCommon extra.
        setResult(-1);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        userController = null;
        super.onDestroy();
    }
}
