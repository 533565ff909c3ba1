/*
 * Hosts a single Hong Kong and US stock trading fragment, chosen by an account type. The type
 * comes from intent extras or, failing that, from OrderManager.accountMode. Views are set up 100
 * ms after onCreate through a delayed post on the decor view. That setup sets the title, restyles
 * the title bar and replaces the container with the simulated, day-trade or real-account fragment.
 * The skin background is applied on each resume and again after setup, and network changes are
 * passed to the outage banner once it exists.
 */
package com.priroren.stock.fragment.trade;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.fragment.daytrade.fragment.HKUSDayTradeFragment;
import com.priroren.stock.ui.component.NetworkOutageView;

public class HKTradeActivity extends SystemBasicSubActivity {

    /**
     * 港美股账户类型:0：实盘;1:模拟;2:日内融
     **/
    private int tradeType;

    /* 断网提示 */
    private NetworkOutageView networkOutageView;
    /**
     * Set only from the initRequest extra. It is passed only to HKTradeFragment in the
     * real-account case.
     */
    private int initialIndex = 0;

    @Override
    protected void setLayout() {
        this.setContentView(R.layout.activity_hktrade);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Can run before the delayed initViews, so the color is applied again once the views are
        // set up.
        updateTitleBackground();
    }

    private void updateTitleBackground() {
        if (mainTitleLayout != null) {
            // SKIN_MODE 1 picks the night color; any other value picks the skin color.
            int resId = MyApplication.SKIN_MODE == 1 ? R.color.C777777_night : R.color.C777777_skin;
            mainTitleLayout.setBackgroundColor(ContextCompat.getColor(this, resId));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the flag is already in place while the base class's
        // onCreate runs.
        this.setStatusBarTag(false);
        super.onCreate(savedInstanceState);
        this.translatedStatusBar();
        this.setStatusBarPaddingAndHeight(mainTitleLayout);

        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Guards against the activity being destroyed during the 100 ms delay, which would
                // leave views and fragment transactions to a dead activity.
                if (HKTradeActivity.this.isDestroyed())
                    return;
                initViews();
                // Runs after initViews, so the skin color is the last background applied to
                // mainTitleLayout.
                updateTitleBackground();
            }
        }, 100L);
    }

    /**
     * 初始化
     */
    private void initViews() {
        try {
            RelativeLayout localRelativeLayout = (RelativeLayout) this.findViewById(R.id.mainTitleLayout);
            localRelativeLayout.setBackgroundColor(this.getResources().getColor(R.color.color_blue_main));
            networkOutageView = (NetworkOutageView) findViewById(R.id.nov_hk_trade_tips);

            Intent intent = getIntent();
            // An absent extra yields -1, which sends the code to the accountMode fallback below.
            tradeType = intent.getIntExtra("tradeType", -1);
            ActivityRequestContext activityRequestContext = (ActivityRequestContext) intent.getSerializableExtra("initRequest");
            // A non -1 user trade type in initRequest overrides both the extra and the index. For
            // example, extra 1 and initRequest type 2 with index 3 give tradeType 2 and
            // initialIndex 3. The index then goes unused, since the day-trade fragment takes no
            // index.
            if (activityRequestContext != null && activityRequestContext.getUserTradeType() != -1) {
                tradeType = activityRequestContext.getUserTradeType();
                initialIndex = activityRequestContext.getIndex();
            }

            // With accountMode neither 0 nor 1, tradeType stays -1. The code below then titles it
            // as real and opens the real-account fragment.
            if (tradeType == -1) {
                if (OrderManager.accountMode == 0) {
                    tradeType = 0;
                    titleNameView.setText("港美股实盘账户");
                } else if (OrderManager.accountMode == 1) {
                    tradeType = 1;
                    titleNameView.setText("港美股模拟账户");
                }
            }
            // Overwrites any title set in the fallback; for types 0 and 1 the text is the same.
            if (tradeType == 2) {
                titleNameView.setText("港美股日内融账户");
            } else {
                titleNameView.setText(tradeType == 1 ? "港美股模拟账户" : "港美股实盘账户");
            }
            titleNameView.setTextColor(ContextCompat.getColor(this, R.color.white));

            ImageView backImg = (ImageView) findViewById(R.id.titleBackImg);
            RelativeLayout titleBackBtn = (RelativeLayout) findViewById(R.id.titleBackBtn);
            titleBackBtn.setBackgroundResource(R.drawable.transparent_background);
            backImg.setImageResource(R.drawable.b_back_white_n);

            findViewById(R.id.mainTitleLine).setVisibility(View.GONE);
            // Type 1 gives the simulated fragment and 2 the day-trade fragment. Every other value,
            // including 0 and an unresolved -1, gives the real-account fragment with initialIndex.
            if (tradeType == 1) {
                FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.fragment_container, HKSimulateTradeFragment.newInstance(true));
                ft.commitAllowingStateLoss();
            } else if (tradeType == 2) {
                FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.fragment_container, HKUSDayTradeFragment.newInstance());
                ft.commitAllowingStateLoss();
            } else {
                FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.fragment_container, HKTradeFragment.newInstance(initialIndex, true, false));
                ft.commitAllowingStateLoss();
            }
        } catch (Resources.NotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 断网监听
     */
    @Override
    public void netChanged(boolean belean) {
        // The banner is null until initViews runs, so network changes during the first 100 ms are
        // dropped.
        if (networkOutageView != null) {
            networkOutageView.setNetworkState(belean);
        }
    }

    @Override
    protected void updateViewData(int stat, String result) {
    }

    @Override
    protected void refreshData() {
    }
}
