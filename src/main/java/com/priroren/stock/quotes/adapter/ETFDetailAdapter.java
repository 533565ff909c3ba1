/*
 * Binds a mixed list of ETF detail rows by item type: titles, value-only rows and key-value rows,
 * each with its own layout. Each type code is cast to a matching ETFDetailEntity class, so the
 * data list must pair each code with that class or the cast throws ClassCastException.
 */
package com.priroren.stock.quotes.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.quotes.model.ETFDetailEntity;

import java.util.List;

/**
 * Description: ETF详情
 */
public class ETFDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * EFT Title Type
     */
    private static final int TYPE_ETF_TITLE = 1;
    private static final int TYPE_ETF_ITEM = 2;
    private static final int TYPE_KEY_VALUE = 3;


    /**
     * Each type code is tied to one layout, and convert switches on these same codes; an item of
     * any other type matches no case and nothing is bound.
     */
    public ETFDetailAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_ETF_TITLE, R.layout.item_etf_detail_title);
        addItemType(TYPE_ETF_ITEM, R.layout.item_etf_detail_value);
        addItemType(TYPE_KEY_VALUE, R.layout.item_key_value);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_ETF_TITLE:
                ETFDetailEntity etfDetail = (ETFDetailEntity) item;
                helper.setText(R.id.title, etfDetail.getTitle());
                // The flag passed here is false only at adapter position 0, so the first title row
                // differs from every later title row.
                helper.o(R.id.tv_bottom_divider, helper.getAdapterPosition() != 0);
                break;

            case TYPE_ETF_ITEM:
                // Value-only rows bind just the value; this row type never shows the key.
                ETFDetailEntity.KeyValuePair keyValuePair = (ETFDetailEntity.KeyValuePair) item;
                helper.setText(R.id.right_text, keyValuePair.getValue());
                break;

            case TYPE_KEY_VALUE:
                ETFDetailEntity.KeyValuePair keyValuePairValue = (ETFDetailEntity.KeyValuePair) item;
                helper.setText(R.id.left_text, keyValuePairValue.getKey());
                helper.setText(R.id.right_text, keyValuePairValue.getValue());
                break;
        }
    }
}
