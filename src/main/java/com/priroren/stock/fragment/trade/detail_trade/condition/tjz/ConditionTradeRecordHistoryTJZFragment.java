/*
 * Shows a pull-to-refresh list of conditional-order records that the user narrows with two
 * drop-down panels. One panel filters by order attributes (direction, market, status, order type,
 * condition type) and the other by a date range taken from quick options or a wheel picker. Each
 * panel edits pending values; opening a panel copies the committed values back into them, and its
 * confirm button copies pending into committed, updates the summary label and calls refreshData.
 * requestRecords sends the committed filters to the condition-record-history service and rebuilds
 * the shared items list as a header followed by either the data rows or one empty-state entry.
 * Requests are tracked so onFragmentPause can dispose them, while resume, pull-to-refresh and
 * network changes all request again.
 */
package com.priroren.stock.fragment.trade.detail_trade.condition.tjz;

import android.util.Log;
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
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.ConditionRecordHistoryTJZBean;
import com.priroren.stock.data.entity.KeyValueString;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.detail_trade.condition.tjz.adapter.ConditionHistoryTJZAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.ui.adapter.KeyValueDefaultSelectAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.ui.adapter.KeyValueSelectAdapter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.StockUtils;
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

public class ConditionTradeRecordHistoryTJZFragment extends BaseLazyLoadFragment implements OnRefreshListener, View.OnClickListener {
    /**
     * Text shown in the start and end date fields when no date is chosen; the date confirm check
     * treats a start field holding it as missing.
     */
    private final String placeholder = "请选择";
    /**
     * Key of every "全部" option. For attribute filters, selecting it stores an empty filter. For
     * the date range, it is kept as the range key and start date until requestRecords turns the
     * start into an empty string.
     */
    private final String allKey = "-1";
    /**
     * Backing list handed to recordAdapter; each successful response clears and refills it in
     * place rather than replacing it.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    /**
     * Observers of subscribed requests; each refresh adds one, and cancelPendingRequests disposes
     * them all and empties the list.
     */
    private List<io.reactivex.observers.DisposableObserver<String>> pendingRequests = new ArrayList<>();
    private MultiHeaderEntity headerEntity;  // 表头Item缓存
    private MultiHeaderEntity emptyHeaderEntity; // 空布局Item缓存
    // 状态栏区域
    private View statusBarView;
    // 标题栏区域
    private View backButton;
    private TextView titleView;
    // 主体区域
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recordList;
    private NetworkOutageView networkOutageView;
    // 条件筛选触发区域
    private View conditionFilterButton;
    private ImageView conditionFilterArrow;
    // 时间筛选触发区域
    private View dateFilterButton;
    private ImageView dateFilterArrow;
    // 时间筛选面板区域
    private FrameLayout pickerContainer;
    private ConstraintLayout dateFilterPanel;
    private TextView dateFilterTitle;
    private RecyclerView dateRangeList;
    private TextView startDateText;
    private TextView endDateText;
    private View startDateTab;
    private View endDateTab;
    private View resetDateButton;
    private View dateConfirmButton;
    // 条件筛选面板区域
    private ConstraintLayout conditionFilterPanel;
    private RecyclerView directionList;
    private RecyclerView marketList;
    private RecyclerView statusList;
    private RecyclerView orderTypeList;
    private RecyclerView conditionTypeList;
    private TextView clearButton;
    private TextView conditionConfirmButton;
    private TextView filterResultText;
    private TextView dateResultText;
    // 弹出面板区域
    private com.bigkoo.pickerview.f.b_2 timePicker;
    private ConditionHistoryTJZAdapter recordAdapter;
    private KeyValueSelectAdapter dateRangeAdapter;
    private KeyValueDefaultSelectAdapter directionAdapter;
    private KeyValueDefaultSelectAdapter marketAdapter;
    private KeyValueDefaultSelectAdapter statusAdapter;
    private KeyValueDefaultSelectAdapter orderTypeAdapter;
    private KeyValueDefaultSelectAdapter conditionTypeAdapter;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private int defaultYear;
    private int defaultMonth;
    private int defaultDay;
    /**
     * Set by the confirm buttons: true when a non-default filter or range was applied, false when
     * everything is back to "全部".
     */
    private boolean filterActive;
    private boolean dateActive;
    /**
     * Applied date range sent with each request, normally yyyy-MM-dd; the start may hold allKey
     * until requestRecords normalizes it to an empty string.
     */
    private String committedStartDate = "";
    private String committedEndDate = "";
    /**
     * Which date field the wheel picker writes into, 0 for start and 1 for end; it starts at 1,
     * matching the end tab highlighted by initQuickRangeFilter.
     */
    private int pickerMode = 1;
    /**
     * Applied quick-range key: the start date string of a quick option, allKey for "全部", or empty
     * when the dates came from the wheel picker.
     */
    private String committedRangeKey = "";
    /**
     * Quick-range key chosen in the open date panel; clearQuickRangeSelection empties it, which
     * makes the confirm button read the start from the start text instead.
     */
    private String pendingRangeKey = "";
    /**
     * Dates chosen in the open date panel but not confirmed; resetPendingRange overwrites them
     * with the committed values whenever the panel opens through toggleDateFilterPanel.
     */
    private String pendingStartDate;
    private String pendingEndDate;
    /**
     * Attribute filters chosen in the open condition panel, empty meaning no filter; only the
     * condition confirm button copies them into the selected fields.
     */
    private String pendingDirection;
    private String pendingMarket;
    private String pendingStatus;
    private String pendingOrderType;
    private String pendingConditionType;
    /**
     * Applied attribute filters, passed unchanged to the history request and used to re-highlight
     * the adapters when the panel opens.
     */
    private String selectedConditionType;
    private String selectedDirection;
    private String selectedMarket;
    private String selectedStatus;
    private String selectedOrderType;

