/*
 * Shows a scrolling list of dated market events fetched from the server, filtered by an event-type
 * grid menu and by a date picked in a paged calendar popup. onFirstVisible must run initView,
 * bindEvent and initCalendar in that order before any list or calendar code touches the views.
 * loadData and requestMoreFinacialCalendarDetail both send request id 582 using the shared fields
 * type, startTime, endTime and nextStartTime. updateViewData parses each reply on a background
 * thread into flat rows carrying date and month titles, then hands them to setList on the UI
 * thread. The scroll listener that setList installs keeps a sticky month header matching the rows
 * at the top of the list.
 */
package com.priroren.stock.fragment.all;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.fragment.DynamicBaseFragment;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.FinacialCalendarData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.TopicContentData;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.TopicTextHelper;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.ui.component.calendar.CalendarCard;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.priroren.stock.ui.component.calendar.CardPagerAdapter;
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
 * 日历
 */

public class FinacialCalendarFragment extends DynamicBaseFragment implements View.OnClickListener, CalendarCard.OnDateSelectListener {

    /**
     * Labels indexed by event type code, with index 0 meaning all types; filled in initView and
     * read by setType, the grid menu and onListItemClick.
     */
    private String[] types;
    /**
     * Selected menu position, sent as "newsType" by loadData and as "t" by load-more, and compared
     * in TypeGridViewAdapter to highlight the chosen cell.
     */
    private int type = 0;
    /**
     * Date range sent by loadData; initCalendar sets startTime to today with an empty endTime, and
     * onDateSelected overwrites both.
     */
    private String startTime = "", endTime = "";
    /**
     * Rows backing the type grid, one map per label under the key "text", filled by
     * buildTypeMenuAdapter.
     */
    private List<Map<String, Object>> mDatas;
    private ExpandableLayout expandableLayout;
    private View view;

    private LinearLayout llShow, llDate;
    private View llHind;
    private ImageView iconImg;
    private TextView changeTxt, todayTxt;
    private RelativeLayout rlCal;

    private ImageView ivLeft, ivRight;
    private TextView tvCancel, tvThisMonth, tvReset;

    private ViewPager calendarVp;
    private TextView currentMonthTxt;

    private CardPagerAdapter<CalendarCard> calendarPagerAdapter;
    private TextView stickyMonthTxt;
    /**
     * Selected calendar day as a CustomDate string; when empty, reflashCalendarCards falls back to
     * today through getTodayStr.
     */
    private String date = "";
    /**
     * Last selected calendar pager page; setupPager opens the pager at this index and
     * updateSlideDirection compares each new page against it.
     */
    private int currentPagePosition = 498;

    private LinearLayout stickyLayout;
    private View emptyView;
    /**
     * Rows shown by NewsAdapter; setList replaces them on a first-page reply and appends on a
     * load-more reply.
     */
    private List<FinacialCalendarData> newsList = new ArrayList<>();
    private NewsAdapter newsAdapter;

    /**
     * Sticky header height, re-read on every scroll state change and used to push the header up as
     * the next row approaches.
     */
    private int headerHeight;

    LinearLayoutManager layoutManager = null;
    /**
     * First visible adapter position as of the last scroll event; a change triggers
     * updateStickyMonth.
     */
    private int firstVisibleItem = 0;
    //加载更多时的起始日期
    private String nextStartTime = "";
    private RelativeLayout layout;//弹窗背景layout

    private TypeGridViewAdapter typeAdapter;
    /**
     * Kept so setList can remove the previous listener before adding a new one; without this,
     * every reply would stack another listener.
     */
    private RecyclerView.OnScrollListener stickyScrollListener;

    /**
     * Also stores the result in the date field, so calling it resets the selected day to today.
     */
    private String getTodayStr() {
        int dateNum = CalendarDateUtil.getMonthValue();
        int year = CalendarDateUtil.getYearValue();
        int day = CalendarDateUtil.getCurrentDayOfMonth();
        CustomDate customDate = new CustomDate(year, dateNum, day);
        date = customDate.toString();
        return date;
    }

    /**
     * Flags needReflashCal so the first reflashCalendarCards builds the pager adapter, and sets
     * the initial range to start today with no end. It uses currentMonthTxt, todayTxt and
     * recyclerView, so it must run after initView.
     */
    private void initCalendar() {
        needReflashCal = true;
        //初始化日历标题和新闻列表
        int dateNum = CalendarDateUtil.getMonthValue();
        int year = CalendarDateUtil.getYearValue();
        int day = CalendarDateUtil.getCurrentDayOfMonth();
        CustomDate customDate = new CustomDate(year, dateNum, day);
        currentMonthTxt.setText(getYearAndmonth(customDate));
        todayTxt.setText("今天以后");
        startTime = customDate.toString();
        endTime = "";
        customDates = new ArrayList<>(); //要标记的日期

        Custom custom = new Custom(customDate.toString());
        customDates.add(custom);
        newsAdapter = new NewsAdapter();
        recyclerView.setFocusableInTouchMode(false);
        // The event adapter is wrapped in LRecyclerViewAdapter, which drives pull-to-refresh and
        // load-more on the list.
        adapter = new LRecyclerViewAdapter(newsAdapter);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(subActivity);
        recyclerView.setLayoutManager(layoutManager);
        setTipView(recyclerView);
        // The loading state stays up until onPostExecute or responseErrorCallBack hides it.
        getTipsHelper().showLoading(true, true);
    }

