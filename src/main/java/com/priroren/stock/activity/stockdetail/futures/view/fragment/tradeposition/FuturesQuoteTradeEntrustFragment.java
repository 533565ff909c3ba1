/*
 * Lists pending orders followed by finished orders and lets the user cancel or delete an order, or
 * refresh the list. showPositionDetail rebuilds orderList from the data it receives, and bindEvent
 * turns row button clicks into cancel (764) or delete (763) requests tagged with TAG. Each of
 * these requests is saved in initRequest. Replies reach updateViewData, which toasts the server
 * message and asks a FuturesDetailTradeFragment parent to refresh, unless handleTradeResult takes
 * the reply over. refreshCallback re-enters updateViewData as request 232, which verifies the
 * trade token against initRequest.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.tradeposition;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.FuturesDetailTradeFragment;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.tradeposition.item.OrderListAdapter;
import com.priroren.stock.activity.stockdetail.view.FuturesPositionView;
import com.priroren.stock.activity.stockdetail.view.LayoutIds;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.futures.data.entity.FuturesQuoteTradePositionData;
import com.priroren.stock.futures.data.entity.TradeFuturesBasicData;
import com.priroren.stock.futures.token.FuturesBasicParser;
import com.priroren.stock.futures.token.FuturesTradeHelper;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.ui.component.statusview.CustomStatusView;
import com.priroren.stock.util.StockUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 委托列表
 */
public class FuturesQuoteTradeEntrustFragment extends BaseLazyLoadFragment implements FuturesPositionView {
    /**
     * Tags every request sent here; updateViewData accepts 764 and 763 replies only when they
     * carry this tag.
     */
    public static final String TAG = FuturesQuoteTradeEntrustFragment.class.getSimpleName();

    private RecyclerView recyclerView;
    private List<FuturesQuoteTradePositionData.DataBean.OrderListBean> orderList = new ArrayList<>();
    private OrderListAdapter entrustAdapter;
    /**
     * Holds the order of the row whose button was clicked most recently. The cancel confirm
     * callback reads it when the user confirms, not when the button was pressed.
     */
    private FuturesQuoteTradePositionData.DataBean.OrderListBean selectorOrder;

    public FuturesQuoteTradeEntrustFragment() {

    }

    /**
     * 令牌回调
     */
    TokenCallback refreshCallback = this::queryOrderInfo;

    /**
     * Wraps the string with TokenJsonBuilder.encodeToken and feeds it to updateViewData as request
     * 232 with TAG.
     */
    private void queryOrderInfo(String content) {
        updateViewData(232, TokenJsonBuilder.encodeToken(content), TAG);
    }

    public static FuturesQuoteTradeEntrustFragment newInstance() {
        // No argument bundle is set here, unlike the two position fragments.
        return new FuturesQuoteTradeEntrustFragment();
    }

    /**
     * 撤单
     *
     * @param orderNo 订单ID
     */
    private void cancelOrder(String orderNo) {
        // Builds cancel request 764 with the user token, order number and trade token passed as
        // they are. It is queued through this fragment's own request cache.
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(764);
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        list.add(new KeyValueData("orderNo", orderNo));
        list.add(new KeyValueData("tradeToken", FuturesTradeHelper.tradeToken));
        context.setKeyValueDatas(list);
        context.setTag(TAG);
        // Saved in initRequest so the 232 token branch can resend this cancel.
        this.initRequest = context;
        addRequestToRequestCache(context);
    }

    /**
     * 删单
     *
     * @param orderNo 订单ID
     */
    private void deleteOrder(String orderNo) {
        // The delete request 763 carries the same three fields as the cancel request.
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(763);
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        list.add(new KeyValueData("orderNo", orderNo));
        list.add(new KeyValueData("tradeToken", FuturesTradeHelper.tradeToken));
        context.setKeyValueDatas(list);
        context.setTag(TAG);
        // Saved in initRequest so a token check triggered by a delete resends this delete.
        this.initRequest = context;
        addRequestToRequestCache(context);
    }

    @Override
    public int getTradeType() {
        return LayoutIds.getLayoutRes(this);
    }

