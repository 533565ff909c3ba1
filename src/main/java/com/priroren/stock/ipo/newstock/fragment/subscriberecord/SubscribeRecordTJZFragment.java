/*
 * Shows one tab of subscription records in a compact layout and lets the user open a stock, cancel
 * a subscription or open a record dialog. Loading works like the sibling list fragment, but it
 * asks for list kind 2 and does not reload on resume. Cancel does not use the request cache.
 * doCancel counts an attempt in retryCount, shows loading and starts a trade query whose result
 * reaches a CancelCallback. That callback may trigger a login and, through CancelRetryListener,
 * call doCancel again, so retryCount is state shared with those two classes.
 */
package com.priroren.stock.ipo.newstock.fragment.subscriberecord;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.ipo.newstock.bean.SubscribeRecordData;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.ipo.newstock.adapter.SubscribeRecordCompactAdapter;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.ui.component.dialog.factory.ShareDialogs;
import com.priroren.stock.ui.component.loading.SubscribeRecordHolder;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SubscribeRecordTJZFragment extends BaseLazyLoadFragment implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener,
        com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    private View rootView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private SubscribeRecordCompactAdapter adapter;
    protected String tag = this.getClass().getSimpleName();
    private List<MultiItemEntity> recordItems = new ArrayList<>();
    /**
     * Tab type from the arguments; it is sent with each list request and appended to the tag.
     */
    private int type = 0;
    private int pageIndex = 1;
    private int pageSize = 200;
    private TextView emptyView;
    private SubscribeRecordData recordData;
    private io.reactivex.observers.DisposableObserver requestDisposable;
    private SubscribeRecordHolder cancelDialog;
    private int assignBrokerType;
    /**
     * Package-visible count of cancel attempts. Each doCancel raises it. CancelCallback resets it
     * to 0 on success, and CancelRetryListener resets it when it gives up; otherwise it carries
     * over between separate cancels.
     */
    int retryCount = 0;

    /**
     * Ends both the full-page loading view and the pull-to-refresh animation; the null checks
     * cover calls made before those views exist.
     */
    private void hideRefresh() {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (this.refreshLayout != null) {
            this.refreshLayout.finishRefresh();
        }
    }

    private void initRefresh() {
        this.refreshLayout.setRefreshHeader(getRefreshHeader());
        // Pull-to-refresh reloads the whole list; load-more stays off because only page 1 of size
        // 200 is ever requested.
        this.refreshLayout.setOnRefreshListener(refresh -> onRefreshPulled(refresh));
        this.refreshLayout.setEnableLoadMore(false);
        this.refreshLayout.setEnableRefresh(true);
    }

    private void initRecyclerView() {
        // The compact adapter is built on recordItems, which requestData refills in place.
        this.adapter = new SubscribeRecordCompactAdapter(this.recordItems);
        this.adapter.setOnItemClickListener(this);
        this.adapter.setOnItemChildClickListener(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.getDrawingCache(false);
        this.recyclerView.setVerticalFadingEdgeEnabled(false);
        this.recyclerView.setAdapter(this.adapter);
    }

    private void onRefreshPulled(RefreshLayout refresh) {
        requestData();
    }

    public static SubscribeRecordTJZFragment newInstance(int tabType, int assignBrokerType) {
        SubscribeRecordTJZFragment subscribeRecordFragment = new SubscribeRecordTJZFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", tabType);
        bundle.putInt("assignBrokertype", assignBrokerType);
        subscribeRecordFragment.setArguments(bundle);
        return subscribeRecordFragment;
    }

    /**
     * Called from the confirm dialog and from CancelRetryListener after a login. The
     * CancelCallback carries this record, so a retry cancels the same one. It uses getMarket,
     * while opening a stock uses getDetailMarket.
     */
    final void doCancel(SubscribeRecordData.DataBean.RecordListBean recordListBean) {
        retryCount++;
        showLoading();
        ScreenRouter.dispatchQueryTradeInfo(recordListBean.getMarket(), recordListBean.getSymbol(), new CancelCallback(this, recordListBean));
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MultiItemEntity item = this.adapter.getItem(i);
        if (item == null) {
            return;
        }
        // Only type 1000 rows are records; for them the stock page opens with a market code
        // derived from the detail market.
        if (item.getItemType() == 1000) {
            SubscribeRecordData.DataBean.RecordListBean stockListBean = (SubscribeRecordData.DataBean.RecordListBean) item;
            ScreenRouter.openStockRouted(
                    StockMarketUtil.getMarketCodeId(String.format("%s", Integer.valueOf(stockListBean.getDetailMarket()))),
                    String.format("%s", Integer.valueOf(stockListBean.getInnerCode())),
                    stockListBean.getSymbol(),
                    stockListBean.getStockName(),
                    String.format("%s", Integer.valueOf(stockListBean.getDetailMarket())),
                    stockListBean.getBeforeTradingStatus(),
                    "", this.assignBrokerType);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe_record_tjz;
    }

    @Override
    protected void initView(View view) {
        this.rootView = view;
        this.cancelDialog = ShareDialogs.createPickerView(this.baseActivity);
        this.refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.list);
        this.emptyView = (TextView) view.findViewById(R.id.tv_no_data);
    }

    @Override
    protected void netChanged(boolean isConnected) {
        super.netChanged(isConnected);
    }

    public void confirmCancel(final SubscribeRecordData.DataBean.RecordListBean recordListBean) {
        // Strips the share unit so it is not doubled, e.g. a quantity of 1000股 becomes 1000, and
        // the message adds the single 股 after it.
        String replace = recordListBean.getBuyQuantity().replace("股", "");
        TradeNavigator.showBottomOptionDialog("是否撤销" + recordListBean.getStockName() + replace + "股的认购申请", "撤销确认", null, new TradeNavigator.DialogClickCallback() {
            @Override
            public void onDialogClick() {
                // Only confirming sends the cancel; closing the dialog leaves retryCount
                // unchanged.
                SubscribeRecordTJZFragment.this.doCancel(recordListBean);
            }

        }, true);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        initRefresh();
        initRecyclerView();
        setTipView(this.refreshLayout);
        requestData();
        // The full-page loading shown here is ended by hideRefresh on success or by handleError on
        // failure.
        getTipsHelper().showLoading(true, true);
    }

    /**
     * Unlike the sibling fragment, resuming does not reload the list.
     */
    @Override
    public void onFragmentResume(boolean isFirstVisible) {
        super.onFragmentResume(isFirstVisible);
        StockUtils.getChannelItems();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.type = arguments.getInt("type", 0);
            this.assignBrokerType = arguments.getInt("assignBrokertype", 0);
            // Makes the tag unique per tab type, e.g. SubscribeRecordTJZFragment1 for type 1.
            this.tag += this.type;
        }
    }

    /**
     * Requests list kind 2 with this tab's type, page 1 of size 200; the observer is added to
     * mDisposables.
     */
    @Override
    public void requestData() {
        ServiceFactory.getAccountService().getSubscribeRecords(UserSession.getUserTokenOrDeviceToken(),
                2, this.type, this.pageIndex, this.pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this.requestDisposable = new BaseApiObserver<String>() {
                    @Override
                    public void onSuccess(String str) {
                        // Replies that arrive after the fragment is detached are dropped.
                        if (!SubscribeRecordTJZFragment.this.isAdded()) {
                            return;
                        }
                        // Loading and refresh end before parsing, so they stop even when the reply
                        // is empty or does not parse.
                        SubscribeRecordTJZFragment.this.hideRefresh();
                        SubscribeRecordTJZFragment.this.recordData = CommonDataParser.fromJson2(str, SubscribeRecordData.class);
                        // A missing parse, data object or record list counts as empty: the
                        // placeholder is shown and the list is cleared.
                        if (SubscribeRecordTJZFragment.this.recordData == null || SubscribeRecordTJZFragment.this.recordData.getData() == null || StringUtil.isListEmpty(SubscribeRecordTJZFragment.this.recordData.getData().getRecordList())) {
                            SubscribeRecordTJZFragment.this.emptyView.setVisibility(View.VISIBLE);
                            SubscribeRecordTJZFragment.this.recordItems.clear();
                            if (SubscribeRecordTJZFragment.this.adapter != null) {
                                SubscribeRecordTJZFragment.this.adapter.notifyDataSetChanged();
                                return;
                            }
                            return;
                        }
                        SubscribeRecordTJZFragment.this.emptyView.setVisibility(View.GONE);
                        SubscribeRecordTJZFragment.this.recordItems.clear();
                        SubscribeRecordTJZFragment.this.recordItems.addAll(SubscribeRecordTJZFragment.this.recordData.getData().getRecordList());
                        if (SubscribeRecordTJZFragment.this.adapter != null) {
                            SubscribeRecordTJZFragment.this.adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        if (SubscribeRecordTJZFragment.this.refreshLayout != null) {
                            SubscribeRecordTJZFragment.this.refreshLayout.finishRefresh();
                        }
                        ToastTool.showToast("认购记录数据加载失败");
                        if (SubscribeRecordTJZFragment.this.getTipsHelper() != null) {
                            SubscribeRecordTJZFragment.this.getTipsHelper().hideLoading();
                            // The error view with retry appears only if no reply has parsed yet;
                            // otherwise the last list stays on screen.
                            if (SubscribeRecordTJZFragment.this.recordData == null) {
                                SubscribeRecordTJZFragment.this.getTipsHelper().showErrorView("", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SubscribeRecordTJZFragment.this.requestData();
                                    }
                                });
                            }
                        }
                    }
                });
        this.mDisposables.add(this.requestDisposable);
    }

    /**
     * Only defers to the base class; cancels in this fragment report through CancelCallback
     * instead.
     */
    @Override
    public void responseErrorCallBack(int i, Exception exc) {
        super.responseErrorCallBack(i, exc);

    }

    @Override
    public void updateViewData(int requestId, String data, String requestTag) {
        AppLogger.logWithClassTag(this, "tag " + requestTag);
        // Replies for another tag are ignored; a matching one only ends the loading and refresh
        // views.
        if (!this.tag.equals(requestTag)) {
            return;
        }
        hideRefresh();
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MultiItemEntity item = this.adapter.getItem(i);
        if (item == null) {
            return;
        }
        if (item.getItemType() == 1000) {
            SubscribeRecordData.DataBean.RecordListBean stockListBean = (SubscribeRecordData.DataBean.RecordListBean) item;
            int id = view.getId();
            // command_sub_btn asks to cancel the record. stock_sub_detail_btn binds the record to
            // cancelDialog once the click debounce check passes.
            if (id == R.id.command_sub_btn) {
                confirmCancel(stockListBean);
            } else if (id == R.id.stock_sub_detail_btn) {
                if (!TradeNavigator.checkClickDebounce()) {
                    return;
                }
                cancelDialog.bindRecord(stockListBean);
            }
        }
    }

    // CancelCallback (same package, not a subclass) reports the cancel result through these.
    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * Delegates to the base dialog; CancelCallback passes a callback here that reloads the list
     * once the dialog is dismissed.
     */
    @Override
    public void showSuccessDialog(String message, DismissCallback callback) {
        super.showSuccessDialog(message, callback);
    }
}
