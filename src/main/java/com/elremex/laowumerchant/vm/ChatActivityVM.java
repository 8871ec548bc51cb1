/*
 * Chat model built on BaseIMViewModel: loads message history, uploads voice recordings and images
 * as multipart requests, and posts an updateMsg request for a sender. Each call is enqueued
 * asynchronously with Retrofit and handled in a MyCallBack; status "000" counts as success and any
 * other status goes to showNetError. History and audio results reach onGetDataListener as
 * "history" and "audio", while image results go to the separate UploadImageListener together with
 * the local path.
 */
package com.elremex.laowumerchant.vm;

import android.content.Context;
import android.util.Log;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.UpdateMsg;
import com.elremex.laowumerchant.http.MyCallBack;
import com.elremex.laowumerchant.imui.bean.ChatBean;
import com.elremex.laowumerchant.imui.bean.ChatImageBean;
import com.elremex.laowumerchant.imui.bean.UploadAudioBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class ChatActivityVM extends BaseIMViewModel {

    /**
     * Set through setImageListener; while null, a successful image upload result is dropped.
     */
    private UploadImageListener imageListener;
    public ChatActivityVM(Context mContext) {
        super(mContext);
    }

    /**
     * 获取聊天记录
     *
     * @param toUserId
     * @param pageNo
     */
    public void getHistory(String toUserId, int pageNo) {
        // Query: the caller's page number, a fixed page size of 20, the current user as sender,
        // and only text, audio and image messages; e.g. getHistory(id, 2) sends pageno 2 with
        // pagesize 20.
        Map<String, Object> map = new HashMap<>();
        map.put("pageno", pageNo);
        map.put("fromUserId", MyApplication.getUserId());
        map.put("toUserId", toUserId);
        map.put("pagesize", 20);
        map.put("token", MyApplication.getToken());
        map.put("msgType", "text,audio,image");
        netService.getHistory(map).enqueue(new MyCallBack<ChatBean>() {
            @Override
            public void response(Call<ChatBean> call, Response<ChatBean> response) {
                ChatBean data = response.body();
                // Comparing from the constant side avoids calling equals on the status; on success
                // the whole ChatBean is handed over, and with no listener it is dropped.
                if ("000".equals(data.getStatus())) {
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("history", data);
                    }
                } else {
                    showNetError(data.getStatus());
                }
            }

            @Override
            public void onFailure(Call<ChatBean> call, Throwable t) {
                // super.onFailure runs MyCallBack's own failure handling before the error is
                // logged.
                super.onFailure(call, t);
                Log.e("getHistory", t.toString());
            }
        });


    }


    /**
     * 上传录音
     *
     * @param audioPath
     */
    public void uploadAudio(String audioPath) {
        File file = new File(audioPath);
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The file is sent as audio/amr in a part named "files", with the full audioPath as its
        // file name.
        RequestBody body = RequestBody.create(MediaType.parse("audio/amr"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", audioPath, body);
        parts.add(part);
        // String concatenation turns the user id into text; user id and token travel as plain form
        // parts beside the file.
        RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), MyApplication.getUserId() + "");
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), MyApplication.getToken());
        netService.uploadAudio(userId, token, parts).enqueue(new MyCallBack<UploadAudioBean>() {
            @Override
            public void response(Call<UploadAudioBean> call, Response<UploadAudioBean> response) {
                UploadAudioBean data = response.body();

                if ("000".equals(data.getStatus())) {
                    if (onGetDataListener != null) {
                        Log.i("LJC", data.getRetVal().toString() + "");
                        // Only retVal, not the whole bean, is passed on.
                        onGetDataListener.getData("audio", data.getRetVal());
                    }
                } else {
                    showNetError(data.getStatus());
                }
            }

            @Override
            public void onFailure(Call<UploadAudioBean> call, Throwable t) {
                super.onFailure(call, t);
                Log.e("uploadAudio", t.toString());
            }
        });
    }


    /**
     * 上传图片
     *
     * @param imageFile
     * @param imageName
     */
    public void uploadImages(File imageFile, String imageName) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Same part name "files" as the audio upload, but typed image/png and named with the
        // caller's imageName instead of the path.
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", imageName, RequestBody.create(MediaType.parse("image/png"), imageFile));
        parts.add(part);

        RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), MyApplication.getUserId() + "");
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), MyApplication.getToken());
        netService.uploadImage(userId, token, parts).enqueue(new MyCallBack<ChatImageBean>() {
            @Override
            public void response(Call<ChatImageBean> call, Response<ChatImageBean> response) {
                ChatImageBean data = response.body();

                if ("000".equals(data.getStatus())) {
                    if (imageListener != null) {
                        // The local path comes back with the URL so the caller can match the
                        // result to the image it sent.
                        imageListener.getImageUrl(imageFile.getPath(), data.getRetVal());
                    }
                } else {
                    showNetError(data.getStatus());
                }
            }
        });

    }

    public void updateMsg(String fromUserId) {
        Map<String,Object> map=new HashMap<>();
        map.put("fromUserId",fromUserId);
        map.put("token",MyApplication.getToken());
        map.put("userId",MyApplication.getUserId());
        // Sends the sender id plus the current token and user id.
        netService.updateMsg(map).enqueue(new MyCallBack<UpdateMsg>() {
            @Override
            public void response(Call<UpdateMsg> call, Response<UpdateMsg> response) {
                UpdateMsg updateMsg=response.body();
            }
        });
    }

    public void setImageListener(UploadImageListener imageListener) {
        this.imageListener = imageListener;
    }

    /**
     * Callback for uploadImages: path is the uploaded file's local path and url is the server's
     * retVal.
     */
    public interface UploadImageListener {
        void getImageUrl(String path, Object url);
    }
}
