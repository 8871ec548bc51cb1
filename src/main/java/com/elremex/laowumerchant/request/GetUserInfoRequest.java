/*
 * Loads user info by id and delivers it under "userInfo". It is the only request shown whose
 * nested "token" map also carries the company id, alongside the session token, user id and
 * platform type. The id sits at the top level. Non-"000" statuses go to showNetError, and
 * transport failures are left to the base callback.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.UserInfo;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetUserInfoRequest extends BaseRequest {

    public GetUserInfoRequest(Context context) {
        super(context);
    }

    public void getUserInfo(int id){
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> token = new HashMap<>();

        token.put("token",MyApplication.getToken());
        token.put("userId",MyApplication.getUserId());
        token.put("platType",MyApplication.getPlatType());
        token.put("companyId",MyApplication.getCompanyId());
        params.put("token",token);

        // The id argument is sent separately from the caller's own user id in the token map, so
        // the two can differ.
        params.put("id",id);

        Call<UserInfo> call = netService.getUserInfo(params);
        call.enqueue(new MyCallBack<UserInfo>() {
            @Override
            public void response(Call<UserInfo> call, Response<UserInfo> response) {
                UserInfo userInfo = response.body();
                if ("000".equals(userInfo.getStatus())){
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("userInfo", userInfo);
                    }
                }else{
                    showNetError(userInfo.getStatus(), userInfo.getDesc());
                }
            }
        });
    }
}
