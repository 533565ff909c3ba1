/*
 * Shows the share-count choices for the TJZ subscription, binding each type-1000 item's title and
 * isSelected flag to the TJZ row layout.
 */
package com.priroren.stock.ipo.newstock.adapter;

import com.priroren.stock.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.ipo.newstock.bean.ToBuyIPODLotsTJZData;

import java.util.List;

/**
 * 新股申购-选择申购股数Adapter
 */
public class ToBuyLotsTjzAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {
    public ToBuyLotsTjzAdapter(List<MultiItemEntity> data) {
        super(data);
        // Only type 1000 is registered, and items of other types are not bound.
        addItemType(1000, R.layout.holder_optional_multi_group_tjz);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 1000:
                // The cast assumes every type-1000 item is a ToBuyIPODLotsTJZData.
                ToBuyIPODLotsTJZData itemData = ((ToBuyIPODLotsTJZData) item);

                helper.m(R.id.title, itemData.title);

                // The flag is passed through in both branches, so rebinding after a change to
                // isSelected is what updates a row.
                if (itemData.isSelected){
                    helper.i(R.id.rl_parent,true);
                }else {
                    helper.i(R.id.rl_parent,false);
                }
                break;
        }
    }
}
