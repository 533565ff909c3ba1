/*
 * Displays a web page in a WebView and exposes this fragment to the page's JavaScript as the
 * "android" object. Through it the page can open native screens, start purchases, read the login
 * token and trigger reloads. onActivityCreated appends the token and app parameters to the url
 * argument. loadPage then loads the result and installs a WebViewClient that keeps same-host links
 * in the view and hands other links to the system. Native code answers the page through
 * javascript: URLs, both from messageHandler and from the pay-result receiver. A touch listener
 * uses the pager rectangle that the page reports to keep parents from taking horizontal swipes
 * inside it.
 */
package com.priroren.stock.chatroom.ui.custom_live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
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

import com.google.gson.Gson;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.CustomWebChromeClient;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.hottopic.HotTopicActivity;
import com.priroren.stock.activity.hottopic.detail.HotTopicDetailActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.chatroom.common.fragment.TFragment;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.data.entity.PayResultCallBackData;
import com.priroren.stock.data.manager.CourseManager;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.tool.PhoneUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.util.FileDownloader;
import com.priroren.stock.util.LogUtil;

import org.json.JSONObject;

public class CustomWebFragment extends TFragment {

    private String url;

    private View rootView;

    private WebView webView;

    protected ProgressBar progressBar;

    /**
     * Display density, set in onCreateView and used to scale the page-reported pager rectangle
     * into touch pixels.
     */
    float density;

    /**
     * Whether the last ACTION_DOWN landed inside the pager rectangle.
     */
    private boolean touchInPager;

    int touchDownX;

    int touchDownY;

    /**
     * Pager bounds in view pixels, set from JavaScript through getH5ViewPagerInfo. Until the page
     * reports them, the rectangle has no size and sits at the origin.
     */
    private int pagerLeft;

    private int pagerTop;

    private int pagerWidth;

    private int pagerHeight;

    /**
     * Declines every file-chooser request by returning false.
     */
    CustomWebChromeClient.FileChooserHandler fileChooserCallback = new CustomWebChromeClient.FileChooserHandler() {
        @Override
        public boolean onFileChooser(WebView webview, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            return false;
        }
    };

    CustomWebChromeClient.HostCallback chromeCallback = new CustomWebChromeClient.HostCallback() {

    };

    /**
     * Receives messages posted by CustomWebChromeClient and FileDownloader. What 3 shows a toast,
     * 4 pushes a title into the page, 5 hides the progress bar and 7 forwards data to
     * subscribeGeniusData. Values 0, 1 and 6 are accepted and ignored.
     */
    Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            final int what = msg.what;

