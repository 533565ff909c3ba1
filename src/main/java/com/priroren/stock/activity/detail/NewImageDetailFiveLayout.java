/*
 * A RelativeLayout for a stock page's five-level panel that takes part in skin switching:
 * applySkin passes the call on to the background helper only when one exists. Touch handling is
 * left to RelativeLayout, and setChangeStock records a flag set from outside.
 */
package com.priroren.stock.activity.detail;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import skin.support.widget.SkinCompatSupportable;
import skin.support.widget.SkinCompatBackgroundHelper;

/**
 * 个股页面的5档布局
 */

public class NewImageDetailFiveLayout extends RelativeLayout implements SkinCompatSupportable{

    private boolean changeStock;
    private SkinCompatBackgroundHelper skinHelper;

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent)
    {
        return super.onTouchEvent(motionEvent);
    }

    public void setChangeStock(boolean _flag)
    {
        changeStock = _flag;
    }

    @Override
    public void applySkin() {
        if (skinHelper != null)skinHelper.applySkin();
    }

    /**
     * This passes the subclass's Context on to RelativeLayout.
     */
    protected NewImageDetailFiveLayout(Context context) {
        super(context);
    }
}
