// Stand-in for BaseRecyclerViewAdapterHelper 2.x: the decompiled name (a.a.e) under which some
// callers use com.chad.library.adapter.base.BaseViewHolder.
package com.chad.library.a.a;

import android.view.View;

public class e_2 extends com.chad.library.adapter.base.BaseViewHolder {
    public e_2(View view) {
        super(view);
    }
}
