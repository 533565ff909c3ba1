package com.priroren.stock.common;

import android.view.View;

import java.util.List;

/**
 * The pager over ready-made views ({@link com.priroren.stock.face.BasePagerAdapter}) under the
 * package the quote pages import it from.
 */
public class BasePagerAdapter extends com.priroren.stock.face.BasePagerAdapter {

    public BasePagerAdapter(List<View> pages) {
        super(pages);
    }
}
