/*
 * Fetches the job tag list and hands it to the data listener under "tags". Unlike the nested-token
 * requests, platform type, user id and session token are flat top-level fields. Non-"000" statuses
 * go to showNetError. With no onFailure override, transport failures get only the base callback's
 * handling, and no refresh listener is involved.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.JobTag;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetJobTagRequest extends BaseRequest{
    public GetJobTagRequest(Context context) {
        super(context);
    }

    public void getTag(){
        Map<String,Object> params = new HashMap<>();
        params.put("platType",MyApplication.getPlatType());
        params.put("userId",MyApplication.getUserId());
        params.put("token",MyApplication.getToken());
        Call<JobTag> call = netService.getJobTag(params);
        call.enqueue(new MyCallBack<JobTag>() {
            @Override
            public void response(Call<JobTag> call, Response<JobTag> response) {
                JobTag jobTag = response.body();
                if ("000".equals(jobTag.getStatus())){
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("tags",jobTag);
                    }
                }else{
                    showNetError(jobTag.getStatus(), jobTag.getDesc());
                }
            }
        });
    }
}
