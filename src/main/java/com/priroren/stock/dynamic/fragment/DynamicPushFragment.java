/*
 * Shows a paged list of pushed news items in a pull-to-refresh list, loading 20 entries per page
 * from getPushHistory. Pull-to-refresh and load-more both go through loadPushList. isRefresh and
 * pageIndex are set first, so the shared callback knows whether the result is a fresh first page
 * or a page to append. Before the items reach PushNewsAdapter, each one gets an item type worked
 * out from its cover type and its stock list. Tapping an item opens a web detail page or a forum
 * topic, and tapping one of its stock sub-views opens that linked stock.
 */
package com.priroren.stock.dynamic.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.dynamic.bean.PushBean;
import com.priroren.stock.dynamic.adapter.PushNewsAdapter;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DynamicPushFragment extends BaseFragment {

    /**
     * Bound by DynamicPushFragment_ViewBinding, which assigns these two fields directly, so they
     * cannot be private; unbind sets both back to null.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initView around dataList; the callbacks and click handlers below all assume
     * initView has already run.
     */
    private PushNewsAdapter adapter;

    /**
     * The list handed to the adapter when it is built; it starts empty and is not changed directly
     * anywhere else in this class.
     */
    private List<PushBean.DatalistBean> dataList = new ArrayList<>();

    /**
     * Zero-based page number sent to getPushHistory. onRefresh resets it to 0 and each load-more
     * adds 1, so after a refresh and two load-mores it is 2.
     */
    private int pageIndex;

    /**
     * Set by onRefresh or onLoadMore just before each request, and read in the response callbacks
     * to choose between the first-page path and the append path.
     */
    private boolean isRefresh;

    /**
     * 创建空布局
     */
    private View createEmptyView() {
        // Inflated without a parent view; any failure is printed and null is returned, and
        // onSuccess checks for null before it uses the view.
        try {
            View mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_data, null, false);
            TextView tvHint = mEmptyView.findViewById(R.id.empty_text);
            tvHint.setText("暂无推送");
            return mEmptyView;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Holds a method reference to handleChildClick; bindListeners passes this field to the
     * adapter.
     */
    private BaseQuickAdapter.OnItemChildClickListener childClickListener = this::handleChildClick;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dynamic_push;
    }

    @Override
    protected void initView(View view) {
        adapter = new PushNewsAdapter(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshFooter(getRefreshFooter());

        // Listeners are bound before autoRefresh, so the refresh it starts reaches onRefresh and
        // loads page 0.
        bindListeners();
        // 初始获取数据。
        refreshLayout.autoRefresh();
    }

    @Override
    public void netChanged(boolean isNet) {
        super.netChanged(isNet);
    }

    @Override
    public void requestData() {
        // refreshLayout is null before binding and after unbind, and then the call does nothing;
        // otherwise the list jumps to the top and a refresh reloads page 0.
        if (refreshLayout != null) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void updateViewData(int flag, String msg, String extra) {
    }

    /**
     * 加载要闻推送列表
     */
    private void loadPushList() {
        // A new observer is made for each request; both of its callbacks end the header and footer
        // animations, so neither spinner stays on screen.
        ApiObserver<PushBean> listener = new ApiObserver<PushBean>() {
            @Override
            public void onSuccess(PushBean bean) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // A null datalist stops here after the indicators are reset, so the adapter keeps
                // the data it already had.
                List<PushBean.DatalistBean> list = bean.getDatalist();
                if (list == null) {
                    return;
                }
                // 遍历设置每条要闻的样式
                for (int i = 0; i < list.size(); i++) {
                    PushBean.DatalistBean itemsBean = list.get(i);
                    int coverType = itemsBean.getCovertype();
                    switch (coverType) {
                        case 0:
                            itemsBean.setItemType(501);
                            break;
                        case 1:
                            List<PushBean.DatalistBean.StockListBean> stockList = itemsBean.getStockList();
                            if (stockList != null && stockList.size() > 0) {
                                itemsBean.setItemType(502);
                            } else {
                                itemsBean.setItemType(504);
                            }
                            break;
                        case 2:
                            itemsBean.setItemType(503);
                            break;
                    }
                }

                if (isRefresh) {
                    // A new empty view is built on every refresh and passed to J0 before the new
                    // page; if inflation fails, that call is skipped.
                    View emptyView = createEmptyView();
                    if (emptyView != null) {
                        adapter.J0(emptyView);
                    }
                    adapter.R0(list);
                } else {
                    // An empty later page marks the footer as having no more data; the empty list
                    // is still passed to the adapter.
                    if (list.size() <= 0) {
                        refreshLayout.setNoMoreData(true);
                    }
                    adapter.i(list);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Only failed load-mores are rolled back, and never below 0; a failed refresh
                // keeps pageIndex at 0.
                if (!isRefresh && pageIndex > 0) {
                    pageIndex -= 1;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        };
        // Asks for the current page with a page size of 20; the observer is then added to
        // mDisposables.
        ServiceFactory.getAuthService()
                .getPushHistory(pageIndex, 20)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(listener);
        mDisposables.add(listener);
    }

    private void bindListeners() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        adapter.setOnItemClickListener(this::handleItemClick);

        adapter.setOnItemChildClickListener(childClickListener);
    }

    /**
     * Starts again from the first page; onSuccess then takes the first-page path, which also
     * attaches a new empty view.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        pageIndex = 0;
        loadPushList();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // The index is bumped before the request and rolled back on error, so a failed
        // load-more retries that page next time.
        pageIndex += 1;
        loadPushList();
    }

    /**
     * 要闻列表条目点击
     */
    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The parameter named adapter hides the field, so the field is read through this.adapter
        // to find the tapped entry by position.
        PushBean.DatalistBean bean = this.adapter.G().get(position);
        int articleType = bean.getArticleType();
        // Article type 1 opens detailurl in WebActivity with a fixed title and type 0, type 2
        // opens the forum topic for bbsId through ScreenRouter, and any other type does nothing.
        switch (articleType) {
            case 1:
                String url = bean.getDetailurl();
                ActivityRequestContext value = new ActivityRequestContext();
                value.setUrl(url);
                value.setTitle("要闻详情");
                value.setType(0);
                moveNextActivity(WebActivity.class, value);
                break;
            case 2:
                ScreenRouter
                        .openTopicAndRequest(120,
                                String.valueOf(bean.getBbsId()),
                                1,
                                0
                        );
                break;
        }
    }

    /**
     * 要闻列表内子控件的点击，打开关联股票
     */
    private void handleChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The view id decides which linked stock opens: the three first-stock views read index 0
        // of the stock list and the three second-stock views read index 1. The chosen stock's
        // market is mapped by StockMarketUtil to the id that openStockIfValid takes.
        PushBean.DatalistBean bean = this.adapter.G().get(position);
        switch (view.getId()) {
            // 关联股票一
            case R.id.rl_lastest_price1:
            case R.id.ll_announce_timer:
            case R.id.rl_upAndDownRate1:
                PushBean.DatalistBean.StockListBean stock1 = bean.getStockList().get(0);
                ScreenRouter.openStockIfValid(
                        StockMarketUtil.getMarketCodeId(stock1.getMarket()),
                        stock1.getInnerCode(),
                        stock1.getStockCode(),
                        stock1.getStockName(),
                        stock1.getMarket());
                break;
            // 关联股票二
            case R.id.rl_lastest_price2:
            case R.id.ll_announce_timer2:
            case R.id.rl_upAndDownRate2:
                PushBean.DatalistBean.StockListBean stock2 = bean.getStockList().get(1);
                ScreenRouter.openStockIfValid(
                        StockMarketUtil.getMarketCodeId(stock2.getMarket()),
                        stock2.getInnerCode(),
                        stock2.getStockCode(),
                        stock2.getStockName(),
                        stock2.getMarket());
                break;
        }
    }
}
