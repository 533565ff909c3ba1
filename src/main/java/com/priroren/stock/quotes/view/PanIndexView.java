/*
 * Adds the extended-hours extras on top of the base crosshair drawing. After the inherited
 * crosshair is drawn, drawCrosshair adds a price label at the chart's left edge and a time label
 * at its bottom, then passes the touched element to a PanCallback. When both cross coordinates are
 * negative, the crosshair counts as cleared: quoteInfo is reset and nothing is added. The index,
 * cross coordinates, entity data, rectangles and offsets used here are inherited state.
 */
package com.priroren.stock.quotes.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.priroren.stock.R;
import com.priroren.stock.util.DisplayUtils;
import com.norsatra.base.data.IElementData;
import com.norsatra.base.data.IEntityData;
import com.norsatra.base.util.FormatHelper;
import com.norsatra.base.view.IndexView;

/**
 * 美股盘前盘后指标布局
 */

public class PanIndexView extends IndexView {

    private Paint paint2;
    private PanCallback callback;

    public PanIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void notifyPanCallback(Canvas canvas) {
        // An index of -1 means no element is under the crosshair.
        if (index == -1) {
            return;
        }
        IElementData elementData = entityData.elementAt(index);
        if (elementData == null) {
            return;
        }
        // reverse is true when the cross is in the left half, using integer division; for example,
        // crossX 300 on an 801-pixel view compares against 400. With no callback set, nothing is
        // shown.
        boolean reverse = crossX <= getMeasuredWidth() / 2;
        if (callback != null) {
            callback.showPanInfo(reverse, elementData, entityData);
        }
    }

    // 美股盘前盘后专用绘制指标文字
    private void drawLabels2(Canvas canvas) {
        // Draws the price box and the time box for the element under the crosshair, using the same
        // index -1 and null checks as the callback.
        if (index == -1) {
            return;
        }
        IElementData elementData = entityData.elementAt(index);
        if (elementData == null) {
            return;
        }

        String priceStr = FormatHelper.formatDecimal(
                elementData.getClose(), entityData.getPoint());

        // The paint is created once and reused; the text size and colours are set again on every
        // draw.
        if (paint2 == null) {
            paint2 = new Paint();
            paint2.setAntiAlias(true);
        }
        paint2.setTextSize(getResources().getDimensionPixelOffset(
                R.dimen.text_size_small));

        // The price box starts at the chart's left edge and is roughly centred on crossY. Its
        // width is the text width plus 12, which leaves about 6 on each side because the text is
        // drawn at left + 6.
        int lableRectLeft = imageRect.left;
        int lableRectTop = crossY
                - FormatHelper.getFontHeight(paint2.getFontMetrics()) / 2 - 3;
        int lableRectBottom = crossY
                + FormatHelper.getFontHeight(paint2.getFontMetrics()) / 2 + 1;
        int lableRectRight = (int) (paint2.measureText(priceStr)
                + imageRect.left + 12);

        paint2.setColor(0xcc000000);
        canvas.drawRoundRect(new RectF(lableRectLeft,
                        lableRectTop, lableRectRight, lableRectBottom),
                DisplayUtils.dpToPx(getContext(), 1),
                DisplayUtils.dpToPx(getContext(), 1), paint2);
        int baseY1 = crossY + FormatHelper.getFontHeight(paint2.getFontMetrics())
                / 4;

        paint2.setColor(Color.WHITE);
        canvas.drawText(priceStr, lableRectLeft + 6, baseY1, paint2);

        // 显示日期
        int lineTypeCode = FormatHelper.getLineTypeCode(klDescription);
        String xText = FormatHelper.formatDateWithSeparator(elementData.getTimestamp(),
                lineTypeCode, "-");
        // drawType 1 keeps the date formatted for the line type; any other value switches to a
        // short date-time.
        if (drawType != 1) {
            xText = FormatHelper.formatShortDateTime(elementData.getTimestamp());
        }
        float xRectWidth = (paint2.measureText(xText) + 12);
        float xLabelGapY = 6;

        // The time box is centred on crossX and then clamped, first against the right edge and
        // then the left one. With crossX 790, box width 100 and right edge 800, the left moves
        // from 740 to 700. A box wider than the chart ends up aligned to the left edge.
        float xRectLeft = crossX - xRectWidth / 2;
        if (xRectLeft + xRectWidth > imageRect.right) {
            xRectLeft = imageRect.right - xRectWidth;
        }
        if (xRectLeft < imageRect.left) {
            xRectLeft = imageRect.left;
        }
        // The box sits upperOffset above the chart bottom; its height is the font height plus a 6
        // gap.
        float xRectBottom = imageRect.bottom - upperOffset;
        float xRectTop = xRectBottom - xLabelGapY
                - FormatHelper.getFontHeight(paint2.getFontMetrics());
        paint2.setColor(0xcc000000);
        canvas.drawRoundRect(new RectF(xRectLeft, xRectTop, xRectLeft + xRectWidth,
                        xRectBottom),
                DisplayUtils.dpToPx(getContext(), 1),
                DisplayUtils.dpToPx(getContext(), 1), paint2);

        float baseY2 = xRectBottom
                - FormatHelper.getFontHeight(paint2.getFontMetrics()) / 4;
        paint2.setColor(Color.WHITE);
        canvas.drawText(xText, xRectLeft + 6, baseY2, paint2);
    }

    @Override
    protected void drawCrosshair(Canvas canvas) {
        super.drawCrosshair(canvas);

        // Only when both coordinates are negative is this the cleared state; if just one is
        // negative, the labels are still drawn.
        if (crossX < 0 && crossY < 0) {
            if (quoteInfo != null) {
                quoteInfo.reset();
            }
            return;
        }
        drawLabels2(canvas);
        // 添加美股盘前盘后长按数据显示
        notifyPanCallback(canvas);
    }

    public interface PanCallback {
        /**
         * @param reverse    true在最左侧；false在最右侧
         * @param elementData 当前长按数据点
         */
        void showPanInfo(boolean reverse, IElementData elementData, IEntityData elementDataList);
    }

    public void setPanCallback(PanCallback callback) {
        this.callback = callback;
    }
}
