// Stand-in for BaseRecyclerViewAdapterHelper 2.x: com.chad.library.adapter.base.entity.IExpandable
// (an item with sub-items that the adapter can expand into its list and collapse again).
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** The item's depth: 0 for top-level items. */
    int getLevel();
}
