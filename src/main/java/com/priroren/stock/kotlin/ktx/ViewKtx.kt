/*
 * Extension functions and helpers for Android views, canvases, bitmaps, RecyclerView, LinearLayout
 * children and coroutines. Layout helpers read or change a view's layout params directly, and the
 * LinearLayout fill helpers clear the layout and build every child before adding any. The
 * ViewBinding helpers find the binding's static inflate method by reflection at runtime. The file
 * shares a single measuring Paint and a main-looper Handler across all callers. The suspend
 * helpers bridge View.post and animator callbacks into coroutines, and the Canvas text helpers
 * wrap drawing in save/restore.
 */
package com.priroren.stock.kotlin.ktx

import android.animation.Animator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter
import com.priroren.stock.util.StatusBarUtil
import java.io.ByteArrayOutputStream
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 将View转为Bitmap
 */
fun View.toBitmap(): Bitmap? {
    // Returns null before allocating when either dimension is 0, which is the case for a view that
    // has not been laid out yet.
    return if (this.width == 0 || this.height == 0) {
        null
    } else try {
        // The bitmap has exactly the view's current pixel size, and draw() renders the view and
        // its children into it in their present state.
        val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        this.draw(canvas)
        bitmap
    } catch (ex: Exception) {
        // Only Exception subclasses are caught, so an Error thrown while allocating is not handled
        // here.
        log("View.toBitmap() ex:${ex.message}")
        null
    }
}

/**
 * 使用协程的挂起等待View测量完成
 */
suspend fun waitMeasured(view: View) =
    suspendCancellableCoroutine<Unit> { con ->
        try {
            // The coroutine resumes when the posted runnable runs on the view's message queue,
            // which is after work already queued there, such as a pending layout pass.
            view.post {
                con.resume(Unit) {}
            }
        } catch (e: Exception) {
            // If posting throws, the coroutine resumes at once so the caller is not left
            // suspended.
            con.resume(Unit) {}
        }
    }

/**
 * 设置左边距
 */
fun View.setLeftMargin(leftMargin: Int) {
    // Does nothing when the params are not MarginLayoutParams, and does not request a layout, so
    // the new margin shows only on the next layout pass.
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.leftMargin = leftMargin
    }
}

/**
 * 获取左边距
 */
fun View.getLeftMargin(): Int {
    // Returns 0 both for a real zero margin and for params that carry no margins, so the two cases
    // look the same to the caller.
    val params = layoutParams
    return if (params is ViewGroup.MarginLayoutParams) {
        params.leftMargin
    } else {
        0
    }
}

/**
 * 设置右边距
 */
fun View.setRightMargin(rightMargin: Int) {
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.rightMargin = rightMargin
    }
}

/**
 * 获取右边距
 */
fun View.getRightMargin(): Int {
    val params = layoutParams
    return if (params is ViewGroup.MarginLayoutParams) {
        params.rightMargin
    } else {
        0
    }
}

/**
 * 获取上边距
 */
fun View.getTopMargin(): Int {
    val params = layoutParams
    return if (params is ViewGroup.MarginLayoutParams) {
        params.topMargin
    } else {
        0
    }
}

/**
 * 设置上边距
 */
fun View.setTopMargin(topMargin: Int) {
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.topMargin = topMargin
    }
    // requestLayout runs even when the params had no margins to change.
    requestLayout()
}

/**
 * 获取下边距
 */
fun View.getBottomMargin(): Int {
    val params = layoutParams
    return if (params is ViewGroup.MarginLayoutParams) {
        params.bottomMargin
    } else {
        0
    }
}

/**
 * 设置下边距
 */
fun View.setBottomMargin(bottomMargin: Int) {
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.bottomMargin = bottomMargin
    }
    requestLayout()
}

/**
 * 获取布局宽
 */
fun View.getLayoutWidth(): Int {
    // This is the declared layout value, so it can be MATCH_PARENT (-1) or WRAP_CONTENT (-2)
    // rather than a measured pixel width.
    return layoutParams.width
}

/**
 * 设置布局宽
 */
fun View.setLayoutWidth(width: Int) {
    // Changes the params in place without requesting a layout.
    layoutParams.width = width
}

