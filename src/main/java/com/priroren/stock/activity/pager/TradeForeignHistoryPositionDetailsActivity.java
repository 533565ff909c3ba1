/*
 * Shows one foreign-market stock position, either current or closed, as a list whose header holds
 * a stock summary and the owner's user card, and whose rows are that position's trade records.
 * onCreate runs initData, which reads the launch request into detailType, tradeType and positionId
 * and attaches the header and adapter, then initView, which finds the header widgets, then
 * refreshData, which queues a request chosen from those two fields and pageIndex. Position
 * responses in updateViewData replace detailData, rebind the header, update recordList and may
 * request the owner's friend relation. Relation and follow responses only change the follow
 * button. initData must run before initView, because initView searches inside headerView and reads
 * tradeType.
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
import com.priroren.stock.data.entity.ForeignHistoryPositionDetailsData;
import com.priroren.stock.data.entity.ForeignRecordDetailsData;
import com.priroren.stock.data.entity.FriendData;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.data.resolver.impl.UserResponseResolver;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.RoundImageView;
import com.priroren.stock.ui.component.dialog.factory.ShareDialogs;

import java.util.ArrayList;
import java.util.List;

/**
 * 港美股持仓明细界面
 */
public class TradeForeignHistoryPositionDetailsActivity extends SystemBasicListActivity
{

    /**
     * Inflated in initData and added to the list before the adapter is set; initView finds every
     * header widget inside it, so it must exist before initView runs.
     */
    private View headerView;

    /**
     * 布局解析器
     */
    private LayoutInflater inflater;

    /**
     * Reads recordList from the activity directly, so refreshDetailList must notify it after
     * replacing or extending that list.
     */
    private PositionRecordAdapter adapter;

    /** 用户 */
    View userCardView;

    RoundImageView userLogoView;
    /**
     * followButton's text and visibility are driven only by updateFollowState, after the
     * friend-relation response arrives.
     */
    TextView userNameView, monthYieldView, winRatioView, followButton;

    /**
     * 股票
     */
    private RelativeLayout titleLayout, stockLayout;
    /**
     * dlpView is shown only when the detail's isdlp field is exactly "1".
     */
    private TextView marketView, stockNameView, symbolView, dlpView;

    private ImageView shortView;

    /**
     * These label texts are rewritten in bindHeaderData from detailType and tradeType, so the same
     * views show holding days or position size, and profit or yield, depending on the mode.
     */
    private TextView profitLabelView, profitView, profitPercentView, dayView, positionLabelView;
    
    /**
     * The market-value widgets are made visible only when a current position (detailType 0) is
     * bound.
     */
    private TextView marketValueView, profitPercentLabelView, marketValueLabelView;
    
    private View marketValueDivider;
    
    /**
     * For a closed position these show average prices and open/close dates; for a current one they
     * show last price, cost, quantity and available quantity.
     */
    private TextView priceView, costView, cleanDateView, openDateView, avgBuyLabelView, avgSellLabelView,
            openDateLabelView, cleanDateLabelView;

    private LinearLayout tipLayout;

    /**
     * 参数
     */
    private String positionId;
    /**
     * The page number sent with every position request; it starts at 1, pull-up adds one and
     * pull-down resets it.
     */
    private int pageIndex = 1;
    /**
     * Relation code from the friend-relation response; "1" or "2" is treated as already following,
     * any other value as not following.
     */
    String relation;

    /**
     * Replaced by each parsed position response, so the header always reflects the most recent
     * page received.
     */
    private ForeignHistoryPositionDetailsData detailData;
    // 持仓明细类型，值 0 为当前持仓，1为历史持仓
    private int detailType = 0;
    // 交易类型，1 为港美股模拟
    private int tradeType = 0;

    /**
     * Rows shown by the adapter; replaced when the first page or a request 238/239 arrives, and
     * appended to for later pages of the other requests.
     */
    private List<ForeignRecordDetailsData> recordList;

