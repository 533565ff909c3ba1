/*
 * Hosts one of several stock-related screens in a single activity, chosen by an integer type
 * carried in the launching Intent. Callers use the two static starters to pack the type and,
 * optionally, the stock identifiers into extras. onCreate reads them back, builds the matching
 * fragment, sets the title text and places the fragment in a container under a fixed tag. Network
 * changes are forwarded to an outage banner found in the layout set by setLayout.
 */
package com.priroren.stock.activity.stockdetail.stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.priroren.stock.R;

import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.discovery.fragment.DiscoveyUserInteractionFragment;
import com.priroren.stock.fragment.all.FinacialCalendarFragment;
import com.priroren.stock.fragment.all.OuterNewsFragment;
import com.priroren.stock.fragment.all.StockTopicFragment;
import com.priroren.stock.quotes.fragment.HKStockMainShareFragment;
import com.priroren.stock.quotes.fragment.InstitutionalShareholdingDetailsFragment;
import com.priroren.stock.quotes.fragment.StockHKCompanyManagerFragment;
import com.priroren.stock.quotes.fragment.StockHKShareHolderChangeFragment;
import com.priroren.stock.quotes.fragment.StockMainCompositionFragment;
import com.priroren.stock.quotes.fragment.StockMainShareFragment;
import com.priroren.stock.quotes.fragment.StockShareChangeFragment;
import com.priroren.stock.ui.component.NetworkOutageView;

public class StockFragmentActivity extends SystemBasicSubActivity {
    /**
     * Selects the screen and is read from the "bundle_fragment_type" extra with a default of 1, so
     * a missing extra shows the topic fragment.
     */
    private int fragmentType;
    /**
     * Null until onCreate finds it; netChanged checks for null, so calls before that are ignored.
     */
    private NetworkOutageView networkOutageView;

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Puts no stock extras, so the four getStringExtra calls in onCreate return null; suited to
     * types that need no stock, such as 3 and 4.
     */
    public static void startByType(Context context, int fragmentType) {
        Intent intent = new Intent(context, StockFragmentActivity.class);
        intent.putExtra("bundle_fragment_type", fragmentType);
        context.startActivity(intent);
    }

    /**
     * Each of the four stock values may be null and goes unchanged to the chosen fragment's
     * factory. The extra keys here must match the ones read in onCreate.
     */
    public static void startWithStock(Context context, @Nullable String stockCode, @Nullable String stockInnerCode,
            @Nullable String stockMarket, @Nullable String stockName, int fragmentType) {
        Intent intent = new Intent(context, StockFragmentActivity.class);
        intent.putExtra("EXTRA_STOCK_CODE", stockCode);
        intent.putExtra("EXTRA_INNER_CODE", stockInnerCode);
        intent.putExtra("EXTRA_STOCK_MARKET", stockMarket);
        intent.putExtra("EXTRA_STOCK_NAME", stockName);
        intent.putExtra("bundle_fragment_type", fragmentType);
        context.startActivity(intent);
    }

