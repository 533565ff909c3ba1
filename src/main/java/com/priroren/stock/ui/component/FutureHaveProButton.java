/*
 * Stacks a full-size background view and a full-size centred white label in a frame, exposing both
 * so callers style them, and forwards taps on the frame to one listener.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Main order button of the futures quick trade: a background view with a centred text; taps go
 * to the listener.
 */
public class FutureHaveProButton extends FrameLayout implements View.OnClickListener {

    /** Told of a tap on the button. */
    public interface OnProClickListener {
        void onProClick(View view);
    }

    /**
     * Public so callers set the background colour or drawable directly.
     */
    public final View backgroundView;
    public final TextView textView;
    private OnProClickListener listener;

    public FutureHaveProButton(Context context) {
        this(context, null);
    }

    public FutureHaveProButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundView = new View(context);
        // Added first, so the label added after it draws on top.
        addView(backgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The frame is its own click listener; calling setOnClickListener with another listener
        // would stop the OnProClickListener calls.
        setOnClickListener(this);
    }

    public void setOnlickListener(OnProClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Passes the tapped frame itself, so one listener can tell several buttons apart.
            listener.onProClick(v);
        }
    }
}
