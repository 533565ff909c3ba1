/*
 * Shows a pull-to-refresh list of conditional orders for one fund account and lets the user narrow
 * it by date range and by market, direction, order type, status and trigger. Each filter group
 * keeps a draft value that the open panel edits and an applied value that only the confirm or
 * search button copies over, and loadOrderList always builds its request from the applied values.
 * Opening a panel first copies the applied values back into the draft and re-selects the matching
 * adapter rows, so edits that were never confirmed are dropped. Order rows open the stock page, an
 * edit screen, a detail screen or a cancel request. Each request observer is stored so
 * cancelRequests can dispose them all when the fragment pauses.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.AdditionalConditionOrderService;
import com.priroren.stock.data.entity.ConditionRecordTJZBean;
import com.priroren.stock.data.entity.KeyValueString;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.detail_trade.condition.tjz.adapter.ConditionRecordTJZAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.ui.adapter.KeyValueDefaultSelectAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.ui.adapter.KeyValueSelectAdapter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.teldavan.library.requestbody.TradeRequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.priroren.stock.di.ServiceLocator;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as both the refresh listener of refreshLayout and the single click listener for every
 * filter control; onClick tells the controls apart by view id.
 */
public class ConditionTradeRecordTJZFragment extends BaseLazyLoadFragment implements com.scwang.smartrefresh.layout.listener.OnRefreshListener, View.OnClickListener {
    private NetworkOutageView networkOutageView;

    private ConstraintLayout secondFilterPanel;
    private ImageView secondFilterArrow;
    private View filterToggleView;
    private ImageView firstFilterArrow;
    private FrameLayout pickerContainer;

    private RecyclerView directionRecyclerView;
    private RecyclerView orderTypeRecyclerView;
    private RecyclerView statusRecyclerView;
    private RecyclerView marketRecyclerView;

    private TextView clearFilterText;
    private TextView confirmFilterText;
    private TextView filterLabelText;

    private ConstraintLayout firstFilterPanel;

    private RecyclerView dateRecyclerView;

    private TextView headerTitleText;

    private View secondFilterToggle;
    private RecyclerView triggerRecyclerView;

    /**
     * 条件单记录数据
     */
    private ConditionRecordTJZBean.DataBean recordData;
    /**
     * 条件单服务
     */
    private AdditionalConditionOrderService conditionOrderService = ServiceLocator.getService(AdditionalConditionOrderService.class);
    /**
     * 订单列表
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    /**
     * Built in setupViews around the items list, so the order rows and the rows this adapter shows
     * are the same list.
     */
    private ConditionRecordTJZAdapter orderAdapter;
    private MultiHeaderEntity headerEntity;
    private MultiHeaderEntity emptyHeaderEntity;
    private LayoutInflater layoutInflater;

    /**
     * Shown in the start and end date boxes whenever no date is set; the search handler treats a
     * box holding this text as empty.
     */
    private final String placeholderText = "请选择";
    /**
     * Key of every "全部" option. The filter setters turn it into an empty string, while the date
     * options keep it as the key meaning no start bound.
     */
    private final String allKey = "-1";

    // 面板中正在选择的筛选条件
    private String selectedMarket;
    private String selectedDirection;
    private String selectedOrderType;
    private String selectedStatus;

    private String selectedTrigger;

    // 已确认生效的筛选条件
    private String appliedMarket;
    private String appliedDirection;
    private String appliedOrderType;
    private String appliedStatus;
    private String appliedTrigger;

    private KeyValueDefaultSelectAdapter marketAdapter;
    private KeyValueDefaultSelectAdapter directionAdapter;
    private KeyValueDefaultSelectAdapter orderTypeAdapter;
    private KeyValueDefaultSelectAdapter triggerAdapter;

    private KeyValueDefaultSelectAdapter statusAdapter;

    private TextView filterSummaryText;

    private TextView dateRangeText;

    private KeyValueSelectAdapter dateFilterAdapter;
    private boolean dateFilterApplied;

    private boolean filterApplied;

    private int todayYear;
    private int todayMonth;

    /**
     * Today's date parts, set in initDateFilter and set again when the "全部" date option is picked;
     * pickerYear, pickerMonth and pickerDay receive the same values at those two points.
     */
    private int todayDay;
    private int pickerYear;
    private int pickerMonth;

    private int pickerDay;

    /**
     * Applied start of the date range: a quick option's key, the start box text after a manual
     * pick, or empty. loadOrderList turns allKey into an empty string before sending.
     */
    private String startLabel = "";

    /**
     * Draft end date: today for a quick option, the picked date when the end tab is active, or
     * empty for "全部" and after reset; search copies it into endLabel.
     */
    private String endDate;
    /**
     * Applied end date sent with each list request and copied back into endDate by
     * loadAppliedDate.
     */
    private String endLabel = "";

    /**
     * Built once in initDatePicker; its change callback writes the picked date into the date box
     * of the selected tab.
     */
    private com.bigkoo.pickerview.f.b_2 timePicker;

    private TextView startDateText;
    private TextView endDateText;
    private View leftTabIndicator;
    private View rightTabIndicator;

    private View resetButton;
    private View searchButton;

