/*
 * Reads an image file in two decodes: the first, with inJustDecodeBounds, only fills outWidth and
 * outHeight, and the second decodes with a power-of-two sample size chosen from them.
 */
package com.solreren.familyservice.ui.gui.promosaic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 马赛克处理用的图片工具
 */
public class BitmapUtil {

    /* 读取图片的最大边长 */
    private static final int MAX_SIZE = 800;

    /**
     * 读取图片文件，边长超过800时按2的倍数缩小读取，读取失败返回null
     */
    public static Bitmap getImage(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sampleSize = 1;
        // Example: for a 3000x2000 file, 3000 gives 3000, then 1500, then 750, and 750 is not
        // above 800, so the sample size is 4 and the result is about 750x500.
        while (Math.max(opts.outWidth, opts.outHeight) / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, opts);
    }
}
