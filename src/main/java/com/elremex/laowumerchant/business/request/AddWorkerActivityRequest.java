/*
 * Sends a worker form map to the server's add-user call. When the reply status is "000" it shows a
 * short success toast and closes the screen. Any other status is passed with its description to
 * the inherited showNetError.
 */
package com.elremex.laowumerchant.business.request;

import android.content.Context;
import android.widget.Toast;

import com.elremex.laowumerchant.activity.AddWorkerActivity;
import com.elremex.laowumerchant.business.bean.AddUser;
import com.elremex.laowumerchant.http.MyCallBack;
import com.elremex.laowumerchant.request.BaseRequest;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class AddWorkerActivityRequest extends BaseRequest{
    public AddWorkerActivityRequest(Context context){
        super(context);
    }

    public void addWorker(Map map){
        netService.addUserInfo(map).enqueue(new MyCallBack<AddUser>() {
            @Override
            public void response(Call<AddUser> call, Response<AddUser> response) {
                AddUser bean = response.body();
                if ("000".equals(bean.getStatus())) {
                    Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                    ((AddWorkerActivity)context).finish();
                } else {
                    showNetError(bean.getStatus() ,bean.getDesc());
                }
            }
        });
    }
}
