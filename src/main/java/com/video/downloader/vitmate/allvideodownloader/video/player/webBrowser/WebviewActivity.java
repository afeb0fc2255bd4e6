/*
 * Full-screen page viewer: reads the URL from the WEB_Link extra set by WebBrowserActivity,
 * enables JavaScript and loads the URL into a WebView. The plain WebViewClient makes link
 * navigation stay inside this WebView instead of going to an external browser.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.webBrowser;

import databinding.ActivityWebviewBinding;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import app.adapter.BaseActivity;

public class WebviewActivity extends BaseActivity {

    public ActivityWebviewBinding binding;

    @Override
    public void onBackPressed() {
        backPressed();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View decorView = getWindow().getDecorView();
        // OR-ing onto the current flags keeps any already set and adds layout-fullscreen plus
        // sticky immersive mode.
        int uiOptions = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
        // A transparent status bar lets the page show through it.
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        String link = getIntent().getStringExtra("WEB_Link");

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(link);
    }
}
