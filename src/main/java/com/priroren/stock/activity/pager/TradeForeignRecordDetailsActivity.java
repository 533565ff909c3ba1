/*
 * Shows the detail of one foreign-market trade record and the list of its executions. initData
 * reads the trade type, record id and order number from the launching Intent, inflates the header
 * and attaches the adapter, and initView then finds the header's child views, so the two must run
 * in that order. refreshData queues request 230 for trade type 0 or request 246 for type 1.
 * updateViewData takes the response and either hands an error to ForeignTradeManager or binds the
 * parsed ForeignTradeHistoryData into the header. The record's execution list is kept in
 * detailsList, which both the header binding and RecordDetailAdapter read.
 */
package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.ForeignRecordDetailsData;
import com.priroren.stock.data.entity.ForeignTradeHistoryData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.tool.StringUtil;

import java.util.List;

/**
 * 外盘交易记录详情界面，显示成交明细
 *
 */


public class TradeForeignRecordDetailsActivity extends SystemBasicListActivity {
    /**
     * Stays null until the first successfully parsed response; until then the adapter reports zero
     * rows.
     */
    private List<ForeignRecordDetailsData> detailsList;
    /**
     * Value 0 picks request 230 and the 实盘 title, and value 1 picks request 246 and the 模拟 title;
     * -1 means no type was passed in.
     */
    private int tradeType;  // 交易类型
    private String recordId;  // 记录id
    private String orderNo; // 委托编号
    private ForeignTradeHistoryData recordData;  // 交易记录数据


    private View headerView;
    private RecordDetailAdapter detailAdapter;// 内部成交明细列表的adapter
    private LayoutInflater layoutInflater;
    private LinearLayout detailLayout;
    private LinearLayout detailsContainer;
    private TextView bsNameText;// 交易策略显示，如买入、卖出等
    private TextView statusText;//订单状态显示
    private TextView stockNameText;// 股票名称显示
    private TextView symbolText;// symbol显示
    private TextView quantityText;// 成交数量显示
    private TextView priceText; // 成交均价显示
    private TextView orderTimeText;// 委托时间显示
    private TextView orderTypeText;  //订单类型
    private TextView priceLabelText;
    private TextView amountFeeText;
    private TextView noteText;
    private TextView dlpText;


    /**
     * Passed to handleTradeError; when it gets a token, the encoded token is fed back through
     * updateViewData as request 232, which this class's override passes only to the super call.
     */
    TokenCallback tokenCallback = this::handleTokenResult;

    private void handleTokenResult(String token) {
        updateViewData(232, TokenJsonBuilder.encodeToken(token));
    }

