/*
 * Bus event built with a boolean flag that stays private.
 */
package com.priroren.stock.util

class FlagEvent (private val flag: Boolean) : BaseEvent()
