/*
 * Gives Koin a definition function that creates a new SkinSwitcher on each call, without using the
 * scope or parameters.
 */
package com.priroren.stock.di

import com.priroren.stock.mvs.service.SkinSwitcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MvsStockServiceFactory : ((org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> SkinSwitcher) {
    override fun invoke(s: Scope, p: ParametersHolder): SkinSwitcher = SkinSwitcher()
}
