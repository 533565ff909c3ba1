/*
 * After every layout, checks whether the last line carries an ellipsis and notifies the listener
 * only when that result differs from the last one reported; the first check after a listener is
 * set is always reported.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that tells a listener whether its text is cut off (ellipsized) after each layout in
 * which that changes.
 */
public class EllipsizeTextView extends AppCompatTextView {

    /** Told when the text becomes cut off or whole. */
    public interface EllipsizeListener {
        void onEllipsizeChanged(boolean ellipsized);
    }

    private EllipsizeListener ellipsizeListener;
    /**
     * Null means nothing has been reported yet to the current listener.
     */
    private Boolean lastEllipsized;

    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEllipsizeListener(EllipsizeListener listener) {
        this.ellipsizeListener = listener;
        // Clearing the last result and requesting a layout makes the new listener get the current
        // state at the next layout.
        this.lastEllipsized = null;
        requestLayout();
    }

    public boolean isEllipsized() {
        Layout layout = getLayout();
        if (layout == null) {
            return false;
        }
        int lines = layout.getLineCount();
        // Only the last line is checked; an ellipsis count above zero means characters there were
        // cut.
        return lines > 0 && layout.getEllipsisCount(lines - 1) > 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        boolean ellipsized = isEllipsized();
        if (ellipsizeListener != null && (lastEllipsized == null || lastEllipsized != ellipsized)) {
            lastEllipsized = ellipsized;
            ellipsizeListener.onEllipsizeChanged(ellipsized);
        }
    }
}
