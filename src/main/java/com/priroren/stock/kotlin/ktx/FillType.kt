package com.priroren.stock.kotlin.ktx

/**
 * 填充类型
 */
enum class FillType {
    /**
     * 不填充
     */
    none,
    /**
     * 填充布局宽度
     */
    fitWidth,
    /**
     * 填充内容宽度
     */
    wrap
}
