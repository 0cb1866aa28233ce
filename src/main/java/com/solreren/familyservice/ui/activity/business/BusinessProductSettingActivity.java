/*
 * Edit screen for one seller product. It adds a new product or edits and deletes an existing one
 * passed in the "product" extra. At start it fetches an upload key. An image picked from the
 * camera or album is cropped to 3:2 into the shared file albumpath, shown, and uploaded
 * asynchronously under objectKey1. Its URL is then built into baseUrl, which addProduct sends
 * along with the form fields. A successful add, edit or delete posts
 * "event_RefushBusinessProductList" and closes the screen.
 */
package com.solreren.familyservice.ui.activity.business;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetItemClickListener;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog;
import com.github.rubensousa.bottomsheetbuilder.items.BottomSheetMenuItem;
import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.controller.ShoppingController;
import com.solreren.familyservice.controller.TakePhotoController;
import com.solreren.familyservice.core.ali.AliUpload;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.AliUploadKeyEntity;
import com.solreren.familyservice.entity.BusinessGetProCCategoryProList;
import com.solreren.familyservice.entity.DelectSellerProductEntity;
import com.solreren.familyservice.entity.GetSellerCatEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.util.BitmapUtils;
import com.solreren.familyservice.util.ImageUtils;
import com.solreren.familyservice.util.StringUtil;

import java.io.File;

