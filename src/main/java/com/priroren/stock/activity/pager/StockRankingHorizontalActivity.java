/*
 * Shows a paged, sortable ranking of Hong Kong or United States stocks in a horizontal panel list
 * and opens a stock's detail screen on tap. onCreate reads the launch request into rankType,
 * marketType, sortDirection and subType and builds the headers from them. Then requestCurrentPage
 * picks a request ID and parameters for the current page and queues the request. updateViewData
 * parses matching responses, replacing the list on page 0 and appending on later pages, and the
 * inner adapter reads those outer lists directly. Header taps, pull-to-refresh and load-more all
 * change sortDirection or pageIndex first and then request again, so the response handler relies
 * on those fields still holding the values that built the request.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.priroren.stock.R;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.data.entity.HKStockRankingData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.USStockRankingData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.PanelListView.BaseListAdapter;
import com.priroren.stock.ui.component.PanelListView.ListItemHolder;
import com.priroren.stock.ui.component.PanelListView.PanelListCustomizationView;
import com.priroren.stock.util.StockUtils;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class StockRankingHorizontalActivity extends SystemBasicSubActivity {
    String plateId;
    String mainTitleName;
    private PanelListCustomizationView rankingListView;
    private View loginPromptLayout;
    /**
     * Ranking type from the launch request. Together with marketType it picks the request ID, the
     * header order and which cells each row fills. The default 0 matches no branch in
     * requestCurrentPage, so nothing is requested if no launch request exists.
     */
    private int rankType = 0;
    /**
     * Zero-based page number sent as "page". At 0 the response replaces the list; above 0 it is
     * appended.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    /**
     * Sort direction sent as "dir". The code toggles it only between 0 and 1. Any other value
     * yields icon 0 and leaves the title unchanged.
     */
    private int sortDirection = 0;
    /**
     * 0 selects the HKStockRankingData path and 1 the USStockRankingData path throughout this
     * class. Other values make requests and clicks do nothing.
     */
    private int marketType;
    /**
     * Index of the header column whose arrow can be tapped to re-sort. It is 0 when the turnover
     * column leads and 1 otherwise.
     */
    int sortColumnIndex;
    /**
     * -1 means no subtype. Any other value is sent as "subtype", and only by requestRanking.
     */
    private int subType = -1;
    /**
     * Both lists are outer fields read directly by RankingAdapter, so reassigning them on a first
     * page still changes what the adapter shows after notifyDataSetChanged.
     */
    List<HKStockRankingData.ListsBeanX.ListsBean> hkRankingList = new ArrayList<>();
    List<USStockRankingData.ListsBeanX.ListsBean> usRankingList = new ArrayList<>();
    private RankingAdapter adapter;
    /**
     * When true, the header uses the five-column arrays instead of the ten-column ones.
     */
    private boolean notLevel2HK;
    private int sortIconColumn = 2;
    private StockTypeService stockTypeService = (StockTypeService) ServiceLocator.get(StockTypeService.class);

    /**
     * Header titles for the right-hand columns. The order of each array must match the order in
     * which RankingAdapter.convert fills text2 onward for the same case.
     */
    private static final String[] fullHeaderTitles = new String[]{"最新价", "涨跌幅",
            "涨跌", "成交量", "成交额", "换手率", "市盈率TTM", "总市值", "量比", "委比"};
    private static final String[] shortHeaderTitles = new String[]{"最新价", "涨跌幅",
            "涨跌", "成交量", "成交额"};
    /**
     * Used for HK rank types 8 and 11, where the turnover value comes first; convert writes it to
     * text2 for those types.
     */
    private static final String[] turnoverFirstHeaderTitles = new String[]{"成交额", "最新价", "涨跌幅",
            "涨跌", "成交量", "换手率", "市盈率TTM", "总市值", "量比", "委比"};
    private static final String[] shortTurnoverFirstHeaderTitles = new String[]{"成交额", "最新价", "涨跌幅",
            "涨跌", "成交量"};
    private static final String[] sortFieldKeys = new String[]{"date", "price", "nowv", "upDownRate", "cumulativeIncrease", "consecutiveDays", "pe", "totalstockvalue"};

    /**
     * Builds the HK request. mehodType 1 gives request ID 852 and anything else gives 851; both
     * carry type, dir, page, pagesize, user token and device id. The request is only queued here,
     * and the result arrives in updateViewData.
     */
    private void requestPage(int mehodType) {
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("type", rankType + ""));
        keyValueDatas.add(new KeyValueData("dir", sortDirection + ""));
        keyValueDatas.add(new KeyValueData("page", pageIndex + ""));
        keyValueDatas.add(new KeyValueData("pagesize", pageSize + ""));
        keyValueDatas.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        keyValueDatas.add(new KeyValueData("deviceid", AppEnvironment.imei));
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(1 == mehodType ? 852 : 851);
        activityRequestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(activityRequestContext);
    }


    // Toggles the sort direction and returns the matching arrow icon
    private int nextSortIconResource(int column) {
        // Runs before the refresh on a header tap, so the toggled value is what the next request
        // sends. For example, 0 becomes 1 and the request goes out with dir=1.
        int i = sortDirection;
        if (i == 0) {
            sortDirection = 1;
            return 2131232342;
        } else if (1 != i) {
            return 0;
        } else {
            sortDirection = 0;
            return 2131232341;
        }
    }

    /**
     * Builds the US request, with the request ID chosen by rankType: 8 gives 467, 3 gives 858 and
     * 1 gives 857. subtype is added only when subType is not -1, and "auto" is sent as 0.
     */
    private void requestRanking(){
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("type", rankType + ""));
        if (-1 != subType) {
            keyValueDatas.add(new KeyValueData("subtype", subType + ""));
        }
        if (8 == rankType) {
            activityRequestContext.setRequestID(467);
        } else if (rankType == 3) {
            activityRequestContext.setRequestID(858);
        } else if (rankType == 1) {
            activityRequestContext.setRequestID(857);
        }
        keyValueDatas.add(new KeyValueData("dir", sortDirection + ""));
        keyValueDatas.add(new KeyValueData("page", pageIndex + ""));
        keyValueDatas.add(new KeyValueData("pagesize", pageSize + ""));
        keyValueDatas.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        keyValueDatas.add(new KeyValueData("deviceid", AppEnvironment.imei));
        keyValueDatas.add(new KeyValueData("auto", "0"));
        keyValueDatas.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        activityRequestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(activityRequestContext);
    }

    @Override
    protected void refreshData() {
        requestCurrentPage();
    }


    /**
     * HK types 6 to 8 use requestPage(0) and ID 851, and HK types 9 to 11 use requestPage(1) and
     * ID 852. US types 1, 2, 3, 4 and 8 use requestRanking, and other combinations send nothing.
     * Refresh and load-more both route here after setting pageIndex.
     */
    protected void requestCurrentPage() {
        if (marketType == 0) {
            switch (rankType) {
                case 6:
                case 7:
                case 8:
                    requestPage(0);
                    break;
                case 9:
                case 10:
                case 11:
                    requestPage(1);
                    break;
            }
        } else if (1 == marketType) {
            if (rankType == 1 || rankType == 2 || rankType == 3 || rankType == 4 || rankType == 8) {
                requestRanking();
            }
        }
    }

    @Override
    public void netChanged(boolean connected) {

    }

    @Override
    protected void setLayout() {
        setContentView(2131494781);
    }

    /**
     * The click position is one ahead of the list index, so position 1 opens element 0. For HK,
     * only rank types 6 to 11 are handled, the types whose rows are stored in hkRankingList.
     */
    private void onItemClicked(AdapterView adapterView, View view, int position, long id) {
        if (marketType == 0) {
            if (rankType > 5 && rankType < 12) {
                openHkStockDetail(hkRankingList, position - 1);
            }
        } else if (1 == marketType) {
            openUsStockDetail(usRankingList, position - 1);
        }

    }

    /**
     * Only the current sort column reacts. A tap toggles the direction through updateSortIcon and
     * resets to page 0 so the response replaces the list. Then it requests again.
     */
    private void onHeaderImageClicked(int i, ImageView imageView) {
        if (sortColumnIndex == i) {
            updateSortIcon(i, imageView);
            pageIndex = 0;
            refreshData();
        }
    }

    private void onRefreshRequested() {
        pageIndex = 0;
        refreshData();
    }

    /**
     * The icon comes from nextSortIconResource, which also flips sortDirection, so calling this
     * changes the dir of the next request.
     */
    private void updateSortIcon(int column, ImageView imageView) {
        imageView.setImageResource(nextSortIconResource(sortIconColumn));
    }

    /**
     * Rewrites the server's list title to match the direction. With 0 every "跌" becomes "涨", and
     * with 1 every "涨" becomes "跌". It runs only on page-0 responses, after the header tap has
     * already toggled the direction.
     */
    private String flipSortLabel(String old) {
        int i = sortDirection;
        if (i == 0) {
            return old.replace("跌", "涨");
        } else if (1 != i) {
            return old;
        } else {
            return old.replace("涨", "跌");
        }
    }

    /**
     * position must be a valid index into list. The market number is turned into a string for both
     * the market-code lookup and the navigation call.
     */
    private void openHkStockDetail(List<HKStockRankingData.ListsBeanX.ListsBean> list, int position) {
        HKStockRankingData.ListsBeanX.ListsBean listBean = list.get(position);
        int marketCodeId = StockMarketUtil.getMarketCodeId(listBean.getMarket() + "");
        ScreenRouter.moveToStock(marketCodeId, listBean.getInnercode() + "",
                listBean.getStockcode(), listBean.getStockname(),
                listBean.getMarket() + "", listBean.getSeltype(), listBean.getSelid());
    }

    private void openUsStockDetail(List<USStockRankingData.ListsBeanX.ListsBean> list, int position) {
        USStockRankingData.ListsBeanX.ListsBean listBean = list.get(position);
        int marketCodeId = StockMarketUtil.getMarketCodeId(listBean.getMarket() + "");
        ScreenRouter.moveToStock(marketCodeId, listBean.getInnercode() + "",
                listBean.getStockcode(), listBean.getStockname(),
                listBean.getMarket() + "", listBean.getSeltype(), listBean.getSelid());
    }


    /**
     * If initRequest is null, every field keeps its default and mainTitleName stays null when the
     * title is set.
     */
    private void initData() {
        if (null != initRequest) {
            plateId = initRequest.getPlateid();
            mainTitleName = initRequest.getMainTitleName();
            sortDirection = initRequest.getSortType();
            rankType = initRequest.getType();
            marketType = initRequest.getHKOrUS();
            subType = initRequest.getSubtype();
            notLevel2HK = initRequest.isNotLevel2HK();
        }
        titleNameView.setText(mainTitleName);
    }

    /**
     * Must run after initData because it reads marketType, rankType, notLevel2HK and
     * sortDirection.
     */
    protected void initView() {
        rankingListView = findViewById(2131298788);
        loginPromptLayout = findViewById(R.id.emptyLayout);
        loginPromptLayout.setVisibility(View.GONE);
        // Turnover leads only for HK rank types 8 and 11. For example, marketType 0 with rankType
        // 11 gives the turnover-first header and sortColumnIndex 0, while US rankType 8 gives the
        // standard header and index 1.
        boolean showTurnoverFirst = (marketType == 0) & ((8 == rankType) | (11 == rankType));
        if (showTurnoverFirst) {
            rankingListView.setHeaderListData(notLevel2HK ? shortTurnoverFirstHeaderTitles : turnoverFirstHeaderTitles);
            sortColumnIndex = 0;
        } else {
            sortColumnIndex = 1;
            rankingListView.setHeaderListData(notLevel2HK ? shortHeaderTitles : fullHeaderTitles);
        }
        rankingListView.setSortState(sortColumnIndex, sortDirection);
        rankingListView.setColumnTitleName("名称代码");
        // The adapter is given hkRankingList, but its getCount and convert read the outer lists
        // instead, so the same adapter serves US rankings.
        adapter = new RankingAdapter(this, hkRankingList, 2131494804);
        rankingListView.setAdapter(adapter);
        rankingListView.setOnItemClick((adapterView, view, i, id) ->
                onItemClicked(adapterView, view, i, id));
        rankingListView.setOnHeaderImageChangeClickListener((integer, imageView) ->
                onHeaderImageClicked(integer, imageView));
        rankingListView.setOnRefreshListener(this::onRefreshRequested);
        // Advances the page before requesting, so the response handler sees pageIndex above 0 and
        // appends. If that page comes back empty, the handler returns early and pageIndex stays
        // advanced.
        rankingListView.setOnLoadMoreListener(new PanelListCustomizationView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                requestCurrentPage();
            }
        });
        rankingListView.setBackgroundColor(StockUtils.getColorById(MyApplicationLike.isDaySkin() ? R.color.C911 : R.color.C911_night));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData fills the state, initView builds headers and the adapter from it, and
        // refreshData sends the first request. Its response needs rankingListView and the adapter
        // to exist.
        super.onCreate(savedInstanceState);
        initData();
        initView();
        refreshData();
    }

    @Override
    protected void onRequestErrorCallBack(int requestId, Exception ex) {
        super.onRequestErrorCallBack(requestId, ex);
        // The loading state is stopped and the toast is shown for every failed request.
        rankingListView.stopLoading();
        ToastTool.showToast("网络请求错误");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void updateViewData(int requestId, String text) {
        super.updateViewData(requestId, text);
        // Only these five request IDs carry ranking pages. They are the IDs set by requestPage and
        // requestRanking. Other responses are left to the superclass.
        if (requestId == 852 || requestId == 851
                || requestId == 467
                || requestId == 857
                || requestId == 858) {
            try {
                // Loading stops before any parsing, so the early returns below on null or empty
                // data still end the loading state.
                rankingListView.stopLoading();
                if (marketType == 0) {
                    // HK responses are parsed only for rank types 6 to 11, the same range
                    // requestCurrentPage sends for.
                    if (rankType > 5 && rankType < 12) {
                        HKStockRankingData rankingData = CommonDataParser.fromJson2(text, HKStockRankingData.class);
                        if (null == rankingData) {
                            return;
                        }
                        // Rows sit under the first entry of getLists(). A missing or empty entry
                        // at any level leaves the current list and title untouched.
                        if (null == rankingData.getLists() || rankingData.getLists().size() <= 0
                                || null == rankingData.getLists().get(0)
                                || null == rankingData.getLists().get(0).getLists()
                                || rankingData.getLists().get(0).getLists().size() <= 0) {
                            return;
                        }
                        // pageIndex above 0 means load-more, so rows are appended. Page 0 replaces
                        // the list and retitles the screen.
                        if (pageIndex > 0) {
                            hkRankingList.addAll(rankingData.getLists().get(0).getLists());
                            adapter.notifyDataSetChanged();
                        } else {
                            titleNameView.setText(flipSortLabel(rankingData.getLists().get(0).getListname()));
                            hkRankingList = rankingData.getLists().get(0).getLists();
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else if (1 == marketType) {
                    USStockRankingData rankingData = CommonDataParser.fromJson2(text, USStockRankingData.class);
                    if (null == rankingData) {
                        return;
                    }
                    if (null == rankingData.getLists() || rankingData.getLists().size() <= 0
                            || null == rankingData.getLists().get(0)
                            || null == rankingData.getLists().get(0).getLists()
                            || rankingData.getLists().get(0).getLists().size() <= 0) {
                        return;
                    }
                    if (pageIndex > 0) {
                        usRankingList.addAll(rankingData.getLists().get(0).getLists());
                        adapter.notifyDataSetChanged();
                    } else {
                        titleNameView.setText(flipSortLabel(rankingData.getLists().get(0).getTitle()));
                        usRankingList = rankingData.getLists().get(0).getLists();
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                // Any exception while parsing or updating is printed and loading is stopped again.
                // The null check covers a view that was never assigned.
                e.printStackTrace();
                if (null != rankingListView) {
                    rankingListView.stopLoading();
                }
            }
        }
    }

    /**
     * Although typed on the HK bean, the adapter serves both markets by reading the outer lists by
     * position rather than the item passed in.
     */
    public class RankingAdapter extends BaseListAdapter<HKStockRankingData.ListsBeanX.ListsBean> {
        public RankingAdapter(Context context, List<HKStockRankingData.ListsBeanX.ListsBean> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public int getCount() {
            // Returns the size of hkRankingList if it has rows, otherwise that of usRankingList.
            // For example, 0 HK rows and 20 US rows gives 20.
            if (hkRankingList.size() > 0) {
                return hkRankingList.size();
            } else if (usRankingList.size() > 0) {
                return usRankingList.size();
            }
            return 0;
        }

        @Override
        public void convert(ListItemHolder listItemHolder, HKStockRankingData.ListsBeanX.ListsBean item, int position, ArrayList<View> viewStack) {
            // The item argument is not used; each branch reads the outer list at position.
            if (marketType == 0) {
                if (rankType > 5 && rankType < 12) {
                    HKStockRankingData.ListsBeanX.ListsBean bean1 = hkRankingList.get(position);
                    TextView mGroupView = (TextView) listItemHolder.getView(2131304273);
                    StockQuoteFormatter.setMarketTag(bean1.getMarket(), mGroupView);
                    TextView mTvDelay = (TextView) listItemHolder.getView(2131299020);
                    stockTypeService.styleDelayTag(mTvDelay);
                    mTvDelay.setVisibility(bean1.getIsDelay() == 1 ? View.VISIBLE : View.GONE);
                    listItemHolder.setHighlightText(R.id.text1, StockQuoteFormatter.getTextSizeByLength(bean1.getStockname(), 16));
                    listItemHolder.setText(R.id.text1, bean1.getStockname());
                    listItemHolder.setText(2131302165, bean1.getStockcode() + "");
                    // For types 8 and 11, turnover goes to text2 and the price shifts to text3,
                    // matching turnoverFirstHeaderTitles.
                    if (8 == rankType || 11 == rankType) {
                        listItemHolder.setText(R.id.text2, StockQuoteFormatter.stripSignOrDash(bean1.getLitotalvaluetrade()));
                        listItemHolder.setText(R.id.text3, bean1.getNowv());
                        listItemHolder.setTextColor(R.id.text3, StockQuoteFormatter.getThemeChangeColor(bean1.getNowv()));
                        listItemHolder.setText(R.id.text4, bean1.getUpdownrate());
                        listItemHolder.setTextColor(R.id.text4, StockQuoteFormatter.getThemeChangeColor(bean1.getUpdownrate()));
                        listItemHolder.setText(R.id.text5, bean1.getUpdown());
                        listItemHolder.setText(R.id.text6, bean1.getLitotalvolumetrade());
                    } else {
                        // Standard order: price in text2, rate in text3, change in text4. The
                        // price and change cells are coloured from the price and the rate cell
                        // from the rate.
                        listItemHolder.setText(R.id.text2, StockQuoteFormatter.stripSignOrDash(bean1.getNowv()));
                        listItemHolder.setTextColor(R.id.text2, StockQuoteFormatter.getThemeChangeColor(bean1.getNowv()));
                        listItemHolder.setTextColor(R.id.text4, StockQuoteFormatter.getThemeChangeColor(bean1.getNowv()));
                        listItemHolder.setText(R.id.text3, bean1.getUpdownrate());
                        listItemHolder.setTextColor(R.id.text3, StockQuoteFormatter.getThemeChangeColor(bean1.getUpdownrate()));
                        listItemHolder.setText(R.id.text4, bean1.getUpdown());
                        listItemHolder.setText(R.id.text5, bean1.getLitotalvolumetrade());
                        listItemHolder.setText(R.id.text6, bean1.getLitotalvaluetrade());
                    }
                    // Columns from text7 onward are the same for both header orders.
                    listItemHolder.setText(R.id.text7, bean1.getTurnoverrate());
                    listItemHolder.setText(R.id.text8, bean1.getPettm());
                    listItemHolder.setText(R.id.text9, bean1.getTotalstockvalue());
                    listItemHolder.setText(R.id.text10, bean1.getQratio());
                    listItemHolder.setText(R.id.text11, bean1.getWratio());
                }
            } else if (1 == marketType) {
                USStockRankingData.ListsBeanX.ListsBean bean1 = usRankingList.get(position);
                TextView mTvDelay = (TextView) listItemHolder.getView(2131299020);
                stockTypeService.styleDelayTag(mTvDelay);
                // Visibility goes through the KotlinBridgeKt helper with the same isDelay == 1
                // test as the HK branch.
                KotlinBridgeKt.setVisible(mTvDelay, bean1.getIsDelay() == 1);
                TextView mGroupView = (TextView) listItemHolder.getView(2131304273);
                StockQuoteFormatter.setMarketTag(String.valueOf(bean1.getMarket()), mGroupView);
                listItemHolder.setHighlightText(R.id.text1, StockQuoteFormatter.getTextSizeByLength(bean1.getStockname(), 16));
                listItemHolder.setText(R.id.text1, bean1.getStockname());
                listItemHolder.setText(2131302165, bean1.getStockcode() + "");
                listItemHolder.setText(R.id.text2, StockQuoteFormatter.stripSignOrDash(bean1.getNowv()));
                listItemHolder.setTextColor(R.id.text2, StockQuoteFormatter.getThemeChangeColor(bean1.getNowv()));
                listItemHolder.setTextColor(R.id.text4, StockQuoteFormatter.getThemeChangeColor(bean1.getNowv()));

                // Every United States type uses the standard header, so the second cell is the
                // change rate.
                listItemHolder.setText(R.id.text3, bean1.getUpdownrate());
                listItemHolder.setTextColor(R.id.text3, StockQuoteFormatter.getThemeChangeColor(bean1.getUpdownrate()));

                listItemHolder.setText(R.id.text4, bean1.getUpdown());
                listItemHolder.setText(R.id.text5, bean1.getLitotalvolumetrade());
                listItemHolder.setText(R.id.text6, bean1.getLitotalvaluetrade());
                listItemHolder.setText(R.id.text7, bean1.getTurnoverrate());
                listItemHolder.setText(R.id.text8, bean1.getPettm());
                listItemHolder.setText(R.id.text9, bean1.getTotalstockvalue());
                listItemHolder.setText(R.id.text10, bean1.getQratio());
                listItemHolder.setText(R.id.text11, bean1.getWratio());
            }
        }
    }
}
