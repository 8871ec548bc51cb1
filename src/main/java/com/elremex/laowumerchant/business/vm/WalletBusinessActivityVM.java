/*
 * Shows the company wallet. On creation it fetches the company record and puts the balance and
 * lockNum into fields as strings. bindCard opens the screen for binding payout accounts.
 */
package com.elremex.laowumerchant.business.vm;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.elremex.laowumerchant.business.actitvty.BindCardActivity;
import com.elremex.laowumerchant.business.bean.CompanyInfo;
import com.elremex.laowumerchant.business.request.GetCompanyInfoRequest;
import com.elremex.laowumerchant.vm.BaseViewModel;

public class WalletBusinessActivityVM extends BaseViewModel {
    private GetCompanyInfoRequest getCompanyInfo;
    public ObservableField<String> balance = new ObservableField<>();
    public ObservableField<String> lockNum = new ObservableField<>();
    /**
     * isOpen starts as true, and nothing in this class changes it.
     */
    public ObservableBoolean isOpen = new ObservableBoolean();
    public WalletBusinessActivityVM(Context context) {
        super(context);
        isOpen.set(true);
        getCompanyInfo = new GetCompanyInfoRequest(context);
        getCompanyInfo.getCompanyInfo();
        getCompanyInfo.setOnGetDataListener((method, data) -> {
            CompanyInfo companyInfo = (CompanyInfo) data;
            // If the reply has no retVal, both fields stay null and nothing throws.
            if (companyInfo.getRetVal() != null){
                balance.set(""+companyInfo.getRetVal().getCompanyInfo().getBalance());
                lockNum.set(""+companyInfo.getRetVal().getCompanyInfo().getLockNum());
            }
        });
    }

    public void bindCard(View view){
        // The clicked view is ignored, so any view bound to this handler opens BindCardActivity.
        context.startActivity(new Intent(context, BindCardActivity.class));
    }
}
