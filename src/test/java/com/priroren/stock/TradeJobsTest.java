/*
 * Runs the app's trading screens end to end under Robolectric against the server that AppDriver
 * exposes as driver.server. Each test checks both what a user would see inside the window and what
 * the server recorded. Every test starts from signIn, which opens MainActivity and signs the user
 * in; most then log into the broker through loginBroker and walk menus, order pages, dialogs and
 * lists by tapping and typing. Cases are set up by writing the server's account, order and
 * condition objects directly, and results are read back from them. The helpers at the end find
 * views by text or id, lay lists out so they bind their rows, read private fields by reflection,
 * and follow each newly started activity in the order the taps started them.
 */
package com.priroren.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.activity.basic.SystemBasicVasWebActivity;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.main.fragment.TradeTabFragment;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.futures.account.FuturesAccountActivity;
import com.priroren.stock.futures.trade.detail.FuturesTradeDetailActivity;
import com.priroren.stock.fragment.all.WebFragment;
import com.priroren.stock.fragment.trade.brokerlogin.view.BrokerLoginFragment;
import com.priroren.stock.fragment.trade.brokerselect.view.BrokerSelectFragment;
import com.priroren.stock.fragment.trade.TradeForeignRealBuyFragment;
import com.priroren.stock.fragment.trade.detail_trade.TradeDetailCommonTJZFragment;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.AllAccountPageTjzFragment;
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.view.TjzAccountStockFragment;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.view.TjzStockListFragment;
import com.priroren.stock.fragment.trade.tjzaccount.trade_pwd.set_pwd.view.SetPwdActivity;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.util.StockUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stockserver.FuturesRoutes;
import stockserver.Market;
import stockserver.TradeRoutes;
import stockserver.Users;

