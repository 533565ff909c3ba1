/*
 * Binds each new-stock calendar entry to a card whose colors cycle through three styles by adapter
 * position. The constructor fixes the layout mode and the item count from the initial list: more
 * than one entry gives 200dp-wide cards, otherwise a single full-width card. convert sets the hot
 * markers, texts and up to two tags, adjusts the card margins for the first and last positions,
 * and then rewrites the card's ConstraintSet. In single-card mode that rewrite puts the code and
 * the scroll text on the stock name's row.
 */
package com.priroren.stock.activity.main.fragment.chance.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceNewStockBean;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.ui.component.tag.TagLayout;
import com.priroren.stock.ui.component.tag.TagView;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

/**
 * 发现-牛股机会-新股日历
 */
public class ChanceNewStockAdapter extends BaseQuickAdapter<ChanceNewStockBean, BaseViewHolder> {
    /**
     * Size of the list passed to the constructor, used to find the last position; it stays 0 for a
     * null list and this class never updates it afterwards.
     */
    private int itemCount;
    /**
     * One ConstraintSet is shared by every convert call; it is re-cloned from the card each time,
     * so no constraints carry over between items.
     */
    private ConstraintSet constraintSet = new ConstraintSet();
    /**
     * Chosen once in the constructor: a null, empty or single-item list gives 1.
     */
    private int layoutMode; // 0:新股可左右滑动，大小为200宽的卡片， 1：只有一个新股展示

