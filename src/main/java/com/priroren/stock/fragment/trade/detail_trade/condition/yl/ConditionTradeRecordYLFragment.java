/*
 * Shows a list of conditional orders fetched from the warrant service. A filter panel covers
 * market, buy/sell type, order type, status and trigger type, and a separate panel picks the date
 * range; from the list the user can open, amend or cancel an order. Each panel edits "pending"
 * copies of its selections. Opening a panel copies the applied values into the pending ones, and
 * only that panel's confirm or submit button copies them back and calls loadRecords, which sends
 * the applied values as query parameters. initView must run before setupViews because setupViews
 * wires listeners onto the views it finds; both run from onFirstVisible. Every request observer is
 * kept in disposables so that pausing can dispose outstanding calls.
 */
package com.priroren.stock.fragment.trade.detail_trade.condition.yl;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.yl.adapter.ChoiceAdapter;
import com.priroren.stock.activity.pager.yl.adapter.DefaultSelectAdapter;
import com.priroren.stock.activity.service.AdditionalConditionOrderService;
import com.priroren.stock.data.entity.ConditionRecordYLBean;
import com.priroren.stock.data.entity.KeyValueString;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.detail_trade.condition.yl.adapter.ConditionRecordAdapter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.teldavan.library.requestbody.TradeRequestBodies;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.priroren.stock.di.ServiceLocator;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 描述：盈陆条件单记录列表，带筛选，可改单、撤单
 */
public class ConditionTradeRecordYLFragment extends BaseLazyLoadFragment implements OnRefreshListener, View.OnClickListener {
    /**
     * Backing list shared with the adapter built in setupViews; loadRecords clears and refills it
     * in place rather than replacing it, so the adapter keeps seeing the same list object.
     */
    private List<MultiItemEntity> adapterItems = new ArrayList<>(); //显示内容
    private View filterToggleButton;
    private ConstraintLayout filterPanel;
    private ImageView filterArrow;
    private View dateFilterToggleButton;
    private ImageView dateFilterArrow;
    private TextView titleText, dateRangeText;
    private View resetButton;
    private View searchButton;
    private TextView filterResultText;
    private FrameLayout pickerContainer;
    private ConstraintLayout dateFilterPanel;
    private RecyclerView quickDateList;
    private TextView startDateText;
    private TextView endDateText;
    private View allTabIndicator;
    private View filterTabIndicator;
    private RecyclerView bsTypeList;
    private RecyclerView orderTypeList;
    private RecyclerView statusList;
    private RecyclerView marketList;
    private TextView summaryText;
    private TextView confirmFilterButton;
    private TextView clearFiltersButton;
    /**
     * Applied date range sent by loadRecords; queryStartDate holds a hand-picked date text, a
     * quick option value, or "-1" for all dates, which loadRecords turns into "" before sending.
     */
    private String queryStartDate = "";
    private String queryEndDate = "";
    /**
     * Which date the picker callback writes: 0 for the start date, 1 for the end date; only
     * selectTab changes it.
     */
    private int pickerTarget = 1;
    private DefaultSelectAdapter marketAdapter;
    private DefaultSelectAdapter orderTypeAdapter;
    private DefaultSelectAdapter bsTypeAdapter;
    private ChoiceAdapter quickDateAdapter;
    private ConditionRecordYLBean.DataBean recordData; //所有数据
    /**
     * quickOptionId is the applied quick-date value and selectedQuickValue is the one being edited
     * in the open date panel; "-1" means all dates and "" means the dates were picked by hand.
     */
    private String quickOptionId = "";
    private String selectedQuickValue = "";
    /**
     * Applied filter codes sent with each record request; "" or null means no filter for that
     * field.
     */
    private String marketFilter;
    private String bsTypeFilter;
    private String orderTypeFilter;
    private String statusFilter;
    private String triggerTypeFilter;
    /**
     * Selections made in the open filter panel; they become the applied filters only when the
     * confirm button is pressed, and they are overwritten from the applied ones each time the
     * panel opens.
     */
    private String pendingMarket;
    private String pendingBsType;
    private String pendingOrderType;
    private String pendingStatus;
    private String pendingTriggerType;
    /**
     * Set when the date or filter panel is confirmed with a choice other than the default "all".
     */
    private boolean dateFilterActive;
    private boolean filterActive;
    private int tabIndex = 0;
    private com.bigkoo.pickerview.f.b_2 timePicker;
    /**
     * Date parts recorded by initQuickDateOptions and set again when the "all" quick option is
     * chosen.
     */
    private int defaultYear;
    private int defaultMonth;
    private int defaultDay;
    private int initYear;
    private int initMonth;
    private int initDay;
    /**
     * Pending start and end dates of the open date panel; the picker callback and the quick
     * options write them, and submit copies endDate into queryEndDate.
     */
    private String startDate;
    private String endDate;
    private LayoutInflater layoutInflater;
    private DefaultSelectAdapter statusAdapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recordList;
    private NetworkOutageView networkOutageView;
    private RecyclerView triggerTypeList;
    private DefaultSelectAdapter triggerTypeAdapter;

    //适配器
    private ConditionRecordAdapter adapter;
    private MultiHeaderEntity headerEntity;
    private MultiHeaderEntity emptyHeaderEntity;
    private AdditionalConditionOrderService conditionOrderService = ServiceLocator.get(AdditionalConditionOrderService.class);

