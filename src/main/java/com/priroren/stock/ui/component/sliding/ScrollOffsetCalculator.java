/*
 * Estimates, in pixels, how far a ScrollView, ListView or RecyclerView is scrolled from its top,
 * or how far remains to its bottom, as chosen by topOrLeft. A null view or any other view type
 * yields 0. For the list types, the estimate multiplies an item count by the height of one visible
 * child, so off-screen rows are assumed to share that height.
 */
package com.priroren.stock.ui.component.sliding;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollOffsetCalculator {
    public int getScrollOffset(View scrollableView, boolean topOrLeft) {
        if (scrollableView == null) {
            return 0;
        }

        int scrollOffset = 0;
        if (scrollableView instanceof ScrollView) {
            if (topOrLeft) {
                scrollOffset = scrollableView.getScrollY();
            } else {
                ScrollView sv = (ScrollView) scrollableView;
                View child = sv.getChildAt(0);
                // Remaining distance is content bottom minus viewport bottom; a child bottom of
                // 2000, height 800 and scrollY 500 gives 700.
                scrollOffset = (child.getBottom() - (sv.getHeight() + sv.getScrollY()));
            }
        } else if (scrollableView instanceof ListView) {
            ListView lv = (ListView) scrollableView;
            // With no laid-out rows, the offset stays 0.
            if (lv.getChildCount() > 0) {
                ListAdapter listAdapter = lv.getAdapter();
                if (listAdapter == null) {
                    return 0;
                }

                if (topOrLeft) {
                    View child = lv.getChildAt(0);
                    // First visible position 3, row height 100 and a first child top of -40 give
                    // 300 + 40 = 340 scrolled.
                    scrollOffset = ((lv.getFirstVisiblePosition() * child.getHeight()) - child.getTop());
                } else {
                    View child = lv.getChildAt(lv.getChildCount() - 1);
                    // With 20 items, last visible position 12 and row height 100, the 7 rows below
                    // count as 700, plus the child bottom minus the list bottom, for example 950 -
                    // 900 = 50, giving 750.
                    scrollOffset = (((listAdapter.getCount() - lv.getLastVisiblePosition() - 1) * child.getHeight()) + child.getBottom() - lv.getBottom());
                }
            }
        } else if (scrollableView instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) scrollableView;
            if (rv.getChildCount() > 0) {
                final RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
                final RecyclerView.Adapter adapter = rv.getAdapter();
                if (adapter == null) {
                    return 0;
                }

                if (topOrLeft) {
                    View child = rv.getChildAt(0);
                    // Decorated sizes include item decoration insets, so the row height here
                    // counts dividers and offsets.
                    scrollOffset = (
                            (rv.getChildLayoutPosition(child) * layoutManager.getDecoratedMeasuredHeight(child))
                                    - layoutManager.getDecoratedTop(child)
                    );
                } else {
                    View child = rv.getChildAt(rv.getChildCount() - 1);
                    // Rows past the last visible one are counted at its decorated height, as in
                    // the ListView branch.
                    scrollOffset = (
                            ((adapter.getItemCount() - rv.getChildLayoutPosition(child) - 1) * layoutManager.getDecoratedMeasuredHeight(child))
                                    + layoutManager.getDecoratedBottom(child) - rv.getBottom()
                    );
                }
            }
        }
        // Stays 0 for view types not handled above.
        return scrollOffset;
    }
}
