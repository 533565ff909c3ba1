/*
 * RecyclerView that measures horizontal finger travel past either end of its list and reports it
 * to a DragScrollListener. onTouchEvent resets the baseline once the first or last item is fully
 * shown, then tracks dragDistance from there. When a nested scroll consumes nothing, it reports
 * state 1 for a leftward drag at the end and state 2 otherwise. Release or cancel reports state 3.
 * DragLayoutManager lets the parent turn off horizontal scrolling while it handles the drag.
 */
package com.priroren.stock.ui.component.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.ui.component.drag.listener.DragScrollListener;
import com.priroren.stock.util.AppLogger;

public class DragRecyclerView extends RecyclerView {

    /**
     * True from the first move event that finds the list at either end until up or cancel.
     */
    private boolean dragging = false;

    private float downX;
    private float downY;
    /**
     * Raw x travel from the current baseline; negative means the finger moved left.
     */
    private float deltaX;
    /**
     * Travel since the list reached an edge; this is the distance sent to the callback.
     */
    private float dragDistance;

    private DragScrollListener scrollCallback;

    public DragRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public DragRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static class DragLayoutManager extends LinearLayoutManager {

        /**
         * When false, canScrollHorizontally reports false, so the list stops scrolling sideways
         * while the parent handles the drag.
         */
        private boolean scrollable = true;

        public DragLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public void setScrollable(boolean scrollable) {
            this.scrollable = scrollable;
        }

        @Override
        public boolean canScrollHorizontally() {

            if (!scrollable) {
                return false;
            }

            return super.canScrollHorizontally();
        }
    }

    private boolean isLastItemVisible() {
        if (getLayoutManager() instanceof DragLayoutManager) {
            DragLayoutManager layoutManager = (DragLayoutManager) this.getLayoutManager();
            // Needs the last item both visible and fully visible. With no items, count - 1 is -1,
            // the same value the finders return when nothing is laid out.
            if (layoutManager.findLastVisibleItemPosition() == getItemCount() - 1
                    && layoutManager.findLastCompletelyVisibleItemPosition() == getItemCount() - 1) {
                return true;
            }
        }
        return false;
    }

    private boolean isFirstItemVisible() {
        if (getLayoutManager() instanceof DragLayoutManager) {
            DragLayoutManager layoutManager = (DragLayoutManager) this.getLayoutManager();
            if (layoutManager.findFirstVisibleItemPosition() == 0
                    && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {

        // Nothing consumed means the list could not scroll further; state 1 goes out only for a
        // leftward drag with the end fully visible, any other case sends 2.
        if (dxConsumed == 0 && dyConsumed == 0) {
            if (scrollCallback != null) {
                if (deltaX < 0 && isLastItemVisible()) {
                    scrollCallback.onDragScroll(1, dragDistance);
                } else {
                    scrollCallback.onDragScroll(2, dragDistance);
                }
            }
        }
        return super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    public int getItemCount() {
        if (getAdapter() != null) {
            return getAdapter().getItemCount();
        }

        return 0;
    }

    @Override
    @NonNull
    public RecycledViewPool getRecycledViewPool() {
        return super.getRecycledViewPool();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        AppLogger.d("dragLayout recycler touch");
        // Super runs first so normal scrolling still works; returning true keeps this view
        // receiving the rest of the gesture.
        super.onTouchEvent(e);

        switch (e.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                downX = e.getRawX();
                downY = e.getRawY();
                deltaX = 0;
                dragDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = e.getRawX() - downX;

                // On reaching either end the baseline moves to the current finger position, so
                // only travel past the edge counts. Example: down at x 500, end reached at 400,
                // finger now at 300 gives dragDistance -100.
                if (isFirstItemVisible()) {
                    if (!dragging) {
                        downX = e.getRawX();
                        dragDistance = 0;
                        dragging = true;
                    }
                } else if (isLastItemVisible()) {
                    if (!dragging) {
                        downX = e.getRawX();
                        dragDistance = 0;
                        dragging = true;
                    }
                }

                if (dragging) {
                    dragDistance = e.getRawX() - downX;
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (scrollCallback != null) {
                    // State 3 is sent on every release, even when no drag began, in which case
                    // dragDistance is 0.
                    scrollCallback.onDragScroll(3, dragDistance);
                }
                break;
        }
        return true;
    }

    public void setScrollCallback(DragScrollListener scrollCallback) {
        this.scrollCallback = scrollCallback;
    }
}
