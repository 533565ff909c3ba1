/*
 * Base for dynamic list fragments: it reads the "type" argument into contentType once the view
 * exists and gives empty defaults for the lazy-load and no-data hooks that subclasses override.
 */
package com.priroren.stock.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.priroren.stock.fragment.basic.BaseLazyLoadRecyclerListFragment;

/**
 * 动态基类
 */

public abstract class DynamicBaseFragment extends BaseLazyLoadRecyclerListFragment {
   
   
    
    protected int pageIndex = -1;
    protected int contentType = 0;
    
    
    
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getInt gives 0 when "type" is absent, which matches the field's default.
            contentType = args.getInt("type");
        }
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // With the default getExtraCount of 0, every visibility change calls onNoData; subclasses
        // override both to react to an empty list.
        if (getExtraCount() <= 0) {
            onNoData();
        }
    }

    @Override
    public void onFirstVisible() {
    }

    protected void onScrollToItem(int firstVisibleItem) {
    }

    protected void lazyLoadData() {
    }
    
    /**
     * Loads the first page; subclasses that load in pages override it.
     */
    public void loadData() {
    }

    public int getExtraCount() {
        return 0;
    }
    
    
    public void onNoData() {
        
        
    }
}
