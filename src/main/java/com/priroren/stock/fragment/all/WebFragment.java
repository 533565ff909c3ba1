/*
 * Hosts a WebView page whose address comes from the "url" argument, with app parameters and a user
 * token added before loading. The fragment is exposed to page scripts under the name "android".
 * Its @JavascriptInterface methods let the page start login, reload, read the token or version,
 * pass a phone number on, open a full-screen page and report a slider's bounds. Those bounds feed
 * onWebViewTouch, which stops the parent from taking over horizontal swipes that start inside the
 * slider. Links to other hosts or non-http schemes leave the WebView through intents, and
 * CustomWebChromeClient is handed messageHandler and the progress bar.
 */
package com.priroren.stock.fragment.all;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.CustomWebChromeClient;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.LocalDataHelper;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StockUtils;

public class WebFragment  extends BaseFragment {
    private WebView webView;

    private View rootView;
    private String url;
    /**
     * Message codes: 3 shows a non-empty string as a toast, 4 passes a non-empty title to the
     * page's changePdfTitle, 7 passes msg.obj to subscribeGeniusData, and 5 hides the progress
     * bar. Codes 0, 1, 2 and 6 do nothing.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                case 0:
                    break;
                case 2:
                    break;
                case 3:
                    String message = (String) msg.obj;
                    if (message == null || "".equals(message)) {
                        return;
                    }
                    ToastTool.showToast(message);
                    break;
                case 6:
                    break;
                case 4:
                    String pdfTitle = (String) msg.obj;
                    if (pdfTitle == null || "".equals(pdfTitle)) {
                        return;
                    }
                    // Escape the title so it stays a single JavaScript string literal
                    String escapedTitle = pdfTitle.replace("\\", "\\\\").replace("'", "\\'");
                    // Backslashes are doubled before quotes are escaped, so the added backslashes
                    // are not doubled again. For example, the title It's becomes the call
                    // changePdfTitle('It\'s').
                    webView.loadUrl("javascript:changePdfTitle('" + escapedTitle + "')");
                    break;
                case 7:
                    // msg.obj goes into the script unquoted, so its string form must already be a
                    // valid JavaScript expression.
                    webView.loadUrl("javascript:subscribeGeniusData(" + msg.obj + ")");
                    break;
                case 5:
                    progressBar.setVisibility(View.GONE);
                    break;
            }
        }
    };
    private String urlParams;

    public static WebFragment newInstance(String url) {

        Bundle args = new Bundle();
        args.putString("url", url);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 because onCreateView inflates fragment_common_web itself.
        return 0;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Density is kept for converting the slider bounds the page reports into view pixels.
        density = getContext().getResources().getDisplayMetrics().density;
        // Expects arguments with a "url" key, as newInstance provides.
        url = getArguments().getString("url");
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_common_web, container, false);
        webView = rootView.findViewById(R.id.web_content);
        webView.setBackgroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.web_view_trans_light : R.color.web_view_trans_night));
        progressBar = rootView.findViewById(R.id.pb_web_loading);
        setupWebView();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // buildUrlParams must run first because appendParams inserts urlParams. An empty or null
        // url loads nothing.
        if (!TextUtils.isEmpty(url)) {
            buildUrlParams();
            loadPage(appendParams(url, 1));
        }
    }

    @Override
    protected void initView(View view) {}

    @Override
    public void requestData() {}

    @Override
    public void updateViewData(int action, String result, String tag) {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is destroyed here so it is not used after the fragment goes away.
            webView.destroy();
        }
    }
    /**
     * Decided on ACTION_DOWN and read on each ACTION_MOVE of the same gesture.
     */
    private boolean touchInSlider;
    int touchDownX;
    int touchDownY;
    protected ProgressBar progressBar;
    /**
     * Slider bounds in view pixels, set from the page through getH5ViewPagerInfo. They stay 0
     * until the page calls it.
     */
    private int sliderLeft;
    private int sliderTop;
    private int sliderWidth;
    private int sliderHeight;
    float density;
    protected void buildUrlParams() {
        // style is 0 in day mode and 1 otherwise. getSourceParam() is concatenated directly
        // between packtype and style.
        this.urlParams = "s=" + AppEnvironment.channelCode
                + "&version=" + AppEnvironment.versionName
                + "&deviceid=" + AppEnvironment.imei
                + "&packtype=" + AppEnvironment.marketCode
                + AppEnvironment.getSourceParam()
                + "&style=" + (MyApplicationLike.isDayMode() ? 0 : 1);
    }

