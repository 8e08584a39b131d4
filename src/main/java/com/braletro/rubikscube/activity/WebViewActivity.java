/*
 * Shows a web page in a WebView and takes the header text and the address from the "title" and
 * "url" intent extras. Back, from the top-bar button or the system key, first steps back through
 * the page history and closes the screen only when none is left. WebGameActivity inherits all of
 * this.
 */
package com.braletro.rubikscube.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.braletro.rubikscube.R;
import com.braletro.rubikscube.base.system.StatusBarUtil;
import com.braletro.rubikscube.util.EmptyUtils;

/**
 * Shows the page at the "url" extra under the "title" extra.
 */
public class WebViewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Protected so that subclasses such as WebGameActivity can reach it.
     */
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        ((TextView) findViewById(R.id.txt_show_title)).setText(getIntent().getStringExtra("title"));
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link clicks inside this view, which is what builds the
        // history that onBackPressed walks.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A null or empty url leaves the page blank.
        if (EmptyUtils.isNotEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // Sends the top-bar button through the same history logic as the system back key.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            supportFinishAfterTransition();
        }
    }
}
