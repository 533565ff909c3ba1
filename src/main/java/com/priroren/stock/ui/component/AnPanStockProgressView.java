package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Progress of the Hong Kong grey market session (16:15 to 18:30 Hong Kong time) of a new stock:
 * a bar filled by the time passed, and a tip telling whether the session is before, in or after
 * trading.
 */
public class AnPanStockProgressView extends View {

    private static final int START_MINUTE = 16 * 60 + 15;
    private static final int END_MINUTE = 18 * 60 + 30;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String stockCode;

    public AnPanStockProgressView(Context context) {
        this(context, null);
    }

    public AnPanStockProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setColor(Color.parseColor("#4289F7"));
    }

    public void bindStockCode(String stockCode) {
        this.stockCode = stockCode;
        invalidate();
    }

    private static int hongKongMinuteOfDay() {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Hong_Kong"));
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    /** The fraction of the session passed, 0 before it and 1 after it. */
    private float progress() {
        int minute = hongKongMinuteOfDay();
        if (minute <= START_MINUTE) {
            return 0f;
        }
        if (minute >= END_MINUTE) {
            return 1f;
        }
        return (minute - START_MINUTE) / (float) (END_MINUTE - START_MINUTE);
    }

    public String getAnpanTips() {
        int minute = hongKongMinuteOfDay();
        if (minute < START_MINUTE) {
            return "暗盘交易未开始，16:15开盘";
        }
        if (minute < END_MINUTE) {
            return "暗盘交易中，18:30收盘";
        }
        return "暗盘交易已收盘";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, r, r, trackPaint);
        rect.set(0, 0, getWidth() * progress(), getHeight());
        canvas.drawRoundRect(rect, r, r, progressPaint);
    }
}