    /**
     * Only sent with the request for real-trading history (request 238).
     */
    private boolean isDlp;
    /** 用户详情 */
    private ForeignHistoryPositionDetailsData.UserInfo userInfo;

    @Override
    protected void setLayout()
    {
        setContentView(R.layout.activity_trade_foreign_history_position_details);
    }

    /**
     * Routes responses by request id. The four position ids share one path. Id 68 carries the
     * friend relation and id 46 the result of a follow change. A follow change shows its message
     * and then asks for id 68 again, so the button is refreshed from the server rather than
     * toggled locally.
     */
    @Override
    protected void updateViewData(int requestId, String result)
    {
        super.updateViewData(requestId, result);
        if (requestId == 238
                || requestId == 239
                || requestId == 248
                || requestId == 249)
        {
            // When handleTradeError returns true it has handled the response, so nothing from it
            // is bound; responseCallback is handed over for the token flow.
            if (ForeignTradeManager.handleTradeError(ForeignJsonParser.parseTradeBasic(result), this, null,
                    responseCallback))
            {
                // 处理错误信息
                return;
            }
            detailData = ForeignJsonParser.parseHistoryPositionDetails(result);
            // A response that fails to parse stops the loading indicator and keeps the previously
            // shown header and rows.
            if (detailData == null)
            {
                setEnd();
                return;
            }
            // Stamps the current/history mode onto the data so consumers of detailData, such as
            // the share dialog, can tell the two apart.
            detailData.setDetailType(detailType);
            
            refreshDetailList(requestId);
            // 用户详细
            userInfo = detailData.getUserInfo();
            // bindUserInfo can itself fire request 68, whose response later calls
            // updateFollowState with this userInfo already set.
            bindUserInfo();
        }
        else if (requestId == 68)
        {
            FriendData friendData = UserResponseResolver.parseFriendRelation(result);
            if (friendData == null)
            {
                return;
            }
            relation = friendData.getRelation();
            updateFollowState(relation);
        }
        else if (requestId == 46)
        {
            // 修改关注
            UserData userData = UserResponseResolver.parseLoginResponse(result);
            if (userData == null)
            {
                return;
            }
            // The relation refresh needs the viewed user's id, so without it the follow response
            // is ignored, including its toast.
            if (userInfo == null || StockCommonUtils.isEmpty(userInfo.getUserID()))
            {
                return;
            }
            ToastTool.showToast(userData.getMessage());
            // 刷新数据
            ScreenRouter.requestOperate(68, "",
                    userInfo.getUserID());
        }
    }

    @Override
    protected void itemClick(int position)
    {
    }
    
    /**
     * Wired only when tradeType is 0 (see initView); the stored share key is cleared only for
     * history details in that same mode.
     */
    private void onShareClick(View view) {
        ShareDialogs.showShareDialog(this, detailData);

		if (ForeignTradeManager.tradeStatus == 0 && 1 == detailType) {
			// 历史持仓明细分享
			MarketKeyUtil.clearStoredValue(this, "accountdetails.positionhistory.detail.share");
		}
    }

