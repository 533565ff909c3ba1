/*
 * Shows a stock's dividends in a list. start puts the name and code into the intent. onCreate
 * binds the views, reads those extras, sets the title and attaches the adapter, then shows the
 * loading view and calls refreshData. refreshData asks the presenter for the code's dividends. The
 * presenter answers through showDividends, which hides both placeholder views and hands the rows
 * to the adapter, or through showError12, which swaps loading for the empty view.
 */
package com.priroren.stock.quotes.brief_intro.dividends.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.quotes.brief_intro.dividends.bean.DividendsBean;
import com.priroren.stock.quotes.dividends.adapter.DividendsAdapter;
import com.priroren.stock.quotes.dividends.callback.DividendsCallback;
import com.priroren.stock.quotes.dividends.callback.DividendsView;
import com.priroren.stock.quotes.dividends.presenter.DividendsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen listing a stock's dividends (分红派息), opened from the brief intro.
 */
public class DividendsActivity extends SystemBasicSubActivity implements View.OnClickListener, DividendsView {

    private TextView titleView;
    private ImageView backButton;
    private RecyclerView dividendsList;
    private DividendsAdapter dividendsAdapter;
    /**
     * Built at field initialisation with this activity, before onCreate binds any view. Its
     * callbacks must not arrive before onCreate has run.
     */
    private DividendsCallback presenter = new DividendsPresenter(this);
    private List<DividendsBean.DataBean.ListBean> dividendItems = new ArrayList<>();
    private String stockName = "";
    private String stockCode = "";
    private View loadingView, emptyView;

    /**
     * The only shown entry that supplies both extras onCreate reads.
     */
    public static void start(Context context, final String stockName, final String stockCode) {
        Intent intent = new Intent(context, DividendsActivity.class);
        intent.putExtra("stock_name", stockName);
        intent.putExtra("stock_code", stockCode);
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_dividends);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = (TextView) findViewById(R.id.tv_dividends_title);
        backButton = (ImageView) findViewById(R.id.iv_dividends_back);
        loadingView = findViewById(R.id.inc_dividends_loading_view);
        emptyView = findViewById(R.id.inc_dividends_empty_view);
        dividendsList = (RecyclerView) findViewById(R.id.rv_dividends);
        dividendsList.setLayoutManager(new LinearLayoutManager(this));
        backButton.setOnClickListener(this);

        if (getIntent() != null) {
            stockName = getIntent().getStringExtra("stock_name");
            stockCode = getIntent().getStringExtra("stock_code");
        }
        // For example, a name of "ABC" gives the title "ABC-分红派息".
        titleView.setText(String.format("%s-分红派息", stockName));
        dividendsAdapter = new DividendsAdapter(dividendItems);
        dividendsList.setAdapter(dividendsAdapter);
        // Loading is shown before the request, so the list area has a visible state until one of
        // the two callbacks runs.
        loadingView.setVisibility(View.VISIBLE);
        refreshData();
    }

    @Override
    protected void refreshData() {
        presenter.requestDividends(stockCode);
    }

    @Override
    public void showDividends(List<DividendsBean.DataBean.ListBean> data) {
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // Replaces the field with the presenter's list; the adapter was built with the earlier
        // list, so it only sees the new rows through R0.
        dividendItems = data;
        dividendsAdapter.R0(dividendItems);
    }

    @Override
    public void showError12(int tag, int env) {
        // Both tag and env are ignored, so every failure ends in the same empty view.
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_dividends_back) {
            finish();
        }
    }

    @Override
    public void netChanged(boolean state) {
    }
}
