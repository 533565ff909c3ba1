/*
 * Lets the user pick a stock to trade, either from a self-select list loaded at start or from live
 * keyword search results, then routes the pick through a risk check. onCreate builds the views,
 * adapters and listeners, and refreshData either pre-fills the search box or requests the
 * self-select list. Replies arrive in updateViewData: request 32 fills
 * holdingStocks/displayedStocks for SelfSelectAdapter, and request 213 fills searchResults, then
 * posts message 0 to uiHandler to switch views. Both lists' clicks go through checkRiskThenSelect
 * into onStockPicked, which opens a quote screen, returns a result, or moves on to
 * TradeForeignBuyActivity.
 */
package com.priroren.stock.activity.pager;

import com.priroren.stock.R;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.SearchResponse;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.TabHighlighter;
import com.priroren.stock.data.resolver.impl.FundResponseParser;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.StockJsonParser;
import com.priroren.stock.fragment.daytrade.DayTradeView;
import com.priroren.stock.fragment.daytrade.DayTradeViewDispatcher;

import com.priroren.stock.fragment.trade.fragments.CreateTradeOderTJZActivity;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.logic.trade.check.PriceStepCalculator;
import com.priroren.stock.tool.LoginChecker;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeNavigator;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

/**
 * Both ListViews read the activity's list fields directly, so each field must be replaced before
 * its adapter is notified.
 */
