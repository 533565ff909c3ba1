/*
 * Shows one closed position's history as a summary card for the transaction, followed by a header
 * entity and one row per detail record when there are any. onCreate reads the transaction id and
 * market type from the launch intent, wires the views, shows a loading tip and calls refreshData.
 * refreshData requests the details from a market-dependent endpoint. The JSON reply is parsed into
 * a bean whose transaction info and details are put into the shared items list, which the inner
 * adapter binds through its branches for item types 1000, 1001 and 1002. Pull-to-refresh and
 * network changes rerun the same request, and child clicks on the card or on a detail row open the
 * stock quote or the entrust order page.
 */
package com.priroren.stock.fragment.trade.tjzaccount.account.all_page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TradeHistoryPositionDetailsTjzBean;
import com.priroren.stock.fragment.trade.tjzaccount.view.TjzEntrustDetailActivity;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.dialog.factory.ShareDialogs;
import com.priroren.stock.util.TextSpanBuilder;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史持仓明细二级页面
 */
public class TradeHistoryPositionDetailsTJZActivity extends SystemBasicSubActivity implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView      recyclerView;
    private PositionDetailAdapter adapter;
    private NetworkOutageView            networkOutageView;
    /**
     * Stays zero unless the launch intent carried a non-zero transId extra; it is sent with the
     * session token to the details endpoint.
     */
    private int                       transId;
    /**
     * Last reply that had both data and transaction info; it stays null until such a reply
     * arrives, and sharing does nothing while it is null.
     */
    private TradeHistoryPositionDetailsTjzBean historyBean;
    /**
     * Created on the first reply that has details and reused on every later refresh, so the list
     * always holds the same header instance.
     */
    private MultiHeaderEntity headerEntity;
    /**
     * The list passed to the adapter; onSuccess rebuilds it in place and then notifies the adapter
     * rather than replacing it.
     */
    private List<MultiItemEntity>             items        = new ArrayList<>();
    /**
     * Holds the observer of the latest request; it is assigned inside subscribe and then passed to
     * addDispose.
     */
    private io.reactivex.observers.DisposableObserver requestDisposable;
    /**
     * Set in initData and used by the adapter to inflate fee rows, so initData has to run before
     * any row is bound.
     */
    private LayoutInflater inflater;
    /**
     * Chooses the endpoint in loadHistoryData and is forwarded to the entrust detail page; it
     * stays 0 when not supplied.
     */
    private int marketType;

    /**
     * Packs the two extras under the keys onCreate reads back; any exception from startActivity is
     * printed and swallowed, so a failed launch gives no feedback.
     */
    public static void start(Context context, int transId, int marketType) {
        try {
            Intent intent = new Intent(context, TradeHistoryPositionDetailsTJZActivity.class);

            intent.putExtra("transId", transId);
            intent.putExtra("MARKET_TYPE_KEY", marketType);

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has to run before initData, which configures these views and builds the adapter on
     * recyclerView.
     */
    private void initView() {
        refreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recyclerView);
        networkOutageView = findViewById(R.id.network_outage_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read only when a non-zero transId is present; for example, a launch with
        // transId 0 and marketType 1 leaves marketType at 0, so the request goes to the marketType
        // 0 endpoint with id 0.
        if (null != getIntent() && null != getIntent().getExtras() && 0 != getIntent().getExtras().getInt("transId")) {
            transId = getIntent().getExtras().getInt("transId");
            marketType = getIntent().getExtras().getInt("MARKET_TYPE_KEY");
        }
        initView();
        initData();
        // The tip view is attached to refreshLayout after the views exist and before showLoading
        // displays the first spinner; finishLoading hides it when the reply or error arrives.
        setTipView(refreshLayout);
        getTipsHelper().showLoading(true, true);
        refreshData();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.system_activity_tjz_history_position_detail);
    }

    private void initData() {
        inflater = LayoutInflater.from(this);
        // mainTitleLine, titleNameView and titleShareBtn are not declared here and come from the
        // base activity.
        mainTitleLine.setVisibility(View.GONE);
        titleNameView.setText("历史持仓明细");

        titleShareBtn.setVisibility(View.VISIBLE);
        titleShareBtn.setOnClickListener(v1 -> {
            onShareClick(v1);
        });
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled, because the whole list comes from one request and has
        // no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PositionDetailAdapter(items);
        recyclerView.setAdapter(adapter);

        // The lambda's adapter argument is passed along, but onItemChildClick reads items from the
        // adapter field, which is the same instance.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            onItemChildClick(adapter1, view, position);
        });
    }

    /**
     * 分享二级页面
     */
    private void onShareClick(View v) {
        // Sharing does nothing until a reply with transaction info has been stored, for example
        // while the first request is still loading.
        if (null != historyBean && null != historyBean.getData() && null != historyBean.getData().getTransactionInfo()) {
            ShareDialogs.showShareDialog(this, historyBean.getData().getTransactionInfo());
        }
    }

    private void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter1, View view, int position) {
        try {
            MultiItemEntity item = adapter.getItem(position);
            TradeHistoryPositionDetailsTjzBean.DataBean.TransactionInfoBean headBean;
            TradeHistoryPositionDetailsTjzBean.DataBean.DetailsBean detailsBean;
            switch (view.getId()) {
                // The ids on the summary card fall through to one branch that casts the item to
                // the transaction info and opens the stock quote with its market code, inner code,
                // symbol, name, detail market and pre-trading status.
                case R.id.llParent:
                case R.id.tv_market:
                case R.id.tv_stock_name:
                case R.id.tv_stock_code:
                case R.id.ll_right_header:
                    headBean = (TradeHistoryPositionDetailsTjzBean.DataBean.TransactionInfoBean) item;
                    if (null != headBean) {
                        ScreenRouter.openStockQuiet(
                                StockMarketUtil.getMarketCodeId(headBean.getDetailMarket()),
                                String.valueOf(headBean.getInnerCode()),
                                headBean.getSymbol(),
                                headBean.getStockName(),
                                headBean.getDetailMarket(),
                                headBean.getBeforetradingstatus());
                    }
                    break;
                // Detail rows route to the entrust order page with the order number, the isAnPan
                // flag and this page's market type.
                case R.id.llEntrustOrderDetail:
                    detailsBean = (TradeHistoryPositionDetailsTjzBean.DataBean.DetailsBean) item;
                    if (null != detailsBean) {
                        TjzEntrustDetailActivity.launch(this, detailsBean.getOrderNo(), detailsBean.getIsAnPan(), marketType);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void refreshData() {
        // Reached from onCreate, from pull-to-refresh and from every network change.
        loadHistoryData();
    }

    /**
     * 历史持仓明细详情
     */
    private void loadHistoryData() {
        io.reactivex.Observable responseCall = null;
        // Market types 2 and 0 call the same endpoint and 1 calls its own; any other value returns
        // before subscribing, so no request is sent.
        if (marketType == 2) {
            responseCall = ServiceFactory.getSettingService().getHistoryPositionDetails(UserSession.getToken(), transId);
        } else if (marketType == 0) {
            responseCall = ServiceFactory.getSettingService().getHistoryPositionDetails(UserSession.getToken(), transId);
        } else if (marketType == 1) {
            responseCall = ServiceFactory.getSettingService().getHistoryPositionDetailsOfMarket1(UserSession.getToken(), transId);
        }
        if (responseCall == null) {
            return;
        }
        // The observer is assigned to requestDisposable inside the same expression, so addDispose
        // below registers the observer of this request.
        responseCall.compose(RxSchedulers.applySchedulers()).subscribe(requestDisposable = new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String jsonStr) {
                // Loading is hidden before the reply is checked, so a reply without data still
                // stops the spinner while the previous list and historyBean stay as they were.
                finishLoading();
                TradeHistoryPositionDetailsTjzBean bean = CommonDataParser.fromJson2(jsonStr, TradeHistoryPositionDetailsTjzBean.class);
                if (null == bean) return;
                if (null == bean.getData() || null == bean.getData().getTransactionInfo()) {
                    return;
                }
                historyBean = bean;
                // The list is rebuilt from scratch on each reply: transaction info first, then the
                // header and the details only if details are non-empty. With three details the
                // list holds five items; with none it holds only the summary card.
                items.clear();
                items.add(historyBean.getData().getTransactionInfo()); // 此处为存放头部信息
                if (!StringUtil.isListEmpty(historyBean.getData().getDetails())) {
                    if (headerEntity == null)
                        headerEntity = new MultiHeaderEntity("", 0, 1001);
                    items.add(headerEntity);
                    items.addAll(historyBean.getData().getDetails());
                }
                // A full notify is used because both the item count and the item types can change
                // between replies.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void handleError(Throwable e) {
                // Errors only end the loading state; the list already on screen stays unchanged.
                finishLoading();
            }
        });
        addDispose(requestDisposable);
    }

    /**
     * Each step is guarded by a null check; hiding the tip and finishing the refresh together end
     * both the first spinner and a pull gesture.
     */
    private void finishLoading() {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        refreshData();
    }

    @Override
    public void netChanged(boolean isOnline) {
        if (null != networkOutageView) {
            networkOutageView.onNetworkChanged(isOnline);
        }
        if (null != adapter) refreshData();
    }

    /**
     * Binds the three item types of the items list: the transaction summary, the header entity and
     * the detail rows with their expandable fee sections.
     */
    public class PositionDetailAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<MultiItemEntity, com.chad.library.adapter.base.BaseViewHolder> {
        public PositionDetailAdapter(List<MultiItemEntity> data) {
            super(data);
            try {
                // Each item type id is tied to a layout here, and convert below switches on the
                // same three ids.
                addItemType(1000, R.layout.layout_item_tjz_entrust_detail);
                addItemType(1001, R.layout.layout_red_blue_tjz_history_position_header);
                addItemType(1002, R.layout.layout_item_history);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Toggles first and then reads the expansion cast to int, so only a value of exactly 1.0
         * gives 1 and the up arrow; values such as 0.4 or 0.99 truncate to 0 and give the down
         * arrow.
         */
        private void toggleArrow(ExpandableLayout expandableLayout, ImageView ivExpand) {
            if (null == expandableLayout || null == ivExpand) return;
            expandableLayout.toggle();
            if ((int) expandableLayout.getExpansion() == 1) {
                ivExpand.setImageResource(R.drawable.icon_arrows_up);
            } else {
                ivExpand.setImageResource(R.drawable.icon_arrows_down);
            }
        }

        /**
         * The box and the arrow icon both call toggleArrow with the same row's layout and arrow,
         * so clicking either one has the same effect.
         */
        private void onExpandIconClick(ExpandableLayout expandableLayout,ImageView ivExpand,View v1){
            toggleArrow(expandableLayout,ivExpand);
        }

        private void onExpandViewClick(ExpandableLayout expandableLayout,ImageView ivExpand,View v1){
            toggleArrow(expandableLayout,ivExpand);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, MultiItemEntity item) {
            TradeHistoryPositionDetailsTjzBean.DataBean.TransactionInfoBean headBean;
            switch (item.getItemType()) {
                case 1000:
                    // Type 1000 items are cast to the transaction info bean used as the summary
                    // card.
                    headBean = (TradeHistoryPositionDetailsTjzBean.DataBean.TransactionInfoBean) item;
                    helper.m(R.id.tv_stock_name, headBean.getStockName());

                    TextView tvMarket = helper.getView(R.id.tv_market);
                    StockQuoteFormatter.setMarketTag(String.valueOf(headBean.getMarket()), tvMarket);

                    helper.m(R.id.tv_stock_code, headBean.getSymbol());

                    // These are the same ids that onItemChildClick routes to the stock quote.
                    helper.c(R.id.tv_stock_name);
                    helper.c(R.id.tv_market);
                    helper.c(R.id.tv_stock_code);
                    helper.c(R.id.llParent);
                    helper.c(R.id.ll_right_header);
                    // When isShort is 1, the labels and values swap together: the first price slot
                    // shows the short label with sellPrice and the second the closing label with
                    // buyPrice; otherwise the first shows buyPrice and the second sellPrice.
                    helper.m(R.id.tv_sell_price, headBean.getIsShort() == 1 ? "沽空均价" : "买入均价");
                    helper.m(R.id.tv_buy_price, headBean.getIsShort() == 1 ? "平仓均价" : "卖出均价");

                    helper.o(R.id.tv_type_short, headBean.getIsShort() == 1);

                    helper.m(R.id.tv_profit, StockQuoteFormatter.stripPlusSign(headBean.getProfit()));
                    TextView tvProfit = helper.getView(R.id.tv_profit);
                    // The number computed from the profit string is applied directly as the profit
                    // text size.
                    int pix1 = StockQuoteFormatter.pickSizeByLength(headBean.getProfit(),30,40,7);
                    tvProfit.setTextSize(pix1);
                    helper.m(R.id.tv_profit_ratio, StockQuoteFormatter.stripPlusSign(headBean.getProfitRate()));

                    // Colour is derived from the signed values, with the percent sign stripped
                    // from the rate first, so -3.2% is parsed as -3.2; an exception here only
                    // skips the colouring.
                    try {
                        helper.n(R.id.tv_profit, StockQuoteFormatter.getParsedColor( headBean.getProfit()));
                        helper.n(R.id.tv_profit_ratio, StockQuoteFormatter.getParsedColor( headBean.getProfitRate().replace("%", "")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    helper.m(R.id.tv_hold_date, StockQuoteFormatter.stripSignOrDash(headBean.getHoldTime()));
                    helper.m(R.id.tv_sell_price_number, StockQuoteFormatter.stripSignOrDash(headBean.getIsShort() == 1 ? headBean.getSellPrice() : headBean.getBuyPrice()));
                    helper.m(R.id.tv_buy_price_number, StockQuoteFormatter.stripSignOrDash(headBean.getIsShort() == 1 ? headBean.getBuyPrice() : headBean.getSellPrice()));
                    // Open and close times are shown through String.valueOf, without any
                    // formatting.
                    helper.m(R.id.tv_time_begin, String.valueOf(headBean.getOpenTime()));
                    helper.m(R.id.tv_time_end, String.valueOf(headBean.getCloseTime()));
                    break;
                case 1002:
                    // Type 1002 items are the detail records appended after the header entity.
                    TradeHistoryPositionDetailsTjzBean.DataBean.DetailsBean detailsBean = (TradeHistoryPositionDetailsTjzBean.DataBean.DetailsBean) item;

                    // Every optional id is first given false, so a recycled holder carries nothing
                    // over from its previous detail type; each case below then passes true only
                    // for its own set.
                    helper.i(R.id.tv_item_1, false);
                    helper.i(R.id.tv_item_2, false);
                    helper.i(R.id.tv_item_3, false);
                    helper.i(R.id.tv_item_4, false);
                    helper.i(R.id.tv_item_5, false);
                    helper.i(R.id.item_value_1, false);
                    helper.i(R.id.item_value_2, false);
                    helper.i(R.id.item_value_3, false);
                    helper.i(R.id.item_value_4, false);
                    helper.i(R.id.item_value_5, false);
                    helper.i(R.id.item_value_6, false);
                    helper.i(R.id.item_value_7, false);
                    helper.i(R.id.tv_box_title, false);
                    helper.i(R.id.tv_box_title2, false);
                    helper.i(R.id.ll_box, false);
                    helper.i(R.id.iv_expand, false);
                    // Receives false only for type 1 and true for every other type.
                    helper.i(R.id.llEntrustOrderDetail, 1 != detailsBean.getType());
                    // Types not listed here, such as 3, keep only the baseline above plus the
                    // common fields below.
                    switch (detailsBean.getType()) {
                        // Types 1 and 5 are the only ones that put a label in tv_item_1 and toQty
                        // in tv_item_2.
                        case 1:
                            helper.h(R.id.tv_title, R.drawable.icon_tag_buy);
                            helper.i(R.id.tv_item_1, true);
                            helper.i(R.id.tv_item_2, true);
                            helper.i(R.id.tv_item_3, true);
                            helper.i(R.id.item_value_2, true);
                            helper.i(R.id.tv_item_5, true);
                            helper.i(R.id.item_value_4, true);
                            helper.m(R.id.tv_item_1, "数量");
                            helper.m(R.id.tv_item_2, String.valueOf(detailsBean.getToQty()));
                            break;
                        case 2:
                            // For type 2 the tag drawable depends on bsType: only S picks the sell
                            // tag, and any other value, null included, picks the buy tag.
                            helper.h(R.id.tv_title,  "S".equals(detailsBean.getBsType()) ? R.drawable.icon_tag_sell : R.drawable.icon_tag_buy);
                            helper.i(R.id.tv_item_3, true);
                            helper.i(R.id.item_value_2, true);
                            helper.i(R.id.tv_item_4, true);
                            helper.i(R.id.item_value_3, true);
                            helper.i(R.id.tv_item_5, true);
                            helper.i(R.id.item_value_4, true);
                            helper.i(R.id.tv_box_title, true);
                            helper.i(R.id.item_value_5, true);
                            helper.i(R.id.ll_box, true);
                            helper.i(R.id.iv_expand, true);
                            helper.i(R.id.item_value_7, true);
                            break;
                        case 4:
                            helper.h(R.id.tv_title,  R.drawable.icon_tag_notice);
                            helper.i(R.id.tv_item_3, true);
                            helper.i(R.id.item_value_2, true);
                            helper.i(R.id.tv_item_4, true);
                            helper.i(R.id.item_value_3, true);
                            break;
                        case 5:
                            helper.h(R.id.tv_title,  R.drawable.icon_tag_notice);
                            helper.i(R.id.tv_item_1, true);
                            helper.i(R.id.tv_item_2, true);
                            helper.m(R.id.tv_item_1, "供股数量");
                            helper.m(R.id.tv_item_2, String.valueOf(detailsBean.getToQty()));
                            break;
                        case 6:
                            helper.h(R.id.tv_title,  R.drawable.icon_tag_sell);
                            helper.i(R.id.tv_item_3, true);
                            helper.i(R.id.item_value_2, true);
                            helper.i(R.id.tv_item_4, true);
                            helper.i(R.id.item_value_3, true);
                            helper.i(R.id.tv_item_5, true);
                            helper.i(R.id.item_value_4, true);
                            break;
                    }
                    // The title text is set after the switch for every type, on top of the
                    // drawable chosen above.
                    helper.m(R.id.tv_title, detailsBean.getTypeName());// 标题
                    helper.m(R.id.tvEntrustTime, detailsBean.getRecordTime());
                    try {
                        // Builds the quantity change as from-quantity, a placeholder replaced by a
                        // day or night drawable, then to-quantity; for example fromQty 100 and
                        // toQty 200 give 100, the icon, 200. A failure here is printed and skips
                        // only this field.
                        helper.m(R.id.item_value_2,  TextSpanBuilder.with(detailsBean.getFromQty() + " ").append("图片占位符").setDrawable(MyApplicationLike.isDayMode() ? R.drawable.tag_pm : R.drawable.tag_full_rest).append(" " + detailsBean.getToQty()).build());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    helper.m(R.id.item_value_3,StockQuoteFormatter.stripSignOrDash(detailsBean.getExePrice()));
                    helper.m(R.id.item_value_4, detailsBean.getCost());// 持仓均价
                    helper.m(R.id.item_value_5, detailsBean.getCommissionFee());// 佣金
                    helper.m(R.id.item_value_7, detailsBean.getTotalFee());// 总计费用
                    helper.c(R.id.llEntrustOrderDetail);
                    // Holders are recycled, so fee rows added for a previously bound detail could
                    // otherwise remain in this layout.
                    LinearLayout feeListLayout = helper.getView(R.id.ll_fee_list);
                    // Old fee rows are always cleared, and rebuilt only when the new fee list is
                    // non-empty.
                    feeListLayout.removeAllViews();
                    if (!StringUtil.isListEmpty(detailsBean.getFeeList())) {
                        for (TradeHistoryPositionDetailsTjzBean.DataBean.DetailsBean.FeeListBean feeItem : detailsBean.getFeeList()) {
                            // One row is inflated without a parent for each fee entry, in list
                            // order, and its title, name and value colours are picked for day or
                            // night mode before it is appended.
                            View feeChildLayout = inflater.inflate(R.layout.layout_transaction_item_details_fee_tjz, null);
                            TextView tvTitle = feeChildLayout.findViewById(R.id.tv_fee_title);
                            TextView feeName = feeChildLayout.findViewById(R.id.tv_fee_name);
                            TextView feeValue = feeChildLayout.findViewById(R.id.tv_fee_value);
                            feeName.setText(feeItem.getFeeName());
                            feeValue.setText(feeItem.getFeeValue());

                            tvTitle.setTextColor(getResColor(MyApplicationLike.isDayMode() ? R.color.color_33333 : R.color.color_999999));
                            feeName.setTextColor(getResColor(MyApplicationLike.isDayMode() ? R.color.color_33333 : R.color.color_999999));
                            feeValue.setTextColor(getResColor(MyApplicationLike.isDayMode() ? R.color.color_666666 : R.color.colorWhite_50alpha));

                            feeListLayout.addView(feeChildLayout);
                        }
                    }

                    // Listeners are attached again on every bind and capture this holder's own
                    // layout and arrow, so a recycled row toggles only its own views.
                    ImageView ivExpand = helper.getView(R.id.iv_expand);
                    ExpandableLayout expandableLayout = helper.getView(R.id.ll_expand_container);
                    helper.l(R.id.ll_box,v -> onExpandIconClick(expandableLayout,ivExpand,v));
                    ivExpand.setOnClickListener(v -> onExpandViewClick(expandableLayout,ivExpand,v));
                    break;
                case 1001:
                    break;
            }

        }
    }
}