/**
 * 获取布局高
 */
fun View.getLayoutHeight(): Int {
    return layoutParams.height
}

/**
 * 设置布局高
 */
fun View.setLayoutHeight(height: Int) {
    layoutParams.height = height
}

/**
 * 判断View是否不可见
 */
fun View.getInvisible(): Boolean {
    return visibility == View.INVISIBLE
}

/**
 * 设置View可见性
 */
fun View.setInvisible(invisible: Boolean) {
    // Passing false makes the view VISIBLE. Hiding with this function keeps the view's space in
    // the layout.
    visibility = when (invisible) {
        true -> View.INVISIBLE
        false -> View.VISIBLE
    }
}

/**
 * 判断View是否可见
 */
fun View.getVisible(): Boolean {
    return visibility == View.VISIBLE
}

/**
 * 设置View可见性
 */
fun View.setVisible(visible: Boolean) {
    // Hiding uses GONE, so the view gives up its space. getVisible reports false for both
    // INVISIBLE and GONE.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * 将MeasureSpec.size属性状态转换成Exactly(精确)模式
 */
fun getToExactlyModeSize(size: Int): Int {
    // The mode goes into the top two bits and the size into the rest, so
    // getMeasureSpecSize(getToExactlyModeSize(300)) gives back 300 with mode EXACTLY.
    return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
}

/**
 * 将MeasureSpec.size属性状态转换成AtMost(最大值)模式
 */
fun getToAtmostModeSize(size: Int): Int {
    return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST)
}

/**
 * 获取MeasureSpec的属性模式
 */
fun getMeasureSpecMode(measureSpec: Int): Int {
    return View.MeasureSpec.getMode(measureSpec)
}
/**
 * 获取MeasureSpec的属性size属性值
 */
fun getMeasureSpecSize(measureSpec: Int): Int {
    return View.MeasureSpec.getSize(measureSpec)
}

/**
 * 查找指定坐标处最上层的可见子View
 */
fun ViewGroup.findViewByPosition(x: Float, y: Float): View? {
    // x and y are in this group's own coordinates. They are shifted by the group's scroll and the
    // child's left/top, then passed through the inverse of the child's transform matrix. For
    // example, x=50, scrollX=0 and child left=30 give 20, which is inside a child 40 pixels wide.
    val matrix = Matrix()
    val childXY = FloatArray(2)
    var childView: View
    fun isPositionInChildView(view: View) : Boolean{
        /**
         * 将触摸点的坐标映射到子View上
         */
        childXY[0] = x + scrollX - view.left
        childXY[1] = y + scrollY - view.top
        val childMatrix = view.matrix
        // The inverse is needed only when the child has a transform such as a translation, scale
        // or rotation. Without it, a moved or scaled child would be hit-tested at its
        // untransformed bounds.
        if (!childMatrix.isIdentity) {
            //获取反转矩阵
            childMatrix.invert(matrix)
            //根据矩阵，映射目标点新的坐标
            matrix.mapPoints(childXY)
        }
        // 判断新坐标是否有效
        return childXY[0] >= 0 && childXY[1] >= 0 && childXY[0] < view.width &&
                childXY[1] < view.height
    }

    // Children are checked from last to first because later children draw on top, so the first hit
    // is the topmost one.
    overChild@ for (i in childCount - 1   downTo 0 ) {
        /**
         * 获取最顶层子view
         */
        childView = getChildAt(i)
        // INVISIBLE and GONE children are skipped even when the point lies inside their bounds.
        if (childView.visibility == View.VISIBLE && isPositionInChildView(childView)) {
            return childView
        }else{
            /**
             * 不处理
             */
            continue
        }
    }
    return null
}

/**
 * 遍历childView
 */
fun ViewGroup.foreachChild(lambda: (View, Int) -> Unit) {
    // The count is read once before the loop, so the lambda must not add or remove children of
    // this group.
    val count = this.childCount
    (0 until count).forEach {
        lambda(this.getChildAt(it), it)
    }
}

/**
 * 获取MotionEvent的action
 */
