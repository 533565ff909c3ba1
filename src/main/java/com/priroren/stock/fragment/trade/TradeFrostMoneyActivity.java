/*
 * Shows the frozen-funds detail for one currency. Order-frozen entries and IPO-frozen entries
 * appear in two expandable sections, with a total and an explanation dialog. start passes the
 * currency as an extra; onCreate reads it, then builds the views, shows the loading tip and sends
 * request 731 with that currency. updateViewData parses the response into frostMoneyData, fills
 * the total and both lists, and hides a section whose list is empty. Pull-to-refresh and
 * refreshData resend the same request, and a failed request only clears the loading state and
 * keeps what is already shown.
 */
package com.priroren.stock.fragment.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicShareActivity;
import com.priroren.stock.data.entity.TradeFrostMoneyData;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.fragment.trade.adapter.FrostMoneyAdapter;
import com.priroren.stock.fragment.trade.adapter.FrostMoneyIPOAdapter;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.ConfirmDialog;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * @des 交易相关界面-冻结资金明细-港股美股
 */
public class TradeFrostMoneyActivity extends SystemBasicShareActivity implements View.OnClickListener, OnRefreshListener {
    /**
     * Passed to setTipView, so the loading tip is shown over this layout.
     */
    private LinearLayout contentView;
    private RecyclerView entrustRecyclerView, ipoRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout entrustLayout, ipoLayout;

    private ExpandableLayout entrustExpandLayout, ipoExpandLayout;
    private ImageButton titleBackButton;
    private TextView explainText;//解释按钮
    private FrostMoneyAdapter entrustAdapter;
    private FrostMoneyIPOAdapter ipoAdapter;
    private TextView frozenTotalText;//冻结金额

    /**
     * Stays null when the activity is started without the extra, and the request is then sent with
     * a null currency.
     */
    private String currency;//币种
    private TradeFrostMoneyData frostMoneyData;


    public static void start(Context context, String currency) {
        Intent intent = new Intent(context, TradeFrostMoneyActivity.class);
        // The "currency" key must match the one read in readCurrencyFromIntent.
        intent.putExtra("currency", currency);
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        this.setContentView(R.layout.trade_froset_money_layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the base class sees false during its onCreate.
        findViews = false;
        super.onCreate(savedInstanceState);
        // Must come before initViews, because initViews sends the request that carries the
        // currency.
        readCurrencyFromIntent();
        initViews();
    }

    @Override
    public void netChanged(boolean belean) {

    }

    @Override
    public void requestErrorCallBack(int requestID, String requestUrl, Exception e) {
        super.requestErrorCallBack(requestID, requestUrl, e);
        // Mirrors the success path's cleanup and leaves previously shown data untouched.
        refreshLayout.finishLoadMore();
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
    }

    private void readCurrencyFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        currency = intent.getStringExtra("currency");
    }

    private void initViews() {
        contentView = (LinearLayout) findViewById(R.id.content_view);
        explainText = (TextView) findViewById(R.id.explainTxt);
        titleBackButton = (ImageButton) findViewById(R.id.titleBack);
        frozenTotalText = (TextView) findViewById(R.id.frozenTotalTxt);

        titleBackButton.setOnClickListener(this);
        explainText.setOnClickListener(this);
        entrustRecyclerView = (RecyclerView) findViewById(R.id.entrust_recyclerview);
        ipoRecyclerView = (RecyclerView) findViewById(R.id.ipo_recyclerview);

        entrustExpandLayout = (ExpandableLayout) findViewById(R.id.topExpandle);
        ipoExpandLayout = (ExpandableLayout) findViewById(R.id.expandle_layout);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefresh);
        entrustLayout = (RelativeLayout) findViewById(R.id.entrustRlayout);
        ipoLayout = (RelativeLayout) findViewById(R.id.ipoRlayout);

        entrustLayout.setOnClickListener(this);
        ipoLayout.setOnClickListener(this);


