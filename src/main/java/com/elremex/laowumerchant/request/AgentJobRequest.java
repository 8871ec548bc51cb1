/*
 * Asks the server to take on the agency for one job by id. It sends the id with a nested "token"
 * map of token, user id and platform type. Success is shown only as a toast, and nothing goes to
 * the listener. Any other status goes to showNetError, which turns status "012" into the
 * return-to-login dialog.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;
import android.widget.Toast;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.ChaneInfoBean;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class AgentJobRequest extends BaseRequest{
    public AgentJobRequest(Context context) {
        super(context);
    }

    /**
     * 代理
     *
     * @param id
     */
    public void agentJob(int id) {
        Map map = new HashMap();
        map.put("id", id);
        Map tokenMap = new HashMap();
        tokenMap.put("token", MyApplication.getToken());
        tokenMap.put("userId", MyApplication.getUserId());
        tokenMap.put("platType", MyApplication.getPlatType());
        map.put("token", tokenMap);
        netService.agentJob(map).enqueue(new MyCallBack<ChaneInfoBean>() {
            @Override
            public void response(Call<ChaneInfoBean> call, Response<ChaneInfoBean> response) {
                ChaneInfoBean chaneInfoBean = response.body();
                // Even with a listener set, the caller is never told of success.
                if ("000".equals(chaneInfoBean.getStatus())) {
                    Toast.makeText(context, "代理成功", Toast.LENGTH_SHORT).show();
                } else {
                    showNetError(chaneInfoBean.getStatus(), chaneInfoBean.getDesc());
                }
            }
        });
    }
}
