/*
 * Shows derivative lists for one security, opened through the static start helpers. These helpers
 * pack the code, inner code, market, name and a list type into Intent extras. onCreate reads those
 * extras back before calling initView, which picks tab titles and page fragments by the market
 * string and feeds them to the pager. A single page puts its title in the title bar and hides the
 * segmented tab. Two pages show the segmented tab and may preselect the second one. The back
 * button is the only click handled, and it finishes the activity.
 */
package com.priroren.stock.activity.stockdetail.stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.adapter.FragmentArrayPagerAdapter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.all.StockElementRankHomeFragment;
import com.priroren.stock.fragment.all.WarrantHomeFragment;
import com.priroren.stock.quotes.fragment.HSCETFListFragment;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.segment.SegmentedTab;

import java.util.Arrays;
import java.util.List;

/**
 * 热点衍生品页
 */
public class HotspotDerivativesActivity extends SystemBasicSubActivity implements View.OnClickListener {

    /**
     * Keys shared between startWithListType, which writes them, and onCreate, which reads them;
     * both sides must use the same constants.
     */
    private static final String EXTRA_STOCK_CODE = "EXTRA_STOCK_CODE";
    private static final String EXTRA_INNER_CODE = "EXTRA_INNER_CODE";
    private static final String EXTRA_STOCK_MARKET = "EXTRA_STOCK_MARKET";
    private static final String EXTRA_STOCK_NAME = "EXTRA_STOCK_NAME";
    private NetworkOutageView networkOutageView;
    private ImageButton backButton;
    private SegmentedTab segmentedTab;
    private ViewPager viewPager;

    private TextView titleView;

    private String stockCode;
    private String innerCode;
    private String stockName;
    private String stockMarket;
    /**
     * Defaults to 0; initView only acts on the value 2, which preselects page index 1 when two
     * tabs are shown.
     */
    private int listType = 0;

    /**
     * Delegates with type 0, so a launch through here never preselects the second tab.
     */
    public static void start(Context context, @Nullable String stockCode, @Nullable String innerCode,
                             @Nullable String stockMarket, @Nullable String name) {
        startWithListType(context, stockCode, innerCode, stockMarket, name, 0);
    }

    public static void startWithListType(Context context, @Nullable String stockCode, @Nullable String innerCode,
                                         @Nullable String stockMarket, @Nullable String name, int type) {
        Intent intent = new Intent(context, HotspotDerivativesActivity.class);
        // This literal key is repeated in onCreate's getIntExtra, so changing one without the
        // other silently reads back 0.
        intent.putExtra("bundle_strategy_list_type", type);
        intent.putExtra(EXTRA_STOCK_CODE, stockCode);
        intent.putExtra(EXTRA_INNER_CODE, innerCode);
        intent.putExtra(EXTRA_STOCK_MARKET, stockMarket);
        intent.putExtra(EXTRA_STOCK_NAME, name);
        context.startActivity(intent);
    }

    /**
     * Returns false for both a null and an empty market, which lets initView skip the switch that
     * would fail on a null string.
     */
    private boolean hasStockMarket() {
        return !TextUtils.isEmpty(stockMarket);
    }

