/*
 * Binds a list of key-value items to a RecyclerView through a BuyBackKeyValueAdapter created once
 * in the constructor, and later lists replace the stored one and are passed to that same adapter
 * through R0.
 */
package com.priroren.stock.quotes.brief_intro.buy_back.helper;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.data.entity.KeyValueItemData;
import com.priroren.stock.quotes.buyback.adapter.BuyBackKeyValueAdapter;

import java.util.List;

public class BuyBackListHelper {
    private RecyclerView recyclerView;
    private List<KeyValueItemData> dataList;
    private BuyBackKeyValueAdapter adapter;

    public BuyBackListHelper(RecyclerView recyclerView, List<KeyValueItemData> datas) {
        this.recyclerView = recyclerView;
        this.dataList = datas;
        adapter = new BuyBackKeyValueAdapter(this.dataList);
        this.recyclerView.setAdapter(adapter);
    }

    public void updateData(List<KeyValueItemData> dataList) {
        this.dataList = dataList;
        if (adapter!=null) {
            // The adapter already attached to the RecyclerView is reused, so no new adapter is
            // set.
            adapter.R0(dataList);
        }
    }
}