    /**
     * Used by the delayed retry in loadData; if subActivity is still null at that point, the
     * request is dropped.
     */
    private void addRequestToCache(ActivityRequestContext mRequestContext) {
        if (subActivity != null) {
            subActivity.addRequestToRequestCache(mRequestContext);
        }
    }

    /**
     * fraction runs from 0 to 1 and rotates the arrow from 0 to 180 degrees; for example, 0.5
     * gives 90. The date row and the hint view swap visibility according to whether the menu is
     * expanded.
     */
    private void onExpansionUpdate(float fraction) {
        iconImg.setRotation(fraction * 180);
        if (expandableLayout.isExpanded()) {
            llDate.setVisibility(View.GONE);
            llHind.setVisibility(View.VISIBLE);
        } else {
            llDate.setVisibility(View.VISIBLE);
            llHind.setVisibility(View.GONE);
        }
    }

    /**
     * Direction of the last calendar page change, recorded by updateSlideDirection and consumed by
     * updateMonthFromPage.
     */
    enum SlideDirection {RIGHT, LEFT, NO_SILDE}

    private SlideDirection slideDirection = SlideDirection.NO_SILDE;

    /**
     * 记录日历翻页的方向
     *
     * @param arg0
     */
    private void updateSlideDirection(int arg0) {
        int currentPage = arg0;
        // Moving from page 498 to 499 gives RIGHT and 499 to 498 gives LEFT; selecting the same
        // page leaves the previous direction in place.
        if (currentPage > currentPagePosition) {
            slideDirection = SlideDirection.RIGHT;
        } else if (currentPage < currentPagePosition) {
            slideDirection = SlideDirection.LEFT;
        }
        currentPagePosition = currentPage;
    }


    /**
     * Pads the month to two digits by prefixing "0" and keeping the last two characters: month 3
     * becomes "03", and month 11 becomes "011" and then "11". The result has the form year + "年" +
     * "03" + "月".
     */
    public String getYearAndmonth(CustomDate date) {
        String slot = "0";
        String m = slot + date.getMonth();
        m = m.substring(m.length() - 2, m.length());

        return date.getYear() + "年" + m + "月";
    }

    /**
     * 更新日历视图的月份
     *
     * @param
     */

    private void updateMonthFromPage(int arg0) {
        int currentPage = arg0;
        CustomDate dateTmp = new CustomDate();
        // Pager pages reuse a ring of cards, so page p maps to card p % cards.length; with six
        // cards, page 499 uses card 1. A RIGHT move takes that card's next month and a LEFT move
        // takes its previous month.
        CalendarCard[] cardCache = calendarPagerAdapter.getCards();
        if (slideDirection == SlideDirection.RIGHT) {
            dateTmp = cardCache[currentPage % cardCache.length].getNextDate();
        } else if (slideDirection == SlideDirection.LEFT) {
            dateTmp = cardCache[currentPage % cardCache.length].getPrevDate();
        }
        // Resetting the direction here means a later page selection without a recorded move does
        // not shift the month again; a null date leaves the header text unchanged.
        slideDirection = SlideDirection.NO_SILDE;
        if (dateTmp != null) {
            currentMonthTxt.setText(getYearAndmonth(dateTmp));
        }
    }

    /**
     * 更新顶部固定月份 因为上一年月份可能相同,设定一个yearChanged flag,判断是否改动年份
     */
    boolean yearChanged = false;
    /**
     * 更新顶部固定月份 因为上一年月份可能相同,设定一个monthChanged flag,判断是否改动月份
     */
    boolean monthChanged = false;


    /**
     * Months and the year that already received a month title during parsing. loadData clears
     * loadedMonths, and a new year clears both lists, so the same month number in a later year
     * gets its title again.
     */
    List<Integer> loadedMonths = new ArrayList<>();
    List<Integer> loadedYears = new ArrayList<>();

    /**
     * Carries parse output from doInBackground to onPostExecute: whether an items array was read,
     * the month title for the sticky header (set only when the first date starts a month not yet
     * titled), and the parsed rows.
     */
    class NewsPageResult {
        boolean hasItems = false;
        String monthTitle;
        List<FinacialCalendarData> newsList = new ArrayList<>();
    }


