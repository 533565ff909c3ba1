/*
 * A ConstraintLayout Group that passes its visibility straight to the views it references instead
 * of keeping it on itself. During layout it adds its own elevation to those views' translationZ.
 * Both walk the first mCount entries of mIds and skip ids with no matching view.
 */
package com.priroren.stock.util;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * 自定义Group：设置可见性时直接作用到组内引用的控件上；
 * 布局时把组的 elevation 叠加到组内控件的 translationZ 上。
 */

public class CustomGroup extends Group {


    public CustomGroup(Context context) {
        this(context, null);
    }

    public CustomGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void setReferenceViewsVisibility(int visibility) {
        ViewParent viewParent = getParent();
        if (viewParent != null) {
            if (viewParent instanceof ConstraintLayout) {
                ConstraintLayout container = (ConstraintLayout) viewParent;
                // Works only when the parent is a ConstraintLayout; under any other parent the
                // visibility change is dropped.
                for (int index = 0; index < mCount; ++index) {
                    int viewId = mIds[index];
                    View view = container.getViewById(viewId);
                    if (view != null) {
                        view.setVisibility(visibility);
                    }
                }
            }
        }
    }


    @Override
    protected void applyLayoutFeatures(ConstraintLayout container) {
        float elevation = 0;
        if (Build.VERSION.SDK_INT >= 21) {
            elevation = this.getElevation();
        }
        for (int i = 0; i < this.mCount; ++i) {
            int id = this.mIds[i];

            View view = container.getViewById(id);
            if (view != null) {
                // Below API 21 the elevation stays 0, so nothing changes; otherwise translationZ 2
                // with elevation 4 becomes 6.
                if (elevation > 0 && Build.VERSION.SDK_INT >= 21) {
                    view.setTranslationZ(view.getTranslationZ() + elevation);
                }
            }
        }
    }


    @Override
    public void setVisibility(int visibility) {
        // super is not called, so the group view's own visibility is left as it was and only the
        // referenced views change.
        setReferenceViewsVisibility(visibility);
    }


}
