/*
 * Makes a single-line text view scroll as an endless marquee, even when it does not really have
 * focus. The focus overrides ignore focus loss and always report the view as focused. onDraw times
 * the gap between successive draws. After a reset, the first timed gap becomes the baseline, and
 * any later gap more than one hundred times that baseline fires the completion listener. The
 * fields start at zero, which matches none of the timing branches, so detection only begins when
 * resetTimes runs three seconds after a listener is set.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 *  跑马灯控件
 *  判断绘制时间间隔，当绘制时间太长，说明跑马灯结束，这时可以做相关逻辑处理
 */
public class MarqueeView extends AppCompatTextView{

    /**
     * 上次绘制时间
     */
    private long lastDrawTime = 0L;
    /**
     * 预估的绘制间隔
     */
    private long drawInterval = 0;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        //设置单行
        setSingleLine();
        //设置跑马灯效果（在xml里设置也可以）
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        //跑马灯需要可获取焦点
        setFocusable(true);
        //跑马灯次数，-1表示无限循环
        setMarqueeRepeatLimit(-1);
        setFocusableInTouchMode(true);
    }

    private void resetTimes() {
        // Minus one marks both values as not yet measured, which sends the next two draws into the
        // recording and baseline branches of onDraw.
        lastDrawTime = -1;
        drawInterval = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //第一次跑的时候还没计算绘制间隔，只记录上次绘制时间
        if (lastDrawTime == -1) {
            lastDrawTime = System.currentTimeMillis();
        } else if (drawInterval == -1) {//第二次跑的时候计算绘制间隔，并记录上次绘制时间
            long time = System.currentTimeMillis();
            drawInterval = time - lastDrawTime;
            lastDrawTime = time;
        } else if (drawInterval != 0) {
            //之后的绘制间隔远大于记录的间隔，说明跑马灯已结束
            long time = System.currentTimeMillis();
            long times = time - lastDrawTime;
            lastDrawTime = time;
            // For example, with a 16 ms baseline the listener fires on any gap longer than 1600
            // ms. lastDrawTime was already updated, so it can fire again on each later long gap.
            if (times > drawInterval * 100) {
                if (completeListener != null) {
                    completeListener.onMarqueeComplete();
                }
            }
        }
    }

    /**
     * 必须focused的状态才可以动
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Focus loss is never passed to the superclass, so the marquee keeps scrolling after the
        // view loses focus.
        if (focused) {
            super.onFocusChanged(true, direction, previouslyFocusedRect);
        }
    }

    /**
     * 必须window focused才可以动
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(true);
        }
    }

    /**
     * @return 必须为true才能滚动
     */
    @Override
    public boolean isFocused() {
        // The marquee only scrolls while the view reports itself focused, so this always returns
        // true.
        return true;
    }

    public interface OnMarqueeCompleteListener {
        void onMarqueeComplete();
    }

    private OnMarqueeCompleteListener completeListener;

    public void setOnMarqueeCompleteListener(OnMarqueeCompleteListener completeListener) {
        this.completeListener = completeListener;
        // Timing restarts three seconds after the listener is set. Until then onDraw records
        // nothing, because the fields still hold zero.
        postDelayed(MarqueeView.this::resetTimes,3000);
    }
}
