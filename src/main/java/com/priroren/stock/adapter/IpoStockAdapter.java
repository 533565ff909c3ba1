/*
 * Binds IPO stock rows through BaseMultiItemQuickAdapter, using one of two layouts chosen by each
 * item's type, 1 or 2. Both types run the same convert, so each layout must contain every id used
 * there; tv_stock_title is dereferenced directly. A recommended item gets a leading icon next to
 * its name.
 */
package com.priroren.stock.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.DiscoveryHomeEntity;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class IpoStockAdapter extends BaseMultiItemQuickAdapter<DiscoveryHomeEntity.DiscoveryIpoStock, BaseViewHolder> {
    public IpoStockAdapter(List<DiscoveryHomeEntity.DiscoveryIpoStock> data) {
        super(data);
        addItemType(1, R.layout.item_discovery_no_time_ipo);
        addItemType(2, R.layout.item_discovery_ipo_stock);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoveryHomeEntity.DiscoveryIpoStock item) {
        helper.c(R.id.fy_item_ipo_list);
        TextView textView = helper.getView(R.id.tv_stock_title);
        textView.setText(item.getStockName());
        // Only recommend == 1 adds the icon with 5dp padding. Any other value clears all four
        // compound drawables, so a recycled view drops an icon left from an earlier row.
        if (item.getRecommend() == 1) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.hx_ipo_recommend, 0, 0, 0);
            textView.setCompoundDrawablePadding(DensityUtil.dp2px(5f));
        } else {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        helper.m(R.id.tv_stock_title, item.getStockName());
        helper.m(R.id.tv_status, item.getEndDate());
        helper.m(R.id.tv_introduce, item.getIntroduce());
    }
}
