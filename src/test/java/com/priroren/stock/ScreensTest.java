/*
 * Runs one Robolectric case per activity in the app manifest and checks that each survives its
 * first simulated second against a fresh StockServer. screens() collects the class names, narrowed
 * by the screens.only property when it is set, and the runner builds one instance per name.
 * opens() starts the activity with the intent that intentFor makes, which is either filled in by
 * hand or caught by started from the screen's own start helper. @Before starts the server; @After
 * drains the looper, destroys the activity, then stops the server and Koin.
 */
package com.priroren.stock;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.koin.core.context.DefaultContextExtKt;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.main.fragment.optional_group.view.OptionalGroupActivity;
import com.priroren.stock.activity.pager.HotPlateActivity;
import com.priroren.stock.activity.pager.StockNoticeActivity2;
import com.priroren.stock.activity.pager.UpdateAdditionalOrderTjzActivity;
import com.priroren.stock.activity.pager.UpdateAdditionalOrderYlActivity;
import com.priroren.stock.activity.service.PlateIndexService;
import com.priroren.stock.activity.stockdetail.stock.BrokerStockChangeActivity;
import com.priroren.stock.data.entity.JsonRespHKBrokerShareHoldingRate;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.db.helper.ActivityHelper;
import com.priroren.stock.fragment.trade.tjzaccount.RiskManageTjzUsActivity2;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzPositionBean;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hk.view.TjzPositionDetailActivity;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.TjzHSPositionDetailActivity;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.us.view.TjzUSPositionDetailActivity;
import com.priroren.stock.quotes.brief_intro.finance_situation.view.FinanceSituationActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stockserver.StockServer;

