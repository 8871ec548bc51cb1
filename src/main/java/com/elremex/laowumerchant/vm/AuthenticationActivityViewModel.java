/*
 * Backs a certification screen that uploads up to three images one at a time, keeps each returned
 * URL in one of three bindable slots, and submits them with the user id and token. The constructor
 * registers this object as listener on all three requests, so every result arrives in getData. The
 * order field links an upload to its result: upLoadImage sets it before sending, and getData reads
 * it when the URL returns. Which fields submit sends depends on the platform type.
 */
package com.elremex.laowumerchant.vm;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.dialog.AuditDialog;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.request.UpLoadImageRequest;
import com.elremex.laowumerchant.request.UpdateCompanyInfoRequest;
import com.elremex.laowumerchant.request.UpdateUserInfoRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AuthenticationActivityViewModel extends BaseViewModel implements OnGetDataListener {

    //使用图片
    public ObservableField<String> first = new ObservableField<>();
    public ObservableField<String> second = new ObservableField<>();
    public ObservableField<String> third = new ObservableField<>();
    public ObservableField<String> tokenStr = new ObservableField<>();
    public ObservableInt userId = new ObservableInt();
    public ObservableInt platType = new ObservableInt();
    public ObservableBoolean haveCertify = new ObservableBoolean();

    private UpLoadImageRequest upImage;
    private UpdateCompanyInfoRequest updateCompanyInfo;
    private UpdateUserInfoRequest updateUserInfo;

    public AuthenticationActivityViewModel(Context mContext) {
        super(mContext);
        platType.set(MyApplication.getPlatType());
        upImage = new UpLoadImageRequest(context);
        upImage.setOnGetDataListener(this);
        updateCompanyInfo = new UpdateCompanyInfoRequest(context);
        updateCompanyInfo.setOnGetDataListener(this);
        updateUserInfo = new UpdateUserInfoRequest(context);
        updateUserInfo.setOnGetDataListener(this);
    }

    /**
     * Slot number, 1 to 3, of the latest upload call; because it is read only when a result
     * arrives, the URL lands in the slot of the most recent call.
     */
    private int order;

    /**
     * 上传图片
     *
     * @param file
     */
    public void upLoadImage(File file, int order) {
        this.order = order;
        upImage.upLoadImage(file, tokenStr.get(), userId.get());
    }

    @Override
    public void getData(String type, Object result) {
        // Unlisted type strings are ignored; both info update types show the same audit dialog.
        switch (type) {
            case "imageUrl":
                String url = (String) result;
                // An order outside 1 to 3 drops the URL, e.g. order 0 sets no slot.
                switch (order) {
                    case 1:
                        first.set(url);
                        break;
                    case 2:
                        second.set(url);
                        break;
                    case 3:
                        third.set(url);
                        break;
                }
                break;
            case "chaneInfo":
               new AuditDialog(context).show();
                break;
            case "changeInfo":
                new AuditDialog(context).show();
                break;
        }

    }

    public void submit(View view) {
        Map map = new HashMap();
        map.put("id", userId.get());
        // The type is read from MyApplication again, not from platType. Type 3 sends
        // qualificateInfo from first and, only when haveCertify is set, dispatchCert from second;
        // any other type sends all three slots as idCardImgPath, idCardBkImgPath and
        // fullBodyImgPath.
        if (MyApplication.getPlatType() == 3) {
            map.put("qualificateInfo", first.get());
            if (haveCertify.get()) {
                map.put("dispatchCert", second.get());
            }
            updateCompanyInfo.updateInfo(tokenStr.get(), userId.get(), map);
        } else {
            map.put("idCardImgPath", first.get());
            map.put("idCardBkImgPath", second.get());
            map.put("fullBodyImgPath", third.get());
            updateUserInfo.updateUserInfo(tokenStr.get(), userId.get(), map);
        }
    }
}
