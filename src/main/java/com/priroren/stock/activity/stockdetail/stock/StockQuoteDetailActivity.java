/*
 * Shows the detail screen for one stock. A top container holds either a quote fragment or a
 * new-listing fragment, with trade and tabs fragments below it and, for some markets, a buy/sell
 * plate fragment. onCreate reads the stock identity from the request context, creates fragments or
 * recovers them by tag, and attaches them to fixed containers. The StockDetailCallback methods
 * pass incoming values to the fragment that owns them, each guarded against a null field.
 * beforeTradingStatus drives the choice of top fragment and whether the plate appears.
 */
package com.priroren.stock.activity.stockdetail.stock;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicShareActivity;
import com.priroren.stock.activity.pager.LocalSearchActivity2;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.view.StockDetailQuoteFragment;
import com.priroren.stock.data.entity.HKVIPTipVIewData;
import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.mystock.AccountCallbackHelper;
import com.priroren.stock.fragment.mystock.OpenAccountListener;
import com.priroren.stock.fragment.newstock.detail.view.NewStockDetailFragment;
import com.priroren.stock.mvs.service.PrivacyAgreementService;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.dialog.share.ShareDialog2;
import com.priroren.stock.util.AccountSessionUtil;
import com.priroren.stock.util.ActivityStyleUtils;
import com.priroren.stock.util.AppEventBus;
import com.priroren.stock.util.BitmapUtil;
import com.priroren.stock.util.EmptyEvent;
import com.priroren.stock.util.StatusBarUtil;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priroren.stock.R;

public class StockQuoteDetailActivity extends SystemBasicShareActivity implements StockDetailCallback {
    /**
     * Set from the request context and overwritten by showStockName; switchTopFragment, doShare
     * and onCreate all branch on its exact string value.
     */
    String beforeTradingStatus;
    private String stockCode;
    private String stockName;
    private String stockMarket;
    /**
     * Assigned in initData, which reuses instances the FragmentManager already holds under their
     * tags, so a recreated activity does not attach duplicates.
     */
    StockDetailQuoteFragment quoteFragment;
    StockDetailTabsFragment tabsFragment;
    StockDetailTradeFragment tradeFragment;
    private NewStockDetailFragment newStockDetailFragment;

