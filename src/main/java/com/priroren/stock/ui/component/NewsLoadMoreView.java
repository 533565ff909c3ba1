package com.priroren.stock.ui.component;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.priroren.stock.R;

/**
 * Load-more row of the news lists: loading, failed (tap to retry) and end states of the quick
 * adapter's load-more layout.
 */
public class NewsLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.brvah_quick_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
