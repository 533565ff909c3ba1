/*
 * Shows the financial statements of a Hong Kong or US stock as one mixed list. requestData picks
 * the HK or US service from the market type, and its observer passes the response to bindData.
 * bindData rebuilds the shared dataList from section headers, recent-year rows, spacer rows and
 * one combined forecast entry, then updateNoDataView reads the shared hasData flag. initView must
 * run before the first request, since it reads innerCode and stockMarket from the arguments that
 * newInstance stored. Taps on section buttons open FinanceStockDetailsActivity with the chosen
 * statement type.
 */
package com.priroren.stock.quotes.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.QuotesDetailsFinanceHKUSData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.holder.IntHolder;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.FinanceStockDetailsActivity;
import com.priroren.stock.quotes.adapter.FinanceDetailAdapter;
import com.priroren.stock.quotes.model.StockDetailSpaceEntity;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资产负债表、利润表、现金流量表
 */
public class QuotesDetailsFinanceHKUSFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.nodata_rlayout)
    RelativeLayout nodataRlayout;

    /**
     * Built in initView over dataList, so bindData changes the list in place and calls
     * notifyDataSetChanged for the adapter to show it.
     */
    private FinanceDetailAdapter adapter;
    /**
     * Shared with the adapter by reference, so it must be cleared and refilled rather than
     * replaced with a new list.
     */
    private List<MultiItemEntity> dataList = new ArrayList<>();

    /**
     * bindData only ever sets this to true, when it adds a section. updateNoDataView reads it to
     * show or hide the no-data layout.
     */
    private boolean hasData = false;   //默认无数据
    /**
     * 子View(children)点击监听
     */
    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> {
        // The lambda parameter named adapter shadows the field, so the field is reached through
        // the qualified this.
        MultiItemEntity beans = QuotesDetailsFinanceHKUSFragment.this.adapter.getItem(position);

        // The sections' buttons that FinanceDetailAdapter registers: 0 the profit statement (any
        // child not listed), 1 the balance sheet and 2 the cash flow statement.
        int type = 0;
        switch (view.getId()) {
            case R.id.load_issue:  //现金流量表
                type=2;
                break;

            case R.id.notes://资产负债表
                type=1;
                break;

        }

        // Taps on std_item_allview are ignored. Any other registered child opens the detail screen
        // with the type chosen above.
        if (view.getId() != R.id.std_item_allview) {
            ActivityRequestContext mActivityRequestContext = new ActivityRequestContext();
            mActivityRequestContext.setTitle("");
            mActivityRequestContext.setInnerCode(QuotesDetailsFinanceHKUSFragment.this.innerCode);
            mActivityRequestContext.setStockMark(QuotesDetailsFinanceHKUSFragment.this.stockMarket);
            mActivityRequestContext.setType(type);
            mActivityRequestContext.setStockCode(QuotesDetailsFinanceHKUSFragment.this.stockCode);

            // The detail screen gets a blank title plus the inner code, market, stock code and
            // statement type of this fragment.
            baseActivity.moveNextActivity(FinanceStockDetailsActivity.class, mActivityRequestContext);
        }

    };

    private String innerCode;
    private String stockMarket;
    private int page = 1;

    private String stockCode;

    /**
     * The values go into the arguments Bundle under the same keys initView reads back. innerCode
     * and stockMarket may be null.
     */
    public static QuotesDetailsFinanceHKUSFragment newInstance(@Nullable String innerCode, @Nullable String stockMarket, String stockCode) {
        Bundle args = new Bundle();

        args.putString("EXTRA_INNER_CODE", innerCode);
        args.putString("EXTRA_STOCK_MARKET", stockMarket);
        args.putString("EXTRA_STOCK_CODE", stockCode);

        QuotesDetailsFinanceHKUSFragment fragment = new QuotesDetailsFinanceHKUSFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_quote_detail_finance_hkus;
    }

    /**
     * page starts at 1, onRefresh resets it and onLoadMore increments it. Only first-page
     * responses touch the loading and error tip views.
     */
    private boolean isFirstPage() {
        return page == 1;
    }

    @Override
    protected void initView(View mainView) {
        Bundle bundle = getArguments();
        // Without arguments, innerCode, stockMarket and stockCode stay null when requestData runs.
        if (bundle != null) {
            innerCode = bundle.getString("EXTRA_INNER_CODE");
            stockMarket = bundle.getString("EXTRA_STOCK_MARKET");
            stockCode = bundle.getString("EXTRA_STOCK_CODE");
        }

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new FinanceDetailAdapter(dataList, this);
        View emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_hk_us_finance_empty, recyclerView, false);
        adapter.j(emptyView);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(itemChildClickListener);
        adapter.K0(false);
        adapter.Y0(false);

        // With both gestures disabled, the layout starts no refresh or load-more by itself.
        // Reloads come from onResume, the sticky event and the error view's retry.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(false);
        setTipView(recyclerView);
        // The loading tip stays until a first-page onSuccess hides it or onError replaces it with
        // the error view.
        getTipsHelper().showLoading(true, true);

        requestData();
    }

    @Override
    protected void netChanged(boolean hasNet) {
        super.netChanged(hasNet);
    }

    private void bindData(QuotesDetailsFinanceHKUSData data) {
        try {
            // Cleared first because a response can arrive again from onResume or the event, and
            // rows would otherwise repeat.
            dataList.clear();

            //财报分析
            if (data.getReportAnalysis() != null && !CommonUtils.isEmpty(data.getReportAnalysis().getContent1())) {
                // The report analysis is added only when its content1 text is non-empty.
                dataList.add(data.getReportAnalysis());
                hasData = true;
            }

            //利润表
            if (data.getProfitList() != null) {
                // A statement header is added only when its own list has rows. Its recent-year
                // rows are appended separately, followed by one StockDetailSpaceEntity, even if
                // the header was skipped. For example, a non-empty profit list with two lastProfit
                // rows adds header, two rows and a spacer, four items in all. Recent-year rows
                // alone never set hasData.
                if (!CommonUtils.isListEmpty(data.getProfitList().getList())) {
                    dataList.add(data.getProfitList());
                    hasData = true;
                }
                //近年
                if (!CommonUtils.isListEmpty(data.getLastProfit())) {
                    dataList.addAll(data.getLastProfit());
                    dataList.add(new StockDetailSpaceEntity());
                }
            }

            //资产负债表
            if (data.getDebtList() != null) {
                if (!CommonUtils.isListEmpty(data.getDebtList().getList())) {
                    dataList.add(data.getDebtList());
                    hasData = true;
                }
                //近年
                if (!CommonUtils.isListEmpty(data.getLastDebt())) {
                    dataList.addAll(data.getLastDebt());
                    dataList.add(new StockDetailSpaceEntity());
                }
            }

            //现金流表
            if (data.getCashList() != null) {
                if (!CommonUtils.isListEmpty(data.getCashList().getList())) {
                    dataList.add(data.getCashList());
                    hasData = true;
                }
                //近年
                if (!CommonUtils.isListEmpty(data.getLastCash())) {
                    dataList.addAll(data.getLastCash());
                    dataList.add(new StockDetailSpaceEntity());
                }
            }

            // The non-empty lists among EPS, SALES, DIV and CFPS are merged into one entry.
            // listData and titles grow together, so titles[i] labels listData[i]. With only EPS
            // and DIV present, the entry holds two titles and two lists in that order.
            QuotesDetailsFinanceHKUSData.FinanceForecastBean forecastBean = new QuotesDetailsFinanceHKUSData.FinanceForecastBean();
            if (data.getEPSlist() != null && !CommonUtils.isListEmpty(data.getEPSlist().getList())) {
                forecastBean.listData.add(data.getEPSlist());
                forecastBean.titles.add(data.getEPSlist().getTitle());
            }

            if (data.getSALESlist() != null && !CommonUtils.isListEmpty(data.getSALESlist().getList())) {
                forecastBean.listData.add(data.getSALESlist());
                forecastBean.titles.add(data.getSALESlist().getTitle());
            }

            if (data.getDIVlist() != null && !CommonUtils.isListEmpty(data.getDIVlist().getList())) {
                forecastBean.listData.add(data.getDIVlist());
                forecastBean.titles.add(data.getDIVlist().getTitle());
            }

            if (data.getCFPSlist() != null && !CommonUtils.isListEmpty(data.getCFPSlist().getList())) {
                forecastBean.listData.add(data.getCFPSlist());
                forecastBean.titles.add(data.getCFPSlist().getTitle());
            }

            // The forecast entry is added only if at least one of the four lists had rows.
            if (!CommonUtils.isListEmpty(forecastBean.listData)) {
                dataList.add(forecastBean);
                hasData = true;
            }

            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after each successful response and for unsupported markets. It depends on bindData
     * having already updated hasData.
     */
    private void updateNoDataView() {
        if (!hasData) {
            nodataRlayout.setVisibility(View.VISIBLE);
        } else {
            nodataRlayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advancing page makes isFirstPage false, so the response that follows leaves the tip
        // views alone.
        page++;
        requestData();
    }

    /**
     * Sticky, on the main thread: an IntHolder posted before this subscriber registers is still
     * delivered. A value of 100 triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onChageTabImg(IntHolder holder) {
        if (holder != null && holder.getValue() == 100) {
            requestData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the EventBus from holding and calling this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the detail screen fetches the statements
        // again.
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 lets the tip views handle the response that follows.
        page = 1;
        requestData();
    }

    @Override
    public void updateViewData(int clickType, String market, String code) {

    }

    @Override
    public void requestData() {
        // 1: HK market, 2: US market
        int marketType = StockMarketUtil.getMarketType(stockMarket);
        // For any other market no request is sent. Loading is hidden, and the no-data view follows
        // hasData, which is false unless an earlier response had content.
        if (marketType != 1 && marketType != 2) {
            getTipsHelper().hideLoading();
            updateNoDataView();
            return;
        }
        // HK data comes from the fund service and US data from the stock service. Both return the
        // same data type, and both calls pass 0, 0 whatever the page.
        io.reactivex.Observable observable = (1 == marketType
                ? ServiceFactory.getFundService().getHKFinanceData(innerCode, 0, 0)
                : ServiceFactory.getStockService().getUSFinanceData(innerCode, 0, 0))
                .compose(RxSchedulers.applySchedulers());
        ApiObserver<QuotesDetailsFinanceHKUSData> observer = new ApiObserver<QuotesDetailsFinanceHKUSData>() {
                    @Override
                    public void onSuccess(QuotesDetailsFinanceHKUSData data) {
                        if (isFirstPage()) {
                            getTipsHelper().hideLoading();
                        }

                        // Stops whichever refresh or load-more indicator is active before the new
                        // data is bound.
                        if (mSmartRefreshLayout.isRefreshing()) {
                            mSmartRefreshLayout.finishRefresh();
                        }
                        if (mSmartRefreshLayout.isLoading()) {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                        // bindData must run first, because updateNoDataView reads the hasData
                        // value it sets.
                        bindData(data);
                        updateNoDataView();
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isFirstPage()) {
                            // Only a first-page failure shows the error view, whose retry calls
                            // requestData again. Later pages only end load-more with the failure
                            // flag.
                            getTipsHelper().showError(true, e.getMessage(), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    requestData();
                                }
                            });
                        }

                        if (mSmartRefreshLayout.isRefreshing()) {
                            mSmartRefreshLayout.finishRefresh();
                        }
                        if (mSmartRefreshLayout.isLoading()) {
                            mSmartRefreshLayout.finishLoadMore(false);
                        }

                    }
                };
        observable.subscribe(observer);
        // The subscription is kept in mDisposables with the fragment's other subscriptions.
        mDisposables.add(observer);
    }
}
