// Stand-in for BaseRecyclerViewAdapterHelper 2.x: the decompiled name (entity.c) under which some
// callers use com.chad.library.adapter.base.entity.MultiItemEntity.
package com.chad.library.adapter.base.entity;

public interface c_2 extends MultiItemEntity {
}
