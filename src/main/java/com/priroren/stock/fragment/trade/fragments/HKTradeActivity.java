/*
 * Shows the Hong Kong and US stock trading screen for one of three account kinds and loads the
 * matching fragment into R.id.fragment. onCreate posts initView 100 ms later. initView works out
 * the trade type from the launch intent, then an optional ActivityRequestContext, then
 * ForeignTradeManager.tradeStatus. It then sets the title and picks the fragment from that one
 * value. applyTitleBarColor repaints the title bar from the skin mode after that setup and again
 * on every resume.
 */
package com.priroren.stock.fragment.trade.fragments;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.fragment.daytrade.fragment.HKUSDayTradeFragment;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.R;

public class HKTradeActivity extends SystemBasicSubActivity {
    /**
     * Account kind: 1 is simulated, 2 is day trade, and any other value is the real account. It is
     * replaced in initView before it is read.
     */
    private int tradeType = 0;
    private NetworkOutageView networkOutageView;
    /**
     * Passed only to HKTradeFragment. It stays 0 unless the request context supplies one.
     */
    private int index = 0;

    @Override
    public void netChanged(boolean isConnect) {
        if (networkOutageView != null)
            networkOutageView.onNetworkChanged(isConnect);
    }

    private void initView() {
        try {
            RelativeLayout basictitleLayout = findViewById(R.id.service_headtitle);
            basictitleLayout.setBackgroundColor(getResources().getColor(R.color.color_blue_main));
            networkOutageView = findViewById(R.id.network_outage_view);
            Intent intent = getIntent();
            // -1 marks the extra as absent, so the request context and the trade status fallback
            // below can fill it in.
            tradeType = intent.getIntExtra("tradeType", -1);
            ActivityRequestContext activityRequestContext = (ActivityRequestContext) intent.getSerializableExtra("initRequest");
            if (activityRequestContext != null) {
                // A context whose user trade type is -1 leaves the intent value and index
                // untouched. Otherwise both come from the context: e.g. type 0 with index 2 opens
                // the real-account fragment at index 2.
                if (activityRequestContext.getUserTradeType() != -1) {
                    tradeType = activityRequestContext.getUserTradeType();
                    index = activityRequestContext.getIndex();
                }
            }

            // If tradeStatus is neither 0 nor 1, tradeType stays -1 and the real-account title
            // and fragment are shown.
            if (tradeType == -1) {

                if (ForeignTradeManager.tradeStatus == 0) {
                    tradeType = 0;
                    titleNameView.setText("港美股实盘账户");
                } else if (ForeignTradeManager.tradeStatus == 1) {
                    tradeType = 1;
                    titleNameView.setText("港美股模拟账户");
                }
            }
            // The title is chosen again from the final tradeType, so it always matches the
            // fragment picked below, whichever path set the value.
            if (tradeType == 2) {
                titleNameView.setText("港美股日内融账户");
            } else {
                titleNameView.setText(tradeType == 1 ? "港美股模拟账户" : "港美股实盘账户");
            }
            titleNameView.setTextColor(ContextCompat.getColor(this, R.color.white));
            ImageView back = findViewById(R.id.titleBackImg);
            RelativeLayout main_title_layout = findViewById(R.id.main_title_layout);
            main_title_layout.setBackgroundResource(R.drawable.transform_home_title_bg);
            back.setImageResource(R.drawable.btn_onclick_close);
            findViewById(R.id.imageView_title_right).setVisibility(View.GONE);

            if (tradeType == 1) {// 模拟交易
                // commitAllowingStateLoss is used because this runs from a delayed post, when the
                // state may already be saved and a plain commit would throw IllegalStateException.
                FragmentTransaction hkUSTradeFragmentStartBuy = getSupportFragmentManager().beginTransaction();
                hkUSTradeFragmentStartBuy.replace(R.id.fragment, HKSimulateTradeFragment.newInstance(true));
                hkUSTradeFragmentStartBuy.commitAllowingStateLoss();
            }else if (tradeType == 2){
                FragmentTransaction hkUSTradeFragmentStartBuy = getSupportFragmentManager().beginTransaction();
                hkUSTradeFragmentStartBuy.replace(R.id.fragment, HKUSDayTradeFragment.newInstance());
                hkUSTradeFragmentStartBuy.commitAllowingStateLoss();
            } else {
                FragmentTransaction hkUSTradeFragmentStartBuy = getSupportFragmentManager().beginTransaction();
                hkUSTradeFragmentStartBuy.replace(R.id.fragment, HKTradeFragment.newInstance(index, true, false));
                hkUSTradeFragmentStartBuy.commitAllowingStateLoss();
            }

        } catch (Resources.NotFoundException e) {
            // Only missing resources are caught here; any other exception leaves this method.
            e.printStackTrace();
        }

    }

    @Override
    protected void updateViewData(int reqCode, String result) {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Called before super.onCreate so the base class sees the flag while it sets up the
        // window.
        setStatusBarTag(false);
        super.onCreate(savedInstanceState);
        translatedStatusBar();
        setStatusBarPaddingAndHeight(mainTitleLayout);
        // View setup waits 100 ms after creation. The destroyed check keeps it from touching the
        // views of an activity finished during that wait.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (HKTradeActivity.this.isDestroyed()) {
                    return;
                }

                initView();
                applyTitleBarColor();

            }
        }, 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repaints on each resume so a skin change made elsewhere shows on return.
        applyTitleBarColor();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_transaction_systemtab);
    }

    private void applyTitleBarColor() {
        if (mainTitleLayout == null) {
            return;
        }
        // SKIN_MODE 0x01 selects the day colour; any other value selects the night colour.
        mainTitleLayout.setBackgroundColor(ContextCompat.getColor(this,
                MyApplicationLike.SKIN_MODE == 0x01 ? R.color.hk_transactions : R.color.hk_transactionsnight));
    }
}
