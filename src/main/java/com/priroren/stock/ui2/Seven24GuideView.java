/*
 * A ConstraintLayout with no behaviour of its own; each constructor passes straight to the parent,
 * so the view can be built in code or inflated from XML, with or without a default style
 * attribute.
 */
package com.priroren.stock.ui2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class Seven24GuideView extends ConstraintLayout {

    public Seven24GuideView(Context context) {
        super(context);
    }

    public Seven24GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Seven24GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
