/*
 * Runs on the UI thread and passes the request id, raw response and parsed list kept by
 * DelayedLoadTask to onStockDataLoaded.
 */
package com.priroren.stock.fragment.optional.view;

class UiPostRunnable implements Runnable {

    final DelayedLoadTask task;

    UiPostRunnable(DelayedLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        DelayedLoadTask task = this.task;
        StockListLoadTask loadTask = task.loadTask;
        loadTask.fragment.onStockDataLoaded(loadTask.requestId, loadTask.responseJson, task.stocks);
    }

}