fun MotionEvent.getActionString(): String {
    val pointString = "x:${this.x}" + " y:${this.y}"
    // Compares the raw action, so pointer-down and pointer-up actions, which carry pointer-index
    // bits, fall through to the "unkonw" branch.
    return when (action) {
        MotionEvent.ACTION_DOWN -> "actionDown $pointString"
        MotionEvent.ACTION_UP -> "actionUp $pointString"
        MotionEvent.ACTION_MOVE -> "actionMove $pointString"
        MotionEvent.ACTION_CANCEL -> "actionCancel $pointString"
        else -> "unkonw $pointString"
    }
}

/**
 * 获取MotionEvent的坐标
 */
fun MotionEvent.point(): Pair<Float, Float> {
    return Pair(x, y)
}
/**
 * 图片加载
 */
fun ImageView.loadUrl(url: String) {
    // Glide is bound to the view's context, so the request follows that context's lifecycle.
    Glide.with(context).load(url).into(this)
}

/**
 * 度量文本需要的宽度
 */
fun String.measureTextWidth(p: Paint): Float {
    return p.measureText(this)
}

/**
 * 复用画笔的度量文本测量
 */
fun String.measureTextWidth(textSize: Float): Float {
    // Uses the single shared measurePaint, so the text size set here stays on it for the next
    // caller.
    val paint = measurePaint
    paint.textSize = textSize
    return paint.measureText(this)
}

/**
 * 度量文本需要的高度
 */
fun String.measureTextHeight(p: Paint): Float {
    // The string's content is ignored: the height comes only from the paint's font metrics. For
    // example, top=-30, bottom=8 and leading=0 give 38.
    val fontHeight = p.fontMetricsInt
    return (fontHeight.bottom - fontHeight.top + fontHeight.leading).toFloat()
}

/**
 * ktx写法的RecyclerView
 */
inline fun <reified T : RecyclerView.Adapter<*>> RecyclerView.adapterAs(): T? {
    // The adapter getter is wrapped in a try block, and the result falls back to null on any
    // exception.
    val adapterNullable  = try {
        adapter
    } catch (ex:Exception) {
        null
    }
    // The safe cast gives null both when there is no adapter and when the adapter is not of type
    // T.
    return adapterNullable as? T
}

fun RecyclerView.withLinearLayoutManager(orientation: Int = RecyclerView.VERTICAL) {
    // The layout direction is not reversed.
    layoutManager = LinearLayoutManager(context, orientation, false)
}

fun RecyclerView.withGridLayoutManager(span :Int = 2,orientation: Int = RecyclerView.VERTICAL) {
    // The default is two spans laid out vertically.
    layoutManager = GridLayoutManager(context, span,orientation, false)
}

fun TextView.setToBold() {
    // Passing a null typeface together with a style makes TextView use the default family in that
    // style, so any custom font already set is replaced.
    setTypeface(null, Typeface.BOLD)
}

fun TextView.setStyleBold(bold: Boolean) {
    // Both branches replace the current typeface with the default family.
    if (bold) {
        this.setTypeface(null, Typeface.BOLD)
    } else {
        this.setTypeface(null, Typeface.NORMAL)
    }
}

/**
 * 将线性布局改造成支持ViewBinding的线性布局
 */
inline fun <T, reified VB : ViewBinding> LinearLayout.setBindingViews(
    datas: List<T>,
    clazz: KClass<VB>,
    fillType: FillType = FillType.none,
    block: Quarter<T, VB, Int, LinearLayout>.() -> Unit
) {
    // Existing children are removed first, so each call rebuilds the whole list.
    this.removeAllViews()
    val layoutInflater = LayoutInflater.from(context)
    // The binding's static inflate(LayoutInflater, ViewGroup, boolean) is called with this layout
    // as parent and attachToParent false. The root therefore gets LinearLayout params but is not
    // attached yet.
    val viewList = datas.mapIndexed { index, t ->
        val viewBinding = (clazz.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ) ?: throw RuntimeException("error viewBinding class"))
            .invoke(null, layoutInflater, this, false) as VB
        // The block sees the item, its binding, its index and this layout, and runs before the
        // view is added.
        Quarter(t, viewBinding, index, this).block()
        viewBinding.root
    }
    // The views are added only after every item has been inflated and configured.
    viewList.forEach {
        when (fillType) {
            FillType.none -> addView(it)
            // FillType.none keeps the params the child
            // already has.
            FillType.wrap -> addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            FillType.fitWidth -> addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            else -> Unit
        }
    }
}

