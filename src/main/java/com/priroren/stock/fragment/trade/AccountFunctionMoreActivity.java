/*
 * Shows a grid of account function entries grouped under trade, fund, fee and security headers,
 * and sends each tap to the matching screen, link or statistics event. onCreate builds the views
 * and then sends request 738 with the user token. The reply reaches updateViewData, which parses
 * it into AccountFunctionMoreData; showData and buildItems then flatten its four lists into the
 * shared items list behind the adapter. Pull-to-refresh, the retry button of the no-network view
 * and a regained connection all resend the same request. A tap reaches itemClickListener, which
 * casts the entry by its item type and passes its type, url and md to handleItemAction.
 */
package com.priroren.stock.fragment.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.TradeForeignHistoryPositionActivity;
import com.priroren.stock.activity.pager.TradeForeignRecordActivity;
import com.priroren.stock.activity.pager.TradeForeignTriggerOrderActivity;
import com.priroren.stock.data.entity.AccountFunctionMoreData;
import com.priroren.stock.data.entity.DayStockListData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.fragment.daytrade.adapter.AccountFunctionAdapter;
import com.priroren.stock.statement.activity.DailyStatementActivity;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.tool.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AccountFunctionMoreActivity extends SystemBasicSubActivity implements OnRefreshListener {
    private View statusBarView;
    private NetworkOutageView networkOutageView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * This same list object is given to AccountFunctionAdapter in initViews, so buildItems clears
     * and refills it in place and then notifies the adapter.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    private AccountFunctionAdapter adapter;
    private DayStockListData.DataBean.HkBean hkBean = new DayStockListData.DataBean.HkBean();
    /**
     * Each header is created the first time its section has entries and is reused on every rebuild
     * after that. They are built with the even numbers 0, 2, 4 and 6, while the click listener
     * handles section entries under the odd item types 1, 3, 5 and 7.
     */
    private MultiHeaderEntity tradeHeader, fundHeader, feeHeader, securityHeader;
    /**
     * Holds the last parsed reply: it is replaced on every 738 reply and read by showData.
     */
    private AccountFunctionMoreData data;

    /**
     * Starts the screen with no extras, because everything it shows comes from its own request.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AccountFunctionMoreActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.account_function_more);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before requestData, because the reply and error handlers use
        // refreshLayout and the tips helper that it prepares.
        super.onCreate(savedInstanceState);
        initViews();
        requestData();
    }

    private void initViews() {
        statusBarView = findViewById(R.id.statusBarInsert);
        networkOutageView = (NetworkOutageView) findViewById(R.id.nov_hk_no_account_net_tips);
        translatedStatusBar();
        StatusBarUtil.applyStatusBarStyle(this);
        setStatusBarPaddingAndHeightInsertView(statusBarView);
        titleNameView.setText("账户功能");
        refreshLayout = findViewById(R.id.day_refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);

        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableRefresh(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 12));
        adapter = new AccountFunctionAdapter(items);
        recyclerView.setAdapter(adapter);
        // itemClickListener is a field initialiser, so it already exists when onCreate runs and is
        // non-null here.
        adapter.setOnItemClickListener(itemClickListener);

        adapter.e(createNoNetworkView());
        // The loading tip stays up until either updateViewData or onRequestErrorCallBack hides it.
        setTipView(refreshLayout);
        getTipsHelper().showLoading(true);
    }

    /**
     * Builds the adapter's no-network view, padded 60dp from the top. Its retry button sends the
     * 738 request again and leaves the current items as they are.
     */
    private View createNoNetworkView() {
        final View view = LayoutInflater.from(this).inflate(R.layout.view_no_network, null);
        view.setPadding(0, DensityUtils.dp2px(this, 60), 0, 0);
        view.findViewById(R.id.retry_request).setOnClickListener(view1 -> requestData());
        view.findViewById(R.id.allLlayout).setBackgroundResource(R.color.white);
        ((TextView) view.findViewById(R.id.nonet_content)).setTextColor(ContextCompat.getColor(AccountFunctionMoreActivity.this, R.color.C906));
        return view;
    }

    /**
     * Only a failure of this screen's own request ends its loading state; any other request ID is
     * left to the base class.
     */
    @Override
    public void onRequestErrorCallBack(int requestID, Exception e) {
        super.onRequestErrorCallBack(requestID, e);
        // 738 is the request ID this screen sends in requestData; the checks must keep the same
        // value.
        if (738 == requestID) {
            refreshLayout.finishLoadMore();
            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }
        }
    }

    /**
     * Builds request 738 whose only key value data is the user token and queues it with
     * addRequestToRequestCache. The answer comes back later in updateViewData or, on failure, in
     * onRequestErrorCallBack.
     */
    private void requestData() {

        ActivityRequestContext tradeContext = new ActivityRequestContext();
        tradeContext.setRequestID(738);
        List<KeyValueData> tempKeyValueList = new ArrayList<KeyValueData>();
        tempKeyValueList.add(new KeyValueData("usertoken", UserManager.getUserToken()));
        tradeContext.setKeyValueDatas(tempKeyValueList);
        addRequestToRequestCache(tradeContext);
    }

    @Override
    protected void updateViewData(final int tag, final String valueStr) {
        super.updateViewData(tag, valueStr);
        // The tip is hidden for every tag, before the tag check, so any reply clears it.
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (738 == tag) {
            refreshLayout.finishLoadMore();
            data = JsonResolver.parse(valueStr, AccountFunctionMoreData.class);
            // The reply is accepted if at least one of the four lists is non-null. A list that is
            // present but empty still passes, and buildItems then leaves its section out, so four
            // empty lists give an empty grid rather than the toast. When the toast is shown, items
            // is not touched and entries from an earlier reply stay on screen.
            if (data != null && (data.getTradeList() != null || data.getFundList() != null
                    || data.getFeeList() != null || data.getSecurityList() != null)) {
                showData();
            } else {
                ToastTool.showToast("暂无数据");
            }
        }
    }

    @Override
    public void netChanged(boolean isNetworkConnected) {
        if (networkOutageView != null) {
            networkOutageView.setNetworkState(isNetworkConnected);
        }
        if (isNetworkConnected && adapter != null) {
            requestData();
        }
    }

    private void showData() {
        if (data == null) return;
        buildItems(data);
    }

    /**
     * Flattens the reply into items in a fixed order (trade, fund, fee, security), with each
     * non-empty list preceded by its header. For example, two trade entries, no fund list, one fee
     * entry and an empty security list give five items: header 交易, the two trade entries, header
     * 收费 and the fee entry. Any exception is only printed.
     */
    private void buildItems(AccountFunctionMoreData data) {
        try {
            items.clear();
            List<AccountFunctionMoreData.TradeListBean> list1 = data.getTradeList();
            if (!StringUtil.isEmpty(list1)) {
                if (tradeHeader == null) {
                    tradeHeader = new MultiHeaderEntity("交易", 0);
                }
                items.add(tradeHeader);
                items.addAll(list1);
            }

            List<AccountFunctionMoreData.FundListBean> list2 = data.getFundList();
            if (!StringUtil.isEmpty(list2)) {
                if (fundHeader == null) {
                    fundHeader = new MultiHeaderEntity("资金", 2);
                }
                items.add(fundHeader);
                items.addAll(list2);
            }

            List<AccountFunctionMoreData.FeeListBean> list3 = data.getFeeList();
            if (!StringUtil.isEmpty(list3)) {
                if (feeHeader == null) {
                    feeHeader = new MultiHeaderEntity("收费", 4);
                }
                items.add(feeHeader);
                items.addAll(list3);
            }

            List<AccountFunctionMoreData.SecurityListBean> list4 = data.getSecurityList();
            if (!StringUtil.isEmpty(list4)) {
                if (securityHeader == null) {
                    securityHeader = new MultiHeaderEntity("安全", 6);
                }
                items.add(securityHeader);
                items.addAll(list4);
            }

            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Opens the target for the entry's type. Types 1 to 5 open fixed screens, 0 opens the entry's
     * url through StockNavigator, and any other value opens nothing. After that, if nothing threw,
     * md is logged as a statistics event.
     */
    private void handleItemAction(int type, String url, String md) {
        try {
            switch (type) {
                case 1:// 交易记录
                    // The record screen receives a request context with user trade type 0.
                    ActivityRequestContext context = new ActivityRequestContext();
                    context.setUserTradeType(0);
                    moveNextActivity(TradeForeignRecordActivity.class, context);
                    break;
                case 2://历史持仓
                    // Resets two shared static fields to 0 before the history position screen
                    // starts, so whatever reads them next sees 0 and not a value left from earlier
                    // use.
                    OrderManager.historyPositionTab = 0;
                    ForeignTradeManager.tradeStatus = 0;
                    startActivity(new Intent(this, TradeForeignHistoryPositionActivity.class));
                    break;
                case 3://条件单
                    startActivity(new Intent(this, TradeForeignTriggerOrderActivity.class));
                    break;
                case 4://每日对账单
                    DailyStatementActivity.start(this);
                    break;
                case 5://交易密码
                    TradePwdActivity.start(this);
                    break;
                case 0:
                    StockNavigator.openLink(url);

                    break;
                default:
                    break;
            }
            // md 为埋点事件，可带一个以逗号分隔的附加参数
            if (!md.contains(",")) {
                StatisticsManager.onEvent(this, md);
            } else {
                // For example, md "a" logs event a and "a,b" logs event a with parameter b. "a,"
                // splits to just ["a"] because split drops trailing empty strings, so it logs a
                // alone. "a,b,c" gives three parts and logs nothing.
                String[] values = md.split(",");
                if (values.length == 1) {
                    StatisticsManager.onEvent(this, values[0]);
                } else if (values.length == 2) {
                    StatisticsManager.onEvent(this, values[0], values[1]);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh resends the same request, and the current items stay until the new reply
        // is built.
        requestData();
    }


    /**
     * Looks up the tapped entry by adapter position and dispatches on its item type. Types 1, 3, 5
     * and 7 are the trade, fund, fee and security entries and all go through handleItemAction.
     * Type 0 is cast to a header with no further effect. Any other type, including 2, 4 and 6,
     * matches no case and does nothing.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            MultiItemEntity entity = AccountFunctionMoreActivity.this.adapter.c(position);
            assert (entity != null);
            switch (entity.getItemType()) {
                case 0:
                    ((MultiHeaderEntity) entity).getType();
                    break;
                case 1:// 交易
                    AccountFunctionMoreData.TradeListBean data1 = (AccountFunctionMoreData.TradeListBean) entity;
                    handleItemAction(data1.getType(), data1.getUrl(), data1.getMd());
                    break;
                case 3:// 资金
                    AccountFunctionMoreData.FundListBean data2 = (AccountFunctionMoreData.FundListBean) entity;
                    handleItemAction(data2.getType(), data2.getUrl(), data2.getMd());
                    break;
                case 5:// 收费
                    AccountFunctionMoreData.FeeListBean data3 = (AccountFunctionMoreData.FeeListBean) entity;
                    handleItemAction(data3.getType(), data3.getUrl(), data3.getMd());
                    break;
                case 7://安全
                    AccountFunctionMoreData.SecurityListBean data4 = (AccountFunctionMoreData.SecurityListBean) entity;
                    handleItemAction(data4.getType(), data4.getUrl(), data4.getMd());
                    break;

            }
        }
    };
}
