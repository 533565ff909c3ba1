/*
 * Shows a paged, filterable list of foreign trade records for one trade type and opens a detail
 * screen for a tapped row. onCreate runs initView, then initData, then refreshData; initData
 * depends on the views that initView finds. refreshData builds a request from the shared query
 * fields (fromDate, toDate, curPage, orderNum, onlyexe) and queues it. The reply arrives in
 * updateViewData, which replaces or appends to dataList and calls onListLoaded to mark date
 * headers and redraw. The filter dialog reports back through messageHandler, while pull gestures,
 * network recovery and the clear icon reset or advance curPage before calling refreshData again.
 */
package com.priroren.stock.activity.pager;

import com.priroren.stock.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.BSPointBean;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.data.entity.ForeignTradeHistoryData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.DateRangeDialog2;
import com.priroren.stock.ui.component.NetworkOutageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Uses titleNameView, talkBtn, talkText, listView, initRequest and request caching from
 * SystemBasicListActivity, none of which are declared here. Each refresh reads the query fields
 * below at the moment it runs.
 */
public class TradeForeignRecordActivity extends SystemBasicListActivity {

    // UI
    private RecordAdapter adapter;
    private NetworkOutageView networkOutageView;
    private LinearLayout emptyLayout;
    private TextView emptyText7;
    private RelativeLayout filterBar;
    private TextView dateRangeFrom;
    private TextView dateRangeTo;
    private ImageView clearDateRange;
    private TextView exeOnlyText;
    private View errorView;
    /**
     * A value of 0 or 1 picks both the title and the request id (228 or 245). It stays -1 only
     * when neither the intent nor ForeignTradeManager.tradeStatus yields 0 or 1, and refreshData
     * then sets no request id.
     */
    private int tradeType;

    // 查询条件..
    private Calendar c;
    /**
     * After resetDateRange these hold compact yyyyMMdd strings with no dashes; the filter dialog
     * can replace them with its own startDate and endDate values.
     */
    private String fromDate;
    private String toDate;
    private List<ForeignTradeHistoryData> dataList = new ArrayList<ForeignTradeHistoryData>();
    /**
     * Page numbers start at 1. A reply for page 1 replaces dataList; a reply for any higher page
     * is appended to it.
     */
    private int curPage = 1;
    /**
     * Orders handed in through the intent. When the list is not empty, refreshData sends their
     * order numbers as a comma-joined filter, and the filter button text is hidden.
     */
    private List<BSPointBean.DataBean> orderNum = new ArrayList<>();
    /**
     * Filter flag sent as the request type. resetDateRange restores the default of 1, which hides
     * exeOnlyText; any other value shows it.
     */
    private int onlyexe = 1;

