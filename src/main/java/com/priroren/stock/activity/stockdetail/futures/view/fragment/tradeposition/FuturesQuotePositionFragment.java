/*
 * Shows the normal futures positions in a list and routes each row's buy, sell and share actions.
 * showPositionDetail supplies the rows and showMessage a latest price. requestData asks a
 * FuturesDetailTradeFragment parent to refresh, and buy and sell switch that parent's selected
 * item to 0 or 1. No requests are built or sent in this class.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.tradeposition;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.priroren.stock.R;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.FuturesDetailTradeFragment;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.tradeposition.item.PositionAdapter;
import com.priroren.stock.activity.stockdetail.view.FuturesPositionView;
import com.priroren.stock.activity.stockdetail.view.LayoutIds;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.futures.data.entity.FuturesQuoteTradePositionData;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.ui.component.dialog.ShareDialogHelper;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通持仓列表
 */
public class FuturesQuotePositionFragment extends BaseLazyLoadFragment implements PositionAdapter.PositionActionListener, TradeNavigator.DialogClickCallback, FuturesPositionView {
    /**
     * Set to 0 in the constructor and not changed elsewhere in this class; updateViewData compares
     * reply tags with it as text.
     */
    private int tabIndex;
    private LRecyclerView recyclerView;
    private PositionAdapter positionAdapter;
    private LRecyclerViewAdapter adapter;
    /**
     * Rows shown by positionAdapter; showPositionDetail points this field at the server's list,
     * and showMessage writes prices into it.
     */
    private List<FuturesQuoteTradePositionData.DataBean.PositionListBean> positionList = new ArrayList<>();
    private View emptyView;

    public FuturesQuotePositionFragment() {
        tabIndex = 0;
    }

    /**
     * Hides the soft keyboard through the decor view's window token, and is skipped when the input
     * method service is unavailable.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(baseActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Builds a vertical list with pull-to-refresh and load-more off. The empty view is registered
     * and also made visible right away while positionList is empty.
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

        emptyView = rootView.findViewById(R.id.empty_view);
        TextView emptyTextView = emptyView.findViewById(R.id.tv_no_empty);
        emptyTextView.setText("暂无普通持仓");
        recyclerView.setEmptyView(emptyView);

        positionAdapter = new PositionAdapter(baseActivity, positionList);
        positionAdapter.setListener(this);
        adapter = new LRecyclerViewAdapter(positionAdapter);
        recyclerView.setAdapter(adapter);

        if (StringUtil.isListEmpty(positionList)) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public static FuturesQuotePositionFragment newInstance() {
        FuturesQuotePositionFragment tab = new FuturesQuotePositionFragment();
        tab.setArguments(new Bundle());
        return tab;
    }

    @Override
    public int getTradeType() {
        return LayoutIds.getLayoutRes(this);
    }

    @Override
    public void refreshList() {
        // Scrolls to the top, then smoothly 400 pixels down; nothing happens before the view is
        // built.
        if (recyclerView != null) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            recyclerView.smoothScrollBy(0, 400);
        }
    }

    @Override
    public void showPositionDetail(FuturesQuoteTradePositionData.DataBean positionData) {
        // With null data or an empty position list, the adapter is cleared only when rows were
        // showing, and the empty view is shown. Otherwise the old list is emptied, the field takes
        // the server's list, the adapter is updated and the empty view is hidden.
        if (positionData == null || StringUtil.isListEmpty(positionData.getPositionList())) {
            if (!StringUtil.isListEmpty(positionList)) {
                positionAdapter.clear();
            }
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            positionList.clear();
            List<FuturesQuoteTradePositionData.DataBean.PositionListBean> positionList = positionData.getPositionList();
            this.positionList = positionList;
            if (positionAdapter != null) {
                positionAdapter.updatePositions(positionList);
            }
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBuy(FuturesQuoteTradePositionData.DataBean.PositionListBean buyData) {
        // Switches the parent to item 0. With no parent or a parent of another type, nothing
        // happens, and any exception is printed rather than thrown.
        try {
            if (getParentFragment() instanceof FuturesDetailTradeFragment) {
                ((FuturesDetailTradeFragment) getParentFragment()).selectItem(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSell(FuturesQuoteTradePositionData.DataBean.PositionListBean sellData) {
        // Works like onBuy but selects item 1.
        try {
            if (getParentFragment() != null) {
                if (getParentFragment() instanceof FuturesDetailTradeFragment) {
                    ((FuturesDetailTradeFragment) getParentFragment()).selectItem(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShare(FuturesQuoteTradePositionData.DataBean.PositionListBean shareData) {
        // Opens the share dialog for the chosen position through baseActivity.
        ShareDialogHelper.showShareDialog(baseActivity, shareData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_futures_quote_position_normal;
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
     * @param message 最新价
     */
    @Override
    public void showMessage(String message) {
        // Writes the same price string into every position, then refreshes the adapter when it
        // exists and the list has rows.
        for (int i = 0; i < positionList.size(); i++) {
            positionList.get(i).setNowPrice(message);
        }
        if (positionAdapter != null && !StringUtil.isListEmpty(positionList)) {
            positionAdapter.updatePositions(positionList);
        }
    }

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
        AppLogger.logWithClassTag(this, "tag " + tag);
        // Only tags equal to tabIndex as text, which is "0", get past this check.
        if (!String.valueOf(tabIndex).equals(tag)) {
            return;
        }
    }
}
