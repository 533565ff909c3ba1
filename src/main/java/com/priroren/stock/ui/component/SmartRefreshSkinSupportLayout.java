/*
 * Makes the refresh layout's background follow skin changes. The helper records the background
 * resource from XML attributes and from setBackgroundResource, and applySkin asks it to reload
 * that resource for the current skin.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

/**
 * Refresh layout whose background follows the skin (day or night).
 */
public class SmartRefreshSkinSupportLayout extends SmartRefreshLayout implements SkinCompatSupportable {

    /**
     * Final but read in overrides that can run before it is assigned.
     */
    private final SkinCompatBackgroundHelper backgroundHelper;

    public SmartRefreshSkinSupportLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshSkinSupportLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundHelper = new SkinCompatBackgroundHelper(this);
        // Reads the background set in XML so a later applySkin can reload it for the current skin.
        backgroundHelper.loadFromAttributes(attrs, 0);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // The superclass constructor runs before backgroundHelper is assigned, so a call to this
        // override made from it sees null.
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void applySkin() {
        if (backgroundHelper != null) {
            backgroundHelper.applySkin();
        }
    }
}
