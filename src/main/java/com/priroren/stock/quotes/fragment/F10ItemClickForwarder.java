/*
 * Forwards a click on an F10 row to the section's item click listener, passing the row's key and
 * description.
 */
package com.priroren.stock.quotes.fragment;

import android.view.View;

import com.priroren.stock.data.entity.FinanceF10TableData;

class F10ItemClickForwarder implements View.OnClickListener {
    final StockQuotesDetailsInfoSection section;
    final FinanceF10TableData data;

    F10ItemClickForwarder(StockQuotesDetailsInfoSection section, FinanceF10TableData data) {
        this.section = section;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // The listener is read on each click, so one set later still works; if none is set, the
        // click is ignored.
        if (this.section.itemClickListener != null) {
            this.section.itemClickListener.onItemClick(this.data.getKey(), this.data.getDesc());
        }
    }
}
