/*
 * Exercises the stock detail page and the screens it opens, each test on a fresh AppDriver whose
 * server supplies the market and the JSON files the expected values come from. A test opens a page
 * the way the app does (openFromWatchlist, openFromSearch or app.open), switches tabs with
 * tabView, then polls with app.waitFor until the shown texts, positions or private fields match
 * values computed from that data. field() reads private state through the class hierarchy.
 * chartOf, drawn, added and extraList locate fragments and chart data; wholly, wholeOnOneLine and
 * onDrawnGround judge drawing. Some tests change server state first.
 */
package com.priroren.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.pager.StockQuotaDetailV2Activitiy;
import com.priroren.stock.activity.stockdetail.stock.StockDetailBottomNewsOfNewsFragment;
import com.priroren.stock.activity.stockdetail.stock.StockDetailBottomOfNewsFragment;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.view.StockDetailQuoteFragment;
import com.priroren.stock.quotes.brief_intro.home.view.BriefIntroFragment;
import com.priroren.stock.ui.component.pager.PagerFragmentAdapter;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.KeyValueItemData;
import com.priroren.stock.data.entity.NewsData;
import com.priroren.stock.data.entity.QuotesDetailsFinanceData;
import com.priroren.stock.fragment.all.ProfileHomeFragment;
import com.priroren.stock.quotes.QuotesDetailsFinanceFragment;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.StockDataContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import stockserver.Market;

