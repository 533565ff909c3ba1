/*
 * Provides a Koin definition returning a fresh SystemUiService per call, with the scope and
 * parameter arguments left unused.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.service.SystemUiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SystemUiServiceFactory : ((org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> SystemUiService) {
    override fun invoke(s: Scope, p: ParametersHolder): SystemUiService = SystemUiService()
}
