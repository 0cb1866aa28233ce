/*
 * Lets a logged-in user build an order for workers: pick worker counts per service category, a
 * service time, contact details and up to four photos, then pay a deposit and submit. initData
 * starts three independent requests that fill the shared category list, the date and time lists
 * and the upload credentials, and prefills the contact fields. Category taps and photo taps open
 * other screens, and their results come back through onActivityResult, which updates the counts,
 * the deposit total or the photo slots. Submitting goes through PayDepositActivity first. When
 * that returns an order number, the photos are uploaded and setWorkerOrder sends everything,
 * reusing the stored number on later retries.
 */
package com.solreren.familyservice.ui.activity.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog;
import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.controller.AliController;
import com.solreren.familyservice.controller.OrderController;
import com.solreren.familyservice.controller.ServiceTimeController;
import com.solreren.familyservice.controller.WorkerController;
import com.solreren.familyservice.core.ali.AliUpload;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.AliEntity;
import com.solreren.familyservice.entity.LastOrderUserInfoEntity;
import com.solreren.familyservice.entity.ServiceTimeEntity;
import com.solreren.familyservice.entity.ServiceTypeEntity;
import com.solreren.familyservice.entity.SetServiceOrderEntity;
import com.solreren.familyservice.entity.bean.ComStringEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.login.LoginWithPwdActivity;
import com.solreren.familyservice.ui.activity.pay.PayDepositActivity;
import com.solreren.familyservice.ui.adapter.BaseRecyclerViewAdapter;
import com.solreren.familyservice.ui.adapter.CategoryListAdapter;
import com.solreren.familyservice.ui.dialog.TimeSelectDialogFragment;
import com.solreren.familyservice.util.AppUtil;
import com.solreren.familyservice.util.BitmapUtils;
import com.solreren.familyservice.util.DateUtil;
import com.solreren.familyservice.util.DisplayUtils;
import com.solreren.familyservice.util.NumberUtil;
import com.solreren.familyservice.util.RSAUtils;
import com.solreren.familyservice.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我要找工人订单页面
 */
@Deprecated
public class CreateWorkerOrderActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClicklistener {

    /**
     * Photo slots shown in order; onActivityResult reveals the next slot after slots 1 and 2
     * receive a result.
     */
    ImageView iv_photo1, iv_photo2, iv_photo3, iv_photo4;// 图片
    EditText et_content;// 简介
    /**
     * Local file path per slot, set only after a returned picture is decoded; a non-empty path
     * marks the slot as used for uploadPic and checkInput.
     */
    String path1, path2, path3, path4;// 图片路径
    TextInputEditText textView_address;// 地址
    TextView tv_times;// 时间
    TextInputEditText textView_name;
    TextInputEditText textView_tel;
    NestedScrollView scrollView;

    private OrderController orderController;// 控制层
    private ServiceTimeController serviceTimeController;// 控制层

    private AliController aliController;
    /**
     * Upload credentials filled by getUploadKey; bucket staying null means the keys have not
     * arrived yet, which checkInput tests before allowing submit with photos.
     */
    private String accessKey;
    private String accessKeySecret;
    private String bucket;
    /**
     * Single list shared with categoryListAdapter. getWorkerType fills it, worker selection writes
     * workCount and workIds into its entries, and it is passed whole to PayDepositActivity and to
     * the order request.
     */
    ArrayList<ServiceTypeEntity> serviceTypeEntities = new ArrayList<>();
    private String bucketUrl;
    /**
     * Remote object keys per slot, assigned in uploadPic and turned into picture URLs in
     * setWorkerOrder; null or empty means no URL is sent for that slot.
     */
    String objectKey1, objectKey2, objectKey3, objectKey4;
    private String baseUrl;
    /**
     * Null until getServiceTime succeeds; the time picker refuses to open while either list is
     * null.
     */
    private ArrayList<ServiceTimeEntity> dates;
    private ArrayList<ServiceTimeEntity> times;
    GridLayoutManager gridLayoutManager;
    RecyclerView rv_projects;
    /**
     * Position of the category last tapped, read back when the worker-selection result returns to
     * know which entry to update.
     */
    private Integer selected;

