/*
 * Provides a Koin definition that returns a new OptionService per invocation, ignoring the given
 * scope and parameters.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.service.OptionService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OptionServiceFactory : ((org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> OptionService) {
    override fun invoke(s: Scope, p: ParametersHolder): OptionService = OptionService()
}
