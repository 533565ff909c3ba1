/*
 * Supplies the load-more footer for the adapter library's LoadMoreView: the loadmore_item layout
 * and the ids of its loading, load-failed and load-end views.
 */
package com.priroren.stock.ui.component;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.priroren.stock.R;

public class ListItemLayoutProvider extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.loadmore_item;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.tv_cancel_item_sheet_list;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.tv_confirm_item_sheet_list;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.line_item_sheet_list;
    }
}
