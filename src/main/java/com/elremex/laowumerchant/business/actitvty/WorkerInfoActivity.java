/*
 * Edits one employee record passed in as the Serializable "workerInfo" extra. Name, phone, login
 * name and password are edited in ChangeInfoActivity, launched for a result; sex comes from a
 * radio group and status from a switch. toolbarRightText gathers the current view texts, sex and
 * status along with the session token into one update request. A reply to that request shows a
 * toast and closes the screen.
 */
package com.elremex.laowumerchant.business.actitvty;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.activity.BaseActivity;
import com.elremex.laowumerchant.business.bean.UserList;
import com.elremex.laowumerchant.business.request.BusinessUpdateUserInfoRequest;
import com.elremex.laowumerchant.databinding.ActivityWorkerInfoBinding;

import java.util.HashMap;
import java.util.Map;

public class WorkerInfoActivity extends BaseActivity {

    /**
     * Request codes that tell onActivityResult which field came back; each pairs with the
     * changeType extra sent in the matching input method.
     */
    private static final int NAME = 1000;
    private static final int PHONE = 1001;
    private static final int LOGIN_NAME = 1002;
    private static final int LOGIN_PASS = 1003;
    private ActivityWorkerInfoBinding binding;
    private UserList.RetValBean worker;
    /**
     * Copied from worker at start and updated only by the radio listener; worker itself keeps the
     * original value, and this field is what gets saved.
     */
    private int sex;
    private BusinessUpdateUserInfoRequest updateUserInfo;
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_worker_info);
        initView();
    }

    private void initView() {
        binding.toolbar.title.setText("员工资料");
        binding.toolbar.toolbarRightText.setText("修改");
        // The extra is required: without it, the next line throws on a null worker.
        worker = (UserList.RetValBean) getIntent().getSerializableExtra("workerInfo");
        sex = worker.getSex();
        binding.setBean(worker);
        // Only status 0 (normal) and 2 (disabled) show the switch, so only those can be toggled.
        // Status 1 (under review) and 3 (not passed) hide it, and other values leave the text and
        // switch as the layout sets them.
        switch (worker.getStatus()) {
            case 0:
                binding.tvStatus.setText("正常");
                // Checked before the switch listener is attached further down, so this setup does
                // not fire it.
                binding.switcher.setChecked(true);
                binding.switcher.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.tvStatus.setText("审核中");
                binding.switcher.setVisibility(View.GONE);
                break;
            case 2:
                binding.tvStatus.setText("禁用");
                binding.switcher.setChecked(false);
                binding.switcher.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.tvStatus.setText("未通过");
                binding.switcher.setVisibility(View.GONE);
                break;
        }
        updateUserInfo = new BusinessUpdateUserInfoRequest(this);
        updateUserInfo.setOnGetDataListener((tag, obj) -> {
            Toast.makeText(WorkerInfoActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
            finish();
        });
        // Any value other than 1, including 0, checks the woman button. Because this runs before
        // the listener is attached, a starting sex of 0 stays 0 instead of being turned into 2.
        if (sex == 1) {
            binding.rgSex.check(binding.rbMan.getId());
        } else {
            binding.rgSex.check(binding.rbWoman.getId());
        }
        binding.rgSex.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == binding.rbMan.getId()) {
                sex = 1;
            } else {
                sex = 2;
            }
        });
        // Toggles write the status straight into worker, and that value is what the save sends.
        binding.switcher.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.tvStatus.setText("正常");
                worker.setStatus(0);
            } else {
                binding.tvStatus.setText("禁用");
                worker.setStatus(2);
            }
        });
    }

    /**
     * Values come from the views' current text, so edits returned from ChangeInfoActivity are
     * included even though worker is not updated with them.
     */
    public void toolbarRightText(View v) {
        Map map = new HashMap();
        map.put("id", worker.getId());
        map.put("userName", binding.tvLoginName.getText());
        map.put("realName", binding.tvName.getText());
        map.put("sex", sex);
        map.put("telephone", binding.tvPhone.getText());
        // The password is included only when one was entered, and it is sent through
        // Utils.String2SHA256; an empty field leaves passwd out of the request.
        if (!TextUtils.isEmpty(binding.tvLoginPass.getText())) {
            map.put("passwd", Utils.String2SHA256(binding.tvLoginPass.getText().toString()));
        }
        // Status is sent only when the switch is visible, that is, when the record started with
        // status 0 or 2.
        if (binding.switcher.getVisibility() == View.VISIBLE) {
            map.put("status", worker.getStatus());
        }
        // Session credentials from MyApplication go in as a nested map under the "token" key.
        Map token = new HashMap();
        token.put("platType", MyApplication.getPlatType());
        token.put("token", MyApplication.getToken());
        token.put("userId", MyApplication.getUserId());
        map.put("token", token);
        updateUserInfo.updateUserInfo(map);
    }


    public void inputLoginName(View v) {
        Intent intent = new Intent(this, ChangeInfoActivity.class);
        intent.putExtra("changeType", 3);
        startActivityForResult(intent, LOGIN_NAME);
    }

    public void inputLoginPass(View v){
        Intent intent = new Intent(this, ChangeInfoActivity.class);
        intent.putExtra("changeType", 4);
        startActivityForResult(intent, LOGIN_PASS);
    }

    public void inputName(View v) {
        Intent intent = new Intent(this, ChangeInfoActivity.class);
        intent.putExtra("changeType", 1);
        startActivityForResult(intent, NAME);
    }

    public void inputPhone(View v) {
        Intent intent = new Intent(this, ChangeInfoActivity.class);
        intent.putExtra("changeType", 2);
        startActivityForResult(intent, PHONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as backing out, change nothing; an OK result is
        // expected to carry an intent.
        if (resultCode == RESULT_OK) {
            String text = data.getStringExtra("data");
            // The request code picks which view gets the returned text, and unknown codes are
            // ignored.
            switch (requestCode) {
                case NAME:
                    binding.tvName.setText(text);
                    break;
                case PHONE:
                    binding.tvPhone.setText(text);
                    break;
                case LOGIN_NAME:
                    binding.tvLoginName.setText(text);
                    break;
                case LOGIN_PASS:
                    binding.tvLoginPass.setText(text);
                    break;
            }
        }
    }
}
