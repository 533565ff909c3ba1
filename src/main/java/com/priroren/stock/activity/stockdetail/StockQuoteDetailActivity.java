/*
 * Hosts the stock quote detail screen as three fragment slots: a top part that is either the quote
 * view or the IPO view, a trade part and a tabs part. onCreate reads the stock fields from the
 * request context, creates the three fragment instances and places them. Each slot is filled only
 * if it does not already hold a fragment with the expected tag. The QuoteDetailCallback methods
 * route incoming data to the matching fragment, and setBeforeTradingStatus can swap the top slot
 * between IPO and quote. The activity also restarts pull-to-refresh on reconnect or retry, toggles
 * full screen, and hides the surrounding views in landscape.
 */
package com.priroren.stock.activity.stockdetail;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicShareActivity;
import com.priroren.stock.activity.pager.LocalSearchActivity;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.priroren.stock.ui.component.StockFastReplyView;
import com.priroren.stock.util.StatusBarHelper;
import com.priroren.stock.util.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockQuoteDetailActivity extends SystemBasicShareActivity implements QuoteDetailCallback {

    /**
     * Selects the top slot: exactly "0" shows the IPO fragment, and any other value, null
     * included, shows the quote fragment.
     */
    String beforeTradingStatus;
    /**
     * Created once in initFragments and kept so the callback methods can reach them; each callback
     * skips its fragment while the field is null.
     */
    StockDetailQuoteFragment quoteFragment;
    StockDetailTabsFragment tabsFragment;
    StockDetailTradeFragment tradeFragment;
    private String stockCode;
    private String stockName;
    private String stockMarket;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.topView)
    View topView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.titleBack)
    ImageButton titleBack;

    @BindView(R.id.titleSearchBtnImg)
    ImageButton titleSearchBtnImg;

    @BindView(R.id.shareBottomImg)
    ImageButton shareBottomImg;

    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;

    @BindView(R.id.fastReplyLayout)
    StockFastReplyView fastReplyLayout;

    @BindView(R.id.nov_quote_stock_detail)
    NetworkOutageView novTips;



    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_quote_stock_detail);
    }


    @Override
    public void onRequestContext(ActivityRequestContext context) {

    }

    @Override
    public void onEntityData(IEntityData data) {

    }


    @Override
    protected void refreshData() {
    }

    /**
     * After the base error handling, ends any running load-more on the refresh layout and marks it
     * as failed, so the footer stops its loading state.
     */
    @Override
    protected void onRequestErrorCallBack(int reqUrl, Exception e) {
        super.onRequestErrorCallBack(reqUrl, e);
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Left empty; the outage tips and the refresh are updated from onNetworkChanged.
     */
    @Override
    public void netChanged(boolean isConnected) {

    }

    /**
     * A retry restarts pull-to-refresh from code, after the base retry logic has run.
     */
    @Override
    public void networkRetryRequest() {
        super.networkRetryRequest();
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }

    }

    /**
     * Only a reconnect triggers autoRefresh; a disconnect just updates the outage tips.
     */
    @Override
    public void onNetworkChanged(boolean isConnected) {
        super.onNetworkChanged(isConnected);
        if (isConnected && refreshLayout != null) {
            refreshLayout.autoRefresh();
        }

        if (novTips != null) {
            novTips.setNetworkConnected(isConnected);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These base-class flags are set before super.onCreate so they are already in place while
        // the base onCreate runs.
        findViews = false;
        autoRequestFlag = false;
        networkUnavailableTag = true;

        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated binding; titleBack, topView and the
        // other views used below are null until this runs.
        ButterKnife.bind(this);

        translatedStatusBar();
        setStatusBarPaddingAndHeightInsertView(topView);
        StatusBarHelper.apply(this);

        //get the stock ipo or quote tag
        applyRequestContext(initRequest);

        // Runs after the request context is read, because updateTopFragment picks the top slot
        // from beforeTradingStatus; the instances must also exist before the replace calls, which
        // hand these fields to the transactions.
        initFragments();
        updateTopFragment();
        replaceTradeFragment();
        replaceTabsFragment();

        // 回退
        titleBack.setOnClickListener(view -> finish());

        // 搜索
        titleSearchBtnImg.setOnClickListener(view -> openSearch());

        // 分享
        shareBottomImg.setOnClickListener(view -> share());


    }


    private void initFragments() {
        quoteFragment = StockDetailQuoteFragment.newInstance();
        tabsFragment = StockDetailTabsFragment.newInstance();
        tradeFragment = StockDetailTradeFragment.newInstance();
    }

    /**
     * Starts the search page, records the search event, then finishes, so going back from search
     * does not return to this detail page.
     */
    private void openSearch() {
        moveNextActivity(LocalSearchActivity.class, false);
        StatisticsManager.trackEvent(StockQuoteDetailActivity.this, "hq.sousuo");
        finish();
    }


    /**
     * Asks the quote fragment to share, then logs an event whose key embeds the market key that
     * MarketTypeResolver gives for stockMarket.
     */
    private void share() {
        if (quoteFragment != null) {
            quoteFragment.shareNorsaTra();
        }
        StatisticsManager.trackEvent(StockQuoteDetailActivity.this, "hq.market.fenshi." + MarketTypeResolver.getMarketKey(stockMarket) + ".share");
    }


    /**
     * For example, a context with status "0" places the IPO top on create; a later
     * setBeforeTradingStatus("1") finds the IPO tag in the slot and replaces it with the quote
     * fragment.
     */
    private void updateTopFragment() {
        if ("0".equals(beforeTradingStatus)) {
            replaceIpoTopFragment();
        } else {
            replaceQuoteTopFragment();
        }
    }

    //切换至共用上半部分quotoFragment
    private void replaceQuoteTopFragment() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.fragmentTop);
        // Replaces only when the slot is empty or holds something else, such as the IPO top; a
        // slot already tagged detail_top is left as is.
        if (fragment == null || !fragment.getTag().equals("detail_top")) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fragmentTop, quoteFragment, "detail_top");
            transaction.commitAllowingStateLoss();
        }
    }

    //放置新股行情页面
    private void replaceIpoTopFragment() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.fragmentTop);
        // Leaves a top fragment tagged "detail_top_ipo" in place, so the IPO top is not rebuilt
        // each time this runs.
        if (fragment == null || !fragment.getTag().equals("detail_top_ipo")) {
            FragmentTransaction transaction = manager.beginTransaction();
            // A new IPO fragment is built for each replacement, while the other slots reuse the
            // instances from initFragments.
            transaction.replace(R.id.fragmentTop, StockDetailIPOFragment.newInstance(), "detail_top_ipo");
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 切换至共用交易页
     */
    private void replaceTradeFragment() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.fragmentTrade);
        // Same tag check as the top slot: the trade slot gets tradeFragment only if it does not
        // already hold a detail_trade fragment.
        if (fragment == null || !fragment.getTag().equals("detail_trade")) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fragmentTrade, tradeFragment, "detail_trade");
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 切换至共用tabs页
     */
    private void replaceTabsFragment() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.fragmentTabs);
        if (fragment == null || !fragment.getTag().equals("detail_tabs")) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fragmentTabs, tabsFragment, "detail_tabs");
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * A null context leaves all five fields unchanged, so on create beforeTradingStatus stays null
     * and the quote top is shown.
     */
    private void applyRequestContext(ActivityRequestContext context) {
        if (context == null) {
            return;
        }

        innerCode = context.getInnerCode();
        stockCode = context.getStockCode();
        stockName = context.getStockName();
        stockMarket = context.getStockMark();
        beforeTradingStatus = context.getBeforetradingstatus();
    }

    /**
     * Passes all ten values unchanged to the tabs fragment.
     */
    @Override
    public void updateTabsData(String stockMarket, String innerCode, String stockName, String stockCode, String marketTypeFlag, String marketSubFlag, int stockType, int extraFlag, String isFlagS, String isFlagS1) {
        if (tabsFragment != null) {
            tabsFragment.setStockInfo(stockMarket, innerCode, stockName, stockCode, marketTypeFlag, marketSubFlag, stockType, extraFlag, isFlagS, isFlagS1);
        }

    }

    @Override
    public void updateTradeData(String market, String symbol, String lastPrice, boolean isMargin) {
        if (tradeFragment != null) {
            tradeFragment.setQuoteParams(market, symbol, lastPrice, isMargin);
        }
    }

    /**
     * Stores the new status and reapplies the top slot choice at once; calling it again with the
     * same status changes nothing, because the tag check finds the slot already filled.
     */
    @Override
    public void setBeforeTradingStatus(String beforetradingstatus) {
        this.beforeTradingStatus = beforetradingstatus;
        updateTopFragment();
    }

    /**
     * Example: orderType 2 and orderNumber 100 arrive at openTradeByCode as "2" and "100", with
     * isDlp passed through.
     */
    @Override
    public void updateQuoteSize(int orderType, int orderNumber, boolean isDlp) {
        if (quoteFragment != null) {
            // The order type and number go to the quote fragment as strings.
            quoteFragment.openTradeByCode(String.valueOf(orderType), String.valueOf(orderNumber), isDlp);
        }

    }

    @Override
    public void updateQuoteDetail(String buyText, String sellText) {
        if (quoteFragment != null) {
            quoteFragment.setTradeTexts(buyText, sellText);
        }
    }

    @Override
    public void updateTradeStatus(String price) {
        if (tradeFragment != null) {
            tradeFragment.setChildText(price);
        }
    }

    @Override
    public void refreshTrade() {
        if (tradeFragment != null) {
            tradeFragment.refresh();
        }
    }

    @Override
    public void refreshQuote() {
        if (quoteFragment != null) {
            quoteFragment.refreshData();
        }
    }


    /**
     * Sums the toolbar height from StringUtils.getViewHeight and the measured height of topView;
     * for example 56 and 24 give 80. getHeight returns 0 before layout, so a call made that early
     * counts nothing for topView.
     */
    public int getContentTop() {
        int toolbarHeight = StringUtils.getViewHeight(toolbar);
        int topViewHeight = topView.getHeight();
        return toolbarHeight + topViewHeight;
    }


    /**
     * Hides the toolbar and sets the window full screen; exitFullScreen reverses both steps.
     */
    public void enterFullScreen() {
        toolbar.setVisibility(View.GONE);
        StatusBarUtil.setFullScreen(getWindow(), true);
    }

    public void exitFullScreen() {
        toolbar.setVisibility(View.VISIBLE);
        StatusBarUtil.setFullScreen(getWindow(), false);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the top spacer, the smart top view, the detail title and the tabs and
        // trade slots, leaving the top slot visible; every other orientation shows all five again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById(R.id.topView).setVisibility(View.GONE);
            findViewById(R.id.smartTopView).setVisibility(View.GONE);
            findViewById(R.id.detailTitle).setVisibility(View.GONE);
            findViewById(R.id.fragmentTabs).setVisibility(View.GONE);
            findViewById(R.id.fragmentTrade).setVisibility(View.GONE);
        } else {
            findViewById(R.id.topView).setVisibility(View.VISIBLE);
            findViewById(R.id.smartTopView).setVisibility(View.VISIBLE);
            findViewById(R.id.detailTitle).setVisibility(View.VISIBLE);
            findViewById(R.id.fragmentTabs).setVisibility(View.VISIBLE);
            findViewById(R.id.fragmentTrade).setVisibility(View.VISIBLE);
        }
        // Padding is reapplied after the visibility change, and the hengping event for the market
        // key is logged on every configuration change, in either orientation.
        setStatusBarPaddingAndHeightInsertView(topView);
        StatisticsManager.trackEvent(StockQuoteDetailActivity.this, "hq.market.fenshi." + MarketTypeResolver.getMarketKey(stockMarket) + ".hengping");
    }
}