    private ConditionRecordHistoryTJZBean recordData;
    /**
     * Page size and index sent with each request; load-more is disabled in setupViews and
     * pageIndex is not changed here, so only the first page is requested.
     */
    private int pageSize = 2000000;
    private int pageIndex = 1;
    private LayoutInflater inflater;

    public static ConditionTradeRecordHistoryTJZFragment newInstance() {
        return new ConditionTradeRecordHistoryTJZFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.condition_record_history_tjz_fragment;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        initView();
        setupViews();
        setTipView(refreshLayout);
        getTipsHelper().showLoading(true, true);
        StatusBarUtil.fitStatusBar(statusBarView,baseActivity);
    }

    /**
     * Pull-to-refresh calls onRefresh, and load-more is off. Both filter panels are also
     * registered as click targets, so a tap on a panel's own background, rather than on a child
     * that handles its own click, reaches onClick and closes that panel. initQuickRangeFilter runs
     * last and ends by building the time picker inside pickerContainer, which initView must
     * already have found.
     */
    private void setupViews() {
        inflater = LayoutInflater.from(baseActivity);
        this.refreshLayout.setRefreshHeader(this.getRefreshHeader());
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setEnableLoadMore(false);
        this.refreshLayout.setEnableRefresh(true);
        this.recordList.setLayoutManager(new LinearLayoutManager(this.baseActivity));
        this.recordAdapter = new ConditionHistoryTJZAdapter(this.items);
        this.recordList.setAdapter(this.recordAdapter);
        this.recordAdapter.setOnItemClickListener((adapter, view, position) -> this.onItemClick(adapter, view, position));
        this.recordAdapter.setOnItemChildClickListener((adapter, view, position) -> this.onItemChildClick(adapter, view, position));
        this.backButton.setOnClickListener(view -> this.onBackClick(view));
        this.conditionFilterButton.setOnClickListener(this);
        this.clearButton.setOnClickListener(this);
        this.conditionConfirmButton.setOnClickListener(this);
        this.dateFilterButton.setOnClickListener(this);
        this.startDateText.setOnClickListener(this);
        this.endDateText.setOnClickListener(this);
        this.resetDateButton.setOnClickListener(this);
        this.dateConfirmButton.setOnClickListener(this);
        this.conditionFilterPanel.setOnClickListener(this);
        this.dateFilterPanel.setOnClickListener(this);
        this.initFilters();
        this.initQuickRangeFilter();
    }

