/*
 * Binds each ShareItem's title and icon into one item_share_list cell for the share dialog's grid.
 */
package com.priroren.stock.ui.component.live.share.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.live.share.model.ShareItem;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {
    public ShareAdapter(@Nullable List<ShareItem> data) {
        super(R.layout.item_share_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareItem item) {
        helper.setText(R.id.tv_share_item, item.getTitle());
        helper.setImageResource(R.id.iv_share_item, item.getIconRes());
    }
}
