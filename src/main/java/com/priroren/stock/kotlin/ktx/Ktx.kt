/*
 * Top-level helpers used across the app: type checks and casts, toasts posted to the UI thread,
 * number, date and string formatting, list tweaks, random values, and coroutine wrappers around
 * Glide loading, value animations and a full-screen blocking dialog. The number and timestamp
 * formatters are single private file-level instances. The format overloads and
 * taojinTimeStampString lock them while swapping their pattern. blockScreen stores its pending
 * callback in the private blockCallback, so unblockScreen only acts while that field is set, and a
 * second blockScreen overwrites the first one's callback. The RequestResult helpers return their
 * receiver so they can be chained, each firing only for its own subtype.
 */
package com.priroren.stock.kotlin.ktx

import android.animation.ValueAnimator
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.Toast

import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.priroren.stock.databinding.FullTransparentBinding
import com.priroren.stock.util.toast.ToastUtil
import com.squareup.picasso.Picasso
import app.json.toJson

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Random
import java.util.UUID

import kotlin.coroutines.resume
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Ktx离散函数
 *
 * 说明：
 * 只进行函数，不引入类
 */

// ==================================================
// ==================== 系统函数 ====================
// ==================================================

/**
 * 构造异常
 */
internal fun UnImplement(msg: String? = "TODO"): Nothing {
    // msg may be null; toString turns it into the text "null" for the log, while the
    // RuntimeException receives the null itself.
    log(msg.toString())
    throw RuntimeException(msg)
}

/**
 * 强制转型
 */
internal inline fun <reified T> asOrNull(obj: Any?): T? {
    // Null and any value that is not a T both yield null, so the caller cannot tell a missing
    // value from a wrong-typed one.
    if (obj == null) {
        return null
    }
    // The is check works only because the function is inline with reified T, so the real type is
    // tested at each call site; generic arguments of T are still erased, so a List<String> request
    // matches any List.
    if (obj is T) {
        return obj
    }
    return null
}

/**
 * 抛出异常，可选地先显示Toast
 */
fun error(message: String, toastMessage: String? = null): Nothing {
    // The toast is posted to the UI handler rather than shown directly, so it still appears after
    // the exception below unwinds the caller.
    if (toastMessage != null) {
        toast(toastMessage)
    }
    throw RuntimeException(message)
}

/**
 * Blocks the calling thread; on the main thread this freezes the UI for the whole time.
 */
fun sleep(time: Long) {
    Thread.sleep(time)
}

// ==================== 系统函数 结束 ====================

// ==================================================
// ==================== 调试函数 ====================
// ==================================================

/**
 * 获取引用地址
 */
internal fun Any.getAddr(): Int {
    // Identity hash rather than hashCode, so overridden equals or hashCode do not affect it;
    // distinct objects can still share a value.
    return System.identityHashCode(this)
}

/**
 * 获取栈字符串
 */
internal fun Exception.getStackString(): String {
    // Builds one message line followed by one "class.method() line" entry per frame, top frame
    // first; causes are not included.
    return StringBuilder().run {
        append("ex:${this@getStackString.message}\n")
        this@getStackString.stackTrace.forEach {
            append("${it.className}.${it.methodName}() ${it.lineNumber}\n")
        }
        toString()
    }
}

/**
 * Returns the same text as getStackString and writes nothing to a log itself.
 */
internal fun Exception.logStack(): String {
    return StringBuilder().run {
        append("ex:${this@logStack.message}\n")
        this@logStack.stackTrace.forEach {
            append("${it.className}.${it.methodName}() ${it.lineNumber}\n")
        }
        toString()
    }
}

internal fun onDebug(lambda: () -> Unit) {
    // isDebug returns a fixed false in this file, so the lambda is never run.
    if (isDebug()) {
        lambda()
    }
}

/**
 * 日志输出（空实现）
 */
fun log(message: String, tag: String = "meee", depth: Int = 1, level: String = "debug") {
}

/**
 * 错误日志输出（空实现）
 */
fun loge(message: String, tag: String = "meee", depth: Int = 1) {
}

/**
 * Ignores message and hands value straight back.
 */
fun <T> errorOnDebug(message: String, value: T): T {
    return value
}

// ==================== 调试函数 结束 ====================

// ==================================================
// ==================== 基础函数 ====================
// ==================================================

/**
 * 集合初始化
 */
fun <T> MutableList<T>.init(num: Int, lambda: (position: Int) -> T): MutableList<T> {
    // Clears first, so existing items are discarded; a num of zero or less leaves the list empty.
    // Example: init(3) { it * 2 } gives [0, 2, 4].
    this.clear()
    for (i in 0 until num) {
        this.add(lambda(i))
    }
    return this
}

/**
 * 扩展函数：显示Toast
 */
