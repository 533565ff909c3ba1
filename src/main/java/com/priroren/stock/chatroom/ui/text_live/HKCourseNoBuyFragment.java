/*
 * Shows the screen for a user who has not bought the course: it requests the course detail through
 * CoursePresenter and, depending on the reply, fills a detail page or shows a list of recommended
 * hot courses. loadData finds all views in initViews and then starts the request in inflateLayout;
 * pull-to-refresh runs the same request again. The detail page is built by six update methods,
 * each reading only the first entity of its list and hiding its section when the data is missing.
 * Three adapters render the hot-course rows, the history rows and the service rows. Each reply
 * handler checks isAdded first, so a reply that arrives after the fragment is detached changes
 * nothing.
 */
package com.priroren.stock.chatroom.ui.text_live;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.chatroom.BaseView;
import com.priroren.stock.chatroom.model.CourseService;
import com.priroren.stock.chatroom.model.entity.PreBuyCourseDetail;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 未购买港股课程时展示的页面。
 */

public class HKCourseNoBuyFragment extends RoomTabFragment implements BaseView<CoursePresenter> {

    /**
     * Holds the detail page. Its visibility is toggled against courseListView, so the detail page
     * and the hot-course list are not both left visible by the show methods.
     */
    private SwipeRefreshLayout refreshLayout;
    private ListView courseListView;
    /**
     * Injected through setPresenter. While it is null, inflateLayout sends no request and
     * updateContactButton leaves the button as it is.
     */
    private CoursePresenter presenter;
    private HotCourseAdapter courseAdapter;

    /**
     * The same list object is given to courseAdapter in initViews. showHotCourses clears and
     * refills it in place and then notifies the adapter.
     */
    private List<PreBuyCourseDetail.HotCourse> hotCourses = new ArrayList<>();// 推荐的课程列表
    //头部的视图
    private ImageView topImage;//头部的图片
    private TextView teamDescText;//简介
    private TextView courseTitle;//课程标题
    private TextView courseIntro;//课程介绍
    private ListView serviceListView;//服务内容列表
    private ListView historyListView;//历史记录
    private View combineLayout;//组合分割线的父布局
    private TextView serviceTitle;//服务内容标题
    private TextView historyTitle;//历史成绩标题
    private TextView combineTitle;//组合分割线标题
    private TextView timeTitle;//服务时间标题
    private View serverTimeLayout1;//服务时间布局
    private View serverTimeLayout2;//服务时间布局
    private TextView timeTitle1;//时间标题
    private View timeView1;//时间1
    private View timeView2;//时间2
    private View timeView3;//时间3
    private TextView timeLabel1;//时间标签1
    private TextView timeLabel2;//时间标签2
    private TextView timeLabel3;//时间标签3
    private TextView timeText1;//时间1内容
    private TextView timeText2;//时间2内容
    private TextView timeText3;//时间3内容
    private TextView timeText4;//时间4内容
    private TextView serverButton;//按钮
    private View buttonLayout;//按钮布局

    //组合分割线的内容
    private TextView sumProfitLabel;//累计收益
    private TextView sumProfitText;//百分比
    private TextView profitValue1;//收益率的值
    private TextView profitValue1P;//收益率的值
    private TextView profitKey1;//收益率的标题
    private TextView profitValue2;//持仓盈亏的值
    private TextView profitKey2;//持仓盈亏的标题
    private ImageView profitImg;//曲线图片

    /**
     * Four slots: the three time rows plus serverTimeLayout2 as the fourth. Index i of the
     * displayed service-time items maps to slot i.
     */
    private View[] timeViews;
    /**
     * Only three labels exist, so the fourth service-time item gets its plan text in timeText4 but
     * no label.
     */
    private TextView[] timeLabels;
    private TextView[] timeTexts;

