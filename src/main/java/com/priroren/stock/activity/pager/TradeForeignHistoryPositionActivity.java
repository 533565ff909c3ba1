/*
 * Shows a paged list of closed foreign-market positions, for real or simulated trading as chosen
 * by ForeignTradeManager.tradeStatus. refreshData queues a request for page curPage of 20 rows,
 * and the base class answers through updateViewData. updateViewData runs the response past the
 * trade-error handler, then replaces or extends positionList and tells the adapter to redraw.
 * Pull-down reloads page 1 and pull-up asks for the next page. PositionAdapter reads the shared
 * positionList, and each row opens a details screen, a quote screen or a share dialog.
 */
package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.common.trade.login.token.TokenResultListener;
import com.priroren.stock.data.entity.ForeignHistoryPositionDetailsData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.dialog.ShareDialogHelper;
import com.teldavan.library.network.ObjectParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史持仓页面
 *
 */
public class TradeForeignHistoryPositionActivity extends SystemBasicListActivity {
	/**
	 * Replaced by page 1 and appended to by later pages; it stays null until the first response
	 * and can be set to null by an empty first page.
	 */
	private List<ForeignHistoryPositionDetailsData> positionList;//涉外资金的持仓信息
	private TextView emptyView;//为空数据显示的界面
	private NetworkOutageView networkOutageView; //网络未连接自定义view
	private PositionAdapter adapter;
	/**
	 * One-based page number sent with every request; pullDownRefresh resets it to 1 and
	 * pullUpRefresh adds 1 before it requests.
	 */
	private int curPage = 1;//页码
	/**
	 * Read from the launching request context and sent only with real-trading requests (ID 236);
	 * it stays null when no context was passed.
	 */
	private String filterDlp;
	/**
	 * handleTradeError gets this listener; the token result is passed through
	 * TokenJsonBuilder.encodeToken before going back through onResolvedData.
	 */
	TokenResultListener resolveListener = result -> {
		result = TokenJsonBuilder.encodeToken(result);
		onResolvedData(result);
	};

	/**
	 * Forwards connectivity to the outage banner, and on reconnect reloads the current page; the
	 * adapter check skips the reload if initData has not yet run.
	 */
	@Override
	public void netChanged(boolean isConnect) {
		if( networkOutageView != null ) {
			networkOutageView.onNetworkChanged(isConnect);
		}
		if(isConnect){
			if(adapter != null){
				refreshData();
			}
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(initRequest != null) {
			filterDlp = initRequest.getIsFilterDlp();
		}
		// Views and the adapter must exist before refreshData, because the response path writes to
		// emptyView and calls the adapter.
		initView();
		initData();
		refreshData();

	}
	
	private void initView() {
		networkOutageView = (NetworkOutageView) findViewById(R.id.networkOutageView_trade_foreign_history_position);
		emptyView = findViewById(R.id.tv_eror);
	}
	
	private void initData() {
		// A tradeStatus other than 0 or 1 leaves the title as the layout set it.
		if (ForeignTradeManager.tradeStatus == 0) {
		    titleNameView.setText("历史持仓");
		} else if (ForeignTradeManager.tradeStatus == 1) {
		    titleNameView.setText("模拟-历史持仓");
		}

		// Divider and background follow day or night mode.
		Drawable good_chicang_line_bg = !MyApplicationLike.isDayMode() ? getBasicDrawable(R.drawable.block_past_due_item_divide_night)
				: getBasicDrawable(R.drawable.block_past_due_item_divide);
		int bg_color = MyApplicationLike.isDayMode() ? R.color.white: R.color.bgColor_night;
		listView.setDivider(good_chicang_line_bg);
		listView.setBackgroundColor(getResColor(bg_color));

		// setDividerHeight takes pixels, so this is a 10 px gap between rows.
		listView.setDividerHeight(10);
		adapter = new PositionAdapter(this);
		listView.setAdapter(adapter);
	}

	/**
	 * 更新页面数据
	 */
	public void refreshList() {
		// The adapter has no copy of the data; notifyDataSetChanged makes it read positionList
		// again through getCount and getView.
		setList();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.activity_trade_foreign_history_position);
	}

	@Override
	protected void itemClick(int pos) {
	}

