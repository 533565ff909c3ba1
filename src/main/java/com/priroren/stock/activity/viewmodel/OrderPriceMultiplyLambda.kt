/*
 * Multiplies price by count, passing 0.0 for a null count; a null price yields null.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.multiply

class OrderPriceMultiplyLambda {

    suspend fun invoke(price: Double?, count: Double?): Double? {
        return price?.multiply(count ?: 0.0)
    }
}
