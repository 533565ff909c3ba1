/*
 * Draws four prices as dots on a horizontal line. setPrices tags the lowest, average, highest and
 * current values as types 0 to 3, sorts them by price and asks for a redraw. onDraw draws the line
 * and places each dot with xOf, which scales prices between the smallest and largest. It then
 * hands the sorted list and two positions to RangeDatePainter for the labels.
 */
package com.priroren.stock.quotes.view.rangedate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.priroren.stock.data.entity.StockPriceKeyValueData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The lowest, average and highest forecast prices and the current price on one line, ordered by
 * price; the labels are placed by RangeDatePainter.
 */
public class StockPriceLineView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sorted by price after each setPrices call, so index 0 is the lowest and the last index the
     * highest, whatever their types.
     */
    private final List<StockPriceKeyValueData> datas = new ArrayList<>();
    /**
     * The colors are parsed once per view, not on each draw.
     */
    private final int lineColor = Color.parseColor("#4C8BFF");
    private final int firstTextColor = Color.parseColor("#FF4D4D");
    private final int secondTextColor = Color.parseColor("#999999");

    public StockPriceLineView(Context context) {
        super(context);
    }

    public StockPriceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StockPriceLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPrices(String minVal, String meanVal, String maxVal, String nowVal) {
        datas.clear();
        datas.add(new StockPriceKeyValueData(0, minVal));
        datas.add(new StockPriceKeyValueData(1, meanVal));
        datas.add(new StockPriceKeyValueData(2, maxVal));
        datas.add(new StockPriceKeyValueData(3, nowVal));
        // After sorting, list position no longer follows the argument order; only the type field
        // (0 to 3) tells which value each entry was.
        Collections.sort(datas, (a, b) -> Double.compare(a.price, b.price));
        invalidate();
    }

    private float xOf(StockPriceKeyValueData data, float width) {
        // Scales linearly between the lowest and highest price: with 10 and 20 on a 300-pixel
        // view, 15 lands at 150.
        double low = datas.get(0).price;
        double high = datas.get(datas.size() - 1).price;
        // When all prices are equal the span is zero, so every point goes to 0 instead of dividing
        // by zero.
        if (high <= low) {
            return 0f;
        }
        return (float) ((data.price - low) / (high - low)) * width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before setPrices the list is empty, so nothing is drawn.
        if (datas.size() < 4) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        float lineY = height / 2f;
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(2f);
        canvas.drawLine(0, lineY, width, lineY, linePaint);
        for (StockPriceKeyValueData data : datas) {
            // The current price (type 3) stands out in firstTextColor; the others use the line
            // color.
            linePaint.setColor(data.type == 3 ? firstTextColor : lineColor);
            // Dots are clamped 3 pixels in from each edge so their 3-pixel radius is not cut off.
            canvas.drawCircle(Math.max(3f, Math.min(width - 3f, xOf(data, width))), lineY, 3f, linePaint);
        }
        // Passes the positions of the second- and third-lowest entries by price, which are not
        // necessarily the average and the highest.
        RangeDatePainter.INSTANCE.drawDateLabels(canvas, datas, xOf(datas.get(1), width), xOf(datas.get(2), width),
                height, firstTextColor, secondTextColor, width, lineY - 6f);
    }
}
