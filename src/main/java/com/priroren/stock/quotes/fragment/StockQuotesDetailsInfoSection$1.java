package com.priroren.stock.quotes.fragment;

import android.view.View;

import com.priroren.stock.data.entity.FinanceF10TableData;

class StockQuotesDetailsInfoSection$1 implements View.OnClickListener {
    final /* synthetic */ StockQuotesDetailsInfoSection this$0;
    final /* synthetic */ FinanceF10TableData val$data;

    /**
     * Captures the section and one table row, so the click reports that row's key and description.
     */
    StockQuotesDetailsInfoSection$1(StockQuotesDetailsInfoSection stockQuotesDetailsInfoSection, FinanceF10TableData financeF10TableData) {
        this.this$0 = stockQuotesDetailsInfoSection;
        this.val$data = financeF10TableData;
    }

    @Override
    public void onClick(View view) {
        // With no item listener set the click is ignored.
        if (this.this$0.itemClickListener != null) {
            this.this$0.itemClickListener.onItemClick(this.val$data.getKey(), this.val$data.getDesc());
        }
    }
}
