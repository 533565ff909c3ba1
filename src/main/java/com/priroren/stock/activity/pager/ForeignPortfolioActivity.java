/*
 * Shows a portfolio page built from one position response. The list header holds yields, a rating,
 * a rank, a trade-record list and the tabs, a recycler list holds current or closed positions, and
 * the footer holds an asset-ratio arc chart. onCreate finds the header and footer views that
 * setupConfig inflated and attaches them to the recycler adapter. It then queues request 262 for
 * the position data and request 264 carrying the selected type tab. updateViewData parses each 262
 * reply and hands it to bindPositionResponse, which keeps it in positionResponse so switching
 * between the current and history lists re-binds from memory without a new request. The shared
 * field tradeTabType (1 current, 2 history) decides which list the binder, onClick and
 * CompoundDataAdapter show and how each row is laid out.
 */
package com.priroren.stock.activity.pager;

import com.priroren.stock.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSimpleImageRecyclerActivity;
import com.priroren.stock.crypto.CodeSigner;
import com.priroren.stock.data.entity.ForeignChartData;
import com.priroren.stock.data.entity.ForeignCompoundData;
import com.priroren.stock.data.entity.ForeignOtherPositionResponse;
import com.priroren.stock.data.entity.ForeignTradeRecord;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.FundResponseParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.image.basic.TimeImageView;
import com.priroren.stock.image.basic.WaterLineView;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.ForeignAnalysisArcChart;
import com.priroren.stock.ui.component.NoScrollListView;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener for the back container, the two trade tabs and the four
 * type tabs; onClick tells them apart by view id.
 */
public class ForeignPortfolioActivity extends SystemBasicSimpleImageRecyclerActivity implements View.OnClickListener {
    private TextView avgHoldDayView;
    private TextView monthAvgDealView;
    private TextView monthAvgYieldView;
    private TextView totalRatioView;
    private TextView timeView;
    private TextView typeTab1;
    private TextView typeTab2;
    private TextView typeTab3;
    private TextView typeTab4;
    private View typeTabLine1;
    private View typeTabLine2;
    private View typeTabLine3;
    private View typeTabLine4;
    private NoScrollListView tradeRecordListView;
    /**
     * Rows of the trade-record list in the header. Each bind replaces them with the response's
     * warehouse items, and the list is never left empty after a bind because an empty result gets
     * one blank placeholder record.
     */
    private List<ForeignTradeRecord> tradeRecords;
    private TradeRecordAdapter tradeRecordAdapter;
    private LinearLayout currentTradeLayout;
    private LinearLayout historyTradeLayout;
    private TextView currentTradeText;
    private TextView historyTradeText;
    private View currentTradeLine;
    private View historyTradeLine;
    private View noDataView;
    private TextView noDataText;
    /**
     * Rows of the position list. They come from the stock list when tradeTabType is 1 and from the
     * cleared-stock list when it is 2, and a null list from the response is replaced by an empty
     * one.
     */
    private List<ForeignCompoundData> compoundDataList;
    private LayoutInflater inflater;
    /**
     * 1 shows current positions and 2 shows history. initData sets it to 1, and only the two
     * trade-tab clicks change it.
     */
    private int tradeTabType;
    /**
     * Selected type tab, 1 to 4, sent as the type of request 264. It starts at 4.
     */
    private int recordType;
    private LinearLayout footerChartLayout;
    private RelativeLayout footerChartTip;
    /**
     * Last parsed response, null until the first 262 reply is bound. The trade-tab clicks and the
     * trade-record header row read from it.
     */
    private ForeignOtherPositionResponse positionResponse;
    private RelativeLayout leftContainer;
    /**
     * Asset-ratio entries drawn in the footer chart; their count also sets the chart height.
     */
    private List<ForeignChartData> chartDataList;
    private RelativeLayout rightContainer;
    /**
     * The share fields are filled only when title, content and url are all non-empty, so a partial
     * set in a response leaves the earlier values in place.
     */
    private String shareTitle;
    private TextView titleView;
    private String shareContent;
    private ImageView backImage;
    private String shareUrl;
    private ImageView shareImage;
    private String shareUserId;
    private int shareType;
    private RelativeLayout headerLayout;
    private LinearLayout footerLayout;
    private RatingBar ratingBar;
    private TextView rankPrefixView;
    private TextView rankSuffixView;
    private TextView rankMiddleView;
    private TextView totalYieldView;
    private TextView winRatioView;
    private TextView yesterdayYieldView;
    private TextView maxLossView;
    /**
     * Reused by every position-row bind to build the bracketed stock code. It is emptied before
     * each append so one row's code never carries into the next.
     */
    private StringBuffer codeBuffer = new StringBuffer();
    /**
     * Created in initData. bindPositionResponse and onClick call setDataList on it, so neither may
     * run before initData.
     */
    private CompoundDataAdapter compoundDataAdapter = null;

    /**
     * Highlights one of two trade tabs. The chosen tab's underline and text take the accent color,
     * and the other tab goes back to a transparent underline and secondary text. Only 1 and 2
     * change anything; any other value returns without touching the views.
     */
    private void updateTradeTab(int tab) {
        if (tab == 1) {
            this.currentTradeLine.setBackgroundColor(getResColor(R.color.color_fund_f23030));
            this.currentTradeText.setTextColor(getResColor(R.color.color_fund_f23030));
            this.historyTradeLine.setBackgroundColor(getResColor(R.color.transparent));
            this.historyTradeText.setTextColor(getResColor(R.color.color_second_text));
            return;
        }
        if (tab != 2) {
            return;
        }
        this.currentTradeLine.setBackgroundColor(getResColor(R.color.transparent));
        this.currentTradeText.setTextColor(getResColor(R.color.color_second_text));
        this.historyTradeLine.setBackgroundColor(getResColor(R.color.color_fund_f23030));
        this.historyTradeText.setTextColor(getResColor(R.color.color_fund_f23030));
    }