        refreshLayout.setOnRefreshListener(this);
        entrustRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ipoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        entrustAdapter = new FrostMoneyAdapter();
        ipoAdapter = new FrostMoneyIPOAdapter();
        entrustRecyclerView.setAdapter(entrustAdapter);
        ipoRecyclerView.setAdapter(ipoAdapter);
        entrustAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps before the first successful response are ignored.
                if (frostMoneyData == null) {
                    return;
                }
                // The value from adapter.c is cast to EntrustFrozenListBean; a null result ends
                // the handler.
                final TradeFrostMoneyData.EntrustFrozenListBean item = (TradeFrostMoneyData.EntrustFrozenListBean)adapter.c(position);
                if (item == null) {
                    return;
                }
                // The market type is resolved from the item's detail market, and the detail market
                // is also passed on.
                StockNavigator.open(MarketTypeResolver.resolve(item.getDetailMarket()), item.getInnerCode(), item.getStockCode(), item.getStockName(), item.getDetailMarket());
            }
        });

        // The tip view is set before showLoading, so the loading state has a view to cover.
        setTipView(contentView);
        if (this.getTipsHelper() != null) {
            getTipsHelper().showLoading(true);
        }
        requestFrostMoney();
        setupIpoItemClick();
    }

    private void requestFrostMoney() {
        ActivityRequestContext request = new ActivityRequestContext();
        // The request ID 731 is the one updateViewData matches.
        request.setRequestID(731);
        request.setCurrency(currency);
        addRequestToRequestCache(request);
    }


    @Override
    protected void updateViewData(int requestId, String result) {
        // super runs first, so the base class's handling happens before this activity's own
        // handling of request 731.
        super.updateViewData(requestId, result);
        if (731 == requestId) {
            refreshLayout.finishLoadMore();
            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }

            // A null parse keeps the previous lists, total and data, so item taps and the
            // explanation dialogs keep working.
            TradeFrostMoneyData parsed = JsonResolver.parseJson(result, TradeFrostMoneyData.class);
            if (parsed == null) {
                return;
            }
            frostMoneyData = parsed;
            // The total is shown exactly as the server returns it, with no formatting.
            this.frozenTotalText.setText(frostMoneyData.getFrozenTotal());
            showFrostMoney(frostMoneyData);
        }
    }

    private void showFrostMoney(TradeFrostMoneyData frostMoneyData) {

        // A null or empty list only hides the section. The adapter is not given the empty list and
        // keeps the items it last received.
        if (!StringUtils.isEmptyList(frostMoneyData.getEntrustFrozenList())) {
            entrustAdapter.a(frostMoneyData.getEntrustFrozenList());
            entrustLayout.setVisibility(View.VISIBLE);
        } else {
            entrustLayout.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmptyList(frostMoneyData.getIpoFrozenList())) {
            ipoAdapter.a(frostMoneyData.getIpoFrozenList());
            ipoLayout.setVisibility(View.VISIBLE);
        } else {
            ipoLayout.setVisibility(View.GONE);
        }
    }

    private void setupIpoItemClick() {
        // Fires for child views of IPO rows. ipoAdapter.l() runs on every child click, before the
        // view ID is checked.
        ipoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ipoAdapter.l();
            if (view.getId() == R.id.exchangeFeeLlayout) {
                // The dialog body is fixed text. The feeExplain check only decides whether the
                // dialog appears, so no dialog shows before data arrives.
                if (frostMoneyData == null || StringUtils.isEmpty(frostMoneyData.getFeeExplain())) {
                    return;
                }
                new ConfirmDialog(TradeFrostMoneyActivity.this, null, false,
                        "交易所费用",
                        "港股交易所费用包括：印花税，交收费，交易费和交易征费。\n" +
                                "美股交易所费用包括：美国证监会费（仅卖出时收取）；交易所费用。",
                        "",
                        "",
                        "").show();
            }

        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resends the request without showing the loading tip; the response goes through the same
        // updateViewData path.
        requestFrostMoney();
    }

    @Override
    protected void refreshData() {
        requestFrostMoney();
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.entrustRlayout) {
            ImageView entrustImg = (ImageView) findViewById(R.id.entrustImg);
            if (entrustImg != null) {
                // The icon is chosen from the state before the toggle. For example, tapping an
                // expanded section sets the down arrow, then collapses it.
                entrustImg.setImageResource(entrustExpandLayout.isExpanded() ? R.drawable.icon_arrow_down : R.drawable.icon_arrow_up);
            }
            entrustExpandLayout.toggle();
        } else if (id == R.id.ipoRlayout) {
            ImageView ipoImg = (ImageView) findViewById(R.id.ipoImg);
            if (ipoImg != null) {
                ipoImg.setImageResource(ipoExpandLayout.isExpanded() ? R.drawable.icon_arrow_down : R.drawable.icon_arrow_up);
            }
            ipoExpandLayout.toggle();
        } else if (id == R.id.titleBack) {
            finish();
        } else if (id == R.id.explainTxt) {
            if (frostMoneyData == null || StringUtils.isEmpty(frostMoneyData.getFeeExplain())) {
                return;
            }
            // Shows the server-supplied feeExplain text; the check above suppresses the dialog
            // when there is no data or the text is empty.
            new ConfirmDialog(this, null, false,
                    "冻结资金到期时间说明",
                    frostMoneyData.getFeeExplain(),
                    "",
                    "",
                    "").show();
        }
    }


}
