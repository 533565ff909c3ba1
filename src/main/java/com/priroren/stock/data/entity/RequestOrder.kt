package com.priroren.stock.data.entity

/**
 * Sort order flag, with positive mapped to 1 and negative to 0.
 */
enum class RequestOrder(val value: Int) {
    PositiveOrder(1),
    NegativeOrder(0)
}
