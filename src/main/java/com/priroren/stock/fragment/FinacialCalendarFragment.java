/*
 * Shows a list of financial calendar events that the user can filter by event type and by date,
 * with a month calendar for picking the date. Changing the type, picking a date or making the
 * fragment visible builds a request with ID 582 carrying start time, end time, type index and user
 * token; load-more sends request 582 again starting from lastDate. Each 582 response is parsed on
 * a background thread into one flat list, with day and month titles set on the first record of
 * each group, and then merged into items on the main thread. monthsSeen, yearsSeen, yearChanged
 * and monthChanged are shared between the parse and the display step, with monthsSeen used as the
 * lock. A scroll listener that is replaced after each load keeps a floating month header in step
 * with the first visible row.
 */
package com.priroren.stock.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.FinacialCalendarData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.TopicContentData;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.TopicSpanBuilder;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.ui.component.calendar.CalendarCard;
import com.priroren.stock.ui.component.calendar.CalendarUtils;
import com.priroren.stock.ui.component.calendar.CalendarViewAdapter;
import com.priroren.stock.ui.component.calendar.Custom;
import com.priroren.stock.ui.component.calendar.CustomDate;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment that owns the type grid, the calendar pager and the event list, and receives date
 * callbacks from the calendar cards and clicks from its header views.
 */
public class FinacialCalendarFragment extends DynamicBaseFragment implements View.OnClickListener, CalendarCard.CalendarDateListener {
    private View rootView;
    private ViewPager calendarPager;
    private TextView monthTitle;
    private ImageView preMonthButton, nextMonthButton;
    private TextView closeText, monthRecordText, afterTodayText;
    private CalendarViewAdapter<CalendarCard> calendarAdapter;
    private RelativeLayout calendarLayout;
    private LinearLayout allTypesLayout, dateTypesLayout, floatDateLayout;
    private TextView allTypesText, dateTypesText, floatDateText;
    private ImageView allTypeArrow;
    private View expandLine;
    private ExpandableLayout expandableAll;
    private List<Map<String, Object>> typeData;
    private SimpleAdapter typeAdapter;
    /**
     * Serves as the request's "t" value, as an index into typeNames and as the grid position that
     * TypeGridAdapter highlights.
     */
    private int selectedType = 0;                   // 选中的数据类型的索引
    private String startTime = "";                  // 起始时间
    /**
     * An empty end time leaves the range open from startTime onward; this is the "今天以后" state set
     * in setupList and by the after-today button.
     */
    private String endTime = "";                    // 终止时间
    /**
     * Index 0 means all types, and every other position matches a grid cell and a newsType value,
     * because setTypeTag shows typeNames[newsType] as the tag label.
     */
    private String[] typeNames = {"全部类型", "港股新股", "港股除权除息", "港股财报", "休市提醒", "经济数据", "公司要闻",
            "美股新股", "美股除权除息", "美股财报", "时政要闻", "财经事件", "A股新股", "A股除权除息", "A股财报"};
    private String selectedDate = "";
    private List<Custom> markers;
    /**
     * Last pager position seen; recordPageOffset compares each new position against it to get the
     * slide direction, and the pager returns to it when the calendar is shown again without a
     * rebuild.
     */
    private int pageIndex2 = 498;                   // 默认位置

    private RecyclerView.Adapter listAdapter;
    private List<FinacialCalendarData> items = new ArrayList<>();
    /**
     * Field manager created in setupList; the scroll listener falls back to a new one if this is
     * null.
     */
    LinearLayoutManager layoutManager = null;
    /**
     * Adapter position of the first visible list row, updated by the scroll listener and read by
     * updateFloatMonth.
     */
    private int firstVisible = 0;
    /**
     * Height of the floating header, read on each scroll state change; it stays 0 until the first
     * state change.
     */
    private int floatHeight;
    private View emptyView;
    private LayoutInflater inflater;
    /**
     * When true, the next toggleCalendar builds a new CalendarViewAdapter and rebinds the pager
     * instead of reusing the current one.
     */
    private boolean resetCalendar = false;
    /**
     * Date key of the last day group in the latest parsed response; requestMore sends it as the
     * next start time.
     */
    private String lastDate = "";
    /**
     * Set by onLoadMore so updateItems appends rather than replaces; onNoData and updateItems
     * reset it.
     */
    private boolean isLoadMore = false;
    /**
     * Kept so updateItems can remove the previous listener before adding a new one, which stops
     * listeners from piling up after repeated loads.
     */
    private RecyclerView.OnScrollListener floatScrollListener;

