/*
 * Loads one page into a WebView under a title bar. An intent carrying the serializable
 * WebviewInfoEnum takes precedence: its title is shown and its relative url is appended to the
 * base_url string resource. Without it, the title and a complete url come from the string extras.
 */
package com.garbenor.kuaiji.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.enums.WebviewInfoEnum;

/**
 * Shows one web page with a title bar: a page of the app's backend named by the extra
 * "webviewEnumInfo", or any page given as "webviewUrl" with "webviewTitle".
 */
public class WebViewActivity extends BaseActivity {

    @Override
    public int onBindLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        TextView title = findViewById(R.id.tv_title);
        WebView webView = findViewById(R.id.web_view);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        WebviewInfoEnum info = (WebviewInfoEnum) getIntent().getSerializableExtra("webviewEnumInfo");
        if (info != null) {
            title.setText(info.getTitle());
            webView.loadUrl(getString(R.string.base_url) + info.getUrl());
        } else {
            title.setText(getIntent().getStringExtra("webviewTitle"));
            webView.loadUrl(getIntent().getStringExtra("webviewUrl"));
        }
    }
}
