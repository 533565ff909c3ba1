/*
 * Shows key financial indicators for a Hong Kong or US stock: a header with tabs and a line chart,
 * above a striped list of dated values. onCreate inflates the header in initView, then initData
 * wires the recycler, adds the header and fires the first request; a pull-down refresh repeats
 * that request. updateViewData parses responses to requests 513 and 514, builds the tabs once
 * through setupTabs, and passes the indicator to loadChartData. Each market has up to three
 * series, and selectedTab, shared by the tab listener and loadChartData, picks which one fills the
 * list and the chart, so the chosen tab stays the same across refreshes.
 */
package com.priroren.stock.quotes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.OuterProfileIndicator;
import com.priroren.stock.data.manager.FinanceChartHelper;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.ui.component.ProfileTabTitleView;
import com.priroren.stock.ui.component.ProfileTabTitleViewHelper;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键指标详情
 */
public class OuterKeyIndicatorActivity extends SystemBasicRecyclerActivity {
    private ProfileTabTitleView tabTitleView;
    private IndicatorAdapter listAdapter;
    private LineChart chart;

    private String stockCode;//当前股票代码
    private String stockMarket;//当前股票市场
    private String innerCode;//当前股票innercode
    /**
     * Tab titles filled by setupTabs; the same list is cleared and refilled rather than replaced
     * if setupTabs runs again.
     */
    private ArrayList<String> titleList;

