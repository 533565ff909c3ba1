/*
 * Parses a ranked stock response off the UI thread, filling the fragment's autoRankCache and
 * autoRankGroups as it goes, then hands the list to onStockDataLoaded. The list is applied at once
 * when skipNextPost is set or the fragment has no stocks yet for the group checked here; otherwise
 * it waits 300 ms through DelayedLoadTask and UiPostRunnable.
 */
package com.priroren.stock.fragment.optional.view;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.StockJsonParser;
import com.priroren.stock.tool.StringUtil;

import java.util.List;
import java.util.Timer;

class StockListLoadTask extends AsyncTask<String, String, List<StockDataContext>> {

    final OptionalFragment fragment;
    final int requestId;
    final String responseJson;

    public StockListLoadTask(OptionalFragment fragment, int requestId, String responseJson) {
        this.fragment = fragment;
        this.requestId = requestId;
        this.responseJson = responseJson;
    }

    @Override
    protected List<StockDataContext> doInBackground(String... strings) {
        return StockJsonParser.parseRankedStockList(requestId, responseJson, fragment.autoRankCache, fragment.autoRankGroups);
    }

    @Override
    protected void onPostExecute(List<StockDataContext> list) {
        super.onPostExecute(list);
        if (fragment.skipNextPost || (StringUtil.isListEmpty(fragment.stockList) && TextUtils.equals("", fragment.groupName))) {
            fragment.skipNextPost = false;
            fragment.onStockDataLoaded(requestId, responseJson, list);
            return;
        }
        // The Timer runs its task on its own thread, which is why DelayedLoadTask hops back to the
        // UI thread.
        new Timer().schedule(new DelayedLoadTask(this, list), 300);

    }

}
