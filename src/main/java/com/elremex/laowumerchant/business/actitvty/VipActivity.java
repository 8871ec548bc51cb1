/*
 * Lets the user pick one of two VIP plans and go on to payment. The chosen plan's quotas live in
 * one observable VipInfo bound to the layout, so each setter refreshes the bound views. chooseVip1
 * and chooseVip2 swap the highlight backgrounds, write the price text and overwrite every quota
 * field. payVip hands only the current type to the payment router.
 */
package com.elremex.laowumerchant.business.actitvty;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.activity.BaseActivity;
import com.elremex.laowumerchant.business.router.VipPayActivityRouter;
import com.elremex.laowumerchant.databinding.ActivityVipBinding;

public class VipActivity extends BaseActivity {

    private ActivityVipBinding binding;
    /**
     * This one instance is given to the binding once and then changed in place; replacing it would
     * leave the layout observing the old object.
     */
    private VipInfo vipInfo = new VipInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip);
        initView();
    }

    private void initView() {
        binding.toolbar.title.setText("VIP会员");
        // Only the counts and type are preset here, using the same values chooseVip2 writes; the
        // backgrounds and price text are not touched until a plan is tapped.
        vipInfo.setType(2);
        vipInfo.setPhoneCount(10);
        vipInfo.setJobCount(30);
        vipInfo.setResumeCount(100);
        vipInfo.setWorkerCount(5);
        vipInfo.setAgencyCount(50);
        // Bound after the fields are filled, so the first render already shows the preset counts.
        binding.setBean(vipInfo);
    }

    /**
     * The (View) parameter gives this the form of a layout click handler. It sets plan 1's
     * highlight, price text and quotas together, so the visible state and VipInfo agree.
     */
    public void chooseVip1(View view) {
        binding.rlVip1.setBackground(getResources().getDrawable(R.mipmap.vip_bg_choose));
        binding.rlVip2.setBackground(getResources().getDrawable(R.mipmap.vip_bg_no_choose));
        // The price lives only in this TextView, not in VipInfo. Keep it in step with the amounts
        // VipPayActivity shows for the same type.
        binding.tvVipPrice.setText("立即支付1800元");
        vipInfo.setType(1);
        vipInfo.setPhoneCount(5);
        vipInfo.setJobCount(20);
        vipInfo.setResumeCount(50);
        vipInfo.setWorkerCount(3);
        vipInfo.setAgencyCount(30);
    }

    public void chooseVip2(View view) {
        binding.rlVip1.setBackground(getResources().getDrawable(R.mipmap.vip_bg_no_choose));
        binding.rlVip2.setBackground(getResources().getDrawable(R.mipmap.vip_bg_choose));
        binding.tvVipPrice.setText("立即支付2800元");
        vipInfo.setType(2);
        vipInfo.setPhoneCount(10);
        vipInfo.setJobCount(30);
        vipInfo.setResumeCount(100);
        vipInfo.setWorkerCount(5);
        vipInfo.setAgencyCount(50);
    }

    public void payVip(View view) {
        // Only the type is passed on; the quota counts stay in this screen.
        new VipPayActivityRouter().open(this, vipInfo.getType());
    }

    public class VipInfo extends BaseObservable {

        private int phoneCount;
        private int jobCount;
        private int resumeCount;
        private int workerCount;
        private int agencyCount;
        private int type;

        @Bindable
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
            notifyPropertyChanged(BR.type);
        }

        @Bindable
        public int getPhoneCount() {
            return phoneCount;
        }

        public void setPhoneCount(int phoneCount) {
            this.phoneCount = phoneCount;
            notifyPropertyChanged(BR.phoneCount);
        }

        @Bindable
        public int getJobCount() {
            return jobCount;
        }

        public void setJobCount(int jobCount) {
            this.jobCount = jobCount;
            notifyPropertyChanged(BR.jobCount);
        }

        @Bindable
        public int getResumeCount() {
            return resumeCount;
        }

        public void setResumeCount(int resumeCount) {
            this.resumeCount = resumeCount;
            notifyPropertyChanged(BR.resumeCount);
        }

        @Bindable
        public int getWorkerCount() {
            return workerCount;
        }

        public void setWorkerCount(int workerCount) {
            this.workerCount = workerCount;
            notifyPropertyChanged(BR.workerCount);
        }

        @Bindable
        public int getAgencyCount() {
            return agencyCount;
        }

        public void setAgencyCount(int agencyCount) {
            this.agencyCount = agencyCount;
            notifyPropertyChanged(BR.agencyCount);
        }
    }
}
