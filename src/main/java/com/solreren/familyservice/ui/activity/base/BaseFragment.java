/*
 * Base for fragments that build their view through subclass hooks. onCreateView registers the
 * fragment as a sticky EventBus subscriber and stores the host activity as mContext and the
 * ConfigDao singleton. It then calls onCreateMyView, initViews, initData and initOnClick in that
 * order, so each hook can use the fields set before it. Clicks arrive at onClick and are handed to
 * onMyClick. One Toast and one loading dialog are created on first use and reused across calls,
 * and the EventBus registration is dropped in onDestroy.
 */
package com.solreren.familyservice.ui.activity.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solreren.familyservice.R;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.ui.gui.AiParkProgressDialog;

import org.simple.eventbus.EventBus;

/**
 * 所有Fragment的基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Host activity captured in onCreateView; it is null before then, and showLoadingDialog casts
     * it to Activity.
     */
    public Context mContext;
    private Toast mToast;
    public ConfigDao mConfigDao;
    private AiParkProgressDialog dialog;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //EventBus注册
        EventBus.getDefault().registerSticky(this);
        mContext = getActivity();
        mConfigDao = ConfigDao.getInstance();
        View view = onCreateMyView(inflater, container, savedInstanceState);
        // initViews receives the view that onCreateMyView returned, so view lookups in it are done
        // before initData runs.
        initViews(view);
        initData();
        initOnClick();
        return view;
    }

    @Override
    public void onDestroy() {
        //EventBus解绑定
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    public abstract View onCreateMyView(LayoutInflater inflater, ViewGroup container,
                                        Bundle savedInstanceState);

    protected abstract void initViews(View view);

    //初始化数据
    protected abstract void initData();

    //初始化所有控件监听
    protected abstract void initOnClick();

    @Override
    public void onClick(View view) {
        // Subclasses register this fragment as the listener on their views, and every such click
        // ends in onMyClick.
        onMyClick(view);
    }

    public abstract void onMyClick(View view);

    private String getRunningActivityName() {
        ActivityManager activityManager = (ActivityManager) getActivity()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Reads the top activity of the most recent task and keeps the text after the last dot,
        // e.g. "a.b.MainActivity" gives "MainActivity"; a name with no dot gives index -1 + 1 = 0,
        // which is the whole name.
        String runningActivity = activityManager.getRunningTasks(1).get(0).topActivity
                .getClassName();
        String simpleName = runningActivity.substring(runningActivity
                .lastIndexOf(".") + 1);
        return simpleName;
    }

    /**
     * 跳转
     *
     * @param paramIntent 跳转意图
     */
    protected void startAnimActivity(Intent paramIntent) {
        startActivity(paramIntent);
    }

    protected void startAnimActivity(Class<?> cla) {
        startActivity(new Intent(getActivity(), cla));
    }

    protected void showShortToast(String text) {
        showToast(text);
    }

    private void showToast(String text) {
        if (mToast == null) {
            // Reusing one Toast means a new message replaces the text of the current toast rather
            // than queueing another one.
            mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public void showShortToast(int id) {
        showToast(id);
    }

    private void showToast(int resId) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, resId, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(resId);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    private void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    protected void showLoadingDialog(String tips) {

        // The dialog is built on the first call only, so its text is fixed then: later tips are
        // ignored, and null tips gives the default wait text.
        if (dialog == null) {
            if (tips != null) {
                dialog = new AiParkProgressDialog(mContext, tips, R.anim.frame_didi, 1);
            } else {
                dialog = new AiParkProgressDialog(mContext, "请稍等...", R.anim.frame_didi, 1);
            }
        }
        Activity activity = (Activity) mContext;
        // Showing the dialog is skipped when the activity is already finishing.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    protected void hideLoadingDialog() {
        if (dialog != null) {
            // Dismisses the dialog but keeps the instance, so the next showLoadingDialog reuses it
            // with its original text.
            dialog.dismiss();
        }
    }

}
