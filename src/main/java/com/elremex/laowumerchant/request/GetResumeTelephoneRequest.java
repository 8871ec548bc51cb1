/*
 * Asks the server for the phone number tied to a work id and passes only the response's retVal,
 * not the whole bean, to the data listener under "phone". The response is parsed into UpLoadImage,
 * whose status, desc and retVal fields are the only ones read. Credentials travel in a nested
 * "token" map beside workId. Non-"000" statuses go to showNetError, and transport failures are
 * left to the base callback.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.UpLoadImage;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetResumeTelephoneRequest extends BaseRequest {
    public GetResumeTelephoneRequest(Context context) {
        super(context);
    }

    public void getPhone(int workId){

        Map<String,Object> params = new HashMap<>();
        Map<String,Object> token = new HashMap<>();

        params.put("workId",workId);
        token.put("token",MyApplication.getToken());
        token.put("platType",MyApplication.getPlatType());
        token.put("userId",MyApplication.getUserId());
        params.put("token",token);

        Call<UpLoadImage> call = netService.getResumeTelephone(params);
        call.enqueue(new MyCallBack<UpLoadImage>() {
            @Override
            public void response(Call<UpLoadImage> call, Response<UpLoadImage> response) {
                UpLoadImage phone = response.body();

                // The listener receives getRetVal() directly, so its value has whatever type
                // UpLoadImage declares for that field.
                if ("000".equals(phone.getStatus())){
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("phone",phone.getRetVal());
                    }
                }else{
                    showNetError(phone.getStatus(), phone.getDesc());
                }
            }
        });
    }

}