	@Override
	protected void refreshData() {

		// A new context for each call; if tradeStatus is neither 0 nor 1, no request ID is set.
		ActivityRequestContext requestContext = new ActivityRequestContext();

		// 236：实盘历史持仓，244：模拟历史持仓
		if(ForeignTradeManager.tradeStatus == 0) {
			requestContext.setIsFilterDlp(filterDlp);
			requestContext.setRequestID(236);
		} else if(ForeignTradeManager.tradeStatus == 1) {
			requestContext.setRequestID(244);
		}

		requestContext.setCurPage(curPage);
		// Fixed page size: page 3 asks for rows 41 to 60 of the history.
		requestContext.setPageSize(20);
		addRequestToRequestCache(requestContext);
	}

	@Override
	protected void updateViewData(int reqType, String content) {
		super.updateViewData(reqType, content);

		// Only the two list request types are handled here. When handleTradeError returns true for
		// the parsed basic result, the list is left as it was.
		if (reqType == 244 || reqType == 236 ) {
			emptyView.setVisibility(View.GONE);
			if(!ForeignTradeManager.handleTradeError(ForeignJsonParser.parseTradeBasic(content), this, null, resolveListener)) {
				List<ForeignHistoryPositionDetailsData> tempList = ForeignJsonParser.parseHistoryPositionList(content);
				
				// A null or empty page ends paging through setEnd, whatever the page number.
				if(tempList == null || tempList.size() == 0){
					setEnd();
				}
	    		// Later pages append: with 40 rows held on page 3, 20 new rows make 60, and a null
	    		// page adds nothing.
	    		if (this.curPage > 1) {// 下一页
	    			if (positionList == null) {
	    				positionList = new ArrayList<>();
	    			}
	    			if (tempList != null) {
	    				positionList.addAll(tempList);
	    			}
	    		} else {// 首页
	    			// Page 1 replaces the list outright, possibly with null, which getCount counts
	    			// as zero rows; the "no records" label only appears for an empty first page.
	    			if (tempList == null || tempList.size() == 0) {
	    				emptyView.setVisibility(View.VISIBLE);
	    				emptyView.setText("暂无记录");
	    			}
	    			setStart();
	    			positionList = tempList;
	    		}
	    		refreshList();
			}
		}
	}

	@Override
	protected void pullDownRefresh() {
		// Back to the first page, so updateViewData will replace the list instead of appending.
		this.curPage = 1;
		refreshData();
	}

	@Override
	protected void pullUpRefresh() {
		// The page number is raised before the request, so the response is treated as a later page
		// and appended.
		this.curPage = this.curPage + 1;
		refreshData();
	}
	
	private class PositionAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		public PositionAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		public int getCount() {
			// A null list gives an empty view.
			return positionList != null ? positionList.size() : 0;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			final PositionViewHolder holder;
			// A new row inflates its layout once and caches its views in a holder stored as the
			// tag; a recycled row reads the holder back.
			if (convertView == null) {
				holder = new PositionViewHolder();
				convertView = inflater.inflate(R.layout.item_trade_foreign_history_position, null);
				holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.ll_row_trade_foreign_history_position);
				holder.marketLabel = (TextView) convertView.findViewById(R.id.tv_exchange_trade_foreign_history_position);//市场
				holder.nameText = (TextView) convertView.findViewById(R.id.tv_name_trade_foreign_history_position);		//股票名称
				holder.symbolText = (TextView) convertView.findViewById(R.id.tv_symbol_trade_foreign_history_position); //交易码
				holder.dlpBadge = convertView.findViewById(R.id.cpx_tag);
				holder.profitTitle = (TextView) convertView.findViewById(R.id.tv_profit_title_trade_foreign_history_position);//收益标题
				holder.profitValue = (TextView) convertView.findViewById(R.id.tv_profit_trade_foreign_history_position);		//收益
				holder.actionText = (TextView) convertView.findViewById(R.id.tv_action_trade_foreign_history_position); 	//方向
				holder.profitTitle2 = (TextView) convertView.findViewById(R.id.tv_profit_title_trade_foreign_history_position_2);//收益标题
				holder.directionText = (TextView) convertView.findViewById(R.id.tv_action_title_trade_foreign_history_position_2); //方向
				holder.posDayText = (TextView) convertView.findViewById(R.id.tv_positiondays_trade_foreign_history_position);			//持仓天数
				holder.secondPriceText = (TextView) convertView.findViewById(R.id.tv_sellorclearprice_trade_foreign_history_position);	//清仓（卖出）价
				holder.secondPriceText = (TextView) convertView.findViewById(R.id.tv_sellorclearprice_trade_foreign_history_position);
				holder.profitPercentText = (TextView) convertView.findViewById(R.id.tv_profitpercent_trade_foreign_history_position);	//收益率
				holder.avgPriceText = (TextView) convertView.findViewById(R.id.tv_buyprice_trade_foreign_history_position);	//买入均价
				holder.openDateText = (TextView) convertView.findViewById(R.id.tv_opendate_trade_foreign_history_position); 	//买入日期
				holder.cleanDateText = (TextView) convertView.findViewById(R.id.tv_clearormandatesellingdate_trade_foreign_history_position); //清仓日期
				holder.shortIcon = (ImageView) convertView.findViewById(R.id.iv_is_short_sign);
				holder.shareIcon = (ImageView) convertView.findViewById(R.id.iv_share_trade_foreign_history_position_details);		//分享
				holder.detailLayout = (RelativeLayout) convertView.findViewById(R.id.rl_row1_trade_foreign_history_position);