    /**
     * Does nothing while recordData is null, so it is only useful after a parsed response has been
     * stored.
     */
    private void bindRecordDetails() {
        if (recordData != null) {
            bsNameText.setText(recordData.getBsName());

            // Only the codes "B" and "S" change the background; any other code keeps whatever
            // background the view already had.
            if ("B".equals(recordData.getBsType())) {
                bsNameText.setBackgroundResource(R.drawable.stock_sell_text_bg);
            } else if ("S".equals(recordData.getBsType())) {
                bsNameText.setBackgroundResource(R.drawable.stock_trade_history_sell_bg_style);
            }

            statusText.setText(recordData.getStatusName());
            StockMarketUtil.setAutoSizedText(recordData.getStockName(), stockNameText);
            symbolText.setText("(" + recordData.getSymbol() + ")");
            quantityText.setText(recordData.getQuantity());
            priceText.setText(recordData.getPrice());
            orderTimeText.setText(recordData.getOrderTime());


            // The order type is named only when recordId is empty or "0": "0" shows 限价单 and "1"
            // shows 市价单, and other codes leave the previous text. A non-zero record id always
            // shows "--".
            if (StringUtil.isEmpty(recordId) || "0".equals(recordId)) {
                if ("0".equals(recordData.getOrderType())) {
                    orderTypeText.setText("限价单");
                } else if ("1".equals(recordData.getOrderType())) {
                    orderTypeText.setText("市价单");
                }
            } else {
                orderTypeText.setText("--");
            }

            // The dlp badge is shown only when isdlp is exactly "1"; null or any other value hides
            // it.
            if ("1".equals(recordData.getIsdlp())) {
                dlpText.setVisibility(View.VISIBLE);
            } else {
                dlpText.setVisibility(View.GONE);
            }

            // The note label and the note value are shown or hidden together, based only on
            // whether the note is empty.
            if (!StringUtil.isEmpty(recordData.getNote())) {
                amountFeeText.setVisibility(View.VISIBLE);
                noteText.setVisibility(View.VISIBLE);
                noteText.setText(recordData.getNote());
            } else {
                amountFeeText.setVisibility(View.GONE);
                noteText.setVisibility(View.GONE);
            }

            // 成交内容
            detailsList = recordData.getDetailsList();

            // Only the container's visibility is decided here; the rows themselves appear when
            // refreshDetailList notifies the adapter.
            if (null != detailsList && detailsList.size() != 0) {
                detailsContainer.setVisibility(View.VISIBLE);
            } else {
                detailsContainer.setVisibility(View.GONE);
            }

            // Each binding replaces the previous listener. The click reads the recordData field
            // when it fires, so it always opens the most recently bound stock.
            detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(recordData.getDetailedMarket()), recordData.getInnerCode(),
                            recordData.getSymbol(), recordData.getStockName(), recordData.getDetailedMarket());
                }
            });
        }
    }

    /**
     * The Intent extra "tradeType" is read first, and a userTradeType other than -1 in the request
     * context overrides it. For example, extra 1 and context type 0 give tradeType 0.
     */
    private void initData() {
        Intent intent = getIntent();
        tradeType = intent.getIntExtra("tradeType", -1);
        ActivityRequestContext arc = (ActivityRequestContext) intent.getSerializableExtra("initRequest");

        if (null != arc && arc.getUserTradeType() != -1) {
            tradeType = arc.getUserTradeType();
        }

        // Falls back to ForeignTradeManager.tradeStatus; if that is neither 0 nor 1, tradeType
        // stays -1 and the title is left as it was.
        if (tradeType == -1) {
            // 传递的交易类型为空时，从当前交易类型中获取
            if (ForeignTradeManager.tradeStatus == 0) {
                tradeType = 0;
                titleNameView.setText("实盘-成交明细");
            } else if (ForeignTradeManager.tradeStatus == 1) {
                tradeType = 1;
                titleNameView.setText("模拟-成交明细");
            }
        } else {
            if (tradeType == 0) {
                titleNameView.setText("实盘-成交明细");
            } else if (tradeType == 1) {
                titleNameView.setText("模拟-成交明细");
            }
        }
        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        layoutInflater = LayoutInflater.from(this);
        headerView = layoutInflater.inflate(R.layout.trade_rcord_details_layout, null);
        listView.addHeaderView(headerView);
        listView.setDividerHeight(0);
        // Without a request context, recordId and orderNo stay null and are sent that way in every
        // request.
        if (null != arc) {
            recordId = arc.getId();
            orderNo = arc.getOrderNO();
        }
        detailAdapter = new RecordDetailAdapter(this);
        listView.setAdapter(detailAdapter);
    }

    /**
     * Depends on headerView having been inflated in initData; if called earlier, findViewById
     * would run on null.
     */
    private void initView() {
        detailsContainer = headerView.findViewById(R.id.details_container);

        detailLayout = headerView.findViewById(R.id.ll_trade_details);

        bsNameText = headerView.findViewById(R.id.foreign_bs_name_txt);
        stockNameText = headerView.findViewById(R.id.start_stock_name_txt);
        symbolText = headerView.findViewById(R.id.start_stock_code_txt);
        statusText = headerView.findViewById(R.id.foreign_trade_status_txt);
        priceLabelText = headerView.findViewById(R.id.price_label_txt);
        orderTypeText = headerView.findViewById(R.id.order_type_value_txt);
        priceText = headerView.findViewById(R.id.trade_dealed_price_txt);
        quantityText = headerView.findViewById(R.id.trade_dealed_quantity_txt);
        amountFeeText = headerView.findViewById(R.id.trade_note_label_txt);
        noteText = headerView.findViewById(R.id.trade_note_txt);
        orderTimeText = headerView.findViewById(R.id.entrust_time_txt);
        dlpText = headerView.findViewById(R.id.dlp_txt);
    }

    /**
     * Calls the inherited setList and then notifies the adapter, so getCount re-reads detailsList.
     */
    public void refreshDetailList() {
        setList();
        detailAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();

        setEnd();
        // First load; pull-down repeats the same request, while pull-up loading is left empty.
        refreshData();
    }

    @Override
    protected void pullDownRefresh() {
        refreshData();
    }

    @Override
    protected void pullUpRefresh() {
    }

    @Override
    protected void refreshData() {
        // A new context is built on each call, carrying the same recordId and orderNo, so every
        // refresh fetches the same record.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        if (tradeType == 0) {
            requestContext.setRequestID(230);
        } else if (tradeType == 1) {
            requestContext.setRequestID(246);
        }
        requestContext.setId(recordId); // 记录id
        requestContext.setOrderNO(orderNo);//委托编号
        addRequestToRequestCache(requestContext);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.trade_record_details);
    }

    @Override
    public void netChanged(boolean netState) {
    }

    @Override
    protected void updateViewData(int requestID, String result) {
        super.updateViewData(requestID, result);
        // Only the two detail request ids are handled. When handleTradeError reports an error it
        // returns true and the stored data stays untouched.
        if (requestID == 230 || requestID == 246) {
            if (ForeignTradeManager.handleTradeError(ForeignJsonParser.parseTradeBasic(result), this, null, tokenCallback)) {
                return;
            }

            // If parsing yields null, the previous recordData and header stay in place, but the
            // list is still refreshed from the current detailsList.
            ForeignTradeHistoryData parsedData = ForeignJsonParser.parseTradeHistory(result);
            if (parsedData != null) {
                recordData = parsedData;
                bindRecordDetails();
            }
            refreshDetailList();
        }
    }

    @Override
    protected void itemClick(int position) {
    }

    // 继承BaseAdapter
    private class RecordDetailAdapter extends BaseAdapter {

        private LayoutInflater inflater;// 动态布局映射

        public RecordDetailAdapter(Context context) {
            // 根据context上下文加载布局
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Reads the outer detailsList directly, so the row count follows whatever list the last
         * successful binding stored.
         */
        @Override
        public int getCount() {
            if (detailsList != null) {
                return detailsList.size();
            } else {
                return 0;
            }
        }

        /**
         * getItem and getItemId return fixed values; getView reads detailsList by position
         * instead.
         */
        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            // 如果缓存convertView为空，则需要创建View
            if (convertView == null) {
                holder = new ViewHolder();
                // 根据自定义的Item布局加载布局
                convertView = inflater.inflate(R.layout.trade_record_last_item, null);
                holder.quantityText = convertView.findViewById(R.id.item_dealQuantity);
                holder.dividerView = convertView.findViewById(R.id.bottom_Line);
                holder.priceText = convertView.findViewById(R.id.item_dealPrice);
                holder.execTimeText = convertView.findViewById(R.id.item_dealDate);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // If the list entry is null, a recycled row keeps the texts of the record it showed
            // before.
            ForeignRecordDetailsData itemData = detailsList.get(position);
            if (itemData != null) {
                holder.execTimeText.setText(itemData.getExecTime());
                holder.priceText.setText(itemData.getPrice());
                holder.quantityText.setText(itemData.getQuantity());
                holder.dividerView.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

    }

    // 存放控件
    public final class ViewHolder {
        TextView execTimeText;// 成交时间显示
        TextView quantityText;// 成交数量
        TextView priceText;// 成交价格
        View dividerView;// 分割线
    }
}
