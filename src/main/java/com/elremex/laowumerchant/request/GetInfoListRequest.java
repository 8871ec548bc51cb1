/*
 * Fetches one page of video-list data for the given agent flag and passes the parsed body to the
 * inherited data listener under the key "videoList". The request body holds "isAgent" at the top
 * level and nests the session credentials and paging fields in a "token" map. The refresh-end
 * listener is signalled on both the response and the failure path, so a refreshing view can stop
 * either way. A status other than "000" goes to showNetError instead of the data listener.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.VideoListBean;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class  GetInfoListRequest extends BaseRequest{

    public GetInfoListRequest(Context context) {
        super(context);
    }

    /**
     * The page size is fixed at 15 inside the token map, so callers move through results by
     * changing pageno alone.
     */
    public void getInfoList(int isAgent, int pageno){
        Map<String, Object> params = new HashMap<>();
        params.put("isAgent", isAgent);

        Map<String, Object> token = new HashMap<>();
        token.put("platType", MyApplication.getPlatType());
        token.put("pagesize", 15);
        token.put("token", MyApplication.getToken());
        token.put("pageno", pageno);
        token.put("userId", MyApplication.getUserId());
        params.put("token", token);
        Call<VideoListBean> call = netService.getInfoList(params);
        call.enqueue(new MyCallBack<VideoListBean>() {
            @Override
            public void response(Call<VideoListBean> call, Response<VideoListBean> response) {
                VideoListBean videoListBean = response.body();
                // The refresh is ended before the status check, so it stops whether the server
                // accepts or rejects the request.
                if (refreshEndListener!=null){
                    refreshEndListener.refreshEnd();
                }
                if ("000".equals(videoListBean.getStatus())) {
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("videoList", videoListBean);
                    }
                }else{
                    showNetError(videoListBean.getStatus(), videoListBean.getDesc());
                }
            }

            @Override
            public void onFailure(Call<VideoListBean> call, Throwable t) {
                // After the base failure handling runs, the refresh is also ended here, so a
                // transport error does not leave the refresh indicator running.
                super.onFailure(call, t);

                if (refreshEndListener!=null){
                    refreshEndListener.refreshEnd();
                }
            }
        });
    }
}
