package com.priroren.stock.live.fragment.contract;

/**
 * Loads the viewpoint articles of a live room's special column.
 */
public interface ViewPointView {

    void setSpecialColumnId(int specialColumnId);

    /** Loads the first page, or (append) the page after the last one loaded. */
    void refresh(int pageIndex, boolean append);
}
