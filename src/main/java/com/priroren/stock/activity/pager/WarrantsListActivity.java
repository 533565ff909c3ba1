/*
 * Shows a paged, pull-to-refresh list of warrants for one stock, with popup filters for type and
 * period and header layouts that cycle the sort. Filter choices arrive as Handler messages; they,
 * sort clicks and paging all change the activity's query fields and then call requestWarrantList,
 * which queues request 153 carrying every field. updateViewData parses the reply into stockList,
 * replacing it on page 1 and appending on later pages, and WarrantsListAdapter draws stockList
 * directly. The list has a header row, so a list position is one more than the stockList index.
 */
package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.StockListParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ui.component.SimpleMenuPopup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WarrantsListActivity extends SystemBasicListActivity {

    private Button typeFilterButton;  //牛熊证的过滤选择按钮 type
    private Button periodFilterButton;  //牛熊证的过滤选择按钮 day

    private LinearLayout sortContainer;
    private LinearLayout resultLayout;
    private LinearLayout filterBar;

    private RelativeLayout changeSortLayout;
    private RelativeLayout rankingSortLayout;

    private ImageView sortNoneImage;  //不排序时候的icon
    private ImageView sortArrowImage; //排序时候的箭头

    private LayoutInflater inflater;

    private WarrantsListAdapter adapter;

    private String stockCode;

    /**
     * Taken from initRequest in initData and read again on every refreshData.
     */
    private int stockType = 1;  //pager界面参数
    /**
     * Ranges from 0 to 4, set by handler messages 4 to 8 (全部, 认购, 认沽, 牛证, 熊证).
     */
    private int typeIndex = 0;  //pager界面参数
    /**
     * Ranges from 0 to 2, set by handler messages 9 to 11 (全部, 三个月内, 三个月后).
     */
    private int dayFilter = 0;  //pager界面参数
    /**
     * Stays 0 until a sort click; onSortClicked uses 15 for the change layout's sorted steps and 6
     * for all others.
     */
    private int sortField = 0;  //排序类型
    private int rankingOrder = 0;  //0升序，1降序

    /**
     * The 1-based page sent with each request; updateViewData steps it back after an empty or
     * unparseable later page.
     */
    private int curPage = 1;
    /**
     * Replaced by the parsed list on page 1 and extended on later pages; it becomes null if the
     * parser returns null for page 1, which the adapter treats as zero rows.
     */
    private List<StockDataContext> stockList = new ArrayList<StockDataContext>();

    /**
     * Updated only when the reply carries canviewLevel2; otherwise the earlier value stays.
     */
    String canViewLevel2 = "";

    /**
     * Ids are checked with separate ifs; each view id matches one branch at most.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int tag = v.getId();
            if (tag == R.id.warrants_listfilter_calltype) {  //牛熊证的过滤选择按钮 type
                // The popup is given the handler whose codes 4 to 11 are handled below, with mode
                // 0 here for type and 1 below for period.
                new SimpleMenuPopup(WarrantsListActivity.this, typeFilterButton, handler, 0)
                        .show();
            }
            if (tag == R.id.warrants_listfilter_day) {  //牛熊证的过滤选择按钮 day
                new SimpleMenuPopup(WarrantsListActivity.this, periodFilterButton, handler, 1)
                        .show();
            }
            if (tag == R.id.change_sort_layout || tag == R.id.ranking_sort_layout) {  //涨跌额 /涨跌幅
                onSortClicked(v);
            }
        }
    };

    /**
     * Created with the no-argument constructor while the activity is built, so messages run on the
     * UI thread. Every known code sets one filter, resets curPage to 1 so the new filter starts
     * from its first page, requests, and relabels its button; unknown codes are ignored.
     */
    private Handler handler = new Handler() {  //处理popWindow回调信息
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    typeFilterButton.setText("全部");
                    typeIndex = 0;  //pager界面参数
                    curPage = 1;
                    requestWarrantList();
                    break;
                case 5:
                    typeFilterButton.setText("认购");
                    typeIndex = 1;  //pager界面参数
                    curPage = 1;
                    requestWarrantList();
                    break;
                case 6:
                    typeIndex = 2;  //pager界面参数
                    curPage = 1;
                    requestWarrantList();
                    typeFilterButton.setText("认沽");
                    break;
                case 7:
                    typeIndex = 3;  //pager界面参数
                    curPage = 1;
                    requestWarrantList();
                    typeFilterButton.setText("牛证");
                    break;
                case 8:
                    typeIndex = 4;  //pager界面参数
                    curPage = 1;
                    requestWarrantList();
                    typeFilterButton.setText("熊证");
                    break;
                case 9:
                    dayFilter = 0; //pager界面参数
                    curPage = 1;
                    requestWarrantList();
                    periodFilterButton.setText("全部");
                    break;
                case 10:
                    dayFilter = 1; //pager界面参数
                    curPage = 1;
                    requestWarrantList();
                    periodFilterButton.setText("三个月内");
                    break;
                case 11:
                    dayFilter = 2; //pager界面参数
                    curPage = 1;
                    requestWarrantList();
                    periodFilterButton.setText("三个月后");
                    break;
                default:
                    break;
            }
        }

    };

    //如果点击后：就把上一次留下来的layout tag弄为空null，然后把tag = ""赋给本次layout。
    //   如果点击前没有留下tag the tag = "0"
    //   如果点击前tag = "0"的话 设置成 tag = "1"
    //   如果点击前tag = "1"的话 设置成 tag = null
    private void onSortClicked(View v) {
        // Each layout keeps its current step in its own view tag, compared with == against the
        // literal strings this method itself stores.
        int viewId = v.getId();
        if (viewId == R.id.change_sort_layout) {//涨跌额
            curPage = 1;
            // When the other layout holds a step, this one restarts from null, so coming over from
            // 涨跌幅 always starts with a descending sort.
            if (rankingSortLayout.getTag() != null) {
                v.setTag(null);
            }
            rankingSortLayout.setTag(null);
            // The change-sort steps run as follows: null gives field 15 descending with the down
            // arrow, "0" gives field 15 ascending with the up arrow, and "1" returns to field 6
            // ascending with the neutral icon.
            if (v.getTag() == null) {
                sortArrowImage.setVisibility(View.VISIBLE);
                sortArrowImage.setImageResource(R.drawable.arrow_down);
                sortNoneImage.setVisibility(View.INVISIBLE);
                sortField = 15;
                rankingOrder = 1;
                requestWarrantList();
                v.setTag("0");
            } else if (v.getTag() == "0") {
                sortArrowImage.setVisibility(View.VISIBLE);
                sortArrowImage.setImageResource(R.drawable.arrow_up);
                sortNoneImage.setVisibility(View.INVISIBLE);
                sortField = 15;
                rankingOrder = 0;
                requestWarrantList();
                v.setTag("1");
            } else if (v.getTag() == "1") {
                sortArrowImage.setVisibility(View.GONE);
                sortNoneImage.setVisibility(View.VISIBLE);
                sortField = 6;
                rankingOrder = 0;
                requestWarrantList();
                v.setTag(null);
            }
        } else if (viewId == R.id.ranking_sort_layout) {//涨跌幅
            sortArrowImage.setVisibility(View.GONE);
            sortNoneImage.setVisibility(View.VISIBLE);
            if (changeSortLayout.getTag() != null) {
                changeSortLayout.setTag(null);
            }
            changeSortLayout.setTag(null);
            // The ranking steps run as follows: null gives field 6 descending, "0" gives field 6
            // ascending, and "1" gives field 6 ascending again while resetting the tag to null.
            if (v.getTag() == null) {
                sortField = 6;
                rankingOrder = 1;
                requestWarrantList();
                v.setTag("0");
            } else if (v.getTag() == "0") {
                sortField = 6;
                rankingOrder = 0;
                requestWarrantList();
                v.setTag("1");
            } else if (v.getTag() == "1") {
                sortField = 6;
                rankingOrder = 0;
                requestWarrantList();
                v.setTag(null);
            }

        }
    }

    @Override
    protected void pullUpRefresh() {
        // Requests the next page; if it comes back empty or fails to parse, updateViewData moves
        // curPage back.
        curPage++;
        requestWarrantList();
    }

    @Override
    protected void pullDownRefresh() {
        // Going back to page 1 makes updateViewData replace stockList rather than append to it.
        curPage = 1;
        refreshData();
    }

    private void requestWarrantList() {//请求牛熊证，界面不变化，只改变请求参数
        // A new request is built from the current fields each time, so any field changed before
        // the call is included; the reply is handled in updateViewData under requestID 153.
        ActivityRequestContext mActivityRequestContext = new ActivityRequestContext();
        mActivityRequestContext.setRequestID(153);
        mActivityRequestContext.setStockCode(stockCode);
        mActivityRequestContext.setInnerCode(innerCode);
        mActivityRequestContext.setType(stockType);
        mActivityRequestContext.setIndex(typeIndex);
        mActivityRequestContext.setDays(dayFilter);
        mActivityRequestContext.setCurPage(curPage);
        mActivityRequestContext.setSort(sortField);
        mActivityRequestContext.setRankingIndex(rankingOrder);  //0升序，1降序
        addRequestToRequestCache(mActivityRequestContext);
    }

    private void initData() {
        // Fills requestID, innerCode, stockCode, the title and stockType from initRequest, which
        // must already be set when onCreate reaches this point.
        requestID = initRequest.getRequestID();
        innerCode = initRequest.getInnerCode();           //唯一码
        stockCode = initRequest.getStockCode();
        titleNameView.setText(initRequest.getTitle());

        stockType = initRequest.getType();

        inflater = LayoutInflater.from(this);
        // Inflated without a parent and added as the list header, which shifts list positions by
        // one (see itemClick).
        View headerView = inflater.inflate(R.layout.activity_hstwrlist_header, null);
        listView.addHeaderView(headerView);
        // Attached before any data arrives; getCount reports 0 while stockList is empty or null.
        adapter = new WarrantsListAdapter();
        listView.setAdapter(adapter);
    }

    private void initView() {
        typeFilterButton = (Button) this.findViewById(R.id.warrants_listfilter_calltype);
        periodFilterButton = (Button) this.findViewById(R.id.warrants_listfilter_day);
        resultLayout = (LinearLayout) this.findViewById(R.id.warrants_listfilter_result);
        sortContainer = (LinearLayout) findViewById(R.id.header_sortcontainer);
        filterBar = (LinearLayout) this.findViewById(R.id.hsti_list_filter);   //整个头部筛选layout
        filterBar.setVisibility(View.VISIBLE);
        sortNoneImage = (ImageView) findViewById(R.id.change_sort_imageview_non);
        sortArrowImage = (ImageView) findViewById(R.id.change_sort_imageview);

        rankingSortLayout = (RelativeLayout) findViewById(R.id.ranking_sort_layout);
        changeSortLayout = (RelativeLayout) findViewById(R.id.change_sort_layout);

        // The change-sort layout and both filter buttons share clickListener, which dispatches by
        // view id.
        changeSortLayout.setOnClickListener(clickListener);
        typeFilterButton.setOnClickListener(clickListener);
        periodFilterButton.setOnClickListener(clickListener);
    }


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_hstwrlist);
    }

    @Override
    protected void refreshData() {
        // The type is read again from initRequest; the page used is whatever curPage holds, which
        // is 1 after pullDownRefresh.
        stockType = initRequest.getType();

        requestWarrantList();//请求牛熊证，界面不变化，只改变请求参数
    }

    @Override
    protected void updateViewData(int requestID, String pBoby) {
        super.updateViewData(requestID, pBoby);

        if (requestID == 153) {
            try {
                // The body is parsed here for canviewLevel2 and parsed again by StockListParser
                // for the rows.
                JSONObject jsonData = new JSONObject(pBoby);
                if (!jsonData.isNull("canviewLevel2")) {
                    canViewLevel2 = jsonData.getString("canviewLevel2");
                }
                List<StockDataContext> tempList = StockListParser.parseDataList(requestID, pBoby);
                // There are four cases. Rows on a later page are appended, and rows on page 1
                // replace the list and call setStart. No rows on a later page steps curPage back,
                // so an empty page 3 leaves curPage at 2 and the next pull-up asks for page 3
                // again. No rows on page 1 replaces the list with the empty or null result. Both
                // empty cases call setEnd.
                if (tempList != null && tempList.size() > 0) {

                    if (curPage > 1) {
                        stockList.addAll(tempList);
                    } else {
                        stockList = tempList;
                        setStart();
                    }
                    // The result layout is only made visible here, once some rows have arrived.
                    resultLayout.setVisibility(View.VISIBLE);
                    setList();
                } else {
                    if (curPage > 1) {
                        curPage--;
                    } else {
                        stockList = tempList;
                    }
                    setEnd();
                }
                // Runs in both the filled and the empty case, so the list redraws either way.
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
                if (curPage > 1) {
                    curPage--;
                }
            }

        }
    }

    @Override
    protected void itemClick(int position) {
        // Position 0 is the header row, so list position 3 opens stockList index 2.
        if (position < 1) return;
        StockDataContext tempContext = stockList.get(position - 1);
        // The market code id is derived from the row's market string, which is also passed as the
        // last argument.
        ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(tempContext.getStockMarket()), tempContext.getInnerCode(), tempContext.getStockCode(),
                tempContext.getStockName(), tempContext.getStockMarket());
    }

    /**
     * Reads the activity's stockList field on every call, so a list replaced in updateViewData
     * shows after notifyDataSetChanged.
     */
    private class WarrantsListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (stockList != null) return stockList.size();
            return 0;
        }

        @Override
        public Object getItem(int position) {
            // An empty list returns null instead of indexing into it.
            if (stockList != null && stockList.size() > 0) return stockList.get(position);
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ItemViewHolder itemViewHolder = null;
            // A row is inflated and its views are looked up only once; the holder is kept in the
            // view tag and reused when the list recycles the row.
            if (view == null) {
                itemViewHolder = new ItemViewHolder();
                view = inflater.inflate(R.layout.activity_hstwrlist_item, null);

                itemViewHolder.layoutRoot = ((LinearLayout) view.findViewById(R.id.hstwr_item_root));
                itemViewHolder.nameText = (TextView) view.findViewById(R.id.hstwrlist_item_name);
                itemViewHolder.codeText = (TextView) view.findViewById(R.id.hstwrlist_item_code);
                itemViewHolder.priceText = (TextView) view.findViewById(R.id.hstwrlist_item_price);
                itemViewHolder.changeRateText = (TextView) view.findViewById(R.id.hstwrlist_item_rate);
                itemViewHolder.valueText = (TextView) view.findViewById(R.id.hstwrlist_item_value);
                /**延时行情start**/
                itemViewHolder.delayContainer = (RelativeLayout) view.findViewById(R.id.delay_rl);
                itemViewHolder.delayIcon = (ImageView) view.findViewById(R.id.delay_iv);

                /**延时行情end**/

                view.setTag(itemViewHolder);
            } else {
                itemViewHolder = (ItemViewHolder) view.getTag();
            }

            StockDataContext tempContext = stockList.get(position);
            // A null entry leaves a recycled row showing its earlier stock.
            if (tempContext != null) {
                itemViewHolder.nameText.setText(tempContext.getStockName());        //设置名字
                itemViewHolder.codeText.setText(tempContext.getStockCode());        //设置代码

                itemViewHolder.priceText.setText(tempContext.getNewPrice());        //现价
                itemViewHolder.changeRateText.setText(tempContext.getChangeRate()); //涨跌

                itemViewHolder.valueText.setText(tempContext.getLiTotalValueTrade());     //成交值
                /**涨跌幅颜色需要注意**/
                itemViewHolder.changeRateText.setTextColor(StockQuoteFormatter.getThemeChangeColor(tempContext
                        .getChangeRate()));
                /**延时行情start**/
                if ("1".equals(tempContext.getDelay())) {
                    // A delay flag of "1" shows the delay icon; any other value, including null,
                    // hides it.
                    itemViewHolder.delayIcon.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.delayIcon.setVisibility(View.GONE);
                }

                /**延时行情end**/
            }
            return view;
        }

    }

    /**
     * Holds the row views found when a row is first inflated, so getView only has to fill them in.
     */
    public final class ItemViewHolder {
        LinearLayout layoutRoot;
        TextView nameText;
        TextView codeText;

        TextView priceText;       // 现价
        TextView changeRateText;  // 涨跌幅
        TextView valueText;    // 成交值
        /**延时行情start**/
        RelativeLayout delayContainer;
        ImageView delayIcon;
        /**延时行情end**/
    }

    @Override
    public void netChanged(boolean networkAvailabe) {

    }
}
