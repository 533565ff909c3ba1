/*
 * Lists ETF option values and marks one row as selected. On each bind, the adapter passes whether
 * the row's adapter position equals selectedIndex, which starts at 0.
 */
package com.priroren.stock.quotes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.USHotETFDetailData;

public class EtfOptionAdapter extends BaseQuickAdapter<USHotETFDetailData.OptionlistBean.ListsBean, BaseViewHolder> {
    private int selectedIndex = 0;

    public EtfOptionAdapter() {
        super(R.layout.item_etf_options);
    }

    @Override
    protected void convert(BaseViewHolder helper, USHotETFDetailData.OptionlistBean.ListsBean item) {
        helper.setText(R.id.value, item.getValue());
        helper.o(R.id.container, selectedIndex == helper.getAdapterPosition());
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinding every row makes both the old and the new selected row update.
        notifyDataSetChanged();
    }
}