fun View.toast(message: String) {
    // Shows directly with the view's context, unlike the top-level toast, which posts to the UI
    // handler; Toast needs a Looper thread.
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

/**
 * Context扩展函数：显示Toast
 */
fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/**
 * 在主线程显示Toast
 */
fun toast(message: String) {
    // Posting makes this callable from any thread; the message appears once the UI thread reaches
    // the posted block.
    getUiHandler().post {
        ToastUtil.showToast(applicationContext, message)
    }
}

/**
 * 灵活返回对象
 */
fun <T> logself(a: T, prefix: String = "", level: String = "debug"): T {
    // Returns a unchanged so it can wrap an expression inline, e.g. val x = logself(compute(),
    // "x").
    log("$prefix $a", level = level)
    return a
}

/**
 * Int转Boolean
 * 非0为true，0为false
 */
internal fun Int.toBoolean(): Boolean {
    // Any non-zero value counts as true: -1 and 5 give true, only 0 gives false.
    return this != 0
}

internal fun Boolean.toInt(): Int {
    // Inverse of Int.toBoolean for the two canonical values: true gives 1, false gives 0.
    return if (this) {
        1
    } else {
        0
    }
}

/**
 * 取Warning
 */
internal fun Exception.warn() {
    // Passes the exception itself to the top-level warn.
    warn(this)
}

/**
 * Current instant including time of day.
 */
fun getNow(): Date {
    return Date()
}

/**
 * Same as getNow; the result is not truncated to midnight.
 */
fun today(): Date {
    return Date()
}

fun timing(): Timer {
    // Starts the Timer from the current wall-clock time in epoch milliseconds.
    return Timer(System.currentTimeMillis())
}

fun uuid(): String {
    // Hyphens are stripped from the random UUID, leaving 32 hex characters.
    return UUID.randomUUID().toString().replace("-", "", false)
}

// ==================== 基础函数 结束 ====================

// ==================================================
// ==================== 系统扩展属性 ====================
// ==================================================


/**
 * 是否是主线程
 */
fun isMainThread(): Boolean {
    // Compares the main looper with the calling thread's looper; a thread without a Looper gets
    // null and therefore false.
    return Looper.getMainLooper() == Looper.myLooper()
}

/**
 * 标记不明确的值
 */
fun <T> T?.toNullable(): T? {
    // Identity function that only widens the static type to T?.
    return this
}

/**
 * kClass
 */
@Suppress("UNCHECKED_CAST")
val <T : Any> Class<T>.kClass: KClass<T>
    get() = Reflection.getOrCreateKotlinClass(this) as KClass<T>


// ==================== 系统扩展属性 结束 ====================

// ==================================================
// ==================== 有用-系统 扩展函数 ====================
// ==================================================

/**
 * 类型判断
 */
inline fun <reified T> Any.instanceOf(): Boolean {
    // The receiver is non-null, so the result depends only on its runtime class; generic arguments
    // of T are erased.
    return this is T
}

/**
 * 按资源名查找View
 */
fun <T : View> View.findViewByIdString(id: String): T {
    // Resolves the name to an id resource in the app's package on every call through
    // getIdentifier, which returns 0 for an unknown name.
    return findViewById<T>(resources.getIdentifier(id, "id", context.packageName)) as T
}

fun Path.moveToAndDrawPoint(x: Float, y: Float) {
    // Adds a radius-1 circle so the point shows when stroked. The moveTo comes after it because
    // adding the circle leaves the pen elsewhere, and the next lineTo must start from the point.
    addCircle(x, y, 1f, Path.Direction.CW)
    moveTo(x, y)
}

fun RectF.toRect(): Rect {
    // toInt truncates toward zero, so 1.9 becomes 1 and -1.9 becomes -1; the Rect can be smaller
    // than the RectF.
    return Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
}

fun String.toColor(): Int {
    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
    // IllegalArgumentException for text it cannot parse.
    return Color.parseColor(this)
}

/**
 * 颜色替换透明度，alpha取值0~1
 */
fun Int.withAlpha(alpha: Float): Int {
    // Clamps alpha*255 to 0..255, shifts it into the top byte and keeps the low 24 RGB bits.
    // Example: 0xFF112233.withAlpha(0.5f) gives 127 shl 24 plus 0x112233, that is 0x7F112233.
    return (Math.min(255, Math.max(0, (alpha * 255).toInt())) shl 24) + (this and 0xffffff)
}

/**
 * Bitmap占用内存大小
 */
fun Bitmap.getSize(): Int {
    // Uses the most complete measure the device offers. allocationByteCount on KitKat and later
    // also counts memory kept for reuse. byteCount covers Honeycomb MR1 and later, and rowBytes
    // times height is the fallback.
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= Build.VERSION_CODES.KITKAT) {
        return allocationByteCount
    }
    if (sdkInt >= Build.VERSION_CODES.HONEYCOMB_MR1) {
        return byteCount
    }
    return rowBytes * height
}

// ==================== 有用-系统 扩展函数 结束 ====================

// ==================================================
// ==================== 强制拆解 扩展函数 ====================
// ==================================================


fun Float.format(pattern: String = "0.##"): String {
    // The shared formatter is changed and used under its lock, so calls from several threads do not
    // pick up one another's pattern.
    return synchronized(decimalFormatter) {
        // FLOOR rounds toward negative infinity, so with "0.##" 1.239f gives "1.23" and -1.231f
        // gives "-1.24".
        decimalFormatter.run {
            applyPattern(pattern)
            // The rounding mode is set on every call because the Int overload shares this
            // formatter and sets it too.
            roundingMode = RoundingMode.FLOOR
            this.format(this@format)
        }
    }
}


fun Int.format(pattern: String = "00"): String {
    // The default "00" pads to at least two digits: 7 gives "07", while 123 stays "123".
    return synchronized(decimalFormatter) {
        decimalFormatter.run {
            applyPattern(pattern)
            roundingMode = RoundingMode.FLOOR
            this.format(this@format)
        }
    }
}


