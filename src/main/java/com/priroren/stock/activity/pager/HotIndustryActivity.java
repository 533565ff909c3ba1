package com.priroren.stock.activity.pager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity;
import com.priroren.stock.data.entity.HotIndustryData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.TradeForeignData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists hot industries (hotType 0, 1) or hot concepts (hotType 2, 3, 4), 100 rows per page,
 * sortable ascending or descending for every type except 4.
 */
public class HotIndustryActivity extends SystemBasicRecyclerActivity{
	HotIndustryData hotData;
	LinearLayout sortButton;
	private HotIndustryAdapter adapter;
	/**
	 * Zero-based page index: pull-down and onResume reset it to 0, pull-up adds 1, and
	 * updateViewData appends instead of replacing when it is above 0.
	 */
	private int page = 0;
	private int pageSize = 100;
	/**
	 * 0 means descending and 1 means ascending; it is sent as the "dir" parameter, so the arrow
	 * icon must stay in step with it.
	 */
	private int sortDir = 0;
	private List<TradeForeignData.ListBean> items = new ArrayList<>();
	/**
	 * 0、1 热门行业，2、3、4 热门概念
	 */
	int hotType;
	TextView sortLabel;

	/**
	 * Needs sortLabel, so it must run after initData has looked the view up.
	 */
	private void updateSortIcon() {
		Drawable sortDrawable;
		if (sortDir == 0) {// 默认 降序
			sortDrawable = getResources().getDrawable(R.drawable.ic_desc_icon);
		} else {// 点击排序 升序
			sortDrawable = getResources().getDrawable(R.drawable.ic_asc_icon);
		}
		// setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
		// to the drawable's own minimum size.
		sortDrawable.setBounds(0, 0, sortDrawable.getMinimumWidth(), sortDrawable.getMinimumHeight());
		sortLabel.setCompoundDrawables(null, null, sortDrawable, null);
	}

	/**
	 * hotType picks both the market flag and the type code passed to the next screen; a hotType
	 * outside 0 to 4 sends the context with neither set and opens the industry ranking page.
	 */
	private void openHotItem(List<HotIndustryData.HotlistsBean.ListsBean> list, int position) {
		HotIndustryData.HotlistsBean.ListsBean stock = list.get(position);
		ActivityRequestContext context = new ActivityRequestContext();
		context.setPlateid(stock.getPlateid() + "");
		// The type code here matches the "type" sent for the same hotType in refreshData (0 uses 0
		// here but 4 in the request, 4 uses 0 here and has no type there).
		if (hotType == 0) {
			context.setHKOrUS(0);
			context.setType(0);
		} else if (1 == hotType) {
			context.setHKOrUS(1);
			context.setType(5);
		}else if (2 == hotType) {
			context.setHKOrUS(0);
			context.setType(13);
		} else if (3 == hotType) {
			context.setHKOrUS(1);
			context.setType(9);
		} else if (4 == hotType) {
			context.setHKOrUS(2);
			context.setType(0);
		}
		// Types 2 to 4 open the concept detail page and the rest open the industry ranking page,
		// matching the title chosen in initData.
		if(2 == hotType || 3 == hotType || 4 == hotType){//热门概念
			moveNextActivity(HKUSHotConceptActivity.class, context);
		}else{//热门行业
			moveNextActivity(StockRankingNewActivity.class, context);
		}
	}

