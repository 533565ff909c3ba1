/*
 * Compound view that inflates its layout into itself and keeps references to two text views, so
 * callers can set their text or listeners. Every constructor chains to the three-argument one,
 * which runs init.
 */
package com.priroren.stock.ui.component.onekey;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.R;

public class OneKeyHelpView extends ConstraintLayout {
    private Context context;

    private TextView otherWayText;
    private TextView helperText;

    public OneKeyHelpView(Context context) {
        this(context, null);
    }
    /**
     * Returns the cached view, or null if the layout has no view with that id.
     */
    public TextView getHelperText() {
        if (helperText != null) {
            return helperText;
        }
        return null;
    }

    public TextView getOtherWayText() {
        if (otherWayText != null) {
            return otherWayText;
        }
        return null;
    }



    public OneKeyHelpView(Context context, AttributeSet attrs) {
        // -1 is passed as defStyleAttr to the base ConstraintLayout constructor.
        this(context, attrs, -1);
    }

    public OneKeyHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        // Inflated with this as the root and attached, so the layout's views are inside this view
        // before the lookups below run.
        LayoutInflater.from(context).inflate(R.layout.one_key_help_view, this);

        otherWayText = (TextView)this.findViewById(R.id.one_key_help_view_text_other_way);
        helperText  =  (TextView)this.findViewById(R.id.one_key_help_view_text_helper);

    }


}
