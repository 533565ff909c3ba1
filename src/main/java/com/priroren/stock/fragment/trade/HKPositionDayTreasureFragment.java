/*
 * Shows the account's current positions in a lazily loaded sectioned list, with a footer that
 * links to position history, and turns row actions into navigation to trade, detail, quote and
 * share pages. A parent pushes account data in through updatePositions, which refills the single
 * "position" section and updates the history count shown in both footers. Quick-unwind and
 * stop-rate change requests are built from handler messages and queued with the current
 * requestTag. updateViewData accepts only responses that carry the same tag, reports the outcome
 * and asks an HKTradeFragment parent to reload. The last request context built is kept so the
 * response to request 232 can reuse it.
 */
package com.priroren.stock.fragment.trade;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.TradeForeignBuyActivity;
import com.priroren.stock.activity.pager.TradeForeignHistoryPositionActivity;
import com.priroren.stock.activity.pager.TradeForeignHistoryPositionDetailsActivity;
import com.priroren.stock.data.entity.DTSStockData;
import com.priroren.stock.data.entity.ForeignAccountAllData;
import com.priroren.stock.data.entity.PositionStock;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.entity.TradeStock;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.TradeDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.adapter.HKTradeFragmentListAdapter;
import com.priroren.stock.quotes.activity.ShareDayTradeActivity;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.ui.component.lrecyclerview.section.Section;
import com.priroren.stock.ui.component.lrecyclerview.section.SectionedRecyclerViewAdapter;
import com.priroren.stock.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's row callbacks (buy, sell, detail, item tap, share) and the dialog click
 * callback, so rows and dialogs report user actions back to this fragment.
 */
