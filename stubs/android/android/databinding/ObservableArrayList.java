// Stand-in for the Android data-binding runtime library (android.databinding): ObservableArrayList.
// The app only uses it as a list (add, remove, get, size, clear, iteration) and never binds or
// observes it, so the list behaviour of ArrayList is all it carries.
package android.databinding;

import java.util.ArrayList;

public class ObservableArrayList<T> extends ArrayList<T> {

    public ObservableArrayList() {
    }
}