    public HKCourseNoBuyFragment() {
        // Chooses the layout resource before any view is created; the base class uses this id when
        // building the view.
        setLayoutId(RoomTab.CHAT_HK_PRE_VIP.fragmentId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData() {
        // Tapping empty space on the root view takes focus away from any input and hides the soft
        // keyboard.
        this.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.requestFocus();
                hideSoftInput(v);
            }
        });
        // The order matters: initViews assigns refreshLayout and the other fields that the request
        // callbacks and both show methods use.
        initViews();
        inflateLayout();
    }

    /**
     * Shows the refresh spinner and asks the presenter for the course detail. The reply decides
     * between the detail page and the hot-course list.
     */
    private void inflateLayout() {
        if (presenter != null) {
            refreshLayout.setRefreshing(true);
            presenter.loadCourseDetail(new CourseService.RequestCallBack() {
                @Override
                public void onError(Object errorMsg) {
                    // 出错时停止刷新
                    if (isAdded()) {
                        // Only the spinner is stopped, so whatever page was showing before the
                        // failed request stays on screen.
                        refreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onSucceed(Object reply) {
                    // The cast comes before the isAdded check; casting null is allowed, and the
                    // null case is handled below.
                    PreBuyCourseDetail detail = (PreBuyCourseDetail) reply;
                    if (!isAdded()){
                        return;
                    }
                    // Example: a reply with code 0 shows the detail page. A reply with code -1
                    // shows the hot VIP services carried in the same reply. A null reply calls
                    // showHotCourses(null), which keeps the current list contents but still swaps
                    // the visible page.
                    if (detail != null && detail.getCode() != -1 ) {
                        showDetail(detail);
                    } else if (detail != null){
                        showHotCourses(detail.getHotVipService());
                    }else {
                        showHotCourses(null);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 界面初始化
     */
    private void initViews() {

        refreshLayout = (SwipeRefreshLayout) findView(R.id.refreshLayout);
        // Each pull runs inflateLayout again and sends a fresh request; the spinner is cleared by
        // the matching reply.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                inflateLayout();
            }
        });

        courseListView = (ListView) findView(R.id.coursesRmdListView);
        courseAdapter = new HotCourseAdapter();
        // The hot-course list has no empty view of its own; when it is empty only the two headers
        // below remain visible.
        courseAdapter.setShowEmptyView(false);
        courseAdapter.setData(hotCourses);
        // 增加无课程的头部
        View headerForNoTicket = LayoutInflater.from(getContext()).inflate(R.layout.chat_no_course, courseListView, false);
        // Both headers are added before setAdapter, which older ListView versions require. Adapter
        // positions still start at 0 for the first course row, so the header rows do not shift
        // getData indexes.
        courseListView.addHeaderView(headerForNoTicket);
        // 增加热卖服务的标签头部
        View view = LayoutInflater.from(getContext()).inflate(R.layout.my_course_header_label, courseListView, false);
        TextView textView = view.findViewById(R.id.labelText1);
        // Reuses the generic two-label header with only the first label shown.
        textView.setText("热卖VIP服务");
        view.findViewById(R.id.labelText2).setVisibility(View.GONE);
        courseListView.addHeaderView(view);
        courseListView.setAdapter(courseAdapter);
        //课程详情
        topImage = (ImageView) findView(R.id.topImg);
        teamDescText = (TextView) findView(R.id.teamDesc);
        // 课程全称
        courseTitle = (TextView) findView(R.id.pre_course_title);
        courseIntro = (TextView) findView(R.id.pre_course_intro);
        serviceListView = (ListView) findView(R.id.serviceListView);
        serviceTitle = (TextView) findView(R.id.serviceTitle);

        historyListView = (ListView) findView(R.id.historyListView);
        historyTitle = (TextView) findView(R.id.historyTitle);

        combineLayout = findView(R.id.combineLayout);
        combineTitle = (TextView) findView(R.id.combineTitle);

        timeTitle = (TextView) findView(R.id.timeTitle);
        serverTimeLayout1 = findView(R.id.serverTimeLayout1);
        serverTimeLayout2 = findView(R.id.serverTimeLayout2);
        timeTitle1 = (TextView) findView(R.id.timeTitle1);
        timeView1 = findView(R.id.timeView1);
        timeView2 = findView(R.id.timeView2);
        timeView3 = findView(R.id.timeView3);
        timeLabel1 = (TextView) findView(R.id.timeLabel1);
        timeLabel2 = (TextView) findView(R.id.timeLabel2);
        timeLabel3 = (TextView) findView(R.id.timeLabel3);
        timeText1 = (TextView) findView(R.id.timeText1);
        timeText2 = (TextView) findView(R.id.timeText2);
        timeText3 = (TextView) findView(R.id.timeText3);
        timeText4 = (TextView) findView(R.id.timeText4);
        serverButton = (TextView) findView(R.id.serverButton);
        buttonLayout = findView(R.id.buttonLayout);

        //组合分割线的内容
        sumProfitLabel = (TextView) findView(R.id.sumProfitLabel);//累计收益
        sumProfitText = (TextView) findView(R.id.sumProfitText);//百分比

        profitValue1 = (TextView) findView(R.id.profitValue1);//收益率的值
        profitValue1P = (TextView) findView(R.id.profitValue1P);//收益率的值
        profitKey1 = (TextView) findView(R.id.profitKey1);//收益率的标题
        profitValue2 = (TextView) findView(R.id.profitValue2);//持仓盈亏的值
        profitKey2 = (TextView) findView(R.id.profitKey2);//持仓盈亏的标题
        profitImg = (ImageView) findView(R.id.profitImg);//曲线图片

        // Built once here so that updateServiceTime can address the time rows by index.
        timeViews = new View[4];
        timeViews[0] = timeView1;
        timeViews[1] = timeView2;
        timeViews[2] = timeView3;
        timeViews[3] = serverTimeLayout2;
        timeLabels = new TextView[3];
        timeLabels[0] = timeLabel1;
        timeLabels[1] = timeLabel2;
        timeLabels[2] = timeLabel3;
        timeTexts = new TextView[4];
        timeTexts[0] = timeText1;
        timeTexts[1] = timeText2;
        timeTexts[2] = timeText3;
        timeTexts[3] = timeText4;

    }

    /**
     * Clears the spinner, then either hides the whole detail page for a null detail or shows it
     * and hides the course list. The six update calls run in order, and each one sets its own
     * section's visibility.
     */
    public void showDetail(PreBuyCourseDetail detail) {
        if (!isAdded()){
            return;
        }
        refreshLayout.setRefreshing(false);
        if (detail == null) {
            refreshLayout.setVisibility(View.GONE);
            return;
        }
        refreshLayout.setVisibility(View.VISIBLE);
        courseListView.setVisibility(View.GONE);
        // 更新头部
        updateHeader(detail);
        updateServices(detail);
        updateHistory(detail);
        updateServiceTime(detail);
        updateAccount(detail);
        updateContactButton(detail);
    }

    private void updateContactButton(PreBuyCourseDetail detail) {
        if (presenter != null) {
            // Visibility follows isContactAvailable, but the text and click handler are set either
            // way, so a hidden button is ready when it is shown again.
            if (presenter.isContactAvailable()) {
                buttonLayout.setVisibility(View.VISIBLE);
            } else {
                buttonLayout.setVisibility(View.GONE);
            }
            serverButton.setText("联系助理领取特权");
            serverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.contactAssistant();
                }
            });
        }
    }

    /**
     * Switches to the hot-course list. A null argument keeps the previous courses but still
     * refreshes the adapter, so the list shows old data rather than nothing.
     */
    public void showHotCourses(List<PreBuyCourseDetail.HotCourse> respCourses) {
        if (!isAdded()){
            return;
        }
        refreshLayout.setRefreshing(false);
        refreshLayout.setVisibility(View.GONE);
        courseListView.setVisibility(View.VISIBLE);
        if (respCourses != null) {
            hotCourses.clear();
            hotCourses.addAll(respCourses);
        }
        courseAdapter.notifyDataSetChanged();
    }

    private void updateHeader(PreBuyCourseDetail detail) {
        //最上面的标题、图标和简介
        courseTitle.setText(detail.getCoursename());
        // Runs after setText so that a long course name is shrunk to fit on one screen width.
        fitTextToWidth(courseTitle, detail.getCoursename());
        // Falls back to the chat_hk_head_img drawable when no logo is loaded.
        StringUtils.displayImage(detail.getHklogo(), topImage,R.drawable.chat_hk_head_img,320);
        teamDescText.setText(detail.getUserintro());

    }

    private void updateServices(PreBuyCourseDetail detail) {
        List<PreBuyCourseDetail.EnjoyServiceEntity> enjoyServiceEntities = detail.getEnjoyService();
        // Only the first entity is read. A null list, an empty list or a null first element hides
        // the title and the list together.
        if (enjoyServiceEntities != null && !enjoyServiceEntities.isEmpty() && enjoyServiceEntities.get(0) != null) {
            PreBuyCourseDetail.EnjoyServiceEntity enjoyServiceEntity = enjoyServiceEntities.get(0);
            if (enjoyServiceEntity.getEsitem() != null && !enjoyServiceEntity.getEsitem().isEmpty()) {
                serviceTitle.setText(enjoyServiceEntity.getEnjoyServiceText());
                serviceTitle.setVisibility(View.VISIBLE);
                serviceListView.setVisibility(View.VISIBLE);
                // A new adapter is created on each refresh rather than updating the old one.
                serviceListView.setAdapter(new EnjoyServiceAdapter(getContext(), enjoyServiceEntity.getEsitem()));
            } else {
                serviceTitle.setVisibility(View.GONE);
                serviceListView.setVisibility(View.GONE);
            }
        } else {
            serviceTitle.setVisibility(View.GONE);
            serviceListView.setVisibility(View.GONE);
        }
    }


    private void updateHistory(PreBuyCourseDetail detail) {
        List<PreBuyCourseDetail.HistoryRecordEntity> historyRecordEntities = detail.getHistoryRecord();
        if (historyRecordEntities != null && !historyRecordEntities.isEmpty() && historyRecordEntities.get(0) != null) {
            PreBuyCourseDetail.HistoryRecordEntity historyRecordEntity = historyRecordEntities.get(0);
            // The title text is set before the item check, so it is updated even when the section
            // ends up hidden.
            historyTitle.setText(historyRecordEntity.getHistoryRecordText());
            List<PreBuyCourseDetail.HistoryRecordEntity.HrItemEntity> hrItem = historyRecordEntity.getHrItem();
            if (hrItem != null && !hrItem.isEmpty()) {
                historyTitle.setVisibility(View.VISIBLE);
                historyListView.setVisibility(View.VISIBLE);
                historyListView.setAdapter(new HistoryRecordAdapter(hrItem));
            } else {
                historyTitle.setVisibility(View.GONE);
                historyListView.setVisibility(View.GONE);
            }

        } else {
            historyTitle.setVisibility(View.GONE);
            historyListView.setVisibility(View.GONE);
        }
    }

    private void updateServiceTime(PreBuyCourseDetail detail) {
        List<PreBuyCourseDetail.ServiceTimeEntity> serviceTimeEntities = detail.getServiceTime();
        if (serviceTimeEntities != null && !serviceTimeEntities.isEmpty() && serviceTimeEntities.get(0) != null) {
            PreBuyCourseDetail.ServiceTimeEntity serviceTimeEntity = serviceTimeEntities.get(0);
            timeTitle.setText(serviceTimeEntity.getServiceTimeText());
            List<PreBuyCourseDetail.ServiceTimeEntity.StItemEntity> stItemEntities = serviceTimeEntity.getStItem();
            if (stItemEntities != null && !stItemEntities.isEmpty()) {
                int size = stItemEntities.size();
                // 不足4项时，按类型填入固定的时间列表
                if (size < 4) {
                    List<PreBuyCourseDetail.ServiceTimeEntity.StItemEntity> testData = PreBuyCourseDetail.ServiceTimeEntity.StItemEntity.getEntities();
                    for (int i = 0; i < size; i++) {
                        PreBuyCourseDetail.ServiceTimeEntity.StItemEntity item = stItemEntities.get(i);
                        int type = item.getType();
                        // Any type below 1 or above 4 is skipped, so it never indexes outside the
                        // four slots.
                        if (type < 1 || type > 4) {
                            continue;
                        }
                        // Types run from 1 to 4, but the fixed list is indexed from 0.
                        type--;
                        testData.get(type).setShow(true);
                        testData.get(type).setTimeType(item.getTimeType());
                        testData.get(type).setTimePlan(item.getTimePlan());
                    }
                    // From here on, the display loop walks the fixed list instead of the server
                    // list.
                    stItemEntities = testData;
                }
                timeTitle.setVisibility(View.VISIBLE);
                serverTimeLayout1.setVisibility(View.VISIBLE);
                serverTimeLayout2.setVisibility(View.VISIBLE);
                // Item i drives slot i. Items past the array lengths are skipped by the length
                // checks, so only the first four can appear.
                for (int i = 0; i < stItemEntities.size(); i++) {
                    PreBuyCourseDetail.ServiceTimeEntity.StItemEntity item = stItemEntities.get(i);
                    // A hidden item only collapses its slot; its earlier texts are left in place.
                    if (!item.isShow()) {
                        if (i < timeViews.length) {
                            timeViews[i].setVisibility(View.GONE);
                        }
                        continue;
                    }
                    // Like the hide branch above, this line is guarded by a length check.
                    if (i < timeViews.length) {
                        timeViews[i].setVisibility(View.VISIBLE);
                    }
                    if (i < timeTexts.length) {
                        timeTexts[i].setText(item.getTimePlan());
                    }
                    if (i < timeLabels.length) {
                        timeLabels[i].setText(item.getTimeLabelBuyType());
                    }
                }
            } else {
                timeTitle.setVisibility(View.GONE);
                serverTimeLayout1.setVisibility(View.GONE);
                serverTimeLayout2.setVisibility(View.GONE);
            }
        } else {
            timeTitle.setVisibility(View.GONE);
            serverTimeLayout1.setVisibility(View.GONE);
            serverTimeLayout2.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the portfolio block from the first account entity. leftDic is read only when it has
     * exactly two entries, and topDic only when it has exactly three. With any other size those
     * views keep their previous text.
     */
    private void updateAccount(PreBuyCourseDetail detail) {
        List<PreBuyCourseDetail.AccountDataEntity> accountDataEntities = detail.getAccountData();
        if (accountDataEntities != null && !accountDataEntities.isEmpty() && accountDataEntities.get(0) != null) {
            combineLayout.setVisibility(View.VISIBLE);
            combineTitle.setVisibility(View.VISIBLE);
            PreBuyCourseDetail.AccountDataEntity accountDataEntity = accountDataEntities.get(0);
            combineTitle.setText(accountDataEntity.getTitle());
            List<PreBuyCourseDetail.AccountDataEntity.LeftDicEntity> leftDic = accountDataEntity.getLeftDic();
            if (leftDic != null && leftDic.size() == 2) {
                PreBuyCourseDetail.AccountDataEntity.LeftDicEntity profitKey = leftDic.get(0);
                PreBuyCourseDetail.AccountDataEntity.LeftDicEntity quotesKey = leftDic.get(1);
                if (profitKey != null) {
                    profitKey1.setText(profitKey.getKey());
                    if (!TextUtils.isEmpty(profitKey.getValue())) {
                        // Example: "+12.5%" becomes "12.5" and "-3%" becomes "-3", so the minus
                        // sign survives. The stripped string picks the text color through
                        // ColorUtil, and the same color is applied to both the value and the
                        // separate percent view.
                        String profitKeyStr = profitKey.getValue().replace("%", "").replace("+", "");
                        profitValue1.setTextColor(ColorUtil.getColorByValue(profitKeyStr));
                        profitValue1P.setTextColor(ColorUtil.getColorByValue(profitKeyStr));
                        profitValue1.setText(profitKeyStr);
                    }
                }
                if (quotesKey != null) {
                    profitKey2.setText(quotesKey.getKey());
                    if (!TextUtils.isEmpty(quotesKey.getValue())) {
                        // Uses the same stripping as the return value above but keeps the default
                        // color.
                        profitValue2.setText(quotesKey.getValue().replace("%", "").replace("+", ""));
                    }
                }
            }
            List<PreBuyCourseDetail.AccountDataEntity.TopDicEntity> topDic = accountDataEntity.getTopDic();
            if (topDic != null && topDic.size() == 3) {
                PreBuyCourseDetail.AccountDataEntity.TopDicEntity sumProfit = topDic.get(0);
                PreBuyCourseDetail.AccountDataEntity.TopDicEntity topProfit = topDic.get(1);
                PreBuyCourseDetail.AccountDataEntity.TopDicEntity topQuotes = topDic.get(2);
                // Of the three top entries, only the first fills a view.
                if (sumProfit != null) {
                    sumProfitLabel.setText(sumProfit.getKey());
                    sumProfitText.setText(sumProfit.getValue());
                }
            }
            // Loads the yield curve image from the entity's URL into profitImg.
            StringUtils.displayImage(accountDataEntity.getYieldUrl(),profitImg,0);
        } else {
            combineLayout.setVisibility(View.GONE);
            combineTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(CoursePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Renders each recommended course as a row of item_live_recommend_2. It hides the user name,
     * the count and the second divider, and shows a fixed "进入" button.
     */
    static class HotCourseAdapter extends BaseListAdapter<PreBuyCourseDetail.HotCourse> {
        @Override
        protected ViewHolder createView(int position, View convertView, ViewGroup parent) {
            return bindView(R.layout.item_live_recommend_2 , position, convertView, parent);
        }

        protected ViewHolder bindView(int layoutId, final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(convertView, parent, layoutId);
            // position is an adapter position, so it indexes the data list directly.
            final PreBuyCourseDetail.HotCourse course = (PreBuyCourseDetail.HotCourse) getData().get(position);
            ImageView userImage = (ImageView) holder.getView(R.id.userImg);
            StringUtils.displayImage(course.getCourseUserLogo(), userImage, R.drawable.user_male);
            TextView courseTitle = (TextView) holder.getView(R.id.text1);
            TextView userName = (TextView) holder.getView(R.id.text2);
            TextView desc = (TextView) holder.getView(R.id.text3);
            TextView number = (TextView) holder.getView(R.id.text4);
            TextView turnOver = (TextView) holder.getView(R.id.text5);
            View divider2 = holder.getView(R.id.divider2);
            courseTitle.setText(course.getCourseName());
            userName.setText(course.getCourseUserName());
            userName.setVisibility(View.GONE);
            Button button = (Button) holder.getView(R.id.live_button);
            button.setText("进入");
            button.setTextColor(parent.getResources().getColor(R.color.color_white));
            button.setBackgroundResource(R.drawable.find_btn_orange);
            desc.setText(course.getIntro());
            number.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            // Without a tag, the tag view is hidden and the title may be up to 30 ems wide. With a
            // tag, the title is capped by the chat_name_max_ems resource to leave room for the
            // tag.
            if (TextUtils.isEmpty(course.getZbTag())) {
                turnOver.setVisibility(View.GONE);
                courseTitle.setMaxEms(30);
            } else {
                turnOver.setVisibility(View.VISIBLE);
                turnOver.setText(course.getZbTag());
                courseTitle.setMaxEms(courseTitle.getResources().getInteger(R.integer.chat_name_max_ems));
            }
            holder.getView(R.id.live_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemBasicActivity activity = StockNavigator.currentActivity;
                }
            });
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemBasicActivity activity = StockNavigator.currentActivity;
                }
            });
            // The last row's divider is made INVISIBLE rather than GONE, so the row keeps its
            // height.
            if (position == getCount() - 1) {
                holder.getView(R.id.divider).setVisibility(View.INVISIBLE);
            } else {
                holder.getView(R.id.divider).setVisibility(View.VISIBLE);
            }
            return holder;
        }

        @Override
        protected ViewHolder createEmptyView(int position, View convertView, ViewGroup parent) {
            // The empty row is created but hidden, so an empty list shows nothing below the
            // headers.
            ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.empty_view);
            holder.getConvertView().setVisibility(View.GONE);
            return holder;
        }
    }

    /**
     * Lists the history items of the first history entity. Each getView call inflates a new
     * chat_pre_buy_course_history_item row and fills its label, title, content and optional image.
     */
    private static class HistoryRecordAdapter extends BaseAdapter {

        private List<PreBuyCourseDetail.HistoryRecordEntity.HrItemEntity> items;

        public HistoryRecordAdapter(List<PreBuyCourseDetail.HistoryRecordEntity.HrItemEntity> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so getItem and getView are not reached for it.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_pre_buy_course_history_item, parent, false);
            PreBuyCourseDetail.HistoryRecordEntity.HrItemEntity hrItem = items.get(position);
            TextView historyItemText1 = inflate.findViewById(R.id.history_item_text_1);
            TextView historyItemText2 = inflate.findViewById(R.id.history_item_text_2);
            TextView historyItemText3 = inflate.findViewById(R.id.history_item_text_3);
            ImageView historyItemImg = inflate.findViewById(R.id.history_item_img);
            View space = inflate.findViewById(R.id.space);
            historyItemText1.setText(hrItem.getLabel());
            historyItemText2.setText(hrItem.getTitle());
            historyItemText3.setText(hrItem.getContent());
            // Every row but the last has a spacer below it.
            if (position == getCount() - 1) {
                space.setVisibility(View.GONE);
            } else {
                space.setVisibility(View.VISIBLE);
            }
            // The image view is shown only when the item has a URL; otherwise it collapses.
            if (TextUtils.isEmpty(hrItem.getImageUrl())) {
                historyItemImg.setVisibility(View.GONE);
            } else {
                historyItemImg.setVisibility(View.VISIBLE);
                StringUtils.displayImage(hrItem.getImageUrl(), historyItemImg,0);
            }
            return inflate;
        }
    }

    /**
     * Lists the service items of the first service entity. Each row shows a title, content and an
     * icon that falls back to chat_service_icon1.
     */
    private static class EnjoyServiceAdapter extends BaseAdapter {

        private List<PreBuyCourseDetail.EnjoyServiceEntity.EsitemEntity> items;
        private Context context;

        public EnjoyServiceAdapter(Context context, List<PreBuyCourseDetail.EnjoyServiceEntity.EsitemEntity> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_pre_buy_course_enjoy_server_item, parent, false);
            PreBuyCourseDetail.EnjoyServiceEntity.EsitemEntity esitemEntity = items.get(position);
            TextView serviceItemText1 = inflate.findViewById(R.id.server_item_text_1);
            TextView serviceItemText2 = inflate.findViewById(R.id.server_item_text_2);
            ImageView serviceItemImg = inflate.findViewById(R.id.server_item_img);
            View divider = inflate.findViewById(R.id.server_item_divider);
            // Every row but the last has a divider below it.
            if (position == getCount() - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            serviceItemText1.setText(esitemEntity.getTitle());
            serviceItemText2.setText(esitemEntity.getContent());
            StringUtils.displayImage(esitemEntity.getPicurl(), serviceItemImg, R.drawable.chat_service_icon1, 320);
            return inflate;
        }
    }

    /**
     * Shrinks the text size one pixel at a time until txt fits the screen width minus the view's
     * horizontal padding and 20dp. Example: a 1080px-wide screen at density 3 with no padding
     * gives 1080 - 60 = 1020px. Empty text or a non-positive width leaves the size unchanged.
     */
    private void fitTextToWidth(TextView v, String txt) {
        if (TextUtils.isEmpty(txt)) {
            return;
        }
        float defaultSize = v.getTextSize();
        int maxWidth = (int) (getResources().getDisplayMetrics().widthPixels -
                v.getPaddingLeft() - v.getPaddingRight() -
                getResources().getDisplayMetrics().density * 20);
        if (maxWidth <= 0) {
            return;
        }
        // Measuring is done on a copy of the paint, so the view's own paint does not change while
        // sizes are tried.
        TextPaint paint = new TextPaint(v.getPaint());
        float size = paint.getTextSize();
        // 逐步缩小字号，直到文字能放进可用宽度
        while (paint.measureText(txt) > maxWidth) {
            size = size - 1;
            paint.setTextSize(size);
        }

        // Sizes are in pixels, hence COMPLEX_UNIT_PX. The loop never increases the size, and the
        // min with defaultSize keeps text that already fits at its original size.
        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, size > defaultSize ? defaultSize : size);
    }
}
