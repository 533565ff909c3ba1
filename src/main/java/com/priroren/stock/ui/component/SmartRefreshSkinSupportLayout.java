package com.priroren.stock.ui.component;

// SKELETON
public class SmartRefreshSkinSupportLayout extends com.scwang.smartrefresh.layout.SmartRefreshLayout {
    public SmartRefreshSkinSupportLayout(android.content.Context context) {
        super(context);
    }

    public SmartRefreshSkinSupportLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
