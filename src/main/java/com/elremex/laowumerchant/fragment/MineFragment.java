/*
 * Shows the account page. ShowInfo is an observable bean bound to the layout together with this
 * fragment, whose public View-taking methods serve as the layout's click handlers; each opens one
 * screen, except qrCode, which only shows a toast. On view creation the fragment requests the
 * user's info by the stored user id and fills the two record counts when the reply arrives. On
 * every resume it copies avatar, nickname, phone and platform type from MyApplication into the
 * same bean, so changes made in other screens appear on return.
 */
package com.elremex.laowumerchant.fragment;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.activity.PersonalActivity;
import com.elremex.laowumerchant.activity.ServiceClearActivity;
import com.elremex.laowumerchant.activity.VideoManagerWorkerActivity;
import com.elremex.laowumerchant.activity.WalletActivity;
import com.elremex.laowumerchant.bean.UserInfo;
import com.elremex.laowumerchant.business.actitvty.BusinessSettingActivity;
import com.elremex.laowumerchant.business.actitvty.FeedbackActivity;
import com.elremex.laowumerchant.business.actitvty.StatisticsActivity;
import com.elremex.laowumerchant.databinding.FragmentMineBinding;
import com.elremex.laowumerchant.request.GetUserInfoRequest;
import com.elremex.laowumerchant.router.PlatformApplyActivityRouter;

public class MineFragment extends BaseFragment {

    private FragmentMineBinding binding;
    /**
     * Created along with the fragment, so the info reply and onResume both write into the one
     * instance that the binding holds.
     */
    private ShowInfo showInfo = new ShowInfo();
    private GetUserInfoRequest getUserInfo;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine,container,false);
        initView();
        return binding.getRoot();
    }

    public MineFragment() {

    }

    private void initView() {
        // Binding the fragment lets the layout call the handler methods below by name.
        binding.setFragment(this);
        binding.setBean(showInfo);
        getUserInfo = new GetUserInfoRequest(getActivity());
        getUserInfo.getUserInfo(MyApplication.getUserId());
        getUserInfo.setOnGetDataListener(((key, value) -> {
            UserInfo userInfo = (UserInfo) value;
            // Only the two counts come from this reply; the other fields are filled in onResume
            // from MyApplication.
            showInfo.setTotalAgentCount(userInfo.getRetVal().getTotalAgentCount());
            showInfo.setTotalApplyCount(userInfo.getRetVal().getTotalApplyCount());
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        showInfo.setHead(MyApplication.getHead());
        showInfo.setUserName(MyApplication.getNick());
        showInfo.setTelephone(MyApplication.getPhone());
        showInfo.setPlatType(MyApplication.getPlatType());
        // Setting the bean again makes the binding re-read all of its fields at once.
        binding.setBean(showInfo);
    }

    public void toSetting(View view) {
        startActivity(new Intent(getActivity(), BusinessSettingActivity.class));
    }

    public void qrCode(View view) {
        Toast.makeText(getActivity(), "店铺二维码", Toast.LENGTH_SHORT).show();
    }

    public void wallet(View view) {
        startActivity(new Intent(getActivity(), WalletActivity.class));
    }

    /**
     * Opens the same WalletActivity as wallet, with no extras, so both entries lead to the same
     * screen.
     */
    public void agentWallet(View view) {
        startActivity(new Intent(getActivity(), WalletActivity.class));
    }


    public void personalInfo(View view) {
        startActivity(new Intent(getActivity(), PersonalActivity.class));
    }

    public void videoManage(View view) {
        // Logs under the tag LJC before the screen is started.
        Log.i("LJC", "VideoManagerWorkerActivity:");

        startActivity(new Intent(getActivity(), VideoManagerWorkerActivity.class));
    }

    public void statistics(View view) {
        startActivity(new Intent(getActivity(), StatisticsActivity.class));
    }

    public void platformApply(View view) {
        // Uses the same router as platformAgent; only the second argument differs, 0 here and 1
        // there.
        new PlatformApplyActivityRouter().open(getActivity(), 0);
    }

    public void platformAgent(View view) {
        new PlatformApplyActivityRouter().open(getActivity(), 1);
    }

    public void financial(View view) {
        startActivity(new Intent(getActivity(), ServiceClearActivity.class));
    }

    public void feedback(View view) {
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }

    public class ShowInfo extends BaseObservable {
        String head;
        String userName;
        String telephone;
        /**
         * Int fields default to 0, so both counts show 0 until the user-info reply sets them.
         */
        int platType;
        int totalAgentCount;
        int totalApplyCount;

        @Bindable
        public int getTotalApplyCount() {
            return totalApplyCount;
        }

        public void setTotalApplyCount(int totalApplyCount) {
            this.totalApplyCount = totalApplyCount;
            notifyPropertyChanged(BR.totalApplyCount);
        }

        @Bindable
        public int getTotalAgentCount() {
            return totalAgentCount;
        }

        public void setTotalAgentCount(int totalAgentCount) {
            this.totalAgentCount = totalAgentCount;
            notifyPropertyChanged(BR.totalAgentCount);
        }

        @Bindable
        public int getPlatType() {
            return platType;
        }

        public void setPlatType(int platType) {
            this.platType = platType;
            notifyPropertyChanged(BR.platType);
        }


        @Bindable
        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
            notifyPropertyChanged(BR.head);
        }

        @Bindable
        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
            notifyPropertyChanged(BR.userName);
        }

        @Bindable
        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
            notifyPropertyChanged(BR.telephone);
        }
    }
}