    private View chartLayout;
    private TextView unitView;
    private TextView reportNameView;
    private TextView netProfitView;
    private TextView yoyView;
    private View headerView;
    /**
     * Cleared once setupTabs has run with indicator data, so later refreshes reuse the tabs and
     * the selected tab rather than rebuilding them.
     */
    private boolean needInit = true;//是否首次初始化,切换不需要初始化
    private View loadingView;
    private View emptyView;
    /**
     * Index 0 to 2 of the series shown; set by the tab listener, read by loadChartData, and never
     * reset by a refresh.
     */
    private int selectedTab = 0;
    /**
     * Indicator from the most recent parsed response; tab selections redraw from it rather than
     * from the response that built the tabs.
     */
    private OuterProfileIndicator.KeyIndicatorBean latestKeyIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because initData adds headerView, which initView inflates, to
        // the adapter.
        initView();
        initData();
    }

    @Override
    protected void pullDownRefresh() {
        refreshData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // initRequest comes from the base activity; these three values feed every request built in
        // refreshData.
        innerCode = initRequest.getInnerCode();
        stockMarket = initRequest.getStockMark();
        stockCode = initRequest.getStockCode();

        //基础数据初始化
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.setHasFixedSize(false);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_recycleview_item));
        mRecyclerView.addItemDecoration(divider);
        listAdapter = new IndicatorAdapter(this);
        // LRecyclerViewAdapter wraps the list adapter so the header view can sit above the rows.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        setRcyclerItemClicklistener(true);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setBackgroundColor(getResColor(R.color.white));
        // One response carries all rows, so paging is off and pullUpRefresh does nothing.
        mRecyclerView.setLoadMoreEnabled(false);

        // The header can only be added once mLRecyclerViewAdapter exists; refreshData then sends
        // the first request.
        mLRecyclerViewAdapter.addHeaderView(headerView);
        refreshData();
    }

    @Override
    protected void itemClick(int i) {

    }
    @Override
    protected void refreshData() {
        //关键指标
        ActivityRequestContext mRequestContext = new ActivityRequestContext();
        // Parameters are innerCode as code and type 0; HK index markets use request 513 and US
        // stock markets use 514, each also adding more=1, while any other market gets no request
        // ID here.
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("code", innerCode));
        keyValueDatas.add(new KeyValueData("type", 0));
        if (StockMarketUtil.isHkIndexType(stockMarket)) {
            keyValueDatas.add(new KeyValueData("more", 1));
            mRequestContext.setRequestID(513);
        } else if (StockMarketUtil.isUsStockType(stockMarket)) {
            keyValueDatas.add(new KeyValueData("more", 1));
            mRequestContext.setRequestID(514);
        }
        mRequestContext.setKeyValueDatas(keyValueDatas);
        // The reply comes back through updateViewData, carrying the request ID set above.
        addRequestToRequestCache(mRequestContext);
    }

    @Override
    public void netChanged(boolean isConnect) {

    }

    @Override
    protected void pullUpRefresh() {

    }

    /**
     * 初始化界面
     */
    private void initView() {
        titleNameView.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) titleNameView.getLayoutParams();
        // Widens the title to 250dp, converted to pixels for the screen density, by editing its
        // existing layout params in place before layout.
        param.width = DensityUtils.dip2px(this, 250.0F);

        loadingView = findViewById(R.id.load_view);
        // Inflated with no parent; initData attaches it as the list header.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_outer_stock_info, null);
        tabTitleView = headerView.findViewById(R.id.tab_title_view);
        chart = headerView.findViewById(R.id.line_chart);
        unitView = headerView.findViewById(R.id.tv_danwei);
        reportNameView = headerView.findViewById(R.id.tv_header_name);
        netProfitView = headerView.findViewById(R.id.tv_header_value);
        yoyView = headerView.findViewById(R.id.tv_header_growth);

        // Fixed column labels; updateChartTitle later overwrites netProfitView with the selected
        // series' title and unit.
        reportNameView.setText("财报名称");
        netProfitView.setText("净利润");
        yoyView.setText("同比增长");
        chartLayout = headerView.findViewById(R.id.ll_chart_layout);

        emptyView = findViewById(R.id.ll_empty_view);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_profithistory);
    }

    @Override
    protected void updateViewData(int requestID, String result) {
        super.updateViewData(requestID, result);
        setEnd();
        if (requestID == 513 || requestID == 514) {
            // Runs for both IDs before parsing, so a failed parse still ends the pull-down
            // refresh.
            refreshComplete();
            OuterProfileIndicator outerIndicator = CommonDataParser.parseJson(result, OuterProfileIndicator.class);
            // A null parse result shows the empty view and hides loading; the tabs, list and chart
            // keep whatever they showed before.
            if (outerIndicator == null) {
                emptyView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                return;
            }
            // Hidden before loadChartData, which may show it again if a series is missing.
            emptyView.setVisibility(View.GONE);
            // Stored first so that the tab listener, even one built from an earlier response,
            // redraws from this data.
            latestKeyIndicator = outerIndicator.keyindicator;
            setupTabs(outerIndicator);
            loadChartData(outerIndicator.keyindicator);
            loadingView.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the tab titles and the selection listener once, from the first response that has
     * indicator data. Tab order per market is fixed: HK netMargin, perShareDiviend, businessValue;
     * US netincaftxord, epsbasic, sales. A title is added only for a series that is present.
     */
    private void setupTabs(final OuterProfileIndicator outerIndicator) {
        if (!needInit) {
            return;
        }
        if (titleList == null) {
            titleList = new ArrayList<>();
        } else {
            titleList.clear();
        }
        final OuterProfileIndicator.KeyIndicatorBean keyIndicator = outerIndicator.keyindicator;

        if (keyIndicator != null) {
            // For example, a stockname of X gives the title "X-关键指标".
            titleNameView.setText(String.format("%s-关键指标", keyIndicator.stockname));
            if (isHkMarket()) {
                if (keyIndicator.netMargin != null) {
                    titleList.add(keyIndicator.netMargin.title);
                }
                if (keyIndicator.perShareDiviend != null) {
                    titleList.add(keyIndicator.perShareDiviend.title);
                }
                if (keyIndicator.businessValue != null) {
                    titleList.add(keyIndicator.businessValue.title);
                }
            } else if (isUsMarket()) {
                if (keyIndicator.netincaftxord != null) {
                    titleList.add(keyIndicator.netincaftxord.title);
                }
                if (keyIndicator.epsbasic != null) {
                    titleList.add(keyIndicator.epsbasic.title);
                }
                if (keyIndicator.sales != null) {
                    titleList.add(keyIndicator.sales.title);
                }
            }
        }

        // The header starts on the first series, matching the tab index 0 passed to populate
        // below; selectedTab is still 0 here because only this listener changes it.
        if (isHkMarket()) {
            if (keyIndicator != null
                    && keyIndicator.netMargin != null) {
                updateChartTitle(keyIndicator.netMargin.currency, keyIndicator.netMargin.title);
            }
        } else if (isUsMarket()) {
            if (keyIndicator != null
                    && keyIndicator.netincaftxord != null) {
                updateChartTitle(keyIndicator.netincaftxord.currency, keyIndicator.netincaftxord.title);
            }
        }

        // The listener keeps this call's keyIndicator for the header titles, while loadChartData
        // reads latestKeyIndicator.
        tabTitleView.populate(titleList, 0, new ProfileTabTitleView.TabSelectListener() {
            @Override
            public void onSelectView(int pos, ProfileTabTitleView tabTitleView) {
                ProfileTabTitleViewHelper.updateTab(this, pos, tabTitleView);
            }

            @Override
            public void onSelect(int index) {
                // Tabs built from a response without indicator data ignore selections; needInit
                // stays true, so the next response that has data rebuilds them.
                if (keyIndicator == null) {
                    return;
                }
                // Saved before loadChartData so that its switch picks the matching series.
                selectedTab = index;
                // Each index sets the header to the unit and title of the market's first, second
                // or third series; a series that is absent leaves the header unchanged.
                if (index == 0) {
                    if (isHkMarket() && keyIndicator.netMargin != null) {
                        updateChartTitle(keyIndicator.netMargin.currency, keyIndicator.netMargin.title);
                    } else if (isUsMarket() && keyIndicator.netincaftxord != null) {
                        updateChartTitle(keyIndicator.netincaftxord.currency, keyIndicator.netincaftxord.title);
                    }
                } else if (index == 1) {
                    if (isHkMarket() && keyIndicator.perShareDiviend != null) {
                        updateChartTitle(keyIndicator.perShareDiviend.currency, keyIndicator.perShareDiviend.title);
                    } else if (isUsMarket() && keyIndicator.epsbasic != null) {
                        updateChartTitle(keyIndicator.epsbasic.currency, keyIndicator.epsbasic.title);
                    }
                } else if (index == 2) {
                    if (isHkMarket()
                            && keyIndicator.businessValue != null) {
                        unitView.setText(keyIndicator.businessValue.currency);
                        updateChartTitle(keyIndicator.businessValue.currency, keyIndicator.businessValue.title);
                    } else if (isUsMarket()
                            && keyIndicator.sales != null) {
                        updateChartTitle(keyIndicator.sales.currency, keyIndicator.sales.title);
                    }
                }
                // Reloads the list and chart from the latest refresh response.
                loadChartData(latestKeyIndicator);
            }
        });
        // Cleared only when keyIndicator was present, so a later response with data still builds
        // tabs.
        needInit = keyIndicator == null;
    }

    /**
     * Uses isHkIndexOrWarrantType, not the isHkIndexType call that refreshData uses to choose
     * request 513.
     */
    private boolean isHkMarket() {
        return StockMarketUtil.isHkIndexOrWarrantType(stockMarket);
    }

    private boolean isUsMarket() {
        return StockMarketUtil.isUsStockType(stockMarket);
    }

    /**
     * Fills the list from the selected series' list and the chart from its listAsc. It needs all
     * three series of the market, each with a list; if any is absent, or keyIndicator is null, it
     * shows the empty view and leaves the list and chart unchanged. A market that is neither HK
     * nor US passes the check and matches no branch below.
     */
    private void loadChartData(OuterProfileIndicator.KeyIndicatorBean keyIndicator) {
        if (keyIndicator == null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        //没有数据时显示空视图
        if (StockMarketUtil.isHkIndexOrWarrantType(stockMarket)) {
            if (keyIndicator.netMargin == null || keyIndicator.netMargin.list == null ||
                    keyIndicator.perShareDiviend == null || keyIndicator.perShareDiviend.list == null ||
                    keyIndicator.businessValue == null || keyIndicator.businessValue.list == null) {
                emptyView.setVisibility(View.VISIBLE);
                return;
            }

        } else if (StockMarketUtil.isUsStockType(stockMarket)) {
            if (keyIndicator.netincaftxord == null || keyIndicator.netincaftxord.list == null ||
                    keyIndicator.epsbasic == null || keyIndicator.epsbasic.list == null ||
                    keyIndicator.sales == null || keyIndicator.sales.list == null) {
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
        }

        // selectedTab 0, 1 or 2 selects the first, second or third series, and any other value
        // draws nothing; for example, a US stock with selectedTab 1 shows epsbasic.
        switch (selectedTab) {
            case 0:
                if (StockMarketUtil.isHkIndexOrWarrantType(stockMarket)) {
                    if (keyIndicator.netMargin != null
                            && keyIndicator.netMargin.list != null) {
                        // The list gets list and the chart gets listAsc, two separate fields of
                        // the same series.
                        listAdapter.setDataList(keyIndicator.netMargin.list);
                        FinanceChartHelper.showKeyIndicatorChart(this, chart,
                                keyIndicator.netMargin.listAsc, chartLayout);
                    }
                } else if (StockMarketUtil.isUsStockType(stockMarket)) {
                    if (keyIndicator.netincaftxord != null
                            && keyIndicator.netincaftxord.list != null) {
                        listAdapter.setDataList(keyIndicator.netincaftxord.list);
                        FinanceChartHelper.showKeyIndicatorChart(this, chart,
                                keyIndicator.netincaftxord.listAsc, chartLayout);
                    }
                }
                break;
            case 1:
                if (StockMarketUtil.isHkIndexOrWarrantType(stockMarket)) {
                    if (keyIndicator.perShareDiviend != null
                            && keyIndicator.perShareDiviend.list != null) {
                        listAdapter.setDataList(keyIndicator.perShareDiviend.list);
                        FinanceChartHelper.showKeyIndicatorChart(this, chart,
                                keyIndicator.perShareDiviend.listAsc, chartLayout);
                    }
                } else if (StockMarketUtil.isUsStockType(stockMarket)) {
                    if (keyIndicator.epsbasic != null
                            && keyIndicator.epsbasic.list != null) {
                        listAdapter.setDataList(keyIndicator.epsbasic.list);
                        FinanceChartHelper.showKeyIndicatorChart(this, chart,
                                keyIndicator.epsbasic.listAsc, chartLayout);
                    }
                }
                break;

            case 2:
                if (StockMarketUtil.isHkIndexOrWarrantType(stockMarket)) {
                    if (keyIndicator.businessValue != null
                            && keyIndicator.businessValue.list != null) {
                        listAdapter.setDataList(keyIndicator.businessValue.list);
                        FinanceChartHelper.showKeyIndicatorChart(this, chart,
                                keyIndicator.businessValue.listAsc, chartLayout);
                    }
                } else if (StockMarketUtil.isUsStockType(stockMarket)) {
                    if (keyIndicator.sales != null
                            && keyIndicator.sales.list != null) {
                        listAdapter.setDataList(keyIndicator.sales.list);
                        FinanceChartHelper.showKeyIndicatorChart(this, chart,
                                keyIndicator.sales.listAsc, chartLayout);
                    }
                }
                break;
        }
    }

    /**
     * For example, unit USD and title T give "单位:USD" and "T(USD)"; the label's text size comes
     * from pickSizeByLength, called with that label and 11, 14, 3.
     */
    private void updateChartTitle(String unit, String title) {
        unitView.setText(String.format("单位:%s", unit));
        String netProfit = String.format("%s(%s)", title, unit);
        netProfitView.setTextSize(StockQuoteFormatter.pickSizeByLength(netProfit, 11, 14, 3));
        netProfitView.setText(netProfit);
    }

    /**
     * 关键指标适配器
     */
    private class IndicatorAdapter extends RecyclerListBaseAdapter {

        /**
         * Stores the context that onCreateViewHolder uses to inflate rows.
         */
        public IndicatorAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each item is cast to ListBean, so setDataList may only receive lists of that type,
            // which is what loadChartData passes.
            OuterProfileIndicator.KeyIndicatorBean.KeyIndicatorListBean.ListBean itemsBean = (OuterProfileIndicator.KeyIndicatorBean.KeyIndicatorListBean.ListBean) mDataList.get(position);
            IndicatorViewHolder myHolder = (IndicatorViewHolder) holder;
            // Alternating stripes: odd positions get color_f6f6f6 and even ones white, so position
            // 3 is shaded and position 4 white; both branches set a colour because holders are
            // recycled.
            if (position % 2 != 0) {
                myHolder.rowView.setBackgroundColor(OuterKeyIndicatorActivity.this.getResColor(R.color.color_f6f6f6));
            } else {
                myHolder.rowView.setBackgroundColor(OuterKeyIndicatorActivity.this.getResColor(R.color.white));
            }
            myHolder.dateView.setText(itemsBean.date);
            myHolder.valueView.setText(itemsBean.value);
            myHolder.tbView.setText(itemsBean.tb);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflated against the parent without attaching, so the layout params from
            // item_profithistory take effect.
            return new IndicatorViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_profithistory, parent, false));
        }
    }

    /**
     * Looks up the row's views once per inflated row; onBindViewHolder then only sets their text
     * and background.
     */
    class IndicatorViewHolder extends RecyclerView.ViewHolder {
        final View itemView;
        View rowView;
        TextView dateView;
        TextView valueView;
        TextView tbView;

        public IndicatorViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // valueView is bound to tv_business_title and shows each row's value.
            rowView = itemView.findViewById(R.id.topbar_root_view);
            dateView = itemView.findViewById(R.id.tv_business_date);
            valueView = itemView.findViewById(R.id.tv_business_title);
            tbView = itemView.findViewById(R.id.tv_tb);
        }
    }
}
