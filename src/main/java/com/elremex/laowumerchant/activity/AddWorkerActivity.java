/*
 * Collects a new staff member's name, phone, login name, password and sex, refuses to go on unless
 * all four text fields hold something, then sends them, together with the session's platform type,
 * token and user id, through AddWorkerActivityRequest. initView, run from onCreate, binds the
 * fields and creates the request object, so addWorker depends on it having run first.
 */
package com.elremex.laowumerchant.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.business.request.AddWorkerActivityRequest;
import com.elremex.laowumerchant.databinding.ToolBarBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a staff account to the business (opened from WorkerFragment.addWorker). The fields match
 * the ones WorkerInfoActivity edits; AddWorkerActivityRequest closes this screen on success.
 */
public class AddWorkerActivity extends BaseActivity {

    private EditText etName;
    private EditText etPhone;
    private EditText etLoginName;
    private EditText etPassword;
    private AddWorkerActivityRequest addWorker;
    /**
     * 1 male, 2 female, as in WorkerInfoActivity.
     */
    private int sex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_worker);
        initView();
    }

    private void initView() {
        ToolBarBinding toolbar = ToolBarBinding.bind(findViewById(R.id.toolbar));
        toolbar.title.setText("添加员工");
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etLoginName = findViewById(R.id.et_login_name);
        etPassword = findViewById(R.id.et_password);
        RadioGroup rgSex = findViewById(R.id.rg_sex);
        // The listener fires only on a change, so if the user never taps the group, sex keeps its
        // default of 1; any checked id other than rb_man, including -1 when the group is cleared,
        // gives 2.
        rgSex.setOnCheckedChangeListener((group, checkedId) -> sex = checkedId == R.id.rb_man ? 1 : 2);
        addWorker = new AddWorkerActivityRequest(this);
    }

    public void addWorker(View v) {
        // TextUtils.isEmpty treats only zero length as empty, so a field holding just spaces
        // passes this check and is sent as typed.
        if (TextUtils.isEmpty(etName.getText()) || TextUtils.isEmpty(etPhone.getText())
                || TextUtils.isEmpty(etLoginName.getText()) || TextUtils.isEmpty(etPassword.getText())) {
            Toast.makeText(this, "请填写完整", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("realName", etName.getText().toString());
        map.put("telephone", etPhone.getText().toString());
        map.put("userName", etLoginName.getText().toString());
        // Only the SHA-256 of the password is sent.
        map.put("passwd", Utils.String2SHA256(etPassword.getText().toString()));
        map.put("sex", sex);
        // The session credentials travel nested as their own map under the "token" key, not as
        // top-level entries beside the worker's fields.
        Map<String, Object> tokenMap = new HashMap<>();
        tokenMap.put("platType", MyApplication.getPlatType());
        tokenMap.put("token", MyApplication.getToken());
        tokenMap.put("userId", MyApplication.getUserId());
        map.put("token", tokenMap);
        addWorker.addWorker(map);
    }
}
