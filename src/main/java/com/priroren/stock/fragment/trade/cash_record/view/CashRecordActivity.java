/*
 * Hosts the cash-record screen: two CashRecordFragment pages, one per tab title, inside a
 * ViewPager tied to a MagicIndicator tab strip. onCreate sets up the status bar, then must run
 * initView, initNavigator, initFragments and initData in that order, because each step uses views
 * or adapters that an earlier step created. Each fragment gets its own presenter and its own
 * filter option lists before it is added to the pager. Selecting a page after setup resets that
 * page's filters and requests its data again. launch passes the starting tab through the
 * "current_tab" extra.
 */
package com.priroren.stock.fragment.trade.cash_record.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.fundflow.adapter.FundFlowPagerAdapter;
import com.priroren.stock.fundflow.paging.FundFlowFirstPagePresenter;
import com.priroren.stock.fundflow.paging.FundFlowNextPagePresenter;
import com.priroren.stock.fundflow.tab.TabNavigatorAdapter2;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.StockUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 现金记录
 */
public class CashRecordActivity extends SystemBasicSubActivity implements View.OnClickListener {


    /**
     * The order matches the fragments list built in initFragments: the title at index 0 goes with
     * securitiesFragment and the one at index 1 with futuresFragment. Tab clicks map straight to
     * pager positions.
     */
    private static final String[] tabTitles = {"证券账户", "期货账户"};
    private View statusBarView;
    private ImageView backButton;
    private TextView titleView;
    private MagicIndicator magicIndicator;
    private CommonNavigator navigator;
    private TabNavigatorAdapter2 tabAdapter;
    private ViewPager viewPager;
    private FundFlowPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Guards onPageSelected. It is false while the pager is being wired up, true once
     * initFragments finishes, and false again after onDestroy, so page callbacks outside that
     * window do nothing.
     */
    private boolean pagesReady = false;
    private CashRecordFragment securitiesFragment;
    private CashRecordFragment futuresFragment;
    private int currentTab = 0;


    /**
     * Needs viewPager and magicIndicator from initView. The two pages differ in presenter class
     * and in which StockUtils array and indexes feed the type filter: four entries of
     * businessTypes versus two of shortBusinessTypes. Both get the same three fund-flow
     * directions.
     */
    private void initFragments() {
        securitiesFragment = new CashRecordFragment();
        futuresFragment = new CashRecordFragment();
        securitiesFragment.setPresenter(new FundFlowNextPagePresenter(securitiesFragment));
        futuresFragment.setPresenter(new FundFlowFirstPagePresenter(futuresFragment));

        securitiesFragment.setTypeOptions(StockUtils.buildBottomContents(StockUtils.businessTypes, new Integer[]{0, 1, 2, 3}));
        securitiesFragment.setFundFlowOptions(StockUtils.buildBottomContents(StockUtils.fundFlowDirections, new Integer[]{0, 1, 2}));
        futuresFragment.setTypeOptions(StockUtils.buildBottomContents(StockUtils.shortBusinessTypes, new Integer[]{0, 1}));
        futuresFragment.setFundFlowOptions(StockUtils.buildBottomContents(StockUtils.fundFlowDirections, new Integer[]{0, 1, 2}));


        fragments.add(securitiesFragment);
        fragments.add(futuresFragment);

        // The list order is the page order, so position 0 is securitiesFragment and position 1 is
        // futuresFragment.
        pagerAdapter = new FundFlowPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // When initData later calls setCurrentItem with tab 1, this fires with pagesReady
                // already true, so a starting futures page is reset and loaded here.
                if (pagesReady) {
                    switch (position) {
                        case 0:
                            if (securitiesFragment != null) {
                                // Filters go back to their defaults before the request, so every
                                // return to a page loads the unfiltered first result.
                                securitiesFragment.resetFilters();
                                securitiesFragment.requestData();
                            }
                            break;
                        case 1:
                            // Positions other than 0 or 1 match no case and do nothing.
                            if (futuresFragment != null) {
                                futuresFragment.resetFilters();
                                futuresFragment.requestData();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        pagesReady = true;
    }

    private void initNavigator() {
        navigator = new CommonNavigator(this);
        tabAdapter = new TabNavigatorAdapter2(Arrays.asList(tabTitles));

        // Tab taps only move the pager; the page-change listener then does the reset and the
        // reload.
        tabAdapter.setOnTabClickListener(new TabNavigatorAdapter2.OnTabClickListener() {

            @Override
            public void onTabClick(int index) {
                viewPager.setCurrentItem(index);
            }
        });

        navigator.setAdapter(tabAdapter);
        // Adjust mode spreads the two tabs across the strip's width instead of letting the strip
        // scroll.
        navigator.setAdjustMode(true);
        magicIndicator.setNavigator(navigator);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a Context that is not an
     * Activity.
     */
    public static void launch(Context context, int currentTab) {
        Intent intent = new Intent(context, CashRecordActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("current_tab", currentTab);
        context.startActivity(intent);
    }

    private void initData() {
        titleView.setText("现金记录");
        backButton.setOnClickListener(this);
        // A missing extra falls back to tab 0, the securities page.
        if (getIntent() != null) {
            currentTab = getIntent().getIntExtra("current_tab", 0);
        }
        // Must run after initFragments, so that the adapter exists and the page listener is
        // already registered.
        viewPager.setCurrentItem(currentTab);
    }

    private void initView() {
        backButton = findViewById(R.id.iv_top_title_back);
        titleView = findViewById(R.id.tv_top_title_text);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.viewpager);
    }

    @Override
    public void netChanged(boolean isConnected) {

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_cash_record);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that a page change delivered during teardown does not start requests on the
        // fragments.
        pagesReady = false;
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void updateViewData(int what, String err_info) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBarView = findViewById(R.id.v_statusBar_holder);
        translatedStatusBar();
        StatusBarUtil.applyStatusBarStyle(this);
        setStatusBarPaddingAndHeightInsertView(statusBarView);
        initView();
        initNavigator();
        initFragments();
        initData();
    }
}