/**
 * 获取本机像素点的Dp
 */
fun Float.getDp(): Float {
    // Multiplies by the system display density. For example, at density 3, 10f becomes 30f.
    val scale = Resources.getSystem().displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, scale)
}

/**
 * 获取本机像素点的Px
 */
fun Float.getPx(): Float {
    // Divides by xdpi/160 and rounds. For example, with xdpi 480 the scale is 3, so 90f gives 30f.
    val scale = Resources.getSystem().displayMetrics.xdpi / 160
    return Math.round(this / scale).toFloat()
}

/**
 * 获取本机像素点的Dp
 */
fun Int.getDp(): Int {
    val scale = Resources.getSystem().displayMetrics
    // The result is truncated toward zero. For example, at density 1.5, 5 gives 7.5, which becomes
    // 7.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), scale).toInt()
}

/**
 * 获取本机像素点的Px
 */
fun Int.getPx(): Int {
    val scale = Resources.getSystem().displayMetrics.xdpi / 160
    // Int divided by Float is a Float division, and Math.round then returns an Int. For example,
    // 100 at scale 3 gives 33.
    return Math.round(this / scale)

}

/**
 * 为LinearLayout设置View集
 */
fun <T> LinearLayout.setDatas(datas: List<T>, block: T.() -> View) {
    this.removeAllViews()
    // One MATCH_PARENT by WRAP_CONTENT params object is created and passed to every child.
    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val viewList = datas.map {
        it.block()
    }
    viewList.forEach {
        addView(it, layoutParams)
    }
}

/**
 * 为LinearLayout设置View集合（类似Adpter的写法会遍历整个集合两遍）
 */
fun <T> LinearLayout.setDatasLikeAdapter(datas: List<T>, block: T.() -> View) {
    this.removeAllViews()
    val viewList = datas.map {
        it.block()
    }
    viewList.forEach {
        // Calling addView without params keeps params the view already has. Otherwise LinearLayout
        // generates its default params for the child.
        addView(it)
    }
}

/**
 * 为LinearLayout设置由ViewBinding构建的View集
 */
inline fun <T, reified VB : ViewBinding> LinearLayout.setDatasWithBinding(
    datas: List<T>,
    block: T.(VB) -> Unit
) {
    val context = context
    this.removeAllViews()
    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // Uses the one-argument inflate(LayoutInflater), so the root has no parent params and the
    // shared MATCH_PARENT by WRAP_CONTENT params are applied when it is added.
    val viewList = datas.map {
        val layoutInflater = LayoutInflater.from(context)
        val viewBinding =
            (VB::class.java.getMethod("inflate", LayoutInflater::class.java)
                ?: throw RuntimeException("error viewBinding class"))
                .invoke(null, layoutInflater) as VB
        it.block(viewBinding)
        viewBinding
    }
    viewList.forEach {
        addView(it.root, layoutParams)
    }
}

/**
 * TextView快捷操作，设置Drawable到指定方向
 */
fun TextView.setDrawableTop(id: Int) {
    // The id goes in the top slot and the other three slots are 0, so any drawables already on the
    // other sides are cleared.
    setCompoundDrawablesWithIntrinsicBounds(0, id, 0, 0)
}
fun TextView.getDrawableTop(): Int = 0
fun TextView.setDrawableLeft(id: Int) {
    setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0)
}
fun TextView.getDrawableLeft(): Int = 0
fun TextView.setDrawableRight(id: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0)
}

fun TextView.getDrawableRight(): Int = 0
fun TextView.setDrawableBottom(id: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, id)
}

fun TextView.getDrawableBottom(): Int = 0

/**
 * TextView快捷操作，设置Drawable到指定方向
 */