    /**
     * Needs the content view in place, since every lookup here uses findViewById; onCreate calls
     * it after super.onCreate and after reading the extras.
     */
    private void initView() {
        networkOutageView = findViewById(R.id.network_outage_view);
        backButton = findViewById(R.id.iv_favourate_back);
        backButton.setOnClickListener(this);
        segmentedTab = findViewById(R.id.tab_hotspot_deri);
        viewPager = findViewById(R.id.vp_hotspot_deri);
        titleView = findViewById(R.id.title);
        // Without a market the views are still looked up, but the pager gets no adapter and the
        // tab and title keep their layout defaults.
        if (!hasStockMarket()) {
            return;
        }
        Fragment[] fragments = null;
        String[] tabTitles = null;
        // A market string matching none of the cases leaves tabTitles null, and the check after
        // the switch returns early.
        switch (stockMarket) {
            case "5":
            case "21":
                tabTitles = new String[]{"热点衍生品"};
                fragments = new Fragment[]{WarrantHomeFragment.newInstance(stockCode, innerCode, stockName, stockMarket)};
                break;
            case "7":
                tabTitles = new String[]{"ETF"};
                fragments = new Fragment[]{StockElementRankHomeFragment.newInstance(2, 1, innerCode, stockCode, stockName, stockMarket)};
                break;
            case "8":
                tabTitles = new String[]{"ETF"};
                fragments = new Fragment[]{StockElementRankHomeFragment.newInstance(1, 1, innerCode, stockCode, stockName, stockMarket)};
                break;
            case "6":
                // Calling equals on the constant means a null innerCode just takes the single-tab
                // branch. With the match, the page order is warrants first and the ETF list
                // second.
                if (StockMarketUtil.defaultYear.equals(innerCode)) {
                    tabTitles = new String[]{"轮证", " ETF "};
                    fragments = new Fragment[]{WarrantHomeFragment.newInstance(stockCode, innerCode, stockName, stockMarket), HSCETFListFragment.newInstance()};
                } else {
                    tabTitles = new String[]{"热点衍生品"};
                    fragments = new Fragment[]{WarrantHomeFragment.newInstance(stockCode, innerCode, stockName, stockMarket)};
                }
                break;
        }
        if (tabTitles == null) {
            return;
        }

        // The same list sizes the offscreen limit and feeds the segmented tab, so both stay in
        // step with the pager's page count.
        final List<String> mDataList = Arrays.asList(tabTitles);
        // Every branch above builds equal-length arrays, so this check only passes when each title
        // has a page.
        if (fragments != null && tabTitles.length == fragments.length) {
            // Setting the limit to the page count, for example 2 for two tabs, keeps every page
            // alive instead of recreating them on swipe.
            viewPager.setOffscreenPageLimit(mDataList.size());
            viewPager.setAdapter(new FragmentArrayPagerAdapter(getSupportFragmentManager(), fragments));
            if (tabTitles.length == 1) { //如果长度为1，直接显示TitleBar上，不用绘制分类
                segmentedTab.setVisibility(View.GONE);
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(tabTitles[0]);
            } else {
                segmentedTab.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.GONE);

                segmentedTab.setupWithViewPager(viewPager);
                segmentedTab.setup(mDataList);
                // Only reached with two or more tabs; for the two-tab case of market "6", a list
                // type of 2 opens on the ETF page, and the type is ignored when there is one tab.
                if (listType == 2) {
                    viewPager.setCurrentItem(1);
                }
            }
        }
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_hotspot_derivatives);
    }

    /**
     * Left empty; this screen does no refresh work of its own here.
     */
    @Override
    protected void refreshData() {
    }

    @Override
    public void netChanged(boolean netUsable) {
        // networkOutageView is only assigned in initView, so a network callback arriving before
        // then finds it null and is ignored.
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(netUsable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the inherited flag already holds true while the base
        // class's onCreate runs.
        networkUnavailableTag = true;
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Falls back to 0 when the extra is missing, matching the value start uses.
        listType = intent.getIntExtra("bundle_strategy_list_type", 0);
        stockCode = intent.getStringExtra(EXTRA_STOCK_CODE);
        innerCode = intent.getStringExtra(EXTRA_INNER_CODE);
        stockMarket = intent.getStringExtra(EXTRA_STOCK_MARKET);
        stockName = intent.getStringExtra(EXTRA_STOCK_NAME);
        // Runs last because the view setup branches on the market, codes and list type read just
        // above.
        initView();
    }

    @Override
    public void onClick(View v) {
        // Only the back button registers this listener, so any other id falls through doing
        // nothing.
        switch (v.getId()) {
            case R.id.iv_favourate_back:
                finish();
                break;
        }
    }
}
