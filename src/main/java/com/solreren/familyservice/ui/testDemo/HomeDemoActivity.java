/*
 * A swipeable container for three pages: nearby sellers, home and decoration, in that order.
 * initViews creates the fragments and fills the list. MyAdpter then reads that same list through
 * the support fragment manager. The pager opens on the home page in the middle.
 */
package com.solreren.familyservice.ui.testDemo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 首页父类，附近商家，首页，装修 fragment容器，
 */

public class HomeDemoActivity extends BaseActivity {

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_home_demo);
    }

    ViewPager viewPager;
    HomeFragment homeFragment;
    BusinessFragment businessFragment;
    DecorationFragment decorationFragment;
    MyAdpter myAdpter;
    FragmentManager fragment;
    View home;
    private List<Fragment> list;

    @Override
    protected void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The support fragment manager is the one that MyAdpter uses to add and keep the
        // fragments.
        fragment = getSupportFragmentManager();
        homeFragment = new HomeFragment();
        businessFragment = new BusinessFragment();
        decorationFragment = new DecorationFragment();
        list = new ArrayList<>();
        list.add(businessFragment);
        list.add(homeFragment);
        list.add(decorationFragment);
        myAdpter = new MyAdpter(fragment);
        viewPager.setAdapter(myAdpter);
        // Index 1 is homeFragment, so the user can swipe left to the sellers page and right to the
        // decoration page.
        viewPager.setCurrentItem(1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClick() {
    }

    @Override
    public void onMyClick(View v) {

    }

    /**
     * An inner class, so it reads the activity's list; the list must be filled before setAdapter
     * is called.
     */
    public class MyAdpter extends FragmentPagerAdapter {

        public MyAdpter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each position returns the same fragment instance that initViews created.
            return list.get(position);
        }


        @Override
        public int getCount() {
            return list.size(); // 数量
        }

    }
}
