/*
 * A fragment that builds its own layout in code: a ViewPager filling a FrameLayout, with a row of
 * dot indicators pinned at the bottom. setData stores the page views and ad entries, and showData
 * builds the dots and adapter as soon as the pager exists. onPageSelected keeps currentPosition
 * and the dots in step with the pager. onPageScrollStateChanged snaps the pager to currentPosition
 * once scrolling settles. Auto-advance runs through wheelRunnable on a Handler; it is posted by
 * setWheel or onResume and removed in onPause.
 */
package com.solreren.familyservice.core.lib.cycleview;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solreren.familyservice.entity.ADInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告轮播。循环模式下图片列表两端各多一张(最后一张在前、第一张在后),
 * 所以第 i 个广告在第 i+1 页;翻到两端的副本时跳回对应的真实页。
 */
public class CycleViewPager extends Fragment implements ViewPager.OnPageChangeListener {

    private final List<ImageView> imageViews = new ArrayList<>();
    private final List<ADInfoEntity> infos = new ArrayList<>();
    private ImageCycleViewListener mImageCycleViewListener;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private boolean isCycle = false;
    private boolean isWheel = false;
    private boolean isDragging = false;
    private int time = 5000;
    /**
     * This is a pager position, not an ad index. In cycle mode, once onPageSelected has mapped the
     * end copies, it stays within 1..size-2, and the ad index is currentPosition - 1.
     */
    private int currentPosition = 0;
    private final Handler handler = new Handler();

    /**
     * The runnable reschedules itself every interval, even during a drag, where it only skips the
     * step. It stops for good when the fragment is detached, the pager is missing, or there is at
     * most one page.
     */
    private final Runnable wheelRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivity() == null || viewPager == null || imageViews.size() <= 1) {
                return;
            }
            if (!isDragging) {
                // If the pager still shows an end copy, it first jumps silently to the mapped real
                // page, so the animated step starts from there.
                if (viewPager.getCurrentItem() != currentPosition) {
                    viewPager.setCurrentItem(currentPosition, false);
                }
                // Example without cycle, 3 views: from page 2 the modulo wraps to page 0. Example
                // in cycle mode, 3 ads (5 views): from page 3 it animates to copy 4, which
                // onPageSelected maps back to 1.
                viewPager.setCurrentItem((currentPosition + 1) % imageViews.size(), true);
            }
            handler.postDelayed(this, time);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        viewPager = new ViewPager(inflater.getContext());
        viewPager.addOnPageChangeListener(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        indicatorLayout = new LinearLayout(inflater.getContext());
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp(6);
        indicatorLayout.setPadding(padding, padding, padding, padding);
        root.addView(indicatorLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        // setData may run before the view exists; in that case the stored views are shown here
        // once the pager has been created.
        if (!imageViews.isEmpty()) {
            showData();
        }
        return root;
    }

    /**
     * 设置数据,循环模式须先调用setCycle(true)
     */
    public void setData(List<ImageView> views, List<ADInfoEntity> list, ImageCycleViewListener listener) {
        // The caller's lists are copied into the fragment's own, so later changes to them have no
        // effect until setData is called again.
        imageViews.clear();
        imageViews.addAll(views);
        infos.clear();
        infos.addAll(list);
        mImageCycleViewListener = listener;
        for (ImageView imageView : imageViews) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page is read at click time, so the ad matches the page on screen. The
                    // position passed to the listener is the pager position, not the ad index, and
                    // the bounds check skips views that have no matching entry.
                    int index = isCycle ? currentPosition - 1 : currentPosition;
                    if (mImageCycleViewListener != null && index >= 0 && index < infos.size()) {
                        mImageCycleViewListener.onImageClick(infos.get(index), currentPosition, v);
                    }
                }
            });
        }
        if (viewPager != null) {
            showData();
        }
    }

    private void showData() {
        indicatorLayout.removeAllViews();
        // The dots count real ads only, which assumes the views list already holds the two end
        // copies in cycle mode. For example, 5 views give 3 dots.
        int count = isCycle ? imageViews.size() - 2 : imageViews.size();
        for (int i = 0; i < count; i++) {
            View dot = new View(indicatorLayout.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.setMargins(dp(3), 0, dp(3), 0);
            indicatorLayout.addView(dot, params);
        }
        viewPager.setAdapter(new ViewPagerAdapter());
        // Cycle mode starts on page 1, the first real ad; with a single view, or without cycle, it
        // starts at 0.
        currentPosition = isCycle && imageViews.size() > 1 ? 1 : 0;
        viewPager.setCurrentItem(currentPosition, false);
        setIndicator();
    }

    private void setIndicator() {
        int selected = isCycle ? currentPosition - 1 : currentPosition;
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == selected ? Color.WHITE : 0x88555555);
            indicatorLayout.getChildAt(i).setBackground(drawable);
        }
    }

    @Override
    public void onPageSelected(int position) {
        int max = imageViews.size() - 1;
        currentPosition = position;
        // Mapping needs at least three views (max > 1). For example, with 5 views, landing on page
        // 0 sets 3 and landing on page 4 sets 1. The pager itself is moved later, when scrolling
        // goes idle.
        if (isCycle && max > 1) {
            if (position == 0) {
                currentPosition = max - 1;
            } else if (position == max) {
                currentPosition = 1;
            }
        }
        setIndicator();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        isDragging = state == ViewPager.SCROLL_STATE_DRAGGING;
        // Jumping only at IDLE avoids cutting off the swipe animation. Because the jump is not
        // animated, the switch from the copy to the real page showing the same ad is not seen.
        if (state == ViewPager.SCROLL_STATE_IDLE && viewPager.getCurrentItem() != currentPosition) {
            viewPager.setCurrentItem(currentPosition, false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * 是否循环
     */
    public void setCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    public boolean isCycle() {
        return isCycle;
    }

    /**
     * 是否自动轮播
     */
    public void setWheel(boolean isWheel) {
        this.isWheel = isWheel;
        // Removing first keeps at most one pending runnable, so repeated calls don't speed up the
        // carousel. Posting only when resumed leaves the start to onResume.
        handler.removeCallbacks(wheelRunnable);
        if (isWheel && isResumed()) {
            handler.postDelayed(wheelRunnable, time);
        }
    }

    /**
     * 轮播间隔(毫秒)
     */
    public void setTime(int time) {
        this.time = time;
        // Re-applying the wheel setting drops the pending step and reposts it with the new
        // interval.
        setWheel(isWheel);
    }

    /**
     * 圆点指示居中
     */
    public void setIndicatorCenter() {
        // indicatorLayout exists only after onCreateView, so this must be called once the view has
        // been created.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicatorLayout.getLayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicatorLayout.setLayoutParams(params);
    }

    /**
     * 当前页;循环模式下第一个广告在第1页
     */
    public int getCurrentPostion() {
        return currentPosition;
    }

    @Override
    public void onResume() {
        super.onResume();
        setWheel(isWheel);
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(wheelRunnable);
        super.onPause();
    }

    private int dp(int dp) {
        // Converts dp to pixels, rounded to the nearest whole pixel. For example, at density 2.75,
        // dp(6) = 16.5 + 0.5, which gives 17. The fragment must be attached, because it reads
        // getResources().
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is the caller's ImageView itself, which is why isViewFromObject compares
            // by identity and destroyItem removes that same view.
            ImageView imageView = imageViews.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 广告点击
     */
    public interface ImageCycleViewListener {
        void onImageClick(ADInfoEntity info, int position, View imageView);
    }
}
