/*
 * Opens the condition-order form in update mode for an existing order. launch puts the order's
 * buy/sell type, market, codes and condition ID into the intent, and onCreate reads them back.
 * initData then turns the buy/sell type into an int and hands everything to a
 * TradeDetailCommonTJZFragment placed in the container.
 */
package com.priroren.stock.fragment.trade.detail_trade.condition.tjz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.fragment.trade.detail_trade.TradeDetailCommonTJZFragment;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.StatusBarUtil;

/**
 * 修改条件单的页面
 */
public class ConditionTradeUpdateTJZActivity extends SystemBasicSubActivity {
    /**
     * Stays 0 when the buy/sell type matches none of the accepted forms, including when it is
     * null.
     */
    private int bsType = 0;
    private View statusBarView;
    private String buySellType;
    private String stockMarket;
    private String stockCode;
    private String innerCode;
    private String conditionId;
    private TradeDetailCommonTJZFragment detailFragment;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The extra keys here must match the ones onCreate reads.
     */
    public static void launch(Context context, String inBSType, String market, String code, String innerCode,
                              String conditionId) {
        Intent intent = new Intent(context, ConditionTradeUpdateTJZActivity.class);
        intent.putExtra("buySellType", inBSType);
        intent.putExtra("stockMarket", market);
        intent.putExtra("stockCode", code);
        intent.putExtra("innerCode", innerCode);
        intent.putExtra("conditionId", conditionId);
        context.startActivity(intent);
    }

    private void initData() {
        // B or b gives 0, S or s gives 1, and the strings 0 and 1 are parsed directly. For example
        // "s" gives 1, while "X" leaves 0.
        if ("B".equalsIgnoreCase(buySellType)) {
            bsType = 0;
        } else if ("S".equalsIgnoreCase(buySellType)) {
            bsType = 1;
        } else if ("0".equalsIgnoreCase(buySellType) || "1".equalsIgnoreCase(buySellType)) {
            bsType = StringUtil.parseIntSafe(buySellType);
        }
        Bundle args = new Bundle();
        args.putInt("bsType", bsType);
        args.putString("stockMarket", stockMarket);
        args.putString("stockCode", stockCode);
        args.putString("innerCode", innerCode);
        // The condition ID goes under a different key than the one the intent uses, and
        // isUpdateConditionOrder is set to true for the fragment.
        args.putString("updateConditionId", conditionId);
        args.putBoolean("isUpdateConditionOrder", true);
        detailFragment = new TradeDetailCommonTJZFragment();
        detailFragment.setArguments(args);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container_detail_trade, detailFragment);
        // Allowing state loss means the commit does not throw if the activity's state has already
        // been saved.
        transaction.commitAllowingStateLoss();
    }

    private void initView() {
        statusBarView = findViewById(R.id.view_stat);
        titleBackBtn = findViewById(R.id.titlebar_zjlg_back);
        titleBackBtn.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an intent every field stays null and the form gets bsType 0.
        if (getIntent() != null) {
            buySellType = getIntent().getStringExtra("buySellType");
            stockMarket = getIntent().getStringExtra("stockMarket");
            stockCode = getIntent().getStringExtra("stockCode");
            innerCode = getIntent().getStringExtra("innerCode");
            conditionId = getIntent().getStringExtra("conditionId");
        }
        initView();
        initData();
        translatedStatusBar();
        StatusBarUtil.applyStatusBarStyle(this);
        setStatusBarPaddingAndHeightInsertView(statusBarView);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_condition_update_tjz);
    }

    @Override
    protected void refreshData() {
    }

    @Override
    public void netChanged(boolean isHaveNet) {

    }
}
