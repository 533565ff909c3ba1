/*
 * Draws a gauge made of a dial bitmap and a pointer bitmap that is turned `rotation` degrees about
 * its bottom centre. Below them it draws a coloured status label, the number in `valueText`, and a
 * "剩余流动性" caption with an info icon. Callers set `rotation`, `valueText` and `tipTitle`. Each
 * `onDraw` rebuilds the paint, stores the canvas in a field and then calls `drawContent`, which
 * calls `drawStatusText`, so both helpers only work during a draw. `drawContent` also records
 * where the icon sits, and `onTouchEvent` hit-tests that spot to open a `MessageDialog` showing
 * `tipTitle`.
 */
package com.priroren.stock.ui.component;

import com.priroren.stock.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.tool.StockCommonUtils;

public class RotateView extends View {
    private Paint paint;
    private Bitmap pointerBitmap = null, dialBitmap = null, infoIcon = null;
    /**
     * `dialWidth` is re-read from the dial bitmap on each draw and is the vertical anchor for all
     * text. `viewWidth` is only used to centre the dial and starts at the screen width from
     * `AppEnvironment`; the pointer and text centre on `getWidth()` instead.
     */
    public int dialWidth = 0,viewWidth = AppEnvironment.screenWidth;
    public double lastValue = 0,baseValue = 0;
    /**
     * `valueText` must parse as a double, because `onDraw` and `drawStatusText` both pass it to
     * `Double.parseDouble`. `tipTitle` is the message shown in the info dialog.
     */
    public String valueText = "0.00",tipTitle = "";
    /**
     * Origin of the info icon's touch box, written by `drawContent` and read by `onTouchEvent`.
     */
    private float infoX,infoY;
    private Canvas canvas;
    /**
     * Index 0 colours the 平仓 label, 1 the 预警 label and 2 the 融资 label.
     */
    private String[] colors = new String[]{"#f14a51","#ffb000","#5591ff"};

    private Context context;
    private int offsetX;

    private Matrix rotateMatrix = new Matrix();

    public RotateView(Context context) {
        super(context);
        this.context=context;
        initBitmaps();
    }

