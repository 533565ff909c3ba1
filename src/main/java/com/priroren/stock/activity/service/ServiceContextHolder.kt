package com.priroren.stock.activity.service

import android.content.Context

import com.priroren.stock.activity.basic.BaseStockActivity

class ServiceContextHolder : BaseStockActivity() {

    /**
     * The name parameter is not read. The result is whatever getContext2() yields at call time.
     */
    fun resolveContext(name: String): Context {
        return getContext2()
    }
}