    /**
     * Applies the same highlight scheme to four type tabs. The tab numbered by the argument gets
     * the accent underline and text, and the other three are reset. A value outside 1 to 4 leaves
     * all four unchanged.
     */
    private void updateTypeTab(int tab) {
        if (tab != 1) {
            if (tab != 2) {
                if (tab != 3) {
                    if (tab != 4) {
                        return;
                    }
                    this.typeTabLine1.setBackgroundColor(getResColor(R.color.transparent));
                    this.typeTab1.setTextColor(getResColor(R.color.color_second_text));
                    this.typeTabLine2.setBackgroundColor(getResColor(R.color.transparent));
                    this.typeTab2.setTextColor(getResColor(R.color.color_second_text));
                    this.typeTabLine3.setBackgroundColor(getResColor(R.color.transparent));
                    this.typeTab3.setTextColor(getResColor(R.color.color_second_text));
                    this.typeTabLine4.setBackgroundColor(getResColor(R.color.color_fund_f23030));
                    this.typeTab4.setTextColor(getResColor(R.color.color_fund_f23030));
                    return;
                }
                this.typeTabLine1.setBackgroundColor(getResColor(R.color.transparent));
                this.typeTab1.setTextColor(getResColor(R.color.color_second_text));
                this.typeTabLine2.setBackgroundColor(getResColor(R.color.transparent));
                this.typeTab2.setTextColor(getResColor(R.color.color_second_text));
                this.typeTabLine3.setBackgroundColor(getResColor(R.color.color_fund_f23030));
                this.typeTab3.setTextColor(getResColor(R.color.color_fund_f23030));
                this.typeTabLine4.setBackgroundColor(getResColor(R.color.transparent));
                this.typeTab4.setTextColor(getResColor(R.color.color_second_text));
                return;
            }
            this.typeTabLine1.setBackgroundColor(getResColor(R.color.transparent));
            this.typeTab1.setTextColor(getResColor(R.color.color_second_text));
            this.typeTabLine2.setBackgroundColor(getResColor(R.color.color_fund_f23030));
            this.typeTab2.setTextColor(getResColor(R.color.color_fund_f23030));
            this.typeTabLine3.setBackgroundColor(getResColor(R.color.transparent));
            this.typeTab3.setTextColor(getResColor(R.color.color_second_text));
            this.typeTabLine4.setBackgroundColor(getResColor(R.color.transparent));
            this.typeTab4.setTextColor(getResColor(R.color.color_second_text));
            return;
        }
        this.typeTabLine1.setBackgroundColor(getResColor(R.color.color_fund_f23030));
        this.typeTab1.setTextColor(getResColor(R.color.color_fund_f23030));
        this.typeTabLine2.setBackgroundColor(getResColor(R.color.transparent));
        this.typeTab2.setTextColor(getResColor(R.color.color_second_text));
        this.typeTabLine3.setBackgroundColor(getResColor(R.color.transparent));
        this.typeTab3.setTextColor(getResColor(R.color.color_second_text));
        this.typeTabLine4.setBackgroundColor(getResColor(R.color.transparent));
        this.typeTab4.setTextColor(getResColor(R.color.color_second_text));
    }

    /**
     * Reads from footerLayout, which only setupConfig assigns. It must therefore run after
     * setupConfig and before bindPositionResponse, which uses the chart layout, its tip and the
     * total-ratio text.
     */
    private void initFooterView() {
        this.footerChartLayout = (LinearLayout) this.footerLayout.findViewById(2131297196);
        this.footerChartTip = (RelativeLayout) this.footerLayout.findViewById(2131297205);
        this.totalRatioView = (TextView) this.footerLayout.findViewById(2131304410);
    }

    // Requests the data for the selected type tab
    private void requestRecords() {
        // Request 264 reuses the id of the request that opened this screen and adds recordType. It
        // is queued through the base class's request cache rather than sent directly here.
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(264);
        activityRequestContext.setId(this.initRequest.getId());
        activityRequestContext.setType(this.recordType);
        addRequestToRequestCache(activityRequestContext);
    }

