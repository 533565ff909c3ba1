package com.priroren.stock.ui.component.stickyitemdecoration;

// SKELETON
public class StickyItemDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
}
