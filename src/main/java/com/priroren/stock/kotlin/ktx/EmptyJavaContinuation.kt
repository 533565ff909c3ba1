/*
 * Continuation whose success callback does nothing with its Unit result.
 */
package com.priroren.stock.kotlin.ktx

//空的回调
class EmptyJavaContinuation : JavaContinutation<Unit>() {
    override fun success(value: Unit) {
        //Do nothing
    }
}
