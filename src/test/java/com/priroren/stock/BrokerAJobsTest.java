package com.priroren.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import android.view.View;

import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.pager.StockNowPositionDetailsActivity;
import com.priroren.stock.activity.pager.yl.YLEntrustDetailActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
        Activity room = DiscoveryJobsTest.enterLiveRoom(app);
        View decor = room.getWindow().getDecorView();
        ChatLayout chat = room.findViewById(R.id.chat_layout);
        assertTrue("the room's chat", app.waitFor(() -> chat.getChatInfo() != null, 15));
        ImageView trade = image(chat.getInputLayout());
        assertTrue("交易持仓 in the window", AppDriver.inWindow(trade));
        trade.performClick();
        assertTrue("the trade panel's tabs", app.waitFor(() -> AppDriver.onScreen(decor, "港美股")
                && AppDriver.onScreen(decor, "期货") && AppDriver.onScreen(decor, "当前持仓"), 10));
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
}
