package com.priroren.stock.ui.component.tablefixheaders;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab layout of the watch list and discovery tabs (the material tab layout; its Tab and listener
 * types are reached through this name).
 */
public class TabLayoutIndicatorWidthCustom extends TabLayout {

    /** Tab selection callbacks. */
    public interface OnTabChangeListener extends TabLayout.OnTabSelectedListener {
    }

    public TabLayoutIndicatorWidthCustom(Context context) {
        super(context);
    }

    public TabLayoutIndicatorWidthCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
