/*
 * Asks the server for the app version with no request body. When the status is "000", it gives the
 * reply to the inherited data listener under the key "version"; other statuses go to showNetError.
 */
package com.elremex.laowumerchant.business.request;

import android.content.Context;

import com.elremex.laowumerchant.bean.VersionBean;
import com.elremex.laowumerchant.http.MyCallBack;
import com.elremex.laowumerchant.request.BaseRequest;

import retrofit2.Call;
import retrofit2.Response;

public class GetAppVersionRequest extends BaseRequest{
    public GetAppVersionRequest(Context context){
        super(context);
    }

    public void getAppVersion(){
        netService.getAppVersion().enqueue(new MyCallBack<VersionBean>() {
            @Override
            public void response(Call<VersionBean> call, Response<VersionBean> response) {
                VersionBean bean = response.body();
                if("000".equals(bean.getStatus())) {
                    // With no listener set, a successful reply is discarded.
                    if(onGetDataListener !=null){
                        onGetDataListener.getData("version" ,bean);
                    }
                }else{
                    showNetError(bean.getStatus() ,bean.getDesc());
                }
            }
        });
    }
}