            switch (what) {
                case 0:

                    break;
                case 1:

                    break;
                case 3:
                    String content = (String) msg.obj;
                    if (content == null || "".equals(content)) {
                        return;
                    }
                    ToastTool.showToast(content);

                    break;

                case 4:
                    String pdfTitle = (String) msg.obj;
                    if (pdfTitle == null || "".equals(pdfTitle)) {
                        return;
                    }

                    // JSONObject.quote turns the title into a quoted JavaScript string literal, so
                    // a"b becomes "a\"b" and quotes cannot break the call.
                    webView.loadUrl("javascript:changePdfTitle(" + JSONObject.quote(pdfTitle)
                            + ")");

                    break;

                case 5:
                    progressBar.setVisibility(View.GONE);
                    break;

                case 6:

                    break;

                case 7:
                    // msg.obj is inserted without quoting, so the sender must supply text that is
                    // already a valid JavaScript argument.
                    webView.loadUrl("javascript:subscribeGeniusData(" + msg.obj + ")");
                    break;
                default:
                    break;
            }
        }
    };

    public static CustomWebFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        CustomWebFragment customWebFragment = new CustomWebFragment();
        customWebFragment.setArguments(bundle);
        return customWebFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString("url");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        density = getContext().getResources().getDisplayMetrics().density;

        rootView = inflater.inflate(R.layout.chat_webview, container, false);

        webView = (WebView) rootView.findViewById(R.id.webView);
        progressBar = (ProgressBar) rootView
                .findViewById(R.id.webProgressBar);

        initWebView();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        IntentFilter intentFilter = new IntentFilter("course_wxpay_result");
        payResultReceiver = new PayResultReceiver();
        // Registered here and unregistered in onDestroy. It listens for course_wxpay_result
        // broadcasts.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(payResultReceiver, intentFilter);



        LogUtil.d("re",url+"");
        // Nothing is loaded when the url argument is empty or missing.
        if(!TextUtils.isEmpty(url)){
            // When a user is logged in, a url such as "a?x=1" becomes
            // "a?x=1&usertoken=T&s=…&version=…&packtype=…". When no user is logged in, usertoken
            // is left out.
            String token = UserManager.isLogin() ? (
                    (url.contains("?") ? "&" : "?")
                            +"usertoken="+UserManager.getUserToken()
                            +"&s="+ ScreenUtil.source
                            +"&version="+ ScreenUtil.versionName
                            +"&packtype="+ ScreenUtil.packType) : (
                    (url.contains("?") ? "&" : "?") + "&s="
                            + ScreenUtil.source + "&version=" + ScreenUtil.versionName
                            + "&packtype=" + ScreenUtil.packType);
            loadPage(url + token);

        }
    }

    private void initWebView() {
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        WebSettings webSettings = webView.getSettings();
        // JavaScript must be enabled for the page to reach the "android" interface added below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        // Pages are fetched fresh each time rather than served from the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Each @JavascriptInterface method of this fragment becomes callable from the page as
        // android.<method>().
        webView.addJavascriptInterface(this, "android");

        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    //当手指按下的时候.

                    case MotionEvent.ACTION_DOWN:
                        touchDownX = (int) event.getX();
                        touchDownY = (int) event.getY();

                        // The bounds test is inclusive, so with left 100 and width 300 any x from
                        // 100 to 400 is inside.
                        boolean inX = touchDownX >= pagerLeft && touchDownX <= pagerLeft + pagerWidth;
                        boolean inY = touchDownY >= pagerTop && touchDownY <= pagerTop + pagerHeight;

                        touchInPager = inX && inY;
                        break;
                    //当手指移动的时候.
                    case MotionEvent.ACTION_MOVE:
                        // A move at least as horizontal as it is vertical, after a press inside
                        // the pager, stops the WebView's parent from intercepting the rest of the
                        // gesture.
                        if (Math.abs(event.getY() - touchDownY) <= Math.abs(event.getX() - touchDownX) && touchInPager) {
                            webView.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }

                // Returning false lets the WebView still handle every event itself.
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onActivityCreated before the WebView is destroyed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(payResultReceiver);
        if(webView != null){
            webView.destroy();
        }
    }

    //链接是否在本页面打开的网址所在站点上
    private boolean isPageHost(String link) {
        // Host comparison is case-insensitive and uses the fragment's url argument, whose host is
        // the same as the loaded url with parameters. A link without a host yields false.
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(link).getHost());
    }

    public void loadPage(String url) {

        webView.loadUrl(url);

        // 当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d("should",url);
                // Same-host http and https links stay in this WebView, since returning false lets
                // it load them. Every other link is offered to the system.
                if ((url.startsWith("http:") || url.startsWith("https:")) && isPageHost(url)) {
                    return false;
                }
                // 其他站点的链接交给浏览器打开，不留在带有android接口的本页面中

                // Otherwise allow the OS to handle it
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    // weixin pay links are skipped here because the branch below starts them and
                    // also finishes the activity.
                    if (!url.startsWith("weixin://wap/pay?")) {
                        startActivity(intent);
                    }
                } catch (final Exception e) {

                }

                // tel: and mailto: links were already sent to the system above; returning true
                // keeps the WebView from loading them.
                if (url.indexOf("tel:") >= 0) {
                    return true;
                }

                if (url.indexOf("mailto:") >= 0) {
                    return true;
                }

                // Starts the pay link as a VIEW intent and closes the hosting activity.
                if (url.startsWith("weixin://wap/pay?")) {

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    getActivity().finish();

                    return true;
                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view,
                                                  HttpAuthHandler handler, String host, String realm) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

        });

        // From API 21, CustomWebChromeClient gets the file-chooser callback; on older versions it
        // gets the plain host callback. Both variants receive the progress bar and messageHandler.
        if (Build.VERSION.SDK_INT >= 21) {
            this.webView.setWebChromeClient( new CustomWebChromeClient(fileChooserCallback, progressBar,messageHandler));
        } else {
            this.webView.setWebChromeClient(new CustomWebChromeClient(chromeCallback, progressBar, messageHandler));
        }
    }

    @JavascriptInterface
    public void toHotTopic() {
        startActivity(new Intent(getActivity(), HotTopicActivity.class));
    }

    @JavascriptInterface
    public void toHotTopicDetails(String id) {
        // The id arrives as a string, so a non-numeric value throws NumberFormatException.
        int newId = Integer.parseInt(id);
        Intent intent = new Intent(getActivity(), HotTopicDetailActivity.class);
        intent.putExtra("id", newId);
        startActivity(intent);
    }

    @JavascriptInterface
    public void getH5ViewPagerInfo(int left, int top, int width, int height) {
        LogUtil.d("getH5",left +" "+top+" "+width);
        // Scales page units to touch pixels, so left 20 at density 3.0 becomes 60.
        this.pagerLeft  = (int) (left * density);
        this.pagerTop = (int) (top * density);
        this.pagerWidth = (int) (width * density);
        this.pagerHeight =(int) (height * density);
    }

    @JavascriptInterface
    public String getVersion(){
        LogUtil.d("getH5 version",ScreenUtil.versionName+" -----------");
        return ScreenUtil.versionName;
    }

    @JavascriptInterface
    public void toGMDetail(String phoneNumber) {
        LogUtil.d("getH5 toGMDetail",getActivity().getClass().getName());
        // When checkLogin returns true, the navigation is skipped.
        if (UserManager.checkLogin(getActivity(), 1)) {
            return;
        }
        OrderManager.moveToGMDetail((SystemBasicActivity)getActivity(), false);
    }

    /**
     * 页面上触发刷新
     */
    @JavascriptInterface
    public void refresh() {
        // JavaScript interface methods are called off the UI thread, so the reload is posted to
        // the WebView's thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.reload();
            }
        });
    }

    /**
     * 课程购买请求
     *
     * @param courseTitle 课程的标题
     */
    @JavascriptInterface
    public void toCoursePayment(String courseId, String courseTitle) {

        // The BuyCallback is empty, so this method itself reports nothing back to the page.
        CourseManager.buyCourse(getActivity(), courseId, courseTitle, new CourseManager.BuyCallback() {

        });


    }

    /**
     * 页面上触发登录
     */
    @JavascriptInterface
    public void login() {
        Log.e("getH5","login");
        UserManager.checkLogin(getActivity(), 1);
    }

    /**
     * 获取登录的token
     */
    @JavascriptInterface
    public String getUserToken() {
        Log.e("getH5","getUserToken");
        // Returns an empty string while no user is logged in.
        return UserManager.isLogin() ? UserManager.getUserToken() : "";
    }

    /**
     * 拨打电话
     */
    @JavascriptInterface
    public void telPhone(String recommendPhone) {
        PhoneUtil.callPhone(getActivity(),recommendPhone);
    }

    /**
     * 调用跳转视频直播
     * @param videoId 视频id
     * @param mainId 互动id
     * @param userId 主播id
     */
    @JavascriptInterface
    public void toOpenScreenLive(String videoId, String mainId, String userId, String openScreen) {
        LiveManager.moveToVideo(getActivity(), videoId, mainId, userId, openScreen);
    }

    @JavascriptInterface
    public void openPDF(final String name, final String fileUrl) {
        // The download runs on a new thread and is handed messageHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Files are saved in a fixed folder under the root of external storage.
                String filePath = Environment.getExternalStorageDirectory().toString() + "/com.example.stockapp/";
                FileDownloader.download(filePath, fileUrl, name, getActivity(), messageHandler);
            }
        }).start();

    }

    @JavascriptInterface
    public void toFullScreen(String pageUrl) {

        LogUtil.d("toFull",pageUrl);
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(-1);
        requestContext.setUrl(pageUrl);
        ((SystemBasicActivity) getActivity()).moveNextActivity(WebActivity.class, requestContext);

    }

    @JavascriptInterface
    public void needToFulll() {
    }

    @JavascriptInterface
    public void goForDialogue(String from, String roomId) {
        // As in toGMDetail, the dialogue opens only when checkLogin returns false.
        if (UserManager.checkLogin(getActivity(), 1)) {
            return;
        }
        StockNavigator.moveToDialogue(1, from, roomId, true);
    }

    private PayResultReceiver payResultReceiver;

    class PayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // -10000 is the default when the broadcast has no result extra. Only 0 triggers the
            // page callback and CourseManager.onPaySuccess.
            int payResult = intent.getIntExtra("result", -10000);
            if(payResult == 0){
                PayResultCallBackData payResultCallBackData = new PayResultCallBackData();
                payResultCallBackData.setType(payResult);
                Gson gson = new Gson();

                String json = gson.toJson(payResultCallBackData);

                // The Gson serialization of the result object is passed as the argument of
                // coursePaymentCallBack.
                webView.loadUrl("javascript:coursePaymentCallBack(" +json+")");
                // Uses the course id and title that CourseManager holds as the current purchase.
                CourseManager.onPaySuccess((SystemBasicActivity) getActivity(),CourseManager.currentCourseId,CourseManager.currentCourseTitle);
            }
        }
    }

}
