/*
 * Shows the account "more" menu as a grid of sectioned entries and carries out the action each
 * entry asks for. onCreate first fills the list from the cached menu, if any, and then asks the
 * presenter for fresh data. showMore caches that result and rebuilds the list, while showError
 * only stops the loading and refresh indicators. A tap on an entry runs handleItemAction, which
 * opens a screen, a web page or a dialog by the entry's type, and then updates analytics storage
 * from md.
 */
package com.priroren.stock.fragment.trade.tjzaccount.tjzmore.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.TradeStockSearchTJZActivity;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.manager.AnalyticsTracker;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.fragment.daytrade.DaySettingActivity;
import com.priroren.stock.fragment.trade.detail_trade.condition.tjz.ConditionTradeTJZActivity;
import com.priroren.stock.fragment.trade.device_verify.view.DeviceVerifyActivity;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.TradeEntrustRecordListTjzActivity;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.TradeHistoryPositionTjzActivity;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.api.AccountActions;
import com.priroren.stock.fragment.trade.tjzaccount.daily_statement.DailyStatementTJZActivity;
import com.priroren.stock.fragment.trade.tjzaccount.device.view.CommonlyUsedDeviceActivity;
import com.priroren.stock.fragment.trade.tjzaccount.more.adapter.TjzMoreAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.more.contract.TjzMorePresenter;
import com.priroren.stock.fragment.trade.tjzaccount.more.contract.TjzMoreView;
import com.priroren.stock.fragment.trade.tjzaccount.more.presenter.TjzMorePresenterImpl;
import com.priroren.stock.fragment.trade.tjzaccount.tjzmore.bean.TjzMoreBean;
import com.priroren.stock.fragment.trade.tjzaccount.trade_pwd.entrance.view.TjzPwdEntranceActivity;
import com.priroren.stock.ipo.newstock.activity.NewStockCenterActivity;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.ui.component.dialog.DialogFactory;
import com.priroren.stock.util.CacheUtils;
import com.priroren.stock.util.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户更多页面
 */