    @Override
    public void netChanged(boolean isConnected) {
        NetworkOutageView networkOutageView = this.networkOutageView;
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(isConnected);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no Intent nothing is built: the container stays empty and the back button gets no
        // listener.
        if (intent == null) {
            return;
        }
        String stockCode = intent.getStringExtra("EXTRA_STOCK_CODE");
        String innerCode = intent.getStringExtra("EXTRA_INNER_CODE");
        String stockMarket = intent.getStringExtra("EXTRA_STOCK_MARKET");
        String stockName = intent.getStringExtra("EXTRA_STOCK_NAME");
        this.fragmentType = intent.getIntExtra("bundle_fragment_type", 1);
        this.networkOutageView = (NetworkOutageView) findViewById(R.id.nov_stock_topic);
        TextView titleTextView = (TextView) findViewById(R.id.title);
        Fragment fragment;
        // Type 1 is topic, 2 news, 3 user interaction and 4 calendar; 5 to 12 are company data
        // screens that take the four stock fields. Any other value falls through to an empty
        // Fragment, so the container always receives something. Type 1 keeps the title from the
        // layout.
        int i = this.fragmentType;
        if (i == 1) {
            fragment = StockTopicFragment.newInstance(innerCode, stockCode, stockMarket, stockName, 1, false);
        } else if (i == 2) {
            fragment = OuterNewsFragment.newInstance(stockCode, innerCode, stockMarket, false);
            titleTextView.setText("新闻");
        } else if (i == 3) {
            fragment = DiscoveyUserInteractionFragment.newInstance();
            titleTextView.setText("交易动态");
        } else if (i == 4) {
            fragment = new FinacialCalendarFragment();
            Bundle args = new Bundle();
            // The calendar fragment has no factory here, so its mode goes in as the "commandType"
            // argument, set to 1.
            args.putInt("commandType", 1);
            fragment.setArguments(args);
            titleTextView.setText("财经日历");
        } else if (i == 5) {
            fragment = StockMainCompositionFragment.newInstance(innerCode, stockMarket, stockName, stockCode);
            // A null stockName is concatenated as the text "null" in front of the suffix.
            titleTextView.setText(stockName + "-主营构成");
            titleTextView.getPaint().setFakeBoldText(true);
        } else if (i == 6 || i == 10) {
            if (i == 6) {
                fragment = StockMainShareFragment.newInstance(innerCode, stockMarket, stockName, stockCode);
            } else {
                fragment = HKStockMainShareFragment.newInstance(innerCode, stockMarket, stockName, stockCode);
            }
            titleTextView.setText(stockName + "-董事及主要股东");
            titleTextView.getPaint().setFakeBoldText(true);
        } else if (i == 7) {
            fragment = StockShareChangeFragment.newInstance(innerCode, stockMarket, stockName, stockCode);
            titleTextView.setText(stockName + "-股本变动");
            titleTextView.getPaint().setFakeBoldText(true);
        } else if (i == 9 || i == 8) {
            // The raw type, 8 or 9, is passed on so the fragment can tell the two lists apart; the
            // title suffix is chosen the same way, with 8 giving one label and 9 the other.
            fragment = InstitutionalShareholdingDetailsFragment.newInstance(innerCode, stockMarket, stockName,
                    stockCode, i);
            titleTextView.setText(stockName + "-" + (this.fragmentType == 8 ? "机构明细" : "基金持股"));
            titleTextView.getPaint().setFakeBoldText(true);
        } else if (i == 11) {
            fragment = StockHKShareHolderChangeFragment.newInstance(innerCode, stockMarket, stockName, stockCode);
            titleTextView.setText(stockName + "-持股变动");
            titleTextView.getPaint().setFakeBoldText(true);
        } else if (i == 12) {
            fragment = StockHKCompanyManagerFragment.newInstance(innerCode, stockMarket, stockName, stockCode);
            titleTextView.setText(stockName + "-公司高管");
            titleTextView.getPaint().setFakeBoldText(true);
        } else {
            fragment = new Fragment();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // If the container already holds a fragment tagged "topic_fragment_tag", for example one
        // the FragmentManager restored after recreation, it is kept and the fragment built above
        // is dropped.
        Fragment currentTopicFragment = fragmentManager.findFragmentById(com.mobile.auth.R.id.container);
        if (currentTopicFragment == null || !currentTopicFragment.getTag().equals("topic_fragment_tag")) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(com.mobile.auth.R.id.container, fragment, "topic_fragment_tag");
            // commitAllowingStateLoss lets the replace go ahead even after state has been saved,
            // but then the transaction is not part of any state that is later restored.
            transaction.commitAllowingStateLoss();
        }
        findViewById(R.id.titleBack).setOnClickListener(view -> onBackClicked(view));
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void setLayout() {
        // This layout must contain every view onCreate looks up: nov_stock_topic, title, titleBack
        // and the container.
        setContentView(R.layout.activity_stock_topic);
    }
}
