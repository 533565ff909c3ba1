/*
 * Lists trade records from historyList through HistoryAdapter. Each row caches its views in a
 * HistoryViewHolder and, when listType is 1 or 3, shows the time, the trade direction's label and
 * colour, unit price, total price, amount and fee. The list starts empty, and the refresh, update
 * and pull handlers here are all empty.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.HistoryData;
import com.priroren.stock.data.manager.TradeDirectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日记录
 */
public class TradeDayActivity extends SystemBasicListActivity {
    /**
     * The list is created up front, so getCount never sees null.
     */
    private List<HistoryData> historyList = new ArrayList<HistoryData>();
    private HistoryAdapter historyAdapter;
    /**
     * With the value 1, the row-binding branch in getView runs.
     */
    private int listType = 1;

    @Override
    protected void setLayout() {
        setContentView(2131494946);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // listView must exist by the time this runs after super.onCreate, and the adapter gets its
        // inflater from this activity.
        historyAdapter = new HistoryAdapter(this);
        listView.setAdapter(historyAdapter);
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void updateViewData(int requestID, String resultJson) {
    }

    private class HistoryAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public HistoryAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The count follows historyList's size, so notifyDataSetChanged is needed after the
            // list changes.
            return historyList.size();
        }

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
            // A new row builds its holder once and stores it in the view's tag; a recycled row
            // reads the holder back from the tag.
            HistoryViewHolder holder = null;
            if (convertView == null) {
                holder = new HistoryViewHolder();
                convertView = inflater.inflate(2131494950, null);
                holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.comRoot);
                holder.headerView = (TextView) convertView.findViewById(R.id.tv_header);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_header_left_up);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_header_right_up);
                holder.typeView = (TextView) convertView.findViewById(R.id.unfinished_type);
                holder.unitPriceView = (TextView) convertView.findViewById(R.id.unfinished_unit_price);
                holder.totalPriceView = (TextView) convertView.findViewById(R.id.unfinished_total_price);
                holder.amountView = (TextView) convertView.findViewById(R.id.unfinished_number);
                holder.feeView = (TextView) convertView.findViewById(R.id.unfinished_cancel_num);
                convertView.setTag(holder);
            } else {
                holder = (HistoryViewHolder) convertView.getTag();
            }

            HistoryData historyData = historyList.get(position);

            // Only listType 1 or 3 binds data. For any other value, a recycled row keeps the text
            // of its earlier item.
            if (listType == 1 || listType == 3) {

                holder.timeView.setText(historyData.getAddTime());
                // The colour and the label both come from TradeDirectionUtil, keyed by the same
                // record type.
                holder.typeView.setBackgroundColor(TradeDirectionUtil.getDirectionColor(historyData.getType()));
                holder.typeView.setText(TradeDirectionUtil.getDirectionText(historyData.getType()));
                holder.unitPriceView.setText(historyData.getTransactionUnitPrice());
                holder.totalPriceView.setText(historyData.getTotalPrice());
                holder.amountView.setText(historyData.getTransactionAmount());
                holder.feeView.setText(historyData.getFee());
            }

            return convertView;
        }
    }

    /**
     * The holder keeps the view references so a recycled row skips findViewById.
     */
    public final class HistoryViewHolder {
        LinearLayout rootLayout;
        TextView headerView;
        TextView titleView;
        TextView timeView;
        TextView typeView;
        TextView unitPriceView;
        TextView totalPriceView;
        TextView amountView;
        TextView feeView;
    }

    @Override
    protected void pullDownRefresh() {

    }

    @Override
    protected void pullUpRefresh() {

    }

    @Override
    protected void itemClick(int position) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void netChanged(final boolean net) {

    }
}
