/*
 * Application subclass that stores itself in a private companion field once created.
 */
package com.priroren.stock.kotlin

import android.app.Application

class WdTools : Application() {
    override fun onCreate() {
        super.onCreate()
        mInstance = this
    }

    companion object {
        private var mInstance: Application? = null
    }
}
