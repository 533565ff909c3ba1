/*
 * Shows a paged list of one futures fund account's historical orders, filtered by a date range and
 * a deal flag, and opens an order's details when a row is tapped. onCreate reads the account id
 * from the launching intent, binds views, sets the default filter and sends the first page as
 * request 805 through refreshData. The base class later hands the JSON to updateViewData, or the
 * failure to onRequestErrorCallBack. Pull-down, pull-up, the filter dialog's Handler message and
 * the filter cancel button all change pageIndex and the filter fields, then call refreshData
 * again. Page one replaces dataList and later pages append to it, after which markDateHeaders
 * flags the rows that start a new order date so the adapter draws a date bar above them.
 */
package com.priroren.stock.futures.account.history;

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

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.futures.data.entity.TradeFuturesRecordData;
import com.priroren.stock.futures.data.entity.TradeFuturesRecordData.DataBean;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.DateRangeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TradeFuturesRecordActivity extends SystemBasicListActivity {

    private String fundAccountId; //资金账号id
    /**
     * One-based page number sent as "page". Every fresh query resets it to 1, and pullUpRefresh
     * raises it by one per load.
     */
    private int pageIndex = 1;
    /**
     * Sent unchanged as "pageSize" on every request.
     */
    private int pageSize = 20;
    /**
     * Sent as "isDeal". 1 is the default restored by resetFilter, and any other value makes the
     * handler show onlyExeTipView.
     */
    private int dealFilter = 1;
    /**
     * Built in yyyy-MM-dd form by resetFilter, or taken as given from the filter dialog's message.
     */
    private String startDate;//开始日期
    private String endDate;//结束日期
    /**
     * Scratch calendar that resetFilter replaces and getTodayDate reads, so it holds whichever
     * date resetFilter last moved it to.
     */
    private Calendar calendar;

    private RecordAdapter adapter;
    /**
     * Rows shown by RecordAdapter. A first-page response replaces the reference, and later pages
     * append to it.
     */
    private List<DataBean> dataList = new ArrayList<DataBean>();
    private View errorView;
    private RelativeLayout filterLayout;
    private TextView startDateText;
    private TextView endDateText;
    private ImageView filterButton;
    private TextView onlyExeTipView;
    private LinearLayout emptyLayout;
    private TextView emptyText11;
    private NetworkOutageView networkView;

    /**
     * Reads year, month and day from the shared calendar; MONTH is zero-based in Calendar, hence
     * the +1.
     */
    private String getTodayDate() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(calendar.get(Calendar.YEAR)).append("-").append(padTwoDigits(calendar.get(Calendar.MONTH) + 1))
                .append("-").append(padTwoDigits(calendar.get(Calendar.DATE)));
        return stringBuffer.toString();
    }

    private String padTwoDigits(int value) {
        return (value < 10 ? "" : "") + value;
    }

    /**
     * Restores the default query: end date is today, start date is 3650 days earlier, and the deal
     * flag is 1. endDate must be read before the add below, because that add moves the same
     * calendar instance. The date labels are cleared so the dialog opens without a preset range.
     */
    private void resetFilter() {
        calendar = Calendar.getInstance();
        endDate = getTodayDate();
        calendar.add(Calendar.DATE, -3650); //获取约十年前的时间
        startDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
        startDateText.setText("");
        endDateText.setText("");
        dealFilter = 1;
    }

    /**
     * Shared by the title button and the filter-bar button. Any exception thrown while handling a
     * click is printed and swallowed.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                switch (view.getId()) {
                    // Opens the date-range dialog seeded with the current deal flag and label
                    // texts. The dialog reports its choice back through messageHandler.
                    case R.id.talk_btn:
                        new DateRangeDialog(TradeFuturesRecordActivity.this, messageHandler, "",
                                dealFilter, startDateText.getText().toString(), endDateText.getText().toString()).show();
                        break;
                    // The filter-bar button acts as cancel. It hides the bar, restores the default
                    // range and reloads from page one.
                    case R.id.account_filter_btn://取消
                        filterLayout.setVisibility(View.GONE);
                        resetFilter();
                        pageIndex = 1;
                        refreshData();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Receives the dialog's result as what == 1, with a Bundle of startDate, endDate, onlyexe,
     * startDateText and endDateText. Other what values are ignored. The no-argument Handler binds
     * to the looper of the thread that constructs the activity.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                Bundle bundle = msg.getData();

                startDate = bundle.getString("startDate");
                endDate = bundle.getString("endDate");
                // Bundle.getInt gives 0 when "onlyexe" is absent, and any value other than 1 shows
                // the tip below.
                dealFilter = bundle.getInt("onlyexe");
                startDateText.setText(bundle.getString("startDateText"));
                endDateText.setText(bundle.getString("endDateText"));
                filterLayout.setVisibility(View.VISIBLE);
                if (dealFilter != 1) {
                    onlyExeTipView.setVisibility(View.VISIBLE);
                } else {
                    onlyExeTipView.setVisibility(View.GONE);
                }
                // A new filter always restarts at page one so the response replaces the list
                // instead of appending to it.
                pageIndex = 1;
                refreshData();
            }

        }

    };

    // 参数1.上下文2.资金id
    public static void launch(Context context, String fundAccountId) {
        Intent intent = new Intent(context, TradeFuturesRecordActivity.class);
        intent.putExtra("fundaccountId", fundAccountId);
        context.startActivity(intent);
    }

    /**
     * Must run after initView, since it uses filterButton, emptyText11 and, through resetFilter,
     * the date labels. The divider colour follows day or night mode and is 30 pixels tall.
     */
    private void initData() {
        titleNameView.setText("");
        emptyText11.setText("暂无委托记录");
        filterButton.setOnClickListener(clickListener);
        talkBtn.setVisibility(View.VISIBLE);
        talkText.setText("");
        talkText.setTextColor(getResColor(R.color.title_text_color));
        talkBtn.setOnClickListener(clickListener);

        listView.setDivider(getBasicDrawable(MyApplicationLike.isDayMode() ? R.color.C911 : R.color.C911_night));
        listView.setDividerHeight(30);

        resetFilter();
        // The adapter is created last, and netChanged treats a non-null adapter as a sign that
        // setup has finished.
        adapter = new RecordAdapter(this);
        listView.setAdapter(adapter);
    }

    private void initView() {
        networkView = findViewById(R.id.layout_net_outage);
        emptyLayout = findViewById(R.id.share_none_data_default_bg);
        emptyText11 = findViewById(R.id.empyt_content_default_text11);

        filterLayout = (RelativeLayout) findViewById(R.id.account_filter_layout);
        startDateText = (TextView) findViewById(R.id.begin_startdate);
        endDateText = (TextView) findViewById(R.id.begin_enddate);
        filterButton = (ImageView) findViewById(R.id.account_filter_btn);
        onlyExeTipView = (TextView) findViewById(R.id.only_exe_tip);

        errorView = findViewById(R.id.error_bar);
    }

    /**
     * Lets the base class update its list state, recomputes the date headers and redraws. It only
     * scrolls to the top for page one, so appending a page keeps the user's position.
     */
    public void updateList() {
        setList();
        dataList = markDateHeaders(dataList);
        adapter.notifyDataSetChanged();
        if (pageIndex == 1) {
            listView.setSelection(0);
        }
    }


    /**
     * Walks the rows in order, comparing each non-empty order date with the last distinct date
     * seen. A row gets a date bar only when its date differs from that one. Example: dates A, A,
     * B, B, A give true, false, true, false, true. A row with an empty date keeps whatever flag it
     * already had. The list is changed in place and returned; an empty list comes back untouched.
     */
    private List<DataBean> markDateHeaders(List<DataBean> dataList) {
        if (dataList.size() < 1) {
            return dataList;
        }
        String currentDate = "";
        if (!StringUtil.isEmpty(dataList.get(0).getOrderDate())) {
            currentDate = dataList.get(0).getOrderDate().replaceAll("", "");
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (!StringUtil.isEmpty(dataList.get(i).getOrderDate())) {
                if (currentDate.equals(dataList.get(i).getOrderDate().replaceAll("", ""))) {
                    dataList.get(i).setShowDate(false);
                } else {
                    currentDate = dataList.get(i).getOrderDate().replaceAll("", "");
                    dataList.get(i).setShowDate(true);
                }
            }
        }
        // The first row always shows its date bar, even when its own date is empty.
        dataList.get(0).setShowDate(true);
        return dataList;

    }

    /**
     * position indexes dataList directly. The row's id is passed as the details screen's third
     * launch argument, which that screen uses as the account type.
     */
    @Override
    protected void itemClick(int position) {

        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        DataBean data = this.dataList.get(position);
        TradeFuturesRecordDetailsActivity.launch(this, data.getOrderNo(), data.getId());

    }

    /**
     * Forwards the network state to the outage view. On reconnect it reloads the current
     * pageIndex, but only once initData has created the adapter.
     */
    @Override
    public void netChanged(boolean enable) {
        if (networkView != null) {
            networkView.onNetworkChanged(enable);
        }
        if (enable) {
            if (adapter != null) {
                refreshData();
            }
        }
    }

    /**
     * If there is no intent, only the base setup runs, and no views are bound and no request is
     * sent. The account id must be read before the first refreshData.
     */
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        Intent mIntent=getIntent();
        if (mIntent==null){
            return;
        }
        fundAccountId = mIntent.getStringExtra("fundaccountId");
        initView();
        initData();
        refreshData();
    }

    @Override
    protected void onRequestErrorCallBack(int requestId, Exception error) {
        super.onRequestErrorCallBack(requestId, error);
        // Only the order-list request id raises the error bar; a later successful response hides
        // it again.
        if (requestId == 805) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void pullDownRefresh() {
        pageIndex = 1;
        refreshData();
    }

    @Override
    protected void pullUpRefresh() {
        // Loads the next page; updateViewData appends it because pageIndex is then above 1.
        pageIndex += 1;
        refreshData();
    }

    /**
     * When StringUtil.compareDates returns false, a toast is shown and no request goes out.
     * Otherwise it queues request 805 with the token, account id, page, size, date range and deal
     * flag.
     */
    @Override
    protected void refreshData() {

        if (!StringUtil.compareDates(startDate, endDate)) {
            ToastTool.showToast("开始日期不能大于结束日期");
            return;
        }
        ActivityRequestContext mActivityRequestContext = new ActivityRequestContext();
        mActivityRequestContext.setRequestID(805);

        List<KeyValueData> datas = new ArrayList<KeyValueData>();
        datas.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        datas.add(new KeyValueData("fundaccountId", fundAccountId));
        datas.add(new KeyValueData("page", pageIndex));
        datas.add(new KeyValueData("pageSize", pageSize));
        datas.add(new KeyValueData("beginDate", startDate));
        datas.add(new KeyValueData("endDate", endDate));
        datas.add(new KeyValueData("isDeal", dealFilter));

        mActivityRequestContext.setKeyValueDatas(datas);
        addRequestToRequestCache(mActivityRequestContext);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.trade_futures_orders_history_activity);
    }

    /**
     * For request 805, an empty or unparsable response on page one clears the list and shows the
     * empty layout. On any page it also calls setEnd to stop further loading. A non-empty first
     * page calls setStart and replaces dataList, while a non-empty later page is appended.
     */
    @Override
    protected void updateViewData(int requestId, String jsonData) {
        super.updateViewData(requestId, jsonData);
        if (requestId == 805) {
            emptyLayout.setVisibility(View.GONE);
            setList();
            TradeFuturesRecordData responseArr = CommonDataParser.fromJson2(jsonData, TradeFuturesRecordData.class);
            if (responseArr == null || responseArr.getData() == null || responseArr.getData().size() == 0) {
                if (pageIndex == 1) {
                    dataList.clear();
                }
                setEnd();
            }

            if (responseArr != null && !StringUtil.isListEmpty(responseArr.getData())) {
                List<DataBean> array_fund = responseArr.getData();
                if (pageIndex > 1) {
                    dataList.addAll(array_fund);
                } else {
                    if (array_fund == null || array_fund.size() == 0) {

                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                    setStart();
                    dataList = array_fund;
                }
            } else {
                if (pageIndex == 1) {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }

            updateList();

            // A response of any kind, even an empty one, hides the error bar that
            // onRequestErrorCallBack may have shown.
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the activity's dataList field on every call, so replacing the list reference takes
     * effect after notifyDataSetChanged.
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
         * Inflates a row once and caches its view lookups in a RecordItemHolder stored as the
         * view's tag, then rebinds every field on reuse. Because rows are recycled, each
         * visibility is set in both branches. Any exception while binding is printed, and the row
         * is returned as far as it was bound.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            try {
                RecordItemHolder holder;

                if (convertView == null) {
                    holder = new RecordItemHolder();
                    convertView = inflater.inflate(R.layout.trade_futures_orders_history_item, null);
                    holder.priceText = convertView.findViewById(R.id.item_price);
                    holder.quantityText = convertView.findViewById(R.id.item_quantity);
                    holder.orderTimeText = convertView.findViewById(R.id.tv_time);
                    holder.directionText = convertView.findViewById(R.id.tv_order_turn);
                    holder.contractNameText = convertView.findViewById(R.id.tv_code);
                    holder.statusText = convertView.findViewById(2131301743);
                    holder.contractCodeText = convertView.findViewById(R.id.tv_name);
                    holder.entrustQuantityText = convertView.findViewById(R.id.item_order_quantity);
                    holder.contractLayout = convertView.findViewById(R.id.hk_cj_left);
                    holder.dateLayout = convertView.findViewById(R.id.date_layout);
                    holder.dateText = convertView.findViewById(R.id.order_date);
                    holder.tagLeftText = convertView.findViewById(R.id.tag_1);
                    holder.tagMidText = convertView.findViewById(R.id.tag_2);
                    holder.tagRightText = convertView.findViewById(R.id.tag_3);
                    holder.shortIcon = convertView.findViewById(R.id.tv_short);
                    holder.dlpText = convertView.findViewById(R.id.tv_dlp);
                    convertView.setTag(holder);
                } else {
                    holder = (RecordItemHolder) convertView.getTag();
                }
                DataBean info = dataList.get(position);

                if (info != null) {
                    // The short icon is shown only when isShort is 1.
                    holder.shortIcon.setVisibility(1 == info.getIsShort() ? View.VISIBLE : View.GONE);

                    if ("".equals(info.getBsType())) {
                        holder.directionText.setText(1 == info.getIsShort() ? "" : "");
                        holder.directionText.setBackgroundResource(R.drawable.futures_blue_icon);
                    } else if ("".equals(info.getBsType())) {
                        holder.directionText.setText(1 == info.getIsShort() ? "" : "");
                        holder.directionText.setBackgroundResource(R.drawable.futures_red_icon);
                    }

                    // Status codes "3" and "5" put the point and the deal amount in the price and
                    // status slots. Every other non-null status shows the entrust point and the
                    // formatted status text instead.
                    if (info.getOrderStatus() != null) {
                        if (info.getOrderStatus().equals("3") || info.getOrderStatus().equals("5")) {
                            holder.tagLeftText.setText("");
                            holder.tagMidText.setText("");
                            holder.tagRightText.setText("");
                            holder.priceText.setText(info.getPoint());
                            holder.statusText.setText(info.getDealAmount());
                        } else {
                            holder.tagLeftText.setText("");
                            holder.tagMidText.setText("");
                            holder.tagRightText.setText("");
                            holder.priceText.setText(info.getEntrustPoint());
                            holder.statusText.setText(info.getOrderStatusFormat());
                        }
                    }

                    if (1 == info.getIsDlp()) {
                        holder.dlpText.setVisibility(View.VISIBLE);
                    } else {
                        holder.dlpText.setVisibility(View.GONE);
                    }

                    holder.contractNameText.setText(info.getContractName());
                    holder.quantityText.setText(info.getQuantity());
                    holder.orderTimeText.setText(info.getOrderDateTime());
                    holder.contractCodeText.setText(String.format("", info.getContractCode()));
                    holder.entrustQuantityText.setText(info.getEntrustQuantity());

                    // Tapping the contract area opens that contract's screen by code and name. A
                    // new listener is set on each bind, replacing the one left on a recycled row.
                    holder.contractLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ScreenRouter.openFuturesByName(info.getContractCode(), info.getContractName());
                        }
                    });

                    // Shrinks long contract names. Names up to 20 characters use 14sp, 21 to 40
                    // characters use 10sp, and anything longer uses 8sp; for example, a
                    // 25-character name gets 10sp.
                    if (info.getContractName().length() > 20) {
                        holder.contractNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        if (info.getContractName().length() > 40)
                            holder.contractNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                    } else {
                        holder.contractNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    }

                    // The date bar is shown only on rows that markDateHeaders flagged.
                    if (!info.isShowDate()) {
                        holder.dateLayout.setVisibility(View.GONE);
                        holder.dateText.setVisibility(View.GONE);
                    } else {
                        holder.dateLayout.setVisibility(View.VISIBLE);
                        holder.dateText.setVisibility(View.VISIBLE);
                        if (!StringUtil.isEmpty(info.getOrderDate())) {
                            holder.dateText.setText(info.getOrderDate().replaceAll("", ""));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return convertView;
        }

    }

    /**
     * Caches one list row's child views so getView skips repeated findViewById calls.
     */
    public final class RecordItemHolder {
        TextView priceText;              //成交价/委托价
        TextView orderTimeText;         //委托时间
        TextView statusText;      //委托状态或成交金额
        TextView contractCodeText;           //合约编号
        TextView contractNameText;           //合约名称
        TextView quantityText;          //成交数量
        TextView dateText;
        TextView entrustQuantityText;
        LinearLayout contractLayout;
        TextView directionText;
        TextView tagLeftText;
        TextView tagMidText;
        TextView tagRightText;
        ImageView shortIcon;
        TextView dlpText;
        RelativeLayout dateLayout;
    }
}
