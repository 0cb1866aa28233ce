/*
 * Stand-in for android.databinding.ObservableBoolean of the data-binding runtime library: a
 * boolean holder that notifies its callbacks (field id 0) when the value changes.
 */
package android.databinding;

import java.io.Serializable;

public class ObservableBoolean extends BaseObservable implements Serializable {
    static final long serialVersionUID = 1L;

    private boolean mValue;

    public ObservableBoolean() {
    }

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
