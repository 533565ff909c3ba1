package com.priroren.stock.ui.component.dialog.bottom.bean;

/**
 * One option of the bottom content dialog: its name, the value it stands for, and whether it is
 * selected.
 */
public class BottomContentBean {

    private String name;
    private Object tag;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
