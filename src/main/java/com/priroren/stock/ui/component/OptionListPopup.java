/*
 * Builds a drop-down popup whose content is a vertical column of option texts in a white box with
 * rounded corners and a thin grey border. A subclass fills it with clearOptions and addOption,
 * each option carrying the index it reports, then calls show to open it under the anchor.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Base of the small option popups: a column of text options under an anchor view. A tap on an
 * option dismisses the popup and calls {@link #onOptionSelected}.
 */
abstract class OptionListPopup extends PopupWindow {

    protected final Context context;
    protected final View anchor;
    private final LinearLayout container;

    OptionListPopup(Context context, View anchor) {
        super(context);
        this.context = context;
        this.anchor = anchor;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(4));
        bg.setStroke(1, Color.parseColor("#DDDDDD"));
        container.setBackground(bg);
        setContentView(container);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background drawable set, so a touch outside the
        // popup or the back key closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Converts density-independent pixels to whole pixels, rounded to the nearest; for example 16
     * at density 2 gives 32.
     */
    protected int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    /** Adds an option; selected ones are shown in the highlight colour. */
    protected void addOption(final int index, CharSequence text, boolean selected) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(selected ? Color.parseColor("#4289F7") : Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), dp(10), dp(16), dp(10));
        // Each option is at least as wide as the anchor; an anchor not yet laid out has width 0,
        // so then no minimum applies.
        tv.setMinWidth(anchor != null ? anchor.getWidth() : 0);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the subclass hears of the choice.
                dismiss();
                onOptionSelected(index);
            }
        });
        container.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected void clearOptions() {
        container.removeAllViews();
    }

    protected abstract void onOptionSelected(int index);

    /** Shows the popup under the anchor. */
    public void show() {
        // An anchor not attached to a window has no token, and the popup then stays hidden instead
        // of being shown.
        if (anchor != null && anchor.getWindowToken() != null) {
            showAsDropDown(anchor);
        }
    }
}
