/*
 * Shows a web page inside the app: the toolbar takes the "title" extra, and a WebView with
 * JavaScript enabled loads the "url" extra.
 */
package com.elremex.laowumerchant.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.databinding.ToolBarBinding;

/**
 * Shows the page at the "url" extra under the "title" extra; links open inside this screen.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initView();
    }

    private void initView() {
        // The toolbar is bound from its own view because the screen is set with the plain
        // setContentView, not through a binding for the whole layout.
        ToolBarBinding toolbar = ToolBarBinding.bind(findViewById(R.id.toolbar));
        toolbar.title.setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
