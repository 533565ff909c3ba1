/*
 * Opens the URL passed in the intent inside a WebView backed by a SonicSessionHelper, then shows
 * how long the first load took. onCreate checks the extras, creates the session, sets the WebView
 * client through the session, and adds a progress listener that records the timing. It then
 * exposes a SonicJsBridge as "sonic", binds the WebView, and loads the URL itself only when the
 * session client is not ready. onDestroy destroys the session and the WebView.
 */
package com.talrevel.vassonicwrapper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.priroren.stock.R;

/**
 * Loads a url through a Sonic session and shows the page load timing.
 */
public class BrowserActivity extends Activity {

    private WebView webView;
    private TextView logView = null;
    private SonicSessionHelper sonicSession;
    private long startTime = 0;
    private long loadDuration = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The start time is taken before super.onCreate, so the measured duration also covers
        // activity setup and session creation.
        startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String url = intent.getStringExtra("param_url");
        int mode = intent.getIntExtra("param_mode", -1);
        // Both extras are required; a mode of -1 is the default for a missing extra, and either
        // gap ends the activity at once.
        if (TextUtils.isEmpty(url) || -1 == mode) {
            finish();
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // Create the session
        sonicSession = new SonicSessionHelper();
        sonicSession.createSession(this, url);

        setContentView(R.layout.vas_webview);
        logView = findViewById(R.id.log);
        webView = (WebView) findViewById(R.id.webView);
        sonicSession.setWebViewClient(webView, new WebViewClient());

        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The loadDuration == 0 check records only the first time progress reaches 100.
                // For example, start 1000 and end 1850 show both timestamps and then 850.
                if (newProgress == 100 && loadDuration == 0) {
                    long endTime = System.currentTimeMillis();
                    loadDuration = endTime - startTime;
                    logView.setText(startTime + "\n" + endTime + "\n" + loadDuration);
                }
            }
        };
        webView.setWebChromeClient(chromeClient);

        WebSettings webSettings = webView.getSettings();
        // add java script interface
        webSettings.setJavaScriptEnabled(true);
        // The "searchBoxJavaBridge_" name is removed from the WebView before the page is allowed
        // to reach the "sonic" bridge.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // loadUrlTime is written into the intent before the intent is passed to SonicJsBridge, so
        // the bridge receives this timestamp.
        intent.putExtra("loadUrlTime", System.currentTimeMillis());
        webView.addJavascriptInterface(new SonicJsBridge(sonicSession.getSessionClient(), intent), "sonic");

        sonicSession.bindWebView(webView);

        // When clientReady returns true, this code makes no loadUrl call, and the page load is
        // left to the session.
        if (!sonicSession.clientReady(webView)) { // if session not ready, load url
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // The session is destroyed before super.onDestroy, and the WebView is emptied and
        // destroyed after it; both null checks cover the early finish in onCreate.
        if (sonicSession != null) {
            sonicSession.destroy();
        }
        super.onDestroy();
        if (null != webView) {
            webView.removeAllViews();
            webView.destroy();
        }
    }



}