    /**
     * 刷新日历视图
     *
     * @param
     */
    private void reflashCalendarCards(boolean isShowPanel) {
        // When isShowPanel is true, the popup is toggled, and the backdrop colour is chosen by day
        // or night mode before the popup is shown.
        if (isShowPanel) {
            if (rlCal.getVisibility() == View.VISIBLE) {
                rlCal.setVisibility(View.GONE);
            } else {
                layout.setBackgroundColor(MyApplicationLike.isDayMode() ? 0x99999999 : 0x66000000);
                rlCal.setVisibility(View.VISIBLE);
            }
        }


        if (StringUtil.isEmpty(date)) {
            date = getTodayStr();//默认是当前日期
        }

        customDates.clear();//清除日历上面之前圈选的日期
        Custom custom = new Custom(date);//根据获取到的日期创建 Custom 对象
        customDates.add(custom);//把上面 Custom对象和List集合关联起来，用于在日历上标记

        //初始化日历的总页数并且关联每一页实体类,使日历能正常显示
        int selectPosition = currentPagePosition;
        // Six new cards are built on each call, all sharing customDates so every card marks the
        // same selected day.
        CalendarCard[] cards = new CalendarCard[6];
        for (int i = 0; i < 6; i++) {
            cards[i] = new CalendarCard(subActivity, this, customDates);
        }
        // A new adapter is installed only on first use or after needReflashCal is set by
        // initCalendar, "this month" or reset; otherwise the existing adapter returns to the saved
        // page and is notified so it repaints the new mark.
        if (calendarPagerAdapter == null || needReflashCal) {
            calendarPagerAdapter = new CardPagerAdapter<>(cards);
            setupPager();
            needReflashCal = false;
        } else {
            calendarVp.setCurrentItem(selectPosition);
            calendarPagerAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 类型菜单点击弹出和隐藏事件
     */
    private void toggle() {
        expandableLayout.toggle();
        // The expansion listener is set on every toggle and drives the arrow rotation and view
        // swap in onExpansionUpdate.
        expandableLayout.setOnExpansionUpdateListener(fraction -> onExpansionUpdate(fraction));
    }

    /**
     * Rows that carry a month title show the month bar, and the others show a placeholder. Rows
     * without an item title are later events of the same day, so the date is made INVISIBLE to
     * keep alignment. A title of "今天" is shown as is, while any other title is a date string
     * reduced to its day number followed by "号".
     */
    private void bindList(NewsViewHolder holder, int position) {
        if (!StringUtil.isListEmpty(newsList)) {
            FinacialCalendarData stockSignalData = newsList.get(position);
            if (!StringUtil.isEmpty(stockSignalData.getItemMonthTitle())) {
                holder.monthLayout.setVisibility(View.VISIBLE);
                holder.monthTxt.setText(stockSignalData.getItemMonthTitle());
                holder.placeholderRl.setVisibility(View.GONE);
            } else {
                holder.monthLayout.setVisibility(View.GONE);
                holder.placeholderRl.setVisibility(View.VISIBLE);
            }
            if (!StringUtil.isEmpty(stockSignalData.getItemTitle())) {
                holder.dateTxt.setVisibility(View.VISIBLE);
                if (!"今天".equals(stockSignalData.getItemTitle())) {
                    holder.dateTxt.setText(new CustomDate(stockSignalData.getItemTitle()).getDay() + "号");
                } else {
                    holder.dateTxt.setText(stockSignalData.getItemTitle());
                }
            } else {
                holder.dateTxt.setVisibility(View.INVISIBLE);
                holder.dateTxt.setText("");
            }
            // The first row hides its month bar because the sticky header already shows the same
            // month there.
            if (position == 0) {
                holder.monthLayout.setVisibility(View.INVISIBLE);
            }
            // Called for every row, so each row's type badge label and colour are reset on rebind.
            setType(stockSignalData.getNewsType(), holder.typeTxt);


            bindMessageTxt(stockSignalData, holder.contentTxt);
        }
    }

    /**
     * isLoadMore decides between appending and replacing, and is cleared right away so the next
     * reply replaces the list unless onLoadMoreData sets it again. An empty page goes through
     * completeRefreshWithoutLoadMore, and the empty view depends on the merged list, not on this
     * page alone.
     */
    private void setList(List<FinacialCalendarData> newsList1) {
        if (!isLoadMore)
            newsList.clear();
        isLoadMore = false;
        completeRefresh();
        if (StringUtil.isListEmpty(newsList1)) {
            completeRefreshWithoutLoadMore();
        }
        newsList.addAll(newsList1);
        if (StringUtil.isListEmpty(newsList)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // 滚动时更新顶部悬停的月份
        if (stickyScrollListener != null)
            recyclerView.removeOnScrollListener(stickyScrollListener);
        // The listener follows firstVisibleItem and pushes the sticky header off screen as the
        // next month row reaches it.
        stickyScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Height is read here, not at creation, because the sticky layout may not have
                // been measured when setList runs.
                headerHeight = stickyLayout.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //判断是否是需要悬停的布局

                //用于下一个显示之前更新悬挂的monthTxt的值
                if (newsAdapter.getItemViewType(firstVisibleItem) == 0) {//当前第一个可见position是否为月的title
                    if (layoutManager == null) {
                        layoutManager = new LinearLayoutManager(subActivity);
                    }
                    //拿到下一个view
                    View nextVisiableView = layoutManager.findViewByPosition(firstVisibleItem + 1);
                    //布局移动
                    if (nextVisiableView != null) {//拿到下一个view

                        // Example: with headerHeight 40 and the next view's top at 25, the header
                        // moves to y = -15 and slides up by 15 px; a top at 50 puts it back at 0.
                        if (nextVisiableView.getTop() <= headerHeight)
                            //TOP减去headheight为负数，所以加负号
                            stickyLayout.setY(-(headerHeight - nextVisiableView.getTop()));
                        else
                            stickyLayout.setY(0);
                    }
                }
                // When the first visible position changes, the offset is reset to 0 before the
                // title is recomputed for the new top row.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItem != position) {
                    firstVisibleItem = position;
                    stickyLayout.setY(0);
                    updateStickyMonth();
                }
            }
        };
        recyclerView.addOnScrollListener(stickyScrollListener);
    }