/**
 * The stock detail page as the watchlist and the search open it: its quote header, time-share
 * chart and K-line periods, its news and profile tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StockDetailJobsTest {

    /**
     * A new driver for each test, so server data one test changes (shares, routes, orders) does
     * not reach the next test.
     */
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
    }

    @After
    public void close() {
        app.close();
    }

    /** Opens a stock as a watchlist row does (StockMarketUtil.openStockDetailFromContext). */
    private StockQuotaDetailV2Activitiy openFromWatchlist(Market.Stock s) throws Exception {
        // Starts a new main screen on every call. Tests that open several pages pass one main to
        // the overload below instead.
        return openFromWatchlist(app.startMain(), s);
    }

    private StockQuotaDetailV2Activitiy openFromWatchlist(MainActivity main, Market.Stock s) throws Exception {
        // The row carries only what the opener reads: the inner code as text, plus the code, name
        // and market of the server's stock.
        StockDataContext row = new StockDataContext();
        row.setInnerCode(String.valueOf(s.innerCode));
        row.setStockCode(s.code);
        row.setStockName(s.name);
        row.setStockMarket(s.market);
        // The static opener starts the page from the app's own context. app.follow(main) is then
        // relied on to hand back that started page.
        StockMarketUtil.openStockDetailFromContext(row);
        Activity page = app.follow(main);
        // Guards the cast below, so a different detail activity fails with a plain assertion
        // rather than a ClassCastException.
        assertTrue(page instanceof StockQuotaDetailV2Activitiy);
        return (StockQuotaDetailV2Activitiy) page;
    }

    /**
     * Opens a stock through the program's stock search: the quote tab's search button, its code
     * typed, its result row tapped (LocalSearchActivity2.onItemClick).
     */
    private StockQuotaDetailV2Activitiy openFromSearch(Market.Stock s) throws Exception {
        MainActivity main = app.startMain();
        main.findViewById(R.id.search_stock).performClick();
        Activity search = app.follow(main);
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        ((EditText) search.findViewById(R.id.et_seach)).setText(s.code);
        // Typing the stock's code drives the search. The results list is then polled for the
        // stock's name, up to the wait's limit of 10.
        assertTrue("the search lists " + s.name, app.waitFor(() -> AppDriver.findText(results, s.name) != null, 10));
        View row = AppDriver.findText(results, s.name);
        while (row.getParent() != results) row = (View) row.getParent();
        // The climb above stops at the list's direct child, which is the item view that carries
        // the row's click.
        row.performClick();
        Activity page = app.follow(search);
        assertTrue(page instanceof StockQuotaDetailV2Activitiy);
        return (StockQuotaDetailV2Activitiy) page;
    }

    /** The chart fragment the quote page holds, once it is there. */
    static StockDetailQuoteFragment chartOf(FragmentActivity page) {
        // Only one level of nesting is searched: the chart fragment is looked for under each
        // top-level fragment's child manager.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // getChildFragmentManager throws IllegalStateException on a fragment that is not
            // attached, so a fragment not yet added contributes an empty list.
            for (Fragment child : f.isAdded() ? f.getChildFragmentManager().getFragments() : List.<Fragment>of()) {
                if (child instanceof StockDetailQuoteFragment) return (StockDetailQuoteFragment) child;
            }
        }
        // Null until the chart fragment has been added; callers poll through app.waitFor.
        return null;
    }

    /** The data the chart view draws. */
    static IEntityData drawn(StockDetailQuoteFragment chart) throws Exception {
        // Two reflective hops, first the fragment's timeImageView and then that view's dataSource.
        // A null view means the chart is not built yet.
        Object view = field(chart, "timeImageView");
        return view == null ? null : (IEntityData) field(view, "dataSource");
    }

    static Object field(Object owner, String name) throws Exception {
        // Walks from the runtime class up through its superclasses. A field declared in a base
        // class is still found, and a subclass field with the same name wins.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // a superclass may hold it
            }
        }
        // Reached only when no class in the chain declares the name, for example after the app
        // renames a field.
        throw new NoSuchFieldException(name);
    }

    /**
     * Converts a price to the chart's fixed-point long: times 1000 for market "5", times 100 for
     * any other market, then Math.round. 320.4 in market 5 gives 320400; 12.34 elsewhere gives
     * 1234.
     */
    private static long scaled(Market.Stock s, double v) {
        return Math.round(v * ("5".equals(s.market) ? 1000 : 100));
    }

    @Test
    public void watchlistStockShowsServerQuoteAndTimeShare() throws Exception {
        // find looks the stock up by code in the server's market. The expected values below are
        // derived from that same object.
        Market.Stock s = app.server.market.find("00700");
        StockQuotaDetailV2Activitiy page = openFromWatchlist(s);
        View root = page.getWindow().getDecorView();
        // The expected strings are formatted by the server's Market helpers, so the header must
        // show exactly that formatting.
        String price = Market.price(s, s.last());
        String rate = Market.percent(s.changeRate());
        // The price and the change rate must both be found. After the limit of 20, waitFor gives
        // false and the message lists every text on the page.
        assertTrue("header shows " + price + " " + rate + ": " + AppDriver.texts(root),
                app.waitFor(() -> AppDriver.findText(root, price) != null && AppDriver.findText(root, rate) != null, 20));

        assertTrue("the title bar names the stock, between back and search", AppDriver.inWindow(AppDriver.findText(page.findViewById(R.id.titleView), s.name))
                && AppDriver.inWindow(page.findViewById(R.id.iv_back)) && AppDriver.inWindow(page.findViewById(R.id.iv_search)));

        StockDetailQuoteFragment chart = chartOf(page);
        assertNotNull("the quote page holds the chart", chart);
        List<List<Object>> minutes = s.minuteList();
        // The result of this wait is not asserted; it only gives the chart time to fill, and the
        // assertions below report the outcome.
        app.waitFor(() -> {
            try {
                IEntityData d = drawn(chart);
                // Reflection failures while the view is half built count as not ready yet, rather
                // than failing the poll.
                return d != null && d.size() == 330; // HK: the grid's minutes, 9:31 to 16:00
            } catch (Exception e) {
                return false;
            }
        }, 10);
        IEntityData data = drawn(chart);
        assertNotNull("the time-share chart has data", data);
        assertEquals(330, data.size());
        // Each server minute row is a list whose index 1 holds that minute's price. The first
        // drawn point must equal the first row's price after scaling.
        assertEquals(scaled(s, Market.num(minutes.get(0).get(1))), data.elementAt(0).getClose());
        // The last drawn point must equal the stock's current last price, scaled the same way.
        assertEquals(scaled(s, s.last()), data.elementAt(data.size() - 1).getClose());
        androidx.core.widget.NestedScrollView quote = page.findViewById(R.id.nestedScrollView);
        // The offset must be 0 and the strip's 最高 must lie in the window, so the page did not open
        // scrolled down.
        assertTrue("the quote tab opens at its top, the strip's 最高 in the window: scrollY " + quote.getScrollY(),
                quote.getScrollY() == 0 && AppDriver.inWindow(AppDriver.findText(page.findViewById(R.id.topRv), "最高")));
        // a touch on the 五档 column that ends cancelled, as one that ends lifted, gives the page its pull-down refresh back
        View five = (View) field(chart, "detailFiveLayout");
        // The column is read from the fragment's private detailFiveLayout field.
        assertNotNull("the 五档 column", five);
        long t = android.os.SystemClock.uptimeMillis();
        // A down event and then a cancel 50 ms later, both at (5, 5) in the column's own
        // coordinates.
        five.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        five.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_CANCEL, 5, 5, 0));
        Object refresh = field(chart, "refreshLayout");
        // Reads the refresh layout's private scroll-boundary decider and asks whether the scroll
        // view may refresh. After the cancelled touch, it must answer yes.
        assertTrue("a pull down refreshes the page", ((com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider) field(refresh, "mScrollBoundaryDecider"))
                .canRefresh((View) field(chart, "scrollView")));
        View chartView = (View) field(chart, "timeImageView");
        // Scrolling the period row into view also brings the chart beneath the header into the
        // window.
        AppDriver.scrollTo(page.findViewById(R.id.periodLayout));
        assertTrue("swiped down, the chart lies in the window with its height", app.waitFor(() -> AppDriver.inWindow(chartView), 5));
        // indexToX is private, so it is called reflectively. It maps a data index to an x
        // coordinate on the chart.
        java.lang.reflect.Method toX = chartView.getClass().getDeclaredMethod("indexToX", int.class);
        toX.setAccessible(true);
        // Index 329 is the last of the 330 minutes checked above.
        int last = (int) toX.invoke(chartView, 329), right = ((android.graphics.Rect) field(chartView, "chartRect")).right;
        // The last minute must land on or inside the plot's right edge and less than 3 px left of
        // it. With right at 460, x may be 458, 459 or 460.
        assertTrue("16:00 at x " + last + ", the plot's right " + right, last <= right && last > right - 3);
    }

    /**
     * Native graphics give real text measurement and pixel drawing, which the colour and contrast
     * checks below depend on.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void weekPeriodDrawsBarsBuiltFromDays() throws Exception {
        Market.Stock s = app.server.market.find("00700");
        StockQuotaDetailV2Activitiy page = openFromWatchlist(s);
        app.waitFor(() -> chartOf(page) != null, 10);
        StockDetailQuoteFragment chart = chartOf(page);
        assertNotNull("the quote page holds the chart", chart);

        // The server builds the week bars from its own data; their count and edge values are what
        // the chart must show.
        List<Market.Bar> weeks = app.server.market.bars(s, "W");
        // scrollTo needs the period row to be laid out, so its height must be positive first.
        app.waitFor(() -> page.findViewById(R.id.periodLayout) != null && page.findViewById(R.id.periodLayout).getHeight() > 0, 10);
        AppDriver.scrollTo(page.findViewById(R.id.periodLayout));
        // All four period labels must lie in the window before the week button is tapped.
        for (String period : new String[] {"分时", "日K", "周K", "月K"}) {
            assertTrue("the period row's " + period, app.waitFor(() -> AppDriver.inWindow(AppDriver.findText(page.findViewById(R.id.periodLayout), period)), 10));
        }
        assertTrue(AppDriver.inWindow(page.findViewById(R.id.weekKlBtn)));
        page.findViewById(R.id.weekKlBtn).performClick();
        // readable is asked of both the chosen label and an unchosen one, so both states must have
        // enough contrast.
        assertTrue("the chosen 周K and 日K read on the period row", AppDriver.readable(AppDriver.findText(page.findViewById(R.id.periodLayout), "周K"))
                && AppDriver.readable(AppDriver.findText(page.findViewById(R.id.periodLayout), "日K")));
        app.waitFor(() -> {
            try {
                IEntityData d = drawn(chart);
                // Waits until the drawn data has exactly one point per week bar.
                return d != null && d.size() == weeks.size();
            } catch (Exception e) {
                return false;
            }
        }, 10);
        IEntityData data = drawn(chart);
        assertEquals(weeks.size(), data.size());
        Market.Bar last = weeks.get(weeks.size() - 1);
        // The newest week is last in both lists. Its close and high are compared after scaling, as
        // is the oldest week's open.
        assertEquals(scaled(s, last.close), data.elementAt(data.size() - 1).getClose());
        assertEquals(scaled(s, last.high), data.elementAt(data.size() - 1).getHigh());
        assertEquals(scaled(s, weeks.get(0).open), data.elementAt(0).getOpen());
        assertTrue("the week bars' chart lies in the window", AppDriver.inWindow((View) field(chart, "timeImageView")));
        // the K line's MA legend (IndexView's M5, M10, M20) in its lines' colours, each reading on the chart's drawn ground
        View legend = (View) field(chart, "indexView");
        for (String ma : new String[] {"ma5Color", "ma10Color", "ma30Color"}) {
            // Each legend colour must equal the chart view's field of the same name, and must
            // contrast by at least 3 with the legend's drawn ground.
            int colour = (int) field(legend, ma);
            assertTrue(ma + " is its line's colour and reads", colour == (int) field(field(chart, "timeImageView"), ma)
                    && AppDriver.contrast(colour, AppDriver.drawnGround(legend)) >= 3);
        }
    }

    /** Swipes the page's pager to the tab that holds a fragment of the given type. */
    private static View showTab(FragmentActivity page, Class<?> type) {
        // Selects the first pager item whose fragment is an instance of the type, without
        // animation, and returns that fragment's view. The view may still be null.
        ViewPager pager = page.findViewById(R.id.vp);
        PagerFragmentAdapter adapter = (PagerFragmentAdapter) pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (type.isInstance(adapter.getItem(i))) {
                pager.setCurrentItem(i, false);
                return adapter.getItem(i).getView();
            }
        }
        // Thrown when no tab holds the type, so the test fails naming the missing type.
        throw new AssertionError("no tab of " + type.getSimpleName());
    }

    /** The values of the key-value rows a tab's list adapter holds. */
    private static List<String> rowValues(Object fragment) throws Exception {
        List<String> values = new java.util.ArrayList<>();
        // The tab's list adapter is read from its private field named adapter.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) field(fragment, "adapter");
        for (Object row : adapter.getData()) {
            // Rows of any other type are skipped; only the values of KeyValueItemData rows are
            // collected.
            if (row instanceof KeyValueItemData) values.add(((KeyValueItemData) row).getValue());
        }
        return values;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void profileTabListsTheServersCompanyOverview() throws Exception {
        Market.Stock s = app.server.market.find("00700");
        StockQuotaDetailV2Activitiy page = openFromWatchlist(s);
        Map<String, Object> data = app.server.read("detail.json", Map.class);
        // The profile for this stock code, taken from profiles in detail.json; the expected row
        // values come from it.
        Map<String, Object> profile = (Map<String, Object>) ((Map<String, Object>) data.get("profiles")).get(s.code);
        // Waits until the pager holds more than one tab before any tab is chosen.
        app.waitFor(() -> ((ViewPager) page.findViewById(R.id.vp)).getAdapter().getCount() > 1, 10);

        showTab(page, BriefIntroFragment.class);
        ViewPager pager = page.findViewById(R.id.vp);
        // The current fragment is now the brief-intro tab chosen above.
        Object tab = ((PagerFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        app.waitFor(() -> {
            try {
                // Reflection errors while the tab is still being created count as no rows yet.
                return !rowValues(tab).isEmpty();
            } catch (Exception e) {
                return false;
            }
        }, 10);
        List<String> rows = rowValues(tab);
        for (String field : new String[] {"companyName", "ipoDate", "listingPrice", "chairman", "industry"}) {
            // Each profile value is cast to String and must equal some row's value exactly, so the
            // JSON must hold these five fields as strings.
            assertTrue("profile lists " + profile.get(field) + ": " + rows, rows.contains((String) profile.get(field)));
        }
        // The lot size does not come from the profile. It must come from the market and appear as
        // its decimal text.
        assertTrue("the lot comes from the market: " + rows, rows.contains(String.valueOf(s.lot)));
        View list = ((Fragment) tab).getView();
        assertTrue("the company's name lies in the window: " + AppDriver.texts(list),
                app.waitFor(() -> AppDriver.inWindow(AppDriver.findText(list, (String) profile.get("companyName"))), 10));
        // readable judges the name's contrast against what is drawn behind it.
        assertTrue("it reads on its ground", AppDriver.readable(AppDriver.findText(list, (String) profile.get("companyName"))));
    }

    /**
     * The user tab (StockDetailBottomOfUserFragment) lists the markets' hot stocks under their
     * titles; an HK stock's cell shows its leverage (accounts.json's day-trade leverage), in the window.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void userTabListsHotStocksWithTheirLeverage() throws Exception {
        StockQuotaDetailV2Activitiy page = openFromWatchlist(app.server.market.find("00700"));
        // A stock other than the page's own, which the user tab should list among its hot stocks.
        Market.Stock hot = app.server.market.find("09988");
        Map<String, Object> dayTrade = (Map<String, Object>) app.server.read("accounts.json", Map.class).get("dayTrade");
        // The day-trade leverage for that code, truncated to an int with X appended: a JSON 5 or
        // 5.0 both give "5X".
        String leverage = ((Number) ((Map<String, Object>) dayTrade.get("stocks")).get(hot.code)).intValue() + "X";
        View tab = tabView(page, com.priroren.stock.activity.stockdetail.stock.StockDetailBottomOfUserFragment.class);
        RecyclerView rows = tab.findViewById(R.id.recyclerView);
        // Polls the adapter's data for a StockHotUserStockEntity carrying the hot stock's name, up
        // to a limit of 20.
        assertTrue("the user tab lists " + hot.name, app.waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().stream()
                .anyMatch(r -> r instanceof com.priroren.stock.data.entity.StockHotUserStockEntity
                        && hot.name.equals(((com.priroren.stock.data.entity.StockHotUserStockEntity) r).getStockName())), 20));
        List<?> data = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        // Scrolls to every matching row in turn, so the list ends up at the last match.
        for (int i = 0; i < data.size(); i++) {
            Object r = data.get(i);
            // the user scrolls the list down to the HK list's row
            if (r instanceof com.priroren.stock.data.entity.StockHotUserStockEntity
                    && hot.name.equals(((com.priroren.stock.data.entity.StockHotUserStockEntity) r).getStockName())) rows.scrollToPosition(i);
        }
        assertTrue("the user tab's HK list shows " + hot.name + " and its leverage " + leverage + ": " + AppDriver.texts(tab),
                app.waitFor(() -> {
                    View cell = AppDriver.findText(rows, hot.name);
                    while (cell != null && cell.getParent() != rows) cell = (View) cell.getParent();
                    // The cell is the list's direct child above the name; tv_fund is looked up
                    // there, and stays null while the name is not bound.
                    android.widget.TextView fund = cell == null ? null : cell.findViewById(R.id.tv_fund);
                    // The leverage text must equal the expected value and lie in the window, and
                    // so must the name.
                    return AppDriver.inWindow(AppDriver.findText(rows, hot.name)) && fund != null
                            && leverage.contentEquals(fund.getText()) && AppDriver.inWindow(fund);
                }, 20));
        // The title only has to exist in the list; it need not lie in the window.
        assertTrue("under its title", app.waitFor(() -> AppDriver.findText(rows, "港股热门股") != null, 5));
    }

    /** The titles the news tab's list (its child StockDetailBottomNewsOfNewsFragment) holds. */
    private static List<String> newsTitles(Fragment tab) throws Exception {
        // Collects titles from each child that is a StockDetailBottomNewsOfNewsFragment with its
        // newsAdapter set. Every row there is cast to NewsData.
        List<String> titles = new java.util.ArrayList<>();
        for (Fragment child : tab.getChildFragmentManager().getFragments()) {
            Object adapter = child instanceof StockDetailBottomNewsOfNewsFragment ? field(child, "newsAdapter") : null;
            if (adapter == null) continue;
            for (Object row : ((BaseQuickAdapter<?, ?>) adapter).getData()) titles.add(((NewsData) row).getNewsTitle());
        }
        return titles;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchedStockShowsServerChangeAndItsNews() throws Exception {
        Market.Stock s = app.server.market.find("00700");
        StockQuotaDetailV2Activitiy page = openFromSearch(s);
        View root = page.getWindow().getDecorView();
        String price = Market.price(s, s.last());
        // The change is compared with any plus sign removed on both sides, so whether the page
        // shows a leading + does not matter.
        String change = Market.price(s, s.change()).replace("+", "");
        String rate = Market.percent(s.changeRate());
        android.widget.TextView changeView = page.findViewById(R.id.quoteHeader).findViewById(R.id.tv_change);
        assertTrue("header shows " + price + " " + change + " " + rate + ": " + AppDriver.texts(root),
                app.waitFor(() -> AppDriver.findText(root, price) != null
                        && change.equals(changeView.getText().toString().replace("+", ""))
                        && AppDriver.findText(root, rate) != null, 20));
        Map<String, Object> data = app.server.read("detail.json", Map.class);
        // The stock's news list from detail.json; its size and titles are what the tab must list.
        List<Map<String, Object>> news = (List<Map<String, Object>>) ((Map<String, Object>) data.get("news")).get(s.code);
        app.waitFor(() -> ((ViewPager) page.findViewById(R.id.vp)).getAdapter().getCount() > 1, 10);

        showTab(page, StockDetailBottomOfNewsFragment.class);
        ViewPager pager = page.findViewById(R.id.vp);
        Fragment tab = ((PagerFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        app.waitFor(() -> {
            try {
                // Equal counts end the wait; the loop below then checks each title.
                return newsTitles(tab).size() == news.size();
            } catch (Exception e) {
                return false;
            }
        }, 10);
        List<String> titles = newsTitles(tab);
        assertEquals(news.size(), titles.size());
        for (Map<String, Object> n : news) {
            assertTrue("news tab lists " + n.get("title") + ": " + titles, titles.contains((String) n.get("title")));
        }
        // The first news item's title must also lie in the window, not merely be present in the
        // adapter.
        assertTrue("the first news' title lies in the window", app.waitFor(() -> AppDriver.inWindow(AppDriver.findText(tab.getView(), (String) news.get(0).get("title"))), 10));
    }

    /** A US stock's profile tab (StockQuotesDetailsInfoFragment): the company's rows, name beside value, down to its description. */
    @Test
    @SuppressWarnings("unchecked")
    public void usProfileTabShowsTheCompanysRows() throws Exception {
        Market.Stock s = app.server.market.find("AAPL");
        StockQuotaDetailV2Activitiy page = openFromWatchlist(s);
        Map<String, Object> profile = (Map<String, Object>) ((Map<String, Object>) app.server.read("detail.json", Map.class).get("profiles")).get(s.code);
        View tab = tabView(page, com.priroren.stock.quotes.fragment.StockQuotesDetailsInfoFragment.class);
        // The company name and introduction from the stock's profile; the introduction is the last
        // row to be reached.
        String name = (String) profile.get("companyName"), about = (String) profile.get("introduction");
        assertTrue("the company's name beside 公司名称: " + AppDriver.texts(tab), app.waitFor(() -> AppDriver.inWindow(AppDriver.findText(tab, name))
                && AppDriver.inWindow(AppDriver.findText(tab, "公司名称")), 10));
        RecyclerView rows = tab.findViewById(R.id.details_recyclerView);
        // the user swipes down the list until the description's row shows
        assertTrue("swiped down, the description lies in the window: " + AppDriver.texts(tab), app.waitFor(() -> {
            // Each poll scrolls the list another 2000 px before checking, so the swiping happens
            // inside the wait. A scroll past the end changes nothing.
            rows.scrollBy(0, 2000);
            return AppDriver.inWindow(AppDriver.findText(tab, about));
        }, 10));
    }

    /**
     * A US stock's 简介 → 公司简介 (CompanyIntroductionDetailsActivity, request 739): the company's
     * rows from the server, under the title "name-公司简介", which reads on its bar, and back.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void companyIntroductionListsTheCompanysDetails() throws Exception {
        Market.Stock s = app.server.market.find("AAPL");
        StockQuotaDetailV2Activitiy page = openFromWatchlist(s);
        Map<String, Object> profile = (Map<String, Object>) ((Map<String, Object>) app.server.read("detail.json", Map.class).get("profiles")).get(s.code);
        View tab = tabView(page, com.priroren.stock.quotes.fragment.StockQuotesDetailsInfoFragment.class);
        // Waits until the 公司简介 section is shown on the tab.
        assertTrue("the 公司简介 section: " + AppDriver.texts(tab), app.waitFor(() -> AppDriver.onScreen(tab, "公司简介"), 10));
        RecyclerView rows = tab.findViewById(R.id.details_recyclerView);
        View head = AppDriver.findText(tab, "公司简介");
        while (head.getParent() != rows) head = (View) head.getParent();
        // The click goes to the section's row, the list's direct child.
        head.performClick();
        Activity intro = app.follow(page);
        android.widget.TextView title = intro.findViewById(R.id.title_name);
        View details = intro.findViewById(R.id.pull_listview);
        // The title must read exactly the stock's name followed by -公司简介, and the profile's
        // company name and chairman must both show among the rows.
        assertTrue("the title, back and the company's rows: " + AppDriver.texts(intro.getWindow().getDecorView()), app.waitFor(() ->
                AppDriver.inWindow(title) && (s.name + "-公司简介").contentEquals(title.getText()) && AppDriver.readable(title)
                        && AppDriver.inWindow(intro.findViewById(R.id.title_back_btn)) && AppDriver.onScreen(details, (String) profile.get("companyName"))
                        && AppDriver.onScreen(details, (String) profile.get("chairman")), 10));
    }

    /** The 公司简介 page pulled down after the server's rows changed: the page shows the new 总股本. */
    @Test
    public void companyIntroductionPulledDownShowsTheNewRows() throws Exception {
        Market.Stock s = app.server.market.find("AAPL");
        StockQuotaDetailV2Activitiy page = openFromWatchlist(s);
        View tab = tabView(page, com.priroren.stock.quotes.fragment.StockQuotesDetailsInfoFragment.class);
        assertTrue("the 公司简介 section: " + AppDriver.texts(tab), app.waitFor(() -> AppDriver.onScreen(tab, "公司简介"), 10));
        RecyclerView rows = tab.findViewById(R.id.details_recyclerView);
        View head = AppDriver.findText(tab, "公司简介");
        while (head.getParent() != rows) head = (View) head.getParent();
        head.performClick();
        Activity intro = app.follow(page);
        com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView details = intro.findViewById(R.id.pull_listview);
        // Before any change, the shares must show as their decimal text in the details.
        assertTrue("the shares: " + AppDriver.texts(details), app.waitFor(() -> AppDriver.onScreen(details, String.valueOf(s.shares)), 10));
        // Changes the server's market object directly, so the next request for the rows answers
        // with 1000 more shares.
        s.shares += 1000;
        // forceToRefresh starts the pull-down refresh. The new count can appear only if the page
        // asks the server again.
        details.forceToRefresh();
        assertTrue("pulled down, the new shares: " + AppDriver.texts(details), app.waitFor(() -> AppDriver.onScreen(details, String.valueOf(s.shares)), 10));
    }

    /** The section titles an HK stock's 简况 tab lists for the f10.json sections it has. */
    private static final String[] HK_SECTIONS = {"股本变动", "主营构成", "主要股东", "持股变动", "公司高管", "分红派息", "拆股合股", "回购记录"};

    /**
     * An HK stock's 简况 (BriefIntroFragment, /api/DefaultData): its sections below 公司简介; 主要股东's
     * title opens the holders' page (MainHolderActivity, /f10/api/hk/HKMainHolder) under its title
     * and back, each holder with its share of the market's shares, its figures whole on one line
     * (text measured as drawn).
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @SuppressWarnings("unchecked")
    public void hkProfileTabListsItsSectionsAndOpensTheHolders() throws Exception {
        Market.Stock s = app.server.market.find("00700");
        StockQuotaDetailV2Activitiy page = openFromWatchlist(s);
        View tab = tabView(page, BriefIntroFragment.class);
        // Each title only has to exist in the tab; lying in the window is checked for 主要股东 alone.
        for (String section : HK_SECTIONS) {
            assertTrue("the tab lists " + section + ": " + AppDriver.texts(tab), app.waitFor(() -> AppDriver.findText(tab, section) != null, 10));
        }
        View holders = AppDriver.findText(tab, "主要股东");
        AppDriver.scrollTo(holders);
        assertTrue("主要股东 lies in the window", AppDriver.inWindow(holders));
        while (holders.getId() != R.id.brief_comp_context) holders = (View) holders.getParent();
        // The climb above stops at the brief_comp_context ancestor, the container that carries the
        // section's click.
        holders.performClick();
        Activity holderPage = app.follow(page);
        assertTrue(holderPage instanceof com.priroren.stock.quotes.brief_intro.main_holder.view.MainHolderActivity);
        // The stock's entry under hk in f10.json. Its holders and ipo blocks feed the expectations
        // below.
        Map<String, Object> f10 = (Map<String, Object>) ((Map<String, Object>) app.server.read("f10.json", Map.class).get("hk")).get(s.code);
        // holders is a list of reports. In the first report's first holder row, index 0 is the
        // name and index 1 the share count.
        List<Object> first = ((List<List<Object>>) ((List<Map<String, Object>>) f10.get("holders")).get(0).get("holders")).get(0);
        // The holder's share of all the stock's shares, to two places with a dot under any default
        // locale. 1.5e9 held of 9.6e9 gives 15.625, shown as "15.63%".
        String name = (String) first.get(0), ratio = String.format(java.util.Locale.ROOT, "%.2f%%", Market.num(first.get(1)) * 100 / s.shares);
        View root = holderPage.getWindow().getDecorView();
        assertTrue("the title, back, and " + name + " with " + ratio + ": " + AppDriver.texts(root), app.waitFor(() ->
                AppDriver.onScreen(root, s.name + "-主要股东") && AppDriver.inWindow(holderPage.findViewById(R.id.iv_main_holder_back))
                        && AppDriver.onScreen(root, name) && AppDriver.onScreen(root, ratio), 10));
        assertTrue("the title reads on its bar", AppDriver.readable(AppDriver.findText(root, s.name + "-主要股东")));
        // The first report's date is the one chosen when the page opens, and it must read on the
        // date list.
        String chosen = (String) ((List<Map<String, Object>>) f10.get("holders")).get(0).get("date");
        assertTrue("the chosen date " + chosen + " reads", AppDriver.readable(AppDriver.findText(holderPage.findViewById(R.id.rv_holder_date), chosen)));
        // each holder's shares, share and change (beside its arrow) stand whole on one line, in the window
        androidx.recyclerview.widget.RecyclerView rows = holderPage.findViewById(R.id.rv_detail);
        int arrows = 0;
        // Walks only the rows attached now. Rows without tv_compareliteSendTime are not holder
        // rows and are skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.findViewById(R.id.tv_compareliteSendTime) == null) continue;
            // The shares, the ratio and the change must each stand whole on one line inside their
            // own view.
            for (int id : new int[] {R.id.tv_hold_num, R.id.tv_ratio, R.id.tv_compareliteSendTime}) {
                android.widget.TextView figure = row.findViewById(id);
                assertTrue(figure.getText() + " on one line in its cell", wholeOnOneLine(figure));
            }
            // An arrow is a start-side compound drawable on the change text; at least one row must
            // have one.
            if (((android.widget.TextView) row.findViewById(R.id.tv_compareliteSendTime)).getCompoundDrawablesRelative()[0] != null) arrows++;
        }
        assertTrue("changes with their arrows: " + AppDriver.texts(rows), arrows > 0);
        // Finishing and then idling lets the holder page go before the tab is used again.
        holderPage.finish();
        app.idle();

        // 股本变动 (StockChangeActivity): the newest change, coloured by its sign, reads on the page
        View changes = AppDriver.findText(tab, "股本变动");
        AppDriver.scrollTo(changes);
        while (changes.getId() != R.id.brief_comp_context) changes = (View) changes.getParent();
        // The climb above again stops at the clickable brief_comp_context container, here the one
        // for 股本变动.
        changes.performClick();
        Activity changePage = app.follow(page);
        assertTrue("the newest change: " + AppDriver.texts(changePage.getWindow().getDecorView()), app.waitFor(() -> {
            android.widget.TextView c = changePage.findViewById(R.id.tvChange);
            // The change view must lie in the window and hold some text; its value is not
            // compared.
            return AppDriver.inWindow(c) && c.length() > 0;
        }, 10));
        assertTrue("the newest change reads", AppDriver.readable(changePage.findViewById(R.id.tvChange)));
        changePage.finish();
        app.idle();

        // 发行记录: 发行信息 (IssueMsgActivity, HKIPOInformation) lists the offer of f10.json's ipo
        Map<String, Object> ipo = (Map<String, Object>) f10.get("ipo");
        View issued = tab.findViewById(R.id.tv_issued);
        AppDriver.scrollTo(issued);
        assertTrue("发行信息 lies in the window", AppDriver.inWindow(issued) && AppDriver.onScreen(tab, "发行信息"));
        issued.performClick();
        Activity issuePage = app.follow(page);
        View issueRoot = issuePage.getWindow().getDecorView();
        // The offer period as the page writes it: the start and end dates joined by 至.
        String offer = ipo.get("offerStart") + "至" + ipo.get("offerEnd");
        assertTrue("the title, back and the offer " + offer + ": " + AppDriver.texts(issueRoot), app.waitFor(() ->
                AppDriver.onScreen(issueRoot, s.name + "-发行信息") && AppDriver.inWindow(issuePage.findViewById(R.id.iv_btn_back))
                        && AppDriver.onScreen(issueRoot, "招股日期") && AppDriver.onScreen(issueRoot, offer), 10));
        assertTrue("the offer's date reads", AppDriver.readable(AppDriver.findText(issueRoot, offer))
                && AppDriver.readable(AppDriver.findText(issueRoot, "招股日期")));
        issuePage.finish();
        app.idle();

        // 配售结果 asks a signed-out user to sign in; then it shows the allotment (/Trade/PlacementResult):
        // one lot's rate, the applications of one lot allotted of those made
        List<Object> oneLot = ((List<List<Object>>) ipo.get("groups")).get(0);
        // In the first group, index 1 is the applications made and index 2 those allotted: 30 of
        // 120 gives "25.00%".
        String rate = String.format(java.util.Locale.ROOT, "%.2f%%", Market.num(oneLot.get(2)) * 100 / Market.num(oneLot.get(1)));
        View place = tab.findViewById(R.id.tv_ipo_place);
        assertTrue("配售结果 lies in the window", AppDriver.inWindow(place));
        // Signed out, the first tap leads to the sign-in page, which app.signIn fills in. The
        // second tap then opens the result page.
        place.performClick();
        app.signIn(app.follow(page), "13800138001", "pass8001");
        app.idle();
        place.performClick();
        Activity placement = app.follow(page);
        View placeRoot = placement.getWindow().getDecorView();
        assertTrue("the title, back and one lot's rate " + rate + ": " + AppDriver.texts(placeRoot), app.waitFor(() ->
                AppDriver.onScreen(placeRoot, s.name + "-配售结果") && AppDriver.inWindow(placement.findViewById(R.id.iv_header_back))
                        && AppDriver.onScreen(placeRoot, "一手中签率") && AppDriver.onScreen(placeRoot, rate), 10));
        assertTrue("the title reads on its bar", AppDriver.readable(AppDriver.findText(placeRoot, s.name + "-配售结果")));
    }

    /** 主要股东's older report (MainHolderActivity), no report before it: each change reads --- with no arrow left from the newer report's rows. */
    @Test
    @SuppressWarnings("unchecked")
    public void holdersOlderReportShowsNoArrows() throws Exception {
        Market.Stock s = app.server.market.find("00700");
        Map<String, Object> f10 = (Map<String, Object>) ((Map<String, Object>) app.server.read("f10.json", Map.class).get("hk")).get(s.code);
        // The second report in the list, the one with no report before it.
        String older = (String) ((List<Map<String, Object>>) f10.get("holders")).get(1).get("date");
        // Opened directly with name and code extras rather than through the tab.
        Activity page = app.open(com.priroren.stock.quotes.brief_intro.main_holder.view.MainHolderActivity.class,
                new android.content.Intent().putExtra("stock_name", s.name).putExtra("stock_code", s.code));
        // Both lists are looked up once; their attached children are read again on every check.
        RecyclerView dates = page.findViewById(R.id.rv_holder_date), rows = page.findViewById(R.id.rv_detail);
        assertTrue("the dates list " + older, app.waitFor(() -> AppDriver.findText(dates, older) != null, 10));
        View date = AppDriver.findText(dates, older);
        while (date.getParent() != dates) date = (View) date.getParent();
        date.performClick();
        // Rebuilt on each call from the rows attached at that moment, because the list rebinds
        // after the date is chosen.
        java.util.function.Supplier<List<android.widget.TextView>> changes = () -> {
            List<android.widget.TextView> found = new java.util.ArrayList<>();
            for (int i = 0; i < rows.getChildCount(); i++) {
                android.widget.TextView change = rows.getChildAt(i).findViewById(R.id.tv_compareliteSendTime);
                if (change != null) found.add(change);
            }
            return found;
        };
        // Every change text must read ---, and there must be at least one.
        assertTrue("the older report's changes read ---: " + AppDriver.texts(rows), app.waitFor(() ->
                !changes.get().isEmpty() && changes.get().stream().allMatch(c -> "---".contentEquals(c.getText())), 10));
        for (android.widget.TextView change : changes.get()) {
            // No start drawable may remain, including on rows that were reused from the newer
            // report's list.
            assertTrue("no arrow beside ---", change.getCompoundDrawablesRelative()[0] == null);
        }
    }

    /**
     * An A share's 简况 (ProfileHomeFragment, request 586) lists 所属概念, 公司资料 and 分红送配; 公司资料
     * opens the company's page (ProfileCompanyActivity, request 589) with its details.
     */
    @Test
    @SuppressWarnings("unchecked")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aShareProfileTabListsItsSectionsAndOpensTheCompany() throws Exception {
        // An A-share stock; its f10.json entry sits under the a key.
        Market.Stock s = app.server.market.find("600519");
        StockQuotaDetailV2Activitiy page = openFromWatchlist(s);
        View tab = tabView(page, ProfileHomeFragment.class);
        for (String section : new String[] {"所属概念", "公司资料", "分红送配"}) {
            assertTrue("the tab lists " + section + ": " + AppDriver.texts(tab), app.waitFor(() -> AppDriver.findText(tab, section) != null, 10));
        }
        // the user swipes the tab's list up to the section
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        // Each poll either finds the section in the window or scrolls the list 100 px and tries
        // again.
        assertTrue("公司资料 lies in the window", app.waitFor(() -> {
            if (AppDriver.inWindow(AppDriver.findText(tab, "公司资料"))) return true;
            list.scrollBy(0, 100);
            return false;
        }, 10));
        // The section's 公司名称 row is checked for contrast before the company page opens.
        assertTrue("公司资料's rows read", AppDriver.readable(AppDriver.findText(tab, "公司名称")));
        View company = AppDriver.findText(tab, "公司资料");
        while (!company.hasOnClickListeners()) company = (View) company.getParent();
        // The climb above stops at the first ancestor with a click listener, which is what
        // receives the tap.
        company.performClick();
        Activity companyPage = app.follow(page);
        assertTrue(companyPage instanceof com.priroren.stock.activity.pager.ProfileCompanyActivity);
        // The first row of the company block; both of its cells must show on the company page.
        List<String> address = ((List<List<String>>) ((Map<String, Object>) ((Map<String, Object>) app.server.read("f10.json", Map.class)
                .get("a")).get(s.code)).get("company")).get(0);
        View root = companyPage.getWindow().getDecorView();
        assertTrue("the title, back, and " + address + ": " + AppDriver.texts(root), app.waitFor(() ->
                AppDriver.onScreen(root, s.name + "-公司资料") && AppDriver.inWindow(companyPage.findViewById(R.id.title_back_btn))
                        && AppDriver.onScreen(root, address.get(0)) && AppDriver.onScreen(root, address.get(1)), 10));
        // 主营构成's and 管理层's title rows read on their rows' ground, and the chosen view's tab on its own ground
        for (String head : new String[] {"项目", "营业收入", "姓名", "职务"}) {
            // Each table header word must contrast with whatever is drawn behind it.
            assertTrue(head + " reads on its row", AppDriver.readable(AppDriver.findText(root, head)));
        }
        // 按产品 is found under ppt_tab_view, the row of view tabs.
        android.widget.TextView chosen = AppDriver.findText(companyPage.findViewById(R.id.ppt_tab_view), "按产品");
        // Measured on the tab's own drawn background rather than on the ground behind it, and it
        // must reach 3.
        assertTrue("按产品, the chosen tab, reads on its ground: " + onDrawnGround(chosen), onDrawnGround(chosen) >= 3);
        // 主营构成's views (按产品, 按地区) side by side, each with its whole word in the window; tapped, each lists the server's rows
        List<Map<String, Object>> operation = (List<Map<String, Object>>) ((Map<String, Object>) ((Map<String, Object>) app.server.read("f10.json", Map.class)
                .get("a")).get(s.code)).get("operation");
        // One view per entry in the operation list of f10.json, each found by its title under
        // ppt_tab_view.
        android.widget.TextView[] views = new android.widget.TextView[operation.size()];
        AppDriver.scrollTo(companyPage.findViewById(R.id.ppt_tab_view));
        for (int i = 0; i < views.length; i++) {
            android.widget.TextView view = views[i] = AppDriver.findText(companyPage.findViewById(R.id.ppt_tab_view), (String) operation.get(i).get("title"));
            android.graphics.Rect seen = new android.graphics.Rect();
            // Whole in the window means the visible rectangle matches the view's own size; the
            // text must also fit on one line.
            assertTrue(operation.get(i).get("title") + " whole in the window", view != null && view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth()
                    && seen.height() == view.getHeight() && wholeOnOneLine(view));
            // Side by side means the same top, and a start at or past the previous view's right
            // edge.
            assertTrue("beside the one before", i == 0 || view.getTop() == views[i - 1].getTop() && view.getLeft() >= views[i - 1].getRight());
        }
        // Tapped from the last view back to the first. Each must then list the first cell of its
        // own first row in list_container2.
        for (int i = views.length - 1; i >= 0; i--) {
            views[i].performClick();
            String item = (String) ((List<List<Object>>) operation.get(i).get("rows")).get(0).get(0);
            assertTrue(views[i].getText() + " lists " + item, app.waitFor(() -> AppDriver.onScreen(companyPage.findViewById(R.id.list_container2), item), 5));
        }
        companyPage.finish();
        app.idle();

        // 所属概念 opens its page (ProfileConceptActivity, request 588): the title and the first concept's note read on their ground
        Map.Entry<String, String> concept = ((Map<String, String>) ((Map<String, Object>) ((Map<String, Object>) app.server.read("f10.json", Map.class)
                .get("a")).get(s.code)).get("concepts")).entrySet().iterator().next();
        // The first entry's key and value joined by a full-width colon, the form in which the
        // concept page writes the note.
        String note = concept.getKey() + "：" + concept.getValue();
        View concepts = AppDriver.findText(tab, "所属概念");
        AppDriver.scrollTo(concepts);
        assertTrue("所属概念 lies in the window", AppDriver.inWindow(concepts));
        while (!concepts.hasOnClickListeners()) concepts = (View) concepts.getParent();
        concepts.performClick();
        Activity conceptPage = app.follow(page);
        View conceptRoot = conceptPage.getWindow().getDecorView();
        assertTrue("the title, back and " + note + ": " + AppDriver.texts(conceptRoot), app.waitFor(() ->
                AppDriver.onScreen(conceptRoot, s.name + "-所属概念") && AppDriver.inWindow(conceptPage.findViewById(R.id.title_back_btn))
                        && AppDriver.onScreen(conceptRoot, note), 10));
        assertTrue("the title reads on its bar", AppDriver.readable(AppDriver.findText(conceptRoot, s.name + "-所属概念")));
        assertTrue("the note reads on its ground", AppDriver.readable(AppDriver.findText(conceptRoot, note)));
        // the note, whole within its four lines, offers no unfolding
        app.idle();
        // The note's parent row holds the fold toggle, expand_iv.
        View noteRow = (View) AppDriver.findText(conceptRoot, note).getParent();
        // A note that fits in its lines must leave the fold toggle hidden.
        assertTrue("no fold toggle beside the whole note", noteRow.findViewById(R.id.expand_iv).getVisibility() != View.VISIBLE);
        conceptPage.finish();
        app.idle();

        // 股东 lists the latest report's largest holder with its share of the shares, and opens 股本股东
        // (ProfileShareholderActivity, request 590), whose 十大股东 lists it with its shares
        List<Object> holder = ((List<List<Object>>) ((List<Map<String, Object>>) ((Map<String, Object>) ((Map<String, Object>) ((Map<String, Object>)
                app.server.read("f10.json", Map.class).get("a")).get(s.code)).get("holders")).get("reports")).get(0).get("holders")).get(0);
        // The holder row sits at holders, then reports, first report, its holders, first row. The
        // ratio uses the same formula as on the HK holders page: held shares times 100 over the
        // stock's total.
        String name = (String) holder.get(0), ratio = String.format(java.util.Locale.ROOT, "%.2f%%", Market.num(holder.get(1)) * 100 / s.shares);
        assertTrue("the tab lists 股东 with " + name + ": " + AppDriver.texts(tab), app.waitFor(() -> {
            // Both the section title and the holder's name must lie in the window; otherwise the
            // list scrolls 100 px and the poll repeats.
            if (AppDriver.inWindow(AppDriver.findText(tab, "股东")) && AppDriver.inWindow(AppDriver.findText(tab, name))) return true;
            list.scrollBy(0, 100);
            return false;
        }, 10));
        // The ratio is looked for beside the name, inside the name's parent.
        assertTrue(ratio + " beside it", AppDriver.inWindow(AppDriver.findText((View) AppDriver.findText(tab, name).getParent(), ratio)));
        View holders = AppDriver.findText(tab, "股东");
        while (!holders.hasOnClickListeners()) holders = (View) holders.getParent();
        // The climb above stops at the first ancestor with a click listener, the 股东 section.
        holders.performClick();
        Activity holderPage = app.follow(page);
        assertTrue(holderPage instanceof com.priroren.stock.activity.pager.ProfileShareholderActivity);
        View holderRoot = holderPage.getWindow().getDecorView();
        assertTrue("the title, back and 十大股东: " + AppDriver.texts(holderRoot), app.waitFor(() ->
                AppDriver.onScreen(holderRoot, s.name + "-股本股东") && AppDriver.inWindow(holderPage.findViewById(R.id.title_back_btn))
                        && AppDriver.findText(holderRoot, "十大股东") != null, 10));
        // 股东户数: its head and its rows read on their grounds (each row's viewChoose, the head's a veil over the page)
        android.widget.LinearLayout counts = holderPage.findViewById(R.id.risdownlist_id);
        AppDriver.scrollTo(counts);
        // At least two rows must be present, and the second must lie in the window.
        assertTrue("股东户数's rows: " + AppDriver.texts(counts), app.waitFor(() -> counts.getChildCount() > 1 && AppDriver.inWindow(counts.getChildAt(1)), 10));
        for (int i = 0; i < counts.getChildCount(); i++) {
            View row = counts.getChildAt(i);
            // The colour a row really shows is viewChoose's colour composited over the ground's.
            // Both backgrounds must be ColorDrawables or the casts throw.
            int drawn = androidx.core.graphics.ColorUtils.compositeColors(((android.graphics.drawable.ColorDrawable) row.findViewById(R.id.viewChoose).getBackground()).getColor(),
                    ((android.graphics.drawable.ColorDrawable) AppDriver.ground(row).getBackground()).getColor());
            for (int id : new int[] {R.id.txtGPDM, R.id.txtGPJC, R.id.txtLX}) {
                android.widget.TextView text = row.findViewById(id);
                // Each text colour must reach a contrast of 3 against that composite.
                float read = AppDriver.contrast(drawn, text.getCurrentTextColor());
                assertTrue(text.getText() + " reads on its row: " + read, read >= 3);
            }
        }
        // The top holder is searched for in fragment1, the 十大股东 list.
        View top = AppDriver.findText(holderPage.findViewById(R.id.fragment1), name);
        assertTrue(name + " in 十大股东", top != null);
        AppDriver.scrollTo(top);
        assertTrue(name + " with " + ratio + " in the window", AppDriver.inWindow(top)
                && AppDriver.inWindow(AppDriver.findText((View) top.getParent(), ratio)));
        // 股东人数's table gives the newest report's holders in the unit the page names under its chart
        List<List<Object>> reports = (List<List<Object>>) ((Map<String, Object>) ((Map<String, Object>) ((Map<String, Object>) app.server.read("f10.json", Map.class)
                .get("a")).get(s.code)).get("holders")).get("counts");
        // The newest count row is the last one. Its value is shown in units of ten thousand to two
        // places: 123456 becomes "12.35".
        String households = String.format(java.util.Locale.ROOT, "%.2f", Market.num(reports.get(reports.size() - 1).get(1)) / 1e4);
        // The unit label under the chart must read exactly this text.
        assertEquals("单位：万户", ((android.widget.TextView) holderPage.findViewById(R.id.tv_chart_tips)).getText().toString());
        View newest = AppDriver.findText(counts, households);
        assertTrue(households + " (万户) in 股东人数: " + AppDriver.texts(counts), newest != null);
        AppDriver.scrollTo(newest);
        assertTrue(households + " in the window", AppDriver.inWindow(newest));
        holderPage.finish();
        app.idle();

        // 分红送配's title row and its rows read on their ground
        String report = ((List<List<String>>) ((Map<String, Object>) ((Map<String, Object>) app.server.read("f10.json", Map.class)
                .get("a")).get(s.code)).get("bonus")).get(0).get(0);
        // The expected report is the first cell of the first bonus row in f10.json. The section is
        // found from its title, then the climb below stops at the ancestor that contains
        // layout_content.
        View bonus = AppDriver.findText(tab, "分红送配");
        while (bonus.findViewById(R.id.layout_content) == null) bonus = (View) bonus.getParent();
        View rows = bonus.findViewById(R.id.layout_content);
        // Jumps to the list's top first. Each poll then scrolls down 100 px until both texts lie
        // in the window.
        list.scrollBy(0, -100000);
        assertTrue("分红送配's rows lie in the window: " + AppDriver.texts(rows), app.waitFor(() -> {
            if (AppDriver.inWindow(AppDriver.findText(rows, "报告期")) && AppDriver.inWindow(AppDriver.findText(rows, report))) return true;
            list.scrollBy(0, 100);
            return false;
        }, 10));
        assertTrue("报告期 and " + report + " read", AppDriver.readable(AppDriver.findText(rows, "报告期")) && AppDriver.readable(AppDriver.findText(rows, report)));
    }

    /** A text shown whole on one line inside its view (beside its drawables), in the window. */
    private static boolean wholeOnOneLine(android.widget.TextView t) {
        // Requires one line, and a measured text width no greater than the width minus total
        // padding, which includes compound drawables. A 200 px view with 20 px padding per side
        // and a 24 px icon leaves 136 px.
        return AppDriver.inWindow(t) && t.getLineCount() == 1
                && t.getPaint().measureText(t.getText().toString()) <= t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight();
    }

    /**
     * A text's contrast against its own background drawn over the nearest opaque colour behind it
     * (a tab's drawable, which readable passes over): the middle of the drawn ground.
     */
    private static double onDrawnGround(android.widget.TextView text) {
        // The view whose colour lies behind the text; its background must be a ColorDrawable or
        // the cast below throws.
        View g = AppDriver.ground(text);
        // Needs a laid-out text view: createBitmap throws on a zero width or height.
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(text.getWidth(), text.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(drawn);
        canvas.drawColor(((android.graphics.drawable.ColorDrawable) g.getBackground()).getColor());
        if (text.getBackground() != null) {
            // setBounds sizes the text's background drawable to the view, as drawing the view
            // itself would.
            text.getBackground().setBounds(0, 0, text.getWidth(), text.getHeight());
            text.getBackground().draw(canvas);
        }
        // Only the centre pixel is sampled, where the text's background covers the ground.
        return AppDriver.contrast(drawn.getPixel(text.getWidth() / 2, text.getHeight() / 2), text.getCurrentTextColor());
    }

    /** A US stock's 简介 lists its dividends; 分红派息 opens their page (QuotesInfoDetailActivity, request 514). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @SuppressWarnings("unchecked")
    public void usDividendsOpenTheirPage() throws Exception {
        Market.Stock s = app.server.market.find("AAPL");
        StockQuotaDetailV2Activitiy page = openFromWatchlist(s);
        View tab = tabView(page, com.priroren.stock.quotes.fragment.StockQuotesDetailsInfoFragment.class);
        RecyclerView rows = tab.findViewById(R.id.details_recyclerView);
        // A one-slot array carries the found head out of the polling lambda.
        View[] head = new View[1];
        assertTrue("the 分红派息 section: " + AppDriver.texts(tab), app.waitFor(() -> {
            // Each poll scrolls 300 px down before looking, so the wait also does the swiping.
            rows.scrollBy(0, 300);
            head[0] = AppDriver.findText(tab, "分红派息");
            return AppDriver.inWindow(head[0]);
        }, 10));
        // on the tab's ground (the skin's white_bg: black at night) its head and the rows' heads read
        assertTrue("the tab's 分红派息 and 公告日 read", AppDriver.readable(head[0]) && AppDriver.readable(AppDriver.findText(tab, "公告日")));
        while (head[0].getParent() != rows) head[0] = (View) head[0].getParent();
        // The climb above stops at the list's direct child, the section row that opens the
        // dividends page.
        head[0].performClick();
        Activity dividends = app.follow(page);
        // The first bonus row; its first two cells must show on the dividends page.
        List<String> last = ((List<List<String>>) ((Map<String, Object>) ((Map<String, Object>) app.server.read("f10.json", Map.class)
                .get("us")).get(s.code)).get("bonus")).get(0);
        View root = dividends.getWindow().getDecorView();
        assertTrue("the title, back, and " + last + ", no 加载中...: " + AppDriver.texts(root), app.waitFor(() ->
                AppDriver.onScreen(root, s.name + "-分红派息") && AppDriver.inWindow(dividends.findViewById(R.id.title_back_btn))
                        && AppDriver.onScreen(root, last.get(0)) && AppDriver.onScreen(root, last.get(1)) && !AppDriver.onScreen(root, "加载中..."), 10));
        // the title on its bar and a row on the page read on their ground (the night skin paints both dark)
        assertTrue("the title and rows read", AppDriver.readable(AppDriver.findText(root, s.name + "-分红派息")) && AppDriver.readable(AppDriver.findText(root, last.get(1))));
    }

    /**
     * The quote strip's figures (an HK stock's 最高, 最低, 今开, 昨收) and a plate page's (the HK
     * page's 互联网) read on their ground: a contrast of 3 or more.
     */
    @Test
    public void stripAndPlateFiguresReadOnTheirGround() throws Exception {
        MainActivity main = app.startMain();
        // One main for the whole test, so the plate page can be opened from it after the stock
        // page closes.
        StockQuotaDetailV2Activitiy page = openFromWatchlist(main, app.server.market.find("03690"));
        View strip = page.findViewById(R.id.topRv);
        assertTrue("the strip", app.waitFor(() -> AppDriver.onScreen(strip, "昨收"), 20));
        String[] names = {"最高", "最低", "今开", "昨收"};
        for (String name : names) {
            // Each value is the tv_tab_1 view beside its label, looked up under the label's
            // parent.
            android.widget.TextView value = ((View) AppDriver.findText(strip, name).getParent()).findViewById(R.id.tv_tab_1);
            assertTrue(name + " " + value.getText() + " reads", AppDriver.inWindow(value) && value.length() > 0 && AppDriver.readable(value)
                    && AppDriver.readable(AppDriver.findText(strip, name)));
        }
        page.finish();
        // Idling after finish lets the stock page close before main's tab is switched.
        app.idle();
        app.tab(main, 1);
        for (String word : new String[] {"港股", "互联网"}) {
            View[] v = new View[1];
            // the user swipes the page until the word shows
            assertTrue(word + " in the window", app.waitFor(() -> {
                // Searched afresh on each poll, because the page may still be building.
                v[0] = AppDriver.findText(main.getWindow().getDecorView(), word);
                // requestRectangleOnScreen with immediate set to true asks the scrolling ancestors
                // to bring the view into sight at once.
                if (v[0] != null) v[0].requestRectangleOnScreen(new android.graphics.Rect(0, 0, v[0].getWidth(), v[0].getHeight()), true);
                return AppDriver.inWindow(v[0]);
            }, 20));
            while (!v[0].isClickable()) v[0] = (View) v[0].getParent();
            // The climb above stops at the first clickable ancestor. The first word picks the
            // market page, and the second opens the plate.
            v[0].performClick();
        }
        Activity plate = app.follow(main);
        View figures = plate.findViewById(R.id.rv_quote_detail);
        assertTrue("the plate's figures", app.waitFor(() -> AppDriver.onScreen(figures, "昨收"), 20));
        for (String name : names) {
            // The plate page lays out its label and value views the same way as the strip.
            android.widget.TextView value = ((View) AppDriver.findText(figures, name).getParent()).findViewById(R.id.tv_tab_1);
            assertTrue("the plate's " + name + " " + value.getText() + " reads", AppDriver.inWindow(value) && AppDriver.readable(value));
        }
    }

    /**
     * An A share's page takes the A-share tabs (StockMarketUtil.createDetailFragments, markets
     * 1/2): its finance tab charts the server's yearly figures and its profile tab (A股简况) lists
     * the latest year's core figures and the industry ranking.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void aShareFinanceAndProfileTabsShowTheServersFigures() throws Exception {
        Market.Stock s = app.server.market.find("10001");
        StockQuotaDetailV2Activitiy page = openFromWatchlist(s);
        Map<String, Object> data = app.server.read("detail.json", Map.class);
        List<Map<String, Object>> years = (List<Map<String, Object>>)
                ((Map<String, Object>) ((Map<String, Object>) data.get("finance")).get(s.code)).get("years");
        Map<String, Object> last = years.get(years.size() - 1);
        // Profit and sales are rounded to whole numbers. Per-share profit is profit times 1e6 over
        // shares: 120 with 1e8 shares gives "1.20".
        String profit = String.format(java.util.Locale.ROOT, "%.0f", Market.num(last.get("profit")));
        String sales = String.format(java.util.Locale.ROOT, "%.0f", Market.num(last.get("sales")));
        String eps = String.format(java.util.Locale.ROOT, "%.2f", Market.num(last.get("profit")) * 1e6 / s.shares);
        app.waitFor(() -> ((ViewPager) page.findViewById(R.id.vp)).getAdapter().getCount() > 1, 10);

        showTab(page, QuotesDetailsFinanceFragment.class);
        ViewPager pager = page.findViewById(R.id.vp);
        Object finance = ((PagerFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // The fragment's own list object is held and polled, so rows are seen only if it is filled
        // in place.
        List<QuotesDetailsFinanceData.GroupBean> groups = (List<QuotesDetailsFinanceData.GroupBean>) field(finance, "dataList");
        // Four groups are expected, and profit is the second, at index 1.
        assertTrue("the finance tab charts sales, profit and the per-share figures: " + groups.size(),
                app.waitFor(() -> groups.size() == 4, 10));
        QuotesDetailsFinanceData.GroupBean profits = groups.get(1);
        // One point per year with the newest last. Its value may differ from the server's by up to
        // 0.5.
        assertEquals(years.size(), profits.list.size());
        assertEquals(Market.num(last.get("profit")), profits.list.get(years.size() - 1).value, 0.5);
        // The date is compared as text, so a JSON number is turned into its String.valueOf form
        // first.
        assertEquals(String.valueOf(last.get("date")), profits.list.get(years.size() - 1).date);
        View financeView = ((Fragment) finance).getView();
        assertTrue("its 图表 choice and the first chart in the window: " + AppDriver.texts(financeView),
                AppDriver.inWindow(AppDriver.findText(financeView.findViewById(R.id.radio_group), "图表"))
                        && app.waitFor(() -> AppDriver.inWindow(financeView.findViewById(R.id.combinedChart)), 10));

        showTab(page, ProfileHomeFragment.class);
        ProfileHomeFragment profile = (ProfileHomeFragment) ((PagerFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertTrue("the profile tab lists " + profit + ", " + sales + ", " + eps,
                app.waitFor(() -> {
                    try {
                        // listTypeAll is read again on every poll, since it may not exist on the
                        // first one.
                        View figures = (View) field(profile, "listTypeAll");
                        return AppDriver.inWindow(AppDriver.findText(figures, profit)) && AppDriver.inWindow(AppDriver.findText(figures, sales))
                                && AppDriver.inWindow(AppDriver.findText(figures, eps));
                    } catch (Exception e) {
                        return false;
                    }
                }, 10));
        // The ranking's time-type text must equal the industry from the stock's profile.
        assertEquals("the ranking names the stock's industry", ((Map<String, Object>) ((Map<String, Object>) data.get("profiles")).get(s.code)).get("industry"),
                profile.getTvTimeType().getText().toString());
        assertTrue("the ranking's title row reads", AppDriver.readable(profile.getTvTitleType()) && AppDriver.readable(profile.getTvTimeType())
                && AppDriver.readable(profile.getTvMoreType()));
    }

    /** Opens the page's tab of a type and answers its view once it is there. */
    private View tabView(FragmentActivity page, Class<?> type) {
        // Waits for the market's tabs, selects the one of this type, waits until its view exists,
        // then returns that view.
        app.waitFor(() -> ((ViewPager) page.findViewById(R.id.vp)).getAdapter().getCount() > 1, 10);
        showTab(page, type);
        ViewPager pager = page.findViewById(R.id.vp);
        Fragment tab = (Fragment) ((PagerFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // This wait's result is not asserted. A view that never appears is returned as null and
        // fails at its first use.
        app.waitFor(() -> tab.getView() != null, 10);
        return tab.getView();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> analysisData(String code) {
        Map<String, Object> data = app.server.read("detail.json", Map.class);
        return (Map<String, Object>) ((Map<String, Object>) data.get("analysis")).get(code);
    }

    private boolean shows(View root, String text) {
        // A substring match over every text under root, so a figure inside a longer sentence also
        // counts.
        return AppDriver.texts(root).stream().anyMatch(t -> t.contains(text));
    }

    /**
     * The HK analysis tab: the open short position and the analysts' targets of the server's
     * data, the tech indicators from the day bars, the brokers' changes over five days; its
     * top-ten poll waits the request period, loaded at start.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void hkAnalysisTabShowsShortSalesTargetsIndicatorsAndBrokers() throws Exception {
        Market.Stock s = app.server.market.find("00700");
        StockQuotaDetailV2Activitiy page = openFromWatchlist(s);
        // A static read from StockMarketUtil; zero or less means the period was not loaded during
        // start-up.
        assertTrue("the request period is loaded at start: " + StockMarketUtil.mobilePeriodTime, StockMarketUtil.mobilePeriodTime > 0);
        Map<String, Object> a = analysisData(s.code);
        // The open short position as a whole number of shares, matching the form the tab shows.
        String openShort = String.valueOf(((Number) ((Map<String, Object>) a.get("openShort")).get("shares")).longValue());
        // The analyst count as "有 n 家", the phrase the tab writes.
        String targets = "有 " + ((Number) ((Map<String, Object>) a.get("targets")).get("count")).intValue() + " 家";
        View tab = tabView(page, com.priroren.stock.quotes.HKQuotesDetailsAnalyseFragment.class);
        assertTrue("open short " + openShort + ", " + targets + ", RSI(14): " + AppDriver.texts(tab),
                app.waitFor(() -> shows(tab, openShort) && shows(tab, targets) && shows(tab, "RSI(14)"), 20));
        assertTrue("the analysts' month of ratings lies in the window",
                AppDriver.inWindow(tab.findViewById(R.id.include_analyst_forecast).findViewById(R.id.tvAnalystForecastTxt)));
        // swiped down to the brokers' top ten: its 5日 tab, then the brokers' rows under it
        View days5 = tab.findViewById(R.id.tab_days_5);
        // Scrolls the 5-day tab into view before it is checked and clicked.
        AppDriver.scrollTo(days5);
        assertTrue("the top ten's 5日 tab lies in the window", AppDriver.inWindow(AppDriver.findText(days5, "5日")));
        days5.performClick();
        List<Map<String, Object>> brokers = (List<Map<String, Object>>) a.get("brokers");
        // Ends as soon as any broker's short name from the server data shows under scroll_view.
        assertTrue("the brokers' five-day changes: " + AppDriver.texts(tab),
                app.waitFor(() -> brokers.stream().anyMatch(b -> AppDriver.findText(tab.findViewById(R.id.scroll_view), (String) b.get("shortName")) != null), 20));
        // The first broker, in data order, whose name is found is the one scrolled into the
        // window.
        View broker = brokers.stream().map(b -> (View) AppDriver.findText(tab.findViewById(R.id.scroll_view), (String) b.get("shortName")))
                .filter(v -> v != null).findFirst().get();
        AppDriver.scrollTo(broker);
        assertTrue("swiped down, its row lies in the window", AppDriver.inWindow(broker));
    }

    /** The US analysis tab: the analysts' targets of the server's data, the tech indicators from the day bars. */
    @Test
    @SuppressWarnings("unchecked")
    public void usAnalysisTabShowsTargetsAndIndicators() throws Exception {
        Market.Stock s = app.server.market.find("AAPL");
        StockQuotaDetailV2Activitiy page = openFromWatchlist(s);
        String targets = "有 " + ((Number) ((Map<String, Object>) analysisData(s.code).get("targets")).get("count")).intValue() + " 家";
        View tab = tabView(page, com.priroren.stock.quotes.UsQuotesDetailsAnalyseFragment2.class);
        assertTrue(targets + ", RSI(14): " + AppDriver.texts(tab), app.waitFor(() -> shows(tab, targets) && shows(tab, "RSI(14)"), 20));
        // the indicators' words, those the code colours by the skin among them, read on their ground
        android.widget.TextView rsi = AppDriver.findText(tab, "RSI(14)");
        // The section headings, the RSI row's name and the indicator text beside it must all pass
        // the readable test.
        for (android.widget.TextView word : new android.widget.TextView[] {AppDriver.findText(tab, "技术指标"), AppDriver.findText(tab, "震荡指标"),
                AppDriver.findText(tab, "移动平均线"), rsi, ((View) rsi.getParent()).findViewById(R.id.tvIndicator)}) {
            assertTrue(word.getText() + " reads", AppDriver.readable(word));
        }
        assertTrue("the analysts' month of ratings lies in the window",
                AppDriver.inWindow(tab.findViewById(R.id.include_analyst_forecast).findViewById(R.id.tv_analyst_forecast_txt)));
    }

    /** How many indicators the analysis tab's tallies (看淡/a  中立/b  看好/c) count. */
    private static int tallied(View tab) {
        // Sums the three counts of every text matching the tallies: "看淡/2 中立/3 看好/4" adds 9. Texts
        // without the pattern add nothing.
        int n = 0;
        for (String t : AppDriver.texts(tab)) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("看淡/(\\d+)\\s+中立/(\\d+)\\s+看好/(\\d+)").matcher(t);
            if (m.find()) n += Integer.parseInt(m.group(1)) + Integer.parseInt(m.group(2)) + Integer.parseInt(m.group(3));
        }
        return n;
    }

    /**
     * The analysis tab's 自定义 (CustomTechIndexActivity) lists the indicators the server computes,
     * each with its check; one turned off, 完成 closes the page and the tab's tallies leave it out.
     */
    @Test
    public void customIndicatorsShapeTheAnalysisTab() throws Exception {
        StockQuotaDetailV2Activitiy page = openFromWatchlist(app.server.market.find("00700"));
        View tab = tabView(page, com.priroren.stock.quotes.HKQuotesDetailsAnalyseFragment.class);
        assertTrue("the tallies: " + AppDriver.texts(tab), app.waitFor(() -> tallied(tab) > 0, 20));
        // The total before any indicator is turned off.
        int before = tallied(tab);
        View custom = AppDriver.findText(tab, "自定义");
        AppDriver.scrollTo(custom);
        assertTrue("自定义 in the window", AppDriver.inWindow(custom));
        custom.performClick();
        Activity edit = app.follow(page);
        View list = edit.getWindow().getDecorView();
        assertTrue("the indicators, back and 完成: " + AppDriver.texts(list), app.waitFor(() -> AppDriver.onScreen(list, "RSI(14)")
                && AppDriver.onScreen(list, "MA5") && AppDriver.inWindow(edit.findViewById(R.id.btn_tech_back))
                && AppDriver.onScreen(edit.findViewById(R.id.left_title), "完成"), 10));
        ((View) AppDriver.findText(list, "MA5").getParent()).performClick();
        // MA5's row has just been tapped to clear its check. left_title, the 完成 button, then
        // closes the page.
        edit.findViewById(R.id.left_title).performClick();
        assertTrue("完成 closes the page", app.waitFor(edit::isFinishing, 10));
        // Turning off one indicator must lower the total by exactly one.
        assertTrue("the tallies count one indicator less: " + AppDriver.texts(tab), app.waitFor(() -> tallied(tab) == before - 1, 10));
    }

    /** The analysis tabs' (?) of the short sales (09988's 每日卖空, AAPL's 卖空数据) explain them in a dialog that 知道了 closes. */
    @Test
    @SuppressWarnings("unchecked")
    public void analysisQuestionMarksExplainTheShortSales() throws Exception {
        MainActivity main = app.startMain();
        // tabs and codes are paired by index: the HK analysis fragment goes with the first code,
        // the US one with the second.
        Class<?>[] tabs = {com.priroren.stock.quotes.HKQuotesDetailsAnalyseFragment.class, com.priroren.stock.quotes.UsQuotesDetailsAnalyseFragment2.class};
        String[] codes = {"09988", "AAPL"};
        for (int i = 0; i < codes.length; i++) {
            // Both pages open from the same main, and each is finished at the end of its turn.
            StockQuotaDetailV2Activitiy page = openFromWatchlist(main, app.server.market.find(codes[i]));
            View tab = tabView(page, tabs[i]);
            String targets = "有 " + ((Number) ((Map<String, Object>) analysisData(codes[i]).get("targets")).get("count")).intValue() + " 家";
            // The target count showing up is taken as the sign that the tab has loaded.
            assertTrue("the tab's figures: " + AppDriver.texts(tab), app.waitFor(() -> shows(tab, targets), 20));
            View question = tab.findViewById(R.id.iv_short_sell_question);
            AppDriver.scrollTo(question);
            assertTrue("the (?) in the window", AppDriver.inWindow(question));
            question.performClick();
            app.idle();
            // The dialog that the (?) opened is the latest one shown.
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            android.widget.TextView message = dialog.findViewById(R.id.tv_message), know = dialog.findViewById(R.id.tv_know);
            assertTrue(codes[i] + "'s explanation and 知道了 read in the window: " + AppDriver.texts(dialog.getWindow().getDecorView()),
                    dialog.isShowing() && AppDriver.inWindow(message) && message.length() > 0 && AppDriver.readable(message)
                            && AppDriver.onScreen(know, "知道了") && AppDriver.readable(know));
            know.performClick();
            // 知道了 must dismiss the dialog within the poll limit.
            assertTrue("知道了 closes it", app.waitFor(() -> !dialog.isShowing(), 5));
            page.finish();
            app.idle();
        }
    }

    /**
     * The A-share analysis tab: the margin balance of the server's data, the tech indicators from
     * the day bars; the fund tab: today's flow from the minutes.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void aShareAnalysisTabShowsMarginAndIndicators() throws Exception {
        Market.Stock s = app.server.market.find("10001");
        StockQuotaDetailV2Activitiy page = openFromWatchlist(s);
        List<List<Object>> margin = (List<List<Object>>) analysisData(s.code).get("margin");
        // The last margin row's balance in units of 1e8, with the 亿 suffix: 1234567890 gives
        // "12.35亿".
        String balance = String.format(java.util.Locale.ROOT, "%.2f亿", Market.num(margin.get(margin.size() - 1).get(1)) / 1e8);
        View tab = tabView(page, com.priroren.stock.quotes.HSQuotesDetailsAnalyseFragment2.class);
        // The balance and RSI(14) must each be a substring of some shown text.
        assertTrue(balance + ", RSI(14): " + AppDriver.texts(tab), app.waitFor(() -> shows(tab, balance) && shows(tab, "RSI(14)"), 20));
        // swiped down to the margin chart: its header's balance
        View marginHeader = AppDriver.findText(tab, balance);
        AppDriver.scrollTo(marginHeader);
        assertTrue("swiped down, the margin header's " + balance + " lies in the window", app.waitFor(() -> AppDriver.inWindow(marginHeader), 5));
        // tabView switches the same page over to the fund tab.
        View fund = tabView(page, com.priroren.stock.quotes.HSQuotesDetailsFundFragment2.class);
        assertTrue("the fund tab's main-force flow: " + AppDriver.texts(fund), app.waitFor(() -> shows(fund, "主力净流入"), 20));
    }

    /** The A-share fund tab's main-force chart shows the date its flows were updated (timetext). */
    @Test
    public void aShareFundTabShowsTheFlowsUpdateDate() throws Exception {
        StockQuotaDetailV2Activitiy page = openFromWatchlist(app.server.market.find("10001"));
        View fund = tabView(page, com.priroren.stock.quotes.HSQuotesDetailsFundFragment2.class);
        // Drops the first five characters of the server's market date, so a date written
        // yyyy-MM-dd keeps only MM-dd.
        String date = "更新日期: " + app.server.market.date.substring(5);
        assertTrue(date + ", shown: " + AppDriver.texts(fund), app.waitFor(() -> AppDriver.findText(fund.findViewById(R.id.desc_text), date) != null, 20));
    }

    /** The A-share analysis tab's summary is the server's analysis reply as indented JSON. */
    @Test
    public void aShareAnalysisSummaryIsTheReplyAsJson() throws Exception {
        StockQuotaDetailV2Activitiy page = openFromWatchlist(app.server.market.find("10001"));
        tabView(page, com.priroren.stock.quotes.HSQuotesDetailsAnalyseFragment2.class);
        ViewPager pager = page.findViewById(R.id.vp);
        Object tab = ((PagerFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // The view model sits behind a Kotlin Lazy in the field viewModelDelegate; getValue
        // creates it if it is not there yet.
        com.priroren.stock.quotes.HSQuotesDetailsAnalyseViewModel vm =
                (com.priroren.stock.quotes.HSQuotesDetailsAnalyseViewModel) ((kotlin.Lazy<?>) field(tab, "viewModelDelegate")).getValue();
        androidx.lifecycle.LiveData<String> summary = vm.getSummaryData();
        // An empty observer keeps the LiveData active, which a derived LiveData needs before it
        // computes a value.
        summary.observe(page, s -> { });
        assertTrue("the summary: " + summary.getValue(), app.waitFor(() -> summary.getValue() != null, 20));
        // Indented JSON starts with an opening brace and a newline, and the zjlx key must be
        // present.
        assertTrue("the summary: " + summary.getValue(), summary.getValue().startsWith("{\n") && summary.getValue().contains("\"zjlx\":"));
    }

    /**
     * Every listed HK stock's finance tab charts its figures (09988's from detail.json), its rows in
     * the window below the page's header; the fund-flow tab's chart and flows are laid out too.
     */
    @Test
    public void hkFinanceTabShowsEachStocksFigures() throws Exception {
        Market.Stock s = app.server.market.find("09988");
        StockQuotaDetailV2Activitiy page = openFromWatchlist(s);
        View tab = tabView(page, com.priroren.stock.quotes.fragment.QuotesDetailsFinanceHKUSFragment.class);
        ViewPager pager = page.findViewById(R.id.vp);
        Object finance = ((PagerFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertTrue("the finance tab's rows: " + AppDriver.texts(tab),
                app.waitFor(() -> {
                    try {
                        // dataList is read on every poll; a non-empty list means the figures have
                        // arrived.
                        return !((List<?>) field(finance, "dataList")).isEmpty();
                    } catch (Exception e) {
                        return false;
                    }
                }, 20));
        // Once the rows have arrived, no text may contain 加载失败.
        assertTrue(AppDriver.texts(tab).stream().noneMatch(t -> t.contains("加载失败")));
        RecyclerView rows = tab.findViewById(R.id.recyclerView);
        assertTrue("the finance rows lie in the window below the page's header",
                app.waitFor(() -> rows.getChildCount() > 0 && AppDriver.inWindow(rows.getChildAt(0)), 10));
        // swiped to the profit section (FinanceDetailAdapter's type 2): its table's name and its chart
        List<?> items = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        // Scans from the end towards the start, so the last scroll goes to the first item of type
        // 2.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (((com.chad.library.adapter.base.entity.MultiItemEntity) items.get(i)).getItemType() == 2) rows.scrollToPosition(i);
        }
        assertTrue("the profit section's name and chart in the window: " + AppDriver.texts(tab), app.waitFor(() -> {
            // findViewById on the list searches only its attached rows, so the chart is null until
            // its row is bound.
            View chart = rows.findViewById(R.id.profitChart);
            android.widget.TextView name = chart == null ? null : ((View) chart.getParent()).findViewById(R.id.title);
            // Both the chart and its section title must lie in the window, and the title must be
            // non-empty.
            return AppDriver.inWindow(chart) && AppDriver.inWindow(name) && name.length() > 0;
        }, 10));
        View flow = tabView(page, com.priroren.stock.quotes.fragment.money_flow.view.FundFlowFragment.class);
        android.widget.TextView inflow = flow.findViewById(R.id.tv_inflow_value_1);
        // The inflow value must be non-empty, shown and given a height, so it is laid out and not
        // merely set.
        assertTrue("the fund-flow tab's today chart lies in the window, its flows laid out: " + AppDriver.texts(flow),
                app.waitFor(() -> AppDriver.inWindow(flow.findViewById(R.id.line_chart_today))
                        && inflow.length() > 0 && inflow.isShown() && inflow.getHeight() > 0, 20));
    }

    /**
     * The news tab's lists: an HK stock's 研报 and 公告 list the server's research reports and
     * notices (NewsHomeFragment); a US stock's 公告 lists its filings, source and form
     * (StockDetailBottomOfUSNewsFragment).
     */
    @Test
    @SuppressWarnings("unchecked")
    public void newsTabReportAndNoticePagesOpen() throws Exception {
        Market.Stock s = app.server.market.find("09988");
        MainActivity main = app.startMain();
        StockQuotaDetailV2Activitiy page = openFromWatchlist(main, s);
        Map<String, Object> detail = app.server.read("detail.json", Map.class);
        // The title of the first research report for this stock.
        String report = (String) ((List<Map<String, Object>>) ((Map<String, Object>) detail.get("reports")).get(s.code)).get(0).get("title");
        Map<String, List<Map<String, Object>>> notices = (Map<String, List<Map<String, Object>>>) detail.get("notices");
        String notice = (String) notices.get(s.code).get(0).get("title");
        // The first notice for the US stock opened below. Its source line joins fromName and
        // fromType inside 【 】.
        Map<String, Object> filing = notices.get("BABA").get(0);
        String source = filing.get("fromName") + "【" + filing.get("fromType") + "】";
        View tab = tabView(page, StockDetailBottomOfNewsFragment.class);
        assertTrue(app.waitFor(() -> tab.findViewById(R.id.rb_report).isShown(), 10));
        tab.findViewById(R.id.rb_report).performClick();
        assertTrue("研报 lists " + report + ": " + AppDriver.texts(tab), app.waitFor(() -> AppDriver.inWindow(AppDriver.findText(tab, report)), 10));
        tab.findViewById(R.id.radio_notice).performClick();
        // extraList is looked up on every poll, because the notice child fragment may not exist
        // yet.
        assertTrue("公告 lists " + notice, app.waitFor(() -> AppDriver.inWindow(AppDriver.findText(extraList(page), notice)), 10));
        // The HK page is finished before the US page opens from the same main.
        page.finish();

        StockQuotaDetailV2Activitiy us = openFromWatchlist(main, app.server.market.find("BABA"));
        View usTab = tabView(us, StockDetailBottomOfNewsFragment.class);
        assertTrue(app.waitFor(() -> usTab.findViewById(R.id.radio_notice).isShown(), 10));
        usTab.findViewById(R.id.radio_notice).performClick();
        assertTrue("the US 公告 lists " + source, app.waitFor(() -> AppDriver.inWindow(AppDriver.findText(extraList(us), source)), 10));
        // its 更多 opens the notices' page (USNewsHomeActivity): its filters, and the filing's row with no 重试 over it
        RecyclerView filings = extraList(us).findViewById(R.id.recyclerview);
        // Scrolls to the last filing so the list's foot, with 更多, comes into view.
        filings.scrollToPosition(filings.getAdapter().getItemCount() - 1);
        View[] more = new View[1];
        assertTrue("swiped to its foot, 公告's 更多 in the window", app.waitFor(() -> {
            // lratio_more is looked up again on each poll and scrolled to. onScreen also requires
            // its word 更多.
            more[0] = extraList(us).findViewById(R.id.lratio_more);
            if (more[0] != null) AppDriver.scrollTo(more[0]);
            return AppDriver.onScreen(more[0], "更多");
        }, 5));
        more[0].performClick();
        View noticePage = app.follow(us).getWindow().getDecorView();
        // 重试 must be absent, so the page shows no retry over the filing.
        assertTrue("the filters 全部公告 and 财务报告, and " + source + " in the window: " + AppDriver.texts(noticePage),
                app.waitFor(() -> AppDriver.onScreen(noticePage, "全部公告") && AppDriver.onScreen(noticePage, "财务报告")
                        && AppDriver.onScreen(noticePage, source) && AppDriver.findText(noticePage, "重试") == null, 10));
    }

    /** The US notices' page (USNewsHomeActivity): a pull for more asks for the next page, so BABA's filings stay listed once. */
    @Test
    @SuppressWarnings("unchecked")
    public void usNoticesLoadMoreRepeatsNoFiling() throws Exception {
        Map<String, Object> filing = ((Map<String, List<Map<String, Object>>>) app.server.read("detail.json", Map.class).get("notices")).get("BABA").get(0);
        String source = filing.get("fromName") + "【" + filing.get("fromType") + "】";
        // Built with -1, then given the US code as its inner code.
        com.priroren.stock.activity.basic.ActivityRequestContext request = new com.priroren.stock.activity.basic.ActivityRequestContext(-1);
        request.setInnerCode("BABA");
        FragmentActivity page = app.open(com.priroren.stock.activity.pager.USNewsHomeActivity.class, new android.content.Intent().putExtra("initRequest", request));
        View root = page.getWindow().getDecorView();
        // Counts the texts exactly equal to the source line; each listed copy of the filing adds
        // one.
        java.util.function.Supplier<Long> shown = () -> AppDriver.texts(root).stream().filter(source::equals).count();
        assertTrue(source + " listed: " + AppDriver.texts(root), app.waitFor(() -> shown.get() == 1, 10));
        Fragment list = page.getSupportFragmentManager().findFragmentById(R.id.fragmentConainer);
        // onLoadMoreData is declared on SystemBasicRecyclerFragment and is not reachable from
        // here, so it is called reflectively on the list fragment.
        java.lang.reflect.Method more = com.priroren.stock.fragment.basic.SystemBasicRecyclerFragment.class.getDeclaredMethod("onLoadMoreData");
        more.setAccessible(true);
        more.invoke(list);
        // Waits up to its limit for a second copy. The result is ignored, and the count is
        // asserted below.
        app.waitFor(() -> shown.get() > 1, 3);
        assertEquals("the next page adds no copy of " + source + ": " + AppDriver.texts(root), 1L, (long) shown.get());
    }

    /**
     * An A share's 公告 (BulletinHomeFragment): 大事提醒's 更多 opens the key events
     * (BulletinKeyListActivity, request 592) and 公司公告's 更多 the notices (NewsActivity, request
     * 593); each lists the stock's notices under its title bar, and a notice opens its article.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void noticeMorePagesListTheStocksNotices() throws Exception {
        Market.Stock s = app.server.market.find("600519");
        StockQuotaDetailV2Activitiy page = openFromWatchlist(s);
        Map<String, Object> notice = ((Map<String, List<Map<String, Object>>>) app.server.read("detail.json", Map.class).get("notices")).get(s.code).get(0);
        String title = (String) notice.get("title");
        View tab = tabView(page, StockDetailBottomOfNewsFragment.class);
        assertTrue(app.waitFor(() -> tab.findViewById(R.id.radio_notice).isShown(), 10));
        tab.findViewById(R.id.radio_notice).performClick();
        assertTrue("大事提醒's 更多", app.waitFor(() -> AppDriver.onScreen(extraList(page), "更多"), 10));
        AppDriver.findText(extraList(page), "更多").performClick();
        Activity events = app.follow(page);
        View eventList = events.getWindow().getDecorView();
        // The event row shows the notice's date and title separated by one space.
        assertTrue("大事提醒, back and the notice: " + AppDriver.texts(eventList), app.waitFor(() -> AppDriver.onScreen(eventList, "大事提醒")
                && AppDriver.inWindow(events.findViewById(R.id.title_back_btn)) && AppDriver.onScreen(eventList, notice.get("date") + " " + title), 10));
        events.findViewById(R.id.title_back_btn).performClick();
        app.idle();
        // The exact text of the 公司公告 line, with its full-width spaces and the closing >.
        View more = AppDriver.findText(extraList(page), "公司公告　　更多 >");
        assertTrue("公司公告's 更多 >", AppDriver.inWindow(more));
        more.performClick();
        Activity notices = app.follow(page);
        // The rows are read from the inner ListView of the pull-to-refresh wrapper.
        android.widget.ListView rows = ((com.priroren.stock.ui.component.PullToRefreshListView) notices.findViewById(R.id.pull_listview)).getRefreshableView();
        assertTrue("公司公告 and the notice: " + AppDriver.texts(notices.getWindow().getDecorView()), app.waitFor(() -> AppDriver.onScreen(rows, title)
                && AppDriver.onScreen(notices.findViewById(R.id.mainTitleLayout), "公司公告") && AppDriver.inWindow(notices.findViewById(R.id.title_back_btn)), 10));
        View row = AppDriver.findText(rows, title);
        while (row.getParent() != rows) row = (View) row.getParent();
        // Simulates the item click at the row's position, which the list's item listener receives.
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        android.content.Intent article = org.robolectric.Shadows.shadowOf(notices).getNextStartedActivity();
        assertNotNull("the notice opens a page", article);
        // The started intent's initRequest must carry the notice's url.
        assertEquals(notice.get("url"), ((com.priroren.stock.activity.basic.ActivityRequestContext) article.getSerializableExtra("initRequest")).getUrl());
    }

    /** The news tab's third page (公告), once it is there. */
    private static View extraList(FragmentActivity page) {
        // The news fragment is found anywhere under the page, and its third page is the child
        // tagged SBNF2. The result is null until both exist.
        StockDetailBottomOfNewsFragment news = added(page.getSupportFragmentManager(), StockDetailBottomOfNewsFragment.class);
        Fragment extra = news == null ? null : news.getChildFragmentManager().findFragmentByTag("SBNF2");
        return extra == null ? null : extra.getView();
    }

    /** The view lies wholly inside the window, through every parent. */
    private static boolean wholly(View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        // Wholly visible means the global visible rectangle is exactly as wide and as tall as the
        // view.
        return AppDriver.inWindow(view) && view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth() && seen.height() == view.getHeight();
    }

    /**
     * A tap on the chart (swiped down to it) asks for landscape; the page takes the change itself and
     * its chart turns landscape: the top bar at the window's top, the chart wholly under it (a US
     * stock: its level-1 offer heads the portrait page only).
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void chartTapTurnsThePageLandscapeInPlace() throws Exception {
        Market.Stock s = app.server.market.find("TSLA");
        MainActivity main = app.startMain();
        StockDataContext row = new StockDataContext();
        row.setInnerCode(String.valueOf(s.innerCode));
        row.setStockCode(s.code);
        row.setStockName(s.name);
        row.setStockMarket(s.market);
        StockMarketUtil.openStockDetailFromContext(row);
        app.idle();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        // The started intent is built into a controller here rather than followed, so the test can
        // drive configuration changes on it.
        org.robolectric.android.controller.ActivityController<StockQuotaDetailV2Activitiy> controller =
                org.robolectric.Robolectric.buildActivity(StockQuotaDetailV2Activitiy.class, next).setup();
        try {
            StockQuotaDetailV2Activitiy page = controller.get();
            app.waitFor(() -> chartOf(page) != null, 10);
            StockDetailQuoteFragment chart = chartOf(page);
            assertNotNull("the quote page holds the chart", chart);
            View chartView = (View) field(chart, "timeImageView");
            // A fixed wait of 2: the condition never holds, so waitFor runs to its limit.
            app.waitFor(() -> false, 2);
            AppDriver.scrollTo(page.findViewById(R.id.periodLayout));
            long t = android.os.SystemClock.uptimeMillis();
            // A tap at (20, 20): a down event, then an up event 50 ms later.
            chartView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
            chartView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 20, 20, 0));
            assertEquals("the tap asks for landscape", android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                    page.getRequestedOrientation());
            // Setting the landscape qualifier and calling configurationChange simulates the
            // rotation. A page that handles the change itself keeps its instance.
            org.robolectric.RuntimeEnvironment.setQualifiers("+land");
            controller.configurationChange();
            assertTrue("the page is kept", controller.get() == page && !page.isDestroyed());
            // The fragment's private orientation field must now say landscape.
            assertEquals(android.content.res.Configuration.ORIENTATION_LANDSCAPE, field(chart, "orientation"));
            View top = (View) field(chart, "horizontalTopView");
            assertTrue("the landscape top bar shows the stock: " + (top == null ? null : AppDriver.texts(top)),
                    app.waitFor(() -> top != null && AppDriver.findText(top, s.name) != null, 5));
            assertTrue("in the 470x320 window, the top bar at its top with its name and portrait button, the chart wholly under it",
                    app.waitFor(() -> {
                        int[] at = new int[2];
                        // A window y of 0 means the top bar sits at the very top of the window.
                        top.getLocationInWindow(at);
                        return at[1] == 0 && AppDriver.inWindow(AppDriver.findText(top, s.name)) && AppDriver.inWindow(top.findViewById(R.id.stock_img))
                                && wholly(chartView);
                    }, 5));
            // Back to portrait the same way; the one-unit wait gives the fragment time to react.
            org.robolectric.RuntimeEnvironment.setQualifiers("+port");
            controller.configurationChange();
            app.waitFor(() -> false, 1);
            assertEquals("and back to portrait", android.content.res.Configuration.ORIENTATION_PORTRAIT, field(chart, "orientation"));
        } finally {
            // Destroyed in finally, so a failed assertion does not leave the page running.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Signed in, AAPL's chart tapped turns landscape: in the 470x320 window its 分时 and 日K plots
     * span the window's width (日K's last candle past 7/10 of it, its 80dp target column aside) and
     * the chart view ends inside the window.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void landscapeChartSpansTheWindow() throws Exception {
        MainActivity main = app.startMain();
        // The user is signed in before the page opens.
        app.signIn(main, "13800138003", "pass8003");
        Market.Stock s = app.server.market.find("AAPL");
        StockDataContext row = new StockDataContext();
        row.setInnerCode(String.valueOf(s.innerCode));
        row.setStockCode(s.code);
        row.setStockName(s.name);
        row.setStockMarket(s.market);
        StockMarketUtil.openStockDetailFromContext(row);
        app.idle();
        org.robolectric.android.controller.ActivityController<StockQuotaDetailV2Activitiy> controller = org.robolectric.Robolectric.buildActivity(
                StockQuotaDetailV2Activitiy.class, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()).setup();
        try {
            StockQuotaDetailV2Activitiy page = controller.get();
            assertTrue(app.waitFor(() -> chartOf(page) != null, 10));
            View chartView = (View) field(chartOf(page), "timeImageView");
            app.waitFor(() -> false, 2);
            AppDriver.scrollTo(page.findViewById(R.id.periodLayout));
            long t = android.os.SystemClock.uptimeMillis();
            chartView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
            chartView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 20, 20, 0));
            org.robolectric.RuntimeEnvironment.setQualifiers("+land");
            controller.configurationChange();
            java.lang.reflect.Method toX = chartView.getClass().getDeclaredMethod("indexToX", int.class);
            toX.setAccessible(true);
            for (String period : new String[] {"分时", "日K"}) {
                // tapText selects the period by its label.
                AppDriver.tapText(page.findViewById(R.id.periodLayout), period);
                // The decor view's width in landscape, the window width the checks below compare
                // against.
                int width = page.getWindow().getDecorView().getWidth();
                assertTrue(period + ": the plot reaches the window's right, the chart view inside the window", app.waitFor(() -> {
                    try {
                        IEntityData d = drawn(chartOf(page));
                        // For missing or empty data, last stays 0 and the check fails until data
                        // arrives.
                        int last = d == null || d.size() == 0 ? 0 : (int) toX.invoke(chartView, d.size() - 1);
                        // Integer arithmetic: a 470 px window gives a threshold of 329, and both
                        // the plot's right edge and the last point must pass it.
                        return ((android.graphics.Rect) field(chartView, "chartRect")).right > width * 7 / 10
                                && last > width * 7 / 10 && wholly(chartView);
                    } catch (Exception e) {
                        return false;
                    }
                }, 10));
            }
        } finally {
            // The qualifiers return to portrait before the page is torn down, even when an
            // assertion failed.
            org.robolectric.RuntimeEnvironment.setQualifiers("+port");
            controller.pause().stop().destroy();
        }
    }

    /** A fragment of a type, added, under a fragment manager (its children searched too), or null. */
    private static <T extends Fragment> T added(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        // Depth-first, in manager order. An added fragment of the type with a view wins; otherwise
        // the children of each added fragment are searched.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isAdded() && f.getView() != null) return type.cast(f);
            T found = f.isAdded() ? added(f.getChildFragmentManager(), type) : null;
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A signed-in user logged in to broker B (13800138001, fund account 86001): the stock page's
     * trade block shows the account's position in the stock (accounts.json: 09988, 200 at 80.5); the
     * row's 卖出 opens the order panel on the sell side.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void brokerUsersStockPageShowsItsPositions() throws Exception {
        MainActivity main = brokerSignIn();
        Market.Stock s = app.server.market.find("09988");
        StockDataContext row = new StockDataContext();
        row.setInnerCode(String.valueOf(s.innerCode));
        row.setStockCode(s.code);
        row.setStockName(s.name);
        row.setStockMarket(s.market);
        StockMarketUtil.openStockDetailFromContext(row);
        // The page is followed from main after the static opener has started it.
        FragmentActivity page = (FragmentActivity) app.follow(main);
        Class<com.priroren.stock.activity.stockdetail.stock.stockdetail.tjz_quote.QuotePositionTJZFragment> positions =
                com.priroren.stock.activity.stockdetail.stock.stockdetail.tjz_quote.QuotePositionTJZFragment.class;
        // The positions fragment may sit at any depth, so added searches the nested managers.
        assertTrue("the trade block's positions page: " + AppDriver.texts(page.getWindow().getDecorView()),
                app.waitFor(() -> added(page.getSupportFragmentManager(), positions) != null, 20));
        assertTrue("and the page's quote: " + AppDriver.texts(page.getWindow().getDecorView()),
                app.waitFor(() -> AppDriver.findText(page.getWindow().getDecorView(), Market.price(s, s.last())) != null, 10));
        View held = added(page.getSupportFragmentManager(), positions).getView();
        // Requires the position's quantity 200 and the formatted price 80.5, and no 暂无普通持仓
        // placeholder.
        assertTrue("the position, 200 at " + Market.price(s, 80.5) + ": " + AppDriver.texts(held),
                app.waitFor(() -> AppDriver.findText(held, "200") != null && AppDriver.findText(held, Market.price(s, 80.5)) != null
                        && AppDriver.findText(held, "暂无普通持仓") == null, 10));
        // in the trade block below the quote: the user scrolls the page to the row
        View position = AppDriver.findText(held, "200");
        assertTrue("the position row in the window", app.waitFor(() -> {
            // Each attached scrolling ancestor is scrolled so the row lands at its middle. A row
            // at y 1500 in a scroll view at y 200 with height 800 scrolls by 900.
            for (View p = position; p.getParent() instanceof View; p = (View) p.getParent()) {
                View up = (View) p.getParent();
                if (!(up instanceof android.widget.ScrollView || up instanceof androidx.core.widget.NestedScrollView) || up.getParent() == null) continue;
                int[] at = new int[2], port = new int[2];
                // Locations are read fresh inside the loop, since each scroll moves the row.
                position.getLocationInWindow(at);
                up.getLocationInWindow(port);
                up.scrollBy(0, at[1] - port[1] - up.getHeight() / 2);
            }
            return AppDriver.inWindow(position) && AppDriver.inWindow(AppDriver.findText(held, Market.price(s, 80.5)));
        }, 5));
        // The climb below stops at the first ancestor that holds tv_sell, which is the position's
        // row.
        View holding = position;
        while (holding.findViewById(R.id.tv_sell) == null) holding = (View) holding.getParent();
        // on the quote tab's lower ground: the card's price, its 做多 and its loss in their fixed red and green read
        View lower = page.findViewById(R.id.refreshLayout);
        // The card's price is looked up under refreshLayout; the type and profit rate are looked
        // up in the row.
        assertTrue("the card's price, 做多 and the loss read", AppDriver.readable(lower.findViewById(R.id.tv_price))
                && AppDriver.readable(holding.findViewById(R.id.tv_typeText)) && AppDriver.readable(holding.findViewById(R.id.tv_profitRate)));
        // the row's 卖出 opens the order panel on the sell side: the shares it can sell, 200
        View sell = holding.findViewById(R.id.tv_sell);
        assertTrue("the row's 卖出 in the window", AppDriver.inWindow(AppDriver.findText(sell, "卖出")));
        // The sell button should open the order panel inside the same page.
        sell.performClick();
        Class<com.priroren.stock.fragment.trade.quick_trade.TradeHKUSFragment> panel = com.priroren.stock.fragment.trade.quick_trade.TradeHKUSFragment.class;
        assertTrue("the order panel opens", app.waitFor(() -> added(page.getSupportFragmentManager(), panel) != null, 10));
        View order = added(page.getSupportFragmentManager(), panel).getView();
        assertTrue("on the sell side, its shares to sell (可卖数量 200) in the window: " + AppDriver.texts(order),
                app.waitFor(() -> AppDriver.onScreen(order, "可卖数量") && AppDriver.onScreen(order, "200"), 10));
    }

    /** 13800138001 signed in on the sign-in page, then logged in to broker B on the trade tab (fund account 86001), with the new device's SMS step. */
    private MainActivity brokerSignIn() throws Exception {
        MainActivity main = app.startMain();
        // Signed in on the sign-in page first, since the broker login below needs a signed-in
        // user.
        app.signIn(main, "13800138001", "pass8001");
        // broker B's login on the trade tab, with the new device's SMS step
        app.tab(main, 3);
        // Both the broker-select fragment and StockUtils.hasTradeAccount() must hold before the
        // button is used.
        assertTrue(app.waitFor(() -> added(main.getSupportFragmentManager(),
                com.priroren.stock.fragment.trade.brokerselect.view.BrokerSelectFragment.class) != null
                && com.priroren.stock.util.StockUtils.hasTradeAccount(), 10));
        // the button does nothing until the account's state arrives and names it 登录交易
        android.widget.TextView go = added(main.getSupportFragmentManager(), com.priroren.stock.fragment.trade.brokerselect.view.BrokerSelectFragment.class)
                .getView().findViewById(R.id.tvGo2);
        assertTrue(app.waitFor(() -> "登录交易".contentEquals(go.getText()), 10));
        go.performClick();
        Class<com.priroren.stock.fragment.trade.brokerlogin.view.BrokerLoginFragment> loginPage =
                com.priroren.stock.fragment.trade.brokerlogin.view.BrokerLoginFragment.class;
        assertTrue(app.waitFor(() -> added(main.getSupportFragmentManager(), loginPage) != null, 10));
        View form = added(main.getSupportFragmentManager(), loginPage).getView();
        assertTrue("the form's fund account, password and 登录", AppDriver.inWindow(form.findViewById(R.id.et_fundID))
                && AppDriver.inWindow(form.findViewById(R.id.et_pwd)) && AppDriver.inWindow(form.findViewById(R.id.tv_commit)));
        ((EditText) form.findViewById(R.id.et_fundID)).setText("86001");
        ((EditText) form.findViewById(R.id.et_pwd)).setText("Trade1357");
        form.findViewById(R.id.tv_commit).performClick();
        // The server records the SMS code it issues for the fund account; a non-empty code means
        // the login reached that step.
        assertTrue(app.waitFor(() -> !app.server.trade.smsCode("86001").isEmpty(), 10));
        // The code field must lie in the window before the server's code is typed into it.
        assertTrue("the SMS code's field", app.waitFor(() -> AppDriver.inWindow(form.findViewById(R.id.et_verify_code)), 5));
        ((EditText) form.findViewById(R.id.et_verify_code)).setText(app.server.trade.smsCode("86001"));
        // The all-accounts page appearing marks the end of the broker login.
        assertTrue("the broker login ends", app.waitFor(() -> added(main.getSupportFragmentManager(),
                com.priroren.stock.fragment.trade.tjzaccount.account.all_page.AllAccountPageTjzFragment.class) != null, 10));

        return main;
    }

    /** Signs a user of users.json in, as the sign-in page ends (UserSession.onLoginSuccess). */
    private void signIn(String mobile) {
        // The user is looked up by mobile in the server's users. The token comes from the server's
        // own signIn, so requests carrying it are accepted.
        stockserver.Users.User user = app.server.users.byMobile(mobile);
        com.priroren.stock.data.entity.UserData login = new com.priroren.stock.data.entity.UserData();
        login.setUserToken(app.server.users.signIn(user));
        login.setUserId(user.userId);
        login.setUserName(user.userName);
        login.setMobile(user.mobile);
        // onLoginSuccess receives the application context, just as the sign-in page passes it at
        // its end.
        com.priroren.stock.data.manager.UserSession.onLoginSuccess(login, org.robolectric.RuntimeEnvironment.getApplication());
    }

    /** The shown views under root with the id. */
    private static void withId(View root, int id, List<View> out) {
        // Hidden subtrees are skipped, and matches are added in pre-order.
        if (!root.isShown()) return;
        if (root.getId() == id) out.add(root);
        if (root instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) withId(((android.view.ViewGroup) root).getChildAt(i), id, out);
    }

    /** Taps a button of the page's bottom bar once it shows. */
    private void tapBar(FragmentActivity page, int id) {
        // Waits for the button to exist and show, clicks it, then waits one unit on a never-true
        // condition so the click's work can run.
        assertTrue("the bar's " + page.getResources().getResourceEntryName(id) + " shows",
                app.waitFor(() -> page.findViewById(id) != null && page.findViewById(id).isShown(), 20));
        page.findViewById(id).performClick();
        app.waitFor(() -> false, 1);
    }

    private static String started(Activity from) {
        // Consumes the next started intent and returns its class name, or null when nothing was
        // started.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Signed out, the bottom bar's alert, day-trade, open and talk buttons each ask for sign-in
     * first (开户 stands in the buy/sell group's place until the account is ready:
     * StopProfitLossHelper.updateOpenAccountButton). 00700 is a day-trade stock (accounts.json's dayTrade): its day-trade button
     * shows with its leverage.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void signedOutBarButtonsAskForSignIn() throws Exception {
        // a new process has no broker chosen (UserSession's static, which an earlier test's sign-in leaves set)
        com.priroren.stock.data.manager.UserSession.setBrokerType(-1, false);
        Market.Stock s = app.server.market.find("00700");
        StockQuotaDetailV2Activitiy page = openFromWatchlist(s);
        // Each tap must start the login activity. started consumes one intent per tap, so the
        // taps' intents do not mix.
        for (int id : new int[] {R.id.alertStockBtn, R.id.dayTradeBtn, R.id.openBtn, R.id.talkStockBtn}) {
            tapBar(page, id);
            assertEquals(page.getResources().getResourceEntryName(id), com.priroren.stock.mytab.activity.LoginActivity.class.getName(), started(page));
        }
        assertTrue("the bar's 讨论 lies in the window, at the foot of the tab pager's quote page",
                AppDriver.inWindow(AppDriver.findText(page.findViewById(R.id.talkStockBtn), "讨论")));
        assertTrue("日内融 and its leverage in the window", AppDriver.onScreen(page.findViewById(R.id.dayTradeBtn), "日内融")
                && AppDriver.inWindow(page.findViewById(R.id.dlpleverage)));
        Map<String, Object> dayTrade = (Map<String, Object>) app.server.read("accounts.json", Map.class).get("dayTrade");
        // The leverage label shows only the integer, with no X suffix.
        assertEquals(String.valueOf(((Number) ((Map<String, Object>) dayTrade.get("stocks")).get(s.code)).intValue()),
                ((android.widget.TextView) page.findViewById(R.id.dlpleverage)).getText().toString());
    }

    /**
     * The stock page that a pending stock opens (ScreenRouter.openPendingStockDetail) asks, from the
     * trade block below its quote, for the red envelope share (request 735).
     */
    @Test
    public void pendingStockPageAsksForItsRedEnvelopeShare() throws Exception {
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        // Matches this path for any method and host. Each call is counted and answered with a null
        // shareInfo.
        app.server.route(null, null, "/trade/getpositionshare.ashx", call -> {
            asked.incrementAndGet();
            return stockserver.StockServer.map("shareInfo", null);
        });
        MainActivity main = app.startMain();
        Market.Stock s = app.server.market.find("00700");
        // requestContext is the static that the pending open reads, so it is set before
        // openPendingStockDetail.
        StockMarketUtil.requestContext = com.priroren.stock.activity.basic.ActivityRequestFactory.createStockRequest(
                StockMarketUtil.getMarketCodeId(s.market), String.valueOf(s.innerCode), s.code, s.name, s.market);
        com.priroren.stock.data.manager.ScreenRouter.openPendingStockDetail();
        Activity page = app.follow(main);
        // The exact class is required, not a subclass.
        assertEquals(com.priroren.stock.activity.stockdetail.stock.StockQuoteDetailActivity.class, page.getClass());
        assertTrue("request 735 reaches the server", app.waitFor(() -> asked.get() > 0, 20));
    }

    /** A watchlist stock's 删自选 (the bar's 已添加) asks first: the dialog's 确定 takes it off the watchlist (the bar says 加自选). */
    @Test
    public void watchlistButtonConfirmsTheRemoval() throws Exception {
        StockQuotaDetailV2Activitiy page = openFromWatchlist(app.server.market.find("600519"));
        assertTrue("the bar's 已添加", app.waitFor(() -> AppDriver.onScreen(page.findViewById(R.id.myStockBtn), "已添加"), 20));
        page.findViewById(R.id.myStockBtn).performClick();
        // Idling lets the confirm dialog appear before it is read.
        app.idle();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the confirm dialog", confirm != null && confirm.isShowing());
        View dialog = confirm.getWindow().getDecorView();
        assertTrue("its question, 取消 and 确定 in the window: " + AppDriver.texts(dialog), AppDriver.onScreen(dialog, "确定删除自选")
                && AppDriver.onScreen(dialog, "取消") && AppDriver.onScreen(dialog, "确定"));
        // 确定 must take the stock off the watchlist, which the bar then shows as 加自选.
        AppDriver.findText(dialog, "确定").performClick();
        assertTrue("the bar says 加自选", app.waitFor(() -> AppDriver.onScreen(page.findViewById(R.id.myStockBtn), "加自选"), 10));
    }

    /** 预警 opens the alert screen of the page's stock, with its last price. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void alertButtonOpensTheStocksAlertScreen() throws Exception {
        signIn("13800138001");
        Market.Stock s = app.server.market.find("00700");
        StockQuotaDetailV2Activitiy page = openFromWatchlist(s);
        // 报价's broker rows name the broker (accounts.json's taojinSecuritiesName) beside its logo
        List<View> names = new java.util.ArrayList<>();
        assertTrue("the broker rows' names", app.waitFor(() -> {
            // Cleared on every poll, so rows found in an earlier poll are not counted twice.
            names.clear();
            withId(page.getWindow().getDecorView(), R.id.tv_broker_name, names);
            return !names.isEmpty() && names.stream().allMatch(n -> ((android.widget.TextView) n).length() > 0);
        }, 10));
        for (View n : names) {
            android.widget.TextView name = (android.widget.TextView) n;
            AppDriver.scrollTo(name);
            // Each name must fit on one line and start at or to the right of its logo's
            // background.
            assertTrue(name.getText() + " beside its logo, whole, in the window: width " + name.getWidth(), wholeOnOneLine(name)
                    && name.getLeft() >= ((View) name.getParent()).findViewById(R.id.iv_circle_bg).getRight());
        }
        tapBar(page, R.id.alertStockBtn);
        Activity alert = app.follow(page);
        assertTrue(alert instanceof com.priroren.stock.activity.pager.AlertStockActivity);
        // The alert screen's price must equal the stock's last price as the server formats it.
        android.widget.TextView price = alert.findViewById(R.id.priceView);
        assertTrue("the alert screen shows " + s.name + " at " + Market.price(s, s.last()) + ": " + AppDriver.texts(alert.getWindow().getDecorView()),
                app.waitFor(() -> Market.price(s, s.last()).contentEquals(price.getText())
                        && AppDriver.findText(alert.getWindow().getDecorView(), s.name) != null, 10));
        // its (?) opens 帮助: the alert rules under their title
        assertTrue("its (?)", AppDriver.inWindow(alert.findViewById(R.id.helpIcon)));
        alert.findViewById(R.id.helpIcon).performClick();
        Activity help = app.follow(alert);
        assertTrue("the rules: " + AppDriver.texts(help.getWindow().getDecorView()), AppDriver.onScreen(help.getWindow().getDecorView(), "智能量化预警")
                && AppDriver.inWindow(help.findViewById(R.id.us_rules)));
    }

    /** 讨论 opens the stock's discussion: the posts of discovery.json that name the stock (request 121). */
    @Test
    @SuppressWarnings("unchecked")
    public void talkButtonListsTheStocksPosts() throws Exception {
        signIn("13800138001");
        Market.Stock s = app.server.market.find("600519");
        StockQuotaDetailV2Activitiy page = openFromWatchlist(s);
        tapBar(page, R.id.talkStockBtn);
        Activity talk = app.follow(page);
        List<Map<String, Object>> posts = (List<Map<String, Object>>) app.server.read("discovery.json", Map.class).get("posts");
        List<String> titles = new java.util.ArrayList<>();
        // Keeps only posts whose stocks list names this code; posts without a stocks list are
        // skipped.
        for (Map<String, Object> p : posts) {
            if (p.get("stocks") != null && ((List<String>) p.get("stocks")).contains(s.code)) titles.add((String) p.get("title"));
        }
        // The data must hold at least one such post, or the check below would pass on nothing.
        assertTrue(!titles.isEmpty());
        View root = talk.getWindow().getDecorView();
        assertTrue("the discussion lists " + titles + ": " + AppDriver.texts(root),
                app.waitFor(() -> titles.stream().allMatch(t -> AppDriver.inWindow(AppDriver.findText(root, t))), 10));
        // the first post's row: its author, time and reply count; the reply bar and 发帖 at the foot
        View row = AppDriver.findText(root, titles.get(0));
        while (row.findViewById(R.id.user_name) == null) row = (View) row.getParent();
        // The climb above stops at the first ancestor holding user_name, which is the post's row.
        for (int id : new int[] {R.id.user_name, R.id.time_text, R.id.reply_count}) {
            android.widget.TextView cell = row.findViewById(id);
            assertTrue("the row's " + talk.getResources().getResourceEntryName(id) + ": " + AppDriver.texts(row),
                    AppDriver.inWindow(cell) && cell.getText().length() > 0);
        }
        assertTrue("the reply bar: " + AppDriver.texts(root), AppDriver.inWindow(talk.findViewById(R.id.edit))
                && AppDriver.inWindow(AppDriver.findText(talk.findViewById(R.id.send_btn), "发送"))
                && AppDriver.inWindow(AppDriver.findText(talk.findViewById(R.id.right_btn_layout), "发帖")));
    }

    /** The lists under a view, laid out at a phone's size. */
    private static void layOutLists(View root) {
        // Each RecyclerView under root is measured and laid out at exactly 1080 by 1920, so it
        // creates item views before the window lays it out. Other groups are only descended into.
        if (root instanceof RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) layOutLists(((android.view.ViewGroup) root).getChildAt(i));
        }
    }

    /**
     * A user whose account is open (13800138001): 买入, confirmed, opens the order panel of the
     * page's stock in the page (TradeHKUSFragment in fragmentContent).
     */
    @Test
    public void buyButtonConfirmedOpensTheOrderPanel() throws Exception {
        Market.Stock s = app.server.market.find("00700");
        StockQuotaDetailV2Activitiy page = openFromWatchlist(brokerSignIn(), s);
        tapBar(page, R.id.buyBtn);
        assertTrue("the bar's 买入 lies in the window", AppDriver.inWindow(AppDriver.findText(page.findViewById(R.id.buyBtn), "买入")));
        android.widget.PopupWindow confirm = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the confirm sheet", confirm != null && confirm.isShowing());
        View buy = confirm.getContentView().findViewById(R.id.confirm_buy_sell_des);
        assertTrue("its buy button, with its word", AppDriver.inWindow(buy) && AppDriver.inWindow(AppDriver.findText(buy, "买")));
        buy.performClick();
        Class<com.priroren.stock.fragment.trade.quick_trade.TradeHKUSFragment> panel = com.priroren.stock.fragment.trade.quick_trade.TradeHKUSFragment.class;
        assertTrue("the order panel", app.waitFor(() -> added(page.getSupportFragmentManager(), panel) != null, 10));
        View order = added(page.getSupportFragmentManager(), panel).getView();
        String price = Market.price(s, s.last());
        assertTrue("at the stock's price: " + AppDriver.texts(order), app.waitFor(() -> AppDriver.inWindow(AppDriver.findText(order, price)), 10));
        // a lot at that price, then 确定 (operate_custom_button) shows the order to confirm, whose 确定 places it
        EditText quantity = order.findViewById(R.id.num_edit);
        quantity.setText(String.valueOf(s.lot));
        View next = order.findViewById(R.id.operate_custom_button);
        assertTrue("price, quantity and 确定 in the window", AppDriver.inWindow(order.findViewById(R.id.price_edit)) && AppDriver.inWindow(quantity) && AppDriver.inWindow(next));
        next.performClick();
        app.idle();
        View place = order.findViewById(R.id.affirm_buy_button);
        android.widget.TextView confirmPrice = order.findViewById(R.id.stock_price_txt), confirmQuantity = order.findViewById(R.id.stock_amount_txt);
        assertTrue("the order to confirm: " + AppDriver.texts(order), AppDriver.inWindow(place) && AppDriver.inWindow(confirmPrice)
                && price.equals(confirmPrice.getText().toString()) && AppDriver.inWindow(confirmQuantity) && String.valueOf(s.lot).equals(confirmQuantity.getText().toString()));
        place.performClick();
        // the server's answer shows in the panel (CommonQuickTradeTJZFragment.placeOrder sends the side as bsType "", the
        // code's hidden words, which the server takes for a sell of shares the account does not hold: "可卖数量不足")
        android.widget.TextView answer = order.findViewById(R.id.stack_check_state_text);
        assertTrue("the server's answer: " + AppDriver.texts(order), app.waitFor(() -> AppDriver.inWindow(answer)
                && answer.getText().length() > 0 && AppDriver.inWindow(order.findViewById(R.id.sureBuyCustom_button)), 10));
    }

    /** A user with no broker account (13800138002): 开户 shows and opens the broker's account opening page. */
    @Test
    @SuppressWarnings("unchecked")
    public void openButtonOpensTheAccountOpeningPage() throws Exception {
        signIn("13800138002");
        StockQuotaDetailV2Activitiy page = openFromWatchlist(app.server.market.find("00700"));
        tapBar(page, R.id.openBtn);
        android.content.Intent next = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertNotNull("a page opens", next);
        com.priroren.stock.activity.basic.ActivityRequestContext request =
                (com.priroren.stock.activity.basic.ActivityRequestContext) next.getSerializableExtra("initRequest");
        Map<String, Object> h5 = (Map<String, Object>) app.server.read("accounts.json", Map.class).get("h5config");
        assertEquals(h5.get("openUrl"), request.getUrl());
    }

    /** The discovery tab's 快讯: a row opens the article dialog (LargeImageShareDialog) with the row's title and text. */
    @Test
    public void bulletinRowOpensItsArticleDialog() throws Exception {
        MainActivity main = app.startMain();
        app.tab(main, 2);
        View tab = AppDriver.findText(main.getWindow().getDecorView(), "快讯");
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        // The climb above stops at the first ancestor with a click listener, the 快讯 tab.
        tab.performClick();
        app.waitFor(() -> false, 1);
        com.priroren.stock.activity.main.fragment.discovery.bulletin.view.BulletinListFragment list =
                added(main.getSupportFragmentManager(), com.priroren.stock.activity.main.fragment.discovery.bulletin.view.BulletinListFragment.class);
        assertNotNull(list);
        // the page inflates its list when first shown (setInflateLazy): none until then
        assertTrue("the bulletins list", app.waitFor(() -> {
            // Looked up on every poll, since the list is inflated late. layOutLists on a null view
            // does nothing, and the check then returns false.
            RecyclerView shown = list.getView().findViewById(R.id.rv_bulletin);
            layOutLists(shown);
            return shown != null && shown.getChildCount() > 0;
        }, 10));
        RecyclerView rows = list.getView().findViewById(R.id.rv_bulletin);
        // The first adapter item belongs to the row tapped below.
        com.priroren.stock.activity.main.fragment.discovery.bulletin.bean.BulletinListBean.DataBean.NewsListBean news =
                (com.priroren.stock.activity.main.fragment.discovery.bulletin.bean.BulletinListBean.DataBean.NewsListBean)
                        ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0);
        rows.getChildAt(0).findViewById(R.id.ll_title_container).performClick();
        // The result is ignored; the assertion below reports whether the dialog came.
        app.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.priroren.stock.ui.component.dialog.share.LargeImageShareDialog, 3);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the article dialog", dialog instanceof com.priroren.stock.ui.component.dialog.share.LargeImageShareDialog && dialog.isShowing());
        assertEquals(news.getTitle(), ((android.widget.TextView) dialog.findViewById(R.id.tv_news_title)).getText().toString());
        assertEquals(news.getDescription(), ((android.widget.TextView) dialog.findViewById(R.id.tv_news_content)).getText().toString());
        View article = dialog.findViewById(R.id.capture_view);
        // Passes when either the live article, with its time, title and text, lies in the window,
        // or the captured image view is shown instead.
        assertTrue("the article's time, title and text in the window, or their captured image: " + AppDriver.texts(dialog.getWindow().getDecorView()),
                AppDriver.inWindow(article) ? AppDriver.inWindow(dialog.findViewById(R.id.tv_news_time)) && AppDriver.inWindow(AppDriver.findText(article, news.getTitle()))
                        && AppDriver.inWindow(AppDriver.findText(article, news.getDescription())) : AppDriver.inWindow(dialog.findViewById(R.id.largeshareimage_new)));
        RecyclerView channels = dialog.findViewById(R.id.large_share_rv_service);
        assertTrue("its share channels and 取消", AppDriver.inWindow(AppDriver.findText(channels, "保存图片"))
                && AppDriver.inWindow(AppDriver.findText(dialog.findViewById(R.id.large_share_tv_close), "取消")));
    }

    /**
     * 日内融 → a day position's 分享 (HKUSDayTradeFragment's entrust_coinfly_lottie): the share
     * dialog previews the position's card, drawn once /weixin/sharedlpposition.ashx names the user,
     * over its channels and 取消.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void dayPositionShareShowsItsCard() throws Exception {
        MainActivity main = brokerSignIn();
        Market.Stock s = app.server.market.find("00700");
        stockserver.TradeRoutes.Order day = new stockserver.TradeRoutes.Order();
        day.orderNo = "190002";
        // The order is tied to the trade account of the signed-in user's token.
        day.account = app.server.trade.accountOf(com.priroren.stock.data.manager.UserSession.getUserToken());
        day.stock = s;
        day.bs = "B";
        // A filled buy of 100 at the last price, with leverage 5 and its time set to now in the
        // server's text format.
        day.price = day.execPrice = s.last();
        day.quantity = day.filled = 100;
        day.orderType = "1";
        day.status = "filled";
        day.time = day.filledTime = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        day.leverage = 5;
        day.minutes = 390;
        // Added straight to the server's order list, so the app sees a held day position when it
        // asks.
        app.server.trade.orders.add(day);
        // playHKAndUS and then dayTradeHome take the user from main to the day-trade home screen.
        Activity home = app.dayTradeHome(app.playHKAndUS(main));
        View screen = home.getWindow().getDecorView();
        assertTrue("the position: " + AppDriver.texts(screen), app.waitFor(() -> AppDriver.onScreen(screen, "当前持仓(1)"), 10));
        View share = screen.findViewById(R.id.entrust_coinfly_lottie);
        AppDriver.scrollTo(share);
        assertTrue("its 分享 in the window", app.waitFor(() -> AppDriver.inWindow(share), 5));
        share.performClick();
        app.idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the share dialog", dialog instanceof com.priroren.stock.ui.component.dialog.share.ShareDialog && dialog.isShowing());
        android.widget.ImageView preview = dialog.findViewById(R.id.largeshareimage);
        // The preview must hold a bitmap with positive height, which appears only after the card
        // has been drawn.
        assertTrue("the card's picture in the window", app.waitFor(() -> preview.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) preview.getDrawable()).getBitmap().getHeight() > 0 && AppDriver.inWindow(preview), 10));
        assertTrue("微信 and 取消", AppDriver.onScreen(dialog.getWindow().getDecorView(), "微信")
                && AppDriver.onScreen(dialog.getWindow().getDecorView(), "取消"));
    }

    /**
     * An HK stock's 用户 tab lists its most traded warrants under 热点衍生品 (request 153's data); the
     * title opens HotspotDerivativesActivity: title and back, the filters and columns, the warrants,
     * the most traded first (detail.json's warrants, priced from the stock).
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @SuppressWarnings("unchecked")
    public void userTabDerivativesOpenTheStocksWarrants() throws Exception {
        Market.Stock s = app.server.market.find("00700");
        StockQuotaDetailV2Activitiy page = openFromWatchlist(s);
        // This stock's warrants from detail.json. The top one below is chosen by volume times
        // (intrinsic worth times entitlement plus premium), where an odd kind counts last minus
        // strike, an even kind strike minus last, floored at 0. Kind 1, last 320, strike 300,
        // entitlement 0.01, premium 0.05 and volume 1000 give 1000 × (20 × 0.01 + 0.05) = 250.
        List<Map<String, Object>> warrants = (List<Map<String, Object>>) ((Map<String, Object>) app.server.read("detail.json", Map.class)
                .get("warrants")).get(s.code);
        // the most traded: its units at its price (the worth over the strike it stands for, and its premium)
        Map<String, Object> top = warrants.stream().max(java.util.Comparator.comparingDouble(w -> Market.num(w.get("volume"))
                * (Math.max(0, (Market.num(w.get("kind")) % 2 == 1 ? 1 : -1) * (s.last() - Market.num(w.get("strike"))))
                * Market.num(w.get("entitlement")) + Market.num(w.get("premium"))))).get();
        View tab = tabView(page, com.priroren.stock.activity.stockdetail.stock.StockDetailBottomOfUserFragment.class);
        RecyclerView rows = tab.findViewById(R.id.recyclerView);
        View[] title = new View[1];
        assertTrue("热点衍生品 and " + top.get("name") + " in the window: " + AppDriver.texts(tab), app.waitFor(() -> {
            title[0] = AppDriver.findText(rows, "热点衍生品");
            // Scrolls 200 px only while the title is missing, then waits until both lie in the
            // window.
            if (title[0] == null) rows.scrollBy(0, 200);
            return AppDriver.inWindow(title[0]) && AppDriver.inWindow(AppDriver.findText(rows, (String) top.get("name")));
        }, 20));
        View header = title[0];
        while (header.getParent() != rows) header = (View) header.getParent();
        // The climb above stops at the header row, the list's direct child.
        header.performClick();
        Activity derivatives = app.follow(page);
        assertTrue(derivatives instanceof com.priroren.stock.activity.stockdetail.stock.HotspotDerivativesActivity);
        View root = derivatives.getWindow().getDecorView();
        assertTrue("the title, back, filters, columns and " + top.get("name") + " (" + top.get("code") + "): " + AppDriver.texts(root), app.waitFor(() ->
                AppDriver.onScreen(root, "热点衍生品") && AppDriver.inWindow(derivatives.findViewById(R.id.iv_favourate_back))
                        && AppDriver.inWindow(root.findViewById(R.id.status_text)) && AppDriver.onScreen(root, "涨跌幅")
                        && AppDriver.onScreen(root, (String) top.get("name")) && AppDriver.onScreen(root, (String) top.get("code")), 10));
    }

    /**
     * A stock with more than ten warrants (twelve here): the last row of its 热点衍生品 page
     * (HotspotDerivativesActivity) offers 更多, which opens the whole list (WarrantsListActivity).
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void warrantsPastTenOfferTheWholeList() throws Exception {
        List<Map<String, Object>> rows = new java.util.ArrayList<>();
        // Twelve rows, with codes 18101 to 18112 and names ending 1 to 12, enough to go past the
        // first ten.
        for (int i = 1; i <= 12; i++) {
            rows.add(stockserver.StockServer.map("stockcode", String.valueOf(18100 + i), "stockname", "腾讯购" + i, "nowpx", "0.100",
                    "updownrate", "+1.00%", "litotalvaluetrade", "1.00万", "market", "17", "innercode", String.valueOf(20100 + i), "delay", "0"));
        }
        // Replaces the derivatives answer for GET requests on the host taken from
        // ApiUrlRouter.quoteApiHost.
        app.server.route("GET", okhttp3.HttpUrl.get(com.priroren.stock.network.ApiUrlRouter.quoteApiHost).host(), "/api/hkderivatives",
                call -> stockserver.StockServer.map("canviewLevel2", "0", "data", rows));
        // The main screen starts first, so the app is set up before the page is opened directly.
        app.startMain();
        Market.Stock s = app.server.market.find("00700");
        Activity page = app.open(com.priroren.stock.activity.stockdetail.stock.HotspotDerivativesActivity.class, new android.content.Intent()
                .putExtra("EXTRA_STOCK_CODE", s.code).putExtra("EXTRA_INNER_CODE", String.valueOf(s.innerCode))
                .putExtra("EXTRA_STOCK_MARKET", s.market).putExtra("EXTRA_STOCK_NAME", s.name));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        View[] more = new View[1];
        assertTrue("腾讯购12 and its 更多: " + AppDriver.texts(page.getWindow().getDecorView()), app.waitFor(() -> {
            // Scrolls to the last item on every poll, since items may still be arriving.
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            more[0] = AppDriver.findText(list, "更多");
            return AppDriver.onScreen(list, "腾讯购12") && AppDriver.inWindow(more[0]);
        }, 20));
        more[0].performClick();
        assertTrue(app.follow(page) instanceof com.priroren.stock.activity.pager.WarrantsListActivity);
    }

    /**
     * 行情 → 美股 → 可融资股票 (the page's margin shortcut: FinancingNewActivity, its list from
     * marginstocklist.ashx): title and back, the stocks the broker finances (accounts.json's margin),
     * the dearest first, each with its price.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @SuppressWarnings("unchecked")
    public void usMarginShortcutListsTheFinancedStocks() throws Exception {
        MainActivity main = app.startMain();
        app.tab(main, 1);
        View us = AppDriver.findText(main.getWindow().getDecorView(), "美股");
        while (!us.isClickable()) us = (View) us.getParent();
        // The climb above stops at the clickable ancestor of the 美股 label.
        us.performClick();
        View[] shortcut = new View[1];
        assertTrue("可融资股票 on the US page", app.waitFor(() -> {
            shortcut[0] = AppDriver.findText(main.getWindow().getDecorView(), "可融资股票");
            // Scrolled to once found; the wait ends when it lies in the window.
            if (shortcut[0] != null) AppDriver.scrollTo(shortcut[0]);
            return AppDriver.inWindow(shortcut[0]);
        }, 20));
        while (!shortcut[0].hasOnClickListeners()) shortcut[0] = (View) shortcut[0].getParent();
        // The climb above stops at the first ancestor with a click listener.
        shortcut[0].performClick();
        Activity list = app.follow(main);
        assertTrue(list instanceof com.priroren.stock.activity.pager.FinancingNewActivity);
        Map<String, Object> margin = (Map<String, Object>) app.server.read("accounts.json", Map.class).get("margin");
        // The financed stock with the highest last price among the market's stocks that
        // accounts.json's margin lists.
        Market.Stock dearest = app.server.market.stocks.stream().filter(x -> margin.containsKey(x.code))
                .max(java.util.Comparator.comparingDouble(Market.Stock::last)).get();
        View root = list.getWindow().getDecorView();
        assertTrue("the title, back, 最新价 and " + dearest.name + " at " + Market.price(dearest, dearest.last()) + ": " + AppDriver.texts(root),
                app.waitFor(() -> AppDriver.onScreen(root, "可融资股票") && AppDriver.inWindow(list.findViewById(R.id.title_back_btn))
                        && AppDriver.onScreen(root, "最新价") && AppDriver.onScreen(root, dearest.name)
                        && AppDriver.onScreen(root, Market.price(dearest, dearest.last())), 10));
        View first = AppDriver.findText(root, dearest.name);
        // Window coordinates, where index 1 is the y.
        int[] at = new int[2], other = new int[2];
        first.getLocationInWindow(at);
        for (Market.Stock x : app.server.market.stocks) {
            // Every other financed stock that is shown must sit lower than the dearest one; stocks
            // not found on screen are skipped.
            View row = margin.containsKey(x.code) && x != dearest ? AppDriver.findText(root, x.name) : null;
            if (row == null) continue;
            row.getLocationInWindow(other);
            assertTrue(dearest.name + " above " + x.name, at[1] < other[1]);
        }
    }

    /**
     * The Hong Kong 可融资股票 list (FinancingNewActivity, market 5), which the broker finances no
     * stock of (accounts.json's margin): pulled down, its empty answer ends the refresh.
     */
    @Test
    public void emptyMarginListEndsAPullRefresh() throws Exception {
        app.startMain();
        // Type 0, market 5 and the title are set on the request; every other field keeps its
        // default.
        com.priroren.stock.activity.basic.ActivityRequestContext request = new com.priroren.stock.activity.basic.ActivityRequestContext();
        request.setType(0);
        request.setStockMark("5");
        request.setTitle("可融资股票");
        Activity list = app.open(com.priroren.stock.activity.pager.FinancingNewActivity.class, new android.content.Intent().putExtra("initRequest", request));
        com.priroren.stock.ui.component.PullToRefreshBase<?>[] pull = new com.priroren.stock.ui.component.PullToRefreshBase<?>[1];
        assertTrue("the list and its empty view", app.waitFor(() -> {
            // Finds the pull-to-refresh view by class under the decor view.
            pull[0] = AppDriver.find(list.getWindow().getDecorView(), com.priroren.stock.ui.component.PullToRefreshBase.class);
            View empty = list.findViewById(R.id.emptyView);
            return pull[0] != null && empty != null && empty.getVisibility() == View.VISIBLE;
        }, 10));
        // doPullRefreshing starts a refresh the way a pull would. It must be refreshing right away
        // and stop once the empty answer arrives.
        pull[0].doPullRefreshing();
        assertTrue("refreshing once pulled", pull[0].isPullRefreshing());
        assertTrue("the refresh ends with the empty answer", app.waitFor(() -> !pull[0].isPullRefreshing(), 10));
    }

    /**
     * A US stock's 财务 → the balance sheet's button (FinanceStockDetailsActivity, request 500 with
     * more 1): 资产负债表 and back, the report kinds' tab, the stock, the latest year's summary and
     * its table, each item beside its value (detail.json's finance).
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @SuppressWarnings("unchecked")
    public void usFinanceOpensTheBalanceSheet() throws Exception {
        Market.Stock s = app.server.market.find("AAPL");
        StockQuotaDetailV2Activitiy page = openFromWatchlist(s);
        List<Map<String, Object>> years = (List<Map<String, Object>>) ((Map<String, Object>) ((Map<String, Object>) app.server
                .read("detail.json", Map.class).get("finance")).get(s.code)).get("years");
        Map<String, Object> last = years.get(years.size() - 1);
        // Shareholders' equity as assets minus liabilities, to two places: 352.58 and 290.44 give
        // "62.14".
        String equity = String.format(java.util.Locale.ROOT, "%.2f", Market.num(last.get("assets")) - Market.num(last.get("liabilities")));
        View tab = tabView(page, com.priroren.stock.quotes.fragment.QuotesDetailsFinanceHKUSFragment.class);
        RecyclerView sections = tab.findViewById(R.id.recyclerView);
        assertTrue("the balance sheet's section and its button: " + AppDriver.texts(tab), app.waitFor(() -> {
            // The notes button is searched for among the list's attached rows, and the list
            // scrolls 200 px while it is absent.
            View notes = sections.findViewById(R.id.notes);
            if (notes == null) sections.scrollBy(0, 200);
            else AppDriver.scrollTo(notes);
            return AppDriver.inWindow(notes);
        }, 20));
        sections.findViewById(R.id.notes).performClick();
        Activity sheet = app.follow(page);
        assertTrue(sheet instanceof com.priroren.stock.quotes.FinanceStockDetailsActivity);
        View root = sheet.getWindow().getDecorView();
        assertTrue("资产负债表, back, 年报, " + s.name + ", " + last.get("date") + "年报 and 股东权益 " + equity + ": " + AppDriver.texts(root), app.waitFor(() ->
                AppDriver.onScreen(root, "资产负债表") && AppDriver.inWindow(sheet.findViewById(R.id.title_back_btn))
                        && AppDriver.onScreen(root, "年报") && AppDriver.onScreen(root, s.name) && AppDriver.onScreen(root, last.get("date") + "年报")
                        && AppDriver.onScreen(root, "股东权益") && AppDriver.onScreen(root, equity), 10));
        assertTrue("the title reads on its bar", AppDriver.readable(AppDriver.findText(root, "资产负债表")));
    }

    /**
     * The balance sheet (FinanceStockDetailsActivity) moved to the year before, then refreshed as
     * the network comes back: the latest year shows again, with no arrow back from it.
     */
    @Test
    public void balanceSheetRefreshShowsTheLatestYearAgain() throws Exception {
        Market.Stock s = app.server.market.find("AAPL");
        com.priroren.stock.activity.basic.ActivityRequestContext request = new com.priroren.stock.activity.basic.ActivityRequestContext();
        request.setInnerCode(String.valueOf(s.innerCode));
        request.setStockMark(s.market);
        request.setType(1);
        request.setStockCode(s.code);
        com.priroren.stock.quotes.FinanceStockDetailsActivity sheet = app.open(com.priroren.stock.quotes.FinanceStockDetailsActivity.class,
                new android.content.Intent().putExtra("initRequest", request));
        android.widget.TextView year = sheet.findViewById(R.id.tv_date_title_header);
        // The first year shown must be the latest one in the data.
        assertTrue("2025: " + year.getText(), app.waitFor(() -> year.getText().toString().startsWith("2025"), 10));
        // ib_stock_next steps to the year before.
        sheet.findViewById(R.id.ib_stock_next).performClick();
        assertTrue("2024: " + year.getText(), app.waitFor(() -> year.getText().toString().startsWith("2024"), 10));
        // Called directly, as the app's network callback would be, with the network back.
        sheet.onNetworkChanged(true);
        // The arrow for going back a year must be hidden again once the latest year shows.
        assertTrue("2025 again, no arrow back", app.waitFor(() -> year.getText().toString().startsWith("2025")
                && sheet.findViewById(R.id.ib_stock_last).getVisibility() != View.VISIBLE, 10));
    }

    /**
     * An A-share finance report (QuotesDetailsFinanceReportActivity, as QuotesDetailsFinanceSection
     * opens it) turned on its third tab before the others were opened: it comes back on that tab,
     * and a tab tapped then shows.
     */
    @Test
    public void financeReportTurnedKeepsItsTab() throws Exception {
        Market.Stock s = app.server.market.find("600519");
        com.priroren.stock.activity.basic.ActivityRequestContext request = new com.priroren.stock.activity.basic.ActivityRequestContext();
        request.setTitle("利润表");
        request.setInnerCode(String.valueOf(s.innerCode));
        request.setStockMark(s.market);
        request.setType(1);
        request.setStockCode(s.code);
        // Built directly so the test can recreate it.
        org.robolectric.android.controller.ActivityController<com.priroren.stock.quotes.QuotesDetailsFinanceReportActivity> report = org.robolectric.Robolectric
                .buildActivity(com.priroren.stock.quotes.QuotesDetailsFinanceReportActivity.class, new android.content.Intent().putExtra("initRequest", request)).setup();
        try {
            android.view.ViewGroup tabs = report.get().findViewById(R.id.tabContainer);
            // Child 2 of the tab container is the third tab, tapped before the others were ever
            // opened.
            tabs.getChildAt(2).performClick();
            app.idle();
            // recreate destroys the activity and builds a new one from its saved state.
            report.recreate();
            app.idle();
            androidx.fragment.app.FragmentManager fragments = report.get().getSupportFragmentManager();
            // Fragments are tagged with their tab index as a string: tag 2 must show and tag 0
            // must be hidden.
            assertTrue("the third tab shows", !fragments.findFragmentByTag("2").isHidden() && fragments.findFragmentByTag("0").isHidden());
            ((android.view.ViewGroup) report.get().findViewById(R.id.tabContainer)).getChildAt(1).performClick();
            app.idle();
            // The tab container was looked up again on the new activity. Tab 1 must now exist and
            // show, and tab 2 must be hidden.
            assertTrue("the second tab shows", fragments.findFragmentByTag("1") != null && !fragments.findFragmentByTag("1").isHidden()
                    && fragments.findFragmentByTag("2").isHidden());
        } finally {
            // Destroyed in finally, so a failure leaves no activity running.
            report.pause().stop().destroy();
        }
    }

    /**
     * The shareholder and finance charts' values (NumberFormatUtils.formatFloat) on a device whose
     * language writes a decimal comma: the value rounds to two places, as on any other device.
     */
    @Test
    public void chartValuesRoundOnADecimalCommaDevice() {
        java.util.Locale before = java.util.Locale.getDefault();
        // A German default locale writes a decimal comma; the old default is restored in finally
        // so other tests keep their own.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            // 12.3456 to two places is 12.35, compared with a delta of zero.
            assertEquals(12.35f, com.priroren.stock.util.NumberFormatUtils.formatFloat(12.3456f, "0.00"), 0f);
        } finally {
            java.util.Locale.setDefault(before);
        }
    }
}
