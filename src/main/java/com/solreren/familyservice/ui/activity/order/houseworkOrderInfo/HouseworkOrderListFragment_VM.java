/*
 * Sets up the three order tabs inside the list fragment. init hands a pager adapter to the
 * ViewPager, links the TabLayout to it, and then renames the tabs. The adapter's constructor
 * creates the three page fragments and stores them in this view model's fields, in the order that
 * both the tabs and the getItem positions follow. destroyItem is overridden with an empty body, so
 * pages scrolled out of range are not detached and keep their views.
 */
package com.solreren.familyservice.ui.activity.order.houseworkOrderInfo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.solreren.familyservice.databinding.FragmentHouseworkOrderListBinding;
import com.solreren.familyservice.ui.activity.base.BaseFragmentV2;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;

import java.util.ArrayList;

public class HouseworkOrderListFragment_VM extends BaseViewModel
{
    FragmentHouseworkOrderListBinding bindingView;

    ArrayList<BaseFragmentV2> fragmentV2ArrayList;

    HouseworkOrder_0_UnReceiveFragment fragment0;
    HouseworkOrder_1_ReceivedFragment fragment1;
    HouseworkOrder_2_ratiedFragment fragment2;




    public HouseworkOrderListFragment_VM(BaseFragmentV2 mFragment ,FragmentHouseworkOrderListBinding bindingView )
    {
        super(mFragment);
        this.bindingView = bindingView;
    }

    public void init()
    {
        // The child fragment manager is used because the pages live inside a fragment rather than
        // directly in the activity.
        PagerAdapter adapter = new PagerAdapter(mFragment.getChildFragmentManager());
        bindingView.viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so the getTabAt calls below must
        // come after it; indexes 0 to 2 match the three fragments added in the constructor.
        bindingView.tabLayout.setupWithViewPager(bindingView.viewPager);
        bindingView.tabLayout.getTabAt(0).setText("未接单");
        bindingView.tabLayout.getTabAt(1).setText("已接单");
        bindingView.tabLayout.getTabAt(2).setText("已完成");
    }

    // 适配器
    class PagerAdapter extends FragmentPagerAdapter
    {
        public PagerAdapter(FragmentManager fm)
        {
            super(fm);
            // Each construction replaces the enclosing view model's list and fragment fields with
            // new instances.
            fragmentV2ArrayList = new ArrayList<BaseFragmentV2>();

            fragment0 = new HouseworkOrder_0_UnReceiveFragment();
            fragment1 = new HouseworkOrder_1_ReceivedFragment();
            fragment2 = new HouseworkOrder_2_ratiedFragment();

            fragmentV2ArrayList.add(fragment0);
            fragmentV2ArrayList.add(fragment1);
            fragmentV2ArrayList.add(fragment2);
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragmentV2ArrayList.get(position);
        }

        @Override
        public int getCount()
        {
            return fragmentV2ArrayList.size();
        }

        // 不销毁页面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }




}
