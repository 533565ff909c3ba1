/*
 * Declares one mutable Boolean flag, toggled to switch view visibility.
 */
package com.priroren.stock.kotlin.ktx

interface VisibleModel {
    var visible : Boolean
}
