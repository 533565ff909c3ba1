/*
 * Lists the user's current orders for a stock and lets each row be cancelled, resubmitted or
 * refreshed. Order data arrives from outside through refreshOrders; if it comes before initView
 * has built the adapter, it is held in pendingOrders and handed over when the adapter is created.
 * Row button clicks record selectedEntity, then queue a cancel (request 231) or resubmit (request
 * 240) through the request cache. updateViewData handles their results, reports the outcome and
 * reloads through loadOrders, which refetches trade data for the selected row's symbol and market
 * and passes it to a parent StockDetailTradeFragment for its order count.
 */
package com.priroren.stock.activity.stockdetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.stockdetail.adapter.CurrentCommissionAdapter;
import com.priroren.stock.data.entity.CurrentCommissionEntity;
import com.priroren.stock.data.entity.QuoteTradeData;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.resolver.impl.TradeDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.statusview.CustomStatusView;
import com.teldavan.library.rx.RxSchedulers;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;

import io.reactivex.Observable;

import java.util.List;

/**
 * 当前委托 Fragment
 */
public class QuoteCurrentCommissionFragment extends BaseLazyLoadFragment implements QuoteDataListener {

    public static final String TAG = "QuoteCurrentCommissionFragment";

    private RecyclerView recyclerView;
    private CurrentCommissionAdapter adapter;
    /**
     * Holds orders delivered before initView. It is consumed once by adapter.setNewData in
     * initView and not updated afterwards.
     */
    private List<CurrentCommissionEntity> pendingOrders;
    /**
     * Row whose child button was clicked last. loadOrders takes the symbol and market to query
     * from it, and returns without fetching while it is null.
     */
    private CurrentCommissionEntity selectedEntity;
    // The last cancel request sent, kept for the 232 submit result.
    private ActivityRequestContext lastRequestContext;

    /**
     * 返回一个实例
     */
    public static QuoteCurrentCommissionFragment newInstance() {
        return new QuoteCurrentCommissionFragment();
    }