    @Override
    public void refreshList() {
        // Scrolls to the top, then smoothly 400 pixels down; this is skipped before initView has
        // run.
        if (recyclerView != null) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            recyclerView.smoothScrollBy(0, 400);
        }
    }

    @Override
    public void showPositionDetail(FuturesQuoteTradePositionData.DataBean positionData) {
        // Rebuilds orderList with pending orders first, then finished orders, each finished order
        // marked in place before it is appended. positionData must not be null; when both lists
        // are empty, orderList stays empty.
        orderList.clear();
        if (!StringUtil.isListEmpty(positionData.getOrderList())) {
            orderList.addAll(positionData.getOrderList());
        }
        if (!StringUtil.isListEmpty(positionData.getFinishOrderList())) {
            for (FuturesQuoteTradePositionData.DataBean.OrderListBean listBean : positionData.getFinishOrderList()) {
                listBean.setFinishOrder(true);
            }
            orderList.addAll(positionData.getFinishOrderList());
        }
        if (entrustAdapter != null) {
            // The rebuilt list reaches the adapter through R0, but only once initView has created
            // the adapter.
            entrustAdapter.R0(orderList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_futures_quote_entrust;
    }


    @Override
    protected void initView(View view) {
        // The adapter gets the recycler view, the trade type and orderList before bindEvent wires
        // the row buttons; orderList may still be empty here.
        recyclerView = view.findViewById(R.id.rv_entrust);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 设置adapter
        entrustAdapter = new OrderListAdapter();
        entrustAdapter.q(recyclerView);
        entrustAdapter.H0(getTradeType());
        entrustAdapter.R0(orderList);
        bindEvent();
    }

    private void bindEvent() {
        entrustAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's order is stored first, so every case below works on it.
                selectorOrder = (FuturesQuoteTradePositionData.DataBean.OrderListBean) entrustAdapter.getItem(position);
                switch (view.getId()) {
                    // The contract code is stored under hq.future.cancelOrder before the confirm
                    // dialog opens. The cancel request is sent only when the dialog's button is
                    // clicked.
                    case R.id.withdrawalBtn:
                        // 撤单
                        MarketKeyUtil.storeValue(getContext(), "hq.future.cancelOrder", selectorOrder.getContractCode());
                        TradeNavigator.showInfoDialogWithButtons("确认撤单吗?", null, new TradeNavigator.DialogClickCallback() {
                            @Override
                            public void onDialogClick() {
                                cancelOrder(StockUtils.nonNullString(String.valueOf(selectorOrder.getOrderNo())));
                            }
                        }, true);
                        break;
                    // Deletion is sent at once, with no confirm dialog.
                    case R.id.deleteSBtn:
                        // 删单
                        deleteOrder(StockUtils.nonNullString(String.valueOf(selectorOrder.getOrderNo())));
                        break;
                    case R.id.refresh_btn:
                        // The status view is looked up inside the clicked view; without one,
                        // nothing is refreshed. With one, it is shown and the parent refreshes
                        // now; 600 ms later it is hidden and the parent refreshes again.
                        CustomStatusView statusView = (CustomStatusView) view.findViewById(R.id.view_refresh_status);
                        if (statusView != null) {
                            statusView.setVisibility(View.VISIBLE);
                            requestData();
                            new Handler().postDelayed(() -> {
                                if (statusView != null) {
                                    statusView.setVisibility(View.GONE);
                                }
                                requestData();
                            }, 600);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void netChanged(boolean networkAvailable) {
        super.netChanged(networkAvailable);

    }

    /**
     * 通知父页面刷新数据
     */
    @Override
    public void requestData() {
        // Only a FuturesDetailTradeFragment parent is asked to refresh; otherwise nothing happens.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof FuturesDetailTradeFragment) {
                ((FuturesDetailTradeFragment) getParentFragment()).refresh();
            }
        }
    }

    @Override
    public void updateViewData(int requestID, String content, String tag) {
        // The base class sees every reply first, whatever its tag.
        super.updateViewData(requestID, content);
        // For a cancel reply, loading is hidden first. When handleTradeResult returns true it has
        // taken the reply over, and the method returns before the toast and refresh.
        if (requestID == 764 && tag.equals(TAG)) {
            // 撤单
            hideLoading();
            TradeFuturesBasicData basicData = FuturesBasicParser.parseBasicData(content);
            ActivityRequestContext context = new ActivityRequestContext();
            context.setTag(tag);
            if (FuturesTradeHelper.handleTradeResult(basicData, baseActivity, context, refreshCallback)) return;
            ToastTool.showToast(basicData.getMessage());
            requestData();
        } else if (requestID == 232) {
            // 交易令牌校验回调
            if (FuturesTradeHelper.verifyTradeToken(content, initRequest, baseActivity)) {
                // This token branch has no tag check. verifyTradeToken gets initRequest, the last
                // cancel or delete built here, and loading is shown only when it returns true.
                showLoading("处理中", true);
            }
        } else if (requestID == 763 && tag.equals(TAG)) {
            // 删单
            TradeFuturesBasicData basicData = FuturesBasicParser.parseBasicData(content);
            // The delete reply is parsed and handed to handleTradeResult. If that does not take
            // the reply over, the server message is toasted and the parent is refreshed.
            ActivityRequestContext context = new ActivityRequestContext();
            context.setTag(tag);
            if (FuturesTradeHelper.handleTradeResult(basicData, baseActivity, context, refreshCallback)) return;

            ToastTool.showToast(basicData.getMessage());
            requestData();
        }
    }

    @Override
    public void showMessage(String message) {

    }

}
