package com.priroren.stock.mvs.service

import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.tool.ToastTool
import com.priroren.stock.util.PermissionManager

/**
 * The check a screen runs before it shares a picture of itself: the picture is written to storage,
 * so the storage permission must be granted first. Only then is the share let through.
 */
class ShareCheckService private constructor() {

    interface Callback {
        fun onPassed()
    }

    /** Asks for the storage permission on the screen in front; [callback] runs once it is granted. */
    fun checkBeforeShare(callback: Callback) {
        val activity = ScreenRouter.currentActivity ?: return
        PermissionManager.getInstance().requestStoragePermissions(activity, object : PermissionManager.PermissionCallback {
            override fun onGranted() {
                callback.onPassed()
            }

            override fun onDenied() {
                ToastTool.showToast("请在设置中打开相关权限")
            }
        })
    }

    companion object {
        private val shared by lazy { ShareCheckService() }

        @JvmStatic
        fun getInstance(): ShareCheckService = shared
    }
}
