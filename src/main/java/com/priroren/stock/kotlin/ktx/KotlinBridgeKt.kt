/*
 * Gathers static helpers, marked @JvmStatic so Java can call them, for drawing red lines and black
 * rectangles on a Canvas, turning exceptions and stacks into strings, adjusting views, building
 * skin-coloured rounded drawables and styled alert text, showing a centred toast and building
 * file-picker intents. The three alert-text setters each map their entity list to key/value string
 * pairs and then hand the list to setAlertText, which builds the styled text. The only shared
 * state is defaultPaint; every drawing method makes a new Paint on each call. toastCenter and
 * setAlertText read a Context through ServiceLocator.inject.
 */
package com.priroren.stock.kotlin.ktx

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.tabs.TabLayout
import com.priroren.stock.R
import com.priroren.stock.activity.pager.ThirdLoginToBindMobileActivity
import com.priroren.stock.activity.viewmodel.YlAccountViewModel
import com.priroren.stock.data.entity.HKStockData
import com.priroren.stock.data.entity.HSHKAHStockData
import com.priroren.stock.data.entity.HSHKStockAHData
import com.priroren.stock.data.entity.StockImageEntity
import com.priroren.stock.databinding.CustomToast2Binding
import com.priroren.stock.util.LiveEventBus
import com.priroren.stock.util.MessageEvent

import app.json.toJson

import com.priroren.stock.di.ServiceLocator

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

object KotlinBridgeKt {