    /**
     * Finishes the host activity unless there is none or it is already finishing.
     */
    private void onBackClick(View view) {
        if (this.baseActivity != null && !this.baseActivity.isFinishing()) {
            this.baseActivity.finish();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.filter_button) {
            toggleConditionFilterPanel();
        } else if (id == R.id.condition_panel) {
            hideConditionFilterPanel();
        } else if (id == R.id.date_filter_group) {
            toggleDateFilterPanel();
        } else if (id == R.id.date_panel) {
            hideDateFilterPanel();
        } else if (id == R.id.start_date_value) {
            setPickerMode(0);
        } else if (id == R.id.end_date_value) {
            setPickerMode(1);
        } else if (id == R.id.reset_date_button) {
            // Reset changes only the pending values and the displayed fields; nothing is committed
            // or requested until the date confirm button.
            this.startDateText.setText(placeholder);
            this.endDateText.setText(placeholder);
            this.pendingRangeKey = allKey;
            this.pendingStartDate = "";
            this.pendingEndDate = "";
            if (this.dateRangeAdapter != null) {
                this.dateRangeAdapter.setSelectedKey(allKey);
            }
        } else if (id == R.id.date_confirm_button) {
            // Validation applies only when the quick-range adapter reports no selected key, as
            // after a wheel change cleared it. In that case the start text must hold a real date
            // and the pending end date must be non-empty.
            if (this.dateRangeAdapter != null && StringUtil.isEmpty(dateRangeAdapter.getSelectedKey())) {
                if (this.startDateText == null || StringUtil.isEmpty(this.startDateText.getText().toString())||placeholder.equals(this.startDateText.getText().toString())) {
                    ToastTool.showToast("请补全开始日期，或者使用快捷选项");
                    return;
                } else if (StringUtil.isEmpty(this.pendingEndDate)) {
                    ToastTool.showToast("请补全结束日期，或者使用快捷选项");
                    return;
                }
            }

            // A start of "-1" means no lower bound, so it is compared as an empty string; a false
            // result from compareDates is reported to the user as a start later than the end.
            String tempStartDate = ("-1".equals(pendingStartDate)) ? "" : pendingStartDate;
            if (!StringUtil.compareDates(tempStartDate,pendingEndDate)) {
                ToastTool.showToast("开始日期不能大于结束日期");
                return;
            }

            // This branch runs only when pendingRangeKey is empty, meaning the dates came from the
            // picker, so the start is read from the start text. Otherwise the quick-range key is
            // itself the start date. For example, choosing "近一月" stores the date one month before
            // today as both committedRangeKey and committedStartDate, and "全部" stores "-1".
            if (StringUtil.isEmpty(this.pendingRangeKey)&&!allKey.equals(this.pendingRangeKey)) {
                this.committedRangeKey = "";
                this.committedStartDate = this.startDateText != null ? this.startDateText.getText().toString() : "";
            } else {
                this.committedRangeKey = this.pendingRangeKey;
                this.committedStartDate = this.committedRangeKey;
            }
            // pendingEndDate is today for a quick option, empty for "全部", or the date last chosen
            // for the end in the picker.
            this.committedEndDate = this.pendingEndDate;

            // An empty or "-1" start together with an empty end shows "全部日期"; any other
            // combination shows the range and marks the date filter active.
            if ((StringUtil.isEmpty(this.committedStartDate)||allKey.equals(this.committedStartDate))
            &&StringUtil.isEmpty(this.committedEndDate)) {
                this.dateResultText.setText("全部日期");
                this.dateActive = false;
            } else {
                String tempStartDate1  = committedStartDate;
                // A yyyy-MM-dd value has its first dash at index 4, so dropping the first two
                // characters gives yy-MM-dd. Dashes then become slashes, producing a label shaped
                // like "yy/MM/dd至yy/MM/dd". Values in other forms pass through unchanged apart
                // from the slashes.
                if(tempStartDate1.indexOf("-") == 4) {
                    tempStartDate1 = tempStartDate1.subSequence(2, tempStartDate1.length()).toString();
                }
                String tempEndDate1  = committedEndDate;
                if(tempEndDate1.indexOf("-") == 4) {
                    tempEndDate1 = tempEndDate1.subSequence(2, tempEndDate1.length()).toString();
                }
                this.dateResultText.setText(String.format("%s至%s", tempStartDate1, tempEndDate1).replaceAll("-", "/"));
                this.dateActive = true;
            }
            // The request is sent with the newly committed dates; the panel is showing at this
            // point, so toggleDateFilterPanel hides it.
            this.refreshData();
            this.toggleDateFilterPanel();
        } else if (id == R.id.clear_button) {
            // Clear resets the pending filters and every adapter highlight only; the list keeps
            // the old results until the confirm button is pressed.
            this.pendingMarket = "";
            this.pendingDirection = "";
            this.pendingOrderType = "";
            this.pendingStatus = "";
            this.pendingConditionType ="";
            this.clearFilterAdapters();
        } else if (id == R.id.confirm_button) {
            // All five pending filters are committed together; an empty value sends no filter for
            // that attribute.
            this.selectedConditionType = this.pendingConditionType;
            this.selectedDirection = this.pendingDirection;
            this.selectedOrderType = this.pendingOrderType;
            this.selectedStatus = this.pendingStatus;
            this.selectedMarket = this.pendingMarket;
            // The label shows "全部订单" when market, direction, order type, status and condition type are all empty.
            if (StringUtil.isEmpty(this.selectedMarket) && StringUtil.isEmpty(this.selectedDirection)
                    &&StringUtil.isEmpty(this.selectedOrderType)&&StringUtil.isEmpty(this.selectedStatus)
                    &&StringUtil.isEmpty(this.selectedConditionType)) {
                this.filterResultText.setText("全部订单");
                this.filterActive = false;
            } else {
                this.filterResultText.setText("筛选结果");
                this.filterActive = true;
            }
            this.refreshData();
            this.toggleConditionFilterPanel();
        }
    }

