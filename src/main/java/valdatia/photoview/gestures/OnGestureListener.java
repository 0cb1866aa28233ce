package valdatia.photoview.gestures;

/**
 * @Class Name : OnGestureListener
 * @Description : Detect Gestures while manipulating Image View
 */
public interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
            float velocityY);

    /**
     * The focus coordinates give the point the scale is centred on.
     */
    void onScale(float scaleFactor, float focusX, float focusY);

}
