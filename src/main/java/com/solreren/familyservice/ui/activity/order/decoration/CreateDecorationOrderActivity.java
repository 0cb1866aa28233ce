/*
 * Creates a decoration order. MyService is started when the view is created and stopped in
 * onDestroy. The layout is bound to a CreateDecorationOrderActivity_vm that loads configuration,
 * and this activity copies results from other screens into the view model's observable fields.
 * Those results are address picks from AddressActivity and up to four photos, returned under
 * request codes 201 to 204. A chosen style arrives as an EventBus event tagged "setStyleInfo",
 * which swaps the banner for the style image and asks the view model for a price.
 */
package com.solreren.familyservice.ui.activity.order.decoration;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.databinding.ActivityCreateDecorationOrderBinding;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.order.AddressActivity;
import com.solreren.familyservice.ui.activity.order.Service.MyService;
import com.solreren.familyservice.util.BitmapUtils;
import com.solreren.familyservice.viewModel.CreateDecorationOrderActivity_vm;

import java.util.HashMap;

import org.simple.eventbus.Subscriber;

public class CreateDecorationOrderActivity extends BaseActivity {
    ActivityCreateDecorationOrderBinding bindingView;
    public Intent serviceIntent;
    CreateDecorationOrderActivity_vm vm;
    /**
     * These start as empty strings, so the first visit to AddressActivity receives empty extras
     * rather than null ones.
     */
    String choseAddress = "",choseHome  = "",choseDistrict = "";
    int isChangeAddress = 0;
    String tencentAddress = "";//腾讯定位地址

    @Override
    public void onCreateMyView() {
        // The service starts before the layout is inflated, and its intent is kept in
        // serviceIntent so onDestroy stops the same service.
        serviceIntent = new Intent(this, MyService.class);
        startService(serviceIntent);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_create_decoration_order);
    }
    @Override
    protected void initViews() {
        vm = new CreateDecorationOrderActivity_vm(this,   bindingView);
        bindingView.setVm(vm);
        // Selects the first style position before initData asks the view model to load
        // configuration.
        vm.stylePosition.set(0);
    }
    @Override
    protected void initData() {
        vm.installConfigData();
    }
    @Override
    protected void initOnClick() {
        bindingView.onclickAddress.setOnClickListener(this);
    }
    @Override
    public void onMyClick(View view) {
        if (view==bindingView.onclickAddress){
            Intent intent = new Intent(getApplicationContext(), AddressActivity.class);
            intent.putExtra("address", choseAddress);
            intent.putExtra("district", choseDistrict);
            intent.putExtra("home", choseHome);
            intent.putExtra("tencentAddress",tencentAddress);
            startActivityForResult(intent, ReqCode.new_Address);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Photo results share one pattern: result 200 carries a file path, the image is
        // recompressed and written back to the same file, its path is stored on the view model,
        // and the bitmap is recycled. The finally block reveals the next photo slot even if
        // compression throws: 201 shows ivPhoto2, 202 shows ivPhoto3 and 203 shows ivPhoto4.
        if (requestCode == 201 && resultCode == 200) {
            try {
                String fileName=intent.getStringExtra("fileName");
                Bitmap bt=BitmapUtils.compressImageFromFile(fileName);
                BitmapUtils.compressBmpToFile(bt,fileName);
                vm.imageLoc1.set(fileName);
                bt.recycle();
            }catch (Exception e){
                e.printStackTrace();
            } finally {
                bindingView.ivPhoto2.setVisibility(View.VISIBLE);
            }
        }
        // The address reply is accepted only when its result code equals ReqCode.new_Address. The
        // "home" extra must be present, since equals is called on it.
        if (requestCode==ReqCode.new_Address&&requestCode==resultCode){
            choseAddress=intent.getStringExtra("address");
            choseDistrict=intent.getStringExtra("district");
            choseHome=intent.getStringExtra("home");
            tencentAddress=intent.getStringExtra("tencentAddress");
            isChangeAddress=intent.getIntExtra("isChangeAddress",0);
            if (choseHome.equals("")){
                // Here the display prefix comes from the stored province and city, not from a
                // fixed string.
                bindingView.textViewAddress.setText(mConfigDao.getProvince()+mConfigDao.getCity()+choseDistrict+choseAddress);
            }else {
                bindingView.textViewAddress.setText(mConfigDao.getProvince()+mConfigDao.getCity()+choseDistrict+choseAddress+choseHome);
            }
            // The view model gets the same address parts, with the flag converted to its decimal
            // string.
            vm.choseAddress.set(choseAddress);
            vm.choseDistrict.set(choseDistrict);
            vm.choseHome.set(choseHome);
            vm.isChangeAddress.set(""+isChangeAddress);
        }
        if (requestCode==202&&resultCode==200){
            try {
                String fileName=intent.getStringExtra("fileName");
                Bitmap bt=BitmapUtils.compressImageFromFile(fileName);
                BitmapUtils.compressBmpToFile(bt,fileName);
                vm.imageLoc2.set(fileName);
                bt.recycle();
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                bindingView.ivPhoto3.setVisibility(View.VISIBLE);
            }
        }

        if (requestCode==203&&resultCode==200){
            try {
                String fileName=intent.getStringExtra("fileName");
                Bitmap bt=BitmapUtils.compressImageFromFile(fileName);
                BitmapUtils.compressBmpToFile(bt,fileName);
                vm.imageLoc3.set(fileName);
                bt.recycle();
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                bindingView.ivPhoto4.setVisibility(View.VISIBLE);
            }
        }

        // The fourth photo fills the last slot, so no further view is revealed.
        if (requestCode==204&&resultCode==200){
            try {
                String fileName=intent.getStringExtra("fileName");
                Bitmap bt=BitmapUtils.compressImageFromFile(fileName);
                BitmapUtils.compressBmpToFile(bt,fileName);
                vm.imageLoc4.set(fileName);
                bt.recycle();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Handles a style chosen on another screen. The map must hold "mainImageUrl", "styleId" and
     * "styleName" as strings. The style id and name are set on the view model before getPrice is
     * called.
     */
    @Subscriber(tag = "setStyleInfo")
    public void setStyleInfo(HashMap map) {
        String mainImageUrl=(String) map.get("mainImageUrl");
        bindingView.convenientBanner.setVisibility(View.GONE);
        bindingView.decorationStyle.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(mainImageUrl)
                .placeholder(R.mipmap.icon_stub)
                .centerCrop()
                .into(bindingView.decorationStyle);
        vm.styleId.set((String) map.get("styleId"));
        vm.styleName.set((String) map.get("styleName"));
        vm.getPrice();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopService(serviceIntent);
    }
}
