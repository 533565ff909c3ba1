/*
 * Binds header entries to adapter cells and sends taps to StockHeaderActions.handleAction. convert
 * fills each cell's name and image, then calls helper.i for the hot and new markers: true for
 * tv_hot only when the type code is 307, and true for tv_new only when extra is "1". Each click
 * passes the item and an activity taken from the view's context.
 */
package com.priroren.stock.ui.component.stockheader.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.stockheader.action.StockHeaderActions;
import com.priroren.stock.ui.component.stockheader.model.StockHeaderItem;

public class StockHeaderAdapter extends BaseQuickAdapter<StockHeaderItem, BaseViewHolder> {

    /**
     * Filled by the first click whose view context is a SystemBasicActivity; until then it stays
     * null, and handleAction receives null.
     */
    private SystemBasicActivity activity;

    protected StockHeaderAdapter() {
        super(0);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StockHeaderItem item) {
        helper.m(R.id.tv_name, item.getName());
        ImageView view = helper.getView(R.id.iv);
        StockCommonUtils.displayUriImage(item.getUri(), view, R.drawable.ic_lss);

        // getType parses the type code on every bind, so a missing or non-numeric code throws
        // here.
        if (item.getType() == 307) {
            helper.i(R.id.tv_hot, true);
        } else {
            helper.i(R.id.tv_hot, false);
        }
        if ("1".equals(item.getExtra())) {
            helper.i(R.id.tv_new, true);
        } else {
            helper.i(R.id.tv_new, false);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity field is taken from the tapped view's context when it is still unset.
                if (activity == null && v.getContext() instanceof SystemBasicActivity) {
                    activity = (SystemBasicActivity) v.getContext();
                }
                StockHeaderActions.handleAction(activity,item);
            }
        });

    }
}
