package com.priroren.stock.ui.component.calendar;

// SKELETON
public class CustomDate {
}
