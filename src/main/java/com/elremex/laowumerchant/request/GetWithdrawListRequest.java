/*
 * Loads the withdrawal list for the current user and passes it to the data listener with an empty
 * key. The user id is sent twice: inside the nested token map and as the top-level "id". Platform
 * type picks the endpoint: 4 uses getWithdrawList and any other value uses getBusiWithdrawList,
 * both yielding WithDrawList. The refresh listener ends on success and failure, and non-"000"
 * statuses go to showNetError.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.WithDrawList;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetWithdrawListRequest extends BaseRequest {
    public GetWithdrawListRequest(Context context) {
        super(context);
    }

    public void getWithdrawList(){
        Map<String,Object> params = new HashMap<>();
        Map<String,Object> token = new HashMap<>();
        token.put("userId",MyApplication.getUserId());
        token.put("token",MyApplication.getToken());
        token.put("platType",MyApplication.getPlatType());
        params.put("token",token);

        params.put("id",MyApplication.getUserId());
        Call<WithDrawList> call;
        // Platform type is read again here for the endpoint choice, separately from the value
        // already placed in the token map.
        if(MyApplication.getPlatType() == 4){
            call = netService.getWithdrawList(params);
        }else{
            call = netService.getBusiWithdrawList(params);
        }

        call.enqueue(new MyCallBack<WithDrawList>() {
            @Override
            public void response(Call<WithDrawList> call, Response<WithDrawList> response) {
                WithDrawList withDrawList = response.body();
                if (refreshEndListener!=null){
                    refreshEndListener.refreshEnd();
                }
                if ("000".equals(withDrawList.getStatus())){
                    if (onGetDataListener != null) {
                        // The key carries no label, so a listener shared with other requests has
                        // to recognise this result by its WithDrawList type.
                        onGetDataListener.getData("", withDrawList);
                    }
                }else{
                    showNetError(withDrawList.getStatus(), withDrawList.getDesc());
                }
            }

            @Override
            public void onFailure(Call<WithDrawList> call, Throwable t) {
                // On failure the refresh is ended before the base handling runs, the reverse of
                // the other list requests. Either order still ends the indicator.
                if (refreshEndListener!=null){
                    refreshEndListener.refreshEnd();
                }
                super.onFailure(call, t);
            }
        });
    }
}
