/*
 * Shows a paged, sortable stock ranking list for one of two markets, with marketType 0 or 1 and a
 * rankType choosing the request, the reply shape, the adapter and what a tap opens. onCreate calls
 * initData to read the launch parameters and attach either the ETF adapter or the shared ranking
 * adapter, then refreshData sends the first request through loadCurrentRanking. updateViewData
 * parses each reply: page 0 replaces the list and sets the title and sort label, a later page
 * appends, and an empty or unusable reply calls setEnd. Tapping the sort label resets to page 0,
 * flips sortDirection and reloads, pull-down resets the page and pull-up advances it. The loaders,
 * the reply parsing, itemClick and RankingAdapter.onBindViewHolder each branch on the same
 * marketType and rankType, so they must stay in step for casts to hold.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity;
import com.priroren.stock.data.entity.HKHotETFListData;
import com.priroren.stock.data.entity.HKStockRankingData;
import com.priroren.stock.data.entity.HKUSTransactionRankingDta;
import com.priroren.stock.data.entity.HotIndustrySpecificData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.USStockRankingData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class StockRankingNewActivity extends SystemBasicRecyclerActivity {
    /**
     * Ranking category from the launch request. Some loaders send it as "type", and with
     * marketType it picks the loader, the parser, the adapter, the row binding and the click
     * target.
     */
    private int rankType = 0;
    /**
     * Zero-based page sent as "page". When a reply arrives, 0 means replace the list and anything
     * above 0 means append. Pull-down and the sort toggle reset it to 0, and pull-up increments
     * it.
     */
    private int pageIndex = 0;
    /**
     * Rows requested per page, sent as "pagesize" by every loader.
     */
    private int pageSize = 20;
    /**
     * Sort order sent as "dir". 0 and 1 are the values the code reacts to: it picks the sort icon
     * and tells swapUpDownText which way to rewrite titles.
     */
    private int sortDirection = 0;
    /**
     * -1 unless the launch request sets it. loadUsRanking leaves "subtype" out at -1, while
     * loadTypeSubRanking sends it whatever its value.
     */
    private int subType = -1;
    TextView headerTextView;
    /**
     * Tappable label next to the list that shows the sort heading from the reply and carries the
     * sort-direction icon.
     */
    TextView sortTextView;
    /**
     * Shared adapter for every mode except HK rankType 1..4. Its list holds one of four bean
     * types, decided by marketType and rankType.
     */
    private StockRankingNewActivity.RankingAdapter rankingAdapter;
    /**
     * Adapter for HK rankType 1..4, typed to ETF list beans.
     */
    private StockRankingNewActivity.HotEtfAdapter etfAdapter;
    /**
     * 0 and 1 are the only market values that any branch in this class handles. For another value,
     * loadCurrentRanking sends nothing and initData picks no adapter.
     */
    private int marketType;
    /**
     * Sent as "plateid" by the two plate loaders (HK rankType 0 and US rankType 5).
     */
    String plateId;
    /**
     * Title shown from the launch request until the first page's reply replaces it with the server
     * title.
     */
    String mainTitle;
    private List<HotIndustrySpecificData.HotlistsBean> hotlists = new ArrayList();

    /**
     * Opens the stock screen for the tapped ETF row. The numeric market is turned into a string
     * both for the market-code lookup and as the raw market argument, and innercode is turned into
     * a string as well. position indexes the adapter list that itemClick passes in.
     */
    private void openHotEtfStock(List<HKHotETFListData.HotlistsBean.ListsBean> data, int position) {
        HKHotETFListData.HotlistsBean.ListsBean bean = data.get(position);
        ScreenRouter.moveToStock(
                StockMarketUtil.getMarketCodeId(bean.getMarket() + ""),
                bean.getInnercode() + "",
                bean.getStockcode(),
                bean.getStockname(),
                bean.getMarket() + "",
                bean.getSeltype(),
                bean.getSelid()
        );
    }

    /**
     * Builds the request for HK rankType 6..11: it sends rankType itself as "type" and a fixed
     * "auto" of "0", with id 408. For example, rankType 7, direction 1 and page 2 give type=7,
     * dir=1, page=2, pagesize=20. The request is only queued through addRequestToRequestCache, and
     * the reply comes back later in updateViewData.
     */
    private void loadCategoryRanking() {
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("type", this.rankType + ""));
        list.add(new KeyValueData("dir", this.sortDirection + ""));
        list.add(new KeyValueData("page", this.pageIndex + ""));
        list.add(new KeyValueData("pagesize", this.pageSize + ""));
        list.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        list.add(new KeyValueData("deviceid", AppEnvironment.imei));
        list.add(new KeyValueData("auto", "0"));
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(408);
        requestContext.setKeyValueDatas(list);
        this.addRequestToRequestCache(requestContext);
    }

    /**
     * Request for HK rankType 4: a fixed type 2 with subtype 4 and id 408, so the reply's shape
     * does not depend on rankType. The loaders for subtypes 1 to 3 differ only in the "subtype"
     * value.
     */
    private void loadSubtype4Ranking() {
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("type", "2"));
        list.add(new KeyValueData("subtype", "4"));
        list.add(new KeyValueData("dir", this.sortDirection + ""));
        list.add(new KeyValueData("page", this.pageIndex + ""));
        list.add(new KeyValueData("pagesize", this.pageSize + ""));
        list.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        list.add(new KeyValueData("deviceid", AppEnvironment.imei));
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(408);
        requestContext.setKeyValueDatas(list);
        this.addRequestToRequestCache(requestContext);
    }

    /**
     * Request for HK rankType 3: a fixed type 2 with subtype 3 and id 408, with no "auto"
     * parameter, unlike loadCategoryRanking.
     */
    private void loadSubtype3Ranking() {
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("type", "2"));
        list.add(new KeyValueData("subtype", "3"));
        list.add(new KeyValueData("dir", this.sortDirection + ""));
        list.add(new KeyValueData("page", this.pageIndex + ""));
        list.add(new KeyValueData("pagesize", this.pageSize + ""));
        list.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        list.add(new KeyValueData("deviceid", AppEnvironment.imei));
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(408);
        requestContext.setKeyValueDatas(list);
        this.addRequestToRequestCache(requestContext);
    }

    /**
     * Request for HK rankType 2: a fixed type 2 with subtype 2 and id 408.
     */
    private void loadSubtype2Ranking() {
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("type", "2"));
        list.add(new KeyValueData("subtype", "2"));
        list.add(new KeyValueData("dir", this.sortDirection + ""));
        list.add(new KeyValueData("page", this.pageIndex + ""));
        list.add(new KeyValueData("pagesize", this.pageSize + ""));
        list.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        list.add(new KeyValueData("deviceid", AppEnvironment.imei));
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(408);
        requestContext.setKeyValueDatas(list);
        this.addRequestToRequestCache(requestContext);
    }

    /**
     * Request for HK rankType 0: a fixed type 4 with the plate id and id 855. updateViewData
     * parses the reply as HotIndustrySpecificData because rankType is 0, not because of the id.
     */
    private void loadPlateType4Ranking() {
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("type", "4"));
        list.add(new KeyValueData("plateid", this.plateId));
        list.add(new KeyValueData("dir", this.sortDirection + ""));
        list.add(new KeyValueData("page", this.pageIndex + ""));
        list.add(new KeyValueData("pagesize", this.pageSize + ""));
        list.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        list.add(new KeyValueData("deviceid", AppEnvironment.imei));
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(855);
        requestContext.setKeyValueDatas(list);
        this.addRequestToRequestCache(requestContext);
    }

    /**
     * Request for HK rankType 1: a fixed type 2 with subtype 1 and id 408.
     */
    private void loadSubtype1Ranking() {
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("type", "2"));
        list.add(new KeyValueData("subtype", "1"));
        list.add(new KeyValueData("dir", this.sortDirection + ""));
        list.add(new KeyValueData("page", this.pageIndex + ""));
        list.add(new KeyValueData("pagesize", this.pageSize + ""));
        list.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        list.add(new KeyValueData("deviceid", AppEnvironment.imei));
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(408);
        requestContext.setKeyValueDatas(list);
        this.addRequestToRequestCache(requestContext);
    }

    /**
     * Request for HK rankType 12: it sends rankType and subType as they stand, including a subType
     * of -1. handleTransactionRanking parses the reply.
     */
    private void loadTypeSubRanking() {
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("type", this.rankType + ""));
        list.add(new KeyValueData("dir", this.sortDirection + ""));
        list.add(new KeyValueData("subtype", this.subType + ""));
        list.add(new KeyValueData("page", this.pageIndex + ""));
        list.add(new KeyValueData("pagesize", this.pageSize + ""));
        list.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        list.add(new KeyValueData("deviceid", AppEnvironment.imei));
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(408);
        requestContext.setKeyValueDatas(list);
        this.addRequestToRequestCache(requestContext);
    }

    /**
     * Request for US rankType 5: a fixed type 5 with the plate id and id 410. The reply is parsed
     * as HotIndustrySpecificData.
     */
    private void loadPlateType5Ranking() {
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("type", "5"));
        list.add(new KeyValueData("plateid", this.plateId));
        list.add(new KeyValueData("dir", this.sortDirection + ""));
        list.add(new KeyValueData("page", this.pageIndex + ""));
        list.add(new KeyValueData("pagesize", this.pageSize + ""));
        list.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        list.add(new KeyValueData("deviceid", AppEnvironment.imei));
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(410);
        requestContext.setKeyValueDatas(list);
        this.addRequestToRequestCache(requestContext);
    }

    /**
     * Request for US rankType 1..4 and 8. It sends no "deviceid" and adds "subtype" only when
     * subType is not -1. For example, rankType 8 with subType -1 sends type=8 without a subtype
     * under id 467, while rankType 3 with subType 2 sends type=3 and subtype=2 under id 410.
     */
    private void loadUsRanking() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("type", this.rankType + ""));
        if (-1 != this.subType) list.add(new KeyValueData("subtype", this.subType + ""));
        if (8 == this.rankType) requestContext.setRequestID(467);
        else requestContext.setRequestID(410);
        list.add(new KeyValueData("dir", this.sortDirection + ""));
        list.add(new KeyValueData("page", this.pageIndex + ""));
        list.add(new KeyValueData("pagesize", this.pageSize + ""));
        list.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        requestContext.setKeyValueDatas(list);
        this.addRequestToRequestCache(requestContext);
    }

    /**
     * Parses the transaction-ranking reply for HK rankType 12 and US rankType 8. An empty or
     * missing change list calls setEnd. Page 0 sets the sort label from the subtitle and the title
     * from the reply, then replaces the list. Later pages append.
     */
    private void handleTransactionRanking(String json) {
        HKUSTransactionRankingDta data = CommonDataParser.fromJson2(json, HKUSTransactionRankingDta.class);
        if (data == null || data.getChangelist() == null || data.getChangelist().size() <= 0) {
            this.setEnd();
        } else {
            // The page index is read when the reply arrives, so a reset made before the request
            // was sent makes this branch replace the list rather than append to it.
            if (this.pageIndex > 0) {
                this.rankingAdapter.addAll(data.getChangelist());
            } else {
                this.setStart();
                this.sortTextView.setText(data.getSubtitle());
                this.titleNameView.setText(this.swapUpDownText(data.getTitle()));
                this.rankingAdapter.setDataList(data.getChangelist());
            }
        }
    }

    /**
     * Direction 0 picks one drawable and any other value picks the other. setCompoundDrawables
     * draws with the bounds already on the drawable, so they are set to its minimum size first.
     */
    private void updateSortIcon() {
        Drawable drawable;
        if (this.sortDirection == 0) {
            drawable = this.getResources().getDrawable(2131231703);
        } else {
            drawable = this.getResources().getDrawable(2131231705);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.sortTextView.setCompoundDrawables(null, null, drawable, null);
    }

    // Makes the rise/fall wording of a title match the current sort direction
    private String swapUpDownText(String text) {
        // Direction 0 replaces every "跌" with "涨", direction 1 does the reverse, and any other
        // value returns the text unchanged. A null title throws here, and the try block in
        // updateViewData catches it.
        int e = this.sortDirection;
        if (e == 0) {
            text = text.replace("跌", "涨");
        } else if (1 == e) {
            text = text.replace("涨", "跌");
        }

        return text;
    }

    /**
     * Opens the stock for a hot-industry row, used for HK rankType 0 and 5 and US rankType 5.
     * These beans name their fields with a "hot" prefix, and the market number is passed as a
     * string in the same way as in the other open methods.
     */
    private void openHotIndustryStock(List<HotIndustrySpecificData.HotlistsBean.ListsBean> data, int position) {
        HotIndustrySpecificData.HotlistsBean.ListsBean bean = data.get(position);
        ScreenRouter.moveToStock(
                StockMarketUtil.getMarketCodeId(bean.getHotdetailedmarket() + ""),
                bean.getHotinnercode() + "",
                bean.getHotcode(),
                bean.getHotcodename(),
                bean.getHotdetailedmarket() + "",
                bean.getSeltype(),
                bean.getSelid()
        );
    }

    /**
     * Opens the stock for an HK ranking row, used for HK rankType 6..11.
     */
    private void openHkRankingStock(List<HKStockRankingData.ListsBeanX.ListsBean> data, int position) {
        HKStockRankingData.ListsBeanX.ListsBean bean = data.get(position);
        ScreenRouter.moveToStock(
                StockMarketUtil.getMarketCodeId(bean.getMarket() + ""),
                bean.getInnercode() + "",
                bean.getStockcode(),
                bean.getStockname(),
                bean.getMarket() + "",
                bean.getSeltype(),
                bean.getSelid()
        );
    }

    /**
     * Opens the stock for a US ranking row, used for every US rankType other than 5 and 8.
     */
    private void openUsRankingStock(List<USStockRankingData.ListsBeanX.ListsBean> data, int position) {
        USStockRankingData.ListsBeanX.ListsBean bean = data.get(position);
        ScreenRouter.moveToStock(
                StockMarketUtil.getMarketCodeId(bean.getMarket() + ""),
                bean.getInnercode() + "",
                bean.getStockcode(),
                bean.getStockname(),
                bean.getMarket() + "",
                bean.getSeltype(),
                bean.getSelid()
        );
    }

    /**
     * Opens the stock for a transaction-ranking row, used for HK rankType 12 and US rankType 8.
     */
    private void openTransactionStock(List<HKUSTransactionRankingDta.ChangelistBean> data, int position) {
        HKUSTransactionRankingDta.ChangelistBean bean = data.get(position);
        ScreenRouter.moveToStock(
                StockMarketUtil.getMarketCodeId(bean.getMarket() + ""),
                bean.getInnercode() + "",
                bean.getStockcode(),
                bean.getStockname(),
                bean.getMarket() + "",
                bean.getSeltype(),
                bean.getSelid()
        );
    }

    /**
     * Copies the launch parameters when initRequest is present. Otherwise the field defaults stay:
     * rankType 0, sortDirection 0, subType -1 and marketType 0. It then wires the sort label,
     * builds both adapters, wraps the chosen one for the list and sets the starting icon.
     */
    private void initData() {

        if (this.initRequest != null) {
            this.plateId = this.initRequest.getPlateid();
            this.mainTitle = this.initRequest.getMainTitleName();
            this.sortDirection = this.initRequest.getSortType();
            this.rankType = this.initRequest.getType();
            this.marketType = this.initRequest.getHKOrUS();
            this.subType = this.initRequest.getSubtype();
        }

        this.titleNameView.setText(this.mainTitle);
        this.headerTextView = this.findViewById(R.id.tv_ranking_header);
        this.sortTextView = this.findViewById(R.id.tv_sort_data);
        // pageIndex is reset before the reload so the reply replaces the list. The toggle runs
        // before the load so the request carries the new direction.
        this.sortTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StockRankingNewActivity.this.pageIndex = 0;
                StockRankingNewActivity.this.toggleSortDirection();
                StockRankingNewActivity.this.loadCurrentRanking();
            }
        });
        this.mRecyclerView.setFocusableInTouchMode(false);
        this.mRecyclerView.setHasFixedSize(false);
        this.rankingAdapter = new StockRankingNewActivity.RankingAdapter(this);
        this.etfAdapter = new StockRankingNewActivity.HotEtfAdapter(this);
        // For HK, the condition sends rankType 1..4 (and negative values) to the ETF adapter and
        // rankType 0, 5 and 6..12 to the ranking adapter. rankType 13 or above gets neither. For
        // example, rankType 3 uses etfAdapter and rankType 9 uses rankingAdapter.
        if (this.marketType == 0) {
            if (this.rankType != 0 && 5 != this.rankType && (this.rankType <= 5 || this.rankType >= 13)) {
                if (this.rankType < 5) {
                    this.mLRecyclerViewAdapter = new LRecyclerViewAdapter(this.etfAdapter);
                }
            } else {
                this.mLRecyclerViewAdapter = new LRecyclerViewAdapter(this.rankingAdapter);
            }
        } else if (1 == this.marketType) {
            // Every US ranking type uses the shared ranking adapter, and its binding branches on
            // rankType per row.
            this.mLRecyclerViewAdapter = new LRecyclerViewAdapter(this.rankingAdapter);
        }

        this.setRcyclerItemClicklistener(true);
        this.mRecyclerView.setAdapter(this.mLRecyclerViewAdapter);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mRecyclerView.setBackgroundColor(this.getResColor(MyApplicationLike.isDaySkin() ? R.color.C9 : R.color.C9_night));
        this.mRecyclerView.setLoadMoreEnabled(true);
        // Sets the icon to match the sortDirection that came from the launch request.
        this.updateSortIcon();
    }

    /**
     * Picks the loader from marketType and rankType. For HK, 0 is the plate request, 1..4 the
     * fixed subtype requests, 6..11 the category request and 12 the type-plus-subtype request; 5
     * and other values send nothing. For US, 1..4 and 8 go to loadUsRanking, 5 to the plate
     * request, and anything else sends nothing.
     */
    protected void loadCurrentRanking() {
        if (this.marketType == 0) {
            switch (this.rankType) {
                case 0:
                    this.loadPlateType4Ranking();
                    return;
                case 1:
                    this.loadSubtype1Ranking();
                    return;
                case 2:
                    this.loadSubtype2Ranking();
                    return;
                case 3:
                    this.loadSubtype3Ranking();
                    return;
                case 4:
                    this.loadSubtype4Ranking();
                    return;
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                    this.loadCategoryRanking();
                    return;
                case 12:
                    this.loadTypeSubRanking();
                default:
            }
        } else if (1 == this.marketType) {
            // rankType 1..4 skips this block and reaches loadUsRanking, 5 returns after the plate
            // request, and 8 falls through to loadUsRanking. Every other value returns without a
            // request.
            if (this.rankType != 1 && this.rankType != 2 && this.rankType != 3 && this.rankType != 4) {
                if (this.rankType == 5) {
                    this.loadPlateType5Ranking();
                    return;
                }

                if (this.rankType != 8) {
                    return;
                }
            }

            this.loadUsRanking();
        }
    }

    /**
     * Maps 0 to 1 and any other value to 0, then redraws the icon. It does not reset the page or
     * reload; the sort-label click does both around this call.
     */
    protected void toggleSortDirection() {
        this.sortDirection = this.sortDirection == 0 ? 1 : 0;
        this.updateSortIcon();
    }

    /**
     * Mirrors the adapter choice in initData. position indexes the current adapter list. The raw
     * lists from rankingAdapter are cast to the bean type that updateViewData stored for the same
     * marketType and rankType.
     */
    @Override
    protected void itemClick(int position) {
        if (this.marketType == 0) {
            if (this.rankType != 0 && 5 != this.rankType) {
                if (this.rankType < 5) {
                    this.openHotEtfStock(this.etfAdapter.getDataList(), position);
                } else if (this.rankType > 5 && this.rankType < 12) {
                    this.openHkRankingStock((List) this.rankingAdapter.getmDataList(), position);
                } else if (12 == this.rankType) {
                    this.openTransactionStock((List) this.rankingAdapter.getmDataList(), position);
                }
            } else {
                this.openHotIndustryStock((List) this.rankingAdapter.getmDataList(), position);
            }
        } else if (1 == this.marketType) {
            if (8 == this.rankType) {
                this.openTransactionStock((List) this.rankingAdapter.getmDataList(), position);
            } else if (5 == this.rankType) {
                this.openHotIndustryStock((List) this.rankingAdapter.getmDataList(), position);
            } else {
                this.openUsRankingStock((List) this.rankingAdapter.getmDataList(), position);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before refreshData, because the loaders read plateId, rankType,
        // marketType, subType and sortDirection, which initData sets from the launch request.
        initData();
        refreshData();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    public void netChanged(boolean netConnect) {

    }

    /**
     * Resets to page 0, so the reply calls setStart and replaces the list instead of appending.
     */
    @Override
    protected void pullDownRefresh() {

        this.pageIndex = 0;
        this.loadCurrentRanking();
    }

    /**
     * Advances the page before reloading, so the reply is appended. For example, after page 0 a
     * pull-up sends page=1. If that page comes back empty, setEnd is called and pageIndex stays at
     * 1.
     */
    @Override
    protected void pullUpRefresh() {

        this.pageIndex++;
        this.refreshData();
    }

    /**
     * Reloads with the current pageIndex unchanged, so it appends or replaces depending on where
     * paging stands.
     */
    @Override
    protected void refreshData() {

        this.loadCurrentRanking();
    }

    @Override
    protected void setLayout() {

        this.setContentView(2131493753);
    }

    /**
     * Parses replies for the listed request ids. The parser is chosen from marketType and rankType
     * as they are when the reply arrives, not from the id. Each branch follows the same pattern:
     * an empty or missing nested list calls setEnd and returns, page 0 calls setStart, sets the
     * title and replaces the data, and a later page appends. Any exception is printed and leaves
     * the list as it was.
     */
    @Override
    protected void updateViewData(int requestID, String json) {
        super.updateViewData(requestID, json);

        try {
            this.setList();

            if (requestID == 855
                    || requestID == 408
                    || requestID == 410
                    || requestID == 467
                    || requestID == 482
                    || requestID == 483) {

                if (this.marketType == 0) {
                    if (this.rankType != 0 && 5 != this.rankType) {
                        // HK rankType 1..4: on page 0 the sort label shows the reply's
                        // reservedtype and the title comes from the first hot list.
                        if (this.rankType < 5) {
                            HKHotETFListData data = CommonDataParser.fromJson2(json, HKHotETFListData.class);
                            // The short-circuit order matters: each null or size check guards the
                            // get(0) call that follows it.
                            if (((data == null || data.getHotlists() == null
                                    || data.getHotlists().size() <= 0 || data.getHotlists().get(0) == null
                                    || data.getHotlists().get(0).getLists() == null
                                    || data.getHotlists().get(0).getLists().size() <= 0))) {
                                this.setEnd();
                                return;
                            }

                            if (this.pageIndex > 0) {
                                this.etfAdapter.addAll(data.getHotlists().get(0).getLists());
                            } else {
                                this.setStart();
                                this.sortTextView.setText(data.getHotlists().get(0).getReservedtype());
                                this.titleNameView.setText(this.swapUpDownText(data.getHotlists().get(0).getTitle()));
                                this.etfAdapter.setDataList(data.getHotlists().get(0).getLists());
                            }
                        } else if (this.rankType > 5 && this.rankType < 12) {
                            HKStockRankingData data = CommonDataParser.fromJson2(json, HKStockRankingData.class);
                            if (((data == null || data.getLists() == null
                                    || data.getLists().size() <= 0
                                    || data.getLists().get(0) == null
                                    || data.getLists().get(0).getLists() == null
                                    || data.getLists().get(0).getLists().size() <= 0))) {
                                this.setEnd();
                                return;
                            }

                            // For rankType 8 and 11 the label is set to a fixed text on every
                            // page, and RankingAdapter shows the trade-value field in place of the
                            // change rate.
                            if (8 == this.rankType || 11 == this.rankType) {
                                this.sortTextView.setText("成交额");
                            }

                            if (this.pageIndex > 0) {
                                this.rankingAdapter.addAll(data.getLists().get(0).getLists());
                            } else {
                                this.setStart();
                                this.titleNameView.setText(this.swapUpDownText(data.getLists().get(0).getListname()));
                                this.rankingAdapter.setDataList(data.getLists().get(0).getLists());
                            }
                        } else if (12 == this.rankType) {
                            this.handleTransactionRanking(json);
                        }
                    } else {
                        HotIndustrySpecificData data = CommonDataParser.fromJson2(json, HotIndustrySpecificData.class);
                        if (((data == null || data.getHotlists() == null
                                || data.getHotlists().size() <= 0
                                || data.getHotlists().get(0) == null
                                || data.getHotlists().get(0).getLists() == null
                                || data.getHotlists().get(0).getLists().size() <= 0))) {
                            this.setEnd();
                            return;
                        }
                        if (this.pageIndex > 0) {
                            this.rankingAdapter.addAll(data.getHotlists().get(0).getLists());
                        } else {
                            this.setStart();
                            this.titleNameView.setText(this.swapUpDownText(data.getHotlists().get(0).getPlatename()));
                            this.rankingAdapter.setDataList(data.getHotlists().get(0).getLists());
                        }
                    }
                } else if (1 == this.marketType) {
                    // US rankType 8 uses the same transaction-ranking parser as HK rankType 12.
                    if (8 == this.rankType) {
                        this.handleTransactionRanking(json);
                    } else if (5 == this.rankType) {
                        HotIndustrySpecificData data = CommonDataParser.fromJson2(json, HotIndustrySpecificData.class);
                        if (((data == null || data.getHotlists() == null
                                || data.getHotlists().size() <= 0
                                || data.getHotlists().get(0) == null
                                || data.getHotlists().get(0).getLists() == null
                                || data.getHotlists().get(0).getLists().size() <= 0))) {
                            this.setEnd();
                            return;
                        }
                        if (this.pageIndex > 0) {
                            this.rankingAdapter.addAll(data.getHotlists().get(0).getLists());
                        } else {
                            this.setStart();
                            this.titleNameView.setText(this.swapUpDownText(data.getHotlists().get(0).getPlatename()));
                            this.rankingAdapter.setDataList(data.getHotlists().get(0).getLists());
                        }
                    } else {
                        USStockRankingData data = CommonDataParser.fromJson2(json, USStockRankingData.class);
                        if (((data == null || data.getLists() == null
                                || data.getLists().size() <= 0
                                || data.getLists().get(0) == null
                                || data.getLists().get(0).getLists() == null
                                || data.getLists().get(0).getLists().size() <= 0))) {
                            this.setEnd();
                            return;
                        }
                        if (this.pageIndex > 0) {
                            this.rankingAdapter.addAll(data.getLists().get(0).getLists());
                        } else {
                            this.setStart();
                            this.titleNameView.setText(this.swapUpDownText(data.getLists().get(0).getTitle()));
                            this.rankingAdapter.setDataList(data.getLists().get(0).getLists());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row view holder shared by both adapters. Its views are looked up once from the inflated row.
     * logoImage is a TextView that StockQuoteFormatter.setMarketTag fills. delayView's visibility
     * is set only for HK hot-industry rows.
     */
    class RankingViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final TextView logoImage;
        private final TextView nameText;
        private final TextView priceText;
        private final TextView changeText;
        private final TextView codeText;
        private final TextView delayView;

        public RankingViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.logoImage = itemView.findViewById(R.id.stock_logo_tv);
            this.nameText = itemView.findViewById(R.id.stock_name);
            this.priceText = itemView.findViewById(R.id.stock_current_price);
            this.changeText = itemView.findViewById(R.id.stock_change_value);
            this.codeText = itemView.findViewById(R.id.stock_code);
            this.delayView = itemView.findViewById(R.id.stock_update_tv);
        }
    }

    /**
     * Binds ETF rows for HK rankType 1..4. It sets no market tag, and the change column shows the
     * reserved field, colored by StockQuoteFormatter.getThemeChangeColor of that same value.
     */
    private class HotEtfAdapter extends RecyclerListBaseAdapter<HKHotETFListData.HotlistsBean.ListsBean> {

        private LayoutInflater inflater;

        public HotEtfAdapter(Context mContext) {
            inflater = LayoutInflater.from(mContext);
            this.mContext = mContext;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // mDataList holds whatever setDataList and addAll last stored, so position is an index
            // into the combined pages.
            HKHotETFListData.HotlistsBean.ListsBean bean = mDataList.get(position);

            StockRankingNewActivity.RankingViewHolder c_ = (StockRankingNewActivity.RankingViewHolder) holder;
            c_.nameText.setText(bean.getStockname());
            c_.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, StockQuoteFormatter.getTextSizeForWidth(bean.getStockname()));
            c_.priceText.setText(StockQuoteFormatter.stripSignOrDash(bean.getNowv()));
            c_.changeText.setText(bean.getReserved());
            c_.codeText.setText(bean.getStockcode() + "");
            c_.priceText.setTextColor(StockQuoteFormatter.getThemeChangeColor(bean.getNowv()));
            c_.changeText.setTextColor(StockQuoteFormatter.getThemeChangeColor(bean.getReserved()));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates the ETF row layout, which is a different resource from the one
            // RankingAdapter uses. It returns the RankingViewHolder that onBindViewHolder casts
            // to.
            return new StockRankingNewActivity.RankingViewHolder(LayoutInflater.from(mContext).inflate(2131494714, parent, false));
        }
    }

    /**
     * Raw-typed adapter whose list holds one of four bean types. onBindViewHolder works out the
     * type again from the activity's marketType and rankType on every bind, so those fields must
     * match the data that updateViewData stored.
     */
    private class RankingAdapter extends RecyclerListBaseAdapter {
        private LayoutInflater inflater;

        public RankingAdapter(Context mContext) {
            inflater = LayoutInflater.from(mContext);
            this.mContext = mContext;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (StockRankingNewActivity.this.marketType == 0) {
                // HK rankType 6..11 rows hold HKStockRankingData list beans.
                if (StockRankingNewActivity.this.rankType > 5 && StockRankingNewActivity.this.rankType < 12) {


                    HKStockRankingData.ListsBeanX.ListsBean bean = (HKStockRankingData.ListsBeanX.ListsBean) mDataList.get(position);
                    StockRankingNewActivity.RankingViewHolder c_ = (StockRankingNewActivity.RankingViewHolder) holder;
                    StockQuoteFormatter.setMarketTag(bean.getMarket(), c_.logoImage);
                    c_.nameText.setText(bean.getStockname());
                    c_.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, StockQuoteFormatter.getTextSizeForWidth(bean.getStockname()));
                    c_.priceText.setText(StockQuoteFormatter.stripSignOrDash(bean.getNowv()));
                    // rankType 8 and 11 show the trade-value field without a change color. The
                    // other types show the change rate, colored by its own value.
                    if (8 != StockRankingNewActivity.this.rankType && 11 != StockRankingNewActivity.this.rankType) {
                        c_.changeText.setText(bean.getUpdownrate());
                        c_.changeText.setTextColor(StockQuoteFormatter.getThemeChangeColor(bean.getUpdownrate()));
                    } else {
                        c_.changeText.setText(bean.getLitotalvaluetrade());
                    }

                    c_.codeText.setText(bean.getStockcode());
                    c_.priceText.setTextColor(StockQuoteFormatter.getThemeChangeColor(bean.getNowv()));
                } else if (StockRankingNewActivity.this.rankType != 0 && 5 != StockRankingNewActivity.this.rankType) {
                    if (12 == StockRankingNewActivity.this.rankType) {
                        HKUSTransactionRankingDta.ChangelistBean bean = (HKUSTransactionRankingDta.ChangelistBean) mDataList.get(position);
                        StockRankingNewActivity.RankingViewHolder c_ = (StockRankingNewActivity.RankingViewHolder) holder;
                        StockQuoteFormatter.setMarketTag(String.valueOf(bean.getMarket()), c_.logoImage);
                        c_.nameText.setText(bean.getStockname());
                        c_.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, StockQuoteFormatter.getTextSizeForWidth(bean.getStockname()));
                        c_.priceText.setText(StockQuoteFormatter.stripSignOrDash(bean.getNowv()));
                        c_.changeText.setText(bean.getSelectvalue());
                        c_.codeText.setText(bean.getStockcode());
                        c_.priceText.setTextColor(StockQuoteFormatter.getThemeChangeColor(bean.getNowv()));
                        c_.changeText.setTextColor(StockQuoteFormatter.getThemeChangeColor(bean.getSelectvalue()));
                    }
                } else {
                    HotIndustrySpecificData.HotlistsBean.ListsBean bean = (HotIndustrySpecificData.HotlistsBean.ListsBean) mDataList.get(position);
                    StockRankingNewActivity.RankingViewHolder c_ = (StockRankingNewActivity.RankingViewHolder) holder;
                    StockQuoteFormatter.setMarketTag(String.valueOf(bean.getHotdetailedmarket()), c_.logoImage);
                    c_.nameText.setText(bean.getHotcodename());
                    c_.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, StockQuoteFormatter.getTextSizeForWidth(bean.getHotcodename()));
                    c_.priceText.setText(StockQuoteFormatter.stripSignOrDash(bean.getHotcodeprice()));
                    c_.changeText.setText(bean.getHotcodeupdownrate());
                    c_.codeText.setText(bean.getHotcode());
                    c_.priceText.setTextColor(StockQuoteFormatter.getThemeChangeColor(bean.getHotcodeprice()));
                    c_.changeText.setTextColor(StockQuoteFormatter.getThemeChangeColor(bean.getHotcodeupdownrate()));
                    c_.delayView.setVisibility(bean.getIsDelay() == 1 ? View.VISIBLE : View.GONE);
                }
            } else if (1 == StockRankingNewActivity.this.marketType) {
                // US rankType 8 rows are transaction beans whose change column shows the selected
                // value.
                if (8 == StockRankingNewActivity.this.rankType) {
                    HKUSTransactionRankingDta.ChangelistBean bean = (HKUSTransactionRankingDta.ChangelistBean) mDataList.get(position);
                    StockRankingNewActivity.RankingViewHolder c_ = (StockRankingNewActivity.RankingViewHolder) holder;
                    StockQuoteFormatter.setMarketTag(String.valueOf(bean.getMarket()), c_.logoImage);
                    c_.nameText.setText(bean.getStockname());
                    c_.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, StockQuoteFormatter.getTextSizeForWidth(bean.getStockname()));
                    c_.priceText.setText(StockQuoteFormatter.stripSignOrDash(bean.getNowv()));
                    c_.changeText.setText(bean.getSelectvalue());
                    c_.codeText.setText(bean.getStockcode());
                    c_.priceText.setTextColor(StockQuoteFormatter.getThemeChangeColor(bean.getNowv()));
                    c_.changeText.setTextColor(StockQuoteFormatter.getThemeChangeColor(bean.getSelectvalue()));
                } else if (5 == StockRankingNewActivity.this.rankType) {
                    HotIndustrySpecificData.HotlistsBean.ListsBean bean = (HotIndustrySpecificData.HotlistsBean.ListsBean) mDataList.get(position);
                    StockRankingNewActivity.RankingViewHolder c_ = (StockRankingNewActivity.RankingViewHolder) holder;
                    StockQuoteFormatter.setMarketTag(String.valueOf(bean.getHotdetailedmarket()), c_.logoImage);
                    c_.nameText.setText(bean.getHotcodename());
                    c_.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, StockQuoteFormatter.getTextSizeForWidth(bean.getHotcodename()));
                    c_.priceText.setText(StockQuoteFormatter.stripSignOrDash(bean.getHotcodeprice()));
                    c_.changeText.setText(bean.getHotcodeupdownrate());
                    c_.codeText.setText(bean.getHotcode());
                    c_.priceText.setTextColor(StockQuoteFormatter.getThemeChangeColor(bean.getHotcodeprice()));
                    c_.changeText.setTextColor(StockQuoteFormatter.getThemeChangeColor(bean.getHotcodeupdownrate()));
                } else {
                    USStockRankingData.ListsBeanX.ListsBean bean = (USStockRankingData.ListsBeanX.ListsBean) mDataList.get(position);
                    StockRankingNewActivity.RankingViewHolder c_ = (StockRankingNewActivity.RankingViewHolder) holder;
                    StockQuoteFormatter.setMarketTag(String.valueOf(bean.getMarket()), c_.logoImage);
                    c_.nameText.setText(bean.getStockname());
                    c_.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, StockQuoteFormatter.getTextSizeForWidth(bean.getStockname()));
                    c_.priceText.setText(StockQuoteFormatter.stripSignOrDash(bean.getNowv()));
                    c_.changeText.setText(bean.getUpdownrate());
                    c_.codeText.setText(bean.getStockcode());
                    c_.priceText.setTextColor(StockQuoteFormatter.getThemeChangeColor(bean.getNowv()));
                    c_.changeText.setTextColor(StockQuoteFormatter.getThemeChangeColor(bean.getUpdownrate()));
                }
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates the ranking row layout for every mode this adapter serves. onBindViewHolder
            // relies on the holder being a RankingViewHolder.
            return new StockRankingNewActivity.RankingViewHolder(LayoutInflater.from(mContext).inflate(2131494716, parent, false));
        }
    }
}
