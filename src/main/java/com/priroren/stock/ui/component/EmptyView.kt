/*
 * A ConstraintLayout that shows the empty_layout content centred inside itself. Each constructor
 * calls initView, which inflates the content, adds it with all four edges tied to the parent,
 * keeps it in emptyContent and copies the first EmptyView styleable attribute, if present, into
 * the tvNoData text. setText later replaces that text.
 */
package com.priroren.stock.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.priroren.stock.R

class EmptyView : ConstraintLayout {
     lateinit var emptyContent: View

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        initView(context, set)
    }

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(
        context,
        set,
        defStyleAttr
    ) {
        initView(context, set)
    }

    private fun initView(context: Context, set: AttributeSet?) {
        // Inflated with attachToRoot false so that it can be added below with explicit
        // ConstraintLayout params.
        val view = LayoutInflater.from(context).inflate(R.layout.empty_layout, this, false)
        // Wrap-content size with left/right and top/bottom tied to the parent centres the content
        // on both axes.
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            rightToRight = LayoutParams.PARENT_ID
            leftToLeft = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
        }
        addView(view, params)
        emptyContent = view
        set?.let { a ->
            context.obtainStyledAttributes(a, R.styleable.EmptyView).run {
                val text = getString(0)
                text?.let {
                    view.findViewById<TextView>(R.id.tvNoData).text = text
                }
                recycle()
            }
        }
     }

    fun setText(message: String) {
        // emptyContent is assigned to the inflated content in initView.
        emptyContent.findViewById<TextView>(R.id.tvNoData).text = message
    }
}
