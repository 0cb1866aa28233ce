/*
 * Shows the user's settings screen by binding its layout, handing the binding to a view model, and
 * filling that model's observable fields from values held in mConfigDao. Every onStart picks the
 * displayed name by login type and shows or hides the VIP image. For user type "2" it also queries
 * the seller info service, and a successful reply reveals the product setting entry, whose click
 * opens one of two screens depending on the seller's upload flag. renovateUser refetches customer
 * info into mConfigDao, recomputes the name and posts message 1 to myHandler, which redraws every
 * binding.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivitySettingBinding;
import com.solreren.familyservice.entity.GetCustomerInfo;
import com.solreren.familyservice.entity.ShowProductEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.viewModel.SettingActivity_vm;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {
    /**
     * Assigned in onCreateMyView; initViews, onStart and the callbacks all dereference it, so they
     * rely on that call having run first.
     */
    ActivitySettingBinding bindingView;
    SettingActivity_vm vm;

    @Override
    public void onCreateMyView() {
        // DataBindingUtil.setContentView inflates the layout, makes it the content view and
        // returns the generated binding in one step.
        bindingView = DataBindingUtil
                .setContentView(this, R.layout.activity_setting);

    }

    /**
     * The product setting entry becomes visible only on a successful reply; any other outcome
     * shows a toast and leaves the entry as the layout had it.
     */
    private void getproduct() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetSellerInfo";
        requestEntity.request.sellerId = "";
        requestEntity.request.sellerId = mConfigDao.getUserId();
        Call<ShowProductEntity> call = NetWorkUtil.requestServices.showProduct(requestEntity);
        // Retrofit's enqueue returns at once; on Android the callbacks are delivered on the main
        // thread, so they can touch views directly.
        call.enqueue(new retrofit2.Callback<ShowProductEntity>() {
            @Override
            public void onResponse(Call<ShowProductEntity> call, final Response<ShowProductEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        //显示商品设置
                        bindingView.productSetting.setVisibility(View.VISIBLE);
                        bindingView.productSetting.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Flag "1" opens ShopSettingActivity and any other value opens
                                // submitProductRequestActivity; equals is called on the flag
                                // itself, so the reply must carry a non-null flag.
                                if (response.body().getOutDTO().getSellerInfo().getIsUploadingFlag().equals("1")) {
                                    Intent intent = new Intent(getApplicationContext(), ShopSettingActivity.class);
                                    startActivity(intent);
                                }
                                else {
                                    Intent intent = new Intent(getApplicationContext(), submitProductRequestActivity.class);
                                    startActivity(intent);
                                }

                            }
                        });
                    } else {
                        showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    // Reached when the HTTP status is not 2xx.
                    showShortToast("服务器异常");
                }
            }

            @Override
            public void onFailure(Call<ShowProductEntity> call, Throwable t) {
                // Reached on a network error or when the reply cannot be converted.
                showShortToast("服务器异常");
            }
        });
    }

    @Override
    protected void initViews() {

        // The view model needs the binding, so this must follow onCreateMyView; setVm then lets
        // layout expressions read the model's fields.
        vm = new SettingActivity_vm(this, bindingView);
        bindingView.setVm(vm);


    }

    @Override
    protected void initData() {
        // Only user type "2" triggers the seller query; the stored type must not be null because
        // equals is called on it.
        if (mConfigDao.getUserType().equals("2"))
            getproduct();
        // These fields are observable, so setting them updates the bound views without a manual
        // redraw.
        vm.userType.set(mConfigDao.getUserType());
        vm.loginType.set(mConfigDao.getLoginType());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from another screen refreshes the name from
        // mConfigDao. With login type "1", an empty phone gives "电话号码异常", a phone equal to the
        // fixed value below gives a blank name, and any other phone is shown as is; login type "2"
        // shows the nickname; other types leave the name unchanged.
        if (mConfigDao.getLoginType().equals("1")) {
            if (TextUtils.isEmpty(mConfigDao.getUserTel())) {
                vm.userNickname.set("电话号码异常");
            } else if ("".equals(mConfigDao.getUserTel()) || "010000000000".equals(mConfigDao.getUserTel())) {
                vm.userNickname.set("");
            } else {
                vm.userNickname.set(mConfigDao.getUserTel());
            }
        } else if (mConfigDao.getLoginType().equals("2")) {
            vm.userNickname.set(mConfigDao.getNickname());
        }
        // An IsVip value of "0" shows the VIP image; any other value hides it.
        if (mConfigDao.getIsVip().equals("0")) {
            bindingView.imageViewVip.setVisibility(View.VISIBLE);
        } else {
            bindingView.imageViewVip.setVisibility(View.GONE);
        }
    }

    /**
     * Its run only calls renovateUser, which itself just enqueues an async request, so the calling
     * thread does not wait for the reply.
     */
    class rempvateThread implements Runnable {
        @Override
        public void run() {
            renovateUser();
        }
    }

    ;
    /**
     * Created during construction on the main thread, so this Handler is tied to the main looper.
     * Message what 1 re-evaluates every binding; any other value is ignored before being passed to
     * the superclass.
     */
    Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    bindingView.invalidateAll();
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * On success, six customer fields are copied into mConfigDao, the displayed name is recomputed
     * with the same rules as onStart, and then a redraw is posted.
     */
    private void renovateUser() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetCustomerInfo";
        requestEntity.request.userID = mConfigDao.getUserId();
        requestEntity.request.validID = "123456";
        Call<GetCustomerInfo> call = NetWorkUtil.requestServices.getCustomerInfo(requestEntity);
        call.enqueue(new retrofit2.Callback<GetCustomerInfo>() {
            @Override
            public void onResponse(Call<GetCustomerInfo> call, Response<GetCustomerInfo> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // The values are stored before the name logic below runs, because that
                        // logic reads them back from mConfigDao.
                        mConfigDao.setUserTel(response.body().getOutDTO().getUserTel());
                        mConfigDao.setIsVip(response.body().getOutDTO().getIsVip());
                        mConfigDao.setGender(response.body().getOutDTO().getGender());
                        mConfigDao.setGivenName(response.body().getOutDTO().getGivenName());
                        mConfigDao.setNickname(response.body().getOutDTO().getNickname());
                        mConfigDao.setSurName(response.body().getOutDTO().getSurname());
                        if (mConfigDao.getLoginType().equals("1")) {
                            if (TextUtils.isEmpty(mConfigDao.getUserTel())) {
                                vm.userNickname.set("电话号码异常");
                            } else if ("".equals(mConfigDao.getUserTel()) || "010000000000".equals(mConfigDao.getUserTel())) {
                                vm.userNickname.set("");
                            } else {
                                vm.userNickname.set(mConfigDao.getUserTel());
                            }
                        } else if (mConfigDao.getLoginType().equals("2")) {
                            vm.userNickname.set(mConfigDao.getNickname());
                        }
                        // Posting through myHandler runs invalidateAll on a later main-looper pass
                        // instead of inside this callback.
                        Message message = new Message();
                        message.what = 1;
                        myHandler.sendMessage(message);
                    } else {
                        showShortToast((response.body().getErrorMsg()));
                    }
                } else {
                    // This overload takes a string resource id, not text.
                    showShortToast((R.string.neterror));
                }
            }

            @Override
            public void onFailure(Call<GetCustomerInfo> call, Throwable t) {
                showShortToast((R.string.neterror));
            }
        });
    }


    @Override
    public void onMyClick(View view) {

    }

    @Override
    protected void initOnClick() {


    }

}
