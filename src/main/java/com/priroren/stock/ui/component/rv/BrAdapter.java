package com.priroren.stock.ui.component.rv;

// SKELETON
public class BrAdapter<T> {
}
