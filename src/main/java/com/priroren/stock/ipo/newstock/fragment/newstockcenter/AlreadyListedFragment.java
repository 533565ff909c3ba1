/*
 * Shows already-listed new stocks in a two-panel sortable list that loads the first time the
 * fragment becomes visible. onFirstVisible seeds the per-column sort states, builds the list and
 * adapter, and sends request 814 with the current sortType, order and user token. updateViewData
 * accepts only responses carrying this fragment's tag, parses them and swaps the dataList field
 * that the inner adapter reads directly. Header clicks go through mapSortType, cycleColumnState
 * and getArrowIcon, which together set sortType and order before each new request, and row or cell
 * taps all end in openStockDetail.
 */
package com.priroren.stock.ipo.newstock.fragment.newstockcenter;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ipo.newstock.activity.NewStockCenterActivity;
import com.priroren.stock.ipo.newstock.bean.AlreadyListedData;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.PanelListView.BaseListAdapter;
import com.priroren.stock.ui.component.PanelListView.ListItemHolder;
import com.priroren.stock.ui.component.PanelListView.NewStockTwoListView;
import com.priroren.stock.ui.component.expandtx.ExpandableTextView;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class AlreadyListedFragment extends BaseLazyLoadFragment implements NewStockCenterActivity.Refreshable {

    /**
     * Thirteen titles; a title's array index is the column id used by columnStates, mapSortType
     * and the header click callback.
     */
    private static final String[] columnTitles = { "现价", "累计涨跌幅", "上市日", "暗盘涨跌幅", "首日涨跌幅", "认购倍数", "行业", "保荐人",
            "发行定价", "总市值", "一手中签率", "绿鞋机制", "基石投资者" }; // 列标题数组
/**
 * Ids 6, 7, 11 and 12 are also the columns for which mapSortType returns -1, so header clicks on
 * them change nothing.
 */
private static final int[] columnIds = { 6, 7, 11,  12}; // 不支持排序的列下标

    private NewStockTwoListView listView;

    private List<AlreadyListedData.DataBean> dataList = new ArrayList<AlreadyListedData.DataBean>();
    private AlreadyListedAdapter adapter;
    /**
     * Looked up once when the fragment is constructed and used only to style the delay tag in
     * bindView.
     */
    private StockTypeService stockTypeService = (StockTypeService) ServiceLocator.getService(StockTypeService.class);
    /**
     * Maps column id to sort state: 0 and 1 show the arrows chosen in getArrowIcon, and 2 means no
     * arrow, with the all-state image shown instead.
     */
    private SparseIntArray columnStates = new SparseIntArray();
    /**
     * Server sort code sent as "sort"; 3 is the code mapSortType gives the listing-date column,
     * which setupListView makes the default sort column.
     */
    private int sortType = 3;
    private int columnIndex = 0;
    private int sortState=2;
    /**
     * Sent as "order"; getArrowIcon sets it to 1 for state 0 and 0 for state 1, and it keeps its
     * last value when a column returns to state 2.
     */
    private int order = 0;

    /**
     * 获取列标题当前排序状态
     */
    private int getColumnState(int columnIndex) {
        // SparseIntArray.get returns 0 for a key never added, so an unknown column reads as state
        // 0.
        return columnStates.get(columnIndex);
    }

    /***
     * 获取对应的列标题图片状态
     *
     * @param currState
     *            当前列标题图片状态
     * @return
     */
    private int getArrowIcon(int currState) {
        // Any state other than 0 or 1 returns 0 and leaves order unchanged; updateHeaderIcon only
        // reaches this for states 0 and 1.
        int arrowRes = 0;
        if (currState == 0) {// 正序
            arrowRes = 2131232691;
            order = 1;
        } else if (1 == currState) {// 逆序
            order = 0;
            arrowRes = 2131231497;
        }
        return arrowRes;
    }

    /**
     * 列标题排序状态集合
     */
    private void initColumnStates() {
        // Only column 1 starts at state 0 and the rest at 2, but setupListView's
        // cycleColumnState(2) then moves column 2 to 0 and resets column 1 to 2.
        for (int i = 0; i < columnTitles.length; i++) {
            if (i == 1) {
                columnStates.append(i, 0);
            }
            else {
                columnStates.append(i, 2);
            }
        }
    }

    private void setupListView() {
        // 配置NewStockTwoListView
        listView.setColumnTitleName("名称/代码");
        listView.setTitleLayout(R.layout.layout_new_stock_list_listed_header, false);
        listView.setNameColumnWidth(127);
        listView.setHeaderListData(columnTitles);
        adapter = new AlreadyListedAdapter(baseActivity, dataList, R.layout.already_horizontal_item_layout);
        listView.setAdapter(adapter);
        // Listing date, column 2, is passed as the default, matching the initial sortType of 3,
        // and columnIds lists the columns without sorting.
        listView.setDefaultSortColumn(2, true, columnIds);

        // Moves column 2 from its initial 2 to 0 (3 % 3) so the state table agrees with the
        // default sort column.
        cycleColumnState(2);

        listView.setOnItemClick(this::onItemClick);
        listView.setOnHeaderImageChangeClickListener(this::onHeaderImageChange);

        listView.setBackgroundColor(StockUtils.getColorById(MyApplicationLike.isDaySkin() ?
                R.color.C911 : R.color.C911_night));
        listView.setLoadingRefreshEnable(false);
    }

    private void onItemClick(AdapterView parent, View view, int position, long id) {
        // Looks up dataList one below the position the list reports.
        openStockDetail(dataList, position - 1);
    }

    private void onHeaderImageChange(int columnId, ImageView freshState, ImageView allState) {
        // Recorded before the sortable check, so a click on a column without sorting still
        // overwrites it.
        columnIndex = columnId;
        // mapSortType also stores the column's sort code in sortType; columns 6, 7, 11 and 12 stop
        // here with their states untouched.
        if (-1 == mapSortType(columnId)) return;
        cycleColumnState(columnId);
        // State 2 follows the third click: the arrow is hidden, the all-state image shown, and
        // data reloads with whatever sortType and order then hold.
        if(getColumnState(columnId)==2){
            allState.setVisibility(View.VISIBLE);
            freshState.setVisibility(View.GONE);
            columnIndex = 0;
            requestData();
        }else {
            allState.setVisibility(View.GONE);
            freshState.setVisibility(View.VISIBLE);
            updateHeaderIcon(columnId, freshState);
            requestData();
        }

    }



    private void onRetryClick(View view) {
        requestData();
    }

    /**
     * The arguments bundle is empty, and nothing in this class reads it.
     */
    public static AlreadyListedFragment newInstance() {
        AlreadyListedFragment fragment = new AlreadyListedFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Advances the clicked column through 0, 1, 2 and back to 0, and sets every other column to 2,
     * so at most one column shows an arrow. Example: column 0 at 2 goes to 0 on the first click
     * (order 1), to 1 on the second (order 0) and to 2 on the third. The loop index equals the key
     * because initColumnStates appended keys 0 through 12 in order.
     */
    private void cycleColumnState(int columnIndex) {
        int currState = getColumnState(columnIndex);
        int newState = currState + 1;

        for (int i = 0; i < columnStates.size(); i++) {
            if (i == columnIndex) {
                columnStates.put(columnIndex, newState % 3);
            } else {
                columnStates.put(i, 2);
            }
        }
    }

    @Override
    public void reloadData() {
        // adapter exists only after onFirstVisible has run setupListView, so a refresh from the
        // activity before that is ignored.
        if(null!=adapter){
            requestData();
        }

    }


    private View rootView;
    private FrameLayout tipContainer;
    private View loadingView;

    /**
     * Attached to every request and compared in updateViewData, so responses for other requesters
     * are dropped.
     */
    protected final String tag = this.getClass().getSimpleName();

    @Override
    protected void initView(View view) {
        rootView = view;

        tipContainer = view. findViewById(R.id.tip_container);
        listView = view. findViewById(R.id.listView);

        loadingView = view.findViewById(R.id.loadingView);
    }

    @Override
    protected void netChanged(boolean isConnect){
        super.netChanged(isConnect);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_stock_already_listed;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Column states must exist before setupListView cycles column 2, and setTipView runs
        // before getTipsHelper shows the loading state.
        initColumnStates();
        setupListView();
        setTipView(tipContainer );
        requestData();
        getTipsHelper().showLoading(true, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void requestData() {
        // Request 814 carries sort, order and the user token; its result arrives in updateViewData
        // or responseErrorCallBack.
        ActivityRequestContext imageRequestData = new ActivityRequestContext();
        imageRequestData.setRequestID(814);
        List<KeyValueData> valueDataList = new ArrayList<>();
        valueDataList.add(new KeyValueData("sort", sortType));
        valueDataList.add(new KeyValueData("order", order));
        valueDataList.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        imageRequestData.setKeyValueDatas(valueDataList);
        // 添加唯一标识
        imageRequestData.setTag(tag);
        addRequestToRequestCache(imageRequestData);
    }

    @Override
    public void responseErrorCallBack(int requestId, Exception e) {
        super.responseErrorCallBack(requestId, e);
        if (814 == requestId) {
            ToastTool.showToast("已上市加载失败，请刷新页面");
            if (null != getTipsHelper()) {
                getTipsHelper().hideLoading();
                // alreadyListedData holds the last parse result, so the error view with retry
                // appears only when no response has parsed to a non-null value; otherwise the
                // current rows stay on screen.
                if (null == alreadyListedData) {
                    getTipsHelper().showError("", this::onRetryClick);
                }
            }
        }
    }

    /**
     * Reassigned on every 814 response, including to null when parsing fails.
     */
    private AlreadyListedData alreadyListedData;

    @Override
    public void updateViewData(int requestId, String result, String tag) {
        AppLogger.logWithClassTag(this, "tag " + tag);
        // Responses whose tag differs from this fragment's class name are ignored before any view
        // changes.
        if (!this.tag.equals(tag)) return;
        if (null != getTipsHelper())
            getTipsHelper().hideLoading();
        if (null!=listView)
        {
            listView.finishRefresh();
        }

        if (814 == requestId) {
            alreadyListedData = CommonDataParser.fromJson2(result, AlreadyListedData.class);
            if (null == alreadyListedData || StockCommonUtils.isListEmpty(alreadyListedData.getData())) {

                // On a null parse or an empty list, loadingView is made visible and dataList keeps
                // its earlier rows.
                setLoadingVisible(true);
                return;
            }
            setLoadingVisible(false);
            // Replacing the field is enough: the adapter's getCount and bindView read this field,
            // not the list given to its constructor.
            dataList = alreadyListedData.getData();
            adapter.notifyDataSetChanged();

        }
    }

    private void setLoadingVisible(boolean visible) {
        // The null check makes this a no-op when initView found no loadingView.
        if (loadingView!=null) {
            loadingView.setVisibility(visible? View.VISIBLE: View.GONE);
        }
    }

    /**
     * 更新排序方式对应排序类型
     *
     * @param columnId
     *            列标题对应下标
     * @return 不支持排序的列返回 -1
     */
    private int mapSortType(int columnId) {
        // Column ids skip 6 and 7, so columns 8, 9 and 10 map to codes 7, 8 and 9; the returned 0
        // only marks a sortable column, while the code itself goes into sortType.
        switch (columnId) {
            case 0:// 现价
                sortType = 1;
                break;
            case 1:// 累计涨跌幅
                sortType = 2;
                break;
            case 2:// 上市时间
                sortType = 3;
                break;
            case 3:// 暗盘涨跌幅
                sortType = 4;
                break;
            case 4:// 首日涨跌幅
                sortType = 5;
                break;
            case 5:// 认购倍数
                sortType = 6;
                break;
            case 8:// 发行定价
                sortType = 7;
                break;
            case 9:// 总市值
                sortType = 8;
                break;
            case 10:// 一手中签率
                sortType = 9;
                break;
            default:
                return -1;
        }
        return 0;
    }

    /**
     * 更新头部列图片状态
     */
    private void updateHeaderIcon(int columnId, ImageView freshState) {
        // The clicked column's state is passed in, so order follows that column before
        // requestData reads it.
        freshState.setImageResource(getArrowIcon(getColumnState(columnId)));
    }

    private void openStockDetail(List<AlreadyListedData.DataBean> dataList, int position) {
        AlreadyListedData.DataBean item = dataList.get(position);
        // The item's detailMarket supplies both the market code id lookup and the market string,
        // while innerCode, stock code and name identify the stock.
        ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(item.getDetailMarket())),String.valueOf(item.getInnerCode()),item.getStockCode(), item.getStockName(),String.valueOf(item.getDetailMarket()));
    }

    /**
     * Binds each row from the fragment's dataList by position and routes row, price and
     * cumulative-change taps to openStockDetail.
     */
    public class AlreadyListedAdapter extends BaseListAdapter<AlreadyListedData.DataBean> {

        public AlreadyListedAdapter(Context c, List<AlreadyListedData.DataBean> data,
                                   int layoutRes) {
            super(c, data, layoutRes);
        }

        private void onRowClick(int position, View view){
            openStockDetail(dataList,position);
        }

        private void onPriceClick(int position, View view){
            openStockDetail(dataList,position);
        }

        private void onRateClick(int position, View view){
            openStockDetail(dataList,position);
        }

        @Override
        public void bindView(ListItemHolder holder, AlreadyListedData.DataBean dataBean, int p,
                             ArrayList<View> views) {
            // Any exception while binding is printed and swallowed, leaving the row with whatever
            // was set before the failure.
            try {
                // Reads the outer dataList at p rather than the dataBean argument.
                AlreadyListedData.DataBean item = dataList.get(p);
                // The name's text size comes from its length via getTextSizeByLength, with 16
                // passed as the base size.
                holder.setTextSize(R.id.text1, StockQuoteFormatter.getTextSizeByLength(item.getStockName(),16));
                holder.setText(R.id.text1, item.getStockName());
                holder.setText(R.id.text2_child, String.valueOf(item.getStockCode()));
                TextView marketTag = (TextView) holder.getView(R.id.text2_market);
                StockQuoteFormatter.setMarketTag(String.valueOf(item.getDetailMarket()),marketTag);
                TextView objStr = (TextView) holder.getView(R.id.text2_use_stk_start);
                // The listing-day and delay tags show only when their flag equals 1; any other
                // value hides them.
                objStr.setVisibility(1==item.getIsListingDay()?View.VISIBLE:View.GONE);
                TextView isDelay = (TextView) holder.getView(R.id.text2_is_delay);
                stockTypeService.styleDelayTag(isDelay);
                isDelay.setVisibility(1==item.getIsDelay()?View.VISIBLE:View.GONE);
                holder.setText(R.id.text2, StockQuoteFormatter.stripSignOrDash(item.getLastPrice()));
                holder.setText(R.id.text3,item.getTotalUpDownRate());
                holder.setText(R.id.text4,item.getListingDate());
                holder.setText(R.id.text5,item.getAnPanUpDownRate());
                holder.setText(R.id.text6,item.getFirstUpDownRate());
                holder.setText(R.id.text7,item.getSubMultiplier());
                holder.setText(R.id.text8,item.getIndustry());
                ((TextView)holder.getView(R.id.text8)).setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                ExpandableTextView sponsors = (ExpandableTextView) holder.getView(R.id.text9);
                sponsors.setText(item.getSponsor());
                ((TextView)holder.getView(R.id.text9)).setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                holder.setText(R.id.text10,item.getListingPrice());
                holder.setText(R.id.text11,item.getMarketValue());
                holder.setText(R.id.text12,item.getOneHandRate());
                // Flag 1 shows 有 and any other value shows 无, for both the green-shoe and
                // cornerstone columns.
                holder.setText(R.id.text13,1==item.getGreenShoeOption()?"有":"无");
                holder.setText(R.id.text14,1 == item.getCornerstoneInvestor()?"有":"无");
                ((TextView)holder.getView(R.id.text13)).setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                ((TextView)holder.getView(R.id.text14)).setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                // Price and the three change-rate columns are coloured by
                // StockQuoteFormatter.getColorForText from the same strings they display.
                holder.setTextColor(R.id.text2, StockQuoteFormatter.getColorForText(item.getLastPrice()));
                holder.setTextColor(R.id.text3, StockQuoteFormatter.getColorForText(item.getTotalUpDownRate()));
                holder.setTextColor(R.id.text5, StockQuoteFormatter.getColorForText(item.getAnPanUpDownRate()));
                holder.setTextColor(R.id.text6, StockQuoteFormatter.getColorForText(item.getFirstUpDownRate()));
                sponsors.setTextColor(MyApplicationLike.isDayMode()? StockUtils.getColorById(R.color.C905):StockUtils.getColorById(R.color.C905_night));

                LinearLayout rootLayout = (LinearLayout) holder.getView(R.id.curList);
                // Listeners are set on every bind, so a reused row view opens the stock for its
                // current position p.
                rootLayout.setOnClickListener(v->onRowClick(p,v));
                holder.getView(R.id.text2).setOnClickListener(v->onPriceClick(p,v));
                holder.getView(R.id.text3).setOnClickListener(v->onRateClick(p,v));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getCount() {
            // Counts the fragment's dataList, so the row count follows each reassignment in
            // updateViewData.
            if(dataList.size() > 0)
            {
                return dataList.size();
            }
            return 0;
        }
    }


}
