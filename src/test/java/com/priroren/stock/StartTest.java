/*
 * Drives the app's start-up through an AppDriver, which each test builds in @Before and closes in
 * @After. One test walks MainActivity's bottom tabs: it checks each visible tab button, checks and
 * prints the fragment the tab shows, then opens the stock search from the quote tab. The other two
 * follow Splash with the privacy clause declined, and NewbieGuideActivity with no guide data. Each
 * checks that MainActivity is the next activity started and that the first screen is finishing.
 * shownFragment and both print methods only read the fragment manager and the view tree.
 */
package com.priroren.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.NewbieGuideActivity;
import com.priroren.stock.activity.pager.Splash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start, as the launcher runs it (AppDriver): the stand-in server, the manifest's
 * Application, Splash with the privacy clause agreed, then MainActivity with its tabs. It prints
 * what each tab and the stock search show (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
    }

    @After
    public void close() {
        app.close();
    }

    @Test
    public void launcherOpensMainScreenAndEveryTab() throws Exception {
        // The application object must exist before MainActivity is started; a null instance fails
        // here.
        assertTrue(MyApplicationLike.getInstance() != null);
        MainActivity main = app.startMain();
        // Walks AppDriver.TABS in array order, passing each index i on to app.tab.
        for (int i = 0; i < AppDriver.TABS.length; i++) {
            View button = main.findViewById(AppDriver.TABS[i]);
            // Tabs hidden for this user are skipped. A visible tab must both lie in the window and
            // carry some text.
            if (button.getVisibility() != View.VISIBLE) continue;
            assertTrue("the bottom tab " + i + " lies in the window with its word",
                    AppDriver.inWindow(button) && !AppDriver.texts(button).isEmpty());
            // Selecting the tab comes before reading the shown fragment, so the fragment found
            // belongs to this tab.
            app.tab(main, i);
            // The first added, non-hidden fragment in the manager's list, or null when none is
            // shown.
            Fragment shown = shownFragment(main);
            assertNotNull("a tab shows its fragment", shown);
            // getResourceEntryName turns the tab button's numeric id into its resource name for
            // the printout.
            System.out.println("== tab " + main.getResources().getResourceEntryName(AppDriver.TABS[i])
                    + ": " + shown.getClass().getSimpleName());
            // getView may be null for a fragment without a view; print then writes only the title
            // line.
            print(shown.getClass().getSimpleName(), shown.getView());
        }

        // A screen that a tab starts: the quote tab's search opens the stock search
        app.tab(main, 0);
        assertTrue("the quote tab's search bar", AppDriver.inWindow(main.findViewById(R.id.search_stock)));
        // The click is performed only after the check above proves search_stock lies in the window
        // on the quote tab.
        main.findViewById(R.id.search_stock).performClick();
        // follow hands back the activity that the click started from main.
        Activity search = app.follow(main);
        print(search.getClass().getSimpleName(), search.getWindow().getDecorView());
    }

    @Test
    public void browsingOnlyOpensMainScreenAndClosesTheSplash() throws Exception {
        // Splash is opened the way the launcher opens it, with ACTION_MAIN and the launcher
        // category.
        Splash splash = app.open(Splash.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        app.idle();
        // After idling, the latest dialog is taken as the privacy clause; the assertion fails if
        // no dialog was shown.
        Dialog clause = ShadowDialog.getLatestDialog();
        assertNotNull("the privacy clause shows", clause);
        // 不同意, then 仅浏览
        clause.findViewById(R.id.btn_negative).performClick();
        clause.findViewById(R.id.btn_negative).performClick();
        app.idle();
        // getNextStartedActivity removes the intent it returns, so the started activity can be
        // read only once.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the main screen opens", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing is already true once finish() has been called, before the activity is
        // destroyed.
        assertTrue("the splash closes behind it", splash.isFinishing());
    }

    /** The welcome guide without guide data: it goes on to the main screen, once, and closes behind it. */
    @Test
    public void guideWithoutItsDataOpensTheMainScreenOnceAndCloses() throws Exception {
        // The intent carries only the boolean extra "boo" set to true; the guide receives no guide
        // data.
        Activity guide = app.open(NewbieGuideActivity.class, new Intent().putExtra("boo", true));
        app.idle();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertNotNull("the main screen opens", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The first call consumed the MainActivity intent, so a second started activity would show
        // up here as non-null.
        assertNull("one main screen", shadowOf(guide).getNextStartedActivity());
        assertTrue("the guide closes behind it", guide.isFinishing());
    }

    /**
     * Returns the first fragment in the manager's list that is added and not hidden, or null.
     */
    private static Fragment shownFragment(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }

    /**
     * Prints a title line, then the visible tree under root, starting at depth 1.
     */
    private static void print(String title, View root) {
        System.out.println("== " + title);
        print(root, 1);
    }

    private static void print(View view, int depth) {
        // An invisible or gone view ends the walk for its whole subtree, so hidden children never
        // print; a null root prints nothing.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder();
        // Two spaces per depth level, so a line at depth 3 begins with six spaces.
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids with no resource entry, such as generated ones, throw NotFoundException
                // here.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                // The raw numeric id is printed in place of the missing entry name.
                line.append(" #").append(view.getId());
            }
        }
        // Only non-empty text is quoted, so blank TextViews print as a bare class name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        // Recursion stops at depth 12: a group at that depth prints, but its children do not.
        if (view instanceof ViewGroup && depth < 12) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), depth + 1);
        }
    }
}
