/*
 * Loads the details of one job by id and delivers the parsed body to the data listener under the
 * key "jobDetail". Credentials go in a nested "token" map and the id sits at the top level of the
 * request body. A status other than "000" goes to showNetError. No refresh-end listener is
 * signalled on either path.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.JobDetails;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetJobDetailRequest extends BaseRequest {
    public GetJobDetailRequest(Context context) {
        super(context);
    }

    /**
     * No paging fields are sent. The id argument is passed unchanged beside the token map.
     */
    public void getJobDetails(int id){
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> token = new HashMap<>();
        token.put("userId",MyApplication.getUserId());
        token.put("token",MyApplication.getToken());
        token.put("platType",MyApplication.getPlatType());
        params.put("token",token);
        params.put("id",id);

        Call<JobDetails> call = netService.getJobDetail(params);
        call.enqueue(new MyCallBack<JobDetails>() {
            @Override
            public void response(Call<JobDetails> call, Response<JobDetails> response) {
                JobDetails jobDetail = response.body();
                if ("000".equals(jobDetail.getStatus())){
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("jobDetail", jobDetail);
                    }
                }else{
                    showNetError(jobDetail.getStatus(),jobDetail.getDesc());
                }
            }

            // This override only delegates to the base callback, so on transport failure nothing
            // beyond MyCallBack's own handling happens.
            @Override
            public void onFailure(Call<JobDetails> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

}
