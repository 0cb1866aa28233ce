/*
 * Stand-in for android.databinding.ObservableInt of the data-binding runtime library: an int
 * holder that notifies its callbacks (field id 0) when the value changes.
 */
package android.databinding;

public class ObservableInt extends BaseObservable {

    private int mValue;

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
