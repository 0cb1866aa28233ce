package com.solreren.familyservice.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.solreren.familyservice.ui.gui.crop.CropUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /** Longest side, in pixels, of a photo read for upload. */
    private static final int MAX_SIDE = 1024;
    /** Size, in bytes, a photo is compressed to before upload. */
    private static final int MAX_BYTES = 200 * 1024;
    /** Side, in pixels, of a generated QR code. */
    private static final int CODE_SIZE = 400;

    /**
     * Reads the photo at path, sampled down so that its longest side is about MAX_SIDE pixels.
     * Null when the file is not a picture.
     */
    public static Bitmap compressImageFromFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the picture to path as a JPEG, lowering the quality until it is at most MAX_BYTES.
     * A null picture writes nothing.
     */
    public static void compressBmpToFile(Bitmap bmp, String path) {
        if (bmp == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            out.writeTo(fos);
        } catch (IOException e) {
            CLog.e("BitmapUtils", "compressBmpToFile: " + e.getMessage());
        } finally {
            CropUtil.closeSilently(fos);
        }
    }

    /**
     * A black on white picture of the content in the given code format (the callers use
     * QR_CODE).
     */
    public static Bitmap CreateOrCodeBit(String content, BarcodeFormat format) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(content, format, CODE_SIZE, CODE_SIZE);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
