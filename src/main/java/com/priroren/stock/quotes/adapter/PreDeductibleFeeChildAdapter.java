/*
 * Binds two row kinds from DeductionEntity: headers (type 1) that show only the parent name, and
 * detail rows (type 0) that show name, amount, charge name and date.
 */
package com.priroren.stock.quotes.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.quotes.model.DeductionEntity;

public class PreDeductibleFeeChildAdapter extends BaseMultiItemQuickAdapter<DeductionEntity, BaseViewHolder> {


    public PreDeductibleFeeChildAdapter() {
        // Starts with no data, so rows must be supplied later through the adapter.
        super(null);
        addItemType(1, R.layout.item_pre_deductible_fee_child_header);
        addItemType(0, R.layout.item_pre_deductible_fee_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeductionEntity item) {
        // Only type 1 is treated as a header; any other type value falls through to the four-field
        // detail layout.
        if (item.getItemType() == 1) {
            helper.a(R.id.title, item.getParentName());
        } else {
            helper.a(R.id.title_1, item.getName());
            helper.a(R.id.title_2, item.getAmount());
            helper.a(R.id.title_3, item.getChargeName());
            helper.a(R.id.title_4, item.getDate());
        }
    }
}
