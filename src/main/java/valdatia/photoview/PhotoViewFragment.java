/*
 * The fragment builds a ZoomImageView in code and has Glide load the path into it. ZoomImageView
 * passes every touch to ScaleDragDetector, which calls back onDrag, onFling and onScale. Each
 * callback edits suppMatrix, the user's transform; applyMatrix clamps it with checkBounds and
 * draws it after baseMatrix, the fit-to-view transform. A fling runs through an OverScroller in
 * FlingRunnable, reposted each animation frame, and baseMatrix is rebuilt whenever the picture or
 * the view size changes.
 */
package valdatia.photoview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.OverScroller;

import com.bumptech.glide.Glide;

import valdatia.photoview.gestures.GestureDetector;
import valdatia.photoview.gestures.OnGestureListener;

/**
 * One page of the photo viewer: the image at "path" (a URL or a file path), fitted to the screen.
 * Pinch zooms between 1x and 3x around the fingers, and a zoomed image can be dragged and flung.
 * While the image is zoomed the pager does not take the swipe.
 */
public class PhotoViewFragment extends Fragment {

    private static final String ARG_PATH = "path";

    /**
     * The path travels in the arguments bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static PhotoViewFragment newInstance(String path) {
        PhotoViewFragment fragment = new PhotoViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ZoomImageView imageView = new ZoomImageView(getActivity());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setBackgroundColor(Color.BLACK);
        // Missing arguments give a null path, which is passed to Glide as it is.
        String path = getArguments() == null ? null : getArguments().getString(ARG_PATH);
        Glide.with(this).load(path).into(imageView);
        return imageView;
    }

    /**
     * Turns touch events into drag, fling and scale callbacks.
     */
    static class ScaleDragDetector implements GestureDetector {

        private final ScaleGestureDetector scaleDetector;
        /**
         * Distance in pixels a finger must move before a drag begins; shorter moves are not
         * reported.
         */
        private final float touchSlop;
        /**
         * Lift-off speeds below this start no fling.
         */
        private final float minimumVelocity;
        /**
         * Must be set before touches arrive, since onScale and the move and up cases call it
         * without a null check.
         */
        private OnGestureListener listener;
        /**
         * Exists only from ACTION_DOWN until up or cancel, where it is recycled and set to null.
         */
        private VelocityTracker velocityTracker;
        /**
         * Last average pointer position that was reported; each drag delta is measured from here.
         */
        private float lastX;
        private float lastY;
        /**
         * Set once movement passes touchSlop and kept until the next ACTION_DOWN.
         */
        private boolean dragging;

