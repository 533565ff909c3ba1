/*
 * Shows the futures account's functions as a sectioned grid and sends taps on them to their
 * screens. onCreate builds the views and then sends request 807. The reply arrives in
 * updateViewData, which parses it into AccountFuturesMoreData and rebuilds the items list that the
 * adapter shows. Pull-to-refresh and a regained network connection send the same request again. A
 * tap reads the entry's item type to find its section bean, and handleItemAction then opens the
 * screen that the entry's jump type names.
 */
package com.priroren.stock.futures.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.fragment.trade.fragments.TradePwdActivity;
import com.priroren.stock.futures.account.history.FuturesForeignHistoryPositionActivity;
import com.priroren.stock.futures.account.history.FuturesTriggerConditionsOrderActivity;
import com.priroren.stock.futures.account.history.TradeFuturesRecordActivity;
import com.priroren.stock.futures.account.list.AccountFuturesMoreAdapter;
import com.priroren.stock.futures.data.entity.AccountFuturesMoreData;
import com.priroren.stock.statement.activity.DailyStatementActivity;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.util.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The futures account's "more" page: every account function, grouped under trade, fund, fee and
 * security headers, from request 807 (the account's full function list, type 2 for futures as
 * the tool bar's request 761); a tap opens the function as the tool bar does.
 */
public class AccountFuturesMoreActivity extends SystemBasicSubActivity implements OnRefreshListener {

    private SmartRefreshLayout refreshLayout;
    private NetworkOutageView networkOutageView;
    /**
     * Passed to the adapter at creation; buildItems and the empty-reply branch change this list in
     * place and then notify the adapter.
     */
    private final List<MultiItemEntity> items = new ArrayList<>();
    private AccountFuturesMoreAdapter adapter;
    /**
     * Each header is made on first use and reused across rebuilds. The number given with each
     * title is 0, 2, 4 or 6, which is one below the item type the click handler reads for that
     * section's entries.
     */
    private MultiHeaderEntity tradeHeader, fundHeader, feeHeader, securityHeader;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AccountFuturesMoreActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.account_futures_more);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews comes first so that refreshLayout and adapter, which the reply and error paths
        // use, exist before the request goes out.
        initViews();
        requestData();
    }

    private void initViews() {
        View statusBarView = findViewById(R.id.statusBarInsert);
        networkOutageView = (NetworkOutageView) findViewById(R.id.nov_hk_no_account_net_tips);
        translatedStatusBar();
        StatusBarUtil.applyStatusBarStyle(this);
        setStatusBarPaddingAndHeightInsertView(statusBarView);
        if (titleNameView != null) {
            titleNameView.setText("账户功能");
        }
        refreshLayout = findViewById(R.id.day_refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableRefresh(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 12));
        adapter = new AccountFuturesMoreAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
        setTipView(refreshLayout);
        // The loading tip stays until a reply of any id, or an error for 807, hides it.
        getTipsHelper().showLoading(true);
    }

    /**
     * Request 807 carries the token from UserSession.getUserTokenOrDeviceToken and type 2.
     * addRequestToRequestCache hands it to the base class, and the outcome comes back to
     * updateViewData or onRequestErrorCallBack under the same id.
     */
    private void requestData() {
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(807);
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        list.add(new KeyValueData("type", "2"));
        context.setKeyValueDatas(list);
        addRequestToRequestCache(context);
    }

    @Override
    public void onRequestErrorCallBack(int requestID, Exception e) {
        super.onRequestErrorCallBack(requestID, e);
        // On an error the grid keeps whatever it showed before; only the loading tip and the
        // refresh layout's load-more state are ended.
        if (807 == requestID) {
            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void updateViewData(int tag, String valueStr) {
        super.updateViewData(tag, valueStr);
        // Hidden for every tag, before the id check.
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (807 == tag) {
            AccountFuturesMoreData moreData = JsonResolver.parse(valueStr, AccountFuturesMoreData.class);
            // A null parse result or a missing data object falls through to the empty branch.
            AccountFuturesMoreData.DataBean data = moreData != null ? moreData.getData() : null;
            refreshLayout.finishLoadMore();
            // buildItems runs when at least one of the four lists is non-null and leaves out each
            // section it finds empty. The toast therefore appears only when data is missing or all
            // four lists are null.
            if (data != null && (data.getTradeList() != null || data.getFundList() != null
                    || data.getFeeList() != null || data.getSecurityList() != null)) {
                buildItems(data);
            } else {
                // Cleared so that an empty reply does not leave the previous functions on screen.
                items.clear();
                adapter.notifyDataSetChanged();
                ToastTool.showToast("暂无数据");
            }
        }
    }

    @Override
    public void netChanged(boolean isNetworkConnected) {
        if (networkOutageView != null) {
            networkOutageView.setNetworkState(isNetworkConnected);
        }
        // The adapter check skips requests that arrive before initViews has run; losing the
        // connection only updates the outage view.
        if (isNetworkConnected && adapter != null) {
            requestData();
        }
    }

    /** Header, then its entries, for trade, fund, fee and security; empty sections are left out. */
    private void buildItems(AccountFuturesMoreData.DataBean data) {
        // Starts from an empty list, so each reply replaces the grid rather than adding to it.
        // Example: two trade entries and one security entry give the trade header, two entries,
        // the security header and one entry, five rows in all.
        items.clear();
        if (!StringUtil.isEmpty(data.getTradeList())) {
            if (tradeHeader == null) {
                tradeHeader = new MultiHeaderEntity("交易", 0);
            }
            items.add(tradeHeader);
            items.addAll(data.getTradeList());
        }
        if (!StringUtil.isEmpty(data.getFundList())) {
            if (fundHeader == null) {
                fundHeader = new MultiHeaderEntity("资金", 2);
            }
            items.add(fundHeader);
            items.addAll(data.getFundList());
        }
        if (!StringUtil.isEmpty(data.getFeeList())) {
            if (feeHeader == null) {
                feeHeader = new MultiHeaderEntity("收费", 4);
            }
            items.add(feeHeader);
            items.addAll(data.getFeeList());
        }
        if (!StringUtil.isEmpty(data.getSecurityList())) {
            if (securityHeader == null) {
                securityHeader = new MultiHeaderEntity("安全", 6);
            }
            items.add(securityHeader);
            items.addAll(data.getSecurityList());
        }
        adapter.notifyDataSetChanged();
    }

    /** The tool bar's jump types: 0 a web page, 1 trade record, 2 history positions, 3 trigger orders, 4 daily statement, 5 trade password. */
    private void handleItemAction(int type, String url) {
        // Types 1 to 3 use ForeignTradeManager.fundAccountId as it is at tap time. Type 0 passes
        // url as given, and any type outside 0 to 5 does nothing.
        switch (type) {
            case 0:
                ScreenRouter.openWebUrl(url);
                break;
            case 1:
                TradeFuturesRecordActivity.launch(this, ForeignTradeManager.fundAccountId);
                break;
            case 2:
                FuturesForeignHistoryPositionActivity.start(this, 0, ForeignTradeManager.fundAccountId, "");
                break;
            case 3:
                FuturesTriggerConditionsOrderActivity.launch(this, ForeignTradeManager.fundAccountId);
                break;
            case 4:
                DailyStatementActivity.open(this);
                break;
            case 5:
                TradePwdActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh sends the same request, so the reply rebuilds the grid as on first load.
        requestData();
    }

    private final BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // getItem gives null for a position outside the list, and such a tap is ignored.
            MultiItemEntity entity = adapter.getItem(position);
            if (entity == null) {
                return;
            }
            // The item type decides which bean class the entry is cast to: 1 trade, 3 fund, 5 fee,
            // 7 security. Any other type does nothing.
            switch (entity.getItemType()) {
                case 1:
                    AccountFuturesMoreData.DataBean.TradeListBean trade = (AccountFuturesMoreData.DataBean.TradeListBean) entity;
                    handleItemAction(trade.getType(), trade.getUrl());
                    break;
                case 3:
                    AccountFuturesMoreData.DataBean.FundListBean fund = (AccountFuturesMoreData.DataBean.FundListBean) entity;
                    handleItemAction(fund.getType(), fund.getUrl());
                    break;
                case 5:
                    AccountFuturesMoreData.DataBean.FeeListBean fee = (AccountFuturesMoreData.DataBean.FeeListBean) entity;
                    handleItemAction(fee.getType(), fee.getUrl());
                    break;
                case 7:
                    AccountFuturesMoreData.DataBean.SecurityListBean security = (AccountFuturesMoreData.DataBean.SecurityListBean) entity;
                    handleItemAction(security.getType(), security.getUrl());
                    break;
                default:
                    break;
            }
        }
    };
}
