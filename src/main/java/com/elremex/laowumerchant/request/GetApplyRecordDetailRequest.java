/*
 * Fetches the detail of one application record by id. It sends the id with a nested "token" map of
 * token, user id and platform type. On status "000" the whole detail object goes to the listener
 * under the flag "recordDetail"; any other status goes to showNetError, which sends "012" to the
 * login dialog.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.RecordDetailBean;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetApplyRecordDetailRequest extends BaseRequest {
    public GetApplyRecordDetailRequest(Context context) {
        super(context);
    }

    /**
     * 获取报名记录详情
     *
     * @param id
     */
    public void getRecord(int id) {
        Map map = new HashMap();
        Map tokenMap = new HashMap();
        tokenMap.put("token", MyApplication.getToken());
        tokenMap.put("userId", MyApplication.getUserId());
        tokenMap.put("platType", MyApplication.getPlatType());
        map.put("token", tokenMap);
        map.put("id", id);
        netService.getApplyRecordDetail(map).enqueue(new MyCallBack<RecordDetailBean>() {
            @Override
            public void response(Call<RecordDetailBean> call, Response<RecordDetailBean> response) {
                RecordDetailBean recordDetailBean = response.body();
                if ("000".equals(recordDetailBean.getStatus())) {
                    // With no listener set, the fetched detail is discarded without notice.
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("recordDetail", recordDetailBean);
                    }
                } else {
                    showNetError(recordDetailBean.getStatus(), recordDetailBean.getDesc());
                }
            }
        });
    }
}
