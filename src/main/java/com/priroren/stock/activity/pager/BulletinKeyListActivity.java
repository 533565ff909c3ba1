/*
 * Hosts BulletinKeyListFragment for the stock whose inner code and stock code come from
 * initRequest. Replies that reach updateViewData are posted again on the default EventBus as a
 * CodeNameHolder, with the same id and text.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.fragment.all.BulletinKeyListFragment;
import com.priroren.stock.holder.CodeNameHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 大事提醒列表
 */
public class BulletinKeyListActivity extends SystemBasicSubActivity {
    TextView titleView;
    FrameLayout fragmentContainer;
    BulletinKeyListFragment listFragment;

    String innerCode;
    String stockCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both codes are passed to the fragment's newInstance, which gets them before it is
        // attached.
        innerCode = initRequest.getInnerCode();
        stockCode = initRequest.getStockCode();
        this.titleNameView.setText("大事提醒");
        titleView = findViewById(R.id.titleView);
        fragmentContainer = findViewById(R.id.fragmentConainer);
        listFragment = BulletinKeyListFragment.newInstance(innerCode, stockCode);
        titleView.setText("大事提醒");
        // replace puts the fragment in the container. addToBackStack(null) lets a back-stack pop
        // take it out again. commitAllowingStateLoss commits even after the state has been saved,
        // at the cost of losing the transaction if the activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentConainer, listFragment)
                .addToBackStack(null).commitAllowingStateLoss();

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.bulletinkey_list_layout);
    }

    @Override
    public void netChanged(boolean isConnect) {

    }

    @Override
    protected void refreshData() {
    }

    @Override
    public void updateViewData(int caseID, String result) {
        super.updateViewData(caseID, result);
        // Posts after the base class has handled the reply. Any subscriber for CodeNameHolder
        // receives the id and the unparsed text.
        EventBus.getDefault().post(new CodeNameHolder(caseID, result));
    }
}
