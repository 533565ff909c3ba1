/*
 * Shows the user's stock alerts by placing a new UserAlertListFragment in the container of a
 * shared host layout and setting the title. The activity sends no requests of its own, so its
 * network, refresh and reply hooks stay empty.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.fragment.all.UserAlertListFragment;

/**
 * The user's stock alert list: a screen that holds {@link UserAlertListFragment}, which loads,
 * shows and edits the alerts itself.
 */
public class UserAlertListActivity extends SystemBasicSubActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.titleNameView.setText("智能预警");
        // Replace swaps out any fragment already in the container, so a recreated activity still
        // shows one list; committing with state loss allowed keeps the transaction from throwing
        // after the state was saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentConainer, UserAlertListFragment.newInstance())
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