    private void bindEvent() {
        llShow.setOnClickListener(this);
        llDate.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvThisMonth.setOnClickListener(this);
    }

    /**
     * The event text comes from the summary either way; the link path passes the first link entry
     * to TopicTextHelper for rendering.
     */
    private void bindMessageTxt(FinacialCalendarData news, TextView messageTxt) {
        if (!StringUtil.isListEmpty(news.getLinkList())) {
            // When links are present, only the first link entry is rendered, with the summary as
            // its text. Without links, an empty summary clears the text.
            TopicContentData linkData = (TopicContentData) news.getLinkList().get(0);
            linkData.setText(news.getSummary());
            linkData.setStockList(linkData.getStockList());
            TopicTextHelper.bindTopicText(subActivity, messageTxt, linkData);
        } else {
            if (!StringUtil.isEmpty(news.getSummary()))
                messageTxt.setText(news.getSummary());
            else
                messageTxt.setText("");
        }
    }

    /**
     * Each case chooses a background colour for the type code. The text is then set from
     * types[newsType] on the last line, which replaces the text the case set. Code 0 gets the
     * default colour and the label "全部类型".
     */
    private void setType(int newsType, TextView typeTxt) {
        switch (newsType) {
            case 1:
                typeTxt.setText("港股新股");
                typeTxt.setBackgroundColor(Color.parseColor("#f89d4c"));
                break;
            case 2:
                typeTxt.setText("港股除权除息");
                typeTxt.setBackgroundColor(Color.parseColor("#FF4C51"));
                break;
            case 3:
                typeTxt.setText("港股财报");
                typeTxt.setBackgroundColor(Color.parseColor("#ce994d"));
                break;
            case 4:
                typeTxt.setText("休市提醒");
                typeTxt.setBackgroundColor(Color.parseColor("#807b79"));
                break;
            case 5:
                typeTxt.setText("经济数据");
                typeTxt.setBackgroundColor(Color.parseColor("#FF458CF5"));
                break;
            case 6:
                typeTxt.setText("公司要闻");
                typeTxt.setBackgroundColor(Color.parseColor("#45c1f5"));
                break;
            case 7:
                typeTxt.setText("美股新股");
                typeTxt.setBackgroundColor(Color.parseColor("#f89d4c"));
                break;
            case 8:
                typeTxt.setText("美股除权除息");
                typeTxt.setBackgroundColor(Color.parseColor("#FF4C51"));
                break;
            case 9:
                typeTxt.setText("美股财报");
                typeTxt.setBackgroundColor(Color.parseColor("#ce994d"));
                break;
            case 10:
                typeTxt.setText("时政要闻");
                typeTxt.setBackgroundColor(Color.parseColor("#b545f5"));
                break;
            case 11:
                typeTxt.setText("财经事件");
                typeTxt.setBackgroundColor(Color.parseColor("#6c84ff"));
                break;
            case 12:
                typeTxt.setText("港股除权除息");
                typeTxt.setBackgroundColor(Color.parseColor("#f89d4c"));
                break;
            case 13:
                typeTxt.setText("港股除权除息");
                typeTxt.setBackgroundColor(Color.parseColor("#FF4C51"));
                break;
            case 14:
                typeTxt.setText("港股除权除息");
                typeTxt.setBackgroundColor(Color.parseColor("#ce994d"));
                break;
            default:
                typeTxt.setBackgroundColor(Color.parseColor("#f89d4c"));
                break;
        }

        // types holds 15 labels, so newsType must lie between 0 and 14 for this lookup.
        typeTxt.setText(types[newsType]);
    }


    /**
     * 是否需要重新创建日历适配器
     */
    private boolean needReflashCal = false;

