package com.priroren.stock.activity.pager;

import android.os.Bundle;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.fragment.all.UsNewStockListFragment;

/**
 * The US new-listing calendar opened from the US market page (美股新股): a screen that holds
 * {@link UsNewStockListFragment}, shown to the user, which loads and shows the listings itself.
 */
public class USStockCalendarListActivity extends SystemBasicSubActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleNameView.setText("美股新股");
        UsNewStockListFragment list = UsNewStockListFragment.newInstance();
        // a LazyLoadFragment asks for its list once it is shown to the user, as a pager's page is
        list.setUserVisibleHint(true);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentConainer, list)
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
