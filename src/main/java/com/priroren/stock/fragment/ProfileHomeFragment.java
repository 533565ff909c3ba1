/*
 * Loads one stock's profile summary with a single request and shows it as a header above a list of
 * rows. The header holds typed sections, a four-tab selector and a title row. The load path runs
 * refreshData, then requestHomeData queues the request, and onRequestResult parses the reply and
 * keeps it when its status is "success". applyResponse then has buildTypeSections rebuild the
 * section views and updateTabContent fill the title row and the adapter rows for the selected tab.
 * Switching tabs only reruns updateTabContent against the stored response. Tappable section
 * headings open detail activities, each given the stock name and inner code.
 */
package com.priroren.stock.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.google.gson.reflect.TypeToken;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.pager.ProfileCompanyActivity;
import com.priroren.stock.activity.pager.ProfileConceptActivity;
import com.priroren.stock.activity.pager.ProfileDividendListActivity;
import com.priroren.stock.activity.pager.ProfileIndustryRankActivity;
import com.priroren.stock.activity.pager.ProfileShareholderActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.ProfileHomeResponse;
import com.priroren.stock.data.entity.ProfileItemData;
import com.priroren.stock.data.entity.ProfileKeyIndicatorActivity;
import com.priroren.stock.data.manager.PieChartStyler;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.fragment.basic.BaseLazyLoadRecyclerListFragment;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.CircleImageView;
import com.priroren.stock.ui.component.DetailMaskPlaceHolderView;
import com.priroren.stock.ui.component.EllipsizeTextView;
import com.priroren.stock.ui.component.MaskPlaceHolderView;
import com.priroren.stock.ui.component.ProfileTabTitleView;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//个股F10 -- 信息

public class ProfileHomeFragment extends BaseLazyLoadRecyclerListFragment {

    /**
     * Stock identifier read from the fragment arguments; sent as the "code" value of the request
     * and passed to every detail screen opened from this page.
     */
    private String innerCode;
    /**
     * Display name from the arguments; it is never sent in the request and is only forwarded to
     * the detail activities.
     */
    private String stockName;
    /**
     * Header holding the title row, the tab selector and the section list. It is added to the list
     * adapter once and stays hidden until updateTabContent first fills it.
     */
    View headerView;
    View titleContainer;
    /**
     * Container that buildTypeSections empties and refills, with one inflated view per recognised
     * section, on each successful response.
     */
    LinearLayout typeListLayout;
    TextView titleView;
    TextView timeView;
    /**
     * Tapping it opens the industry rank page. The title container forwards its clicks here, and
     * updateTabContent sets its text to the selected type's date.
     */
    TextView moreView;
    ProfileTabTitleView tabTitleView;
    DetailMaskPlaceHolderView placeHolderView;

    private ProfileHomeAdapter detailAdapter;
    LayoutInflater inflater;

    /**
     * Last response whose status was "success". updateTabContent reads this field rather than a
     * parameter, so it stays null until the first successful reply, and later replies replace it
     * rather than merge with it.
     */
    ProfileHomeResponse response;
    /**
     * Section list of the latest applied response, replaced as a whole in applyResponse.
     */
    List<ProfileHomeResponse.ProfileHomeBaseType> typeList = new ArrayList<>();
    /**标题所对应的页面所用的数据*/
    List<String[]> dataRows = new ArrayList<>();
    /**0: 81 净利润 1: 82 营业收入 2: 83 每股收益 3: 84 每股净资产*/
    int selectedTab = 0;

