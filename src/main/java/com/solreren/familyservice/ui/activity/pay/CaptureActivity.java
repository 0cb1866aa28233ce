/*
 * Scans QR codes straight from camera preview frames. onResume opens the camera, then starts the
 * preview at once if the surface exists, or else waits for surfaceCreated. Each frame is decoded
 * until one yields text; isHandling then pauses decoding and handleResult routes the text. From
 * the pay page the text is posted back and the page closes. Otherwise it goes to the order query
 * as a worker id, which either opens the order list or calls scanAgain to resume decoding after a
 * delay. onPause releases the camera and drops a pending resume.
 */
package com.solreren.familyservice.ui.activity.pay;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.PayController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.UserOrderListEntity;
import com.solreren.familyservice.entity.bean.OrderInfoBean;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.util.RSAUtils;

import org.json.JSONException;
import org.simple.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 扫一扫：用相机预览帧识别二维码。
 * 首页扫描工人工牌（内容为工人编号），查询该工人为本用户服务的订单，进入PayScanWorker_OrderListActivity选择支付；
 * 支付页面（isFromPay=true）扫描超级优惠码，把扫描结果以event_superFavourable发回支付页面。
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    SurfaceView surfaceView;
    Camera camera;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed. onResume reads it to choose between
     * starting the preview now and waiting for the callback.
     */
    boolean hasSurface = false;
    boolean isFromPay = false;
    /* 已识别出结果，暂停解码 */
    boolean isHandling = false;
    /**
     * One reader serves every frame, and decode resets it after each attempt.
     */
    QRCodeReader reader = new QRCodeReader();
    PayController payController;
    /**
     * Created with the activity on the main thread; it only carries the delayed scanAgain, so
     * onPause can cancel that.
     */
    Handler handler = new Handler();

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_capture);
    }

    @Override
    protected void initViews() {
        initTopBarForLeft("扫一扫", R.drawable.btn_back);
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView_capture);
    }

    @Override
    protected void initOnClick() {

    }

    @Override
    protected void initData() {
        isFromPay = getIntent().getBooleanExtra("isFromPay", false);
        payController = new PayController();
    }

    @Override
    public void onMyClick(View view) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag on resume means that returning from another page scans again, even if
        // a result had paused decoding.
        isHandling = false;
        openCamera();
        SurfaceHolder holder = surfaceView.getHolder();
        if (hasSurface) {
            startPreview(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        closeCamera();
        // While a surface exists, the callback stays registered so surfaceDestroyed can still
        // clear hasSurface. It is removed only when no surface was reported.
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
        // Drops a pending scanAgain so it cannot fire while the page is paused.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            // Camera.open throws a RuntimeException when the camera is busy or permission is
            // missing, and returns null when there is no back camera. Both cases close the page.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            showShortToast("无法打开相机，请检查相机权限");
            finish();
            return;
        }
        // The preview callback is set before the preview starts, so the first frame already
        // reaches onPreviewFrame.
        camera.setPreviewCallback(this);
    }

    private void startPreview(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is removed before release, so no frame arrives at a released camera.
            // Nulling the field lets openCamera open it again on the next resume.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard stops a repeated surfaceCreated from starting the preview twice.
        if (!hasSurface) {
            hasSurface = true;
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames are skipped after a result until onResume or scanAgain clears isHandling.
        if (isHandling || data == null || camera == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        String result = decode(data, size.width, size.height);
        if (result != null) {
            isHandling = true;
            handleResult(result.trim());
        }
    }

    /**
     * 识别一帧预览图像（YUV，只用亮度部分）中的二维码，没有二维码返回null
     */
    private String decode(byte[] data, int width, int height) {
        // A YUV preview frame starts with its luminance plane of width*height bytes. For example,
        // 640x480 needs at least 307200 bytes, so a shorter buffer is rejected before it is read.
        if (data.length < width * height) {
            return null;
        }
        // The whole frame is the crop area, starting at 0,0, and it is not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            return reader.decode(bitmap).getText();
        } catch (ReaderException e) {
            // A frame without a readable code returns null, and the next frame is tried.
            return null;
        } finally {
            // reset runs after every attempt, whether it succeeded or not, so each frame starts
            // from a fresh reader state.
            reader.reset();
        }
    }

    private void handleResult(String result) {
        if (isFromPay) {
            // 超级优惠码
            EventBus.getDefault().post(result, "event_superFavourable");
            finish();
        } else {
            // 工人工牌上的工人编号
            getUserOrdersByUser(result);
        }
    }

    private void getUserOrdersByUser(final String workerId) {
        String userID = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        String validID = RSAUtils.getValidID(userID, token);
        showLoadingDialog(getString(R.string.loading));
        try {
            payController.getUserOrdersByUser("http://www.familyservice.example/eservice/callservice.do", userID, workerId, validID,
                    getString(R.string.FsGetUserOrdersByUser), new SimpleCallback() {
                        @Override
                        public void onCallback(Object obj) {
                            hideLoadingDialog();
                            if (obj == null) {
                                showShortToast(getString(R.string.neterror));
                                // Every failure path ends in scanAgain, so decoding resumes after
                                // the delay. Success finishes the page instead and leaves
                                // isHandling set.
                                scanAgain();
                            } else {
                                UserOrderListEntity entity = (UserOrderListEntity) obj;
                                if (entity.success) {
                                    List<OrderInfoBean> orderList = entity.getOutDTO().getOrderList();
                                    if (orderList == null || orderList.isEmpty()) {
                                        showShortToast("该工人暂无您的待支付订单");
                                        scanAgain();
                                    } else {
                                        Intent intent = new Intent(getApplicationContext(), PayScanWorker_OrderListActivity.class);
                                        intent.putExtra("workerId", workerId);
                                        // The list is copied into an ArrayList because that type
                                        // is Serializable, which the List interface is not. The
                                        // orders themselves must be serializable too.
                                        intent.putExtra("userOrderEntities", new ArrayList<>(orderList));
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    showShortToast(entity.getErrorMsg());
                                    scanAgain();
                                }
                            }
                        }
                    });
        } catch (JSONException e) {
            // A JSONException while building the request hides the dialog and resumes scanning,
            // like any other failure.
            e.printStackTrace();
            hideLoadingDialog();
            scanAgain();
        }
    }

    /**
     * 2秒后继续识别，避免同一个二维码连续重复请求
     */
    private void scanAgain() {
        // Posted on the handler so that onPause can cancel it. After the 2000 ms delay, frames are
        // decoded again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isHandling = false;
            }
        }, 2000);
    }
}
