package com.talrevel.vassonicwrapper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A page session for BrowserActivity: it remembers the url and the WebView it is bound to, and
 * tells whether the page can be served from the session (it cannot without preloaded content, so
 * the activity loads the url itself).
 */
public class SonicSessionHelper {

    /** The session side handed to the JavaScript bridge. */
    public static class SessionClient {
        private String url;
        private WebView webView;
        private long pageStartTime;

        public String getUrl() {
            return url;
        }

        public WebView getWebView() {
            return webView;
        }

        public long getPageStartTime() {
            return pageStartTime;
        }
    }

    private SessionClient sessionClient;

    public void createSession(Activity activity, String url) {
        sessionClient = new SessionClient();
        sessionClient.url = url;
    }

    public SessionClient getSessionClient() {
        return sessionClient;
    }

    /** Sets the page client, noting when each page starts loading in the session. */
    public void setWebViewClient(WebView webView, final WebViewClient client) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (sessionClient != null) {
                    sessionClient.pageStartTime = System.currentTimeMillis();
                }
                client.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                client.onPageFinished(view, url);
            }
        });
    }

    public void bindWebView(WebView webView) {
        if (sessionClient != null) {
            sessionClient.webView = webView;
        }
    }

    /** Whether the session has the page ready; false means the url must be loaded. */
    public boolean clientReady(WebView webView) {
        return false;
    }

    public void destroy() {
        if (sessionClient != null) {
            sessionClient.webView = null;
        }
        sessionClient = null;
    }
}
