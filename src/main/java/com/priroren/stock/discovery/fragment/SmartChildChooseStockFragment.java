/*
 * Shows one of two strategy categories, chosen by childType 1 or 2, as a flat multi-type list in
 * which each strategy row is followed by its stock rows. fetchPage sends category 0 for type 1 and
 * 1 otherwise, with the base class's page index and a page size of 20. handleData flattens each
 * page into items, the same list the adapter was given at creation, so the adapter shows the edits
 * directly. Taps on strategy rows (type 7) open the strategy detail and clear two stored keys;
 * taps on stock rows (types 5 and 6) or on their child views open the stock screen.
 */
package com.priroren.stock.discovery.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.adapter.StrategyMultiAdapter;
import com.priroren.stock.data.entity.BaseRequest;
import com.priroren.stock.data.entity.StrategyEntity;
import com.priroren.stock.data.entity.StrategyStock;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.discovery.activity.StrategyDetailActivity;
import com.priroren.stock.discovery.base.BaseRefreshListFragment;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.CommonUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面名称：选股一级页面-技术、财务子页面
 */
public class SmartChildChooseStockFragment extends BaseRefreshListFragment
        <StrategyMultiAdapter, BaseRequest<List<StrategyEntity>>> {

    /**
     * Stays 1 when no arguments are set; initView overwrites it from the Bundle.
     */
    private int childType = 1;
    private static final String KEY_CHILD_TYPE = "bundle_smart_child_type";
    /**
     * This one list is handed to the adapter, so handleData edits it in place and then notifies
     * the adapter.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    public final int pageSize = 20;

    public static SmartChildChooseStockFragment newInstance(
            @IntRange(from = 1, to = 2) int childType) {
        SmartChildChooseStockFragment fragment = new SmartChildChooseStockFragment();
        Bundle argument = new Bundle();
        argument.putInt(KEY_CHILD_TYPE, childType);
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.smart_fragment_smart_child_choose_stock;
    }

    @Override
    protected Observable<BaseRequest<List<StrategyEntity>>> fetchPage(int pageIndex) {
        // childType 1 maps to category 0, and 2 or any other value maps to category 1.
        return ServiceFactory.getAuthService().getSmartStrategyList(
                childType == 1 ? 0 : 1,
                pageIndex, pageSize);
    }

    @Override
    protected View createEmptyView() {
        View view = super.createEmptyView();
        view.findViewById(R.id.tv_empty_button).setVisibility(View.GONE);
        view.findViewById(R.id.tv_empty_desc).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_empty_info)).setText("暂无数据");
        return view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        if (getArguments() != null) {
            childType = getArguments().getInt(KEY_CHILD_TYPE);
        }
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        MultiItemEntity data = adapter.getItem(position);
        // Types 5 and 6 are cast to StrategyStock and type 7 to StrategyEntity; any other type is
        // ignored.
        switch (data.getItemType()) {
            case 5:
            case 6: {
                StrategyStock stock = (StrategyStock) data;
                ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(stock.getMarket()), stock.getInnerCode(),
                        stock.getStockCode(), stock.getStockName(), stock.getMarket());
            }
            break;
            case 7: {
                StrategyEntity entity = (StrategyEntity) data;
                StrategyDetailActivity.launch(getContext(),entity.getStrategyId());

                //埋点
                MarketKeyUtil.clearStoredValue(getContext(), "xuangu.celuexiangqing.top_" + entity.getParentPosition());
                // Both keys end with the strategy's 1-based position from handleData; the second
                // also holds the category key derived from childType.
                MarketKeyUtil.clearStoredValue(getContext(), "xuangu.celuexuangu." + MarketKeyUtil.getCategoryKey(childType) + ".top_" + entity.getParentPosition());
            }
            break;
            default:
                break;
        }
    }

    private void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Child clicks are handled as stock rows: the item is cast to StrategyStock and opened the
        // same way as a tap on types 5 and 6.
        StrategyStock entity = (StrategyStock) adapter.getItem(position);
        ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(entity.getMarket()), entity.getInnerCode(),
                entity.getStockCode(), entity.getStockName(), entity.getMarket());
    }

    @Override
    protected StrategyMultiAdapter createAdapter() {
        return new StrategyMultiAdapter(items);
    }

    @Override
    protected void netChanged(boolean netWorkState) {
        super.netChanged(netWorkState);
        if (netWorkState) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void handleData(BaseRequest<List<StrategyEntity>> response) {
        // Only the first page clears items; later pages are appended after the rows already shown.
        if (pageIndex == getStartPage()) {
            items.clear();
        }
        List<StrategyEntity> data = response.getData();
        if (!CommonUtils.isListEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                StrategyEntity entity = data.get(i);
                // The position counts from 1 within this response; for example, the third strategy
                // gets 3 on every page.
                entity.setParentPosition(i + 1);
                List<StrategyStock> stats = entity.getStatsList();
                items.add(entity);
                if (!CommonUtils.isListEmpty(stats)) {
                    // Every stock but the last is added as-is, and the last is flagged as a
                    // footer; for example, three stocks add two plain rows and one footer row.
                    items.addAll(stats.subList(0, stats.size() - 1));
                    items.add(stats.get(stats.size() - 1).setFooter(true));
                    // The if/else below overrides this: the first strategy always gets top
                    // padding, and a later one gets it only when the strategy before it has no
                    // stock rows.
                    entity.setIsTopPadding(false);
                }
                if (i == 0) {
                    entity.setIsTopPadding(true);
                } else {
                    StrategyEntity lastEntity = data.get(i - 1);
                    entity.setIsTopPadding(CommonUtils.isListEmpty(lastEntity.getStatsList()));
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The raw response list is passed on so the base class can decide whether more pages
        // exist.
        updateLoadMoreState(data);
    }
}
