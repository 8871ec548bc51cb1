// Stand-in for the Android data-binding runtime library (android.databinding): ObservableBoolean,
// an observable boolean that notifies its callbacks when the value changes.
package android.databinding;

public class ObservableBoolean extends BaseObservable {

    private boolean mValue;

    public ObservableBoolean() {
    }

    public boolean get() {
        return mValue;
    }

    /**
     * Stores the value and notifies id 0, only when it differs from the current one.
     */
    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
