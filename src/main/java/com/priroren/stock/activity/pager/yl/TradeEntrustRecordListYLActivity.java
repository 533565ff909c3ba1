/*
 * Shows a paged list of the trading account's order records, with one panel for four attribute
 * filters (direction, order type, market, status) and one for a date range. Both panels edit
 * pending values, which a confirm button copies into the applied fields. It then resets to page 1
 * and reloads. Every load runs through requestEntrustRecords. It builds a parameter map from
 * session state, ForeignTradeManager statics and the applied filters, sends it as JSON through
 * ResponseDecoder.encrypt and CodeSigner.sign, and decodes the reply into the shared records list.
 * An "orderNos" intent extra narrows every request to that order number.
 */
package com.priroren.stock.activity.pager.yl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.yl.adapter.ChoiceAdapter;
import com.priroren.stock.activity.pager.yl.adapter.DefaultSelectAdapter;
import com.priroren.stock.crypto.CodeSigner;
import com.priroren.stock.codec.ResponseDecoder;
import com.priroren.stock.data.entity.KeyValueString;
import com.priroren.stock.data.entity.TradeEntrustRecordListYLBean;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own refresh, load-more and click listener, so every registered view click is routed
 * through onClick by view id.
 */
public class TradeEntrustRecordListYLActivity extends SystemBasicSubActivity implements com.scwang.smartrefresh.layout.listener.OnRefreshListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, View.OnClickListener {
    private ConstraintLayout filterPanel;
    private ConstraintLayout datePanel;
    private TextView summaryText;
    private RecyclerView recyclerView;
    private TextView startDateText;
    private TextView endDateText;
    private View startIndicator;
    private View endIndicator;
    private View filterToggle;
    private View dateToggle;
    private ImageView dateArrow;
    private ImageView filterArrow;
    private TextView filterResultText;
    private TextView dateRangeText;
    private RecyclerView dateRecyclerView;
    private View resetButton;
    private View confirmButton;
    private SmartRefreshLayout refreshLayout;
    private RecordAdapter adapter;
    /**
     * Read from the "orderNos" extra and sent as orderNo on every request; stays null when the
     * extra is missing or empty.
     */
    private String orderNoFilter;
    private Group orderNoGroup;

    private DefaultSelectAdapter marketAdapter;
    private DefaultSelectAdapter bsFlagAdapter;
    private DefaultSelectAdapter orderTypeAdapter;
    private DefaultSelectAdapter statusAdapter;
    private RecyclerView bsFlagRecyclerView;
    private RecyclerView marketRecyclerView;
    private RecyclerView orderTypeRecyclerView;
    private RecyclerView statusRecyclerView;
    private TextView filterResetText;
    private TextView filterConfirmText;
    private ChoiceAdapter dateAdapter;
    private NetworkOutageView networkOutageView;
    private TextView emptyText;

    private FrameLayout pickerContainer;
    private com.bigkoo.pickerview.f.b_2 timePicker;
    /**
     * Applied date shortcut key: the start-date string of a shortcut, allValue for "全部", or ""
     * after a range was picked by hand and confirmed.
     */
    private String selectedDateRange = "";
    /**
     * Applied range sent to the server with hyphens stripped; startDate comes from the shortcut
     * key or the start text, endDate from pickedEndDate.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Pending picker values; confirm reads pickedEndDate directly, but takes a hand-picked start
     * from startDateText rather than pickedStartDate.
     */
    private String pickedStartDate;
    private String pickedEndDate;
    /**
     * Which date field the picker writes to: 0 is the start field, 1 the end field, with the end
     * field as the default.
     */
    private int dateTarget = 1;
    private int defaultYear;
    private int defaultMonth;
    private int defaultDay;
    private int pickedYear;
    private int pickedMonth;
    private int pickedDay;
    private Gson gson = new Gson();
    /**
     * 页数
     */
    private int pageNo = 1;

    /**
     * 每页数量
     */
    private int pageSize = 20;

    private String symbol;
    private String market;
    private String bsFlag;
    private String orderType;
    private String orderStatus;
    /**
     * Shown in the date fields when nothing is chosen, and compared against on confirm to detect a
     * missing start date.
     */
    private final String placeholder = "请选择";
    /**
     * Key of every "全部" option; the attribute filters turn it into "" before it reaches the
     * applied fields, while the date shortcuts keep it as a key.
     */
    private final String allValue = "-1";

