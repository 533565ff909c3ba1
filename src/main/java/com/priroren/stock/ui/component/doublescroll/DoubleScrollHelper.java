package com.priroren.stock.ui.component.doublescroll;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps horizontal lists in step: the tab row and every row's list scroll together. The shared
 * position and offset are kept for rows bound later; while the helper moves the lists itself it
 * is locked, so those scrolls are not echoed back.
 */
public class DoubleScrollHelper {

    public int scrollPosition;
    public int scrollOffset;
    public boolean isLocked;
    private final List<RecyclerView> recyclerViews = new ArrayList<>();

    /** Adds a list that follows (and leads) the others. */
    public void addRecyclerView(RecyclerView recyclerView) {
        if (!recyclerViews.contains(recyclerView)) {
            recyclerViews.add(recyclerView);
        }
    }

    /** Adds a row's list and moves it to the shared position. */
    public void attachRecyclerView(RecyclerView recyclerView) {
        addRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            isLocked = true;
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scrollPosition, scrollOffset);
            isLocked = false;
        }
    }

    public void clear() {
        recyclerViews.clear();
        scrollPosition = 0;
        scrollOffset = 0;
    }

    /** Scrolls every list to the position. */
    public void scrollToPosition(int position) {
        scrollPosition = position;
        scrollOffset = 0;
        isLocked = true;
        for (RecyclerView rv : recyclerViews) {
            if (rv.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        }
        isLocked = false;
    }

    /** One list scrolled by dx: the others follow, and the shared position is kept. */
    public void onScrolled(RecyclerView source, int dx, int dy) {
        if (isLocked || dx == 0) {
            return;
        }
        isLocked = true;
        for (RecyclerView rv : new ArrayList<>(recyclerViews)) {
            if (rv != source) {
                rv.scrollBy(dx, 0);
            }
        }
        if (source.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) source.getLayoutManager();
            scrollPosition = lm.findFirstVisibleItemPosition();
            View first = lm.findViewByPosition(scrollPosition);
            scrollOffset = first == null ? 0 : first.getLeft();
        }
        isLocked = false;
    }
}
