/*
 * Fetches work types in one call and delivers them under "work". Credentials and a page size
 * travel in the nested token map, and no page number is sent. Non-"000" statuses go to
 * showNetError. With no onFailure override, transport failures get only the base callback's
 * handling, and no refresh listener is signalled.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.WorkType;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetWorkTypeRequest extends BaseRequest {

    public GetWorkTypeRequest(Context context) {
        super(context);
    }

    public void getWorkType(){

        Map<String,Object> params = new HashMap<>();
        Map<String,Object> token = new HashMap<>();
        token.put("userId", MyApplication.getUserId());
        token.put("token",MyApplication.getToken());
        token.put("platType",MyApplication.getPlatType());
        // Unlike the paged list requests, which send 15 with a page number, this request sends a
        // page size of -1 and no pageno.
        token.put("pagesize",-1);
        params.put("token",token);

        Call<WorkType> call = netService.getWorkType(params);
        call.enqueue(new MyCallBack<WorkType>() {
            @Override
            public void response(Call<WorkType> call, Response<WorkType> response) {
                WorkType workType = response.body();
                if ("000".equals(workType.getStatus())){
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("work",workType);
                    }
                }else{
                    showNetError(workType.getStatus(), workType.getDesc());
                }
            }
        });
    }
}
