package com.solreren.familyservice.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.solreren.familyservice.ui.gui.crop.CropUtil;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * The picture behind a content or file uri; null when it cannot be read.
     */
    public static Bitmap getImageByUri(Context context, Uri uri) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            CropUtil.closeSilently(in);
        }
    }

    /**
     * Scales the picture down so that neither side exceeds maxSize pixels, keeping its
     * proportions. A smaller picture is returned as it is.
     */
    public static Bitmap imageZoom(Bitmap bitmap, double maxSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        double scale = maxSize / Math.max(width, height);
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)), true);
    }
}