	/**
	 * Must run after hotType is read in onCreate, because the title depends on it.
	 */
	private void initData() {
		if(2 == hotType || 3 == hotType || 4 == hotType) {//热门概念
			titleNameView.setText("热门概念");
		}else {//热门行业
			titleNameView.setText("热门行业");
		}
		sortLabel = (TextView) findViewById(R.id.sortLabel);
		sortButton = (LinearLayout) findViewById(R.id.sortButton);
		sortButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggling comes before the request so the new "dir" value is the one sent; page
				// is reset to 0, so the list reloads from the first page in the new order.
				toggleSortDirection();
				pullDownRefresh();
			}
		});
		mRecyclerView.setFocusableInTouchMode(false);
		mRecyclerView.setHasFixedSize(false);
		adapter = new HotIndustryAdapter(this);
		mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
		// With true, list taps arrive in itemClick, which reads the adapter's rows by position.
		setRcyclerItemClicklistener(true);
		mRecyclerView.setAdapter(mLRecyclerViewAdapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setLoadMoreEnabled(true);
	}

	protected void toggleSortDirection() {
		sortDir = sortDir == 0 ? 1 : 0;
		updateSortIcon();
	}

	@Override
	protected void itemClick(int position) {
		// The adapter holds ListsBean rows, so the cast matches what updateViewData stores.
		openHotItem((List<HotIndustryData.HotlistsBean.ListsBean>) adapter.getmDataList(), position);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When no request was passed, hotType stays 0 and the screen shows the hot industries.
		if (initRequest != null) {
			hotType = initRequest.getType();
		}
		initData();
		// Sets the arrow for the initial descending order before the first load.
		updateSortIcon();
		refreshData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so the first page is requested twice when the
		// screen opens.
		page = 0;
		refreshData();
	}

	@Override
	public void netChanged(boolean isConnected) {

	}

	@Override
	protected void pullDownRefresh() {
		page = 0;
		refreshData();
	}

	@Override
	protected void pullUpRefresh() {
		page = page + 1;
		refreshData();

	}

	/**
	 * Each hotType has its own request ID and type code; 1 and 3 share ID 410 and differ only by
	 * "type". Type 4 sends no "dir", so the sort button does not change its order. Any other
	 * hotType sends nothing.
	 */
	@Override
	protected void refreshData() {
		if (0 == hotType) {
			List<KeyValueData> dataList = new ArrayList<>();
			dataList.add(new KeyValueData("type", "4"));
			dataList.add(new KeyValueData("dir", sortDir + ""));
			dataList.add(new KeyValueData("page", page + ""));
			dataList.add(new KeyValueData("pagesize", pageSize + ""));
			dataList.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
			dataList.add(new KeyValueData("deviceid", AppEnvironment.imei));
			ActivityRequestContext context = new ActivityRequestContext();
			context.setRequestID(854);
			context.setKeyValueDatas(dataList);
			addRequestToRequestCache(context);
		}else if (1 == hotType) {
			List<KeyValueData> dataList = new ArrayList<>();
			dataList.add(new KeyValueData("type", "5"));
			dataList.add(new KeyValueData("dir", sortDir + ""));
			dataList.add(new KeyValueData("page", page + ""));
			dataList.add(new KeyValueData("pagesize", pageSize + ""));
			dataList.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
			dataList.add(new KeyValueData("deviceid", AppEnvironment.imei));
			ActivityRequestContext context = new ActivityRequestContext();
			context.setRequestID(410);
			context.setKeyValueDatas(dataList);
			addRequestToRequestCache(context);
		}else if (2 == hotType) {
			List<KeyValueData> dataList = new ArrayList<>();
			dataList.add(new KeyValueData("type", "13"));
			dataList.add(new KeyValueData("dir", sortDir + ""));
			dataList.add(new KeyValueData("page", page + ""));
			dataList.add(new KeyValueData("pagesize", pageSize + ""));
			dataList.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
			dataList.add(new KeyValueData("deviceid", AppEnvironment.imei));
			ActivityRequestContext context = new ActivityRequestContext();
			context.setRequestID(853);
			context.setKeyValueDatas(dataList);
			addRequestToRequestCache(context);
		}else if (3 == hotType) {
			List<KeyValueData> dataList = new ArrayList<>();
			dataList.add(new KeyValueData("type", "9"));
			dataList.add(new KeyValueData("dir", sortDir + ""));
			dataList.add(new KeyValueData("page", page + ""));
			dataList.add(new KeyValueData("pagesize", pageSize + ""));
			dataList.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
			dataList.add(new KeyValueData("deviceid", AppEnvironment.imei));
			ActivityRequestContext context = new ActivityRequestContext();
			context.setRequestID(410);
			context.setKeyValueDatas(dataList);
			addRequestToRequestCache(context);
		}else if (4 == hotType) {
			List<KeyValueData> dataList = new ArrayList<>();
			dataList.add(new KeyValueData("plateid", "0"));
			dataList.add(new KeyValueData("promotenum", "-1"));
			dataList.add(new KeyValueData("page", page + ""));
			dataList.add(new KeyValueData("pagesize", pageSize + ""));
			dataList.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
			dataList.add(new KeyValueData("deviceid", AppEnvironment.imei));
			ActivityRequestContext context = new ActivityRequestContext();
			context.setRequestID(703);
			context.setKeyValueDatas(dataList);
			addRequestToRequestCache(context);
		}
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.rec_hot_industry);
	}

	@Override
	protected void updateViewData(int requestId, String result) {
		super.updateViewData(requestId, result);

		// Ends the refresh animation before parsing, so a failed or empty reply does not leave the
		// spinner running.
		stopRefresh("0");
		// Every ID that refreshData can send must be listed here, or its reply is ignored.
		if (requestId == 854||requestId == 853||requestId == 410||requestId == 703) {
			HotIndustryData data = CommonDataParser.fromJson2(result, HotIndustryData.class);
			// Only the first hotlists group is shown; a null or empty reply at any level is
			// treated as the end of the list.
			if (data != null && data.getHotlists() != null && data.getHotlists().size() > 0
					&& data.getHotlists().get(0) != null
					&& data.getHotlists().get(0).getLists() != null
					&& data.getHotlists().get(0).getLists().size() > 0) {
				hotData = data;
				// Later pages are appended and page 0 replaces the list, so a reload after a sort
				// change or pull-down shows no old rows.
				if (page > 0) {
					setList();
					adapter.addAll(data.getHotlists().get(0).getLists());
				} else {
					setList();
					adapter.setDataList(data.getHotlists().get(0).getLists());
				}
			} else {
				setEnd();
			}

		}
	}


	class HotIndustryHolder extends RecyclerView.ViewHolder {

		private final View rootView;
		private final TextView nameView;
		private final TextView rateView;
		private final View dividerView;
		private final TextView codeView;

		public HotIndustryHolder(@NonNull View itemView) {
			super(itemView);
			rootView = itemView;
			nameView = itemView.findViewById(R.id.nameView);
			rateView = itemView.findViewById(R.id.rateView);
			codeView = itemView.findViewById(R.id.codeView);
			dividerView = itemView.findViewById(R.id.divider);
		}

	}

	private class HotIndustryAdapter extends RecyclerListBaseAdapter<HotIndustryData.HotlistsBean.ListsBean> {
		private LayoutInflater inflater;

		public HotIndustryAdapter(Context mContext) {
			inflater = LayoutInflater.from(mContext);
			this.mContext = mContext;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			HotIndustryData.HotlistsBean.ListsBean listsBean = mDataList.get(position);
			HotIndustryHolder HotIndustryHolder = (HotIndustryHolder) holder;
			HotIndustryHolder.nameView.setText(listsBean.getPlatename());
			HotIndustryHolder.rateView.setText(listsBean.getUpdatedownrate());
			HotIndustryHolder.codeView.setText(listsBean.getHotcodename());
			// The rate text decides its own colour through the theme's rise and fall colours.
			HotIndustryHolder.rateView.setTextColor(StockQuoteFormatter.getThemeChangeColor(listsBean.getUpdatedownrate()));
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new HotIndustryHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rec_hot_industry, parent, false));
		}
	}
}
