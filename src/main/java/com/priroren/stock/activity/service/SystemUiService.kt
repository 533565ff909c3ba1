/*
 * Handles status bar layout and appearance: it measures the status bar height once at
 * construction, makes the bar transparent, and switches its text between light and dark for an
 * activity or a window. The night-mode variant inverts the requested mode. The height is read
 * reflectively from a platform dimen resource, checked against dp limits, and kept in
 * statusBarHeight. applyStatusBarHeight sizes a view to that stored value, so a layout can reserve
 * space under a transparent bar. setTransparentStatusBar and applyStatusBarHeight do nothing below
 * API 23.
 */
package com.priroren.stock.activity.service

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.isDayMode
import com.priroren.stock.util.DisplayUtils
import com.priroren.stock.util.StatusBarUtil
import com.priroren.stock.util.RomUtils
import java.lang.reflect.Field

class SystemUiService:BaseStockActivity() {

    enum class StatusBarTextMode{
        Light,
        Dark
    }

    /**
     * Computed with getContext2() while the instance is being built, so the value is fixed for the
     * life of this object.
     */
    private val statusBarHeight:Int = computeStatusBarHeight(getContext2())

    /**
     * 计算状态栏高度。通过反射获取到系统资源ID，然后换取尺寸，最后再做适配。
     */
    private fun computeStatusBarHeight(context: Context): Int {
        var clazz: Class<*>? = null
        var obj: Any? = null
        var field: Field? = null
        try {
            // Any reflection failure leaves field or obj null, which skips the lookup and leaves
            // the height at 0 for the fallbacks below.
            clazz = Class.forName("com.android.internal.R\$dimen")
            obj = clazz.newInstance()
            try {
                // The large-variant field is tried first only when RomUtils reports it; if it is
                // missing, the standard field is used.
                if (RomUtils.hasLargeStatusBar()) {
                    try {
                        field = clazz.getField("status_bar_height_large")
                    } catch (th: Throwable) {
                        th.printStackTrace()
                    }
                }
                if (field == null) {
                    field = clazz.getField("status_bar_height")
                }
            } catch (th2: Throwable) {
            }
        } catch (th3: Throwable) {
        }

        var statusBarHeight = 0
        if (field != null && obj != null) {
            try {
                // The field holds a resource id, which is parsed from its string form and resolved
                // to pixels.
                val i11 = field[obj].toString().toInt()
                statusBarHeight = context.resources.getDimensionPixelSize(i11)
            } catch (th4: Throwable) {
                th4.printStackTrace()
                statusBarHeight = 0
            }
        }

        // On ROMs that limit the height, a reading above 25dp is capped at 25dp; when
        // StatusBarUtil.scale is set, 25 * scale is rounded instead, so a scale of 3.0 gives 75
        // pixels.
        if (RomUtils.limitsStatusBarHeight(context) && statusBarHeight > DisplayUtils.dpToPx(context, 25)) {
            statusBarHeight = if (StatusBarUtil.scale == -1f) {
                DisplayUtils.dpToPx(context, 25)
            } else {
                (25 * StatusBarUtil.scale + 0.5f).toInt()
            }
        } else if (statusBarHeight <= 0 || statusBarHeight > DisplayUtils.dpToPx(context, 50)) {
            // Otherwise a reading of 0 or less, or one above 50dp, is treated as invalid and
            // replaced the same way.
            statusBarHeight = if (StatusBarUtil.scale == -1f) {
                DisplayUtils.dpToPx(context, 25)
            } else {
                (25 * StatusBarUtil.scale + 0.5f).toInt()
            }
        }
        // Last fallback if the adjusted value is still not positive; for example a scale of 0
        // gives (0 + 0.5).toInt() = 0.
        var defaultApply = 25.getDp()
        return if (statusBarHeight > 0) statusBarHeight else defaultApply
    }

    /**
     * 设置状态栏为透明色。
     */
    fun setTransparentStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT < 23) return
        val window = activity.window
        // Lets the content lay out beneath the status bar, so the bar must be made transparent or
        // padded with applyStatusBarHeight.
        window.decorView.systemUiVisibility =View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (StatusBarUtil.isTransparentStatusBarSupported()) {
            // The translucent flag is cleared so that statusBarColor takes effect; this runs only
            // where StatusBarUtil reports support.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * 设置系统状态栏文字模式
     */
    fun setStatusBarTextMode(mode: StatusBarTextMode, act:Activity){
        when(mode){
            SystemUiService.StatusBarTextMode.Light->{
                StatusBarUtil.setActivityLightText(act)
            }
            SystemUiService.StatusBarTextMode.Dark->{
                StatusBarUtil.setActivityDarkText(act)
            }
        }
    }

    /**
     * 设置窗体的状态栏文字模式
     */
    fun setWindowStatusBarTextMode(mode: StatusBarTextMode,window: Window){
        when(mode){
            SystemUiService.StatusBarTextMode.Light->{
                StatusBarUtil.setWindowLightText(window)
            }
            SystemUiService.StatusBarTextMode.Dark->{
                StatusBarUtil.setWindowDarkText(window)
            }
        }
    }

    /**
     * In night mode the requested mode is swapped, so Light produces dark text.
     */
    fun setStatusBarTextModeByDayMode(mode: StatusBarTextMode,act:Activity){
        if (isDayMode()) {
            //日间模式：按传入的模式设置
            when(mode){
                SystemUiService.StatusBarTextMode.Light->{
                    StatusBarUtil.setActivityLightText(act)
                }
                SystemUiService.StatusBarTextMode.Dark->{
                    StatusBarUtil.setActivityDarkText(act)
                }
            }
        } else {
            //夜间模式：反转传入的模式
            when(mode){
                SystemUiService.StatusBarTextMode.Light->{
                    StatusBarUtil.setActivityDarkText(act)
                }
                SystemUiService.StatusBarTextMode.Dark->{
                    StatusBarUtil.setActivityLightText(act)
                }
            }
        }
    }

    fun applyStatusBarHeight(view:View){
        if (Build.VERSION.SDK_INT < 23) return
        // Writes into the view's existing layoutParams, so the view must already have them.
        view.layoutParams.height = statusBarHeight
    }

}
