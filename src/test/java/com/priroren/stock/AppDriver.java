package com.priroren.stock;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.pager.Splash;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.login.onekey.OneKeyLoginManager;

import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import stockserver.StockServer;

/**
 * Runs the program as a user does, for the job tests: the stand-in server in this JVM, the
 * launcher's Splash with the privacy clause agreed, MainActivity, and the screens a tap starts.
 * As on Android, a screen that opens pauses and stops the one below it, and a screen that finishes
 * ends and brings the one below back (restarted and resumed) as the main thread runs.
 * close() ends every screen it opened, the session and the server.
 */
public final class AppDriver {

    // MainActivity's bottom tabs: quote, market, discovery, trade, me
    public static final int[] TABS = {2131300129, 2131300132, 2131300135, 2131300138, 2131300141};

    public final StockServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /** The screens that another one covers: paused and stopped. */
    private final Set<ActivityController<?>> covered = new HashSet<>();
    /** The MainActivity screens started signed out, whose splash wait runs (see endSplashWait). */
    private final List<ActivityController<?>> splashWaits = new ArrayList<>();

    public AppDriver() throws Exception {
        // A test starts as a process does: trading for real (a 模拟 screen sets ForeignTradeManager.tradeStatus to 1 for the process)
        com.priroren.stock.data.manager.ForeignTradeManager.tradeStatus = 0;
        server = StockServer.start();
    }

