/*
 * Shows a market's order (entrust) records in a pull-to-refresh list and lets the user narrow them
 * with two filter panels: a top panel for the date range and a bottom panel for direction, order
 * type and status. Each panel edits "pending" copies of the filters. Opening a panel first reloads
 * the pending copies from the committed ones, and only that panel's confirm button copies them
 * back and calls refreshData. loadEntrustRecords picks the service call for marketType, sends the
 * committed filters and refills the shared recordList. Tapping a row opens the order's detail
 * screen. onCreate must read the intent extras before initData, because the filter option lists
 * depend on marketType.
 */
package com.priroren.stock.fragment.trade.tjzaccount.account.all_page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.KeyValueString;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TradeEntrustRecordTjzBean;
import com.priroren.stock.fragment.trade.tjzaccount.ui.adapter.KeyValueDefaultSelectAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.ui.adapter.KeyValueSelectAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.view.TjzEntrustDetailActivity;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Activity that owns both filter panels and the record list; the two panels are never left open
 * together, because opening one hides the other.
 */
public class TradeEntrustRecordListTjzActivity
        extends SystemBasicSubActivity
        implements com.scwang.smartrefresh.layout.listener.OnRefreshListener, View.OnClickListener {
    private TextView headerTitleView;
    private ConstraintLayout topFilterPanel;
    private ImageView topFilterArrow;
    private View topFilterToggle;
    private TextView resultLabel;
    private View bottomFilterToggle;
    private ImageView bottomFilterArrow;
    private ConstraintLayout bottomFilterPanel;
    private TextView dateRangeLabel;
    private TradeEntrustRecordTjzBean entrustRecordBean;
    /**
     * Backing list for recordAdapter; loadEntrustRecords clears and refills it on each successful
     * response and then passes it to the adapter again.
     */
    private List<MultiItemEntity> recordList = new ArrayList();
    private EntrustRecordAdapter recordAdapter;
    private RecyclerView recordRecyclerView;

    /**
     * Optional market name and symbol from the intent, sent with every request; a non-empty
     * marketName also makes the bottom-filter label show the filtered state.
     */
    private String marketName;
    private String symbol;
    private SmartRefreshLayout refreshLayout;
    private NetworkOutageView networkOutageView;
    private TextView emptyTipView;
    private FrameLayout tipContainer;
    private RecyclerView dateRangeRecyclerView;
    private RecyclerView directionRecyclerView;
    private RecyclerView typeRecyclerView;
    private RecyclerView statusRecyclerView;
    private RecyclerView extraRecyclerView;
    private TextView resetButton;
    private TextView confirmButton;
    private TextView startDateText;
    private TextView endDateText;
    private View clearDateButton;
    private View dateConfirmButton;
    private LayoutInflater layoutInflater;
    private KeyValueSelectAdapter dateRangeAdapter;
    private KeyValueDefaultSelectAdapter directionFilterAdapter;
    private KeyValueDefaultSelectAdapter typeFilterAdapter;
    private KeyValueDefaultSelectAdapter statusFilterAdapter;
    private com.bigkoo.pickerview.f.b_2 datePicker;
    private View startDateIndicator;
    private View endDateIndicator;
    /**
     * Text shown in the start and end date fields when no date is set; the date-commit check
     * compares the start field against it to decide whether a start date was chosen.
     */
    private final String placeholderText = "请选择";
    private final String allValue = "-1";
    private String startDate = "";
    private String endDate = "";
    /**
     * Which date field the picker writes to: 0 means the start field and 1 means the end field; it
     * starts at 1 and is reset to 1 whenever a quick range is chosen.
     */
    private int dateTabIndex = 1;
    private int currentYear;
    private int defaultYear;
    private int defaultMonth;
    private int defaultDay;
    private int currentMonth;
    private int currentDay;
    /**
     * Key of the quick date range last committed; "-1" is the all-dates entry and an empty string
     * means the dates were picked by hand instead.
     */
    private String committedQuickRange = "";
    /**
     * Direction, type and status filters actually sent to the server; they are null until the
     * bottom panel is first confirmed.
     */
    private String appliedDirection;
    private String appliedType;
    private String appliedStatus;
    /**
     * Working copies edited while a panel is open; they become committed only when that panel's
     * confirm button is pressed, and reopening a panel overwrites them, so closing a panel by
     * tapping its background discards them.
     */
    private String pendingQuickRange = "";
    private String pendingStartDate;
    private String pendingEndDate;
    private String pendingDirection;
    private String pendingType;
    private String pendingStatus;
    /**
     * Order key passed through from the intent to every records request.
     */
    private String ordersKey;
    /**
     * Selects the account and service call (0, 1 or 2) and the filter options offered; read from
     * the intent extras in onCreate and 0 when absent.
     */
    private int marketType = 0;
    /**
     * Set when the bottom-panel or date filters were committed with non-default values; onSuccess
     * uses them to choose between the no-records and no-filtered-records empty text.
     */
    private boolean filterActive;
    private boolean dateFilterActive;


    public TradeEntrustRecordListTjzActivity() {
    }

    /**
     * 按 [MARKET_TYPE_KEY] 启动
     */
    public static void startByMarketType(final Context context, int marketType) {
        // Builds an explicit intent carrying only the market type; any exception from starting the
        // activity is printed and swallowed, so the caller gets no signal of failure.
        try {
            final Intent intent = new Intent(context, TradeEntrustRecordListTjzActivity.class);
            intent.putExtra("MARKET_TYPE_KEY", marketType);

            context.startActivity(intent);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 按 [MARKET_TYPE_KEY] 启动，附带订单信息
     */
    public static void startWithOrderInfo(final Context context, int mMarketType,
                                          String ordersKey, String marketName, String symbol) {
        // Like startByMarketType but also passes the order key, market name and symbol that
        // onCreate reads back into fields and that loadEntrustRecords sends with every request.
        try {
            final Intent intent = new Intent(context, TradeEntrustRecordListTjzActivity.class);
            intent.putExtra("MARKET_TYPE_KEY", mMarketType);
            intent.putExtra("ORDERS_KEY", ordersKey);
            intent.putExtra("MARKET_NAME", marketName);
            intent.putExtra("SYMBOL", symbol);

            context.startActivity(intent);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }




    /**
     * Opens the date panel or closes it. Opening reloads the pending date values from the
     * committed ones and redraws the quick-range selection and the date texts, so edits left from
     * an earlier uncommitted visit are dropped.
     */
    private void toggleTopFilterPanel() {
        if (topFilterPanel == null || topFilterArrow == null) {
            return;
        }
        if (topFilterPanel.isShown()) {
            topFilterPanel.setVisibility(View.GONE);
            topFilterArrow.setImageResource(R.drawable.bottom_arrows);
        } else {
            restoreDateSelection();
            restoreFilterUi();
            topFilterPanel.setVisibility(View.VISIBLE);
            topFilterArrow.setImageResource(R.drawable.bottom_arrows_n);
            // Keeps the two panels mutually exclusive.
            hideBottomFilterPanel();
        }
    }

    /**
     * Opens the direction/type/status panel or closes it; opening copies the committed filters
     * into the pending ones and reselects them in the adapters, mirroring toggleTopFilterPanel.
     */
    private void toggleBottomFilterPanel() {
        if (bottomFilterPanel == null || bottomFilterArrow == null) {
            return;
        }
        if (bottomFilterPanel.isShown()) {
            bottomFilterPanel.setVisibility(View.GONE);
            bottomFilterArrow.setImageResource(R.drawable.bottom_arrows);
        } else {
            saveCommittedFilter();
            syncFilterAdapters();
            bottomFilterPanel.setVisibility(View.VISIBLE);
            bottomFilterArrow.setImageResource(R.drawable.bottom_arrows_n);
            hideTopFilterPanel();
        }
    }

    /**
     * Drops the quick-range choice, used when a date is picked by hand so that the commit path
     * reads the typed dates instead of a quick-range key. Nothing changes when the adapter has not
     * been created.
     */
    private void clearDateSelection() {
        if (dateRangeAdapter != null) {
            dateRangeAdapter.clearSelection();
            pendingQuickRange = "";
        }
    }

    /**
     * Clears the visible selection in all three bottom-panel adapters; the pending values are
     * cleared separately by the reset button's handler.
     */
    private void resetFilterAdapters() {
        if (directionFilterAdapter != null) {
            directionFilterAdapter.clearSelection();
        }
        if (typeFilterAdapter != null) {
            typeFilterAdapter.clearSelection();
        }
        if (statusFilterAdapter != null) {
            statusFilterAdapter.clearSelection();
        }
    }

    /**
     * The quick range, start date and end date are restored here from the committed values.
     */
    private void restoreDateSelection() {
        pendingQuickRange = committedQuickRange;
        pendingStartDate = startDate;
        pendingEndDate = endDate;
    }

    /**
     * Counterpart of restoreDateSelection for the bottom panel: committed direction, type and
     * status become the pending values.
     */
    private void saveCommittedFilter() {
        pendingDirection = appliedDirection;
        pendingType = appliedType;
        pendingStatus = appliedStatus;
    }

    /**
     * Marks the active date field with a highlighted underline and gives the other one the neutral
     * colour for the current day or night mode; the picker's callback then writes into the field
     * stored here.
     */
    private void selectDateTab(int tabIndex) {
        dateTabIndex = tabIndex;
        if (tabIndex == 0) {
            startDateIndicator.setBackgroundColor(getResColor(R.color.c9));
            endDateIndicator.setBackgroundColor(getResColor(MyApplicationLike.isDayMode() ? R.color.c12 : R.color.c13));
        } else {
            startDateIndicator.setBackgroundColor(getResColor(MyApplicationLike.isDayMode() ? R.color.c12 : R.color.c13));
            endDateIndicator.setBackgroundColor(getResColor(R.color.c9));
        }
    }

    /**
     * Ends both the initial loading tip and any pull-to-refresh animation; it runs on both success
     * and error, so neither spinner is left running.
     */
    private void finishLoading() {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Sends one records request with the committed filters and replaces the list on success. On
     * error only a toast is shown and the current list stays as it is.
     */
    private void loadEntrustRecords() {
        BaseApiObserver<String> observer = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                ToastTool.showToast("网络发生错误，请重试，或者联系客服");
                finishLoading();
            }

            @Override
            public void onSuccess(String stringNetResultBean) {
                // Loading ends before parsing, so a response that cannot be parsed still stops the
                // spinners.
                finishLoading();
                TradeEntrustRecordTjzBean resultBean =
                        CommonDataParser.fromJson2(
                                stringNetResultBean, TradeEntrustRecordTjzBean.class);
                // An unparsable response leaves the previous records and empty-state text
                // untouched.
                if (resultBean == null) {
                    return;
                }
                entrustRecordBean = resultBean;
                recordList.clear();
                if (!StockCommonUtils.isListEmpty(resultBean.getData())) {
                    recordList.addAll(entrustRecordBean.getData());
                    emptyTipView.setVisibility(View.GONE);
                } else {
                    emptyTipView.setVisibility(View.VISIBLE);
                    // The empty text tells apart "no records at all" from "no records match",
                    // using the flags set when the filters were committed.
                    if (!filterActive && !dateFilterActive) {
                        emptyTipView.setText("暂无委托记录");
                    } else {
                        emptyTipView.setText("暂无筛选记录");
                    }
                }

                if (recordAdapter != null) {
                    recordAdapter.R0(recordList);
                    recordAdapter.notifyDataSetChanged();
                }
            }
        };

        // The all-dates entry commits "-1" as startDate; it is turned into an empty string here so
        // the server gets no start bound. For example, after choosing the all entry and
        // confirming, startDate is "-1" and endDate is "", so both dates are sent empty.
        if (StockCommonUtils.isEmpty(startDate) || "-1".equals(startDate)) {
            startDate = "";
        }

        io.reactivex.Observable observable = null;
        // Market types 0 and 2 use the same endpoint with different fund account ids, and type 1
        // uses the separate US endpoint; for any other type no observable is built and no request
        // is sent.
        if (marketType == 0) {
            observable =
                    ServiceFactory.getSettingService()
                            .getEntrustRecords(
                                    UserSession.getUserTokenOrDeviceToken(),
                                    StockUtils.getFullFundAccountId2(),
                                    startDate,
                                    endDate,
                                    symbolFilter,
                                    symbol,
                                    marketName,
                                    appliedDirection,
                                    appliedType,
                                    appliedStatus,
                                    ordersKey
                            );

        } else if (marketType == 1) {
            observable =
                    ServiceFactory.getSettingService()
                            .getUsEntrustRecords(
                                    UserSession.getUserTokenOrDeviceToken(),
                                    StockUtils.getUsFullFundAccountId(),
                                    startDate,
                                    endDate,
                                    symbolFilter,
                                    symbol,
                                    marketName,
                                    appliedDirection,
                                    appliedType,
                                    appliedStatus,
                                    ordersKey
                            );

        } else if (marketType == 2) {
            observable = ServiceFactory.getSettingService()
                    .getEntrustRecords(
                            UserSession.getUserTokenOrDeviceToken(),
                            StockUtils.getFullFundAccountId4A(),
                            startDate,
                            endDate,
                            symbolFilter,
                            symbol,
                            marketName,
                            appliedDirection,
                            appliedType,
                            appliedStatus,
                            ordersKey
                    );

        }
        // The observer is also passed to addDispose after subscribing.
        if (observable != null) {
            observable.compose(RxSchedulers.applySchedulers()).subscribe(observer);
            addDispose(observer);
        }
    }

    /**
     * Produces the yyyy-MM-dd text that the date-commit label code expects, with the first dash at
     * index 4. A new formatter is created on each call.
     */
    private String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private void hideTopFilterPanel() {
        if (topFilterPanel == null || topFilterArrow == null) {
            return;
        }
        topFilterPanel.setVisibility(View.GONE);
        topFilterArrow.setImageResource(R.drawable.bottom_arrows);
    }

    private void hideBottomFilterPanel() {
        if (bottomFilterPanel == null || bottomFilterArrow == null) {
            return;
        }
        bottomFilterPanel.setVisibility(View.GONE);
        bottomFilterArrow.setImageResource(R.drawable.bottom_arrows);
    }

    /**
     * Builds the date picker and shows it; its selection callback is the only place a hand-picked
     * date enters pendingStartDate or pendingEndDate.
     */
    private void showDatePicker() {
        Calendar startCalendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(2013, 0, 23);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(2019, 11, 28);
        datePicker =
                new com.bigkoo.pickerview.b.a(this, null)
                        .l(
                                new com.bigkoo.pickerview.d.d_2() {
                                    @Override
                                    public void a(Date date) {
                                        Log.i("pvTime", "onTimeSelectChanged" + formatDate(date));
                                        String selectedDate = formatDate(date);
                                        // The picked date goes to whichever field selectDateTab
                                        // last made active, both on screen and into the matching
                                        // pending value.
                                        if (dateTabIndex == 0) {
                                            startDateText.setText(selectedDate);
                                            pendingStartDate = selectedDate;
                                        } else if (1 == dateTabIndex) {
                                            endDateText.setText(selectedDate);
                                            pendingEndDate = selectedDate;
                                        }
                                        // A hand-picked date cancels any quick range, so the
                                        // commit branch takes startDate from the start field's
                                        // text instead of from a quick-range key.
                                        clearDateSelection();
                                    }
                                })
                        .g(R.layout.pickerview_custom_time, (v) -> Log.i("pvTime", "customLayout"))
                        .m(new boolean[]{true, true, true, false, false, false})
                        .f(-12303292)
                        .c(20)
                        .d(startCalendar)
                        .j(calendar2, startCalendar)
                        .e(tipContainer)
                        .i(0)
                        .h(false)
                        .k(getResColor(MyApplicationLike.isDayMode() ? R.color.c17 : R.color.c19))
                        .b(getResColor(MyApplicationLike.isDayMode() ? R.color.c77 : R.color.c78))
                        .a();
        datePicker.r(false);
        datePicker.t();
    }

    /**
     * Opens the detail screen for the tapped order with its order number, its getIsAnPan flag and
     * the current market type. Any exception, such as a failed cast of an item that is not a
     * DataBean, is printed and the tap does nothing.
     */
    private void onRecordItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        try {
            TradeEntrustRecordTjzBean.DataBean bean = (TradeEntrustRecordTjzBean.DataBean) recordAdapter.getItem(position);
            if (bean != null) {
                TjzEntrustDetailActivity.launch(this, bean.getOrderNo(), bean.getIsAnPan(), marketType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String symbolFilter;

    /**
     * Wires the list, the refresh layout and every clickable filter control to this activity; it
     * needs the views found by initView and the marketType read in onCreate. Load-more is turned
     * off, so only pull-to-refresh triggers a reload.
     */
    private void initData() {
        layoutInflater = LayoutInflater.from(this);
        mainTitleLine.setVisibility(View.GONE);
        titleNameView.setText("委托记录");
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        recordRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new EntrustRecordAdapter(recordList);
        recordRecyclerView.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(
                (adapter, view, position) -> onRecordItemClick(adapter, view, position));
        bottomFilterToggle.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        topFilterToggle.setOnClickListener(this);
        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);
        clearDateButton.setOnClickListener(this);
        dateConfirmButton.setOnClickListener(this);
        bottomFilterPanel.setOnClickListener(this);
        topFilterPanel.setOnClickListener(this);

        // Filter lists are built after the listeners are set; initDateFilter also records today's
        // date and selects the all-dates entry as both the pending and the committed quick range.
        initFilters();
        initDateFilter();
    }

    /**
     * Looks up every view this activity uses; it must run before initData, which dereferences
     * these fields without null checks.
     */
    private void initView() {
        emptyTipView = (TextView) findViewById(R.id.tips_textinfo);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl_order_refresh);
        recordRecyclerView = (RecyclerView) findViewById(R.id.rcv_order_list);
        networkOutageView = (NetworkOutageView) findViewById(R.id.order_net_work_outage_view);
        bottomFilterPanel = (ConstraintLayout) findViewById(R.id.bottom_entrust_filter_panel);
        bottomFilterToggle = findViewById(R.id.cl_bottom_filter_toggle);
        bottomFilterArrow = (ImageView) findViewById(R.id.iv_bottom_filter_toggle_icon);
        topFilterToggle = findViewById(R.id.cl_top_filter_toggle);
        topFilterArrow = (ImageView) findViewById(R.id.iv_top_filter_toggle_icon);
        tipContainer = (FrameLayout) findViewById(R.id.rl_tips_bottom);
        topFilterPanel = (ConstraintLayout) findViewById(R.id.top_entrust_filter_panel);
        headerTitleView = (TextView) findViewById(R.id.tv_header_title);
        dateRangeRecyclerView = (RecyclerView) findViewById(R.id.rcv_filter_top_Range_select);
        startDateText = (TextView) findViewById(R.id.tv_filter_start_date_btn);
        endDateText = (TextView) findViewById(R.id.tv_filter_end_date_btn);
        startDateIndicator = findViewById(R.id.view_filter_start_date_bottom);
        endDateIndicator = findViewById(R.id.view_filter_end_date_bottom);
        clearDateButton = findViewById(R.id.img_filter_date_clear_btn);
        dateConfirmButton = findViewById(R.id.btn_filter_date_commit);
        directionRecyclerView = (RecyclerView) findViewById(R.id.rcv_filter_center_direction_select);
        typeRecyclerView = (RecyclerView) findViewById(R.id.rcv_filter_center_type_select);
        statusRecyclerView = (RecyclerView) findViewById(R.id.rcv_filter_center_status_select);
        extraRecyclerView = (RecyclerView) findViewById(R.id.rcv_filter_center_other_select);
        resetButton = (TextView) findViewById(R.id.tv_filter_bottom_reset_btn);
        confirmButton = (TextView) findViewById(R.id.btn_filter_commit);
        resultLabel = (TextView) findViewById(R.id.tv_top_filter_toggle_label);
        dateRangeLabel = (TextView) findViewById(R.id.tv_top_filter_date_label);
    }

    /**
     * Handles a quick-range tap: value is the chosen key, which is a start date or "-1", and
     * quickDate is the today date captured when the list was built. The pending end becomes today,
     * or stays empty for "-1", and pendingStartDate is not changed. For example, choosing the
     * three-month entry shows the date three months back in the start field and today in the end
     * field.
     */
    private void applyDateFilter(
            String quickDate, int year, int month, int day, String value, int position) {
        String start;
        pendingQuickRange = value;
        pendingEndDate = quickDate;
        // The all entry leaves no end date and resets the stored default and current year, month
        // and day to the captured today values.
        if ("-1".equals(value)) {
            pendingEndDate = "";
            defaultYear = year;
            defaultMonth = month;
            defaultDay = day;
            currentYear = year;
            currentMonth = month;
            currentDay = day;
        }
        // The start field shows the quick-range key itself, since for every entry except "-1" that
        // key is a date string.
        start =
                !StockCommonUtils.isEmpty(pendingQuickRange) && !"-1".equals(pendingQuickRange)
                        ? pendingQuickRange
                        : placeholderText;
        startDateText.setText(start);
        String end =
                StockCommonUtils.isEmpty(pendingEndDate)
                        ? placeholderText
                        : pendingEndDate;
        endDateText.setText(end);
        // After a quick range, further picker changes go to the end field.
        selectDateTab(1);
    }

    /**
     * The "-1" all entry becomes an empty string, so no status filter is sent;
     * onTypeFilterSelected below does the same for the type.
     */
    private void onStatusFilterSelected(String value, int position) {
        pendingStatus = "-1".equals(value) ? "" : value;
    }

    private void onTypeFilterSelected(String value, int position) {
        pendingType = "-1".equals(value) ? "" : value;
    }

    /**
     * Unlike type and status, the direction value is stored as chosen, so picking the all entry
     * keeps "-1" as the pending direction.
     */
    private void onDirectionFilterSelected(String value, int position) {
        pendingDirection = value;
    }

    /**
     * Builds the five quick ranges. Each key is the start date of its range, today or one, three
     * or six months back, and "-1" stands for all dates. The adapter is created with "-1"
     * preselected, so the screen starts unfiltered by date.
     */
    private void initDateFilter() {
        String todayDate = CalendarDateUtil.getTodayDate();
        int day = CalendarDateUtil.getDay();
        int month = CalendarDateUtil.getMonth();
        int year = CalendarDateUtil.getYear();
        String minusOneMonth = CalendarDateUtil.getDateMonthsAgo(1);
        String minusThreeMonths = CalendarDateUtil.getDateMonthsAgo(3);
        String minusSixMonths = CalendarDateUtil.getDateMonthsAgo(6);
        defaultYear = year;
        defaultMonth = month;
        defaultDay = day;
        currentYear = year;
        currentMonth = month;
        currentDay = day;
        List<KeyValueString> dateRangeList = new ArrayList();
        dateRangeList.add(new KeyValueString(todayDate, "今日"));
        dateRangeList.add(new KeyValueString(minusOneMonth, "近一月"));
        dateRangeList.add(new KeyValueString(minusThreeMonths, "近三月"));
        dateRangeList.add(new KeyValueString(minusSixMonths, "近半年"));
        dateRangeList.add(new KeyValueString("-1", "全部"));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        dateRangeRecyclerView.setLayoutManager(manager);
        dateRangeAdapter = new KeyValueSelectAdapter(this, dateRangeList, "-1");
        dateRangeRecyclerView.setAdapter(dateRangeAdapter);
        // The lambda passes the captured today values along with the tapped key, so every quick
        // range ends today.
        dateRangeAdapter.setOnItemSelectListener(
                (quickDate, position) ->
                        applyDateFilter(todayDate, year, month, day, quickDate, position));
        // Both the committed and the pending quick range start as the all entry; restoreFilterUi
        // therefore shows placeholders until a real range is committed.
        committedQuickRange = "-1";
        pendingQuickRange = "-1";
        selectDateTab(1);
        showDatePicker();
    }

    private void initFilters() {
        initDirectionFilter();
        initTypeFilter();
        initStatusFilter();
    }

    /**
     * Status options are the same for every market; "-1" is the all entry and maps to no filter.
     * Options are laid out in a four-column grid.
     */
    private void initStatusFilter() {
        List<KeyValueString> statusList = new ArrayList<>();
        statusList.add(new KeyValueString("-1", "全部"));
        statusList.add(new KeyValueString("5", "全部成交"));
        statusList.add(new KeyValueString("4", "已撤单"));
        statusList.add(new KeyValueString("6", "已拒绝"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        statusRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        statusFilterAdapter = new KeyValueDefaultSelectAdapter(this, statusList);
        statusRecyclerView.setAdapter(statusFilterAdapter);
        statusFilterAdapter.setOnDefaultItemSelectListener(
                (value, position) -> onStatusFilterSelected(value, position));
    }

    /**
     * The order types offered depend on marketType, and each list starts with the "-1" all entry.
     * Any other market type gets an empty list.
     */
    private void initTypeFilter() {
        List<KeyValueString> typeList = new ArrayList<>();
        if (marketType == 2) {
            typeList.add(new KeyValueString("-1", "全部"));
            typeList.add(new KeyValueString("L", "限价单"));
        } else if (marketType == 0) {
            typeList.add(new KeyValueString("-1", "全部"));
            typeList.add(new KeyValueString("I", "竞价限价单"));
            typeList.add(new KeyValueString("A", "竞价市价单"));
            typeList.add(new KeyValueString("L", "限价单"));
            typeList.add(new KeyValueString("E", "增强限价单"));
            typeList.add(new KeyValueString("S", "特别限价单"));
        } else if (marketType == 1) {
            typeList.add(new KeyValueString("-1", "全部"));
            typeList.add(new KeyValueString("0", "限价单"));
            typeList.add(new KeyValueString("1", "市价单"));
        }
        typeRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        typeFilterAdapter = new KeyValueDefaultSelectAdapter(this, typeList);
        typeRecyclerView.setAdapter(typeFilterAdapter);
        typeFilterAdapter.setOnDefaultItemSelectListener(
                (value, position) -> onTypeFilterSelected(value, position));
    }

    /**
     * Redraws the date panel from the committed values. With a committed quick range its key is
     * reselected; otherwise the selection is cleared. The date texts show the committed startDate
     * and endDate unless either the start or the quick range is "-1", in which case both fields
     * show placeholders.
     */
    private void restoreFilterUi() {
        if (!StockCommonUtils.isEmpty(committedQuickRange)) {
            if (dateRangeAdapter != null) {
                dateRangeAdapter.setSelectedKey(committedQuickRange);
            }
        } else {
            clearDateSelection();
        }

        if (!"-1".equals(startDate) && !"-1".equals(committedQuickRange)) {
            startDateText.setText(startDate);
            endDateText.setText(endDate);
        } else {
            startDateText.setText(placeholderText);
            endDateText.setText(placeholderText);
        }
    }

    /**
     * Reselects the committed direction, type and status in the bottom-panel adapters when that
     * panel opens.
     */
    private void syncFilterAdapters() {
        if (directionFilterAdapter != null) {
            directionFilterAdapter.setSelectedKey(appliedDirection);
        }
        if (typeFilterAdapter != null) {
            typeFilterAdapter.setSelectedKey(appliedType);
        }
        if (statusFilterAdapter != null) {
            statusFilterAdapter.setSelectedKey(appliedStatus);
        }
    }

    /**
     * Markets 0 and 2 get the all, buy and sell options; market 1 adds two more direction codes.
     * Any other market type gets an empty list.
     */
    private void initDirectionFilter() {
        List<KeyValueString> directionList = new ArrayList<>();
        if (marketType == 0 ||
                marketType == 2) {
            directionList.add(new KeyValueString("-1", "全部"));
            directionList.add(new KeyValueString("1", "买入"));
            directionList.add(new KeyValueString("2", "卖出"));

        } else if (marketType == 1) {
            directionList.add(new KeyValueString("-1", "全部"));
            directionList.add(new KeyValueString("1", "买入"));
            directionList.add(new KeyValueString("2", "卖出"));
            directionList.add(new KeyValueString("3", "沽空"));
            directionList.add(new KeyValueString("4", "平仓"));

        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        directionRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        directionFilterAdapter = new KeyValueDefaultSelectAdapter(this, directionList);
        directionRecyclerView.setAdapter(directionFilterAdapter);
        directionFilterAdapter.setOnDefaultItemSelectListener(
                (value, position) -> onDirectionFilterSelected(value, position));
    }

    /**
     * Passes the connectivity change on to the outage view and reloads the records; the adapter
     * check skips the reload until initData has created the list.
     */
    @Override
    public void netChanged(boolean isConnected) {
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(isConnected);
        }
        if (recordAdapter != null) {
            refreshData();
        }
    }

    /**
     * Dispatches every filter control click. Only the two commit buttons change committed state
     * and reload; the reset and clear buttons only change pending values and the visible
     * selection.
     */
    @Override
    public void onClick(View clicked) {
        String commitStartDate;
        String longStartLabel;
        switch (clicked.getId()) {
            case R.id.cl_bottom_filter_toggle:
                toggleBottomFilterPanel();
                break;
            case R.id.cl_top_filter_toggle:
                toggleTopFilterPanel();
                break;
            // Reset clears the pending filters to empty strings; they are applied only if the user
            // then presses the confirm button.
            case R.id.tv_filter_bottom_reset_btn:
                pendingDirection = "";
                pendingType = "";
                pendingStatus = "";
                resetFilterAdapters();
                break;
            // Clearing dates returns the pending state to the all-dates entry, with empty start
            // and end, without committing.
            case R.id.img_filter_date_clear_btn:
                startDateText.setText(placeholderText);
                endDateText.setText(placeholderText);
                pendingQuickRange = "-1";
                pendingStartDate = "";
                pendingEndDate = "";
                if (dateRangeAdapter != null) {
                    dateRangeAdapter.setSelectedKey("-1");
                }
                break;
            // Accepts the date range when a quick range is selected, or when the start field holds
            // a real date instead of the placeholder; otherwise it asks for a start date.
            case R.id.btn_filter_date_commit:
                if (dateRangeAdapter == null ||
                        !StockCommonUtils.isEmpty(dateRangeAdapter.getSelectedKey()) ||
                        (
                                startDateText != null &&
                                        !StockCommonUtils.isEmpty(startDateText.getText().toString()) &&
                                        !placeholderText.equals(startDateText.getText().toString()))) {
                    // 未选快捷选项时需手动补全结束日期
                    if (dateRangeAdapter != null &&
                            StockCommonUtils.isEmpty(dateRangeAdapter.getSelectedKey()) &&
                            StockCommonUtils.isEmpty(pendingEndDate)) {
                        ToastTool.showToast("请补全结束日期，或者使用快捷选项");
                        return;
                    }
                    // The comparison uses pendingStartDate, with "-1" turned into an empty string,
                    // and pendingEndDate. When StockCommonUtils.compareDates returns false, the
                    // start-after-end toast is shown and nothing is committed.
                    if ("-1".equals(pendingStartDate)) {
                        commitStartDate = "";
                    } else {
                        commitStartDate = pendingStartDate;
                    }

                    if (StockCommonUtils.compareDates(commitStartDate, pendingEndDate)) {
                        // With no quick range, the dates were picked by hand, so startDate is read
                        // from the start field's text and the committed quick range becomes empty;
                        // otherwise the quick-range key, a date or "-1", becomes startDate.
                        if (StockCommonUtils.isEmpty(pendingQuickRange) &&
                                !"-1".equals(pendingQuickRange)) {
                            committedQuickRange = "";
                            startDate =
                                    startDateText != null
                                            ? startDateText.getText().toString()
                                            : "";
                        } else {
                            startDate = pendingQuickRange;
                            committedQuickRange = pendingQuickRange;
                        }
                        // endDate takes the pending end in both cases: today for a quick range,
                        // empty for the all entry, or the picked date.
                        endDate = pendingEndDate;
                        // A real start or end date produces a range label and marks the date
                        // filter active; the all entry, giving startDate "-1" and an empty
                        // endDate, shows the all-dates label instead.
                        if ((!StockCommonUtils.isEmpty(startDate) && !"-1".equals(startDate)) ||
                                !StockCommonUtils.isEmpty(endDate)) {

                            // 日期形如 yyyy-MM-dd 时去掉年份前两位
                            if (startDate.indexOf("-") == 4) {
                                // For example, a yyyy-MM-dd start keeps only yy-MM-dd here, and
                                // the dashes become slashes below.
                                longStartLabel = startDate.subSequence(2, startDate.length()).toString();
                            } else {
                                longStartLabel = startDate;
                            }

                            // commitStartDate is reused here to hold the shortened end date for
                            // the label.
                            if (endDate.indexOf("-") == 4) {
                                commitStartDate = endDate.subSequence(2, endDate.length()).toString();
                            } else {
                                commitStartDate = endDate;
                            }

                            // Both halves are joined with the range separator and every dash
                            // becomes a slash, giving yy/MM/dd on each side when both dates are
                            // full yyyy-MM-dd strings.
                            String dateRangeText =
                                    String.format(
                                            "%s至%s",
                                            longStartLabel,
                                            commitStartDate)
                                            .replaceAll("-", "/");
                            dateRangeLabel.setText(dateRangeText);
                            dateFilterActive = true;
                        } else {
                            dateRangeLabel.setText("全部日期");
                            dateFilterActive = false;
                        }
                        // Reloads with the new dates, then closes the date panel, which is open at
                        // this point.
                        refreshData();
                        toggleTopFilterPanel();
                    } else {
                        ToastTool.showToast("开始日期不能大于结束日期");
                    }
                } else {
                    ToastTool.showToast("请补全开始日期，或者使用快捷选项");
                    return;
                }

                break;
            // Commits the pending direction, type and status, updates the label and the filter
            // flag, reloads, and then closes the bottom panel.
            case R.id.btn_filter_commit:
                appliedDirection = pendingDirection;
                appliedType = pendingType;
                appliedStatus = pendingStatus;
                // The "all orders" label is used only when marketName and all three filters are
                // empty; a marketName passed in the intent keeps the label in the filtered state.
                if (StockCommonUtils.isEmpty(marketName) &&
                        StockCommonUtils.isEmpty(appliedDirection) &&
                        StockCommonUtils.isEmpty(appliedType) &&
                        StockCommonUtils.isEmpty(appliedStatus)) {
                    resultLabel.setText("全部订单");
                    filterActive = false;
                } else {
                    resultLabel.setText("筛选结果");
                    filterActive = true;
                }
                refreshData();
                toggleBottomFilterPanel();
                break;
            case R.id.tv_filter_start_date_btn:
                selectDateTab(0);
                break;
            case R.id.tv_filter_end_date_btn:
                selectDateTab(1);
                break;
            // A tap on a panel's own background closes it without committing, leaving the pending
            // edits to be overwritten when the panel is next opened.
            case R.id.bottom_entrust_filter_panel:
                hideBottomFilterPanel();
                break;
            case R.id.top_entrust_filter_panel:
                hideTopFilterPanel();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing, so marketType defaults to 0; it
            // must be set before initData, which builds the filter lists from it.
            marketType = bundle.getInt("MARKET_TYPE_KEY");
        }
        ordersKey = getIntent().getStringExtra("ORDERS_KEY");
        marketName = getIntent().getStringExtra("MARKET_NAME");
        symbol = getIntent().getStringExtra("SYMBOL");

        // Views are found before initData uses them; the loading tip is shown before the first
        // request, and finishLoading hides it when the request ends.
        initView();
        initData();
        setTipView(refreshLayout);
        getTipsHelper().showLoading(true, true);
        refreshData();
    }

    /**
     * Pull-to-refresh reloads with the committed filters; refreshData is the single reload path
     * used by onCreate, netChanged and both commit buttons.
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    protected void refreshData() {
        loadEntrustRecords();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_entrust_record_tjz_two_layout);
    }




    /**
     * List adapter with one view type, 1; each item is bound as a DataBean from the records
     * response.
     */
    public class EntrustRecordAdapter
            extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<MultiItemEntity, com.chad.library.adapter.base.BaseViewHolder> {

        public EntrustRecordAdapter(List<MultiItemEntity> dataList) {
            super(dataList);
            try {
                // Items whose type is not 1 have no layout registered here.
                addItemType(1, R.layout.item_entrust_record_tjz_item_layout);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Binds one order row. Any exception while binding is printed, and the bindings after the
         * failing one are skipped for that row.
         */
        @Override
        protected void convert(final com.chad.library.adapter.base.BaseViewHolder helper, final MultiItemEntity item) {
            switch (item.getItemType()) {
                case 1:
                    try {

                        TradeEntrustRecordTjzBean.DataBean bean = (TradeEntrustRecordTjzBean.DataBean) item;

                        helper.m(R.id.tv_item_entrust_type, bean.getBsName());
                        // Text colour depends on getBsType: "B" gets one colour and every other
                        // value the other.
                        helper.n(R.id.tv_item_entrust_type,
                                x.getResources().getColor("B".equals(bean.getBsType()) ? R.color.z5 : R.color.c9));
                        // The two label views are driven by whether getOrderBizType equals 2 or 3,
                        // so at most one of them matches for a row.
                        helper.i(R.id.tv_item_security_label, 2 == bean.getOrderBizType());
                        helper.i(R.id.tv_item_zhaiquan_label, 3 == bean.getOrderBizType());
                        helper.m(R.id.tv_item_entrust_state, bean.getStatusName());
                        helper.m(R.id.tv_item_stock_name, bean.getStockName());

                        TextView stockNameView = (TextView) helper.getView(R.id.tv_item_stock_name);
                        // Font size is chosen by StockQuoteFormatter.getTextSizeByLength from the
                        // stock name, so long names are not drawn at the normal size.
                        stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                                StockQuoteFormatter.getTextSizeByLength(bean.getStockName(), 11, 12, 14, 11, 10, 8));
                        helper.m(R.id.tv_item_stock_code, bean.getSymbol());
                        helper.m(R.id.tv_item_entrust_number, StockQuoteFormatter.formatQuantity(bean.getQuantity()));
                        helper.m(R.id.tv_item_entrust_price, bean.getPrice());
                        helper.m(R.id.tv_item_entrust_date, bean.getOrderDateTime());
                        // Keeps the first ten characters of the order time; an order time shorter
                        // than ten characters throws, and the exception is caught below.
                        helper.m(R.id.tv_item_strategy_value, new StringBuffer(bean.getOrderTime()).substring(0, 10));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                default:
                    break;
            }

        }


    }

}
