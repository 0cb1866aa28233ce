/*
 * Observable base for view models bound to layouts, owned by an activity, a BaseFragmentV2 or a
 * DialogFragment according to the constructor used. Each constructor sets its owner reference and
 * the ConfigDao singleton. The activity and fragment constructors also set mActivity and mContext,
 * which startSimpleActivity and subclass code rely on. The activity and fragment setters notify
 * data binding so that bound expressions re-read them. Static binding adapters load images into
 * ImageViews with Glide and make toolbars the action bar, with a back arrow that calls
 * onBackPressed.
 */
package com.solreren.familyservice.ui.activity.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.BusEvent;
import com.solreren.familyservice.constant.ComU;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.dao.ConfigDao;

import java.io.Serializable;

import valdatia.simpleCustomUI.ToolBarWithCenterTitle;

public class BaseViewModel extends BaseObservable implements ComU, BusEvent, Serializable {

    public ConfigDao mConfigDao;
    public Context mContext;
    public Intent intent=null;
    public RequestEntity requestEntity=null;
    public BaseActivity mActivity;
    public BaseFragmentV2 mFragment;
    public DialogFragment mDialogFragment;

    /**
     * The activity serves as both the owner and the context.
     */
    public BaseViewModel(BaseActivity activity) {
        mActivity = activity;
        mContext = mActivity;
        mConfigDao = ConfigDao.getInstance();

    }

    public BaseViewModel(BaseFragmentV2 fragment) {
        mFragment = fragment;
        // Owner fields are filled only if the fragment is already added; otherwise mActivity,
        // mContext and mConfigDao stay null. The host must be a BaseActivity, or the cast throws
        // ClassCastException.
        if (mFragment.isAdded()) {
            mActivity = (BaseActivity) mFragment.getActivity();
            mContext = mActivity;
            mConfigDao = ConfigDao.getInstance();
        }
    }

    public BaseViewModel(DialogFragment fragment) {
        // Only mDialogFragment and mConfigDao are set here; mActivity and mContext stay null, so
        // startSimpleActivity needs mActivity assigned some other way.
        mDialogFragment = fragment;
        mConfigDao= ConfigDao.getInstance();
    }


    /**
     * Geocodes the address within the fixed city given here, on a geocoder of its own that is
     * destroyed once it has answered. The answer goes to the given listener.
     */
    protected void geocode(String address, final OnGetGeoCoderResultListener listener) {
        final GeoCoder mSearch = GeoCoder.newInstance();
        // The wrapper forwards both forward and reverse results, so the caller's listener sees
        // whichever one the geocoder reports before the instance is released.
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                listener.onGetGeoCodeResult(result);
                mSearch.destroy();
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                listener.onGetReverseGeoCodeResult(result);
                mSearch.destroy();
            }
        });
        mSearch.geocode(new GeoCodeOption().city("大连").address(address));
    }

    @Bindable
    public BaseActivity getmActivity() {
        return mActivity;
    }

    public void setmActivity(BaseActivity mActivity) {
        this.mActivity = mActivity;
        // Notifying the property id makes bound layout expressions re-read getmActivity.
        notifyPropertyChanged(BR.mActivity);
    }

    @Bindable
    public BaseFragmentV2 getmFragment() {
        return mFragment;
    }

    public void setmFragment(BaseFragmentV2 mFragment) {
        this.mFragment = mFragment;
        notifyPropertyChanged(BR.mFragment);
    }

    public DialogFragment getmDialogFragment() {
        return mDialogFragment;
    }

    protected void startSimpleActivity(Class<?> cla) {
        // Launches through mActivity with a plain explicit intent and no flags.
        mActivity.startActivity(new Intent(mActivity, cla));
    }

    @BindingAdapter(value = {"bind:imageUrlUserImage"})
    public static void timageUrlUserImage(ImageView view, String imageUrl) {
        // Glide crops the image to fill the view, skips the fade-in, and shows the default large
        // avatar if loading fails.
        Glide.with(view.getContext())
                .load(imageUrl)
                .centerCrop()
                .dontAnimate()
                .error(R.mipmap.default_avatar_big)
                .into(view);
    }

    @BindingAdapter(value = {"bind:imageUrl"})
    public static void imageUrl(ImageView view, String imageUrl) {
        // Same load as the avatar adapter, but with no error image set.
        Glide.with(view.getContext())
                .load(imageUrl)
                .centerCrop()
                .dontAnimate()
                .into(view);
    }

    /**
     * ToolBarWithCenterTitle的默认返回
     */
    @BindingAdapter(value = {"bind:defaultOnback"})
    public static void setdefaultBack(ToolBarWithCenterTitle view, BaseActivity type) {
        // The three defaultOnback overloads share one attribute, and data binding picks one by the
        // view's type and the bound value's type. A null activity leaves the toolbar untouched.
        if (type != null) {
            type.setSupportActionBar(view.getToolbar());
            view.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    type.onBackPressed();
                }
            });

        }
    }

    /**
     * 对于普通的toolbar用于显示视图的默认返回
     */
    @BindingAdapter(value = {"bind:defaultOnback"})
    public static void setdefaultBack(Toolbar view, BaseActivity type) {
        if (type != null) {
            // Setting an empty title before setSupportActionBar keeps the toolbar's title blank
            // when it becomes the action bar.
            view.setTitle("");
            type.setSupportActionBar(view);
            view.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    type.onBackPressed();
                }
            });

        }
    }

    @BindingAdapter(value = {"bind:defaultOnback"})
    public static void setdefaultBack(ToolBarWithCenterTitle view, BaseFragmentV2 fragmentV2) {
        view.getToolbar();
        // The fragment must be non-null and attached to a BaseActivity, since its host is read and
        // cast without checks.
        BaseActivity type = (BaseActivity) fragmentV2.getActivity();
        type.setSupportActionBar(view.getToolbar());
        view.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type.onBackPressed();
            }
        });
    }


}
