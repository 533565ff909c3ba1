/*
 * Shows a paged list of past intraday positions and keeps it in step with network responses.
 * onCreate looks up the views, styles the list, attaches the adapter and requests page 1.
 * Pull-down resets pageIndex to 1 and pull-up advances it; both queue the same request. Each
 * response comes back through updateViewData, which parses it, then either replaces historyList
 * (page 1) or appends to it (later pages) before notifying the adapter. The adapter reads
 * historyList directly and binds each record into a row whose clicks open a detail screen, a quote
 * screen or a share dialog.
 */
package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.ForeignHistoryDayData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.dialog.factory.ShareDialogs;
import com.teldavan.library.network.ObjectParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史持仓界面
 */
@SuppressLint("Registered")
public class TradeDayHistoryPositionActivity extends SystemBasicListActivity {

    /**
     * Page number sent with the next request; updateViewData also reads it to choose between
     * replacing and appending, so it must match the page whose response is arriving.
     */
    private int pageIndex = 1;

    /**
     * Shared state: updateViewData writes it and the adapter reads it. It stays null until the
     * first response, and getCount treats null as zero rows.
     */
    private List<ForeignHistoryDayData.HisorderlistBean> historyList;
    private PositionHistoryAdapter adapter;

    private NetworkOutageView networkOutageView;
    private TextView emptyView;

    /**
     * 初始化界面
     */
    private void initData() {
        // Sets the title, day/night divider and background colours and the adapter; netChanged
        // checks the adapter to know whether this has run.
        titleNameView.setText("日内融-历史持仓");
        listView.setDivider(getBasicDrawable(
                MyApplicationLike.isDayMode() ? R.drawable.divide_ff22242a : R.drawable.divide_ff0d1424));
        listView.setBackgroundColor(getResColor(
                MyApplicationLike.isDayMode() ? R.color.divide_ff22242a : R.color.divide_ff0d1424));
        // ListView divider height is in pixels, so the gap between cards scales with screen
        // density rather than sp/dp.
        listView.setDividerHeight(10);

        adapter = new PositionHistoryAdapter(this);
        listView.setAdapter(adapter);

    }

    private void initView() {
        // Must run before any response arrives, because updateViewData uses emptyView without a
        // null check.
        networkOutageView = findViewById(R.id.networkFailStub);
        emptyView = findViewById(R.id.emptyLayout);
    }

    /**
     * 刷新数据
     */
    public void refreshList() {
        // Calls the base class setList first, then notifyDataSetChanged so getCount and getView
        // reread historyList.
        setList();
        adapter.notifyDataSetChanged();
    }

    /**
     * 网络改变时回调
     */
    @Override
    public void netChanged(boolean isOk) {
        // Passes the connectivity state to the outage view. On recovery it re-requests the current
        // pageIndex, but only once initData has created the adapter.
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(isOk);
        }
        if (isOk && adapter != null) {
            refreshData();
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are found, then the list and adapter are set up, and only then is
        // page 1 requested.
        super.onCreate(savedInstanceState);
        initView();
        initData();
        refreshData();
    }

    @Override
    protected void pullDownRefresh() {
        // Going back to page 1 makes the next response replace historyList instead of appending to
        // it.
        pageIndex = 1;
        refreshData();
    }

    @Override
    protected void pullUpRefresh() {
        // Advanced before sending, so the response is treated as a later page; for example, after
        // the first load pageIndex becomes 2 and the rows are appended.
        pageIndex++;
        refreshData();
    }

