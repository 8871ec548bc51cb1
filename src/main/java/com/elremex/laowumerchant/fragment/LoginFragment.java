/*
 * Runs the login screen: when the view is created it asks the server for the current app version
 * and, if that differs from the installed version name, passes the server's URL and version to
 * UpdateManager. It turns the agreement sentence into a tappable link that asks GetRegisterComment
 * to show the agreement. Two alternating views act as one checkbox whose state is stored in
 * MyApplication. A bound LoginPasswordFragmentVM reports keys back through a listener, which
 * either start the SMS-code countdown or switch the input hints between the two login modes.
 */
package com.elremex.laowumerchant.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.UpdateManager;
import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.activity.GetRegisterComment;
import com.elremex.laowumerchant.bean.VersionBean;
import com.elremex.laowumerchant.business.request.GetAppVersionRequest;
import com.elremex.laowumerchant.customView.MyCountDownTimer;
import com.elremex.laowumerchant.databinding.FragmentLoginBinding;
import com.elremex.laowumerchant.vm.LoginPasswordFragmentVM;

public class LoginFragment extends BaseFragment {


    private GetRegisterComment getRegisterComment;

    private FragmentLoginBinding binding;

    private LoginPasswordFragmentVM vm;


    private UpdateManager updateManager;
    private GetAppVersionRequest getAppVersion;

    /**
     * Filled by the version callback and read by updateVersion, so updateVersion relies on that
     * callback having already run.
     */
    private VersionBean versionBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login,container,false);
        initView();
        return binding.getRoot();
    }

    public LoginFragment() {
        super();
    }

    private void initView() {
        getAppVersion = new GetAppVersionRequest(getActivity());
        getAppVersion();
        // The consent flag starts true. The gouxuan handler sets it false and the gouxuan2 handler
        // sets it true again, each showing only one of the two views, so the visible view always
        // matches the flag.
        MyApplication.setFlagGou(true);
        getRegisterComment = new GetRegisterComment(getActivity());
        SpannableString spannableString = new SpannableString("登录即同意《用户注册协议》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getRegisterComment.getRegisterComment();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The parent call applies the default link styling, including its colour; only the
                // underline is then removed.
                ds.setUnderlineText(false);
            }
        };
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xff0000ff);
        // The 13-character string has the opening bracket at index 5 and the closing one at index
        // 12, so the range 5 to 13 makes exactly the bracketed agreement title tappable.
        spannableString.setSpan(clickableSpan, 5, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.textFu.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        binding.textFu.setMovementMethod(LinkMovementMethod.getInstance());
        binding.gouxuan.setOnClickListener(v -> {
            MyApplication.setFlagGou(false);
            binding.gouxuan.setVisibility(View.GONE);
            binding.gouxuan2.setVisibility(View.VISIBLE);
        });
        binding.gouxuan2.setOnClickListener(v -> {
            MyApplication.setFlagGou(true);
            binding.gouxuan.setVisibility(View.VISIBLE);
            binding.gouxuan2.setVisibility(View.GONE);
        });

        vm = new LoginPasswordFragmentVM(getActivity());
        // Keys are matched as exact strings; any other key falls through and does nothing.
        vm.setOnWindowDataListener((key, value) -> {
            switch (key) {
                case "cuntDown":
                    countDown();
                    break;
                case "changeET":
                    changeShow();
                    break;
            }
        });
        binding.setViewModel(vm);

    }

    private void countDown() {
        // The button is made unclickable first so a second timer cannot be started. The timer runs
        // 60000 ms in 1000 ms ticks, which is 60 one-second steps, and receives the button itself.
        binding.tvGetSms.setClickable(false);
        new MyCountDownTimer(60000, 1000, binding.tvGetSms, getActivity()).start();
    }


    private void changeShow() {
        // A type of 1 selects the name and password hints; every other value selects the phone and
        // SMS-code hints.
        if (vm.type.get() == 1) {
            binding.et1.setHint(R.string.login_hint_name);
            binding.etSmsCode.setHint(R.string.login_hint_password);
        } else {
            binding.et1.setHint(R.string.login_hint_phone);
            binding.etSmsCode.setHint(R.string.login_hint_sms);
        }
    }

    public void getAppVersion() {
        getAppVersion.getAppVersion();
        getAppVersion.setOnGetDataListener((key, value) -> {
            versionBean = (VersionBean) value;
            // This is plain string inequality, so any mismatch triggers the update prompt whether
            // the server's version is newer or not. For example, server "1.2" against installed
            // "1.3" still prompts.
            if (!versionBean.getRetVal().getValue().equals(Utils.getVersionName(getActivity()))) {
                updateVersion();
            }
        });
    }

    public void updateVersion() {
        // Passes the server's URL and version, the constant 1, the prompt text, and the installed
        // version name and code; checkUpdate(false) then starts the check.
        updateManager = new UpdateManager
                (getActivity(), versionBean.getRetVal().getUrl(),
                        versionBean.getRetVal().getValue(), 1,
                        "该软件不是最新版本，请进行更新", Utils.getVersionName(getActivity()), Utils.getVersionCode(getActivity()));
        updateManager.checkUpdate(false);
    }

}
