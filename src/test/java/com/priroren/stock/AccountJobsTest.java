/*
 * Drives the app's account screens end to end under Robolectric. Each test starts MainActivity
 * through AppDriver, taps real views found by id or by the text they show, follows each activity
 * that gets started, and checks both what is laid out on screen and what app.server recorded. The
 * private helpers at the end wrap the recurring steps: signing in with a password, opening the
 * login page or the message centre, finding, scrolling to and tapping list rows by their text, and
 * reading the latest toast. Each test builds its own AppDriver before it runs and closes it
 * afterwards.
 */
package com.priroren.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.pager.AlertStockActivity;
import com.priroren.stock.activity.pager.HKStockDerivativesActivity;
import com.priroren.stock.activity.pager.LocalSearchActivity2;
import com.priroren.stock.activity.pager.MsgNoticeActivity;
import com.priroren.stock.activity.pager.MyAlertActivity;
import com.priroren.stock.activity.pager.QuotePeriodActivity;
import com.priroren.stock.activity.pager.StockNoticeActivity;
import com.priroren.stock.activity.pager.StockNoticeActivity2;
import com.priroren.stock.activity.pager.TalkRecordActivity;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.db.helper.ActivityHelper;
import com.priroren.stock.greendao.entity.UserInfoCache;
import com.priroren.stock.mytab.activity.LoginActivity;
import com.priroren.stock.ui.component.PullToRefreshListView;
import com.priroren.stock.ui.component.SlipButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stockserver.Market;

