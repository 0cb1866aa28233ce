package com.solreren.familyservice.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base of the order-list tabs that {@link BaseMainFragment} hosts.
 */
public abstract class BaseFragment extends Fragment {

    public abstract void onShowFragment(String data);

    public Context getBaseApplication() {
        return getActivity().getApplicationContext();
    }
}
