/*
 * Loads one page of application records. The caller's filter map gets a nested "token" map holding
 * the credentials, a fixed page size of 15 and the requested page number. The refresh-end listener
 * fires on both a reply and a failure, so the caller's refresh state ends either way. On status
 * "000" the list goes to the data listener as "getData".
 */
package com.elremex.laowumerchant.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.ApplyRecordList;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetApplyRecordListRequest extends BaseRequest {
    public GetApplyRecordListRequest(Context context) {
        super(context);
    }

    /**
     * 获取报名记录数据
     *
     * @param map
     */
    public void getApplyRecordList(Map map, int page) {
        Map token = new HashMap();
        token.put("token", MyApplication.getToken());
        token.put("userId", MyApplication.getUserId());
        token.put("pagesize", 15);
        token.put("pageno", page);
        token.put("platType", MyApplication.getPlatType());
        // The caller's map is changed in place, and its "token" entry is replaced on every call.
        // For example, page 2 sends pagesize 15 and pageno 2.
        map.put("token", token);

        netService.getApplyRecordList(map).enqueue(new MyCallBack<ApplyRecordList>() {
            @Override
            public void response(Call<ApplyRecordList> call, Response<ApplyRecordList> response) {
                // The refresh ends before the status is checked, so an error reply ends it too.
                if (refreshEndListener != null) {
                    refreshEndListener.refreshEnd();
                }
                ApplyRecordList applyRecordList = response.body();
                if ("000".equals(applyRecordList.getStatus())) {
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("getData", applyRecordList);
                    }
                } else {
                    showNetError(applyRecordList.getStatus(), applyRecordList.getDesc());
                }

            }

            // After MyCallBack's own failure handling runs, the refresh is still ended.
            @Override
            public void onFailure(Call<ApplyRecordList> call, Throwable t) {
                super.onFailure(call, t);
                if (refreshEndListener != null) {
                    refreshEndListener.refreshEnd();
                }
            }
        });
    }
}
