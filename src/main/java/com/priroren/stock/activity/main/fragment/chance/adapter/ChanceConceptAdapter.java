/*
 * Binds each concept item into a card with a title, a cover image loaded through Glide with the
 * day/night cover options, and at most two stock tags built on each bind. A tag shows a stock name
 * and its up/down rate, and its colours come from that rate. Tapping a tag opens that stock
 * through ScreenRouter, using the fields of the matching stock bean.
 */
package com.priroren.stock.activity.main.fragment.chance.adapter;

import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceConceptBean;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.dynamic.view.FilletImageView;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ui.component.tag.TagLayout;
import com.priroren.stock.ui.component.tag.TagView;
import com.priroren.stock.util.DayNightIcons;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class ChanceConceptAdapter extends BaseQuickAdapter<ChanceConceptBean, BaseViewHolder> {
    public ChanceConceptAdapter(@Nullable List<ChanceConceptBean> data) {
        super(R.layout.item_chance_special_stock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChanceConceptBean item) {
        helper.m(R.id.tv_stock_menu, item.getTitle());
        FilletImageView imageView = helper.getView(R.id.fiv_cover);
        // Glide is tied to the adapter's context, and DayNightIcons supplies the request options
        // used for the cover.
        Glide.with(mContext).load(item.getCoverImg()).apply(DayNightIcons.getCoverImageOptions()).into(imageView);

        //标签
        TagLayout tagLayout = helper.getView(R.id.tag_sh);
        List<ChanceConceptBean.StockListBean> list = item.getStockList();
        // Tags are cleared on every bind, so a row reused for an empty list shows none.
        tagLayout.removeAllViews();
        if (list != null && list.size() > 0) {
            int size = item.getStockList().size();
            // Caps the tags at two. For a list of five stocks, only entries 0 and 1 get tags.
            if (size > 2) size = 2;
            for (int i = 0; i < size; i++) {
                ChanceConceptBean.StockListBean bean = list.get(i);
                TagView tagView = new TagView(mContext);
                // Height is 17 converted with DensityUtil.dp2px, as the indicator sizes are.
                tagView.setHeight(DensityUtil.dp2px(17f));
                tagView.setGravity(Gravity.CENTER);
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                // Both the text colour and the background colour come from StockQuoteFormatter,
                // fed the same rate value, so they change together.
                tagView.setTextColor(StockQuoteFormatter.getDimColor(bean.getUpDownRate()));
                tagView.setBackgroundColor(StockQuoteFormatter.getAltChangeColor(bean.getUpDownRate()));
                // The label is the stock name, two spaces, then the rate exactly as the bean
                // returns it.
                tagView.setText(String.format("%s  %s", bean.getStockName(), bean.getUpDownRate()));
                tagLayout.addTagView(tagView);
            }

            // The listener is replaced on every bind and captures this item's list. Tag i was
            // built from list.get(i), so the clicked index always maps back to the stock shown on
            // that tag. For an empty list no tags exist, so nothing can be clicked.
            tagLayout.setOnTagChildClickListener(new TagLayout.OnTagChildClickListener() {
                @Override
                public void onTagChildClick(int index) {
                    ChanceConceptBean.StockListBean bean = list.get(index);
                    // The market is passed twice: once mapped through StockMarketUtil to a code
                    // id, and once as its plain string value.
                    ScreenRouter.openStockIfValid(
                            StockMarketUtil.getMarketCodeId(String.valueOf(bean.getMarket())),
                            String.valueOf(bean.getInnerCode()),
                            bean.getStockCode(),
                            bean.getStockName(),
                            String.valueOf(bean.getMarket()));
                }
            });
        }
    }
}
