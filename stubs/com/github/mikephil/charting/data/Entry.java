// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry (not served by the
// registry): one point of a data set (x, y, an optional payload and icon).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {

    private float x;
    private float y;
    private Object data;
    private Drawable icon;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }

    public Drawable getIcon() {
        return icon;
    }

    /** An icon drawn at the point (where the data set draws icons); null removes it. */
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    /** getData, under the short name some callers use. */
    public Object i() {
        return getData();
    }
}
