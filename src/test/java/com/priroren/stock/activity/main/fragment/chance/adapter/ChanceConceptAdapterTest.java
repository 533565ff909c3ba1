/*
 * Deserializes three concepts: one with a stock, one with an empty stockList and one with no
 * stockList key. A single card holder is reused across them, alternating between the first concept
 * and each of the others. The check is that binding clears tags left from the previous bind
 * instead of only adding to them.
 */
package com.priroren.stock.activity.main.fragment.chance.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priroren.stock.R;
import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceConceptBean;
import com.priroren.stock.ui.component.tag.TagLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The concept cards' stock tags.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChanceConceptAdapterTest {

    /** A card that showed a concept's stock and is reused for a concept with an empty or no stock list shows no tag. */
    @Test
    public void aCardReusedForAConceptWithoutStocksShowsNoTag() {
        List<ChanceConceptBean> concepts = new Gson().fromJson("[{\"title\":\"A\",\"stockList\":[{\"stockName\":\"Tencent\",\"upDownRate\":\"1.00%\"}]},"
                + "{\"title\":\"B\",\"stockList\":[]},{\"title\":\"C\"}]", new TypeToken<List<ChanceConceptBean>>() { }.getType());
        ChanceConceptAdapter adapter = new ChanceConceptAdapter(concepts);
        BaseViewHolder card = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        TagLayout tags = card.getView(R.id.tag_sh);
        // reused takes the values 1 then 2, so the card is bound to B and then to C, each time
        // right after A.
        for (int reused = 1; reused < 3; reused++) {
            adapter.bindViewHolder(card, 0);
            // Rebinding A first puts one tag in the layout. The zero count that follows therefore
            // proves that this stale tag was removed.
            assertEquals(1, tags.getChildCount());
            adapter.bindViewHolder(card, reused);
            // The concept's title is the assertion message, naming which case failed.
            assertEquals(concepts.get(reused).getTitle(), 0, tags.getChildCount());
        }
    }
}
