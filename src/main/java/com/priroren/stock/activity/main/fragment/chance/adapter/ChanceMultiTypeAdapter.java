/*
 * Multi-type list adapter for the chance page. The constructor registers each item-type code with
 * a layout, and convert dispatches on the type to a ChanceCardHelper binder. Types 38, 40 and 41
 * share the section layout and differ only in title string and binder. News rows (type 36) set two
 * divider views according to whether the next entry in the data is also a news row.
 */
package com.priroren.stock.activity.main.fragment.chance.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.main.fragment.chance.holder.ChanceCardHelper;
import com.priroren.stock.mvs.service.SkinSwitcher;
import com.priroren.stock.ui.component.banner.Banner;
import com.priroren.stock.util.StockUtils;

import com.priroren.stock.di.ServiceLocator;

import java.util.List;

import skin.support.widget.SkinCompatImageView;

public class ChanceMultiTypeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Read in type 34 to pick the day or night title logo.
     */
    private SkinSwitcher statusService = (SkinSwitcher) ServiceLocator.get(SkinSwitcher.class);
    private ChanceCardHelper itemHelper;


    public ChanceMultiTypeAdapter(SystemBasicActivity mActivity, List<MultiItemEntity> data) {
        super(data);
        // These codes must match what getItemType returns on the entities in the data list, since
        // convert switches on the same numbers.
        addItemType(24, R.layout.item_chance_banner);
        addItemType(32, R.layout.item_chance_module);
        addItemType(34, R.layout.item_chance_stock_list);
        addItemType(36, R.layout.layout_bulletin_news_item_layout);
        addItemType(38, R.layout.item_chance_section);
        addItemType(40, R.layout.item_chance_section);
        addItemType(41, R.layout.item_chance_section);
        // One helper is built per adapter, from the hosting activity, and shared by every bind.
        itemHelper = new ChanceCardHelper(mActivity);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // There is no default case, so an entity with any other type code gets nothing bound here.
        switch (item.getItemType()) {
            case 32:
                RecyclerView rvList = helper.getView(R.id.rv_stock_module);
                itemHelper.bindModuleList(item, rvList, mContext);
                break;
            case 34:
                ((SkinCompatImageView) helper.getView(R.id.rl_item_chance_choice_logo)).setImageResource(statusService.isDayMode() ? R.drawable.icon_power_choice_title : R.drawable.icon_power_choice_title_dark);
                helper.c(R.id.rv_stock_list);
                itemHelper.bindChoiceList(helper, item);
                break;
            case 24:
                Banner smallBanner = helper.getView(R.id.small_banner);
                itemHelper.bindSmallBannerAd(item, smallBanner, helper.getAdapterPosition());
                break;
            case 36:
                itemHelper.bindNewsItem(helper, item);
                // indexOf finds the first equal entry. If the next entry is also type 36,
                // iv_news_divider gets true and view_news_divider gets false; otherwise the flags
                // swap. For the last entry, get(index + 1) throws IndexOutOfBoundsException and
                // both get false. For example, with news at indexes 3 and 4 and a section at 5,
                // row 3 takes the first pattern and row 4 the second.
                int index = getData().indexOf(item);
                try {
                    MultiItemEntity item1 = getData().get(index + 1);
                    if (item1.getItemType() == item.getItemType()) {
                        helper.o(R.id.iv_news_divider, true);
                        helper.o(R.id.view_news_divider, false);

                    } else {
                        helper.o(R.id.iv_news_divider, false);
                        helper.o(R.id.view_news_divider, true);
                    }
                } catch (Exception e) {
                    helper.o(R.id.iv_news_divider, false);
                    helper.o(R.id.view_news_divider, false);
                }
                // Asks the row to re-measure after its divider flags change.
                helper.itemView.requestLayout();
                break;
            case 38:
                // Each section type sets its own title from string resources before its binder
                // runs.
                helper.m(R.id.tv_module_title, StockUtils.getStringById(R.string.new_stock_title));
                helper.c(R.id.rv_stock_list);
                itemHelper.bindNewStockList(helper, item);
                break;
            case 41:
                helper.m(R.id.tv_module_title, StockUtils.getStringById(R.string.special_topic_title));
                helper.c(R.id.rv_stock_list);
                itemHelper.bindSubjectList(helper, item);
                    break;
            case 40:
                helper.m(R.id.tv_module_title, StockUtils.getStringById(R.string.concept_stock_recommend_title));
                helper.c(R.id.rv_stock_list);
                itemHelper.bindConceptList(helper, item);
                break;
        }
    }
}
