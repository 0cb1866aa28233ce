/*
 * Builds the screen for listing a used item for sale: the seller enters photos, a delivery
 * address, and picks a model and a unit that are loaded from the server. On creation it starts
 * MyService and creates the view model; onDestroy stops that service. initData shows a loading
 * dialog and fires two requests in parallel, and the view model's initDate runs once both lists
 * have arrived. onActivityResult handles the four photo slots, which use request codes 201 to 204,
 * and the address picker. Each result writes its value into the view model.
 */
package com.solreren.familyservice.ui.activity.shoppingUsed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivityCreateSellUsedOrderBinding;
import com.solreren.familyservice.entity.ShopModelEntity;
import com.solreren.familyservice.entity.ShopUnitEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.order.AddressActivity;
import com.solreren.familyservice.ui.activity.order.Service.MyService;
import com.solreren.familyservice.util.BitmapUtils;
import com.solreren.familyservice.viewModel.CreateSellUsedOrderActivity_vm;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateSellUsedOrderActivity extends BaseActivity {
    ActivityCreateSellUsedOrderBinding bindingView; //binding类
    CreateSellUsedOrderActivity_vm vm;   //viewmodel
    /**
     * Created and started in onCreateMyView and stopped in onDestroy with the same intent, so the
     * service runs for as long as this screen does.
     */
    public Intent serviceIntent; //开启service意图
    String choseAddress = "";  //收货地址字符串
    String choseHome = "";  //收货地址字符串
    String choseDistrict = "";  //收货地址字符串
    int isChangeAddress = 0;
    String tencentAddress = ""; //腾讯地图地址

    @Override
    public void onCreateMyView() {
        serviceIntent = new Intent(this, MyService.class);
        startService(serviceIntent);
        //设置页面
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_create_sell_used_order);
        vm = new CreateSellUsedOrderActivity_vm(this,bindingView);   //新建viewmodel
        bindingView.setVm(vm);
    }

    @Override
    protected void initViews() {
        vm.initView();
    }

    @Override
    protected void initData() {
        vm.installConfigData();
        // Both requests go out together and may answer in either order. Whichever callback comes
        // second calls vm.initDate.
        showLoadingDialog("正在加载，请等待");
        getModel();
        getUnit();


    }

    @Override
    protected void initOnClick() {
        bindingView.textViewAddress.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View v) {
        if (v == bindingView.textViewAddress){
            Intent intent = new Intent(getApplicationContext(),AddressActivity.class);
            intent.putExtra("address",choseAddress);
            intent.putExtra("district",choseDistrict);
            intent.putExtra("home",choseHome);
            intent.putExtra("tencentAddress",tencentAddress);
            startActivityForResult(intent,ReqCode.new_Address);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo results use request codes 201–204 with result code 200; each branch compresses the
        // chosen file in place and stores its path in the matching vm.imageLoc slot.
        if(requestCode == 201 && resultCode == 200) {
            try {
                final String mFileName = data.getStringExtra("fileName");
                Bitmap bitmap = BitmapUtils.compressImageFromFile(mFileName);

                // The compressed bitmap is written back over the original file, so the path stored
                // in the view model points to the smaller image.
                BitmapUtils.compressBmpToFile(bitmap, mFileName);

                vm.imageLoc1.set(mFileName);
                // The pixels are already on disk, so the bitmap is recycled at once to free its
                // memory.
                bitmap.recycle();

            } catch (Exception ignored) {
                ignored.printStackTrace();
            } finally {
                // The finally block reveals the next photo view even when loading failed: 201
                // shows ivPhoto2, 202 shows ivPhoto3 and 203 shows ivPhoto4.
                bindingView.ivPhoto2.setVisibility(View.VISIBLE);
            }
        }
        // The address result is handled as in the buy screen: the fields, the displayed text and
        // the view model are all updated, and home is appended only when non-empty.
        if (requestCode == ReqCode.new_Address && requestCode == resultCode){
            choseAddress = data.getStringExtra("address");
            choseDistrict = data.getStringExtra("district");
            tencentAddress = data.getStringExtra("tencentAddress");
            choseHome = data.getStringExtra("home");
            isChangeAddress = data.getIntExtra("isChangeAddress",0);
            if (choseHome.equals("")) bindingView.textViewAddress.setText(mConfigDao.getProvince() + mConfigDao.getCity() + choseDistrict + choseAddress);
            else bindingView.textViewAddress.setText(mConfigDao.getProvince() + mConfigDao.getCity() + choseDistrict + choseAddress + choseHome);

            vm.choseAddress.set(choseAddress);
            vm.choseDistrict.set(choseDistrict);
            vm.choseHome.set(choseHome);
            vm.isChangeAddress.set(isChangeAddress+"");
        }
        if(requestCode == 202 && resultCode == 200) {
            try {
                final String mFileName = data.getStringExtra("fileName");
                Bitmap bitmap = BitmapUtils.compressImageFromFile(mFileName);
                BitmapUtils.compressBmpToFile(bitmap, mFileName);
                vm.imageLoc2.set(mFileName);
                bitmap.recycle();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            } finally {
                bindingView.ivPhoto3.setVisibility(View.VISIBLE);
            }
        }

        if(requestCode == 203 && resultCode == 200) {
            try {
                final String mFileName = data.getStringExtra("fileName");
                Bitmap bitmap = BitmapUtils.compressImageFromFile(mFileName);
                BitmapUtils.compressBmpToFile(bitmap, mFileName);
                vm.imageLoc3.set(mFileName);
                bitmap.recycle();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            } finally {
                bindingView.ivPhoto4.setVisibility(View.VISIBLE);
            }
        }

        // 204 is the last slot, so there is no finally block and no further view is revealed.
        if(requestCode == 204 && resultCode == 200) {

            try {
                final String mFileName = data.getStringExtra("fileName");
                Bitmap bitmap = BitmapUtils.compressImageFromFile(mFileName);
                BitmapUtils.compressBmpToFile(bitmap, mFileName);
                vm.imageLoc4.set(mFileName);
                bitmap.recycle();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

    }

    /**
     * Fetches the model list with request type "1"; getUnit sends the same serviceId and validID
     * with type "0".
     */
    public void getModel() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetProductRelated";
        requestEntity.request.type = "1";
        requestEntity.request.validID = "200001";
        Call<ShopModelEntity> entityCall = NetWorkUtil.requestServices.shopModel(requestEntity);
        entityCall.enqueue(new Callback<ShopModelEntity>() {
            @Override
            public void onResponse(Call<ShopModelEntity> call, Response<ShopModelEntity> response) {
                if (response.isSuccessful()) {
                    // The HTTP status and the body's success flag are checked separately; a
                    // server-side refusal shows the body's error message instead of the network
                    // error.
                    if (response.body().success) {
                        // The DTO list is cast without type checks; the view is built once units are in too.
                        vm.shopModelInfo = (ArrayList) response.body().getOutDTO().getCategoryInfoDTO();
                        // If models arrive first, shopUnit is still empty and nothing is built
                        // here; the unit callback calls initDate later. If either list comes back
                        // empty, initDate never runs.
                        if (vm.shopUnit.size() > 0) vm.initDate();
                    } else {
                        showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<ShopModelEntity> call, Throwable t) {
                // A transport failure only shows a toast, and shopModelInfo keeps whatever it held
                // before.
                showShortToast(R.string.neterror);
            }
        });
    }

    public void getUnit() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetProductRelated";
        requestEntity.request.type = "0";
        requestEntity.request.validID = "200001";
        Call<ShopUnitEntity> entityCall = NetWorkUtil.requestServices.shopUnit(requestEntity);
        entityCall.enqueue(new Callback<ShopUnitEntity>() {
            @Override
            public void onResponse(Call<ShopUnitEntity> call, Response<ShopUnitEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        vm.shopUnit = (ArrayList) response.body().getOutDTO().getCategoryInfoDTO();
                        // This mirrors the check in getModel, so initDate is called by whichever
                        // of the two responses finds the other list already non-empty.
                        if (vm.shopModelInfo.size() > 0) vm.initDate();
                    } else {
                        showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<ShopUnitEntity> call, Throwable t) {
                showShortToast(R.string.neterror);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the service with the intent kept from onCreateMyView, which ends the service's
        // lifetime together with this activity's.
        stopService(serviceIntent);
    }
}
