/*
 * A CommonTabLayout that takes part in skin switching through a SkinCompatBackgroundHelper. The
 * constructor creates the helper and loads the background from the XML attributes. Later
 * background-resource changes are passed to the helper, and applySkin asks it to reapply the
 * background.
 */
package com.priroren.stock.ui.component.indicator;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class GpnTabLayout extends CommonTabLayout implements SkinCompatSupportable {
    private SkinCompatBackgroundHelper viewState;

    @Override
    public void setBackgroundResource(int resID) {
        super.setBackgroundResource(resID);
        // This check covers any call made before the constructor assigns viewState, such as one
        // from the superclass constructor. Such a call only reaches the super method.
        if (viewState != null) {
            viewState.onSetBackgroundResource(resID);
        }
    }

    public GpnTabLayout(Context context) {
        this(context, null);
    }

    public GpnTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GpnTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewState = new SkinCompatBackgroundHelper(this);
        viewState.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void applySkin() {
        if (viewState != null) {
            viewState.applySkin();
        }
    }
}
