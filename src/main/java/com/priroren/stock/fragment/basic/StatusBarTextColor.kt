/*
 * Status bar text colours: the binding activities pick WHITE outside day mode, otherwise BLACK.
 */
package com.priroren.stock.fragment.basic

enum class StatusBarTextColor {
    WHITE, BLACK
}
