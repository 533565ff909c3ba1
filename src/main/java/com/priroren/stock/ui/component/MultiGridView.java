package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * GridView that shows all its cells (for use inside lists) and reports touches that hit no cell,
 * so the row around it can take them.
 */
public class MultiGridView extends GridView {

    /** Told of a touch outside every cell; returns whether the touch is consumed. */
    public interface OnTouchInvalidPositionListener {
        boolean onTouchInvalidPosition(int motionEvent);
    }

    private OnTouchInvalidPositionListener listener;

    public MultiGridView(Context context) {
        super(context);
    }

    public MultiGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (listener != null && !isEnabled()) {
            return isClickable() || isLongClickable();
        }
        int position = pointToPosition((int) ev.getX(), (int) ev.getY());
        if (listener != null && position == INVALID_POSITION) {
            super.onTouchEvent(ev);
            return listener.onTouchInvalidPosition(ev.getActionMasked());
        }
        return super.onTouchEvent(ev);
    }
}