    private RecyclerView recyclerView;
    /**
     * Which date box the picker writes into: 0 for the start box, any other value for the end box,
     * which is the default.
     */
    private int selectedTab = 1;
    private SmartRefreshLayout refreshLayout;
    /**
     * Applied quick-date key, re-selected when the date panel opens. It is empty after a manual
     * range was searched, so restoreFilterSelection clears the quick options instead.
     */
    private String restoreDateKey = "";
    /**
     * Draft quick-date key. It becomes empty once the picker is used, which is how the search
     * handler knows the start must come from the start box.
     */
    private String selectedDateKey = "";

    /**
     * Observers of the requests started here; each request adds one, and only cancelRequests
     * disposes them and empties the list.
     */
    private List<io.reactivex.observers.DisposableObserver<String>> disposables = new ArrayList<>();

    public ConditionTradeRecordTJZFragment() {

    }

    /**
     * 处理订单项点击事件 - 跳转到股票详情页
     */
    private void onOrderItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Any exception from the lookup, the cast or the navigation is printed and swallowed, so
        // one bad row does not take the list down.
        try {
            MultiItemEntity o = orderAdapter.getItem(position);
            // Only type 1 rows are orders; loadOrderList puts a header entity at the top and, for
            // an empty result, a placeholder entity of type 2.
            if (o == null || o.getItemType() != 1) { // 不是订单项，跳过
                return;
            }
            ConditionRecordTJZBean.DataBean.OrderBean item  = (ConditionRecordTJZBean.DataBean.OrderBean) o;
            // The market code id is derived from the detail market, and the last argument is
            // passed as an empty string.
            ScreenRouter.openStockQuiet(
                StockMarketUtil.getMarketCodeId(item.getDetailMarket()),
                item.getInnerCode(),
                item.getSymbol(),
                item.getStockName(),
                item.getDetailMarket(),
                ""
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles clicks on child views of an order row by view id: edit, cancel or open the detail
     * screen. Each branch re-checks that the row is an order before casting it.
     */
    private void onOrderChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if(R.id.mtv_update == id) {
            // 编辑条件单
            MultiItemEntity o = orderAdapter.getItem(position);
            if (o == null || o.getItemType() != 1) { // 不是订单项，跳过
                return;
            }
            ConditionRecordTJZBean.DataBean.OrderBean item  = (ConditionRecordTJZBean.DataBean.OrderBean) o;
            // Stop-loss and take-profit orders are edited through the condition order service
            // using the plain market, while every other type opens the update screen with its
            // buy/sell type and detail market.
            if(conditionOrderService.isStopLossType(item.getConditionType())) {
                // 止损止盈
                conditionOrderService.openUpdateActivity(
                        AdditionalConditionOrderService.SecuritiesType.TaoJinZhe, baseActivity,
                        item.getSymbol(),
                        item.getMarket(),
                        item.getStockName(),
                        item.getInnerCode(),
                        item.getConditionId()
                );
            }else {
                ConditionTradeUpdateTJZActivity.launch(
                        baseActivity,
                        item.getBsType(),
                        item.getDetailMarket(),
                        item.getSymbol(),
                        item.getInnerCode(),
                        String.valueOf(item.getConditionId())
                );
            }
        }else if(R.id.btn_cancel_order == id) {
            // 撤单
            MultiItemEntity o = orderAdapter.getItem(position);
            if (o == null || o.getItemType() != 1) { // 不是订单项，跳过
                return;
            }
            ConditionRecordTJZBean.DataBean.OrderBean item  = (ConditionRecordTJZBean.DataBean.OrderBean) o;
            // The cancel request is sent only from the dialog's confirm action; the item captured
            // here is the row that was clicked.
            DialogTool.showInfoDialogWithButtons("确认撤单吗?", null, () -> {
                cancelOrder(item);
            }, true);
        }else if(R.id.layout_item == id) {
            // 查看详情
            MultiItemEntity o = orderAdapter.getItem(position);
            if (o == null || o.getItemType() != 1) { // 不是订单项，跳过
                return;
            }
            ConditionRecordTJZBean.DataBean.OrderBean item  = (ConditionRecordTJZBean.DataBean.OrderBean) o;
            // The detail screen receives only the condition id, as a string.
            ConditionTradeDetailTJZActivity.start(
                    baseActivity,
                    String.valueOf(item.getConditionId())
            );
        }
    }

    /**
     * 取消订单
     * @param item OrderBean
     */
    private void cancelOrder(ConditionRecordTJZBean.DataBean.OrderBean item) {
        cancelOrderRequest(item.getConditionId());
    }

    /**
     * Handles a quick date option. Each option key is itself the start date, so it becomes the
     * draft start while today becomes the draft end; for "全部" the end is cleared and the picker
     * date parts are reset to today. For example, picking "近三月" makes the start box show the date
     * three months back, makes the end box show today, and switches to the end tab.
     */
    private void applyDateFilter(String todayValue, int todayYearValue, int todayMonthValue, int todayDayValue, String option, int position) {
        selectedDateKey = option;
        endDate = todayValue;
        if (allKey.equals(option)) {
            endDate = "";
            pickerYear = todayYearValue;
            pickerMonth = todayMonthValue;
            pickerDay = todayDayValue;
            this.todayYear=todayYearValue;
            this.todayMonth=todayMonthValue;
            this.todayDay=todayDayValue;
        }

        // The start box shows the key unless it is empty or allKey, in which case it falls back to
        // the placeholder; the end box follows the same rule with endDate.
        startDateText.setText(!StringUtil.isEmpty(selectedDateKey) && !allKey.equals(selectedDateKey)?selectedDateKey:placeholderText);
        endDateText.setText(!StringUtil.isEmpty(endDate)?endDate:placeholderText);

        // Selecting the end tab means a later picker change edits the end date.
        selectTab(1);
    }

    /**
     * Each of the five group setters follows one rule: allKey becomes "" and any other key is
     * stored unchanged, so "全部" sends no restriction for that group.
     */
    private void setTriggerFilter(String option, int index) {
        selectedTrigger = allKey.equals(option)?"":option;
    }

    private void setStatusFilter(String option, int position) {
        selectedStatus = allKey.equals(option)?"":option;
    }

    private void setMarketFilter(String option, int position) {
        selectedMarket = allKey.equals(option)?"":option;
    }

    private void setOrderTypeFilter(String option, int position) {
        selectedOrderType = allKey.equals(option)?"":option;
    }

    private void setDirectionFilter(String option, int position) {
        // Like the other setters, the direction stores "" for "全部".
        selectedDirection = allKey.equals(option)?"":option;
    }

    /**
     * Builds the five quick date options. Their keys are dates computed by CalendarDateUtil for
     * today and for one, three and six months back, and "全部" uses allKey. The list is built once,
     * so its dates stay those of the moment the view was set up.
     */
    private void initDateFilter() {
        String todayValue = CalendarDateUtil.getTodayString();
        int todayDayValue = CalendarDateUtil.getCurrentDayOfMonth();
        int todayMonthValue = CalendarDateUtil.getCurrentMonth();
        int todayYearValue = CalendarDateUtil.getCurrentYear();

        String lastMonthValue = CalendarDateUtil.getDateBeforeMonths(1);
        String last3MonthValue = CalendarDateUtil.getDateBeforeMonths(3);
        String last6MonthValue = CalendarDateUtil.getDateBeforeMonths(6);

        pickerYear = todayYearValue;
        pickerMonth = todayMonthValue;
        pickerDay = todayDayValue;

        this.todayYear=todayYearValue;
        this.todayMonth=todayMonthValue;
        this.todayDay=todayDayValue;

        List<KeyValueString> dateOptions = new ArrayList<>();
        dateOptions.add(new KeyValueString(todayValue, "今日"));
        dateOptions.add(new KeyValueString(lastMonthValue, "近一月"));
        dateOptions.add(new KeyValueString(last3MonthValue, "近三月"));
        dateOptions.add(new KeyValueString(last6MonthValue, "近半年"));
        dateOptions.add(new KeyValueString(allKey, "全部"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
        // Five columns with five options keeps every quick option on a single row.
        dateRecyclerView.setLayoutManager(new GridLayoutManager(baseActivity, 5));
        // The adapter starts with allKey selected, matching the restoreDateKey and selectedDateKey
        // values set below.
        KeyValueSelectAdapter adapter = new KeyValueSelectAdapter(baseActivity, dateOptions, allKey);
        dateRecyclerView.setAdapter(adapter);
        dateFilterAdapter = adapter;

        // The lambda captures the values computed above, so picking an option later still uses the
        // today value taken at setup.
        adapter.setOnItemSelectListener((option, position) -> applyDateFilter(todayValue, todayYearValue, todayMonthValue, todayDayValue, option, position));

        restoreDateKey = allKey;
        selectedDateKey = allKey;
        // Must run after findViews, because selectTab colours the tab indicators, and
        // initDatePicker needs the views as well.
        selectTab(1);
        initDatePicker();
    }

    /**
     * Each group builds its option list, a four-column grid and a listener that writes its draft
     * field. The adapters are kept in fields so that restoreFilterSelections and
     * clearFilterSelections can reach them.
     */
    private void initFilters() {
        initDirectionFilter();
        initOrderTypeFilter();
        initMarketFilter();
        initStatusFilter();
        initTriggerFilter();
    }

    /**
     * Trigger keys "0" and "1" are sent as-is once confirmed. The trigger is restored and
     * cleared in the adapter by restoreFilterSelections and clearFilterSelections, as well as in
     * the field.
     */
    private void initTriggerFilter() {
        List<KeyValueString> statusOptions = new ArrayList<>();
        statusOptions.add(new KeyValueString(allKey, "全部"));
        statusOptions.add(new KeyValueString("0", "定点触发"));
        statusOptions.add(new KeyValueString("1", "跟踪止损"));

        LinearLayoutManager statusLayoutManager = new LinearLayoutManager(baseActivity);
        triggerRecyclerView.setLayoutManager(new GridLayoutManager(baseActivity, 4));

        KeyValueDefaultSelectAdapter statusAdapter = new KeyValueDefaultSelectAdapter(baseActivity, statusOptions);
        triggerRecyclerView.setAdapter(statusAdapter);
        triggerAdapter = statusAdapter;

        statusAdapter.setOnDefaultItemSelectListener((option, position) -> setTriggerFilter(option, position));
    }

    /**
     * Status keys "0" to "4" are sent as the status value once confirmed, and "全部" maps to an
     * empty string.
     */
    private void initStatusFilter() {
        List<KeyValueString> statusOptions = new ArrayList<>();
        statusOptions.add(new KeyValueString(allKey, "全部"));
        statusOptions.add(new KeyValueString("0", "等待触发"));
        statusOptions.add(new KeyValueString("1", "已触发"));
        statusOptions.add(new KeyValueString("2", "触发失败"));
        statusOptions.add(new KeyValueString("3", "已过期"));
        statusOptions.add(new KeyValueString("4", "已撤销"));

        LinearLayoutManager statusLayoutManager = new LinearLayoutManager(baseActivity);
        statusLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        statusRecyclerView.setLayoutManager(new GridLayoutManager(baseActivity, 4));

        KeyValueDefaultSelectAdapter statusAdapter = new KeyValueDefaultSelectAdapter(baseActivity, statusOptions);
        statusRecyclerView.setAdapter(statusAdapter);
        this.statusAdapter = statusAdapter;

        statusAdapter.setOnDefaultItemSelectListener((option, position) -> setStatusFilter(option, position));
    }

    /**
     * 市场
     */
    private void initMarketFilter() {

        // Market keys "HK", "US" and "A" are sent as the market value once confirmed, and "全部"
        // maps to an empty string.
        List<KeyValueString> marketOptions = new ArrayList<>();
        marketOptions.add(new KeyValueString(allKey, "全部"));
        marketOptions.add(new KeyValueString("HK", "港股"));
        marketOptions.add(new KeyValueString("US", "美股"));
        marketOptions.add(new KeyValueString("A", "沪深股"));

        LinearLayoutManager marketLayoutManager = new LinearLayoutManager(baseActivity);
        marketRecyclerView.setLayoutManager(new GridLayoutManager(baseActivity, 4));

        KeyValueDefaultSelectAdapter marketAdapter = new KeyValueDefaultSelectAdapter(baseActivity, marketOptions);
        marketRecyclerView.setAdapter(marketAdapter);
        this.marketAdapter = marketAdapter;

        marketAdapter.setOnDefaultItemSelectListener((option, position) -> setMarketFilter(option, position));
    }

    /**
     * 初始化订单类型 限价/市价
     */
    private void initOrderTypeFilter() {
        // Order type keys "0" and "1" are sent as-is once confirmed, and "全部" maps to an empty
        // string.
        List<KeyValueString> orderTypeOptions = new ArrayList<>();
        orderTypeOptions.add(new KeyValueString(allKey, "全部"));
        orderTypeOptions.add(new KeyValueString("0", "限价单"));
        orderTypeOptions.add(new KeyValueString("1", "市价单"));

        orderTypeRecyclerView.setLayoutManager(new GridLayoutManager(baseActivity, 4));
        KeyValueDefaultSelectAdapter orderTypeAdapter = new KeyValueDefaultSelectAdapter(baseActivity, orderTypeOptions);
        orderTypeRecyclerView.setAdapter(orderTypeAdapter);
        this.orderTypeAdapter = orderTypeAdapter;

        orderTypeAdapter.setOnDefaultItemSelectListener((option, position) -> setOrderTypeFilter(option, position));
    }

    /**
     * 恢复时间筛选数据
     */
    private void restoreFilterSelection() {
        // 时间
        if (!StringUtil.isEmpty(restoreDateKey)) {
            // A non-empty restoreDateKey re-selects that quick option. An empty one means a manual
            // range was applied, so the quick options are cleared and selectedDateKey is emptied.
            if (dateFilterAdapter != null) {
                dateFilterAdapter.setSelectedKey(restoreDateKey);
            }
        } else {
            clearDateSelection();
        }

        // Shows the applied range only when neither startLabel nor restoreDateKey is allKey;
        // otherwise both boxes show the placeholder.
        if (!allKey.equals(startLabel) && !allKey.equals(restoreDateKey)) {
            startDateText.setText(startLabel);
            endDateText.setText(endLabel);
        } else {
            startDateText.setText(placeholderText);
            endDateText.setText(placeholderText);
        }
    }

    /**
     * 恢复已生效的筛选条件选中状态
     */
    private void restoreFilterSelections() {
        // Re-selects each group's applied key; the null checks allow a call before the adapters
        // have been created.
        if (directionAdapter != null) {
            directionAdapter.setSelectedKey(appliedDirection);
        }
        if (orderTypeAdapter != null) {
            orderTypeAdapter.setSelectedKey(appliedOrderType);
        }
        if (statusAdapter != null) {
            statusAdapter.setSelectedKey(appliedStatus);
        }
        if (marketAdapter != null) {
            marketAdapter.setSelectedKey(appliedMarket);
        }
        if (triggerAdapter != null) {
            triggerAdapter.setSelectedKey(appliedTrigger);
        }
    }

    /**
     * 方向
     */
    private void initDirectionFilter() {
        List<KeyValueString> directionOptions = new ArrayList<>();
        directionOptions.add(new KeyValueString(allKey, "全部"));
        directionOptions.add(new KeyValueString("1", "买入"));
        directionOptions.add(new KeyValueString("2", "卖出"));
        directionOptions.add(new KeyValueString("3", "沽空"));
        directionOptions.add(new KeyValueString("4", "平仓"));

        LinearLayoutManager directionLayoutManager = new LinearLayoutManager(baseActivity);
        directionLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        directionRecyclerView.setLayoutManager(new GridLayoutManager(baseActivity, 4));

        KeyValueDefaultSelectAdapter directionAdapter = new KeyValueDefaultSelectAdapter(baseActivity, directionOptions);
        directionRecyclerView.setAdapter(directionAdapter);
        this.directionAdapter = directionAdapter;

        directionAdapter.setOnDefaultItemSelectListener((option, position) -> setDirectionFilter(option, position));
    }

    private void findViews(View view) {
        // Must run before setupViews, which uses most of these views without null checks.
        headerTitleText = view.findViewById(R.id.fragment_title_text);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.orders_recycler_view);
        networkOutageView = view.findViewById(R.id.network_outage);

        secondFilterPanel = view.findViewById(R.id.second_filter_panel);
        secondFilterToggle = view.findViewById(R.id.second_filter_toggle);
        secondFilterArrow = view.findViewById(R.id.second_filter_arrow);

        filterToggleView = view.findViewById(R.id.filter_toggle_view);
        firstFilterArrow = view.findViewById(R.id.first_filter_arrow_image);
        pickerContainer = view.findViewById(R.id.time_picker_container);

        // 时间筛选
        firstFilterPanel = view.findViewById(R.id.first_filter_panel);
        filterLabelText = view.findViewById(R.id.filter_label_text);
        dateRecyclerView = view.findViewById(R.id.date_recycler_view);
        startDateText = view.findViewById(R.id.start_date_text);
        endDateText = view.findViewById(R.id.end_date_text);
        leftTabIndicator = view.findViewById(R.id.left_tab_indicator);
        rightTabIndicator = view.findViewById(R.id.right_tab_indicator);
        resetButton = view.findViewById(R.id.reset_button);
        searchButton = view.findViewById(R.id.search_button);

        // 更多筛选条件
        directionRecyclerView = view.findViewById(R.id.direction_recycler_view);
        orderTypeRecyclerView = view.findViewById(R.id.order_type_recycler_view);
        statusRecyclerView = view.findViewById(R.id.status_recycler_view);
        marketRecyclerView = view.findViewById(R.id.market_recycler_view);
        triggerRecyclerView = view.findViewById(R.id.trigger_recycler_view);
        // 清空按钮
        clearFilterText = view.findViewById(R.id.clear_filter_text);
        // 确定按钮
        confirmFilterText = view.findViewById(R.id.confirm_filter_text);

        filterSummaryText = view.findViewById(R.id.filter_summary_text); // 更多筛选
        dateRangeText = view.findViewById(R.id.date_range_text);
    }

    /**
     * 撤单请求
     *
     * @param conditionId 条件单ID
     */
    private void cancelOrderRequest(int conditionId) {
        // The loading view opened here is closed by finishLoading in both callbacks.
        showLoading("撤单中");
        BaseApiObserver<String> observer = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable throwable) {
                ToastTool.showToast("网络发生错误，请重试，或者联系客服");
                finishLoading();
            }

            @Override
            public void onSuccess(String data) {
                finishLoading();
                // The reply is parsed into the same bean type as the list. Code 0 triggers a list
                // reload, and the reply's message is shown in either case; if parsing returns
                // null, nothing is shown.
                ConditionRecordTJZBean bean = CommonDataParser.fromJson2(data, ConditionRecordTJZBean.class);
                if (bean != null) {
                    if(bean.getCode() == 0) {
                        loadOrderList();
                    }
                    ToastTool.showToast(bean.getMessage());
                }

            }
        };
        Observable<String> observe = ServiceFactory.getSettingService().cancelConditionOrder(TradeRequestBodies.buildConditionIdBody(
                StockUtils.getFullFundAccountId2(),
                String.valueOf(conditionId)
        ));
        // The observer is subscribed and stored only when the service returned an observable.
        if (observe != null) {
            observe.compose(RxSchedulers.applySchedulers())
                    .subscribe(observer);
            this.disposables.add(observer);
        }
    }

