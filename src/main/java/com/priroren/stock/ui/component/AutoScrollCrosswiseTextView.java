package com.priroren.stock.ui.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text that scrolls sideways (marquee) when it is too long, while scrolling is
 * wanted ({@link #setTxtIsNeedScroll}).
 */
public class AutoScrollCrosswiseTextView extends AppCompatTextView {

    private boolean needScroll = true;
    private int scrollMode;

    public AutoScrollCrosswiseTextView(Context context) {
        this(context, null);
    }

    public AutoScrollCrosswiseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setMarqueeRepeatLimit(-1);
        applyScroll();
    }

    /** 1 scrolls once per text, 2 repeats without end; other values repeat too. */
    public void setScrollMode(int mode) {
        this.scrollMode = mode;
        setMarqueeRepeatLimit(mode == 1 ? 1 : -1);
    }

    public void setTxtIsNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
        applyScroll();
    }

    private void applyScroll() {
        setEllipsize(needScroll ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        setSelected(needScroll);
    }

    @Override
    public boolean isFocused() {
        return needScroll || super.isFocused();
    }
}
