/*
 * Three methods query the same job-list endpoint and differ only in the request body and in the
 * key under which results reach the data listener. getJobListByCondition sends credentials and
 * paging and reports under "getData". The no-map getJobListAgent adds enableAgent=1, and the map
 * overload sends caller-supplied fields; both report under "agentList". Each method ends the
 * refresh on success and failure alike and sends non-"000" statuses to showNetError.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.JobListByCondition;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetJobListByConditionRequest extends BaseRequest {
    public GetJobListByConditionRequest(Context context) {
        super(context);
    }

    /**
     * Builds the plainest body: a "token" map holding user id, session token, pageNum, the fixed
     * page size 15 and platform type, with no filter fields at the top level.
     */
    public void getJobListByCondition(int pageNum){
        Map<String,Object> params = new HashMap<>();
        Map<String,Object> token = new HashMap<>();

        token.put("userId",MyApplication.getUserId());
        token.put("token",MyApplication.getToken());
        token.put("pageno",pageNum);
        token.put("pagesize",15);
        token.put("platType",MyApplication.getPlatType());
        params.put("token",token);

        Call<JobListByCondition> call = netService.getJobListByCondition(params);
        call.enqueue(new MyCallBack<JobListByCondition>() {
            @Override
            public void response(Call<JobListByCondition> call, Response<JobListByCondition> response) {
                JobListByCondition jobListByCondition = response.body();
                if (refreshEndListener!=null){
                    refreshEndListener.refreshEnd();
                }
                if ("000".equals(jobListByCondition.getStatus())){
                    if (onGetDataListener != null) {
                        // The "getData" key lets a listener that also receives "agentList" from
                        // the other methods tell which list arrived.
                        onGetDataListener.getData("getData",jobListByCondition);
                    }
                }else{
                    showNetError(jobListByCondition.getStatus(), jobListByCondition.getDesc());
                }
            }

            @Override
            public void onFailure(Call<JobListByCondition> call, Throwable t) {
                super.onFailure(call, t);
                if (refreshEndListener!=null){
                    refreshEndListener.refreshEnd();
                }
            }
        });
    }

    /**
     * The body is the same as in getJobListByCondition plus enableAgent set to 1 at the top level,
     * and results arrive under "agentList" instead of "getData".
     */
    public void getJobListAgent(int pageNum){
        Map<String,Object> params = new HashMap<>();
        Map<String,Object> token = new HashMap<>();

        token.put("userId",MyApplication.getUserId());
        token.put("token",MyApplication.getToken());
        token.put("pageno",pageNum);
        token.put("pagesize",15);
        token.put("platType",MyApplication.getPlatType());
        params.put("token",token);
        params.put("enableAgent",1);

        Call<JobListByCondition> call = netService.getJobListByCondition(params);
        call.enqueue(new MyCallBack<JobListByCondition>() {
            @Override
            public void response(Call<JobListByCondition> call, Response<JobListByCondition> response) {
                JobListByCondition jobListByCondition = response.body();
                if (refreshEndListener!=null){
                    refreshEndListener.refreshEnd();
                }
                if ("000".equals(jobListByCondition.getStatus())){
                    if (onGetDataListener != null) {
                        onGetDataListener.getData("agentList",jobListByCondition);
                    }
                }else{
                    showNetError(jobListByCondition.getStatus(), jobListByCondition.getDesc());
                }
            }

            @Override
            public void onFailure(Call<JobListByCondition> call, Throwable t) {
                super.onFailure(call, t);
                if (refreshEndListener!=null){
                    refreshEndListener.refreshEnd();
                }
            }
        });
    }

    /**
     * The method writes into the caller's map, so params must be non-null and must accept put. The
     * caller's map is changed by the call and keeps the added "token" entry afterwards. Because
     * the Map type is raw, any keys the caller added travel to the server as extra top-level
     * fields.
     */
    public void getJobListAgent(Map params, int pageNum){
        Map<String,Object> token = new HashMap<>();

        token.put("userId",MyApplication.getUserId());
        token.put("token",MyApplication.getToken());
        token.put("pageno",pageNum);
        token.put("pagesize",15);
        token.put("platType",MyApplication.getPlatType());
        // The credentials are put after the caller's fields, so they replace any "token" key the
        // caller had set.
        params.put("token",token);

        Call<JobListByCondition> call = netService.getJobListByCondition(params);
        call.enqueue(new MyCallBack<JobListByCondition>() {
            @Override
            public void response(Call<JobListByCondition> call, Response<JobListByCondition> response) {
                JobListByCondition jobListByCondition = response.body();
                if (refreshEndListener!=null){
                    refreshEndListener.refreshEnd();
                }
                if ("000".equals(jobListByCondition.getStatus())){
                    if (onGetDataListener != null) {
                        // This uses the same "agentList" key as the no-map overload, so a listener
                        // cannot tell the two agent methods apart by key.
                        onGetDataListener.getData("agentList",jobListByCondition);
                    }
                }else{
                    showNetError(jobListByCondition.getStatus(), jobListByCondition.getDesc());
                }
            }

            @Override
            public void onFailure(Call<JobListByCondition> call, Throwable t) {
                super.onFailure(call, t);
                if (refreshEndListener!=null){
                    refreshEndListener.refreshEnd();
                }
            }
        });
    }

}
