/*
 * Draws a chart's background grid into rectangles handed in through setRects: horizontal guide
 * lines, vertical dividers broken around a label band, and text labels. onDraw calls drawGrid,
 * which fills gridRect with backgroundColor and then picks one drawing method by drawType. Most
 * layouts use computeInnerRect to place a horizontal text band of about one padded text height
 * inside gridRect; the drawType 20/21/50 layout does not. All drawing methods share the single
 * paint field and each sets the style, color and text size it needs. Callers set the rects, draw
 * type and text size first; drawGrid draws nothing while gridRect or secondRect is null.
 */
package com.norsatra.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.norsatra.base.util.FormatHelper;

public class WaterLineView extends View {
    public WaterLineView(Context context) {
        super(context);
    }

    public WaterLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Used both to draw labels and to measure the minimum label width; it stays 0 until
     * setTextSize is called.
     */
    protected int textSize;
    /**
     * Selects the layout in drawGrid; -1, and any value not listed in its switch, leave only the
     * background fill.
     */
    protected int drawType=-1;
    protected  int backgroundColor=0;
    protected  int borderColor= 0xffecf0f4;
    protected  int lineColor=0xfffdbf42;
    /**
     * Colors the middle horizontal line only in drawGridType1; this default has zero alpha, so
     * that line is transparent unless the field is changed.
     */
    protected  int accentColor= 0x00000000;
    protected  int textColor=0xff8997a5;

    /**
     * These fields hold the caller's Rect objects as passed to setRects, so later changes to those
     * objects show up on the next draw. gridRect is the area every layout draws into, bottomRect
     * positions the labels for drawType 21, and secondRect is only checked for null.
     */
    protected  Rect firstRect;
    protected  Rect secondRect;
    protected  Rect gridRect;
    protected  Rect bottomRect;


    /**
     * In each label array index 0 is drawn left-aligned at the grid's left edge, the last index
     * right-aligned at its right edge, and inner indices centered on vertical dividers;
     * defaultLabels also feeds getMinImageWeight.
     */
    private String[] defaultLabels = new String[]{"","","","",""};
    private String[] labels18 = new String[]{"","","","",""};
    private String[] labels19 = new String[]{"","","","",""};
    /**
     * Three entries: left edge, the divider at 6/13 of the width, and right edge.
     */
    private String[] labels22 = new String[]{"","",""};
    private String[] labels21 = new String[]{"","","","",""};

    /**
     * Number of horizontal bands; the loops draw lines for i = 1 to lineCount - 1, so three
     * interior lines, with the middle one (i == 2) colored differently.
     */
    private int lineCount = 4;

