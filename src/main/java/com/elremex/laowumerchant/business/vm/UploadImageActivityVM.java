/*
 * Collects business-licence images for review. Each picked file is uploaded and the returned URL
 * is added to imageUrl. submission joins the URLs with semicolons and posts them as
 * qualificateInfo through UpdateCompanyInfoRequest. The request uses the userToken and catchUserId
 * set by the caller, not the session stored in MyApplication.
 */
package com.elremex.laowumerchant.business.vm;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.Toast;

import com.elremex.laowumerchant.request.UpLoadImageRequest;
import com.elremex.laowumerchant.request.UpdateCompanyInfoRequest;
import com.elremex.laowumerchant.vm.BaseViewModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UploadImageActivityVM extends BaseViewModel {
    public ObservableArrayList<String> imageUrl = new ObservableArrayList<>();
    /**
     * userToken and catchUserId must be set before submission; otherwise the nested token map
     * carries nulls.
     */
    public ObservableField<String> userToken = new ObservableField<>();
    public ObservableField<Integer> catchUserId = new ObservableField<>();
    private UpLoadImageRequest upLoadImage;
    private UpdateCompanyInfoRequest updateCompanyInfo;
    public UploadImageActivityVM(Context context) {
        super(context);
        updateCompanyInfo = new UpdateCompanyInfoRequest(context);
        upLoadImage = new UpLoadImageRequest(context);
    }
    public void upLoadImage(File file){
        upLoadImage.upLoadImage(file);
        // Each call replaces the listener on the shared upload request, and the URLs are added in
        // the order their responses arrive.
        upLoadImage.setOnGetDataListener((method, data) -> {
            String image = (String) data;
            imageUrl.add(image);
        });
    }
    public void submission(View view){
        StringBuilder builder = new StringBuilder();
        if (imageUrl.size() == 0){
            Toast.makeText(context,"请选择图片",Toast.LENGTH_SHORT).show();
        }else {
            for (String image : imageUrl){
                builder.append(image+";");
            }
            Map<String,Object> params = new HashMap<>();
            // Example: [u1, u2] builds "u1;u2;", and deleteCharAt drops the trailing semicolon to
            // give "u1;u2".
            params.put("qualificateInfo",builder.deleteCharAt(builder.length()-1));
            Map<String,Object> token = new HashMap<>();
            // platType is fixed at 3 here instead of being taken from MyApplication.
            token.put("platType",3);
            token.put("token",userToken.get());
            token.put("userId",catchUserId.get());
            params.put("token",token);
            updateCompanyInfo.updateInfo(params);
            updateCompanyInfo.setOnGetDataListener((method, data) -> Toast.makeText(context,"营业执照已上传，请后台等待审核",Toast.LENGTH_SHORT).show());
        }
    }
}
