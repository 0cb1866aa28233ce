/*
 * Keeps an ordered list of tab descriptions and turns each one into a pager page and its title.
 * addTab appends a tab and notifies the pager. getItem builds the fragment on demand from its
 * class name and the stored arguments. FragmentPagerAdapter keeps created fragments in the
 * FragmentManager, so getItem is called for a position only when no fragment for it exists yet.
 */
package com.solreren.familyservice.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter for {@link BaseMainFragment}: one page per added tab, each page a new instance of
 * the tab's fragment class built with the tab's arguments.
 */
public class TabsFragmentPagerAdapter extends FragmentPagerAdapter {

    private final Context mContext;
    private final ArrayList<TabInfo> mTabs = new ArrayList<>();

    static final class TabInfo {
        final String title;
        final Class<? extends Fragment> clss;
        final Bundle args;

        TabInfo(String title, Class<? extends Fragment> clss, Bundle args) {
            this.title = title;
            this.clss = clss;
            this.args = args;
        }
    }

    public TabsFragmentPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    /**
     * Pages appear in the order of the calls. BaseMainFragment adds all tabs before it sets the
     * adapter on its pager.
     */
    public void addTab(String title, String tag, Class<? extends Fragment> clss, Bundle args) {
        mTabs.add(new TabInfo(title, clss, args));
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo info = mTabs.get(position);
        // Fragment.instantiate needs a public no-argument constructor on the class. args becomes
        // the new fragment's arguments and may be null.
        return Fragment.instantiate(mContext, info.clss.getName(), info.args);
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).title;
    }
}
