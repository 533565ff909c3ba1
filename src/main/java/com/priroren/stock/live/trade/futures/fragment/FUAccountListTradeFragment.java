/*
 * Shows one tab of a futures account screen as a list: intraday positions, current positions,
 * current orders or historical positions, chosen by the "type" argument (0 to 3). A parent
 * fragment pushes rows in through setListData, setDlpList and setSortMode, and requestData asks
 * that parent to reload everything. Row taps open the contract's quote screen. Child-button taps
 * build close, stop-loss/take-profit and cancel requests tagged with this instance's tag and store
 * them in requestContext. updateViewData then handles the replies, either passing them to
 * FuturesTradeHelper or showing a toast and refreshing.
 */
package com.priroren.stock.live.trade.futures.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.data.entity.FuturesTradePositionLisData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.futures.account.FuturesDayUpdateLossEarnFragment;
import com.priroren.stock.futures.account.OrderConfirmDialog;
import com.priroren.stock.futures.account.history.FuturesDayHistoryPositionDetailsActivity;
import com.priroren.stock.futures.account.history.FuturesForeignHistoryPositionActivity;
import com.priroren.stock.futures.account.history.FuturesForeignHistoryPositionDetailsActivity;
import com.priroren.stock.futures.account.history.FuturesNowHistoryPositionDetailsActivity;
import com.priroren.stock.futures.account.list.FuturesTradeAdapter;
import com.priroren.stock.futures.data.entity.FuturesForeignHistoryPositionData;
import com.priroren.stock.futures.data.entity.FuturesTradeDlpDataBean;
import com.priroren.stock.futures.data.entity.TradeFuturesBasicData;
import com.priroren.stock.futures.trade.detail.FuturesTradeDetailActivity;
import com.priroren.stock.futures.token.FuturesBasicParser;
import com.priroren.stock.futures.token.FuturesTradeHelper;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.live.callback.DayTradeShareListener;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.ui.component.statusview.CustomStatusView;
import com.priroren.stock.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for both rows and row buttons of the adapter it builds in its
 * constructor, so taps arrive here before any view exists to show them.
 */