    private void toggleFirstFilterPanel() {
        if (firstFilterPanel == null || firstFilterArrow == null) {
            return;
        }
        // isShown is also false when an ancestor view is hidden, so such a panel is treated as
        // closed and gets opened.
        boolean isExpanded = firstFilterPanel.isShown();
        if (isExpanded) {
            firstFilterPanel.setVisibility(View.GONE);
            firstFilterArrow.setImageResource(R.drawable.jiantou);
        } else {
            // Opening copies the applied date into the draft before restoring the UI, and then
            // closes the other panel so that only one filter panel is open at a time.
            loadAppliedDate();
            restoreFilterSelection();

            firstFilterPanel.setVisibility(View.VISIBLE);
            firstFilterArrow.setImageResource(R.drawable.arrow_up);
            hideSecondFilterPanel();
        }
    }

    private void toggleSecondFilterPanel() {
        if (secondFilterPanel == null || secondFilterArrow == null) {
            return;
        }
        boolean isExpanded = secondFilterPanel.isShown();
        if (isExpanded) {
            secondFilterPanel.setVisibility(View.GONE);
            secondFilterArrow.setImageResource(R.drawable.jiantou);
        } else {
            // Opening copies the applied filters into the draft and then re-selects the adapters,
            // so edits from an earlier opening that were never confirmed are dropped.
            loadAppliedFilters();
            restoreFilterSelections();
            secondFilterPanel.setVisibility(View.VISIBLE);
            secondFilterArrow.setImageResource(R.drawable.arrow_up);
            hideFirstFilterPanel();
        }
    }

