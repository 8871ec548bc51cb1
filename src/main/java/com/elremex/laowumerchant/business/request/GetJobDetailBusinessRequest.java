/*
 * Fetches one job's details for the business side using a body built by the caller. A "000" reply
 * goes to the data listener under "jobDetails"; other statuses go to showNetError.
 */
package com.elremex.laowumerchant.business.request;

import android.content.Context;

import com.elremex.laowumerchant.business.bean.JobDetailsBusi;
import com.elremex.laowumerchant.http.MyCallBack;
import com.elremex.laowumerchant.request.BaseRequest;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetJobDetailBusinessRequest extends BaseRequest{
    public GetJobDetailBusinessRequest(Context context){
        super(context);
    }

    /**
     * The map is sent exactly as given, so the caller must supply the id and token fields the
     * server expects. Nothing from MyApplication is added here.
     */
    public void getPositionDetails(Map map){
        netService.getJobDetailBusi(map).enqueue(new MyCallBack<JobDetailsBusi>() {
            @Override
            public void response(Call<JobDetailsBusi> call, Response<JobDetailsBusi> response) {
                JobDetailsBusi bean = response.body();
                if ("000".equals(bean.getStatus())) {
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("jobDetails", bean);
                    }
                } else {
                    showNetError(bean.getStatus() ,bean.getDesc());
                }
            }
        });
    }
}