fun Double.format(format: String = "#.00"): Double {
    // Formats and then parses back, so the result is a Double cut to the pattern's decimals with
    // DecimalFormat's default HALF_EVEN rounding; e.g. 1.006 gives "1.01", then 1.01.
    return DecimalFormat(format).format(this).toDouble()
}

fun Float.roundToInt(): Int {
    // Float Math.round rounds half up: 2.5f gives 3, -2.5f gives -2.
    return Math.round(this)
}

fun Double.roundToInt(): Int {
    // Math.round returns a Long here, and toInt wraps values outside the Int range.
    return Math.round(this).toInt()
}


fun <T> List<T>.subFirstList(until: Int): List<T> {
    // Caps until at size, so asking for more items than exist returns the whole list; the result
    // is a view backed by this list, and a negative until throws.
    return subList(0, if (until > size) size else until)

}

fun <T> List<T>.subLastList(last: Int): List<T> {

    // Returns a view of the last `last` items; a last above size or below zero makes subList throw
    // IndexOutOfBoundsException.
    return subList(size - last, size)

}


// ==================== 强制拆解 扩展函数 结束 ====================

// ==================================================
// ==================== 辅助单例 扩展函数 ====================
// ==================================================

private const val allChar = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"

/**
 * Pool used by randomString when onlyLetter is true; allChar adds the ten digits to it.
 */
private const val letterChar = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"

/**
 * One shared generator for every random helper below.
 */
private val random = Random()

/**
 * The format overloads replace this formatter's pattern and rounding mode under its lock, so the
 * constructor pattern only holds until the first call.
 */
private val decimalFormatter = DecimalFormat("0.##")

/**
 * SimpleDateFormat is not thread-safe on its own, which is why taojinTimeStampString locks it; it
 * uses the default time zone and locale.
 */
private val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

/**
 * 当前全屏遮挡弹窗的回调
 */
private var blockCallback: SuspendDialogResult<Any?>? = null

// ==================== 辅助单例 扩展函数 结束 ====================

// ==================================================
// ==================== 函数式 扩展函数 ====================
// ==================================================

/**
 * 针对泛型无法避免的类型转换
 */
inline fun <T, reified R> Array<T>.map(closure: T.() -> R): Array<R> {
    // Reified R lets Array(size) build a real Array<R> at runtime. The closure gets each element
    // as its receiver, so map { length } works.
    val result = Array(size) {
        val t = this[it]
        closure(t)
    }
    return result
}

/**
 * 为null时执行闭包
 */
inline fun <T> T.onNull(closure: () -> Unit): T? {
    // Runs closure only on null and always returns the receiver, so it can sit inside a call
    // chain.
    if (this == null) {
        closure()
    }
    return this
}

/**
 * 执行并捕获异常
 */
fun sandBox(block: () -> Unit): Exception? {
    // Returns null on success and the caught exception otherwise; Throwables that are not
    // Exceptions, such as Errors, still propagate.
    return try {
        block()
        null
    } catch (e: Exception) {
        e
    }
}

/**
 * 对象安全闭包
 */
fun onCatch(lambda: () -> Unit): Exception? {
    // Same contract as sandBox: null on success, the caught Exception on failure.
    return try {
        lambda()
        null
    } catch (e: Exception) {
        e
    }
}

/**
 * null及false的灵活处理
 */
fun onFalseOrNull(bool: Boolean?, closure: () -> Unit) {
    // Treats null like false, so only a definite true skips the closure.
    if (bool == null || !bool) {
        closure()
    }
}

/**
 * true的灵活处理
 */
inline fun onTrue(bool: Boolean, closure: () -> Unit) {
    if (bool) {
        closure()
    }
}

/**
 * 对象应用简写
 */
inline fun <T> T.applyIf(predicate: Boolean = true, block: T.() -> Unit): T {
    // Like apply, but block runs only when predicate holds; with the default true it is plain
    // apply.
    if (predicate) {
        block()
    }
    return this
}

/**
 * 数组伪闭包
 */
inline fun <T> Array<T>.foreach(closure: (Int, T) -> Unit) {
    // The closure receives the index first, then the element at that index.
    for (i in indices) {
        closure(i, this[i])
    }
}

// ==================== 函数式 扩展函数 结束 ====================

// ==================================================
// ==================== 业务快捷使用 扩展函数 ====================
// ==================================================

/**
 * 判断对象为空
 */
fun CharSequence?.isEmpty(): Boolean {
    // Declared on the nullable type, so calling it on a null reference returns true instead of
    // throwing.
    if (this == null) {
        return true
    }
    return this.length == 0
}

fun CharSequence?.isTrimEmpty(): Boolean {
    if (this == null) {
        return true
    }
    // Whitespace-only text such as " \n" counts as empty.
    return this.trim().length == 0
}

fun <T> Collection<T>?.isEmptyOrNull(): Boolean {
    if (this == null) {
        return true
    }
    return this.isEmpty()
}

/**
 * 判断对象可用
 */
inline fun <T> T?.isNotNull(): Boolean {
    return this != null
}

inline fun <T> T?.isNull(): Boolean {
    return this == null
}

/**
 * 格式化时间戳
 */
