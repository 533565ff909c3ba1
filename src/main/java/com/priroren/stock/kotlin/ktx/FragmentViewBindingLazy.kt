/*
 * Property delegate that creates a ViewBinding on the first read and caches it. It calls the
 * binding class's static inflate(LayoutInflater, ViewGroup, Boolean) by reflection, passing the
 * fragment's inflater and container. Assigning the property replaces the cached value, and
 * assigning null makes the next read inflate again.
 */
package com.priroren.stock.kotlin.ktx

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.priroren.stock.fragment.basic.BaseBindingFragment
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class FragmentViewBindingLazy<VB : ViewBinding>(
    private val viewBindingClass: KClass<VB>,
    private val fragment: BaseBindingFragment<VB>
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): VB {
        if (cached != null) {
            return cached!!
        } else {
            val bindingClz = viewBindingClass.java
            val m = bindingClz.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            m?.let {
                // Passing false for attach leaves the fragment responsible for adding the root
                // view to the container.
                cached =
                    it.invoke(
                        null,
                        fragment.layoutInflater,
                        fragment.container,
                        false
                    ) as VB
            } ?: throw RuntimeException("error viewBinding class")
        }
        return cached!!
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, cached: VB?) {
        this.cached = cached
    }

    private var cached: VB? = null
}