    /**
     * Decides between replacing and appending rows. Example: pageIndex 3 with request 248 appends
     * the new rows to recordList. pageIndex 3 with request 238 replaces them, because 238 and 239
     * always replace. A page with a null or empty details list leaves recordList untouched and
     * skips the adapter notification, although the header is still rebound.
     */
    private void refreshDetailList(int requestId)
    {
        if (detailData != null)
        {
            bindHeaderData();
            setList();
            if (detailData.getDetailsList() != null && detailData.getDetailsList().size() != 0)
            {
                if (pageIndex > 1
                        && requestId != 238
                        && requestId != 239)
                {
                    if (recordList == null)
                    {
                        recordList = new ArrayList<ForeignRecordDetailsData>();
                    }
                    recordList.addAll(detailData.getDetailsList());
                }
                else
                {
                    setStart();
                    recordList = detailData.getDetailsList();
                }
                // Either way the adapter's data changed, so it is notified to show the rows.
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置头部数据
     */
    private void bindHeaderData() {
        // Fills the stock summary from detailData; getStockName() must be non-null because its
        // length is read directly.
        if (detailData != null) {
            // 市场、股票名、代码
            StockQuoteFormatter.setMarketTag(detailData.getMarket(), marketView);
            stockNameView.setText(detailData.getStockName());
            // The name and symbol shrink together as the name grows. For example, a 30-character
            // name fails the >35 test and passes >25, giving 13sp. A name of 15 characters or
            // fewer keeps 17sp.
            if (detailData.getStockName().length() > 35) {
                stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                symbolView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else if (detailData.getStockName().length() > 25){
                stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                symbolView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            } else if (detailData.getStockName().length() > 15){
                stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                symbolView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            } else {
                stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                symbolView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            }
            symbolView.setText(
                    "(" + detailData.getSymbol() + ")");
            if ("1".equals(detailData.getIsdlp())) {
                dlpView.setVisibility(View.VISIBLE);
            } else {
                dlpView.setVisibility(View.GONE);
            }

            // Market type 1 gives the Hong Kong dollar suffix, 2 the US dollar suffix, and any
            // other value keeps the renminbi suffix.
            String flag = "(人民币)";
            if (StockMarketUtil.getMarketType(detailData.getMarket()) == 1) {
                flag = "(港币)";
            } else if (StockMarketUtil.getMarketType(detailData.getMarket()) == 2) {
                flag = "(美元)";
            }

            shortView.setVisibility(detailData.isShort() ? View.VISIBLE : View.GONE);
            // With tradeType 0 the main field is labelled profit/loss and the secondary field
            // yield. Otherwise both the labels and, below, the two values trade places, so each
            // label still matches its value.
            profitLabelView.setText(tradeType == 0 ? ("盈亏" + flag) : ("收益" + flag));
            profitPercentLabelView.setText(tradeType == 0 ? "收益" : "盈亏");
            
            // 收益、比例
            String profit = tradeType == 0 ? detailData.getProfit() : detailData.getProfitPercent();
            String profitPercent = tradeType == 0 ? detailData.getProfitPercent() : detailData.getProfit();
            // An empty value leaves the view's previous text. The "+" is stripped only for
            // display, while the colour is computed from the original signed string.
            if (!StockCommonUtils.isEmpty(profit)) {
                profitView.setText(profit.replace("+", ""));
                profitView.setTextColor(StockQuoteFormatter.getColorForText(profit));
            }
            
            if (!StockCommonUtils.isEmpty(profitPercent)) {
                profitPercentView.setText(profitPercent.replace("+", ""));
                profitPercentView.setTextColor(StockQuoteFormatter.getColorForText(profitPercent));
            }

            // 历史持仓
            if (detailType == 1) {
                positionLabelView.setText("持股天数");
                dayView.setText(detailData.getPosDay());
                avgBuyLabelView.setText(detailData.isShort() ? "沽空均价" : "买入均价");
                avgSellLabelView.setText(detailData.isShort() ? "平仓均价" : "卖出均价");
                openDateLabelView.setText("开仓时间");
                cleanDateLabelView.setText("清仓时间");
                // For a short, the sell average fills the first price slot, because the short
                // opens with a sell, and the buy average fills the second, because it closes with
                // a buy.
                priceView.setText(detailData.isShort() ? detailData.getAvgSellPrice() : detailData.getAvgBuyPrice());
                costView.setText(detailData.isShort() ? detailData.getAvgBuyPrice() : detailData.getAvgSellPrice());
                openDateView.setText(detailData.getOpenDate());
                cleanDateView.setText(detailData.getCleanDate());
                priceView.setTextColor(StockQuoteFormatter.getColorForText(detailData.getAvgBuyPrice()));
            } else if (detailType == 0) {
            	// 当前持仓
                marketValueView.setVisibility(View.VISIBLE);
                marketValueDivider.setVisibility(View.VISIBLE);
                marketValueLabelView.setVisibility(View.VISIBLE);

                positionLabelView.setText("仓位");
                marketValueLabelView.setText("市值");
                marketValueView.setText(detailData.getMarketValue());
                dayView.setText(detailData.getPosition());
                avgBuyLabelView.setText("现价");
                avgSellLabelView.setText("成本");
                openDateLabelView.setText("持仓");
                cleanDateLabelView.setText("可交易");
                // Both sign characters are removed from the displayed price, but the colour still
                // comes from the raw signed last price.
                priceView.setText(detailData.getLastPrice().replace("+", "").replace("-", ""));
                priceView.setTextColor(StockQuoteFormatter.getColorForText(detailData.getLastPrice()));
                costView.setText(detailData.getCost());
                cleanDateView.setText(detailData.getAvailable());
                openDateView.setText(detailData.getQuantity());
            }

            // 股票跳转
            stockLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is re-created on every bind and reads detailData only when
                    // clicked, so it always opens the stock of the latest response.
                    ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(detailData.getDetailedMarket()), detailData.getInnerCode(), detailData.getSymbol(), detailData.getStockName(),
                            detailData.getDetailedMarket());
                }
            });
        }
    }

