/*
 * Lists the account's open positions in a RecyclerView: a header row, one row per PositionStock
 * and an optional history row. Taps open detail, trade, quote, share or history actions.
 * setPositionData rebuilds the shared itemList from outside data, and requestData only asks a
 * parent HKTradeFragment to refresh. updateViewData takes network results tagged with this class's
 * simple name and may start follow-ups through netCallback, which sends the response back in as
 * message 232. The account view model's visibility state switches whether the adapter hides
 * amounts.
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
import com.priroren.stock.activity.pager.StockNowPositionDetailsActivity;
import com.priroren.stock.activity.pager.TradeForeignHistoryPositionActivity;
import com.priroren.stock.activity.viewmodel.YlAccountViewModel;
import com.priroren.stock.data.entity.ForeignAccountAllData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.entity.PositionStock;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.entity.TradeStock;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.activity.pager.TradeForeignBuyActivity;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.live.callback.DayTradeShareListener;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.adapter.PositionStockAdapter;
import com.priroren.stock.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

/**
 * 描述：港股持仓列表
 */

public class HKPositionTreasureFragment extends BaseLazyLoadFragment
  implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
  DialogTool.DialogClickCallback {
    /**
     * Used as the request tag. updateViewData ignores results whose tag differs, so results meant
     * for other screens are dropped.
     */
    private String simpleName = this.getClass().getSimpleName();

    private RecyclerView recyclerView;
    /**
     * The same list object is given to the adapter in the constructor and again to setNewData.
     * setPositionData clears and refills it in place.
     */
    private List<MultiItemEntity> itemList = new ArrayList<>();
    private PositionStockAdapter adapter;
    private TextView historyCountText;
    private View emptyView;
    private MultiHeaderEntity positionHeader;
    private MultiHeaderEntity historyHeader;
    /**
     * Together with dataLoaded, this lets initRecyclerView show the empty state when data arrived
     * before the view existed.
     */
    private boolean isEmpty;
    /**
     * Stays false until the first non-null setPositionData call, which keeps the empty view hidden
     * before any data has come.
     */
    private boolean dataLoaded;
    
    /**
     * Resolved lazily on the first getValue, which happens in initView.
     */
    private Lazy<YlAccountViewModel> accountViewModel = KotlinBridgeKt.ylAccountViewModel(this);
    
    /**
     * Optional. Share taps still store the share key when this is null.
     */
    private DayTradeShareListener listener;

    /**
     * The adapter is created and wired before any view exists, so setPositionData can fill it
     * whether or not initView has run.
     */
    public HKPositionTreasureFragment() {
        adapter = new PositionStockAdapter(itemList);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_position_treasure;
    }

    @Override
    protected void initView(View view) {
        initHistoryButton(view);
        initRecyclerView(view);
        
        // Observed with the view lifecycle, so updates stop when the view is destroyed and start
        // again for a recreated view. Each value goes straight to setHideAmounts.
        accountViewModel.getValue().getVisibilityState().observe(getViewLifecycleOwner(),
            isVisible -> setAdapterLoading(isVisible));
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Uses the decor view's window token, so it closes the keyboard for whatever field has
        // focus in the activity window. It does nothing when the service is unavailable.
        InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(baseActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.common_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.getDrawingCache(false);
        recyclerView.setVerticalFadingEdgeEnabled(false);//去掉滑动时上下阴影

        emptyView = view.findViewById(R.id.empty_container);
        TextView textView = emptyView.findViewById(R.id.text_message);
        textView.setText("暂无普通持仓");
        recyclerView.setAdapter(adapter);

        // Covers data that came before the view existed: setPositionData could not show emptyView
        // then, so the empty state is applied here instead.
        if ((StringUtil.isListEmpty(itemList) || isEmpty) && dataLoaded) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initHistoryButton(View view) {
        historyCountText = view.findViewById(R.id.tv_history_count);
        historyCountText.setOnClickListener(this::onHistoryClick);
    }

    private void setAdapterLoading(Boolean flag) {
        adapter.setHideAmounts(flag);
    }

    private void onHistoryClick(View view) {
        // The same reset, navigation and key clearing are repeated in onItemClick for the history
        // row.
        ForeignTradeManager.tradeStatus = 0;
        baseActivity.moveNextActivity(TradeForeignHistoryPositionActivity.class, null);
        MarketKeyUtil.clearStoredValue(baseActivity, "accountdetails_positionhistory");
    }

    /**
     * Passed to handleTradeError so that a follow-up result can come back into updateViewData as
     * message 232 under this fragment's tag.
     */
    TokenCallback netCallback = (callbackValue) -> {
        onPositionCallback(callbackValue);
    };

    private void onPositionCallback(String sCallbackValue) {
        // The raw callback value is encoded with TokenJsonBuilder before handleTradeResponse
        // parses it in the 232 branch.
        updateViewData(232, TokenJsonBuilder.encodeToken(sCallbackValue), String.valueOf(this.simpleName));
    }

    public static HKPositionTreasureFragment newInstance() {
        HKPositionTreasureFragment fragment = new HKPositionTreasureFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void requestData() {
        // Does nothing when the fragment is not hosted inside an HKTradeFragment.
        if (this.getParentFragment() != null && this.getParentFragment() instanceof HKTradeFragment) {
            HKTradeFragment parentFragment = (HKTradeFragment) this.getParentFragment();
            parentFragment.refreshAccountData();
        }
    }

    @Override
    public void updateViewData(int msg, String sResult, String tag) {
        AppLogger.logWithClassTag(this, "tag " + tag);
        // Results tagged for other screens return before the loading indicator or keyboard is
        // touched.
        if (!String.valueOf(this.simpleName).equals(tag)) {
            return;
        }

        hideLoading();

        // Codes 233 and 596 are handled the same way. handleTradeError gets a request tagged like
        // this fragment, plus netCallback; if it returns true, handling stops there. Otherwise the
        // error text is toasted and account data refreshed.
        if (msg == 233) {
            TradeForeignBasicData data = ForeignJsonParser.parseTradeBasic(sResult);
            ActivityRequestContext request = new ActivityRequestContext();
            request.setTag(String.valueOf(this.simpleName));
            if (ForeignTradeManager.handleTradeError(data, baseActivity, request, netCallback))
                return;
            ToastTool.showToast(data.getErrorInfo());
            requestData();
        } else if (msg == 596) {
            TradeForeignBasicData data = ForeignJsonParser.parseTradeBasic(sResult);
            ActivityRequestContext request = new ActivityRequestContext();
            request.setTag(String.valueOf(this.simpleName));
            if (ForeignTradeManager.handleTradeError(data, baseActivity, request, netCallback))
                return;
            ToastTool.showToast(data.getErrorInfo());
            requestData();
        } else if (msg == 232) {
            // initRequest comes from the base class and is retagged so a follow-up result returns
            // here. A true result shows a loading dialog, which hideLoading dismisses when the
            // next matching result arrives.
            initRequest.setTag(String.valueOf(this.simpleName));
            if (ForeignTradeManager.handleTradeResponse(sResult, initRequest, baseActivity)) {
                showLoading("处理中", true);
            }
            // Every 232 result refreshes account data, whether or not the response started a
            // follow-up.
            requestData();
        }
        // Reached for every matching result except those where handleTradeError returned true.
        hideKeyboard();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each case below starts its action and then clears or stores a MarketKeyUtil key.
        PositionStock data = (PositionStock) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.layout_container:
                String code = data.getListId();
                StockNowPositionDetailsActivity.start(baseActivity, code);
                MarketKeyUtil.clearStoredValue(baseActivity, "accountdetails_positiondetail");
                break;
            case R.id.tv_sell:
                // Sell passes type 1 and buy passes type 0 to the same trade screen.
                openTradeActivity(data, 1);
                MarketKeyUtil.clearStoredValue(baseActivity, "account.sell");
                break;
            case R.id.tv_buy:
                openTradeActivity(data, 0);
                MarketKeyUtil.clearStoredValue(baseActivity, "account.buy");
                break;
            case R.id.tv_market_code:
                ScreenRouter.openStockQuiet(StockMarketUtil.getMarketCodeId(data.getStockMarket()), data.getInnerCode(), data.getStockCode(), data.getStockName(), data.getStockMarket(), data.getBeforetradingstatus());
                break;
            case R.id.tv_share:
                // The share key below is stored even when no listener is set.
                if (listener != null) {
                    listener.onDayTradeShare(data);
                }
                MarketKeyUtil.storeValue(baseActivity, "share", "account");
                break;
        }
    }

    private void openTradeActivity(TradeStock data, int type) {
        PositionStock stock = (PositionStock) data;
        ActivityRequestContext request = new ActivityRequestContext();
        request.setStockCode(stock.getStockCode());
        request.setStockName(stock.getStockName());
        request.setStockMark(stock.getMarketType());
        request.setNewPrice(stock.getNewPrice());
        request.setInnerCode(stock.getInnerCode());
        // The user trade type is always 0 here, and 11111 is the request code handed to
        // moveActivityForResult.
        request.setUserTradeType(0);
        request.setType(type);
        baseActivity.moveActivityForResult(TradeForeignBuyActivity.class, request, 11111);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Any exception, such as a cast failing for an unexpected row, is printed and the tap is
        // ignored.
        try {
            MultiItemEntity itemEntity = (MultiItemEntity) adapter.getData().get(position);
            switch (itemEntity.getItemType()) {
                // setPositionData gives every position row type 1. Type 2 matches the last
                // constructor argument of historyHeader. The position header, built with 0,
                // matches no case, so tapping it does nothing.
                case 1:
                    PositionStock data = (PositionStock) adapter.getData().get(position);
                    ScreenRouter.openStockQuiet(StockMarketUtil.getMarketCodeId(data.getStockMarket()), data.getInnerCode(), data.getStockCode(),data.getStockName(), data.getStockMarket(), data.getBeforetradingstatus());
                    break;
                case 2:
                    ForeignTradeManager.tradeStatus = 0;
                    baseActivity.moveNextActivity(TradeForeignHistoryPositionActivity.class, null);
                    MarketKeyUtil.clearStoredValue(baseActivity, "accountdetails_positionhistory");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 滚动到最上方
     */
    public void scrollToTop() {
        if (null != recyclerView) {
            // Pins row 0 to the top edge, then also asks the RecyclerView to scroll to position 0.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
            recyclerView.scrollToPosition(0);
        }
    }

    public void setPositionData(ForeignAccountAllData data) {
        // Null data leaves the list, flags and views as they were.
        if (null == data) {
            return;
        }
        List<PositionStock> positionList = data.getPositionList();
        int hisTradeCount = data.getHisTradeCount();
        // Set before the content checks so that initRecyclerView, if it runs later, knows data has
        // arrived.
        dataLoaded = true;
        itemList.clear();
        if (!StringUtil.isListEmpty(positionList)) {
            isEmpty = false;
            // Headers are made once and reused on each refresh.
            if (positionHeader == null) {
                positionHeader = new MultiHeaderEntity("", 0, 0);
            }
            itemList.add(positionHeader);
            // Marks the first and last stock. With 3 positions, list indices 0 and 2 get the
            // flags; with a single position, that one stock gets both.
            positionList.get(0).isFirstPosition = true;
            positionList.get(positionList.size() - 1).isLastPosition = true;
            for (PositionStock stock : positionList) {
                stock.setItemType(1);
            }
            itemList.addAll(positionList);

            //历史持仓
            if (hisTradeCount != 0) {
                if (historyHeader == null) {
                    historyHeader = new MultiHeaderEntity("", 0, 2);
                }
                // Added only when there are positions and the count is nonzero. For example,
                // hisTradeCount 4 gives a title ending in (4). With no positions the row is left
                // out, but historyCountText below still shows the count.
                historyHeader.setTitle(String.format("查看历史持仓(%d)", hisTradeCount));
                itemList.add(historyHeader);
            }

            if (null != emptyView) {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            // itemList stays cleared, so setNewData empties the adapter.
            isEmpty = true;
            if (null != emptyView) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }

        if (null != adapter) {
            adapter.setNewData(itemList);
        }

        // Shown whenever the count is nonzero, whether or not any positions exist.
        if (null != historyCountText) {
            historyCountText.setText(String.format("查看历史持仓(%d)", hisTradeCount));
            historyCountText.setVisibility(hisTradeCount != 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDialogClick() {
        // Any dialog click closes the keyboard.
        hideKeyboard();
    }

    public void setListener(DayTradeShareListener listener) {
        this.listener = listener;
    }

    @Override
    protected void netChanged(boolean connected) {
        super.netChanged(connected);
    }

}
