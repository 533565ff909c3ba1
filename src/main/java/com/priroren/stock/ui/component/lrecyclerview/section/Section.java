/*
 * Base for one block of rows in SectionedRecyclerViewAdapter. Subclasses supply the item count and
 * create and bind item holders, while this class keeps the layout resource ids, the header and
 * footer switches, visibility and a load state. The state decides what fills the body: the items
 * when LOADED, otherwise a single loading or failed row. Header, footer, loading and failed
 * holders default to EmptyViewHolder, and their bind methods do nothing, so subclasses override
 * only what they show.
 */
package com.priroren.stock.ui.component.lrecyclerview.section;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One section of a {@link SectionedRecyclerViewAdapter}: an optional header, its items (or a
 * loading or failed view, by state) and an optional footer, each from a layout resource.
 */
public abstract class Section {

    public enum State {
        LOADING, LOADED, FAILED
    }

    /**
     * New sections start loaded and visible.
     */
    private State state = State.LOADED;
    boolean visible = true;
    boolean hasHeader = false;
    boolean hasFooter = false;

    /**
     * Left null by the no-argument constructor; for a null or 0 id the adapter uses a bare View
     * instead of inflating.
     */
    Integer headerResourceId;
    Integer footerResourceId;
    int itemResourceId;
    Integer loadingResourceId;
    Integer failedResourceId;

    public Section() {
    }

    /** A section with a header, a footer and its items. */
    public Section(int headerResourceId, int footerResourceId, int itemResourceId) {
        // Passes 0 for the loading and failed layouts.
        this(headerResourceId, footerResourceId, itemResourceId, 0, 0);
    }

    /** A section with a header and its items. */
    public Section(int headerResourceId, int itemResourceId, int loadingResourceId, int failedResourceId) {
        // A footer id of 0 turns the footer off.
        this(headerResourceId, 0, itemResourceId, loadingResourceId, failedResourceId);
    }

    public Section(int headerResourceId, int footerResourceId, int itemResourceId, int loadingResourceId,
                   int failedResourceId) {
        this.headerResourceId = headerResourceId;
        this.footerResourceId = footerResourceId;
        this.itemResourceId = itemResourceId;
        this.loadingResourceId = loadingResourceId;
        this.failedResourceId = failedResourceId;
        // A resource id of 0 means that part is absent.
        this.hasHeader = headerResourceId != 0;
        this.hasFooter = footerResourceId != 0;
    }

    public final void setState(State state) {
        this.state = state;
    }

    public final State getState() {
        return state;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final boolean hasHeader() {
        return hasHeader;
    }

    public final void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public final boolean hasFooter() {
        return hasFooter;
    }

    public final void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    public final Integer getHeaderResourceId() {
        return headerResourceId;
    }

    public final Integer getFooterResourceId() {
        return footerResourceId;
    }

    public final int getItemResourceId() {
        return itemResourceId;
    }

    public final Integer getLoadingResourceId() {
        return loadingResourceId;
    }

    public final Integer getFailedResourceId() {
        return failedResourceId;
    }

    /** Rows the section takes: header and footer, plus the items, or one row while loading or failed. */
    public final int getSectionItemsTotal() {
        // Example: a section with a header, a footer and 4 items gives 6 when loaded and 3 while
        // loading or failed.
        int contentItemsTotal = state == State.LOADED ? getContentItemsTotal() : 1;
        return contentItemsTotal + (hasHeader ? 1 : 0) + (hasFooter ? 1 : 0);
    }

    /**
     * Asked only while the state is LOADED.
     */
    public abstract int getContentItemsTotal();

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new SectionedRecyclerViewAdapter.EmptyViewHolder(view);
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new SectionedRecyclerViewAdapter.EmptyViewHolder(view);
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
    }

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /**
     * The position counts items only, starting at 0 after any header.
     */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getLoadingViewHolder(View view) {
        return new SectionedRecyclerViewAdapter.EmptyViewHolder(view);
    }

    public void onBindLoadingViewHolder(RecyclerView.ViewHolder holder) {
    }

    public RecyclerView.ViewHolder getFailedViewHolder(View view) {
        return new SectionedRecyclerViewAdapter.EmptyViewHolder(view);
    }

    public void onBindFailedViewHolder(RecyclerView.ViewHolder holder) {
    }
}
