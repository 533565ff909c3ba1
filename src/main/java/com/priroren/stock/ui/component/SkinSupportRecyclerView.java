/*
 * A `RecyclerView` hooked into the skin-support library. Its `SkinCompatBackgroundHelper` reads
 * the background attribute from XML, and `applySkin` makes the helper re-resolve that background
 * for the current skin. The null check covers calls made before the constructor body assigns the
 * helper.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class SkinSupportRecyclerView extends RecyclerView implements SkinCompatSupportable {
    private SkinCompatBackgroundHelper skinHelper;

    public SkinSupportRecyclerView(Context context) {
        this(context, null);
    }

    public SkinSupportRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinSupportRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        skinHelper = new SkinCompatBackgroundHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
    }


    @Override
    public void applySkin() {
        if (skinHelper != null) skinHelper.applySkin();
    }


}