    public ChanceNewStockAdapter(@Nullable List<ChanceNewStockBean> data) {
        super(R.layout.item_chance_new_stock, data);
        // Example: a list of 3 items gives mode 0, while a list of 1 item or a null list gives
        // mode 1.
        this.layoutMode = data == null || data.size() <= 1 ? 1 : 0;
        if (data != null) {
            itemCount = data.size();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ChanceNewStockBean item) {
        helper.c(R.id.scrollTv);
        ConstraintLayout constraintLayout = helper.getView(R.id.stockCardBg);
        ConstraintLayout content = helper.getView(R.id.content);
        TagLayout tagLayout = helper.getView(R.id.stockTagLayout);
        TextView stockNameTv = helper.getView(R.id.stockNameTv);
        TextView stockCodeTv = helper.getView(R.id.stockCodeTv);
        TextView scrollTv = helper.getView(R.id.scrollTv);
        TextView timeTv = helper.getView(R.id.timeTv);
        View newStockHotBg = helper.getView(R.id.hotBg);
        ImageView hotIcon = helper.getView(R.id.hotIconImageView);

        // Only an isHot value of 1 shows the hot background and icon; any other value hides both,
        // so a reused view does not keep the markers.
        newStockHotBg.setVisibility(item.getIsHot() == 1 ? View.VISIBLE : View.GONE);
        hotIcon.setVisibility(item.getIsHot() == 1 ? View.VISIBLE : View.GONE);

        // The style cycles by position: 0, 3 and 6 use the first style, 1, 4 and 7 the second, and
        // 2, 5 and 8 the third. A position of -1 gives -1 here and falls to the default branch.
        int itemOrder = helper.getAdapterPosition() % 3;
        int textColor, cardBg, scrollTvBg, tagBg;
        // These are the values the default branch keeps: text color and tag background follow the
        // day mode, while the time color stays the plain day text color.
        textColor = MyApplicationLike.isDayMode() ? StockUtils.getColor(R.color.color_internetbank_dayFirText)
                : StockUtils.getColor(R.color.color_internetbank_text_night);

        int timeTextColor = StockUtils.getColor(R.color.color_internetbank_dayFirText);// 认购时间颜色
        tagBg = MyApplicationLike.isDayMode() ? R.drawable.shape_scroll_tv_one_bg : R.drawable.shape_scroll_tv_one_bg_night;
        scrollTvBg = R.drawable.shape_chance_scroll_one_bg;
        switch (itemOrder) {
            case 0:
                textColor = MyApplicationLike.isDayMode() ? StockUtils.getColor(R.color.color_internetbank_dayFirText)
                        : StockUtils.getColor(R.color.color_internetbank_text_night);
                timeTextColor = StockUtils.getColor(R.color.color_internetbank_dayFirText_opacity50);
                cardBg = R.drawable.shape_new_stock_card_bg_one;
                scrollTvBg = R.drawable.shape_chance_scroll_one_bg;
                tagBg = R.drawable.shape_scroll_tv_one_bg;
                break;
            case 1:
                textColor = MyApplicationLike.isDayMode() ? StockUtils.getColor(R.color.color_chance_stock_name_two) : StockUtils.getColor(R.color.color_chance_stock_name_two_night);
                timeTextColor = StockUtils.getColor(R.color.color_chance_stock_time_text_tow);
                cardBg = R.drawable.shape_new_stock_card_bg_tow;
                scrollTvBg = R.drawable.shape_chance_scroll_two_bg;
                tagBg = R.drawable.shape_scroll_tv_tow_bg;
                break;
            case 2:
                textColor = MyApplicationLike.isDayMode() ? StockUtils.getColor(R.color.color_chance_stock_name_tree) : StockUtils.getColor(R.color.color_chance_stock_name_tow_tree);
                timeTextColor = StockUtils.getColor(R.color.color_chance_stock_time_text_tree);
                cardBg = R.drawable.shape_new_stock_card_bg_tree;
                scrollTvBg = R.drawable.shape_chance_scroll_tree_bg;
                tagBg = R.drawable.shape_scroll_tv_tree_bg;
                break;
            default:
                // 无有效位置时（如 -1）保留默认颜色和标签背景
                cardBg = R.drawable.shape_new_stock_card_bg_one;
                break;
        }
        // Name and code share one color, while the time line and the tags use timeTextColor.
        stockNameTv.setTextColor(textColor);
        stockCodeTv.setTextColor(textColor);
        timeTv.setTextColor(timeTextColor);
        scrollTv.setBackgroundResource(scrollTvBg);
        constraintLayout.setBackgroundResource(cardBg);

        stockNameTv.setText(StockUtils.toDisplayText(item.getStockName()));
        stockCodeTv.setText(StockUtils.toDisplayText(item.getStockCode()));
        timeTv.setText(String.format("认购截止时间  %s", StockUtils.toDisplayText(item.getEndDate())));

        // Tags are cleared first because the view may have been bound to another item; without
        // this, tags would pile up on every rebind.
        tagLayout.removeAllViews();
        // Each of the two optional fields adds one 11sp tag in the position's tag style, so the
        // layout ends up holding 0, 1 or 2 tags.
        if (!TextUtils.isEmpty(item.getLeverage())) {
            TagView tagView = new TagView(mContext);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tagView.setTextColor(timeTextColor);
            tagView.setText(item.getLeverage());
            tagView.setBackgroundResource(tagBg);
            tagLayout.addTagView(tagView);
        }

        if (!TextUtils.isEmpty(item.getMianyong())) {
            TagView tagView = new TagView(mContext);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tagView.setTextColor(timeTextColor);
            tagView.setText(item.getMianyong());
            tagView.setBackgroundResource(tagBg);
            tagLayout.addTagView(tagView);
        }

        // tagCount sets the tag layout's visibility and, further down, whether the time line is
        // shown.
        int tagCount = tagLayout.getChildCount();
        tagLayout.setVisibility(tagCount > 0 ? View.VISIBLE : View.GONE);

        // content's params are cast to RecyclerView.LayoutParams, so content has to be the item's
        // root in the RecyclerView; the card's params have to be ConstraintLayout.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) content.getLayoutParams();
        ConstraintLayout.LayoutParams contentParams = (ConstraintLayout.LayoutParams) constraintLayout.getLayoutParams();
        // The end margin is set to 16dp at every position, before the first- and last-position
        // checks.
        contentParams.setMarginEnd(DensityUtil.dp2px(16));
        // The start margin is set for the first position and cleared for the others, so a recycled
        // first-position view does not keep its 16 start margin at other positions.
        if (helper.getAdapterPosition() == 0) {
            contentParams.setMarginStart(DensityUtil.dp2px(16));
        } else {
            contentParams.setMarginStart(0);
        }
        // Uses the itemCount taken in the constructor; with a single item, position 0 is both the
        // first and the last.
        if (helper.getAdapterPosition() == itemCount - 1) {
            contentParams.setMarginEnd(DensityUtil.dp2px(16));
        }

        // Cloning from the live card resets the set to the card's current constraints before this
        // item's changes are made.
        constraintSet.clone(constraintLayout);
        if (layoutMode == 0) {// 新股日历layout模式（0：左右滑动模式，1：单独一个新股展现模式）
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            contentParams.width = DensityUtil.dp2px(200); // 个股可左右滑动，所以给个宽度大小。
            // In the multi-card mode the time shows only when there are no tags; with one or two
            // tags it becomes INVISIBLE, which still keeps its space.
            constraintSet.setVisibility(timeTv.getId(), tagCount <= 0 ? View.VISIBLE : View.INVISIBLE); // 时间是隐藏还是显示
        } else {
            // Single-card mode: both the item and the card fill the parent's width.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            contentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            // These connections center the code and the scroll text vertically on the name's row,
            // place the code 8dp after the name, and pin the scroll text to the card's end.
            constraintSet.connect(stockCodeTv.getId(), ConstraintSet.TOP, stockNameTv.getId(), ConstraintSet.TOP);
            constraintSet.connect(stockCodeTv.getId(), ConstraintSet.BOTTOM, stockNameTv.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(stockCodeTv.getId(), ConstraintSet.START, stockNameTv.getId(), ConstraintSet.END);
            constraintSet.setMargin(stockCodeTv.getId(), ConstraintSet.START, DensityUtil.dp2px(8));

            constraintSet.connect(scrollTv.getId(), ConstraintSet.TOP, stockNameTv.getId(), ConstraintSet.TOP);
            constraintSet.connect(scrollTv.getId(), ConstraintSet.BOTTOM, stockNameTv.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(scrollTv.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

            // In single-card mode the time stays visible with up to one tag and is hidden only
            // when both tags are present.
            constraintSet.setVisibility(timeTv.getId(), tagCount <= 1 ? View.VISIBLE : View.INVISIBLE); // 时间是隐藏还是显示
        }

        constraintLayout.setPadding(DensityUtil.dp2px(16), 0, 0, 0);
        constraintSet.setMargin(constraintLayout.getId(), ConstraintSet.START, DensityUtil.dp2px(16));
        // Params are written back before applyTo so the new widths and margins take effect;
        // applyTo then applies the edited constraints to the card's children.
        constraintLayout.setLayoutParams(contentParams);
        content.setLayoutParams(layoutParams);
        constraintSet.applyTo(constraintLayout);
    }

}
