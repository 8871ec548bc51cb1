/*
 * Fetches the country list, sending only a nested "token" map of platform type, user id and token.
 * On status "000" the list goes to the listener under the flag "country"; any other status goes to
 * showNetError.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.CountryList;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetCountryListRequest extends BaseRequest {
    public GetCountryListRequest(Context context) {
        super(context);
    }

    /**
     * 获取国家列表
     */
    public void getCountyList(){
        Map map = new HashMap();
        Map tokenMap = new HashMap();
        tokenMap.put("platType", MyApplication.getPlatType());
        tokenMap.put("userId", MyApplication.getUserId());
        tokenMap.put("token", MyApplication.getToken());
        map.put("token", tokenMap);
        netService.getCountryList(map).enqueue(new MyCallBack<CountryList>() {
            @Override
            public void response(Call<CountryList> call, Response<CountryList> response) {
                CountryList countryList = response.body();
                if ("000".equals(countryList.getStatus())){
                    // With no listener set, the fetched list is dropped.
                    if (onGetDataListener!=null){
                        onGetDataListener.getData("country",countryList);
                    }
                }else {
                    showNetError(countryList.getStatus(),countryList.getDesc());
                }
            }
        });
    }
}
