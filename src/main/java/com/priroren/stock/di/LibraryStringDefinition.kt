/*
 * Supplies the session id, or an empty string when AppInfo returns null.
 */
package com.priroren.stock.di

import com.teldavan.library.AppInfo
import org.koin.core.definition.Definition

val LibraryStringDefinition: Definition<String> = {
    AppInfo.getSessionId() ?: ""
}
