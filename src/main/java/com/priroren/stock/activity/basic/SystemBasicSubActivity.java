package com.priroren.stock.activity.basic;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.network.NetChangeReceiver;
import com.priroren.stock.tool.NetworkUtils;
import com.priroren.stock.ui.component.tips.TipsController;
import com.priroren.stock.ui.component.tips.TipsView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base for the app's sub pages. onCreate lets the subclass set its layout (setLayout), then looks
 * up the common title bar (main_title_layout) unless findViews was cleared before, styles the status
 * bar unless the status bar tag was cleared, and shows the network bar of pages that have one.
 * Subclasses implement setLayout and refreshData.
 */
public abstract class SystemBasicSubActivity extends SystemBasicActivity {

    /**
     * Cleared before super.onCreate by pages that look up their own views.
     */
    protected boolean findViews = true;

    /**
     * Set before super.onCreate by pages that have the network bar (network_all_llayout_id).
     */
    public boolean networkUnavailableTag = false;

    private boolean statusBarTag = true;

    protected RelativeLayout mainTitleLayout;
    protected View mainTitleLine;
    protected RelativeLayout titleBackBtn;
    protected TextView titleNameView;
    protected RelativeLayout titleRefreshBtn;
    protected RelativeLayout titleShareBtn;
    protected RelativeLayout titleSearchBtn;
    protected RelativeLayout talkBtn;
    protected TextView talkText;
    protected ImageView titleBackImg;
    protected ImageView titleShareImg;
    protected RelativeLayout titleMoreBtn;
    protected RelativeLayout titleCloseBtn;
    protected TextView titleStockTypeTxt;
    protected TextView quoteTitleName;
    protected TextView quoteTitleInfo;
    protected RelativeLayout settingsBtn;
    protected TextView recordTxt;
    protected RelativeLayout recordTxtRlayout;

    protected TipsView tipsHelper;

    protected CompositeDisposable mDisposables = new CompositeDisposable();

    private View networkAllLlayout;
    private NetChangeReceiver netChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout();
        if (statusBarTag) {
            setStatusBar();
        }
        if (findViews) {
            findTitleViews();
        }
        if (hasNetworkUnavailableLayout()) {
            networkAllLlayout = findViewById(R.id.network_all_llayout_id);
            View retryBtn = findViewById(R.id.network_retry_request_btn);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(v -> networkRetryRequest());
            }
            showNetworkBar(!NetworkUtils.isNetworkConnected());
            netChangeReceiver = new NetChangeReceiver(this);
            registerReceiver(netChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Looks up the views of the common title bar; those the layout lacks stay null.
     */
    private void findTitleViews() {
        mainTitleLayout = findViewById(R.id.mainTitleLayout);
        mainTitleLine = findViewById(R.id.main_title_line);
        titleBackBtn = findViewById(R.id.title_back_btn);
        titleNameView = findViewById(R.id.title_name);
        titleRefreshBtn = findViewById(R.id.title_refresh_btn);
        titleShareBtn = findViewById(R.id.title_share_btn);
        titleSearchBtn = findViewById(R.id.title_search_btn);
        talkBtn = findViewById(R.id.talk_btn);
        talkText = findViewById(R.id.talk_text);
        titleBackImg = findViewById(R.id.title_back_img);
        titleShareImg = findViewById(R.id.title_share_img);
        titleMoreBtn = findViewById(R.id.title_more_btn);
        titleCloseBtn = findViewById(R.id.title_close_btn);
        titleStockTypeTxt = findViewById(R.id.title_stock_type_txt);
        quoteTitleName = findViewById(R.id.quote_title_name);
        quoteTitleInfo = findViewById(R.id.quote_title_info);
        settingsBtn = findViewById(R.id.settings_btn);
        recordTxt = findViewById(R.id.record_txt);
        recordTxtRlayout = findViewById(R.id.record_txt_rlayout);
        if (titleBackBtn != null) {
            titleBackBtn.setOnClickListener(v -> goBack());
        }
    }

    /**
     * 设置布局
     */
    protected abstract void setLayout();

    /**
     * 刷新数据
     */
    protected abstract void refreshData();

    @Override
    protected void updateViewData(int requestId, String resultData) {
    }

    /**
     * 返回
     */
    protected void goBack() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setStatusBarTag(boolean statusBarTag) {
        this.statusBarTag = statusBarTag;
    }

    public void setTipView(View topTipsLayout) {
        if (tipsHelper == null) {
            tipsHelper = new TipsController(this, topTipsLayout);
        }
    }

    public TipsView getTipsHelper() {
        return tipsHelper;
    }

    protected boolean hasNetworkUnavailableLayout() {
        return networkUnavailableTag;
    }

    /**
     * NetChangeReceiver callback: the network bar shows while the network is down.
     */
    public void onNetworkChanged(boolean isConnected) {
        if (hasNetworkUnavailableLayout()) {
            showNetworkBar(!isConnected);
        }
    }

    /**
     * The retry button of the network bar: hides the bar once the network is back.
     */
    public void networkRetryRequest() {
        if (hasNetworkUnavailableLayout() && NetworkUtils.isNetworkConnected()) {
            showNetworkBar(false);
        }
    }

    private void showNetworkBar(boolean show) {
        if (networkAllLlayout != null) {
            networkAllLlayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (netChangeReceiver != null) {
            unregisterReceiver(netChangeReceiver);
            netChangeReceiver = null;
        }
        mDisposables.dispose();
    }
}
