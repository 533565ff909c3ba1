/*
 * Shows a stock's main shareholders as a horizontal strip of report dates above a table, with one
 * table per report date. initView reads the arguments written by newInstance, attaches both
 * adapters and then calls requestData. requestData picks one of two services by market type and,
 * for the second, reshapes its rows into the same list type. A successful result fills the date
 * strip and shows the table for the first date, and tapping a date rebuilds the table from that
 * entry. Table rows live in the items list shared with shareholderAdapter, so fillTable edits it
 * in place and then notifies the adapter.
 */
package com.priroren.stock.quotes.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.ComBusinessEntity;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.adapter.ShareHoldingAdapter;
import com.priroren.stock.quotes.adapter.StockDateAdapter;
import com.priroren.stock.quotes.model.HKMainHolderEntity;
import com.priroren.stock.quotes.model.MainShareholderListEntity;
import com.priroren.stock.quotes.model.ShareHoldingHorizontalItem;
import com.priroren.stock.quotes.model.StockContentTextEntity;
import com.priroren.stock.quotes.model.StockIntroListEntity;
import com.priroren.stock.ui.component.pagerIndicator.util.DensityUtils;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 主要股东
 *
 */

public class StockMainShareFragment extends BaseFragment {

    /**
     * Passed as the stock id in both service calls.
     */
    private String innerCode;
    /**
     * Only its market type matters: type 2 selects getMainShareholderList, and any other value
     * selects the mapped holder request.
     */
    private String stockMarket;
    private String stockName;
    private String stockCode;

    @BindView(R.id.dateRecyclerView) RecyclerView dateRecyclerView;

    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    /**
     * Body-cell text colour for the day skin (SKIN_MODE 0); c906Color is the header text colour.
     */
    @BindColor(R.color.C905_1) int c905Color;
    @BindColor(R.color.C906) int c906Color;

    /**
     * Night counterparts, used whenever SKIN_MODE is anything but 0.
     */
    @BindColor(R.color.C905_2) int c905NightColor;
    @BindColor(R.color.C906_2) int c906NightColor;

    private ShareHoldingAdapter shareholderAdapter;
    private DateAdapter dateAdapter;

    /**
     * Six header titles; each title's index also picks its width in columnWidths.
     */
    private final String[] columnTitles = {
            "股东名称", "持股数(股)", "占比", "变动比例", "报告人类型", "股份类型"
    };

    /**
     * Converted from dp to pixels once, when the fragment is constructed; fillTable only reads
     * indices 0 to 5, one per column.
     */
    private final int[] columnWidths = {
            DensityUtils.dp2px(115),
            DensityUtils.dp2px(78),
            DensityUtils.dp2px(78),
            DensityUtils.dp2px(78),
            DensityUtils.dp2px(78),
            DensityUtils.dp2px(58),
            DensityUtils.dp2px(78),
    };

    /**
     * Backing list handed to shareholderAdapter, so fillTable refills this same instance rather
     * than replacing it; after a fill, index 0 is the header row.
     */
    private List<ShareHoldingHorizontalItem> items = new ArrayList<>();
    /**
     * Built on the first fillTable call and reused afterwards, so its colours stay those of the
     * skin mode in effect at that moment.
     */
    private ShareHoldingHorizontalItem headerItem = new ShareHoldingHorizontalItem();

    /**
     * The keys written here must match the ones read back in initView; a null code or market is
     * stored as given.
     */
    public static StockMainShareFragment newInstance(@Nullable String innerCode, @Nullable String stockMarket,
                                                     String stockName, String stockCode) {
        Bundle args = new Bundle();
        args.putString("EXTRA_INNER_CODE", innerCode);
        args.putString("EXTRA_STOCK_MARKET", stockMarket);
        args.putString("EXTRA_STOCK_NAME", stockName);
        args.putString("EXTRA_STOCK_CODE", stockCode);
        StockMainShareFragment fragment = new StockMainShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_main_shareholder;
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            innerCode = bundle.getString("EXTRA_INNER_CODE");
            stockMarket = bundle.getString("EXTRA_STOCK_MARKET");
            stockName = bundle.getString("EXTRA_STOCK_NAME");
            stockCode = bundle.getString("EXTRA_STOCK_CODE");
        }