    /**
     * Stores both values in the argument bundle under the keys onCreate reads back, so they
     * survive the system recreating the fragment.
     */
    public static ProfileHomeFragment newInstance(String innerCode, String stockName) {
        ProfileHomeFragment fragment = new ProfileHomeFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_INNER_CODE", innerCode);
        args.putString("EXTRA_STOCK_NAME", stockName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mask_recyclerview_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads getArguments() without a null check; a fragment made through newInstance always
        // has arguments.
        innerCode = getArguments().getString("EXTRA_INNER_CODE");
        stockName = getArguments().getString("EXTRA_STOCK_NAME");
    }

    @Override
    public void onFragmentShown(Bundle savedInstanceState, boolean createView) {
        super.onFragmentShown(savedInstanceState, createView);
        // Only a restored fragment, with non-null saved state, re-reads its arguments, and it
        // reloads only when its view is also being created; a fresh fragment gets its first load
        // from onActivityCreated.
        if(savedInstanceState != null) {
            innerCode = getArguments().getString("EXTRA_INNER_CODE");
            stockName = getArguments().getString("EXTRA_STOCK_NAME");
            if(createView) {
                refreshData();
            }
        }
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        // initRecyclerView uses this placeholder for the reload listener and the masked content,
        // so it must be found before that method runs.
        placeHolderView = (DetailMaskPlaceHolderView) v.findViewById(R.id.place_holder_view);
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        recyclerView.setFocusableInTouchMode(false);
        detailAdapter = new ProfileHomeAdapter(getContext());
        // The detail adapter is wrapped in LRecyclerViewAdapter so that onActivityCreated can
        // place the header above the tab rows.
        recyclerViewAdapter = new LRecyclerViewAdapter(detailAdapter);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Load-more and pull refresh are both off, so the only reload paths are onRefresh,
        // onReload and the restore path in onFragmentShown.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        initListView(recyclerView);

        // The loading view stays up until onRequestResult hides it for the matching request ID; it
        // is hidden even when the reply then fails to parse.
        getLoadingView().show(true, true);
        // The fragment itself is the reload listener, so the placeholder's reload action reaches
        // onReload and sends the request again.
        placeHolderView.setOnReloadListener(this);
        placeHolderView.attachContentView(recyclerView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // buildTypeSections reuses this inflater for every section and row view, so sections
        // cannot be built before this line has run.
        inflater = LayoutInflater.from(getContext());
        headerView = inflater.inflate(R.layout.profile_home_header, null);
        titleContainer = headerView.findViewById(R.id.title_container);

        typeListLayout = (LinearLayout) headerView.findViewById(R.id.listTypeAll);
        titleView = (TextView) headerView.findViewById(R.id.tvTitleType);
        timeView = (TextView) headerView.findViewById(R.id.tvTimeType);
        moreView = (TextView) headerView.findViewById(R.id.tvMoreType);

        tabTitleView = (ProfileTabTitleView) headerView.findViewById(R.id.pptTabView);
        // Four tabs, with the first selected. The chosen index is stored, and updateTabContent
        // picks the matching type code from the stored response without sending a new request.
        tabTitleView.setTabs(Arrays.asList("净利润", "营业收入", "每股收益", "每股净资产"), 0, new ProfileTabTitleView.TabSelectListener() {
            @Override
            public void onSelect(int index) {
                selectedTab = index;
                updateTabContent();
            }
        });
        // The whole title row acts as the link by replaying a click on moreView.
        titleContainer.setOnClickListener(view -> moreView.performClick());
        moreView.setOnClickListener(view -> {
            ActivityRequestContext context = new ActivityRequestContext();
            context.setStockName(stockName);
            context.setInnerCode(innerCode);
            baseActivity.moveNextActivity(ProfileIndustryRankActivity.class, context);
        });
        // Hidden so that an empty header does not show before data arrives; updateTabContent makes
        // it visible.
        headerView.setVisibility(View.GONE);
        // Uses the recyclerViewAdapter created in initRecyclerView; if that has not run yet, the
        // adapter is null and this call fails.
        recyclerViewAdapter.addHeaderView(headerView);
        // First data load for a newly created view.
        refreshData();
    }

    /**
     * Empty: selecting a page starts no loading here.
     */
    @Override
    protected void onPageSelected(int position) {

    }

    @Override
    public void onRefresh() {
        // Runs the base refresh work first, then sends the request again.
        super.onRefresh();
        refreshData();
    }

    @Override
    protected void onPullRefresh() {

    }

    /**
     * Single entry point shared by every load path: the first load, restore, refresh and reload.
     */
    private void refreshData() {
        requestHomeData();
    }

    /**
     * Sends one request carrying only the stock code, under the key "code", with ID 586. The
     * request is queued on the hosting activity, and its reply arrives in onRequestResult, which
     * filters on the same ID.
     */
    private void requestHomeData() {
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("code", innerCode));
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(586);
        context.setKeyValueDatas(list);
        baseActivity.addRequestToRequestCache(context);
    }

    /**
     * Order matters: sections are rebuilt from the new list first, then the tab content is redrawn
     * from this.response, which onRequestResult has already replaced.
     */
    private void applyResponse(ProfileHomeResponse response) {
        List<ProfileHomeResponse.ProfileHomeBaseType> baseTypes = response.getList();
        typeList = baseTypes;
        buildTypeSections(typeList);
        updateTabContent();
    }

    /**
     * Each branch does the same work with a different type code, so index 0 to 3 maps to "81" to
     * "84". For example, selectedTab 2 looks up "83" and shows its date in moreView, its name in
     * titleView and its industry name in timeView. It then hands that entry's String[] rows to the
     * adapter. An index outside 0 to 3 changes nothing.
     */
    private void updateTabContent() {
        if(selectedTab == 0) {
            // The lookup result is cast to the array-backed subtype, so the entry for this code
            // must have been parsed as ProfileHomeItemArray, or a ClassCastException is thrown.
            ProfileHomeResponse.ProfileHomeBaseType typeData = this.response.getDataFromType("81", this.response.getList());
            moreView.setText(typeData.getDate());
            titleView.setText(typeData.getName());
            timeView.setText(typeData.getIndustryname());
            // The first call makes the header visible, and nothing in this method hides it again.
            headerView.setVisibility(View.VISIBLE);
            dataRows = ((ProfileHomeResponse.ProfileHomeItemArray) typeData).getList();
            // The rows replace the adapter's list; onBindViewHolder styles row 0 as the column
            // heading.
            detailAdapter.setDataList(dataRows);
        }
        else if(selectedTab == 1) {
            ProfileHomeResponse.ProfileHomeBaseType typeData = this.response.getDataFromType("82", this.response.getList());
            moreView.setText(typeData.getDate());
            titleView.setText(typeData.getName());
            timeView.setText(typeData.getIndustryname());
            headerView.setVisibility(View.VISIBLE);
            dataRows = ((ProfileHomeResponse.ProfileHomeItemArray) typeData).getList();
            detailAdapter.setDataList(dataRows);
        }
        else if(selectedTab == 2) {
            ProfileHomeResponse.ProfileHomeBaseType typeData = this.response.getDataFromType("83", this.response.getList());
            moreView.setText(typeData.getDate());
            titleView.setText(typeData.getName());
            timeView.setText(typeData.getIndustryname());
            headerView.setVisibility(View.VISIBLE);
            dataRows = ((ProfileHomeResponse.ProfileHomeItemArray) typeData).getList();
            detailAdapter.setDataList(dataRows);
        }
        else if(selectedTab == 3) {
            ProfileHomeResponse.ProfileHomeBaseType typeData = this.response.getDataFromType("84", this.response.getList());
            moreView.setText(typeData.getDate());
            titleView.setText(typeData.getName());
            timeView.setText(typeData.getIndustryname());
            headerView.setVisibility(View.VISIBLE);
            dataRows = ((ProfileHomeResponse.ProfileHomeItemArray) typeData).getList();
            detailAdapter.setDataList(dataRows);
        }
    }

    /**构建Tab下方的各个类型的section*/
    private void buildTypeSections(List<ProfileHomeResponse.ProfileHomeBaseType> typeList) {
        // When StringUtils.isEmpty reports the list as empty, the previous sections stay as they
        // are. Otherwise all old section views are removed and one new view per entry is inflated
        // and filled according to its type code. Types "1" to "7" each have their own layout
        // logic; for any other code the view is inflated but never added.
        if(!StringUtils.isEmpty(typeList)) {
            typeListLayout.removeAllViews();
            for (int i = 0; i < typeList.size(); i++) {
                // Set only for unrecognised type codes, so that their inflated view is dropped
                // instead of being added to typeListLayout.
                boolean isPassProcess = false;
                ProfileHomeResponse.ProfileHomeBaseType typeData = typeList.get(i);
                View view = inflater.inflate(R.layout.profile_home_header_item, null);
                View titleContainer = view.findViewById(R.id.title_container);
                View anchorLine = view.findViewById(R.id.anchorLine);
                View pieContainer = view.findViewById(R.id.pieContainer);
                View titleFlag = view.findViewById(R.id.titleFlag);
                TextView tvPieTitle = (TextView) view.findViewById(R.id.tvPieTitle);
                TextView tvEmpty = (TextView) view.findViewById(R.id.tv_empty_list);
                TextView tvTitle = (TextView) view.findViewById(R.id.tvTitleType);
                TextView tvTime = (TextView) view.findViewById(R.id.tvTimeType);
                TextView tvMore = (TextView) view.findViewById(R.id.tvMoreType);
                LinearLayout listLayout = (LinearLayout) view.findViewById(R.id.listLayoutType);

                PieChart pieChart = (PieChart) view.findViewById(R.id.pie_chart);
                LinearLayout pieLegend = (LinearLayout) view.findViewById(R.id.pie_legend);

                // A null entry returns from the whole method. Entries after it are not built,
                // while sections already added before it stay.
                if(typeData == null) return;
                // Types "1" and "2" share a grid with two items per row. They differ in the label
                // field (name versus concept name), the coloured values of type "2", the link text
                // and the target activity.
                if ("1".equals(typeData.getType()) || "2".equals(typeData.getType())) {
                    tvTitle.setText(typeData.getName());
                    // The "more" flag "1" makes the link visible, and any other value strips its
                    // compound drawables. The click handler below blocks navigation only when the
                    // flag is exactly "0".
                    if ("1".equals(typeData.getMore())) {
                        tvMore.setVisibility(View.VISIBLE);
                    }
                    else {
                        tvMore.setCompoundDrawables(null, null, null, null);
                    }
                    if("1".equals(typeData.getType())) {
                        tvMore.setText(typeData.getSmallname());
                    }
                    if("2".equals(typeData.getType())) {
                        anchorLine.setVisibility(View.VISIBLE);
                    }

                    // The cast assumes the parser produced the keyed-item subtype for these codes;
                    // the same holds for types "3", "4" and "6".
                    ProfileHomeResponse.ProfileHomeItemKey dataList = (ProfileHomeResponse.ProfileHomeItemKey) typeData;
                    // An empty list shows the empty text and hides the rows, and the loop below
                    // then adds nothing.
                    if (StringUtils.isEmpty(dataList.getList())) {
                        //使用印花空（emptyview）
                        tvEmpty.setVisibility(View.VISIBLE);
                        listLayout.setVisibility(View.GONE);
                    }
                    listLayout.removeAllViews();
                    // Each row shows two items: the left pair at index j and the right pair at j +
                    // 1. With 5 items, rows start at j = 0, 2 and 4. On the last row, 4 <= 4 fills
                    // the left pair but 4 <= 3 fails, so the right columns stay blank.
                    for (int j = 0; j < dataList.getList().size(); j += 2) {
                        View columnView = inflater.inflate(R.layout.profile_column_four_item2_skin, null);
                        TextView tab0 = (TextView) columnView.findViewById(R.id.tv_tab0);
                        TextView tab1 = (TextView) columnView.findViewById(R.id.tv_tab1);
                        TextView tab2 = (TextView) columnView.findViewById(R.id.tv_tab2);
                        TextView tab3 = (TextView) columnView.findViewById(R.id.tv_tab3);

                        // Always true given the loop condition; only the right-hand check below
                        // can fail, on the last row of an odd item count.
                        if (j <= dataList.getList().size() - 1) {
                            ProfileItemData itemData = dataList.getList().get(j);
                            if("1".equals(typeData.getType())) {
                                tab0.setText(itemData.getName());
                                tab1.setText(itemData.getVal());
                            }
                            else {
                                tab0.setText(itemData.getConceptname());
                                tab1.setText(itemData.getVal());
                                // Type "2" values are coloured by the item's color flag: "1" picks
                                // one fixed ARGB value, and anything else, including null, picks
                                // the other.
                                if("1".equals(itemData.getColor())) {
                                    tab1.setTextColor(0xffff4c51);
                                }
                                else {
                                    tab1.setTextColor(0xff22bb7e);
                                }
                            }
                        }

                        if (j <= dataList.getList().size() - 2) {
                            ProfileItemData itemData = dataList.getList().get(j + 1);
                            if("1".equals(typeData.getType())) {
                                tab2.setText(itemData.getName());
                                tab3.setText(itemData.getVal());
                            }
                            else {
                                tab2.setText(itemData.getConceptname());
                                tab3.setText(itemData.getVal());
                                if("1".equals(itemData.getColor())) {
                                    tab3.setTextColor(0xffff4c51);
                                }
                                else {
                                    tab3.setTextColor(0xff22bb7e);
                                }
                            }
                        }
                        listLayout.addView(columnView);
                    }
                    // Tapping the section title replays a click on its link, so both paths go
                    // through the "more" check.
                    titleContainer.setOnClickListener(view1 -> tvMore.performClick());
                    tvMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Returns only when the flag is "0"; a null or any other flag still
                            // navigates, even though the link's drawables were removed above.
                            if ("0".equals(typeData.getMore()))
                                return;
                            // Type "1" opens the key indicator page and type "2" opens the concept
                            // page; both receive the stock name and inner code.
                            if ("1".equals(typeData.getType())) {
                                ActivityRequestContext context = new ActivityRequestContext();
                                context.setStockName(stockName);
                                context.setInnerCode(innerCode);
                                baseActivity.moveNextActivity(ProfileKeyIndicatorActivity.class, context);
                            } else {
                                ActivityRequestContext context = new ActivityRequestContext();
                                context.setInnerCode(innerCode);
                                context.setStockName(stockName);
                                baseActivity.moveNextActivity(ProfileConceptActivity.class, context);
                            }
                        }
                    });
                } else if ("3".equals(typeData.getType())) {
                    // Type "3" has no section title; each item is a text block capped at four
                    // lines, and no click handling is attached.
                    titleContainer.setVisibility(View.GONE);
                    anchorLine.setVisibility(View.VISIBLE);

                    ProfileHomeResponse.ProfileHomeItemKey dataList = (ProfileHomeResponse.ProfileHomeItemKey) typeData;
                    if (StringUtils.isEmpty(dataList.getList())) {
                        //使用印花空（emptyview）
                        tvEmpty.setVisibility(View.VISIBLE);
                        listLayout.setVisibility(View.GONE);
                    }
                    listLayout.removeAllViews();
                    for (int j = 0; j < dataList.getList().size(); j++) {
                        ProfileItemData data = dataList.getList().get(j);
                        View columnView = inflater.inflate(R.layout.profile_concept_item_skin, null);
                        View topTitleLayout = columnView.findViewById(R.id.title_container);
                        TextView tvTitleLeft = (TextView) columnView.findViewById(R.id.tv_title);
                        EllipsizeTextView tvContentLeft
                                = (EllipsizeTextView) columnView.findViewById(R.id.tv_content);
                        ImageView tvMore2 = (ImageView) columnView.findViewById(R.id.tv_more);
                        View anchorLine2 = columnView.findViewById(R.id.anchor_line);
                        View anchorTitleLine2 = columnView.findViewById(R.id.anchor_title_line);
                        // Within each item the title underline is hidden and the bottom separator
                        // is shown.
                        anchorTitleLine2.setVisibility(View.GONE);
                        anchorLine2.setVisibility(View.VISIBLE);
                        // Keeps a single heading at the top of the block: item 0 shows its title
                        // container and later items hide theirs.
                        if (j == 0) {
                            topTitleLayout.setVisibility(View.VISIBLE);
                        } else {
                            topTitleLayout.setVisibility(View.GONE);
                        }
                        tvTitleLeft.setVisibility(View.GONE);
                        tvMore2.setVisibility(View.GONE);
                        tvContentLeft.setMaxLines(4);
                        tvContentLeft.setText(data.getContent());
                        listLayout.addView(columnView);
                    }
                } else if ("4".equals(typeData.getType())) {
                    // Type "4" lists name/value pairs, one per row, with the anchor line hidden,
                    // and links to the company page.
                    anchorLine.setVisibility(View.GONE);
                    tvTitle.setText(typeData.getName());
                    if ("1".equals(typeData.getMore())) {
                        tvMore.setVisibility(View.VISIBLE);
                    }
                    else {
                        tvMore.setCompoundDrawables(null, null, null, null);
                    }

                    ProfileHomeResponse.ProfileHomeItemKey dataList = (ProfileHomeResponse.ProfileHomeItemKey) typeData;
                    if (StringUtils.isEmpty(dataList.getList())) {
                        //使用印花空（emptyview）
                        tvEmpty.setVisibility(View.VISIBLE);
                        listLayout.setVisibility(View.GONE);
                    }
                    listLayout.removeAllViews();
                    for (int j = 0; j < dataList.getList().size(); j++) {
                        ProfileItemData data = dataList.getList().get(j);
                        View columnView = inflater.inflate(R.layout.profile_column_two_item_skin, null);
                        View itemLayout = columnView.findViewById(R.id.itemLayout);
                        TextView tab0 = (TextView) columnView.findViewById(R.id.tv_key);
                        TextView tab1 = (TextView) columnView.findViewById(R.id.tv_value);

                        // Even and odd rows get different backgrounds in day mode (SKIN_MODE 0).
                        // In any other mode both use C9_night, so the rows do not alternate.
                        if (j % 2 == 0) {
                            if (MyApplication.SKIN_MODE == 0) {
                                itemLayout.setBackgroundColor(baseActivity.getResColor(R.color.C18));
                            } else {
                                itemLayout.setBackgroundColor(baseActivity.getResColor(R.color.C9_night));
                            }
                        } else {
                            if (MyApplication.SKIN_MODE == 0) {
                                itemLayout.setBackgroundColor(baseActivity.getResColor(R.color.white));
                            } else {
                                itemLayout.setBackgroundColor(baseActivity.getResColor(R.color.C9_night));
                            }
                        }

                        tab0.setText(data.getName());
                        tab1.setText(data.getVal());
                        listLayout.addView(columnView);
                    }
                    titleContainer.setOnClickListener(view12 -> tvMore.performClick());
                    tvMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("0".equals(typeData.getMore()))
                                return;
                            ActivityRequestContext context = new ActivityRequestContext();
                            context.setStockName(stockName);
                            context.setInnerCode(innerCode);
                            baseActivity.moveNextActivity(ProfileCompanyActivity.class, context);
                        }
                    });
                } else if ("5".equals(typeData.getType())) {
                    // Type "5" draws a pie chart instead of the title and rows, with the section
                    // name as the pie title. In each String[] row, index 0 is the legend label and
                    // index 1 is the value.
                    titleContainer.setVisibility(View.GONE);
                    anchorLine.setVisibility(View.GONE);
                    pieContainer.setVisibility(View.VISIBLE);

                    PieChartStyler.initPieChart(pieChart);
                    // The hole colour is set after the shared styling, so it takes precedence over
                    // any hole colour set there; skin mode 1 picks the dark colour and other modes
                    // pick C9.
                    if (MyApplication.SKIN_MODE == 1) {
                        pieChart.setHoleColor(baseActivity.getResColor(R.color.color_standard_black));
                    } else {
                        pieChart.setHoleColor(baseActivity.getResColor(R.color.C9));
                    }
                    tvPieTitle.setText(typeData.getName());

                    //饼图颜色
                    int[] colors = {
                            (Color.parseColor("#3f92d6")),
                            (Color.parseColor("#f9c854")),
                            (Color.parseColor("#ab9ce5")),
                            (Color.parseColor("#e9b5dd"))
                    };
                    // Slice colours are collected per parsed row rather than copied from the
                    // array, so slice i and colour i stay aligned. If row 1 fails to parse, the
                    // entries hold rows 0 and 2 and the colours hold colors[0] and colors[2]. The
                    // legend still uses colors[j], so each legend dot matches its slice.
                    ArrayList<Integer> pieColors = new ArrayList<>();
                    ArrayList<PieEntry> pieEntries = new ArrayList<>();
                    for(int j = 0; j < ((ProfileHomeResponse.ProfileHomeItemArray)typeData).getList().size(); j++) {
                        String[] itemData = ((ProfileHomeResponse.ProfileHomeItemArray) typeData).getList().get(j);

                        // The value is parsed after stripping "%", so "35.2%" becomes 35.2f. A
                        // non-numeric value gets no slice. The legend keeps the raw
                        // text, including the percent sign.
                        try {
                            float chartTab1Value = Float.parseFloat(itemData[1].replace("%", ""));
                            pieEntries.add(new PieEntry(chartTab1Value));
                            pieColors.add(colors[j]);
                        } catch (NumberFormatException e) {
                            // no slice for this row; its legend row is still shown below
                        }

                        // A legend row is added for every data row, parsed or not. The legend
                        // belongs to this freshly inflated section view, so it starts empty on
                        // each build.
                        View pieLegendItem = inflater.inflate(R.layout.profile_home_pie_item_skin, null);
                        CircleImageView ivLegendIcon = (CircleImageView) pieLegendItem.findViewById(R.id.iv_legend_icon);
                        TextView tvLegendName = (TextView) pieLegendItem.findViewById(R.id.tv_legend_name);
                        TextView tvLegendRatio = (TextView) pieLegendItem.findViewById(R.id.tv_legend_ratio);

                        ivLegendIcon.setImageDrawable(new ColorDrawable(colors[j]));
                        tvLegendName.setText(itemData[0]);
                        tvLegendRatio.setText(itemData[1]);

                        pieLegend.addView(pieLegendItem);
                    }

                    PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
                    pieDataSet.a(1f);
                    pieDataSet.d(1F);
                    pieDataSet.e(true);
                    pieDataSet.b(pieColors);
                    pieDataSet.c(false);
                    // The chart receives one data set built from the parsed slices. Passing null
                    // to highlightValues clears any highlighted slice, and invalidate then
                    // triggers a redraw.
                    pieChart.setData(new PieData(pieDataSet));
                    pieChart.highlightValues((Highlight[]) null);
                    pieChart.invalidate();
                } else if ("6".equals(typeData.getType())) {
                    // Type "6" shows name/value rows, sets the link text to the section date and
                    // opens the shareholder page. In night mode its rows alternate between
                    // list_item_bg_night and tool_bar_new, unlike type "4".
                    tvTitle.setText(typeData.getName());
                    if ("1".equals(typeData.getMore())) {
                        tvMore.setVisibility(View.VISIBLE);
                    }
                    else {
                        tvMore.setCompoundDrawables(null, null, null, null);
                    }
                    tvMore.setText(typeData.getDate());

                    ProfileHomeResponse.ProfileHomeItemKey dataList = (ProfileHomeResponse.ProfileHomeItemKey) typeData;
                    if (StringUtils.isEmpty(dataList.getList())) {
                        //使用印花空（emptyview）
                        tvEmpty.setVisibility(View.VISIBLE);
                        listLayout.setVisibility(View.GONE);
                    }
                    listLayout.removeAllViews();
                    for (int j = 0; j < dataList.getList().size(); j++) {
                        ProfileItemData data = dataList.getList().get(j);
                        View columnView = inflater.inflate(R.layout.profile_column_two_item2_skin, null);
                        View itemLayout = columnView.findViewById(R.id.itemLayout);
                        TextView tab0 = (TextView) columnView.findViewById(R.id.tv_tab0);
                        TextView tab2 = (TextView) columnView.findViewById(R.id.tv_tab2);

                        if (j % 2 == 0) {
                            if (MyApplication.SKIN_MODE == 0) {
                                itemLayout.setBackgroundColor(baseActivity.getResColor(R.color.C18));
                            } else {
                                itemLayout.setBackgroundColor(baseActivity.getResColor(R.color.list_item_bg_night));
                            }
                        } else {
                            if (MyApplication.SKIN_MODE == 0) {
                                itemLayout.setBackgroundColor(baseActivity.getResColor(R.color.white));
                            } else {
                                itemLayout.setBackgroundColor(baseActivity.getResColor(R.color.tool_bar_new));
                            }
                        }

                        tab0.setText(data.getName());
                        tab2.setText(data.getVal());
                        listLayout.addView(columnView);
                    }
                    titleContainer.setOnClickListener(view12 -> tvMore.performClick());
                    tvMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("0".equals(typeData.getMore()))
                                return;
                            ActivityRequestContext context = new ActivityRequestContext();
                            context.setStockName(stockName);
                            context.setInnerCode(innerCode);
                            baseActivity.moveNextActivity(ProfileShareholderActivity.class, context);
                        }
                    });
                } else if ("7".equals(typeData.getType())) {
                    // Type "7" rows are String[] triples shown in three columns, and the section
                    // links to the dividend list page.
                    tvTitle.setText(typeData.getName());
                    if ("1".equals(typeData.getMore())) {
                        tvMore.setVisibility(View.VISIBLE);
                    }
                    else {
                        tvMore.setCompoundDrawables(null, null, null, null);
                    }

                    // Unlike the other list types, this casts to the array-backed subtype. Every
                    // row must hold at least three strings, since index 2 is read below.
                    ProfileHomeResponse.ProfileHomeItemArray dataList = (ProfileHomeResponse.ProfileHomeItemArray) typeData;
                    if (StringUtils.isEmpty(dataList.getList())) {
                        //使用印花空（emptyview）
                        tvEmpty.setVisibility(View.VISIBLE);
                        listLayout.setVisibility(View.GONE);
                    }
                    listLayout.removeAllViews();
                    for (int j = 0; j < dataList.getList().size(); j++) {
                        String[] itemData = dataList.getList().get(j);
                        View columnView = inflater.inflate(R.layout.profile_column_three_item_skin, null);
                        View itemLayout = columnView.findViewById(R.id.itemLayout);
                        TextView tab0 = (TextView) columnView.findViewById(R.id.tv_tab0);
                        TextView tab1 = (TextView) columnView.findViewById(R.id.tv_tab1);
                        TextView tab2 = (TextView) columnView.findViewById(R.id.tv_tab2);
                        if (j % 2 == 0) {
                            if (MyApplication.SKIN_MODE == 0) {
                                itemLayout.setBackgroundColor(baseActivity.getResColor(R.color.C18));
                            } else {
                                itemLayout.setBackgroundColor(baseActivity.getResColor(R.color.list_item_bg_night));
                            }
                        } else {
                            if (MyApplication.SKIN_MODE == 0) {
                                itemLayout.setBackgroundColor(baseActivity.getResColor(R.color.white));
                            } else {
                                itemLayout.setBackgroundColor(baseActivity.getResColor(R.color.tool_bar_new));
                            }
                        }
                        // Row 0 is the column heading and uses C4 text. Later rows use C1 in day
                        // mode and white otherwise.
                        if (j == 0) {
                            tab0.setTextColor(baseActivity.getResColor(R.color.C4));
                            tab1.setTextColor(baseActivity.getResColor(R.color.C4));
                            tab2.setTextColor(baseActivity.getResColor(R.color.C4));
                        } else {
                            tab0.setTextColor(baseActivity.getResColor(
                                    MyApplication.SKIN_MODE == 0 ? R.color.C1 : R.color.white));
                            tab1.setTextColor(baseActivity.getResColor(
                                    MyApplication.SKIN_MODE == 0 ? R.color.C1 : R.color.white));
                            tab2.setTextColor(baseActivity.getResColor(
                                    MyApplication.SKIN_MODE == 0 ? R.color.C1 : R.color.white));
                        }

                        tab0.setText(itemData[0]);
                        tab1.setText(itemData[1]);
                        tab2.setText(itemData[2]);
                        listLayout.addView(columnView);
                    }
                    titleContainer.setOnClickListener(view12 -> tvMore.performClick());
                    tvMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("0".equals(typeData.getMore()))
                                return;
                            ActivityRequestContext context = new ActivityRequestContext();
                            context.setStockName(stockName);
                            context.setInnerCode(innerCode);
                            baseActivity.moveNextActivity(ProfileDividendListActivity.class, context);
                        }
                    });
                } else {
                    //other types
                    isPassProcess = true;
                }
                // Only recognised types reach the layout, in the order they came in the response.
                if (!isPassProcess) typeListLayout.addView(view);
            }
        }
    }

    @Override
    protected void onReload() {
        // Called by the placeholder's reload action; sends the request again.
        refreshData();
    }

    @Override
    public void onRequestResult(int requestId, String responseData, String requestData) {
        // Handles only ID 586. Before parsing, the loading view is hidden and, while a mask
        // placeholder is shown, the list is hidden as well, so both steps happen even for an
        // unparsable or failed reply.
        if(requestId == 586) {
            if(getLoadingView() != null) {
                getLoadingView().hide();
            }
            if(MaskPlaceHolderView.isMaskShown()) {
                recyclerView.setVisibility(View.GONE);
            }
            // The element type ProfileHomeBaseType is registered with
            // ProfileHomeResponse.BaseModelAdapter, so that adapter builds the section objects.
            // The subtype casts in buildTypeSections and updateTabContent rely on what it
            // produces.
            ProfileHomeResponse response = JsonResolver.parse(responseData, ProfileHomeResponse.class,
                    new TypeToken<ProfileHomeResponse.ProfileHomeBaseType>() {}.getType(),
                    new ProfileHomeResponse.BaseModelAdapter());
            // A null parse result or a status other than "success" leaves the previous response
            // and views unchanged.
            if(response == null) return;
            if("success".equals(response.getStatus())) {
                // Stored before applyResponse because updateTabContent reads this field, not the
                // parameter.
                this.response = response;
                applyResponse(response);
            }
        }
    }

    @Override
    public void onUserVisibleChanged(boolean isVisibleToUser) {
        super.onUserVisibleChanged(isVisibleToUser);
    }

    /**
     * Adapter for the tab rows below the header; each String[] fills three columns of one shared
     * three-column layout.
     */
    private class ProfileHomeAdapter extends RecyclerListBaseAdapter {

        ProfileHomeAdapter(Context mContext){
            this.mContext = mContext;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            // Every row uses the same layout, and viewType is ignored.
            return new ProfileHomeHolder(LayoutInflater.from(mContext).inflate(R.layout.profile_column_three_item_skin,parent,false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // mDataList comes from the base adapter and is filled by setDataList in
            // updateTabContent.
            String[] dataRow = mDataList.get(position);
            final ProfileHomeHolder viewHolder = (ProfileHomeHolder) holder;
            // Backgrounds alternate by position. In night mode even rows use list_item_bg_night
            // and odd rows use tool_bar_new.
            if(position % 2 == 0) {
                if(MyApplication.SKIN_MODE == 0) {
                    viewHolder.itemLayout.setBackgroundColor(baseActivity.getResColor(R.color.C18));
                }
                else {
                    viewHolder.itemLayout.setBackgroundColor(baseActivity.getResColor(R.color.list_item_bg_night));
                }
            }
            else {
                if(MyApplication.SKIN_MODE == 0) {
                    viewHolder.itemLayout.setBackgroundColor(baseActivity.getResColor(R.color.white));
                }
                else {
                    viewHolder.itemLayout.setBackgroundColor(baseActivity.getResColor(R.color.tool_bar_new));
                }
            }
            // Position 0 is the heading row and gets C4 text. Every other row has its colours set
            // explicitly, because a recycled holder may still carry the heading or marker colour
            // from an earlier bind.
            if(position == 0) {
                viewHolder.column0Text.setTextColor(baseActivity.getResColor(R.color.C4));
                viewHolder.column1Text.setTextColor(baseActivity.getResColor(R.color.C4));
                viewHolder.column2Text.setTextColor(baseActivity.getResColor(R.color.C4));
            }
            else {
                viewHolder.column0Text.setTextColor(baseActivity.getResColor(
                        MyApplication.SKIN_MODE == 0 ? R.color.C1 : R.color.white));
                viewHolder.column1Text.setTextColor(baseActivity.getResColor(
                        MyApplication.SKIN_MODE == 0 ? R.color.C1 : R.color.white));
                viewHolder.column2Text.setTextColor(baseActivity.getResColor(
                        MyApplication.SKIN_MODE == 0 ? R.color.C1 : R.color.white));
            }
            viewHolder.column0Text.setText(dataRow[0]);
            viewHolder.column1Text.setText(dataRow[1]);
            viewHolder.column2Text.setText(dataRow[2]);
            // A "1_" marker colours the first two columns C13 and removes the marker, while "0_"
            // only removes it. replace drops every occurrence, not just the prefix, so "1_A1_B"
            // shows as "AB". The third column keeps the colour set above.
            if(dataRow[0].startsWith("1_")) {
                viewHolder.column0Text.setTextColor(baseActivity.getResColor(R.color.C13));
                viewHolder.column1Text.setTextColor(baseActivity.getResColor(R.color.C13));
                viewHolder.column0Text.setText(dataRow[0].replace("1_", ""));
            }
            else if(dataRow[0].startsWith("0_")) {
                viewHolder.column0Text.setText(dataRow[0].replace("0_", ""));
            }
            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

        /**
         * Caches the row container and its three column views, so binding needs no view lookups.
         */
        class ProfileHomeHolder extends RecyclerView.ViewHolder {

            final View itemView;
            View itemLayout;
            TextView column0Text;
            TextView column1Text;
            TextView column2Text;

            public ProfileHomeHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                itemLayout = itemView.findViewById(R.id.itemLayout);
                column0Text = (TextView) itemView.findViewById(R.id.tv_tab0);
                column1Text = (TextView) itemView.findViewById(R.id.tv_tab1);
                column2Text = (TextView) itemView.findViewById(R.id.tv_tab2);
            }
        }
    }

}
