/*
 * Base for view models that call the chat network service: the constructor takes the service from
 * ImNetApi, and subclasses enqueue calls on netService and report results through
 * onGetDataListener. It also supplies shared feedback: one loading dialog tracked in
 * loadingDialog, toasts for server status codes, and a dialog that resets the token and offers a
 * way back to login.
 */
package com.elremex.laowumerchant.vm;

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

    protected ImNetApi netApi;
    protected ImNetService netService;
    protected Context context;
    protected OnGetDataListener onGetDataListener;
    /**
     * Non-null only while a dialog built by showWaiteDialog is held; the show and dismiss methods
     * use it as the showing flag.
     */
    protected LoadingDialog loadingDialog;
    protected RefreshEndListener refreshEndListener;

    public BaseIMViewModel(Context mContext) {
        context = mContext;
        netApi = ImNetApi.getNetApi();
        netService = netApi.getNetService();
    }

    public void setOnGetDataListener(OnGetDataListener onGetDataListener) {
        this.onGetDataListener = onGetDataListener;
    }

    public void setRefreshEndListener(RefreshEndListener refreshEndListener) {
        this.refreshEndListener = refreshEndListener;
    }

    /**
     * 显示等待框
     *
     * @param message
     */
    protected void showWaiteDialog(String message) {
        // The dialog is built and shown unless one is already showing; dismissDialog clears it.
        if (loadingDialog == null) {
            // While a dialog is held, a later call's message is ignored and the first text stays.
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setLoadingText(message)
                    .setTextSize(14)
                    .setInterceptBack(true)//点击返回键后是否退出Activity
                    .show();
        }
    }


    /**
     * 隐藏等待框
     */
    protected void dismissDialog() {
        if (loadingDialog != null) {
            // Clearing the field lets the next showWaiteDialog build a fresh dialog; with none
            // held this method does nothing.
            loadingDialog.close();
            loadingDialog = null;
        }
    }


    /**
     * 状态码错误提示
     *
     * @param eCode
     */
    protected void showNetError(String eCode) {
        // Codes not listed fall to default and show the server error text.
        String errorMessage = "";
        // A String switch on null throws NullPointerException, so eCode must not be null; case
        // order does not matter because each case breaks.
        switch (eCode) {
            default:
                errorMessage = "服务器错误";
                break;
            case "008":
                errorMessage = "密码长度不正确";
                break;
            case "009":
                errorMessage = "验证码错误";
                break;
            case "005":
                errorMessage = "该邮箱已使用,更换其他邮箱";
                break;
            case "011":
                errorMessage = "该用户已注册";
                break;
            case "013":
                errorMessage = "密码或账户错误";
                break;
            case "012":
                errorMessage = "请进行登录";
                break;
            case "017":
                errorMessage = "图片验证码错误";
                break;
        }
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
    }


    /**
     * 服务器返回错误
     */
    protected void showErrorMessage() {
        Toast.makeText(context, "服务器错误", Toast.LENGTH_SHORT).show();
    }


    /**
     * 跳转到登录界面
     */
    public void reStartToLogin() {
        // The token is set to "-1" before the dialog shows, so it is replaced whichever button the
        // user taps.
        MyApplication.setToken("-1");
        MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.dialog_to_login_2, false).show();
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView go = (TextView) dialog.findViewById(R.id.go);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            ((Activity) context).finish();
        });
        go.setOnClickListener(v -> {
            dialog.dismiss();
            // Existing activities are finished and messages cleared before the login screen is
            // started from the same context.
            MyActivityManager.getManager().finishAllActivity();
            MyApplication.clearMessage();
            context.startActivity(new Intent(context, LoginOrRegisterActivity.class));
        });
    }
}
