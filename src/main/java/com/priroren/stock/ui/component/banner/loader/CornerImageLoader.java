package com.priroren.stock.ui.component.banner.loader;

// SKELETON
public class CornerImageLoader {
}
