package com.elremex.laowumerchant.business.actitvty;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.activity.BaseActivity;
import com.elremex.laowumerchant.bean.TalentsBean;
import com.elremex.laowumerchant.databinding.ActivityTalentsInfoBinding;
import com.elremex.laowumerchant.request.GetResumeTelephoneRequest;

/**
 * One talent's resume, passed whole in the "details" extra. The call button asks the server for
 * the resume's phone number (a view the VIP quota counts, so it is asked once per screen) and
 * opens the dialer with it.
 */
public class TalentsInfoActivity extends BaseActivity {

    private ActivityTalentsInfoBinding binding;
    private TalentsBean.RetValBean bean;
    private GetResumeTelephoneRequest getResumeTelephone;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_talents_info);
        initView();
    }

    private void initView() {
        binding.toolbar.title.setText("人才详情");
        // Must be started with a TalentsBean.RetValBean under "details"; without it, bean is null
        // and the lines below throw.
        bean = (TalentsBean.RetValBean) getIntent().getSerializableExtra("details");
        // The binding fills the head image and the name; the rest is filled here.
        binding.setBean(bean);
        // The rows have no labels of their own, so each text carries its label.
        switch (bean.getSex()) {
            // Any sex other than 1 or 2 leaves the text the layout gives.
            case 1:
                binding.tvSex.setText("性别:男");
                break;
            case 2:
                binding.tvSex.setText("性别:女");
                break;
        }
        // An age missing from the reply shows as "年龄:0岁".
        binding.tvInfo.setText("年龄:" + bean.getAge() + "岁");
        binding.tvNativePlace.setText(text("籍贯:", bean.getNativePlace()));
        binding.tvAddress.setText(text("地址:", bean.getAddress()));
        // Levels outside 0 to 3 leave the layout's text.
        switch (bean.getCulturalLevel()) {
            case 0:
                binding.tvCulture.setText("学历:初中及以下");
                break;
            case 1:
                binding.tvCulture.setText("学历:高中");
                break;
            case 2:
                binding.tvCulture.setText("学历:大专");
                break;
            case 3:
                binding.tvCulture.setText("学历:本科");
                break;
        }
        binding.tvLanguage.setText(text("语言:", bean.getLanguage()));
        binding.tvVisitingAbroad.setText(text("出国经历:", bean.getVisitingAbroad()));
        binding.tvWantJob.setText(text("期望工作:", bean.getWantJobName()));
        binding.tvIntentionType.setText(text("意向类型:", bean.getIntentionType()));

        getResumeTelephone = new GetResumeTelephoneRequest(this);
        // The first reply is kept in phone and dialed at once; later taps dial it without asking
        // again.
        getResumeTelephone.setOnGetDataListener((tag, data) -> {
            phone = (String) data;
            call();
        });
        binding.tvCall.setOnClickListener(v -> {
            // phone stays null until a reply arrives, so taps before then ask the server again.
            if (phone == null) {
                getResumeTelephone.getPhone(bean.getId());
            } else {
                call();
            }
        });
    }

    /**
     * A field the resume leaves out shows as its label alone, not as "null".
     */
    private String text(String label, String value) {
        // text("语言:", null) gives "语言:"; with "英语" it gives "语言:英语".
        return label + (value == null ? "" : value);
    }

    private void call() {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
