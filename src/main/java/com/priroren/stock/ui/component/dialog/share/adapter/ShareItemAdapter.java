/*
 * Adapter that renders LabelCount items with the item_common_share_platform layout, in the order
 * of the list it is given.
 */
package com.priroren.stock.ui.component.dialog.share.adapter;

import com.priroren.stock.R;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.ui.component.dialog.label.LabelCount;

import java.util.List;

public class ShareItemAdapter extends BaseQuickAdapter<LabelCount,BaseViewHolder> {
    public ShareItemAdapter(@Nullable List<LabelCount> data) {
        super(R.layout.item_common_share_platform,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelCount item) {
        // Each row hands the item's label and count to the holder under two fixed view ids.
        helper.m(2131303595, item.label);
        helper.j(2131299391, item.count);
    }
}
