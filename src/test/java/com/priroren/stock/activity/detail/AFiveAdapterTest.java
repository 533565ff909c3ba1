/*
 * Builds two order-book levels and hands them to AFiveAdapter with a matching label array. It then
 * creates one row holder and binds the second position into it, checking that label, price and
 * volume are all taken from the same index.
 */
package com.priroren.stock.activity.detail;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.TradePositionData;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AFiveAdapterTest {

    /** An A-share order book of two levels lists both, each row with its label, price and volume. */
    @Test
    public void listsTheLevelsItIsGiven() {
        List<TradePositionData> levels = new ArrayList<>();
        for (String[] l : new String[][] {{"10.02", "300"}, {"10.01", "500"}}) {
            TradePositionData d = new TradePositionData();
            d.setPrice(l[0]);
            d.setVol(l[1]);
            d.setTime("93000");
            levels.add(d);
        }
        // The label array runs parallel to the level list: position 1 pairs "卖1" with the
        // 10.01/500 level, so a shift between the two arrays shows up in the asserted texts.
        AFiveAdapter adapter = new AFiveAdapter(RuntimeEnvironment.getApplication(), "600000", new String[] {"卖2", "卖1"}, levels);
        assertEquals(2, adapter.getItemCount());
        // A bare LinearLayout is only the parent for inflating the row, and view type 0 is the
        // type passed in.
        BaseViewHolder row = adapter.createHolder(new LinearLayout(RuntimeEnvironment.getApplication()), 0);
        // Binding position 1 rather than 0 checks that the bound position is used, not always the
        // first entry.
        adapter.onBindViewHolder(row, 1);
        assertEquals("卖1", ((TextView) row.getView(R.id.tradeName)).getText().toString());
        assertEquals("10.01", ((TextView) row.getView(R.id.tradePrice)).getText().toString());
        assertEquals("500", ((TextView) row.getView(R.id.tradeVol)).getText().toString());
    }
}
