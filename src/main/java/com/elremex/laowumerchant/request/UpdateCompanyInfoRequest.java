/*
 * Sends company profile changes and gives the whole response bean to onGetDataListener under
 * "chaneInfo", or passes the status and description to showNetError. Each overload adds to the
 * caller's map a nested "token" map holding platType, token and userId, then sends it.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.ChaneInfoBean;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateCompanyInfoRequest extends BaseRequest {
    public UpdateCompanyInfoRequest(Context context) {
        super(context);
    }


    /**
     * Fills "id" and the credentials from the stored session. The caller's map is changed in
     * place, so existing "id" or "token" entries are overwritten, and the added entries remain
     * after the call.
     */
    public void updateInfo(Map map){
        map.put("id", MyApplication.getUserId());
        Map Maptoken=new HashMap();
        Maptoken.put("platType", MyApplication.getPlatType());
        Maptoken.put("token", MyApplication.getToken());
        Maptoken.put("userId",MyApplication.getUserId());

        // The credentials go as one nested "token" object next to the profile fields, not as
        // top-level keys.
        map.put("token",Maptoken);

        netService.updateCompanyInfo(map).enqueue(new MyCallBack<ChaneInfoBean>() {
            @Override
            public void response(Call<ChaneInfoBean> call, Response<ChaneInfoBean> response) {
                ChaneInfoBean bean=response.body();

                // Only "000" reaches the listener. There is no wait dialog and no onFailure
                // override.
                if("000".equals(bean.getStatus())){
                    if(onGetDataListener!=null){
                        onGetDataListener.getData("chaneInfo",bean);
                    }
                }else {
                  showNetError(bean.getStatus(),bean.getDesc());
                }
            }


        });
    }

    /**
     * Token and userId come from the arguments, and "id" is the one the caller put in the map, so
     * it works before the session is stored (register, then authenticate).
     */
    public void updateInfo(String token,int id,Map map){
        // platType is still read from MyApplication, so it must already be stored, as
        // RegisterRequest does on success.
        Map Maptoken=new HashMap(); Maptoken.put("platType", MyApplication.getPlatType());
        Maptoken.put("token",token);
        Maptoken.put("userId",id);

        // Replaces any "token" entry already in the caller's map.
        map.put("token",Maptoken);
        netService.updateCompanyInfo(map).enqueue(new MyCallBack<ChaneInfoBean>() {
            @Override
            public void response(Call<ChaneInfoBean> call, Response<ChaneInfoBean> response) {
                ChaneInfoBean bean=response.body();

                if("000".equals(bean.getStatus())){
                    if(onGetDataListener!=null){
                        onGetDataListener.getData("chaneInfo",bean);
                    }
               }else {
                    showNetError(bean.getStatus(),bean.getDesc());
                }
            }


        });
    }
}
