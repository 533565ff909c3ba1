/*
 * Shows a VIP web page in a fragment's WebView, and the address can arrive before or after the
 * view exists. During onCreateView, initView loads any stored address as soon as the WebView is
 * found. After that, loadUrl stores the address and posts the load to the view's queue.
 */
package com.priroren.stock.live.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priroren.stock.R;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;

public class ChatVipFragment extends BaseFragment {

    private View rootView;
    private Context context;
    private WebView webView;
    private String url;

    private void initView() {
        webView = rootView.findViewById(R.id.vipWebView);
        if(!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @SuppressLint("CheckResult")
    public void loadUrl(String url) {
        this.url = url;
        if (webView != null){
            // The runnable reads the url field when it runs, not the argument. If loadUrl is
            // called twice before the first load runs, both posted loads use the latest address.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(ChatVipFragment.this.url);
                }
            });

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
        rootView = inflater.inflate(R.layout.activity_sub_live_vip, container, false);
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