    CategoryListAdapter categoryListAdapter;
    TextView tv_paid_deposit;
    /**
     * Sum of priceDeposit × workCount over all categories, recomputed after each worker selection
     * and sent to PayDepositActivity as a float.
     */
    BigDecimal paidDeposit = new BigDecimal(0);

    /**
     * Cleared when the user answers "否" to the auto-locate prompt, so getAddress stops asking for
     * the rest of this activity's life.
     */
    boolean canGetAddress = true;

    BottomSheetMenuDialog dialog_photo;

    WorkerController workerController;

    Button submit;
    /**
     * Order number returned after the deposit is paid; once set, submit skips validation and
     * payment and resends the order with this number.
     */
    String paidOrderNO;// 已支付保证金的订单号

    //region 生命周期

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_worker_order);
    }

    @Override
    protected void initViews() {
        initTopBarForLeft(getResources().getString(R.string.workerorder), R.drawable.btn_back);

        iv_photo1 = (ImageView) findViewById(R.id.iv_photo1);
        iv_photo2 = (ImageView) findViewById(R.id.iv_photo2);
        iv_photo3 = (ImageView) findViewById(R.id.iv_photo3);
        iv_photo4 = (ImageView) findViewById(R.id.iv_photo4);
        et_content = (EditText) findViewById(R.id.et_content);
        textView_address = (TextInputEditText) findViewById(R.id.textView_address);
        tv_times = (TextView) findViewById(R.id.tv_times);
        textView_name = (TextInputEditText) findViewById(R.id.textView_name);
        textView_tel = (TextInputEditText) findViewById(R.id.textView_tel);
        submit = (Button) findViewById(R.id.submit);
        rv_projects = (RecyclerView) findViewById(R.id.rv_projects);
        // Categories are laid out three per row.
        gridLayoutManager = new GridLayoutManager(this, 3);
        rv_projects.setLayoutManager(gridLayoutManager);

        tv_paid_deposit = (TextView) findViewById(R.id.tv_paid_deposit);

        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
    }

    @Override
    protected void initData() {
        orderController = new OrderController();
        serviceTimeController = new ServiceTimeController();
        aliController = new AliController();
        workerController = new WorkerController();

        // The adapter keeps the same list object, so later addAll and field edits show up after
        // notifyDataSetChanged; this relies on initViews having already found rv_projects.
        categoryListAdapter = new CategoryListAdapter(this, serviceTypeEntities);
        categoryListAdapter.setOnItemClickListener(this);
        rv_projects.setAdapter(categoryListAdapter);

        // 最后一次订单联系人信息
        if (!mConfigDao.getUserId().equals("9999999999")) {
            //请求参数封装成实体类
            RequestEntity lastOrderRequest = new RequestEntity();
            // Only sent when the stored user id is not the fixed value 9999999999; the response
            // prefills the contact fields from the user's last order.
            lastOrderRequest.serviceId = "FsGetOrderUserInfo";
            lastOrderRequest.request.userId = mConfigDao.getUserId();

            Call<LastOrderUserInfoEntity> callLastOrderInfo = NetWorkUtil.requestServices.getLastOrderUserInfo(lastOrderRequest);
            callLastOrderInfo.enqueue(new retrofit2.Callback<LastOrderUserInfoEntity>() {
                @Override
                public void onResponse(Call<LastOrderUserInfoEntity> call, Response<LastOrderUserInfoEntity> response) {
                    // Name and mobile are copied only when non-empty, so an empty value leaves
                    // whatever the field holds; an empty address instead triggers the auto-locate
                    // prompt.
                    if (response.isSuccessful()) {
                        if (response.body().success) {
                            if (!TextUtils.isEmpty(response.body().getOutDTO().getUserInfo().getUserName())) {
                                textView_name.setText(response.body().getOutDTO().getUserInfo().getUserName());
                            }
                            if (!TextUtils.isEmpty(response.body().getOutDTO().getUserInfo().getMobile())) {
                                textView_tel.setText(response.body().getOutDTO().getUserInfo().getMobile());
                            }
                            if (TextUtils.isEmpty(response.body().getOutDTO().getUserInfo().getUserAddressInfo())) {
                                getAddress();
                            } else {
                                textView_address.setText(response.body().getOutDTO().getUserInfo().getUserAddressInfo());
                            }
                        } else {
                            showShortToast(response.body().getErrorMsg());
                        }
                    } else {
                        showShortToast(R.string.neterror);
                    }
                }

                @Override
                public void onFailure(Call<LastOrderUserInfoEntity> call, Throwable t) {
                    showShortToast(R.string.neterror);
                }
            });
        }

        // The three requests are independent and may complete in any order; each callback only
        // writes its own fields.
        getWorkerType();
        getServiceTime();
        getUploadKey();
    }

    private void getWorkerType() {
        // The loading dialog is closed at the end of the callback on every path, including a null
        // result.
        showLoadingDialog(getString(R.string.loading));

        String userID = mConfigDao.getUserId();
        mConfigDao.getToken();
        String imei = AppUtil.getIMEI();

        workerController.getWorkerType("http://www.order-api.example/eservice/callservice.do", imei, userID, getString(R.string.FsGetWorkerType), new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data == null) {
                    showShortToast(getString(R.string.neterror));
                    hideLoadingDialog();
                } else {
                    ServiceTypeEntity entity = (ServiceTypeEntity) data;
                    if (entity.success) {
                        // Appends into the adapter's list and refreshes the grid; an unsuccessful
                        // response leaves the list unchanged and only shows the server's message.
                        serviceTypeEntities.addAll(entity.outDTO.baseService);
                        categoryListAdapter.notifyDataSetChanged();
                    } else {
                        showShortToast(entity.getErrorMsg());
                    }
                }

                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void initOnClick() {
        iv_photo1.setOnClickListener(this);
        iv_photo2.setOnClickListener(this);
        iv_photo3.setOnClickListener(this);
        iv_photo4.setOnClickListener(this);
        submit.setOnClickListener(this);
        tv_times.setOnClickListener(this);

        // On each touch-down anywhere in the scroll area the soft keyboard is hidden; returning
        // false keeps scrolling working.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    DisplayUtils.hideKeyboard(CreateWorkerOrderActivity.this.scrollView, getApplicationContext());
                }
                return false;
            }
        });

        // Touching the address field offers auto-location through getAddress. Returning false lets
        // the field still take focus and accept typing.
        textView_address.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    getAddress();
                }
                return false;
            }
        });
    }

    @Override
    public void onMyClick(View v) {
        // Every click, including submit and photo slots, first requires a login; without one the
        // login screen opens and nothing else happens.
        if (!checkLoginStat()) {
            startAnimActivity(LoginWithPwdActivity.class);
        } else {
            switch (v.getId()) {
                case R.id.submit:
                    // A non-null paidOrderNO means the deposit was already paid and an earlier
                    // send failed, so the order is resent directly. The button is disabled until
                    // the callback re-enables it on failure.
                    if (paidOrderNO != null) {
                        submit.setEnabled(false);
                        try {
                            setWorkerOrder(paidOrderNO);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (checkInput()) {
                        // First submit: after validation, PayDepositActivity receives the category
                        // list, memo text and deposit total. Its result, matched as
                        // REQ_PAY_DEPOSIT in onActivityResult, starts the upload and the order
                        // send.
                        Intent intent = new Intent(mContext, PayDepositActivity.class);
                        intent.putExtra("serviceTypeEntities", serviceTypeEntities);
                        intent.putExtra("tv_service_memo", et_content.getText().toString());
                        intent.putExtra("PayDeposit", paidDeposit.floatValue());
                        startActivityForResult(intent, ReqCode.REQ_PAY_DEPOSIT);
                    }
                    break;
                // Each slot uses its own request code, 201 to 204, so onActivityResult can tell
                // which slot the returned picture belongs to.
                case R.id.iv_photo1:
                    Intent intent1 = new Intent(mContext, PicOrCameraActivity.class);
                    intent1.putExtra("photo", "photo1");
                    startActivityForResult(intent1, 201);
                    break;
                case R.id.iv_photo2:
                    Intent intent2 = new Intent(mContext, PicOrCameraActivity.class);
                    intent2.putExtra("photo", "photo2");
                    startActivityForResult(intent2, 202);
                    break;
                case R.id.iv_photo3:
                    Intent intent3 = new Intent(mContext, PicOrCameraActivity.class);
                    intent3.putExtra("photo", "photo3");
                    startActivityForResult(intent3, 203);
                    break;
                case R.id.iv_photo4:
                    Intent intent4 = new Intent(mContext, PicOrCameraActivity.class);
                    intent4.putExtra("photo", "photo4");
                    startActivityForResult(intent4, 204);
                    break;
                case R.id.tv_times:
                    // Builds plain string lists from the fetched entities for the picker; the
                    // chosen string is written into tv_times, which checkInput and setWorkerOrder
                    // later read.
                    if (dates != null && times != null) {
                        // 当天已过的日期在 getServiceTime 中已去除
                        ArrayList<String> dateStr = new ArrayList<>();
                        ArrayList<String> timeStr = new ArrayList<>();

                        for (int i = 0; i < dates.size(); i++) {
                            dateStr.add(dates.get(i).serviceDate);
                        }
                        for (int i = 0; i < times.size(); i++) {
                            timeStr.add(times.get(i).serviceTime);
                        }

                        TimeSelectDialogFragment timeSelectDialog = TimeSelectDialogFragment.newInstance(dateStr,
                                timeStr, new SimpleCallback() {
                                    @Override
                                    public void onCallback(Object data) {
                                        tv_times.setText((String) data);
                                    }
                                });
                        timeSelectDialog.show(getSupportFragmentManager(), "");
                    } else {
                        showShortToast("服务时间获取失败");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Collects the form fields, signs the request with a validID derived from the user id and
     * token, and sends the order under orderNO. Success opens the completion screen and finishes
     * this activity; failure re-enables submit so the user can retry with the same number.
     */
    private void setWorkerOrder(String orderNO) throws JSONException {
        showLoadingDialog(getString(R.string.loading));

        String userID = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        String validID = RSAUtils.getValidID(userID, token);
        String memo = et_content.getText().toString();
        // The address text itself is sent in the addressId parameter.
        String addressId = textView_address.getText().toString();
        String contactTel = textView_tel.getText().toString();
        String contactName = textView_name.getText().toString();
        // Appends seconds and fractional seconds to the picker's text; a selection ending in
        // 09:30, for example, is sent ending in 09:30:00.000000.
        String preorderTime = tv_times.getText().toString() + ":00.000000";
        List<String> picUrls = new ArrayList<>();
        baseUrl = "http://" + bucket + "." + bucketUrl;
        // Slots without a key are skipped, so the list holds zero to four URLs in slot order.
        if (StringUtil.isNotEmpty(objectKey1)) {
            picUrls.add(baseUrl + "/" + objectKey1);
        }
        if (StringUtil.isNotEmpty(objectKey2)) {
            picUrls.add(baseUrl + "/" + objectKey2);
        }
        if (StringUtil.isNotEmpty(objectKey3)) {
            picUrls.add(baseUrl + "/" + objectKey3);
        }
        if (StringUtil.isNotEmpty(objectKey4)) {
            picUrls.add(baseUrl + "/" + objectKey4);
        }

        orderController.setWorkerOrder("http://www.order-api.example/eservice/callservice.do", userID, validID, serviceTypeEntities, memo, addressId, contactTel, contactName, preorderTime, picUrls, getString(R.string.FsSetWorkerOrder), orderNO, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data == null) {
                    showShortToast(getString(R.string.neterror));
                    submit.setEnabled(true);
                } else {
                    SetServiceOrderEntity entity = (SetServiceOrderEntity) data;
                    if (entity.success) {
                        String orderNo = entity.outDTO.orderNo;
                        Intent intent = new Intent(mContext, OrderCompleteActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        startActivity(intent);
                        finish();
                    } else {
                        showShortToast(entity.getErrorMsg());
                        submit.setEnabled(true);
                    }
                }

                hideLoadingDialog();
            }
        });
    }

    /**
     * Checks in a fixed order and reports only the first problem: address, at least one worker
     * across all categories, a chosen time, and upload keys when any photo is attached.
     */
    private boolean checkInput() {
        if (StringUtil.isEmpty(textView_address.getText().toString())) {
            showShortToast("请先选择联系地址!");
            return false;
        } else if (serviceTypeEntities == null) {
            showShortToast("请选择需要的服务!");
            return false;
        } else {
            // Sums workCount over every category; for example counts 0, 2 and 1 give 3, while all
            // zeros block submission.
            int countSum = 0;
            for (int i = 0; i < serviceTypeEntities.size(); i++) {
                if (serviceTypeEntities.get(i).workCount != 0) {
                    countSum = countSum + serviceTypeEntities.get(i).workCount;
                }
            }
            if (countSum == 0) {
                showShortToast("请选择需要的服务并指定工人数,或选择工人!");
                return false;
            } else if (StringUtil.isEmpty(tv_times.getText().toString())) {
                showShortToast("请选择预约时间!");
                return false;
            } else if (bucket == null && (StringUtil.isNotEmpty(path1) || StringUtil.isNotEmpty(path2) || StringUtil.isNotEmpty(path3) || StringUtil.isNotEmpty(path4))) {
                showShortToast(getString(R.string.neterror));
                getUploadKey();
                return false;
            }
        }
        return true;
    }

    //endregion

    private void uploadPic() {
        // Uploads each used slot with the credentials from getUploadKey. Each key is assigned
        // before its asynchronous put starts, so setWorkerOrder, called right after, can already
        // build the URL. If creating or starting an upload throws, that key is reset to null and
        // the slot is left out of the order.
        if (StringUtil.isNotEmpty(path1)) {
            try {
                // Key is "user-orderpic/" + user id + current milliseconds + slot digit + ".png";
                // for user U at time T slot 1 becomes user-orderpic/UT1.png.
                objectKey1 = "user-orderpic/" + mConfigDao.getUserId() + System.currentTimeMillis() + "1"+".png";
                AliUpload upload = new AliUpload(mContext, bucket, objectKey1, path1, accessKeySecret, accessKey, bucketUrl);
                upload.asyncPutObjectWithServerCallback();
            } catch (Exception e) {
                e.printStackTrace();
                objectKey1 = null;
            }
        }
        if (StringUtil.isNotEmpty(path2)) {
            try {
                objectKey2 = "user-orderpic/" + mConfigDao.getUserId() + System.currentTimeMillis() + "2"+".png";
                AliUpload upload = new AliUpload(mContext, bucket, objectKey2, path2, accessKeySecret, accessKey, bucketUrl);
                upload.asyncPutObjectWithServerCallback();
            } catch (Exception e) {
                e.printStackTrace();
                objectKey2 = null;
            }
        }
        if (StringUtil.isNotEmpty(path3)) {
            try {
                objectKey3 = "user-orderpic/" + mConfigDao.getUserId() + System.currentTimeMillis() + "3"+".png";
                AliUpload upload = new AliUpload(mContext, bucket, objectKey3, path3, accessKeySecret, accessKey, bucketUrl);
                upload.asyncPutObjectWithServerCallback();
            } catch (Exception e) {
                e.printStackTrace();
                objectKey3 = null;
            }
        }
        if (StringUtil.isNotEmpty(path4)) {
            try {
                objectKey4 = "user-orderpic/" + mConfigDao.getUserId() + System.currentTimeMillis() + "4"+".png";
                AliUpload upload = new AliUpload(mContext, bucket, objectKey4, path4, accessKeySecret, accessKey, bucketUrl);
                upload.asyncPutObjectWithServerCallback();
            } catch (Exception e) {
                e.printStackTrace();
                objectKey4 = null;
            }
        }
    }

    /**
     * Stores the four upload values on success; a null or unsuccessful result is ignored without a
     * message, leaving bucket null so checkInput can ask again.
     */
    public void getUploadKey() {
        String userID = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        String validID = RSAUtils.getValidID(userID, token);
        aliController.getUploadKey("http://www.order-api.example/eservice/callservice.do", userID, validID, getString(R.string.FsGetUploadKey), new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data != null) {
                    AliEntity entity = (AliEntity) data;
                    if (entity.success) {
                        accessKey = entity.outDTO.accessKey;
                        accessKeySecret = entity.outDTO.accessKeySecret;
                        bucket = entity.outDTO.bucket;
                        bucketUrl = entity.outDTO.bucketUrl;
                    }
                }
            }
        });
    }

    /**
     * Stores the selectable dates and times for the picker; either failure path only shows a toast
     * and leaves both lists null.
     */
    public void getServiceTime() {
        String userID = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        String validID = RSAUtils.getValidID(userID, token);
        serviceTimeController.getServiceTime("http://www.order-api.example/eservice/callservice.do", userID, validID, getString(R.string.FsGetServiceTime), new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data == null) {
                    showShortToast(getString(R.string.neterror));
                } else {
                    ServiceTimeEntity entity = (ServiceTimeEntity) data;
                    if (entity.success) {
                        dates = entity.outDTO.dates;
                        times = entity.outDTO.times;
                        // When DateUtil.getDate() returns more than 17, the first date is removed
                        // so the picker never offers it.
                        if (DateUtil.getDate() > 17) {
                            dates.remove(0);
                        }
                    } else {
                        showShortToast("获取服务时间失败");
                    }
                }
            }
        });
    }

    //region 回调处理

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Deposit and worker-selection results are recognised only when the returned result code
        // equals the request code; photo results use result code 200 with request codes 201–204
        // and fall to the else branch.
        if (requestCode == resultCode) {
            if (requestCode == resultCode) {
                if (resultCode == ReqCode.REQ_PAY_DEPOSIT) {
                    // Keeps the paid order number so later submits resend the order without paying
                    // again.
                    paidOrderNO = data.getStringExtra("orderNO");
                    submit.setEnabled(false);
                    // Upload starts before setWorkerOrder so the object keys are already set when
                    // the picture URLs are built.
                    uploadPic();
                    try {
                        setWorkerOrder(paidOrderNO);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Writes the chosen count and worker ids into the entry at selected, then rebuilds
                // the deposit total from scratch across all categories.
                if (resultCode == ReqCode.REQ_WORK_SELECT) {
                    ArrayList<ComStringEntity> workIds = (ArrayList<ComStringEntity>) data.getSerializableExtra("workIds");
                    serviceTypeEntities.get(selected).workCount = data.getIntExtra("workCount", 0);
                    serviceTypeEntities.get(selected).workIds = workIds;
                    categoryListAdapter.notifyDataSetChanged();

                    // 计算总的保证金
                    paidDeposit = new BigDecimal(0);
                    // Only categories with workers add to the total; for example deposits 50 × 2
                    // and 30 × 1 give 130, while a category with count 0 adds nothing.
                    for (ServiceTypeEntity serviceTypeEntity : serviceTypeEntities) {
                        if (serviceTypeEntity.workCount > 0) {
                            paidDeposit = paidDeposit.add(NumberUtil.toBigDecimal(serviceTypeEntity.priceDeposit)
                                    .multiply(NumberUtil.toBigDecimal(serviceTypeEntity.workCount)));
                        }
                    }

                    // Shows the total, formatted by NumberUtil.formatFloatdiv2, after the label.
                    tv_paid_deposit.setText("保证金合计:" + NumberUtil.formatFloatdiv2(paidDeposit.floatValue()));
                }
            }
        } else {
            // The path is stored only after decoding succeeds, so a failed decode leaves the slot
            // unused for upload.
            if ((resultCode == 200) && (requestCode == 201)) {
                try {
                    String path = data.getStringExtra("path");
                    Bitmap bmp = BitmapUtils.compressImageFromFile(path);
                    path1 = path;
                    iv_photo1.setImageBitmap(bmp);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The next slot is shown in finally, so it appears even when decoding this
                    // picture fails.
                    iv_photo2.setVisibility(View.VISIBLE);
                }
            }
            if ((resultCode == 200) && (requestCode == 202)) {
                try {
                    String path = data.getStringExtra("path");
                    Bitmap bmp = BitmapUtils.compressImageFromFile(path);
                    path2 = path;
                    iv_photo2.setImageBitmap(bmp);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    iv_photo3.setVisibility(View.VISIBLE);
                }

            }
            // Unlike slots 1 and 2, a result for slot 3 does not change the visibility of slot 4.
            if ((resultCode == 200) && (requestCode == 203)) {
                try {
                    String path = data.getStringExtra("path");
                    Bitmap bmp = BitmapUtils.compressImageFromFile(path);
                    path3 = path;
                    iv_photo3.setImageBitmap(bmp);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if ((resultCode == 200) && (requestCode == 204)) {
                try {
                    String path = data.getStringExtra("path");
                    Bitmap bmp = BitmapUtils.compressImageFromFile(path);
                    path4 = path;
                    iv_photo4.setImageBitmap(bmp);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onClick(int position, View view) {
        if (!checkLoginStat()) {
            startAnimActivity(LoginWithPwdActivity.class);
        } else {
            Intent intentBuy = new Intent(mContext, WorkerOrderSelectWorkerActivity.class);
            // Remembered so the REQ_WORK_SELECT result is written back to this category.
            selected = position;
            intentBuy.putExtra("categoryId", serviceTypeEntities.get(position).categoryId);//服务ID
            intentBuy.putExtra("categoryName", serviceTypeEntities.get(position).categoryName);//服务名称
            intentBuy.putExtra("workCount", serviceTypeEntities.get(position).workCount);//选择工人数量
            intentBuy.putExtra("paidDepositPer", serviceTypeEntities.get(position).priceDeposit);//单个工人保证金
            intentBuy.putExtra("workIds", serviceTypeEntities.get(position).workIds);//已经选中的工人id
            intentBuy.putExtra("serviceTypeEntities", serviceTypeEntities);// 工种表
            intentBuy.putExtra("measureName", serviceTypeEntities.get(position).measureName);
            intentBuy.putExtra("maxPrice", serviceTypeEntities.get(position).maxPrice);
            intentBuy.putExtra("minPrice", serviceTypeEntities.get(position).minPrice);
            startActivityForResult(intentBuy, ReqCode.REQ_WORK_SELECT);
        }
    }

    //endregion

    private void initLocation() {
    }

    public void getAddress() {
        // Shows a yes/no prompt while canGetAddress is still true. "是" calls initLocation, and "否"
        // turns the prompt off for later touches and empty prefills.
        if (canGetAddress) {
            AlertDialog.Builder builder = new AlertDialog.Builder(CreateWorkerOrderActivity.this);
            builder.setTitle("自动定位");
            builder.setMessage("是否需要自动定位？");
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // 初始化定位
                    initLocation();
                }
            });
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    canGetAddress = false;
                }
            });
            builder.create().show();
        }
    }
}
