/*
 * Shows the 生活圈 business list through a data-bound view model, and gives it the device position
 * from a one-shot Baidu location fix. onCreateMyView prepares the location client and the binding,
 * initViews builds the toolbar, the drawer toggle and a draggable floating button added straight
 * to the WindowManager, and initData starts locating. When the fix arrives, MyLocationListener
 * stores latitude and longitude in the view model, reloads the list in preferential (1) or normal
 * (0) mode, and stops the client. The floating button flips that mode, and the search button
 * passes the stored coordinates to SearchActivity.
 */
package com.solreren.familyservice.ui.activity.business;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ActivityBusinessListBinding;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.viewModel.BusinessListActivity_VM;

//业务列表==生活圈
public class BusinessListActivity extends BaseActivity {
    ActivityBusinessListBinding bindingView;
    BusinessListActivity_VM vm;
    boolean canNotLocation = false;
    ActionBarDrawerToggle actionBarDrawerToggle;
    ImageView btn_Preferential;
    private WindowManager wm;
    private View view;

    @Override
    public void onCreateMyView() {
        // The map SDK is initialised with the application context before any location client
        // exists. The listener is registered and the options are set before initData calls start,
        // so the first fix already uses these settings.
        SDKInitializer.initialize(getApplicationContext());
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);
        //注册监听函数
        initLocation();
        // Every later method reads bindingView or vm, so this must run before initViews,
        // initOnClick or any location callback.
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_business_list);
        vm = new BusinessListActivity_VM(this, bindingView);
        bindingView.setVm(vm);

    }

    @Override
    protected void initViews() {
        //除了滑动列表外, 其他控件的view
        createFloatView(80);
        setSupportActionBar(bindingView.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The two string resources are the drawer's open and close descriptions. The toggle is
        // kept in a field because onPostCreate syncs it, so it must exist before then.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, bindingView.drawerLayout, R.string.save, R.string.cancel);
        bindingView.drawerLayout.addDrawerListener(actionBarDrawerToggle);
        vm.title.set("生活圈");
        //设置点击搜索监听事件
        bindingView.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SearchActivity.class);
                // The coordinates are sent as strings built from the view model's fields. Before
                // the first fix arrives, they carry whatever values the view model starts with.
                intent.putExtra("locLat", String.valueOf(vm.locLat));
                intent.putExtra("locLon", String.valueOf(vm.locLon));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Locating starts here. The result comes back asynchronously through myListener.
        mLocationClient.start();
    }

    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener();

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度，默认值gcj02
        option.setScanSpan(0);//间隔为0，只定位一次
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setOpenGps(true);//设置是否使用gps
        option.setLocationNotify(true);//设置是否当GPS有效时按照1S1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.SetIgnoreCacheException(false);//设置是否收集Crash信息，默认收集，即参数为false
        option.setEnableSimulateGps(false);//设置是否需要过滤gps仿真结果，默认需要，即参数为false
        mLocationClient.setLocOption(option);
    }

    @Override
    protected void initOnClick() {
        /**
         * 导航按钮点击，切换侧滑菜单
         */
        bindingView.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only drawerLayout is toggled. drawerLayout2 is closed in both branches, so the
                // navigation button never leaves it open.
                if (bindingView.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    bindingView.drawerLayout.closeDrawer(Gravity.LEFT);
                    bindingView.drawerLayout2.closeDrawer(Gravity.LEFT);

                } else {
                    bindingView.drawerLayout.openDrawer(Gravity.LEFT);
                    bindingView.drawerLayout2.closeDrawer(Gravity.LEFT);
                }
            }
        });
    }

    @Override
    public void onMyClick(View view) {

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Matches the hamburger/arrow icon to the drawer state restored by super; it needs
        // actionBarDrawerToggle from initViews.
        actionBarDrawerToggle.syncState();

    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered and the client stopped before the floating view is removed,
        // so no late fix can touch a view model or view that is being torn down.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        removeFloatView();
        super.onDestroy();
    }

    protected void createFloatView(int Y) {
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The floating view is not attached to the activity layout. It is added to the
        // WindowManager at the end of this method, so removeFloatView must detach it.
        view = getLayoutInflater().inflate(R.layout.preferentiallayout, null);
        btn_Preferential = (ImageView) view.findViewById(R.id.img_Preferential);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.TRANSLUCENT;// 设置背景透明

        // Converts 45 dp to pixels. For example, at densityDpi 480 the button is 480*45/160 = 135
        // px square.
        params.width = getResources().getDisplayMetrics().densityDpi * 45 / 160;
        params.height = getResources().getDisplayMetrics().densityDpi * 45 / 160;
        params.gravity = Gravity.TOP | Gravity.LEFT;

        int windowWidth = getResources().getDisplayMetrics().widthPixels;// 屏幕宽度
        int windowHeight = getResources().getDisplayMetrics().heightPixels; // 屏幕高度

        // Places the button flush with the right edge. With a 1080 px wide screen at 480 dpi, x =
        // 1080 - 135 = 945.
        params.x = windowWidth - (getResources().getDisplayMetrics().densityDpi * 45 / 160);
        // Puts the bottom of the button Y dp above the screen bottom. With Y = 80 at 480 dpi and a
        // 1920 px screen, y = 1920 - 135 - 240 = 1545.
        params.y = windowHeight - (getResources().getDisplayMetrics().densityDpi * 45 / 160) - getResources().getDisplayMetrics().densityDpi * Y / 160;

        view.setBackgroundColor(Color.TRANSPARENT);
        view.setVisibility(View.VISIBLE);
        view.setOnTouchListener(new View.OnTouchListener() {
            float lastX;
            float lastY;
            int oldOffsetX;
            int oldOffsetY;
            // While tag is 0, every event re-snapshots the starting position. The first MOVE sets
            // tag to 1, which freezes the snapshot. Every release resets it.
            int tag = 0;

            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // These coordinates are relative to the view, and lastX/lastY are set only on
                // ACTION_DOWN, so each MOVE adds a third of the finger's distance from the
                // touch-down point.
                float x = event.getX();
                float y = event.getY();

                if (tag == 0) {
                    oldOffsetX = params.x;// 偏移量
                    oldOffsetY = params.y;// 偏移量
                }
                if (action == MotionEvent.ACTION_DOWN) {
                    lastX = x;
                    lastY = y;
                } else if (action == MotionEvent.ACTION_MOVE) {
                    // The delta is cast to int before dividing, so the division truncates toward
                    // zero. For example, a 31 px drift moves the window by 10 px, and a 2 px drift
                    // moves it by 0.
                    params.x += (int) (x - lastX) / 3; // 减小偏移量,防止过度抖动
                    params.y += (int) (y - lastY) / 3; // 减小偏移量,防止过度抖动
                    tag = 1;
                    wm.updateViewLayout(view, params);
                } else if (action == MotionEvent.ACTION_UP) {
                    int newOffsetX = params.x;
                    int newOffsetY = params.y;
                    // A gesture counts as a tap only if the window ended within 20 px of the
                    // position captured before the first MOVE, on both axes. A real drag skips the
                    // toggle.
                    if (Math.abs(oldOffsetX - newOffsetX) <= 20 && Math.abs(oldOffsetY - newOffsetY) <= 20) {
                        onFloatViewClick();
                    }
                    tag = 0;
                }
                // Every event is consumed, so the floating view gets no separate click handling;
                // taps are detected only by the ACTION_UP check above.
                return true;
            }
        });
        // The window type is TYPE_BASE_APPLICATION, so the view belongs to this activity's window
        // token. It is not a system overlay.
        wm.addView(view, params);
    }


    protected void onFloatViewClick() {
        // 切换优选状态并刷新列表
        if (vm.isPreferential) {
            //当前处于优选
            btn_Preferential.setImageResource(R.mipmap.btnnotpre);
            // The new mode is passed to onRefreshList explicitly: 0 when leaving preferential mode
            // and 1 when entering it. The flag is flipped just after the call.
            vm.onRefreshList(0);
            vm.isPreferential = false;
        } else {
            //当前未被选中
            btn_Preferential.setImageResource(R.mipmap.btnpreferential);
            vm.onRefreshList(1);
            vm.isPreferential = true;
        }
    }

    protected void removeFloatView() {
        // 销毁悬浮窗口
        if (wm != null && view != null) {
            wm.removeViewImmediate(view);
            // Both references are cleared, so repeated calls, and later
            // hideFloatView/showFloatView calls, do nothing.
            view = null;
            wm = null;

        }
    }

    protected void hideFloatView() {
        // 隐藏悬浮窗口
        if (wm != null && view != null && view.isShown()) {
            // The view stays attached to the WindowManager; only its visibility changes, so
            // showFloatView can bring it back.
            view.setVisibility(View.GONE);
        }
    }

    protected void showFloatView() {
        // 显示悬浮窗口
        if (wm != null && view != null && !view.isShown()) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Hides any loading dialog from BaseActivity, then fills the view model's coordinates
            // before reloading, so the list request uses the new fix.
            hideLoadingDialog();
            vm.locLat = location.getLatitude();
            vm.locLon = location.getLongitude();
            // The reload keeps the current mode, 1 for preferential and 0 otherwise, matching the
            // values onFloatViewClick passes.
            if (vm.isPreferential) {
                //优选
                vm.onRefreshList(1);
            } else {
                vm.onRefreshList(0);
            }
            // The client is stopped after the first fix, so the list is loaded once per start()
            // call.
            mLocationClient.stop();
        }
    }
}