    /**
     * Builds a fresh Paint on each call, so the shared paint field's state does not affect the
     * stroke; the dash pattern is 3 px drawn, 3 px gap, starting 1 px into the pattern.
     */
    private void drawDashedLine(int startX, int startY, int stopX, int stopY, int color, Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(stopX, stopY);
        PathEffect effects = new DashPathEffect(new float[]{3, 3, 3, 3}, 1);
        paint.setPathEffect(effects);
        canvas.drawPath(path, paint);
    }
    /**
     * Same stroke as drawDashedLine, with borderColor read at call time.
     */
    private void drawDashedLineDefault(int startX, int startY, int stopX, int stopY, Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(stopX, stopY);
        PathEffect effects = new DashPathEffect(new float[]{3, 3, 3, 3}, 1);
        paint.setPathEffect(effects);
        canvas.drawPath(path, paint);
    }
    /**
     * Scratch buffer shared across calls of getMinImageWeight.
     */
    StringBuffer textBuffer=new StringBuffer();
    /**
     * Layout for drawType 0: borders around a label band, three horizontal guide lines, three
     * vertical dividers at quarters of the width, and labels from defaultLabels.
     */
    private void drawGridType0(Canvas canvas){
        paint.setColor(backgroundColor);
        paint.setTextSize(textSize);
        int textHeight= FormatHelper.getTextHeightPadded(paint);
        // aimHeight is the grid height minus one padded text height; computeInnerRect uses it to
        // place the band.
        int aimHeight = gridRect.height()-textHeight;
        Rect innerRect = computeInnerRect(aimHeight);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setTextSize(textSize);
        // Four full-width borders: grid top, band top, band bottom, grid bottom.
        canvas.drawLine(gridRect.left, gridRect.top, gridRect.right, gridRect.top, paint);
        canvas.drawLine(gridRect.left, innerRect.top, gridRect.right, innerRect.top, paint);
        canvas.drawLine(gridRect.left, innerRect.bottom, gridRect.right, innerRect.bottom, paint);
        canvas.drawLine(gridRect.left, gridRect.bottom, gridRect.right, gridRect.bottom, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(false);
        // Line y is gridRect.top + i * innerRect.top / lineCount; with gridRect.top 0 and
        // innerRect.top 122 this gives 30, 61 and 91, and the line at 61 (i == 2) is dashed in
        // lineColor.
        for (int i = 1; i < lineCount; i++) {
            if (i == 2) {
                paint.setColor(lineColor);
                drawDashedLine(gridRect.left, gridRect.top + i * innerRect.top / lineCount, gridRect.right, gridRect.top + i * innerRect.top / lineCount,lineColor, canvas);
            } else {
                paint.setColor(borderColor);
                drawDashedLineDefault(gridRect.left, gridRect.top + i * innerRect.top / lineCount, gridRect.right, gridRect.top + i * innerRect.top / lineCount, canvas);
            }
        }

        String[] labels = defaultLabels;
        if(drawType==18){
            labels=labels18;
        }
        if(labels==null){return;}
        // With five labels count is 4, so dividers fall at 1/4, 2/4 and 3/4 of the width; labels 0
        // and 4 go to the edges instead.
        int count = labels.length-1;
        for (int i = 1; i < count; i++) {
            paint.setAntiAlias(false);
            if (i == 2) {
                paint.setColor(borderColor);
                // The middle divider is solid and drawn as two pieces, stopping one pixel outside
                // each band edge so the labels stay clear; the dashed dividers stop two pixels
                // outside.
                canvas.drawLine(gridRect.left + gridRect.width() * i / count, gridRect.top, gridRect.left + gridRect.width() * i / count, gridRect.top + aimHeight * 6 / 8 + 1, paint);
                canvas.drawLine(gridRect.left + gridRect.width() * i / count, gridRect.bottom - aimHeight * 2 / 8 - 1, gridRect.left + gridRect.width() * i / count, gridRect.bottom, paint);
            } else {
                paint.setColor(borderColor);
                drawDashedLineDefault(gridRect.left + gridRect.width() * i / count, gridRect.top, gridRect.left + gridRect.width() * i / count, gridRect.top + aimHeight * 6 / 8, canvas);
                drawDashedLineDefault(gridRect.left + gridRect.width() * i / count, gridRect.bottom - aimHeight * 2 / 8, gridRect.left + gridRect.width() * i / count, gridRect.bottom, canvas);
            }
            // Even indices always get a label; odd ones only when the grid is at least as wide as
            // getMinImageWeight, which is recomputed on each such check. Each label is centered on
            // its divider with its baseline 5 px above the band bottom.
            if(  i % 2 == 0 || gridRect.width() >= getMinImageWeight()){
                paint.setColor(textColor);
                paint.setAntiAlias(true);
                paint.setTextSize(textSize);
                FormatHelper.drawText(labels[i], gridRect.left + gridRect.width() * i / count - paint.measureText(labels[i]) / 2, innerRect.bottom - 5, paint, canvas);
            }
        }
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        // End labels: one flush with the left edge, one ending at the right edge.
        FormatHelper.drawText(labels[0], gridRect.left, innerRect.bottom - 5, paint, canvas);
        FormatHelper.drawText(labels[labels.length-1], gridRect.right - paint.measureText(labels[labels.length-1]), innerRect.bottom - 5, paint, canvas);
    }

    // Width needed to show all default labels separated by spaces
    private int getMinImageWeight(){
        // Clearing first keeps repeated calls from adding onto the previous text.
        textBuffer.delete(0,textBuffer.length());
        for(int i=0;i<defaultLabels.length;i++){
            textBuffer.append(defaultLabels[i]);
        }
        textBuffer.append(" ");
        textBuffer.append(" ");
        textBuffer.append(" ");
        textBuffer.append(" ");
        // Pixel width of the built text at the current textSize.
        return FormatHelper.measureTextWidth(textBuffer.toString(),textSize);
    }

    /**
     * Layout for drawType 19: fills the band, outlines the areas above and below it, draws five
     * lines at eighths of aimHeight, two lines near the bottom, and three labels from labels19
     * inside the band.
     */
    private void drawGridType19(Canvas canvas){
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        paint.setTextSize(textSize);
        int textHeight= FormatHelper.getTextHeightPadded(paint);
        int aimHeight = gridRect.height()-textHeight;
        Rect innerRect = computeInnerRect(aimHeight);
        // The band is filled first, then the rect above it and the rect below it are stroked in
        // borderColor.
        canvas.drawRect(innerRect, paint);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setTextSize(textSize);
        canvas.drawRect(gridRect.left, gridRect.top, gridRect.right, innerRect.top, paint);
        canvas.drawRect(gridRect.left, innerRect.bottom, gridRect.right, gridRect.bottom, paint);
        paint.setAntiAlias(false);
        // Lines sit at i * aimHeight / 8 below the top; for aimHeight 160 that is 20, 40, 60, 80
        // and 100, and the one at 40 is solid in lineColor.
        for (int i = 1; i < 6; i++) {
            if (i == 2) {
                paint.setColor(lineColor);
                canvas.drawLine(gridRect.left, gridRect.top + i * aimHeight / 8, gridRect.right, gridRect.top + i * aimHeight / 8, paint);
            } else {
                paint.setColor(borderColor);
                drawDashedLineDefault(gridRect.left, gridRect.top + i * aimHeight / 8, gridRect.right, gridRect.top + i * aimHeight / 8, canvas);
            }
        }
        for(int i=1;i<=2;i++){
            drawDashedLineDefault(gridRect.left, gridRect.bottom - i * aimHeight/8*2/3, gridRect.right, gridRect.bottom - i * aimHeight/8*2/3, canvas);
        }
        String[] labels = labels19;
        if(labels==null){return;}
        int count = labels.length-1;
        // Baseline two thirds of the way down the band; a band from 122 with height 36 puts it at
        // 146.
        int textY = innerRect.top+innerRect.height()*2/3;
        for (int i = 1; i < count; i++) {
            paint.setAntiAlias(false);
            if (i == 2) {
                paint.setColor(lineColor);
                canvas.drawLine(gridRect.left + gridRect.width() * i / count, gridRect.top, gridRect.left + gridRect.width() * i / count, gridRect.top + aimHeight * 6 / 8 + 2, paint);
                canvas.drawLine(gridRect.left + gridRect.width() * i / count, gridRect.bottom - aimHeight * 2 / 8 - 2, gridRect.left + gridRect.width() * i / count, gridRect.bottom, paint);
            } else {
                paint.setColor(borderColor);
                drawDashedLineDefault(gridRect.left + gridRect.width() * i / count, gridRect.top, gridRect.left + gridRect.width() * i / count, gridRect.top + aimHeight * 6 / 8, canvas);
                drawDashedLineDefault(gridRect.left + gridRect.width() * i / count, gridRect.bottom - aimHeight * 2 / 8, gridRect.left + gridRect.width() * i / count, gridRect.bottom, canvas);
            }
            // i == 2 already satisfies i % 2 == 0, so the whole condition holds only for i == 2
            // and only the middle divider gets a label; getMinImageWeight runs for odd i but
            // cannot change the result.
            if( ( i % 2 == 0 || gridRect.width() >= getMinImageWeight()) && i == 2) {
                paint.setColor(textColor);
                paint.setAntiAlias(true);
                paint.setTextSize(textSize);
                FormatHelper.drawText(labels19[i], gridRect.left + gridRect.width() * i / count - paint.measureText(labels[i]) / 2, textY, paint, canvas);
            }
        }
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        FormatHelper.drawText(labels19[0], gridRect.left, textY, paint, canvas);
        FormatHelper.drawText(labels19[labels19.length-1], gridRect.right - paint.measureText(labels19[labels19.length-1]), textY, paint, canvas);
    }
    /**
     * Layout for drawType 23: the same borders and horizontal lines as type 0, then four solid
     * dividers at fifths of the width, with no labels.
     */
    private void drawGridType23(Canvas canvas){
        paint.setColor(backgroundColor);
        paint.setTextSize(textSize);
        int textHeight= FormatHelper.getTextHeightPadded(paint);
        int aimHeight = gridRect.height()-textHeight;
        Rect innerRect = computeInnerRect(aimHeight);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setTextSize(textSize);
        canvas.drawLine(gridRect.left, gridRect.top, gridRect.right, gridRect.top, paint);
        canvas.drawLine(gridRect.left, innerRect.top, gridRect.right, innerRect.top, paint);
        canvas.drawLine(gridRect.left, innerRect.bottom, gridRect.right, innerRect.bottom, paint);
        canvas.drawLine(gridRect.left, gridRect.bottom, gridRect.right, gridRect.bottom, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(false);
        for (int i = 1; i < lineCount; i++) {
            if (i == 2) {
                paint.setColor(lineColor);
                drawDashedLine(gridRect.left, gridRect.top + i * innerRect.top / lineCount, gridRect.right, gridRect.top + i * innerRect.top / lineCount,lineColor, canvas);
            } else {
                paint.setColor(borderColor);
                drawDashedLineDefault(gridRect.left, gridRect.top + i * innerRect.top / lineCount, gridRect.right, gridRect.top + i * innerRect.top / lineCount, canvas);
            }
        }

        // For a 500 px wide grid the dividers sit 100, 200, 300 and 400 px from the left, each
        // broken around the band like the type 0 dividers.
        for (int i = 1; i < 5; i++) {
            paint.setAntiAlias(false);
            paint.setColor(borderColor);
            canvas.drawLine(gridRect.left + gridRect.width() * i / 5, gridRect.top, gridRect.left + gridRect.width() * i / 5, gridRect.top + aimHeight * 6 / 8 + 1, paint);
            canvas.drawLine(gridRect.left + gridRect.width() * i / 5, gridRect.bottom - aimHeight * 2 / 8 - 1, gridRect.left + gridRect.width() * i / 5, gridRect.bottom, paint);
        }
    }

    /**
     * Layout for drawType 1: borders and horizontal lines as in type 0 but with the middle line in
     * accentColor, plus two dashed lines near the bottom; no dividers or labels.
     */
    private void drawGridType1(Canvas canvas){
        paint.setColor(backgroundColor);
        paint.setTextSize(textSize);
        int textHeight= FormatHelper.getTextHeightPadded(paint);
        int aimHeight = gridRect.height()-textHeight;
        Rect innerRect = computeInnerRect(aimHeight);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setTextSize(textSize);
        canvas.drawLine(gridRect.left, gridRect.top, gridRect.right, gridRect.top, paint);
        canvas.drawLine(gridRect.left, innerRect.top, gridRect.right, innerRect.top, paint);
        canvas.drawLine(gridRect.left, innerRect.bottom, gridRect.right, innerRect.bottom, paint);
        canvas.drawLine(gridRect.left, gridRect.bottom, gridRect.right, gridRect.bottom, paint);

        paint.setAntiAlias(false);
        for (int i = 1; i < lineCount; i++) {
            if (i == 2) {
                paint.setColor(accentColor);
                drawDashedLine(gridRect.left, gridRect.top + i * innerRect.top / lineCount, gridRect.right, gridRect.top + i * innerRect.top / lineCount, accentColor, canvas);
            } else {
                paint.setColor(borderColor);
                drawDashedLineDefault(gridRect.left, gridRect.top + i * innerRect.top / lineCount, gridRect.right, gridRect.top + i * innerRect.top / lineCount, canvas);
            }
        }
        paint.setColor(borderColor);
        for (int i = 1; i <=2; i++) {
            // Same spacing as in drawGridType19: aimHeight 160 gives tem 13.
            int tem = aimHeight/8*2/3;
            drawDashedLineDefault(gridRect.left, gridRect.bottom - i * tem , gridRect.right, gridRect.bottom - i * tem , canvas);
        }
    }
    /**
     * Layout for drawType 20, 21 and 50: no label band; it outlines gridRect, draws lines at
     * quarters of the full height and width, and only for drawType 21 adds three labels.
     */
    private void drawGridPlain(Canvas canvas){
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        paint.setTextSize(textSize);
        int aimHeight = gridRect.height();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setTextSize(textSize);
        canvas.drawRect(gridRect.left, gridRect.top, gridRect.right, gridRect.bottom, paint);
        paint.setAntiAlias(false);
        // For a 200 px tall grid the lines sit 50, 100 and 150 px below the top, and the one at
        // 100 uses lineColor.
        for (int i = 1; i < lineCount; i++) {
            if (i == 2) {
                paint.setColor(lineColor);
                drawDashedLine(gridRect.left, gridRect.top + i * aimHeight / lineCount, gridRect.right, gridRect.top + i * aimHeight / lineCount, lineColor, canvas);
            } else {
                paint.setColor(borderColor);
                drawDashedLineDefault(gridRect.left, gridRect.top + i * aimHeight / lineCount, gridRect.right, gridRect.top + i * aimHeight / lineCount, canvas);
            }
        }
        // Dividers at width * i / 4 run the full height; the middle one is solid, the others
        // dashed.
        for (int i = 1; i < 4; i++) {
            paint.setAntiAlias(false);
            if (i == 2) {
                paint.setColor(borderColor);
                canvas.drawLine(gridRect.left + gridRect.width() * i / 4, gridRect.top, gridRect.left + gridRect.width() * i / 4, gridRect.bottom, paint);
            } else {
                paint.setColor(borderColor);
                drawDashedLineDefault(gridRect.left + gridRect.width() * i / 4, gridRect.top, gridRect.left + gridRect.width() * i / 4, gridRect.bottom, canvas);
            }
        }
        if(drawType!=21){return;}
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        String[] labels = labels21;
        if(labels==null){return;}
        // Labels sit 5 px above bottomRect's bottom, so bottomRect must be set before drawing type
        // 21; drawGrid checks only secondRect and gridRect.
        int textY = bottomRect.bottom-5;
        String start = labels[0];
        String end = labels[labels.length-1];
        // Index 2 is the middle of the five labels21 entries and is centered on the grid.
        String center = labels[2];
        FormatHelper.drawText(center, gridRect.left+gridRect.width()/2-paint.measureText(center)/2, textY, paint, canvas);
        FormatHelper.drawText(start, gridRect.left, textY, paint, canvas);
        FormatHelper.drawText(end, gridRect.right - paint.measureText(end), textY, paint, canvas);
    }


    /**
     * EXACTLY and AT_MOST both return the offered size, so the view takes all the space it is
     * given; UNSPECIFIED returns 0.
     */
    private int measureSize(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else {
            result = 0;
        }
        return result;
    }
    /**
     * Layout for drawType 22: borders and horizontal lines as in type 0, one dashed divider at
     * 6/13 of the width broken around the band, and three labels.
     */
    protected void drawGridType22(Canvas canvas){
        paint.setColor(backgroundColor);
        paint.setTextSize(textSize);
        int textHeight= FormatHelper.getTextHeightPadded(paint);
        int aimHeight = gridRect.height()-textHeight;
        Rect innerRect = computeInnerRect(aimHeight);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setTextSize(textSize);
        canvas.drawLine(gridRect.left, gridRect.top, gridRect.right, gridRect.top, paint);
        canvas.drawLine(gridRect.left, innerRect.top, gridRect.right, innerRect.top, paint);
        canvas.drawLine(gridRect.left, innerRect.bottom, gridRect.right, innerRect.bottom, paint);
        canvas.drawLine(gridRect.left, gridRect.bottom, gridRect.right, gridRect.bottom, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(false);
        for (int i = 1; i < lineCount; i++) {
            if (i == 2) {
                paint.setColor(lineColor);
                drawDashedLine(gridRect.left, gridRect.top + i * innerRect.top / lineCount, gridRect.right, gridRect.top + i * innerRect.top / lineCount,lineColor, canvas);
            } else {
                paint.setColor(borderColor);
                drawDashedLineDefault(gridRect.left, gridRect.top + i * innerRect.top / lineCount, gridRect.right, gridRect.top + i * innerRect.top / lineCount, canvas);
            }
        }
        Rect rect1 = new Rect();
        rect1.left = gridRect.left;
        // For a 1300 px wide grid rect1.right is left + 600; that x positions the divider and the
        // middle label.
        rect1.right = gridRect.left +gridRect.width()*6/13;
        rect1.top = gridRect.top;
        rect1.bottom=gridRect.bottom;
        Rect rect2 = new Rect();
        rect2.left = gridRect.left +gridRect.width()*7/13;
        rect2.right = gridRect.right;
        rect2.top = gridRect.top;
        rect2.bottom=gridRect.bottom;
        int textY = innerRect.bottom-5;
         paint.setColor(borderColor);
         drawDashedLineDefault(rect1.right, rect1.top, rect1.right, rect1.top + aimHeight * 6 / 8 , canvas);
         drawDashedLineDefault(rect1.right, rect1.bottom - aimHeight * 2 / 8 , rect1.right, rect1.bottom, canvas);
        String[] labels = labels22;
        if(labels==null){return;}
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        FormatHelper.drawText(labels[0], gridRect.left, textY, paint, canvas);
        FormatHelper.drawText(labels[labels.length-1], gridRect.right - paint.measureText(labels[labels.length-1]), textY, paint, canvas);
        // The middle label is centered on the 6/13 divider, on the same baseline as the end
        // labels.
        FormatHelper.drawText(labels[1], rect1.right - paint.measureText(labels[1])/2, textY, paint, canvas);
    }



    /**
     * Resetting paint first clears whatever the previous draw left on it. The background fill
     * always happens once both rects are set, even when the switch draws nothing more.
     */
    protected void drawGrid(Canvas canvas) {
        if(secondRect==null){return;}
        if(gridRect==null){return;}
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.backgroundColor);
        canvas.drawRect(gridRect, paint);
        paint.setColor(this.borderColor);
        paint.setStyle(Paint.Style.STROKE);
        switch (drawType) {
            // These three types share the plain layout; drawGridPlain itself decides that only 21
            // gets labels.
            case 50:
            case 21:
            case 20:
                drawGridPlain(canvas);
                return;
            case 0:
                drawGridType0(canvas);
                break;
            case 1:
                drawGridType1(canvas);
                break;
            case 19:
                drawGridType19(canvas);
                return;
            case 18:
                drawGridWithLabels18(canvas);
                return;
            case 23:
                drawGridType23(canvas);
                return;
            case 22:
                drawGridType22(canvas);
                return;
            default: return;
        }
    }

    /**
     * After this drawGrid paints only the background until setDrawType is called again; no redraw
     * is requested here.
     */
    public void reset(){
        paint.reset();
        drawType=-1;
    }
    /**
     * Shared by all the drawing methods, which leave color, style and anti-aliasing changed, so
     * each one sets what it needs before drawing.
     */
    protected  Paint paint = new Paint();
    /**
     * Argument order maps rect1 to firstRect, rect2 to secondRect and rect3 to gridRect; the
     * references are stored as given.
     */
    public void setRects(Rect rect1, Rect rect2, Rect rect3, Rect bottomRect){
        this.secondRect=rect2;
        this.firstRect=rect1;
        this.gridRect=rect3;
        this.bottomRect=bottomRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size from super.onMeasure with measureSize's result for each axis.
        setMeasuredDimension(measureSize(widthMeasureSpec),measureSize(heightMeasureSpec));
    }

    /**
     * Layout for drawType 18: borders and horizontal lines as in type 0, then five vertical
     * dividers spaced by a third of the right-hand part of the width, with labels at the middle
     * divider and at both edges.
     */
    protected void drawGridWithLabels18(Canvas canvas) {
        paint.setColor(backgroundColor);
        paint.setTextSize(textSize);
        int textHeight= FormatHelper.getTextHeightPadded(paint);
        int aimHeight = gridRect.height()-textHeight;
        Rect innerRect = computeInnerRect(aimHeight);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setTextSize(textSize);
        canvas.drawLine(gridRect.left, gridRect.top, gridRect.right, gridRect.top, paint);
        canvas.drawLine(gridRect.left, innerRect.top, gridRect.right, innerRect.top, paint);
        canvas.drawLine(gridRect.left, innerRect.bottom, gridRect.right, innerRect.bottom, paint);
        canvas.drawLine(gridRect.left, gridRect.bottom, gridRect.right, gridRect.bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(false);
        for (int i = 1; i < lineCount; i++) {
            if (i == 2) {
                paint.setColor(lineColor);
                drawDashedLine(gridRect.left, gridRect.top + i * innerRect.top / lineCount, gridRect.right, gridRect.top + i * innerRect.top / lineCount, lineColor, canvas);
            } else {
                paint.setColor(borderColor);
                drawDashedLineDefault(gridRect.left, gridRect.top + i * innerRect.top / lineCount, gridRect.right, gridRect.top + i * innerRect.top / lineCount, canvas);
            }
        }
        String[] labels = labels18;
        if(labels==null){return;}
        Rect rect1 = new Rect();
        rect1.left = gridRect.left;
        // rect1 and rect2 split the width at 5/11; for 1100 px rect1 spans 0 to 500 and rect2
        // spans 500 to 1100.
        rect1.right = gridRect.left +gridRect.width()*5/11;
        rect1.top = gridRect.top;
        rect1.bottom=gridRect.bottom;
        Rect rect2 = new Rect();
        rect2.left = gridRect.left +gridRect.width()*5/11;
        rect2.right = gridRect.right;
        rect2.top = gridRect.top;
        rect2.bottom=gridRect.bottom;
        int count = 4;
        // space is a third of rect2's width (600 / 3 = 200), and rect1.left moves right by half of
        // it, so dividers fall at 100, 300, 500, 700 and 900.
        int space = rect2.width()/3;
        rect1.left = gridRect.left+space/2;
        int textY = innerRect.bottom-5;
        // Loops i = 0 to 4, so five dividers; i == 2 is solid and reaches two pixels closer to the
        // band, the others are dashed.
        for (int i = 0; i < count+1; i++) {
            paint.setAntiAlias(false);
            if (i == 2) {
                paint.setColor(borderColor);
                canvas.drawLine(rect1.left+space*i, rect1.top, rect1.left+space*i, rect1.top + aimHeight * 6 / 8+2, paint);
                canvas.drawLine(rect1.left+space*i, rect1.bottom - aimHeight * 2 / 8- 2, rect1.left+space*i, rect1.bottom, paint);
            } else {
                paint.setColor(borderColor);
                drawDashedLineDefault(rect1.left+space*i, rect1.top, rect1.left+space*i, rect1.top + aimHeight * 6 / 8, canvas);
                drawDashedLineDefault(rect1.left+space*i, rect1.bottom - aimHeight * 2 / 8, rect1.left+space*i, rect1.bottom, canvas);
            }
            // Only the middle divider is labeled, using labels[2].
            if(i==2){
                paint.setColor(textColor);
                paint.setAntiAlias(true);
                paint.setTextSize(textSize);
                FormatHelper.drawText(labels[i], rect1.left+space*i - paint.measureText(labels[i]) / 2, textY, paint, canvas);
            }

        }
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        // The first and last labels go to the grid edges, not to the outer dividers.
        FormatHelper.drawText(labels[0], gridRect.left, textY, paint, canvas);
        FormatHelper.drawText(labels[labels.length-1], gridRect.right - paint.measureText(labels[labels.length-1]), textY, paint, canvas);
    }

    /**
     * Only stores the value; the new layout appears on the next draw.
     */
    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }

    public void setBorderColor(@ColorInt int borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * Callers pass aimHeight here. The band starts 6/8 of it plus 2 px below the grid top and ends
     * 2/8 of it plus 2 px above the grid bottom, so it is about the padded text height minus 4:
     * grid 0 to 200 with aimHeight 160 gives top 122, bottom 158.
     */
    protected Rect computeInnerRect(int textHeight){

        Rect rect=new Rect();
        rect.left=gridRect.left;
        rect.right=gridRect.right;
        rect.top= gridRect.top+textHeight*6/8+2;
        rect.bottom=gridRect.bottom-textHeight*2/8-2;
        return rect;
    }

    /**
     * Also changes the band height on the next draw, since the padded text height is measured at
     * this size.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
