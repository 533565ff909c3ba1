package com.priroren.stock.kotlin.ktx

/**
 * A value shared by reference between holders.
 */
class Ref<T>(var value: T)
