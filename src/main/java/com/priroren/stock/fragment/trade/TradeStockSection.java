package com.priroren.stock.fragment.trade;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.TradeStock;
import com.priroren.stock.fragment.trade.adapter.HKTradeFragmentListAdapter;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.ui.component.lrecyclerview.section.Section;

import java.util.List;

/**
 * Section of trade rows for a SectionedRecyclerViewAdapter: mode 0 holds entrusts, mode 1
 * positions. Rows are drawn and their buttons wired by HKTradeFragmentListAdapter's binding of the
 * item layout, so the taps reach the TradeActionListener. The list is held by reference: callers
 * refill it in place. The FAILED state draws the empty view instead of rows.
 */
public class TradeStockSection extends Section {

    private final List<? extends TradeStock> items;
    private final int mode;
    private final HKTradeFragmentListAdapter rowBinder = new HKTradeFragmentListAdapter();

    public TradeStockSection(List<? extends TradeStock> items, int mode, int itemResourceId) {
        this(0, items, mode, itemResourceId);
    }

    protected TradeStockSection(int headerResourceId, List<? extends TradeStock> items, int mode, int itemResourceId) {
        super(headerResourceId, itemResourceId, 0, R.layout.layout_trade_position_empty);
        this.items = items;
        this.mode = mode;
    }

    public void setTradeActionListener(HKTradeFragmentListAdapter.TradeActionListener listener) {
        rowBinder.setListener(listener);
    }

    protected int getRowCount() {
        return items.size();
    }

    @Override
    public int getContentItemsTotal() {
        return getRowCount();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The binder reads its own copy of the rows, so it is brought up to date before each bind.
        rowBinder.setData(items);
        rowBinder.bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder getFailedViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindFailedViewHolder(RecyclerView.ViewHolder holder) {
        TextView noData = holder.itemView.findViewById(R.id.tv_no_data);
        if (noData != null) {
            noData.setText(mode == 0 ? "暂无委托" : "暂无持仓");
        }
    }
}
