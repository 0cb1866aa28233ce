/*
 * Stand-in for android.databinding.ObservableInt of the data-binding runtime library: an int
 * holder that notifies its callbacks (field id 0) when the value changes.
 */
package android.databinding;

import java.io.Serializable;

public class ObservableInt extends BaseObservable implements Serializable {
    static final long serialVersionUID = 1L;

    private int mValue;

    public ObservableInt() {
    }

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
