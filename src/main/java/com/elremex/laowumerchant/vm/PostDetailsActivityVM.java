/*
 * Loads one job's details into observable fields for the details page and handles agent and delete
 * actions for that job. The page sets id, then calls getJobDetails. All three requests report to
 * getData, which routes by tag. A "jobDetail" reply fills the fields, keeps the returned id for
 * agent requests and passes the detail object to onGetDataListener as "image". A "delete" reply
 * closes the activity.
 */
package com.elremex.laowumerchant.vm;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;
import android.widget.Toast;

import com.elremex.laowumerchant.activity.PostDetailsActivity;
import com.elremex.laowumerchant.bean.JobDetails;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.request.AgentJobRequest;
import com.elremex.laowumerchant.request.DeleteJobInfoRequest;
import com.elremex.laowumerchant.request.GetJobDetailRequest;

/*
* 职位详情
* */
public class PostDetailsActivityVM extends BaseViewModel implements OnGetDataListener {
    //是否代理
    public ObservableBoolean isAgent=new ObservableBoolean();
    //职位ID
    public ObservableInt id=new ObservableInt();
    //职位名称
    public ObservableField<String> workName=new ObservableField<>();
    //公司名称
    public ObservableField<String> companyName=new ObservableField<>();
    //国家
    public ObservableField<String> country=new ObservableField<>();
    //周期
    public ObservableField<String> cycle=new ObservableField<>();
    //种类
    private ObservableField<String> kind=new ObservableField<>();
    //保证金
    public ObservableField<String> bond=new ObservableField<>();
    //服务费
    public ObservableField<String> serviceFee=new ObservableField<>();
    //岗位简介
    public ObservableField<String> summary=new ObservableField<>();

    private GetJobDetailRequest getJobDetail;
    //删除职位
    private DeleteJobInfoRequest deleteJobInfo;

    //代理申请
    private AgentJobRequest agentJob;
    //代理ID
    private int agentId;
    public PostDetailsActivityVM(Context context) {
        super(context);
        getJobDetail=new GetJobDetailRequest(context);
        getJobDetail.setOnGetDataListener(this);
        agentJob=new AgentJobRequest(context);
        agentJob.setOnGetDataListener(this);
        deleteJobInfo=new DeleteJobInfoRequest(context);
        deleteJobInfo.setOnGetDataListener(this);
    }

    //获取职位详情
    public void getJobDetails(){
        // Sends id as set by the page; it is 0 if the page never set it.
        getJobDetail.getJobDetails(id.get());
    }

    @Override
    public void getData(String tag, Object data) {
        // Tags other than these two fall to default and change nothing.
        switch (tag){
            case "jobDetail":
                JobDetails jobDetails= (JobDetails) data;
                // The returned id is kept for agentPosition, which sends 0 if called before the
                // details arrive.
                agentId=jobDetails.getRetVal().getId();
                workName.set(jobDetails.getRetVal().getName());
                companyName.set(jobDetails.getRetVal().getCompanyName());
                country.set(jobDetails.getRetVal().getCountryCode());
                // Numbers are turned into text by string concatenation, so a cycle of 30 becomes
                // "30".
                cycle.set(jobDetails.getRetVal().getDealCycle()+"");
                // kind is reset on each load and is private, so the page cannot bind it.
                kind.set("");
                bond.set(jobDetails.getRetVal().getBond()+"");
                serviceFee.set(jobDetails.getRetVal().getConsulteFee()+"");
                summary.set(jobDetails.getRetVal().getSummary());
                if (onGetDataListener!=null){
                    onGetDataListener.getData("image",jobDetails.getRetVal());
                }
                break;
            case "delete":
                ((PostDetailsActivity)context).finish();
                break;
            default:break;
        }
    }

    //申请代理
    public void agentPosition(View view){
        agentJob.agentJob(agentId);
    }

    //删除职位
    public void delecteJob(){
        // Deletes by the id the page set, not the id taken from the reply.
        deleteJobInfo.deleteJob(id.get());
    }

    //编辑职位
    public void editJob(){
        Toast.makeText(context, "编辑职位", Toast.LENGTH_SHORT).show();
    }
}
