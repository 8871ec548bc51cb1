/*
 * Backs the payout-account form. On creation it fetches the company record and copies the real
 * name, WeChat, Alipay and bank details into observable fields that the layout binds to. Each text
 * watcher writes its EditText's text back into one of those fields, so the fields follow the
 * user's edits. change() then reads all six fields, adds the user id and a nested token map, and
 * posts them through a new UpdateCompanyInfoRequest, showing a toast when the request delivers a
 * result.
 */
package com.elremex.laowumerchant.business.vm;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextWatcher;
import android.widget.Toast;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.business.bean.CompanyInfo;
import com.elremex.laowumerchant.business.request.GetCompanyInfoRequest;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.request.UpdateCompanyInfoRequest;
import com.elremex.laowumerchant.vm.BaseViewModel;
import com.elremex.laowumerchant.vm.MyTextWatcher;

import java.util.HashMap;
import java.util.Map;

public class BindCardActivityVM extends BaseViewModel implements OnGetDataListener{

    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> wxAccount = new ObservableField<>();
    public ObservableField<String> aliAccount = new ObservableField<>();
    public ObservableField<String> bankAccount = new ObservableField<>();
    public ObservableField<String> cardName = new ObservableField<>();
    public ObservableField<String> bankName = new ObservableField<>();
    /**
     * A new request is made on every change() call, so each save has its own request object and
     * listener.
     */
    private UpdateCompanyInfoRequest updateCompanyInfo;
    public BindCardActivityVM(Context context) {
        super(context);
        GetCompanyInfoRequest getCompanyInfo = new GetCompanyInfoRequest(context);
        getCompanyInfo.getCompanyInfo();
        // Registering this view model as the callback routes the fetched company record into
        // getData below.
        getCompanyInfo.setOnGetDataListener(this);
    }

    /**
     * Each watcher copies the whole current text into its field on every change. For example,
     * typing "Li" leaves name at "Li", not at the last key pressed.
     */
    public TextWatcher inputName = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence charSequence, int i, int i1, int i2) {
            name.set(charSequence.toString());
        }
    };

    public TextWatcher inputWxAccount = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence charSequence, int i, int i1, int i2) {
            wxAccount.set(charSequence.toString());
        }
    };

    public TextWatcher inputAliAccount = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence charSequence, int i, int i1, int i2) {
            aliAccount.set(charSequence.toString());
        }
    };

    public TextWatcher inputBankAccount = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence charSequence, int i, int i1, int i2) {
            bankAccount.set(charSequence.toString());
        }
    };

    public TextWatcher inputCardName = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence charSequence, int i, int i1, int i2) {
            cardName.set(charSequence.toString());
        }
    };

    public TextWatcher inputBankName = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence charSequence, int i, int i1, int i2) {
            bankName.set(charSequence.toString());
        }
    };

    @Override
    public void getData(String method, Object data) {
        // The method tag is ignored and the payload is cast straight to CompanyInfo, because in
        // this class the listener is attached only to the company-info request.
        CompanyInfo info = (CompanyInfo) data;
        // Filling the fields from the server pre-populates the form. change() then resends any
        // value the user did not touch instead of sending null for it.
        wxAccount.set(info.getRetVal().getCompanyInfo().getWechatAccount());
        bankName.set(info.getRetVal().getCompanyInfo().getBankName());
        cardName.set(info.getRetVal().getCompanyInfo().getBankCardName());
        name.set(info.getRetVal().getCompanyInfo().getRealName());
        bankAccount.set(info.getRetVal().getCompanyInfo().getBankCardAccount());
        aliAccount.set(info.getRetVal().getCompanyInfo().getAlipayAccount());
    }

    /**
     * Sends all the account fields at once, so any field still null or empty is sent as such.
     */
    public void change(){
        Map<String,Object> params = new HashMap<>();
        params.put("alipayAccount",aliAccount.get());
        params.put("bankCardAccount",bankAccount.get());
        params.put("bankCardName",cardName.get());
        params.put("bankName",bankName.get());
        params.put("realName",name.get());
        // The record id is the user id, as UpdateCompanyInfoRequest.updateInfo sends for every
        // form; the server finds the company (or an agent's own record) from the account.
        params.put("id",MyApplication.getUserId());
        params.put("wechatAccount",wxAccount.get());
        // The session credentials go in a nested map under "token", the same shape the other forms
        // in these view models send.
        Map<String,Object> token = new HashMap<>();
        token.put("platType",MyApplication.getPlatType());
        token.put("token",MyApplication.getToken());
        token.put("userId",MyApplication.getUserId());
        params.put("token",token);
        updateCompanyInfo = new UpdateCompanyInfoRequest(context);
        updateCompanyInfo.updateInfo(params);
        // The toast fires for whatever the request hands to the listener. The method and data are
        // not inspected.
        updateCompanyInfo.setOnGetDataListener((method, data) -> Toast.makeText(context,"保存成功",Toast.LENGTH_SHORT).show());
    }
}