/**
 * The account jobs through the program's own screens against the stand-in server: sign-in of a
 * new number, the My tab of a signed-in user (with and without a broker account), the profile's
 * name and gender, price alerts, the message centre, the settings (push, about, refresh rate) and
 * the day/night skin.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Index of the My tab as app.tab takes it; tabbing to 0 and back to ME is how these tests get
     * the My tab shown afresh.
     */
    private static final int ME = 4;
    private AppDriver app;

    @Before
    public void start() throws Exception {
        // A fresh driver for every test; JUnit runs close after each test, even a failing one.
        app = new AppDriver();
    }

    @After
    public void close() {
        app.close();
    }

    @Test
    public void newNumberSignsInWithTheServersCodeSetsAPasswordAndSignsInAgainWithIt() throws Exception {
        String mobile = "13900139077";
        // Starts signed out, which openLogin relies on, since it expects the 登录/注册 link.
        MainActivity main = app.startMain();
        app.tab(main, ME);
        Activity login = openLogin(main);
        // shows searches every text of the window, so the agreement line counts even if it isn't
        // laid out.
        assertTrue("the agreements", shows(login, "同意《隐私政策》和《用户注册协议》"));

        // the SMS code: the server issues it and keeps it
        ((EditText) login.findViewById(R.id.phone_num_et)).setText(mobile);
        ((CheckBox) login.findViewById(R.id.image_agreement)).setChecked(true);
        assertTrue("获取验证码 shows", shownAs(login.findViewById(R.id.tv_left_verify), "获取验证码"));
        // Tapping 获取验证码 asks the server for a code; the code boxes appear only once it answers,
        // hence the wait.
        login.findViewById(R.id.tv_left_verify).performClick();
        assertTrue("the code boxes show", app.waitFor(() -> AppDriver.inWindow(login.findViewById(R.id.et_verify)), 5));
        assertTrue("登录 shows", shownAs(login.findViewById(R.id.loginBtn), "登录"));
        // codeOf reads the code the server issued for this number, so the test never needs a real
        // SMS.
        String code = app.server.users.codeOf(mobile);
        assertNotNull("the server issued a code", code);

        // a wrong code is refused with the server's message
        ((EditText) login.findViewById(R.id.et_verify)).setText(code.equals("0000") ? "1111" : "0000");
        // The wrong code is whichever of 0000 and 1111 differs from the issued one, so the refusal
        // never depends on which code was issued.
        assertTrue(app.waitFor(() -> "验证码错误或已失效".equals(latestToast()), 5));
        // A refused code must not create the account: byMobile stays null until a code is
        // accepted.
        assertNull("the refused number is not signed in", app.server.users.byMobile(mobile));

        // the issued code signs the new number in, and it sets a first password
        ((EditText) login.findViewById(R.id.et_verify)).setText(code);
        // The right code signs the new number in; a first sign-in moves on to the set-password
        // step inside the same login activity instead of closing it.
        assertTrue("the set-password step shows", app.waitFor(() -> login.findViewById(R.id.setPwdView).isShown(), 5));
        assertTrue("its fields and 确定 show", AppDriver.inWindow(login.findViewById(R.id.setPwdET))
                && AppDriver.inWindow(login.findViewById(R.id.reSetPwdET)) && shownAs(login.findViewById(R.id.reSetBtn), "确定"));
        ((EditText) login.findViewById(R.id.setPwdET)).setText("abc12345");
        ((EditText) login.findViewById(R.id.reSetPwdET)).setText("abc12345");
        login.findViewById(R.id.reSetBtn).performClick();
        // The login activity finishing marks success; the server then holds the password exactly
        // as typed.
        assertTrue(app.waitFor(login::isFinishing, 5));
        assertEquals("abc12345", app.server.users.byMobile(mobile).password);
        // The user name is whatever the server gave the new account, so it is read back rather
        // than written in the test.
        String name = app.server.users.byMobile(mobile).userName;

        // the My tab shows the user's name and 签到
        app.tab(main, 0);
        // Leaving the My tab and coming back makes it show the newly signed-in user.
        app.tab(main, ME);
        assertTrue(app.waitFor(() -> AppDriver.inWindow(AppDriver.findText(main.getWindow().getDecorView(), name)), 5));
        assertTrue(app.waitFor(() -> AppDriver.inWindow(AppDriver.findText(main.getWindow().getDecorView(), "签到")), 5));

        // sign out from the settings
        assertTrue(AppDriver.inWindow(main.findViewById(R.id.iv_setting_icon)));
        main.findViewById(R.id.iv_setting_icon).performClick();
        // follow hands back the activity that main just started, here the settings screen.
        Activity settings = app.follow(main);
        assertTrue("退出登录 shows", shownAs(settings.findViewById(2131300928), "退出登录"));
        settings.findViewById(2131300928).performClick();
        // idle lets the sign-out tap build its confirm dialog before ShadowDialog is asked for the
        // latest one.
        app.idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppDriver.findText(confirm.getWindow().getDecorView(), "确定退出").performClick();
        // Signed out, the My tab shows its not-logged-in header again, and neither the name nor 签到
        // can be found in its window.
        assertTrue(app.waitFor(() -> main.findViewById(R.id.tv_not_login).isShown(), 5));
        assertNull("the name is gone", AppDriver.findText(main.getWindow().getDecorView(), name));
        assertNull("签到 is gone", AppDriver.findText(main.getWindow().getDecorView(), "签到"));

        // and sign in again with the password
        app.tab(main, 0);
        app.tab(main, ME);
        Activity again = openLogin(main);
        assertTrue("账号密码登录 shows", shownAs(again.findViewById(R.id.account_login_txt), "账号密码登录"));
        // The login page opens on the SMS form; 账号密码登录 switches it to the number-and-password
        // form, whose fields are in the window only after the switch.
        again.findViewById(R.id.account_login_txt).performClick();
        app.idle();
        assertTrue("the number, the password, 登录 and 忘记密码 show", AppDriver.inWindow(again.findViewById(R.id.account_phone_num_et))
                && AppDriver.inWindow(again.findViewById(R.id.account_phone_code_et)) && shownAs(again.findViewById(R.id.account_login_btn), "登录")
                && shownAs(again.findViewById(R.id.retrieve_password_txt), "忘记密码"));
        ((CheckBox) again.findViewById(R.id.image_agreement)).setChecked(true);
        ((EditText) again.findViewById(R.id.account_phone_num_et)).setText(mobile);
        ((EditText) again.findViewById(R.id.account_phone_code_et)).setText("abc12345");
        // This is a new login activity, so the agreement is ticked on it too before the password
        // sign-in.
        again.findViewById(R.id.account_login_btn).performClick();
        assertTrue("signed in", app.waitFor(again::isFinishing, 5));
        app.tab(main, 0);
        app.tab(main, ME);
        // After the tab round trip the name is back, which shows the password sign-in worked.
        assertTrue(app.waitFor(() -> AppDriver.findText(main.getWindow().getDecorView(), name) != null, 5));
    }

    @Test
    public void myTabShowsTheSignedInUserAndSignsInForTheDay() throws Exception {
        // signedIn leaves main on the My tab with the user's name already shown.
        MainActivity main = signedIn("13800138001", "pass8001");
        View root = main.getWindow().getDecorView();
        // The expected name ends in the number's last four digits, as the server names this
        // account; 关注·0 is its follow count.
        assertTrue("the name, the avatar and the icons show", AppDriver.inWindow(AppDriver.findText(root, "股友8001"))
                && AppDriver.onScreen(root, "关注·0")
                && AppDriver.inWindow(main.findViewById(R.id.iv_user_avator)) && AppDriver.inWindow(main.findViewById(R.id.iv_setting_icon))
                && AppDriver.inWindow(main.findViewById(R.id.iv_skin_icon)) && AppDriver.inWindow(chatIcon(main)));
        // 签到 appears once the user's state has arrived, hence the wait; after the tap 已签到 shows
        // that the server kept today's sign-in.
        assertTrue(app.waitFor(() -> AppDriver.inWindow(AppDriver.findText(root, "签到")), 5));
        AppDriver.findText(root, "签到").performClick();
        assertTrue("the server keeps today's sign-in", app.waitFor(() -> AppDriver.findText(root, "已签到") != null, 5));
    }

    @Test
    public void alertsSetOnAnAShareAndAUsStockAreListedThenDeleted() throws Exception {
        MainActivity main = signedIn("13800138001", "pass8001");
        Market.Stock maotai = app.server.market.find("600519", "1");
        Market.Stock apple = app.server.market.find("AAPL", "7");
        // The same steps run for an A-share and a US stock, so alerts of two markets end up in the
        // one list checked below.
        for (Market.Stock stock : new Market.Stock[] {maotai, apple}) {
            // the alert screen, as the stock detail opens it
            ActivityRequestContext request = ActivityRequestFactory.createStockRequest(-1,
                    String.valueOf(stock.innerCode), stock.code, stock.name, stock.market);
            // moveNextActivity with a stock request opens the alert screen straight away, as the
            // stock detail does; innerCode goes in as a string.
            main.moveNextActivity(AlertStockActivity.class, request);
            Activity alert = app.follow(main);
            TextView price = alert.findViewById(R.id.priceView);
            // The price view is filled from the server's quote, so any text there shows the quote
            // arrived.
            assertTrue("the server's last price shows", app.waitFor(() -> price.getText().length() > 0, 5));
            assertTrue("the stock, its price, the field, its switch and the submit show", AppDriver.inWindow(alert.findViewById(R.id.nameView))
                    && AppDriver.inWindow(price) && AppDriver.inWindow(alert.findViewById(R.id.risePriceInput))
                    && AppDriver.inWindow(alert.findViewById(R.id.risePriceSwitch)) && shownAs(alert.findViewById(R.id.submitBtn), "提交"));
            ((SlipButton) alert.findViewById(R.id.risePriceSwitch)).setCheck(true);
            ((EditText) alert.findViewById(R.id.risePriceInput)).setText(Market.price(stock, stock.last() * 1.1));
            // The rise threshold is 10% above the last price, written by Market.price in the
            // stock's own price format, with its switch turned on before submit.
            alert.findViewById(R.id.submitBtn).performClick();
            // The alert screen closes once the server has accepted the alert.
            assertTrue(app.waitFor(alert::isFinishing, 5));
        }

        // the My tab's one alert list holds both markets' alerts
        assertTrue("预警提醒 shows", AppDriver.inWindow(AppDriver.findText(main.getWindow().getDecorView(), "预警提醒")));
        // The 预警提醒 text has no click listener itself; clickable climbs to the row that has one.
        View item = clickable(AppDriver.findText(main.getWindow().getDecorView(), "预警提醒"));
        item.performClick();
        Activity list = app.follow(main);
        assertTrue("its title and back show", AppDriver.onScreen(list.getWindow().getDecorView(), "智能预警")
                && AppDriver.inWindow(list.findViewById(R.id.title_back_btn)));
        // A row shows the name and code separated by two tab characters, the exact form matched
        // here.
        assertTrue(app.waitFor(() -> shows(list, maotai.name + "\t\t" + maotai.code) && shows(list, apple.name + "\t\t" + apple.code), 5));
        String above = Market.price(maotai, maotai.last() * 1.1);
        list.findViewById(R.id.ll_header).performClick();
        // Tapping the row's header expands it to show the threshold typed earlier for the A-share.
        assertTrue("the row opens on the price set", app.waitFor(() -> AppDriver.findText(list.getWindow().getDecorView(), above) != null, 3));

        // then deleted
        assertTrue("删除 shows", app.waitFor(() -> shownAs(list.findViewById(R.id.tv_inner_action), "删除"), 3));
        // 删除 sits inside the expanded row; its confirm dialog's 确定 deletes the alert on the
        // server.
        list.findViewById(R.id.tv_inner_action).performClick();
        app.idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        clickable(AppDriver.findText(confirm.getWindow().getDecorView(), "确定")).performClick();
        // Only the A-share's row goes; the US stock's alert stays listed.
        assertTrue(app.waitFor(() -> !shows(list, maotai.name + "\t\t" + maotai.code), 5));
        assertTrue(shows(list, apple.name + "\t\t" + apple.code));
        list.findViewById(R.id.title_back_btn).performClick();
        // back finishes the list at once, so the check needs no wait.
        assertTrue("back closes the list", list.isFinishing());
    }

    @Test
    public void nightChangesAScreensColoursAndDayBringsThemBack() throws Exception {
        MainActivity main = app.startMain();
        app.tab(main, ME);
        // The day value of C8 is read from main's resources; the night colours are compared
        // against it.
        int day = ContextCompat.getColor(main, R.color.C8);
        main.findViewById(R.id.iv_skin_icon).performClick();
        Activity skin = app.follow(main);
        // laidOut also demands a height and a visible rectangle, which a text that is merely in
        // the view tree may not have.
        assertTrue("back, the title and the choices show", AppDriver.inWindow(skin.findViewById(R.id.iv_back)) && laidOut(skin.getWindow().getDecorView(), "换肤")
                && AppDriver.inWindow(skin.findViewById(R.id.cl_skin_light)) && laidOut(skin.getWindow().getDecorView(), "日间模式")
                && AppDriver.inWindow(skin.findViewById(R.id.cl_skin_dark)) && laidOut(skin.getWindow().getDecorView(), "夜间模式"));

        // the first start is in Night (no skin chosen yet): Day first
        skin.findViewById(R.id.cl_skin_light).performClick();
        // A condition that never holds makes waitFor use its whole second, giving the skin change
        // time to reach other screens.
        app.waitFor(() -> false, 1);
        // tabColours opens a new derivatives screen each time, so its tab texts carry the skin
        // active at that moment.
        assertTrue("Day shows the app's colours", tabColours(main).contains(day));

        skin.findViewById(R.id.cl_skin_dark).performClick();
        app.waitFor(() -> false, 1);
        Set<Integer> night = tabColours(main);
        assertFalse("Night changes the colours", night.contains(day));
        // Night must drop the day colour and hold its inversion; a day 0xFF336699, say, would
        // become 0xFFCC9966.
        assertTrue("to the skin pack's", night.contains(inverted(day)));

        // the My tab's item notes and the settings' title take the pack's colours too
        skin.finish();
        // The day value of the My tab's note colour; its night form must keep the same alpha,
        // which inverted does.
        int note = ContextCompat.getColor(main, R.color.color_4D000000);
        Set<Integer> myTab = new HashSet<>();
        assertTrue("the My tab's notes", app.waitFor(() -> {
            // The set is emptied on each try, so colours from an earlier pass can't satisfy the
            // check.
            myTab.clear();
            collectColours(main.findViewById(R.id.rl_root_my_tab), myTab);
            return myTab.contains(inverted(note)) && !myTab.contains(note);
        }, 5));
        // The note text must stay readable on the tab's night background, not only change colour.
        assertTrue("they read on the tab's night ground", AppDriver.readable(AppDriver.findText(main.findViewById(R.id.rl_root_my_tab), "积分好礼兑不停")));
        main.findViewById(R.id.iv_setting_icon).performClick();
        Activity settings = app.follow(main);
        // The settings title bar's background is a ColorDrawable whose colour must be the night
        // inversion of white_bg.
        int title = ((ColorDrawable) settings.findViewById(R.id.mainTitleLayout).getBackground()).getColor();
        assertEquals(inverted(ContextCompat.getColor(main, R.color.white_bg)), title);
        settings.finish();
        app.idle();
        main.findViewById(R.id.iv_skin_icon).performClick();
        // The first skin page was finished above, so the skin page is opened again from the My
        // tab.
        skin = app.follow(main);

        skin.findViewById(R.id.cl_skin_light).performClick();
        app.waitFor(() -> false, 1);
        // Day brings the original tab colour back on a freshly opened derivatives screen.
        assertTrue("Day brings them back", tabColours(main).contains(day));

        // the smart skin, switched on, shows its night hours; back closes the page
        View smart = skin.findViewById(R.id.checkbox_open_smart_skin);
        assertTrue("智能换肤 and its switch", laidOut(skin.getWindow().getDecorView(), "智能换肤") && AppDriver.inWindow(smart));
        smart.performClick();
        // skin was reassigned above, so it is not effectively final; page copies it for use inside
        // the lambda.
        Activity page = skin;
        // Switching the smart skin on reveals its night-hours text, which shows within two
        // seconds.
        assertTrue("its hours", app.waitFor(() -> laidOut(page.getWindow().getDecorView(), "21:00~08:00"), 2));
        skin.findViewById(R.id.iv_back).performClick();
        // back finishes the skin page at once.
        assertTrue(skin.isFinishing());
        // The broker card's titles must read against their background now that Day is active
        // again.
        assertTrue("back on 我的, the broker card's names read by day", app.waitFor(() -> AppDriver.readable(main.findViewById(R.id.tv_account_tjz_title))
                && AppDriver.readable(main.findViewById(R.id.tv_account_yl_title)), 5));
        // the highlighted broker's 开户 line in the code's colour: 淘金者's #E4AC79, then, 盈陆证券 tapped, its #4C8BFF, each on its ground
        TextView line = main.findViewById(R.id.tv_security_not_open_account_bottom);
        // scrollTo brings the line into the window before inWindow and its colour are checked.
        AppDriver.scrollTo(line);
        assertTrue("淘金者's line reads by day", app.waitFor(() -> AppDriver.inWindow(line) && line.getCurrentTextColor() == 0xFFE4AC79 && AppDriver.readable(line), 5));
        // Tapping the other broker's card changes the colour of the same line view, so the same
        // view is checked again.
        main.findViewById(R.id.cl_account_yl).performClick();
        assertTrue("盈陆证券's line reads by day", app.waitFor(() -> AppDriver.inWindow(line) && line.getCurrentTextColor() == 0xFF4C8BFF && AppDriver.readable(line), 5));
    }

    @Test
    public void aUserWithoutABrokerAccountStaysSignedInWhenTheMainScreenComesBack() throws Exception {
        // the login screen closes and MainActivity resumes, asking for the broker account (OpenAccount/Info)
        signedIn("13800138002", "pass8002");
        // A true result would mean signed out within three seconds; false shows the session
        // survived MainActivity's resume and its broker-account request.
        assertFalse("not signed out", app.waitFor(() -> !UserSession.isLoggedIn(), 3));
        // The token the app still holds must be one the server knows.
        assertNotNull("the server still knows the token", app.server.users.byToken(UserSession.getUserToken()));
    }

    @Test
    public void aTokenTheServerNoLongerKnowsSignsOutWhenTheMainScreenComesBack() throws Exception {
        MainActivity main = signedIn("13800138001", "pass8001");
        // The server forgets the token while the app still holds it.
        app.server.users.signOut(UserSession.getUserToken());
        main.findViewById(R.id.iv_setting_icon).performClick();
        // Opening and finishing settings makes MainActivity resume, and that is when the dead
        // token is noticed.
        app.follow(main).finish();
        assertTrue(app.waitFor(() -> !UserSession.isLoggedIn(), 5));
        // The app signs out and says why in a toast.
        assertEquals("登录状态失效，请重新登录", latestToast());
    }

    @Test
    public void theProfileKeepsTheChosenGenderAndRenamesTheUserOnce() throws Exception {
        MainActivity main = signedIn("13800138001", "pass8001");
        main.findViewById(R.id.iv_user_avator).performClick();
        Activity profile = app.follow(main);
        TextView name = profile.findViewById(R.id.tvUsernameView);
        TextView gender = profile.findViewById(R.id.tvGenderView);
        // The profile first shows the server's values: the default name and 男.
        assertTrue(app.waitFor(() -> "股友8001".contentEquals(name.getText()) && "男".contentEquals(gender.getText()), 5));
        assertTrue("the avatar, name and gender rows show", AppDriver.inWindow(profile.findViewById(R.id.ivLogoView))
                && shownAs(profile.findViewById(R.id.usernameItem), "昵称") && AppDriver.inWindow(name)
                && shownAs(profile.findViewById(R.id.genderItem), "性别") && AppDriver.inWindow(gender));

        // 女
        profile.findViewById(R.id.genderItem).performClick();
        // idle lets the gender picker show before 女 is looked up.
        app.idle();
        assertTrue("女 shows", shownAs(profile.findViewById(R.id.tv_femme), "女") && AppDriver.readable(profile.findViewById(R.id.tv_femme)));
        profile.findViewById(R.id.tv_femme).performClick();
        // The toast confirms the server accepted the new gender.
        assertTrue(app.waitFor(() -> "性别已修改为女".equals(latestToast()), 5));

        // the name, once: 去修改 opens the rename screen
        profile.findViewById(R.id.usernameItem).performClick();
        // The first tap on the name opens a dialog offering the one rename; it is kept for the
        // comparison at the end.
        Dialog once = ShadowDialog.getLatestDialog();
        AppDriver.findText(once.getWindow().getDecorView(), "去修改").performClick();
        Activity rename = app.follow(profile);
        assertTrue("the field and 完成 show", AppDriver.inWindow(rename.findViewById(R.id.et_username)) && shownAs(rename.findViewById(R.id.talk_text), "完成"));
        ((EditText) rename.findViewById(R.id.et_username)).setText("长线投资人");
        // talk_btn is the title bar's button whose label is the talk_text view showing 完成.
        rename.findViewById(R.id.talk_btn).performClick();
        // The rename screen closes once the server has taken the new name.
        assertTrue(app.waitFor(rename::isFinishing, 5));

        // the profile comes back with the server's name and gender
        assertTrue(app.waitFor(() -> "长线投资人".contentEquals(name.getText()) && "女".contentEquals(gender.getText()), 5));
        profile.findViewById(R.id.usernameItem).performClick();
        app.idle();
        // A second tap shows no new dialog: the latest is still the first one, so the once-only
        // rename is spent.
        assertSame("no second rename", once, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theMessageCentreOpensTheFeedbackConversationTheNoticeListAndAnEventPage() throws Exception {
        MainActivity main = signedIn("13800138001", "pass8001");
        Activity centre = openMessageCentre(main);
        // list reaches the ListView inside the centre's PullToRefreshListView.
        ListView rows = list(centre);
        // position scans the adapter, so the rows count before they are laid out; shown then
        // scrolls each into view.
        assertTrue(app.waitFor(() -> position(rows, "意见反馈") >= 0 && position(rows, "系统通知") >= 0, 5));
        assertTrue("its rows show", shown(rows, "意见反馈") && shown(rows, "系统通知") && shown(rows, "活动消息"));
        // Both a row title and a message preview must read on the night list background.
        assertTrue("they read on the night list", AppDriver.readable(AppDriver.findText(rows, "意见反馈")) && AppDriver.readable(AppDriver.findText(rows, "您好，有问题请在这里留言")));

        // 意见反馈: the conversation that the settings' feedback row opens
        tapRow(rows, "意见反馈");
        Activity talk = app.follow(centre);
        // The feedback row opens the same conversation screen that the settings' feedback row
        // opens.
        assertEquals(TalkRecordActivity.class, talk.getClass());
        ListView messages = talk.findViewById(R.id.msg_list_view);
        assertTrue("the conversation's messages", app.waitFor(() -> position(messages, "您好，有问题请在这里留言") >= 0, 5));
        assertTrue("they show", app.waitFor(() -> laidOut(messages, "您好，有问题请在这里留言"), 5));
        // Under 100 pixels high, a one-line message is not laid out as a tall row.
        assertTrue("a one-line message is one short row", row(messages, "您好，有问题请在这里留言").getHeight() < 100);
        ((EditText) talk.findViewById(R.id.chat_edit)).setText("行情刷新慢");
        assertTrue("the input and its button show", talk.findViewById(R.id.chat_edit).getHeight() > 0 && laidOut(talk.findViewById(R.id.chat_reply_btn), "发送"));
        talk.findViewById(R.id.chat_reply_btn).performClick();
        // The sent message shows only after the server has stored it and the list reloads.
        assertTrue("the sent message shows", app.waitFor(() -> laidOut(messages, "行情刷新慢"), 5));
        talk.finish();
        // Finishing the conversation and idling returns to the centre before the next row is
        // tapped.
        app.idle();

        // 系统通知: the notice list
        tapRow(rows, "系统通知");
        Activity notices = app.follow(centre);
        assertEquals(MsgNoticeActivity.class, notices.getClass());
        // The notice list is the ListView inside the screen's PullToRefreshListView.
        ListView list = ((PullToRefreshListView) notices.findViewById(R.id.pull_listview)).getRefreshableView();
        assertTrue("the notice list", app.waitFor(() -> position(list, "港股通额度提示") >= 0, 5));
        assertTrue("its rows show", app.waitFor(() -> row(list, "港股通额度提示") != null, 5));
        // With notices present the empty text must not be shown.
        assertNull("and no empty text", AppDriver.findText(notices.getWindow().getDecorView(), "暂无公告"));
        assertNotNull("under its day", AppDriver.findText(row(list, "港股通额度提示"), "12-11"));
        notices.finish();
        app.idle();

        // 活动消息 (messageType 5) opens the page the server names
        tapRow(rows, "活动消息");
        // The event row starts a web page activity; the started intent is read from the centre's
        // shadow, and its initRequest extra holds the address the server named.
        Intent web = shadowOf(centre).getNextStartedActivity();
        assertNotNull(web);
        assertEquals("https://swww.stockapp.example/activity/newyear.html",
                ((ActivityRequestContext) web.getSerializableExtra("initRequest")).getUrl());
    }

    @Test
    public void feedbackSentFromTheSettingsIsTheMessageCentresFeedbackConversation() throws Exception {
        MainActivity main = signedIn("13800138002", "pass8002");
        main.findViewById(R.id.iv_setting_icon).performClick();
        Activity settings = app.follow(main);
        // The feedback row is looked up by its raw id; the text it shows confirms it is the right
        // row.
        assertTrue("意见反馈 shows", shownAs(settings.findViewById(2131298121), "意见反馈"));
        settings.findViewById(2131298121).performClick();
        Activity talk = app.follow(settings);
        ((EditText) talk.findViewById(R.id.chat_edit)).setText("行情刷新慢");
        talk.findViewById(R.id.chat_reply_btn).performClick();
        // The message is in the conversation's adapter once the server has stored and returned it.
        assertTrue("the server keeps it", app.waitFor(() -> position(talk.findViewById(R.id.msg_list_view), "行情刷新慢") >= 0, 5));
        talk.finish();
        settings.finish();
        app.idle();

        Activity centre = openMessageCentre(main);
        ListView rows = list(centre);
        // row needs the row laid out; it becomes non-null once the centre's list has loaded.
        assertTrue(app.waitFor(() -> row(rows, "意见反馈") != null, 5));
        tapRow(rows, "意见反馈");
        Activity again = app.follow(centre);
        assertEquals(TalkRecordActivity.class, again.getClass());
        // Reopened from the message centre, the conversation holds the message sent from the
        // settings.
        assertTrue(app.waitFor(() -> position(again.findViewById(R.id.msg_list_view), "行情刷新慢") >= 0, 5));
    }

    @Test
    public void theMessageCentreListsTheRepliesToAndLikesOfTheUsersPosts() throws Exception {
        MainActivity main = signedIn("13800138001", "pass8001");
        Activity centre = openMessageCentre(main);
        ListView rows = list(centre);
        // Both rows show once the centre's list has loaded.
        assertTrue(app.waitFor(() -> row(rows, "回复我的") != null && row(rows, "赞我的") != null, 5));

        // 港美通 replied to two of the user's posts (discovery.json's 9002 and 9004), newest first
        tapRow(rows, "回复我的");
        Activity replies = app.follow(centre);
        ListView replyRows = list(replies);
        assertTrue(app.waitFor(() -> row(replyRows, "交付量超预期，明天看开盘") != null, 5));
        View newest = row(replyRows, "交付量超预期，明天看开盘");
        // The newest reply row shows who replied and the title of the post it answers.
        assertNotNull(AppDriver.findText(newest, "港美通"));
        assertNotNull("the post replied to", AppDriver.findText(newest, "特斯拉交付量解读"));
        assertTrue("its 回复 shows", shownAs(newest.findViewById(R.id.reply_btn), "回复"));
        // The older reply sits at a higher position, so replies are listed newest first.
        assertTrue(position(replyRows, "统计得很细，中签率比我想的高") > position(replyRows, "交付量超预期，明天看开盘"));
        replies.finish();
        app.idle();

        // and liked one
        tapRow(rows, "赞我的");
        Activity likes = app.follow(centre);
        ListView likeRows = list(likes);
        assertTrue(app.waitFor(() -> row(likeRows, "港美通赞了你的帖子") != null, 5));
        // The like row names the liked post.
        assertNotNull(AppDriver.findText(row(likeRows, "港美通赞了你的帖子"), "打新中签率统计"));
    }

    @Test
    public void aReplyWrittenThroughReplyToMeIsSentAndListedUnderThePost() throws Exception {
        Activity replies = repliesToMe();
        Activity talk = reply(replies);
        ((EditText) talk.findViewById(R.id.et_talk_comment)).setText("谢谢，交付数据我也在跟");
        send(talk);
        // The reply page closes once the server accepts the reply; ten seconds are allowed.
        assertTrue("sent", app.waitFor(talk::isFinishing, 10));
        // latestToast is read right after the page closes, so it is this send's toast.
        assertEquals("发表成功", latestToast());
        // the post replied to opens its page, which lists the reply under it
        clickable(AppDriver.findText(row(list(replies), "交付量超预期，明天看开盘"), "特斯拉交付量解读")).performClick();
        // The post title in the reply row opens the post's page, which must list the new reply
        // under it.
        Activity post = app.follow(replies);
        assertTrue("the reply: " + AppDriver.texts(post.getWindow().getDecorView()),
                app.waitFor(() -> AppDriver.onScreen(post.getWindow().getDecorView(), "谢谢，交付数据我也在跟"), 10));
    }

    @Test
    public void aReplyWithNoTextIsRefusedAndOnceWrittenGoes() throws Exception {
        Activity talk = reply(repliesToMe());
        // a title alone turns 发表 on; the empty text is refused with the page's own word
        ((EditText) talk.findViewById(R.id.et_talk_title)).setText("补充");
        // A title alone enables 发表, as send asserts, but the empty body is refused with a toast.
        send(talk);
        assertEquals("请输入内容", latestToast());
        // The refusal leaves the reply page open, so the same page can be sent again.
        assertFalse(talk.isFinishing());
        ((EditText) talk.findViewById(R.id.et_talk_comment)).setText("补充一下交付数据");
        send(talk);
        // With body text the same page now sends and closes.
        assertTrue("the written reply goes", app.waitFor(talk::isFinishing, 10));
    }

    @Test
    public void aPriceAlertTheMarketReachesIsAStockNotice() throws Exception {
        MainActivity main = signedIn("13800138001", "pass8001");
        Market.Stock tencent = app.server.market.find("00700", "5");
        ActivityRequestContext request = ActivityRequestFactory.createStockRequest(-1,
                String.valueOf(tencent.innerCode), tencent.code, tencent.name, tencent.market);
        main.moveNextActivity(AlertStockActivity.class, request);
        Activity alert = app.follow(main);
        TextView price = alert.findViewById(R.id.priceView);
        assertTrue(app.waitFor(() -> price.getText().length() > 0, 5));
        // The alert is set 5% above the last price, and the market is later moved to 6% above it,
        // crossing the threshold.
        String above = Market.price(tencent, tencent.last() * 1.05);
        ((SlipButton) alert.findViewById(R.id.risePriceSwitch)).setCheck(true);
        ((EditText) alert.findViewById(R.id.risePriceInput)).setText(above);
        alert.findViewById(R.id.submitBtn).performClick();
        assertTrue(app.waitFor(alert::isFinishing, 5));
        // the market rises past it
        app.server.market.setPrice(tencent, tencent.last() * 1.06);

        // The market move makes the alert a notice that the message centre lists.
        Activity centre = openMessageCentre(main);
        ListView rows = list(centre);
        // The notice title the server builds: the name, the code in brackets, 股价高于 and the
        // threshold.
        String title = "腾讯控股(00700)股价高于" + above;
        // 股价提醒 (relation 11): every stock's notices
        assertTrue(app.waitFor(() -> row(rows, "股价提醒") != null && row(rows, "腾讯控股") != null, 5));
        tapRow(rows, "股价提醒");
        Activity notices = app.follow(centre);
        assertEquals(StockNoticeActivity.class, notices.getClass());
        // Today's month and day, in the MM-dd form the notice list groups by.
        String today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MM-dd"));
        assertTrue(app.waitFor(() -> AppDriver.findText(notices.findViewById(R.id.recyclerView), title) != null, 5));
        assertNotNull("under today", AppDriver.findText(notices.findViewById(R.id.recyclerView), today));
        // A positive height shows the title is laid out, not only present in the tree.
        assertTrue(AppDriver.findText(notices.findViewById(R.id.recyclerView), title).getHeight() > 0);
        assertTrue("its back shows", AppDriver.inWindow(notices.findViewById(R.id.title_back_btn)));
        notices.findViewById(R.id.title_back_btn).performClick();
        // back finishes the notices at once.
        assertTrue("back closes it", notices.isFinishing());
        app.idle();

        // the stock's own row (messageType 13)
        tapRow(rows, "腾讯控股");
        Activity stockNotices = app.follow(centre);
        // The stock's own row opens a different notice screen, whose list has its own id.
        assertEquals(StockNoticeActivity2.class, stockNotices.getClass());
        assertTrue(app.waitFor(() -> AppDriver.findText(stockNotices.findViewById(R.id.recycler_view), title) != null, 5));
        assertTrue(AppDriver.findText(stockNotices.findViewById(R.id.recycler_view), title).getHeight() > 0);
    }

    @Test
    @Config(qualifiers = "zh-rCN") // the hours dialog reaches into the spinners as laid out in the app's locale
    public void pushSettingsShowTheServersSwitchesAndSaveOneAndTheHours() throws Exception {
        MainActivity main = signedIn("13800138001", "pass8001");
        main.findViewById(R.id.iv_setting_icon).performClick();
        Activity settings = app.follow(main);
        assertTrue("推送设置 shows", shownAs(settings.findViewById(R.id.alertSet), "推送设置"));
        settings.findViewById(R.id.alertSet).performClick();
        Activity push = app.follow(settings);
        // The switches and the hours come from the server, so up to ten seconds are allowed.
        assertTrue(app.waitFor(() -> shows(push, "突发快讯") && shows(push, "08:00 - 22:00"), 10));

        // 突发快讯 is off ("1"): switched on, the server keeps "0"
        View row = AppDriver.findText(push.getWindow().getDecorView(), "突发快讯");
        while (row.findViewById(R.id.setting_switch) == null) row = (View) row.getParent();
        // The row is the first ancestor of the 突发快讯 text that holds a setting_switch, so this taps
        // that row's own switch.
        row.findViewById(R.id.setting_switch).performClick();
        // The toast confirms the server kept the new switch value.
        assertTrue(app.waitFor(() -> "设置成功".equals(latestToast()), 10));

        // the hours: the dialog's start spinner turned to 09:00 and 确定
        clickable(AppDriver.findText(push.getWindow().getDecorView(), "08:00 - 22:00")).performClick();
        // The tap on the hours opens a dialog, the latest one; its start picker is turned to 9
        // next.
        Dialog hours = ShadowDialog.getLatestDialog();
        ((TimePicker) hours.findViewById(R.id.startPicker)).setHour(9);
        // idle lets the picker's change take effect before 确定 is tapped.
        app.idle();
        assertTrue("确定 shows", laidOut(hours.getWindow().getDecorView(), "确定"));
        hours.findViewById(R.id.tv_confirm_time).performClick();
        // The hours text updates once the server confirms the new start.
        assertTrue(app.waitFor(() -> shows(push, "09:00 - 22:00"), 10));
        push.finish();
        settings.findViewById(R.id.alertSet).performClick();
        // The push screen is reopened from settings so both values are read back from the server.
        Activity again = app.follow(settings);
        assertTrue(app.waitFor(() -> shows(again, "突发快讯") && shows(again, "09:00 - 22:00"), 10));
        View saved = AppDriver.findText(again.getWindow().getDecorView(), "突发快讯");
        while (saved.findViewById(R.id.setting_switch) == null) saved = (View) saved.getParent();
        // The switch turned on above is still on after the reload.
        assertTrue("switched on", ((SlipButton) saved.findViewById(R.id.setting_switch)).isChecked());
    }

    @Test
    public void theOldPasswordChangesTheLoginPasswordAndTheNewOneSignsIn() throws Exception {
        MainActivity main = signedIn("13800138001", "pass8001");
        main.findViewById(R.id.iv_user_avator).performClick();
        Activity profile = app.follow(main);
        TextView row = profile.findViewById(R.id.tvLoginView);
        assertTrue(app.waitFor(() -> shownAs(row, "修改登录密码"), 5));
        row.performClick();
        // The two ways to change the password are offered on the profile itself, and must read on
        // their background.
        assertTrue("the choices read on their ground", AppDriver.readable(AppDriver.findText(profile.getWindow().getDecorView(), "通过原密码修改")));
        AppDriver.findText(profile.getWindow().getDecorView(), "通过原密码修改").performClick();
        Activity change = app.follow(profile);
        View screen = change.getWindow().getDecorView();
        // The change screen must show its title and its 确定 button.
        assertTrue("the screen shows its title and button", laidOut(screen, "修改登录密码") && laidOut(screen, "确定"));

        // a wrong old password is refused, the right one changes it
        ((EditText) change.findViewById(R.id.old_pwd)).setText("pass8009");
        ((EditText) change.findViewById(R.id.new_pwd)).setText("new8001a");
        ((EditText) change.findViewById(R.id.confirm_new_pwd)).setText("new8001a");
        change.findViewById(R.id.submitButton).performClick();
        // A wrong old password is refused with the server's message.
        assertTrue(app.waitFor(() -> "原密码错误".equals(latestToast()), 5));
        ((EditText) change.findViewById(R.id.old_pwd)).setText("pass8001");
        change.findViewById(R.id.submitButton).performClick();
        // The right old password changes it and the screen closes.
        assertTrue(app.waitFor(change::isFinishing, 5));
        assertEquals("更新成功", latestToast());
        profile.finish();
        app.idle();

        // signed out, the new password signs in
        main.findViewById(R.id.iv_setting_icon).performClick();
        Activity settings = app.follow(main);
        // The sign-out row is found by its raw id, as in the first test.
        settings.findViewById(2131300928).performClick();
        app.idle();
        AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定退出").performClick();
        assertTrue(app.waitFor(() -> main.findViewById(R.id.tv_not_login).isShown(), 5));
        app.tab(main, 0);
        app.tab(main, ME);
        // signIn uses the new password through the same login path the tests use elsewhere.
        app.signIn(openLogin(main), "13800138001", "new8001a");
    }

    @Test
    public void anSmsCodeChangesTheLoginPasswordThroughTheCodeStepAndThePasswordStep() throws Exception {
        MainActivity main = signedIn("13800138001", "pass8001");
        main.findViewById(R.id.iv_user_avator).performClick();
        Activity profile = app.follow(main);
        TextView row = profile.findViewById(R.id.tvLoginView);
        assertTrue(app.waitFor(() -> shownAs(row, "修改登录密码"), 5));
        row.performClick();
        AppDriver.findText(profile.getWindow().getDecorView(), "通过手机验证码修改").performClick();
        Activity change = app.follow(profile);
        View screen = change.getWindow().getDecorView();
        // the page sends the code at once
        assertTrue("its title, back and tip", laidOut(screen, "修改登录密码") && AppDriver.inWindow(change.findViewById(R.id.title_back_btn))
                && laidOut(screen, "为了保证您的账户安全，请验证手机号(+86 138****8001)进行下一步操作"));
        // The page asked for a code as it opened, so the server already has one for the number.
        String code = app.server.users.codeOf("13800138001");
        assertNotNull("the server sent a code", code);
        EditText codeBox = change.findViewById(R.id.et_sms_code);
        View next = change.findViewById(R.id.btn_next_step);
        assertTrue("the code box, its countdown and 下一步", AppDriver.inWindow(codeBox)
                && AppDriver.inWindow(change.findViewById(R.id.btn_get_sms_verify_code)) && shownAs(next, "下一步"));
        // The button and the countdown must read on the night background.
        assertTrue("下一步 and the countdown read on the night ground", AppDriver.readable(next)
                && AppDriver.readable(change.findViewById(R.id.btn_get_sms_verify_code)));
        codeBox.setText(code.equals("0000") ? "1111" : "0000");
        next.performClick();
        // A wrong code is refused with the server's message and the page stays on the code step.
        assertTrue(app.waitFor(() -> "验证码错误".equals(latestToast()), 5));
        codeBox.setText(code);
        // The right code moves the same activity on to its password step.
        next.performClick();

        // the password step
        EditText password = change.findViewById(R.id.et_new_password);
        EditText again = change.findViewById(R.id.et_confirm_password);
        View submit = change.findViewById(R.id.btn_submit);
        // The password step's fields come into the window once the code is accepted.
        assertTrue("the password step", app.waitFor(() -> AppDriver.inWindow(password), 5));
        assertTrue("its second box and 提交", AppDriver.inWindow(again) && shownAs(submit, "提交") && AppDriver.readable(submit));
        password.setText("sms8001a");
        again.setText("sms8001b");
        submit.performClick();
        // Two different passwords are refused on the page; the toast is read straight after the
        // tap with no wait.
        assertEquals("密码不一致", latestToast());
        again.setText("sms8001a");
        submit.performClick();
        assertTrue(app.waitFor(change::isFinishing, 5));
        assertEquals("设置新密码成功", latestToast());
        // The server now holds the new password.
        assertEquals("sms8001a", app.server.users.byMobile("13800138001").password);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void simulatedTradingOpensTheUsersSimulatedAccount() throws Exception {
        MainActivity main = signedIn("13800138001", "pass8001");
        TextView item = AppDriver.findText(main.getWindow().getDecorView(), "模拟交易");
        // The item may be below the fold, so it is scrolled to before inWindow is checked.
        AppDriver.scrollTo(item);
        assertTrue("模拟交易 shows", AppDriver.inWindow(item));
        clickable(item).performClick();
        Activity account = app.follow(main);
        View screen = account.getWindow().getDecorView();
        assertTrue("its title and back", app.waitFor(() -> AppDriver.onScreen(screen, "港美股模拟账户"), 3)
                && AppDriver.inWindow(account.findViewById(R.id.title_back_btn)));
        // the account the server opens for the user, with its cash
        double cash = ((Number) app.server.read("account.json", Map.class).get("virtualCashHKD")).doubleValue();
        // The account's HKD cash, formatted to two places with the root locale so the decimal
        // point never depends on the device locale.
        String hkd = String.format(java.util.Locale.ROOT, "%.2f", cash);
        TextView total = account.findViewById(R.id.tv_foreign_total_assets);
        // 总资产 equals the cash while nothing is held.
        assertTrue("总资产", app.waitFor(() -> hkd.contentEquals(total.getText()) && AppDriver.inWindow(total), 5));
        assertTrue("可用资金 and 买入", shownAs(account.findViewById(R.id.tv_foreign_free_assets), hkd)
                && AppDriver.onScreen(screen, "可用资金") && AppDriver.onScreen(screen, "买入"));
        AppDriver.scrollTo(AppDriver.findText(screen, "当前持仓(0)"));
        // A new account holds nothing, so the positions header counts zero.
        assertTrue("the positions", app.waitFor(() -> AppDriver.onScreen(screen, "当前持仓(0)"), 1));
        account.findViewById(R.id.title_back_btn).performClick();
        assertTrue("back closes it", account.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void simulatedBuyFillsFromTheCashAndIsListedInPositionsAndRecordsWithItsDetails() throws Exception {
        Activity account = simulatedAccount();
        View screen = account.getWindow().getDecorView();
        Market.Stock tencent = app.server.market.find("00700", "5");
        // The last price in the form the screens show it; buy, holding, record and fill must all
        // show this text.
        String price = Market.price(tencent, tencent.last());
        buyOnSimulatedAccount(account, tencent, 100);
        // back on the account: its cash less the buy at the last price, the stock under 当前持仓
        String cash = String.format(java.util.Locale.ROOT, "%.2f", virtualCash() - 100 * tencent.last());
        // Free cash is the starting cash less 100 shares at the last price: a start of 1000000.00
        // and a last price of 350 would give 965000.00.
        TextView free = account.findViewById(R.id.tv_foreign_free_assets);
        assertTrue("可用资金 " + cash, app.waitFor(() -> cash.contentEquals(free.getText()) && AppDriver.inWindow(free), 5));
        TextView held = AppDriver.findText(screen, tencent.name);
        AppDriver.scrollTo(held);
        // The held stock, its 100 shares and its 卖出 button all show under 当前持仓(1).
        assertTrue("当前持仓(1) lists it: " + AppDriver.texts(screen), AppDriver.inWindow(held) && AppDriver.onScreen(screen, "当前持仓(1)")
                && AppDriver.onScreen(screen, "100") && AppDriver.onScreen(screen, "卖出"));
        // its 详情 (248): the holding at the last price, and its one trade, the buy, from 0 shares to 100
        AppDriver.scrollTo(AppDriver.findText(screen, "详情"));
        clickable(AppDriver.findText(screen, "详情")).performClick();
        Activity detail = app.follow(account);
        View holding = detail.getWindow().getDecorView();
        // The detail shows the holding at the last price and its one trade, a buy from 0 shares to
        // 100 at that price.
        assertTrue("the holding and its buy: " + AppDriver.texts(holding), app.waitFor(() -> AppDriver.onScreen(holding, "港美股模拟-当前持仓明细")
                && AppDriver.onScreen(holding, tencent.name) && AppDriver.onScreen(holding, "现价") && shownAs(detail.findViewById(R.id.text_price), price)
                && shownAs(detail.findViewById(R.id.action_title), "买入") && shownAs(detail.findViewById(R.id.value), price)
                && shownAs(detail.findViewById(R.id.predata2), "0") && shownAs(detail.findViewById(R.id.value2), "100"), 5));
        detail.findViewById(R.id.title_back_btn).performClick();
        assertTrue(detail.isFinishing());
        // 交易记录 lists the filled buy
        clickable(AppDriver.findText(screen, "交易记录")).performClick();
        Activity records = app.follow(account);
        View list = records.getWindow().getDecorView();
        // The records list the filled buy at the same price.
        assertTrue("the filled buy: " + AppDriver.texts(list), app.waitFor(() -> AppDriver.onScreen(list, "模拟-交易记录")
                && AppDriver.onScreen(list, tencent.name) && AppDriver.onScreen(list, "买入") && AppDriver.onScreen(list, "成交价格")
                && AppDriver.onScreen(list, price), 5));
        assertTrue("its back", AppDriver.inWindow(records.findViewById(R.id.title_back_btn)));
        // its row opens the order (246): filled, with its execution at the price
        tapRow(list(records), tencent.name);
        // The record's row opens the order with its execution.
        Activity order = app.follow(records);
        View fills = order.getWindow().getDecorView();
        assertTrue("the order and its execution: " + AppDriver.texts(fills), app.waitFor(() -> AppDriver.onScreen(fills, "模拟-成交明细")
                && AppDriver.onScreen(fills, tencent.name) && AppDriver.onScreen(fills, "已成交") && AppDriver.onScreen(fills, "成交明细")
                && shownAs(order.findViewById(R.id.item_dealPrice), price) && shownAs(order.findViewById(R.id.item_dealQuantity), "100"), 5));
        order.findViewById(R.id.title_back_btn).performClick();
        // back closes the order, then the records.
        assertTrue(order.isFinishing());
        records.findViewById(R.id.title_back_btn).performClick();
        assertTrue(records.isFinishing());
    }

    /** 模拟交易 → 买入: a code typed with a space after it finds the stock among the search's results. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void simulatedSearchFindsACodeTypedWithASpaceAfterIt() throws Exception {
        Activity account = simulatedAccount();
        Market.Stock tencent = app.server.market.find("00700", "5");
        clickable(AppDriver.findText(account.getWindow().getDecorView(), "买入")).performClick();
        Activity search = app.follow(account);
        ((EditText) search.findViewById(R.id.et_search)).setText(tencent.code + " ");
        // The trailing space must not stop the stock being found among the results.
        assertTrue("the stock among the results: " + AppDriver.texts(search.getWindow().getDecorView()),
                app.waitFor(() -> AppDriver.onScreen(search.findViewById(R.id.recycler_view_search), tencent.name), 5));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void simulatedSellBeyondTheHoldingIsRefusedThenFillsAtTheNewPriceAndDataAnalysisCountsIt() throws Exception {
        Activity account = simulatedAccount();
        View screen = account.getWindow().getDecorView();
        Market.Stock tencent = app.server.market.find("00700", "5");
        buyOnSimulatedAccount(account, tencent, 100);
        // The price is raised by 20 price steps after the buy, so selling at the new price gains
        // 100 × 20 × priceStep.
        app.server.market.setPrice(tencent, tencent.last() + 20 * tencent.priceStep);
        // the position's 卖出 opens the order page selling it; 200 shares are more than it holds
        AppDriver.scrollTo(AppDriver.findText(screen, "卖出"));
        // The position's 卖出 opens the order page set to sell this stock.
        clickable(AppDriver.findText(screen, "卖出")).performClick();
        Activity order = app.follow(account);
        View page = order.getWindow().getDecorView();
        String price = Market.price(tencent, tencent.last());
        EditText quantity = order.findViewById(R.id.numEdit);
        // The hint shows the most that can be sold, all 100 shares bought.
        assertTrue("the sell page at the new price: " + AppDriver.texts(page), app.waitFor(() -> AppDriver.onScreen(page, price)
                && "最大可卖100股".contentEquals(quantity.getHint()) && AppDriver.onScreen(page, "卖出"), 5));
        // its stock field opens the simulated trade's search, with the stock's code in the box
        order.findViewById(R.id.stockCodeEdit).performClick();
        // The stock field opens the simulated trade's search with the stock's code already in the
        // box.
        Activity search = app.follow(order);
        assertTrue("the search with the code", app.waitFor(() -> AppDriver.onScreen(search.getWindow().getDecorView(), "港美股模拟交易")
                && AppDriver.onScreen(search.getWindow().getDecorView(), tencent.name)
                && tencent.code.contentEquals(((EditText) search.findViewById(R.id.et_search)).getText()), 5));
        search.findViewById(R.id.tv_cancel).performClick();
        // 取消 closes the search at once and returns to the order page.
        assertTrue("取消 closes it", search.isFinishing());
        submitSimulatedOrder(order, "200");
        // 200 shares is more than the 100 held: the server refuses with the sellable count and the
        // order page closes.
        assertTrue("refused: " + latestToast(), app.waitFor(() -> "可卖数量不足，可卖100股".equals(latestToast()) && order.isFinishing(), 5));
        // all 100 at the new price: the holding's gone, its profit in the cash
        AppDriver.scrollTo(AppDriver.findText(screen, "卖出"));
        clickable(AppDriver.findText(screen, "卖出")).performClick();
        Activity again = app.follow(account);
        assertTrue(app.waitFor(() -> AppDriver.onScreen(again.getWindow().getDecorView(), price), 5));
        // All 100 shares are sold at the new price.
        submitSimulatedOrder(again, "100");
        backToAccount(again);
        double profit = 100 * 20 * tencent.priceStep;
        String cash = String.format(java.util.Locale.ROOT, "%.2f", virtualCash() + profit);
        TextView free = account.findViewById(R.id.tv_foreign_free_assets);
        // Free cash must equal the starting cash plus the profit, in two decimals.
        assertTrue("the cash with the profit: " + free.getText(), app.waitFor(() -> cash.contentEquals(free.getText()), 5));
        // 数据分析: the yield, the one sell a win, no holding
        AppDriver.scrollTo(AppDriver.findText(screen, "数据分析"));
        clickable(AppDriver.findText(screen, "数据分析")).performClick();
        Activity analysis = app.follow(account);
        View figures = analysis.getWindow().getDecorView();
        // The yield is the profit as a percent of the starting cash; 100.00% is the share of
        // winning sells, one of one, and 仓位0.00% the empty position.
        String yield = String.format(java.util.Locale.ROOT, "%.2f%%", profit * 100 / virtualCash());
        assertTrue("the figures: " + AppDriver.texts(figures), app.waitFor(() -> AppDriver.onScreen(figures, "数据分析")
                && AppDriver.onScreen(figures, "累计收益率") && AppDriver.onScreen(figures, yield)
                && AppDriver.onScreen(figures, "100.00%") && AppDriver.onScreen(figures, "（仓位0.00%）"), 5));
        // The analysis page's back is found by its raw id.
        assertTrue("its back", AppDriver.inWindow(analysis.findViewById(2131298337)));
        analysis.findViewById(2131298337).performClick();
        assertTrue(analysis.isFinishing());
    }

    /** The signed-in user's simulated account, from the My tab's 模拟交易. */
    private Activity simulatedAccount() throws Exception {
        MainActivity main = signedIn("13800138001", "pass8001");
        TextView item = AppDriver.findText(main.getWindow().getDecorView(), "模拟交易");
        AppDriver.scrollTo(item);
        clickable(item).performClick();
        Activity account = app.follow(main);
        // Free cash showing something other than "--" is the sign the account data has arrived.
        assertTrue("its cash", app.waitFor(() -> AppDriver.onScreen(account.getWindow().getDecorView(), "买入")
                && !"--".contentEquals(((TextView) account.findViewById(R.id.tv_foreign_free_assets)).getText()), 5));
        return account;
    }

    /**
     * 买入 → the search (title, back, box, 取消) → the stock found → the order page: a limit buy at the last price, then back
     * to the account, whose 可用资金 changes once the buy has filled.
     */
    private void buyOnSimulatedAccount(Activity account, Market.Stock stock, int quantity) throws Exception {
        TextView free = account.findViewById(R.id.tv_foreign_free_assets);
        // The free cash before the buy; a changed text afterwards shows the buy filled.
        String before = free.getText().toString();
        clickable(AppDriver.findText(account.getWindow().getDecorView(), "买入")).performClick();
        Activity search = app.follow(account);
        View found = search.getWindow().getDecorView();
        assertTrue("the search's title, back, box and 取消", AppDriver.onScreen(found, "港美股模拟交易") && AppDriver.inWindow(search.findViewById(R.id.title_back_btn))
                && AppDriver.inWindow(search.findViewById(R.id.et_search)) && shownAs(search.findViewById(R.id.tv_cancel), "取消"));
        ((EditText) search.findViewById(R.id.et_search)).setText(stock.code);
        assertTrue("the stock found", app.waitFor(() -> AppDriver.onScreen(found, stock.name), 5));
        clickable(AppDriver.findText(found, stock.name)).performClick();
        Activity order = app.follow(search);
        String price = Market.price(stock, stock.last());
        // The order page opens with the price box filled with the last price in Market.price's
        // form.
        assertTrue("the order page: its back, the stock at its price, 买入", app.waitFor(() -> AppDriver.onScreen(order.getWindow().getDecorView(), stock.name)
                && price.contentEquals(((EditText) order.findViewById(R.id.priceEdit)).getText()) && AppDriver.inWindow(order.findViewById(R.id.titleBackBtn)), 5));
        submitSimulatedOrder(order, String.valueOf(quantity));
        backToAccount(order);
        assertTrue(order.isFinishing());
        // Free cash changes only once the buy has filled on the server.
        assertTrue("the buy filled", app.waitFor(() -> !before.contentEquals(free.getText()), 5));
    }

    /** The quantity, the order button (买入 or 卖出) and its confirm's 确定; returns once the order (request 255) is answered. */
    private void submitSimulatedOrder(Activity order, String quantity) {
        // An array lets the anonymous listener set the flag; the |= keeps it true once request 255
        // has been seen, answered or failed.
        boolean[] answered = {false};
        ((SystemBasicActivity) order).addNestedFragmentResponseListener(new SystemBasicActivity.NestedFragmentResponseListener() {
            @Override
            public void nestedFragmentResponseCallBack(int requestID, String resultData, String tag) {
                answered[0] |= requestID == 255;
            }

            @Override
            public void responseErrorCallBack(int requestId, Exception exception) {
                answered[0] |= requestId == 255;
            }
        });
        ((EditText) order.findViewById(R.id.numEdit)).setText(quantity);
        View button = order.findViewById(R.id.operateCustomButton);
        assertTrue("the order button", AppDriver.inWindow(button) && AppDriver.inWindow(order.findViewById(R.id.numEdit)));
        // The order button opens a confirm dialog, and its 确定 sends the order.
        button.performClick();
        app.idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("its 确定", confirm.isShowing() && AppDriver.inWindow(confirm.findViewById(R.id.rl_order_confirm)));
        confirm.findViewById(R.id.rl_order_confirm).performClick();
        // The helper returns only when request 255 has an answer, so callers can read the result
        // straight away.
        assertTrue("the order answered", app.waitFor(() -> answered[0], 5));
    }

    /**
     * The order page's back: the account comes back and refreshes 1000 ms after it resumes (HKSimulateTradeFragment.onFragmentResume,
     * the only refresh it makes), so the main looper's clock moves on by that much, however slowly the machine runs its steps.
     */
    private void backToAccount(Activity order) {
        order.findViewById(R.id.titleBackBtn).performClick();
        app.idle();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
    }

    @SuppressWarnings("unchecked")
    private double virtualCash() {
        // read parses account.json from the server into a Map; going through Number accepts
        // whichever numeric type the parser gives.
        return ((Number) app.server.read("account.json", Map.class).get("virtualCashHKD")).doubleValue();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void contactServiceShowsThePhoneAndWeChatServiceClosesAndDials() throws Exception {
        MainActivity main = app.startMain();
        app.tab(main, ME);
        TextView item = AppDriver.findText(main.getWindow().getDecorView(), "联系客服");
        AppDriver.scrollTo(item);
        assertTrue("联系客服 shows", AppDriver.inWindow(item));
        clickable(item).performClick();
        app.idle();
        // The contact popup is the latest popup window shown in the application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (String word : new String[] {"客服电话", "交易日09:00-24:00", "专属微信客服", "取消"}) {
            assertTrue(word, AppDriver.onScreen(popup.getContentView(), word));
        }
        AppDriver.findText(popup.getContentView(), "取消").performClick();
        // isShowing is checked with no wait, so 取消 must dismiss the popup at once.
        assertFalse("取消 closes it", popup.isShowing());

        // 客服电话 dials the number of the server's My tab
        clickable(item).performClick();
        app.idle();
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.findText(again.getContentView(), "客服电话").performClick();
        // The dial intent is the next activity started from main.
        Intent dial = shadowOf(main).getNextStartedActivity();
        List<Map<String, Object>> services = (List<Map<String, Object>>) app.server.read("mytab.json", Map.class).get("serviceItems");
        Map<String, Object> contact = services.stream().filter(s -> "联系客服".equals(s.get("itemName"))).findFirst().get();
        // The expected number is the jumpUrl of the first icon of the server's 联系客服 item in
        // mytab.json.
        Object phone = ((List<Map<String, Object>>) contact.get("tabIconList")).get(0).get("jumpUrl");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
        // Dialling also closes the popup.
        assertFalse(again.isShowing());
    }

    @Test
    public void switchAccountListsTheSignedInNumberAndOpensItsEditBar() throws Exception {
        MainActivity main = signedIn("13800138001", "pass8001");
        main.findViewById(R.id.iv_setting_icon).performClick();
        Activity settings = app.follow(main);
        assertTrue("切换账号 shows", shownAs(settings.findViewById(2131304280), "切换账号"));
        settings.findViewById(2131304280).performClick();
        Activity accounts = app.follow(settings);
        View screen = accounts.getWindow().getDecorView();
        TextView manage = accounts.findViewById(R.id.tv_manage);
        assertTrue("its title, back and 管理", AppDriver.onScreen(screen, "切换账号") && AppDriver.inWindow(accounts.findViewById(R.id.back))
                && shownAs(manage, "管理"));
        // The signed-in number is listed masked.
        assertTrue("the signed-in number", AppDriver.onScreen(screen, "138****8001"));
        manage.performClick();
        // 管理 turns into 完成 and brings up the edit bar with 全选 and 删除.
        assertTrue("完成, 全选 and 删除", app.waitFor(() -> shownAs(manage, "完成") && shownAs(accounts.findViewById(R.id.checkbox_all), "全选")
                && shownAs(accounts.findViewById(R.id.tv_delete), "删除"), 1));
        accounts.findViewById(R.id.back).performClick();
        assertTrue("back closes it", accounts.isFinishing());
    }

    @Test
    public void anAccountMarkedForDeletionBeforeLeavingIsNotDeletedAfterComingBack() throws Exception {
        MainActivity main = signedIn("13800138001", "pass8001");
        main.findViewById(R.id.iv_setting_icon).performClick();
        Activity settings = app.follow(main);
        settings.findViewById(2131304280).performClick();
        Activity accounts = app.follow(settings);
        accounts.findViewById(R.id.tv_manage).performClick();
        // A condition that never holds gives the screen one second to enter edit mode.
        app.waitFor(() -> false, 1);
        clickable(AppDriver.findText(accounts.getWindow().getDecorView(), "138****8001")).performClick();
        // The mark count shows in the delete button's label.
        assertTrue("marked", shownAs(accounts.findViewById(R.id.tv_delete), "删除(1)"));
        // the user leaves the screen and comes back: no row is marked any more
        app.open(QuotePeriodActivity.class, new Intent(accounts, QuotePeriodActivity.class)).finish();
        app.idle();
        // With no row marked any more, 删除 must delete nothing.
        accounts.findViewById(R.id.tv_delete).performClick();
        app.idle();
        // The one stored account row is still in the local table.
        assertEquals("the stored account stays", 1, ActivityHelper.getInstance().queryAll(UserInfoCache.class).size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theProfileSavesTheIntroductionAndOpensTheMobileCheckAndTheCancelPage() throws Exception {
        MainActivity main = signedIn("13800138001", "pass8001");
        main.findViewById(R.id.iv_user_avator).performClick();
        Activity profile = app.follow(main);
        TextView slogan = profile.findViewById(R.id.tvSloganView);
        // The profile first shows the server's introduction.
        assertTrue(app.waitFor(() -> "长期持有".contentEquals(slogan.getText()), 5));

        // 个人简介: the editor opens on it, 完成 saves the new one on the server and the profile shows it
        AppDriver.findText(profile.getWindow().getDecorView(), "个人简介").performClick();
        Activity edit = app.follow(profile);
        EditText content = edit.findViewById(R.id.content);
        // The editor opens on the current introduction.
        assertEquals("长期持有", content.getText().toString());
        content.setText("价值投资");
        assertTrue("the text and 完成 show", content.getHeight() > 0 && laidOut(edit.getWindow().getDecorView(), "完成"));
        clickable(AppDriver.findText(edit.getWindow().getDecorView(), "完成")).performClick();
        assertTrue(app.waitFor(edit::isFinishing, 5));
        // 完成 saved the new introduction on the server.
        assertEquals("价值投资", app.server.users.byMobile("13800138001").slogan);
        // The profile shows the new introduction once it reloads.
        assertTrue(app.waitFor(() -> "价值投资".contentEquals(slogan.getText()), 5));

        // the mobile row: the check of the current number, which the server sends a code
        assertTrue(app.waitFor(() -> ((TextView) profile.findViewById(R.id.tvMobileView)).getText().length() > 0, 5));
        assertTrue("手机号 shows", AppDriver.inWindow(AppDriver.findText(profile.getWindow().getDecorView(), "手机号")));
        AppDriver.findText(profile.getWindow().getDecorView(), "手机号").performClick();
        Activity check = app.follow(profile);
        View screen = check.getWindow().getDecorView();
        assertTrue(laidOut(screen, "为了保证您的账户安全，请验证手机号(+86 138****8001)进行下一步操作"));
        assertTrue(laidOut(screen, "为了保证您的账户安全，请验证手机号进行下一步操作"));
        AppDriver.findText(screen, "获取验证码").performClick();
        // The page confirms the code was sent to the full number.
        assertTrue(app.waitFor(() -> laidOut(screen, "已发送验证码至86 13800138001"), 5));
        // The server issued a code for the number.
        assertNotNull(app.server.users.codeOf("13800138001"));
        // 联系客服 dials the service number that the server sent (450)
        Object service = ((Map<String, Object>) app.server.read("account.json", Map.class).get("staticInfo")).get("customMobile");
        check.findViewById(R.id.tv_call_service).performClick();
        Intent dial = shadowOf(check).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries staticInfo.customMobile from account.json.
        assertEquals("tel:" + service, dial.getDataString());
        check.finish();
        app.idle();

        // 注销账号 opens the server's page for it
        TextView cancel = AppDriver.findText(profile.getWindow().getDecorView(), "注销账号");
        // requestRectangleOnScreen scrolls the profile until the whole of 注销账号, given in its own
        // coordinates, is in view.
        cancel.requestRectangleOnScreen(new android.graphics.Rect(0, 0, cancel.getWidth(), cancel.getHeight()), true);
        app.idle();
        assertTrue("注销账号 shows", AppDriver.inWindow(cancel));
        cancel.performClick();
        Intent web = shadowOf(profile).getNextStartedActivity();
        assertNotNull(web);
        Map<String, Object> h5 = (Map<String, Object>) app.server.read("accounts.json", Map.class).get("h5config");
        // The expected address is h5config.cancelAccountUrl, read from accounts.json rather than
        // account.json.
        assertEquals(h5.get("cancelAccountUrl"), ((ActivityRequestContext) web.getSerializableExtra("initRequest")).getUrl());
    }

    @Test
    public void aboutUsOpensTheServersExperiencePlan() throws Exception {
        MainActivity main = app.startMain();
        app.tab(main, ME);
        main.findViewById(R.id.iv_setting_icon).performClick();
        Activity settings = app.follow(main);
        assertTrue("关于我们 shows", AppDriver.inWindow(settings.findViewById(R.id.about)) && laidOut(settings.findViewById(R.id.about), "关于我们"));
        settings.findViewById(R.id.about).performClick();
        Activity about = app.follow(settings);
        // A condition that never holds gives the about page two seconds to fill its rows.
        app.waitFor(() -> false, 2);
        assertTrue("its rows show", shownAs(about.findViewById(R.id.experiencePlanLayout), "用户体验计划")
                && shownAs(about.findViewById(R.id.privacyLayout), "隐私协议"));
        about.findViewById(R.id.experiencePlanLayout).performClick();
        // 用户体验计划 starts a web page activity whose initRequest extra holds the address.
        Intent web = shadowOf(about).getNextStartedActivity();
        assertNotNull(web);
        assertEquals("https://www.portal.example/multipage/ux-plan/index.html",
                ((ActivityRequestContext) web.getSerializableExtra("initRequest")).getUrl());
    }

    @Test
    public void theQuoteRefreshRateListsItsOptionsAndKeepsTheChosenOne() throws Exception {
        MainActivity main = app.startMain();
        app.tab(main, ME);
        main.findViewById(R.id.iv_setting_icon).performClick();
        Activity settings = app.follow(main);
        assertTrue("刷新频率 shows", AppDriver.inWindow(settings.findViewById(R.id.quotePeriod)) && laidOut(settings.findViewById(R.id.quotePeriod), "刷新频率"));
        settings.findViewById(R.id.quotePeriod).performClick();
        Activity period = app.follow(settings);
        ListView rows = ((PullToRefreshListView) period.findViewById(R.id.pull_listview)).getRefreshableView();
        // Each option must have a laid-out row.
        for (String option : new String[] {"不刷新", "1秒", "3秒", "5秒"}) assertNotNull(option, row(rows, option));
        View three = row(rows, "3秒");
        // performItemClick gives the list's item listener the row, its position and id 0.
        rows.performItemClick(three, rows.getPositionForView(three), 0);
        // The choice is kept as a count of seconds, so 3秒 gives 3.
        assertEquals(3, StockMarketUtil.mobilePeriodTime);
    }

    @Test
    public void favouritesListTheServersTopicsAndALongPressDeletesOne() throws Exception {
        MainActivity main = signedIn("13800138001", "pass8001");
        // as the stock header's 收藏 entry opens it (StockHeaderActions, type 6)
        ScreenRouter.openCollectPage(74, 1, true);
        // The favourites page was started from main.
        Activity favourites = app.follow(main);
        ListView rows = ((PullToRefreshListView) favourites.findViewById(R.id.pull_listview)).getRefreshableView();
        assertTrue("the rows show", app.waitFor(() -> row(rows, "腾讯控股年报点评") != null && row(rows, "港股打新经验") != null, 5));

        View first = row(rows, "腾讯控股年报点评");
        // The long-press listener is called directly with the row; the first item of the dialog it
        // shows deletes the topic.
        rows.getOnItemLongClickListener().onItemLongClick(rows, first, rows.getPositionForView(first), 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Only the long-pressed topic leaves the list.
        assertTrue("the list drops it", app.waitFor(() -> row(rows, "腾讯控股年报点评") == null && row(rows, "港股打新经验") != null, 5));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheServersCodeOnTheResetPage() throws Exception {
        MainActivity main = app.startMain();
        app.tab(main, ME);
        // The page is checked by day, so the day skin is chosen first.
        app.daySkin(main);
        Activity login = openLogin(main);
        login.findViewById(R.id.account_login_txt).performClick();
        app.idle();
        assertTrue("忘记密码 shows", shownAs(login.findViewById(R.id.retrieve_password_txt), "忘记密码"));
        login.findViewById(R.id.retrieve_password_txt).performClick();
        Activity reset = app.follow(login);
        ((EditText) reset.findViewById(R.id.et_mobile)).setText("13800138002");
        assertTrue("获取验证码 shows", shownAs(reset.findViewById(R.id.tv_count_down), "获取验证码"));
        reset.findViewById(R.id.tv_count_down).performClick();
        assertTrue("the code boxes show", app.waitFor(() -> AppDriver.inWindow(reset.findViewById(R.id.ace_verity)), 5));
        // by day the code's digits read on its boxes, and the number after 已发送验证码至 on the page's white
        android.text.Spanned tip = (android.text.Spanned) ((TextView) reset.findViewById(R.id.tv_tip)).getText();
        // The number after 已发送验证码至 is coloured by the first ForegroundColorSpan of the tip; that
        // colour must reach a contrast of at least 3 against white.
        int number = tip.getSpans(0, tip.length(), android.text.style.ForegroundColorSpan.class)[0].getForegroundColor();
        assertTrue("the code and the number read by day", AppDriver.digitsRead(reset.findViewById(R.id.ace_verity))
                && AppDriver.contrast(number, android.graphics.Color.WHITE) >= 3);
        ((EditText) reset.findViewById(R.id.ace_verity)).setText(app.server.users.codeOf("13800138002"));
        // The password fields appear once the code is accepted.
        assertTrue("the new password's fields show", app.waitFor(() -> AppDriver.inWindow(reset.findViewById(R.id.et_login_pwd)), 5));
        ((EditText) reset.findViewById(R.id.et_login_pwd)).setText("new8002b");
        assertTrue("确定 reads on its grey", AppDriver.readable(reset.findViewById(R.id.btn_login)));
        ((EditText) reset.findViewById(R.id.et_secure_pwd)).setText("new8002b");
        assertTrue("确定 shows", AppDriver.inWindow(reset.findViewById(R.id.et_secure_pwd)) && shownAs(reset.findViewById(R.id.btn_login), "确定"));
        reset.findViewById(R.id.btn_login).performClick();
        assertTrue(app.waitFor(reset::isFinishing, 5));
        // The reset page closes and the server now holds the new password.
        assertEquals("new8002b", app.server.users.byMobile("13800138002").password);
    }

    @Test
    public void clearingTheCacheEmptiesWhatItsSizeCounts() throws Exception {
        MainActivity main = app.startMain();
        app.tab(main, ME);
        main.findViewById(R.id.iv_setting_icon).performClick();
        Activity settings = app.follow(main);
        TextView size = settings.findViewById(2131297044);
        assertTrue("清除缓存 and its size show", laidOut(settings.findViewById(R.id.clearData), "清除缓存") && AppDriver.inWindow(size));
        // The size reads like a number followed by M; stripping the M leaves text
        // Double.parseDouble accepts.
        double before = Double.parseDouble(size.getText().toString().replace("M", ""));
        assertTrue("something is cached", before > 0);
        settings.findViewById(R.id.clearData).performClick();
        app.idle();
        // A smaller size after clearing shows the clear removed what the size counts.
        assertTrue("the size goes down", Double.parseDouble(size.getText().toString().replace("M", "")) < before);
    }

    @Test
    public void aNumberThatSkippedItsFirstPasswordSetsOneWithAnSmsCode() throws Exception {
        String mobile = "13900139078";
        MainActivity main = app.startMain();
        app.tab(main, ME);
        // by day (换肤 → 日间模式)
        app.daySkin(main);
        Activity login = openLogin(main);
        signInWithTheServersCode(login, mobile);
        // the first password's step, closed: signed in with none
        assertTrue(app.waitFor(() -> AppDriver.inWindow(login.findViewById(R.id.image_close_re_set)), 5));
        // Closing the first-password step leaves the number signed in without a password.
        login.findViewById(R.id.image_close_re_set).performClick();
        app.idle();
        // Drains every activity the closed step started, so later follow calls see only activities
        // started after this point.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the main screen that the closed step starts again
        }
        // The server keeps no password for the number.
        assertNull(app.server.users.byMobile(mobile).password);

        // 设置 → 账号与安全 → 设置登录密码
        main.findViewById(R.id.iv_setting_icon).performClick();
        Activity settings = app.follow(main);
        assertTrue("账号与安全 shows", AppDriver.inWindow(settings.findViewById(R.id.pwUpdate)) && laidOut(settings.findViewById(R.id.pwUpdate), "账号与安全"));
        settings.findViewById(R.id.pwUpdate).performClick();
        Activity safe = app.follow(settings);
        TextView row = safe.findViewById(R.id.tvLoginView);
        assertTrue(app.waitFor(() -> shownAs(row, "设置登录密码"), 5));
        row.performClick();
        Activity set = app.follow(safe);
        View screen = set.getWindow().getDecorView();
        assertTrue("its title and back", laidOut(screen, "设置登录密码") && AppDriver.inWindow(set.findViewById(R.id.title_back_btn)));
        // The number shows masked.
        assertTrue("the number, masked", shownAs(set.findViewById(R.id.phoneInput_codePg), "139****9078"));
        assertTrue("获取验证码", shownAs(set.findViewById(R.id.getCodeButtin_codePg), "获取验证码"));
        set.findViewById(R.id.getCodeButtin_codePg).performClick();
        // The toast confirms the server sent a code.
        assertTrue(app.waitFor(() -> "验证码已下发".equals(latestToast()), 5));
        EditText code = set.findViewById(R.id.codeInput_codePg);
        EditText password = set.findViewById(R.id.passwordInput_codePg);
        assertTrue("the code and password boxes and 确定", AppDriver.inWindow(code) && AppDriver.inWindow(password)
                && AppDriver.inWindow(set.findViewById(R.id.loginButton_codePg)) && laidOut(set.findViewById(R.id.loginButton_codePg), "确定"));
        // a wrong code is refused with the server's word, the one sent sets it
        String sent = app.server.users.codeOf(mobile);
        // The wrong code is whichever of 0000 and 1111 differs from the one sent.
        code.setText(sent.equals("0000") ? "1111" : "0000");
        password.setText("first9078");
        set.findViewById(R.id.loginButton_codePg).performClick();
        assertTrue(app.waitFor(() -> "验证码错误".equals(latestToast()), 5));
        // The refused attempt sets no password.
        assertNull(app.server.users.byMobile(mobile).password);
        code.setText(sent);
        set.findViewById(R.id.loginButton_codePg).performClick();
        assertTrue(app.waitFor(set::isFinishing, 5));
        assertEquals("设置新密码成功", latestToast());
        // The code that was sent sets the first password.
        assertEquals("first9078", app.server.users.byMobile(mobile).password);
    }

    @Test
    public void anAreaCodeChosenOnTheSignInPageIsTheNewNumbersArea() throws Exception {
        String mobile = "61234567";
        MainActivity main = app.startMain();
        app.tab(main, ME);
        Activity login = openLogin(main);
        TextView area = login.findViewById(R.id.area_code);
        assertTrue("+86 shows", shownAs(area, "+86"));
        area.performClick();
        Activity codes = app.follow(login);
        View screen = codes.getWindow().getDecorView();
        assertTrue("its title and back", laidOut(screen, "选择区号") && AppDriver.inWindow(codes.findViewById(R.id.ib_back)));
        View rows = codes.findViewById(R.id.rv_area_code);
        // The area list comes from the server, so the page waits for its rows.
        assertTrue("the server's areas", app.waitFor(() -> laidOut(rows, "中国香港") && laidOut(rows, "+852"), 5));
        clickable(AppDriver.findText(rows, "中国香港")).performClick();
        // Choosing an area finishes the page with the area as its result.
        assertTrue(codes.isFinishing());
        app.idle();
        // Android hands the page's result to the sign-in page that asked for it
        shadowOf(login).receiveResult(codes.getIntent(), shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        // The sign-in page was handed the area page's result code and intent through its shadow,
        // and now shows the chosen code.
        assertTrue("the sign-in page takes it", shownAs(area, "+852"));

        // the new number signs in under it
        signInWithTheServersCode(login, mobile);
        assertTrue(app.waitFor(() -> app.server.users.byMobile(mobile) != null, 5));
        // The new account's zone code is stored without the plus sign.
        assertEquals("852", app.server.users.byMobile(mobile).zoneCode);
    }

    @Test
    public void theSmartAlertListCancelsAStocksAlertWithALongPress() throws Exception {
        MainActivity main = signedIn("13800138001", "pass8001");
        Market.Stock maotai = app.server.market.find("600519", "1");
        main.moveNextActivity(AlertStockActivity.class, ActivityRequestFactory.createStockRequest(-1,
                String.valueOf(maotai.innerCode), maotai.code, maotai.name, maotai.market));
        Activity alert = app.follow(main);
        assertTrue(app.waitFor(() -> ((TextView) alert.findViewById(R.id.priceView)).getText().length() > 0, 5));
        ((SlipButton) alert.findViewById(R.id.risePriceSwitch)).setCheck(true);
        ((EditText) alert.findViewById(R.id.risePriceInput)).setText(Market.price(maotai, maotai.last() * 1.1));
        alert.findViewById(R.id.submitBtn).performClick();
        // An alert is set first, so the list has a row to cancel.
        assertTrue(app.waitFor(alert::isFinishing, 5));

        // as the price notices' settings button would open it (MsgNoticeActivity, relation 11, which no user reaches)
        Activity alerts = openSmartAlerts(main);
        View screen = alerts.getWindow().getDecorView();
        assertTrue("its title, back and 添加预警", laidOut(screen, "智能预警") && AppDriver.inWindow(alerts.findViewById(R.id.title_back_btn))
                && AppDriver.inWindow(alerts.findViewById(R.id.alert_add_layout)) && laidOut(screen, "添加预警"));
        ListView rows = list(alerts);
        // Rows in this list show the name with the code in round brackets.
        String name = maotai.name + "(" + maotai.code + ")";
        assertTrue("the stock", app.waitFor(() -> laidOut(rows, name), 5));
        View row = row(rows, name);
        // The long-press listener is called directly with the row; it asks for confirmation naming
        // the stock.
        rows.getOnItemLongClickListener().onItemLongClick(rows, row, rows.getPositionForView(row), 0);
        app.idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(laidOut(confirm.getWindow().getDecorView(), "是否取消" + maotai.name + "提醒?"));
        clickable(AppDriver.findText(confirm.getWindow().getDecorView(), "确定")).performClick();
        // Confirmed, the list empties and shows 暂未设置.
        assertTrue("暂未设置", app.waitFor(() -> laidOut(screen, "暂未设置"), 5));
        alerts.finish();
        app.idle();
        Activity again = openSmartAlerts(main);
        // Reopened, the list still shows 暂未设置, so the server dropped the alert and not only the
        // screen.
        assertTrue("the server dropped it", app.waitFor(() -> laidOut(again.getWindow().getDecorView(), "暂未设置"), 5));

        // 添加预警 opens the stock search
        again.findViewById(R.id.alert_add_layout).performClick();
        // 添加预警 opens the local stock search.
        assertEquals(LocalSearchActivity2.class, app.follow(again).getClass());
    }

    @Test
    public void theOfflineBarOpensThePageThatLeadsToTheNetworkSettings() throws Exception {
        MainActivity main = app.startMain();
        app.tab(main, ME);
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the connectivity broadcast makes the app show its offline bar.
        shadowOf(network).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.idle();
        TextView bar = AppDriver.findText(main.getWindow().getDecorView(), "网络连接不可用，请检查网络设置");
        assertTrue("the offline bar", AppDriver.inWindow(bar));
        clickable(bar).performClick();
        // Tapping the bar opens a page that explains the fault.
        Activity page = app.follow(main);
        View screen = page.getWindow().getDecorView();
        assertTrue("its title, back and words", laidOut(screen, "网络无法连接") && AppDriver.inWindow(page.findViewById(R.id.title_back_btn))
                && laidOut(screen, "网络连接不可用，请检查网络设置"));
        TextView settings = page.findViewById(R.id.tv_retry);
        assertTrue("网络设置 reads on its ground", shownAs(settings, "网络设置") && AppDriver.readable(settings));
        settings.performClick();
        // 网络设置 starts the system settings screen.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
        page.findViewById(R.id.title_back_btn).performClick();
        assertTrue("back closes it", page.isFinishing());
    }

    @Test
    public void theUserPageLabelsItsRowsAndChangesTheGender() throws Exception {
        MainActivity main = signedIn("13800138001", "pass8001");
        // as activity/main/fragment/MyTabFragment's 用户详情 row would open it (the program never creates that fragment)
        StockNavigator.moveToUserPage(67, UserSession.getUserId(), true);
        // The user page was started from main.
        Activity user = app.follow(main);
        View screen = user.getWindow().getDecorView();
        TextView gender = user.findViewById(R.id.gender_text);
        // The page waits for the server's gender before its labels are checked.
        assertTrue(app.waitFor(() -> "男".contentEquals(gender.getText()), 5));
        assertTrue("its title and back", laidOut(screen, "个人资料") && AppDriver.inWindow(user.findViewById(R.id.title_back_btn)));
        assertTrue("头像", laidOut(screen, "头像") && AppDriver.inWindow(user.findViewById(R.id.avatar_image)));
        // Each label and its value must both be laid out.
        for (String[] labelled : new String[][] {{"昵称", "股友8001"}, {"性别", "男"}, {"个人简介", "长期持有"}}) {
            assertTrue(labelled[0], laidOut(screen, labelled[0]) && laidOut(screen, labelled[1]));
        }
        user.findViewById(R.id.gender_layout).performClick();
        app.idle();
        // The gender picker is in the page's own views.
        TextView female = user.findViewById(R.id.female_text);
        assertTrue("女 shows", shownAs(female, "女") && AppDriver.readable(female));
        female.performClick();
        assertTrue(app.waitFor(() -> "女".contentEquals(gender.getText()), 5));
        // The server stores 女 as "1".
        assertEquals("1", app.server.users.byMobile("13800138001").gender);
    }

    // ---- the program's own ways in

    /** A login-gated tap of the My tab opens the login screen. */
    /** The message centre, from the My tab's chat icon (the quote tabs have their own). */
    private Activity openMessageCentre(MainActivity main) throws Exception {
        // chatIcon picks the My tab's icon; the quote tabs have their own.
        assertTrue("the chat icon shows", AppDriver.inWindow(chatIcon(main)));
        chatIcon(main).performClick();
        return app.follow(main);
    }

    /** On the sign-in page: the number, the agreement, 获取验证码, and the code the server sent it. */
    private void signInWithTheServersCode(Activity login, String mobile) {
        ((EditText) login.findViewById(R.id.phone_num_et)).setText(mobile);
        ((CheckBox) login.findViewById(R.id.image_agreement)).setChecked(true);
        login.findViewById(R.id.tv_left_verify).performClick();
        assertTrue(app.waitFor(() -> AppDriver.inWindow(login.findViewById(R.id.et_verify)), 5));
        // boxesInside and digitsRead check that the code boxes are drawn inside the field and
        // their digits are readable.
        assertTrue("the code's four boxes lie in the field", AppDriver.boxesInside(login.findViewById(R.id.et_verify)));
        assertTrue("its digits read on the boxes", AppDriver.digitsRead(login.findViewById(R.id.et_verify)));
        ((EditText) login.findViewById(R.id.et_verify)).setText(app.server.users.codeOf(mobile));
    }

    /** 智能预警, as the price notices' settings button would open it (no user reaches that button). */
    private Activity openSmartAlerts(MainActivity main) throws Exception {
        // A null request is enough for the alert list.
        main.moveNextActivity(MyAlertActivity.class, null);
        return app.follow(main);
    }

    private static View chatIcon(MainActivity main) {
        // The activity holds several chat icons; climbing from the My tab's settings icon to the
        // nearest ancestor holding one picks the My tab's own.
        View myTab = main.findViewById(R.id.iv_setting_icon);
        while (myTab.findViewById(R.id.iv_chat_icon) == null) myTab = (View) myTab.getParent();
        return myTab.findViewById(R.id.iv_chat_icon);
    }

    /** 我的消息 → 回复我的, signed in as the author of the posts that 港美通 replied to. */
    private Activity repliesToMe() throws Exception {
        // The replies are to posts by this user, so the user signs in first.
        Activity centre = openMessageCentre(signedIn("13800138001", "pass8001"));
        ListView rows = list(centre);
        assertTrue(app.waitFor(() -> row(rows, "回复我的") != null, 5));
        tapRow(rows, "回复我的");
        Activity replies = app.follow(centre);
        // Waiting for the newest reply's row means the list has loaded before the helper returns.
        assertTrue(app.waitFor(() -> row(list(replies), "交付量超预期，明天看开盘") != null, 5));
        return replies;
    }

    /** The newest reply's 回复: the page that writes a reply to its post. */
    private Activity reply(Activity replies) throws Exception {
        // The 回复 button inside the newest reply's row, not the row itself.
        View button = row(list(replies), "交付量超预期，明天看开盘").findViewById(R.id.reply_btn);
        assertTrue("its 回复 shows", shownAs(button, "回复"));
        button.performClick();
        Activity talk = app.follow(replies);
        assertTrue("the text box", AppDriver.inWindow(talk.findViewById(R.id.et_talk_comment)));
        return talk;
    }

    /** The title bar's 发表, shown and on. */
    private void send(Activity talk) {
        View button = talk.findViewById(R.id.talk_btn);
        // Checks 发表 shows and its button is enabled before tapping, then idles so the tap's work
        // runs.
        assertTrue("发表 shows", shownAs(talk.findViewById(R.id.talk_text), "发表") && AppDriver.inWindow(button) && button.isEnabled());
        button.performClick();
        app.idle();
    }

    /** A view inside the window that reads the given word. */
    private static boolean shownAs(View view, String word) {
        // A view that isn't a TextView never matches, whatever it shows.
        return view instanceof TextView && word.contentEquals(((TextView) view).getText()) && AppDriver.inWindow(view);
    }

    private static ListView list(Activity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.pull_listview)).getRefreshableView();
    }

    private Activity openLogin(MainActivity main) throws Exception {
        assertTrue("登录/注册 shows", shownAs(main.findViewById(R.id.tv_not_login), "登录/注册"));
        main.findViewById(R.id.tv_not_login).performClick();
        Activity login = app.follow(main);
        // openLogin first asserts the 登录/注册 link, so it also proves the user is signed out.
        assertEquals(LoginActivity.class, login.getClass());
        return login;
    }

    /** Signs a user in with the password through the login screen; answers the main screen on the My tab. */
    private MainActivity signedIn(String mobile, String password) throws Exception {
        MainActivity main = app.startMain();
        app.tab(main, ME);
        Activity login = openLogin(main);
        // signIn then closes the login page; the tab round trip below shows the signed-in user.
        app.signIn(login, mobile, password);
        app.tab(main, 0);
        app.tab(main, ME);
        // The name is the server's, so signedIn waits for it rather than for a fixed text.
        String name = app.server.users.byMobile(mobile).userName;
        assertTrue(app.waitFor(() -> AppDriver.findText(main.getWindow().getDecorView(), name) != null, 5));
        return main;
    }

    /** The tab colours of the Hong Kong derivatives screen, opened as the HK market list opens it. */
    private Set<Integer> tabColours(MainActivity main) throws Exception {
        // A new derivatives screen each call reads the skin active now; finishing it afterwards
        // keeps screens from piling up.
        main.moveNextActivity(HKStockDerivativesActivity.class, null);
        Activity screen = app.follow(main);
        Set<Integer> colours = new HashSet<>();
        collectColours(screen.findViewById(R.id.tab_segment), colours);
        screen.finish();
        return colours;
    }

    /** A colour of the night skin pack: the day value inverted, its alpha kept. */
    private static int inverted(int day) {
        // Keeps the alpha byte and replaces each colour channel by 255 minus itself: 0xFF336699
        // becomes 0xFFCC9966.
        return (day & 0xFF000000) | (0xFFFFFF - (day & 0xFFFFFF));
    }

    private static void collectColours(View view, Set<Integer> out) {
        // Every TextView under the root adds its current text colour, however deep it sits.
        if (view instanceof TextView) out.add(((TextView) view).getCurrentTextColor());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectColours(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The row of a list that shows the given text, or null. */
    private static View row(ListView list, String text) {
        // Only laid-out children count, so a row scrolled out of view gives null even when the
        // adapter has it.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.findText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * The position of the list's row that shows the given text, or -1: each row as its adapter
     * makes it.
     */
    private static int position(ListView list, String text) {
        // Each row is built anew with a null convertView, so rows out of view are found too; with
        // no adapter the answer is -1.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (AppDriver.texts(list.getAdapter().getView(i, null, list)).contains(text)) return i;
        }
        return -1;
    }

    /** Scrolls the list to the row that shows the given text; answers whether it is laid out then. */
    private boolean shown(ListView list, String text) {
        // Scrolls to the row first, then waits up to two seconds for it to be laid out.
        list.setSelection(position(list, text));
        return app.waitFor(() -> row(list, text) != null, 2);
    }

    /** Taps the row of a list that shows the given text. */
    private void tapRow(ListView list, String text) {
        int position = position(list, text);
        // A missing row fails the test, naming its text.
        assertTrue(text, position >= 0);
        // The click passes a view built by the adapter at that position, along with the list's own
        // id for it.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        app.idle();
    }

    /** A text under a view that is shown, laid out with a height and inside the window. */
    private static boolean laidOut(View root, String text) {
        TextView shown = root == null ? null : AppDriver.findText(root, text);
        // Null root or missing text gives false; otherwise the text must be shown, have a height
        // and a visible rectangle.
        return shown != null && shown.isShown() && shown.getHeight() > 0 && shown.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private static boolean shows(Activity screen, String text) {
        // Any text in the window counts, laid out or not.
        return AppDriver.texts(screen.getWindow().getDecorView()).contains(text);
    }

    private static View clickable(View view) {
        View v = view;
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        // A view with no clickable ancestor fails the test instead of returning null.
        assertNotNull("a tappable row", v);
        return v;
    }

    /** The text of the toast shown last (ToastTool shows its own view). */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast with text is read directly; one made with a custom view has no text, so the
        // first text of its view is used.
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        List<String> texts = AppDriver.texts(toast.getView());
        return texts.isEmpty() ? null : texts.get(0);
    }
}
