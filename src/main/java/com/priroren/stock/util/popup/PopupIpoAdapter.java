/*
 * Adapter for the new-stock list in the popup dialog: it binds rows of item type 0 to the
 * ad_ipo_list_item layout, reading each row as an AdIPOListEntity. The dialog creates it over its
 * own ipoItems list.
 */
package com.priroren.stock.util.popup;

import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.AdIPOListEntity;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ui.component.pagerIndicator.utils.DensityUtils;

import java.util.List;

/**
 * 广告弹窗新股列表适配器
 */
public class PopupIpoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private int itemMargin = DensityUtils.dp2px(8);
    private int itemPadding = DensityUtils.dp2px(20);

    public PopupIpoAdapter(List<MultiItemEntity> data) {
        super(data);
        try {
            // Only item type 0 is registered, which is the one type that convert handles.
            addItemType(0, R.layout.ad_ipo_list_item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Items of any other type are left unbound. The cast assumes that every type-0 item is an
        // AdIPOListEntity.
        if (item.getItemType() == 0) {
            AdIPOListEntity ipoItem = (AdIPOListEntity) item;
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(ipoItem.stockName);
            // The size is recomputed for each bound row from its name, because row views are
            // reused between rows.
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, StockQuoteFormatter.fitTextSize(ipoItem.stockName, 11, 12, 14, 9, 8, 7));
            TextView tvMarket = helper.getView(R.id.tv_market);
            // StockQuoteFormatter styles the market view from the row's market value.
            StockQuoteFormatter.setMarketTag(ipoItem.market, tvMarket);
            helper.m(R.id.tv_code, ipoItem.stockCode);
            helper.m(R.id.tv_price, ipoItem.price);
            helper.m(R.id.tv_end_date, ipoItem.endDate);
        }
    }
}
