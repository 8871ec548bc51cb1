/*
 * Adapts TextWatcher so subclasses write only textChanged, which gets each onTextChanged call with
 * the same arguments, while the before and after callbacks do nothing.
 */
package com.elremex.laowumerchant.vm;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class MyTextWatcher implements TextWatcher {//输入框的监听
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        textChanged(charSequence,start,before,count);
    }

    protected abstract void textChanged(CharSequence charSequence, int start, int before, int count);

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
