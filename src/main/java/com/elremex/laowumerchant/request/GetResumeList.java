/*
 * Requests one page of talent entries and delivers them under "talents". All parameters, including
 * pageno and the fixed pagesize 15, are sent flat. The endpoint is chosen by platform type: 3 uses
 * getResumeListBusiness and any other value uses getResumeList. Both return TalentsBean, so one
 * callback serves either. The refresh listener ends on success and failure, and non-"000" statuses
 * go to showNetError.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.TalentsBean;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetResumeList extends BaseRequest {
    public GetResumeList(Context context) {
        super(context);
    }

    public void getTalentsList(int pageNum){
        Map<String,Object> params = new HashMap<>();
        params.put("pageno",pageNum);
        params.put("pagesize",15);
        params.put("platType",MyApplication.getPlatType());
        params.put("userId",MyApplication.getUserId());
        params.put("token",MyApplication.getToken());
        Call<TalentsBean> call;
        // Platform type is read a second time here, so the endpoint and the platType field match
        // only if the value does not change between the two reads.
        if(MyApplication.getPlatType() == 3){
            call = netService.getResumeListBusiness(params);
        }else {
            call = netService.getResumeList(params);
        }
        call.enqueue(new MyCallBack<TalentsBean>() {
            @Override
            public void response(Call<TalentsBean> call, Response<TalentsBean> response) {
                // The refresh is ended before the body is read, so it stops even when the status
                // is rejected.
                if (refreshEndListener!=null){
                    refreshEndListener.refreshEnd();
                }

                TalentsBean talentsBean = response.body();
                if ("000".equals(talentsBean.getStatus())){
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("talents",talentsBean);
                    }
                }else{
                    showNetError(talentsBean.getStatus(), talentsBean.getDesc());
                }
            }

            @Override
            public void onFailure(Call<TalentsBean> call, Throwable t) {
                // The failure path ends the refresh after the base handling, matching the response
                // path.
                super.onFailure(call, t);
                if (refreshEndListener!=null){
                    refreshEndListener.refreshEnd();
                }
            }
        });

    }
}
