/*
 * Drives a first-run guide ViewPager from a list of drawable resource IDs passed to setListData.
 * Each page shows its drawable as the background of an ImageView. Tapping any page but the last
 * scrolls to the next page with animation. Tapping the last page starts MainActivity, finishes the
 * guide activity, and records through ConfigDao that the first start has happened. The context
 * must be an Activity, because the constructor casts it to get its inflater and the last tap
 * finishes it.
 */
package com.solreren.familyservice.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.ui.activity.MainActivity;

import java.util.ArrayList;

public class GuidePagerAdapter extends PagerAdapter {
    private Context mContext;
    private ArrayList<Integer> mImageUrlList;
    private LayoutInflater mInflater;
    private ConfigDao mconfigDao;
    private ViewPager mViewPager;

    public GuidePagerAdapter(Context ctx, ConfigDao configDao, ViewPager viewPager) {
        mContext = ctx;
        // Casting here means a context that is not an Activity throws ClassCastException as soon
        // as the adapter is built.
        mInflater = ((Activity) mContext).getLayoutInflater();
        mconfigDao=configDao;
        mViewPager=viewPager;
    }

    public void setListData(ArrayList<Integer> list) {
        mImageUrlList = list;
        // Tells the ViewPager that the page count changed; until this is called, getCount returns
        // 0 and no pages are made.
        notifyDataSetChanged();
    }

    public Integer getItem(int position) {
        // Returns null when no list is set; otherwise the index must be in range.
        return mImageUrlList == null ? null : mImageUrlList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem returned as its key.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mImageUrlList != null ? mImageUrlList.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = mInflater.inflate(R.layout.layout_guide_pager_item, view, false);
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.niv_main);
        Integer entity = mImageUrlList.get(position);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The Integer is unboxed as a drawable resource ID and set as the background.
        imageView.setBackgroundResource(entity);

        view.addView(imageLayout, 0);

        // Saved as a final variable so the listener can use it: on page 0 it is 1.
        final Integer nextPosition = position + 1;
        // With three images, a tap on page 0 or 1 moves forward and a tap on page 2 leaves the
        // guide.
        if (position == getCount() - 1) {//轮播结束

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    mContext.startActivity(intent);
                    ((Activity) mContext).finish();
                    // Runs after finish() is requested; it only writes the flag and does not
                    // depend on the activity still being shown.
                    mconfigDao.setFirstStart(false);
                }
            });
        } else {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //进入下一张轮播
                    mViewPager.setCurrentItem(nextPosition, true);
                }
            });
        }

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so the key and view are
        // compared directly.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No state is saved, so restoreState above has nothing to restore and does nothing.
        return null;
    }
}
