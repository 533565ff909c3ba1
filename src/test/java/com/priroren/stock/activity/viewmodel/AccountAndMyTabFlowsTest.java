/*
 * Runs view-model flow stages over fixed inputs and collects what they emit. The profit stages map
 * each data bean of the HK, HS and US asset replies to a text. The my-tab stages are chained
 * response, filter and map over one flow of four replies: one chain for service items, one for ad
 * messages. Two further tests build view models directly, one checking whole-lot rounding and one
 * checking that a title observed before its data arrives picks the data up.
 */
package com.priroren.stock.activity.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.priroren.stock.data.entity.JsonRespMyFragment;
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAssetBean;
import com.priroren.stock.fragment.trade.tjzaccount.account.hs_page.bean.TjzHSAssetBean;
import com.priroren.stock.fragment.trade.tjzaccount.account.us_page.bean.TjzUSAssetBean;
import com.priroren.stock.kotlin.ktx.RequestResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The view-model stages that turn server replies into display state: the account pages' profit
 * text ("profit(percent)" or "--") and the my tab's sections, passed on only when the reply holds
 * them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountAndMyTabFlowsTest {

    private static final Gson GSON = new Gson();

    /**
     * Collects a flow into a list by running toList inside runBlocking on the calling thread. The
     * suspend block receives its continuation explicitly, since Java cannot call a suspend
     * function directly. The raw types and casts bridge Kotlin's generic signatures.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> List<T> collect(Flow<T> flow) throws InterruptedException {
        return (List<T>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.toList(flow, new ArrayList(), (kotlin.coroutines.Continuation) cont));
    }

    /**
     * Builds an asset reply with the fields <prefix>Profit and <prefix>ProfitPercent. A null
     * argument writes a JSON null, so the field is null rather than absent. For example,
     * asset("12.5", null, "day") gives {"data":{"dayProfit":"12.5","dayProfitPercent":null}}.
     */
    private static String asset(String profit, String percent, String prefix) {
        return "{\"data\":{\"" + prefix + "Profit\":" + (profit == null ? "null" : "\"" + profit + "\"")
                + ",\"" + prefix + "ProfitPercent\":" + (percent == null ? "null" : "\"" + percent + "\"") + "}}";
    }

    @Test
    public void profitTextNeedsBothTheAmountAndThePercent() throws Exception {
        // Each stage emits one text per bean, in order. When both fields are set, the text is the
        // amount followed by the percent in parentheses. When either field is missing it is "--":
        // the second beans cover a missing percent, a missing amount, and both missing.
        assertEquals(Arrays.asList("12.5(1.2%)", "--"), collect(new HkDayProfitTextFlow(FlowKt.flowOf(
                GSON.fromJson(asset("12.5", "1.2%", "day"), TjzAssetBean.class).getData(),
                GSON.fromJson(asset("12.5", null, "day"), TjzAssetBean.class).getData()))));
        assertEquals(Arrays.asList("-8(-0.5%)", "--"), collect(new HsStockProfitTextFlow(FlowKt.flowOf(
                GSON.fromJson(asset("-8", "-0.5%", "stock"), TjzHSAssetBean.class).getData(),
                GSON.fromJson(asset(null, "1%", "stock"), TjzHSAssetBean.class).getData()))));
        assertEquals(Arrays.asList("3(0.1%)", "--"), collect(new UsDayProfitTextMap(FlowKt.flowOf(
                GSON.fromJson(asset("3", "0.1%", "day"), TjzUSAssetBean.class).getData(),
                GSON.fromJson(asset(null, null, "day"), TjzUSAssetBean.class).getData()))));
    }

    /**
     * Wraps a parsed my-tab reply in the OK case of RequestResult, the shape the response stages
     * read.
     */
    private static RequestResult<JsonRespMyFragment> ok(String json) {
        return new RequestResult.OK<>(GSON.fromJson(json, JsonRespMyFragment.class));
    }

    @Test
    public void myTabSectionsPassOnlyWhenTheReplyHoldsThem() throws Exception {
        // The four replies are: services with ads, services only, an empty data object, and no
        // data at all. flowOf is cold, so each chain below sees all four from the start.
        Flow<RequestResult<JsonRespMyFragment>> replies = FlowKt.flowOf(
                ok("{\"res\":1,\"data\":{\"serviceItems\":[{\"itemName\":\"help\"}],\"adMessage\":{\"hasAds\":1}}}"),
                ok("{\"res\":1,\"data\":{\"serviceItems\":[{\"itemName\":\"faq\"},{\"itemName\":\"call\"}]}}"),
                ok("{\"res\":1,\"data\":{}}"),
                ok("{\"res\":1}"));

        List<List<? extends JsonRespMyFragment.DataBean.ServiceItemsBean>> services =
                collect(new ServiceItemsMapFlow(new ServiceItemsFilterFlow(new ServiceItemsResponseFlow(replies))));
        // Only the two replies holding serviceItems pass. The empty data and the missing data are
        // dropped rather than emitted as empty lists.
        assertEquals(2, services.size());
        assertEquals("help", services.get(0).get(0).getItemName());
        assertEquals(2, services.get(1).size());

        List<JsonRespMyFragment.DataBean.AdMessageBean> ads =
                collect(new AdMessageFlow(new AdMessageFilter(new AdMessageResponseFlow(replies))));
        // Only the first reply carries adMessage, so one bean comes through, with hasAds 1.
        assertEquals(1, ads.size());
        assertEquals(1, ads.get(0).getHasAds());
    }

    /** The order panel's count, rounded down to whole lots: a count of exactly one lot is that lot. */
    @Test
    public void oneLotIsOneWholeLot() {
        // The count is rounded down to a multiple of the lot. 100 with a lot of 100 stays 100, and
        // 1250 with a lot of 100 gives 1200, not 1300.
        YlTradeViewModel model = new YlTradeViewModel(org.robolectric.RuntimeEnvironment.getApplication());
        assertEquals(100, model.calcMaxLotsOf(100, 100));
        assertEquals(1200, model.calcMaxLotsOf(1250, 100));
    }

    /** The trade tab's account card, watched before the account reply: its title follows the reply. */
    @Test
    public void accountTitleFollowsTheReplyWatchedBeforeIt() {
        YlTotalTradePageViewModel model = new YlTotalTradePageViewModel(org.robolectric.RuntimeEnvironment.getApplication());
        // The observer is attached before setAccountTabData, so the title has to follow data that
        // arrives after it is watched.
        model.getAccountTitle().observeForever(title -> { });
        model.setAccountTabData(GSON.fromJson("{\"data\":{\"totalAccount\":{\"fundAccountId\":\"86001\"}}}",
                com.priroren.stock.data.entity.AccountTradeTabData.class));
        // Runs the work posted to the main looper, so the title's update is delivered before
        // getValue reads it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The expected title puts the totalAccount's fundAccountId in parentheses after a fixed
        // name.
        assertEquals("示例金融 (86001)", model.getAccountTitle().getValue());
    }
}