    /**
     * 接受交易信息
     * Accept trade data.
     */
    @Override
    public void refreshOrders(QuoteTradeData data, String marketID) {
        // adapter stays null until initView runs under lazy loading, so the data is parked here
        // rather than dropped.
        if (adapter == null) {
            pendingOrders = data.getOrder();
        } else {
            adapter.setNewData(data.getOrder());
        }
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager)
                    recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
            // Jumps to the top and leaves the list resting there.
            recyclerView.smoothScrollBy(0, 0);
        }
    }


    /**
     * 全量刷新的价格
     *
     * @param newPrice 最新的价格
     */
    @Override
    public void onPriceChanged(String newPrice) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_recyclerview;
    }

    @Override
    protected void initView(View root) {
        final Context context = getContext();
        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        DividerItemDecoration decoration = new DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL);
        // SKIN_MODE 0 picks the day divider; any other value picks the night divider.
        decoration.setDrawable(ContextCompat.getDrawable(context,
                MyApplication.SKIN_MODE == 0
                        ? R.drawable.divider_quotedetail_line
                        : R.drawable.divider_quotedetail_line_night));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CurrentCommissionAdapter();
        adapter.bindToRecyclerView(recyclerView);
        // The empty view layout comes from getTabIndex.
        adapter.setEmptyView(getTabIndex());
        adapter.setNewData(pendingOrders);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Every child click overwrites selectedEntity before the switch, so the confirm
                // dialog and any later loadOrders act on this row.
                selectedEntity = (CurrentCommissionEntity) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.withdrawal_btn:
                        //直接撤单
                        DialogTool.showConfirmDialog("确认撤单吗?", null
                                , new DialogTool.DialogClickListener() {
                                    @Override
                                    public void onDialogClick() {
                                        // The cancel is queued only after the user confirms;
                                        // dismissing the dialog sends nothing.
                                        cancelOrder(selectedEntity.getOrderNo());
                                    }
                                }, true);
                        break;
                    case R.id.failureSBtn:
                        //重新提交
                        resubmitOrder(selectedEntity.getOrderNo());
                        break;
                    case R.id.refresh_btn:
                        // The progress view is looked up inside the clicked view. loadOrders hides
                        // it, or animates it to finish, when the fetch ends.
                        CustomStatusView statusView = (CustomStatusView) view.findViewById(R.id.progress_view);
                        statusView.setVisibility(View.VISIBLE);
                        statusView.startLoading();
                        loadOrders(statusView);
                        break;
                }
            }
        });
    }

    /**
     * Flagged as a fragment request, unlike resubmitOrder. The loading indicator shown here is
     * hidden in updateViewData when the 231 result arrives.
     */
    private void cancelOrder(String orderId) {
        final ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(231);
        request.setFragmentRequest(true);
        request.setOrderNO(orderId);//订单
        request.setTag(TAG);
        lastRequestContext = request;
        addRequestToRequestCache(request);
        showLoading();
    }

    /**
     * Unlike cancelOrder, this is not flagged as a fragment request, shows no loading indicator
     * and leaves lastRequestContext unchanged.
     */
    private void resubmitOrder(String orderId) {
        final ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(240);
        request.setOrderNO(orderId);//订单
        request.setTag(TAG);
        addRequestToRequestCache(request);
    }


    @Override
    public void updateViewData(int requestId, String result, String tag) {
        // Hands off to the two-argument base handler first, then branches on the request id.
        super.updateViewData(requestId, result);
        // The cancel branch always toasts and reloads, whatever handleTradeResult returns. The
        // resubmit branch instead stops early when handleTradeResult returns true.
        if (requestId == 231 && tag.equals(TAG)) { //撤单
            hideLoading();
            TradeForeignBasicData data = TradeDataParser.parse(result);
            final ActivityRequestContext request = new ActivityRequestContext();
            request.setTag(TAG);
            OrderManager.handleTradeResult(data, baseActivity, request);
            ToastTool.showToast(data.getErrorInfo());
            // Passing null means no row spinner is animated during this reload.
            loadOrders((CustomStatusView) null);
        } else if (requestId == 232) {
            // A 处理中 loading indicator is shown only when handleSubmitResult returns true.
            if (OrderManager.handleSubmitResult(result, lastRequestContext, baseActivity)) {
                showLoading("处理中", true);
            }
        } else if (requestId == 240) {
            TradeForeignBasicData data = TradeDataParser.parse(result);
            final ActivityRequestContext request = new ActivityRequestContext();
            request.setTag(TAG);
            if (OrderManager.handleTradeResult(data, baseActivity, request)) {
                return;
            }
            ToastTool.showToast(data.getErrorInfo());
            loadOrders((CustomStatusView) null);
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
    }

    /**
     * Fetches fresh trade data for the symbol and detailed market of selectedEntity, and replaces
     * the whole list with the response.
     */
    public void loadOrders(CustomStatusView statusView) {
        if (selectedEntity == null) {
            return;
        }

        Observable request = ServiceFactory.getBondService().getQuoteTradeData(selectedEntity.getSymbol(), selectedEntity.getDetailedMarket()
        )
                .compose(RxSchedulers.applySchedulers());

        ApiObserver<QuoteTradeData> callback = new ApiObserver<QuoteTradeData>() {
            @Override
            public void onError(ApiException e) {
                ToastTool.showToast(e.getMessage());
                if (statusView != null)
                    statusView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(final QuoteTradeData data) {
                // entity becomes the selected order found again in the new list by order number.
                // It stays null if the list is empty, the selected order number is empty, or
                // nothing matches.
                CurrentCommissionEntity entity = null;
                if (!StringUtils.isEmpty(data.getOrder()) && selectedEntity != null && !TextUtils.isEmpty(selectedEntity.getOrderNo())) {
                    for (CurrentCommissionEntity order : data.getOrder()) {
                        if (selectedEntity.getOrderNo().equals(order.getOrderNo())){
                            entity = order;
                            break;
                        }
                    }
                }
                if (entity == null) { //选中的委托已不在列表中，先结束状态动画再刷新列表
                    if (statusView != null) {
                        // The list is replaced only in onAnimationEnd, so the spinner in the old
                        // row finishes its animation before that row is rebound.
                        statusView.finishLoading(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                statusView.setVisibility(View.GONE);
                                adapter.setNewData(data.getOrder());
                            }
                        });
                    } else {
                        adapter.setNewData(data.getOrder());
                    }
                } else {
                    // When the order is still present, the spinner is hidden at once and the list
                    // replaced without waiting for an animation.
                    if (statusView != null) {
                        statusView.setVisibility(View.GONE);
                    }
                    adapter.setNewData(data.getOrder());
                }
                // Only a parent StockDetailTradeFragment receives the new data for its order
                // count; any other parent is left alone.
                if (getParentFragment() != null && getParentFragment() instanceof StockDetailTradeFragment) {
                    StockDetailTradeFragment fragment = (StockDetailTradeFragment) getParentFragment();
                    fragment.updateOrderCount(data);
                }
            }
        };
        request.subscribe(callback);
        // The observer is added to mDisposables so this subscription is tracked along with the
        // fragment's others.
        mDisposables.add(callback);
    }

    /** The empty view of the list (the layout QuoteTradeViewHelper.getLayoutId gives the stock/ twin). */
    public int getTabIndex() {
        return R.layout.stock_detail_trade_empty_view;
    }
}
