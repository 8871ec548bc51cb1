/*
 * Requests an SMS code for a phone number and message type while a waiting dialog is shown. The
 * dialog opens before the call is queued and is dismissed in both the response and failure
 * callbacks. Status "000" delivers the bean under "smsCode", "001" shows a fixed short toast, and
 * any other status goes to showNetError.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;
import android.widget.Toast;

import com.elremex.laowumerchant.bean.GetSmsBean;
import com.elremex.laowumerchant.http.MyCallBack;

import retrofit2.Call;
import retrofit2.Response;

public class GetSmsCodeRequest extends BaseRequest {
    public GetSmsCodeRequest(Context context) {
        super(context);
    }

    public void getSmsCode(String phone, String smsType){
        // The dialog opened here is closed only by the two callbacks, so removing either
        // dismissDialog call would leave it on screen for that outcome.
        showWaiteDialog("");
        Call<GetSmsBean> call = netService.getSmsCode(phone,smsType);
        call.enqueue(new MyCallBack<GetSmsBean>() {
            @Override
            public void response(Call<GetSmsBean> call, Response<GetSmsBean> response) {
                dismissDialog();
                GetSmsBean smsBean = response.body();
                if ("000".equals(smsBean.getStatus())){
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("smsCode",smsBean);
                    }
                }else if ("001".equals(smsBean.getStatus())) {
                    Toast.makeText(context, "获取验证码失败", Toast.LENGTH_SHORT).show();
                } else {
                    showNetError(smsBean.getStatus(), smsBean.getDesc());
                }
            }

            @Override
            public void onFailure(Call<GetSmsBean> call, Throwable t) {
                super.onFailure(call, t);
                dismissDialog();
            }
        });
    }

}