public class TradeStockSearchTJZActivity extends SystemBasicSubActivity implements View.OnClickListener {
	private EditText searchInput;
	private ListView searchResultList;
    private SearchResultAdapter searchAdapter;
    private LayoutInflater inflater;
	private TextView backView;
	private LinearLayout emptyLayout;
	private TextView emptyText;
	private ListView selfSelectList;
	private LinearLayout emptySelfSelectLayout;
	private TextView emptySelfSelectText;
	private LinearLayout loadingLayout;
	private LinearLayout createOrderLayoutLeft;
	private LinearLayout createOrderLayoutRight;
	private StockTypeService stockTypeService = ServiceLocator.getService(
			StockTypeService.class);
	private int[] pageIds = new int[] {2131300251,2131301028	};
	private int[] altPageIds = new int[] {2131300248,2131301026};
	private List<StockDataContext> holdingStocks = new ArrayList<>();
	private List<StockDataContext> pendingStocks = new ArrayList<>();
	/**
	 * Points at whichever list the self-select ListView shows; after request 32 it is the same
	 * object as holdingStocks, not a copy.
	 */
	private List<StockDataContext> displayedStocks = new ArrayList<>();
	private SelfSelectAdapter selfSelectAdapter;
	/**
	 * Trimmed text last seen by the TextWatcher; uiHandler shows the no-match view only when this
	 * is non-empty and searchResults is empty.
	 */
	public String lastKeyword = "";
	private List<SearchResponse.SearchData> searchResults = new ArrayList<>();
	/**
	 * Sent as stockMark in the self-select request and as the market parameter in each search
	 * request.
	 */
	private String stockMarket = "3";
	/**
	 * Read from the launching intent in refreshData; when true, onStockPicked always returns the
	 * pick with setResult instead of opening the buy screen.
	 */
	private boolean needSetResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView must run first because initData and bindListeners use the views it looks up.
		initView();
		initData();
		bindListeners();
		// Runs after bindListeners so that setting the search text here already fires
		// searchWatcher and starts a search.
		refreshData();
	}

	private void initView() {
		searchResultList = (ListView) findViewById(2131301784);
		searchInput = (EditText) findViewById(2131301770);
		backView = (TextView) findViewById(2131297100);
		emptyLayout = (LinearLayout) findViewById(R.id.emptyview);
		emptySelfSelectLayout = (LinearLayout) findViewById(R.id.emptyview_top);
		createOrderLayoutLeft = (LinearLayout) findViewById(2131297947);
		createOrderLayoutRight = (LinearLayout) findViewById(2131297951);
		emptyText = (TextView) findViewById(2131297935);
		emptySelfSelectText = (TextView) findViewById(R.id.emptytext_top);
		selfSelectList = (ListView) findViewById(2131299784);
		loadingLayout = (LinearLayout) findViewById(2131300801);
	}

	private void initData() {
		titleRefreshBtn.setVisibility(View.GONE);
		inflater = LayoutInflater.from(this);
		titleNameView.setText("港美股实盘交易");
		searchAdapter = new SearchResultAdapter();
		searchResultList.setAdapter(searchAdapter);
		selfSelectAdapter = new SelfSelectAdapter();
		selfSelectList.setAdapter(selfSelectAdapter);
	}

	@Override
	protected void refreshData() {
		Intent intent = this.getIntent();
		String stockcode = intent.getStringExtra("stockcode");
		// Defaults to false when the extra is absent.
		needSetResult = intent.getBooleanExtra("isNeedSetResult", false);
		if (!StringUtil.isEmpty(stockcode)) {
			// setText triggers afterTextChanged, which calls requestSearch with the trimmed code;
			// the selection puts the cursor after the last character.
			searchInput.setText(stockcode);
			searchInput.setSelection(stockcode.length());
			loadingLayout.setVisibility(View.GONE);
		} else {
			requestSelfSelectStocks();
			// Until the request 32 reply arrives this is the initial empty list; updateViewData
			// then replaces both fields with the parsed list.
			displayedStocks = holdingStocks;
		}
	}

	@Override
	protected void setLayout() {
		setContentView(2131493424);
	}
   
	@Override
	protected void onRequestErrorCallBack(int id, Exception exception) {
		super.onRequestErrorCallBack(id, exception);
		// Ids match the requests built in requestSelfSelectStocks (32) and requestSearch (213);
		// other ids get only the base handling.
		if(32 == id) {
			ToastTool.showToast("自选接口网络异常");
		} else if(213 == id) {
			ToastTool.showToast("搜索接口网络异常");
		}
	}
	
	@Override
	public void netChanged(boolean isNetConnected) {
	}

	private void bindListeners() {
		backView.setOnClickListener(this);
		createOrderLayoutLeft.setOnClickListener(this);
		createOrderLayoutRight.setOnClickListener(this);
		searchInput.addTextChangedListener(searchWatcher);
		// Both lists return false from the touch listener, so scrolling and item clicks still work
		// after the keyboard is hidden.
		selfSelectList.setOnTouchListener(hideKeyboardListener);
		searchResultList.setOnTouchListener(hideKeyboardListener);
		selfSelectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Guards get(position) against a null or empty list; a null entry is also skipped.
				if (displayedStocks != null && displayedStocks.size() > 0) {
					StockDataContext stockDataContext = displayedStocks.get(position);
					if (stockDataContext != null) {
						// A click is accepted only when the debounce check returns true; otherwise
						// the toast is shown and no risk check starts.
						if (TradeNavigator.checkClickDebounce()) {
							checkRiskThenSelect(stockDataContext.getStockCode(),
									stockDataContext.getStockMarket(),
									stockDataContext.getInnerCode(),
									stockDataContext.getBeforetradingstatus());
						}else {
							ToastTool.showToast("请勿频繁点击");
						}
						
					}
				}
			}
		});
	}
	/**
	 * Requests the self-select list with flags 1 for filter-future, ishkreal and can-trade; the
	 * reply comes back to updateViewData with id 32.
	 */
	private void requestSelfSelectStocks() {
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
		activityRequestContext.setRequestID(32);
		activityRequestContext.setStockMark(stockMarket);
		activityRequestContext.setFilterFuture(1);
		activityRequestContext.setIshkreal(1);
		activityRequestContext.setCanTrade(1);
		addRequestToRequestCache(activityRequestContext);
    }

	/**
	 * Message codes: 0 means search results are ready, 1 means the input was cleared, 3 removes
	 * the last typed character.
	 */
	Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				if (msg.what == 0 || msg.what == 1) {
					// For codes 0 and 1, a non-empty keyword with no results shows the no-match
					// view, and every other case shows the search list; the loading layout is
					// hidden either way.
					if (!StringUtil.isEmpty(lastKeyword) && searchResults.size() < 1) {
						emptyLayout.setVisibility(View.VISIBLE);
						emptyText.setText("无匹配内容");
						searchResultList.setVisibility(View.GONE);
						loadingLayout.setVisibility(View.GONE);
					} else {
						emptyLayout.setVisibility(View.GONE);
						searchResultList.setVisibility(View.VISIBLE);
						loadingLayout.setVisibility(View.GONE);
					}
				}
				
				if (msg.what == 0) {
					searchAdapter.notifyDataSetChanged();
				} else if (msg.what == 1) {
					// When the self-select list is still empty, the tab is highlighted and the
					// list is requested again.
					if (displayedStocks == null || displayedStocks.size() == 0) {
						TabHighlighter.highlightTab(0, R.color.color_fund_f23030);
						requestSelfSelectStocks();
					}
					// With the input cleared, the loading layout is shown again over the search
					// list, so the view returns to its start state.
					loadingLayout.setVisibility(View.VISIBLE);
					searchResultList.setVisibility(View.GONE);
					searchAdapter.notifyDataSetChanged();
					
				} else if (msg.what == 3) {
					String text = searchInput.getText().toString();
					if (text == null || "".equals(text)) {
						return;
					}
					int i = text.length();
					// The text is known to be non-empty here, so deleting range (length-1, length)
					// removes one character; the edit fires searchWatcher again, which searches
					// for the shorter text.
					searchInput.getText().delete(i - 1, i);
					loadingLayout.setVisibility(View.GONE);
					searchResultList.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
			}
			super.handleMessage(msg);
		}
	};

	private View.OnTouchListener hideKeyboardListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View view, MotionEvent event) {

			StringUtil.hideKeyboard(TradeStockSearchTJZActivity.this, searchInput);
			return false;
		}
	};

	private TextWatcher searchWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
			String text = s.toString().trim();
			// lastKeyword is kept trimmed, and the stale-reply check in updateViewData compares
			// against the trimmed input text.
			lastKeyword = text;
			if (!StringUtil.isEmpty(text)) {
				requestSearch(text);
			} else {
				// An empty input sends no request; message 1 resets the views instead.
				Message message = new Message();
				message.what = 1;
				uiHandler.sendMessage(message);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
		}
	};

	private void requestSearch(String key) {
		java.util.List<KeyValueData> datas = new java.util.ArrayList<KeyValueData>();
		datas.add(new KeyValueData("q", key));
		datas.add(new KeyValueData("market", stockMarket));
		datas.add(new KeyValueData("istrade", "1"));
		ActivityRequestContext activityRequestContext = new ActivityRequestContext();
		activityRequestContext.setRequestID(213);
		// The ishkreal flag is added only when the market field equals the string "3,4" exactly.
		if ("3,4".equals(stockMarket)) {
			datas.add(new KeyValueData("ishkreal", "1"));
		}
		activityRequestContext.setKeyValueDatas(datas);
		addRequestToRequestCache(activityRequestContext);
	}

	@Override
	protected void updateViewData(int requestId, String content) {
		super.updateViewData(requestId, content);
		if (requestId == 32) {
			// Replaces the list object, so selfSelectAdapter picks up the new entries through
			// displayedStocks.
			holdingStocks = StockJsonParser.parseStockList(requestId, content);
			displayedStocks = holdingStocks;
			selfSelectAdapter.notifyDataSetChanged();
			// An empty list shows both empty views; otherwise both are hidden, and emptyText gets
			// the text used when a later search is empty.
			if (StringUtil.isListEmpty(displayedStocks)) {
				emptyLayout.setVisibility(View.VISIBLE);
				emptyText.setText("暂无自选，交易请");
				emptySelfSelectLayout.setVisibility(View.VISIBLE);
				emptySelfSelectText.setText("暂无自选，交易请");
			} else {
				emptyLayout.setVisibility(View.GONE);
				emptyText.setText("无匹配内容，交易请");
				emptySelfSelectLayout.setVisibility(View.GONE);
			}
		} else if (requestId == 213) {
			SearchResponse response = FundResponseParser.parseSearch(content);
			// A reply that does not parse is dropped with no view change.
			if (response == null) {
				return;
			}
			// Ignore results for a keyword that no longer matches the input
			String firstKey = searchInput.getText().toString().trim();
			if (!firstKey.equals(response.getSearchKey())) {
				return;
			}
			// A null result list becomes an empty list, so getCount and the no-match check in
			// uiHandler never see null.
			searchResults = response.getSearchList() == null ? new ArrayList<SearchResponse.SearchData>() : response.getSearchList();
			Message message = new Message();
			message.what = 0;
			uiHandler.sendMessage(message);
		}
	}

    /**
     * The parameter stockMarket shadows the field, so the risk check and the pick use the clicked
     * row's market, not the activity's default.
     */
    private void checkRiskThenSelect(final String stockCode, final String stockMarket,
			final String innerCode, final String beforetradingstatus) {
		ScreenRouter.checkRiskInfo(new DayTradeView() {
			
			@Override
			public void showToast(String toast) {
				// A toast callback from the risk check is treated as a pass, and the pick
				// continues.
				onStockPicked(stockCode, stockMarket, innerCode, beforetradingstatus);
			}
			
			@Override
			public void showResult(boolean allowTrade, String data, String title,
					String thirdTitle) {
				if (allowTrade) {
					// When allowTrade is true, a confirm dialog is shown with a null action and
					// onStockPicked is not called on this path.
					LoginChecker.showConfirmDialog(TradeStockSearchTJZActivity.this, data, title, thirdTitle, null);
				} else {
					onStockPicked(stockCode, stockMarket, innerCode, beforetradingstatus);
				}
			}
			
			// The remaining callbacks are handed to DayTradeViewDispatcher with this view and do
			// not touch the activity's state.
			@Override
			public void showLoading() {DayTradeViewDispatcher.dispatchShowLoading(this);}
			
			@Override
			public void hideLoading() {DayTradeViewDispatcher.dispatchHideLoading(this);}
			
			@Override
			public void showConfirmDialog(String data, String title, boolean flag) {DayTradeViewDispatcher.dispatchShowConfirmDialog(this, data, title, flag);}
			
			@Override
			public void showError(Throwable error) {DayTradeViewDispatcher.dispatchShowError(this, error);}
			
			@Override
			public void showMessage(String message) {DayTradeViewDispatcher.dispatchShowMessage(this, message);}
			
			@Override
			public void setRefreshing(boolean refreshing) {DayTradeViewDispatcher.dispatchSetRefreshing(this, refreshing);}
			
			@Override
			public void showData(Object data) {DayTradeViewDispatcher.dispatchShowData(this, data);}
		}, stockMarket);
	}

	/**
	 * 选择股票
	 */
	private void onStockPicked(String stockCode, String stockMarket, String innerCode,
			String beforetradingstatus) {
		if (stockCode == null) {
			return;
		}
		// Either account check returning true stops the pick; both get the activity as context.
		if (PriceStepCalculator.ensureAStockAccount(stockMarket, this)) {
			return;
		}
		if (PriceStepCalculator.ensureUsStockAccount(stockMarket, this)) {
			return;
		}
		// A status of "1" or "0" opens the quote screen for the stock and closes this screen; any
		// other value, including null, takes the trade path.
		if ("1".equals(beforetradingstatus) || "0".equals(beforetradingstatus)) {
			ScreenRouter
			.openStockQuiet(StockMarketUtil.getMarketCodeId(stockMarket), innerCode, stockCode, "", stockMarket, beforetradingstatus);
			finish();
		} else {
			// Without an initRequest, or when the caller asked for a result, the code, market and
			// inner code go back with result code 2.
			if (initRequest == null || needSetResult) {
				Intent intent = new Intent();
				intent.putExtra("stockCode", stockCode);
				intent.putExtra("stockMarket", stockMarket);
				intent.putExtra("innerCode", innerCode);
				setResult(2, intent);
				finish();
				return;
			}
			// The trade type comes from the request that opened this screen; user trade type is
			// always 0 here.
			int type = this.initRequest.getType();
			ActivityRequestContext activityRequestContext = new ActivityRequestContext();
			activityRequestContext.setUserTradeType(0);
			activityRequestContext.setStockCode(stockCode);
			activityRequestContext.setType(type);
			activityRequestContext.setStockMark(stockMarket);
			activityRequestContext.setInnerCode(innerCode);
			moveNextActivity(TradeForeignBuyActivity.class, activityRequestContext);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 2131297100:
			finish();
			break;
		// Both create-order layouts open the same screen and then close this one.
		case 2131297947://新建挂单
		case 2131297951://新建挂单
			CreateTradeOderTJZActivity.startActivity(this);
			finish();
			break;
		default:
			break;
		}
	}
	/**
	 * Rows are recycled, so getView resets the text size and the click listener on each bind
	 * instead of only at inflation.
	 */
	private class SearchResultAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			if (searchResults != null) {
				return searchResults.size();
			} else {
				return 0;
			}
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
			SearchResultHolder holder = null;
			if (convertView == null) {
				holder = new SearchResultHolder();
				convertView = inflater.inflate(
						2131493929, null);
				holder.nameView = (TextView) convertView.findViewById(R.id.stockName);
				holder.codeView = (TextView) convertView.findViewById(2131301764);
				holder.marketView = (TextView) convertView.findViewById(2131300056);
				holder.badgeView = convertView.findViewById(2131302439);
				holder.arrowView = convertView.findViewById(2131296881);
				holder.tagView = convertView.findViewById(R.id.dividerLine);
				holder.rowLayout = (ConstraintLayout) convertView.findViewById(2131301773);
				convertView.setTag(holder);
			} else {
				holder = (SearchResultHolder) convertView.getTag();
			}
			try {
				SearchResponse.SearchData data = searchResults.get(position);
				holder.codeView.setText(data.getStockcode());
				holder.nameView.setText(data.getStockname());
				// Names over 20 characters use size 10, and the rest use size 15; both branches
				// are needed because a recycled row keeps its last size.
				if(data.getStockname() != null && data.getStockname().length() > 20) {
					holder.nameView.setTextSize(10);
				} else {
					holder.nameView.setTextSize(15);
				}

				holder.marketView.setVisibility(View.VISIBLE);
				StockQuoteFormatter.setMarketTag(data.getMarket(), holder.marketView);


				// A new listener is set on each bind so that it captures this position's data; an
				// exception in binding is swallowed and the row is returned as is.
				holder.rowLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (TradeNavigator.checkClickDebounce()) {
							checkRiskThenSelect(data.getStockcode(), data.getMarket(),
									data.getInnercode(), data.getBeforetradingstatus());
						} else {
							ToastTool.showToast("请勿频繁点击");
						}

					}
				});
			} catch (Exception e) {
			}
			return convertView;
		}

	}

	public final static class SearchResultHolder {
		TextView nameView;
		TextView codeView;
		TextView marketView;
		View badgeView;
		View tagView;
		View arrowView;
		ConstraintLayout rowLayout;
	}

	/**
	 * Reads displayedStocks directly; getItem and getItemId are not used for clicks, which read
	 * displayedStocks by position.
	 */
	private class SelfSelectAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			if (displayedStocks != null) {
				return displayedStocks.size();
			} else {
				return 0;
			}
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
			SelfSelectHolder holder = null;
			if (convertView == null) {
				holder = new SelfSelectHolder();
				convertView = inflater.inflate(
						2131493922, null);
				holder.marketView = (TextView) convertView
						.findViewById(2131303327);
				holder.priceView = (TextView) convertView
						.findViewById(2131303329);
				holder.codeView = (TextView) convertView
						.findViewById(2131303331);
				holder.nameView = (TextView) convertView
						.findViewById(2131303332);
				holder.changeRateView = (TextView) convertView
						.findViewById(2131303333);
				holder.delayTagView = (TextView) convertView
						.findViewById(2131302741);
				// The delay tag is styled once when the row is created; its visibility is set on
				// each bind from the entity's delay flag being "1".
				stockTypeService.styleDelayTag(holder.delayTagView);
				convertView.setTag(holder);
			} else {
				holder = (SelfSelectHolder) convertView.getTag();
			}
			try {
				StockDataContext entity = displayedStocks.get(position);
				if (entity != null) {
					holder.nameView.setText(entity.getStockName());
					holder.marketView.setVisibility(View.VISIBLE);
					holder.priceView
							.setText(entity.getNewPrice());
					holder.codeView.setText(entity.getStockCode());
					holder.changeRateView.setText(entity.getChangeRateShow());
					holder.changeRateView.setTextColor(StockQuoteFormatter.getThemeChangeColor(entity.getChangeRateShow()));

					KotlinBridgeKt.setVisible(holder.delayTagView, "1".equals(entity.getDelay()));
					StockQuoteFormatter.setMarketTag(entity.getStockMarket(), holder.marketView);
					if(!StringUtil.isEmpty(entity.getStockName())) {
						// The limit here is 15 characters, lower than the 20 used for search rows;
						// an empty name leaves the size unchanged.
						if(entity.getStockName().length() > 15) {
							holder.nameView.setTextSize(10);
						} else {
							holder.nameView.setTextSize(15);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}
	}
	public final static class SelfSelectHolder {
		TextView marketView;
		TextView priceView;
		TextView codeView;
		TextView nameView;
		TextView changeRateView;
		TextView delayTagView;
	}

}
