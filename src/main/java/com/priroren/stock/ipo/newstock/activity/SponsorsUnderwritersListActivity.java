/*
 * Shows a searchable, sortable list of sponsor or underwriter rows, and opens a history screen for
 * the row the user taps. onCreate seeds the per-column sort states, binds the views, configures
 * the two-panel list and its header, then sends the first request. Each header sort tap,
 * smart-sort checkbox change, search edit or pull-to-refresh calls refreshData. refreshData builds
 * a request from the shared keyword, sortColumn, sort states and smartSortMode. updateViewData
 * parses the reply and refills dataList in place so that the adapter redraws.
 */
package com.priroren.stock.ipo.newstock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.priroren.stock.R;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ipo.newstock.bean.SponsorsUnderwritersListData;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.PanelListView.NewStockTwoListView;
import com.priroren.stock.ui.component.PanelListView.BaseListAdapter;
import com.priroren.stock.ui.component.PanelListView.ListItemHolder;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StockUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * listType, read from the launching intent, picks the header titles in initData and the request ID
 * (822 or 823) in refreshData, and is passed on to the history screen when a row is tapped.
 */
public class SponsorsUnderwritersListActivity extends SystemBasicSubActivity {

    private View view_status_place_holder;
    private TextView tv_title;
    private ImageView iv_back;
    private EditText et_search_input;
    private NewStockTwoListView two_list_view;
    private TextView tv_empty;

    /**
     * 0 or 1; any other value leaves headerTitles empty and the request ID unset.
     */
    private int listType = 0;

    /**
     * Null until the first search edit; refreshData sends it only when it is non-empty, so an
     * empty search box returns the unfiltered list.
     */
    private String keyword;

    //列表数据
    private static final String[] defaultTitles = new String[]{"", "暗盘上涨数量", "首日上涨数量", "首日平均涨幅"};
    private static final String[] alternateTitles = new String[]{"", "暗盘上涨数量", "首日上涨数量", "首日平均涨幅"};

    /**
     * The adapter's backing rows, also read by getCount and by row taps, so updateViewData clears
     * and refills this same list instead of assigning a new one.
     */
    private List<SponsorsUnderwritersListData.DataBean> dataList = new ArrayList<>();

    private String defaultKey = StockUtils.usMarginSellUrl;
    /**
     * Replaced in initData by defaultTitles or alternateTitles, depending on listType, before it
     * is handed to the list header.
     */
    private String[] headerTitles = new String[]{};

    /**
     * 智能排序：0 关闭，1 开启
     */
    private int smartSortMode;
    /**
     * 排序所用的列
     */
    private int sortColumn;
    /**
     * 排序状态
     */
    private SparseIntArray sortStates = new SparseIntArray();

    /**
     * 获取当前排序状态
     */
    private int getSortState(int columnIndex) {
        // SparseIntArray.get returns 0 for a key that was never stored, so an unknown column reads
        // as state 0.
        return sortStates.get(columnIndex);
    }

    private int getSortIcon(int columnIndex) {
        // State 0 and state 1 each map to a drawable resource. State 2 maps to 0, meaning no
        // image.
        return getSortState(columnIndex) == 0 ? 2131231497 : 1 == getSortState(columnIndex) ? 2131232691 : 0;
    }

    private void initSortStates() {
        for (int i = 0; i < defaultTitles.length; i++) {
            // Starts column 1 at state 0 and every other column at state 2. initData then cycles
            // column 0, which leaves column 0 at 0 and all others at 2.
            if (i == 1) {
                sortStates.append(i, 0);
            } else {
                sortStates.append(i, 2);
            }
        }
    }

    List<SponsorsUnderwritersListData.DataBean> resultList = new ArrayList<>();

    private int pageIndex = 0;


    @Override
    protected void setLayout() {
        setContentView(R.layout.new_stock_sponsors_list);
    }

    /**
     * The list type travels as the "listType" extra, and onCreate reads it back with a default of
     * 0.
     */
    public static void start(Context context, int listType) {
        Intent intent = new Intent(context, SponsorsUnderwritersListActivity.class);
        intent.putExtra("listType", listType);
        context.startActivity(intent);
    }

