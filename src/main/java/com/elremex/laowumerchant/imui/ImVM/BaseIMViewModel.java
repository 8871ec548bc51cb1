/*
 * Base for the IM view models. It holds the Context, the shared network service from ImNetApi, and
 * listener fields that subclasses call back with their results. It also has helpers for a loading
 * dialog, status-code toasts and sending the user back to login. Subclasses send requests through
 * netService and report through onGetDataListener and refreshEndListener, which stay null until
 * the screen sets them.
 */
package com.elremex.laowumerchant.imui.ImVM;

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
import com.elremex.laowumerchant.http.ImNetApi;
import com.elremex.laowumerchant.http.ImNetService;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.interfaces.RefreshEndListener;

public class BaseIMViewModel {

    /**
     * Used for toasts, dialogs and starting activities. reStartToLogin's cancel button casts it to
     * Activity, so it must be one there.
     */
    protected Context context;
    /**
     * May stay null, so subclasses check it before calling it.
     */
    protected OnGetDataListener onGetDataListener;
    protected RefreshEndListener refreshEndListener;

    public void setOnGetDataListener(OnGetDataListener listener) {

        this.onGetDataListener = listener;
    }

    public void setRefreshEndListener(RefreshEndListener refreshEndListener) {
        this.refreshEndListener = refreshEndListener;
    }

    protected ImNetApi netApi;
    protected ImNetService netService;
    protected LoadingDialog loadingDialog;

    public BaseIMViewModel(Context context) {
        this.context = context;
        // Every view model takes its service from ImNetApi.getNetApi() instead of building its
        // own.
        netApi = ImNetApi.getNetApi();
        netService = netApi.getNetService();
    }

    /**
     * Creates and shows the dialog unless one is already showing; dismissDialog clears it.
     */
    protected void showWaiteDialog(String loadText) {

        // A second call while a dialog is up keeps the first dialog and ignores the new text.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setLoadingText(loadText)
                    .setTextSize(14)
                    .setInterceptBack(true)
                    .show();

        }
    }

    /**
     * Closes the dialog and clears the field, so the next showWaiteDialog shows a new one.
     */
    protected void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.close();
            loadingDialog = null;
        }
    }

    /**
     * Maps server status codes to Chinese toast text; unlisted codes toast the server error text,
     * and "001"/"002" an empty string.
     */
    protected void showNetError(String code) {
        String showText = "";
        // A switch on a String throws NullPointerException when code is null.
        switch (code) {
            case "009":
                showText = "验证码错误";
                break;
            case "017":
                showText = "图片验证码错误";
                break;
            case "012":
                //需要进行登录操作
                showText = "请进行登录";
                break;
            case "011":
                showText = "该用户已注册";

                break;
            case "001":
            case "002":
                break;
            case "005"://邮箱问题
                showText = "该邮箱已使用,更换其他邮箱";
                break;
            case "008"://密码
                showText = "密码长度不正确";
                break;
            case "013"://账号或者密码错误
                showText = "密码或账户错误";
                break;
            default:
                showText = "服务器错误";
                break;
        }

        Toast.makeText(context, showText, Toast.LENGTH_SHORT).show();
    }

    protected void showErrorMessage() {
        Toast.makeText(context, "服务器错误", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the stored token to "-1" and asks the user whether to log in again. The dialog layout
     * must contain TextViews with the ids cancel and go.
     */
    public void reStartToLogin() {
        MyApplication.setToken("-1");
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_to_login_2, false)
                .show();
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView go = (TextView) dialog.findViewById(R.id.go);

        // Cancel closes the dialog and finishes only the current activity.
        cancel.setOnClickListener((v) -> {
            dialog.dismiss();
            ((Activity) context).finish();
        });
        // Go finishes every activity tracked by MyActivityManager, clears messages through
        // MyApplication, and then opens LoginOrRegisterActivity from this context.
        go.setOnClickListener((v) -> {
            dialog.dismiss();
            MyActivityManager.getManager().finishAllActivity();
            MyApplication.clearMessage();
            context.startActivity(new Intent(context, LoginOrRegisterActivity.class));
        });
    }

}
