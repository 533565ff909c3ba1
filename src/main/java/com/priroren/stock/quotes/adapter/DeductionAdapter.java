/*
 * Lists deductions as two row kinds: type 1 headers that show the parent name and type 0 rows that
 * show name, amount, charge name and date. Each DeductionEntity's getItemType picks which of the
 * two layouts registered in the constructor is used.
 */
package com.priroren.stock.quotes.adapter;

import com.priroren.stock.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.quotes.model.DeductionEntity;

public class DeductionAdapter extends BaseMultiItemQuickAdapter<DeductionEntity, BaseViewHolder> {
    public DeductionAdapter() {
        // With null passed, the adapter starts with no items until a list is supplied later.
        super(null);
        addItemType(1, R.layout.item_pre_deductible_fee_child_header);
        addItemType(0, R.layout.item_pre_deductible_fee_child);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeductionEntity item) {
        if (item.getItemType() == 1) {
            holder.setText(R.id.title, item.getParentName());
        } else {
            holder.setText(2131302348, item.getName());
            holder.setText(2131302349, item.getAmount());
            holder.setText(2131302350, item.getChargeName());
            holder.setText(2131302351, item.getDate());
        }
    }
}
