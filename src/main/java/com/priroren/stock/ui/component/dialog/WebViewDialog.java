/*
 * Dialog that shows a web page. onCreate sizes the transparent window and inflates the layout,
 * then initWebView sets a day or night background and calls loadPage. loadPage appends app and
 * session query parameters to the URL, configures the WebView and loads it. Page script can call
 * the JsBridge registered as "android" to close the dialog or change the background color.
 * showWebView sets the WebView visible 500 ms after the load is requested, and onReady is an empty
 * hook called at the end of onCreate.
 */
package com.priroren.stock.ui.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 展示网页的 webview dialog
 */
public class WebViewDialog extends Dialog {

    /**
     * Passed to JsBridge as its context.
     */
    private AppCompatActivity activity;
    private String url;
    private WebView webView;

    public WebViewDialog(@NonNull AppCompatActivity activity, String url) {
        super(activity);
        this.activity = activity;
        this.url = url;
    }

    // region 初始化 WebView

    private void initWebView() {
        webView = findViewById(R.id.webview);
        webView.setBackgroundColor(StockUtils.getColorById(
                MyApplicationLike.isDayMode() ? R.color.color_ffffff : R.color.bgColorBlack));
        loadPage(url);
    }

    private void showWebView() {
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * For a url of page?a=1 the result begins page?a=1&s=, and for page it begins page?s=.
     * getSourceParam's text is inserted as returned, with no separator added before it. A null url
     * becomes the text null followed by ?s=.
     */
    private void loadPage(String loadUrl) {
        // Query parameters are appended with "?", or with "&" when the URL already has a query
        // string. Style is 0 for day mode, 1 for night.
        loadUrl += (loadUrl != null && loadUrl.contains("?") ? "&" : "?")
                + "s=" + AppEnvironment.channelCode + "&version=" + AppEnvironment.versionName
                + "&deviceid=" + AppEnvironment.imei + "&packtype=" + AppEnvironment.marketCode
                + AppEnvironment.getSourceParam() + "&style=" + (MyApplicationLike.isDayMode() ? 0 : 1)
                + "&usertoken=" + UserSession.getUserTokenOrDeviceToken();
        // The URL is built before this check, so a null webView returns with nothing loaded.
        if (webView == null) {
            return;
        }
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        // JavaScript must be enabled for page script to reach the JsBridge methods.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        // LOAD_NO_CACHE makes every load come from the network rather than the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.addJavascriptInterface(new JsBridge(activity), "android");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String weburl) {
                view.loadUrl(weburl);
                return true;
            }
        });
        webView.setWebViewClient(new DialogWebViewClient());
        webView.loadUrl(loadUrl);

        webView.post(new Runnable() {
            @Override
            public void run() {

            }
        });
        // The WebView is shown after a fixed 500 ms, whether or not the page has finished loading.
        webView.postDelayed(() -> WebViewDialog.this.showWebView(), 500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window attributes are set before setContentView; size is 300 by 400 as converted by
        // DensityUtil.dp2px.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.color_transparent);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.width = DensityUtil.dp2px(300.0F);
            windowParams.height = DensityUtil.dp2px(400.0F);
            window.setAttributes(windowParams);
        }
        setContentView(R.layout.dialog_webview_scroll_vertical);
        initWebView();
        onReady();
    }

    public void onReady() {

    }

    class JsBridge {
        Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void closeFloatDialog() {
            WebViewDialog.this.dismiss();
        }

        @JavascriptInterface
        public void toVerifyTradePassword(final int mode) {
            // 设置背景颜色
            webView.post(() -> webView.setBackgroundColor(
                    StockUtils.getColorById(mode == 0 ? R.color.color_ffffff : R.color.bgColorBlack)));
        }
    }

    class DialogWebViewClient extends WebViewClient{
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时取消加载
            handler.cancel();
        }
    }

    // endregion
}
