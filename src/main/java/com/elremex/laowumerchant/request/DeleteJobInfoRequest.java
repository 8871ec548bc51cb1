/*
 * Deletes a job by id. It sends the id with a nested "token" map of user id, token and platform
 * type to the delete endpoint. On status "000" the whole reply goes to the listener under
 * "delete"; otherwise showNetError toasts the message, or for "012" offers a return to login.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.DeleteJob;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteJobInfoRequest extends BaseRequest {
    public DeleteJobInfoRequest(Context context) {
        super(context);
    }

    /**
     * 删除职位
     * @param id
     */
    public void deleteJob(int id){
        Map map = new HashMap();
        Map tokenMap = new HashMap();
        tokenMap.put("userId", MyApplication.getUserId());
        tokenMap.put("token", MyApplication.getToken());
        tokenMap.put("platType", MyApplication.getPlatType());
        map.put("token", tokenMap);
        map.put("id", id);
        netService.deleteJobInfo(map).enqueue(new MyCallBack<DeleteJob>() {
            @Override
            public void response(Call<DeleteJob> call, Response<DeleteJob> response) {
                DeleteJob deleteJob = response.body();
                if ("000".equals(deleteJob.getStatus())) {
                    // If no listener is set, a successful delete gives no visible feedback.
                    if (onGetDataListener!=null){
                        onGetDataListener.getData("delete",deleteJob);
                    }
                } else {
                    showNetError(deleteJob.getStatus(),deleteJob.getDesc());
                }
            }
        });
    }
}
