/*
 * Shows a feed of recommended news articles and forum posts and pages through it by server
 * timestamps. The first requestData, onRefresh and onLoadMore all go through loadData, which reads
 * the shared refreshing flag to choose the request window. loadData then tags each returned item
 * with a view type in classifyItems before handing the list to the adapter. Row taps open a web
 * detail page or a forum topic and add the item's id to a comma-separated read list kept in
 * preferences. Taps on child views open one of the item's stocks or its column page.
 */
package com.priroren.stock.discovery.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.dynamic.activity.ColumnActivity;
import com.priroren.stock.dynamic.adapter.RecommendAdapter;
import com.priroren.stock.dynamic.bean.RecommendBean;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.network.observer.LoadingObserver;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现 - 推荐
 */

public class DiscoveryRecommendFragment extends BaseFragment implements
        BaseQuickAdapter.OnItemChildClickListener,
        OnRefreshLoadMoreListener {

    /**
     * Filled by the generated view binding when the layout is bound, so initView can use it.
     */
    @BindView(R.id.id_recycler_view)
    RecyclerView recyclerVIew;

    /**
     * The list given to the adapter's constructor in initView.
     */
    private List<RecommendBean.ItemsBean> items = new ArrayList<>();
    private RecommendAdapter adapter;

    /**
     * Zero means no boundary is known yet. Each field is overwritten only when the server returns
     * a nonzero value: firstTimestamp on a refresh, and lastTimestamp on any successful reply.
     */
    private long firstTimestamp = 0;
    private long lastTimestamp = 0;

    // true 为下拉刷新
    private boolean refreshing = true;
    /**
     * Passed to LoadingObserver only for the request built by the first loadData call, then set to
     * false.
     */
    private boolean firstLoad = true;


    /**
     * The view type comes from three fields. Any nonzero special column id gives 200. Otherwise
     * article type 1 gives the 100 series and any other article type the 300 series. Within a
     * series, cover 0 adds 1, cover 1 with stocks adds 2, cover 2 adds 3 and cover 1 without
     * stocks adds 4. For example, article type 2, cover type 1 and an empty stock list give 304. A
     * cover type outside 0 to 2 leaves the item type as it was.
     */
    private void classifyItems(List<RecommendBean.ItemsBean> items) {
        for (int i = 0; i < items.size(); i++) {
            RecommendBean.ItemsBean itemsBean = items.get(i);
            if (itemsBean.getSpecialColumnID() == 0) {
                int articleType = itemsBean.getArticleType();
                int coverType = itemsBean.getCoverType();
                List<RecommendBean.ItemsBean.StockBean> stockList = itemsBean.getStockList();
                if (articleType == 1) { // 资讯
                    switch (coverType) {
                        case 0:
                            itemsBean.setItemType(101);
                            break;
                        case 1:
                            // A null stock list is treated the same as an empty one.
                            if (stockList != null && stockList.size() > 0) { // 有关系股票

                                itemsBean.setItemType(102);
                            } else { // 无关系股票
                                itemsBean.setItemType(104);
                            }
                            break;

                        case 2:
                            itemsBean.setItemType(103);
                            break;
                    }
                } else { // 论坛
                    switch (coverType) {
                        case 0:
                            itemsBean.setItemType(301);
                            break;
                        case 1:
                            if (stockList != null && stockList.size() > 0) { // 有关系股票
                                itemsBean.setItemType(302);
                            } else { // 无关系股票
                                itemsBean.setItemType(304);
                            }
                            break;

                        case 2:
                            itemsBean.setItemType(303);
                            break;
                    }
                }
            } else {
                // Column items get 200 whatever their article and cover types, and onItemClick
                // ignores this type.
                itemsBean.setItemType(200);
            }
        }
    }

    /**
     * Opens the forum topic for bbsId through ScreenRouter, with the other arguments fixed.
     */
    private void openBbsPost(String bbsId) {
        ScreenRouter.openBbsTopic(120, bbsId,
                1, 0);
    }

    /**
     * Builds a request context carrying the article URL, a fixed title and type 0, and starts
     * WebActivity with it.
     */
    private void openNewsDetail(String detailUrl) {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setUrl(detailUrl);
        requestContext.setTitle("要闻详情");
        requestContext.setType(0);
        moveNextActivity(WebActivity.class, requestContext);
    }

    /**
     * Row taps go to onItemClick; taps on child views go to onItemChildClick, which initView
     * registers separately.
     */
    private void setItemClickListener() {
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            onItemClick(baseAdapter, view, position);
        });
    }

    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // This key is cleared before the type check, so every tap clears it, including taps on
        // column items.
        MarketKeyUtil.clearStoredValue(getContext(), "xuangu.zixun.onenews");
        RecommendBean.ItemsBean itemsBean = (RecommendBean.ItemsBean) adapter.G().get(position);

        // Column entries open nothing, are not marked read and do not update the stored position.
        if (itemsBean.getItemType() == 200) return;

        // Article type 1 opens the web detail and 2 opens the forum topic. Any other value opens
        // nothing but is still marked read below.
        switch (itemsBean.getArticleType()) {
            case 1: // 资讯
                openNewsDetail(itemsBean.getDetailurl());
                break;
            case 2: // 论坛
                openBbsPost(itemsBean.getBbsInfo().getBbsId());
                break;
            default:
                break;
        }

        // Read ids are kept as one comma-separated string. The contains check matches whole ids
        // between commas, so id 12 does not count as read when only "112," is stored.
        String storeValue = PreferenceStore.getStringValueOrEmpty(getContext(), "DYNAMIC_RECOMMEND_READ");
        if (!("," + storeValue).contains("," + itemsBean.getId() + ",")) {
            // Appends the id with a trailing comma, so a stored "7," becomes "7,12," after id 12
            // is clicked.
            storeValue += itemsBean.getId() + ",";
            PreferenceStore.saveStringValue(getContext(), "DYNAMIC_RECOMMEND_READ", storeValue);
            // The click position skips the header added in initView, while notifyItemChanged
            // counts it, so one is added here.
            adapter.notifyItemChanged(position + 1);
        }

        // Stores the tapped position as a decimal string; for example, position 5 is stored as
        // "5".
        MarketKeyUtil.storeValue(getContext(), "news.list", position + "");
    }

    public static DiscoveryRecommendFragment newInstance() {
        return new DiscoveryRecommendFragment();
    }

    /**
     * A refresh asks for (0, firstTimestamp) and a load-more asks for (lastTimestamp, 0). The
     * first call comes from requestData with refreshing still true and both timestamps 0, so it
     * sends (0, 0). If that reply carries a last timestamp of 500, the next load-more sends (500,
     * 0). refreshLayout is null when the call comes from requestData.
     */
    private void loadData(RefreshLayout refreshLayout) {
        ServiceFactory.getAuthService().getArticleList(
                refreshing ? 0 : lastTimestamp, refreshing ? firstTimestamp : 0)
                .subscribe(new LoadingObserver<RecommendBean>(firstLoad) {
                    @Override
                    public void onError(ApiException apiException) {

                    }

                    @Override
                    public void onSuccess(RecommendBean o) {
                        // A null reply leaves the timestamps, the list and the refresh layout
                        // untouched.
                        if (o == null) return;
                        List<RecommendBean.ItemsBean> items = o.getItems();

                        // Refresh and load-more replies both move lastTimestamp, so a refresh also
                        // resets where the next load-more starts.
                        if (o.getLasttimestamp() != 0) {
                            lastTimestamp = o.getLasttimestamp();
                        }

                        // Items are typed before either branch passes them to the adapter, so
                        // refreshed and appended results both carry view types.
                        classifyItems(items);


                        if (refreshing) {
                            // Only a refresh moves firstTimestamp, the boundary the next refresh
                            // sends.
                            if (o.getFsttimestamp() != 0) {
                                firstTimestamp = o.getFsttimestamp();
                            }
                            adapter.R0(items);
                        } else {
                            adapter.i(items);
                            // 上拉加载，刷新成功
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                        }


                    }
                });
        // Runs right after subscribing, so only the first request is built with firstLoad true.
        firstLoad = false;
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Must be set before loadData, which reads it to choose the request window.
        refreshing = false;
        loadData(refreshLayout);
    }

    @Override
    protected void initView(View rootView) {
        adapter = new RecommendAdapter(items);
        recyclerVIew.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerVIew.setAdapter(adapter);
        recyclerVIew.setNestedScrollingEnabled(false);
        recyclerVIew.setFocusable(false);

        // 设置空白 FooterView
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.dyn_base_footer_layout, null);
        // The footer's icon and message are hidden and only foot_view is shown, leaving blank
        // space at the end of the list.
        footerView.findViewById(R.id.footer_icon).setVisibility(View.GONE);
        footerView.findViewById(R.id.footer_msg).setVisibility(View.GONE);
        footerView.findViewById(R.id.foot_view).setVisibility(View.VISIBLE);
        adapter.l(footerView);
        adapter.q(recyclerVIew);

        setItemClickListener();
        adapter.setOnItemChildClickListener(this);

        // The initial load runs with refreshing at its starting value of true.
        requestData();
    }

    @Override
    protected void netChanged(boolean isWifi) {
        super.netChanged(isWifi);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Set before loadData for the same reason as in onLoadMore.
        refreshing = true;
        loadData(refreshLayout);
    }

    @Override
    public void updateViewData(int what, String time, String params) {

    }

    @Override
    public void requestData() {
        loadData(null);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ids without a suffix act on the item's first stock, and ids ending in 1 act on its
        // second stock. The column label opens the item's special column.
        int id = view.getId();
        RecommendBean.ItemsBean itemsBean = (RecommendBean.ItemsBean) this.adapter.G().get(position);

        switch (id) {
            case R.id.id_stock_info_tv:
            case R.id.id_stock_price_tv:
            case R.id.id_stock_rate_tv:
            case R.id.id_stock_view_item:
                List<RecommendBean.ItemsBean.StockBean> stockList = itemsBean.getStockList();
                RecommendBean.ItemsBean.StockBean stockBean = stockList.get(0);

                // The market value is passed twice: once converted through StockMarketUtil from
                // its string form, and once unchanged.
                ScreenRouter.openStockDetail(StockMarketUtil.getMarketCodeId(String.valueOf(stockBean.getMarket())),
                        stockBean.getInnerCode(), stockBean.getStockCode(), stockBean.getStockName(), stockBean.getMarket());
                break;
            case R.id.id_stock_info_tv1:
            case R.id.id_stock_price_tv1:
            case R.id.id_stock_rate_tv1:
            case R.id.id_stock_view_item1:
                stockList = itemsBean.getStockList();
                stockBean = stockList.get(1);

                ScreenRouter.openStockDetail(StockMarketUtil.getMarketCodeId(String.valueOf(stockBean.getMarket())),
                        stockBean.getInnerCode(), stockBean.getStockCode(), stockBean.getStockName(), stockBean.getMarket());
                break;
            case R.id.tv_lanmu:
                int specialColumnID = itemsBean.getSpecialColumnID();
                ColumnActivity.start(getContext(), specialColumnID);
                break;
            default:
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.discovery_recommend_fragment;
    }
}
