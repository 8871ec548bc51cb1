/*
 * Password change model: four text watchers copy each input into a bindable field as the user
 * types, and makeSure checks those fields before sending the old and new passwords through an
 * UpdateUserInfoRequest.
 */
package com.elremex.laowumerchant.vm;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.request.UpdateUserInfoRequest;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivityVM extends BaseViewModel {
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> oldPass = new ObservableField<>();
    public ObservableField<String> newPass = new ObservableField<>();
    public ObservableField<String> makeSureP = new ObservableField<>();

    private UpdateUserInfoRequest updateUserInfo;

    /**
     * Each watcher overwrites its field with the full current text on every change, so after each
     * edit the field matches its input box.
     */
    public TextWatcher inputName = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            name.set(s.toString());
        }
    };

    public TextWatcher inputOld = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            oldPass.set(s.toString());
        }
    };

    public TextWatcher inputNewP = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            newPass.set(s.toString());
        }
    };

    public TextWatcher inputMakeSure = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            makeSureP.set(s.toString());
        }
    };


    public ChangePasswordActivityVM(Context context) {
        super(context);
        updateUserInfo = new UpdateUserInfoRequest(context);
    }

    public void makeSure(View view) {
        // TextUtils.isEmpty is true for null as well as empty text, so an untouched field counts
        // as missing. Checks run in order: completeness, old equal to new, then new equal to
        // confirmation; e.g. old, new and confirm all "abc" stop at the second check.
        if (!TextUtils.isEmpty(oldPass.get()) && !TextUtils.isEmpty(newPass.get()) && !TextUtils.isEmpty(makeSureP.get())) {
            if (oldPass.get().equals(newPass.get())) {
                Toast.makeText(context, "新旧密码一致", Toast.LENGTH_SHORT).show();
            } else {
                if (newPass.get().equals(makeSureP.get())) {
                    Map map = new HashMap();
                    // Both passwords go through Utils.String2SHA256 before entering the map, so
                    // the map holds no plain text.
                    map.put("oldPasswd", Utils.String2SHA256(oldPass.get()));
                    map.put("passwd", Utils.String2SHA256(newPass.get()));
                    updateUserInfo.updateUserInfo(map);
                } else {
                    Toast.makeText(context, "两次输入不一致", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(context, "请填写完整", Toast.LENGTH_SHORT).show();
        }
    }
}
