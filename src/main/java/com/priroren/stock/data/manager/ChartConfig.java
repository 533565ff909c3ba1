/*
 * Holds chart settings as static, mutable state shared by the stock screens: indicator names,
 * per-indicator parameter maps, guide and animation flags, and the entrance type. initParams must
 * run before the maps are read; it refills them and reads a stored preference to preset the
 * animation flags. The guide helpers show the chart-time guide view at most once, only for
 * mainland markets and entrance type 2, by reading and writing a stored preference flag. clearData
 * resets the per-screen flags, and openMenuUrl picks a web page from menuList by entrance type and
 * course id.
 */
package com.priroren.stock.data.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.EntranceData;
import com.priroren.stock.image.basic.StockQuoteFormatter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartConfig {

    /**
     * Chooses the course id openMenuUrl looks for (3 or 2), and only the value 2 lets
     * showGuideIfNeeded show the guide; the starting value 4 matches neither.
     */
    public static int entranceType = 4;

    public static int chartType = 0;

    /** 指标名称列表 */
    public static final String[] indicatorNames = {
            "MA(均线)",
            "BOLL(布林通道)",
            "VOL(成交量)",
            "MACD(移动平均线)",
            "KDJ(随机指标)",
            "RSI(相对强弱指标)",
            "BIAS(乖离率)",
            "CCI(顺势指标)"
    };

    /**
     * Built by initParams with one pair of strings for each default parameter of the same key: key
     * 5 has three pairs for its three defaults 12, 26 and 9, and key 9 has one pair for 14.
     */
    public static Map<Integer, String[][]> paramTable = new HashMap<>();

    /**
     * Filled from fillDefaultParams, which builds new arrays on each call, so edits to
     * cachedParams arrays never reach these defaults.
     */
    public static Map<Integer, String[]> defaultParams = new HashMap<>();

    public static Map<Integer, String[]> cachedParams = new HashMap<>();

    /**
     * Only keys 1, 5 and 9 get labels, with one label per default parameter; a lookup for any
     * other key returns null.
     */
    public static Map<Integer, String[]> labelMap = new HashMap<>();

    public static boolean guideShown = false;

    public static boolean guideDismissed = false;

    public static boolean animationPlayed = false;

    private static List<EntranceData.Menu> menuList;

    /**
     * 初始化所有参数（二维数组 + 默认值 + 标签映射）
     */
    public static void initParams(Context context) {
        // 填充 defaultParams 和 cachedParams
        if (defaultParams == null) {
            // The maps are public and non-final, so each one is rebuilt here if something else has
            // set it to null.
            defaultParams = new HashMap<>();
        }
        // Clearing before the refill makes every call reset edited values back to the defaults
        // instead of merging them.
        defaultParams.clear();
        fillDefaultParams(defaultParams);

        if (cachedParams == null) {
            cachedParams = new HashMap<>();
        }
        cachedParams.clear();
        // A second fill gives cachedParams its own arrays, separate from those in defaultParams.
        fillDefaultParams(cachedParams);

        // paramTable 单独赋值（二维数组）
        if (paramTable == null) {
            paramTable = new HashMap<>();
        }
        paramTable.clear();

        // Keys 0, 1 and 5 to 9 match the keys used in fillDefaultParams.
        String[][] m0 = {{"1", "240"}, {"1", "240"}, {"1", "240"}};
        String[][] m1 = {{"5", "100"}, {"1", " 10"}};
        String[][] m5 = {{"5 ", "40"}, {"10", "100"}, {"2 ", "40"}};
        String[][] m6 = {{"1", "100"}, {"2", " 40"}, {"2", " 40"}};
        String[][] m7 = {{"2", "100"}, {"2", "100"}, {"2", "100"}};
        String[][] m8 = {{"2", "100"}, {"2", "100"}, {"2", "100"}};
        String[][] m9 = {{"2", "100"}};
        paramTable.put(0, m0);
        paramTable.put(1, m1);
        paramTable.put(5, m5);
        paramTable.put(6, m6);
        paramTable.put(7, m7);
        paramTable.put(8, m8);
        paramTable.put(9, m9);

        // 标签映射
        if (labelMap == null) {
            labelMap = new HashMap<>();
        }
        labelMap.clear();

        // Keys 1, 5 and 9 receive two, three and one labels, matching their two, three and one
        // default values.
        String[] lBoll = {"标准差", "宽度    "};
        String[] lMacd = {"短期", "长期", "  M   "};
        String[] lRsi = {"N "};
        labelMap.put(1, lBoll);
        labelMap.put(5, lMacd);
        labelMap.put(9, lRsi);

        // 检查市场动画配置
        checkMarketAnimation(context);
    }

    private static void fillDefaultParams(Map<Integer, String[]> target) {
        String[] b0 = {"5", "10", "20"};
        String[] b1 = {"26", "2"};
        String[] b5 = {"12", "26", "9"};
        String[] b6 = {"9", "3", "3"};
        String[] b7 = {"6", "12", "24"};
        String[] b8 = {"6", "12", "24"};
        String[] b9 = {"14"};
        target.put(0, b0);
        target.put(1, b1);
        target.put(5, b5);
        target.put(6, b6);
        target.put(7, b7);
        target.put(8, b8);
        target.put(9, b9);
    }

    private static void checkMarketAnimation(Context context) {
        // A stored value of 0 sets both flags to true; any other value leaves them as they already
        // were.
        int animationStatus = PreferenceStore.getInitValue(context, "market_image_animation");
        if (animationStatus == 0) {
            guideShown = true;
            animationPlayed = true;
        }
    }

    // ==================== 工具方法 ====================

    public static void hideGuideView(Activity activity, String market) {
        // For mainland markets the guide view is left alone; for every other market it is hidden.
        if (StockMarketUtil.isMainlandType(market)) {
            return;
        }
        View view = activity.findViewById(R.id.ll_chart_time_item);
        hideView(view);
    }

    public static void openMenuUrl() {
        if (menuList == null) {
            return;
        }
        String url = null;
        // Stops at the first menu whose course id fits the entrance type. If the entrance type is
        // neither 3 nor 2, no menu matches, url stays null, and nothing opens.
        for (EntranceData.Menu menu : menuList) {
            if (entranceType == 3) {
                if (4361 == menu.getCourseid()) {
                    url = menu.getUrl();
                    break;
                }
            } else if (entranceType == 2) {
                if (4384 == menu.getCourseid()) {
                    url = menu.getUrl();
                    break;
                }
            }
        }
        if (url == null) {
            return;
        }
        ScreenRouter.openWebUrl(url);
    }

    public static void hideView(View detailChartGuideLayout) {
        if (detailChartGuideLayout != null) {
            detailChartGuideLayout.setVisibility(View.GONE);
        }
    }

    public static void hideGuide(Activity activity, String market) {
        View detailChartGuideLayout = activity.findViewById(R.id.ll_chart_time_item);
        if (detailChartGuideLayout != null) {
            detailChartGuideLayout.setVisibility(View.GONE);
            // The view is hidden for every market, but the value 1 is saved under the guide key
            // only for mainland markets. After that, showGuideIfNeeded sees a non-zero value and
            // keeps the view gone.
            if (!StockMarketUtil.isMainlandType(market)) {
                return;
            }
            PreferenceStore.saveInitValue(activity, "TARGET_QQDD_GUIDE", 1);
        }
    }

    public static void showGuideIfNeeded(View detailChartGuideLayout, int marketJump, String market) {
        if (!StockMarketUtil.isMainlandType(market)) {
            return;
        }
        // The view is shown only when all three checks pass: the stored flag is still 0,
        // mapToBucket(marketJump) returns 1, and entranceType is 2. For example, once hideGuide
        // has saved 1, the view is set to GONE. The layout must be non-null because its context is
        // read here.
        boolean needShow = PreferenceStore.getInitValue(
                detailChartGuideLayout.getContext(), "TARGET_QQDD_GUIDE") == 0
                && StockQuoteFormatter.mapToBucket(marketJump) == 1
                && entranceType == 2;
        if (needShow) {
            detailChartGuideLayout.setVisibility(View.VISIBLE);
        } else {
            detailChartGuideLayout.setVisibility(View.GONE);
        }
    }

    // ---- the chart state under the names the stock detail screens use

    /** The indicator panel type (2 and 3 are the full-screen ones). */
    public static int indicatorType;
    public static boolean indicatorSwitched;
    public static boolean isLandscape;
    public static boolean isGuideDismissed;

    /** Forgets the per-screen guide state when a detail screen closes. */
    public static void clearData() {
        // Only the flags are reset here; indicatorType, isLandscape, entranceType and the
        // parameter maps keep their values.
        guideShown = false;
        guideDismissed = false;
        isGuideDismissed = false;
        animationPlayed = false;
        indicatorSwitched = false;
    }

    /**
     * Passes straight through to showGuideIfNeeded, so non-mainland markets leave the layout's
     * visibility unchanged.
     */
    public static void updateExtraLayout(View extraLayout, int marketJump, String market) {
        showGuideIfNeeded(extraLayout, marketJump, market);
    }

    public static void resetExtraLayout(Activity activity, String market) {
        hideGuide(activity, market);
    }

    /** Opens the course page that unlocks the paid indicators. */
    public static void showVipDialog(Activity activity, String market) {
        // Opens a page only when menuList holds a menu whose course id fits the current
        // entranceType.
        openMenuUrl();
    }
}
