/*
 * Hosts QuotesDetailsFinanceHKUSFragment for one stock under a title bar. start puts name, code
 * and market into the intent. onCreate reads them, titles the bar and, only on first creation,
 * adds the fragment built from market and code. The activity itself fetches nothing: refreshData
 * and netChanged are empty.
 */
package com.priroren.stock.quotes.brief_intro.finance_situation.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.quotes.fragment.QuotesDetailsFinanceHKUSFragment;

/**
 * Shows the finance situation (财务情况) of one stock by hosting QuotesDetailsFinanceHKUSFragment
 * under a titled bar; opened from the brief intro.
 */
public class FinanceSituationActivity extends SystemBasicSubActivity implements View.OnClickListener {

    private ImageView ivBtnBack;
    private TextView tvTitle;
    private String stockName = "";
    private String stockMarket = "";
    private String stockCode = "";

    public static void start(Context context, String stockName, String stockCode, String stockMarket) {
        Intent intent = new Intent(context, FinanceSituationActivity.class);
        intent.putExtra("stock_name", stockName);
        intent.putExtra("stock_code", stockCode);
        intent.putExtra("stock_market", stockMarket);
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_finance_situation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle = findViewById(R.id.tv_title);
        ivBtnBack = findViewById(R.id.iv_btn_back);
        ivBtnBack.setOnClickListener(this);
        // Each extra replaces its "" default, becoming null if the intent lacks it.
        if (getIntent() != null) {
            stockName = getIntent().getStringExtra("stock_name");
            stockCode = getIntent().getStringExtra("stock_code");
            stockMarket = getIntent().getStringExtra("stock_market");
        }
        // For example, a name of "XYZ" gives the title "XYZ-财务情况".
        tvTitle.setText(String.format("%s-财务情况", stockName));
        // After recreation the fragment manager restores the fragment added before, so adding it
        // again here would stack a second copy in the container.
        if (savedInstanceState == null) {
            // The fragment gets null as its first argument and the market before the code, the
            // reverse of the order start takes them in.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, QuotesDetailsFinanceHKUSFragment.newInstance(null, stockMarket, stockCode))
                    .commit();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_btn_back) {
            finish();
        }
    }

    @Override
    protected void refreshData() {
    }

    @Override
    public void netChanged(boolean state) {
    }
}
