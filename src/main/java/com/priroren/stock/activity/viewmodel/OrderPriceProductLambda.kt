/*
 * Computes price times quantity, gives null when there is no price, and treats a missing quantity
 * as 0.0.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.multiply

internal class OrderPriceProductLambda {
    suspend fun invoke(price: Double?, quantity: Double?): Double? =
        if (price == null) null else price.multiply(quantity ?: 0.0)
}
