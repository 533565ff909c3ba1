/*
 * Opens as a full-screen page whose layout is a common container, and on creation puts a new
 * ConditionTradeRecordHistoryTJZFragment into it.
 */
package com.priroren.stock.fragment.trade.detail_trade.condition.tjz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.util.StatusBarUtil;

/**
 * 历史条件单（淘金）
 */

public class ConditionTradeHistoryTJZActivity extends SystemBasicSubActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ConditionTradeHistoryTJZActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
         setContentView(R.layout.activity_common_container);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        translatedStatusBar();
        StatusBarUtil.applyStatusBarStyle(this);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace leaves one fragment in the container, even when the activity is recreated with a
        // restored fragment.
        transaction.replace(R.id.container, ConditionTradeRecordHistoryTJZFragment.newInstance());
        // Unlike commit, this does not throw if state is already saved, but then the change may be
        // lost.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Network changes and refresh requests are ignored here.
     */
    @Override
    public void netChanged(boolean isConnected) {

    }

    @Override
    protected void refreshData() {

    }
}
