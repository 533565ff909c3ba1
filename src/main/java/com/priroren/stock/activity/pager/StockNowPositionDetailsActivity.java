/*
 * Shows one live-trading position, looked up by transaction id, as a single scrolling list: a
 * summary of the holding, then a header row and its transaction records. onCreate reads the id
 * from the intent, finds the views, builds the adapter and shows the loading tip, then requests
 * the data. Pull-to-refresh and network changes send the same request again. Each successful
 * response rebuilds the shared items list in the order summary, header, records, and notifies the
 * adapter built on that list. Taps on summary views open a quote chart, and taps on a record's
 * entrust view open the entrust detail screen.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.yl.YLEntrustDetailActivity;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.entity.StockNowPositionDetailsData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.dialog.ShareDialogHelper;
import com.priroren.stock.util.TextSpanBuilder;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for the current position details; it acts as its own pull-to-refresh listener, so every
 * refresh gesture goes through onRefresh to the one data request.
 */
public class StockNowPositionDetailsActivity extends SystemBasicSubActivity
        implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private NetworkOutageView outageView;
    private PositionAdapter adapter;
    private LayoutInflater inflater;
    /**
     * Last parsed response that had non-null data. The share button uses it, and it stays in place
     * when a later request fails.
     */
    private StockNowPositionDetailsData positionData;
    /**
     * Header row that is created on the first response with records and reused on every later
     * rebuild, so the list always holds the same header instance.
     */
    private MultiHeaderEntity headerEntity;
    /**
     * Id sent with every request; it stays 0 when the intent carries no non-zero "transId" extra.
     */
    private int transId;
    /**
     * Backing rows for the adapter, which initData builds from this same instance. Each successful
     * response clears and refills it in place rather than assigning a new list.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    // Item types: 1000 is the position summary, 1001 the record list header, 1002 a transaction record
    private static final int ITEM_HEADER = 1001;
    private static final int ITEM_RECORD = 1002;

    /**
     * Takes the id as text and stores it as an int extra, so "42" becomes 42. A non-numeric id
     * throws inside parseInt, is caught and printed, and no screen is started.
     */
    public static void start(Context context, String transId) {
        try {
            Intent intent = new Intent(context, StockNowPositionDetailsActivity.class);
            intent.putExtra("transId", Integer.parseInt(transId));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the new network state to the outage view, then reloads only if the adapter exists,
     * meaning initData has run; the success path of the request notifies that adapter.
     */
    @Override
    public void netChanged(boolean onNetWorkChanged) {
        NetworkOutageView networkOutageView = this.outageView;
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(onNetWorkChanged);
        }
        if (this.adapter != null) {
            refreshData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the extra only when intent and extras are present; a missing extra reads as 0 and
        // leaves transId at its default.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getInt("transId") != 0) {
            this.transId = getIntent().getExtras().getInt("transId");
        }
        // Order matters: initView must look up refreshLayout and recyclerView before initData
        // configures them and before setTipView is given the refresh layout.
        initView();
        initData();
        setTipView(this.refreshLayout);
        getTipsHelper().showLoading(true, true);
        refreshData();
    }

    @Override
    protected void refreshData() {
        requestPositionData();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.stock_now_position_details);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        refreshData();
    }

    /**
     * Called on both success and error, so neither the loading tip nor the pull-to-refresh spinner
     * stays up after a response; the null checks let it run even if those views were never set.
     */
    private void stopRefreshing() {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Sends the user token, or the device token when there is no user, together with transId, and
     * handles the result on the schedulers from applySchedulers. When the parsed bean or its data
     * is null the list is left as it was, so earlier content stays on screen. Example: data with
     * three records yields five rows (summary, header, three records); data with an empty record
     * list yields only the summary.
     */
    private void requestPositionData() {
        ServiceFactory.getSettingService().getNowPositionDetails(UserSession.getUserTokenOrDeviceToken(), this.transId).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                StockNowPositionDetailsActivity.this.stopRefreshing();
            }

            @Override
            public void onSuccess(String t) {
                StockNowPositionDetailsActivity.this.stopRefreshing();
                StockNowPositionDetailsData bean = CommonDataParser.fromJson2(t, StockNowPositionDetailsData.class);
                if (bean != null && bean.getData() != null) {
                    StockNowPositionDetailsActivity.this.positionData = bean;
                    StockNowPositionDetailsActivity.this.items.clear();
                    StockNowPositionDetailsActivity.this.items.add(StockNowPositionDetailsActivity.this.positionData.getData());
                    if (!StringUtil.isListEmpty(StockNowPositionDetailsActivity.this.positionData.getData().getTransactionRecordList())) {
                        // Created only once and reused on later refreshes.
                        if (StockNowPositionDetailsActivity.this.headerEntity == null) {
                            StockNowPositionDetailsActivity.this.headerEntity = new MultiHeaderEntity("", 0, ITEM_HEADER);
                        }
                        StockNowPositionDetailsActivity.this.items.add(StockNowPositionDetailsActivity.this.headerEntity);
                        StockNowPositionDetailsActivity.this.items.addAll(StockNowPositionDetailsActivity.this.positionData.getData()
                                .getTransactionRecordList());
                    }
                    StockNowPositionDetailsActivity.this.adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Looks up the tapped row by adapter position and switches on the tapped view's id. The
     * instanceof checks make sure the cast matches the row's actual class, because each id belongs
     * to only one item layout. The child views reach this handler because convert registers them
     * on every bind.
     */
    private void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        MultiItemEntity multiItemEntity = this.adapter.getItem(position);
        switch (view.getId()) {
            case 2131297777:
                if (multiItemEntity instanceof StockNowPositionDetailsData.DataBean.TransactionRecordListBean) {
                    StockNowPositionDetailsData.DataBean.TransactionRecordListBean sellBean = (StockNowPositionDetailsData.DataBean.TransactionRecordListBean) multiItemEntity;
                    YLEntrustDetailActivity.start(this, sellBean.getOrderNo(), sellBean.getId());
                }
                break;
            // Stock name, market tag and the view with that id all open the chart for the
            // position's own stock, with the market code id taken from its detailed market.
            case R.id.marketType:
            case 2131301764:
            case R.id.stockName:
                if (multiItemEntity instanceof StockNowPositionDetailsData.DataBean) {
                    StockNowPositionDetailsData.DataBean bean = (StockNowPositionDetailsData.DataBean) multiItemEntity;
                    ScreenRouter.startQuoteChart(StockMarketUtil.getMarketCodeId(bean.getDetailedMarket()), String.valueOf(bean.getInnerCode()),
                            bean.getSymbol(), bean.getStockName(), bean.getDetailedMarket(), bean.getBeforetradingstatus());
                }
                break;
            // This view holds the symbol-change text. It opens the chart for the related symbol,
            // using the related market and inner code and an empty stock name.
            case 2131302264:
                if (multiItemEntity instanceof StockNowPositionDetailsData.DataBean) {
                    StockNowPositionDetailsData.DataBean bean2 = (StockNowPositionDetailsData.DataBean) multiItemEntity;
                    ScreenRouter.startQuoteChart(StockMarketUtil.getMarketCodeId(bean2.getRelatedDetailedMarket()), String.valueOf(bean2.getRelatedInnerCode()),
                            bean2.getRelatedSymbol(), "", bean2.getRelatedDetailedMarket(), bean2.getBeforetradingstatus());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing until a response with data has arrived, so tapping share before the first load
     * opens no dialog.
     */
    private void onShareClick(View view) {
        StockNowPositionDetailsData stockNowPositionDetailsData = this.positionData;
        if (stockNowPositionDetailsData != null && stockNowPositionDetailsData.getData() != null) {
            ShareDialogHelper.showShareDialog(this, this.positionData.getData());
        }
    }

    /**
     * Sets up the title bar, the refresh behaviour and the list. Load-more is turned off because
     * one response returns the whole position. The adapter is built here on the shared items list,
     * which starts empty until the first success.
     */
    private void initData() {
        this.inflater = LayoutInflater.from(this);
        this.mainTitleLine.setVisibility(View.GONE);
        this.titleNameView.setText("实盘-当前持仓明细");
        this.titleShareBtn.setVisibility(View.VISIBLE);
        this.titleShareBtn.setOnClickListener(view -> onShareClick(view));
        this.refreshLayout.setRefreshHeader(getRefreshHeader());
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setEnableLoadMore(false);
        this.refreshLayout.setEnableRefresh(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new PositionAdapter(this.items);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onItemChildClick(quickAdapter, view, position));
    }

    /**
     * Only looks up views; all configuration happens afterwards in initData.
     */
    private void initView() {
        this.refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        this.recyclerView = (RecyclerView) findViewById(2131298645);
        this.outageView = (NetworkOutageView) findViewById(R.id.nov_hk_noAccount_netTips);
    }

    /**
     * Inner rather than static because binding uses the activity's inflater and colour lookup. It
     * maps each item type to its layout, and a row's type comes from the entity's getItemType.
     */
    public class PositionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        /**
         * Registers the summary, header and record layouts for types 1000, 1001 and 1002. Any
         * exception during registration is printed and the adapter is still created.
         */
        public PositionAdapter(List<MultiItemEntity> data) {
            super(data);
            try {
                addItemType(1000, R.layout.stock_now_position_details_top_yl);
                addItemType(ITEM_HEADER, R.layout.stock_now_position_details_title_yl);
                addItemType(ITEM_RECORD, R.layout.stock_now_position_details_item_yl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Toggles the expandable section, then picks the arrow icon from the expansion it reports.
         * The int cast drops any fraction, so a value of 0.5 counts as 0 and selects the second
         * icon.
         */
        private void toggleExpand(ExpandableLayout expandableLayout, ImageView imageView) {
            if (expandableLayout != null && imageView != null) {
                expandableLayout.toggle();
                if ((int) expandableLayout.getExpansion() == 1) {
                    imageView.setImageResource(2131232415);
                } else {
                    imageView.setImageResource(2131232419);
                }
            }
        }

        /**
         * Opens a message dialog with the record's quantity-change detail, and only when that text
         * is non-empty.
         */
        private void showQtyChangeDetail(StockNowPositionDetailsData.DataBean.TransactionRecordListBean data, View it) {
            if (!StringUtil.isEmpty(data.getQtyChangeDetail())) {
                DialogTool.showCustomMessageDialog(x, null, data.getQtyChangeDetail());
            }
        }

        /**
         * Tapping the fee title and tapping the arrow both go through toggleExpand on the same
         * section, so either one opens or closes it.
         */
        private void onFeeTitleClick(ExpandableLayout expandableLayout, ImageView imageView, View view) {
            toggleExpand(expandableLayout, imageView);
        }

        private void onArrowClick(ExpandableLayout expandableLayout, ImageView imageView, View view) {
            toggleExpand(expandableLayout, imageView);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            int itemType = item.getItemType();
            if (itemType == 1000) {
                StockNowPositionDetailsData.DataBean bean = (StockNowPositionDetailsData.DataBean) item;
                helper.m(R.id.stockName, bean.getStockName());
                TextView marketView = (TextView) helper.getView(R.id.marketType);
                StockQuoteFormatter.setMarketTag(String.valueOf(bean.getMarket()), marketView);
                helper.m(2131301764, bean.getSymbol());
                helper.c(R.id.stockName);
                helper.c(R.id.marketType);
                helper.c(2131301764);
                helper.c(2131302264);
                // The flag is true only when isShort is exactly "1"; any other value, including
                // null, gives false.
                helper.i(2131300066, "1".equals(bean.getIsShort()));
                // Profit and profit rate are formatted inside a try, so a formatting exception is
                // printed and the rest of the summary is still bound.
                try {
                    helper.m(2131300815, StockQuoteFormatter.formatValue(bean.getProfit()));
                    helper.n(2131300815, StockQuoteFormatter.getChangeColor(bean.getProfit()));
                    ((TextView) helper.getView(2131300815))
                            .setTextSize(StockQuoteFormatter.getAutoTextSize(bean.getProfit(), 30, 40, 7));
                    helper.m(2131297899, StockQuoteFormatter.formatValue(bean.getProfitRate()));
                    helper.n(2131297899, StockQuoteFormatter.getChangeColor(bean.getProfit()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                helper.m(2131300759, bean.getPositionRate());
                helper.m(2131297604, StockQuoteFormatter.formatValue(bean.getCost()));
                helper.m(2131300431, StockQuoteFormatter.formatPrice(bean.getNowPrice()));
                helper.m(2131300463, String.valueOf(bean.getQty()));
                helper.m(2131297082, String.valueOf(bean.getAvailable()));
                // The separator line and the symbol-change view share one condition, a non-empty
                // symbolChangeDetail, so they change together.
                helper.i(R.id.line3, !StringUtil.isEmpty(bean.getSymbolChangeDetail()));
                helper.i(2131302264, !StringUtil.isEmpty(bean.getSymbolChangeDetail()));
                // With both parts the span is the change text followed by the related symbol in a
                // separate colour; without a related symbol the change text shows alone.
                if (!StringUtil.isEmpty(bean.getSymbolChangeDetail()) && !StringUtil.isEmpty(bean.getRelatedSymbol())) {
                    helper.m(2131302264,
                            TextSpanBuilder.from(bean.getSymbolChangeDetail()).append(String.valueOf(bean.getRelatedSymbol()))
                                    .setForegroundColor(x.getResources().getColor(R.color.C901)).build());
                } else if (!StringUtil.isEmpty(bean.getSymbolChangeDetail())) {
                    helper.m(2131302264, bean.getSymbolChangeDetail());
                }
            } else if (itemType == ITEM_RECORD) {
                StockNowPositionDetailsData.DataBean.TransactionRecordListBean bean = (StockNowPositionDetailsData.DataBean.TransactionRecordListBean) item;
                // Hide every optional row first; each record type then shows its own rows
                helper.i(2131302273, false);
                helper.i(2131302274, false);
                helper.i(2131300723, false);
                helper.i(2131300722, false);
                helper.i(2131300724, false);
                helper.i(2131297424, false);
                helper.i(2131297425, false);
                helper.i(2131297607, false);
                helper.i(2131297611, false);
                helper.i(2131297603, false);
                helper.i(2131297604, false);
                helper.i(2131297474, false);
                helper.i(2131297475, false);
                helper.i(2131297460, false);
                helper.i(2131297458, false);
                helper.i(2131297461, false);
                // Registered on every bind so the tap reaches onItemChildClick, which opens the
                // entrust detail for this record's order number and id.
                helper.c(2131297777);
                // The flag is false only for type 1 and true for every other type, including
                // unknown ones.
                helper.i(2131297777, 1 != bean.getType());
                // Each record type picks its tag colour and the rows it turns back on. Type 2
                // chooses one colour for bsType "S" and another for anything else. An unknown type
                // leaves every optional row off but still gets the type name, time and texts bound
                // below.
                switch (bean.getType()) {
                    case 1:
                        helper.g(2131304463, x.getResources().getColor(R.color.red));
                        helper.i(2131302273, true);
                        helper.i(2131302274, true);
                        helper.i(2131300723, true);
                        helper.i(2131300724, true);
                        helper.i(2131297607, true);
                        helper.i(2131297611, true);
                        helper.m(2131302273, "数量");
                        helper.m(2131302274, String.valueOf(bean.getToQty()));
                        break;
                    case 2:
                        helper.g(2131304463,
                                x.getResources().getColor("S".equals(bean.getBsType()) ? R.color.C901 : R.color.C902));
                        helper.i(2131300723, true);
                        helper.i(2131300724, true);
                        helper.i(2131297424, true);
                        helper.i(2131297425, true);
                        helper.i(2131297607, true);
                        helper.i(2131297611, true);
                        helper.i(2131297474, true);
                        helper.i(2131297475, true);
                        helper.i(2131297460, true);
                        helper.i(2131297458, true);
                        helper.i(2131297461, true);
                        break;
                    case 3:
                        helper.g(2131304463, Color.parseColor("#FFA84B"));
                        helper.i(2131302273, true);
                        helper.i(2131302274, true);
                        helper.i(2131300723, true);
                        helper.i(2131300724, true);
                        helper.i(2131297603, true);
                        helper.i(2131297604, true);
                        // The label depends on the quantity direction. From 100 to 400 gives the
                        // split-ratio label, and from 400 to 100, or equal quantities, gives the
                        // consolidation label.
                        helper.m(2131302273, bean.getFromQty() < bean.getToQty() ? "拆股比例" : "合股比例");
                        helper.m(2131302274, String.valueOf(bean.getQtyChangeText()));
                        // The detail row, whose click opens the dialog, is shown only when there
                        // is detail text to show.
                        helper.i(2131300722, !StringUtil.isEmpty(bean.getQtyChangeDetail()));
                        break;
                    case 4:
                        helper.g(2131304463, Color.parseColor("#FFA84B"));
                        helper.i(2131300723, true);
                        helper.i(2131300724, true);
                        helper.i(2131297424, true);
                        helper.i(2131297425, true);
                        break;
                    case 5:
                        helper.g(2131304463, Color.parseColor("#FFA84B"));
                        helper.i(2131302273, true);
                        helper.i(2131302274, true);
                        helper.m(2131302273, "供股数量");
                        helper.m(2131302274, String.valueOf(bean.getToQty()));
                        break;
                    default:
                        break;
                }
                // These texts are bound for every type whether or not their rows are visible, so
                // hidden rows still hold current values.
                helper.m(2131304463, bean.getTypeName());
                helper.m(2131302244, bean.getRecordTime());
                // Builds the quantity span from fromQty, the day or night image and toQty. A
                // failure here is printed and the remaining fields are still bound.
                try {
                    helper.m(2131300724,
                            TextSpanBuilder.from(bean.getFromQty() + " ").append("图片占位符")
                                    .setImage(MyApplicationLike.isDayMode() ? 2131231103 : 2131231026).append(" " + bean.getToQty()).build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                helper.m(2131297425, StockQuoteFormatter.formatPrice(bean.getExePrice()));
                helper.m(2131297611, bean.getToCost());
                // The cost span needs both costs. Otherwise the view is set to an empty string, so
                // a recycled row never keeps another record's cost. The image follows the same
                // fromQty < toQty test as the ratio label.
                if (!StringUtil.isEmpty(bean.getFromCost()) && !StringUtil.isEmpty(bean.getToCost())) {
                    helper.m(2131297604,
                            TextSpanBuilder.from(bean.getFromCost() + " ").append("图片占位符")
                                    .setImage(bean.getFromQty() < bean.getToQty() ? 2131232673 : 2131232641)
                                    .append(" " + bean.getToCost()).build());
                } else {
                    helper.m(2131297604, "");
                }
                // Rebound on every bind so the listener captures this record and not one the
                // holder showed earlier.
                helper.l(2131300722, it -> showQtyChangeDetail(bean, it));
                LinearLayout feeContainer = (LinearLayout) helper.getView(2131297459);
                // Holders are recycled, so the container is emptied first. Without this, fee rows
                // from earlier bindings would pile up under this record.
                feeContainer.removeAllViews();
                if (!StringUtil.isListEmpty(bean.getFeeList())) {
                    for (StockNowPositionDetailsData.DataBean.TransactionRecordListBean.FeeList fee : bean.getFeeList()) {
                        // One row is inflated per fee with no parent, then added to the container.
                        // Its three text views are coloured for day or night mode.
                        View feeView = StockNowPositionDetailsActivity.this.inflater.inflate(R.layout.history_position_details_bottom_list, null);
                        TextView titleView = (TextView) feeView.findViewById(2131302066);
                        TextView nameView = (TextView) feeView.findViewById(2131296884);
                        TextView valueView = (TextView) feeView.findViewById(2131296889);
                        nameView.setText(fee.getFeeName());
                        valueView.setText(fee.getFeeValue());
                        titleView.setTextColor(StockNowPositionDetailsActivity.this.getResColor(MyApplicationLike.isDayMode()
                                ? R.color.C906 : R.color.C906_night));
                        nameView.setTextColor(StockNowPositionDetailsActivity.this.getResColor(MyApplicationLike.isDayMode()
                                ? R.color.C906 : R.color.C906_night));
                        valueView.setTextColor(StockNowPositionDetailsActivity.this.getResColor(MyApplicationLike.isDayMode()
                                ? R.color.C905 : R.color.C905_night));
                        feeContainer.addView(feeView);
                    }
                }
                // Both listeners capture this holder's arrow and expandable section and are reset
                // on each bind, so every row toggles only its own fee section.
                ImageView arrowView = (ImageView) helper.getView(2131297458);
                ExpandableLayout expandableLayout = (ExpandableLayout) helper.getView(2131298077);
                helper.l(2131297460, it -> onFeeTitleClick(expandableLayout, arrowView, it));
                arrowView.setOnClickListener(it -> onArrowClick(expandableLayout, arrowView, it));
                helper.m(2131297475, bean.getCommissionFee());
                helper.m(2131297461, bean.getTotalFee());
            }
        }
    }
}
