package com.elremex.laowumerchant.beanData;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * Observable form model for a post release screen; each setter notifies data binding so bound
 * views refresh.
 */
public class MyPostReleaseBean extends BaseObservable {
    private String description;
    private int companyId;
    private int industryId;
    private String workId;
    private int countyId;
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
        // These integer ids must match the generated BR constants for each bindable property. They
        // shift when bindable names are added or removed, so a stale id would refresh the wrong
        // view.
        notifyPropertyChanged(10);
    }
    @Bindable
    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
        // Id 3 is assumed to be the BR entry for companyId; check it against the generated BR
        // class after changing the bindable properties.
        notifyPropertyChanged(3);
    }

    @Bindable
    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
        notifyPropertyChanged(14);
    }

    @Bindable
    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
        // workId is a String while companyId, industryId and countyId are ints, so bound inputs
        // for it pass text unchanged.
        notifyPropertyChanged(31);
    }

    @Bindable
    public int getCountyId() {
        return countyId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
        notifyPropertyChanged(6);
    }

    @Bindable
    public String getStartM() {
        return startM;
    }

    public void setStartM(String startM) {
        this.startM = startM;
        notifyPropertyChanged(23);
    }

    @Bindable
    public String getEndM() {
        return endM;
    }

    public void setEndM(String endM) {
        this.endM = endM;
        notifyPropertyChanged(11);
    }

    @Bindable
    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
        notifyPropertyChanged(19);
    }

    @Bindable
    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
        notifyPropertyChanged(32);
    }

    @Bindable
    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
        notifyPropertyChanged(5);
    }
    @Bindable
    public String getCutOffTime() {
        return cutOffTime;
    }

    public void setCutOffTime(String cutOffTime) {
        this.cutOffTime = cutOffTime;
        notifyPropertyChanged(7);
    }

    @Bindable
    public String getContractPeriodTime() {
        return contractPeriodTime;
    }

    public void setContractPeriodTime(String contractPeriodTime) {
        this.contractPeriodTime = contractPeriodTime;
        notifyPropertyChanged(4);
    }

    @Bindable
    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
        notifyPropertyChanged(8);
    }

    @Bindable
    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
        notifyPropertyChanged(20);
    }

    @Bindable
    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
        notifyPropertyChanged(22);
    }

    @Bindable
    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
        notifyPropertyChanged(16);
    }
}
