/*
 * Shows a paged list of one futures account's history positions for one contract, fetched from the
 * server and drawn in a ListView. start puts the position type, account id and contract code into
 * the launching Intent; onCreate reads them back, binds the views, attaches the adapter and sends
 * the first request. refreshData asks for the page held in pageNo, and updateViewData handles the
 * reply: page 1 replaces dataList, later pages append to it, and refreshList redraws. Pull-down
 * resets pageNo to 1 and pull-up increments it before requesting, so pageNo decides whether a
 * reply replaces or extends the list. PositionAdapter reads dataList directly and binds each
 * record to a row whose views are cached in a PositionItemHolder.
 */
package com.priroren.stock.futures.account.history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.futures.data.entity.FuturesForeignHistoryPositionData;
import com.priroren.stock.futures.token.StopOrderUtils;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.dialog.ShareDialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 期货账户-历史持仓
 *
 */
public class FuturesForeignHistoryPositionActivity extends SystemBasicListActivity {
    //底部无数据提示
    private LinearLayout positionFooterHistoryText;
    /**
     * Lives inside positionFooterHistoryText and receives the empty-list message when the first
     * page comes back with no records.
     */
    private TextView positionCount;
    /**
     * Receives each connectivity change from netChanged, which checks it for null because it is
     * only assigned in initView.
     */
    private NetworkOutageView networkOutageView;

    // 页码
    private int pageNo = 1;
    // 页面大小
    private int pageSize = 20;
    // 列表数据
    private List<FuturesForeignHistoryPositionData.DataBean> dataList;
    /**
     * Created in initData; netChanged uses a null adapter to skip reloading before setup is done.
     */
    private PositionAdapter positionAdapter;
    //入参
    private int positionType;
    /**
     * Read from and sent under the key "fundaccountId", so start, onCreate and refreshData must
     * all use that exact spelling.
     */
    private String fundAccountId;
    private String contractCode;

    /**
     * Opens this screen from any Context; the three extra keys written here are the ones onCreate
     * reads, so a renamed key arrives as null or as the default.
     */
    public static void start(Context context, int positionType, String fundAccountId, String contractCode) {
        Intent intent = new Intent(context, FuturesForeignHistoryPositionActivity.class);
        intent.putExtra("positionType", positionType);
        intent.putExtra("fundaccountId", fundAccountId);
        intent.putExtra("contractCode", contractCode);
        context.startActivity(intent);
    }

    /**
     * Sets up the list once: blank title, a day or dark divider drawable picked by
     * MyApplicationLike.isDayMode at this moment, and the adapter, which later binds from
     * dataList.
     */
    private void initData() {
        titleNameView.setText("");
        listView.setDivider(getBasicDrawable(MyApplicationLike.isDayMode() ? R.drawable.drawable_divider_item_space_10dp

                : R.drawable.drawable_divider_item_space_10dp_dark));
        // ListView.setDividerHeight takes pixels, so this is 10 px regardless of the drawable's
        // own height.
        listView.setDividerHeight(10);
        positionAdapter = new PositionAdapter(this);
        listView.setAdapter(positionAdapter);
    }

    private void initView() {
        networkOutageView = findViewById(R.id.networkOutage);
        positionFooterHistoryText = findViewById(R.id.position_footer_history_text);
        positionCount = findViewById(R.id.position_count);
    }

    /**
     * The adapter reads dataList on every getCount and getView, so notifyDataSetChanged is what
     * makes the list pick up a replaced or extended dataList; setList from the base class runs
     * first.
     */
    public void refreshList() {
        setList();
        positionAdapter.notifyDataSetChanged();
    }

    /**
     * @param isHaveNet true 有网络 false 无网络
     */
    @Override
    public void netChanged(boolean isHaveNet) {
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(isHaveNet);
        }
        // Reloads only when the network is back and initData has already created the adapter; the
        // request uses whatever pageNo currently holds.
        if (isHaveNet && positionAdapter != null) {
            refreshData();
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no Intent nothing is initialised and no request is sent.
        if (intent == null) {
            return;
        }
        // Falls back to 2 when the extra is absent; start always supplies it.
        positionType = intent.getIntExtra("positionType", 2);
        fundAccountId = intent.getStringExtra("fundaccountId");
        contractCode = intent.getStringExtra("contractCode");

        // initView must run before the first reply arrives, because updateViewData uses
        // positionFooterHistoryText and positionCount; refreshData therefore comes last.
        initView();
        initData();
        refreshData();
    }

