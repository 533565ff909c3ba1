/*
 * Shows a paged table of institutional shareholding for one stock, choosing the request and the
 * columns from the fragment type given to newInstance. initView reads the arguments, wires the
 * list and refresh layout, and makes the first requestData call. onRefresh resets pageIndex to 1
 * and onLoadMore advances it, and each then calls requestData again. requestData maps each
 * response page into table rows and puts a shared header row first, but only on page 1. Its
 * observer replaces or appends the adapter contents, or shows the empty or error state, and steps
 * pageIndex back when a later page fails.
 */
package com.priroren.stock.quotes.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.ComBusinessEntity;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.adapter.ShareHoldingAdapter;
import com.priroren.stock.quotes.model.ShareHoldingHorizontalItem;
import com.priroren.stock.quotes.model.StockContentTextEntity;
import com.priroren.stock.quotes.model.StockIntroListEntity;
import com.priroren.stock.tool.StringUtil;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构持股明细 根据类型不同 显示不同的表头
 */
public class InstitutionalShareholdingDetailsFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    
    @BindView(R.id.table_view)
    RecyclerView recyclerView;
    
    private ShareHoldingAdapter adapter;
    
    /**
     * The generated binding class fills these colour fields from resources when the view is bound,
     * so they read 0 until then. The c906 pair colours header cells and the c905 pair colours body
     * cells.
     */
    @BindColor(R.color.c905)
    int c905Color;

    @BindColor(R.color.c906)
    int c906Color;

    @BindColor(R.color.c905_night)
    int c905NightColor;

    @BindColor(R.color.c906_night)
    int c906NightColor;
    
    /**
     * Argument keys written by newInstance and read back in initView; both sides must use the same
     * key.
     */
    private static final String EXTRA_STOCK_NAME = "EXTRA_STOCK_NAME";
    private static final String EXTRA_STOCK_CODE = "EXTRA_STOCK_CODE";
    private static final String EXTRA_INNER_CODE = "EXTRA_INNER_CODE";
    private static final String EXTRA_STOCK_MARKET = "EXTRA_STOCK_MARKET";
    private static final String bundle_fragment_type = "bundle_fragment_type";
    
    private String innerCode;
    private String stockMarket;
    private String stockName;
    private String stockCode;
    /**
     * 8 selects the organisation holder request and its layout. Any other value selects the fund
     * holder one, including the default 0 left when there are no arguments.
     */
    private int fragmentType;
    /**
     * The header is filled only while it is still empty, and this same instance is then placed at
     * the top of every later first page.
     */
    private ShareHoldingHorizontalItem headerItem = new ShareHoldingHorizontalItem();
    /**
     * 页码
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_institutional_shareholding_details_item;
    }

    /**
     * Colours a change value by its text. Empty, "--" and the zero forms "0.00", "0.00%" and "0%"
     * get the theme's c905 colour, using the night variant when SKIN_MODE is 1. Anything else gets
     * one fixed colour if it starts with '-' and the other fixed colour otherwise. For example
     * "-1.20%" takes the first constant and "3.5" the second, and so does "0.0", because it is not
     * one of the listed zero forms.
     */
    public static int getChangeColor(String listNum) {
        if (!StringUtil.isEmpty(listNum) && !"0.00".equals(listNum) && !"0.00%".equals(listNum) && !"--".equals(listNum) && !"0%".equals(listNum)) {
            return listNum.startsWith("-") ? -16733893 : -48566;
        }
        return ContextCompat.getColor(MyApplicationLike.getInstance().getContext(), MyApplicationLike.SKIN_MODE == 1 ? R.color.c905_night : R.color.c905);
    }

    /**
     * Both the row mapping and the observer branch on this, so pageIndex decides whether a header
     * is added and whether the adapter is replaced or appended.
     */
    private boolean isFirstPage() {
        return pageIndex == 1;
    }

    /**
     * Puts the arguments in the fragment's Bundle, which survives re-creation and is read back in
     * initView. innerCode goes into each request and fragmentType chooses which request is made.
     */
    public static InstitutionalShareholdingDetailsFragment newInstance(@Nullable String innerCode, @Nullable String stockMarket, String stockName, String stockCode, int fragmentType) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_INNER_CODE, innerCode);
        bundle.putString(EXTRA_STOCK_MARKET, stockMarket);
        bundle.putString(EXTRA_STOCK_NAME, stockName);
        bundle.putString(EXTRA_STOCK_CODE, stockCode);
        bundle.putInt(bundle_fragment_type, fragmentType);
        InstitutionalShareholdingDetailsFragment fragment = new InstitutionalShareholdingDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void updateViewData(int type, String skinTab, String stockName) {
    }
    
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is advanced before the request; onError steps it back if that page
        // fails, so the next load-more asks for the same page again.
        pageIndex++;
        requestData();
    }

    @Override
    protected void initView(View rootView) {
        // Without arguments the fields keep their defaults: null codes, and fragmentType 0, which
        // takes the fund holder branch.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            innerCode = arguments.getString(EXTRA_INNER_CODE);
            stockMarket = arguments.getString(EXTRA_STOCK_MARKET);
            stockName = arguments.getString(EXTRA_STOCK_NAME);
            stockCode = arguments.getString(EXTRA_STOCK_CODE);
            fragmentType = arguments.getInt(bundle_fragment_type);
        }
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new ShareHoldingAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        setTipView(recyclerView);
        // Loading is shown before the first request and is hidden in onSuccess only when page 1
        // arrives.
        getTipsHelper().showLoading(true, true);
        requestData();
    }

    @Override
    protected void netChanged(boolean hasNet) {
        super.netChanged(hasNet);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh restarts from page 1, so its response includes the header and replaces the
        // adapter contents.
        pageIndex = 1;
        requestData();
    }

    @Override
    public void requestData() {
        Observable<List<ShareHoldingHorizontalItem>> observable;
        // Type 8 requests organisation holders and builds seven columns from
        // ShareHoldingMechanismFragment's titles and widths. Other types request fund holders and
        // build six columns from ShareHoldingFundFragment. Both ask for 20 rows per page.
        if (fragmentType == 8) {
            observable = ServiceFactory.getCourseService().getOrgHolderDetailList(innerCode, pageIndex, 20)
                    .map(new Function<StockIntroListEntity<ComBusinessEntity.OrgHolderDetailList>, List<ShareHoldingHorizontalItem>>() {
                        @Override
                        public List<ShareHoldingHorizontalItem> apply(StockIntroListEntity<ComBusinessEntity.OrgHolderDetailList> stockIntroListEntity) throws Exception {
                            List<ShareHoldingHorizontalItem> items = new ArrayList<>();
                            if (isFirstPage()) {
                                // Header cells use the c906 colours at size 11. Because the header
                                // is filled only while empty, a later first-page load adds the
                                // same instance again rather than new cells.
                                if (StringUtil.isListEmpty(headerItem)) {
                                    // columnWidths needs at least as many entries as columnTitles,
                                    // since index i reads both arrays.
                                    int columnTitleSize = ShareHoldingMechanismFragment.columnTitles.length;
                                    for (int i = 0; i < columnTitleSize; i++) {
                                        String columnTitle = ShareHoldingMechanismFragment.columnTitles[i];
                                        headerItem.add(new StockContentTextEntity(columnTitle, MyApplicationLike.isDaySkin() ? c906Color : c906NightColor, 11, ShareHoldingMechanismFragment.columnWidths[i]));
                                    }
                                }
                                // The header is always item 0 of a first page, even when the
                                // response has no rows, and the emptiness check in onSuccess
                                // counts on it.
                                items.add(headerItem);
                            }
                            // A null response or empty list leaves only the header on page 1, and
                            // an empty list on later pages.
                            if (stockIntroListEntity != null && !StringUtil.isListEmpty(stockIntroListEntity.getList())) {
                                for (ComBusinessEntity.OrgHolderDetailList organizationDetailListItem : stockIntroListEntity.getList()) {
                                    ShareHoldingHorizontalItem item = new ShareHoldingHorizontalItem();
                                    // Each cell pairs a value with a body colour at size 14 and
                                    // the width at the same column index, so the order of values
                                    // must match the order of titles.
                                    item.add(new StockContentTextEntity(organizationDetailListItem.getOrgName(),
                                            MyApplicationLike.isDaySkin() ? c905Color : c905NightColor, 14, ShareHoldingMechanismFragment.columnWidths[0]));

                                    item.add(new StockContentTextEntity(organizationDetailListItem.getHoldingNum(),
                                            MyApplicationLike.isDaySkin() ? c905Color : c905NightColor, 14, ShareHoldingMechanismFragment.columnWidths[1]));

                                    item.add(new StockContentTextEntity(organizationDetailListItem.getHoldingRatio(),
                                            MyApplicationLike.isDaySkin() ? c905Color : c905NightColor, 14, ShareHoldingMechanismFragment.columnWidths[2]));

                                    // The change amount and change ratio are coloured by
                                    // getChangeColor, not by the theme colour.
                                    item.add(new StockContentTextEntity(organizationDetailListItem.getChangeNum(),
                                            getChangeColor(organizationDetailListItem.getChangeNum()), 14, ShareHoldingMechanismFragment.columnWidths[3]));

                                    item.add(new StockContentTextEntity(organizationDetailListItem.getChangeRatio(),
                                            getChangeColor(organizationDetailListItem.getChangeRatio()), 14, ShareHoldingMechanismFragment.columnWidths[4]));

                                    item.add(new StockContentTextEntity(organizationDetailListItem.getMarketValue(),
                                            MyApplicationLike.isDaySkin() ? c905Color : c905NightColor, 14, ShareHoldingMechanismFragment.columnWidths[5]));

                                    item.add(new StockContentTextEntity(organizationDetailListItem.getReportDate(),
                                            MyApplicationLike.isDaySkin() ? c905Color : c905NightColor, 14, ShareHoldingMechanismFragment.columnWidths[6]));
                                    items.add(item);
                                }
                            }
                            return items;
                        }
                    });
        } else {
            // Same shape as the organisation branch, with six columns and no market value column.
            observable = ServiceFactory.getCourseService().getFundHolderList(innerCode, pageIndex, 20)
                    .map(new Function<StockIntroListEntity<ComBusinessEntity.FundHolderList>, List<ShareHoldingHorizontalItem>>() {
                        @Override
                        public List<ShareHoldingHorizontalItem> apply(StockIntroListEntity<ComBusinessEntity.FundHolderList> stockIntroListEntity) throws Exception {
                            List<ShareHoldingHorizontalItem> items = new ArrayList<>();
                            if (isFirstPage()) {
                                if (StringUtil.isListEmpty(headerItem)) {
                                    int columnTitleSize = ShareHoldingFundFragment.columnTitles.length;
                                    for (int i = 0; i < columnTitleSize; i++) {
                                        String columnTitle = ShareHoldingFundFragment.columnTitles[i];
                                        headerItem.add(new StockContentTextEntity(columnTitle, MyApplicationLike.isDaySkin() ? c906Color : c906NightColor, 11, ShareHoldingFundFragment.columnWidths[i]));
                                    }
                                }
                                items.add(headerItem);
                            }
                            if (stockIntroListEntity != null && !StringUtil.isListEmpty(stockIntroListEntity.getList())) {

                                for (ComBusinessEntity.FundHolderList fundHolderListItem : stockIntroListEntity.getList()) {
                                    ShareHoldingHorizontalItem item = new ShareHoldingHorizontalItem();
                                    item.add(new StockContentTextEntity(fundHolderListItem.getFundName(),
                                            MyApplicationLike.SKIN_MODE == 0 ? c905Color : c905NightColor, 14, ShareHoldingFundFragment.columnWidths[0]));

                                    item.add(new StockContentTextEntity(fundHolderListItem.getHoldingNum(),
                                            MyApplicationLike.SKIN_MODE == 0 ? c905Color : c905NightColor, 14, ShareHoldingFundFragment.columnWidths[1]));

                                    item.add(new StockContentTextEntity(fundHolderListItem.getHoldingRatio(),
                                            MyApplicationLike.SKIN_MODE == 0 ? c905Color : c905NightColor, 14, ShareHoldingFundFragment.columnWidths[2]));

                                    item.add(new StockContentTextEntity(fundHolderListItem.getChangeNum(),
                                            getChangeColor(fundHolderListItem.getChangeNum()), 14, ShareHoldingFundFragment.columnWidths[3]));

                                    item.add(new StockContentTextEntity(fundHolderListItem.getChangeRatio(),
                                            getChangeColor(fundHolderListItem.getChangeRatio()), 14, ShareHoldingFundFragment.columnWidths[4]));

                                    item.add(new StockContentTextEntity(fundHolderListItem.getReportDate(),
                                            MyApplicationLike.SKIN_MODE == 0 ? c905Color : c905NightColor, 14, ShareHoldingFundFragment.columnWidths[5]));
                                    items.add(item);
                                }
                            }
                            return items;
                        }
                    });
        }
        ApiObserver<List<ShareHoldingHorizontalItem>> observer;
        // Scheduling is left to RxSchedulers.applySchedulers, and the observer is registered in
        // mDisposables once subscribed.
        observable.compose(RxSchedulers.applySchedulers())
                .subscribe(observer = new ApiObserver<List<ShareHoldingHorizontalItem>>() {
                    @Override
                    public void onSuccess(List<ShareHoldingHorizontalItem> shareHoldingHorizontalItems) {
                        // Only page 1 started with the loading view, so only page 1 hides it.
                        if (isFirstPage()) {
                            getTipsHelper().hideLoading();
                        }
                        // Both indicators are checked, so whichever gesture started the request
                        // gets closed.
                        if (mSmartRefreshLayout.isRefreshing()) {
                            mSmartRefreshLayout.finishRefresh();//关闭刷新
                        }
                        if (mSmartRefreshLayout.isLoading()) {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                        // 只有第一页的第一项是表头
                        if (shareHoldingHorizontalItems == null || shareHoldingHorizontalItems.size() < (isFirstPage() ? 2 : 1)) {
                            // Counting the header, page 1 needs at least 2 items to hold data and
                            // later pages need 1. A first page of just [header] shows the empty
                            // view, while an empty later page appends nothing and shows nothing.
                            if (isFirstPage()) {
                                getTipsHelper().showEmpty();
                            }
                        } else {
                            if (isFirstPage()) {
                                // Page 1 passes the full list, header first, to R0; later pages
                                // pass only data rows to i.
                                adapter.R0(shareHoldingHorizontalItems);
                            } else {
                                adapter.i(shareHoldingHorizontalItems);
                            }
                        }
                    }
                    @Override
                    public void onError(ApiException e) {
                        // On page 1 the error view offers a retry, which reruns requestData with
                        // pageIndex still at 1.
                        if (isFirstPage()){
                            getTipsHelper().showError(true, e.getMessage(), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    requestData();
                                }
                            });
                        } else {
                            // Undoes the increment made in onLoadMore so the failed page is
                            // requested again next time.
                            pageIndex--;
                        }
                        if (mSmartRefreshLayout.isRefreshing()) {
                            mSmartRefreshLayout.finishRefresh();//关闭刷新
                        }
                        if (mSmartRefreshLayout.isLoading()) {
                            // Passing false ends the load-more as failed, unlike the plain call on
                            // the success path.
                            mSmartRefreshLayout.finishLoadMore(false);
                        }
                    }
                });
        mDisposables.add(observer);
    }

}
