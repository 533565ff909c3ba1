/*
 * Hosts HKTradeFragment, created with index 0 and flags false and true, in
 * R.id.fragment_container, and closes itself on resume when the session flag reads 1.
 */
package com.priroren.stock.fragment.trade.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.service.SystemUiService;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.util.StatusBarUtil;

import com.priroren.stock.di.ServiceLocator;

public class StockAccountActivity extends SystemBasicActivity {

    private SystemUiService systemUiService = ServiceLocator.getService(SystemUiService.class);

    @Override
    protected void updateViewData(int reqCode, String result) {

    }

    @Override
    public void netChanged(boolean isConnect) {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context,StockAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frost_money);
        StatusBarUtil.setupStatusBar(this);

        // Adds the fragment only on a fresh start: after recreation the fragment manager restores
        // it, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction hkUSTradeFragmentStartBuy = getSupportFragmentManager().beginTransaction();
            hkUSTradeFragmentStartBuy.add(R.id.fragment_container, HKTradeFragment.newInstance(0,false,true));
            hkUSTradeFragmentStartBuy.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        systemUiService.setStatusBarTextMode(SystemUiService.StatusBarTextMode.Dark, this);
        // Session flag 1 finishes the screen each time it comes to the foreground, after the
        // status bar text has been set dark.
        if(UserSession.getSessionFlag() == 1){
            finish();
        }
    }
}
