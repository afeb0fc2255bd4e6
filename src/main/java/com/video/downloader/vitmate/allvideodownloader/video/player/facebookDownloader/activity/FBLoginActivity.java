/*
 * The WebView loads the login page, and each finished page triggers a cookie check. When c_user is
 * present, an OkHttp request with those cookies fetches the home page off the main thread. The
 * fb_dtsg value is pulled out with a regex, and loggedIn is posted back to the main thread to
 * store the results and finish. Every URL passes through ServerBase, so the page load, the cookie
 * lookup and the token request all use the same host.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.adapter.BaseActivity;
import app.helpers.ServerBase;
import app.storage.PrefsManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Facebook's login page in a WebView (through the server setting). Once a page has finished
 * loading with a session cookie (c_user) for the login host, the token fb_dtsg is read from the
 * home page with that session; then isFbLogin, fbKey and fbCookies go into PrefsManager and the
 * screen returns RESULT_OK.
 */
public class FBLoginActivity extends BaseActivity {
    /**
     * Static, so every screen instance shares one client and its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Group 1 is the value attribute of the input named fb_dtsg. The match needs name before
     * value, both in double quotes.
     */
    private static final Pattern FB_DTSG = Pattern.compile("name=\"fb_dtsg\" value=\"([^\"]+)\"");

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Cookies are looked up for the same ServerBase-mapped host the page came from, so
                // with a server set, that server's cookies are read.
                String cookies = CookieManager.getInstance().getCookie(ServerBase.url(FBLoginActivity.this, "https://www.facebook.com/"));
                // onPageFinished runs for each loaded page and redirect, so readToken can start
                // again on every later page while c_user is set.
                if (cookies != null && cookies.contains("c_user=")) {
                    readToken(cookies);
                }
            }
        });
        webView.loadUrl(ServerBase.url(this, "https://www.facebook.com/login.php"));
    }

    private void readToken(String cookies) {
        // The OkHttp callback runs on a worker thread; this handler moves loggedIn onto the main
        // thread, where activity calls belong.
        Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(ServerBase.url(this, "https://www.facebook.com/home.php"))
                .header("cookie", cookies).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String page;
                // The response is closed right after reading the body, also when reading throws.
                try (Response r = response) {
                    page = r.body().string();
                }
                Matcher token = FB_DTSG.matcher(page);
                // Only the first match is used. With no match nothing is saved and the screen
                // stays open until another page finishes.
                if (token.find()) {
                    main.post(() -> loggedIn(cookies, token.group(1)));
                }
            }
        });
    }

    /**
     * The login flag, the token and the whole cookie string go into PrefsManager before RESULT_OK
     * is set and the screen closes.
     */
    private void loggedIn(String cookies, String fbKey) {
        PrefsManager prefs = PrefsManager.getInstance(this);
        prefs.putBoolean("isFbLogin", Boolean.TRUE);
        prefs.putString("fbKey", fbKey);
        prefs.putString("fbCookies", cookies);
        setResult(RESULT_OK);
        finish();
    }
}