    @JavascriptInterface
    public void login() {
        UserSession.tryLoginRedirect(getActivity(), 1);
    }
    /**
     * Returns false for every file chooser request.
     */
    CustomWebChromeClient.FileChooserHandler fileChooserCallback = new CustomWebChromeClient.FileChooserHandler() {
        @Override
        public boolean onFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            return false;
        }
    };
    CustomWebChromeClient.HostCallback legacyChromeCallback = new CustomWebChromeClient.HostCallback() {
    };
    @JavascriptInterface
    public void getH5ViewPagerInfo(int x, int y, int width, int height) {
        // The page reports CSS pixels, and multiplying by density matches MotionEvent coordinates.
        // For example, at density 2.0, x 10 and width 100 cover view pixels 20 to 220.
        sliderLeft = (int) (x * density);
        sliderTop = (int) (y * density);
        sliderWidth = (int) (width * density);
        sliderHeight = (int) (height * density);
    }
    private boolean onWebViewTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = (int) event.getX();
                touchDownY = (int) event.getY();
                // Both edges count as inside the slider.
                boolean xInSlider = touchDownX >= sliderLeft && touchDownX <= sliderLeft + sliderWidth;
                boolean yInSlider = touchDownY >= sliderTop && touchDownY <= sliderTop + sliderHeight;
                touchInSlider = xInSlider && yInSlider;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a move at least as horizontal as vertical from a touch that began in the
                // slider asks the parent not to intercept; for example, dx 30 and dy 10 qualifies.
                // Returning false lets the WebView still handle every event.
                if (Math.abs(event.getY() - touchDownY) <= Math.abs(event.getX() - touchDownX) && touchInSlider) {
                    webView.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return false;
    }
    private void setupWebView() {
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        // Pages always load from the network, never from the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Makes every @JavascriptInterface method of this fragment callable from page scripts as
        // android.methodName().
        webView.addJavascriptInterface(this, "android");
        webView.getSettings().setBlockNetworkImage(false);
        webView.setOnTouchListener((view, event) -> onWebViewTouch(view, event));
    }
    private String appendParams(String url, int appendType) {
        // A null url yields an empty string instead of throwing.
        if(url == null)
            return "";
        StringBuffer urlWithParams = new StringBuffer(url);
        int firstIndex = url.length();
        int sharpIndex = urlWithParams.indexOf("#");
        if (-1 != sharpIndex) {
            firstIndex = sharpIndex;
        }
        if (appendType == 1) {
            String userToken = "";
            if (UserSession.isLoggedIn()) {
                userToken = UserSession.getUserTokenOrDeviceToken();
            }
            // Here only the token value and the params are inserted at firstIndex. They fill in
            // the existing usertoken key only when that key sits right before the fragment or the
            // end.
            if (url.contains("?usertoken=") || url.contains("?userToken=")) {
                urlWithParams.insert(firstIndex, userToken + "&" + urlParams);
            } else if (url.contains("?")) {
                urlWithParams.insert(firstIndex, "&usertoken=" + userToken + "&" + urlParams);
            } else {
                urlWithParams.insert(firstIndex, "?usertoken=" + userToken + "&" + urlParams);
            }
        }else {
            // Any appendType other than 1 adds urlParams without a token.
            if (url.contains("?")) {
                urlWithParams.insert(firstIndex, "&" + urlParams);
            } else {
                urlWithParams.insert(firstIndex, "?" + urlParams);
            }
        }
        return urlWithParams.toString();
    }
    //链接是否在本页面打开的网址所在站点上
    private boolean isPageHost(String link) {
        // Compares against the fragment's url field, not the link being tested. A null host never
        // matches.
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(link).getHost());
    }
    public void loadPage(String url) {
        // The user token is masked before logging
        AppLogger.errorWithTag("getH5 url", url == null ? null : url.replaceAll("(?i)usertoken=[^&#]*", "usertoken=***"));
        webView.loadUrl(url);
        // A new client is set on every loadPage call.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AppLogger.errorWithTag("shouldOverrideUrlLoading", url);
                // 其他站点的链接交给浏览器打开，不留在带有android接口的本页面中
                if ((!url.startsWith("http:") && !url.startsWith("https:")) || !isPageHost(url)) {
                    // Exceptions from startActivity, such as no app handling the scheme, are
                    // swallowed and the page stays as it is.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        // The payment prefix is skipped here and started below, where the host
                        // activity is also finished.
                        if (!url.startsWith("weixin://wap/pay?")) {
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                    // tel: and mailto: links return true, just as every other link in this branch
                    // does.
                    if (url.indexOf("tel:") >= 0) {
                        return true;
                    }
                    if (url.indexOf("mailto:") >= 0) {
                        return true;
                    }
                    if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent_up = new Intent();
                        intent_up.setAction(Intent.ACTION_VIEW);
                        intent_up.setData(Uri.parse(url));
                        startActivity(intent_up);
                        getActivity().finish();
                    }
                    return true;
                }

                // Same-host http(s) links load inside this WebView.
                return false;
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Network images are unblocked again after each page finishes.
                webView.getSettings().setBlockNetworkImage(false);
            }
        });
        // API 21 and above use fileChooserCallback; older versions get the empty HostCallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.setWebChromeClient(new CustomWebChromeClient(fileChooserCallback, progressBar, messageHandler));
        } else {
            webView.setWebChromeClient(new CustomWebChromeClient(legacyChromeCallback, progressBar, messageHandler));
        }
    }
    @JavascriptInterface
    public void refresh() {
        // Interface methods run on a WebView background thread, so the reload is posted to the
        // view's UI thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.reload();
            }
        });
    }
    @JavascriptInterface
    public String getUserToken() {
        AppLogger.errorWithTag(" getH5 UserToken", "" + UserSession.isLoggedIn());
        // A logged-out page gets an empty string. The log records only the login state, not the
        // token.
        return (UserSession.isLoggedIn()) ? UserSession.getUserTokenOrDeviceToken() : "";
    }

    @JavascriptInterface
    public String getVersion() {
        AppLogger.errorWithTag("getH5 version", AppEnvironment.versionName + " -----------");
        return AppEnvironment.versionName;
    }

    @JavascriptInterface
    public void telPhone(String phone) {
        // The phone number from the page is passed unchanged to dialPhone with the host activity.
        LocalDataHelper.dialPhone(getActivity(), phone);
    }
    @JavascriptInterface
    public void toFullScreen(String url) {
        AppLogger.errorWithTag(" getH5 toFullScreen", "" + url);
        // Opens WebActivity with request ID -1 and the given url. The host activity must be a
        // SystemBasicActivity, or the cast throws ClassCastException.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(-1);
        requestContext.setUrl(url);
        ((SystemBasicActivity) getActivity()).moveNextActivity(WebActivity.class, requestContext);
    }
}
