/*
 * Shows one financial statement of a stock as two side-by-side lists, with tabs for statement
 * subtypes and arrows or swipes to step between report periods. onCreate reads the stock from
 * initRequest, picks the tab names for the market, builds the views and sends the first request.
 * Tab changes, network recovery and retry send it again with the current type and subtype.
 * updateViewData parses the reply, builds the tabs once, fills the header texts, stores the period
 * list and feeds the first period to both adapters. Moving to another period animates the left
 * list and replaces its rows, while the two lists scroll together.
 */
package com.priroren.stock.quotes;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.FinanceReportDetail;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.RecyclerParentsLinearLayout;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.QuoteFormatter;
import com.priroren.stock.R;

import java.util.ArrayList;
import java.util.List;

public class FinanceStockDetailsActivity extends SystemBasicSubActivity implements View.OnClickListener {

    private String innerCode;
    private String stockMark;

    /**
     * Statement type from initRequest; it is sent with each request and indexes tabNames for the
     * title, so it has to be 0, 1 or 2.
     */
    private int type = 1;
    /**
     * Subtype sent with each request; it starts at 0 and is replaced by the tablist value of
     * whichever tab gets selected.
     */
    private int subtype = 0;

    /**
     * Position in reportDates of the period on screen; each non-empty reply and each tab change
     * set it back to 0.
     */
    private int reportIndex = 0;

    private NetworkOutageView networkOutageView;
    private RecyclerView leftRecyclerView;
    private View emptyView;

    /**
     * Cleared when a swipe starts a slide and set again when that animation ends, so one swipe
     * starts at most one slide.
     */
    private boolean scrollAllowed = true;    // 滑动开关

    private TextView secondColumnTitleView;
    private TextView firstColumnTitleView;
    private TextView firstLabelView;
    private TextView firstValueView;
    private TextView secondLabelView;
    private TextView secondValueView;
    private TextView summaryTitleView;
    private TextView accStandardView;
    private TextView remarksView;
    private TextView fiscalDateView;
    private TextView stockNameView;

    private TextView dateTitleView;

    /**
     * primaryAdapter backs the left list and receives every period change; secondaryAdapter backs
     * the right list and is filled only from the first period of each reply.
     */
    private FinanceReportAdapter primaryAdapter;
    private FinanceReportAdapter secondaryAdapter;

    private ImageButton previousButton;
    private ImageButton nextButton;

    public static final String[] tabNames = {"利润表","资产负债表","现金流量表"};
    /**
     * Names for the statement subtypes, loaded in onCreate from a US or a non-US array; setupTabs
     * indexes it with subtype values.
     */
    private String[] tabNames2;

    private TabLayout tabLayout ;
    /**
     * Periods from the last reply with a non-empty list; null until then, which the swipe listener
     * checks before paging.
     */
    private List<FinanceReportDetail.ReportDate> reportDates;
    /**
     * Set once tabs are built from a server tablist, after which later replies leave the tabs
     * alone. Default tabs do not set it, so a tablist arriving later can still replace them.
     */
    private boolean tabsInitialized = false;
    /**
     * Last non-null tablist received; it is kept when a later reply has none.
     */
    private List<Integer> tabSubtypes;
    @Override
    public void networkRetryRequest() {
        super.networkRetryRequest();

        // Null until initRecyclerViews has run, so a retry before the views exist sends nothing.
        if (secondaryAdapter == null) {
            return;
        }

        refreshData();
    }

