/*
 * Draws a rounded progress bar for a date range. Callers can turn date texts into Date values with
 * parseDate and pass start, current and end with two colors to updateProgress, which stores them
 * and asks for a redraw. onDraw then maps the current date's share of the range to a fill width.
 * daysBetween is a standalone helper for day counts.
 */
package com.priroren.stock.quotes.view.rangedate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A bar from a start date to an end date, filled up to the current date: the whole bar in the
 * background color, the passed part in the color, with a dot at the current date.
 */
public class RangeDateLineView extends View {

    /**
     * A fixed 24-hour day, so daysBetween counts elapsed 24-hour blocks rather than calendar days.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private Date start;
    private Date current;
    private Date end;
    private int color;
    private int bgColor;

    public RangeDateLineView(Context context) {
        super(context);
    }

    public RangeDateLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeDateLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Parses "yyyy-MM-dd" (or "yyyy/MM/dd", "yyyyMMdd"); null when empty or unparsable. */
    public static Date parseDate(String text) {
        // Text is trimmed before parsing, so surrounding spaces do not make a valid text fail.
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        // Tries the patterns in order and returns the first that parses; non-lenient parsing
        // rejects out-of-range fields such as a 13th month instead of rolling them over.
        for (String pattern : new String[]{"yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                return format.parse(text.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** Whole days from {@code from} to {@code to}; 0 when either is missing. */
    public static int daysBetween(Date from, Date to) {
        if (from == null || to == null) {
            return 0;
        }
        // Integer division truncates toward zero: 36 hours gives 1 and -36 hours gives -1, and a
        // negative result means to is before from.
        return (int) ((to.getTime() - from.getTime()) / DAY_MILLIS);
    }

    /**
     * Keeps the given Date objects as they are and redraws; null dates draw an empty bar.
     */
    public void updateProgress(Date start, Date current, Date end, int color, int bgColor) {
        this.start = start;
        this.current = current;
        this.end = end;
        this.color = color;
        this.bgColor = bgColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        float radius = height / 2f;
        float width = getWidth();
        paint.setColor(bgColor);
        // rect is reused for both shapes, so drawing allocates nothing.
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);

        float ratio = 0f;
        // Missing dates or an end not after the start leave ratio at 0, which avoids dividing by
        // zero.
        if (start != null && end != null && current != null && end.getTime() > start.getTime()) {
            // Example: 5 days passed of a 10-day range give 0.5, so on a 200-pixel-wide view the
            // fill ends at x = 100; dates outside the range clamp to 0 or 1.
            ratio = (float) (current.getTime() - start.getTime()) / (end.getTime() - start.getTime());
            ratio = Math.max(0f, Math.min(1f, ratio));
        }
        float x = width * ratio;
        paint.setColor(color);
        rect.set(0, 0, x, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The dot's center is clamped to [radius, width - radius], so it stays whole inside the
        // view even at ratio 0 or 1.
        canvas.drawCircle(Math.max(radius, Math.min(width - radius, x)), radius, radius, paint);
    }
}