    private void clearDateSelection() {
        // selectedDateKey is emptied only when the adapter exists, which keeps the draft key in
        // line with the visible selection.
        if (dateFilterAdapter != null) {
            dateFilterAdapter.clearSelection();
            selectedDateKey = "";
        }
    }

    private void clearFilterSelections() {
        // Only the adapter rows are cleared here; the clear button's branch in onClick empties the
        // draft fields itself.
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
        if (triggerAdapter != null) {
            triggerAdapter.clearSelection();
        }
    }

    /**
     * 用已生效的日期条件初始化当前选择
     */
    private void loadAppliedDate() {
        // An empty restoreDateKey carries over as an empty draft key, which marks the draft as a
        // manual range.
        selectedDateKey = restoreDateKey;
        // 结束日期
        endDate = endLabel;
    }

    /**
     * 用已生效的筛选条件初始化当前选择
     */
    private void loadAppliedFilters() {
        selectedMarket = appliedMarket;
        selectedDirection = appliedDirection;
        selectedOrderType = appliedOrderType;
        selectedStatus = appliedStatus;
        selectedTrigger = appliedTrigger;
    }

    private void selectTab(int index) {
        selectedTab = index;
        // Index 0 highlights the left, start indicator and any other index highlights the right
        // one; the inactive indicator's colour follows day or night mode.
        if (index == 0) {
            leftTabIndicator.setBackgroundColor(getResColor(R.color.blue_508EE0));
            rightTabIndicator.setBackgroundColor(getResColor(MyApplicationLike.isDayMode() ? R.color.a20638E : R.color.f_5b5d60));
        } else {
            leftTabIndicator.setBackgroundColor(getResColor(MyApplicationLike.isDayMode() ? R.color.a20638E : R.color.f_5b5d60));
            rightTabIndicator.setBackgroundColor(getResColor(R.color.blue_508EE0));
        }
    }

