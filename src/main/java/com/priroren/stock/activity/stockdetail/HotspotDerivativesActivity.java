/*
 * Shows a paged screen of derivative lists for one security, chosen by its market string. start
 * packs stock code, inner code, market, name and a list type into Intent extras, and onCreate
 * reads them back before initViews builds the pager. The market value decides which tab titles and
 * fragments are created. With a single tab, its title goes in the title bar and the SegmentedTab
 * is hidden; with two tabs, the SegmentedTab is wired to the ViewPager. Network state changes are
 * passed on to the outage view.
 */
package com.priroren.stock.activity.stockdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.discovery.adapter.SimpleFragmentPageAdapter;
import com.priroren.stock.fragment.all.StockElementRankHomeFragment;
import com.priroren.stock.fragment.all.WarrantHomeFragment;
import com.priroren.stock.quotes.fragment.HSCETFListFragment;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.segment.SegmentedTab;

import java.util.Arrays;

public class HotspotDerivativesActivity extends SystemBasicSubActivity implements View.OnClickListener {

    /**
     * Read from the "bundle_strategy_list_type" extra and defaults to 0 when absent; only the
     * value 2 changes behaviour, by opening page index 1 when two tabs exist.
     */
    private int listType = 0;
    private String stockCode;
    private String innerCode;
    private String stockMarket;
    private String stockName;

    /**
     * The extra keys must match the ones onCreate reads. Any string may be null; a null or empty
     * market makes initViews attach no adapter.
     */
    public static void start(Context context, @Nullable String stockCode, @Nullable String innerCode,
                             @Nullable String stockMarket, @Nullable String stockName,
                             int type) {
        Intent intent = new Intent(context, HotspotDerivativesActivity.class);
        intent.putExtra("bundle_strategy_list_type", type);
        intent.putExtra("EXTRA_STOCK_CODE", stockCode);
        intent.putExtra("EXTRA_INNER_CODE", innerCode);
        intent.putExtra("EXTRA_STOCK_MARKET", stockMarket);
        intent.putExtra("EXTRA_STOCK_NAME", stockName);
        context.startActivity(intent);
    }

    /**
     * Same as the six-argument form with type 0, so the first tab is shown.
     */
    public static void start(Context context, @Nullable String stockCode, @Nullable String innerCode,
                             @Nullable String stockMarket, @Nullable String stockName) {
        start(context, stockCode, innerCode, stockMarket, stockName, 0);
    }

    @Override
    protected void refreshData() {

    }

    private NetworkOutageView networkOutageView;
    private ImageButton backButton;
    private SegmentedTab segmentedTab;
    private ViewPager viewPager;
    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_hotspot_derivatives);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        networkUnavailableTag = true;   //断网时有效
        super.onCreate(savedInstanceState);
        final Intent me = getIntent();
        listType = me.getIntExtra("bundle_strategy_list_type", 0);

        //获得 stockCode，innerCode，stockMarket，stockName
        stockCode = me.getStringExtra("EXTRA_STOCK_CODE");
        innerCode = me.getStringExtra("EXTRA_INNER_CODE");
        stockMarket = me.getStringExtra("EXTRA_STOCK_MARKET");
        stockName = me.getStringExtra("EXTRA_STOCK_NAME");

        // Runs only after the extras are stored, because the market and codes decide which
        // fragments get built.
        initViews();
    }

    private TextView titleText;
    private void initViews() {
        //初始化表头
        networkOutageView = (NetworkOutageView) findViewById(R.id.nov_my_tab);
        {
            backButton = (ImageButton) findViewById(R.id.titleBack);
            backButton.setOnClickListener(this);
            segmentedTab = (SegmentedTab) findViewById(R.id.segmentedTab);
            viewPager = (ViewPager) findViewById(R.id.viewpager);
            titleText = (TextView) findViewById(R.id.title);
            //至此表头初始化完毕。
        }

        //初始化viewPager
        {
            // Without a market string no adapter is set, so the pager stays empty while the header
            // views stay bound and the back button still works.
            if (!hasStockMarket()) return;
            String[] titles = null;
            Fragment[] fragments = null;
            // Market "6" gets a second ETF tab only when innerCode equals
            // MarketTypeResolver.SPECIAL_INNER_CODE. Markets "5", "8" and "7" get one tab each.
            // Any other value leaves titles null.
            switch (stockMarket) {
                case "6":
                    if (MarketTypeResolver.SPECIAL_INNER_CODE.equals(innerCode)) {
                        titles = new String[] {"轮证", "ETF"};
                        fragments = new Fragment[] {
                                WarrantHomeFragment.newInstance(stockCode, innerCode, stockName, stockMarket),
                                HSCETFListFragment.newInstance()
                        };
                    } else {
                        titles = new String[] {"轮证"};
                        fragments = new Fragment[] {WarrantHomeFragment.newInstance(stockCode, innerCode, stockName, stockMarket)};
                    }
                    break;
                case "5":
                    titles = new String[] {"轮证"};
                    fragments = new Fragment[] {
                            WarrantHomeFragment.newInstance(stockCode, innerCode, stockName, stockMarket)
                    };
                    break;
                case "8":
                    titles = new String[] {"ETF"};
                    // The two ETF cases differ only in the first argument to
                    // StockElementRankHomeFragment.newInstance: 1 for "8" and 2 for "7".
                    fragments = new Fragment[] {StockElementRankHomeFragment.newInstance(1, 1, innerCode, stockCode, stockName, stockMarket)};
                    break;
                case "7":
                    titles = new String[] {"ETF"};
                    fragments = new Fragment[] {StockElementRankHomeFragment.newInstance(2, 1, innerCode, stockCode, stockName, stockMarket)};
                    break;
                default:
                    break;
            }
            // Unknown markets and mismatched title and fragment counts end setup here, with no
            // adapter attached.
            if (titles == null || fragments == null) return;
            int length = titles.length;
            if (length != fragments.length) return;
            // Setting the limit to the page count (1 or 2) keeps every page's fragment alive, so
            // switching tabs does not destroy and recreate the off-screen one.
            viewPager.setOffscreenPageLimit(length);
            SimpleFragmentPageAdapter adapter = new SimpleFragmentPageAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            if (length == 1) {  //只有一个元素时隐藏SegmentedTab
                segmentedTab.setVisibility(View.GONE);
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(titles[0]);
            } else {
                segmentedTab.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.GONE);
                segmentedTab.setupWithViewPager(viewPager);
                segmentedTab.setup(Arrays.asList(titles));
                // Example: start(..., 2) for market "6" with the special inner code opens on the
                // ETF tab. With one tab the list type is ignored.
                if (listType == 2) {
                    viewPager.setCurrentItem(1);
                }
            }
        }
        //至此viewPager初始化完毕。
    }

    private boolean hasStockMarket() {
        return !TextUtils.isEmpty(stockMarket);
    }

    @Override
    public void netChanged(final boolean isNetworkConnected) {
        // Guards against calls that arrive while networkOutageView is still unbound.
        if (networkOutageView != null) {
            networkOutageView.updateNetworkState(isNetworkConnected);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener; any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.titleBack:
                finish();
                break;
        }
    }
}
