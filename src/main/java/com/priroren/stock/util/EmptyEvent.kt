package com.priroren.stock.util

/**
 * 用于触发无意义的消息
 */
class EmptyEvent : BaseEvent()
