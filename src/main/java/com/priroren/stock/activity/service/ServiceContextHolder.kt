package com.priroren.stock.activity.service

import android.content.Context

import com.priroren.stock.activity.basic.BaseStockActivity

class ServiceContextHolder : BaseStockActivity() {

    /**
     * The name parameter is not read. The result is whatever currentContext() yields at call time.
     */
    fun resolveContext(name: String): Context {
        return currentContext()
    }
}
