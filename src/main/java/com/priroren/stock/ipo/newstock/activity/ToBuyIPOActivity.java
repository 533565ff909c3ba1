/*
 * Shows a single-stock subscription screen: it takes market, symbol and stock name from the
 * launching intent and shows them in one of two fragments chosen by the session type. start
 * launches the screen only after a login or account check passes. onCreate reads the extras, binds
 * the title bar with the stock name, locks the broker selector, and then calls showTjzFragment
 * when UserSession.getSessionFlag() is 1, or showIpoFragment otherwise.
 */
package com.priroren.stock.ipo.newstock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.quick_trade.CheckedBrokerInfoView;
import com.priroren.stock.ipo.newstock.fragment.to_buy_ipo.ToBuyIPOFragment;
import com.priroren.stock.ipo.newstock.fragment.to_buy_ipo.ToBuyIPOTJZFragment;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.StatusBarUtil;

public class ToBuyIPOActivity extends SystemBasicSubActivity {

    private TextView tv_title;
    private ImageView iv_back;
    private CheckedBrokerInfoView brokerInfoView;

    private String market;
    private String symbol;
    private String stockName;

    @Override
    protected void setLayout() {
        setContentView(R.layout.new_stock_to_buy_ipo);

    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void netChanged(boolean netWork) {

    }

    private void onBackClick(View v) {
        finish();
    }

    private void showIpoFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment ipoFlag = fragmentManager.findFragmentById(R.id.flt_content);
        // Replaces the content only when the container is empty or holds a fragment with a
        // different tag. A fragment already shown under "yingLu", for example one restored after
        // recreation, is kept instead of being stacked again.
        if (null == ipoFlag || !"yingLu".equals(ipoFlag.getTag())) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.flt_content, ToBuyIPOFragment.newInstance(market, symbol, stockName), "yingLu");
            // Commits even if the activity state has already been saved, at the cost of losing
            // this change if the state is restored.
            transaction.commitAllowingStateLoss();
        }
    }
    private void showTjzFragment(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment ipoFlag = fragmentManager.findFragmentById(R.id.flt_content);
        // Same guard as showIpoFragment, but compared against the tag used by the replace call
        // below, so the two fragments never match each other's tags.
        if (null == ipoFlag || !"".equals(ipoFlag.getTag())) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.flt_content, ToBuyIPOTJZFragment.newInstance(market, symbol, stockName), "");
            transaction.commitAllowingStateLoss();
        }
    }

    public static void start(Context context, String market, String symbol, String stockName) {
        // The activity is started when openFirstPreIfLoggedOut returns false, or when the fund
        // account ID is longer than two characters. The ID is checked only if that call returns
        // true. If neither holds, nothing is started.
        if(!UserSession.openFirstPreIfLoggedOut(context) || StockUtils.getFundAccountId2().length()>2){
            Intent intent = new Intent(context, ToBuyIPOActivity.class);
            intent.putExtra("market", market);
            intent.putExtra("symbol", symbol);
            intent.putExtra("stockName", stockName);
            context.startActivity(intent);
        }

    }

    private void applyImmersive() {
        StatusBarUtil.setImmersive(this);
        StatusBarUtil.setStatusBarPlaceholder(findViewById(R.id.view_status_place_holder), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class sees it during creation. The views are then
        // looked up by hand below.
        findViews = false;
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            market = getIntent().getStringExtra("market");
            symbol = getIntent().getStringExtra("symbol");
            stockName = getIntent().getStringExtra("stockName");
        }
        applyImmersive();
        tv_title = findViewById(R.id.tv_title);
        // The title shows the stock name from the intent. It stays unset in text if the extra was
        // absent.
        tv_title.setText(stockName);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(v -> onBackClick(v));
        brokerInfoView = findViewById(R.id.cbiv_broker);
        // The broker cannot be switched on this screen, unlike on the record screens.
        brokerInfoView.setIsCanChangeBroker(false);
        if(UserSession.getSessionFlag()==1) {
            showTjzFragment();
        }else {
            showIpoFragment();
        }
    }


}