    /**
     * findViewById returns null for an id absent from the inflated layout, and most later code
     * dereferences these fields without checking, so this must run first and every id must exist.
     */
    private void initView() {
        this.statusBarView = this.rootView.findViewById(R.id.status_bar_view);
        this.backButton = this.rootView.findViewById(R.id.back_button);
        this.titleView = this.rootView.findViewById(R.id.title_view);
        this.refreshLayout = this.rootView.findViewById(R.id.refresh_layout);
        this.recordList = this.rootView.findViewById(R.id.record_list);
        this.networkOutageView = this.rootView.findViewById(R.id.network_outage_view);
        this.conditionFilterPanel = this.rootView.findViewById( R.id.condition_panel);
        this.conditionFilterButton = this.rootView.findViewById(R.id.filter_button);
        this.conditionFilterArrow = this.rootView.findViewById(R.id.filter_arrow);
        this.dateFilterButton = this.rootView.findViewById(R.id.date_filter_group);
        this.dateFilterArrow = this.rootView.findViewById(R.id.date_arrow);
        this.pickerContainer =this. rootView.findViewById(R.id.pv_time);
        this.dateFilterPanel = this.rootView.findViewById(R.id.date_panel);
        this.dateFilterTitle = this.rootView.findViewById(R.id.date_panel_title);
        this.dateRangeList = this.rootView.findViewById(R.id.date_quick_list);
        this.startDateText = this.rootView.findViewById(R.id.start_date_value);
        this.endDateText = this.rootView.findViewById(R.id.end_date_value);
        this.startDateTab = this.rootView.findViewById(R.id.start_date_tab);
        this.endDateTab = this.rootView.findViewById(R.id.end_date_tab);
        this.resetDateButton = this.rootView.findViewById(R.id.reset_date_button);
        this.dateConfirmButton = this.rootView.findViewById(R.id.date_confirm_button);
        this.directionList = this.rootView.findViewById(R.id.direction_list);
        this.marketList = this.rootView.findViewById(R.id.market_list);
        this.statusList = this.rootView.findViewById(R.id.status_list);
        this.orderTypeList = this.rootView.findViewById(R.id.order_type_list);
        this.conditionTypeList = this.rootView.findViewById(R.id.condition_type_list);
        this.clearButton = this.rootView.findViewById(R.id.clear_button);
        this.conditionConfirmButton = this.rootView.findViewById(R.id.confirm_button);
        this.filterResultText = this.rootView.findViewById(R.id.filter_arrow_text);
        this.dateResultText = this.rootView.findViewById(R.id.date_filter_arrow_text);
    }

    /**
     * Each attribute initializer builds an option list headed by allKey and binds it to a
     * four-column grid with a listener that writes one pending field.
     */
    private void initFilters() {
        this.initDirectionFilter();
        this.initOrderTypeFilter();
        this.initMarketFilter();
        this.initStatusFilter();
        this.initConditionTypeFilter();
    }

    /**
     * The numeric keys are sent unchanged as the condition-type filter, while "全部" becomes an
     * empty filter in onConditionTypeSelected.
     */
    private void initConditionTypeFilter() {
        List<KeyValueString> conditionTypeData = new ArrayList();
        conditionTypeData.add(new KeyValueString(allKey,"全部"));
        conditionTypeData.add(new KeyValueString("0","定点触发"));
        conditionTypeData.add(new KeyValueString("1","跟踪止损"));
        conditionTypeData.add(new KeyValueString("2","附加订单"));
        LinearLayoutManager conditionTypeLayoutManager = new LinearLayoutManager(this.baseActivity);
        GridLayoutManager conditionTypeRecyclerViewLayoutManager = new GridLayoutManager(this.baseActivity,4);
        this.conditionTypeList.setLayoutManager(conditionTypeRecyclerViewLayoutManager);
        this.conditionTypeAdapter = new KeyValueDefaultSelectAdapter(this.baseActivity, conditionTypeData);
        this.conditionTypeList.setAdapter(this.conditionTypeAdapter);
        this.conditionTypeAdapter.setOnDefaultItemSelectListener((key, index) -> onConditionTypeSelected(key, index));
    }

    /**
     * Five status options in a four-column grid, so the last one wraps to a second row; the chosen
     * key is sent unchanged as the status filter.
     */
    private void initStatusFilter() {
        List<KeyValueString> statusData = new ArrayList<>();
        statusData.add(new KeyValueString(allKey,"全部"));
        statusData.add(new KeyValueString("0","等待触发"));
        statusData.add(new KeyValueString("1","已触发"));
        statusData.add(new KeyValueString("2","触发失败"));
        statusData.add(new KeyValueString("4","已取消"));
        LinearLayoutManager statusLayoutManager = new LinearLayoutManager(this.baseActivity);
        statusLayoutManager.setOrientation( RecyclerView.HORIZONTAL);
        GridLayoutManager statusRecyclerViewLayoutManager = new GridLayoutManager(this.baseActivity,4);
        this.statusList.setLayoutManager(statusRecyclerViewLayoutManager);
        this.statusAdapter = new KeyValueDefaultSelectAdapter(this.baseActivity, statusData);
        this.statusList.setAdapter(this.statusAdapter);
        this.statusAdapter.setOnDefaultItemSelectListener((key, index) -> onStatusSelected(key, index));
    }

