/*
 * Provides a Koin definition that builds a new StockQuotaDetailService each time it runs; the
 * scope and parameters are ignored.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.service.StockQuotaDetailService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StockQuotaDetailServiceFactory : ((org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> StockQuotaDetailService) {
    override fun invoke(s: Scope, p: ParametersHolder): StockQuotaDetailService = StockQuotaDetailService()
}
