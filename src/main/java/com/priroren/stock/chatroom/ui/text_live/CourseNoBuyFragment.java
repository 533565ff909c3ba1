/*
 * Shows the detail page for a course the user has not bought, or a list of hot VIP courses when no
 * detail comes back. loadData binds the views, then asks the presenter for the detail. The
 * callback either fills the many detail sections through the bind methods or refills the shared
 * hotCourses list behind the hot-course adapter. Pull-to-refresh repeats the same request, and the
 * refresh spinner is turned off by whichever show or error path runs. setPresenter must be called
 * before loadData, or no request is made.
 */
package com.priroren.stock.chatroom.ui.text_live;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.chatroom.BaseView;
import com.priroren.stock.chatroom.model.CourseService;
import com.priroren.stock.chatroom.model.entity.PreBuyCourseDetail;
import com.priroren.stock.data.manager.CourseManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 未购买课程的详情
 */

public class CourseNoBuyFragment extends RoomTabFragment implements BaseView<CoursePresenter> {

    private SwipeRefreshLayout refreshLayout;
    private ListView courseListView;
    private HotCourseAdapter hotCourseAdapter;
    /**
     * Backs hotCourseAdapter directly, since initViews passes this same list to setData.
     * showHotCourses refills it in place and then notifies the adapter.
     */
    private List<PreBuyCourseDetail.HotCourse> hotCourses = new ArrayList<>();

    private TextView courseTitle;
    private TextView courseIntro;
    private ImageView userImg;
    private TextView userName;
    private TextView fanCount;
    private TextView userInfo;
    private TextView userLabel1;
    private TextView userLabel2;
    private TextView userLabel3;

    private ListView serviceListView;
    private View combineLayout;
    private ListView historyListView;
    private TextView serviceTitle;
    private TextView combineTitle;
    private TextView historyTitle;
    private TextView timeTitle;
    private TextView timeTitle1;
    private View serverTimeLayout1;
    private View serverTimeLayout2;
    private View timeView1;
    private View timeView2;
    private View timeView3;
    private TextView timeLabel1;
    private TextView timeLabel2;
    private TextView timeLabel3;
    private TextView timeText1;
    private TextView timeText2;
    private TextView timeText3;
    private TextView timeText4;
    private TextView agreeText;
    private TextView serverButton;
    private TextView sumProfitLabel;
    private TextView sumProfitText;

    private TextView profitValue1;
    private TextView profitValue1P;
    private TextView profitKey1;
    private TextView profitValue2;
    private TextView profitKey2;
    private ImageView profitImg;
    /**
     * Stays null until setPresenter runs; requestCourses does nothing while it is null, so the
     * refresh spinner never starts.
     */
    private CoursePresenter presenter;

    /**
     * These three arrays are indexed in step with the service-time items in bindServiceTime. Item
     * i uses timeViews[i], timeTexts[i] and timeLabels[i]. The fourth slot has a view
     * (serverTimeLayout2) and a text but no label.
     */
    private View[] timeViews;
    private TextView[] timeLabels;
    private TextView[] timeTexts;

