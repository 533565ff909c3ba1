/*
 * Shows the user's conditional-order history, filtered by direction, order type, market, status,
 * trigger type and a date range, and lets the user tick rows and cancel them in one request. Each
 * filter list writes into pending temp fields (quickDate, endDate and startDate for dates).
 * Confirming a panel copies those into the selected and confirmed fields, which loadRecords sends.
 * Opening a panel first copies the confirmed values back into the pending ones, so unconfirmed
 * picks are dropped. onFirstVisible binds the views before any listener is wired, resume reloads,
 * and pause disposes in-flight requests. The last parsed response, historyData, holds the row
 * objects shown in the list, so row selection flags are shared by the adapter, the select-all box
 * and the cancel request.
 */
package com.priroren.stock.fragment.trade.detail_trade.condition.yl;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.yl.adapter.DefaultSelectAdapter;
import com.priroren.stock.data.entity.ConditionRecordHistoryYLBean;
import com.priroren.stock.data.entity.KeyValueString;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.detail_trade.condition.yl.adapter.ConditionHistoryAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.ui.adapter.KeyValueSelectAdapter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.priroren.stock.util.StatusBarUtil;
import com.teldavan.library.requestbody.TradeRequestBodies;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 条件交易-撤单（历史记录）
 */
public class ConditionTradeRecordHistoryYLFragment extends BaseLazyLoadFragment implements OnRefreshListener, View.OnClickListener {
    private View backView;
    private TextView emptyText;
    private View headerView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recordList;
    private ConditionHistoryAdapter recordAdapter;

    private Group emptyGroup;
    private CheckBox selectAllCheck;
    private TextView cancelButton;
    private NetworkOutageView networkOutageView;
    /**
     * Last parsed history response; its data list holds the same objects that loadRecords adds to
     * itemList, so a selection flag set on one is seen by the adapter, updateSelectionState and
     * cancelConditionOrders alike.
     */
    private ConditionRecordHistoryYLBean historyData;
    private ConstraintLayout filterPanel;
    private View filterToggle;

    private ImageView filterArrow;

    private FrameLayout contentFrame;
    private ConstraintLayout datePanel;
    private TextView dateEmptyText;
    private RecyclerView quickDateList;
    private TextView startDateText;
    private TextView endDateText;
    private View startDateTab;
    private View endDateTab;
    private View resetDateButton;
    private View dateResetButton;
    private TextView resetButton;
    private TextView confirmButton;
    private RecyclerView directionList;
    private RecyclerView orderTypeList;
    private RecyclerView statusList;
    private RecyclerView marketList;
    private RecyclerView triggerTypeList;

    private DefaultSelectAdapter directionAdapter;
    private DefaultSelectAdapter orderTypeAdapter;
    private DefaultSelectAdapter statusAdapter;
    private DefaultSelectAdapter marketAdapter;
    private KeyValueSelectAdapter quickDateAdapter;
    private DefaultSelectAdapter triggerTypeAdapter;

    /**
     * Backing list of the record adapter, rebuilt on every successful load as one header entity
     * followed by either every record or a single empty-state entity.
     */
    private List<MultiItemEntity> itemList = new ArrayList<>();
    /**
     * Both header entities are created lazily on the first load and reused on every later rebuild.
     */
    private MultiHeaderEntity headerEntity;
    private MultiHeaderEntity emptyHeaderEntity;

        /**
         * Sent unchanged with every history request; load-more is switched off in setupViews, so
         * the page number never advances.
         */
        private int pageNo = 1;
        private int pageSize = 200000;

    /**
     * Placeholder for an unset date; the date confirm handler also compares the start text against
     * it to detect a missing start date.
     */
    private final String defaultText = "请选择";
    /**
     * "-1" is the key of every "全部" option; the filter handlers map it to "" (no filter).
     */
    private final String allValue = "-1";
    private View dateToggle;
    private ImageView dateArrow;
    private TextView filterResultText;
    private TextView dateRangeText;

    /**
     * Committed filter values sent by loadRecords; they stay null until the first confirm, and an
     * empty string means no filter for that field.
     */
    private String selectedMarket;
    private String selectedDirection;
    private String selectedOrderType;
    private String selectedStatus;
    /**
     * Holds the committed trigger-type key, copied from tempTriggerType on confirm and restored
     * into the trigger-type list.
     */
    private String confirmedAmount;
    /**
     * Committed date range; confirmedStartDate may hold a quick-date key, including "-1" for all
     * dates, which loadRecords turns into "".
     */
    private String confirmedStartDate = "";
    private String confirmedEndDate = "";

    /**
     * Which date tab the picker writes into: 0 is the start date, 1 the end date.
     */
    private int dateTabIndex = 1;
    private com.bigkoo.pickerview.f.b_2 timePicker;

    private boolean dateFilterActive;
    private boolean filterActive;

    /**
     * Committed quick-date key; "" means the committed range was picked by hand.
     */
    private String confirmedQuickDate = "";
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;
    /**
     * Pending quick-date key: a start date, "-1" for all dates, or "" once a date has been picked
     * by hand.
     */
    private String quickDate = "";
    private String endDate;

    /**
     * Pending filter choices; the list handlers write them, confirm copies them into the committed
     * fields, and opening the filter panel overwrites them with the committed values.
     */
    private String tempMarket;
    private String tempDirection;
    private String tempOrderType;
    private String tempStatus;
    private String tempTriggerType;

