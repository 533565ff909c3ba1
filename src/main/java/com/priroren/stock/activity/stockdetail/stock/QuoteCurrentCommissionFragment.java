/*
 * Shows the day's orders for the quote page's trade tab and lets the user view, re-check or cancel
 * one. showTradeData fills orderList with open orders followed by finished ones, and a click on a
 * row's child view stores that row in selectedOrder before acting on it. Cancel (231) and detail
 * (240) requests go through addRequestToRequestCache, and their results return in updateViewData
 * by request id. A token check started by ForeignTradeManager comes back through resultCallback as
 * id 232 and replays initRequest. Each successful path ends by reloading the parent
 * StockDetailTradeFragment.
 */
package com.priroren.stock.activity.stockdetail.stock;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.stockdetail.adapter.CurrentCommissionAdapter;
import com.priroren.stock.data.entity.CurrentCommissionAllEntity;
import com.priroren.stock.data.entity.CurrentCommissionEntity;
import com.priroren.stock.data.entity.QuoteTradeData;
import com.priroren.stock.data.entity.TradeCancelData;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.statusview.CustomStatusView;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易 - 报价页底部 - 当日委托
 *
 */

public class QuoteCurrentCommissionFragment extends BaseLazyLoadFragment implements QuoteTradeView {
    /**
     * Requests are tagged with TAG, and the cancel branch of updateViewData handles a 231 response
     * only when its tag matches.
     */
    public static final String TAG = QuoteCurrentCommissionFragment.class.getSimpleName();
    private CurrentCommissionAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * The same instance goes to the adapter in initView and is refilled in place by showTradeData,
     * so the adapter and this field stay in step.
     */
    private List<CurrentCommissionEntity> orderList = new ArrayList<>();

    private Gson gson = new Gson();

    /**
     * Set on every child click and read later by the cancel dialog callback and by
     * checkOrderStatus, so it always refers to the most recently clicked row.
     */
    private CurrentCommissionEntity selectedOrder;

    /**
     * When true, a cancel response carrying no cancel status shows no error toast; it is set only
     * on the change-order path and cleared on the cancel-button path.
     */
    private boolean cancelling;

    public static QuoteCurrentCommissionFragment newInstance() {
        QuoteCurrentCommissionFragment fragment = new QuoteCurrentCommissionFragment();
        return fragment;
    }