public class TjzAccountMoreActivity extends SystemBasicSubActivity implements
        TjzMoreView,
        OnRefreshListener,
        View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener {

    private View statusBarView;
    private ImageView backButton;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;


    /**
     * The fresh result is cached before it is shown, so the next opening of this screen can fill
     * the list in onCreate before its own request returns.
     */
    @Override
    public void showMore(TjzMoreBean result) {
        hideLoading();
        finishRefresh();
        CacheUtils.TjzCache.saveTjzMore(result);
        populateList(result);
    }

    /**
     * The error code is not inspected. The list keeps whatever the cache or an earlier load put
     * there, and only the loading dialog and the refresh animation are stopped.
     */
    @Override
    public void showError(int i) {
        hideLoading();
        finishRefresh();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_left) {
            finish();
        }
    }

    /**
     * onCreate reads the value back under the same extra key, so both places must use the same
     * key.
     */
    public static void start(Context context, int marketType) {
        Intent intent = new Intent(context, TjzAccountMoreActivity.class);
        intent.putExtra("MARKET_TYPE_KEY", marketType);
        context.startActivity(intent);
    }
    /**
     * The presenter is built with this activity as its view, so it reports back through showMore
     * and showError.
     */
    private TjzMorePresenter presenter = new TjzMorePresenterImpl(this);
    /**
     * Passed to loadData and to the history, daily statement and entrust record screens.
     */
    private int marketType = 0;
    /**
     * A flat list of section headers and menu entries that the adapter is built on. populateList
     * changes it in place, and onItemClick indexes it by the tapped position.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    /**
     * Each header is created on first use and reused by later populateList calls; the two dialogs
     * below are likewise built on the first tap and kept.
     */
    private MultiHeaderEntity tradeHeader;
    private MultiHeaderEntity fundHeader;
    private MultiHeaderEntity feeHeader;
    private MultiHeaderEntity securityHeader;
    private TjzMoreAdapter adapter;
    private DialogFactory.CopyEmailDialog stockDialog;
    private CommonDialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras the value is 0, and Bundle.getInt also returns 0 when extras exist but
        // lack the key.
        marketType = getIntent().getExtras() == null ? 0 : getIntent().getExtras().getInt("MARKET_TYPE_KEY");
        statusBarView = findViewById(R.id.status_bar_view);
        backButton = findViewById(R.id.btn_left);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        translatedStatusBar();
        StatusBarUtil.applyStatusBarStyle(this);
        setStatusBarPaddingAndHeightInsertView(statusBarView);
        // The adapter must exist before the cached bean is populated, because populateList ends
        // with adapter.notifyDataSetChanged.
        adapter = new TjzMoreAdapter(items);
        if (CacheUtils.TjzCache.getTjzMoreBean() != null) {
            populateList(CacheUtils.TjzCache.getTjzMoreBean());
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 12));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        backButton.setOnClickListener(this);
        // The load starts even when cached data was shown, so the cached menu is replaced once the
        // presenter answers.
        presenter.loadData(marketType);
        showLoadingDialog();

    }

    /**
     * A pull-down repeats the same load; showMore or showError then ends the animation through
     * finishRefresh.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadData(marketType);
    }


    @Override
    protected void refreshData() {

    }

    /**
     * onCreate looks up views right after super.onCreate, so this layout must already be set by
     * then.
     */
    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_tjz_account_more);
    }

    @Override
    public void netChanged(boolean state) {

    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * True only for a non-null list with at least one element.
     */
    private boolean hasItems(List<?> items) {
        return !(items == null || items.size() <= 0);
    }

    /**
     * Rebuilds the list in the fixed order trade, fund, fee, security, putting each non-empty
     * section's header before its entries and skipping null or empty sections. For example, three
     * trade entries, an empty fund list and two fee entries give seven items: the trade header,
     * three entries, the fee header and two entries. The home list is not read here.
     */
    private void populateList(TjzMoreBean result) {
        // Clearing first keeps a refresh from appending a second copy of every section.
        items.clear();
        if (hasItems(result.getTradeList())) {
            if (tradeHeader == null) {
                tradeHeader = new MultiHeaderEntity("交易", 0);
            }
            items.add(tradeHeader);
            items.addAll(result.getTradeList());
        }
        if (hasItems(result.getFundList())) {
            if (fundHeader == null) {
                fundHeader = new MultiHeaderEntity("资金", 0);
            }
            items.add(fundHeader);
            items.addAll(result.getFundList());
        }

        if (hasItems(result.getFeeList())) {
            if (feeHeader == null) {
                feeHeader = new MultiHeaderEntity("收费", 0);
            }
            items.add(feeHeader);
            items.addAll(result.getFeeList());
        }

        if (hasItems(result.getSecurityList())) {
            if (securityHeader == null) {
                securityHeader = new MultiHeaderEntity("安全", 0);
            }
            items.add(securityHeader);
            items.addAll(result.getSecurityList());
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Headers share the list with entries, so only items of type 1, which every ItemListBean
     * reports, are cast and acted on. Taps on headers do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        final int type = items.get(i).getItemType();
        if (type == 1) {
            TjzMoreBean.ItemListBean itemListBean = (TjzMoreBean.ItemListBean) items.get(i);
            handleItemAction(itemListBean.getType(), itemListBean.getUrl(), itemListBean.getMd());
        }
    }

    /**
     * Runs the action for the entry type, passing marketType to the screens that take it. Types
     * not listed open nothing but still reach the md step. Any exception, whether in navigation or
     * in reading md, is caught and printed.
     */
    private void handleItemAction(int type, String url, String md) {
        try {
            switch (type) {
                case 0:
                ScreenRouter.openWebUrl(url);
                break;
                case 2:
                    TradeHistoryPositionTjzActivity.launch(this, marketType);
                break;
                case 4:
                    //日结单
                    DailyStatementTJZActivity.launch(this, marketType);
                break;
                case 5:
                    TjzPwdEntranceActivity.launch(this);
                break;
                case 6:
                    DaySettingActivity.startActivity(this);
                    break;
                case 8:
                case 9:
                    NewStockCenterActivity.launchWithBrokerType(this, true);
                break;
                case 11:
                    TradeEntrustRecordListTjzActivity.startByMarketType(this, marketType);
                    break;
                case 12:
                    openStockSearch(0);
                    break;
                case 13:
                    if (stockDialog == null) {
                        stockDialog = new DialogFactory.CopyEmailDialog(this);
                    }
                    stockDialog.show();
                    break;
                case 14:
                    DeviceVerifyActivity.start(this);
                    break;
                case 15:
                    // Both listeners refer to the exitDialog field, which is assigned below before
                    // the dialog can be shown or clicked.
                    if (exitDialog == null) {
                        final DialogInterface.OnClickListener negative = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                exitDialog.dismiss();
                            }
                        };
                        final DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                exitDialog.dismiss();
                                AccountActions.logoutAndNavigate(TjzAccountMoreActivity.this, 2, false);
                            }
                        };

                        exitDialog = new CommonDialog.Builder(this)
                                .setDefaultStyle()
                                .setMessage("是否要退出")
                                .setNegativeButton("取消", negative)
                                .setPositiveButton("确定", positive)
                                .create();
                    }
                    exitDialog.show();

                break;
                case 16:
                    //常用设备
                    CommonlyUsedDeviceActivity.start(this);
                    break;
                case 17:
                    //条件单
                    ConditionTradeTJZActivity.startActivity(this);
                    break;

            }
            // An md with no comma is a single key to clear, so "k" clears k. A null md throws here
            // and is caught below, after the navigation above has already run.
            if (!md.contains(",")) {
                AnalyticsTracker.clearStoredValue(this, md);
                return;
            }
            // This local array hides the items field for the rest of the method. split drops
            // trailing empty strings, so "k," gives one element and clears k. "k,v" gives two
            // elements and stores v under k, and "k,v,w" changes nothing.
            final String[] items = md.split(",");
            if (items.length == 1) {
                AnalyticsTracker.clearStoredValue(this, items[0]);
            } else if (items.length == 2) {
                AnalyticsTracker.storeValue(this, items[0], items[1]);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hands the type, inside a request context, to moveNextActivity together with the stock search
     * screen class; the menu always passes 0.
     */
    private void openStockSearch(int type) {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setType(type);
        //跳转股票搜索界面
        moveNextActivity(TradeStockSearchTJZActivity.class, requestContext);
    }

}
