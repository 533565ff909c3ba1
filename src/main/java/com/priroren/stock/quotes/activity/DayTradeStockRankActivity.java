/*
 * Shows a ranking of day-trade stocks for one market, sorted by a column the user picks from a
 * horizontal tab bar. Launch extras set the market, sort field, direction and ETF filter. From
 * them, initView derives the title and pageKey, builds the tabs and starts the first fetch. Every
 * fetch goes through onRefresh, which requests the list with the current sortType, sortDir and
 * etfFilter and refills stocks on success. sortTypes, sortKeys and FuTabColumnNames.columnNames
 * are read by the same index, so tab i sorts by sortTypes[i] and clears a stored value keyed with
 * sortKeys[i].
 */
package com.priroren.stock.quotes.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.entity.TitleItemStateContent;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.adapter.MarketDayTradeAdapter;
import com.priroren.stock.quotes.adapter.TitleStateAdapter;
import com.priroren.stock.quotes.futabdetail.columns.FuTabColumnNames;
import com.priroren.stock.quotes.model.MarketDayTradeStock;
import com.priroren.stock.quotes.model.MarketDayTradeStockEntity;
import com.priroren.stock.quotes.adapter.StockQuotesItemHelper;
import com.priroren.stock.ui.component.FeedRootRecyclerView;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.doublescroll.ScrollManager;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 日内融榜单页
 */

