/*
 * Settings screen whose click handlers lead to logout, password change, agreement text, the about
 * screen and the version screen.
 */
package com.elremex.laowumerchant.business.actitvty;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.MyActivityManager;
import com.elremex.laowumerchant.activity.BaseActivity;
import com.elremex.laowumerchant.activity.ChangePasswordActivity;
import com.elremex.laowumerchant.activity.GetRegisterComment;
import com.elremex.laowumerchant.activity.MyVersionActivity;
import com.elremex.laowumerchant.databinding.ActivityBusinessSettingBinding;
import com.elremex.laowumerchant.imui.XmppConnection;
import com.elremex.laowumerchant.router.LoginPasswordActivityRouter;

public class BusinessSettingActivity extends BaseActivity {
    private ActivityBusinessSettingBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_business_setting);
        initView();
    }

    private void initView() {
        binding.toolbar.title.setText("设置");
    }
    /**
     * Logout closes the XMPP connection unless the platform type is 3, clears stored messages and
     * finishes every activity the manager tracks. Only then does it open the login screen, so that
     * screen is started after the old stack has been told to finish.
     */
    public void clickOut(View view) {
        if (MyApplication.getPlatType() != 3) {
            XmppConnection.closeConnection();
        }
        MyApplication.clearMessage();
        MyActivityManager.getManager().finishAllActivity();
        new LoginPasswordActivityRouter().open(this);
    }
    public void toChangePass(View view) {
        // Platform type 3 gets CompanyPassActivity, the same value that skips the XMPP close
        // above; every other type goes to ChangePasswordActivity.
        if(MyApplication.getPlatType() ==3){
            startActivity(new Intent(this,CompanyPassActivity.class));
        }else {
            startActivity(new Intent(this, ChangePasswordActivity.class));
        }
    }

    /**
     * Agreement handling is handed off to GetRegisterComment, which gets this activity.
     */
    public void toAgreement(View view) {
        new GetRegisterComment(this).getRegisterComment();
    }

    public void toAbortUs(View view){
        startActivity(new Intent(this,AbortUsActivity.class));
    }
    public void version(View view){
        startActivity(new Intent(this, MyVersionActivity.class));
    }

}
