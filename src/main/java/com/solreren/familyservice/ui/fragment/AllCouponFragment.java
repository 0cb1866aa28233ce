/*
 * Shows three coupon lists as tabs of a view pager. bindingView inflates the data-bound layout and
 * keeps the binding, and setData then uses that binding to attach a PagerAdapter, link the tab
 * strip to the pager and title each tab. The adapter's constructor creates the three child
 * fragments and stores them in the outer class's fields and list, so those fields stay null until
 * setData has run.
 */
package com.solreren.familyservice.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.FragmentAllCouponBinding;
import com.solreren.familyservice.ui.activity.base.BaseFragmentV2;

import java.util.ArrayList;

public class AllCouponFragment extends BaseFragmentV2 {
    FragmentAllCouponBinding binding;
    CouponListFragment couponListFragment;
    BussinessCouponFragment bussinessCouponFragment;
    CustomCouponFragment customCouponFragment;
    ArrayList<Fragment> fragments;


    @Override
    public View bindingView(LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_all_coupon,container,false);
        return binding.getRoot();
    }

    @Override
    public void setData() {
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than the activity.
        AllCouponFragment.PagerAdapter adapter = new AllCouponFragment.PagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Tabs exist only after setupWithViewPager has built one per adapter page, and indices 0
        // to 2 follow the order the constructor adds the fragments.
        binding.tabLayout.getTabAt(0).setText("维修专用券");
        binding.tabLayout.getTabAt(1).setText("商家通用券");
        binding.tabLayout.getTabAt(2).setText("商家专用券");
    }

    @Override
    public void restoreData(Bundle savedInstanceState) {

    }


    public class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
            // Each new adapter replaces the outer fields with fresh fragment instances; getItem
            // and getCount both read this shared list.
            fragments = new ArrayList<>();
            couponListFragment = new CouponListFragment();
            bussinessCouponFragment = new BussinessCouponFragment();
            customCouponFragment = new CustomCouponFragment();
            fragments.add(couponListFragment);
            fragments.add(bussinessCouponFragment);
            fragments.add(customCouponFragment);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks only for positions 0 to getCount() - 1, here 0 to 2.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
}
