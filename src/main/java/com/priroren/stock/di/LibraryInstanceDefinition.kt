/*
 * Supplies the UserSession from ConfigHolder.getUserSession() each time this definition runs.
 */
package com.priroren.stock.di

import com.teldavan.library.config.ConfigHolder
import com.teldavan.library.config.UserSession
import org.koin.core.definition.Definition

val LibraryInstanceDefinition: Definition<UserSession> = {
    ConfigHolder.getUserSession()
}
