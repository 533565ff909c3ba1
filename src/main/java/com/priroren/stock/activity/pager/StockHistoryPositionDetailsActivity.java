/*
 * Shows the details of one closed historical position. The activity reads an integer transaction
 * id from its launch intent, asks the bond service for that position using the user or device
 * token, and fills one RecyclerView from the reply. The shared items list holds the position
 * summary first; only when the reply has transaction records does it also hold a spacer entity and
 * then every record. The nested adapter picks a layout for each item by its type, 1000, 1001 or
 * 1002. The first create, pull-to-refresh and network changes all reload through refreshData, and
 * sharing and symbol taps act on the last reply that parsed.
 */
package com.priroren.stock.activity.pager;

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

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.yl.YLEntrustDetailActivity;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.entity.StockHistoryPositionDetailsData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.dialog.factory.ShareDialogs;
import com.priroren.stock.util.SpanTextUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StockHistoryPositionDetailsActivity extends SystemBasicSubActivity implements OnRefreshListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private NetworkOutageView networkOutageView;

    /**
     * Sent to the service as is; it keeps the default 0 when the intent carries no non-zero extra.
     */
    private int transId;

    /**
     * The adapter is built on this same list object, so a reload clears and refills it in place
     * and then notifies the adapter rather than handing over a new list.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    private PositionDetailsAdapter adapter;
    /**
     * Null until the first usable reply, and until then the share button does nothing.
     */
    private StockHistoryPositionDetailsData positionData;
    private LayoutInflater inflater;
    /**
     * Created on the first reply that has records and reused by every later reload.
     */
    private MultiHeaderEntity headerEntity;
    /**
     * 启动
     *
     * @param context
     */
    public static void start(Context context, String transId) {
        // The id arrives as text and is parsed here. A null or non-numeric string throws
        // NumberFormatException, which is caught and printed, so no screen opens. For example,
        // "123" starts the screen with extra 123, while "abc" starts nothing.
        try {
            Intent intent = new Intent(context, StockHistoryPositionDetailsActivity.class);
            intent.putExtra("transId", Integer.parseInt(transId));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 for a missing key, so a missing extra and an explicit 0 both leave
        // transId at 0.
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().getInt("transId") != 0) {
            transId = getIntent().getExtras().getInt("transId");
        }
        // initView must run first: initData configures the refresh layout and list found there,
        // and setTipView uses that refresh layout.
        initView();
        initData();
        setTipView(refreshLayout);
        getTipsHelper().showLoading(true,true);
        // The first request is started while the loading tip is showing; onRequestFinished hides
        // it when the reply comes in.
        refreshData();
    }

    private void initData() {
        inflater = LayoutInflater.from(this);

        mainTitleLine.setVisibility(View.GONE);

        titleNameView.setText("历史持仓明细");

        titleShareBtn.setVisibility(View.VISIBLE);
        titleShareBtn.setOnClickListener(this::onShareClicked);

        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setOnRefreshListener(this);
        // Load-more is off because one reply carries the whole list; only pull-to-refresh reloads
        // it.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the items list, so loadHistoryData only has to change items and call
        // notifyDataSetChanged.
        adapter = new PositionDetailsAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this::onItemChildClicked);
    }

    private void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        networkOutageView = (NetworkOutageView) findViewById(R.id.networkOutageView);
    }

    @Override
    public void netChanged(boolean isConnected) {
        // This reloads on every change, connected or not. The adapter check means a callback that
        // arrives before initData has run starts no request.
        if (networkOutageView != null) {
            networkOutageView.onNetChanged(isConnected);
        }
        if (adapter != null) {
            refreshData();
        }
    }

    @Override
    protected void refreshData() {
        loadHistoryData();
    }

    /**
     * Both callbacks call this first, so the loading tip and the pull animation stop even when the
     * reply can't be parsed.
     */
    private void onRequestFinished() {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void loadHistoryData() {
        ServiceFactory.getBondService().getHistoryPositionDetails(UserSession.getUserTokenOrDeviceToken(), transId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        onRequestFinished();
                    }

                    @Override
                    public void onSuccess(String s) {
                        onRequestFinished();
                        StockHistoryPositionDetailsData data = CommonDataParser.fromJson2(s, StockHistoryPositionDetailsData.class);
                        // An unparseable reply, or one with no data, returns before items is
                        // touched, so the list from the previous load stays on screen.
                        if (data == null || data.getData() == null)
                            return;

                        positionData = data;
                        // The order is fixed: summary at position 0, then the spacer, then the
                        // records. With 3 records the list has 5 items, the records at positions 2
                        // to 4. With no records only the summary remains, and no spacer is added.
                        items.clear();
                        items.add(positionData.getData());
                        if (!StockCommonUtils.isListEmpty(positionData.getData().getTransactionRecordList())) {
                            if(headerEntity == null) {
                                // It is built with 1001, the type the adapter maps to the spacer
                                // layout.
                                headerEntity = new MultiHeaderEntity("", 0, 1001);
                            }
                            items.add(headerEntity);
                            items.addAll(positionData.getData().getTransactionRecordList());
                        }
                        // A full notify is used because the whole list was replaced.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_stock_history_position_details);
    }
    private void onShareClicked(View view) {
        // Sharing needs a reply that parsed; before that the tap is ignored.
        if (positionData == null || positionData.getData() == null) return;
        ShareDialogs.showShareDialog(this, positionData.getData());
    }
    private void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        // The item is looked up by adapter position. Every handled id is one passed to holder.c in
        // the 1000 branch of convert, whose item is the DataBean, so both casts below target that
        // row. Taps on other ids fall through the switch and do nothing.
        MultiItemEntity item = this.adapter.getItem(position);
        switch (view.getId()) {
            case R.id.holdSymbolTextView:
            case R.id.holdMarketImageView:
            case R.id.holdNameTextView:
            case R.id.detailsSelloutBtn:
                // The symbol, market tag, name and sell button all open the position's own stock.
                // The market code id is derived from its detailed market.
                StockHistoryPositionDetailsData.DataBean dt = (StockHistoryPositionDetailsData.DataBean) item;
                if (dt == null)
                    break;
                ScreenRouter.openStockQuiet(
                        StockMarketUtil.getMarketCodeId(dt.getDetailedMarket()),
                        String.valueOf(dt.getInnerCode()),
                        dt.getSymbol(),
                        dt.getStockName(),
                        dt.getDetailedMarket(),
                        dt.getBeforetradingstatus());
                break;
            // The snap tip opens the related symbol instead, using the related market and inner
            // code with an empty name, while the trading status still comes from the position
            // itself.
            case R.id.tv_symbolSnapTip:
                StockHistoryPositionDetailsData.DataBean dtc = (StockHistoryPositionDetailsData.DataBean) item;
                if (dtc == null)
                    break;
                ScreenRouter.openStockQuiet(
                        StockMarketUtil.getMarketCodeId(dtc.getRelatedDetailedMarket()),
                        String.valueOf(dtc.getRelatedInnerCode()),
                        dtc.getRelatedSymbol(),
                        "",
                        dtc.getRelatedDetailedMarket(),
                        dtc.getBeforetradingstatus());
                break;
        }
    }

    /**
     * It is an inner class so binding can use the activity's inflater, its getResColor and the
     * activity as the context for starting the order-detail screen.
     */
    public class PositionDetailsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        public PositionDetailsAdapter(List<MultiItemEntity> data) {
            super(data);
            try {
                // The layouts are keyed by the item types used in the list: 1000 for the summary,
                // 1001 for the spacer entity and 1002 for transaction records. A failure while
                // registering is caught and printed.
                addItemType(1000, R.layout.list_item_stock_history_position_details);
                addItemType(1001, R.layout.space_13);
                addItemType(1002, R.layout.list_item_stock_history_position_details_detail);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void convert(BaseViewHolder holder, MultiItemEntity item) {
            // The type decides the cast below. Type 1001 has no case, so the spacer binds nothing
            // beyond its layout.
            final int itemViewType = item.getItemType();

            switch (itemViewType) {
                case 1000:
                    final StockHistoryPositionDetailsData.DataBean model = (StockHistoryPositionDetailsData.DataBean) item;
                    holder.m(R.id.holdNameTextView, model.getStockName());

                    TextView holdMarketTextView = holder.getView(R.id.holdMarketImageView);
                    StockQuoteFormatter.setMarketTag(String.valueOf(model.getMarket()), holdMarketTextView);

                    holder.m(R.id.holdSymbolTextView, model.getSymbol());

                    holder.c(R.id.holdNameTextView);
                    holder.c(R.id.holdMarketImageView);
                    holder.c(R.id.holdSymbolTextView);
                    holder.c(R.id.detailsSelloutBtn);
                    holder.c(R.id.tv_symbolSnapTip);

                    //持仓均价
                    holder.m(R.id.holdAvgPriceTitleTextView, "1".equals(model.getIsShort()) ? "沽空均价" : "买入均价");
                    //平仓均价
                    holder.m(R.id.closingAvgPriceTitleTextView, "1".equals(model.getIsShort()) ? "平仓均价" : "卖出均价");

                    // An isShort value of "1" marks a short position and swaps the pairs above and
                    // below. The held average shows the sell average price and the closing average
                    // shows the buy average price. Any other value, null included, keeps buy then
                    // sell.
                    holder.i(R.id.tv_shortFlag, "1".equals(model.getIsShort()));

                    //盈亏
                    holder.m(R.id.holdProfitTextView, StockQuoteFormatter.stripPlusSign(model.getProfit()));
                    // Both the profit and the profit-rate texts take their colour from the profit
                    // rate, not from the profit amount.
                    holder.n(R.id.holdProfitTextView, StockQuoteFormatter.getColorForText(model.getProfitRate()));
                    TextView v = holder.getView(R.id.holdProfitTextView);
                    // The size is set on the view directly at each bind, so a recycled row never
                    // keeps the size fitted to another profit string.
                    v.setTextSize(StockQuoteFormatter.getFitTextSize(model.getProfit(), 30, 40, 7));

                    //盈亏率
                    holder.m(R.id.holdProfitRateTextView, StockQuoteFormatter.stripPlusSign(model.getProfitRate()));
                    holder.n(R.id.holdProfitRateTextView, StockQuoteFormatter.getColorForText(model.getProfitRate()));
                    //持有天数
                    holder.m(R.id.holdDayCountTextView, StockQuoteFormatter.stripSignOrDash(model.getPositionDays()));

                    //持仓均价
                    holder.m(R.id.holdAvgPriceTextView, StockQuoteFormatter.stripSignOrDash(
                            "1".equals(model.getIsShort()) ? model.getSellAvgPrice() : model.getBuyAvgPrice()));
                    //平仓均价
                    holder.m(R.id.closingAvgPriceTextView, StockQuoteFormatter.stripSignOrDash(
                            "1".equals(model.getIsShort()) ? model.getBuyAvgPrice() : model.getSellAvgPrice()));

                    //建仓日期
                    holder.m(R.id.openPositionTimeTextView, String.valueOf(model.getOpenTime()));
                    //平仓日期
                    holder.m(R.id.closePositionTimeTextView, String.valueOf(model.getCloseTime()));

                    //代码变更
                    holder.i(R.id.tv_symbolChangeTip, !StockCommonUtils.isEmpty(model.getSymbolChangeDetail()));
                    // Both tips are shown or hidden by the same check. When the change detail is
                    // empty, neither text below is set, and the hidden tip keeps whatever text it
                    // had.
                    holder.i(R.id.tv_symbolSnapTip, !StockCommonUtils.isEmpty(model.getSymbolChangeDetail()));
                    // A tip shown without a related symbol shows the change detail alone.
                    if (!StockCommonUtils.isEmpty(model.getSymbolChangeDetail()) && !StockCommonUtils.isEmpty(model.getRelatedSymbol())) {
                        // With both values present, the related symbol is appended after the
                        // detail text and given the part_txt_color colour. Tapping this tip opens
                        // that related symbol through onItemChildClicked.
                        holder.m(R.id.tv_symbolSnapTip, SpanTextUtils.newBuilder(model.getSymbolChangeDetail())
                                .append(String.valueOf(model.getRelatedSymbol()))
                                .setForegroundColor(x.getResources().getColor(R.color.part_txt_color))
                                .create());
                    } else if (!StockCommonUtils.isEmpty(model.getSymbolChangeDetail())) {
                        holder.m(R.id.tv_symbolSnapTip, model.getSymbolChangeDetail());
                    }
                    //清退
                    holder.i(R.id.tv_delistTip, !StockCommonUtils.isEmpty(model.getDelistingDetail()));
                    // Both delisting tips follow the same emptiness check, and the detail text is
                    // set even when it is empty.
                    holder.i(R.id.tv_delistDetailTip, !StockCommonUtils.isEmpty(model.getDelistingDetail()));
                    holder.m(R.id.tv_delistDetailTip, model.getDelistingDetail());

                    break;
                case 1002:
                    StockHistoryPositionDetailsData.DataBean.TransactionRecordListBean model2 = (StockHistoryPositionDetailsData.DataBean.TransactionRecordListBean) item;

                    // Every optional view is hidden first, and then each type branch shows only
                    // its own set. Without this reset, a recycled row could keep views that were
                    // shown for a record of another type.
                    holder.i(R.id.valueTextView, false);
                    holder.i(R.id.toQtyTextView, false);
                    holder.i(R.id.first_TransactionRecordFeeListTextView, false);
                    holder.i(R.id.more_TransactionRecordFeeListTextView, false);
                    holder.i(R.id.last_TransactionRecordFeeListTextView, false);
                    holder.i(R.id.priceTitleTextView, false);
                    holder.i(R.id.priceTextView, false);
                    holder.i(R.id.toCostTitleTextView, false);
                    holder.i(R.id.toCostTextView, false);
                    holder.i(R.id.fromCostTitleTextView, false);
                    holder.i(R.id.fromCostTextView, false);
                    holder.i(R.id.commissionFeeTitleTextView, false);
                    holder.i(R.id.commissionFeeTextView, false);
                    holder.i(R.id.more_TransactionRecordCostTextView, false);
                    holder.i(R.id.more_split_line_textView, false);
                    holder.i(R.id.totalFeeTextView, false);

                    // The order-number link is shown for every record type except 1.
                    holder.i(R.id.holdOrderNoTextView, 1 != model2.getType());
                    // Each case shows its own subset of the views hidden above. Type 2 picks its
                    // tag image from bsType, "S" getting the out tag and anything else the remark
                    // tag. Types 3, 4 and 5 share the stock tag. Any unlisted type keeps
                    // everything hidden and only gets the common fields set after this switch.
                    switch (model2.getType()) {
                        case 1:
                            holder.h(R.id.typeNameTextView, R.drawable.tag_list_remark);
                            holder.i(R.id.valueTextView, true);
                            holder.i(R.id.toQtyTextView, true);
                            holder.i(R.id.first_TransactionRecordFeeListTextView, true);
                            holder.i(R.id.last_TransactionRecordFeeListTextView, true);
                            holder.i(R.id.toCostTitleTextView, true);
                            holder.i(R.id.toCostTextView, true);

                            holder.m(R.id.valueTextView, "数量");
                            holder.m(R.id.toQtyTextView, String.valueOf(model2.getToQty()));
                            break;
                        case 2:
                            holder.h(R.id.typeNameTextView, "S".equals(model2.getBsType()) ? R.drawable.tag_list_out : R.drawable.tag_list_remark);
                            holder.i(R.id.first_TransactionRecordFeeListTextView, true);
                            holder.i(R.id.last_TransactionRecordFeeListTextView, true);
                            holder.i(R.id.priceTitleTextView, true);
                            holder.i(R.id.priceTextView, true);
                            holder.i(R.id.toCostTitleTextView, true);
                            holder.i(R.id.toCostTextView, true);
                            holder.i(R.id.commissionFeeTitleTextView, true);
                            holder.i(R.id.commissionFeeTextView, true);
                            holder.i(R.id.more_TransactionRecordCostTextView, true);
                            holder.i(R.id.more_split_line_textView, true);
                            holder.i(R.id.totalFeeTextView, true);
                            break;
                        case 3:
                            holder.h(R.id.typeNameTextView, R.drawable.tag_list_stock);
                            holder.i(R.id.valueTextView, true);
                            holder.i(R.id.toQtyTextView, true);
                            holder.i(R.id.first_TransactionRecordFeeListTextView, true);
                            holder.i(R.id.last_TransactionRecordFeeListTextView, true);
                            holder.i(R.id.fromCostTitleTextView, true);
                            holder.i(R.id.fromCostTextView, true);

                            // The label compares quantities: from 100 to 500 gives the split
                            // label, while from 500 to 100, or equal quantities, gives the merge
                            // label.
                            holder.m(R.id.valueTextView, model2.getFromQty() < model2.getToQty() ? "拆股比例" : "合股比例");
                            holder.m(R.id.toQtyTextView, String.valueOf(model2.getQtyChangeText()));

                            // The more link is shown here only when there is a quantity-change
                            // detail to open.
                            holder.i(R.id.more_TransactionRecordFeeListTextView, !StockCommonUtils.isEmpty(model2.getQtyChangeDetail()));
                            break;
                        case 4:
                            holder.h(R.id.typeNameTextView, R.drawable.tag_list_stock);
                            holder.i(R.id.first_TransactionRecordFeeListTextView, true);
                            holder.i(R.id.last_TransactionRecordFeeListTextView, true);
                            holder.i(R.id.priceTitleTextView, true);
                            holder.i(R.id.priceTextView, true);
                            break;
                        case 5:
                            holder.h(R.id.typeNameTextView, R.drawable.tag_list_stock);
                            holder.i(R.id.valueTextView, true);
                            holder.i(R.id.toQtyTextView, true);
                            holder.m(R.id.valueTextView, "供股数量");
                            holder.m(R.id.toQtyTextView, String.valueOf(model2.getToQty()));
                            break;
                        case 6:
                            holder.h(R.id.typeNameTextView, R.drawable.tag_list_out);
                            holder.i(R.id.first_TransactionRecordFeeListTextView, true);
                            holder.i(R.id.last_TransactionRecordFeeListTextView, true);
                            holder.i(R.id.priceTitleTextView, true);
                            holder.i(R.id.priceTextView, true);
                            holder.i(R.id.toCostTitleTextView, true);
                            holder.i(R.id.toCostTextView, true);
                            break;
                        default:
                            break;
                    }

                    //类型名称
                    holder.m(R.id.typeNameTextView, model2.getTypeName());
                    //时间
                    holder.m(R.id.timeTextView, model2.getRecordTime());
                    //数量
                    try {
                        // The text is built as the from quantity, then placeholder text carrying
                        // an arrow image picked by day or night mode, then the to quantity. For
                        // example, 100 and 200 give "100 ", the arrow and " 200". If building
                        // throws, it is printed and the view keeps its previous text.
                        holder.m(R.id.last_TransactionRecordFeeListTextView, SpanTextUtils.newBuilder(model2.getFromQty() + " ")
                                .append("图片占位符")
                                .setImage(MyApplicationLike.isDayMode() ? R.drawable.downarrow : R.drawable.downarrow_dark)
                                .append(" " + model2.getToQty()).create());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //价格
                    holder.m(R.id.priceTextView, StockQuoteFormatter.stripSignOrDash(model2.getExePrice()));
                    //持仓成本
                    holder.m(R.id.toCostTextView, model2.getToCost());
                    //手续费
                    holder.m(R.id.commissionFeeTextView, model2.getCommissionFee());
                    //收费合计
                    holder.m(R.id.totalFeeTextView, model2.getTotalFee());
                    //持仓成本
                    if (!StockCommonUtils.isEmpty(model2.getFromCost()) && !StockCommonUtils.isEmpty(model2.getToCost())) {
                        // The cost span needs both costs, with its icon chosen by the same split
                        // or merge comparison as the ratio label. Otherwise the text is cleared,
                        // so a recycled row never shows another record's costs.
                        holder.m(R.id.fromCostTextView, SpanTextUtils.newBuilder(model2.getFromCost() + " ")
                                .append("图片占位符")
                                .setImage(model2.getFromQty() < model2.getToQty() ? R.drawable.ic_list_ratio_split : R.drawable.ic_list_ratio_merge)
                                .append(" " + model2.getToCost()).create());
                    } else {
                        holder.m(R.id.fromCostTextView, "");
                    }

                    //更多
                    holder.l(R.id.more_TransactionRecordFeeListTextView, v1 -> {
                        // The listener checks the detail again at tap time and opens a message
                        // dialog with it only when it is non-empty.
                        if (!StockCommonUtils.isEmpty(model2.getQtyChangeDetail()))
                            TradeNavigator.showCustomMessageDialog(x, null, model2.getQtyChangeDetail());
                    });

                    //收费列表
                    LinearLayout stock_history_msg_fee_list_layout = (LinearLayout) holder.getView(R.id.stock_history_msg_fee_list_layout);
                    // Emptied on every bind, so a recycled row never keeps the fee rows of the
                    // record it showed before.
                    stock_history_msg_fee_list_layout.removeAllViews();
                    // One fee row is inflated per fee entry, and a null or empty fee list leaves
                    // the container empty.
                    if (!StockCommonUtils.isListEmpty(model2.getFeeList())) {
                        for (StockHistoryPositionDetailsData.DataBean.FeeList feeList : model2.getFeeList()) {
                            // Each row's three text colours are picked again by day or night mode
                            // at every bind.
                            View inflate = inflater.inflate(R.layout.item_stock_history_position_fee, null);
                            TextView split_line_textView = (TextView) inflate.findViewById(R.id.split_line_textView);
                            TextView feeNameTextView = (TextView) inflate.findViewById(R.id.feeNameTextView);
                            TextView feeValueTextView = (TextView) inflate.findViewById(R.id.feeValueTextView);

                            feeNameTextView.setText(feeList.getFeeName());
                            feeValueTextView.setText(feeList.getFeeValue());

                            split_line_textView.setTextColor(getResColor(MyApplicationLike.isDayMode() ? R.color.zx_look_select_text_color : R.color.global_text_color_dark));
                            feeNameTextView.setTextColor(getResColor(MyApplicationLike.isDayMode() ? R.color.zx_look_select_text_color : R.color.global_text_color_dark));
                            feeValueTextView.setTextColor(getResColor(MyApplicationLike.isDayMode() ? R.color.business_finance_basic_title_bg_color : R.color.finance_statement_hint_color));

                            stock_history_msg_fee_list_layout.addView(inflate);
                        }
                    }

                    //多收费项展示状态
                    ImageView more_split_line_textView = (ImageView) holder.getView(R.id.more_split_line_textView);
                    // The arrow and the more-cost text both toggle this one expandable layout.
                    // After toggling, the expansion is truncated to int: only a value that
                    // truncates to 1 picks the down arrow, and anything below 1 picks the up
                    // arrow.
                    ExpandableLayout stock_history_msg_fee_expandableLayout = (ExpandableLayout) holder.getView(R.id.stock_history_msg_fee_expandableLayout);
                    //展开/收起
                    holder.l(R.id.more_TransactionRecordCostTextView, v1 -> {
                        if (stock_history_msg_fee_expandableLayout == null || more_split_line_textView == null) return;
                        stock_history_msg_fee_expandableLayout.toggle();
                        if ((int) stock_history_msg_fee_expandableLayout.getExpansion() == 1) {
                            more_split_line_textView.setImageResource(R.drawable.gold_arrow_down);
                        } else {
                            more_split_line_textView.setImageResource(R.drawable.gold_arrow_up);
                        }
                    });

                    // This is set on each bind and replaces the arrow's earlier listener, so it
                    // acts on the expandable layout held by this row.
                    more_split_line_textView.setOnClickListener(v12 -> {
                        if (stock_history_msg_fee_expandableLayout == null || more_split_line_textView == null) return;
                        stock_history_msg_fee_expandableLayout.toggle();
                        if ((int) stock_history_msg_fee_expandableLayout.getExpansion() == 1) {
                            more_split_line_textView.setImageResource(R.drawable.gold_arrow_down);
                        } else {
                            more_split_line_textView.setImageResource(R.drawable.gold_arrow_up);
                        }
                    });

                    // 查看成交单详情
                    TextView  holdOrderNoTextView = holder.getView(R.id.holdOrderNoTextView);
                    // The listener is replaced on each bind, so a recycled row opens the order of
                    // the record it now shows.
                    holdOrderNoTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v12) {
                            // The order-detail screen gets this record's order number and id, and
                            // the activity is its context.
                            YLEntrustDetailActivity.start(StockHistoryPositionDetailsActivity.this, model2.getOrderNo(), model2.getId());
                        }
                    });
                    break;
            }
        }
    }
}
