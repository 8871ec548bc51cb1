/*
 * Links a record, given by id, to a job and reports the outcome on screen. The body carries both
 * ids plus a nested "token" map of session values read from MyApplication. The reply is handled in
 * MyCallBack's response hook, where status "000" counts as success.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;
import android.widget.Toast;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.activity.MyPositionActivity;
import com.elremex.laowumerchant.bean.UpLoadImage;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateInfoRequest extends BaseRequest {

    public UpdateInfoRequest(Context context) {
        super(context);
    }

    /**
     * The Context passed to the constructor must be a MyPositionActivity, because on success it is
     * cast to that type and finished; any other context throws ClassCastException there.
     */
    public void link2Job(int id,int jobId) {
        Map map = new HashMap();
        map.put("id",id);
        map.put("jobId",jobId);
        Map token = new HashMap();
        token.put("token",MyApplication.getToken());
        token.put("userId",MyApplication.getUserId());
        token.put("platType", MyApplication.getPlatType());
        map.put("token", token);
        netService.updateInfo(map).enqueue(new MyCallBack<UpLoadImage>() {
            @Override
            public void response(Call<UpLoadImage> call, Response<UpLoadImage> response) {
                UpLoadImage upLoadImage = response.body();
                if ("000".equals(upLoadImage.getStatus())) {
                    Toast.makeText(context, "关联成功", Toast.LENGTH_SHORT).show();
                    ((MyPositionActivity) context).finish();
                } else {
                    showNetError(upLoadImage.getStatus(), upLoadImage.getDesc());
                }
            }
        });
    }
}
