/*
 * Creates a LifecycleHandler on the main looper, tied to owner.
 */
package com.priroren.stock.kotlin.ktx

import androidx.lifecycle.LifecycleOwner

/**
 * 依赖于owner来创建一个handler
 */
fun lifecyclerHandler(owner: LifecycleOwner): LifecycleHandler {
    return LifecycleHandler(owner)
}
