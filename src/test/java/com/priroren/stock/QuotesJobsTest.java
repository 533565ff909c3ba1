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
import com.priroren.stock.activity.pager.ConceptStockListActivity;
import com.priroren.stock.activity.pager.StockQuotaDetailV2Activitiy;
import com.priroren.stock.activity.stockdetail.futures.view.activity.FuturesActivity;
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

import stockserver.FuturesRoutes;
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
        for (int id : AppDriver.TABS) {
            View tab = main.findViewById(id);
            if (tab.getVisibility() != View.VISIBLE) continue; // 交易 where trading is hidden
            List<String> words = AppDriver.texts(tab);
            assertTrue("a bottom tab lies in the window with its word, shown: " + words + " " + bounds(tab),
                    AppDriver.inWindow(tab) && !words.isEmpty() && AppDriver.inWindow(AppDriver.findText(tab, words.get(0))));
        }
        assertTrue("the search bar", AppDriver.inWindow(main.findViewById(R.id.search_stock)));
        Market.Stock moutai = app.server.market.find("600519");
        String price = Market.price(moutai, moutai.last());
        assertTrue("the watchlist shows its row with the server's price, shown: " + AppDriver.texts(screen(main)),
                app.waitFor(() -> rowShown(screen(main), moutai.name, price), 20));
        View header = main.findViewById(R.id.quote_optional_stock_header);
        assertTrue("the rows lie below the index header: " + bounds(header) + ", " + bounds(itemOf(rowText(screen(main), moutai.name, price))),
                at(itemOf(rowText(screen(main), moutai.name, price)))[1] >= at(header)[1] + header.getHeight());
        assertTrue("the groups' tabs, shown: " + AppDriver.texts(screen(main)),
                AppDriver.inWindow(AppDriver.findText(main.findViewById(R.id.head_indicator), "全部")));
        for (int id : new int[] {R.id.iv_edit, R.id.layout_sort_price, R.id.layout_sort_change}) {
            assertTrue("the group manager's button and the sort headers: " + bounds(main.findViewById(id)),
                    AppDriver.inWindow(main.findViewById(id)));
        }
        // the header turns through the server's indices, one at a time, each with its price
        assertTrue("the index header shows an index with its price, shown: " + AppDriver.texts(header),
                app.waitFor(() -> app.server.market.stocks.stream().anyMatch(s -> s.isIndex()
                        && AppDriver.inWindow(AppDriver.findText(header, s.name))
                        && AppDriver.inWindow(AppDriver.findText(header, Market.price(s, s.last())))), 10));
    }

    /**
     * The search: by code and by name; an empty search leaves the results; the add icon puts the
     * stock in the watchlist and, through the group chooser, in a group; the watchlist then shows
     * it with the server's price, and a long press removes it.
     */
    @Test
    public void searchFindsAddsToGroupAndWatchlistRemoves() throws Exception {
        MainActivity main = app.startMain();
        assertTrue("the search bar", AppDriver.inWindow(main.findViewById(R.id.search_stock)));
        main.findViewById(R.id.search_stock).performClick();
        Activity search = app.follow(main);
        EditText box = search.findViewById(R.id.et_seach);
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        Market.Stock tencent = app.server.market.find("00700");
        assertTrue("the search box", AppDriver.inWindow(box));

        box.setText("00700");
        assertTrue("searching the code finds the stock",
                app.waitFor(() -> AppDriver.inWindow(AppDriver.findText(results, tencent.name)), 10));
        box.setText("");
        app.waitFor(() -> false, 2);
        assertEquals("an empty search leaves the results", 1, results.getAdapter().getItemCount());
        box.setText(tencent.name);
        assertTrue("searching the name finds the stock",
                app.waitFor(() -> AppDriver.inWindow(AppDriver.findText(results, tencent.name)), 10));

        addToWatchGroup(search, itemOf(AppDriver.findText(results, tencent.name)));
        search.finish();

        String price = Market.price(tencent, tencent.last());
        app.tab(main, 1);
        app.tab(main, 0);
        assertTrue("the watchlist shows the added stock with the server's price, shown: " + AppDriver.texts(screen(main)),
                app.waitFor(() -> rowShown(screen(main), tencent.name, price), 20));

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

    /**
     * The notice bar over the watchlist and the market tab counts the watchlist (request 651): it
     * goes when the last stock is removed and comes back with the new count and list when a stock
     * is added.
     */
    @Test
    public void noticeBarFollowsTheWatchlist() throws Exception {
        MainActivity main = app.startMain();
        assertTrue("the notice counts the watchlist, shown: " + AppDriver.texts(screen(main)),
                app.waitFor(() -> notice(main, R.id.stubNotice, R.id.tv_notice, "自选股3只"), 20));
        app.tab(main, 1);
        assertTrue("and so does the market tab's, shown: " + AppDriver.texts(screen(main)),
                app.waitFor(() -> notice(main, R.id.vs_quotationTab, R.id.tv_note, "自选股3只"), 10));
        app.tab(main, 0);
        for (String code : new String[] {"600519", "09988", "AAPL"}) {
            Market.Stock s = app.server.market.find(code);
            String price = Market.price(s, s.last());
            assertTrue(s.name + " in the watchlist", app.waitFor(() -> rowShown(screen(main), s.name, price), 20));
            View row = itemOf(rowText(screen(main), s.name, price));
            RecyclerView list = (RecyclerView) row.getParent();
            row.performLongClick();
            app.idle();
            PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            AppDriver.findText(popup.getContentView(), "删除").performClick();
            assertTrue(s.name + " leaves the watchlist", app.waitFor(() -> AppDriver.findText(list, s.name) == null, 10));
        }
        app.tab(main, 1);
        app.tab(main, 0);
        assertTrue("the notice goes with the last stock",
                app.waitFor(() -> !main.findViewById(R.id.stubNotice).isShown(), 10));
        app.tab(main, 1);
        assertTrue("on the market tab too", app.waitFor(() -> !main.findViewById(R.id.vs_quotationTab).isShown(), 10));
        app.tab(main, 0);

        main.findViewById(R.id.search_stock).performClick();
        Activity search = app.follow(main);
        Market.Stock tencent = app.server.market.find("00700");
        ((EditText) search.findViewById(R.id.et_seach)).setText("00700");
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        assertTrue("the search finds the stock", app.waitFor(() -> AppDriver.inWindow(AppDriver.findText(results, tencent.name)), 10));
        addToWatchGroup(search, itemOf(AppDriver.findText(results, tencent.name)));
        search.finish();
        app.idle(); // the watchlist screen comes back
        app.tab(main, 1);
        assertTrue("the market tab's notice comes back with the new count, shown: " + AppDriver.texts(screen(main)),
                app.waitFor(() -> notice(main, R.id.vs_quotationTab, R.id.tv_note, "自选股1只"), 10));
        app.tab(main, 0);
        assertTrue("the watchlist's notice comes back with the new count, shown: " + AppDriver.texts(screen(main)),
                app.waitFor(() -> notice(main, R.id.stubNotice, R.id.tv_notice, "自选股1只"), 10));
        main.findViewById(R.id.stubNotice).performClick();
        app.idle();
        View told = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue("its tap tells the new list, shown: " + AppDriver.texts(told),
                startingWith(told, tencent.name) != null && startingWith(told, "贵州茅台") == null);
    }

    /** The notice bar (the inflated stub) shows in the window with a summary that starts so. */
    private static boolean notice(Activity main, int bar, int summary, String start) {
        View shown = main.findViewById(bar);
        return shown != null && shown.isShown() && AppDriver.inWindow(shown) && startingWith(shown, start) != null
                && startingWith(shown, start).getId() == summary;
    }

    /**
     * Futures contracts added from the search (HSI2701, MHI2612) each show as a watchlist row with
     * the FU tag, name, code, the server's price and change rate; the row opens the contract's page; a long
     * press's 删除 drops it from the list and the server.
     */
    @Test
    public void futuresContractsFromSearchShowAsWatchlistRows() throws Exception {
        MainActivity main = app.startMain();
        signIn(main);
        List<FuturesRoutes.Contract> contracts = Arrays.asList(app.server.futures.contract("HSI2701"), app.server.futures.contract("MHI2612"));
        for (FuturesRoutes.Contract c : contracts) {
            main.findViewById(R.id.search_stock).performClick();
            Activity search = app.follow(main);
            RecyclerView results = search.findViewById(R.id.rv_search_result);
            ((EditText) search.findViewById(R.id.et_seach)).setText(c.contractCode);
            assertTrue("the search lists " + c.contractCode,
                    app.waitFor(() -> AppDriver.inWindow(AppDriver.findText(results, c.contractName)), 10));
            addToWatchGroup(search, itemOf(AppDriver.findText(results, c.contractName)));
            search.finish();
        }
        app.tab(main, 1);
        app.tab(main, 0);
        for (FuturesRoutes.Contract c : contracts) {
            String price = c.price(c.last());
            assertTrue(c.contractCode + "'s row with the server's price " + price + ", shown: " + AppDriver.texts(screen(main)),
                    app.waitFor(() -> rowShown(screen(main), c.contractName, price), 20));
            View row = itemOf(rowText(screen(main), c.contractName, price));
            for (String text : new String[] {"FU", c.contractCode, Market.percent(c.changeRate())}) {
                assertTrue(text + " in the row: " + AppDriver.texts(row), AppDriver.inWindow(AppDriver.findText(row, text)));
            }
        }

        FuturesRoutes.Contract hsi = contracts.get(0);
        String hsiPrice = hsi.price(hsi.last());
        itemOf(rowText(screen(main), hsi.contractName, hsiPrice)).performClick();
        Activity page = app.follow(main);
        assertEquals(FuturesActivity.class, page.getClass());
        assertTrue("the contract's page shows its price, shown: " + AppDriver.texts(screen(page)),
                app.waitFor(() -> AppDriver.inWindow(AppDriver.findText(screen(page), hsiPrice)), 10));
        page.finish();
        app.idle();

        FuturesRoutes.Contract mhi = contracts.get(1);
        assertTrue("back on the watchlist, shown: " + AppDriver.texts(screen(main)),
                app.waitFor(() -> rowShown(screen(main), mhi.contractName, mhi.price(mhi.last())), 10));
        View removed = itemOf(rowText(screen(main), mhi.contractName, mhi.price(mhi.last())));
        RecyclerView list = (RecyclerView) removed.getParent();
        removed.performLongClick();
        app.idle();
        AppDriver.findText(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除").performClick();
        assertTrue("the removed contract leaves the watchlist", app.waitFor(() -> AppDriver.findText(list, mhi.contractName) == null, 10));
        assertTrue("and the server's", app.waitFor(() -> !serverGroup(1).contains(mhi.contractName) && serverGroup(1).contains(hsi.contractName), 10));
    }

    /** The market tab: the HK, US and A pages with index cards and rankings from the server. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void marketTabShowsPagesFromServer() {
        MainActivity main = app.startMain();
        app.tab(main, 1);
        Market market = app.server.market;
        Market.Stock topA = market.ranked("A", Comparator.comparingDouble(Market.Stock::changeRate)).get(0);
        Map<String, List<Market.Stock>> pages = new LinkedHashMap<>();
        pages.put("港股", Arrays.asList(market.find("HSI"), market.find("00700")));
        pages.put("美股", Arrays.asList(market.find(".DJI"), market.find("AAPL")));
        pages.put("沪深", Arrays.asList(market.find("000001", "3"), topA));
        String[] fragments = {"MarketOfHKFragment2", "MarketOfUSFragment2", "MarketOfAFragment2"};
        String[] tags = {"HK", "US", "SZ"};
        int n = 0;
        for (Map.Entry<String, List<Market.Stock>> page : pages.entrySet()) {
            TextView title = AppDriver.findText(screen(main), page.getKey());
            assertTrue("the market tab's page title " + page.getKey() + " in the window: " + bounds(title), AppDriver.inWindow(title));
            click(title);
            String fragment = fragments[n++];
            for (Market.Stock s : page.getValue()) {
                String price = Market.price(s, s.last());
                // the page shows the stock's name and price in the window (scrolled to, as a user scrolls)
                assertTrue(s.name + " " + price + " on the page " + page.getKey() + ", shown: " + AppDriver.texts(screen(main)),
                        app.waitFor(() -> {
                            View shown = fragmentView(main.getSupportFragmentManager(), fragment);
                            return seen(AppDriver.findText(shown, s.name)) && seen(AppDriver.findText(shown, price));
                        }, 20));
            }
            // a listed stock's market tag (StockQuoteFormatter.setMarketTag's ground under the theme's word) reads
            TextView tag = AppDriver.findText(fragmentView(main.getSupportFragmentManager(), fragment), tags[n - 1]);
            float reads = seen(tag) ? AppDriver.drawnContrast(tag) : 0;
            assertTrue(tags[n - 1] + " tag in the window reads: " + reads, reads >= 3);
        }
    }

    /**
     * The HK page's IPO notices (request HKIPOMarketPage's ipoMessages, flipped in its marquee):
     * back on the page after the US one, the page asks again and shows each notice once.
     */
    @Test
    public void hkIpoNoticesShowOnceAfterTheirPageReloads() {
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        app.server.route("GET", okhttp3.HttpUrl.get(com.priroren.stock.network.api.MainApi.baseUrl).host(), "/ipoapi/api/hk/HKIPOMarketPage",
                call -> {
                    asked.incrementAndGet();
                    return stockserver.StockServer.map("code", 0, "message", "", "data", stockserver.StockServer.map("ipoMessages", Arrays.asList(
                            stockserver.StockServer.map("content", "极兔速递 招股中"), stockserver.StockServer.map("content", "云启科技 今日上市")),
                            "ipoCount", new java.util.ArrayList<>()));
                });
        MainActivity main = app.startMain();
        app.tab(main, 1);
        click(AppDriver.findText(screen(main), "港股"));
        ViewGroup[] marquee = new ViewGroup[1];
        assertTrue("the HK page shows the two IPO notices", app.waitFor(() -> {
            View page = fragmentView(main.getSupportFragmentManager(), "MarketOfHKFragment2");
            marquee[0] = page == null ? null : page.findViewById(R.id.marquee_view);
            return marquee[0] != null && marquee[0].getChildCount() == 2;
        }, 20));
        int first = asked.get();
        click(AppDriver.findText(screen(main), "美股"));
        app.waitFor(() -> false, 2);
        click(AppDriver.findText(screen(main), "港股"));
        assertTrue("the HK page asks for its IPO notices again", app.waitFor(() -> asked.get() > first, 20));
        app.waitFor(() -> marquee[0].getChildCount() != 2, 5);
        assertEquals("the marquee's notices after the reload", 2, marquee[0].getChildCount());
    }

    /**
     * The A page's hot concept and industry open their plates' pages (requests 135 and 4): the
     * plate's stocks with the server's prices.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aSharePlatesOpenTheirStocks() throws Exception {
        MainActivity main = app.startMain();
        app.tab(main, 1);
        click(AppDriver.findText(screen(main), "沪深"));
        Market.Stock moutai = app.server.market.find("600519");
        Market.Stock bank = app.server.market.find("600036");
        String[][] plates = {{"消费龙头", "ConceptStockListActivity"}, {"白酒", "StockRankingActivity"}};
        Activity page = null;
        for (String[] plate : plates) {
            assertTrue("the A page shows the plate " + plate[0] + " in the window, shown: " + AppDriver.texts(screen(main)),
                    app.waitFor(() -> seen(AppDriver.findText(screen(main), plate[0])), 20));
            click(AppDriver.findText(screen(main), plate[0]));
            Activity shown = page = app.follow(main);
            assertEquals(plate[1], shown.getClass().getSimpleName());
            assertTrue(plate[0] + " lists " + moutai.name + ", listed: " + listRows(screen(shown)),
                    app.waitFor(() -> listRows(screen(shown)).stream().anyMatch(row -> row.contains(moutai.name)
                            && row.contains(Market.price(moutai, moutai.last()))), 20));
            String price = Market.price(moutai, moutai.last());
            assertTrue(plate[0] + " lays out the row of " + moutai.name + " with its price in the window",
                    app.waitFor(() -> {
                        View row = rowOf(listIn(screen(shown)), moutai.name);
                        return row != null && AppDriver.inWindow(AppDriver.findText(row, moutai.name))
                                && AppDriver.inWindow(AppDriver.findText(row, price));
                    }, 5));
            if (shown instanceof ConceptStockListActivity) {
                // at night (the skin the app starts in) the row's name and code and the column head 名称代码 read on the list's drawn ground
                View row = rowOf(listIn(screen(shown)), moutai.name);
                TextView[] words = {AppDriver.findText(row, moutai.name), row.findViewById(R.id.stock_code), AppDriver.findText(screen(shown), "名称代码")};
                Map<String, Float> reads = new LinkedHashMap<>();
                for (TextView word : words) reads.put(word.getText().toString(), AppDriver.drawnContrast(word));
                assertTrue("the concept's list reads: " + reads, reads.values().stream().allMatch(r -> r >= 3));
            }
        }
        // StockRankingActivity: the plate's name in the title bar, the list's header over the rows
        for (String word : new String[] {"白酒", "名称代码", "最新价", "涨跌幅"}) {
            assertTrue(word + " in the window", AppDriver.inWindow(AppDriver.findText(screen(page), word)));
        }
        assertTrue("白酒 lists its own stocks only: " + listRows(screen(page)),
                listRows(screen(page)).stream().noneMatch(row -> row.contains(bank.name)));
    }

    /** 市场 → 沪深 → 银行 → 招商银行: its quote page shows the price, the change, the strip and the 分时 chart. */
    @Test
    public void aSharePlateStockShowsItsQuoteAndChart() throws Exception {
        MainActivity main = app.startMain();
        app.signIn(main, "13800138001", "pass8001");
        app.tab(main, 1);
        click(AppDriver.findText(screen(main), "沪深"));
        assertTrue("银行 in the window", app.waitFor(() -> seen(AppDriver.findText(screen(main), "银行")), 20));
        click(AppDriver.findText(screen(main), "银行"));
        Activity plate = app.follow(main);
        Market.Stock s = app.server.market.find("600036");
        android.widget.ListView list = listIn(screen(plate));
        assertTrue(s.name + " in the window", app.waitFor(() -> AppDriver.inWindow(rowOf(list, s.name)), 20));
        View row = rowOf(list, s.name);
        list.performItemClick(row, list.getPositionForView(row), 0);
        StockQuotaDetailV2Activitiy page = (StockQuotaDetailV2Activitiy) app.follow(plate);
        String price = Market.price(s, s.last()), rate = Market.percent(s.changeRate());
        assertTrue(price + " " + rate + ": " + AppDriver.texts(screen(page)), app.waitFor(() ->
                AppDriver.inWindow(AppDriver.findText(screen(page), price)) && AppDriver.inWindow(AppDriver.findText(screen(page), rate))
                && AppDriver.inWindow(AppDriver.findText(page.findViewById(R.id.topRv), "最高")), 20));
        assertTrue("the 分时 chart's 240 minutes, its last at " + price, app.waitFor(() -> {
            try {
                com.priroren.stock.data.entity.IEntityData d = StockDetailJobsTest.drawn(StockDetailJobsTest.chartOf(page));
                return d != null && d.size() == 240 && d.elementAt(239).getClose() == Math.round(s.last() * 100);
            } catch (Exception e) {
                return false;
            }
        }, 10));
        // beside the chart, 明细's empty list: its 暂无数据 reads on the quote tab's lower ground
        View lower = page.findViewById(R.id.refreshLayout);
        View details = lower.findViewById(R.id.detail_ten_level_btn);
        assertTrue("明细 beside the chart", AppDriver.onScreen(details, "明细"));
        details.performClick();
        assertTrue("明细's 暂无数据: " + AppDriver.texts(lower), app.waitFor(() -> AppDriver.findText(lower, "暂无数据") != null, 10));
        assertTrue("暂无数据 reads", AppDriver.readable(AppDriver.findText(lower, "暂无数据")));
    }

    /** The A page's five-minute speed list, "more": the A shares ranked by the server; 名称代码 explains the marks. */
    @Test
    public void fiveMinuteSpeedRankingListsTheAShares() throws Exception {
        MainActivity main = app.startMain();
        TextView more = aPage(main).tvUpSpeedMore;
        assertTrue("五分钟涨速榜's more in the window: " + bounds(more), seen(more));
        more.performClick();
        Activity list = app.follow(main);
        Market.Stock top = app.server.market.ranked("A", Comparator.comparingDouble(Market.Stock::fiveMinuteRate)).get(0);
        String price = Market.price(top, top.last());
        assertTrue(top.name + " " + price + " in the window, shown: " + AppDriver.texts(screen(list)),
                app.waitFor(() -> {
                    TextView name = rowText(screen(list), top.name, price);
                    return AppDriver.inWindow(name) && AppDriver.inWindow(AppDriver.findText(itemOf(name), price));
                }, 20));
        // the header's 名称代码 opens the dialog that explains the marks
        click(AppDriver.findText(screen(list), "名称代码"));
        app.idle();
        View marks = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String word : new String[] {"延时行情", "可融资", "可沽空"}) {
            TextView line = AppDriver.findText(marks, word);
            assertTrue(word + " in the dialog, readable", AppDriver.inWindow(line) && AppDriver.readable(line));
        }
    }

    /** The A page's hot concepts, "more" (request 134): each concept with its change, one "%". */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aShareConceptRankingShowsTheRates() throws Exception {
        MainActivity main = app.startMain();
        TextView more = aPage(main).tvConceptMore;
        // at night the rates on 热门概念's cards read on the cards' drawn grounds
        TextView card = AppDriver.findText(screen(main), "消费龙头");
        assertTrue("消费龙头's card in the window", seen(card));
        Map<String, Float> rates = ratesRead((ViewGroup) itemOf(card).getParent());
        assertTrue("热门概念's rates read: " + rates, !rates.isEmpty() && rates.values().stream().allMatch(r -> r >= 3));
        assertTrue("热门概念's more in the window: " + bounds(more), seen(more));
        more.performClick();
        Activity list = app.follow(main);
        Market market = app.server.market;
        // the plate's change: its stocks' market value against their value at the previous close
        double rate = Market.indexRate(List.of(market.find("000001", "2"), market.find("600036")));
        String shown = String.format("%+.2f%%", rate);
        assertTrue("金融科技 " + shown + ", listed: " + listRows(screen(list)),
                app.waitFor(() -> listRows(screen(list)).stream().anyMatch(row -> row.contains("金融科技") && row.contains(shown)
                        && !row.contains("%%")), 20));
        // The row lays the plate's name and its rate side by side across the window
        boolean row = app.waitFor(() -> {
            TextView name = AppDriver.findText(screen(list), "金融科技");
            TextView cell = name == null ? null : AppDriver.findText((View) name.getParent().getParent(), shown);
            return AppDriver.inWindow(name) && name.getWidth() >= 64 && AppDriver.inWindow(cell) && at(cell)[0] >= at(name)[0] + name.getWidth();
        }, 10);
        assertTrue("金融科技's row laid out: " + bounds(AppDriver.findText(screen(list), "金融科技")), row);
        // at night (the skin the app starts in) the row's name and its 领涨股 read on the row's drawn ground
        TextView name = AppDriver.findText(screen(list), "金融科技");
        TextView leader = ((View) name.getParent().getParent()).findViewById(R.id.n2131297176);
        float[] reads = {AppDriver.drawnContrast(name), AppDriver.drawnContrast(leader)};
        assertTrue("金融科技 reads " + reads[0] + ", " + leader.getText() + " " + reads[1], reads[0] >= 3 && reads[1] >= 3);
    }

    /** The market tab's A page (its data binding), a few seconds after it is chosen. */
    private com.priroren.stock.databinding.FragmentMarketOfA2Binding aPage(MainActivity main) throws Exception {
        app.tab(main, 1);
        click(AppDriver.findText(screen(main), "沪深"));
        androidx.fragment.app.Fragment page = fragmentOf(main.getSupportFragmentManager(), "MarketOfAFragment2");
        assertNotNull(page);
        app.waitFor(() -> false, 3);
        java.lang.reflect.Field binding = page.getClass().getDeclaredField("binding");
        binding.setAccessible(true);
        return (com.priroren.stock.databinding.FragmentMarketOfA2Binding) binding.get(page);
    }

    /** Scrolls the scroll views that hold a laid-out view until it shows, as a user scrolls; is it in the window? */
    private static boolean seen(View view) {
        if (view == null || view.getHeight() == 0) return false;
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return AppDriver.inWindow(view);
    }

    /**
     * The HK page's plate (互联网) opens its page: the plate's index computed from its stocks,
     * its stocks with their prices, and its stocks' news.
     */
    @Test
    public void hkPlatePageShowsIndexStocksAndNews() throws Exception {
        MainActivity main = app.startMain();
        app.tab(main, 1);
        click(AppDriver.findText(screen(main), "港股"));
        assertTrue("the HK page shows its industries in the window, shown: " + AppDriver.texts(screen(main)),
                app.waitFor(() -> seen(AppDriver.findText(fragmentView(main.getSupportFragmentManager(), "MarketOfHKFragment2"), "互联网")), 20));
        click(AppDriver.findText(fragmentView(main.getSupportFragmentManager(), "MarketOfHKFragment2"), "互联网"));
        Activity page = app.follow(main);
        Market market = app.server.market;
        double now = 0, before = 0;
        for (String code : new String[] {"00700", "09988", "03690"}) {
            Market.Stock s = market.find(code);
            now += s.shares * s.last();
            before += s.shares * s.preClose();
        }
        String index = String.format("%.2f", 1000 * now / before);
        Market.Stock tencent = market.find("00700");
        String tencentPrice = Market.price(tencent, tencent.last());
        assertTrue("the plate's index " + index + " and its stock " + tencent.name + " in the window, shown: " + AppDriver.texts(screen(page)),
                app.waitFor(() -> {
                    TextView name = rowText(screen(page), tencent.name, tencentPrice);
                    return seen(AppDriver.findText(screen(page), index)) && seen(name)
                            && AppDriver.inWindow(AppDriver.findText(itemOf(name), tencentPrice));
                }, 20));
        assertTrue("the 资讯 tab in the window", AppDriver.inWindow(AppDriver.findText(screen(page), "资讯")));
        click(AppDriver.findText(screen(page), "资讯"));
        assertTrue("the plate's news in the window, shown: " + AppDriver.texts(screen(page)),
                app.waitFor(() -> AppDriver.inWindow(AppDriver.findText(screen(page), "腾讯控股公布第三季度业绩")), 20));
        assertTrue("the 资金 tab in the window", AppDriver.inWindow(AppDriver.findText(screen(page), "资金")));
        click(AppDriver.findText(screen(page), "资金"));
        String date = "更新日期: " + market.date;
        assertTrue("the plate's fund flow, shown: " + AppDriver.texts(screen(page)),
                app.waitFor(() -> AppDriver.findText(screen(page), date) != null && AppDriver.findText(screen(page), "HKD") != null, 20));
        // the four inflow and four outflow amounts, laid out in the window
        int[] amounts = {R.id.tv_inflow_value_1, R.id.tv_inflow_value_2, R.id.tv_inflow_value_3, R.id.tv_inflow_value_4,
                R.id.tv_outflow_value_1, R.id.tv_outflow_value_2, R.id.tv_outflow_value_3, R.id.tv_outflow_value_4};
        for (int id : amounts) {
            TextView amount = page.findViewById(id);
            boolean shown = app.waitFor(() -> drawn(page) && amount.length() > 0 && AppDriver.inWindow(amount), 10);
            assertTrue("an amount laid out: " + bounds(amount), shown);
        }
    }

    /**
     * The HK page's concepts and the US page's industries, "more": the plates, from the app's page 1.
     * A plate opens its page: the title reads its name and symbol, the price head its index and the
     * rate the list shows.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void hotPlatePagesListThePlates() throws Exception {
        MainActivity main = app.startMain();
        // by day (我的 → 换肤 → 日间模式)
        app.tab(main, 4);
        app.daySkin(main);
        app.tab(main, 1);
        String[][] pages = {{"港股", "MarketOfHKFragment2", "tvConceptMore", "电商", "平台经济", "00700"},
                {"美股", "MarketOfUSFragment2", "tvIndustryMore", "消费电子", "电商零售", "BABA"}};
        List<Map<String, Object>> plates = (List<Map<String, Object>>) app.server.read("plates.json", Map.class).get("plates");
        for (String[] p : pages) {
            click(AppDriver.findText(screen(main), p[0]));
            View page = fragmentView(main.getSupportFragmentManager(), p[1]);
            assertNotNull(p[1], page);
            int id = main.getResources().getIdentifier(p[2], "id", main.getPackageName());
            View more = page.findViewById(id);
            // the rates on the page's plate cards read on the cards' drawn grounds
            ViewGroup cards = page.findViewById(main.getResources().getIdentifier(p[2].replace("tv", "rv").replace("More", ""), "id", main.getPackageName()));
            assertTrue(p[0] + "'s cards in the window", app.waitFor(() -> cards.getChildCount() > 0 && seen(cards.getChildAt(0)), 10));
            Map<String, Float> cardRates = ratesRead(cards);
            assertTrue(p[0] + "'s card rates read: " + cardRates, !cardRates.isEmpty() && cardRates.values().stream().allMatch(r -> r >= 3));
            assertTrue(p[0] + " " + p[2] + " in the window: " + bounds(more), app.waitFor(() -> seen(more), 5));
            more.performClick();
            Activity list = app.follow(main);
            assertTrue(p[0] + " plates " + p[3] + ", " + p[4] + " in the window, shown: " + AppDriver.texts(screen(list)),
                    app.waitFor(() -> AppDriver.inWindow(AppDriver.findText(screen(list), p[3]))
                            && AppDriver.inWindow(AppDriver.findText(screen(list), p[4])), 20));
            // the rows' rates, the leading stock's on its up or down ground, read
            Map<String, Float> rowRates = ratesRead((ViewGroup) itemOf(AppDriver.findText(screen(list), p[4])).getParent());
            assertTrue(p[0] + " plates' rates read: " + rowRates, !rowRates.isEmpty() && rowRates.values().stream().allMatch(r -> r >= 3));
            String rate = AppDriver.texts(itemOf(AppDriver.findText(screen(list), p[4]))).stream()
                    .filter(t -> t.endsWith("%")).findFirst().orElse("none");
            // the plate opens its own page (the row names the plate's market), with its stocks
            click(AppDriver.findText(screen(list), p[4]));
            Activity plate = app.follow(list);
            assertEquals("PlateIndexActivity", plate.getClass().getSimpleName());
            Map<String, Object> plateData = plates.stream().filter(x -> p[4].equals(x.get("name"))).findFirst().get();
            double now = 0, before = 0;
            for (Object code : (List<?>) plateData.get("stocks")) {
                Market.Stock member = app.server.market.find((String) code, "港股".equals(p[0]) ? "HK" : "US");
                now += member.shares * member.last();
                before += member.shares * member.preClose();
            }
            String index = String.format("%.2f", 1000 * now / before);
            TextView title = plate.findViewById(R.id.tv_plate_name);
            View head = plate.findViewById(R.id.now_price_view);
            TextView indexText = head.findViewById(R.id.tv_price), markup = head.findViewById(R.id.tv_markup);
            assertTrue(p[4] + "'s title and price head, shown: " + AppDriver.texts(screen(plate)) + " " + bounds(title) + " " + bounds(indexText),
                    app.waitFor(() -> (p[4] + " " + plateData.get("plateId")).contentEquals(title.getText()) && AppDriver.inWindow(title)
                            && index.contentEquals(indexText.getText()) && AppDriver.inWindow(indexText)
                            && rate.contentEquals(markup.getText()) && AppDriver.inWindow(markup), 20));
            Market.Stock s = app.server.market.find(p[5]);
            String price = Market.price(s, s.last());
            assertTrue(p[4] + "'s page lists " + s.name + " " + price + " in the window, shown: " + AppDriver.texts(screen(plate)),
                    app.waitFor(() -> {
                        TextView name = rowText(screen(plate), s.name, price);
                        return seen(name) && AppDriver.inWindow(AppDriver.findText(itemOf(name), price));
                    }, 20));
            // its time-share draws the index's running average (PlateIndexTimeView's averageColor) along the index
            View chart = plate.findViewById(R.id.time_view);
            assertTrue(p[4] + "'s time-share draws its average line: " + bounds(chart), app.waitFor(() -> drawsColour(chart, 0xFFFDBF42), 20));
            plate.finish();
            list.finish();
        }
    }

    /** A plate page's 报价 list: a load of its next page that the server fails ends the load-more spinner. */
    @Test
    public void platePageEndsLoadMoreWhenTheServerFails() throws Exception {
        MainActivity main = app.startMain();
        app.tab(main, 1);
        click(AppDriver.findText(screen(main), "港股"));
        View more = fragmentView(main.getSupportFragmentManager(), "MarketOfHKFragment2").findViewById(R.id.tvConceptMore);
        assertTrue("港股's tvConceptMore in the window: " + bounds(more), app.waitFor(() -> seen(more), 10));
        more.performClick();
        Activity list = app.follow(main);
        assertTrue("平台经济 listed", app.waitFor(() -> AppDriver.inWindow(AppDriver.findText(screen(list), "平台经济")), 20));
        click(AppDriver.findText(screen(list), "平台经济"));
        Activity plate = app.follow(list);
        String member = app.server.market.find("00700").name;
        assertTrue("the plate lists its stocks, shown: " + AppDriver.texts(screen(plate)),
                app.waitFor(() -> AppDriver.findText(screen(plate), member) != null, 20));
        java.util.concurrent.atomic.AtomicBoolean asked = new java.util.concurrent.atomic.AtomicBoolean();
        app.server.route("GET", "quoteapi.example", "/api/HKPlateDetail", call -> {
            if (call.getInt("page", 1) == 1) return null;
            asked.set(true);
            return new okhttp3.mockwebserver.MockResponse().setResponseCode(500);
        });
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = plate.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        boolean ended = app.waitFor(() -> asked.get() && !refresh.isLoading(), 10);
        assertTrue("the next page is asked for and the spinner ends: " + asked.get() + " " + refresh.getState(), ended);
    }

    /** A group hidden in the group manager (stored isShow 0) leaves the watchlist's group tabs. */
    @Test
    public void hiddenGroupLeavesTheWatchlistTabs() throws Exception {
        MainActivity main = app.startMain();
        // "自选" is the group's tab and the bottom tab's name
        assertTrue("the group 自选 has its tab, shown: " + AppDriver.texts(screen(main)),
                app.waitFor(() -> java.util.Collections.frequency(AppDriver.texts(screen(main)), "自选") == 2
                        && AppDriver.inWindow(AppDriver.findText(main.findViewById(R.id.head_indicator), "自选")), 20));
        // what the group manager's save sends (GroupManagerActivity.saveGroups), for this device
        okhttp3.Request save = new okhttp3.Request.Builder()
                .url(System.getProperty("stock.server.url", "http://127.0.0.1:8089") + "/api/UserOptionalGroup/AddOrUpdate")
                .header("X-Forwarded-Host", "quoteapi.example")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                        "{\"list\":[{\"groupId\":1,\"groupName\":\"全部\",\"order\":0,\"isShow\":1,\"isSystem\":1},"
                                + "{\"groupId\":2,\"groupName\":\"自选\",\"order\":1,\"isShow\":0,\"isSystem\":0}]}"))
                .build();
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(save).execute()) {
            assertTrue(answer.isSuccessful());
        }
        app.tab(main, 1);
        app.tab(main, 0);
        assertTrue("the hidden group leaves the tabs, shown: " + AppDriver.texts(screen(main)),
                app.waitFor(() -> java.util.Collections.frequency(AppDriver.texts(screen(main)), "自选") == 1, 20));
        assertTrue("全部 stays", AppDriver.inWindow(AppDriver.findText(main.findViewById(R.id.head_indicator), "全部")));
    }

    /**
     * The group manager lists its groups' rows outside edit mode; in edit mode a group's move to
     * top, saved with 完成, puts its tab first in the watchlist.
     */
    @Test
    public void groupManagerMovesAGroupToTheTop() throws Exception {
        MainActivity main = app.startMain();
        signIn(main);
        assertTrue("the watchlist's tabs, shown: " + groupTabs(main),
                app.waitFor(() -> groupTabs(main).equals(Arrays.asList("全部", "自选")), 20));
        Activity manager = openGroupManager(main);
        RecyclerView groups = manager.findViewById(R.id.recycle);
        assertTrue("the manager's rows are laid out, shown: " + AppDriver.texts(groups),
                app.waitFor(() -> AppDriver.inWindow(startingWith(groups, "全部(")) && AppDriver.inWindow(startingWith(groups, "自选(")), 10));
        assertTrue("the groups' limit reads on the night page", AppDriver.readable(AppDriver.findText(groups, "最多支持创建20个自定义分组")));
        editMode(manager, "编辑");
        View toTop = itemOf(startingWith(groups, "自选(")).findViewById(R.id.ivEdit);
        assertTrue("the group's move to top: " + bounds(toTop), AppDriver.inWindow(toTop));
        toTop.performClick();
        app.idle();
        editMode(manager, "完成");
        List<?> saved = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) groups.getAdapter()).G();
        assertEquals("the manager's rows keep the saved order", "自选",
                ((com.priroren.stock.greendao.entity.GroupItemBean) saved.get(0)).getName());
        app.waitFor(() -> false, 2);
        assertTrue("back", AppDriver.inWindow(manager.findViewById(R.id.iv_back)));
        manager.findViewById(R.id.iv_back).performClick();
        assertTrue("the moved group's tab comes first, shown: " + groupTabs(main),
                app.waitFor(() -> groupTabs(main).equals(Arrays.asList("自选", "全部")), 20));
    }

    /**
     * The group manager's 全部 opens its page with the server's stocks: one checked and 删除 leaves
     * the server's list; a drag by its handle, saved with 保存, puts the new order there and on the watchlist.
     */
    @Test
    public void groupPageDeletesAndReordersItsStocks() throws Exception {
        MainActivity main = app.startMain();
        signIn(main);
        Activity manager = openGroupManager(main);
        RecyclerView groups = manager.findViewById(R.id.recycle);
        assertTrue(app.waitFor(() -> AppDriver.inWindow(startingWith(groups, "全部(")), 10));
        itemOf(startingWith(groups, "全部(")).performClick();
        Activity page = app.follow(manager);
        RecyclerView rows = page.findViewById(R.id.recyclerview_activity_optional_group);
        List<String> names = Arrays.asList(app.server.market.find("10001").name, app.server.market.find("10008").name,
                app.server.market.find("10013").name);
        assertTrue("the group's stocks, shown: " + AppDriver.texts(screen(page)),
                app.waitFor(() -> names.stream().allMatch(n -> AppDriver.onScreen(rows, n)), 10));
        View box = itemOf(AppDriver.findText(rows, names.get(1))).findViewById(R.id.cb_select);
        assertTrue("the row's check box: " + bounds(box), AppDriver.inWindow(box));
        box.performClick();
        View delete = page.findViewById(R.id.btn_remove_activity_optional_group);
        assertTrue("删除: " + bounds(delete), AppDriver.inWindow(delete));
        delete.performClick();
        click(AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        List<String> left = Arrays.asList(names.get(0), names.get(2));
        assertTrue("the server's group loses the stock", app.waitFor(() -> serverGroup(1).equals(left), 10));
        assertTrue("the page drops it, shown: " + AppDriver.texts(rows), app.waitFor(() -> AppDriver.findText(rows, names.get(1)) == null, 10));
        View handle = itemOf(AppDriver.findText(rows, names.get(2))).findViewById(R.id.iv_drag_root_optional_select_edit);
        assertTrue("the drag handle: " + bounds(handle), AppDriver.inWindow(handle));
        int[] from = at(handle);
        int[] list = at(rows);
        float x = from[0] - list[0] + handle.getWidth() / 2f, y = from[1] - list[1] + handle.getHeight() / 2f;
        float row = itemOf(handle).getHeight();
        long t = android.os.SystemClock.uptimeMillis();
        // pressed, held on the handle, moved up a row and let go; no idling between: the helper scrolls on while the row lies past the list's top
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        handle.performLongClick();
        for (float up : new float[] {0.6f, 1.2f, 1.2f}) {
            rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, x, y - up * row, 0));
        }
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, x, y - 1.2f * row, 0));
        app.waitFor(() -> false, 1);
        View save = page.findViewById(R.id.btn_save_activity_optional_group);
        assertTrue("保存: " + bounds(save), AppDriver.inWindow(save));
        save.performClick();
        List<String> order = Arrays.asList(names.get(2), names.get(0));
        assertTrue("the server keeps the new order", app.waitFor(() -> serverGroup(1).equals(order), 10));
        manager.findViewById(R.id.iv_back).performClick();
        assertTrue("the watchlist shows the new order, shown: " + AppDriver.texts(screen(main)), app.waitFor(() -> {
            TextView first = AppDriver.findText(screen(main), names.get(2)), second = AppDriver.findText(screen(main), names.get(0));
            return AppDriver.inWindow(first) && AppDriver.inWindow(second) && at(first)[1] < at(second)[1];
        }, 20));
    }

    /**
     * A row's long press: 添加到分组 puts its stock into the group chosen in the chooser, on the
     * server; 编辑自选 opens this group's page with its stocks.
     */
    @Test
    public void rowPopupAddsToAGroupAndOpensTheGroupPage() throws Exception {
        MainActivity main = app.startMain();
        signIn(main);
        Market.Stock stock = app.server.market.find("10008");
        String price = Market.price(stock, stock.last());
        assertTrue("the row, shown: " + AppDriver.texts(screen(main)), app.waitFor(() -> rowShown(screen(main), stock.name, price), 20));
        itemOf(rowText(screen(main), stock.name, price)).performLongClick();
        app.idle();
        View menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int[] xy = new int[2];
        menu.getLocationOnScreen(xy);
        assertTrue("the whole menu in the window: x " + xy[0] + ".." + (xy[0] + menu.getWidth()) + ", y " + xy[1] + ".." + (xy[1] + menu.getHeight()),
                xy[0] >= 0 && xy[1] >= 0 && xy[0] + menu.getWidth() <= screen(main).getWidth() && xy[1] + menu.getHeight() <= screen(main).getHeight());
        TextView add = AppDriver.findText(menu, "添加到分组");
        assertTrue("添加到分组 in the window", AppDriver.inWindow(add));
        click(add);
        app.waitFor(() -> false, 2);
        Dialog chooser = ShadowDialog.getLatestDialog();
        View group = startingWith(chooser.getWindow().getDecorView(), "自选(");
        assertTrue("the chooser lists the group, shown: " + AppDriver.texts(chooser.getWindow().getDecorView()), AppDriver.inWindow(group));
        itemOf(group).performClick();
        chooser.findViewById(R.id.tv_button_right).performClick();
        assertTrue("the server's group takes the stock", app.waitFor(() -> serverGroup(2).contains(stock.name), 10));

        itemOf(rowText(screen(main), stock.name, price)).performLongClick();
        app.idle();
        TextView edit = AppDriver.findText(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "编辑自选");
        assertTrue("编辑自选 in the window", AppDriver.inWindow(edit));
        click(edit);
        Activity page = app.follow(main);
        RecyclerView rows = page.findViewById(R.id.recyclerview_activity_optional_group);
        List<String> names = Arrays.asList(app.server.market.find("10001").name, stock.name, app.server.market.find("10013").name);
        assertTrue("the group's page lists its stocks, shown: " + AppDriver.texts(screen(page)),
                app.waitFor(() -> names.stream().allMatch(n -> AppDriver.onScreen(rows, n)), 10));
    }

    /** The names of a group's stocks, in order, as the server holds them for the signed-in user. */
    private static List<String> serverGroup(int groupId) {
        okhttp3.Request get = new okhttp3.Request.Builder().url(System.getProperty("stock.server.url", "http://127.0.0.1:8089")
                + "/api/UserOptionalGroup/UserOptional?groupId=" + groupId + "&userToken=" + com.teldavan.library.AppInfo.getSessionId()).build();
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(get).execute()) {
            List<String> names = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement row : com.google.gson.JsonParser.parseString(answer.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("userOptional").getAsJsonArray("list")) {
                names.add(row.getAsJsonObject().get("stockname").getAsString());
            }
            return names;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The group manager renames a group in edit mode; saved with 完成, its tab takes the name. */
    @Test
    public void groupManagerRenamesAGroup() throws Exception {
        MainActivity main = app.startMain();
        signIn(main);
        Activity manager = openGroupManager(main);
        RecyclerView groups = manager.findViewById(R.id.recycle);
        assertTrue(app.waitFor(() -> AppDriver.inWindow(startingWith(groups, "自选(")), 10));
        editMode(manager, "编辑");
        assertTrue("the group's name, to rename it", AppDriver.inWindow(startingWith(groups, "自选(")));
        startingWith(groups, "自选(").performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.content)).setText("科技");
        click(AppDriver.findText(rename.getWindow().getDecorView(), "确定"));
        assertTrue("the row shows the new name, shown: " + AppDriver.texts(groups), app.waitFor(() -> AppDriver.inWindow(startingWith(groups, "科技(")), 10));
        editMode(manager, "完成");
        app.waitFor(() -> false, 2);
        assertTrue("back", AppDriver.inWindow(manager.findViewById(R.id.iv_back)));
        manager.findViewById(R.id.iv_back).performClick();
        assertTrue("the watchlist's tab takes the new name, shown: " + groupTabs(main),
                app.waitFor(() -> groupTabs(main).equals(Arrays.asList("全部", "科技")), 20));
    }

    /**
     * The HK page's main board and the US page's Chinese companies, "more": the ranking table
     * (StockRankingHorizontalActivity) shows the board's stocks, laid out.
     */
    @Test
    public void boardRankingsListTheirStocks() throws Exception {
        MainActivity main = app.startMain();
        app.tab(main, 1);
        String[][] pages = {{"港股", "MarketOfHKFragment2", "00700"}, {"美股", "MarketOfUSFragment2", "BABA"}};
        for (String[] p : pages) {
            click(AppDriver.findText(screen(main), p[0]));
            View page = fragmentView(main.getSupportFragmentManager(), p[1]);
            View more = page.findViewById(R.id.tvMainBoardMore);
            assertTrue(p[0] + "'s main board more in the window: " + bounds(more), app.waitFor(() -> seen(more), 5));
            more.performClick();
            Activity list = app.follow(main);
            Market.Stock s = app.server.market.find(p[2]);
            assertTrue(p[0] + ": " + s.name + " in the window, shown: " + AppDriver.texts(screen(list)),
                    app.waitFor(() -> AppDriver.inWindow(AppDriver.findText(screen(list), s.name)), 20));
            if ("港股".equals(p[0])) {
                // StockRankingHorizontalActivity: a stock's cells form one row (its price beside its
                // name), so the next stocks' rows lie in the window too
                android.widget.ListView rows = listIn(screen(list));
                String price = Market.price(s, s.last());
                assertTrue(s.name + "'s row holds " + price + ", and more rows show: " + AppDriver.texts(rows),
                        app.waitFor(() -> shownRows(rows) > 2 && AppDriver.inWindow(AppDriver.findText(rowOf(rows, s.name), price)), 10));
            }
            list.finish();
        }
    }

    /** The search page, before anything is typed: the server's hot stocks and hot news, laid out. */
    @Test
    public void searchPageShowsHotStocksAndNews() throws Exception {
        MainActivity main = app.startMain();
        main.findViewById(R.id.search_stock).performClick();
        Activity search = app.follow(main);
        Market.Stock tencent = app.server.market.find("00700");
        assertTrue("the hot stocks, shown: " + AppDriver.texts(screen(search)),
                app.waitFor(() -> AppDriver.inWindow(AppDriver.findText(search.findViewById(R.id.rv_hot_stock), tencent.name)), 20));
        List<Map<String, Object>> news = (List<Map<String, Object>>) ((Map<String, Object>) app.server.read("watchlist.json", Map.class)
                .get("notices")).get("hotNews");
        assertTrue("the hot news, shown: " + AppDriver.texts(screen(search)),
                app.waitFor(() -> news.stream().allMatch(n -> AppDriver.inWindow(AppDriver.findText(search.findViewById(R.id.rv_hot_news),
                        (String) n.get("newsTitle")))), 20));
    }

    /**
     * 自选 → 财报: the HK and US reports the server holds, those to come (data/discovery.json's report
     * events) and those published (data/detail.json's figures); a report opens its stock; back closes.
     */
    @Test
    public void financialCalendarListsTheReports() throws Exception {
        MainActivity main = app.startMain();
        View button = main.findViewById(R.id.tvFinancialReport);
        assertTrue("财报 in the watchlist's header", app.waitFor(() -> AppDriver.inWindow(button), 10));
        button.performClick();
        Activity calendar = app.follow(main);
        Market.Stock tencent = app.server.market.find("00700"), apple = app.server.market.find("AAPL");
        assertTrue("港股 财报预告: " + AppDriver.texts(screen(calendar)),
                app.waitFor(() -> rowShown(listInWindow(screen(calendar)), tencent.name, "季度业绩公布")
                        && AppDriver.findText(listInWindow(screen(calendar)), apple.name) == null, 20));
        // 已发布, the newest first (09988's): the year's earnings per share, its profit in millions over the shares
        Market.Stock alibaba = app.server.market.find("09988");
        List<Map<String, Object>> years = (List<Map<String, Object>>) ((Map<String, Map<String, Object>>) app.server
                .read("detail.json", Map.class).get("finance")).get(alibaba.code).get("years");
        String eps = String.format(java.util.Locale.ROOT, "%.2f", (Double) years.get(years.size() - 1).get("profit") * 1e6 / alibaba.shares);
        click(AppDriver.findText(screen(calendar), "已发布"));
        assertTrue("港股 已发布 " + eps + ": " + AppDriver.texts(screen(calendar)),
                app.waitFor(() -> rowShown(listInWindow(screen(calendar)), alibaba.name, eps), 20));
        click(AppDriver.findText(screen(calendar), "美股"));
        assertTrue("美股 财报预告: " + AppDriver.texts(screen(calendar)),
                app.waitFor(() -> rowShown(listInWindow(screen(calendar)), apple.name, "四季度财报发布"), 20));
        click(AppDriver.findText(listInWindow(screen(calendar)), apple.name));
        app.idle();
        android.content.Intent stock = Shadows.shadowOf(calendar).getNextStartedActivity();
        assertEquals("the report opens its stock", "StockQuotaDetailV2Activitiy " + apple.innerCode, stock.getComponent().getShortClassName()
                .replaceAll(".*\\.", "") + " " + ((com.priroren.stock.activity.basic.ActivityRequestContext) stock.getSerializableExtra("initRequest")).getInnerCode());
        assertTrue("back", AppDriver.inWindow(calendar.findViewById(R.id.ivBackFC)));
        calendar.findViewById(R.id.ivBackFC).performClick();
        assertTrue(calendar.isFinishing());
    }

    /**
     * 自选 → 盯盘 (for a signed-in user): its back and search in the title bar; the HK page lists the
     * events of the watchlist's HK stock (09988), and its filter 大事 keeps only the stock's notices;
     * search opens the stock search.
     */
    @Test
    public void stareScreenSearchesAndGoesBack() throws Exception {
        MainActivity main = app.startMain();
        signIn(main);
        View button = main.findViewById(R.id.tvStaringPlate);
        assertTrue("盯盘 in the watchlist's header", app.waitFor(() -> AppDriver.inWindow(button), 10));
        button.performClick();
        Activity stare = app.follow(main);
        for (int id : new int[] {R.id.iv_back, R.id.iv_search}) {
            assertTrue("the title bar's buttons: " + bounds(stare.findViewById(id)), AppDriver.inWindow(stare.findViewById(id)));
        }
        assertTrue(AppDriver.onScreen(screen(stare), "智能盯盘"));
        View hk = fragmentView(((androidx.fragment.app.FragmentActivity) stare).getSupportFragmentManager(), "StareFragment");
        assertTrue("today's moves: " + AppDriver.texts(hk), app.waitFor(() -> AppDriver.onScreen(hk, "异动"), 10));
        click(AppDriver.findText(hk, "大事"));
        assertTrue("大事 lists the notices only: " + AppDriver.texts(hk), app.waitFor(() -> AppDriver.onScreen(hk, "阿里巴巴-W：翌日披露报表")
                && !AppDriver.texts(hk).contains("异动"), 10));
        stare.findViewById(R.id.iv_search).performClick();
        Activity search = app.follow(stare);
        assertTrue("the stock search", AppDriver.inWindow(search.findViewById(R.id.et_seach)));
        search.finish();
        app.idle();
        stare.findViewById(R.id.iv_back).performClick();
        assertTrue(stare.isFinishing());
    }

    /**
     * A concept's page (消费龙头): its discussion's entry, the icon and the count of the posts that name its
     * stocks (request 140); the discussion lists them, over 发表观点; back.
     */
    @Test
    public void conceptTopicShowsItsDiscussion() throws Exception {
        MainActivity main = app.startMain();
        app.tab(main, 1);
        click(AppDriver.findText(screen(main), "沪深"));
        assertTrue("消费龙头 on the A page", app.waitFor(() -> seen(AppDriver.findText(screen(main), "消费龙头")), 20));
        click(AppDriver.findText(screen(main), "消费龙头"));
        Activity concept = app.follow(main);
        View entry = concept.findViewById(R.id.topic_layout);
        TextView count = concept.findViewById(R.id.topic_num);
        // data/discovery.json: 茅台批价走势 names 600519, one of the concept's stocks
        assertTrue("the discussion's entry: " + bounds(entry), app.waitFor(() -> AppDriver.inWindow(entry)
                && "1".contentEquals(count.getText()) && AppDriver.inWindow(count), 10));
        assertNotNull("its icon", count.getCompoundDrawablesRelative()[0]);
        entry.performClick();
        Activity topic = app.follow(concept);
        assertTrue("the discussion: " + AppDriver.texts(screen(topic)), app.waitFor(() -> AppDriver.onScreen(screen(topic), "消费龙头")
                && AppDriver.onScreen(screen(topic), "茅台批价走势") && AppDriver.inWindow(topic.findViewById(R.id.layout_talk))
                && AppDriver.onScreen(topic.findViewById(R.id.layout_talk), "发表观点"), 20));
        assertTrue("back", AppDriver.inWindow(topic.findViewById(R.id.title_back_btn)));
        topic.findViewById(R.id.title_back_btn).performClick();
        assertTrue(topic.isFinishing());
    }

    /**
     * The US page shows the shortcuts the server lists (data/watchlist.json's usIcons) and its ETF
     * entry; each opens its screen under its title bar with back, with the rows the server computes
     * from the market: 热门股票 the most traded first, 异动 the risers first (a section opens its whole
     * list), IPO the newest listing first, 盘前盘后 the pre-market's biggest rise (its price the day's
     * open) first, ETF the risers (a tile opens its category). A row opens its stock.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @SuppressWarnings("unchecked")
    public void usShortcutsOpenTheirStockLists() throws Exception {
        MainActivity main = app.startMain();
        app.tab(main, 1);
        click(AppDriver.findText(screen(main), "美股"));
        List<Map<String, Object>> icons = (List<Map<String, Object>>) ((Map<String, Object>) app.server.read("watchlist.json", Map.class)
                .get("notices")).get("usIcons");
        for (Map<String, Object> icon : icons) {
            assertTrue(icon.get("text") + " on the US page, shown: " + AppDriver.texts(screen(main)),
                    app.waitFor(() -> seen(AppDriver.findText(screen(main), (String) icon.get("text"))), 20));
        }
        Market market = app.server.market;
        Comparator<Market.Stock> rate = Comparator.comparingDouble(Market.Stock::changeRate);
        Market.Stock hot = market.ranked("US", Comparator.comparingDouble(Market.Stock::amount)).get(0);
        Market.Stock riser = market.ranked("US", rate).get(0);
        Market.Stock early = market.ranked("US", Comparator.comparingDouble(s -> (s.open() - s.preClose()) / s.preClose())).get(0);
        Map<String, Map<String, Object>> profiles = (Map<String, Map<String, Object>>) app.server.read("detail.json", Map.class).get("profiles");
        Market.Stock listed = market.ranked("US", Comparator.comparing(s -> profiles.containsKey(s.code) ? (String) profiles.get(s.code).get("ipoDate") : "")).get(0);
        Market.Stock etf = market.stocks.stream().filter(s -> "etf".equals(s.kind)).max(rate).get();
        Object[][] shortcuts = {
                {"热门股票", "HotStockListActivity", R.id.title_back_btn, hot, Market.price(hot, hot.last())},
                {"异动", "HKUSTransactionActivity", R.id.title_back_btn, riser, Market.percent(riser.changeRate())},
                {"IPO", "USStockCalendarListActivity", R.id.title_back_btn, listed, profiles.get(listed.code).get("listingPrice")},
                {"盘前盘后", "PanRisingActivity", R.id.title_back_image_layout, early, Market.price(early, early.open())},
                {"ETF　　更多 >", "HotUSETFActivity", R.id.btn_back, etf, Market.percent(etf.changeRate())}};
        for (Object[] shortcut : shortcuts) {
            click(AppDriver.findText(screen(main), (String) shortcut[0]));
            Activity page = app.follow(main);
            assertEquals(shortcut[1], page.getClass().getSimpleName());
            assertTrue(shortcut[0] + "'s back in the window", AppDriver.inWindow(page.findViewById((int) shortcut[2])));
            Market.Stock first = (Market.Stock) shortcut[3];
            TextView row = shownRow(page, first.name, (String) shortcut[4]);
            if ("异动".equals(shortcut[0])) {
                // the risers' section opens the whole list, StockRankingNewActivity (request 467)
                click(AppDriver.findText(screen(page), "涨幅榜"));
                Activity list = app.follow(page);
                assertEquals("StockRankingNewActivity", list.getClass().getSimpleName());
                assertTrue("涨幅榜's title", app.waitFor(() -> AppDriver.onScreen(screen(list), "涨幅榜"), 10));
                shownRow(list, first.name, (String) shortcut[4]);
                list.finish();
            } else if (shortcut[0].toString().startsWith("ETF")) {
                // a hot ETF's tile opens its category (a plate of kind etf), with its ETFs
                RecyclerView grid = page.findViewById(R.id.rv_us_etf);
                assertTrue("the hot ETFs' tiles", app.waitFor(() -> grid.getChildCount() > 0 && AppDriver.inWindow(grid.getChildAt(0)), 10));
                grid.getChildAt(0).performClick();
                Activity category = app.follow(page);
                assertEquals("USHotETFDetailActivity", category.getClass().getSimpleName());
                Market.Stock hottest = market.stocks.stream().filter(s -> "etf".equals(s.kind))
                        .max(Comparator.comparingDouble(Market.Stock::amount)).get();
                shownRow(category, hottest.name, Market.percent(hottest.changeRate()));
                category.finish();
            }
            click(row);
            Activity stock = app.follow(page);
            assertTrue(first.name + "'s page from " + shortcut[0] + ": " + AppDriver.texts(screen(stock)),
                    stock instanceof StockQuotaDetailV2Activitiy && app.waitFor(() -> AppDriver.onScreen(screen(stock), first.name), 10));
            stock.finish();
            page.finish();
            app.waitFor(() -> false, 1);
        }
    }

    /**
     * The US ranking list (USFragment3), put over the HK 可融资股票 screen (an empty list) as no page
     * holds it: request 191's answer fills its rows, the group's title over its first, and a pull
     * down ends with the next answer.
     */
    @Test
    public void usRankingListShowsItsRowsAndEndsAPull() throws Exception {
        app.server.route(null, null, "/usquote/quotedata/quotepage.ashx", call -> "{\"openstatus\":\"1\",\"indexinfo\":[],\"lists\":["
                + "{\"title\":\"热门中概股\",\"type\":\"1\",\"market\":\"7\",\"dir\":\"0\",\"lists\":["
                + "{\"innercode\":\"30001\",\"symbol\":\"BABA\",\"market\":\"7\",\"stockname\":\"阿里巴巴\",\"nowv\":\"80.00\",\"updownrate\":\"+1.27%\"},"
                + "{\"innercode\":\"30002\",\"symbol\":\"JD\",\"market\":\"7\",\"stockname\":\"京东\",\"nowv\":\"30.00\",\"updownrate\":\"-0.50%\"}]}]}");
        app.startMain();
        com.priroren.stock.activity.basic.ActivityRequestContext request = new com.priroren.stock.activity.basic.ActivityRequestContext();
        request.setType(0);
        request.setStockMark("5");
        request.setTitle("可融资股票");
        androidx.fragment.app.FragmentActivity host = app.open(com.priroren.stock.activity.pager.FinancingNewActivity.class,
                new android.content.Intent().putExtra("initRequest", request));
        com.priroren.stock.fragment.USFragment3 ranking = new com.priroren.stock.fragment.USFragment3();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ranking).commitNow();
        ranking.setUserVisibleHint(true);
        View root = ranking.getView();
        assertTrue("热门中概股, 阿里巴巴 and 京东: " + AppDriver.texts(root), app.waitFor(() -> AppDriver.onScreen(root, "热门中概股")
                && AppDriver.onScreen(root, "阿里巴巴") && AppDriver.onScreen(root, "京东"), 10));
        com.priroren.stock.ui.component.PullToRefreshBase<?> pull = (com.priroren.stock.ui.component.PullToRefreshBase<?>) root;
        pull.doPullRefreshing();
        assertTrue("refreshing once pulled", pull.isPullRefreshing());
        assertTrue("the refresh ends with the answer", app.waitFor(() -> !pull.isPullRefreshing(), 10));
    }

    /**
     * The US lists sort by their column: 异动's 涨幅榜 (StockRankingNewActivity), its column tapped,
     * turns to 跌幅榜 with the biggest faller above the biggest riser (dir 1); 盘前盘后's change
     * column, tapped, puts the pre-market's biggest fall above its biggest rise (sorttype 1).
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void usListsSortByTheirColumn() throws Exception {
        MainActivity main = app.startMain();
        app.tab(main, 1);
        click(AppDriver.findText(screen(main), "美股"));
        Market market = app.server.market;
        List<Market.Stock> byRate = market.ranked("US", Comparator.comparingDouble(Market.Stock::changeRate));
        List<Market.Stock> byEarly = market.ranked("US", Comparator.comparingDouble(s -> (s.open() - s.preClose()) / s.preClose()));
        assertTrue("异动 on the US page", app.waitFor(() -> seen(AppDriver.findText(screen(main), "异动")), 20));
        click(AppDriver.findText(screen(main), "异动"));
        Activity movers = app.follow(main);
        assertTrue("涨幅榜", app.waitFor(() -> AppDriver.onScreen(screen(movers), "涨幅榜"), 20));
        click(AppDriver.findText(screen(movers), "涨幅榜"));
        Activity list = app.follow(movers);
        Market.Stock riser = byRate.get(0), faller = byRate.get(byRate.size() - 1);
        shownRow(list, riser.name, Market.percent(riser.changeRate()));
        list.findViewById(R.id.tv_sort_data).performClick();
        assertTrue("跌幅榜's title", app.waitFor(() -> AppDriver.onScreen(screen(list), "跌幅榜"), 10));
        assertAbove(shownRow(list, faller.name, Market.percent(faller.changeRate())), shownRow(list, riser.name, Market.percent(riser.changeRate())));
        list.finish();
        movers.finish();
        app.waitFor(() -> false, 1);

        click(AppDriver.findText(screen(main), "盘前盘后"));
        Activity early = app.follow(main);
        Market.Stock up = byEarly.get(0), down = byEarly.get(byEarly.size() - 1);
        assertAbove(shownRow(early, up.name, Market.price(up, up.open())), shownRow(early, down.name, Market.price(down, down.open())));
        early.findViewById(R.id.ll_changes_rate).performClick();
        assertTrue(down.name + " first", app.waitFor(() -> {
            TextView d = rowText(screen(early), down.name, Market.price(down, down.open()));
            TextView u = rowText(screen(early), up.name, Market.price(up, up.open()));
            return d != null && u != null && at(d)[1] < at(u)[1];
        }, 10));
    }

    private static void assertAbove(View upper, View lower) {
        assertTrue(bounds(upper) + " above " + bounds(lower), at(upper)[1] < at(lower)[1]);
    }

    /** A list's row that shows a name and, beside it, a figure, both in the window (waits for the answer). */
    private TextView shownRow(Activity page, String name, String figure) {
        TextView[] row = new TextView[1];
        assertTrue(name + " " + figure + " in a row of " + page.getClass().getSimpleName() + ", shown: " + AppDriver.texts(screen(page)),
                app.waitFor(() -> (row[0] = rowText(screen(page), name, figure)) != null && AppDriver.inWindow(row[0])
                        && AppDriver.inWindow(AppDriver.findText(itemOf(row[0]), figure)), 20));
        return row[0];
    }

    /** The list (RecyclerView) under root that lies in the window: a pager's page in front. */
    private static RecyclerView listInWindow(View root) {
        if (root instanceof RecyclerView && AppDriver.inWindow(root)) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = listInWindow(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Signs in the test user from the My tab (the group manager asks for a user), back on the quote tab. */
    private void signIn(MainActivity main) throws Exception {
        app.tab(main, 4);
        main.findViewById(R.id.tv_not_login).performClick();
        Activity login = app.follow(main);
        app.signIn(login, "13800138001", "pass8001");
        app.tab(main, 0);
    }

    /** Opens the group manager with the watchlist's button, as a user sees and taps it. */
    private Activity openGroupManager(MainActivity main) throws Exception {
        assertTrue("the group manager's button", AppDriver.inWindow(main.findViewById(R.id.iv_edit)));
        main.findViewById(R.id.iv_edit).performClick();
        Activity manager = app.follow(main);
        // it shows the phone's groups at once and the server's list when that answers (加载中... till then); that list replaces
        // the rows, and an edit made before it is lost
        assertTrue("the server's groups load", app.waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof com.priroren.stock.ui.component.loading.LoadingDialog && d.isShowing()), 20));
        return manager;
    }

    /** Taps the group manager's 编辑 (or 完成), seen with its word. */
    private void editMode(Activity manager, String word) {
        TextView edit = manager.findViewById(R.id.tv_edit);
        assertTrue(word + " in the title bar: " + bounds(edit), word.contentEquals(edit.getText()) && AppDriver.inWindow(edit));
        edit.performClick();
        app.idle();
    }

    /** A watchlist row with a name and a price, both in the window. */
    private static boolean rowShown(View root, String name, String price) {
        TextView found = rowText(root, name, price);
        return found != null && AppDriver.inWindow(found) && AppDriver.inWindow(AppDriver.findText(itemOf(found), price));
    }

    /** A view that is shown and laid out with a height. */
    private static boolean laidOut(View view) {
        return view != null && view.isShown() && view.getHeight() > 0;
    }

    /** The child of a list that shows a text, or null. */
    private static View rowOf(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.findText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** How many of a list's children lie in the window. */
    private static int shownRows(ViewGroup list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) if (AppDriver.inWindow(list.getChildAt(i))) n++;
        return n;
    }

    /** Draws a screen as its frames do: a pager's scroll to a tapped tab's page runs on them. */
    private static boolean drawn(Activity activity) {
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888);
        activity.getWindow().getDecorView().draw(new android.graphics.Canvas(frame));
        return true;
    }

    /** A pixel of the colour in the view drawn alone. */
    private static boolean drawsColour(View view, int colour) {
        if (view.getWidth() == 0 || view.getHeight() == 0) return false;
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(frame));
        for (int y = 0; y < frame.getHeight(); y++) {
            for (int x = 0; x < frame.getWidth(); x++) if (frame.getPixel(x, y) == colour) return true;
        }
        return false;
    }

    private static int[] at(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        return xy;
    }

    private static String bounds(View view) {
        if (view == null) return "none";
        int[] xy = at(view);
        return view + " at " + xy[0] + "," + xy[1] + " " + view.getWidth() + "x" + view.getHeight() + " shown " + view.isShown();
    }

    /** The watchlist's group tabs, in order. */
    private static List<String> groupTabs(MainActivity main) {
        return AppDriver.texts(main.findViewById(R.id.head_indicator));
    }

    /** The rows a screen's list adapter makes, each its texts joined. */
    private static List<String> listRows(View root) {
        List<String> rows = new java.util.ArrayList<>();
        android.widget.ListView list = listIn(root);
        if (list == null || list.getAdapter() == null) return rows;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = AppDriver.texts(list.getAdapter().getView(i, null, list));
            rows.add(String.join(" ", texts));
        }
        return rows;
    }

    private static android.widget.ListView listIn(View view) {
        if (view instanceof android.widget.ListView) return (android.widget.ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first fragment of a class (by simple name) under a fragment manager. */
    private static androidx.fragment.app.Fragment fragmentOf(androidx.fragment.app.FragmentManager manager, String name) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (f.getClass().getSimpleName().equals(name)) return f;
            androidx.fragment.app.Fragment found = f.isAdded() ? fragmentOf(f.getChildFragmentManager(), name) : null;
            if (found != null) return found;
        }
        return null;
    }

    private static View fragmentView(androidx.fragment.app.FragmentManager manager, String name) {
        androidx.fragment.app.Fragment f = fragmentOf(manager, name);
        return f == null ? null : f.getView();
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

    /** A search result row's add icon → 添加到分组 → the chooser's 自选 group (listed with + 新建分组) → 确定. */
    private void addToWatchGroup(Activity search, View row) {
        assertTrue("the add button", AppDriver.inWindow(row.findViewById(R.id.iv_option)));
        row.findViewById(R.id.iv_option).performClick();
        assertTrue("the add tile offers the groups",
                app.waitFor(() -> AppDriver.inWindow(screen(search).findViewById(R.id.tv_down)), 10));
        screen(search).findViewById(R.id.tv_down).performClick();
        app.waitFor(() -> false, 2);
        Dialog chooser = ShadowDialog.getLatestDialog();
        View group = startingWith(chooser.getWindow().getDecorView(), "自选(");
        assertTrue("the chooser lists the user's group and 新建分组, shown: " + AppDriver.texts(chooser.getWindow().getDecorView()),
                AppDriver.inWindow(group) && AppDriver.inWindow(AppDriver.findText(chooser.findViewById(R.id.add_group), "+ 新建分组")));
        itemOf(group).performClick();
        assertTrue("确定", AppDriver.inWindow(chooser.findViewById(R.id.tv_button_right)));
        chooser.findViewById(R.id.tv_button_right).performClick();
        app.waitFor(() -> false, 2);
    }

    /** The rates (the plate's, the leading stock's) on a list's cards or rows that lie in the window, each with how it reads on the ground drawn under it. */
    private static Map<String, Float> ratesRead(ViewGroup cards) {
        Map<String, Float> reads = new LinkedHashMap<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            for (int id : new int[] {R.id.tv_plate_up_down_rate, R.id.tv_stock_up_down_range, R.id.tv_stock_up_down_rate}) {
                TextView rate = cards.getChildAt(i).findViewById(id);
                if (AppDriver.inWindow(rate) && rate.length() > 0) reads.put(i + " " + rate.getText(), AppDriver.drawnContrast(rate));
            }
        }
        return reads;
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
