package com.priroren.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.main.fragment.TradeTabFragment;
import com.priroren.stock.activity.pager.HKUSHotConceptActivity;
import com.priroren.stock.activity.stockdetail.futures.view.activity.FuturesActivity;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.futures.account.FuturesAccountActivity;
import com.priroren.stock.push.NotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stockserver.FuturesRoutes;
import stockserver.Market;
import stockserver.Users;

/**
 * The futures and push jobs: a futures contract found by the search opens its detail with the
 * quote the server computed; the order screen's price follows the price the server pushes; a
 * notification push of each type opens its screen and reports its click.
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesPushJobsTest {

    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void close() {
        driver.close();
    }

    @Test
    public void futuresContractFromSearchOpensWithServerQuote() throws Exception {
        MainActivity main = driver.startMain();
        signIn(driver.server.users.byMobile("13800138001"));
        main.findViewById(R.id.search_stock).performClick();
        Activity search = driver.follow(main);
        // The row the search lists for the contract; its click (LocalSearchActivity2.onItemClick,
        // isFutures != 0) opens the futures detail by contract code and name
        FuturesRoutes.Contract contract = driver.server.futures.contract("HSI2612");
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        ((EditText) search.findViewById(R.id.et_seach)).setText(contract.contractCode);
        assertTrue("the search lists the contract",
                driver.waitFor(() -> AppDriver.findText(results, contract.contractName) != null, 10));
        View row = AppDriver.findText(results, contract.contractName);
        while (row.getParent() != results) row = (View) row.getParent();
        row.performClick();
        Activity detail = driver.follow(search);
        assertEquals(FuturesActivity.class, detail.getClass());

        View screen = detail.getWindow().getDecorView();
        String last = contract.price(contract.last());
        assertTrue("the server's last price " + last + " shows in the window: " + AppDriver.texts(screen),
                driver.waitFor(() -> AppDriver.inWindow(AppDriver.findText(screen, last)), 10));
        assertTrue("its change shows", AppDriver.inWindow(AppDriver.findText(screen, contract.signed(contract.change()))));
        // at night (the skin the app starts in) the header's figures (最高, 开盘, 成交量...) and their names read on their ground
        RecyclerView figures = detail.findViewById(R.id.rv_top_info_des);
        assertTrue("the header's figures: " + AppDriver.texts(figures), driver.waitFor(() -> AppDriver.inWindow(AppDriver.findText(figures, "最高")), 10));
        for (int i = 0; i < figures.getChildCount(); i++) {
            for (int id : new int[] {R.id.item_tv, R.id.number_value}) {
                assertTrue(AppDriver.texts(figures.getChildAt(i)) + " reads", AppDriver.readable(figures.getChildAt(i).findViewById(id)));
            }
        }
        // The minutes chart has its height, and the bottom bar lies at the window's foot
        View chart = detail.findViewById(R.id.time_image);
        // It holds the day's minutes, once their answer comes, on a scale of their own low to high
        // (its average line, the minutes' turnover over their lots, lies between them), not one down to 0
        java.lang.reflect.Field source = com.priroren.stock.image.basic.TimeImageView.class.getDeclaredField("dataSource");
        source.setAccessible(true);
        com.priroren.stock.data.entity.IEntityData[] points = new com.priroren.stock.data.entity.IEntityData[1];
        assertTrue("the minutes chart", driver.waitFor(() -> {
            AppDriver.scrollTo(chart);
            try {
                points[0] = (com.priroren.stock.data.entity.IEntityData) source.get(chart);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            return AppDriver.inWindow(chart) && chart.getHeight() > 100 && points[0] != null;
        }, 20));
        double scale = Math.pow(10, contract.priceDigits);
        assertTrue("the chart's range " + points[0].minPrice() + "..." + points[0].maxPrice(), points[0].size() == contract.minutes.size()
                && points[0].minPrice() == Math.round(contract.low() * scale) && points[0].maxPrice() == Math.round(contract.high() * scale));
        View bar = detail.findViewById(R.id.myStockBtn);
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue("the bottom bar's 加自选", AppDriver.inWindow(AppDriver.findText(bar, "加自选")) && bar.getGlobalVisibleRect(seen)
                && seen.bottom == screen.getHeight());
        // The trade block below the chart titles its tabs with their counts once the user's positions
        // answer (request 772, after the index's quote), and the app then opens 普通持仓 where the
        // contract has a 日内持仓 tab. Without it (the contract's 日内融 not yet known) the panel under the
        // tabs stays closed: the user taps 普通持仓 and scrolls to the position (data/futures.json: 2 lots
        // long at 17180), valued at the last price
        assertTrue("the trade block's answer: " + AppDriver.texts(screen),
                driver.waitFor(() -> AppDriver.texts(screen).stream().anyMatch(t -> t.startsWith("当前委托(")), 20));
        boolean tab = driver.waitFor(() -> {
            TextView t = AppDriver.findText(screen, "普通持仓");
            if (t != null) AppDriver.scrollTo(t);
            return AppDriver.inWindow(t);
        }, 5);
        assertTrue("the 普通持仓 tab: " + AppDriver.texts(screen), tab);
        TextView normal = AppDriver.findText(screen, "普通持仓");
        ViewGroup strip = (ViewGroup) normal.getParent();
        int chosen = ((com.priroren.stock.ui.component.tablefixheaders.TabSegment) strip.getParent()).getSelectedIndex();
        com.priroren.stock.ui.component.ExpandableLayout panel = detail.findViewById(R.id.ll_tab_expand_panel);
        if (chosen != strip.indexOfChild(normal) || !panel.isExpanded()) normal.performClick();
        // at night the tabs, 普通持仓 in the code's chosen colour, read on the tab bar's ground
        for (int i = 0; i < strip.getChildCount(); i++) {
            assertTrue(AppDriver.texts(strip.getChildAt(i)) + " reads", AppDriver.readable(strip.getChildAt(i)));
        }
        String profit = String.format(java.util.Locale.ROOT, "%.2f", (contract.last() - 17180) * 2 * contract.multiplier);
        boolean shown = driver.waitFor(() -> {
            TextView cell = AppDriver.findText(screen, profit);
            if (cell != null) AppDriver.scrollTo(cell);
            return AppDriver.inWindow(cell);
        }, 10);
        assertTrue("the position's profit " + profit + " in the window: " + AppDriver.texts(screen), shown);

        // The contract's price changes on the stand-in: its quote socket (8992) pushes it, the page's
        // header shows the new price and change within seconds, and the page's price (its positions'
        // now price, FuturesActivity.showToast) reads it: the position is valued at the new price
        double moved = contract.last() + 25 * Double.parseDouble(contract.priceStep);
        driver.server.futures.setPrice(contract, moved);
        String movedProfit = String.format(java.util.Locale.ROOT, "%.2f", (moved - 17180) * 2 * contract.multiplier);
        View header = detail.findViewById(R.id.n2131301755);
        AppDriver.scrollTo(header);
        assertTrue("the header's new price " + contract.price(moved) + ": " + AppDriver.texts(header), driver.waitFor(() ->
                AppDriver.inWindow(AppDriver.findText(header, contract.price(moved)))
                        && AppDriver.inWindow(AppDriver.findText(header, contract.signed(contract.change()))), 5));
        assertTrue("the position valued at " + contract.price(moved) + ": " + AppDriver.texts(screen), driver.waitFor(() -> {
            TextView cell = AppDriver.findText(screen, movedProfit);
            if (cell != null) AppDriver.scrollTo(cell);
            return AppDriver.inWindow(cell);
        }, 5));
    }

    /**
     * A contract that gains 日内融 while its page is open: the trade block turns from two tabs to
     * three (日内持仓 first), and its 普通持仓 tab then shows the position valued at the latest price.
     */
    @Test
    public void futuresTradeBlockTakesTheDayTradeTabWhenTheContractGainsIt() throws Exception {
        FuturesRoutes.Contract contract = driver.server.futures.contract("HSI2612");
        contract.isDlp = 0;
        MainActivity main = driver.startMain();
        signIn(driver.server.users.byMobile("13800138001"));
        main.findViewById(R.id.search_stock).performClick();
        Activity search = driver.follow(main);
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        ((EditText) search.findViewById(R.id.et_seach)).setText(contract.contractCode);
        assertTrue("the search lists the contract",
                driver.waitFor(() -> AppDriver.findText(results, contract.contractName) != null, 10));
        View row = AppDriver.findText(results, contract.contractName);
        while (row.getParent() != results) row = (View) row.getParent();
        row.performClick();
        FuturesActivity detail = (FuturesActivity) driver.follow(search);
        View screen = detail.getWindow().getDecorView();
        assertTrue("two tabs: " + AppDriver.texts(screen), driver.waitFor(() -> AppDriver.texts(screen).stream().anyMatch(t -> t.startsWith("当前委托(")), 20)
                && AppDriver.findText(screen, "普通持仓") != null && AppDriver.texts(screen).stream().noneMatch(t -> t.startsWith("日内持仓")));
        // the user opens 普通持仓 and sees the position (data/futures.json: 2 lots long at 17180)
        AppDriver.findText(screen, "普通持仓").performClick();
        String profit = String.format(java.util.Locale.ROOT, "%.2f", (contract.last() - 17180) * 2 * contract.multiplier);
        assertTrue("the position's profit " + profit + ": " + AppDriver.texts(screen), driver.waitFor(() -> {
            TextView cell = AppDriver.findText(screen, profit);
            if (cell != null) AppDriver.scrollTo(cell);
            return AppDriver.inWindow(cell);
        }, 10));
        // the contract now has 日内融; the page asks again for the contract and its quote (as on a reconnect)
        contract.isDlp = 1;
        assertTrue("three tabs: " + AppDriver.texts(screen), driver.waitFor(() -> {
            detail.netChanged(true);
            return AppDriver.texts(screen).stream().anyMatch(t -> t.startsWith("日内持仓("));
        }, 20));
        double moved = contract.last() + 25 * Double.parseDouble(contract.priceStep);
        driver.server.futures.setPrice(contract, moved);
        String movedProfit = String.format(java.util.Locale.ROOT, "%.2f", (moved - 17180) * 2 * contract.multiplier);
        TextView normal = AppDriver.findText(screen, "普通持仓");
        ViewGroup strip = (ViewGroup) normal.getParent();
        com.priroren.stock.ui.component.ExpandableLayout panel = detail.findViewById(R.id.ll_tab_expand_panel);
        if (((com.priroren.stock.ui.component.tablefixheaders.TabSegment) strip.getParent()).getSelectedIndex() != strip.indexOfChild(normal)
                || !panel.isExpanded()) normal.performClick();
        assertTrue("the position valued at " + contract.price(moved) + ": " + AppDriver.texts(screen), driver.waitFor(() -> {
            TextView cell = AppDriver.findText(screen, movedProfit);
            if (cell != null) AppDriver.scrollTo(cell);
            return AppDriver.inWindow(cell);
        }, 10));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void futuresAccountShowsEquityOfItsPositions() throws Exception {
        MainActivity main = driver.startMain();
        signIn(driver.server.users.byMobile("13800138001"));
        // An open sell of a lot above the last price, left by the contract page (TradeJobsTest places one there)
        FuturesRoutes.Contract open = driver.server.futures.contract("HSI2612");
        FuturesRoutes.Order order = new FuturesRoutes.Order();
        order.orderNo = "700001";
        order.contractCode = open.contractCode;
        order.bs = "S";
        order.price = open.price(open.last() + 100 * Double.parseDouble(open.priceStep));
        order.quantity = 1;
        order.status = "open";
        java.lang.reflect.Field owner = FuturesRoutes.Order.class.getDeclaredField("account");
        owner.setAccessible(true);
        java.lang.reflect.Field data = FuturesRoutes.class.getDeclaredField("data");
        data.setAccessible(true);
        java.lang.reflect.Field accounts = data.get(driver.server.futures).getClass().getDeclaredField("accounts");
        accounts.setAccessible(true);
        owner.set(order, ((List<?>) accounts.get(data.get(driver.server.futures))).get(0));
        driver.server.futures.orders.add(order);
        // The trade page's futures account entry (YlTotalTradePageViewModel.openFutureAccount)
        FuturesAccountActivity.start(main);
        Activity account = driver.follow(main);
        View screen = account.getWindow().getDecorView();
        // data/futures.json: 86000 HKD cash and 2 lots of HSI2612 long at 17180, valued at the last price
        FuturesRoutes.Contract contract = driver.server.futures.contract("HSI2612");
        String equity = String.format(java.util.Locale.ROOT, "%.2f", 86000 + (contract.last() - 17180) * 2 * contract.multiplier);
        assertTrue("the equity " + equity + " and the position's row on screen: " + AppDriver.texts(screen),
                driver.waitFor(() -> AppDriver.inWindow(AppDriver.findText(screen, equity))
                        && AppDriver.inWindow(AppDriver.findText(screen, contract.contractName)), 10));

        // 当日委托 -> 进行中的委托: the open order's row and its 撤单 inside the window; 撤单, confirmed, cancels it
        View tab = AppDriver.findText(screen, "当日委托(1)");
        assertTrue("the 当日委托 tab", AppDriver.inWindow(tab));
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        driver.idle();
        assertTrue("the open order on screen: " + AppDriver.texts(screen), driver.waitFor(() ->
                AppDriver.inWindow(AppDriver.findText(screen, "进行中的委托(1)")) && AppDriver.inWindow(AppDriver.findText(screen, order.price))
                        && AppDriver.inWindow(AppDriver.findText(screen, "撤单")), 10));
        AppDriver.findText(screen, "撤单").performClick();
        View confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View ok = AppDriver.findText(confirm, "确定");
        while (!ok.hasOnClickListeners()) ok = (View) ok.getParent();
        ok.performClick();
        assertTrue("cancelled", driver.waitFor(() -> "cancelled".equals(order.status), 10));
        assertTrue("the list drops it", driver.waitFor(() -> AppDriver.findText(screen, "进行中的委托(1)") == null, 10));
    }

    @Test
    public void notificationPushOfEachTypeOpensItsScreen() throws Exception {
        driver.startMain();
        signIn(driver.server.users.byMobile("13800138001"));
        Application app = RuntimeEnvironment.getApplication();
        Market.Stock stock = driver.server.market.find("00700", "5");
        String main = ".activity.main.MainActivity", detail = ".activity.pager.StockQuotaDetailV2Activitiy", web = ".activity.pager.WebActivity";
        // PushManager's types: 1 the app, 2/8/13 a stock, 3/14/16 a web page, 4/7/9-12 a page of
        // the main screen, 5 a live room, 6 a forum topic, 15 a hot concept
        // (the main screen with its tab: 4 the watchlist, 7 the A-share trade and 9-12 trading the trade tab)
        String[] expected = {main, detail, web, main + " 0", ".live.view.LiveActivity", ".activity.pager.TopicActivity", main + " 3",
                detail, main + " 3", main + " 3", main + " 3", main + " 3", detail, web, ".activity.pager.HKUSHotConceptActivity", web};
        List<Intent> started = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (int type = 1; type <= 16; type++) {
            JSONObject push = new JSONObject()
                    .put("type", String.valueOf(type))
                    .put("market", stock.market).put("exchange", stock.market).put("innercode", String.valueOf(stock.innerCode))
                    .put("code", stock.code).put("name", stock.name).put("symbol", stock.code)
                    .put("url", "https://news.example/" + type).put("title", "push " + type)
                    .put("id", "7").put("mid", "3").put("roomstatus", 1).put("roomtype", 0).put("plateid", 852001).put("platetype", 0)
                    .put("pushid", "p" + type).put("pushtype", String.valueOf(type)).put("pushtime", "2026-12-14 10:00");
            while (shadowOf(app).getNextStartedActivity() != null) {
                // screens started before this push
            }
            // What the push SDK does when the user opens a notification
            UMessage message = new UMessage();
            message.custom = push.toString();
            new NotificationClickHandler().dealWithCustomAction(app, message);
            driver.idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertNotNull("push type " + type + " opens a screen", next);
            String opened = next.getComponent().getShortClassName() + (next.hasExtra("menuIndex") ? " " + next.getIntExtra("menuIndex", -1) : "");
            assertEquals("push type " + type, expected[type - 1], opened);
            ids.add("p" + type);
            started.add(next);
        }
        // Type 9 shows the trade tab; type 15 the hot concept it names
        MainActivity trade = driver.open(MainActivity.class, started.get(8));
        assertTrue("the trade tab shows", trade.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TradeTabFragment && f.isAdded() && !f.isHidden()));
        ActivityRequestContext concept = (ActivityRequestContext) started.get(14).getSerializableExtra("initRequest");
        assertEquals("852001 0", concept.getPlateid() + " " + concept.getHKOrUS());
        HKUSHotConceptActivity hotPage = driver.open(HKUSHotConceptActivity.class, started.get(14));
        View hot = hotPage.getWindow().getDecorView();
        // its header from the server's answer (856): data/plates.json's 平台经济, 1 rising, 1 falling, and its stocks below
        assertTrue("the concept's page: " + AppDriver.texts(hot), driver.waitFor(() -> AppDriver.inWindow(AppDriver.findText(hot, "平台经济"))
                && stockRowShown(hotPage.findViewById(R.id.pull_listview)), 15));
        assertTrue(driver.waitFor(() -> driver.server.futures.pushClicks.size() == 16, 5));
        List<String> reported = new ArrayList<>();
        for (Map<String, String> click : driver.server.futures.pushClicks) reported.add(click.get("pushid"));
        assertTrue("every opened push is reported: " + reported, reported.containsAll(ids));
        // type 15 for a US concept (platetype 1) opens its page from request 410: data/plates.json's 新能源车
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started before this push
        }
        UMessage us = new UMessage();
        us.custom = new JSONObject().put("type", "15").put("plateid", "872002").put("platetype", 1).toString();
        new NotificationClickHandler().dealWithCustomAction(app, us);
        driver.idle();
        HKUSHotConceptActivity usPage = driver.open(HKUSHotConceptActivity.class, shadowOf(app).getNextStartedActivity());
        View usConcept = usPage.getWindow().getDecorView();
        assertTrue("the US concept's page: " + AppDriver.texts(usConcept),
                driver.waitFor(() -> AppDriver.inWindow(AppDriver.findText(usConcept, "新能源车"))
                        && stockRowShown(usPage.findViewById(R.id.pull_listview)), 15));
    }

    /** A stock row of a concept's list (its name) lies in the window. */
    private static boolean stockRowShown(ViewGroup list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name instanceof TextView && ((TextView) name).length() > 0 && AppDriver.inWindow(name)) return true;
        }
        return false;
    }

    /** Signs in through the app's session code with a token the server issued. */
    private void signIn(Users.User user) {
        UserData data = new UserData();
        data.setUserId(user.userId);
        data.setUserName(user.userName);
        data.setMobile(user.mobile);
        data.setUserToken(driver.server.users.signIn(user));
        UserSession.onLoginSuccess(data, RuntimeEnvironment.getApplication());
    }
}
