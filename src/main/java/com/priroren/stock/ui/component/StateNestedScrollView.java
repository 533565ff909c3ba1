/*
 * Turns raw scroll callbacks into a started/stopped signal. The first scroll change reports true.
 * Each change reposts one idle task on the main looper, so false is reported only after IDLE_DELAY
 * ms with no further change. The scrolling flag is shared by onScrollChanged and the idle task and
 * keeps true from being reported twice.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports whether it is scrolling: true as soon as it moves, false once it
 * has been still for a moment.
 */
public class StateNestedScrollView extends NestedScrollView {

    /**
     * Quiet time, in milliseconds, after which scrolling counts as stopped.
     */
    private static final long IDLE_DELAY = 200L;

    /** Told true when scrolling starts and false when it stops. */
    public interface OnScrollStateChangeListener {
        void onScrollStateChanged(boolean scrolling);
    }

    /**
     * The main-looper handler runs idleTask on the UI thread, the same thread as the scroll
     * callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnScrollStateChangeListener listener;
    private boolean scrolling;
    private final Runnable idleTask = new Runnable() {
        @Override
        public void run() {
            scrolling = false;
            if (listener != null) {
                listener.onScrollStateChanged(false);
            }
        }
    };

    public StateNestedScrollView(Context context) {
        super(context);
    }

    public StateNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollStateChangeListener(OnScrollStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (!scrolling) {
            scrolling = true;
            if (listener != null) {
                listener.onScrollStateChanged(true);
            }
        }
        // Removing before reposting keeps one pending task whose timer restarts with each change.
        // Changes at 0, 16 and 32 ms lead to a single false at 232 ms.
        handler.removeCallbacks(idleTask);
        handler.postDelayed(idleTask, IDLE_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending idle report so no callback fires after the view leaves the window.
        handler.removeCallbacks(idleTask);
        super.onDetachedFromWindow();
    }
}
