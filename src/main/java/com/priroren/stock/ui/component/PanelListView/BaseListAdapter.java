package com.priroren.stock.ui.component.PanelListView;

// SKELETON
public class BaseListAdapter extends android.widget.BaseAdapter {
}
