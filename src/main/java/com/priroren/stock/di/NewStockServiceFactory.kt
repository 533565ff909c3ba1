/*
 * Provides a Koin definition that returns a newly constructed NewStockService whenever invoked,
 * ignoring its scope and parameter arguments.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.service.NewStockService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NewStockServiceFactory : ((org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> NewStockService) {
    override fun invoke(s: Scope, p: ParametersHolder): NewStockService = NewStockService()
}
