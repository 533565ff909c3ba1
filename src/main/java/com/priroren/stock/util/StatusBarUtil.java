/*
 * Controls how the status bar looks: its cached height, dark or light text and icons,
 * transparency, full screen, and sizing views to fit under it. Dark text can be applied in three
 * ways: the MIUI extra window flag set through reflection, the Flyme meizuFlags field set through
 * reflection (plus the API 23 flag), or only the API 23 light-status-bar visibility flag.
 * trySetDarkMode probes these ways in order and records the first that works in the static
 * statusBarMode. Later dark and light calls in any activity then reuse that same way. Most public
 * methods at the end are aliases that route to setLightText, setDarkText, applySkinTextMode,
 * setTransparentStatusBar, or the view sizing helpers.
 */
package com.priroren.stock.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import com.priroren.stock.activity.pager.MyApplicationLike;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
    /**
     * Pixel height of the status bar, computed lazily. A value of -1 (not yet computed) or 0 makes
     * getStatusBarHeight compute it again.
     */
    private static int statusBarHeight = -1;

    /**
     * While this is -1, the fallback height comes from DisplayUtils.dpToPx. Once a caller sets it,
     * the fallback becomes 25 * scale rounded to the nearest pixel; for example, a scale of 2.75
     * gives (int)(68.75 + 0.5) = 69 px.
     */
    public static float scale = -1;

    /**
     * Which dark-text way worked: 0 not yet found, 1 MIUI, 2 Flyme, 3 API 23 flag. It is static,
     * so the result found for one activity applies to all later activities.
     */
    private static int statusBarMode = 0;

    /**
     * 设置为深色模式
     */
    public static boolean setFlymeDarkMode(Window window, boolean dark) {
        // Applies the API 23 visibility flag first and then tries the Flyme flag. The returned
        // value reflects only the reflective step, so this returns false when the fields are
        // absent even though the API 23 flag was applied.
        setMarshmallowDarkMode(window, dark);
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The dark flag is a static constant, so it is read with a null target; meizuFlags
                // is read from this window's layout params.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Sets or clears only the dark bit. For example, with value 0b0101 and bit 0b0010,
                // dark gives 0b0111 and light gives 0b0101.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed params must be written back to the window, or the new flag value has
                // no effect.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Dark uses SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark icons on a light bar. Light uses
     * LAYOUT_STABLE alone, which drops the light-bar flag. The window must draw its own bar
     * background, not a translucent one, for the flag to show. Always returns true.
     */
    @TargetApi(23)
    private static boolean setMarshmallowDarkMode(Window window, boolean dark) {

        View decor = window.getDecorView();
        int newVis; // only on 23 and later!
        if (dark) {
            newVis = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; // dark text for ActionBar items
        } else {
            newVis = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Adds back the layout and full-screen flags that are already on the decor view, so
        // changing the text colour does not undo an existing full-screen or immersive layout.
        decor.setSystemUiVisibility(buildSystemUiFlags(window, newVis));
        return true;
    }

    /**
     * 设置为深色模式
     */
    public static boolean setMiuiDarkMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // Any missing class, field or method ends in the catch block, so this returns
                // false on ROMs other than MIUI.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags takes a value and a mask. Dark passes the flag as both, which sets
                // it; light passes 0 with the flag as the mask, which clears only that bit.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    //状态栏黑色字体
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    //清除黑色字体
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }


    @TargetApi(23)
    private static int buildSystemUiFlags(Window window, int newVis) {
        // Copies six flags from the decor view's current visibility into newVis; each one is added
        // only if it is already fully set.
        newVis = addFlagIfSet(window, newVis, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        newVis = addFlagIfSet(window, newVis, View.SYSTEM_UI_FLAG_FULLSCREEN);
        newVis = addFlagIfSet(window, newVis, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        newVis = addFlagIfSet(window, newVis, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        newVis = addFlagIfSet(window, newVis, View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        newVis = addFlagIfSet(window, newVis, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        return newVis;
    }

    public static int getStatusBarHeight(Context context) {
        // Uses the cached height unless it is -1 or 0; a failed lookup is later replaced by a 25
        // dp fallback, so after one call the value is usually cached.
        if (statusBarHeight == -1 || statusBarHeight == 0) {
            initStatusBarHeight(context);
        }
        return statusBarHeight;
    }

    private static void initStatusBarHeight(Context context) {
        Class<?> localClass;
        Field field = null;
        Object object = null;
        try {
            // Reads the internal dimen resource id through reflection. The large variant is
            // preferred when RomUtils.hasLargeStatusBar says so, with status_bar_height as the
            // fallback. Errors are printed and swallowed.
            localClass = Class.forName("com.android.internal.R$dimen");
            object = localClass.newInstance();
            if (RomUtils.hasLargeStatusBar()) {
                try {
                    field = localClass.getField("status_bar_height_large");
                } catch (Throwable localNoSuchFieldException1) {
                    localNoSuchFieldException1.printStackTrace();
                }
            }
            if (field == null) {
                field = localClass.getField("status_bar_height");
            }
        } catch (Throwable e01) {
            e01.printStackTrace();
        }
        // If the class or field could not be found, the height keeps its previous value, and the
        // range checks below then replace it.
        if (null != field && null != object) {
            try {
                // The field holds a resource id, not a size. Its value is parsed from its string
                // form and then resolved to pixels.
                int i = Integer.parseInt(field.get(object).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(i);
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
        // On limited ROMs, anything above 25 dp becomes 25 dp. Elsewhere, values of 0 or less, or
        // above 50 dp, become 25 dp. Example: scale 3 gives (int)(75 + 0.5) = 75 px.
        if (RomUtils.limitsStatusBarHeight(context) && statusBarHeight > DisplayUtils.dpToPx(context, 25)) {
            // A caller-set scale takes priority over DisplayUtils.dpToPx when the 25 dp fallback
            // is computed.
            if (scale == -1) {
                statusBarHeight = DisplayUtils.dpToPx(context, 25);
            } else {
                statusBarHeight = (int) (25 * scale + 0.5f);
            }
        } else {
            if (statusBarHeight <= 0 || statusBarHeight > DisplayUtils.dpToPx(context, 50)) {
                if (scale == -1) {
                    statusBarHeight = DisplayUtils.dpToPx(context, 25);
                } else {
                    statusBarHeight = (int) (25 * scale + 0.5f);
                }
            }
        }
    }

    /**
     * 判断当前手机是否是深色模式手机
     */
    private static boolean isDarkModeRom() {
        // True when any of four RomUtils checks matches. It decides only whether the MIUI way is
        // tried before the Flyme way.
        return RomUtils.isMiuiRom() || RomUtils.isXiaomiBrand() || RomUtils.isXiaomiManufacturer() || RomUtils.isXiaomiModel();
    }

    /**
     * Adds flag to vis only if every bit of flag is already set in the decor view's visibility.
     * For example, if the existing flags are FULLSCREEN and LAYOUT_STABLE and the flag is
     * FULLSCREEN, it is added; otherwise vis is returned unchanged.
     */
    public static int addFlagIfSet(Window window, int vis, int flag) {
        int existingVis = window.getDecorView().getSystemUiVisibility();
        if ((existingVis & flag) == flag) {
            vis |= flag;
        }
        return vis;
    }

    public static boolean clearStatusBarDarkMode(Activity activity) {
        if (activity == null) {
            return false;
        }
        boolean result = true;
        // Mode 0 means dark text was never applied, so there is nothing to undo and the window is
        // left untouched. Otherwise the light setting uses the same way that set dark text, and a
        // mode outside 1 to 3 returns true.
        if (statusBarMode == 0) {
            return true;
        } else if (statusBarMode == 1) {
            result = setMiuiDarkMode(activity.getWindow(), false);
        } else if (statusBarMode == 2) {
            result = setFlymeDarkMode(activity.getWindow(), false);
        } else if (statusBarMode == 3) {
            result = setMarshmallowDarkMode(activity.getWindow(), false);
        }
        return result;
    }

    //设置全屏
    public static void setStatusBarOverlay(Window window, boolean overlay) {
        // Below API 19 nothing changes. Otherwise one of the two full-screen flags is added and
        // the other is cleared, so this method never leaves both set.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        if (overlay) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 尝试将当前状态栏设置为深色模式
     *
     * @return 是否设置成功
     */
    public static boolean trySetDarkMode(Activity activity) {
        if (activity == null) {
            return false;
        }
        boolean result = false;
        // RomUtils can exclude a ROM entirely; on such a ROM no way is tried and the mode is not
        // recorded.
        if (RomUtils.skipsStatusBarDarkMode()) {
            return false;
        }
        // Once a way has worked, it is reused without probing again.
        if (statusBarMode != 0) {
            result = setDarkModeByType(activity, statusBarMode);
        } else {
            if (Build.VERSION.SDK_INT >= 19) {
                // The probe order is MIUI (only on Xiaomi-like ROMs), then Flyme, then API 23. The
                // Flyme attempt also applies the API 23 flag even when it fails.
                if (isDarkModeRom() && setMiuiDarkMode(activity.getWindow(), true)) {
                    statusBarMode = 1;
                    result = true;
                } else if (setFlymeDarkMode(activity.getWindow(), true)) {
                    statusBarMode = 2;
                    result = true;
                } else if (Build.VERSION.SDK_INT >= 23) {
                    setMarshmallowDarkMode(activity.getWindow(), true);
                    statusBarMode = 3;
                    result = true;
                }
            }
        }
        return result;
    }

    private static boolean setDarkModeByType(Activity activity, @StatusBarType int type) {
        // A type outside 1 to 3 returns false without touching the window.
        if (type == 1) {
            return setMiuiDarkMode(activity.getWindow(), true);
        } else if (type == 2) {
            return setFlymeDarkMode(activity.getWindow(), true);
        } else if (type == 3) {
            return setMarshmallowDarkMode(activity.getWindow(), true);
        }
        return false;
    }

    public static void setStatusBarPadding(View mtoolbar, Context context) {
        // Below API 23 the view is left alone. Otherwise the top padding becomes the status bar
        // height and the view height becomes that plus 45 dp. For example, a 72 px bar at density
        // 3 gives a height of 72 + 135 = 207 px. The view must already have layout params.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        if (mtoolbar != null) {
            int topPadding = getStatusBarHeight(context);
            mtoolbar.setPadding(mtoolbar.getPaddingLeft(), topPadding, mtoolbar.getPaddingRight(), mtoolbar.getPaddingBottom());
            //更新toolbar的高度
            mtoolbar.getLayoutParams().height = topPadding + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, context.getResources().getDisplayMetrics());
        }
    }

    public static void setViewStatusBarHeight(View layout, Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        if (layout != null) {
            // Only the height is set, so the view acts as a spacer under the bar. It needs layout
            // params, and below API 23 it keeps its size.
            layout.getLayoutParams().height = getStatusBarHeight(context);
        }
    }

    public static void setStatusBarColor2(Activity activity, @ColorInt int color) {
        // Unlike setStatusBarColorFlags, this applies the given colour. It does so from API 21,
        // while the flag methods need API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public static void initStatusBar(Activity activity, View layout) {
        // The bar is first made transparent, then the optional spacer view is sized, then the text
        // mode is chosen: SKIN_MODE 1 gives light text, and any other value tries dark text. A
        // null layout is skipped by setViewStatusBarHeight.
        setTransparentStatusBar(activity);
        setViewStatusBarHeight(layout, activity);
        //设置消息栏为深色模式
        if (MyApplicationLike.SKIN_MODE == 1) {
            clearStatusBarDarkMode(activity);
        } else {
            StatusBarUtil.trySetDarkMode(activity);
        }
    }

    public static void setTransparentStatusBar(Activity activity) {
        setStatusBarColorFlags(activity, Color.TRANSPARENT);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarColorFlags(Activity activity, @ColorInt int color) {

        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        final Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Lets content draw under the status bar while keeping the layout stable. These flags
        // replace any earlier visibility flags on the decor view.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // supportsStatusBarColor always returns true, so on API 23 and later this branch always
        // runs.
        if (supportsStatusBarColor()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 始终设置为透明，color 参数不生效
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * @return <code>true</code> if device supports setting status/navigation
     * bars color.
     */
    public static boolean supportsStatusBarColor() {
        return true;
    }

    @Retention(RetentionPolicy.SOURCE)
    private @interface StatusBarType {
    }

    // ---- The same helpers under the names their callers use ----

    /** Light (white) status bar text and icons, for dark pages. */
    public static void setLightText(Activity activity) {
        // Light text is set by undoing whichever dark-text way was recorded; if none was recorded,
        // nothing changes.
        clearStatusBarDarkMode(activity);
    }

    /** Dark status bar text and icons, for light pages. */
    public static void setDarkText(Activity activity) {
        trySetDarkMode(activity);
    }

    /** Status bar text that fits the skin: light at night, dark by day. */
    public static void applySkinTextMode(Activity activity) {
        // Only SKIN_MODE 1 gives light text; every other value tries dark text.
        if (MyApplicationLike.SKIN_MODE == 1) {
            setLightText(activity);
        } else {
            setDarkText(activity);
        }
    }

    /** Sets the view's top padding to the status bar height. */
    public static void setStatusBarTopPadding(View view, Context context) {
        // Unlike setStatusBarPadding, this has no API check and leaves the view height unchanged,
        // so the content area shrinks by the bar height.
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * This method and the eight after it, through setNightMode, each call setLightText, which
     * clears dark-text mode whatever the method name says.
     */
    public static void setLightStatusBar(Activity activity) {
        setLightText(activity);
    }

    public static void setActivityLightText(Activity activity) {
        setLightText(activity);
    }

    public static void setDarkMode(Activity activity) {
        setLightText(activity);
    }

    public static void setStatusBarDarkMode(Activity activity) {
        setLightText(activity);
    }

    public static void applySkinStatusBar(Activity activity) {
        setLightText(activity);
    }

    public static void applyNightStyle(Activity activity) {
        setLightText(activity);
    }

    public static void setNightModeStatusBar(Activity activity) {
        setLightText(activity);
    }

    public static void setNightStatusBar(Activity activity) {
        setLightText(activity);
    }

    public static void setNightMode(Activity activity) {
        setLightText(activity);
    }

    /**
     * This method and the eight after it, through setDayMode, each call setDarkText, which tries
     * dark-text mode.
     */
    public static void setDarkStatusBar(Activity activity) {
        setDarkText(activity);
    }

    public static void setActivityDarkText(Activity activity) {
        setDarkText(activity);
    }

    public static void setLightMode(Activity activity) {
        setDarkText(activity);
    }

    public static void setStatusBarLightMode(Activity activity) {
        setDarkText(activity);
    }

    public static void applyDefaultStatusBar(Activity activity) {
        setDarkText(activity);
    }

    public static void applyDayStyle(Activity activity) {
        setDarkText(activity);
    }

    public static void setDayModeStatusBar(Activity activity) {
        setDarkText(activity);
    }

    public static void setDayStatusBar(Activity activity) {
        setDarkText(activity);
    }

    public static void setDayMode(Activity activity) {
        setDarkText(activity);
    }

    /**
     * This method and the ten after it, through updateStatusBar, each call applySkinTextMode,
     * which picks light or dark text from SKIN_MODE.
     */
    public static void applyStatusBarStyle(Activity activity) {
        applySkinTextMode(activity);
    }

    public static void applyStatusBar(Activity activity) {
        applySkinTextMode(activity);
    }

    public static void setStatusBarStyle(Activity activity) {
        applySkinTextMode(activity);
    }

    public static void setupStatusBar(Activity activity) {
        applySkinTextMode(activity);
    }

    public static void setStatusBarTextMode(Activity activity) {
        applySkinTextMode(activity);
    }

    public static void applyStatusBarMode(Activity activity) {
        applySkinTextMode(activity);
    }

    public static void adjustStatusBarText(Activity activity) {
        applySkinTextMode(activity);
    }

    public static void setStatusBar(Activity activity) {
        applySkinTextMode(activity);
    }

    public static void setStatusBarMode(Activity activity) {
        applySkinTextMode(activity);
    }

    public static void init(Activity activity) {
        applySkinTextMode(activity);
    }

    public static void updateStatusBar(Activity activity) {
        applySkinTextMode(activity);
    }

    public static void initStatusBar(Activity activity) {
        // Passes a null layout, so only transparency and the text mode are applied.
        initStatusBar(activity, null);
    }

    /**
     * This method and the eight after it, through enableImmersive, each call
     * setTransparentStatusBar, which does nothing below API 23.
     */
    public static void setImmersive(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void applyImmersiveStyle(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void applyImmersiveStatusBar(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void setTranslucent(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void setTranslucentStatus(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void setTransparent(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void setTranslucentStatusBar(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void setStatusBarTransparent(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void enableImmersive(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void setWindowLightText(Window window) {
        // Works on a bare window, so it uses only the API 23 flag, skips vendor hooks, and neither
        // reads nor updates statusBarMode.
        setMarshmallowDarkMode(window, false);
    }

    public static void setWindowDarkText(Window window) {
        setMarshmallowDarkMode(window, true);
    }

    public static void setColor(Activity activity, @ColorInt int color) {
        // Both colour aliases apply the colour from API 21 through setStatusBarColor2.
        setStatusBarColor2(activity, color);
    }

    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        setStatusBarColor2(activity, color);
    }

    public static void setFullScreen(Window window, boolean fullScreen) {
        // Both full-screen aliases call setStatusBarOverlay, which does nothing below API 19.
        setStatusBarOverlay(window, fullScreen);
    }

    public static void setFullscreen(Window window, boolean fullScreen) {
        setStatusBarOverlay(window, fullScreen);
    }

    public static int getBarHeight(Context context) {
        return getStatusBarHeight(context);
    }

    public static boolean isStatusBarSupported() {
        // These three checks share the API 23 threshold used by the sizing and transparency
        // methods.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isTransparentStatusBarSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static void fitStatusBarHeight(View view, Context context) {
        // This method and the thirteen after it, through fitTopView, each set the view height to
        // the status bar height; fitTopView takes its arguments in reverse order.
        setViewStatusBarHeight(view, context);
    }

    public static void setStatusBarPlaceholder(View view, Context context) {
        setViewStatusBarHeight(view, context);
    }

    public static void fitStatusBarView(View view, Context context) {
        setViewStatusBarHeight(view, context);
    }

    public static void setStatusBarHeight(View view, Context context) {
        setViewStatusBarHeight(view, context);
    }

    public static void fitStatusBarInsert(View view, Context context) {
        setViewStatusBarHeight(view, context);
    }

    public static void setStatusBarView(View view, Context context) {
        setViewStatusBarHeight(view, context);
    }

    public static void setStatusBarViewHeight(View view, Context context) {
        setViewStatusBarHeight(view, context);
    }

    public static void setStatusBarInsertHeight(View view, Context context) {
        setViewStatusBarHeight(view, context);
    }

    public static void setStatusBarSpace(View view, Context context) {
        setViewStatusBarHeight(view, context);
    }

    public static void fitStatusBar(View view, Context context) {
        setViewStatusBarHeight(view, context);
    }

    public static void setTopViewHeight(View view, Context context) {
        setViewStatusBarHeight(view, context);
    }

    public static void applyStatusBarReplace(View view, Context context) {
        setViewStatusBarHeight(view, context);
    }

    public static void applyTopView(View view, Context context) {
        setViewStatusBarHeight(view, context);
    }

    public static void fitTopView(Context context, View view) {
        setViewStatusBarHeight(view, context);
    }

    public static void applyStatusBarPadding(View view, Context context) {
        // These three set only the top padding, with no API check.
        setStatusBarTopPadding(view, context);
    }

    public static void fitStatusBarPadding(View view, Context context) {
        setStatusBarTopPadding(view, context);
    }

    public static void setPaddingForStatusBar(View view, Context context) {
        setStatusBarTopPadding(view, context);
    }

    public static void adjustTitleBar(View titleBar, Context context) {
        // Both title-bar aliases use setStatusBarPadding, which also adds 45 dp to the view
        // height.
        setStatusBarPadding(titleBar, context);
    }

    public static void fitTitleBar(View titleBar, Context context) {
        setStatusBarPadding(titleBar, context);
    }
}