    private void initData() {
        switch (listType) {
            case 0:
                tv_title.setText("");
                et_search_input.setHint("");
                two_list_view.setColumnTitleName("");
                headerTitles = defaultTitles;
                break;
            case 1:
                tv_title.setText("");
                et_search_input.setHint("");
                two_list_view.setColumnTitleName("");
                headerTitles = alternateTitles;
                break;
        }

        // Fixed width for the frozen name column, set before the header and adapter are attached.
        two_list_view.setNameColumnWidth(217);
        two_list_view.setHeaderLayout(R.layout.layout_new_stock_sponsors_header, true);
        iv_back.setOnClickListener(v -> onBackClick(v));
        two_list_view.setHeaderListData(headerTitles);
        listAdapter = new SponsorListAdapter(this, dataList, R.layout.sponsors_list_short_item);
        two_list_view.setAdapter(listAdapter);
        // Marks column 0 as the initial sort header. The following cycleSortState(0) turns its
        // state from 2 into 0, so the first request sends sort=1, order=1.
        two_list_view.initSortHeader(0, true, null);
        cycleSortState(0);

        two_list_view.setOnItemClick((adapter, view1, position, id) -> onListItemClick(adapter, view1, position, id));
        two_list_view.setOnHeaderImageChangeClickListener((moduleIndex, iv_order_up, iv_order_down) -> onHeaderImageClick(moduleIndex, iv_order_up, iv_order_down));
        two_list_view.setOnRefreshListener(() -> refreshData());
        two_list_view.setOnHeaderCheckBoxChangeClickListener(isCheck -> onHeaderCheckChanged(isCheck));
        et_search_input.addTextChangedListener(searchWatcher);
    }

