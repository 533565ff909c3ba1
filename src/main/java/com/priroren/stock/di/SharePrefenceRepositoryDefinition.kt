/*
 * Builds FinancialCalendarPrefs, resolving its one constructor argument from the Koin container by
 * type.
 */
package com.priroren.stock.di

import com.priroren.stock.network.api.FinancialCalendarPrefs
import org.koin.core.definition.Definition

val SharePrefenceRepositoryDefinition : Definition<FinancialCalendarPrefs> = {
    FinancialCalendarPrefs(get())
}
