/*
 * Shows an expandable deduction list. Type 0 rows are DeductionEntity summaries and type 1 rows
 * are DeductionDetailEntity children, and each type has its own layout. convert casts the item
 * according to its type, so an item's getItemType must match its class or the cast throws
 * ClassCastException. Any type other than 0 goes to the detail branch.
 */
package com.priroren.stock.quotes.adapter;

import com.priroren.stock.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.quotes.model.DeductionDetailEntity;
import com.priroren.stock.quotes.model.DeductionEntity;

public class MultiDeductionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public MultiDeductionAdapter() {
        super(null);
        addItemType(0, R.layout.item_pre_deductible_fee_main);
        addItemType(1, R.layout.item_pre_deductible_fee_child_imageview);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                //设置扣款项
                DeductionEntity deductionEntity = (DeductionEntity) item;
                holder.setText(2131302364, deductionEntity.getName());
                holder.setText(2131302349, deductionEntity.getAmount());
                holder.setText(2131302350, deductionEntity.getChargeName());
                holder.setText(2131302365, deductionEntity.getDate());
                // The boolean getIsDS() == 1 goes to the holder for one view. Only when getIsDS is
                // 0 is a second view's resource picked from isExpanded. A row with getIsDS of 2,
                // for example, passes false and sets no resource.
                holder.i(2131302378, deductionEntity.getIsDS() == 1);
                if (deductionEntity.getIsDS() == 0) {
                    holder.j(2131296663, deductionEntity.isExpanded()
                            ? 2131231681
                            : 2131231678);
                }
                break;
            default:
                //设置扣款详情
                DeductionDetailEntity deductionDetailEntity = (DeductionDetailEntity) item;
                holder.setText(2131302348, deductionDetailEntity.getName());
                holder.setText(2131302349, deductionDetailEntity.getAmount());
                holder.setText(2131302350, deductionDetailEntity.getChargeName());
                holder.setText(2131302351, deductionDetailEntity.getDate());
                int resource;

                // The market string picks the row's resource. SHSZ, HK and US each have their own
                // resource, and any other market reuses the HK one. getMarket must not return
                // null, because a switch on a null String throws NullPointerException.
                switch (deductionDetailEntity.getMarket()) {
                    case "SHSZ":
                        resource = 2131233401;
                        break;
                    case "HK":
                        resource = 2131233400;
                        break;
                    case "US":
                        resource = 2131233402;
                        break;
                    default:
                        resource = 2131233400;
                }
                holder.j(2131298876, resource);
                break;
        }
    }
}
