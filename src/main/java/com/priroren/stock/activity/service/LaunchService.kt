package com.priroren.stock.activity.service

import com.priroren.stock.data.manager.AppEnvironment
import com.priroren.stock.util.AppLogger

/**
 * Launch report of the main screen: the scene it is sent from and the device and app version it
 * describes. The report goes to the app log; no file of this code base names a server endpoint
 * for it.
 */
class LaunchService {

    fun getReportInfo(): String {
        return "model=" + AppEnvironment.getDeviceModelNoSpaces() + ";version=" + AppEnvironment.getClientVersion()
    }

    fun uploadReport(scene: String, info: String) {
        AppLogger.infoWithTag(TAG, "$scene: $info")
    }

    companion object {
        private const val TAG = "LaunchService"

        fun getReportScene(): String = "launch"
    }
}
