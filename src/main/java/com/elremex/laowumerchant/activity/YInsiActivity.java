package com.elremex.laowumerchant.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.databinding.ToolBarBinding;

/**
 * Shows the registration agreement that GetRegisterComment passes in the "yin" extra; the text
 * may carry HTML markup.
 */
public class YInsiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_y_insi);
        initView();
    }

    private void initView() {
        ToolBarBinding toolbar = ToolBarBinding.bind(findViewById(R.id.toolbar));
        toolbar.title.setText("用户注册协议");
        TextView tvContent = findViewById(R.id.tv_content);
        // The text is rendered as HTML, so its tags become formatting rather than showing as
        // literal text.
        tvContent.setText(Html.fromHtml(getIntent().getStringExtra("yin")));
    }
}