    @Override
    protected void pullDownRefresh() {
        // Resetting to 1 makes the next reply replace dataList instead of appending to it.
        pageNo = 1;
        refreshData();
    }

    @Override
    protected void pullUpRefresh() {
        // pageNo is raised before the request, so updateViewData sees a value above 1 and appends,
        // or calls setEnd when the page is empty.
        pageNo++;
        refreshData();
    }

    @Override
    protected void refreshData() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        // This ID is the one updateViewData switches on; the two must stay equal or replies are
        // ignored.
        requestContext.setRequestID(799);

        List<KeyValueData> params = new ArrayList<>();
        // Sends the logged-in user's token, or a device token when there is none.
        params.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        params.add(new KeyValueData("fundaccountId", fundAccountId));
        params.add(new KeyValueData("contractCode", contractCode));
        params.add(new KeyValueData("positionType", positionType));
        // Page number and page size together pick the slice; with pageSize 20, page 3 asks for
        // records 41 to 60.
        params.add(new KeyValueData("page", pageNo));
        params.add(new KeyValueData("pageSize", pageSize));

        requestContext.setKeyValueDatas(params);
        // Hands the request to the base class; the reply is handled by the case 799 branch of
        // updateViewData.
        addRequestToRequestCache(requestContext);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_history_position);
    }

    @Override
    protected void updateViewData(int requestID, String result) {
        // The base class handles the reply first, then this switch handles the list request.
        super.updateViewData(requestID, result);
        switch (requestID) {
            case 799://历史持仓列表
                // The footer is hidden on every reply so an earlier empty message disappears once
                // data arrives.
                positionFooterHistoryText.setVisibility(View.GONE);
                setList();
                // A null parse result is treated the same as an empty list.
                FuturesForeignHistoryPositionData resData = CommonDataParser.fromJson2(result, FuturesForeignHistoryPositionData.class);
                // On an empty reply, later pages call setEnd and the first page shows the empty
                // message; dataList is left as it was in both cases.
                if (resData == null || StockCommonUtils.isListEmpty(resData.getData())) {
                    if (pageNo > 1) {
                        setEnd();
                    } else {
                        positionFooterHistoryText.setVisibility(View.VISIBLE);
                        positionCount.setText("暂无持仓记录");
                    }
                } else {
                    List<FuturesForeignHistoryPositionData.DataBean> data = resData.getData();
                    // Appends the new page, e.g. 20 rows from page 1 plus 20 from page 2 after a
                    // pull-up gives 40 rows.
                    if (pageNo > 1) {
                        if (dataList == null) {
                            dataList = new ArrayList<>();
                        }
                        dataList.addAll(data);
                    } else {
                        if (data == null || data.size() == 0) {
                            positionFooterHistoryText.setVisibility(View.VISIBLE);
                            positionCount.setText("暂无持仓记录");
                        }
                        // setStart runs only for the first page, alongside replacing the list.
                        if (1 == pageNo) {
                            setStart();
                        }
                        // dataList becomes the parsed list itself, so later pages are added to
                        // that same list object.
                        dataList = data;
                    }
                    refreshList();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rows are handled by the listeners set per row in getView, so nothing happens here.
     */
    @Override
    protected void itemClick(int position) {
    }

    // 重写数据Adapter
    private class PositionAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public PositionAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Returns 0 until the first non-empty reply assigns dataList.
            if (dataList != null) {
                return dataList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            // getView reads dataList directly rather than through this method.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PositionItemHolder holder = null;
            View contentView;
            // A new row inflates the layout once and caches its views in a holder stored as the
            // tag; a recycled row reuses that holder and skips the lookups.
            if (convertView == null) {
                holder = new PositionItemHolder();
                contentView = inflater.inflate(R.layout.position_cycle_list_item_2, null);
                holder.rowLayout = contentView.findViewById(R.id.rowLayout);
                holder.placeholderText = contentView.findViewById(R.id.my_stock_list_item_code);
                holder.contractNameText = contentView.findViewById(R.id.my_stock_list_item_name);
                holder.contractNameBackText = contentView.findViewById(R.id.my_stock_list_background_title);
                holder.dlpText = contentView.findViewById(R.id.tv_dlp);
                holder.currencyText = contentView.findViewById(R.id.futures_position_item_buy_point);
                holder.profitText = contentView.findViewById(R.id.tv_profit);
                holder.shortFlagTextA = contentView.findViewById(R.id.is_short);
                holder.buySizeText = contentView.findViewById(R.id.futures_position_item_buy_size);
                holder.shortFlagTextB = contentView.findViewById(R.id.futures_position_item_buy_dic);
                holder.positionSecondsText = contentView.findViewById(R.id.futures_position_item_trends);
                holder.closePositionPointText = contentView.findViewById(R.id.futures_position_item_profit_or_loss);
                holder.closePositionPointText = contentView.findViewById(R.id.futures_position_item_profit_or_loss);
                holder.profitRateText = contentView.findViewById(R.id.futures_position_item_limit);
                holder.positionPointText = contentView.findViewById(R.id.futures_position_item_bound);
                holder.openDateText = contentView.findViewById(R.id.futures_position_item_bail);
                holder.closeDateText = contentView.findViewById(R.id.futures_position_item_residue);
                holder.directionIcon = contentView.findViewById(R.id.isDown);
                holder.detailIcon = contentView.findViewById(R.id.futures_position_btn_detail);
                holder.detailLayout = contentView.findViewById(R.id.futures_position_btn);
                contentView.setTag(holder);
            } else {
                contentView = convertView;
                holder = (PositionItemHolder) contentView.getTag();
            }
            // The record is taken straight from dataList by position, so dataList must not change
            // between getCount and getView.
            FuturesForeignHistoryPositionData.DataBean item = dataList.get(position);
            if (item != null) {
                holder.placeholderText.setText("");
                //合约名称
                holder.contractNameText.setText(item.getContractName());
                // Name and code share one text size picked from the name length: over 35
                // characters gives 12sp, 26 to 35 gives 13sp, 16 to 25 gives 15sp, otherwise 17sp;
                // a 30-character name gets 13sp. getContractName must not be null here.
                if (item.getContractName().length() > 35) {
                    holder.contractNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    holder.contractNameBackText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                } else if (item.getContractName().length() > 25) {
                    holder.contractNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    holder.contractNameBackText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                } else if (item.getContractName().length() > 15) {
                    holder.contractNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    holder.contractNameBackText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                } else {
                    holder.contractNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    holder.contractNameBackText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                }
                holder.contractNameBackText.setText(String.format("", item.getContractCode()));

                // The DLP badge shows only when the flag is exactly "1".
                if ("1".equals(item.getIsDlp())) {
                    holder.dlpText.setVisibility(View.VISIBLE);
                } else {
                    holder.dlpText.setVisibility(View.GONE);
                }
                StringBuilder toDate = new StringBuilder();
                // The currency name comes from StopOrderUtils.currencyName and is followed by a
                // closing bracket before it is formatted into the row.
                toDate.append(StopOrderUtils.currencyName(item.getCurrency())).append(")");
                // The direction icon shows only for short positions.
                holder.directionIcon.setVisibility(item.isShort() ? View.VISIBLE : View.GONE);
                holder.shortFlagTextA.setText(item.isShort() ? "" : "");
                holder.shortFlagTextB.setText(item.isShort() ? "" : "");
                holder.currencyText.setText(String.format("", toDate));
                holder.buySizeText.setText("");

                item.getProfit();
                String profitFormat = item.getProfitFormat();
                String profitRate = item.getProfitRate();
                String profitRateFormat = item.getProfitRateFormat();
                // The profit text drops "+" and is sized by the formatted length: 9 or more
                // characters gives 22sp, 7 or 8 gives 27sp, fewer gives 30sp; "-1234.56" has 8
                // characters, so 27sp. The colour is taken from the string before "+" is removed.
                if (!StockCommonUtils.isEmpty(profitFormat)) {
                    holder.profitText.setText(profitFormat.replace("+", ""));
                    if (!StockCommonUtils.isEmpty(profitFormat)) {
                        if (profitFormat.length() >= 7) {
                            if (profitFormat.length() >= 9) {
                                holder.profitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                            } else {
                                holder.profitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27);
                            }
                        } else {
                            holder.profitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                        }
                    }
                    holder.profitText.setTextColor(StockQuoteFormatter.getThemeChangeColor(profitFormat));
                }
                // The rate is shown only when the raw profitRate is non-empty, while its text and
                // colour come from profitRateFormat.
                if (!StockCommonUtils.isEmpty(profitRate)) {
                    holder.profitRateText.setText(profitRateFormat.replace("+", ""));
                    holder.profitRateText.setTextColor(StockQuoteFormatter.getThemeChangeColor(profitRateFormat));
                }
                // Holding time, prices and dates are each written only when the record has a
                // non-empty value for them.
                if (!StockCommonUtils.isEmpty(item.getHoldPositionsSeconds())) {
                    holder.positionSecondsText.setText(item.getPositionsSecondsFormat());
                }
                if (!StockCommonUtils.isEmpty(item.getPositionPoint())) {
                    holder.positionPointText.setText(item.getPositionPoint());
                }
                if (!StockCommonUtils.isEmpty(item.getClosePositionPoint())) {
                    holder.closePositionPointText.setText(item.getClosePositionPoint());
                }
                if (!StockCommonUtils.isEmpty(item.getOpenPositonDate())) {
                    holder.openDateText.setText(item.getOpenPositonDate());
                }
                if (!StockCommonUtils.isEmpty(item.getClosePositionDate())) {
                    holder.closeDateText.setText(item.getClosePositionDate());
                }

                // The detail area opens a day-trade details screen for DLP records (flag "1") and
                // the foreign details screen otherwise, both keyed by transId.
                holder.detailLayout.setVisibility(View.VISIBLE);
                // Listeners are set again on every bind so that each captures the record now
                // shown, not the one a recycled row held before.
                holder.detailLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String transId = item.getTransId();
                        if ("1".equals(item.getIsDlp())) {
                            FuturesDayHistoryPositionDetailsActivity.launch(FuturesForeignHistoryPositionActivity.this, transId);
                        } else {
                            FuturesForeignHistoryPositionDetailsActivity.launch(FuturesForeignHistoryPositionActivity.this, transId);
                        }
                    }
                });
                // Tapping the row opens the futures screen for this record's contract code and
                // name through ScreenRouter.
                holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScreenRouter.openFuturesByName(item.getContractCode(), item.getContractName());
                    }
                });
                // The detail icon opens the share dialog for this record.
                holder.detailIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareDialogHelper.showShareDialog(FuturesForeignHistoryPositionActivity.this, item);
                    }
                });
            }
            return contentView;
        }
    }

    /**
     * 持仓列表项结构
     */
    public final class PositionItemHolder {
        private RelativeLayout rowLayout;//行点击事件
        private TextView contractNameText;//期货合约
        private TextView contractNameBackText;//合约代码
        private TextView currencyText;//币种
        private TextView profitText;//盈亏金额
        private TextView profitRateText;//盈亏比例
        private TextView shortFlagTextA;//做多做空
        private TextView shortFlagTextB;//做多做空
        /**
         * buySizeText and placeholderText are given fixed text in getView rather than values from
         * the record.
         */
        private TextView buySizeText;
        private TextView placeholderText;
        private ImageView directionIcon;//方向
        private TextView dlpText;//DLP标识
        private TextView openDateText;//开仓时间
        private TextView closeDateText;//平仓时间
        private TextView positionPointText;//买入点数
        private TextView positionSecondsText;//持仓时长
        private TextView closePositionPointText;//卖出点数
        private ImageView detailIcon;//点击icon
        private LinearLayout detailLayout;//点击回调
    }
}
