/*
 * The home page: an advertisement carousel above a vertically scrolling strip of recent orders.
 * initData creates both controllers and starts the two requests. The ad callback passes the
 * picture entries to initialize, which fills the CycleViewPager. Clicking an ad opens
 * AboutActivity with that ad's site URL. getRecentOrder also listens for the
 * "event_RefreashRecentOrder" EventBus tag, so posting an address id under that tag reloads the
 * strip. onDestroy stops the strip's animation.
 */
package com.solreren.familyservice.ui.testDemo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.AdvertisementController;
import com.solreren.familyservice.controller.OrderController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.lib.cycleview.CycleViewPager;
import com.solreren.familyservice.core.lib.cycleview.util.ImageViewGlideFactory;
import com.solreren.familyservice.entity.ADInfoEntity;
import com.solreren.familyservice.entity.AdvertisementEntity;
import com.solreren.familyservice.entity.RecentOrderEntity;
import com.solreren.familyservice.ui.activity.base.BaseFragment;
import com.solreren.familyservice.ui.activity.login.AboutActivity;
import com.solreren.familyservice.ui.gui.VerticalScrollTextView;
import com.solreren.familyservice.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Describe: 首页
 */

public class HomeFragment extends BaseFragment {

    /**
     * Looked up only in initialize. It stays null until ads have loaded, and the click listener
     * reads it.
     */
    private CycleViewPager cycleViewPager;
    /**
     * Holds one ImageView per picture plus a wrap-around copy at each end, built again on each
     * load.
     */
    private List<ImageView> views = new ArrayList<>();
    private AdvertisementController advertisement;
    View view;
    private OrderController mOrderController; // 订单信息接口
    VerticalScrollTextView verticalScrollTextView; // 最新下单数据条

    @Override
    public View onCreateMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, null);
        return view;
    }

    @Override
    protected void initViews(View mRoot) {
        verticalScrollTextView = (VerticalScrollTextView) mRoot.findViewById(R.id.ft_cycle_order);
    }

    @Override
    protected void initData() {
        // Both controllers must exist before advertisement and getRecentOrder use them.
        advertisement = new AdvertisementController();
        mOrderController = new OrderController();
        advertisement();
        getRecentOrder(mConfigDao.getCityId()); // 获取最新下单数据条
    }

    @Override
    protected void initOnClick() {
    }

    @Override
    public void onMyClick(View v) {

    }

    /**
     * 动态加入：广告图片
     *
     * @param piclist
     */
    private void initialize(ArrayList<ADInfoEntity> piclist) {
        // An empty picture list makes the first get(size - 1) call throw. That exception, and any
        // null, ends up in the catch below, and the carousel is left unconfigured.
        try {
            // The carousel is found by id in the activity's framework FragmentManager, not the
            // support manager or this fragment's child manager.
            cycleViewPager = (CycleViewPager) getActivity().getFragmentManager()
                    .findFragmentById(R.id.ft_cycle_viewpager);
            // Cleared so that a repeated load does not stack images from an earlier one.
            views.clear();
            // 将最后一个ImageView添加进来
            views.add(ImageViewGlideFactory.getImageView(getContext(), piclist.get(piclist.size() - 1).imageUrl));
            // The middle run copies every picture in order. For pictures [A, B, C] the final list
            // is [C, A, B, C, A], so the carousel can wrap at both ends.
            for (int i = 0; i < piclist.size(); i++) {
                views.add(ImageViewGlideFactory.getImageView(getContext(), piclist.get(i).imageUrl));
            }
            // 将第一个ImageView添加进来
            views.add(ImageViewGlideFactory.getImageView(getContext(), piclist.get(0).imageUrl));
            // 设置循环，在调用setData方法前调用
            cycleViewPager.setCycle(true);
            // 加载数据
            cycleViewPager.setData(views, piclist, mAdCycleViewListener);
            // 设置轮播
            cycleViewPager.setWheel(true);
            // 设置轮播时间
            cycleViewPager.setTime(2000);
            // 设置圆点指示图标组居中显示
            cycleViewPager.setIndicatorCenter();
        } catch (Exception e) {
            // A failure is only printed; the page stays without a carousel and the user gets no
            // message.
            e.printStackTrace();
        }
    }

    /**
     * 广告图片点击监听 启动广告页面
     */
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {
        @Override
        public void onImageClick(ADInfoEntity info, int position, View imageView) {
            // Clicks open the ad page only in cycle mode, which initialize turns on.
            if (cycleViewPager.isCycle()) {
                Intent intent = new Intent(getActivity(), AboutActivity.class);
                // AboutActivity reads the target under the key "URL" and the heading under the key
                // "title".
                intent.putExtra("URL", info.siteUrl);
                intent.putExtra("title", "广告页");
                startAnimActivity(intent);
            }
        }
    };

    /**
     * 获取广告信息
     */
    public void advertisement() {
        // The app's version name and the fixed channel and ad type codes are sent to the server as
        // they are.
        String VERSION_ID = AppUtil.getVersionName(); // 版本号
        String CHANNEL = "99"; // 渠道编号
        String TYPE = "1"; // 广告编号
        advertisement.getAdvertisement("http://api.homecare.example/eservice/callservice.do", VERSION_ID, CHANNEL, TYPE, getString(R.string.FsGetAdvertisement),
                new SimpleCallback() {
                    @Override
                    public void onCallback(Object data) {
                        // A null result counts as a network failure; a non-null one is cast to
                        // AdvertisementEntity.
                        if (data == null) {
                            showShortToast(getString(R.string.neterror));
                        } else {
                            AdvertisementEntity entity = (AdvertisementEntity) data;
                            if (entity.success) {
                                // 加载广告
                                initialize(entity.outDTO.picPath);
                            } else {
                                showShortToast(entity.getErrorMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 获取最新下单数据
     */
    @Subscriber(tag = "event_RefreashRecentOrder")
    public void getRecentOrder(String addressId) {
        // The device id is read through AppUtil and sent with the region id given by the caller or
        // the event.
        String DEVICE_ID = AppUtil.getIMEI(); // 设备号
        String ADDRESSID = addressId; // 地区编号
        mOrderController.getRecentOrder("http://api.homecare.example/eservice/callservice.do",
                DEVICE_ID, ADDRESSID, getString(R.string.FsGetRecentOrder),
                new SimpleCallback() {
                    @Override
                    public void onCallback(Object data) {
                        // Unlike the ad request, a null result or an unsuccessful one is ignored
                        // here without a toast.
                        if (data != null) {
                            RecentOrderEntity entity = (RecentOrderEntity) data;
                            if (entity.success) {
                                // Exceptions raised while filling or starting the strip are
                                // swallowed, so the page keeps its previous strip.
                                try {
                                    // A null or empty order list leaves the strip unchanged and
                                    // not started.
                                    if (entity.outDTO.orderList != null && entity.outDTO.orderList.size() > 0) {
                                        // 添加动态信息
                                        verticalScrollTextView.setTexts(entity.outDTO.orderList);
                                        // 设置文字颜色
                                        verticalScrollTextView.setContentTextColor(Color.parseColor("#FFff0000"));
                                        // 执行动画 
                                        verticalScrollTextView.start();
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Stops the scrolling that getRecentOrder started, before the base class tears down the
        // fragment.
        verticalScrollTextView.stop();
        super.onDestroy();
    }
}
