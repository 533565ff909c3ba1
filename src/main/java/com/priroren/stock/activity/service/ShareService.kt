/*
 * Builds and shares stock screenshots. One path renders the window, trims its bottom and stacks a
 * day- or night-themed banner under it. Another scales the K-line, header, quote and detail images
 * to one width and stacks them. The WeChat API object is created in the initializer, and every
 * send method depends on it, along with a lazily cached thumbnail icon. Saving to the gallery runs
 * in a fixed order: the preview dialog must be confirmed, then storage permission granted, then
 * external storage found mounted, before the bitmap is written.
 */
package com.priroren.stock.activity.service

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Environment
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.drawToBitmap
import com.priroren.stock.R
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.activity.pager.StockQuotaDetailV2Activitiy
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.applicationContext
import com.priroren.stock.kotlin.ktx.async
import com.priroren.stock.kotlin.ktx.downloadAsBitmap
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.toBitmap
import com.priroren.stock.kotlin.ktx.toByteArray
import com.priroren.stock.kotlin.ktx.warn
import com.priroren.stock.ui.component.dialog.saveimage.SaveImageBaseDialog
import com.priroren.stock.util.BitmapUtil
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.bramevan.library.utils.ConfigUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ShareService : BaseStockActivity() {

    // IWXAPI 是第三方app和微信通信的openapi接口
    lateinit var wxApi: IWXAPI
    
    /**
     * Runs once per instance: listens on the application context for the WeChat refresh broadcast,
     * then creates and registers the API object, so wxApi is set before any share method can run.
     */
    init {

        kotlin.run {
            val intentFilter = IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
            applicationContext.registerReceiver(object : BroadcastReceiver(){
                override fun onReceive(context: Context?, intent: Intent?) {
                    logMessage("asifjiosjdfio;a")
                }
            }, intentFilter)
        }

        wxApi = WXAPIFactory.createWXAPI(applicationContext, "YOUR_WECHAT_APP_ID")
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * 显示分享提示Dialog
     * @return True表示用户确认保存
     */
    private suspend fun showShareConfirmDialog(shareBitmap: Bitmap, activity: Activity): Boolean {
        // Suspends until the dialog settles: cancelling resumes with false, the save listener
        // resumes with true, and cancelling the coroutine dismisses a dialog still on screen.
        return suspendCancellableCoroutine { continuation ->
            val saveImageBaseDialog = SaveImageBaseDialog(activity)

            saveImageBaseDialog.setOnCancelListener(DialogInterface.OnCancelListener {
                continuation.resume(false)
            })

            continuation.invokeOnCancellation {
                if (saveImageBaseDialog.isShowing) {
                    saveImageBaseDialog.dismiss()
                }
            }

            saveImageBaseDialog.setPreviewBitmap(shareBitmap)
            saveImageBaseDialog.setSaveListener(object : SaveImageBaseDialog.SaveListener {
                override fun onSave() {
                    continuation.resume(true)
                }
            })

            // 显示分享图
            saveImageBaseDialog.show()
        }
    }

    /**
     * Keeps the aspect ratio by deriving height from the width ratio; for example, 540x300 scaled
     * to width 1080 gives ratio 2.0 and height 600.
     */
    private fun scaleBitmapToWidth(bitmap: Bitmap, width: Int): Bitmap? {
        // A matching width returns the same bitmap object rather than a new one, while a
        // non-positive width on either side returns null.
        if (bitmap.width == width) return bitmap
        if (width <= 0 || bitmap.width <= 0) return null

        val ratio = width.toFloat() / bitmap.width
        val height = (bitmap.height * ratio).toInt()

        // Any exception from scaling becomes null, which callers treat like a missing part.
        return try {
            Bitmap.createScaledBitmap(bitmap, width, height, true)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * @param activity 分享的Activity
     * 生成截屏分享图片
     */
    suspend fun generateScreenShotShareBitmap(activity: Activity) : Bitmap? {
        // Exceptions from rendering the decor view or from the combining block are logged and
        // turned into a null result.
        return try {
            val screenShot: Bitmap = activity.window.decorView.drawToBitmap()
            async {
                var screenShotCopy = screenShot
                // Keeps the full width and asks for a height 45dp shorter than the captured
                // window.
                screenShotCopy = BitmapUtil.cropBitmap(
                    screenShotCopy,
                    screenShotCopy.width,
                    screenShotCopy.height - DensityUtil.dp2px(45f)
                )

                // The config key depends on day or night mode, and the two branches of the bundled
                // fallback below follow the same mode.
                val shareImageUrl = ConfigUtils.getString(
                    MyApplicationLike.getInstance().context,
                    if (MyApplicationLike.isDayMode())
                        "share_image_ur"
                    else
                        "share_image_dark_ur"
                )

                // If the configured address yields no bitmap, the bundled drawable for the current
                // mode is decoded instead.
                val shareImage = shareImageUrl.toBitmap()
                    ?: BitmapFactory.decodeResource(
                        activity.resources,
                        if (MyApplicationLike.isDayMode()) R.drawable.wx_share_info else R.drawable.dark_wx_share_info
                    )
                // The banner is resized to the screenshot width with its proportions kept; a
                // 540-wide, 100-tall banner over a 1080-wide screenshot gives ratio 0.5 and height
                // 200.
                val baseAspectRatio: Float = shareImage.width.toFloat() / screenShotCopy.width
                val height = (shareImage.height / baseAspectRatio).toInt()
                val shareImageScale = BitmapUtil.scaleBitmap(
                    shareImage,
                    screenShotCopy.width,
                    height
                )
                BitmapUtil.combineBitmaps(screenShotCopy, shareImageScale)
            }
        } catch (e: Exception) {
            warn(e)
            null
        }
    }

    /**
     * 生成个股分享图
     * @param shareBitmap 截屏第二屏URL
     * @param horizontalKLineView K线图，横屏的K线图
     */
    suspend fun generateStockDetailShareBitmap(
        shareBitmap: String?,
        quoteWithKLineView: View?,
        horizontalKLineView: View?,
        activity: StockQuotaDetailV2Activitiy?,
    ): Bitmap? {
        // Each of the four parts is required: a null view, a failed render, a failed download or a
        // failed scale returns null for the whole image.
        val quoteBitmap = (quoteWithKLineView ?: return null).toBitmap() ?: return null
        val detailBitmap = shareBitmap
            ?.downloadAsBitmap()
            ?.let { scaleBitmapToWidth(it, quoteBitmap.width) } ?: return null
        val klineBitmap = horizontalKLineView
            ?.toBitmap()
            ?.let { scaleBitmapToWidth(it, quoteBitmap.width) } ?: return null

        // The header view is read from the activity binding, so a null activity also returns null.
        val baseInfoBitmap = activity
                ?.getBinding()
                ?.quoteHeader
                ?.toBitmap()
                ?.let { scaleBitmapToWidth(it, quoteBitmap.width) } ?: return null

        val quoteBitmapHeight = quoteBitmap.height
        val klineBitmapHeight = klineBitmap.height
        val detailBitmapHeight = detailBitmap.height
        val baseInfoBitmapHeight = baseInfoBitmap.height
        // Output height is the sum of all four parts, all already at the quote width; for example,
        // 120 + 800 + 600 + 900 gives 2420.
        val height =
            baseInfoBitmapHeight +
                    quoteBitmapHeight +
                    klineBitmapHeight +
                    detailBitmapHeight

        val outputBitmap = Bitmap.createBitmap(
            quoteBitmap.width,
            height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(outputBitmap)
        // Fills the canvas with the skin's white first, so transparent areas of the parts show
        // that color.
        canvas.drawColor(quoteWithKLineView.context.getSkinColor(R.color.white))
        // List order is top-to-bottom order: after each draw the canvas origin moves down by that
        // part's height, placing K-line, header, quote and detail in sequence.
        listOf(klineBitmap, baseInfoBitmap, quoteBitmap, detailBitmap)
            .forEach {
                canvas.drawBitmap(it, 0f, 0f, null)
                canvas.translate(0f, it.height.toFloat())
            }
        return outputBitmap
    }

    private var iconBitmap: Bitmap? = null

    /**
     * Builds the 32dp-square icon on first use and keeps it in iconBitmap for every later share.
     */
    fun getIconBitmap(): Bitmap {
        return iconBitmap ?: let {
            applicationContext.resources.getDrawable(R.drawable.wx_share_card_icon)
                .toBitmap(32.getDp(), 32.getDp())
                .also {
                    this.iconBitmap = it
                }
        }
    }

    /**
     * 保存图片到本地相册
     */
    suspend fun saveBitmapToGallery(shareBitmap: Bitmap, context: Context) :Boolean {
        // The result comes from the project's async helper; the block returns true once
        // saveToGallery returns without throwing.
        return async {
            BitmapUtil.saveToGallery(context, shareBitmap)
            true
        }
    }

    /**
     * 分享图片给微信好友
     */
    fun shareImageToWeChatSession(shareBitmap: Bitmap?) {
        // A null bitmap sends nothing.
        if (shareBitmap == null) return
        //创建微信对象
        val wxImageObj = WXImageObject()
        wxImageObj.imageData = shareBitmap.toByteArray(20)
        val wxTextObj = WXTextObject()
        wxTextObj.text = "test"

        val wxMsg = WXMediaMessage()
        wxMsg.mediaObject = wxImageObj
        wxMsg.description = "desc"
        wxMsg.setThumbImage(getIconBitmap())

        val req = SendMessageToWX.Req()
        // The current time in milliseconds, as text, labels the request.
        req.transaction = System.currentTimeMillis().toString()
        req.message = wxMsg
        // The session scene sends to a chat, whereas the timeline methods below differ only in
        // using WXSceneTimeline.
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxApi.sendReq(req)
    }

    /**
     * 分享网页给微信好友
     */
    fun shareWebpageToWeChatSession(webpageUrl: String, title: String?, description: String?) {
        val wxWebpageObj = WXWebpageObject().apply {
            this.webpageUrl = webpageUrl
        }
        val wxMsg = WXMediaMessage(wxWebpageObj).apply {
            // Null title or description becomes an empty string.
            this.title = title?:""
            this.description = description?:""
            this.setThumbImage(getIconBitmap())
        }

        val req = SendMessageToWX.Req().apply {
            transaction = System.currentTimeMillis().toString()
            message = wxMsg
            scene = SendMessageToWX.Req.WXSceneSession
        }

        wxApi.sendReq(req)
    }

    /**
     * 分享图片到微信朋友圈
     */
    fun shareImageToWeChatTimeline(shareBitmap: Bitmap?) {
        if (shareBitmap == null) return
        //创建微信对象
        val wxImageObj = WXImageObject()
        wxImageObj.imageData = shareBitmap.toByteArray(20)

        val wxTextObj = WXTextObject()
        wxTextObj.text = "test"
        val wxMsg = WXMediaMessage()
        wxMsg.mediaObject = wxImageObj
        wxMsg.description = "desc"
        wxMsg.setThumbImage(getIconBitmap())
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        req.message = wxMsg
        req.scene = SendMessageToWX.Req.WXSceneTimeline
        wxApi.sendReq(req)
    }

    /**
     * Same webpage request as the session version, but posted to the timeline scene.
     */
    fun shareWebpageToWeChatTimeline(webpageUrl: String, title: String?, description: String?) {
        val wxWebpageObj = WXWebpageObject().apply {
            this.webpageUrl = webpageUrl
        }
        val wxMsg = WXMediaMessage(wxWebpageObj).apply {
            this.title = title?:""
            this.description = description?:""
            this.setThumbImage(getIconBitmap())
        }

        val req = SendMessageToWX.Req().apply {
            transaction = System.currentTimeMillis().toString()
            message = wxMsg
            scene = SendMessageToWX.Req.WXSceneTimeline
        }

        wxApi.sendReq(req)
    }

    /**
     * 确认后申请存储权限，保存到相册
     */
    suspend fun shareWithSave2Local(shareBitmap: Bitmap, activity: Activity): RequestResult<Boolean> {
        // A declined dialog is reported as success with false, which is distinct from the failure
        // results below.
        if (showShareConfirmDialog(shareBitmap, activity).not()) {
            return RequestResult.success(false)
        }
        val permissionArray = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // Storage is checked and the image saved only when requestPermissions reports the read and
        // write permissions as granted.
        if (requestPermissions(activity, permissionArray)) {
            // 无SD卡
            if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                return RequestResult.fail("保存失败,无SD卡")
            }
            return if (saveBitmapToGallery(shareBitmap, activity)) {
                RequestResult.success(true)
            } else {
                RequestResult.fail("保存失败")
            }
        } else {
            return RequestResult.fail("获取存储权限失败")
        }
    }
}
