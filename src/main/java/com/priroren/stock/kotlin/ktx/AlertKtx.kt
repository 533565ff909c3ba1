/*
 * Turns Android pickers, alert dialogs, a confirm fragment, binding-based dialogs and a popup
 * window into suspend functions. Each one builds its UI inside suspendCancellableCoroutine and
 * resumes the caller from a button, picker or cancel callback. It also registers
 * invokeOnCancellation so the UI is dismissed if the waiting coroutine is cancelled. The
 * ViewBinding helpers inflate the reified binding class by reflection, then pass the binding and a
 * SuspendDialogResult or SuspendPopupWindowResult to the caller's block so the layout can resume
 * with its own value. After that they size the window and show it; a cancel, a missing window or
 * an exception during setup gives null.
 */
package com.priroren.stock.kotlin.ktx

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.priroren.stock.activity.service.SystemUiService
import com.priroren.stock.ui.component.dialog.ConfirmDialogFragment
import com.priroren.stock.ui.component.dialog.listener.DialogClickListener
import com.priroren.stock.util.StatusBarUtil
import com.priroren.stock.di.ServiceLocator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 *  AlertDialog for kotlin broaden function and coroutine support
 */

/**
 * 弹出选择日期对话框
 */
suspend fun alertDatePickerDialog(context: Context) = suspendCancellableCoroutine<Date?> { cont ->
    val instance = Calendar.getInstance()
    val year = instance.get(Calendar.YEAR)
    // Month is made one-based here and turned back to zero-based for the picker, and day is fixed
    // at 1, so the picker opens on the first of the current month: in the third month, month is 3
    // and the picker receives 2.
    val month = instance.get(Calendar.MONTH) + 1
    val day = 1
    val dialog = DatePickerDialog(
        context,
        { _, y, m, d ->
            // the picker reports a zero-based month
            val dateStr = "$y-${m + 1}-$d"
            // The string is not zero-padded, so with m = 2 and d = 5 it ends in "-3-5"; numeric
            // parsing in this pattern accepts the single digits, and the pattern uses the default
            // locale.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            // The picker's date-set callback resumes with the parsed Date.
            cont.resume(simpleDateFormat.parse(dateStr))
        },
        year,
        month - 1,
        day
    )
    // Dismissing through back or an outside touch counts as a cancel and yields null instead of a
    // date.
    dialog.setOnCancelListener {
        cont.resume(null)
    }

    // If the caller's coroutine is cancelled while the picker is open, the dialog is closed so it
    // does not outlive the waiting code.
    cont.invokeOnCancellation {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * 弹出对话框
 */
suspend fun alertDialog(
    context: Context,
    title: String,
    message: String
) = suspendCancellableCoroutine<Boolean?> { cont ->
    val dialog = AlertDialog.Builder(context)
        .setNegativeButton("取消") { dialog, _ ->
            dialog.dismiss()
            // The negative button yields false, the positive yields true, and a cancel also yields
            // false, so this dialog itself never resumes with null.
            cont.resume(false)
        }
        .setPositiveButton("是的") { dialog, _ ->
            dialog.dismiss()
            cont.resume(true)
        }
        .setTitle(title)
        .setMessage(message)
        .setOnCancelListener {
            // Back or an outside touch is treated the same as the negative button.
            cont.resume(false)
        }
        .create()
    cont.invokeOnCancellation {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * 弹出选择数组对话框
 * @param items 选项字符串数组
 * @param itemCheckeds 选项选择状态值
 */
suspend fun alertMutilChoice(
    context: Context,
    title: String,
    items: Array<String>,
    itemCheckeds: BooleanArray
): BooleanArray? {
    // Each label needs a matching checked flag; the check runs before anything is shown, so a
    // mismatch throws at the call site.
    if (items.size != itemCheckeds.size) {
        throw RuntimeException("items.length must be same to itemChecked")
    }
    // The caller's itemCheckeds array is written in place on every toggle, and the confirm button
    // returns that same array. A cancel or the negative button returns null, but the array still
    // holds whatever toggles were made.
    return suspendCancellableCoroutine<BooleanArray?> { cont ->
        val dialog = AlertDialog.Builder(context).setTitle(title)
            .setMultiChoiceItems(items, itemCheckeds) { _, i, checked ->
                itemCheckeds[i] = checked   //set checked to array
            }.setOnCancelListener {
                cont.resume(null)
            }.setPositiveButton("确认") { _, _ ->
                cont.resume(itemCheckeds)
            }.setNegativeButton("取消") { _, _ ->
                cont.resume(null)
            }.create()
        cont.invokeOnCancellation {
            dialog.dismiss()
        }
        dialog.show()
    }
}


/**
 * 弹出时间选择对话框
 * @return 选择的时间字符串 eg: 0930
 */
suspend fun alertTimePickerDialog(context: Context) = suspendCancellableCoroutine<String?> { cont ->
    val instance = Calendar.getInstance()
    // The picker opens at the current hour and minute, in 24-hour mode because of the true
    // argument.
    val hour = instance.get(Calendar.HOUR_OF_DAY)
    val minute = instance.get(Calendar.MINUTE)
    val dialog =
        TimePickerDialog(context, { _, hourOfDay, minuteOfHour ->
            var mm = minuteOfHour.toString()
            var h = hourOfDay.toString()
            // Pads a single digit to two characters, so the result is always four digits.
            fun formatTime(t: String): String {
                return if (t.length == 1) {
                    "0$t"
                } else t
            }
            mm = formatTime(mm)
            h = formatTime(h)
            // For 9:05 the parts become "09" and "05", giving "0905".
            cont.resume(h + mm)
        }, hour, minute, true)

    // A cancelled time picker yields null instead of a time string.
    dialog.setOnCancelListener {
        cont.resume(null)
    }
    cont.invokeOnCancellation {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 *  suspend version for ConfirmDialogFragment
 */
suspend inline fun comfirmDialog(
    activity: AppCompatActivity,
    message: String,
    confirmText: String = "确定",
    width: Int = 300.getDp()
) = suspendCancellableCoroutine<Boolean?> { cont ->
    val dialog = ConfirmDialogFragment.newInstance(message, confirmText)
    // Exceptions thrown by dismiss during cancellation are swallowed so that the cancellation
    // itself completes.
    cont.invokeOnCancellation {
        try {
            dialog.dismiss()
        } catch (e: Exception) {
        }
    }
    // With dismissible set to false, only the two listener callbacks resume the coroutine: the
    // cancel click gives false and the confirm click gives true.
    dialog
        .setWidth(width)
        .setDismissible(false)
        .setListener(object : DialogClickListener {
            override fun onDialogCancelClick() {
                cont.resume(false)
            }
            override fun onDialogClick() {
                cont.resume(true)
            }
        })
        .showInActivity(activity)
}

/**
 * The function must be inline with a reified T so that T::class.java is reachable, and block is
 * crossinline because it runs inside the coroutine lambda.
 */
suspend inline fun <reified T : ViewBinding, R> dialog(
    context: Context,
    crossinline block: (T, SuspendDialogResult<R>) -> Unit
): R? {
    val layoutInflater = LayoutInflater.from(context)
    // Looks up the binding class's static inflate(LayoutInflater) method; the inflation happens
    // before suspending, on the caller's thread.
    val bindClass = (T::class.java).getMethod(
        "inflate",
        LayoutInflater::class.java
    )
    val binding = if (bindClass != null) {
        // The receiver is null because inflate is static.
        bindClass.invoke(null, layoutInflater) as T
    } else {
        throw RuntimeException("error viewBinding class")
    }
    return suspendCancellableCoroutine<R?> { cont ->
        val dialog = Dialog(context, com.priroren.stock.R.style.Dialog)
        // If the coroutine is cancelled, the dialog is closed.
        cont.invokeOnCancellation {
            dialog.dismiss()
        }
        try {
            // The block runs before setContentView and show, so it can wire listeners and keep the
            // result object; if it throws, the catch below resumes with null.
            block.invoke(binding, SuspendDialogResult<R>(dialog, cont))
            dialog.setContentView(binding.root)
            // Back or an outside touch closes the dialog and yields null.
            dialog.setOnCancelListener {
                it.dismiss()
                cont.resume(null)
            }
            // The window is stretched to the full display size in pixels over a transparent
            // background, so the binding's own layout draws the whole visible dialog.
            val screenSize = context.resources.displayMetrics
            val window = dialog.window
            // Without a window the dialog cannot be shown, so the call ends with null right away.
            if (window == null) {
                cont.resume(null)
            } else {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val attributes = window.attributes
                attributes.width = screenSize.widthPixels
                attributes.height = screenSize.heightPixels
                window.attributes = attributes
                dialog.show()
            }
        } catch (e: Exception) {
            cont.resume(null)
        }
    }
}


/**
 * This works like dialog but uses the Dialog_NOT_FULLSCREEN style, a MATCH_PARENT height, the
 * display width, and a caller-chosen cancelable flag.
 */
suspend inline fun <reified T : ViewBinding, R> dialogFullScreen(
    context: Context,
    canecelOutside: Boolean = true,
    crossinline block: (T, SuspendDialogResult<R>) -> Unit
): R? {
    val layoutInflater = LayoutInflater.from(context)
    val bindClass = (T::class.java).getMethod(
        "inflate",
        LayoutInflater::class.java
    )
    val binding = if (bindClass != null) {
        bindClass.invoke(null, layoutInflater) as T
    } else {
        throw RuntimeException("error viewBinding class")
    }
    return suspendCancellableCoroutine<R?> { cont ->
        val dialog = Dialog(context, com.priroren.stock.R.style.Dialog_NOT_FULLSCREEN)
        cont.invokeOnCancellation {
            dialog.dismiss()
        }
        try {
            block.invoke(binding, SuspendDialogResult<R>(dialog, cont))
            dialog.setContentView(binding.root)
            dialog.setOnCancelListener {
                it.dismiss()
                cont.resume(null)
            }
            // When canecelOutside is false, setCancelable(false) blocks both back and outside
            // touches, so only the block can end the wait.
            dialog.setCancelable(canecelOutside)
            val screenSize = context.resources.displayMetrics
            val window = dialog.window
            if (window == null) {
                cont.resume(null)
            } else {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val attributes = window.attributes
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT
                attributes.width = screenSize.widthPixels
                window.attributes = attributes
                dialog.show()
            }
        } catch (e: Exception) {
            cont.resume(null)
        }
    }
}

/**
 * This works like dialogFullScreen but lets the content extend under a transparent status bar with
 * dark status bar text.
 */
suspend inline fun <reified T : ViewBinding, R> dialogFullScreenWithInStatusbar(
    context: Context,
    canecelOutside: Boolean = true,
    crossinline block: (T, SuspendDialogResult<R>) -> Unit
): R? {
    val layoutInflater = LayoutInflater.from(context)
    val bindClass = (T::class.java).getMethod(
        "inflate",
        LayoutInflater::class.java
    )
    val binding = if (bindClass != null) {
        bindClass.invoke(null, layoutInflater) as T
    } else {
        throw RuntimeException("error viewBinding class")
    }
    return suspendCancellableCoroutine<R?> { cont ->
        val dialog = Dialog(context, com.priroren.stock.R.style.Dialog_NOT_FULLSCREEN)
        cont.invokeOnCancellation {
            dialog.dismiss()
        }
        try {
            // The service is injected lazily; its value is read only when the window exists.
            val statLoc: Lazy<SystemUiService> = ServiceLocator.inject(SystemUiService::class.java, null, null)
            val suspendDialogResult = SuspendDialogResult<R>(dialog, cont)
            block.invoke(binding, suspendDialogResult)
            dialog.setContentView(binding.root)
            dialog.setOnCancelListener {
                it.dismiss()
                // Here the cancel path resumes through the same result object handed to the block,
                // not through cont directly.
                suspendDialogResult.resume(null as R)
            }
            dialog.setCancelable(canecelOutside)
            val screenSize = context.resources.displayMetrics
            val window = dialog.window
            if (window == null) {
                suspendDialogResult.resume(null as R)
            } else {
                // These layout flags let the content be laid out behind the status bar area.
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                //enable compat statusbar
                if (StatusBarUtil.isSupported()) {
                    // When StatusBarUtil reports support, the translucent status flag is swapped
                    // for drawing the bar background, and that background is then made
                    // transparent.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = Color.TRANSPARENT
                }
                // Sets dark status bar text so it can be read over a light layout behind the
                // transparent bar.
                statLoc.value.setWindowStatusBarTextMode(
                    SystemUiService.StatusBarTextMode.Dark,
                    window
                )
                //end of statusbar compat
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val attributes = window.attributes
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT
                attributes.width = screenSize.widthPixels
                window.attributes = attributes
                dialog.show()
            }
        } catch (e: Exception) {
            cont.resume(null)
        }
    }
}


/**
 * Uses the platform translucent full-screen theme; the window is filled with backgroundColor and
 * laid out to MATCH_PARENT in both directions.
 */
suspend inline fun <reified T : ViewBinding, R> dialogFullScreenWithoutStatusbar(
    context: Context,
    canecelOutside: Boolean = true,
    backgroundColor: Int = android.graphics.Color.TRANSPARENT,
    crossinline block: (T, SuspendDialogResult<R>) -> Unit
): R? {
    val layoutInflater = LayoutInflater.from(context)
    val bindClass = (T::class.java).getMethod(
        "inflate",
        LayoutInflater::class.java
    )
    val binding = if (bindClass != null) {
        bindClass.invoke(null, layoutInflater) as T
    } else {
        throw RuntimeException("error viewBinding class")
    }
    return suspendCancellableCoroutine<R?> { cont ->
        val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        cont.invokeOnCancellation {
            dialog.dismiss()
        }
        try {
            block.invoke(binding, SuspendDialogResult<R>(dialog, cont))
            dialog.setContentView(binding.root)
            dialog.setOnCancelListener {
                it.dismiss()
                cont.resume(null)
            }
            dialog.setCancelable(canecelOutside)
            val screenSize = context.resources.displayMetrics
            val window = dialog.window
            if (window == null) {
                cont.resume(null)
            } else {
                // The default is transparent, so only the binding's views are visible.
                window.setBackgroundDrawable(ColorDrawable(backgroundColor))
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                dialog.show()
            }
        } catch (e: Exception) {
            cont.resume(null)
        }
    }
}


/**
 * Shows the binding as a drop-down under anchor, dims the host window while it is open, and
 * resumes when the popup is dismissed or when the block resumes through the result object.
 */
suspend inline fun <reified T : ViewBinding, R> popupWindow(
    context: Context,
    anchor: View,
    window: Window,
    xOff: Int = 0,
    yOff: Int = 0,
    gravity: Int = Gravity.LEFT,
    offsetXRatio: Float = 0f,
    crossinline block: (T, SuspendPopupWindowResult<R>) -> Unit
): R? {
    val layoutInflater = LayoutInflater.from(context)
    val bindClass = (T::class.java).getMethod(
        "inflate",
        LayoutInflater::class.java
    )
    val binding = if (bindClass != null) {
        bindClass.invoke(null, layoutInflater) as T
    } else {
        throw RuntimeException("error viewBinding class")
    }
    return suspendCancellableCoroutine<R?> { cont ->
        val popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        cont.invokeOnCancellation {
            popupWindow.dismiss()
        }
        // Focusable, outside-touchable and a background drawable together let back and outside
        // touches dismiss the popup.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        try {
            val suspendPopupWindowResult = SuspendPopupWindowResult<R>(popupWindow, cont)
            block.invoke(binding, suspendPopupWindowResult)
            // A nonzero ratio moves the popup left by that share of its natural width: a width of
            // 200 px with ratio 0.5 gives -100.
            val offsetX: Int? = if (offsetXRatio == 0F) {
                0
            } else {
                try {
                    // Measuring with UNSPECIFIED specs gives the view's unconstrained size before
                    // it is attached.
                    binding.root.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    (binding.root.measuredWidth * offsetXRatio * -1).toInt()
                } catch (e: Exception) {
                    // If measuring fails, the offset becomes null and is treated as 0 when the
                    // popup is shown.
                    null
                }
            }
            // Every dismissal restores the host window to full opacity and resumes through the
            // result object with null.
            popupWindow.setOnDismissListener {
                val attributes = window.attributes
                attributes.alpha = 1f
                window.attributes = attributes
                suspendPopupWindowResult.resume(null as R)
            }
            // Dims the host window to 0.65 alpha while the popup is open; the dismiss listener
            // above undoes this.
            val attributesAlpha = window.attributes
            attributesAlpha.alpha = 0.65f
            window.attributes = attributesAlpha
            // The extra x shift is added to xOff, and gravity chooses which edge of the anchor the
            // popup aligns to.
            popupWindow.showAsDropDown(anchor, xOff + (offsetX ?: 0), yOff, gravity)
        } catch (e: Exception) {
            cont.resume(null)
        }
    }
}

/**
 * The cancellation handler of a full-screen dialog: it closes the dialog.
 */
fun dialogFullScreenHandler(dialog: Dialog): (Throwable?) -> Unit = {
    dialog.dismiss()
}

/**
 * The cancel listener of a full-screen dialog: it closes the dialog and gives the waiting
 * coroutine no result.
 */
fun <R> dialogFullScreenCancelListener(cont: kotlinx.coroutines.CancellableContinuation<R?>): android.content.DialogInterface.OnCancelListener =
    android.content.DialogInterface.OnCancelListener {
        // Here it is the DialogInterface being cancelled, so dismissing it closes the same dialog
        // the listener is attached to.
        it.dismiss()
        // Resuming with null matches the cancel listeners written inline in the full-screen
        // helpers above.
        cont.resume(null)
    }
