/*
 * Loads one job posting for the detail screen. The caller sets id, then getPositionDetails sends
 * it with the session token and copies the reply into observable fields, turning numeric values
 * into text. The whole JobDetailsBusi object is also passed to onGetDataListener under the tag
 * "image".
 */
package com.elremex.laowumerchant.business.vm;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.business.bean.JobDetailsBusi;
import com.elremex.laowumerchant.business.request.GetJobDetailBusinessRequest;
import com.elremex.laowumerchant.vm.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class PositionDetailActivityVM extends BaseViewModel {
    /**
     * Defaults to 0. Set it before calling getPositionDetails, which reads it once when building
     * the request.
     */
    public ObservableInt id = new ObservableInt();
    public ObservableField<String> workName = new ObservableField<>();
    public ObservableField<String> country = new ObservableField<>();
    /**
     * age and sex are never assigned in this class, so they stay null.
     */
    public ObservableField<String> age = new ObservableField<>();
    public ObservableField<String> sex = new ObservableField<>();
    public ObservableField<String> cycle = new ObservableField<>();
    /**
     * kind is private and is set to an empty string by every response.
     */
    private ObservableField<String> kind = new ObservableField<>();
    public ObservableField<String> bond = new ObservableField<>();
    public ObservableField<String> serviceFee = new ObservableField<>();
    public ObservableField<String> summary = new ObservableField<>();
    public ObservableField<String> companyName = new ObservableField<>();
    private GetJobDetailBusinessRequest getJobDetailBusiness;

    public PositionDetailActivityVM(Context context) {
        super(context);
        getJobDetailBusiness = new GetJobDetailBusinessRequest(context);
    }
    public void getPositionDetails(){
        Map<String,Object> params = new HashMap<>();
        Map<String,Object> token = new HashMap<>();
        token.put("userId",MyApplication.getUserId());
        token.put("token",MyApplication.getToken());
        token.put("platType",MyApplication.getPlatType());
        params.put("token",token);
        params.put("id",id.get());
        getJobDetailBusiness.getPositionDetails(params);
        getJobDetailBusiness.setOnGetDataListener((method, data) -> {
            JobDetailsBusi jobDetailsBusi = (JobDetailsBusi) data;
            workName.set(jobDetailsBusi.getRetVal().getName());
            country.set(jobDetailsBusi.getRetVal().getCountryCode());
            // Appending "" turns whatever getDealCycle returns into its string form. bond and
            // serviceFee below are converted the same way.
            cycle.set(jobDetailsBusi.getRetVal().getDealCycle()+"");
            kind.set("");
            bond.set(jobDetailsBusi.getRetVal().getBond()+"");
            serviceFee.set(jobDetailsBusi.getRetVal().getConsulteFee()+"");
            summary.set(jobDetailsBusi.getRetVal().getSummary());
            if (onGetDataListener != null){
                // This call runs before companyName is set, so a listener that reads companyName
                // still sees the previous value.
                onGetDataListener.getData("image",jobDetailsBusi);
            }
            companyName.set(jobDetailsBusi.getRetVal().getCompanyName());
        });
    }
}
