package com.priroren.stock.quotes.fragment;

import com.priroren.stock.data.entity.FinanceF10TableData;
import com.priroren.stock.ui.component.expandtx.ExpandableTextView;

class StockQuotesDetailsInfoSection$2 implements ExpandableTextView.OnExpandStateChangeListener {
    final /* synthetic */ StockQuotesDetailsInfoSection this$0;
    final /* synthetic */ FinanceF10TableData val$data;

    /**
     * Keeps the expanded state on the data row so a recycled view can restore it when rebound.
     */
    StockQuotesDetailsInfoSection$2(StockQuotesDetailsInfoSection stockQuotesDetailsInfoSection, FinanceF10TableData financeF10TableData) {
        this.this$0 = stockQuotesDetailsInfoSection;
        this.val$data = financeF10TableData;
    }

    @Override
    public void onExpand(ExpandableTextView expandableTextView) {
        this.val$data.setExpanded(true);
    }

    @Override
    public void onCollapse(ExpandableTextView expandableTextView) {
        this.val$data.setExpanded(false);
    }
}
