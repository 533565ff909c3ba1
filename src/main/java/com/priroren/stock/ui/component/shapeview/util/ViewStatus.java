/*
 * Two states, labelled expanding and done in the inline comments.
 */
package com.priroren.stock.ui.component.shapeview.util;

public enum ViewStatus {
    EXPAND_STATUS,   //展开
    DONE_STATUS      //完毕
}