    public CourseNoBuyFragment() {
        // The layout comes from the FROM_MASTER room tab entry; the base class inflates it and
        // findView looks views up inside it.
        setLayoutId(RoomTab.FROM_MASTER.fragmentId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData() {
        // A tap on blank page space moves focus to the root and hides the soft keyboard.
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.requestFocus();
                hideSoftInput(v);
            }
        });
        // initViews must run first, because requestCourses and the show methods use refreshLayout
        // and the other fields it assigns.
        initViews();
        requestCourses();
    }

    /**
     * 请求课程数据
     */
    private void requestCourses() {
        if (presenter != null) {
            // The spinner is started here and stopped in showDetail, showHotCourses or
            // handleError.
            refreshLayout.setRefreshing(true);
            presenter.requestCourseDetail(new CourseService.RequestCallBack() {
                @Override
                public void onSucceed(Object data) {
                    handleDetail((PreBuyCourseDetail) data);
                }

                @Override
                public void onError(Object msg) {
                    handleError((String) msg);
                }

                public void handleDetail(PreBuyCourseDetail detail) {
                    // The response can arrive after the fragment is detached. Returning here keeps
                    // getResources and the views from being used then.
                    if (!isAdded()) {
                        return;
                    }
                    // A null detail, or a code of -1, means there is no course detail to show, so
                    // the page falls back to the hot VIP list. A null detail passes a null list,
                    // which leaves the current hotCourses contents in place.
                    if (detail == null || detail.getCode() == -1) {
                        if (detail != null) {
                            showHotCourses(detail.getHotVipService());
                        } else {
                            showHotCourses((List<PreBuyCourseDetail.HotCourse>) null);
                        }
                    } else {
                        showDetail(detail);
                    }

                }

                public void handleError(String msg) {
                    if (!isAdded()) {
                        return;
                    }
                    refreshLayout.setRefreshing(false);
                    if (!TextUtils.isEmpty(msg)) {
                        // Only a non-empty message is toasted; the spinner stops either way.
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initViews() {
        refreshLayout = (SwipeRefreshLayout) findView(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh runs the same request. It repeats the whole bind, and fitText
                // starts from the sizes a previous bind left.
                requestCourses();
            }
        });
        courseListView = (ListView) findView(R.id.coursesRmdListView);
        hotCourseAdapter = new HotCourseAdapter();
        hotCourseAdapter.setShowEmptyView(false);
        hotCourseAdapter.setData(hotCourses);
        // Both headers are added before setAdapter, as older ListView versions require. The first
        // header is the no-course layout. The second is a label row with its text set and its
        // second label hidden.
        courseListView.addHeaderView(LayoutInflater.from(getContext()).inflate(R.layout.chat_no_course, courseListView, false));
        View header = LayoutInflater.from(getContext()).inflate(R.layout.my_course_header_label, courseListView, false);
        ((TextView) header.findViewById(R.id.labelText1)).setText("热卖VIP服务");
        header.findViewById(R.id.labelText2).setVisibility(View.GONE);
        courseListView.addHeaderView(header);
        courseListView.setAdapter(hotCourseAdapter);
        courseTitle = (TextView) findView(R.id.pre_course_title);
        courseIntro = (TextView) findView(R.id.pre_course_intro);
        userImg = (ImageView) findView(R.id.pre_user_img);
        userName = (TextView) findView(R.id.pre_user_name);
        fanCount = (TextView) findView(R.id.pre_fan_count);
        userInfo = (TextView) findView(R.id.pre_user_info);
        userLabel1 = (TextView) findView(R.id.pre_user_label1);
        userLabel2 = (TextView) findView(R.id.pre_user_label2);
        userLabel3 = (TextView) findView(R.id.pre_user_label3);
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
        agreeText = (TextView) findView(R.id.agreeText);
        serverButton = (TextView) findView(R.id.serverButton);
        sumProfitLabel = (TextView) findView(R.id.sumProfitLabel);
        sumProfitText = (TextView) findView(R.id.sumProfitText);

        profitValue1 = (TextView) findView(R.id.profitValue1);
        profitValue1P = (TextView) findView(R.id.profitValue1P);
        profitKey1 = (TextView) findView(R.id.profitKey1);
        profitValue2 = (TextView) findView(R.id.profitValue2);
        profitKey2 = (TextView) findView(R.id.profitKey2);
        profitImg = (ImageView) findView(R.id.profitImg);

        // Groups the slot views by index for bindServiceTime. The fourth visibility slot is
        // serverTimeLayout2, not a separate time view.
        timeViews = new View[]{timeView1, timeView2, timeView3, serverTimeLayout2};
        timeLabels = new TextView[]{timeLabel1, timeLabel2, timeLabel3};
        timeTexts = new TextView[]{timeText1, timeText2, timeText3, timeText4};

    }

    /**
     * 显示课程详情
     */
    public void showDetail(final PreBuyCourseDetail detail) {
        if (!isAdded()) {
            return;
        }
        refreshLayout.setRefreshing(false);
        // A null detail hides the detail container; the hot list is not shown in that case.
        if (detail == null) {
            refreshLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            // Detail mode hides the hot-course list. showHotCourses does the reverse, so only one
            // of the two is visible at a time.
            courseListView.setVisibility(View.GONE);
            bindHeader(detail);
            bindEnjoyService(detail);
            bindHistory(detail);
            bindServiceTime(detail);
            bindAccountData(detail);
            bindAgreement(detail);
            bindButton(detail);
        }
    }

    private void bindButton(final PreBuyCourseDetail detail) {
        // A btnstatus of "0" shows a gray, normal-weight, disabled button. Text colour is not
        // reset in this branch, so it keeps what the layout or an earlier gold bind set. Any
        // listener from an earlier bind stays attached but cannot fire while the button is
        // disabled.
        if ("0".equals(detail.getBtnstatus())) {
            Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
            serverButton.setBackgroundResource(R.drawable.chat_gray_big_corner_shape);
            serverButton.setText(detail.getBtntext());
            serverButton.setTypeface(typeface);
            serverButton.setEnabled(false);
        } else {
            Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
            serverButton.setBackgroundResource(R.drawable.chat_gold_big_corner_shape);
            serverButton.setTextColor(getResources().getColor(R.color.white));
            serverButton.setText(detail.getBtntext());
            serverButton.setTypeface(typeface);
            serverButton.setEnabled(true);
            serverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the time of the last accepted click, and clicks under 500 ms
                    // after it are dropped. For example, clicks at 1000, 1300 and 1600 ms: the
                    // second is dropped (300 < 500). The tag is not updated on a dropped click, so
                    // the third passes (600 ≥ 500).
                    if (v.getTag() != null) {
                        long lastClick = (long) v.getTag();
                        if (System.currentTimeMillis() - lastClick < 500) {
                            return;
                        }
                    }
                    v.setTag(System.currentTimeMillis());
                    // A hasbuy of "1" takes the first branch. Any other value starts the purchase
                    // of this course id through CourseManager.buyCourse.
                    if (TextUtils.equals("1", detail.getHasbuy())) {
                        SystemBasicActivity activity = StockNavigator.activity;
                    } else {
                        CourseManager.buyCourse(getActivity(), detail.getCourseid(), new CourseManager.BuyCallback() {
                        });
                    }

                }
            });
        }
    }

    /**
     * 显示热卖课程
     */
    public void showHotCourses(List<PreBuyCourseDetail.HotCourse> courseList) {
        if (!isAdded()) {
            return;
        }
        refreshLayout.setRefreshing(false);
        refreshLayout.setVisibility(View.GONE);
        courseListView.setVisibility(View.VISIBLE);
        // A null list keeps whatever courses were already shown and only redraws. A non-null list,
        // even an empty one, replaces them.
        if (courseList != null) {
            hotCourses.clear();
            hotCourses.addAll(courseList);
        }
        hotCourseAdapter.notifyDataSetChanged();
    }

    private void bindHeader(PreBuyCourseDetail detail) {
        courseTitle.setText(detail.getCoursename());
        // fitText runs after setText and can only shrink the title's size, so a long title fits on
        // one line at a smaller size.
        fitText(courseTitle, detail.getCoursename());
        courseIntro.setText(detail.getInshort());
        fitText(courseIntro, detail.getInshort());
        StringUtils.loadImage(detail.getUserlogo(), userImg, R.drawable.user_male);
        userName.setText(detail.getUsername());
        fanCount.setText(detail.getFollowcount());
        userInfo.setText(detail.getUserintro());

        // Up to three intro labels are filled from the first three entries of nrintroList. A null
        // entry hides its own slot, and slots past the list's end are hidden.
        List<PreBuyCourseDetail.NrintroListEntity> nrintroList = detail.getNrintroList();
        if (nrintroList != null && !nrintroList.isEmpty()) {

            PreBuyCourseDetail.NrintroListEntity nrintroListEntity = nrintroList.get(0);
            if (nrintroListEntity != null) {
                userLabel1.setVisibility(View.VISIBLE);
                userLabel1.setText(nrintroListEntity.getNrIntro());
            } else {
                userLabel1.setVisibility(View.GONE);
            }
            if (nrintroList.size() > 1) {
                nrintroListEntity = nrintroList.get(1);
                if (nrintroListEntity != null) {
                    userLabel2.setVisibility(View.VISIBLE);
                    userLabel2.setText(nrintroListEntity.getNrIntro());
                } else {
                    userLabel2.setVisibility(View.GONE);
                }
            } else {
                // With a single entry, labels 2 and 3 are hidden, and the method returns before
                // the third-slot check.
                userLabel2.setVisibility(View.GONE);
                userLabel3.setVisibility(View.GONE);
                return;
            }
            if (nrintroList.size() > 2) {
                nrintroListEntity = nrintroList.get(2);
                if (nrintroListEntity != null) {
                    userLabel3.setVisibility(View.VISIBLE);
                    userLabel3.setText(nrintroListEntity.getNrIntro());
                } else {
                    userLabel3.setVisibility(View.GONE);
                }
            } else {
                userLabel3.setVisibility(View.GONE);
            }
        } else {
            userLabel1.setVisibility(View.GONE);
            userLabel2.setVisibility(View.GONE);
            userLabel3.setVisibility(View.GONE);
        }
    }

    /**
     * Clickable span for the agreement text; a click opens the given URL in WebActivity.
     */
    class LinkSpan extends ClickableSpan {
        String url;

        public LinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // The navigation goes through the shared StockNavigator activity. When that is null
            // the click does nothing.
            if (StockNavigator.activity != null) {
                ActivityRequestContext context = new ActivityRequestContext();
                // The web page is opened with request id -1 and the span's URL as the request
                // context.
                context.setRequestID(-1);
                context.setUrl(url);
                StockNavigator.activity.moveNextActivity(WebActivity.class, context);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Links are drawn in the standard blue without underline or shadow, instead of the
            // default link style.
            ds.setColor(getResources().getColor(R.color.color_standard_blue));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }

    private void bindEnjoyService(PreBuyCourseDetail detail) {
        List<PreBuyCourseDetail.EnjoyServiceEntity> enjoyService = detail.getEnjoyService();
        // Only the first enjoy-service entry is used. The section is hidden when the list is null,
        // empty or starts with null, and also when that entry has no items.
        if (enjoyService == null || enjoyService.isEmpty() || enjoyService.get(0) == null) {
            serviceTitle.setVisibility(View.GONE);
            serviceListView.setVisibility(View.GONE);
            return;
        }
        PreBuyCourseDetail.EnjoyServiceEntity enjoyServiceEntity = enjoyService.get(0);
        if (enjoyServiceEntity.getEsitem() == null || enjoyServiceEntity.getEsitem().isEmpty()) {
            serviceTitle.setVisibility(View.GONE);
            serviceListView.setVisibility(View.GONE);
        } else {
            serviceTitle.setText(enjoyServiceEntity.getEnjoyServiceText());
            serviceTitle.setVisibility(View.VISIBLE);
            serviceListView.setVisibility(View.VISIBLE);
            // A new adapter is created on every bind, so a refresh replaces the old rows.
            serviceListView.setAdapter(new EnjoyServiceAdapter(getContext(), enjoyServiceEntity.getEsitem()));
        }
    }

    private void bindHistory(PreBuyCourseDetail detail) {
        List<PreBuyCourseDetail.HistoryRecordEntity> historyRecord = detail.getHistoryRecord();
        // Same pattern as bindEnjoyService, using only the first history entry.
        if (historyRecord == null || historyRecord.isEmpty() || historyRecord.get(0) == null) {
            historyTitle.setVisibility(View.GONE);
            historyListView.setVisibility(View.GONE);
            return;
        }
        PreBuyCourseDetail.HistoryRecordEntity historyRecordEntity = historyRecord.get(0);
        // The title text is set before the item check, but the title is still hidden when there
        // are no items.
        historyTitle.setText(historyRecordEntity.getHistoryRecordText());
        List<PreBuyCourseDetail.HistoryRecordEntity.HrItemEntity> hrItemList = historyRecordEntity.getHrItem();
        if (hrItemList == null || hrItemList.isEmpty()) {
            historyTitle.setVisibility(View.GONE);
            historyListView.setVisibility(View.GONE);
        } else {
            historyTitle.setVisibility(View.VISIBLE);
            historyListView.setVisibility(View.VISIBLE);
            historyListView.setAdapter(new HistoryItemAdapter(hrItemList));
        }

    }

    private void bindServiceTime(PreBuyCourseDetail detail) {
        List<PreBuyCourseDetail.ServiceTimeEntity> serviceTime = detail.getServiceTime();
        // The whole time section (title and both layouts) is hidden when there is no first entry
        // or it has no items.
        if (serviceTime == null || serviceTime.isEmpty() || serviceTime.get(0) == null) {
            timeTitle.setVisibility(View.GONE);
            serverTimeLayout1.setVisibility(View.GONE);
            serverTimeLayout2.setVisibility(View.GONE);
            return;
        }
        PreBuyCourseDetail.ServiceTimeEntity stEntity = serviceTime.get(0);
        timeTitle.setText(stEntity.getServiceTimeText());
        List<PreBuyCourseDetail.ServiceTimeEntity.StItemEntity> stItem = stEntity.getStItem();
        if (stItem == null || stItem.isEmpty()) {
            timeTitle.setVisibility(View.GONE);
            serverTimeLayout1.setVisibility(View.GONE);
            serverTimeLayout2.setVisibility(View.GONE);
        } else {
            int size = stItem.size();
            // With fewer than four items, each item is placed in a default list by its type
            // instead of by its position. For example, items of type 2 and 4 mark default slots 1
            // and 3 as shown and copy their time type and plan into them. The slots that get no
            // item keep whatever show flag the default list gives them.
            if (size < 4) {
                // 不足4项时按类型填入默认列表
                List<PreBuyCourseDetail.ServiceTimeEntity.StItemEntity> entities = PreBuyCourseDetail.ServiceTimeEntity.StItemEntity.getEntities();
                for (int i = 0; i < size; i++) {
                    PreBuyCourseDetail.ServiceTimeEntity.StItemEntity item = stItem.get(i);
                    int type = item.getType();
                    // Only types 1 to 4 have a slot. A type below 1 or above 4 is skipped so the
                    // index into the four-entry default list stays in range.
                    if (type < 1 || type > 4) {
                        continue;
                    }
                    // Types are 1-based and list indexes are 0-based, so type 1 fills slot 0.
                    type = type - 1;
                    entities.get(type).setShow(true);
                    entities.get(type).setTimeType(item.getTimeType());
                    entities.get(type).setTimePlan(item.getTimePlan());
                }
                // From here on the default list takes the place of the server items, so the loop
                // below walks slots and not raw items.
                stItem = entities;
            }
            timeTitle.setVisibility(View.VISIBLE);
            serverTimeLayout1.setVisibility(View.VISIBLE);
            serverTimeLayout2.setVisibility(View.VISIBLE);
            // With four or more items they are used in server order. The bounds checks drop any
            // item past the fourth for views and texts, and past the third for labels.
            for (int i = 0; i < stItem.size(); i++) {
                PreBuyCourseDetail.ServiceTimeEntity.StItemEntity item = stItem.get(i);
                // A slot not marked to show hides its view, so an empty slot never keeps text from
                // a previous bind on screen.
                if (!item.isShow()) {
                    if (i < timeViews.length) {
                        timeViews[i].setVisibility(View.GONE);
                    }
                    continue;
                }
                if (i < timeViews.length) {
                    timeViews[i].setVisibility(View.VISIBLE);
                }
                if (i < timeTexts.length) {
                    // The fourth slot has a text but no label, because timeLabels holds only three
                    // views.
                    timeTexts[i].setText(item.getTimePlan());
                }
                if (i < timeLabels.length) {
                    timeLabels[i].setText(item.getTimeLabelBuyType());
                }
            }
        }


    }


    private void bindAccountData(PreBuyCourseDetail detail) {
        List<PreBuyCourseDetail.AccountDataEntity> accountData = detail.getAccountData();
        // Only the first account-data entry is used, and the combined block and its title are
        // hidden when it is missing.
        if (accountData == null || accountData.isEmpty() || accountData.get(0) == null) {
            combineLayout.setVisibility(View.GONE);
            combineTitle.setVisibility(View.GONE);
            return;
        }
        combineLayout.setVisibility(View.VISIBLE);
        combineTitle.setVisibility(View.VISIBLE);
        PreBuyCourseDetail.AccountDataEntity accountDataEntity = accountData.get(0);
        combineTitle.setText(accountDataEntity.getTitle());
        List<PreBuyCourseDetail.AccountDataEntity.LeftDicEntity> leftDic = accountDataEntity.getLeftDic();
        // The left values are filled only when there are exactly two entries. With any other count
        // the profit fields keep what the layout or a previous bind set.
        if (leftDic != null && leftDic.size() == 2) {

            PreBuyCourseDetail.AccountDataEntity.LeftDicEntity left1 = leftDic.get(0);
            PreBuyCourseDetail.AccountDataEntity.LeftDicEntity left2 = leftDic.get(1);
            if (left1 != null) {
                profitKey1.setText(left1.getKey());
                if (!TextUtils.isEmpty(left1.getValue())) {

                    // The percent and plus signs are removed before display and before choosing
                    // the colour. For example, "+12.5%" is shown as "12.5", with the colour that
                    // ColorUtil gives for "12.5". The second value is stripped the same way but
                    // not recoloured.
                    String value = left1.getValue().replace("%", "").replace("+", "");
                    profitValue1.setTextColor(ColorUtil.getValueColor(value));
                    profitValue1P.setTextColor(ColorUtil.getValueColor(value));
                    profitValue1.setText(value);
                }
            }
            if (left2 != null) {
                profitKey2.setText(left2.getKey());
                if (!TextUtils.isEmpty(left2.getValue())) {
                    profitValue2.setText(left2.getValue().replace("%", "").replace("+", ""));
                }
            }
        }

        List<PreBuyCourseDetail.AccountDataEntity.TopDicEntity> topDic = accountDataEntity.getTopDic();
        // The top list is read only when it has exactly three entries, and only the first one's
        // key and value are shown in the sum-profit fields.
        if (topDic != null && topDic.size() == 3) {
            PreBuyCourseDetail.AccountDataEntity.TopDicEntity top1 = topDic.get(0);
            PreBuyCourseDetail.AccountDataEntity.TopDicEntity top2 = topDic.get(1);
            PreBuyCourseDetail.AccountDataEntity.TopDicEntity top3 = topDic.get(2);
            if (top1 != null) {
                sumProfitLabel.setText(top1.getKey());
                sumProfitText.setText(top1.getValue());
            }
        }
        // The yield image is loaded with a placeholder id of 0.
        StringUtils.loadImage(accountDataEntity.getYieldUrl(), profitImg, 0);

    }

    private void bindAgreement(PreBuyCourseDetail detail) {
        String agreementtext = detail.getNewagreementtext();
        // An empty agreement text clears the view, so text from an earlier bind does not stay on
        // screen.
        if (TextUtils.isEmpty(agreementtext)) {
            agreeText.setText("");
            return;
        }

        // The first 《…》 pair links to the agreement URL and the last pair links to the risk URL.
        // For example, in "同意《服务协议》和《风险提示》" the first pair spans indexes 2 to 7, so the span
        // covers [2, 8). The second pair spans 10 to 15, so its span covers [10, 16). When only
        // one pair exists, both spans cover the same range.
        if (agreementtext.contains("《") && agreementtext.contains("》")) {
            SpannableString spannableString = new SpannableString(agreementtext);
            int firstIndex1 = agreementtext.indexOf("《");
            int firstIndex2 = agreementtext.indexOf("》");
            int lastIndex1 = agreementtext.lastIndexOf("《");
            int lastIndex2 = agreementtext.lastIndexOf("》");
            // When a closing mark comes before its opening mark, the text is shown plain without
            // links.
            if (firstIndex1 >= firstIndex2) {
                agreeText.setText(agreementtext);
                return;
            }
            if (lastIndex1 >= lastIndex2) {
                agreeText.setText(agreementtext);
                return;
            }
            // A movement method is needed for the ClickableSpans to receive taps. It is set only
            // when links are added.
            agreeText.setMovementMethod(LinkMovementMethod.getInstance());
            spannableString.setSpan(new LinkSpan(detail.getAgreementurl()), firstIndex1, firstIndex2 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new LinkSpan(detail.getRiskurl()), lastIndex1, lastIndex2 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            agreeText.setText(spannableString);
        } else {
            agreeText.setText(agreementtext);
        }
    }

    @Override
    public void setPresenter(CoursePresenter presenter) {
        // Must be called before loadData; requestCourses checks this field.
        this.presenter = presenter;
    }


    //热卖VIP服务
    static class HotCourseAdapter extends BaseListAdapter<PreBuyCourseDetail.HotCourse> {
        @Override
        protected ViewHolder getItemView(int position, View convertView, ViewGroup parent) {
            return createItemView(R.layout.item_live_recommend_2, position, convertView, parent);
        }

        protected ViewHolder createItemView(int layoutId, final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(convertView, parent, layoutId);
            // The item is read from the adapter's data by position, which here is the fragment's
            // hotCourses list.
            final PreBuyCourseDetail.HotCourse course = (PreBuyCourseDetail.HotCourse) getData().get(position);
            ImageView userImg = (ImageView) holder.findViewById(R.id.userImg);
            StringUtils.loadImage(course.getCourseUserLogo(), userImg, R.drawable.user_male);
            TextView name = (TextView) holder.findViewById(R.id.text1);
            TextView userName = (TextView) holder.findViewById(R.id.text2);
            TextView intro = (TextView) holder.findViewById(R.id.text3);
            TextView userType = (TextView) holder.findViewById(R.id.text4);
            TextView labelType = (TextView) holder.findViewById(R.id.text5);
            View divider23 = holder.findViewById(R.id.divider2);
            name.setText(course.getCourseName());
            userName.setText(course.getCourseUserName());
            userName.setVisibility(View.GONE);
            Button liveButton = (Button) holder.findViewById(R.id.live_button);
            liveButton.setText("进入");
            liveButton.setTextColor(parent.getResources().getColor(R.color.color_white));
            liveButton.setBackgroundResource(R.drawable.find_btn_orange);
            intro.setText(course.getIntro());
            userType.setVisibility(View.GONE);
            divider23.setVisibility(View.GONE);
            // Without a tag the name may take up to 30 ems. With a tag the label is shown and the
            // name is held to the resource-defined width so both fit.
            if (TextUtils.isEmpty(course.getZbTag())) {
                labelType.setVisibility(View.GONE);
                name.setMaxEms(30);

            } else {
                labelType.setVisibility(View.VISIBLE);
                labelType.setText(course.getZbTag());
                name.setMaxEms(name.getResources().getInteger(R.integer.chat_name_max_ems));
            }
            holder.findViewById(R.id.live_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemBasicActivity activity = StockNavigator.activity;
                }
            });
            liveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemBasicActivity activity = StockNavigator.activity;
                }
            });
            // The last row hides its divider with INVISIBLE rather than GONE, so the row keeps its
            // height.
            if (position == getCount() - 1) {
                holder.findViewById(R.id.divider).setVisibility(View.INVISIBLE);
            } else {
                holder.findViewById(R.id.divider).setVisibility(View.VISIBLE);
            }
            return holder;
        }

        @Override
        protected ViewHolder getEmptyView(int position, View convertView, ViewGroup parent) {
            // The empty view is inflated but hidden, so an empty hot list shows nothing rather
            // than a placeholder.
            ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.empty_view);
            holder.getRootView().setVisibility(View.GONE);
            return holder;
        }
    }

    // 缩小字号直到文字能在一行内显示
    private void fitText(TextView textView, String text) {
        // An empty text leaves the size unchanged.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        float px = textView.getTextSize();
        // The available width is the screen width minus the view's horizontal padding minus 20 dp,
        // not the view's own measured width. For example, 1080 px wide, no padding and density 3
        // gives 1080 − 60 = 1020 px.
        int maxWidth = (int) (getResources().getDisplayMetrics().widthPixels
                - textView.getPaddingLeft() - textView.getPaddingRight()
                - 20 * getResources().getDisplayMetrics().density);
        if (maxWidth <= 0) {
            return;
        }
        // The measuring is done on a copy of the view's paint, so the view's own paint is not
        // changed during the search.
        TextPaint paint = new TextPaint(textView.getPaint());
        float maxPx = paint.getTextSize();
        // Shrinks by one pixel per step until the text measures no wider than maxWidth. Because it
        // starts from the view's current size, a size shrunk on one bind carries into the next.
        while (paint.measureText(text) > maxWidth) {
            maxPx -= 1;
            paint.setTextSize(maxPx);
        }
        // maxPx starts at the current size, so the min only keeps the text from ever being made
        // larger.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(px, maxPx));
    }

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
            // A new row is inflated on every call and convertView is not reused.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_pre_buy_course_enjoy_server_item, parent, false);
            PreBuyCourseDetail.EnjoyServiceEntity.EsitemEntity esitemEntity = items.get(position);
            TextView text1 = (TextView) convertView.findViewById(R.id.server_item_text_1);
            TextView text2 = (TextView) convertView.findViewById(R.id.server_item_text_2);
            ImageView img = (ImageView) convertView.findViewById(R.id.server_item_img);
            View space = convertView.findViewById(R.id.server_item_divider);
            // The divider is hidden under the last row only.
            if (position == getCount() - 1) {
                space.setVisibility(View.GONE);
            } else {
                space.setVisibility(View.VISIBLE);
            }
            text1.setText(esitemEntity.getTitle());
            text2.setText(esitemEntity.getContent());
            // The icon is loaded scaled to 320, with the bundled service icon as the placeholder.
            StringUtils.loadScaledImage(esitemEntity.getPicurl(), img, R.drawable.chat_service_icon1, 320);
            return convertView;
        }
    }

    private static class HistoryItemAdapter extends BaseAdapter {
        private List<PreBuyCourseDetail.HistoryRecordEntity.HrItemEntity> items;

        public HistoryItemAdapter(List<PreBuyCourseDetail.HistoryRecordEntity.HrItemEntity> items) {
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
            // Like EnjoyServiceAdapter, each call inflates a fresh row instead of reusing
            // convertView.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_pre_buy_course_history_item, parent, false);
            PreBuyCourseDetail.HistoryRecordEntity.HrItemEntity item = items.get(position);
            TextView text1 = (TextView) convertView.findViewById(R.id.history_item_text_1);
            TextView text2 = (TextView) convertView.findViewById(R.id.history_item_text_2);
            TextView text3 = (TextView) convertView.findViewById(R.id.history_item_text_3);
            ImageView img = (ImageView) convertView.findViewById(R.id.history_item_img);
            View space = convertView.findViewById(R.id.space);
            text1.setText(item.getLabel());
            text2.setText(item.getTitle());
            text3.setText(item.getContent());
            if (position == getCount() - 1) {
                space.setVisibility(View.GONE);
            } else {
                space.setVisibility(View.VISIBLE);
            }
            // Rows whose image URL is empty hide the image view, so no empty image area is left in
            // the row.
            if (TextUtils.isEmpty(item.getImageUrl())) {
                img.setVisibility(View.GONE);
            } else {
                img.setVisibility(View.VISIBLE);
                StringUtils.loadImage(item.getImageUrl(), img, 0);
            }
            return convertView;
        }
    }

}
