/*
 * Publishes a job from a map that the caller builds, and reports the outcome only by toast. Status
 * "000" shows a message that the post succeeded and awaits review; any other status goes to
 * showNetError.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;
import android.widget.Toast;

import com.elremex.laowumerchant.bean.AddJobInfoBean;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class AddJobInfoRequest extends BaseRequest {
    public AddJobInfoRequest(Context context) {
        super(context);
    }

    /**
     * 发布职位
     * @param map
     */
    public void addJob(Map map){
        // The map is sent as given, and unlike most requests here, no token map is added.
        netService.addJob(map).enqueue(new MyCallBack<AddJobInfoBean>() {
            @Override
            public void response(Call<AddJobInfoBean> call, Response<AddJobInfoBean> response) {
                AddJobInfoBean addJobInfoBean = response.body();
                if ("000".equals(addJobInfoBean.getStatus())){
                    Toast.makeText(context, "发布成功,等待审核", Toast.LENGTH_SHORT).show();
                }else {
                    showNetError(addJobInfoBean.getStatus(),addJobInfoBean.getDesc());
                }
            }
        });
    }
}
