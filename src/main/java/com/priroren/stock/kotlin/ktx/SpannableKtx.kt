/*
 * Gives SpannableStringBuilder a three-argument setSpan that every style here uses, plus the
 * spannable entry point that runs the DSL.
 */
package com.priroren.stock.kotlin.ktx

import android.text.SpannableStringBuilder

/**
 * 默认的Span方式: SPAN_INCLUSIVE_EXCLUSIVE
 * */
fun SpannableStringBuilder.setSpan(what: Any, start: Int, end: Int) =
    setSpan(what, start, end, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)


/**
 * 构建ViewSpannable
 * @param config 设置
 * */
fun spannable(config: SpannableConfig.() -> Unit): CharSequence {
    // Each call starts a new builder, so nothing carries over between texts, and pieces appear in
    // the order the lambda staged them.
    return SpannableConfigImpl()
        .apply(config)
        .toSpannable()
}
