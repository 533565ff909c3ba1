package com.priroren.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.pager.StockQuotaDetailV2Activitiy;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.activity.stockdetail.stock.StockDetailBottomOfNewsFragment;
import com.priroren.stock.ui.component.pager.PagerFragmentAdapter;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.StockDataContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stockserver.FuturesRoutes;
import stockserver.Market;

/**
 * Taps whose handlers test a bare id number, and screens whose layouts lacked what their code
 * reads.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutJobsTest {

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
    }

    @After
    public void close() {
        app.close();
    }

    /** Opens a stock's page as a watchlist row does (StockMarketUtil.openStockDetailFromContext). */
    private StockQuotaDetailV2Activitiy openStock(MainActivity main, Market.Stock s) throws Exception {
        StockDataContext row = new StockDataContext();
        row.setInnerCode(String.valueOf(s.innerCode));
        row.setStockCode(s.code);
        row.setStockName(s.name);
        row.setStockMarket(s.market);
        StockMarketUtil.openStockDetailFromContext(row);
        Activity page = app.follow(main);
        assertTrue(page instanceof StockQuotaDetailV2Activitiy);
        return (StockQuotaDetailV2Activitiy) page;
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The stock page's 加自选 (case 2131300246 of its click handler) adds the stock to the watchlist. */
    @Test
    public void stockPageAddsTheStockToTheWatchlist() throws Exception {
        MainActivity main = app.startMain();
        Market.Stock meituan = app.server.market.find("03690");
        StockQuotaDetailV2Activitiy page = openStock(main, meituan);
        assertTrue("the page's bottom bar's 加自选 lies in the window", app.waitFor(() -> AppDriver.inWindow(page.findViewById(R.id.myStockBtn)), 10));
        page.findViewById(R.id.myStockBtn).performClick();
        app.waitFor(() -> false, 3);
        page.finish();
        app.tab(main, 1);
        app.tab(main, 0);
        assertTrue("the watchlist shows the added stock, shown: " + AppDriver.texts(screen(main)),
                app.waitFor(() -> AppDriver.findText(screen(main), meituan.name) != null, 20));
    }

    /** The stock page's news group: its notices tab (radio_notice) lists the server's notices of the stock. */
    @Test
    @SuppressWarnings("unchecked")
    public void newsGroupNoticesTabListsTheStocksNotices() throws Exception {
        MainActivity main = app.startMain();
        Market.Stock moutai = app.server.market.find("600519");
        StockQuotaDetailV2Activitiy page = openStock(main, moutai);
        ViewPager pager = page.findViewById(R.id.vp);
        app.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1, 10);
        PagerFragmentAdapter adapter = (PagerFragmentAdapter) pager.getAdapter();
        Fragment news = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof StockDetailBottomOfNewsFragment) {
                pager.setCurrentItem(i);
                news = adapter.getItem(i);
            }
        }
        assertNotNull("the page has a news tab", news);
        View tab = news.getView();
        assertTrue(app.waitFor(() -> tab.findViewById(R.id.radio_notice).isShown(), 10));
        tab.findViewById(R.id.radio_notice).performClick();
        Map<String, Object> data = app.server.read("detail.json", Map.class);
        String notice = (String) ((List<Map<String, Object>>) ((Map<String, Object>) data.get("notices")).get(moutai.code)).get(0).get("title");
        assertTrue("the notices tab lists " + notice + " in the window, shown: " + AppDriver.texts(tab),
                app.waitFor(() -> AppDriver.inWindow(AppDriver.findText(tab, notice)), 10));
    }

    /**
     * A signed-in user opens the group manager (the watchlist's edit button): it lists each of the
     * user's groups; 新建分组 creates a group: the server takes it and the app's groups hold it.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void groupManagerCreatesAGroup() throws Exception {
        MainActivity main = app.startMain();
        app.tab(main, 4);
        main.findViewById(R.id.tv_not_login).performClick();
        Activity login = app.follow(main);
        app.signIn(login, "13800138001", "pass8001");
        app.tab(main, 0);

        assertTrue("the group manager's button", AppDriver.inWindow(main.findViewById(R.id.iv_edit)));
        main.findViewById(R.id.iv_edit).performClick();
        Activity manager = app.follow(main);
        RecyclerView groups = manager.findViewById(R.id.recycle);
        List<Map<String, Object>> listed = (List<Map<String, Object>>) app.server.read("watchlist.json", Map.class).get("groups");
        assertTrue("the manager lists each of the user's groups, shown: " + AppDriver.texts(screen(manager)),
                app.waitFor(() -> listed.stream().map(g -> named(groups, (String) g.get("groupName")))
                        .allMatch(t -> t != null && AppDriver.inWindow(AppDriver.findText(groups, t))), 10));
        View createEntry = manager.findViewById(R.id.layout_tips);
        assertTrue("新建分组 lies in the window", AppDriver.inWindow(createEntry) && AppDriver.inWindow(AppDriver.findText(createEntry, "新建分组")));
        createEntry.performClick();
        app.idle();
        Dialog create = ShadowDialog.getLatestDialog();
        EditText name = create.findViewById(R.id.content);
        assertTrue("the name box", AppDriver.inWindow(name));
        name.setText("科技");
        View ok = AppDriver.findText(create.getWindow().getDecorView(), "确定");
        assertTrue("确定 lies in the window", AppDriver.inWindow(ok));
        while (!ok.hasOnClickListeners() && ok.getParent() instanceof View) ok = (View) ok.getParent();
        ok.performClick();
        assertTrue("the new group comes back from the server into the app's groups",
                app.waitFor(() -> StockUtils.loadAllGroups().stream().anyMatch(g -> "科技".equals(g.getName())), 10));
    }

    /** A text under a view that is shown and laid out with a height. */
    private static boolean laidOut(View root, String text) {
        TextView shown = root == null ? null : AppDriver.findText(root, text);
        return shown != null && shown.isShown() && shown.getHeight() > 0;
    }

    /** A text under a view that lies in the window (AppDriver.inWindow). */
    /** A stock's page shows its order book (五档): the asks' prices in the level list, in the window. */
    @Test
    public void stockPageShowsItsLevels() throws Exception {
        MainActivity main = app.startMain();
        Market.Stock moutai = app.server.market.find("600519");
        StockQuotaDetailV2Activitiy page = openStock(main, moutai);
        List<String> asks = new ArrayList<>();
        for (int i = 1; i <= 5; i++) asks.add(Market.price(moutai, moutai.last() + i * moutai.priceStep));
        assertTrue("the level list holds the asks " + asks + ", shown: " + AppDriver.texts(screen(page)),
                app.waitFor(() -> asks.stream().allMatch(p -> laidOut(page.findViewById(R.id.five_list), p)), 20));
        // the levels stand beside the chart: the user swipes the quote tab down to them
        AppDriver.scrollTo(page.findViewById(R.id.five_list));
        assertTrue("the asks lie in the window", app.waitFor(() -> asks.stream().allMatch(p -> AppDriver.onScreen(page.findViewById(R.id.five_list), p)), 5));
    }

    /**
     * An HK stock's levels need the level-2 entitlement (canviewLevel2 and haslevel2, which no
     * user of the server holds): the page offers it instead (HKVIPTipView, LevelTwoAdvertising), and
     * its 立即开通 opens the offer's page.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void hkStockPageOffersLevel2ToAnUnentitledUser() throws Exception {
        MainActivity main = app.startMain();
        StockQuotaDetailV2Activitiy page = openStock(main, app.server.market.find("09988"));
        Map<String, Object> offer = (Map<String, Object>) ((Map<String, Object>) app.server.read("watchlist.json", Map.class).get("notices")).get("levelTwo");
        View tip = page.findViewById(R.id.hkVipView);
        assertTrue("the page offers " + offer.get("title") + ", shown: " + AppDriver.texts(screen(page)),
                app.waitFor(() -> AppDriver.onScreen(tip, (String) offer.get("title")) && AppDriver.onScreen(tip, (String) offer.get("buttonText")), 20));
        AppDriver.findText(tip, (String) offer.get("buttonText")).performClick();
        assertTrue(app.follow(page) instanceof WebActivity);
    }

    /**
     * A US stock's levels need the level-1 entitlement (haslevel): the page offers it instead
     * (UsVipView, LevelOneAdvertising) in the US offer's place, and not the HK offer; its 立即开通
     * opens the offer's page.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void usStockPageOffersLevel1ToAnUnentitledUser() throws Exception {
        MainActivity main = app.startMain();
        StockQuotaDetailV2Activitiy page = openStock(main, app.server.market.find("TSLA"));
        Map<String, Object> offer = (Map<String, Object>) ((Map<String, Object>) app.server.read("watchlist.json", Map.class).get("notices")).get("levelOne");
        View tip = page.findViewById(R.id.usVipView);
        assertTrue("the page offers " + offer.get("title") + ", shown: " + AppDriver.texts(screen(page)),
                app.waitFor(() -> AppDriver.onScreen(tip, (String) offer.get("title")) && AppDriver.onScreen(tip, (String) offer.get("buttonText")), 20));
        assertFalse("the HK offer is not shown", page.findViewById(R.id.hkVipView).isShown());
        AppDriver.findText(tip, (String) offer.get("buttonText")).performClick();
        assertTrue(app.follow(page) instanceof WebActivity);
    }

    /**
     * A futures contract's page, opened from the search as a user does, shows its levels: the asks'
     * prices in the level list, laid out (FuturesRoutes' Transaction answer, bidAskList).
     */
    @Test
    public void futuresPageShowsItsLevels() throws Exception {
        MainActivity main = app.startMain();
        main.findViewById(R.id.search_stock).performClick();
        Activity search = app.follow(main);
        FuturesRoutes.Contract contract = app.server.futures.contract("HSI2612");
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        ((EditText) search.findViewById(R.id.et_seach)).setText(contract.contractCode);
        assertTrue(app.waitFor(() -> AppDriver.findText(results, contract.contractName) != null, 10));
        View row = AppDriver.findText(results, contract.contractName);
        while (row.getParent() != results) row = (View) row.getParent();
        row.performClick();
        Activity page = app.follow(search);
        List<String> asks = new ArrayList<>();
        for (int i = 1; i <= 5; i++) asks.add(contract.price(contract.last() + i * Market.num(contract.priceStep)));
        assertTrue("the level list shows the asks " + asks + ", shown: " + AppDriver.texts(screen(page)),
                app.waitFor(() -> asks.stream().allMatch(p -> laidOut(page.findViewById(R.id.xw_five_deep), p)), 20));
        // below the chart: the user scrolls the page's scroll view to the list, whose asks then lie in the window
        View list = page.findViewById(R.id.xw_five_deep), scroll = page.findViewById(R.id.scrollView);
        assertTrue("the asks in the window", app.waitFor(() -> {
            int[] at = new int[2], port = new int[2];
            list.getLocationInWindow(at);
            scroll.getLocationInWindow(port);
            scroll.scrollBy(0, at[1] - port[1]);
            return asks.stream().allMatch(p -> AppDriver.inWindow(AppDriver.findText(list, p)));
        }, 5));
    }

    /** The stock page's summary strip (最高, 最低, 今开...) shows the day's high and low, laid out. */
    @Test
    public void stockPageSummaryStripShowsHighAndLow() throws Exception {
        MainActivity main = app.startMain();
        Market.Stock tencent = app.server.market.find("00700");
        StockQuotaDetailV2Activitiy page = openStock(main, tencent);
        String high = Market.price(tencent, tencent.high()), low = Market.price(tencent, tencent.low());
        assertTrue("the summary strip shows " + high + " and " + low + ", shown: " + AppDriver.texts(screen(page)),
                app.waitFor(() -> AppDriver.onScreen(page.findViewById(R.id.topRv), high) && AppDriver.onScreen(page.findViewById(R.id.topRv), low), 20));
        assertEquals("the quote tab stays at its top", 0, ((View) page.findViewById(R.id.nestedScrollView)).getScrollY());
    }

    /** The shown text under a view that is the given name, with or without its count: "自选(2)". */
    private static String named(View root, String name) {
        for (String t : AppDriver.texts(root)) {
            if (t.equals(name) || t.startsWith(name + "(")) return t;
        }
        return null;
    }

    /**
     * The groups' sync (StockUtils.syncGroups, on the server's list) after two groups were deleted
     * on another device, the other two reordered and one added there: each kept group keeps its
     * own stocks, and the one the device lacks throws nothing.
     */
    @Test
    public void groupSyncKeepsEachGroupsOwnStocks() throws Exception {
        app.startMain();
        var db = com.priroren.stock.db.helper.ActivityHelper.getInstance();
        for (var g : StockUtils.loadAllGroups()) db.delete(g);
        String[] symbols = {"600519", "00700", "AAPL", "09988"};
        for (int i = 0; i < symbols.length; i++) {
            var stock = new com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalBean();
            stock.setSymbol(symbols[i]);
            db.saveGroup(9101 + i, i, "组" + i, 1, true, false, new ArrayList<>(List.of(stock)));
        }
        List<com.priroren.stock.activity.main.fragment.optional.bean.GroupInfoBean.DataBean.ListBean> server = new ArrayList<>();
        for (int id : new int[] {9102, 9101, 9105}) {
            var group = new com.priroren.stock.activity.main.fragment.optional.bean.GroupInfoBean.DataBean.ListBean();
            group.setGroupId(id);
            group.setGroupName("组" + (id - 9101));
            group.setCount(1);
            group.setIsShow(1);
            server.add(group);
        }
        StockUtils.syncGroups(server, server.size());
        assertEquals("组0 keeps its stock", "600519", StockUtils.queryGroupItem(9101).getOptionalList().get(0).getSymbol());
        assertEquals("组1 keeps its stock", "00700", StockUtils.queryGroupItem(9102).getOptionalList().get(0).getSymbol());
    }
}
