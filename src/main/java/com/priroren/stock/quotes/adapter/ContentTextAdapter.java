/*
 * Binds StockContentTextEntity items into list cells that all share one fixed width, passed to the
 * constructor, and one height read once from a 40dp dimension resource. Each bind sets the text,
 * applies either the entity's colour or the view's original colours, and then resizes the cell.
 */
package com.priroren.stock.quotes.adapter;

import android.content.res.ColorStateList;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.quotes.model.StockContentTextEntity;
import com.priroren.stock.R;

public class ContentTextAdapter extends BaseQuickAdapter<StockContentTextEntity, BaseViewHolder> {
    private int itemWidth;
    private int itemHeight;

    public ContentTextAdapter(int layoutResId,int itemWidth) {
        super(layoutResId);
        this.itemWidth = itemWidth;
        // getDimension returns pixels as a float, and the cast truncates it. The height is
        // computed once here and stays the same for the adapter's lifetime.
        itemHeight = (int) MyApplicationLike.getInstance().getContext().getResources().getDimension(R.dimen.dimen_40dp);
    }


    @Override
    protected void convert(BaseViewHolder helper, StockContentTextEntity item) {
        helper.m(R.id.content, item.getContent());
        // A colour of 0 means none is set, so the layout's default colour is restored; the
        // default is kept on the view the first time it is bound.
        TextView tvContent = helper.getView(R.id.content);
        if (tvContent.getTag(R.id.content) == null) {
            tvContent.setTag(R.id.content, tvContent.getTextColors());
        }
        if(item.getTextColor()!=0){
            helper.n(R.id.content, item.getTextColor());
        } else {
            tvContent.setTextColor((ColorStateList) tvContent.getTag(R.id.content));
        }
        // New FrameLayout params are built on every bind, so any size from the layout file is
        // replaced by itemWidth by itemHeight.
        tvContent.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));
    }

}