fun TextView.setDrawable(id: Int, location: DrawableLocation) {
    // When the resource cannot be loaded, the function returns and leaves the current drawables
    // unchanged.
    val drawable = try {
        context.resources.getDrawable(id)
    } catch (e: Exception) {
        return
    }
    when (location) {
        DrawableLocation.Left -> {
            // The relative setter places Left at the start side and Right at the end side, so they
            // swap in right-to-left layouts. Each branch clears the other three sides.
            this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                drawable,
                null,
                null,
                null
            )
        }
        DrawableLocation.Top -> {
            this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                drawable,
                null,
                null
            )
        }
        DrawableLocation.Right -> {
            this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
        }
        DrawableLocation.Bottom -> {
            this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                null,
                drawable
            )
        }
        else -> return
    }
}

/**
 * 设置TextView的文本
 */
operator fun TextView.plusAssign(text: CharSequence?) {
    // With this operator, textView += "x" replaces the text instead of appending to it.
    setText(text)
}

/**
 * 安全获取指定位置的数据，越界时返回null
 */
fun <T> BaseRecyclerAdapter<T>.getData(index: Int): T? {
    // An out-of-range index throws inside the try block, and the function returns null for it.
    return try {
        data[index]
    } catch (e: Exception) {
        null
    }
}

fun View.setHeightToStatusBarHeight() {
    // Only on API 23 and above. Below that, the view's height is left unchanged. The params are
    // changed in place without requesting a layout.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val statusHeight = StatusBarUtil.getStatusBarHeight(context)
        val params = this.layoutParams
        params.height = statusHeight
    }

}
/**
 * 每次赋值如果现在的和原来不相等就赋值,如果相等就不赋值
 */
operator fun <T> MutableStateFlow<T?>.plusAssign(value: T) {
    // Writes only when the current value is null or different. For example, with current "a", +=
    // "a" does not write and += "b" does.
    this.value.let {
        if (it == null) {
            this.value = value
        } else if (it != value) {
            this.value = value
        }
    }
}

/**
 * 将ViewBinding布局强制测量并布局后绘制为Bitmap
 */
suspend inline fun <reified T : ViewBinding> layoutToBitmap(context: Context, block: suspend T.() -> Unit): Bitmap {
    // The binding's one-argument inflate method is found by reflection, so T must declare a static
    // inflate(LayoutInflater).
    val layoutInflater = LayoutInflater.from(context)
    val method = T::class.java.getMethod(
        "inflate",
        LayoutInflater::class.java
    ) ?: throw RuntimeException("error viewBinding class")
    val viewBinding = method.invoke(null, layoutInflater) as T
    // The suspend block fills the views before measuring, so the measured size reflects the
    // content it sets.
    viewBinding.block()
    viewBinding.root.let {
        // Measured with AT_MOST limits of 375dp wide and 2160dp tall. At density 3 these are 1125
        // and 6480 pixels. The view is then laid out at the origin without being attached to a
        // window.
        it.measure(getToAtmostModeSize(375.getDp()), getToAtmostModeSize(2160.getDp()))
        it.layout(0, 0, it.measuredWidth, it.measuredHeight)
        log("${it.measuredWidth} ${it.measuredHeight}")
    }
    // drawToBitmap needs a laid-out view, which the measure and layout calls above provide.
    return viewBinding.root.drawToBitmap()
}


/**
 * 可选提示原因，延时后关闭fragment所在的Activity
 */
fun Fragment.illegalParams(reason: String? = null, delay: Long = 0L) {
    // A null reason shows no toast. The finish runs after the delay inside the coroutine launched
    // by coroutine.
    reason?.toast()
    coroutine {
        // If the fragment has been detached by then, activity is null and nothing is finished.
        delay(delay)
        this@illegalParams.activity?.finish()
    }
}

/**
 * 将图片转为byteArray
 */
fun Bitmap.toByteArray(quality: Int = 100): ByteArray {
    val output = ByteArrayOutputStream()
    // Always encodes JPEG, which has no alpha channel. quality is passed straight to compress.
    this.compress(Bitmap.CompressFormat.JPEG, quality, output)
    val buffer: ByteArray = output.toByteArray()
    return buffer
}

/**
 * 背景Drawable处理
 */
