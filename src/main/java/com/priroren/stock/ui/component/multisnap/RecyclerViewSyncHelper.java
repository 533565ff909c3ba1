/*
 * Mirrors the scroll of two RecyclerViews while one of them is being dragged. Each list has a
 * listener that passes its scroll deltas to the other through scrollBy. An item touch listener
 * adds that listener on ACTION_DOWN only when the other list is idle, so just the touched list
 * drives and the mirrored scroll never feeds back. The listener is removed when its list goes
 * idle, when the touch ends with no change in scroll Y, or when the horizontal scroll view moves.
 */
package com.priroren.stock.ui.component.multisnap;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Links the scrolling of two {@link RecyclerView}s.
 */

public class RecyclerViewSyncHelper {

    /**
     * Scrolls each RecyclerView along with the other one while it is being touched;
     * any scroll of the horizontal scroll view detaches both scroll listeners.
     */
    public static void linkScroll(RecyclerView recyclerViewOne, RecyclerView recyclerViewTwo,
            MultiSnapHorizontalScrollView scrollView) {
        // Attached to recyclerViewOne while it is the driving list; OneShotScrollListener removes
        // it once the list is idle.
        RecyclerView.OnScrollListener scrollListenerOne = new OneShotScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx1, int dy1) {
                super.onScrolled(recyclerView, dx1, dy1);
                // This scrollBy fires recyclerViewTwo's own scroll callbacks, but its listener is
                // not attached while this one is, so no loop forms.
                recyclerViewTwo.scrollBy(dx1, dy1);
            }
        };

        RecyclerView.OnScrollListener scrollListenerTwo = new OneShotScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx2, int dy2) {
                super.onScrolled(recyclerView, dx2, dy2);
                recyclerViewOne.scrollBy(dx2, dy2);
            }
        };

        // touch listeners attach the scroll listeners on touch events
        recyclerViewOne.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private int downScrollY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // RecyclerView calls an item touch listener's onTouchEvent only after it
                // intercepts, so events are passed in here by hand. While the list is moving they
                // are skipped, so a touch that stops a fling does not link the lists.
                if (rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    onTouchEvent(rv, e);
                }
                // do not consume the event
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                // link only when the other list is idle; detach again if the touch did not scroll
                if (e.getAction() == MotionEvent.ACTION_DOWN
                        && recyclerViewTwo.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    // Scroll Y at the down press, compared on the up press to tell whether the
                    // gesture moved the list.
                    downScrollY = rv.getScrollY();
                    rv.addOnScrollListener(scrollListenerOne);
                }
                else if (e.getAction() == MotionEvent.ACTION_UP) {
                    if (rv.getScrollY() == downScrollY) {
                        rv.removeOnScrollListener(scrollListenerOne);
                    }
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
            }
        });

        // Same setup as above with the roles of the two lists swapped.
        recyclerViewTwo.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private int downScrollY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    onTouchEvent(rv, e);
                }
                // do not consume the event
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                if ((e.getAction() == MotionEvent.ACTION_DOWN
                        && recyclerViewOne.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)) {
                    downScrollY = rv.getScrollY();
                    rv.addOnScrollListener(scrollListenerTwo);
                }
                else if (e.getAction() == MotionEvent.ACTION_UP) {
                    if (rv.getScrollY() == downScrollY) {
                        rv.removeOnScrollListener(scrollListenerTwo);
                    }
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
            }
        });

        // Any horizontal scroll unlinks both lists at once; they link again on the next down
        // press.
        scrollView.setScrollViewListener((scrollView1, l, t, oldl, oldt) -> {
            recyclerViewOne.removeOnScrollListener(scrollListenerOne);
            recyclerViewTwo.removeOnScrollListener(scrollListenerTwo);
        });

    }
}
