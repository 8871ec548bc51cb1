/*
 * Holds the fields of a post-release form as an observable data-binding bean, so layouts bound to
 * it update as the values change. Each getter is marked @Bindable, which makes the binding library
 * generate a matching BR id. Each setter stores the new value and then calls notifyPropertyChanged
 * with that id. Values are kept as given: the id fields are ints apart from workId, which is a
 * String, and the names, times, ranges and amounts are plain strings with no parsing or checks.
 */
package com.elremex.laowumerchant.beanData;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.elremex.laowumerchant.BR;

public class MyPostReleaseBean extends BaseObservable {
    /**
     * Starts out null, as do all String fields; the int fields start at 0 until a setter is
     * called.
     */
    private String description;
    private int companyId;
    private int industryId;
    /**
     * Typed as String, unlike companyId, industryId and countyId, so bound views see it as text
     * rather than a number.
     */
    private String workId;
    private int countyId;
    /**
     * Stored as raw strings; nothing here checks that startM comes before endM or that either is
     * well-formed.
     */
    private String startM;
    private String endM;
    private String postName;
    private String workName;
    private String countryName;
    private String cutOffTime;
    private String contractPeriodTime;
    private String cycle;
    private String range;
    private String serviceFee;
    private String margin;

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        // Notification comes after the assignment so observers reading getDescription see the new
        // value. There is no equality check, so setting the same value again still refreshes bound
        // views.
        notifyPropertyChanged(BR.description);
    }
    @Bindable
    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
        notifyPropertyChanged(BR.companyId);
    }

    @Bindable
    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
        notifyPropertyChanged(BR.industryId);
    }

    @Bindable
    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
        notifyPropertyChanged(BR.workId);
    }

    @Bindable
    public int getCountyId() {
        return countyId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
        notifyPropertyChanged(BR.countyId);
    }

    @Bindable
    public String getStartM() {
        return startM;
    }

    public void setStartM(String startM) {
        this.startM = startM;
        notifyPropertyChanged(BR.startM);
    }

    @Bindable
    public String getEndM() {
        return endM;
    }

    public void setEndM(String endM) {
        this.endM = endM;
        notifyPropertyChanged(BR.endM);
    }

    @Bindable
    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
        notifyPropertyChanged(BR.postName);
    }

    @Bindable
    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
        notifyPropertyChanged(BR.workName);
    }

    @Bindable
    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
        notifyPropertyChanged(BR.countryName);
    }
    @Bindable
    public String getCutOffTime() {
        return cutOffTime;
    }

    public void setCutOffTime(String cutOffTime) {
        this.cutOffTime = cutOffTime;
        notifyPropertyChanged(BR.cutOffTime);
    }

    @Bindable
    public String getContractPeriodTime() {
        return contractPeriodTime;
    }

    public void setContractPeriodTime(String contractPeriodTime) {
        this.contractPeriodTime = contractPeriodTime;
        notifyPropertyChanged(BR.contractPeriodTime);
    }

    @Bindable
    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
        notifyPropertyChanged(BR.cycle);
    }

    @Bindable
    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
        notifyPropertyChanged(BR.range);
    }

    @Bindable
    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
        notifyPropertyChanged(BR.serviceFee);
    }

    @Bindable
    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
        notifyPropertyChanged(BR.margin);
    }
}
