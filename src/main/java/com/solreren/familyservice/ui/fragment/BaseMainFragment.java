package com.solreren.familyservice.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solreren.familyservice.R;

/**
 * A fragment that shows tabs over a pager. Subclasses add their tabs in onSetupTabAdapter; the
 * pages are child fragments, so each list keeps its state while the host is hidden.
 */
public abstract class BaseMainFragment extends Fragment {

    TabLayout tabLayout;
    ViewPager viewPager;
    TabsFragmentPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        adapter = new TabsFragmentPagerAdapter(getActivity(), getChildFragmentManager());
        onSetupTabAdapter(adapter);
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    protected abstract void onSetupTabAdapter(TabsFragmentPagerAdapter adapter);
}