				convertView.setTag(holder);
			} else {
				holder = (PositionViewHolder) convertView.getTag();
			}

			// position is below getCount, so positionList is not null here; a null entry skips all
			// binding.
			final ForeignHistoryPositionDetailsData data = positionList.get(position);
			if (data != null) {
				StockQuoteFormatter.setMarketTag(data.getMarket(), holder.marketLabel);
				holder.nameText.setText(data.getStockName());
				// 名称越长，名称和代码的字号越小
				if (data.getStockName().length() > 35) {
					holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
					holder.symbolText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
				} else if (data.getStockName().length() > 25) {
					holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
					holder.symbolText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
				} else if (data.getStockName().length() > 15) {
					holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
					holder.symbolText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
				} else {
					holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
					holder.symbolText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
				}

				holder.symbolText.setText("(" + data.getSymbol() + ")");

				// Isdlp "1" shows the badge, and the same flag picks the details screen on click.
				if ("1".equals(data.getIsdlp())) {
					holder.dlpBadge.setVisibility(View.VISIBLE);
				} else {
					holder.dlpBadge.setVisibility(View.GONE);
				}
				String profitSuffix;
				 // Currency suffix by market type: 1 gives Hong Kong dollars, 2 gives US dollars,
				 // and anything else gives renminbi.
				 if (1 == StockMarketUtil.getMarketType(data.getMarket())) {
				    profitSuffix = "(港币)";
				} else if(2 == StockMarketUtil.getMarketType(data.getMarket())) {
					profitSuffix = "(美元)";
				} else {
					profitSuffix = "(人民币)";
				}

				// A short position shows the short icon, labels its open and close "沽空" and "平仓",
				// and swaps the buy and sell price columns.
				holder.shortIcon.setVisibility(data.isShort() ? View.VISIBLE : View.GONE);
				holder.actionText.setText(data.isShort() ? "平仓" : "卖出");
				holder.directionText.setText(data.isShort() ? "沽空" : "买入");
				// Real trading shows the profit amount as the large value and the percentage as
				// the small one; simulation swaps both the values and their titles.
				holder.profitTitle.setText((ForeignTradeManager.tradeStatus == 0 ? "盈亏" : "收益") + profitSuffix);
				holder.profitTitle2.setText(ForeignTradeManager.tradeStatus == 0 ? "收益" : "盈亏");
				String profit = ForeignTradeManager.tradeStatus == 0 ? data.getProfit() : data.getProfitPercent();
				String profitPercent = ForeignTradeManager.tradeStatus == 0 ? data.getProfitPercent() : data.getProfit();
				// The "+" sign is stripped only from the shown text, while getQuoteColor gets the
				// signed string. The size follows the length: "+12.34" is 6 characters and gets
				// 30sp, 7 or 8 characters get 27sp, and 9 or more get 22sp.
				if(!StockCommonUtils.isEmpty(profit)){
				    holder.profitValue.setText(profit.replace("+", ""));
					if(!StockCommonUtils.isEmpty(profit)){
						if (profit.length() >= 7) {
							if (profit.length() >= 9)
								holder.profitValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
							else
								holder.profitValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27);
						}else {
							holder.profitValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
						}
					}
					holder.profitValue.setTextColor(StockQuoteFormatter.getQuoteColor(profit));
				}
				if(!StockCommonUtils.isEmpty(profitPercent)){
					holder.profitPercentText.setText(profitPercent.replace("+", ""));
					holder.profitPercentText.setTextColor(StockQuoteFormatter.getQuoteColor(profitPercent));
				}
				// Each optional field is written only when its value is non-empty.
				if(!StockCommonUtils.isEmpty(data.getPosDay())){
				    holder.posDayText.setText(data.getPosDay());
				}
				if(!StockCommonUtils.isEmpty(data.getAvgBuyPrice())){
				    // For a short position the first price column shows the average sell price.
				    holder.avgPriceText.setText(data.isShort() ? data.getAvgSellPrice() : data.getAvgBuyPrice());
				}
				if(!StockCommonUtils.isEmpty(data.getAvgSellPrice())){
				    holder.secondPriceText.setText(data.isShort() ? data.getAvgBuyPrice() : data.getAvgSellPrice());
				}
				if(!StockCommonUtils.isEmpty(data.getOpenDate())){
					holder.openDateText.setText(data.getOpenDate());
				}
				if(!StockCommonUtils.isEmpty(data.getCleanDate())){
					holder.cleanDateText.setText(data.getCleanDate());
				}

