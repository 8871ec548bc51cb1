/*
 * Posts a new apply status for one record. When the server returns "000", the decoded reply goes
 * to the listener under the key "updateState"; any other status goes to showNetError with the
 * server's status and desc. Session values are nested under "token" next to the id and applyStatus
 * fields.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.DealBean;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateStateRequest extends BaseRequest {

    public UpdateStateRequest(Context context) {
        super(context);
    }

    public void updateState(int id,int applyStatus) {
        Map map = new HashMap();
        Map token = new HashMap();
        token.put("token", MyApplication.getToken());
        token.put("userId", MyApplication.getUserId());
        token.put("platType", MyApplication.getPlatType());
        map.put("token", token);
        map.put("id", id);
        map.put("applyStatus", applyStatus);
        netService.updateState(map).enqueue(new MyCallBack<DealBean>() {
            @Override
            public void response(Call<DealBean> call, Response<DealBean> response) {
                DealBean bean = response.body();
                if ("000".equals(bean.getStatus())) {
                    // The listener is optional, so without one a successful update has no visible
                    // effect here.
                    if(onGetDataListener!=null){
                        onGetDataListener.getData("updateState",bean);
                    }
                } else {
                    showNetError(bean.getStatus(), bean.getDesc());
                }
            }
        });

    }
}