    /**
     * 结束刷新
     */
    private void finishLoading() {
        // Hides each loading indicator this screen may show: the tips helper, the pull-to-refresh
        // header and the base loading view. Both request callbacks call it.
        if(getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if(refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        hideLoading();
    }

    /**
     * 重新加载数据
     */
    private void loadOrderList() {
        // Fetches the list using the applied filters and refills items in place; items is the list
        // the adapter was built with.
        BaseApiObserver<String> observer = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable throwable) {
                ToastTool.showToast("网络发生错误，请重试，或者联系客服");
                finishLoading();
            }

            @Override
            public void onSuccess(String data) {
                // Loading ends before parsing, so a null or unparsable reply still stops the
                // spinner.
                finishLoading();
                ConditionRecordTJZBean bean = CommonDataParser.fromJson2(data, ConditionRecordTJZBean.class);
                // When the bean or its data is null, the previous list stays on screen.
                if (bean != null && bean.getData() != null) {
                    recordData = bean.getData();
                    // 构建列表显示数据
                    items.clear();
                    // The header and the empty placeholder are each created once and then reused,
                    // and the header always takes the first position.
                    if (headerEntity == null) {
                        headerEntity = new MultiHeaderEntity("", 0, 0);
                    }
                    items.add(headerEntity);
                    if (StringUtil.isListEmpty(recordData.getOrder())) {
                        // 空列表占位
                        if (emptyHeaderEntity == null) {
                            emptyHeaderEntity = new MultiHeaderEntity("", 0, 2);
                        }
                        items.add(emptyHeaderEntity);
                    } else {
                        items.addAll(recordData.getOrder());
                    }
                    if (orderAdapter != null) {
                        // 更新Adapter
                        orderAdapter.R0(items);
                        orderAdapter.notifyDataSetChanged();
                    }
                }
            }
        };

        // 开始日期为全部时不传
        startLabel = !StringUtil.isEmpty(startLabel) && !allKey.equals(startLabel)?startLabel:"";
        // startLabel has just been normalised, with empty or allKey becoming "", so the field no
        // longer holds allKey after a request; restoreFilterSelection relies on restoreDateKey to
        // detect "全部". The filters are passed in the order market, direction, trigger, order type,
        // status, start, end.
        Observable<String> stringI =
                ServiceFactory.getSettingService().getConditionOrderList(
                        UserSession.getUserTokenOrDeviceToken(),
                        StockUtils.getFullFundAccountId4A(),
                        appliedMarket,
                        appliedDirection,
                        appliedTrigger,
                        appliedOrderType,
                        appliedStatus,
                        startLabel,
                        endLabel
                );
        if (stringI != null) {
            stringI.compose(RxSchedulers.applySchedulers())
                    .subscribe(observer);
            // Stored so that cancelRequests can dispose it when the fragment pauses.
            this.disposables.add(observer);
        }
    }

