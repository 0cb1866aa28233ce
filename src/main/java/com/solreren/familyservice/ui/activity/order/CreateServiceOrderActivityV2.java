/*
 * Drives an order-creation screen. It starts a background service for the activity's lifetime and
 * binds the layout to a view-model that holds the order fields. From this screen the user records
 * and plays back a voice note and picks a service item, an address and up to four photos on other
 * screens, whose results arrive in onActivityResult and are copied into both the views and the
 * view-model's observable fields. Cart contents and chosen workers arrive as event-bus messages,
 * and the worker message starts picture upload and order submission once input checks pass.
 * initViews and initData rely on onCreateMyView having built bindingView and vm first.
 */
package com.solreren.familyservice.ui.activity.order;

import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.constant.singleton.ShoppingCart;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivityCreateServiceOrderV2Binding;
import com.solreren.familyservice.entity.ServiceEntity;
import com.solreren.familyservice.entity.serviceIdEntity;
import com.solreren.familyservice.entity.shopping.ShoppingCarList;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.order.Service.MyService;
import com.solreren.familyservice.util.BitmapUtils;
import com.solreren.familyservice.util.DisplayUtils;
import com.solreren.familyservice.util.NumberUtil;
import com.solreren.familyservice.viewModel.CreateServiceOrderActivityV2_vm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateServiceOrderActivityV2 extends BaseActivity {
    ActivityCreateServiceOrderV2Binding bindingView;
    CreateServiceOrderActivityV2_vm vm;
    /**
     * Kept so onDestroy stops the same service that onCreateMyView started.
     */
    private Intent serviceIntent;
    /**
     * name, phone and addressOld are filled only by onRestoreInstanceState and written back into
     * their views at the end of onActivityResult when a non-picker result comes in.
     */
    String name = null;
    String addressOld = null;
    String phone = null;
    String address = null;
    /**
     * Last address parts returned by AddressActivity; onMyClick sends them back to it as starting
     * values, and an address result replaces them.
     */
    String choseAddress = "";
    String choseHome = "";
    String choseDistrict = "";
    String tencentAddress = "";
    int isChangeAddress = 0;//是否重新选择过位置
    /**
     * Mirrors vm.categoryId; set from a picked service entity or from saved state.
     */
    public String categoryId;
    RecordButton mRecordButton;
    /**
     * Shared by the play button and onDestroy; the play handler swaps in a fresh instance when
     * isPlaying throws IllegalStateException.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    RelativeLayout onclickAddress;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopService(serviceIntent);
        mediaPlayer.release();
    }

    @Override
    public void onCreateMyView() {
        // The service starts before the layout is bound and runs until onDestroy stops it with
        // this same intent.
        serviceIntent = new Intent(this, MyService.class);
        startService(serviceIntent);

        bindingView= DataBindingUtil.setContentView(this, R.layout.activity_create_service_order_v2);
        // The view-model gets the binding so it can read and change views itself, not only through
        // data binding.
        vm = new CreateServiceOrderActivityV2_vm(this,bindingView);
        bindingView.setVm(vm);
    }

    @Override
    protected void initViews() {
        // Users whose stored type is "2" get no worker selector.
        if(mConfigDao.getUserType().equals("2")){
            bindingView.selectWorker.setVisibility(View.GONE);
        }
        mRecordButton=(RecordButton) findViewById(R.id.record_button);
        vm.initView();
        // On a press the keyboard is hidden; returning false leaves the touch unconsumed, so the
        // scroll view still scrolls.
        bindingView.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    //收起键盘
                    DisplayUtils.hideKeyboard(bindingView.scrollView, getApplicationContext());
                }
                return false;
            }
        });
        // initOnClick attaches a listener to this row, so this lookup has to run before it.
        onclickAddress=(RelativeLayout)findViewById(R.id.onclickAddress);
    }

    @Override
    protected void initData() {
        // One fixed recording file, record.3gpp under workerhome on external storage; the
        // recorder, the play button and the delete button all use vm.recordPath, so there is a
        // single recording slot.
        vm.recordPath= Environment.getExternalStorageDirectory().getAbsolutePath() + "/workerhome";
        vm.recordPath+="/record.3gpp";
        mRecordButton.setSavePath(vm.recordPath);
        // After a recording ends, the playback row is shown, the button label goes back to its
        // idle text and the view-model uploads the recording.
        mRecordButton.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            public void onFinishedRecord(String audioPath) {
                Log.i("RECORD!!!", "finished!!!!!!!!!! save to "+audioPath);
                bindingView.radio.setVisibility(View.VISIBLE);
                mRecordButton.setText("按住录音");
                vm.upRecord();
            }
        });

        // A cancelled recording hides the playback row and clears vm.isHaveVideo, so the order is
        // built without audio.
        mRecordButton.setOnCancleRecordListener(new RecordButton.OnCancleRecordListener() {
            @Override
            public void OnCancleRecordListener(boolean isCancle) {
                if(isCancle){
                    bindingView.radio.setVisibility(View.GONE);
                    vm.isHaveVideo = false;
                }
            }
        });
        vm.installConfigData();
        // Runs asynchronously; its result only sets the service-account flag in mConfigDao.
        getServiceId();
    }

    /**
     * 点击事件
     */
    @Override
    protected void initOnClick() {
        // The activity itself is the listener; onMyClick below matches this row by its id.
        onclickAddress.setOnClickListener(this);

        // Toggles playback: if audio is playing it stops and releases the player and restores the
        // label; otherwise it loads vm.recordPath, prepares, starts and switches the label to
        // pause until completion restores it.
        bindingView.start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    try{
                        if(mediaPlayer.isPlaying())
                        {
                            bindingView.start.setText("点击播放");
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            return;
                        }
                    }catch (IllegalStateException e){
                        mediaPlayer = null;
                        mediaPlayer = new MediaPlayer();
                    }
                    //指定音频文件的路径
                    mediaPlayer.setDataSource(vm.recordPath);
                    //让MediaPlayer进入到准备状态
                    mediaPlayer.prepare();
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            bindingView.start.setText("点击播放");
                            mediaPlayer.release();
                        }
                    });
                    //播放
                    mediaPlayer.start();
                    bindingView.start.setText("点击暂停");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // Removes the recording: if the file is gone or is a regular file that gets deleted, the
        // playback row is hidden and isHaveVideo cleared; a directory at that path leaves
        // everything as is.
        bindingView.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File file = new File(vm.recordPath);

                if (!file.exists()) {
                    bindingView.radio.setVisibility(View.GONE);
                    vm.isHaveVideo = false;
                } else {
                    if (file.isFile()) {

                        file.delete();
                        bindingView.radio.setVisibility(View.GONE);
                        vm.isHaveVideo = false;
                    }
                }

            }
        });
    }
    /**
     * Opens AddressActivity with the current address parts and expects its result under
     * ReqCode.new_Address.
     */
    public void onMyClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.onclickAddress) {
            Intent mIntent = new Intent(getApplicationContext(), AddressActivity.class);
            mIntent.putExtra("address", choseAddress);
            mIntent.putExtra("district", choseDistrict);
            mIntent.putExtra("home", choseHome);
            mIntent.putExtra("tencentAddress", tencentAddress);
            startActivityForResult(mIntent, ReqCode.new_Address);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker screens are told apart by returning their own request code as the result code;
        // photo screens instead return 200 for requests 201 to 204.
        if (requestCode == resultCode) {//选择项目
            // Price text: "面议" is shown alone; otherwise minPrice, then measureName, then "(起)",
            // e.g. minPrice 50 with measureName "元/次" gives "50元/次(起)", and a null measureName
            // gives "50(起)".
            if (resultCode == ReqCode.REQ_SERVICEBYTYPE) {
                ServiceEntity mServiceEntity = (ServiceEntity) data.getSerializableExtra("serviceEntity");
                if (mServiceEntity != null) {
                    categoryId = mServiceEntity.categoryId;
                    vm.categoryId.set(mServiceEntity.categoryId);
                    if (mServiceEntity.measureName != null) {
                        if (mServiceEntity.measureName.equals("面议")) {
                            bindingView.textViewPrice.setText(new StringBuffer().append(mServiceEntity.measureName));
                        } else {
                            bindingView.textViewPrice.setText(new StringBuffer().append(mServiceEntity.minPrice)
                                    .append(mServiceEntity.measureName)
                                    .append("(起)"));
                        }
                    } else {
                        bindingView.textViewPrice.setText(new StringBuffer().append(mServiceEntity.minPrice)
                                .append("(起)"));
                    }
                    bindingView.textViewProject.setText(mServiceEntity.categoryName);

                }
            }
            // The shown address is province, city, district and address from the config store and
            // result, with the home part appended only when it is not empty.
            if (resultCode == ReqCode.new_Address) {//选地址
                choseAddress = data.getStringExtra("address");//选择地址
                choseDistrict = data.getStringExtra("district");//选择区域
                choseHome = data.getStringExtra("home");//选择小区楼号
                tencentAddress = data.getStringExtra("tencentAddress");//腾讯地图返回的地址
                isChangeAddress = data.getIntExtra("isChangeAddress", 0);

                if (choseHome.equals("") || choseHome.equals("")) {
                    bindingView.textViewAddress.setText(mConfigDao.getProvince() + mConfigDao.getCity() + choseDistrict + choseAddress);
                } else {
                    bindingView.textViewAddress.setText(mConfigDao.getProvince() + mConfigDao.getCity() + choseDistrict + choseAddress + choseHome);
                }
                vm.choseAddress.set(choseAddress);
                vm.choseDistrict.set(choseDistrict);
                vm.choseHome.set(choseHome);
                // The view-model keeps the change marker as a string, so 0 becomes "0".
                vm.isChangeAddress.set("" + isChangeAddress);
                // Clearing addressOld stops a restored address from overwriting the newly chosen
                // one on a later result.
                addressOld = null;

            }
        } else {
            // Each photo result compresses the image at the returned path, writes it back to the
            // same path, stores the path in the matching slot and recycles the bitmap; finally
            // reveals the next photo view even on failure, so slot 1 reveals ivPhoto2 and slot 4
            // reveals none.
            if (requestCode == 201 && resultCode == 200) {
                try {
                    String tPath = data.getStringExtra("path");
                    Bitmap bmp = BitmapUtils.compressImageFromFile(tPath);
                    BitmapUtils.compressBmpToFile(bmp, tPath);
                    vm.imageLoc1.set(tPath);
                    bmp.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    bindingView.ivPhoto2.setVisibility(View.VISIBLE);
                }

            }
            if (requestCode == 202 && resultCode == 200) {
                try {
                    String tPath = data.getStringExtra("path");
                    Bitmap bmp = BitmapUtils.compressImageFromFile(tPath);
                    BitmapUtils.compressBmpToFile(bmp, tPath);
                    vm.imageLoc2.set(tPath);
                    bmp.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    bindingView.ivPhoto3.setVisibility(View.VISIBLE);
                }
            }
            if (requestCode == 203 && resultCode == 200) {
                try {
                    String tPath = data.getStringExtra("path");
                    Bitmap bmp = BitmapUtils.compressImageFromFile(tPath);
                    BitmapUtils.compressBmpToFile(bmp, tPath);
                    vm.imageLoc3.set(tPath);
                    bmp.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    bindingView.ivPhoto4.setVisibility(View.VISIBLE);
                }
            }
            if (requestCode == 204 && resultCode == 200) {
                try {
                    String tPath = data.getStringExtra("path");
                    Bitmap bmp = BitmapUtils.compressImageFromFile(tPath);
                    BitmapUtils.compressBmpToFile(bmp, tPath);
                    vm.imageLoc4.set(tPath);
                    bmp.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Any result that is not a picker result puts restored name, phone and address back
            // into their views.
            if (addressOld != null) {
                bindingView.textViewAddress.setText(addressOld);
            }
            if (name != null) {
                bindingView.textViewName.setText(name);
            }
            if (phone != null) {
                bindingView.textViewTel.setText(phone);
            }
        }
    }

    /**
     * Receives the cart items for this screen, merges them into the shared ShoppingCart singleton,
     * then shows the cart total in two colours and the cart list, or hides both when the cart is
     * empty.
     */
    @Subscriber(tag = "event_SetShoppingOrderListInCreateServiceOrderActivity")
    private void setShoppingList(ArrayList<ShoppingCarList.OutDTOBean.OrderProInfoListBean> addlist) {
        if (addlist != null) {
            // Removing the sticky event by class and tag stops the same list from being delivered
            // again when this screen re-registers.
            EventBus.getDefault().removeStickyEvent(addlist.getClass(), "event_SetShoppingOrderListInCreateServiceOrderActivity");
        }
        if (addlist != null) {
            ShoppingCart.Instance.checkShoppingOrderList(addlist);
        }
        String tmp = "合计：";
        String html = "<font color='" + mContext.getResources().getColor(R.color.text_black) + "'>" + tmp + "</font><font color='" + mContext.getResources().getColor(R.color.text_orange) + "'>" + NumberUtil.formatFloatdiv2(ShoppingCart.Instance.getCartList_orderPlansum()) + "元" + "</font>";
        bindingView.textViewShoppingPrice.setText(Html.fromHtml(html));
        bindingView.textViewShoppingPrice.setVisibility(View.VISIBLE);

        // Empty cart: both the total, which was just made visible, and the list are hidden again.
        if (ShoppingCart.Instance.getOrderCart().size() == 0) {
            bindingView.textViewShoppingPrice.setVisibility(View.GONE);
            bindingView.recyclerViewShoppingOrder.setVisibility(View.GONE);
        } else {
            bindingView.textViewShoppingPrice.setVisibility(View.VISIBLE);
            bindingView.recyclerViewShoppingOrder.setVisibility(View.VISIBLE);
            vm.shoppingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the view-model's worker ids with the selection; if the input checks pass and
     * createOrderFlag is false, pictures are uploaded and the order is submitted.
     */
    @Subscriber(tag = "setWorkerListInCreateServiceOrderActivity")
    private void setWorkerList(List<String> workerLsit) {
        vm.getWorkerIdList().clear();
        vm.getWorkerIdList().addAll(workerLsit);
        if (vm.checkInput() && !vm.createOrderFlag.get()) {
            vm.uploadPic();
            vm.setServiceOrder();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Saves the visible texts and the view-model's order fields; photo paths are saved only when
     * set and not empty, so onRestoreInstanceState finds null for unused slots.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("project", bindingView.textViewProject.getText().toString());
        bundle.putString("price", bindingView.textViewPrice.getText().toString());
        bundle.putString("address", bindingView.textViewAddress.getText().toString());
        bundle.putString("name", bindingView.textViewName.getText().toString());
        bundle.putString("phone", bindingView.textViewTel.getText().toString());
        bundle.putString("time", bindingView.textViewTimes.getText().toString());
        bundle.putString("memo", bindingView.editTextMemo.getText().toString());
        bundle.putString("categoryId", vm.categoryId.get());
        bundle.putBoolean("emergencyFlag", vm.emergencyFlag.get());
        bundle.putString("choseAddress", vm.choseAddress.get());
        bundle.putString("choseDistrict", vm.choseDistrict.get());
        bundle.putString("choseHome", vm.choseHome.get());
        bundle.putString("isChangeAddress", vm.isChangeAddress.get());

        if (vm.imageLoc1 != null && !"".equals(vm.imageLoc1.get())) {
            bundle.putString("imageLoc1", vm.imageLoc1.get());
        }
        if (vm.imageLoc2 != null && !"".equals(vm.imageLoc2.get())) {
            bundle.putString("imageLoc2", vm.imageLoc2.get());
        }
        if (vm.imageLoc3 != null && !"".equals(vm.imageLoc3.get())) {
            bundle.putString("imageLoc3", vm.imageLoc3.get());
        }
        if (vm.imageLoc4 != null && !"".equals(vm.imageLoc4.get())) {
            bundle.putString("imageLoc4", vm.imageLoc4.get());
        }
    }

    /**
     * Puts project, price, time, memo, category, emergency switch and address parts straight back;
     * name, phone and shown address are only held in fields until the next non-picker activity
     * result writes them to the views.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        bindingView.textViewProject.setText(savedInstanceState.getString("project"));
        bindingView.textViewPrice.setText(savedInstanceState.getString("price"));
        vm.categoryId.set(savedInstanceState.getString("categoryId"));
        vm.orderTime.set(savedInstanceState.getString("time"));
        bindingView.editTextMemo.setText(savedInstanceState.getString("memo"));
        name = savedInstanceState.getString("name");
        phone = savedInstanceState.getString("phone");
        addressOld = savedInstanceState.getString("address");
        categoryId = savedInstanceState.getString("categoryId");
        vm.categoryId.set(categoryId);
        vm.emergencyFlag.set(savedInstanceState.getBoolean("emergencyFlag"));
        bindingView.switchCompatEmergency.setChecked(vm.emergencyFlag.get());
        vm.choseAddress.set(savedInstanceState.getString("choseAddress"));
        vm.choseDistrict.set(savedInstanceState.getString("choseDistrict"));
        vm.choseHome.set(savedInstanceState.getString("choseHome"));
        vm.isChangeAddress.set(savedInstanceState.getString("isChangeAddress"));

        // Each saved photo path fills its slot and reveals the next photo view, matching what
        // onActivityResult does.
        if (savedInstanceState.getString("imageLoc1") != null && !"".equals(savedInstanceState.getString("imageLoc1"))) {
            vm.imageLoc1.set(savedInstanceState.getString("imageLoc1"));
            bindingView.ivPhoto2.setVisibility(View.VISIBLE);
        }
        if (savedInstanceState.getString("imageLoc2") != null && !"".equals(savedInstanceState.getString("imageLoc2"))) {
            vm.imageLoc2.set(savedInstanceState.getString("imageLoc2"));
            bindingView.ivPhoto3.setVisibility(View.VISIBLE);
        }
        if (savedInstanceState.getString("imageLoc3") != null && !"".equals(savedInstanceState.getString("imageLoc3"))) {
            vm.imageLoc3.set(savedInstanceState.getString("imageLoc3"));
            bindingView.ivPhoto4.setVisibility(View.VISIBLE);
        }
        if (savedInstanceState.getString("imageLoc4") != null && !"".equals(savedInstanceState.getString("imageLoc4"))) {
            vm.imageLoc4.set(savedInstanceState.getString("imageLoc4"));
        }
    }
    /**
     * Asks the server for the service-account list and sets the isServiceId flag in mConfigDao:
     * true and stop at the first entry whose serviceId equals the current user id, false after
     * each non-matching entry, so it ends true only on a match; an empty list or a body with
     * success false leaves the flag unchanged.
     */
    private void getServiceId() {
        RequestEntity mRequestEntity=new RequestEntity();
        mRequestEntity.serviceId ="FsGetserviceId";
        mRequestEntity.request.validId="1";
        Call<serviceIdEntity> call= NetWorkUtil.requestServices.getServiceId(mRequestEntity);
        call.enqueue(new Callback<serviceIdEntity>() {
            @Override
            public void onResponse(Call<serviceIdEntity> call, Response<serviceIdEntity> response) {
                if(response.isSuccessful()) {
                    if(response.body().success) {
                        for(int i=0;i<response.body().getOutDTO().getServiceTel().size();i++){
                            if(mConfigDao.getUserId().equals(response.body().getOutDTO().getServiceTel().get(i).getServiceId())){
                                mConfigDao.setIsServiceId(true);
                                return;
                            }else {
                                mConfigDao.setIsServiceId(false);
                            }
                        }

                    }
                } else {
                    // An HTTP error response hides the loading dialog, shows the network-error
                    // toast and clears the flag.
                    hideLoadingDialog();
                    showShortToast(R.string.neterror);
                    mConfigDao.setIsServiceId(false);
                }
            }

            @Override
            public void onFailure(Call<serviceIdEntity> call, Throwable t) {
                // A transport failure clears the flag without a message.
                mConfigDao.setIsServiceId(false);
            }
        });
    }
}