    /**
     * 用户详情
     */
    private void bindUserInfo()
    {
        // The card is hidden when the position belongs to the logged-in user or when no user info
        // was returned. Otherwise the relation is requested, provided an id is present, and the
        // profile fields are filled.
        if (userInfo != null)
        {
            if (UserSession.isCurrentUser(userInfo.getUserID()))
            {
                userCardView.setVisibility(View.GONE);
            }
            else
            {
                userCardView.setVisibility(View.VISIBLE);
                if (!StockCommonUtils.isEmpty(userInfo.getUserID()))
                {
                    ScreenRouter.requestOperate(68, "",
                            userInfo.getUserID());
                }
                StockCommonUtils.loadImage(userInfo.getUserLogoUrl(), userLogoView, R.drawable.default_logo);
                userNameView.setText(userInfo.getUserName());
                monthYieldView.setText(userInfo.getMonthYield());
                monthYieldView.setTextColor(StockQuoteFormatter.getTextSignColor(userInfo.getMonthYield()));
                winRatioView.setText(userInfo.getWinRatio());
                userCardView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                    }
                });

                followButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (userInfo == null || StockCommonUtils.isEmpty(userInfo.getUserID()))
                        {
                            return;
                        }
                        // A relation of "1" or "2" sends a "del" follow request and anything else
                        // sends "add"; both come back as request 46 in updateViewData.
                        if ("1".equals(relation) || "2".equals(relation))
                        {
                            // 取消关注
                            ScreenRouter.requestOperate(46, "del",
                                    userInfo.getUserID());
                        }
                        else
                        {
                            // 关注
                            ScreenRouter.requestOperate(46, "add",
                                    userInfo.getUserID());
                        }

                    }
                });
            }
        }
        else
        {
            userCardView.setVisibility(View.GONE);
        }
    }

    /**
     * tradeType is parsed from the request string with Integer.parseInt, which throws
     * NumberFormatException on non-numeric text; an empty value falls back to
     * ForeignTradeManager.tradeStatus. Only the combinations 0/1 × 0/1 set a title, so other
     * values keep the default title.
     */
    private void initData()
    {
        isDlp = initRequest.getIsdlp();
        detailType = initRequest.getType();
        if (!StockCommonUtils.isEmpty(initRequest.getTradeType()))
        {
            tradeType = Integer.parseInt(initRequest.getTradeType());
        }
        else
        {
            tradeType = ForeignTradeManager.tradeStatus;
        }
        if (detailType == 0)
        {
            // 当前持仓
            if (tradeType == 0)
            {
                titleNameView.setText("当前持仓明细");
            }
            else if (tradeType == 1)
            {
                titleNameView.setText("港美股模拟-当前持仓明细");
            }
        }
        else if (1 == detailType)
        {
            // 历史持仓
            if (tradeType == 0)
            {
                titleNameView.setText("历史持仓明细");
            }
            else if (tradeType == 1)
            {
                titleNameView.setText("港美股模拟-历史持仓明细");
            }
        }
        positionId = initRequest.getId();
        listView.setDivider(
            getBasicDrawable(MyApplicationLike.isDayMode()?R.drawable.line_list_divider:R.drawable.line_list_divider_night));
        listView.setBackgroundColor(
            getResColor(MyApplicationLike.isDayMode()?R.color.window_background:R.color.window_background_night));
        inflater = LayoutInflater.from(this);
        // Inflated with no parent, and added before setAdapter so the header is part of the
        // adapter the list wraps.
        headerView = inflater.inflate(R.layout.layout_position_details_header, null);
        listView.addHeaderView(headerView);
        adapter = new PositionRecordAdapter(this);
        listView.setAdapter(adapter);
        setEnd();
    }

    /**
     * Needs headerView from initData. The share click on the title is enabled only for real
     * trading (tradeType 0).
     */
    private void initView()
    {
        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);

        userCardView = headerView.findViewById(R.id.layout_user);
        userLogoView = headerView.findViewById(R.id.image_head);
        userNameView = headerView.findViewById(R.id.text_user_name);
        monthYieldView = headerView.findViewById(R.id.text_month_profit);
        winRatioView = headerView.findViewById(R.id.text_win_rate);
        followButton = headerView.findViewById(R.id.text_follow);

        stockLayout = headerView.findViewById(R.id.layout_stock);
        marketView = headerView.findViewById(R.id.text_market);
        stockNameView = headerView.findViewById(R.id.text_stock_name);
        symbolView = headerView.findViewById(R.id.text_symbol);
        dlpView = headerView.findViewById(R.id.text_dlp);

        shortView = headerView.findViewById(R.id.image_short);

        profitLabelView = headerView.findViewById(R.id.text_profit_label);
        profitView = headerView.findViewById(R.id.text_profit);
        profitPercentView = headerView.findViewById(R.id.text_profit_percent);
        dayView = headerView.findViewById(R.id.text_day);

        priceView = headerView.findViewById(R.id.text_price);
        costView = headerView.findViewById(R.id.text_cost);
        openDateView = headerView.findViewById(R.id.text_open_date);
        cleanDateView = headerView.findViewById(R.id.position);
        avgBuyLabelView = headerView.findViewById(R.id.text_avg_buy_label);
        avgSellLabelView = headerView.findViewById(R.id.text_avg_sell_label);
        openDateLabelView = headerView.findViewById(R.id.text_open_date_label);
        cleanDateLabelView = headerView.findViewById(R.id.text_clean_date_label);

        tipLayout = headerView.findViewById(R.id.layout_tip);
        
        marketValueView = headerView.findViewById(R.id.text_market_value);
        profitPercentLabelView = headerView.findViewById(R.id.text_profit_percent_label);
        positionLabelView = headerView.findViewById(R.id.text_position_label);
        marketValueLabelView = headerView.findViewById(R.id.text_market_value_label);
        marketValueDivider = headerView.findViewById(R.id.view_division);

        if (tradeType == 0) {
            titleLayout.setVisibility(View.VISIBLE);
            titleLayout.setOnClickListener((view)->{
                onShareClick(view);
            });
        }
    }

    /**
     * 设置关注状态
     * 
     * @param relation
     */
    public void updateFollowState(String relation)
    {
        // Returns early until both a relation and userInfo exist. The button is hidden when
        // viewing one's own position, since following oneself has no meaning.
        if (relation == null)
        {
            return;
        }
        if (userInfo == null)
        {
            return;
        }
        if (UserSession.isCurrentUser(userInfo.getUserID()))
        {
            followButton.setVisibility(View.GONE);
            return;
        }
        followButton.setVisibility(View.VISIBLE);
        if (relation.equals("1") || relation.equals("2"))
        {
            followButton.setText("已关注");
        }
        else
        {
            followButton.setText("+关注");
        }
    }

    /**
     * Caches one row's widgets and is stored as the row view's tag, so recycled rows skip the
     * findViewById lookups.
     */
    public final class PositionRecordViewHolder
    {
        TextView titleView;
        View topDivider;
        TextView actionView, timeView, extraTitleView, valueView, quantityView, prePositionView, currPositionView,
                preCostView, currCostView, exeTitleView, positionTitleView, costTitleView;
        ImageView rightIconView, arrowView;
        RelativeLayout currCostLayout;
        LinearLayout headLayout;
    }

    /**
     * Renders recordList rows. getItem and getItemId return fixed values, so clicks are not mapped
     * to records through them.
     */
    private class PositionRecordAdapter extends BaseAdapter
    {
        private LayoutInflater inflater;

        public PositionRecordAdapter(Context context)
        {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount()
        {
            // Returns 0 while recordList is null, so before the first response the list shows only
            // the header.
            return recordList != null ? recordList.size() : 0;
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            TradeForeignHistoryPositionDetailsActivity.PositionRecordViewHolder holder =
                    null;
            // A new row is inflated only when the list has none to recycle; otherwise the holder
            // comes back from the tag.
            if (convertView == null)
            {
                holder = new TradeForeignHistoryPositionDetailsActivity.PositionRecordViewHolder();
                convertView = inflater.inflate(R.layout.foreign_stock_position_record_item, null);
                holder.titleView = (TextView) convertView.findViewById(R.id.title);
                holder.topDivider = convertView.findViewById(R.id.view_topDividor);
                holder.currCostView = (TextView) convertView.findViewById(R.id.value1);
                holder.preCostView = (TextView) convertView.findViewById(R.id.predata);
                holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
                holder.valueView = (TextView) convertView.findViewById(R.id.value);
                holder.quantityView = (TextView) convertView.findViewById(R.id.title1);
                holder.actionView = (TextView) convertView.findViewById(R.id.action_title);
                holder.rightIconView = (ImageView) convertView.findViewById(R.id.rightIcon);
                holder.timeView = (TextView) convertView.findViewById(R.id.time);
                holder.titleView = (TextView) convertView.findViewById(R.id.title);
                holder.currPositionView = (TextView) convertView.findViewById(R.id.value2);
                holder.prePositionView = (TextView) convertView.findViewById(R.id.predata2);
                holder.headLayout = (LinearLayout) convertView.findViewById(R.id.headLayout);
                holder.exeTitleView = (TextView) convertView.findViewById(2131298138);
                holder.positionTitleView = (TextView) convertView.findViewById(R.id.title2);
                holder.costTitleView = (TextView) convertView.findViewById(2131297606);
                holder.extraTitleView = (TextView) convertView.findViewById(R.id.title6);
                holder.currCostLayout = (RelativeLayout) convertView.findViewById(R.id.valueLayout2);
                convertView.setTag(holder);
            }
            else
            {
                holder = (TradeForeignHistoryPositionDetailsActivity.PositionRecordViewHolder) convertView.getTag();
            }

            ForeignRecordDetailsData data = recordList.get(position);
            if (data != null)
            {
                // Colour "0" paints the action with the buy colour and "1" with the sell colour.
                // For shorts the text is replaced with close or short-sell. Any other colour value
                // sets neither text nor background in this call.
                if ("0".equals(data.getColor()))
                {
                    holder.actionView.setText(detailData.isShort() ? "平仓" : data.getBsName());
                    holder.actionView.setBackgroundColor(getResColor(R.color.buy));
                }
                else if ("1".equals(data.getColor()))
                {
                    holder.actionView.setText(detailData.isShort() ? "沽空" : data.getBsName());
                    holder.actionView.setBackgroundColor(getResColor(R.color.sell));
                }
                if (!StockCommonUtils.isEmpty(data.getTitleExe()))
                {
                    holder.exeTitleView.setText(data.getTitleExe());
                }
                if (!StockCommonUtils.isEmpty(data.getTitlePosition()))
                {
                    holder.positionTitleView.setText(data.getTitlePosition());
                }
                if (!StockCommonUtils.isEmpty(data.getTitleCost()))
                {
                    holder.costTitleView.setText(data.getTitleCost());
                }

                // When an execution value is present it is shown alone. Otherwise price and
                // quantity fill the two fields.
                if (!StockCommonUtils.isEmpty(data.getValueExe()))
                {
                    holder.valueView.setText(data.getValueExe());
                }
                else
                {
                    holder.valueView.setText(data.getPrice());
                    holder.quantityView.setText(data.getQuantity());
                }

                // Appending "" turns the numeric positions and costs into strings for setText.
                holder.prePositionView.setText(data.getPrePosition() + "");
                holder.currPositionView.setText(data.getCurrPosition() + "");

                holder.currCostView.setText(data.getCurrCost() + "");
                holder.preCostView.setText(data.getPreCost() + "");
                holder.timeView.setText(data.getExecTime());

                // A current cost of zero hides the current-cost block entirely.
                if (data.getCurrCost() == 0)
                {
                    holder.currCostLayout.setVisibility(View.GONE);
                }
                else
                {
                    holder.currCostLayout.setVisibility(View.VISIBLE);
                }

                // Chooses the arrow by comparing costs. For example, a previous cost of 10.5 and a
                // current cost of 9.8 show the down arrow, and equal costs show the equal marker.
                if (data.getCurrCost() < data.getPreCost())
                {
                    holder.arrowView.setImageResource(R.drawable.data_down);
                }
                else if (data.getCurrCost() == data.getPreCost())
                {
                    holder.arrowView.setImageResource(R.drawable.data_equal);
                }
                else
                {
                    holder.arrowView.setImageResource(R.drawable.data_up);
                }

                // A previous cost of zero hides both the previous cost and the arrow, so an arrow
                // computed against zero is never displayed.
                if (data.getPreCost() == 0)
                {
                    holder.preCostView.setVisibility(View.GONE);
                    holder.arrowView.setVisibility(View.GONE);
                }
                else
                {
                    holder.preCostView.setVisibility(View.VISIBLE);
                    holder.arrowView.setVisibility(View.VISIBLE);
                }
                holder.rightIconView.setImageResource(R.drawable.data_equal);
            }
            return convertView;
        }
    }

    /**
     * 错误回调
     */
    TokenCallback responseCallback = s -> {
        // Encodes the token from the error flow and feeds it back through updateViewData under
        // request id 232.
        String request = TokenJsonBuilder.encodeToken(s);
        updateViewData(232, request);
    };

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Order matters: initData builds the header and reads the mode, initView binds the header
        // widgets, then the first request goes out.
        super.onCreate(savedInstanceState);
        initData();
        initView();
        refreshData();
    }

    @Override
    protected void pullDownRefresh()
    {
        // Resets to page 1; the response then replaces recordList instead of appending.
        pageIndex = 1;
        refreshData();
    }

    @Override
    protected void pullUpRefresh()
    {
        // Asks for the next page. Only requests 248 and 249 append that page, while 238 and 239
        // replace the list.
        pageIndex++;
        refreshData();
    }

    @Override
    protected void refreshData()
    {
        // Picks the request id from the mode. History in real trading is 238 (with the dlp flag),
        // history in simulation is 249, current in real trading is 239 and current in simulation
        // is 248. Any other tradeType leaves the id unset, and positionId and pageIndex are sent
        // in every case.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        if (detailType == 1)
        {
            // 历史持仓明细协议
            if (tradeType == 0)
            {
                requestContext.setRequestID(238);
                requestContext.setIsdlp(isDlp);
            }
            else if (tradeType == 1)
            {
                requestContext.setRequestID(249);
            }
        }
        else if (detailType == 0)
        {
            // 当前持仓协议
            if (tradeType == 0)
            {
                requestContext.setRequestID(239);
            }
            else if (tradeType == 1)
            {
                requestContext.setRequestID(248);
            }
        }
        requestContext.setId(positionId);
        requestContext.setCurPage(pageIndex);
        addRequestToRequestCache(requestContext);
    }

    @Override
    public void netChanged(boolean connection)
    {

    }
    
}
