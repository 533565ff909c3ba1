package com.priroren.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.fragment.trade.TradeForeignRealBuyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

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
        app.tab(main, 4);
        assertTrue("登录/注册 in the window", AppDriver.inWindow(main.findViewById(R.id.tv_not_login)));
        main.findViewById(R.id.tv_not_login).performClick();
        app.signIn(app.follow(main), "13800138003", "pass8003");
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
        assertTrue("refused: " + lastToast(), app.waitFor(() -> "委托数量必须是100的整数倍".equals(lastToast()), 5));
        assertEquals(held, account.holding("00700").quantity);

        order(root, last, "100");
        assertTrue("the trade password asked (" + lastToast() + ")", app.waitFor(() -> shownDialog(R.id.et_password) != null, 10));
        Dialog password = shownDialog(R.id.et_password);
        assertTrue("its field in the window", AppDriver.inWindow(password.findViewById(R.id.et_password)));
        ((EditText) password.findViewById(R.id.et_password)).setText("135790");
        assertTrue("its 确定 in the window", AppDriver.inWindow(password.findViewById(R.id.tv_auth_sure)));
        password.findViewById(R.id.tv_auth_sure).performClick();
        assertTrue("the password accepted", app.waitFor(() -> !password.isShowing(), 10));
        order(root, last, "100");
        assertTrue("the buy fills (" + lastToast() + ")", app.waitFor(() -> String.valueOf(lastToast()).startsWith("委托已成交"), 10));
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
        String bought = lastToast();
        order(sell, last, null);
        assertTrue("the sell fills (" + lastToast() + ")", app.waitFor(() -> !bought.equals(lastToast()) && String.valueOf(lastToast()).startsWith("委托已成交"), 10));
        assertEquals(held + 100 - Integer.parseInt(quantity), account.holding("00700").quantity);
        assertEquals(cash + (Integer.parseInt(quantity) - 100) * tencent.last(), account.cash("HKD"), 0.01);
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

    /** A limit order on the order page: price, quantity (null: the one filled in), its button, and the confirm dialog where it shows. */
    private void order(View root, String price, String quantity) {
        for (int id : new int[] {R.id.priceEdit, R.id.numEdit, R.id.buy_button}) {
            AppDriver.scrollTo(root.findViewById(id));
            assertTrue("the order page's " + root.getResources().getResourceEntryName(id) + " in the window", AppDriver.inWindow(root.findViewById(id)));
        }
        ((EditText) root.findViewById(R.id.priceEdit)).setText(price);
        if (quantity != null) ((EditText) root.findViewById(R.id.numEdit)).setText(quantity);
        app.idle();
        root.findViewById(R.id.buy_button).performClick();
        app.idle();
        Dialog confirm = shownDialog(R.id.rl_order_confirm);
        if (confirm == null) return;
        assertTrue("its 确定 in the window", AppDriver.inWindow(confirm.findViewById(R.id.rl_order_confirm)));
        confirm.findViewById(R.id.rl_order_confirm).performClick();
        app.idle();
    }

    /** The newest dialog on screen that holds a view. */
    private static Dialog shownDialog(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) return dialogs.get(i);
        }
        return null;
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() != null) {
            List<String> texts = AppDriver.texts(toast.getView());
            return texts.isEmpty() ? null : texts.get(0);
        }
        return ShadowToast.getTextOfLatestToast();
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
}
