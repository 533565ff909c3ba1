/*
 * Shows the intraday (dlp) futures positions in a list and lets the user share a row, close it, or
 * edit its stop-profit and stop-loss. showPositionDetail supplies the rows, showMessage supplies a
 * latest price, and requestData asks a FuturesDetailTradeFragment parent to refresh. Close
 * requests (768) and set-loss-earn requests (771) are queued through baseActivity and tagged with
 * this fragment's class name. Their replies come back to updateViewData, which drops any other
 * tag. When FuturesTradeHelper needs a trade-token check, refreshCallback re-enters updateViewData
 * as request 232, which verifies against the last request kept in requestContext.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.tradeposition;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.FuturesDetailTradeFragment;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.tradeposition.item.DlpAdapter;
import com.priroren.stock.activity.stockdetail.view.FuturesPositionView;
import com.priroren.stock.activity.stockdetail.view.LayoutIds;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.futures.account.FuturesDayUpdateLossEarnFragment;
import com.priroren.stock.futures.account.OrderConfirmDialog;
import com.priroren.stock.futures.data.entity.FuturesQuoteTradePositionData;
import com.priroren.stock.futures.data.entity.FuturesTradeDlpDataBean;
import com.priroren.stock.futures.data.entity.TradeFuturesBasicData;
import com.priroren.stock.futures.token.FuturesBasicParser;
import com.priroren.stock.futures.token.FuturesTradeHelper;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.ui.component.dialog.ShareDialogHelper;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 日内持仓
 */
