package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity;
import com.priroren.stock.data.entity.DayHotStockData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.TradeForeignData;
import com.priroren.stock.data.manager.DepositNavigator;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 日内热股
 */
public class HotStockActivity extends SystemBasicRecyclerActivity {
	/**
	 * Shows the intraday hot stocks in one request, with no paging on the server side.
	 */
	private HotStockAdapter adapter;

	private List<TradeForeignData.ListBean> items = new ArrayList<>();
	/**
	 * page and pageSize are never sent in the request, and load-more is off, so every refresh
	 * fetches the same full list.
	 */
	private int page = 0;
	private int pageSize = 20;
	private int pendingCount = 0;
	/**
	 * Defaults to 0 when no request is passed, and is sent as the "type" parameter.
	 */
	private int hotType = 0;

	@Override
	public void netChanged(boolean isConnected) {

	}

	private void requestHotStocks() {
		ActivityRequestContext context = new ActivityRequestContext();
		context.setRequestID(723);
		List<KeyValueData> dataList = new ArrayList<>();
		dataList.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
		dataList.add(new KeyValueData("type", String.valueOf(hotType)));
		context.setKeyValueDatas(dataList);
		addRequestToRequestCache(context);
	}

	/**
	 * A null request leaves hotType at its default of 0.
	 */
	private void readHotType(ActivityRequestContext request) {
		if (request == null) return;
		hotType = request.getType();
	}

	private void openStockDetail(List<DayHotStockData.DataBean> items, int position) {
		DayHotStockData.DataBean sObj = items.get(position);
		// The market code is derived from getMarket, and inner code and market are passed as
		// strings.
		DepositNavigator.openStockIfValid(
				StockMarketUtil.getMarketCodeId(String.valueOf(sObj.getMarket())),
				String.valueOf(sObj.getInnerCode()),
				sObj.getStockCode(),
				sObj.getStockName(),
				String.valueOf(sObj.getMarket())
		);
		// Records the market of the opened stock for the trade screen.
		ForeignTradeManager.saveDayTradeFlag(this, ForeignTradeManager.marketFlag, String.valueOf(sObj.getMarket()));
	}

	private void initData() {
		titleNameView.setText("日内热股");
		mRecyclerView.setFocusableInTouchMode(false);
		adapter = new HotStockActivity.HotStockAdapter(this);
		mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
		setRcyclerItemClicklistener(true);
		mRecyclerView.setAdapter(mLRecyclerViewAdapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setLoadMoreEnabled(false);
	}

	@Override
	protected void itemClick(int position) {
		openStockDetail((List<DayHotStockData.DataBean>) adapter.getmDataList(), position);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readHotType(initRequest);
		initData();
		refreshData();
	}

	@Override
	protected void pullDownRefresh() {
		page = 0;
		refreshData();
	}

	@Override
	protected void pullUpRefresh() {
		// updateViewData appends when page is above 0, and requests ignore page, so a pull-up
		// would append the same rows again; load-more is disabled for this reason.
		page++;
		refreshData();

	}

	@Override
	protected void refreshData() {
		requestHotStocks();
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.rec_hot_stock);
	}

	@Override
	protected void updateViewData(int requestId, String result) {
		super.updateViewData(requestId, result);
		// Runs for every request ID, not only 723.
		setList();
		stopRefresh("0");
		if (requestId == 723) {
			DayHotStockData data = CommonDataParser.fromJson2(result, DayHotStockData.class);
			// An empty or unparsable reply marks the end of the list and keeps the rows already
			// shown.
			if (data != null && data.getData() != null && data.getData().size() > 0) {
				if (page > 0) {
					setList();
					adapter.addAll(data.getData());
				} else {
					setList();
					adapter.setDataList(data.getData());
				}
			} else {
				setEnd();
			}

		}
	}


	class HotStockHolder extends RecyclerView.ViewHolder {

		private final View rootView;
		private final TextView marketIconView;
		private final TextView nameView;
		private final TextView introView;
		private final TextView reasonView;
		private final TextView priceView;

		private final TextView rateTitleView;
		private final TextView rateView;
		private final TextView leverageView;

		public HotStockHolder(@NonNull View itemView) {
			super(itemView);
			rootView = itemView;
			marketIconView = itemView.findViewById(R.id.marketIconView);
			nameView = itemView.findViewById(R.id.nameView);
			introView = itemView.findViewById(R.id.introView);
			reasonView = itemView.findViewById(R.id.reasonView);
			priceView = itemView.findViewById(R.id.priceView);

			rateView = itemView.findViewById(R.id.rateView);
			rateTitleView = itemView.findViewById(R.id.rateTitleView);
			leverageView = itemView.findViewById(R.id.leverageView);
		}


	}

	private class HotStockAdapter extends RecyclerListBaseAdapter<DayHotStockData.DataBean> {
		public HotStockAdapter(Context mContext) {
			this.mContext = mContext;
		}

		@SuppressLint("SetTextI18n")
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			DayHotStockData.DataBean stock = mDataList.get(position);
			HotStockActivity.HotStockHolder HotStockHolder = (HotStockActivity.HotStockHolder) holder;
			StockQuoteFormatter.setMarketTag(String.valueOf(stock.getMarket()), HotStockHolder.marketIconView);
			HotStockHolder.nameView.setText(stock.getStockName());
			// Leverage is shown with an "X" suffix, for example 2 becomes "2X".
			HotStockHolder.leverageView.setText(String.valueOf(stock.getLeverage()) + "X");
			HotStockHolder.introView.setText(stock.getIntrolInfo());
			HotStockHolder.reasonView.setText(stock.getRecReason());
			HotStockHolder.rateTitleView.setText(stock.getRateTitle());
			HotStockHolder.rateView.setText(stock.getRate());
			// The price is shown without its sign, but its colour still comes from the signed
			// value on the line that sets the price colour.
			HotStockHolder.priceView.setText(StockQuoteFormatter.stripSignOrDash(stock.getPrice())
			);
			HotStockHolder.rateView.setTextColor(StockQuoteFormatter.getThemeChangeColor(stock.getRate()));
			HotStockHolder.priceView.setTextColor(StockQuoteFormatter.getThemeChangeColor(stock.getPrice()));
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new HotStockActivity.HotStockHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rec_hot_stock, parent, false));
		}
	}
}
