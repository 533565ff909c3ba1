/*
 * Holds a label paired with a count in two public mutable fields.
 */
package com.priroren.stock.ui.component.dialog.label;

/**
 * 数量+标签
 */
public class LabelCount {
    public String label; //标签
    public int count; //数量

    public LabelCount(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
