/*
 * Hosts one MyWatchFragment in the activity_watch_live layout and passes every updateViewData
 * callback on to it after the base class has handled it.
 */
package com.priroren.stock.chatroom.ui.my_courses;

import android.os.Bundle;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;

/**
 * 我的直播
 */
public class MyWatchLiveActivity extends SystemBasicSubActivity {

    private MyWatchFragment myWatchFragment;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_watch_live);
    }

    @Override
    protected void updateViewData(int tag, String jsonData) {
        super.updateViewData(tag, jsonData);
        // The field is assigned only after super.onCreate returns, so a callback that arrives
        // before then is skipped here.
        if (myWatchFragment != null) {
            myWatchFragment.updateViewData(tag, jsonData);
        }
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void netChanged(boolean isNetConnected) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myWatchFragment = new MyWatchFragment();
        // replace swaps out whatever is already in root_layout, and commit applies the change
        // asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.root_layout, myWatchFragment).commit();
    }
}
