/*
 * Fills item_stock_detail_synopsis_top rows from KeyValueData, showing a trimmed key and a value
 * that ColorUtil both formats and colours.
 */
package com.priroren.stock.activity.stockdetail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.image.basic.ColorUtil;

public class QuoteTopSynopsisInfoAdapter extends BaseQuickAdapter<KeyValueData, BaseViewHolder> {

    public QuoteTopSynopsisInfoAdapter() {
        super(R.layout.item_stock_detail_synopsis_top);
    }


    /**
     * The key's regex cuts from the first "__" followed by word characters through to the end, and
     * \w includes '_', so "a__b__c" becomes "a"; a key without such a tail is left unchanged.
     */
    @Override
    protected void convert(BaseViewHolder helper, KeyValueData item) {
        //去掉键名末尾的 "__xxx" 后缀
        helper.a(R.id.key, item.getKey().replaceFirst("__\\w+$",""));
        helper.a(R.id.value, ColorUtil.formatValueText(item.getValue()));
        helper.d(R.id.value, ColorUtil.getColorForValue(item.getValue()));
    }
}
