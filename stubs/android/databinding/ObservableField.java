/*
 * Stand-in for android.databinding.ObservableField of the data-binding runtime library: a value
 * holder that notifies its callbacks (field id 0) when set to a different object.
 */
package android.databinding;

public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
