/*
 * Loads the current company's profile. The body carries the session token map plus the company id
 * from MyApplication. On a "000" reply the company's head portrait is cached back into
 * MyApplication before the bean is sent to the data listener as "companyInfo".
 */
package com.elremex.laowumerchant.business.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.business.bean.CompanyInfo;
import com.elremex.laowumerchant.http.MyCallBack;
import com.elremex.laowumerchant.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetCompanyInfoRequest extends BaseRequest{
    public GetCompanyInfoRequest(Context context){
        super(context);
    }

    public void getCompanyInfo(){
        Map<String,Object> map = new HashMap<>();
        Map<String ,Object> tokenMap = new HashMap<>();
        tokenMap.put("platType" ,MyApplication.getPlatType());
        tokenMap.put("token" ,MyApplication.getToken());
        tokenMap.put("userId" ,MyApplication.getUserId());
        map.put("token" ,tokenMap);
        map.put("id" ,MyApplication.getCompanyId());
        netService.getCompanyInfo(map).enqueue(new MyCallBack<CompanyInfo>() {
            @Override
            public void response(Call<CompanyInfo> call, Response<CompanyInfo> response) {
                CompanyInfo bean = response.body();
                if ("000".equals(bean.getStatus())) {
                    // The head portrait is stored before the listener is notified, so code run by
                    // the listener already sees the new value. It is stored even when no listener
                    // is set.
                    MyApplication.setHead(bean.getRetVal().getCompanyInfo().getHeadPortrait());
                    if(onGetDataListener !=null){
                        onGetDataListener.getData("companyInfo" ,bean);
                    }
                } else {
                    showNetError(bean.getStatus() ,bean.getDesc());
                }
            }
        });
    }
}