fun Long?.taojinTimeStampString(
    parsePattern: String = taojinTimeStampPattern,
    toPattern: String = "MM-dd",
): String? {
    // A null receiver becomes the text "null" and fails to parse, so it returns null like any
    // other parse failure. A Long laid out as yyyyMMddHHmmss becomes its month and day under the
    // default "MM-dd".
    return try {
        // The shared date formatter has its pattern swapped twice per call under its lock, so
        // calls from several threads do not interfere.
        synchronized(dateFormatter) {
            dateFormatter.run {
                applyPattern(parsePattern)
                // The receiver is parsed as its decimal digits, so the Long must spell out the
                // date in parsePattern's layout, not hold epoch milliseconds.
                val date = parse("${this@taojinTimeStampString}")
                applyPattern(toPattern)
                format(date)
            }
        }
    } catch (e: Exception) {
        null
    }
}

fun getTaojinTimeStampPattern(): String {
    return taojinTimeStampPattern
}

/**
 * api异常时
 */
fun <T> RequestResult<T>.onFail(block: (message: String, ex: Exception) -> Unit) = this.apply {
    // block receives the Fail's message and exception; every other state passes through untouched.
    if (this is RequestResult.Fail) block(message, ex)
}

/**
 * 当网络请求未加载时开始执行进度操作
 */
fun <T> RequestResult<T>.onLoading(block: (message: String) -> Unit) = this.apply {
    if (this is RequestResult.Loading) block(message)
}


/**
 * api成功时
 */
fun <T> RequestResult<T>.onSuccess(block: (result: T) -> Unit) = this.apply {
    // The type check smart-casts this to OK, which exposes data.
    if (this is RequestResult.OK) block(data)
}

/**
 * api为无数据
 */
fun <T> RequestResult<T>.onEmpty(block: (message: String) -> Unit) = this.apply {
    if (this is RequestResult.Empty) block(this.message)
}

fun <T> RequestResult<T>.isOk(): Boolean {
    return this is RequestResult.OK
}

fun <T> RequestResult<T>.getDataOrNull(): T? {
    // Every non-OK state gives null. An OK whose data is null also gives null, so null alone does
    // not mean failure.
    return if (this is RequestResult.OK) data else null
}

/**
 * 得到一个数组中元素的索引值
 *
 * @param element     要查找的元素
 * @return 如果element在数组中，则返回在其中的位置，从0开始，没有则返回 - 1
 */
fun <T> Array<T>.indexOf(element: T): Int {
    // Compares with ==, which calls equals, so a null element matches a null entry; the first
    // match wins.
    var index = 0
    for (e in this) {
        if (element == e) {
            return index
        }
        index++
    }
    return -1
}

fun <T> MutableList<T>.reverseElement(element: T) {
    // Toggles membership: removes the first equal element if present, otherwise appends. Further
    // duplicates stay in the list.
    if (this.contains(element)) {
        this.remove(element)
    } else {
        this.add(element)
    }
}

fun Int.removeResidue(minAllotmen: Int): Int {
    // When the unit is at least this value, the number comes back unchanged: 50 with 100 stays 50.
    // Otherwise it rounds down to a multiple: 250 with 100 gives 200. A minAllotmen of 0 with a
    // positive receiver throws ArithmeticException.
    if (minAllotmen >= this) {
        return this
    }
    val remainder = this % minAllotmen
    return this - remainder
}

/**
 * 格式化json字符串，加入换行和缩进
 */
fun String.formatJson(): String {
    // Three spaces per nesting level.
    fun indent(number: Int): String {
        val result = StringBuffer()
        for (i in 0 until number) {
            result.append("   ")
        }
        return result.toString()
    }

    val result = StringBuffer()
    var number = 0
    // Works on single characters and does not track quoted strings, so brackets and commas inside
    // string values are laid out the same way as structural ones.
    for (i in 0 until length) {
        val key = this[i]
        if (key == '[' || key == '{') {
            // An opener that directly follows a colon, as in "a":{, starts on a new line at the
            // current indent.
            if (i - 1 > 0 && this[i - 1] == ':') {
                result.append('\n')
                result.append(indent(number))
            }
            result.append(key)
            result.append('\n')
            // Depth rises after the opener so its contents indent one level deeper.
            number++
            result.append(indent(number))
        } else if (key == ']' || key == '}') {
            result.append('\n')
            // Depth falls before the closer so it lines up with its opener.
            number--
            result.append(indent(number))
            result.append(key)
            // A newline follows a closer unless a comma comes next, because the comma branch
            // writes its own newline; a closer at the very end gets none.
            if (i + 1 < length && this[i + 1] != ',') {
                result.append('\n')
            }
        } else if (key == ',') {
            result.append(key)
            result.append('\n')
            result.append(indent(number))
        } else {
            result.append(key)
        }
    }
    return result.toString()
}

fun String.getMd5(): String {
    // Hashes the UTF-8 bytes and writes each byte as two lowercase hex digits, giving 32
    // characters.
    val md5 = MessageDigest.getInstance("MD5")
    md5.update(this.toByteArray(charset("UTF-8")))
    val bytes = md5.digest()
    val strBuf = StringBuffer()
    for (i in bytes.indices) {
        // The and 0xff mask undoes sign extension, so a byte above 127 prints as two digits, not
        // eight; a single digit gets a leading 0.
        if (Integer.toHexString(bytes[i].toInt() and 0xff).length == 1) {
            strBuf.append("0")
            strBuf.append(Integer.toHexString(bytes[i].toInt() and 0xff))
        } else {
            strBuf.append(Integer.toHexString(bytes[i].toInt() and 0xff))
        }
    }
    return strBuf.toString()
}

