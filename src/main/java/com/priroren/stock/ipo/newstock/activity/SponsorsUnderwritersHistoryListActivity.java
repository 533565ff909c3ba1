/*
 * Shows a sponsor's or underwriter's past listings in a sortable multi-column panel list, with its
 * currently subscribing stocks in a separate RecyclerView. onCreate reads the intent extras, sets
 * up sort states, views and both adapters, then refreshData queues one request whose ID is 824 or
 * 825 depending on listType. The reply comes back through updateViewData, which fills
 * subscribingItems and historyItems, or through onRequestErrorCallBack. Sort state lives in
 * sortStates, sortColumn and sortField; a header tap updates them and requests the list again.
 * Tapping a row in either list opens that stock's quote screen.
 */
package com.priroren.stock.ipo.newstock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ipo.newstock.adapter.SponsorsSubscribingAdapter;
import com.priroren.stock.ipo.newstock.bean.SponsorsUnderwritersHistoryListData;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.PanelListView.BaseListAdapter;
import com.priroren.stock.ui.component.PanelListView.ListItemHolder;
import com.priroren.stock.ui.component.PanelListView.NewStockTwoListView;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StockUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 保荐承销商历史项目列表
 */
public class SponsorsUnderwritersHistoryListActivity extends SystemBasicSubActivity  implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Twelve column titles, in the same order as the values HistoryAdapter.convert binds to text2
     * through text13; initSortStates also sizes sortStates from this array.
     */
    private static final String[] columnTitles = { "现价", "累计涨跌幅", "暗盘涨跌幅", "首日涨跌幅", "上市日", "认购(倍)", "行业", "发行定价", "发行市值", "一手中签率", "绿鞋机制", "基石投资者"};
    /**
     * Used instead of columnTitles when listType is 1; the entries are the same, so both list
     * types show identical headers.
     */
    private static final String[] altColumnTitles = { "现价", "累计涨跌幅", "暗盘涨跌幅", "首日涨跌幅", "上市日", "认购(倍)", "行业", "发行定价", "发行市值", "一手中签率", "绿鞋机制", "基石投资者"};

    private ImageView backButton;
    private View titleBar;
    private TextView titleText;
    private ImageView rightImage;

    private NewStockTwoListView listView;
    private RecyclerView recyclerView;
    private TextView emptyView;
    /**
     * Read from the intent; 0 or 1 chooses the request ID, 824 or 825, and the header array.
     */
    private int listType;
    private int sponsorsUnderwritersId;
    private boolean showRightImg;
    private HistoryAdapter historyAdapter;
    private String defaultSort = StockUtils.usMarginSellUrl;
    private String[] columnArray = new String[0];
    /**
     * Handed to listView.initSortHeader; these indexes are also the columns updateSortField
     * answers with -1.
     */
    private static final int[] sortableColumns = {6,10,11};
    /**
     * sortColumn is the column whose state decides the order parameter; it starts at 4, the
     * listing-date column that initData makes the default sort.
     */
    private int sortIndex, sortColumn = 4;
    /**
     * Maps column index to a sort state of 0, 1 or 2; 2 is the state every non-tapped column is
     * reset to.
     */
    private SparseIntArray sortStates = new SparseIntArray();

    /**
     * Server sort code sent as the "sort" parameter; updateSortField sets it from the tapped
     * column, and its start value 0 is the code for the listing-date column.
     */
    private int sortField = 0;

    /**
     * SparseIntArray.get returns 0 for a missing key, so an unknown column reads as state 0.
     */
    private int getSortState(int column) {
        return this.sortStates.get(column);
    }

    private int getSortIconRes(int column) {
        // State 0 gives the normal arrow, 1 the active low arrow, and 2 gives 0, which names no
        // drawable.
        return getSortState(column) == 0 ? R.drawable.title_head_icon_arow_normal : (1 == getSortState(column)) ? R.drawable.title_head_icon_arrow_low_active : 0;
    }

    /**
     * Column 1 starts at 0 and every other column at 2; initData then cycles column 4, leaving it
     * at 0 and all others, column 1 included, at 2.
     */
    private void initSortStates() {
        for (int i = 0; i < columnTitles.length; i++) {
            if (i == 1) {
                this.sortStates.append(i, 0);
            } else {
                this.sortStates.append(i, 2);
            }
        }
    }
    //绑定数据
    List<SponsorsUnderwritersHistoryListData.DataBean.HistoryItemsBean> historyList = new ArrayList<>();
    /**
     * listAdapter is built over this list, so updateViewData refills it in place and notifies the
     * adapter.
     */
    private List<MultiItemEntity> subscribingItems = new ArrayList<>();
    /**
     * HistoryAdapter holds this list and also reads its size in getCount, so updates clear and
     * refill it rather than assigning a new list.
     */
    private List<SponsorsUnderwritersHistoryListData.DataBean.HistoryItemsBean> historyItems = new ArrayList<>();
    private SponsorsSubscribingAdapter listAdapter;

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // 设置RecyclerView的布局管理器和适配器
        listAdapter = new SponsorsSubscribingAdapter(subscribingItems);
        listAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.getDrawingCache(false);
        recyclerView.setVerticalFadingEdgeEnabled(false);
        recyclerView.setAdapter(listAdapter);
    }

    /**
     * 返回按钮点击事件
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * Opens the sponsors-and-underwriters list for the same listType; the button is only visible
     * when the isShowRightImg extra was true.
     */
    private void onRightImageClick(View v) {
        SponsorsUnderwritersListActivity.start(this,listType);
    }

    /**
     * Position 0 is skipped and position p maps to historyItems index p - 1, so data rows start at
     * position 1.
     */
    private void onHistoryItemClick(AdapterView<?> adapterView, View mView, int pos, long arg3) {
        if (pos < 1) {
            return;
        }
        SponsorsUnderwritersHistoryListData.DataBean.HistoryItemsBean bean = this.historyItems.get(pos - 1);
        // 暗盘日传1，认购中或待上市传0，其余传2
        String delay = 1 == bean.getIsAnPanDate() ? "1" : (1 != bean.getStatus() && 2 != bean.getStatus()) ? "2" : "0";

        // The isAnPanDate check above wins over status, so a row with isAnPanDate 1 and status 1
        // sends "1". The detail market is converted to a market code ID for the first argument and
        // also passed as a string.
        ScreenRouter.openStockQuiet(StockMarketUtil.getMarketCodeId(String.valueOf(bean.getDetailMarket())),
                String.valueOf(bean.getInnerCode()),
                bean.getStockCode(), bean.getStockName(), String.valueOf(bean.getDetailMarket()), delay);
    }

    /**
     * The listener passes its imageViewDown as v and imageViewUp as imageViewType.
     */
    private void onSortHeaderClick(int column, ImageView v, ImageView imageViewType) {
        // 切换排序状态和排序图标，并重新请求
        sortColumn = column;
        // Columns 6, 10 and 11 reach the default branch and get -1, so their states, icons and
        // sortField stay as they are.
        if (-1 == updateSortField(column)) {
            return;
        }
        // Advances only the tapped column and resets all others to 2. Example: tapping column 0
        // three times from 2 gives 0, then 1, then 2 again.
        cycleSortState(column);
        // State 2 switches back to imageViewType and points sortColumn at column 0, which
        // cycleSortState has just left at 2, so the request sends order 0 while sortField keeps
        // the tapped column's code.
        if (getSortState(column) == 2) {
            imageViewType.setVisibility(View.VISIBLE);
            v.setVisibility(View.GONE);
            sortColumn = 0;
            refreshData();
        } else {
            imageViewType.setVisibility(View.GONE);
            v.setVisibility(View.VISIBLE);
            updateSortIcon(column, v);
            refreshData();
        }
    }

    @Override
    public void netChanged(boolean isNetConnect) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before initData, which uses listType, companyName and showRightImg
        // for the title, headers and right button.
        if (getIntent()!=null) {
            listType = getIntent().getIntExtra("listType",0);
            companyName = getIntent().getStringExtra("companyName");
            sponsorsUnderwritersId = getIntent().getIntExtra("sponsorsUnderwritersId",0);
            showRightImg = getIntent().getBooleanExtra("isShowRightImg",false);
        }
        // sortStates must be filled before initData calls cycleSortState(4), since that loop only
        // walks the entries already present.
        initSortStates();
        initView();
        initRecyclerView();
        initData();
        refreshData();
        // The loading tip shown here is hidden again in updateViewData or onRequestErrorCallBack.
        setTipView(listView);
        getTipsHelper().showLoading(true, true);
    }

    @Override
    public void onRequestErrorCallBack(int requestID, Exception error) {
        super.onRequestErrorCallBack(requestID, error);
        if (824 == requestID || 825 == requestID) {
            ToastTool.showToast("接口错误，请重试");
            // View.post queues the hide on the UI thread's message queue to run after the current
            // work.
            this.listView.post(() -> {
                hideLoadingTips();
            });
        }
    }

    private void hideLoadingTips() {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
    }

    @Override
    protected void refreshData() {
        // With a listType other than 0 or 1 no request ID is set on the context.
        ActivityRequestContext context = new ActivityRequestContext();
        if (listType == 0) {
            context.setRequestID(824);
        } else if (1 == listType) {
            context.setRequestID(825);
        }
        List<KeyValueData> contexts = new ArrayList<>();
        contexts.add(new KeyValueData("userToken",UserSession.getUserTokenOrDeviceToken()));
        contexts.add(new KeyValueData("id", this.sponsorsUnderwritersId));
        contexts.add(new KeyValueData("sort",this.sortField));
        // order is 1 when the active column is in state 0 and 0 for states 1 and 2. Example: on
        // first load sortColumn is 4 with state 0, so the request carries sort 0 and order 1.
        contexts.add(new KeyValueData("order",getSortState(sortColumn) != 0 ? 0 : 1));

        contexts.add(new KeyValueData("userToken",UserSession.getUserTokenOrDeviceToken()));
        context.setKeyValueDatas(contexts);
        addRequestToRequestCache(context);
    }

    /**
     * Stores the server sort code for a column in sortField and returns 0; any column without a
     * case returns -1 and leaves sortField unchanged. Example: column 8, 发行市值, sets sortField to
     * 6.
     */
    private int updateSortField(int column) {
        int sortField = -1;

        switch (column) {
            case 0://现价
                this.sortField = 1;
                break;
            case 1: //累计涨跌幅
                this.sortField = 2;
                break;
            case 2://暗盘涨跌幅
                this.sortField = 3;
                break;
            case 3://首日涨跌幅
                this.sortField = 4;
                break;
            case 4://上市日
                this.sortField = 0;
                break;
            case 5://认购(倍)
                this.sortField = 5;
                break;
            case 7://发行定价
                this.sortField = 8;
                break;
            case 8://发行市值
                this.sortField = 6;
                break;
            case 9://一手中签率
                this.sortField = 7;
                break;
            default:
                // 不支持排序的列
                return sortField;
        }
        return 0;
    }

    private void cycleSortState(int column) {
        // The next state wraps modulo 3, so 0 goes to 1, 1 to 2 and 2 back to 0.
        int state = getSortState(column) + 1;
        // The loop indexes by position, which equals the column key because initSortStates
        // appended keys 0 to 11 in order.
        for (int i = 0; i < this.sortStates.size(); i++) {
            if (i == column) {
                this.sortStates.put(column, state % 3);
            } else {
                this.sortStates.put(i, 2);
            }
        }
    }

    private void updateSortIcon(int column, ImageView img) {
        img.setImageResource(getSortIconRes(column));
    }

    public static void launch(Context context, int listType,int sponsorsUnderwritersId,String companyName,boolean isShowRightImg) {
        // The screen is started only when openFirstPreIfLoggedOut returns false; the extra names
        // must match those read in onCreate.
        if (!UserSession.openFirstPreIfLoggedOut(context)) {
            Intent intent = new Intent(context, SponsorsUnderwritersHistoryListActivity.class);
            intent.putExtra("listType",listType);
            intent.putExtra("sponsorsUnderwritersId",sponsorsUnderwritersId);
            intent.putExtra("companyName",companyName);
            intent.putExtra("isShowRightImg",isShowRightImg);
            context.startActivity(intent);
        }
    }

    /**
     * 初始化组件
     */
    private void initView() {
        titleBar = findViewById(R.id.rl_stock_list_title);
        titleText = findViewById(R.id.title_text);
        backButton = findViewById(R.id.image_back);
        rightImage = findViewById(R.id.btn_right);
        listView = findViewById(R.id.list_stock);
        recyclerView = findViewById(R.id.rv_subscribing);
        emptyView = findViewById(R.id.tv_empty);

    }

    private String companyName;
    /**
     * 初始化数据，事件监听
     */
    private void initData() {
        // Both list types build the same title from companyName; only the header array source
        // differs.
        if (listType == 0) {
            titleText.setText(String.format("历史项目-%s",companyName));
            columnArray = columnTitles;
        } else if (1 == listType) {
            titleText.setText(String.format("历史项目-%s",companyName));
            columnArray = altColumnTitles;
        }
        rightImage.setVisibility(showRightImg ? View.VISIBLE : View.GONE);
        listView.setColumnTitleName("项目名称/代码");
        listView.setHeaderLayout(R.layout.list_header_view_stock, false);
        backButton.setOnClickListener(v -> {
            onBackClick(v);
        });
        rightImage.setOnClickListener(v -> {
            onRightImageClick(v);
        });
        // 设置列表header展示的数据
        this.listView.setHeaderListData(this.columnArray);
        // The adapter gets historyItems, the same list updateViewData refills, so
        // notifyDataSetChanged is enough to show new rows.
        historyAdapter = new HistoryAdapter(this, historyItems, R.layout.list_stock_item);

        listView.setAdapter(historyAdapter);
        // 历史项目需要按 上市日排序
        listView.initSortHeader(4, true, sortableColumns);
        cycleSortState(4);
        listView.setOnItemClick((adapterView, mView, pos, arg3) -> {
            onHistoryItemClick(adapterView, mView, pos, arg3);
        });
        listView.setOnHeaderImageChangeClickListener((int column, ImageView imageViewDown, ImageView imageViewUp) -> {
            onSortHeaderClick(column, imageViewDown, imageViewUp);
        });
        // Pull-to-refresh sends the same request with the current sort parameters; updateViewData
        // ends the refresh.
        listView.setOnRefreshListener(() -> refreshData());

    }

    /**
     * Binds one HistoryItemsBean to a list_stock_item row: name, code and tags first, then the
     * twelve value columns in header order.
     */
    public class HistoryAdapter extends BaseListAdapter<SponsorsUnderwritersHistoryListData.DataBean.HistoryItemsBean> {

        public HistoryAdapter(Context context, List<SponsorsUnderwritersHistoryListData.DataBean.HistoryItemsBean> data, int resource) {
            super(context, data, resource);
        }

        @Override
        public void convert(ListItemHolder holder, SponsorsUnderwritersHistoryListData.DataBean.HistoryItemsBean item,
                      int pos, ArrayList<View> mHeaderViewList) {
            holder.setTextSize(R.id.tv_stock, StockQuoteFormatter.getTextSizeByLength(item.getStockName(), 16));
            holder.setText(R.id.tv_stock, item.getStockName());
            holder.setText(R.id.tv_symbol, String.valueOf(item.getStockCode()));
            TextView textView = (TextView)(holder.getView(R.id.market_tag_and_symbol_tag1));
            StockQuoteFormatter.setMarketTag(String.valueOf(item.getMarket()), textView);
            TextView realTag = (TextView) holder.getView(R.id.market_tag_and_symbol_tag);
            // The market_tag_and_symbol_tag view is shown only when isDelay is 1.
            realTag.setVisibility(1 == item.getIsDelay() ? View.VISIBLE : View.GONE);
            TextView tagView = (TextView) holder.getView(R.id.market_tag_and_symbol_tag2);

            // The tag is hidden first because rows are reused, and only status 1
            // or 2 shows it again.
            tagView.setVisibility(View.GONE);
            if (1 == item.getStatus()) {
                //认购中
                tagView.setVisibility(View.VISIBLE);
                tagView.setText("认购中");
            } else if (2 == item.getStatus()) {
                //待上市
                tagView.setVisibility(View.VISIBLE);
                tagView.setText("待上市");
            }


            holder.setText(R.id.text2, StockQuoteFormatter.stripSignOrDash(item.getLastPrice()));//现价
            holder.setText(R.id.text3, item.getTotalUpDownRate());//累计涨跌幅
            holder.setText(R.id.text4, item.getAnPanUpDownRate());//暗盘涨跌幅
            holder.setText(R.id.text5, item.getFirstUpDownRate());//首日涨跌幅
            holder.setText(R.id.text6, item.getListingDate());//上市日
            holder.setText(R.id.text7, item.getSubMultiplier());//认购（倍）
            holder.setText(R.id.text8, item.getIndustry());//行业
            ((TextView) holder.getView(R.id.text8)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.setText(R.id.text9, item.getListingPrice());//发行定价
            holder.setText(R.id.text10, item.getMarketValue());//发行市值
            holder.setText(R.id.text11, item.getOneHandRate());//一手中签率
            // Both flags show "有" only for the value 1; any other value shows "无".
            holder.setText(R.id.text12,(1 == item.getGreenShoeOption())? "有":"无");//绿鞋机制
            holder.setText(R.id.text13, (1 == item.getCornerstoneInvestor())? "有":"无");//基石投资者
            ((TextView) holder.getView(R.id.text12)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            ((TextView) holder.getView(R.id.text13)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Only the price and the three change-rate columns are colored from their own text;
            // the other columns are not recolored here.
            holder.setTextColor(R.id.text2, StockQuoteFormatter.getColorForText(item.getLastPrice()));//现价
            holder.setTextColor(R.id.text3, StockQuoteFormatter.getColorForText(item.getTotalUpDownRate()));//累计涨跌幅
            holder.setTextColor(R.id.text4, StockQuoteFormatter.getColorForText(item.getAnPanUpDownRate()));//暗盘涨跌幅
            holder.setTextColor(R.id.text5, StockQuoteFormatter.getColorForText(item.getFirstUpDownRate()));//首日涨跌幅

        }

        @Override
        public int getCount() {
            // Reads the size of the activity's historyItems, the same list the adapter was built
            // with; an empty list yields 0.
            if (SponsorsUnderwritersHistoryListActivity.this.historyItems.size() > 0) {
                return SponsorsUnderwritersHistoryListActivity.this.historyItems.size();
            }
            return 0;
        }
    }

    /**
     * 监听认购中列表点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        MultiItemEntity item = listAdapter.getItem(i);
        if (item == null){
            return;
        }
        // Only items of type 1000 are cast to SubscribingItemsBean and opened, always with delay
        // "0"; other types do nothing.
        if (item.getItemType() == 1000) {
            SponsorsUnderwritersHistoryListData.DataBean.SubscribingItemsBean bean = (SponsorsUnderwritersHistoryListData.DataBean.SubscribingItemsBean) item;
            ScreenRouter.openStockQuiet(StockMarketUtil.getMarketCodeId(String.valueOf(bean.getDetailMarket())),
                    String.valueOf(bean.getInnerCode()),
                    bean.getStockCode(), bean.getStockName(), String.valueOf(bean.getDetailMarket()), "0");
        }
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.new_stock_history_list_activity);
    }
    /**
     * 刷新页面，更新数据
     *
     * @param requestID 请求ID
     * @param content 返回的json数据
     */
    @Override
    public void updateViewData(int requestID, String content) {
        AppLogger.logWithClassTag(this, "tag ");
        // Loading and pull-to-refresh are ended for every reply, before the request ID is checked.
        if (this.getTipsHelper() != null) {
            this.getTipsHelper().hideLoading();
        }
        listView.finishRefresh();

        //该界面的requestID是824或者825
        if(requestID ==824 || requestID ==825) {
            SponsorsUnderwritersHistoryListData data = CommonDataParser.fromJson2(content, SponsorsUnderwritersHistoryListData.class);
            //保荐承销新股中stock
            if (data != null && data.getData() != null) {
                // A reply with data always clears this list, so a reply without subscribing items
                // leaves it empty; a null parse result keeps the old items.
                subscribingItems.clear();
                if (!StringUtil.isListEmpty(data.getData().getSubscribingItems())) {
                    subscribingItems.addAll(data.getData().getSubscribingItems());
                }
                listAdapter.notifyDataSetChanged();
            }
            // An empty history list clears the old rows and shows the empty view.
            if (data == null || data.getData() == null || StringUtil.isListEmpty(data.getData().getHistoryItems())) {
                // historyItems is cleared in place so the adapter, which holds the same list,
                // shows no rows.
                this.historyItems.clear();
                historyAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
            emptyView.setVisibility(View.GONE);
            //historyList 历史项目stock
            historyList.clear();
            // historyList now refers to the reply's list, while historyItems gets a copy of its
            // entries, so the adapter's list object stays the same.
            historyList = data.getData().getHistoryItems();
            this.historyItems.clear();
            this.historyItems.addAll(historyList);
            historyAdapter.notifyDataSetChanged();
            this.listView.finishRefresh();
        }
    }

}
