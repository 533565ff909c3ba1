/*
 * Shows rounded corners by drawing the WebView into an offscreen bitmap, erasing the four corner
 * areas from it, then drawing the bitmap onto the real canvas. onMeasure supplies the size and
 * draw supplies the scroll offset. Both feed the four corner painters, each of which cuts out the
 * region between its corner and a quarter circle of radius cornerRadius. The erased pixels are
 * transparent, so whatever lies behind the view shows through.
 */
package com.priroren.stock.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

/**
 * 四角圆角webView
 */

public class CornersWebView extends WebView {

    private Paint clipPaint;
    private Paint cornerPaint;
    private String TAG = "CusWebView";
    /**
     * These defaults apply until the first non-zero measurement, and afterwards the last non-zero
     * size is kept, so the bitmap never gets a zero dimension.
     */
    private int viewWidth = 100;
    private int viewHeight = 100;
    // 圆角半径
    private float cornerRadius = 8.0f;
    /**
     * Copied at the start of each draw because the content canvas is offset by the scroll and the
     * corners must follow the visible area.
     */
    private int scrollX;
    private int scrollY;

    public CornersWebView(Context context) {
        super(context);
        initPaints(context);
    }

    public CornersWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public CornersWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        // 当滑动时(getScrollY()的值会发生变化，这里需要给绘制的点增量)
        Path path = new Path();
        path.moveTo(scrollX, scrollY + viewHeight - cornerRadius);
        path.lineTo(scrollX, scrollY + viewHeight);
        path.lineTo(scrollX + cornerRadius, scrollY + viewHeight);
        // The oval is 2r square in the corner; starting at 90 degrees (its bottom) and sweeping 90
        // ends at its left edge, which closes back to the start point.
        path.arcTo(new RectF(scrollX, scrollY + viewHeight - cornerRadius * 2, scrollX + cornerRadius * 2, scrollY + viewHeight), 90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawTopLeftCorner(Canvas canvas) {
        // 当滑动时(getScrollY()的值会发生变化，这里需要给绘制的点增量)
        Path path = new Path();
        path.moveTo(scrollX, scrollY + cornerRadius);
        path.lineTo(scrollX, scrollY);
        path.lineTo(scrollX + cornerRadius, scrollY);
        // Sweeping -90 from the top of the oval runs counterclockwise to its left edge; the filled
        // shape is the sliver between that arc and the square corner.
        path.arcTo(new RectF(scrollX, scrollY, scrollX + cornerRadius * 2, scrollY + cornerRadius * 2), -90, -90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawBottomRightCorner(Canvas canvas) {
        // 当滑动时(getScrollY()的值会发生变化，这里需要给绘制的点增量)
        Path path = new Path();
        path.moveTo(scrollX + viewWidth - cornerRadius, scrollY + viewHeight);
        path.lineTo(scrollX + viewWidth, scrollY + viewHeight);
        path.lineTo(scrollX + viewWidth, scrollY + viewHeight - cornerRadius);
        // From 0 degrees (right edge) a 90-degree sweep reaches the oval's bottom, bounding the
        // bottom-right sliver.
        path.arcTo(new RectF(scrollX + viewWidth - cornerRadius * 2, scrollY + viewHeight - cornerRadius * 2, scrollX + viewWidth, scrollY + viewHeight), 0, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawTopRightCorner(Canvas canvas) {
        // 当滑动时(getScrollY()的值会发生变化，这里需要给绘制的点增量)
        Path path = new Path();
        path.moveTo(scrollX + viewWidth, scrollY + cornerRadius);
        path.lineTo(scrollX + viewWidth, scrollY);
        path.lineTo(scrollX + viewWidth - cornerRadius, scrollY);
        // From -90 degrees (top) a 90-degree sweep reaches the oval's right edge, bounding the
        // top-right sliver.
        path.arcTo(new RectF(scrollX + viewWidth - cornerRadius * 2, scrollY, scrollX + viewWidth, scrollY + cornerRadius * 2), -90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void initPaints(Context context) {

        // 初始化一个画笔
        cornerPaint = new Paint();
        // 设置颜色
        cornerPaint.setColor(Color.WHITE);
        // 抗锯齿
        cornerPaint.setAntiAlias(true);
        // 设置填充模式为 DST_OUT, 画笔覆盖的区域会从目标中去掉
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        // 只是一个bitmap的画笔，不需要特殊设置
        clipPaint = new Paint();
        // A null xfermode means the bitmap is composited normally over the real canvas.
        clipPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        Log.i(TAG, "--draw()-width =" + viewWidth);
        Log.i(TAG, "--draw()-height =" + viewHeight);
        scrollX = getScrollX();
        scrollY = getScrollY();
        // 原理: 创建一个bitmap, 指定一个画布, 画布绑定到bitmap上, 则画在画布上的东西都会画到bitmap上
        Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas bitmap_canvas = new Canvas(bitmap);
        // Translating by minus the scroll maps the visible content onto the bitmap origin; with
        // scrollY 500, content at y 500 lands on bitmap row 0.
        bitmap_canvas.translate(-scrollX, -scrollY);
        // 把WebView画在bitmap上, 此时这个bitmap画的就是不经过任何处理的WebView镜像
        super.draw(bitmap_canvas);

        // 用 DST_OUT 画笔沿路径把圆角区域从bitmap里"抠"出来
        // 左上圆角
        drawTopLeftCorner(bitmap_canvas);

        // 右上圆角
        drawTopRightCorner(bitmap_canvas);

        // 左下角圆角
        drawBottomLeftCorner(bitmap_canvas);

        drawBottomRightCorner(bitmap_canvas);

        // 最后把上面操作的bitmap交给canvas
        canvas.drawBitmap(bitmap, scrollX, scrollY, clipPaint);
        // 释放资源, 因为bitmap占用的空间是比较大的
        bitmap.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Zero measurements are ignored and the previous size is kept, since Bitmap.createBitmap
        // rejects a zero width or height.
        if(getMeasuredWidth()!=0){
            viewWidth = getMeasuredWidth();
        }
        if (getMeasuredHeight()!=0){
            viewHeight = getMeasuredHeight();
        }
    }
}