				// Listeners are set again on each bind, so they capture this row's data and not
				// that of a recycled row.
				holder.detailLayout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						String transId = data.getTransID();
						// Rows with Isdlp "1" open TradeForeignHistoryPositionDetailsActivity with
						// the trade ID and type 1; the others open
						// StockHistoryPositionDetailsActivity. Only real trading records the
						// event, keyed by the trading code.
						if("1".equals(data.getIsdlp())) {
							ActivityRequestContext activityRequestContext = new ActivityRequestContext();
							activityRequestContext.setId(transId);
							activityRequestContext.setType(1);
							activityRequestContext.setIsdlp("1".equals(data.getIsdlp()));
							moveNextActivity(TradeForeignHistoryPositionDetailsActivity.class, activityRequestContext);
						} else {
							StockHistoryPositionDetailsActivity.start(TradeForeignHistoryPositionActivity.this, transId);
						}
						if(ForeignTradeManager.tradeStatus == 0) MarketKeyUtil.storeValueWithParams(TradeForeignHistoryPositionActivity.this, "accountdetails.positionhistory.detail", "",
								new ObjectParams("tradingcode", data.getSymbol()).getParams());
					}
				});
				holder.rowLayout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opens the quote page, passing the market type derived from the detailed
						// market, the inner code, the symbol and the name.
						ScreenRouter.openStockIfValid(StockMarketUtil.getDetailedMarketType(data.getDetailedMarket()), data.getInnerCode(),
								data.getSymbol(),
								data.getStockName(), data.getDetailedMarket());

					}
				});

				holder.shareIcon.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Shares this row's position data; in real trading it also clears the
						// value stored under the share key.
						ShareDialogHelper.showShareDialog(TradeForeignHistoryPositionActivity.this, data);
						if(ForeignTradeManager.tradeStatus == 0) MarketKeyUtil.
								clearStoredValue(TradeForeignHistoryPositionActivity.this,
								"accountdetails.positionhistory.share");
					}
				});
			}
			return convertView;
		}
	}
	/**
	 * One holder per inflated row, so findViewById runs only when a row is first created.
	 */
	public final class PositionViewHolder {
		private RelativeLayout rowLayout;
		private TextView marketLabel;
		private TextView nameText;
		private TextView symbolText;
		private TextView dlpBadge;
		private TextView profitTitle;
		private TextView profitValue;
		private TextView actionText;
		private TextView profitTitle2;
		private TextView directionText;
		private TextView posDayText;
		private TextView secondPriceText;
		private TextView profitPercentText;
		private TextView avgPriceText;
		private TextView openDateText;
		private TextView cleanDateText;
		private ImageView shareIcon;
		private ImageView shortIcon;
		private RelativeLayout detailLayout;
	}

	private void onResolvedData(String result) {
		// Hands the re-encoded token result to updateViewData as request type 232, so it reaches
		// the base class handling; the list branch above acts only on 236 and 244.
		updateViewData(232, result);
	}
}
