/*
 * Single-field edit screen that is started for a result: the changeType extra picks the label set,
 * and confirming returns the typed text to the caller under the "data" extra.
 */
package com.elremex.laowumerchant.business.actitvty;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.activity.BaseActivity;
import com.elremex.laowumerchant.databinding.ActivityChangeInfoBinding;

public class ChangeInfoActivity extends BaseActivity {
    private ActivityChangeInfoBinding binding;
    /**
     * Stays 0 when there is no intent and becomes -1 when the extra is missing; neither value
     * matches a case below.
     */
    private int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_info);
        Intent intent = getIntent();
        if(intent!=null){
            type = intent.getIntExtra("changeType",-1);
        }
        initView();
    }
    private void initView() {
        // Types 1 to 4 set the title, tip and hint for name, phone, login user name and login
        // password. Any other value leaves the layout's own texts in place, yet the confirm button
        // text is still set.
        switch (type){
            case 1:
                binding.toolbar.title.setText("姓名");
                binding.tvTip.setText("填写姓名");
                binding.etName.setHint("请填写姓名");
                break;
            case 2:
                binding.toolbar.title.setText("电话");
                binding.tvTip.setText("填写电话");
                binding.etName.setHint("请填写电话");
                break;
            case 3:
                binding.toolbar.title.setText("登录用户名");
                binding.tvTip.setText("填写登录用户名");
                binding.etName.setHint("请填写登录用户名");
                break;
            case 4:
                binding.toolbar.title.setText("登录密码");
                binding.tvTip.setText("填写登录密码");
                binding.etName.setHint("请填写登录密码");
                break;
        }
        binding.toolbar.toolbarRightText.setText("确定");
    }
    public void toolbarRightText(View view) {
        // Empty input shows a toast and keeps the screen open with no result set. Whitespace-only
        // input passes this check, because TextUtils.isEmpty tests length only.
        if(TextUtils.isEmpty(binding.etName.getText().toString())){
            Toast.makeText(this, "请填写内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("data",binding.etName.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }
}