    /** The launcher's start: Splash, the privacy clause agreed, then MainActivity. */
    public MainActivity startMain() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Splash splash = open(Splash.class, launch);
        idle();
        Dialog clause = ShadowDialog.getLatestDialog();
        assertNotNull("the privacy clause shows", clause);
        View agree = clause.findViewById(R.id.btn_positive);
        assertTrue("the clause's agree button lies in the window", inWindow(agree));
        agree.performClick();
        // Splash passes on after its own timers and its start-time work off the main thread
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 30);
        assertNotNull("Splash passes on", next[0]);
        MainActivity main = open(MainActivity.class, next[0]);
        waitFor(() -> false, 2);
        return main;
    }

    /** Selects a bottom tab of MainActivity (0 quote ... 4 me). */
    public void tab(MainActivity main, int index) {
        View button = main.findViewById(TABS[index]);
        assertTrue("the bottom tab " + index + " lies in the window", inWindow(button));
        button.performClick();
        waitFor(() -> false, 2);
    }

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        settle();
        ActivityController<?> below = top();
        if (below != null) below.pause();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // Android starts a screen at its manifest's screenOrientation; Robolectric leaves it unset
        try {
            T screen = controller.get();
            screen.setRequestedOrientation(screen.getPackageManager().getActivityInfo(screen.getComponentName(), 0).screenOrientation);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        if (type == MainActivity.class && !UserSession.isLogin()) splashWaits.add(controller);
        controller.setup();
        if (below != null) {
            below.stop();
            covered.add(below);
        }
        opened.add(controller);
        return controller.get();
    }

    /**
     * Opens the screen that the given one starts, once the answers it waits for arrive (up to
     * 10 s); fails when it starts none. Robolectric keeps one list of started screens for the whole
     * app, and the sign-in starts MainActivity, with no extras, once its account info answers
     * (AccountSessionUtil), at times late: such a start that another one follows is not the screen
     * the tap opens, and is passed over.
     */
    public Activity follow(Activity from) throws ClassNotFoundException {
        idle();
        Intent next = nextStarted(from);
        while (next != null && MainActivity.class.getName().equals(next.getComponent().getClassName())
                && next.getExtras() == null) {
            Intent after = nextStarted(from);
            if (after == null) break;
            next = after;
        }
        assertNotNull(from.getClass().getSimpleName() + " starts a screen", next);
        Activity screen = open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        waitFor(() -> false, 1);
        return screen;
    }

    /** The next screen started, waiting up to 10 s for one; null when none starts. */
    private Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        BooleanSupplier started = () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null;
        if (!started.getAsBoolean()) waitFor(started, 10);
        return next[0];
    }

    /** 我的 → 登录/注册, then the sign-in page with the number and its password. */
    public void signIn(MainActivity main, String mobile, String password) throws ClassNotFoundException {
        tab(main, 4);
        assertTrue("登录/注册 in the window", inWindow(main.findViewById(R.id.tv_not_login)));
        main.findViewById(R.id.tv_not_login).performClick();
        signIn(follow(main), mobile, password);
    }

    /** Signs in on the sign-in page with a number and its password, as a user types them, and waits for the page to close. */
    public void signIn(Activity login, String mobile, String password) {
        View toPassword = login.findViewById(R.id.account_login_txt);
        assertTrue("账号密码登录 lies in the window", inWindow(toPassword));
        toPassword.performClick();
        idle(); // the bound clicks take one tap at a time (DebouncingOnClickListener)
        for (int id : new int[] {R.id.image_agreement, R.id.account_phone_num_et, R.id.account_phone_code_et, R.id.account_login_btn}) {
            assertTrue(login.getResources().getResourceEntryName(id) + " lies in the window", inWindow(login.findViewById(id)));
        }
        ((CheckBox) login.findViewById(R.id.image_agreement)).setChecked(true);
        ((EditText) login.findViewById(R.id.account_phone_num_et)).setText(mobile);
        ((EditText) login.findViewById(R.id.account_phone_code_et)).setText(password);
        login.findViewById(R.id.account_login_btn).performClick();
        assertTrue("signed in", waitFor(login::isFinishing, 5));
    }

    /** Runs the main thread's due work. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        settle();
    }

    /**
     * Lets the server's answers arrive: runs the main thread in steps of 100 ms (its clock and
     * real time alike) until the condition holds or the seconds are over; answers the condition.
     */
    public boolean waitFor(BooleanSupplier condition, double seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** The visible texts under a view, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The first visible TextView under a view whose text equals the given one, or null. */
    public static TextView findText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view under a view (itself included) of the given type, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * What the 320x470 screen shows of a view: it is shown, has a size, and some part of it lies
     * inside every parent and the window (getGlobalVisibleRect clips it through each of them).
     */
    public static boolean inWindow(View view) {
        if (view == null || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return false;
        Rect seen = new Rect();
        return view.getGlobalVisibleRect(seen) && !seen.isEmpty();
    }

    /**
     * A text that reads on its ground: the nearest opaque colour behind it within the screen's own
     * views (its background or a parent's; the window's ground under them does not count) and its
     * colour differ in luminance by a contrast ratio of 3 or more.
     */
    public static boolean readable(View text) {
        View ground = ground(text);
        return ground != null && contrast(((ColorDrawable) ground.getBackground()).getColor(), ((TextView) text).getCurrentTextColor()) >= 3;
    }

    /** The view, or the nearest parent within the screen's own views, whose background is an opaque colour; null where none is. */
    public static View ground(View view) {
        View ground = view;
        while (ground != null && !(ground.getBackground() instanceof ColorDrawable
                && Color.alpha(((ColorDrawable) ground.getBackground()).getColor()) == 255)) {
            ground = ground.getParent() instanceof View && ground.getId() != android.R.id.content ? (View) ground.getParent() : null;
        }
        return ground;
    }

    /**
     * The ground actually drawn under a view, as ../shared/contrast measures it: its window drawn (the
     * test runs in GraphicsMode NATIVE) and the commonest colour inside the view's part of the window.
     */
    public static int drawnGround(View view) {
        View root = view.getRootView();
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(frame));
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        seen.intersect(0, 0, root.getWidth(), root.getHeight());
        java.util.Map<Integer, Integer> counts = new java.util.HashMap<>();
        for (int y = seen.top; y < seen.bottom; y++) {
            for (int x = seen.left; x < seen.right; x++) counts.merge(frame.getPixel(x, y), 1, Integer::sum);
        }
        return java.util.Collections.max(counts.entrySet(), java.util.Map.Entry.comparingByValue()).getKey();
    }

    /** A text's contrast against the ground drawn under it, its colour laid over that ground (a translucent word blends in). */
    public static float drawnContrast(TextView text) {
        int ground = drawnGround(text);
        return contrast(ground, androidx.core.graphics.ColorUtils.compositeColors(text.getCurrentTextColor(), ground));
    }

    /** The contrast ratio of two colours: their luminances, each plus 0.05, the lighter over the darker. */
    public static float contrast(int one, int other) {
        float a = Color.luminance(one);
        float b = Color.luminance(other);
        return (Math.max(a, b) + 0.05f) / (Math.min(a, b) + 0.05f);
    }

    /** 我的's 换肤 → 日间模式 (main on 我的), its page closed again: the app in the day skin. */
    public void daySkin(MainActivity main) throws ClassNotFoundException {
        main.findViewById(R.id.iv_skin_icon).performClick();
        Activity skin = follow(main);
        skin.findViewById(R.id.cl_skin_light).performClick();
        waitFor(() -> false, 1);
        skin.finish();
        idle();
    }

    /** A SmartEditText's code boxes (the ones its onDraw paints) each lie inside the field, and the field wholly inside the window. */
    public static boolean boxesInside(View code) {
        Rect seen = new Rect();
        if (!code.getGlobalVisibleRect(seen) || seen.width() != code.getWidth() || seen.height() != code.getHeight()) return false;
        java.util.List<?> boxes = (java.util.List<?>) field(code, "rectangles");
        for (int i = 0; i < (int) field(code, "maxLength"); i++) {
            android.graphics.RectF box = (android.graphics.RectF) boxes.get(i);
            if (box.left < 0 || box.top < 0 || box.right > code.getWidth() || box.bottom > code.getHeight()) return false;
        }
        return true;
    }

    /** A SmartEditText's digits read 3:1 on the boxes it paints them in (onDraw paints both: no ColorDrawable lies under a digit). */
    public static boolean digitsRead(View code) {
        int box = ((android.graphics.Paint) field(code, "rectPaint")).getColor();
        return contrast(((android.graphics.Paint) field(code, "textPaint")).getColor(), box) >= 3;
    }

    private static Object field(View code, String name) {
        try {
            java.lang.reflect.Field field = code.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(code);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A view with the text under root lies in the window. */
    public static boolean onScreen(View root, String text) {
        return root != null && inWindow(findText(root, text));
    }

    /** Swipes each scroll view that holds a view, innermost first, until the view stands at its top. */
    public static void scrollTo(View view) {
        for (View p = view; p.getParent() instanceof android.view.ViewGroup; ) {
            p = (View) p.getParent();
            if (!(p instanceof androidx.core.widget.NestedScrollView || p instanceof android.widget.ScrollView)) continue;
            Rect r = new Rect(0, 0, view.getWidth(), view.getHeight());
            ((android.view.ViewGroup) p).offsetDescendantRectToMyCoords(view, r);
            p.scrollTo(0, r.top);
        }
    }

    /**
     * 我的 → 模拟交易 → 模拟教学, the fifth item of the signed-in user's simulated account (243's
     * itemlist): 玩转港美股 (PlayHKAndUSStockActivity), as a user reaches it.
     */
    public Activity playHKAndUS(MainActivity main) throws ClassNotFoundException {
        Activity account = simulatedAccount(main);
        View screen = account.getWindow().getDecorView();
        assertTrue("模拟教学 on the account: " + texts(screen), waitFor(() -> onScreen(screen, "模拟教学"), 10));
        tapText(screen, "模拟教学");
        return follow(account);
    }

    /** 我的 → 模拟交易: the signed-in user's simulated account. */
    public Activity simulatedAccount(MainActivity main) throws ClassNotFoundException {
        tab(main, 4);
        TextView item = findText(main.getWindow().getDecorView(), "模拟交易");
        assertNotNull("模拟交易 on 我的", item);
        scrollTo(item);
        tapText(main.getWindow().getDecorView(), "模拟交易");
        return follow(main);
    }

    /** 玩转港美股's 日内融 icon: the day-trade home (MarketDayTradeActivity). */
    public Activity dayTradeHome(Activity play) throws ClassNotFoundException {
        View page = play.getWindow().getDecorView();
        assertTrue("日内融 on 玩转港美股", waitFor(() -> onScreen(page, "日内融"), 10));
        tapText(page, "日内融");
        return follow(play);
    }

    /** Taps the view that shows the text, or the row around it that takes the tap. */
    public static void tapText(View root, String text) {
        View view = findText(root, text);
        assertTrue(text + " lies in the window", inWindow(view));
        while (view != null && !view.hasOnClickListeners()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        assertNotNull(text + " takes a tap", view);
        view.performClick();
    }

    /** Ends every screen opened here, newest first, and the server. */
    public void close() {
        try {
            // The answers that arrived reach their screens before these close; later ones go with the test
            idle();
            for (ActivityController<?> controller : splashWaits) {
                assertTrue("MainActivity's splash wait ends", endSplashWait((MainActivity) controller.get()));
            }
            for (int i = opened.size() - 1; i >= 0; i--) {
                ActivityController<?> controller = opened.get(i);
                if (controller.get().isDestroyed()) continue;
                if (covered.remove(controller)) controller.destroy();
                else controller.pause().stop().destroy();
            }
        } finally {
            // A process keeps its session in UserSession's statics, which outlive Robolectric's
            // application: the next test starts signed out
            UserSession.logoutAndClearData(RuntimeEnvironment.getApplication());
            server.stop();
            // A process starts the application once; Robolectric starts it for every test.
            DefaultContextExtKt.stopKoin();
            // ActivityHelper, set up once a process, would keep this application's database
            try {
                java.lang.reflect.Field helper = com.priroren.stock.db.helper.ActivityHelper.class.getDeclaredField("instance");
                helper.setAccessible(true);
                helper.set(null, null);
                // FileProvider keeps an authority's roots once a process; Robolectric gives each test new storage directories
                java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
                roots.setAccessible(true);
                ((java.util.Map<?, ?>) roots.get(null)).clear();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * MainActivity, started signed out, waits on a thread of its own (waitSplashTask) until the
     * one-key login reports in OneKeyLoginManager's flags, then hides its splash and shuts that
     * thread's executor down; the stand-in's one-key login is never started here, and a process's
     * end would end the thread. The flags report, and the main thread runs until the executor is
     * shut down, so that no such wait spins on through the next tests. Answers whether it was.
     */
    public static boolean endSplashWait(MainActivity main) {
        OneKeyLoginManager.hasAuthorized = true;
        OneKeyLoginManager.authPageOpened = true;
        java.util.concurrent.ExecutorService executor;
        try {
            java.lang.reflect.Field field = MainActivity.class.getDeclaredField("singleExecutor");
            field.setAccessible(true);
            executor = (java.util.concurrent.ExecutorService) field.get(main);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        long end = System.currentTimeMillis() + 10_000;
        while (!executor.isShutdown() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return executor.isShutdown();
    }

    /** The newest screen opened here that is neither finishing nor ended, or null. */
    private ActivityController<?> top() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            Activity screen = opened.get(i).get();
            if (!screen.isFinishing() && !screen.isDestroyed()) return opened.get(i);
        }
        return null;
    }

    /**
     * Ends the screens that finished, newest first; one that was on top pauses, the screen below
     * it comes back (restarted and resumed), then it stops and is destroyed.
     */
    private void settle() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = opened.get(i);
            if (!controller.get().isFinishing() || controller.get().isDestroyed()) continue;
            if (covered.remove(controller)) {
                controller.destroy();
                continue;
            }
            controller.pause();
            ActivityController<?> below = top();
            if (below != null && covered.remove(below)) below.restart().resume();
            controller.stop().destroy();
        }
        ActivityController<?> top = top();
        if (top != null) settlePagers(top.get().getWindow().getDecorView());
    }

    /**
     * A tab tap moves a ViewPager by a smooth scroll that drawing advances; nothing draws here, so
     * each pager takes the scroll's next step as the clock moves on, until it settles on its page.
     */
    private static void settlePagers(View view) {
        if (view instanceof ViewPager) view.computeScroll();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) settlePagers(group.getChildAt(i));
        }
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
