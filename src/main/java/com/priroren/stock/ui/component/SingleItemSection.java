/*
 * A Section that always reports exactly one content item. Its holder wraps the given view and its
 * bind step does nothing, so the view is shown as inflated.
 */
package com.priroren.stock.ui.component;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.ui.component.lrecyclerview.section.Section;

public class SingleItemSection extends Section {

    public SingleItemSection(int headerId, int footerId, int contentId) {
        super(headerId, footerId, contentId);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(final View view) {
        // ViewHolder is abstract, so it needs this empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {}

    @Override
    public int getContentItemsTotal() {
        return 1;
    }
}
