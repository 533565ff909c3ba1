/*
 * Shows a fragment's list of condition orders, with title rows, order rows and stock rows supplied
 * by a parent HKTradeFragment through updateItems. Row views are built lazily on first visibility,
 * and tapping a row opens the stock's quote screen while its child buttons cancel, edit, view
 * detail or open history screens. Type-1 order rows are cancelled with a direct service call that
 * refreshes on success. Type-3 stock rows are cancelled by queueing request 530, whose reply comes
 * back through updateViewData. Replies are accepted only when their tag equals this fragment's
 * class name, and a token callback can re-enter updateViewData as request 232 to follow up using
 * the last queued request context.
 */
package com.priroren.stock.fragment.trade.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.TradeForeignTriggerOrderActivity;
import com.priroren.stock.activity.pager.UpdateAdditionalOrderYlActivity;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.data.entity.ConditionRecordAccountYLBean;
import com.priroren.stock.data.entity.ConditionRecordYLBean;
import com.priroren.stock.data.entity.ConditionStock;
import com.priroren.stock.data.entity.NewConditionStockTitleBean;
import com.priroren.stock.data.entity.OldConditionStockTitleBean;
import com.priroren.stock.data.entity.TradeCancelData;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.detail_trade.condition.yl.ConditionTradeDetailYLActivity;
import com.priroren.stock.fragment.trade.detail_trade.condition.yl.ConditionTradeHistoryYLActivity;
import com.priroren.stock.fragment.trade.detail_trade.condition.yl.ConditionTradeUpdateYLActivity;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.ui.adapter.ConditionOrderAdapter;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.toast.ToastUtil;
import com.teldavan.library.requestbody.TradeRequestBodies;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class AccounHKUSConditionFragment extends BaseLazyLoadFragment implements
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Sent with queued requests and compared in updateViewData; since it is the runtime simple
     * class name, a subclass gets its own tag.
     */
    protected final String tag = getClass().getSimpleName();
    /**
     * Replaced by each requestConditionCancel and read by the 232 branch of updateViewData, so
     * that branch works from the most recent cancel request.
     */
    private ActivityRequestContext requestContext = new ActivityRequestContext();
    private View rootView;
    private RecyclerView recyclerView;

    private View emptyView;

    private List<MultiItemEntity> items = new ArrayList<>();
    private ConditionOrderAdapter adapter = new ConditionOrderAdapter(items);
    private boolean newTitleExpanded = true;
    private boolean oldTitleExpanded = true;
    private boolean dataLoaded = false;
    /**
     * Only checked by the 231 branch, where it silences the fallback error toast; each cancel
     * button resets it to false.
     */
    private boolean suppressErrorToast = false;

    /**
     * The received token is encoded and fed back into updateViewData as request 232 with this
     * fragment's own tag, so it passes the tag filter.
     */
    TokenCallback updateCallback = b64 -> updateViewData(232, TokenJsonBuilder.encodeToken(b64), tag);

    /**
     * The adapter is built in a field initializer, so listeners can be attached here, before any
     * view exists.
     */
    public AccounHKUSConditionFragment() {
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Type-1 order rows take the direct-service cancel path and type-3 stock rows take the
     * queued-request path below.
     */
    private void cancelOrder(ConditionRecordAccountYLBean.DataBean.OrderBean order) {
        cancelConditionOrder(order.getConditionId());
    }

    private void cancelStock(ConditionStock stock) {
        requestConditionCancel(String.valueOf(stock.getConditionId()));
    }

    /**
     * Arguments are an empty Bundle, so getArguments is non-null for instances made here.
     */
    public static AccounHKUSConditionFragment newInstance() {
        AccounHKUSConditionFragment fragment = new AccounHKUSConditionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The loading indicator is hidden on both outcomes; on success a reply with code 0 triggers a
     * refresh through the parent, and the server message is shown whatever the code.
     */
    private void cancelConditionOrder(int conditionId) {
        showLoading("撤单中");
        BaseApiObserver<String> baseApiObserver = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                AccounHKUSConditionFragment.this.hideLoading();
                ToastTool.showToast("网络发生错误，请重试，或者联系客服");
            }

            @Override
            public void onSuccess(String strJson) {
                AccounHKUSConditionFragment.this.hideLoading();
                ConditionRecordYLBean ylBean = CommonDataParser.fromJson(strJson, ConditionRecordYLBean.class);
                // A reply that cannot be parsed gives no toast and no refresh.
                if (ylBean != null) {
                    if (ylBean.getCode() == 0) {
                        AccounHKUSConditionFragment.this.requestData();
                    }
                    ToastTool.showToast(ylBean.getMessage());
                }
            }
        };

        // The account ID stays empty when the application instance or its open-account info is
        // missing, and the request is still sent.
        String accountId = "";
        if (MyApplicationLike.getInstance() != null) {
            if (MyApplicationLike.getInstance().userOpenAccountInfo != null &&
                    !StringUtil.isEmpty(MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID())) {
                accountId = MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID();
            }
        }

        Observable observable = ServiceFactory.getWarrantService()
                .cancelConditionOrder(TradeRequestBodies.buildConditionDeleteBody(accountId, String.valueOf(conditionId)));
        // A null observable means nothing is subscribed, so no callback runs and the loading
        // indicator shown above stays up.
        if (observable != null) {
            observable.compose(RxSchedulers.applySchedulers()).subscribe(baseApiObserver);
        }
    }

    /**
     * Unlike cancelConditionOrder, this only queues a request with ID 530 and this tag, and the
     * outcome arrives later in updateViewData. Storing it in requestContext also sets what the 232
     * branch reads.
     */
    private void requestConditionCancel(String conditionId) {
        ActivityRequestContext ac = new ActivityRequestContext();
        ac.setRequestID(530);
        ac.setFragmentRequest(true);
        ac.setConditionId(conditionId);
        ac.setTag(tag);
        requestContext = ac;
        this.addRequestToRequestCache(requestContext);
    }

    /**
     * Called from onFirstVisible, so recyclerView and emptyView stay null until the fragment is
     * first shown.
     */
    private void setupViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.getDrawingCache(false);
        recyclerView.setVerticalFadingEdgeEnabled(false);

        this.emptyView = view.findViewById(R.id.view_tips_no_data);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText("暂无条件单");
        recyclerView.setAdapter(adapter);
    }

    /**
     * Does nothing before the list is set up or while it holds no rows.
     */
    public void scrollToTop() {
        if (recyclerView != null && adapter != null && items != null && items.size() > 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tradehkus_accountcondition_yl;
    }

    /**
     * Uses the host activity's decor-view window token, so it works whichever view holds focus.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(baseActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Only order rows (type 1) and stock rows (type 3) open a quote screen; title rows and other
     * types are ignored. Order rows pass an empty before-trading status and stock rows pass their
     * own.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity entity = this.adapter.getItem(position);
        if (entity == null) {
            return;
        }

        switch (entity.getItemType()) {
            case 1:
                ConditionRecordAccountYLBean.DataBean.OrderBean order = (ConditionRecordAccountYLBean.DataBean.OrderBean) entity;
                ScreenRouter.openStockQuiet(StockMarketUtil.getMarketCodeId(order.getDetailMarket()),
                        order.getInnerCode(), order.getSymbol(), order.getStockName(),
                        order.getDetailMarket(), "");
                break;
            case 3:
                ConditionStock stock = (ConditionStock) entity;
                ScreenRouter.openStockQuiet(StockMarketUtil.getMarketCodeId(stock.getMarket()),
                        stock.getInnerCode(), stock.getStockCode(), stock.getStockName(),
                        stock.getMarket(), stock.getBeforetradingstatus());
                break;
            default:
                break;
        }
    }

    /**
     * Marks data as loaded and hides the tip loader before checking the list.
     */
    public void updateItems(List<MultiItemEntity> newItems) {
        dataLoaded = true;
        if (getTipsHelper() != null) {
            this.getTipsHelper().hideLoading();
        }
        // For a null or empty list, existing rows are cleared in place and the adapter is
        // notified; the field keeps the old list object and the expand flags are left unchanged.
        if (StringUtil.isListEmpty(newItems)) {
            if (!StringUtil.isListEmpty(this.items)) {
                this.items.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            return;
        }
        // Remember the expanded state of both title rows before replacing the data
        for (MultiItemEntity item : this.items) {
            // Type 0 marks the new-title row and type 2 the old-title row; the states must be read
            // from the old list before it is replaced below.
            if (item instanceof NewConditionStockTitleBean && item.getItemType() == 0) {
                newTitleExpanded = ((NewConditionStockTitleBean) item).isExpanded();
            }
            if (item instanceof OldConditionStockTitleBean && item.getItemType() == 2) {
                oldTitleExpanded = ((OldConditionStockTitleBean) item).isExpanded();
            }
        }
        // The caller's list becomes the backing list, so later clears act on it.
        this.items = newItems;
        if (adapter != null) {
            adapter.R0(newItems);
        }
        // Each title row whose saved flag is expanded triggers one call, F() when both flags are
        // expanded and otherwise C(0) for the new title or C(1) for the old title. For example,
        // new expanded and old collapsed gives one C(0) at the new title, and both expanded gives
        // one F() per title row present.
        for (int i = 0; i < newItems.size(); i++) {
            MultiItemEntity e = newItems.get(i);
            if (e instanceof NewConditionStockTitleBean && e.getItemType() == 0 && newTitleExpanded) {
                if (oldTitleExpanded) {
                    adapter.F();
                } else {
                    adapter.C(0);
                }
            }
            if (e instanceof OldConditionStockTitleBean && e.getItemType() == 2 && oldTitleExpanded) {
                if (newTitleExpanded) {
                    adapter.F();
                } else {
                    adapter.C(1);
                }
            }
        }
    }

    @Override
    protected void initView(View view) {
        this.rootView = view;
    }

    @Override
    protected void netChanged(boolean isAvailable) {
        super.netChanged(isAvailable);
    }

    /**
     * Views are set up here instead of in initView, which only keeps the root, and the recycler
     * becomes the tip view's anchor.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        setupViews(rootView);
        setTipView(recyclerView);
        StringUtil.isListEmpty(items);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() == null) {
        }
    }

    /**
     * Refreshing is delegated to a parent HKTradeFragment; with any other parent or none, nothing
     * happens.
     */
    @Override
    public void requestData() {
        if (getParentFragment() != null && getParentFragment() instanceof HKTradeFragment) {
            ((HKTradeFragment) getParentFragment()).requestData();
        }
    }

    @Override
    public void responseErrorCallBack(int requestID, Exception e) {
        super.responseErrorCallBack(requestID, e);
    }

    /**
     * Replies whose tag differs from this fragment's are dropped before any UI change. Every
     * accepted branch refreshes through requestData unless handleTradeError returns true in the
     * 530 or 240 branch, and that early return also skips hideKeyboard.
     */
    @Override
    public void updateViewData(int requestID, String strJson, String tag) {
        AppLogger.logWithClassTag(this, "tag " + tag);
        if (!this.tag.equals(tag)) {
            return;
        }
        hideLoading();
        // handleTradeError runs here but its result is ignored, so the toast and refresh below
        // always follow.
        if (requestID == 231) {
            hideLoading();
            TradeCancelData cancelData = CommonDataParser.fromDecodedJson(strJson, TradeCancelData.class);
            TradeForeignBasicData errorData = ForeignJsonParser.parseTradeBasic(strJson);
            ActivityRequestContext reqContext = new ActivityRequestContext();
            reqContext.setTag(this.tag);
            ForeignTradeManager.handleTradeError(errorData, baseActivity, reqContext, updateCallback);

            // Status null or 0 shows the parsed error info unless suppressed, 1 shows success, and
            // -1 shows the server's error text or a default. Any other status shows no toast.
            if (cancelData == null || cancelData.getCancelStatus() == 0) {
                if (!suppressErrorToast) {
                    ToastTool.showToast(errorData.getErrorInfo());
                }
            } else {
                if (1 == cancelData.getCancelStatus()) {
                    ToastTool.showToast("撤单成功");
                } else if (-1 == cancelData.getCancelStatus()) {
                    ToastTool.showToast(StringUtil.isEmpty(cancelData.getError_info()) ? "撤单失败" : cancelData.getError_info());
                }
            }
            // Refreshes the list whatever the cancel status was.
            requestData();
        } else if (requestID == 530) {
            hideLoading();
            TradeForeignBasicData result = ForeignJsonParser.parseTradeBasic(strJson);
            ActivityRequestContext reqContext = new ActivityRequestContext();
            reqContext.setTag(this.tag);
            // A true result stops here, leaving the follow-up to handleTradeError and
            // updateCallback.
            if (ForeignTradeManager.handleTradeError(result, baseActivity, reqContext, updateCallback)) {
                return;
            }
            ToastTool.showToast(result.getErrorInfo());
            requestData();
        } else if (requestID == 240) {
            TradeForeignBasicData result = ForeignJsonParser.parseTradeBasic(strJson);
            ActivityRequestContext reqContext = new ActivityRequestContext();
            reqContext.setTag(this.tag);
            if (ForeignTradeManager.handleTradeError(result, baseActivity, reqContext, updateCallback)) {
                return;
            }
            ToastTool.showToast(result.getErrorInfo());
            requestData();
        } else if (requestID == 232) {
            // Uses the stored requestContext from the last queued cancel; a true result shows a
            // loading message that a later call is left to hide.
            if (ForeignTradeManager.handleTradeResponse(strJson, requestContext, baseActivity)) {
                showLoading("处理中", true);
            }
            requestData();
        }
        // Runs after every accepted reply except the early returns above.
        hideKeyboard();
    }

    /**
     * The adapter argument is ignored and this.adapter is used, as in onItemClick.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity entity = this.adapter.getItem(position);
        if (entity == null) {
            return;
        }

        switch (entity.getItemType()) {
            case 1: {
                ConditionRecordAccountYLBean.DataBean.OrderBean order = (ConditionRecordAccountYLBean.DataBean.OrderBean) entity;
                if (R.id.tv_cancel_order == view.getId()) {
                    // Cancel buttons only open a confirm dialog, and the cancel itself runs from
                    // the dialog's callback.
                    suppressErrorToast = false;
                    TradeNavigator.showInfoDialogWithButtons(
                            "确认撤单吗?",
                            null,
                            () -> cancelOrder(order),
                            true);
                } else if (R.id.iv_trigger == view.getId()) {
                    ConditionTradeHistoryYLActivity.startActivity(baseActivity);
                } else if (R.id.tv_update_order == view.getId()) {
                    // Condition types of 1 or below open the standard edit screen, types 2 and 3
                    // open the additional-order screen, and any higher type shows an error toast;
                    // for example, type 2 opens UpdateAdditionalOrderYlActivity.
                    if (order.getConditionType() <= 1) {
                        ConditionTradeUpdateYLActivity.start(baseActivity,
                                order.getBsType(),
                                order.getDetailMarket(),
                                order.getSymbol(),
                                order.getInnerCode(),
                                String.valueOf(order.getConditionId()));
                    } else if (order.getConditionType() <= 3) {
                        UpdateAdditionalOrderYlActivity.Companion.launch(baseActivity, order);
                    } else {
                        ToastUtil.showToast(getContext(), "系统错误:错误的订单类型");
                    }
                } else if (R.id.ll_order_info == view.getId()) {
                    ConditionTradeDetailYLActivity.start(baseActivity, String.valueOf(order.getConditionId()));
                }
                break;
            }
            case 3: {
                ConditionStock stock = (ConditionStock) entity;
                if (R.id.tv_cancel_order == view.getId()) {
                    suppressErrorToast = false;
                    TradeNavigator.showInfoDialogWithButtons(
                            "确认撤单吗?",
                            null,
                            () -> cancelStock(stock),
                            true);
                } else if (R.id.iv_trigger == view.getId()) {
                    // Stock rows have no edit or detail buttons handled, only cancel and this
                    // trigger-order screen.
                    baseActivity.moveNextActivity(TradeForeignTriggerOrderActivity.class, null);
                }
                break;
            }
            default:
                break;
        }
    }
}
