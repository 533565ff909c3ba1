package com.priroren.stock.activity.basic

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import com.priroren.stock.R
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.data.manager.StockMarketUtil
import com.priroren.stock.databinding.AlertDialogOneButtonBinding
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.gCoroutineExceptionHandler
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.util.StockUtils
import com.teldavan.library.config.UserSession
import com.teldavan.library.rx.observer.ResultObserver
import com.bramevan.library.rxjava.permission.PermissionRequester
import com.priroren.stock.di.ServiceLocator as a
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Base class with shared helpers for dialogs, coroutines, permissions and navigation
 */
abstract class BaseStockActivity {

    // <editor-fold desc="Lazy Properties">
    private val userInfos: Lazy<UserSession> = a.e(UserSession::class.java)
    private val applicationLazy: Lazy<Application> = a.e(Application::class.java, null, null)
    private val contextLazy: Lazy<Context> = a.e(Context::class.java, null, null)
    // </editor-fold>

    // Main-thread scope used when no extra coroutine context is given
    private val coroutineScope = CoroutineScope(
        Dispatchers.Main.immediate.plus(gCoroutineExceptionHandler).plus(EmptyCoroutineContext)
    )

    // <editor-fold desc="Public Utilities">

    fun upDownColor(value:String?) = com.priroren.stock.kotlin.ktx.upDownColor(value)

    /**
     * Toast
     *
     * @param message Message
     */
    fun toast(message: String) = com.priroren.stock.kotlin.ktx.toast(message)

    /**
     * Open a stock page through ScreenRouter, ignoring errors
     *
     * @param market Market
     * @param innerCode Inner code
     * @param stockCode Stock code
     * @param stockName Stock name
     */
    fun openStockDetail(
        market: String?,
        innerCode: String?,
        stockCode: String?,
        stockName: String?
    ) {
        // Routing errors are swallowed, so a bad stock code never crashes the caller.
        try {
            ScreenRouter.openStockIfValid(
                StockMarketUtil.getMarketCodeId(market),
                innerCode,
                stockCode,
                stockName,
                market
            )
        } catch (e: Exception) {
        }
    }

