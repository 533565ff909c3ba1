/*
 * Bus event carrying one boolean value readable by observers.
 */
package com.priroren.stock.util

class BooleanEvent(val value: Boolean) : BaseEvent()