    /**
     * Applies one parsed response to every part of the screen. The response is stored first so
     * that the trade-record adapter, whose header row reads positionResponse, finds it when the
     * list redraws after notifyDataSetChanged.
     */
    private void bindPositionResponse(ForeignOtherPositionResponse foreignOtherPositionResponse) {
        this.positionResponse = foreignOtherPositionResponse;
        if (!StringUtil.isEmpty(foreignOtherPositionResponse.getShareTitle()) && !StringUtil.isEmpty(foreignOtherPositionResponse.getShareContent()) && !StringUtil.isEmpty(foreignOtherPositionResponse.getShareUrl())) {
            this.shareTitle = foreignOtherPositionResponse.getShareTitle();
            this.shareContent = foreignOtherPositionResponse.getShareContent();
            this.shareUrl = foreignOtherPositionResponse.getShareUrl();
            this.shareType = -1;
            // When no user is logged in, the share user id is an empty string; shareType is always
            // -1 once the share fields are filled.
            this.shareUserId = UserSession.isLoggedIn() ? UserSession.getUserId() : "";
        }
        this.tradeRecords = foreignOtherPositionResponse.getWarehouseItem();
        // A missing warehouse list is treated as empty, which then receives the placeholder below.
        if (this.tradeRecords == null) {
            this.tradeRecords = new ArrayList<>();
        }
        // An empty record keeps one placeholder row in the list
        if (this.tradeRecords.size() == 0) {
            // The blank record has no stock name or code, so getView shows its empty view, while
            // row 0 still draws the log header with the log day.
            this.tradeRecords.add(new ForeignTradeRecord());
        }
        this.tradeRecordAdapter.notifyDataSetChanged();
        this.chartDataList = foreignOtherPositionResponse.getAssetsRatios();
        // When the response has no ratio list, the old chart is neither removed nor rebuilt; the
        // visibility check below hides it.
        if (this.chartDataList != null) {
            // The chart is 160dp tall plus 30dp for each entry beyond four. With six entries at
            // density 2.0, extraCount is 2 and the height is 160×2 + 30×2×2 = 440 px. Four or
            // fewer entries give 320 px at that density.
            int extraCount = 0;
            if (this.chartDataList.size() > 4) {
                extraCount = this.chartDataList.size() - 4;
            }
            float density = AppEnvironment.displayMetrics.density;
            this.footerChartLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (160.0f * density + density * 30.0f * extraCount)));
            // The previous chart view is removed on every bind, so the footer holds one chart for
            // the latest position response.
            this.footerChartLayout.removeAllViews();
            this.footerChartLayout.addView(new ForeignAnalysisArcChart(this, this.chartDataList, true));
        }
        // The chart and its tip show only when there is at least one ratio entry and the
        // current-positions tab is selected. The history tab always hides them.
        if (this.chartDataList == null || this.chartDataList.size() == 0 || this.tradeTabType != 1) {
            this.footerChartLayout.setVisibility(View.GONE);
            this.footerChartTip.setVisibility(View.GONE);
        } else {
            this.footerChartLayout.setVisibility(View.VISIBLE);
            this.footerChartTip.setVisibility(View.VISIBLE);
        }
        // The text goes through stripPlusSign and sizeSubstring, while the color comes from
        // getTextSignColor on the raw response value, not on the formatted text. Yesterday's
        // yield, max loss and the monthly average yield follow the same split.
        this.totalYieldView.setText(StockQuoteFormatter.sizeSubstring(StockQuoteFormatter.stripPlusSign(foreignOtherPositionResponse.getTotalYield()), "%", 14));
        this.totalYieldView.setTextColor(StockQuoteFormatter.getTextSignColor(foreignOtherPositionResponse.getTotalYield()));
        this.winRatioView.setText(StockQuoteFormatter.sizeSubstring(foreignOtherPositionResponse.getWinRatio(), "%", 14));
        this.yesterdayYieldView.setText(StockQuoteFormatter.stripPlusSign(foreignOtherPositionResponse.getYesterdayYield()));
        this.yesterdayYieldView.setTextColor(StockQuoteFormatter.getTextSignColor(foreignOtherPositionResponse.getYesterdayYield()));
        this.maxLossView.setText(StockQuoteFormatter.stripPlusSign(foreignOtherPositionResponse.getMaxLoss()));
        this.maxLossView.setTextColor(StockQuoteFormatter.getTextSignColor(foreignOtherPositionResponse.getMaxLoss()));
        // The day count and the monthly deal count are set only when non-empty, with the unit
        // characters 天 and 次 removed from the text. When a value is empty, the view keeps its
        // earlier text.
        if (!CodeSigner.isEmpty(foreignOtherPositionResponse.getAvgHoldDay())) {
            this.avgHoldDayView.setText(foreignOtherPositionResponse.getAvgHoldDay().replace("天", ""));
        }
        if (!CodeSigner.isEmpty(foreignOtherPositionResponse.getMonthAvgDeal())) {
            this.monthAvgDealView.setText(foreignOtherPositionResponse.getMonthAvgDeal().replace("次", ""));
        }
        this.monthAvgYieldView.setText(StockQuoteFormatter.sizeSubstring(StockQuoteFormatter.stripPlusSign(foreignOtherPositionResponse.getMonthAvgYield()), "%", 14));
        this.monthAvgYieldView.setTextColor(StockQuoteFormatter.getTextSignColor(foreignOtherPositionResponse.getMonthAvgYield()));
        // The total ratio is wrapped in full-width parentheses after a fixed label.
        this.totalRatioView.setText("（仓位" + foreignOtherPositionResponse.getTotalRatio() + "）");
        // The range and half-step granularity are set again on each bind before the rating value
        // is applied.
        this.ratingBar.setMax(5);
        this.ratingBar.setStepSize(0.5f);
        this.ratingBar.setRating(foreignOtherPositionResponse.getFloatRatingStar());
        // The three-part rank sentence is filled only when a rank ratio exists; otherwise those
        // views keep their earlier text.
        if (!StringUtil.isEmpty(foreignOtherPositionResponse.getRankRatio())) {
            this.rankPrefixView.setText("超过");
            this.rankMiddleView.setText(foreignOtherPositionResponse.getRankRatio());
            this.rankSuffixView.setText("的投资组合");
        }
        // Re-applies the trade-tab highlight so it matches tradeTabType after data arrives.
        updateTradeTab(this.tradeTabType);
        // Each tab label carries its list size; for example, three current stocks give 当前交易（3）. A
        // missing list counts as 0.
        if (foreignOtherPositionResponse.getStockListItem() != null) {
            this.currentTradeText.setText("当前交易（" + foreignOtherPositionResponse.getStockListItem().size() + "）");
        } else {
            this.currentTradeText.setText("当前交易（0）");
        }
        if (foreignOtherPositionResponse.getClearStockList() != null) {
            this.historyTradeText.setText("历史交易（" + foreignOtherPositionResponse.getClearStockList().size() + "）");
        } else {
            this.historyTradeText.setText("历史交易（0）");
        }
        // Picks the position list for the active trade tab, mirroring the onClick branches, and
        // shows the no-data view with a tab-specific message when that list is empty.
        int tradeTab = this.tradeTabType;
        if (tradeTab == 1) {
            this.compoundDataList = foreignOtherPositionResponse.getStockListItem();
            if (this.compoundDataList == null) {
                this.compoundDataList = new ArrayList<>();
            }
            if (this.compoundDataList.size() == 0) {
                this.noDataView.setVisibility(View.VISIBLE);
                this.noDataText.setText("暂无持仓记录");
            } else {
                this.noDataView.setVisibility(View.GONE);
            }
        } else if (tradeTab == 2) {
            this.compoundDataList = foreignOtherPositionResponse.getClearStockList();
            if (this.compoundDataList == null) {
                this.compoundDataList = new ArrayList<>();
            }
            if (this.compoundDataList.size() == 0) {
                this.noDataView.setVisibility(View.VISIBLE);
                this.noDataText.setText("暂无历史交易记录");
            } else {
                this.noDataView.setVisibility(View.GONE);
            }
        }
        // The wrapping LRecyclerViewAdapter is the one notified, so the header, the rows and the
        // footer all redraw together.
        this.compoundDataAdapter.setDataList(this.compoundDataList);
        this.mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the starting state: current-positions tab, type tab 4 highlighted, and empty lists for
     * both adapters. The recycler adapter is wrapped in LRecyclerViewAdapter so headerLayout and
     * footerLayout scroll with the rows.
     */
    private void initData() {
        this.titleView.setText("Ta的港美股模拟组合");
        this.tradeTabType = 1;
        this.recordType = 4;
        updateTypeTab(4);
        // Starting with an empty list keeps getCount at 0, so TradeRecordAdapter never reads
        // positionResponse before a response has been bound.
        this.tradeRecords = new ArrayList<>();
        this.tradeRecordListView.setDivider(null);
        // The lists inside the header and the recycler are made non-focusable in touch mode.
        this.tradeRecordListView.setFocusableInTouchMode(false);
        TradeRecordAdapter tradeRecordAdapter = new TradeRecordAdapter();
        this.tradeRecordAdapter = tradeRecordAdapter;
        this.tradeRecordListView.setAdapter(tradeRecordAdapter);
        this.compoundDataList = new ArrayList<>();
        this.mRecyclerView.setFocusableInTouchMode(false);
        CompoundDataAdapter compoundDataAdapter = new CompoundDataAdapter(this);
        this.compoundDataAdapter = compoundDataAdapter;
        compoundDataAdapter.setDataList(this.compoundDataList);
        this.mLRecyclerViewAdapter = new LRecyclerViewAdapter(this.compoundDataAdapter);
        this.mRecyclerView.setAdapter(this.mLRecyclerViewAdapter);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mRecyclerView.setRefreshProgressStyle(-1);
        // Load-more is turned off, and pullUpRefresh has an empty body.
        this.mRecyclerView.setLoadMoreEnabled(false);
        this.mLRecyclerViewAdapter.addHeaderView(this.headerLayout);
        this.mLRecyclerViewAdapter.addFooterView(this.footerLayout);
    }

    /**
     * Finds the title-bar views in the content layout and every summary, tab and list view in
     * headerLayout. It relies on setupConfig having inflated headerLayout, and it routes all tab
     * and container clicks to onClick.
     */
    private void initView() {
        this.backImage = (ImageView) findViewById(2131299417);
        this.backImage.setImageResource(2131233487);
        this.shareImage = (ImageView) findViewById(2131299495);
        this.leftContainer = (RelativeLayout) findViewById(2131298337);
        this.titleView = (TextView) findViewById(2131304353);
        this.rightContainer = (RelativeLayout) findViewById(2131298338);
        this.ratingBar = (RatingBar) this.headerLayout.findViewById(2131300976);
        this.rankPrefixView = (TextView) this.headerLayout.findViewById(2131304040);
        this.rankMiddleView = (TextView) this.headerLayout.findViewById(2131304039);
        this.rankSuffixView = (TextView) this.headerLayout.findViewById(2131304041);
        this.totalYieldView = (TextView) this.headerLayout.findViewById(2131303421);
        this.winRatioView = (TextView) this.headerLayout.findViewById(2131303422);
        this.yesterdayYieldView = (TextView) this.headerLayout.findViewById(2131303423);
        this.maxLossView = (TextView) this.headerLayout.findViewById(2131303424);
        this.avgHoldDayView = (TextView) this.headerLayout.findViewById(2131303425);
        this.monthAvgDealView = (TextView) this.headerLayout.findViewById(2131303426);
        this.monthAvgYieldView = (TextView) this.headerLayout.findViewById(2131304370);
        this.timeView = (TextView) this.headerLayout.findViewById(2131303163);
        this.typeTab1 = (TextView) this.headerLayout.findViewById(2131296964);
        this.typeTab2 = (TextView) this.headerLayout.findViewById(2131296984);
        this.typeTab3 = (TextView) this.headerLayout.findViewById(2131296993);
        this.typeTab4 = (TextView) this.headerLayout.findViewById(2131296966);
        this.typeTabLine1 = this.headerLayout.findViewById(2131296965);
        this.typeTabLine2 = this.headerLayout.findViewById(2131296985);
        this.typeTabLine3 = this.headerLayout.findViewById(2131296994);
        this.typeTabLine4 = this.headerLayout.findViewById(2131296967);
        this.tradeRecordListView = (NoScrollListView) this.headerLayout.findViewById(2131301045);
        this.typeTab1.setOnClickListener(this);
        this.typeTab2.setOnClickListener(this);
        this.typeTab3.setOnClickListener(this);
        this.typeTab4.setOnClickListener(this);
        this.currentTradeLayout = (LinearLayout) this.headerLayout.findViewById(2131299957);
        this.historyTradeLayout = (LinearLayout) this.headerLayout.findViewById(2131299958);
        this.currentTradeText = (TextView) this.headerLayout.findViewById(2131296969);
        this.historyTradeText = (TextView) this.headerLayout.findViewById(2131296982);
        this.currentTradeLine = this.headerLayout.findViewById(2131296970);
        this.historyTradeLine = this.headerLayout.findViewById(2131296983);
        this.noDataView = this.headerLayout.findViewById(2131302042);
        this.noDataText = (TextView) this.headerLayout.findViewById(2131302043);
        this.currentTradeLayout.setOnClickListener(this);
        this.historyTradeLayout.setOnClickListener(this);
        this.leftContainer.setOnClickListener(this);
        this.rightContainer.setOnClickListener(this);
    }

    /**
     * Must run before initView and initFooterView, which read the header and footer it inflates.
     * Both are inflated once with no parent, because LRecyclerViewAdapter adds them as list header
     * and footer later.
     */
    @Override
    protected void setupConfig() {
        this.pageSize = 50;
        this.inflater = LayoutInflater.from(this);
        this.headerLayout = (RelativeLayout) this.inflater.inflate(2131493416, null);
        this.footerLayout = (LinearLayout) this.inflater.inflate(2131493417, null);
        // These base-class view fields point into the header, so the base class's water-line, time
        // image and chart views live inside the scrolling list header.
        this.waterLine = (WaterLineView) this.headerLayout.findViewById(R.id.waterLineView);
        this.timeImage = (TimeImageView) this.headerLayout.findViewById(R.id.timeImageView);
        this.chartContainer = (FrameLayout) this.headerLayout.findViewById(2131298866);
        this.chartLayout = (LinearLayout) this.headerLayout.findViewById(R.id.imageLayout);
    }

    @Override
    protected void onEntityLoaded(IEntityData iEntityData) {
        if (iEntityData != null) {
            this.timeView.setText(iEntityData.dateTime());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == 2131298337) {
            finish();
            return;
        }
        if (id == 2131299957) {
            // The tab highlight and chart visibility update even before any response exists, but
            // the list is swapped only when positionResponse is set. The chart comes back only
            // when ratio data exists.
            this.tradeTabType = 1;
            updateTradeTab(1);
            if (this.chartDataList != null && this.chartDataList.size() > 0) {
                this.footerChartLayout.setVisibility(View.VISIBLE);
                this.footerChartTip.setVisibility(View.VISIBLE);
            }
            ForeignOtherPositionResponse foreignOtherPositionResponse = this.positionResponse;
            if (foreignOtherPositionResponse == null) {
                return;
            }
            this.compoundDataList = foreignOtherPositionResponse.getStockListItem();
            if (this.compoundDataList == null) {
                this.compoundDataList = new ArrayList<>();
            }
            // An empty current list shows the no-data view with the holdings message; otherwise
            // the view is hidden.
            if (this.compoundDataList.size() == 0) {
                this.noDataView.setVisibility(View.VISIBLE);
                this.noDataText.setText("暂无持仓记录");
            } else {
                this.noDataView.setVisibility(View.GONE);
            }
            this.compoundDataAdapter.setDataList(this.compoundDataList);
            this.mLRecyclerViewAdapter.notifyDataSetChanged();
            return;
        }
        if (id == 2131299958) {
            this.tradeTabType = 2;
            updateTradeTab(2);
            // The history tab always hides the footer chart, matching the rule in
            // bindPositionResponse.
            this.footerChartLayout.setVisibility(View.GONE);
            this.footerChartTip.setVisibility(View.GONE);
            ForeignOtherPositionResponse foreignOtherPositionResponse2 = this.positionResponse;
            if (foreignOtherPositionResponse2 == null) {
                return;
            }
            this.compoundDataList = foreignOtherPositionResponse2.getClearStockList();
            if (this.compoundDataList == null) {
                this.compoundDataList = new ArrayList<>();
            }
            if (this.compoundDataList.size() == 0) {
                this.noDataView.setVisibility(View.VISIBLE);
                this.noDataText.setText("暂无历史记录");
            } else {
                this.noDataView.setVisibility(View.GONE);
            }
            this.compoundDataAdapter.setDataList(this.compoundDataList);
            this.mLRecyclerViewAdapter.notifyDataSetChanged();
            return;
        }
        if (id == 2131296964) {
            this.recordType = 1;
            updateTypeTab(1);
            requestRecords();
            return;
        }
        if (id == 2131296984) {
            this.recordType = 2;
            updateTypeTab(2);
            requestRecords();
            return;
        }
        if (id == 2131296993) {
            this.recordType = 3;
            updateTypeTab(3);
            requestRecords();
            return;
        }
        if (id == 2131296966) {
            this.recordType = 4;
            updateTypeTab(4);
            requestRecords();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
        initFooterView();
        initData();
        refreshData();
        requestRecords();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void pullDownRefresh() {
        // A pull-down refresh re-queues both requests, just as onCreate does.
        refreshData();
        requestRecords();
    }

    @Override
    protected void pullUpRefresh() {
    }

    @Override
    protected void refreshData() {
        // Request 262 carries only this screen's id; updateViewData parses its reply into the
        // position response.
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(262);
        activityRequestContext.setId(this.initRequest.getId());
        addRequestToRequestCache(activityRequestContext);
    }

    @Override
    protected void setLayout() {
        setContentView(2131493418);
    }

    @Override
    protected void updateViewData(int requestId, String resultData) {
        super.updateViewData(requestId, resultData);
        if (requestId != 262) {
            return;
        }
        setList();
        ForeignOtherPositionResponse positionResponse = FundResponseParser.parseForeignOtherPosition(resultData);
        if (positionResponse == null) {
            return;
        }
        bindPositionResponse(positionResponse);
    }

    @Override
    protected void itemClick(int position) {
    }

    @Override
    public void netChanged(boolean connected) {
    }

    /**
     * Caches the views of one trade-record row. It is stored in the row's tag so recycled rows
     * skip the lookups.
     */
    class TradeRecordViewHolder {
        View dividerView;
        View topLine;
        View middleLine;
        View logHeaderView;
        TextView logDayView;
        TextView stockNameView;
        TextView marketView;
        TextView stockCodeView;
        TextView unitPriceView;
        TextView ratioView;
        TextView typeTextView;
        TextView timeTextView;
        View rowView;
        View contentView;
        View emptyView;
    }

    /**
     * Adapter for the trade-record list inside the header. It reads the activity's tradeRecords
     * directly, so rows change by replacing that list and calling notifyDataSetChanged.
     */
    class TradeRecordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return ForeignPortfolioActivity.this.tradeRecords == null ? 0 : ForeignPortfolioActivity.this.tradeRecords.size();
        }

        @Override
        public Object getItem(int position) {
            return ForeignPortfolioActivity.this.tradeRecords.get(position);
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            TradeRecordViewHolder tradeRecordViewHolder;
            if (view == null) {
                tradeRecordViewHolder = new TradeRecordViewHolder();
                View inflate = ForeignPortfolioActivity.this.inflater.inflate(2131493923, null);
                tradeRecordViewHolder.contentView = inflate.findViewById(2131297689);
                tradeRecordViewHolder.emptyView = inflate.findViewById(2131303935);
                tradeRecordViewHolder.rowView = inflate.findViewById(2131301773);
                tradeRecordViewHolder.topLine = inflate.findViewById(2131296631);
                tradeRecordViewHolder.middleLine = inflate.findViewById(2131296632);
                tradeRecordViewHolder.dividerView = inflate.findViewById(R.id.anchor_line);
                tradeRecordViewHolder.logHeaderView = inflate.findViewById(2131300455);
                tradeRecordViewHolder.logDayView = (TextView) inflate.findViewById(2131300738);
                tradeRecordViewHolder.stockNameView = (TextView) inflate.findViewById(R.id.tv_title);
                tradeRecordViewHolder.marketView = (TextView) inflate.findViewById(2131304379);
                tradeRecordViewHolder.stockCodeView = (TextView) inflate.findViewById(2131304373);
                tradeRecordViewHolder.unitPriceView = (TextView) inflate.findViewById(2131303835);
                tradeRecordViewHolder.ratioView = (TextView) inflate.findViewById(2131303836);
                tradeRecordViewHolder.typeTextView = (TextView) inflate.findViewById(2131304088);
                tradeRecordViewHolder.timeTextView = (TextView) inflate.findViewById(2131304089);
                inflate.setTag(tradeRecordViewHolder);
                view = inflate;
            } else {
                tradeRecordViewHolder = (TradeRecordViewHolder) view.getTag();
            }
            // A position past the current list size returns the row unbound.
            if (position >= ForeignPortfolioActivity.this.tradeRecords.size()) {
                return view;
            }
            if (position == 0) {
                tradeRecordViewHolder.logHeaderView.setVisibility(View.VISIBLE);
                tradeRecordViewHolder.topLine.setVisibility(View.VISIBLE);
                tradeRecordViewHolder.middleLine.setVisibility(View.VISIBLE);
                tradeRecordViewHolder.dividerView.setVisibility(View.GONE);
                // Row 0 reads positionResponse, which bindPositionResponse sets before notifying
                // this adapter. The log day is shown in parentheses after a fixed label, and that
                // label is passed to highlightSubstring with the first-text color.
                if (!StringUtil.isEmpty(ForeignPortfolioActivity.this.positionResponse.getLogDay())) {
                    String str = "调仓记录（" + ForeignPortfolioActivity.this.positionResponse.getLogDay() + "）";
                    tradeRecordViewHolder.logDayView.setText(StockQuoteFormatter.highlightSubstring(str, "调仓记录", R.color.color_first_text));
                }
            } else {
                tradeRecordViewHolder.logHeaderView.setVisibility(View.GONE);
                tradeRecordViewHolder.topLine.setVisibility(View.GONE);
                tradeRecordViewHolder.middleLine.setVisibility(View.GONE);
                tradeRecordViewHolder.dividerView.setVisibility(View.VISIBLE);
            }
            // A record with neither a stock name nor a code, such as the placeholder added for an
            // empty response, shows the empty view.
            if (StringUtil.isEmpty(ForeignPortfolioActivity.this.tradeRecords.get(position).getStockName()) && StringUtil.isEmpty(ForeignPortfolioActivity.this.tradeRecords.get(position).getStockCode())) {
                tradeRecordViewHolder.emptyView.setVisibility(View.VISIBLE);
            } else {
                tradeRecordViewHolder.emptyView.setVisibility(View.GONE);
            }
            // The name goes through setAutoSizedText, and the market tag style comes from the
            // detailed market rather than from the plain market text.
            StockMarketUtil.setAutoSizedText(ForeignPortfolioActivity.this.tradeRecords.get(position).getStockName(), tradeRecordViewHolder.stockNameView);
            tradeRecordViewHolder.marketView.setText(ForeignPortfolioActivity.this.tradeRecords.get(position).getMarket());
            StockQuoteFormatter.setMarketTag(ForeignPortfolioActivity.this.tradeRecords.get(position).getDetailedMarket(), tradeRecordViewHolder.marketView);
            tradeRecordViewHolder.stockCodeView.setText(ForeignPortfolioActivity.this.tradeRecords.get(position).getStockCode());
            tradeRecordViewHolder.unitPriceView.setText(ForeignPortfolioActivity.this.tradeRecords.get(position).getUnitPrice());
            tradeRecordViewHolder.ratioView.setText(ForeignPortfolioActivity.this.tradeRecords.get(position).getRatio());
            tradeRecordViewHolder.typeTextView.setText(ForeignPortfolioActivity.this.tradeRecords.get(position).getTypeText());
            // The type string "2" gets one fixed text color, and every other value, including
            // null, gets the other.
            if ("2".equals(ForeignPortfolioActivity.this.tradeRecords.get(position).getType())) {
                tradeRecordViewHolder.typeTextView.setTextColor(-16733893);
            } else {
                tradeRecordViewHolder.typeTextView.setTextColor(-48566);
            }
            tradeRecordViewHolder.timeTextView.setText(ForeignPortfolioActivity.this.tradeRecords.get(position).getTimeText());
            // Listeners are set again on every bind because a recycled row would otherwise keep
            // the position of an earlier bind. The header click opens
            // ForeignAdjustPositionActivity with the same id as this screen.
            tradeRecordViewHolder.logHeaderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRequestContext activityRequestContext = new ActivityRequestContext();
                    activityRequestContext.setId(ForeignPortfolioActivity.this.initRequest.getId());
                    ForeignPortfolioActivity.this.moveNextActivity(ForeignAdjustPositionActivity.class, activityRequestContext);
                }
            });
            // The row click looks up the record at click time and passes its market code id, inner
            // code, stock code, name and detailed market to ScreenRouter.openStockIfValid.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(ForeignPortfolioActivity.this.tradeRecords.get(position).getDetailedMarket()), ForeignPortfolioActivity.this.tradeRecords.get(position).getInnerCode(), ForeignPortfolioActivity.this.tradeRecords.get(position).getStockCode(), ForeignPortfolioActivity.this.tradeRecords.get(position).getStockName(), ForeignPortfolioActivity.this.tradeRecords.get(position).getDetailedMarket());
                }
            });
            return view;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Recycler adapter for the position list. Each bind reads the row from the activity's
     * compoundDataList and lays it out for the current tradeTabType, so rows must be rebound with
     * notifyDataSetChanged whenever the tab changes, as onClick and bindPositionResponse do.
     */
    private class CompoundDataAdapter extends RecyclerListBaseAdapter<ForeignCompoundData> {
        private LayoutInflater inflater;

        public CompoundDataAdapter(Context mContext) {
            this.inflater = LayoutInflater.from(mContext);
            // The context is kept in the base class's mContext field as well as being used for the
            // inflater.
            this.mContext = mContext;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            // Inflates with the RecyclerView as parent but not attached, so the row gets layout
            // params from the list while the RecyclerView adds it itself.
            return this.new CompoundViewHolder(this.inflater.inflate(2131493924, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ForeignCompoundData mData = mDataList.get(position);
            CompoundViewHolder mHolder = (CompoundViewHolder) holder;
            // The first row hides its top divider, and all later rows show it.
            if (position == 0) {
                mHolder.dividerView.setVisibility(View.GONE);
            } else {
                mHolder.dividerView.setVisibility(View.VISIBLE);
            }

            StockMarketUtil.setAutoSizedText(ForeignPortfolioActivity.this.compoundDataList.get(position).getStockName(), mHolder.stockNameView);
            mHolder.marketView.setText(ForeignPortfolioActivity.this.compoundDataList.get(position).getMarket());
            StockQuoteFormatter.setMarketTag(ForeignPortfolioActivity.this.compoundDataList.get(position).getDetailedMarket(), mHolder.marketView);

            // Clears the shared buffer, then builds the code in parentheses; code 00700 becomes
            // (00700).
            if (ForeignPortfolioActivity.this.codeBuffer != null && ForeignPortfolioActivity.this.codeBuffer.length() > 0) {
                ForeignPortfolioActivity.this.codeBuffer.delete(0, ForeignPortfolioActivity.this.codeBuffer.length());
            }

            ForeignPortfolioActivity.this.codeBuffer.append("(").append(ForeignPortfolioActivity.this.compoundDataList.get(position).getStockCode()).append(")");
            mHolder.stockCodeView.setText(ForeignPortfolioActivity.this.codeBuffer.toString());

            String profitText = ForeignPortfolioActivity.this.compoundDataList.get(position).getProfit();
            // Profit text and color are set only when the profit value is non-empty.
            if (!CodeSigner.isEmpty(profitText)) {
                mHolder.profitView.setText(StockQuoteFormatter.stripPlusSign(ForeignPortfolioActivity.this.compoundDataList.get(position).getProfit()));
                mHolder.profitView.setTextColor(StockQuoteFormatter.getTextSignColor(ForeignPortfolioActivity.this.compoundDataList.get(position).getProfit()));
            }

            // The current-positions layout hides the open and close date rows. It shows percent
            // change, position, current price, average buy cost and the history-filter button. The
            // percent text has "+" removed, while its color comes from getThemeChangeColor on the
            // raw value.
            if (ForeignPortfolioActivity.this.tradeTabType == 1) {
                //持仓
                mHolder.profitTypeView.setVisibility(View.VISIBLE);
                mHolder.openLabelView.setVisibility(View.GONE);
                mHolder.firstTradingTimeView.setVisibility(View.GONE);
                mHolder.closeLabelView.setVisibility(View.GONE);
                mHolder.lastTradingTimeView.setVisibility(View.GONE);
                mHolder.profitLabelView.setText("收益");
                mHolder.percentView.setText(ForeignPortfolioActivity.this.compoundDataList.get(position).getProfitPercent().replace("+", ""));
                mHolder.percentView.setTextColor(StockQuoteFormatter.getThemeChangeColor(ForeignPortfolioActivity.this.compoundDataList.get(position).getProfitPercent()));
                mHolder.holdLabelView.setText("仓位");
                mHolder.positionView.setText(ForeignPortfolioActivity.this.compoundDataList.get(position).getPercent());
                mHolder.buyLabelView.setText("现价");
                mHolder.nowPriceView.setText(StockQuoteFormatter.stripSignOrDash(ForeignPortfolioActivity.this.compoundDataList.get(position).getNowUnitPrice()));
                mHolder.nowPriceView.setTextColor(StockQuoteFormatter.getThemeChangeColor(ForeignPortfolioActivity.this.compoundDataList.get(position).getNowUnitPrice()));
                mHolder.sellLabelView.setText("成本");
                mHolder.avgPriceView.setText(ForeignPortfolioActivity.this.compoundDataList.get(position).getAvgBuyPrice());
                mHolder.secondLabelView.setText(ForeignPortfolioActivity.this.compoundDataList.get(position).getFirstTradingTime());
                mHolder.firstLabelView.setText(ForeignPortfolioActivity.this.compoundDataList.get(position).getTimeName());
                mHolder.historyFilterView.setVisibility(View.VISIBLE);
                mHolder.detailLabelView.setText("明细");
            } else {
                //历史
                mHolder.profitTypeView.setVisibility(View.GONE);
                // The history layout shows the buy, sell, open and close rows, relabels them and
                // hides the history-filter button. It fills in the yield, the average buy and sell
                // prices, the held days and the first and last trading times.
                mHolder.buyLabelView.setVisibility(View.VISIBLE);
                mHolder.nowPriceView.setVisibility(View.VISIBLE);
                mHolder.openLabelView.setVisibility(View.VISIBLE);
                mHolder.firstTradingTimeView.setVisibility(View.VISIBLE);
                mHolder.sellLabelView.setVisibility(View.VISIBLE);
                mHolder.avgPriceView.setVisibility(View.VISIBLE);
                mHolder.closeLabelView.setVisibility(View.VISIBLE);
                mHolder.lastTradingTimeView.setVisibility(View.VISIBLE);
                mHolder.profitLabelView.setText("收益");
                mHolder.buyLabelView.setText("买入");
                mHolder.openLabelView.setText("开仓");
                mHolder.holdLabelView.setText("持股");
                mHolder.sellLabelView.setText("卖出");
                mHolder.closeLabelView.setText("清仓");
                mHolder.historyFilterView.setVisibility(View.GONE);
                mHolder.detailLabelView.setText("交易明细");
                mHolder.percentView.setText(StockQuoteFormatter.stripPlusSign(ForeignPortfolioActivity.this.compoundDataList.get(position).getFloatYield()));
                // The yield color is set only when the yield is non-empty.
                if (!CodeSigner.isEmpty(ForeignPortfolioActivity.this.compoundDataList.get(position).getFloatYield())) {
                    mHolder.percentView.setTextColor(StockQuoteFormatter.getTextSignColor(ForeignPortfolioActivity.this.compoundDataList.get(position).getFloatYield()));
                }
                mHolder.nowPriceView.setText(ForeignPortfolioActivity.this.compoundDataList.get(position).getAvgBuyPrice());
                mHolder.firstTradingTimeView.setText(ForeignPortfolioActivity.this.compoundDataList.get(position).getFirstTradingTime());
                // Held days go through highlightSubstring with the day character and the secondary
                // text color.
                mHolder.positionView.setText(StockQuoteFormatter.highlightSubstring(ForeignPortfolioActivity.this.compoundDataList.get(position).getPosDay(), "天", R.color.color_second_text));
                mHolder.avgPriceView.setText(ForeignPortfolioActivity.this.compoundDataList.get(position).getAvgSellPrice());
                mHolder.lastTradingTimeView.setText(ForeignPortfolioActivity.this.compoundDataList.get(position).getLastTradingTime());
            }

            // Opens this row's stock, looking the record up by position at click time.
            mHolder.detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(ForeignPortfolioActivity.this.compoundDataList.get(position).getDetailedMarket()), ForeignPortfolioActivity.this.compoundDataList.get(position).getInnerCode(),
                            ForeignPortfolioActivity.this.compoundDataList.get(position).getStockCode(), ForeignPortfolioActivity.this.compoundDataList.get(position).getStockName(), ForeignPortfolioActivity.this.compoundDataList.get(position).getDetailedMarket());
                }
            });

            mHolder.tradeFilterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the shared ForeignTradeManager.tradeStatus to 1 before routing. The
                    // history screen gets the row's list id, with type 0 from the
                    // current-positions tab and 1 from the history tab.
                    ForeignTradeManager.tradeStatus = 1;
                    int type = 1;
                    if (ForeignPortfolioActivity.this.tradeTabType == 1) {
                        type = 0;
                    }
                    ScreenRouter.openForeignHistory(ForeignPortfolioActivity.this.compoundDataList.get(position).getListID(), type);
                }
            });

            mHolder.historyFilterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Also sets tradeStatus to 1, then starts the foreign buy flow for this row's
                    // stock only when UserSession.tryOpenTradePage returns false.
                    ForeignTradeManager.tradeStatus = 1;
                    if (!UserSession.tryOpenTradePage(ForeignPortfolioActivity.this, 1)) {
                        ForeignTradeManager.startForeignBuy(ForeignPortfolioActivity.this, 0, ForeignPortfolioActivity.this.compoundDataList.get(position).getStockName(), ForeignPortfolioActivity.this.compoundDataList.get(position).getStockCode(),
                                ForeignPortfolioActivity.this.compoundDataList.get(position).getInnerCode(), ForeignPortfolioActivity.this.compoundDataList.get(position).getDetailedMarket(), false, "", "", false, "");
                    }
                }
            });

        }

        /**
         * Holds the views of one position row, found once when the row is created.
         */
        private class CompoundViewHolder extends RecyclerView.ViewHolder {
            View contentView;
            View detailButton;
            View tradeFilterView;
            View historyFilterView;
            TextView detailLabelView;
            View dividerView;
            View bottomDividerView;
            TextView titleView;
            TextView stockNameView;
            TextView marketView;
            TextView stockCodeView;
            TextView profitView;
            View profitTypeView;
            TextView firstLabelView;
            TextView secondLabelView;
            TextView percentView;
            TextView nowPriceView;
            TextView firstTradingTimeView;
            TextView positionView;
            TextView avgPriceView;
            TextView lastTradingTimeView;
            TextView profitLabelView;
            TextView buyLabelView;
            TextView openLabelView;
            TextView holdLabelView;
            TextView sellLabelView;
            TextView closeLabelView;

            public CompoundViewHolder(View itemView) {
                super(itemView);
                // Each view is looked up once here, so onBindViewHolder only sets text, colors,
                // visibility and listeners.
                this.contentView = itemView.findViewById(2131297689);
                this.detailButton = itemView.findViewById(2131301773);
                this.tradeFilterView = itemView.findViewById(2131296969);
                this.historyFilterView = itemView.findViewById(2131296982);
                this.detailLabelView = (TextView) itemView.findViewById(2131303070);
                this.dividerView = itemView.findViewById(2131296631);
                this.bottomDividerView = itemView.findViewById(2131300455);

                this.titleView = (TextView) itemView.findViewById(2131300738);
                this.stockNameView = (TextView) itemView.findViewById(R.id.tv_title);
                this.marketView = (TextView) itemView.findViewById(2131304379);
                this.stockCodeView = (TextView) itemView.findViewById(2131304373);
                this.profitView = (TextView) itemView.findViewById(2131304045);
                this.profitTypeView = itemView.findViewById(2131299667);
                this.firstLabelView = (TextView) itemView.findViewById(2131303840);
                this.secondLabelView = (TextView) itemView.findViewById(2131303839);
                this.percentView = (TextView) itemView.findViewById(2131303835);
                this.nowPriceView = (TextView) itemView.findViewById(2131303836);
                this.firstTradingTimeView = (TextView) itemView.findViewById(2131303837);
                this.positionView = (TextView) itemView.findViewById(2131304088);
                this.avgPriceView = (TextView) itemView.findViewById(2131304089);
                this.lastTradingTimeView = (TextView) itemView.findViewById(2131304090);
                this.profitLabelView = (TextView) itemView.findViewById(2131303842);
                this.buyLabelView = (TextView) itemView.findViewById(2131303843);
                this.openLabelView = (TextView) itemView.findViewById(2131303844);
                this.holdLabelView = (TextView) itemView.findViewById(2131304094);
                this.sellLabelView = (TextView) itemView.findViewById(2131304095);
                this.closeLabelView = (TextView) itemView.findViewById(2131304096);
            }
        }
    }
}
