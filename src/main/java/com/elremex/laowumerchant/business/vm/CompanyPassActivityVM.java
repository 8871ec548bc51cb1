/*
 * Runs the change-password form. Watchers copy the phone, the SMS code and both passwords into
 * private fields. getCode checks the phone and shows an image-captcha dialog, and a filled-in
 * captcha triggers an SMS code request. The reply to that request dismisses the dialog and starts
 * the activity's countdown. save() sends the form only when all four fields are filled and the two
 * passwords match, along with a hash of the new password, through BusinessUpdateUserInfoRequest.
 */
package com.elremex.laowumerchant.business.vm;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.business.actitvty.CompanyPassActivity;
import com.elremex.laowumerchant.business.request.BusinessUpdateUserInfoRequest;
import com.elremex.laowumerchant.dialog.CheckImageDialog;
import com.elremex.laowumerchant.request.GetSmsCodeRequest;
import com.elremex.laowumerchant.vm.BaseViewModel;
import com.elremex.laowumerchant.vm.MyTextWatcher;

import java.util.HashMap;
import java.util.Map;

public class CompanyPassActivityVM extends BaseViewModel {
    /**
     * These fields are written only by the watchers below, so they stay null until the user types.
     * TextUtils.isEmpty treats that null as empty.
     */
    private ObservableField<String> phone = new ObservableField<>();
    private ObservableField<String> code = new ObservableField<>();
    private ObservableField<String> newPass = new ObservableField<>();
    private ObservableField<String> makeSurePass = new ObservableField<>();
    private GetSmsCodeRequest getSmsCode;
    /**
     * The dialog is kept so the SMS callback can dismiss the one that sent the request. Each
     * getCode call replaces it.
     */
    private CheckImageDialog imageDialog;

    public CompanyPassActivityVM(Context context) {
        super(context);
        // businessUpdateUserInfo is declared further down with no initializer, so field
        // initialization does not overwrite this assignment.
        businessUpdateUserInfo = new BusinessUpdateUserInfoRequest(context);
    }

    public TextWatcher inputPhone = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence charSequence, int i, int i1, int i2) {
            phone.set(charSequence.toString());
        }
    };
    public TextWatcher inputCode = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence charSequence, int i, int i1, int i2) {
            code.set(charSequence.toString());
        }
    };
    public TextWatcher inputNewPass = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence charSequence, int i, int i1, int i2) {
            newPass.set(charSequence.toString());
        }
    };
    public TextWatcher inputMakeSurePass = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence charSequence, int i, int i1, int i2) {
            makeSurePass.set(charSequence.toString());
        }
    };
    private BusinessUpdateUserInfoRequest businessUpdateUserInfo;

    public void getCode(View view){
        if (TextUtils.isEmpty(phone.get())){
            Toast.makeText(context,"请填写手机号",Toast.LENGTH_SHORT).show();
        }else {
            // The pattern describes a 1, then a digit from 3 to 9, then nine more digits, e.g.
            // 13812345678.
            if (Utils.checkSerialNumber(phone.get(),"[1][3-9]\\d{9}$")){
                imageDialog = new CheckImageDialog(context,phone.get());
                imageDialog.show();
                // The dialog hands back the typed captcha. An empty entry only shows a toast and
                // sends nothing.
                imageDialog.setCheckImageListener(content -> {
                    if (TextUtils.isEmpty(content)){
                        Toast.makeText(context,"请输入图片验证码",Toast.LENGTH_SHORT).show();
                    }else {
                        getSmsCode(content);
                    }
                });
            }else {
                Toast.makeText(context,"请输入正确手机号",Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void getSmsCode(String content) {
        getSmsCode = new GetSmsCodeRequest(context);
        // The phone is read again at this point, so the request uses the field's value now, not
        // its value when the dialog opened.
        getSmsCode.getSmsCode(phone.get(),content);
        getSmsCode.setOnGetDataListener((method, data) -> {
            Toast.makeText(context,"验证码已发送",Toast.LENGTH_SHORT).show();
            imageDialog.dismiss();
            ((CompanyPassActivity)context).countDown();
        });
    }
    public void save(View view){
        // isEmpty covers both null (never typed) and "" for each of the four fields.
        if (TextUtils.isEmpty(phone.get())||TextUtils.isEmpty(code.get())||TextUtils.isEmpty(newPass.get())||TextUtils.isEmpty(makeSurePass.get())){
            Toast.makeText(context,"请填写完整",Toast.LENGTH_SHORT).show();
        }else {
            // newPass is non-null here because the emptiness check above has already passed.
            if (!newPass.get().equals(makeSurePass.get())){
                Toast.makeText(context,"两次输入不一致",Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String,Object> params = new HashMap<>();
            params.put("telephone",phone.get());
            params.put("smsCode",code.get());
            params.put("newPassWord",newPass.get());
            params.put("confirmPassWord",makeSurePass.get());
            // Besides the plain new and confirm passwords, passwd carries Utils.String2SHA256 of
            // the new password.
            params.put("passwd", Utils.String2SHA256(newPass.get()));
            params.put("id",MyApplication.getUserId());
            Map<String,Object> token = new HashMap<>();
            token.put("platType",MyApplication.getPlatType());
            token.put("token",MyApplication.getToken());
            token.put("userId",MyApplication.getUserId());
            params.put("token",token);
            businessUpdateUserInfo.updateUserInfo(params);
            // One request object serves every save, and each call resets its listener to the
            // success toast.
            businessUpdateUserInfo.setOnGetDataListener((method, data) -> Toast.makeText(context,"修改成功",Toast.LENGTH_SHORT).show());
        }
    }
}