    /**
     * Market codes HK, US and A are sent unchanged as the market filter.
     */
    private void initMarketFilter() {
        List<KeyValueString> marketData = new ArrayList();
        marketData.add(new KeyValueString(allKey,"全部"));
        marketData.add(new KeyValueString("HK","港股"));
        marketData.add(new KeyValueString("US","美股"));
        marketData.add(new KeyValueString("A","沪深股"));
        LinearLayoutManager marketLayoutManager = new LinearLayoutManager(this.baseActivity);
        GridLayoutManager marketRecyclerViewLayoutManager = new GridLayoutManager(this.baseActivity,4);
        this.marketList.setLayoutManager(marketRecyclerViewLayoutManager);
        this.marketAdapter = new KeyValueDefaultSelectAdapter(this.baseActivity, marketData);
        this.marketList.setAdapter(this.marketAdapter);
        this.marketAdapter.setOnDefaultItemSelectListener((key, index) -> onMarketSelected(key, index));
    }
    private void initOrderTypeFilter() {
        List<KeyValueString> orderTypeData = new ArrayList();
        orderTypeData.add(new KeyValueString(allKey,"全部"));
        orderTypeData.add(new KeyValueString("0","限价单"));
        orderTypeData.add(new KeyValueString("1","市价单"));
        GridLayoutManager orderTypeLayoutManager = new GridLayoutManager(this.baseActivity,4);
        this.orderTypeList.setLayoutManager(orderTypeLayoutManager);
        this.orderTypeAdapter = new KeyValueDefaultSelectAdapter(this.baseActivity, orderTypeData);
        this.orderTypeList.setAdapter(this.orderTypeAdapter);
        this.orderTypeAdapter.setOnDefaultItemSelectListener((key, index) -> onOrderTypeSelected(key, index));
    }

    /**
     * Direction keys start at 1; the five options wrap onto two rows of the four-column grid.
     */
    private void initDirectionFilter() {
        List<KeyValueString> directionData = new ArrayList();
        directionData.add(new KeyValueString(allKey,"全部"));
        directionData.add(new KeyValueString("1","买入"));
        directionData.add(new KeyValueString("2","卖出"));
        directionData.add(new KeyValueString("3","沽空"));
        directionData.add(new KeyValueString("4","平仓"));
        LinearLayoutManager directionLayoutManager = new LinearLayoutManager(this.baseActivity);
        directionLayoutManager.setOrientation( RecyclerView.HORIZONTAL);
        GridLayoutManager directionRecyclerViewLayoutManager = new GridLayoutManager(this.baseActivity,4);
        this.directionList.setLayoutManager(directionRecyclerViewLayoutManager);
        this.directionAdapter = new KeyValueDefaultSelectAdapter(this.baseActivity, directionData);
        this.directionList.setAdapter(this.directionAdapter);
        this.directionAdapter.setOnDefaultItemSelectListener((key, index) -> onDirectionSelected(key, index));
    }

    /**
     * Maps allKey to an empty string so the confirm button treats the attribute as unfiltered. The
     * int argument is the selected position and is ignored, as in the other four handlers.
     */
    private void onDirectionSelected(String key, int adapter) {
        this.pendingDirection = allKey.equals(key) ? "" : key;
    }

    private void onOrderTypeSelected(String key, int adapter) {
        this.pendingOrderType = allKey.equals(key) ? "" : key;
    }

    private void onMarketSelected(String key, int adapter) {
        this.pendingMarket = allKey.equals(key) ? "" : key;
    }

    private void onStatusSelected(String key, int adapter) {
        this.pendingStatus = allKey.equals(key) ? "" : key;
    }

    private void onConditionTypeSelected(String key, int ticketStatusAdapter) {
        this.pendingConditionType = allKey.equals(key) ? "" : key;
    }

    /**
     * Called when the condition panel opens, so the adapters highlight the applied filters rather
     * than choices abandoned when the panel last closed without confirming.
     */
    private void applyCommittedSelection() {
        if (this.directionAdapter != null) {
            this.directionAdapter.setSelectedKey(this.selectedDirection);
        }
        if (this.orderTypeAdapter != null) {
            this.orderTypeAdapter.setSelectedKey(this.selectedOrderType);
        }
        if (this.statusAdapter != null) {
            this.statusAdapter.setSelectedKey(this.selectedStatus);
        }
        if (this.marketAdapter != null) {
            this.marketAdapter.setSelectedKey(this.selectedMarket);
        }
        if (this.conditionTypeAdapter != null) {
            this.conditionTypeAdapter.setSelectedKey(this.selectedConditionType);
        }
    }

    /**
     * Called when the date panel opens, after resetPendingRange. A committed quick key reselects
     * its option; otherwise the quick selection is cleared, which also empties pendingRangeKey.
     * The fields then show placeholders for "全部", or the committed dates.
     */
    private void restoreSelection() {
        if (!StringUtil.isEmpty(this.committedRangeKey)) {
            if (this.dateRangeAdapter != null) {
                this.dateRangeAdapter.setSelectedKey(this.committedRangeKey);
            }
        } else {
            this.clearQuickRangeSelection();
        }

        // requestRecords may already have turned a committed "-1" into an empty string, so the
        // range key is checked as well.
        if ("-1".equals(this.committedStartDate)|| allKey.equals(this.committedRangeKey)) {
            this.startDateText.setText(placeholder);
            this.endDateText.setText(placeholder);
        } else {
            this.startDateText.setText(this.committedStartDate);
            this.endDateText.setText(this.committedEndDate);
        }
    }

