/*
 * First-run guide screen in which a ViewPager shows three guide images through GuidePagerAdapter,
 * which also receives the config store and the pager itself.
 */
package com.solreren.familyservice.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;

import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.adapter.GuidePagerAdapter;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

    private ViewPager mViewPager;
    private GuidePagerAdapter mAdapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the entry keyed "StartActivity" from the shared task manager, the same key
        // StartActivity removes on its own destroy.
        taskManager.removeActivity("StartActivity");
    }

    @Override
    public void onCreateMyView() {
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ac_guide);
    }

    @Override
    protected void initViews() {
        initUI();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOnClick() {
    }

    @Override
    public void onMyClick(View view) {
    }

    private void initUI() {
        mViewPager = (ViewPager) findViewById(R.id.hvp_pager);
        mAdapter = new GuidePagerAdapter(this, mConfigDao, mViewPager);
        mViewPager.setAdapter(mAdapter);

        // Images appear in list order, guide 1 to 3; the adapter is attached first and receives
        // its data afterwards.
        ArrayList<Integer> listData = new ArrayList<>();
        listData.add(R.mipmap.bg_user_guid_1);
        listData.add(R.mipmap.bg_user_guid_2);
        listData.add(R.mipmap.bg_user_guid_3);
        mAdapter.setListData(listData);
    }

}
