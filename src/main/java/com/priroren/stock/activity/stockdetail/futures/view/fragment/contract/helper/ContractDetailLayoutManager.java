/*
 * A LinearLayoutManager whose canScrollVertically always returns false, so its RecyclerView never
 * scrolls vertically by itself.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.helper;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ContractDetailLayoutManager extends LinearLayoutManager {
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    protected ContractDetailLayoutManager() {
        super(null);
    }
}
