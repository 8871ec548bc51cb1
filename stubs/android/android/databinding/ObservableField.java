// Stand-in for the Android data-binding runtime library (android.databinding): ObservableField,
// a single observable value that notifies its callbacks when a different value is set.
package android.databinding;

public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    /**
     * Stores the value and notifies id 0; setting the same instance again notifies nobody.
     */
    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