fun shapeDrawable(config: GradientDrawable.() -> Unit): Drawable {
    // Returns a new GradientDrawable configured by the lambda, so callers set shape, color and
    // corners in one expression.
    val drawable = GradientDrawable()
    drawable.config()
    return drawable
}

/**
 * Shared by every call to measureTextWidth(textSize), which changes its textSize before each
 * measurement.
 */
private val measurePaint =
    Paint()

/**
 * 获取View树中的所有View
 */
fun View.allChild(): List<View> {
    // Depth-first pre-order traversal that includes the receiver first. For example, a root with
    // children A (containing A1) and B gives [root, A, A1, B]. The depth is recorded and then
    // dropped from the result.
    val viewList = mutableListOf<Pair<View, Int>>()
    fun View.allView(list: MutableList<Pair<View, Int>>, level: Int) {
        list.add(this.toPair(level))
        if (this !is ViewGroup) return
        children.forEach {
            it.allView(list, level + 1)
        }
    }
    allView(viewList, 0)
    return viewList.map { it.first }
}

/**
 * 增强Context
 */
fun Context.toLayoutInflater(): LayoutInflater {
    return LayoutInflater.from(this)
}

fun pathDrawable(block: IPathDrawable.() -> Unit): Drawable {
    // The block configures the new drawable through the IPathDrawable receiver before it is
    // returned.
    val drawable = PathDrawable()
    drawable.block()
    return drawable
}

/**
 * 获取uiHandler
 */
private val uiHandler = object : Handler(Looper.getMainLooper()) {}
/**
 * The handler is created once and shared, and it is bound to the main looper.
 */
fun getUiHandler() = uiHandler

/**
 * 在主线程中执行
 */
fun onUiThread(lambda: () -> Unit) {
    // Always posts, even from the main thread, so the lambda runs later rather than inline.
    uiHandler.post { lambda() }
}

/**
 * 将Drawable转为Bitmap
 */
fun Drawable.toBitmap(rect: Rect? = null): Bitmap {
    // The bitmap takes the intrinsic size. A drawable with no intrinsic size reports -1, and
    // bitmap creation fails with it.
    setBounds(0, 0, this.intrinsicWidth, this.intrinsicHeight)
    if (rect != null) {
        // A given rect changes where the drawable draws but not the bitmap size, so parts outside
        // the intrinsic area are cut off.
        bounds = rect
    }
    // Opaque drawables use RGB_565, which stores no alpha. Any other opacity gets ARGB_8888.
    val bitmap: Bitmap = Bitmap.createBitmap(
        this.intrinsicWidth,
        this.intrinsicHeight,
        if (this.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
    )
    val canvas = Canvas(bitmap)
    this.draw(canvas)
    return bitmap
}

/**
 * 创建点击监听
 */
fun viewClickListener(block: View.() -> Unit): View.OnClickListener {
    // The clicked view becomes the block's receiver, so the block can use this for the view.
    return object : View.OnClickListener {
        override fun onClick(v: View) {
            block(v)
        }
    }
}

inline fun Canvas.onSave(lambda: Canvas.() -> Unit) {
    // save returns the stack depth before the save, and restoreToCount in finally brings the
    // canvas back to it even if the lambda throws or returns early.
    val count = save()
    try {
        lambda()
    } finally {
        restoreToCount(count)
    }
}

/**
 * 画布上的绘制增强
 */
fun Canvas.drawTextVerticalCenter(
    p: Paint, x: Float, y: Float,
    text: String, textAlign: Paint.Align = Paint.Align.LEFT, color: Int? = null
) {
    // The paint's align and color are changed for this draw and set back afterwards.
    val fontMetric = p.fontMetrics
    val oldAlign = p.textAlign
    val oldColor = p.color
    p.textAlign = textAlign
    if (color != null) {
        p.color = color
    }
    // The baseline is y minus half of (ascent + descent). For example, ascent -28 and descent 8
    // give y + 10, so the glyph box is centred on y.
    onSave { drawText(text, x, y + (fontMetric.descent + fontMetric.ascent) / 2 * -1, p) }
    p.textAlign = oldAlign
    p.color = oldColor
}

fun Canvas.drawTextTop(
    p: Paint, x: Float, y: Float,
    text: String, textAlign: Paint.Align = Paint.Align.LEFT, color: Int? = null
) {
    val fontMetric = p.fontMetrics
    val oldAlign = p.textAlign
    val oldColor = p.color
    p.textAlign = textAlign
    if (color != null) {
        p.color = color
    }
    // top is negative, so for example top -32 puts the baseline at y + 32 and the highest possible
    // glyph top at y.
    onSave { drawText(text, x, y + -1 * fontMetric.top, p) }
    p.textAlign = oldAlign
    p.color = oldColor
}


fun Canvas.drawTextBottom(
    p: Paint, x: Float, y: Float,
    text: String, textAlign: Paint.Align = Paint.Align.LEFT, color: Int? = null
) {
    val fontMetric = p.fontMetrics
    val oldAlign = p.textAlign
    val oldColor = p.color
    p.textAlign = textAlign
    if (color != null) {
        p.color = color
    }
    // For example, bottom 9 puts the baseline at y - 9, so the lowest possible glyph bottom sits
    // at y.
    onSave { drawText(text, x, y + -1 * fontMetric.bottom, p) }
    p.textAlign = oldAlign
    p.color = oldColor
}

/**
 * 方形drawable
 */
fun rectangleDrawble(color: Int, angle: Float): Drawable {
    // The radius is in pixels and applies to all four corners, and the shape has a solid fill of
    // the given color.
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = angle
        setColor(color)
    }
}

