/*
 * Draws a switch itself and toggles its own state on click. The constructor registers the view as
 * its own click listener, so a tap inverts checked, redraws and then notifies the listener.
 * setCheck only stores and redraws, so setting the state from code does not echo back to the
 * listener.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a rounded track with a round knob. A tap flips it and tells the listener;
 * {@link #setCheck} sets it without telling.
 */
public class SlipButton extends View implements View.OnClickListener {

    /** Told of each change made by the user. */
    public interface SlipButtonChangeListener {
        void onChanged(boolean checkState);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * The only state; onDraw reads it for the track colour and the knob side.
     */
    private boolean checked;
    private SlipButtonChangeListener listener;

    public SlipButton(Context context) {
        this(context, null);
    }

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // If other code later calls setOnClickListener, this registration is replaced and taps
        // stop toggling.
        setOnClickListener(this);
    }

    public void setCheck(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    public void SetOnChangedListener(SlipButtonChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The flip happens before the listener call, so the listener receives the new state.
        checked = !checked;
        invalidate();
        if (listener != null) {
            listener.onChanged(checked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // The natural size is 48×28 dp, and resolveSize lets EXACTLY or AT_MOST specs from the
        // parent override it.
        setMeasuredDimension(resolveSize(Math.round(48 * d), widthMeasureSpec),
                resolveSize(Math.round(28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The track's corner radius is half the height, which makes the ends fully round.
        float r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(checked ? Color.parseColor("#4289F7") : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        float inset = h * 0.1f;
        float cx = checked ? w - r : r;
        // The knob has radius 0.4h and sits at the left or right end. At 144×84 px that means r
        // 42, knob radius 33.6, and centre x 42 when off or 102 when on.
        canvas.drawCircle(cx, r, r - inset, paint);
    }
}
