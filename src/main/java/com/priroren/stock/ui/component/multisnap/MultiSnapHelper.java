package com.priroren.stock.ui.component.multisnap;

// SKELETON
public class MultiSnapHelper {
}
