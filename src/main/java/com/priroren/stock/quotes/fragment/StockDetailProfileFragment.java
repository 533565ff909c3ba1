/*
 * Shows the stock profile page from a fixed layout; view setup, data requests and updates are all
 * empty, so the page shows only what its layout contains.
 */
package com.priroren.stock.quotes.fragment;

import android.view.View;

import com.priroren.stock.R;
import com.priroren.stock.fragment.basic.BaseFragment;

/**
 * 概况页面
 */

public class StockDetailProfileFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_detail_of_profile;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public void requestData() {
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }
    @Override
    public void updateViewData(int whatChanged, String market, String stockCode) {

    }

}
