package com.priroren.stock.image.download;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.priroren.stock.tool.StringUtil;

/**
 * An image view that loads its picture from a URL, showing a fallback picture when that fails.
 */
public class SmartImageView extends AppCompatImageView {

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageUrl(String url, int fallbackResId) {
        StringUtil.loadImage(url, this, fallbackResId);
    }

    public void loadImage(String url, int fallbackResId) {
        setImageUrl(url, fallbackResId);
    }
}