public class HKPositionDayTreasureFragment extends BaseLazyLoadFragment
        implements HKTradeFragmentListAdapter.TradeActionListener, DialogTool.DialogClickListener {


    /**
     * 待快速平仓的 DTS 持仓
     */
    private DTSStockData pendingStock;
    /**
     * 请求标识
     */
    private int requestTag = 1;

    /**
     * DTS 持仓数据
     */
    private List<DTSStockData> dtsStockList = new ArrayList<>();
    /**
     * 持仓数据
     */
    private List<PositionStock> positionStockList = new ArrayList<>();

    /**
     * Wraps sectionAdapter so header and footer views can be added. This wrapper is the adapter
     * installed on the list, and footers are added through it rather than through the section
     * adapter.
     */
    private LRecyclerViewAdapter lRecyclerAdapter;

    /**
     * Holds the named sections. Only "position" is used; it is created on the first
     * updatePositions call and reused afterwards.
     */
    private SectionedRecyclerViewAdapter sectionAdapter;

    private LRecyclerView dataListView;


    private TextView emptyFooterText;

    private TextView historyCountText;

    /**
     * Footer inside the empty-state view, so the history link stays reachable when there are no
     * positions. updateHistoryCount keeps it in step with the list footer.
     */
    private View emptyFooterView;

    private RelativeLayout historyBottomLayout;

    /**
     * Last context built by requestQuickUnwind or requestModifyOrder. updateViewData reuses it for
     * the 232 response, so it is null until one of those methods has run.
     */
    private ActivityRequestContext requestContext;

    public static HKPositionDayTreasureFragment newInstance() {
        HKPositionDayTreasureFragment fragment = new HKPositionDayTreasureFragment();
        Bundle args = new Bundle();
        // The arguments bundle is empty; all content arrives later through updatePositions.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Must run first, because every footer field and dataListView are assigned inside it.
        initRecyclerView(view);
        ((TextView) view.findViewById(R.id.noDataText)).setText("暂无当前持仓~");
    }


    public void scrollToTop() {
        // Covers calls made before initView. The cast holds because initRecyclerView installs a
        // LinearLayoutManager.
        if (dataListView != null) {
            ((LinearLayoutManager) dataListView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            // Stops any fling still in progress so the list does not drift away from the top after
            // the jump.
            dataListView.stopScroll();
        }
    }

    private void initRecyclerView(View root) {
        dataListView = (LRecyclerView) root.findViewById(R.id.dataListView);
        dataListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        dataListView.setHasFixedSize(true);
        dataListView.setNestedScrollingEnabled(false);
        dataListView.getDrawingCache(false);
        dataListView.setVerticalFadingEdgeEnabled(false);
        // Pull-to-refresh and load-more are off because rows only come from the parent through
        // updatePositions.
        dataListView.setPullRefreshEnabled(false);
        dataListView.setLoadMoreEnabled(false);

        View emptyView = root.findViewById(R.id.positionNoData);
        // Wires the history link inside the empty view before that view is registered as the
        // list's empty state.
        initEmptyFooter(emptyView);
        dataListView.setEmptyView(emptyView);


        sectionAdapter = new SectionedRecyclerViewAdapter();

        // The wrapper must exist before initHistoryFooter, which adds its footer to it.
        lRecyclerAdapter = new LRecyclerViewAdapter(sectionAdapter);
        dataListView.setAdapter(lRecyclerAdapter);
        initHistoryFooter();
    }

    private void initHistoryFooter() {
        // Inflated against dataListView for layout params but not attached; addFooterView attaches
        // it.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_trade_history_footer, dataListView, false);
        View emptyTv = footerView.findViewById(R.id.tv_trade_virtual);
        // Hides the footer's other label and spacer so only the history link remains.
        emptyTv.setVisibility(View.INVISIBLE);
        View space = footerView.findViewById(R.id.space);
        space.setVisibility(View.INVISIBLE);
        historyBottomLayout = footerView.findViewById(R.id.history_bottom);

        historyCountText = footerView.findViewById(R.id.tv_trade_real);
        historyCountText.setVisibility(View.VISIBLE);
        // Shows zero until updateHistoryCount supplies the real count.
        historyCountText.setText("查看历史持仓(0)");

        footerView.setOnClickListener(v -> {
            // The history page is told which type to show through this shared static field, not
            // through a request context.
            OrderManager.historyPositionType = 0;
            baseActivity.moveNextActivity(TradeForeignHistoryPositionActivity.class, null);
            StatisticsManager.trackEvent(baseActivity, "accountdetails_positionhistory");
        });
        lRecyclerAdapter.addFooterView(footerView);
    }

    private void initEmptyFooter(View view) {
        emptyFooterView = view.findViewById(R.id.rl_empty_footer);
        emptyFooterText = (TextView) view.findViewById(R.id.tv_trade_real);
        emptyFooterText.setText("查看历史持仓(0)");
        emptyFooterView.setOnClickListener(v -> {
            // Same navigation as the list footer, but no statistics event is tracked here.
            OrderManager.historyPositionType = 0;
            baseActivity.moveNextActivity(TradeForeignHistoryPositionActivity.class, null);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hktrade;
    }


    /**
     * 更新持仓
     */
    public void updatePositions(ForeignAccountAllData foreignAccountAllData) {
        // Returns when there is no data or initView has not yet built the adapter; the history
        // count is then also left unchanged.
        if (foreignAccountAllData == null || sectionAdapter == null)
            return;


        updateHistoryCount(foreignAccountAllData.getHistoryCount());
        // The first call binds the section to positionStockList itself, so the later clear and
        // refill of that list is what the section shows. Later calls reuse the section with
        // setExpanded(false).
        if (sectionAdapter.getSection("position") == null) {
            PositionSection positionSection = new PositionSection(positionStockList, 1, R.layout.fragment_trade_position_item, "", false);
            positionSection.setActionListener(this);
            sectionAdapter.addSection("position", positionSection);
        } else if (sectionAdapter.getSection("position") != null) {
            ((PositionSection) sectionAdapter.getSection("position")).setExpanded(false);
        }


        // The list is refilled in place rather than replaced, because the section holds this same
        // list reference.
        positionStockList.clear();
        positionStockList.addAll(foreignAccountAllData.getPositionList());


        Section positionSection = sectionAdapter.getSection("position");
        if (positionSection != null) {

            // Zero positions set the FAILED state and any other count sets LOADED, e.g. 0 rows →
            // FAILED, 3 rows → LOADED.
            if (positionStockList.isEmpty()) {
                positionSection.setState(Section.State.FAILED);
            } else {
                positionSection.setState(Section.State.LOADED);
            }
        }

        // One full refresh is done after both the rows and the state have changed.
        sectionAdapter.notifyDataSetChanged();


    }

    /**
     * 更新历史持仓数量
     */
    public void updateHistoryCount(int count) {
        // historyCountText is null until initHistoryFooter has run, and the other three views are
        // set by then as well. For example, count 5 shows "查看历史持仓(5)" in both footers, while count
        // 0 hides all three views and leaves their texts as they were.
        if (historyCountText != null) {
            if (count == 0) {
                historyCountText.setVisibility(View.INVISIBLE);
                emptyFooterView.setVisibility(View.INVISIBLE);
                historyBottomLayout.setVisibility(View.INVISIBLE);
            } else {
                historyCountText.setVisibility(View.VISIBLE);
                emptyFooterView.setVisibility(View.VISIBLE);
                historyBottomLayout.setVisibility(View.VISIBLE);
                historyCountText.setText(String.format("查看历史持仓(%s)", count));
                emptyFooterText.setText(String.format("查看历史持仓(%s)", count));
            }
        }
    }

    /**
     * 刷新上层  上层调用 reload函数即可
     */
    public void refreshParentTrade() {
        // Only an HKTradeFragment parent is reloaded; any other parent, or none, is ignored.
        if (getParentFragment() != null && getParentFragment() instanceof HKTradeFragment) {
            ((HKTradeFragment) getParentFragment()).reload();
        }
    }


    /**
     * 交易回调处理
     *
     * @param op     操作
     * @param s      返回结果
     * @param result 请求标识
     */
    @Override
    public void updateViewData(int op, String s, String result) {
        LogUtil.debug(this, "tag " + result);
        // Drops responses whose tag string differs from the current requestTag before loading is
        // hidden. With requestTag 1 only "1" passes, and a null result is dropped as well.
        if (String.valueOf(requestTag).equals(result) == false)
            return;
        hideLoading();
        switch (op) {
            case 233://快速平仓
                // Requests 233 and 596 are handled the same way. OrderManager gets the first
                // chance with a fresh context carrying the tag. If it returns true, the method
                // returns at once and skips the toast, the parent reload, the pendingStock reset
                // and hideKeyboard.
                TradeForeignBasicData data = TradeDataParser.parse(s);
                ActivityRequestContext requestContext = new ActivityRequestContext();

                requestContext.setTag(String.valueOf(requestTag));
                if (OrderManager.handleTradeResult(data, baseActivity, requestContext))
                    return;

                // Otherwise the error info text is shown, the parent reloads and the pending DTS
                // position is cleared.
                ToastTool.showToast(data.getErrorInfo());
                refreshParentTrade();
                pendingStock = null;
                break;
            case 596://修改止盈止损
                data = TradeDataParser.parse(s);
                requestContext = new ActivityRequestContext();
                requestContext.setTag(String.valueOf(requestTag));
                if (OrderManager.handleTradeResult(data, baseActivity, requestContext))
                    return;
                ToastTool.showToast(data.getErrorInfo());
                refreshParentTrade();
                pendingStock = null;
                break;
            case 232:

                // Reuses the stored context with its tag refreshed. Loading is shown again when
                // handleOrderResponse returns true, and the parent reloads in either case.
                this.requestContext.setTag(String.valueOf(this.requestTag));
                if (OrderManager.handleOrderResponse(s, this.requestContext, baseActivity)) {
                    showLoading("处理中", true);
                }
                refreshParentTrade();

                break;
        }
        // Runs after every case that does not return early, including op codes the switch does not
        // handle.
        hideKeyboard();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 股票item 买入点击回调
     *
     * @param positionStock 选中的持仓股票
     */
    @Override
    public void onBuy(TradeStock positionStock) {
        // Opens the trade page with type 0, which openTradePage documents as buy.
        openTradePage(positionStock, 0);
        StatisticsManager.trackEvent(baseActivity, "accountdetails_positionbuy");
    }


    /**
     * 股票Item   卖出点击回调
     *
     * @param positionStock 选中的持仓股票
     */
    @Override
    public void onCancel(TradeStock positionStock) {
        // Despite the method name, this opens the trade page with type 1, which is sell.
        openTradePage(positionStock, 1);
        StatisticsManager.trackEvent(baseActivity, "accountdetails_positionsell");
    }


    /**
     * "跳转到交易页面"
     *
     * @param ts   选中的股票
     * @param type 0：买入
     *             1：卖出
     */
    private void openTradePage(TradeStock ts, int type) {

        // Callers must pass a PositionStock; any other TradeStock fails this cast.
        PositionStock positionStock = (PositionStock) ts;
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setStockCode(positionStock.getStockCode());
        requestContext.setStockName(positionStock.getStockName());
        requestContext.setStockMark(positionStock.getMarketType());
        requestContext.setNewPrice(positionStock.getNewPrice());
        requestContext.setInnerCode(positionStock.getInnerCode());
        // The user trade type is always 0 from this page.
        requestContext.setUserTradeType(0);
        requestContext.setType(type);
        baseActivity.moveNextActivity(TradeForeignBuyActivity.class, requestContext);
    }


    private void hideKeyboard() {

        InputMethodManager inputMethodManager = (InputMethodManager) baseActivity.getSystemService(baseActivity.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the hide call is guarded.
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(
                    baseActivity.getWindow().getDecorView().getWindowToken(), 0);

    }

    /**
     * 对话框点击回调  用于关闭输入软件盘
     */
    @Override
    public void onDialogClick() {
        hideKeyboard();
    }

    /**
     * 跳转到详情页面
     */
    @Override
    public void onDetail(TradeStock positionStock) {
        // Same PositionStock precondition as openTradePage. The details page gets the list id with
        // type 0 and trade type "0".
        String id = ((PositionStock) positionStock).getListId();
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setId(id);
        requestContext.setType(0);

        requestContext.setTradeType("0");
        baseActivity.moveNextActivity(TradeForeignHistoryPositionDetailsActivity.class, requestContext);

        StatisticsManager.trackEvent(baseActivity, "accountdetails_positiondetail");
    }

    /**
     * 股票Item 点击回调
     *
     * @param tradeStockItem 选中的股票
     */
    @Override
    public void onItemClick2(TradeStock tradeStockItem) {

        // Any exception, including a failed cast, is printed and swallowed so that a tap cannot
        // crash the page.
        try {
            String stockName = "";
            String stockCode = "";
            String innerCode = "";
            String stockMark = "";
            String beforetradingstatus = "";

            // Item type 1 takes the position path to the stock detail page, and type 4 takes the
            // DTS path. Any other type leaves innerCode empty and returns below.
            if (tradeStockItem.getItemType() == 1) {
                PositionStock positionStock = (PositionStock) tradeStockItem;
                stockName = positionStock.getStockName();
                stockCode = positionStock.getStockCode();
                innerCode = positionStock.getInnerCode();
                stockMark = positionStock.getStockMarket();
                beforetradingstatus = positionStock.getBeforetradingstatus();
            } else if (tradeStockItem.getItemType() == 4) {
                DTSStockData dtsStock = (DTSStockData) tradeStockItem;
                stockName = dtsStock.getStockName();
                stockCode = dtsStock.getSymbol();
                innerCode = dtsStock.getInnerCode();
                stockMark = dtsStock.getMarket();
                // A DTS item with an inner code opens the quote page and returns. Without an inner
                // code it also returns at the empty check, so DTS items never reach
                // openStockDetail.
                if (!StringUtils.isEmpty(innerCode)) {
                    StockNavigator.openStockQuote(innerCode, stockCode, stockName, 0, MarketTypeResolver.toDtsMarketType(stockMark));
                    return;
                }
            }
            if (StringUtils.isEmpty(innerCode)) {
                return;
            }

            // Only position items with a non-empty inner code get here; beforetradingstatus is
            // passed only on this path.
            StockNavigator.openStockDetail(MarketTypeResolver.toMarketType(stockMark), innerCode, stockCode, stockName, stockMark, beforetradingstatus);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }


    @SuppressLint("HandlerLeak")
    private Handler quickUnwindHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    requestQuickUnwind();
                    StatisticsManager.trackEvent(baseActivity, "accountdetails_quicklyunwind");
                    break;
                case 1:
                    pendingStock = null;
                    break;
            }
        }
    };


    /**
     * 处理快速平仓
     */
    private void requestQuickUnwind() {
        // With no pending position, no request is built.
        if (pendingStock == null)
            return;

        ActivityRequestContext requestContext = new ActivityRequestContext();
        // Uses ID 233 to match the quick-unwind branch of updateViewData. The request carries the
        // position's available quantity, last price and its stop rates.
        requestContext.setRequestID(233);
        requestContext.setStockCode(pendingStock.getSymbol());
        requestContext.setStockMark(pendingStock.getMarket());
        requestContext.setMainCount(pendingStock.getAvailable());
        requestContext.setNewPrice(pendingStock.getLastPrice());
        requestContext.setStopLossRate(pendingStock.getLossrate());
        requestContext.setStopEarnRate(pendingStock.getEarnrate());

        requestContext.setType(1);
        requestContext.setBsType(pendingStock.getBsType());
        requestContext.setLoanForBuy(1);
        requestContext.setIsdlp(true);
        requestContext.setIsdlpclose("1");
        requestContext.setDayOrderID(pendingStock.getDayOrderID());
        // The short flag is set only when the position reports "1"; otherwise it is left unset.
        if ("1".equals(pendingStock.getIsshort())) {
            requestContext.setIsshort("1");
        }

        // The current tag lets the response pass the filter in updateViewData. The context is
        // stored before it is queued.
        requestContext.setTag(String.valueOf(requestTag));//请求标识
        this.requestContext = requestContext;

        baseActivity.addRequestToRequestCache(requestContext);
    }

    @SuppressLint("HandlerLeak")
    private Handler modifyOrderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    // Reads the order ID and both rates from the message bundle. With no bundle no
                    // request is made, but the event is still tracked.
                    Bundle bundle = msg.getData();
                    if (bundle != null) {// 修改订单
                        String orderID = bundle.getString("DayOrderID");
                        String lossrateValue = bundle.getString("lossrateValue");
                        String surplusValue = bundle.getString("surplusValue");
                        requestModifyOrder(orderID, lossrateValue, surplusValue);
                    }
                    StatisticsManager.trackEvent(baseActivity, "accountdetails_modifyorder");
                    break;
                }
            }
        }
    };


    /**
     * 请求修改订单
     */
    private void requestModifyOrder(String dayOrderId, String stopLossRate, String stopEarnRate) {
        // An empty order ID means nothing to modify, so no request is sent.
        if (StringUtils.isEmpty(dayOrderId)) {
            return;
        }

        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setStopLossRate(stopLossRate);
        requestContext.setStopEarnRate(stopEarnRate);
        requestContext.setDayOrderID(dayOrderId);
        requestContext.setIsdlp(true);
        requestContext.setTag(String.valueOf(requestTag));
        // Uses ID 596 to match the modify branch of updateViewData. It is queued through the
        // fragment's own addRequestToRequestCache rather than baseActivity's.
        requestContext.setRequestID(596);
        addRequestToRequestCache(requestContext);
        this.requestContext = requestContext;
    }


    /**
     * 分享
     *
     * @param shareDayTradeEntity 分享实体
     */
    @Override
    public void onShareDayTradeClick(AbsShareDayTradeEntity shareDayTradeEntity) {
        // Opens the share screen with the entity from the row, then records the share event.
        ShareDayTradeActivity.start(baseActivity, shareDayTradeEntity);

        StatisticsManager.trackEvent(baseActivity, "accountdetails.holding.share");
    }
}
