package com.priroren.stock.activity.pager;

import android.os.Bundle;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.fragment.all.USNewsHomeFragment;

/**
 * The full news list of a US stock, opened from the news preview's "more" row with the stock's
 * inner code: a screen that holds {@link USNewsHomeFragment} in its paged mode (newsType 1).
 */
public class USNewsHomeActivity extends SystemBasicSubActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String innerCode = initRequest == null ? null : initRequest.getInnerCode();
        String stockMarket = initRequest == null ? null : initRequest.getStockMark();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentConainer, USNewsHomeFragment.newInstance(1, innerCode, stockMarket))
                .commitAllowingStateLoss();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.pager_fragment_host);
    }

    @Override
    public void netChanged(boolean isConnect) {
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void updateViewData(int requestId, String result) {
    }
}
