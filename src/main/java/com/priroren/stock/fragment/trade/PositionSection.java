/*
 * Adds a collapsible header to TradeStockSection. The constructor passes 0 as the header layout
 * when the title is empty. getRowCount then shows the rows when there is no header or when
 * expanded is set, and reports none otherwise. A tap on the header flips expanded and redraws the
 * whole list.
 */
package com.priroren.stock.fragment.trade;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.TradeStock;
import com.priroren.stock.fragment.trade.adapter.HKTradeFragmentListAdapter;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.List;

/**
 * Position rows of the day-treasure page. With a title the section gets a header row that folds
 * and unfolds the rows; without one (an empty title) the rows are always shown.
 */
public class PositionSection extends TradeStockSection {

    private final String title;
    /**
     * Changed by setExpanded and by a header tap; setExpanded only stores the value, so whoever
     * calls it must refresh the adapter.
     */
    private boolean expanded;

    public PositionSection(List<? extends TradeStock> items, int mode, int itemResourceId, String title, boolean expanded) {
        // For example, the title "持仓" gives the layout_trade_list_title header, while "" or null
        // gives 0, meaning no header.
        super(StringUtil.isEmpty(title) ? 0 : R.layout.layout_trade_list_title, items, mode, itemResourceId);
        this.title = title;
        this.expanded = expanded;
    }

    public void setActionListener(HKTradeFragmentListAdapter.TradeActionListener listener) {
        setTradeActionListener(listener);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    protected int getRowCount() {
        // With a header, 5 items and expanded false, this returns 0; with expanded true, or with
        // no header at all, it returns 5.
        return !hasHeader() || expanded ? super.getRowCount() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        TextView titleView = holder.itemView.findViewById(R.id.title1);
        if (titleView != null) {
            titleView.setText(title);
        }
        // The listener is set again on each bind and replaces the previous one; it changes this
        // section's expanded field, which getRowCount reads.
        holder.itemView.setOnClickListener(v -> {
            expanded = !expanded;
            // The redraw happens only when the row's parent is a RecyclerView that has an adapter.
            // Otherwise the flag still flips, but the rows change only at the next refresh.
            if (v.getParent() instanceof RecyclerView && ((RecyclerView) v.getParent()).getAdapter() != null) {
                ((RecyclerView) v.getParent()).getAdapter().notifyDataSetChanged();
            }
        });
    }
}
