package com.priroren.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.main.fragment.bulletin.adapter.BulletinListAdapter;
import com.priroren.stock.activity.main.fragment.discovery.bulletin.view.BulletinFragment;
import com.priroren.stock.activity.main.fragment.discovery.bulletin.view.BulletinListFragment;
import com.priroren.stock.activity.main.fragment.discovery.chance.view.ChanceFragment;
import com.priroren.stock.activity.main.fragment.discovery.notice.view.NoticeActivity;
import com.priroren.stock.activity.pager.HotStockListActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.activity.service.ShareService;
import com.priroren.stock.activity.stockdetail.stock.FinancialDalendarFragment2;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.chatroom.ui.text_live.LiveTabFragment;
import com.priroren.stock.chatroom.ui.text_live.LivePlayFragment;
import com.priroren.stock.chatroom.ui.text_live.MessageFragment;
import com.priroren.stock.chatroom.ui.text_live.RoomActivity;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.di.ServiceLocator;
import com.priroren.stock.discovery.activity.FinancialCalendarActivity;
import com.priroren.stock.discovery.activity.StrategyChooseStockActivity;
import com.priroren.stock.famous.teacher.activity.FamousTeacherViewpointActivity;
import com.priroren.stock.famous.teacher.activity.MajorLinesResearchActivity;
import com.priroren.stock.famous.teacher.activity.TeacherIndividualActivity;
import com.priroren.stock.fragment.newstock.issued.view.StockIssuedFragment;
import com.priroren.stock.ipo.newstock.activity.NewStockCenterActivity;
import com.priroren.stock.live.view.LiveActivity;
import com.priroren.stock.mytab.activity.LoginActivity;
import com.priroren.stock.network.NetworkMonitor;
import com.priroren.stock.push.NotificationClickHandler;
import com.priroren.stock.ui.component.pager.PagerFragmentAdapter;
import com.priroren.stock.ui.component.dialog.live.LiveShareDialog;
import com.priroren.stock.ui.component.dialog.share.LargeImageShareDialog;
import com.priroren.stock.util.PermissionManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.Reader;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import stockserver.Market;
import stockserver.Users;

