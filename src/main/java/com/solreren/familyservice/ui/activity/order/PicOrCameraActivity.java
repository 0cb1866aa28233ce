/*
 * Lets the user pick an image from the gallery or take a photo, shrinks it, writes it to a file
 * and hands the file path back to the caller, optionally after a pass through ProMosaicActivity.
 * onCreate reads the photo and activity extras. onClick launches the camera with request code 1 or
 * a picker with REQ_UPLOAD_PHOTO_ALBUM. onActivityResult turns each result into a file, then
 * either returns fileName with result 200 when activity is activity_notMosaic, or starts
 * ProMosaicActivity under REQ_MOSAIC and later relays its outcome. The camera path reads
 * notMscPhotoPath, which onClick sets before the camera starts.
 */
package com.solreren.familyservice.ui.activity.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.ui.activity.base.BaseTransparentActivity;
import com.solreren.familyservice.ui.activity.graffiti.ProMosaicActivity;
import com.solreren.familyservice.ui.gui.crop.CropUtil;
import com.solreren.familyservice.util.ImageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PicOrCameraActivity extends BaseTransparentActivity implements View.OnClickListener {

    private TextView select_picture, take_photo;
    /**
     * Caller's mode string; only the value activity_notMosaic skips the mosaic step.
     */
    private String activity = "";
    private Intent serviceIntent;
    /**
     * Passed on unchanged to ProMosaicActivity.
     */
    private String photo = "";
    /**
     * Camera output file chosen in onClick and read back in onActivityResult; it stays empty if
     * external storage was not a directory.
     */
    private String notMscPhotoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pic_or_camera);
        select_picture = (TextView) findViewById(R.id.select_picture);
        take_photo = (TextView) findViewById(R.id.take_photo);
        photo = getIntent().getStringExtra("photo");
        activity = getIntent().getStringExtra("activity");
        select_picture.setOnClickListener(this);
        take_photo.setOnClickListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checked first, so a mosaic screen that ends with -1 or 0 makes this screen finish with
        // -1 and no data, and the image branches below are not reached.
        if (requestCode == ReqCode.REQ_MOSAIC && (resultCode == -1 || resultCode == 0)) {
            setResult(-1);
            finish();
        } else if (resultCode == ReqCode.REQ_MOSAIC) {
            Intent intent = new Intent();
            String path = data.getStringExtra("path");
            intent.putExtra("path", path);
            setResult(200, intent);
            finish();
        } else if (resultCode == RESULT_OK) {
            String fileName = null;
            // 从相册中选取照片
            if (requestCode == ReqCode.REQ_UPLOAD_PHOTO_ALBUM) {
                Uri uri = data.getData();
                Bitmap bm = ImageUtils.getImageByUri(PicOrCameraActivity.this, uri);
                try {
                    // The cache file name is the cache dir, a slash, the current thread time in
                    // milliseconds, then crop_temp.png.
                    fileName = getCacheDir() + "/"
                            + SystemClock.currentThreadTimeMillis() + "crop_temp.png";
                    // 设定目标图片的最大宽高
                    double scale = 800 / 2.0;
                    // 800 / 2.0 evaluates to the double 400.0, the value imageZoom receives.
                    bm = ImageUtils.imageZoom(bm, scale);

                    saveBitmap2file(fileName, bm);
                    // Recycled once written, since only the file is passed on.
                    bm.recycle();
                    System.gc();
                } catch (NullPointerException ex) {
                    // Any NullPointerException in the block above, such as recycle() on a null
                    // bitmap, ends here with a toast, and no result is set.
                    showShortToast("抱歉，您的手机内存性能异常，请清理内存后进行拍照");
                    return;
                }
                // activity_notMosaic returns the file at once with result 200; any other mode goes
                // through the mosaic screen first.
                if ("activity_notMosaic".equals(activity)) {
                    Intent intent = new Intent();
                    intent.putExtra("fileName", fileName);
                    setResult(200, intent);
                    finish();
                } else {
                    Intent treatment = new Intent(mContext, ProMosaicActivity.class);
                    treatment.putExtra("fileName", fileName);
                    treatment.putExtra("photo", photo);
                    startActivityForResult(treatment, ReqCode.REQ_MOSAIC);
                }
            }

            // 拍照
            if (requestCode == 1) {
                Bitmap bitmap = null;
                // When external storage is a directory, onClick asked the camera to write to
                // notMscPhotoPath, so the full-size file is read back from that path.
                if (Environment.getExternalStorageDirectory().isDirectory()) {
                    fileName = notMscPhotoPath;
                    FileInputStream is = null;
                    try {
                        is = new FileInputStream(fileName);
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inJustDecodeBounds = false;
                        // Subsampling by 6 keeps roughly one pixel in six along each side, so a
                        // 3000x4000 photo decodes to about 500x666 before it is written back.
                        opts.inSampleSize = 6;
                        Bitmap btp = BitmapFactory.decodeStream(is, null, opts);
                        // Overwrites the camera's file in place, so fileName now points at the
                        // reduced copy.
                        saveBitmap2file(fileName, btp);
                        btp.recycle();
                    } catch (FileNotFoundException e1) {
                        showShortToast("未找到对应图片");
                        return;
                    } finally {
                        CropUtil.closeSilently(is);
                    }

                } else {
                    // Without that storage no output file was requested, so the image is taken
                    // from the result's extras under the key in R.string.data. It is then saved as
                    // crop_temp.png in the cache dir.
                    Bundle extras = data.getExtras();
                    bitmap = (Bitmap) extras.get(getString(R.string.data));
                    fileName = getCacheDir() + "/crop_temp.png";
                    // 设定目标图片的最大宽高
                    double scale = 800 / 2.0;
                    bitmap = ImageUtils.imageZoom(bitmap, scale);
                    saveBitmap2file(fileName, bitmap);
                    bitmap.recycle();
                }

                // Same routing as the album branch: the mosaic screen unless the mode is
                // activity_notMosaic.
                if (!"activity_notMosaic".equals(activity)) {
                    Intent treatment = new Intent(mContext, ProMosaicActivity.class);
                    treatment.putExtra("fileName", fileName);
                    treatment.putExtra("photo", photo);
                    startActivityForResult(treatment, ReqCode.REQ_MOSAIC);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("fileName", fileName);
                    setResult(200, intent);
                    finish();
                }
            }

        }
    }

    // 保存bitmap至文件
    private boolean saveBitmap2file(String filename, Bitmap bmp) {
        // Writes JPEG at quality 100 whatever extension filename has. true is returned after
        // compress() whatever compress() reports; false is returned only when opening the file
        // throws.
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        int quality = 100;
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(filename);
            bmp.compress(format, quality, stream);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, so the stream is closed even when compress throws.
            CropUtil.closeSilently(stream);
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // A back press reports result code -1 to the caller before the screen closes.
        setResult(-1);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == take_photo) {
            // 拍照
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // With external storage available, the camera is told to write a full-size image to a
            // file under workerhome, and the folder and file are created first if missing.
            if (Environment.getExternalStorageDirectory().isDirectory()) {
                String tmpDir = Environment.getExternalStorageDirectory() + "/workerhome";
                String fileName = Environment.getExternalStorageDirectory() +
                        "/workerhome/notMsc"
                        + SystemClock.currentThreadTimeMillis() + ".png";
                // Stored for onActivityResult, which reads the camera output back from this path.
                notMscPhotoPath = fileName;
                File dir = new File(tmpDir);
                if (!dir.exists()) {
                    dir.mkdir();
                }
                File file = new File(fileName);
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.name());
            }
            // Request code 1 is the value onActivityResult tests for the camera branch.
            startActivityForResult(intent, 1);
        } else if (v == select_picture) {
            // 选取照片
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            String title = getResources().getString(R.string.choose_image);
            // Wrapped in a chooser titled with choose_image; the pick comes back under
            // REQ_UPLOAD_PHOTO_ALBUM with its uri in getData().
            Intent inte = Intent.createChooser(intent, title);
            startActivityForResult(inte, ReqCode.REQ_UPLOAD_PHOTO_ALBUM);
        }
    }

}