    /**
     * Each quick option's key is the start date it stands for, computed once from today here, so
     * those keys stay fixed for the life of this view. The locals shadow the fields of the same
     * name and are captured by the selection listener, which writes them back when "全部" is picked.
     * The range starts committed and pending as "全部".
     */
    private void initQuickRangeFilter() {
        String todayTime = CalendarDateUtil.getToday();
        int defaultDay = CalendarDateUtil.getDay();
        int defaultMonth = CalendarDateUtil.getMonth();
        int defaultYear = CalendarDateUtil.getYear();
        String oneMonthAgo = CalendarDateUtil.getDateMonthsAgo(1);
        String threeMonthsAgo = CalendarDateUtil.getDateMonthsAgo(3);
        String sixMonthsAgo = CalendarDateUtil.getDateMonthsAgo(6);
        this.selectedYear = defaultYear;
        this.selectedMonth = defaultMonth;
        this.selectedDay = defaultDay;
        this.defaultYear = defaultYear;
        this.defaultMonth = defaultMonth;
        this.defaultDay = defaultDay;
        List<KeyValueString> rangeData = new ArrayList<>();
        rangeData.add(new KeyValueString(todayTime, "今日"));
        rangeData.add(new KeyValueString(oneMonthAgo, "近一月"));
        rangeData.add(new KeyValueString(threeMonthsAgo, "近三月"));
        rangeData.add(new KeyValueString(sixMonthsAgo, "近半年"));
        rangeData.add(new KeyValueString(allKey, "全部"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.baseActivity);
        // Five columns keep the five quick options on one row.
        GridLayoutManager rangeRecyclerViewLayoutManager = new GridLayoutManager(this.baseActivity,5);
        this.dateRangeList.setLayoutManager(rangeRecyclerViewLayoutManager);
        this.dateRangeAdapter = new KeyValueSelectAdapter(this.baseActivity, rangeData,allKey);
        this.dateRangeList.setAdapter(this.dateRangeAdapter);
        this.dateRangeAdapter.setOnItemSelectListener((key, index) -> onQuickRangeSelected(todayTime, defaultYear, defaultMonth, defaultDay, key, index));
        this.committedRangeKey = allKey;
        this.pendingRangeKey = allKey;
        // The end field is made active first, matching the initial pickerMode of 1.
        this.setPickerMode(1);
        this.initTimePicker();
    }

    /**
     * Any quick option sets the pending end to today, and "全部" clears it. The start field shows
     * the key, which is itself a date, or the placeholder for "全部". For example, picking "近三月"
     * shows the date three months ago in the start field and today in the end field. Switching
     * back to end mode means the next wheel change edits the end.
     */
    private void onQuickRangeSelected(String todayTime, int defaultYear, int defaultMonth, int defaultDay, String key, int index) {
        this.pendingRangeKey = key;
        this.pendingEndDate = todayTime;
        if (allKey.equals(key)) {
            this.pendingEndDate = "";
            this.selectedYear = defaultYear;
            this.selectedMonth = defaultMonth;
            this.selectedDay = defaultDay;
            this.defaultYear = defaultYear;
            this.defaultMonth = defaultMonth;
            this.defaultDay = defaultDay;
        }
        this.startDateText.setText(StringUtil.isEmpty(this.pendingRangeKey) || allKey.equals(this.pendingRangeKey)? placeholder : this.pendingRangeKey);
        this.endDateText.setText((!StringUtil.isEmpty(this.pendingEndDate)) ? this.pendingEndDate : placeholder);
        this.setPickerMode(1);
    }

    /**
     * The picker's selection-change callback formats the chosen date as yyyy-MM-dd and writes it
     * into a field and pending value picked by pickerMode, so selecting a tab before scrolling
     * decides which bound changes.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);
        this.timePicker = (new com.bigkoo.pickerview.b.a(this.baseActivity, null)).l(new com.bigkoo.pickerview.d.d_2() {
            @Override
            public void a(Date date) {
                Log.i("pvTime", "onTimeSelectChanged" + ConditionTradeRecordHistoryTJZFragment.this.formatDate(date));
                String nowDateStr = ConditionTradeRecordHistoryTJZFragment.this.formatDate(date);
                // Mode 0 edits the start and 1 the end; no other value is set by setPickerMode's
                // callers here.
                if(pickerMode==0) {
                    startDateText.setText(nowDateStr);
                    pendingStartDate = nowDateStr;
                }else if(1==pickerMode) {
                    endDateText.setText(nowDateStr);
                    pendingEndDate = nowDateStr;
                }
                // Any wheel change drops the quick option and empties pendingRangeKey, so the
                // confirm button takes the start from the start text and validates both fields.
                clearQuickRangeSelection();
            }
        }).g(R.layout.entrust_record_pickerview_custom_time, view -> {
            Log.i("pvTime", "customLayout");
        }).m(new boolean[]{true, true, true, false, false, false}).f( -12303292).c( 20).d(selectedDate).j(startDate, selectedDate).e(this.pickerContainer).i(0).h(false)
                .k(getResColor(MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night))
                .b(getResColor(MyApplicationLike.isDayMode() ? R.color.C911 : R.color.C911_night)).a();
        this.timePicker.r(false);
        this.timePicker.t();
    }

    /**
     * Removes the highlight from every attribute adapter that exists; the caller clears the
     * matching pending fields.
     */
    private void clearFilterAdapters() {
        if (this.directionAdapter != null) {
            this.directionAdapter.clearSelection();
        }
        if (this.orderTypeAdapter != null) {
            this.orderTypeAdapter.clearSelection();
        }
        if (this.statusAdapter != null) {
            this.statusAdapter.clearSelection();
        }
        if (this.marketAdapter != null) {
            this.marketAdapter.clearSelection();
        }
        if (this.conditionTypeAdapter != null) {
            this.conditionTypeAdapter.clearSelection();
        }
    }

    /**
     * pendingRangeKey is emptied only when the adapter exists, so before initQuickRangeFilter runs
     * this leaves the key unchanged.
     */
    private void clearQuickRangeSelection() {
        if (this.dateRangeAdapter != null) {
            this.dateRangeAdapter.clearSelection();
            this.pendingRangeKey = "";
        }
    }

    /**
     * Opening discards unconfirmed date edits by copying committed values into pending before
     * restoreSelection fills the fields, then closes the condition panel so at most one panel is
     * open. isShown is false if any ancestor is hidden, not only this view.
     */
    private void toggleDateFilterPanel() {
        if (this.dateFilterPanel != null && this.dateFilterArrow != null) {
            if (this.dateFilterPanel.isShown()) {
                this.dateFilterPanel.setVisibility(View.GONE);
                this.dateFilterArrow.setImageResource( 2131231604);
            } else {
                this.resetPendingRange();
                this.restoreSelection();
                this.dateFilterPanel.setVisibility(View.VISIBLE);
                this.dateFilterArrow.setImageResource( 2131231605);
                this.hideConditionFilterPanel();
            }

        }
    }
    /**
     * Closing by this path keeps pending date edits, but toggleDateFilterPanel overwrites them the
     * next time the panel opens.
     */
    private void hideDateFilterPanel() {
        if (this.dateFilterPanel != null && this.dateFilterArrow != null) {
            this.dateFilterPanel.setVisibility(View.GONE);
            this.dateFilterArrow.setImageResource((2131231604));
        }
    }

    /**
     * Opening copies the applied filters into pending and highlights them before showing the
     * panel, then hides the date panel.
     */
    private void toggleConditionFilterPanel() {
        if (this.conditionFilterPanel != null && this.conditionFilterArrow != null) {
            if (this.conditionFilterPanel.isShown()) {
                this.conditionFilterPanel.setVisibility(View.GONE);
                this.conditionFilterArrow.setImageResource( 2131231604);
            } else {
                this.resetPendingFilters();
                this.applyCommittedSelection();
                this.conditionFilterPanel.setVisibility(View.VISIBLE);
                this.conditionFilterArrow.setImageResource(2131231605);
                this.hideDateFilterPanel();
            }

        }
    }
    private void hideConditionFilterPanel() {
        if (this.conditionFilterPanel != null && this.conditionFilterArrow != null) {
            this.conditionFilterPanel.setVisibility(View.GONE);
            this.conditionFilterArrow.setImageResource( 2131231604);
        }
    }

    /**
     * Unconfirmed quick-range, start-date and end-date edits are dropped by copying back the
     * committed values.
     */
    private void resetPendingRange() {
        this.pendingRangeKey = this.committedRangeKey;
        this.pendingStartDate = this.committedStartDate;
        this.pendingEndDate = this.committedEndDate;
    }

    /**
     * Drops unconfirmed attribute choices; it runs only when the condition panel is opened.
     */
    private void resetPendingFilters() {
        this.pendingDirection = this.selectedDirection;
        this.pendingOrderType = this.selectedOrderType;
        this.pendingStatus = this.selectedStatus;
        this.pendingMarket = this.selectedMarket;
        this.pendingConditionType = this.selectedConditionType;
    }

    /**
     * The yyyy-MM-dd pattern is what the label code in onClick relies on when it looks for a dash
     * at index 4. A new formatter is built per call, so no SimpleDateFormat instance, which is not
     * thread-safe, is shared.
     */
    private String formatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * The active tab gets C901 and the other the day or night C909 colour, so the highlight always
     * matches the field the picker writes into.
     */
    private void setPickerMode(int mode) {
        this.pickerMode = mode;
        if (mode == 0) {
            this.startDateTab.setBackgroundColor(getResColor(R.color.C901));
            this.endDateTab.setBackgroundColor(getResColor(MyApplicationLike.isDayMode() ? R.color.C909 : R.color.C909_night));
        } else {
            this.startDateTab.setBackgroundColor(getResColor(MyApplicationLike.isDayMode() ? R.color.C909 : R.color.C909_night));
            this.endDateTab.setBackgroundColor(getResColor(R.color.C901));
        }
    }


    /**
     * The single entry point for reloads: both confirm buttons, resume, pull-to-refresh and
     * network changes go through here.
     */
    protected void refreshData() {
        this.requestRecords();
    }

    private void requestRecords() {

        // Results are delivered through the schedulers chosen by RxSchedulers.applySchedulers, and
        // both callbacks end the loading indicators.
        BaseApiObserver<String> globalSlotObserver = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable ex) {
                // A failed request shows a toast and ends loading, leaving the previous list
                // content in place.
                ToastTool.showToast("网络发生错误，请重试，或者联系客服");
                hideLoadingState();
            }

            @Override
            public void onSuccess(String stringData) {
                hideLoadingState();
                ConditionRecordHistoryTJZBean data = CommonDataParser.fromJson2(stringData, ConditionRecordHistoryTJZBean.class);
                // An unparsable response leaves items and recordData unchanged; loading was
                // already hidden above.
                if (data == null) {
                    return;
                }
                recordData =  data;
                items.clear();
                // The header and empty-state entries are created once and reused, so items always
                // starts with the same header followed by either the rows or the single empty
                // entry.
                if (headerEntity == null) headerEntity = new MultiHeaderEntity("", 0,0);
                items.add(headerEntity);
                if(StringUtil.isListEmpty(recordData.getData())) {
                    if (emptyHeaderEntity==null) emptyHeaderEntity = new MultiHeaderEntity("", 0,2);
                    items.add(emptyHeaderEntity);
                }else{
                    items.addAll(recordData.getData());
                }
                // notifyDataSetChanged redraws every row after the rebuild, as no finer change is
                // tracked.
                if (recordAdapter != null) {
                    recordAdapter.R0(items);
                    recordAdapter.notifyDataSetChanged();
                }

            }
        };

