/*
 * Shows a pull-to-refresh list of stocks with an optional header row, and lets the user add or
 * remove each stock from the local watchlist. On the first lazy load, loadData binds the views,
 * builds a fresh adapter and asks the presenter for data. requestCallback passes the result to
 * onDataLoaded, which sets headerCount and title and replaces the adapter's rows. Clicks on a row
 * open the stock's detail, and clicks on its button toggle the watchlist on a background thread.
 * removedCodes is shared between that thread and the UI-thread bind so that a stock the user
 * removed is not re-added from the server flag.
 */
package com.priroren.stock.chatroom.ui.text_live;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.chatroom.BaseView;
import com.priroren.stock.chatroom.common.DataCallback;
import com.priroren.stock.data.request.ApiRequest;
import com.priroren.stock.data.entity.ChatQuantizationResponse;
import com.priroren.stock.data.entity.CommonData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.ProgressManager;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.network.ApiUrlRouter;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StocksFragment extends RoomTabFragment implements BaseView<CoursePresenter> {

	private RecyclerView recyclerView;
	private StocksAdapter adapter;
	private CoursePresenter presenter;
	private SwipeRefreshLayout refreshLayout;
	
	/**
	 * Header data taken from the first desc entry; it is read only while headerCount is 1, and a
	 * later response without desc leaves it in place but hidden.
	 */
	ChatQuantizationResponse.QuantizationTitle title;

	// Codes the user removed here; a server checked flag is not mirrored back for them.
	final Set<String> removedCodes = Collections.synchronizedSet(new HashSet<String>());
	
	/**
	 * The fragment id is what TabDynPagerAdapter compares when it reuses a fragment restored by
	 * the FragmentManager.
	 */
	public StocksFragment() {
		super();
		this.setFragmentId(RoomTab.CHAT_ROOM_STOCKS.fragmentId);
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	} 
	
	@Override
	protected void loadData() {
		// Runs after RoomTabFragment has swapped the tab layout in, so findView can reach
		// refreshLayout and recyclerView; with no presenter, no spinner is shown and no request is
		// made.
		this.inflateLayout() ;
		if(presenter != null) {
			refreshLayout.setRefreshing(true);
			this.presenter.requestData(requestCallback);
		}
	}
	
	/**
	 * Binds the views of the swapped-in layout and creates a new adapter each time, so any earlier
	 * rows are dropped.
	 */
	private void inflateLayout() {
		refreshLayout = (SwipeRefreshLayout)findView(R.id.refreshLayout) ;
		// The swipe gesture turns the spinner on by itself, so this listener only re-requests
		// data; the callback turns the spinner off.
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if(presenter != null) {
					presenter.requestData(requestCallback);
				}
			}
		});
		recyclerView = (RecyclerView)findView(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		adapter = new StocksAdapter() ;
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void setPresenter(CoursePresenter presenter) {
		this.presenter = presenter ;
	}
	
	
	/**
	 * Built when the fragment is constructed, so it exists before loadData or a swipe uses it;
	 * only onSuccess touches the list, and failure and error just stop the spinner.
	 */
	DataCallback requestCallback = new DataCallback<Object, Throwable>() {
		@Override
		public void onSuccess(Object data) {
			StocksFragment.this.onDataLoaded(data);
		}
		@Override
		public void onFinish(Object data) {
		}
		@Override
		public void onFailure(Throwable t) {
			refreshLayout.setRefreshing(false);
		}
		@Override
		public void onError(Throwable error) {
			refreshLayout.setRefreshing(false);
		}
	} ;
	
	/**
	 * Expects a ChatQuantizationResponse; any other type throws inside the try and is ignored.
	 * Example: 2 desc entries and 5 stocks give headerCount 1, title set to the first entry, and 6
	 * items.
	 */
	public void onDataLoaded(Object data) {
		try {
			// The spinner stops before the null check, so a null result still ends the refresh.
			refreshLayout.setRefreshing(false);
			if(data == null)
				return ;
			ChatQuantizationResponse quantizationData = (ChatQuantizationResponse)data ;
			List<ChatQuantizationResponse.QuantizationTitle> descs = quantizationData.getDesc() ;
			if(descs != null && descs.size() > 0) {
				headerCount = 1;
				title = descs.get(0) ;
			}
			else
				headerCount = 0;
			// A null stock list keeps the previous rows, but the header change still takes effect
			// through notifyDataSetChanged.
			if(quantizationData.getStockList() != null) {
				adapter.clearStocks();
				adapter.addStocks(quantizationData.getStockList());
			}
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			return ;
		}
	}

	/**
	 * Either 0 or 1; adapter positions below it are the header row, and every later position is
	 * shifted by it.
	 */
	int headerCount = 0 ;
	class StocksAdapter extends RecyclerListBaseAdapter {
		List<ChatQuantizationResponse.QuantizationStock> stocks = new ArrayList<>();

		public void clearStocks(){
			stocks.clear();
		}

		/**
		 * Null or empty input leaves the list as it is, so after clearStocks an empty response
		 * shows the header alone.
		 */
		public void addStocks(List<ChatQuantizationResponse.QuantizationStock> stocksIn){
			if(stocksIn != null && !stocksIn.isEmpty()){
				stocks.addAll(stocksIn);
			}
		}

		final int titleViewType = 0 ;
		final int stockViewType = 1 ;
		@Override
		public int getItemViewType(int position) {
			if(position < headerCount)
				return titleViewType ;
			else
				return stockViewType ;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			if(i == titleViewType) {
				// Inflating with a null root drops the layout params from the XML, which is why
				// onBindViewHolder sets match-parent width and wrap-content height on each item.
				TitleViewHolder holder = new TitleViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.quantization_stock_layout, null)) ;
				return holder ;
			} else {
				StockViewHolder holder = new StockViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.quantization_stock_item, null)) ;
				return holder ;
			}
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
			// Picks the branch by position through getItemViewType, so it always matches the
			// holder type created for that position.
			if(getItemViewType(i) == titleViewType) {
				TitleViewHolder holder = (TitleViewHolder)viewHolder ;
				holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				holder.titleText.setText(title.getTitle());
				holder.descText.setText(title.getIntro());
				holder.timeText.setText(title.getDate());
				holder.titleLayout.setVisibility(View.VISIBLE);
			} else {
				StockViewHolder holder = (StockViewHolder)viewHolder ;
				// Converts the adapter position to a list index. Example: with headerCount 1,
				// position 3 reads stocks index 2.
				i -= headerCount ;
				ChatQuantizationResponse.QuantizationStock stock = stocks.get(i) ;
				holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));

				holder.itemView.setTag(stock);
				holder.itemView.setOnClickListener(itemClickListener);
				holder.stockName.setText(stock.getStockName());
				holder.stockCode.setText(stock.getStockCode());
				holder.priceText.setText(stock.getNowPrice());
				holder.updownPriceText.setText(stock.getUpdownPrice());
				holder.updownRateText.setText(stock.getUpdownRate());
				// A leading "-" in the change picks the green-arrow drawable and one shared text
				// color, a leading "+" picks the red-arrow drawable and another, and anything
				// else, including null, hides the arrow and uses a neutral color.
				if(stock.getUpdownPrice() != null && stock.getUpdownPrice().startsWith("-")){
					holder.upDownImage.setVisibility(View.VISIBLE);
					holder.upDownImage.setImageResource(R.drawable.askstock_green_uparrow);
					holder.priceText.setTextColor(0xFF00A93B);
					holder.updownPriceText.setTextColor(0xFF00A93B);
					holder.updownRateText.setTextColor(0xFF00A93B);
				}else if(stock.getUpdownPrice() != null && stock.getUpdownPrice().startsWith("+")){
					holder.upDownImage.setVisibility(View.VISIBLE);
					holder.upDownImage.setImageResource(R.drawable.askstock_red_uparrow);
					holder.priceText.setTextColor(0xFFFF424A);
					holder.updownPriceText.setTextColor(0xFFFF424A);
					holder.updownRateText.setTextColor(0xFFFF424A);
				} else{
					holder.upDownImage.setVisibility(View.GONE);
					holder.priceText.setTextColor(0xFF2A4159);
					holder.updownPriceText.setTextColor(0xFF2A4159);
					holder.updownRateText.setTextColor(0xFF2A4159);
				}

				// Holders are recycled, so both columns are cleared before rebuilding. Each
				// KeyValueData adds one TextView to each column with the same size and top
				// padding, which keeps keys and values aligned row by row.
				holder.keyLayout.removeAllViews();
				holder.valueLayout.removeAllViews();
				if(stock.getItems() != null) {
					for (KeyValueData dto : stock.getItems()) {
						TextView key = new TextView(getContext());
						key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
						key.setPadding(0, ScreenUtil.dp2px(4.0F, StocksFragment.this.getContext()), 0, 0);
						key.setTextColor(getResources().getColor(R.color.color_second_text));
						key.setText(dto.getKey());
						holder.keyLayout.addView(key);

						TextView value = new TextView(getContext());
						value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
						value.setPadding(0, ScreenUtil.dp2px(4.0F, StocksFragment.this.getContext()), 0, 0);
						value.setTextColor(getResources().getColor(R.color.color_standard_black));
						value.setText(dto.getValue());
						holder.valueLayout.addView(value);
					}
				}

				// A server-side checked flag is mirrored into the local watchlist on every bind,
				// unless the user removed the stock here.
				if("1".equals(stock.getIsCheck()) && !removedCodes.contains(stock.getInnerCode())) {
					OptionalStockManager.addLocal(stock.getInnerCode() ,0) ;
					holder.addButton.setText("已添加");
					holder.addButton.setTextAppearance(StocksFragment.this.getContext(), R.style.base_gray_button_short);
					holder.addButton.setBackgroundResource(R.drawable.shape_button_transparent_gray_edge);
				} else {
					holder.addButton.setText("+ 自选");
					holder.addButton.setTextAppearance(StocksFragment.this.getContext(), R.style.base_blue_button_short);
					holder.addButton.setBackgroundResource(R.drawable.shape_button_transparent_blue_edge);
				}
				// The click handler reads the stock back through the view's tag, so the tag must
				// be the bound stock.
				holder.addButton.setOnClickListener(itemClickListener);
				holder.addButton.setTag(stock);
				holder.recommendText.setText(stock.getTime());
			}
		}

		/**
		 * One header row, when headerCount is 1, plus every stock; with no data this is 0.
		 */
		@Override
		public int getItemCount() {
			return headerCount + stocks.size() ;
		}
	}

	/**
	 * Holds the header layout's views; only the header branch of onBindViewHolder fills them.
	 */
	class TitleViewHolder extends RecyclerView.ViewHolder {

		private LinearLayout titleLayout ;
		private TextView titleText ;
		private TextView descText ;
		private TextView timeText ;

		public TitleViewHolder(View itemView) {
			super(itemView);
			titleLayout = (LinearLayout)itemView.findViewById(R.id.title_layout) ;
			titleText = (TextView)itemView.findViewById(R.id.title_tv) ;
			descText = (TextView)itemView.findViewById(R.id.quantization_desc_tv) ;
			timeText = (TextView)itemView.findViewById(R.id.time_tv) ;
		}
	}

	/**
	 * Holds a stock row's views, looked up once per inflated item and reused across binds.
	 */
	class StockViewHolder extends RecyclerView.ViewHolder {

		RelativeLayout itemLayout;
		TextView stockName ;
		TextView stockCode ;
		TextView priceText ;
		TextView updownPriceText ;
		TextView updownRateText ;
		ImageView upDownImage ;
		LinearLayout keyLayout ;
		LinearLayout valueLayout ;
		TextView addButton ;
		TextView recommendText ;

		public StockViewHolder(View itemView) {
			super(itemView);
			itemLayout = (RelativeLayout)itemView.findViewById(R.id.stock_layout) ;
			stockName = (TextView)itemView.findViewById(R.id.stock_name) ;
			stockCode = (TextView)itemView.findViewById(R.id.stock_code) ;
			priceText = (TextView)itemView.findViewById(R.id.price_tv) ;
			updownPriceText = (TextView)itemView.findViewById(R.id.updownPrice) ;
			updownRateText = (TextView)itemView.findViewById(R.id.updownRate) ;
			upDownImage = (ImageView)itemView.findViewById(R.id.up_down_img) ;
			keyLayout = (LinearLayout)itemView.findViewById(R.id.key_layout) ;
			valueLayout = (LinearLayout)itemView.findViewById(R.id.value_layout) ;
			addButton = (TextView)itemView.findViewById(R.id.add_btn) ;
			recommendText = (TextView)itemView.findViewById(R.id.recommand_tv) ;
		}
	}

	/**
	 * Dispatches by view id and takes the stock from the view's tag; a view without a tag is
	 * ignored.
	 */
	View.OnClickListener itemClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			switch(v.getId()){
				case R.id.stock_item_layout:
					ChatQuantizationResponse.QuantizationStock stock = (ChatQuantizationResponse.QuantizationStock) v.getTag();
					if(stock == null)
						return ;
					// The market string is resolved to a market type for the detail screen and is
					// also passed on unchanged.
					StockNavigator.openStockDetail(MarketTypeResolver.resolve(stock.getMarket()), stock.getInnerCode(), stock.getStockCode(),
							stock.getStockName(), stock.getMarket());

					break;
				case R.id.add_btn:
					ChatQuantizationResponse.QuantizationStock stock1 = (ChatQuantizationResponse.QuantizationStock) v.getTag();
					if(stock1 == null)
						return ;
					// The clicked view is the row's addButton, a TextView, so the toggle can
					// restyle it directly.
					toggleWatchlist(stock1.getIsCheck(),stock1.getInnerCode(),stock1.getMarket(),(TextView) v,(SystemBasicActivity)getActivity());
					break;
			}
		}
	};

	/**
	 * Each call starts its own single-thread executor. The task decides add or remove from
	 * OptionalStockManager.isOptional, not from the isCheck argument. Any exception ends the task
	 * silently, after whatever local or UI changes were already made.
	 */
	private void toggleWatchlist(String isCheck, final String innerCode ,final String market ,final TextView button ,final SystemBasicActivity activity) {
		// 添加或删除自选股
		ExecutorService executorService = Executors.newSingleThreadExecutor();
		executorService.execute(new Runnable() {
			@Override
			public void run() {
				// An empty inner code does nothing: no request, no toast and no button change.
				if(StringUtils.isEmpty(innerCode) )
					return ;

				try {
					if(OptionalStockManager.isOptional(innerCode)){
						OptionalStockManager.removeLocal(innerCode, 0) ;
						// Recording the removal makes later binds show the add label even while
						// the server still reports the stock as checked.
						removedCodes.add(innerCode);
						if(button != null) {
							// The task runs off the UI thread, so button changes are posted to the
							// button's own thread.
							button.post(new Runnable() {
								@Override
								public void run() {
									button.setText("+ 自选");
									button.setTextAppearance(getContext(), R.style.base_blue_button_short);
									button.setBackgroundResource(R.drawable.shape_button_transparent_blue_edge);
								}
							});
						}
						ToastTool.showToast("已删除自选");

						// The local removal and the button update happen before this request, so
						// the screen shows the removal whatever the request's outcome.
						OptionalStockManager.sendRequest(activity, 31, innerCode, market,0);
					} else {
						ProgressManager.show(activity, 3);
						List<KeyValueData> mData = new ArrayList<>();
						mData.add(new KeyValueData("usertoken", UserManager.getUserToken()));
						mData.add(new KeyValueData("code", innerCode));
						mData.add(new KeyValueData("op", "0"));
						ApiRequest mRequest = new ApiRequest(30, mData);
						// The response is read from mRequest right after this call on the same
						// background thread.
						ApiUrlRouter.sendRequest(mRequest);

						final CommonData message = JsonResolver.parseCommonData((String) mRequest.getData());
						// An unparsable response returns without touching the local list or the
						// button.
						if (message == null) {
							return;
						}

						if (message.isSuccessBoo()) {
							OptionalStockManager.addLocal(innerCode, 0) ;
							// Dropping the code from removedCodes lets the server's checked flag
							// drive the label again on later binds.
							removedCodes.remove(innerCode);
							if(button != null) {
								button.post(new Runnable() {
									@Override
									public void run() {
										button.setText("已添加");
										button.setTextAppearance(getContext(), R.style.base_gray_button_long);
										button.setBackgroundResource(R.drawable.shape_button_transparent_gray_edge);
									}
								});
							}
						} else {
							// On a refused add, the server's message is shown and the button keeps
							// its add label.
							ToastTool.showToast(message.getInfo());
						}
					}
				}catch (Exception e){
					return ;
				}
			}
		});
		// shutdown lets the submitted task finish and then ends the thread; it does not wait for
		// the task.
		executorService.shutdown();
	}
}
