/*
 * Records a row's expand or collapse on its FinanceF10TableData, so the state lives on the data
 * item rather than in the ExpandableTextView.
 */
package com.priroren.stock.quotes.fragment;

import com.priroren.stock.data.entity.FinanceF10TableData;
import com.priroren.stock.ui.component.expandtx.ExpandableTextView;

class F10ItemExpandStateSaver implements ExpandableTextView.OnExpandStateChangeListener {
    final StockQuotesDetailsInfoSection section;
    final FinanceF10TableData data;

    F10ItemExpandStateSaver(StockQuotesDetailsInfoSection section, FinanceF10TableData data) {
        this.section = section;
        this.data = data;
    }

    @Override
    public void onExpand(ExpandableTextView expandableTextView) {
        // Only the flag is set; the text view itself is not touched here.
        this.data.setExpanded(true);
    }

    @Override
    public void onCollapse(ExpandableTextView expandableTextView) {
        this.data.setExpanded(false);
    }
}
