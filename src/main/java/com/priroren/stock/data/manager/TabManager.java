package com.priroren.stock.data.manager;

import com.priroren.stock.activity.basic.SystemBasicActivity;

/**
 * The tab highlighting ({@link TabHighlighter}) under the names some screens call it by.
 */
public class TabManager extends TabHighlighter {

    public static void a(int position, int color) {
        highlightTab(position, color);
    }

    public static void a(SystemBasicActivity activity, int[] textIds, int[] lineIds) {
        setTabViews(activity, textIds, lineIds);
    }
}
