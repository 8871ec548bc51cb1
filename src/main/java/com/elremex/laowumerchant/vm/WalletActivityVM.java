/*
 * Shows the wallet. The constructor immediately requests the current user's info, and when the
 * response carries retVal it writes the balance and lock count as text into the observable fields.
 * bindCard opens the card binding screen.
 */
package com.elremex.laowumerchant.vm;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.UserInfo;
import com.elremex.laowumerchant.business.actitvty.BindCardActivity;
import com.elremex.laowumerchant.request.GetUserInfoRequest;

public class WalletActivityVM extends BaseViewModel {
    public ObservableField<String> balance = new ObservableField<>();
    public ObservableField<String> lockNum = new ObservableField<>();
    public ObservableBoolean isOpen = new ObservableBoolean();
    public ObservableInt type=new ObservableInt();
    private GetUserInfoRequest getUserInfo;

    public WalletActivityVM(Context context) {
        super(context);
        // isOpen starts true and type mirrors the app's platform type; neither changes in this
        // class.
        isOpen.set(true);
        type.set(MyApplication.getPlatType());
        getUserInfo = new GetUserInfoRequest(context);
        getUserInfo.getUserInfo(MyApplication.getUserId());
        getUserInfo.setOnGetDataListener((code, data) -> {
            UserInfo userInfo = (UserInfo) data;
            // A missing retVal leaves balance and lockNum as they were rather than clearing them.
            if (userInfo.getRetVal() != null) {
                balance.set("" + userInfo.getRetVal().getBalance());
                lockNum.set("" + userInfo.getRetVal().getLockNum());
            }
        });
    }

    public void bindCard(View view) {
        context.startActivity(new Intent(context, BindCardActivity.class));
    }
}
