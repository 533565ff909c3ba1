/*
 * Binds each ShareHoldingHorizontalItem, iterated as a sequence of StockContentTextEntity, into a
 * LinearLayout by inflating one child view per entry. Each child takes its text, text size, colour
 * and width from its entity and fills the parent's height. Every child after the first gets
 * leftMargin as its left padding.
 */
package com.priroren.stock.quotes.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.quotes.model.ShareHoldingHorizontalItem;
import com.priroren.stock.quotes.model.StockContentTextEntity;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.pagerIndicator.util.DensityUtils;
import com.priroren.stock.R;

import java.util.Iterator;
import java.util.List;

public class ShareHoldingAdapter extends BaseQuickAdapter<ShareHoldingHorizontalItem, BaseViewHolder> {

    // left padding of every item after the first one
    public static final int leftMargin = DensityUtils.dpToPx(8);

    public ShareHoldingAdapter() {
        this(null);
    }

    public ShareHoldingAdapter(@Nullable List<ShareHoldingHorizontalItem> data) {
        super(R.layout.layout_share_holding_horizontal_linear, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareHoldingHorizontalItem item) {
        LinearLayout parent = helper.getView(2131299910);
        addContentViews(mContext, parent, item);
    }

    public static void addContentViews(Context context, LinearLayout parent, ShareHoldingHorizontalItem entities) {
        // Clearing first lets a recycled row be rebuilt from scratch, and an empty item then
        // leaves the row blank.
        parent.removeAllViews();
        if (StringUtil.isListEmpty(entities)) {
            return;
        }
        Iterator<StockContentTextEntity> iterator = entities.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            StockContentTextEntity entity = iterator.next();
            View view = View.inflate(context, R.layout.share_horizontal_linear_view_item, null);
            TextView tvTitle = view.findViewById(R.id.content);
            tvTitle.setText(entity.getContent());
            tvTitle.setTextSize(entity.getTextSize());

            // The colour is applied unconditionally, so a value of 0 is set as a colour instead of
            // keeping the layout's own.
            tvTitle.setTextColor(entity.getTextColor());
            // This call replaces any padding from the layout on all four sides. Example: three
            // entries get left paddings of 0, leftMargin and leftMargin.
            tvTitle.setPadding(i == 0 ? 0 : leftMargin, 0, 0, 0);
            parent.addView(view, new ViewGroup.LayoutParams(entity.getItemWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            i++;
        }
    }
}
