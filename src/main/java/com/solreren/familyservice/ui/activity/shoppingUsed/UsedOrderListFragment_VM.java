/*
 * View model that fills the bound ViewPager with three fixed order-status pages (submitted,
 * completed, abandoned) and links the bound TabLayout to it.
 */
package com.solreren.familyservice.ui.activity.shoppingUsed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.solreren.familyservice.databinding.FragmentUsedOrderListBinding;
import com.solreren.familyservice.ui.activity.base.BaseFragmentV2;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;

import java.util.ArrayList;

public class UsedOrderListFragment_VM extends BaseViewModel {
    FragmentUsedOrderListBinding bindingView;
    UsedOrder_0_UnReceiveFragment fragment0;
    UsedOrder_1_ReceivedFragment fragment1;
    UsedOrder_2_AbandonFragment fragment2;

    public UsedOrderListFragment_VM(BaseFragmentV2 fragment, FragmentUsedOrderListBinding bindingView) {
        super(fragment);
        this.bindingView = bindingView;
    }

    public void init() {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        PagerAdapter adapter = new PagerAdapter(mFragment.getChildFragmentManager());
        bindingView.viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per page, so the three getTabAt calls below depend on
        // getCount returning 3.
        bindingView.tabLayout.setupWithViewPager(bindingView.viewPager);
        bindingView.tabLayout.getTabAt(0).setText("已提交");
        bindingView.tabLayout.getTabAt(1).setText("已完成");
        bindingView.tabLayout.getTabAt(2).setText("已放弃");
    }

    ArrayList<BaseFragmentV2> fragmentV2ArrayList;

    /**
     * The constructor fills the outer view model's page fields and list, in the order that sets
     * each page's tab index.
     */
    class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentV2ArrayList = new ArrayList<>();
            fragment0 = new UsedOrder_0_UnReceiveFragment();
            fragment1 = new UsedOrder_1_ReceivedFragment();
            fragment2 = new UsedOrder_2_AbandonFragment();
            fragmentV2ArrayList.add(fragment0);
            fragmentV2ArrayList.add(fragment1);
            fragmentV2ArrayList.add(fragment2);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentV2ArrayList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentV2ArrayList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are kept alive instead of being destroyed
        }
    }
}
