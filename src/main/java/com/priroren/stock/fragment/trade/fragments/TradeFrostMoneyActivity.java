/*
 * Shows the money frozen in a trading account for a chosen currency, split into an order list and
 * an IPO list, each under a header that expands or collapses. onCreate builds the views and
 * restores the saved currency index through the popup setup. It then sends request 731 with that
 * currency's code. The reply arrives in updateViewData, which stores frostData and rebinds the
 * total and both lists. Picking a currency, pulling to refresh or calling refreshData resends the
 * same request; errors only stop the spinner and loading tip. frostData stays null until the first
 * parsable reply, and the clicks that read it do nothing before then.
 */
package com.priroren.stock.fragment.trade.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicShareActivity;
import com.priroren.stock.data.entity.TradeFrostMoneyData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.ui.adapter.FrozenEntrustAdapter;
import com.priroren.stock.ui.adapter.FrozenIpoAdapter;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.ui.component.MessageDialog;
import com.priroren.stock.tool.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 冻结资金详情
 */
public class TradeFrostMoneyActivity extends SystemBasicShareActivity implements View.OnClickListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    private ImageButton backButton;

    private TextView explainView, frozenTotalView;

    private RecyclerView entrustRecycler, ipoRecycler;
    private ExpandableLayout entrustExpandable, ipoExpandable;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout tipLayout;
    private RelativeLayout entrustHeader, ipoHeader;
    /**
     * The last parsed reply. It is null until one arrives and is kept when a later reply fails to
     * parse or the request errors.
     */
    private TradeFrostMoneyData frostData;
    private String currency;
    private TextView currencyView;
    private PopupWindow currencyPopup;
    private TextView hkdOption, usdOption, cnyOption;

    /**
     * Parallel to currencyCodes: currencyIndex picks both the label shown and the code sent, e.g.
     * index 1 shows the second name and sends "USD".
     */
    private String[] currencyNames = new String[]{"港币", "美元", "人民币"};
    private String[] currencyCodes = new String[]{"HKD", "USD", "CNY"};
    /**
     * The current currency, from 0 to 2. initCurrencyPopup sets it from the saved preference
     * before the first request.
     */
    private int currencyIndex = 0;

    private FrozenEntrustAdapter entrustAdapter;
    private FrozenIpoAdapter ipoAdapter;

    public static void start(Context context, String currency) {
        Intent intent = new Intent(context, TradeFrostMoneyActivity.class);
        intent.putExtra("currency", currency);
        context.startActivity(intent);
    }

    @Override
    protected void updateViewData(int reqCode, String result) {
        super.updateViewData(reqCode, result);
        // 731 is the request ID set in requestFrostData. The spinner and loading tip stop before
        // parsing, so they end even on an unparsable reply.
        if (731 == reqCode) {
            refreshLayout.finishRefresh();

            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }
            TradeFrostMoneyData parsed = CommonDataParser.fromDecodedJson(result, TradeFrostMoneyData.class);
            // On an unparsable response the previous total, lists and data stay.
            if(parsed == null){
                return;
            }
            frostData = parsed;
            frozenTotalView.setText(frostData.getFrozenTotal());
            bindFrozenLists(frostData);
        }
    }

    private void readCurrencyFromIntent() {
        Intent intent = this.getIntent();
        if (intent == null) {
            return;
        }
        currency = intent.getStringExtra("currency");
    }

    private void bindFrozenLists(TradeFrostMoneyData frostData) {
        // An empty or missing list hides its header and clears the adapter's old items.
        if (!StringUtil.isListEmpty(frostData.getEntrustFrozenList())) {
            entrustAdapter.R0(frostData.getEntrustFrozenList());
            entrustHeader.setVisibility(View.VISIBLE);
        } else {
            entrustAdapter.R0(new ArrayList<>());
            entrustHeader.setVisibility(View.GONE);
        }

        if (!StringUtil.isListEmpty(frostData.getIpoFrozenList())) {
            ipoAdapter.R0(frostData.getIpoFrozenList());
            ipoHeader.setVisibility(View.VISIBLE);
        } else {
            ipoAdapter.R0(new ArrayList<>());
            ipoHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void netChanged(boolean isConnect) {

    }

    private void setItemClickListeners() {
        // Child clicks on IPO items, such as the fee explanation view, are routed to
        // onItemChildClick.
        ipoAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    private void initCurrencyPopup() {
        View pop = LayoutInflater.from(this).inflate(R.layout.pw_trade_frost_money_currency, null);
        currencyPopup = new PopupWindow(pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        currencyPopup.setFocusable(true);
        // A background drawable together with focusable lets a tap outside the popup or the back
        // key close it.
        currencyPopup.setBackgroundDrawable(new BitmapDrawable());

        hkdOption = pop.findViewById(R.id.hkd_option);
        usdOption = pop.findViewById(R.id.usd_option);
        cnyOption = pop.findViewById(R.id.cny_option);

        hkdOption.setOnClickListener(this);
        usdOption.setOnClickListener(this);
        cnyOption.setOnClickListener(this);


        // The saved index is read here and passed on, so selectCurrency writes the same value back
        // and sets the label. currencyView must already exist, which is why initView runs first.
        this.currencyIndex = ForeignTradeManager.getTradeCurrency(this);
        selectCurrency(ForeignTradeManager.getTradeCurrency(this));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ipoAdapter.G();
        switch (view.getId()) {
            case R.id.frozen_ipo_item_fee_explain_view:
                // The check reads frostData's fee text, while the dialog body is the fixed text
                // below.
                if (frostData != null && !StringUtil.isEmpty(frostData.getFeeExplain())) {
                    new MessageDialog(this, null, false, "交易所费用",
                            "港股交易所费用包括：印花税，交收费，交易费和交易征费。\n" +
                                    "美股交易所费用包括：美国证监会费（仅卖出时收取）；交易所费用。", "", "", "").show();
                }
                break;
        }
    }

    /**
     * index must be 0, 1 or 2. The chosen option turns red and the other two grey, and
     * currencyNames[index] throws for any other value. The choice is saved on every call,
     * including the first one from initCurrencyPopup.
     */
    private void selectCurrency(int index) {
        currencyIndex = index;
        if (index == 0) {
            hkdOption.setTextColor(ContextCompat.getColor(this, R.color.tc_ea3636));
            usdOption.setTextColor(ContextCompat.getColor(this, R.color.tc_3b3b3b));
            cnyOption.setTextColor(ContextCompat.getColor(this, R.color.tc_3b3b3b));
        } else if (index == 1) {
            hkdOption.setTextColor(ContextCompat.getColor(this, R.color.tc_3b3b3b));
            usdOption.setTextColor(ContextCompat.getColor(this, R.color.tc_ea3636));
            cnyOption.setTextColor(ContextCompat.getColor(this, R.color.tc_3b3b3b));
        } else if (index == 2) {
            hkdOption.setTextColor(ContextCompat.getColor(this, R.color.tc_3b3b3b));
            usdOption.setTextColor(ContextCompat.getColor(this, R.color.tc_3b3b3b));
            cnyOption.setTextColor(ContextCompat.getColor(this, R.color.tc_ea3636));
        }
        if (currencyView != null) {
            currencyView.setText(currencyNames[index]);
        }
        if (currencyPopup != null) {
            currencyPopup.dismiss();
        }


        ForeignTradeManager.saveTradeCurrency(this, index);
    }

    private void requestFrostData() {
        // Request ID 731 ties the reply to updateViewData. The currency code comes from
        // currencyIndex, e.g. index 2 sends "CNY".
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(731);
        context.setCurrency(currencyCodes[currencyIndex]);
        addRequestToRequestCache(context);
    }

    private void initView() {
        currencyView = findViewById(R.id.currency_view);
        currencyView.setOnClickListener(this);

        tipLayout = findViewById(R.id.tip_layout);

        explainView = findViewById(R.id.explain_view);
        backButton = findViewById(R.id.imageView_title_left);
        frozenTotalView = findViewById(R.id.frozen_total_view);

        backButton.setOnClickListener(this);
        explainView.setOnClickListener(this);

        entrustRecycler = findViewById(R.id.frozen_entrust_recycler);
        ipoRecycler = findViewById(R.id.frozen_ipo_recycler);

        entrustExpandable = findViewById(R.id.frozen_entrust_expandable);
        ipoExpandable = findViewById(R.id.frozen_ipo_expandable);

        refreshLayout = findViewById(R.id.refreshLayout);
        entrustHeader = findViewById(R.id.frozen_entrust_header);
        ipoHeader = findViewById(R.id.frozen_ipo_header);

        entrustHeader.setOnClickListener(this);
        ipoHeader.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(this);
        entrustRecycler.setLayoutManager(new LinearLayoutManager(this));
        ipoRecycler.setLayoutManager(new LinearLayoutManager(this));
        entrustAdapter = new FrozenEntrustAdapter();
        ipoAdapter = new FrozenIpoAdapter();

        entrustRecycler.setAdapter(entrustAdapter);
        ipoRecycler.setAdapter(ipoAdapter);

        // Opening a stock needs a loaded reply and an item at the tapped position. The market id
        // is derived from the item's detail market.
        entrustAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (frostData != null) {
                    TradeFrostMoneyData.EntrustFrozenListBean listBean = (TradeFrostMoneyData.EntrustFrozenListBean) adapter.getItem(position);
                    if (listBean != null) {
                        ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(listBean.getDetailMarket()), listBean.getInnerCode(),
                                listBean.getStockCode(), listBean.getStockName(), listBean.getDetailMarket());
                    }
                }
            }
        });

        // The tip layout holds the loading indicator, which stays until the first reply or error
        // hides it.
        setTipView(tipLayout);
        if (getTipsHelper() != null) {
            getTipsHelper().showLoading(true, true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_title_left:
                finish();
                break;
            case R.id.frozen_entrust_header:
                // The arrow is set from the state before toggle(): an expanded section gets
                // icon_guanbi as it collapses, and a collapsed one gets icon_zhankai as it opens.
                ImageView imageViewEntrust = findViewById(R.id.arrow_entrust_total_revenue);
                if (imageViewEntrust != null) {
                    imageViewEntrust.setImageResource(entrustExpandable.isExpanded() ?
                            R.drawable.icon_guanbi : R.drawable.icon_zhankai);
                }
                entrustExpandable.toggle();
                break;
            case R.id.frozen_ipo_header:
                ImageView imageViewIpo = findViewById(R.id.ipo_profit_and_loss_arrow);
                if (imageViewIpo != null) {
                    imageViewIpo.setImageResource(ipoExpandable.isExpanded() ?
                            R.drawable.icon_guanbi : R.drawable.icon_zhankai);
                }
                ipoExpandable.toggle();
                break;
            case R.id.explain_view:
                // This dialog shows frostData's own fee text and is skipped until a reply with
                // non-empty text has arrived.
                if (frostData != null && !StringUtil.isEmpty(frostData.getFeeExplain())) {
                    new MessageDialog(this, null, false, "冻结资金到期时间说明",
                            frostData.getFeeExplain(), "", "", "").show();
                }
                break;
            case R.id.currency_view:
                // A second tap on the label closes the open popup.
                if (currencyPopup != null && currencyPopup.isShowing()) {
                    currencyPopup.dismiss();
                } else {
                    // Places the popup's left edge 102 dp left of the label's right edge, e.g. a
                    // 400 px label at density 3 gives 400 - 306 = 94 px.
                    int xoff = currencyView.getWidth() - AppEnvironment.dpToPx(102.0F, this);
                    currencyPopup.showAsDropDown(currencyView, xoff, 0);
                }
                break;
            case R.id.hkd_option:
                // Each currency option updates the selection, then reloads the data for that
                // currency.
                selectCurrency(0);
                requestFrostData();
                break;
            case R.id.usd_option:
                selectCurrency(1);
                requestFrostData();
                break;

            case R.id.cny_option:
                selectCurrency(2);
                requestFrostData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class reads it during creation.
        findViews = false;
        super.onCreate(savedInstanceState);
        readCurrencyFromIntent();
        // The order matters. initView creates currencyView and both adapters. initCurrencyPopup
        // sets the currencyIndex that requestFrostData reads. setItemClickListeners needs
        // ipoAdapter.
        initView();
        initCurrencyPopup();
        requestFrostData();
        setItemClickListeners();
    }

    @Override
    public void onRequestErrorCallBack(int reqCode, Exception error) {
        super.onRequestErrorCallBack(reqCode, error);
        // On failure only the spinner and loading tip stop; the last total and lists stay shown.
        refreshLayout.finishRefresh();
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        // Resends for the current currency. The spinner ends in updateViewData or in the error
        // callback.
        requestFrostData();
    }

    @Override
    protected void refreshData() {
        requestFrostData();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_trade_frost_money);
    }
}