/**
 * Lets "ab" * 3 give "ababab"; a count of zero or less gives "".
 */
operator fun String.times(count: Int): String {
    val sb = StringBuilder()
    for (i in 0 until count) {
        sb.append(this)
    }
    return sb.toString()
}

// ==================== 业务快捷使用 扩展函数 结束 ====================

// ==================================================
// ==================== 日期操作 扩展函数 ====================
// ==================================================

fun Date.format(format: String = "yyyy-MM-dd"): String {
    // Looks up a formatter for the pattern in dateFormaters rather than using the shared
    // dateFormatter, so no lock is taken here.
    return dateFormaters[format].format(this)
}

fun Calendar.format(pattern: String = "yyyy-MM-dd"): String {
    // Only the instant is kept, so the Calendar's own time zone setting does not carry over into
    // the text.
    return toDate().format(pattern)
}

fun Date.toCalendar(): Calendar {
    // New Calendar in the default time zone and locale, set to this instant.
    return Calendar.getInstance().also {
        it.time = this
    }
}

fun Calendar.toDate(): Date {
    return Date(timeInMillis)
}

/**
 * 日期天数加
 */
fun Calendar.plusDay(i: Int): Calendar {
    // Mutates and returns the same Calendar, so chained calls change the receiver; copy it first
    // to keep the original. add carries into larger fields, so the last day of a month plus one
    // day is the 1st of the next.
    this.add(Calendar.DAY_OF_MONTH, i)
    return this
}

/**
 * 日期月加
 */
fun Calendar.plusMonth(i: Int): Calendar {
    // When the target month is shorter, add clamps the day: the 31st plus one month lands on that
    // month's last day.
    this.add(Calendar.MONTH, i)
    return this
}

/**
 * 日期天数减
 */
fun Calendar.reduceDay(i: Int): Calendar {
    // Negates i and reuses add, so reduceDay(-2) moves forward two days.
    this.add(Calendar.DAY_OF_MONTH, i * -1)
    return this
}

/**
 * 日期月减
 */
fun Calendar.reduceMonth(i: Int): Calendar {
    this.add(Calendar.MONTH, i * -1)
    return this
}

/**
 * 获取星期几
 */
private val weekStr = arrayOf("日", "一", "二", "三", "四", "五", "六")
/**
 * The index comes from getDayOfWeek, 0 for Sunday through 6 for Saturday, which matches the array
 * order.
 */
fun Calendar.getDayOfWeekString(): String {
    return weekStr[this.getDayOfWeek()]
}

fun Calendar.getDayOfWeek(): Int {
    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Adding 6 and taking mod 7 maps Sunday to 0
    // and Saturday to 6; Monday, 2, gives 8 % 7 = 1.
    return (this.get(Calendar.DAY_OF_WEEK) + 6) % 7
}

fun Calendar.getWeekOfMonth(): Int {
    // The result depends on the Calendar's firstDayOfWeek and minimalDaysInFirstWeek, which follow
    // its locale.
    return this.get(Calendar.WEEK_OF_MONTH)
}

/**
 * 获取天数
 */
fun Calendar.getDay(): Int {
    return this.get(Calendar.DAY_OF_MONTH)
}

/**
 * 获取月份
 */
fun Calendar.getMonth(): Int {
    // Calendar.MONTH is zero-based, so one is added and January gives 1.
    return this.get(Calendar.MONTH) + 1
}

/**
 * 获取年份
 */
fun Calendar.getYear(): Int {
    return this.get(Calendar.YEAR)
}

/**
 * 获取当前月的天数
 */
fun Calendar.getCurrentMonthDaysNum(): Int {
    // Actual length of the month currently set, counting leap years: 28 or 29 for February.
    return this.getActualMaximum(Calendar.DAY_OF_MONTH)
}

// ==================== 日期操作 扩展函数 结束 ====================

// ==================================================
// ==================== 布尔操作 扩展函数 ====================
// ==================================================

/**
 * 布尔直接取反
 */
fun Boolean.toggle(): Boolean {
    return if (this) {
        false
    } else {
        true
    }
}

/**
 * 选择性取值
 */
fun <T> Boolean.select(case1: T, case2: T): T {
    // Both arguments are evaluated before the call, unlike an if expression, so side-effecting or
    // costly arguments run either way.
    return if (this) {
        case1
    } else {
        case2
    }
}

/**
 * 选择性取值
 */
fun <T> Boolean.onSelect(case1: T, case2: T): T {
    // Same behaviour as select.
    return if (this) {
        case1
    } else {
        case2
    }
}

// ==================== 布尔操作 扩展函数 结束 ====================

// ==================================================
// ==================== 集合转换 扩展函数 ====================
// ==================================================

fun <T> List<T>.toMutableList(): MutableList<T> {
    // Always builds a new ArrayList, so later adds or removes on either list do not affect the
    // other.
    return ArrayList<T>().also {
        forEach { item ->
            it.add(item)
        }
    }
}

/**
 * 构建二元组合
 */