        ScaleDragDetector(Context context) {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
            minimumVelocity = configuration.getScaledMinimumFlingVelocity();
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float factor = detector.getScaleFactor();
                    // NaN or infinite factors are dropped and the event is reported as unhandled,
                    // so no matrix gets an unusable scale.
                    if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                        return false;
                    }
                    listener.onScale(factor, detector.getFocusX(), detector.getFocusY());
                    return true;
                }
            });
        }

        @Override
        public boolean isScaling() {
            return scaleDetector.isInProgress();
        }

        @Override
        public void setOnGestureListener(OnGestureListener listener) {
            this.listener = listener;
        }

        // The drag follows the average of the pointers, so lifting one finger does not jump.
        private float averageX(MotionEvent ev) {
            // On ACTION_POINTER_UP the lifting pointer is still in the event, so it is skipped and
            // the divisor drops by one: with fingers at x=100 and x=300 and the second lifting,
            // the result is 100, not 200.
            boolean pointerUp = ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP;
            int skip = pointerUp ? ev.getActionIndex() : -1;
            float sum = 0;
            for (int i = 0; i < ev.getPointerCount(); i++) {
                if (i != skip) {
                    sum += ev.getX(i);
                }
            }
            return sum / (pointerUp ? ev.getPointerCount() - 1 : ev.getPointerCount());
        }

        /**
         * Same as averageX, on the y axis.
         */
        private float averageY(MotionEvent ev) {
            boolean pointerUp = ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP;
            int skip = pointerUp ? ev.getActionIndex() : -1;
            float sum = 0;
            for (int i = 0; i < ev.getPointerCount(); i++) {
                if (i != skip) {
                    sum += ev.getY(i);
                }
            }
            return sum / (pointerUp ? ev.getPointerCount() - 1 : ev.getPointerCount());
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // The scale detector sees every event first, so isScaling is current when the drag
            // code below asks.
            scaleDetector.onTouchEvent(ev);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(ev);
                    lastX = averageX(ev);
                    lastY = averageY(ev);
                    dragging = false;
                    break;
                // Adding or lifting a finger moves the average, so the reference point is reset
                // without a drag and the picture does not jump.
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_POINTER_UP:
                    lastX = averageX(ev);
                    lastY = averageY(ev);
                    break;
                case MotionEvent.ACTION_MOVE: {
                    float x = averageX(ev);
                    float y = averageY(ev);
                    float dx = x - lastX;
                    float dy = y - lastY;
                    if (!dragging) {
                        // Example with a slop of 16: a move of 10,10 (about 14.1) does not start a
                        // drag, and since lastX and lastY stay put until dragging, a further move
                        // to 12,12 (about 17) does.
                        dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
                    }
                    // While a pinch is in progress no drag is reported and the reference point is
                    // left where it is.
                    if (dragging && !isScaling()) {
                        listener.onDrag(dx, dy);
                        lastX = x;
                        lastY = y;
                    }
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                    if (dragging && velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                        // A unit of 1000 gives pixels per second, the same unit as
                        // minimumVelocity.
                        velocityTracker.computeCurrentVelocity(1000);
                        float vx = velocityTracker.getXVelocity();
                        float vy = velocityTracker.getYVelocity();
                        if (Math.max(Math.abs(vx), Math.abs(vy)) >= minimumVelocity) {
                            // The velocities are negated because the fling moves the scroll offset
                            // into the picture, which runs opposite to the finger.
                            listener.onFling(lastX, lastY, -vx, -vy);
                        }
                    }
                    // fall through
                case MotionEvent.ACTION_CANCEL:
                    // Up falls through to here, so the tracker is freed on both up and cancel.
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    break;
            }
            // The event is always consumed, so this view keeps getting the rest of the gesture.
            return true;
        }
    }

    /**
     * ImageView that fits its picture to the view and applies the user's zoom and drag on top.
     */
    static class ZoomImageView extends AppCompatImageView implements OnGestureListener {

        /**
         * Scales are relative to the fitted picture: 1 shows it fitted whole, 3 shows it at three
         * times that size.
         */
        private static final float MIN_SCALE = 1f;
        private static final float MAX_SCALE = 3f;

        /**
         * Fits the drawable inside the view, centred and keeping its aspect ratio.
         */
        private final Matrix baseMatrix = new Matrix();
        /**
         * The user's zoom and pan, applied after baseMatrix; it only ever gets equal x and y
         * scales, translations and resets.
         */
        private final Matrix suppMatrix = new Matrix();
        /**
         * Scratch matrix for base followed by supp, shared by getDisplayRect and applyMatrix.
         */
        private final Matrix drawMatrix = new Matrix();
        private final float[] values = new float[9];
        private final GestureDetector detector;
        private final OverScroller scroller;
        private FlingRunnable flingRunnable;

        ZoomImageView(Context context) {
            super(context);
            // With the MATRIX scale type the view draws only with setImageMatrix, so no other
            // scaling gets in the way.
            setScaleType(ScaleType.MATRIX);
            scroller = new OverScroller(context);
            detector = new ScaleDragDetector(context);
            detector.setOnGestureListener(this);
        }

        @Override
        public void setImageDrawable(Drawable drawable) {
            super.setImageDrawable(drawable);
            // A new picture starts unzoomed, and the fit is then recomputed for it.
            suppMatrix.reset();
            updateBaseMatrix();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            updateBaseMatrix();
        }

        private void updateBaseMatrix() {
            Drawable d = getDrawable();
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            baseMatrix.reset();
            // With no drawable, an unmeasured view or a picture with no intrinsic size, the base
            // stays identity until onSizeChanged or a later drawable supplies the sizes. Example:
            // a 2000x1000 picture in a 1000x1500 view is scaled by 0.5 to 1000x500 and moved down
            // (1500-500)/2 = 500.
            if (d != null && viewWidth > 0 && viewHeight > 0
                    && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
                RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                RectF dst = new RectF(0, 0, viewWidth, viewHeight);
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
            }
            // applyMatrix also clamps the user's transform against the new base.
            applyMatrix();
        }

        /**
         * Only the x scale is read, which is enough because suppMatrix is only scaled equally on
         * both axes.
         */
        private float getScale() {
            suppMatrix.getValues(values);
            return values[Matrix.MSCALE_X];
        }

        /**
         * Bounds of the picture on screen under base then supp; null when there is no drawable.
         */
        private RectF getDisplayRect() {
            Drawable d = getDrawable();
            if (d == null) {
                return null;
            }
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            return rect;
        }

        // Keeps the picture on screen: centred when smaller than the view, edge to edge when
        // larger.
        private void checkBounds() {
            // Example: in a 1000-wide view, a picture 800 wide at left 50 gets dx = (1000-800)/2 -
            // 50 = 50, and a picture 2000 wide at left 100 gets dx = -100, which brings its edge
            // to the view's left.
            RectF rect = getDisplayRect();
            if (rect == null) {
                return;
            }
            float dx = 0;
            float dy = 0;
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            }
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            // The correction goes into suppMatrix, so the clamped position is kept for the next
            // gesture.
            suppMatrix.postTranslate(dx, dy);
        }

        private void applyMatrix() {
            // Bounds are corrected before drawing, so every drag, scale and fling step is clamped.
            checkBounds();
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            setImageMatrix(drawMatrix);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Without a drawable no touch is taken, which leaves it to the parent.
            if (getDrawable() == null) {
                return false;
            }
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // A new touch stops a running fling, so the picture stays under the finger.
                cancelFling();
            }
            ViewParent parent = getParent();
            if (parent != null) {
                // The pager may take the swipe only while the picture is not zoomed or pinched.
                boolean keep = getScale() > MIN_SCALE + 0.01f || ev.getPointerCount() > 1 || detector.isScaling();
                parent.requestDisallowInterceptTouchEvent(keep);
            }
            return detector.onTouchEvent(ev);
        }

        @Override
        public void onDrag(float dx, float dy) {
            // At the fitted size there is nothing to pan, since checkBounds would centre the
            // picture again.
            if (getScale() <= MIN_SCALE + 0.01f) {
                return;
            }
            suppMatrix.postTranslate(dx, dy);
            applyMatrix();
        }

        @Override
        public void onFling(float startX, float startY, float velocityX, float velocityY) {
            if (getScale() <= MIN_SCALE + 0.01f) {
                return;
            }
            // Any running fling is stopped first, so two runnables never move the picture at once.
            cancelFling();
            flingRunnable = new FlingRunnable((int) velocityX, (int) velocityY);
            postOnAnimation(flingRunnable);
        }

        @Override
        public void onScale(float scaleFactor, float focusX, float focusY) {
            float scale = getScale();
            // Example: at scale 2.5 a pinch factor of 1.5 would give 3.75; the target clamps to 3,
            // so a factor of 1.2 is applied around the focus point, which stays fixed on screen.
            float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * scaleFactor));
            float factor = target / scale;
            suppMatrix.postScale(factor, factor, focusX, focusY);
            applyMatrix();
        }

        private void cancelFling() {
            if (flingRunnable != null) {
                // forceFinished makes a run that is already posted return without moving anything.
                scroller.forceFinished(true);
                removeCallbacks(flingRunnable);
                flingRunnable = null;
            }
        }

        private class FlingRunnable implements Runnable {
            private int currentX;
            private int currentY;

            /**
             * Needs a drawable, because getDisplayRect returns null without one; onFling only
             * comes from touches, which onTouchEvent takes only when a drawable is set.
             */
            FlingRunnable(int velocityX, int velocityY) {
                RectF rect = getDisplayRect();
                // Positions are the scroll offset into the picture: a picture drawn at left -300
                // is at x 300.
                int startX = Math.round(-rect.left);
                int startY = Math.round(-rect.top);
                // Example: a picture 3000 wide in a 1000-wide view flings over 0 to 2000, and a
                // picture narrower than the view gets a range of 0, so it cannot fling on that
                // axis.
                int maxX = Math.max(0, Math.round(rect.width() - getWidth()));
                int maxY = Math.max(0, Math.round(rect.height() - getHeight()));
                currentX = startX;
                currentY = startY;
                scroller.fling(startX, startY, velocityX, velocityY, 0, maxX, 0, maxY);
            }

            @Override
            public void run() {
                // A finished scroller ends the loop, because this run does not repost itself.
                if (scroller.isFinished() || !scroller.computeScrollOffset()) {
                    return;
                }
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                // The offset grows as the picture moves left, so the matrix moves by old minus
                // new: going from 300 to 340 shifts it by -40.
                suppMatrix.postTranslate(currentX - newX, currentY - newY);
                applyMatrix();
                currentX = newX;
                currentY = newY;
                // Reposting each frame keeps the fling going until the scroller finishes or
                // cancelFling removes it.
                postOnAnimation(this);
            }
        }
    }
}
