/*
 * Fetches one page of users filtered by a role list for the worker list. The page number, a fixed
 * page size and the session fields go into the token map, and the role list sits beside it. A
 * "000" reply reaches the data listener as "getWorkerList". The refresh listener is told to stop
 * on both reply and failure.
 */
package com.elremex.laowumerchant.business.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.business.bean.UserList;
import com.elremex.laowumerchant.http.MyCallBack;
import com.elremex.laowumerchant.request.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetUserListRequest extends BaseRequest{
    public GetUserListRequest(Context context){
        super(context);
    }

    public void getUserList(int pageNo){
        Map<String ,Object> map = new HashMap<>();
        Map< String,Object> tokenMap = new HashMap<>();
        // Paging lives inside the nested token map. For example, pageNo 2 gives {"pageno": 2,
        // "pagesize": 15, ...}, and the page size is fixed at 15 for every request.
        tokenMap.put("pageno" ,pageNo);
        tokenMap.put("pagesize" ,15);
        tokenMap.put("platType" ,MyApplication.getPlatType());
        tokenMap.put("token" ,MyApplication.getToken());
        tokenMap.put("userId" ,MyApplication.getUserId());
        List<Integer> list = new ArrayList<>();
        // roleList is a top-level key next to token, and here it holds the single value 4.
        list.add(4);
        map.put("roleList" ,list);
        map.put("token" ,tokenMap);
        netService.getUserList(map).enqueue(new MyCallBack<UserList>() {
            @Override
            public void response(Call<UserList> call, Response<UserList> response) {
                if(refreshEndListener !=null){
                    refreshEndListener.refreshEnd();
                }
                UserList bean = response.body();
                if ("000".equals(bean.getStatus())) {
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("getWorkerList", bean);
                    }
                } else {
                    showNetError(bean.getStatus() ,bean.getDesc());
                }
            }

            @Override
            public void onFailure(Call<UserList> call, Throwable t) {
                // In this failure path the refresh end is signalled before the inherited failure
                // handling runs, the reverse of the order used in the job, video and apply-record
                // list requests.
                if(refreshEndListener !=null){
                    refreshEndListener.refreshEnd();
                }
                super.onFailure(call, t);
            }
        });
    }
}
