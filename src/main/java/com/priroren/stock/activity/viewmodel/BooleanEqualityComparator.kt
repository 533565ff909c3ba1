package com.priroren.stock.activity.viewmodel

/**
 * Comparator for boolean equality state distinctness
 */
object BooleanEqualityComparator {
    
    /**
     * Returns plain equality, so the comparison treats a repeated boolean as not distinct.
     */
    fun areBooleansEqual(oldBool: Boolean, newBool: Boolean): Boolean {
        return oldBool == newBool
    }
}
