/*
 * Registers the device with the push SDK to get a token, then sends that token with userToken to
 * the backend's bind or unbind endpoint. bind and unbind both return early when CacheUtils.isAgree
 * is false. They use pushToken when it is set and otherwise suspend on fetchPushToken. If that
 * gives null, the backend call is skipped.
 */
package com.priroren.stock.mvs.service

import android.content.Context
import app.json.toJson
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.activity.service.ServiceContextHolder
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.network.api.PushTokenApi
import com.priroren.stock.util.CacheUtils
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import kotlinx.coroutines.CancellableContinuation
import org.koin.java.KoinJavaComponent
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class PushService : BaseStockActivity() {

    private var pushToken: String? = null

    private val contextProvider: ServiceContextHolder by KoinJavaComponent.inject(ServiceContextHolder::class.java, null, null)

    private val bindApi: PushTokenApi by KoinJavaComponent.inject(PushTokenApi::class.java, null, null)

    /**
     * Looked up again on every access under the "tpns" key; it may be null and is passed unchanged
     * to the SDK calls.
     */
    private val context: Context?
        get() = contextProvider.resolveContext("tpns")

    private val isPushAllowed: Boolean
        get() = CacheUtils.isAgree()

    suspend fun bind() {
        if (!isPushAllowed) {
             return
        }
        val token = pushToken ?: fetchPushToken() ?: return
        bindApi.bindPushToken(
             userToken,
             token
        )
    }

    suspend fun unbind() {
        if (!isPushAllowed) return
        val token = pushToken ?: fetchPushToken() ?: return
        logMessage("start unbind token: $token")
        val data = bindApi.unbindPushToken(
            userToken,
            token
        )
        log("unbind: ${data.toJson()}", level = "debug")
    }

    /**
     * Turns the SDK's callback-based registration into a suspend call. It resumes with the token
     * from RegisterCallback, or with null when registration fails, when registerPush throws, or
     * when the success data is not a String.
     */
    suspend fun fetchPushToken(): String? = suspendCancellableCoroutine { cont ->
        val context = context

        val callback = RegisterCallback(cont = cont)
        XGPushConfig.enableDebug(context, false)
        XGPushConfig.enableOtherPush(context, true)
        cont.invokeOnCancellation { cont.resume(null) }
        try {
            XGPushManager.registerPush(context, callback)
        } catch (err: Exception) {
            cont.resume(null)
        }
    }

    /**
     * Turns the SDK's success and failure callbacks into a resume of the suspended fetchPushToken
     * continuation.
     */
    class RegisterCallback(private val cont: CancellableContinuation<String?>) : XGIOperateCallback {
        override fun onFail(data: Any?, errCode: Int, msg: String?) {
            cont.resume(null)
        }

        override fun onSuccess(data: Any?, flags: Int) {
            cont.resume(data as? String)
        }

    }
}
