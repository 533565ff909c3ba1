package com.priroren.stock.ui.component.dialog.bottom.bean;

// SKELETON
public class BottomContentBean {
}
