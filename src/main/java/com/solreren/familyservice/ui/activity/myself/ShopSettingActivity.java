/*
 * Drives a shop-item settings screen through a data-bound view model, feeding it two lists from
 * the server and a cropped picture chosen by the user. On start it shows a loading dialog and
 * sends two requests at once for the same validID: type "1" for categories and type "0" for units.
 * Each answer is stored on the view model and followed by that model's matching init call. Picture
 * handling runs through onActivityResult in two steps. An album or camera result opens the system
 * crop screen, and the crop result returns under PHOTO_REQUEST_PHOTOS, after which the file at
 * vm.albumpath is recompressed, shown, uploaded and turned into a URL on the view model.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivityShopSettingBinding;
import com.solreren.familyservice.entity.ShopModelEntity;
import com.solreren.familyservice.entity.ShopUnitEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.util.BitmapUtils;
import com.solreren.familyservice.util.ImageUtils;
import com.solreren.familyservice.viewModel.ShopSettingActivity_vm;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopSettingActivity extends BaseActivity{

    ShopSettingActivity_vm vm;

    ActivityShopSettingBinding binding;

    @Override
    public void onCreateMyView() {

        // The binding must exist before the view model is built, because the view model receives
        // it here and initViews calls into the view model.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_setting);
        vm = new ShopSettingActivity_vm(this,binding);
        binding.setVm(vm);
    }

    @Override
    protected void initViews() {
        vm.initView();
    }

    @Override
    protected void initData() {
        // The two requests below run concurrently and may finish in either order.
        showLoadingDialog("正在加载，请等待");
        getModel();
        getUnit();
    }

    @Override
    protected void initOnClick() {

    }

    @Override
    public void onMyClick(View view) {

    }

    public void getModel(){

        final RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetProductRelated";
        requestEntity.request.type = "1";
        requestEntity.request.validID = "200001";

        Call<ShopModelEntity> call = NetWorkUtil.requestServices.shopModel(requestEntity);
        call.enqueue(new Callback<ShopModelEntity>() {
            @Override
            public void onResponse(Call<ShopModelEntity> call, Response<ShopModelEntity> response) {
                if(response.isSuccessful()){
                    // A successful HTTP response is assumed to carry a body. A false success flag
                    // shows the server's error message instead.
                    if(response.body().success){

                        // Drops every category named "积分商城". The index is stepped back after each
                        // removal so the element that shifts into that slot is checked too. With
                        // [A, 积分商城, 积分商城, B], the removal at 1 sets i to 0, and the loop raises it
                        // back to 1. The second match, now at index 1, is then removed as well,
                        // leaving [A, B].
                        for(int i=0;i<response.body().getOutDTO().getCategoryInfoDTO().size();i++){
                            if(response.body().getOutDTO().getCategoryInfoDTO().get(i).getCategoryName().equals("积分商城")){
                                response.body().getOutDTO().getCategoryInfoDTO().remove(i--);
                            }
                        }

                        // Stores the filtered list on the view model before initDate runs, so that
                        // call sees it. The cast requires an ArrayList.
                        vm.shopModelInfo = (ArrayList<ShopModelEntity.OutDTOBean.CategoryInfoDTOBean>) response.body().getOutDTO().getCategoryInfoDTO();

                        vm.initDate();


                    }else{
                        // The failure paths hide the loading dialog here. The success path above
                        // does not hide it in this method.
                        hideLoadingDialog();
                        showShortToast(response.body().getErrorMsg());
                    }
                }else{
                    hideLoadingDialog();
                    showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<ShopModelEntity> call, Throwable t) {
                hideLoadingDialog();
                showShortToast(R.string.neterror);
            }
        });

    }

    /**
     * Same request as getModel except for type "0". Its callbacks never touch the loading dialog.
     */
    public void getUnit(){
        final RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetProductRelated";
        requestEntity.request.type = "0";
        requestEntity.request.validID = "200001";

        Call<ShopUnitEntity> call = NetWorkUtil.requestServices.shopUnit(requestEntity);
        call.enqueue(new Callback<ShopUnitEntity>() {
            @Override
            public void onResponse(Call<ShopUnitEntity> call, Response<ShopUnitEntity> response) {
                if(response.isSuccessful()){
                    if(response.body().success){

                        // The cast requires an ArrayList, and initUnit runs only after shopUnit
                        // has been set.
                        vm.shopUnit = (ArrayList<ShopUnitEntity.OutDTOBean.CategoryInfoDTOBean>) response.body().getOutDTO().getCategoryInfoDTO();
                        vm.initUnit();
                    }else{
                        showShortToast(response.body().getErrorMsg());
                    }
                }else{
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored entirely.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ReqCode.REQ_UPLOAD_PHOTO_ALBUM) {
                // Each check below ends silently: no intent, no Uri, a Uri that resolves to no
                // file path, or a file that does not decode.
                if(data == null) {
                    return;
                }
                try {
                    Uri currUri = data.getData();
                    if(currUri == null) {
                        return;
                    }
                    String path = vm.mPhotoController.getFilePathFromUri(currUri, this);
                    if(path == null) {
                        return;
                    }
                    // The decoded bitmap only shows that the file is a readable image. Cropping
                    // starts from the original Uri, not from this bitmap.
                    Bitmap bmp = BitmapUtils.compressImageFromFile(path);
                    if(bmp == null) {
                        return;
                    }
                    startPhotoZoom(currUri);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The crop screen wrote its output to vm.albumpath, so the picture is read back from
            // that file rather than from the returned intent.
            if(requestCode == PHOTO_REQUEST_PHOTOS){
                Bitmap bitmap = ImageUtils.getImageByUri(this, Uri.fromFile(vm.albumpath));
                if (bitmap != null) {
                    setPicToView(bitmap);
                }
            }
            if (requestCode == ReqCode.REQ_UPLOAD_PHOTO_CAMERA){
                try {

                    // A camera result goes to the crop screen with the file at vm.albumpath as
                    // both input and output.
                    startPhotoZoom(Uri.fromFile(vm.albumpath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * 将选择的图片显示
     *
     * @param bitmap
     */
    private void setPicToView(Bitmap bitmap) {
        // Recompresses the cropped picture back into the same file, which is the path uploaded
        // below.
        BitmapUtils.compressBmpToFile(bitmap, vm.albumpath.toString());

        // Disk caching is off because every pick reuses the same path, and a cached copy could
        // show the previous picture.
        Glide.with(this).load(vm.albumpath.toString()).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.imageView);

        binding.textViewHintImageView.setVisibility(View.GONE);

        //上传图片
        vm.uploadPic(vm.albumpath.toString());

        if (vm.aliUploadKey != null)
            vm.baseUrl = "http://"+vm.aliUploadKey.getOutDTO().getBucket()+"."+vm.aliUploadKey.getOutDTO().getBucketUrl()+"/"+vm.objectKey1;

    }

    /**
     * 打开截图界面
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // The crop result arrives in onActivityResult under PHOTO_REQUEST_PHOTOS.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 3);
        // A 3:2 ratio matches the 900 by 600 output size, so scaling does not stretch the crop.
        intent.putExtra("aspectY", 2);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 900);
        intent.putExtra("outputY", 600);
        intent.putExtra("scale", true);
        // Writes the crop to vm.albumpath instead of returning it in the intent, in line with
        // return-data false below.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(vm.albumpath));

        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, PHOTO_REQUEST_PHOTOS);
    }

    private ImageButton ib = null;
    private ImageView iv = null;
    private Button btn = null;
    private String tp = null;
    /**
     * Request code for the crop screen, matched in onActivityResult.
     */
    private static final int PHOTO_REQUEST_PHOTOS = 501;// 结果
}
