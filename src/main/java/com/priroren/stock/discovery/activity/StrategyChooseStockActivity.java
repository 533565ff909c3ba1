/*
 * Shows two stock-picking pages in a ViewPager under a segmented tab, opening on the second page
 * unless the launch extra asks otherwise. onCreate reads the list type from the intent and then
 * builds the views, because initView uses it to pick the first page. Later page changes clear a
 * stored value through MarketKeyUtil, using a different key per page. A NetworkOutageView follows
 * connectivity changes.
 */
package com.priroren.stock.discovery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.adapter.FragmentArrayPagerAdapter;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.discovery.fragment.MineChooseStockFragment;
import com.priroren.stock.discovery.fragment.SmartChooseStockFragment;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.segment.SegmentedTab;

import java.util.Arrays;

public class StrategyChooseStockActivity extends SystemBasicSubActivity implements View.OnClickListener {
    private ImageButton backButton;
    private SegmentedTab segmentedTab;
    private ViewPager viewPager;
    private NetworkOutageView networkOutageView;

    /**
     * Default list type; a value of 2 opens on the second page, and any other value leaves the
     * first page showing.
     */
    private int listType = 2;
    private String[] tabTitles = {"智能选股", "我的选股"};

    public static void launch(Context context, int listType) {

        Intent intent = new Intent(context, StrategyChooseStockActivity.class);
        intent.putExtra("bundle_strategy_list_type", listType);
        context.startActivity(intent);
    }

    private void initView() {
        backButton = findViewById(R.id.setting_btn);
        backButton.setOnClickListener(this);
        segmentedTab = findViewById(R.id.segmentTab);
        viewPager = findViewById(R.id.content_pager);
        networkOutageView = findViewById(R.id.nov_choose_stock);

        // A limit of 2 covers both pages, so neither fragment is destroyed while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(2);

        // Fragment order must match tabTitles: index 0 pairs with the first title and index 1 with
        // the second.
        Fragment[] fragments = new Fragment[]{new SmartChooseStockFragment(), new MineChooseStockFragment()};
        viewPager.setAdapter(new FragmentArrayPagerAdapter(getSupportFragmentManager(), fragments));

        segmentedTab.setupWithViewPager(viewPager);
        segmentedTab.setup(Arrays.asList(tabTitles));

        // The jump happens before the page listener is attached, so opening on page 1 does not
        // clear that page's stored key.
        if (listType == 2) {
            viewPager.setCurrentItem(1);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                String event = null;
                // Any position other than 0 is treated as the second page.
                if (position == 0) {
                    event = "xuangu.zhinengxuangu";
                } else {
                    event = "xuangu.myxuangu";
                }
                MarketKeyUtil.clearStoredValue(StrategyChooseStockActivity.this, event);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 启动activity
     *
     * @param context
     */
    public static void startActivity(Context context) {
        // Passes 2, the same value onCreate falls back to, so this always opens on the second
        // page.
        launch(context, 2);
    }

    /**
     * 跳到智能选股
     */
    public void scrollToSmartTab() {
        // The null check makes a call made before initView has run do nothing.
        if (viewPager != null) {
            viewPager.setCurrentItem(0, true);
        }
    }


    @Override
    public void netChanged(boolean netAvaiable) {
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(netAvaiable);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.setting_btn) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is read before initView, which uses listType to choose the starting page. A
        // missing extra gives 2.
        listType = getIntent().getIntExtra("bundle_strategy_list_type", 2);
        initView();
    }


    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_choose_list);
    }

    @Override
    protected void refreshData() {

    }
}