    @Override
    public void onClick(View view) {
        // Arrow taps go straight to animateSlide, with 1 for the previous period and 0 for the
        // next; unlike swipes they do not check scrollAllowed.
        if (view.getId() == R.id.ib_stock_last) {
            animateSlide(leftRecyclerView, 1);
        }else if(view.getId() == R.id.ib_stock_next){
            animateSlide(leftRecyclerView, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        networkUnavailableTag = true;
        super.onCreate(savedInstanceState);

        // Order matters here. initData sets stockMark, which picks the tab name array and drives
        // the market checks in initView, and refreshData comes last because replies write into the
        // views that initView creates.
        initData();
        if (StockMarketUtil.isUsStockType(stockMark)) {
            tabNames2 = getResources().getStringArray(R.array.us_tab_finance);
        } else {
            tabNames2= getResources().getStringArray(R.array.tab_finance);
        }
        initView();
        refreshData();
    }

    /**
     * 网络可用性改变
     */
    @Override
    public void onNetworkChanged(boolean networkAvaible) {
        super.onNetworkChanged(networkAvaible);
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(networkAvaible);
        }

        // Data is fetched again only once the adapters exist.
        if (networkAvaible && secondaryAdapter != null) {
            refreshData();
        }
    }

    @Override
    public void netChanged(boolean isNet) {

    }

    @Override
    protected void refreshData() {
        // Every request carries code, type and subtype. Hong Kong index stocks use request ID 499
        // and US stocks 500, both with more=1, and other markets get no request ID.
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("code", innerCode));
        keyValueDatas.add(new KeyValueData("type", type));
        keyValueDatas.add(new KeyValueData("subtype", subtype));

        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        if (StockMarketUtil.isHkIndexType(stockMark)) {
            keyValueDatas.add(new KeyValueData("more", 1));
            activityRequestContext.setRequestID(499);
        } else if (StockMarketUtil.isUsStockType(stockMark)) {
            keyValueDatas.add(new KeyValueData("more", 1));
            activityRequestContext.setRequestID(500);
        }
        activityRequestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(activityRequestContext);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_finance_stock_details);
    }

    @Override
    protected void updateViewData(int requestID, String result) {
        super.updateViewData(requestID, result);

        switch (requestID) {
            // Both request IDs share the same parsing and display.
            case 499:
            case 500:
                FinanceReportDetail financeReportDetail =
                        CommonDataParser.fromJson2(result, FinanceReportDetail.class);
                // On a null parse the empty view is shown and default tabs are rebuilt from
                // tabNames2, while the header texts and lists keep their previous content.
                if (financeReportDetail == null) {
                    // 数据为空的逻辑
                    emptyView.setVisibility(View.VISIBLE);
                    // 显示默认标签
                    showDefaultTabs();
                    return;
                }

                //初始化标签
                if (financeReportDetail.getTablist() != null) {
                    tabSubtypes = financeReportDetail.getTablist();
                }

                // Tabs come from the server list only the first time; with no list at all the
                // default tabs stand until one arrives.
                if (tabSubtypes != null && tabSubtypes.size() > 0
                ) {
                    if (!tabsInitialized) {
                        setupTabs(tabSubtypes);
                        tabsInitialized = true;
                    }
                } else {
                    // 显示默认标签
                    if (!tabsInitialized) {
                        showDefaultTabs();
                    }
                }

                stockNameView.setText(financeReportDetail.getStockname());

                stockNameView.setTextSize(QuoteFormatter.maxCharsFor(financeReportDetail.getStockname(), 16));
                // The accounting standard and the remarks share the right header, and its line
                // count is copied to the left header's remarks so both headers span the same
                // number of lines.
                accStandardView.setText(financeReportDetail.getAccStandard() + "\n" + financeReportDetail.getRemarks());
                int lineCount = accStandardView.getLineCount();
                remarksView.setText(financeReportDetail.getRemarks());
                remarksView.setLines(lineCount);
                fiscalDateView.setText(String.format("年结日  %s", StockUtils.nullToEmpty(financeReportDetail.getFiscalDate())));

                // An empty period list shows the empty view but leaves reportDates, reportIndex
                // and both adapters as they were, so the rows of the previous reply stay on
                // screen.
                if (financeReportDetail.getList() == null || financeReportDetail.getList().size() <= 0
                ) {
                    // 数据为空的逻辑
                    emptyView.setVisibility(View.VISIBLE);
                    return;
                }

                if (emptyView.getVisibility() == View.VISIBLE) {
                    emptyView.setVisibility(View.GONE);
                }

                // Each response resets the period list and returns to the first period.
                reportDates = financeReportDetail.getList();
                reportIndex = 0;

                updateArrowVisibility();


                // The first period fills both lists; later periods change only primaryAdapter
                // through replaceData.
                FinanceReportDetail.ReportDate reportDate = reportDates.get(0);
                List<FinanceReportDetail.ReportDate.ReportDateDetail> reportDateDetails =
                        reportDate.getList();
                dateTitleView.setText(reportDate.getTitle());
                updateArrowVisibility();

                // For US stocks the first three entries fill the summary views and the rows start
                // at the fourth, so 10 entries give 7 rows (indices 3 to 9). With three entries or
                // fewer, nothing is trimmed and every entry becomes a row.
                if (StockMarketUtil.isUsStockType(stockMark)) {
                    bindRightSummary(reportDateDetails);
                    if (reportDateDetails.size() > 3) {
                        reportDateDetails = reportDateDetails.subList(3, reportDateDetails.size());
                    }
                }

                // For Hong Kong with more than three entries, the first three fill the summary
                // views, the last goes to bindSummaryDetail and only the ones in between become
                // rows. So 10 entries give 6 rows (indices 3 to 8), and three or fewer are all
                // shown as rows.
                if (StockMarketUtil.isHongKongMarket(stockMark)) {
                    if (reportDateDetails.size() > 3) {
                        bindSummaryDetail(reportDateDetails.get(reportDateDetails.size() - 1));
                        bindLeftSummary(reportDateDetails);
                        reportDateDetails = reportDateDetails.subList(3, reportDateDetails.size() - 1);
                    }
                }
                primaryAdapter.setNewData(reportDateDetails);
                secondaryAdapter.setNewData(reportDateDetails);
                break;
            default:
                break;
        }


    }

    /**
     * Arrows hide at the ends. At index 0 the previous arrow is INVISIBLE, at the last index the
     * next arrow is, and otherwise both show, so 3 periods at index 2 show only previous. With a
     * single period both become GONE, which also drops their space.
     */
    private void updateArrowVisibility() {
        if (reportIndex == 0) {
            previousButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }else if(reportDates.size()-1 == reportIndex){
            nextButton.setVisibility(View.INVISIBLE);
            previousButton.setVisibility(View.VISIBLE);
        }else{
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }

        if(reportDates.size() == 1){
            previousButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        }
    }

    private void initRecyclerViews() {
        // The left list shows primaryAdapter and the right list shows secondaryAdapter.
        leftRecyclerView = findViewById(R.id.rv_stock_finance_left);
        RecyclerView rightRecyclerView = findViewById(R.id.rv_stock_finance_right);

        // 设置布局管理器
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // 设置过纵向滑动的样式
        leftRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rightRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        List<FinanceReportDetail.ReportDate.ReportDateDetail> items = new ArrayList<>();
        // Both adapters are created over the same empty list, and each reply then gives them data
        // through setNewData.
        primaryAdapter = new FinanceReportAdapter(items,1);
        secondaryAdapter = new FinanceReportAdapter(items,0);


        // The same header layout is inflated for both lists; in this one, the right list's header,
        // the left value view becomes accStandardView.
        View secondaryHeaderView = LayoutInflater.from(this).inflate(R.layout.header_finance_stock_details,
                rightRecyclerView, false);
        // Opaque dark header background in night mode.
        if(!MyApplicationLike.isDayMode()){
            secondaryHeaderView.findViewById(R.id.finance_title_layout).setBackgroundColor(0XFF0D1520);
        }
        accStandardView = secondaryHeaderView.findViewById(R.id.tv_finance_left_value);
        LinearLayout titleLayout = secondaryHeaderView.findViewById(R.id.llt_finance_title);
        // Hong Kong stocks hide the column title row, both here and in the left list's header.
        if (StockMarketUtil.isHongKongMarket(stockMark)) {
            titleLayout.setVisibility(View.GONE);
        }

        firstColumnTitleView = secondaryHeaderView.findViewById(R.id.tv_first_column_title);
        secondColumnTitleView = secondaryHeaderView.findViewById(R.id.tv_second_column_title);
        secondaryAdapter.addHeaderView(secondaryHeaderView);



        View primaryHeaderView = LayoutInflater.from(this).inflate(R.layout.header_finance_stock_details, rightRecyclerView, false);
        // In the left list's header the same view id becomes remarksView, drawn in blue.
        remarksView = primaryHeaderView.findViewById(R.id.tv_finance_left_value);
        remarksView.setTextColor(getResColor(R.color.color_4BA1FF));
        if(!MyApplicationLike.isDayMode()){
            primaryHeaderView.findViewById(R.id.finance_title_layout).setBackgroundColor(0XFF0D1520);
        }
        primaryAdapter.addHeaderView(primaryHeaderView);

        LinearLayout primaryTitleLayout = primaryHeaderView.findViewById(R.id.llt_finance_title);
        if (StockMarketUtil.isHongKongMarket(stockMark)) {
            primaryTitleLayout.setVisibility(View.GONE);
        }

        leftRecyclerView.setAdapter(primaryAdapter);
        rightRecyclerView.setAdapter(secondaryAdapter);

        syncScrolling(leftRecyclerView, rightRecyclerView);

        RecyclerParentsLinearLayout parentLayout = findViewById(R.id.constraint_stock_details_finance);
        // Horizontal swipes on the parent layout page through the periods.
        parentLayout.setOnScrollHorizontalListener(new RecyclerParentsLinearLayout.OnScrollHorizontalListener() {
            @Override
            public void onHorizontalScroll(float endScrollX, boolean toLeft) {
                if(reportDates == null){
                    return;
                }

                //往左边滑动，到达最后一页不在进行动画操作
                if(toLeft && reportIndex != reportDates.size()-1 && scrollAllowed){
                    scrollAllowed = false;
                    animateSlide(leftRecyclerView,0);
                    // 往右边滑动，到达第一页不在进行动画操作
                }else if(!toLeft && reportIndex != 0 && scrollAllowed){
                    scrollAllowed = false;
                    animateSlide(leftRecyclerView,1);
                }
            }
        });

        emptyView = findViewById(R.id.ll_view_empty);

    }

    private void setupTabs(List<Integer> subtypes) {
        // Each value in subtypes is used as an index into tabNames2, so it must be below
        // tabNames2.length; for example [0, 2] gives the tabs tabNames2[0] and tabNames2[2].
        if (subtypes == null || subtypes.size() == 0) return;

        List<String> result = new ArrayList<>();
        for (int i = 0; i < subtypes.size(); i++) {
            int index = subtypes.get(i);
            result.add(tabNames2[index]);
        }

        tabLayout = findViewById(R.id.tl_finance_tabs);

        // Listeners from an earlier call are removed and the tab strip is cleared first.
        tabLayout.clearOnTabSelectedListeners();
        if (tabLayout.getTabCount() > 0) {
            tabLayout.removeAllTabs();  // 避免重复添加
        }

        boolean isFirstTab = true;

        // TabLayout selects the first tab added to an empty strip. The listener is attached only
        // afterwards, so that selection triggers no reload, and the first tab is bolded here by
        // hand.
        for (String title : result) {
            TabLayout.Tab tab = tabLayout.newTab().setText(title);
            tabLayout.addTab(tab);
            if ( isFirstTab) {
                KotlinBridgeKt.tabBold(tab, true);
                isFirstTab = false;
            }
        }

        // Selecting a tab returns to the first period, takes the tab's subtype from the same list
        // the tabs were built from, and requests data 300 ms later.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                reportIndex = 0;
                subtype = subtypes.get(tabLayout.getSelectedTabPosition());
                tabLayout.postDelayed(() -> reloadData(), 300);
                KotlinBridgeKt.tabBold(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                KotlinBridgeKt.tabBold(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 重选不需要处理
            }

            private void reloadData() {
                refreshData();
            }
        });

        DensityUtils.adjustTabWidth(tabLayout, result.size(), 42);
    }

    private void showDefaultTabs() {

        // Default tabs use every position of tabNames2 as a subtype, so a three-name array gives
        // [0, 1, 2].
        List<Integer> subtypes = new ArrayList<>();
        for (int i = 0; i < tabNames2.length; i++) {
            subtypes.add(i);
        }

        setupTabs(subtypes);
    }

    /**
     * Steps back one period only if one exists, and applies the same US and Hong Kong trimming as
     * updateViewData before handing the rows to the left list.
     */
    private void showPreviousPeriod(){
        if(reportIndex - 1 >= 0){
            reportIndex = reportIndex - 1;

            FinanceReportDetail.ReportDate reportDate = reportDates.get(reportIndex);
            dateTitleView.setText(reportDate.getTitle());
            List<FinanceReportDetail.ReportDate.ReportDateDetail> detailList =
                    reportDate.getList();
            if (StockMarketUtil.isUsStockType(stockMark)) {
                bindRightSummary(detailList);
                if (detailList.size() > 3) {
                    detailList = detailList.subList(3, detailList.size());
                }
            }

            if (StockMarketUtil.isHongKongMarket(stockMark)) {
                if (detailList.size() > 3) {
                    bindSummaryDetail(detailList.get(detailList.size() - 1));
                    bindLeftSummary(detailList);
                    detailList = detailList.subList(3, detailList.size() - 1);
                }
            }
            primaryAdapter.replaceData(detailList);
            updateArrowVisibility();
        }
    }

    /**
     * Mirror of showPreviousPeriod that advances only while a later period exists; with 4 periods,
     * index 3 is the furthest it reaches.
     */
    private void showNextPeriod(){
        if(reportDates.size() > reportIndex + 1){
            reportIndex = reportIndex + 1;

            FinanceReportDetail.ReportDate reportDate = reportDates.get(reportIndex);
            dateTitleView.setText(reportDate.getTitle());
            List<FinanceReportDetail.ReportDate.ReportDateDetail> detailList =
                    reportDate.getList();

            if (StockMarketUtil.isUsStockType(stockMark)) {
                bindRightSummary(detailList);
                if (detailList.size() > 3) {
                    detailList = detailList.subList(3, detailList.size());
                }
            }

            if (StockMarketUtil.isHongKongMarket(stockMark)) {
                if (detailList.size() > 3) {
                    bindSummaryDetail(detailList.get(detailList.size() - 1));
                    bindLeftSummary(detailList);
                    detailList = detailList.subList(3, detailList.size() - 1);
                }
            }
            primaryAdapter.replaceData(detailList);
            updateArrowVisibility();
        }
    }

    private void bindSummaryDetail(FinanceReportDetail.ReportDate.ReportDateDetail reportDateDetail) {

    }

    // direction 为 1 时显示上一期，否则显示下一期
    private void animateSlide(RecyclerView targetRecyclerView, int direction) {
        // 获取列表的宽度
        int width = targetRecyclerView.getWidth();

        // 创建一个ObjectAnimator来改变recyclerView的X轴位置
        ObjectAnimator slideIn ;
        // The list slides one full width out and back to its place in 500 ms, to the right for the
        // previous period and to the left for the next.
        if (direction == 1) {
            slideIn = ObjectAnimator.ofFloat(targetRecyclerView, "translationX", 0f, width, 0f);
        } else {
            // 向左侧划出再返回
            slideIn = ObjectAnimator.ofFloat(targetRecyclerView, "translationX", 0f, -width, 0f);
        }

        slideIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Swiping is allowed again only after the slide finishes.
                scrollAllowed = true;

            }

            // The period is swapped as the animation starts, so the new rows are already set while
            // the list moves out and back.
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (direction == 1) {
                    showPreviousPeriod();
                }else{
                    showNextPeriod();
                }
            }
        });
        slideIn.setDuration(500);
        // 启动动画
        slideIn.start();

    }


    /**
     * 同步滚动
     */
    private void syncScrolling(RecyclerView leftRecyclerView, final RecyclerView rightRecyclerView) {
        // Each list forwards its scroll only while it is itself being scrolled. The scrollBy it
        // causes leaves the other list idle, so the forwarded scroll is not sent back.
        leftRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if(recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE){
                    rightRecyclerView.scrollBy(dx, dy);
                }
            }
        });

        rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if(recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    leftRecyclerView.scrollBy(dx, dy);
                }
            }
        });
    }

    /**
     * 绑定左侧汇总信息
     */
    private void bindLeftSummary(List<FinanceReportDetail.ReportDate.ReportDateDetail> reportDateDetails){
        // Hong Kong layout: entry 0 becomes the title as name：value, and entries 1 and 2 fill the
        // two label/value pairs. A list of three entries or fewer leaves the views unchanged.
        if(reportDateDetails == null || reportDateDetails.size() <= 3){
            return;
        }
        summaryTitleView.setText(reportDateDetails.get(0).getName() +"："+reportDateDetails.get(0).getVal());

        firstLabelView.setText(reportDateDetails.get(1).getName());
        firstValueView.setText(reportDateDetails.get(1).getVal());

        secondLabelView.setText(reportDateDetails.get(2).getName());
        secondValueView.setText(reportDateDetails.get(2).getVal());
    }

    /**
     * US layout: entries 0 and 1 fill the label/value pairs and entry 2 becomes the title, with
     * the same size rule as bindLeftSummary.
     */
    private void bindRightSummary(List<FinanceReportDetail.ReportDate.ReportDateDetail> reportDateDetails){
        if(reportDateDetails == null || reportDateDetails.size() <= 3){
            return;
        }
        firstLabelView.setText(reportDateDetails.get(0).getName());
        firstValueView.setText(reportDateDetails.get(0).getVal());

        secondLabelView.setText(reportDateDetails.get(1).getName());
        secondValueView.setText(reportDateDetails.get(1).getVal());

        summaryTitleView.setText(reportDateDetails.get(2).getName() +"："+
                reportDateDetails.get(2).getVal());
    }


    private void initData(){
        // Runs before initView, so the market checks there already see stockMark.
        innerCode = initRequest.getInnerCode();
        stockMark = initRequest.getStockMark();
        type = initRequest.getType();
        // type indexes tabNames, so 1 gives 资产负债表.
        titleNameView.setText(tabNames[type]);

    }

    private void initView(){
        networkOutageView = findViewById(R.id.network_outage_connection);
        findViewById(R.id.include2).setBackgroundResource(R.color.white);
        ((TextView)findViewById(R.id.base_titleName)).setTextColor(
                ContextCompat.getColor(this,R.color.color_4d4a4a));
        firstLabelView = findViewById(R.id.tv_first_label);
        firstLabelView = findViewById(R.id.tv_first_label);
        firstValueView = findViewById(R.id.tv_first_value);
        secondLabelView = findViewById(R.id.tv_second_label);
        secondValueView = findViewById(R.id.tv_second_value);
        fiscalDateView = findViewById(R.id.tv_fiscal_date);
        summaryTitleView = findViewById(R.id.tv_summary_title);
        View finalLayout = findViewById(R.id.finance_date_final_layout);

        // The fiscal-date block is shown only for US stocks.
        if (StockMarketUtil.isUsStockType(stockMark)) {
            finalLayout.setVisibility(View.VISIBLE);
        }

        initRecyclerViews();

        // The checkbox toggles date visibility on the left list's adapter only.
        CheckBox checkBox = findViewById(R.id.cb_show_hide);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (primaryAdapter != null) {
                    primaryAdapter.setDateVisible(isChecked);
                }
            }
        });

        stockNameView = findViewById(R.id.tv_stock_name_finance);
        TextView codeTextView = findViewById(R.id.tv_stock_code_finance);
        // The code shows as code.HK or code.US for those markets, for example 1234.HK, and as the
        // inner code otherwise.
        if(StockMarketUtil.isHongKongMarket(initRequest.getStockMark())){
            codeTextView.setText(String.format("%s.%s",initRequest.getStockCode(),"HK"));
        }else if (StockMarketUtil.isUsStockType(initRequest.getStockMark())) {
            codeTextView.setText(String.format("%s.%s",initRequest.getStockCode(),"US"));
        }else{
            codeTextView.setText(initRequest.getInnerCode());
        }
        dateTitleView = findViewById(R.id.tv_date_title_header);
        previousButton = findViewById(R.id.ib_stock_last);
        previousButton.setOnClickListener(this);
        nextButton = findViewById(R.id.ib_stock_next);
        nextButton.setOnClickListener(this);

        if (!MyApplicationLike.isDayMode()) {
            (findViewById(R.id.fragment_stockDetail_finance)).setBackgroundColor(0XCAD9EF);
        }
    }

}
