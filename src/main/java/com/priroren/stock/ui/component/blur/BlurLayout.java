/*
 * Paints a fixed background colour and, while fps is positive, invalidates itself on a repeating
 * post, so it redraws about fps times a second. setFPS cancels any pending redraw before posting a
 * new one, and detaching cancels it too.
 */
package com.priroren.stock.ui.component.blur;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frosted layer over a video: a translucent dark veil redrawn at the given frame rate (0 stops
 * the redrawing).
 */
public class BlurLayout extends FrameLayout {

    private int fps;
    private final Runnable redraw = new Runnable() {
        @Override
        public void run() {
            invalidate();
            if (fps > 0) {
                // Delay in whole milliseconds: 30 fps gives 1000 / 30 = 33 ms. The field is read
                // on each run, so setting 0 ends the loop.
                postDelayed(this, 1000L / fps);
            }
        }
    };

    public BlurLayout(Context context) {
        this(context, null);
    }

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#99000000"));
    }

    public void setFPS(int fps) {
        this.fps = fps;
        removeCallbacks(redraw);
        if (fps > 0) {
            post(redraw);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(redraw);
        super.onDetachedFromWindow();
    }
}