        // The date strip scrolls sideways; a tap marks the tapped entry as selected and redraws
        // the table from that entry's own shareholder list.
        dateRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        dateAdapter = new DateAdapter();
        dateRecyclerView.setAdapter(dateAdapter);
        dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dateAdapter.setSelectedPosition(position);
                fillTable(dateAdapter.getItem(position));
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        shareholderAdapter = new ShareHoldingAdapter(items);
        recyclerView.setAdapter(shareholderAdapter);

        // The loading tip covers the table until onSuccess or onError replaces it.
        setTipView(recyclerView);
        getTipsHelper().showLoading(true, true);

        // Called last so that both adapters already exist when a result arrives.
        requestData();
    }

    @Override
    protected void netChanged(boolean isEnabled) {
        super.netChanged(isEnabled);
    }

    @Override
    public void updateViewData(int params, String stockId, String stockName) {
    }

    @Override
    public void requestData() {
        io.reactivex.Observable<StockIntroListEntity<MainShareholderListEntity>> observable;
        // Both branches must yield the same StockIntroListEntity type so that one observer can
        // handle either source.
        if(StockMarketUtil.getMarketType(stockMarket) == 2) {
            observable = ServiceFactory.getCourseService().getMainShareholderList(innerCode);
        }else {
            observable =  ServiceFactory.getFundService().getHKMainHolder(innerCode, 2, 1)
                    .map(new Function<HKMainHolderEntity, StockIntroListEntity<MainShareholderListEntity>>() {
                        @Override
                        public StockIntroListEntity<MainShareholderListEntity> apply(HKMainHolderEntity hkMainHolderEntity) throws Exception {
                            // Starts with no list; if the response has no holder entries, the list
                            // stays unset and onDataLoaded shows the empty view.
                            StockIntroListEntity<MainShareholderListEntity> entity = new StockIntroListEntity<>();
                            if(hkMainHolderEntity != null
                                    && hkMainHolderEntity.getMainholder() != null
                                    && !CommonUtils.isListEmpty(hkMainHolderEntity.getMainholder().getMainHolder())) {
                                entity.setList(new ArrayList<MainShareholderListEntity>());
                                // Each entry becomes one report-date table, even when it has no
                                // data rows.
                                for (HKMainHolderEntity.MainHolderList liutongList: hkMainHolderEntity.getMainholder().getMainHolder()) {
                                    MainShareholderListEntity hkTable = new MainShareholderListEntity();
                                    hkTable.setReportDate(liutongList.getDate());
                                    List<List<String>> dataInner = liutongList.getList();
                                    // Needs at least one row beyond the first; otherwise the
                                    // table's shareholder list stays unset and fillTable shows
                                    // only the header.
                                    if (dataInner != null && dataInner.size() > 1) {
                                        List<ComBusinessEntity.MainShareHolderListInner> mainShareholder = new ArrayList<>();
                                        hkTable.setMainShareholderList(mainShareholder);
                                        // skip the first row before reading the data rows
                                        dataInner.remove(0);
                                        // The remove above changes the response's own list. Each
                                        // row needs at least six cells, and cells 1 and 2 are
                                        // passed in swapped order, so a row [a, b, c, d, e, f]
                                        // becomes the constructor arguments (a, c, b, d, e, f).
                                        for (List<String> list: dataInner) {
                                            mainShareholder.add(new ComBusinessEntity.MainShareHolderListInner(list.get(0), list.get(2), list.get(1), list.get(3), list.get(4), list.get(5)));
                                        }
                                    }
                                    entity.getList().add(hkTable);
                                }
                            }
                            return entity;
                        }
                    });
        }

        ApiObserver<StockIntroListEntity<MainShareholderListEntity>> observer = new ApiObserver<StockIntroListEntity<MainShareholderListEntity>>() {

            @Override
            public void onSuccess(StockIntroListEntity<MainShareholderListEntity> data) {
                // Hidden before the null check, so a null body leaves a blank table with no tip.
                getTipsHelper().hideLoading();

                if (data == null) {
                    return;
                }

                onDataLoaded(data);
            }

            @Override
            public void onError(ApiException e) {
                // The retry reissues the whole request, including the market-type choice.
                getTipsHelper().showError(true, e.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
            }
        };
        // Threading comes from RxSchedulers.applySchedulers; the observer is then kept in
        // mDisposables along with the fragment's other subscriptions.
        observable.compose(RxSchedulers.applySchedulers()).subscribe(observer);
        mDisposables.add(observer);
    }

    private void onDataLoaded(StockIntroListEntity<MainShareholderListEntity> data) {
        // A null or empty list shows the empty tip and leaves both adapters untouched.
        if (CommonUtils.isListEmpty(data.getList())) {
            getTipsHelper().showEmpty();
            return;
        }

        // The date strip gets every report, and the table starts with the first one, at index 0.
        dateAdapter.R0(data.getList());
        fillTable(data.getList().get(0));
    }

    private void fillTable(MainShareholderListEntity item) {
        // Cleared first so that rows from a previously shown date never mix with the new ones.
        items.clear();
        // Titles are added only while the header is empty, so repeated calls add no duplicate
        // titles.
        if (CommonUtils.isListEmpty(headerItem)) {
            for(int i = 0, count = columnTitles.length; i < count; ++i) {
                String title = columnTitles[i];
                headerItem.add(new StockContentTextEntity(title,
                        MyApplicationLike.SKIN_MODE == 0 ? c906Color : c906NightColor, 11, columnWidths[i]));
            }
        }

        items.add(headerItem);

        // Rows keep the source list order; with three shareholders, items ends with four rows
        // including the header.
        List<ComBusinessEntity.MainShareHolderListInner> list = item.getMainShareholderList();
        if(!CommonUtils.isListEmpty(list)) {
            for (ComBusinessEntity.MainShareHolderListInner data : list) {
                ShareHoldingHorizontalItem entity = new ShareHoldingHorizontalItem();
                entity.add(new StockContentTextEntity(data.getName(),
                        MyApplicationLike.SKIN_MODE == 0 ? c905Color : c905NightColor, 14, columnWidths[0]));
                entity.add(new StockContentTextEntity(data.getEquityShares(),
                        MyApplicationLike.SKIN_MODE == 0 ? c905Color : c905NightColor, 14, columnWidths[1]));
                entity.add(new StockContentTextEntity(data.getEquityRatio(),
                        MyApplicationLike.SKIN_MODE == 0 ? c905Color : c905NightColor, 14, columnWidths[2]));
                // The change-ratio colour is derived from its value through getChangeColor instead
                // of from the skin colours.
                entity.add(new StockContentTextEntity(data.getChangeRatio(),
                        InstitutionalShareholdingDetailsFragment.getChangeColor(data.getChangeRatio()), 14, columnWidths[3]));
                entity.add(new StockContentTextEntity(data.getReporterType(),
                        MyApplicationLike.SKIN_MODE == 0 ? c905Color : c905NightColor, 14, columnWidths[4]));
                entity.add(new StockContentTextEntity(data.getShareType(),
                        MyApplicationLike.SKIN_MODE == 0 ? c905Color : c905NightColor, 14, columnWidths[5]));

                items.add(entity);
            }
        }

        // Uses a full refresh because the list may have changed length.
        shareholderAdapter.notifyDataSetChanged();
    }

    /**
     * Typed on MainShareholderListEntity, so getItem in the click handler returns a whole
     * report-date table.
     */
    private static class DateAdapter extends StockDateAdapter<MainShareholderListEntity> {
    }
}
