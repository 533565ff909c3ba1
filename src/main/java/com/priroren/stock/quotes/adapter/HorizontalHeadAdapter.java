/*
 * Fills each header cell of the horizontally scrolling title bar with the item's text and an arrow
 * chosen from its icon type.
 */
package com.priroren.stock.quotes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.TitleItemStateContent;

/**
 * 横向滚动的header
 */
public class HorizontalHeadAdapter extends BaseQuickAdapter<TitleItemStateContent, BaseViewHolder> {

    public HorizontalHeadAdapter() {
        super(R.layout.item_hori_rank_title);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, TitleItemStateContent titleItemStateContent) {
        viewHolder.a(R.id.tv_title_name, titleItemStateContent.getContent());
        viewHolder.a(R.id.iv_draw_right, getIconRes(titleItemStateContent.getIconType()));
    }

    /**
     * 图标类型对应的箭头资源：0 下跌，1 上涨，其他为默认三角
     */
    private int getIconRes(int type) {
        // Any value other than 0 or 1, such as -1 or 2, falls through to the default triangle.
        switch (type) {
            case 0:
                return R.drawable.fall_img;
            case 1:
                return R.drawable.rise_img;
            default:
                return R.drawable.market_triangle_c4;
        }
    }
}
