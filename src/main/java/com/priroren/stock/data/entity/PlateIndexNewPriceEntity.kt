/*
 * Carries preformatted price, change and change-rate strings and returns them unchanged through
 * newPrice, rise and markUp.
 */
package com.priroren.stock.data.entity

class PlateIndexNewPriceEntity(
    val newPrice: String,
    val upDownRange: String,
    val upDownRate: String,
) : IEntityDataAdapter() {

    override fun newPrice(): String {
        return newPrice
    }

    override fun rise(): String {
        return upDownRange
    }

    override fun markUp(): String {
        return upDownRate
    }
}
