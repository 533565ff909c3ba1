/*
 * Bus event with no payload, where the type alone is the signal.
 */
package com.priroren.stock.util

class MarkerEvent : BaseEvent()
