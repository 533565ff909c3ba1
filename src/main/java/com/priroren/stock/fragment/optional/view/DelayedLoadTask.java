/*
 * Timer task that holds a parsed stock list from StockListLoadTask and, when the fragment's
 * activity is still set, reposts it to the UI thread through UiPostRunnable; with no activity the
 * result is dropped.
 */
package com.priroren.stock.fragment.optional.view;

import com.priroren.stock.data.resolver.impl.StockDataContext;

import java.util.List;
import java.util.TimerTask;

class DelayedLoadTask extends TimerTask {

    final StockListLoadTask loadTask;
    final List<StockDataContext> stocks;

    DelayedLoadTask(StockListLoadTask loadTask, List<StockDataContext> stocks) {
        this.loadTask = loadTask;
        this.stocks = stocks;
    }

    @Override
    public void run() {
        if (loadTask.fragment.baseActivity != null) {
            loadTask.fragment.baseActivity.runOnUiThread(new UiPostRunnable(this));
        }
    }

}