    @Override
    public void initialize() {
        super.initialize();
        rootView = rootLayout;
        bindViews();
        bindClickListeners();
        setupList();
    }

    @Override
    public void refreshIfEmpty() {
        // Requests the first page only when no events are loaded yet.
        super.refreshIfEmpty();
        if (StringUtils.isEmpty(items)) {
            onNoData();
        }
    }

    @Override
    public void onDateSelected(CustomDate date, String backDate) {
        // 月份
        monthTitle.setText(formatMonthTitle(date));
        // 选中日期
        selectedDate = date.toString();
        dateTypesText.setText(selectedDate);
        toggleCalendar(true);
        startTime = selectedDate;
        endTime = backDate;
        // 获取数据
        onNoData();
        updateLoadState();
    }

    @Override
    public void showMonth(CustomDate date) {
        monthTitle.setText(formatMonthTitle(date));
    }

    /**
     * Looks up all views in rootView and wires the type grid; it must run before any other method
     * that touches these fields.
     */
    private void bindViews() {
        // 展开布局
        expandableAll = (ExpandableLayout) rootView.findViewById(R.id.expandableAll);
        GridView grid = (GridView) rootView.findViewById(R.id.typeGrid);
        allTypesLayout = (LinearLayout) rootView.findViewById(R.id.ll_all_types);
        dateTypesLayout = (LinearLayout) rootView.findViewById(R.id.ll_date_types);
        allTypeArrow = (ImageView) rootView.findViewById(R.id.iv_all_type);
        expandLine = rootView.findViewById(R.id.expandLine);
        allTypesText = (TextView) rootView.findViewById(R.id.tv_all_types);
        dateTypesText = (TextView) rootView.findViewById(R.id.tv_date_types);
        // 日历列表
        calendarLayout = (RelativeLayout) rootView.findViewById(R.id.customCalendarLayout);
        preMonthButton = (ImageView) rootView.findViewById(R.id.btnPreMonth);
        nextMonthButton = (ImageView) rootView.findViewById(R.id.btnNextMonth);
        calendarPager = (ViewPager) rootView.findViewById(R.id.vp_calendar);
        monthTitle = (TextView) rootView.findViewById(R.id.tvCurrentMonth);
        floatDateLayout = (LinearLayout) rootView.findViewById(R.id.ll_float_date);
        floatDateText = (TextView) rootView.findViewById(R.id.tv_float_date);
        emptyView = rootView.findViewById(R.id.emptyView);
        closeText = (TextView) rootView.findViewById(R.id.tv_calendar_close);
        monthRecordText = (TextView) rootView.findViewById(R.id.tv_calendar_monthrecord);
        afterTodayText = (TextView) rootView.findViewById(R.id.tv_calendar_aftertoday);

        // buildTypeData appends to the typeData field, so the list has to exist before the call;
        // the next line stores the same list again.
        typeData = new ArrayList<>();
        typeData = buildTypeData();

        String[] from = {"text"};
        int[] to = {R.id.tv_item_type_name};
        typeAdapter = new TypeGridAdapter(baseActivity, typeData, R.layout.item_grid_finacial_calendar, from, to);
        grid.setAdapter(typeAdapter);
        // A tap selects the type, updates the label, collapses the grid and reloads;
        // notifyDataSetChanged repaints the cells so the highlight moves to the new position.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            selectedType = position;
            allTypesText.setText(typeNames[position]);
            expandableAll.toggle();
            onNoData();
            onFilterChanged();
            typeAdapter.notifyDataSetChanged();
        });
        // Handles key or trackball selection, which also reloads but sets dateTypesLayout and
        // expandLine directly instead of updating the label.
        grid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedType = position;
                expandableAll.toggle();
                dateTypesLayout.setVisibility(View.VISIBLE);
                onNoData();
                expandLine.setVisibility(View.GONE);
                typeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Starts the list at today with an open end, marks today on the calendar and sets up the list;
     * resetCalendar makes the first calendar opening build the pager.
     */
    private void setupList() {
        resetCalendar = true;
        int year = CalendarUtils.getYear();                     //得到当前的日期
        int month = CalendarUtils.getMonth();
        int day = CalendarUtils.getDay();
        CustomDate date = new CustomDate(year, month, day);
        monthTitle.setText(formatMonthTitle(date));
        dateTypesText.setText("今天以后");
        startTime = date.toString();
        endTime = "";

        markers = new ArrayList<Custom>();                      // 标记列表
        Custom marked1 = new Custom(date.toString());
        markers.add(marked1);

        // 列表加载
        listAdapter = new FinacialCalendarAdapter();
        recyclerView.setFocusableInTouchMode(false);
        // The event adapter is wrapped in LRecyclerViewAdapter, and the wrapper is what the
        // RecyclerView receives.
        recyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        recyclerView.setAdapter(recyclerViewAdapter);
        layoutManager = new LinearLayoutManager(baseActivity);
        recyclerView.setLayoutManager(layoutManager);
        initRecyclerView(recyclerView);
        getRefreshControl().setRefreshMode(true, false);
    }

    /**
     * 显示的月份
     */
    public String formatMonthTitle(CustomDate date) {
        // Pads the month to two digits by prefixing "0" and keeping the last two characters: month
        // 3 gives "03" and month 12 gives "012", then "12".
        String monthvalue = "0" + date.month;
        monthvalue = monthvalue.substring(monthvalue.length() - 2, monthvalue.length());
        return date.year + "年" + monthvalue + "月";
    }

    /**
     * Months already titled in the current result sequence; onNoData clears it for a new first
     * page, while load-more keeps it so a month that carries over into the next page is not titled
     * twice.
     */
    List<Integer> monthsSeen = new ArrayList<>();
    /**
     * Holds at most one year; when a parsed year is not in it, the list is replaced and monthsSeen
     * is cleared, so the same month number in a new year gets a title again.
     */
    List<Integer> yearsSeen = new ArrayList<>();
    /**
     * Set during parsing and consumed with monthChanged in showResult under the monthsSeen lock,
     * to decide whether the floating header text should change.
     */
    boolean yearChanged = false;
    boolean monthChanged = false;

    enum SlideDirection {RIGHT, LEFT, NO_SILDE}

    private SlideDirection slideDirection = SlideDirection.NO_SILDE;

    /**
     * A higher position means RIGHT and a lower one means LEFT; an equal position leaves the
     * direction as it was. For example, 498 to 499 gives RIGHT and stores 499.
     */
    private void recordPageOffset(int arg0) {
        if (arg0 > pageIndex2) {
            slideDirection = SlideDirection.RIGHT;
        } else if (arg0 < pageIndex2) {
            slideDirection = SlideDirection.LEFT;
        }
        pageIndex2 = arg0;
    }

    /**
     * The adapter reuses a ring of card views, so the slot is position modulo the ring length:
     * with 6 cards, position 499 maps to slot 1. The direction is reset so that each page change
     * needs a new recordPageOffset, and a null date leaves the title unchanged.
     */
    private void updateMonthOnPage(int arg0) {
        CustomDate date = new CustomDate();
        CalendarCard[] views = calendarAdapter.getViews();
        if (slideDirection == SlideDirection.RIGHT) {
            date = views[arg0 % views.length].rightSlide();
        } else if (slideDirection == SlideDirection.LEFT) {
            date = views[arg0 % views.length].leftSlide();
        }
        slideDirection = SlideDirection.NO_SILDE;
        if (date != null) {
            monthTitle.setText(formatMonthTitle(date));
        }
    }


    /**
     * 构建类型分类数据
     */
    public List<Map<String, Object>> buildTypeData() {
        for (int i = 0; i < typeNames.length; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("text", typeNames[i]);
            typeData.add(item);
        }
        return typeData;
    }

    /**
     * 设置监听器
     */
    private void bindClickListeners() {
        allTypesLayout.setOnClickListener(this);
        dateTypesLayout.setOnClickListener(this);
        nextMonthButton.setOnClickListener(this);
        preMonthButton.setOnClickListener(this);
        afterTodayText.setOnClickListener(this);
        closeText.setOnClickListener(this);
        monthRecordText.setOnClickListener(this);
    }

    @Override
    public int getExtraCount() {
        return StringUtils.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public void onRequestError(int requestID, Exception e) {
        super.onRequestError(requestID, e);
        if (requestID == 582) {
            if (getRefreshControl() != null) {
                getRefreshControl().stopRefresh();
            }
            if (StringUtils.isEmpty(items)) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onNoData() {
        super.onNoData();
        List<KeyValueData> postDatas = new ArrayList<>();
        postDatas.add(new KeyValueData("starttime", startTime));
        postDatas.add(new KeyValueData("endtime", endTime));
        postDatas.add(new KeyValueData("t", selectedType));
        postDatas.add(new KeyValueData("userToken", UserManager.getUserToken()));
        final ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(582);
        requestContext.setKeyValueDatas(postDatas);
        requestContext.setFragmentRequest(true);
        isLoadMore = false;
        synchronized (monthsSeen) {
            monthsSeen.clear();
        }
        if (baseActivity != null) {
            baseActivity.addRequestToRequestCache(requestContext);
        } else {
            new Handler().postDelayed(() -> {
                if (baseActivity != null) {
                    baseActivity.addRequestToRequestCache(requestContext);
                }
            }, 200L);
        }
    }

    /**
     * Next-page request that starts at lastDate and sends no end time; nothing is sent if the
     * activity is detached.
     */
    public void requestMore() {
        List<KeyValueData> postDatas = new ArrayList<>();
        postDatas.add(new KeyValueData("starttime", lastDate));
        postDatas.add(new KeyValueData("t", selectedType));
        postDatas.add(new KeyValueData("userToken", UserManager.getUserToken()));
        final ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(582);
        requestContext.setKeyValueDatas(postDatas);
        requestContext.setFragmentRequest(true);
        if (baseActivity != null) {
            baseActivity.addRequestToRequestCache(requestContext);
        }
    }

    @Override
    protected void onRefresh() {
        // The floating header is hidden until showResult shows it again for a response with items.
        floatDateLayout.setVisibility(View.GONE);
        onNoData();
    }

    @Override
    protected void onLoadMore() {
        // The flag has to be set before the request so updateItems appends the page.
        isLoadMore = true;
        requestMore();
    }

    @Override
    protected void onPageSelected2(int position) {

    }

    @Override
    public void onClick(View v) {
        // The month buttons only move the pager, and the page listener updates the title.
        switch (v.getId()) {
            case R.id.ll_all_types:
                toggleAllTypes();
                StatisticsManager.record(context, "news_function_4_1");
                break;
            case R.id.ll_date_types:
                toggleCalendar(true);
                break;
            case R.id.btnNextMonth:
                calendarPager.setCurrentItem(calendarPager.getCurrentItem() + 1);
                break;
            case R.id.btnPreMonth:
                calendarPager.setCurrentItem(calendarPager.getCurrentItem() - 1);
                break;
            case R.id.tv_calendar_close:                                                                    // 关闭
                calendarLayout.setVisibility(View.GONE);
                break;
            // Requests from the first day of the current month to that month's last date;
            // resetCalendar makes the calendar rebuild, and GONE is set after onDateSelected
            // because its toggle may have opened the calendar.
            case R.id.tv_calendar_monthrecord:                                                               // 本月记录
                int month = CalendarUtils.getMonth();
                int year = CalendarUtils.getYear();
                resetCalendar = true;
                CustomDate date = new CustomDate(year, month, 1);
                selectedDate = date.toString();
                endTime = CalendarUtils.getMonthLastDate();
                onDateSelected(date, endTime);
                calendarLayout.setVisibility(View.GONE);
                updateLoadState();
                break;
            // getTodayString also writes selectedDate, so today becomes the marked day. The empty
            // endTime passed as backDate keeps the range open-ended.
            case R.id.tv_calendar_aftertoday:                                                               // 今天以后
                selectedDate = "";
                endTime = "";
                resetCalendar = true;
                onDateSelected(new CustomDate(getTodayString()), endTime);
                calendarLayout.setVisibility(View.GONE);
                dateTypesText.setText("今天以后");
                onFilterChanged();
                StatisticsManager.record(context, "news_function_4_2");
                break;
        }
    }

    /**
     * 打开展开的类型选择
     */
    private void toggleAllTypes() {
        expandableAll.toggle();
        expandableAll.setOnExpansionUpdateListener(progress -> {
            allTypeArrow.setRotation(progress * 180);
            if (expandableAll.isExpanded()) {
                dateTypesLayout.setVisibility(View.GONE);
                expandLine.setVisibility(View.VISIBLE);
            } else {
                dateTypesLayout.setVisibility(View.VISIBLE);
                expandLine.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 打开对应日期选择
     */
    private void toggleCalendar(boolean firstLoad) {
        if (firstLoad) {
            if (calendarLayout.getVisibility() == View.VISIBLE) {
                calendarLayout.setVisibility(View.GONE);
            } else {
                calendarLayout.setVisibility(View.VISIBLE);
            }
        }

        if (StringUtils.isEmpty(selectedDate)) {
            selectedDate = getTodayString();
        }
        // 标记
        markers.clear();
        Custom mCustom = new Custom(selectedDate);
        markers.add(mCustom);
        // 初始化日历
        CalendarCard[] views = new CalendarCard[6];
        for (int i = 0; i < 6; i++) {
            views[i] = new CalendarCard(baseActivity, this, markers);
        }
        // 日期是否重置
        if (calendarAdapter == null || resetCalendar) {
            calendarAdapter = new CalendarViewAdapter(views);
            bindCalendarPager();
            resetCalendar = false;
        } else {
            calendarPager.setCurrentItem(pageIndex2);
            calendarAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取当前的日期字符串
     */
    private String getTodayString() {
        int month = CalendarUtils.getMonth();
        int year = CalendarUtils.getYear();
        int day = CalendarUtils.getDay();
        selectedDate = new CustomDate(year, month, day).toString();
        return selectedDate;
    }

    /**
     * 设置pager进行日历的展示
     */
    private void bindCalendarPager() {
        calendarPager.setAdapter(calendarAdapter);
        calendarPager.setCurrentItem(pageIndex2);
        calendarPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                recordPageOffset(position);
                updateMonthOnPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void onRequestSuccess(int requestID, final String json, String extraJson) {
        if (requestID == 582) {
            new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    return parseItems();
                }

                @Override
                protected void onPostExecute(Object obj) {
                    ParseResult result = (ParseResult) obj;
                    showResult(result);
                }

                // Expects "items" to be an array of objects, each keyed by a date (only the first
                // key is used) whose value is an array of arrays of event records; the records are
                // flattened in order. Any exception, including a missing "items" key, returns
                // null.
                protected ParseResult parseItems(String... strings) {
                    try {
                        JSONObject obj = new JSONObject(json);
                        ParseResult result = new ParseResult();
                        JSONArray array = obj.getJSONArray("items");
                        List<FinacialCalendarData> results = new ArrayList<FinacialCalendarData>();
                        // org.json getJSONArray throws instead of returning null, so hasItems is
                        // true whenever the array parsed, even when it is empty.
                        if (array != null) {
                            result.hasItems = true;
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject objMap = array.getJSONObject(i);
                                String date = objMap.names().getString(0);
                                if (StringUtils.isEmpty(date)) {
                                    continue;
                                }
                                JSONArray dateArray = objMap.getJSONArray(date);
                                for (int j = 0; j < dateArray.length(); j++) {
                                    JSONArray from = dateArray.getJSONArray(j);
                                    for (int m = 0; m < from.length(); m++) {
                                        JSONObject obj1 = from.getJSONObject(m);
                                        FinacialCalendarData item = JsonResolver.resolve(obj1.toString(), FinacialCalendarData.class);
                                        // Only records in the first inner array of a day (j == 0)
                                        // take part in day and month titling.
                                        if (j == 0) {
                                            if (m == 0) {
                                                // 每日第一条数据显示时间标题
                                                item.setItemTitle(date);
                                                if (CalendarUtils.isToday(new CustomDate(date))) {
                                                    item.setItemTitle("今天");
                                                }
                                            }
                                            // 处理月份问题，显示为标题
                                            CustomDate dateParsed = new CustomDate(date);
                                            int dateMonth = dateParsed.getMonth();
                                            int dateYear = dateParsed.getYear();
                                            synchronized (monthsSeen) {
                                            if (!yearsSeen.contains(dateYear)) {
                                                yearsSeen.clear();
                                                yearsSeen.add(dateYear);
                                                monthsSeen.clear();
                                                yearChanged = true;
                                            }
                                            if (!monthsSeen.contains(dateMonth)) {
                                                monthsSeen.add(dateMonth);
                                                // The first record of a month not yet seen carries
                                                // the month title, which bindItem shows as a section
                                                // header.
                                                item.setItemMonthTitle(dateParsed.getYearAndMonth());
                                                // Only the first day group of the response (i == 0)
                                                // feeds result.monthTitle, the initial text of the
                                                // floating header.
                                                if (i == 0) {
                                                    // 记录进入第一条时间的月份，为设置浮动头部使用
                                                    monthChanged = true;
                                                    result.monthTitle = dateParsed.getYearAndMonth();
                                                }
                                            }
                                            }
                                        }
                                        results.add(item);
                                    }
                                    // 记录加载更多的最后一天日期
                                    if (i == array.length() - 1) {
                                        lastDate = date;
                                    }
                                }
                            }
                            result.items = results;
                            return result;
                        }
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    return null;
                }

                // Stops the refresh indicator before checking whether the fragment is still added,
                // so the indicator stops even when the result is discarded. A null result from a
                // failed parse leaves the current list unchanged.
                protected void showResult(ParseResult result) {
                    if (getRefreshControl() != null) {
                        getRefreshControl().stopRefresh();
                    }
                    if (!isAdded() || result == null) {
                        return;
                    }
                    List<FinacialCalendarData> results = result.items;
                    if (floatDateText == null || floatDateLayout == null || listAdapter == null) {
                        return;
                    }
                    // 第一次显示头部时间,之后切换头部只有在年份和月份切换才会变化
                    boolean headerChanged;
                    // Reads and clears both flags in one step under the same lock that the parse
                    // uses.
                    synchronized (monthsSeen) {
                        headerChanged = yearChanged || monthChanged;
                        yearChanged = false;
                        monthChanged = false;
                    }
                    // The header text is set when it is still empty or when the year or month
                    // changed, and only if this response produced a month title.
                    if (StringUtils.isEmpty(floatDateText.getText().toString()) || headerChanged) {
                        if (!StringUtils.isEmpty(result.monthTitle)) {
                            floatDateText.setText(result.monthTitle);
                        }
                    }
                    if (result.hasItems) {
                        floatDateLayout.setVisibility(View.VISIBLE);
                    }
                    // 列表
                    updateItems(results);
                    listAdapter.notifyDataSetChanged();
                }
            }.execute();
        }
    }

    /**
     * Replaces items for a first page and appends for load-more, then picks between the empty view
     * and the list. An empty page calls updateLoadState.
     */
    private void updateItems(List<FinacialCalendarData> results) {
        if (!isLoadMore) {
            items.clear();
        }
        isLoadMore = false;
        onDataLoaded();
        if (StringUtils.isEmpty(results)) {
            updateLoadState();
        }
        items.addAll(results);
        if (StringUtils.isEmpty(items)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // 成功后再添加滑动事件，切换浮动条头
        if (floatScrollListener != null) {
            recyclerView.removeOnScrollListener(floatScrollListener);
        }
        // Adds the floating-header logic only after data exists; the old listener is removed
        // first.
        floatScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                floatHeight = floatDateLayout.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the first visible row is a month-title row (type 0), the header is pushed
                // up by how far the next row overlaps it: with floatHeight 40 and a next-row top
                // of 25, Y becomes -15; at a top of 40 or more it stays at 0.
                if (listAdapter.getItemViewType(firstVisible) == 0) {
                    if (layoutManager == null) {
                        layoutManager = new LinearLayoutManager(baseActivity);
                    }
                    View view = layoutManager.findViewByPosition(firstVisible + 1);
                    if (view != null) {
                        if (view.getTop() <= floatHeight) {
                            floatDateLayout.setY(-(floatHeight - view.getTop()));
                        } else {
                            floatDateLayout.setY(0);
                        }
                    }
                }
                // This local variable shadows the field, so the visible position comes from the
                // RecyclerView's own layout manager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = layoutManager.findFirstVisibleItemPosition();
                // A new first row resets the header offset and recomputes its month text.
                if (firstVisible != first) {
                    firstVisible = first;
                    floatDateLayout.setY(0);
                    updateFloatMonth();
                }
            }
        };
        recyclerView.addOnScrollListener(floatScrollListener);
    }

    /**
     * 更新浮动头月份的时间
     */
    private void updateFloatMonth() {
        if (StringUtils.isEmpty(items)) {
            return;
        }
        if (firstVisible >= items.size() || firstVisible < 1) {
            return;
        }
        String preTitle = items.get(firstVisible - 1).getItemMonthTitle();
        if (StringUtils.isEmpty(preTitle)) {
            int i = 1;
            do {
                if (!StringUtils.isEmpty(preTitle)) {
                    return;
                }
                i++;
                if (firstVisible - i > items.size() - 1 || firstVisible - i < 0) {
                    continue;
                }
                preTitle = items.get(firstVisible - i).getItemMonthTitle();
                if (!StringUtils.isEmpty(preTitle)) {
                    floatDateText.setText(preTitle);
                    return;
                }
            } while (firstVisible - i >= 0);
        } else {
            floatDateText.setText(items.get(firstVisible - 1).getItemMonthTitle());
        }
    }

    /**
     * Binds one row: a month header or a top line, a day label, the type tag and the summary.
     */
    private void bindItem(ItemViewHolder vh, int position) {
        if (StringUtils.isEmpty(items)) {
            return;
        }
        FinacialCalendarData item = items.get(position);
        // 按月显示时间
        if (!StringUtils.isEmpty(item.getItemMonthTitle())) {
            vh.dateLayout.setVisibility(View.VISIBLE);
            vh.dateText.setText(item.getItemMonthTitle());
            vh.topLine.setVisibility(View.GONE);
        } else {
            vh.dateLayout.setVisibility(View.GONE);
            vh.topLine.setVisibility(View.VISIBLE);
        }
        // 按日显示时间
        if (!StringUtils.isEmpty(item.getItemTitle())) {
            vh.timeText.setVisibility(View.VISIBLE);
            if (!"今天".equals(item.getItemTitle())) {
                // Day titles hold a date string, shown as its day number plus "号"; the literal
                // "今天" is shown as it is.
                vh.timeText.setText(new CustomDate(item.getItemTitle()).getDay() + "号");
            } else {
                vh.timeText.setText(item.getItemTitle());
            }
        } else {
            // INVISIBLE keeps the label's space so rows without a day title stay aligned.
            vh.timeText.setVisibility(View.INVISIBLE);
            vh.timeText.setText("");
        }
        // 第一项不显示月份标题
        if (position == 0) {
            vh.dateLayout.setVisibility(View.INVISIBLE);
        }
        // 类型标签
        setTypeTag(item.getNewsType(), vh.tagText);
        // 备注
        bindSummary(item, vh.contentText);
    }

    /**
     * 类型展示
     */
    private void setTypeTag(int newsType, TextView textView) {
        // The default color applies to newsType 0 and any value the switch does not match.
        String color = "#f89d4c";
        switch (newsType) {
            case 1:
                color = "#f89d4c";
                textView.setText("港股新股");
                break;
            case 2:
                color = "#FF4C51";
                textView.setText("港股除权除息");
                break;
            case 3:
                color = "#ce994d";
                textView.setText("港股财报");
                break;
            case 4:
                color = "#807b79";
                textView.setText("休市提醒");
                break;
            case 5:
                color = "#FF458CF5";
                textView.setText("经济数据");
                break;
            case 6:
                color = "#45c1f5";
                textView.setText("公司要闻");
                break;
            case 7:
                color = "#f89d4c";
                textView.setText("美股新股");
                break;
            case 8:
                color = "#FF4C51";
                textView.setText("美股除权除息");
                break;
            case 9:
                color = "#ce994d";
                textView.setText("美股财报");
                break;
            case 10:
                color = "#b545f5";
                textView.setText("时政要闻");
                break;
            case 11:
                color = "#6c84ff";
                textView.setText("财经事件");
                break;
            case 12:
                color = "#f89d4c";
                textView.setText("港股除权除息");
                break;
            case 13:
                color = "#FF4C51";
                textView.setText("港股除权除息");
                break;
            case 14:
                color = "#ce994d";
                textView.setText("港股除权除息");
                break;
        }
        // This overwrites the text set in the switch, so the label always comes from typeNames; a
        // newsType outside 0 to 14 throws ArrayIndexOutOfBoundsException.
        textView.setText(typeNames[newsType]);
        textView.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * 备注展示
     */
    private void bindSummary(FinacialCalendarData newsData, TextView contentText) {
        if (!StringUtils.isEmpty(newsData.getLinkList())) {
            TopicContentData topicContentData = newsData.getLinkList().get(0);
            topicContentData.setText(newsData.getSummary());
            topicContentData.setStockList(topicContentData.getStockList());
            TopicSpanBuilder.build(baseActivity, contentText, topicContentData);
        } else {
            contentText.setText(newsData.getSummary());
        }
    }

    @Override
    public void onUserVisible(boolean visible) {
        super.onUserVisible(visible);
        if (visible) {
            onNoData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.finacial_calendar;
    }

    /**
     * 解析结果
     */
    class ParseResult {
        String monthTitle;
        boolean hasItems = false;
        List<FinacialCalendarData> items = new ArrayList<>();
    }

    /**
     * detail adapter
     */
    private class FinacialCalendarAdapter extends RecyclerView.Adapter {

        public FinacialCalendarAdapter() {
            super();
            // Sets the fragment's inflater field, so baseActivity must be available when the
            // adapter is created.
            inflater = LayoutInflater.from(baseActivity);
        }

        @Override
        public int getItemViewType(int position) {
            if (!StringUtils.isEmpty(items) && position < items.size() && position >= 0) {
                if (!StringUtils.isEmpty(items.get(position).getItemMonthTitle())) {
                    return 0;
                }
            }
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            return new ItemViewHolder(inflater.inflate(R.layout.item_finacial_calendar, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
            bindItem((ItemViewHolder) vh, position);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }

    /**
     * Holds the views of one event row, looked up once when the holder is created.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout dateLayout;
        TextView dateText, timeText;
        TextView tagText;
        TextView contentText;
        View topLine, downLine;

        public ItemViewHolder(View convertView) {
            super(convertView);
            dateLayout = (LinearLayout) convertView.findViewById(R.id.ll_title_date);
            dateText = (TextView) convertView.findViewById(R.id.tv_date);
            timeText = (TextView) convertView.findViewById(R.id.tv_time);
            tagText = (TextView) convertView.findViewById(R.id.tv_tag);
            contentText = (TextView) convertView.findViewById(R.id.tv_content);
            topLine = convertView.findViewById(R.id.topLine);
            downLine = convertView.findViewById(R.id.downLine);
        }
    }

    /**
     * 类型GridView布局处理
     */
    class TypeGridAdapter extends SimpleAdapter {

        public TypeGridAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            TextView typeName = (TextView) view.findViewById(R.id.tv_item_type_name);
            if (position == selectedType) {
                view.setBackgroundResource(R.drawable.shape_blue_458cf5_edge_n1);
                typeName.setTextColor(baseActivity.getResColor(R.color.C13));
            } else {
                view.setBackgroundResource(R.drawable.shape_solid_c9_edge_c19);
                typeName.setTextColor(baseActivity.getResColor(R.color.C3));
            }
            return view;
        }
    }
}
