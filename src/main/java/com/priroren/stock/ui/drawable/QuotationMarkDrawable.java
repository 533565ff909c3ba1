/*
 * Draws a 12dp rounded-square marker: a background fill, a 1dp border, then either three dots or
 * one short text. The value given to setState or setEventType picks the content: -1 gives the
 * dots, and 1 or 2 give a letter. Fill and border colours are looked up from resources on every
 * draw, using MyApplicationLike.isDayMode(), so they follow the current day or night mode. The
 * text colour is fixed in the constructor.
 */
package com.priroren.stock.ui.drawable;

import com.priroren.stock.R;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class QuotationMarkDrawable extends Drawable {
    private int width;
    private int height;
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int cornerRadius;
    private int dotGap;
    private int dotRadius;
    private RectF bounds = new RectF();
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;
    private Rect textBounds = new Rect();
    private Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    /**
     * -1 draws dots and any other value draws text; it starts at 0 with empty text, so nothing
     * visible appears in the middle.
     */
    private int state;

    public QuotationMarkDrawable() {
        state = 0;
        text = "";
        width = DensityUtil.dp2px(12);
        height = DensityUtil.dp2px(12);
        dotGap = DensityUtil.dp2px(1);
        dotRadius = DensityUtil.dp2px(0.75f);
        cornerRadius = DensityUtil.dp2px(2);

        textPaint.setColor(StockUtils.getColorById(R.color.c_quotation_mark));
        textPaint.setTextSize(DensityUtil.sp2px(9));
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void drawFill(Canvas canvas) {
        fillPaint.setStyle(Paint.Style.FILL);

        int color = MyApplicationLike.isDayMode() ? R.color.c_quotation_mark_bg : R.color.c_quotation_mark_bg_dark;
        fillPaint.setColor(StockUtils.getColorById(color));

        // fillPaint is shared with drawBorder, which sets a 1dp stroke width. On the first draw
        // the width is still the default 0, so the fill has no inset. After that it is inset by
        // (int) of half the line, for example 1px for a 3px line.
        int halfLine = (int) (fillPaint.getStrokeWidth() / 2f);
        bounds.left = bounds.top = halfLine;
        bounds.right = width - halfLine;
        bounds.bottom = height - halfLine;
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
    }

    private void drawBorder(Canvas canvas) {
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(DensityUtil.dp2px(1));

        int color = MyApplicationLike.isDayMode() ? R.color.c_quotation_mark_stroke : R.color.c_quotation_mark_stroke_dark;
        fillPaint.setColor(StockUtils.getColorById(color));

        // Insets by half the line so the centred stroke stays inside width by height; bounds keeps
        // this rectangle, and draw() centres the dots on it.
        int halfLine = (int) (fillPaint.getStrokeWidth() / 2f);
        bounds.left = bounds.top = halfLine;
        bounds.right = width - halfLine;
        bounds.bottom = height - halfLine;
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
    }

    private void drawText(Canvas canvas) {
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        textPaint.getFontMetrics(fontMetrics);
        // Integer half width, moved 1px left; since the text is centre-aligned, this is its
        // middle. The baseline subtracts the average of ascent and descent: height 36, ascent -20
        // and descent 6 give y = 18 + 7 = 25.
        float x = width / 2 - 1;
        float y = height / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2f;
        canvas.drawText(text, x, y, textPaint);
    }

    public void setState(int state) {
        this.state = state;
        // States other than -1, 1 and 2 leave text as it was, so 0 set after 1 still shows E.
        switch (state) {
            case -1:
                text = "···";
                break;
            case 1:
                text = "E";
                break;
            case 2:
                text = "Q";
                break;
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        drawFill(canvas);
        drawBorder(canvas);
        // -1: 绘制三个圆点
        if (this.state == -1) {
            // Draws three dots in a row, the outer two each 2r + gap from the centre: with r 2 and
            // gap 3 the centres sit at cx - 7, cx and cx + 7, with 3px between dots. They use
            // textPaint, so they share the text colour.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), dotRadius, textPaint);
            canvas.drawCircle(bounds.centerX() - dotRadius * 2 - dotGap, bounds.centerY(), dotRadius, textPaint);
            canvas.drawCircle(bounds.centerX() + dotRadius * 2 + dotGap, bounds.centerY(), dotRadius, textPaint);
        } else {
            drawText(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    /** The event type of the mark, which is its drawing state. */
    public void setEventType(int eventType) {
        setState(eventType);
    }
}
