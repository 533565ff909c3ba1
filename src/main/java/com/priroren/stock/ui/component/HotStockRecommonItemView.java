/*
 * Wraps an inflated item layout in a FrameLayout so it can be placed from XML or from code, and
 * takes part in skin switching through SkinCompatSupportable.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priroren.stock.R;

import skin.support.widget.SkinCompatSupportable;

public class HotStockRecommonItemView extends FrameLayout implements SkinCompatSupportable {


    public HotStockRecommonItemView(@NonNull Context context) {
        super(context);
        initView();
    }

    public HotStockRecommonItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HotStockRecommonItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with attachToRoot false and then adding with explicit MATCH_PARENT params
        // makes the item fill this frame whatever size its XML root declares.
        View item = LayoutInflater.from(getContext()).inflate(R.layout.layout_stock_hot_stock_recommon_item,this,false);

        this.addView(item,new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
    }

    @Override
    public void applySkin() {

    }
}
