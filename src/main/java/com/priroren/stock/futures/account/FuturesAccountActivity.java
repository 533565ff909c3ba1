/*
 * Host screen for the futures account: onCreate sets the layout and the status bar style, then
 * places a new FuturesAccountFragment into fragment_container. The base-class data and network
 * callbacks here are left empty.
 */
package com.priroren.stock.futures.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.util.StatusBarUtil;

/**
 * The futures account screen (opened from the trade page's futures account entry): it hosts
 * {@link FuturesAccountFragment}.
 */
public class FuturesAccountActivity extends SystemBasicActivity {

    @Override
    protected void updateViewData(int reqCode, String result) {

    }

    @Override
    public void netChanged(boolean isConnect) {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FuturesAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.futures_account_activity);
        StatusBarUtil.setupStatusBar(this);

        // Runs only on a fresh start. After recreation the fragment manager restores the earlier
        // fragment, and adding another here would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, FuturesAccountFragment.newInstance());
            transaction.commit();
        }
    }
}
