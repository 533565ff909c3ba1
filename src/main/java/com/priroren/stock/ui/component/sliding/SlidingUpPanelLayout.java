/*
 * Lays the first child at the top and places the second child by its top edge, which is computed
 * from the state and slideOffset. Anything that changes those values calls requestLayout, so
 * onLayout moves the panel. Touches start in onInterceptTouchEvent, which lets children keep taps
 * and takes over only once a move over the panel passes the touch slop. onTouchEvent then maps the
 * finger's travel to slideOffset, reports it as DRAGGING, and on release snaps the panel to
 * expanded or collapsed.
 */
package com.priroren.stock.ui.component.sliding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout with a panel that slides up over the main content: the first child is the content, the
 * second the panel. Collapsed, only the panel's top part (68 dp) shows; expanded, the whole panel;
 * hidden, none of it. The panel is dragged by touch, and listeners hear the slide offset and
 * each state change.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * ANCHORED places the panel halfway. DRAGGING is entered only from touch moves, and
     * setPanelState refuses it.
     */
    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    /** Told of the slide offset (0 collapsed, 1 expanded) and of state changes. */
    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    /**
     * The collapsed strip height in pixels, for example 136 px at a density of 2.
     */
    private final int collapsedHeight;
    private final int touchSlop;
    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private PanelState state = PanelState.COLLAPSED;
    private float slideOffset = 0f;
    /**
     * The finger's y and the slideOffset at touch down. Each move is measured from this pair, so
     * the panel follows the finger without jumping.
     */
    private float downY;
    private float downOffset;
    private boolean dragging;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapsedHeight = Math.round(68 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState newState) {
        // Null and DRAGGING are ignored, so a caller cannot leave the panel half-dragged.
        if (newState == null || newState == PanelState.DRAGGING) {
            return;
        }
        switch (newState) {
            case EXPANDED:
                slideOffset = 1f;
                break;
            case ANCHORED:
                slideOffset = 0.5f;
                break;
            // Covers COLLAPSED and HIDDEN. HIDDEN also uses offset 0, but panelTop moves the panel
            // fully off screen for it.
            default:
                slideOffset = 0f;
                break;
        }
        changeState(newState);
        // The new offset only takes effect in onLayout, so a layout pass is required.
        requestLayout();
    }

    private void changeState(PanelState newState) {
        // A repeated state sends no callback, although setPanelState still resets the offset and
        // lays out again.
        if (newState == state) {
            return;
        }
        PanelState old = state;
        state = newState;
        View panel = getPanel();
        // Iterates over a copy so a listener may add or remove listeners during its callback.
        for (PanelSlideListener listener : new ArrayList<>(listeners)) {
            listener.onPanelStateChanged(panel, old, newState);
        }
    }

    private View getPanel() {
        // Null until the layout has at least two children, and every caller checks for that.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content is made shorter by the collapsed strip, so it ends where the collapsed
            // panel begins. With a height of 1000 and a strip of 136, the content is 864 tall
            // while the panel is 1000. Math.max keeps the size at 0 or more if the layout is
            // shorter than the strip.
            int childHeight = i == 0 ? height - collapsedHeight : height;
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, childHeight), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    /** Top of the panel for the current state and offset. */
    private int panelTop() {
        int height = getHeight();
        if (state == PanelState.HIDDEN) {
            return height;
        }
        View panel = getPanel();
        int range = panel == null ? 0 : panel.getMeasuredHeight() - collapsedHeight;
        // With a height of 1000, a strip of 136 and a panel 1000 tall, the range is 864. Offset 0
        // gives a top of 864, offset 0.5 gives 432, and offset 1 gives 0.
        return (int) (height - collapsedHeight - range * slideOffset);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        }
        View panel = getPanel();
        if (panel != null) {
            int top = panelTop();
            panel.layout(0, top, panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
        }
    }

    private boolean isOnPanel(MotionEvent ev) {
        View panel = getPanel();
        // Any point at or below the panel's current top counts as on the panel.
        return panel != null && state != PanelState.HIDDEN && ev.getY() >= panel.getTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downOffset = slideOffset;
                dragging = false;
                // Down is only recorded and not intercepted, so children still receive taps and
                // clicks.
                return false;
            case MotionEvent.ACTION_MOVE:
                // Interception starts only after a vertical move beyond the touch slop that lies
                // over the panel. The rest of the gesture then goes to onTouchEvent, which uses
                // the downY and downOffset stored here.
                if (isOnPanel(ev) && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View panel = getPanel();
        if (panel == null || state == PanelState.HIDDEN) {
            return false;
        }
        // At least 1, so the division below is defined when the panel is no taller than the strip.
        int range = Math.max(1, panel.getMeasuredHeight() - collapsedHeight);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downOffset = slideOffset;
                // Claims a down that no child took only when it lands on the panel, so the
                // following moves arrive here.
                return isOnPanel(ev);
            case MotionEvent.ACTION_MOVE:
                // Moving up raises the offset. With a range of 864, dragging up 432 px from offset
                // 0 gives 0.5, and the result is clamped to 0..1.
                slideOffset = Math.max(0f, Math.min(1f, downOffset + (downY - ev.getY()) / range));
                // Only the first move changes the state and notifies; later moves find it already
                // DRAGGING.
                changeState(PanelState.DRAGGING);
                for (PanelSlideListener listener : new ArrayList<>(listeners)) {
                    listener.onPanelSlide(panel, slideOffset);
                }
                requestLayout();
                return true;
            default:
                if (state == PanelState.DRAGGING || dragging) {
                    // Up or cancel snaps to the nearer end: 0.5 or more expands, less collapses.
                    // ANCHORED is never chosen here.
                    setPanelState(slideOffset >= 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED);
                }
                dragging = false;
                return true;
        }
    }
}
