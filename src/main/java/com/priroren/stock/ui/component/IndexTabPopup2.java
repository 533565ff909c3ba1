package com.priroren.stock.ui.component;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Choice among the index tabs (e.g. the indicators under a chart); the tab chosen goes to the
 * listener.
 */
public class IndexTabPopup2 extends OptionListPopup {

    /** Told of the tab chosen. */
    public interface OnTabSelectedListener {
        void onTabSelected(int currentTab);
    }

    private OnTabSelectedListener listener;

    public IndexTabPopup2(Context context, View anchor, String[] tabs, int selected) {
        super(context, anchor);
        for (int i = 0; i < tabs.length; i++) {
            addOption(i, tabs[i], i == selected);
        }
    }

    public IndexTabPopup2(Context context, View anchor, List<String> tabs, int selected) {
        this(context, anchor, tabs.toArray(new String[0]), selected);
    }

    public void setOnIndexTabClickListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onOptionSelected(int index) {
        if (listener != null) {
            listener.onTabSelected(index);
        }
    }
}
