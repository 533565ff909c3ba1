package com.priroren.stock.data.manager;

import android.app.Activity;
import android.view.View;

/**
 * The chart and guide state of the stock detail screens ({@link ChartConfig}) under the names
 * those screens use.
 */
public class MarketStateManager extends ChartConfig {

    /** The chart mode of the detail screens (2 and 3 are the full-screen modes, 4 after leaving them). */
    public static int chartState;
    public static int marketStatus;
    public static int chartMode;
    /** Whether the K-line, the quote panel and the switch panel are open. */
    public static boolean klineOpen;
    public static boolean quoteOpen;
    public static boolean switchOpened;
    /** Whether the target (indicator) info panel shows. */
    public static boolean j;

    public static void showReverseGuide(View guideLayout, int marketJump, String market) {
        showGuideIfNeeded(guideLayout, marketJump, market);
    }

    public static void bindTargetGuide(View guideLayout, int marketJump, String market) {
        showGuideIfNeeded(guideLayout, marketJump, market);
    }

    public static void resetGuide(Activity activity, String market) {
        hideGuide(activity, market);
    }

    public static void hideTargetGuide(Activity activity, String market) {
        hideGuideView(activity, market);
    }

    /** Opens the course page of the chart entrance. */
    public static void showGuide(Activity activity, String market) {
        openMenuUrl();
    }

    public static void showTargetGuide(Activity activity, String market) {
        openMenuUrl();
    }

    public static void dismissTargetInfo() {
        j = false;
        guideDismissed = true;
    }

    public static void toggleTargetInfo() {
        j = !j;
    }
}
