/*
 * Shows the business user's profile page through a data-bound layout whose bean is one
 * ShowCompanyInfo, filled from two sources. Avatar, name, phone and company name are read from
 * MyApplication on every resume and pushed with setBean. The apply and agent totals arrive
 * asynchronously from a GetCompanyInfoRequest that starts once, when the view is created. The
 * other public methods take a View so the layout can bind them as click handlers, and each opens
 * one screen. onResume uses the binding field that onCreateView sets, so it depends on the view
 * having been created first.
 */
package com.elremex.laowumerchant.business.fragment;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.business.actitvty.BusinessSettingActivity;
import com.elremex.laowumerchant.business.actitvty.CompanyDetailsActivity;
import com.elremex.laowumerchant.business.actitvty.FeedbackActivity;
import com.elremex.laowumerchant.business.actitvty.QrCodeActivity;
import com.elremex.laowumerchant.business.actitvty.ServiceChargeClearingActivity;
import com.elremex.laowumerchant.business.actitvty.StatisticsActivity;
import com.elremex.laowumerchant.business.actitvty.VideoManagerActivity;
import com.elremex.laowumerchant.business.actitvty.VipActivity;
import com.elremex.laowumerchant.business.actitvty.WalletBusinessActivity;
import com.elremex.laowumerchant.business.bean.CompanyInfo;
import com.elremex.laowumerchant.business.request.GetCompanyInfoRequest;
import com.elremex.laowumerchant.business.router.PlatformApplyBusinessActivityRouter;
import com.elremex.laowumerchant.databinding.FragmentMineBusiBinding;
import com.elremex.laowumerchant.fragment.BaseLasyFragment;

public class MineBusiFragment extends BaseLasyFragment {

    /**
     * One bean instance lives as long as the fragment, and both the request callback and onResume
     * write into it, so totals from a reply survive the profile refresh that each resume does.
     */
    private ShowCompanyInfo     showInfo      = new ShowCompanyInfo();
    private FragmentMineBusiBinding   binding;
    private GetCompanyInfoRequest getCompanyInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because onResume sets the bean on this binding later.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine_busi, container, false);
        // Exposes this fragment to the layout so its click methods can be bound as handlers.
        binding.setFragment(this);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        getCompanyInfo = new GetCompanyInfoRequest(getActivity());
        getCompanyInfo.getCompanyInfo();
        // The type argument is ignored and the reply is cast straight to CompanyInfo, so any reply
        // routed to this listener must carry that class.
        getCompanyInfo.setOnGetDataListener((type, object) -> {
            CompanyInfo companyInfo = (CompanyInfo) object;
            showInfo.setTotalApplyCount(companyInfo.getRetVal().getTotalApplyCount());
            showInfo.setTotalAgentCount(companyInfo.getRetVal().getTotalAgentCount());
            // This is needed because the bean may already be bound by an earlier onResume when the
            // reply lands, and rebinding alone would not happen until the next resume.
            showInfo.notifyChange();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Profile values are read again on every resume, so values changed while this fragment was
        // hidden are shown when it comes back.
        showInfo.setHead(MyApplication.getHead());
        showInfo.setCompanyNameName(MyApplication.getCompanyName());
        showInfo.setTelephone(MyApplication.getPhone());
        showInfo.setUserName(MyApplication.getNick());
        // Rebinding also redraws the totals already stored in the bean from an earlier reply.
        binding.setBean(showInfo);
    }

    /**
     * Click handler bound from the layout, taking the clicked View as binding listeners require;
     * the other handlers below follow the same pattern.
     */
    public void toSetting(View view) {
        startActivity(new Intent(getActivity(), BusinessSettingActivity.class));
    }

    public void qrCode(View view) {
        startActivity(new Intent(getActivity(), QrCodeActivity.class));
    }

    public void wallet(View view) {
        startActivity(new Intent(getActivity(), WalletBusinessActivity.class));
    }

    public void companyInfo(View view) {
        // Unlike the other handlers, this one starts the screen through the host activity instead
        // of the fragment.
        getActivity().startActivity(new Intent(getActivity(), CompanyDetailsActivity.class));
    }

    public void videoManage(View view) {
        startActivity(new Intent(getActivity(), VideoManagerActivity.class));
    }

    public void statistics(View view) {
        startActivity(new Intent(getActivity(), StatisticsActivity.class));
    }

    public void platformApply(View view) {
        // Both platform entries open the same router, with 0 passed here and 1 passed in
        // platformAgent to select the variant.
        new PlatformApplyBusinessActivityRouter().open(getActivity(), 0);
    }

    public void platformAgent(View view) {
        new PlatformApplyBusinessActivityRouter().open(getActivity(), 1);
    }

    public void financial(View view) {
        startActivity(new Intent(getActivity(), ServiceChargeClearingActivity.class));
    }

    public void buyVIP(View view) {
        startActivity(new Intent(getActivity(), VipActivity.class));
    }

    public void feedback(View view) {
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }

    /**
     * The setters do not notify, so the view updates when setBean is called again, as onResume
     * does, or on notifyChange, as the company info reply does.
     */
    public class ShowCompanyInfo extends BaseObservable{

        /**
         * Both counts stay at 0 until the company info reply sets them.
         */
        int totalAgentCount;
        int totalApplyCount;
        /**
         * Package-private fields; the layout reads them through the getters below.
         */
        String head;
        String userName;
        String companyNameName;
        String telephone;

        public int getTotalAgentCount() {
            return totalAgentCount;
        }

        public void setTotalAgentCount(int totalAgentCount) {
            this.totalAgentCount = totalAgentCount;
        }

        public int getTotalApplyCount() {
            return totalApplyCount;
        }

        public void setTotalApplyCount(int totalApplyCount) {
            this.totalApplyCount = totalApplyCount;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCompanyNameName() {
            return companyNameName;
        }

        public void setCompanyNameName(String companyNameName) {
            this.companyNameName = companyNameName;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }
}
