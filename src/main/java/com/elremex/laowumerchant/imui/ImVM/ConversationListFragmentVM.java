/*
 * Loads one page of the user's latest conversations from the server and passes the result to the
 * screen through the listeners inherited from BaseIMViewModel.
 */
package com.elremex.laowumerchant.imui.ImVM;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.http.MyCallBack;
import com.elremex.laowumerchant.imui.bean.Conversation;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ConversationListFragmentVM extends BaseIMViewModel {


    public ConversationListFragmentVM(Context context) {
        super(context);
    }

    /**
     * Asks for page pageNo with a fixed page size of 20 and sends the stored token and user id.
     * The call is queued, and the result comes back on the callback.
     */
    public void getMessageList(int pageNo) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageno", pageNo);
        paramsMap.put("pagesize", 20);
        paramsMap.put("token", MyApplication.getToken());
        paramsMap.put("userId", MyApplication.getUserId());
        netService.getLastMsgList(paramsMap).enqueue(new MyCallBack<Conversation>() {
            @Override
            public void response(Call<Conversation> call, Response<Conversation> response) {
                // refreshEnd is called before the body is checked, so the refresh indicator stops
                // after a server error as well as after a success.
                if (refreshEndListener != null) {
                    refreshEndListener.refreshEnd();
                }
                Conversation conversation = response.body();
                // Status "000" means success and passes the body under the key "getMessageList".
                // Any other status goes to showNetError.
                if ("000".equals(conversation.getStatus())) {

                    if (onGetDataListener != null) {
                        onGetDataListener.getData("getMessageList", conversation);
                    }
                } else {
                    showNetError(conversation.getStatus());
                }
            }

            @Override
            public void onFailure(Call<Conversation> call, Throwable t) {
                // Keeps MyCallBack's own failure handling, then ends the refresh so the indicator
                // does not stay on after a network failure.
                super.onFailure(call, t);
                if (refreshEndListener != null) {
                    refreshEndListener.refreshEnd();
                }
            }
        });
    }

}
