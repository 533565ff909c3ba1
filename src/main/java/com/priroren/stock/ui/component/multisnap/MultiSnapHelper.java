package com.priroren.stock.ui.component.multisnap;

/**
 * The scroll linking of two lists and a horizontal scroller (see
 * {@link RecyclerViewSyncHelper#linkScroll}), under the name some screens use.
 */
public class MultiSnapHelper extends RecyclerViewSyncHelper {
}
