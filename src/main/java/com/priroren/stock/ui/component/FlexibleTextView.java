/*
 * A text view with the standard AppCompatTextView constructors, each passing straight to the
 * superclass, plus setType, which stores an int in type; each instance also starts with its own
 * empty SpannableStringBuilder.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FlexibleTextView extends AppCompatTextView {

    private SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
    private int type;
    public FlexibleTextView(Context context) {
        super(context);
    }

    public FlexibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexibleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setType(int type) {
        this.type = type;
    }

}
