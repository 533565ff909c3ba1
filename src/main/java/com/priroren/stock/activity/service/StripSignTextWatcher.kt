/*
 * Forwards edited text to the listener with every plus and minus sign removed, leaving the
 * editable itself unchanged.
 */
package com.priroren.stock.activity.service

import android.text.Editable
import android.text.TextWatcher

/**
 * 过滤输入内容中的正负号
 */
class StripSignTextWatcher(private val listener: YlTradeService.TextChangeListener) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // A null editable is reported as an empty string; for example, "-1+2.5" is passed on as
        // "12.5".
        listener.onTextChanged(
            editable?.toString()?.stripPlusAndMinus() ?: ""
        )
    }

    private fun String.stripPlusAndMinus(): String {
        return replace("+", "").replace("-", "")
    }

    override fun beforeTextChanged(charSequece: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) { }
}