/**
 * Every screen of the manifest opens, with the extras its callers pass: its layout holds the
 * views its code reads, and its start-time requests run against the stand-in server.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreensTest {


    /** The intent a screen's callers start it with: extras where every caller passes them. */
    private static Intent intentFor(String name) {
        // A bare intent is the default: any screen the switch does not name starts with no extras,
        // and buildActivity supplies the component.
        Intent intent = new Intent();
        // Every manifest name is taken to begin with this package prefix, and the switch keys on
        // the rest. A name shorter than the prefix would make substring throw.
        String p = "com.priroren.stock.";
        switch (name.substring(p.length())) {
            case "activity.detail.SubscribeStockDetailActivity":
                // As Splash / NavigationHandler build a stock's request.
                return intent.putExtra("initRequest", ActivityRequestFactory.createStockRequest(
                        StockMarketUtil.getMarketCodeId("6"), "00700", "00700", "Tencent", "6"));
            case "activity.detail.StockDetailActivity":
            case "activity.stockdetail.StockQuoteDetailActivity":
            case "activity.stockdetail.stock.StockQuoteDetailActivity":
                // As NavigationHandler / ScreenRouter.openPendingStockDetail pass a stock's request.
                return intent.putExtra("initRequest", ActivityRequestFactory.createStockRequest(
                        StockMarketUtil.getMarketCodeId("5"), "10007", "00700", "Tencent", "5"));
            // The group must already be in the app's local store when the screen opens, so it is
            // saved here with id 1, the same id passed to start below.
            case "activity.main.fragment.optional_group.view.OptionalGroupActivity":
                // Its callers open a group the list holds: one stored as the server's groups are.
                ActivityHelper.getInstance(RuntimeEnvironment.getApplication()).saveGroup(1, 0, "Group", 0, true, false, new ArrayList<>());
                // Going through the screen's own start helper keeps the extras in step with
                // whatever keys that helper writes, instead of copying them here.
                return started(c -> OptionalGroupActivity.start(c, 1));
            case "activity.pager.HotPlateActivity":
                return started(c -> HotPlateActivity.Companion.start(c, HotPlateActivity.Market.HK, HotPlateActivity.Plate.Concept));
            case "activity.pager.PlateDetailActivity":
                // These extra keys are the full class name plus a suffix, so they are built from
                // name rather than written out.
                return intent.putExtra(name + ".MARKET_KEY", HotPlateActivity.Market.HK)
                        .putExtra(name + ".PLATE_KEY", HotPlateActivity.Plate.Industry)
                        .putExtra(name + ".SYMBOL_KEY", "00700");
            case "activity.pager.PlateIndexActivity":
                return intent.putExtra(name + ".MARKET_KEY", PlateIndexService.PlateIndexMarket.HK)
                        .putExtra(name + ".SYMBOL_KEY", "BK1001");
            case "activity.pager.ProfileShareholderActivity": {
                // The shareholder screen gets only a stock name and an inner code; every other
                // field of the request keeps its default.
                ActivityRequestContext request = new ActivityRequestContext();
                request.setStockName("Tencent");
                request.setInnerCode("00700");
                return intent.putExtra("initRequest", request);
            }
            case "activity.pager.StockNoticeActivity2":
                return started(c -> StockNoticeActivity2.Companion.start(c, "1"));
            case "activity.pager.UpdateAdditionalOrderTjzActivity":
                return started(c -> UpdateAdditionalOrderTjzActivity.Companion.startBySymbol(c, "00700", "5", "Tencent", "00700", 1));
            case "activity.pager.UpdateAdditionalOrderYlActivity":
                return started(c -> UpdateAdditionalOrderYlActivity.Companion.launchBySymbol(c, "00700", "5", "Tencent", "00700", 1));
            case "activity.stockdetail.futures.view.activity.FuturesActivity": {
                // As ScreenRouter.openFutures builds it.
                ActivityRequestContext request = new ActivityRequestContext();
                request.setContractCode("HSIV9");
                request.setContractName("HSI");
                request.setIsExpired(0);
                request.setRequestID(781);
                return intent.putExtra("initRequest", request);
            }
            case "activity.stockdetail.stock.BrokerStockChangeActivity":
            case "activity.stockdetail.stock.BrokerStockDetailActivity":
                // brokerRate holds exactly one broker, so index 0 selects that single entry on
                // both broker screens.
                return intent.putExtra("rateBean", brokerRate()).putExtra("index", 0);
            case "activity.stockdetail.stock.BrokerStockRateActivity":
                return intent.putExtra("symbol", "00700");
            case "fragment.trade.tjzaccount.RiskManageTjzUsActivity2":
                return started(c -> RiskManageTjzUsActivity2.Companion.start(c, RiskManageTjzUsActivity2.RiskManageType.HK));
            case "fragment.trade.tjzaccount.tjzpositiondetail.hk.view.TjzPositionDetailActivity":
                return started(c -> TjzPositionDetailActivity.openPositionDetail(c, "5", "00700"));
            case "fragment.trade.tjzaccount.tjzpositiondetail.hs.TjzHSPositionDetailActivity":
                return started(c -> TjzHSPositionDetailActivity.launch(c, "1", "600000"));
            case "fragment.trade.tjzaccount.tjzpositiondetail.us.view.TjzUSPositionDetailActivity":
                return started(c -> TjzUSPositionDetailActivity.launch(c, "7", "AAPL"));
            case "quotes.QuotesDetailsFinanceReportActivity": {
                // As QuotesDetailsFinanceSection.openDetail builds it.
                ActivityRequestContext request = new ActivityRequestContext();
                request.setTitle("Profit");
                request.setInnerCode("600000");
                request.setStockMark("1");
                request.setType(1);
                request.setStockCode("600000");
                return intent.putExtra("initRequest", request);
            }
            case "quotes.activity.LiveShareActivity": {
                TjzPositionBean.DataBean position = new TjzPositionBean.DataBean();
                position.setSymbol("00700");
                position.setStockName("Tencent");
                position.setMarket("5");
                position.setCost("300.000");
                position.setNowPrice("320.000");
                position.setProfitPercent("6.67%");
                return intent.putExtra("bundle_share_day_trade_model", position);
            }
            case "quotes.brief_intro.finance_situation.view.FinanceSituationActivity":
                return started(c -> FinanceSituationActivity.start(c, "Tencent", "00700", "6"));
            // Names with no case fall through to the bare intent below.
            default:
                break;
        }
        return intent;
    }

    /** The intent a screen's own builder starts, caught before it reaches the system. */
    private static Intent started(Consumer<Context> open) {
        // A one-slot array lets the anonymous context below hand the caught intent back out. It
        // stays null if the helper never calls startActivity.
        Intent[] out = new Intent[1];
        // The wrapper swallows startActivity(Intent), so the helper builds its intent against the
        // real application context but nothing is launched.
        open.accept(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
                out[0] = intent;
            }
        });
        return out[0];
    }

    /** A broker holding answer of one broker, as TopTenView hands it on. */
    private static JsonRespHKBrokerShareHoldingRate brokerRate() {
        // Builds the answer a broker screen receives from its caller: one broker row, inside a
        // data block naming the stock, inside a response with code 0.
        JsonRespHKBrokerShareHoldingRate.DataBean.ListBean broker = new JsonRespHKBrokerShareHoldingRate.DataBean.ListBean();
        broker.setParticipantID("B01234");
        broker.setShortName("Broker");
        broker.setRate("5.00%");
        JsonRespHKBrokerShareHoldingRate.DataBean data = new JsonRespHKBrokerShareHoldingRate.DataBean();
        data.setSymbol("00700");
        data.setStockName("Tencent");
        data.setDetailMarket(5);
        data.setInnerCode(700);
        // A mutable ArrayList wraps the single broker, so code that adds to or sorts the list does
        // not hit the fixed-size list that Arrays.asList returns.
        data.setList(new ArrayList<>(Arrays.asList(broker)));
        JsonRespHKBrokerShareHoldingRate rate = new JsonRespHKBrokerShareHoldingRate();
        rate.setCode(0);
        rate.setData(data);
        return rate;
    }

    /**
     * The {0} pattern names each case after its activity class, so a failure report shows which
     * screen broke.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() throws Exception {
        // The path is relative to the working directory, so the test must run from the module
        // directory that holds src/main.
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        // Only tags written as <activity, one space, then android:name as the first attribute will
        // match. The capture takes word characters and dots, so each name comes out as a full
        // class name.
        Matcher m = Pattern.compile("<activity android:name=\"([\\w.]+)\"").matcher(manifest);
        List<Object[]> out = new ArrayList<>();
        while (m.find()) {
            String name = m.group(1);
            // When set, screens.only is a comma-separated list of full class names, and a manifest
            // name runs only if it matches one entry exactly. Without the property, every matched
            // activity runs.
            String only = System.getProperty("screens.only");
            if (only == null || Arrays.asList(only.split(",")).contains(name)) {
                out.add(new Object[] {name});
            }
        }
        return out;
    }

    private final String name;
    private ActivityController<? extends Activity> controller;
    /**
     * A new server for each case, so no answer or recorded state carries over from one screen to
     * the next.
     */
    private StockServer server;

    public ScreensTest(String name) {
        this.name = name;
    }

    @Before
    public void startServer() throws Exception {
        // Started before opens() builds the activity, because the screen's start-time requests go
        // out during setup.
        server = StockServer.start();
    }

    @After
    public void closeScreen() {
        try {
            // No screen outlives its case: its listeners and timers stop with it. The answers that
            // have arrived reach it while it is open; what comes later is dropped with the case.
            if (controller != null && !controller.get().isDestroyed()) {
                // Runs the tasks already posted to the paused main looper, such as answers that
                // have arrived, before the lifecycle is wound down.
                shadowOf(Looper.getMainLooper()).idle();
                // Only a MainActivity is passed to AppDriver.endSplashWait before it is paused;
                // other screens skip this step.
                if (controller.get() instanceof MainActivity) AppDriver.endSplashWait((MainActivity) controller.get());
                // Pause, stop and destroy run in lifecycle order. This is skipped when the screen
                // already destroyed itself or setup never produced a controller.
                controller.pause().stop().destroy();
            }
        } finally {
            // Placed in the finally block so the server stops and Koin is cleared even if tearing
            // down the screen throws.
            server.stop();
            // A process starts the application once; Robolectric starts it for every screen.
            DefaultContextExtKt.stopKoin();
        }
    }

    @Test
    public void opens() throws Exception {
        // asSubclass throws ClassCastException for a manifest entry that is not an Activity, which
        // fails the case before any setup.
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        // setup() drives create, start, post-create, resume and making the window visible. An
        // exception in any of these fails the case here.
        controller = Robolectric.buildActivity(type, intentFor(name)).setup();
        // its first second: work it posts for later runs too (HKTradeActivity builds its views at 100 ms)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        // A screen that was destroyed during its first second fails here; a screen that threw has
        // already failed above.
        assertFalse(controller.get().isDestroyed());
    }
}