    @BindView(2131300416)
    NetworkOutageView novTips;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Copied from the request context and passed, together with the trading status, to the
     * new-listing fragment in onCreate.
     */
    private String showShareImg;
    @BindView(2131301580)
    ImageButton shareBottomImg;
    @BindView(R.id.titleBack)
    ImageButton titleBack;
    @BindView(2131302329)
    ImageButton titleSearchBtnImg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.topView)
    View topView;
    /**
     * Created eagerly but attached only when the market and status checks in onCreate allow it.
     */
    BuyAndSellPlateFragment buyAndSellPlateFragment = new BuyAndSellPlateFragment();
    /**
     * Handed to ScreenRouter.loadOpenAccountInfo on every resume; results go to
     * AccountCallbackHelper with the listener itself as the argument.
     */
    OpenAccountListener loginStateListener = new OpenAccountListener() {
        @Override
        public void onDataLoaded() {
        }

        @Override
        public void onOpenAccountResult(OpenAccountBaseData openAccountBaseData) {
            AccountCallbackHelper.onOpenAccountResult(this, openAccountBaseData);
        }

        @Override
        public void onRequestFailed() {
            AccountCallbackHelper.onRequestFailed(this);
        }

        @Override
        public void onNoAccountData() {
            ToastTool.showToast("登陆状态失效，请重新登陆");
            // Missing account data triggers request 62, whose reply reaches updateViewData and is
            // handled there as a logout.
            ScreenRouter.requestContent(62, -1, "");
        }
    };

    private void setupExtra() {
    }

    private void applyRequestContext(ActivityRequestContext context) {
        // A null context leaves every stock field at its default.
        if (context == null) {
            return;
        }
        this.innerCode = context.getInnerCode();
        this.stockCode = context.getStockCode();
        this.stockName = context.getStockName();
        this.stockMarket = context.getStockMark();
        this.beforeTradingStatus = context.getBeforetradingstatus();
        this.showShareImg = context.isShowShareImg();
    }

    private boolean isFlagOne(String value) {
        // Returns true only for exactly "1"; null, an empty string or "2" all give false.
        return !TextUtils.isEmpty(value) && TextUtils.equals("1", value);
    }

    private void switchTopFragment() {
        // Putting the constant first means a null status selects the quote fragment; only exactly
        // "0" selects the new-listing fragment.
        if ("0".equals(this.beforeTradingStatus)) {
            showIpoFragment();
        } else {
            showQuoteFragment();
        }
    }

    private void shareQuote() {
        doShare();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Orientation 2 is landscape: the header, the title and the tabs and trade containers are
        // hidden (8 is GONE), and in any other orientation they are shown again (0 is VISIBLE).
        if (configuration.orientation == 2) {
            findViewById(R.id.topView).setVisibility(8);
            findViewById(R.id.detailTitle).setVisibility(8);
            findViewById(2131298299).setVisibility(8);
            findViewById(2131298301).setVisibility(8);
        } else {
            findViewById(R.id.topView).setVisibility(0);
            findViewById(R.id.detailTitle).setVisibility(0);
            findViewById(2131298299).setVisibility(0);
            findViewById(2131298301).setVisibility(0);
        }
        // The plate container follows the same rule.
        findViewById(2131298238).setVisibility(configuration.orientation == 2 ? 8 : 0);
        setStatusBarPaddingAndHeightInsertView(this.topView);
        // Every orientation change records a key built from the market slug plus ".hengping";
        // doShare uses the same pattern with ".share".
        MarketKeyUtil.clearStoredValue(this,
                "hq.market.fenshi." + StockMarketUtil.getMarketSlug(this.stockMarket) + ".hengping");
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onSearchClicked(View view) {
        openSearch();
    }

    private void onShareClicked(View view) {
        // Sharing waits for the privacy agreement; shareQuote runs only inside that callback.
        PrivacyAgreementService.Companion.getInstance().onAgreedPrivacyAgreement(() -> shareQuote());
    }

    private void refreshNewStockDetail() {
        this.newStockDetailFragment.shareScreenshot();
    }

    private void openSearch() {
        AppEventBus.INSTANCE.post(new EmptyEvent());
        moveNextActivity(LocalSearchActivity2.class, false);
        // The search screen opens and this activity finishes, so going back from search does not
        // return here.
        MarketKeyUtil.clearStoredValue(this, "hq.sousuo");
        finish();
    }

    private void doShare() {
        // The top container holds either the quote fragment or the new-listing fragment, and its
        // current id chooses the share path. Exceptions from the share calls are caught and
        // logged, and the keys below are recorded in either case.
        Fragment fragment = getSupportFragmentManager().findFragmentById(2131298300);
        int id = fragment.getId();
        try {
            if (id == this.quoteFragment.getId()) {
                this.quoteFragment.shareScreenshot();
            } else if (id == this.newStockDetailFragment.getId()) {
                // In new-listing mode, a selected finance tab goes through
                // tabsFragment.refreshFinance; otherwise the new-listing screenshot is taken after
                // privacy agreement.
                if (this.tabsFragment.isFinanceTabSelected()) {
                    this.tabsFragment.refreshFinance();
                } else {
                    PrivacyAgreementService.Companion.getInstance().onAgreedPrivacyAgreement(() -> refreshNewStockDetail());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MarketKeyUtil.clearStoredValue(this,
                "hq.market.fenshi." + StockMarketUtil.getMarketSlug(this.stockMarket) + ".share");
        // This extra key is recorded only when the status is exactly "1".
        if ("1".equals(this.beforeTradingStatus)) {
            MarketKeyUtil.clearStoredValue(this, "graymarket.sharebtn");
        }
    }

    private void showTabsFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment currentTopicFragment = fragmentManager.findFragmentById(2131298299);
        // Each show method replaces only when the container is empty or holds a fragment with a
        // different tag. Repeated calls, such as switchTopFragment running again from
        // showStockName, therefore leave a fragment that is already shown in place.
        if (currentTopicFragment == null || !"detail_tabs".equals(currentTopicFragment.getTag())) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(2131298299, this.tabsFragment, "detail_tabs");
            transaction.commitAllowingStateLoss();
        }
    }

    private void showIpoFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment currentTopicFragment = fragmentManager.findFragmentById(2131298300);
        // The new-listing and quote fragments share one container, so showing one removes the
        // other from it.
        if (currentTopicFragment == null || !"detail_top_ipo".equals(currentTopicFragment.getTag())) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(2131298300, this.newStockDetailFragment, "detail_top_ipo");
            transaction.commitAllowingStateLoss();
        }
    }

    private void showQuoteFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment currentTopicFragment = fragmentManager.findFragmentById(2131298300);
        if (currentTopicFragment == null || !"detail_top".equals(currentTopicFragment.getTag())) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(2131298300, this.quoteFragment, "detail_top");
            transaction.commitAllowingStateLoss();
        }
    }

    private void initData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A lookup by tag finds a fragment restored after recreation; the instanceof check falls
        // back to a new instance when the tag is absent or points at another type.
        Fragment restoredQuote = fragmentManager.findFragmentByTag("detail_top");
        this.quoteFragment = restoredQuote instanceof StockDetailQuoteFragment ? (StockDetailQuoteFragment) restoredQuote : StockDetailQuoteFragment.newInstance();
        Fragment restoredTabs = fragmentManager.findFragmentByTag("detail_tabs");
        this.tabsFragment = restoredTabs instanceof StockDetailTabsFragment ? (StockDetailTabsFragment) restoredTabs : StockDetailTabsFragment.newInstance();
        // The callback is set on both restored and new tabs fragments, so it always refers to this
        // activity instance.
        this.tabsFragment.setBitmapCallback(new StockDetailTabsFragment.BitmapCallback() {
            private void showShareDialog(Bitmap disclaimerBitmap) {
                ShareDialog2 shareDialog = new ShareDialog2(StockQuoteDetailActivity.this);
                // When the new-listing fragment exists, its captured top bitmap is merged with the
                // supplied one; otherwise the supplied bitmap is shared alone.
                shareDialog.setImage(StockQuoteDetailActivity.this.newStockDetailFragment != null ? BitmapUtil.merge(StockQuoteDetailActivity.this.newStockDetailFragment.captureTopBitmap(), disclaimerBitmap) : disclaimerBitmap);
                shareDialog.show();
            }

            @Override
            public void onBitmapReady(Bitmap bitmap) {
                PrivacyAgreementService.Companion.getInstance().onAgreedPrivacyAgreement(() -> showShareDialog(bitmap));
            }
        });
        Fragment restoredTrade = fragmentManager.findFragmentByTag("detail_trade");
        this.tradeFragment = restoredTrade instanceof StockDetailTradeFragment ? (StockDetailTradeFragment) restoredTrade : StockDetailTradeFragment.newInstance();
        Fragment restoredIpo = fragmentManager.findFragmentByTag("detail_top_ipo");
        this.newStockDetailFragment = restoredIpo instanceof NewStockDetailFragment ? (NewStockDetailFragment) restoredIpo : NewStockDetailFragment.newInstance();
    }

    private void showTradeFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment currentTopicFragment = fragmentManager.findFragmentById(2131298301);
        if (currentTopicFragment == null || !"detail_trade".equals(currentTopicFragment.getTag())) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(2131298301, this.tradeFragment, "detail_trade");
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void showQuoteDetail(String stockCode, String stockInnerCode, String queryMode, String stockName,
            String marketCode, String marketName, int stockTradeDate, int stockTradeTime, String dataErrorCode,
            String errorDesc) {
        StockDetailTabsFragment stockDetailTabsFragment = this.tabsFragment;
        if (stockDetailTabsFragment != null) {
            stockDetailTabsFragment.updateStockInfo(stockCode, stockInnerCode, queryMode, stockName, marketCode,
                    marketName, stockTradeDate, stockTradeTime, dataErrorCode, errorDesc);
        }
    }

    public int getTopOffset() {
        // The toolbar height measured by StringUtil plus the top view's current height, which is 0
        // before the view has been laid out.
        return StringUtil.measureViewHeight(this.toolbar) + this.topView.getHeight();
    }

    @Override
    public void setFundFlowCode(String stockCode) {
        StockDetailTabsFragment stockDetailTabsFragment = this.tabsFragment;
        if (stockDetailTabsFragment != null) {
            stockDetailTabsFragment.setFundFlowCode(stockCode);
        }
    }

    @Override
    public void showStockName(String stockCode) {
        // The received value becomes the trading status and the top fragment switches to match;
        // for example "0" swaps in the new-listing fragment.
        this.beforeTradingStatus = stockCode;
        switchTopFragment();
    }

    @Override
    public void showTradeSummary(String summaryName, String stockCode, String marketCode, String stockName, boolean shareStatus) {
        StockDetailTradeFragment stockDetailTradeFragment = this.tradeFragment;
        if (stockDetailTradeFragment != null) {
            stockDetailTradeFragment.setStockInfo(summaryName, stockCode, marketCode, stockName, shareStatus);
        }
    }

    public void enterFullScreen() {
        this.toolbar.setVisibility(View.GONE);
        StatusBarUtil.setFullScreen(getWindow(), true);
    }

    public void exitFullScreen() {
        this.toolbar.setVisibility(View.VISIBLE);
        StatusBarUtil.setFullScreen(getWindow(), false);
    }

    @Override
    public void showPrice(String fiveStatuName, String percent) {
        StockDetailQuoteFragment stockDetailQuoteFragment = this.quoteFragment;
        if (stockDetailQuoteFragment != null) {
            stockDetailQuoteFragment.setTradeTexts(fiveStatuName, percent);
        }
    }

    @Override
    public void showStockCode(String stockCode) {
        StockDetailTradeFragment stockDetailTradeFragment = this.tradeFragment;
        if (stockDetailTradeFragment != null) {
            stockDetailTradeFragment.dispatchFilter(stockCode);
        }
    }

    @Override
    public void showTabIndex(int i, int i2, boolean z) {
        StockDetailQuoteFragment stockDetailQuoteFragment = this.quoteFragment;
        if (stockDetailQuoteFragment != null) {
            // Both ints are passed to openTradeFromOrder as strings, so 3 and 5 become "3" and
            // "5".
            stockDetailQuoteFragment.openTradeFromOrder(String.valueOf(i), String.valueOf(i2), z);
        }
    }

    @Override
    public void hideLoading3() {
        StockDetailQuoteFragment stockDetailQuoteFragment = this.quoteFragment;
        if (stockDetailQuoteFragment != null) {
            stockDetailQuoteFragment.scrollToPeriodTab();
        }
        StockDetailTradeFragment stockDetailTradeFragment = this.tradeFragment;
        if (stockDetailTradeFragment != null) {
            stockDetailTradeFragment.onRefresh();
        }
    }

    @Override
    public void netChanged(boolean isConnected) {
        SmartRefreshLayout smartRefreshLayout;
        // On reconnect the refresh layout starts a refresh; on disconnect only the outage banner
        // is updated.
        if (isConnected && (smartRefreshLayout = this.refreshLayout) != null) {
            smartRefreshLayout.autoRefresh();
        }
        NetworkOutageView networkOutageView = this.novTips;
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(isConnected);
        }
    }

    @Override
    public void networkRetryRequest() {
        super.networkRetryRequest();
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefreshDone() {
        StockDetailQuoteFragment stockDetailQuoteFragment = this.quoteFragment;
        if (stockDetailQuoteFragment != null) {
            stockDetailQuoteFragment.resumeFragment();
        }
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_quote_stock_detail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Account info is reloaded on each resume, so changes made elsewhere reach
        // loginStateListener when the user returns.
        ScreenRouter.loadOpenAccountInfo(this.loginStateListener);
    }

    @Override
    protected void updateViewData(int t, String jsonData) {
        super.updateViewData(t, jsonData);
        // 62 matches the request sent from onNoAccountData.
        if (t == 62) {
            AccountSessionUtil.handleLogoutResultOptionalFinish(this, jsonData, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These inherited flags are set before super.onCreate so they are already in place while
        // it runs.
        this.findViews = false;
        this.autoRequestFlag = false;
        this.networkUnavailableTag = true;
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which stay null before this line, so every later step that
        // uses topView or the buttons must come after it.
        ButterKnife.bind(this);
        translatedStatusBar();
        setStatusBarPaddingAndHeightInsertView(this.topView);
        ActivityStyleUtils.applyStyle(this);
        // Order matters: the stock fields must be set before initData creates the fragments, and
        // initData must run before the show methods that attach them.
        applyRequestContext(this.initRequest);
        initData();
        switchTopFragment();
        showTradeFragment();
        showTabsFragment();
        // The plate is considered only for market type 1, excluding market "6", and never for
        // status "0". Status "1" attaches it at once. Null or "2" first asks the market service
        // for level-two data. Any other status shows no plate.
        if (StockMarketUtil.getMarketType(this.stockMarket) == 1 &&
                !this.stockMarket.equals("6") &&
                !TextUtils.equals(this.beforeTradingStatus, "0")) {
            this.buyAndSellPlateFragment.setSymbol(this.stockCode);
            // Mode 1 for status "1"; every other status that passes the check above gets mode 2.
            this.buyAndSellPlateFragment.setMode(isFlagOne(this.beforeTradingStatus) ? 1 : 2);
            if (TextUtils.equals(this.beforeTradingStatus, "1")) {
                // commitNow attaches the plate synchronously, before onCreate continues.
                getSupportFragmentManager().beginTransaction().replace(2131298238, this.buyAndSellPlateFragment)
                        .commitNow();
            } else {
                String status = this.beforeTradingStatus;
                if (status == null || TextUtils.equals(status, "2")) {
                    ServiceFactory.getMarketService().getLevelTwoAdvertising(2)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new ApiObserver<HKVIPTipVIewData>() {
                                @Override
                                public void onSuccess(HKVIPTipVIewData data) {
                                    boolean isLv2 = false;
                                    if (data != null && data.getData() != null) {
                                        if (data.getData().getIsLv2() == 1) {
                                            isLv2 = true;
                                        }
                                        // The reply arrives asynchronously, so nothing is attached
                                        // unless isLv2 is 1 and the activity is still alive. The
                                        // state-loss-tolerant commit is used because state may
                                        // already be saved. A null reply or an error leaves the
                                        // plate absent.
                                        if (!isLv2 || StockQuoteDetailActivity.this.isDestroyed()) {
                                            return;
                                        }
                                        StockQuoteDetailActivity.this.getSupportFragmentManager().beginTransaction()
                                                .replace(2131298238, StockQuoteDetailActivity.this.buyAndSellPlateFragment)
                                                .commitNowAllowingStateLoss();
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {
                                }
                            });
                }
            }
        }
        // The new-listing fragment receives the share flag and status even when the quote fragment
        // is on top.
        this.newStockDetailFragment.setWarnStatus(this.showShareImg, this.beforeTradingStatus);
        this.titleBack.setOnClickListener(view -> onBackClicked(view));
        this.titleSearchBtnImg.setOnClickListener(view -> onSearchClicked(view));
        this.shareBottomImg.setOnClickListener(view -> onShareClicked(view));
        // Keeps the display on while this screen is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setupExtra();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle arg0, PersistableBundle persistentState) {
        super.onSaveInstanceState(arg0, persistentState);
    }

    @Override
    public void onRequestErrorCallBack(int index, Exception e) {
        super.onRequestErrorCallBack(index, e);
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            // A failed request ends any running pull-to-refresh and marks it as unsuccessful.
            smartRefreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
        super.onNetworkChanged(isConnected);
    }
}
