/*
 * Posts an exchange record update built by the caller. On status "000" the whole response bean
 * goes to onGetDataListener under "updateExchange"; other statuses go to showNetError.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;

import com.elremex.laowumerchant.bean.UpdateExchangeRecord;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateExchangeRecordRequest extends BaseRequest {
    public UpdateExchangeRecordRequest(Context context) {
        super(context);
    }

    /**
     * The map is sent exactly as given, with no session fields added and no wait dialog. There is
     * no onFailure override, so a transport failure gets only the base callback's handling.
     */
    public void updateExchangeRecord(Map map){
        netService.updateExchangeRecord(map).enqueue(new MyCallBack<UpdateExchangeRecord>() {
            @Override
            public void response(Call<UpdateExchangeRecord> call, Response<UpdateExchangeRecord> response) {
                UpdateExchangeRecord bean=response.body();
                if("000".equals(bean.getStatus())){
                    if(onGetDataListener!=null){
                        onGetDataListener.getData("updateExchange",bean);
                    }
                }else {
                    showNetError(bean.getStatus(),bean.getDesc());
                }
            }
        });
    }
}
