/*
 * Captures ProfileHomeResponse.ProfileHomeBaseType as a Gson TypeToken for the dividend reply
 * parser.
 */
package com.priroren.stock.activity.pager

import com.google.gson.reflect.TypeToken
import com.priroren.stock.data.entity.ProfileHomeResponse

internal class ProfileHomeTypeToken : TypeToken<ProfileHomeResponse.ProfileHomeBaseType>()
