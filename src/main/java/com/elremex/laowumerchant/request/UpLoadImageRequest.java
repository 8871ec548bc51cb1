/*
 * Uploads one image file as a multipart request and gives the returned value to onGetDataListener
 * under the key "imageUrl". The two overloads build the same request: the first takes the user id
 * and token from the stored session, the second from its arguments. Both read the platform type
 * from MyApplication. Status "001" shows an upload failed toast and "012" sends the user back to
 * login.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;
import android.widget.Toast;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.UpLoadImage;
import com.elremex.laowumerchant.http.MyCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class UpLoadImageRequest extends BaseRequest {


    public UpLoadImageRequest(Context context) {
        super(context);
    }

    /**
     * The file travels in one part named "files", with its own name as the filename and the type
     * set to image/png whatever the file's real format.
     */
    public void  upLoadImage(File file){
        showWaiteDialog("正在上传");
        List<MultipartBody.Part> parts=new ArrayList<>();

        RequestBody requestBody=RequestBody.create(MediaType.parse("image/png"),file);
        MultipartBody.Part part= MultipartBody.Part.createFormData("files",file.getName(),requestBody);
        parts.add(part);

        // User id, token and platform type are sent as plain text form fields. Appending "" turns
        // a number into decimal text, so a user id of 7 is sent as "7".
        RequestBody userId=RequestBody.create(MediaType.parse("multipart/form-data"),MyApplication.getUserId()+"");
        RequestBody token=RequestBody.create(MediaType.parse("multipart/form-data"),MyApplication.getToken());
        RequestBody platType=RequestBody.create(MediaType.parse("multipart/form-data"),MyApplication.getPlatType()+"");
        netService.uploadImage(userId,token,platType,parts).enqueue(new MyCallBack<UpLoadImage>() {
            @Override
            public void response(Call<UpLoadImage> call, Response<UpLoadImage> response) {
                dismissDialog();
                    UpLoadImage bean=response.body();
                    // On "000" the listener, if set, receives getRetVal() as the image URL.
                    // Without a listener the result is dropped.
                    if("000".equals(bean.getStatus())){
                        if(onGetDataListener!=null){
                            onGetDataListener.getData("imageUrl",bean.getRetVal());
                        }
                    }else if("001".equals(bean.getStatus())){
                        Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                    }else  if("012".equals(bean.getStatus())){
                        // "012" calls reStartToLogin to return the user to the login flow.
                        reStartToLogin();
                    }
            }


            @Override
            public void onFailure(Call<UpLoadImage> call, Throwable t) {
                // Transport failure: after the base callback handling the upload dialog is closed.
                super.onFailure(call, t);
                dismissDialog();
            }
        });
    }

    /**
     * Same upload, with the token and user id passed in, so it works right after registration
     * before a session is stored. The platform type still comes from MyApplication, which
     * RegisterRequest sets on success.
     */
    public void  upLoadImage(File file,String token,int userId){
        showWaiteDialog("正在上传");
        List<MultipartBody.Part> parts=new ArrayList<>();

        RequestBody requestBody=RequestBody.create(MediaType.parse("image/png"),file);
        MultipartBody.Part part= MultipartBody.Part.createFormData("files",file.getName(),requestBody);
        parts.add(part);

        // The int is turned into text before sending; userId 42 is sent as "42".
        RequestBody userid=RequestBody.create(MediaType.parse("multipart/form-data"),userId+"");
        RequestBody tk=RequestBody.create(MediaType.parse("multipart/form-data"),token);
        RequestBody platType=RequestBody.create(MediaType.parse("multipart/form-data"),MyApplication.getPlatType()+"");
        netService.uploadImage(userid,tk,platType,parts).enqueue(new MyCallBack<UpLoadImage>() {
            @Override
            public void response(Call<UpLoadImage> call, Response<UpLoadImage> response) {
                dismissDialog();
                UpLoadImage bean=response.body();
                // Responses are handled exactly as in the session-based overload.
                if("000".equals(bean.getStatus())){
                    if(onGetDataListener!=null){
                        onGetDataListener.getData("imageUrl",bean.getRetVal());
                    }
                }else if("001".equals(bean.getStatus())){
                    Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                }else  if("012".equals(bean.getStatus())){
                    reStartToLogin();
                }
            }


            @Override
            public void onFailure(Call<UpLoadImage> call, Throwable t) {
                super.onFailure(call, t);
                dismissDialog();
            }
        });
    }

}
