/*
 * Lets the user smear a mosaic over a photo and writes the result back over the same file.
 * initData loads the bitmap named by the fileName extra into MosaicView and closes the page at
 * once if it cannot be loaded. Save compresses the view's result bitmap into that path and
 * finishes with the path in the result intent. If writing fails, it finishes with RESULT_CANCELED.
 */
package com.solreren.familyservice.ui.activity.graffiti;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.gui.crop.CropUtil;
import com.solreren.familyservice.ui.gui.promosaic.BitmapUtil;
import com.solreren.familyservice.ui.gui.promosaic.MosaicView;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 照片打马赛克：在需要遮挡的地方涂抹，完成后覆盖保存到原文件（extra "fileName"），
 * 以结果码200返回，"path"为图片路径。
 */
public class ProMosaicActivity extends BaseActivity {

    MosaicView mosaicView;
    String fileName;

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_pro_mosaic);
    }

    @Override
    protected void initViews() {
        initTopBarForLeft("涂抹需要遮挡的地方", R.drawable.btn_back);
        mosaicView = (MosaicView) findViewById(R.id.mosaicView);
    }

    @Override
    protected void initOnClick() {
        findViewById(R.id.button_clear).setOnClickListener(this);
        findViewById(R.id.button_save).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        fileName = getIntent().getStringExtra("fileName");
        // A missing extra and an unreadable image are handled alike: both leave bitmap null and
        // end the page as cancelled.
        Bitmap bitmap = fileName == null ? null : BitmapUtil.getImage(fileName);
        if (bitmap == null) {
            showShortToast("未找到对应图片");
            setResult(RESULT_CANCELED);
            finish();
            // finish only schedules the close, so this return is what keeps setBitmap from running
            // with a null bitmap.
            return;
        }
        mosaicView.setBitmap(bitmap);
    }

    @Override
    public void onMyClick(View view) {
        if (view.getId() == R.id.button_clear) {
            mosaicView.clear();
        } else if (view.getId() == R.id.button_save) {
            if (saveBitmap2file(fileName, mosaicView.getResultBitmap())) {
                Intent intent = new Intent();
                intent.putExtra("path", fileName);
                setResult(ReqCode.REQ_MOSAIC, intent);
            } else {
                showShortToast("图片保存失败");
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    }

    // 保存bitmap至文件
    private boolean saveBitmap2file(String filename, Bitmap bmp) {
        OutputStream stream = null;
        try {
            // FileOutputStream truncates the existing file, so the original photo is replaced. The
            // picture is always re-encoded as JPEG at quality 100, whatever its source format.
            stream = new FileOutputStream(filename);
            return bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every path, including when the file could not be opened and stream is still
            // null.
            CropUtil.closeSilently(stream);
        }
    }
}
