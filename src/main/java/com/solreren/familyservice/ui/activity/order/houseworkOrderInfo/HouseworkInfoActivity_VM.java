/*
 * Loads and exposes one housework order for the detail screen. getOrderInfo sends an asynchronous
 * request, and its callback stores the result through setOrderInfo, whose property notification
 * makes the layout's bindings refresh. For orders whose status is "2", the callback also writes
 * the discount and paid-amount text directly into the binding's views. orderStatus must already be
 * set when the response arrives, and onClickContact reads the phone number from the order that
 * this fetch stores.
 */
package com.solreren.familyservice.ui.activity.order.houseworkOrderInfo;

import android.content.Intent;
import android.databinding.Bindable;
import android.net.Uri;
import android.view.View;

import com.solreren.familyservice.BR;
import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivityHouseworkInfoBinding;
import com.solreren.familyservice.entity.bean.UserOrderInfoBean_houseworker;
import com.solreren.familyservice.entity.housework.HouseWorkerOrderInfo;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HouseworkInfoActivity_VM extends BaseViewModel
{
    String orderStatus;
    UserOrderInfoBean_houseworker orderInfo;

    ActivityHouseworkInfoBinding bindingView;

    public HouseworkInfoActivity_VM(BaseActivity mActivity, ActivityHouseworkInfoBinding bindingView)
    {
        super(mActivity);
        this.bindingView = bindingView;
    }

    @Bindable
    public String getOrderStatus()
    {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus)
    {
        this.orderStatus = orderStatus;
        // Notifying BR.orderStatus makes any layout expression bound to getOrderStatus
        // re-evaluate.
        notifyPropertyChanged(BR.orderStatus);
    }

    public void getOrderInfo(String orderNo)
    {
        // A fresh RequestEntity is built on each call and stored in the field inherited from
        // BaseViewModel, replacing any previous one.
        requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetHusbandryOrderInfo";
        requestEntity.request.userId = mActivity.mConfigDao.getUserId();
        requestEntity.request.orderNo = orderNo;
        requestEntity.request.userType = "0";
        // The dialog shown here is hidden in both onResponse and onFailure, so each outcome of the
        // call closes it.
        mActivity.showLoadingDialog("加载数据中");
        Call<HouseWorkerOrderInfo> call = NetWorkUtil.requestServices.getHouseWorkerOrderInfo(requestEntity);
        call.enqueue(new Callback<HouseWorkerOrderInfo>()
        {
            @Override
            public void onResponse(Call<HouseWorkerOrderInfo> call, Response<HouseWorkerOrderInfo> response)
            {
                mActivity.hideLoadingDialog();
                // A non-2xx HTTP status gets the generic network-error toast, while a 2xx body
                // whose success flag is false shows the server's own error message instead.
                if (response.isSuccessful())
                {
                    if (response.body().success)
                    {
                        setOrderInfo(response.body().getOutDTO().getUserOrderInfo());
                        // Only status "2" fills these two views; for other statuses they keep
                        // whatever the layout gives them.
                        if (orderStatus.equals("2"))
                        {
                            // The discount shows favSum only when isUseFav is "1", and otherwise
                            // the literal "0".
                            bindingView.favsum.setText("优惠金额：" + (response.body().getOutDTO().getUserOrderInfo().getIsUseFav().equals("1") ? response.body().getOutDTO().getUserOrderInfo().getFavSum() : "0"));
                            // When a discount is in use (isUseFav "1"), the paid amount is planSum
                            // minus favSum, floored at zero: planSum "100" with favSum 30 gives
                            // 70.0, and favSum 120 gives 0.0. Without a discount it prints planSum
                            // as received.
                            bindingView.payPrice.setText("实付金额：" + (response.body().getOutDTO().getUserOrderInfo().getIsUseFav().equals("1") ? (Double.valueOf(response.body().getOutDTO().getUserOrderInfo().getPlanSum()) - response.body().getOutDTO().getUserOrderInfo().getFavSum() > 0 ? Double.valueOf(response.body().getOutDTO().getUserOrderInfo().getPlanSum()) - response.body().getOutDTO().getUserOrderInfo().getFavSum() : 0) : response.body().getOutDTO().getUserOrderInfo().getPlanSum()));
                        }
                    } else
                    {
                        mActivity.showShortToast(response.body().getErrorMsg());
                    }
                } else
                {
                    mActivity.showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<HouseWorkerOrderInfo> call, Throwable t)
            {
                mActivity.hideLoadingDialog();
                mActivity.showShortToast(R.string.neterror);
            }
        });
    }

    @Bindable
    public UserOrderInfoBean_houseworker getOrderInfo()
    {
        return orderInfo;
    }

    public void setOrderInfo(UserOrderInfoBean_houseworker orderInfo)
    {
        this.orderInfo = orderInfo;
        // Notifying BR.orderInfo refreshes every layout expression that reads the order bean.
        notifyPropertyChanged(BR.orderInfo);
    }

    public void onClickContact(View mView)
    {
        // ACTION_DIAL opens the dialer with the worker's number filled in but does not place the
        // call. orderInfo has to be loaded first, because the phone number is read from it here.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderInfo.getWorkerTel()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getmActivity().startActivity(intent);
    }

}