    @Override
    protected void refreshData() {
        // Builds a request with ID 726, the current pageIndex and a page size of 20, and queues it
        // through the base class; the reply returns to updateViewData with that same ID.
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(726);// 日内融历史持仓
        activityRequestContext.setCurPage(pageIndex);
        activityRequestContext.setPageSize(20);
        addRequestToRequestCache(activityRequestContext);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.list_noview);
    }

    @Override
    protected void itemClick(int position) {
    }

    @Override
    protected void updateViewData(int requestID, String content) {
        // The base class sees every response first; anything other than the history request is
        // ignored here.
        super.updateViewData(requestID, content);
        if (requestID != 726) {
            return;
        }
        setList();
        // Hidden up front so the empty text shows again only when page 1 comes back with no
        // records.
        emptyView.setVisibility(View.GONE);

        ForeignHistoryDayData historyData = CommonDataParser.parseObject(content, ForeignHistoryDayData.class);

        List<ForeignHistoryDayData.HisorderlistBean> positionList = new ArrayList<>();
        // If parsing fails, the method returns without touching historyList or the adapter.
        if (historyData == null) {
            return;
        }
        if (StockCommonUtils.isEmptyList(historyData.getHisorderlist())) {
            // An empty or missing record list calls setEnd, whatever page was requested.
            setEnd();
        }

        positionList = historyData.getHisorderlist();
        // Later pages are appended, and the list is created if page 1 left it null. A null page
        // adds nothing; the rows are appended without any check for duplicates.
        if (pageIndex > 1) {
            if (historyList == null) {
                historyList = new ArrayList<>();
            }
            if (positionList != null) {
                historyList.addAll(positionList);
            }
        } else {
            // On page 1, an empty result shows "暂无记录", and historyList becomes the parsed list
            // itself, which may be null and then gives zero rows.
            if (positionList == null || positionList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("暂无记录");
            }
            historyList = positionList;
        }

        refreshList();
    }

    /**
     * Binds historyList records into card rows. getItem and getItemId return fixed values, so rows
     * are identified only by position.
     */
    private class PositionHistoryAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public PositionHistoryAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            if (historyList != null) {
                return historyList.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }
        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated once and its child views are cached in a ViewHolder stored as
            // the tag. Recycled rows reuse that holder, so every field set below overwrites
            // whatever the previous record left.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.layout_trade_day_history_pager_details, null);
                viewHolder.rootLayout = convertView.findViewById(R.id.layout_root);
                viewHolder.marketView = convertView.findViewById(R.id.market);
                viewHolder.nameView = convertView.findViewById(R.id.stockName);
                viewHolder.codeView = convertView.findViewById(R.id.stockCode);
                viewHolder.leverageView = convertView.findViewById(R.id.leverage);
                viewHolder.shareButton = convertView.findViewById(R.id.btn_yk_share);
                viewHolder.profitLabel = convertView.findViewById(R.id.tv_profit_label);
                viewHolder.updownView = convertView.findViewById(R.id.updown);
                viewHolder.actionView = convertView.findViewById(R.id.tv_action);
                viewHolder.subLabelView = convertView.findViewById(R.id.tv_child_positionTitle);
                viewHolder.directionView = convertView.findViewById(R.id.tv_child_ls);
                viewHolder.updownRateView = convertView.findViewById(R.id.tv_child_united);
                viewHolder.closePriceView = convertView.findViewById(R.id.tv_closePrice);
                viewHolder.closePriceView = convertView.findViewById(R.id.tv_closePrice);
                viewHolder.sureMoneyView = convertView.findViewById(R.id.tv_sureMoney);
                viewHolder.openPriceView = convertView.findViewById(R.id.tv_openPrice);
                viewHolder.tradeDateView = convertView.findViewById(R.id.tv_positionDate);
                viewHolder.keepTimeView = convertView.findViewById(R.id.tv_keepTime);
                viewHolder.shortIcon = convertView.findViewById(R.id.market_short);
                viewHolder.detailLayout = convertView.findViewById(R.id.details_layout);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // A null record skips all binding and returns the row unchanged.
            ForeignHistoryDayData.HisorderlistBean historyDetails = historyList.get(position);
            if (historyDetails != null) {
                // 市场
                StockQuoteFormatter.setMarketLabel(historyDetails.getMarket(), viewHolder.marketView);
                // 分享
                if (AppEnvironment.isShareHidden()) {
                    // Only hides the button; nothing here sets it back to visible.
                    viewHolder.shareButton.setVisibility(View.GONE);
                }
                // 股票名称
                viewHolder.nameView.setText(historyDetails.getStockName());
                // Name and code share a font size that steps down as the name gets longer: over 35
                // characters gives 12sp, 26–35 gives 13sp, 16–25 gives 15sp, and anything shorter
                // 17sp. A 20-character name, for example, gets 15sp.
                if (historyDetails.getStockName().length() > 35) {
                    viewHolder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                    viewHolder.codeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                } else if (historyDetails.getStockName().length() > 25) {
                    viewHolder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                    viewHolder.codeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                } else if (historyDetails.getStockName().length() > 15) {
                    viewHolder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                    viewHolder.codeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                } else {
                    viewHolder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                    viewHolder.codeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                }
                // 股票代码
                viewHolder.codeView.setText("(" + historyDetails.getStockCode() + ")");
                // 加/融标志
                viewHolder.leverageView.setText(historyDetails.getLeverage());
                // An isshort value of 1 shows the short icon and labels the legs "沽空/平仓"; any
                // other value hides the icon and uses "买入/卖出".
                viewHolder.shortIcon.setVisibility(1 == historyDetails.getIsshort() ? View.VISIBLE : View.GONE);
                // 买入、卖出
                viewHolder.directionView.setText(1 == historyDetails.getIsshort() ? "沽空　" : "买入　");
                viewHolder.actionView.setText(1 == historyDetails.getIsshort() ? "平仓　" : "卖出　");

                String market_code = historyDetails.getMarket();
                String profitra = "";
                // The currency in the profit label follows the market type: 1 gives 港币, 2 gives
                // 美元, and every other value gives 人民币.
                if (1 == StockMarketUtil.getMarketType(market_code)) {
                    profitra = "盈亏" + "(港币)";
                } else if (2 == StockMarketUtil.getMarketType(market_code)) {
                    profitra = "盈亏" + "(美元)";
                } else {
                    profitra = "盈亏" + "(人民币)";
                }
                viewHolder.profitLabel.setText(profitra);

                // 盈亏
                String zykString = historyDetails.getUpdown();
                // The text is shown without "+", but the size and colour use the raw string
                // including its sign. Nine or more characters give 22sp, 7–8 give 27sp and shorter
                // values 30sp; "+1234.56" has length 8, so it gets 27sp. An empty value leaves the
                // row's earlier text, size and colour as they were.
                if (!StockCommonUtils.isEmptyText(zykString)) {
                    viewHolder.updownView.setText(zykString.replace("+", ""));
                    if (!StockCommonUtils.isEmptyText(zykString)) {
                        if (zykString.length() >= 7) {
                            if (zykString.length() >= 9) {
                                viewHolder.updownView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f);
                            } else {
                                viewHolder.updownView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27.0f);
                            }
                        } else {
                            viewHolder.updownView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0f);
                        }
                    }
                    viewHolder.updownView.setTextColor(
                            StockQuoteFormatter.getUpDownColor(zykString));
                }

                // 金额
                // A null value shows as empty text, so a reused row drops the previous record's.
                viewHolder.sureMoneyView.setText(historyDetails.getSureMoney());

                // 盈亏率
                if (!StockCommonUtils.isEmptyText(historyDetails.getUpdownrate())) {
                    // Like the profit, the rate is shown without "+" and coloured from the signed
                    // value; an empty rate clears the text, but the colour stays as it was.
                    viewHolder.updownRateView.setText(
                            historyDetails.getUpdownrate().replace("+", ""));
                    viewHolder.updownRateView.setTextColor(
                            StockQuoteFormatter.getRateColor(historyDetails.getUpdownrate()));
                } else {
                    viewHolder.updownRateView.setText("");
                }

                // 开仓价格
                viewHolder.openPriceView.setText(historyDetails.getOpenPrice());

                //平仓价格
                viewHolder.closePriceView.setText(historyDetails.getClosePrice());

                // 开仓时间
                viewHolder.tradeDateView.setText(historyDetails.getTradeDate());
                //持仓时长
                viewHolder.keepTimeView.setText(historyDetails.getKeeptime());

                // Listeners are set again on every bind so each lambda captures this row's current
                // record rather than one from an earlier use of a recycled view.
                viewHolder.detailLayout.setVisibility(View.VISIBLE);
                viewHolder.detailLayout.setOnClickListener(v -> {
                    // The detail screen gets the day order ID as a string with type 1; the stock
                    // code is then passed under the position-history detail key.
                    String serial_no = String.valueOf(historyDetails.getDayOrderID());
                    ActivityRequestContext activityRequestContext = new ActivityRequestContext();
                    activityRequestContext.setId(serial_no);
                    activityRequestContext.setType(1);
                    moveNextActivity(TradeDayHistoryPositionDetailsActivity.class, activityRequestContext);
                    MarketKeyUtil.storeValueWithParams(TradeDayHistoryPositionActivity.this,
                            "marginaccount.positionhistory.detail", "",
                            new ObjectParams("tradingcode", historyDetails.getStockCode()).getParams());
                });
                viewHolder.rootLayout.setOnClickListener(v -> {
                    // The market ID is derived from the detailed market string, which is also
                    // passed as is, along with the inner code as a string, the stock code and the
                    // name.
                    ScreenRouter.openStockIfValid(StockMarketUtil.getMarketId(historyDetails.getDetailedMarket()),
                            String.valueOf(historyDetails.getInnerCode()),
                            historyDetails.getStockCode(),
                            historyDetails.getStockName(),
                            historyDetails.getDetailedMarket());
                });
                viewHolder.shareButton.setOnClickListener(v -> {
                    // The whole record is passed to the share dialog, and then the value stored
                    // under the share key is cleared.
                    ShareDialogs.showShareDialog(TradeDayHistoryPositionActivity.this,
                            historyDetails);
                    MarketKeyUtil.clearStoredValue(
                            TradeDayHistoryPositionActivity.this,
                            "marginaccount.positionhistory.share");
                });
            }
            return convertView;
        }
    }

    /**
     * Holds one row's child views, found once at inflation and reached later through the row's
     * tag; only the adapter's getView fills and reads it.
     */
    public final class ViewHolder {
        private RelativeLayout rootLayout;
        private TextView marketView;
        private TextView nameView;
        private TextView codeView;
        private TextView leverageView;
        private ImageView shareButton;
        private TextView profitLabel;
        private TextView updownView;
        private TextView actionView;
        private TextView subLabelView;
        private TextView directionView;
        private TextView updownRateView;
        private TextView closePriceView;
        private TextView sureMoneyView;
        private TextView openPriceView;
        private TextView tradeDateView;
        private TextView keepTimeView;
        private ImageView shortIcon;
        private LinearLayout detailLayout;
    }
}
