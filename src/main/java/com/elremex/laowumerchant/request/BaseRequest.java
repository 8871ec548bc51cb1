/*
 * Shared base for the request classes. It holds the context, the NetService taken from NetApi, the
 * optional data and refresh-end listeners, and a loading dialog. Subclasses build a parameter map,
 * enqueue a call on netService, and in the callback pass successful results to onGetDataListener.
 * Server errors go through showNetError, which either toasts the message or, for status "012",
 * opens a dialog that leads back to login.
 */
package com.elremex.laowumerchant.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.MyActivityManager;
import com.elremex.laowumerchant.activity.LoginOrRegisterActivity;
import com.elremex.laowumerchant.http.NetApi;
import com.elremex.laowumerchant.http.NetService;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.interfaces.RefreshEndListener;

public class BaseRequest {
    protected Context context;

    protected NetApi netApi;

    protected NetService netService;

    protected OnGetDataListener onGetDataListener;

    public void setOnGetDataListener(OnGetDataListener onGetDataListener) {
        this.onGetDataListener = onGetDataListener;
    }

    protected RefreshEndListener refreshEndListener;

    public void setRefreshEndListener(RefreshEndListener refreshEndListener) {
        this.refreshEndListener = refreshEndListener;
    }

    protected LoadingDialog loadingDialog;

    /**
     * The context serves toasts, dialogs and starting activities; reStartToLogin's cancel button
     * casts it to Activity.
     */
    public BaseRequest(Context context) {
        this.context = context;
        netApi = NetApi.getNetApi();
        netService = netApi.getNetService();
    }

    protected void showWaiteDialog(String text){
        // The dialog is built and shown unless one is already up; dismissDialog clears the field.
        if (loadingDialog==null){
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setLoadingText(text)
                    .setTextSize(14)  // 设置字体大小
                    .setInterceptBack(true)
                    .show();
        }
    }

    protected void dismissDialog(){
        if (loadingDialog!=null){
            loadingDialog.close();
            loadingDialog = null;
        }
    }


    /**
     * Status "012" is never toasted and opens the login dialog instead; every other status shows
     * the server's message text.
     */
    protected void showNetError(String status,String message){
        if ("012".equals(status)){
            reStartToLogin();
        }else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showErrorMessage(){
        Toast.makeText(context, "服务器错误", Toast.LENGTH_SHORT).show();
    }

    /**
     * The same refresh-end callback that subclasses may also call directly; it does nothing when
     * no listener is set.
     */
    protected void setRefreshEnd(){
        if (refreshEndListener!=null){
            refreshEndListener.refreshEnd();
        }
    }

    /**
     * The dialog comes from a custom layout and cannot be cancelled, so the user must press one of
     * its two buttons.
     */
    public void reStartToLogin(){
        MaterialDialog materialDialog=new MaterialDialog.Builder(context)
                //使用.customview()方法并跟上布局进行自定义
                .customView(R.layout.dialog_to_login_2,false)
                .cancelable(false)
                .show();

        TextView cancel= (TextView) materialDialog.findViewById(R.id.cancel);
        TextView go= (TextView) materialDialog.findViewById(R.id.go);

        // Cancel only closes the dialog and finishes the current screen.
        cancel.setOnClickListener(v->{
            materialDialog.dismiss();
            ((Activity)context).finish();
        });
        // Go closes the dialog, finishes all activities through MyActivityManager and calls
        // clearMessage, then starts LoginOrRegisterActivity from this context.
        go.setOnClickListener(v->{
            materialDialog.dismiss();
            MyActivityManager.getManager().finishAllActivity();
            MyApplication.clearMessage();
            context.startActivity(new Intent(context, LoginOrRegisterActivity.class));
        });

    }
}
