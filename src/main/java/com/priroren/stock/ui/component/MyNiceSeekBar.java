/*
 * Seek bar for a risk level split into maxLevel segments. applyRisk must run first: it stores the
 * risk, sets the range and a start progress, registers the bar as its own change listener and
 * installs a segmented drawable. On each progress change the bar derives riskLevel, asks the
 * callback for popup text and, when popup style is on and a popup exists, shows or moves the
 * popup; otherwise it closes any popup. Both the popup and any positioned view take their x offset
 * from risk.
 */
package com.priroren.stock.ui.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.priroren.stock.R;

/**
 * 用来显示风险系数的SeekBar
 */
@SuppressLint("AppCompatCustomView")
public class MyNiceSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private int maxLevel;
    private int progressColor;
    private int startColor;
    private int endColor;
    private boolean popupStyle;
    private boolean thumbStyle;

    private int arrowOffset;
    private int popupOffset;


    private PopupWindow popupWindow;
    private TextView popupText;

    private SeekBarCallback seekBarCallback;

    SegmentedProgressDrawable progressDrawable;

    public interface SeekBarCallback {
        //进度变化时回调
        String formatValue(MyNiceSeekBar seekBar, int value, int mapValue);
    }

    public static class OnDrawListener {
        public void onDraw2() {
        }
    }

    OnDrawListener onDrawListener;

    public void setOnDrawListener(OnDrawListener onDrawListener) {
        this.onDrawListener = onDrawListener;
    }


    public MyNiceSeekBar(Context context) {
        this(context, null);
    }


    public MyNiceSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public MyNiceSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Rounds down to a whole hundred: 763 becomes 700.
     */
    private int getRoundedProgress(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        progress -= progress % 100;
        return progress;
    }

    public final int maxValue = 100;

    private float computeArrowX(int progress, View contentView) {
        // Maps risk, scaled by ten, onto the bar width, then shifts left by half the content width
        // plus arrowOffset so the content is centered there. Example: risk 82, width 1000, max
        // 1000 and content 100 wide give 820 - 50 = 770.
        return risk * 10.0F * getWidth() / getMax() - (contentView.getMeasuredWidth() / 2f + arrowOffset);
    }

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyNiceSeekBar);

        // Indices follow the MyNiceSeekBar styleable: start color 0, end color 1, level count 2,
        // style flag 3, progress color 4, arrow offset 5, popup offset 6. Dimensions are truncated
        // to whole pixels.
        maxLevel = ta.getInteger(2, 5);
        progressColor = ta.getColor(4, 0xff00ff00);
        startColor = ta.getColor(0, 0);
        endColor = ta.getColor(1, Color.RED);
        popupStyle = ta.getBoolean(3, true);
        thumbStyle = ta.getBoolean(3, false);
        arrowOffset = (int) ta.getDimension(5, 0);
        popupOffset = (int) ta.getDimension(6, 0);
        ta.recycle();

    }

    //SeekBar初始化
    public void applyRisk(int risk) {
        this.risk = risk;
        // Two hundred progress units per level: maxLevel 5 gives a range of 0 to 1000, and the
        // start progress of 300 falls in the second level.
        setMax(maxLevel * 2 * 100);
        setProgress(3 * 100);

        setOnSeekBarChangeListener(this);


        // The segment count matches maxLevel; startColor becomes the accent color and endColor the
        // track color.
        progressDrawable = new SegmentedProgressDrawable.Builder()
                .setSegmentCount(maxLevel)
                .setProgressColor(progressColor)
                .setAccentColor(startColor)
                .setProgressPercent(risk)
                .setTrackColor(endColor)
                .build();

        setProgressDrawable(progressDrawable);
    }

    public void positionView(int i, View view) {
        float x = computeArrowX(i * 2 * 100 + 100, view);
        // The view must sit in a LinearLayout, because its layout params are cast to that type;
        // its left margin becomes the computed x.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.setMargins((int) x, 0, 0, 0);
        view.setLayoutParams(lp);

    }

    public void showPopup() {
        // Anchored below the bar and then raised by the bar height, the popup height and
        // popupOffset, so it sits above the bar; popupWindow and its measured content view must
        // already exist.
        popupWindow.showAsDropDown(this, (int) computeArrowX(getProgress(), popupWindow.getContentView()),
                -(getHeight() + popupWindow.getContentView().getMeasuredHeight() + popupOffset));

    }

    public int getRisk() {
        return risk;
    }

    //当前风险系数
    int risk = 82;

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (onDrawListener != null) {
            onDrawListener.onDraw2();
        }
    }


    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Rounded progress divided by 200, plus one: progress 763 rounds to 700, and 700 / 200 + 1
        // gives level 4.
        riskLevel = getRoundedProgress(seekBar) / 200 + 1;
        //监听SeekBar滑动
        if (seekBarCallback != null) {
            int value = getRoundedProgress(seekBar);
            String text = seekBarCallback.formatValue(this, getProgress(), value);
            if (popupText != null) {
                popupText.setText(text);
            }
        }

        if (popupStyle && popupWindow != null) {
            showPopup();
            // Width and height of -1 keep the popup's current size while it moves to the offset
            // for the current risk.
            popupWindow.update(this, (int) computeArrowX(getProgress(), popupWindow.getContentView()),
                    -(getHeight() + popupWindow.getContentView().getMeasuredHeight() + popupOffset), -1, -1);

        } else {
            dismissPopup();
        }


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    int riskLevel;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setPopupStyle(boolean popupStyle) {
        this.popupStyle = popupStyle;
    }

    /**
     * Only stores the value; the drawable from applyRisk is not rebuilt, but the next popup or
     * positionView placement uses the new value.
     */
    public void setRisk(int risk) {
        this.risk = risk;
    }

    public void setSeekBarCallBack(SeekBarCallback seekBarCallback) {
        this.seekBarCallback = seekBarCallback;
    }


    public void setThumbStyle(boolean thumbStyle) {
        this.thumbStyle = thumbStyle;
    }
}
