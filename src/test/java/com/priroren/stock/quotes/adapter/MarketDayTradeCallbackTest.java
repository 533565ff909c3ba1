/*
 * Robolectric test that runs DiffUtil over the day-trade page's stock and column callbacks and
 * records each dispatched change as a string. It checks that appending one stock and filling an
 * empty column list each come out as a single insertion.
 */
package com.priroren.stock.quotes.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.priroren.stock.quotes.model.MarketDayTradeStock;
import com.priroren.stock.quotes.model.MarketSpcolumnlist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The day-trade page's diffs: the changes between the old and the new stock and column lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketDayTradeCallbackTest {

    @Test
    public void aDiffDispatchesTheRowsTheNewListsAdd() {
        // The same instance sits in both lists, so it matches itself as an item and in content.
        MarketDayTradeStock first = stock("1001");
        List<String> stockChanges = changes(new MarketDayTradeCallback.StockCallback(
                Arrays.asList(first), Arrays.asList(first, stock("1002"))));
        assertEquals(Arrays.asList("inserted 1+1"), stockChanges);
        List<String> columnChanges = changes(new MarketDayTradeCallback.ColumnCallback(
                new ArrayList<>(), Arrays.asList(new MarketSpcolumnlist(), new MarketSpcolumnlist())));
        assertEquals(Arrays.asList("inserted 0+2"), columnChanges);
    }

    /**
     * Builds a stock that its inner code tells apart; the other three fields are the same for
     * every stock made here.
     */
    private static MarketDayTradeStock stock(String innerCode) {
        MarketDayTradeStock stock = new MarketDayTradeStock();
        stock.setInnerCode(innerCode);
        stock.setMaxyield("12.5");
        stock.setMinSureMoney("1000");
        stock.setExpectIncome("125");
        return stock;
    }

    /**
     * Runs the diff and returns its updates in dispatch order, one string each, so a test can
     * compare the whole sequence with one assertEquals.
     */
    private static List<String> changes(DiffUtil.Callback callback) {
        List<String> changes = new ArrayList<>();
        DiffUtil.calculateDiff(callback).dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                // Format is "inserted position+count", for example "inserted 1+1".
                changes.add("inserted " + position + "+" + count);
            }

            @Override
            public void onRemoved(int position, int count) {
                changes.add("removed " + position + "+" + count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                // Moves put ">" between the two positions.
                changes.add("moved " + fromPosition + ">" + toPosition);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                // The payload is ignored, and only position and count are noted.
                changes.add("changed " + position + "+" + count);
            }
        });
        return changes;
    }
}