/**
 * 图层绘制增强
 */
fun Canvas.drawBitmapLocation(
    bitmap: Bitmap,
    x: Float, y: Float,
    p: Paint = Paint().apply {
        // The default argument is evaluated on every call, so each call without a paint creates a
        // new anti-aliased Paint.
        isAntiAlias = true
    },
    location: Location = Location.CENTER_CENTER
        ) {
    val width = bitmap.width
    val height = bitmap.height
    val paddingWidth = width / 2
    val paddingHeight = height / 2
    // The offsets are added to x and y. For example, a 100 by 60 bitmap at (10,20) with
    // CENTER_CENTER draws with its top-left at (60,50). The halves use integer division, so a
    // width of 101 gives 50.
    val xy = when (location) {
        Location.LEFT_TOP -> MutablePair(x, y)
        Location.LEFT_CENTER-> MutablePair(x, paddingHeight + y)
        Location.LEFT_BOTTOM-> MutablePair(x, height + y)
        Location.CENTER_TOP-> MutablePair(x + paddingWidth, y)
        Location.CENTER_CENTER-> MutablePair(x + paddingWidth, paddingHeight + y)
        Location.CENTER_BOTTOM-> MutablePair(x + paddingWidth, height + y)
        Location.RIGHT_TOP-> MutablePair(x + width, y)
        Location.RIGHT_CENTER-> MutablePair(x + width, paddingHeight + y)
        Location.RIGHT_BOTTOM-> MutablePair(x + width, height + y)
    }
    val (drawX, drawY) = xy
    drawBitmap(bitmap, drawX, drawY, p)
}

/**
 * Works like setBindingViews, except the block builds the view itself and receives this layout and
 * the item's index.
 */
fun <T> LinearLayout.setViews(datas: List<T>, fillType: FillType = FillType.none, block: T.(LinearLayout, Int) -> View) {
    this.removeAllViews()
    val viewList = datas.mapIndexed { index, t ->
        t.block(this,index)
    }
    viewList.forEach {
        when (fillType) {
            FillType.none -> addView(it)
            FillType.wrap -> addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            FillType.fitWidth -> addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            else -> Unit
        }
    }
}

/**
 * visibleModel
 */
fun visibleModel(configuration: VisibleModelConfiguration.() -> Unit): VisibleModel {
    // The lambda fills the configuration first, and the three view collections are read from it
    // only afterwards.
    val visibleModelConfiguration = VisibleModelConfigurationImpl()
    visibleModelConfiguration.configuration()
    return VisibleModelImpl(
        visibleModelConfiguration.visibleViewsOnVisible,
        visibleModelConfiguration.goneViewsOnVisible,
        visibleModelConfiguration.invisibleViewsOnVisible
    )
}