public class FuturesQuoteDayPositionFragment extends BaseLazyLoadFragment implements
        DlpAdapter.DlpActionListener, TradeNavigator.DialogClickCallback, FuturesPositionView {
    /**
     * Holds the class's simple name and tags every request sent here; updateViewData drops replies
     * with any other tag, so every instance of this class uses the same tag.
     */
    public final String tag = getClass().getSimpleName();

    private LRecyclerView recyclerView;
    /**
     * Rows shown by positionAdapter; showPositionDetail points this field at the server's list,
     * and showMessage writes the latest price into each bean.
     */
    private List<FuturesTradeDlpDataBean> dlpList = new ArrayList<>();
    private DlpAdapter positionAdapter;
    /**
     * Last close or set-loss-earn request sent; the 232 branch of updateViewData re-tags it and
     * passes it to verifyTradeToken, so requestCloseOrder or requestSetLossEarn must have run
     * before that branch.
     */
    private ActivityRequestContext requestContext;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * The edit dialog and the order id it edits are both assigned in showLossEarnDialog, so a
     * non-null lossEarnFragment means lossEarnDayOrderId is set too.
     */
    private FuturesDayUpdateLossEarnFragment lossEarnFragment;
    private String lossEarnDayOrderId;
    private View emptyView;

    public FuturesQuoteDayPositionFragment() {
    }

    /**
     * Linear search that returns the first bean whose day order id equals dayOrderId, or null when
     * none matches; dayOrderId must be non-null because equals is called on it.
     */
    private FuturesTradeDlpDataBean findBeanByDayOrderId(List<FuturesTradeDlpDataBean> dlpList, String dayOrderId) {
        for (int i = 0; i < dlpList.size(); i++) {
            FuturesTradeDlpDataBean futuresTradeDlpDataBean = dlpList.get(i);
            if (dayOrderId.equals(futuresTradeDlpDataBean.getDayOrderId())) {
                return futuresTradeDlpDataBean;
            }
        }
        return null;
    }

    /**
     * Handed to FuturesTradeHelper.handleTradeResult; when it is invoked, it feeds the given
     * string back into updateViewData as request 232.
     */
    TokenCallback refreshCallback = this::queryDayOrderInfo;

    /**
     * Uses the decor view's window token to hide the soft keyboard, and does nothing when the
     * input method service is unavailable.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(baseActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Builds a vertical list with pull-to-refresh and load-more off, so rows change only through
     * showPositionDetail and showMessage.
     */
    private void initRecyclerView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.getDrawingCache(false);
        recyclerView.setVerticalFadingEdgeEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);

        // The empty view is registered with the list and also made visible at once while dlpList
        // is still empty.
        emptyView = rootView.findViewById(R.id.empty_view);
        TextView emptyTextView = emptyView.findViewById(R.id.tv_no_empty);
        emptyTextView.setText("暂无日内持仓");
        recyclerView.setEmptyView(emptyView);

        positionAdapter = new DlpAdapter(baseActivity, dlpList);
        positionAdapter.setListener(this);  // 设置点击监听。
        // The LRecyclerViewAdapter wraps positionAdapter and is the adapter actually set on the
        // list.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(positionAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);

        if (StringUtil.isListEmpty(dlpList)) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static FuturesQuoteDayPositionFragment newInstance() {
        FuturesQuoteDayPositionFragment tab = new FuturesQuoteDayPositionFragment();
        tab.setArguments(new Bundle());
        return tab;
    }

    /**
     * 令牌校验回调，结果交由 updateViewData 处理
     */
    private void queryDayOrderInfo(String dayOrderId) {
        // Passes this.tag so the call gets past the tag check in updateViewData; the string is
        // first wrapped by TokenJsonBuilder.encodeToken.
        updateViewData(232, TokenJsonBuilder.encodeToken(dayOrderId), tag);
    }

    /**
     * 修改止盈止损
     *
     * @param dayOrderId 日内订单id
     * @param lossPrice  止损
     * @param earnPrice  止盈
     */
    private void requestSetLossEarn(String dayOrderId, String lossPrice, String earnPrice, int earnCloseOrdType, int lossCloseOrdType) {
        // An empty order id ends the call without building a request or changing requestContext.
        if (StringUtil.isEmpty(dayOrderId)) {
            return;
        }
        // Builds request 771. Null user and trade tokens are sent as empty strings, the dialog's
        // loss and earn values go under lossRate and earnRate, and earnPrice and lossPrice are
        // always sent empty.
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(771);
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("userToken", StringUtil.nullToEmpty(UserSession.getUserTokenOrDeviceToken())));
        list.add(new KeyValueData("tradeToken", StringUtil.nullToEmpty(FuturesTradeHelper.tradeToken)));
        list.add(new KeyValueData("dayOrderID", dayOrderId));
        list.add(new KeyValueData("earnRate", earnPrice));
        list.add(new KeyValueData("lossRate", lossPrice));
        list.add(new KeyValueData("earnPrice", ""));
        list.add(new KeyValueData("lossPrice", ""));
        list.add(new KeyValueData("earnCloseOrdType", earnCloseOrdType));
        list.add(new KeyValueData("lossCloseOrdType", lossCloseOrdType));
        context.setKeyValueDatas(list);
        // Tagging with this.tag lets updateViewData accept the reply, and keeping the request in
        // requestContext lets a later token check use it.
        context.setTag(tag);
        this.requestContext = context;
        baseActivity.addRequestToRequestCache(context);
    }


    /**
     * 平仓
     *
     * @param dayOrderId 日内订单id
     * @param price      平仓价格
     * @param orderType  平仓单类型
     */
    private void requestCloseOrder(String dayOrderId, String price, int orderType) {
        // An empty order id returns before anything is built, leaving requestContext as it was.
        if (StringUtil.isEmpty(dayOrderId)) {
            return;
        }
        // Builds close request 768 with isDlpClose fixed at "1" and ordSource at "yl". Price and
        // orderType come from the confirm dialog's listener.
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(768);
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("userToken", StringUtil.nullToEmpty(UserSession.getUserTokenOrDeviceToken())));
        list.add(new KeyValueData("tradeToken", StringUtil.nullToEmpty(FuturesTradeHelper.tradeToken)));
        list.add(new KeyValueData("isDlpClose", "1"));
        list.add(new KeyValueData("dayOrderId", dayOrderId));
        list.add(new KeyValueData("price", price));
        list.add(new KeyValueData("ordSource", "yl"));
        list.add(new KeyValueData("orderType", orderType));
        context.setKeyValueDatas(list);
        context.setTag(tag);
        // Kept so the 232 branch of updateViewData can verify the trade token against this close
        // request.
        this.requestContext = context;
        baseActivity.addRequestToRequestCache(context);
    }


    /**
     * 分享
     *
     * @param shareData 分享数据
     */
    @Override
    public void onShare(FuturesTradeDlpDataBean shareData) {
        ShareDialogHelper.showShareDialog(baseActivity, shareData);
    }

    /**
     * 平仓
     *
     * @param closeData 平仓数据
     */
    @Override
    public void onClose(FuturesTradeDlpDataBean closeData) {
        // The confirm dialog opens with the bean's deal price text, order id, direction as text,
        // contract name and quantity. The close request is sent only from the dialog's listener.
        String price = closeData.getDeadPriceTxt();
        String orderId = closeData.getDayOrderId();
        String isShort = String.valueOf(closeData.getIsShort());
        String name = closeData.getContractName();
        OrderConfirmDialog orderConfirmDialog = new OrderConfirmDialog(baseActivity, orderId, isShort, name, closeData.getQuantity(), price);
        orderConfirmDialog.setListener((dayOrderId, closePrice, orderType) -> requestCloseOrder(dayOrderId, closePrice, orderType));
        orderConfirmDialog.show();
    }

    /**
     * 编辑操作
     *
     * @param editData 编辑数据
     */
    @Override
    public void onEdit(FuturesTradeDlpDataBean editData) {
        String dayOrderId = editData.getDayOrderId();
        showLossEarnDialog(dayOrderId);
    }

    /**
     * Saves the id first so later price updates in showMessage refill this same order. It then
     * opens a full-screen dialog, routes its confirm callback to requestSetLossEarn, and fills it
     * with the order's bean.
     */
    private void showLossEarnDialog(String dayOrderId) {
        lossEarnDayOrderId = dayOrderId;
        lossEarnFragment = FuturesDayUpdateLossEarnFragment.newInstance(true, false);
        lossEarnFragment.setMatchWidth(true);
        lossEarnFragment.setMatchHeight(true);
        lossEarnFragment.setCallback((orderId, lossPrice, earnPrice, earnCloseOrdType, lossCloseOrdType) ->
                requestSetLossEarn(orderId, lossPrice, earnPrice, earnCloseOrdType, lossCloseOrdType));
        lossEarnFragment.showInActivity(baseActivity);
        updateLossEarnFragment(dayOrderId);
    }

    /**
     * Gives the dialog a one-item list holding the bean with this id. The dialog keeps its current
     * data when it is absent, when dlpList is empty, or when no bean matches.
     */
    private void updateLossEarnFragment(String dayOrderId) {
        if (lossEarnFragment != null && !StringUtil.isListEmpty(dlpList)) {
            List<FuturesTradeDlpDataBean> updateDlpList = new ArrayList<>();
            if (findBeanByDayOrderId(dlpList, dayOrderId) != null) {
                updateDlpList.add(findBeanByDayOrderId(dlpList, dayOrderId));
                lossEarnFragment.setDataList(updateDlpList);
            }
        }
    }

    @Override
    public int getTradeType() {
        return LayoutIds.getLayoutRes(this);
    }

    @Override
    public void refreshList() {
        // Jumps to the top, then smoothly scrolls 400 pixels down; this is skipped before
        // initRecyclerView has run.
        if (recyclerView != null) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            recyclerView.smoothScrollBy(0, 400);
        }
    }

    @Override
    public void showPositionDetail(FuturesQuoteTradePositionData.DataBean positionData) {
        // With null data or an empty dlp list, the adapter is cleared only when rows were showing,
        // and the empty view is shown.
        if (positionData == null || StringUtil.isListEmpty(positionData.getDlpList())) {
            if (!StringUtil.isListEmpty(dlpList)) {
                positionAdapter.clear();
            }
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            // Empties the current list, then points the field at the server's list, which the
            // adapter and later price updates use.
            dlpList.clear();
            List<FuturesTradeDlpDataBean> dlpList = positionData.getDlpList();
            this.dlpList = dlpList;
            if (positionAdapter != null) {
                positionAdapter.updateItems(dlpList);
            }
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_futures_quote_position_day;
    }

    @Override
    protected void initView(View view) {
        initRecyclerView(view);
    }

    @Override
    protected void netChanged(boolean networkAvailable) {
        super.netChanged(networkAvailable);

    }


    /**
     * 点击监听
     */
    @Override
    public void onDialogClick() {
        hideKeyboard();
    }

    /**
     * 更新最新价
     *
     * @param message 最新价
     */
    @Override
    public void showMessage(String message) {
        // Gives every row the same price string. The adapter refresh and dialog refill run only
        // when the adapter exists and the list has rows.
        for (int i = 0; i < dlpList.size(); i++) {
            dlpList.get(i).setNowPrice(message);
        }
        if (positionAdapter != null && !StringUtil.isListEmpty(dlpList)) {
            positionAdapter.updateItems(dlpList);
            // The id of the order being edited is passed, so the dialog gets that bean's new price.
            updateLossEarnFragment(lossEarnDayOrderId);
        }
    }

    @Override
    public void requestData() {
        // Only a FuturesDetailTradeFragment parent is asked to refresh; with no parent or a parent
        // of another type, nothing happens.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof FuturesDetailTradeFragment) {
                ((FuturesDetailTradeFragment) getParentFragment()).refresh();
            }
        }
    }

    @Override
    public void responseErrorCallBack(int requestID, Exception error) {
        super.responseErrorCallBack(requestID, error);
        // Only the set-loss-earn request, built here with 771, shows this toast.
        if (771 == requestID) {
            ToastTool.showToast("修改止盈止损接口错误，请重试");
        }
    }

    @Override
    public void updateViewData(int requestID, String content, String tag) {
        AppLogger.logWithClassTag(this, "tag " + tag);
        // Replies with another tag return here without hiding loading or the keyboard.
        if (!this.tag.equals(tag)) {
            return;
        }
        hideLoading();
        // For close (768) and set-loss-earn (771) replies, handleTradeResult may take the reply
        // over. When it returns true, the method returns and skips the toast, the refresh and
        // hideKeyboard.
        if (requestID == 768) {
            //平仓/市价平单
            TradeFuturesBasicData basicData = FuturesBasicParser.parseBasicData(content);
            ActivityRequestContext context = new ActivityRequestContext();
            context.setTag(tag);
            if (FuturesTradeHelper.handleTradeResult(basicData, baseActivity, context, refreshCallback)) return;

            ToastTool.showToast(basicData.getMessage());
            requestData();
        } else if (requestID == 771) {
            TradeFuturesBasicData basicData = FuturesBasicParser.parseBasicData(content);
            ActivityRequestContext context = new ActivityRequestContext();
            context.setTag(tag);
            if (FuturesTradeHelper.handleTradeResult(basicData, baseActivity, context, refreshCallback)) return;

            // The edit dialog is dismissed only if it is currently showing; then the server
            // message is toasted and the parent is refreshed.
            if (lossEarnFragment != null && lossEarnFragment.getDialog() != null && lossEarnFragment.getDialog().isShowing()) {
                lossEarnFragment.dismiss();
            }
            ToastTool.showToast(basicData.getMessage());
            requestData();
        } else if (requestID == 232) {
            // Re-tags the last sent request and passes it to verifyTradeToken. Loading is shown
            // when that returns true, and the parent is asked to refresh either way.
            requestContext.setTag(tag);
            if (FuturesTradeHelper.verifyTradeToken(content, requestContext, baseActivity)) {
                showLoading("处理中", true);
            }
            requestData();
        }
        // Reached by every reply with a matching tag except those that handleTradeResult takes
        // over.
        hideKeyboard();
    }
}
