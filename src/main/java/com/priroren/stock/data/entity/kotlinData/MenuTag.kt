/*
 * Pairs a numeric code with a list of Tag entries in one immutable data class value.
 */
package com.priroren.stock.data.entity.kotlinData

data class MenuTag(
    val code: Int,
    val data: List<Tag>
)
