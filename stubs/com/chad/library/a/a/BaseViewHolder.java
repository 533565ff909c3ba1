// Stand-in for BaseRecyclerViewAdapterHelper 2.x: com.chad.library.adapter.base.BaseViewHolder under
// the decompiled package name (a.a) that some callers import.
package com.chad.library.a.a;

import android.view.View;

public class BaseViewHolder extends e_2 {
    public BaseViewHolder(View view) {
        super(view);
    }
}
