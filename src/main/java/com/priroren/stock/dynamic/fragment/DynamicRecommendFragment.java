/*
 * Shows the recommended news feed: an optional banner header above a pull-to-refresh list, where
 * each entry gets an item type before it reaches RecommendAdapter. Pull-to-refresh and load-more
 * both call loadRecommendData, which pages by timestamp cursors, not page numbers, and the
 * response callback updates those cursors. Tapping the banner or an item opens a web detail page
 * or a forum topic, and tapping an item also saves its id as read in preferences. Tapping a
 * sub-view opens a column or a linked stock. Banner auto-scroll follows onResume, onPause and
 * setUserVisibleHint.
 */
package com.priroren.stock.dynamic.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.dynamic.activity.ColumnActivity;
import com.priroren.stock.dynamic.bean.RecommendBean;
import com.priroren.stock.dynamic.view.RecommendBanner;
import com.priroren.stock.dynamic.adapter.RecommendAdapter;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.network.callback.RequestCallback;
import com.teldavan.library.network.exception.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * initView registers this fragment as the adapter's child-click listener, so sub-view taps arrive
 * at onItemChildClick.
 */
public class DynamicRecommendFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Bound by DynamicRecommendFragment_ViewBinding; rlRoot is used only as the parent when the
     * banner header is inflated, and the header is not attached to it.
     */
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.recycler_view_recommend)
    RecyclerView recyclerVIew;
    @BindView(R.id.refresh_layout_recommend)
    SmartRefreshLayout refreshLayout;
    /**
     * Shows the new-record count after each successful refresh, faded in and out by
     * showNewRecordCount.
     */
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * banner and headerView stay null when showBanner is false; bindListeners, onResponse and
     * setBannerPlaying check for null before using them.
     */
    private RecommendBanner banner;
    private View headerView;
    private RecommendAdapter adapter;

    /**
     * Replaced by the banner list of every response that has a body.
     */
    private List<RecommendBean.BannerBean> bannerList;
    private List<RecommendBean.ItemsBean> dataList = new ArrayList<>();

    private LinearLayoutManager layoutManager;

    /**
     * Set by onRefresh or onLoadMore before each request; it chooses both the request arguments
     * and how the response is applied.
     */
    private boolean isRefresh;

    //最新时间
    private long firstTimestamp = 0;
    /**
     * firstTimestamp and lastTimestamp are the cursors for getArticleList. Both start at 0 and
     * change only to nonzero values from a response, and firstTimestamp changes only on refresh.
     * For example, after a refresh that returns 500 and 300, a load-more sends (300, 0) and the
     * next refresh sends (0, 500).
     */
    private long lastTimestamp = 0;
    /**
     * Replaced in onCreate from the fragment arguments and read once in initView to decide whether
     * the banner header is built.
     */
    private boolean showBanner = true;

    /**
     * 为每一条要闻赋值类型（根据要闻的相关信息），以便在 adapter 中选择各自条目展示的布局样式。
     *
     * @param beanList 要闻的列表数据
     */
    private void setItemTypes(List<RecommendBean.ItemsBean> beanList) {
        // Entries with a nonzero specialColumnID get 200. The rest use their cover type: 0, 1 or 2
        // map to 101/102-or-104/103 for article type 1 and to 301/302-or-304/303 for any other
        // article type, with the second choice used when the stock list is null or empty. For
        // example, article type 2 with cover 1 and no stocks gets 304; cover types outside 0 to 2
        // get no type here.
        for (int i = 0; i < beanList.size(); i++) {
            RecommendBean.ItemsBean itemsBean = beanList.get(i);
            if (itemsBean.getSpecialColumnID() == 0) {
                int articleType = itemsBean.getArticleType();
                int coverType = itemsBean.getCoverType();
                List<RecommendBean.ItemsBean.StockBean> stockList = itemsBean.getStockList();
                switch (articleType) {
                    case 1:
                        // 要闻
                        switch (coverType) {
                            case 0:
                                itemsBean.setItemType(101);
                                break;
                            case 1:
                                if (stockList != null && stockList.size() > 0) {
                                    itemsBean.setItemType(102);
                                } else {
                                    itemsBean.setItemType(104);
                                }
                                break;
                            case 2:
                                itemsBean.setItemType(103);
                                break;
                        }
                        break;
                    default:
                        switch (coverType) {
                            case 0:
                                itemsBean.setItemType(301);
                                break;
                            case 1:
                                if (stockList != null && stockList.size() > 0) {
                                    itemsBean.setItemType(302);
                                } else {
                                    itemsBean.setItemType(304);
                                }
                                break;
                            case 2:
                                itemsBean.setItemType(303);
                                break;
                        }
                        break;
                }

            } else {
                itemsBean.setItemType(200);
            }
        }
    }

    /**
     * 打开论坛文章。
     *
     * @param bbsId 论坛文章的 ID
     */
    private void openBbsArticle(String bbsId) {
        // Uses the same fixed arguments as the push list's topic opening; only the id changes.
        ScreenRouter.openTopicAndRequest(120,
                bbsId,
                1,
                0
        );
    }

    /**
     * 打开"要闻"的详情页
     * （要闻的 html 详情页）
     */
    private void openNewsDetail(String url) {
        ActivityRequestContext value = new ActivityRequestContext();
        value.setUrl(url);
        value.setTitle("要闻详情");
        value.setType(0);
        moveNextActivity(WebActivity.class, value);
    }

    /**
     * 从网络中获取要闻的列表数据。
     */
    private void loadRecommendData() {
        RequestCallback<RecommendBean> listener = new RequestCallback<RecommendBean>() {
            @Override
            public void onResponse(RecommendBean bean) {
                // The indicators are reset before any early return, so a null body or missing
                // lists still stop the spinners.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                if (bean == null) {
                    return;
                }
                // 获取轮播图数据。
                bannerList = bean.getBanner();
                // 获取要闻条目数据。
                List<RecommendBean.ItemsBean> list = bean.getItems();
                // 新增条目数量
                String newRecordCount = bean.getNewRecordCount();

                // If either the banner list or the item list is missing, the footer is marked as
                // having no more data and nothing else changes, for a refresh as well as a
                // load-more.
                if (bannerList == null || list == null) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }

                // The header stays GONE from initView until the first response that has both
                // lists; then it becomes visible and gets the banner list.
                if (headerView != null) {
                    headerView.setVisibility(View.VISIBLE);
                    banner.setData(bannerList);
                }

                if (bean.getLasttimestamp() != 0) {
                    lastTimestamp = bean.getLasttimestamp();
                }
                setItemTypes(list);
                // Only a refresh moves firstTimestamp and flashes the new-record count; a
                // load-more that returns no items marks the footer as finished.
                if (isRefresh) {
                    if (bean.getFsttimestamp() != 0) {
                        firstTimestamp = bean.getFsttimestamp();
                    }
                    showNewRecordCount(newRecordCount);
                    adapter.R0(list);
                } else {
                    if (list.size() <= 0) {
                        refreshLayout.setNoMoreData(true);
                    }
                    adapter.i(list);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }
        };
        // A refresh sends (0, firstTimestamp) and a load-more sends (lastTimestamp, 0).
        ServiceFactory.getAuthService()
                .getArticleList(isRefresh ? 0 : lastTimestamp, isRefresh ? firstTimestamp : 0)
                .subscribe(listener);
    }

    private void bindListeners() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // No banner exists when showBanner is false, so no banner listener is set.
        if (banner != null) {
            banner.setOnBannerListener(this::onBannerClick);
        }
        adapter.setOnItemClickListener(this::handleItemClick);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        loadRecommendData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        loadRecommendData();
    }

    /**
     * 轮播图的点击事件
     */
    private void onBannerClick(int position) {
        // Article type 1 opens the detail url and type 2 opens the forum topic; the tapped
        // position is saved under "news.banner" whatever the type.
        RecommendBean.BannerBean bean = banner.getBannerData().get(position);
        int articleType = bean.getArticleType();
        switch (articleType) {
            case 1:
                String url = bean.getDetailurl();
                openNewsDetail(url);
                break;
            case 2:
                openBbsArticle(bean.getBbsId());
                break;
        }
        MarketKeyUtil.storeValue(getContext(), "news.banner", position + "");

    }

    /**
     * 要闻列表条目点击。
     *
     * @param position 要闻在列表中的下标
     */
    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecommendBean.ItemsBean itemsBean = this.adapter.G().get(position);
        // Special-column entries (type 200 in setItemTypes) do nothing when tapped and are never
        // marked as read.
        if (itemsBean.getItemType() == 200) {
            return;
        }
        int articleType = itemsBean.getArticleType();
        switch (articleType) {
            case 1:
                String url = itemsBean.getDetailurl();
                openNewsDetail(url);
                break;
            case 2:
                openBbsArticle(itemsBean.getBbsInfo().getBbsId());
                break;
        }
        // 列表条目点击之后，该条要闻为“已读”状态
        String sharedUrlHead = PreferenceStore.getStringValueOrEmpty(getContext(), "DYNAMIC_RECOMMEND_READ");

        // 每条已读要闻的id以字符串的方式存储在 SP 中，以 "," 分隔。
        if (!("," + sharedUrlHead).contains("," + itemsBean.getId() + ",")) {
            PreferenceStore.saveStringValue(getContext(), "DYNAMIC_RECOMMEND_READ", sharedUrlHead + itemsBean.getId() + ",");
            // Shifted by the banner header, which takes adapter position 0 when it is shown.
            this.adapter.notifyItemChanged(position + this.adapter.getHeaderLayoutCount());
        }
        // The tapped list position is saved under "news.list", whether or not the entry was
        // already read.
        MarketKeyUtil.storeValue(getContext(), "news.list", position + "");
    }

    @Override
    protected void initView(View view) {
        adapter = new RecommendAdapter(dataList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerVIew.setLayoutManager(layoutManager);
        recyclerVIew.setAdapter(adapter);
        adapter.q(recyclerVIew);

        if (showBanner) {
            // Inflated with rlRoot only for layout params, not attached, then passed to the
            // adapter's l(); its banner is looked up before the header is hidden.
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.headerview_dynamic_recommend, rlRoot, false);
            banner = headerView.findViewById(R.id.banner);
            // 轮播图在数据获取成功前不显示
            headerView.setVisibility(View.GONE);
            adapter.l(headerView);
        }

        // Listeners are bound before autoRefresh, so the first load goes through onRefresh; the
        // refresh header and footer are set only after that.
        bindListeners();
        //初始获取数据。
        refreshLayout.autoRefresh();
        adapter.setOnItemChildClickListener(this);
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshFooter(getRefreshFooter());
    }

    @Override
    protected void netChanged(boolean isNet) {
        super.netChanged(isNet);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dynamic_recommend;
    }

    @Override
    public void requestData() {
    }

    @Override
    public void updateViewData(int flag, String msg, String extra) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, showBanner keeps its default of true; it only matters if it is set
        // before initView reads it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            showBanner = arguments.getBoolean("bundle_is_show_banner", true);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.d("devlog", "onPause: ");
        // Auto-scroll stops on pause and restarts on resume through setBannerPlaying.
        setBannerPlaying(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("devlog", "onResume: ");
        setBannerPlaying(true);
    }

    public void setBannerPlaying(boolean isVisibleToUser) {
        // banner is null before initView and whenever showBanner is false; then the call does
        // nothing.
        if (banner == null) {
            return;
        }
        if (isVisibleToUser) {
            if (banner != null) {
                banner.startAutoScroll();
            }
        } else {
            if (banner != null) {
                banner.stopAutoScroll();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("devlog", "setUserVisibleHint: isVisibleToUser = " + isVisibleToUser);
        // Visibility hints from a pager start or stop the same auto-scroll; the null check in
        // setBannerPlaying covers calls that arrive before the view exists.
        if (isVisibleToUser) {
            setBannerPlaying(true);
        } else {
            setBannerPlaying(false);
        }
    }

    private void showNewRecordCount(String newRecordCount) {
        tvCount.setText(newRecordCount);

        // Runs three alpha steps in order: fade in over 500 ms, stay fully opaque for 1000 ms,
        // then fade out over 500 ms, so the count shows for about 2 seconds in total.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tvCount, "alpha", 0.0f, 1.0f);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(tvCount, "alpha", 1.0f, 1.0f);
        ObjectAnimator objectAnimatorOut = ObjectAnimator.ofFloat(tvCount, "alpha", 1.0f, 0.0f);

        objectAnimatorOut.setDuration(500);
        objectAnimator1.setDuration(1000);
        objectAnimator.setDuration(500);

        set.playSequentially(objectAnimator, objectAnimator1, objectAnimatorOut);

        set.start();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // tv_tag opens ColumnActivity for the entry's specialColumnID. The first-stock views read
        // index 0 and the second-stock views read index 1; the market is turned into a string for
        // getMarketCodeId, but openStockIfValid gets it unchanged.
        int id = view.getId();
        RecommendBean.ItemsBean itemsBean = this.adapter.G().get(position);
        switch (id) {
            case R.id.tv_tag:
                int specialColumnID = itemsBean.getSpecialColumnID();
                ColumnActivity.start(getContext(), specialColumnID);
                break;
            case R.id.rl_lastest_price1:
            case R.id.ll_announce_timer:
            case R.id.ll_announce_timer1:
            case R.id.rl_upAndDownRate1:
                RecommendBean.ItemsBean.StockBean stock1 = itemsBean.getStockList().get(0);
                ScreenRouter.openStockIfValid(
                        StockMarketUtil.getMarketCodeId(stock1.getMarket() + ""),
                        stock1.getInnerCode(),
                        stock1.getStockCode(),
                        stock1.getStockName(),
                        stock1.getMarket());
                break;
            case R.id.rl_lastest_price2:
            case R.id.ll_announce_timer2:
            case R.id.ll_announce_timer3:
            case R.id.rl_upAndDownRate2:
                RecommendBean.ItemsBean.StockBean stock2 = itemsBean.getStockList().get(1);
                ScreenRouter.openStockIfValid(
                        StockMarketUtil.getMarketCodeId(stock2.getMarket() + ""),
                        stock2.getInnerCode(),
                        stock2.getStockCode(),
                        stock2.getStockName(),
                        stock2.getMarket());
                break;
        }
    }
}