    private void initView() {
        view_status_place_holder = findViewById(R.id.topSpace);
        tv_title = findViewById(R.id.titleTxt);
        iv_back = findViewById(R.id.titleBackImg);
        et_search_input = findViewById(2131302375);
        two_list_view = findViewById(2131300641);
        tv_empty = findViewById(2131297937);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class sees it during creation. The views are then
        // bound here by initView.
        findViews = false;
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            listType = getIntent().getIntExtra("listType", 0);
        }
        // Must run before initData, because initData calls cycleSortState, which reads and
        // rewrites these states. initView must also come before initData, which uses every bound
        // view.
        initSortStates();//默认列表序
        initView();
        initData();
        setTipView(two_list_view);
        refreshData();
        getTipsHelper().showLoadingTips(true, true);
    }

    /**
     * Each tap on a column's sort image advances that column through states 0, 1, 2 and resets the
     * others to 2. Example for column 2, starting from state 2: first tap gives 0, with the up
     * image showing the state-0 icon and the request sending sort=3, order=1. Second tap gives 1,
     * with the state-1 icon and order=0. Third tap gives 2, which shows the down image and falls
     * back to column 1.
     */
    private void onHeaderImageClick(int moduleIndex, ImageView iv_order_up, ImageView iv_order_down) {
        sortColumn = moduleIndex;
        cycleSortState(moduleIndex);
        if (getSortState(moduleIndex) == 2) {
            iv_order_down.setVisibility(View.VISIBLE);
            iv_order_up.setVisibility(View.GONE);
            // In state 2 the request falls back to column index 1, so it sends sort=2. Column 1
            // was just reset to state 2 by cycleSortState, so it also sends order=0.
            sortColumn = 1;
            refreshData();
        } else {
            iv_order_down.setVisibility(View.GONE);
            iv_order_up.setVisibility(View.VISIBLE);
            updateSortIcon(moduleIndex, iv_order_up);
            refreshData();
        }
    }

    private void onHeaderCheckChanged(boolean isCheck) {
        if (isCheck) {
            smartSortMode = 1;
        } else {
            smartSortMode = 0;
        }
        refreshData();

    }

    @Override
    public void onRequestErrorCallBack(int requestID, Exception error) {
        super.onRequestErrorCallBack(requestID, error);
        // 822 and 823 are the IDs refreshData assigns for listType 0 and 1, so only this screen's
        // list requests are handled here.
        if (822 == requestID ||
                823 == requestID) {
            ToastTool.showToast("");
            // Posted to the list view's message queue, so the loading tip is hidden on the UI
            // thread after the current work finishes.
            two_list_view.post(() -> hideLoadingTips());
        }
    }

    private void hideLoadingTips() {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
    }

    // 选中列的状态在 0、1、2 间循环，其余列重置为 2
    private void cycleSortState(int columnIndex) {
        // Modulo 3 wraps state 2 back to 0, so the cycle is 0, 1, 2, 0.
        int state = getSortState(columnIndex) + 1;
        // Walks positions 0 to size-1 as keys, which matches the keys 0 to 3 stored by
        // initSortStates.
        for (int i = 0; i < sortStates.size(); i++) {
            if (i == columnIndex) {
                sortStates.put(columnIndex, state % 3);
            } else {
                sortStates.put(i, 2);
            }
        }
    }

    private void updateSortIcon(int columnIndex, ImageView iv_order) {
        iv_order.setImageResource(getSortIcon(columnIndex));
    }

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimmed, so a query of only spaces becomes empty and is not sent as a keyword.
            String keyword = s.toString().trim();
            SponsorsUnderwritersListActivity.this.keyword = keyword;
            // Runs on every edit, so each keystroke sends a new request.
            refreshData();
        }
    };

    @Override
    protected void refreshData() {
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        // The same two IDs are matched in updateViewData and onRequestErrorCallBack, so the three
        // places must stay in step.
        if (0 == listType) {
            activityRequestContext.setRequestID(822);
        } else if (1 == listType) {
            activityRequestContext.setRequestID(823);
        }
        List<KeyValueData> parms = new ArrayList<>();
        if (!StringUtil.isEmpty(keyword)) {
            parms.add(new KeyValueData("keyword", keyword));
        }
        // sortColumn is zero-based, while the request expects it one-based. Column 0 is sent as 1.
        parms.add(new KeyValueData("sort", sortColumn + 1));
        // State 0 is sent as order 1. States 1 and 2 are both sent as order 0.
        int order = getSortState(sortColumn) != 0 ? 0 : 1;
        parms.add(new KeyValueData("order", order));
        parms.add(new KeyValueData("smartSort",smartSortMode));
        parms.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        activityRequestContext.setKeyValueDatas(parms);
        addRequestToRequestCache(activityRequestContext);
    }

    @Override
    public void netChanged(boolean isConnected) {

    }

    @Override
    public void updateViewData(int requestId, String returnJson) {
        AppLogger.logWithClassTag(this, "tag ");
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        two_list_view.finishRefresh();
        if (requestId == 822 ||
                requestId == 823
        ) {
            SponsorsUnderwritersListData datas = CommonDataParser.fromJson2(returnJson, SponsorsUnderwritersListData.class);
            // When the reply cannot be parsed, the empty view is shown and the previous rows stay
            // in the list.
            if (datas == null) {
                tv_empty.setVisibility(View.VISIBLE);

                return;
            } else {
                tv_empty.setVisibility(View.GONE);
            }
            resultList.clear();
            dataList.clear();

            resultList = datas.getData();

            // Copies the new rows into dataList, which the adapter and getCount read, and only
            // then notifies the adapter.
            dataList.addAll(resultList);
            listAdapter.notifyDataSetChanged();

            two_list_view.finishRefresh();
        }
    }

    private void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are offset by one because of the header row, so position 1 maps to dataList
        // index 0.
        if (position < 1) {
            return;//position 0 为表头
        }
        SponsorsUnderwritersListData.DataBean dataBean = dataList.get(position - 1);
        SponsorsUnderwritersHistoryListActivity.launch(this, listType, dataBean.getId(), dataBean.getCompany(), false);
    }

    private void onBackClick(View v) {
        finish();
    }

    SponsorListAdapter listAdapter;

    /**
     * Inner (non-static) class, so getCount reads the activity's dataList and convert reads
     * listType directly.
     */
    public class SponsorListAdapter extends BaseListAdapter<SponsorsUnderwritersListData.DataBean> {

        public SponsorListAdapter(Context context, List<SponsorsUnderwritersListData.DataBean> list, int resource) {
            super(context, list, resource);
        }

        @Override
        public void convert(ListItemHolder holder, SponsorsUnderwritersListData.DataBean bean, int position, ArrayList<View> convertViews) {
            // Any status other than 1 gets the second label, but the check below hides the label
            // unless the status is 1 or 2.
            int s = bean.getStatus();//状态：1 认购中，2 待上市
            if (1 == s) {
                holder.setText(2131302165, "" + (listType != 0 ? "" : "") + "认购中的新股");
            } else {
                holder.setText(2131302165, "" + (listType != 0 ? "" : "") + "待上市的新股");
            }
            TextView tv1 = (TextView) holder.getView(2131302165);
            if (1 == bean.getStatus() || 2 == bean.getStatus()) {
                tv1.setVisibility(View.VISIBLE);
            } else {
                tv1.setVisibility(View.GONE);
            }

            holder.setText(R.id.text1, bean.getCompany());
            holder.setText(R.id.text2, String.valueOf(bean.getSponsoredCount()));
            holder.setText(R.id.text3, String.valueOf(bean.getAnPanRaiseCount()));
            holder.setText(R.id.text4, String.valueOf(bean.getFirstRaiseCount()));
            holder.setText(R.id.text5, bean.getFirstAvgRaiseRate());
            // The colour is derived from the same rate string that is displayed in this column.
            holder.setTextColor(R.id.text5, StockQuoteFormatter.getRateColor(bean.getFirstAvgRaiseRate()));
        }

        @Override
        public int getCount() {
            // An empty dataList yields 0 rows, so nothing is drawn before the first reply arrives.
            if (dataList.size() > 0) {
                return dataList.size();
            } else {
                return 0;
            }
        }

    }
}
