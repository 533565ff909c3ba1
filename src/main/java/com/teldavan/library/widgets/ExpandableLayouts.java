package com.teldavan.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A collapsible section; listeners hear how far it is expanded (0 to 1), for an arrow's rotation.
 */
public class ExpandableLayouts extends FrameLayout {

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction);
    }

    private OnExpansionUpdateListener listener;

    public ExpandableLayouts(Context context) {
        super(context);
    }

    public ExpandableLayouts(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }
}