    fun sendRequestExtended(
        stockCode: String?,
        stockName: String?,
        marketCodes: String?,
        type: String?,
        extra: String?
    ) {
        // Errors are swallowed here as well.
        try {
            ScreenRouter.openStockQuiet(
                    StockMarketUtil.getMarketCodeId(stockCode),
                    stockName,
                    marketCodes,
                    type,
                    stockCode,
                extra
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Request permissions with coroutine suspension
     *
     * @param permissions Permissions to request
     * @return True if permissions granted, false otherwise
     */
    suspend fun requestPermissions(activity: Activity, permissions: Array<String>): Boolean {
        // On API less than 23 directly return true
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23, permissions are granted at install time, so there is nothing to ask at
            // runtime.
            return true
        }
        // An empty permission list is reported as not granted, not as trivially granted.
        if (permissions.isNotEmpty()) {
            // If page is destroyed return false
            if (activity.isDestroyed) {
                // No permission prompt can be shown on a destroyed activity, so the request is
                // refused at once.
                return false
            }
            // Return cancellable coroutine
            return suspendCancellableCoroutine { continuation ->
                try {
                    // Check permissions
                    PermissionRequester(activity as androidx.fragment.app.FragmentActivity).request(*permissions)
                        .subscribe(object : ResultObserver<Boolean>() {
                            // The observer can report both a result and an error, so this flag
                            // makes sure the continuation is resumed only once.
                            private var resumed = false
                            /**
                             * Check error
                             * @param e
                             */
                            override fun handleError(e: Throwable?) {
                                if (!resumed) {
                                    resumed = true
                                    continuation.resume(false)
                                }
                            }
                            /**
                             * Permission granted result
                             * @param aBoolean
                             */
                            override fun handleResult(aBoolean: Boolean?) {
                                if (!resumed) {
                                    resumed = true
                                    // A null result counts as denied.
                                    continuation.resume(aBoolean ?: false)
                                }
                            }
                        })
                } catch (e: Exception) {
                    // If the request throws before subscribing, the caller still gets an answer
                    // instead of being suspended forever.
                    continuation.resume(false)
                }
            }
        } else {
            return false
        }
    }

    fun setViewVisible(view: View?, visible: Boolean) {
        view?.setVisible(visible)
    }

    fun openUrl(url: String, title: String? = null) {
        // A blank title counts as no title.
        if (title.isNullOrBlank()) {
            ScreenRouter.openWebUrl(url)
        } else {
            ScreenRouter.openWebWithTitle(url, title)
        }
    }

    suspend fun awaitDialogDismiss(context: Context, message: String?, title: String?) {
        suspendCancellableCoroutine<Unit> { continuationTmp ->
            val dialog = buildOneButtonDialog(context, title, message)
            // If the waiting coroutine is cancelled, the dialog is closed so it does not stay on
            // screen with nobody waiting for it.
            continuationTmp.invokeOnCancellation {
                if (dialog?.isShowing == true) {
                    dialog?.dismiss()
                }
            }
            // The caller resumes only when the dialog closes, whether by the button, by cancel or
            // by an outside dismiss.
            dialog?.setOnDismissListener {
                logMessage("dismiss")
                continuationTmp.resume(Unit)
            }
            dialog?.show()
        }
    }

    fun logMessage(message: String) {
        log(message, depth = 2)
    }

    fun refreshPage() {
        com.priroren.stock.data.manager.UserSession.tryOpenTradePage(getBasicActivity(), 1)
    }

    // </editor-fold>

    // <editor-fold desc="User Info & Navigation">

    protected fun getUserInfos(): UserSession {
        return userInfos.value
    }

    protected val userToken: String
        get() = getUserInfos().token

    protected fun getTjzFullFundAccountId(): String {
        return StockUtils.getFullFundAccountId2()
    }

    protected fun getTjzHsFullFundAccountId(): String {
        return StockUtils.getFullFundAccountId4A()
    }

    protected fun getTjzUsFullFundAccountId(): String {
        return StockUtils.getUsFullFundAccountId()
    }

    protected fun getBasicActivity(): SystemBasicActivity {
        return ScreenRouter.currentActivity
    }
    // </editor-fold>

    /**
     * Launch a new coroutine
     *
     * @param context The coroutine context
     * @param block The coroutine body
     */
    fun launchCoroutine(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // A non-empty context gets a fresh main-thread scope with that context added on top. An
        // empty context reuses the shared scope.
        val iscoroutinesContext = context == EmptyCoroutineContext
        val mainScope = CoroutineScope(Dispatchers.Main.immediate.plus(gCoroutineExceptionHandler).plus(context))
        val launchContext = if (!iscoroutinesContext) mainScope else coroutineScope
        launchContext.coroutine(block = block)
    }

    open fun isLoggedIn(): Boolean {
        return userInfos.value.isLoggedIn()
    }

    protected fun getApplication(): Application {
        return applicationLazy.value
    }
    fun getContext2():Context{
        return contextLazy.value
    }

    /**
     * Build a simple one-button alert dialog
     *
     * @param context The context
     * @param title The dialog title
     * @param message The dialog message
     * @return The built dialog
     */
    private fun buildOneButtonDialog(context: Context, title: String?, message: String?): Dialog? {
        // Get the dialog layout
        val rootView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_one_button, null)

        // Create the dialog
        val dialog = Dialog(context, R.style.FullScreenDialogStyle)

        // Setup failures are swallowed, and the dialog is still returned even if it is only partly
        // configured.
        try {
            // Attach the view
            dialog.setContentView(rootView)

            // Set the button click listener
            rootView.findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
                dialog.dismiss()
            }

            val binding = AlertDialogOneButtonBinding.bind(rootView)

            // Set the title visibility
            binding.tvTitle.setVisible(title != null)
            // Set whether to show the top divider
            binding.ivTopDivider.setVisible(title!=null)
            // Set the title
            if (title != null) {
                binding.tvTitle+=(title)
            }
            if (message != null) {
                binding.tvMessage+=(message)
            }

            dialog.setOnCancelListener {
                dialog.dismiss()
            }

            // Set the dialog layout properties
            val displayMetrics = context.resources.displayMetrics

            // A Dialog created from a context has a window at this point, so the non-null
            // assertion holds.
            val window = dialog.window!!
            // Set the dialog background
            window.setBackgroundDrawable(ColorDrawable(0))

            val attributes = window.attributes
            // The dialog window covers the whole display, and its background is made transparent.
            attributes.width = displayMetrics.widthPixels
            attributes.height= displayMetrics.heightPixels
            window.attributes = attributes
        } catch (e: Exception) {
        }

        return dialog
    }
}
