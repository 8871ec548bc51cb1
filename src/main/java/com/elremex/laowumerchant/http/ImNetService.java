/*
 * Declares the chat server's Retrofit endpoints. Two multipart uploads send userId and token as
 * text parts next to a list of file parts, and three POSTs send a Map body serialized as a JSON
 * object. ImNetApi creates the implementation.
 */
package com.elremex.laowumerchant.http;

import com.elremex.laowumerchant.bean.UpdateMsg;
import com.elremex.laowumerchant.imui.bean.ChatBean;
import com.elremex.laowumerchant.imui.bean.ChatImageBean;
import com.elremex.laowumerchant.imui.bean.Conversation;
import com.elremex.laowumerchant.imui.bean.UploadAudioBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ImNetService {

    /**
     * Each element of imgs becomes its own part and must carry its own name and content type,
     * because the list parameter has no part name.
     */
    @Multipart
    @POST("upload/uploadImage")
    Call<ChatImageBean> uploadImage(@Part(value = "userId") RequestBody userId, @Part(value = "token") RequestBody token,
                                    @Part List<MultipartBody.Part> imgs);

    /**
     * Same form as uploadImage; the file list keeps the name imgs here too, and the reply is
     * parsed into UploadAudioBean.
     */
    @Multipart
    @POST("upload/uploadAudio")
    Call<UploadAudioBean> uploadAudio(@Part(value = "userId") RequestBody userId, @Part(value = "token") RequestBody token,
                                      @Part List<MultipartBody.Part> imgs);

    @POST("msg/getLastMsgList")
    Call<Conversation> getLastMsgList(@Body Map<String, Object> map);

    @POST("msg/getMsgHistory")
    Call<ChatBean> getHistory(@Body Map<String, Object> map);

    @POST("msg/updateMsgHistory")
    Call<UpdateMsg> updateMsg(@Body Map<String, Object> map);
}
