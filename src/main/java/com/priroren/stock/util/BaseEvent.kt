/*
 * Sealed root for every event type posted through LiveEventBus.
 */
package com.priroren.stock.util

sealed class BaseEvent
