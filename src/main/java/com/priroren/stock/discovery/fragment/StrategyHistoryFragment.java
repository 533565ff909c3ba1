package com.priroren.stock.discovery.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.BaseRequest;
import com.priroren.stock.data.entity.StrategyStock;
import com.priroren.stock.discovery.base.BaseRefreshListFragment;
import com.priroren.stock.discovery.bean.StrategyHistoryEntity;
import com.priroren.stock.adapter.StrategyRecordAdapter;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.StringUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stock records of a strategy one page at a time, starting from page 1, with paging run
 * by the base list fragment. fetchPage records which page is loading and requests records by
 * strategy id, history type, page and page size. handleData turns each dated entry into rows of
 * historyList: the first stock of a date carries the formatted date, and the last one is marked as
 * a footer. The adapter holds historyList itself, so changes made here show after
 * notifyDataSetChanged.
 */
public class StrategyHistoryFragment extends
        BaseRefreshListFragment<StrategyRecordAdapter, BaseRequest<List<StrategyHistoryEntity>>> {

    public static StrategyHistoryFragment newInstance(String strategyId, int type) {
        StrategyHistoryFragment fragment = new StrategyHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_strategy_id", strategyId);
        bundle.putInt("bundle_strategy_history_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String strategyId;
    private int historyType;
    /**
     * Given to the adapter in createAdapter, so it must only be changed in place and never
     * reassigned.
     */
    private List<StrategyStock> historyList = new ArrayList<>();
    /**
     * Set by fetchPage and read by handleData to tell a first-page load from a later page.
     */
    private int loadingPage;

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    protected Observable<BaseRequest<List<StrategyHistoryEntity>>>
    fetchPage(int page) {
        loadingPage = page;
        return ServiceFactory.getAuthService().getHoldStockRecord(strategyId, historyType, page, getPageSize());
    }

    @Override
    protected View createEmptyView() {
        View emptyView = super.createEmptyView();
        emptyView.findViewById(R.id.iv_empty).setVisibility(View.GONE);
        emptyView.findViewById(R.id.tv_empty_retry).setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.tv_empty_hint)).setText("暂无数据");
        return emptyView;
    }

    @Override
    protected void initView(View rootView) {
        final Bundle bundle = getArguments();
        // fetchPage sends these fields, so they are read before super.initView. Without a key the
        // history type falls back to 1; without arguments the id stays null and the type stays 0.
        if (bundle != null) {
            strategyId = bundle.getString("bundle_strategy_id");
            historyType = bundle.getInt("bundle_strategy_history_type", 1);
        }
        super.initView(rootView);
        // The inflated header_strategy_list view is passed to the adapter's l method.
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.header_strategy_list, null);
        adapter.l(footer);
        adapter.setOnItemClickListener(this::onStockItemClick);
    }

    @Override
    protected StrategyRecordAdapter createAdapter() {
        StrategyRecordAdapter recordAdapter = new StrategyRecordAdapter();
        recordAdapter.setNewData(historyList);
        return recordAdapter;
    }

    /**
     * 加载数据完成
     *
     * @param baseResult 加载结果
     */
    @Override
    protected void handleData(BaseRequest<List<StrategyHistoryEntity>> baseResult) {
        // A null or empty page changes nothing, and updateLoadMoreState is not called for it.
        if (baseResult != null && !StringUtil.isListEmpty(baseResult.getData())) {
            // The list is rebuilt when the first page loads; later pages are appended.
            if (loadingPage == getStartPage()) {
                historyList.clear();
            }
            List<StrategyHistoryEntity> strategies = baseResult.getData();
            for (StrategyHistoryEntity entity : strategies) {
                List<StrategyStock> strategyStocks = entity.getStockList();
                String date = formatDate(entity.getDate());
                if (!StringUtil.isListEmpty(strategyStocks)) {
                    // For example, four stocks on one date give rows s0 with the date, s1, s2 and
                    // s3 as the footer. Two stocks give a dated row and a footer row, and a single
                    // stock is both. setDate and setFooter return the stock they change, which
                    // lets the calls be chained.
                    if (strategyStocks.size() > 2) {
                        historyList.add(strategyStocks.get(0).setDate(date));
                        historyList.addAll(strategyStocks.subList(1, strategyStocks.size() - 1));
                        historyList.add(strategyStocks.get(strategyStocks.size() - 1).setFooter(true));
                    } else if (strategyStocks.size() == 2) {
                        historyList.add(strategyStocks.get(0).setDate(date));
                        historyList.add(strategyStocks.get(1).setFooter(true));
                    } else {
                        historyList.add(strategyStocks.get(0).setDate(date).setFooter(true));
                    }
                }
            }
            adapter.notifyDataSetChanged();
            updateLoadMoreState(strategies);
        }
    }

    /**
     * Splits on "/" and needs at least three parts; only the third part is padded to two digits.
     * For example, "x/4/9" gives "4-09", and input with fewer parts gives "".
     */
    private String formatDate(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return "";
        }
        String[] arr = dateString.split("/");
        if (arr != null && arr.length >= 3) {
            String day = arr[2];
            if (!TextUtils.isEmpty(dateString) && day.length() < 2) {
                day = "0" + day;
            }
            return arr[1] + "-" + day;
        } else {
            return "";
        }
    }

    @Override
    protected void netChanged(boolean isAvailable) {
        super.netChanged(isAvailable);
    }

    private void onStockItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter field, not the listener's adapter parameter, and its
        // stock identifiers are passed to trackEvent.
        StrategyStock stockBean = this.adapter.getItem(position);
        trackEvent(
                stockBean.getInnerCode(),
                stockBean.getStockCode(),
                stockBean.getStockName(),
                stockBean.getMarket());

    }

}
