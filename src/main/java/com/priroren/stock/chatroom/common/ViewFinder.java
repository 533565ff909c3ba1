/*
 * Looks up views under one root by id and keeps each result in a SparseArray, so a later lookup of
 * the same id skips the tree search.
 */
package com.priroren.stock.chatroom.common;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Finds views under one root by id, each once.
 */
public class ViewFinder {

    private final View root;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewFinder(View root) {
        this.root = root;
    }

    public View findView(int id) {
        View view = views.get(id);
        // A missing id stores null, and get returns null again, so that id is searched on every
        // call.
        if (view == null) {
            view = root.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public View find(int id) {
        return findView(id);
    }

    public TextView findTextView(int id) {
        return (TextView) findView(id);
    }
}
