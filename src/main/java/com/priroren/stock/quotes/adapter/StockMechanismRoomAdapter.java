/*
 * Binds each list of text entities as one row. Each entity gets a cell inflated from a layout
 * chosen at construction, with a fixed width and height. The static fillRoomLayers does the cell
 * work and can be called with any container.
 */
package com.priroren.stock.quotes.adapter;

import android.content.Context;
import androidx.annotation.LayoutRes;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.quotes.model.StockContentTextEntity;
import com.priroren.stock.tool.StringUtils;

import java.util.List;

public class StockMechanismRoomAdapter extends BaseQuickAdapter<List<StockContentTextEntity>, BaseViewHolder> {

    /**
     * Layout used for each cell, separate from the fixed row layout passed to super.
     */
    private int layoutRes;
    /**
     * Used as each cell's width in fillRoomLayers, not as a gap between cells.
     */
    private int spacing;

    public StockMechanismRoomAdapter(@LayoutRes int resId, int spacing) {
        super(R.layout.item_stock_detail_intro_mechanism_room_parent);
        this.layoutRes = resId;
        this.spacing = spacing;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<StockContentTextEntity> item) {
        LinearLayout containerFlex = helper.a(R.id.ll_layer);
        // Cleared before refilling so a rebound row never keeps cells from an earlier item.
        containerFlex.removeAllViews();
        if (!StringUtils.isEmpty(item)) {
            fillRoomLayers(mContext, containerFlex, layoutRes, item, mContext.getResources()
                    .getDimension(R.dimen.stock_mechanism_commen_height), spacing);
        }
    }

    /**
     * 为每一项填充一个固定宽高的文字视图
     */
    public static void fillRoomLayers(Context context, LinearLayout container, @LayoutRes int layoutRes,
                                      List<StockContentTextEntity> items, float itemHeight, float spacing) {
        // Iterates without an empty check, so callers must pass a non-null list.
        for (StockContentTextEntity entity : items) {
            View root = View.inflate(context, layoutRes, null);
            TextView text = root.findViewById(R.id.content);
            text.setText(entity.getContent());
            if (entity.getTextColor() != 0) { //如果不设置颜色，视为使用默认值
                text.setTextColor(entity.getTextColor());
            }
            // Both floats are truncated, for example a height of 40.7 gives 40 pixels.
            container.addView(root, new LinearLayout.LayoutParams((int) spacing, (int) itemHeight));
        }
    }
}
