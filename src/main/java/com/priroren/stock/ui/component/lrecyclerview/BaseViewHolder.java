package com.priroren.stock.ui.component.lrecyclerview;

import android.view.View;

/**
 * The app's view holder: the quick adapter's holder (view cache and setters), usable both by the
 * quick adapters and by plain RecyclerView adapters.
 */
public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
