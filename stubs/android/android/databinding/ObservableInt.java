// Stand-in for the Android data-binding runtime library (android.databinding): ObservableInt,
// an observable int that notifies its callbacks when the value changes.
package android.databinding;

public class ObservableInt extends BaseObservable {

    private int mValue;

    public ObservableInt() {
    }

    public int get() {
        return mValue;
    }

    /**
     * Stores the value and notifies id 0, only when it differs from the current one.
     */
    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
