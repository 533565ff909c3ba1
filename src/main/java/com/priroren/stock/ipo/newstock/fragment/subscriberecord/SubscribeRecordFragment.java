/*
 * Shows one tab of subscription records, chosen by the type argument, in a pull-to-refresh list.
 * The user can open a stock, open a record's link, cancel a subscription or open a record dialog.
 * The list is loaded lazily: onFirstVisible builds the refresh layout and adapter and makes the
 * first request, and later resumes and pulls reload it. Cancels take another path: cancelSubscribe
 * queues request 706 in the base request cache, and the reply returns through updateViewData,
 * which accepts only replies carrying this instance's tag. recordItems is the list the adapter was
 * built on, so it is cleared and refilled in place.
 */
package com.priroren.stock.ipo.newstock.fragment.subscriberecord;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.TradeJumpManager;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.ipo.newstock.bean.SubscribeRecordData;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.ipo.newstock.adapter.SubscribeRecordAdapter;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.ui.component.dialog.factory.ShareDialogs;
import com.priroren.stock.ui.component.loading.SubscribeRecordHolder;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SubscribeRecordFragment extends BaseLazyLoadFragment implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener,
        com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    private View rootView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private SubscribeRecordAdapter adapter;
    /**
     * Becomes the class name plus the type argument in onViewCreated, e.g. type 2 gives
     * SubscribeRecordFragment2, so tabs of different types ignore each other's request-cache
     * replies.
     */
    protected String tag = this.getClass().getSimpleName();
    /**
     * Shared by reference with the adapter; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<MultiItemEntity> recordItems = new ArrayList<>();
    int type = 0;
    /**
     * pageIndex and pageSize are never changed in this class, so every request asks for page 1
     * with size 200, and initRefresh turns load-more off.
     */
    private int pageIndex = 1;
    private int pageSize = 200;
    private TextView emptyView;
    /**
     * Last parsed list reply; it stays null until a reply parses, and handleError uses that null
     * to decide whether to show the full error view.
     */
    private SubscribeRecordData recordData;
    private io.reactivex.observers.DisposableObserver requestDisposable;
    /**
     * Dialog holder created in initView and bound to a record when that record's cash-apply button
     * is tapped.
     */
    private SubscribeRecordHolder cancelDialog;
    private int assignBrokerType;

    /**
     * Pull-to-refresh reloads the whole list; refreshLayout.finishRefresh() in the request callbacks ends the
     * pull animation.
     */
    private void initRefresh() {
        this.refreshLayout.setRefreshHeader(getRefreshHeader());
        this.refreshLayout.setOnRefreshListener(refresh -> onRefreshPulled(refresh));
        this.refreshLayout.setEnableLoadMore(false);
        this.refreshLayout.setEnableRefresh(true);
    }

    /**
     * Must run after initView has found recyclerView; the adapter created here is what lets
     * onFragmentResume start reloading.
     */
    private void initRecyclerView() {
        this.adapter = new SubscribeRecordAdapter(this.recordItems);
        this.adapter.setOnItemClickListener(this);
        this.adapter.setOnItemChildClickListener(this);
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.getDrawingCache(false);
        this.recyclerView.setVerticalFadingEdgeEnabled(false);
        this.recyclerView.setAdapter(this.adapter);
    }

    private void onRefreshPulled(com.scwang.smartrefresh.layout.api.RefreshLayout refresh) {
        requestData();
    }

    /**
     * Queues cancel request 706 with the record's market, symbol, lots and financing scale plus
     * the session and trade tokens. The reply is handled in updateViewData, or on failure in
     * responseErrorCallBack; both hide the loading shown at the end.
     */
    private void cancelSubscribe(SubscribeRecordData.DataBean.RecordListBean recordListBean) {
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(706);
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("market", recordListBean.getDetailMarket()));
        list.add(new KeyValueData("symbol", recordListBean.getSymbol()));
        list.add(new KeyValueData("buylots", StringUtil.parseDigitsToInt(recordListBean.getBuyQuantity())));
        list.add(new KeyValueData("buystatus", "0"));
        list.add(new KeyValueData("financescale", recordListBean.getFinancingScale()));
        list.add(new KeyValueData("niuguToken", UserSession.getUserTokenOrDeviceToken()));
        list.add(new KeyValueData("tradeToken", TradeJumpManager.tradeToken));
        // Post-increment sends the current shared TradeJumpManager.tradeMode as the flow number
        // and advances it for the next request.
        list.add(new KeyValueData("flowno", TradeJumpManager.tradeMode++));
        activityRequestContext.setKeyValueDatas(list);
        // The fragment flag and the tag route the reply back to updateViewData of the instance
        // whose tag matches.
        activityRequestContext.setFragmentRequest(true);
        activityRequestContext.setTag(this.tag);
        addRequestToRequestCache(activityRequestContext);
        showLoading();
    }

    /**
     * The arguments are read back in onViewCreated. The second key is spelled assignBrokertype in
     * both places, so any change must be made in both.
     */
    public static SubscribeRecordFragment newInstance(int tabType, int assignBrokerType) {
        SubscribeRecordFragment subscribeRecordFragment = new SubscribeRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", tabType);
        bundle.putInt("assignBrokertype", assignBrokerType);
        subscribeRecordFragment.setArguments(bundle);
        return subscribeRecordFragment;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MultiItemEntity item = this.adapter.getItem(i);
        if (item == null) {
            return;
        }
        // Only item type 1000 is a RecordListBean; the cast depends on that, and other rows do
        // nothing.
        if (item.getItemType() == 1000) {
            SubscribeRecordData.DataBean.RecordListBean stockListBean = (SubscribeRecordData.DataBean.RecordListBean) item;
            ScreenRouter.openStockRouted(
                    StockMarketUtil.getMarketCodeId(String.format("%s", Integer.valueOf(stockListBean.getDetailMarket()))),
                    String.format("%d", Integer.valueOf(stockListBean.getInnerCode())),
                    stockListBean.getSymbol(),
                    stockListBean.getStockName(),
                    String.format("%s", Integer.valueOf(stockListBean.getDetailMarket())),
                    stockListBean.getBeforeTradingStatus(),
                    "", this.assignBrokerType);
        }
    }

    /**
     * Asks for confirmation in a bottom dialog naming the stock and the quantity text as stored;
     * only the confirm click sends the cancel.
     */
    public void confirmCancel(final SubscribeRecordData.DataBean.RecordListBean recordListBean) {
        TradeNavigator.showBottomOptionDialog("是否撤销" + recordListBean.getStockName() + recordListBean.getBuyQuantity() + "股的认购申请", "撤销确认", null, new TradeNavigator.DialogClickCallback() {
            @Override
            public void onDialogClick() {
                SubscribeRecordFragment.this.cancelSubscribe(recordListBean);
            }

        }, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe_record;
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

    /**
     * Setup happens here rather than in initView. The refresh layout and list are wired and the
     * tip view is attached to the refresh layout. Then the first request is made under a full-page
     * loading view.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        initRefresh();
        initRecyclerView();
        setTipView(this.refreshLayout);
        requestData();
        getTipsHelper().showLoading(true, true);
    }

    /**
     * Reloads on each resume once the adapter exists; before onFirstVisible has run, adapter is
     * null and the request is skipped.
     */
    @Override
    public void onFragmentResume(boolean isFirstVisible) {
        super.onFragmentResume(isFirstVisible);
        StockUtils.getChannelItems();
        if (this.adapter != null) {
            requestData();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.type = arguments.getInt("type", 0);
            this.assignBrokerType = arguments.getInt("assignBrokertype", 0);
            // Appending the type makes the request-cache tag unique per tab.
            this.tag += this.type;
        }
    }

    /**
     * Loads the records with list kind 1 and this tab's type on the schedulers from RxSchedulers.
     * The observer is kept in requestDisposable and also added to the base class's mDisposables.
     */
    @Override
    public void requestData() {
        ServiceFactory.getAccountService().getSubscribeRecords(UserSession.getUserTokenOrDeviceToken(),
                1, this.type, this.pageIndex, this.pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this.requestDisposable = new BaseApiObserver<String>() {
                    @Override
                    public void onSuccess(String str) {
                        if (SubscribeRecordFragment.this.getTipsHelper() != null) {
                            SubscribeRecordFragment.this.getTipsHelper().hideLoading();
                        }
                        if (SubscribeRecordFragment.this.refreshLayout != null) {
                            SubscribeRecordFragment.this.refreshLayout.finishRefresh();
                        }

                        SubscribeRecordFragment.this.recordData = CommonDataParser.fromJson2(str, SubscribeRecordData.class);
                        // No parse, no data object or an empty record list all count as empty: the
                        // placeholder is shown and the list is cleared.
                        if (SubscribeRecordFragment.this.recordData == null || SubscribeRecordFragment.this.recordData.getData() == null || StringUtil.isListEmpty(SubscribeRecordFragment.this.recordData.getData().getRecordList())) {
                            SubscribeRecordFragment.this.emptyView.setVisibility(View.VISIBLE);
                            SubscribeRecordFragment.this.recordItems.clear();
                            if (SubscribeRecordFragment.this.adapter != null) {
                                SubscribeRecordFragment.this.adapter.notifyDataSetChanged();
                                return;
                            }
                            return;
                        }
                        SubscribeRecordFragment.this.emptyView.setVisibility(View.GONE);
                        SubscribeRecordFragment.this.recordItems.clear();
                        // Refilled in place so the adapter keeps working on the same list object.
                        SubscribeRecordFragment.this.recordItems.addAll(SubscribeRecordFragment.this.recordData.getData().getRecordList());
                        if (SubscribeRecordFragment.this.adapter != null) {
                            SubscribeRecordFragment.this.adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        if (SubscribeRecordFragment.this.refreshLayout != null) {
                            SubscribeRecordFragment.this.refreshLayout.finishRefresh();
                        }
                        ToastTool.showToast("认购记录数据加载失败");
                        if (SubscribeRecordFragment.this.getTipsHelper() != null) {
                            SubscribeRecordFragment.this.getTipsHelper().hideLoading();
                            // The full error view with a retry click appears only when nothing has
                            // parsed yet; after an earlier success the old list stays and only the
                            // toast shows.
                            if (SubscribeRecordFragment.this.recordData ==  null) {
                                SubscribeRecordFragment.this.getTipsHelper().showErrorView("", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SubscribeRecordFragment.this.requestData();
                                    }
                                });
                            }
                        }
                    }
                });
        this.mDisposables.add(this.requestDisposable);
    }

    @Override
    public void responseErrorCallBack(int i, Exception exc) {
        super.responseErrorCallBack(i, exc);
        // Only the cancel request hides the loading dialog here; other IDs are left to the base
        // class.
        if (706 == i) {
            hideLoading();
        }
    }

    @Override
    public void updateViewData(int requestId, String data, String requestTag) {
        AppLogger.logWithClassTag(this, "tag " + requestTag);
        // Replies tagged for another instance are dropped, including cancels sent from another
        // tab.
        if (!this.tag.equals(requestTag)) {
            return;
        }
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (requestId == 706) {
            hideLoading();
            // The cancel reply is parsed with the foreign trade parser, unlike the list, which
            // uses CommonDataParser.
            TradeForeignBasicData parseTradeBasic = ForeignJsonParser.parseTradeBasic(data);
            // errorNo 0 means success; closing the success dialog reloads the list so the
            // cancelled record shows its new state.
            if (parseTradeBasic != null && parseTradeBasic.getErrorNo() == 0) {
                showSuccessDialog(parseTradeBasic.getErrorInfo(), this::requestData);
            } else {
                ToastTool.showToast("撤销失败，请重试");
            }
        }
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MultiItemEntity item = this.adapter.getItem(i);
        if (item == null) {
            return;
        }
        // On a record's child views, the link button opens its subscribe URL only when one is set.
        // The cancel button asks for confirmation. The cash-apply button binds the record to
        // cancelDialog after the click debounce check passes.
        if (item.getItemType() == 1000) {
            SubscribeRecordData.DataBean.RecordListBean stockListBean = (SubscribeRecordData.DataBean.RecordListBean) item;
            int id = view.getId();
            if (id == R.id.record_link) {
                if (StringUtil.isEmpty(stockListBean.getSubscribeUrl())) {
                    return;
                }
                ScreenRouter.openWebUrl(stockListBean.getSubscribeUrl());
            } else if (id == R.id.record_cancel) {
                confirmCancel(stockListBean);
            } else if (id == R.id.record_cash_apply) {
                if (!TradeNavigator.checkClickDebounce()) {
                    return;
                }
                cancelDialog.bindRecord(stockListBean);
            }
        }
    }
}
