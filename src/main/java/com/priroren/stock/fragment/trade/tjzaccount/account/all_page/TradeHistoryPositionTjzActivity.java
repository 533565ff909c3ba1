/*
 * Shows one market's closed (historical) positions as a list. launch stores the market type in the
 * Intent, and onCreate reads it back, binds the views and the adapter, and starts the first
 * request. refreshData chooses an endpoint from marketType and parses the response into
 * positionList, a field shared with HistoryAdapter. It then calls refreshList so the adapter
 * redraws from that field. Pull-down and a restored network connection both reload the whole list,
 * and pull-up does nothing.
 */
package com.priroren.stock.fragment.trade.tjzaccount.account.all_page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TradeHistoryPositionTjzBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.dialog.ShareDialogHelper;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * listView, titleNameView, pullListView, setList, setStart, setEnd and the tips helper are not
 * declared here, so they come from SystemBasicListActivity.
 */
public class TradeHistoryPositionTjzActivity extends SystemBasicListActivity {
    /**
     * Rows the adapter draws, read directly by HistoryAdapter. Each successful response replaces
     * the whole reference, and null means zero rows because getCount treats it as empty.
     */
    private List<TradeHistoryPositionTjzBean.DataBean> positionList;
    /**
     * Last parsed response, kept after onSuccess runs.
     */
    TradeHistoryPositionTjzBean historyBean;
    /**
     * Reset to 1 by pullDownRefresh before reloading.
     */
    private int pageNo = 1;
    private HistoryAdapter adapter;
    private NetworkOutageView networkOutageView;
    /**
     * Most recent request subscription, which refreshData also passes to addDispose.
     */
    private DisposableObserver disposable;
    private int marketType = 0; //0: 港股 1: 美股 2: A股
    private TextView tipsView;

    /**
     * The "MARKET_TYPE_KEY" extra written here must match the key onCreate reads.
     */
    public static void launch(Context context, int marketType) {
        Intent intent = new Intent(context, TradeHistoryPositionTjzActivity.class);
        intent.putExtra("MARKET_TYPE_KEY", marketType);
        context.startActivity(intent);
    }

    /**
     * Creates the adapter that netChanged checks for before reloading. Divider and background
     * colours follow the day or night mode in effect when this runs and are not updated later.
     */
    private void initData() {
        titleNameView.setText("历史持仓");
        listView.setDivider(getBasicDrawable(MyApplicationLike.isDayMode() ? R.drawable.line_full_w_top_shadow : R.drawable.line_full_d_top_shadow));
        listView.setBackgroundColor(getResColor(MyApplicationLike.isDayMode() ? R.color.common_bg : R.color.common_d_bg));
        listView.setDividerHeight(10);
        adapter = new HistoryAdapter(this);
        listView.setAdapter(adapter);
    }

