/*
 * Shows one of four trade lists in a lazily built RecyclerView and turns taps on its rows into
 * navigation, dialogs or trade requests. The "type" argument picks the list: 0 intraday positions,
 * 1 current positions, 2 current orders, 3 position history. Rows are pushed in from outside
 * through updateList and appendList, and requestData asks a parent AccountStockTradeFragment to
 * reload them. Each trade action builds an ActivityRequestContext tagged with this instance's tag,
 * remembers it in pendingContext and queues it. Replies come back through updateViewData, which
 * dispatches on the request id and then triggers a refresh. Views are created only on first
 * visibility, so the view fields stay null until then.
 */
package com.priroren.stock.live.trade.stock.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.StockHistoryPositionDetailsActivity;
import com.priroren.stock.activity.pager.StockNowPositionDetailsActivity;
import com.priroren.stock.activity.pager.TradeForeignHistoryPositionActivity;
import com.priroren.stock.activity.pager.TradeForeignHistoryPositionDetailsActivity;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.data.entity.EntrustDayStock;
import com.priroren.stock.data.entity.EntrustStock;
import com.priroren.stock.data.entity.ForeignHistoryPositionDetailsData;
import com.priroren.stock.data.entity.PositionStock;
import com.priroren.stock.data.entity.TradeDlpDataBean;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.TradeResponseParser;
import com.priroren.stock.live.callback.DayTradeShareListener;
import com.priroren.stock.live.adapter.DayTradeAdapter;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.daytrade.fragment.HKUSDayUpdateLossEarnFragment;
import com.priroren.stock.activity.pager.TradeForeignBuyActivity;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.TradeConfirmDialog;
import com.priroren.stock.ui.component.dialog.listener.ShareRequestListener;
import com.priroren.stock.util.AppLogger;
import com.teldavan.library.network.ObjectParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the row-click and the child-view-click listener of its own adapter. Both handlers
 * cast each row by its item type.
 */
