/*
 * Fetches the transaction list using a map that the caller builds. On status "000" the list goes
 * to the listener as "exchange"; otherwise showNetError handles it.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;

import com.elremex.laowumerchant.bean.ExchangeList;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetExchangeListRequest extends BaseRequest {
    public GetExchangeListRequest(Context context) {
        super(context);
    }

    /**
     * 获取交易列表
     */
    public void getExchangeList(Map map){
        // The map is sent unchanged, and no token map is added here.
        netService.getExchangeList(map).enqueue(new MyCallBack<ExchangeList>() {
            @Override
            public void response(Call<ExchangeList> call, Response<ExchangeList> response) {
                ExchangeList exchangeList = response.body();
                if ("000".equals(exchangeList.getStatus())){
                    if (onGetDataListener!=null){
                        onGetDataListener.getData("exchange",exchangeList);
                    }
                }else {
                    showNetError(exchangeList.getStatus(),exchangeList.getDesc());
                }
            }
        });
    }

}
