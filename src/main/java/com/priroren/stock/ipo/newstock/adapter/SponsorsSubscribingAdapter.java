/*
 * Binds sponsor items that are currently subscribing, using one layout for item type 1000. The
 * header combines the stock name and code, and the content id gets a fixed string. The max
 * leverage goes to the downSideRisk id together with a flag that is true only when that string is
 * non-empty.
 */
package com.priroren.stock.ipo.newstock.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.ipo.newstock.bean.SponsorsUnderwritersHistoryListData;
import com.priroren.stock.tool.StringUtil;

import java.util.List;

/**
 * 内容: 保荐人-正在认购
 */
public class SponsorsSubscribingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public SponsorsSubscribingAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1000, R.layout.adapter_sponsors_subscribing_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 1000){
            try {
                SponsorsUnderwritersHistoryListData.DataBean.SubscribingItemsBean itemBean = (SponsorsUnderwritersHistoryListData.DataBean.SubscribingItemsBean) item;
                // Formats as name(code), e.g. name A with code 01234 gives A(01234); a null part
                // prints as null.
                helper.m(R.id.subscribing_header_title, (String.format("%s(%s)", itemBean.getStockName(),itemBean.getStockCode())));
                helper.m(R.id.subscribing_header_content, "正在火热认购中");
                helper.m(R.id.downSideRisk, itemBean.getMaxLeverage());
                // The flag depends only on getMaxLeverage, so an empty leverage passes false.
                helper.i(R.id.downSideRisk, !StringUtil.isEmpty(itemBean.getMaxLeverage()));
            }catch (Exception e){
                // A record of the wrong class fails the cast and is only printed.
                e.printStackTrace();
            }
        }
    }
}