/**
 * booleanModel
 */
fun booleanModel(block: (Boolean) -> Unit): StatusModel<Boolean> {
    // statusModel with T set to Boolean.
    return statusModel(block)
}

/**
 * statusModel
 */
fun <T> statusModel(block: (T) -> Unit): StatusModel<T> {
    // Each status change calls the block with the new value.
    return object : StatusModel<T>() {
        override fun onStatusChange(value: T) {
            block(value)
        }
    }

}

/**
 * 等待动画完成
 */
suspend fun Animator.waitAnimatorComplete() = suspendCancellableCoroutine<kotlin.Unit> {con ->
    try {
        // Cancelling the waiting coroutine cancels the animator as well.
        con.invokeOnCancellation {
            cancel()
        }
        // The animator is not started here, so its end must come after this call for the coroutine
        // to resume.
        addListener(object :Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // The listener removes itself so it does not stay on an animator that is reused.
                animator.removeListener(this)
                con.resume(Unit)
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }

        })
    }  catch (exception: Exception) {
        // If registering fails, the coroutine resumes at once instead of staying suspended.
        con.resume(Unit)
    }
}

/**
 * Uses the same pre-order traversal as allChild and builds one line per view with its class's
 * simple name, prefixed according to its depth.
 */
fun View.printViewTreeStruct() {
    val viewList = mutableListOf<Pair<View, Int>>()
    fun View.allView(list: MutableList<Pair<View, Int>>, level: Int) {
        list.add(this.toPair(level))
        if (this !is ViewGroup) return
        children.forEach {
            it.allView(list, level = level + 1)
        }
    }
    allView(viewList, level = 0)
    StringBuilder().let { builder ->
        viewList.forEach { pair ->
            builder.append("  ".times(pair.second) + " ${pair.first.javaClass.simpleName}\n")
        }
        // The whole tree is logged in a single call.
        log(builder.toString())
    }
}

fun ViewGroup.LayoutParams.withMargin(left: Int = 0, right: Int = 0, top: Int = 0, bottom: Int = 0) : ViewGroup.LayoutParams {
    // MarginLayoutParams are changed in place. Other params are copied into new
    // MarginLayoutParams, so the caller must use the returned object.
    val params = (this as? ViewGroup.MarginLayoutParams) ?: ViewGroup.MarginLayoutParams(this)
    // The arguments are in dp and converted with Int.getDp. For example, at density 2 a left of 8
    // becomes 16 pixels.
    params.setMargins(left.getDp(), top.getDp(), right.getDp(), bottom.getDp())
    return params
}

/**
 * 在主线程显示Toast
 */
fun String.toast() {
    // Calls the top-level toast function with this string.
    toast(this)
}

/**
 * 保存画布状态，执行绘制后恢复
 */
inline fun Canvas.useSave(lambda: Canvas.() -> Unit) {
    // Same as onSave: the lambda's changes to the canvas are undone when it finishes.
    onSave(lambda)
}

/**
 * 平移画布后绘制，完成后恢复
 */
inline fun Canvas.moveAndUseSave(dx: Float, dy: Float, lambda: Canvas.() -> Unit) {
    onSave {
        // The translation is made inside the saved state, so it is undone by the restore.
        translate(dx, dy)
        lambda()
    }
}

inline fun Canvas.withTranslated(dx: Float, dy: Float, lambda: Canvas.() -> Unit) {
    // Same as moveAndUseSave.
    moveAndUseSave(dx, dy, lambda)
}

/**
 * 按指定对齐方式绘制文字，画笔的对齐方式绘制后还原
 */
fun drawAligned(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint, align: Paint.Align) {
    // Only the paint's align is set back afterwards. Other paint settings are left as the caller
    // set them.
    val oldAlign = paint.textAlign
    paint.textAlign = align
    canvas.drawText(text, x, y, paint)
    paint.textAlign = oldAlign
}

/** The context of the binding's root view, read as a property (ViewBindingKtx.getContext under its other form). */
val ViewBinding.context: Context
    get() = root.context
