/*
 * Displays one seller's details, passed in as the serialized "data" extra, through data binding
 * with a view model. onCreateMyView binds the layout and the seller; initViews reads that seller
 * to show or hide sections and wires the map, task and pay buttons plus a two-tab switch between
 * details and comments. initData attaches an empty comment list and, only when the seller has a
 * coupon, loads the coupon's details. Every onResume calls onRefreshList, which reloads the
 * counts, the comments and the picture banner. Tapping the coupon area claims the coupon for the
 * logged-in user, with a loading dialog shown until the call ends.
 */
package com.solreren.familyservice.ui.activity.business;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ToxicBakery.viewpager.transforms.ABaseTransformer;
import com.ToxicBakery.viewpager.transforms.TabletTransformer;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivityBusinessInfoBinding;
import com.solreren.familyservice.entity.SellerCouponInfoEntity;
import com.solreren.familyservice.entity.TaskEntity;
import com.solreren.familyservice.entity.bean.SellerInfoBean;
import com.solreren.familyservice.entity.drawCouponEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.order.decoration.NetworkImageHolderView;
import com.solreren.familyservice.ui.adapter.BusinessCommentListAdapter;
import com.solreren.familyservice.util.NumberUtil;
import com.solreren.familyservice.viewModel.BusinessInfoActivity_vm;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessInfoActivity extends BaseActivity {
    ActivityBusinessInfoBinding bindingView;
    BusinessInfoActivity_vm vm;
    BusinessCommentListAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    ArrayList<String> networkImages = new ArrayList<>();
    /**
     * Becomes true once the banner has been given its pages, indicator and transformer; later
     * refreshes then only notify it of changed data instead of setting it up again.
     */
    boolean isLoopAdded = false;

    @Override
    public void onCreateMyView() {
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_business_info);
        vm = new BusinessInfoActivity_vm(this, bindingView);
        bindingView.setVm(vm);
        Intent intent = getIntent();
        // initViews, initData and every request read the seller through bindingView.getData(), so
        // this must run first.
        bindingView.setData((SellerInfoBean) intent.getSerializableExtra("data"));

    }

    @Override
    protected void initViews() {
        // The action buttons are hidden for the seller id "1000000041" and when the seller is the
        // logged-in user.
        if (bindingView.getData().getUserId().equals("1000000041")||bindingView.getData().getUserId().equals(mConfigDao.getUserId())){
            bindingView.buttonGroup.setVisibility(View.GONE);
        }
        // The flag may be null; only the exact string "1" shows the pay button, and any other
        // value, null included, hides it.
        if (bindingView.getData().getIsPayProtocol()!=null&&bindingView.getData().getIsPayProtocol().equals("1")) {
            bindingView.pay.setVisibility(View.VISIBLE);
        }else {
            bindingView.pay.setVisibility(View.GONE);
        }
        if (bindingView.getData().getCarportFlag()){
            bindingView.carportNumber.setText("有");
        }else{
            bindingView.carportNumber.setText("无");
        }


        // Both favorable views start hidden and are shown below only when the seller's flag equals
        // the string "true"; any other text, such as "TRUE", keeps them hidden.
        bindingView.favorable.setVisibility(View.GONE);
        bindingView.tvFavorable.setVisibility(View.GONE);

        bindingView.navi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(), BusinessInfoMapActivity.class);
                intent.putExtra("data",bindingView.getData());
                startActivity(intent);
            }
        });

        if (bindingView.getData().getIsFavorableFlag().equals("true")) {
            bindingView.favorable.setVisibility(View.VISIBLE);
            bindingView.tvFavorable.setVisibility(View.VISIBLE);
        }

        bindingView.task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the task screen depends on checkLogin2Activity returning true; otherwise
                // the click does nothing here.
                if (checkLogin2Activity()) {
                    Intent intent = new Intent(getApplicationContext(), BusinessTaskActivity.class);
                    intent.putExtra("sellerId", bindingView.getData().getUserId());
                    // Request code 401 reaches onActivityResult, which only passes it to the
                    // superclass; the refreshed data comes from onResume instead.
                    startActivityForResult(intent,401);
                }
            }
        });

        bindingView.pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), BussinessPay.class);
                intent.putExtra("sellerName",bindingView.getData().getSellerName().toString());
                intent.putExtra("sellerId",bindingView.getData().getUserId());
                // Takes the second picture (index 1), the first when there is only one, and none
                // when the seller has no picture.
                intent.putExtra("sellerImageUrl",bindingView.getData().getPicUrls().isEmpty() ? null : bindingView.getData().getPicUrls().get(bindingView.getData().getPicUrls().size() > 1 ? 1 : 0).getFileUrl());
                startActivity(intent);
            }
        });


        // The listener below relies on this order: position 0 is the details tab and any other
        // position is the comments tab.
        bindingView.tabLayout.addTab(bindingView.tabLayout.newTab().setText("详情"));
        bindingView.tabLayout.addTab(bindingView.tabLayout.newTab().setText("评价"));

        bindingView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only one of the two panes is visible at a time: the details scroll view for tab
                // 0, the comment RecyclerView otherwise.
                if (tab.getPosition() == 0) {
                    bindingView.nestedScrollView.setVisibility(View.VISIBLE);
                    bindingView.recyclerView.setVisibility(View.GONE);
                } else {
                    bindingView.nestedScrollView.setVisibility(View.GONE);
                    bindingView.recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });





    }

    @Override
    protected void initData() {

        // The adapter starts empty; onRefreshList supplies the comments once the server answers.
        adapter = new BusinessCommentListAdapter();
        linearLayoutManager = new LinearLayoutManager(this);
        bindingView.recyclerView.setLayoutManager(linearLayoutManager);
        bindingView.recyclerView.setAdapter(adapter);

        // The coupon request is sent only when isHaveCoupon equals "1", so a seller without a
        // coupon costs no network call and keeps the coupon views hidden.
        if (bindingView.getData().getIsHaveCoupon().equals("1")) {
            bindingView.llCoupon.setVisibility(View.VISIBLE);
            bindingView.tvCoupon.setVisibility(View.VISIBLE);
            getCoupon();
        } else {
            bindingView.llCoupon.setVisibility(View.GONE);
            bindingView.tvCoupon.setVisibility(View.GONE);
        }


    }

    @Override
    protected void initOnClick() {
        bindingView.llCoupon.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View v) {
        // Views are matched by identity, so only the coupon area triggers an action here.
        if (v == bindingView.llCoupon) {
            // The loading dialog shown here is hidden in both callbacks of drawCoupon, whichever
            // way the call ends.
            showLoadingDialog("正在领取");
            drawCoupon();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the seller's couponId together with the logged-in user's id; the result is reported
     * only as a toast and no view is changed.
     */
    public void drawCoupon() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsUserGetSellerCoupon";
        requestEntity.request.couponId = bindingView.getData().getCouponId();
        requestEntity.request.userId = mConfigDao.getUserId();
        Call<drawCouponEntity> call = NetWorkUtil.requestServices.drawCoupon(requestEntity);
        call.enqueue(new Callback<drawCouponEntity>() {
            @Override
            public void onResponse(Call<drawCouponEntity> call, Response<drawCouponEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        showShortToast("领取成功");
                    } else {
                        showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    showShortToast(R.string.neterror);
                }
                // Placed after both branches so the dialog closes for a claimed coupon, a refused
                // one and a failed HTTP status alike.
                hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<drawCouponEntity> call, Throwable t) {
                showShortToast(R.string.neterror);
                hideLoadingDialog();
            }
        });


    }

    /**
     * Loads the coupon named by the seller's couponId and fills the coupon card: type label, unit,
     * amount, validity period and name.
     */
    public void getCoupon() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetSellerCouponInfo";
        requestEntity.request.couponId = bindingView.getData().getCouponId();
        Call<SellerCouponInfoEntity> call = NetWorkUtil.requestServices.getSellerCouponInfo(requestEntity);
        call.enqueue(new Callback<SellerCouponInfoEntity>() {
            @Override
            public void onResponse(Call<SellerCouponInfoEntity> call, Response<SellerCouponInfoEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // couponWay "0" sets the voucher label with the money unit, "1" the
                        // discount label with the discount unit; any other value leaves both views
                        // as the layout set them, while amount, dates and name are still filled.
                        if (response.body().getOutDTO().getSellerCouponInfo().getCouponWay().equals("0")) {
                            bindingView.tvClass.setText("抵值券");
                            bindingView.amountSign.setText("元");

                        } else if (response.body().getOutDTO().getSellerCouponInfo().getCouponWay().equals("1")) {
                            bindingView.tvClass.setText("折扣券");
                            bindingView.amountSign.setText("折");

                        }
                        // The amount is parsed as a decimal without trailing zeros, so "10" shows
                        // as "10" and "8.5" as "8.5".
                        bindingView.amount.setText("" + NumberUtil.toBigDecimal(response.body().getOutDTO().getSellerCouponInfo().getCouponAmount()).stripTrailingZeros().toPlainString());
                        // Start and end times share one view, one per line.
                        bindingView.preferTv.setText(response.body().getOutDTO().getSellerCouponInfo().getCouponStartTime() + "\n" + response.body().getOutDTO().getSellerCouponInfo().getCouponEndTime());
                        bindingView.couponName.setText((response.body().getOutDTO().getSellerCouponInfo().getCouponName()));
                    } else {
                        showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<SellerCouponInfoEntity> call, Throwable t) {
                showShortToast(R.string.neterror);
            }
        });

    }


    /**
     * Sends the seller and logged-in user ids under the FsGetSellerComment service id through the
     * allTask call; a successful answer updates the payment and visit counts, the comment list and
     * the picture banner.
     */
    public void onRefreshList() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetSellerComment";
        requestEntity.request.validId = "123";
        requestEntity.request.userId = mConfigDao.getUserId();
        requestEntity.request.sellerId = bindingView.getData().getUserId();
        Call<TaskEntity> call;
        call = NetWorkUtil.requestServices.allTask(requestEntity);
        call.enqueue(new Callback<TaskEntity>() {
            @Override
            public void onResponse(Call<TaskEntity> call, Response<TaskEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        bindingView.payTimes.setText("消费次数：" + response.body().getOutDTO().getPayTime());
                        bindingView.readTimes.setText("访问次数：" + response.body().getOutDTO().getVisitTime());
                        adapter.setDatalist(response.body().getOutDTO().getSellerEvaluate());
                        // The same list instance handed to setPages is cleared and refilled from
                        // the seller's pictures on every refresh, then the banner is notified.
                        networkImages.clear();
                        for (int i = 0; i < bindingView.getData().getPicUrls().size(); ++i) {
                            networkImages.add(bindingView.getData().getPicUrls().get(i).getFileUrl());
                        }

                        if (isLoopAdded) {
                            bindingView.convenientBanner.notifyDataSetChanged();
                        } else {
                            // With no pictures the banner is left unset and isLoopAdded stays
                            // false, so a later refresh that has pictures can still set it up.
                            if (networkImages.size() > 0) {
                                bindingView.convenientBanner.setCanLoop(true);
                                // Pages turn automatically every 2000 ms, with the two indicator
                                // images marking normal and focused pages.
                                bindingView.convenientBanner
                                        .setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                                                      @Override
                                                      public NetworkImageHolderView createHolder() {
                                                          return new NetworkImageHolderView();
                                                      }
                                                  }, networkImages).setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                                        .startTurning(2000);

                                try {
                                    // The transformer is created by reflection; if that fails the
                                    // exception is only printed, the banner runs without it, and
                                    // isLoopAdded is still set.
                                    ABaseTransformer transforemer = TabletTransformer.class.newInstance();
                                    bindingView.convenientBanner.getViewPager().setPageTransformer(true, transforemer);
                                } catch (InstantiationException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                                isLoopAdded = true;
                            }
                        }

                    } else {
                        showShortToast(response.body().getErrorMsg());

                    }
                } else {
                    showShortToast("服务器异常");

                }
            }

            @Override
            public void onFailure(Call<TaskEntity> call, Throwable t) {
                showShortToast("服务器异常");

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling the refresh on every resume keeps the counts and comments current when returning
        // from the task, pay or map screens.
        onRefreshList();
    }
}