fun <T, B> MutableList<Pair<T, B>>.add(v1: T, v2: B) {
    this.add(Pair(v1, v2))
}

/**
 * 构建三元组合
 */
fun <T, B, C> MutableList<Triple<T, B, C>>.add(v1: T, v2: B, v3: C) {
    this.add(Triple(v1, v2, v3))
}

fun <T, B> T.toPair(second: B): Pair<T, B> {
    return Pair(this, second)
}

fun <T1, T2> pair(first: T1, second: T2): MutablePair<T1, T2> {
    // Returns MutablePair rather than kotlin.Pair.
    return MutablePair(first, second)
}

fun listFrom(ns: IntRange): List<Int> {
    return ns.toList()
}


// ==================== 集合转换 扩展函数 结束 ====================

// ==================================================
// ==================== 数字运算 扩展函数 ====================
// ==================================================
/**
 * 乘积
 */
fun multiply(a: Double, b: Double): Double {
    return BigDecimal(a).multiply(BigDecimal(b)).toDouble()
}

/**
 * 获取小数位数
 */
fun Double.getNumberDecimalDigits(): Int {
    // Scales by 10^digits until no fraction remains, starting at one. 2.25 gives 22.5 and then
    // 225.0, so it reports 2, and 5.0 reports 1.
    var digits = 0
    do {
        digits++
        val isInteger = Math.pow(10.0, digits.toDouble()) * this % 1 == 0.0
    } while (!isInteger)
    return digits
}

/**
 * 确保数值范围
 */
fun Double.comfirmInRange(from: Double, until: Double): Double {
    // Clamps into from..until inclusive; if from exceeds until, values below from still return
    // from, since that check comes first.
    if (this < from) {
        return from
    }
    if (this > until) {
        return until
    }
    return this
}

fun Float.comfirmInRange(from: Float, until: Float): Float {
    if (this < from) {
        return from
    }
    if (this > until) {
        return until
    }
    return this
}

fun Int.comfirmInRange(from: Int, until: Int): Int {
    // Unlike the Double and Float versions, this one rejects an inverted range.
    if (until < from) {
        throw RuntimeException("max must be bigger than min")
    }
    if (this < from) {
        return from
    }
    if (this > until) {
        return until
    }
    return this
}

fun Long.abs(): Long {
    return Math.abs(this)
}

fun Float.abs(): Float {
    return Math.abs(this)
}

fun Double.abs(): Double {
    return Math.abs(this)
}


fun Int.abs(): Int {
    // Math.abs(Int.MIN_VALUE) stays negative because its positive value does not fit in an Int.
    return Math.abs(this)
}


fun String?.toFloatSafely(): Float {
    // Null, blank and unparsable text all give 0f, so 0f alone does not signal failure; parseFloat
    // trims whitespace and accepts forms like "1e3".
    if (this == null) {
        return 0f
    }
    return try {
        java.lang.Float.parseFloat(this)
    } catch (e: Exception) {
        0f
    }
}

fun Float.toPercentString(): String {
    // Scales by 100 and formats with Float.format's "0.##" floor rule: 0.12345f gives "12.34%".
    val value = (this * 100).format()
    return "$value%"
}

fun String.percentToFloat(): Float {
    return try {
        // Text without a trailing % gives 0f; this return leaves the try with that value.
        if (!this.endsWith("%")) {
            return 0f
        }

        var temp = this.substring(0, this.length - 1) // 去掉百分号

        // A leading "<" is dropped; the end index this.length - 1 equals temp's length, so only
        // that character goes.
        if (temp.startsWith("<")) {
            temp = temp.substring(1, (this.length - 1))
        }

        // 正负
        var rate = 1f
        // The sign is split off and reapplied through rate. Example: "-12.5%" leaves "12.5" with
        // rate -1, so 12.5 / 100 * -1 = -0.125; "<+3%" gives 0.03.
        if (temp.startsWith("+")) {
            rate = 1f
            temp = temp.substring(1, temp.length)
        } else if (temp.startsWith("-")) {
            rate = -1f
            temp = temp.substring(1, temp.length)
        }

        val value = java.lang.Float.parseFloat(temp)
        return value / 100 * rate // 转换为小数
    } catch (e: Exception) {
        // Any parse error, such as "abc%" or "%", ends here with 0f.
        0f
    }
}

// ==================== 数字运算 扩展函数 结束 ====================

// ==================================================
// ==================== 随机 扩展函数 ====================
// ==================================================

fun randomInt(from: Int = 0, until: Int = 100): Int {
    // Draws from from (inclusive) to until (exclusive), so the defaults give 0..99; nextInt throws
    // IllegalArgumentException unless until is greater than from.
    return random.nextInt(until - from) + from
}

fun randomBoolean(): Boolean {
    // Exactly half of 0..99 is even, so true and false are equally likely.
    return randomInt() % 2 == 0
}

fun randomPercent(from: Float = 0f, until: Float = 1f): Float {
    val scale = 100f
    // Works in hundredths: the bounds become Ints and the result is divided by 100, so the
    // defaults give 0.00 to 0.99 in steps of 0.01, never 1. A range narrower than 0.01 collapses
    // to equal bounds and throws.
    return randomInt((from * scale).toInt(), (until * scale).toInt()) / scale
}

