/*
 * Edits the user's avatar. upImage starts from the head stored in MyApplication, and an upload
 * replaces it with the URL the server returns. save sends that URL under the key headPortrait and,
 * on reply, writes it back to MyApplication.
 */
package com.elremex.laowumerchant.vm;

import android.content.Context;
import android.databinding.ObservableField;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.request.UpLoadImageRequest;
import com.elremex.laowumerchant.request.UpdateUserInfoRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PersonalActivityVM extends BaseViewModel {
    //用户头像
    public ObservableField<String> upImage=new ObservableField<>();

    private UpLoadImageRequest upLoadImage;
    private UpdateUserInfoRequest updateUserInfo;
    public PersonalActivityVM(Context context) {
        super(context);
        upImage.set(MyApplication.getHead());
        upLoadImage=new UpLoadImageRequest(context);
        updateUserInfo=new UpdateUserInfoRequest(context);
    }

    //上传图片
    public void uplaodImage(File file){
        upLoadImage.upLoadImage(file);
        upLoadImage.setOnGetDataListener((tag, data) -> {
            String url= (String) data;
            upImage.set(url);
        });
    }

    public void save(){
        Map<String,String> map=new HashMap<>();
        // Calling save before an upload replies sends the current value, which is the stored head
        // or the result of an earlier upload.
        map.put("headPortrait",upImage.get());
        updateUserInfo.updateUserInfo(map);
        updateUserInfo.setOnGetDataListener((tag, data) -> {
            MyApplication.setHead(upImage.get());
        });
    }
}
