/*
 * Draws the month held in showDate as a grid whose cells are the view size divided into 7 columns
 * and 6 rows, and maps a tap back through the same cell arithmetic to find the day. Each instance
 * reports to one listener kind, chosen by its public constructor, while the other stays null. The
 * month changes only through rightSlide and leftSlide (and their getNextDate and getPrevDate
 * aliases), which rebuild showDate, notify and redraw. The chosen date, today and the marker dates
 * are all matched as "yyyy-MM-dd" strings against each cell's CustomDate string.
 */
package com.priroren.stock.ui.component.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * One month of the calendar: a 6 by 7 grid of days starting on Sunday, today circled, marked
 * dates dotted and the chosen date filled. Tapping a day reports it; sliding moves a month on or
 * back and reports the new month.
 */
public class CalendarCard extends View {

    /** Listener of the calendar of the dynamic page. */
    public interface CalendarDateListener {
        void onDateSelected(CustomDate date, String backDate);

        void showMonth(CustomDate date);
    }

    /** Listener of the calendar of the all-news page. */
    public interface OnDateSelectListener {
        void onDateSelected(CustomDate date, String endTime);

        void onDateChanged(CustomDate date);
    }

    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final CalendarDateListener dateListener;
    private final OnDateSelectListener selectListener;
    /**
     * Dates to dot, matched by exact "yyyy-MM-dd" string; null means no dots.
     */
    private final List<Custom> markers;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Always day 1 of the shown month; only its year and month are read.
     */
    private CustomDate showDate;
    /**
     * Kept across month changes, so the chosen date is filled again whenever its month is shown.
     */
    private String selectedDate;

    public CalendarCard(Context context, CalendarDateListener listener, List<Custom> markers) {
        this(context, listener, null, markers);
    }

    public CalendarCard(Context context, OnDateSelectListener listener, List<Custom> markers) {
        this(context, null, listener, markers);
    }

    private CalendarCard(Context context, CalendarDateListener dateListener, OnDateSelectListener selectListener,
                         List<Custom> markers) {
        super(context);
        this.dateListener = dateListener;
        this.selectListener = selectListener;
        this.markers = markers;
        this.showDate = new CustomDate(CalendarUtils.getYear(), CalendarUtils.getMonth(), 1);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 14 sp, so the text follows the user's font size setting.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    private void monthChanged() {
        if (dateListener != null) {
            dateListener.showMonth(showDate);
        }
        if (selectListener != null) {
            selectListener.onDateChanged(showDate);
        }
        invalidate();
    }

    private CustomDate shift(int months) {
        // Counts months from year 0 so that a plain add carries across years: January 2024 minus
        // one gives 2024 * 12 + 0 - 1 = 24287, which splits into 2023 and 11 + 1, December 2023.
        int index = showDate.year * 12 + (showDate.month - 1) + months;
        showDate = new CustomDate(index / 12, index % 12 + 1, 1);
        monthChanged();
        return showDate;
    }

    /** Shows the next month and returns it. */
    public CustomDate rightSlide() {
        return shift(1);
    }

    /** Shows the previous month and returns it. */
    public CustomDate leftSlide() {
        return shift(-1);
    }

    public CustomDate getNextDate() {
        return rightSlide();
    }

    public CustomDate getPrevDate() {
        return leftSlide();
    }

    private boolean isMarked(String date) {
        if (markers == null) {
            return false;
        }
        for (Custom custom : markers) {
            if (date.equals(custom.getDate())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming ACTION_DOWN is what makes the view receive the matching ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        // Only a finished tap selects, and a view with no size has no cells to hit.
        if (event.getAction() != MotionEvent.ACTION_UP || getWidth() == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        int col = (int) (event.getX() / (getWidth() / (float) COLUMNS));
        int row = (int) (event.getY() / (getHeight() / (float) ROWS));
        // Undoes the drawing offset: with the 1st on a Wednesday (first = 3), a tap in row 0,
        // column 5 gives 0 * 7 + 5 - 3 + 1 = 3, the 3rd.
        int day = row * COLUMNS + col - CalendarUtils.firstWeekday(showDate.year, showDate.month) + 1;
        // Taps on the empty cells before day 1 or after the last day select nothing, but the event
        // is still consumed.
        if (day >= 1 && day <= CalendarUtils.daysInMonth(showDate.year, showDate.month)) {
            CustomDate date = new CustomDate(showDate.year, showDate.month, day);
            selectedDate = date.toString();
            invalidate();
            // Both listener kinds get the same date, once as an object and once as its string.
            if (dateListener != null) {
                dateListener.onDateSelected(date, date.toString());
            }
            if (selectListener != null) {
                selectListener.onDateSelected(date, date.toString());
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / (float) COLUMNS;
        float cellH = getHeight() / (float) ROWS;
        // Sunday-based offset of day 1: a 31-day month starting on Saturday (6) reaches index 6 +
        // 30 = 36, row 5, the last of the 6 rows.
        int first = CalendarUtils.firstWeekday(showDate.year, showDate.month);
        int days = CalendarUtils.daysInMonth(showDate.year, showDate.month);
        // Today is read again on every draw, so the ring moves on if the view redraws after
        // midnight.
        String today = new CustomDate().toString();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Each circle spans 80% of the smaller cell side, so it never touches a neighbouring cell.
        float r = Math.min(cellW, cellH) * 0.4f;
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1;
            float cx = (index % COLUMNS) * cellW + cellW / 2;
            float cy = (index / COLUMNS) * cellH + cellH / 2;
            String date = new CustomDate(showDate.year, showDate.month, day).toString();
            int textColor = Color.parseColor("#333333");
            // The filled selection takes precedence over the today ring and turns the number
            // white.
            if (date.equals(selectedDate)) {
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setColor(Color.parseColor("#4289F7"));
                canvas.drawCircle(cx, cy, r, circlePaint);
                textColor = Color.WHITE;
            } else if (date.equals(today)) {
                circlePaint.setStyle(Paint.Style.STROKE);
                circlePaint.setColor(Color.parseColor("#4289F7"));
                canvas.drawCircle(cx, cy, r, circlePaint);
            }
            textPaint.setColor(textColor);
            // Shifting by half of ascent plus descent centres the digits vertically on cy.
            canvas.drawText(String.valueOf(day), cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
            // The marker dot sits below the number at three quarters of the radius and is drawn
            // last, so it shows over either circle.
            if (isMarked(date)) {
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setColor(Color.parseColor("#E94F4F"));
                canvas.drawCircle(cx, cy + r * 0.75f, r * 0.12f, circlePaint);
            }
        }
    }
}
