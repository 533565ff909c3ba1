/*
 * Tracks touches on TextView text to find the ClickableSpan under the finger. On press it lays a
 * gray background over that span and selects it. On move or release it adds a transparent
 * background span and drops the selection; release also fires the span's click. Touches that miss
 * a span clear the selection and return false, leaving the event to the view. One lazily created
 * shared instance is exposed through the companion.
 */
package com.priroren.stock.kotlin.ktx

import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class ResetLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN
            || action == MotionEvent.ACTION_MOVE
        ) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Maps view coordinates to layout coordinates: subtract padding, then add scroll.
            // Example: touch x=50, left padding 10, scrollX 20 gives x=60.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            // Character offset nearest the touch on that line.
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            // The zero-width range off..off finds spans covering that character; only the first
            // match is used below.
            val spans = buffer.getSpans(off, off, ClickableSpan::class.java)

            if (spans.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    spans[0].onClick(widget)
                    buffer.setSpan(
                        BackgroundColorSpan(Color.TRANSPARENT),
                        buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    Selection.removeSelection(buffer)
                } else if (action == MotionEvent.ACTION_DOWN) {
                    buffer.setSpan(
                        BackgroundColorSpan(Color.GRAY),
                        buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(spans[0]),
                        buffer.getSpanEnd(spans[0])
                    )
                } else if (action == MotionEvent.ACTION_MOVE) {
                    buffer.setSpan(
                        BackgroundColorSpan(Color.TRANSPARENT),
                        buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    Selection.removeSelection(buffer)
                }
                // Consuming the event keeps the whole link gesture in this method.
                return true
            } else {
                Selection.removeSelection(buffer)
            }
        }
        // Other actions, such as cancel, are not handled here.
        return false
    }

    companion object {
        private var sInstance: LinkMovementMethod? = null

        val instance: MovementMethod
            get() {
                // Created on first read and reused by later reads.
                if (sInstance == null) {
                    sInstance = ResetLinkMovementMethod()
                }
                return sInstance!!
            }
    }
}
