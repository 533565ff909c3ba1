/*
 * Shows day-trade hot stocks in two swipeable pages, each a MarketDayTradeHotStockFragment created
 * with 1 or 2, under a two-tab bar. Tab taps move the ViewPager, and page changes move the tab
 * back and clear a stored market key for that page through MarketKeyUtil. A base key is cleared
 * once when the views are built, and network changes are forwarded to the outage view.
 */
package com.priroren.stock.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.adapter.FragmentArrayPagerAdapter;
import com.priroren.stock.data.entity.TabEntity;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.quotes.fragment.MarketDayTradeHotStockFragment;
import com.priroren.stock.ui.component.NetworkOutageView;

import java.util.ArrayList;

/**
 * Day-trade hot stocks
 */
public class MarketDayTradeHotStockActivity extends SystemBasicSubActivity implements View.OnClickListener {

    /**
     * Top tab layout
     */
    private CommonTabLayout tabLayout;
    /**
     * Paging control
     */
    private ViewPager viewPager;
    /**
     * Network exception view
     */
    private NetworkOutageView networkOutageView;

    /**
     * Tab selection drives the pager, and reselecting a tab does nothing.
     */
    private OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            viewPager.setCurrentItem(position);
        }

        @Override
        public void onTabReselect(int position) {
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Page 0 clears the key ending in ".hk" and any other page clears the one ending in
            // ".us". setCurrentTab keeps the tab bar in step when the user swipes.
            MarketKeyUtil.clearStoredValue(MarketDayTradeHotStockActivity.this,
                    position == 0
                            ? "hq.rineirong.regumore.hk"
                            : "hq.rineirong.regumore.us");
            tabLayout.setCurrentTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private void initView() {
        tabLayout = (CommonTabLayout) findViewById(R.id.ctl_tab_quotes);
        viewPager = (ViewPager) findViewById(R.id.vp_views);
        networkOutageView = (NetworkOutageView) findViewById(R.id.layout_error);
        
        findViewById(R.id.iv_back).setOnClickListener(this);
        
        ArrayList<CustomTabEntity> tabData = new ArrayList<>();
        tabData.add(new TabEntity("港股"));
        tabData.add(new TabEntity("美股"));
        tabLayout.setTabData(tabData);
        // The unselected text colour depends on day mode; both values are packed ARGB ints.
        tabLayout.setTextUnselectColor(MyApplicationLike.isDayMode() ? -14604238 : -3483153);
        tabLayout.setOnTabSelectListener(tabSelectListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(2);
        
        // Fragment order must match tab order, so position 0 is the first tab.
        Fragment[] fragments = new Fragment[]{
                MarketDayTradeHotStockFragment.newInstance(1),
                MarketDayTradeHotStockFragment.newInstance(2)};
        viewPager.setAdapter(new FragmentArrayPagerAdapter(getSupportFragmentManager(), fragments));
        MarketKeyUtil.clearStoredValue(MarketDayTradeHotStockActivity.this, "hq.rineirong.regumore");
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MarketDayTradeHotStockActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void netChanged(boolean status) {
        // networkOutageView is null until initView runs, so callbacks that arrive earlier are
        // skipped.
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(status);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_more_market_day_trade_hot_stock);
    }

    @Override
    protected void refreshData() {
    }
}