    // 点击事件处理..
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves two controls. The clear icon hides the filter bar, restores the
            // default range and reloads from page 1. The talk button opens the date dialog, seeded
            // with the current flag and the shown range texts, and the dialog answers through
            // messageHandler.
            try {
                switch (v.getId()) {
                    case 2131297433:
                        filterBar.setVisibility(View.GONE);
                        resetDateRange();
                        curPage = 1;
                        initRequest.setInnerCode(null);
                        refreshData();
                        break;
                    case R.id.talk_btn:
                        new DateRangeDialog2(TradeForeignRecordActivity.this, messageHandler, "筛选", onlyexe, dateRangeFrom.getText().toString(), dateRangeTo.getText().toString()).show();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * tradeType is settled in this order: the request context's user trade type when it is not -1,
     * then the tradeType extra, then ForeignTradeManager.tradeStatus when both are -1. For
     * example, an extra of 0 with a context type of 1 gives 1 and the simulated-trade title. The
     * method then wires the filter controls, styles the list for day or night mode, sets the
     * default date range and attaches the adapter.
     */
    private void initData() {
        Intent intent = getIntent();
        tradeType = intent.getIntExtra("tradeType", -1);

        ActivityRequestContext intenetRequest = (ActivityRequestContext) intent.getSerializableExtra("initRequest");

        if (intenetRequest != null && intenetRequest.getUserTradeType() != -1) {
            tradeType = intenetRequest.getUserTradeType();
        }
        if (intenetRequest != null) {
            // Whenever a context is present, its order list replaces the empty default list.
            orderNum = intenetRequest.getBsPointList();
        }

        if (tradeType == -1) {
            if (ForeignTradeManager.tradeStatus == 0) {
                tradeType = 0;
                this.titleNameView.setText("委托记录");
            } else if (ForeignTradeManager.tradeStatus == 1) {
                tradeType = 1;
                this.titleNameView.setText("模拟-交易记录");
            }
        } else {
            if (tradeType == 0) {
                this.titleNameView.setText("委托记录");
            } else if (tradeType == 1) {
                this.titleNameView.setText("模拟-交易记录");
            }
        }

        emptyText7.setText("暂无交易记录");

        clearDateRange.setOnClickListener(clickListener);
        talkBtn.setVisibility(View.VISIBLE);
        talkText.setText("筛选");
        talkText.setTextColor(getResColor(R.color.C901));
        // When orders are supplied, only the filter text is hidden; the talk button stays visible
        // and still has its click listener.
        if (!StockCommonUtils.isListEmpty(orderNum)) {
            talkText.setVisibility(View.GONE);
        }
        talkBtn.setOnClickListener(clickListener);
        findViewById(R.id.pull_to_load_footer_content).setBackgroundColor(
            getResColor(MyApplicationLike.isDayMode() ? R.color.C911 : R.color.C911_night));
        listView.setDivider(getBasicDrawable(
            MyApplicationLike.isDayMode() ? R.color.C911 : R.color.C911_night));
        listView.setDividerHeight(30);

        // resetDateRange writes to dateRangeFrom and dateRangeTo, so it has to run after initView
        // has looked them up.
        resetDateRange();
        adapter = new RecordAdapter(this);
        listView.setAdapter(adapter);

    }

    /**
     * If compareDates rejects the pair, the method shows a toast and returns without sending
     * anything, leaving curPage as the caller set it. Otherwise it picks the request id from
     * tradeType, copies the dates, page and flag, and hands the request to the cache. The reply
     * later reaches updateViewData.
     */
    @Override
    protected void refreshData() {

        if (!StockCommonUtils.compareDates(fromDate, toDate)) {
            ToastTool.showToast("开始日期不能大于结束日期");
            return;
        }
        ActivityRequestContext intenetRequest = new ActivityRequestContext();
        if (tradeType == 0) {
            intenetRequest.setRequestID(228);
        } else if (tradeType == 1) {
            intenetRequest.setRequestID(245);
        }

        intenetRequest.setStartDate(fromDate);
        intenetRequest.setEndDate(toDate);
        intenetRequest.setCurPage(curPage);
        if(!StockCommonUtils.isListEmpty(orderNum)){
            // The shared builder is cleared first so that numbers from an earlier refresh are not
            // repeated. Each number is followed by a comma, and the last character is cut off, so
            // orders A and B give "A,B".
            orderNoBuilder.setLength(0);
            for (BSPointBean.DataBean data:orderNum){
                orderNoBuilder.append(data.getOrderNo()).append(",");
            }
            intenetRequest.setOrderNO(orderNoBuilder.toString().substring(0, orderNoBuilder.length() - 1));
        }
        intenetRequest.setType(onlyexe);
        addRequestToRequestCache(intenetRequest);
    }

    // 标记需要显示时间的条目
    private List<ForeignTradeHistoryData> markDate(List<ForeignTradeHistoryData> datas) {
        // Returning an empty list as is also keeps the get(0) calls below from failing.
        if (datas.size() < 1)
            return datas;

        // Group key is the order date with the first " hh:mm" or " hh:mm:ss" run removed, so rows
        // whose times differ but whose dates match compare equal; rows with an empty order date
        // keep whatever showDate they already had.
        String lastDate = StockCommonUtils.isEmpty(datas.get(0).getOrderDate()) ? "" : datas.get(0).getOrderDate().replaceAll("\\s+\\d+:\\d+(:\\d+)?", "");
        // Each row is compared only with the last key seen, not with all earlier rows, so only
        // adjacent rows of the same day share one header. For example, day D at two times followed
        // by day E marks rows 0 and 2. Rows are changed in place, and the same list is returned.
        for (int i = 0; i < datas.size(); i++) {
            if (!StockCommonUtils.isEmpty(datas.get(i).getOrderDate())) {
                String ldtae = datas.get(i).getOrderDate().replaceAll("\\s+\\d+:\\d+(:\\d+)?", "");
                if (lastDate.equals(ldtae)) {
                    datas.get(i).setShowDate(false);
                } else {
                    lastDate = ldtae;
                    datas.get(i).setShowDate(true);
                }
            }
        }
        // 第一条总是显示日期
        datas.get(0).setShowDate(true);
        return datas;
    }


    /**
     * The error view is shown only for the two record request ids; updateViewData hides it again
     * on the next reply to either of them.
     */
    @Override
    protected void onRequestErrorCallBack(int requestID, Exception error) {
        super.onRequestErrorCallBack(requestID, error);
        if (requestID == 228 || requestID == 245) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The whole list is re-marked after every replace or append, because a row's header depends on
     * the row before it, including across page boundaries. Only page 1 scrolls back to the top, so
     * loading more rows keeps the current position.
     */
    public void onListLoaded() {
        setList();
        dataList = markDate(dataList);
        adapter.notifyDataSetChanged();
        if (curPage == 1) {
            listView.setSelection(0);
        }
    }

    /**
     * Reconnecting reloads from page 1, but only once initData has built the adapter, so a network
     * change before that sends no request.
     */
    @Override
    public void netChanged(boolean connected) {
        if (networkOutageView != null) {
            networkOutageView.updateNetworkState(connected);
        }
        if (connected && adapter != null) {
            curPage = 1;
            refreshData();
        }
    }

    // 根据选择的日期区间刷新
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 carries the dialog's result: raw dates for the query, display texts for
            // the filter bar, and the flag. Applying it shows the bar, shows or hides the flag
            // text, and reloads from page 1. Any other code is ignored.
            switch (msg.what) {
                case 1:
                    Bundle title = msg.getData();

                    fromDate = title.getString("startDate");
                    toDate = title.getString("endDate");

                    onlyexe = title.getInt("onlyexe");

                    dateRangeFrom.setText(title.getString("startDateText"));
                    dateRangeTo.setText(title.getString("endDateText"));
                    filterBar.setVisibility(View.VISIBLE);
                    if(onlyexe != 1){
                        exeOnlyText.setVisibility(View.VISIBLE);
                    } else {
                        exeOnlyText.setVisibility(View.GONE);
                    }
                    curPage = 1;
                    initRequest.setInnerCode(null);
                    refreshData();
                    break;

                default:
                    break;
            }

        }

    };

    /**
     * Sets the range to run from 3650 days ago up to today. The end is read by formatCalendarDate
     * before c is moved back, and the start is formatted with SimpleDateFormat after the move, so
     * the order of these steps matters because both dates read the same Calendar. The shown range
     * texts are also blanked and the flag returns to 1.
     */
    private void resetDateRange() {
        // end
        c = Calendar.getInstance();
        toDate = formatCalendarDate();

        // begin
        c.add(Calendar.DATE, -3650);
        fromDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
        // Dashes are stripped from both values so the two dates take the same compact form that
        // refreshData sends.
        fromDate = fromDate != null ? fromDate.replace("-", "") : fromDate;
        toDate = toDate != null ? toDate.replace("-", "") : toDate;

        dateRangeFrom.setText("");
        dateRangeTo.setText("");
        onlyexe = 1;
    }

    /**
     * Reads the shared Calendar c and adds 1 to its zero-based month, so a month index of 0 and a
     * day of 5 give "-01-05" after the year.
     */
    private String formatCalendarDate() {
        StringBuffer cdate = new StringBuffer();
        cdate.append(c.get(Calendar.YEAR)).append("-").append(padTwoDigits(c.get(Calendar.MONTH) + 1)).append("-").append(padTwoDigits(c.get(Calendar.DATE)));

        return cdate.toString();
    }

    /**
     * A single digit gets a leading zero, so 7 gives "07"; values of 10 and above pass through
     * unchanged.
     */
    private String padTwoDigits(int value) {
        return (value < 10 ? "0" : "") + value;
    }

    /**
     * Pulling down restarts at page 1, so the reply replaces dataList.
     */
    @Override
    protected void pullDownRefresh() {
        curPage = 1;
        initRequest.setInnerCode(null);

        refreshData();
    }

    /**
     * Pulling up requests the next page. Its reply is appended to dataList, and an empty page
     * calls setEnd.
     */
    @Override
    protected void pullUpRefresh() {
        curPage++;
        initRequest.setInnerCode(null);
        refreshData();
    }

    /**
     * initView must run before initData, which writes into the views that initView finds, and the
     * first request is sent only after both have run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();

        refreshData();
    }

    /**
     * Only looks up views. Later methods use them without null checks, so the layout set in
     * setLayout has to contain each of these ids.
     */
    private void initView() {
        networkOutageView = (NetworkOutageView) findViewById(R.id.nov_hk_noAccount_netTips);

        emptyLayout = (LinearLayout) findViewById(R.id.emptyview);
        emptyText7 = (TextView) findViewById(2131297946);
        filterBar = (RelativeLayout) findViewById(2131297986);
        dateRangeFrom = (TextView) findViewById(2131301720);
        dateRangeTo = (TextView) findViewById(2131297958);
        clearDateRange = (ImageView) findViewById(2131297433);
        exeOnlyText = (TextView) findViewById(2131304493);

        errorView = findViewById(2131298804);

    }

    @Override
    protected void setLayout() {
        setContentView(2131493426);
    }

    @Override
    protected void itemClick(int index) {
        // Guards against an empty or null list, because a page-1 reply with no rows leaves
        // dataList empty.
        if (dataList == null || dataList.size() <= 0)
            return;

        // index is used directly as a position in dataList. The detail screen receives this row's
        // id, its order number and the current tradeType.
        ForeignTradeHistoryData tradeHistoryData = dataList.get(index);
        ActivityRequestContext intenetRequest = new ActivityRequestContext();

        intenetRequest.setId(tradeHistoryData.getId());
        intenetRequest.setOrderNO(tradeHistoryData.getOrderNo());
        intenetRequest.setUserTradeType(tradeType);

        moveNextActivity(TradeForeignRecordDetailsActivity.class, intenetRequest);
    }

    /**
     * Acts only on replies to the two record request ids. The empty layout is hidden first. If
     * handleTradeError returns true, dataList is left unchanged; otherwise the parsed page is
     * appended to dataList or replaces it, depending on curPage. The error view is hidden in
     * either case.
     */
    @Override
    protected void updateViewData(int requestID, String value) {

        super.updateViewData(requestID, value);

        if (requestID == 228 || requestID == 245) {
            emptyLayout.setVisibility(View.GONE);
            if(!ForeignTradeManager.handleTradeError(ForeignJsonParser.parseTradeBasic(value), this,null, resultCallback )){
                List<ForeignTradeHistoryData> list = ForeignJsonParser.parseTradeHistoryList(value);
                if (list == null) list = new ArrayList<ForeignTradeHistoryData>();
                // An empty or missing page ends paging; on page 1 it also shows the empty layout
                // and replaces dataList with that result, which is then an empty list.
                if (list.size() == 0) {
                    setEnd();
                }
                if (curPage > 1) {
                    dataList.addAll(list);
                } else {
                    if (list.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                    setStart();
                    dataList = list;
                }

                onListLoaded();
            }

            errorView.setVisibility(View.GONE);
        }

    }

    /**
     * refreshData reuses this builder to join order numbers and clears it on every use.
     */
    private StringBuilder orderNoBuilder = new StringBuilder();

    /**
     * Passed to handleTradeError. Any result it delivers is encoded and fed back into
     * updateViewData under request id 232.
     */
    TokenCallback resultCallback = json -> {
        handleBsPointResult(json);
    };

    /**
     * Since 232 is neither record id, only the base class's updateViewData acts on this call.
     */
    private void handleBsPointResult(String result) {
        updateViewData(232, TokenJsonBuilder.encodeToken(result));
    }

    /**
     * Reads the activity's dataList field directly, so a replaced list shows up as soon as
     * notifyDataSetChanged runs. getItem and getItemId return null and 0; row data is always read
     * from dataList by position.
     */
    private class RecordAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public RecordAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return dataList != null ? dataList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * The first time a row is built, the method inflates it and caches its views in a holder
         * stored as the tag. Recycled rows reuse that holder, so bindItem has to set every state
         * it changes in both branches.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RecordViewHolder hodler = null;

            if (convertView == null) {
                hodler = new RecordViewHolder();
                convertView = inflater.inflate(2131493931, null);
                hodler.filledView = (TextView) convertView.findViewById(2131297992);
                hodler.priceView = (TextView) convertView.findViewById(2131297995);
                hodler.orderTimeView = (TextView) convertView.findViewById(2131300522);
                hodler.bsTypeView = (TextView) convertView.findViewById(2131300527);
                hodler.stockNameView = (TextView) convertView.findViewById(R.id.stockName);
                hodler.statusView = (TextView) convertView.findViewById(2131301743);
                hodler.symbolView = (TextView) convertView.findViewById(2131301764);
                hodler.quantityView = (TextView) convertView.findViewById(2131297732);
                hodler.detailLayout = (LinearLayout) convertView.findViewById(2131301773);
                hodler.dateLayout = (RelativeLayout) convertView.findViewById(2131301698);
                hodler.dateText = (TextView) convertView.findViewById(2131302909);
                hodler.priceLabel = (TextView) convertView.findViewById(2131297996);
                hodler.quantityLabel = (TextView) convertView.findViewById(2131297993);
                hodler.statusLabel = (TextView) convertView.findViewById(2131300525);
                hodler.shortIcon = (ImageView) convertView.findViewById(2131300066);
                hodler.dlpTag = (TextView) convertView.findViewById(2131299036);
                convertView.setTag(hodler);
            } else {
                hodler = (RecordViewHolder) convertView.getTag();
            }
            bindItem(hodler, dataList.get(position));
            return convertView;
        }

        private void bindItem(RecordViewHolder hodler, final ForeignTradeHistoryData item) {
            if (item == null)
                return;

            hodler.shortIcon.setVisibility(item.isShort() ? View.VISIBLE : View.GONE);
            hodler.bsTypeView.setText(item.getBsName());
            if ("B".equals(item.getBsType())) {
                hodler.bsTypeView.setBackgroundResource(2131233171);
            } else if ("S".equals(item.getBsType())) {
                hodler.bsTypeView.setBackgroundResource(2131232864);
            }
            // Rows with status "3" or "5" show the executed price and the filled amount under
            // execution labels. Any other non-null status shows the order price and the status
            // name. A null status leaves the labels and values this recycled view showed before.
            if (item.getOrderStatus() != null) {
                if (!item.getOrderStatus().equals("3") && !item.getOrderStatus().equals("5")) {
                    hodler.priceLabel.setText("委托价格");
                    hodler.quantityLabel.setText("成交数量");
                    hodler.statusLabel.setText("状        态");
                    hodler.priceView.setText(item.getPrice());
                    hodler.statusView.setText(item.getStatusName());
                } else {
                    hodler.priceLabel.setText("成交价格");
                    hodler.quantityLabel.setText("成交数量");
                    hodler.statusLabel.setText("成交金额");
                    hodler.priceView.setText(item.getExecPrice());
                    hodler.statusView.setText(item.getFilledamount());
                }
            }

            if ("1".equals(item.getIsdlp())) {
                hodler.dlpTag.setVisibility(View.VISIBLE);
            } else {
                hodler.dlpTag.setVisibility(View.GONE);
            }
            hodler.stockNameView.setText(item.getStockName());
            hodler.filledView.setText(item.getFilled());
            hodler.orderTimeView.setText(item.getOrderDateTime());
            hodler.symbolView.setText(String.format("(%s)", item.getSymbol()));
            hodler.quantityView.setText(item.getQuantity());
            // A fresh listener is attached on every bind, so tapping the name area opens the quote
            // for this row's market, inner code and symbol.
            hodler.detailLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int marketCodeId = StockMarketUtil.getMarketCodeId(item.getDetailedMarket());
                    ScreenRouter.openStockIfValid(marketCodeId, item.getInnerCode(), item.getSymbol(), item.getStockName(),
                            item.getDetailedMarket());
                }
            });

            // The length of the name picks the text size: more than 40 characters gives 8sp, 21 to
            // 40 gives 10sp, and anything shorter gives 14sp.
            if (item.getStockName().length() > 20) {
                hodler.stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                if (item.getStockName().length() > 40) {
                    hodler.stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                }
            } else {
                hodler.stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            // The header follows the showDate flag set by markDate. When the header is shown but
            // the order date is empty, the date text is left unchanged.
            if (!item.isShowDate()) {
                hodler.dateLayout.setVisibility(View.GONE);
                hodler.dateText.setVisibility(View.GONE);
            } else {
                hodler.dateLayout.setVisibility(View.VISIBLE);
                hodler.dateText.setVisibility(View.VISIBLE);
                if (!StockCommonUtils.isEmpty(item.getOrderDate())) {
                    // This header removes a full " hh:mm:ss" time.
                    hodler.dateText.setText(item.getOrderDate().replaceAll("\\s+\\d+:\\d+:\\d+", ""));
                }
            }
        }

    }

    /**
     * Per-row cache of views, stored as the row's tag. bindItem rewrites the three label fields
     * according to the order status.
     */
    public final class RecordViewHolder {

        TextView orderTimeView;

        TextView stockNameView;

        TextView statusView;

        TextView priceView;

        TextView quantityView;

        TextView filledView;

        TextView symbolView;

        TextView bsTypeView;

        LinearLayout detailLayout;
        RelativeLayout dateLayout;
        TextView dateText;

        TextView priceLabel;
        TextView quantityLabel;
        TextView statusLabel;

        ImageView shortIcon;
        TextView dlpTag;
    }

}
