/*
 * Shows a bitmap fitted and centred in the view and records finger strokes as one path in the
 * bitmap's own pixel coordinates. setBitmap builds a pixelated copy of the whole image and makes
 * it the shader of a thick round stroke, so drawing the path over the original shows the pixelated
 * image along the stroke. drawContent serves both the screen, under the fit matrix, and
 * getResultBitmap, at the bitmap's own size, which is why the path stays in bitmap coordinates.
 * Drawing and touch do nothing until a bitmap is set, and getResultBitmap needs one.
 */
package com.solreren.familyservice.ui.gui.promosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 马赛克画板：居中显示图片，手指划过的地方涂上马赛克
 */
public class MosaicView extends View {

    /* 马赛克格子数（沿长边） */
    private static final int BLOCK_COUNT = 40;

    private Bitmap bitmap;
    /* 整张图片打上马赛克后的样子，作为画笔的图案 */
    private Bitmap mosaicBitmap;
    /* 涂抹的轨迹，图片坐标 */
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /* 图片坐标到控件坐标 */
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final float[] point = new float[2];

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Example: an 800x600 image gives a block of 20, a 40x30 copy, and after scaling back up
        // with filtering off, each small pixel becomes a 20x20 square.
        int block = Math.max(1, Math.max(width, height) / BLOCK_COUNT);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / block), Math.max(1, height / block), false);
        mosaicBitmap = Bitmap.createScaledBitmap(small, width, height, false);
        // mosaicBitmap has the same size as the image and the path uses image coordinates, so the
        // shader's pixels line up exactly with the picture under the stroke.
        paint.setShader(new BitmapShader(mosaicBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The width is in bitmap pixels, one twelfth of the longest side, for example about 66.7
        // for 800, so on screen it scales with the image.
        paint.setStrokeWidth(Math.max(width, height) / 12f);
        // Earlier strokes belonged to the previous image's coordinates, so they are dropped.
        path.reset();
        invalidate();
    }

    /**
     * 清除涂抹
     */
    public void clear() {
        path.reset();
        invalidate();
    }

    /**
     * 原图大小的处理结果
     */
    public Bitmap getResultBitmap() {
        // Drawing into a canvas of the bitmap's own size with no matrix gives the smeared result
        // at full resolution.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        drawContent(new Canvas(result));
        return result;
    }

    private void drawContent(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawPath(path, paint);
    }

    private void updateMatrix() {
        // The smaller of the two ratios fits the whole image. Example: a 1080x1500 view and an
        // 800x600 image give scale 1.35, an image of 1080x810, and a vertical offset of (1500 -
        // 810) / 2 = 345.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        // The inverse maps touch points back to bitmap coordinates; the matrix is rebuilt on every
        // draw and touch, so size changes are followed without a size callback.
        matrix.invert(inverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        updateMatrix();
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        updateMatrix();
        point[0] = event.getX();
        point[1] = event.getY();
        inverse.mapPoints(point);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(point[0], point[1]);
                // 只点一下也涂上一块
                path.lineTo(point[0] + 0.1f, point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(point[0], point[1]);
                break;
            // Up and cancel add nothing; the path keeps all strokes until clear or setBitmap, and
            // returning true keeps the move events coming.
            default:
                break;
        }
        invalidate();
        return true;
    }
}
