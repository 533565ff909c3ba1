package com.priroren.stock.ui.component.tablayout;

// SKELETON
public class ProfitTextStyler {
}
