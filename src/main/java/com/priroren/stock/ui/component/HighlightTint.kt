/*
 * Tints a view's background from the current highlight: the view whose tag equals the Hightlight
 * value's name gets a constant colour, and any other view gets the skin colour at alpha 0.03.
 */
package com.priroren.stock.ui.component

import android.content.Context
import android.graphics.Color
import android.view.View
import com.priroren.stock.R
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.withAlpha
import com.priroren.stock.ui.component.TechIndexViewModel.Hightlight
import org.koin.java.KoinJavaComponent

object HighlightTint : (View, Any) -> Unit {
    override fun invoke(v: View, data: Any) {
        // Data that is not a Hightlight returns here, leaving the background as it was.
        val type = (data as? Hightlight)?.name ?: return
        val context: Context by KoinJavaComponent.inject(Context::class.java)
        val isHightlight = type == v.tag
        val color = if (isHightlight) {
            Color.parseColor("#00000000")
        } else {
            context.getSkinColor(R.color.st_sub_color_alpha003).withAlpha(0.03f)
        }
        v.setBackgroundColor(color)
    }
}
