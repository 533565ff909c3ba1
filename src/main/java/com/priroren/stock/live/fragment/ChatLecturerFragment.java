/*
 * Shows a lecturer web page in a fragment's WebView, adding a user token and fixed app parameters
 * to the address it is given. onCreateView inflates the layout, finds the WebView and builds the
 * parameter string from AppEnvironment. loadUrl stores the address and loads it only once the
 * WebView exists, and onViewCreated reloads a stored address, so a call made before the view was
 * created still takes effect.
 */
package com.priroren.stock.live.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priroren.stock.R;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.UserSession;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;

public class ChatLecturerFragment extends BaseFragment {

    private View rootView;
    private Context context;
    private WebView webView;
    private String url;
    private String params;

    private void initView() {
        webView = rootView.findViewById(R.id.webView);
    }

    /**
     * Inserting at the old length is the same as appending to the end. For example, "page?a=1"
     * becomes "page?a=1&usertoken=T&s=…", and "page" becomes "page?usertoken=T&s=…". When no user
     * is logged in the token stays empty, which gives "usertoken=&".
     */
    @SuppressLint("CheckResult")
    public void loadUrl(String url) {
        this.url = url;
        StringBuilder stringBuilder = new StringBuilder(url);
        int length = url.length();
        String uToken = "";
        if (UserSession.isLoggedIn()) {
            uToken = UserSession.getUserTokenOrDeviceToken();
        }
        if (url.contains("?")) {
            stringBuilder.insert(length, "&usertoken=" + uToken + "&" + params);
        } else {
            stringBuilder.insert(length, "?usertoken=" + uToken + "&" + params);
        }
        if (webView != null) {
            webView.loadUrl(stringBuilder.toString());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
        @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_sub_live_lecturer, container, false);
        initView();
        params = "s=" + AppEnvironment.channelCode + "&version=" + AppEnvironment.versionName + "&packtype=" + AppEnvironment.marketCode + AppEnvironment.getSourceParam();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (url != null) {
            loadUrl(url);
        }
    }
}
