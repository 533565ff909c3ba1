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
import com.priroren.stock.tool.StockInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
        String price = Market.price(moutai, moutai.last());
        assertTrue("the watchlist shows its row with the server's price, shown: " + AppDriver.texts(screen(main)),
                app.waitFor(() -> rowText(screen(main), moutai.name, price) != null, 20));
        assertTrue("the groups' tabs, shown: " + AppDriver.texts(screen(main)), AppDriver.texts(screen(main)).contains("全部"));
        // the header turns through the server's indices, one at a time, each with its price
        assertTrue("the index header shows an index with its price, shown: " + AppDriver.texts(screen(main)),
                app.waitFor(() -> app.server.market.stocks.stream().anyMatch(s -> s.isIndex()
                        && AppDriver.texts(screen(main)).contains(s.name)
                        && AppDriver.texts(screen(main)).contains(Market.price(s, s.last()))), 10));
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
        View group = startingWith(chooser.getWindow().getDecorView(), "自选(");
        assertNotNull("the chooser lists the user's group", group);
        itemOf(group).performClick();
        chooser.findViewById(R.id.tv_button_right).performClick();
        app.waitFor(() -> false, 2);
        search.finish();

        String price = Market.price(tencent, tencent.last());
        app.tab(main, 1);
        app.tab(main, 0);
        assertTrue("the watchlist shows the added stock with the server's price, shown: " + AppDriver.texts(screen(main)),
                app.waitFor(() -> rowText(screen(main), tencent.name, price) != null, 20));

        View added = itemOf(rowText(screen(main), tencent.name, price));
        RecyclerView list = (RecyclerView) added.getParent();
        added.performLongClick();
        app.idle();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a long press offers the row's actions", popup);
        AppDriver.findText(popup.getContentView(), "删除").performClick();
        assertTrue("the removed stock leaves the watchlist",
                app.waitFor(() -> AppDriver.findText(list, tencent.name) == null, 10));
        app.tab(main, 1);
        app.tab(main, 0);
        app.waitFor(() -> false, 3);
        assertNull("and stays out when the list comes again", AppDriver.findText(list, tencent.name));
    }

    /** The market tab: the HK, US and A pages with index cards and rankings from the server. */
    @Test
    public void marketTabShowsPagesFromServer() {
        MainActivity main = app.startMain();
        app.tab(main, 1);
        Market market = app.server.market;
        Market.Stock topA = market.ranked("A", Comparator.comparingDouble(Market.Stock::changeRate)).get(0);
        Map<String, List<Market.Stock>> pages = new LinkedHashMap<>();
        pages.put("港股", Arrays.asList(market.find("HSI"), market.find("00700")));
        pages.put("美股", Arrays.asList(market.find(".DJI"), market.find("AAPL")));
        pages.put("沪深", Arrays.asList(market.find("000001", "3"), topA));
        for (Map.Entry<String, List<Market.Stock>> page : pages.entrySet()) {
            TextView title = AppDriver.findText(screen(main), page.getKey());
            assertNotNull("the market tab's page " + page.getKey(), title);
            click(title);
            for (Market.Stock s : page.getValue()) {
                String price = Market.price(s, s.last());
                assertTrue(s.name + " " + price + " on the page " + page.getKey() + ", shown: " + AppDriver.texts(screen(main)),
                        app.waitFor(() -> AppDriver.texts(screen(main)).contains(s.name)
                                && AppDriver.texts(screen(main)).contains(price), 20));
            }
        }
    }

    /**
     * The stock-list update (request 18) merges the server's table, newer than the version the
     * app holds, into the table from the asset: a renamed stock comes out renamed.
     */
    @Test
    public void stockListUpdateMergesIntoTheAssetTable() {
        Market.Stock tencent = app.server.market.find("00700");
        tencent.pinyin = "TXKGR";
        StockInfoManager manager = new StockInfoManager();
        manager.init(RuntimeEnvironment.getApplication());
        assertTrue("the asset holds the market's table", StockInfoManager.stockList.size() >= app.server.market.stocks.size());
        manager.updateStockList();
        String line = "," + tencent.innerCode + "," + tencent.code + ",TXKGR," + tencent.name + ",";
        assertTrue("the update is merged in: " + StockInfoManager.stockList,
                StockInfoManager.stockList.stream().anyMatch(l -> l.contains(line)));
        assertTrue("and kept", manager.loadStockListFromPrefs().stream().anyMatch(l -> l.contains(line)));
    }

    /** Clicks a view, or the nearest clickable view that holds it. */
    private static void click(View view) {
        View v = view;
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** The row (a list item) that holds a text and, beside it, another one. */
    private static TextView rowText(View root, String name, String other) {
        TextView found = AppDriver.findText(root, name);
        if (found == null) return null;
        View item = itemOf(found);
        return item != null && AppDriver.findText(item, other) != null ? found : null;
    }

    /** The first visible TextView under a view whose text starts with the given one. */
    private static TextView startingWith(View root, String start) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(start)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = startingWith(((ViewGroup) root).getChildAt(i), start);
                if (found != null) return found;
            }
        }
        return null;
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
