/*
 * Requests paged work statistics for a period given by week, month and year. Those three values
 * sit at the top level of the body, while the session fields and paging go into the nested token
 * map. A "000" reply reaches the data listener as "statistics"; other statuses go to showNetError.
 */
package com.elremex.laowumerchant.business.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.WorkStatisticsBean;
import com.elremex.laowumerchant.http.MyCallBack;
import com.elremex.laowumerchant.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetWorkStatisticsRequest extends BaseRequest{
    public GetWorkStatisticsRequest(Context context){
        super(context);
    }

    /**
     * All four ints are sent as given, with no validation of the period values. For example,
     * pageNo 1 produces pageno 1 and pagesize 15 inside token.
     */
    public void getWorkStatistics(int week ,int month ,int year,int pageNo){
        Map<String,Object> map = new HashMap<>();
        map.put("week" ,week);
        map.put("month" ,month);
        map.put("year" ,year);
        Map<String ,Object> tokenMap = new HashMap<>();
        tokenMap.put("platType" ,MyApplication.getPlatType());
        tokenMap.put("userId" ,MyApplication.getUserId());
        tokenMap.put("token" ,MyApplication.getToken());
        tokenMap.put("pagesize" ,15);
        tokenMap.put("pageno" ,pageNo);
        map.put("token" ,tokenMap);
        netService.getWorkStatistics(map).enqueue(new MyCallBack<WorkStatisticsBean>() {
            @Override
            public void response(Call<WorkStatisticsBean> call, Response<WorkStatisticsBean> response) {
                WorkStatisticsBean bean = response.body();
                if ("000".equals(bean.getStatus())) {
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("statistics", bean);
                    }
                } else {
                    showNetError(bean.getStatus() ,bean.getDesc());
                }
            }

            // This override only defers to the inherited failure handling. No refresh listener is
            // notified here or in the reply path.
            @Override
            public void onFailure(Call<WorkStatisticsBean> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }
}