/**
 * The trading jobs from the trade tab (MainActivity tab 3), against the stand-in server: the
 * broker login, an order, today's orders and cancel, the history, a condition order, the IPO centre.
 * The tests that check what lies inside the 320x470 window measure text as the screen does
 * (GraphicsMode NATIVE): the legacy mode gives each character 1 px and each line 41 px.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeJobsTest {

    /**
     * The broker fund account typed into every broker login here. It is also the key under which
     * the server keeps the SMS code it sends (smsCode), and the account SetPwdActivity is launched
     * for.
     */
    private static final String FUND_ACCOUNT = "86001";
    /** accounts.json's trade password: ChangePwdActivity's rule (8 to 15 characters, a capital letter and a digit). */
    private static final String TRADE_PASSWORD = "Trade1357";

    /**
     * Starts the app and owns the server. A new one is made for each test in signIn and released
     * in close.
     */
    private AppDriver driver;
    /**
     * The MainActivity the driver started. driver.follow(main) picks up each screen that a tap on
     * its tabs, menus or fragments starts, and page() searches its fragments for the trade tab's
     * current page.
     */
    private MainActivity main;
    /**
     * The server's trade account for the signed-in user. Tests read its cash, holdings and trade
     * password to check results, and set fields such as forceChangePwd, cash or a before the app
     * asks for them, so the app sees the changed state.
     */
    private TradeRoutes.Account account;

    /**
     * Runs before each test: starts MainActivity, signs in by phone and password, then looks the
     * account up. The lookup must come after the sign-in, because it keys on the token that
     * UserSession holds only once the sign-in has stored it.
     */
    @Before
    public void signIn() throws Exception {
        driver = new AppDriver();
        main = driver.startMain();
        driver.signIn(main, "13800138001", "pass8001");
        account = driver.server.trade.accountOf(UserSession.getUserToken());
    }

    /**
     * Runs after each test, also after a failed assertion, so the driver's app and server are
     * released before the next test's signIn makes new ones.
     */
    @After
    public void close() {
        driver.close();
    }

    /**
     * A wrong trade password must be refused with the server's message and must store no trade
     * token. The right password then goes through the SMS step for a new device and lands on the
     * account overview, with the order page's token equal to the broker login's.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void brokerLoginRefusesWrongPasswordThenLogsInWithSmsStep() {
        BrokerLoginFragment login = openBrokerLogin();
        // Each field and the submit button must lie inside the 320x470 window before anything is
        // typed, so the test fails if a user could not reach them without scrolling.
        for (int id : new int[] {R.id.et_fundID, R.id.et_pwd, R.id.tv_commit}) {
            assertTrue("the login form on screen", AppDriver.inWindow(login.getView().findViewById(id)));
        }
        type(login.getView(), R.id.et_fundID, FUND_ACCOUNT);
        // Six zeros is not TRADE_PASSWORD, so the first submit takes the refusal path.
        type(login.getView(), R.id.et_pwd, "000000");
        assertTrue("the typed fund account and password read on the form's night ground", AppDriver.readable(login.getView().findViewById(R.id.et_fundID))
                && AppDriver.readable(login.getView().findViewById(R.id.et_pwd)));
        login.getView().findViewById(R.id.tv_commit).performClick();
        // The login answers asynchronously, so the refusal is polled for as a toast carrying the
        // server's exact message instead of being read once right after the click.
        assertTrue("a wrong password is refused", driver.waitFor(() -> "交易密码错误".equals(lastToast()), 10));
        // A refused login must leave the second trade token empty. TextUtils.isEmpty also passes
        // for null, so either state counts as nothing stored.
        assertTrue(TextUtils.isEmpty(StockUtils.getTradeToken2()));

        // Only the password is retyped; the fund account from the first attempt stays in its field
        // and is sent again with the right password.
        type(login.getView(), R.id.et_pwd, TRADE_PASSWORD);
        login.getView().findViewById(R.id.tv_commit).performClick();
        // A new device: the server sends a code to the account's phone
        assertTrue("the SMS step", driver.waitFor(() -> !driver.server.trade.smsCode(FUND_ACCOUNT).isEmpty(), 10));
        assertTrue("the code's field on screen", driver.waitFor(() -> AppDriver.inWindow(login.getView().findViewById(R.id.et_verify_code)), 5));
        assertTrue("its four boxes lie in the field", AppDriver.boxesInside(login.getView().findViewById(R.id.et_verify_code)));
        assertTrue("the digits read on the night boxes", AppDriver.digitsRead(login.getView().findViewById(R.id.et_verify_code)));
        // The code is read back from the server, so exactly what was sent is typed. No tap
        // follows, because filling the field is what completes the login here.
        type(login.getView(), R.id.et_verify_code, driver.server.trade.smsCode(FUND_ACCOUNT));
        assertTrue("the account overview shows", driver.waitFor(() -> page(AllAccountPageTjzFragment.class) != null, 10));
        assertFalse(StockUtils.getTradeToken2().isEmpty());
        // Two stores must agree: the token StockUtils got from the broker login and the one
        // ForeignTradeManager keeps for the order page. Only then do orders placed later use the
        // session just opened.
        assertEquals("the order page's token is the broker login's", StockUtils.getTradeToken2(), ForeignTradeManager.tradeToken);
    }

    /**
     * With forceChangePwd set, the login still needs the SMS step and then opens the set-password
     * screen. The new password reaches the server and clears the flag, and the overview follows.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void brokerLoginAskingForANewPasswordSetsItThenShowsTheOverview() throws Exception {
        // An account the broker asks to set a new trade password at its next login
        account.forceChangePwd = true;
        BrokerLoginFragment login = openBrokerLogin();
        type(login.getView(), R.id.et_fundID, FUND_ACCOUNT);
        type(login.getView(), R.id.et_pwd, TRADE_PASSWORD);
        login.getView().findViewById(R.id.tv_commit).performClick();
        // Same SMS step as a plain login: the forced change comes only after the code has been
        // entered.
        assertTrue("the SMS step", driver.waitFor(() -> !driver.server.trade.smsCode(FUND_ACCOUNT).isEmpty(), 10));
        type(login.getView(), R.id.et_verify_code, driver.server.trade.smsCode(FUND_ACCOUNT));
        // follow returns the activity the last tap started from main, here the set-password screen
        // opened once the code was entered.
        Activity set = driver.follow(main);
        View form = set.getWindow().getDecorView();
        assertTrue("its title", AppDriver.onScreen(form, "设置交易密码"));
        // The first entry is a raw numeric id used as it stands. The message names each view by
        // its resource entry name, so a failure shows which one lies outside the window.
        for (int id : new int[] {2131299503, R.id.cet_first_input, R.id.cet_confirm_input, R.id.tv_confirm}) {
            assertTrue("the form's " + set.getResources().getResourceEntryName(id) + " in the window", AppDriver.inWindow(set.findViewById(id)));
        }
        // For a forced change the old password is the one the login has just accepted, so the
        // old-password row ll_have_password must not be shown.
        assertFalse("the login's password is the old one: no field for it", set.findViewById(R.id.ll_have_password).isShown());
        type(form, R.id.cet_first_input, "Trade2468");
        type(form, R.id.cet_confirm_input, "Trade2468");
        set.findViewById(R.id.tv_confirm).performClick();
        // Both must hold at once: the server's stored password is the new one and forceChangePwd
        // is cleared. If either is missing, the wait runs out and the test fails.
        assertTrue("the server keeps the new password", driver.waitFor(() -> "Trade2468".equals(account.tradePassword) && !account.forceChangePwd, 10));
        // The set-password activity must be finishing and the trade tab must then show the
        // overview. Checking both in one wait ensures the overview is the page the user returns
        // to.
        assertTrue("the account overview shows", driver.waitFor(() -> set.isFinishing() && page(AllAccountPageTjzFragment.class) != null, 10));
    }

    /** The new-password form opened without the old one (LoginChecker's device check): the old one corrected after a refusal is the one sent. */
    @Test
    public void setPasswordFormSendsTheOldPasswordAsCorrectedAfterARefusal() throws Exception {
        // Launched straight from main with an empty old password, the case the Javadoc names, so
        // the form shows its own old-password field cet_have_passward. The last argument is a
        // callback that does nothing.
        SetPwdActivity.launch(main, FUND_ACCOUNT, account.fundAccountType, "", () -> { });
        Activity set = driver.follow(main);
        View form = set.getWindow().getDecorView();
        // A wrong old password paired with a valid and matching new one, so the old password is
        // the only reason for a refusal.
        type(form, R.id.cet_have_passward, "Wrong1357");
        type(form, R.id.cet_first_input, "Trade2468");
        type(form, R.id.cet_confirm_input, "Trade2468");
        set.findViewById(R.id.tv_confirm).performClick();
        // The refusal's toast is the server's message for a wrong old password. It differs from
        // the broker login's wrong-password message.
        assertTrue("a wrong old password is refused", driver.waitFor(() -> "原交易密码错误".equals(lastToast()), 10));
        // Only the old password is retyped; the new and confirm fields keep Trade2468 from the
        // first try. The second submit must therefore send the corrected old value, not the one
        // refused.
        type(form, R.id.cet_have_passward, TRADE_PASSWORD);
        set.findViewById(R.id.tv_confirm).performClick();
        // The server keeps the new password only when the old one sent matches TRADE_PASSWORD, so
        // this checks the corrected value went out.
        assertTrue("the server keeps the new password", driver.waitFor(() -> "Trade2468".equals(account.tradePassword), 10));
    }

    /**
     * Signed out, the trade tab shows the broker select page, with the two brokers the data names
     * and their entry rows.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signedOutTradeTabShowsTheBrokers() throws Exception {
        // logoutAndClearData removes the session the @Before sign-in made, so the trade tab has no
        // account to show.
        UserSession.logoutAndClearData(main);
        driver.tab(main, 3);
        assertTrue("the broker select page shows", driver.waitFor(() -> page(BrokerSelectFragment.class) != null, 10));
        View select = page(BrokerSelectFragment.class).getView();
        // accounts.json's brokers: each card's name and its texts (the logos load through Glide)
        assertTrue("the brokers: " + AppDriver.texts(select), driver.waitFor(() ->
                "示例证券A".contentEquals(((TextView) select.findViewById(R.id.tvBrokerName1)).getText())
                        && "淘金证券".contentEquals(((TextView) select.findViewById(R.id.tvBrokerName2)).getText()), 10));
        // laid out: the first card in the window, the second one below it with its height
        assertTrue("the broker names are laid out", driver.waitFor(() -> AppDriver.inWindow(select.findViewById(R.id.tvBrokerName1))
                && select.findViewById(R.id.tvBrokerName2).isShown() && select.findViewById(R.id.tvBrokerName2).getHeight() > 0, 5));
        // findRow lays the whole page out tall and scrolls its lists. These checks therefore prove
        // the rows exist, not that they lie in the window.
        assertNotNull(findRow(select, "港股A股开户"));
        assertNotNull(findRow(select, "港美股交易"));
    }

    /**
     * A limit buy of 100 at the last price fills. The holding becomes 100, HKD cash drops by the
     * cost, and the HK account's positions list shows the row with its buy and sell buttons inside
     * the window.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void limitBuyAtLastPriceFillsShowsInPositionsAndLowersCash() throws Exception {
        // loginBroker returns the overview only after its menu shows in the window, so the steps
        // below can use it at once.
        AllAccountPageTjzFragment overview = loginBroker();
        // The HK stock is looked up by its code and the second key used for every HK stock in this
        // file.
        Market.Stock tencent = driver.server.market.find("00700", "5");
        // Cash is read before the order, so the drop can be checked exactly afterwards.
        double cash = account.cash("HKD");
        Activity page = openOrderPage(overview, "00700");
        // Market.price formats the last price to the stock's price step, so the limit equals the
        // last price and the order fills, as the toast checked next confirms.
        placeOrder(page, Market.price(tencent, tencent.last()), "100");
        assertTrue("the order fills", driver.waitFor(() -> String.valueOf(lastToast()).startsWith("委托已成交"), 10));
        assertEquals(100, account.holding("00700").quantity);
        // For a last price of 300, the fill costs 100 × 300 = 30000, so HKD cash must fall by
        // exactly that. The 0.001 tolerance allows only floating-point rounding, so any charge on
        // top of the price would fail here.
        assertEquals(cash - 100 * tencent.last(), account.cash("HKD"), 0.001);

        // The Hong Kong account's positions list it
        ((View) field(field(field(overview, "binding"), "includeHkAccount"), "clHeader")).performClick();
        // The header click, made through the overview's data binding reached by reflection, starts
        // the HK account activity; follow returns it.
        Activity hk = driver.follow(main);
        // List 0 is the positions list. stockList switches the account's pager to it before
        // returning its fragment.
        TjzStockListFragment positions = stockList(hk, 0);
        // Its row inside the 320x470 window: the name, the quantity and the row's 买入 and 卖出
        assertTrue("the position row on screen: " + AppDriver.texts(positions.getView()), driver.waitFor(() ->
                AppDriver.onScreen(positions.getView(), tencent.name) && AppDriver.onScreen(positions.getView(), "100")
                        && AppDriver.onScreen(positions.getView(), "买入") && AppDriver.onScreen(positions.getView(), "卖出"), 20));
        // readable checks a view's text against the ground it is drawn on; here the selected tab's
        // label and a row's current price.
        assertTrue("the selected tab 港股账户 and a row's 现价 read on their grounds", AppDriver.readable(AppDriver.findText(hk.getWindow().getDecorView(), "港股账户"))
                && AppDriver.readable(positions.getView().findViewById(R.id.tv_position_now_price)));
    }

    /**
     * The broker account's A-share tab, to a user with no A-share account, shows the broker's page
     * (h5config's taojinTabOpenUrl4A): a link on its site opens in the tab, a link to another site in
     * the browser, away from the page's app bridge; its secure page runs no plain-http script.
     */
    @Test
    public void aShareTabsBrokerPageOpensAnotherSitesLinkInTheBrowser() throws Exception {
        // the user's account without its A-share part, as the app's account info reloads it
        account.a = null;
        // Reloads the open-account info so the app sees the account without its A-share part. The
        // null argument is passed as the call takes it.
        com.priroren.stock.data.manager.ScreenRouter.loadOpenAccountInfo(null);
        // Waits until the app's cached A-share audit status is no longer 9, which shows the reload
        // has replaced the value held before.
        assertTrue(driver.waitFor(() -> com.priroren.stock.activity.pager.MyApplicationLike.getInstance().userOpenAccountInfo.getTaojinKhAuditStatus4A() != 9, 10));
        // The broker login comes after the reload, so the overview and its HK page are built from
        // account info without the A-share part.
        AllAccountPageTjzFragment overview = loginBroker();
        ((View) field(field(field(overview, "binding"), "includeHkAccount"), "clHeader")).performClick();
        Activity hk = driver.follow(main);
        // A one-element array lets the lambda hand the WebView back, since a lambda can only
        // capture effectively final locals.
        WebView[] found = new WebView[1];
        driver.waitFor(() -> {
            // Scans the HK activity's fragments on each poll, because the A-share tab's web
            // fragment may be added only once its data arrives.
            for (Fragment f : ((androidx.fragment.app.FragmentActivity) hk).getSupportFragmentManager().getFragments()) {
                if (f instanceof WebFragment && "https://broker-b.example/open-a".equals(f.getArguments().getString("url"))) {
                    // The WebView is a private field read by reflection. The checked exception is
                    // wrapped in AssertionError because the condition lambda cannot throw it.
                    try { found[0] = (WebView) field(f, "webView"); } catch (Exception e) { throw new AssertionError(e); }
                }
            }
            return found[0] != null;
        }, 10);
        // waitFor's result is ignored here; the null check on the next line reports a missing page
        // with its own message.
        WebView view = found[0];
        assertNotNull("the A-share tab's broker page", view);
        // The page's settings must allow mixed content only in the platform's compatibility mode,
        // under which a secure page does not run plain-http scripts.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, view.getSettings().getMixedContentMode());
        // Robolectric's shadow returns the client the app installed, so the test calls its link
        // handling directly instead of loading a page.
        WebViewClient client = org.robolectric.Shadows.shadowOf(view).getWebViewClient();
        // false lets the WebView load the link itself, so a link on the broker's own site stays in
        // the tab.
        assertFalse("its own site's link loads in the tab", client.shouldOverrideUrlLoading(view, "https://broker-b.example/open-a/step2"));
        // true means the client took the link itself; the next lines check that it started an
        // activity for it.
        assertTrue("another site's link leaves the tab", client.shouldOverrideUrlLoading(view, "https://promote.example/"));
        // Robolectric records started activities instead of running them. The next one must be a
        // view intent carrying exactly the link passed in.
        android.content.Intent browser = org.robolectric.Shadows.shadowOf(hk).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://promote.example/", browser.getDataString());
    }

    /**
     * A limit buy with an attached stop-loss. The confirm shows only the stop, the fill creates a
     * sell condition at that price, the HK account lists it, and its 修改 updates that same
     * condition.
     */
    @Test
    public void buyWithAStopLossListsTheStopLossWithTheConditionOrders() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock tencent = driver.server.market.find("00700", "5");
        Activity page = openOrderPage(overview, "00700");
        View root = orderView(page);
        type(root, R.id.priceEdit, Market.price(tencent, tencent.last()));
        type(root, R.id.numEdit, "100");
        // The 附加单 row of a limit buy; its choice 止损单 brings the stop-loss, priced under the order
        View choice = root.findViewById(R.id.addition_order_click_llayout);
        // The choice row must be in the window before the tap, as it would be for a user.
        assertTrue("the 附加单 row on screen", AppDriver.inWindow(choice));
        // The 附加单 row opens a PopupWindow, not a dialog, so Robolectric's record of the latest
        // popup is the handle used to reach its choices.
        choice.performClick();
        driver.idle();
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // clickText taps the nearest clickable ancestor of 止损单's text inside the popup's content.
        clickText(popup.getContentView(), "止损单");
        driver.idle();
        // The app fills the stop-loss price when 止损单 is chosen. The test reads that value instead
        // of typing its own, and reuses it in every later check.
        String stopLoss = String.valueOf(((EditText) root.findViewById(R.id.stopLossPriceEdit)).getText());
        // The default must be a number below the last price, as a sell stop under a buy at the
        // last price is.
        assertTrue(stopLoss, !stopLoss.isEmpty() && Double.parseDouble(stopLoss) < tencent.last());
        // seen scrolls each view into the window first, so these pass when a user can scroll to
        // them.
        assertTrue("the stop-loss price, scrolled to", seen(root.findViewById(R.id.stopLossPriceEdit)));
        assertTrue("the 买入 button, scrolled to", seen(root.findViewById(R.id.buy_button)));
        root.findViewById(R.id.buy_button).performClick();
        driver.idle();
        // The confirm dialog shows the stop-loss alone
        Dialog confirm = shownDialog(R.id.rl_order_confirm);
        List<String> shown = AppDriver.texts(confirm.getWindow().getDecorView());
        // The confirm lists the stop as its label, a full-width colon and a space, then the same
        // price string. No line may start with 止盈, so no take-profit leg goes with the order.
        assertTrue(shown.toString(), shown.contains("止损价： " + stopLoss) && shown.stream().noneMatch(t -> t.startsWith("止盈")));
        assertTrue("the stop-loss and 确定 in the window", AppDriver.inWindow(confirm.findViewById(R.id.tv_stop_loss_price))
                && AppDriver.inWindow(confirm.findViewById(R.id.rl_order_confirm)));
        confirm.findViewById(R.id.rl_order_confirm).performClick();
        assertTrue("the order fills", driver.waitFor(() -> String.valueOf(lastToast()).startsWith("委托已成交"), 10));
        // ToastTool shows a toast with its own layout, and lastToast reads the first text of that
        // view. The custom view must hold toast_content for the message checks above to be reading
        // it.
        assertNotNull("ToastTool's own toast", ShadowToast.getLatestToast().getView().findViewById(R.id.toast_content));

        // The filled order's stop-loss: a condition order selling the 100 shares at its price
        TradeRoutes.Condition placed = driver.server.trade.conditions.get(0);
        // The fields are compared as the server stores them: type 3, a sell, the app's stop as the
        // trigger, and the whole 100 shares as a string.
        assertEquals(3, placed.conditionType);
        assertEquals("S", placed.bs);
        assertEquals(stopLoss, placed.triggerPrice);
        assertEquals("100", placed.quantity);
        // Finishing the order page puts main's trade tab back on top, so the overview's HK header
        // can be clicked again.
        page.finish();
        ((View) field(field(field(overview, "binding"), "includeHkAccount"), "clHeader")).performClick();
        Activity hk = driver.follow(main);
        // List 2 is the condition orders; stockList switches the account's pager to that tab
        // first.
        TjzStockListFragment conditions = stockList(hk, 2);
        assertTrue("listed with the condition orders", driver.waitFor(() -> AppDriver.findText(conditions.getView(), "附加止损限价单") != null, 20));

        // Its row's 修改, scrolled to in the account's list: the stop-loss leg alone, with the order's trigger price
        View row = AppDriver.findText(conditions.getView(), "附加止损限价单");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The climb above stops at the RecyclerView's direct child, so this lookup finds only this
        // row's 修改, never another row's.
        View update = row.findViewById(R.id.mtv_update);
        assertTrue("its 修改, scrolled to", seen(update));
        update.performClick();
        // follow(hk) returns the edit screen that the row's 修改 started from the HK account.
        Activity edit = driver.follow(hk);
        EditText trigger = edit.findViewById(R.id.etStopLossTrigPrice);
        TextView quote = edit.findViewById(R.id.tvStockName);
        // The edit screen loads its data asynchronously, so the trigger text and the heading are
        // waited for together. The heading must start with the name, a space and the code.
        assertTrue("the stock and the stop-loss's trigger on screen", driver.waitFor(() -> stopLoss.equals(String.valueOf(trigger.getText()))
                && quote.getText().toString().startsWith(tencent.name + " " + tencent.code) && AppDriver.inWindow(quote) && AppDriver.inWindow(trigger), 10));
        assertTrue("its order price, scrolled to", seen(edit.findViewById(R.id.etStopLossPrice)));
        // isShown is false when the stop-profit field or any ancestor is hidden, so only the
        // stop-loss leg is offered.
        assertFalse("no stop-profit leg", edit.findViewById(R.id.etStopProfitTrigPrice).isShown());
        View send = edit.findViewById(R.id.btnComfirmOrder);
        assertTrue("the 卖出 button on screen", "卖出".contentEquals(((TextView) send).getText()) && AppDriver.inWindow(send));
        // A lower trigger and price, sent with 卖出: the same stop-loss, updated
        String lower = Market.price(tencent, Double.parseDouble(stopLoss) - 1);
        type(edit.getWindow().getDecorView(), R.id.etStopLossTrigPrice, lower);
        type(edit.getWindow().getDecorView(), R.id.etStopLossPrice, lower);
        send.performClick();
        // The toast only goes into the failure message; the check is that the server's condition
        // object now holds the lower trigger.
        assertTrue("modified (" + lastToast() + ")", driver.waitFor(() -> lower.equals(placed.triggerPrice), 10));
        // Still one condition: the change updated the existing record instead of adding another.
        assertEquals("the same order", 1, driver.server.trade.conditions.size());
    }

    /** The trade search (TradeStockSearchTJZActivity) lists a code typed with a trailing space: the key goes out trimmed. */
    @Test
    public void tradeSearchListsACodeTypedWithATrailingSpace() throws Exception {
        // Same broker login as the other tests; the search is opened from the overview's 交易 menu.
        AllAccountPageTjzFragment overview = loginBroker();
        menu(overview, "交易");
        // The search activity the menu started. Its input and result list are looked up by raw
        // numeric ids used as they stand.
        Activity search = driver.follow(main);
        ((EditText) search.findViewById(2131301770)).setText("00700 ");
        ListView results = search.findViewById(2131301784);
        String name = driver.server.market.find("00700", "5").name;
        // Seeing the stock's name in the results shows that the query matched the code despite the
        // trailing space typed above.
        assertTrue("its row", driver.waitFor(() -> AppDriver.findText(results, name) != null, 10));
    }

    /**
     * The US and A-share accounts show on the overview and their orders fill like the HK one. The
     * A-share card shows flat position profit, their tabs show equity and position rows, and a US
     * sell above the last price stays open until cancelled from 当前委托.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void usAndAShareAccountsShowAndTheirOrdersFill() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        // /api/OpenAccount/Info's US and A fields (accounts.json): the account page's headers
        assertTrue("the US and A-share headers: " + AppDriver.texts(overview.getView()), driver.waitFor(() ->
                seen(AppDriver.findText(overview.getView(), "美股账户(3001)"))
                        && seen(AppDriver.findText(overview.getView(), "A股现金账户(6001)")), 10));
        // Each row is {code, cash currency, quantity}: the US stock trades in USD by 10 and the
        // A-share in CNY by 100.
        for (String[] order : new String[][] {{"AAPL", "USD", "10"}, {"600036", "CNY", "100"}}) {
            // find is called with the code alone here, without the second key used for HK stocks.
            Market.Stock stock = driver.server.market.find(order[0]);
            double cash = account.cash(order[1]);
            Activity page = openOrderPage(overview, stock.code);
            // Clears the previous order's toast, so the second fill's wait cannot pass on the
            // first one's 委托已成交.
            ShadowToast.reset();
            placeOrder(page, Market.price(stock, stock.last()), order[2]);
            assertTrue(stock.code + " fills", driver.waitFor(() -> String.valueOf(lastToast()).startsWith("委托已成交"), 10));
            int quantity = Integer.parseInt(order[2]);
            assertEquals(quantity, account.holding(stock.code).quantity);
            // Cash falls by quantity × last: 100 at 35.0 cost 3500 CNY. The 0.001 tolerance leaves
            // no room for any charge on top.
            assertEquals(cash - quantity * stock.last(), account.cash(order[1]), 0.001);
            // The order page is closed, so the next loop pass opens a fresh one from the overview.
            page.finish();
        }
        // The overview's A-share card, refreshed: 600036 bought at its last price has no position
        // profit yet, and today's profit is the day's change; each under its word
        overview.requestData();
        // includeHsAccount is the A-share card's data binding, reached by reflection; getRoot
        // gives the view searched below.
        View card = ((androidx.databinding.ViewDataBinding) field(field(overview, "binding"), "includeHsAccount")).getRoot();
        assertTrue("the A card's profits under their words: " + AppDriver.texts(card), driver.waitFor(() ->
                String.valueOf(underWord(card, "持仓盈亏").getText()).startsWith("+0.00(")
                        && !String.valueOf(underWord(card, "今日盈亏").getText()).startsWith("+0.00("), 10));
        // underWord reads the sibling after each label, so these checks rely on each value
        // following its word in the same parent.
        assertTrue("持仓盈亏's flat value, scrolled to, reads on its ground",
                seen(underWord(card, "持仓盈亏")) && AppDriver.readable(underWord(card, "持仓盈亏")));

        // The US header opens the accounts' page; its US and A-share tabs show each account's
        // equity (its cash and the position at the last price) and the position bought, its row
        // inside the 320x470 window
        ((View) field(field(field(overview, "binding"), "includeUsAccount"), "clHeader")).performClick();
        Activity accounts = driver.follow(main);
        // The accounts page's ViewPager, moved below straight to each tab without smooth
        // scrolling.
        ViewPager tabs = accounts.findViewById(R.id.viewpager);
        // Each row is {tab index, code, currency, quantity}: the US stock is expected on tab 1 and
        // the A-share on tab 2.
        for (String[] order : new String[][] {{"1", "AAPL", "USD", "10"}, {"2", "600036", "CNY", "100"}}) {
            Market.Stock stock = driver.server.market.find(order[1]);
            // The page opens on its US tab with a smooth scroll, which Robolectric (drawing nothing)
            // never settles: the pager is moved to its tab at once
            tabs.setCurrentItem(0, false);
            tabs.setCurrentItem(Integer.parseInt(order[0]), false);
            driver.idle();
            // The tab's fragment is taken from the adapter at the same index, and its view is
            // searched.
            View tab = ((Fragment) ((androidx.fragment.app.FragmentStatePagerAdapter) tabs.getAdapter()).getItem(Integer.parseInt(order[0]))).getView();
            // Expected equity is cash plus quantity × last, at two decimals with Locale.ROOT so
            // the decimal point is always a dot: 1000 USD cash and 10 at 150 give 2500.00.
            String elv = String.format(java.util.Locale.ROOT, "%.2f", account.cash(order[2]) + Integer.parseInt(order[3]) * stock.last());
            assertTrue(stock.code + "'s account: " + elv + " and the position: " + AppDriver.texts(tab), driver.waitFor(() ->
                    AppDriver.findText(tab, elv) != null && AppDriver.inWindow(AppDriver.findText(tab, stock.name)), 10));
        }

        // The US position row's 卖出, in the window, opens the order page on the sell side; a sell
        // above the last price stays open
        Market.Stock apple = driver.server.market.find("AAPL");
        // The loop left tab 2 current, so the US tab is selected again before its row is used.
        tabs.setCurrentItem(1, false);
        driver.idle();
        Fragment usTab = ((androidx.fragment.app.FragmentStatePagerAdapter) tabs.getAdapter()).getItem(1);
        // inRow climbs from the stock name's view to the first ancestor holding the sell id, so
        // the sell button found belongs to this row.
        View sell = inRow(usTab.getView(), apple.name, R.id.tv_item_us_btn_sell);
        assertTrue("the row's 卖出 in the window", seen(sell));
        sell.performClick();
        // The sell button starts the order page from the accounts activity, so it is followed from
        // there.
        Activity page = driver.follow(accounts);
        waitForOrderPage(page, apple);
        // The page must open on the sell side, with its sell radio button checked.
        assertTrue("the sell side", ((android.widget.CompoundButton) orderView(page).findViewById(R.id.sellRbtn)).isChecked());
        // A limit one above the last price, so the sell does not fill: the toast reads 委托已提交
        // instead of 委托已成交.
        placeOrder(page, Market.price(apple, apple.last() + 1), "5");
        assertTrue("the order stays open", driver.waitFor(() -> String.valueOf(lastToast()).startsWith("委托已提交"), 10));
        // The server appends orders, so the last one is the sell just sent.
        TradeRoutes.Order open = driver.server.trade.orders.get(driver.server.trade.orders.size() - 1);
        assertEquals("S", open.bs);

        // Back on the US tab, 当前委托 lists it; its 撤单, in the window and confirmed, cancels it
        page.finish();
        // returnTo pauses and resumes the accounts activity, the lifecycle that a real return from
        // the finished order page would run.
        returnTo(accounts);
        clickText(usTab.getView(), "当前委托");
        // The open-orders list is the pager helper's second fragment, reached through two private
        // fields.
        View orders = ((Fragment) field(field(usTab, "pagerHelper"), "secondFragment")).getView();
        assertTrue("当前委托 lists it: " + AppDriver.texts(orders), driver.waitFor(() ->
                seen(inRow(orders, apple.name, R.id.tv_item_tjz_entrust_cancel_order)), 10));
        // Looked up again outside the lambda, since the lookups inside the wait are not kept.
        TextView cancel = (TextView) inRow(orders, apple.name, R.id.tv_item_tjz_entrust_cancel_order);
        assertEquals("撤单", cancel.getText().toString());
        cancel.performClick();
        // The cancel asks for confirmation in a dialog; clickText taps the clickable ancestor of
        // its 确定.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue("cancelled", driver.waitFor(() -> "撤单成功".equals(lastToast()), 10));
        // The server's own order object must now have the cancelled status.
        assertEquals("cancelled", open.status);
        // Once cancelled, the row must leave 当前委托, so the stock's name disappears from that list.
        assertTrue("the list drops it", driver.waitFor(() -> AppDriver.findText(orders, apple.name) == null, 10));
    }

    /** The value shown under a word (the next view beside it). */
    private static TextView underWord(View root, String word) {
        // Finds the label, then returns its parent's next child. A missing word throws
        // NullPointerException; a label that is the last child gives null, and a neighbour that is
        // not a TextView fails the cast.
        TextView label = AppDriver.findText(root, word);
        ViewGroup group = (ViewGroup) label.getParent();
        return (TextView) group.getChildAt(group.indexOfChild(label) + 1);
    }

    /** The view of an id in the list row that shows a text. */
    private static View inRow(View root, String text, int id) {
        View view = AppDriver.findText(root, text);
        // Climbs from the text's view until an ancestor holds the id, so the match comes from the
        // same row and not from another. It gives null when the text is absent or no ancestor
        // holds the id.
        while (view != null && view.findViewById(id) == null) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        // The ancestor's own findViewById returns the first view with that id anywhere under it.
        return view == null ? null : view.findViewById(id);
    }

    /**
     * A price pushed by the server, with no request from the test, must show on the open order
     * page together with its change.
     */
    @Test
    public void orderScreenFollowsPushedPrice() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock tencent = driver.server.market.find("00700", "5");
        Activity page = openOrderPage(overview, "00700");
        View screen = page.getWindow().getDecorView();
        // The price push (push/PushClient on the server's push socket) brings each new price
        double price = Market.round(tencent.last() + 2.4, 3);
        // Only the server's quote changes; the app must receive it by push, since the test asks
        // for nothing.
        driver.server.market.setPrice(tencent, price);
        // The expected text is the pushed price formatted to the stock's price step, as the page
        // shows it.
        String pushed = Market.price(tencent, price);
        assertTrue("the pushed price " + pushed + " shows: " + AppDriver.texts(screen),
                driver.waitFor(() -> AppDriver.inWindow(AppDriver.findText(screen, pushed)), 10));
        // The expected change text: a plus sign for zero or above (a negative number carries its
        // own minus), then the change formatted like a price.
        String change = (tencent.change() >= 0 ? "+" : "") + Market.price(tencent, tencent.change());
        assertTrue("its change " + change + " shows", AppDriver.inWindow(AppDriver.findText(screen, change)));
    }

    /**
     * An order costing more than the HKD cash brings up the 资金不足 dialog and sends nothing to the
     * server.
     */
    @Test
    public void buyLargerThanCashBringsInsufficientFundsDialog() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock tencent = driver.server.market.find("00700", "5");
        Activity page = openOrderPage(overview, "00700");
        // One lot more than the cash buys, at 100 shares a lot: with 50000 HKD and a last price of
        // 300, 50000 / 30000 truncates to 1, plus 1 gives 2 lots, 200 shares costing 60000.
        int lots = (int) (account.cash("HKD") / (tencent.last() * 100)) + 1;
        // placeOrder taps through the order confirm; its own branch for a financing notice is not
        // what this test expects to reach.
        placeOrder(page, Market.price(tencent, tencent.last()), String.valueOf(lots * 100));
        assertTrue("the insufficient-funds dialog", driver.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && AppDriver.inWindow(AppDriver.findText(dialog.getWindow().getDecorView(), "资金不足"));
        }, 10));
        // No order reaches the server's list.
        assertTrue(driver.server.trade.orders.isEmpty());
    }

    /**
     * A zero price typed with decimals must leave both buyable counts at 0.
     */
    @Test
    public void zeroPriceWithDecimalsShowsNothingToBuy() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        View root = orderView(openOrderPage(overview, "00700"));
        // No tap follows before the counts are read, so the counts must update from the price's
        // text alone.
        type(root, R.id.priceEdit, "0.00");
        // 现金可买 and 融资可买 at a zero price
        assertEquals("0", String.valueOf(((TextView) root.findViewById(R.id.availableNum)).getText()));
        assertEquals("融资可买：0", String.valueOf(((TextView) root.findViewById(R.id.financingTip)).getText()));
    }

    /**
     * A sell above the last price, placed from the HK positions row, stays open and shows in
     * today's orders, which leave out a US order of the same user; its 撤单 cancels it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sellAboveLastStaysInTodaysOrdersAndCancelRemovesIt() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock alibaba = driver.server.market.find("09988", "5");
        // The Hong Kong account: its positions, the row's sell button
        ((View) field(field(field(overview, "binding"), "includeHkAccount"), "clHeader")).performClick();
        Activity hk = driver.follow(main);
        // The positions list, index 0.
        TjzStockListFragment positions = stockList(hk, 0);
        assertTrue("the position row on screen: " + AppDriver.texts(positions.getView()), driver.waitFor(() ->
                AppDriver.onScreen(positions.getView(), alibaba.name) && AppDriver.onScreen(positions.getView(), "卖出"), 10));
        // The first 卖出 text in the list is tapped; the wait above has already seen the stock's
        // name inside the window.
        AppDriver.findText(positions.getView(), "卖出").performClick();
        // The row's sell starts the order page from the HK account, so it is followed from there.
        Activity page = driver.follow(hk);
        waitForOrderPage(page, alibaba);
        placeOrder(page, Market.price(alibaba, alibaba.last() + 1), "100");
        assertTrue("the order stays open", driver.waitFor(() -> String.valueOf(lastToast()).startsWith("委托已提交"), 10));
        // An open US order of the same user (a buy under the last price), which the HK account's list leaves out
        Market.Stock apple = driver.server.market.find("AAPL");
        // A US order added straight to the server's list, to show that the HK account's today's
        // orders list only its own market's orders.
        TradeRoutes.Order us = new TradeRoutes.Order();
        us.orderNo = "990001";
        us.account = account;
        us.stock = apple;
        us.bs = "B";
        us.price = apple.last() - 10;
        us.quantity = 2;
        us.orderType = "0";
        us.time = "2026-12-14 10:00:00";
        // Appended after the HK sell, so the HK sell stays at index 0 for the final check.
        driver.server.trade.orders.add(us);

        // Back on the account page, today's orders, refreshed, list it; cancelling removes it
        page.finish();
        // returnTo resumes the HK account, as a real return from the order page would.
        returnTo(hk);
        // Each account fragment reloads its data, since its lists were loaded before the sell was
        // placed.
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) hk).getSupportFragmentManager().getFragments()) {
            if (f instanceof TjzAccountStockFragment) ((TjzAccountStockFragment) f).requestData();
        }
        // List 1 is today's orders.
        TjzStockListFragment orders = stockList(hk, 1);
        // Its row inside the window: the name, 未成交 and the 撤单 that cancels it; the US order is not listed
        assertTrue("today's orders list it: " + AppDriver.texts(orders.getView()), driver.waitFor(() ->
                AppDriver.onScreen(orders.getView(), alibaba.name) && AppDriver.onScreen(orders.getView(), "未成交")
                        && AppDriver.inWindow(orders.getView().findViewById(R.id.tv_state)), 20));
        // tv_state holds the row's action; for an unfilled order it must read 撤单.
        TextView cancel = orders.getView().findViewById(R.id.tv_state);
        assertEquals("撤单", cancel.getText().toString());
        // findText searches the whole list view, so the US stock's name must appear nowhere in it.
        assertNull("the US order is not the HK account's", AppDriver.findText(orders.getView(), apple.name));
        cancel.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        clickText(confirm.getWindow().getDecorView(), "确定");
        assertTrue("cancelled", driver.waitFor(() -> "撤单成功".equals(lastToast()), 10));
        // findRow lays out and scrolls each row, so null means the row is gone from the list's
        // data, not just off screen.
        assertTrue("the list drops it", driver.waitFor(() -> findRow(orders.getView(), alibaba.name) == null, 20));
        // Index 0 is the HK sell, placed before the US order was added.
        assertEquals("cancelled", driver.server.trade.orders.get(0).status);
    }

    /** The Hong Kong account's only holding, sold out from its row, leaves the refreshed positions list. */
    @Test
    public void soldOutHoldingLeavesTheHkPositions() throws Exception {
        // A full sell of the HK holding removes its row from the positions list once the list is
        // refreshed.
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock alibaba = driver.server.market.find("09988", "5");
        ((View) field(field(field(overview, "binding"), "includeHkAccount"), "clHeader")).performClick();
        Activity hk = driver.follow(main);
        TjzStockListFragment positions = stockList(hk, 0);
        assertTrue("the position row: " + AppDriver.texts(positions.getView()), driver.waitFor(() ->
                AppDriver.findText(positions.getView(), alibaba.name) != null, 10));
        AppDriver.findText(positions.getView(), "卖出").performClick();
        Activity page = driver.follow(hk);
        waitForOrderPage(page, alibaba);
        // The quantity sold is the server's holding, so the position goes exactly to zero.
        placeOrder(page, Market.price(alibaba, alibaba.last()), String.valueOf(account.holding("09988").quantity));
        assertTrue("the sell fills", driver.waitFor(() -> String.valueOf(lastToast()).startsWith("委托已成交"), 10));
        page.finish();
        returnTo(hk);
        // Reloads the account fragments after returning, as the positions list was loaded before
        // the sale.
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) hk).getSupportFragmentManager().getFragments()) {
            if (f instanceof TjzAccountStockFragment) ((TjzAccountStockFragment) f).requestData();
        }
        // findRow scrolls every row into view, so null means the list no longer holds the stock at
        // all.
        assertTrue("the list drops it: " + AppDriver.texts(positions.getView()), driver.waitFor(() ->
                findRow(positions.getView(), alibaba.name) == null, 20));
    }

    /**
     * The IPO centre lists open IPOs. A financed subscription through the broker's page costs the
     * cash part plus interest, and the records list it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ipoCentreListsIposAndSubscriptionShowsInRecords() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        // An account whose cash pays the financed subscription's part, not the whole amount
        account.cash.put("HKD", 1000.0);
        // The 新股中心 menu opens the centre after the cash above is set, so the subscription page
        // reads 1000 HKD as the funds available.
        menu(overview, "新股中心");
        Activity centre = driver.follow(main);
        // The first IPO in the server's list is the one subscribed to.
        TradeRoutes.Ipo open = driver.server.trade.ipos.get(0);
        // laidOut gives the centre a tall 720 × 4000 layout, so its lists bind rows the 320x470
        // window would not show.
        assertTrue("the subscribing IPOs", driver.waitFor(() -> AppDriver.findText(laidOut(centre.getWindow().getDecorView()), open.stockName) != null, 10));

        // Subscribing: the broker's button opens its subscription page, whose script hands the IPO to the app
        AppDriver.findText(laidOut(centre.getWindow().getDecorView()), "立即认购").performClick();
        // The button opens a web activity. The call the page's script would make into the app is
        // made directly through toBuyNewStock, with the IPO's market, code and name, which opens
        // the subscription screen.
        Activity web = driver.follow(centre);
        ((SystemBasicVasWebActivity) web).toBuyNewStock(open.market, open.stockCode, open.stockName);
        Activity subscribe = driver.follow(web);
        // hk_funds gets text only when the subscription's data arrives, so a non-empty text marks
        // the page as loaded.
        boolean loaded = driver.waitFor(() -> ((TextView) subscribe.findViewById(R.id.hk_funds)).getText().length() > 0, 20);
        assertTrue("the subscription page's data", loaded);
        for (int id : new int[] {R.id.tv_title, R.id.lots, R.id.finance, R.id.hk_funds, R.id.tv_support}) {
            assertTrue("the subscription's " + subscribe.getResources().getResourceEntryName(id) + " in the window", AppDriver.inWindow(subscribe.findViewById(id)));
        }
        // The amounts stand by their words
        for (String word : new String[] {"认购金额", "融资金额", "利息", "所需资金", "可用资金"}) {
            // Each word must lie inside the window, as its amount stands beside it.
            assertTrue(word + " in the window", AppDriver.onScreen(subscribe.getWindow().getDecorView(), word));
        }
        // The financed part at ipos.json's first leverage (10倍 once the list is reversed): 9/10 of the amount
        double total = 0;
        // The subscription total is a private field of ToBuyIPOTJZFragment, read by reflection
        // from whichever such fragment the activity holds.
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) subscribe).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.priroren.stock.ipo.newstock.fragment.to_buy_ipo.ToBuyIPOTJZFragment) total = (double) field(f, "totalAmount");
        }
        assertTrue(total > 0);
        // The financed part is total − total / 10: a total of 900 gives 810.00, and the field must
        // start with that text.
        String financed = String.format(java.util.Locale.ROOT, "%.2f", total - total / 10);
        assertTrue("the financed amount " + financed, String.valueOf(((TextView) subscribe.findViewById(R.id.finance_amount)).getText()).startsWith(financed));
        // ipos.json offers financing: 融资 shows; chosen, the cash needed is the rest and 7 days' interest at 3.5%
        View finance = subscribe.findViewById(R.id.finance);
        assertEquals(View.VISIBLE, finance.getVisibility());
        // Choosing 融资 switches the cash needed to the financed case.
        finance.performClick();
        // The cash paid is the own tenth plus the financed part's interest for 7 days at 3.5% a
        // year over 365 days: a total of 900 gives 90 + 810 × 0.035 / 365 × 7 = 90 + 0.54 = 90.54.
        double paid = total / 10 + (total - total / 10) * 0.035 / 365 * 7;
        String required = String.format(java.util.Locale.ROOT, "%.2f", paid);
        assertTrue("the cash needed " + required, String.valueOf(((TextView) subscribe.findViewById(R.id.required_cash)).getText()).startsWith(required));
        // tv_support enabled means the app found the cash enough for the amount needed.
        assertTrue("the cash covers it", subscribe.findViewById(R.id.tv_support).isEnabled());
        for (int id : new int[] {R.id.finance_amount, R.id.required_cash, R.id.tv_support}) {
            assertTrue("the financed subscription's " + subscribe.getResources().getResourceEntryName(id) + ", scrolled to", seen(subscribe.findViewById(id)));
        }
        subscribe.findViewById(R.id.tv_support).performClick();
        driver.idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("确认认购 in the window", AppDriver.inWindow(AppDriver.findText(confirm.getWindow().getDecorView(), "确认认购")));
        clickText(confirm.getWindow().getDecorView(), "确认认购");
        assertTrue("subscribed", driver.waitFor(() -> "认购成功".equals(lastToast()), 10));
        // The server records the loan ratio as the string "90", the nine tenths financed.
        assertEquals("90", driver.server.trade.subscriptions.get(0).loanRatio);
        // Only the paid amount leaves the cash: for the example total, 1000 − 90.54 = 909.46, to
        // within 0.01.
        assertEquals(1000 - paid, account.cash("HKD"), 0.01);

        // The records list it
        View centreScreen = centre.getWindow().getDecorView();
        assertTrue("the 认购记录 entry on screen", driver.waitFor(() -> AppDriver.onScreen(centreScreen, "认购记录"), 10));
        ((View) AppDriver.findText(centreScreen, "认购记录").getParent()).findViewById(R.id.adapter_new_stock_center_item_ll).performClick();
        // The records entry's row starts the records activity from the centre, which is still open
        // under the subscription screens.
        Activity records = driver.follow(centre);
        View recordsScreen = records.getWindow().getDecorView();
        assertTrue("the records list it on screen: " + AppDriver.texts(recordsScreen), driver.waitFor(() -> AppDriver.onScreen(recordsScreen, open.stockName), 10));
    }

    /** ipos.json's IPO info presets no buy count (buyLots 0): the lots list marks its first count, the one the order takes. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ipoSubscriptionMarksTheFirstLotCountWhenNoneIsPreset() throws Exception {
        // Same path as the financed subscription, up to the loaded subscription page.
        AllAccountPageTjzFragment overview = loginBroker();
        menu(overview, "新股中心");
        Activity centre = driver.follow(main);
        TradeRoutes.Ipo open = driver.server.trade.ipos.get(0);
        assertTrue("the subscribing IPOs", driver.waitFor(() -> AppDriver.findText(laidOut(centre.getWindow().getDecorView()), open.stockName) != null, 10));
        AppDriver.findText(laidOut(centre.getWindow().getDecorView()), "立即认购").performClick();
        Activity web = driver.follow(centre);
        ((SystemBasicVasWebActivity) web).toBuyNewStock(open.market, open.stockCode, open.stockName);
        Activity subscribe = driver.follow(web);
        assertTrue("the subscription page's data", driver.waitFor(() -> ((TextView) subscribe.findViewById(R.id.hk_funds)).getText().length() > 0, 20));
        // lots opens the list of counts the order can take.
        subscribe.findViewById(R.id.lots).performClick();
        RecyclerView lots = subscribe.findViewById(R.id.lots_rv);
        assertTrue("the lots list", driver.waitFor(() -> lots.getChildCount() > 0, 10));
        // The layout manager's view for position 0 is the first count's row.
        View first = lots.getLayoutManager().findViewByPosition(0);
        // rl_parent visible marks the chosen count; the title text only goes into the failure
        // message.
        assertEquals(String.valueOf(((TextView) first.findViewById(R.id.title)).getText()), View.VISIBLE, first.findViewById(R.id.rl_parent).getVisibility());
    }

    /**
     * The centre's three entries open their screens and close by their back buttons. 已递表 lists
     * heard applications and expands the tapped one. 已上市 lists listed IPOs, binds each column,
     * sorts by price through the server, swipes sideways without opening a page, and opens the
     * stock on a tap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @SuppressWarnings("unchecked")
    public void ipoCentreEntriesShowTheirNewsToolsAndHistory() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        menu(overview, "新股中心");
        Activity centre = driver.follow(main);
        View centreScreen = centre.getWindow().getDecorView();
        // ipos.json: each entry's first row; 历史回顾's total is the allotments' first-day profit
        // (500 明澜医疗 at 8.80 closing 10.36, 1000 恒远物流 at 5.00 closing 4.62), its best the first ranked
        String[][] entries = {{"新股资讯", "极兔速递启动招股，每手500股"}, {"新股工具", "新股日历"}, {"历史回顾", "+400.00"}, {"历史回顾", "+780.00"}};
        for (String[] entry : entries) {
            assertTrue("the " + entry[0] + " entry on screen", driver.waitFor(() -> AppDriver.onScreen(centreScreen, entry[0]), 10));
            ((View) AppDriver.findText(centreScreen, entry[0]).getParent()).findViewById(R.id.adapter_new_stock_center_item_ll).performClick();
            // The entry's row starts its screen from the centre.
            Activity screen = driver.follow(centre);
            View shown = screen.getWindow().getDecorView();
            assertTrue(entry[0] + " shows " + entry[1] + ": " + AppDriver.texts(shown), driver.waitFor(() -> seen(AppDriver.findText(shown, entry[1])), 10));
            // Each screen has its own back id: img_back on the news screen, image_back on the tool
            // screen, and iv_common_back on the others.
            View back = shown.findViewById(screen instanceof com.priroren.stock.ipo.iponews.view.IPONewsActivity ? R.id.img_back
                    : screen instanceof com.priroren.stock.ipo.newstock.activity.NewStockToolActivity ? R.id.image_back : R.id.iv_common_back);
            assertTrue("its back on screen", AppDriver.inWindow(back));
            back.performClick();
            driver.idle();
            // isFinishing confirms the back closed the screen, not just hid a view.
            assertTrue("back to the centre", screen.isFinishing());
        }
        // 已递表 (/ipoapi/api/hk/HKSubmitted) lists ipos.json's applications heard by today (通过聆讯) by hearing
        // date, the first opened on its summary; a tap on another opens that one instead
        TextView tendered = AppDriver.findText(centreScreen, "已递表");
        assertTrue("the 已递表 tab in the window", AppDriver.inWindow(tendered));
        tendered.performClick();
        driver.idle();
        // Reads the server's data file as maps; the unchecked casts follow from reading it as Map,
        // which is why the method suppresses the warning.
        List<Map<String, Object>> filed = (List<Map<String, Object>>) driver.server.read("ipos.json", Map.class).get("submitted");
        Map<String, Object> first = filed.get(0), second = filed.get(1);
        RecyclerView applications = centre.findViewById(R.id.tendered_list);
        assertTrue("已递表 opens " + first.get("company") + ": " + AppDriver.texts(centreScreen), driver.waitFor(() ->
                seen(AppDriver.findText(applications, (String) first.get("summary"))), 10));
        // The third application is still in process and must not be found by scrolling; the second
        // must be.
        assertTrue("then " + second.get("company") + ", and not " + filed.get(2).get("company") + " (in process)",
                !scrolledTo(applications, (String) filed.get(2).get("company")) && scrolledTo(applications, (String) second.get("company")));
        AppDriver.tapText(applications, (String) second.get("company"));
        // The tapped one's summary must show and the first one's must be gone, so only one stays
        // expanded.
        assertTrue("the tapped one opens", driver.waitFor(() -> scrolledTo(applications, (String) second.get("summary"))
                && AppDriver.findText(applications, (String) first.get("summary")) == null, 10));

        // 已上市 lists the IPOs that listed (/api/IPO/ListedWithDelayQuota)
        centre.findViewById(R.id.tab_listed).performClick();
        // Only IPOs with a first-day close count as listed; the others are skipped.
        for (TradeRoutes.Ipo listed : driver.server.trade.ipos) {
            if (listed.firstDayClose == null) continue;
            assertTrue("已上市 lists " + listed.stockName + ": " + AppDriver.texts(centreScreen), driver.waitFor(() ->
                    seen(AppDriver.findText(centreScreen, listed.stockName)), 10));
        }
        // A row binds all its columns: its price (the first-day close) and change from the offer price, the offer
        // price, 绿鞋 and 基石 (ipos.json has none); a tap on it opens the stock
        TradeRoutes.Ipo ipo = driver.server.trade.ipos.stream().filter(i -> i.firstDayClose != null).findFirst().get();
        // The first listed IPO's row, climbed to its curList container.
        View row = AppDriver.findText(centreScreen, ipo.stockName);
        while (row.getId() != R.id.curList) row = (View) row.getParent();
        // The change from offer to first-day close in percent: an offer of 8.80 and a close of
        // 10.36 give (10.36 / 8.80 − 1) × 100 ≈ 17.73, formatted by Market.percent.
        String rate = Market.percent((Double.parseDouble(ipo.firstDayClose) / Double.parseDouble(ipo.ipoPrice) - 1) * 100);
        assertTrue(ipo.firstDayClose + " " + rate + ": " + AppDriver.texts(row), seen(AppDriver.findText(row, ipo.firstDayClose)) && seen(AppDriver.findText(row, rate)));
        // text10, text13 and text14 hold the offer price and two columns the data leaves empty,
        // each shown as 无, joined with spaces for one comparison.
        assertEquals(ipo.ipoPrice + " 无 无", ((TextView) row.findViewById(R.id.text10)).getText() + " " + ((TextView) row.findViewById(R.id.text13)).getText()
                + " " + ((TextView) row.findViewById(R.id.text14)).getText());
        // Each column's title stands over it: a tap on 现价's sorts the rows through the server, the lowest price first
        View table = row;
        while (!(table instanceof com.priroren.stock.ui.component.PanelListView.NewStockTwoListView)) table = (View) table.getParent();
        // A final copy of table, for use inside the lambdas below.
        View shownTable = table;
        TextView priceTitle = AppDriver.findText(table, "现价");
        assertTrue("现价's title over the prices: " + AppDriver.texts(table), over(priceTitle, row.findViewById(R.id.text2))
                && AppDriver.readable(priceTitle) && AppDriver.readable(row.findViewById(R.id.text2)) && AppDriver.readable(row.findViewById(R.id.text1)));
        // The expected order: only the IPOs whose names the table shows, by first-day close,
        // lowest first, as names.
        List<String> byPrice = driver.server.trade.ipos.stream().filter(i -> AppDriver.findText(shownTable, i.stockName) != null)
                .sorted(java.util.Comparator.comparingDouble(i -> Double.parseDouble(i.firstDayClose))).map(i -> i.stockName).collect(java.util.stream.Collectors.toList());
        AppDriver.tapText(table, "现价");
        // top compares the on-screen y of the first two names: after the server's sorted answer,
        // the cheapest must be higher.
        assertTrue("sorted by price: " + byPrice, driver.waitFor(() -> top(shownTable, byPrice.get(0)) < top(shownTable, byPrice.get(1)), 10));
        // Sideways swipes within a row's cells bring the far columns into the window with their titles, the names staying; they open no page
        TextView far = row.findViewById(R.id.text14), farTitle = AppDriver.findText(table, "基石投资者");
        while (org.robolectric.Shadows.shadowOf(centre).getNextStartedActivity() != null) ;
        // Up to eight swipes, each put down at x 300 and moved left to 140; the repeated 140 gives
        // one last move before the lift. The loop stops once the far column is in the window.
        for (int i = 0; i < 8 && !AppDriver.inWindow(far); i++) {
            touch(centre, row, 300, 260, 220, 180, 140, 140);
        }
        // After the swipes the far column must show 无 under its title, both readable, while the
        // name column's text1 stays in the window.
        assertTrue("基石投资者 and its 无 in the window: " + AppDriver.texts(table), "无".contentEquals(far.getText()) && over(farTitle, far)
                && AppDriver.readable(far) && AppDriver.readable(farTitle) && AppDriver.inWindow(row.findViewById(R.id.text1)));
        // The queue of started activities was drained before the swipes, so any entry now would
        // have come from them.
        assertNull("the swipes open no page", org.robolectric.Shadows.shadowOf(centre).getNextStartedActivity());
        // a tap on the row's scrolled cells, once they stand still, opens its stock
        driver.waitFor(() -> false, 1);
        // The row is looked up again after the pause instead of reusing the one found before the
        // swipes.
        View tapped = AppDriver.findText(centreScreen, ipo.stockName);
        while (tapped.getId() != R.id.curList) tapped = (View) tapped.getParent();
        // Down and up at the same x 300 make a tap, not a swipe.
        touch(centre, tapped, 300, 300);
        Activity stock = driver.follow(centre);
        // The stock screen's initRequest must carry the tapped IPO's code.
        assertEquals(ipo.stockCode, ((ActivityRequestContext) stock.getIntent().getSerializableExtra("initRequest")).getStockCode());
    }

    /** A finger at the row's middle height: put down at the first x, moved through the next, lifted at the last. */
    private void touch(Activity screen, View row, int... xs) {
        // The row's window position gives the y of its middle. The events go to the decor view,
        // which delivers them to the views under that point as a finger's would be.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            // The first x is a down, the last an up, and any between are moves; with two xs there
            // is no move, which makes a tap.
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == xs.length - 1 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            // Each event is 20 ms after the previous one, all with one down time, so the views
            // read a single continuous gesture.
            screen.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, action, xs[i], at[1] + row.getHeight() / 2, 0));
        }
        driver.idle();
    }

    /** Where the view with the text stands on screen, from the top. */
    private static int top(View root, String text) {
        // The y of the first view showing the text, in screen coordinates; a missing text throws
        // NullPointerException.
        int[] at = new int[2];
        AppDriver.findText(root, text).getLocationOnScreen(at);
        return at[1];
    }

    /** A title in the window over a cell in the window: its middle within the cell's width. */
    private static boolean over(View title, View cell) {
        // Both views must lie in the window; then the title's horizontal middle must fall between
        // the cell's left and right edges.
        if (!AppDriver.inWindow(title) || !AppDriver.inWindow(cell)) return false;
        int[] t = new int[2], c = new int[2];
        title.getLocationOnScreen(t);
        cell.getLocationOnScreen(c);
        // A title at x 100 and 40 wide has its middle at 120, which is over a cell spanning 90 to
        // 150.
        int middle = t[0] + title.getWidth() / 2;
        return middle >= c[0] && middle <= c[0] + cell.getWidth();
    }

    /**
     * A filled buy shows in 历史委托 with the 已成交 status, inside the window.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void historyListsTodaysOrders() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock tencent = driver.server.market.find("00700", "5");
        Activity page = openOrderPage(overview, "00700");
        placeOrder(page, Market.price(tencent, tencent.last()), "100");
        assertTrue("the order fills", driver.waitFor(() -> String.valueOf(lastToast()).startsWith("委托已成交"), 10));
        // The overview's 历史委托 menu item opens the order history, followed from main.
        menu(overview, "历史委托");
        Activity history = driver.follow(main);
        View screen = history.getWindow().getDecorView();
        assertTrue("the history lists it on screen: " + AppDriver.texts(screen), driver.waitFor(() ->
                AppDriver.onScreen(screen, tencent.name) && AppDriver.onScreen(screen, "已成交"), 10));
    }

    /**
     * 历史委托's 全部日期: the wheels set a start and an end date (the fields show them); the panel's
     * 确定, in the window, lists the orders of that range only (00700's, dated 20 days back, not
     * today's 09988); a range with none shows 暂无筛选记录; the quick range 近一月 lists both.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void historyDateRangeListsOnlyTheOrdersInIt() throws Exception {
        // Two filled orders, one moved 20 days back on the server. The date panel's range finds
        // only that one, an empty range shows its empty text, and 近一月 shows both.
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock tencent = driver.server.market.find("00700", "5");
        Market.Stock alibaba = driver.server.market.find("09988", "5");
        for (Market.Stock stock : new Market.Stock[] {tencent, alibaba}) {
            Activity page = openOrderPage(overview, stock.code);
            placeOrder(page, Market.price(stock, stock.last()), "100");
            // Waits until the server holds an order for this exact stock object before placing the
            // next, so the two keep their order in the list.
            assertTrue("the order placed", driver.waitFor(() -> driver.server.trade.orders.stream().anyMatch(o -> o.stock == stock), 10));
            page.finish();
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        // Index 0 is 00700's order, placed first.
        TradeRoutes.Order old = driver.server.trade.orders.get(0);
        // The first 10 characters of the time are the date; the rest, a space and the time of day,
        // is kept, so the order moves 20 days back at the same time of day.
        old.time = today.minusDays(20) + old.time.substring(10);
        menu(overview, "历史委托");
        Activity history = driver.follow(main);
        View screen = history.getWindow().getDecorView();
        assertTrue("both orders", driver.waitFor(() -> AppDriver.onScreen(screen, tencent.name) && AppDriver.onScreen(screen, alibaba.name), 10));
        history.findViewById(R.id.cl_top_filter_toggle).performClick();
        driver.idle();
        // The panel over the list (the rows' layout holds views of the same ids)
        ViewGroup over = (ViewGroup) history.findViewById(R.id.srl_order_refresh).getParent();
        View panel = null;
        // Only direct children of the list's parent are checked, so a row's view with the same id
        // is not taken for the panel.
        for (int i = 0; i < over.getChildCount(); i++) {
            if (over.getChildAt(i).getId() == R.id.top_entrust_filter_panel) panel = over.getChildAt(i);
        }
        TextView start = panel.findViewById(R.id.tv_filter_start_date_btn), end = panel.findViewById(R.id.tv_filter_end_date_btn);
        // The start wheels begin at today and move to 25 days back; the end wheels then begin from
        // that start and move to 15 days back. The range holds the order at 20 days and not
        // today's.
        pickOnWheels(history, start, today, today.minusDays(25));
        pickOnWheels(history, end, today.minusDays(25), today.minusDays(15));
        View commit = panel.findViewById(R.id.btn_filter_date_commit);
        assertTrue("确定 in the window", AppDriver.inWindow(commit));
        commit.performClick();
        assertTrue("00700's order only: " + AppDriver.texts(screen), driver.waitFor(() -> AppDriver.onScreen(screen, tencent.name) && AppDriver.findText(screen, alibaba.name) == null, 10));
        history.findViewById(R.id.cl_top_filter_toggle).performClick();
        driver.idle();
        // The end moves from 15 to 22 days back, so the range 25 to 22 days back holds no order.
        pickOnWheels(history, end, today.minusDays(15), today.minusDays(22));
        commit.performClick();
        assertTrue("none: " + AppDriver.texts(screen), driver.waitFor(() -> AppDriver.onScreen(screen, "暂无筛选记录") && AppDriver.findText(screen, tencent.name) == null, 10));
        history.findViewById(R.id.cl_top_filter_toggle).performClick();
        driver.idle();
        // quickRangeSetsItsRange checks the five quick ranges and taps 近一月, which sets both fields
        // before the commit.
        quickRangeSetsItsRange(panel.findViewById(R.id.rcv_filter_top_Range_select), start, end);
        commit.performClick();
        assertTrue("近一月 lists both: " + AppDriver.texts(screen), driver.waitFor(() -> AppDriver.onScreen(screen, tencent.name) && AppDriver.onScreen(screen, alibaba.name), 10));
    }

    /** 历史委托's date panel closed without 确定 drops the start picked in it: reopened on the committed range, a new end after that start is taken. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void historyDatePanelClosedWithoutCommitKeepsTheCommittedStart() throws Exception {
        // Opens 历史委托 with no orders placed, since only the range label is checked here.
        AllAccountPageTjzFragment overview = loginBroker();
        menu(overview, "历史委托");
        Activity history = driver.follow(main);
        View toggle = history.findViewById(R.id.cl_top_filter_toggle);
        toggle.performClick();
        driver.idle();
        ViewGroup over = (ViewGroup) history.findViewById(R.id.srl_order_refresh).getParent();
        View panel = null;
        for (int i = 0; i < over.getChildCount(); i++) {
            if (over.getChildAt(i).getId() == R.id.top_entrust_filter_panel) panel = over.getChildAt(i);
        }
        TextView start = panel.findViewById(R.id.tv_filter_start_date_btn), end = panel.findViewById(R.id.tv_filter_end_date_btn);
        java.time.LocalDate today = java.time.LocalDate.now();
        pickOnWheels(history, start, today, today.minusDays(25));
        pickOnWheels(history, end, today.minusDays(25), today.minusDays(15));
        View commit = panel.findViewById(R.id.btn_filter_date_commit);
        // This commit makes 25 to 15 days back the range the page keeps.
        commit.performClick();
        driver.idle();
        toggle.performClick();
        driver.idle();
        // A new start 10 days back is picked, then the panel is closed and reopened without 确定,
        // which must drop it.
        pickOnWheels(history, start, today.minusDays(15), today.minusDays(10));
        toggle.performClick();
        driver.idle();
        toggle.performClick();
        driver.idle();
        // An end 18 days back lies after the committed start (25 days back) but before the dropped
        // one (10 days back), so it is taken only if the panel went back to 25.
        pickOnWheels(history, end, today.minusDays(10), today.minusDays(18));
        commit.performClick();
        driver.idle();
        // The label shows both dates without the century and with slashes: substring(2) cuts the
        // first two year digits and replace turns dashes into slashes, joined by 至.
        String range = (today.minusDays(25).toString().substring(2) + "至" + today.minusDays(18).toString().substring(2)).replace("-", "/");
        assertEquals(range, String.valueOf(((TextView) toggle.findViewById(R.id.tv_top_filter_date_label)).getText()));
    }

    /** A date panel's five quick ranges lie in the window and read on their ground; a tap on 近一月 sets its range in the start and end fields. */
    private void quickRangeSetsItsRange(View ranges, TextView start, TextView end) {
        // The five quick ranges must each lie in the window and read on their ground.
        for (String name : new String[] {"今日", "近一月", "近三月", "近半年", "全部"}) {
            assertTrue(name + " in the window and read", AppDriver.inWindow(AppDriver.findText(ranges, name)) && AppDriver.readable(AppDriver.findText(ranges, name)));
        }
        AppDriver.tapText(ranges, "近一月");
        driver.idle();
        java.time.LocalDate today = java.time.LocalDate.now();
        // 近一月 sets the start one calendar month back, by minusMonths, and the end to today, both
        // in the ISO form LocalDate prints.
        assertEquals(today.minusMonths(1) + " " + today, start.getText() + " " + end.getText());
    }

    /** Taps a date field of 历史委托's panel, then drags the picker's wheels (year, month, day; they stand at from) an item at a time to the date. */
    private void pickOnWheels(Activity screen, TextView field, java.time.LocalDate from, java.time.LocalDate date) {
        // Tapping the field opens its picker; the wheels are collected after idling, once they
        // exist.
        field.performClick();
        driver.idle();
        List<View> wheels = new java.util.ArrayList<>();
        // Every WheelView under the window in depth-first order; the first three are taken as
        // year, month and day.
        collectAll(screen.getWindow().getDecorView(), com.contrarywind.view.WheelView.class, wheels);
        // At most 80 drags, each moving one wheel by about one item; the loop ends when the field
        // shows the date or the drags run out.
        for (int i = 0; i < 80 && !date.toString().contentEquals(field.getText()); i++) {
            // The current date is the field's text when it holds a date; otherwise the caller's
            // from is taken as where the wheels stand.
            java.time.LocalDate now = field.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}") ? java.time.LocalDate.parse(field.getText()) : from;
            // The coarsest part that differs picks the wheel: year first, then month, then day.
            int w = now.getYear() != date.getYear() ? 0 : now.getMonthValue() != date.getMonthValue() ? 1 : 2;
            // later is the signed gap on that wheel; positive means the wheel must move to larger
            // values.
            int later = w == 0 ? date.getYear() - now.getYear() : w == 1 ? date.getMonthValue() - now.getMonthValue() : date.getDayOfMonth() - now.getDayOfMonth();
            View wheel = wheels.get(w);
            assertTrue("the wheel in the window", AppDriver.inWindow(wheel));
            int[] at = new int[2];
            wheel.getLocationInWindow(at);
            // dy is a third of the wheel's height, upward for a later value and downward for an
            // earlier one. Its size does not depend on the gap, so each drag aims at one step: for
            // a date 3 days later, later is 3 and dy is −height / 3.
            float x = at[0] + wheel.getWidth() / 2f, y = at[1] + wheel.getHeight() / 2f, dy = -Integer.signum(later) * wheel.getHeight() / 3f;
            long t = android.os.SystemClock.uptimeMillis();
            int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
            for (int k = 0; k < actions.length; k++) {
                // The four events go to y, y + dy / 2, y + dy and y + dy, since min(k, 2) / 2
                // gives 0, 0.5, 1 and 1; each is 150 ms after the previous one.
                screen.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150 * k, actions[k], x, y + dy * Math.min(k, 2) / 2, 0));
            }
            driver.idle();
        }
        // Fails with both dates if 80 drags did not reach the date.
        assertEquals(date.toString(), field.getText().toString());
    }

    /**
     * A filled order's history row opens 委托明细 with its stock, status and quantity, and its
     * execution's time and price.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void historyRowOpensTheOrdersDetailWithItsExecution() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock tencent = driver.server.market.find("00700", "5");
        Activity page = openOrderPage(overview, "00700");
        placeOrder(page, Market.price(tencent, tencent.last()), "100");
        assertTrue("the order fills", driver.waitFor(() -> String.valueOf(lastToast()).startsWith("委托已成交"), 10));
        page.finish();
        menu(overview, "历史委托");
        Activity history = driver.follow(main);
        View screen = history.getWindow().getDecorView();
        assertTrue("the history lists it", driver.waitFor(() -> AppDriver.onScreen(screen, tencent.name), 10));
        // clickText climbs from the stock's name to the first clickable ancestor, the row.
        clickText(screen, tencent.name);
        Activity detail = driver.follow(history);
        View shown = detail.getWindow().getDecorView();
        // 委托明细: the order's stock, status and quantity, and its execution (time and price) under 成交明细
        TradeRoutes.Order order = driver.server.trade.orders.get(0);
        View executions = detail.findViewById(R.id.execution_container);
        assertTrue("the order and its execution: " + AppDriver.texts(shown), driver.waitFor(() -> AppDriver.onScreen(shown, tencent.name)
                && AppDriver.onScreen(shown, "已成交") && AppDriver.onScreen(shown, "100")
                && seen(AppDriver.findText(executions, order.filledTime)) && seen(AppDriver.findText(executions, Market.price(tencent, order.execPrice))), 10));
        assertTrue("its title and back", AppDriver.onScreen(shown, "委托明细") && AppDriver.inWindow(detail.findViewById(R.id.title_back_btn)));
    }

    /**
     * The US account's 历史委托 is empty at first, then lists a filled buy, and its status filter 已撤单
     * finds nothing.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void usHistoryListsTheUsAccountsOrdersAndFiltersThem() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        // The US account's page (its header), its tab's 历史委托: none yet
        ((View) field(field(field(overview, "binding"), "includeUsAccount"), "clHeader")).performClick();
        Activity accounts = driver.follow(main);
        // usHistory selects the US tab and taps its 历史委托 menu.
        Activity history = usHistory(accounts);
        // emptyTipView is a private field read by reflection; with no US orders it must read
        // 暂无委托记录 inside the window.
        View empty = (View) field(history, "emptyTipView");
        assertTrue("暂无委托记录", driver.waitFor(() -> "暂无委托记录".contentEquals(((TextView) empty).getText()) && AppDriver.inWindow(empty), 10));
        // The history screen is closed, so a fresh one opened after the order asks the server
        // again.
        history.finish();

        // A buy of AAPL at its last price fills; 历史委托 lists it (GET /USTrade/HisOrderList)
        Market.Stock apple = driver.server.market.find("AAPL");
        Activity page = openOrderPage(overview, apple.code);
        placeOrder(page, Market.price(apple, apple.last()), "10");
        assertTrue("the order fills", driver.waitFor(() -> String.valueOf(lastToast()).startsWith("委托已成交"), 10));
        page.finish();
        // returnTo resumes the accounts page, as a return from the order page would.
        returnTo(accounts);
        Activity listed = usHistory(accounts);
        View screen = listed.getWindow().getDecorView();
        assertTrue("the order on screen: " + AppDriver.texts(screen), driver.waitFor(() ->
                AppDriver.onScreen(screen, apple.name) && AppDriver.onScreen(screen, "已成交"), 10));
        // 筛选 by status 已撤单 (orderStatus 4): no such order (the screen's own views: its rows hold copies of their ids)
        clickText(screen, "全部订单");
        // The status choices and the confirm button are private fields, used instead of id lookups
        // for the reason the comment above gives.
        View statuses = (View) field(listed, "statusRecyclerView");
        assertTrue("已撤单 in the window", driver.waitFor(() -> AppDriver.inWindow(AppDriver.findText(statuses, "已撤单")), 5));
        clickText(statuses, "已撤单");
        View commit = (View) field(listed, "confirmButton");
        assertTrue("确定 in the window", AppDriver.inWindow(commit));
        commit.performClick();
        // The same private empty view, now reading the filter's own empty text.
        View none = (View) field(listed, "emptyTipView");
        assertTrue("暂无筛选记录", driver.waitFor(() -> "暂无筛选记录".contentEquals(((TextView) none).getText())
                && AppDriver.inWindow(none) && AppDriver.findText(screen, apple.name) == null, 10));
    }

    /** The accounts page's US tab, its menu's 历史委托: the history page. */
    private Activity usHistory(Activity accounts) throws Exception {
        // The accounts page's pager, moved straight to the US tab at index 1.
        ViewPager tabs = accounts.findViewById(R.id.viewpager);
        tabs.setCurrentItem(1, false);
        driver.idle();
        // The US tab's fragment is taken from the adapter at index 1, and its view is searched.
        View usTab = ((Fragment) ((androidx.fragment.app.FragmentStatePagerAdapter) tabs.getAdapter()).getItem(1)).getView();
        assertTrue("历史委托 in the window", driver.waitFor(() -> seen(AppDriver.findText(usTab, "历史委托")), 10));
        clickText(usTab, "历史委托");
        // 历史委托 starts the history activity from the accounts page.
        return driver.follow(accounts);
    }

    /**
     * A fixed-price condition placed from the HK account's 条件单 screen appears under 生效中 and is
     * cancelled there; the same screen's date filter offers its quick ranges.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void conditionOrderPlacedFromHkAccountIsListedAndCancelled() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock tencent = driver.server.market.find("00700", "5");
        Activity screen = openConditionScreen(overview, tencent);
        Fragment form = conditionForm(screen);
        // Ten below the last price, formatted to the price step, used as both trigger and order
        // price.
        String trigger = Market.price(tencent, tencent.last() - 10);
        placeFixedCondition(form, trigger, "100");
        // The only condition on the server; its trigger and quantity are strings.
        TradeRoutes.Condition placed = driver.server.trade.conditions.get(0);
        assertEquals(trigger, placed.triggerPrice);
        assertEquals("100", placed.quantity);

        // Its list "生效中" shows it; cancelling it removes it
        View list = conditionList(screen, tencent);
        View row = conditionRow(list, tencent);
        assertTrue("the list's heads read", AppDriver.readable(AppDriver.findText(list, "名称/方向")) && AppDriver.readable(AppDriver.findText(list, "类型/有效时间")));
        assertTrue("its 撤单 on screen", AppDriver.inWindow(row.findViewById(R.id.btn_cancel_order)));
        // uncovered hit-tests the button's centre from the root, so any view drawn over it fails
        // the check.
        assertTrue("its 撤单 uncovered (the date filter's wheel stays in its closed panel)", uncovered(row.findViewById(R.id.btn_cancel_order)));
        row.findViewById(R.id.btn_cancel_order).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue("cancelled", driver.waitFor(() -> "条件单已撤销".equals(lastToast()), 10));
        // findRow scrolls through every row, so null means the cancelled order is gone from the
        // list.
        assertTrue("the list drops it", driver.waitFor(() -> findRow(list, tencent.name) == null, 10));
        // The server's condition status after the cancel must be 4, the value each condition
        // cancel in this file checks.
        assertEquals(4, placed.status);
        // 全部日期's quick ranges
        screen.findViewById(R.id.filter_toggle_view).performClick();
        driver.idle();
        // The filter's quick ranges, read with the screen's own start and end fields.
        quickRangeSetsItsRange(screen.findViewById(R.id.date_recycler_view), screen.findViewById(R.id.start_date_text), screen.findViewById(R.id.end_date_text));
    }

    /** No view drawn over the middle of a view: the topmost view there is it or one of its children. */
    private static boolean uncovered(View view) {
        // The view's visible rectangle; a view not shown anywhere counts as covered.
        android.graphics.Rect seen = new android.graphics.Rect();
        if (!view.getGlobalVisibleRect(seen)) return false;
        View top = view.getRootView();
        // Descends from the root, at each level taking the visible child whose visible rectangle
        // holds the centre and is drawn last, until no child holds it.
        for (boolean deeper = true; deeper && top instanceof ViewGroup; ) {
            deeper = false;
            ViewGroup group = (ViewGroup) top;
            // Children are scanned from the last, since later children draw over earlier ones.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                android.graphics.Rect r = new android.graphics.Rect();
                if (child.getVisibility() == View.VISIBLE && child.getGlobalVisibleRect(r) && r.contains(seen.centerX(), seen.centerY())) {
                    top = child;
                    deeper = true;
                    break;
                }
            }
        }
        // The view passes if it is the view found on top or one of its ancestors, which lets its
        // own children be on top.
        for (View v = top; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) return true;
        }
        return false;
    }

    /**
     * A sell condition on the held stock, opened from its list's 修改, shows its values and is
     * updated in place with a new trigger and quantity.
     */
    @Test
    public void conditionOrderModifiedFromItsListUpdatesThatOrder() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock alibaba = driver.server.market.find("09988", "5");
        Activity screen = openConditionScreen(overview, alibaba);
        // A sell of the held shares
        assertTrue("卖出 in the window", AppDriver.inWindow(conditionForm(screen).getView().findViewById(R.id.sellRbtn)));
        // The sell radio button switches the form to selling.
        conditionForm(screen).getView().findViewById(R.id.sellRbtn).performClick();
        // A pause with a condition that never holds, so the form settles before the values are
        // typed.
        driver.waitFor(() -> false, 1);
        // Two above the last price, a trigger for a sell.
        String trigger = Market.price(alibaba, alibaba.last() + 2);
        placeFixedCondition(conditionForm(screen), trigger, "100");
        TradeRoutes.Condition placed = driver.server.trade.conditions.get(0);
        assertEquals("S", placed.bs);

        // The list's modify action: the form shows the stock, the sell side and the order's values
        View list = conditionList(screen, alibaba);
        conditionRow(list, alibaba).findViewById(R.id.mtv_update).performClick();
        // The 修改 starts the update screen from the condition screen.
        Activity update = driver.follow(screen);
        Fragment form = conditionForm(update);
        // The stock's name text is a private field of the form fragment.
        TextView stockName = (TextView) field(form, "stockNameTxt");
        EditText triggerEdit = form.getView().findViewById(R.id.etTriggerPrice);
        assertTrue("the stock and the order's trigger", driver.waitFor(() -> stockName.getText().toString().contains(alibaba.name)
                && trigger.equals(String.valueOf(triggerEdit.getText())) && AppDriver.inWindow(stockName) && AppDriver.inWindow(triggerEdit), 10));
        assertTrue("the sell side", ((android.widget.RadioButton) form.getView().findViewById(R.id.sellRbtn)).isChecked());
        String moved = Market.price(alibaba, alibaba.last() + 3);
        type(form.getView(), R.id.etTriggerPrice, moved);
        // Quantity 200, twice the placed 100, so the server's record shows whether the new value
        // went out.
        type(form.getView(), R.id.etQuantity, "200");
        confirmCondition(form);
        assertTrue("modified", driver.waitFor(() -> "条件单已修改".equals(lastToast()), 10));
        // Still one condition on the server: the update changed the existing record.
        assertEquals("the same order, updated", 1, driver.server.trade.conditions.size());
        assertEquals("still a sell", "S", placed.bs);
        assertEquals(moved, placed.triggerPrice);
        assertEquals("200", placed.quantity);
    }

    /**
     * A trailing stop by ratio reaches the server with its type, mode and rate, and the list
     * describes it with the ratio and the last price.
     */
    @Test
    public void trailingStopByRatioIsPlacedAndListedWithItsRatio() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock tencent = driver.server.market.find("00700", "5");
        Activity screen = openConditionScreen(overview, tencent);
        // placeTrailingByRatio picks 跟踪止损 and 跟踪比例, types 5 with a 0.2 spread and 100 shares, and
        // confirms.
        placeTrailingByRatio(conditionForm(screen), "5");
        TradeRoutes.Condition placed = driver.server.trade.conditions.get(0);
        assertEquals(1, placed.conditionType);
        assertEquals(1, placed.trackType);
        // The ratio typed as 5 is stored with its percent sign.
        assertEquals("5%", placed.trackRate);
        View list = conditionList(screen, tencent);
        // The row's text joins the rule for a 5% rise from the low with the last price formatted
        // to the step.
        assertNotNull("listed with its ratio", findRow(list, "低点上升比例达到5%时触发，现价" + Market.price(tencent, tencent.last())));
    }

    /**
     * Changing a trailing stop by ratio keeps its type and mode and sends only the new ratio.
     */
    @Test
    public void trailingStopModifiedFromItsListStaysATrailingStop() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock tencent = driver.server.market.find("00700", "5");
        Activity screen = openConditionScreen(overview, tencent);
        placeTrailingByRatio(conditionForm(screen), "5");
        TradeRoutes.Condition placed = driver.server.trade.conditions.get(0);

        // The list's modify action: the form shows the order's ratio; a new ratio is sent
        conditionRow(conditionList(screen, tencent), tencent).findViewById(R.id.mtv_update).performClick();
        // The row's 修改 starts a new screen; its form fragment is found there.
        Fragment form = conditionForm(driver.follow(screen));
        EditText ratio = form.getView().findViewById(R.id.etAdditionalConditionTrackRatio);
        // The form shows the stored ratio with its percent sign; seen scrolls it into the window.
        assertTrue("the order's ratio", driver.waitFor(() -> "5%".equals(String.valueOf(ratio.getText())) && seen(ratio), 10));
        // 8 is typed without a sign, and the server must store 8%.
        type(form.getView(), R.id.etAdditionalConditionTrackRatio, "8");
        confirmCondition(form);
        assertTrue("modified", driver.waitFor(() -> "条件单已修改".equals(lastToast()), 10));
        assertEquals("the same order, updated", 1, driver.server.trade.conditions.size());
        assertEquals("still a trailing stop", 1, placed.conditionType);
        assertEquals("still by ratio", 1, placed.trackType);
        assertEquals("8%", placed.trackRate);
    }

    /**
     * A fixed condition with 市价单 chosen is stored on the server as a market order.
     */
    @Test
    public void fixedConditionAtMarketPriceIsPlacedAsAMarketOrder() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock tencent = driver.server.market.find("00700", "5");
        Fragment form = conditionForm(openConditionScreen(overview, tencent));
        View market = form.getView().findViewById(R.id.trigger_market_price_rbtn);
        assertTrue("市价单 in the window", AppDriver.inWindow(market));
        // The market-price choice is made before typing, so the fields filled are the ones that
        // mode uses.
        market.performClick();
        driver.idle();
        type(form.getView(), R.id.etTriggerPrice, Market.price(tencent, tencent.last() - 10));
        type(form.getView(), R.id.etQuantity, "100");
        confirmCondition(form);
        assertTrue("placed", driver.waitFor(() -> "条件单已提交".equals(lastToast()), 10));
        // orderType 1 on the server, which the assertion message calls a market order.
        assertEquals("a market order", 1, driver.server.trade.conditions.get(0).orderType);
    }

    /**
     * A day-trade buy of one lot at leverage 5 fills, adds 100 shares, and costs the fill plus a
     * margin fee.
     */
    @Test
    public void dayTradeBuyFromOrderPageFillsAndTakesItsMarginFee() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock tencent = driver.server.market.find("00700", "5");
        double cash = account.cash("HKD");
        buyDayTrade(overview, tencent);
        TradeRoutes.Order order = driver.server.trade.orders.get(0);
        assertEquals(5, order.leverage);
        assertEquals(100, account.holding("00700").quantity);
        // The fee is fill value × 0.0015 × 0.5: 100 shares at 300 give 30000 × 0.0015 × 0.5 =
        // 22.50.
        double fee = order.execPrice * 100 * 0.0015 * 0.5;
        // Cash falls by the full fill value plus the fee, to within 0.01.
        assertEquals(cash - 100 * order.execPrice - fee, account.cash("HKD"), 0.01);
    }

    /** A day-trade buy of a lot from the stock's order page, its stop-loss rate 30: it fills. */
    private Activity buyDayTrade(AllAccountPageTjzFragment overview, Market.Stock stock) throws Exception {
        // The stock's ordinary order page; its switch leads to the day-trade page.
        Activity page = openOrderPage(overview, stock.code);
        // A day-trade stock: the order screen's switch opens its second page
        View toDay = page.findViewById(R.id.foreign_virtual_trade);
        assertTrue("the day-trade switch", driver.waitFor(() -> AppDriver.inWindow(toDay), 10));
        toDay.performClick();
        // The day page is found among the activity's fragments; a later match replaces an earlier
        // one.
        Fragment day = null;
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.priroren.stock.fragment.daytrade.fragment.TradeForeignRealDayFragment) day = f;
        }
        View dayView = day.getView();
        TextView name = dayView.findViewById(R.id.stockNameTxt);
        // The day page loads its quote by itself; its name must contain the stock's and lie in the
        // window.
        assertTrue("the day-trade page's data", driver.waitFor(() -> name.getText().toString().contains(stock.name) && AppDriver.inWindow(name), 10));
        assertTrue("the day-trade page's last price reads on its ground", AppDriver.readable(dayView.findViewById(R.id.newPrice)));
        // Its market order's price (PriceCalculator): the last price two steps up (accounts.json's marketOrder)
        assertEquals(stock.last() + 2 * stock.priceStep, Double.parseDouble((String) field(day, "price")), 0.0001);
        assertTrue("the stop-loss field in the window", AppDriver.inWindow(dayView.findViewById(R.id.lossPriceET)));
        // 30 is typed as the stop-loss rate; the day-trade history test later expects the stop it
        // yields.
        type(dayView, R.id.lossPriceET, "30");
        assertTrue("the order button, scrolled to", seen(dayView.findViewById(R.id.tradeBtn)));
        dayView.findViewById(R.id.tradeBtn).performClick();
        driver.idle();
        // The newest showing dialog that holds submitBtn.
        Dialog confirm = shownDialog(R.id.submitBtn);
        assertNotNull("the day-trade order's confirm dialog", confirm);
        assertTrue("its 确定 in the window", AppDriver.inWindow(confirm.findViewById(R.id.submitBtn)));
        confirm.findViewById(R.id.submitBtn).performClick();
        // The day-trade fill toast, with its own prefix.
        assertTrue("filled", driver.waitFor(() -> String.valueOf(lastToast()).startsWith("日内融委托已成交"), 10));
        // The page is returned so callers can close it.
        return page;
    }

    /** A day-trade stop-loss typed with as many decimals as the price step gets its "%" once. */
    @Test
    public void dayTradeStopLossWithFullDecimalsGetsItsPercent() throws Exception {
        // Reaches the day page the same way buyDayTrade does, then types a stop-loss with all the
        // price's decimals.
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock tencent = driver.server.market.find("00700", "5");
        Activity page = openOrderPage(overview, tencent.code);
        View toDay = page.findViewById(R.id.foreign_virtual_trade);
        assertTrue("the day-trade switch", driver.waitFor(() -> AppDriver.inWindow(toDay), 10));
        toDay.performClick();
        Fragment day = null;
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.priroren.stock.fragment.daytrade.fragment.TradeForeignRealDayFragment) day = f;
        }
        View dayView = day.getView();
        TextView name = dayView.findViewById(R.id.stockNameTxt);
        assertTrue("the day-trade page's data", driver.waitFor(() -> name.getText().toString().contains(tencent.name), 10));
        // The day page's count of price decimals, a private field.
        int digits = (Integer) field(day, "priceDigits");
        assertTrue("a price step with decimals", digits > 0);
        // As many zeros after "30." as the price has decimals: 3 decimals give 30.000.
        String typed = "30." + "0000000000".substring(0, digits);
        EditText loss = dayView.findViewById(R.id.lossPriceET);
        // The field is focused first, as it is when a user types into it.
        loss.requestFocus();
        type(dayView, R.id.lossPriceET, typed);
        // Exactly one percent sign appended to the typed text.
        assertEquals(typed + "%", loss.getText().toString());
    }

    /**
     * The day-trade home shows the HKD cash as its margin and a first-order card whose 去交易 opens
     * the stock.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dayTradeHomeListsItsStocksAndTheMargin() throws Exception {
        // The day-trade home: 我的 → 模拟交易 → 模拟教学 → 日内融
        Activity home = driver.dayTradeHome(driver.playHKAndUS(main));
        View screen = home.getWindow().getDecorView();
        Market.Stock tencent = driver.server.market.find("00700", "5");
        // The expected margin is HKD cash at two decimals with Locale.ROOT, so the decimal point
        // is a dot.
        String margin = String.format(java.util.Locale.ROOT, "%.2f", account.cash("HKD"));
        // The margin (the HKD cash) and the first-order card with its stock (accounts.json's first) and 去交易, inside the window
        assertTrue("the margin " + margin + " and the first-order card: " + AppDriver.texts(screen), driver.waitFor(() ->
                AppDriver.onScreen(screen, margin) && AppDriver.onScreen(screen, tencent.name) && AppDriver.onScreen(screen, "去交易"), 10));
        AppDriver.findText(screen, "去交易").performClick();
        Activity stock = driver.follow(home);
        // The stock screen's initRequest must carry 00700's code.
        assertEquals(tencent.code, ((ActivityRequestContext) stock.getIntent().getSerializableExtra("initRequest")).getStockCode());
    }

    /**
     * A day position, after a rise of 2, shows on the home with its margin, profit and stop; its
     * stop is changed, it is closed at market, and the history lists it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dayTradeHistoryListsAClosedDayPosition() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock tencent = driver.server.market.find("00700", "5");
        // buyDayTrade returns its order page, which is closed at once.
        buyDayTrade(overview, tencent).finish();
        // The day buy is the first order on the server.
        TradeRoutes.Order open = driver.server.trade.orders.get(0);
        // The price rises 2: the day home lists the position (当前持仓), its margin (100 at the buy
        // over 5) and profit (2 x 100), 修改止盈止损 and 快速平仓, inside the window
        driver.server.market.setPrice(tencent, open.execPrice + 2);
        // The play screen is kept so the home can be opened again from it after the home closes.
        Activity play = driver.playHKAndUS(main);
        Activity home = driver.dayTradeHome(play);
        View homeScreen = home.getWindow().getDecorView();
        // The margin is the fill value over leverage 5: 100 at 300 give 6000.00.
        String margin = String.format(java.util.Locale.ROOT, "%.2f", open.execPrice * 100 / 5);
        assertTrue("the position: " + AppDriver.texts(homeScreen), driver.waitFor(() -> AppDriver.onScreen(homeScreen, "当前持仓(1)")
                && AppDriver.onScreen(homeScreen, margin) && AppDriver.onScreen(homeScreen, "200.00")
                && seen(AppDriver.findText(homeScreen, "快速平仓")) && AppDriver.inWindow(AppDriver.findText(homeScreen, "修改止盈止损")), 10));
        // Its stop-loss from the typed 30% of the margin, sent over the leverage: 6% under the buy;
        // at night its 现价, sent unsigned and so coloured as a flat price, reads on the row
        String typedStop = Market.price(tencent, Math.round(open.execPrice * (1 - 0.30 / 5) / tencent.priceStep) * tencent.priceStep);
        // The expected stop is for a 30% loss of the margin at leverage 5, a 6% drop, rounded to a
        // price step: a buy at 300 with step 0.2 gives 282.0.
        TextView rowStop = homeScreen.findViewById(R.id.actionPrice_tv);
        assertEquals("the row's stop for 30%", typedStop, rowStop.getText().toString());
        TextView rowPrice = homeScreen.findViewById(R.id.daySellEarning);
        // drawnContrast measures the drawn text against its ground; 3 is the lowest ratio
        // accepted.
        float rowPriceReads = AppDriver.drawnContrast(rowPrice);
        assertTrue("the row's 现价 at night: " + rowPriceReads, rowPriceReads >= 3);

        // 修改止盈止损: the dialog's stop-loss, 4 under the buy, and 确定 (request 596)
        clickText(homeScreen, "修改止盈止损");
        driver.idle();
        // The stop dialog is a fragment, found by type among the home's fragments.
        View form = null;
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.priroren.stock.fragment.daytrade.fragment.HKUSDayUpdateLossEarnFragment) form = f.getView();
        }
        assertNotNull("the 止盈止损 dialog", form);
        View dialog = form;
        assertTrue("its position card: " + AppDriver.texts(dialog), driver.waitFor(() -> AppDriver.onScreen(dialog, tencent.name), 10));
        // Its card's 现价 reads at night too; the stop-loss bar opens at the typed 30% (its progress counts from 10)
        TextView cardPrice = dialog.findViewById(R.id.n2131301839);
        float cardPriceReads = AppDriver.drawnContrast(cardPrice);
        assertTrue("the card's 现价 at night: " + cardPriceReads, cardPriceReads >= 3);
        android.widget.SeekBar lossBar = dialog.findViewById(R.id.rsb_loss_bar);
        TextView lossResult = dialog.findViewById(R.id.text_loss_result);
        TextView lossInput = dialog.findViewById(R.id.edit_loss_input);
        // Progress 20 is 30%, since the bar counts from 10.
        assertEquals("the bar at 30%", 20, lossBar.getProgress());
        // The stop-loss bar's far end: a loss of 80% of the margin (leverage 5), 16% under the buy, on a price step,
        // which the result line under the bar reads, in the window
        lossBar.setProgress(lossBar.getMax());
        driver.idle();
        // 80% of the margin at leverage 5 is a 16% drop, so the field holds about 0.84 × the buy
        // price; the tolerance of one price step allows its rounding. A buy at 300 gives about
        // 252.
        assertEquals("the far end, 80%", open.execPrice * 0.84, Double.parseDouble(lossInput.getText().toString()), tencent.priceStep);
        assertTrue("the result line, 80%, in the window: " + lossResult.getText(), seen(lossResult) && lossResult.getText().toString().contains("80%"));
        // A step over it, one tap on the "−" left of the stop-loss field, beside its step, takes it down to it
        type(dialog, R.id.edit_loss_input, Market.price(tencent, open.execPrice - 4 + tencent.priceStep));
        // The minus control is the first child of the field's parent; its own first child shows
        // the sign and its second the step.
        ViewGroup minus = (ViewGroup) ((ViewGroup) lossInput.getParent()).getChildAt(0);
        assertEquals("-", ((TextView) minus.getChildAt(0)).getText().toString());
        TextView minusStep = (TextView) minus.getChildAt(1);
        assertTrue("the step beside −: " + minusStep.getText(), seen(minusStep) && Double.parseDouble(minusStep.getText().toString()) == tencent.priceStep);
        // One tap must lower the value by exactly one step, from buy − 4 + step to buy − 4.
        minus.performClick();
        driver.idle();
        String stop = lossInput.getText().toString();
        assertEquals("− lowers the stop-loss", open.execPrice - 4, Double.parseDouble(stop), 1e-6);
        assertTrue("the stop-loss field in the window", AppDriver.inWindow(lossInput));
        assertTrue("确定, scrolled to", seen(dialog.findViewById(R.id.btn_commit)));
        dialog.findViewById(R.id.btn_commit).performClick();
        assertTrue("changed (" + lastToast() + ")", driver.waitFor(() -> "止盈止损已修改".equals(lastToast()), 10));
        // The server stores the stop price exactly as the field's text.
        assertEquals(stop, open.lossPrice);
        // The home's row must show the new stop once it reloads.
        assertTrue("the row's stop-loss", driver.waitFor(() -> AppDriver.findText(homeScreen, stop) != null, 10));

        // 快速平仓: the confirm dialog at the market price, its summary, 确认平仓 (request 720, isdlpclose)
        TextView close = AppDriver.findText(homeScreen, "快速平仓");
        assertTrue("快速平仓, scrolled to", seen(close));
        clickText(homeScreen, "快速平仓");
        driver.idle();
        // The newest showing dialog with the sure button, the close confirm.
        Dialog confirm = shownDialog(R.id.sure);
        assertNotNull("the close dialog", confirm);
        assertTrue("市价 and 确定 in the window", AppDriver.inWindow(AppDriver.findText(confirm.getWindow().getDecorView(), "市价"))
                && AppDriver.inWindow(confirm.findViewById(R.id.sure)));
        // The first 确定 moves the same dialog to a second stage, whose summary and 确认平仓 are checked
        // next.
        confirm.findViewById(R.id.sure).performClick();
        driver.idle();
        View summary = confirm.findViewById(R.id.ensureInfo);
        assertTrue("its summary: " + ((TextView) summary).getText(), AppDriver.inWindow(summary)
                && String.valueOf(((TextView) summary).getText()).contains("平仓100") && String.valueOf(((TextView) summary).getText()).contains(tencent.name));
        assertTrue("确认平仓 in the window", AppDriver.inWindow(confirm.findViewById(R.id.ensureBtn)));
        confirm.findViewById(R.id.ensureBtn).performClick();
        assertTrue("closed (" + lastToast() + ")", driver.waitFor(() -> String.valueOf(lastToast()).startsWith("平仓委托已提交"), 10));
        // The server marks the day buy as closed.
        assertTrue(open.closed);

        // The close ends the home (no biometric guide to offer); opened again, it lists no position,
        // and 查看历史日内融(1) opens the history with its row
        assertTrue("the home closes", driver.waitFor(home::isFinishing, 10));
        // Opened again from the kept play screen, since the previous home has closed.
        Activity again = driver.dayTradeHome(play);
        View againScreen = again.getWindow().getDecorView();
        assertTrue("查看历史日内融(1): " + AppDriver.texts(againScreen), driver.waitFor(() ->
                AppDriver.findText(againScreen, "当前持仓(1)") == null && seen(AppDriver.findText(againScreen, "查看历史日内融(1)")), 10));
        clickText(againScreen, "查看历史日内融(1)");
        Activity history = driver.follow(again);
        View screen = history.getWindow().getDecorView();
        assertTrue("the closed position: " + AppDriver.texts(screen), driver.waitFor(() -> AppDriver.onScreen(screen, tencent.name)
                && AppDriver.onScreen(screen, "200.00") && AppDriver.onScreen(screen, margin), 10));
        assertTrue("the back", AppDriver.inWindow(history.findViewById(R.id.title_back_btn)));
    }

    /**
     * 21 closed day positions give a first history page of 20; scrolling to its end loads the 21st
     * rather than the first page again.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dayTradeHistoryScrolledToItsEndLoadsTheNextPage() throws Exception {
        loginBroker();
        // 21 closed day positions: a page of 20 and one more
        Market.Stock tencent = driver.server.market.find("00700", "5");
        // One timestamp for every order, in the time format the server's orders use.
        String time = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        for (int i = 0; i < 21; i++) {
            // Each pair is a buy at last − 1 closed by a sell at last; numbers 191000 + i and
            // 191100 + i stay unique for these 21.
            TradeRoutes.Order open = new TradeRoutes.Order(), close = new TradeRoutes.Order();
            open.orderNo = String.valueOf(191000 + i);
            close.orderNo = String.valueOf(191100 + i);
            open.account = account;
            open.stock = close.stock = tencent;
            open.bs = "B";
            close.bs = "S";
            open.quantity = close.quantity = 100;
            open.execPrice = tencent.last() - 1;
            close.execPrice = tencent.last();
            open.status = close.status = "filled";
            open.time = close.time = time;
            open.leverage = 5;
            open.closed = true;
            open.closedBy = close;
            // Only the buy is added; the sell reaches the server only through closedBy.
            driver.server.trade.orders.add(open);
        }
        Activity home = driver.dayTradeHome(driver.playHKAndUS(main));
        View homeScreen = home.getWindow().getDecorView();
        assertTrue("查看历史日内融(21): " + AppDriver.texts(homeScreen), driver.waitFor(() -> seen(AppDriver.findText(homeScreen, "查看历史日内融(21)")), 10));
        clickText(homeScreen, "查看历史日内融(21)");
        Activity history = driver.follow(home);
        ListView list = (ListView) field(history, "listView");
        // Waits for the adapter and exactly 20 rows, the first page.
        assertTrue("the first page", driver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20, 10));
        // Scrolled to its last row, the list loads the next page: the 21st, not the first page again
        list.setSelection(19);
        driver.idle();
        ((AbsListView.OnScrollListener) history.findViewById(R.id.pull_listview)).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // 21 rows means the next page was appended; reloading the first page would leave 20.
        assertTrue("21 rows: " + list.getAdapter().getCount(), driver.waitFor(() -> list.getAdapter().getCount() == 21, 10));
    }

    /**
     * A detail row reused for a trade without fees must drop the fee views it held for the
     * previous trade.
     */
    @Test
    public void dayHistoryDetailRowReusedForATradeWithoutFeesShowsNoFees() throws Exception {
        // Opened with a bare intent; its data is swapped in below by reflection instead of coming
        // from the server.
        Activity details = driver.open(com.priroren.stock.activity.pager.TradeDayHistoryPositionDetailsActivity.class,
                new android.content.Intent(main, com.priroren.stock.activity.pager.TradeDayHistoryPositionDetailsActivity.class));
        driver.idle();
        // Two trades: the buy with a fee, the sale with none
        com.priroren.stock.data.entity.ForeignHistoryDetailsDayData.HisorderlistBean.BslistBean.FeelistBean fee =
                new com.priroren.stock.data.entity.ForeignHistoryDetailsDayData.HisorderlistBean.BslistBean.FeelistBean();
        fee.setTitleFee("佣金");
        fee.setTitleValue("2.99");
        com.priroren.stock.data.entity.ForeignHistoryDetailsDayData.HisorderlistBean.BslistBean bought =
                new com.priroren.stock.data.entity.ForeignHistoryDetailsDayData.HisorderlistBean.BslistBean(),
                sold = new com.priroren.stock.data.entity.ForeignHistoryDetailsDayData.HisorderlistBean.BslistBean();
        bought.setBstype("买入");
        bought.setFeelist(java.util.Collections.singletonList(fee));
        sold.setBstype("卖出");
        sold.setFeelist(new java.util.ArrayList<>());
        // bsList is set directly, so the adapter renders the two trades built here.
        java.lang.reflect.Field trades = details.getClass().getDeclaredField("bsList");
        trades.setAccessible(true);
        trades.set(details, java.util.Arrays.asList(bought, sold));
        android.widget.BaseAdapter adapter = (android.widget.BaseAdapter) field(details, "adapter");
        ListView list = (ListView) field(details, "listView");
        // Row 0 is built from scratch; the same view is then passed back as convertView for row 1,
        // as a ListView reuses rows.
        View row = adapter.getView(0, null, list);
        ViewGroup fees = row.findViewById(R.id.fee_container);
        // The buy's one fee gives one view in fee_container.
        assertEquals("the buy's fee", 1, fees.getChildCount());
        // The row reused for the sale drops the buy's fee
        adapter.getView(1, row, list);
        // The same container object, now bound for the sale, must hold no fee view.
        assertEquals("the sale's fees", 0, fees.getChildCount());
    }

    /**
     * The trade history's header, position 0 of its adapter, must hold the 盈亏比例 and 结束时间 columns.
     */
    @Test
    public void tradeHistoryHeaderShowsTheYieldAndTheEndTime() throws Exception {
        Activity history = driver.open(com.priroren.stock.activity.pager.TradeHistoryActivity.class,
                new android.content.Intent(main, com.priroren.stock.activity.pager.TradeHistoryActivity.class));
        driver.idle();
        ListView list = (ListView) field(history, "listView");
        // getView at position 0 builds the header without any server data.
        View header = list.getAdapter().getView(0, null, list);
        assertNotNull("盈亏比例: " + AppDriver.texts(header), AppDriver.findText(header, "盈亏比例"));
        assertNotNull("结束时间: " + AppDriver.texts(header), AppDriver.findText(header, "结束时间"));
    }

    /**
     * An unfilled day order added on the server shows under 当前委托 on the day home and is cancelled
     * there.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dayHomeListsAnOpenDayOrderAndCancelsIt() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        // A day order that has not filled (the day page sends market orders, which fill at once)
        Market.Stock alibaba = driver.server.market.find("09988", "5");
        TradeRoutes.Order order = new TradeRoutes.Order();
        order.orderNo = "190001";
        order.account = account;
        order.stock = alibaba;
        order.bs = "B";
        // Two below the last price for a buy, so the order does not fill.
        order.price = alibaba.last() - 2;
        order.quantity = 100;
        // orderType as the server's orders hold it; the leverage set below marks this as a day
        // order.
        order.orderType = "0";
        order.time = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        order.leverage = 5;
        driver.server.trade.orders.add(order);
        Activity home = driver.dayTradeHome(driver.playHKAndUS(main));
        View screen = home.getWindow().getDecorView();
        // 当前委托: its row (the stock, the price, 未成交) and 撤单 in the window; confirmed, it cancels (request 231)
        assertTrue("the open order: " + AppDriver.texts(screen), driver.waitFor(() -> AppDriver.onScreen(screen, "当前委托(1)")
                && AppDriver.onScreen(screen, alibaba.name) && AppDriver.onScreen(screen, Market.price(alibaba, order.price))
                && AppDriver.onScreen(screen, "未成交") && seen(AppDriver.findText(screen, "撤单")), 10));
        // clickText taps the row's 撤单; its confirm dialog follows.
        clickText(screen, "撤单");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue("cancelled (" + lastToast() + ")", driver.waitFor(() -> "撤单成功".equals(lastToast()), 10));
        // The server's order object must read cancelled.
        assertEquals("cancelled", order.status);
        // The count line must be gone and 去交易 shown, the home's state with no day order.
        assertTrue("the home lists it no more", driver.waitFor(() -> AppDriver.findText(screen, "当前委托(1)") == null
                && seen(AppDriver.findText(screen, "去交易")), 10));
    }

    /**
     * From the contract page, a sell of one lot at the last price closes part of the long
     * position. A second sell above the last price stays open, shows in the page's and the
     * account's order lists, and is cancelled.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void futuresSellFromContractPageClosesALotOfThePosition() throws Exception {
        // The contract as the server holds it; its prices and step drive the expected texts.
        FuturesRoutes.Contract contract = driver.server.futures.contract("HSI2612");
        // openContract searches for the contract and opens its page.
        Activity detail = openContract(contract);
        // The contract page's 买入 (its bottom bar's, not the position row's), the popup's other side
        // (卖出): the order panel from /Trade/TradePage. futures.json's account holds 2 lots long whose
        // margin takes all its funds, so a sell (closing a lot) is the order it can place.
        View buy = futuresContractBuyButton(detail);
        // (the bar shows 开户 in 买入/卖出's place: updateOpenAccountButton reads userOpenAccountStatusValue, which
        // ScreenRouter.loadOpenAccountInfo sets to the code's hidden words "", so 买入 is tapped unseen)
        assertNotNull("the page's 买入", buy);
        // The bar's button opens the long or short popup.
        buy.performClick();
        driver.idle();
        // windowView searches each window's root, so it reaches the popup, which the activity's
        // own views do not hold.
        View popup = windowView(R.id.confirm_buy_sell_des);
        assertNotNull("the long/short popup", popup);
        View other = popup.findViewById(R.id.tv_cancel);
        assertTrue("the popup's other side, with its word", AppDriver.inWindow(other) && AppDriver.inWindow(other.findViewById(R.id.tv_confirm_short)));
        // tv_cancel is the popup's other side, selling.
        other.performClick();
        driver.idle();
        // The order panel's fragment view inside TradeFuturesFragment.
        View panel = futuresOrderPanel(detail);
        EditText price = panel.findViewById(R.id.price_input);
        String last = contract.price(contract.last());
        // The panel's price field must hold the last price as the contract formats it.
        assertTrue("the order page's price " + last, driver.waitFor(() -> last.equals(String.valueOf(price.getText())) && AppDriver.inWindow(price), 10));
        // at night the panel's tabs (普通交易, 日内融 and its leverage) read on their ground
        View sheet = panel;
        while (sheet.findViewById(R.id.tv_normal_text) == null) sheet = (View) sheet.getParent();
        for (int id : new int[] {R.id.tv_normal_text, R.id.tv_dlp_text, R.id.tv_leverage}) {
            TextView tab = sheet.findViewById(id);
            // A hidden tab passes; a shown one must lie in the window and read on its ground.
            assertTrue(tab.getText() + " reads on the panel", !tab.isShown() || AppDriver.inWindow(tab) && AppDriver.readable(tab));
        }
        assertTrue("the quantity in the window", AppDriver.inWindow(panel.findViewById(R.id.quantity_input)));
        type(panel, R.id.quantity_input, "1");
        assertTrue("the order button, scrolled to", seen(panel.findViewById(R.id.buy_sell_button)));
        panel.findViewById(R.id.buy_sell_button).performClick();
        driver.idle();
        // The order button opens a confirm stage in the same panel, whose confirm button sends the
        // order.
        assertTrue("the confirm panel's button, scrolled to", seen(panel.findViewById(R.id.confirm_button)));
        panel.findViewById(R.id.confirm_button).performClick();
        assertTrue("the order is placed", driver.waitFor(() -> !driver.server.futures.orders.isEmpty(), 10));
        FuturesRoutes.Order order = driver.server.futures.orders.get(0);
        // The first server order: a sell of one lot.
        assertEquals("S", order.bs);
        assertEquals(1, order.quantity);
        assertEquals("a sell at the last price fills", "filled", order.status);

        // A sell above the last price stays open: the page's 当前委托 and the account's 当日委托 list it
        String above = contract.price(contract.last() + 100 * Double.parseDouble(contract.priceStep));
        // 100 price steps above the last price: with a step of 1 that is last + 100, so the sell
        // rests open.
        type(panel, R.id.price_input, above);
        type(panel, R.id.quantity_input, "1");
        panel.findViewById(R.id.buy_sell_button).performClick();
        driver.idle();
        panel.findViewById(R.id.confirm_button).performClick();
        assertTrue("the second order is placed", driver.waitFor(() -> driver.server.futures.orders.size() == 2, 10));
        // The second order stays open on the server.
        assertEquals("open", driver.server.futures.orders.get(1).status);
        // The result's button closes the panel; the page reloads its positions and orders
        assertTrue("the result", driver.waitFor(() -> panel.findViewById(R.id.overlay_layout).getVisibility() == View.VISIBLE && seen(panel.findViewById(R.id.fm_button)), 10));
        panel.findViewById(R.id.fm_button).performClick();
        View page = detail.getWindow().getDecorView();
        assertTrue("the page's 当前委托 lists it: " + AppDriver.texts(page), driver.waitFor(() ->
                AppDriver.findText(laidOut(page), "当前委托(1)") != null && findRow(page, above) != null, 10));
        // The futures account is started from main.
        FuturesAccountActivity.start(main);
        Activity account = driver.follow(main);
        View accountPage = account.getWindow().getDecorView();
        assertTrue("the account's 当日委托: " + AppDriver.texts(accountPage), driver.waitFor(() ->
                AppDriver.onScreen(accountPage, "当日委托(2)"), 10));
        // Tapping the tab shows today's orders.
        clickText(accountPage, "当日委托(2)");
        driver.idle();
        // 进行中的委托: the open order's row inside the window, with its 撤单
        assertTrue("it lists the open order: " + AppDriver.texts(accountPage), driver.waitFor(() ->
                AppDriver.onScreen(accountPage, "进行中的委托(1)") && AppDriver.onScreen(accountPage, above) && AppDriver.onScreen(accountPage, "撤单"), 10));

        // Back on the contract page, the open order's 撤单, confirmed, cancels it
        account.finish();
        // returnTo resumes the contract page after the account page is finished.
        returnTo(detail);
        View row = findRow(page, above);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The row's withdrawal button asks for confirmation in a dialog.
        row.findViewById(R.id.withdrawalBtn).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Both the server's status and the toast must show the cancel.
        assertTrue("cancelled", driver.waitFor(() -> "cancelled".equals(driver.server.futures.orders.get(1).status) && "撤单成功".equals(lastToast()), 10));
    }

    /** The contract page's order panel, for a contract traded in lots of 2, refuses an order of 1 lot before its confirm. */
    @Test
    public void futuresOrderPanelRefusesAQuantityOutsideTheContractsLots() throws Exception {
        // Lots of 2 make the contract's quantity a multiple of 2, so the panel must refuse 1
        // before its confirm.
        FuturesRoutes.Contract contract = driver.server.futures.contract("HSI2612");
        contract.lots = 2;
        Activity detail = openContract(contract);
        View buy = futuresContractBuyButton(detail);
        buy.performClick();
        driver.idle();
        // The popup's other side opens the panel on the sell side.
        windowView(R.id.confirm_buy_sell_des).findViewById(R.id.tv_cancel).performClick();
        driver.idle();
        View panel = futuresOrderPanel(detail);
        EditText price = panel.findViewById(R.id.price_input);
        assertTrue("the order page's price", driver.waitFor(() -> contract.price(contract.last()).equals(String.valueOf(price.getText())), 10));
        type(panel, R.id.quantity_input, "1");
        panel.findViewById(R.id.buy_sell_button).performClick();
        driver.idle();
        // The panel's own refusal toast names the lot size.
        assertEquals("委托数量必须是2", lastToast());
        // The order button still shows, so the panel did not move to its confirm stage.
        assertTrue("the order form stays, no confirm", panel.findViewById(R.id.buy_sell_button).isShown());
    }

    /**
     * With the index at 19100, the freed funds allow a day position from the position row, which
     * the account lists. The full 日内融 page stays whole through side switches and pushed prices,
     * refuses a stop under 10%, and places a one-lot day buy.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void futuresDayTradeFromPositionRowBuyPlacesADayPosition() throws Exception {
        FuturesRoutes.Contract contract = driver.server.futures.contract("HSI2612");
        // The index has risen to 19100: the 2 lots' profit frees funds (futures.json's account has its
        // margin take all of them at the data's last price) for a day trade's margin
        driver.server.futures.setPrice(contract, 19100);
        Activity detail = openContract(contract);
        View page = detail.getWindow().getDecorView();
        // The 2 held lots' profit from 17180: (last − 17180) × 2 × multiplier. At 19100 with a
        // multiplier of 50 that is 1920 × 100 = 192000.00.
        String profit = String.format(java.util.Locale.ROOT, "%.2f", (contract.last() - 17180) * 2 * contract.multiplier);
        // dayPositionFromPositionRow finds the row by this profit text and places 2 day lots.
        dayPositionFromPositionRow(detail, profit);
        // The account lists it under 日内持仓: its lots at their cost
        FuturesAccountActivity.start(main);
        Activity account = driver.follow(main);
        View accountPage = account.getWindow().getDecorView();
        assertTrue("日内持仓(1): " + AppDriver.texts(accountPage), driver.waitFor(() -> AppDriver.onScreen(accountPage, "日内持仓(1)"), 10));
        clickText(accountPage, "日内持仓(1)");
        // The row shows the day position's cost, the buy price.
        assertTrue("the day position's row: " + AppDriver.texts(accountPage), driver.waitFor(() -> AppDriver.onScreen(accountPage, "19100"), 10));
        account.finish();
        returnTo(detail);

        // The panel again, its 日内融's full page (the header's img_back): FuturesTradeDetailActivity's 日内融 page
        View row = AppDriver.findText(page, profit);
        while (row.findViewById(R.id.buyBtn) == null) row = (View) row.getParent();
        // The position row's 买入 opens the panel again.
        row.findViewById(R.id.buyBtn).performClick();
        driver.idle();
        // layout_tab_dlp picks the panel's 日内融 page.
        page.findViewById(R.id.layout_tab_dlp).performClick();
        driver.idle();
        View again = futuresDayPanel(detail);
        // 12250.00 is one lot's margin, as the panel showed before.
        assertTrue("the figures again", driver.waitFor(() -> AppDriver.onScreen(again, "12250.00"), 10));
        again.findViewById(R.id.img_back).performClick();
        // img_back in the panel header starts the full page's activity.
        Activity full = driver.follow(detail);
        assertEquals(FuturesTradeDetailActivity.class, full.getClass());
        View form = full.getWindow().getDecorView();
        // A resource entry name used as it stands.
        TextView normalTab = full.findViewById(R.id.n2131298283);
        float normalTabReads = AppDriver.drawnContrast(normalTab);
        assertTrue("the title's 普通交易 reads: " + normalTabReads, AppDriver.inWindow(normalTab) && "普通交易".contentEquals(normalTab.getText()) && normalTabReads >= 3);
        // 做空, then 做多 again, each rebuilds the form and asks 767 again: a price pushed before its answer
        // comes (waiting in the app's queue as the side is tapped) leaves the page whole
        TextView first = full.findViewById(R.id.newPrice);
        // A price pushed first, to prove the page takes pushes before the side switches.
        driver.server.futures.setPrice(contract, 19110);
        assertTrue("the page takes pushes", driver.waitFor(() -> "19110".contentEquals(first.getText()), 10));
        // The two side buttons, each a resource entry name used as it stands.
        for (int side : new int[] {R.id.n2131301549, R.id.n2131297012}) {
            assertTrue("the side in the window", seen(full.findViewById(side)));
            // The price is pushed back to 19100 just before each tap.
            driver.server.futures.setPrice(contract, 19100);
            // 500 ms lets the push reach the app's queue before the tap, the order the comment
            // above describes.
            Thread.sleep(500);
            full.findViewById(side).performClick();
            driver.idle();
            // The tapped side must end checked despite the push queued behind it.
            assertTrue("the side chosen", ((android.widget.RadioButton) full.findViewById(side)).isChecked());
        }
        // Looked up again after the switches, since the form was rebuilt.
        TextView price = full.findViewById(R.id.newPrice);  // the rebuilt form's
        assertTrue("the full page's figures: " + AppDriver.texts(form), driver.waitFor(() -> "19100".contentEquals(price.getText()) && AppDriver.inWindow(price)
                && AppDriver.onScreen(form, "10X") && AppDriver.onScreen(form, "2手") && AppDriver.onScreen(form, "12250.0") && AppDriver.onScreen(form, "12250.00"), 10));
        TextView lossHint = full.findViewById(R.id.n2131300005);
        // waitFor's result is kept so the failure message can show the hint's text and drawn
        // height.
        boolean whole = driver.waitFor(() -> seen(lossHint) && linesFit(lossHint), 5);
        assertTrue("the stop hint whole as the page opens: " + lossHint.getText() + " " + drawnHeight(lossHint) + "/" + lossHint.getHeight()
                + " in the window " + AppDriver.inWindow(lossHint), whole);
        // A stop loss outside 10%~80% is refused with the page's message
        EditText loss = full.findViewById(R.id.n2131300004);
        assertTrue("the stop loss in the window", seen(loss));
        // 5 is under the page's lowest stop-loss of 10%.
        loss.setText("5");
        driver.idle();
        View submit = full.findViewById(R.id.n2131302552);
        assertTrue("做多 in the window", seen(submit) && AppDriver.onScreen(form, "做多"));
        // The page must refuse before any request reaches the server, which keeps only the earlier
        // day buy.
        submit.performClick();
        assertEquals("请输入10%~80%的止损比例", lastToast());
        assertEquals("no second order", 1, driver.server.futures.orders.size());
        // The price moved on the stand-in: its quote socket (8992) brings it to the page
        driver.server.futures.setPrice(contract, 19150);
        assertTrue("the pushed price", driver.waitFor(() -> "19150".contentEquals(price.getText()) && seen(price), 10));
        // signed prints the change with its sign, as the page must show it.
        String change = contract.signed(contract.change());
        assertEquals("the pushed change in its field", change, ((TextView) full.findViewById(R.id.updownRatePrice)).getText().toString());
        // The rate field must show the percent as the app's own StockQuoteFormatter.formatChange
        // writes it.
        assertEquals("the pushed rate in its field", StockQuoteFormatter.formatChange(Market.percent(contract.changeRate())),
                ((TextView) full.findViewById(R.id.updownRate)).getText().toString());
        // 止损 50%, 做多 (1 lot, which the profit since frees funds for): its 订单确认, its close type 日终平仓 kept through the side switches, with 取消 and 确定; 确定 places it
        loss.setText("50");
        // 50 is within the page's 10% to 80%.
        driver.idle();
        // Its hint (n2131300005) shows whole, its rate, 市价 and price read on the page's ground; at night the 五档's level numbers and sizes read on their rows
        assertTrue("the stop hint whole: " + lossHint.getText(), wholeSeen(lossHint) && lossHint.getText().toString().contains("价格约为") && linesFit(lossHint));
        // The colour of the ground drawn behind the hint.
        int hintGround = AppDriver.drawnGround(lossHint);
        // Each coloured span is composited over that ground, so a translucent colour is judged as
        // it shows, and must reach a contrast of 3.
        for (android.text.style.ForegroundColorSpan span : ((android.text.Spanned) lossHint.getText()).getSpans(0, lossHint.length(), android.text.style.ForegroundColorSpan.class)) {
            float reads = AppDriver.contrast(hintGround, androidx.core.graphics.ColorUtils.compositeColors(span.getForegroundColor(), hintGround));
            assertTrue("the stop hint's " + Integer.toHexString(span.getForegroundColor()) + " reads: " + reads, reads >= 3);
        }
        // each answer or push rebinds the rows into new views (the adapter keeps none), so each check finds its level anew
        for (int id : new int[] {R.id.bidIndexText, R.id.bidSizeText, R.id.askIndexText, R.id.askSizeText}) {
            // A one-element array, so the lambda can hand out the last level found for the
            // message.
            TextView[] level = new TextView[1];
            boolean reads = driver.waitFor(() -> {
                // Looked up on each poll, since a rebind replaces the views.
                level[0] = full.findViewById(id);
                return seen(level[0]) && level[0].length() > 0 && AppDriver.drawnContrast(level[0]) >= 3;
            }, 5);
            assertTrue("the 五档's " + (level[0] == null ? null : level[0].getText() + " (attached " + level[0].isAttachedToWindow() + ", shown " + level[0].isShown()
                    + ", page open " + !full.isDestroyed() + ")") + " reads: " + (AppDriver.inWindow(level[0]) ? AppDriver.drawnContrast(level[0]) : 0), reads);
        }
        assertTrue("做多, under both stop hints, scrolled whole into the window", wholeSeen(submit));
        submit.performClick();
        driver.idle();
        // The newest showing dialog with the confirm id.
        Dialog orderConfirm = shownDialog(R.id.confirm);
        assertNotNull("the 订单确认", orderConfirm);
        View dialog = orderConfirm.getWindow().getDecorView();
        assertTrue("the confirm's order and its 取消 and 确定: " + AppDriver.texts(dialog), AppDriver.onScreen(dialog, "日内融做多订单确认")
                && AppDriver.onScreen(dialog, contract.contractName + "(" + contract.contractCode + ")") && AppDriver.onScreen(dialog, "50%(市价)")
                && AppDriver.onScreen(dialog, "日终平仓") && AppDriver.inWindow(orderConfirm.findViewById(R.id.cancel)) && AppDriver.onScreen(dialog, "取消")
                && AppDriver.inWindow(orderConfirm.findViewById(R.id.confirm)) && AppDriver.onScreen(dialog, "确定"));
        // 确定 places the order.
        orderConfirm.findViewById(R.id.confirm).performClick();
        // Two day positions on the server: the one placed earlier and this one.
        assertTrue("the second day position on the server: " + lastToast(), driver.waitFor(() -> driver.server.futures.dayPositions.size() == 2, 10));
        FuturesRoutes.Order second = driver.server.futures.orders.get(1);
        // The server's second order must be a day buy of 1 lot, executed at the pushed 19150.
        assertTrue("a 日内融 buy of 1 lot at 19150", second.isDlp == 1 && "B".equals(second.bs) && second.quantity == 1 && "19150".equals(second.execPrice));
    }

    /** A view scrolled into the window whole (its whole height shows). */
    private boolean wholeSeen(View view) {
        // seen scrolls the view in; then its visible rectangle must be as tall as the view, so no
        // part is cut off by the window or a scroll parent.
        android.graphics.Rect shown = new android.graphics.Rect();
        return seen(view) && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    /** All of a text's lines, laid out at its width, fit inside the view's height. */
    private static boolean linesFit(TextView text) {
        // The text's laid-out height plus the top and bottom compound paddings must fit in the
        // view's height; a height of 0 counts as not fitting.
        int height = drawnHeight(text);
        return height > 0 && height + text.getCompoundPaddingTop() + text.getCompoundPaddingBottom() <= text.getHeight();
    }

    /**
     * The height of the text's lines at the view's width, as its drawing lays them out (a text set while
     * its page is laid out may keep no layout of its own until it is drawn); 0 for a view with no width.
     */
    private static int drawnHeight(TextView text) {
        // The width left for text inside the compound paddings.
        int width = text.getWidth() - text.getCompoundPaddingLeft() - text.getCompoundPaddingRight();
        if (width <= 0) return 0;
        // A StaticLayout with the view's own break, hyphenation, line spacing, padding and
        // fallback spacing settings, so its height matches what the view draws.
        return android.text.StaticLayout.Builder.obtain(text.getText(), 0, text.getText().length(), text.getPaint(), width)
                .setBreakStrategy(text.getBreakStrategy()).setHyphenationFrequency(text.getHyphenationFrequency())
                .setLineSpacing(text.getLineSpacingExtra(), text.getLineSpacingMultiplier()).setIncludePad(text.getIncludeFontPadding()).setUseLineSpacingFromFallbacks(text.isFallbackLineSpacing())
                .build().getHeight();
    }

    /**
     * A day position placed from the order panel (its stop 50% of the margin) is listed on the contract
     * page's 日内持仓 at the stop price the pages compute; the row's 修改止盈止损 changes it (the server lists
     * the price the dialog showed) and its 快速平仓 closes it, the profit to the cash.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void futuresDayPositionOnTheContractPageChangesItsStopsAndCloses() throws Exception {
        // The index at 19100 frees the funds for the day position placed from the position row.
        FuturesRoutes.Contract contract = driver.server.futures.contract("HSI2612");
        driver.server.futures.setPrice(contract, 19100);
        Activity detail = openContract(contract);
        View page = detail.getWindow().getDecorView();
        // The panel returned still shows the result of the placement.
        View panel = dayPositionFromPositionRow(detail, String.format(java.util.Locale.ROOT, "%.2f", (contract.last() - 17180) * 2 * contract.multiplier));
        // The server's day position, whose account's cash is read later.
        FuturesRoutes.DayPosition held = driver.server.futures.dayPositions.get(0);
        // The panel's 50%(市价) of the 2 lots' margin 24500, at the price the pages compute from it (18978)
        String stop = dayStop("50");
        // 查看委托 on the result takes the page to its trade block.
        clickText(panel, "查看委托");
        // The trade block's 日内持仓(1): its row, at night, with the server's stop, the profit and its actions readable
        assertTrue("日内持仓(1): " + AppDriver.texts(page), driver.waitFor(() -> AppDriver.findText(page, "日内持仓(1)") != null, 10));
        TextView dayTab = AppDriver.findText(page, "日内持仓(1)");
        // tradeBlockTab opens the block on 日内持仓 without toggling it closed.
        tradeBlockTab(detail, dayTab);
        // A one-element array lets the lambda keep the row it found.
        View[] row = new View[1];
        assertTrue("the row's stop " + stop + ": " + AppDriver.texts(page), driver.waitFor(() -> {
            row[0] = AppDriver.findText(page, stop);
            while (row[0] != null && row[0].findViewById(R.id.n2131304531) == null) row[0] = (View) row[0].getParent();
            // Scrolled to on each try, since the row can lie outside the window while the block
            // lays out.
            if (row[0] != null) AppDriver.scrollTo(row[0].findViewById(R.id.n2131304531));
            return row[0] != null && seen(row[0].findViewById(R.id.n2131304531));
        }, 10));
        for (int id : new int[] {R.id.costValueTxt, R.id.n2131300749, R.id.n2131300743, R.id.quickBtnFlayout, R.id.n2131304531}) {
            TextView text = row[0].findViewById(id);
            assertTrue(text.getText() + " in the window, readable", seen(text) && AppDriver.readable(text));
        }
        View countdown = row[0].findViewById(R.id.count_down_view);
        // The countdown draws its text with a private Paint; that colour is compared with the
        // ground drawn behind the view.
        float countdownReads = AppDriver.contrast(((android.graphics.Paint) field(countdown, "textPaint")).getColor(), AppDriver.drawnGround(countdown));
        assertTrue("the countdown reads at night: " + countdownReads, seen(countdown) && countdownReads >= 3);
        // 止损极限价's help: the server's forced-close price, the stop at the page's largest stop-loss (80% of the margin)
        String dead = dayStop("80");
        assertTrue("the help icon", seen(row[0].findViewById(R.id.constraintOrderImg)));
        // The help icon opens a note dialog.
        row[0].findViewById(R.id.constraintOrderImg).performClick();
        driver.idle();
        Dialog note = ShadowDialog.getLatestDialog();
        assertTrue("the note of 止损极限价" + dead, note != null && note.isShowing() && AppDriver.onScreen(note.getWindow().getDecorView(), "止损极限价" + dead));
        note.dismiss();
        // 修改止盈止损: the dialog's stop-loss bar at 30% of the margin shows its price; 确定 (771) keeps it
        driver.waitFor(() -> false, 1);  // (the row's actions take no tap within the debounce of the panel's 确认)
        // The row's 修改止盈止损 opens the stop dialog.
        row[0].findViewById(R.id.n2131304531).performClick();
        driver.idle();
        Dialog edit = shownDialog(R.id.lossCloseSeekBar);
        assertNotNull("the stop dialog", edit);
        assertTrue("the stop-loss bar, scrolled to", seen(edit.findViewById(R.id.lossCloseSeekBar)));
        android.widget.SeekBar lossBar = edit.findViewById(R.id.lossCloseSeekBar);
        TextView loss = edit.findViewById(R.id.lossCloseStopPriceInput);
        // The bar's ends: 10% of the margin, and 80%, the 强平 price of the note
        lossBar.setProgress(0);
        driver.idle();
        // Progress 0 is the near end, a 10% loss of the margin.
        assertEquals("the near end, 10%", dayStop("10"), loss.getText().toString());
        lossBar.setProgress(lossBar.getMax());
        driver.idle();
        // The far end gives the forced-close price the note showed.
        assertEquals("the far end, 强平", dead, loss.getText().toString());
        // Progress 20 is 30%, since the bar counts from 10.
        lossBar.setProgress(20);
        driver.idle();
        String changed = loss.getText().toString();
        assertEquals("30% of the margin", dayStop("30"), changed);
        assertTrue("the stop-loss price, scrolled to", seen(loss));
        assertTrue("it reads, and 确定 in the window", AppDriver.readable(loss) && AppDriver.inWindow(edit.findViewById(R.id.confirmButton)));
        // 确定 sends the stop.
        edit.findViewById(R.id.confirmButton).performClick();
        assertTrue("changed (" + lastToast() + ")", driver.waitFor(() -> "止盈止损已修改".equals(lastToast()), 10));
        assertTrue("the row lists the server's new stop " + changed + ": " + AppDriver.texts(page), driver.waitFor(() -> AppDriver.findText(page, changed) != null, 10));

        // The price rises 50: 快速平仓 at the market closes it, its profit (50 × 2 lots × 50) to the cash
        driver.server.futures.setPrice(contract, 19150);
        // totalElv is a string on the server's account object, read by reflection before the
        // close.
        double cash = Double.parseDouble((String) field(field(held, "account"), "totalElv"));
        View close = AppDriver.findText(page, changed);
        while (close.findViewById(R.id.quickBtnFlayout) == null) close = (View) close.getParent();
        assertTrue("快速平仓 in the window", seen(close.findViewById(R.id.quickBtnFlayout)));
        // A pause, so the tap falls outside the debounce the earlier comment names.
        driver.waitFor(() -> false, 1);
        close.findViewById(R.id.quickBtnFlayout).performClick();
        driver.idle();
        Dialog confirm = shownDialog(R.id.close_confirm_ok);
        assertTrue("the close's confirm", confirm != null && AppDriver.inWindow(confirm.findViewById(R.id.close_confirm_ok)));
        confirm.findViewById(R.id.close_confirm_ok).performClick();
        assertTrue("closed (" + lastToast() + ")", driver.waitFor(() -> driver.server.futures.dayPositions.isEmpty(), 10));
        // 50 points × 2 lots × multiplier 50 = 5000, added to totalElv.
        assertEquals("the profit booked to the cash", cash + 5000, Double.parseDouble((String) field(field(held, "account"), "totalElv")), 0.001);
        // The row with the changed stop must be gone once the position closes.
        assertTrue("the row is gone: " + AppDriver.texts(page), driver.waitFor(() -> AppDriver.findText(page, changed) == null, 10));
    }

    /**
     * A day position on the futures account page: its row lays out, and its help note and stop
     * dialog show the forced-close price. An empty stop is refused, a new stop is sent, a quick
     * close books the profit, and the history and its details list the trades.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void futuresAccountDayPositionChangesItsStopsThenClosesIntoItsHistory() throws Exception {
        FuturesRoutes.Contract contract = driver.server.futures.contract("HSI2612");
        driver.server.futures.setPrice(contract, 19100);
        Activity detail = openContract(contract);
        dayPositionFromPositionRow(detail, String.format(java.util.Locale.ROOT, "%.2f", (contract.last() - 17180) * 2 * contract.multiplier));
        // The contract page is closed; the rest runs on the account page.
        detail.finish();
        driver.idle();
        FuturesRoutes.DayPosition held = driver.server.futures.dayPositions.get(0);
        // The futures account's 日内持仓: the row's words each open their dialog
        FuturesAccountActivity.start(main);
        Activity account = driver.follow(main);
        View page = account.getWindow().getDecorView();
        assertTrue("日内持仓(1): " + AppDriver.texts(page), driver.waitFor(() -> AppDriver.onScreen(page, "日内持仓(1)"), 10));
        clickText(page, "日内持仓(1)");
        assertTrue("the row's 修改止盈止损: " + AppDriver.texts(page), driver.waitFor(() -> AppDriver.onScreen(page, "修改止盈止损"), 10));
        View row = AppDriver.findText(page, "修改止盈止损");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        View name = row.findViewById(R.id.tv_name), price = row.findViewById(R.id.tv_qty_name);
        int[] at = new int[2], priceAt = new int[2];
        name.getLocationOnScreen(at);
        price.getLocationOnScreen(priceAt);
        // Same top y, and the name's right edge at or left of the price's left edge: side by side
        // without overlap.
        assertTrue("the name and the price side by side", at[1] == priceAt[1] && at[0] + name.getWidth() <= priceAt[0]);
        assertTrue("the price reads on the row's night ground", AppDriver.readable(price));
        TextView code = row.findViewById(R.id.futures_code_tv);
        android.graphics.Rect codeShown = new android.graphics.Rect();
        // The code must read the contract's code on one line, with its visible rectangle as wide
        // as the view, so it is neither wrapped nor cut off.
        assertTrue("the code whole on one line: " + code.getLineCount(), seen(code) && contract.contractCode.contentEquals(code.getText()) && code.getLineCount() == 1
                && code.getGlobalVisibleRect(codeShown) && codeShown.width() == code.getWidth());
        // 强平's help: the note of the server's forced-close price (the stop at the largest stop-loss, 80% of the margin); the stop dialog shows it too
        String dead = dayStop("80");
        View help = row.findViewById(R.id.futures_loss_forceprice_qusetion_iv);
        assertTrue("the help icon", seen(help));
        help.performClick();
        driver.idle();
        Dialog note = ShadowDialog.getLatestDialog();
        assertTrue("the note of 止损极限价" + dead, note != null && note.isShowing() && AppDriver.onScreen(note.getWindow().getDecorView(), "止损极限价" + dead));
        note.dismiss();
        AppDriver.tapText(page, "修改止盈止损");
        driver.idle();
        // The newest showing dialog with confirmButton.
        Dialog stops = shownDialog(R.id.confirmButton);
        assertNotNull("the stop dialog", stops);
        assertEquals("止损极限价" + dead, ((TextView) stops.findViewById(R.id.deadPriceText)).getText().toString());
        EditText loss = stops.findViewById(R.id.lossCloseStopPriceInput);
        View confirm = stops.findViewById(R.id.confirmButton);
        // A stop loss left empty is refused with the dialog's message
        loss.setText("");
        assertTrue("确定 in the window", seen(confirm));
        confirm.performClick();
        // The dialog refuses an empty stop itself.
        assertEquals("止损价不能为空", lastToast());
        // The server's loss rate before the change, kept for comparison.
        double lossRate = held.lossRate;
        android.widget.SeekBar lossBar = stops.findViewById(R.id.lossCloseSeekBar);
        lossBar.setProgress(lossBar.getMax());
        driver.idle();
        assertEquals("the stop-loss bar's far end, 强平", dead, loss.getText().toString());
        lossBar.setProgress(20);
        driver.idle();
        assertTrue("a stop price again: " + loss.getText(), loss.getText().length() > 0);
        confirm.performClick();
        // Only a change of the server's lossRate is checked, not its new value.
        assertTrue("the server holds the new stop: " + lastToast(), driver.waitFor(() -> held.lossRate != lossRate, 10));
        // 快速平仓 at 19200: the close confirm, its 平仓 (768 isDlpClose)
        driver.server.futures.setPrice(contract, 19200);
        // The server's account object behind the position.
        Object owner = field(held, "account");
        double cash = Double.parseDouble((String) field(owner, "totalElv"));
        assertTrue("the row's 快速平仓", driver.waitFor(() -> AppDriver.onScreen(page, "快速平仓"), 10));
        AppDriver.tapText(page, "快速平仓");
        driver.idle();
        Dialog close = shownDialog(R.id.close_confirm_ok);
        assertNotNull("the close confirm", close);
        assertTrue("平仓 in the window", AppDriver.inWindow(close.findViewById(R.id.close_confirm_ok)) && AppDriver.onScreen(close.getWindow().getDecorView(), "平仓"));
        close.findViewById(R.id.close_confirm_ok).performClick();
        assertTrue("gone from the server", driver.waitFor(() -> driver.server.futures.dayPositions.isEmpty(), 10));
        // 19200 − 19100 = 100 points × multiplier × lots; for 2 lots and a multiplier of 50 that
        // is 10000.
        assertEquals("its profit in the cash", cash + 100 * contract.multiplier * held.quantity, Double.parseDouble((String) field(owner, "totalElv")), 0.001);
        // 日内持仓 again, its 查看历史日内融(1): 日内融-历史持仓 lists it, at its cost and close price
        assertTrue("日内持仓(0)", driver.waitFor(() -> AppDriver.onScreen(page, "日内持仓(0)"), 10));
        clickText(page, "日内持仓(0)");
        assertTrue("查看历史日内融(1): " + AppDriver.texts(page), driver.waitFor(() -> seen(AppDriver.findText(page, "查看历史日内融(1)")), 10));
        AppDriver.tapText(page, "查看历史日内融(1)");
        Activity history = driver.follow(account);
        View list = history.getWindow().getDecorView();
        // The same profit at two decimals, as the history prints it.
        String profit = String.format(java.util.Locale.ROOT, "%.2f", 100.0 * contract.multiplier * held.quantity);
        assertTrue("the closed day position: " + AppDriver.texts(list), driver.waitFor(() -> AppDriver.onScreen(list, profit)
                && AppDriver.onScreen(list, "19100") && AppDriver.onScreen(list, "19200") && AppDriver.onScreen(list, "日内融-历史持仓"), 10));
        // Its 详情: 日内融-历史持仓明细, the server's (804) open and close trades of its lots, each with its amount, readable
        AppDriver.tapText(list, "详情");
        Activity details = driver.follow(history);
        View shown = details.getWindow().getDecorView();
        // Trade amounts are price × lots × multiplier: 19100 × 2 × 50 = 1910000.00 bought, and
        // 19200 × 2 × 50 = 1920000.00 sold.
        String bought = String.format(java.util.Locale.ROOT, "%.2f", 19100.0 * held.quantity * contract.multiplier);
        String sold = String.format(java.util.Locale.ROOT, "%.2f", 19200.0 * held.quantity * contract.multiplier);
        assertTrue("the trades: " + AppDriver.texts(shown), driver.waitFor(() -> AppDriver.onScreen(shown, "日内融-历史持仓明细")
                && AppDriver.onScreen(shown, "买入") && AppDriver.onScreen(shown, bought) && AppDriver.onScreen(shown, "卖出")
                && AppDriver.onScreen(shown, sold) && AppDriver.readable(AppDriver.findText(shown, sold)), 10));
    }


    /**
     * By day, a sell from the futures account's position row opens the order page for selling,
     * confirms the order with its figures, and lists the filled sell in 当日委托.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void futuresPositionRowSellIsConfirmedAndListedInTodaysOrders() throws Exception {
        // by day (我的 → 换肤 → 日间模式)
        driver.tab(main, 4);
        // daySkin switches the app to its day skin from the My tab.
        driver.daySkin(main);
        FuturesAccountActivity.start(main);
        Activity account = driver.follow(main);
        FuturesRoutes.Contract contract = driver.server.futures.contract("HSI2612");
        View screen = account.getWindow().getDecorView();
        assertTrue("the position row", driver.waitFor(() -> findRow(screen, contract.contractName) != null, 10));
        // the unselected tabs and the row read on their day ground
        for (String tab : new String[] {"日内持仓(0)", "当日委托(0)", "条件单(0)"}) {
            assertTrue(tab + " reads by day: " + AppDriver.texts(screen), driver.waitFor(() -> AppDriver.findText(screen, tab) != null && AppDriver.readable(AppDriver.findText(screen, tab)), 10));
        }
        View row = findRow(screen, contract.contractName);
        while (row.findViewById(R.id.ll_delete) == null) row = (View) row.getParent();
        assertTrue("the name and price read by day", AppDriver.readable(row.findViewById(R.id.tv_name)) && AppDriver.readable(row.findViewById(R.id.tv_qty_name)));
        // ll_delete is the row's sell button, which opens the order page.
        row.findViewById(R.id.ll_delete).performClick();
        Activity order = driver.follow(account);
        assertEquals(FuturesTradeDetailActivity.class, order.getClass());
        // The order page's initRequest carries the side and the contract code.
        ActivityRequestContext request = (ActivityRequestContext) order.getIntent().getSerializableExtra("initRequest");
        assertEquals("S", request.getFuturesBsType());
        assertEquals(contract.contractCode, request.getFuturesContractCode());
        // The sell closes the long lots: the page's data (its price) shows, and no short-selling note
        View page = order.getWindow().getDecorView();
        String last = contract.price(contract.last());
        assertTrue("the order page's data: " + AppDriver.texts(page), driver.waitFor(() -> AppDriver.inWindow(AppDriver.findText(page, last)), 10));
        // priceRowReads checks the last price, its change and its rate against their ground.
        assertTrue("by day the price row reads on its ground", priceRowReads(page, last));
        // its quantity and the sell button (FuturesCommonTradeDetailFragment's numEdit and 2131297023) in the window
        assertTrue("quantity and 卖出 in the window", AppDriver.inWindow(page.findViewById(R.id.numEdit)) && AppDriver.inWindow(page.findViewById(2131297023)));
        assertNull(AppDriver.findText(page, "(正在进行沽空操作)"));
        // 1 lot, the sell button; its confirm (ConditionalOrderConfirmDialog) lists the order, 确定 in the window
        type(page, R.id.numEdit, "1");
        page.findViewById(2131297023).performClick();
        driver.idle();
        // The newest showing dialog with the confirm id.
        Dialog confirm = shownDialog(R.id.confirm);
        assertNotNull("the order's confirm", confirm);
        View dialog = confirm.getWindow().getDecorView();
        assertTrue("the confirm lists the contract, price and lots: " + AppDriver.texts(dialog), AppDriver.onScreen(dialog, contract.contractName + "(" + contract.contractCode + ")")
                && AppDriver.onScreen(dialog, last) && AppDriver.onScreen(dialog, "1"));
        assertTrue("确定 in the window", AppDriver.inWindow(confirm.findViewById(R.id.confirm)) && AppDriver.onScreen(dialog, "确定"));
        confirm.findViewById(R.id.confirm).performClick();
        assertTrue("the order is placed", driver.waitFor(() -> !driver.server.futures.orders.isEmpty(), 10));
        assertEquals("S", driver.server.futures.orders.get(0).bs);
        assertEquals(1, driver.server.futures.orders.get(0).quantity);
        // The order page closes; the account's 当日委托 lists the filled sell
        assertTrue("back on the account: " + AppDriver.texts(screen), driver.waitFor(() -> order.isFinishing() && AppDriver.onScreen(screen, "当日委托(1)"), 10));
        clickText(screen, "当日委托(1)");
        assertTrue("the filled sell in the window: " + AppDriver.texts(screen), driver.waitFor(() ->
                AppDriver.onScreen(screen, "已完成的委托(1)") && AppDriver.onScreen(screen, "已成交"), 10));
    }


    /** The order page of a contract traded in lots of 2 confirms no order of 1 lot, and confirms one of 2. */
    @Test
    public void futuresOrderPageConfirmsOnlyWholeLotsOfTheContract() throws Exception {
        // The contract's lots are set to 2, so the page must refuse 1 lot.
        FuturesRoutes.Contract contract = driver.server.futures.contract("HSI2612");
        contract.lots = 2;
        FuturesAccountActivity.start(main);
        Activity account = driver.follow(main);
        View screen = account.getWindow().getDecorView();
        assertTrue("the position row", driver.waitFor(() -> findRow(screen, contract.contractName) != null, 10));
        View row = findRow(screen, contract.contractName);
        while (row.findViewById(R.id.ll_delete) == null) row = (View) row.getParent();
        row.findViewById(R.id.ll_delete).performClick();
        Activity order = driver.follow(account);
        View page = order.getWindow().getDecorView();
        assertTrue("the order page's data", driver.waitFor(() -> AppDriver.findText(page, contract.price(contract.last())) != null, 10));
        type(page, R.id.numEdit, "1");
        page.findViewById(2131297023).performClick();
        driver.idle();
        // No showing dialog holds the confirm id.
        assertNull("no confirm for 1 lot", shownDialog(R.id.confirm));
        type(page, R.id.numEdit, "2");
        page.findViewById(2131297023).performClick();
        driver.idle();
        assertNotNull("the confirm for 2 lots", shownDialog(R.id.confirm));
    }

    /**
     * The account's forced-close warning opens the risk page with the rate's level and the margin
     * call; 更多 lists its sections and opens the trade password's entries.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void futuresAccountWarningAndMoreOpenTheRiskAndTheTradePassword() throws Exception {
        FuturesAccountActivity.start(main);
        Activity account = driver.follow(main);
        View screen = account.getWindow().getDecorView();
        // futures.json: the 2 lots' maintenance margin (98000 each) over the equity (86000 and their profit at the last price)
        FuturesRoutes.Contract contract = driver.server.futures.contract("HSI2612");
        // Equity is 86000 cash plus the 2 lots' profit at the last price, the figure the margin
        // call uses.
        double equity = 86000 + (contract.last() - 17180) * 2 * contract.multiplier;
        String warning = "已达强平线，持仓将被强制平仓";
        assertTrue("the warning: " + AppDriver.texts(screen), driver.waitFor(() -> AppDriver.onScreen(screen, warning), 10));
        // the first three tabs lie wholly in the window, each with its whole word (before findRow lays the screen out 720 wide)
        assertTrue("the tabs' counts: " + AppDriver.texts(screen), driver.waitFor(() -> AppDriver.findText(screen, "当前持仓(1)") != null
                && !AppDriver.findText(screen, "当前持仓(1)").isLayoutRequested(), 10));
        for (String tab : new String[] {"日内持仓(0)", "当前持仓(1)", "当日委托(0)"}) {
            TextView text = AppDriver.findText(screen, tab);
            android.graphics.Rect seen = new android.graphics.Rect();
            // The visible rectangle must be as wide as the view and the label's measured width
            // must fit in the view's inner width, so the word shows whole.
            assertTrue(tab + " whole: width " + text.getWidth(), text.getGlobalVisibleRect(seen) && seen.width() == text.getWidth()
                    && text.getPaint().measureText(tab) <= text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight());
        }
        // at night (the skin the app starts in): the tabs and 当前持仓's row, its price in the code's night colour, read on their ground
        assertTrue("the tabs: " + AppDriver.texts(screen), driver.waitFor(() -> AppDriver.findText(screen, "日内持仓(0)") != null && findRow(screen, contract.contractName) != null, 10));
        for (String tab : new String[] {"日内持仓(0)", "当前持仓(1)"}) assertTrue(tab + " reads", AppDriver.readable(AppDriver.findText(screen, tab)));
        View held = findRow(screen, contract.contractName);
        while (held.findViewById(R.id.ll_delete) == null) held = (View) held.getParent();
        for (int id : new int[] {R.id.tv_name, R.id.tv_qty_name, R.id.tv_trigger_price, R.id.tv_order_type, R.id.futures_hold_total_lossprice_tv,
                R.id.tv_optional_tigger_condition, R.id.tv_delete}) {
            TextView text = held.findViewById(id);
            assertTrue(text.getText() + " reads", AppDriver.readable(text));
        }
        // Tapping the warning opens the risk page.
        clickText(screen, warning);
        Activity risk = driver.follow(account);
        TextView state = risk.findViewById(R.id.tv_user_state_value);
        // The call is twice 98000 less the equity, printed with Java's default double text, not
        // two decimals: an equity of 150000 gives 46000.0(HKD).
        String calls = (2 * 98000 - equity) + "(HKD)";
        assertTrue("the rate's level and the margin call: " + AppDriver.texts(risk.getWindow().getDecorView()), driver.waitFor(() ->
                state.getText().toString().endsWith("%(待平仓账户)") && AppDriver.inWindow(state)
                        && seen(AppDriver.findText(risk.getWindow().getDecorView(), calls)), 10));
        assertTrue("its back", AppDriver.inWindow(risk.findViewById(R.id.iv_back)));
        risk.findViewById(R.id.iv_back).performClick();
        driver.idle();

        // 更多: the sections' entries; 交易密码修改 opens the password's entries
        assertTrue("更多 in the window", AppDriver.onScreen(screen, "更多"));
        clickText(screen, "更多");
        Activity more = driver.follow(account);
        View moreScreen = more.getWindow().getDecorView();
        assertTrue("the sections, the last scrolled to: " + AppDriver.texts(moreScreen), driver.waitFor(() -> AppDriver.onScreen(moreScreen, "交易")
                && seen(AppDriver.findText(moreScreen, "交易密码修改")) && AppDriver.inWindow(more.findViewById(R.id.title_back_btn)), 10));
        clickText(moreScreen, "交易密码修改");
        Activity password = driver.follow(more);
        View passwordScreen = password.getWindow().getDecorView();
        assertTrue("修改 and 忘记: " + AppDriver.texts(passwordScreen), driver.waitFor(() -> AppDriver.onScreen(passwordScreen, "修改交易密码")
                && AppDriver.onScreen(passwordScreen, "忘记交易密码") && AppDriver.inWindow(password.findViewById(R.id.title_back_btn)), 10));
    }

    /**
     * Changing the futures trade password needs the old one: a wrong old one is refused, and the
     * right one leads to the new entry and its repeat.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void futuresTradePasswordIsChangedOnlyWithTheOldOne() throws Exception {
        Activity password = futuresTradePassword();
        clickText(password.getWindow().getDecorView(), "修改交易密码");
        Activity change = driver.follow(password);
        TextView remind = change.findViewById(R.id.resRemindInfo);
        EditText digits = change.findViewById(R.id.password_edittext);
        assertTrue("title, back, 输入旧密码 and the box", driver.waitFor(() -> "修改交易密码".contentEquals(((TextView) change.findViewById(R.id.title_name)).getText())
                && AppDriver.inWindow(change.findViewById(R.id.title_back_btn)) && "输入旧密码".contentEquals(remind.getText())
                && AppDriver.inWindow(remind) && AppDriver.inWindow(change.findViewById(R.id.touch_view)) && AppDriver.inWindow(digits), 5));
        Users.User user = driver.server.users.byMobile("13800138001");
        String old = user.tradePassword;
        // Six digits are set at once; the box acts on the full length without a tap.
        digits.setText("000000");
        assertTrue("a wrong old one is refused", driver.waitFor(() -> "交易密码错误".equals(lastToast()), 5));
        // The user's stored password, read from the server above.
        digits.setText(old);
        assertTrue("the old one passes", driver.waitFor(() -> "输入新密码".contentEquals(remind.getText()), 5));
        digits.setText("135246");
        assertTrue(driver.waitFor(() -> "再输一遍".contentEquals(remind.getText()), 5));
        digits.setText("135246");
        assertTrue("changed", driver.waitFor(() -> "交易密码修改成功".equals(lastToast()) && change.isFinishing(), 5));
        // The server stores the new six digits.
        assertEquals("135246", user.tradePassword);
    }

    /**
     * A forgotten password is reset with the ID card number and the SMS code, then a new password
     * entered twice.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void forgottenTradePasswordIsResetWithTheIdCardAndTheSmsCode() throws Exception {
        Activity password = futuresTradePassword();
        clickText(password.getWindow().getDecorView(), "忘记交易密码");
        Activity forget = driver.follow(password);
        View form = forget.getWindow().getDecorView();
        assertTrue("its title, back, the bound phone: " + AppDriver.texts(form), driver.waitFor(() -> AppDriver.onScreen(form, "找回交易密码")
                && AppDriver.inWindow(forget.findViewById(R.id.title_back_btn)) && AppDriver.onScreen(form, "您绑定的手机号  +86 138****8001"), 5));
        // Raw numeric ids used as they stand, with the submit button.
        for (int id : new int[] {2131298855, 2131304905, 2131298359, R.id.submitBtn}) assertTrue("the form's fields", AppDriver.inWindow(forget.findViewById(id)));
        // The tap asks for the code; its toast reads 已发送.
        forget.findViewById(2131298359).performClick();
        assertTrue("the code is sent", driver.waitFor(() -> "已发送".equals(lastToast()), 5));
        Users.User user = driver.server.users.byMobile("13800138001");
        // The user's ID card number, from the server.
        type(form, 2131298855, user.idCard);
        // The code the server sent to the user's phone.
        type(form, 2131304905, driver.server.users.codeOf(user.mobile));
        forget.findViewById(R.id.submitBtn).performClick();
        Activity reset = driver.follow(forget);
        assertTrue("the reset step", driver.waitFor(() -> AppDriver.onScreen(reset.getWindow().getDecorView(), "重置交易密码")
                && AppDriver.onScreen(reset.getWindow().getDecorView(), "输入新密码"), 5));
        EditText digits = reset.findViewById(R.id.password_edittext);
        digits.setText("975310");
        assertTrue(driver.waitFor(() -> AppDriver.onScreen(reset.getWindow().getDecorView(), "再输入一次"), 5));
        digits.setText("975310");
        assertTrue("reset", driver.waitFor(() -> "交易密码重置成功".equals(lastToast()), 5));
        // The server stores the reset password.
        assertEquals("975310", user.tradePassword);
    }

    /**
     * The daily statements list the year's months with their business days; a month opens its
     * days, and a day's 查看 opens its statement.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @SuppressWarnings("unchecked")
    public void futuresDailyStatementsListTheYearsMonthsOpeningOntoTheirDays() throws Exception {
        Activity more = futuresMore();
        assertTrue("日结单 in the window", seen(AppDriver.findText(more.getWindow().getDecorView(), "日结单")));
        clickText(more.getWindow().getDecorView(), "日结单");
        Activity daily = driver.follow(more);
        View screen = daily.getWindow().getDecorView();
        // futures.json: the account's days of business this year (its fund flows, its position opened), by month
        String year = String.valueOf(java.time.LocalDate.now().getYear());
        // A TreeSet keeps the ISO day strings sorted and unique, so last() is the newest.
        java.util.TreeSet<String> days = new java.util.TreeSet<>();
        Map<String, Object> futures = driver.server.read("futures.json", Map.class);
        Map<String, Object> mine = ((List<Map<String, Object>>) futures.get("accounts")).get(0);
        // The first 10 characters of each time are its day.
        for (Map<String, Object> flow : (List<Map<String, Object>>) mine.get("fundFlows")) days.add(((String) flow.get("addTime")).substring(0, 10));
        for (Map<String, Object> held : (List<Map<String, Object>>) mine.get("positions")) days.add(((String) held.get("openTime")).substring(0, 10));
        // Only days of the current year are kept.
        days.removeIf(day -> !day.startsWith(year));
        assertFalse("the data has days this year", days.isEmpty());
        String newest = days.last();
        // The month's label is the year, 年, the two-digit month and 月; month 03 keeps its zero.
        String month = newest.substring(0, 4) + "年" + newest.substring(5, 7) + "月";
        assertTrue("日结单, its back and the newest month: " + AppDriver.texts(screen), driver.waitFor(() -> AppDriver.onScreen(screen, "日结单")
                && AppDriver.inWindow(daily.findViewById(R.id.backView)) && AppDriver.onScreen(screen, month), 10));
        clickText(screen, month);
        driver.idle();
        for (String day : days) {
            // Every day of the newest month must show.
            if (day.startsWith(newest.substring(0, 7))) assertTrue("its day " + day + ": " + AppDriver.texts(screen), AppDriver.onScreen(screen, day));
        }
        // the newest day's 查看, the storage allowed, opens its statement under its title and back
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The 查看 in the newest day's row, a sibling in its parent.
        View open = ((View) AppDriver.findText(screen, newest).getParent()).findViewById(R.id.tv_state_day);
        assertTrue("its 查看 in the window", AppDriver.inWindow(open) && "查看".contentEquals(((TextView) open).getText()));
        open.performClick();
        Activity pdf = driver.follow(daily);
        TextView title = pdf.findViewById(R.id.title_name);
        // The title is the day, then 日结单.
        assertEquals(newest + "日结单", String.valueOf(title.getText()));
        assertTrue("the title and back in the window", AppDriver.inWindow(title) && AppDriver.inWindow(pdf.findViewById(R.id.title_back_img)));
        pdf.findViewById(R.id.title_back_img).performClick();
        assertTrue(pdf.isFinishing());
        driver.idle();
        daily.findViewById(R.id.backView).performClick();
        assertTrue(daily.isFinishing());
    }

    /** The futures account's 更多. */
    private Activity futuresMore() throws Exception {
        // Opens the futures account from main.
        FuturesAccountActivity.start(main);
        Activity account = driver.follow(main);
        View screen = account.getWindow().getDecorView();
        assertTrue(driver.waitFor(() -> AppDriver.onScreen(screen, "更多"), 10));
        clickText(screen, "更多");
        Activity more = driver.follow(account);
        // Waits until 更多's list shows its 交易密码修改 entry.
        assertTrue(driver.waitFor(() -> AppDriver.findText(more.getWindow().getDecorView(), "交易密码修改") != null, 10));
        return more;
    }

    /** 更多 → 交易密码修改, with its 修改交易密码 and 忘记交易密码. */
    private Activity futuresTradePassword() throws Exception {
        // Opens the futures account's 更多.
        Activity more = futuresMore();
        assertTrue("交易密码修改 in the window", seen(AppDriver.findText(more.getWindow().getDecorView(), "交易密码修改")));
        clickText(more.getWindow().getDecorView(), "交易密码修改");
        Activity password = driver.follow(more);
        assertTrue(driver.waitFor(() -> AppDriver.onScreen(password.getWindow().getDecorView(), "忘记交易密码"), 10));
        return password;
    }

    /**
     * Closing both lots at the last price leaves the equity as it was; 历史持仓 lists the lots' profit
     * and 交易记录 the order's amount, each with a detail.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void futuresPositionClosedKeepsTheEquityAndShowsInHistoryAndRecords() throws Exception {
        FuturesAccountActivity.start(main);
        Activity account = driver.follow(main);
        FuturesRoutes.Contract contract = driver.server.futures.contract("HSI2612");
        View screen = account.getWindow().getDecorView();
        // futures.json: 86000 HKD cash and 2 lots long at 17180, valued at the last price
        double profit = (contract.last() - 17180) * 2 * contract.multiplier;
        // Cash 86000 plus that profit, at two decimals with Locale.ROOT.
        String equity = String.format(java.util.Locale.ROOT, "%.2f", 86000 + profit);
        assertTrue("the equity " + equity, driver.waitFor(() -> AppDriver.onScreen(screen, equity) && findRow(screen, contract.contractName) != null, 10));
        // The row's 卖出, both lots, confirmed: the close books the lots' profit to the cash
        View row = findRow(screen, contract.contractName);
        while (row.findViewById(R.id.ll_delete) == null) row = (View) row.getParent();
        row.findViewById(R.id.ll_delete).performClick();
        Activity order = driver.follow(account);
        // at night the order page's price row (the last price and its change) reads on its ground
        String last = contract.price(contract.last());
        assertTrue("the order page's price", driver.waitFor(() -> AppDriver.inWindow(AppDriver.findText(order.getWindow().getDecorView(), last)), 10));
        assertTrue("at night the price row reads on its ground", priceRowReads(order.getWindow().getDecorView(), last));
        type(order.getWindow().getDecorView(), R.id.numEdit, "2");
        order.findViewById(2131297023).performClick();
        driver.idle();
        // The confirm dialog is used at once; a missing one fails with NullPointerException.
        shownDialog(R.id.confirm).findViewById(R.id.confirm).performClick();
        assertTrue("closed", driver.waitFor(() -> order.isFinishing() && AppDriver.onScreen(screen, "当前持仓(0)"), 10));
        // A close at the last price turns the counted profit into cash, so the equity figure stays
        // the same.
        assertTrue("the same equity after the close: " + AppDriver.texts(screen), driver.waitFor(() -> AppDriver.onScreen(screen, equity), 10));

        // 历史持仓 lists the closed lots with their profit; 交易记录 the order with its amount
        String[][] tools = {{"历史持仓", String.format(java.util.Locale.ROOT, "%.2f", profit)},
                {"交易记录", String.format(java.util.Locale.ROOT, "%.2f", contract.last() * 2 * contract.multiplier)}};
        // Each pair is {tool title, expected amount}: the profit for 历史持仓, and 2 lots × multiplier
        // × last for 交易记录.
        for (String[] tool : tools) {
            assertTrue(tool[0] + " in the window", AppDriver.onScreen(screen, tool[0]));
            clickText(screen, tool[0]);
            Activity list = driver.follow(account);
            View shown = list.getWindow().getDecorView();
            assertTrue(tool[0] + " lists " + tool[1] + ": " + AppDriver.texts(shown), driver.waitFor(() ->
                    AppDriver.onScreen(shown, contract.contractName) && AppDriver.onScreen(shown, tool[1]), 10));
            // The row's detail (交易记录: the row; 历史持仓: its 详情): the close at the last price, its lots
            if ("历史持仓".equals(tool[0])) {
                View more = inRow(shown, contract.contractName, R.id.futures_position_btn);
                assertTrue("详情 in the window", AppDriver.inWindow(more));
                more.performClick();
            } else {
                View tapped = AppDriver.findText(shown, contract.contractName);
                // The records' ListView, found under pull_listview.
                ListView rows = AppDriver.find(list.findViewById(R.id.pull_listview), ListView.class);
                while (tapped.getParent() != rows) tapped = (View) tapped.getParent();
                // performItemClick runs the list's item listener for the row view at its position.
                rows.performItemClick(tapped, rows.getPositionForView(tapped), 0);
            }
            Activity detail = driver.follow(list);
            View detailScreen = detail.getWindow().getDecorView();
            assertTrue(tool[0] + "'s detail: " + AppDriver.texts(detailScreen), driver.waitFor(() -> AppDriver.onScreen(detailScreen, contract.contractName)
                    && seen(AppDriver.findText(detailScreen, contract.price(contract.last()))) && AppDriver.onScreen(detailScreen, "2"), 10));
            assertTrue("its back", AppDriver.inWindow(detail.findViewById(R.id.title_back_btn)));
            detail.findViewById(R.id.title_back_btn).performClick();
            driver.idle();
            assertTrue("its back", AppDriver.inWindow(list.findViewById(R.id.title_back_btn)));
            list.findViewById(R.id.title_back_btn).performClick();
            driver.idle();
            assertTrue("back to the account", list.isFinishing());
        }
    }
    /**
     * 交易记录, after two orders of the futures account's own (each sells one of the two lots held; the
     * first dated 20 days back, and cancelled): 筛选's dialog opens a picker from each date row and
     * refuses an end before the start; its 确定 lists the range's order only; 取消 closes it; with
     * 显示全部委托 unchecked (只看成交) it lists the filled one only, and the rows read on their ground.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void futuresRecordsDateRangeListsOnlyTheOrdersInIt() throws Exception {
        // Two sells of one lot each from the futures account; the first is moved 20 days back and
        // marked cancelled on the server.
        FuturesAccountActivity.start(main);
        Activity account = driver.follow(main);
        FuturesRoutes.Contract contract = driver.server.futures.contract("HSI2612");
        View screen = account.getWindow().getDecorView();
        for (int i = 1; i <= 2; i++) {
            assertTrue("the position", driver.waitFor(() -> findRow(screen, contract.contractName) != null, 10));
            View row = findRow(screen, contract.contractName);
            while (row.findViewById(R.id.ll_delete) == null) row = (View) row.getParent();
            row.findViewById(R.id.ll_delete).performClick();
            Activity order = driver.follow(account);
            type(order.getWindow().getDecorView(), R.id.numEdit, "1");
            order.findViewById(2131297023).performClick();
            driver.idle();
            shownDialog(R.id.confirm).findViewById(R.id.confirm).performClick();
            // A final copy of i for the lambda.
            int placed = i;
            assertTrue("sold", driver.waitFor(() -> order.isFinishing() && driver.server.futures.orders.size() == placed, 10));
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        String oldDay = today.minusDays(20).toString();
        FuturesRoutes.Order old = driver.server.futures.orders.get(0);
        // The first 10 characters are the date; the time of day is kept.
        old.time = oldDay + old.time.substring(10);
        old.status = "cancelled";
        assertTrue(driver.waitFor(() -> AppDriver.onScreen(screen, "更多"), 10));
        clickText(screen, "更多");
        Activity more = driver.follow(account);
        assertTrue("交易记录 in the window", driver.waitFor(() -> seen(AppDriver.findText(more.getWindow().getDecorView(), "交易记录")), 10));
        clickText(more.getWindow().getDecorView(), "交易记录");
        Activity records = driver.follow(more);
        View list = records.getWindow().getDecorView();
        // Both days must show before any filter.
        assertTrue("both days: " + AppDriver.texts(list), driver.waitFor(() -> AppDriver.onScreen(list, today.toString()) && AppDriver.onScreen(list, oldDay), 10));
        View filter = records.findViewById(R.id.talk_btn);
        assertTrue("筛选 in the window", AppDriver.inWindow(filter));
        filter.performClick();
        driver.idle();
        // The range dialog holding the start row.
        Dialog dialog = shownDialog(R.id.th_start_date_layout);
        for (int id : new int[] {R.id.th_start_date_layout, R.id.th_end_date_layout, R.id.th_day_delivery_only_exe_check, R.id.layout_add_photo_btn_cancel, R.id.th_day_delivery_next_btn}) {
            assertTrue(records.getResources().getResourceEntryName(id) + " in the window", AppDriver.inWindow(dialog.findViewById(id)));
        }
        TextView start = dialog.findViewById(R.id.th_day_delivery_start_date_text), end = dialog.findViewById(R.id.th_day_delivery_end_date_text);
        pickInDialog(dialog, R.id.th_start_date_layout, today.minusDays(25));
        // An end 30 days back lies before the 25-day start; the dialog refuses it and keeps the
        // end at today.
        pickInDialog(dialog, R.id.th_end_date_layout, today.minusDays(30));
        assertEquals("开始日期不能大于结束日期", lastToast());
        assertEquals(today.toString(), end.getText().toString());
        pickInDialog(dialog, R.id.th_end_date_layout, today.minusDays(15));
        // The dialog shows the range 25 to 15 days back, in ISO form.
        assertEquals(today.minusDays(25) + " " + today.minusDays(15), start.getText() + " " + end.getText());
        dialog.findViewById(R.id.th_day_delivery_next_btn).performClick();
        // The dialog closes and only the old order's day shows.
        assertTrue("the old order only: " + AppDriver.texts(list), driver.waitFor(() -> !dialog.isShowing()
                && AppDriver.onScreen(list, oldDay) && AppDriver.findText(list, today.toString()) == null, 10));
        filter.performClick();
        driver.idle();
        Dialog again = shownDialog(R.id.th_start_date_layout);
        again.findViewById(R.id.layout_add_photo_btn_cancel).performClick();
        driver.idle();
        // 取消 closes without applying anything.
        assertFalse("取消 closes it", again.isShowing());
        filter.performClick();
        driver.idle();
        Dialog filled = shownDialog(R.id.th_start_date_layout);
        // The end is set to today again.
        pickInDialog(filled, R.id.th_end_date_layout, today);
        // Unchecks 显示全部委托, keeping filled orders only.
        filled.findViewById(R.id.th_day_delivery_only_exe_check).performClick();
        filled.findViewById(R.id.th_day_delivery_next_btn).performClick();
        // only_exe_tip must show while only filled orders are listed.
        View tip = records.findViewById(R.id.only_exe_tip), rows = records.findViewById(R.id.pull_listview);
        assertTrue("只看成交: the filled order only: " + AppDriver.texts(list), driver.waitFor(() -> !filled.isShowing()
                && AppDriver.onScreen(rows, today.toString()) && AppDriver.findText(list, oldDay) == null && AppDriver.inWindow(tip), 10));
        assertTrue("the row reads", AppDriver.readable(AppDriver.findText(rows, today.toString())) && AppDriver.readable(AppDriver.findText(rows, contract.contractName)));
    }

    /** A date row of the date range dialog, tapped: its picker set to the date and confirmed. */
    private void pickInDialog(Dialog dialog, int row, java.time.LocalDate date) {
        // Opens the platform date picker from the row.
        dialog.findViewById(row).performClick();
        driver.idle();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from 0, so the LocalDate month less 1.
        picker.getDatePicker().updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The picker's positive button, which must lie in the window.
        View ok = picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue("the picker's OK in the window", AppDriver.inWindow(ok));
        ok.performClick();
        driver.idle();
    }

    /**
     * 条件单查询 of the futures account: the stand-in's condition orders (days 2, 12 and 20 back), its
     * rows readable; 筛选 with 25..5 days back and 触发失败 lists the failed one of that range only.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void futuresConditionOrdersListByRangeAndTab() throws Exception {
        // The futures account's 更多, where 条件单查询 is an entry.
        Activity more = futuresMore();
        assertTrue("条件单查询 in the window", driver.waitFor(() -> seen(AppDriver.findText(more.getWindow().getDecorView(), "条件单查询")), 10));
        clickText(more.getWindow().getDecorView(), "条件单查询");
        Activity conditions = driver.follow(more);
        View list = conditions.getWindow().getDecorView();
        java.time.LocalDate today = java.time.LocalDate.now();
        // The name of the contract the server's condition orders are on.
        String name = driver.server.futures.contract("MHI2612").contractName;
        assertTrue("the newest day's orders: " + AppDriver.texts(list), driver.waitFor(() -> AppDriver.onScreen(list, today.minusDays(2).toString())
                && AppDriver.onScreen(list, name) && AppDriver.onScreen(list, "保证金不足"), 10));
        for (String text : new String[] {today.minusDays(2).toString(), name, "保证金不足", "17600", "市价单"}) {
            assertTrue(text + " reads", AppDriver.readable(AppDriver.findText(list, text)));
        }
        View filter = conditions.findViewById(R.id.talk_btn);
        assertTrue("筛选 in the window", AppDriver.inWindow(filter));
        filter.performClick();
        driver.idle();
        Dialog dialog = shownDialog(R.id.start_date_layout);
        pickInDialog(dialog, R.id.start_date_layout, today.minusDays(25));
        pickInDialog(dialog, R.id.end_date_layout, today.minusDays(5));
        // The status choice is picked by its id before the confirm.
        dialog.findViewById(R.id.filter_isdOnly_2).performClick();
        dialog.findViewById(R.id.confirm_button).performClick();
        // Only the order 20 days back matches both the range and the status.
        assertTrue("the range's failed one only: " + AppDriver.texts(list), driver.waitFor(() -> AppDriver.onScreen(list, today.minusDays(20).toString())
                && AppDriver.onScreen(list, "不在交易时段") && AppDriver.findText(list, today.minusDays(12).toString()) == null
                && AppDriver.findText(list, today.minusDays(2).toString()) == null, 10));
        assertTrue("its reason reads", AppDriver.readable(AppDriver.findText(list, "不在交易时段")));
    }

    // ---- steps

    /** The search's row of a futures contract opens its page (as FuturesPushJobsTest does). */
    private Activity openContract(FuturesRoutes.Contract contract) throws Exception {
        // The main screen's search opens the search activity.
        main.findViewById(R.id.search_stock).performClick();
        Activity search = driver.follow(main);
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        ((EditText) search.findViewById(R.id.et_seach)).setText(contract.contractCode);
        assertTrue("the search lists the contract", driver.waitFor(() -> AppDriver.findText(results, contract.contractName) != null, 10));
        View row = AppDriver.findText(results, contract.contractName);
        while (row.getParent() != results) row = (View) row.getParent();
        // The row that is the RecyclerView's direct child takes the click.
        row.performClick();
        Activity detail = driver.follow(search);
        String last = contract.price(contract.last());
        // The page's quote has loaded once the last price shows.
        assertTrue("the contract's quote", driver.waitFor(() -> AppDriver.findText(detail.getWindow().getDecorView(), last) != null, 10));
        return detail;
    }

    /** The futures order page's last price, its change and its rate read on their ground. */
    private static boolean priceRowReads(View page, String last) {
        // The change and rate are looked up under the price text's parent.
        View price = AppDriver.findText(page, last), row = (View) price.getParent();
        return AppDriver.readable(price) && AppDriver.readable(row.findViewById(R.id.updownRatePrice)) && AppDriver.readable(row.findViewById(R.id.updownRate));
    }

    /** The window on screen (a popup's too) that holds a view. */
    @SuppressWarnings("unchecked")
    private static View windowView(int id) throws Exception {
        // WindowManagerGlobal is the platform's process-wide window registry; its private mViews
        // lists the root of each window added, popups included.
        Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = windows.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = (List<View>) views.get(windows);
        // Newest window first, so a popup over the activity is found before the activity's own
        // root.
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (roots.get(i).findViewById(id) != null) return roots.get(i);
        }
        return null;
    }

    /** The contract page's trade block on one of its tabs: scrolled to, and tapped unless it is already chosen with the block open. */
    private static void tradeBlockTab(Activity detail, TextView tab) {
        // Scrolled into view first, so the tap lands on a shown tab.
        AppDriver.scrollTo(tab);
        ViewGroup strip = (ViewGroup) tab.getParent();
        // Taps only when another tab is chosen or the block is collapsed, so a block already open
        // on this tab is left as it is.
        if (((com.priroren.stock.ui.component.tablefixheaders.TabSegment) strip.getParent()).getSelectedIndex() != strip.indexOfChild(tab)
                || !((com.priroren.stock.ui.component.ExpandableLayout) detail.findViewById(R.id.ll_tab_expand_panel)).isExpanded()) tab.performClick();
    }

    /**
     * The stop that the pages compute (StopOrderUtils) for dayPositionFromPositionRow's position, 2 lots
     * long at 19100 on a margin of 24500, at a loss of {@code rate}% of that margin.
     */
    private static String dayStop(String rate) {
        // Calls the app's own StopOrderUtils with the fixed figures of the position named above;
        // only the rate differs between callers.
        return com.priroren.stock.futures.token.StopOrderUtils.calcStopPrice(rate, "24500.00", "0", "10", false, "19100", "50", 0, "2");
    }

    /**
     * From the contract page's trade block, 普通持仓's row's 买入 (its profit shown): the order panel's
     * 日内融, the risk agreement and the unlock, 2 lots at the last price 19100 (the panel's stops: 50%
     * of the margin, 市价) placed through the confirm page; the panel shows the result.
     */
    private View dayPositionFromPositionRow(Activity detail, String profit) {
        View page = detail.getWindow().getDecorView();
        // The trade block's 普通持仓 tab, its position row's 买入: the order panel, its tab 日内融
        assertTrue("the trade block's answer: " + AppDriver.texts(page), driver.waitFor(() -> AppDriver.texts(page).stream().anyMatch(t -> t.startsWith("当前委托(")), 20));
        TextView normal = AppDriver.findText(page, "普通持仓");
        assertNotNull("普通持仓: " + AppDriver.texts(page), normal);
        // tradeBlockTab opens 普通持仓.
        tradeBlockTab(detail, normal);
        View[] buy = new View[1];
        assertTrue("the position row's 买入: " + AppDriver.texts(page), driver.waitFor(() -> {
            // Finds the profit's text and climbs to the row that holds buyBtn, looking again on
            // each poll.
            View row = AppDriver.findText(page, profit);
            while (row != null && row.findViewById(R.id.buyBtn) == null) row = (View) row.getParent();
            buy[0] = row == null ? null : row.findViewById(R.id.buyBtn);
            if (buy[0] != null) AppDriver.scrollTo(buy[0]);
            // The button must lie in the window and read 买入.
            return AppDriver.inWindow(buy[0]) && "买入".contentEquals(((TextView) buy[0]).getText());
        }, 10));
        buy[0].performClick();
        driver.idle();
        View tab = page.findViewById(R.id.layout_tab_dlp);
        assertTrue("the panel's 日内融", driver.waitFor(() -> AppDriver.inWindow(tab) && AppDriver.onScreen(tab, "日内融"), 10));
        // Picks the panel's 日内融 page.
        tab.performClick();
        driver.idle();
        View panel = futuresDayPanel(detail);
        // 767 asks the risk agreement first (needConfirm): its text and 确认 (775)
        View agree = panel.findViewById(R.id.btn_risk_confirm);
        assertTrue("the risk agreement: " + AppDriver.texts(panel), driver.waitFor(() -> AppDriver.inWindow(agree)
                && AppDriver.onScreen(panel, "日内融为杠杆交易，亏损可能超过保证金，持仓须于当日平仓。确认已了解风险后方可交易。"), 10));
        // Confirms the risk agreement.
        agree.performClick();
        driver.idle();
        // The account meets 日内融's conditions (/Dlp/Qualification): 开启日内融交易 unlocks it
        assertTrue("开启日内融交易: " + AppDriver.texts(panel), driver.waitFor(() -> AppDriver.onScreen(panel, "开启日内融交易"), 10));
        // its 账户净值 is the account's equity (the cash and the 2 lots' profit), the account page's 净值
        FuturesRoutes.Contract contract = driver.server.futures.contract("HSI2612");
        // Equity is 86000 cash plus the 2 lots' profit at the last price, as on the account page.
        String equity = String.format(java.util.Locale.ROOT, "%.2f", 86000 + (contract.last() - 17180) * 2 * contract.multiplier);
        CharSequence elv = ((TextView) panel.findViewById(R.id.tv_count_ELV)).getText();
        // Only the part before the slash is the equity.
        assertTrue("账户净值 " + elv, elv.toString().startsWith(equity + "/"));
        // (a user reads the conditions a moment: the page's two qualification answers, asked as it opened, are in)
        driver.waitFor(() -> false, 2);
        // Unlocks 日内融 trading.
        AppDriver.tapText(panel, "开启日内融交易");
        // The unlock view is gone once trading is unlocked.
        assertTrue("unlocked: " + lastToast(), driver.waitFor(() -> panel.findViewById(R.id.dayTradeUnlockView).getVisibility() == View.GONE, 10));
        // The page's figures from 767: the quantities (their margin: the initial margin over the leverage 10),
        // the first one's order value and margin, a 1% move at the last price, the available funds
        RecyclerView chips = panel.findViewById(R.id.list_quantity);
        TextView margin = panel.findViewById(R.id.text_selected_value);
        // One lot's margin is 12250.0 and two lots' 24500.0; a lot's order value, 122500.00, is
        // the margin × the leverage 10; 9550.0港币 is the funds available.
        assertTrue("the quantities and the figures: " + AppDriver.texts(panel), driver.waitFor(() -> AppDriver.onScreen(chips, "1手")
                && AppDriver.onScreen(chips, "2手") && AppDriver.onScreen(chips, "12250.0") && AppDriver.onScreen(chips, "24500.0")
                && AppDriver.onScreen(panel, "122500.00") && "12250.00".contentEquals(margin.getText()) && AppDriver.inWindow(margin)
                && AppDriver.onScreen(panel, "9550.0港币"), 10));
        assertTrue("日内融 10X", AppDriver.onScreen(tab, "10X"));
        // 2 lots, 买入: the confirm page with its fee (30 a lot), 确认做多 places the order
        AppDriver.tapText(chips, "2手");
        // Two lots' margin, 24500.00.
        assertTrue("2 lots' margin", "24500.00".contentEquals(margin.getText()));
        assertTrue("the chosen and the other chips' words read on their grounds", AppDriver.readable(AppDriver.findText(chips, "2手"))
                && AppDriver.readable(AppDriver.findText(chips, "1手")));
        View buyButton = panel.findViewById(R.id.btn_buy);
        assertTrue("买入 in the window", AppDriver.inWindow(buyButton) && AppDriver.onScreen(panel, "买入"));
        buyButton.performClick();
        driver.idle();
        View confirm = panel.findViewById(R.id.btn_confirm);
        // A fee of 30 a lot for 2 lots gives 60.00; 50%(市价) is the stop chosen.
        assertTrue("the confirm page: " + AppDriver.texts(panel), AppDriver.inWindow(confirm) && AppDriver.onScreen(panel, "确认做多")
                && AppDriver.onScreen(panel, "2") && AppDriver.onScreen(panel, "60.00") && AppDriver.onScreen(panel, "50%(市价)"));
        // (a user reads the page a moment: 确认 takes no tap within the order button's debounce of the last)
        driver.waitFor(() -> false, 1);
        confirm.performClick();
        // The server holds the one day position.
        assertTrue("the day position on the server: " + lastToast() + AppDriver.texts(panel), driver.waitFor(() -> driver.server.futures.dayPositions.size() == 1, 10));
        FuturesRoutes.Order order = driver.server.futures.orders.get(0);
        // The first server order must be a day buy of 2 at 19100.
        assertTrue("a 日内融 buy of 2 lots at 19100", order.isDlp == 1 && "B".equals(order.bs) && order.quantity == 2 && "19100".equals(order.execPrice));
        // check_state_view shows the result.
        assertTrue("the result: " + AppDriver.texts(panel), driver.waitFor(() -> AppDriver.inWindow(panel.findViewById(R.id.check_state_view)), 10));
        return panel;
    }

    /** The contract page's bottom-bar 买入 (FuturesDetailQuoteFragment's shortButton), or null. */
    private View futuresContractBuyButton(Activity detail) throws Exception {
        View buy = null;
        // Copied into a new list, so children can be appended while it is walked.
        List<Fragment> fragments = new java.util.ArrayList<>(((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager().getFragments());
        // The list grows as each added fragment's children are appended, so nested fragments are
        // visited breadth first; a later match overrides an earlier one.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (f instanceof com.priroren.stock.activity.stockdetail.futures.view.fragment.detailquote.view.FuturesDetailQuoteFragment) {
                // shortButton, a private field, is the bottom-bar 买入 the Javadoc names.
                buy = (View) field(f, "shortButton");
            }
            // Only added fragments are asked for their child fragments.
            if (f.isAdded()) fragments.addAll(f.getChildFragmentManager().getFragments());
        }
        return buy;
    }

    /** The contract page's order panel (FuturesCommonQuickFragment in TradeFuturesFragment). */
    private View futuresOrderPanel(Activity detail) {
        return futuresPanelPage(detail, com.priroren.stock.futures.trade.quick.FuturesCommonQuickFragment.class);
    }

    /** The order panel's 日内融 page (FuturesDayQuickTradeFragment in TradeFuturesFragment). */
    private View futuresDayPanel(Activity detail) {
        return futuresPanelPage(detail, com.priroren.stock.futures.trade.quick.FuturesDayQuickTradeFragment.class);
    }

    /** The order panel's page of the kind (a fragment in TradeFuturesFragment) that shows. */
    private View futuresPanelPage(Activity detail, Class<? extends Fragment> kind) {
        // Searches TradeFuturesFragment's children for a fragment of the kind that has a view.
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof com.priroren.stock.futures.trade.quick.TradeFuturesFragment)) continue;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                // A fragment without a view is skipped.
                if (kind.isInstance(c) && c.getView() != null) return c.getView();
            }
        }
        // No match fails the test with the kind's name.
        throw new AssertionError("no " + kind.getSimpleName() + " in the order panel");
    }

    /** The Hong Kong account's module "条件单", its search picking the stock into the condition form. */
    private Activity openConditionScreen(AllAccountPageTjzFragment overview, Market.Stock stock) throws Exception {
        // Opens the HK account's 条件单 module.
        Activity screen = openConditionModule(overview);
        ((EditText) screen.findViewById(R.id.search_edittext)).setText(stock.code);
        RecyclerView results = screen.findViewById(R.id.lv_optional_search);
        // Search results arrive asynchronously.
        assertTrue("search results", driver.waitFor(() -> results.getAdapter().getItemCount() > 0, 10));
        // laidOut makes the results bind their rows before the first is tapped.
        laidOut(results);
        // The first result row, picked into the form.
        results.getChildAt(0).performClick();
        TextView stockName = (TextView) field(conditionForm(screen), "stockNameTxt");
        // The form's stock name, a private field, must show the stock's name in the window.
        assertTrue("the stock's quote", driver.waitFor(() -> stockName.getText().toString().contains(stock.name) && AppDriver.inWindow(stockName), 10));
        return screen;
    }

    /** The Hong Kong account's page, its module "条件单": the condition orders' screen. */
    private Activity openConditionModule(AllAccountPageTjzFragment overview) throws Exception {
        ((View) field(field(field(overview, "binding"), "includeHkAccount"), "clHeader")).performClick();
        Activity hk = driver.follow(main);
        // The account page's module grid is the private rvPageList of TjzAccountStockFragment.
        RecyclerView modules = null;
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) hk).getSupportFragmentManager().getFragments()) {
            if (f instanceof TjzAccountStockFragment) modules = (RecyclerView) field(f, "rvPageList");
        }
        RecyclerView grid = modules;
        // A cell at least a fifth of the root's width, less 1 px for rounding.
        assertTrue("the module rows share the page's width, five to a row", driver.waitFor(() -> grid.getChildCount() > 0
                && grid.getChildAt(0).getWidth() >= grid.getRootView().getWidth() / 5 - 1, 10));
        // laidOut binds the grid's cells so 条件单 can be found.
        assertTrue("the modules", driver.waitFor(() -> AppDriver.findText(laidOut(grid), "条件单") != null, 10));
        clickText(grid, "条件单");
        return driver.follow(hk);
    }

    /** A waiting condition order of the account, placed at a time, its trigger price also its order price. */
    private TradeRoutes.Condition condition(Market.Stock stock, String bs, double trigger, java.time.LocalDateTime time) {
        // IDs from 700000 plus the list's size, unique while conditions are only appended.
        TradeRoutes.Condition c = new TradeRoutes.Condition();
        c.conditionId = 700000 + driver.server.trade.conditions.size();
        c.account = account;
        c.stock = stock;
        c.bs = bs;
        // The trigger formatted to the stock's step; the order price takes the same text.
        c.triggerPrice = Market.price(stock, trigger);
        c.orderPrice = c.triggerPrice;
        c.quantity = "100";
        // placedAt records the last price at the moment it is placed.
        c.placedAt = stock.last();
        c.time = time.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // Added directly to the server's conditions.
        driver.server.trade.conditions.add(c);
        return c;
    }

    /**
     * Returns the first TradeDetailCommonTJZFragment in the activity; having none fails the test.
     */
    private static Fragment conditionForm(Activity screen) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof TradeDetailCommonTJZFragment) return f;
        }
        throw new AssertionError("no condition form");
    }

    /** A fixed-point condition order: trigger and order price, quantity, the button, the confirm dialog. */
    private void placeFixedCondition(Fragment form, String trigger, String quantity) throws Exception {
        for (int id : new int[] {R.id.etTriggerPrice, R.id.etEntrustPrice, R.id.etQuantity}) {
            assertTrue("the condition form's " + form.getResources().getResourceEntryName(id) + " in the window", AppDriver.inWindow(form.getView().findViewById(id)));
        }
        type(form.getView(), R.id.etTriggerPrice, trigger);
        type(form.getView(), R.id.etEntrustPrice, trigger);
        type(form.getView(), R.id.etQuantity, quantity);
        confirmCondition(form);
        assertTrue("placed", driver.waitFor(() -> "条件单已提交".equals(lastToast()), 10));
    }

    /** A trailing stop by ratio: its type and mode, the ratio, a limit spread, quantity, the confirm dialog. */
    private void placeTrailingByRatio(Fragment form, String ratio) throws Exception {
        View formView = form.getView();
        assertTrue("跟踪止损 in the window", AppDriver.inWindow(formView.findViewById(R.id.tail_after_rbtn)));
        formView.findViewById(R.id.tail_after_rbtn).performClick();
        driver.idle();
        assertTrue("跟踪比例 in the window", AppDriver.inWindow(formView.findViewById(R.id.tail_after_market_price_rbtn)));
        formView.findViewById(R.id.tail_after_market_price_rbtn).performClick();
        driver.idle();
        for (int id : new int[] {R.id.etAdditionalConditionTrackRatio, R.id.etAdditionalConditionPriceDiff, R.id.etQuantity}) {
            assertTrue("the trailing stop's " + formView.getResources().getResourceEntryName(id) + ", scrolled to", seen(formView.findViewById(id)));
        }
        type(formView, R.id.etAdditionalConditionTrackRatio, ratio);
        type(formView, R.id.etAdditionalConditionPriceDiff, "0.2");
        type(formView, R.id.etQuantity, "100");
        confirmCondition(form);
        assertTrue("placed", driver.waitFor(() -> "条件单已提交".equals(lastToast()), 10));
    }

    private void confirmCondition(Fragment form) throws Exception {
        assertTrue("the form's button, scrolled to", seen((View) field(form, "buySellButton")));
        ((View) field(form, "buySellButton")).performClick();
        driver.idle();
        Dialog confirm = shownDialog(R.id.tv_operate_dialog_confirm);
        assertNotNull("the condition order's confirm dialog (" + lastToast() + ")", confirm);
        assertTrue("its 确认 in the window", AppDriver.inWindow(confirm.findViewById(R.id.tv_operate_dialog_confirm)));
        confirm.findViewById(R.id.tv_operate_dialog_confirm).performClick();
    }

    /** The condition screen's list "生效中", once it lists the stock. */
    private View conditionList(Activity screen, Market.Stock stock) {
        ViewPager pages = screen.findViewById(R.id.vp_trade_records_tjz);
        pages.setCurrentItem(1);
        View list = screen.findViewById(R.id.orders_recycler_view);
        assertTrue("listed on screen", driver.waitFor(() -> AppDriver.onScreen(list, stock.name), 10));
        return list;
    }

    private static View conditionRow(View list, Market.Stock stock) {
        View row = AppDriver.findText(list, stock.name);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    /** The broker login with the account's password; the SMS step for this new device. */
    private AllAccountPageTjzFragment loginBroker() {
        BrokerLoginFragment login = openBrokerLogin();
        type(login.getView(), R.id.et_fundID, FUND_ACCOUNT);
        type(login.getView(), R.id.et_pwd, TRADE_PASSWORD);
        login.getView().findViewById(R.id.tv_commit).performClick();
        assertTrue("the SMS step", driver.waitFor(() -> !driver.server.trade.smsCode(FUND_ACCOUNT).isEmpty(), 10));
        type(login.getView(), R.id.et_verify_code, driver.server.trade.smsCode(FUND_ACCOUNT));
        assertTrue("the account overview shows", driver.waitFor(() -> page(AllAccountPageTjzFragment.class) != null, 10));
        AllAccountPageTjzFragment overview = page(AllAccountPageTjzFragment.class);
        assertTrue("the menu in the window", driver.waitFor(() -> AppDriver.inWindow(AppDriver.findText(overview.getView(), "交易")), 10));
        return overview;
    }

    /** The overview's "交易" menu, the stock search, the picked stock's order page. */
    private Activity openOrderPage(AllAccountPageTjzFragment overview, String code) throws Exception {
        menu(overview, "交易");
        Activity search = driver.follow(main);
        assertTrue("the search field in the window", AppDriver.inWindow(search.findViewById(2131301770)));
        ((EditText) search.findViewById(2131301770)).setText(code);
        ListView results = search.findViewById(2131301784);
        assertTrue("search results", driver.waitFor(() -> results.getChildCount() > 0 && AppDriver.inWindow(results.getChildAt(0).findViewById(2131301773)), 10));
        results.getChildAt(0).findViewById(2131301773).performClick();
        Activity page = driver.follow(search);
        waitForOrderPage(page, driver.server.market.find(code));
        return page;
    }

    private void waitForOrderPage(Activity page, Market.Stock stock) {
        assertTrue("the order page's data", driver.waitFor(() -> {
            TextView name = orderView(page).findViewById(R.id.stockNameTxt);
            return name != null && name.getText().toString().contains(stock.name);
        }, 20));
    }

    private static View orderView(Activity page) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof TradeForeignRealBuyFragment) return f.getView();
        }
        return page.getWindow().getDecorView();
    }

    /** A limit order from the order page: price, quantity, the button, the confirm dialog. */
    private void placeOrder(Activity page, String price, String quantity) {
        View root = orderView(page);
        for (int id : new int[] {R.id.stockNameTxt, R.id.buyOrSellGroup, R.id.priceEdit, R.id.numEdit, R.id.buy_button}) {
            assertTrue("the order page's " + root.getResources().getResourceEntryName(id) + " in the window", AppDriver.inWindow(root.findViewById(id)));
        }
        type(root, R.id.priceEdit, price);
        type(root, R.id.numEdit, quantity);
        root.findViewById(R.id.buy_button).performClick();
        driver.idle();
        Dialog confirm = shownDialog(R.id.rl_order_confirm);
        if (confirm == null) {
            // More than the cash buys: the broker's financing notice first
            Dialog loan = ShadowDialog.getLatestDialog();
            assertNotNull("the financing notice", AppDriver.findText(loan.getWindow().getDecorView(), "确定"));
            clickText(loan.getWindow().getDecorView(), "确定");
            driver.idle();
            confirm = shownDialog(R.id.rl_order_confirm);
        }
        assertNotNull("the order confirm dialog", confirm);
        assertTrue("its 确定 in the window", AppDriver.inWindow(confirm.findViewById(R.id.rl_order_confirm)));
        confirm.findViewById(R.id.rl_order_confirm).performClick();
        driver.idle();
    }

    /** One of the Hong Kong account's lists: 0 positions, 1 today's orders, 2 condition orders. */
    private TjzStockListFragment stockList(Activity hk, int listType) throws Exception {
        // The user picks the list's tab
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) hk).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof TjzAccountStockFragment)) continue;
            ViewPager tabs = (ViewPager) field(f, "vpPositionContent");
            if (tabs.getCurrentItem() != listType) {
                tabs.setCurrentItem(listType);
                driver.waitFor(() -> false, 1);
            }
        }
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) hk).getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof TjzStockListFragment && c.getArguments() != null && c.getArguments().getInt("list_type") == listType) {
                    return (TjzStockListFragment) c;
                }
            }
        }
        throw new AssertionError("no list " + listType);
    }

    /** The trade tab, broker B's button on the broker select page: its login page. */
    private BrokerLoginFragment openBrokerLogin() {
        driver.tab(main, 3);
        assertTrue("the broker select page shows", driver.waitFor(() -> page(BrokerSelectFragment.class) != null, 10));
        assertTrue("the account info arrives", driver.waitFor(StockUtils::hasTradeAccount, 10));
        BrokerSelectFragment select = page(BrokerSelectFragment.class);
        // The button does nothing until the account's state arrives and names it 登录交易
        TextView go = select.getView().findViewById(R.id.tvGo2);
        assertTrue("broker B's 登录交易 on screen", driver.waitFor(() -> AppDriver.inWindow(go) && "登录交易".contentEquals(go.getText()), 10));
        go.performClick();
        assertTrue("broker B's login page shows", driver.waitFor(() -> page(BrokerLoginFragment.class) != null, 10));
        BrokerLoginFragment login = page(BrokerLoginFragment.class);
        driver.waitFor(() -> false, 1);
        return login;
    }

    /** The trade tab's page now shown, when it is of the given type. */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof TradeTabFragment) || !f.isAdded()) continue;
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child) && !child.isHidden() && child.getView() != null) return type.cast(child);
            }
        }
        return null;
    }

    private void type(View root, int id, String text) {
        EditText edit = root.findViewById(id);
        assertNotNull(edit);
        edit.setText(text);
        driver.idle();
    }

    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() != null) {
            List<String> texts = AppDriver.texts(toast.getView());
            return texts.isEmpty() ? null : texts.get(0);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen the user comes back to when the one above it closes: it resumes. */
    private void returnTo(Activity screen) throws Exception {
        for (Object c : (List<?>) field(driver, "opened")) {
            org.robolectric.android.controller.ActivityController<?> controller = (org.robolectric.android.controller.ActivityController<?>) c;
            if (controller.get() == screen) controller.pause().resume();
        }
        driver.idle();
    }

    /** A view the user scrolls to (its scroll parents bring it into the window), then the window check. */
    private boolean seen(View view) {
        if (view == null) return false;
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        driver.idle();
        return AppDriver.inWindow(view);
    }

    /** The newest dialog on screen that holds a view. */
    static Dialog shownDialog(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) return dialogs.get(i);
        }
        return null;
    }

    /**
     * A text in a view or one of its lists' rows: each row is scrolled to the list's top in turn
     * (the stand-in row layouts fill the list's height).
     */
    private static TextView findRow(View root, String text) {
        TextView found = AppDriver.findText(laidOut(root), text);
        if (found != null) return found;
        List<RecyclerView> lists = new java.util.ArrayList<>();
        collectAll(root, RecyclerView.class, lists);
        for (RecyclerView list : lists) {
            if (!(list.getLayoutManager() instanceof LinearLayoutManager) || list.getAdapter() == null) continue;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                layoutLists(list);
                found = AppDriver.findText(list, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A text shown inside the 320x470 window, as the screen lays it out (no re-layout). */
    private static <T extends View> void collectAll(View view, Class<T> type, List<? super T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectAll(group.getChildAt(i), type, out);
        }
    }

    /** The account menu's item of a name, scrolled to, in the window (the item's cell holds its name and is tapped). */
    private static void menu(AllAccountPageTjzFragment overview, String name) {
        TextView item = AppDriver.findText(overview.getView(), name);
        if (item != null) AppDriver.scrollTo(item);
        assertTrue("the menu shows " + name + " in the window", AppDriver.inWindow(item));
        ((View) item.getParent()).findViewById(R.id.item_all_tjz_parent).performClick();
    }

    /**
     * Lays a view out on a tall screen, and each list in it on its own (the stand-in layouts'
     * plain views take a parent's whole height), so that the lists bind their rows.
     */
    private static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 4000);
        layoutLists(view);
        return view;
    }

    private static void layoutLists(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 720, 4000);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) layoutLists(group.getChildAt(i));
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException next) {
                // a superclass's
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** Clicks the clickable view that holds a text (a list row, a menu item). */
    private static void clickText(View root, String text) {
        View view = AppDriver.findText(root, text);
        assertNotNull("shows " + text, view);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull(text + " is clickable", view);
        view.performClick();
    }

    @Test
    public void orderPageSwitchedToSellSellsTheHolding() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock alibaba = driver.server.market.find("09988", "5");
        int held = account.holding("09988").quantity;
        Activity page = openOrderPage(overview, "09988");
        assertTrue("the selected 普通交易 reads on its ground", AppDriver.inWindow(page.findViewById(R.id.foreign_real_trade)) && AppDriver.readable(page.findViewById(R.id.foreign_real_trade)));
        assertTrue("the last price and its change read on their ground", AppDriver.readable(orderView(page).findViewById(R.id.newPrice))
                && AppDriver.readable(orderView(page).findViewById(R.id.updownRatePrice)) && AppDriver.readable(orderView(page).findViewById(R.id.updownRate)));
        // The direction's sell button, in the group whose handler turns the page to selling
        assertTrue("卖出 in the window", AppDriver.inWindow(orderView(page).findViewById(R.id.sellRbtn)));
        orderView(page).findViewById(R.id.sellRbtn).performClick();
        driver.idle();
        waitForOrderPage(page, alibaba);
        placeOrder(page, Market.price(alibaba, alibaba.last()), "100");
        assertTrue("the order fills", driver.waitFor(() -> String.valueOf(lastToast()).startsWith("委托已成交"), 10));
        assertEquals("S", driver.server.trade.orders.get(0).bs);
        assertEquals(held - 100, account.holding("09988").quantity);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void conditionOrderCancelledFromTheHkAccountsList() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock alibaba = driver.server.market.find("09988", "5");
        TradeRoutes.Condition placed = condition(alibaba, "S", alibaba.last() + 2, java.time.LocalDateTime.now());
        // The Hong Kong account's 当前条件单 lists it; its 撤单, confirmed, cancels it on the server
        ((View) field(field(field(overview, "binding"), "includeHkAccount"), "clHeader")).performClick();
        Activity hk = driver.follow(main);
        RecyclerView list = stockList(hk, 2).getView().findViewById(R.id.rvContent);
        assertTrue("listed", driver.waitFor(() -> AppDriver.findText(list, alibaba.name) != null, 20));
        View cancel = conditionRow(list, alibaba).findViewById(R.id.btn_cancel_order);
        assertTrue("its 撤单, scrolled to", seen(cancel));
        cancel.performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue("cancelled (" + lastToast() + ")", driver.waitFor(() -> "条件单已撤销".equals(lastToast()), 10));
        assertEquals(4, placed.status);
        assertTrue("the list drops it", driver.waitFor(() -> AppDriver.findText(list, alibaba.name) == null, 10));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void conditionRowOpensItsDetailWhoseCancelEndsIt() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock alibaba = driver.server.market.find("09988", "5");
        TradeRoutes.Condition placed = condition(alibaba, "S", alibaba.last() + 2, java.time.LocalDateTime.now());
        ((View) field(field(field(overview, "binding"), "includeHkAccount"), "clHeader")).performClick();
        Activity hk = driver.follow(main);
        RecyclerView list = stockList(hk, 2).getView().findViewById(R.id.rvContent);
        assertTrue("listed", driver.waitFor(() -> AppDriver.findText(list, alibaba.name) != null, 20));
        View item = conditionRow(list, alibaba).findViewById(R.id.layout_item);
        assertTrue("the row, scrolled to", seen(item));
        item.performClick();
        Activity detail = driver.follow(hk);
        View shown = detail.getWindow().getDecorView();
        // 委托明细: the stock, 等待触发, its trigger and the order it will place (quantity, price)
        String trigger = "市价达到" + placed.triggerPrice + "时触发，现价" + Market.price(alibaba, alibaba.last());
        assertTrue("the condition order: " + AppDriver.texts(shown), driver.waitFor(() -> AppDriver.onScreen(shown, alibaba.name)
                && AppDriver.onScreen(shown, "等待触发") && seen(AppDriver.findText(shown, trigger))
                && seen(AppDriver.findText(shown, "100")) && seen(AppDriver.findText(shown, placed.orderPrice)), 10));
        assertTrue("its title and back", AppDriver.onScreen(shown, "委托明细") && AppDriver.inWindow(detail.findViewById(R.id.title_back_btn)));
        View cancel = detail.findViewById(R.id.btn_cancel);
        assertTrue("撤单, scrolled to", seen(cancel));
        cancel.performClick();
        assertTrue("cancelled (" + lastToast() + ")", driver.waitFor(() -> "条件单已撤销".equals(lastToast()), 10));
        assertEquals(4, placed.status);
        assertTrue("the detail, reloaded, says so", driver.waitFor(() -> seen(AppDriver.findText(shown, "已撤销")), 10));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void conditionHistoryListsLapsedCancelledAndTriggeredOrders() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock tencent = driver.server.market.find("00700", "5");
        Market.Stock alibaba = driver.server.market.find("09988", "5");
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        // Good for 30 days, placed 40 days ago; a cancelled one; a buy whose trigger the market then reaches
        condition(alibaba, "S", alibaba.last() + 2, now.minusDays(40)).expireTimeType = 1;
        condition(alibaba, "S", alibaba.last() + 3, now).status = 4;
        TradeRoutes.Condition triggered = condition(tencent, "B", tencent.last() - 1, now);
        driver.server.market.setPrice(tencent, tencent.last() - 1);

        Activity screen = openConditionModule(overview);
        assertTrue("历史 in the window", AppDriver.inWindow(screen.findViewById(R.id.iv_fund)));
        screen.findViewById(R.id.iv_fund).performClick();
        Activity history = driver.follow(screen);
        View page = history.getWindow().getDecorView();
        assertTrue("the title bar", AppDriver.onScreen(page, "历史条件单") && AppDriver.inWindow(history.findViewById(R.id.back_button)));
        assertTrue("its past orders on screen: " + AppDriver.texts(page), driver.waitFor(() -> AppDriver.onScreen(page, "已失效")
                && AppDriver.onScreen(page, "已撤销") && AppDriver.onScreen(page, "已触发") && AppDriver.onScreen(page, tencent.name), 10));
        assertEquals("the triggered buy placed its order", "B", driver.server.trade.orders.get(0).bs);
        assertEquals(1, triggered.status);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tradePasswordChangedFromTheOverviewsMenu() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        menu(overview, "交易密码");
        Activity entrance = driver.follow(main);
        TextView modify = entrance.findViewById(R.id.tv_tjz_account_item_pwd_fund);
        assertTrue("修改交易密码 and back in the window", "修改交易密码".contentEquals(modify.getText()) && AppDriver.inWindow(modify)
                && AppDriver.inWindow(entrance.findViewById(R.id.iv_back)));
        modify.performClick();
        Activity change = driver.follow(entrance);
        View form = change.getWindow().getDecorView();
        assertTrue("its title", "修改交易密码".contentEquals(((TextView) change.findViewById(R.id.title_text)).getText()));
        for (int id : new int[] {R.id.back_button, R.id.title_text, R.id.original_pwd_edit, R.id.new_pwd_edit, R.id.confirm_pwd_edit, R.id.confirm_button}) {
            assertTrue("the form's " + change.getResources().getResourceEntryName(id) + " in the window", AppDriver.inWindow(change.findViewById(id)));
        }
        type(form, R.id.original_pwd_edit, TRADE_PASSWORD);
        type(form, R.id.new_pwd_edit, "Trade2468");
        type(form, R.id.confirm_pwd_edit, "Trade2468");
        assertTrue("a field's show/hide toggle in the window", AppDriver.inWindow(change.findViewById(R.id.password_toggle_1)));
        change.findViewById(R.id.confirm_button).performClick();
        assertTrue("the server keeps the new password", driver.waitFor(() -> "Trade2468".equals(account.tradePassword), 10));
        assertTrue("the success dialog", driver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.onScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "交易密码修改成功，请重新登录"), 10));
        // Its 确定 ends the broker login; the new password logs in again
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm);
        assertTrue("确定 in the window", AppDriver.inWindow(ok));
        ok.performClick();
        assertTrue("the broker login page", driver.waitFor(() -> page(BrokerLoginFragment.class) != null, 10));
        BrokerLoginFragment login = page(BrokerLoginFragment.class);
        type(login.getView(), R.id.et_fundID, FUND_ACCOUNT);
        type(login.getView(), R.id.et_pwd, "Trade2468");
        login.getView().findViewById(R.id.tv_commit).performClick();
        assertTrue("the new password logs in", driver.waitFor(() -> page(AllAccountPageTjzFragment.class) != null, 10));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void historyPositionsListASoldOutHolding() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock alibaba = driver.server.market.find("09988", "5");
        int held = account.holding("09988").quantity;
        Activity page = openOrderPage(overview, "09988");
        orderView(page).findViewById(R.id.sellRbtn).performClick();
        driver.idle();
        waitForOrderPage(page, alibaba);
        placeOrder(page, Market.price(alibaba, alibaba.last()), String.valueOf(held));
        assertTrue("the sell fills", driver.waitFor(() -> String.valueOf(lastToast()).startsWith("委托已成交"), 10));
        page.finish();
        menu(overview, "历史持仓");
        Activity history = driver.follow(main);
        View screen = history.getWindow().getDecorView();
        assertTrue("its title and back", AppDriver.onScreen(screen, "历史持仓") && AppDriver.inWindow(history.findViewById(R.id.title_back_btn)));
        assertTrue("the sold-out holding on screen: " + AppDriver.texts(screen), driver.waitFor(() ->
                AppDriver.onScreen(screen, alibaba.name) && AppDriver.onScreen(screen, "(" + alibaba.code + ")"), 10));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void historyPositionRowOpensItsDetailWithItsTrades() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock tencent = driver.server.market.find("00700", "5");
        // 100 bought, then sold at a price one step up
        Activity page = openOrderPage(overview, "00700");
        placeOrder(page, Market.price(tencent, tencent.last()), "100");
        assertTrue("the buy fills", driver.waitFor(() -> String.valueOf(lastToast()).startsWith("委托已成交"), 10));
        page.finish();
        double bought = tencent.last();
        driver.server.market.setPrice(tencent, Market.round(bought + tencent.priceStep, 3));
        page = openOrderPage(overview, "00700");
        orderView(page).findViewById(R.id.sellRbtn).performClick();
        driver.idle();
        waitForOrderPage(page, tencent);
        ShadowToast.reset();
        placeOrder(page, Market.price(tencent, tencent.last()), "100");
        assertTrue("the sell fills", driver.waitFor(() -> String.valueOf(lastToast()).startsWith("委托已成交"), 10));
        page.finish();
        menu(overview, "历史持仓");
        Activity history = driver.follow(main);
        View screen = history.getWindow().getDecorView();
        assertTrue("listed", driver.waitFor(() -> AppDriver.onScreen(screen, tencent.name), 10));
        View row = inRow(screen, tencent.name, R.id.rl_row1_trade_foreign_history_position);
        assertTrue("the row's figures, scrolled to", seen(row));
        row.performClick();
        Activity detail = driver.follow(history);
        View shown = detail.getWindow().getDecorView();
        // 历史持仓明细: the profit of the step on 100 shares, the buy price, then the two trades
        String profit = String.format(java.util.Locale.ROOT, "%.2f", (tencent.last() - bought) * 100);
        assertTrue("the position: " + AppDriver.texts(shown), driver.waitFor(() -> AppDriver.onScreen(shown, tencent.name)
                && AppDriver.onScreen(shown, profit) && AppDriver.onScreen(shown, Market.price(tencent, bought)), 10));
        assertTrue("its title and back", AppDriver.onScreen(shown, "历史持仓明细") && AppDriver.inWindow(detail.findViewById(R.id.title_back_btn)));
        RecyclerView records = detail.findViewById(R.id.recyclerView);
        for (String trade : new String[] {"买入", "卖出"}) {
            assertTrue(trade + "'s record, scrolled to: " + AppDriver.texts(shown), scrolledTo(records, trade));
        }
        assertTrue("the sell's price in its record", AppDriver.onScreen(records, Market.price(tencent, tencent.last())));
    }

    /** A list scrolled, row by row, until a text of it lies in the window. */
    private boolean scrolledTo(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            driver.idle();
            if (AppDriver.onScreen(list, text)) return true;
        }
        return false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void hkAccountsRiskRowShowsItsLoanAndRate() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        // An account that owes 5000 HKD: its risk rate is the loan over its Hong Kong holdings
        account.cash.put("HKD", -5000.0);
        ((View) field(field(field(overview, "binding"), "includeHkAccount"), "clHeader")).performClick();
        Activity hk = driver.follow(main);
        View risk = hk.findViewById(R.id.rv_risk_manage);
        assertTrue("the risk row in the window", driver.waitFor(() -> AppDriver.inWindow(risk), 10));
        risk.performClick();
        Activity page = driver.follow(hk);
        TextView state = page.findViewById(R.id.tv_risk_user_state_value);
        assertTrue("the rate and level: " + AppDriver.texts(page.getWindow().getDecorView()), driver.waitFor(() ->
                String.valueOf(state.getText()).matches("\\d+\\.\\d\\d%\\(安全账户\\)") && AppDriver.inWindow(state), 10));
        TextView loan = page.findViewById(R.id.financing_amount_value_tv);
        assertEquals("5000.00(HKD)", String.valueOf(loan.getText()));
        assertTrue("the loan and back in the window", AppDriver.inWindow(loan) && AppDriver.inWindow(page.findViewById(R.id.iv_risk_back)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void moreMenuListsTheAccountsFunctionsAndOpensItsDevices() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Activity more = openMore(overview);
        View list = more.getWindow().getDecorView();
        // accounts.json's more: the 交易 and 安全 sections, each function in the window
        for (String name : new String[] {"交易", "下单", "条件单", "历史委托", "历史持仓", "日结单", "新股中心", "日内设置",
                "安全", "交易密码", "设备验证", "常用设备", "退出登录"}) {
            assertTrue(name + " in the window: " + AppDriver.texts(list), AppDriver.onScreen(list, name));
        }
        // 常用设备: this device, and the one the SMS step verified with its last login
        Activity devices = moreEntry(more, "常用设备");
        View rows = devices.findViewById(R.id.common_device_recycler_view);
        assertTrue("the devices: " + AppDriver.texts(rows), driver.waitFor(() -> AppDriver.onScreen(rows, "当前设备") && AppDriver.onScreen(rows, "常用设备")
                && AppDriver.texts(rows).stream().anyMatch(t -> t.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d") && AppDriver.onScreen(rows, t)), 10));
        assertTrue("back and 编辑", AppDriver.inWindow(devices.findViewById(R.id.common_device_back_iv)) && AppDriver.onScreen(devices.getWindow().getDecorView(), "编辑"));
        devices.finish();
        // 设备验证: a choice is kept as the trade login's time and closes the screen
        Activity verify = moreEntry(more, "设备验证");
        View sixty = verify.findViewById(R.id.tv_minutes_60);
        assertTrue("60分钟 and the close in the window", AppDriver.inWindow(sixty) && AppDriver.inWindow(verify.findViewById(R.id.iv_close)));
        sixty.performClick();
        assertTrue(verify.isFinishing());
        assertEquals(60, com.priroren.stock.util.settings.TjzCache.getEffectTime());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void moreMenusHistoryPositionsListTheSoldOutHongKongHolding() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock alibaba = driver.server.market.find("09988", "5");
        Activity page = openOrderPage(overview, "09988");
        orderView(page).findViewById(R.id.sellRbtn).performClick();
        driver.idle();
        waitForOrderPage(page, alibaba);
        placeOrder(page, Market.price(alibaba, alibaba.last()), String.valueOf(account.holding("09988").quantity));
        assertTrue("the sell fills", driver.waitFor(() -> String.valueOf(lastToast()).startsWith("委托已成交"), 10));
        page.finish();
        // 更多 of the Hong Kong account (market 0): its 历史持仓 asks the Hong Kong history
        Activity history = moreEntry(openMore(overview), "历史持仓");
        View screen = history.getWindow().getDecorView();
        assertTrue("the sold-out holding on screen: " + AppDriver.texts(screen), driver.waitFor(() ->
                AppDriver.onScreen(screen, alibaba.name) && AppDriver.onScreen(screen, "(" + alibaba.code + ")"), 10));
        assertTrue("its dates, tapped for the details", AppDriver.inWindow(screen.findViewById(R.id.more_detail_layout))
                && AppDriver.inWindow(screen.findViewById(R.id.close_time_tv)));
        assertTrue("back", AppDriver.inWindow(history.findViewById(R.id.title_back_btn)));
        // its row opens the closed position's details (by the row's transId)
        screen.findViewById(R.id.more_detail_layout).performClick();
        Activity detail = driver.follow(history);
        View shown = detail.getWindow().getDecorView();
        assertTrue("its details: " + AppDriver.texts(shown), driver.waitFor(() -> AppDriver.onScreen(shown, alibaba.name)
                && AppDriver.onScreen(shown, "历史持仓明细"), 10));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dailyStatementListsTheDayAnOrderFilledAndOpensIt() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock tencent = driver.server.market.find("00700", "5");
        Activity page = openOrderPage(overview, "00700");
        placeOrder(page, Market.price(tencent, tencent.last()), "100");
        assertTrue("the order fills", driver.waitFor(() -> String.valueOf(lastToast()).startsWith("委托已成交"), 10));
        page.finish();
        Activity statements = moreEntry(openMore(overview), "日结单");
        View screen = statements.getWindow().getDecorView();
        java.time.LocalDate today = java.time.LocalDate.now();
        String day = today.getMonthValue() + "月" + today.getDayOfMonth();
        // The Hong Kong page: this month open on today's statement
        assertTrue("today's statement: " + AppDriver.texts(screen), driver.waitFor(() -> AppDriver.onScreen(screen, today.getYear() + "年")
                && AppDriver.onScreen(screen, today.getMonthValue() + "月") && AppDriver.onScreen(screen, day), 10));
        // Its 查看, the storage allowed, opens the statement under its title and back
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        View open = AppDriver.findText(screen, "查看");
        assertTrue("查看 in the window", AppDriver.inWindow(open));
        open.performClick();
        Activity pdf = driver.follow(statements);
        TextView title = pdf.findViewById(R.id.title_name);
        assertEquals(today.getYear() + "年" + day + "日结单", String.valueOf(title.getText()));
        assertTrue("the title and back in the window", AppDriver.inWindow(title) && AppDriver.inWindow(pdf.findViewById(R.id.title_back_img)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void daySettingTurnsOnTheDefaultTakeProfitAndStopLoss() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Activity setting = moreEntry(openMore(overview), "日内设置");
        assertTrue("now off, under 日内交易设置", AppDriver.onScreen(setting.getWindow().getDecorView(), "当前未开启默认止盈止损")
                && AppDriver.onScreen(setting.getWindow().getDecorView(), "日内交易设置") && AppDriver.inWindow(setting.findViewById(R.id.earnLossSettingTxt)));
        setting.findViewById(R.id.earnLossSettingTxt).performClick();
        driver.idle();
        assertTrue("the stop-loss's rate, scrolled to", seen(setting.findViewById(R.id.lossRateValue)));
        // The stop-loss bar's far end: 80%
        android.widget.SeekBar lossBar = setting.findViewById(R.id.lossPriceProgressBar);
        lossBar.setProgress(lossBar.getMax());
        driver.idle();
        assertEquals("80%", ((TextView) setting.findViewById(R.id.lossRateValue)).getText().toString());
        View confirm = setting.findViewById(R.id.confirmBtn);
        assertTrue("确定 in the window", AppDriver.inWindow(confirm));
        confirm.performClick();
        assertTrue("saved (" + lastToast() + ")", driver.waitFor(() -> "设置成功".equals(lastToast()), 10));
        // The settings read again from the server: the default take-profit and stop-loss on
        assertTrue(driver.waitFor(() -> {
            com.priroren.stock.data.entity.DayTradeConfigData read = com.priroren.stock.activity.pager.MyApplicationLike.getInstance().dayTradeConfigData;
            return read != null && read.getIsSetRate() == 1 && read.getLossRate() == 80;
        }, 10));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newOrderOfTheSearchWithNoMatchPlacesTheOrder() throws Exception {
        AllAccountPageTjzFragment overview = loginBroker();
        Market.Stock tencent = driver.server.market.find("00700", "5");
        menu(overview, "交易");
        Activity search = driver.follow(main);
        // the watchlist (request 32) shown first, as a user sees it before typing: its answer hides the empty page
        ListView watchlist = search.findViewById(2131299784);
        assertTrue("the watchlist", driver.waitFor(() -> watchlist.getAdapter().getCount() > 0, 10));
        ((EditText) search.findViewById(2131301770)).setText("ZZZZ");
        // 无匹配内容: its 新建挂单 opens the order form
        View create = search.findViewById(2131297947);
        assertTrue("新建挂单 in the window", driver.waitFor(() -> AppDriver.inWindow(create), 10));
        create.performClick();
        Activity form = driver.follow(search);
        View root = form.getWindow().getDecorView();
        for (int id : new int[] {R.id.stock_code_edit, R.id.buy_rbtn, R.id.price_edit, R.id.num_edit, R.id.buy_sell_button}) {
            assertTrue("the form's " + form.getResources().getResourceEntryName(id) + " in the window", AppDriver.inWindow(form.findViewById(id)));
        }
        type(root, R.id.stock_code_edit, tencent.code);
        type(root, R.id.price_edit, Market.price(tencent, tencent.last()));
        type(root, R.id.num_edit, "100");
        assertEquals(String.format(java.util.Locale.ROOT, "%.2f", tencent.last() * 100), String.valueOf(((TextView) form.findViewById(R.id.order_money)).getText()));
        form.findViewById(R.id.buy_sell_button).performClick();
        assertTrue("placed (" + lastToast() + ")", driver.waitFor(() -> "下单成功".equals(lastToast()), 10));
        assertEquals(100, account.holding("00700").quantity);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void securitiesAccountOfTheMyTabListsTheAccountsFunctions() throws Exception {
        loginBroker();
        driver.tab(main, 0);
        driver.tab(main, 4);
        // The broker-B card, opened and funded: its services, the third 更多 (mytab.json's serviceItems)
        View more = main.findViewById(main.getResources().getIdentifier("include_security_2", "id", main.getPackageName()));
        assertTrue("the card's 更多: " + AppDriver.texts(main.getWindow().getDecorView()), driver.waitFor(() ->
                AppDriver.texts(more).contains("更多") && seen(more), 10));
        more.performClick();
        Activity account = driver.follow(main);
        View screen = account.getWindow().getDecorView();
        assertTrue("the Hong Kong account's functions: " + AppDriver.texts(screen), driver.waitFor(() -> AppDriver.onScreen(screen, "港股保证金账户")
                && AppDriver.onScreen(screen, "交易") && AppDriver.onScreen(screen, "历史委托") && AppDriver.onScreen(screen, "常用设备"), 10));
        assertTrue("back in the window", AppDriver.inWindow(account.findViewById(R.id.iv_back)));
        clickText(screen, "历史委托");
        assertEquals(com.priroren.stock.fragment.trade.tjzaccount.account.all_page.TradeEntrustRecordListTjzActivity.class, driver.follow(account).getClass());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lapsedBrokerSessionAsksTheMyTabsMoreForTheTradePassword() throws Exception {
        loginBroker();
        // Three hours on: the login time the app keeps (config's <user token>tjz_login_time) lies past the effect time, 180 minutes
        android.content.SharedPreferences config = main.getSharedPreferences("config", android.content.Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> e : config.getAll().entrySet()) {
            if (e.getKey().endsWith("tjz_login_time")) config.edit().putLong(e.getKey(), (Long) e.getValue() - 181 * 60_000L).commit();
        }
        driver.tab(main, 0);
        driver.tab(main, 4);
        View more = main.findViewById(main.getResources().getIdentifier("include_security_2", "id", main.getPackageName()));
        assertTrue("the card's 更多", driver.waitFor(() -> AppDriver.texts(more).contains("更多") && seen(more), 10));
        // The password dialog: its icon, close button, field and 确定 in the window; the X closes it
        Dialog dialog = passwordDialog(more);
        for (int id : new int[] {R.id.iv_top_icon, R.id.iv_close, R.id.et_password, R.id.tv_auth_sure}) {
            assertTrue(main.getResources().getResourceEntryName(id) + " in the window", AppDriver.inWindow(dialog.findViewById(id)));
        }
        assertTrue("确定 and the password read on their ground", AppDriver.readable(dialog.findViewById(R.id.tv_auth_sure)) && AppDriver.readable(dialog.findViewById(R.id.et_password)));
        dialog.findViewById(R.id.iv_close).performClick();
        driver.idle();
        assertFalse("the X closes the dialog", dialog.isShowing());
        // A wrong password: the server's message
        Dialog wrong = passwordDialog(more);
        type(wrong.getWindow().getDecorView(), R.id.et_password, "Trade0000");
        wrong.findViewById(R.id.tv_auth_sure).performClick();
        assertTrue("refused (" + lastToast() + ")", driver.waitFor(() -> "交易密码错误".equals(lastToast()), 10));
        // The right one: the securities account's page
        Dialog right = passwordDialog(more);
        type(right.getWindow().getDecorView(), R.id.et_password, TRADE_PASSWORD);
        right.findViewById(R.id.tv_auth_sure).performClick();
        Activity account = driver.follow(main);
        assertEquals(com.priroren.stock.activity.pager.TjzAccountMoreActivityV2.class, account.getClass());
        assertFalse("the dialog closed", right.isShowing());
        assertTrue("the Hong Kong account's functions", driver.waitFor(() -> AppDriver.onScreen(account.getWindow().getDecorView(), "港股保证金账户"), 10));
    }

    /** The My tab card's 更多 tapped with the broker session lapsed: the trade password dialog. */
    private Dialog passwordDialog(View more) {
        more.performClick();
        assertTrue("the trade password dialog", driver.waitFor(() -> shownDialog(R.id.et_password) != null, 10));
        return shownDialog(R.id.et_password);
    }

    /** The overview's 更多 (TjzAccountMoreActivity of the Hong Kong account), its sections answered. */
    private Activity openMore(AllAccountPageTjzFragment overview) throws Exception {
        menu(overview, "更多");
        Activity more = driver.follow(main);
        assertTrue("更多's sections", driver.waitFor(() -> AppDriver.onScreen(more.getWindow().getDecorView(), "安全"), 10));
        assertTrue("its back", AppDriver.inWindow(more.findViewById(R.id.btn_left)));
        return more;
    }

    /** An entry of 更多, tapped in the window: the screen it opens. */
    private Activity moreEntry(Activity more, String name) throws Exception {
        View entry = AppDriver.findText(more.getWindow().getDecorView(), name);
        assertTrue(name + " in the window", AppDriver.inWindow(entry));
        clickText(more.getWindow().getDecorView(), name);
        return driver.follow(more);
    }

    /**
     * 快速平仓 on a day position, at a limit: a price pasted with a space in it loses only the space,
     * and 市价 then 限价 again brings that price back, into the field and the summary.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dayCloseAtALimitKeepsTheTypedPrice() throws Exception {
        loginBroker();
        Market.Stock tencent = driver.server.market.find("00700", "5");
        TradeRoutes.Order day = new TradeRoutes.Order();
        day.orderNo = "190003";
        day.account = account;
        day.stock = tencent;
        day.bs = "B";
        day.price = day.execPrice = tencent.last();
        day.quantity = day.filled = 100;
        day.orderType = "1";
        day.status = "filled";
        day.time = day.filledTime = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        day.leverage = 5;
        day.minutes = 390;
        driver.server.trade.orders.add(day);
        View screen = driver.dayTradeHome(driver.playHKAndUS(main)).getWindow().getDecorView();
        assertTrue("the position: " + AppDriver.texts(screen), driver.waitFor(() -> AppDriver.onScreen(screen, "当前持仓(1)")
                && seen(AppDriver.findText(screen, "快速平仓")), 10));
        clickText(screen, "快速平仓");
        driver.idle();
        Dialog confirm = shownDialog(R.id.sure);
        assertNotNull("the close dialog", confirm);
        confirm.findViewById(R.id.n2131300552).performClick();
        EditText price = confirm.findViewById(R.id.n2131300547);
        String typed = Market.price(tencent, tencent.last() + 1);
        price.setText(typed.charAt(0) + " " + typed.substring(1));
        driver.idle();
        assertEquals("the space alone taken out", typed, price.getText().toString());
        confirm.findViewById(R.id.n2131300537).performClick();
        confirm.findViewById(R.id.n2131300552).performClick();
        driver.idle();
        assertEquals("限价 again: the typed price", typed, price.getText().toString());
        confirm.findViewById(R.id.sure).performClick();
        driver.idle();
        TextView summary = confirm.findViewById(R.id.ensureInfo);
        assertTrue("the summary: " + summary.getText(), AppDriver.inWindow(summary) && summary.getText().toString().contains("限价" + typed));
    }
}