    /**
     * 类别typetxt  点击切换listview数据
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    private void onListItemClick(AdapterView parent, View view, int position, long id) {
        // type is set before loadData because loadData reads it into the request; notifying the
        // grid moves the highlight to the new cell.
        type = position;
        changeTxt.setText(types[position]);
        expandableLayout.toggle();
        loadData();
        completeRefreshWithLoadMore();
        typeAdapter.notifyDataSetChanged();
    }

    /**
     * True from onLoadMoreData until the next reply reaches setList or the null-result path;
     * loadData clears it. It also stops a load-more reply from replacing the sticky month.
     */
    private boolean isLoadMore = false;

    /**
     * Uses the same request id 582 as loadData, so the reply is parsed by updateViewData; it
     * starts from nextStartTime, the last date of the previous reply, and sends the type under the
     * key "t".
     */
    public void requestMoreFinacialCalendarDetail() {
        List<KeyValueData> List = new ArrayList<>();
        List.add(new KeyValueData("starttime", nextStartTime));
        List.add(new KeyValueData("t", type));
        List.add(new KeyValueData("userToken", UserSession.getUserToken()));
        final ActivityRequestContext mRequestContext1 = new ActivityRequestContext();
        mRequestContext1.setRequestID(582);
        mRequestContext1.setKeyValueDatas(List);
        mRequestContext1.setFragmentRequest(true);
        if (subActivity != null) {
            subActivity.addRequestToRequestCache(mRequestContext1);
        }
    }

    @Override
    public int getExtraCount() {
        // Reports 0 for an empty list and otherwise the number of rows.
        return StringUtil.isListEmpty(newsList) ? 0 : newsList.size();
    }

    @Override
    protected void onItemClicked(int position) {


    }

