// Stand-in for BaseRecyclerViewAdapterHelper 2.x: com.chad.library.adapter.base.BaseMultiItemQuickAdapter
// under the decompiled package name (a.a) that some callers import; it binds through w like b_2.
package com.chad.library.a.a;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends b_2<T, K> {

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }
}
