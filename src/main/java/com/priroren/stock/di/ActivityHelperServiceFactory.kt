/*
 * Supplies Koin with a function that builds a fresh TradePositionIndexer each time it runs,
 * ignoring the scope and parameters.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.service.TradePositionIndexer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivityHelperServiceFactory : ((org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> TradePositionIndexer) {
    override fun invoke(s: Scope, p: ParametersHolder): TradePositionIndexer = TradePositionIndexer()
}
