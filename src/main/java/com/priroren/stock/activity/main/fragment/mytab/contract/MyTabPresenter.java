package com.priroren.stock.activity.main.fragment.mytab.contract;

/**
 * Model of the "my" tab: the requests the presenter starts; results go back to its MyTabListener.
 */
public interface MyTabPresenter {
    void loadAll();

    void refreshAll();

    void loadMenu();

    void release();
}
