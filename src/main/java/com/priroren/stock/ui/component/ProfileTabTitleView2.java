/*
 * Lays out one equal-width single-line text tab per title and tracks the selected tab. A click on
 * a tab goes through selectTab, which restyles the whole row and then calls the single listener
 * method. Rebuilding with setTabs preselects a tab without telling the listener.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of equal-width text tabs in a rounded box; the selected one is highlighted and its
 * selection is reported to a listener.
 */
public class ProfileTabTitleView2 extends LinearLayout {

    /** Told of tab selections. */
    public interface TabSelectListener2 {
        /**
         * Called once per change of selection, with the index counted from 0 in title order.
         */
        void onSelect(int index);
    }

    private TabSelectListener2 listener;
    /**
     * -1 means nothing is selected; it also holds when setTabs is given an out-of-range index.
     */
    private int selectedIndex = -1;
    private int normalTextColor = Color.parseColor("#666666");
    private int selectedTextColor = Color.WHITE;
    private int selectedBgColor = Color.parseColor("#4289F7");

    public ProfileTabTitleView2(Context context) {
        this(context, null);
    }

    public ProfileTabTitleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Rebuilds the tabs; the preselected tab is not reported. */
    public void setTabs(List<String> titles, int selected, TabSelectListener2 listener) {
        // Cleared first so the selectTab call below, which sets the preselection, does not reach
        // any listener; the new listener is attached after it.
        this.listener = null;
        removeAllViews();
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setPadding(0, pad, 0, pad);
            // The index captured here is the tab's position at build time, which stays correct
            // because tabs are only replaced all together.
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Without this reset, asking to preselect the index that was selected before the rebuild
        // would be skipped as a repeat.
        selectedIndex = -1;
        selectTab(selected);
        this.listener = listener;
    }

    public void populate(List<String> titles, int selected, TabSelectListener2 listener) {
        setTabs(titles, selected, listener);
    }

    public void setTitles(List<String> titles, int selected, TabSelectListener2 listener) {
        setTabs(titles, selected, listener);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Highlights the tab and reports it, unless it is already selected. */
    public void selectTab(int index) {
        // Guards against out-of-range indexes and repeat selections, so a second click on the
        // selected tab neither restyles the row nor reports.
        if (index < 0 || index >= getChildCount() || index == selectedIndex) {
            return;
        }
        selectedIndex = index;
        // A 3dp corner radius, converted to pixels, for the selected tab's background.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == index;
            tab.setTextColor(selected ? selectedTextColor : normalTextColor);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            if (selected) {
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(selectedBgColor);
                bg.setCornerRadius(radius);
                tab.setBackground(bg);
            } else {
                tab.setBackground(null);
            }
        }
        // The listener is null during setTabs, so the preselection is never reported.
        if (listener != null) {
            listener.onSelect(index);
        }
    }
}
