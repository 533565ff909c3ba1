/*
 * Shows a risk calculator screen that fetches margin and position data and lets the user simulate
 * price moves on a dial. refreshData queues request 362 with the selected currency. The reply
 * comes back through updateViewData, which parses it into calcData and positions, saves each
 * position's starting price, and computes the margin ratio and needle angle. Each list row has a
 * seek bar. Dragging it runs applySeekChange, which rewrites that position's price and rates, and
 * then recalcGauge, which recomputes the EL value and the needle from all positions. calcData,
 * positions, currency and the gauge fields are the state these methods share.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.entity.TradeForeignRiskCaculator;
import com.priroren.stock.data.entity.TradeForeignRiskCaculator.Pos;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.TradeJumpManager;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.MessageDialog;
import com.priroren.stock.ui.component.RotateView;

import java.util.List;

/**
 * 风险计算器
 *
 */
public class RiskCaculatorActivity extends SystemBasicListActivity implements OnClickListener {

	private ImageView helpButton;
	private RotateView gauge;						// 指针式仪表盘
	private LayoutInflater inflater;
	/**
	 * Shows one row per entry in positions and reports no rows until the first successful reply
	 * sets that list.
	 */
	private PositionAdapter adapter;
	/**
	 * Row view cache, stored as the row's tag so recycled rows and applySeekChange can reach the
	 * same TextViews and SeekBar without new lookups.
	 */
	public class ViewHolder {
		LinearLayout rowLayout;						// 详情
		TextView marketIcon;						// 市场
		TextView stockName;							// 股票名称
		TextView nowPrice;							// 当前价格
		TextView earnRate;							// 收益率
		TextView mmr;								// mmr
		TextView upDownRate;						// 涨跌幅
		SeekBar seekBar;
	}
	/**
	 * Currency code sent with the request and used as the conversion target; it stays "USD" when
	 * TradeJumpManager returns a type other than 0, 1 or 2.
	 */
	private String currency = "USD";


	
	/**
	 * Both branches call finish, so any button in the forced-liquidation dialog closes the screen.
	 */
	private Handler finishHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == 0){	// 确定
				finish();
			}else{				// 取消
				finish();
			}
		};
	};
	/**
	 * Passed to the help dialog and only runs the base handling, so dismissing help keeps the
	 * screen open.
	 */
	Handler dialogHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		};
	};
	
	/**
	 * Last parsed reply; the help button, recalcGauge and convertToBaseCurrency read its rates,
	 * alert level and totals.
	 */
	private TradeForeignRiskCaculator calcData;
	/**
	 * Positions from the last reply; seek-bar changes write simulated prices back into these
	 * entries until the next refresh replaces them.
	 */
	private List<Pos> positions;
	/**
	 * Set from the launching request; a value of 1 makes the liquidation dialog appear after every
	 * successful load.
	 */
	int requestType = 0;
	
	/**
	 * initView must run before initData because initData configures helpButton; refreshData runs
	 * last so the adapter already exists when the reply arrives.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(initRequest != null){
			requestType = initRequest.getType();
		}
		initView();
		initData();
		bindClickListeners();
		refreshData();
	}
	
	private void initView() {
		gauge = (RotateView) findViewById(R.id.rotate_view);
		helpButton = (ImageView) findViewById(R.id.help_button);
	}

	private void initData() {
		// The inherited title-bar button is relabelled as a reset; its click reloads the data.
		talkBtn.setVisibility(View.VISIBLE);
		talkText.setText("重置");
		talkText.setTextColor(getResColor(R.color.white));		// 重置字体颜色
		titleNameView.setText("风险计算器");

		// Maps 0 to HKD, 1 to USD and 2 to CNY; every other value keeps the default.
		int type = TradeJumpManager.getTradeCurrency(this);
		if (type == 0) {
			currency = "HKD";
		} else if (type == 1) {
			currency = "USD";
		} else if (type == 2) {
			currency = "CNY";
		}
		
		// 帮助按钮
		helpButton.setVisibility(View.VISIBLE);
		helpButton.setPadding(10, 10, 10, 10);
		helpButton.setImageResource(R.drawable.help_icon);
		
		// 设置adapter
		inflater = LayoutInflater.from(RiskCaculatorActivity.this);
		adapter = new PositionAdapter();
		listView.setAdapter(adapter);
		
		setHide();
		setEnd();
	}

	private void bindClickListeners() {
		helpButton.setOnClickListener(this);
		talkBtn.setOnClickListener(this);
	}
	
	@Override 
	public void onClick(View v){
		switch(v.getId()){
		// Help opens only after data has loaded, because its content URL comes from calcData.
		case R.id.help_button:
			// 弹出帮助信息
			if(calcData != null){
				new MessageDialog(this, 0, dialogHandler, false, "风险计算器", calcData.getRiskcalcurl()).show();
			}
			break;
		// Reset asks for fresh data, whose reply overwrites every simulated price, then scrolls
		// the list to the top.
		case R.id.talk_btn:
			refreshData();				// 刷新
			listView.setSelection(0);	// 回到顶部
			break;
		}
	}

	@Override
	protected void pullDownRefresh() {

	}

	@Override
	protected void pullUpRefresh() {

	}

	@Override
	protected void refreshData() {
		// Request ID 362 must match the case handled in updateViewData; the currency rides in the
		// request's id field.
		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setRequestID(362);
		requestContext.setId(currency);

		addRequestToRequestCache(requestContext);
	}
	
	@Override
	protected void setLayout() {
		setContentView(R.layout.layout_risk_caculator);
	}

	@Override
	protected void itemClick(int position) {

	}

	/**
	 * A reply is applied only when the basic parse succeeds and reports error number 0; other
	 * replies leave the screen unchanged.
	 */
	@Override
	protected void updateViewData(int reqctx, String result) {
		super.updateViewData(reqctx, result);
		switch(reqctx){
		case 362:	// 风险计算器
			try{
				TradeForeignBasicData data = ForeignJsonParser.parseTradeBasic(result);
				if(data != null){
					if(data.getErrorNo() == 0){
						calcData = ForeignJsonParser.parseRiskCalculator(result);
						positions = calcData.getPoslist();
						// The starting prices must be saved before any calculation, because
						// recalcGauge measures each simulated price against them.
						saveOriginalPrice();		// 保存原始价格
						setCalcDatas();				// 设置数据
						adapter.notifyDataSetChanged();
						
						// Shows the liquidation message when the screen was opened with type 1 or
						// the reply flags a short position with "1"; closing it ends the activity.
						if(1 == requestType || calcData.getHasshortpos().equals("1")){
							//强平穿仓
							new MessageDialog(this, 0, finishHandler, false, null, calcData.getRiskmind(), false).show();
						}
					}
				}
			}catch(Exception e){
				// On any parse or format failure the list and dial redraw from whatever state was
				// already set.
				e.printStackTrace();
				adapter.notifyDataSetChanged();
				gauge.invalidate();
			}
			break;
		}
	}

	@Override
	public void netChanged(boolean isConnected) {

	}

	// 设置数据
	private void setCalcDatas(){
		// Sets the dial's EL text and help, then sums each position's price × quantity × (1 −
		// mmr), converted to the chosen currency, as the base for the margin ratio.
		if(calcData != null){
			gauge.valueText = calcData.getEl();										// el值
			gauge.tipTitle = calcData.getElurl();									// el帮助
			
			double orginMmr = Double.parseDouble(calcData.getAmount());				// 原始总的保证金
			double mmrValue = 0;						// mmr总值
			if(positions!=null && !positions.isEmpty()){
				for(int i = 0; i < positions.size(); i++){
					Pos pos = positions.get(i);
					double one_value = StringUtil.subtract2(1, Double.parseDouble(pos.getMmr()));		// 1-mmr
					Double.parseDouble(pos.getOriginalPrice().replace("+", "").replace("-", ""));		// 原始价格
					double nowPrice = Double.parseDouble(pos.getNowprice().replace("+", "").replace("-", ""));	// 当前价格
					double quantity = Double.parseDouble(pos.getQuantity());							// 数量
					double amount = StringUtil.multiply2(StringUtil.multiply2(nowPrice, quantity), one_value);	// 价格*数量*(1-mmr)
					
					/* --- 根据币种转换  --- */
					double temp = convertToBaseCurrency(pos, amount);
					mmrValue += temp;
				}
			}
			
			/* 仪表盘动画 */
			if(mmrValue != 0){
				// Ratio = 100 × (amount / sum + 1). For example, an amount of −12000 and a sum of
				// 20000 give −0.6, so the ratio is 40.
				double temp = StringUtil.divide2(orginMmr, mmrValue, 4);
				double rete = StringUtil.multiply2(100, temp + 1);	// 保证金比例
				gauge.lastValue = rete;												// 当前保证金比例
				double alertRate = Double.parseDouble(calcData.getAlert());			// 预警保证金比例
				gauge.baseValue = alertRate;
				
				double firstRate = 0, lastRate = 0;
				// Splits the ratio into the part up to the alert level and the part above it. For
				// example, a ratio of 40 with an alert of 30 gives 30 and 10; a ratio of 20 gives
				// 20 and 0.
				if(rete >= alertRate){
					firstRate = alertRate;
					lastRate = rete - alertRate;
				}else{
					firstRate = rete;
				}

				setGaugeAngle(alertRate, firstRate, lastRate);
			}
			
			gauge.invalidate();
		}
	}
	
	// 仪表盘旋转角度
	private void setGaugeAngle(double alertRate, double firstRate, double lastRate){
		// 0 maps to −90°, the alert level to 0° and 100 to +90°. For example, alert 30, first 30
		// and last 10 give 90 + 10 × 90/70 ≈ 102.9, so the needle is at 12°.
		double angle1 = StringUtil.multiply2(StringUtil.divide2(90, alertRate, 4), firstRate);
		double angle2 = StringUtil.multiply2(StringUtil.divide2(90, StringUtil.subtract2(100, alertRate), 4), lastRate);
		double rotation = StringUtil.add2(angle1, angle2);
		gauge.rotation = (int) (rotation - 90);	// 旋转角度
		// Clamps the needle to the dial's half circle, because ratios below 0 or above 100 reach
		// this point from setCalcDatas unclamped.
		if(gauge.rotation > 90){
			gauge.rotation = 90;
		}
		if(gauge.rotation < -90){
			gauge.rotation = -90;
		}
		gauge.invalidate();
	}
	
	// 保存最原始价格数据
	private void saveOriginalPrice(){
		// Copies each reply price into originalPrice; recalcGauge uses it as the baseline for EL
		// changes.
		if(positions !=null && !positions.isEmpty()){
			for(int i = 0; i < positions.size(); i++){
				Pos pos = positions.get(i);
				pos.setOriginalPrice(pos.getNowprice());
			}
		}
	}

	// 币种转换
	private double convertToBaseCurrency(Pos pos, double value){
		// Converts a value from the position's market currency (HK as HKD, US as USD, SH as CNY)
		// into the selected currency using the rates in calcData.
		String market = pos.getMarket();
		if("HK".equals(market)){
			if("HKD".equals(currency)){				// 港币无需换算
				return value;
			}else if("USD".equals(currency)){		// 港币换算为美元
				value = StringUtil.multiply2(value, Double.parseDouble(calcData.getHkdToUsd()));
				return value;
			}else if("CNY".equals(currency)){		// 港币换算为人民币
				value = StringUtil.multiply2(value, Double.parseDouble(calcData.getHkdToCny()));
				return value;
			}
		}else if("US".equals(market)){
			if("HKD".equals(currency)){				// 美元换算为港币
				value = StringUtil.multiply2(value, Double.parseDouble(calcData.getUsdToHkd()));
				return value;
			}else if("USD".equals(currency)){		// 美元无需换算
				return value;
			}else if("CNY".equals(currency)){		// 美元换算为人民币
				value = StringUtil.multiply2(value, Double.parseDouble(calcData.getUsdToCny()));
				return value;
			}
		}else if("SH".equals(market)){
			if("HKD".equals(currency)){				// 人民币换算为港币
				value = StringUtil.multiply2(value, Double.parseDouble(calcData.getCnyToHkd()));
				return value;
			}else if("USD".equals(currency)){		// 人民币换算为美元
				value = StringUtil.multiply2(value, Double.parseDouble(calcData.getCnyToUsd()));
				return value;
			}else if("CNY".equals(currency)){		// 人民币无需换算
				return value;
			}
		}
		
		// An unknown market or currency returns the value unchanged.
		return value;
	}
	
	/**
	 * Builds list rows from positions and binds each one to its seek bar and to the stock detail
	 * screen.
	 */
	private class PositionAdapter extends BaseAdapter {

		/**
		 * A single holder field is shared across calls; each getView call reassigns it before use.
		 */
		ViewHolder holder = null;

		@Override
		public int getCount() {
			return positions == null ? 0 : positions.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final View rowView;
			// A new row inflates the layout and caches its views; a recycled row reuses the cached
			// holder.
			if (convertView == null) {
				rowView = inflater.inflate(R.layout.risk_caculator_list_item, null);
				
				holder = new ViewHolder();
				holder.rowLayout = (LinearLayout) rowView.findViewById(R.id.row_layout);
				holder.earnRate = (TextView) rowView.findViewById(R.id.earn_rate);
				holder.mmr = (TextView) rowView.findViewById(R.id.mmr);
				holder.marketIcon = (TextView) rowView.findViewById(R.id.market_tag);
				holder.nowPrice = (TextView) rowView.findViewById(R.id.now_price);
				holder.stockName = (TextView) rowView.findViewById(R.id.stock_name);
				holder.upDownRate = (TextView) rowView.findViewById(R.id.updown_rate);
				holder.seekBar = (SeekBar) rowView.findViewById(R.id.seek_bar);
				
				rowView.setTag(holder);
			} else {
				rowView = convertView;
				holder = (ViewHolder) rowView.getTag();
			}
			
			final Pos pos = positions.get(position);
			if(pos != null){
				/* ---------------- 市场,名称,收益率,涨跌幅,现价,mmr,跳页逻辑 ---------------- */
				ChartDrawUtil.setMarketTag(pos.getMarket(), holder.marketIcon);
				holder.stockName.setText(pos.getStockName());				// 名称
				holder.earnRate.setText(pos.getEarnrate());					// 收益率
				holder.upDownRate.setText(pos.getUpdownrate());				// 涨跌幅
				holder.nowPrice.setText(pos.getNowprice().replace("+", "").replace("-", ""));	// 当前价格
				holder.mmr.setText(pos.getMmr());							// mmr
				
				holder.nowPrice.setTextColor(ChartDrawUtil.getThemeChangeColor(pos.getNowprice()));		// 当前价格
				holder.earnRate.setTextColor(ChartDrawUtil.getThemeChangeColor(pos.getEarnrate()));		// 收益率
				holder.upDownRate.setTextColor(ChartDrawUtil.getThemeChangeColor(pos.getUpdownrate()));	// 涨幅
				
				
				/* -- SeekBar进度 -- */
				String rate = pos.getUpdownrate();
				// The seek bar runs from 0 to 200 with 100 meaning no change, and one step equals
				// one percent. The sign is stripped here and the fraction is dropped: "+12.5%"
				// gives 112 and "-3.7%" gives 97.
				rate = rate.replace("+", "").replace("-", "").replace("%", "");
				int percent = (int)Double.parseDouble(rate);
				holder.seekBar.setMax(200);	// 最大值
				int progress = 100;
				// A rise is capped at 200. A fall of more than 200% gives 0, and a fall between
				// 100% and 200% gives |percent − 100|.
				if(pos.getUpdownrate().startsWith("+")){
					progress = percent + 100;
					if(progress > 200){
						progress = 200;
					}
				}else if(pos.getUpdownrate().startsWith("-")){
					progress = Math.abs(percent - 100);
					if( progress > 100){
						progress = 0;
					}
				}else{
					progress = 100;
				}
				holder.seekBar.setProgress(progress);
				
				// A listener is set on every bind because rows are recycled, so the closure must
				// hold this row's position, pos and view.
				holder.seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						
					}
					
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
						
					}
					
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean isFormUser) {
						// Only drags by the user are simulated; the setProgress call during
						// binding does not trigger a recalculation.
						if(isFormUser){
							applySeekChange(seekBar, progress, position, pos, rowView);
						}
					}
				});
				
				// Tapping a row opens the stock's detail screen using its market code, inner code
				// and symbol.
				holder.rowLayout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(pos.getDetailedMarket()), pos.getInnercode(), pos.getSymbol(), pos.getStockName(), pos.getDetailedMarket());
					}
				});
			}
			return rowView;
		}
	}
	
	/**
	 * Turns a seek-bar position into a simulated price relative to the previous close, updates the
	 * row and the entry in positions, and then refreshes the dial.
	 */
	private void applySeekChange(SeekBar seekBar, int progress, int position, Pos pos, View rowView){
		double value = 0;
		String val = "0.00%";
		// Progress 130 gives +30 and a "+" label, progress 70 gives −30, and progress 100 stays at
		// 0 with "0.00%".
		if(progress > 100){
			value = progress - 100;
			val = "+" + StringUtil.formatDecimal(value+"", 2) + "%";
		}else if(progress < 100){
			value = Math.abs(progress - 100)*-1;
			val = StringUtil.formatDecimal(value+"", 2) + "%";
		}
		
		// Price = previous close × (1 ± |value|/100). For example, a close of 50 at +30 gives a
		// change of 15, so the price is 65.
		double dif = StringUtil.multiply2(Math.abs(value), Double.parseDouble(pos.getPreclosepx()));	// 涨跌幅偏差
		dif = StringUtil.divide2(dif, 100, 4);
		double nowPrice = Double.parseDouble(pos.getPreclosepx());		// 初始化现价
		if(value < 0){
			nowPrice = StringUtil.subtract2(nowPrice, dif);		// 负数
		}else if(value > 0){
			nowPrice = StringUtil.add2(nowPrice, dif);			// 正数
		}
		
		double cost = pos.getCostprice();				// 成本价
		// Earn rate = (price − cost) / cost × 100. With a price of 65 and a cost of 40 this is
		// 62.5, stored as "+62.5%".
		double rate = StringUtil.multiply2(StringUtil.divide2(StringUtil.subtract2(Math.abs(nowPrice), cost), cost, 4), 100);	// 收益率
		if(Math.abs(nowPrice) > cost){
			pos.setEarnrate("+" + rate + "%");
		}else{
			pos.setEarnrate(rate + "%");
		}
		
		pos.setNowprice(String.valueOf(nowPrice).replace("-", "").replace("+", ""));
		pos.setUpdownrate(val);
		
		ViewHolder holder = (ViewHolder) rowView.getTag();
		
		// Writing the entry back keeps the simulated values when the row is rebound and when
		// recalcGauge reads the other positions.
		positions.set(position, pos);	// 保存当前值
		holder.earnRate.setText(pos.getEarnrate());							// 收益率
		holder.earnRate.setTextColor(ChartDrawUtil.getThemeChangeColor(pos.getEarnrate()));		// 收益率颜色

		holder.nowPrice.setText(pos.getNowprice());
		// The price text has no sign, so its colour follows the sign of the change rate instead.
		holder.nowPrice.setTextColor(ChartDrawUtil.getThemeChangeColor(pos.getUpdownrate()));

		holder.upDownRate.setText(val);										// 涨跌幅
		holder.upDownRate.setTextColor(ChartDrawUtil.getThemeChangeColor(pos.getUpdownrate()));	// 涨跌幅颜色
		
		/* 仪表盘动画 */
		recalcGauge(Math.abs(nowPrice), position);
	}
	
	// 重新计算
	private void recalcGauge(double nowPrice, int position){
		// Recomputes the EL value and the margin ratio from all positions, with the given price
		// replacing the dragged row's price. The amount from the reply stays fixed; only the
		// price-based sum changes.
		double el = Double.parseDouble(calcData.getEl());						// 原始el值
		double orginMmr = Double.parseDouble(calcData.getAmount());				// 原始总的保证金
		double elDiff = 0;							// el变化总值
		double mmrValue = 0;						// mmr总值
		
		for(int i = 0; i < positions.size(); i++){
			
			Pos pos = positions.get(i);
			double one_value = StringUtil.subtract2(1, Double.parseDouble(pos.getMmr()));			// 1-mmr
			double orginPrice = Double.parseDouble(pos.getOriginalPrice().replace("+", "").replace("-", ""));	// 原始价格
			double nPrice = Double.parseDouble(pos.getNowprice().replace("+", "").replace("-", ""));	// 当前价格
			if(i == position){
				nPrice = nowPrice;// 当前价格
			}
			double quantity = Double.parseDouble(pos.getQuantity());								// 数量
			
			// EL change = (current − original) × quantity × (1 − mmr). For example, an original
			// price of 50, a new price of 65, 100 shares and mmr 0.2 give 1200 before conversion.
			double amount = StringUtil.multiply2(StringUtil.multiply2(StringUtil.subtract2(nPrice, orginPrice), quantity), one_value);	// (当前价格-原始价格)*数量*(1-mmr)
			double amount2 = StringUtil.multiply2(StringUtil.multiply2(nPrice, quantity), one_value);	// 当前价格*数量*(1-mmr)
			
			/* --- 根据币种转换  --- */
			double temp = convertToBaseCurrency(pos, amount);
			elDiff += temp;
			
			// 换算后累加，用于计算保证金比例
			temp = convertToBaseCurrency(pos, amount2);
			mmrValue += temp;
		}
		
		/* 仪表盘动画 */
		gauge.valueText = "" + StringUtil.divide2(StringUtil.add2(el, elDiff), 1, 2);				// el值
		if(mmrValue != 0){
			double temp = StringUtil.divide2(orginMmr, mmrValue, 4);
			double rete = StringUtil.multiply2(100, temp + 1);	// 保证金比例
			gauge.lastValue = rete;												// 当前保证金比例
			double alertRate = Double.parseDouble(calcData.getAlert());			// 预警保证金比例
			gauge.baseValue = alertRate;
			
			double firstRate = 0, lastRate = 0;
			// Unlike setCalcDatas, the ratio is limited to 0–100 here before the angle is
			// computed, while lastValue keeps the value before limiting.
			if(rete < 0){
				rete = 0;
			}
			if(rete > 100){
				rete = 100;
			}
			if(rete >= alertRate){
				firstRate = alertRate;
				lastRate = rete - alertRate;
			}else{
				firstRate = rete;
			}

			setGaugeAngle(alertRate, firstRate, lastRate);
		}
		gauge.invalidate();
	}
}