fun randomColor(): Int {
    val colors = mutableListOf<Int>()
    colors.add(Color.BLACK)
    colors.add(Color.BLUE)
    colors.add(Color.RED)
    colors.add(Color.YELLOW)
    colors.add(Color.GRAY)
    colors.add(Color.GREEN)
    colors.add(Color.DKGRAY)
    colors.add(Color.LTGRAY)
    // The list is rebuilt on each call, and each of its 8 entries is equally likely.
    return colors[random.nextInt(colors.size)]
}

/**
 * 随机字符串，onlyLetter为true时只含字母
 */
fun randomString(length: Int, onlyLetter: Boolean = false): String {
    val sb = StringBuilder()
    // Each character is drawn on its own from 62 (allChar) or 52 (letterChar) choices; a length of
    // zero or less gives "".
    for (i in 0 until length) {
        if (onlyLetter) {
            sb.append(letterChar[random.nextInt(letterChar.length)])
        } else {
            sb.append(allChar[random.nextInt(allChar.length)])
        }
    }
    return sb.toString()
}

fun randomStringList(size: Int = 100): List<String> {
    // Capacity is preset to size; each entry is a 20-character mixed string, so duplicates are
    // possible.
    val list = ArrayList<String>(size)
    for (i in 0 until size) {
        list.add("${randomString(20)}")
    }
    return list
}

// ==================== 随机 扩展函数 结束 ====================

// ==================================================
// ==================== 集合运算 扩展函数 ====================
// ==================================================

/**
 * 将自身转换为String
 */
fun BooleanArray.string(): String {
    // Output looks like "[true,false]" without spaces; an empty array gives "[]".
    return StringBuilder().run {
        append("[")
        for (i in indices) {
            append(this@string[i])
            if (i < (size - 1)) {
                append(",")
            }
        }
        append("]")
        this
    }.toString()
}

fun <T> List<T>.printList(block: (T) -> String): String {
    val sb = StringBuilder()
    sb.append("[")
    val lastIndex = size - 1
    // block turns each item into text. Items are comma-joined inside brackets, and an empty list
    // gives "[]".
    forEachIndexed { index, item ->
        sb.append(block(item))
        if (index != lastIndex) {
            sb.append(",")
        }
    }
    return sb.append("]").toString()
}

/**
 * 截位处理
 * 本质是List.subList()， 此处修改了自身，请注意该点
 */
fun <T> MutableList<T>.take(size: Int) {
    // The first size items are copied out before clearing, because subFirstList returns a view of
    // this list; a size above the list's size keeps everything.
    subFirstList(size).toMutableList().also {
        this.clear()
        this.addAll(it)
    }


}

fun <T> List<T>?.isBlank(): Boolean {
    // Null and an empty list both count as blank.
    return this == null || this.size == 0
}


// ==================== 集合运算 扩展函数 结束 ====================

// ==================================================
// ==================== Glide 扩展函数 ====================
// ==================================================
suspend fun String.toBitmap(): Bitmap? {
    // Bridges Glide's callback to a suspend call: a loaded bitmap resumes with it and a failed
    // load resumes with null. applicationContext ties the request to the application, not to a
    // screen. No cancellation handler is registered here.
    return suspendCancellableCoroutine { continuation ->
        Glide.with(applicationContext).asBitmap().load(this)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    continuation.resume(null)
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    continuation.resume(resource)
                }
            })
    }
}

suspend fun String.downloadAsBitmap(): Bitmap? {
    return asyncSafely {
        // Picasso's get() blocks until the image loads and may not run on the main thread, so it
        // is wrapped in asyncSafely; the bitmap is read from the first component of its result.
        Picasso.with(application).load(this@downloadAsBitmap).get()
    }.first
}

// ==================== Glide 扩展函数 结束 ====================

// ==================================================
// ==================== 协程 扩展函数 ====================
// ==================================================

const val taojinTimeStampPattern = "yyyyMMddHHmmss"

/**
 * 重复执行直到返回非null，超过次数则抛出异常
 */
suspend fun <T> untilSuccess(
    interval: Long = 100,
    maxCount: Int = Int.MAX_VALUE,
    block: suspend () -> T?,
): T {
    // count rises before the check, so block runs at most maxCount times, and a maxCount of 0
    // throws before any attempt. With interval 100 and maxCount 3 it tries three times, waiting
    // 100 ms after each null, the last one included, before throwing.
    var count = 0
    while (true) {
        count++

        if (count > maxCount) {
            throw RuntimeException("untilSuccess error")
        }

        val result = block()
        if (result != null) {
            return result
        }
        // delay is cancellable, so cancelling the coroutine ends the retries.
        delay(interval)
    }
}

/**
 * 执行数值动画，正常结束返回true，被取消返回false
 */
