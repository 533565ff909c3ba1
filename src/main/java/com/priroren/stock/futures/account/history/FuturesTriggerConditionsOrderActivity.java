/*
 * Shows a paged list of futures trigger-condition orders for one fund account, loaded as request
 * 801 through the base list activity's request cache. onCreate reads the account id from the
 * intent, binds the views, sets the default filter (a date range ending today and starting 3650
 * days earlier, trigger type 0) and sends the first request. refreshData builds each request from
 * the shared pageNo, beginDate, endDate and triggerType fields. updateViewData either replaces or
 * extends orders depending on pageNo, and refreshList then marks which rows start a new date group
 * before the adapter redraws. The filter dialog returns its choices through filterHandler, the
 * reset button restores the defaults, and both restart at page 1.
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

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.futures.data.entity.FuturesTriggerConditionsOrderData;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 期货-已触发条件单
 */
public class FuturesTriggerConditionsOrderActivity extends SystemBasicListActivity {
    // 空视图
    private LinearLayout emptyLayout;
    private TextView emptyText10;

    // 筛选
    private RelativeLayout filterLayout;
    /**
     * These views only hold the display text returned by the dialog; the values actually sent to
     * the server are kept separately in beginDate and endDate, so clearing these texts does not
     * change the request range.
     */
    private TextView startDateView;
    private TextView endDateView;
    private TextView triggerTypeView;
    private ImageView resetButton;

    /**
     * Sent as beginTime and endTime. They are set only by resetFilter or filterHandler, and
     * refreshData sends nothing while StringUtil.compareDates rejects the pair.
     */
    private String beginDate;
    private String endDate;
    /**
     * Reassigned on every resetFilter; formatToday reads it, so it must be called before the
     * calendar is shifted back.
     */
    private Calendar calendar;

    /**
     * Backing list for the adapter, which reads this field on every call. It is replaced on page 1
     * and appended to on later pages, so reassigning it is safe as long as notifyDataSetChanged
     * follows.
     */
    private List<FuturesTriggerConditionsOrderData.DataBean> orders = new ArrayList<>();
    private OrderAdapter adapter;

    /**
     * Starts at 1. Pull-up increments it, while pull-down, the filter result and reset all set it
     * back to 1; page 1 is what makes updateViewData replace the list instead of appending.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String fundAccountId;

    /**
     * Default 0 is restored by resetFilter. It is sent unchanged as the triggerType parameter and
     * also passed to the dialog as its current selection.
     */
    private int triggerType = 0;


    /**
     * Builds a year-month-day string from the calendar field. One is added to Calendar.MONTH
     * because that field counts from zero, so January is read as 0 and written as 1.
     */
    private String formatToday() {
        StringBuffer sBuffer = new StringBuffer();
        int year = calendar.get(Calendar.YEAR); // 获取年
        int month = calendar.get(Calendar.MONTH) + 1; // 获取月
        int day = calendar.get(Calendar.DATE); // 获取日

        sBuffer.append(year).append("-").append(padNumber(month)).append("-").append(padNumber(day));
        return sBuffer.toString();
    }

