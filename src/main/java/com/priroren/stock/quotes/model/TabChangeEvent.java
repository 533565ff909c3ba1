/*
 * Carries a tab position and an optional child position. The one-argument constructor leaves
 * childPostion at -1, which marks that no child position was given.
 */
package com.priroren.stock.quotes.model;

public class TabChangeEvent {
    private int position;
    private int childPostion = -1;

    public TabChangeEvent(int position) {
        this.position = position;
    }

    public int getChildPostion() {
        return childPostion;
    }

    public int getPosition() {
        return position;
    }

    public void setChildPostion(int childPostion) {
        this.childPostion = childPostion;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public TabChangeEvent(int position, int childPostion) {
        this.position = position;
        this.childPostion = childPostion;
    }
}
