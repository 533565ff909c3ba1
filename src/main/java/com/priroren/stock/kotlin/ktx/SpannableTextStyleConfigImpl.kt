/*
 * Applies styles by creating one span per call and setting it over the stage's start and end
 * offsets with the inclusive-exclusive flag. Spans from separate calls stack on the same range.
 * The click style also prepares the TextView so that taps reach the span.
 */
package com.priroren.stock.kotlin.ktx

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

/**
 * start and end come from the text stage and stay fixed, so every span here covers the same
 * characters.
 */
internal class SpannableTextStyleConfigImpl(
    val sb: SpannableStringBuilder,
    val start: Int,
    val end: Int
) : SpannableTextStyleConfig {

    override fun setBold() {
        val span = StyleSpan(Typeface.BOLD)
        sb.setSpan(span, start, end)
    }

    /**
     * Without a movement method that passes taps to ClickableSpan, a TextView does not deliver
     * clicks to the span. With a null textView the span is still set, and the caller must install
     * such a method.
     */
    override fun setClick(textView: TextView?, listener: View.OnClickListener) {
        val span = TextClickableSpan(listener)
        sb.setSpan(span, start, end)
        textView?.movementMethod = ResetLinkMovementMethod.instance
    }

    override fun setColorRoundBackground(
        color: Int,
        radius: Int,
        ratio: Float,
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int
    ) {
        // Uses the global application context rather than one passed in, so this works without a
        // view at hand.
        val span = RoundedBackgroundSpan(
            getApplicationContext(),
            radius,
            color,
            ratio,
            paddingLeft,
            paddingTop,
            paddingRight,
            paddingBottom
        )
        sb.setSpan(span, start, end)
    }

    /**
     * A NORMAL StyleSpan set after a BOLD one over the same range does not remove the bold span;
     * both stay attached.
     */
    override fun setStypeNormal() {
        val span = StyleSpan(Typeface.NORMAL)
        sb.setSpan(span, start, end)
    }

    override fun setTextBackgroundColor(color: Int) {
        val span = BackgroundColorSpan(color)
        sb.setSpan(span, start, end)
    }

    /**
     * AbsoluteSizeSpan with a single argument treats size as pixels, not dp or sp.
     */
    override fun setTextSize(size: Int) {
        val span = AbsoluteSizeSpan(size)
        sb.setSpan(span, start, end)
    }

    override fun setTextColor(color: Int) {
        val span = ForegroundColorSpan(color)
        sb.setSpan(span, start, end)
    }

    override fun setDrawableBackground(
        drawable: Drawable,
        color: Int,
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int
    ) {
        val span = DrawableBackgroundSpan(
            color,
            drawable,
            paddingLeft,
            paddingTop,
            paddingRight,
            paddingBottom
        )
        sb.setSpan(span, start, end)
    }


    /**
     * Forwards clicks to the given listener.
     */
    class TextClickableSpan(val listener: View.OnClickListener) :
        ClickableSpan() {

        override fun onClick(widget: View) {
            listener.onClick(widget)
        }

        /**
         * Calling only super keeps ClickableSpan's default drawing, which takes the link color and
         * underlines the text.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
        }
    }
}