public class DayTradeStockRankActivity extends SystemBasicSubActivity
        implements View.OnClickListener, OnRefreshListener {
    /**
     * A value of 5 selects the HK title and page key, and 7 selects the US ones. Anything else,
     * including the default -1, uses the combined page.
     */
    private                 int                              marketType;//市场类型（港股/美股）
    private                 TitleStateAdapter                tabAdapter;
    private                 MarketDayTradeAdapter            rankAdapter;
    private                 SmartRefreshLayout               refreshLayout;
    private                 NetworkOutageView                outageView;
    private                 TextView                         subtitleView;
    private                 TextView                         footerText;
    private                 RecyclerView                     tabRecyclerView;
    private                 ImageView                        infoIcon;
    private                 FeedRootRecyclerView             rankRecyclerView;
    private LinearLayoutManager rankLayoutManager;
    /**
     * Sort codes by tab position. Code 10 is at index 0, which is why the default sortType 10
     * needs no initial scroll.
     */
    public int[] sortTypes = new int[]{
            10, 1, 2, 3, 4, 6, 7, 8, 9, 11
    };
    /**
     * Key suffixes by tab position, used to build the stored-value key cleared on each tab click.
     */
    private         String[]                         sortKeys  = {
            "ganggan", "price", "zhangfu", "maximumyield", "cashdeposit", "zhangsu", "volume", "turnover", "huanshou", "marketcap"
    };
    /**
     * Passed to rankAdapter at construction. onRefresh refills this same list object and then
     * notifies.
     */
    private                 List<MarketDayTradeStock>        stocks    = new ArrayList<>();
    // 为 true 时忽略 Tab 点击
    private boolean                            loading   = false;
    private          int                                sortType  = 10; // 按哪个字段排序
    /**
     * Values 0 and 1 are the arrow states sent to the server and shown on the selected tab.
     * Unselected tabs use icon type 2.
     */
    private          int                                sortDir   = 1; // 排序方向
    private          int                                etfFilter = 0; // 0-查所有；1-查ETF
    private          List<TitleItemStateContent> tabItems  = new ArrayList<>(); // Tab列表
    /**
     * Registered with the tab bar in initView and handed to rankAdapter. It is cleared after each
     * successful load.
     */
    private                 ScrollManager                    scrollHelper = new ScrollManager();
    /**
     * Middle segment of the stored-value keys, chosen from marketType in initView.
     */
    private                 String                           pageKey;


    @Override
    public void netChanged(boolean isConnected) {
        // On reconnect the list is fetched again with the current sort settings. On disconnect
        // only the outage view is notified.
        if (outageView != null) {
            outageView.onNetworkChanged(isConnected);
        }

        if (isConnected && refreshLayout != null) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backLayout) {
            finish();
        }
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_market_day_trade_stock_rank);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Missing extras fall back to market -1, sort field 10, direction 1 and filter 0.
            marketType = getIntent().getIntExtra("bundle_day_trade_of_market", -1);
            sortType = getIntent().getIntExtra("bundle_day_trade_of_sort_type", 10);
            sortDir = getIntent().getIntExtra("bundle_day_trade_of_sort_dir", 1);
            etfFilter = getIntent().getIntExtra("bundle_day_trade_of_isetf", 0);
        }
        initView();
    }

    /**
     * 启动日内融榜单页
     *
     * @param context    上下文
     * @param marketType 市场类型，5 为港股，7 为美股
     * @param sortType   排序字段
     * @param sortDir    排序方向
     * @param etfFilter  0 显示全部，1 只显示 ETF
     */
    public static void launch(Context context, int marketType, int sortType, int sortDir, int etfFilter) {
        Intent intent = new Intent(context, DayTradeStockRankActivity.class);
        intent.putExtra("bundle_day_trade_of_market", marketType);
        intent.putExtra("bundle_day_trade_of_sort_type", sortType);
        intent.putExtra("bundle_day_trade_of_sort_dir", sortDir);
        intent.putExtra("bundle_day_trade_of_isetf", etfFilter);
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        outageView = findViewById(R.id.view_outage);
        findViewById(R.id.backLayout).setOnClickListener(this);
        TextView titleView = findViewById(R.id.title);
        // For HK, an etfFilter other than 0 or 1 leaves the title as the layout set it.
        if (marketType == 5) {
            pageKey = "hkmore";
            if (etfFilter == 0) {
                titleView.setText("港股日内融—全部(50倍)");
            } else if (1 == etfFilter) {
                titleView.setText("港股日内融—ETF(50倍)");
            }
        } else if (marketType == 7) {
            pageKey = "usmore";
            titleView.setText("美股日内融");
        } else {
            pageKey = "more";
            titleView.setText("港美股日内融");
        }
        subtitleView = findViewById(R.id.name);
        tabRecyclerView = findViewById(R.id.tabRecyclerView);
        infoIcon = findViewById(R.id.infoIcon);
        rankRecyclerView = findViewById(R.id.rvDayTrade);
        footerText = findViewById(R.id.footerText);

        refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager tabLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL,
                false);
        // Allows the horizontal tab list to prefetch as many items as there are column names.
        tabLayoutManager.setInitialPrefetchItemCount(FuTabColumnNames.columnNames.length);
        tabRecyclerView.setLayoutManager(tabLayoutManager);
        scrollHelper.addRecyclerView(tabRecyclerView);
        tabAdapter = new TitleStateAdapter();
        // Runs after sortType and sortDir are read from the intent, so the launched sort tab
        // starts with its arrow.
        tabItems = buildTabItems();
        tabAdapter.R0(tabItems);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Order matters: sortType and sortDir are set before updateTabIcons reads sortDir
                // and before refreshData sends both. The direction flips on any click, even on a
                // different tab; for example, sortDir 1 becomes 0.
                if (!loading) {
                    showLoadingDialog();
                    sortType = sortTypes[position];
                    sortDir = nextSortDir(sortDir);
                    rankAdapter.notifyDataSetChanged();
                    updateTabIcons(position);
                    refreshData();
                    // Example: pageKey hkmore and tab 2 clear the value stored under
                    // hq.rineirong.hkmore.zhangfu.
                    MarketKeyUtil.clearStoredValue(DayTradeStockRankActivity.this,
                            "hq.rineirong." + pageKey + "." + sortKeys[position]);
                }
            }
        });
        tabRecyclerView.setAdapter(tabAdapter);

        setupRecyclerView();
        setupExplainButton();
        setTipView(rankRecyclerView);
        if (getTipsHelper() != null) {
            getTipsHelper().showLoading(true, true);
        }

        // 进入页面时按初始 sortType 定位到对应 Tab
        scrollToSortType(tabLayoutManager);
        refreshData();
        // The page-level key, with no column suffix, is cleared once on entry.
        MarketKeyUtil.clearStoredValue(this, "hq.rineirong." + pageKey);
    }

    @Override
    protected void refreshData() {
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        ApiObserver<MarketDayTradeStockEntity> observer = new ApiObserver<MarketDayTradeStockEntity>() {
            @Override
            public void onSuccess(MarketDayTradeStockEntity data) {
                refreshLayout.finishRefresh();
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
                dismiss(); // 关闭加载对话框
                // Refilled in place rather than reassigned, because rankAdapter was given this
                // list object.
                stocks.clear();
                stocks.addAll(data.getRankinglist());
                scrollHelper.clear();
                rankAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                // On error the previously loaded stocks stay shown; only the refresh header,
                // loading dialog and tip loader are closed.
                refreshLayout.finishRefresh();
                dismiss(); // 关闭加载对话框
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
            }
        };

        // The request reads sortType, sortDir and etfFilter at call time, so callers must update
        // them before calling.
        ServiceFactory.getAuthService()
                .getDayTradeStockRank(1,marketType, 0, sortType, sortDir, etfFilter)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
        addDispose(observer);
    }

    private void setupRecyclerView() {
        rankLayoutManager = new LinearLayoutManager(this);
        rankRecyclerView.setLayoutManager(rankLayoutManager);
        rankAdapter = new MarketDayTradeAdapter(stocks, scrollHelper);
        ((SimpleItemAnimator) rankRecyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        // Keeps up to 3000 off-screen row views in the view cache instead of returning them to the
        // recycled pool.
        rankRecyclerView.setItemViewCacheSize(3000);
        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketDayTradeStock stock = stocks.get(position);
                StockQuotesItemHelper.navigateToStock(
                        stock.getDetailedMarket(),
                        stock.getInnerCode(),
                        stock.getStockCode(),
                        stock.getStockName()
                );
            }
        });
        rankRecyclerView.setAdapter(rankAdapter);
    }

    private void setupExplainButton() {
        findViewById(R.id.icHelpExplanation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketKeyUtil.clearStoredValue(DayTradeStockRankActivity.this, "hq.rineirong.ziduanshuoming");

                ActivityRequestContext context = new ActivityRequestContext();
                context.setUrl("https://h5.broker.example/multipage/intraday-explain/index.html");
                context.setTitle("日内融相关字段说明");
                context.setType(0x00);
                moveNextActivity(WebActivity.class, context);
            }
        });
    }

    private List<TitleItemStateContent> buildTabItems() {
        List<TitleItemStateContent> result = new ArrayList<>();
        int columnIndex = 0;
        // columnNames must have no more entries than sortTypes. Example: with sortType 3 and
        // sortDir 0, the fourth tab gets icon state 0 and every other tab gets 2.
        for (String column : FuTabColumnNames.columnNames) {
            // Tab数据：其他关闭状态
            if (sortTypes[columnIndex] != sortType) {
                result.add(new TitleItemStateContent(column, 2));
            } else {
                // 选中的TAB显示箭头状态
                result.add(new TitleItemStateContent(column, sortDir));
            }
            columnIndex++;
        }
        return result;
    }

    private void scrollToSortType(LinearLayoutManager layoutManager) {
        // Tab 0 is already first in the bar, so sort field 10 skips the search. A sort field not
        // found in sortTypes leaves the bar where it is.
        if (sortType != 10) {
            int tabPosition = 0;
            for (int columnIndex = 0; columnIndex < sortTypes.length; columnIndex++) {
                if (sortTypes[columnIndex] == sortType) {
                    // tabPosition always equals columnIndex here. Offset 0 puts the matching tab
                    // at the start of the horizontal bar, and scrollHelper is given the same
                    // position.
                    layoutManager.scrollToPositionWithOffset(tabPosition, 0);
                    scrollHelper.scrollToPosition(tabPosition);
                    break;
                }
                tabPosition++;
            }
        }
    }

    private void updateTabIcons(int selected) {
        int count = tabItems.size();
        // Must run after sortDir is updated, because the selected tab copies its current value.
        for (int i = 0; i < count; ++i) {
            TitleItemStateContent item = tabItems.get(i);
            if (i == selected) {
                item.setIconType(sortDir); // 箭头状态
            } else {
                item.setIconType(2); // 关闭状态
            }
        }
        tabAdapter.notifyDataSetChanged();
    }

    // 切换排序方向：0->1，1->0，2->1，其他->2
    private int nextSortDir(int currentDir) {
        switch (currentDir) {
            case 0:
                return 1;
            case 1:
                return 0;
            case 2:
                return 1;
            default:
                return 2;
        }
    }
}
