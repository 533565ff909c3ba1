/*
 * Immutable data class holding a tag's integer index, text, image string and integer dot field.
 */
package com.priroren.stock.data.entity.kotlinData

data class Tag(
    val index: Int,
    val text: String,
    val image: String,
    val dot: Int
)