/**
 * The Discovery jobs through the program's own screens, against the stand-in server: the 机会 feed
 * and its module grid (选股策略, 主线研究, 异动追踪, 公告掘金), the 快讯 lists and an article, the
 * calendar, following a column, the famous viewpoints, the live rooms' chat, and 玩转港美股's school, hot concepts and a
 * post's likes and picture.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryJobsTest {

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
    public void bulletinListsEachCategoryLoadsOlderAndOpensAnArticle() throws Exception {
        MainActivity main = driver.startMain();
        driver.tab(main, 2);
        // 机会's older entries loaded and an article opened and closed: back on the main screen, 快讯 lays out and switches its tabs
        ChanceFragment chance = (ChanceFragment) fragment(main.getSupportFragmentManager(), ChanceFragment.class);
        RecyclerView feed = chance.getView().findViewById(R.id.rv_chance);
        assertTrue(driver.waitFor(() -> itemTypes(feed).size() == 8, 10));
        chance.onLoadMore(chance.getView().findViewById(R.id.refresh));
        assertTrue(driver.waitFor(() -> itemTypes(feed).size() > 8, 10));
        click(scrolledTo(feed, "南向资金连续五日净买入腾讯"));
        driver.follow(main).onBackPressed();
        tap(main.getWindow().getDecorView(), "快讯");
        View bulletin = fragment(main.getSupportFragmentManager(), BulletinFragment.class).getView();
        View pager = bulletin.findViewById(R.id.vp_bulletin);
        String[] tabs = {"全部", "要闻", "港股", "美股", "A股"};
        int[] categories = {0, 3, 1, 2, 7};
        for (int i = 0; i < tabs.length; i++) {
            tap(bulletin, tabs[i]);
            BulletinListFragment list = bulletinList(main, i);
            List<String> expected = serverTitles(categories[i]);
            assertTrue(tabs[i] + " lists", driver.waitFor(() -> titles(list).size() > 0, 10));
            assertEquals(tabs[i], expected.subList(0, Math.min(10, expected.size())), titles(list));
        }
        assertTrue("the pager is laid out: " + pager, pager.getWidth() > 0 && pager.getHeight() > 0);
        // Load-more on 全部 brings the next older page
        BulletinListFragment all = bulletinList(main, 0);
        tap(bulletin, "全部");
        all.onLoadMore((com.scwang.smartrefresh.layout.api.RefreshLayout) all.getView().findViewById(R.id.refresh_layout));
        assertTrue("older items", driver.waitFor(() -> titles(all).size() > 10, 10));
        assertEquals(serverTitles(0).subList(0, 20), titles(all));

        // A row opens its article dialog
        RecyclerView rv = laidOut(all.getView().findViewById(R.id.rv_bulletin));
        View row = rv.getChildAt(0);
        click(row.findViewById(R.id.ll_title_container));
        driver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LargeImageShareDialog, 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the article dialog", dialog instanceof LargeImageShareDialog && dialog.isShowing());
        // its time, title and text stand one below another
        View card = dialog.findViewById(R.id.cl_container);
        card.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        card.layout(0, 0, card.getMeasuredWidth(), card.getMeasuredHeight());
        View time = dialog.findViewById(R.id.tv_news_time), title = dialog.findViewById(R.id.tv_news_title), text = dialog.findViewById(R.id.tv_news_content);
        assertTrue("one below another", time.getHeight() > 0 && title.getTop() >= time.getBottom() && text.getTop() >= title.getBottom());
    }

    /** 快讯's article dialog draws the article into the picture it shares, and shows that picture. */
    @Test
    public void bulletinArticleDialogShowsThePictureItShares() throws Exception {
        Dialog dialog = openFirstBulletin(driver.startMain());
        assertTrue("the picture in the window", driver.waitFor(() -> dialog.findViewById(R.id.capture_view).getVisibility() == View.GONE
                && AppDriver.inWindow(dialog.findViewById(R.id.largeshareimage_new)), 5));
    }

    /** 快讯's article dialog sends its picture to a WeChat chat from 微信 and to the moments from 朋友圈. */
    @Test
    public void bulletinArticleGoesToTheWeChatChannelTapped() throws Exception {
        MainActivity main = driver.startMain();
        List<Integer> scenes = new ArrayList<>();
        ServiceLocator.getService(ShareService.class).setWxApi((IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) scenes.add(((SendMessageToWX.Req) args[0]).scene);
            return method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == int.class ? Integer.valueOf(0) : null;
        }));
        for (String channel : new String[] {"微信", "朋友圈"}) {
            Dialog dialog = openFirstBulletin(main);
            driver.waitFor(() -> dialog.findViewById(R.id.capture_view).getVisibility() == View.GONE, 5);
            click(rowWith(laidOut(dialog.findViewById(R.id.large_share_rv_service)), channel));
        }
        assertEquals("a chat, then the moments", Arrays.asList(SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline), scenes);
    }

    /** 发现 → 快讯 → 全部's first row: its article dialog. */
    private Dialog openFirstBulletin(MainActivity main) {
        driver.tab(main, 2);
        tap(main.getWindow().getDecorView(), "快讯");
        BulletinListFragment all = bulletinList(main, 0);
        assertTrue("the list", driver.waitFor(() -> titles(all).size() > 0, 10));
        click(laidOut(all.getView().findViewById(R.id.rv_bulletin)).getChildAt(0).findViewById(R.id.ll_title_container));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the article dialog", dialog instanceof LargeImageShareDialog && dialog.isShowing());
        return dialog;
    }

    @Test
    public void calendarListsTheDaysEvents() throws Exception {
        String summary = "三季度财报发布";
        // the list swiped up, as a user reads the day's events: the calendar scrolls away above the pinned tabs
        View calendar = openCalendar();
        assertTrue("today's event shows", driver.waitFor(() -> {
            layOutLists(calendar);
            return shown(textWith(calendar, summary));
        }, 10));
        assertEquals("another day's event", null, textWith(calendar, "四季度财报发布"));
        // the event's stock, listed, reads its change in the market
        Market.Stock stock = driver.server.market.find("600519");
        assertTrue("the stock's change", shown(AppDriver.findText(calendar, Market.percent(stock.changeRate()))));
        // the event tabs side by side, and the date row with the day's count and 筛选
        for (String tab : new String[] {"财报", "除权派息", "新股"}) assertTrue(tab, shown(AppDriver.findText(calendar, tab)));
        assertTrue("the count", shown(textWith(calendar, "条内容")) && shown(AppDriver.findText(calendar, "筛选")));
    }

    @Test
    public void calendarFilterListsTheChosenMarketAndAClosureReadsApartFromItsDate() throws Exception {
        View calendar = openCalendar();
        tap(calendar, "除权派息");
        assertTrue("today's entitlements", driver.waitFor(() -> {
            layOutLists(calendar);
            return shown(textWith(calendar, "末期派息")) && shown(textWith(calendar, "分红派息"));
        }, 10));
        // 筛选's panel: the markets and 完成; 港股 picked lists the Hong Kong stock's only
        View panel = filterPanel(calendar, "全部", "港股", "美股", "沪深", "完成");
        tap(panel, "港股");
        assertTrue("港股 chosen", AppDriver.findText(panel, "港股").isSelected() && !AppDriver.findText(panel, "全部").isSelected());
        tap(panel, "完成");
        assertTrue("the Hong Kong entitlement only", driver.waitFor(() -> {
            layOutLists(calendar);
            return shown(textWith(calendar, "末期派息")) && textWith(calendar, "分红派息") == null;
        }, 10));
        // 休市提醒: the closure's words, with the day's date above the list and none drawn over them
        tap(scrolledTo(calendar.findViewById(R.id.rv_header), "休市提醒"), "休市提醒");
        assertTrue("the closure", driver.waitFor(() -> {
            layOutLists(calendar);
            return shown(textWith(calendar, "港股休市一天"));
        }, 10));
        TextView closure = textWith(calendar, "港股休市一天");
        View date = ((View) closure.getParent()).findViewById(R.id.tv_header_date);
        android.graphics.Rect a = new android.graphics.Rect(), b = new android.graphics.Rect();
        assertTrue("no date over it", !date.isShown() || !(closure.getGlobalVisibleRect(a) && date.getGlobalVisibleRect(b) && android.graphics.Rect.intersects(a, b)));
        assertTrue("the day's date", shown(textWith(calendar, "(今天)")));
    }

    @Test
    public void calendarsFirstTabFilterListsTheChosenMarket() throws Exception {
        View calendar = openCalendar();
        // 财报, the tab the calendar opens on: today's A-share and Hong Kong reports
        assertTrue("today's reports", driver.waitFor(() -> {
            layOutLists(calendar);
            return shown(textWith(calendar, "三季度财报发布")) && shown(textWith(calendar, "季度业绩公布"));
        }, 10));
        View panel = filterPanel(calendar, "全部", "港股", "美股", "沪深", "自选", "完成");
        tap(panel, "沪深");
        assertTrue("沪深 chosen", AppDriver.findText(panel, "沪深").isSelected() && !AppDriver.findText(panel, "全部").isSelected());
        tap(panel, "完成");
        assertTrue("the A-share report only", driver.waitFor(() -> {
            layOutLists(calendar);
            return shown(textWith(calendar, "三季度财报发布")) && textWith(calendar, "季度业绩公布") == null;
        }, 10));
    }

    @Test
    public void calendarsDataFilterListsTheChosenRegion() throws Exception {
        View calendar = openCalendar();
        tap(calendar, "经济数据");
        assertTrue("today's figures", driver.waitFor(() -> {
            layOutLists(calendar);
            return shown(textWith(calendar, "中国CPI年率")) && shown(textWith(calendar, "美国非农就业人数"));
        }, 10));
        // 经济数据's panel chooses regions and stars (the request's country and star), not markets
        View panel = filterPanel(calendar, "中国", "北美洲", "欧洲", "亚太", "其他", "三星", "完成");
        tap(panel, "中国");
        tap(panel, "完成");
        assertTrue("China's figure only", driver.waitFor(() -> {
            layOutLists(calendar);
            return shown(textWith(calendar, "中国CPI年率")) && textWith(calendar, "美国非农就业人数") == null;
        }, 10));
    }

    /** 发现 → 日历, its list swiped up under the pinned tabs. */
    private View openCalendar() {
        MainActivity main = driver.startMain();
        driver.tab(main, 2);
        tap(main.getWindow().getDecorView(), "日历");
        View calendar = fragment(main.getSupportFragmentManager(), FinancialDalendarFragment2.class).getView();
        ((com.google.android.material.appbar.AppBarLayout) calendar.findViewById(R.id.appbar_layout)).setExpanded(false, false);
        return calendar;
    }

    /** 筛选's panel, open with its words in the window. */
    private View filterPanel(View calendar, String... words) {
        tap(calendar, "筛选");
        assertTrue("the panel", driver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5));
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String word : words) assertTrue(word, shown(AppDriver.findText(panel, word)));
        return panel;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void followingAColumnFromAllColumnsListsItAmongTheFollowed() throws Exception {
        Activity attention = openAttention();
        RecyclerView news = attention.findViewById(R.id.attention_list_recycler_view);
        assertTrue(driver.waitFor(() -> rowWith(news, "茅台的护城河") != null, 10));
        RecyclerView horizontal = laidOut(news).findViewById(R.id.header_category_recycler_view);
        assertTrue(driver.waitFor(() -> horizontal.getAdapter().getItemCount() > 1, 10));
        // the last tile, "查看全部", opens the followed columns
        horizontal.scrollToPosition(horizontal.getAdapter().getItemCount() - 1);
        click(rowWith(horizontal, "查看全部"));
        Activity focus = driver.follow(attention);
        // none followed yet: the hint and the 全部专栏 button
        assertTrue("the hint", shown(AppDriver.findText(focus.getWindow().getDecorView(), "还没有关注的专栏")));
        tap(focus.getWindow().getDecorView(), "全部专栏");
        Activity all = driver.follow(focus);
        RecyclerView columns = all.findViewById(R.id.column_rv);
        assertTrue(driver.waitFor(() -> scrolledTo(columns, "美股夜话") != null, 10));
        assertTrue("「+ 关注」 reads in its button", oneLine(rowWith(columns, "美股夜话").findViewById(R.id.attentionButton), "+ 关注"));
        click(rowWith(columns, "美股夜话").findViewById(R.id.attentionButton));
        assertTrue("the list shows it followed", driver.waitFor(() -> {
            View row = rowWith(columns, "美股夜话");
            return row != null && oneLine(row.findViewById(R.id.attentionButton), "已关注");
        }, 10));
        click(all.findViewById(R.id.tv_my_focus));
        Activity followed = driver.follow(all);
        RecyclerView list = followed.findViewById(R.id.rv_list);
        assertTrue("followed columns list it", driver.waitFor(() -> rowWith(list, "美股夜话") != null, 10));
        assertEquals(null, rowWith(list, "港股早知道"));
    }

    @Test
    public void liveRoomShowsItsInfoAndChatMessagesReachItsList() throws Exception {
        Activity attention = openAttention();
        RecyclerView news = attention.findViewById(R.id.attention_list_recycler_view);
        assertTrue(driver.waitFor(() -> scrolledTo(news, "今晚直播预告：港美股策略") != null, 10));
        click(rowWith(news, "今晚直播预告：港美股策略").findViewById(R.id.circleImageView));
        Activity room = driver.follow(attention);
        View decor = room.getWindow().getDecorView();
        assertTrue("the room's info", driver.waitFor(() -> roomInfoShown(room), 15));
        ChatLayout chat = room.findViewById(R.id.chat_layout);
        assertTrue("the room's chat", driver.waitFor(() -> chat.getChatInfo() != null
                && "@TGS#room3001".equals(chat.getChatInfo().getId()), 15));
        EditText input = chat.getInputLayout().getInputText();
        assertTrue("the chat's input", shown(input));
        // a finger on the input takes the focus, and one on 发送 sends what it holds: touches through
        // the window, which a view over them would take
        touch(decor, input);
        assertTrue("the input has the focus", input.isFocused());
        input.setText("今天关注哪只港股？");
        touch(decor, AppDriver.findText(chat.getInputLayout(), "发送"));
        assertTrue("the message is in the room's list", driver.waitFor(
                () -> rowWith(chat.getMessageLayout(), "今天关注哪只港股？") != null, 5));
    }

    @Test
    public void textLiveRoomShowsItsTeacherAndASentMessageReachesItsList() throws Exception {
        signIn();
        MainActivity main = driver.startMain();
        LiveManager.moveToTextLive(main, "3001");
        FragmentActivity room = (FragmentActivity) driver.follow(main);
        View decor = room.getWindow().getDecorView();
        assertTrue("the room's teacher", driver.waitFor(() -> shown(AppDriver.findText(decor, "王老师")), 15));
        assertEquals("the loading text is gone", null, textWith(decor, "正在努力加载数据"));
        LiveTabFragment live = (LiveTabFragment) fragment(room.getSupportFragmentManager(), LiveTabFragment.class);
        assertNotNull("the room's live tab", live);
        assertTrue(driver.waitFor(() -> fragment(live.getChildFragmentManager(), MessageFragment.class) != null, 10));
        // what the player's chat hands the live tab (RoomFragment's PlayerListener)
        assertTrue(live.handleChatMessage("今天关注哪只港股？"));
        boolean listed = driver.waitFor(() -> {
            layOutLists(decor);
            return shown(textWith(decor, "今天关注哪只港股？"));
        }, 10);
        assertTrue("the message is in the room's list: " + textWith(decor, "今天关注哪只港股？") + " " + AppDriver.texts(decor), listed);
        // its time is the time it was sent, today's
        View row = textWith(decor, "今天关注哪只港股？");
        while (row.findViewById(R.id.message_item_time) == null) row = (View) row.getParent();
        TextView time = row.findViewById(R.id.message_item_time);
        assertTrue("the time: " + time.getText(), shown(time)
                && time.getText().toString().matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void playHKAndUSHotTopicStripOpensATopicWithItsPosts() throws Exception {
        signIn();
        Activity play = openPlayHKUS(driver.startMain());
        View page = play.getWindow().getDecorView();
        RecyclerView feed = play.findViewById(R.id.pull_listview);
        // the 热门话题 strip (399's hotTopic), scrolled to as a user scrolls
        assertTrue("the strip's topic", driver.waitFor(() -> AppDriver.findText(page, "白酒板块复盘") != null, 10));
        click(scrolledDownTo(feed, page, "白酒板块复盘"));
        Activity topic = driver.follow(play);
        View decor = topic.getWindow().getDecorView();
        RecyclerView posts = topic.findViewById(R.id.hottopic_detail_rv);
        assertTrue("the topic and its post: " + AppDriver.texts(decor), driver.waitFor(() -> shown(textWith(decor, "茅台与白酒行业"))
                && shown(AppDriver.findText(rowWith(posts, "茅台批价走势"), "茅台批价走势")), 10));
        // its one page is all it has: the list's end says so
        assertTrue("the list's end: " + AppDriver.texts(posts), driver.waitFor(() -> shown(AppDriver.findText(posts, "没有更多了")), 5));
    }

    /** A finger's tap on what the window shows of a view, dispatched through the window's decor view. */
    private void touch(View decor, View view) {
        assertTrue("in the window: " + view, shown(view));
        android.graphics.Rect seen = new android.graphics.Rect();
        view.getGlobalVisibleRect(seen);
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, seen.exactCenterX(), seen.exactCenterY(), 0);
            decor.dispatchTouchEvent(event);
            event.recycle();
        }
        driver.waitFor(() -> false, 1);
    }

    @Test
    public void chanceFeedShowsEachCardLoadsOlderAndOpensTheirScreens() throws Exception {
        MainActivity main = driver.startMain();
        driver.tab(main, 2);
        ChanceFragment chance = (ChanceFragment) fragment(main.getSupportFragmentManager(), ChanceFragment.class);
        RecyclerView rv = chance.getView().findViewById(R.id.rv_chance);
        // the ad banner (97), the module grid, then data/discovery.json's newest page: 精选, news, concepts, news, an ad, news
        assertTrue("the feed shows", driver.waitFor(() -> itemTypes(rv).size() == 8, 10));
        assertEquals(Arrays.asList(24, 32, 34, 36, 40, 36, 24, 36), itemTypes(rv));
        assertNotNull("a 精选 card: " + AppDriver.texts(laidOut(rv)), scrolledTo(rv, "港股早盘精选：科技龙头回暖"));
        // load-more brings the entries before the page's end: the new stocks (ipos.json), news, subjects
        chance.onLoadMore(chance.getView().findViewById(R.id.refresh));
        assertTrue("older entries", driver.waitFor(() -> itemTypes(rv).size() > 8, 10));
        assertEquals(Arrays.asList(24, 32, 34, 36, 40, 36, 24, 36, 38, 36, 41, 36), itemTypes(rv));

        click(scrolledTo(rv, "南向资金连续五日净买入腾讯"));
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://articles.example/chance/92001.html",
                ((ActivityRequestContext) article.getSerializableExtra("initRequest")).getUrl());
        tap(scrolledTo(rv, "极兔速递"), "极兔速递");
        ActivityRequestContext stock = (ActivityRequestContext) shadowOf(main).getNextStartedActivity().getSerializableExtra("initRequest");
        assertEquals("the new stock's page", "02590", stock.getStockCode());
    }

    @Test
    public void famousViewpointsListTopColumnsAndARowFollowsAndOpensItsColumn() throws Exception {
        signIn();
        MainActivity main = driver.startMain();
        Activity page = openModule(main, "名家观点");
        RecyclerView list = page.findViewById(R.id.rv_viewpoint);
        boolean top = driver.waitFor(() -> {
            laidOut(list);
            RecyclerView header = page.findViewById(R.id.rv_famous_teacher_columns);
            // the hot columns of data/discovery.json, then 查看全部
            return header != null && header.getAdapter().getItemCount() == 4 && rowWith(header, "价值投资笔记") != null;
        }, 10);
        assertTrue("the top columns (836)", top);
        assertTrue("the viewpoints: " + AppDriver.texts(list), driver.waitFor(() -> scrolledTo(list, "腾讯回购的信号") != null, 10));
        click(rowWith(list, "腾讯回购的信号").findViewById(R.id.follow_btn));
        // the list reloads with the followed column's news, whose 「+ 关注」 is gone
        assertTrue("the row shows its column followed", driver.waitFor(() -> {
            View row = rowWith(list, "腾讯回购的信号");
            return row != null && rowWith(list, "茅台的护城河") == null && !row.findViewById(R.id.follow_btn).isShown();
        }, 10));
        // 推荐 lists every column's news again
        click(list.findViewById(R.id.rb_viewpoint_tab_recommend_header));
        assertTrue("推荐 lists every column's news", driver.waitFor(() -> scrolledTo(list, "茅台的护城河") != null, 10));
        click(rowWith(list, "腾讯回购的信号").findViewById(R.id.news_feed_icon));
        Activity column = driver.follow(page);
        assertEquals(TeacherIndividualActivity.class, column.getClass());
        assertEquals(802, column.getIntent().getIntExtra("columnId", 0));
        // the column's page, at its top: its white back on the header's ground, which closes it
        ImageView back = column.findViewById(R.id.back_button);
        assertTrue("the white back", driver.waitFor(() -> AppDriver.inWindow(back)
                && shadowOf(back.getDrawable()).getCreatedFromResId() == R.drawable.ic_back_white, 5));
        assertTrue("on a ground it shows on", whiteReadsOn(back));
        back.performClick();
        assertTrue(column.isFinishing());
    }

    /** White reads on the nearest opaque ground behind the view (a title bar faded out lets through what lies under it). */
    private static boolean whiteReadsOn(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable && v.getBackground().getAlpha() == 255) {
                return 1.05f / (Color.luminance(((ColorDrawable) v.getBackground()).getColor()) + 0.05f) >= 3;
            }
        }
        return false;
    }

    @Test
    public void liveRoomEnteredWithItsCurrentStatusShowsItsInfoAndJoinsItsChat() throws Exception {
        signIn();
        driver.startMain();
        Activity room = enterLiveRoom(driver);
        View decor = room.getWindow().getDecorView();
        assertTrue("the room's info", driver.waitFor(() -> roomInfoShown(room), 15));
        ChatLayout chat = room.findViewById(R.id.chat_layout);
        assertTrue("the room's chat", driver.waitFor(() -> chat.getChatInfo() != null
                && "@TGS#room3001".equals(chat.getChatInfo().getId()), 15));
        assertTrue("the chat's input", shown(chat.getInputLayout().getInputText()));
    }

    @Test
    public void textLiveRoomShowsItsPlayerWhoseChatInputShowsWhenTurned() throws Exception {
        signIn();
        MainActivity main = driver.startMain();
        LiveManager.moveToTextLive(main, "3001");
        driver.idle();
        ActivityController<RoomActivity> controller = Robolectric.buildActivity(RoomActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        try {
            RoomActivity room = controller.get();
            assertTrue("the room's player", driver.waitFor(() ->
                    room.getSupportFragmentManager().findFragmentById(R.id.videoContent) instanceof LivePlayFragment, 15));
            // the phone turns: the room keeps its screen and the player lays out its overlay chat
            RuntimeEnvironment.setQualifiers("+land");
            controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
            // 说点什么 opens the chat input over the player
            assertTrue("说点什么", driver.waitFor(() -> shown(room.findViewById(R.id.sayBtn)), 5));
            click(room.findViewById(R.id.sayBtn));
            EditText input = room.findViewById(R.id.msgContent);
            assertTrue("the chat input", shown(input));
            // a message sent there reaches the room (497) and the player's chat lists it
            input.setText("白酒板块今晚有直播吗");
            click(room.findViewById(R.id.sendBtn));
            View chat = room.findViewById(R.id.chatContent);
            assertTrue("the player's chat lists it", driver.waitFor(() -> {
                layOutLists(chat);
                return shown(textWith(chat, "白酒板块今晚有直播吗"));
            }, 10));
            assertEquals("the input is cleared", "", input.getText().toString());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void myCoursesListTheLiveRoomsWithTheirTitles() throws Exception {
        MainActivity main = driver.startMain();
        // the quote header's 课程 entry (StockHeaderActions, types 1 and 11)
        LiveManager.moveToUserCourse(main);
        Activity courses = driver.follow(main);
        // data/discovery.json's one room: its row is the one with the recommended replays (item_live)
        assertTrue("the room's row shows its title", driver.waitFor(
                () -> shown(AppDriver.findText(courses.getWindow().getDecorView(), "港美股实战策略")), 10));
    }

    @Test
    public void playHKAndUSShowsItsPageAndItsHotTopicsOpenATopicAndAPost() throws Exception {
        signIn();
        // 玩转港美股 (702): its icons, the stocks that rose most, hot spots, concepts
        Activity play = openPlayHKUS(driver.startMain());
        View page = play.getWindow().getDecorView();
        Market.Stock top = java.util.stream.Stream.concat(driver.server.market.ranked("HK", Comparator.comparingDouble(Market.Stock::changeRate)).stream(),
                driver.server.market.ranked("US", Comparator.comparingDouble(Market.Stock::changeRate)).stream())
                .max(Comparator.comparingDouble(Market.Stock::changeRate)).get();
        assertTrue("the page's texts: " + AppDriver.texts(page), driver.waitFor(() -> shown(AppDriver.findText(page, top.name))
                && shown(AppDriver.findText(page, "投资学堂")), 10));
        assertTrue("the title bar", shown(play.findViewById(R.id.title_back_btn)) && shown(AppDriver.findText(page, "玩转港美股"))
                && shown(play.findViewById(R.id.title_info_center_layout)));
        RecyclerView feed = play.findViewById(R.id.pull_listview);
        assertNotNull("a hot spot", scrolledTo(feed, "贵州茅台：前三季度营收同比增长"));
        // pulled down, the page loads again and still lists each hot spot once
        ViewGroup spots = (ViewGroup) AppDriver.findText(page, "贵州茅台：前三季度营收同比增长").getParent();
        int spotCount = spots.getChildCount();
        ((com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView) feed).forceToRefresh();
        driver.waitFor(() -> false, 3);
        assertEquals("the hot spots after the reload", spotCount, spots.getChildCount());
        // the recommended posts (399) list below the header
        assertNotNull("a recommended post", scrolledTo(feed, "苹果新芯片的影响"));
        feed.scrollToPosition(0);
        laidOut(feed);
        // its concepts and its 热门话题 entry, scrolled to, open the hot topics
        TextView entry = AppDriver.findText(page, "热门话题");
        for (int i = 0; i < 10 && !(shown(AppDriver.findText(page, "平台经济")) && shown(entry)); i++) {
            feed.scrollBy(0, 60);
        }
        assertTrue("a concept: " + AppDriver.texts(page), shown(AppDriver.findText(page, "平台经济")));
        click(entry);
        Activity topics = driver.follow(play);
        RecyclerView list = topics.findViewById(R.id.hottopic_rv);
        assertTrue("the topics", driver.waitFor(() -> shown(rowWith(list, "港美股打新攻略")) && shown(rowWith(list, "科技股还能追吗")), 10));
        click(rowWith(list, "港美股打新攻略"));
        Activity topic = driver.follow(topics);
        View decor = topic.getWindow().getDecorView();
        RecyclerView posts = topic.findViewById(R.id.hottopic_detail_rv);
        assertTrue("the topic and its posts", driver.waitFor(() -> shown(textWith(decor, "新股申购与上市首日"))
                && shown(AppDriver.findText(rowWith(posts, "美团上市首日怎么看"), "美团上市首日怎么看"))
                && shown(AppDriver.findText(rowWith(posts, "打新中签率统计"), "打新中签率统计")), 10));
        assertTrue("参与", shown(AppDriver.findText(decor, "参与")));
        // scrolled past its banner, the title bar turns opaque and shows the topic's title
        posts.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        posts.layout(0, 0, 320, 100);
        posts.scrollBy(0, 1000);
        assertNotNull("the title bar shows the topic's title", AppDriver.findText(decor, "港美股打新攻略"));
        // a post opens its page (39)
        posts.scrollBy(0, -1000);
        laidOut(posts);
        click(rowWith(posts, "美团上市首日怎么看"));
        Activity post = driver.follow(topic);
        View postPage = post.getWindow().getDecorView();
        assertTrue("the post: " + AppDriver.texts(postPage), driver.waitFor(() -> shown(textWith(postPage, "美团上市首日怎么看")), 10));
        // it has no reply yet (TopicListAdapter's empty row)
        assertTrue("暂无回贴", shown(AppDriver.findText(postPage, "暂无回贴")));
    }

    @Test
    public void aReplyToARecommendedPostIsSentAndListedUnderThePost() throws Exception {
        signIn();
        Activity play = openPlayHKUS(driver.startMain());
        RecyclerView feed = play.findViewById(R.id.pull_listview);
        assertTrue("the recommended posts", driver.waitFor(() -> rowWith(feed, "投资学堂") != null, 10));
        // the post's 回复 (its reply count) opens its page
        click(scrolledTo(feed, "苹果新芯片的影响").findViewById(R.id.replyBtn));
        Activity post = driver.follow(play);
        View page = post.getWindow().getDecorView();
        assertTrue("the post", driver.waitFor(() -> shown(textWith(page, "苹果新芯片的影响")), 10));
        EditText box = post.findViewById(R.id.replyContentEditText);
        click(box);
        box.setText("新芯片利好供应链");
        click(post.findViewById(R.id.btnSendReep));
        assertTrue("the reply row: " + AppDriver.texts(page), driver.waitFor(() -> shown(textWith(page, "新芯片利好供应链")), 10));
    }

    @Test
    public void aPostWrittenThroughATopicsTakePartIsListedInTheTopic() throws Exception {
        signIn();
        Activity play = openPlayHKUS(driver.startMain());
        View playPage = play.getWindow().getDecorView();
        RecyclerView feed = play.findViewById(R.id.pull_listview);
        assertTrue("热门话题", driver.waitFor(() -> AppDriver.findText(playPage, "热门话题") != null, 10));
        click(scrolledDownTo(feed, playPage, "热门话题"));
        Activity topics = driver.follow(play);
        RecyclerView list = topics.findViewById(R.id.hottopic_rv);
        assertTrue("the topics", driver.waitFor(() -> shown(rowWith(list, "科技股还能追吗")), 10));
        click(rowWith(list, "科技股还能追吗"));
        Activity topic = driver.follow(topics);
        View decor = topic.getWindow().getDecorView();
        assertTrue("参与", driver.waitFor(() -> shown(textWith(decor, "苹果新芯片的影响")), 10) && shown(AppDriver.findText(decor, "参与")));
        click(AppDriver.findText(decor, "参与"));
        Activity talk = driver.follow(topic);
        View talkPage = talk.getWindow().getDecorView();
        EditText title = talk.findViewById(R.id.et_talk_title);
        EditText text = talk.findViewById(R.id.et_talk_comment);
        assertTrue("the title and text boxes", shown(title) && shown(text));
        title.setText("英伟达财报前瞻");
        // an emoticon ahead of the words: the face pad's delete, the cursor right after it, takes the whole token
        text.setText("[微笑]数据中心收入有望再创新高");
        text.setSelection(4);
        ((com.priroren.stock.face.FaceEmoticonPanel.FaceListener) StockDetailJobsTest.field(talk, "faceListener")).onDelete();
        assertEquals("the face pad's delete after an emoticon", "数据中心收入有望再创新高", text.getText().toString());
        // 下一步: the boards, the topic's own among them
        assertTrue("下一步", shown(AppDriver.findText(talkPage, "下一步")));
        click(talk.findViewById(R.id.talkTitle_NavLayout));
        android.widget.ListView boards = talk.findViewById(R.id.block_list);
        assertTrue("the boards", driver.waitFor(() -> shown(AppDriver.findText(boards, "科技股还能追吗")), 10));
        // back returns to the text, 下一步 to the boards again
        click(talk.findViewById(R.id.title_back_btn));
        assertTrue("the text again", shown(text) && shown(AppDriver.findText(talkPage, "下一步")) && !boards.isShown());
        click(talk.findViewById(R.id.talkTitle_NavLayout));
        assertTrue("the boards again", shown(AppDriver.findText(boards, "科技股还能追吗")));
        // a tap on its row picks it
        for (int i = 0; i < boards.getChildCount(); i++) {
            if (AppDriver.findText(boards.getChildAt(i), "科技股还能追吗") != null) {
                boards.performItemClick(boards.getChildAt(i), i, boards.getItemIdAtPosition(i));
            }
        }
        assertTrue("发表", shown(AppDriver.findText(talkPage, "发表")));
        click(talk.findViewById(R.id.talkTitle_NavLayout));
        assertTrue("sent", driver.waitFor(talk::isFinishing, 10));
        // the topic, opened again, lists it first
        topic.finish();
        driver.idle();
        click(rowWith(list, "科技股还能追吗"));
        Activity again = driver.follow(topics);
        RecyclerView posts = again.findViewById(R.id.hottopic_detail_rv);
        assertTrue("the new post", driver.waitFor(() -> shown(AppDriver.findText(rowWith(posts, "英伟达财报前瞻"), "英伟达财报前瞻")), 10));
    }

    @Test
    public void chanceHeadersOpenTheDailySelectionTheHotConceptsAndTheSubjects() throws Exception {
        MainActivity main = driver.startMain();
        driver.tab(main, 2);
        ChanceFragment chance = (ChanceFragment) fragment(main.getSupportFragmentManager(), ChanceFragment.class);
        RecyclerView rv = chance.getView().findViewById(R.id.rv_chance);
        boolean feed = driver.waitFor(() -> scrolledTo(rv, "本地生活") != null, 10);
        assertTrue("the feed shows: " + describe(rv), feed);
        // 精选's header (841): the 精选 channel's news
        click(scrolledTo(rv, "港股早盘精选：科技龙头回暖").findViewById(R.id.rv_stock_list));
        Activity daily = driver.follow(main);
        RecyclerView news = daily.findViewById(R.id.recyclerview);
        assertTrue("the daily selection", driver.waitFor(() -> rowWith(news, "港股早盘精选：科技龙头回暖") != null
                && rowWith(news, "美股夜盘精选：电动车板块异动") != null, 10));
        // the stock under a news opens its page
        View stock = rowWith(news, "港股早盘精选：科技龙头回暖").findViewById(R.id.stockView1);
        assertTrue("the news's stock: " + AppDriver.texts(stock), shown(AppDriver.findText(stock, "腾讯控股")));
        click(stock);
        ActivityRequestContext stockPage = (ActivityRequestContext) driver.follow(daily).getIntent().getSerializableExtra("initRequest");
        assertEquals("the stock's page", "00700", stockPage.getStockCode());
        // the concepts' header (834, firstCategoryId 70): the concepts' news
        click(scrolledTo(rv, "本地生活").findViewById(R.id.rv_stock_list));
        Activity concepts = driver.follow(main);
        RecyclerView conceptNews = concepts.findViewById(R.id.recycler_view);
        assertTrue("the hot concepts", driver.waitFor(() -> rowWith(conceptNews, "本地生活") != null && rowWith(conceptNews, "白酒消费") != null, 10));
        // the subjects' header, on the older page, opens the subjects' page of the h5 config
        chance.onLoadMore(chance.getView().findViewById(R.id.refresh));
        assertTrue("older entries", driver.waitFor(() -> itemTypes(rv).contains(41), 10));
        rv.scrollToPosition(itemTypes(rv).indexOf(41));
        click(scrolledTo(rv, main.getString(R.string.special_topic_title)).findViewById(R.id.rv_stock_list));
        ActivityRequestContext subjects = (ActivityRequestContext) shadowOf(main).getNextStartedActivity().getSerializableExtra("initRequest");
        assertEquals("https://articles.example/subject/", subjects.getUrl());
    }

    @Test
    public void chanceModuleGridShowsItsModulesFourToARowAndEachOpensItsScreen() throws Exception {
        MainActivity main = driver.startMain();
        RecyclerView rv = chanceList(main);
        // data/discovery.json's modules, one for each jump type, in their order
        String[] words = {"开户指引", "新股中心", "名家观点", "选股策略", "异动追踪", "财经日历", "主线研究", "公告掘金", "热股"};
        Class<?>[] screens = {WebActivity.class, NewStockCenterActivity.class, FamousTeacherViewpointActivity.class,
                StrategyChooseStockActivity.class, NoticeActivity.class, FinancialCalendarActivity.class,
                MajorLinesResearchActivity.class, NoticeActivity.class, HotStockListActivity.class};
        assertTrue("the grid shows", driver.waitFor(() -> itemTypes(rv).contains(32), 10));
        View grid = scrolledTo(rv, words[0]);
        View first = cellOf(AppDriver.findText(grid, words[0])), fourth = cellOf(AppDriver.findText(grid, words[3]));
        View fifth = cellOf(AppDriver.findText(grid, words[4]));
        assertTrue("four to a row", fourth.getTop() == first.getTop() && fourth.getLeft() > first.getLeft()
                && fifth.getLeft() == first.getLeft() && fifth.getTop() >= first.getBottom());
        for (int i = 0; i < words.length; i++) {
            click(AppDriver.findText(scrolledTo(rv, words[i]), words[i]));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(words[i], screens[i].getName(), next.getComponent().getClassName());
            if (screens[i] == NoticeActivity.class) assertEquals(words[i], i == 4 ? 6 : 5, next.getIntExtra("notice_type", 0));
        }
    }

    /**
     * 开户指引's web page (broker-b.example): a link on its own site opens in the page; a link to
     * another site opens in the browser, not in the page whose script reaches the app's bridge.
     */
    @Test
    public void aWebPagesLinkToAnotherSiteOpensInTheBrowser() throws Exception {
        MainActivity main = driver.startMain();
        Activity page = openModule(main, "开户指引");
        WebView view = (WebView) ((ViewGroup) page.findViewById(R.id.webView_layout)).getChildAt(0);
        WebViewClient client = shadowOf(view).getWebViewClient();
        assertFalse("its own site's link loads in the page", client.shouldOverrideUrlLoading(view, "https://broker-b.example/open/step2"));
        assertTrue("another site's link leaves the page", client.shouldOverrideUrlLoading(view, "https://promote.example/"));
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://promote.example/", browser.getDataString());
    }

    /** 新股中心's subscribing IPO (status "0") opens its stock page on its 发行资料 tab: the issuance page. */
    @Test
    public void aSubscribingIpoOpensOnItsIssuancePage() throws Exception {
        MainActivity main = driver.startMain();
        Activity centre = openModule(main, "新股中心");
        View decor = centre.getWindow().getDecorView();
        String name = driver.server.trade.ipos.get(0).stockName;
        assertTrue("the subscribing IPOs", driver.waitFor(() -> shown(AppDriver.findText(decor, name)), 10));
        click(AppDriver.findText(decor, name));
        Activity page = driver.follow(centre);
        ViewPager pager = page.findViewById(R.id.vp);
        assertTrue("its pages", driver.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1, 10));
        PagerFragmentAdapter pages = (PagerFragmentAdapter) pager.getAdapter();
        assertEquals("发行资料", String.valueOf(pages.getPageTitle(0)));
        assertTrue("the issuance page under it: " + pages.getItem(0), pages.getItem(0) instanceof StockIssuedFragment);
    }

    @Test
    public void strategiesListTheirPicksAndOneSubscribedToIsListedAmongMine() throws Exception {
        signIn();
        MainActivity main = driver.startMain();
        Activity page = openModule(main, "选股策略");
        View decor = page.getWindow().getDecorView();
        assertTrue("back", shown(page.findViewById(R.id.setting_btn)));
        // it opens on 我的选股: none subscribed to yet, and 去选股 turns to 智能选股's 技术选股
        assertTrue("去选股", driver.waitFor(() -> shown(AppDriver.findText(decor, "去选股")), 10));
        tap(decor, "去选股");
        // each strategy with the stocks its rule picked from the market, bought at today's open: 均线多头 the Hong Kong
        // stocks above their 5- and 10-day averages, 三日连涨 the US stock with three closes up
        assertTrue("技术选股", driver.waitFor(() -> {
            RecyclerView list = shownList(decor, R.id.recyclerView);
            return list != null && scrolledTo(list, "均线多头") != null && scrolledTo(list, "美团-W") != null && scrolledTo(list, "特斯拉") != null;
        }, 10));
        RecyclerView tech = shownList(decor, R.id.recyclerView);
        Market.Stock meituan = driver.server.market.find("03690");
        View row = scrolledTo(tech, "美团-W");
        assertTrue("picked at the open", shown(AppDriver.findText(row, Market.price(meituan, meituan.open()))));
        assertEquals(null, rowWith(tech, "招商银行"));
        // a stock opens its page
        click(AppDriver.findText(row, "美团-W"));
        ActivityRequestContext stock = (ActivityRequestContext) shadowOf(page).getNextStartedActivity().getSerializableExtra("initRequest");
        assertEquals("the stock's page", "03690", stock.getStockCode());
        // 财务选股: by the finance years, 业绩增长 (profit up on the year) picks Apple
        tapTab(decor, "财务选股");
        assertTrue("财务选股", driver.waitFor(() -> {
            RecyclerView finance = shownList(decor, R.id.recyclerView);
            return finance != null && scrolledTo(finance, "业绩增长") != null && scrolledTo(finance, "苹果") != null;
        }, 10));
        tapTab(decor, "技术选股");
        // a strategy opens its page: its stocks under its header, and 订阅
        assertTrue(driver.waitFor(() -> shown(AppDriver.findText(scrolledTo(tech, "均线多头"), "均线多头")), 5));
        click(AppDriver.findText(rowWith(tech, "均线多头"), "均线多头"));
        Activity detail = driver.follow(page);
        // the card is built once the strategy answers
        assertTrue("the strategy's stocks", driver.waitFor(() -> detail.findViewById(R.id.rv_stocks) != null
                && scrolledTo(detail.findViewById(R.id.rv_stocks), "共3只股票") != null
                && scrolledTo(detail.findViewById(R.id.rv_stocks), "腾讯控股") != null, 10));
        RecyclerView stocks = detail.findViewById(R.id.rv_stocks);
        View header = rowWith(stocks, "均线多头");
        assertTrue("its market and type", shown(AppDriver.findText(header, "港股")) && shown(AppDriver.findText(header, "技术面")));
        TextView subscribe = detail.findViewById(R.id.tv_subscribe);
        assertTrue(shown(subscribe) && "订阅".contentEquals(subscribe.getText()));
        click(subscribe);
        assertTrue("subscribed", driver.waitFor(() -> "已订阅".contentEquals(subscribe.getText()), 5));
        click(detail.findViewById(R.id.setting_btn));
        // 我的选股 lists it now
        tapTab(decor, "我的选股");
        assertTrue("我的选股 lists it", driver.waitFor(() -> {
            RecyclerView mine = shownList(decor, R.id.recyclerView);
            return mine != null && rowWith(mine, "均线多头") != null && rowWith(mine, "三日连涨") == null;
        }, 10));
    }

    @Test
    public void signedOutAStrategysSubscribeAsksForTheSignIn() throws Exception {
        MainActivity main = driver.startMain();
        Activity page = openModule(main, "选股策略");
        View decor = page.getWindow().getDecorView();
        tapTab(decor, "智能选股");
        assertTrue(driver.waitFor(() -> shownList(decor, R.id.recyclerView) != null
                && scrolledTo(shownList(decor, R.id.recyclerView), "均线多头") != null, 10));
        RecyclerView tech = shownList(decor, R.id.recyclerView);
        click(AppDriver.findText(rowWith(tech, "均线多头"), "均线多头"));
        Activity detail = driver.follow(page);
        TextView subscribe = detail.findViewById(R.id.tv_subscribe);
        assertTrue("the strategy", driver.waitFor(() -> detail.findViewById(R.id.rv_stocks) != null, 10));
        click(subscribe);
        assertEquals("the sign-in page", LoginActivity.class, driver.follow(detail).getClass());
        assertEquals("not subscribed", "订阅", subscribe.getText().toString());
    }

    @Test
    public void majorLinesResearchListsEachPagesNewsAndAStockOpensItsPage() throws Exception {
        MainActivity main = driver.startMain();
        Activity page = openModule(main, "主线研究");
        View decor = page.getWindow().getDecorView();
        assertTrue("title and back", shown(AppDriver.findText(decor, "主线研究")) && shown(page.findViewById(R.id.ivHeaderBack)));
        // the first page: category 4's research, newest first
        assertTrue("the first page", driver.waitFor(() -> {
            RecyclerView list = shownList(decor, R.id.rev_major_items2);
            return list != null && rowWith(list, "平台经济主线：港股互联网估值修复") != null && rowWith(list, "高股息主线：银行分红率提升") == null;
        }, 10));
        RecyclerView list = shownList(decor, R.id.rev_major_items2);
        View stock = rowWith(list, "平台经济主线：港股互联网估值修复").findViewById(R.id.stockView1);
        assertTrue("its first stock", shown(AppDriver.findText(stock, "腾讯控股")));
        click(stock);
        ActivityRequestContext stockPage = (ActivityRequestContext) shadowOf(page).getNextStartedActivity().getSerializableExtra("initRequest");
        assertEquals("the stock's page", "00700", stockPage.getStockCode());
        // the second page (its tab's word is hidden in the code), swiped to: category 8, second 55
        ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.vp)).setCurrentItem(1);
        assertTrue("the second page", driver.waitFor(() -> {
            RecyclerView second = shownList(decor, R.id.rev_major_items2);
            return second != null && rowWith(second, "高股息主线：银行分红率提升") != null && rowWith(second, "平台经济主线：港股互联网估值修复") == null;
        }, 10));
    }

    @Test
    public void movesAndNoticesListTheDaysMovesAndTheStocksNotices() throws Exception {
        MainActivity main = driver.startMain();
        // 异动追踪: each time a stock's price first reached another half percent from its close, newest first
        FragmentActivity moves = (FragmentActivity) openModule(main, "异动追踪");
        assertTrue("title and back", shown(AppDriver.findText(moves.getWindow().getDecorView(), "异动追踪")) && shown(moves.findViewById(R.id.iv_back)));
        BulletinListFragment list = find(moves.getSupportFragmentManager(), 6);
        assertTrue("the moves", driver.waitFor(() -> titles(list).size() == 10, 10));
        assertEquals("阿里巴巴 涨幅达2.00%", titles(list).get(0));
        List<String> firstPage = titles(list);
        assertEquals("道琼斯ETF 跌幅达0.50%", firstPage.get(9));
        View first = laidOut(list.getView().findViewById(R.id.rv_bulletin)).getChildAt(0);
        assertTrue("the first row", shown(AppDriver.findText(first, "阿里巴巴 涨幅达2.00%")) && shown(AppDriver.findText(first, "现价71.55")));
        list.onLoadMore((com.scwang.smartrefresh.layout.api.RefreshLayout) list.getView().findViewById(R.id.refresh_layout));
        assertTrue("older moves", driver.waitFor(() -> titles(list).size() == 20, 10));
        assertEquals("the first page stays on top", firstPage, titles(list).subList(0, 10));
        assertFalse("older moves follow", titles(list).subList(10, 20).contains(firstPage.get(9)));
        click(moves.findViewById(R.id.iv_back));
        assertTrue("back", moves.isFinishing());
        // 公告掘金: the stocks' notices, newest first
        FragmentActivity notices = (FragmentActivity) openModule(main, "公告掘金");
        assertTrue("title", shown(AppDriver.findText(notices.getWindow().getDecorView(), "公告掘金")));
        BulletinListFragment noticeList = find(notices.getSupportFragmentManager(), 5);
        assertTrue("the notices", driver.waitFor(() -> titles(noticeList).size() == 8, 10));
        assertEquals(Arrays.asList("腾讯控股：翌日披露报表", "阿里巴巴-W：翌日披露报表"), titles(noticeList).subList(0, 2));
        assertTrue(shown(AppDriver.findText(laidOut(noticeList.getView().findViewById(R.id.rv_bulletin)).getChildAt(0), "腾讯控股：翌日披露报表")));
    }

    @Test
    public void playHKAndUSSchoolListsItsSectionsAndVideosAndASectionListsItsOwn() throws Exception {
        signIn();
        Activity school = openSchool(driver.startMain());
        View decor = school.getWindow().getDecorView();
        assertTrue("its must-reads", shown(AppDriver.findText(decor, "开户须知")));
        assertTrue("title and back", shown(AppDriver.findText(decor, "新手学堂")) && shown(school.findViewById(R.id.title_back_btn)));
        View first = cellOf(AppDriver.findText(decor, "港股交易时间与规则")), second = cellOf(AppDriver.findText(decor, "认识恒生指数"));
        assertTrue("two to a row", first.getTop() == second.getTop() && second.getLeft() > first.getLeft());
        // a section opens its own videos
        click(AppDriver.findText(decor, "美股入门"));
        Activity section = driver.follow(school);
        View sectionPage = section.getWindow().getDecorView();
        assertTrue("the section's videos", driver.waitFor(() -> shown(AppDriver.findText(sectionPage, "读懂美股财报")), 10));
        assertTrue("its name and back", shown(AppDriver.findText(sectionPage, "美股入门")) && shown(section.findViewById(R.id.title_back_btn)));
        assertEquals("another section's video", null, AppDriver.findText(sectionPage, "港股交易时间与规则"));
        click(section.findViewById(R.id.title_back_btn));
        assertTrue("back", section.isFinishing());
    }

    @Test
    public void aSchoolVideoShowsItsTitleOverTheSchoolsVideosAndItsCloseGoesBack() throws Exception {
        signIn();
        Activity school = openSchool(driver.startMain());
        click(AppDriver.findText(school.getWindow().getDecorView(), "认识恒生指数"));
        Activity video = driver.follow(school);
        View page = video.getWindow().getDecorView();
        // its title in the player's bar, the school's videos under the player (425)
        assertTrue("the video's page: " + AppDriver.texts(page), driver.waitFor(() -> shown(AppDriver.findText(page, "认识恒生指数"))
                && shown(AppDriver.findText(page, "港股交易时间与规则")), 10));
        // on a mobile network the player asks first; 播放 starts the video
        click(AppDriver.findText(page, "播放"));
        assertTrue("the prompt closes", !AppDriver.inWindow(video.findViewById(R.id.layout_replay_tips)));
        click(video.findViewById(R.id.quotes_id_7f0901e4));
        assertTrue("closed", video.isFinishing());
    }

    @Test
    public void playHKAndUSHotConceptsListTheConceptsWithTheirStocksAndOneOpensItsPage() throws Exception {
        signIn();
        MainActivity main = driver.startMain();
        Activity play = openPlayHKUS(main);
        View page = play.getWindow().getDecorView();
        RecyclerView feed = play.findViewById(R.id.pull_listview);
        assertTrue("热门概念", driver.waitFor(() -> AppDriver.findText(page, "热门概念") != null, 10));
        click(scrolledDownTo(feed, page, "热门概念"));
        Activity concepts = driver.follow(play);
        View decor = concepts.getWindow().getDecorView();
        // plates.json's Hong Kong and US concepts, each with its description and two of its stocks with their changes
        assertTrue("the concepts: " + AppDriver.texts(decor), driver.waitFor(() -> shown(AppDriver.findText(decor, "平台经济"))
                && shown(AppDriver.findText(decor, "互联网平台的广告、游戏与本地服务")) && shown(AppDriver.findText(decor, "中概股")), 10));
        assertTrue("title and back", shown(AppDriver.findText(decor, "热门概念")) && shown(concepts.findViewById(R.id.title_back_btn)));
        assertEquals("an A-share concept", null, AppDriver.findText(decor, "消费龙头"));
        View row = cellOf(AppDriver.findText(decor, "平台经济"));
        Market.Stock tencent = driver.server.market.find("00700");
        assertTrue("its stock and change", shown(AppDriver.findText(row, "腾讯控股")) && shown(AppDriver.findText(row, Market.percent(tencent.changeRate()))));
        // a concept opens its page with its stocks
        click(row);
        Activity concept = driver.follow(concepts);
        View conceptPage = concept.getWindow().getDecorView();
        assertTrue("the concept's stocks: " + AppDriver.texts(conceptPage), driver.waitFor(() -> shown(AppDriver.findText(conceptPage, "腾讯控股"))
                && shown(AppDriver.findText(conceptPage, "美团-W")), 10));
    }

    @Test
    public void aPostsLikesButtonListsThoseWhoLikedIt() throws Exception {
        signIn();
        MainActivity main = driver.startMain();
        Activity post = openPost(main, "港美股打新攻略", "打新中签率统计");
        // account.json's like of it: the liker's avatar, then the 点赞 list's button, as it has more likes than it shows
        View likes = post.findViewById(R.id.likeIcon);
        assertTrue("the 点赞 list's button", shown(likes));
        click(likes);
        Activity list = driver.follow(post);
        View decor = list.getWindow().getDecorView();
        assertTrue("the liker: " + AppDriver.texts(decor), driver.waitFor(() -> shown(AppDriver.findText(decor, "港美通")), 10));
        assertTrue("title and back", shown(AppDriver.findText(decor, "点赞列表")) && shown(list.findViewById(R.id.title_back_btn)));
        click(list.findViewById(R.id.title_back_btn));
        assertTrue("back", list.isFinishing());
    }

    @Test
    public void aPostsPictureOpensInThePicturesPager() throws Exception {
        signIn();
        MainActivity main = driver.startMain();
        Activity post = openPost(main, "港美股打新攻略", "打新中签率统计");
        // the picture under its text (discovery.json's pictures)
        ViewGroup content = post.findViewById(R.id.contentLayout);
        assertTrue("the picture", driver.waitFor(() -> shown(picture(content)), 10));
        click(picture(content));
        Activity pager = driver.follow(post);
        assertTrue("the pictures' pager and its count", shown(pager.findViewById(R.id.pager))
                && shown(AppDriver.findText(pager.getWindow().getDecorView(), "1/1")));
        pager.onBackPressed();
        assertTrue("back", pager.isFinishing());
    }

    @Test
    public void aLikeOfTheUsersReplyOpensTheReplyUnderItsPost() throws Exception {
        signIn();
        MainActivity main = driver.startMain();
        driver.tab(main, 4);
        // 我的 → 消息 (the chat icon) → 赞我的
        View me = main.findViewById(R.id.iv_setting_icon);
        while (me.findViewById(R.id.iv_chat_icon) == null) me = (View) me.getParent();
        click(me.findViewById(R.id.iv_chat_icon));
        Activity centre = driver.follow(main);
        android.widget.ListView rows = ((com.priroren.stock.ui.component.PullToRefreshListView) centre.findViewById(R.id.pull_listview)).getRefreshableView();
        assertTrue("赞我的", driver.waitFor(() -> shown(AppDriver.findText(rows, "赞我的")), 10));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppDriver.findText(rows.getChildAt(i), "赞我的") != null) rows.performItemClick(rows.getChildAt(i), i, rows.getItemIdAtPosition(i));
        }
        Activity likes = driver.follow(centre);
        View likesPage = likes.getWindow().getDecorView();
        // account.json: 港美通 liked the user's reply to 美团上市首日怎么看
        assertTrue("the like of the reply", driver.waitFor(() -> shown(AppDriver.findText(likesPage, "港美通赞了你的回复")), 10));
        click(AppDriver.findText(likesPage, "港美通赞了你的回复"));
        Activity reply = driver.follow(likes);
        View page = reply.getWindow().getDecorView();
        assertTrue("the reply under its post: " + AppDriver.texts(page), driver.waitFor(() -> shown(AppDriver.findText(page, "首日先看暗盘表现"))
                && shown(AppDriver.findText(page, "美团上市首日怎么看")), 10));
        assertTrue("the reply's text has a size", AppDriver.findText(page, "首日先看暗盘表现").getTextSize() > 0);
        assertTrue("title, back and the reply box", shown(AppDriver.findText(page, "回复内容"))
                && shown(reply.findViewById(R.id.title_back_btn)) && shown(reply.findViewById(R.id.edit_content)));
    }

    // ---- helpers

    /** 玩转港美股 (PlayHKAndUSStockActivity), signed in: 我的 → 模拟交易 → 模拟教学. */
    private Activity openPlayHKUS(MainActivity main) throws ClassNotFoundException {
        return driver.playHKAndUS(main);
    }

    /** 玩转港美股 → 投资学堂, its first icon (no address: the school's own page), once its sections and videos show. */
    private Activity openSchool(MainActivity main) throws Exception {
        Activity play = openPlayHKUS(main);
        View page = play.getWindow().getDecorView();
        assertTrue("投资学堂", driver.waitFor(() -> shown(AppDriver.findText(page, "投资学堂")), 10));
        click(AppDriver.findText(page, "投资学堂"));
        Activity school = driver.follow(play);
        View decor = school.getWindow().getDecorView();
        // data/discovery.json's school
        assertTrue("the school: " + AppDriver.texts(decor), driver.waitFor(() -> shown(AppDriver.findText(decor, "美股入门"))
                && shown(AppDriver.findText(decor, "港股交易时间与规则")), 10));
        return school;
    }

    /** 玩转港美股 → 热门话题 → a topic → a post of it: the post's page. */
    private Activity openPost(MainActivity main, String topicTitle, String postTitle) throws Exception {
        Activity play = openPlayHKUS(main);
        View playPage = play.getWindow().getDecorView();
        assertTrue("热门话题", driver.waitFor(() -> AppDriver.findText(playPage, "热门话题") != null, 10));
        click(scrolledDownTo(play.findViewById(R.id.pull_listview), playPage, "热门话题"));
        Activity topics = driver.follow(play);
        RecyclerView list = topics.findViewById(R.id.hottopic_rv);
        assertTrue("the topics", driver.waitFor(() -> shown(rowWith(list, topicTitle)), 10));
        click(rowWith(list, topicTitle));
        Activity topic = driver.follow(topics);
        RecyclerView posts = topic.findViewById(R.id.hottopic_detail_rv);
        assertTrue("the topic's post", driver.waitFor(() -> shown(AppDriver.findText(rowWith(posts, postTitle), postTitle)), 10));
        click(rowWith(posts, postTitle));
        Activity post = driver.follow(topic);
        assertTrue("the post", driver.waitFor(() -> shown(textWith(post.getWindow().getDecorView(), postTitle)), 10));
        return post;
    }

    /** The first picture of a post's text, or null. */
    private static View picture(ViewGroup content) {
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof android.widget.ImageView) return content.getChildAt(i);
        }
        return null;
    }


    /** 发现 → 机会's list. */
    private RecyclerView chanceList(MainActivity main) {
        driver.tab(main, 2);
        ChanceFragment chance = (ChanceFragment) fragment(main.getSupportFragmentManager(), ChanceFragment.class);
        return chance.getView().findViewById(R.id.rv_chance);
    }

    /** Taps a module of 机会's grid and opens the screen it starts. */
    private Activity openModule(MainActivity main, String word) throws Exception {
        RecyclerView rv = chanceList(main);
        assertTrue("the grid's " + word, driver.waitFor(() -> itemTypes(rv).contains(32) && scrolledTo(rv, word) != null, 10));
        click(AppDriver.findText(rowWith(rv, word), word));
        return driver.follow(main);
    }

    /** Taps a tab of a TabLayout by its word: its tab view takes the tap (it selects itself, with no listener). */
    private void tapTab(View root, String word) {
        assertTrue(word, driver.waitFor(() -> AppDriver.inWindow(AppDriver.findText(root, word)), 5));
        View v = AppDriver.findText(root, word);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        driver.waitFor(() -> false, 1);
    }

    /** The grid's cell that holds a view. */
    private static View cellOf(View view) {
        View v = view;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The list with the id that the window shows (a pager keeps its other pages' lists beside it), or null. */
    private static RecyclerView shownList(View root, int id) {
        if (root.getId() == id && root instanceof RecyclerView && AppDriver.inWindow(root)) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The item types of a multi-type list, in order. */
    private static List<Integer> itemTypes(RecyclerView rv) {
        List<Integer> out = new ArrayList<>();
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) return out;
        for (Object item : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(((MultiItemEntity) item).getItemType());
        return out;
    }

    /** Signed in, the My tab's 关注数 opens the famous page (MyAttentionActivity). */
    private Activity openAttention() throws Exception {
        signIn();
        MainActivity main = driver.startMain();
        driver.tab(main, 4);
        click(main.findViewById(R.id.tv_focus_num));
        return driver.follow(main);
    }

    /**
     * The user opens the push of room 3001 (type 5 with the room's current status, data/discovery.json:
     * live, a video room): the room's screen opens.
     */
    static Activity enterLiveRoom(AppDriver driver) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started before the push
        }
        UMessage message = new UMessage();
        message.custom = new JSONObject().put("type", "5").put("id", "3001").put("roomstatus", 1).put("roomtype", 0).toString();
        new NotificationClickHandler().dealWithCustomAction(app, message);
        driver.idle();
        return driver.open(LiveActivity.class, shadowOf(app).getNextStartedActivity());
    }

    private void signIn() {
        Users.User user = driver.server.users.byMobile("13800138001");
        String token = driver.server.users.signIn(user);
        UserData data = new UserData();
        data.setUserId(user.userId);
        data.setUserName(user.userName);
        data.setMobile(user.mobile);
        data.setUserToken(token);
        UserSession.onLoginSuccess(data, org.robolectric.RuntimeEnvironment.getApplication());
    }

    /**
     * The video room's name lies in the window, in the player's top bar. The player hides its bars
     * 5 s after showing them; a tap on the video shows them again, as a user taps.
     */
    private boolean roomInfoShown(Activity room) {
        TextView name = room.findViewById(R.id.tv_room_name);
        if (name == null || !"金牌投顾直播间".contentEquals(name.getText())) return false;
        if (!AppDriver.inWindow(name)) room.findViewById(R.id.main_video_view).performClick();
        return shown(name);
    }

    /** Clicks the text as the window shows it, once it does (a tab bar may rebuild its titles). */
    private void tap(View root, String text) {
        driver.waitFor(() -> AppDriver.inWindow(AppDriver.findText(root, text)), 5);
        click(AppDriver.findText(root, text));
    }

    /** Clicks a view that the window shows, or the nearest clickable view that holds it. */
    private void click(View view) {
        assertNotNull(view);
        assertTrue("in the window: " + view + " " + (view.getParent() instanceof RecyclerView ? describe((RecyclerView) view.getParent()) : ""), shown(view));
        View v = view;
        while (!v.hasOnClickListeners() && !(v.isClickable() && v instanceof android.widget.CompoundButton) && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        driver.waitFor(() -> false, 1);
    }

    private static Fragment fragment(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private static BulletinListFragment bulletinList(FragmentActivity main, int type) {
        BulletinListFragment found = find(main.getSupportFragmentManager(), type);
        assertNotNull("bulletin list " + type, found);
        return found;
    }

    private static BulletinListFragment find(FragmentManager fm, int type) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof BulletinListFragment && f.getArguments().getInt("bulletin_type") == type) {
                return (BulletinListFragment) f;
            }
            BulletinListFragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private static List<String> titles(BulletinListFragment list) {
        List<String> out = new ArrayList<>();
        // a page inflates its list when first shown (setInflateLazy): none until then
        RecyclerView rv = list.getView() == null ? null : list.getView().findViewById(R.id.rv_bulletin);
        if (rv == null || !(rv.getAdapter() instanceof BulletinListAdapter)) return out;
        BulletinListAdapter adapter = (BulletinListAdapter) rv.getAdapter();
        for (int i = 0; adapter.getItem(i) != null; i++) out.add(adapter.getItem(i).getTitle());
        return out;
    }

    /** The news titles of a category in the server's data, newest first. */
    private static List<String> serverTitles(int category) throws Exception {
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/server/data/discovery.json"), StandardCharsets.UTF_8)) {
            JsonArray news = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("news");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : news) {
                JsonObject n = e.getAsJsonObject();
                boolean in_ = category == 0;
                for (JsonElement c : n.getAsJsonArray("categories")) in_ |= c.getAsInt() == category;
                if (in_) rows.add(n);
            }
            rows.sort(Comparator.comparingInt(n -> n.get("minutesAgo").getAsInt()));
            List<String> out = new ArrayList<>();
            for (JsonObject n : rows) out.add(n.get("title").getAsString());
            return out;
        }
    }

    /** A list as the 320x470 window lays it out: its rows on the screen exist as views. */
    private RecyclerView laidOut(RecyclerView rv) {
        layOutLists(rv);
        driver.waitFor(() -> !rv.hasPendingAdapterUpdates() && !rv.isAnimating() && !rv.isLayoutRequested(), 2);
        if (rv.isLayoutRequested() || rv.hasPendingAdapterUpdates() || (rv.getChildCount() > 0 && rv.getChildAdapterPosition(rv.getChildAt(0)) == RecyclerView.NO_POSITION)) {
            // 机会's list after a load-more (ChanceFragment.onLoadMore, called here for the pull-up)
            // keeps its changes pending until its own next layout: it lays out in the bounds the
            // window gave it
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        }
        return rv;
    }

    /** Lets the window lay out a view whose content changed. */
    private void layOutLists(View root) {
        root.requestLayout();
        driver.waitFor(() -> !root.isLayoutRequested(), 1);
    }

    /** A list's rows as laid out, for a failure's message. */
    private static String describe(RecyclerView rv) {
        StringBuilder out = new StringBuilder(rv + " shown=" + rv.isShown());
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            out.append("\n  ").append(rv.getChildAdapterPosition(c)).append(' ').append(c).append(" in=").append(AppDriver.inWindow(c)).append(' ').append(AppDriver.texts(c));
        }
        return out.toString();
    }

    /** The view lies in the window (AppDriver.inWindow), once the window has laid it out. */
    private boolean shown(View view) {
        return view != null && driver.waitFor(() -> AppDriver.inWindow(view), 2);
    }

    /** A text of the page, the list scrolled down a little at a time (as a finger does) until it shows. */
    private TextView scrolledDownTo(RecyclerView list, View page, String text) {
        for (int i = 0; i < 20 && !AppDriver.inWindow(AppDriver.findText(page, text)); i++) {
            list.scrollBy(0, 60);
            driver.idle();
        }
        return AppDriver.findText(page, text);
    }

    /** Scrolls a list, as a user does, until a row with the text lies in the window; that row, or null. */
    private View scrolledTo(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rowWith(rv, text);
            if (row != null) {
                // the whole row in the window, as far as it fits
                rv.scrollToPosition(rv.getChildAdapterPosition(row));
                row = rowWith(rv, text);
                if (row != null && shown(AppDriver.findText(row, text))) return row;
            }
            rv.scrollToPosition(i);
        }
        View row = rowWith(rv, text);
        if (row == null) System.out.println("scrolledTo " + text + ": " + describe(rv));
        return row;
    }

    /** A button that shows the word whole on one line inside it, in the window. */
    private boolean oneLine(View button, String word) {
        TextView b = (TextView) button;
        return shown(b) && word.contentEquals(b.getText()) && b.getLineCount() == 1
                && b.getLayout().getLineWidth(0) <= b.getWidth() - b.getTotalPaddingLeft() - b.getTotalPaddingRight()
                && b.getLayout().getHeight() <= b.getHeight() - b.getTotalPaddingTop() - b.getTotalPaddingBottom();
    }

    /** The first visible TextView under a view whose text holds the given part, or null. */
    private static TextView textWith(View root, String part) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textWith(((ViewGroup) root).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of a list that shows the text, or null. */
    private View rowWith(RecyclerView rv, String text) {
        laidOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // a row on its way out (removed, or left over from a reload) has no position
            if (rv.getChildAdapterPosition(row) != RecyclerView.NO_POSITION && AppDriver.findText(row, text) != null) return row;
        }
        return null;
    }

    /** In a video room the definition label opens the picker at the current definition; the other one switches it. */
    @Test
    public void liveRoomsDefinitionPickerSwitchesTheDefinition() throws Exception {
        signIn();
        MainActivity main = driver.startMain();
        LiveActivity.startLiveRoom(main, 3001, 1, 0);
        Activity room = driver.follow(main);
        assertTrue("the room's info", driver.waitFor(() -> roomInfoShown(room), 15));
        TextView label = room.findViewById(R.id.tv_definition);
        String high = room.getString(R.string.liv_high_definition_video), low = room.getString(R.string.liv_low_definition_video);
        boolean wasHigh = high.contentEquals(label.getText());
        // the player hides its bars 5 s after showing them: a tap on the video shows them again
        assertTrue("the definition label", driver.waitFor(() -> roomInfoShown(room) && AppDriver.inWindow(label), 10));
        label.performClick();  // at once, as the bars show it (a wait could run into their hiding)
        driver.idle();
        View picker = room.findViewById(R.id.rg_definition_select);
        assertTrue("the picker", shown(picker));
        assertTrue("the current definition is checked", ((android.widget.RadioButton) picker.findViewById(wasHigh ? R.id.rb_sec : R.id.rb_fr)).isChecked());
        TextView other = picker.findViewById(wasHigh ? R.id.rb_fr : R.id.rb_sec);
        assertEquals("the other button's word", wasHigh ? low : high, other.getText().toString());
        click(other);
        assertTrue("only the new one is checked", !((android.widget.RadioButton) picker.findViewById(wasHigh ? R.id.rb_sec : R.id.rb_fr)).isChecked());
        assertEquals(wasHigh ? low : high, label.getText().toString());
        assertEquals(View.GONE, picker.getVisibility());
    }

    /** A live room's 关注, confirmed in its dialog, follows the room's column: the dialog reads 订阅成功!, as the server's answer says. */
    @Test
    public void liveRoomsFollowFollowsTheRoomsColumn() throws Exception {
        signIn();
        driver.startMain();
        Activity room = enterLiveRoom(driver);
        assertTrue("the room's info", driver.waitFor(() -> roomInfoShown(room), 15));
        room.findViewById(R.id.btn_follow).performClick();
        driver.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue("订阅成功!", driver.waitFor(() -> "订阅成功!".contentEquals(((TextView) dialog.findViewById(R.id.tv_result_message)).getText()), 5));
    }

    /** The live room's share sheet (晒单分享) puts 直播间 before the channels: a tap on it shares into the room. */
    @Test
    public void theLiveRoomsShareSheetsRoomEntrySharesIntoTheRoom() throws Exception {
        signIn();
        driver.startMain();
        Activity room = enterLiveRoom(driver);
        assertTrue("the room's info", driver.waitFor(() -> roomInfoShown(room), 15));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.storagePermissions);
        boolean[] intoTheRoom = {false};
        LiveShareDialog sheet = new LiveShareDialog(room);
        sheet.setUriListener(uri -> intoTheRoom[0] = true);
        sheet.show();
        driver.idle();
        click(rowWith(laidOut(sheet.findViewById(R.id.rv_service)), "直播间"));
        assertTrue("直播间 shares into the room", intoTheRoom[0]);
    }

    /** A closed video room leaves nothing of it listening to the network: its player stops as its outage view does. */
    @Test
    public void aClosedLiveRoomLeavesNoListenerOfTheNetwork() throws Exception {
        signIn();
        MainActivity main = driver.startMain();
        int listening = NetworkMonitor.getInstance().countObservers();
        LiveActivity.startLiveRoom(main, 3001, 1, 0);
        driver.idle();
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        try {
            assertTrue("the room's info", driver.waitFor(() -> roomInfoShown(controller.get()), 15));
        } finally {
            controller.pause().stop().destroy();
        }
        assertEquals("the network's listeners", listening, NetworkMonitor.getInstance().countObservers());
    }
}
