/*
 * Backs the registration form. Watchers mirror each input into an observable field. register
 * checks those fields in a fixed order and stops at the first failure with a toast, then builds a
 * request map and hands it to RegisterRequest with the certification flag. The company name is
 * required only when type is 1, and the registration type code sent depends on type and
 * haveCertify.
 */
package com.elremex.laowumerchant.vm;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.request.RegisterRequest;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivityViewModel extends BaseViewModel {
    /**
     * Set from outside this class; only the value 1 is treated specially.
     */
    public ObservableInt type = new ObservableInt();
    public ObservableField<String> companyName = new ObservableField<>();
    public ObservableField<String> telephone = new ObservableField<>();
    public ObservableField<String> userName = new ObservableField<>();
    public ObservableField<String> passwd = new ObservableField<>();
    public ObservableField<String> makeSurepasswd = new ObservableField<>();
    /**
     * Starts false; chooses regType 1 versus 2 when type is 1, and is also passed to the request.
     */
    public ObservableBoolean haveCertify = new ObservableBoolean();
    private RegisterRequest register;

    public RegisterActivityViewModel(Context context) {
        super(context);
        haveCertify.set(false);
        register = new RegisterRequest(context);
    }

    public TextWatcher inputCompanyName = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            companyName.set(s.toString());
        }
    };
    public TextWatcher inputTelephone = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            telephone.set(s.toString());
        }
    };
    public TextWatcher inputUserName = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            userName.set(s.toString());
        }
    };
    public TextWatcher inputMakeSurepasswd = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            makeSurepasswd.set(s.toString());
        }
    };
    public TextWatcher inputPasswd = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            passwd.set(s.toString());
        }
    };

    public void register(View view) {
        if ((type.get() == 1) && TextUtils.isEmpty(companyName.get())) {
            Toast.makeText(context, "请填写公司名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(telephone.get())) {
            Toast.makeText(context, "请填写联系电话", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(userName.get())) {
            Toast.makeText(context, "请填写登录用户名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(passwd.get())) {
            Toast.makeText(context, "请填写登录密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(makeSurepasswd.get())) {
            Toast.makeText(context, "请确认登录密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Length is measured after trimming, so seven spaces count as 0 and fail. The match check
        // below compares the untrimmed strings.
        if (passwd.get().trim().length() < 6) {
            Toast.makeText(context, "密码长度不能小于6位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!makeSurepasswd.get().equals(passwd.get())) {
            Toast.makeText(context, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> tokenMap = new HashMap<>();
        // Type 1 with certification sends regType 1 and type 1 without it sends 2; any other type
        // sends 3 and no company name.
        if (type.get() == 1) {
            map.put("companyName", companyName.get());
            if (haveCertify.get()) {
                map.put("regType", 1);
            } else {
                map.put("regType", 2);
            }
        } else {
            map.put("regType", 3);
        }
        // Current session token and user id, nested under token in the same way as the job request
        // in this package.
        tokenMap.put("token", MyApplication.getToken());
        tokenMap.put("userId", MyApplication.getUserId());
        map.put("token", tokenMap);
        // Only the output of Utils.String2SHA256 is sent, not the typed password; the login name
        // is sent both as realName and userName.
        map.put("passwd", Utils.String2SHA256(passwd.get()));
        map.put("realName", userName.get());
        map.put("userName", userName.get());
        map.put("telephone", telephone.get());
        register.register(map, haveCertify.get());
    }

    public void registeAgreement(View view){

    }
}
