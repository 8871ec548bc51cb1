/*
 * Uploads one video file as a multipart request and gives the returned value to the listener under
 * "video". The session values go as separate text parts, and the file goes as a single "files"
 * part in a list. The waiting dialog is closed in both the response and the failure hook, so it
 * closes however the call ends.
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

public class UploadVideoRequest extends BaseRequest {

    public UploadVideoRequest(Context context) {
        super(context);
    }

    public void uploadVideo(File file) {
        // This is a case-sensitive substring test on the file name: "clip.mp4" passes and
        // "clip.MP4" does not. On rejection the method returns before any dialog or request.
        if (!file.getName().contains(".mp4")) {
            Toast.makeText(context, "格式不正确,只能上传mp4", Toast.LENGTH_SHORT).show();
            return;
        }
        showWaiteDialog("正在上传");
        List<MultipartBody.Part> list = new ArrayList<>();
        RequestBody video = RequestBody.create(MediaType.parse("video/mp4"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("files",file.getName(), video);
        list.add(body);
        // The numeric ids become strings through +"" because RequestBody.create takes text here,
        // and each becomes its own form field.
        RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), MyApplication.getUserId()+"");
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), MyApplication.getToken());
        RequestBody platType = RequestBody.create(MediaType.parse("multipart/form-data"), MyApplication.getPlatType()+"");
        netService.uploadVideo(userId,token,platType,list).enqueue(new MyCallBack<UpLoadImage>() {
            @Override
            public void response(Call<UpLoadImage> call, Response<UpLoadImage> response) {
                dismissDialog();
                UpLoadImage upLoadImage = response.body();
                if ("000".equals(upLoadImage.getStatus())) {
                    Toast.makeText(context, "视频上传成功", Toast.LENGTH_SHORT).show();
                    if (onGetDataListener != null) {
                        //发送视频地址
                        onGetDataListener.getData("video",upLoadImage.getRetVal());
                    }
                } else if("001".equals(upLoadImage.getStatus())){
                    Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                }else{
                    showNetError(upLoadImage.getStatus(), upLoadImage.getDesc());
                }
            }

            @Override
            public void onFailure(Call<UpLoadImage> call, Throwable t) {
                dismissDialog();
                // The dialog is closed first, then MyCallBack's own failure handling still runs.
                super.onFailure(call, t);
            }
        });
    }

}
