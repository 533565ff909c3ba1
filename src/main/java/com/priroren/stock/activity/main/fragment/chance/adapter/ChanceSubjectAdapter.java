/*
 * Binds each hot-topic entry to a card with a summary, a title and at most one stock tag. The
 * background type picks the card background and icon: 2 gives the second style and any other value
 * gives the first. Tapping the title or the summary opens the item's URLs through ScreenRouter,
 * and tapping the tag opens that stock's detail screen.
 */
package com.priroren.stock.activity.main.fragment.chance.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceSubjectBean;
import com.priroren.stock.activity.service.PercentColorHelper;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.mvs.service.SkinSwitcher;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.tag.TagLayout;
import com.priroren.stock.ui.component.tag.TagView;

import com.priroren.stock.di.ServiceLocator;

import java.util.List;

/**
 * 发现-牛股机会-热点概述
 */
public class ChanceSubjectAdapter extends BaseQuickAdapter<ChanceSubjectBean, BaseViewHolder> {


    /**
     * tagRenderer fills each stock tag from its rise/fall rate, its name and the item's background
     * type; both helpers are taken from ServiceLocator when the adapter is created.
     */
    private PercentColorHelper tagRenderer = ServiceLocator.get(PercentColorHelper.class);
    private SkinSwitcher themeResources = ServiceLocator.get(SkinSwitcher.class);


    public ChanceSubjectAdapter(@Nullable List<ChanceSubjectBean> data) {
        super(R.layout.item_chance_subject, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChanceSubjectBean item) {
        // Marks the holder as not recyclable, so RecyclerView keeps it out of the recycle pool.
        helper.setIsRecyclable(false);
        helper.m(R.id.hotText, item.getSummary());
        helper.m(R.id.hotTitle, item.getHotSubjectName());

        helper.o(R.id.hotTitle, !StringUtil.isEmpty(item.getHotSubjectName()));

        helper.l(R.id.hotTitle, v -> ScreenRouter.openUrl(item.getHotSubjectUrl()));

        ImageView imageView = helper.getView(R.id.hotImageView);
        ConstraintLayout constraintLayout = helper.getView(R.id.layout);
        int bgId;
        // Any backgroundType other than 2, including 0 or an unknown value, falls to the first
        // style.
        if (item.getBackgroundType() != 2) {
            bgId = R.drawable.shape_chance_hot_subject_bg_one;
            constraintLayout.setBackgroundResource(bgId);
            // The icon is one of two drawables chosen by themeResources.pickByMode; the second
            // branch does the same with its own pair.
            imageView.setImageResource(themeResources.pickByMode(R.drawable.icon_shenhuang, R.drawable.icon_shenlan).intValue());
        } else {
            bgId = R.drawable.shape_chance_hot_subject_bg_tow;
            constraintLayout.setBackgroundResource(bgId);
            imageView.setImageResource(themeResources.pickByMode(R.drawable.icon_chuanghong, R.drawable.icon_chuang_crimson).intValue());
        }
        helper.l(R.id.hotText, v -> ScreenRouter.openUrl(item.getH5Url()));

        TagLayout tagLayout = helper.getView(R.id.tagLayout);
        List<ChanceSubjectBean.StockListBean> stockList = item.getStockList();
        // With a null or empty stock list, the tag layout is neither cleared nor given a click
        // listener.
        if (stockList != null && stockList.size() > 0) {
            tagLayout.removeAllViews();
            int count = item.getStockList().size();
            // 只展示1个，以tag一行的方式展示
            count = count > 1 ? 1 : count;
            for (int index = 0; index < count; index++) {
                ChanceSubjectBean.StockListBean stockListBean = stockList.get(index);
                TagView tagView = new TagView(mContext);
                tagRenderer.bindPercentView(tagView, stockListBean.getUpDownRate(), stockListBean.getStockName(), item.getBackgroundType());
                tagLayout.addTagView(tagView);
            }

            // The click position indexes into stockList; because only index 0 gets a tag, a click
            // opens the first stock. The market value is passed both raw as a string and mapped
            // through getMarketCodeId.
            tagLayout.setOnTagChildClickListener(new TagLayout.OnTagChildClickListener() {
                @Override
                public void onTagChildClick(int pos) {
                    ChanceSubjectBean.StockListBean stockListBean = stockList.get(pos);
                    ScreenRouter.openStockDetail(StockMarketUtil.getMarketCodeId(String.valueOf(stockListBean.getMarket())), String.valueOf(stockListBean.getInnerCode()), stockListBean.getStockCode(), stockListBean.getStockName(), String.valueOf(stockListBean.getMarket()));
                }
            });
        }

    }
}
