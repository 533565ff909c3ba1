/*
 * Opens a sub-screen whose layout holds one fragment container, and on create fills that container
 * with a new HKUSDayTradeFragment.
 */
package com.priroren.stock.fragment.daytrade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.fragment.daytrade.fragment.HKUSDayTradeFragment;

/**
 * 日内交易: the screen ForeignTradeManager.startDayTrade opens; it holds
 * {@link HKUSDayTradeFragment}, which loads and shows the day-trade page itself.
 */
public class MarketDayTradeActivity extends SystemBasicSubActivity {

    /**
     * Starts the screen with an explicit intent and no flags, so the context should be an
     * Activity; from other contexts Android asks for FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MarketDayTradeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleNameView.setText("日内交易");
        // replace puts a new fragment into fragment_container each time onCreate runs, and
        // commitAllowingStateLoss lets the commit go through even after state was saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, HKUSDayTradeFragment.newInstance())
                .commitAllowingStateLoss();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_market_day_trade);
    }

    /**
     * This and the next two hooks are left empty, so this screen does nothing itself on a network
     * change, a refresh request or a data reply.
     */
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
