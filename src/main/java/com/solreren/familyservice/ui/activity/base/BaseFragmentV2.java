/*
 * Base for fragments whose subclasses supply the view and the first-run and restore logic. The
 * ConfigDao singleton is fetched in onCreate. onCreateView inflates through bindingView and then
 * registers as a sticky EventBus subscriber, and onDestroyView unregisters, so the registration
 * follows the view's lifetime. onActivityCreated calls setData when there is no saved state and
 * restoreData otherwise. The root view consumes touches, and the Toast and loading dialog helpers
 * each reuse a single instance.
 */
package com.solreren.familyservice.ui.activity.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solreren.familyservice.R;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.ui.gui.AiParkProgressDialog;

import org.simple.eventbus.EventBus;

public abstract class BaseFragmentV2 extends Fragment {
    public ConfigDao mConfigDao;
    private Toast mToast;
    private AiParkProgressDialog dialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so mConfigDao is available to every later hook, bindingView
        // included.
        mConfigDao = ConfigDao.getInstance();
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = bindingView(inflater, container);
        EventBus.getDefault().registerSticky(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 拦截触摸事件，避免穿透到下层视图
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            //第一次启动Fragment
            setData();
        } else {
            //非第一次启动Fragment，如按home键或锁屏后
            restoreData(savedInstanceState);
        }
    }

    /**
     * 绑定View
     */
    public abstract View bindingView(LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * 第一次启动时初始化数据，比如动画播放等
     */
    public abstract void setData();

    /**
     * 非第一次启动时恢复数据
     */
    public abstract void restoreData(Bundle savedInstanceState);

    public void showShortToast(String text) {
        // A single Toast is reused, so a new message replaces the shown text instead of queueing
        // another toast.
        if (mToast == null) {
            mToast = Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public void showShortToast(int textId) {
        if (mToast == null) {
            mToast = Toast.makeText(getActivity(), textId, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(textId);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    @Override
    public void onDestroyView() {
        try {
            // Caught so that a failing unregister does not stop super.onDestroyView from running.
            EventBus.getDefault().unregister(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroyView();
    }

    public void showLoadingDialog(String tips) {

        // Created once: the first tips, or the default text when tips is null, stays for all later
        // calls.
        if (dialog == null) {
            if (tips != null) {
                dialog = new AiParkProgressDialog(getActivity(), tips, R.anim.frame_didi, 1);
            } else {
                dialog = new AiParkProgressDialog(getActivity(), "请稍等...", R.anim.frame_didi, 1);
            }
        }
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
    }

    public void showLoadingDialog(int tips) {

        // Unlike the string overload, the dialog is created only while the fragment is visible; if
        // it is not visible and no dialog exists yet, nothing is shown. The resource id is turned
        // into text at creation only.
        if (dialog == null) {
            if (isVisible()) {
                String txt = getActivity().getResources().getString(tips);
                dialog = new AiParkProgressDialog(getActivity(), txt, R.anim.frame_didi, 1);
            }
        }
        if (dialog != null && !getActivity().isFinishing()) {
            dialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


}