    @Override
    protected int getLayoutId() {
        return R.layout.z_2024_layout_condition_tread_record;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        initView();
        setupViews();
        setTipView(refreshLayout);
        // Shows the loading view over the refresh layout; hideLoadingState clears it when a
        // request finishes.
        getTipsHelper().showLoading(true, true);
    }

    /**
     * Reload entry point used by resume, pull-to-refresh, network changes and panel confirms; a
     * successful cancel calls loadRecords directly.
     */
    protected void reloadRecords() {
        this.loadRecords();
    }

    /**
     * Disposes each tracked observer, skipping null entries, then empties the list so that later
     * requests start a fresh set; called on pause.
     */
    public void cancelRequests() {
        for (int i = 0; i < disposables.size(); i++) {
            if (disposables.get(i) != null) {
                disposables.get(i).dispose();
            }
        }
        disposables.clear();
    }

    @Override
    public void netChanged(boolean isNetConnected) {
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(isNetConnected);
        }
        // Records reload only once setupViews has created the adapter, so a network change before
        // first visibility issues no request.
        if (adapter != null) {
            reloadRecords();
        }
    }

    @Override
    public void onClick(View v) {
        // The ids map to: filter toggle, filter panel background, filter confirm, start date tab,
        // date toggle, date panel background, end date tab, date reset, date submit, and the text
        // that resets the filters.
        switch (v.getId()) {
            case R.id.iv_tread_record_hide_1:
                this.toggleFilterPanel();
                break;
            case R.id.iv_filter_Panel_1:
                this.hideFilterPanel();
                break;
            case R.id.btn_trade_filter_finish_1:
                // Confirm copies every pending filter into the applied set. When all five are
                // empty the result label reads "全部订单" (all orders), otherwise "筛选结果" (filter
                // result). The list then reloads, and the toggle closes the panel, which is open
                // at this point.
                this.marketFilter = this.pendingMarket;
                this.bsTypeFilter = this.pendingBsType;
                this.orderTypeFilter = this.pendingOrderType;
                this.statusFilter = this.pendingStatus;
                this.triggerTypeFilter = this.pendingTriggerType;
                if(StringUtil.isEmpty(this.marketFilter) &&StringUtil.isEmpty(this.bsTypeFilter)&&StringUtil.isEmpty(this.orderTypeFilter)&&StringUtil.isEmpty(this.statusFilter)&&StringUtil.isEmpty(this.triggerTypeFilter)){
                    filterResultText.setText("全部订单");
                    this.filterActive = false;
                }else{
                    filterResultText.setText("筛选结果");
                    this.filterActive = true;
                }
                this.reloadRecords();
                this.toggleFilterPanel();
                break;
            case R.id.btn_today_1:
                this.selectTab(0);
                break;
            case R.id.ll_trade_choose_hide_1:
                this.toggleDateFilterPanel();
                break;
            case R.id.dialog_data_choice_1:
                this.hideDateFilterPanel();
                break;
            case R.id.tv_middle_1:
                this.selectTab(1);
                break;

            // Resets only the pending date state to all dates ("-1") and puts "请选择" back on both
            // date labels; nothing is applied or reloaded until submit.
            case R.id.btn_trade_date_clear_1:
                startDateText.setText("请选择");
                endDateText.setText("请选择");
                this.selectedQuickValue = "-1";
                this.startDate = "";
                this.endDate = "";
                if (this.quickDateAdapter != null) {
                    this.quickDateAdapter.setSelectedKey("-1");
                }
                break;
            case R.id.btn_trade_date_submit_1:
                // The manual-date checks run only when the quick-date list reports no selected
                // key. Both the start label and endDate must then be filled, or submit stops with
                // a toast.
                if (this.quickDateAdapter != null && StringUtil.isEmpty(this.quickDateAdapter.getSelectedKey())) {
                    if (this.startDateText == null || StringUtil.isEmpty(this.startDateText.getText().toString()) || "请选择".equals(this.startDateText.getText().toString())) {
                        ToastTool.showToast("请补全开始日期，或者使用快捷选项");
                        break;
                    } else if (StringUtil.isEmpty(this.endDate)) {
                        ToastTool.showToast("请补全结束日期，或者使用快捷选项");
                        break;
                    }
                }
                // A start of "-1" means no lower bound, so it is compared as an empty string; when
                // compareDates returns false the submit is rejected with a toast.
                String tempStartDate = "-1".equals(this.startDate) ? "" : this.startDate;
                if (!StringUtil.compareDates(tempStartDate, this.endDate)) {
                    ToastTool.showToast("开始日期不能大于结束日期");
                    break;
                }

                // A non-empty quick value, including "-1", becomes both the applied start and the
                // applied quick key; otherwise the hand-picked start label is applied and the
                // quick key is cleared. For "近一月" the start is the date one month back and the end
                // is today; for "全部" the start is "-1" and the end is "".
                if ((StringUtil.isEmpty(this.selectedQuickValue) == false || "-1".equals(this.selectedQuickValue))) {
                    this.queryStartDate = this.quickOptionId = this.selectedQuickValue;
                } else {
                    this.quickOptionId = "";
                    this.queryStartDate = this.startDateText != null ? this.startDateText.getText().toString() : "";
                }
                this.queryEndDate = this.endDate;
                // The label reads "start至end", with a four-digit year cut to two digits and dashes
                // turned into slashes, so yyyy-MM-dd becomes yy/MM/dd. When the start is empty or
                // "-1" and the end is empty it shows "全部日期" (all dates), which also clears
                // dateFilterActive.
                String startDateDisplay = ((StringUtil.isEmpty(this.queryStartDate) == false && "-1".equals(this.queryStartDate) == false) || StringUtil
                        .isEmpty(this.queryEndDate) == false) ? String.format("%s至%s", this.queryStartDate.indexOf("-") == 4 ? this.queryStartDate.subSequence(2, this.queryStartDate.length()).toString() : this.queryStartDate,
                        this.queryEndDate.indexOf("-") == 4 ? this.queryEndDate.subSequence(2, this.queryEndDate.length()).toString() : this.queryEndDate).replaceAll("-", "/") : "全部日期";
                this.dateRangeText.setText(startDateDisplay);
                this.dateFilterActive = !"全部日期".equals(startDateDisplay);
                this.reloadRecords();
                this.toggleDateFilterPanel();
                break;
            // The reset text clears only the pending filters and the adapters' highlights; the
            // applied filters stay in force until confirm is pressed.
            case R.id.iv_order_confirm_1:
                this.pendingMarket = "";
                this.pendingBsType = "";
                this.pendingOrderType = "";
                this.pendingStatus = "";
                this.pendingTriggerType = "";
                this.clearAllFilterSelections();
                break;
            default:
                break;
        }
    }

    /**
     * Handles the three buttons inside a list row. Only entries of item type 1, the order rows,
     * are acted on, so the header and the empty placeholder added by loadRecords are ignored.
     */
    private void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        if (R.id.iv_change_1 == view.getId()) {//改单
            MultiItemEntity entity = this.adapter.getItem(position);
            if (entity != null && entity.getItemType() == 1) {
                ConditionRecordYLBean.DataBean.OrderBean item = (ConditionRecordYLBean.DataBean.OrderBean) entity;
                // Stop-loss condition types open the update screen provided by the additional
                // condition order service; all other types open ConditionTradeUpdateYLActivity
                // with the order's detail market and the condition id as text.
                if(conditionOrderService.isStopLossType(item.getConditionType())){
                    conditionOrderService.openUpdateActivity(
                            AdditionalConditionOrderService.SecuritiesType.YingLu,
                            baseActivity,
                            item.getSymbol(),
                            item.getMarket(),
                            item.getStockName(),
                            item.getInnerCode(),
                            item.getConditionId()
                    );
                }else {
                    ConditionTradeUpdateYLActivity.start(
                            baseActivity,
                            item.getBsType(),
                            item.getDetailMarket(),
                            item.getSymbol(),
                            item.getInnerCode(),
                            String.valueOf(item.getConditionId())
                    );
                }
            }
        } else if (R.id.iv_title_1 == view.getId()) {//撤单
            MultiItemEntity entity = this.adapter.getItem(position);
            if (entity != null && entity.getItemType() == 1) {
                ConditionRecordYLBean.DataBean.OrderBean item = (ConditionRecordYLBean.DataBean.OrderBean) entity;
                // Asks for confirmation ("确认撤单吗?") and cancels the order only from the dialog's
                // confirm action.
                TradeNavigator.showInfoDialogWithButtons("确认撤单吗?", null, () -> cancelOrder(item), true);
            }
        } else if (R.id.dingdan_back_1 == view.getId()) {//进入详情
            MultiItemEntity entity = this.adapter.getItem(position);
            if (entity != null && entity.getItemType() == 1) {
                ConditionRecordYLBean.DataBean.OrderBean item = (ConditionRecordYLBean.DataBean.OrderBean) entity;
                // Details are opened by condition id only, passed as text.
                ConditionTradeDetailYLActivity.start(baseActivity, String.valueOf(item.getConditionId()));
            }
        }

    }

    /**
     * Tapping an order row opens its stock quote, mapping the detail market to a market code id;
     * any exception on the way is printed and swallowed, so a bad row does not crash the list.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        try {
            MultiItemEntity entity = this.adapter.getItem(position);
            if (entity != null && entity.getItemType() == 1) {
                // 具体内容
                ConditionRecordYLBean.DataBean.OrderBean item = (ConditionRecordYLBean.DataBean.OrderBean) entity;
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

    private void cancelOrder(ConditionRecordYLBean.DataBean.OrderBean orderBean) {
        this.cancelConditionOrder(orderBean.getConditionId());
    }

    @Override
    public void onFragmentPause() {
        // Pausing drops all outstanding requests, so their callbacks do not update the views while
        // the fragment is not showing.
        super.onFragmentPause();
        this.cancelRequests();
    }

    @Override
    public void onFragmentResume() {
        // Resuming reloads with the currently applied filters and dates.
        super.onFragmentResume();
        reloadRecords();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.reloadRecords();
    }

    @Override
    public void updateViewData(int what, String arg1, String arg2) {

    }

    /**
     * Receives today's date, its parts and the selected value from the quick-date adapter. endDate
     * is set to today unless the value is "-1" (all), which clears endDate and sets the stored
     * date parts again. The start label shows the value itself unless it is empty or "-1", and the
     * picker target moves to the end date.
     */
    private void applyQuickDate(String dateValue, int year, int month, int day, String dateLabel, int position) {
        this.selectedQuickValue = dateLabel;
        this.endDate = dateValue;
        // "-1" 表示全部日期
        if ("-1".equals(dateLabel)) {
            this.endDate = "";
            this.initYear = year;
            this.initMonth = month;
            this.initDay = day;
            this.defaultYear = year;
            this.defaultMonth = month;
            this.defaultDay = day;
        }
        this.startDateText.setText(!StringUtil.isEmpty(this.selectedQuickValue) && !"-1".equals(this.selectedQuickValue) ? selectedQuickValue : "请选择");
        this.endDateText.setText(!StringUtil.isEmpty(this.endDate) ? this.endDate : "请选择");
        this.selectTab(1);
    }

    /**
     * Each of these setters stores the "全部" key "-1" as "", so an "all" selection sends no filter
     * for that field; the position argument is not used.
     */
    private void setTriggerTypeFilter(String typeCode, int position) {
        this.pendingTriggerType = "-1".equals(typeCode) ? "" : typeCode;
    }

    private void setStatusFilter(String statusCode, int position) {
        this.pendingStatus = "-1".equals(statusCode) ? "" : statusCode;
    }

    private void setMarketFilter(String marketCode, int position) {
        this.pendingMarket = "-1".equals(marketCode) ? "" : marketCode;
    }

    private void setOrderTypeFilter(String orderTypeCode, int position) {
        this.pendingOrderType = "-1".equals(orderTypeCode) ? "" : orderTypeCode;
    }

    private void setBsTypeFilter(String bsTypeCode, int position) {
        // "-1" (全部) is stored as an empty string, which means no buy/sell filter.
        this.pendingBsType = "-1".equals(bsTypeCode) ? "" : bsTypeCode;
    }


    /**
     * Builds the quick-date options: today, one month, three months, six months and all. Each key
     * except "-1" is a date string from CalendarDateUtil, and each label is the Chinese text. The
     * list starts with "-1" selected, and both the applied and pending quick values are set to
     * "-1", so the first load asks for all dates. The time picker is built last, after the picker
     * target is set to the end date.
     */
    private void initQuickDateOptions() {

        String nowDay = CalendarDateUtil.getTodayString();
        int currentDay = CalendarDateUtil.getCurrentDayOfMonth();
        int currentMonth = CalendarDateUtil.getCurrentMonth();
        int currentYear = CalendarDateUtil.getCurrentYear();

        String OneMonth = CalendarDateUtil.getDateBeforeMonths(1);
        String ThreeMonth = CalendarDateUtil.getDateBeforeMonths(3);
        String SixMonth = CalendarDateUtil.getDateBeforeMonths(6);

        this.initYear = currentYear;
        this.initMonth = currentMonth;
        this.initDay = currentDay;
        this.defaultYear = currentYear;
        this.defaultMonth = currentMonth;
        this.defaultDay = currentDay;
        List<KeyValueString> quickDates = new ArrayList<>();
        quickDates.add(new KeyValueString(nowDay, "今日"));
        quickDates.add(new KeyValueString(OneMonth, "近一月"));
        quickDates.add(new KeyValueString(ThreeMonth, "近三月"));
        quickDates.add(new KeyValueString(SixMonth, "近半年"));
        quickDates.add(new KeyValueString("-1", "全部"));
        new LinearLayoutManager(this.baseActivity);
        this.quickDateList.setLayoutManager(new GridLayoutManager(this.baseActivity, 5));
        this.quickDateAdapter = new ChoiceAdapter(this.baseActivity, quickDates, "-1");
        this.quickDateList.setAdapter(this.quickDateAdapter);
        // The callback passes today's values, captured when the options were built, together with
        // the selected value.
        this.quickDateAdapter.setOnItemSelectedListener((selectedDate, position) -> {
            this.applyQuickDate(nowDay, currentYear, currentMonth, currentDay, selectedDate, position);
        });

        this.quickOptionId = "-1";
        this.selectedQuickValue = "-1";
        this.selectTab(1);
        this.initTimePicker();
    }

    /**
     * Builds the five filter lists; each adapter's selection callback writes only the matching
     * pending field.
     */
    private void initFilters() {
        this.initBsTypeFilter();
        this.initOrderTypeFilter();
        this.initMarketFilter();
        this.initStatusFilter();
        this.initTriggerTypeFilter();

    }

    /**
     * Trigger types are "0" fixed-point trigger and "1" trailing stop, laid out in a four-column
     * grid like the other filter lists.
     */
    private void initTriggerTypeFilter() {
        List<KeyValueString> triggerTypes = new ArrayList<>();
        triggerTypes.add(new KeyValueString("-1", "全部"));
        triggerTypes.add(new KeyValueString("0", "定点触发"));
        triggerTypes.add(new KeyValueString("1", "跟踪止损"));
        new LinearLayoutManager(this.baseActivity);
        this.triggerTypeList.setLayoutManager(new GridLayoutManager(this.baseActivity, 4));
        this.triggerTypeAdapter = new DefaultSelectAdapter(this.baseActivity, triggerTypes);
        this.triggerTypeList.setAdapter(this.triggerTypeAdapter);
        this.triggerTypeAdapter.setOnItemSelectedListener( (typeCode, position) -> {
            this.setTriggerTypeFilter(typeCode, position);
        });
    }

    /**
     * Status codes "0" to "4" stand for waiting, triggered, trigger failed, expired and cancelled,
     * as labelled.
     */
    private void initStatusFilter() {
        List<KeyValueString> statusOptions = new ArrayList<>();
        statusOptions.add(new KeyValueString("-1", "全部"));
        statusOptions.add(new KeyValueString("0", "等待触发"));
        statusOptions.add(new KeyValueString("1", "已触发"));
        statusOptions.add(new KeyValueString("2", "触发失败"));
        statusOptions.add(new KeyValueString("3", "已过期"));
        statusOptions.add(new KeyValueString("4", "已撤销"));
        new LinearLayoutManager(this.baseActivity).setOrientation(LinearLayoutManager.HORIZONTAL);
        this.statusList.setLayoutManager(new GridLayoutManager(this.baseActivity, 4));
        this.statusAdapter = new DefaultSelectAdapter(this.baseActivity, statusOptions);
        this.statusList.setAdapter(this.statusAdapter);
        this.statusAdapter.setOnItemSelectedListener((statusCode, position) -> {
            this.setStatusFilter(statusCode, position);
        });
    }


    /**
     * The market codes sent to the service are "HK", "US" and "A", labelled as Hong Kong, US and
     * Shanghai/Shenzhen shares.
     */
    private void initMarketFilter() {
        List<KeyValueString> marketOptions = new ArrayList<>();
        marketOptions.add(new KeyValueString("-1", "全部"));
        marketOptions.add(new KeyValueString("HK", "港股"));
        marketOptions.add(new KeyValueString("US", "美股"));
        marketOptions.add(new KeyValueString("A", "沪深股"));

        new LinearLayoutManager(baseActivity);
        this.marketList.setLayoutManager(new GridLayoutManager(this.baseActivity, 4));
        this.marketAdapter = new DefaultSelectAdapter(this.baseActivity, marketOptions);
        this.marketList.setAdapter(this.marketAdapter);
        this.marketAdapter.setOnItemSelectedListener( (marketCode, position) -> {
            this.setMarketFilter(marketCode, position);
        });
    }

    /**
     * Order types are "0" limit and "1" market.
     */
    private void initOrderTypeFilter() {
        List<KeyValueString> orderTypes = new ArrayList<>();
        orderTypes.add(new KeyValueString("-1", "全部"));
        orderTypes.add(new KeyValueString("0", "限价单"));
        orderTypes.add(new KeyValueString("1", "市价单"));
        this.orderTypeList.setLayoutManager(new GridLayoutManager(this.baseActivity, 4));
        this.orderTypeAdapter = new DefaultSelectAdapter(this.baseActivity, orderTypes);
        this.orderTypeList.setAdapter(this.orderTypeAdapter);
        this.orderTypeAdapter.setOnItemSelectedListener( (orderType, position) -> {
            this.setOrderTypeFilter(orderType, position);
        });
    }

    /**
     * Restores the date panel from the applied state when it opens. The quick list highlights
     * quickOptionId, or loses its selection when the dates were picked by hand. The labels show
     * the applied dates unless the applied start or quick key is "-1", in which case both show
     * "请选择".
     */
    private void refreshFilterText() {
        if (!StringUtil.isEmpty(this.quickOptionId)) {
            if (this.quickDateAdapter != null) {
                this.quickDateAdapter.setSelectedKey(this.quickOptionId);
            }
        } else {
            this.clearQuickDateSelection();
        }

        if (!"-1".equals(this.queryStartDate) && !"-1".equals(this.quickOptionId)) {
            this.startDateText.setText(this.queryStartDate);
            this.endDateText.setText(this.queryEndDate);
        } else {
            this.startDateText.setText("请选择");
            this.endDateText.setText("请选择");
        }
    }

    /**
     * Highlights the applied filter codes in each list when the filter panel opens, so edits
     * abandoned at an earlier open are not shown.
     */
    private void syncFilterAdapters() {
        if (this.bsTypeAdapter != null) {
            this.bsTypeAdapter.setSelectedKey(this.bsTypeFilter);
        }

        if (this.orderTypeAdapter != null) {
            this.orderTypeAdapter.setSelectedKey(this.orderTypeFilter);
        }

        if (this.statusAdapter != null) {
            this.statusAdapter.setSelectedKey(this.statusFilter);
        }

        if (this.marketAdapter != null) {
            this.marketAdapter.setSelectedKey(this.marketFilter);
        }

        if (this.triggerTypeAdapter != null) {
            this.triggerTypeAdapter.setSelectedKey(this.triggerTypeFilter);
        }

    }


    /**
     * Buy/sell codes are "1" buy, "2" sell, "3" short sell and "4" close position.
     */
    private void initBsTypeFilter() {

        List<KeyValueString> bsTypes = new ArrayList<>();
        bsTypes.add(new KeyValueString("-1", "全部"));
        bsTypes.add(new KeyValueString("1", "买入"));
        bsTypes.add(new KeyValueString("2", "卖出"));
        bsTypes.add(new KeyValueString("3", "沽空"));
        bsTypes.add(new KeyValueString("4", "平仓"));
        new LinearLayoutManager(this.baseActivity).setOrientation(LinearLayoutManager.HORIZONTAL);
        this.bsTypeList.setLayoutManager(new GridLayoutManager(this.baseActivity, 4));
        this.bsTypeAdapter = new DefaultSelectAdapter(this.baseActivity, bsTypes);
        this.bsTypeList.setAdapter(this.bsTypeAdapter);
        this.bsTypeAdapter.setOnItemSelectedListener( (bsType, position) -> {
            this.setBsTypeFilter(bsType, position);
        });
    }

    /**
     * Looks up from rootView every view this class uses; it must run before setupViews, which
     * dereferences these fields without null checks.
     */
    private void initView() {
        this.titleText = this.rootView.findViewById(R.id.tv_condition_tread_set_1);
        this.refreshLayout = this.rootView.findViewById(R.id.refreshLayout_1);
        this.recordList = this.rootView.findViewById(R.id.pre_recycleview_tread_record_1);
        this.networkOutageView = this.rootView.findViewById(R.id.view_module_1);
        this.filterPanel = this.rootView.findViewById(R.id.iv_filter_Panel_1);
        this.filterToggleButton = this.rootView.findViewById(R.id.iv_tread_record_hide_1);
        this.filterArrow = this.rootView.findViewById(R.id.iv_std_list_close_1);
        this.dateFilterToggleButton = this.rootView.findViewById(R.id.ll_trade_choose_hide_1);
        this.dateFilterArrow = this.rootView.findViewById(R.id.iv_std_list_close_2);
        this.pickerContainer = this.rootView.findViewById(R.id.content_2);
        this.dateFilterPanel = this.rootView.findViewById(R.id.dialog_data_choice_1);
        this.clearFiltersButton = this.rootView.findViewById(R.id.btn_trade_filter_cancel_1);
        this.quickDateList = this.rootView.findViewById(R.id.hsv_duration);
        this.startDateText = this.rootView.findViewById(R.id.btn_today_1);
        this.endDateText = this.rootView.findViewById(R.id.tv_middle_1);
        this.allTabIndicator = this.rootView.findViewById(R.id.btn_today_2);
        this.filterTabIndicator = this.rootView.findViewById(R.id.tv_middle_2);
        this.resetButton = this.rootView.findViewById(R.id.btn_trade_date_clear_1);
        this.searchButton = this.rootView.findViewById(R.id.btn_trade_date_submit_1);
        this.bsTypeList = this.rootView.findViewById(R.id.hsv_trade_serch_horizontal_1);
        this.orderTypeList = this.rootView.findViewById(R.id.hsv_duration_s_1);
        this.statusList = this.rootView.findViewById(R.id.hsv_duration_s_2);
        this.marketList = this.rootView.findViewById(R.id.hsv_trade_serch_horizontal_s_1);
        this.triggerTypeList = this.rootView.findViewById(R.id.hsv_duration_s_3);
        this.summaryText = this.rootView.findViewById(R.id.iv_order_confirm_1);
        this.confirmFilterButton = this.rootView.findViewById(R.id.btn_trade_filter_finish_1);
        this.filterResultText = this.rootView.findViewById(R.id.page_basis_filter_dimiss_2);
        this.dateRangeText = this.rootView.findViewById(R.id.page_balance_fund_filter_dimiss_2);

    }

    /**
     * Shows a "撤单中" (cancelling) loader, posts a delete request for the condition id under the
     * current fund account, and tracks the observer in disposables. When the response parses, its
     * message is toasted, and a code of 0 also reloads the list. A network error toasts a generic
     * message. Both callbacks clear the loading state first.
     */
    private void cancelConditionOrder(int conditionID) {
        this.showLoading("撤单中");
        BaseApiObserver<String> cancelConditionObserver = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                ToastTool.showToast("网络发生错误，请重试，或者联系客服");
                ConditionTradeRecordYLFragment.this.hideLoadingState();
            }

            @Override
            public void onSuccess(String baseBean) {
                ConditionTradeRecordYLFragment.this.hideLoadingState();
                ConditionRecordYLBean conditionRecordYLBean = CommonDataParser.fromJson2(baseBean, ConditionRecordYLBean.class);
                if (conditionRecordYLBean != null) {
                    //成功
                    if (conditionRecordYLBean.getCode() == 0) {
                        ConditionTradeRecordYLFragment.this.loadRecords();
                    }
                    ToastTool.showToast(conditionRecordYLBean.getMessage());
                }
            }
        };
        // The fund account falls back to "" when the application instance, the account info or the
        // fund account id is absent.
        String userAccJson = "";

        if (MyApplicationLike.getInstance() != null && MyApplicationLike.getInstance().userOpenAccountInfo != null && !StringUtil.isEmpty(MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID())) {
            userAccJson = MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID();
        }
        Observable<String> cancelObservable = ServiceFactory.getWarrantService().cancelConditionOrder(TradeRequestBodies.buildConditionDeleteBody(
                userAccJson,
                String.valueOf(conditionID)
        ));

        // Only subscribed observers are added to disposables, so cancelRequests can dispose them
        // later.
        if (cancelObservable != null) {
            cancelObservable.compose(RxSchedulers.applySchedulers()).subscribe(cancelConditionObserver);
            this.disposables.add(cancelConditionObserver);
        }

    }

    private final String defaultHint = "请选择";
    private final String allValue = "-1";
    /**
     * Observers of every request started since the last cancelRequests, in start order.
     */
    private List<io.reactivex.observers.DisposableObserver<String>> disposables = new ArrayList<>();


    /**
     * Closing hides the date panel. Opening first copies the applied date state into the pending
     * fields and refreshes the labels, then shows the panel and closes the filter panel, so only
     * one panel is open at a time.
     */
    private void toggleDateFilterPanel() {
        if (this.dateFilterPanel != null && this.dateFilterArrow != null) {
            if (this.dateFilterPanel.isShown()) {
                this.dateFilterPanel.setVisibility(View.GONE);
                this.dateFilterArrow.setImageResource(R.drawable.screen_102_arrow_down);
            } else {
                this.backupPendingDate();
                this.refreshFilterText();
                this.dateFilterPanel.setVisibility(View.VISIBLE);
                this.dateFilterArrow.setImageResource(R.drawable.screen_102_arrow_up);
                this.hideFilterPanel();
            }
        }
    }

    /**
     * Same open/close pattern for the filter panel: opening copies the applied filters into the
     * pending fields, re-highlights the lists and closes the date panel.
     */
    private void toggleFilterPanel() {
        if (this.filterPanel != null && this.filterArrow != null) {
            if (this.filterPanel.isShown()) {
                this.filterPanel.setVisibility(View.GONE);
                this.filterArrow.setImageResource(R.drawable.screen_102_arrow_down);
            } else {
                this.backupPendingFilters();
                this.syncFilterAdapters();
                this.filterPanel.setVisibility(View.VISIBLE);
                this.filterArrow.setImageResource(R.drawable.screen_102_arrow_up);
                this.hideDateFilterPanel();
            }
        }
    }

    /**
     * Clearing the quick highlight also clears the pending quick value, which marks the pending
     * range as hand-picked.
     */
    private void clearQuickDateSelection() {
        if (this.quickDateAdapter != null) {
            this.quickDateAdapter.clearSelection();
            this.selectedQuickValue = "";
        }
    }

    private void clearAllFilterSelections() {
        if (this.bsTypeAdapter != null) {
            this.bsTypeAdapter.clearSelection();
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

        if (this.triggerTypeAdapter != null) {
            this.triggerTypeAdapter.clearSelection();
        }
    }

    /**
     * Starts a date edit from the applied values, so an edit that is never submitted leaves them
     * unchanged.
     */
    private void backupPendingDate() {
        this.selectedQuickValue = this.quickOptionId;
        this.startDate = this.queryStartDate;
        this.endDate = this.queryEndDate;
    }

    private void backupPendingFilters() {
        this.pendingMarket = this.marketFilter;
        this.pendingBsType = this.bsTypeFilter;
        this.pendingOrderType = this.orderTypeFilter;
        this.pendingStatus = this.statusFilter;
        this.pendingTriggerType = this.triggerTypeFilter;
    }


    // 0：选择开始日期，1：选择结束日期
    private void selectTab(int val) {
        this.pickerTarget = val;
        if (val == 0) {
            this.allTabIndicator.setBackgroundColor(this.getResColor(R.color._FEB640));
            this.filterTabIndicator.setBackgroundColor(this.getResColor(!MyApplicationLike.isDayMode() ? R.color._333333_night_mode : R.color._eeeeee));
        } else {
            this.allTabIndicator.setBackgroundColor(this.getResColor(!MyApplicationLike.isDayMode() ? R.color._333333_night_mode : R.color._eeeeee));
            this.filterTabIndicator.setBackgroundColor(this.getResColor(R.color._FEB640));
        }

    }

    /**
     * Clears every loading indicator that may be showing: the tips helper's loading view, the
     * pull-to-refresh spinner and the base loading dialog. Called from every request callback.
     */
    private void hideLoadingState() {
        if (this.getTipsHelper() != null) {
            this.getTipsHelper().hideLoading();
        }
        if (this.refreshLayout != null) {
            this.refreshLayout.finishRefresh();
        }
        this.hideLoading();
    }

    // 获取条件单记录
    private void loadRecords() {
        // Rebuilds the list from a response: adapterItems gets the header entity first, then
        // either all orders or, when the order list is empty, the empty-state entity. Both
        // entities are created once and reused across loads. A response that does not parse, or
        // has no data, leaves the list as it was.
        BaseApiObserver recordObserver = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                ToastTool.showToast("网络发生错误，请重试，或者联系客服");
                ConditionTradeRecordYLFragment.this.hideLoadingState();
            }

            @Override
            public void onSuccess(String baseBean) {
                ConditionTradeRecordYLFragment.this.hideLoadingState();
                ConditionRecordYLBean conditionRecordYLBean = CommonDataParser.fromJson2(baseBean, ConditionRecordYLBean.class);
                if (conditionRecordYLBean != null && conditionRecordYLBean.getData() != null) {

                    ConditionTradeRecordYLFragment.this.recordData = conditionRecordYLBean.getData();

                    adapterItems.clear();

                    if (headerEntity == null) {
                        //表头
                        headerEntity = new MultiHeaderEntity("", 0, 0);
                    }
                    adapterItems.add(headerEntity);

                    if (!StringUtil.isListEmpty(recordData.getOrder())) {
                        //具体内容
                        adapterItems.addAll(recordData.getOrder());
                    } else {
                        if (emptyHeaderEntity == null) {
                            //空
                            emptyHeaderEntity = new MultiHeaderEntity("", 0, 2);
                        }
                        adapterItems.add(emptyHeaderEntity);
                    }

                    if (adapter != null) {
                        // The shared list is handed to the adapter and the whole list is redrawn;
                        // before setupViews the adapter is null and only adapterItems changes.
                        adapter.R0(adapterItems);
                        adapter.notifyDataSetChanged();
                    }


                }
            }
        };

        // Empty and "-1" start dates are stored back into queryStartDate as "" before the request,
        // so the field itself loses the "-1" marker.
        this.queryStartDate = !StringUtil.isEmpty(this.queryStartDate) && !"-1".equals(this.queryStartDate) ? this.queryStartDate : "";

        String userAccJson = "";

        if (MyApplicationLike.getInstance() != null && MyApplicationLike.getInstance().userOpenAccountInfo != null && !StringUtil.isEmpty(MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID())) {
            userAccJson = MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID();
        }

        // The request carries the user or device token, the fund account, the five applied filters
        // and the date range, in the order the service method takes them.
        Observable<String> recordObservable = ServiceFactory.getWarrantService().getConditionOrders(
                UserSession.getUserTokenOrDeviceToken(),
                userAccJson,
                this.marketFilter,
                this.bsTypeFilter,
                this.triggerTypeFilter,
                this.orderTypeFilter,
                this.statusFilter,
                this.queryStartDate,
                this.queryEndDate);
        if (recordObservable != null) {
            recordObservable
                    .compose(RxSchedulers.applySchedulers()).subscribe(recordObserver);
            this.disposables.add(recordObserver);
        }

    }

    /**
     * Formats as yyyy-MM-dd in the default locale, the form the date labels and endDate use.
     */
    private String formatDate(Date date) {
        return (new SimpleDateFormat("yyyy-MM-dd")).format(date);
    }

    private void hideDateFilterPanel() {
        if (this.dateFilterPanel != null && this.dateFilterArrow != null) {
            this.dateFilterPanel.setVisibility(View.GONE);
            this.dateFilterArrow.setImageResource(R.drawable.screen_102_arrow_down);
        }

    }

    private void hideFilterPanel() {
        if (this.filterPanel != null && this.filterArrow != null) {
            this.filterPanel.setVisibility(View.GONE);
            this.filterArrow.setImageResource(R.drawable.screen_102_arrow_down);
        }

    }

    /**
     * Sets up the record list and the refresh layout (refresh on, load-more off) and binds the
     * adapter to the shared adapterItems. It then registers this fragment for all panel clicks and
     * builds the filter and quick-date lists; the quick-date setup also builds the time picker.
     */
    private void setupViews() {
        this.layoutInflater = LayoutInflater.from(this.baseActivity);
        this.refreshLayout.setRefreshHeader(this.getRefreshHeader());
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setEnableLoadMore(false);
        this.refreshLayout.setEnableRefresh(true);
        this.recordList.setLayoutManager(new LinearLayoutManager(this.baseActivity));
        this.adapter = new ConditionRecordAdapter(adapterItems);
        this.recordList.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener((adapter1, view, position) -> {
            this.onItemClicked(adapter1, view, position);
        });
        this.adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            this.onItemChildClicked(adapter1, view, position);
        });
        this.filterToggleButton.setOnClickListener(this);
        this.summaryText.setOnClickListener(this);
        this.confirmFilterButton.setOnClickListener(this);
        this.dateFilterToggleButton.setOnClickListener(this);
        this.startDateText.setOnClickListener(this);
        this.endDateText.setOnClickListener(this);
        this.resetButton.setOnClickListener(this);
        this.searchButton.setOnClickListener(this);
        this.filterPanel.setOnClickListener(this);
        this.dateFilterPanel.setOnClickListener(this);
        this.initFilters();
        this.initQuickDateOptions();

    }

    /**
     * Builds the date picker with a selection callback and a custom layout, showing only year,
     * month and day.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate1 = Calendar.getInstance();
        startDate1.set(2013, 0, 23);
        Calendar.getInstance().set(2019, 11, 28);
        this.timePicker = (new com.bigkoo.pickerview.b.a(this.baseActivity, null))
                .l(new com.bigkoo.pickerview.d.d_2() {
                    @Override
                    public void a(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged" + ConditionTradeRecordYLFragment.this.formatDate(date));
                        String dateText = ConditionTradeRecordYLFragment.this.formatDate(date);
                        if (ConditionTradeRecordYLFragment.this.pickerTarget == 0) {
                            ConditionTradeRecordYLFragment.this.startDateText.setText(dateText);
                            ConditionTradeRecordYLFragment.this.startDate = dateText;
                        } else if (1 == ConditionTradeRecordYLFragment.this.pickerTarget) {
                            ConditionTradeRecordYLFragment.this.endDateText.setText(dateText);
                            ConditionTradeRecordYLFragment.this.endDate = dateText;
                        }

                        ConditionTradeRecordYLFragment.this.clearQuickDateSelection();
                    }
                })
                .g(R.layout.pickerview_custom_time, (view) -> {
                    Log.i("pvTime", "customLayout");
                })
                .m(new boolean[]{true, true, true, false, false, false})
                .f(-12303292)
                .c(20)
                .d(selectedDate)
                .j(startDate1, selectedDate)
                .e(this.pickerContainer)
                .i(0)
                .h(false).k(this.getResColor(MyApplicationLike.isDayMode() ? R.color.text_337cff : R.color.text_337cff_st))
                .b(this.getResColor(MyApplicationLike.isDayMode() ? R.color.f2f3f5 : R.color.f2f3f5_st)).a();
        this.timePicker.r(false);
        this.timePicker.t();
    }

}
