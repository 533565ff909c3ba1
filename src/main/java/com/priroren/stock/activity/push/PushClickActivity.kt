/*
 * Handles a tap on a push notification by reading the push's custom content from the launching
 * intent, parsing it as JSON and passing it to PushManager.pushJson. Any failure on that path
 * shows a short error toast, and the activity closes straight afterwards in either case.
 */
package com.priroren.stock.activity.push

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.priroren.stock.R
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.push.PushManager
import com.tencent.android.tpush.XGPushManager
import org.json.JSONObject

/**
 * 用户点击推送后，打开这个 Activity
 */
class PushClickActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_push_click)
        intent.data?.apply {

            toString()
            // 1.2取出key-value
            val powerChannelRole1 = getQueryParameter("param1") // 取出指定key的value
            val binancePmTransferReq = getQueryParameter("param2")
        }

        try {
            // 1.1取出自定义推送消息的json
            val customContent = XGPushManager.getCustomContentFromIntent(
                this,
                intent
            )
            log(customContent)
            // Content that is not a valid JSON object throws here, so pushJson is skipped and the
            // toast is shown.
            val jobject = JSONObject(customContent)
            // 2.处理业务逻辑
            PushManager.pushJson(this,jobject)
        } catch (e: Exception) {
            Toast.makeText(this, "系统错误", Toast.LENGTH_LONG).show()
        }
        // Runs after both the success path and the error path, so the screen is only shown while
        // the push is being handled.
        finish()
    }
}