    private String formatDate(Date date) {
        // A new formatter is made on each call; the yyyy-MM-dd text is what the search handler
        // compares and shortens.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private void hideFirstFilterPanel() {
        if (firstFilterPanel == null || firstFilterArrow == null) {
            return;
        }
        firstFilterPanel.setVisibility(View.GONE);
        firstFilterArrow.setImageResource(R.drawable.jiantou);
    }

    private void hideSecondFilterPanel() {
        if (secondFilterPanel == null || secondFilterArrow == null) {
            return;
        }
        secondFilterPanel.setVisibility(View.GONE);
        secondFilterArrow.setImageResource(R.drawable.jiantou);
    }

    /**
     * 初始化所有View
     */
    private void setupViews() {
        // The order adapter shares the items list. initFilters runs before initDateFilter, and
        // both need the views found by findViews.
        layoutInflater = LayoutInflater.from(baseActivity);
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity));
        orderAdapter = new ConditionRecordTJZAdapter(items);
        recyclerView.setAdapter(orderAdapter);

        // 添加 RecyclerView Item 点击监听器

        orderAdapter.setOnItemClickListener((adapter, view, position) -> onOrderItemClick(adapter, view, position));
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> onOrderChildClick(adapter, view, position));

        secondFilterToggle.setOnClickListener(this);
        clearFilterText.setOnClickListener(this);
        confirmFilterText.setOnClickListener(this);
        filterToggleView.setOnClickListener(this);
        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        secondFilterPanel.setOnClickListener(this);
        firstFilterPanel.setOnClickListener(this);

        initFilters();
        initDateFilter();
    }

    /**
     * 初始化日期选择器
     */
    private void initDatePicker() {
        // selectedDate holds the current date when the picker is built and is handed to the
        // builder below along with rangeStartDate.
        Calendar selectedDate = Calendar.getInstance();
        Calendar rangeStartDate = Calendar.getInstance();
        rangeStartDate.set(2013, 0, 23);
        Calendar.getInstance().set(2019, 11, 28);
        timePicker = new com.bigkoo.pickerview.b.a(baseActivity, null).l(new com.bigkoo.pickerview.d.d_2() {
            @Override
            public void a(Date date) {// 日期变化回调
                Log.i("pvTime", "onTimeSelectChanged" + formatDate(date));

                String formattedDate = formatDate(date);

                // The picked date goes to the box of the selected tab; only the end tab also
                // updates endDate, because the search reads the start from the start box text.
                if (selectedTab == 0) {
                    startDateText.setText(formattedDate);
                } else if (1 == selectedTab) {
                    endDateText.setText(formattedDate);
                    endDate = formattedDate;
                }
                // Any manual pick clears the quick option and empties selectedDateKey, so the next
                // search takes the start from the box text.
                clearDateSelection();
            }
        }).g(R.layout.pickerview_custom_time, v -> Log.i("pvTime", "customLayout"))
                .m(new boolean[]{true, true, true, false, false, false}).f(-12303292).c(20).d(selectedDate).j(rangeStartDate, selectedDate).e(pickerContainer).i(0).h(false)
                .k(getResColor(MyApplicationLike.isDayMode() ? R.color.f_textColor_ff666666: R.color.f_textColor_ff999999))
                .b(getResColor(MyApplicationLike.isDayMode() ? R.color.white : R.color.f_bg_view_232_blue_515A6E)).a();
        timePicker.r(false);
        timePicker.t();
    }

    /**
     * 刷新列表接口数据
     */
    protected void reloadOrders() {
        // Shared entry point for pull-to-refresh, resume, network changes and the confirm and
        // search buttons.
        loadOrderList();
    }

    /**
     * 取消请求
     */
    public void cancelRequests() {
        // Skips null entries, disposes every stored observer, then empties the list.
        for (int index = 0; index < disposables.size(); index++) {
            if (disposables.get(index) != null) {
                disposables.get(index).dispose();
            }
        }
        disposables.clear();
    }

    @Override
    public void netChanged(boolean isConnected) {
        if(networkOutageView != null) {
            networkOutageView.onNetworkChanged(isConnected);
        }
        // orderAdapter exists only after setupViews, so no request is made before the views are
        // set up.
        if(orderAdapter != null) {
            reloadOrders();
        }
    }

    /**
     * 点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        // 二级筛选item
        if (v.getId() == R.id.second_filter_toggle) {
            // Each branch returns after its action, so a click runs exactly one handler.
            toggleSecondFilterPanel();
            return;
        }
        // 清空
        if (v.getId() == R.id.clear_filter_text) {
            // Clear resets only the draft values and the adapter rows; the applied filters and the
            // list stay as they are until confirm is pressed.
            selectedMarket = "";//市场
            selectedDirection = "";//方向
            selectedOrderType = "";//订单类型
            selectedStatus = "";//订单状态
            selectedTrigger = "";//触发机制
            clearFilterSelections();
            return;
        }
        // 筛选确认按钮
        if (v.getId() == R.id.confirm_filter_text) {
            // Confirm commits the draft values, which become the filters for every later list
            // request.
            appliedMarket = selectedMarket;
            appliedDirection = selectedDirection;
            appliedOrderType = selectedOrderType;
            appliedStatus = selectedStatus;
            appliedTrigger = selectedTrigger;
            // 是否有筛选
            if (StringUtil.isEmpty(appliedMarket)
                    && StringUtil.isEmpty(appliedDirection)
                    && StringUtil.isEmpty(appliedOrderType)
                    && StringUtil.isEmpty(appliedStatus)
                    && StringUtil.isEmpty(appliedTrigger)
            ) {
                // The summary label reads "全部订单" only when all five applied values are empty; any
                // set value changes it to "筛选结果".
                filterSummaryText.setText("全部订单");
                filterApplied = false;
            } else {
                filterSummaryText.setText("筛选结果");
                filterApplied = true;
            }
            // The reload uses the new applied values; the toggle then hides the panel if it is
            // showing.
            reloadOrders();
            toggleSecondFilterPanel();
            return;
        }
        // 时间筛选按钮
        if (v.getId() == R.id.filter_toggle_view) {
            toggleFirstFilterPanel();
            return;
        }
        // 点击面板空白处收起
        if (v.getId() == R.id.second_filter_panel) {
            // Clicks that land on the panel itself, rather than on a control inside it, close it.
            hideSecondFilterPanel();
            return;
        }
        if (v.getId() == R.id.first_filter_panel) {
            hideFirstFilterPanel();
            return;
        }
        if (v.getId() == R.id.start_date_text) {
            selectTab(0);
            return;
        }
        if (v.getId() == R.id.end_date_text) {
            selectTab(1);
            return;
        }
        // 重置
        if (v.getId() == R.id.reset_button) {
            // Reset changes only the draft date state and re-selects "全部"; the applied range and
            // the list remain until search is pressed.
            startDateText.setText(placeholderText);
            endDateText.setText(placeholderText);
            selectedDateKey = allKey;
            endDate = "";
            if (dateFilterAdapter != null) {
                dateFilterAdapter.setSelectedKey(allKey);
            }
            return;
        }
        // 搜索
        if (v.getId() == R.id.search_button) {

            // With no quick option selected, both ends must be given. For example, after picking
            // only an end date the start box still shows the placeholder, so the start-date toast
            // appears and nothing is sent.
            if(dateFilterAdapter != null && StringUtil.isEmpty(dateFilterAdapter.getSelectedKey())) {
                if(startDateText == null || StringUtil.isEmpty(startDateText.getText().toString()) || placeholderText.equals(startDateText.getText().toString())) {
                    ToastTool.showToast("请补全开始日期，或者使用快捷选项");
                    return;
                }
                if(StringUtil.isEmpty(endDate)) {
                    ToastTool.showToast("请补全结束日期，或者使用快捷选项");
                    return;
                }
            }
            // 判断判断日期的前后
            String startBoxText = startDateText != null ? startDateText.getText().toString() : "";
            String startDateStr = placeholderText.equals(startBoxText)?"":startBoxText;
            // The start is taken as empty when its box shows the placeholder; a false result from
            // StringUtil.compareDates stops the search with a toast.
            if(!StringUtil.compareDates(startDateStr, endDate)) {
                ToastTool.showToast("开始日期不能大于结束日期");
                return;
            }
            // An empty selectedDateKey means the range came from the picker, so the applied start
            // is the start box text and restoreDateKey is emptied. Otherwise the quick key, a date
            // or allKey, becomes both restoreDateKey and the applied start.
            if(StringUtil.isEmpty(selectedDateKey) && !allKey.equals(selectedDateKey)) {
                // 通过时间选择
                restoreDateKey = "";
                // 显示
                startLabel = startBoxText;
            }else {
                restoreDateKey = selectedDateKey;
                startLabel = restoreDateKey;
            }
            endLabel = endDate;
            // A four-digit year prefix is dropped and dashes become slashes, so a yyyy-MM-dd to
            // yyyy-MM-dd range reads yy/MM/dd至yy/MM/dd. "全部" with no end date reads "全部日期".
            if((!StringUtil.isEmpty(startLabel) && !allKey.equals(startLabel)) || !StringUtil.isEmpty(endLabel)) {
                String startStrToView = startLabel;
                if(startStrToView.indexOf("-") == 4) {
                    startStrToView = startStrToView.subSequence(2, startStrToView.length()).toString();
                }
                String endStrToView = endLabel;
                if(endStrToView.indexOf("-") == 4) {
                    endStrToView = endStrToView.subSequence(2, endStrToView.length()).toString();
                }
                dateRangeText.setText(String.format("%s至%s", startStrToView, endStrToView).replaceAll("-", "/"));
                dateFilterApplied = true;
            }else {
                dateRangeText.setText("全部日期");
                dateFilterApplied = false;
            }

            // Reloads with the new applied range, then toggles the date panel, which hides it when
            // it is showing.
            reloadOrders();
            toggleFirstFilterPanel();
            return;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ctjz_fragment_condition_trade_record;
    }

    @Override
    public void updateViewData(int requestCode, String key, String message) {

    }

    /**
     * 首次可见时初始化
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // findViews must come before setupViews, and setTipView needs refreshLayout from
        // findViews. The loading indicator shown here is hidden by finishLoading when a list
        // request ends.
        findViews(rootView);
        setupViews();
        setTipView(refreshLayout);
        getTipsHelper().showLoading(true, true);

    }


    /**
     * fragment不可见时
     */
    @Override
    public void onFragmentPause() {
        // Disposing here means replies that arrive while the fragment is paused are not delivered
        // to the observers.
        super.onFragmentPause();
        // 要取消请求
        cancelRequests();
    }

    /**
     * fragment可见时
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Each time the fragment becomes visible, the list is fetched again with the applied
        // filters.
        reloadOrders();
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The refresh header is stopped by finishLoading when the request ends.
        reloadOrders();
    }
}