    /**
     * Pending start date picked by hand; only the picker callback and the date reset button write
     * it.
     */
    private String startDate;
    private LayoutInflater layoutInflater;

    private int loadCount = 0;
    /**
     * Observers of every request started here, kept so cancelRequests can dispose them on pause;
     * the list is only emptied there.
     */
    private List<io.reactivex.observers.DisposableObserver<String>> requestDisposables = new ArrayList<>();

    /**
     * Collapses the filter panel and flips its arrow down without touching pending choices; the
     * null check covers calls made before initView has bound the views.
     */
    private void hideFilterPanel() {
        if (filterPanel == null || filterArrow == null) {
            return;
        }
        filterPanel.setVisibility(View.GONE);
        filterArrow.setImageResource(R.drawable.ic_grey_down_arrow);
    }

    /**
     * Must run after initView, because every view used here is bound there; the date filter setup
     * comes last because it also builds the picker inside contentFrame.
     */
    private void setupViews() {
        layoutInflater = LayoutInflater.from(baseActivity);
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setOnRefreshListener(this);
        // Load-more is off, so the whole history arrives in one request and pull-to-refresh is the
        // only gesture that reloads.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        recordList.setLayoutManager(new LinearLayoutManager(baseActivity));
        recordAdapter = new ConditionHistoryAdapter(itemList);
        recordList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener((adapter, view, position) -> ConditionTradeRecordHistoryYLFragment.this.onItemClick(adapter, view, position));
        recordAdapter.setOnItemChildClickListener((adapter, view, position) -> ConditionTradeRecordHistoryYLFragment.this.onItemChildClick(adapter, view, position));
        backView.setOnClickListener(v -> onBackClick(v));
        filterToggle.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        dateToggle.setOnClickListener(this);
        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);
        resetDateButton.setOnClickListener(this);
        dateResetButton.setOnClickListener(this);
        filterPanel.setOnClickListener(this);
        datePanel.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Ticking or unticking select-all writes the same flag onto every loaded row and redraws
        // the list.
        selectAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no rows loaded the tick is reverted at once, so the box cannot stay checked
                // over an empty list.
                if (historyData == null || StringUtil.isListEmpty(historyData.getData())) {
                    selectAllCheck.setChecked(!isChecked);
                } else {
                    if (isChecked) {
                        if (historyData != null) {
                            if (!StringUtil.isListEmpty(historyData.getData())) {
                                for (int i = 0; i < historyData.getData().size(); i++) {
                                    historyData.getData().get(i).setSelectedStatus(true);
                                }
                                if (recordAdapter != null) {
                                    recordAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else {
                        if (historyData != null) {
                            if (!StringUtil.isListEmpty(historyData.getData())) {
                                for (int i = 0; i < historyData.getData().size(); i++) {
                                    historyData.getData().get(i).setSelectedStatus(false);
                                }
                                if (recordAdapter != null) {
                                    recordAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    // Passing false refreshes the cancel button's count and enabled state without
                    // setting the checkbox, which is the source of this change already.
                    updateSelectionState(false);
                }
            }
        });

        // The date filter is set up after the other filters; it selects the end tab and builds the
        // picker, and both need views bound by initView.
        initFilters();
        initDateFilter();
    }

    /**
     * Builds the date picker shown inside contentFrame; each date it reports is formatted as
     * yyyy-MM-dd and stored into the start or end field according to dateTabIndex.
     */
    private void initTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(2013, 0, 23);
        Calendar.getInstance().set(2019, 11, 28);
        timePicker = new com.bigkoo.pickerview.b.a(this.baseActivity, null)
                .l(new com.bigkoo.pickerview.d.d_2() {
                    @Override
                    public void a(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged" + formatDate(date));
                        String formattedDate = formatDate(date);
                        if (dateTabIndex == 0) {
                            startDateText.setText(formattedDate);
                            startDate = formattedDate;
                        } else if (1 == dateTabIndex) {
                            endDateText.setText(formattedDate);
                            endDate = formattedDate;
                        }
                        // Picking any date by hand clears the quick-date choice, leaving quickDate
                        // as "", which the date confirm handler reads as a manual range.
                        clearQuickDateSelection();
                    }
                })
                .g(R.layout.pickerview_custom_time, v -> Log.i("pvTime", "customLayout"))
                .m(new boolean[]{true, true, true, false, false, false})
                .f(0xFF444444)
                .c(20)
                .d(selectedDate)
                .j(startCalendar, selectedDate)
                .e(contentFrame)
                .i(0)
                .h(false)
                .k(getResColor(MyApplicationLike.isDayMode() ? R.color.color_bbbbbb : R.color.n_color_454545))
                .b(getResColor(MyApplicationLike.isDayMode() ? R.color.color_222222 : R.color.n_color_cccccc))
                .a();
        timePicker.r(false);
        timePicker.t();
    }

    /**
     * Only entities of type 1 are history records; the header and empty-state entities are
     * ignored, and the market code id passed on is derived from the record's detail market.
     */
    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        try {
            MultiItemEntity multiItemEntity = recordAdapter.getItem(position);
            if (multiItemEntity == null) {
                return;
            }
            if (multiItemEntity.getItemType() == 1) {
                ConditionRecordHistoryYLBean.DataBean data = (ConditionRecordHistoryYLBean.DataBean) multiItemEntity;
                ScreenRouter.openStockDetail(StockMarketUtil.getMarketCodeId(data.getDetailMarket()), data.getInnerCode(), data.getSymbol(), data.getStockName(), data.getDetailMarket(), "");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Only clicks on the child view with id iv_check are handled; for a record row they open the
     * condition detail screen with the condition id as a string.
     */
    private void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        if (R.id.iv_check == view.getId()) {
            MultiItemEntity multiItemEntity = recordAdapter.getItem(position);
            if (multiItemEntity == null) {
                return;
            }
            if (multiItemEntity.getItemType() == 1) {
                ConditionRecordHistoryYLBean.DataBean data = (ConditionRecordHistoryYLBean.DataBean) multiItemEntity;
                ConditionTradeDetailYLActivity.start(baseActivity, String.valueOf(data.getConditionId()));
            }
        }
    }

    /**
     * Finishes the host activity unless it is already finishing, so a repeated click does no extra
     * work.
     */
    private void onBackClick(View view) {

        if (baseActivity != null && !baseActivity.isFinishing()) {
            baseActivity.finish();
        }
    }

    /**
     * endDate and the year, month and day are the values initDateFilter captured once, closed over
     * by the quick-date listener; value is the key of the chosen option. A range option stores its
     * start date as quickDate with today as the end, while "全部" clears the end and resets the
     * y/m/d fields. The texts then show the start key and today, or the placeholder, and the end
     * tab becomes active.
     */
    private void onQuickDateSelected(String endDate, int startYear, int startMonth, int startDay, String value, int position) {
        quickDate = value;
        this.endDate = endDate;
        if (allValue.equals(value)) {
            this.endDate = "";
            this.startYear = startYear;
            this.startMonth = startMonth;
            this.startDay = startDay;
            this.endYear = startYear;
            this.endMonth = startMonth;
            this.endDay = startDay;
        }
        startDateText.setText(StringUtil.isEmpty(quickDate) || allValue.equals(quickDate) ? defaultText : quickDate);
        endDateText.setText(!StringUtil.isEmpty(this.endDate) ? this.endDate : defaultText);
        selectDateTab(1);
    }

    /**
     * Like the other list handlers this changes only the pending value; nothing is sent until the
     * confirm button copies it into the committed field.
     */
    private void onTriggerTypeSelected(String key, int position) {
        tempTriggerType = allValue.equals(key) ? "" : key;
    }

    private void onStatusSelected(String key, int position) {
        tempStatus = allValue.equals(key) ? "" : key;
    }

    private void onMarketSelected(String key, int position) {
        tempMarket = allValue.equals(key) ? "" : key;
    }

    private void onOrderTypeSelected(String key, int position) {
        tempOrderType = allValue.equals(key) ? "" : key;
    }

    /**
     * As with the other filters, "-1" for "全部" is replaced with "".
     */
    private void onDirectionSelected(String key, int position) {
        tempDirection = allValue.equals(key) ? "" : key;
    }


    /**
     * Plain factory with no arguments; all state starts from the field defaults.
     */
    public static ConditionTradeRecordHistoryYLFragment newInstance() {
        return new ConditionTradeRecordHistoryYLFragment();
    }

    //下拉框数据及点击事件
    private void initDateFilter() {
        // Today's date and its parts are read once here and captured by the quick-date listener
        // below.
        String todayDate = CalendarDateUtil.getToday();
        int day = CalendarDateUtil.getDay();
        int month = CalendarDateUtil.getMonth();
        int year = CalendarDateUtil.getYear();

        String lastMonthDate = CalendarDateUtil.getDateMonthsAgo(1);
        String lastThreeMonthDate = CalendarDateUtil.getDateMonthsAgo(3);
        String lastHalfYearDate = CalendarDateUtil.getDateMonthsAgo(6);
        startYear = year;
        startMonth = month;
        startDay = day;
        endYear = year;
        endMonth = month;
        endDay = day;
        // Each quick option's key is the start date of its range, and the all option uses "-1";
        // the adapter is created with allValue so that option starts selected.
        List<KeyValueString> entities = new ArrayList<>();
        entities.add(new KeyValueString(todayDate, "今日"));
        entities.add(new KeyValueString(lastMonthDate, "近一月"));
        entities.add(new KeyValueString(lastThreeMonthDate, "近三月"));
        entities.add(new KeyValueString(lastHalfYearDate, "近半年"));
        entities.add(new KeyValueString(allValue, "全部"));
        new LinearLayoutManager(baseActivity);
        // Five grid columns put all five quick options on a single row.
        quickDateList.setLayoutManager(new GridLayoutManager(this.baseActivity, 5));
        quickDateAdapter = new KeyValueSelectAdapter(this.baseActivity, entities, allValue);
        quickDateList.setAdapter(quickDateAdapter);
        quickDateAdapter.setOnItemSelectListener((value, position) -> onQuickDateSelected(todayDate, year, month, day, value, position));

        // Both the pending and the committed quick date start as "all", so the first load sends no
        // date bounds, and the end tab starts active.
        confirmedQuickDate = "-1";
        quickDate = "-1";
        selectDateTab(1);
        initTimePicker();

    }

    private void initFilters() {
        initDirectionFilter();
        initOrderTypeFilter();
        initMarketFilter();
        initStatusFilter();
        initTriggerTypeFilter();
    }

    /**
     * Trigger-type keys "0", "1" and "2" reach the request through confirmedAmount once confirmed;
     * "-1" becomes "" in the handler.
     */
    private void initTriggerTypeFilter() {
        List<KeyValueString> typeData = new ArrayList<>();
        typeData.add(new KeyValueString(allValue, "全部"));
        typeData.add(new KeyValueString("0", "定点触发"));
        typeData.add(new KeyValueString("1", "跟踪止损"));
        typeData.add(new KeyValueString("2", "附加订单"));

        LinearLayoutManager typeLayoutManager = new LinearLayoutManager(baseActivity);
        triggerTypeList.setLayoutManager(new GridLayoutManager(baseActivity, 4));
        triggerTypeAdapter = new DefaultSelectAdapter(baseActivity, typeData);
        triggerTypeList.setAdapter(triggerTypeAdapter);
        triggerTypeAdapter.setOnItemSelectedListener((key, position) -> onTriggerTypeSelected(key, position));
    }

    /**
     * Status keys are sent as-is once confirmed; the "-1" all option maps to "" and so sends no
     * status filter.
     */
    private void initStatusFilter() {
        List<KeyValueString> typeData = new ArrayList<>();
        typeData.add(new KeyValueString(allValue, "全部"));
        typeData.add(new KeyValueString("0", "等待触发"));
        typeData.add(new KeyValueString("1", "已触发"));
        typeData.add(new KeyValueString("2", "触发失败"));
        typeData.add(new KeyValueString("4", "已取消"));

        LinearLayoutManager typeLayoutManager = new LinearLayoutManager(baseActivity);
        typeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        statusList.setLayoutManager(new GridLayoutManager(baseActivity, 4));
        statusAdapter = new DefaultSelectAdapter(baseActivity, typeData);
        statusList.setAdapter(statusAdapter);
        statusAdapter.setOnItemSelectedListener((key, position) -> onStatusSelected(key, position));
    }

    /**
     * Market keys HK, US and A are sent as the market filter once confirmed.
     */
    private void initMarketFilter() {
        List<KeyValueString> typeData = new ArrayList<>();
        typeData.add(new KeyValueString(allValue, "全部"));
        typeData.add(new KeyValueString("HK", "港股"));
        typeData.add(new KeyValueString("US", "美股"));
        typeData.add(new KeyValueString("A", "沪深股"));

        LinearLayoutManager typeLayoutManager = new LinearLayoutManager(baseActivity);
        marketList.setLayoutManager(new GridLayoutManager(baseActivity, 4));
        marketAdapter = new DefaultSelectAdapter(baseActivity, typeData);
        marketList.setAdapter(marketAdapter);
        marketAdapter.setOnItemSelectedListener((key, position) -> onMarketSelected(key, position));
    }

    private void initOrderTypeFilter() {
        List<KeyValueString> typeData = new ArrayList<>();
        typeData.add(new KeyValueString(allValue, "全部"));
        typeData.add(new KeyValueString("0", "限价单"));
        typeData.add(new KeyValueString("1", "市价单"));

        orderTypeList.setLayoutManager(new GridLayoutManager(baseActivity, 4));
        orderTypeAdapter = new DefaultSelectAdapter(baseActivity, typeData);
        orderTypeList.setAdapter(orderTypeAdapter);
        orderTypeAdapter.setOnItemSelectedListener((key, position) -> onOrderTypeSelected(key, position));
    }

    /**
     * Redraws the date panel from committed values: the committed quick key is reselected, or the
     * quick list is cleared for a manual range. The texts show placeholders when the committed
     * choice is "all", and the committed start and end strings otherwise.
     */
    private void restoreDateFilter() {
        if (!StringUtil.isEmpty(confirmedQuickDate)) {
            if (quickDateAdapter != null) {
                quickDateAdapter.setSelectedKey(confirmedQuickDate);
            }
        } else {
            clearQuickDateSelection();
        }
        // After a range option such as 近一月 is confirmed, confirmedStartDate equals that option's
        // key, so the start text shows the range's start date.
        if (allValue.equals(confirmedStartDate) || allValue.equals(confirmedQuickDate)) {
            startDateText.setText(defaultText);
            endDateText.setText(defaultText);
        } else {
            startDateText.setText(confirmedStartDate);
            endDateText.setText(confirmedEndDate);
        }
    }

    /**
     * Selects the committed choices in the filter lists, including the trigger-type list.
     */
    private void restoreFilterSelection() {
        if (directionAdapter != null) {
            directionAdapter.setSelectedKey(selectedDirection);
        }
        if (orderTypeAdapter != null) {
            orderTypeAdapter.setSelectedKey(selectedOrderType);
        }
        if (statusAdapter != null) {
            statusAdapter.setSelectedKey(selectedStatus);
        }
        if (marketAdapter != null) {
            marketAdapter.setSelectedKey(selectedMarket);
        }
        if (triggerTypeAdapter != null) {
            triggerTypeAdapter.setSelectedKey(confirmedAmount);
        }
    }

    /**
     * Direction keys "1" to "4" are sent once confirmed, with "-1" for all mapped to "".
     */
    private void initDirectionFilter() {
        List<KeyValueString> typeData = new ArrayList<>();
        typeData.add(new KeyValueString(allValue, "全部"));
        typeData.add(new KeyValueString("1", "买入"));
        typeData.add(new KeyValueString("2", "卖出"));
        typeData.add(new KeyValueString("3", "沽空"));
        typeData.add(new KeyValueString("4", "平仓"));

        LinearLayoutManager typeLayoutManager = new LinearLayoutManager(baseActivity);
        typeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        directionList.setLayoutManager(new GridLayoutManager(baseActivity, 4));
        directionAdapter = new DefaultSelectAdapter(baseActivity, typeData);
        directionList.setAdapter(directionAdapter);
        directionAdapter.setOnItemSelectedListener((key, position) -> onDirectionSelected(key, position));
    }

    /**
     * Binds every view from the inflated root; it has to run before setupViews, which dereferences
     * these fields without checks.
     */
    private void initView() {
        emptyText = rootView.findViewById(R.id.tv_network_outage);
        headerView = rootView.findViewById(R.id.ll_header_ylrecords);
        backView = rootView.findViewById(R.id.view_back);
        refreshLayout = rootView.findViewById(R.id.refresh_ylrecords);

        emptyGroup = rootView.findViewById(R.id.group_empty_ylrecords);
        selectAllCheck = rootView.findViewById(R.id.cb_ylrecords);
        cancelButton = rootView.findViewById(R.id.tv_cancel_ylrecords);
        recordList = rootView.findViewById(R.id.rv_records_ylconditions);
        networkOutageView = rootView.findViewById(R.id.view_network_outage);
        filterPanel = rootView.findViewById(R.id.cl_filter_panel_ylrecords);
        filterToggle = rootView.findViewById(R.id.ll_filter_bar_ylrecords);
        filterArrow = rootView.findViewById(R.id.iv_filter_arrow_ylrecords);
        dateToggle = rootView.findViewById(R.id.ll_time_bar_ylrecords);
        dateArrow = rootView.findViewById(R.id.iv_time_arrow_ylrecords);
        contentFrame = rootView.findViewById(R.id.fl_content_ylrecords);
        datePanel = rootView.findViewById(R.id.cl_time_panel_ylrecords);
        dateEmptyText = rootView.findViewById(R.id.tv_no_data_ylrecords);
        quickDateList = rootView.findViewById(R.id.rv_ql_ylrecords);
        startDateText = rootView.findViewById(R.id.tv_start_date_ylrecords);
        endDateText = rootView.findViewById(R.id.tv_end_date_ylrecords);
        startDateTab = rootView.findViewById(R.id.tv_start_date_select_ylrecords);
        endDateTab = rootView.findViewById(R.id.tv_end_date_select_ylrecords);
        resetDateButton = rootView.findViewById(R.id.tv_date_reset_ylrecords);
        dateResetButton = rootView.findViewById(R.id.tv_missed_ylrecords);
        directionList = rootView.findViewById(R.id.rv_direction_ylrecords);
        orderTypeList = rootView.findViewById(R.id.rv_date_ylrecords);
        statusList = rootView.findViewById(R.id.rv_time_ylrecords);
        marketList = rootView.findViewById(R.id.rv_mk_ylrecords);
        triggerTypeList = rootView.findViewById(R.id.rv_type_ylrecords);
        resetButton = rootView.findViewById(R.id.btn_reset_ylrecords);

        confirmButton = rootView.findViewById(R.id.btn_confirm_ylrecords);

        filterResultText = rootView.findViewById(R.id.tv_filter_label_ylrecords);
        dateRangeText = rootView.findViewById(R.id.tv_time_label_ylrecords);

    }

    /**
     * 取消条件单
     */
    private void cancelConditionOrders() {
        showLoading("取消中");
        // On success the list is reloaded only when the response code is 0, but the server message
        // is shown either way; on error a toast appears and the loading indicators close.
        BaseApiObserver<String> conditionCancelObserver = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable ex) {
                ToastTool.showToast("网络发生错误，请重试，或者联系客服");
                dismissLoading();
            }

            @Override
            public void onSuccess(String result) {
                dismissLoading();
                // The reply is parsed with the history bean type, and only its code and message
                // are read.
                ConditionRecordHistoryYLBean conditionRecordBean = CommonDataParser.fromJson2(result, ConditionRecordHistoryYLBean.class);
                if (conditionRecordBean != null) {
                    if (conditionRecordBean.getCode() == 0) {

                        loadRecords();
                    }
                    ToastTool.showToast(conditionRecordBean.getMessage());
                }
            }
        };

        // Joins the ids of flagged rows with commas; with rows 12 and 34 ticked the builder holds
        // "12,34,", trimmed below to "12,34".
        StringBuilder conditionIds = new StringBuilder();

        if (historyData != null) {
            if (!StringUtil.isListEmpty(historyData.getData())) {
                for (int i = 0; i < historyData.getData().size(); i++) {
                    if (historyData.getData().get(i).isSelectedStatus()) {
                        conditionIds.append(historyData.getData().get(i).getConditionId());
                        conditionIds.append(",");
                    }
                }
            }
        }

        // Trims only a trailing comma and skips an empty builder, so with nothing ticked an empty
        // id list is sent; the cancel button is disabled in that case by updateSelectionState.
        if (!StringUtil.isEmpty(conditionIds.toString()) && conditionIds.toString().lastIndexOf(",") == (conditionIds.length() - 1)) {
            conditionIds.setLength(conditionIds.length() - 1);
        }

        // The fund account id stays "" unless the application instance, its account info and a
        // non-empty id are all present.
        String fundAccountID = "";
        if (MyApplicationLike.getInstance() != null) {
            if (MyApplicationLike.getInstance().userOpenAccountInfo != null) {
                if (!StringUtil.isEmpty(MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID())) {
                    fundAccountID = MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID();
                }
            }
        }
        // The request runs only when the service returns an observable, and its observer is
        // recorded so a pause can dispose it.
        Observable observable = ServiceFactory.getWarrantService().cancelConditionOrder(TradeRequestBodies.buildConditionDeleteBody(fundAccountID, conditionIds.toString()));
        if (observable != null) {
            observable.compose(RxSchedulers.applySchedulers()).subscribe(conditionCancelObserver);
            requestDisposables.add(conditionCancelObserver);
        }
    }

    /**
     * If the date panel is open it is simply hidden, keeping pending values. Otherwise pending
     * date values are reset to the committed ones and redrawn before showing, and the filter panel
     * is closed so only one panel is open at a time.
     */
    private void toggleDateFilterBar() {
        if (datePanel == null || dateArrow == null) {
            return;
        }
        if (datePanel.isShown()) {
            datePanel.setVisibility(View.GONE);
            dateArrow.setImageResource(R.drawable.ic_grey_down_arrow);
            return;
        }
        revertDateSelection();
        restoreDateFilter();
        datePanel.setVisibility(View.VISIBLE);
        dateArrow.setImageResource(R.drawable.ic_grey_up_arrow);
        hideFilterPanel();

    }

    /**
     * Same pattern as the date panel: hiding keeps pending picks, while showing first reverts them
     * to the committed values and closes the date panel.
     */
    private void toggleFilterPanel() {
        if (filterPanel == null || filterArrow == null) {
            return;
        }
        if (filterPanel.isShown()) {
            filterPanel.setVisibility(View.GONE);
            filterArrow.setImageResource(R.drawable.ic_grey_down_arrow);
        } else {
            revertFilterSelection();
            restoreFilterSelection();
            filterPanel.setVisibility(View.VISIBLE);
            filterArrow.setImageResource(R.drawable.ic_grey_up_arrow);
            hideDatePanel();
        }
    }

    /**
     * Needs historyData and its data list to be non-null, as both are dereferenced unchecked. With
     * three rows of which two are ticked, the button reads 取消条件单(2) and is enabled, and
     * allSelected is false. An empty list leaves allSelected true, since the loop never runs.
     */
    private void updateSelectionState(boolean changeSelectAllState) {
        int selectedCount = 0;
        boolean allSelected = true;
        for (int i = 0; i < historyData.getData().size(); i++) {
            if (historyData.getData().get(i).isSelectedStatus()) {
                selectedCount++;
            } else {
                allSelected = false;
            }
        }
        cancelButton.setText(String.format("取消条件单(%s)", selectedCount));
        cancelButton.setEnabled(selectedCount > 0);
        // Setting the checkbox here re-enters the select-all listener when its state changes, and
        // that listener then writes the new state onto every row.
        if (changeSelectAllState) {
            if (selectAllCheck != null) {
                selectAllCheck.setChecked(allSelected);
            }
        }
    }

    /**
     * Empties quickDate only when the adapter exists; "" is what marks a manual date range.
     */
    private void clearQuickDateSelection() {
        if (quickDateAdapter != null) {
            quickDateAdapter.clearSelection();
            quickDate = "";
        }
    }

    /**
     * Clears only the visual selection of each list; the reset button clears the pending values
     * itself.
     */
    private void clearFilterSelections() {
        if (directionAdapter != null) {
            directionAdapter.clearSelection();
        }
        if (orderTypeAdapter != null) {
            orderTypeAdapter.clearSelection();
        }
        if (statusAdapter != null) {
            statusAdapter.clearSelection();
        }
        if (marketAdapter != null) {
            marketAdapter.clearSelection();
        }
        if (triggerTypeAdapter != null) {
            triggerTypeAdapter.clearSelection();
        }
    }

    /**
     * Restores the pending quick key and end date from the committed values; startDate is not
     * touched here.
     */
    private void revertDateSelection() {

        quickDate = confirmedQuickDate;
        endDate = confirmedEndDate;
    }



    /**
     * The pending trigger type is restored from confirmedAmount, the field that holds the
     * committed trigger type.
     */
    private void revertFilterSelection() {
        tempMarket = selectedMarket;
        tempDirection = selectedDirection;
        tempOrderType = selectedOrderType;
        tempStatus = selectedStatus;
        tempTriggerType = confirmedAmount;
    }

    /**
     * Index 0 highlights the start tab and any other value the end tab, while the inactive tab
     * gets the neutral colour for day or night mode; the picker callback reads dateTabIndex to
     * choose its target.
     */
    private void selectDateTab(int index) {

        dateTabIndex = index;
        if (index == 0) {
            startDateTab.setBackgroundColor(getResColor(R.color.stock_detail_sector));
            endDateTab.setBackgroundColor(getResColor(MyApplicationLike.isDayMode() ? R.color.color_e0e0e0 : R.color.n_color_393939));
        } else {
            startDateTab.setBackgroundColor(getResColor(MyApplicationLike.isDayMode() ? R.color.color_e0e0e0 : R.color.n_color_393939));
            endDateTab.setBackgroundColor(getResColor(R.color.stock_detail_sector));
        }
    }

    @Override
    public void updateViewData(int payload, String msg, String key) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_ylt;
    }

    /**
     * Hides all three indicators, the tips helper loading view, the pull-to-refresh spinner and
     * the base loading dialog, so it serves every request outcome.
     */
    private void dismissLoading() {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        hideLoading();
    }

    private void loadRecords() {
        BaseApiObserver<String> conditionRecordObserver = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable ex) {
                ToastTool.showToast("网络发生错误，请重试，或者联系客服");
                dismissLoading();
            }

            @Override
            public void onSuccess(String result) {
                // Loading ends before parsing; a null parse returns here and leaves the previous
                // list and selection on screen.
                dismissLoading();
                ConditionRecordHistoryYLBean conditionRecordBean = CommonDataParser.fromJson2(result, ConditionRecordHistoryYLBean.class);
                if (conditionRecordBean == null) {
                    return;
                }
                historyData = conditionRecordBean;
                // The list is rebuilt from scratch each time: header first, then either the
                // records or the empty-state entity.
                itemList.clear();
                if (headerEntity == null) {
                    headerEntity = new MultiHeaderEntity("", 0, 0);
                }
                itemList.add(headerEntity);
                if (!StringUtil.isListEmpty(historyData.getData())) {
                    itemList.addAll(historyData.getData());
                } else {
                    if (emptyHeaderEntity == null) {
                        emptyHeaderEntity = new MultiHeaderEntity("", 0, 2);
                    }
                    itemList.add(emptyHeaderEntity);
                }

                if (recordAdapter != null) {
                    recordAdapter.R0(itemList);
                    recordAdapter.notifyDataSetChanged();
                    // Syncs the cancel button and the select-all box with the fresh rows; the null
                    // check meets updateSelectionState's precondition.
                    if (historyData.getData() != null) {
                        updateSelectionState(true);
                    }
                }
            }
        };
        // A committed start of "-1" or empty becomes "", so confirming the all option sends no
        // start bound.
        confirmedStartDate = StringUtil.isEmpty(confirmedStartDate) || allValue.equals(confirmedStartDate) ? "" : confirmedStartDate;
        String fundAccountID = "";
        if (MyApplicationLike.getInstance() != null) {
            if (MyApplicationLike.getInstance().userOpenAccountInfo != null) {
                if (!StringUtil.isEmpty(MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID())) {
                    fundAccountID = MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID();
                }
            }
        }
        // Sends the committed filters, where null or "" means none, with the trigger type taken
        // from confirmedAmount and the fixed paging values.
        Observable observable = ServiceFactory.getWarrantService().getConditionRecordHistory(UserSession.getUserToken(), fundAccountID, selectedMarket, selectedDirection, confirmedAmount, selectedOrderType, selectedStatus, confirmedStartDate, confirmedEndDate, pageNo, pageSize);
        if (observable != null) {
            observable.compose(RxSchedulers.applySchedulers()).subscribe(conditionRecordObserver);
            requestDisposables.add(conditionRecordObserver);
        }
    }

    /**
     * Formats in the default time zone and locale; a new formatter is made on each call.
     */
    private String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * Pull-to-refresh reloads with the committed filters; the spinner stops in dismissLoading.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    private void hideDatePanel() {
        if (datePanel == null || dateArrow == null) {
            return;
        }
        datePanel.setVisibility(View.GONE);
        dateArrow.setImageResource(R.drawable.ic_grey_down_arrow);
    }

    /**
     * Single entry point for reloads: resume, pull-to-refresh, network changes and both confirm
     * buttons all come through here.
     */
    protected void refreshData() {
        loadRecords();
    }

    /**
     * Views must be bound before listeners are wired; no request starts here, only the initial
     * loading view is shown.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        initView();
        setupViews();
        setTipView(refreshLayout);
        getTipsHelper().showLoading(true, true);
        StatusBarUtil.setStatusBarPadding(headerView, baseActivity);
    }

    /**
     * Disposing on pause drops any reply that would otherwise arrive while the screen is hidden.
     */
    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        cancelRequests();
    }

    @Override
    public void onFragmentResume() {
        // Every resume reloads the list with the committed filters.
        super.onFragmentResume();
        refreshData();
    }


    /**
     * Disposes every tracked observer, finished ones included, then empties the list.
     */
    public void cancelRequests() {
        for (int i = 0; i < requestDisposables.size(); i++) {
            if (requestDisposables.get(i) != null) {
                requestDisposables.get(i).dispose();
            }
        }
        requestDisposables.clear();
    }

    /**
     * Data is reloaded only once the adapter exists, that is after setupViews, so a network change
     * before the first visit only updates the outage view.
     */
    @Override
    public void netChanged(boolean isConnected) {
        if (this.networkOutageView != null) {
            this.networkOutageView.onNetworkChanged(isConnected);
        }
        if (recordAdapter != null) {
            refreshData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filter_bar_ylrecords:
                toggleFilterPanel();
                break;
            case R.id.cl_filter_panel_ylrecords:
                hideFilterPanel();
                break;
            // Reset clears pending choices and their highlights only; the committed filters and
            // the list stay as they are until confirm.
            case R.id.btn_reset_ylrecords:
                this.tempMarket = "";
                this.tempDirection = "";
                this.tempOrderType = "";
                this.tempStatus = "";
                this.tempTriggerType = "";
                clearFilterSelections();
                break;
            case R.id.ll_time_bar_ylrecords:
                toggleDateFilterBar();
                break;
            case R.id.tv_cancel_ylrecords:
                cancelConditionOrders();
                break;
            case R.id.tv_start_date_ylrecords:
                selectDateTab(0);
                break;
            case R.id.tv_end_date_ylrecords:
                selectDateTab(1);
                break;
            // Sets the pending date choice back to "all": placeholders in both texts, quick key
            // "-1" and empty manual dates, with the all option highlighted.
            case R.id.tv_date_reset_ylrecords:
                startDateText.setText(defaultText);
                endDateText.setText(defaultText);
                quickDate = "-1";
                startDate = "";
                endDate = "";
                if (quickDateAdapter != null) {
                    quickDateAdapter.setSelectedKey(allValue);
                }
                break;
            case R.id.cl_time_panel_ylrecords:
                hideDatePanel();
                break;
            // Date confirm. With no quick option selected, a manual range needs a start text that
            // is neither empty nor the placeholder and a non-empty end date; otherwise a toast
            // names the missing part and nothing is committed.
            case R.id.tv_missed_ylrecords:

                if (quickDateAdapter != null) {
                    if (StringUtil.isEmpty(quickDateAdapter.getSelectedKey())) {
                        if (startDateText == null ||
                                StringUtil.isEmpty(startDateText.getText().toString()) || defaultText.equals(startDateText.getText().toString())) {
                            ToastTool.showToast("请补全开始日期，或者使用快捷选项");
                            return;
                        } else if (StringUtil.isEmpty(endDate)) {
                            ToastTool.showToast("请补全结束日期，或者使用快捷选项");
                            return;
                        }
                    }
                }

                // A "-1" start is compared as ""; a false result from StringUtil.compareDates is
                // reported as the start being after the end, and nothing is committed.
                String compareStartDate = allValue.equals(startDate) ? "" : startDate;
                if (!StringUtil.compareDates(compareStartDate, endDate)) {
                    ToastTool.showToast("开始日期不能大于结束日期");
                    return;
                }

                // An empty quickDate means a manual range, so the start text is committed and the
                // quick key cleared; otherwise the quick key is committed as both the start date
                // and the quick choice.
                if (StringUtil.isEmpty(quickDate) && !allValue.equals(quickDate)) {
                    confirmedQuickDate = "";
                    confirmedStartDate = startDateText != null ? startDateText.getText().toString() : "";
                } else {
                    confirmedStartDate = confirmedQuickDate = quickDate;
                }
                confirmedEndDate = this.endDate;
                // With no start, or "-1", and no end the label reads 全部日期; any other case builds a
                // range label.
                if ((StringUtil.isEmpty(confirmedStartDate) || allValue.equals(confirmedStartDate)) && StringUtil.isEmpty(confirmedEndDate)) {
                    dateRangeText.setText("全部日期");
                    dateFilterActive = false;
                } else {
                    String confirmedStartDate = this.confirmedStartDate;
                    // A date whose first dash is at index 4 loses its first two characters, so
                    // yyyy-MM-dd becomes yy-MM-dd, and the dashes then turn into slashes, giving
                    // yy/MM/dd至yy/MM/dd.
                    if (confirmedStartDate.indexOf("-") == 4) {
                        confirmedStartDate = confirmedStartDate.subSequence(2, confirmedStartDate.length()).toString();
                    }
                    String confirmedEndDate = this.confirmedEndDate;
                    if (confirmedEndDate.indexOf("-") == 4) {
                        confirmedEndDate = confirmedEndDate.subSequence(2, confirmedEndDate.length()).toString();

                    }
                    dateRangeText.setText(
                            String.format("%s至%s", confirmedStartDate, confirmedEndDate).replaceAll("-", "/")
                    );
                    dateFilterActive = true;
                }
                // Reloads with the new range, then the toggle hides the panel because it is open
                // at this point.
                refreshData();
                toggleDateFilterBar();
                break;
            // Copies every pending choice into the committed fields; the label shows 全部订单 only
            // when market, direction, order type and status are all empty, and 筛选结果 otherwise.
            case R.id.btn_confirm_ylrecords:
                this.selectedMarket = this.tempMarket;
                this.selectedDirection = this.tempDirection;
                this.selectedOrderType = this.tempOrderType;
                this.selectedStatus = this.tempStatus;
                this.confirmedAmount = this.tempTriggerType;
                if (StringUtil.isEmpty(this.selectedMarket) && StringUtil.isEmpty(this.selectedDirection) && StringUtil.isEmpty(this.selectedOrderType) && StringUtil.isEmpty(this.selectedStatus)) {
                    this.filterResultText.setText("全部订单");
                    this.filterActive = false;
                } else {
                    this.filterResultText.setText("筛选结果");
                    this.filterActive = true;
                }
                // Reloads with the new filters, then the toggle hides the open filter panel.
                refreshData();
                toggleFilterPanel();
                break;
            default:
                break;
        }
    }
}