public class AccountListTradeFragment extends BaseLazyLoadFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private View rootView;
    /**
     * Unique per instance, for example "AccountListTradeFragment@12345678". Every request context
     * built here carries it, so updateViewData can ignore replies meant for sibling fragments in
     * the same activity.
     */
    protected final String tag = getClass().getSimpleName() + "@" + System.identityHashCode(this);
    private View emptyView;
    private RecyclerView recyclerView;
    /**
     * Holds the most recently built request. The 232 branch of updateViewData reuses it, so it
     * must hold the request that the token prompt belongs to.
     */
    private ActivityRequestContext pendingContext = new ActivityRequestContext();
    private DayTradeShareListener callback;
    /**
     * Starts as the list the adapter was built with. updateList replaces this reference with the
     * caller's list, and appendList then adds rows into that list.
     */
    private List<MultiItemEntity> dataList = new ArrayList();
    private DayTradeAdapter adapter;
    /**
     * Set from the "type" argument in onViewCreated and stays 0 when there are no arguments. The
     * values 0 to 3 drive the empty hint, the footer, dialog refresh and paging.
     */
    private int listType = 0;
    private int selectedTab = 0;
    /**
     * Becomes true on the first updateList call, even an empty one. This tells "not loaded yet",
     * where a loading indicator shows, apart from "loaded but empty", where the empty view shows.
     */
    private boolean dataLoaded;
    private RelativeLayout footerLayout;
    private HKUSDayUpdateLossEarnFragment lossEarnDialog;
    /**
     * Passed to ForeignTradeManager.handleTradeError. When that flow supplies a token, the token
     * goes through requestDayOrder.
     */
    TokenCallback entrustCallback = token ->
            requestDayOrder(token);

    /**
     * Listeners are wired here, before any view exists, so the adapter can already hold rows when
     * setupViews later attaches it.
     */
    public AccountListTradeFragment() {
        this.adapter = new DayTradeAdapter(this.dataList);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Linear scan that returns the first row whose day order id equals orderId, or null if none
     * does. orderId is dereferenced, so it must not be null.
     */
    private TradeDlpDataBean findDlpBeanByOrderId(List<MultiItemEntity> data, String orderId) {
        for (int i = 0; i < data.size(); i++) {
            TradeDlpDataBean bean = (TradeDlpDataBean) data.get(i);
            if (orderId.equals(bean.getDayOrderID())) {
                return bean;
            }
        }
        return null;
    }

    private void hideKeyboard() {
        // Uses the activity's decor view token, so whichever field has focus loses the keyboard.
        // It does nothing if the service is unavailable.
        InputMethodManager inputMethodManager = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(baseActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Only called for list type 3. The footer starts hidden and is shown here only if non-empty
     * data already arrived. Otherwise updateList reveals it when rows come in.
     */
    private void addFooter() {
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_forgein_history_position_layout_footer, recyclerView, false);
        footerLayout = footerView.findViewById(R.id.ll_common_root);
        footerLayout.setVisibility(View.GONE);
        TextView emptyTv = footerView.findViewById(R.id.tv_forgein_history_position_footer);
        if (3 == listType && dataLoaded && !StockCommonUtils.isListEmpty(dataList)) {
            footerLayout.setVisibility(View.VISIBLE);
            emptyTv.setText("查看全部历史持仓");
            emptyTv.setVisibility(View.VISIBLE);
        }
        // A tap anywhere on the footer view, not just its text, opens the full position history.
        footerView.setOnClickListener(this::openHistoryPosition);
        adapter.j(footerView);
    }

    /**
     * Runs once from onFirstVisible, so listType must already be set for the right hint and footer
     * to appear.
     */
    private void setupViews(View view) {
        recyclerView = view.findViewById(R.id.rv_common_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.getDrawingCache(false);
        recyclerView.setVerticalFadingEdgeEnabled(false);
        emptyView = view.findViewById(R.id.content_no_data_tip);
        TextView tvHint = emptyView.findViewById(R.id.tv_no_data_hint);
        TextView depositBtn = emptyView.findViewById(R.id.tv_daytrade_tip_deposit);
        if (listType == 0) {
            tvHint.setText("暂无日内持仓");
        } else if (1 == listType) {
            tvHint.setText("暂无当前持仓");
        } else if (2 == listType) {
            tvHint.setText("暂无当前委托");
        } else if (3 == listType) {
            tvHint.setText("暂无历史持仓");
        }
        recyclerView.setAdapter(adapter);
        // The deposit button is hidden only when the app's open-account status value is exactly
        // "2".
        if (shouldShowDeposit()) {
            depositBtn.setVisibility(View.VISIBLE);
        } else {
            depositBtn.setVisibility(View.GONE);
        }
        depositBtn.setOnClickListener(l -> {
            // Falls back to a toast when the app config is missing or its deposit URL is empty.
            if (MyApplicationLike.getInstance().accountH5ConfigData != null && !StockCommonUtils.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getDepositUrl())) {
                ScreenRouter.openWebUrl(MyApplicationLike.getInstance().accountH5ConfigData.getDepositUrl());
            } else {
                ToastTool.showToast("入金地址有误，请联系客服");
            }

        });

        if (3 == listType) {
            addFooter();
        }
        // Covers data that arrived before the views existed. If nothing has loaded yet,
        // onFirstVisible shows a loading indicator instead.
        if (StockCommonUtils.isListEmpty(dataList) && dataLoaded) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private boolean shouldShowDeposit() {
        return !"2".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue);
    }

    /**
     * Resets the shared ForeignTradeManager.tradeStatus to 0 and passes the filter flag "0" before
     * opening the full history screen.
     */
    private void openHistoryPosition(View view) {
        ForeignTradeManager.tradeStatus = 0;
        ActivityRequestContext context = new ActivityRequestContext();
        context.setIsFilterDlp("0");
        baseActivity.moveNextActivity(TradeForeignHistoryPositionActivity.class, context);
    }

    /**
     * Sends nothing over the network. It feeds the encoded token straight into updateViewData as
     * reply 232, carrying this instance's tag so it passes the tag check there.
     */
    private void requestDayOrder(String dealPass) {
        int requestId = 232;
        String encryptData = TokenJsonBuilder.encodeToken(dealPass);
        updateViewData(requestId, encryptData, tag);
    }

    /**
     * Runs only after the user confirms in confirmCancel, and sends request 231.
     */
    private void cancelOrder(String orderNo) {
        requestCancelOrder(orderNo);
    }

    /**
     * The "type" key written here is the one onViewCreated reads back into listType.
     */
    public static AccountListTradeFragment newInstance(int listType) {
        AccountListTradeFragment fragment = new AccountListTradeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", listType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The dialog is shown first and filled afterwards. refreshDialogData looks up the tapped row
     * by its day order id, and the dialog's callback submits through submitStopOrder.
     */
    private void showLossEarnDialog(String dayId) {
        lossEarnDialog = HKUSDayUpdateLossEarnFragment.newInstance(true, true);
        lossEarnDialog.setMatchWidth(true);
        lossEarnDialog.setMatchHeight(false);
        lossEarnDialog.setGravity(Gravity.BOTTOM);
        lossEarnDialog.setTradeListener(new ShareRequestListener() {
            @Override
            public void onShareRequest(String dayOrderID, String losspriceTxt, String earnpriceTxt, int earnOrdType, int lossOrdType) {
                submitStopOrder(dayOrderID, losspriceTxt, earnpriceTxt, earnOrdType, lossOrdType);
            }
        });
        lossEarnDialog.showInActivity(this.baseActivity);
        refreshDialogData(dayId);
    }

    /**
     * Closes an intraday position as request 720. An empty price falls back to the row's last
     * price: with price "" and last price "12.5", "12.5" is sent. Unlike the other requests, it is
     * queued through the activity.
     */
    private void submitDlpClose(TradeDlpDataBean bean, int ordType, String price) {
        if (bean == null)
            return;
        if (StockCommonUtils.isEmpty(price)) {
            price = bean.getLastPrice();
        }
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(720);
        context.setStockCode(bean.getSymbol());
        context.setStockMark(bean.getMarket());
        context.setQuantity(bean.getQuantity());
        context.setNewPrice(bean.getLastPrice());
        context.setStopLossRate(bean.getLossrate());
        context.setStopEarnRate(bean.getEarnrate());
        context.setOrderType(String.valueOf(ordType));
        context.setPrice(price);
        context.setType(1);
        context.setBsType(bean.getBsType());
        context.setLoanForBuy(1);
        context.setIsdlp(true);
        context.setIsdlpclose("1");
        context.setDayOrderID(bean.getDayOrderID());
        context.setIsshort(String.valueOf(bean.getIsshort()));
        context.setTag(tag);
        pendingContext = context;
        baseActivity.addRequestToRequestCache(pendingContext);
    }

    /**
     * Request 231 is marked as a fragment request. It is reached only through the confirmation
     * dialog.
     */
    private void requestCancelOrder(String orderNo) {
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(231);
        context.setFragmentRequest(true);
        context.setOrderNO(orderNo);
        context.setTag(tag);
        pendingContext = context;
        addRequestToRequestCache(pendingContext);
    }

    /**
     * Request 240 is sent with no confirmation. The click handlers use it for orders whose state
     * is "6".
     */
    private void requestCancelEntrust(String orderNo) {
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(240);
        context.setOrderNO(orderNo);
        context.setTag(tag);
        pendingContext = context;
        addRequestToRequestCache(pendingContext);
    }


    private void confirmCancel(String orderNo) {
        DialogTool.showInfoDialogWithButtons("确认撤单吗?", null, () -> cancelOrder(orderNo), true);
    }

    /**
     * ordType is 0 from the buy button and 1 from the sell button, and it is passed on as the
     * screen's type.
     */
    private void openTradeBuy(PositionStock stock, int ordType) {
        ActivityRequestContext context = new ActivityRequestContext();
        context.setStockCode(stock.getStockCode());
        context.setStockName(stock.getStockName());
        context.setStockMark(stock.getMarketType());
        context.setNewPrice(stock.getNewPrice());
        context.setInnerCode(stock.getInnerCode());
        context.setUserTradeType(0);
        context.setType(ordType);
        baseActivity.moveNextActivity(TradeForeignBuyActivity.class, context);
    }

    /**
     * Returns silently when the day order id is empty. Otherwise it queues request 596 and then
     * records it as pendingContext.
     */
    private void submitStopOrder(String dayOrderID, String losspriceTxt, String earnpriceTxt, int earnOrdType, int lossOrdType) {
        if (StockCommonUtils.isEmpty(dayOrderID))
            return;
        ActivityRequestContext context = new ActivityRequestContext();
        context.setLossPrice(losspriceTxt);
        context.setEarnPrice(earnpriceTxt);
        context.setEarnCloseOrdType(earnOrdType);
        context.setLossCloseOrdType(lossOrdType);
        context.setDayOrderID(dayOrderID);
        context.setIsdlp(true);
        context.setTag(tag);
        context.setRequestID(596);
        addRequestToRequestCache(context);
        pendingContext = context;
    }

    /**
     * Does nothing unless the dialog exists and rows are loaded. An id with no matching row, such
     * as the "-1" that updateList passes, leaves the dialog's data unchanged. Any exception is
     * printed and swallowed.
     */
    private void refreshDialogData(String dayOrderId) {
        try {
            if (lossEarnDialog != null && !StockCommonUtils.isListEmpty(dataList)) {
                List<TradeDlpDataBean> dataSourceList = new ArrayList<>();
                if (findDlpBeanByOrderId(dataList, dayOrderId) != null) {
                    dataSourceList.add(findDlpBeanByOrderId(dataList, dayOrderId));
                    lossEarnDialog.setDataList(dataSourceList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scrolls only when rows exist, so it is a no-op before views are built or while the list is
     * empty.
     */
    public void scrollToTop() {
        if (recyclerView != null && adapter != null && dataList != null && dataList.size() > 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected void initView(View rootView) {
        // Only keeps the root view; building the views waits for onFirstVisible.
        this.rootView = rootView;
    }

    public void setSelectedTab(int selectedIndex) {
        selectedTab = selectedIndex;
        if (adapter != null)
            adapter.setMode(selectedTab);
    }

    /**
     * 刷新list的每一个条目
     */
    public void updateList(List<MultiItemEntity> dataList) {
        // Set before the empty check, so an empty reply also ends the loading state and lets the
        // empty view show.
        dataLoaded = true;
        if (getTipsHelper() != null)
            getTipsHelper().hideLoading();
        if (StockCommonUtils.isListEmpty(dataList)) {
            // Clears only when rows are currently shown, to avoid a needless redraw. The early
            // return leaves the footer as it was.
            if (!StockCommonUtils.isListEmpty(this.dataList)) {
                //接口有数据，马上又没数据，移除了所有数据，就刷新一次
                this.dataList.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
            if (emptyView != null)
                emptyView.setVisibility(View.VISIBLE);
            return;
        }

        // Takes the caller's list as the backing list rather than copying its rows.
        this.dataList = dataList;
        if (adapter != null) {
            adapter.R0(dataList);
        }
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
        // For intraday positions, re-runs the dialog lookup, though with "-1" it only updates the
        // dialog if a row has that id.
        if (listType == 0)
            refreshDialogData("-1");
        if (3 == listType && footerLayout != null)
            footerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void netChanged(boolean netState) {
        super.netChanged(netState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recyclerview_layout;
    }

    public void setCallback(DayTradeShareListener callback) {
        this.callback = callback;
    }

    /**
     * setupViews must run before setTipView because the tip view is attached to recyclerView.
     * Loading is shown only if no data has ever arrived.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        setupViews(rootView);
        setTipView(recyclerView);
        if (StockCommonUtils.isListEmpty(dataList) && !dataLoaded) {
            getTipsHelper().showLoading(true, true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        listType = bundle.getInt("type");
    }

    /**
     * 添加加载更多的数据
     */
    public void appendList(List<MultiItemEntity> dataList) {
        if (3 == listType) {
            if (!StockCommonUtils.isListEmpty(dataList)) {
                this.dataList.addAll(dataList);
                if (adapter != null) {
                    adapter.R0(this.dataList);
                }
            }
            if (adapter != null)
                adapter.q0();
        }
    }


    @Override
    public void requestData() {
        if (getParentFragment() != null && getParentFragment() instanceof AccountStockTradeFragment) {
            ((AccountStockTradeFragment) getParentFragment()).refreshData();
        }
    }

    @Override
    public void responseErrorCallBack(int requestId, Exception e) {
        super.responseErrorCallBack(requestId, e);
        // Only request 596 gets a specific error toast; other ids rely on the base class handling.
        if (596 == requestId) {
            ToastTool.showToast("修改止盈止损接口错误，请重试");
        }
    }

    @Override
    public void updateViewData(int typeRequest, String dataResult, String tag) {
        AppLogger.logWithClassTag(this, "tag " + tag);
        // Responses are routed by tag, and every request built here carries this fragment's
        // instance tag, so results meant for other screens sharing the same activity are dropped
        // before any loading state or toast is touched.
        if (!this.tag.equals(tag)) {
            return;
        }
        hideLoading();
        TradeForeignBasicData tradeBasicData;
        // Requests 720, 596, 240 and 231 share one pattern. The reply is parsed and given to
        // handleTradeError with a fresh tagged context. If that call handles it, the method
        // returns early; otherwise the server message is toasted and the lists reload.
        if (typeRequest == 720) {
            tradeBasicData = TradeResponseParser.parseTradeBasic(dataResult);
            ActivityRequestContext context = new ActivityRequestContext();
            context.setTag(tag);
            if (ForeignTradeManager.handleTradeError(tradeBasicData, baseActivity, context, entrustCallback))
                return;
            ToastTool.showToast(tradeBasicData.getErrorInfo());
            requestData();

        } else if (typeRequest == 596) {
            tradeBasicData = TradeResponseParser.parseTradeBasic(dataResult);
            ActivityRequestContext context = new ActivityRequestContext();
            context.setTag(tag);
            if (ForeignTradeManager.handleTradeError(tradeBasicData, baseActivity, context, entrustCallback))
                return;
            // Closes the stop-loss and take-profit dialog only if it is still showing, so a
            // dismissed dialog is not touched again.
            if (lossEarnDialog != null && lossEarnDialog.getDialog() != null && lossEarnDialog.getDialog().isShowing())
                lossEarnDialog.dismiss();
            ToastTool.showToast(tradeBasicData.getErrorInfo());
            requestData();
        } else if (typeRequest == 232) {
            // Retags and reuses the last queued request for the token reply. Loading shows only
            // when handleTradeResponse returns true, and a refresh is requested either way.
            pendingContext.setTag(tag);
            if (ForeignTradeManager.handleTradeResponse(dataResult, pendingContext, baseActivity)) {
                showLoading("处理中", true);
            }
            requestData();
        } else if (typeRequest == 240) {
            tradeBasicData = TradeResponseParser.parseTradeBasic(dataResult);
            ActivityRequestContext context = new ActivityRequestContext();
            context.setTag(tag);
            if (ForeignTradeManager.handleTradeError(tradeBasicData, baseActivity, context, entrustCallback))
                return;
            ToastTool.showToast(tradeBasicData.getErrorInfo());
            requestData();
        } else if (typeRequest == 231) {
            hideLoading();
            tradeBasicData = TradeResponseParser.parseTradeBasic(dataResult);
            ActivityRequestContext context = new ActivityRequestContext();
            context.setTag(tag);
            if (ForeignTradeManager.handleTradeError(tradeBasicData, baseActivity, context, entrustCallback))
                return;
            ToastTool.showToast(tradeBasicData.getErrorInfo());
            requestData();
        }
        // Reached only when no branch returned early.
        hideKeyboard();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity bean = this.adapter.getItem(position);
        if (bean == null)
            return;
        int type = bean.getItemType();
        if (type == 107) {
            TradeDlpDataBean daylists = (TradeDlpDataBean) bean;
            int dlpViewId = view.getId();
            if (dlpViewId == R.id.rcb_hkus_day_ipo_query) {
                showLossEarnDialog(daylists.getDayOrderID());
                // Each action clears a stored marker key afterwards, and the key differs per
                // action.
                MarketKeyUtil.clearStoredValue(baseActivity, "marginaccount.position.edit");
            } else if (view.getId() == R.id.tv_share) {
                // Share taps pass a debounce check first, so rapid repeats are dropped before the
                // callback runs.
                if (!DialogTool.checkClickDebounce()) return;
                AbsShareDayTradeEntity shareEntity = (AbsShareDayTradeEntity) bean;
                if (callback != null) {
                    callback.onDayTradeShare(shareEntity);
                }
                MarketKeyUtil.clearStoredValue(baseActivity, "marginaccount.holding.share");
            } else if (view.getId() == R.id.tv_avg) {
                // Confirming in the dialog sends the chosen order type and price to
                // submitDlpClose, where an empty price becomes the last price.
                TradeConfirmDialog dialog = new TradeConfirmDialog(baseActivity, daylists.getIsshort(),
                        daylists.getStockName(), daylists.getQuantity(), daylists.getDeadPriceTxt());
                dialog.setOnOrderConfirmListener(new TradeConfirmDialog.OrderConfirmListener() {
                    @Override
                    public void onConfirm(int type, String price) {
                        submitDlpClose(daylists, type, price);
                    }
                });
                dialog.show();
                MarketKeyUtil.clearStoredValue(baseActivity, "marginaccount.position.closepositon");
            }
        } else if (type == 1003/*历史持仓列表*/) {
            ForeignHistoryPositionDetailsData positionDetailsDta = (ForeignHistoryPositionDetailsData) bean;
            int viewId = view.getId();
            if (viewId == R.id.btn_trade_history_position_right_info) {
                String transId = positionDetailsDta.getTransID();
                // Intraday history rows, where isdlp is "1", open the foreign detail screen with
                // type 1. All other rows open the stock history detail screen by trans id.
                if ("1".equals(positionDetailsDta.getIsdlp())) {
                    ActivityRequestContext context = new ActivityRequestContext();
                    context.setId(transId);
                    context.setType(1);
                    context.setIsdlp("1".equals(positionDetailsDta.getIsdlp()));
                    moveNextActivity(TradeForeignHistoryPositionDetailsActivity.class, context);
                } else {
                    StockHistoryPositionDetailsActivity.start(baseActivity, transId);
                }
                // Records the detail view together with the row's symbol as the "tradingcode"
                // parameter.
                MarketKeyUtil.storeValueWithParams(baseActivity, "accountdetails.positionhistory.detail", "", new ObjectParams("tradingcode", positionDetailsDta.getSymbol()).getParams());

            } else if (viewId == 2131300737) {
                if (!DialogTool.checkClickDebounce()) return;
                AbsShareDayTradeEntity shareEntity = (AbsShareDayTradeEntity) bean;
                if (callback != null) {
                    callback.onDayTradeShare(shareEntity);
                }
            }
        } else if (type == 1001/*当前持仓item*/) {
            PositionStock stock = (PositionStock) bean;
            int viewId = view.getId();
            if (viewId == R.id.tv_share) {
                if (!DialogTool.checkClickDebounce()) return;
                AbsShareDayTradeEntity shareEntity = (AbsShareDayTradeEntity) bean;
                if (callback != null) {
                    callback.onDayTradeShare(shareEntity);
                }
            } else if (viewId == R.id.btn_trade_history_position_right_info) {
                String listId = stock.getListId();
                StockNowPositionDetailsActivity.start(baseActivity, listId);
                MarketKeyUtil.clearStoredValue(baseActivity, "accountdetails_positiondetail");

            } else if (viewId == R.id.tv_buy) {
                openTradeBuy(stock, 0);
                MarketKeyUtil.clearStoredValue(baseActivity, "accountdetails_positionbuy");

            } else if (viewId == R.id.tv_sell) {
                openTradeBuy(stock, 1);
                MarketKeyUtil.clearStoredValue(baseActivity, "accountdetails_positionsell");

            }
        } else if (type == 11111111 /*我的委托单*/) {
            EntrustStock entrustStock = (EntrustStock) bean;
            int viewId = view.getId();
            if (viewId == R.id.revokeLayout) {
                // An order in state "6" is withdrawn at once with request 240; any other state
                // asks for confirmation and then sends 231.
                if ("6".equals(entrustStock.getState())) {
                    requestCancelEntrust(entrustStock.getDelegateID());
                } else {
                    confirmCancel(entrustStock.getDelegateID());
                }
                MarketKeyUtil.clearStoredValue(baseActivity, "accountdetails_entrustcancel");

            }
        } else if (type == 11111112/*日内平仓委托*/) {
            EntrustDayStock entrustDay = (EntrustDayStock) bean;
            int viewId = view.getId();
            if (viewId == R.id.tv_sell) {
                // Same state "6" rule as for ordinary orders, but triggered from the sell view id.
                if ("6".equals(entrustDay.getState())) {
                    requestCancelEntrust(entrustDay.getDelegateID());
                } else {
                    confirmCancel(entrustDay.getDelegateID());
                }
                MarketKeyUtil.clearStoredValue(baseActivity, "accountdetails_entrustcancel");
            }
        }
    }

    /**
     * item点击跳转
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every known row type opens the stock quote screen. The market code is derived from the
        // row's market value, and the row's inner code, symbol and name are passed along.
        MultiItemEntity bean = this.adapter.getItem(position);
        if (bean == null)
            return;
        int type = bean.getItemType();
        if (type == 107) {
            TradeDlpDataBean daylists = (TradeDlpDataBean) bean;
            ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(daylists.getDetailedMarket())), String.valueOf(daylists.getInnerCode()), daylists.getSymbol(), daylists.getStockName(), String.valueOf(daylists.getDetailedMarket()));
        } else if (type == 1001/*当前持仓item*/) {
            PositionStock stock = (PositionStock) bean;
            ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(stock.getStockMarket())), String.valueOf(stock.getInnerCode()), stock.getStockCode(), stock.getStockName(), String.valueOf(stock.getStockMarket()));
        } else if (type == 11111111 /*我的委托单*/) {
            EntrustStock entrustStock = (EntrustStock) bean;
            ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(entrustStock.getStockMarket())), String.valueOf(entrustStock.getInnerCode()), entrustStock.getStockCode(), entrustStock.getStockName(), String.valueOf(entrustStock.getStockMarket()));

        } else if (type == 11111112/*日内平仓委托*/) {
            EntrustDayStock entrustDay = (EntrustDayStock) bean;
            ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(entrustDay.getStockMarket())), String.valueOf(entrustDay.getInnerCode()), entrustDay.getStockCode(), entrustDay.getStockName(), String.valueOf(entrustDay.getStockMarket()));
        } else if (type == 1003/*历史持仓列表*/) {
            ForeignHistoryPositionDetailsData positionDetailsDta = (ForeignHistoryPositionDetailsData) bean;
            ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(positionDetailsDta.getDetailedMarket())), String.valueOf(positionDetailsDta.getInnerCode()), positionDetailsDta.getSymbol(), positionDetailsDta.getStockName(), String.valueOf(positionDetailsDta.getDetailedMarket()));
        }
    }

}
