package com.priroren.stock.ui.component

import android.view.View
import android.view.ViewGroup

/**
 * Highlight guide helpers; DayTradeUnlockView sizes its content area through setLayoutSize.
 */
class HighLightGuideView {
    companion object {
        /**
         * Gives the view the width and height (pixels or a LayoutParams constant such as
         * MATCH_PARENT / WRAP_CONTENT), keeping the rest of its layout params.
         */
        @JvmStatic
        fun setLayoutSize(view: View, width: Int, height: Int) {
            val params = view.layoutParams ?: ViewGroup.LayoutParams(width, height)
            params.width = width
            params.height = height
            view.layoutParams = params
        }
    }
}
