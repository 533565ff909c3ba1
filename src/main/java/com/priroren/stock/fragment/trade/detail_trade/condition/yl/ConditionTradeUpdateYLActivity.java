/*
 * Hosts the order form in edit mode for an existing condition order. start packs the buy/sell
 * type, market, code, inner code and condition id into extras, and onCreate reads them back.
 * initView wires the back button and finds the status bar view. initData turns the buy/sell text
 * into bsType and passes everything to a new TradeDetailCommonFragment, with
 * isUpdateConditionOrder set to true.
 */
package com.priroren.stock.fragment.trade.detail_trade.condition.yl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.fragment.trade.detail_trade.TradeDetailCommonFragment;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.StatusBarUtil;

/**
 * 修改条件单
 */

public class ConditionTradeUpdateYLActivity extends SystemBasicSubActivity {


    private View statusBarView;
    private TradeDetailCommonFragment fragment;

    /**
     * Each of these is null when the matching extra is missing. All of them are passed unchanged
     * into the fragment's arguments.
     */
    private String buySellType, stockMarket, stockCode, innerCode;
    // 条件单id
    private String conditionId;
    // 买卖类型
    private int bsType = 0;


    @Override
    protected void setLayout() {

        setContentView(R.layout.activity_trade_condition_update_yl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (null != getIntent()) {

            buySellType = getIntent().getStringExtra("buySellType");
            stockMarket = getIntent().getStringExtra("stockMarket");
            stockCode = getIntent().getStringExtra("stockCode");
            innerCode = getIntent().getStringExtra("innerCode");
            conditionId = getIntent().getStringExtra("conditionId");
        }

        // initView has to run before setStatusBarPaddingAndHeightInsertView, which needs the
        // statusBarView that initView looks up.
        initView();
        initData();

        translatedStatusBar();
        StatusBarUtil.applyStatusBarStyle(this);
        setStatusBarPaddingAndHeightInsertView(statusBarView);
    }

    @Override
    protected void refreshData() {

    }

    /**
     * These extra keys must match the ones onCreate reads back.
     */
    public static void start(Context context, String buySellType, String stockMarket, String stockCode, String innerCode,
                               String conditionId) {
        Intent intent = new Intent(context, ConditionTradeUpdateYLActivity.class);
        intent.putExtra("buySellType",buySellType);
        intent.putExtra("stockMarket",stockMarket);
        intent.putExtra("stockCode",stockCode);
        intent.putExtra("innerCode",innerCode);
        intent.putExtra("conditionId",conditionId);

        context.startActivity(intent);
    }

    private void initData() {

        // "B" or "b" gives 0 and "S" or "s" gives 1, while "0" and "1" are parsed to the same
        // numbers. Anything else, including null, keeps the default 0, so "s" becomes 1 but "X"
        // stays 0.
        if ("B".equalsIgnoreCase(buySellType)) {

            //买入
            bsType= 0;
        } else if ("S".equalsIgnoreCase(buySellType)) {
            //卖出
            bsType = 1;
        } else if ("0".equalsIgnoreCase(buySellType) || "1".equalsIgnoreCase(buySellType)) {
            bsType = StringUtil.parseIntSafe(buySellType);
        }

        Bundle bundle = new Bundle();
        bundle.putInt("bsType", bsType);
        bundle.putString("stockMarket", stockMarket);
        bundle.putString("stockCode", stockCode);
        bundle.putString("innerCode", innerCode);
        // 条件单id
        bundle.putString("updateConditionId", conditionId);
        // The order to edit goes in as updateConditionId alongside this flag, so the fragment
        // receives both the edit mode and the target order.
        bundle.putBoolean("isUpdateConditionOrder", true);
        // 下单
        fragment = new TradeDetailCommonFragment();
        fragment.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The form fragment fills tradeContainer. commitAllowingStateLoss lets the commit go
        // through even if the activity's state is already saved.
        transaction.replace(R.id.tradeContainer, fragment);
        transaction.commitAllowingStateLoss();
    }

    private void initView() {

        statusBarView = findViewById(R.id.substatusbar);
        titleBackBtn = (RelativeLayout) findViewById(R.id.lay_title_back);
        // 返回
        titleBackBtn.setOnClickListener(v -> onBackClick(v));
    }

    /**
     * Closes only this screen and returns to whatever opened it.
     */
    private void onBackClick(View v) {

        finish();
    }

    @Override
    public void netChanged(boolean isConnected) {

    }
}
