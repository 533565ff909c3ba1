/*
 * Shows one historical futures order in a list header, with its execution records as the list
 * rows. onCreate takes the order number and account type from the intent, inflates the header and
 * attaches the adapter in initData, and binds header views in initView. It then calls setEnd and
 * sends request 806. updateViewData parses the reply, stores orderInfo and exeRecords, fills the
 * header through bindOrderInfo and redraws the execution rows. Pull-down repeats the same request,
 * and pull-up does nothing.
 */
package com.priroren.stock.futures.account.history;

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
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.futures.data.entity.TradeFuturesRecordDetailsData;
import com.priroren.stock.futures.data.entity.TradeFuturesRecordDetailsData.DataBean;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.tool.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TradeFuturesRecordDetailsActivity extends SystemBasicListActivity {

    /**
     * Sent unchanged as "orderNo" in the details request.
     */
    private String orderNo;

    private LayoutInflater layoutInflater;
    private View headerView;

    private LinearLayout contractLayout;
    private TextView contractNameText;
    private TextView contractCodeText;
    private TextView orderTypeText;
    private TextView directionText;
    private TextView statusText;
    private TextView entrustQuantityText;
    private TextView entrustPriceText;
    private TextView orderTimeText;
    private LinearLayout exeRecordLayout;
    private TextView noteLabelText;
    private TextView noteText;
    private TextView dlpText;

    private TextView dealLabelText;

    private otherAdapter adapter;

    /**
     * Read both by bindOrderInfo, to show or hide the execution section, and by the adapter for
     * its rows. It stays null until the first complete response.
     */
    private List<DataBean.ExeRecordBean> exeRecords;

    private DataBean.HisOrderInfoBean orderInfo;
    /**
     * Comes from launch's third argument. It is sent back with the request and also decides
     * whether the order type is shown.
     */
    private String accountType;

    //参数1.上下文2.订单号3.id
    public static void launch(Context context,
                              String orderNo, String accountType) {
        Intent intent = new Intent(context, TradeFuturesRecordDetailsActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("", accountType);
        context.startActivity(intent);
    }

    /**
     * The header is inflated and added before setAdapter, the order ListView expects for header
     * views. It must run before initView, which looks up views inside headerView.
     */
    private void initData() {
        titleNameView.setText("");
        layoutInflater = LayoutInflater.from(this);

        headerView = layoutInflater.inflate(R.layout.trade_futures_direct_entrust_sale_info_layout, null);
        listView.addHeaderView(headerView);
        listView.setDividerHeight(0);

        adapter = new otherAdapter(this);
        listView.setAdapter(adapter);
    }

    private void initView() {
        exeRecordLayout = headerView.findViewById(R.id.exe_record_layout);
        contractLayout = headerView.findViewById(R.id.hk_cj_left);
        directionText = headerView.findViewById(R.id.tv_order_turn);
        contractNameText = headerView.findViewById(R.id.tv_code);
        contractCodeText = headerView.findViewById(R.id.tv_name);
        statusText = headerView.findViewById(R.id.tv_order_status);
        dealLabelText = headerView.findViewById(R.id.tv_deal);
        orderTypeText = headerView.findViewById(R.id.order_type);
        entrustQuantityText = headerView.findViewById(R.id.item_quantity);
        entrustPriceText = headerView.findViewById(R.id.item_price);
        noteLabelText = headerView.findViewById(R.id.tv_note);
        noteText = headerView.findViewById(R.id.notes);
        orderTimeText = headerView.findViewById(R.id.order_time);
        dlpText = headerView.findViewById(R.id.tv_dlp);
    }

    /**
     * Fills the header from orderInfo and does nothing while it is null. It reads exeRecords, so
     * that field must be set before this runs.
     */
    private void bindOrderInfo() {
        if (orderInfo != null) {

            if ("".equals(orderInfo.getBsType())) {
                directionText.setText(1 == orderInfo.getIsShort() ? "" : "");
                directionText.setBackgroundResource(R.drawable.futures_blue_icon);
            } else if ("".equals(orderInfo.getBsType())) {
                directionText.setText(1 == orderInfo.getIsShort() ? "" : "");
                directionText.setBackgroundResource(R.drawable.futures_red_icon);
            }

            statusText.setText(orderInfo.getOrderStatusFormat());
            StockMarketUtil.setAutoSizedText(orderInfo.getContractName(), contractNameText);
            contractCodeText.setText(String.format("", orderInfo.getContractCode()));
            entrustQuantityText.setText(orderInfo.getEntrustQuantity());
            entrustPriceText.setText(orderInfo.getEntrustPoint());
            orderTimeText.setText(orderInfo.getOrderTime());

            // For any non-empty account type other than "0", the order type shows "--". Otherwise
            // it is chosen by order type "0" or "1", and any other value leaves the previous text.
            if (!StringUtil.isEmpty(accountType) && !"0".equals(accountType)) {
                orderTypeText.setText("--");
            } else {
                if ("0".equals(orderInfo.getOrderType())) {
                    orderTypeText.setText("");
                } else if ("1".equals(orderInfo.getOrderType())) {
                    orderTypeText.setText("");
                }
            }

            if (1 == orderInfo.getIsDlp()) {
                dlpText.setVisibility(View.VISIBLE);
            } else {
                dlpText.setVisibility(View.GONE);
            }

            // Note
            if (!StringUtil.isEmpty(orderInfo.getNote())) {
                noteLabelText.setVisibility(View.VISIBLE);
                noteText.setVisibility(View.VISIBLE);
                noteText.setText(ChartDrawUtil.dashIfEmpty(orderInfo.getNote()));
            } else {
                noteLabelText.setVisibility(View.GONE);
                noteText.setVisibility(View.GONE);
            }

            // The execution section is hidden when the list is null or empty.
            if (exeRecords == null || exeRecords.size() == 0) {
                exeRecordLayout.setVisibility(View.GONE);
            } else {
                exeRecordLayout.setVisibility(View.VISIBLE);
            }

            // The click reads the orderInfo field at tap time, so a later response changes which
            // contract opens.
            contractLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScreenRouter.openFuturesByName(orderInfo.getContractCode(), orderInfo.getContractName());
                }
            });
        }
    }

    /**
     * Updates the base list state and redraws the execution rows from exeRecords.
     */
    public void refreshExeList() {
        setList();
        adapter.notifyDataSetChanged();
    }

    /**
     * Order matters here. initData creates headerView before initView searches it, and setEnd runs
     * before the first request; together with the empty pullUpRefresh, this leaves the screen as a
     * single page.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent mIntent = getIntent();
        if (mIntent == null) {
            return;
        }

        orderNo = mIntent.getStringExtra("orderNo");
        accountType = mIntent.getStringExtra("");
        initData();
        initView();
        setEnd();
        refreshData();
    }

    /**
     * Request id 806 ties the reply to updateViewData; the same three parameters are sent on every
     * refresh.
     */
    @Override
    protected void refreshData() {
        ActivityRequestContext mActivityRequestContext = new ActivityRequestContext();
        mActivityRequestContext.setRequestID(806);

        List<KeyValueData> datas = new ArrayList<KeyValueData>();
        datas.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        datas.add(new KeyValueData("orderNo", orderNo));
        datas.add(new KeyValueData("", accountType));

        mActivityRequestContext.setKeyValueDatas(datas);
        addRequestToRequestCache(mActivityRequestContext);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.trade_futures_bid_getdetail_activity);
    }

    /**
     * If the response, its data, the order info or the execution list is null, it returns early
     * and keeps what is already shown. An empty execution list passes the check and hides the
     * execution section.
     */
    @Override
    protected void updateViewData(int requestId, String jsonData) {
        super.updateViewData(requestId, jsonData);
        if (requestId == 806) {
            setList();
            TradeFuturesRecordDetailsData resp = CommonDataParser.fromJson2(jsonData, TradeFuturesRecordDetailsData.class);
            if (resp == null || resp.getData() == null || resp.getData().getHisOrderInfo() == null || resp.getData().getExeRecord() == null) {
                return;
            }

            orderInfo = resp.getData().getHisOrderInfo();
            exeRecords = resp.getData().getExeRecord();
            if (orderInfo != null) {
                bindOrderInfo();
            }
            refreshExeList();
        }
    }


    @Override
    public void netChanged(boolean enable) {

    }

    @Override
    protected void itemClick(int position) {

    }

    /**
     * Pull-down re-sends the same details request; nothing is paged.
     */
    @Override
    protected void pullDownRefresh() {
        refreshData();
    }

    @Override
    protected void pullUpRefresh() {

    }

    public final class ExeRecordHolder {
        TextView exeTimeText;
        TextView priceText;
        TextView quantityText;
        View normalDivider;
        View lastDivider;
    }

    /**
     * Row count comes from exeRecords; it is 0 before the first complete response.
     */
    private class otherAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public otherAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return exeRecords != null ? exeRecords.size() : 0;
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
         * Inflates a row once, caches its views in an ExeRecordHolder tag, and rebinds time, price
         * and quantity on each call.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            ExeRecordHolder holder;
            if (v == null) {
                holder = new ExeRecordHolder();
                v = inflater.inflate(R.layout.trade_futures_bid_turn_order_quer_hk_item_detail, null);
                holder.quantityText = v.findViewById(R.id.deal_quantity);
                holder.lastDivider = v.findViewById(2131296881);
                holder.normalDivider = v.findViewById(2131296881);
                holder.priceText = v.findViewById(R.id.deal_price);
                holder.exeTimeText = v.findViewById(R.id.deal_time);
                v.setTag(holder);
            } else {
                holder = (ExeRecordHolder) v.getTag();
            }

            // The ListView keeps its header outside the adapter, so position indexes exeRecords
            // directly.
            DataBean.ExeRecordBean exeRecord = exeRecords.get(position);

            if (exeRecord != null) {
                holder.exeTimeText.setText(exeRecord.getExeTime()); //成交时间
                holder.priceText.setText(String.valueOf(exeRecord.getPrice())); //成交价格
                holder.quantityText.setText(exeRecord.getQuantity());//成交数量

                if (position == exeRecords.size() - 1) {
                    holder.lastDivider.setVisibility(View.VISIBLE);
                    holder.normalDivider.setVisibility(View.GONE);
                } else {
                    holder.lastDivider.setVisibility(View.GONE);
                    holder.normalDivider.setVisibility(View.VISIBLE);
                }
            }
            return v;
        }
    }


}