    /**
     * Set on confirm of each panel; when page 1 comes back empty, either flag switches the empty
     * text to the filtered-result message.
     */
    private boolean statusFilterApplied;
    private boolean dateFilterApplied;
    /**
     * Edits made in the filter panel; they reach the request only when confirm_text copies them
     * into market, bsFlag, orderType and orderStatus.
     */
    private String pendingMarket;
    private String pendingBsFlag;
    private String pendingOrderType;
    private String pendingOrderStatus;
    private String pendingDateRange = "";


    /**
     * Holds the most recently parsed response; the list itself is fed from records.
     */
    private TradeEntrustRecordListYLBean lastResponse;
    /**
     * The same list instance is handed to RecordAdapter, so it is cleared and appended in place
     * rather than replaced.
     */
    private List<com.chad.library.adapter.base.entity.MultiItemEntity> records = new ArrayList<>();
    private LayoutInflater layoutInflater;

    /**
     * Installs the market options in bsFlagRecyclerView as a four-column grid; picking one only
     * changes pendingMarket.
     */
    private void initMarketFilter() {
        List<KeyValueString> data = new ArrayList<>();
        data.add(new KeyValueString(allValue, "全部"));
        data.add(new KeyValueString("HK", "港股"));
        data.add(new KeyValueString("US", "美股"));
        data.add(new KeyValueString("SH", "沪深股通"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.bsFlagRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        this.marketAdapter = new DefaultSelectAdapter(this, data);
        this.bsFlagRecyclerView.setAdapter(this.marketAdapter);
        marketAdapter.setOnItemSelectedListener((item, position) -> onMarketSelected(item, position));
    }

    private void initOrderTypeFilter() {
        List<KeyValueString> data = new ArrayList<>();
        data.add(new KeyValueString(allValue, "全部"));
        data.add(new KeyValueString("0", "限价单"));
        data.add(new KeyValueString("1", "市价单"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.orderTypeRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        this.orderTypeAdapter = new DefaultSelectAdapter(this, data);
        this.orderTypeRecyclerView.setAdapter(this.orderTypeAdapter);
        orderTypeAdapter.setOnItemSelectedListener((item, position) -> onOrderTypeSelected(item, position));
    }

    /**
     * Redraws the date panel from applied state. It reselects the applied shortcut, or clears the
     * selection when there is none, then fills the two date fields.
     */
    private void updateDateFilterUi() {
        if (!StringUtil.isEmpty(this.selectedDateRange)) {
            if (this.dateAdapter != null) {
                this.dateAdapter.setSelectedKey(this.selectedDateRange);
            }
        } else {
            clearDateSelection();
        }
        // A start or shortcut of allValue means no range, so both fields show the placeholder
        // instead of the raw key.
        if (("-1".equals(this.startDate) || "-1".equals(this.selectedDateRange))) {
            this.startDateText.setText(placeholder);
            this.endDateText.setText(placeholder);
            return;
        }
        this.startDateText.setText(this.startDate);
        this.endDateText.setText(this.endDate);
    }

    /**
     * Pushes the applied attribute values back into the adapters, so reopening the panel
     * highlights what is in force rather than unconfirmed picks.
     */
    private void syncFilterSelections() {
        if (this.bsFlagAdapter != null) {
            this.bsFlagAdapter.setSelectedKey(this.bsFlag);
        }
        if (this.orderTypeAdapter != null) {
            this.orderTypeAdapter.setSelectedKey(this.orderType);
        }
        if (this.statusAdapter != null) {
            this.statusAdapter.setSelectedKey(this.orderStatus);
        }
        if (this.marketAdapter != null) {
            this.marketAdapter.setSelectedKey(this.market);
        }
    }

    /**
     * Installs the direction options (buy, sell, short, close) in marketRecyclerView; picking one
     * only changes pendingBsFlag.
     */
    private void initBsFlagFilter() {
        List<KeyValueString> data = new ArrayList<>();
        data.add(new KeyValueString(allValue, "全部"));
        data.add(new KeyValueString("1", "买入"));
        data.add(new KeyValueString("2", "卖出"));
        data.add(new KeyValueString("3", "沽空"));
        data.add(new KeyValueString("4", "平仓"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.marketRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        this.bsFlagAdapter = new DefaultSelectAdapter(this, data);
        this.marketRecyclerView.setAdapter(this.bsFlagAdapter);
        bsFlagAdapter.setOnItemSelectedListener((item, position) -> onBsFlagSelected(item, position));
    }

    /**
     * Opens this screen; a non-empty orderNos restricts every request to that order number.
     */
    public static void start(Context context, String orderNos) {
        Intent intent = new Intent(context, TradeEntrustRecordListYLActivity.class);
        intent.putExtra("orderNos", orderNos);
        context.startActivity(intent);
    }

    /**
     * Rewritten on each request and hold only the last request's encrypted and signed parameters.
     */
    private String encryptedParams;
    private String signedParams;

    /**
     * Opening restages the pending values from the applied ones first, so edits made before an
     * earlier close without confirm are dropped. It also closes the filter panel, so at most one
     * panel is open.
     */
    private void toggleDatePanel() {
        if (this.datePanel == null || this.dateArrow == null) {
            return;
        }
        if (datePanel.isShown()) {
            datePanel.setVisibility(View.GONE);
            dateArrow.setImageResource(R.mipmap.jt_down_grey);
            return;
        }
        stageDateSelection();
        updateDateFilterUi();
        datePanel.setVisibility(View.VISIBLE);
        dateArrow.setImageResource(R.mipmap.jt_up_day);
        hideFilterPanel();
    }

    /**
     * Mirrors toggleDatePanel: restage, resync the highlights, show the panel, and close the date
     * panel.
     */
    private void toggleFilterPanel() {
        if (this.filterPanel == null || this.filterArrow == null) {
            return;
        }
        if (filterPanel.isShown()) {
            filterPanel.setVisibility(View.GONE);
            filterArrow.setImageResource(R.mipmap.jt_down_grey);
            return;
        }
        stageFilterSelection();
        syncFilterSelections();
        filterPanel.setVisibility(View.VISIBLE);
        filterArrow.setImageResource(R.mipmap.jt_up_day);
        hideDatePanel();
    }

    /**
     * The pending key is cleared only when the adapter exists. The picker callback relies on this
     * to mark a hand-picked range.
     */
    private void clearDateSelection() {
        if (this.dateAdapter != null) {
            this.dateAdapter.clearSelection();
            this.pendingDateRange = "";
        }
    }

    /**
     * Clears only the highlights; the caller resets the pending values.
     */
    private void clearFilterSelections() {
        if (this.bsFlagAdapter != null) {
            this.bsFlagAdapter.clearSelection();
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
    }

    /**
     * Only the shortcut key and end date are restaged; the start date is read back from
     * startDateText on confirm.
     */
    private void stageDateSelection() {
        this.pendingDateRange = this.selectedDateRange;
        this.pickedEndDate = this.endDate;
    }

    private void stageFilterSelection() {
        this.pendingMarket = this.market;
        this.pendingBsFlag = this.bsFlag;
        this.pendingOrderType = this.orderType;
        this.pendingOrderStatus = this.orderStatus;
    }

    /**
     * Records the target for the picker and paints the active tab's indicator color_FF7553. The
     * other tab gets a grey chosen by day or night mode.
     */
    private void highlightDateTab(int type) {
        this.dateTarget = type;
        if (type == 0) {
            this.startIndicator.setBackgroundColor(getResColor(R.color.color_FF7553));
            this.endIndicator.setBackgroundColor(getResColor(MyApplicationLike.isDayMode() ? R.color.color_BDC6D3 : R.color.color_6E7D95));
            return;
        }
        this.startIndicator.setBackgroundColor(getResColor(MyApplicationLike.isDayMode() ? R.color.color_BDC6D3 : R.color.color_6E7D95));
        this.endIndicator.setBackgroundColor(getResColor(R.color.color_FF7553));
    }

    /**
     * Ends both the refresh and load-more animations, whichever of the two started the request.
     */
    private void hideLoadingState() {
        if (this.getTipsHelper() != null) {
            this.getTipsHelper().hideLoading();
        }
        if (this.refreshLayout != null) {
            this.refreshLayout.finishRefresh();
            this.refreshLayout.finishLoadMore();
        }
    }

    /**
     * Leaves orderNoFilter null unless the extra holds a non-empty string.
     */
    private void readOrderNoExtra() {
        if (getIntent() == null || StringUtil.isEmpty(getIntent().getStringExtra("orderNos"))) {
            return;
        }
        this.orderNoFilter = getIntent().getStringExtra("orderNos");
    }

    /**
     * Builds and sends one page request for pageNo with the applied filters. The observer then
     * decides whether the reply replaces the list (page 1) or is appended (later pages).
     */
    private void requestEntrustRecords() {
        Map<String, String> params = new HashMap<>();
        params.put("niuguToken", UserSession.getUserToken());
        params.put("tradeToken", ForeignTradeManager.tradeToken);
        params.put("company", "hy");
        // Falls back to the fund account from the open-account info when the shared value is still
        // empty.
        if (TextUtils.isEmpty(ForeignTradeManager.fundAccount) && MyApplicationLike.getInstance().userOpenAccountInfo != null) {
            ForeignTradeManager.fundAccount = MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID();
        }
        params.put("fundAccount", ForeignTradeManager.fundAccount);
        // Post-increment sends the current shared flow number and advances the static counter for
        // the next request.
        params.put("flowno", String.valueOf(ForeignTradeManager.flowNo++));
        params.put("page", String.valueOf(this.pageNo));
        params.put("pagesize", String.valueOf(this.pageSize));
        // An empty or allValue start becomes "", and a start shaped yyyy-MM-dd is sent as
        // yyyyMMdd. The end date is only checked for emptiness.
        params.put("startDate", !StringUtil.isEmpty(this.startDate) && !"-1".equals(this.startDate) ? this.startDate.replace("-", "") : "");
        params.put("endDate", !StringUtil.isEmpty(this.endDate) ? this.endDate.replace("-", "") : "");
        params.put("symbol", symbol);
        params.put("market", market);
        params.put("bsFlag", bsFlag);
        params.put("orderType", orderType);
        params.put("orderStatus", orderStatus);
        params.put("orderNo", this.orderNoFilter);
        params.put("onlyexe", "0");
        // Only the encrypted and signed forms of this JSON reach the service call.
        String originalParams = gson.toJson(params);
        encryptedParams = ResponseDecoder.encrypt(originalParams);
        signedParams = CodeSigner.sign(originalParams);
        BaseApiObserver<String> baseApiObserver = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                ToastTool.showToast("网络发生错误，请重试，或者联系客服");
                if (pageNo > 1) {
                    pageNo--;
                }
                hideLoadingState();
            }

            @Override
            public void onSuccess(String jsonString) {
                hideLoadingState();
                String decryptedResponse = ResponseDecoder.decrypt(jsonString);
                TradeEntrustRecordListYLBean recordBean = CommonDataParser.parseData(decryptedResponse, TradeEntrustRecordListYLBean.class);
                if (recordBean == null) {
                    return;
                }
                lastResponse = recordBean;
                // Later pages only append, so an empty later page changes nothing. Page 1 clears
                // the list and is the only place the empty text is shown or hidden.
                if (pageNo > 1) {
                    if (!StringUtil.isListEmpty(recordBean.getData())) {
                        records.addAll(lastResponse.getData());
                    }
                } else {
                    records.clear();
                    if (!StringUtil.isListEmpty(recordBean.getData())) {
                        records.addAll(lastResponse.getData());
                        emptyText.setVisibility(View.GONE);
                    } else {
                        emptyText.setVisibility(View.VISIBLE);
                        if (statusFilterApplied || dateFilterApplied) {
                            emptyText.setText("暂无筛选记录");
                        } else {
                            emptyText.setText("暂无委托记录");
                        }
                    }
                }
                if (adapter != null) {
                    adapter.R0(records);
                    adapter.notifyDataSetChanged();
                }
            }
        };
        ServiceFactory.getTradeService().getEntrustRecordList(encryptedParams, signedParams)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseApiObserver);
        // Registers the observer with the activity's disposables so the subscription is tied to
        // its lifecycle.
        addDispose(baseApiObserver);
    }

    /**
     * Creates a new default-locale yyyy-MM-dd formatter on each call.
     */
    private String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private void hideDatePanel() {
        if (this.datePanel != null && this.dateArrow != null) {
            this.datePanel.setVisibility(View.GONE);
            this.dateArrow.setImageResource(R.mipmap.jt_down_grey);
        }
    }

    private void hideFilterPanel() {
        if (this.filterPanel != null && this.filterArrow != null) {
            this.filterPanel.setVisibility(View.GONE);
            this.filterArrow.setImageResource(R.mipmap.jt_down_grey);
        }
    }

    /**
     * Needs initView to have run, since it dereferences the views without null checks. It ends by
     * building the filter adapters, the date shortcuts and the picker.
     */
    private void initData() {
        this.layoutInflater = LayoutInflater.from(this);
        this.mainTitleLine.setVisibility(View.GONE);
        this.titleNameView.setText("委托记录");
        this.refreshLayout.setRefreshHeader(getRefreshHeader());
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setOnLoadMoreListener(this);
        this.refreshLayout.setEnableLoadMore(true);
        this.refreshLayout.setEnableRefresh(true);
        //初始化列表相关
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new RecordAdapter(this.records);
        this.recyclerView.setAdapter(this.adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onRecordItemClick(adapter, view, position));
        // Filtering by one order number hides the order-number group.
        if (!StringUtil.isEmpty(orderNoFilter)) {
            orderNoGroup.setVisibility(View.GONE);
        }
        this.filterToggle.setOnClickListener(this);
        this.filterResetText.setOnClickListener(this);
        this.filterConfirmText.setOnClickListener(this);
        this.dateToggle.setOnClickListener(this);
        this.startDateText.setOnClickListener(this);
        this.endDateText.setOnClickListener(this);
        this.resetButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        // Both panels listen too, so a tap on a panel's own background closes it through onClick.
        this.filterPanel.setOnClickListener(this);
        this.datePanel.setOnClickListener(this);
        this.initFilters();
        this.initDateShortcuts();
    }

    /**
     * Binds every view field used later; the filter init methods attach adapters by field, not by
     * id name.
     */
    private void initView() {
        this.orderNoGroup = this.findViewById(R.id.order_no_group);
        this.emptyText = this.findViewById(R.id.empty_frame);
        this.refreshLayout = this.findViewById(R.id.refresh_layout);
        this.recyclerView = this.findViewById(R.id.recycler_view);
        networkOutageView = findViewById(R.id.noc_view);
        this.filterPanel = this.findViewById(R.id.filter_panel);
        this.filterToggle = this.findViewById(R.id.filter_toggle_container);
        this.filterArrow = this.findViewById(R.id.filter_toggle_arrow);
        this.dateToggle = this.findViewById(R.id.date_filter_container);
        this.dateArrow = this.findViewById(R.id.date_toggle_arrow);
        this.pickerContainer = this.findViewById(R.id.date_picker_frame);
        this.datePanel = this.findViewById(R.id.date_filter_panel);
        this.summaryText = this.findViewById(R.id.filter_summary_text);
        this.dateRecyclerView = this.findViewById(R.id.date_recycler_view);
        this.startDateText = this.findViewById(R.id.start_date_text);
        this.endDateText = this.findViewById(R.id.end_date_text);
        this.startIndicator = this.findViewById(R.id.start_date_indicator);
        this.endIndicator = this.findViewById(R.id.end_date_indicator);
        this.resetButton = this.findViewById(R.id.reset_btn);
        this.confirmButton = this.findViewById(R.id.confirm_btn);
        this.marketRecyclerView = this.findViewById(R.id.week_recycler_view);
        this.orderTypeRecyclerView = this.findViewById(R.id.market_recycler_view);
        this.statusRecyclerView = this.findViewById(R.id.status_recycler_view);
        this.bsFlagRecyclerView = this.findViewById(R.id.bs_recycler_view);
        this.filterResetText = this.findViewById(R.id.reset_text);
        this.filterConfirmText = this.findViewById(R.id.confirm_text);
        this.filterResultText = this.findViewById(R.id.filter_toggle_text);
        this.dateRangeText = this.findViewById(R.id.date_filter_text);
    }

    /**
     * Builds the inline date picker inside pickerContainer. The local startDate and endDate
     * Calendars shadow the String fields of the same name, which are not touched here.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);
        this.timePicker = new com.bigkoo.pickerview.b.a(this, null)
                .l(new com.bigkoo.pickerview.d.d_2() {
                    @Override
                    public void a(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged" + formatDate(date));
                        String selected = TradeEntrustRecordListYLActivity.this.formatDate(date);
                        if (TradeEntrustRecordListYLActivity.this.dateTarget == 0) {
                            startDateText.setText(selected);
                            pickedStartDate = selected;
                        } else if (1 == TradeEntrustRecordListYLActivity.this.dateTarget) {
                            endDateText.setText(selected);
                            pickedEndDate = selected;
                        }
                        // Dropping the shortcut empties pendingDateRange. Confirm then treats the
                        // range as hand-picked and validates both fields.
                        clearDateSelection();
                    }
                })
                .g(R.layout.period_type, view -> Log.i("pvTime", "customLayout"))
                .m(new boolean[]{true, true, true, false, false, false})
                .f(Color.DKGRAY)
                .c(20)
                .d(selectedDate)
                .j(startDate, selectedDate)
                .e(pickerContainer)
                .i(0)
                .h(false)
                .k(this.getResColor(MyApplicationLike.isDayMode()?R.color.auth_foreground:R.color.auth_left_top_day))
                .b(this.getResColor(MyApplicationLike.isDayMode()?R.color.the_play_color_day:R.color.the_play_some_color))
                .a();
        this.timePicker.r(false);
        this.timePicker.t();
    }

    /**
     * Reads the row from the activity's adapter field. The row's order number must parse as an
     * int, or Integer.parseInt throws.
     */
    private void onRecordItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        TradeEntrustRecordListYLBean.DataBean contractBean = (TradeEntrustRecordListYLBean.DataBean) this.adapter.getItem(position);
        if (contractBean != null) {
            YLEntrustDetailActivity.start(this, Integer.parseInt(contractBean.getOrderNo()), contractBean.getId());
        }
    }

    /**
     * A shortcut stages its key as the pending start and today as the pending end, then points the
     * picker at the end field.
     */
    private void onDateRangeSelected(String today, int year, int month, int day, String item, int position) {
        this.pendingDateRange = item;
        this.pickedEndDate = today;
        // "全部" stages no end date and resets the picked year, month and day to the ones passed in.
        if (allValue.equals(item)) {
            this.pickedEndDate = "";
            this.defaultYear = year;
            this.defaultMonth = month;
            this.defaultDay = day;
            this.pickedYear = this.defaultYear;
            this.pickedMonth = this.defaultMonth;
            this.pickedDay = this.defaultDay;
        }
        // The start field shows the shortcut key itself, a date string, unless it is empty or
        // allValue.
        this.startDateText.setText(!StringUtil.isEmpty(this.pendingDateRange) && !allValue.equals(this.pendingDateRange) ? this.pendingDateRange : placeholder);
        this.endDateText.setText(!StringUtil.isEmpty(this.pickedEndDate) ? this.pickedEndDate : placeholder);
        highlightDateTab(1);
    }

    /**
     * This and the three handlers below map allValue to "", so confirm sees no filter for that
     * attribute.
     */
    private void onStatusSelected(String item, int position) {
        this.pendingOrderStatus = allValue.equals(item) ? "" : item;
    }

    private void onMarketSelected(String item, int position) {
        this.pendingMarket = allValue.equals(item) ? "" : item;
    }

    private void onOrderTypeSelected(String item, int position) {
        this.pendingOrderType = allValue.equals(item) ? "" : item;
    }

    private void onBsFlagSelected(String item, int position) {
        this.pendingBsFlag = allValue.equals(item) ? "" : item;
    }

    /**
     * Each shortcut's key is its start date from CalendarDateUtil, with "全部" keyed by allValue.
     * Both the applied and pending keys start as allValue, so the first open shows "全部".
     */
    private void initDateShortcuts() {
        final String today = CalendarDateUtil.getToday();
        final int day = CalendarDateUtil.getDay();
        final int month = CalendarDateUtil.getMonth();
        final int year = CalendarDateUtil.getYear();
        final String recentMonth = CalendarDateUtil.getMonthsAgo(1);
        final String recentQuarter = CalendarDateUtil.getMonthsAgo(3);
        final String recentHalfYear = CalendarDateUtil.getMonthsAgo(6);
        this.defaultYear = year;
        this.defaultMonth = month;
        this.defaultDay = day;
        this.pickedYear = this.defaultYear;
        this.pickedMonth = this.defaultMonth;
        this.pickedDay = this.defaultDay;
        //创建日前时间段列表相关
        List<KeyValueString> datas = new ArrayList<>();
        datas.add(new KeyValueString(today, "今日"));
        datas.add(new KeyValueString(recentMonth, "近一月"));
        datas.add(new KeyValueString(recentQuarter, "近三月"));
        datas.add(new KeyValueString(recentHalfYear, "近半年"));
        datas.add(new KeyValueString(allValue, "全部"));
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.dateRecyclerView.setLayoutManager(layoutManager3);
        this.dateAdapter = new ChoiceAdapter(this, datas, allValue);
        this.dateRecyclerView.setAdapter(this.dateAdapter);
        this.dateAdapter.setOnItemSelectedListener((item, position) -> onDateRangeSelected(today, year, month, day, item, position));
        this.selectedDateRange = allValue;
        this.pendingDateRange = allValue;
        highlightDateTab(1);
        this.initTimePicker();
    }

    /**
     * Each init method needs its RecyclerView bound by initView.
     */
    private void initFilters() {
        initBsFlagFilter();
        initOrderTypeFilter();
        initMarketFilter();
        initStatusFilter();
    }

    private void initStatusFilter() {
        List<KeyValueString> data = new ArrayList<>();
        data.add(new KeyValueString(allValue, "全部"));
        data.add(new KeyValueString("5", "全部成交"));
        data.add(new KeyValueString("4", "已撤单"));
        data.add(new KeyValueString("6", "已拒绝"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.statusRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        this.statusAdapter = new DefaultSelectAdapter(this, data);
        this.statusRecyclerView.setAdapter(this.statusAdapter);
        statusAdapter.setOnItemSelectedListener((item, position) -> onStatusSelected(item, position));
    }

    /**
     * Bumps the page before loading; handleError undoes the bump on failure.
     */
    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        this.pageNo++;
        this.refreshData();
    }

    /**
     * Reloads from page 1 on a network change, but only once initData has created the adapter.
     */
    @Override
    public void netChanged(boolean isOK) {
        if (networkOutageView != null) {
            networkOutageView.setNetworkAvailable(isOK);
        }
        if (adapter != null) {
            this.pageNo = 1;
            refreshData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clears only the pending values and highlights; the list and applied filters stay
            // until confirm_text.
            case R.id.reset_text: {
                pendingMarket = "";
                pendingBsFlag = "";
                pendingOrderType = "";
                pendingOrderStatus = "";
                clearFilterSelections();
                break;
            }
            // Applies the pending filters and labels the toggle by whether any filter is set. It
            // reloads page 1, then closes the still-open panel through toggleFilterPanel.
            case R.id.confirm_text: {
                market = pendingMarket;
                bsFlag = pendingBsFlag;
                orderType = pendingOrderType;
                orderStatus = pendingOrderStatus;
                this.pageNo = 1;
                if (StringUtil.isEmpty(market) && StringUtil.isEmpty(bsFlag) && StringUtil.isEmpty(orderType) && StringUtil.isEmpty(orderStatus)) {
                    filterResultText.setText("全部订单");
                    statusFilterApplied = false;
                } else {
                    filterResultText.setText("筛选结果");
                    statusFilterApplied = true;
                }
                this.refreshData();
                toggleFilterPanel();
                break;
            }
            case R.id.date_filter_container: {
                toggleDatePanel();
                break;
            }
            case R.id.start_date_text: {
                highlightDateTab(0);
                break;
            }
            case R.id.end_date_text: {
                highlightDateTab(1);
                break;
            }
            // Stages "全部" without applying it; the list changes only after confirm_btn.
            case R.id.reset_btn: {
                startDateText.setText("请选择");
                endDateText.setText("请选择");
                this.pendingDateRange = allValue;
                this.pickedStartDate = "";
                this.pickedEndDate = "";
                if (this.dateAdapter != null) {
                    this.dateAdapter.setSelectedKey(allValue);
                }
                break;
            }
            // Checks the staged range, then applies it, relabels the toggle, reloads page 1 and
            // closes the panel.
            case R.id.confirm_btn: {
                String rangeError = null;
                // Completeness is checked only when no shortcut is selected, meaning the range was
                // picked by hand.
                if (this.dateAdapter != null && StringUtil.isEmpty(this.dateAdapter.getSelectedKey())) {
                    if (this.startDateText == null || StringUtil.isEmpty(startDateText.getText().toString()) || placeholder.equals(startDateText.getText().toString())) {
                        rangeError = "请补全开始日期，或者使用快捷选项";
                    } else if (StringUtil.isEmpty(pickedEndDate)) {
                        rangeError = "请补全结束日期，或者使用快捷选项";
                    }
                }
                if (rangeError != null) {
                    ToastTool.showToast(rangeError);
                    return;
                }
                // Uses the start text for a hand-picked range and the shortcut key otherwise.
                // allValue or the placeholder turn into "" before the order check.
                String shownStart = StringUtil.isEmpty(this.pendingDateRange) && this.startDateText != null ? this.startDateText.getText().toString() : this.pendingDateRange;
                String err2 = allValue.equals(shownStart) || placeholder.equals(shownStart) ? "" : shownStart;
                // Stops with a message and applies nothing when StringUtil.compareDates rejects
                // the start and end pair.
                if (!StringUtil.compareDates(err2, pickedEndDate)) {
                    ToastTool.showToast("开始日期不能大于结束日期");
                    return;
                }
                // With no shortcut staged, the start comes from the start text and the applied key
                // is cleared. Otherwise the key is both the applied shortcut and startDate.
                if (StringUtil.isEmpty(this.pendingDateRange) && !this.allValue.equals(this.pendingDateRange)) {
                    this.selectedDateRange = "";
                    this.startDate = this.startDateText != null ? this.startDateText.getText().toString() : "";
                } else {
                    this.startDate = this.selectedDateRange = this.pendingDateRange;
                }
                this.endDate = this.pickedEndDate;
                this.pageNo = 1;
                // No start and no end means "全部日期"; any other case gets a range label and sets
                // dateFilterApplied.
                if (StringUtil.isEmpty(this.startDate) || allValue.equals(this.startDate)) {
                    if (StringUtil.isEmpty(this.endDate)) {
                        this.dateRangeText.setText("全部日期");
                        dateFilterApplied = false;
                    } else {
                        String start = this.startDate;
                        // A hyphen at index 4 marks a four-digit year, which is cut to two digits.
                        // With slashes swapped in, yyyy-MM-dd至yyyy-MM-dd becomes
                        // yy/MM/dd至yy/MM/dd.
                        if (this.startDate.indexOf("-") == 4) {
                            start = this.startDate.subSequence(2, this.startDate.length()).toString();
                        }
                        String end = this.endDate;
                        if (this.endDate.indexOf("-") == 4) {
                            end = this.endDate.subSequence(2, this.endDate.length()).toString();
                        }
                        this.dateRangeText.setText(String.format("%s至%s", start, end).replaceAll("-", "/"));
                        dateFilterApplied = true;
                    }
                } else {
                    String start = this.startDate;
                    if (this.startDate.indexOf("-") == 4) {
                        start = this.startDate.subSequence(2, this.startDate.length()).toString();
                    }
                    String end = this.endDate;
                    if (this.endDate.indexOf("-") == 4) {
                        end = this.endDate.subSequence(2, this.endDate.length()).toString();
                    }
                    this.dateRangeText.setText(String.format("%s至%s", start, end).replaceAll("-", "/"));
                    dateFilterApplied = true;
                }
                // The panel is still open, so toggleDatePanel closes it.
                this.refreshData();
                toggleDatePanel();
                break;
            }
            case R.id.date_filter_panel: {
                hideDatePanel();
                break;
            }
            case R.id.filter_panel: {
                hideFilterPanel();
                break;
            }
            case R.id.filter_toggle_container: {
                toggleFilterPanel();
                break;
            }
        }
    }

    /**
     * readOrderNoExtra must run before initData, which hides the order-number group, and initView
     * must run before initData. The tip view is set before loading is shown, then the first page
     * is requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readOrderNoExtra();
        this.initView();
        this.initData();
        this.setTipView(refreshLayout);
        this.getTipsHelper().showLoading(true, true);
        refreshData();
    }

    /**
     * Pull-to-refresh always restarts at page 1, so the reply replaces the list.
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        this.pageNo = 1;
        this.refreshData();
    }

    @Override
    protected void refreshData() {
        requestEntrustRecords();
    }

    @Override
    protected void setLayout() {
        this.setContentView(R.layout.smk_trade_entrust_record_list_yl);
    }

    /**
     * Binds records of a single item type, 1, to the entrust row layout.
     */
    public class RecordAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<com.chad.library.adapter.base.entity.MultiItemEntity, com.chad.library.adapter.base.BaseViewHolder> {


        public RecordAdapter(List<com.chad.library.adapter.base.entity.MultiItemEntity> data) {
            super(data);
            try {
                addItemType(1, R.layout.smk_entrust_record_list_yl_item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, com.chad.library.adapter.base.entity.MultiItemEntity item) {
            switch (item.getItemType()) {
                case 1:
                    try {
                        // The cast assumes every type-1 item is a DataBean.
                        TradeEntrustRecordListYLBean.DataBean contract = (TradeEntrustRecordListYLBean.DataBean) item;
                        helper.m(R.id.item_logo, contract.getBsName());
                        // The colour key is color_24B56D when bsType is "B" and color_FF7553
                        // otherwise.
                        helper.n(R.id.item_logo, x.getResources().getColor("B".equals(contract.getBsType()) ? R.color.color_24B56D : R.color.color_FF7553));
                        // These three lines pass whether orderBizType is 2 or 3, and whether isdlp
                        // is 1, for the isHK, is_A and is_UP views.
                        helper.i(R.id.isHK, 2 == contract.getOrderBizType());
                        helper.i(R.id.is_A, 3 == contract.getOrderBizType());
                        helper.i(R.id.is_UP, 1 == contract.getIsdlp());
                        helper.m(R.id.amount_status, contract.getStatusName());
                        helper.m(R.id.amount_item_name, contract.getStockName());
                        ((TextView) helper.getView(R.id.amount_item_name)).setTextSize(TypedValue.COMPLEX_UNIT_SP, StockQuoteFormatter.getTextSize(contract.getStockName(), 11, 12, 14, 11, 10, 8));
                        helper.m(R.id.amount_item_code, contract.getSymbol());
                        helper.m(R.id.amount_count, StockQuoteFormatter.formatQuantity(contract.getQuantity()));
                        helper.m(R.id.amount_price, contract.getPrice());
                        helper.m(R.id.amount_time, contract.getOrderDateTime());
                        helper.m(R.id.rec_time, contract.getOrderDate());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}
