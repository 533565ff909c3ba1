/*
 * Shows a US-market ETF screen with a three-column grid of ETF categories above a two-tab pager of
 * rising and falling lists, plus pull-to-refresh and load-more. initView wires the views, builds
 * both lists through createListView, shows a loading tip and starts the first refreshData. A
 * refresh resets pageIndex to 0, and load-more increments it. bindData uses one adapter method for
 * page 0 and another for later pages. A failure shows the error view and steps pageIndex back. The
 * tabs and the pager keep each other's selection in step.
 */
package com.priroren.stock.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.USHotETFDetailActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.entity.TabEntity;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.adapter.MarketRankAdapter;
import com.priroren.stock.quotes.adapter.MarketStockAdapter;
import com.priroren.stock.quotes.adapter.ViewPagerAdapter;
import com.priroren.stock.quotes.model.MarketETFEntity;
import com.priroren.stock.quotes.model.MarketETFInnerEntity;
import com.priroren.stock.quotes.model.MarketETFInnerList;
import com.priroren.stock.quotes.model.MarketStock;
import com.priroren.stock.quotes.model.SortHeaderViewHolder;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.TabSelectListenerAdapter;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 美股热门ETF
 */
public class HotUSETFActivity extends SystemBasicSubActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    private ImageButton backButton;
    private TextView introText;
    private RecyclerView etfRecyclerView;
    private CommonTabLayout commonTabLayout;
    private TextView briefText;
    private ViewPager viewPager;
    private MarketRankAdapter etfAdapter;
    private SmartRefreshLayout refreshLayout;

    /**
     * contentView and errorView are shown one at a time by setErrorVisible.
     */
    protected View contentView;
    private View errorView;
    private MarketStockAdapter risingAdapter;
    private MarketStockAdapter fallingAdapter;
    /**
     * Zero-based page number sent with each request; the page size stays fixed at 100.
     */
    private int pageIndex = 0;
    private int pageSize = 100;

    /**
     * 启动页面
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, HotUSETFActivity.class));
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_us_etf);
    }

    @Override
    public void netChanged(boolean isConnect) {

    }

    /**
     * Reload from the error view starts the refresh layout's refresh, which goes through onRefresh
     * and so asks for page 0 again.
     */
    private void onReloadClick(View view) {
        refreshLayout.autoRefresh();
    }

    /**
     * position indexes etfAdapter's current data, and that item's subtype becomes the detail
     * screen's type.
     */
    private void onEtfItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setType(etfAdapter.getItem(position).getSubtype());
        moveNextActivity(USHotETFDetailActivity.class, requestContext);
    }

    private void initView() {
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        introText = findViewById(R.id.text_intro);
        introText.setOnClickListener(this);
        etfRecyclerView = findViewById(R.id.rv_us_etf);
        commonTabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        refreshLayout = findViewById(R.id.smartRefreshView);
        contentView = findViewById(R.id.llayout_content);
        errorView = findViewById(R.id.llayout_net_error);
        briefText = findViewById(R.id.text_brief);
        (findViewById(R.id.btn_reload)).setOnClickListener(this::onReloadClick);

        // Refresh and load-more are both enabled, and this activity handles both through
        // OnRefreshLoadMoreListener.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshFooter(getRefreshFooter());
        refreshLayout.setEnableRefresh(true);

        etfAdapter = new MarketRankAdapter();
        etfAdapter.setOnItemClickListener(this::onEtfItemClick);
        etfRecyclerView.setFocusableInTouchMode(false);
        // Three ETF items per row, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        etfRecyclerView.setLayoutManager(layoutManager);
        etfRecyclerView.setAdapter(etfAdapter);

        ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
        tabItems.add(new TabEntity("涨幅榜"));
        tabItems.add(new TabEntity("跌幅榜"));
        commonTabLayout.setTabData(tabItems);
        commonTabLayout.setCurrentTab(0);

        // Page order must match tab order: index 0 creates the rising list and index 1 the falling
        // one, and the two listeners below keep the tab and page positions equal.
        List<View> views = new ArrayList<>();
        views.add(createListView(0));
        views.add(createListView(1));
        ViewPagerAdapter myViewPagerAdapter = new ViewPagerAdapter(views);
        viewPager.setAdapter(myViewPagerAdapter);

        commonTabLayout.setOnTabSelectListener(new TabSelectListenerAdapter() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                commonTabLayout.setCurrentTab(position);
            }
        });

        contentView.setBackgroundColor(MyApplicationLike.isDaySkin() ?
                StockUtils.getColorById(R.color.app_1001_market_0) :
                StockUtils.getColorById(R.color.app_1001_market_70)
        );
        // The loading tip is shown before refreshData, so it stays up until finishRefreshing hides
        // it.
        setTipView(contentView);
        if (getTipsHelper() != null) {
            getTipsHelper().showLoading(true, true);
        }
        // risingAdapter and fallingAdapter are assigned by createListView above. This first
        // request must come after the pager is set up, or bindData would find them null.
        refreshData();
        refreshLayout.setBackgroundColor(MyApplicationLike.isDaySkin() ? StockUtils.getColorById(R.color.app_1001_market_0) :
                StockUtils.getColorById(R.color.app_1001_market_70));
    }

    @Override
    public void onClick(View v) {
        // Only the back button and the intro text register this listener; the intro opens a web
        // page titled 简介 with type 0.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.text_intro:
                ActivityRequestContext requestContext = new ActivityRequestContext();
                requestContext.setUrl("https://h5.broker.example/multipage/introduce-ETF/index.html#/");
                requestContext.setTitle("简介");
                requestContext.setType(0);
                moveNextActivity(WebActivity.class, requestContext);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page. If that request fails, onError undoes this step, so the same
        // page is asked for again: from pageIndex 1, a failed page 2 goes back to 1, and the next
        // load-more asks for 2 again.
        pageIndex++;
        refreshData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 0;
        refreshData();
    }

    @Override
    protected void refreshData() {
        ApiObserver<MarketETFEntity> marketETFObserver = new ApiObserver<MarketETFEntity>() {
            @Override
            public void onSuccess(MarketETFEntity marketETFEntity) {
                setErrorVisible(false);
                finishRefreshing();
                bindData(marketETFEntity);
            }

            @Override
            public void onError(ApiException e) {
                setErrorVisible(true);
                // pageIndex never goes below 0, so a failed first page stays at 0.
                if (pageIndex > 0) {
                    pageIndex--;
                }
                finishRefreshing();
            }
        };
        // pageIndex and pageSize are read when the request is built.
        ServiceFactory.getNewsService().getMarketEtf(7, 0, pageIndex, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(marketETFObserver);
        addDispose(marketETFObserver);
    }

    /**
     * Each indicator is finished only if it is running, so this one method serves refresh,
     * load-more and the first load.
     */
    protected void finishRefreshing() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
    }

    private void bindData(MarketETFEntity marketETFEntity) {
        if (marketETFEntity == null) {
            return;
        }
        // Only the first type list feeds the grid; a missing or empty one leaves the grid as it
        // was.
        if (!CommonUtils.isListEmpty(marketETFEntity.getTypelists())) {
            // 热门ETF
            etfAdapter.R0(marketETFEntity.getTypelists().get(0).getList());
        }
        List<MarketETFInnerEntity> hotListsEntity = marketETFEntity.getHotlists();
        if (!CommonUtils.isListEmpty(hotListsEntity)) {
            // Only the first hot entry is used: its brief text fills briefText, and its first two
            // inner lists feed the rising and falling tabs.
            MarketETFInnerEntity innerEntity = hotListsEntity.get(0);
            briefText.setText(innerEntity.getBriefinfo());
            List<MarketETFInnerList> innerLists = innerEntity.getLists();
            if (!CommonUtils.isListEmpty(innerLists)) {
                // pageIndex is read when the response arrives; page 0 goes through R0 and later
                // pages through i on the same adapter.
                if (pageIndex == 0) {
                    // 涨幅榜
                    risingAdapter.R0(innerLists.get(0).getLists());
                } else {
                    risingAdapter.i(innerLists.get(0).getLists());
                }
                // A response with a single inner list updates only the rising tab.
                if (innerLists.size() > 1) {
                    if (pageIndex == 0) {
                        // 跌幅榜
                        fallingAdapter.R0(innerLists.get(1).getLists());
                    } else {
                        fallingAdapter.i(innerLists.get(1).getLists());
                    }
                }
            }
        }
    }

    protected void setErrorVisible(boolean show) {
        // Does nothing until both views have been looked up in initView.
        if (contentView != null && errorView != null) {
            errorView.setVisibility(show ? View.VISIBLE : View.GONE);
            contentView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Both branches build the same kind of adapter, and index only chooses which field keeps it,
     * so any index other than 0 replaces fallingAdapter.
     */
    protected View createListView(int index) {
        MarketStockAdapter adapter;
        if (index == 0){
            adapter = new MarketStockAdapter(false);
            risingAdapter = adapter;
        } else {
            adapter = new MarketStockAdapter(false);
            fallingAdapter = adapter;
        }
        // A tap opens the stock's quote screen, passing a market id derived from the stock's
        // market along with its codes, name and selection fields.
        adapter.setOnItemClickListener((myAdapter, view, position) -> {
            MarketStock marketStock = (MarketStock) myAdapter.getItem(position);
            ScreenRouter.moveToStock(StockMarketUtil.getMarketCodeId(marketStock.getMarket()), marketStock.getInnercode(),
                    marketStock.getStockcode(), marketStock.getStockname(), marketStock.getMarket(), marketStock.getSeltype(), marketStock.getSelid());
        });
        // Built in code with full-size layout params so that it fills its pager page.
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The new RecyclerView and a sort header view are handed to the adapter before the list
        // view is returned to the pager.
        adapter.q(recyclerView);
        adapter.l(new SortHeaderViewHolder(this).initView());
        return recyclerView;
    }
}
