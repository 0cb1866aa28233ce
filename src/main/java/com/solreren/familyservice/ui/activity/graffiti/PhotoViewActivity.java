/*
 * Shows a swipeable gallery of images. onCreate reads the image paths and a starting index from
 * the intent and builds one PhotoViewFragment per path. It hands them to an inner
 * FragmentPagerAdapter that only indexes that fragment list. The pager is then moved to the
 * starting page without animation.
 */
package com.solreren.familyservice.ui.activity.graffiti;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.solreren.familyservice.R;

import java.util.ArrayList;

import valdatia.photoview.CustomImageViewPager;
import valdatia.photoview.PhotoViewFragment;

public class PhotoViewActivity extends AppCompatActivity {

    CustomImageViewPager viewPager;
    ArrayList<PhotoViewFragment> fragementList;
    ArrayList<String> imageList;
    int defaultDisplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);

        // Opens on the first image when the caller passes no index.
        defaultDisplay = getIntent().getIntExtra("index", 0);
        imageList = new ArrayList<String>();
        // Replaces the list built on the line above, so the pages come entirely from the intent's
        // imageList extra.
        imageList = getIntent().getStringArrayListExtra("imageList");
        fragementList = new ArrayList<PhotoViewFragment>();
        // Fragments are created up front, in the same order as the paths, so page n always shows
        // imageList.get(n).
        for (int i = 0; i < imageList.size(); i++) {
            fragementList.add(PhotoViewFragment.newInstance(imageList.get(i)));
        }
        viewPager = (CustomImageViewPager) findViewById(R.id.viewPager);
        viewPager.setCanScroll(true);
        PhotoViewPagerAdapter adapter;
        adapter = new PhotoViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Passing false skips the scroll animation. An index of 2, for example, opens directly on
        // the third path in the list.
        viewPager.setCurrentItem(defaultDisplay, false);
    }

    /**
     * Inner class, so getItem and getCount read fragementList directly and positions map
     * one-to-one onto its indexes.
     */
    class PhotoViewPagerAdapter extends FragmentPagerAdapter {

        public PhotoViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragementList.get(position);
        }

        @Override
        public int getCount() {
            return fragementList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }


}
