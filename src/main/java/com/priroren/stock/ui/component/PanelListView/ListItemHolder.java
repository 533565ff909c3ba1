package com.priroren.stock.ui.component.PanelListView;

// SKELETON
public class ListItemHolder {
}
