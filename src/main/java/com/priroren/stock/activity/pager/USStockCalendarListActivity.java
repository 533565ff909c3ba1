package com.priroren.stock.activity.pager;

import android.os.Bundle;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.fragment.all.UsNewStockListFragment;

/**
 * The US new-listing calendar opened from the US market page: a screen that holds
 * {@link UsNewStockListFragment}, which loads and shows the upcoming listings itself.
 */
public class USStockCalendarListActivity extends SystemBasicSubActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentConainer, UsNewStockListFragment.newInstance())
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
