/*
 * Binds each KeyValueItemData to an item_company_intro_row, putting the name into tv_key and the
 * value into tv_value.
 */
package com.priroren.stock.quotes.brief_intro.company_introduction.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.KeyValueItemData;

import java.util.List;

/**
 * <pre>
 *     desc   : 公司简介
 * </pre>
 */
public class CompanyIntroAdapter extends BaseQuickAdapter<KeyValueItemData, BaseViewHolder> {

    public CompanyIntroAdapter(@Nullable List<KeyValueItemData> data) {
        super(R.layout.item_company_intro_row, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValueItemData item) {
        // Any exception while binding, such as a null item, sets both texts to "---". So if
        // getValue fails after tv_key was already set, the row still shows "---" for both rather
        // than half-bound text.
        try {
            helper.setText(R.id.tv_key, item.getName());
            helper.setText(R.id.tv_value, item.getValue());
        } catch (Exception e) {
            helper.setText(R.id.tv_key, "---");
            helper.setText(R.id.tv_value, "---");
        }
    }

}
