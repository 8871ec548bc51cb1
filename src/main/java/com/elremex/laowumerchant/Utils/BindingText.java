package com.elremex.laowumerchant.Utils;

import android.text.TextWatcher;
import android.widget.TextView;

/**
 * The text watcher adapter the data bindings call with a view and its old and new watcher.
 */
public class BindingText {

    /**
     * Swaps the watcher a rebind brings: the old one is removed, and a null one is not added.
     */
    public static void setTextWatcher(TextView view, TextWatcher oldValue, TextWatcher newValue) {
        // oldValue is null on the first bind. Removing the old watcher first keeps each rebind
        // from leaving two watchers on the view.
        if (oldValue != null) {
            view.removeTextChangedListener(oldValue);
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }
}