    /**
     * Must run before any response arrives, since onSuccess calls tipsView.setVisibility without a
     * null check.
     */
    private void initView() {
        networkOutageView = findViewById(R.id.network_outage);
        tipsView = findViewById(R.id.tips);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_trade_position_history_tjz);
    }

    @Override
    protected void itemClick(int position) {

    }

    /**
     * Runs setList, then notifies the adapter so getView rereads positionList.
     */
    public void refreshList() {
        setList();
        adapter.notifyDataSetChanged();
    }

    /**
     * A network-change callback that arrives before initData has built the adapter only updates
     * the outage view, so no request goes out before the list exists.
     */
    @Override
    public void netChanged(boolean isNetConnected) {
        if (networkOutageView != null)
            networkOutageView.onNetworkChanged(isNetConnected);
        if (isNetConnected) {
            if (adapter != null)
                refreshData();
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extras bundle falls back to 0, the Hong Kong market.
        this.marketType = getIntent().getExtras() == null ? 0 : getIntent().getExtras().getInt("MARKET_TYPE_KEY");
        initView();
        initData();
        refreshData();
        setTipView(pullListView);
        getTipsHelper().showLoading(true, true);

    }

    @Override
    protected void pullUpRefresh() {
    }

    @Override
    protected void pullDownRefresh() {
        // Reloads from the start, and the result replaces rather than extends the current rows.
        pageNo = 1;
        refreshData();
    }

    @Override
    protected void refreshData() {
        Observable historyObservable = null;
        // marketType picks the endpoint, as its callers number the markets (0 HK, 1 US, 2 A). 1 and
        // 2 share getHistoryPositions but use the US and A-share fund accounts, and 0 uses the
        // separate HK call with the HK one. Any other value sends no request, so the loading
        // indicator shown in onCreate is never hidden.
        if (1 == marketType) {
            historyObservable = ServiceFactory.getSettingService().getHistoryPositions(UserSession.getUserToken(), StockUtils.getUsFundAccountId());
        } else if (marketType == 2) {
            historyObservable = ServiceFactory.getSettingService().getHistoryPositions(UserSession.getUserToken(), StockUtils.getFundAccountId4A());
        } else if (0 == marketType) {
            historyObservable = ServiceFactory.getSettingService().getHkHistoryPositions(UserSession.getUserToken(), StockUtils.getFundAccountId2());
        }
        // Only reached with a request for market 0, 1 or 2.
        if (historyObservable != null) {
            historyObservable.compose(RxSchedulers.applySchedulers())
                    .subscribe(disposable = new BaseApiObserver<String>() {
                        @Override
                        public void onSuccess(String data) {
                            // Hides the loading indicator first, so it is cleared whether or not
                            // the response holds any rows.
                            if (getTipsHelper() != null) getTipsHelper().hideLoading();
                            tipsView.setVisibility(View.GONE);
                            // Parses into TradeHistoryPositionTjzBean, whose getData list becomes
                            // the new positionList.
                            historyBean = CommonDataParser.parse(data, TradeHistoryPositionTjzBean.class);
                            // A null bean or an empty data list empties the shown rows and shows
                            // the "暂无记录" tip.
                            if (historyBean != null && !StockCommonUtils.isEmptyList(historyBean.getData())) {
                                tipsView.setVisibility(View.GONE);
                                // In this branch the list is known to be non-empty, so the rows
                                // are taken over as is.
                                List<TradeHistoryPositionTjzBean.DataBean> historyList = historyBean.getData();
                                if (historyList == null || historyList.size() == 0) {
                                    setEnd();
                                }
                                if (positionList == null) {
                                    positionList = new ArrayList<>();
                                }
                                if (historyList == null || historyList.size() == 0) {
                                    tipsView.setVisibility(View.VISIBLE);
                                    tipsView.setText("暂无记录");
                                }
                                //清空list  替换
                                setStart();
                                // Clears the previous list object before the field is pointed at
                                // the new response list, so only the new rows remain.
                                positionList.clear();
                                positionList = historyList;
                                setEnd();
                                refreshList();
                            } else {
                                // Setting null makes getCount return 0, so the list shows no rows
                                // next to the tip.
                                positionList = null;
                                refreshList();
                                tipsView.setVisibility(View.VISIBLE);
                                tipsView.setText("暂无记录");
                            }
                        }

                        @Override
                        public void handleError(Throwable throwable) {
                            if (getTipsHelper() != null) getTipsHelper().hideLoading();
                            ToastTool.showToast("请求错误，请重试，或者联系客服");
                        }
                    });
            // Registers the subscription with the base activity so it can be disposed with the
            // screen.
            addDispose(disposable);
        }
    }


    /**
     * Draws one row per entry of the outer activity's positionList. It is not given its own copy
     * of the data, so refreshList must run after every change to that field.
     */
    private class HistoryAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public HistoryAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so getView is never called while positionList is
            // null.
            return positionList != null ? positionList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Rows are not looked up through getItem; getView reads positionList by position
            // itself.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            // A new row inflates the layout and caches its child views in a ViewHolder stored as
            // the tag. A recycled row just reads that holder back, so every field below must be
            // set again on each bind.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.hk_item_history_position_tjz, null);
                holder.container = (RelativeLayout) convertView.findViewById(R.id.hk_item_history_position_container);
                holder.marketIcon = (TextView) convertView.findViewById(R.id.tv_operation_des);
                holder.stockNameView = (TextView) convertView.findViewById(R.id.hk_item_history_name_tv);
                holder.stockSymbolView = (TextView) convertView.findViewById(R.id.hk_item_history_symbol_tv);
                holder.extraLabel = (TextView) convertView.findViewById(R.id.ft_symbol_datail);
                holder.profitLabel = (TextView) convertView.findViewById(R.id.httl_profi_unit);
                holder.profitAmount = (TextView) convertView.findViewById(R.id.leiji_lirun);
                holder.actionLabel = (TextView) convertView.findViewById(R.id.httl_maichu);
                holder.profitRateLabel = (TextView) convertView.findViewById(R.id.httl_profi_rate);
                holder.directionLabel = (TextView) convertView.findViewById(R.id.item_direction_tv);
                holder.holdTimeView = (TextView) convertView.findViewById(R.id.hold_time_tv);
                holder.exitPrice = (TextView) convertView.findViewById(R.id.exit_price_tv);
                holder.exitPrice = (TextView) convertView.findViewById(R.id.exit_price_tv);
                holder.profitRate = (TextView) convertView.findViewById(R.id.history_profit_rate_tv);
                holder.entryPrice = (TextView) convertView.findViewById(R.id.purchase_price_tv);
                holder.openTimeView = (TextView) convertView.findViewById(R.id.open_time_tv);
                holder.closeTimeView = (TextView) convertView.findViewById(R.id.close_time_tv);
                holder.shortIcon = convertView.findViewById(R.id.hk_short_hc_tag);
                holder.shareIcon = (ImageView) convertView.findViewById(R.id.entrust_item_btn_share);
                holder.detailsContainer = (RelativeLayout) convertView.findViewById(R.id.more_detail_layout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The position is always below getCount, so it is within the current positionList.
            final TradeHistoryPositionTjzBean.DataBean item = positionList.get(position);
            if (item != null) {
                StockQuoteFormatter.setMarketTag(item.getMarket(), holder.marketIcon);
                // An isShort value of 1 marks a short position. Here it shows the short tag, and
                // below it sets the 沽空 and 平仓 labels and swaps the entry and exit prices.
                holder.shortIcon.setVisibility(item.getIsShort() == 1 ? View.VISIBLE : View.GONE);
                // A null name is replaced by "" on the item itself, so the length checks below and
                // the later click handlers get a non-null name.
                if (item.getStockName() == null) {
                    item.setStockName("");
                }
                holder.stockNameView.setText(item.getStockName());
                // 名称越长字号越小
                if(item.getStockName().length()>35){
                    holder.stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                    holder.stockSymbolView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                }else if(item.getStockName().length()>25){
                    holder.stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
                    holder.stockSymbolView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
                }else if(item.getStockName().length()>15) {
                    holder.stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    holder.stockSymbolView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                }else{
                    holder.stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    holder.stockSymbolView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                }
                holder.stockSymbolView.setText("(" + item.getSymbol() + ")");
                //0：人民币   1：港币   2：美元
                String tjz = "";
                if (1 == StockMarketUtil.getCurrencyType(item.getMarket())) {
                    tjz = "(港币)";
                } else if (2 == StockMarketUtil.getCurrencyType(item.getMarket())) {
                    tjz = "(美元)";
                }else if(0==StockMarketUtil.getCurrencyType(item.getMarket())){
                    tjz="(人民币)";
                }
                holder.directionLabel.setText(item.getIsShort() == 1 ? "沽空" : "买入");
                holder.actionLabel.setText(item.getIsShort() == 1 ? "平仓" : "卖出");
                holder.profitLabel.setText(String.format("盈亏%s", tjz));
                holder.profitRateLabel.setText("收益");
                // Profit and rate arrive as text. The "+" is removed only for display, and the
                // colour is still chosen from the signed original.
                String leiji = item.getProfit();
                String syl = item.getProfitRate();
                if (!StockCommonUtils.isEmptyText(leiji)) {
                    //累计盈亏颜色设置

                    holder.profitAmount.setText(leiji.replace("+", ""));
                    if (!StockCommonUtils.isEmptyText(leiji)) {
                        // Length is counted before the "+" is removed. For example, "+12345.67" (9
                        // chars) gets 22sp, "-123.45" (7) gets 27sp and "123.45" (6) gets 30sp.
                        if (leiji.length() >= 7) {
                            if (leiji.length() >= 9) {
                                holder.profitAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                            } else {
                                holder.profitAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27);
                            }
                        } else {
                            holder.profitAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                        }
                    }
                    holder.profitAmount.setTextColor(StockQuoteFormatter.getQuoteColor(leiji));

                } else {
                    holder.profitAmount.setText("");
                }
                if (!StockCommonUtils.isEmptyText(syl)) {
                    //收益率颜色设置
                    holder.profitRate.setText(syl.replace("+", ""));
                    try {
                        // The rate's colour is looked up with "%" removed. Any exception is
                        // printed and the row keeps whatever colour it had, possibly from the item
                        // a recycled view showed before.
                        holder.profitRate.setTextColor(StockQuoteFormatter.getQuoteColor(syl.replace("%", "")));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.profitRate.setText("");
                }
                // Empty time and hold-time values clear the text, so a recycled row does not
                // keep what it showed before.
                holder.holdTimeView.setText(item.getHoldTime());
                // For a short position the sell price was the entry and the buy price the exit. A
                // long position uses them the other way round, so the two lines swap the same two
                // fields.
                holder.entryPrice.setText(StockCommonUtils.formatPrice(1 == item.getIsShort() ? item.getSellPrice() : item.getBuyPrice()));
                holder.exitPrice.setText(StockCommonUtils.formatPrice(1 == item.getIsShort() ? item.getBuyPrice() : item.getSellPrice()));
                holder.openTimeView.setText(item.getOpenTime());
                holder.closeTimeView.setText(item.getCloseTime());
                // Listeners are set again on every bind and capture the current final item, so a
                // recycled row acts on the item it now shows.
                holder.detailsContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the row's transId together with the screen's marketType, not the
                        // item's own market.
                        TradeHistoryPositionDetailsTJZActivity.start(TradeHistoryPositionTjzActivity.this,
                                item.getTransId(), marketType);
                    }
                });
                holder.container.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Opens the stock page keyed by detailMarket, while the market tag and
                        // currency above use market.
                        ScreenRouter.openStockWithParent(StockMarketUtil.getStockType(item.getDetailMarket()), item.getInnerCode(), item.getSymbol(), item.getStockName(), item.getDetailMarket(), item.getBeforetradingstatus());
                    }
                });
                holder.shareIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareDialogHelper.showShareDialog(TradeHistoryPositionTjzActivity.this, item);
                        // Only when ForeignTradeManager.accountType is 0, and only after the share
                        // dialog has been shown, is the stored value under
                        // "accountdetails.positionhistory.share" cleared.
                        if (ForeignTradeManager.accountType == 0) {
                            MarketKeyUtil.clearStoredValue(TradeHistoryPositionTjzActivity.this, "accountdetails.positionhistory.share");
                        }
                    }
                });
            }
            return convertView;
        }


    }

    @Override
    protected void updateViewData(int what, String result) {
        super.updateViewData(what, result);
    }

    /**
     * Per-row cache of child views, filled once when a row is inflated and reused each time that
     * row is recycled.
     */
    public final class ViewHolder {
        private RelativeLayout container;
        private TextView marketIcon;
        private TextView stockNameView;
        private TextView stockSymbolView;
        private TextView extraLabel;
        private TextView profitLabel;
        private TextView profitAmount;
        private TextView actionLabel;
        private TextView profitRateLabel;
        private TextView directionLabel;
        private TextView holdTimeView;
        private TextView exitPrice;
        private TextView profitRate;
        private TextView entryPrice;
        private TextView openTimeView;
        private TextView closeTimeView;
        private ImageView shortIcon;
        private ImageView shareIcon;
        private RelativeLayout detailsContainer;
    }

}
