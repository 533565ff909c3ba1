/*
 * Lays out a horizontal row of text cells for each ShareHoldingHorizontalItem. Each entity gets
 * its own inflated view with the entity's text, size, colour and width. The static fillLayers does
 * the work, so it can also fill a container outside this adapter.
 */
package com.priroren.stock.quotes.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.quotes.model.ShareHoldingHorizontalItem;
import com.priroren.stock.quotes.model.StockContentTextEntity;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.pagerIndicator.UIUtil;

import java.util.List;

public class ShareHoldingMechanismDetailAdapter extends BaseQuickAdapter<ShareHoldingHorizontalItem, BaseViewHolder> {

    /**
     * Eight dp, converted to pixels once when the class loads.
     */
    public final static int ITEM_PADDING = UIUtil.Density.dp2px(8);

    public ShareHoldingMechanismDetailAdapter() {
        this(null);
    }

    /**
     * A null list is passed through to the base adapter as the initial data.
     */
    public ShareHoldingMechanismDetailAdapter(@Nullable List<ShareHoldingHorizontalItem> data) {
        super(R.layout.item_stock_detail_intro_mechanism_detail_parent, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareHoldingHorizontalItem item) {
        LinearLayout containerFlex = helper.a(R.id.ll_layer);
        fillLayers(mContext, containerFlex, item);
    }

    public static void fillLayers(Context context, LinearLayout container, ShareHoldingHorizontalItem items) {
        // Clearing first stops a rebound row from piling new cells onto the ones from its last
        // bind.
        container.removeAllViews();
        if (!StringUtils.isEmpty(items)) {
            int position = 0;
            for (StockContentTextEntity entity : items) {
                // Inflated with no parent, so the layout params are supplied in addView below.
                View root = View.inflate(context, R.layout.item_stock_detail_intro_mechanism_detail, null);
                TextView text = root.findViewById(R.id.content);
                text.setText(entity.getContent());
                text.setTextSize(entity.getTextSize());
                text.setTextColor(entity.getTextColor());
                //设置横向边距
                int left = position == 0 ? 0 : ITEM_PADDING;
                text.setPadding(left, 0, 0, 0);
                // Width comes from the entity, and height matches the container.
                container.addView(root, new ViewGroup.LayoutParams(entity.getItemWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
                position++;
            }
        }
    }
}
