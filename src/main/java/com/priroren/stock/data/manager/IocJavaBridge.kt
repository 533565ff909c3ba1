package com.priroren.stock.data.manager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.java.KoinJavaComponent

/** Lets Java code fetch dependencies and view models from the Koin container. */
object IocJavaBridge {
    /** Resolves an instance of [clazz] from the container, without qualifier or parameters. */
    @JvmStatic
    fun <T> resolve(clazz: Class<T>): T = KoinJavaComponent.get(clazz)

    @JvmStatic
    fun <T> getService(clazz: Class<T>): T = resolve(clazz)

    /** Obtains the view model of type [clazz] scoped to [owner]. */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T : ViewModel> viewModel(clazz: Class<T>, owner: ViewModelStoreOwner): T =
        resolveViewModel(clazz.kotlin, owner.viewModelStore, null, CreationExtras.Empty, null,
            KoinJavaComponent.getKoin().scopeRegistry.rootScope, null)

    @JvmStatic
    fun <T : ViewModel> getViewModel(clazz: Class<T>, owner: ViewModelStoreOwner): T = viewModel(clazz, owner)
}
