package com.priroren.stock.activity.main.fragment.chance.contract;

/**
 * Presenter of the chance page: the loads its view starts.
 */
public interface ChanceLoadListener {
    void onStart();

    void loadMore(int adListId);

    void loadData(int page);
}