        // Turns "-1", empty and null into "" so the service receives an empty start for no lower
        // bound. Because this writes the field, restoreSelection later sees "" rather than "-1".
        this.committedStartDate = !StringUtil.isEmpty(this.committedStartDate) && !allKey.equals(this.committedStartDate)? this.committedStartDate : "";

        // The arguments are positional, so the filter order here must match the parameters of
        // getConditionRecordHistory.
        Observable<String>
                liveObserver = ServiceFactory.getSettingService().getConditionRecordHistory(
                UserSession.getUserTokenOrDeviceToken(),
                StockUtils.getFullFundAccountId4A(),
                this.selectedMarket,
                this.selectedDirection,
                this.selectedConditionType,
                this.selectedOrderType,
                this.selectedStatus,
                this.committedStartDate,
                this.committedEndDate,
                this.pageIndex,
                this.pageSize
                );
        if (liveObserver != null) {
            liveObserver
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(globalSlotObserver);
            // The observer is stored so cancelPendingRequests can dispose it if the fragment
            // pauses before the response arrives.
            this.pendingRequests.add(globalSlotObserver);
        }
    }

    @Override
    public void updateViewData(int type, String detailInfo, String errInfo) {
    }


    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        this.refreshData();
    }
    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        this.cancelPendingRequests();
    }

    /**
     * Disposes every tracked observer, skipping null entries, then empties the list so later
     * requests start from an empty set.
     */
    public void cancelPendingRequests() {
        for (int i = 0; i < this.pendingRequests.size(); ++i) {
            if (this.pendingRequests.get(i) != null) {
                this.pendingRequests.get(i).dispose();
            }
        }

        this.pendingRequests.clear();
    }

    @Override
    public void netChanged(boolean isNetAvailable) {
        if(this.networkOutageView!=null) {
            this.networkOutageView.onNetworkChanged(isNetAvailable);
        }
        if(this.recordAdapter != null) {
            refreshData();
        }
    }

    /**
     * Ends all three loading indicators: the tips helper, the pull-to-refresh header and the base
     * fragment's own loading state.
     */
    private void hideLoadingState() {
        if (this.getTipsHelper() != null) {
            this.getTipsHelper().hideLoading();
        }
        if (this.refreshLayout != null) {
            this.refreshLayout.finishRefresh();
        }
        hideLoading();
    }

    /**
     * Only items of type 1 are record rows; header and empty-state entries are ignored. A row
     * opens the stock quote using the market code derived from its detail market and its own
     * codes. Any exception during lookup, cast or navigation is printed and not rethrown.
     */
    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        try {
            MultiItemEntity entity = recordAdapter.getItem(position);
            if (null==entity) return;
            if (entity.getItemType()== 1){
                ConditionRecordHistoryTJZBean.DataBean item = (ConditionRecordHistoryTJZBean.DataBean) entity;

                ScreenRouter.openStockQuiet(
                        StockMarketUtil.getMarketCodeId(item.getDetailMarket()),
                        item.getInnerCode(),
                        item.getSymbol(),
                        item.getStockName(),
                        item.getDetailMarket(),
                        "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Only a tap on right_container of a record row opens the condition detail screen, identified
     * by the record's condition id converted to a string.
     */
    private void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        if (R.id.right_container == view.getId()) {
            MultiItemEntity entity = recordAdapter.getItem(position);
            if (null==entity) return;
            if (entity.getItemType()== 1){
                ConditionRecordHistoryTJZBean.DataBean item = (ConditionRecordHistoryTJZBean.DataBean) entity;

                ConditionTradeDetailTJZActivity.start(baseActivity,String.valueOf(item.getConditionId()));
            }
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.refreshData();
    }
}
