/*
 * Maps an integer code to a skin; only 0 gives Day, any other code Night.
 */
package com.priroren.stock.mvs.service

enum class Skin(val code: Int) {
    Day(0),
    Night(1);

    companion object {
        fun byCode(code: Int): Skin = if (code == 0) Day else Night
    }
}
