/*
 * Hosts the futures order screen as a pager of one or two fragments: a common trade fragment and a
 * day-trade fragment, both built from the same argument bundle. onCreate checks the account, reads
 * the launch parameters from initRequest into that bundle, and picks the pages from tradeType.
 * tradeType 1 gives a single condition-order page; -1, 0 and 2 give both pages. tradeType then
 * chooses the visible page: 0 and 1 map to page 0, and 2 maps to page 1. Every page change saves a
 * mode flag through FuturesTradeHelper and restyles the two tab buttons. The pager adapter's
 * finishUpdate keeps tradeType in step with pages reached by swiping.
 */
package com.priroren.stock.futures.trade.detail;

import com.priroren.stock.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.futures.token.FuturesTradeHelper;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class FuturesTradeDetailActivity extends SystemBasicSubActivity
        implements View.OnClickListener, FuturesCommonTradeDetailFragment.FuturesTradeHost, FuturesDayTradeDetailFragment.TradeStateListener {

    FuturesCommonTradeDetailFragment commonFragment;
    FuturesDayTradeDetailFragment dayFragment;
    String conditionId;

    private String exchangeCode;
    private String contractCode;
    private int triggerType;
    private boolean isDlp;
    private String readPrice;
    private int readQuantity;
    private int readDayQuantity;
    /**
     * 0 and 1 select page 0, and 2 selects page 1. A value of 1 also builds a single
     * condition-only page. A value of -1 from the request is turned into 0 in initData.
     */
    private int tradeType = 0;
    /**
     * Stays -1 unless the request carries a buy/sell type. "S", compared ignoring case, gives 1,
     * and any other non-empty value gives 0.
     */
    int bsType = -1;

    List<Fragment> fragments;
    NoScrollViewPager pager;
    RelativeLayout rootLayout;
    RelativeLayout singleTabLayout;
    TextView tabTitle;
    RelativeLayout normalTabLayout;
    Button leftTab;
    Button rightTab;
    /**
     * Starts at -1 so the first finishUpdate always counts as a page change.
     */
    int currentPage = -1;

    /**
     * Night skin applies when SKIN_MODE is 1. The tab for the given index gets a solid color
     * background and the other tab gets a drawable. Values other than 0 and 1 change nothing.
     */
    private void updateTabStyle(int tab) {
        if (1 == MyApplicationLike.SKIN_MODE) {
            if (tab == 0) {
                leftTab.setBackgroundResource(R.color.C666666);
                rightTab.setBackgroundResource(2131233205);
                leftTab.setTextColor(getResColor(R.color.C905_night));
                rightTab.setTextColor(getResColor(R.color.C906_night));
            } else if (tab == 1) {
                leftTab.setBackgroundResource(2131233205);
                rightTab.setBackgroundResource(R.color.C666666);
                leftTab.setTextColor(getResColor(R.color.C906_night));
                rightTab.setTextColor(getResColor(R.color.C905_night));
            }
        } else if (tab == 0) {
            leftTab.setBackgroundResource(R.color.C901);
            rightTab.setBackgroundResource(2131233206);
            leftTab.setTextColor(getResColor(R.color.color_white));
            rightTab.setTextColor(getResColor(R.color.C907));
        } else if (tab == 1) {
            leftTab.setBackgroundResource(2131233206);
            rightTab.setBackgroundResource(R.color.C901);
            leftTab.setTextColor(getResColor(R.color.C907));
            rightTab.setTextColor(getResColor(R.color.color_white));
        }
    }

    /**
     * The pager is moved only when two pages exist, but the mode flag is saved either way: page 0
     * saves requestCount and page 1 saves defaultMode.
     */
    private void selectPage(int index) {
        if (pager != null && fragments != null && fragments.size() > 1) {
            pager.setCurrentItem(index, true);
        }
        if (index == 0) {
            FuturesTradeHelper.saveDayTradeFlag(this, FuturesTradeHelper.requestCount);
        } else if (1 == index) {
            FuturesTradeHelper.saveDayTradeFlag(this, FuturesTradeHelper.defaultMode);
        }
    }

    private void refreshTabs() {
        updateTabStyle(tradeType);
        int i = tradeType;
        if (i == 0 || 1 == i) {
            selectPage(0);
        } else if (2 == i) {
            selectPage(1);
        }
    }

    private boolean isDlp() {
        return isDlp;
    }

    private boolean isTradeEnabled() {
        return 1 == FuturesTradeHelper.isDayTrade(this);
    }

    /**
     * Opens on the day-trade page only when isDayTrade returns 1, DLP mode is on and both pages
     * exist. Otherwise tradeType from the request decides.
     */
    private void initTabState() {
        if (isTradeEnabled() && isDlp() && fragments.size() >= 2) {
            tradeType = 2;
        }
        refreshTabs();
    }

    /**
     * finish() does not stop onCreate, so the views and fragments are still built after the toast.
     */
    private void checkAccountOpened() {
        if (FuturesTradeHelper.checkOpenAccount(this)) {
            ToastTool.showToast("未开户，请先开户");
            finish();
        }
    }

    private void bindClicks() {
        rootLayout.setOnClickListener(this);
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);
    }

    /**
     * Forwards the newly shown page index to the fragment on that page.
     */
    private void notifyFragmentPage(int index) {
        if (index == 0) {
            if (dayFragment != null) {
                commonFragment.onTabChanged(index);
            }
        } else if (1 == index && dayFragment != null) {
            dayFragment.refreshIfNeeded(index);
        }
    }

    private void applySkin() {
        if (MyApplicationLike.isDaySkin()) {
            rootLayout.setBackground(ContextCompat.getDrawable(this, 2131233499));
        }
    }

    /**
     * Reads the launch parameters before building fragments, because the shared Bundle is filled
     * from these fields. isOnlyShowCondition is true only for tradeType 1.
     */
    private void initData() {
        if (initRequest != null) {
            if (!StockCommonUtils.isEmpty(initRequest.getFuturesBsType())) {
                bsType = "S".equalsIgnoreCase(initRequest.getFuturesBsType()) ? 1 : 0;
            }
            exchangeCode = initRequest.getFuturesExchangeCode();
            contractCode = initRequest.getFuturesContractCode();
            conditionId = initRequest.getFuturesConditionId();
            tradeType = initRequest.getFuturesTradeType();
            isDlp = initRequest.isFuturesIsDlp();
            readPrice = initRequest.getFuturesReadPrice();
            readQuantity = initRequest.getFuturesReadQuantity();
            readDayQuantity = initRequest.getFuturesReadQuantity();
            triggerType = initRequest.getFuturesTriggerType();
        }
        fragments = new ArrayList<>();
        commonFragment = new FuturesCommonTradeDetailFragment();
        dayFragment = new FuturesDayTradeDetailFragment();
        Bundle args = new Bundle();
        args.putInt("futuresBsType", bsType);
        args.putString("futuresExchangeCode", exchangeCode);
        args.putString("futuresContractCode", contractCode);
        args.putString("futuresConditionId", conditionId);
        args.putInt("futuresTriggerType", triggerType);
        args.putString("futuresReadPrice", readPrice);
        args.putInt("futuresReadQuantity", readQuantity);
        args.putInt("futuresReadDayQuantity", readDayQuantity);
        args.putBoolean("isOnlyShowCondition", 1 == tradeType);
        commonFragment.setArguments(args);
        dayFragment.setArguments(args);
        // A tradeType outside -1 to 2 adds no fragment, so the pager gets no pages.
        if (tradeType == 1) {
            singleTabLayout.setVisibility(View.VISIBLE);
            normalTabLayout.setVisibility(View.GONE);
            tabTitle.setText("条件单");
            fragments.add(commonFragment);
        } else if (tradeType == -1 || tradeType == 0 || tradeType == 2) {
            if (tradeType == -1) {
                tradeType = 0;
            }
            fragments.add(commonFragment);
            fragments.add(dayFragment);
            setDlpMode(isDlp);
        }
        // The adapter is set after the list is filled because getCount and getItem read the
        // fragments list directly.
        pager.setAdapter(new TradePagerAdapter(getSupportFragmentManager()));
    }

    /**
     * applySkin runs after rootLayout is found, because it sets that layout's background.
     */
    private void initView() {
        rootLayout = (RelativeLayout) findViewById(2131302295);
        singleTabLayout = (RelativeLayout) findViewById(2131301533);
        tabTitle = (TextView) findViewById(2131300040);
        normalTabLayout = (RelativeLayout) findViewById(2131298278);
        leftTab = (Button) findViewById(2131298283);
        rightTab = (Button) findViewById(2131298285);
        pager = (NoScrollViewPager) findViewById(2131304942);
        applySkin();
        setStatusBar();
    }

    /**
     * Forwards the contract to the day-trade fragment with the exchange as the first argument,
     * then keeps the new values here.
     */
    @Override
    public void setContract(String code, String exchange, int type) {
        dayFragment.setContract(exchange, code, type);
        exchangeCode = exchange;
        bsType = type;
        contractCode = code;
    }

    /**
     * Without DLP, the tab buttons are hidden, a single "普通交易" title is shown and swiping is
     * locked, so the day-trade page cannot be reached by swiping.
     */
    public void setDlpMode(boolean enabled) {
        isDlp = enabled;
        if (isDlp()) {
            singleTabLayout.setVisibility(View.GONE);
            normalTabLayout.setVisibility(View.VISIBLE);
            pager.setNoScroll(false);
        } else {
            singleTabLayout.setVisibility(View.VISIBLE);
            normalTabLayout.setVisibility(View.GONE);
            tabTitle.setText("普通交易");
            pager.setNoScroll(true);
        }
    }

    public void resetToCommon() {
        tradeType = 0;
        refreshTabs();
    }

    /**
     * Each tab button sets tradeType and lets refreshTabs move the pager and save the flag. A tap
     * on the root layout closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131298283:
                tradeType = 0;
                refreshTabs();
                break;
            case 2131298285:
                tradeType = 2;
                refreshTabs();
                break;
            case 2131302295:
                finish();
                break;
        }
    }

    /**
     * The order matters: views are found before initData uses them, and initTabState runs once the
     * fragments list exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkAccountOpened();
        initView();
        initData();
        initTabState();
        bindClicks();
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        applySkin();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.futures_trade_detail_activity);
    }

    /**
     * Error code 233 goes to the fragment matching tradeType: 0 or 1 goes to the common fragment,
     * and 2 goes to the day-trade fragment.
     */
    @Override
    public void showError(int code) {
        super.showError(code);
        if (code == 233) {
            int i = tradeType;
            if (i == 0 || 1 == i) {
                if (commonFragment != null) {
                    commonFragment.showNetworkTip(code);
                }
            } else if (2 == i && dayFragment != null) {
                dayFragment.showNetworkTip(code);
            }
        }
    }

    @Override
    protected void updateViewData(int requestId, String response) {
        super.updateViewData(requestId, response);
    }

    @Override
    public void netChanged(boolean netState) {
    }

    /**
     * finishUpdate runs after each pager transaction and serves as the page-change hook. Swiping
     * to page 1 sets tradeType 2, saves defaultMode, styles tab 1 and notifies the day fragment.
     * With a single page, tradeType is left unchanged.
     */
    class TradePagerAdapter extends FragmentStatePagerAdapter {
        public TradePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            if (pager.getCurrentItem() == currentPage) {
                return;
            }
            currentPage = pager.getCurrentItem();
            if (fragments.size() > 1) {
                if (currentPage == 1) {
                    tradeType = 2;
                    FuturesTradeHelper.saveDayTradeFlag(FuturesTradeDetailActivity.this, FuturesTradeHelper.defaultMode);
                } else {
                    tradeType = 0;
                    FuturesTradeHelper.saveDayTradeFlag(FuturesTradeDetailActivity.this, FuturesTradeHelper.requestCount);
                }
            }
            updateTabStyle(currentPage);
            notifyFragmentPage(currentPage);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
