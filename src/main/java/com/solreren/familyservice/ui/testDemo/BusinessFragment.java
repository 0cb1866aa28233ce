/*
 * Asks the server for nearby sellers and shows a looping top image banner built from them. The
 * request uses the stored city and the fragment's coordinates. initViews binds the banner, then
 * initData calls setLoop, which sends the request without waiting. The response callback rebuilds
 * the shared networkImages list and a matching seller list, then gives the images to the banner.
 * Tapping a banner page opens BusinessInfoActivity for the seller at that index. Request failures
 * and unsuccessful responses show a short toast instead.
 */
package com.solreren.familyservice.ui.testDemo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.SellerListEntity;
import com.solreren.familyservice.entity.bean.SellerInfoBean;
import com.solreren.familyservice.ui.activity.base.BaseFragment;
import com.solreren.familyservice.ui.activity.business.BusinessInfoActivity;
import com.solreren.familyservice.ui.activity.order.decoration.NetworkImageHolderView;

import java.io.Serializable;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Describe: 附近商家
 */

public class BusinessFragment extends BaseFragment {
    ConvenientBanner convenientBanner; // 顶部广告栏
    /**
     * The coordinates are public so code outside this class can set them before setLoop runs; left
     * unset, the request sends the string "0.0" for each.
     */
    public double locLat=0;
    public double locLon=0;
    ArrayList<String> networkImages = new ArrayList<>();
    /**
     * Set to true once the banner has been given pages by a successful response.
     */
    boolean isLoopAdded = false; // 是否已添加过轮播图
    @Override
    public View onCreateMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing a null parent means the layout_ attributes on the layout's root are not applied
        // from any container.
        return inflater.inflate(R.layout.fragment_business, null);
    }

    @Override
    protected void initViews(View mRoot) {
        convenientBanner = (ConvenientBanner) mRoot.findViewById(R.id.convenientBanner);
    }

    @Override
    protected void initData() {
        setLoop();
    }

    @Override
    protected void initOnClick() {

    }

    @Override
    public void onMyClick(View v) {

    }

    /**
     * 获取轮播图图片(根据定位后返回的经纬度获取商家列表)
     */
    public void setLoop() {
        // The request carries the service id, the current coordinates as strings, and the city id
        // read from mConfigDao.
        RequestEntity requestEntity=new RequestEntity();
        requestEntity.serviceId="FsGetSecHandImageInfo";
        requestEntity.request.lat=String.valueOf(locLat);
        requestEntity.request.lon=String.valueOf(locLon);
        requestEntity.request.addressId=mConfigDao.getCityId();
        final Call<SellerListEntity> call = NetWorkUtil.requestServices.getSellerList(requestEntity);
        call.enqueue(new Callback<SellerListEntity>() {
            @Override
            public void onResponse(Call<SellerListEntity> call, final Response<SellerListEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // Cleared first so that a repeated call replaces the images instead of
                        // adding to them.
                        networkImages.clear();
                        final ArrayList<SellerInfoBean> bannerSellers = new ArrayList<>();
                        for (int i = 0; i < response.body().getOutDTO().getSellerInfo().size(); i++) {
                            // A seller with no pictures is skipped in both lists, so banner
                            // positions stay in step with bannerSellers. For sellers A (no
                            // pictures), B and C, the images are [B's first, C's first], and a
                            // click at position 1 opens C.
                            if (response.body().getOutDTO().getSellerInfo().get(i).getPicUrls().isEmpty()) {
                                continue;
                            }
                            networkImages.add(response.body().getOutDTO().getSellerInfo().get(i).getPicUrls().get(0).getFileUrl());
                            bannerSellers.add(response.body().getOutDTO().getSellerInfo().get(i));
                        }

                        // With no usable image, the banner is left as it was and isLoopAdded is
                        // not changed.
                        if (networkImages.size() > 0) {// 有图片时执行
                            convenientBanner.setCanLoop(true);// 设置可以轮播
                            // Pages are built from networkImages by NetworkImageHolderView and
                            // change automatically every 2000 ms.
                            convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                                @Override
                                public NetworkImageHolderView createHolder() {
                                    return new NetworkImageHolderView();
                                }
                            }, networkImages)
                                    .startTurning(2000) //设置自动切换（同时设置了切换时间间隔）
                                    .setOnItemClickListener(new OnItemClickListener() {// 设置点击监听事件
                                        @Override
                                        public void onItemClick(int position) {
                                            Intent intent=new Intent(getContext(), BusinessInfoActivity.class);
                                            // SellerInfoBean is cast to Serializable for the
                                            // extra, so the cast fails at runtime if the bean does
                                            // not implement it.
                                            intent.putExtra("data", (Serializable) bannerSellers.get(position));
                                            getContext().startActivity(intent);
                                        }
                                    });
                            isLoopAdded = true;
                        }
                    } else {
                        // The HTTP call succeeded but the server reported failure, so its own
                        // error message is shown.
                        showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    // A non-2xx HTTP response gets the same network-error toast as a transport
                    // failure.
                    showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<SellerListEntity> call, Throwable t) {
                showShortToast(R.string.neterror);
            }
        });

    }

}
