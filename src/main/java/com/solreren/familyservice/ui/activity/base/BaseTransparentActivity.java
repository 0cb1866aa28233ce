package com.solreren.familyservice.ui.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.gui.AiParkProgressDialog;

/**
 * Base of the screens shown over the previous one (translucent theme in the manifest): the
 * toast and loading-dialog helpers of BaseActivity without its layout hooks. Subclasses set
 * their own content in onCreate.
 */
public class BaseTransparentActivity extends AppCompatActivity {

    protected Context mContext;
    private AiParkProgressDialog dialog;
    private Toast mToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public void showShortToast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public void showLoadingDialog(String tips) {
        if (dialog == null) {
            dialog = new AiParkProgressDialog(mContext, tips != null ? tips : "请稍等...", R.anim.frame_didi, 1);
        }
        if (!isFinishing()) {
            dialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
