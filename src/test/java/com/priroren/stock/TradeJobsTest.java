package com.priroren.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.main.fragment.TradeTabFragment;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.brokerlogin.view.BrokerLoginFragment;
import com.priroren.stock.fragment.trade.brokerselect.view.BrokerSelectFragment;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.AllAccountPageTjzFragment;
import com.priroren.stock.util.StockUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stockserver.Market;
import stockserver.TradeRoutes;
import stockserver.Users;

/**
 * The trading jobs from the trade tab (MainActivity tab 3), against the stand-in server: the
 * broker login, an order, today's orders and cancel, the history, a condition order, the IPO centre.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeJobsTest {

    private static final String FUND_ACCOUNT = "86001";
    private static final String TRADE_PASSWORD = "135790";

    private AppDriver driver;
    private MainActivity main;
    private TradeRoutes.Account account;

    @Before
    public void signIn() throws Exception {
        driver = new AppDriver();
        main = driver.startMain();
        Users.User user = driver.server.users.byMobile("13800138001");
        String token = driver.server.users.signIn(user);
        UserData data = new UserData();
        data.setUserToken(token);
        data.setUserId(user.userId);
        data.setUserName(user.userName);
        data.setMobile(user.mobile);
        UserSession.onLoginSuccess(data, main);
        account = driver.server.trade.accountOf(token);
    }

    @After
    public void close() {
        try {
            driver.close();
        } catch (UnsatisfiedLinkError imSdk) {
            // MainActivity's onDestroy leaves the IM SDK, whose native library Robolectric lacks
            driver.server.stop();
            DefaultContextExtKt.stopKoin();
        }
    }

    @Test
    public void brokerLoginRefusesWrongPasswordThenLogsInWithSmsStep() {
        BrokerLoginFragment login = openBrokerLogin();
        type(login.getView(), R.id.et_fundID, FUND_ACCOUNT);
        type(login.getView(), R.id.et_pwd, "000000");
        login.getView().findViewById(R.id.tv_commit).performClick();
        assertTrue("a wrong password is refused", driver.waitFor(() -> "交易密码错误".equals(lastToast()), 10));
        assertEquals("", StockUtils.getTradeToken2());

        type(login.getView(), R.id.et_pwd, TRADE_PASSWORD);
        login.getView().findViewById(R.id.tv_commit).performClick();
        // A new device: the server sends a code to the account's phone
        assertTrue("the SMS step", driver.waitFor(() -> !driver.server.trade.smsCode(FUND_ACCOUNT).isEmpty(), 10));
        type(login.getView(), R.id.et_verify_code, driver.server.trade.smsCode(FUND_ACCOUNT));
        assertTrue("the account overview shows", driver.waitFor(() -> page(AllAccountPageTjzFragment.class) != null, 10));
        assertFalse(StockUtils.getTradeToken2().isEmpty());
        assertEquals("the order page's token is the broker login's", StockUtils.getTradeToken2(), ForeignTradeManager.tradeToken);
    }

    // ---- steps

    /** The trade tab, broker B's button on the broker select page: its login page. */
    private BrokerLoginFragment openBrokerLogin() {
        driver.tab(main, 3);
        assertTrue("the broker select page shows", driver.waitFor(() -> page(BrokerSelectFragment.class) != null, 10));
        assertTrue("the account info arrives", driver.waitFor(StockUtils::hasTradeAccount, 10));
        BrokerSelectFragment select = page(BrokerSelectFragment.class);
        select.getView().findViewById(R.id.tvGo2).performClick();
        driver.waitFor(() -> false, 1);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            System.out.println("DBG top " + f + " hidden=" + f.isHidden());
            if (f instanceof TradeTabFragment) for (Fragment c : f.getChildFragmentManager().getFragments()) System.out.println("DBG child " + c + " hidden=" + c.isHidden() + " view=" + c.getView());
        }
        System.out.println("DBG type=" + StockUtils.getAccountType() + " has=" + StockUtils.hasTradeAccount() + " toast=" + lastToast());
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

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() != null) {
            List<String> texts = AppDriver.texts(toast.getView());
            return texts.isEmpty() ? null : texts.get(0);
        }
        return ShadowToast.getTextOfLatestToast();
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
}
