/*
 * Keeps a group of RecyclerViews moving together horizontally. When one list scrolls, scrollOthers
 * applies the same offset to every other registered list. It also stores the source list's first
 * laid-out child position and left edge in position and offsetLeft. scrollToPosition only stores a
 * target position, and clear shrinks the group back to its first member.
 */
package com.priroren.stock.ui.component.doublescroll;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldavan.library.rx.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ScrollManager {

    public List<RecyclerView> recyclerViews = new ArrayList<>();

    public int offsetLeft;
    public int position;

    /**
     * True only while scrollOthers is applying offsets to the other lists.
     */
    public boolean scrolling = false;

    /*
     * 目标展示的position:其他recyclerView展示的位置
     * */
    public void scrollToPosition(int position) {
        LogUtil.debug("ScrollManager", "scrollToPosition:" + position);
        this.position = position;
    }

    public void addRecyclerView(RecyclerView recyclerView) {
        if (!this.recyclerViews.contains(recyclerView)) {
            this.recyclerViews.add(recyclerView);
        }
    }

    public void scrollOthers(RecyclerView target, int offsetX, int offsetY) {

        // Vertical-only deltas stop here, so neither mirroring nor recording happens for them.
        if (offsetX == 0) {
            return;
        }

        scrolling = true;
        for (RecyclerView recyclerView : recyclerViews) {
            if (!recyclerView.equals(target)) {
                recyclerView.scrollBy(offsetX, offsetY);
            } else {
                recordFirstItem(recyclerView);
            }
        }
        scrolling = false;
    }

    public void clear() {
        LogUtil.debug("ScrollManager", "clear");
        if (recyclerViews != null) {
            if (recyclerViews != null && recyclerViews.size() > 1) {
                // Keeps only the first registered list; subList gives a view backed by the old
                // list, not a copy.
                recyclerViews = recyclerViews.subList(0, 1);
            }
        }
    }

    private void recordFirstItem(RecyclerView current) {
        // The cast requires each registered list to use a LinearLayoutManager; any other manager
        // throws ClassCastException here.
        LinearLayoutManager llm = (LinearLayoutManager) current.getLayoutManager();
        View view = llm.getChildAt(0);
        if (view != null) {
            offsetLeft = view.getLeft();
            position = llm.getPosition(view);
        }
    }
}
