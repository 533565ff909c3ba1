/*
 * Gives Koin a definition function that creates a new PushService on each call, without reading
 * the scope or parameters.
 */
package com.priroren.stock.di

import com.priroren.stock.mvs.service.PushService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MvsSyncServiceFactory : ((org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> PushService) {
    override fun invoke(s: Scope, p: ParametersHolder): PushService = PushService()
}
