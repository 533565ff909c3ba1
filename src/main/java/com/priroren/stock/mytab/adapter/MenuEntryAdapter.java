/*
 * Binds each MenuEntryBean.DataBean to a button_grid_layout cell, loading its icon URL with Glide
 * under DayNightIcons' night-mode request options and passing its title to text_grid.
 */
package com.priroren.stock.mytab.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.mytab.bean.MenuEntryBean;
import com.priroren.stock.util.DayNightIcons;

import java.util.List;

public class MenuEntryAdapter extends BaseQuickAdapter<MenuEntryBean.DataBean, BaseViewHolder> {
    public MenuEntryAdapter(@Nullable List<MenuEntryBean.DataBean> data) {
        super(R.layout.button_grid_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuEntryBean.DataBean dataBean) {
        ImageView imageView = helper.getView(R.id.icon_grid);
        // The DayNightIcons options are set as defaults on the request manager before load, so
        // they apply to this icon request.
        com.bumptech.glide.Glide.with(mContext).applyDefaultRequestOptions(DayNightIcons.getNightModeIconOptions()).load(dataBean.getIconUrl()).into(imageView);
        helper.m(R.id.text_grid, dataBean.getTitle());
    }
}
