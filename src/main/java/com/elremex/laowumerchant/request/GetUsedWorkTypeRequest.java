/*
 * Fetches the user's used work types through getUsedWorkertype and delivers them under
 * "recommend". The three credential fields are sent flat in the body rather than in a nested token
 * map. A "000" status passes the bean to the data listener and other statuses go to showNetError.
 * With no onFailure override, transport failures are handled only by the base callback.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.RecommendWork;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetUsedWorkTypeRequest extends BaseRequest {
    public GetUsedWorkTypeRequest(Context context) {
        super(context);
    }

    public void getRecommendWork(){
        Map<String,Object> params = new HashMap<>();
        params.put("platType",MyApplication.getPlatType());
        params.put("userId",MyApplication.getUserId());
        params.put("token",MyApplication.getToken());
        Call<RecommendWork> call = netService.getUsedWorkertype(params);
        call.enqueue(new MyCallBack<RecommendWork>() {
            @Override
            public void response(Call<RecommendWork> call, Response<RecommendWork> response) {
                RecommendWork recommendWork = response.body();
                if ("000".equals(recommendWork.getStatus())){
                    // If no data listener is set when the response arrives, a successful result is
                    // dropped without any other effect.
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("recommend",recommendWork);
                    }
                }else{
                    showNetError(recommendWork.getStatus(), recommendWork.getDesc());
                }
            }
        });
    }

}
