/*
 * Takes over every touch in the layout, moves the view by translation while dragging, and snaps it
 * to the nearer horizontal edge of the parent when released. ACTION_DOWN records the finger's raw
 * position and the current translation. ACTION_MOVE starts a drag once the movement passes the
 * touch slop. ACTION_UP either snaps the view or reports a tap. Vertical moves are kept inside the
 * parent; horizontal moves are free until the snap.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Floating layout (e.g. an ad badge) that can be dragged within its parent and sticks to the
 * nearer side when let go. A tap without dragging reports the tap position inside the layout.
 */
public class StikyDragLayout extends FrameLayout {

    /** Told of a tap, with its position inside the layout in pixels. */
    public interface Callback {
        void onClick(int x, int y);
    }

    /**
     * The system's scaled touch slop in pixels. Movement up to this counts as a tap.
     */
    private final int touchSlop;
    private Callback callback;
    /**
     * Raw screen coordinates are used because translating the view would change its own local
     * coordinates in the middle of a gesture.
     */
    private float downRawX;
    private float downRawY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragging;

    public StikyDragLayout(Context context) {
        this(context, null);
    }

    public StikyDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event keeps children from receiving touches, so all gestures come to
        // onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once the drag starts it stays on until the next ACTION_DOWN, even if the finger
                // returns near its start.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    setTranslationX(startTranslationX + dx);
                    setTranslationY(clampY(startTranslationY + dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    stickToSide();
                } else if (callback != null) {
                    // getX/getY are relative to this view, so the tap position is inside the
                    // layout, not on the screen.
                    callback.onClick((int) event.getX(), (int) event.getY());
                }
                return true;
            default:
                // CANCEL and any other action snap the view if it was being dragged, so it never
                // stays between the edges.
                if (dragging) {
                    stickToSide();
                }
                return true;
        }
    }

    private float clampY(float translationY) {
        View parent = (View) getParent();
        if (parent == null) {
            return translationY;
        }
        float minY = -getTop();
        float maxY = parent.getHeight() - getBottom();
        // This limits the translation to the range from -getTop() to parent height minus
        // getBottom(). With top 100, bottom 200 and parent height 800, the range is -100 to 600.
        return Math.max(minY, Math.min(maxY, translationY));
    }

    private void stickToSide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        float centerX = getLeft() + getTranslationX() + getWidth() / 2f;
        // The centre's side of the parent's midline picks the edge. With parent width 1080, left
        // 900, width 120 and translation -500, the centre is at 460, which is below 540, so the
        // target is -900 and the left edge moves to x 0.
        float target = centerX < parent.getWidth() / 2f ? -getLeft() : parent.getWidth() - getRight();
        animate().translationX(target).setDuration(200).start();
    }
}