    /**
     * Kept in initRequest so that a later 232 token response can replay this exact request; the
     * loading shown here is hidden when the 231 response arrives.
     */
    private void requestCancelOrder(String orderNo) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(231);
        request.setFragmentRequest(true);
        request.setOrderNO(orderNo);
        request.setTag(TAG);
        initRequest = request;
        addRequestToRequestCache(initRequest);
        showLoading();
    }

    /**
     * Unlike the cancel request, this one is not kept in initRequest and shows no loading.
     */
    private void requestOrderQuery(String orderNo) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(240);
        request.setOrderNO(orderNo);
        request.setTag(TAG);
        addRequestToRequestCache(request);
    }

    /**
     * Nothing happens when there is no parent or the parent is some other type; instanceof is
     * already false for null.
     */
    private void refreshParentTrade() {
        if (getParentFragment() != null && getParentFragment() instanceof StockDetailTradeFragment) {
            ((StockDetailTradeFragment) getParentFragment()).reload();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.framgent_trade_common_list;
    }

    /**
     * Jumps to the top, then smooth-scrolls 400 px down; the cast relies on the
     * LinearLayoutManager set in initView.
     */
    @Override
    public void showLoading2() {
        if (recyclerView != null) {
            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(0,0);
            recyclerView.smoothScrollBy(0, 400);
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showTradeList(List data, String market, String query) {
        QuoteTradeViewHelper.bindTradeListWithTitle(this, data, market, query);
    }

    /**
     * data must not be null, because getOrder is called on it directly. For example, 2 open and 3
     * finished orders give 5 rows, and only the last 3 are flagged as finished; the flag is
     * written onto the entities that data holds.
     */
    @Override
    public void showTradeData(QuoteTradeData data, String tag) {
        orderList.clear();
        if (!StringUtil.isListEmpty(data.getOrder())) {
            orderList.addAll(data.getOrder());
        }
        if (!StringUtil.isListEmpty(data.getFinishOrder())) {
            for (CurrentCommissionEntity e : data.getFinishOrder()) {
                e.setFinishOrder(true);
            }
            orderList.addAll(data.getFinishOrder());
        }
        // Before initView the adapter is null, but orderList is still filled, so initView hands
        // over the current rows.
        if (adapter != null) {
            adapter.R0(orderList);

        }
    }

    @Override
    public void showPagedList(List data, String tag) {
        QuoteTradeViewHelper.bindTradeList(this, data, tag);
    }

    @Override
    public int getPageCount() {
        return QuoteTradeViewHelper.getLayoutId(this);
    }

    /**
     * A completed token check is encoded and routed back into updateViewData as request 232 with
     * this fragment's TAG.
     */
    TokenCallback resultCallback = response -> onDataResult(response);

    private void onDataResult(String response) {
        updateViewData(232, TokenJsonBuilder.encodeToken(response), TAG);
    }

    /**
     * Fetches the orders for the selected order's market, symbol and isdlp flag, then compares
     * only the first returned order with selectedOrder by order number. statusView may be null, as
     * it is when called after an order query.
     */
    public void checkOrderStatus(CustomStatusView statusView) {
        if (selectedOrder == null) {
            return;
        }
        Observable ob =
                ServiceFactory.getBondService().getOrders(UserSession.getUserTokenOrDeviceToken(),
                        selectedOrder.getMarket(), selectedOrder.getSymbol(), selectedOrder.getIsdlp()).compose(RxSchedulers.applySchedulers());

        ApiObserver<CurrentCommissionAllEntity> observer = new ApiObserver<CurrentCommissionAllEntity>() {
            @Override
            public void onSuccess(CurrentCommissionAllEntity data) {
                CurrentCommissionEntity order = data != null && !StringUtil.isListEmpty(data.getData()) ? data.getData().get(0) : null;
                // A missing order number on either side, or a different one, counts the same as no
                // match.
                if (order == null || StringUtil.isEmpty(order.getOrderNo()) ||
                        selectedOrder == null || TextUtils.isEmpty(selectedOrder.getOrderNo()) || !selectedOrder.getOrderNo().equals(order.getOrderNo())) {
                    order = null;
                }

                // When there is no match and a status view exists, its finish animation plays
                // first, and the view is hidden and the parent reloaded only once that animation
                // ends.
                if (order == null) { // 委托订单已不在当日委托列表中
                    if (statusView != null) {
                        statusView.finishLoading(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                statusView.setVisibility(View.GONE);
                                refreshParentTrade();
                            }
                        });
                    } else {
                        refreshParentTrade();
                    }
                } else {
                    // A match hides the status view at once; both branches reload the parent.
                    if (statusView != null) {
                        statusView.setVisibility(View.GONE);
                    }
                    refreshParentTrade();
                }

            }

            // A failed query only toasts and hides the view; the parent is not reloaded.
            @Override
            public void onError(ApiException e) {
                ToastTool.showToast(e.getMessage());
                if (statusView != null) {
                    statusView.setVisibility(View.GONE);
                }
            }
        };
        ob.subscribe(observer);
        // The observer is added to mDisposables along with the fragment's other subscriptions.
        mDisposables.add(observer);
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_trade_common_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CurrentCommissionAdapter();
        // The adapter is attached and given its settings before orderList and the click listener
        // are set on it.
        adapter.q(recyclerView);
        adapter.H0(getPageCount());
        adapter.R0(orderList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Any exception in handling, including a bad position, is caught and printed,
                    // so a click never propagates an error.
                    selectedOrder = ((CurrentCommissionAdapter) adapter).getItem(position);
                    switch (view.getId()) {
                        case R.id.tv_commission_order_detail: // 查看订单详情
                            if (selectedOrder != null) {
                                requestOrderQuery(StockUtils.nonNullString(selectedOrder.getOrderNo()));
                            }
                            break;
                        case R.id.ll_change_order:
                            // The status view is looked up inside the clicked child view. After
                            // 600 ms it is hidden and requestData runs; the cancel below is sent
                            // at once and does not wait for that delay.
                            final CustomStatusView statusView = view.findViewById(R.id.loading_state_view);
                            statusView.setVisibility(View.VISIBLE);
                            statusView.startLoading();
                            new android.os.Handler().postDelayed(() -> {
                                if (statusView != null) {
                                    statusView.setVisibility(View.GONE);
                                }
                                requestData();
                            }, 600);
                            // Only an order whose isCanceling is "1" gets a second cancel request,
                            // and it is marked as cancelling so that an empty status is not
                            // toasted.
                            if (selectedOrder != null && "1".equals(selectedOrder.getIsCanceling())) {
                                //撤单中
                                cancelling = true;
                                requestCancelOrder(StockUtils.nonNullString(selectedOrder.getOrderNo()));
                            }

                            break;
                        case R.id.tv_cancel_order: // 撤单
                            // The cancel is sent only when the dialog is confirmed, using
                            // whichever order is selected at that moment.
                            cancelling = false;
                            DialogTool.showInfoDialogWithButtons("确认撤单吗?", null, new DialogTool.DialogClickCallback() {
                                @Override
                                public void onDialogClick() {
                                    if (selectedOrder != null) {
                                        requestCancelOrder(StockUtils.nonNullString(selectedOrder.getOrderNo()));
                                    }
                                }
                            }, true);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void netChanged(boolean isConnected) {
        super.netChanged(isConnected);
    }

    @Override
    public void updateViewData(int requestId, String responseResult, String market) {
        super.updateViewData(requestId, responseResult);

        if (requestId == 231 && market.equals(TAG)) {  // 撤单
            hideLoading();
            TradeCancelData tdata = CommonDataParser.fromDecodedJson(responseResult, TradeCancelData.class);
            TradeForeignBasicData tradeData = ForeignJsonParser.parseTradeBasic(responseResult);
            ActivityRequestContext context = new ActivityRequestContext();
            context.setTag(TAG);
            // When handleTradeError returns true, the error has been handled and resultCallback
            // can later re-enter as 232, so nothing else runs.
            if (ForeignTradeManager.handleTradeError(tradeData, baseActivity, context, resultCallback)) {
                return;
            }
            // A status of 1 toasts success and -1 toasts failure. Other non-zero values show
            // nothing, while 0 or an unparsed body toasts the server's error info unless
            // cancelling is set.
            if (tdata != null && tdata.getCancelStatus() != 0) {
                if (1 == tdata.getCancelStatus()) {
                    ToastTool.showToast("撤单成功");
                } else if (-1 == tdata.getCancelStatus()) {
                    ToastTool.showToast("撤单失败");
                }
            } else {
                if(!cancelling) {
                    ToastTool.showToast(tradeData.getErrorInfo());
                }
            }

            refreshParentTrade();
        } else if (requestId == 232) {
            if (ForeignTradeManager.handleTradeResponse(responseResult, initRequest, baseActivity)) {
                showLoading("处理中", true);
            }
        } else if (requestId == 240) { // 订单查看
            // When no error is reported, the server's info is toasted, and then the selected order
            // is re-checked without a status view.
            TradeForeignBasicData tradeData = ForeignJsonParser.parseTradeBasic(responseResult);
            ActivityRequestContext context = new ActivityRequestContext();
            context.setTag(TAG);
            if (ForeignTradeManager.handleTradeError(tradeData, baseActivity, context, resultCallback)) {
                // 有错误 & 已提示，则停止处理
            } else {
                ToastTool.showToast(tradeData.getErrorInfo());
                checkOrderStatus(null);
            }
        }
    }

}
