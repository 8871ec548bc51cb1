/*
 * Publishes a video entry through the general info endpoint. It sends a summary, a title, a cover
 * image path and a video path, along with a nested "token" map of platform type, user id and
 * token. On status "000" only the reply's returned value goes to the listener under "videoUrl";
 * any other status goes to showNetError.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.UpLoadImage;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class AddVideoRequest extends BaseRequest {
    public AddVideoRequest(Context context) {
        super(context);
    }

    /**
     * 添加视屏
     * @param summary
     * @param des
     * @param imgPath
     * @param videoPath
     */
    public void addVideo(String summary, String des, String imgPath, String videoPath){
        Map map = new HashMap();
        map.put("summary", summary);
        // The des parameter is sent in the "title" field, not as a description.
        map.put("title", des);
        map.put("imgPath", imgPath);
        map.put("videoPath", videoPath);
        // 类型为视屏信息
        map.put("type", 3);
        Map tokenMap = new HashMap();
        tokenMap.put("platType", MyApplication.getPlatType());
        tokenMap.put("userId", MyApplication.getUserId());
        tokenMap.put("token", MyApplication.getToken());
        map.put("token", tokenMap);
        netService.addInfo(map).enqueue(new MyCallBack<UpLoadImage>() {
            @Override
            public void response(Call<UpLoadImage> call, Response<UpLoadImage> response) {
                UpLoadImage upLoadImage = response.body();
                if ("000".equals(upLoadImage.getStatus())) {
                    if (onGetDataListener!=null){
                        // The listener receives getRetVal() rather than the whole reply object.
                        onGetDataListener.getData("videoUrl",upLoadImage.getRetVal());
                    }
                } else {
                    showNetError(upLoadImage.getStatus(),upLoadImage.getDesc());
                }
            }
        });
    }
}