    public RotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initBitmaps();
    }

    public RotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initBitmaps();
    }

    /**
     * Pointer angle in degrees, handed to `Matrix.preRotate`; 0 draws the pointer unrotated.
     * `onDraw` overwrites it with -90 whenever the value is zero or below, and `drawStatusText`
     * chooses the label from it.
     */
    public int rotation = 0;

    /**
     * 绘制文字
     */
    private void drawStatusText(Paint paint,float textWidth,float baseLine){
        // The band edges are multiples of `s`. If `divide2` yields the quotient 90/6.5, then `s` ≈
        // 13.85, `s1` ≈ 20.8, `s2` ≈ 8.3 and `s3` ≈ 62.3 degrees.
        double s = StockCommonUtils.divide2(90,6.5, 3),
                s1 = Math.abs(StockCommonUtils.multiply2(s,1.5d)),
                s2 = Math.abs(StockCommonUtils.multiply2( s,0.6d)),
                s3 = Math.abs( StockCommonUtils.multiply2( s,4.5d)),
                s4 = Math.abs( StockCommonUtils.multiply2( s,6.5d));
        String text = "预警";
        double value = Double.parseDouble(valueText);

        // This default colour and text cover any rotation that no branch matches, such as one
        // exactly equal to `-s1`.
        paint.setColor(Color.parseColor(colors[1]));
        if(-s1 < rotation && rotation <= s2) {
            paint.setColor(Color.parseColor(colors[1]));
            text = "预警";
        }else if(-s1 > rotation && rotation >= -s3){
            paint.setColor(Color.parseColor(colors[1]));
            text = "预警";
        }else if(rotation < -s3){
            paint.setColor(Color.parseColor(colors[1]));
            if(value <= 0){
                paint.setColor(Color.parseColor(colors[0]));
                text = "平仓";
            }else{
                text = "预警";
            }
        }else if(s2 < rotation && rotation <= s3) {
            paint.setColor(Color.parseColor(colors[2]));
            text = "融资";
        }else if(s3 < rotation) {
            paint.setColor(Color.parseColor(colors[2]));
            text = "融资";
        }
        // Centred with the width measured for 融资; the baseline sits one line height above the
        // `dialWidth/2` line.
        canvas.drawText(text, getWidth()/2 -textWidth/2, dialWidth/2 - baseLine, paint);
    }

    /**
     * 初始化view
     */
    private void initBitmaps() {
        // The bitmaps are looked up by raw numeric resource ID. `onDraw` reads the sizes of both,
        // so each must decode to a bitmap.
        dialBitmap = BitmapFactory.decodeResource(getResources(), 2131230942);
        pointerBitmap = BitmapFactory.decodeResource(getResources(), 2131232240);
        if(canvas != null){
            canvas.drawBitmap(pointerBitmap, (viewWidth -pointerBitmap.getWidth())/2, pointerBitmap.getHeight()/2, paint);
        }
    }

    /**
     * 绘制文字
     */
    private void drawContent(){
        //绘制状态
        paint.setTextSize(64);
        // Every label is two characters, so the width of 融资 centres whichever label
        // `drawStatusText` picks and also sets the divider's length.
        float textWidth = paint.measureText("融资");
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Line height at text size 64. `fontMetrics` is not fetched again after the size changes
        // below, so `numBaseLine` and `baseLine2` reuse this height.
        float baseLine = (fontMetrics.descent - fontMetrics.ascent);
        drawStatusText(paint,textWidth,baseLine);
        paint.setColor(context.getResources().getColor(R.color.color_gray));
        // The divider sits a quarter line height above the `dialWidth/2` line, between the label
        // and the number.
        canvas.drawLine(getWidth()/2 -textWidth/2, dialWidth/2 - baseLine/4, getWidth()/2 +textWidth/2, dialWidth/2 - baseLine/4, paint);

        //绘制数字
        paint.setColor(context.getResources().getColor(R.color.color_second_text));
        paint.setTextSize(54);
        float numWidth = paint.measureText(valueText);
        float numBaseLine = (fontMetrics.descent - fontMetrics.ascent);
        canvas.drawText(valueText, getWidth()/2 -numWidth/2, dialWidth/2 + numBaseLine, paint);
        //绘制提示
        paint.setColor(context.getResources().getColor(R.color.color_gray_text));
        paint.setTextSize(44);
        paint.setTypeface(Typeface.DEFAULT);
        infoIcon = BitmapFactory.decodeResource(getResources(), 2131232611);
        float textWidth2 = paint.measureText("剩余流动性");
        float baseLine2 = (fontMetrics.descent - fontMetrics.ascent);
        canvas.drawText("剩余流动性", getWidth()/2 -(textWidth2+infoIcon.getWidth())/2, dialWidth/2 + numBaseLine + baseLine2, paint);
        canvas.drawBitmap(infoIcon, ((getWidth() - infoIcon.getWidth()) + textWidth2)/2 + 20, dialWidth/2 + numBaseLine+infoIcon.getHeight() + 5, paint);

        // The stored origin leaves out the 20 px shift and lies 25 px above the drawn icon;
        // `onTouchEvent` widens the box around it.
        infoX = ((getWidth() - infoIcon.getWidth()) + textWidth2)/2;
        infoY = dialWidth/2 + numBaseLine+infoIcon.getHeight()-20;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        dialWidth = dialBitmap.getWidth();
        int pointerWidth = pointerBitmap.getWidth();

        offsetX = (viewWidth - dialWidth)/2;
        // The dial's top edge is placed `dialWidth/2` above the pointer's bottom edge, which is
        // the rotation pivot.
        canvas.drawBitmap(dialBitmap, offsetX, pointerBitmap.getHeight()-dialWidth/2, paint);
        canvas.save();

        // `setTranslate` resets the matrix, so rotations never pile up across draws; the pointer
        // is centred horizontally at the top of the view.
        rotateMatrix.setTranslate(getWidth()/2 - pointerBitmap.getWidth()/2,0);

        double value = Double.parseDouble(this.valueText);
        if(value <=0) {
            rotation = -90;
        }

        // `preRotate` turns the pointer about its bottom centre before the translation is applied.
        rotateMatrix.preRotate(rotation ,  pointerBitmap.getWidth()/2 , pointerBitmap.getHeight());
        canvas.drawBitmap(pointerBitmap, rotateMatrix, paint);

        //绘制文字
        drawContent();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only `ACTION_DOWN` is tested, against `infoX`, `infoY` and `infoIcon` as the last
        // `drawContent` left them.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            float x = event.getX(),y = event.getY();
            //判断触点是否在信息提示上
            if(x >= (infoX-40) && x < (infoX+ infoIcon.getWidth() + 100) && y >= (infoY-40) && y < (infoY + infoIcon.getHeight()+ 40)){
                //弹出提示框
                new MessageDialog(context,0,null,false,"剩余流动性",tipTitle).show();
            }
        }

        return super.onTouchEvent(event);
    }
}