import net.qiujuer.genius.ui.widget.Button;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessProductSettingActivity extends BaseActivity {
    /**
     * Stays null until the upload-key request from getOOSkey succeeds; setPicToView refuses to
     * show or upload a picture while it is null.
     */
    public AliUploadKeyEntity aliUploadKey;
    public TakePhotoController mPhotoController;
    public String mTakePhotsPath;
    /**
     * Single file shared by the camera capture, the crop output and the upload, so each new pick
     * overwrites the path the next step reads.
     */
    public File albumpath;
    /**
     * Object key of the latest upload, assigned in uploadPic and read right after it by
     * setPicToView to build baseUrl.
     */
    public String objectKey1;
    /**
     * Image URL sent with the product; it holds the existing image in edit mode so a save works
     * without picking a new photo.
     */
    public String baseUrl;
    BottomSheetMenuDialog dialog_photo;
    Button delete;
    TextInputEditText et_name;
    TextInputEditText et_money;
    TextInputEditText et_preferentialMoney;
    ImageView imageView;
    Button submit;
    TextView textView_hint_imageView;
    RadioButton rd_yes;
    RadioButton rd_no;
    RadioGroup radioGroup;
    EditText memo;
    /**
     * Product being edited; null means the screen adds a new product to the category given by the
     * "categoryId" extra.
     */
    BusinessGetProCCategoryProList.OutDTOBean.ProductInfoDTOBean businessProductList;
    LinearLayout ll_preferential;

    ShoppingController shoppingController;

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_business_product_setting);
    }

    @Override
    protected void initViews() {
        textView_hint_imageView = (TextView) findViewById(R.id.textView_hint_imageView);
        imageView = (ImageView) findViewById(R.id.imageView);
        et_name = (TextInputEditText) findViewById(R.id.et_name);
        et_money = (TextInputEditText) findViewById(R.id.et_money);
        et_preferentialMoney = (TextInputEditText) findViewById(R.id.et_preferentialMoney);
        et_name = (TextInputEditText) findViewById(R.id.et_name);
        rd_yes = (RadioButton) findViewById(R.id.rd_yes);
        rd_no = (RadioButton) findViewById(R.id.rd_no);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        memo = (EditText) findViewById(R.id.et_memo);
        ll_preferential = (LinearLayout) findViewById(R.id.ll_preferential);

        submit = (Button) findViewById(R.id.submit);
        delete = (Button) findViewById(R.id.delete);

        // The listener is registered before rd_no is checked below, so that initial check already
        // hides the discount-price row.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rd_yes.getId()) {
                    ll_preferential.setVisibility(View.VISIBLE);
                } else if (checkedId == rd_no.getId()) {
                    ll_preferential.setVisibility(View.GONE);
                }
            }
        });
        rd_no.setChecked(true);
        // Both price fields accept only digits and a decimal point.
        et_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_preferentialMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    protected void initData() {
        initTopBarForLeft("产品信息", R.drawable.btn_back);
        getOOSkey();
        // initData relies on the views bound in initViews, since it fills them straight from this
        // extra.
        businessProductList = (BusinessGetProCCategoryProList.OutDTOBean.ProductInfoDTOBean) getIntent().getSerializableExtra("product");
        if (businessProductList != null) {
            delete.setVisibility(View.VISIBLE);
            et_name.setText(businessProductList.getProductName());
            et_money.setText(businessProductList.getSpecificationPlansum());
            memo.setText(businessProductList.getSpecificationMemo());
            baseUrl = businessProductList.getProductImage();
            // The hint over the image slot is hidden because an image already exists for the
            // product being edited.
            textView_hint_imageView.setVisibility(View.GONE);
            Glide.with(mContext).load(businessProductList.getProductImage()).into(imageView);

            // Only "1" and "0" are handled; any other flag leaves the radio group on its initial
            // rd_no choice with the discount row hidden.
            if (businessProductList.getIsNowDayFav().equals("1")) {
                // Checking rd_yes fires the listener from initViews, which shows the discount row
                // filled on the next line.
                radioGroup.check(rd_yes.getId());
                et_preferentialMoney.setText(businessProductList.getFavPrice());
            } else if (businessProductList.getIsNowDayFav().equals("0")) {
                radioGroup.check(rd_no.getId());
            }
        }
    }

    @Override
    protected void initOnClick() {
        delete.setOnClickListener(this);
        imageView.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View view) {
        if (view == imageView) {
            onClickSetPic();
        } else if (view == submit) {
            addProduct();
        } else if (view == delete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("温馨提示");
            builder.setMessage("您确定要删除产品吗？删除后将无法恢复。");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteProduct();
                }
            });
            builder.setNegativeButton("取消", null);
            builder.show();
        }
    }

    public void onClickSetPic() {
        // The bottom sheet is built on first use and reused on later taps.
        if (dialog_photo == null) {
            dialog_photo = new BottomSheetBuilder(mContext)
                    .setMode(0)
                    .setBackgroundColor(android.R.color.white)
                    .setMenu(R.menu.image_select)
                    .setItemClickListener(new BottomSheetItemClickListener() {
                        @Override
                        public void onBottomSheetItemClick(BottomSheetMenuItem item) {
                            switch (item.getId()) {
                                case R.id.from_camera:
                                    try {
                                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                                        // The file name is SystemClock.currentThreadTimeMillis(),
                                        // the thread's CPU time, followed by "ShopModel.jpg",
                                        // placed in the external cache directory; the camera
                                        // writes its full-size photo there through EXTRA_OUTPUT.
                                        albumpath = new File(getExternalCacheDir().getAbsolutePath(), SystemClock.currentThreadTimeMillis() + "ShopModel.jpg");
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(albumpath));
                                        startActivityForResult(intent, ReqCode.REQ_UPLOAD_PHOTO_CAMERA);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case R.id.from_photo:
                                    try {
                                        // The album branch only fixes the path the crop step will
                                        // later write into; the picked image itself arrives in
                                        // onActivityResult.
                                        albumpath = new File(getExternalCacheDir().getAbsolutePath(), SystemClock.currentThreadTimeMillis() + "ShopModel.jpg");
                                        mTakePhotsPath = albumpath.getAbsolutePath();
                                        Intent innerIntent = new Intent(Intent.ACTION_PICK);
                                        innerIntent.setType("image/*");
                                        Intent wrapperIntent = Intent.createChooser(innerIntent, null);
                                        startActivityForResult(wrapperIntent, ReqCode.REQ_UPLOAD_PHOTO_ALBUM);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                            }
                        }
                    }).createDialog();
        }
        dialog_photo.show();
    }

    private void deleteProduct() {
        showLoadingDialog(null);
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsDelectSellerProduct";
        // productId is set only when the id starts with "2", and its first character becomes "3",
        // so "2157" is sent as "3157"; any other id leaves productId as RequestEntity created it.
        if (!TextUtils.isEmpty(businessProductList.getProductId())) {
            if (businessProductList.getProductId().substring(0, 1).equals("2")) {
                requestEntity.request.productId = "3" + businessProductList.getProductId().substring(1);
            }
        }
        Call<DelectSellerProductEntity> call = NetWorkUtil.requestServices.delectSellerProduct(requestEntity);
        call.enqueue(new Callback<DelectSellerProductEntity>() {
            @Override
            public void onResponse(Call<DelectSellerProductEntity> call, Response<DelectSellerProductEntity> response) {
                if (response.isSuccessful()) {
                    // The loading dialog is hidden on every branch here, and the refresh event is
                    // posted before finish so list screens reload without this one.
                    if (response.body().success) {
                        hideLoadingDialog();
                        showShortToast("删除成功");
                        EventBus.getDefault().post(true, "event_RefushBusinessProductList");
                        finish();
                    } else {
                        showShortToast(response.body().getErrorMsg());
                    }
                    hideLoadingDialog();
                } else {
                    showShortToast("网络异常");
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<DelectSellerProductEntity> call, Throwable t) {
                showShortToast("网络异常");
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so albumpath and baseUrl keep their previous
        // values.
        if (resultCode == RESULT_OK) {
            if (requestCode == ReqCode.REQ_UPLOAD_PHOTO_ALBUM) {
                if (data == null) {
                    return;
                }
                try {
                    Uri currUri = data.getData();
                    if (null == currUri) {
                        return;
                    }
                    // The path lookup and the decoded bitmap only check that the picked image
                    // resolves and decodes; any null return stops before cropping, which itself
                    // works from currUri.
                    String path = mPhotoController.getFilePathFromUri(currUri, this);
                    if (null == path) {
                        return;
                    }
                    Bitmap bmp = BitmapUtils.compressImageFromFile(path);
                    if (bmp == null) {
                        return;
                    }
                    startPhotoZoom(currUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 501 is the request code used by startPhotoZoom, so this branch handles the cropped
            // image written to albumpath.
            if (requestCode == 501) {
                Bitmap bitmap = ImageUtils.getImageByUri(this, Uri.fromFile(albumpath));
                if (bitmap == null) {
                    return;
                }
                setPicToView(bitmap);
            }
            if (requestCode == ReqCode.REQ_UPLOAD_PHOTO_CAMERA) {
                try {
                    // The camera photo already sits in albumpath, so it is cropped from that file
                    // and the crop writes back over it.
                    startPhotoZoom(Uri.fromFile(albumpath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void startPhotoZoom(Uri uri) {
        // Sent with the crop extras; 900 by 600 keeps the 3:2 ratio given by aspectX and aspectY.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 2);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 900);
        intent.putExtra("outputY", 600);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(albumpath));
        // With return-data false the crop result is read from the EXTRA_OUTPUT file, albumpath,
        // rather than from the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, 501);
    }

    // 将进行剪裁后的图片显示到UI界面上
    private void setPicToView(Bitmap bitmap) {
        if (aliUploadKey == null) {
            showShortToast(R.string.neterror);
            return;
        }
        // The cropped bitmap is recompressed over albumpath, and Glide loads it with disk caching
        // off so repeated crops to the same path are not served stale.
        BitmapUtils.compressBmpToFile(bitmap, albumpath.toString());
        Glide.with(this)
                .load(albumpath.toString())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
        textView_hint_imageView.setVisibility(View.GONE);
        // uploadPic has to run before baseUrl is built, because it assigns the fresh objectKey1
        // the URL ends with; the upload is asynchronous, so baseUrl is set before the upload
        // finishes.
        uploadPic(albumpath.toString());
        baseUrl = "http://" + aliUploadKey.getOutDTO().getBucket() + "." + aliUploadKey.getOutDTO().getBucketUrl() + "/" + objectKey1;
        Log.d("picUrl", baseUrl.toString());
    }

    public void uploadPic(String file) {
        // An empty path skips the upload and leaves objectKey1 unchanged.
        if (StringUtil.isNotEmpty(file)) {
            try {
                // The key is "user-headpic/" + userId + wall-clock time in milliseconds + "1" +
                // ".png". Example: user "42" at 1530 ms gives "user-headpic/4215301.png".
                // currentTimeMillis is wall-clock time, so it does not restart with the process.
                objectKey1 = "user-headpic/" + mConfigDao.getUserId() + System.currentTimeMillis() + "1" + ".png";
                AliUpload upload = new AliUpload(mContext, aliUploadKey.getOutDTO().getBucket(),
                        objectKey1,
                        file,
                        aliUploadKey.getOutDTO().getAccessKeySecret(),
                        aliUploadKey.getOutDTO().getAccessKey(),
                        aliUploadKey.getOutDTO().getBucketUrl());
                upload.asyncPutObjectWithServerCallback();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void addProduct() {
        // The loading dialog is shown first, so each failed check below hides it again before
        // returning.
        showLoadingDialog(null);
        if (TextUtils.isEmpty(et_name.getText().toString())) {
            showShortToast("请填写产品名");
            hideLoadingDialog();
            return;
        }
        if (TextUtils.isEmpty(et_money.getText().toString())) {
            showShortToast("请填写价格");
            hideLoadingDialog();
            return;
        }
        if (TextUtils.isEmpty(memo.getText().toString())) {
            showShortToast("请填写产品简介");
            hideLoadingDialog();
            return;
        }
        // An empty baseUrl means neither an existing product image nor a new pick has provided a
        // URL.
        if (TextUtils.isEmpty(baseUrl)) {
            showShortToast("请拍摄或选择照片");
            hideLoadingDialog();
            return;
        }
        // A discount price is required only while rd_yes is checked.
        if ((radioGroup.getCheckedRadioButtonId() == rd_yes.getId()) && TextUtils.isEmpty(et_preferentialMoney.getText().toString())) {
            showShortToast("请填写优惠价格");
            hideLoadingDialog();
            return;
        }
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsAddProduct";
        requestEntity.request.userId = mConfigDao.getUserId();
        requestEntity.request.productImageUrl = baseUrl;
        requestEntity.request.productName = et_name.getText().toString();
        requestEntity.request.productPrice = et_money.getText().toString();

        if (radioGroup.getCheckedRadioButtonId() == rd_yes.getId()) {
            requestEntity.request.isNowDayFav = "1";
            requestEntity.request.favPrice = et_preferentialMoney.getText().toString();
        } else if (radioGroup.getCheckedRadioButtonId() == rd_no.getId()) {
            requestEntity.request.isNowDayFav = "0";
            // Without a discount, favPrice repeats the regular price, so the field is always
            // filled.
            requestEntity.request.favPrice = et_money.getText().toString();
        }

        requestEntity.request.specificationMemo = memo.getText().toString();

        if (businessProductList != null) {
            // An id starting with "2" is sent unchanged; any other existing id sends a null
            // productId.
            String productId = null;
            if (businessProductList.getProductId().substring(0, 1).equals("2")) {
                productId = "2" + businessProductList.getProductId().substring(1);
            }
            requestEntity.request.productId = productId;
        } else {
            // A new product takes its category from the "categoryId" extra, which falls back to
            // "0" when absent.
            requestEntity.request.sellerCatId = String.valueOf(getIntent().getIntExtra("categoryId", 0));
        }
        requestEntity.request.sellerUpdateFlag = "1";
        // The add or edit request goes through getSellerCat, with the service chosen by serviceId
        // "FsAddProduct" and sellerUpdateFlag "1".
        Call<GetSellerCatEntity> call = NetWorkUtil.requestServices.getSellerCat(requestEntity);
        call.enqueue(new Callback<GetSellerCatEntity>() {
            @Override
            public void onResponse(Call<GetSellerCatEntity> call, Response<GetSellerCatEntity> response) {
                // A successful HTTP reply with success false shows the server's message and keeps
                // the screen open for correction.
                if (response.isSuccessful() && response.body().success) {
                    showShortToast("添加或修改成功");
                    EventBus.getDefault().post(true, "event_RefushBusinessProductList");
                    finish();
                } else if (response.isSuccessful()) {
                    showShortToast(response.body().getErrorMsg());
                } else {
                    showShortToast("网络异常");
                }
                hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<GetSellerCatEntity> call, Throwable t) {
                showShortToast("网络异常");
                hideLoadingDialog();
            }
        });
    }

    private void getOOSkey() {
        // mPhotoController must exist before an album result reaches onActivityResult, which calls
        // it to resolve the picked image's path.
        mPhotoController = new TakePhotoController();
        shoppingController = new ShoppingController();
        // 获取阿里上传Key
        RequestEntity aliUploadKeyRequest = new RequestEntity();
        aliUploadKeyRequest.serviceId = "FsGetUploadKey";
        aliUploadKeyRequest.request.accessFlg = "0";
        aliUploadKeyRequest.request.userID = mConfigDao.getUserId();
        aliUploadKeyRequest.request.validID = "";
        Call<AliUploadKeyEntity> callAliUploadKey = NetWorkUtil.requestServices.getAliUploadKey(aliUploadKeyRequest);
        callAliUploadKey.enqueue(new Callback<AliUploadKeyEntity>() {
            @Override
            public void onResponse(Call<AliUploadKeyEntity> call, Response<AliUploadKeyEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // Until this assignment runs, setPicToView shows the network-error toast
                        // and drops any picked picture.
                        aliUploadKey = response.body();
                    } else {
                        hideLoadingDialog();
                        showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    hideLoadingDialog();
                    showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<AliUploadKeyEntity> call, Throwable t) {
                // Unlike the error branches above, a transport failure only shows the toast and
                // does not hide the loading dialog.
                showShortToast(R.string.neterror);
            }
        });
    }

}
