/*
 * Backs the shop product editing screen through data binding: it holds the form fields, fills them
 * from an existing product when one was passed in, and sends the form to the server as an add or
 * update request. The constructor starts an asynchronous fetch of the upload key, which uploadPic
 * needs later. The activity is expected to fill shopModelInfo and shopUnit and then call initUnit
 * before initDate, because initDate's callback matches the product's unit against the arrays that
 * initUnit builds. The click handlers choose the category, sub-category and photo, and delete the
 * product when the screen was opened with isFromMore. ProproductId decides whether onSubmit edits
 * an existing product or offers to start a new one.
 */
package com.solreren.familyservice.viewModel;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetItemClickListener;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog;
import com.github.rubensousa.bottomsheetbuilder.items.BottomSheetMenuItem;
import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.controller.ShoppingController;
import com.solreren.familyservice.controller.TakePhotoController;
import com.solreren.familyservice.core.ali.AliUpload;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivityShopSettingBinding;
import com.solreren.familyservice.entity.AliUploadKeyEntity;
import com.solreren.familyservice.entity.DelSellerEntity;
import com.solreren.familyservice.entity.ShopAddEntity;
import com.solreren.familyservice.entity.ShopModelEntity;
import com.solreren.familyservice.entity.ShopUnitEntity;
import com.solreren.familyservice.entity.bean.ProductInfoInListBean;
import com.solreren.familyservice.entity.shopping.ProductInfo;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.ui.activity.myself.ShopAddMoreActivity;
import com.solreren.familyservice.ui.dialog.ListSelect3x3DialogFragment;
import com.solreren.familyservice.util.StringUtil;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopSettingActivity_vm extends BaseViewModel {


    public final ObservableField<String> productName = new ObservableField<>();
    public final ObservableField<String> productModel = new ObservableField<>();
    public final ObservableField<String> productMemo = new ObservableField<>();
    public final ObservableField<String> productNum = new ObservableField<>();
    public final ObservableField<String> type = new ObservableField<>();
    public final ObservableField<String> type2 = new ObservableField<>();
    /**
     * Despite its name, this holds the id of the chosen sub-category, not of a product; onSubmit
     * sends it as productCategoryId and also requires it to be non-empty.
     */
    public final ObservableField<String> productId = new ObservableField<>();
    /**
     * Id of the selected measurement unit, taken from unitIdArray at the spinner's position;
     * onSubmit sends this id, not the unit name, as measurement.
     */
    public final ObservableField<String> unitId = new ObservableField<>();
    public final ObservableField<String> productPrice = new ObservableField<>();
    public final ObservableField<String> productFavPrice = new ObservableField<>();
    /**
     * Top-level categories, each carrying its own sub-category list; this class only reads the
     * list, in initDate and onClickType, so it must be filled from outside before those run.
     */
    public ArrayList<ShopModelEntity.OutDTOBean.CategoryInfoDTOBean> shopModelInfo = new ArrayList<>();
    /**
     * Sub-categories of the currently chosen top-level category; onClickType2 reads it, and it is
     * replaced whenever a category is picked or matched.
     */
    public ArrayList<ShopModelEntity.OutDTOBean.CategoryInfoDTOBean.ProCategoryInfoDTOBean> modelInfo = new ArrayList<>();
    public ArrayList<ShopUnitEntity.OutDTOBean.CategoryInfoDTOBean> shopUnit = new ArrayList<>();
    private ArrayAdapter<String> unitAdapter;
    /**
     * Parallel arrays built by initUnit: index i of unitArray is the name shown in the spinner,
     * and index i of unitIdArray is that unit's id.
     */
    String [] unitArray;
    String[] unitIdArray;
    /**
     * Server id of the product being edited, set only by initDate's success path; when non-null
     * and non-empty, onSubmit sends it so the request updates that product, and deleteProduct
     * sends it as the product to remove.
     */
    String ProproductId;
    /**
     * Image URL sent as productImageUrl; initDate sets it from the existing product, and onSubmit
     * refuses to send while it is null or empty.
     */
    public String baseUrl;
    /**
     * Target file for the next camera or album pick, recreated in the external cache directory on
     * each menu choice.
     */
    public File albumpath;
    public String mTakePhotsPath;
    BottomSheetMenuDialog dialog_photo;
    public TakePhotoController mPhotoController;
    ShoppingController shoppingController;
    /**
     * Stays null until the constructor's request succeeds; uploadPic checks it and stops with a
     * network-error toast while it is still null.
     */
    public AliUploadKeyEntity aliUploadKey;
    public String objectKey1;
    private ImageButton ib = null;
    private ImageView iv = null;
    ActivityShopSettingBinding binding;
    /**
     * Product passed in by the caller under the "productList" extra; when it is null the screen
     * adds a new product instead of editing one.
     */
    ProductInfoInListBean productInfoInListBean;

    /**
     * Fires the upload-key request without waiting, so the key may arrive after the view is shown.
     * On an unsuccessful HTTP status, or a body whose success flag is false, it hides the loading
     * dialog and shows a toast, and aliUploadKey stays null.
     */
    public ShopSettingActivity_vm(BaseActivity activity, ActivityShopSettingBinding bindingView) {
        super(activity);
        binding = bindingView;
        mPhotoController = new TakePhotoController();
        shoppingController = new ShoppingController();
        RequestEntity aliUploadKeyRequest = new RequestEntity();
        aliUploadKeyRequest.serviceId = "FsGetUploadKey";
        aliUploadKeyRequest.request.accessFlg = "0";
        aliUploadKeyRequest.request.userID = getmActivity().mConfigDao.getUserId();
        aliUploadKeyRequest.request.validID = "";
        Call<AliUploadKeyEntity> callAliUploadKey = NetWorkUtil.requestServices.getAliUploadKey(aliUploadKeyRequest);
        callAliUploadKey.enqueue(new Callback<AliUploadKeyEntity>() {
            @Override
            public void onResponse(Call<AliUploadKeyEntity> call, Response<AliUploadKeyEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        aliUploadKey = response.body();
                    } else {
                        mActivity.hideLoadingDialog();
                        getmActivity().showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    mActivity.hideLoadingDialog();
                    getmActivity().showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<AliUploadKeyEntity> call, Throwable t) {
                getmActivity().showShortToast(R.string.neterror);

            }
        });
        // Read here, in the constructor, so that initDate can see it; a missing extra leaves it
        // null, which makes initDate take the add-new path.
        productInfoInListBean = (ProductInfoInListBean) getmActivity().getIntent().getSerializableExtra("productList");
    }

    /**
     * When opened with isFromMore, the more button shows a delete icon; onClickMore checks the
     * same extra, so the icon and the action always agree.
     */
    public void initView() {
        if (getmActivity().getIntent().getBooleanExtra("isFromMore", false)) {
            binding.moreImg.setImageResource(R.mipmap.ic_delete);
        }
    }

    /**
     * Copies shopUnit into the spinner's name and id arrays and selects the first entry. It
     * expects at least one unit, because it reads index 0 right away; with three units, for
     * example, both arrays get length 3 and unitId starts as unitIdArray[0].
     */
    public void initUnit() {
        unitArray = new String[shopUnit.size()];
        unitIdArray = new String[shopUnit.size()];
        for (int i = 0; i < shopUnit.size(); i++) {
            unitArray[i] = shopUnit.get(i).getCategoryName();
            unitIdArray[i] = shopUnit.get(i).getCategoryId();
        }
        unitAdapter = new ArrayAdapter<>(getmActivity(), android.R.layout.simple_spinner_item, unitArray);
        binding.spinner.setAdapter(unitAdapter);
        binding.spinner.setSelection(0);
        // Set by hand because the spinner listener is attached only after setSelection(0), so it
        // cannot be relied on to report this first selection.
        unitId.set(unitIdArray[0]);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                unitId.set(unitIdArray[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * In edit mode it shows the passed image at once and fetches the full product, then copies the
     * first specification into the form fields. With no passed product it only hides the loading
     * dialog. A null callback result, or a result whose success flag is false, shows a toast and
     * closes the screen.
     */
    public void initDate() {
        if (productInfoInListBean != null) {
            baseUrl = productInfoInListBean.getProductImage();
            binding.textViewHintImageView.setVisibility(View.GONE);
            Glide.with(mContext).load(productInfoInListBean.getProductImage()).into(binding.imageView);
            shoppingController.getProductInfo("http://service.example/eservice/callservice.do", getmActivity().getString(R.string.FsGetProductInfo), productInfoInListBean.getProductId(), new SimpleCallback() {
                @Override
                public void onCallback(Object data) {
                    if (data == null) {
                        getmActivity().showShortToast(getmActivity().getString(R.string.neterror));
                        getmActivity().finish();
                    } else {
                        ProductInfo entity = (ProductInfo) data;
                        if (entity.success) {
                            productName.set(entity.getOutDTO().getProductInfo().getProductName());
                            // Only the first entry of the specification list is used; model,
                            // prices, count, unit, memo and categories all come from get(0).
                            productModel.set(entity.getOutDTO().getProductInfo().getProducterSpecificationInfoList().get(0).getSpecificationName());
                            productPrice.set(entity.getOutDTO().getProductInfo().getProducterSpecificationInfoList().get(0).getSpecificationPlansum());
                            productFavPrice.set(entity.getOutDTO().getProductInfo().getProducterSpecificationInfoList().get(0).getSpecificationFavorablesum());
                            productNum.set(entity.getOutDTO().getProductInfo().getProducterSpecificationInfoList().get(0).getProductNumber());
                            // Picks the spinner row whose name equals the product's measurement;
                            // for example, if that name equals unitArray[2], the spinner moves to
                            // row 2 and unitId becomes unitIdArray[2]. With no match, the row 0
                            // set by initUnit stays.
                            for (int i = 0; i < unitArray.length; i++) {
                                if (unitArray[i].equals(entity.getOutDTO().getProductInfo().getProducterSpecificationInfoList().get(0).getMeasurement())) {
                                    binding.spinner.setSelection(i);
                                    unitId.set(unitIdArray[i]);
                                    break;
                                }
                            }
                            productMemo.set(entity.getOutDTO().getProductInfo().getProducterSpecificationInfoList().get(0).getSpecificationMemo());
                            ProproductId = entity.getOutDTO().getProductInfo().getProductId();
                            type.set(entity.getOutDTO().getProductInfo().getProducterSpecificationInfoList().get(0).getProductSpecificationCatPName());
                            for (int i = 0; i < shopModelInfo.size(); i++) {
                                if (shopModelInfo.get(i).getCategoryName().equals(type.get())) {
                                    // Loads the sub-categories of the matched top-level category,
                                    // so onClickType2 can list them without the user choosing the
                                    // category again.
                                    modelInfo = (ArrayList<ShopModelEntity.OutDTOBean.CategoryInfoDTOBean.ProCategoryInfoDTOBean>) shopModelInfo.get(i).getProCategoryInfoDTO();
                                    break;
                                }
                            }
                            type2.set(entity.getOutDTO().getProductInfo().getProducterSpecificationInfoList().get(0).getProductSpecificationCatName());
                            productId.set(entity.getOutDTO().getProductInfo().getProducterSpecificationInfoList().get(0).getProductSpecificationCatId());
                            // The loading dialog is hidden only after the fields are filled, so in
                            // edit mode the form is not usable while it is still empty.
                            getmActivity().hideLoadingDialog();
                        } else {
                            getmActivity().showShortToast(entity.getErrorMsg());
                            getmActivity().finish();
                            getmActivity().hideLoadingDialog();
                        }
                    }
                }
            });
        } else {
            // Add-new path: there is nothing to fetch, so the dialog shown while the screen was
            // loading is dismissed at once.
            getmActivity().hideLoadingDialog();
        }

    }

    /**
     * Lists the names of every top-level category in a 3x3 picker, with the current type
     * pre-selected; the callback receives the index of the chosen entry.
     */
    public void onClickType(View view) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < shopModelInfo.size(); i++) {
            list.add(shopModelInfo.get(i).getCategoryName());
        }
        ListSelect3x3DialogFragment dialogFragment = ListSelect3x3DialogFragment.newInstance(new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                // The index maps straight back into shopModelInfo, because the list was built in
                // that same order.
                type.set(shopModelInfo.get((int) data).getCategoryName());
                modelInfo = (ArrayList<ShopModelEntity.OutDTOBean.CategoryInfoDTOBean.ProCategoryInfoDTOBean>) shopModelInfo.get((int) data).getProCategoryInfoDTO();
            }
        }, "分类", type.get(), list);
        dialogFragment.show(getmActivity().getSupportFragmentManager(), "");
    }

    /**
     * Offers sub-categories only once a category has supplied a non-empty modelInfo; otherwise it
     * shows a toast asking the user to pick a category first.
     */
    public void onClickType2(View view) {
        ArrayList<String> list1 = new ArrayList<String>();
        if (modelInfo != null && modelInfo.size() != 0) {
            for (int i = 0; i < modelInfo.size(); i++) {
                list1.add(modelInfo.get(i).getCategoryName());
            }
            ListSelect3x3DialogFragment dialogFragment = ListSelect3x3DialogFragment.newInstance(new SimpleCallback() {
                @Override
                public void onCallback(Object data) {
                    // Stores both the name for display and the id that onSubmit sends; the index
                    // matches modelInfo because list1 was built from it in order.
                    type2.set(modelInfo.get((int) data).getCategoryName());
                    productId.set(modelInfo.get((int) data).getCategoryId());
                }
            }, "详细分类", type2.get(), list1);
            dialogFragment.show(getmActivity().getSupportFragmentManager(), "");
        } else {
            getmActivity().showShortToast("请先选择分类");
        }
    }
    public void onClickSetPic(View view) {
        // The bottom sheet is built once and reused; onSubmit's continue-adding path sets it back
        // to null so it is built again.
        if (dialog_photo == null) {
            dialog_photo = new BottomSheetBuilder(getmActivity())
                    .setMode(BottomSheetBuilder.MODE_LIST)
                    .setBackgroundColor(android.R.color.white)
                    .setMenu(R.menu.image_select)
                    .setItemClickListener(new BottomSheetItemClickListener() {
                        @Override
                        public void onBottomSheetItemClick(BottomSheetMenuItem item) {
                            switch (item.getId()) {
                                case R.id.from_camera:
                                    try {
                                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        // The file name starts with
                                        // SystemClock.currentThreadTimeMillis, the CPU time of the
                                        // current thread in milliseconds, and the camera is told
                                        // to write its photo to this file.
                                        albumpath = new File(getmActivity().getExternalCacheDir().getAbsolutePath(), SystemClock.currentThreadTimeMillis() + "ShopModel.jpg");
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(albumpath));
                                        getmActivity().startActivityForResult(intent, ReqCode.REQ_UPLOAD_PHOTO_CAMERA);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    break;
                                case R.id.from_photo: {
                                    try {
                                        // The album branch also records the path in
                                        // mTakePhotsPath, which the camera branch does not do; the
                                        // picked image itself comes back through the activity's
                                        // result for this request code.
                                        albumpath = new File(getmActivity().getExternalCacheDir().getAbsolutePath(), SystemClock.currentThreadTimeMillis() + "ShopModel.jpg");
                                        mTakePhotsPath = albumpath.getAbsolutePath();
                                        Intent innerIntent = new Intent(Intent.ACTION_PICK);
                                        innerIntent.setType("image/*");
                                        Intent wrapperIntent = Intent.createChooser(innerIntent, null);
                                        getmActivity().startActivityForResult(wrapperIntent, ReqCode.REQ_UPLOAD_PHOTO_ALBUM);// 两个整型变量用于识别是那个回调方法
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            }
                        }

                    }).createDialog();

        }
        dialog_photo.show();
    }

    /**
     * Does nothing for an empty path. It needs the upload key from the constructor, builds a fresh
     * object key, and hands the upload to AliUpload, logging any exception instead of passing it
     * on.
     */
    public void uploadPic(String file) {
        if (StringUtil.isNotEmpty(file)) {
            if (aliUploadKey == null) {
                getmActivity().showShortToast(R.string.neterror);
                return;
            }
            try {
                // The key joins the user id and the current wall-clock milliseconds, so two
                // uploads by the same user in different milliseconds get different names.
                objectKey1 = "user-headpic/" + mConfigDao.getUserId() + System.currentTimeMillis() + "1.png";

                AliUpload upload = new AliUpload(mContext, aliUploadKey.getOutDTO().getBucket(), objectKey1,
                        file,
                        aliUploadKey.getOutDTO().getAccessKeySecret(),
                        aliUploadKey.getOutDTO().getAccessKey(),
                        aliUploadKey.getOutDTO().getBucketUrl());
                // The upload runs asynchronously; this method does not itself set baseUrl, which
                // onSubmit requires.
                upload.asyncPutObjectWithServerCallback();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * When opened with isFromMore, asks for confirmation and deletes the product; otherwise opens
     * ShopAddMoreActivity.
     */
    public void onClickMore(View v) {
        if (getmActivity().getIntent().getBooleanExtra("isFromMore", false)) {
            AlertDialog dialog = new AlertDialog.Builder(getmActivity())
                    .setTitle("提示")
                    .setMessage("警告：您将要删除您的商品吗？删除后将无法恢复。")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteProduct();
                        }
                    }).create();
            dialog.show();
        } else {
            Intent intent = new Intent(getmActivity(), ShopAddMoreActivity.class);
            getmActivity().startActivity(intent);
        }
    }

    /**
     * Asks the server to remove the product whose id initDate stored in ProproductId; on success
     * it shows a toast and closes the screen, otherwise it shows the server's error message or a
     * network-error toast.
     */
    public void deleteProduct() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsDelSellerPro";
        requestEntity.request.userId = mConfigDao.getUserId();
        requestEntity.request.productId = ProproductId;
        Call<DelSellerEntity> call = NetWorkUtil.requestServices.delSeller(requestEntity);
        call.enqueue(new Callback<DelSellerEntity>() {
            @Override
            public void onResponse(Call<DelSellerEntity> call, Response<DelSellerEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        getmActivity().showShortToast("删除成功");
                        getmActivity().finish();
                    } else {
                        getmActivity().showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    getmActivity().showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<DelSellerEntity> call, Throwable t) {
                getmActivity().showShortToast(R.string.neterror);
            }
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one with a single toast; for
     * example, with name and model filled but the count empty, only the count prompt appears and
     * nothing is sent. Prices and count are sent as the strings entered, without parsing.
     */
    public void onSubmit(View view) {
        if (productName.get() == null || productName.get().equals("")) {
            getmActivity().showShortToast("请输入产品名");
        } else if (productModel.get() == null || productModel.get().equals("")) {
            getmActivity().showShortToast("请输入产品型号");

        } else if (productNum.get() == null || productNum.get().equals("")) {
            getmActivity().showShortToast("请输入产品数量");

        }else if (productPrice.get() == null || productPrice.get().equals("")) {
            getmActivity().showShortToast("请输入产品价格");

        }else if (productFavPrice.get() == null || productFavPrice.get().equals("")) {
            getmActivity().showShortToast("请输入产品优惠价格");

        } else if (baseUrl == null || baseUrl.equals("")) {
            getmActivity().showShortToast("请先拍照");
        } else if (productMemo.get() == null || productMemo.get().equals("")) {
            getmActivity().showShortToast("请输入产品简介");
        } else if (productId.get() == null || productId.get().equals("")) {
            getmActivity().showShortToast("请选择产品类别");
        } else {
            RequestEntity requestEntity = new RequestEntity();
            requestEntity.serviceId = "FsAddProduct";
            requestEntity.request.userId = mConfigDao.getUserId();
            requestEntity.request.addressId = mConfigDao.getCityId();
            requestEntity.request.productName = productName.get();
            requestEntity.request.productPrice = productPrice.get();
            requestEntity.request.productFavPrice = productFavPrice.get();
            requestEntity.request.productNumber = productNum.get();
            requestEntity.request.productImageUrl = baseUrl;
            requestEntity.request.specificationMemo = productMemo.get();
            requestEntity.request.specificationName = productModel.get();
            requestEntity.request.productCategoryId = productId.get();
            requestEntity.request.measurement = unitId.get();
            // Adding productId switches the same service call from creating a product to updating
            // the one loaded by initDate.
            if (ProproductId != null && !ProproductId.equals("")) {
                requestEntity.request.productId = ProproductId;
            }
            Call<ShopAddEntity> call = NetWorkUtil.requestServices.shopAdd(requestEntity);
            call.enqueue(new Callback<ShopAddEntity>() {
                @Override
                public void onResponse(Call<ShopAddEntity> call, Response<ShopAddEntity> response) {
                    if (response.isSuccessful()) {
                        if (response.body().success) {
                            // After an edit the screen simply closes; after a new product, a
                            // dialog lets the user exit or clear the form to add another.
                            if(ProproductId != null && !ProproductId.equals("")){
                                getmActivity().finish();
                            }else {
                                final AlertDialog dialog = new AlertDialog.Builder(getmActivity())
                                        .setTitle("温馨提示")
                                        .setMessage("继续添加商品请点击继续添加，退出请点击退出")
                                        .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                getmActivity().finish();
                                            }
                                        }).setPositiveButton("继续添加", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Clears every piece of form state so that the next
                                                // submit is sent as a new product: the image, the
                                                // cached bottom sheet, the upload key name and,
                                                // above all, ProproductId.
                                                baseUrl = null;
                                                mTakePhotsPath = null;
                                                dialog_photo = null;
                                                objectKey1 = null;
                                                ProproductId = null;
                                                productName.set(null);
                                                productModel.set(null);
                                                productMemo.set(null);
                                                productNum.set(null);
                                                type.set(null);
                                                type2.set(null);
                                                productId.set(null);
                                                // Goes back to the first unit, as initUnit does;
                                                // unitIdArray must still be filled from that earlier
                                                // call.
                                                binding.spinner.setSelection(0);
                                                unitId.set(unitIdArray[0]);
                                                productPrice.set(null);
                                                productFavPrice.set(null);
                                                // With modelInfo null, onClickType2 shows its
                                                // pick-a-category toast until onClickType loads
                                                // sub-categories again.
                                                modelInfo = null;
                                                binding.imageView.setImageDrawable(null);
                                                binding.textViewHintImageView.setVisibility(View.VISIBLE);
                                                // A fresh controller is created, so no photo state
                                                // from the previous product carries over to the next
                                                // one.
                                                mPhotoController = new TakePhotoController();
                                            }
                                        }).create();
                                dialog.show();
                            }
                        } else {
                            getmActivity().showShortToast(response.body().getErrorMsg());
                        }
                    } else {
                        getmActivity().showShortToast(R.string.neterror);

                    }
                }

                @Override
                public void onFailure(Call<ShopAddEntity> call, Throwable t) {
                    getmActivity().showShortToast(R.string.neterror);
                }
            });
        }
    }
}
