/*
 * Loads the business's job list by enqueuing the conditional list call with a body that holds only
 * the session token map. The refresh indicator is ended whether the call answers or fails. A "000"
 * reply goes to the data listener as "positionList"; other statuses go to showNetError.
 */
package com.elremex.laowumerchant.business.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.business.bean.JobListBusi;
import com.elremex.laowumerchant.http.MyCallBack;
import com.elremex.laowumerchant.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetJobListBusinessRequest extends BaseRequest{
    public GetJobListBusinessRequest(Context context){
        super(context);
    }

    public void getPositionList(){
        // No paging or filter fields are added, so the body is just {"token": {platType, token,
        // userId}}.
        Map<String ,Object> map = new HashMap<>();
        Map<String,Object> tokenMap = new HashMap<>();
        tokenMap.put("platType" ,MyApplication.getPlatType());
        tokenMap.put("token" ,MyApplication.getToken());
        tokenMap.put("userId" ,MyApplication.getUserId());
        map.put("token" ,tokenMap);
        netService.getJobListByConditionBusi(map).enqueue(new MyCallBack<JobListBusi>() {
            @Override
            public void response(Call<JobListBusi> call, Response<JobListBusi> response) {
                // Refresh end is signalled before the status check, so a pull-to-refresh also
                // stops on error statuses.
                if(refreshEndListener !=null){
                    refreshEndListener.refreshEnd();
                }
                JobListBusi bean = response.body();
                if ("000".equals(bean.getStatus())) {
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("positionList", bean);
                    }
                } else {
                    showNetError(bean.getStatus() ,bean.getDesc());
                }
            }

            @Override
            public void onFailure(Call<JobListBusi> call, Throwable t) {
                // The inherited failure handling runs first and the refresh end follows, so a
                // network failure also stops the refresh.
                super.onFailure(call, t);
                if(refreshEndListener !=null){
                    refreshEndListener.refreshEnd();
                }
            }
        });
    }
}
