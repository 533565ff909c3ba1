package com.priroren.stock.ui.component.stickyitemdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the pinned section header over a list. {@link StickyItemDecoration} tells it which
 * header (adapter position) is pinned and how far the next header pushes it up; the data
 * callback fills it for that position.
 */
public class StickyHeadContainer extends FrameLayout {

    /** Told the adapter position of the header to show. */
    public interface DataCallback {
        void onDataChange(int position);
    }

    private DataCallback dataCallback;
    private int currentPosition = -1;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    /** Shows the header of the position, shifted up by offset pixels. */
    void show(int position, int offset) {
        if (position != currentPosition) {
            currentPosition = position;
            if (dataCallback != null) {
                dataCallback.onDataChange(position);
            }
        }
        setTranslationY(offset);
        setVisibility(VISIBLE);
    }

    void hide() {
        currentPosition = -1;
        setVisibility(INVISIBLE);
    }
}
