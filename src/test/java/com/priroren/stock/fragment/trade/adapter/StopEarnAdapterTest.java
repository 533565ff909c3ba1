/*
 * Builds a StopEarnAdapter on two level prices and a base price of 100, binds both rows to holders
 * the adapter creates, and checks each row's percent text and what the listener received.
 */
package com.priroren.stock.fragment.trade.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StopEarnAdapterTest {

    /** Levels of 110 and 120 on a base price of 100 list as 10% and 20%, the first one chosen. */
    @Test
    public void listsEachLevelAsAPercentOfTheBasePrice() {
        Application context = RuntimeEnvironment.getApplication();
        // The percent is (level - base) / base * 100, so 110 gives 10 and 120 gives 20, shown with
        // a percent sign.
        StopEarnAdapter adapter = new StopEarnAdapter(context, new ArrayList<>(Arrays.asList("110", "120")), "100");
        String[] chosen = new String[2];
        // The listener receives the money text, the percent text and the position. Only the first
        // two are kept.
        adapter.setListener((money, percent, position) -> {
            chosen[0] = money;
            chosen[1] = percent;
        });
        assertEquals(2, adapter.getItemCount());
        // Both holders are created with view type 0 on throwaway LinearLayout parents.
        BaseViewHolder first = adapter.createHolder(new LinearLayout(context), 0);
        BaseViewHolder second = adapter.createHolder(new LinearLayout(context), 0);
        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(second, 1);
        assertEquals("10%", ((TextView) first.getView(R.id.lossValueTxt)).getText().toString());
        assertEquals("20%", ((TextView) second.getView(R.id.lossValueTxt)).getText().toString());
        // Both rows were bound and no click was made, yet the listener holds the first row's
        // values. Binding marks the first level as chosen and does not replace it with the second.
        assertArrayEquals(new String[] {"110", "10%"}, chosen);
    }
}
