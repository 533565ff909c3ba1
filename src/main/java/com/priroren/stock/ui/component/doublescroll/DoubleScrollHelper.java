package com.priroren.stock.ui.component.doublescroll;

// SKELETON
public class DoubleScrollHelper {
}
