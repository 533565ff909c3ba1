/*
 * Shows deduction entries (type 0) and their detail rows (type 1) in one list. A type 0 entry
 * shows an expand arrow when its isDS flag is 0. Detail rows get a market tag image picked from
 * the market string.
 */
package com.priroren.stock.quotes.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.quotes.model.DeductionDetailEntity;
import com.priroren.stock.quotes.model.DeductionEntity;

public class PreDeductibleFeeMainAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public PreDeductibleFeeMainAdapter() {
        super(null);
        // Each type number must match the concrete class cast in convert: 0 for DeductionEntity, 1
        // for DeductionDetailEntity.
        addItemType(0, R.layout.item_pre_deductible_fee_main);
        addItemType(1, R.layout.item_pre_deductible_fee_child_imageview);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 0) {
            DeductionEntity detailEntity = (DeductionEntity) item;
            helper.a(R.id.title_content_1, detailEntity.getName());
            helper.a(R.id.title_2, detailEntity.getAmount());
            helper.a(R.id.title_3, detailEntity.getChargeName());
            helper.a(R.id.title_content_4, detailEntity.getDate());

            // The tag view receives a boolean that is true only when isDS equals 1.
            helper.a(R.id.title_tag_1, detailEntity.getIsDS() == 1);
            // The arrow is set only for isDS 0. It points up when the entry is expanded and down
            // otherwise.
            if (detailEntity.getIsDS() == 0) {
                helper.a(R.id.arrow_image, detailEntity.isExpanded() ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
            }

        } else {
            DeductionDetailEntity detailEntity = (DeductionDetailEntity) item;
            helper.a(R.id.title_1, detailEntity.getName());
            helper.a(R.id.title_2, detailEntity.getAmount());
            helper.a(R.id.title_3, detailEntity.getChargeName());
            helper.a(R.id.title_4, detailEntity.getDate());

            // The market must be non-null, because hashCode is called on it directly.
            String market = detailEntity.getMarket();
            int marketIndex;
            // The market is mapped to an index by its hash code followed by an equals check. Any
            // string that does not pass both ends up as -1.
            switch (market.hashCode()) {
                case 2307:
                    marketIndex = market.equals("") ? 0 : -1;
                    break;
                case 2718:
                    marketIndex = market.equals("") ? 1 : -1;
                    break;
                case 2544508:
                    marketIndex = market.equals("") ? 2 : -1;
                    break;
                default:
                    marketIndex = -1;
                    break;
            }
            // The hk tag is the default. Index 1 picks the usa tag and 2 the hshk tag, while 0, -1
            // and any other value keep the hk tag.
            int imgTag = R.drawable.stock_tag_hk;
            switch (marketIndex) {
                case 1:
                    imgTag = R.drawable.stock_tag_usa;
                    break;
                case 2:
                    imgTag = R.drawable.stock_tag_hshk;
                    break;
                default:
                    break;
            }
            helper.a(R.id.image_tag_1, imgTag);
        }
    }
}
