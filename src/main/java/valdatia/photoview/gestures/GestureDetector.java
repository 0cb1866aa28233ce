package valdatia.photoview.gestures;

import android.view.MotionEvent;

/**
 * @Class Name : GestureDetector
 * @Description : Gestures Detection Interface
 */
public interface GestureDetector {

    /**
     * Reports whether a scale gesture is currently in progress.
     */
    boolean isScaling();

    boolean onTouchEvent(MotionEvent ev);

    /**
     * The listener receives the drag, fling and scale callbacks.
     */
    void setOnGestureListener(OnGestureListener listener);

}
