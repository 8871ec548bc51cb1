/*
 * Submits an updated user-info map through the business change-info call. On status "000" it hands
 * the parsed reply to the inherited data listener under the key "changeInfo"; other statuses go to
 * showNetError with their status and description.
 */
package com.elremex.laowumerchant.business.request;

import android.content.Context;

import com.elremex.laowumerchant.bean.ChaneInfoBean;
import com.elremex.laowumerchant.http.MyCallBack;
import com.elremex.laowumerchant.request.BaseRequest;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class BusinessUpdateUserInfoRequest extends BaseRequest{
    public BusinessUpdateUserInfoRequest(Context context){
        super(context);
    }
    public void updateUserInfo(Map map){
        netService.changeUserInfoBusi(map).enqueue(new MyCallBack<ChaneInfoBean>() {
            @Override
            public void response(Call<ChaneInfoBean> call, Response<ChaneInfoBean> response) {
                ChaneInfoBean bean = response.body();
                if ("000".equals(bean.getStatus())) {
                    // The listener is optional, so a success with no listener set is dropped
                    // without any notice.
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("changeInfo", bean);
                    }
                } else {
                    showNetError(bean.getStatus() ,bean.getDesc());
                }
            }
        });
    }
}
