/*
 * Fetches one page of the business info list. The caller's isAgent flag goes at the top level of
 * the body, while paging and session fields go into the nested token map. Refresh end is signalled
 * on both reply and failure. A "000" reply is delivered to the data listener as "videoList".
 */
package com.elremex.laowumerchant.business.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.VideoListBean;
import com.elremex.laowumerchant.http.MyCallBack;
import com.elremex.laowumerchant.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetVideoListRequest extends BaseRequest{
    public GetVideoListRequest(Context context){
        super(context);
    }

    public void getVideoList(int pageNo ,int isAgent){
        Map<String ,Object> map = new HashMap<>();
        // isAgent is passed through unchanged as an int; no range check is made here.
        map.put("isAgent" ,isAgent);
        Map<String ,Object> tokenMap = new HashMap<>();
        tokenMap.put("pagesize" ,15);
        tokenMap.put("pageno" ,pageNo);
        tokenMap.put("platType" ,MyApplication.getPlatType());
        tokenMap.put("token" ,MyApplication.getToken());
        tokenMap.put("userId" ,MyApplication.getUserId());
        map.put("token" ,tokenMap);
        netService.getInfoListBusi(map).enqueue(new MyCallBack<VideoListBean>() {
            @Override
            public void response(Call<VideoListBean> call, Response<VideoListBean> response) {
                VideoListBean bean = response.body();
                // Here the body is read before the refresh end is signalled. Both steps still
                // happen before the status check, so error statuses also stop the refresh.
                if(refreshEndListener !=null){
                    refreshEndListener.refreshEnd();
                }
                if ("000".equals(bean.getStatus())) {
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("videoList", bean);
                    }
                } else {
                    showNetError(bean.getStatus() ,bean.getDesc());
                }
            }

            @Override
            public void onFailure(Call<VideoListBean> call, Throwable t) {
                super.onFailure(call, t);
                if(refreshEndListener !=null){
                    refreshEndListener.refreshEnd();
                }
            }
        });
    }
}