suspend fun animate(
    vararg values: Float,
    duration: Long = 1000L,
    interpolator: Interpolator = LinearInterpolator(),
    block: (value: Float, fraction: Float) -> Unit,
): Boolean = suspendCancellableCoroutine { continuation ->
    val animator = ValueAnimator.ofFloat(*values)
    animator.duration = duration
    animator.interpolator = interpolator
    // The cast holds because ofFloat builds a Float animator; block runs once per frame on the
    // animator's thread.
    animator.addUpdateListener {
        block(it.animatedValue as Float, it.animatedFraction)
    }
    // doOnEnd also runs after a cancel, so each listener resumes only while the continuation is
    // still active; the first one decides the result, true on normal end and false on cancel.
    animator.doOnEnd {
        if (continuation.isActive) continuation.resume(true)
    }
    animator.doOnCancel {
        if (continuation.isActive) continuation.resume(false)
    }
    // start needs a Looper thread, normally the main one.
    animator.start()
    continuation.invokeOnCancellation {
        // Coroutine cancellation cancels a running or paused animator, which fires doOnCancel and
        // doOnEnd; the continuation is no longer active by then, so neither listener resumes it.
        if (animator.isRunning || animator.isPaused) {
            animator.cancel()
        }
    }
}

/**
 * 显示全屏透明弹窗遮挡屏幕，直到unblockScreen被调用
 */
suspend fun Context.blockScreen() {
    val inflater = LayoutInflater.from(this)
    // The generated binding's static inflate(LayoutInflater) is fetched by reflection and invoked
    // with a null receiver because it is static.
    val method = FullTransparentBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
        ?: throw RuntimeException("error viewBinding class")
    val binding: ViewBinding = method.invoke(null, inflater) as FullTransparentBinding
    suspendCancellableCoroutine<Any?> { continuation ->
        continuation.invokeOnCancellation { }
        // 全屏弹窗主题
        val dialog = Dialog(this, 2131755615)
        // Any exception while building or showing the dialog resumes with null, so the caller does
        // not stay suspended.
        try {
            // Stored before the dialog is shown so unblockScreen can reach this wait once the
            // dialog is up.
            blockCallback = SuspendDialogResult(dialog, continuation)
            dialog.setContentView(binding.root)
            // Only an explicit cancel() reaches this listener; setCancelable(false) below stops
            // back presses from cancelling the dialog.
            dialog.setOnCancelListener {
                continuation.resume(null)
            }
            dialog.setCancelable(false)
            val displayMetrics = resources.displayMetrics
            val window = dialog.window
            if (window == null) {
                // Without a window there is nothing to show, so the wait ends at once.
                continuation.resume(null)
            } else {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val attributes = window.attributes
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT
                // Height fills the parent, and width is the display's width in pixels.
                attributes.width = displayMetrics.widthPixels
                window.attributes = attributes
                // show returns at once; the coroutine stays suspended until something resumes the
                // continuation.
                dialog.show()
            }
        } catch (e: Exception) {
            continuation.resume(null)
        }
    }
}

/**
 * 解除blockScreen的遮挡
 */
suspend fun Context.unblockScreen() {
    // Calls resume on the stored SuspendDialogResult and then clears the field, so a second call
    // finds null and does nothing.
    blockCallback?.resume(null)
    blockCallback = null
}

// ==================== 协程 扩展函数 结束 ====================

// ==================================================
// ==================== Flow 扩展函数 ====================
// ==================================================

/**
 * 依赖注入
 */
inline fun <reified T : Any> inject(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): Lazy<T> {
    // Reified T supplies the Java class to ServiceLocator.inject, so callers can write
    // inject<Foo>().
    return com.priroren.stock.di.ServiceLocator.inject(T::class.java, qualifier, parameters)
}

/**
 * 过滤掉重复的信号
 * 以json内容判断是否重复
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<T>.distinctUntilChangedByJson(): Flow<T> {
    // Two values count as equal when their toJson output matches, so new instances with the same
    // content are dropped; two nulls also count as equal. toJson runs on both values at every
    // comparison.
    return map { it }.distinctUntilChanged { old, new ->
        old?.toJson() == new?.toJson()
    }
}

/**
 * 过滤一下就只有成功了
 */
inline fun <reified T> Flow<RequestResult<T>>.filterRequestSuccess(): Flow<T> {
    // Keeps only OK results and unwraps their data; Fail, Loading and Empty are dropped, so the
    // collector never sees them.
    return filter {
        it.isOk()
    }.map {
        (it as RequestResult.OK).data
    }
}

// ==================== Flow 扩展函数 结束 ====================

fun isDebug(): Boolean {
    // Fixed false, which keeps onDebug from ever running its lambda.
    return false
}

/**
 * 全局 Application 与 Context
 */
val application: Application
    get() = getApplication()

val applicationContext: Context
    get() = getApplicationContext()

/**
 * dp 转 px
 */
val Int.dp: Int
    get() = getDp()

val Float.dp: Float
    get() = getDp()

/**
 * MeasureSpec 的模式、大小，及以此大小构造的精确模式
 */
val Int.measureSpecMode: Int
    get() = getMeasureSpecMode(this)

val Int.measureSpecSize: Int
    get() = getMeasureSpecSize(this)

val Int.toExactlyModeSize: Int
    get() = getToExactlyModeSize(this)

/**
 * 就地修改当前值后重新发出
 */
fun <T> androidx.lifecycle.MutableLiveData<T>.updateValue(block: T.() -> Unit) {
    // Does nothing while the value is null. Otherwise it mutates the same object and assigns it
    // back, so observers are notified although the reference is unchanged. Assigning value must
    // happen on the main thread.
    val current = value ?: return
    current.block()
    value = current
}

/**
 * View 是否可见，赋值即显示或隐藏（GONE）
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisible(value)

/**
 * 精确乘法
 */
fun Number.multiply(other: Number): Double = multiply(this.toDouble(), other.toDouble())
