/*
 * Stand-in for android.databinding.ObservableBoolean of the data-binding runtime library: a
 * boolean holder that notifies its callbacks (field id 0) when the value changes.
 */
package android.databinding;

public class ObservableBoolean extends BaseObservable {

    private boolean mValue;

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
