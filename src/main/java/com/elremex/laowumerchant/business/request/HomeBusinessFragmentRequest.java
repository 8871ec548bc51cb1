/*
 * Loads a page of apply records for the company's home screen. The caller's filter map is extended
 * with the company id and a token map holding the session and paging fields, then sent to the
 * business apply-record call. Replies with status "000" go to the data listener as
 * "applyRecordList". The refresh listener is told to stop on both reply and failure.
 */
package com.elremex.laowumerchant.business.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.ApplyRecordList;
import com.elremex.laowumerchant.http.MyCallBack;
import com.elremex.laowumerchant.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class HomeBusinessFragmentRequest extends BaseRequest{
    public HomeBusinessFragmentRequest(Context context){
        super(context);
    }


    /**
     * 获取报名列表
     */
    public void getApplyRecordList(final Map map ,int pageNo){
        // The caller's map is modified in place. companyId and token are written into it,
        // overwriting any earlier values under those keys, so reusing one map across pages
        // replaces the previous token map.
        map.put("companyId" ,MyApplication.getCompanyId());
        Map<String,Object> tokenMap = new HashMap<>();
        tokenMap.put("token" ,MyApplication.getToken());
        tokenMap.put("userId" ,MyApplication.getUserId());
        tokenMap.put("platType" ,MyApplication.getPlatType());
        tokenMap.put("pagesize" ,15);
        // For example, pageNo 3 becomes token.pageno 3 with pagesize 15.
        tokenMap.put("pageno" ,pageNo);
        map.put("token" ,tokenMap);
        netService.getApplyRecordListBusi(map).enqueue(new MyCallBack<ApplyRecordList>() {
            @Override
            public void response(Call<ApplyRecordList> call, Response<ApplyRecordList> response) {
                if(refreshEndListener !=null){
                    refreshEndListener.refreshEnd();
                }
                ApplyRecordList bean = response.body();
                if ("000".equals(bean.getStatus())) {
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("applyRecordList", bean);
                    }
                } else {
                    showNetError(bean.getStatus() ,bean.getDesc());
                }
            }

            @Override
            public void onFailure(Call<ApplyRecordList> call, Throwable t) {
                super.onFailure(call, t);
                if(refreshEndListener !=null){
                    refreshEndListener.refreshEnd();
                }
            }
        });
    }

}
