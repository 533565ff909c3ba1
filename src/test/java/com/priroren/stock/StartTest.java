package com.priroren.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.Splash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stockserver.StockServer;

/**
 * The program's start, as the launcher runs it: the stand-in server, the manifest's Application,
 * Splash, then MainActivity with its tabs. It prints what each screen shows (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    // MainActivity's bottom tabs: quote, market, discovery, trade, me
    private static final int[] TABS = {2131300129, 2131300132, 2131300135, 2131300138, 2131300141};

    private StockServer server;

    @Before
    public void startServer() throws Exception {
        // The stand-in backend (stubs/server), at stock.server.url
        server = StockServer.start();
    }

    @After
    public void stopKoin() {
        server.stop();
        // A process starts the application once; Robolectric starts it for every test.
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void launcherOpensMainScreenAndEveryTab() throws Exception {
        assertTrue(MyApplicationLike.getInstance() != null);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class, launch).setup();
        print("Splash", splash.get().getWindow().getDecorView());
        // First start: the privacy clause shows, and the user agrees
        shadowOf(Looper.getMainLooper()).idle();
        Dialog clause = ShadowDialog.getLatestDialog();
        assertNotNull("the privacy clause shows", clause);
        print("privacy clause", clause.getWindow().getDecorView());
        clause.findViewById(R.id.btn_positive).performClick();
        Intent next = null;
        for (int second = 0; second < 30 && next == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull("Splash passes on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        for (int tab : TABS) {
            View button = main.get().findViewById(tab);
            if (button.getVisibility() != View.VISIBLE) continue;
            button.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = shownFragment(main.get());
            assertNotNull("a tab shows its fragment", shown);
            System.out.println("== tab " + main.get().getResources().getResourceEntryName(tab)
                    + ": " + shown.getClass().getSimpleName());
            print(shown.getClass().getSimpleName(), shown.getView());
        }

        // A screen that a tab starts: the quote tab's search opens the stock search
        main.get().findViewById(TABS[0]).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.get().findViewById(R.id.search_stock).performClick();
        Intent search = shadowOf(main.get()).getNextStartedActivity();
        assertNotNull("the quote tab's search starts a screen", search);
        ActivityController<?> opened = Robolectric.buildActivity(
                Class.forName(search.getComponent().getClassName()).asSubclass(android.app.Activity.class), search).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        print(search.getComponent().getShortClassName(), opened.get().getWindow().getDecorView());
    }

    private static Fragment shownFragment(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        print(root, 1);
    }

    private static void print(View view, int depth) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup && depth < 12) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), depth + 1);
        }
    }
}
