/*
 * Base for view models: holds the context given to the constructor and two optional listeners that
 * subclasses call to hand data back; both stay null until their setter runs.
 */
package com.elremex.laowumerchant.vm;

import android.content.Context;

import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.interfaces.OnWindowDataListener;

public class BaseViewModel {

    protected OnGetDataListener onGetDataListener;
    protected Context context;
    protected OnWindowDataListener onWindowDataListener;

    public void setOnWindowDataListener(OnWindowDataListener onWindowDataListener) {
        this.onWindowDataListener = onWindowDataListener;
    }

    public void setOnGetDataListener(OnGetDataListener onGetDataListener) {
        this.onGetDataListener = onGetDataListener;
    }

    public BaseViewModel(Context mContext) {
        this.context = mContext;
    }
}
