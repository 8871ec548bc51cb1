/*
 * Keeps a country search keyword in step with its input box: each change stores the full text and,
 * when a listener is set, passes it on as type "search"; with no listener only the field changes.
 */
package com.elremex.laowumerchant.vm;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextWatcher;

public class CountryActivityVM extends BaseViewModel {

    public ObservableField<String> keyWord = new ObservableField<>();

    public TextWatcher searchChange = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            keyWord.set(s.toString());
            if (null != onGetDataListener) {
                onGetDataListener.getData("search", keyWord.get());
            }
        }
    };

    public CountryActivityVM(Context context) {
        super(context);
    }
}
