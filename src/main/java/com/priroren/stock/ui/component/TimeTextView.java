/*
 * Shows a countdown in days, hours, minutes and seconds, ticking once a second by posting itself
 * as a Runnable. The setTimes overloads accept a list, a string of numbers or a count of seconds.
 * Each one loads the four fields and starts the loop only if it is not already running. Each run
 * subtracts one second, then either redraws the text and schedules the next tick, or stops and
 * calls the OnFinishListener.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TimeTextView extends TextView implements Runnable {

    private boolean running = false;
    private OnFinishListener onFinishListener;
    private long days;
    private long hours;
    private long minutes;
    private long seconds;

    Paint paint;

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (this.isInEditMode()) return;
        paint = new Paint();
        // No attribute from the styled array is read before it is recycled.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeTextView);
        typedArray.recycle();

    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (this.isInEditMode()) return;
        paint = new Paint();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeTextView);
        typedArray.recycle();
    }

    /**
     * Borrows down the chain. Example: 1 day, 0 h, 0 m, 0 s becomes seconds -1, so seconds is set
     * to 59 and minutes -1, then minutes to 59 and hours -1, then hours to 23 and days to 0,
     * giving 0 d 23 h 59 m 59 s.
     */
    private void countDown() {
        seconds = seconds - 1;
        if (seconds < 0) {
            minutes = minutes - 1;
            seconds = 59;
            if (minutes < 0) {
                minutes = 59;
                hours = hours - 1;
                if (hours < 0) {
                    hours = 23;
                    days = days - 1;
                }
            }
        }
    }

    private void notifyFinish() {
        if (onFinishListener != null)
            onFinishListener.onFinish();
    }

    public boolean isRunning() {

        return running;
    }

    public void run() {
        // running is cleared on finishing, so a later setTimes starts the loop again.
        setRun(true);
        // The count is lowered before anything is shown, so the first text displayed is one second
        // below the time that was set.
        countDown();
        // A count that starts at all zeros moves below zero (days -1) and finishes as well.
        if (days < 0 || days == 0 && hours == 0 && minutes == 0 && seconds == 0) {
            setRun(false);
            notifyFinish();
        } else {
            // The regex puts a "0" before each one-digit number, so "5 天 3 时" becomes "05 天 03 时";
            // in "12" there is no word boundary or non-digit before the "2", so nothing is added.
            // The digit runs are then passed to sizeMatchedText with the size 36.
            String text = (days + " 天 " + hours + " 时 " + minutes + " 分 " + seconds + " 秒 ").replaceAll("(?<=\\b|\\D)(?=\\d\\D)", "0");
            setText(StockQuoteFormatter.sizeMatchedText(text, "\\d+", 36));
            // Schedules the next tick on this view; the loop continues only through this call.
            postDelayed(this, 1000);
        }
    }

    public void setOnFinish(OnFinishListener f) {
        this.onFinishListener = f;
    }

    public void setRun(boolean run) {
        running = run;
    }

    public void setTimes(List<Long> times) {
        days = times.size() > 0 ? times.get(0) : 0;
        hours = times.size() > 1 ? times.get(1) : 0;
        minutes = times.size() > 2 ? times.get(2) : 0;
        seconds = times.size() > 3 ? times.get(3) : 0;
        // If a countdown is already running, only the fields are replaced, and the tick already
        // posted carries on with the new values.
        if (!isRunning())
            run();
    }

    public void setTimes(String times) {
        // The numbers found by \d+ fill days, hours, minutes and seconds in that order, so "5天3时"
        // gives 5 days, 3 hours and zero for the rest.
        List<String> a = StockCommonUtils.findAllMatches(times, "\\d+");
        List<Long> l = new ArrayList<>();
        for (String i : a) {
            l.add(Long.valueOf(i));
        }
        setTimes(l);
    }

    /**
     * timestamp is a number of seconds. Example: 90061 is 1 day (86400) with 3661 left, which is 1
     * hour with 61 left, which is 1 minute and 1 second, giving "1天1时1分钟1秒".
     */
    public void setTimes(long timestamp) {
        long all = timestamp;
        long day = all / (24 * 60 * 60);
        all -= day * 24 * 60 * 60;
        long hour = all / (60 * 60);
        all -= hour * 60 * 60;
        long min = all / 60;
        all -= min * 60;
        setTimes(day + "天" + hour + "时" + min + "分钟" + all + "秒");
    }

    public interface OnFinishListener {
        void onFinish();
    }


}
