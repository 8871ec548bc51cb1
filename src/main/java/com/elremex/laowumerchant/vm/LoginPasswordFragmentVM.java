/*
 * Backs a login screen that signs in either with account and password or with phone and SMS code,
 * chosen by the type field. Two text watchers copy the input boxes into phoneNO and passWord, and
 * both login modes and the SMS flow read those fields. Getting an SMS code runs in order: phone
 * checks, then an image-code dialog, then the SMS request. The SMS reply closes the dialog and
 * tells the page through onWindowDataListener to start a countdown. login checks the privacy
 * consent flag and empty fields before calling the request that matches the current type.
 */
package com.elremex.laowumerchant.vm;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.dialog.CheckImageDialog;
import com.elremex.laowumerchant.request.GetSmsCodeRequest;
import com.elremex.laowumerchant.request.LoginBySmsRequest;
import com.elremex.laowumerchant.request.LoginRequest;

public class LoginPasswordFragmentVM extends BaseViewModel {
    //手机号
    private ObservableField<String> phoneNO = new ObservableField<>();
    //密码
    private ObservableField<String> passWord = new ObservableField<>();

    //1：密码登录；2：手机登录
    public ObservableInt type = new ObservableInt();


    //登录接口
    private LoginRequest loginRequest;
    //验证码登录接口
    private LoginBySmsRequest loginBySms;

    //验证码弹窗
    private CheckImageDialog imageDialog;

    //获取验证码接口
    private GetSmsCodeRequest getSmsCode;
    public LoginPasswordFragmentVM(Context context) {
        super(context);
        // Starts in password mode; the SMS code request is not made here but built anew on each
        // send in getSmsCode.
        type.set(1);
        loginRequest = new LoginRequest(context);
        loginBySms = new LoginBySmsRequest(context);
    }

    public TextWatcher inputPhone=new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            phoneNO.set(s.toString());
        }
    };

    public TextWatcher inputPassword=new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            // In SMS mode this same field holds the typed SMS code, so case 2 of login sends it as
            // the code.
            passWord.set(s.toString());
        }
    };

    public void getCode(View view){
        if (TextUtils.isEmpty(phoneNO.get())){
            Toast.makeText(context, R.string.login_hint_phone, Toast.LENGTH_SHORT).show();
            return;
        }
        // The pattern asks for a 1, a digit from 3 to 9 and nine more digits, eleven digits in
        // all, e.g. 13812345678.
        if (!Utils.checkSerialNumber(phoneNO.get(),"[1][3-9]\\d{9}$")){
            Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        getImageCode(phoneNO.get());
    }

    //获取图片验证码
    private void getImageCode(String phone){
        imageDialog=new CheckImageDialog(context,phone);
        imageDialog.show();
        // An empty entry only shows a hint and leaves the dialog open; a non-empty one starts the
        // SMS request, and the dialog is closed only when that request replies.
        imageDialog.setCheckImageListener(code -> {
            if (TextUtils.isEmpty(code)){
                Toast.makeText(context, R.string.tip_input_image_code, Toast.LENGTH_SHORT).show();
            }else {
                getSmsCode(code);
            }
        });
    }

    //获取短信验证码
    private void getSmsCode(String imageCode){
        // A new request object is built on every send, so each reply handler is attached to its
        // own request.
        getSmsCode=new GetSmsCodeRequest(context);
        getSmsCode.getSmsCode(phoneNO.get(),imageCode);
        getSmsCode.setOnGetDataListener((tag, data) -> {
            Toast.makeText(context, "验证码已发送", Toast.LENGTH_SHORT).show();
            imageDialog.dismiss();
            //开启倒计时
            if (onWindowDataListener!=null){
                // The reply data is passed on unchanged under the tag "cuntDown"; with no listener
                // set, no countdown is started.
                onWindowDataListener.windowData("cuntDown",data);
            }
        });
    }

    public void login(View view){
        // Any type other than 1 or 2 falls to default and sends nothing.
        switch (type.get()){
            case 1:
                if (!MyApplication.getFlagGou()){
                    Toast.makeText(context, "请同意隐私协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(phoneNO.get())){
                    Toast.makeText(context, "请填写账户", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(passWord.get())){
                    Toast.makeText(context, "请填写密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The password goes through Utils.String2SHA256 before sending, while the SMS code
                // in case 2 is sent as typed.
                loginRequest.login(phoneNO.get(),Utils.String2SHA256(passWord.get()));
                break;
            case 2:
                if (!MyApplication.getFlagGou()){
                    Toast.makeText(context, "请同意隐私协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(phoneNO.get())){
                    Toast.makeText(context, "请填写手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(passWord.get())){
                    Toast.makeText(context, "请填写验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                loginBySms.login(phoneNO.get(),passWord.get());
                break;
            default:
                break;
        }

    }

    public void changeType(View view){
        // Any value other than 1 becomes 1. The page is told with tag "changeET" and value 0, and
        // the stored phone and password text are kept as they were.
        if (type.get()==1){
            type.set(2);
        }else {
            type.set(1);
        }
        if (onWindowDataListener!=null){
            onWindowDataListener.windowData("changeET",0);
        }
    }

    public void forgetPass(View view){
        Toast.makeText(context, "忘记密码", Toast.LENGTH_SHORT).show();
    }
}