    private String padNumber(int num) {
        return num < 10 ? "" + num : num + "";
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.futures_trade_conditions_history);
    }

    /**
     * Must run before initData, because initData and resetFilter write to these views.
     */
    private void initView() {
        this.emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
        this.emptyText10 = (TextView) findViewById(R.id.empty_text10);

        this.filterLayout = (RelativeLayout) findViewById(R.id.layout3);
        this.startDateView = (TextView) findViewById(R.id.stardateEdt);
        this.endDateView = (TextView) findViewById(R.id.enddateEdt);
        this.resetButton = (ImageView) findViewById(R.id.resetBtn);
        this.triggerTypeView = (TextView) findViewById(R.id.bs_direction);
    }

    /**
     * The end date is taken from the calendar before it is moved, so endDate is today's date. The
     * calendar is then shifted by -3650 days and formatted with the yyyy-MM-dd pattern for
     * beginDate. The text views are cleared so the dialog opens empty. The filter bar visibility
     * is not changed here; the reset click hides it itself.
     */
    private void resetFilter() {
        calendar = Calendar.getInstance();
        endDate = formatToday(); // 设置结束日期为当天
        calendar.add(Calendar.DATE, -3650); // 设置开始时间为10年前
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
        beginDate = dfs.format(calendar.getTime()); // 获取开始日期
        this.startDateView.setText("");
        this.endDateView.setText("");
        this.triggerType = 0;
    }

    /**
     * Walks the list in order and sets showDate to true on a row whose addDate differs from the
     * last non-empty date seen, and to false on a repeat. Rows with an empty addDate are skipped
     * and keep their previous flag. Because each row is compared only with the last date seen, the
     * dates A, A, B, A give true, false, true, true. The list is changed in place and the same
     * list is returned, and any exception is printed and swallowed.
     */
    private List<FuturesTriggerConditionsOrderData.DataBean> markShowDate(
            List<FuturesTriggerConditionsOrderData.DataBean> orders) {
        String lastDate = "";
        try {
            // An empty list is returned as it is; without this check, the get(0) calls below would
            // throw.
            if (orders.size() < 1) {
                return orders;
            }

            if (!StringUtil.isEmpty(orders.get(0).getAddDate())) {
                lastDate = orders.get(0).getAddDate().replaceAll("", "");
            }

            for (int i = 0; i < orders.size(); i++) {
                if (StringUtil.isEmpty(orders.get(i).getAddDate())) {
                    continue;
                }

                if (lastDate.equals(orders.get(i).getAddDate().replaceAll("", ""))) {
                    orders.get(i).setShowDate(false);
                } else {
                    lastDate = orders.get(i).getAddDate().replaceAll("", "");
                    orders.get(i).setShowDate(true);
                }
            }

            // Forces a header on the first row even when its addDate is empty, a case the loop
            // skips.
            orders.get(0).setShowDate(true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return orders;
    }

    /**
     * The title button opens the filter dialog, and its text color follows the skin mode: white
     * when SKIN_MODE is 1, otherwise the primary text color. resetFilter runs before the first
     * refreshData in onCreate, so the first request already has both dates.
     */
    private void initData() {
        this.talkBtn.setVisibility(View.VISIBLE);
        this.titleNameView.setText("已触发条件单");
        this.emptyText10.setText("暂无条件单记录");
        this.resetButton.setOnClickListener(clickListener);

        this.talkText.setText("");
        this.talkText.setTextColor(getResColor(
                MyApplicationLike.SKIN_MODE == 1 ? R.color.white : R.color.color_first_text));
        this.talkBtn.setOnClickListener(clickListener);

        resetFilter();

        this.adapter = new OrderAdapter(this);
        this.listView.setAdapter(this.adapter);
    }

    /**
     * Date headers are recomputed over the whole list each time, because a newly appended page may
     * continue the last date of the previous page. The list scrolls to the top only for page 1, so
     * loading more rows keeps the current scroll position.
     */
    public void refreshList() {
        this.orders = markShowDate(this.orders);
        this.adapter.notifyDataSetChanged();

        if (1 == this.pageNo) {
            this.listView.setSelection(0);
        }
    }

    /**
     * Shared by the title button and the reset button. The dialog receives filterHandler, the
     * current triggerType and the displayed date texts so it can fill itself in. Reset hides the
     * filter bar, restores the defaults and reloads from page 1.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                int id = v.getId();
                if (id == R.id.talk_btn) {
                    new DateRangeDialog(FuturesTriggerConditionsOrderActivity.this, filterHandler, "",
                            triggerType,
                            startDateView.getText().toString(), endDateView.getText().toString()).show();
                } else if (id == R.id.resetBtn) {
                    filterLayout.setVisibility(View.GONE);
                    resetFilter();

                    pageNo = 1;
                    refreshData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    };

    /**
     * Without an intent, the method returns right after super, so no views are bound and no
     * request is sent. The extra key must match the one used in launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        this.fundAccountId = intent.getStringExtra("fundaccountId");

        initView();
        initData();
        refreshData();
    }

    /**
     * Handles only what == 1. It copies the request dates and the "onlyexe" int into the filter
     * fields, and it shows the separate display texts in the views. It then reveals the filter bar
     * and reloads from page 1. The trigger label is set only for types 0, 1 and 2; any other value
     * leaves the previous label in place.
     */
    private Handler filterHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (1 != msg.what) {
                return;
            }

            Bundle bd = msg.getData();

            beginDate = bd.getString("startDate");
            endDate = bd.getString("endDate");
            triggerType = bd.getInt("onlyexe");

            startDateView.setText(bd.getString("startDateText"));
            endDateView.setText(bd.getString("endDateText"));

            filterLayout.setVisibility(View.VISIBLE);

            if (triggerType == 1) {
                triggerTypeView.setText("");
            } else if (triggerType == 2) {
                triggerTypeView.setText("");
            } else if (triggerType == 0) {
                triggerTypeView.setText("");
            }
            pageNo = 1;
            refreshData();

        };
    };

    @Override
    protected void pullDownRefresh() {
        pageNo = 1;
        refreshData();
    }

    @Override
    protected void pullUpRefresh() {
        // Asks for the next page; updateViewData appends the result because pageNo is now above 1.
        pageNo++;
        refreshData();
    }

    /**
     * When the dates fail the check, a toast is shown and no request is made, so the current list
     * stays as it is. Id 801 is the tag that updateViewData matches, and the parameter names are
     * the ones sent to the server.
     */
    @Override
    protected void refreshData() {
        if (!StringUtil.compareDates(beginDate, endDate)) {
            ToastTool.showToast("开始日期不能大于结束日期");
            return;
        }

        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(801);
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        keyValueDatas.add(new KeyValueData("fundaccountId", fundAccountId));
        keyValueDatas.add(new KeyValueData("page", pageNo));
        keyValueDatas.add(new KeyValueData("pageSize", pageSize));
        keyValueDatas.add(new KeyValueData("beginTime", beginDate));
        keyValueDatas.add(new KeyValueData("endTime", endDate));
        keyValueDatas.add(new KeyValueData("triggerType", triggerType));
        requestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(requestContext);
    }

    /**
     * Only tag 801 is handled. The empty view is hidden before parsing. A null or empty response
     * on a later page calls setEnd and keeps the rows already loaded. On page 1 it clears orders
     * and shows the empty view. Data on a later page is appended; data on page 1 calls setStart
     * and replaces the list. Every path ends in refreshList.
     */
    @Override
    protected void updateViewData(int tag, String jsonData) {
        super.updateViewData(tag, jsonData);
        if (801 == tag) {
            this.emptyLayout.setVisibility(View.GONE);
            setList();
            FuturesTriggerConditionsOrderData res = CommonDataParser.fromJson2(jsonData,
                    FuturesTriggerConditionsOrderData.class);

            if (res == null || StringUtil.isListEmpty(res.getData())) {
                if (pageNo > 1) {
                    setEnd();

                } else {
                    orders.clear();
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            } else {
                List<FuturesTriggerConditionsOrderData.DataBean> result = new ArrayList<>();
                result = res.getData();

                if (result == null || result.size() == 0) {
                    setEnd();
                }

                if (pageNo > 1) {
                    orders.addAll(result);
                } else {
                    if (result == null || result.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                    setStart();
                    // The field now points at the parsed response list itself, so markShowDate
                    // later writes its flags directly onto the response objects.
                    orders = result;
                }
            }

            refreshList();
        }
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row. It is stored on the
     * row with setTag and read back when the row is recycled.
     */
    public final class ViewHolder {
        View topDivider;
        TextView contractNameView;
        TextView contractCodeView;
        TextView priceLabelView;
        TextView bsTypeView;
        TextView conditionStatusView;
        TextView orderTypeView;
        TextView triggerPriceView;
        LinearLayout dateLayout;
        TextView dateView;
        LinearLayout noteLayout;
        TextView noteView;
        TextView triggerQtyView;
        LinearLayout actionLayout;
        View bottomDivider;

        TextView triggerLabelView;
        TextView qtyLabelView;
        TextView statusLabelView;
        ImageView arrowView;
    }

    /**
     * getItem returns null and getItemId returns 0, so any code that needs a row's data must index
     * orders by position instead.
     */
    private class OrderAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public OrderAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            if (null != orders) {
                return orders.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            try {
                // A row is inflated only when there is no recycled view; otherwise its holder
                // comes from the tag.
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater
                            .inflate(R.layout.item_futures_trade_conditions_list,
                                    null);
                    holder.topDivider = convertView.findViewById(R.id.line1);
                    holder.triggerQtyView = (TextView) convertView.findViewById(R.id.tri_qty);
                    holder.triggerPriceView = (TextView) convertView.findViewById(R.id.tri_price);

                    holder.bsTypeView = (TextView) convertView.findViewById(R.id.createdate);
                    holder.contractNameView = (TextView) convertView.findViewById(R.id.condCommodity);
                    holder.noteView = (TextView) convertView.findViewById(R.id.note);

                    holder.contractCodeView = (TextView) convertView.findViewById(R.id.offerdate);
                    holder.priceLabelView = (TextView) convertView.findViewById(R.id.market_price);
                    holder.conditionStatusView = (TextView) convertView.findViewById(R.id.condStatus);

                    holder.orderTypeView = (TextView) convertView.findViewById(R.id.condLongShort);
                    holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.more_actions);
                    holder.bottomDivider = convertView.findViewById(R.id.line2);
                    holder.dateLayout = (LinearLayout) convertView.findViewById(R.id.layout_date);
                    holder.dateView = (TextView) convertView.findViewById(R.id.date);
                    holder.noteLayout = (LinearLayout) convertView.findViewById(R.id.note_layout);
                    holder.qtyLabelView = (TextView) convertView.findViewById(R.id.vol_label_tri);
                    holder.triggerLabelView = (TextView) convertView.findViewById(R.id.tri_price_label);
                    holder.statusLabelView = (TextView) convertView.findViewById(R.id.condStatus_label);
                    holder.arrowView = (ImageView) convertView.findViewById(R.id.more);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // The first row shows only its top divider, and every other row shows only its
                // bottom divider.
                if (position == 0) {
                    holder.topDivider.setVisibility(View.VISIBLE);
                    holder.bottomDivider.setVisibility(View.GONE);
                } else {
                    holder.topDivider.setVisibility(View.GONE);
                    holder.bottomDivider.setVisibility(View.VISIBLE);
                }

                final FuturesTriggerConditionsOrderData.DataBean data2 = (FuturesTriggerConditionsOrderData.DataBean) orders.get(
                        position);

                holder.contractNameView.setText(data2.getContractName());
                holder.contractNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ChartDrawUtil.pickSizeByLength(data2.getContractName(),
                        12, 16, 6));

                holder.contractCodeView.setText(String.format("", data2.getContractCode()));
                // The code label's size is computed from the contract name's length, not the
                // code's, so both labels always get the same size.
                holder.contractCodeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ChartDrawUtil.pickSizeByLength(data2.getContractName(),
                        12, 16, 6));

                // Tapping either the name or the code opens the futures screen through
                // ScreenRouter, using this row's code and name.
                holder.contractNameView.setOnClickListener(v -> {
                    ScreenRouter.openFuturesByName(data2.getContractCode(), data2.getContractName());
                });

                holder.contractCodeView.setOnClickListener(v -> ScreenRouter.openFuturesByName(data2.getContractCode(), data2.getContractName()));

                if ("".equals(data2.getBsType())) {
                    holder.bsTypeView.setText(1 == data2.getIsShort() ? "" : "");
                    holder.bsTypeView.setBackgroundColor(FuturesTriggerConditionsOrderActivity.this.getResColor(
                            R.color.C12));
                }

                else if ("".equals(data2.getBsType())) {
                    holder.bsTypeView.setText(1 == data2.getIsShort() ? "" : "");
                    holder.bsTypeView.setBackgroundColor(FuturesTriggerConditionsOrderActivity.this.getResColor(
                            R.color.C13));
                }

                // Status "3" uses color C4 and "1" uses C13. All other statuses use C12, and only
                // "2" and "4" also set a text here.
                if ("3".equals(data2.getConditionStatus())) {
                    holder.conditionStatusView.setText("");
                    holder.conditionStatusView.setTextColor(FuturesTriggerConditionsOrderActivity.this.getResColor(
                            R.color.C4));
                }

                else if ("1".equals(data2.getConditionStatus())) {
                    holder.conditionStatusView.setText("");
                    holder.conditionStatusView.setTextColor(FuturesTriggerConditionsOrderActivity.this.getResColor(
                            R.color.C13));
                }

                else {
                    if ("2".equals(data2.getConditionStatus())) {
                        holder.conditionStatusView.setText("");
                    } else if ("4".equals(data2.getConditionStatus())) {
                        holder.conditionStatusView.setText("");
                    }
                    holder.conditionStatusView.setTextColor(FuturesTriggerConditionsOrderActivity.this.getResColor(
                            R.color.C12));
                }

                holder.orderTypeView.setText(data2.getOrderType());
                holder.triggerPriceView.setText(data2.getTriggerPrice());
                holder.triggerQtyView.setText(String.valueOf(data2.getTriggerQty()));

                // A note appears only for status "2" with a non-empty note. Otherwise the layout
                // is hidden, so a recycled row does not keep an earlier row's note.
                if ("2".equals(data2.getConditionStatus()) && !StringUtil.isEmpty(data2.getNote())) {
                    holder.noteLayout.setVisibility(View.VISIBLE);
                    holder.noteView.setText(data2.getNote());
                } else {
                    holder.noteLayout.setVisibility(View.GONE);
                }

                // Header visibility follows the flag set by markShowDate. The date text is written
                // only when addDate is non-empty.
                if (!data2.isShowDate()) {
                    holder.dateLayout.setVisibility(View.GONE);
                    holder.dateView.setVisibility(View.GONE);
                } else {
                    holder.dateLayout.setVisibility(View.VISIBLE);
                    holder.dateView.setVisibility(View.VISIBLE);

                    if (!StringUtil.isEmpty(data2.getAddDate())) {
                        holder.dateView.setText(data2.getAddDate().replaceAll("", ""));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return convertView;
        }
    }

    /**
     * Left empty, so tapping a row does nothing; only the name and code labels respond to taps.
     */
    @Override
    protected void itemClick(int position) {

    }

    /**
     * Starts this screen with the fund account id stored under the key that onCreate reads.
     */
    public static void launch(Context context, String fundAccountId) {
        Intent intent = new Intent(context, FuturesTriggerConditionsOrderActivity.class);
        intent.putExtra("fundaccountId", fundAccountId);
        context.startActivity(intent);
    }

    /**
     * Network changes are ignored; data reloads only through pull refresh, the filter or reset.
     */
    @Override
    public void netChanged(boolean connected) {

    }
}
