/*
 * Turns visibility-hint changes into callbacks: becoming visible sets userVisible and runs
 * lazyLoad, which calls the subclass's loadData, while becoming hidden clears the flag and calls
 * onInvisible.
 */
package com.priroren.stock.fragment.basic;

/**
 * Fragment懒加载基类
 */

public abstract class BaseLazyFragment extends SystemBasicListFragment {

    public boolean userVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            userVisible = true;
            lazyLoad();
        } else {
            userVisible = false;
            onInvisible();
        }
    }

    protected void onInvisible() {

    }

    protected void lazyLoad(){
        loadData();
    }

    protected abstract void loadData();
}