    private val defaultPaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        textSize = 7f.dp
    }

    /**
     * The lazy delegate is read in the return statement, so IocJavaBridge.viewModel runs during
     * this call.
     */
    inline fun <reified T : ViewModel> test(clazz: Class<T>, owner: ViewModelStoreOwner): T {
        val model: T by lazy { com.priroren.stock.data.manager.IocJavaBridge.viewModel(clazz, owner) }
        return model
    }

    @JvmStatic
    fun drawLine(canvas: Canvas, orientation: LineOrientation, position: Float) = Paint().apply {
        color = Color.RED
    }.let {
        when (orientation) {
            LineOrientation.Horizontal -> canvas.drawLine(0f, position, 2000f, position, it)
            LineOrientation.Vetical -> canvas.drawLine(position, 0f, position, 2000f, it)
        }
    }

    fun testSelect() {
        StateListDrawable()
        val states = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(android.R.attr.state_selected), intArrayOf())
        val colors = intArrayOf(Color.BLACK, Color.BLUE, Color.GRAY)
        val colorStateList = ColorStateList(states, colors)
        TextView(getApp()).apply {
            setTextColor(colorStateList)
        }

    }

    @JvmStatic
    fun ex(ex: Exception): String {
        val sb = StringBuilder()
        sb.append("ex:${ex.message}\n")
        for (element in ex.stackTrace) {
            sb.append("${element.className}.${element.methodName}() ${element.lineNumber}\n")
        }
        return sb.toString()
    }

    @JvmStatic
    fun addr(obj: Any?): Int = obj?.getAddr() ?: 0

    @JvmStatic
    val stack: String get() = RuntimeException().getStackString()

    @JvmStatic
    fun isVisible(view: View?) = view?.visibility == View.VISIBLE

    @JvmStatic
    fun setVisible(view: View?, boolean: Boolean) {
        view?.setVisible(boolean)
    }

    @JvmStatic
    fun printStack(boolean: Boolean = true): String {
        val exception = RuntimeException()
        if (boolean) log(exception.getStackString().toString())
        return exception.getStackString()
    }

    @JvmStatic
    fun drawBlackRect(canvas: Canvas, rect: Rect) {
        drawBlackRect(canvas, rect.left, rect.top, rect.right, rect.bottom)
    }

    @JvmStatic
    fun drawBlackRect(canvas: Canvas, rect: RectF) {
        val intRect = Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
        drawBlackRect(canvas, intRect)
    }

    @JvmStatic
    fun drawBlackRect(canvas: Canvas, l0: Int, t0: Int, r0: Int? = null, b0: Int? = null) {
        val rect = Rect(l0, t0, r0 ?: (l0 + 100), b0 ?: (t0 + 100))
        Log.d("meee", "rect:$rect")
        Paint().apply {
            color = Color.BLACK
        }.let {
            canvas.drawRect(rect, it)
        }
    }

    @JvmStatic
    fun getPackageName(): String = getApp().packageName

    @JvmStatic
    fun liveEvent(act: ThirdLoginToBindMobileActivity, block: (String) -> Unit) {
        // The activity is the lifecycle owner with minimum state CREATED, and only the event's
        // message string reaches block.
        LiveEventBus.observe(act, MessageEvent::class.java, Lifecycle.State.CREATED) {
            block(it.message)
        }
    }

    @JvmStatic
    fun logInCanvas(canvas: Canvas, message: String) {
    }

    @JvmStatic
    fun logEx(ex: Exception): String {
        log(ex.getStackString().toString())
        return ex.getStackString()
    }

    @JvmStatic
    fun throwOnDebug(ex: Exception) {

    }

    @JvmStatic
    fun doubleString2Long(d: String, factor: Int = 1000): Long {
        return d.toDouble().times(factor).toLong()
    }

    @JvmStatic
    fun dp(int: Int) = int.dp

    @JvmStatic
    fun dp(float: Float) = float.dp

    @JvmStatic
    fun getFinanceNoticeBg(context: Context): Drawable =
        rectangleDrawable(context.getSkinColor(R.color.T15).withAlpha(0.08f), 4f.dp)

    @JvmStatic
    fun getSkinColorFromAttr(attr: TypedArray, attrInt: Int, index: Int): Int {
        val resourceId = attr.getResourceId(index, -1)
        return if (resourceId == -1) attrInt else skinColor(resourceId)
    }

    @JvmStatic
    fun rectangleDrawable(color: Int, r: Float): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = r.dp
        setColor(color)
    }

    @JvmStatic
    fun createRectangleDrawable(color: Int, r: Int): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = r.dp.toFloat()
        setColor(color)
    }

    @JvmStatic
    fun colorWithAlpha(color: Int, alpha: Float) = color.withAlpha(alpha)

    @JvmStatic
    fun getViewLifecycleOwner(v: View): LifecycleOwner? = v.findViewTreeLifecycleOwner()

    @JvmStatic
    fun layoutParamsWithMargin(params: ViewGroup.LayoutParams, left: Int, top: Int, right: Int, bottom: Int): ViewGroup.LayoutParams =
        params.withMargin(left, top, right, bottom)

    @JvmStatic
    fun skinColor(id: Int) = application.getSkinColor(id)

    @JvmStatic
    fun skinDrawable(id: Int) = application.getSkinDrawable(id)

    @JvmStatic
    fun todayFormatString() = now.format()

    @JvmStatic
    fun percentStringToFloat(str: String?): Float {
        // A null string yields 0f; other strings go to percentToFloat.
        if (str == null) return 0f
        return str.percentToFloat()
    }

    @JvmStatic
    fun toastCenter(content: String?) {
        // A null content returns before anything is injected or inflated.
        if (content == null) return
        val parent by ServiceLocator.inject(Context::class.java, null, null)
        val inflater by ServiceLocator.inject(LayoutInflater::class.java, null, null)
        // The injected Context and LayoutInflater are first read inside this try, so failures
        // there and in inflation are caught and printed instead of thrown.
        try {
            val binding = CustomToast2Binding.inflate(inflater)
            val toast = Toast(parent)
            binding.tvToastContent += content
            // The background is a rounded rectangle built by rectangleDrawable with radius 2f.
            binding.root.setBackground(rectangleDrawable(Color.parseColor("#bf000000"), 2f))
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.setView(binding.root)
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setGangGuTongAlertText(view: TextView?, data: List<HSHKAHStockData.ListsBeanX.DesclistBean>?) {
        // If either argument is null the method returns without touching the view; null keys or
        // values become empty strings.
        val alertText = if (view != null && data != null) {
            data.map {
                Pair(it.key ?: "", it.value ?: "")
            }
        } else {
            return
        }
        setAlertText(view, alertText)
    }

    @JvmStatic
    fun setHuShenTongAlertText(view: TextView?, data: List<HSHKStockAHData.ListsBeanX.DesclistBean>?) {
        // Same mapping as setGangGuTongAlertText, for the HSHKStockAHData entity type.
        val alertText = if (view != null && data != null) {
            data.map {
                Pair(it.key ?: "", it.value ?: "")
            }
        } else {
            return
        }
        setAlertText(view, alertText)
    }


    @JvmStatic
    fun setNiuXiongText(view: TextView?, data: List<HKStockData.DataBean.DescListBean>?) {
        // Same mapping as setGangGuTongAlertText, for the HKStockData entity type.
        val alertText = if (view != null && data != null) {
            data.map {
                Pair(it.key ?: "", it.value ?: "")
            }
        } else {
            return
        }
        setAlertText(view, alertText)
    }

    @JvmStatic
    fun setAlertText(tv: TextView, datas: List<Pair<String, String>>) {
        val context by ServiceLocator.inject(Context::class.java, null, null)
        // With an empty list last is -1 and the loop never runs, so the view gets an empty
        // spannable.
        val last = datas.size - 1
        tv.text = spannable {
            datas.forEachIndexed { index, pair ->
                stageText("${pair.first}:  ") {
                    textStyle {
                        setTextSize(14.dp)
                        setTextColor(context.getSkinColor(R.color.T4))
                        setBold()
                    }
                }
                // Pairs other than the last end with two newlines; with three pairs, indexes 0 and
                // 1 get the blank line and index 2 does not.
                stageText("${pair.second}${if (index != last) "\n\n" else ""}") {
                    textStyle {
                        setTextSize(14.dp)
                        setTextColor(context.getSkinColor(R.color.T8))
                    }
                }
            }
        }
    }

    @JvmStatic
    fun setPaddingInDp(view: View?, left: Float, top: Float, right: Float, bottom: Float) {
        view?.setPadding(left.dp.toInt(), top.dp.toInt(), right.dp.toInt(), bottom.dp.toInt())
    }


    @JvmStatic
    fun setTextStyleBold(view: TextView?, boolean: Boolean) {
        // Passing a null typeface with a style lets TextView pick the default family in that
        // style.
        view?.setTypeface(null, if (boolean) Typeface.BOLD else Typeface.NORMAL)
    }

    @JvmStatic
    fun setFirstTabToBold(tabs: SlidingTabLayout) {
        // Runs as a posted runnable, so the tab views are searched on a later pass of the view's
        // message queue, not during this call.
        tabs.post {
            try {
                // Walks LinearLayout children of the tab layout, then their children, then the
                // children of those, and takes the first view found; a non-ViewGroup at the second
                // level throws, and the catch logs the message.
                val tab = tabs.children.filterIsInstance<LinearLayout>().flatMap { it.children }.flatMap {
                    (it as? ViewGroup)!!.children
                }.firstOrNull()
                if (tab is TextView) {
                    log("setToBold")
                    tab.setTypeface(null, Typeface.BOLD)
                }
            } catch (e: Exception) {
                e.message?.let { log(it) }
            }

        }

    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun tabBold(tab: TabLayout.Tab?, boolean: Boolean) {
        // Only TextViews that are direct children of the tab's view are styled; a null tab or view
        // does nothing.
        tab?.view?.children?.filterIsInstance<TextView>()?.forEach {
            it.setStyleBold(boolean)
        }
    }

    @JvmStatic
    fun officeFileTypeSelectIntent(): Intent = Intent().apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        action = Intent.ACTION_OPEN_DOCUMENT
        type = "*/*"
        val mimeTypes = arrayOf("application/*")
        putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
    }.run {
        Intent.createChooser(this, "请选择文件")
    }


    @JvmStatic
    fun pickFileIntent(mimeTypes: Array<String>): Intent = Intent().apply {
        type = "*/*"
        addCategory(Intent.CATEGORY_OPENABLE)
        action = Intent.ACTION_OPEN_DOCUMENT
        putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
    }.run {
        Intent.createChooser(this, "请选择文件")
    }

    @JvmStatic
    fun pickAllTypeFile(): Intent = Intent().apply {
        type = "*/*"
        addCategory(Intent.CATEGORY_OPENABLE)
        action = Intent.ACTION_OPEN_DOCUMENT
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
    }.run {
        Intent.createChooser(this, "请选择文件")
    }

    @JvmStatic
    fun test(data: StockImageEntity): String {
        data.toString()
        return data.toJson()
    }

    @JvmStatic
    fun ylAccountViewModel(fragment: Fragment): Lazy<YlAccountViewModel> = fragment.sharedViewModel()

    enum class LineOrientation {
        Horizontal, Vetical
    }
}
