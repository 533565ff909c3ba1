/*
 * Shows and hides the soft keyboard for a given view, using an InputMethodManager taken once from
 * the application context when the object is built.
 */
package com.priroren.stock.activity.service

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.kotlin.ktx.getApplicationContext

class SoftKeyboardService:BaseStockActivity(){
    private val inputMethodManager: InputMethodManager =
        getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun hideKeyboard(v: View) {
        // The manager finds the window through the view's token, so the view must be attached to a
        // window.
        inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
    }

    fun showKeyboard(v: View) {
        // Focus is requested first because the input method only opens for the focused view.
        v.requestFocus()
        inputMethodManager.showSoftInput(v, 0)
    }
}