public class FUAccountListTradeFragment extends BaseLazyLoadFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private View emptyView;

    /**
     * Becomes true on the first setListData call, even with an empty list. It separates "still
     * loading" (spinner) from "loaded but empty" (empty view) in onFirstVisible, initListView and
     * addFooterView.
     */
    private boolean dataLoaded;

    private RecyclerView recyclerView;
    private DayTradeShareListener shareListener;
    /**
     * Holds the last stop-loss/take-profit dialog shown. The 771 reply dismisses it if it is still
     * showing, and refreshLossEarnPosition feeds it fresh dlpList data.
     */
    private FuturesDayUpdateLossEarnFragment lossEarnFragment;
    private View contentView;


    /**
     * 请求容器
     */
    private ActivityRequestContext requestContext;
    /**
     * Intraday position beans handed in by the parent. They are used only to fill the stop-loss
     * dialog, separately from the rows in itemList.
     */
    private List<FuturesTradeDlpDataBean> dlpList;
    /**
     * Starts as the very list the adapter wraps. setListData later replaces it with the caller's
     * list and passes that same list to the adapter, so both keep pointing at one list.
     */
    private List<MultiItemEntity> itemList;
    private FuturesTradeAdapter adapter;
    /**
     * Selects the tab: 0 intraday positions, 1 current positions, 2 current orders, 3 historical
     * positions. This picks the empty-state text and whether the history footer is added.
     */
    private int type;
    // 是否是日内列表
    private boolean isDay;
    /**
     * Only stored and passed to the adapter's show mode; no other code here reads it.
     */
    private int sortMode;

    @Override
    protected int getLayoutId() {
        return R.layout.focus_fragment_account_list_trade;
    }

    @Override
    protected void initView(View view) {
        // Kept because the list is built lazily in onFirstVisible rather than here.
        this.contentView = view;
    }

    /**
     * Reads of type and isDay happen in onViewCreated, so these values reach the fields only once
     * the view exists. The constructor defaults (0 and false) apply until then.
     */
    public static FUAccountListTradeFragment newInstance(int type, boolean isDay) {
        FUAccountListTradeFragment fragment = new FUAccountListTradeFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("isDay", isDay);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void requestData() {
        // Refresh is delegated: if the parent is not an FUAccountTradeFragment (or there is none),
        // nothing reloads. The instanceof test also covers a null parent.
        if (getParentFragment() != null && getParentFragment() instanceof FUAccountTradeFragment) {
            ((FUAccountTradeFragment) getParentFragment()).refreshAll();
        }


    }



    /**
     * Exists only on the type 3 tab, since addFooterView is the only place it is assigned. Every
     * other use checks it for null.
     */
    private RelativeLayout historyTipLayout;

    /**
     * 取消委托
     *
     * @param str 委托单号
     */
    private void cancelOrder(String str) {
        // Sends the cancel that is answered as request 764.
        requestCancelOrder(str);
    }

    private void hideKeyboard() {
        // Uses the activity's decor view token, so the keyboard is hidden whichever field in the
        // window has focus.
        InputMethodManager inputMethodManager = (InputMethodManager) this.baseActivity.getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.baseActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Reads this.type, so it relies on onViewCreated having already copied the arguments. It also
     * attaches the adapter created in the constructor, which may already hold rows delivered
     * before the view existed.
     */
    private void initListView(View view) {
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_fragment_account_list_trade);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.getDrawingCache(false);
        this.recyclerView.setVerticalFadingEdgeEnabled(false);

        this.emptyView = view.findViewById(R.id.include_empty);
        TextView tvEmpty = this.emptyView.findViewById(R.id.tv_list_empty);
        // Any type outside 0 to 3 leaves the layout's own empty text in place.
        int i = this.type;
        if (i == 0) {
            tvEmpty.setText("暂无日内持仓");
        } else if (1 == i) {
            tvEmpty.setText("暂无当前持仓");
        } else if (2 == i) {
            tvEmpty.setText("暂无当前委托");
        } else if (3 == i) {
            tvEmpty.setText("暂无历史持仓");
        }


        this.recyclerView.setAdapter(this.adapter);
        if (3 == this.type) {
            addFooterView();
        }

        // Catches an empty setListData that arrived before this view existed: that call found
        // emptyView null and could not show it.
        if (StringUtil.isListEmpty(this.itemList) && this.dataLoaded) {
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 增加footview
     */
    private void addFooterView() {
        // Inflated with the RecyclerView as parent but not attached (false), so the adapter
        // decides where the footer goes.
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.unique_layout_list_footview, this.recyclerView, false);
        footView.findViewById(R.id.iv_move_right).setVisibility(View.INVISIBLE);
        footView.findViewById(R.id.iv_bottom_indicate).setVisibility(View.INVISIBLE);
        this.historyTipLayout = footView.findViewById(R.id.rl_history_position_tip);
        this.historyTipLayout.setVisibility(View.GONE);

        // The tip starts hidden and appears only if non-empty data already arrived. Later
        // deliveries turn it on in setListData.
        if (3 == this.type && this.dataLoaded && !StringUtil.isListEmpty(this.itemList)) {
            this.historyTipLayout.setVisibility(View.VISIBLE);
        }

        TextView tvMessage = footView.findViewById(R.id.tv_message);
        tvMessage.setText("查看全部历史持仓");
        tvMessage.setVisibility(View.VISIBLE);

        // The whole footer, not just the text, opens the full history screen.
        footView.setOnClickListener(this::openAllHistory);

        this.adapter.addFooterView(footView);
    }

    /**
     * 查看全部历史持仓
     *
     * @param v 视图
     */
    private void openAllHistory(View v) {
        // Opens the history screen with the account id held in ForeignTradeManager.fundAccountId
        // and an empty trailing argument.
        FuturesForeignHistoryPositionActivity.start(this.baseActivity, 0, ForeignTradeManager.fundAccountId, "");
    }

    private void onCloseDlpResult(String str) {
        // Re-enters updateViewData as request 232 under this instance's tag, so the token reply
        // passes the tag check like a network reply would.
        updateViewData(232, TokenJsonBuilder.encodeToken(str), this.tag);
    }

    /**
     * Passed to every FuturesTradeHelper.handleTradeResult call in updateViewData. Whatever token
     * string it later receives goes to onCloseDlpResult.
     */
    TokenCallback responseCallback = str -> onCloseDlpResult(str);

    private void openTradeDetail(FuturesTradePositionLisData.DataBean.PositionListBean entity, String sellOrBuy) {
        // A fresh context carries only the side ("B" or "S"), contract code and exchange code to
        // the trade detail screen. No request is sent from here.
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setFuturesBsType(sellOrBuy);
        activityRequestContext.setFuturesContractCode(entity.getContractCode());
        activityRequestContext.setFuturesExchangeCode(entity.getExchangeCode());
        this.baseActivity.moveNextActivity(FuturesTradeDetailActivity.class, activityRequestContext);
    }

    /**
     * Set once in the constructor and attached to every outgoing request, so updateViewData can
     * drop replies meant for other instances.
     */
    protected final String tag;

    public FUAccountListTradeFragment() {
        // Example: "FUAccountListTradeFragment@123456". The identity hash tells apart two tabs of
        // the same class that are alive at once.
        this.tag = getClass().getSimpleName() + "@" + System.identityHashCode(this);


        this.requestContext = new ActivityRequestContext();
        this.dlpList = new ArrayList<>();
        this.itemList = new ArrayList<>();
        this.isDay = false;

        this.type = 0;
        this.sortMode = 0;
        // Built in the constructor so setListData and setSortMode work even before the view is
        // created; the rows show once initListView attaches this adapter.
        this.adapter = new FuturesTradeAdapter(this.itemList);
        this.adapter.setOnItemClickListener(this);
        this.adapter.setOnItemChildClickListener(this);

    }


    /**
     * Saved into requestContext before queuing, so a request 232 token reply can replay this
     * cancel. Unlike the close and modify builders, it queues through this fragment's own
     * addRequestToRequestCache.
     */
    private void requestCancelOrder(String orderNo) {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(764);
        List<KeyValueData> cacheParams = new ArrayList<>();
        cacheParams.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        cacheParams.add(new KeyValueData("orderNo", orderNo));
        cacheParams.add(new KeyValueData("tradeToken", ForeignTradeManager.tradeToken));

        requestContext.setKeyValueDatas(cacheParams);
        requestContext.setTag(tag);
        this.requestContext = requestContext;
        this.addRequestToRequestCache(requestContext);
    }

    /**
     * Same parameters as requestCancelOrder but request id 763. It is reached directly from the
     * type 1003 cancel button with no confirmation dialog.
     */
    private void requestCancelOrderSilently(String orderNo) {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(763);
        List<KeyValueData> cacheParams = new ArrayList<>();
        cacheParams.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        cacheParams.add(new KeyValueData("orderNo", orderNo));
        cacheParams.add(new KeyValueData("tradeToken", ForeignTradeManager.tradeToken));
        requestContext.setKeyValueDatas(cacheParams);
        requestContext.setTag(tag);
        this.requestContext = requestContext;
        this.addRequestToRequestCache(requestContext);
    }


    /**
     * Runs after the 600 ms delay set up in onItemChildClick. It hides the spinner (if the view
     * still exists) and then asks the parent to reload the lists.
     */
    private void refreshAfterDelay(CustomStatusView customStatusView) {
        if (customStatusView != null) {
            customStatusView.setVisibility(View.GONE);
        }
        this.requestData();
    }


    /**
     * Called only from the order confirm dialog's onConfirm. The reply comes back as request 768.
     */
    private void requestDlpClose(String dayOrderId, String price, int orderType) {
        // A missing intraday order id sends nothing, and the dialog gets no error back.
        if (StringUtil.isEmpty(dayOrderId)) {
            return;
        }
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(768);
        List<KeyValueData> arrayList = new ArrayList<>();
        // nullToEmpty makes a missing user or trade token go out as an empty string instead of
        // null.
        arrayList.add(new KeyValueData("userToken", StringUtil.nullToEmpty(UserSession.getUserTokenOrDeviceToken())));
        arrayList.add(new KeyValueData("tradeToken", StringUtil.nullToEmpty(FuturesTradeHelper.tradeToken)));
        arrayList.add(new KeyValueData("isDlpClose", "1"));
        arrayList.add(new KeyValueData("dayOrderId", dayOrderId));
        arrayList.add(new KeyValueData("price", price));
        arrayList.add(new KeyValueData("ordSource", "yl"));
        arrayList.add(new KeyValueData("orderType", orderType));
        activityRequestContext.setKeyValueDatas(arrayList);
        activityRequestContext.setTag(this.tag);
        this.requestContext = activityRequestContext;
        this.baseActivity.addRequestToRequestCache(activityRequestContext);
    }

    /**
     * The parameters arrive as (id, loss, earn), matching the dialog callback's (entrustNo,
     * lossRate, earnRate) order. The reply comes back as request 771.
     */
    private void requestModifyStopLoss(String str, String strLoss, String strEarn, int earnCloseType, int lossCloseType) {
        if (StringUtil.isEmpty(str)) {
            return;
        }
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(771);
        List<KeyValueData> arrayList = new ArrayList<>();
        arrayList.add(new KeyValueData("userToken", StringUtil.nullToEmpty(UserSession.getUserTokenOrDeviceToken())));
        arrayList.add(new KeyValueData("tradeToken", StringUtil.nullToEmpty(FuturesTradeHelper.tradeToken)));
        arrayList.add(new KeyValueData("dayOrderID", str));
        arrayList.add(new KeyValueData("earnRate", strEarn));
        arrayList.add(new KeyValueData("lossRate", strLoss));
        // Only rates are sent; both price fields go out empty.
        arrayList.add(new KeyValueData("earnPrice", ""));
        arrayList.add(new KeyValueData("lossPrice", ""));
        arrayList.add(new KeyValueData("earnCloseOrdType", earnCloseType));
        arrayList.add(new KeyValueData("lossCloseOrdType", lossCloseType));
        activityRequestContext.setKeyValueDatas(arrayList);
        activityRequestContext.setTag(this.tag);
        this.requestContext = activityRequestContext;
        this.baseActivity.addRequestToRequestCache(activityRequestContext);
    }


    @Override
    protected void netChanged(boolean isConnected) {
        // Adds nothing to the base class handling.
        super.netChanged(isConnected);
    }

    public void setDlpList(List<FuturesTradeDlpDataBean> list) {
        // A null list is stored as an empty one, so closed positions do not linger.
        this.dlpList = list != null ? list : new ArrayList<>();
    }

    /**
     * The adapter is created in the constructor, so in practice the mode always reaches it. The
     * null check only guards the call.
     */
    public void setSortMode(int i) {
        this.sortMode = i;
        if (this.adapter != null) {
            this.adapter.setShowMode(i);
        }
    }

    /**
     * May run before the view exists. Every view touch below is null-checked, and initListView and
     * addFooterView re-check dataLoaded later to catch up.
     */
    public void setListData(List<MultiItemEntity> list) {
        this.dataLoaded = true;
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        // An empty or null list returns early. It clears old rows and shows the empty view, but
        // skips the history tip and the loss-earn refresh, so the tip keeps its previous state.
        if (StringUtil.isListEmpty(list)) {
            if (!StringUtil.isListEmpty(this.itemList)) {
                this.itemList.clear();
                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                }
            }
            View view = this.emptyView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // Takes the caller's list rather than a copy. Later changes to it by the caller are seen
        // by this fragment and by the adapter.
        this.itemList = list;
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        if (baseQuickAdapter != null) {
            baseQuickAdapter.setNewData(list);
        }

        View view = this.emptyView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        // On the intraday tab, each data push refreshes an open stop-loss dialog with the latest
        // dlpList. Example: "-1" normally matches no dayOrderId, so findDlpPosition returns -1 and
        // that is passed to setCurrentPosition.
        if (this.isDay && this.type == 0) {
            refreshLossEarnPosition("-1");
        }

        // Shows "view all history" only once rows exist. An empty list returns earlier and never
        // reaches this step.
        if (3 == this.type && this.historyTipLayout != null) {
            this.historyTipLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFirstVisible() {
        // Builds the list on first visibility. Then it shows the loading tip only if no data has
        // arrived yet: an early setListData, even an empty one, suppresses it.
        super.onFirstVisible();
        initListView(this.contentView);
        setTipView(this.recyclerView);
        if (StringUtil.isListEmpty(this.itemList) && !this.dataLoaded) {
            getTipsHelper().showLoading(true, true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without arguments, type stays 0 and isDay stays false from the constructor.
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        this.type = arguments.getInt("type");
        this.isDay = arguments.getBoolean("isDay");
    }

    public void setListener(DayTradeShareListener listener) {
        // May stay null; every share tap checks it and does nothing without a listener.
        this.shareListener = listener;
    }


    @Override
    public void updateViewData(int requestId, String responseJson, String tag) {
        AppLogger.logWithClassTag(this, "tag " + tag);
        // All fragments share one response pipeline, so replies tagged with another instance's tag
        // are ignored. The tag includes the instance identity, so each instance matches only its
        // own replies.
        if (!this.tag.equals(tag)) {
            return;
        }
        // Runs only for this instance's replies, before the id switch. The 764 and 776 branches
        // call hideLoading again.
        hideLoading();
        if (requestId == 768) {
            // 平仓
            TradeFuturesBasicData tradeFuturesBasicData = FuturesBasicParser.parseBasicData(responseJson);
            ActivityRequestContext activityRequestContext = new ActivityRequestContext();
            activityRequestContext.setTag(this.tag);
            // If the helper reports the result handled, the method returns here and skips the
            // toast, the refresh and hideKeyboard. The same holds in the 771, 763, 764 and 776
            // branches.
            boolean handled = FuturesTradeHelper.handleTradeResult(tradeFuturesBasicData, this.baseActivity, activityRequestContext, this.responseCallback);
            if (handled) {
                return;
            }
            ToastTool.showToast(tradeFuturesBasicData.getMessage());
            requestData();
        } else if (requestId == 771) {
            // 修改止盈止损
            TradeFuturesBasicData tradeFuturesBasicData = FuturesBasicParser.parseBasicData(responseJson);
            ActivityRequestContext activityRequestContext = new ActivityRequestContext();
            activityRequestContext.setTag(this.tag);
            boolean handled = FuturesTradeHelper.handleTradeResult(tradeFuturesBasicData, this.baseActivity, activityRequestContext, this.responseCallback);
            if (handled) {
                return;
            }
            // The dialog is closed only after an unhandled result. When handleTradeResult returns
            // true, it stays open.
            DialogFragment dialogFragment = this.lossEarnFragment;
            if (dialogFragment != null && dialogFragment.getDialog() != null && this.lossEarnFragment.getDialog().isShowing()) {
                this.lossEarnFragment.dismiss();
            }

            ToastTool.showToast(tradeFuturesBasicData.getMessage());
            requestData();
        } else if (requestId == 232) {
            // Request 232 replays the last stored requestContext after token verification. That is
            // why the close, modify and cancel builders write their context into
            // this.requestContext before sending. The silent cancel (763) stores its context too.
            this.requestContext.setTag(this.tag);

            // Shows the "处理中" loading tip only when verification returns true. The refresh below
            // runs either way.
            boolean tokenVerified = FuturesTradeHelper.verifyTradeToken(responseJson, this.requestContext, this.baseActivity);
            if (tokenVerified) {
                showLoading("处理中", true);
            }

            // Reaches here whether or not verification succeeded.
            requestData();
        } else if (requestId == 763) {
            // 取消委托
            TradeFuturesBasicData tradeFuturesBasicData = FuturesBasicParser.parseBasicData(responseJson);

            ActivityRequestContext activityRequestContext = new ActivityRequestContext();
            activityRequestContext.setTag(this.tag);
            boolean handled = FuturesTradeHelper.handleTradeResult(tradeFuturesBasicData, this.baseActivity, activityRequestContext, this.responseCallback);
            if (handled) {
                return;
            }
            ToastTool.showToast(tradeFuturesBasicData.getMessage());
            requestData();
        } else if (requestId == 764) {
            // 取消委托
            hideLoading();
            TradeFuturesBasicData tradeFuturesBasicData = FuturesBasicParser.parseBasicData(responseJson);
            ActivityRequestContext activityRequestContext = new ActivityRequestContext();
            activityRequestContext.setTag(this.tag);
            boolean handled = FuturesTradeHelper.handleTradeResult(tradeFuturesBasicData, this.baseActivity, activityRequestContext, this.responseCallback);
            if (handled) {
                return;
            }
            ToastTool.showToast(tradeFuturesBasicData.getMessage());
            requestData();
        } else if (requestId == 776) {
            hideLoading();
            TradeFuturesBasicData tradeFuturesBasicData = FuturesBasicParser.parseBasicData(responseJson);

            ActivityRequestContext activityRequestContext = new ActivityRequestContext();
            activityRequestContext.setTag(this.tag);
            boolean handled = FuturesTradeHelper.handleTradeResult(tradeFuturesBasicData, this.baseActivity, activityRequestContext, this.responseCallback);
            if (handled) {
                return;
            }

            ToastTool.showToast(tradeFuturesBasicData.getMessage());
            requestData();
        }

        // Reached only after the 232 branch, after an unhandled trade result, or for request ids
        // with no branch.
        hideKeyboard();
    }



    @Override
    public void responseErrorCallBack(int requestId, Exception exception) {
        super.responseErrorCallBack(requestId,exception);
        // Only the stop-loss/take-profit request gets a specific toast. Other failures get only
        // the base class handling.
        if (771==requestId){
            // 修改止盈止损接口错误
            ToastTool.showToast("修改止盈止损接口错误，请重试");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from this fragment's adapter instead of the adapter parameter; both are
        // the same object because it registered itself in the constructor.
        MultiItemEntity multiItemEntity = this.adapter.getItem(position);
        if (multiItemEntity == null) {
            return;
        }
        // Every handled row type opens the quote screen by contract code and name. Types 1002 and
        // 1003 are both cast to OrderListtBean. Any other type does nothing.
        switch (multiItemEntity.getItemType()) {
            case 1000: {
                FuturesTradeDlpDataBean dlpDataBean = (FuturesTradeDlpDataBean) multiItemEntity;
                ScreenRouter.openFuturesByName(dlpDataBean.getContractCode(), dlpDataBean.getContractName());
                break;
            }
            case 1001: {
                FuturesTradePositionLisData.DataBean.PositionListBean nowPositionListBean = (FuturesTradePositionLisData.DataBean.PositionListBean) multiItemEntity;
                ScreenRouter.openFuturesByName(nowPositionListBean.getContractCode(), nowPositionListBean.getContractName());
                break;
            }
            case 1012:
                FuturesForeignHistoryPositionData.DataBean dataBean = (FuturesForeignHistoryPositionData.DataBean) multiItemEntity;
                ScreenRouter.openFuturesByName(dataBean.getContractCode(), dataBean.getContractName());
                break;
            case 1002: {
                FuturesTradePositionLisData.DataBean.OrderListtBean nowEntrust = (FuturesTradePositionLisData.DataBean.OrderListtBean) multiItemEntity;

                ScreenRouter.openFuturesByName(nowEntrust.getContractCode(), nowEntrust.getContractName());
                break;
            }
            case 1003: {
                FuturesTradePositionLisData.DataBean.OrderListtBean nowEntrust = (FuturesTradePositionLisData.DataBean.OrderListtBean) multiItemEntity;

                ScreenRouter.openFuturesByName(nowEntrust.getContractCode(), nowEntrust.getContractName());
                break;
            }


        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast per case relies on the adapter pairing each item type with its bean class. A
        // share tap also needs the bean to be an AbsShareDayTradeEntity, or the cast throws.
        MultiItemEntity multiItemEntity = this.adapter.getItem(position);
        if (multiItemEntity == null) {
            return;
        }
        switch (multiItemEntity.getItemType()) {
            case 1000: {
                FuturesTradeDlpDataBean entity = (FuturesTradeDlpDataBean) multiItemEntity;




                // In an intraday row: share (debounced), stop-loss/take-profit, or close via a
                // confirm dialog. Any other child id does nothing.
                int i =view.getId();

                if (i == R.id.tv_fragment_account_list_trade_share) {
                    //  分享
                    // 加防重点击
                    if (!TradeNavigator.checkClickDebounce()) {
                        return;
                    }
                    // The debounce returns false for a repeated tap, so only the first of a quick
                    // burst reaches the listener.
                    AbsShareDayTradeEntity shareEntity = (AbsShareDayTradeEntity) multiItemEntity;
                    if (this.shareListener != null) {
                        this.shareListener.onDayTradeShare(shareEntity);
                    }

                } else if (i == R.id.tv_fragment_account_list_trade_stop_loss) {
                    // 止盈止损
                    showLossEarnDialog(entity.getDayOrderId());
                } else if (i == R.id.tv_sale_btn) {
                    // 平仓

                    OrderConfirmDialog orderConfirmDialog = new OrderConfirmDialog(this.baseActivity
                            , entity.getDayOrderId()
                            , String.valueOf(entity.getIsShort())
                            , entity.getContractName()
                            , entity.getQuantity()
                            , entity.getDeadPriceTxt()
                    );
                    // The dialog supplies the order number, price and close type, which pass
                    // straight to requestDlpClose.
                    orderConfirmDialog.setListener(new OrderConfirmDialog.OrderConfirmListener() {
                        @Override
                        public void onConfirm(String orderNo, String price, int specialCloseType) {
                            requestDlpClose(orderNo, price,specialCloseType);
                        }
                    });

                    orderConfirmDialog.show();
                }


                break;
            }
            case 1001: {
                FuturesTradePositionLisData.DataBean.PositionListBean entity = (FuturesTradePositionLisData.DataBean.PositionListBean) multiItemEntity;

                int i = view.getId();
                // Buy and sell open the same trade detail screen, differing only in the side code.
                if (i == R.id.btn_fragment_account_list_trade_buy) {
                    openTradeDetail(entity, "B");

                } else if (i == R.id.btn_fragment_account_list_trade_sell) {
                    openTradeDetail(entity, "S");
                } else if (i == R.id.tv_fragment_account_list_trade_share) {
                    // 加防重点击
                    if (!TradeNavigator.checkClickDebounce()) {
                        return;
                    }

                    //  分享
                    AbsShareDayTradeEntity shareEntity = (AbsShareDayTradeEntity) multiItemEntity;
                    if (this.shareListener != null) {
                        this.shareListener.onDayTradeShare(shareEntity);
                    }

                } else if (i == R.id.tv_fragment_account_list_trade_history_detail) {
                    // 历史持仓详情
                    FuturesNowHistoryPositionDetailsActivity.start(this.baseActivity, String.valueOf(entity.getTransId()));
                }
                break;
            }
            case 1012:
                FuturesForeignHistoryPositionData.DataBean dataBean = (FuturesForeignHistoryPositionData.DataBean) multiItemEntity;
                int i = view.getId();
                if (i == R.id.history_position_share) {
                    // 加防重点击
                    if (!TradeNavigator.checkClickDebounce()) {
                        return;
                    }
                    //  分享
                    AbsShareDayTradeEntity shareEntity = (AbsShareDayTradeEntity) multiItemEntity;
                    if (this.shareListener != null) {
                        this.shareListener.onDayTradeShare(shareEntity);
                    }

                } else if (i == R.id.tv_fragment_account_list_trade_history_detail) {
                    String transId = String.valueOf(dataBean.getTransId());
                    // isDlp "1" picks the intraday history detail screen; any other value, null
                    // included, picks the overnight one.
                    if ("1".equals(dataBean.getIsDlp())) {// 日内历史详情
                        FuturesDayHistoryPositionDetailsActivity.launch(this.baseActivity, transId);
                    } else {// 隔夜历史详情
                        FuturesForeignHistoryPositionDetailsActivity.launch(this.baseActivity, transId);
                    }
                }
                break;
            case 1002: {
                FuturesTradePositionLisData.DataBean.OrderListtBean nowEntrust = (FuturesTradePositionLisData.DataBean.OrderListtBean) multiItemEntity;

                String orderNo = nowEntrust.getOrderNo();
                // The stored value below is cleared as soon as the dialog opens, not when the user
                // confirms. The cancel itself runs only from the dialog's confirm action.
                if (R.id.tv_unique_item_entrust_cancel == view.getId()) {
                    TradeNavigator.showInfoDialogWithButtons("确认撤单吗?", null, () ->
                            cancelOrder(orderNo), true);

                    MarketKeyUtil.clearStoredValue(this.baseActivity, "fuaccount.cancellorder");
                } else if (R.id.rl_unique_item_entrust_cancel_wrapper == view.getId()) {//使用撤销动画按钮
                    // The spinner is looked up inside the tapped wrapper, so it belongs to that
                    // row. This branch only animates and then refreshes; it sends no cancel
                    // request.
                    CustomStatusView customStatusView = view.findViewById(R.id.customStatusView);
                    if (customStatusView != null) {
                        customStatusView.setVisibility(View.VISIBLE);
                        customStatusView.startLoadingAnimation();
                        // The Handler is bound to the calling thread's looper, the UI thread here.
                        // After 600 ms, refreshAfterDelay hides the spinner and asks the parent to
                        // reload.
                        new Handler().postDelayed(() -> refreshAfterDelay(customStatusView), 600);
                    }
                }
                break;
            }
            case 1003: {
                FuturesTradePositionLisData.DataBean.OrderListtBean nowEntrust = (FuturesTradePositionLisData.DataBean.OrderListtBean) multiItemEntity;


                if (R.id.tv_unique_now_entrust_cancel == view.getId()) {
                    // Cancels immediately, with no confirmation, and the reply comes back as
                    // request 763.
                    requestCancelOrderSilently(nowEntrust.getOrderNo());
                }
                break;
            }


        }
    }


    /**
     * 止盈止损
     *
     * @param dayOrderId 委托单号
     */
    private void showLossEarnDialog(String dayOrderId) {
        // Creates a new dialog on every tap and replaces lossEarnFragment, so only the latest one
        // can be dismissed by the 771 reply.
        FuturesDayUpdateLossEarnFragment updateLossEarnFragment = FuturesDayUpdateLossEarnFragment.newInstance(true,true);
        this.lossEarnFragment = updateLossEarnFragment;
        updateLossEarnFragment.setMatchWidth(true);
        updateLossEarnFragment.setMatchHeight(false);
        updateLossEarnFragment.setGravity(Gravity.BOTTOM);
        // Sends the rates chosen in the dialog as request 771. The id the dialog returns, not the
        // tapped row's id, is what goes out.
        updateLossEarnFragment.setCallback((entrustNo, lossRate, earnRate, earnCloseType, lossCloseType) -> {
            requestModifyStopLoss(entrustNo, lossRate, earnRate, earnCloseType, lossCloseType);
        });

        updateLossEarnFragment.showInActivity(this.baseActivity);


        // Runs after showing, so the dialog gets dlpList and the index of the tapped order.
        // Example: if dlpList holds ids A, B, C and B was tapped, the position is 1.
        refreshLossEarnPosition(dayOrderId);
    }

    private void refreshLossEarnPosition(String dayOrderId) {
        // Any exception is swallowed here. For example, a null dayOrderId makes findDlpPosition
        // throw, and the dialog keeps the data it already had.
        try {
            if (this.lossEarnFragment != null) {
                // An empty dlpList leaves the dialog's data untouched.
                if (!StringUtil.isListEmpty(dlpList)) {
                    this.lossEarnFragment.setDataList(this.dlpList);
                    this.lossEarnFragment.setCurrentPosition(findDlpPosition(this.dlpList, dayOrderId));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int findDlpPosition(List<FuturesTradeDlpDataBean> list, String dayOrderId) {
        // Linear search by dayOrderId; the first match wins if an id repeats.
        for (int i = 0; i < list.size(); i++) {
            FuturesTradeDlpDataBean dlpDataBean = list.get(i);
            if (dayOrderId.equals(dlpDataBean.getDayOrderId())) {
                return i;
            }
        }
        // -1 means no entry has that id, which includes an empty list.
        return -1;
    }

    public void scrollToTop() {
        // Only scrolls when rows exist and the view was built. Before onFirstVisible, recyclerView
        // is null and the call does nothing.
        if (recyclerView != null && adapter != null && itemList != null && itemList.size() > 0) {
            recyclerView.scrollToPosition(0);
        }
    }
}
