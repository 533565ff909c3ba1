package com.priroren.stock;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.priroren.stock.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myTabOpensTheYlCardWithItsServices() {
        openYlCard();
    }

    /** The My tab, its 盈陆证券 tab tapped: the card opened and funded, its four services (mytab.json's serviceItems). */
    private List<View> openYlCard() {
        app.tab(main, 0);
        app.tab(main, 4);
        View tab = main.findViewById(R.id.cl_account_yl);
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
