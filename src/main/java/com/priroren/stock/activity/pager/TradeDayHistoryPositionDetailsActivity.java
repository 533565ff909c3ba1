/*
 * Shows the detail of one intraday margin position. onCreate runs initData, initView and
 * refreshData in that order. initData reads the request type and order id from initRequest, adds a
 * header view to the list and attaches the row adapter. The request goes into the request cache,
 * and updateViewData handles responses with event code 727 by keeping the first history order in
 * detail. bindHeader then fills the header from that object, and its buy/sell list moves into the
 * shared bsList field that the adapter reads. The share button hands the same detail object to the
 * share dialog.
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
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.ForeignHistoryDetailsDayData;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.dialog.ShareDialogHelper;

import java.util.List;

//日内融历史持仓明细
public class TradeDayHistoryPositionDetailsActivity extends SystemBasicListActivity{

	/**
	 * Activity-level inflater, used only to build the list header in initData; the adapter keeps
	 * its own.
	 */
	private LayoutInflater inflater;
	private View headerView;
	
	/**
	 * Tapping this header area opens the stock's quote screen through the listener set in
	 * bindHeader.
	 */
	private RelativeLayout headerClickArea;
	private TextView marketIcon;
	private TextView stockNameText;
	private TextView stockCodeText;
	private ImageView shortBadge;
	private TextView profitLabel;
	private TextView updownText;
	private TextView updownRateText;

	private TextView extraTextOne;
	private TextView extraTextTwo;
	private TextView extraTextThree;
	private TextView extraTextFour;
	private TextView extraTextFive;
	private TextView extraTextSix;
	
	
	private TextView openPriceText;//建仓价
	private TextView closePriceText;//平仓价
	private TextView sureMoneyText;//保证金额
	private TextView keepTimeText;//持仓时间
	
	private PositionDetailAdapter adapter;
	
	private int pageNo = 1;
	
	private int requestType = 0;//0日内融当前持仓明细  1日内融历史持仓明细
	/**
	 * Copied from initRequest in initData and sent as the day order id with every request built by
	 * refreshData.
	 */
	private String orderId;
	/**
	 * First entry of hisorderlist from the latest usable 727 response. It stays null until such a
	 * response arrives, and both the header and the share dialog read it.
	 */
	private ForeignHistoryDetailsDayData.HisorderlistBean detail;
	/**
	 * Row data shared with the adapter; getCount reports 0 while this is null, so the list shows
	 * only the header until the first response.
	 */
	private List<ForeignHistoryDetailsDayData.HisorderlistBean.BslistBean> bsList;
	
	private TextView buyAvgLabel;
	private TextView sellAvgLabel;
	private TextView depositLabel;
	private TextView holdTimeLabel;
	private RelativeLayout shareLayout;

	private View dividerView;
	private LinearLayout detailContainer;
	
	@Override
	protected void setLayout() {
		setContentView(R.layout.activity_foreign_position_details_day);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initData must come before initView, because initView looks up views inside headerView,
		// which initData inflates. refreshData relies on the requestType and orderId that initData
		// stores.
		super.onCreate(savedInstanceState);
		initData();
		initView();
		refreshData();
	}
	
	/**
	 * Caches the view lookups of one inflated row; it is stored as the row's tag so recycled rows
	 * skip findViewById.
	 */
	public final class BsItemHolder{
		TextView titleView;
		View dividerView;
		TextView bsTypeText;
		TextView timeText;
		TextView extraText;
		TextView valueExe1Text;
		TextView valueExe23Text;
		TextView changeValue1Text;
		TextView changeValue2Text;
		TextView valueTextJ;
		TextView valueTextK;
		
		ImageView iconView;
		ImageView iconViewTwo;
		
		LinearLayout titleExeContainer;
		TextView titleExeText;
		
		TextView titleChangeText;
		TextView valueTextQ;
		
		RelativeLayout changeLayout;
		
		LinearLayout feeContainer;
		
	}
	
	/**
	 * Builds one row per buy/sell entry in bsList, including a variable-length block of fee rows.
	 */
	private class PositionDetailAdapter extends BaseAdapter{
		
		private LayoutInflater inflater;
		
		public PositionDetailAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}
		

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			BsItemHolder holder = null;
			View view = null;
			// A new row is inflated and its views looked up only when ListView has no recycled
			// view to offer; otherwise the cached holder is taken from the tag.
			if(convertView == null){
				holder = new BsItemHolder();
				view = inflater.inflate(R.layout.item_foreign_position_details_day,null);
				
				holder.titleView = (TextView) view.findViewById(R.id.title);
				holder.dividerView = view.findViewById(R.id.divider_view);
				
				holder.valueTextK = (TextView) view.findViewById(R.id.content_text_k);
				holder.valueTextJ = (TextView) view.findViewById(R.id.content_text_j);
				holder.iconViewTwo =  (ImageView) view.findViewById(R.id.iconViewTwo);
				
				holder.valueExe1Text = (TextView) view.findViewById(R.id.value_exe1_text);
				holder.valueExe23Text = (TextView) view.findViewById(R.id.value_exe23_text);
				
				holder.bsTypeText = (TextView) view.findViewById(R.id.type_text);
				holder.iconView = (ImageView) view.findViewById(R.id.iconView);
				holder.timeText = (TextView) view.findViewById(R.id.time);
				holder.titleView = (TextView) view.findViewById(R.id.title);
				holder.changeValue2Text = (TextView) view.findViewById(R.id.value_change_text_two);
				holder.changeValue1Text = (TextView) view.findViewById(R.id.value_change_text_one);
				
				holder.titleExeContainer = (LinearLayout) view.findViewById(R.id.title_exe_container);
				holder.titleExeText = (TextView) view.findViewById(R.id.title_exe_text);
				
				holder.titleChangeText = (TextView) view.findViewById(R.id.title_change_text);
				holder.valueTextQ = (TextView) view.findViewById(R.id.content_text_q);
				
				holder.changeLayout = (RelativeLayout) view.findViewById(R.id.change_layout);
				holder.extraText = (TextView) view.findViewById(R.id.extra_text);
				
				holder.feeContainer = (LinearLayout) view.findViewById(R.id.fee_container);
				
				view.setTag(holder);
			}else{
				holder = (BsItemHolder) convertView.getTag();
				view = convertView;
			}
			
			// position stays within bsList because getCount returns its size; a null entry leaves
			// the recycled row's old contents in place.
			ForeignHistoryDetailsDayData.HisorderlistBean.BslistBean info = bsList.get(position);
			
			if(info != null){
				// Only the first row shows the section title, so the entries read as one titled
				// group below the header.
				if(position == 0){
					holder.titleView.setVisibility(View.VISIBLE);
				}else{
					holder.titleView.setVisibility(View.GONE);
					holder.dividerView.setBackgroundColor(getResColor(R.color.sep_table_odd_color));
				}
				// An entry whose type text equals one of these three literals gets a blue type
				// badge; any other value, null included, gets red.
				if("\u6cbd\u7a7a".equals(info.getBstype()) || "\u505a\u7a7a".equals(info.getBstype()) || "\u5356\u51fa".equals(info.getBstype())){
					holder.bsTypeText.setBackgroundColor(getResColor(R.color.blue));
				}else{
					holder.bsTypeText.setBackgroundColor(getResColor(R.color.red));
				}
				holder.bsTypeText.setText(info.getBstype());
				holder.timeText.setText(info.getBstime());
				// Title texts are replaced only when the entry supplies a non-empty value;
				// otherwise the row keeps whatever text it already had.
				if(!StringUtil.isEmpty(info.getTitleExe())){
					holder.titleExeText.setText(info.getTitleExe());
				}
				if(!StringUtil.isEmpty(info.getTitleChange())){
					holder.titleChangeText.setText(info.getTitleChange());
				}
				
				// Two values are joined with "=", so "100" and "5.00" show as "100=5.00".
				holder.valueExe23Text.setText(info.getValueExe2() + "=" + info.getValueExe3());
				holder.valueExe1Text.setText(info.getValueExe1());
				holder.extraText.setVisibility(View.VISIBLE);
				// Appending an empty string turns the change values into text whatever their type.
				holder.changeValue1Text.setText(info.getValueChange1() + "");
				holder.changeValue2Text.setText(info.getValueChange2() + "");
				
				holder.changeLayout.setVisibility(View.GONE);
				// The fee rows are rebuilt from scratch on each bind, so a recycled row does not
				// collect duplicate fee views or keep another entry's fees.
				holder.feeContainer.removeAllViews();
				// One small fee view is inflated per fee entry. For example, two fee entries add
				// two title/value lines under the row.
				if(!StringUtil.isListEmpty(info.getFeelist())){
					SystemBasicActivity activity = TradeDayHistoryPositionDetailsActivity.this;
					for(ForeignHistoryDetailsDayData.HisorderlistBean.BslistBean.FeelistBean feeInfo : info.getFeelist()){
						View feeView = inflater.inflate(R.layout.item_per_position_details_fee_day, null);
						TextView feeTitleText = (TextView) feeView.findViewById(R.id.title_text);
						TextView feeValueText = (TextView) feeView.findViewById(R.id.value_text);
						feeTitleText.setText(feeInfo.getTitleFee());
						feeValueText.setText(feeInfo.getTitleValue());
						// Fee text colour follows the app's day or night mode.
						feeTitleText.setTextColor(activity.getResColor(MyApplicationLike.isDayMode() ? R.color.gray_six : R.color.white));
						feeValueText.setTextColor(activity.getResColor(MyApplicationLike.isDayMode() ? R.color.gray_six : R.color.white));
						holder.feeContainer.addView(feeView);
					}
				}
				
				holder.iconView.setImageResource(R.drawable.treasure_xuanzhuan);
				
			}
			
			return view;
		}

		@Override
		public int getCount() {
			// Until refreshContent assigns bsList, the list has no rows, only the header.
			if(bsList != null){
				return bsList.size();
			}
			
			return 0;
		}

		@Override
		public Object getItem(int position) {

			return null;
		}

		@Override
		public long getItemId(int position) {

			return 0;
		}
		
	}
	
	/**
	 * Sets up the title, list, header and adapter before any data arrives; it runs once from
	 * onCreate.
	 */
	private void initData() {
		requestType = initRequest.getType();
		// Type 0 and type 1 each get their own screen title; any other type leaves the title
		// unchanged.
		if(requestType == 0){
			titleNameView.setText("\u65e5\u5185\u878d-\u6301\u4ed3\u660e\u7ec6");
		}else if(1 == requestType){
			titleNameView.setText("\u65e5\u5185\u878d-\u5386\u53f2\u6301\u4ed3\u660e\u7ec6");
		}
		orderId = initRequest.getId();
		// The list divider drawable is chosen by day or night mode.
		listView.setDivider(getBasicDrawable(MyApplicationLike.isDayMode() ? R.drawable.list_sep_line_day : R.drawable.list_sep_line_night));
		
		inflater = LayoutInflater.from(this);
		headerView = inflater.inflate(R.layout.item_foreign_order_details_day, null);
		// The header is added before setAdapter, which older ListView versions require.
		listView.addHeaderView(headerView);
		
		adapter = new PositionDetailAdapter(this);
		listView.setAdapter(adapter);
		
		// Pull-up and scroll loading are switched off, so the list only ever holds one response's
		// data.
		pullListView.setPullLoadEnabled(false);
		pullListView.setScrollLoadEnabled(false);
		setEnd();
	}
	
	
	/**
	 * Binds the header views created in initData and wires the share button.
	 */
	private void initView() {
		shareLayout = (RelativeLayout) findViewById(R.id.share_layout);
		
		headerClickArea = (RelativeLayout) headerView.findViewById(R.id.title_holder);
		marketIcon =  (TextView) headerView.findViewById(R.id.market_text);
		stockNameText =  (TextView) headerView.findViewById(R.id.stock_name_text);
		stockCodeText =  (TextView) headerView.findViewById(R.id.stock_code_text);
		shortBadge =  (ImageView) headerView.findViewById(R.id.other_text);
		
		profitLabel = (TextView) headerView.findViewById(R.id.huoniu_id);//盈亏
		updownText = (TextView) headerView.findViewById(R.id.upAndDown_text);//涨跌
		updownRateText = (TextView) headerView.findViewById(R.id.upAndDownRate_text);//涨跌幅
		
		extraTextOne = (TextView) headerView.findViewById(R.id.key_text_one);
		extraTextTwo = (TextView) headerView.findViewById(R.id.key_text_two);
		
		openPriceText = (TextView) headerView.findViewById(R.id.open_price_text);
		closePriceText = (TextView) headerView.findViewById(R.id.close_price_text);
		
		sureMoneyText = (TextView) headerView.findViewById(R.id.value_one_text);//保证金额
		keepTimeText = (TextView) headerView.findViewById(R.id.position);//持仓时间
		
		buyAvgLabel = (TextView) headerView.findViewById(R.id.key_text_three);//买入均价
		sellAvgLabel = (TextView) headerView.findViewById(R.id.key_text_four);//卖出均价
		depositLabel = (TextView) headerView.findViewById(R.id.position_key_text_two);//保证金
		holdTimeLabel = (TextView) headerView.findViewById(R.id.position_key_text_one);//持仓时间
		
		detailContainer = (LinearLayout) headerView.findViewById(R.id.buy_and_sell_layout);
		
		extraTextThree = (TextView) headerView.findViewById(R.id.key_text_five);
		extraTextFour = (TextView) headerView.findViewById(R.id.MaxText);
		extraTextFive = (TextView) headerView.findViewById(R.id.MinText);
		extraTextSix = (TextView) headerView.findViewById(R.id.zhengjintext);
		
		
		dividerView = headerView.findViewById(R.id.divider_view);
		
		shareLayout.setVisibility(View.VISIBLE);
		shareLayout.setOnClickListener(view -> {
			shareDetail(view);
		});
	}
	
	/**
	 * Shares whatever detail is held at tap time. For the history type, it also clears the value
	 * stored under the share key.
	 */
	private void shareDetail(View View) {
		ShareDialogHelper.showShareDialog(this, detail);
		if(requestType == 1){
			MarketKeyUtil.clearStoredValue(this, "marginaccount.positionhistory.detail.share");
		}
	}
	
	@Override
	public void netChanged(boolean networkAvailable) {
	}

	@Override
	protected void pullDownRefresh() {
		// The page number is reset and the same single request is sent again.
		pageNo = 1;
		refreshData();
	}

	@Override
	protected void pullUpRefresh() {
	}

	@Override
	protected void refreshData() {
		// The request id 727 is set only for type 1, and updateViewData reacts only to event code
		// 727.
		ActivityRequestContext reqContext = new ActivityRequestContext();
		if(requestType == 1){
			reqContext.setRequestID(727);
		}
		
		reqContext.setDayOrderID(orderId);
		
		addRequestToRequestCache(reqContext);
	}

	@Override
	protected void updateViewData(int stockEventCode, String result) {
		// setEnd runs for every response code before the code is checked.
		super.updateViewData(stockEventCode, result);
		setEnd();
		if (stockEventCode == 727) {
			// A null parse result ends handling. An empty order list or a null first entry also
			// returns early and leaves the earlier detail and views unchanged.
			ForeignHistoryDetailsDayData data = CommonDataParser.fromDecodedJson(result, ForeignHistoryDetailsDayData.class);
			if (data == null) {
				setEnd();
				return;
			}
			if (StringUtil.isListEmpty(data.getHisorderlist()) || data.getHisorderlist().get(0) == null) {
		        return;
			}
			detail = data.getHisorderlist().get(0);
			refreshContent(stockEventCode);
		}
	}
	
	/**
	 * The header is bound before the row check, so it still updates when the new order has no
	 * buy/sell entries. In that case bsList and the adapter keep their previous rows.
	 */
	private void refreshContent(int stockEventCode){
		if(detail == null){
			return;
		}
		
		bindHeader();
		
		setList();
		if(StringUtil.isListEmpty(detail.getBslist())){
			return;
		}
		bsList = detail.getBslist();
		
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Fills the header from detail: name, code, market tag, short badge, profit label and the
	 * change values. For type 1 it also fills the prices, deposit and holding time.
	 */
	@SuppressLint("SetTextI18n") 	//绑定头部view
	private void bindHeader() {//根据自身相关信息设置UI
		if(detail != null){
			StockQuoteFormatter.setMarketTag(detail.getMarket(),marketIcon);
			stockNameText.setText(detail.getStockName());
			// Longer names get smaller text, and the code always gets the same size as the name.
			// For example, a 20-character name is over 15 but not over 25, so both use 15sp.
			if(detail.getStockName().length() > 35){
				stockNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
				stockCodeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
			}else if(detail.getStockName().length() > 25){
				stockNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
				stockCodeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
			}else if(detail.getStockName().length() >15){
				stockNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
				stockCodeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
			}else{
				stockNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
				stockCodeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
			}
			
			stockCodeText.setText("("+detail.getStockCode()+")");
			
			// The short badge is shown only when isshort equals 1.
			shortBadge.setVisibility(1 == detail.getIsshort() ? View.VISIBLE : View.GONE);
			
			String headStringOne = null;
			// The profit label's suffix depends on the market type: one string for type 1, one for
			// type 2 and one for any other type.
			if(1 == StockMarketUtil.getMarketType(detail.getMarket())){
				headStringOne = "\u76c8\u4e8f" + "(\u6e2f\u5e01)";
			}else if(2 == StockMarketUtil.getMarketType(detail.getMarket())){
				headStringOne = "\u76c8\u4e8f" + "(\u7f8e\u5143)";
			}else{
				headStringOne = "\u76c8\u4e8f" + "(\u4eba\u6c11\u5e01)";
			}
			profitLabel.setText(headStringOne);
			
			String updown = detail.getUpdown();
			String updownrate = detail.getUpdownrate();
			
			// Both values must be non-empty before either text is set. Plus signs are stripped,
			// and both texts take the colour derived from updown, so the rate matches the change
			// colour.
			if(!StringUtil.isEmpty(updown) && !StringUtil.isEmpty(updownrate) ){
				updownText.setText(updown.replace("+", ""));
				updownText.setTextColor(StockQuoteFormatter.getColorForText(updown));
				
				updownRateText.setText("("+updownrate.replace("+", "")+")");
				updownRateText.setTextColor(StockQuoteFormatter.getColorForText(updown));
			}
			
			if(requestType == 1){
				// The average-price labels switch to their short-position wording when isshort
				// equals 1.
				buyAvgLabel.setText(1 == detail.getIsshort() ? "\u6cbd\u7a7a\u5747\u4ef7" :"\u4e70\u5165\u5747\u4ef7");
				sellAvgLabel.setText(1 == detail.getIsshort() ? "\u5e73\u4ed3\u5747\u4ef7" :"\u5356\u51fa\u5747\u4ef7");
				depositLabel.setText("\u4fdd\u8bc1\u91d1\u989d");
				holdTimeLabel.setText("\u6301\u4ed3\u65f6\u95f4");
				openPriceText.setText(detail.getOpenPrice());
				closePriceText.setText(detail.getClosePrice());
				
				sureMoneyText.setText(detail.getSureMoney());
				keepTimeText.setText(detail.getKeeptime());
				
				// Price colours come from getColorForText applied to each price string itself.
				openPriceText.setTextColor(StockQuoteFormatter.getColorForText(detail.getOpenPrice()));
				closePriceText.setTextColor(StockQuoteFormatter.getColorForText(detail.getClosePrice()));
				
			}
			// A new listener is set on every bind. It reads detail when tapped, so it always opens
			// the latest bound stock through ScreenRouter.
			headerClickArea.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					final int market_type = StockMarketUtil.getMarketCodeId(detail.getDetailedMarket());
					final String stock_inner_code = String.valueOf(detail.getInnerCode());
					final String stock_code = detail.getStockCode();
					final String stock_name = detail.getStockName();
					final String market = detail.getDetailedMarket();
					ScreenRouter.openStockIfValid(market_type, stock_inner_code, stock_code, stock_name, market);			
				}
			});
		}
	}

	@Override
	protected void itemClick(int position) {
	}
}