    @Override
    public void netChanged(boolean isNetConnected) {
        super.netChanged(isNetConnected);
        // Reconnecting reloads the first page with the current type and date range.
        if (isNetConnected) {
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_show:
                //收起展开更多的显示
                toggle();
                MarketKeyUtil.clearStoredValue(baseActivity, "news_function_4_1");
                break;
            case R.id.iv_left:
                // Arrow buttons move the calendar one page; onPageSelected then updates the
                // direction and the month header.
                calendarVp.setCurrentItem(calendarVp.getCurrentItem() - 1);
                break;
            case R.id.iv_right:
                calendarVp.setCurrentItem(calendarVp.getCurrentItem() + 1);
                break;
            case R.id.tv_cancel:
                rlCal.setVisibility(View.GONE);
                break;
            case R.id.tv_this_month:
                // "This month" selects the 1st of the current month with the month's last day as
                // the end, and sets needReflashCal so the cards are rebuilt with the new mark.
                int dateNum1 = CalendarDateUtil.getMonthValue();
                int year1 = CalendarDateUtil.getYearValue();
                needReflashCal = true;

                CustomDate customDate = new CustomDate(year1, dateNum1, 1);
                date = customDate.toString();
                endTime = CalendarDateUtil.getLastDayOfMonth();
                onDateSelected(customDate, endTime);
                // onDateSelected toggles the popup through reflashCalendarCards(true), so the
                // popup is forced hidden afterwards whatever its state was.
                rlCal.setVisibility(View.GONE);
                completeRefreshWithoutLoadMore();
                break;
            case R.id.ll_date:
                reflashCalendarCards(true);
                break;
            case R.id.tv_reset:
                // Clearing date and endTime makes the request range start today with no end; the
                // label is restored after onDateSelected because that call writes the date string
                // into todayTxt.
                date = "";
                endTime = "";
                needReflashCal = true;
                onDateSelected(new CustomDate(getTodayStr()), endTime);
                rlCal.setVisibility(View.GONE);
                todayTxt.setText("今天以后");
                completeRefreshWithLoadMore();
                MarketKeyUtil.clearStoredValue(baseActivity, "news_function_4_2");

                break;
        }
    }


    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Order matters: initView reads from view, bindEvent needs the views initView found, and
        // initCalendar writes to currentMonthTxt and todayTxt.
        view = rootView;
        initView();
        bindEvent();
        initCalendar();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        //列表为空时才重新加载数据
        if (StringUtil.isListEmpty(newsList))
            loadData();
    }


    @Override
    public void responseErrorCallBack(int requestid, Exception exception) {
        super.responseErrorCallBack(requestid, exception);
        // Only calendar requests (582) hide the loading state here; the empty view shows only
        // when no rows are listed.
        if (requestid == 582) {
            if (getTipsHelper() != null) getTipsHelper().hideLoading();
            if (emptyView != null && StringUtil.isListEmpty(newsList))
                emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set in the NewsAdapter constructor and used by onCreateViewHolder.
     */
    private LayoutInflater inflater;

    @SuppressLint("StaticFieldLeak")
    @Override
    public void updateViewData(int requestid, String message, String responseCode) {
        // Parsing runs off the UI thread. The reply is an object with an "items" array; each
        // element is an object whose first key is a date string mapping to an array of groups, and
        // each group is an array of event objects.
        if (requestid == 582) {
            new AsyncTask<String, Integer, NewsPageResult>() {

                @Override
                protected NewsPageResult doInBackground(String... params) {

                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        NewsPageResult pageResult = new NewsPageResult();
                        // getJSONArray throws when "items" is absent; the catch then returns null,
                        // and onPostExecute takes the error path.
                        JSONArray itemsArray = jsonObject.getJSONArray("items");
                        List<FinacialCalendarData> newsList1 = new ArrayList<>();
                        if (itemsArray != null) {
                            pageResult.hasItems = true;
                            for (int i = 0; i < itemsArray.length(); i++) {
                                JSONObject item = itemsArray.getJSONObject(i);
                                JSONArray items2 = null;
                                // Only the first key of each element is read, so one element
                                // yields events for one date.
                                String dateString = item.names().getString(0);
                                if (!StringUtil.isEmpty(dateString))
                                    items2 = item.getJSONArray(dateString);
                                else
                                    continue;
                                if (items2 != null) {
                                    for (int j = 0; j < items2.length(); j++) {
                                        JSONArray item2 = items2.getJSONArray(j);
                                        for (int k = 0; k < item2.length(); k++) {
                                            JSONObject finaData = item2.getJSONObject(k);
                                            String jsonString = finaData.toString();
                                            FinacialCalendarData signlData = CommonDataParser.fromJson2(jsonString, FinacialCalendarData.class);
                                            // Titles are set only in the first group of a date:
                                            // the first event gets the date (or "今天" for today),
                                            // and all events in that group are checked for a new
                                            // month.
                                            if (j == 0) {//该日期的第一组数据，设置日期和月份title
                                                if (k == 0) {
                                                    signlData.setItemTitle(dateString);
                                                    if (CalendarDateUtil.isToday(new CustomDate(dateString))) {
                                                        signlData.setItemTitle("今天");
                                                    }
                                                }
                                                //新的月份option
                                                CustomDate customDate = new CustomDate(dateString);
                                                int showMonth = customDate.getMonth();
                                                int showYear = customDate.getYear();
                                                // Moving into a year not seen yet clears both lists,
                                                // so a month number already used in the earlier year
                                                // gets a title again.
                                                if (!loadedYears.contains(showYear)) {
                                                    loadedYears.clear();
                                                    loadedYears.add(showYear);
                                                    loadedMonths.clear();
                                                    //跨越年判断标志
                                                    yearChanged = true;
                                                }
                                                // Example: dates on the 3rd and 15th of one month
                                                // followed by the 2nd of the next give month titles
                                                // to the 3rd and the 2nd only; the sticky title
                                                // comes only from the first date, when i is 0.
                                                if (!loadedMonths.contains(showMonth)) {
                                                    loadedMonths.add(showMonth);
                                                    signlData.setItemMonthTitle(customDate.getYearAndMonth());
                                                    if (i == 0) {//第一个月份赋值给顶部月份
                                                        //更新顶部月份的flag
                                                        monthChanged = true;
                                                        pageResult.monthTitle = customDate.getYearAndMonth();
                                                    }
                                                }
                                            }
                                            //这一天多条
                                            newsList1.add(signlData);
                                        }
                                        //只是保存最后一个日期
                                        if (i == itemsArray.length() - 1)
                                            nextStartTime = dateString;
                                    }
                                }
                            }
                            pageResult.newsList = newsList1;
                            return pageResult;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached on any parse exception; onPostExecute treats null as a failed load.
                    return null;
                }

                @Override
                protected void onPostExecute(NewsPageResult result) {
                    try {
                        if (getTipsHelper() != null) getTipsHelper().hideLoading();
                        //此时fragment没有添加到Activity,不做任何处理
                        if (!isAdded()) return;
                        // Failure ends the refresh and clears isLoadMore without touching the
                        // current rows, and shows the empty view only when nothing is listed.
                        if (result == null) {
                            isLoadMore = false;
                            completeRefresh();
                            if (emptyView != null && StringUtil.isListEmpty(newsList))
                                emptyView.setVisibility(View.VISIBLE);
                            return;
                        }
                        List<FinacialCalendarData> newsList1 = result.newsList;
                        // Stops here if initView has not set the header views or initCalendar has
                        // not created the adapter.
                        if (stickyMonthTxt == null || stickyLayout == null || newsAdapter == null)
                            return;
                        // The sticky month text is replaced only when it is empty or when parsing
                        // flagged a new year or month on a first-page load. On a load-more page,
                        // the current header is kept.
                        if (StringUtil.isEmpty(stickyMonthTxt.getText().toString()) || (!isLoadMore && (yearChanged || monthChanged))) {
                            stickyMonthTxt.setText(result.monthTitle);
                        }
                        // Flags are cleared after each reply so a year or month change affects the
                        // header only once.
                        yearChanged = false;
                        monthChanged = false;


                        // Shows the header again after onPullRefresh hid it, whenever the reply
                        // contained an items array.
                        if (result.hasItems) {
                            stickyLayout.setVisibility(View.VISIBLE);
                        }
                        setList(newsList1);
                        newsAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.execute();

        }
    }

    /**
     * Takes the month title from the row just before the first visible position and, if that row
     * has none, walks back through earlier rows until a titled row or the start. Example: with
     * firstVisibleItem 5, it checks row 4, then rows 3, 2, 1 and 0. Positions 0 and beyond the
     * list end leave the header unchanged.
     */
    private void updateStickyMonth() {
        if (!StringUtil.isListEmpty(newsList) && firstVisibleItem < newsList.size()) {
            if (firstVisibleItem >= 1) {
                String monthTitle;
                monthTitle = newsList.get(firstVisibleItem - 1).getItemMonthTitle();
                if (!StringUtil.isEmpty(monthTitle)) {
                    stickyMonthTxt.setText(newsList.get(firstVisibleItem - 1).getItemMonthTitle());
                    return;
                }
                //向前查找最近的月份title
                int index = 1;
                if (StringUtil.isEmpty(monthTitle)) {
                    do {
                        index++;
                        // Stops once the index leaves the list bounds, so the loop never reads
                        // before row 0.
                        if (firstVisibleItem - index > newsList.size() - 1 || firstVisibleItem - index < 0)
                            break;
                        monthTitle = newsList.get(firstVisibleItem - index).getItemMonthTitle();
                        if (!StringUtil.isEmpty(monthTitle)) {
                            stickyMonthTxt.setText(newsList.get(firstVisibleItem - index).getItemMonthTitle());
                            break;
                        }
                    } while (firstVisibleItem - index >= 0);
                }
            }
        }
    }

    /**
     * Finds every view used elsewhere and builds the type menu. Taps go through onListItemClick,
     * which also updates changeTxt; a selection event sets type and reloads directly without
     * changing that label.
     */
    private void initView() {
        expandableLayout = (ExpandableLayout) view.findViewById(R.id.expandablelayout);
        GridView gridview = view.findViewById(R.id.gridview);
        llShow = view.findViewById(R.id.ll_show);
        llDate = view.findViewById(R.id.ll_date);
        iconImg = view.findViewById(R.id.icon_img);
        llHind = view.findViewById(R.id.ll_hind);

        changeTxt = view.findViewById(R.id.change_txt);
        todayTxt = view.findViewById(R.id.today_txt);

        rlCal = view.findViewById(R.id.rl_cal);

        ivLeft = view.findViewById(R.id.iv_left);
        ivRight = view.findViewById(R.id.iv_right);

        //新日历
        calendarVp = view.findViewById(R.id.calendar_vp);
        currentMonthTxt = view.findViewById(R.id.current_month_txt);

        stickyLayout = view.findViewById(R.id.sticky_layout);
        stickyMonthTxt = view.findViewById(R.id.sticky_month_txt);
        emptyView = view.findViewById(R.id.news_empty);

        tvCancel = view.findViewById(R.id.tv_cancel);
        tvThisMonth = view.findViewById(R.id.tv_this_month);
        tvReset = view.findViewById(R.id.tv_reset);
        layout = view.findViewById(R.id.rl_cal_bg);

        types = new String[]{
                "全部类型",
                "港股新股",
                "港股除权除息",
                "港股财报",
                "休市提醒",
                "经济数据",
                "公司要闻",
                "美股新股",
                "美股除权除息",
                "美股财报",
                "时政要闻",
                "财经事件",
                "A股新股",
                "A股除权除息",
                "A股财报"
        };
        // types must be filled before this, because buildTypeMenuAdapter makes one grid row per
        // label.
        mDatas = new ArrayList<Map<String, Object>>();
        buildTypeMenuAdapter();
        String[] from = {"text"};
        int[] to = {R.id.text};
        typeAdapter = new TypeGridViewAdapter(subActivity, mDatas, R.layout.dialogs_item_type, from, to);
        gridview.setAdapter(typeAdapter);
        //设置事件监听
        gridview.setOnItemClickListener((parent, view, position, id) -> onListItemClick(parent, view, position, id));
        gridview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                type = position;
                expandableLayout.toggle();
                llDate.setVisibility(View.VISIBLE);
                loadData();
                llHind.setVisibility(View.GONE);
                typeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Appends one map per label to mDatas without clearing it; initView is its one caller here.
     */
    public List<Map<String, Object>> buildTypeMenuAdapter() {
        Map<String, Object> item;
        for (int i = 0; i < types.length; i++) {
            item = new HashMap<>();
            item.put("text", types[i]);
            mDatas.add(item);
        }

        return mDatas;
    }


    /**
     * 类别菜单的选中状态显示
     */
    class TypeGridViewAdapter extends SimpleAdapter {
        public TypeGridViewAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cell whose position equals the current type gets the chosen background and
            // orange text; the others get the normal background, with black text in day mode and
            // white otherwise.
            View view = super.getView(position, convertView, parent);

            TextView text = (TextView) view.findViewById(R.id.text);
            if (position == type) {
                view.setBackgroundResource(R.drawable.shape_rec_gridview_item_choose);
                text.setTextColor(subActivity.getResColor(R.color.orange_ff8a2b));
            } else {
                view.setBackgroundResource(R.drawable.shape_rec_gridview_item_unchoose);
                text.setTextColor(subActivity.getResColor(MyApplicationLike.isDayMode() ? R.color.black_191919 : com.tencent.qcloud.tim.uikit.R.color.white));
            }
            return view;
        }
    }

    /**
     * 适配器
     */
    private class NewsAdapter extends RecyclerView.Adapter {

        /**
         * Sets the fragment's inflater field, which onCreateViewHolder relies on.
         */
        public NewsAdapter() {
            inflater = LayoutInflater.from(subActivity);
        }

        @Override
        public int getItemCount() {
            // Counts the fragment's newsList directly, so notifyDataSetChanged after setList is
            // enough to refresh the list.
            return newsList == null ? 0 : newsList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 marks a row that starts a month and type 1 marks any other row or an
            // out-of-range position; the scroll listener uses this to detect a month row at the
            // top.
            if (StringUtil.isListEmpty(newsList) || position >= newsList.size() || position < 0 || StringUtil.isEmpty(newsList.get(position).getItemMonthTitle()))
                return 1;
            else
                return 0;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FinacialCalendarFragment.this.bindList((NewsViewHolder) holder, position);
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int type1) {
            // Both view types inflate the same item layout; bindList shows or hides the month bar
            // per row.
            return new NewsViewHolder(inflater.inflate(R.layout.fragment_finacial_calendar_item, parent, false));
        }
    }

    /**
     * 新闻列表holder
     */
    class NewsViewHolder extends RecyclerView.ViewHolder {

        TextView monthTxt, dateTxt, typeTxt, contentTxt;
        LinearLayout monthLayout;
        View placeholderRl, lineRl;

        public NewsViewHolder(View itemView) {
            super(itemView);
            monthLayout = itemView.findViewById(R.id.ll_month_layout);
            monthTxt = itemView.findViewById(R.id.month_txt);
            dateTxt = itemView.findViewById(R.id.date_txt);
            typeTxt = itemView.findViewById(R.id.type_txt);
            contentTxt = itemView.findViewById(R.id.content_txt);
            placeholderRl = itemView.findViewById(R.id.rl_placeholder);
            lineRl = itemView.findViewById(R.id.line_rl);
        }


    }


    /**
     * Dates to mark on the calendar, shared by every CalendarCard; created in initCalendar and
     * refilled by reflashCalendarCards.
     */
    private List<Custom> customDates;

    @Override
    public void onDateSelected(CustomDate date, String endTime2) {
        currentMonthTxt.setText(getYearAndmonth(date));
        this.date = date.toString();
        todayTxt.setText(this.date);
        reflashCalendarCards(true);
        startTime = this.date;
        endTime = endTime2;
        loadData();
        completeRefreshWithoutLoadMore();
    }

    @Override
    public void onDateChanged(CustomDate date) {
        // Only the popup's month title changes; the list and the request range stay the same.
        currentMonthTxt.setText(getYearAndmonth(date));
    }

    private void setupPager() {
        // The pager opens at currentPagePosition, which is the last selected page, or 498 at
        // first.
        calendarVp.setAdapter(calendarPagerAdapter);
        calendarVp.setCurrentItem(currentPagePosition);
        calendarVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // The direction must be recorded first, because updateMonthFromPage reads and then
                // resets it.
                updateSlideDirection(arg0);
                updateMonthFromPage(arg0);
            }

        });
    }

    @Override
    protected void onPullRefresh() {
        // The header is hidden during refresh and shown again in onPostExecute when the reply has
        // items.
        stickyLayout.setVisibility(View.GONE);
        loadData();//刷新数据
    }


    @Override
    protected void onLoadMoreData() {
        // The flag is set before the request so setList appends the reply instead of replacing the
        // list.
        isLoadMore = true;
        this.requestMoreFinacialCalendarDetail();
    }

    @Override
    public void loadData() {
        // Always requests a first page: isLoadMore is cleared and loadedMonths is emptied so the
        // new list gets its own month titles, while loadedYears is kept. If subActivity is not yet
        // available, the request is retried once after 200 ms.
        super.loadData();
        List<KeyValueData> List = new ArrayList<>();
        List.add(new KeyValueData("beginTime", startTime));
        List.add(new KeyValueData("endtime", endTime));
        List.add(new KeyValueData("newsType", type));
        List.add(new KeyValueData("userToken", UserSession.getUserToken()));

        final ActivityRequestContext mRequestContext = new ActivityRequestContext();
        mRequestContext.setRequestID(582);
        mRequestContext.setKeyValueDatas(List);
        mRequestContext.setFragmentRequest(true);
        isLoadMore = false;
        loadedMonths.clear();
        if (subActivity != null) {
            subActivity.addRequestToRequestCache(mRequestContext);
        } else {
            new Handler().postDelayed(() -> addRequestToCache(mRequestContext), 200);
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this fragment, providing the views that initView looks up.
        return R.layout.fragment_finacial_calendar;
    }
}
