/*
 * Supplies Koin with a function that constructs a new UpdateAdditionalConditionOrderYlService on
 * every invocation; the scope and parameters passed in are not used.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.service.UpdateAdditionalConditionOrderYlService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivityUtilServiceFactory : ((org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> UpdateAdditionalConditionOrderYlService) {
    override fun invoke(s: Scope, p: ParametersHolder): UpdateAdditionalConditionOrderYlService = UpdateAdditionalConditionOrderYlService()
}
