/*
 * Binds each text entity to a cell whose size is fixed: the width is given at construction and the
 * height comes from a dimension resource.
 */
package com.priroren.stock.quotes.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.quotes.model.StockContentTextEntity;

public class StockMechanismLayerAdapter extends BaseQuickAdapter<StockContentTextEntity, BaseViewHolder> {

    /**
     * Applied to every cell, so all cells have the same width.
     */
    private int width;
    private int height;

    public StockMechanismLayerAdapter(int layoutResId, int width) {
        super(layoutResId);
        this.width = width;
        // The dimension is read once through the application instance, and the float in pixels is
        // truncated to int.
        this.height = (int) MyApplication.getInstance().getResources().getDimension(R.dimen.stock_mechanism_commen_height);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockContentTextEntity item) {
        helper.a(R.id.content, item.getContent());
        // Because 0 means unset, a colour value of 0 can never be applied through an entity.
        if (item.getTextColor() != 0) { //如果不设置颜色，视为使用默认值
            helper.d(R.id.content, item.getTextColor());
        }
        TextView textView = helper.a(R.id.content);
        // New layout params are set on each bind, so every cell is width by height in pixels.
        textView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }
}
