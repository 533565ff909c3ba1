package com.priroren.stock.chatroom.common.listview;

import android.view.View;
import android.widget.ListView;

/**
 * Scroll helpers of the chat message lists.
 */
public class ListViewUtils {

    /** True when the last row is on screen with its bottom inside the list (or the list is empty). */
    public static boolean isAtBottom(ListView listView) {
        int count = listView.getCount();
        if (count == 0) {
            return true;
        }
        if (listView.getLastVisiblePosition() < count - 1) {
            return false;
        }
        View last = listView.getChildAt(listView.getChildCount() - 1);
        return last == null || last.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
    }

    /** Shows the last row. */
    public static void scrollToBottom(final ListView listView) {
        final int count = listView.getCount();
        if (count == 0) {
            return;
        }
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(listView.getCount() - 1);
            }
        });
    }
}
