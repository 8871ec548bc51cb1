/*
 * Deletes a job posting by id. It builds a body holding a nested token map and the id, then
 * enqueues the business delete call. Success is reported to the data listener under "delete", and
 * a failing status goes to showNetError.
 */
package com.elremex.laowumerchant.business.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.DeleteJob;
import com.elremex.laowumerchant.http.MyCallBack;
import com.elremex.laowumerchant.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteJobInfoBusinessRequest extends BaseRequest{
    public DeleteJobInfoBusinessRequest(Context context){
        super(context);
    }

    public void deletePosition(int id){
        // The body layout is {"token": {platType, token, userId}, "id": id}. The session values
        // are read from MyApplication at call time, so whatever it holds at that moment is sent.
        Map<String,Object> map = new HashMap<>();
        Map<String,Object> tokenMap = new HashMap<>();
        tokenMap.put("platType" ,MyApplication.getPlatType());
        tokenMap.put("token" ,MyApplication.getToken());
        tokenMap.put("userId" ,MyApplication.getUserId());
        map.put("token" ,tokenMap);
        map.put("id" ,id);
        netService.deleteJobInfoBusi(map).enqueue(new MyCallBack<DeleteJob>() {
            @Override
            public void response(Call<DeleteJob> call, Response<DeleteJob> response) {
                DeleteJob bean = response.body();
                if ("000".equals(bean.getStatus())) {
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("delete", bean);
                    }
                } else {
                    showNetError(bean.getStatus() ,bean.getDesc());
                }
            }
        });
    }
}
