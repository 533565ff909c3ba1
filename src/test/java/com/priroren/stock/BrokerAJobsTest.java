package com.priroren.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.pager.StockNowPositionDetailsActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.activity.pager.yl.YLEntrustDetailActivity;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.BSPointBean;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.view.StockDetailQuoteFragment;
import com.priroren.stock.data.entity.AccountFunctionMoreData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.KeyValueItemData;
import com.priroren.stock.data.entity.StockImageElement;
import com.priroren.stock.fragment.trade.TradeForeignRealBuyFragment;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.TradeEntrustRecordListTjzActivity;
import com.priroren.stock.ui.component.PullToRefreshListView;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import stockserver.Market;
import stockserver.TradeRoutes;

/**
 * The jobs of broker A (盈录, the My tab's 盈陆证券 card) against the stand-in server, signed in as
 * users.json's 13800138003, who holds accounts.json's 盈录 account (ylAccounts).
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerAJobsTest {

    private AppDriver app;
    private MainActivity main;
    private TradeRoutes.YlAccount account;

    /** The program's start, then the My tab's 登录/注册 and the sign-in page with the number and its password. */
    @Before
    public void signIn() throws Exception {
        app = new AppDriver();
        main = app.startMain();
        app.signIn(main, "13800138003", "pass8003");
        account = app.server.trade.ylAccounts.get(0);
    }

    @After
    public void close() {
        app.close();
    }

    /**
     * 我的 → 盈陆证券 → 交易: the stock search, the order page of the 盈录 account. A quantity that is no
     * whole number of lots is refused by the page; a buy asks the trade password first (error_no 1),
     * then fills; from 交易 again, a sell of half the holding (1/2) fills.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tradeOfTheYlCardBuysAndSellsOnTheYlAccount() throws Exception {
        Market.Stock tencent = app.server.market.find("00700", "5");
        int held = account.holding("00700").quantity;
        double cash = account.cash("HKD");
        String last = Market.price(tencent, tencent.last());
        Activity page = orderPage("00700");
        View root = orderView(page);
        // 现金可买: the whole lots that the cash not held by open buys pays for
        double free = cash - app.server.trade.ylOrders.stream().filter(o -> "open".equals(o.status) && "B".equals(o.bs)
                && "HKD".equals(o.stock.currency)).mapToDouble(o -> o.price * o.quantity).sum();
        String canBuy = String.valueOf((int) (free / (tencent.last() * 100)) * 100);
        List<String> shown = AppDriver.texts(root);
        assertTrue("现金可买 " + canBuy + ": " + shown, shown.indexOf("现金可买：") >= 0 && canBuy.equals(shown.get(shown.indexOf("现金可买：") + 1)));
        order(root, last, "150");
        assertTrue("refused: " + TradeJobsTest.lastToast(), app.waitFor(() -> "委托数量必须是100的整数倍".equals(TradeJobsTest.lastToast()), 5));
        assertEquals(held, account.holding("00700").quantity);

        order(root, last, "100");
        unlock();
        order(root, last, "100");
        assertTrue("the buy fills (" + TradeJobsTest.lastToast() + ")", app.waitFor(() -> String.valueOf(TradeJobsTest.lastToast()).startsWith("委托已成交"), 10));
        assertTrue("the page closes", app.waitFor(page::isFinishing, 5));
        assertEquals(held + 100, account.holding("00700").quantity);

        Activity again = orderPage("00700");
        View sell = orderView(again);
        assertTrue("卖出 in the window", AppDriver.inWindow(sell.findViewById(R.id.sellRbtn)));
        sell.findViewById(R.id.sellRbtn).performClick();
        app.idle();
        waitForOrderPage(again, tencent);
        // 1/2: half the shares the holding has to sell, in whole lots
        View half = sell.findViewById(R.id.halfBtn);
        AppDriver.scrollTo(half);
        assertTrue("1/2 in the window", AppDriver.inWindow(half));
        half.performClick();
        String quantity = String.valueOf((held + 100) / 2 / 100 * 100);
        assertEquals(quantity, ((EditText) sell.findViewById(R.id.numEdit)).getText().toString());
        String bought = TradeJobsTest.lastToast();
        order(sell, last, null);
        assertTrue("the sell fills (" + TradeJobsTest.lastToast() + ")", app.waitFor(() -> !bought.equals(TradeJobsTest.lastToast()) && String.valueOf(TradeJobsTest.lastToast()).startsWith("委托已成交"), 10));
        assertEquals(held + 100 - Integer.parseInt(quantity), account.holding("00700").quantity);
        assertEquals(cash + (Integer.parseInt(quantity) - 100) * tencent.last(), account.cash("HKD"), 0.01);
    }

    /** 我的 → 盈陆证券 → 交易: a code typed with a space after it finds the stock, as the code alone does. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ylTradeSearchFindsACodeTypedWithASpaceAfterIt() throws Exception {
        openYlCard().get(0).performClick();
        Activity search = app.follow(main);
        ((EditText) search.findViewById(R.id.search_input)).setText("00700 ");
        ListView results = search.findViewById(R.id.search_result_list);
        assertTrue("the search's rows", app.waitFor(() -> results.getChildCount() > 0
                && AppDriver.texts(results.getChildAt(0)).contains("00700"), 10));
    }

    /** 我的 → 盈陆证券 → 交易, the stock searched by its code and picked: its order page. */
    private Activity orderPage(String code) throws Exception {
        View trade = openYlCard().get(0);
        trade.performClick();
        Activity search = app.follow(main);
        EditText input = search.findViewById(R.id.search_input);
        assertTrue("the search field in the window", AppDriver.inWindow(input));
        input.setText(code);
        ListView results = search.findViewById(R.id.search_result_list);
        assertTrue("the search's rows", app.waitFor(() -> results.getChildCount() > 0
                && AppDriver.inWindow(results.getChildAt(0).findViewById(R.id.trade_foreign_search)), 10));
        assertTrue("the row names the stock", AppDriver.texts(results.getChildAt(0)).contains(code));
        results.getChildAt(0).findViewById(R.id.trade_foreign_search).performClick();
        Activity page = app.follow(search);
        waitForOrderPage(page, app.server.market.find(code));
        return page;
    }

    private void waitForOrderPage(Activity page, Market.Stock stock) {
        assertTrue("the order page's data", app.waitFor(() -> {
            TextView name = orderView(page).findViewById(R.id.stockNameTxt);
            return !page.isFinishing() && name != null && name.getText().toString().contains(stock.name);
        }, 20));
    }

    private static View orderView(Activity page) {
        for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof TradeForeignRealBuyFragment) return f.getView();
        }
        return page.getWindow().getDecorView();
    }

    /** An order on the order page: price (null: none, as a market or odd-lot order has), quantity (null: the one filled in), its button, and the confirm dialog where it shows. */
    private void order(View root, String price, String quantity) {
        for (int id : price == null ? new int[] {R.id.numEdit, R.id.buy_button} : new int[] {R.id.priceEdit, R.id.numEdit, R.id.buy_button}) {
            AppDriver.scrollTo(root.findViewById(id));
            assertTrue("the order page's " + root.getResources().getResourceEntryName(id) + " in the window", AppDriver.inWindow(root.findViewById(id)));
        }
        if (price != null) ((EditText) root.findViewById(R.id.priceEdit)).setText(price);
        if (quantity != null) ((EditText) root.findViewById(R.id.numEdit)).setText(quantity);
        app.idle();
        root.findViewById(R.id.buy_button).performClick();
        app.idle();
        Dialog confirm = TradeJobsTest.shownDialog(R.id.rl_order_confirm);
        if (confirm == null) return;
        assertTrue("its 确定 in the window", AppDriver.inWindow(confirm.findViewById(R.id.rl_order_confirm)));
        confirm.findViewById(R.id.rl_order_confirm).performClick();
        app.idle();
    }

    /** The trade password asked (error_no 1): 135790 and its 确定, which unlock the account for the sign-in. */
    private void unlock() {
        assertTrue("the trade password asked (" + TradeJobsTest.lastToast() + ")", app.waitFor(() -> TradeJobsTest.shownDialog(R.id.et_password) != null, 10));
        Dialog password = TradeJobsTest.shownDialog(R.id.et_password);
        assertTrue("its field in the window", AppDriver.inWindow(password.findViewById(R.id.et_password)));
        ((EditText) password.findViewById(R.id.et_password)).setText("135790");
        assertTrue("its 确定 in the window", AppDriver.inWindow(password.findViewById(R.id.tv_auth_sure)));
        password.findViewById(R.id.tv_auth_sure).performClick();
        assertTrue("the password accepted", app.waitFor(() -> !password.isShowing(), 10));
    }

    /**
     * 我的 → 盈陆证券 → 交易 → 阿里巴巴's order page: a 条件单 (request 527) asks the trade password; one
     * whose quantity is no whole number of lots is refused with the server's text; 200 shares at a
     * trigger below the last price wait with the 盈录 account's condition orders (条件单提交成功).
     * Then a 碎股单 (isodd 1) of 40 shares, less than a lot, fills at the market. The price falls to the
     * trigger: 更多 → 条件单 (已触发条件单, 536) lists the condition order 触发成功 with the buy it placed,
     * which filled on the 盈录 account.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ylOrderPagePlacesAConditionOrderAndAnOddLot() throws Exception {
        Market.Stock ali = app.server.market.find("09988", "5");
        String trigger = Market.price(ali, ali.last() - 2);
        int conditions = app.server.trade.ylConditions.size();
        Activity page = orderPage("09988");
        View root = orderView(page);
        tap(root.findViewById(R.id.condition__rdobtn));
        order(root, trigger, "200");
        unlock();
        order(root, trigger, "150");
        assertTrue("refused: " + TradeJobsTest.lastToast(), app.waitFor(() -> "委托数量须为每手股数的整数倍".equals(TradeJobsTest.lastToast()), 10));
        order(root, trigger, "200");
        assertTrue("条件单提交成功 (" + TradeJobsTest.lastToast() + ")", app.waitFor(() -> "条件单提交成功".equals(TradeJobsTest.lastToast()), 10));
        assertTrue("the page closes", app.waitFor(page::isFinishing, 5));
        assertEquals(conditions + 1, app.server.trade.ylConditions.size());
        TradeRoutes.Condition placed = app.server.trade.ylConditions.get(conditions);
        assertTrue("the 盈录 account's buy of " + ali.name, placed.account == account && placed.stock == ali && "B".equals(placed.bs));
        assertEquals(Double.parseDouble(trigger), Double.parseDouble(placed.triggerPrice), 0);
        assertEquals("200", placed.quantity);
        assertEquals("waiting", 0, placed.status);

        Activity odd = orderPage("09988");
        View lot = orderView(odd);
        tap(lot.findViewById(R.id.fragmentaryStockRdobtn));
        order(lot, null, "40");
        assertTrue("the odd lot fills (" + TradeJobsTest.lastToast() + ")", app.waitFor(() -> String.valueOf(TradeJobsTest.lastToast()).startsWith("委托已成交"), 10));
        assertEquals(40, account.holding("09988").quantity);

        app.server.market.setPrice(ali, Double.parseDouble(trigger));
        Activity more = ylMore();
        assertTrue(function(more, "条件单"));
        Activity triggered = open(more, "条件单");
        View list = triggered.getWindow().getDecorView();
        assertTrue("the triggered order and its buy: " + AppDriver.texts(list), app.waitFor(() -> AppDriver.onScreen(list, ali.name)
                && AppDriver.onScreen(list, "触发成功") && AppDriver.onScreen(list, placed.orderPrice) && AppDriver.onScreen(list, "200"), 10));
        assertEquals(240, account.holding("09988").quantity);
    }

    /** A view brought into the window and tapped. */
    private void tap(View view) {
        AppDriver.scrollTo(view);
        assertTrue(view.getResources().getResourceEntryName(view.getId()) + " in the window", AppDriver.inWindow(view));
        view.performClick();
        app.idle();
    }

    /** The My tab, its 盈陆证券 tab tapped: the card opened and funded, its four services (mytab.json's serviceItems). */
    private List<View> openYlCard() {
        app.tab(main, 0);
        app.tab(main, 4);
        View tab = main.findViewById(R.id.cl_account_yl);
        AppDriver.scrollTo(tab);
        assertTrue("盈陆证券 in the window", app.waitFor(() -> AppDriver.onScreen(tab, "盈陆证券"), 10));
        tab.performClick();
        List<View> services = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            services.add(main.findViewById(main.getResources().getIdentifier("include_security_" + i, "id", main.getPackageName())));
        }
        String[] names = {"交易", "新股中心", "更多", "立即入金"};
        assertTrue("the opened card's services: " + AppDriver.texts(main.getWindow().getDecorView()), app.waitFor(() -> {
            for (int i = 0; i < names.length; i++) {
                AppDriver.scrollTo(services.get(i));
                if (!AppDriver.texts(services.get(i)).contains(names[i]) || !AppDriver.inWindow(services.get(i))) return false;
            }
            return true;
        }, 10));
        return services;
    }

    /**
     * The live room (opened from its push) for the 盈录 holder, whose futures account is funded too
     * (khAuditStatus 5, futureDepositStatus 1): 交易持仓 opens the room's trade panel; its 港美股
     * tab's 当前持仓 lists the account's holdings (request 533), and a position's 详情 opens
     * 实盘-当前持仓明细 (GET /Trade/PositionDetail): its shares and the buy that opened it, whose
     * 详情 opens 委托明细 (YLEntrustDetailActivity).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void liveRoomsTradePanelOpensTheYlPositionsDetail() throws Exception {
        Activity room = tradePanel();
        View decor = room.getWindow().getDecorView();
        AppDriver.tapText(decor, "当前持仓");
        TradeRoutes.Holding held = account.holdings.get(0);
        Market.Stock stock = app.server.market.find(held.symbol, held.market);
        String shares = String.valueOf(held.quantity);
        assertTrue("the holding in 当前持仓: " + AppDriver.texts(decor), app.waitFor(() -> AppDriver.onScreen(decor, stock.name)
                && AppDriver.onScreen(row(AppDriver.findText(decor, stock.name)), shares), 10));
        AppDriver.tapText(row(AppDriver.findText(decor, stock.name)), "详情");
        Activity detail = app.follow(room);
        assertEquals(StockNowPositionDetailsActivity.class, detail.getClass());
        View page = detail.getWindow().getDecorView();
        assertTrue("the position and the buy that opened it: " + AppDriver.texts(page), app.waitFor(() ->
                AppDriver.onScreen(page, "实盘-当前持仓明细") && AppDriver.onScreen(page, stock.name)
                        && AppDriver.onScreen(page, shares) && AppDriver.onScreen(page, "买入"), 10));
        // the buy's 详情: 委托明细 (/nztradeproxy/order/queryorderdetail.ashx), the order filled in full
        AppDriver.tapText(page, "详情");
        Activity order = app.follow(detail);
        assertEquals(YLEntrustDetailActivity.class, order.getClass());
        View screen = order.getWindow().getDecorView();
        assertTrue("the order and its fill: " + AppDriver.texts(screen), app.waitFor(() -> AppDriver.onScreen(screen, "委托明细")
                && AppDriver.onScreen(screen, stock.name) && AppDriver.onScreen(screen, "已成交")
                && AppDriver.onScreen(screen, "成交明细") && AppDriver.onScreen(screen, shares), 10));
    }

    /**
     * The live room's trade panel, its 当前委托: the 盈录 account's open order (ylOrders' 90003, 美团)
     * is listed; its 撤单, confirmed (确认撤单吗?), first asks the trade password, then cancels it on
     * the server (request 231, /nztradeproxy/order/cancel.ashx) and its row leaves the list.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void liveRoomsTradePanelCancelsTheYlOrder() throws Exception {
        TradeRoutes.Order open = app.server.trade.ylOrders.stream().filter(o -> "90003".equals(o.orderNo)).findFirst().get();
        assertEquals("open", open.status);
        String name = open.stock.name;
        Activity room = tradePanel();
        View decor = room.getWindow().getDecorView();
        AppDriver.tapText(decor, "当前委托");
        assertTrue("the open order in 当前委托: " + AppDriver.texts(decor), app.waitFor(() -> AppDriver.onScreen(decor, "撤单")
                && AppDriver.onScreen(row(AppDriver.findText(decor, "撤单")), name), 10));
        // the first 撤单 asks the trade password (error_no 1), which unlocks the account; 撤单 again cancels it
        cancel(decor);
        unlock();
        assertEquals("open", open.status);
        cancel(decor);
        assertTrue("the order cancelled (" + TradeJobsTest.lastToast() + ")", app.waitFor(() -> "cancelled".equals(open.status), 10));
        assertTrue("its row leaves the list: " + AppDriver.texts(decor), app.waitFor(() -> AppDriver.findText(decor, "撤单") == null, 10));
    }

    /** The listed order's 撤单, and 确定 on its 确认撤单吗?. */
    private void cancel(View decor) {
        AppDriver.tapText(row(AppDriver.findText(decor, "撤单")), "撤单");
        app.idle();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue("确认撤单吗? " + AppDriver.texts(confirm), AppDriver.onScreen(confirm, "确认撤单吗?"));
        AppDriver.tapText(confirm, "确定");
    }

    /** The live room (opened from its push), its chat's 交易持仓 tapped: the room with its trade panel's tabs. */
    private Activity tradePanel() throws Exception {
        Activity room = DiscoveryJobsTest.enterLiveRoom(app);
        View decor = room.getWindow().getDecorView();
        ChatLayout chat = room.findViewById(R.id.chat_layout);
        assertTrue("the room's chat", app.waitFor(() -> chat.getChatInfo() != null, 15));
        ImageView trade = image(chat.getInputLayout());
        assertTrue("交易持仓 in the window", AppDriver.inWindow(trade));
        trade.performClick();
        assertTrue("the trade panel's tabs", app.waitFor(() -> AppDriver.onScreen(decor, "港美股")
                && AppDriver.onScreen(decor, "期货") && AppDriver.onScreen(decor, "当前持仓"), 10));
        return room;
    }

    /** The first image under a view (the chat input's 交易持仓 button). */
    private static ImageView image(View root) {
        if (root instanceof ImageView) return (ImageView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ImageView found = image(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row a view lies in. */
    private static View row(View view) {
        while (view != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /**
     * 我的 → 盈陆证券 → 更多: 账户功能 lists request 738's functions (the account's functions in
     * accounts.json) under their sections; 交易记录 lists the 盈录 account's orders (228), and a filled
     * one's row opens it with its execution (230).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ylMoreListsItsFunctionsAndItsTradeRecordOpensAnOrder() throws Exception {
        Activity more = ylMore();
        View screen = more.getWindow().getDecorView();
        for (String name : new String[] {"交易", "交易记录", "历史持仓", "条件单", "资金", "每日对账单", "资金存入", "资金提取", "收费", "收费标准", "安全", "交易密码"}) {
            assertTrue(name + " in the window: " + AppDriver.texts(screen), function(more, name));
        }
        Activity records = open(more, "交易记录");
        View list = records.getWindow().getDecorView();
        Market.Stock apple = app.server.market.find("AAPL", "7");
        Market.Stock alibaba = app.server.market.find("09988", "5");
        Market.Stock meituan = app.server.market.find("03690", "5");
        assertTrue("the account's orders: " + AppDriver.texts(list), app.waitFor(() -> AppDriver.onScreen(list, "委托记录")
                && AppDriver.onScreen(list, apple.name) && AppDriver.onScreen(list, meituan.name) && AppDriver.onScreen(list, "成交价格")
                && AppDriver.onScreen(list, "委托价格") && AppDriver.onScreen(list, "买入"), 10));
        assertTrue("the older ones further down", position(listOf(records), alibaba.name) > position(listOf(records), apple.name));
        tapRow(listOf(records), apple.name);
        Activity order = app.follow(records);
        View fills = order.getWindow().getDecorView();
        assertTrue("the order and its execution: " + AppDriver.texts(fills), app.waitFor(() -> AppDriver.onScreen(fills, "实盘-成交明细")
                && AppDriver.onScreen(fills, apple.name) && AppDriver.onScreen(fills, "已成交") && AppDriver.onScreen(fills, "限价单")
                && AppDriver.onScreen(fills, "205.50") && AppDriver.onScreen(fills, "50"), 10));
        order.findViewById(R.id.title_back_btn).performClick();
        assertTrue(order.isFinishing());
        // 筛选 from 5 days ago to today: the server's orders of those days alone
        Dialog range = filter(records);
        tap(range.findViewById(R.id.startLayout));
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate from = LocalDate.now().minusDays(5);
        picker.updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        tap(range.findViewById(R.id.confirm_btn));
        assertTrue("the range's orders: " + AppDriver.texts(list), app.waitFor(() -> position(listOf(records), alibaba.name) < 0
                && AppDriver.onScreen(list, apple.name) && AppDriver.onScreen(list, meituan.name), 10));
    }

    /** The title bar's 筛选, tapped: the dialog it opens. */
    private Dialog filter(Activity screen) {
        tap(screen.findViewById(R.id.talk_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("筛选 opens its dialog", dialog != null && dialog.isShowing());
        return dialog;
    }

    /**
     * 更多 → 历史持仓: the 盈录 account's position that its fills brought back to none (236), its profit;
     * its row opens 历史持仓明细 (/TradeData/HisPositionDetail) with its buy and its sell.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ylMoreHistoryPositionOpensTheClosedPositionsDetails() throws Exception {
        // a look at 我的 → 模拟交易 first (it sets the process's trade to 模拟) leaves 盈录's 历史持仓 its own
        app.simulatedAccount(main).onBackPressed();
        app.idle();
        Activity more = ylMore();
        assertTrue(function(more, "历史持仓"));
        Activity positions = open(more, "历史持仓");
        View list = positions.getWindow().getDecorView();
        TradeRoutes.Closed closed = app.server.trade.closedPositions.stream().filter(c -> c.account == account).findFirst().orElse(null);
        assertNotNull("the data closes a position", closed);
        String profit = String.format(java.util.Locale.ROOT, "%.2f", (closed.sellPrice - closed.buyPrice) * closed.quantity);
        assertTrue("the closed position and its profit " + profit + ": " + AppDriver.texts(list), app.waitFor(() -> AppDriver.onScreen(list, "历史持仓")
                && AppDriver.onScreen(list, closed.stock.name) && shows(list, profit) && AppDriver.onScreen(list, closed.openDate), 10));
        // the row's 明细 part (its name opens the stock's page)
        View row = positions.findViewById(R.id.rl_row1_trade_foreign_history_position);
        assertTrue("the row in the window", AppDriver.inWindow(row));
        row.performClick();
        Activity detail = app.follow(positions);
        View shown = detail.getWindow().getDecorView();
        assertTrue("its buy and its sell: " + AppDriver.texts(shown), app.waitFor(() -> AppDriver.onScreen(shown, "历史持仓明细")
                && AppDriver.onScreen(shown, closed.stock.name) && shows(shown, profit)
                && shows(shown, "买入") && shows(shown, "卖出"), 10));
        detail.findViewById(R.id.title_back_btn).performClick();
        assertTrue(detail.isFinishing());
    }

    /**
     * 更多: a link (资金存入) opens its web page; 条件单: 已触发条件单 lists the 盈录 account's condition order that triggered (536); 每日对账单
     * the months of this year on which its orders filled; 交易密码 offers to change or reset the trade
     * password that the account's user has set (251).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ylMoreListsTriggeredConditionsStatementsAndTheTradePassword() throws Exception {
        Activity more = ylMore();
        // a link of the list (type 0): its web page, which loads nothing here
        assertTrue(function(more, "资金存入"));
        String deposit = null;
        for (Object item : ((BaseQuickAdapter<?, ?>) functions(more).getAdapter()).getData()) {
            if (item instanceof AccountFunctionMoreData.FundListBean && "资金存入".equals(((AccountFunctionMoreData.FundListBean) item).getName())) {
                deposit = ((AccountFunctionMoreData.FundListBean) item).getUrl();
            }
        }
        clickable(AppDriver.findText(functions(more), "资金存入")).performClick();
        Intent web = shadowOf(more).getNextStartedActivity();
        assertNotNull("资金存入 opens its page", web);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(deposit, ((ActivityRequestContext) web.getSerializableExtra("initRequest")).getUrl());
        assertTrue(function(more, "条件单"));
        Activity triggered = open(more, "条件单");
        View list = triggered.getWindow().getDecorView();
        TradeRoutes.Condition fired = app.server.trade.ylConditions.stream().filter(c -> c.account == account && c.status == 1).findFirst().orElse(null);
        assertNotNull("the data holds a triggered condition order", fired);
        assertTrue("the triggered condition order: " + AppDriver.texts(list), app.waitFor(() -> AppDriver.onScreen(list, "已触发条件单")
                && AppDriver.onScreen(list, fired.stock.name) && AppDriver.onScreen(list, "触发成功") && AppDriver.onScreen(list, fired.orderPrice)
                && AppDriver.onScreen(list, "委托价格") && AppDriver.onScreen(list, fired.triggerTime.substring(0, 10)), 10));
        // 筛选 触发失败: the server has none refused; the empty list's words read on its ground
        View choices = filter(triggered).getWindow().getDecorView();
        AppDriver.tapText(choices, "触发失败");
        AppDriver.tapText(choices, "确定");
        assertTrue("暂无触发记录: " + AppDriver.texts(list), app.waitFor(() -> position(listOf(triggered), fired.stock.name) < 0
                && AppDriver.onScreen(list, "暂无触发记录") && AppDriver.readable(AppDriver.findText(list, "暂无触发记录")), 10));
        triggered.findViewById(R.id.title_back_btn).performClick();
        assertTrue(triggered.isFinishing());

        assertTrue(function(more, "每日对账单"));
        Activity daily = open(more, "每日对账单");
        View statements = daily.getWindow().getDecorView();
        TreeSet<String> months = new TreeSet<>();
        for (TradeRoutes.Order o : app.server.trade.ylOrders) {
            if (o.account == account && o.filled > 0 && o.filledTime.startsWith(LocalDate.now().getYear() + "-")) {
                months.add(o.filledTime.substring(0, 4) + "年" + o.filledTime.substring(5, 7) + "月");
            }
        }
        assertTrue("日结单 and this year's months " + months + ": " + AppDriver.texts(statements), app.waitFor(() -> AppDriver.onScreen(statements, "日结单")
                && (months.isEmpty() || AppDriver.onScreen(statements, months.last())), 10));
        for (String month : months) assertTrue(month, AppDriver.findText(statements, month) != null);
        daily.findViewById(R.id.backView).performClick();
        assertTrue(daily.isFinishing());

        assertTrue(function(more, "交易密码"));
        Activity password = open(more, "交易密码");
        View options = password.getWindow().getDecorView();
        assertTrue("修改交易密码 and 忘记交易密码: " + AppDriver.texts(options), app.waitFor(() -> AppDriver.onScreen(options, "交易密码")
                && AppDriver.onScreen(options, "修改交易密码") && AppDriver.onScreen(options, "忘记交易密码"), 10));
    }

    /**
     * A buy, then 更多 → 每日对账单: the newest day's 查看 (the storage allowed) fetches that day's statement
     * from the server, a PDF of the 盈录 account's fills of the day, and 打开方式 offers the file to a PDF viewer.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ylDailyStatementDownloadsTheDaysFillsAndOffersTheFile() throws Exception {
        // a buy that fills today: this year's list has a day whatever the date (the seeded fills are days back)
        Activity page = orderPage("00700");
        Market.Stock tencent = app.server.market.find("00700", "5");
        order(orderView(page), Market.price(tencent, tencent.last()), "100");
        unlock();
        order(orderView(page), Market.price(tencent, tencent.last()), "100");
        assertTrue("the buy fills", app.waitFor(page::isFinishing, 10));
        List<TradeRoutes.Order> fills = new ArrayList<>();
        for (TradeRoutes.Order o : app.server.trade.ylOrders) {
            if (o.account == account && o.filled > 0 && o.filledTime.startsWith(LocalDate.now().getYear() + "-")) fills.add(o);
        }
        assertFalse("the account has fills this year", fills.isEmpty());
        String day = fills.stream().map(o -> o.filledTime.substring(0, 10)).max(String::compareTo).get();
        String month = day.substring(0, 4) + "年" + day.substring(5, 7) + "月";
        Activity more = ylMore();
        assertTrue(function(more, "每日对账单"));
        Activity daily = open(more, "每日对账单");
        View screen = daily.getWindow().getDecorView();
        assertTrue("the newest month " + month + ": " + AppDriver.texts(screen), app.waitFor(() -> AppDriver.onScreen(screen, month), 10));
        clickable(AppDriver.findText(screen, month)).performClick();
        app.idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        View open = ((View) AppDriver.findText(screen, day).getParent()).findViewById(R.id.tv_state_day);
        assertTrue("the day's 查看 in the window", AppDriver.inWindow(open));
        open.performClick();
        Activity pdf = app.follow(daily);
        assertEquals(day + "日结单", String.valueOf(((TextView) pdf.findViewById(R.id.title_name)).getText()));
        View openWay = pdf.findViewById(R.id.open_way_btn);
        assertTrue("打开方式 in the window", AppDriver.inWindow(openWay));
        // once the file is down, 打开方式 hands it to a PDF viewer through the app's FileProvider (file_paths.xml: cache-path ".")
        Intent[] view = new Intent[1];
        assertTrue("打开方式 offers the statement: " + TradeJobsTest.lastToast(), app.waitFor(() -> {
            openWay.performClick();
            view[0] = shadowOf(pdf).getNextStartedActivity();
            return offeredSize(pdf, view[0]) > 0;
        }, 10));
        app.idle(); // the tap's DebouncingOnClickListener enables taps again
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("application/pdf", view[0].getType());
        assertEquals("com.priroren.stock.fileprovider", view[0].getData().getAuthority());
        // the statement is kept in the app's own storage (cache-path), not on the shared storage other apps read
        assertFalse("no statement on shared storage", new File(Environment.getExternalStorageDirectory(), "com.priroren.stock/pdf").exists());
        String file = new String(Files.readAllBytes(new File(pdf.getCacheDir(),
                view[0].getData().getPath().substring("/cache/".length())).toPath()), StandardCharsets.ISO_8859_1);
        assertTrue("a PDF of the account: " + file, file.startsWith("%PDF-") && file.contains(account.fundAccountId) && file.contains(day));
        for (TradeRoutes.Order o : fills) {
            assertEquals("the fill " + o.orderNo + " of " + o.filledTime, o.filledTime.startsWith(day), file.contains(o.filledTime + "  " + o.stock.code));
        }
    }

    /** The size of the file that an intent offers, as its provider tells a viewer (0 where none is offered). */
    private static long offeredSize(Activity screen, Intent view) {
        if (view == null) return 0;
        try (Cursor c = screen.getContentResolver().query(view.getData(), null, null, null, null)) {
            return c != null && c.moveToFirst() ? c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE)) : 0;
        }
    }

    /**
     * 更多 → 历史持仓 → the closed position's row opens its stock's page, whose 日K marks the 盈录
     * account's fills of that stock (a signed-in 盈录 holder asks the K-line's B/S marks as broker
     * type 1): the buy on its day's bar, market.json's date as many days back as the fill is from
     * today. A long press on 分时's minute of 10:16 puts the cross line on it; on that bar it shows
     * the buy's price and shares over the period row; each is followed by a move of the finger. The
     * strip's count, tapped, opens 委托记录 (TradeEntrustRecordListTjzActivity) with that order.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dayKMarksTheYlBuyAndItsMarkOpensTheOrder() throws Exception {
        Activity positions = open(ylMore(), "历史持仓");
        TradeRoutes.Closed closed = app.server.trade.closedPositions.stream().filter(c -> c.account == account).findFirst().get();
        TradeRoutes.Order buy = app.server.trade.ylOrders.stream().filter(o -> o.stock == closed.stock && "B".equals(o.bs)).findFirst().get();
        View list = positions.getWindow().getDecorView();
        assertTrue("the closed position: " + AppDriver.texts(list), app.waitFor(() -> AppDriver.onScreen(list, closed.stock.name), 10));
        AppDriver.tapText(list, closed.stock.name);
        FragmentActivity page = (FragmentActivity) app.follow(positions);
        assertTrue("the stock's chart", app.waitFor(() -> StockDetailJobsTest.chartOf(page) != null, 10));
        StockDetailQuoteFragment chart = StockDetailJobsTest.chartOf(page);
        View periods = page.findViewById(R.id.periodLayout);
        AppDriver.scrollTo(periods);
        // 分时: a long press on the minute of 10:16, then a move along the chart
        int[] minute = {-1};
        assertTrue("the time-share's 10:16", app.waitFor(() -> {
            try {
                IEntityData drawn = StockDetailJobsTest.drawn(chart);
                for (int i = 0; drawn != null && i < drawn.size(); i++) {
                    if (drawn.elementAt(i).getTimestamp().endsWith("101600")) minute[0] = i;
                }
                return minute[0] >= 0;
            } catch (Exception e) {
                return false;
            }
        }, 10));
        longPressAndMove(page, chart, minute[0], null, null);
        AppDriver.tapText(periods, "日K");
        String day = LocalDate.parse(app.server.market.date).minusDays(ChronoUnit.DAYS.between(
                LocalDate.parse(buy.filledTime.substring(0, 10)), LocalDate.now())).toString().replace("-", "");
        int[] bar = {-1};
        assertTrue("the buy marks the bar of " + day, app.waitFor(() -> {
            try {
                IEntityData drawn = StockDetailJobsTest.drawn(chart);
                for (int i = 0; drawn != null && i < drawn.size(); i++) {
                    List<BSPointBean.DataBean> marks = ((StockImageElement) drawn.elementAt(i)).getBsPointList();
                    if (marks != null && marks.stream().anyMatch(m -> buy.orderNo.equals(m.getOrderNo()))) bar[0] = i;
                }
                return bar[0] >= 0 && drawn.elementAt(bar[0]).getTimestamp().startsWith(day);
            } catch (Exception e) {
                return false;
            }
        }, 10));
        longPressAndMove(page, chart, bar[0], "价格 " + Market.price(buy.stock, buy.execPrice) + "  数量 " + buy.filled, null);
        View count = page.findViewById(R.id.tv_show);
        assertTrue("its count in the window", AppDriver.inWindow(count));
        count.performClick();
        Activity records = app.follow(page);
        assertEquals(TradeEntrustRecordListTjzActivity.class, records.getClass());
        View screen = records.getWindow().getDecorView();
        assertTrue("the order: " + AppDriver.texts(screen), app.waitFor(() -> AppDriver.onScreen(screen, "委托记录")
                && AppDriver.onScreen(screen, buy.stock.name) && AppDriver.onScreen(screen, "买入")
                && AppDriver.onScreen(screen, Market.price(buy.stock, buy.execPrice)) && AppDriver.onScreen(screen, "已成交"), 10));
    }

    /**
     * 交易: a buy of 00700, then a sell of the whole holding, both filled today; 更多 → 历史持仓 → the
     * closed position opens the stock's page. The buy's fill moved to 10:16, a long press on 分时's
     * 10:16 shows the buy in the strip, counted 1. 日K's bar of today holds both marks; a long press
     * on it, the finger moved along: the strip shows the buy and the sell, and its count, in the
     * window, opens 委托记录 with both orders.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dayKBarWithABuyAndASellOpensBothOrders() throws Exception {
        Market.Stock tencent = app.server.market.find("00700", "5");
        String last = Market.price(tencent, tencent.last());
        Activity page = orderPage("00700");
        order(orderView(page), last, "100");
        unlock();
        order(orderView(page), last, "100");
        assertTrue("the buy fills", app.waitFor(page::isFinishing, 10));
        Activity again = orderPage("00700");
        View sell = orderView(again);
        sell.findViewById(R.id.sellRbtn).performClick();
        app.idle();
        waitForOrderPage(again, tencent);
        order(sell, last, String.valueOf(account.holding("00700").quantity));
        assertTrue("the sell fills", app.waitFor(() -> account.holding("00700") == null, 10));
        List<TradeRoutes.Order> both = new ArrayList<>();
        for (TradeRoutes.Order o : app.server.trade.ylOrders) {
            if (o.stock == tencent && o.filled > 0 && o.filledTime.startsWith(LocalDate.now().toString())) both.add(o);
        }
        assertEquals("a buy and a sell today", 2, both.size());
        both.get(0).filledTime = both.get(0).filledTime.substring(0, 11) + "10:16:00"; // a minute the time-share has
        both.get(1).filledTime = both.get(1).filledTime.substring(0, 11) + "10:30:00"; // the sell on another minute, whatever the clock
        Activity positions = open(ylMore(), "历史持仓");
        View list = positions.getWindow().getDecorView();
        assertTrue("the closed position: " + AppDriver.texts(list), app.waitFor(() -> AppDriver.onScreen(list, tencent.name), 10));
        AppDriver.tapText(list, tencent.name);
        FragmentActivity stock = (FragmentActivity) app.follow(positions);
        assertTrue("the stock's chart", app.waitFor(() -> StockDetailJobsTest.chartOf(stock) != null, 10));
        StockDetailQuoteFragment chart = StockDetailJobsTest.chartOf(stock);
        View periods = stock.findViewById(R.id.periodLayout);
        AppDriver.scrollTo(periods);
        int[] minute = {-1};
        assertTrue("the buy marks 10:16", app.waitFor(() -> {
            try {
                IEntityData drawn = StockDetailJobsTest.drawn(chart);
                for (int i = 0; drawn != null && i < drawn.size(); i++) {
                    if (drawn.elementAt(i).getTimestamp().endsWith("101600")) minute[0] = i;
                }
                return minute[0] >= 0 && ((StockImageElement) drawn.elementAt(minute[0])).getBsPointList().size() == 1;
            } catch (Exception e) {
                return false;
            }
        }, 10));
        longPressAndMove(stock, chart, minute[0], "价格 " + Market.price(tencent, both.get(0).execPrice) + "  数量 100", "1");
        AppDriver.tapText(periods, "日K");
        int[] bar = {-1};
        assertTrue("today's bar holds both", app.waitFor(() -> {
            try {
                IEntityData drawn = StockDetailJobsTest.drawn(chart);
                List<BSPointBean.DataBean> marks = drawn == null || drawn.size() == 0 ? null
                        : ((StockImageElement) drawn.elementAt(drawn.size() - 1)).getBsPointList();
                bar[0] = drawn == null ? -1 : drawn.size() - 1;
                return marks != null && marks.size() == 2;
            } catch (Exception e) {
                return false;
            }
        }, 10));
        longPressAndMove(stock, chart, bar[0], "价格 " + Market.price(tencent, both.get(0).execPrice) + "  数量 " + both.get(0).filled, null);
        View count = stock.findViewById(R.id.tv_show);
        assertTrue("its count in the window", AppDriver.inWindow(count) && "2".contentEquals(((TextView) count).getText()));
        count.performClick();
        Activity records = app.follow(stock);
        assertEquals(TradeEntrustRecordListTjzActivity.class, records.getClass());
        View screen = records.getWindow().getDecorView();
        assertTrue("both orders: " + AppDriver.texts(screen), app.waitFor(() -> AppDriver.onScreen(screen, "委托记录")
                && AppDriver.onScreen(screen, "买入") && AppDriver.onScreen(screen, "卖出"), 10));
    }

    /**
     * AAPL from the stock search; a long press on its chart, the finger moved along: on 分时 the
     * panel's 均价 lies near the minute's price (as the chart's line); on 日K its 涨跌幅 is the bar's
     * change on the bar before; 五日 draws five days of 390 minutes, its 涨跌幅 against the close
     * before the first of them.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chartPanelReadsUsAverageDayChangeAndFiveDays() throws Exception {
        Market.Stock apple = app.server.market.find("AAPL", "7");
        app.tab(main, 0);
        main.findViewById(R.id.search_stock).performClick();
        Activity search = app.follow(main);
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        ((EditText) search.findViewById(R.id.et_seach)).setText(apple.code);
        assertTrue("the search lists " + apple.name, app.waitFor(() -> AppDriver.findText(results, apple.name) != null, 10));
        View row = AppDriver.findText(results, apple.name);
        while (row.getParent() != results) row = (View) row.getParent();
        row.performClick();
        FragmentActivity page = (FragmentActivity) app.follow(search);
        assertTrue("the stock's chart", app.waitFor(() -> StockDetailJobsTest.chartOf(page) != null, 10));
        StockDetailQuoteFragment chart = StockDetailJobsTest.chartOf(page);
        View periods = page.findViewById(R.id.periodLayout);
        AppDriver.scrollTo(periods);
        IEntityData minutes = pressed(page, chart, 390, 0.3);
        double price = minutes.elementAt(panelIndex(chart)).getClose() / 100.0;
        assertEquals("均价 near " + price, price, panel(chart, "均价"), price * 0.05);
        AppDriver.tapText(periods, "日K");
        IEntityData days = pressed(page, chart, app.server.market.dayBars(apple).size(), 0.5);
        int i = panelIndex(chart);
        double before = days.elementAt(i - 1).getClose(), change = (days.elementAt(i).getClose() - before) * 100 / before;
        assertEquals("日K's 涨跌幅 of bar " + i, change, panel(chart, "涨跌幅"), 0.011);
        AppDriver.tapText(periods, "五日");
        IEntityData five = pressed(page, chart, 5 * 390, 0.1);
        List<Market.Bar> bars = app.server.market.dayBars(apple);
        before = bars.get(bars.size() - 6).close * 100;
        change = (five.elementAt(panelIndex(chart)).getClose() - before) * 100 / before;
        assertEquals("五日's 涨跌幅 against " + before, change, panel(chart, "涨跌幅"), 0.011);
    }

    /** Once the chart draws count points, a long press on the point at that share of its width, moved along (longPressAndMove). */
    private IEntityData pressed(FragmentActivity page, StockDetailQuoteFragment chart, int count, double share) throws Exception {
        IEntityData[] drawn = {null};
        assertTrue(count + " points drawn", app.waitFor(() -> {
            try {
                drawn[0] = StockDetailJobsTest.drawn(chart);
                return drawn[0] != null && drawn[0].size() == count;
            } catch (Exception e) {
                return false;
            }
        }, 10));
        View chartView = (View) StockDetailJobsTest.field(chart, "timeImageView");
        Rect plot = (Rect) StockDetailJobsTest.field(chartView, "chartRect");
        Method at = chartView.getClass().getDeclaredMethod("indexAtPoint", int.class, int.class);
        longPressAndMove(page, chart, (int) at.invoke(chartView, plot.left + (int) (plot.width() * share), plot.centerY()), null, null);
        return drawn[0];
    }

    private static int panelIndex(StockDetailQuoteFragment chart) throws Exception {
        return (Integer) StockDetailJobsTest.field(StockDetailJobsTest.field(chart, "timeImageView"), "indexPosition");
    }

    /** The number a row of the long press's panel shows. */
    @SuppressWarnings("unchecked")
    private static double panel(StockDetailQuoteFragment chart, String name) throws Exception {
        for (KeyValueItemData row : (List<KeyValueItemData>) StockDetailJobsTest.field(StockDetailJobsTest.field(chart, "klController"), "dataList")) {
            if (name.equals(row.getName())) return Double.parseDouble(row.getValue().replaceAll("[^0-9.-]", ""));
        }
        throw new AssertionError("no " + name);
    }

    /**
     * The stock search's 600519: portrait 分时, its 五档 column beside the chart, draws the day's 240
     * minutes in the chart view; a long press on the last of them puts the cross line on it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void timeShareLastMinuteTakesALongPress() throws Exception {
        Market.Stock s = app.server.market.find("600519");
        main.findViewById(R.id.search_stock).performClick();
        Activity search = app.follow(main);
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        ((EditText) search.findViewById(R.id.et_seach)).setText(s.code);
        assertTrue("the search lists " + s.name, app.waitFor(() -> AppDriver.findText(results, s.name) != null, 10));
        View row = AppDriver.findText(results, s.name);
        while (row.getParent() != results) row = (View) row.getParent();
        row.performClick();
        FragmentActivity page = (FragmentActivity) app.follow(search);
        assertTrue("the stock's chart", app.waitFor(() -> StockDetailJobsTest.chartOf(page) != null, 10));
        StockDetailQuoteFragment chart = StockDetailJobsTest.chartOf(page);
        AppDriver.scrollTo(page.findViewById(R.id.periodLayout));
        assertTrue("the day's 240 minutes", app.waitFor(() -> {
            try {
                IEntityData drawn = StockDetailJobsTest.drawn(chart);
                return drawn != null && drawn.size() == 240;
            } catch (Exception e) {
                return false;
            }
        }, 10));
        longPressAndMove(page, chart, 239, null, null);
    }

    /**
     * A long press on a bar or minute of the chart, then the finger moved 2 px along it and lifted
     * (DOWN, MOVE, UP): the cross line stands on it, then follows the finger; the strip over the
     * period row shows the text and its count (null: none asked) while the line is on it.
     */
    private void longPressAndMove(FragmentActivity page, StockDetailQuoteFragment chart, int bar, String shown, String count) throws Exception {
        View chartView = (View) StockDetailJobsTest.field(chart, "timeImageView");
        Method toX = chartView.getClass().getDeclaredMethod("indexToX", int.class);
        toX.setAccessible(true);
        Method at = chartView.getClass().getDeclaredMethod("indexAtPoint", int.class, int.class);
        Rect plot = (Rect) StockDetailJobsTest.field(chartView, "chartRect");
        int x = (int) toX.invoke(chartView, bar), y = plot.centerY();
        assertTrue("the bar in the chart at " + x, plot.contains(x, y) && x < chartView.getWidth() && AppDriver.inWindow(chartView));
        long t = SystemClock.uptimeMillis();
        chartView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        assertTrue("the cross line on " + bar, app.waitFor(() -> {
            try {
                return Integer.valueOf(bar).equals(StockDetailJobsTest.field(chartView, "indexPosition"))
                        && (shown == null || AppDriver.onScreen(page.getWindow().getDecorView(), shown))
                        && (count == null || count.contentEquals(((TextView) page.findViewById(R.id.tv_show)).getText()));
            } catch (Exception e) {
                return false;
            }
        }, 5));
        int to = x + 2 < plot.right ? x + 2 : x; // along the chart; the plot's last point has nothing on its right
        chartView.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, to, y, 0));
        app.idle();
        Object moved = at.invoke(chartView, to, y);
        assertEquals("the cross line at the finger", moved, StockDetailJobsTest.field(chartView, "indexPosition"));
        assertTrue(shown + " still in the window", shown == null || !moved.equals(bar) || AppDriver.onScreen(page.getWindow().getDecorView(), shown));
        chartView.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to, y, 0));
    }

    /** 我的 → 盈陆证券 → 更多: 账户功能, once request 738's functions show. */
    private Activity ylMore() throws Exception {
        openYlCard().get(2).performClick();
        Activity more = app.follow(main);
        assertTrue("账户功能 and its functions", app.waitFor(() -> AppDriver.onScreen(more.getWindow().getDecorView(), "账户功能")
                && functions(more).getAdapter().getItemCount() > 0, 10));
        return more;
    }

    private static RecyclerView functions(Activity more) {
        return more.findViewById(R.id.recycler_view);
    }

    /** Scrolls 账户功能 to the function or section of that name; answers whether it is in the window then. */
    private boolean function(Activity more, String name) {
        RecyclerView grid = functions(more);
        List<?> items = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            String shown = item instanceof AccountFunctionMoreData.TradeListBean ? ((AccountFunctionMoreData.TradeListBean) item).getName()
                    : item instanceof AccountFunctionMoreData.FundListBean ? ((AccountFunctionMoreData.FundListBean) item).getName()
                    : item instanceof AccountFunctionMoreData.FeeListBean ? ((AccountFunctionMoreData.FeeListBean) item).getName()
                    : item instanceof AccountFunctionMoreData.SecurityListBean ? ((AccountFunctionMoreData.SecurityListBean) item).getName()
                    : ((com.priroren.stock.data.entity.MultiHeaderEntity) item).getTitle();
            if (name.equals(shown)) grid.scrollToPosition(i);
        }
        return app.waitFor(() -> AppDriver.onScreen(grid, name), 2);
    }

    /** Taps a function of 账户功能 and answers the screen it opens. */
    private Activity open(Activity more, String name) throws Exception {
        clickable(AppDriver.findText(functions(more), name)).performClick();
        return app.follow(more);
    }

    private static ListView listOf(Activity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.pull_listview)).getRefreshableView();
    }

    /** The position of the list's row that shows the given text, or -1: each row as its adapter makes it. */
    private static int position(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (AppDriver.texts(list.getAdapter().getView(i, null, list)).contains(text)) return i;
        }
        return -1;
    }

    /** Taps the row of a list that shows the given text. */
    private void tapRow(ListView list, String text) {
        int position = position(list, text);
        assertTrue(text, position >= 0);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        app.idle();
    }

    /** Some text under a view holds the given words. */
    private static boolean shows(View root, String words) {
        return AppDriver.texts(root).stream().anyMatch(t -> t.contains(words));
    }

    private static View clickable(View view) {
        View v = view;
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        assertNotNull("a tappable view", v);
        return v;
    }
}
