/*
 * Shows the choices for how many shares to subscribe, binding each type-1000 item's title and
 * isSelected flag to a row layout.
 */
package com.priroren.stock.ipo.newstock.adapter;

import com.priroren.stock.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.ipo.newstock.bean.ToBuyIPODLotsData;

import java.util.List;

/**
 * 新股申购-选择申购股数Adapter
 */
public class ToBuyLotsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {
    public ToBuyLotsAdapter(List<MultiItemEntity> data) {
        super(data);
        // Only type 1000 is registered, so other item types get no layout and no binding.
        addItemType(1000, R.layout.holder_optional_multi_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 1000:
                // The cast assumes every type-1000 item is a ToBuyIPODLotsData.
                ToBuyIPODLotsData itemData = (ToBuyIPODLotsData) item;

                helper.m(R.id.title, itemData.title);

                // Both branches pass the flag through, so a row's state changes only when
                // isSelected changes on its item and the adapter rebinds that row.
                if (itemData.isSelected) {
                    helper.i(R.id.rl_parent,true);
                }else {
                    helper.i(R.id.rl_parent,false);
                }
                break;
        }
    }
}
