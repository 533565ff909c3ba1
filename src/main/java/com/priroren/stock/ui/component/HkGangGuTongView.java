/*
 * Draws the holding ratios as one polyline scaled between the smallest and largest ratio that
 * parses, with the first and last dates written under it. A drag to the right wider than a quarter
 * of the view asks the listener for older dates once; loadRequested blocks further requests until
 * setData or prependData clears it. The items list is the one drawn. prependData writes the merged
 * list back into the bean, so the bean handed to the next onLoadMore holds every date now shown.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.priroren.stock.data.entity.JsonRespHkAnalysisTotal;

import java.util.ArrayList;
import java.util.List;

/**
 * Southbound (港股通) holding ratio of a stock by date, as a line from the oldest date on the left
 * to the newest on the right. Pulling the line to the right at its oldest end asks the listener
 * for older dates, which {@link #prependData} puts in front.
 */
public class HkGangGuTongView extends View {

    /** Asked for the page of dates before the oldest shown. */
    public interface OnLoadMoreListener2 {
        void onLoadMore(JsonRespHkAnalysisTotal.DataBean.ShareHoldingBean data);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Index 0 is drawn leftmost and is the oldest date. The list is filled by copying from the
     * bean, so clearing or prepending here never changes the list the caller passed in.
     */
    private final List<JsonRespHkAnalysisTotal.DataBean.ShareHoldingBean.ListBean> items = new ArrayList<>();
    private JsonRespHkAnalysisTotal.DataBean.ShareHoldingBean data;
    private OnLoadMoreListener2 loadMoreListener;
    private float downX;
    /**
     * Set when a load is asked for. It stays set until setData or prependData runs, so repeated
     * drags while a page is loading ask only once.
     */
    private boolean loadRequested;

    public HkGangGuTongView(Context context) {
        this(context, null);
    }

    public HkGangGuTongView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#4289F7"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener2 listener) {
        this.loadMoreListener = listener;
    }

    public void setData(JsonRespHkAnalysisTotal.DataBean.ShareHoldingBean data) {
        this.data = data;
        items.clear();
        if (data != null && data.getList() != null) {
            items.addAll(data.getList());
        }
        loadRequested = false;
        invalidate();
    }

    /** Puts an older page in front of the dates shown. */
    public void prependData(List<JsonRespHkAnalysisTotal.DataBean.ShareHoldingBean.ListBean> older) {
        if (older != null) {
            items.addAll(0, older);
            if (data != null) {
                // Keeps the bean's list in step with what is drawn, so the next load request
                // receives a bean holding the newly prepended dates too.
                data.setList(new ArrayList<>(items));
            }
        }
        loadRequested = false;
        invalidate();
    }

    /**
     * Strips every percent sign before parsing, so "12.5%" gives 12.5. Text that is not a number,
     * such as "null", gives NaN, and callers skip it.
     */
    private static float parse(String s) {
        try {
            return Float.parseFloat(s.replace("%", ""));
        } catch (Exception e) {
            return Float.NaN;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Stops the parent from intercepting the rest of the gesture, so this view still
                // receives the UP that decides whether to load.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
                // Only rightward movement counts. Example: on an 800 px wide view the finger must
                // end more than 200 px to the right of where it went down.
                if (event.getX() - downX > getWidth() / 4f && !loadRequested && loadMoreListener != null) {
                    loadRequested = true;
                    loadMoreListener.onLoadMore(data);
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            // Moves and every other action are consumed as well, keeping the gesture with this
            // view.
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        // The extremes start inverted, so the first valid ratio sets both of them.
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (JsonRespHkAnalysisTotal.DataBean.ShareHoldingBean.ListBean item : items) {
            float v = parse(String.valueOf(item.getRatio()));
            if (!Float.isNaN(v)) {
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        // The extremes are still inverted only when no ratio parsed; in that case neither the line
        // nor the dates are drawn.
        if (min > max) {
            return;
        }
        // Reserves 1.5 text sizes at the bottom for the date labels, so the line never runs into
        // them.
        float textHeight = textPaint.getTextSize() * 1.5f;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom() - textHeight;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // A flat series gets a range of 1 to avoid dividing by zero; every point then sits on the
        // bottom edge.
        float range = max - min == 0 ? 1 : max - min;
        path.reset();
        boolean started = false;
        int n = items.size();
        for (int i = 0; i < n; i++) {
            float v = parse(String.valueOf(items.get(i).getRatio()));
            if (Float.isNaN(v)) {
                continue;
            }
            // Points are spaced by index over all items, including unparsable ones, so a gap keeps
            // its slot. Example: n=5, left 0, right 400, i=2 gives x=200. A single item is
            // centred.
            float x = n == 1 ? (left + right) / 2 : left + (right - left) * i / (n - 1);
            // Larger values sit higher. Example: top 0, bottom 100, min 1, max 3 and v=2 give
            // y=50.
            float y = bottom - (bottom - top) * (v - min) / range;
            // The first valid point starts the path and later ones join it, so a skipped point is
            // bridged by one straight segment.
            if (started) {
                path.lineTo(x, y);
            } else {
                path.moveTo(x, y);
                started = true;
            }
        }
        canvas.drawPath(path, linePaint);
        // Both dates sit on the bottom padding edge; the newest is right-aligned by subtracting
        // its measured width.
        canvas.drawText(String.valueOf(items.get(0).getDate()), left, getHeight() - getPaddingBottom(), textPaint);
        String last = String.valueOf(items.get(n - 1).getDate());
        canvas.drawText(last, right - textPaint.measureText(last), getHeight() - getPaddingBottom(), textPaint);
    }
}
