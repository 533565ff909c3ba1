package com.priroren.stock.data.manager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import e.c.c.a
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.d_2

/** Lets Java code fetch dependencies and view models from the Koin container. */
object IocJavaBridge {
    /** Resolves an instance of [clazz] from the container, without qualifier or parameters. */
    @JvmStatic
    fun <T> resolve(clazz: Class<T>): T = a.c(clazz)

    /** Obtains the view model of type [clazz] scoped to [owner]. */
    @JvmStatic
    fun <T : ViewModel> viewModel(clazz: Class<T>, owner: ViewModelStoreOwner): T =
        d_2.b(owner, null, clazz.kotlin, LazyThreadSafetyMode.SYNCHRONIZED, null).value
}
