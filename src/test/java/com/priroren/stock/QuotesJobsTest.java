package com.priroren.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import stockserver.Market;

/**
 * The quotes area's jobs, run from MainActivity against the stand-in server: the watchlist tab
 * with its groups, rows and index header; the stock search, adding a found stock to a group and
 * removing it from the watchlist; the market tab's pages.
 */
@RunWith(RobolectricTestRunner.class)
public class QuotesJobsTest {

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
    }

    @After
    public void close() {
        app.close();
    }

    private View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The watchlist tab: the groups, the rows priced by the server and the index header. */
    @Test
    public void watchlistShowsGroupsRowsAndIndexHeader() {
        MainActivity main = app.startMain();
        Market.Stock moutai = app.server.market.find("600519");
        Market.Stock index = app.server.market.find("000001", "3");
        String price = Market.price(moutai, moutai.last());
        assertTrue("the watchlist shows its row with the server's price, shown: " + AppDriver.texts(screen(main)),
                app.waitFor(() -> rowText(screen(main), moutai.name, price) != null, 20));
        assertNotNull("the groups' tabs", AppDriver.findText(screen(main), "自选"));
        assertTrue("the index header shows the index, shown: " + AppDriver.texts(screen(main)),
                app.waitFor(() -> AppDriver.texts(screen(main)).contains(index.name), 10));
    }

    /**
     * The search: by code and by name; an empty search leaves the results; the add icon puts the
     * stock in the watchlist and, through the group chooser, in a group; the watchlist then shows
     * it with the server's price, and a long press removes it.
     */
    @Test
    public void searchFindsAddsToGroupAndWatchlistRemoves() throws Exception {
        MainActivity main = app.startMain();
        main.findViewById(R.id.search_stock).performClick();
        Activity search = app.follow(main);
        EditText box = search.findViewById(R.id.et_seach);
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        Market.Stock tencent = app.server.market.find("00700");

        box.setText("00700");
        assertTrue("searching the code finds the stock",
                app.waitFor(() -> AppDriver.findText(results, tencent.name) != null, 10));
        box.setText("");
        app.waitFor(() -> false, 2);
        assertEquals("an empty search leaves the results", 1, results.getAdapter().getItemCount());
        box.setText(tencent.name);
        assertTrue("searching the name finds the stock",
                app.waitFor(() -> AppDriver.findText(results, tencent.name) != null, 10));

        View row = itemOf(AppDriver.findText(results, tencent.name));
        row.findViewById(R.id.iv_option).performClick();
        assertTrue("the add tile offers the groups",
                app.waitFor(() -> screen(search).findViewById(R.id.tv_down) != null, 10));
        screen(search).findViewById(R.id.tv_down).performClick();
        app.waitFor(() -> false, 2);
        Dialog chooser = ShadowDialog.getLatestDialog();
        View group = AppDriver.findText(chooser.getWindow().getDecorView(), "自选(2)");
        assertNotNull("the chooser lists the user's group", group);
        itemOf(group).performClick();
        chooser.findViewById(R.id.tv_button_right).performClick();
        app.waitFor(() -> false, 2);
        search.finish();

        String price = Market.price(tencent, tencent.last());
        app.waitFor(() -> false, 1);
        app.tab(main, 1);
        app.tab(main, 0);
        assertTrue("the watchlist shows the added stock with the server's price, shown: " + AppDriver.texts(screen(main)),
                app.waitFor(() -> rowText(screen(main), tencent.name, price) != null, 20));

        itemOf(rowText(screen(main), tencent.name, price)).performLongClick();
        app.idle();
        PopupWindow popup = ShadowApplication.getInstance().getLatestPopupWindow();
        assertNotNull("a long press offers the row's actions", popup);
        AppDriver.findText(popup.getContentView(), "删除").performClick();
        assertTrue("the removed stock leaves the watchlist",
                app.waitFor(() -> AppDriver.findText(screen(main), tencent.name) == null, 10));
        app.tab(main, 1);
        app.tab(main, 0);
        app.waitFor(() -> false, 3);
        assertNull("and stays out after the list comes again", AppDriver.findText(screen(main), tencent.name));
    }

    /** The market tab: the HK, US and A pages with index cards and rankings from the server. */
    @Test
    public void marketTabShowsPagesFromServer() {
        MainActivity main = app.startMain();
        app.tab(main, 1);
        Market market = app.server.market;
        for (String code : new String[] {"HSI", "00700", ".DJI", "AAPL"}) {
            Market.Stock s = market.find(code);
            assertTrue(s.name + " on the market tab, shown: " + AppDriver.texts(screen(main)),
                    app.waitFor(() -> AppDriver.texts(screen(main)).contains(s.name), 20));
        }
        TextView aPage = AppDriver.findText(screen(main), "沪深");
        assertNotNull("the A-share page's tab", aPage);
        aPage.performClick();
        Market.Stock top = market.ranked("A", java.util.Comparator.comparingDouble(Market.Stock::changeRate)).get(0);
        for (String name : new String[] {market.find("000001", "3").name, top.name}) {
            assertTrue(name + " on the A page, shown: " + AppDriver.texts(screen(main)),
                    app.waitFor(() -> AppDriver.texts(screen(main)).contains(name), 20));
        }
    }

    /** The row (a list item) that holds a text and, beside it, another one. */
    private static TextView rowText(View root, String name, String other) {
        TextView found = AppDriver.findText(root, name);
        if (found == null) return null;
        View item = itemOf(found);
        return item != null && AppDriver.findText(item, other) != null ? found : null;
    }

    /** The list item (the child of a RecyclerView) that holds a view. */
    private static View itemOf(View view) {
        View v = view;
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = v.getParent() instanceof ViewGroup ? (View) v.getParent() : null;
        }
        return v;
    }
}
