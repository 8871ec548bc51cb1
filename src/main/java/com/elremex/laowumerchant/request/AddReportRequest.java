/*
 * Submits a feedback report and, on status "000", toasts a confirmation and closes the hosting
 * screen. The outer map carries an optional image path and a nested "token" map. That map holds
 * the user id, token and platform type, and also the report type and content; any other status
 * goes to showNetError.
 */
package com.elremex.laowumerchant.request;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.UpLoadImage;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class AddReportRequest extends BaseRequest {
    public AddReportRequest(Context context) {
        super(context);
    }

    /**
     * 反馈
     *
     * @param type
     * @param content
     * @param imgUrl
     */
    public void feedback(int type, String content, String imgUrl) {
        Map completeMap = new HashMap();
        Map map = new HashMap();
        map.put("type", type);
        // A null or empty image URL leaves out the imgPath key entirely, so no empty value is
        // sent.
        if (!TextUtils.isEmpty(imgUrl)) {
            completeMap.put("imgPath",imgUrl);
        }
        map.put("content", content);
        map.put("userId", MyApplication.getUserId());
        map.put("token", MyApplication.getToken());
        map.put("platType", MyApplication.getPlatType());
        completeMap.put("token",map);
        netService.addReport(completeMap).enqueue(new MyCallBack<UpLoadImage>() {
            @Override
            public void response(Call<UpLoadImage> call, Response<UpLoadImage> response) {
                UpLoadImage upLoadImage = response.body();
                // On success the context is cast to Activity and finished, so this request must be
                // built with an Activity context.
                if ("000".equals(upLoadImage.getStatus())) {
                    Toast.makeText(context, "已反馈", Toast.LENGTH_SHORT).show();
                    ((Activity) context).finish();
                } else {
                    showNetError(upLoadImage.getStatus(), upLoadImage.getDesc());
                }
            }
        });
    }
}
