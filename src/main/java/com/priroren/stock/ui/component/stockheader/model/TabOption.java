package com.priroren.stock.ui.component.stockheader.model;

// SKELETON
public class TabOption {
}
