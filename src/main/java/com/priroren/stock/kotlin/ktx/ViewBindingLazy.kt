/*
 * Caches an activity's view binding, inflating it by reflection on the class's static
 * inflate(LayoutInflater) the first time value is read.
 */
package com.priroren.stock.kotlin.ktx

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * 代理viewBinding 可以将viewBinding直接放在activity中
 */
class ViewBindingLazy<VB: ViewBinding>(private val viewBindingClass: KClass<VB>, private val act: ComponentActivity): Lazy<VB> {
    /**
     * Stays null until value is first read; there is no locking, so two threads reading at once
     * can both inflate.
     */
    private var cached: VB? = null
    override val value: VB
        get() = cached ?: run {
            /*无法泛型实化，只能通过反射获取实例*/
            val method: Method = viewBindingClass.java.getMethod("inflate", LayoutInflater::class.java)
            method?: throw RuntimeException("error viewBinding class")
            val new = method.invoke(null, act.layoutInflater)
            (new as VB).apply { cached = this }
        }
    override fun isInitialized(): Boolean {
        return cached != null
    }

}
