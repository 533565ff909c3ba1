package com.priroren.stock.ui.component;

import com.priroren.stock.R;

/**
 * Supplies the layout and view ids for sheet list items: a cancel item, a confirm item, and a
 * separator line.
 */
public class ListItemLayoutProvider extends com.chad.library.a.a.i.a {

    @Override
    public int b() {
        return 2131494401;
    }

    @Override
    protected int c() {
        return R.id.tv_cancel_item_sheet_list;
    }

    @Override
    protected int d() {
        return R.id.tv_confirm_item_sheet_list;
    }

    @Override
    protected int f() {
        return R.id.line_item_sheet_list;
    }
}
