/*
 * Submits a profile change built by the caller, adding session values under the "token" key before
 * the call. Both overloads handle the reply the same way: status "000" shows a toast and passes
 * the reply to the listener as "changeInfo", and other statuses go to showNetError. They differ
 * only in where the token and user id come from.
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

public class UpdateUserInfoRequest extends BaseRequest {
    public UpdateUserInfoRequest(Context context) {
        super(context);
    }

    /**
     * Writes the "token" entry into the caller's own map, so that map must be mutable and any
     * existing "token" key is replaced. All three session values come from MyApplication.
     */
    public void updateUserInfo(Map map) {
        Map token = new HashMap();
        token.put("token", MyApplication.getToken());
        token.put("userId", MyApplication.getUserId());
        token.put("platType", MyApplication.getPlatType());
        map.put("token", token);
        netService.changeUserInfo(map).enqueue(new MyCallBack<ChaneInfoBean>() {
            @Override
            public void response(Call<ChaneInfoBean> call, Response<ChaneInfoBean> response) {
                ChaneInfoBean chaneInfoBean = response.body();
                if ("000".equals(chaneInfoBean.getStatus())) {
                    Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("changeInfo", chaneInfoBean);
                    }
                } else {
                    showNetError(chaneInfoBean.getStatus(), chaneInfoBean.getDesc());
                }
            }
        });
    }

    /**
     * The token string and user id come from the arguments instead of MyApplication, and only
     * platType is still read from there. The caller's map is changed in the same way as in the
     * other overload.
     */
    public void updateUserInfo(String toke,int userId,Map map) {
        Map token = new HashMap();
        token.put("token",toke );
        token.put("userId", userId);
        token.put("platType", MyApplication.getPlatType());
        map.put("token", token);
        netService.changeUserInfo(map).enqueue(new MyCallBack<ChaneInfoBean>() {
            @Override
            public void response(Call<ChaneInfoBean> call, Response<ChaneInfoBean> response) {
                ChaneInfoBean chaneInfoBean = response.body();
                if ("000".equals(chaneInfoBean.getStatus())) {
                    Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("changeInfo", chaneInfoBean);
                    }
                } else {
                    showNetError(chaneInfoBean.getStatus(), chaneInfoBean.getDesc());
                }
            }
        });
    }
}
