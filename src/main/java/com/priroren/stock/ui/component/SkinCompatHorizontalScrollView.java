/*
 * A `HorizontalScrollView` that takes part in the skin-support library.
 * `SkinCompatBackgroundHelper` reads the background attribute from XML and re-resolves it whenever
 * `applySkin` is called on a skin change. `setBackgroundResource` also tells the helper about the
 * new resource, so later skin changes apply to it. `skinHelper` is null until the constructor body
 * runs, hence the null checks.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class SkinCompatHorizontalScrollView extends HorizontalScrollView implements SkinCompatSupportable {
    private SkinCompatBackgroundHelper skinHelper;

    public SkinCompatHorizontalScrollView(Context context) {
        this(context, null);
    }

    public SkinCompatHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        skinHelper = new SkinCompatBackgroundHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
    }


    @Override
    public void applySkin() {
        if (skinHelper != null) skinHelper.applySkin();
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        if (skinHelper != null) skinHelper.onSetBackgroundResource(resid);
    }
}
