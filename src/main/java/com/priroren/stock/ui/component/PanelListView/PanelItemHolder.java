/*
 * Holds one row view for the panel tables and remembers each child found by id, so rebinding a
 * recycled row does not search its tree again; every setter returns the holder so calls can be
 * chained.
 */
package com.priroren.stock.ui.component.PanelListView;

import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Row holder of the stock tables: finds the row's views by id once and sets their texts.
 */
public class PanelItemHolder {

    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public PanelItemHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * The result is cast unchecked to the caller's type, so a wrong type throws ClassCastException
     * at the assignment; an id absent from the row caches null, and a cached null counts as a
     * miss, so the tree is searched again.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public PanelItemHolder setText(int id, CharSequence text) {
        TextView tv = getView(id);
        if (tv != null) {
            tv.setText(text);
        }
        return this;
    }

    public PanelItemHolder setSpannedText(int id, CharSequence text) {
        return setText(id, text);
    }

    public PanelItemHolder setTextColor(int id, int color) {
        TextView tv = getView(id);
        if (tv != null) {
            tv.setTextColor(color);
        }
        return this;
    }

    /** Text size in sp. */
    public PanelItemHolder setTextSize(int id, float sizeSp) {
        TextView tv = getView(id);
        if (tv != null) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
        return this;
    }

    /** Text size in sp of the highlighted (name) text. */
    public PanelItemHolder setHighlightText(int id, float sizeSp) {
        return setTextSize(id, sizeSp);
    }
}
