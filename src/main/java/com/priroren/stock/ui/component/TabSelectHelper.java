package com.priroren.stock.ui.component;

/**
 * Hands a two-argument tab selection on to the listener's one-argument callback.
 */
public class TabSelectHelper {

    public static void dispatchSelect(ProfileTabTitleView.TabSelectListener listener, int position,
                                      ProfileTabTitleView view) {
        if (listener != null) {
            listener.onSelect(position);
        }
    }
}
