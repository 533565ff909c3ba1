/*
 * Displays one stock code's bulletin page: an optional header with up to three key events,
 * followed by a list of announcement rows. refreshAll queues two requests with the same code: 592
 * for key events and 593 for announcements. Each parsed result, from onRequestResult or from a
 * DataEvent, is stored in a field and posted to the handler. The handler draws nothing until both
 * responses have arrived. The header view is built in onActivityCreated and shared by the handler,
 * fillKeyList and the click that opens the full key-event list.
 */
package com.priroren.stock.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.BulletinKeyListActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.event.DataEvent;
import com.priroren.stock.data.entity.BulletinUniteResponse;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.ProfileItemData;
import com.priroren.stock.data.entity.ProfileUniteResponse;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.fragment.basic.BaseRecyclerLazyFragment;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BulletinHomeFragment extends BaseRecyclerLazyFragment {

	/**
	 * Kept from onActivityCreated so that fillKeyList can inflate header rows after the view
	 * exists.
	 */
	LayoutInflater inflater;
	private String innerCode;
	View headerView;
	ProfileUniteResponse profileResponse;
	BulletinUniteResponse bulletinResponse;

	LinearLayout riseDownContainer;
	View titleContainer;
	TextView columnTitle;

	private BulletinHomeAdapter adapter;

	/**
	 * Set by the handler when a response arrives and never cleared, so after the first pair
	 * arrives each later response redraws both the header and the list.
	 */
	boolean profileLoaded;
	boolean bulletinLoaded;

	/**
	 * Only becomes "1" after a successful bulletin response has been stored, so the adapter can
	 * read bulletinResponse safely once this equals "1".
	 */
	private String openStatus;



	// Shows the header and list once both the bulletin (592) and profile (593) responses have arrived
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		// Runs on the looper of the thread that built the fragment, so the view changes below
		// happen there no matter which path delivered the response.
		@Override
		public void handleMessage(Message msg) {

			if(msg.what==592){
				bulletinLoaded=true;
			}else if(msg.what==593){
				profileLoaded=true;
			}

			if(bulletinLoaded&&profileLoaded){
				headerView.setVisibility(View.VISIBLE);

				// A failed bulletin status leaves the header and openStatus as they were, so rows
				// keep the layout chosen by the last successful response.
				if("success".equals(bulletinResponse.getStatus())){
					openStatus=bulletinResponse.getOpenstatus();
					columnTitle.setText("大事提醒");
					if("1".equals(openStatus)&&!StringUtils.isEmpty(bulletinResponse.getList())){
						// Adds the header again because an earlier refresh may have removed it.
						recyclerViewAdapter.addHeaderView(headerView);
						fillKeyList(bulletinResponse.getList(),riseDownContainer);
					}else{
						// With no key events to show, the whole header is removed from the
						// adapter, not just hidden. A later refresh that does have events adds
						// it back.
						recyclerViewAdapter.removeHeaderView();
					}
				}


				// A failed profile status sets an empty list, which clears any rows shown before
				// rather than keeping stale ones.
				if("success".equals(profileResponse.getStatus())){
					adapter.setDataList(profileResponse.getList());
				}else{
					adapter.setDataList(new ArrayList<ProfileItemData>());

				}
			}




		}
	};

	/**
	 * Puts the code under "EXTRA_INNER_CODE", the key that onCreate and onRestoreState read back.
	 */
	public static BulletinHomeFragment newInstance(String code) {
		
		BulletinHomeFragment volFund = new BulletinHomeFragment();
		Bundle args = new Bundle();
		args.putString("EXTRA_INNER_CODE", code);
		volFund.setArguments(args);
		return volFund;
	}

	@Override
	public void onRestoreState(Bundle savedInstanceState,
							   boolean triggerUserVisibleHintChanged) {
		super.onRestoreState(savedInstanceState, triggerUserVisibleHintChanged);
		// On restore the code comes from the saved state, falling back to the arguments. Data is
		// requested again only when the restore also changes the visible hint.
		if (savedInstanceState != null) {
			innerCode = savedInstanceState
					.getString("EXTRA_INNER_CODE", getArguments().getString("EXTRA_INNER_CODE"));
			if (triggerUserVisibleHintChanged) {
				refreshAll();
			}
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A restored fragment gets its code in onRestoreState, so the arguments are read only on a
		// fresh start.
		if (!isRestored()) {
			Bundle args = getArguments();
			innerCode=args.getString("EXTRA_INNER_CODE");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(R.layout.recyclerview_fragment, container, false);
	}


	/**
	 * Creates recyclerViewAdapter here, before onActivityCreated adds the header to it; the
	 * fragment lifecycle guarantees that order.
	 */
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		recyclerView.setFocusableInTouchMode(false);
		adapter=new BulletinHomeAdapter(view.getContext());
		recyclerViewAdapter =  new LRecyclerViewAdapter(adapter);
		recyclerView.setAdapter(recyclerViewAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
		recyclerView.setLoadMoreEnabled(false);
		recyclerView.setPullRefreshEnabled(false);
		recyclerView.setHasFixedSize(true);
		recyclerView.setNestedScrollingEnabled(false);
		// Both requests go out as soon as the view exists, and the header stays hidden until both
		// answers come back.
		refreshAll();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		inflater=LayoutInflater.from(getContext());

		// Inflated without a parent because the adapter wrapper, not a layout, places it.
		headerView=inflater.inflate(R.layout.bulletin_home_header, null);
		riseDownContainer=(LinearLayout)headerView.findViewById(R.id.list_risedown_container);

		titleContainer=headerView.findViewById(R.id.title_container);

		columnTitle=(TextView)headerView.findViewById(R.id.tv_column_title);

		titleContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ActivityRequestContext requestContext=new ActivityRequestContext();
				requestContext.setInnerCode(innerCode);
				baseActivity.moveNextActivity(BulletinKeyListActivity.class, requestContext);
			}
		});


		// Hidden and added at once, so the list never shows an empty header while the two requests
		// are in flight.
		headerView.setVisibility(View.GONE);
		recyclerViewAdapter.addHeaderView(headerView);
	}

	@Override
	protected void onVisibilityChanged(boolean isVisible) {
		super.onVisibilityChanged(isVisible);
	}

	@Override
	protected void onLazyLoad() {
		refreshAll();
	}

	/**
	 * The two requests are independent, and their responses may arrive in either order; the
	 * handler's two flags absorb that.
	 */
	private void refreshAll(){
		requestBulletin();
		requestProfile();
	}

	private void requestBulletin() {
		List<KeyValueData> dataList = new ArrayList<KeyValueData>();
		dataList.add(new KeyValueData("code", innerCode));
		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext
				.setRequestID(592);
		requestContext.setKeyValueDatas(dataList);
		baseActivity.addRequestToRequestCache(requestContext);
	}

	private void requestProfile(){

		List<KeyValueData> dataList = new ArrayList<KeyValueData>();
		dataList.add(new KeyValueData("code",innerCode));
		// Only the first page of up to 10 announcements is requested, and the list never loads
		// more.
		dataList.add(new KeyValueData("page", 1));
		dataList.add(new KeyValueData("pagesize", 10));
		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setRequestID(593);

		requestContext.setKeyValueDatas(dataList);
		baseActivity.addRequestToRequestCache(requestContext);
	}

	@Override
	protected void onReload() {
		refreshAll();
	}

	@Override
	public void onRequestResult(int dataTag, String jsonString, String result) {
		super.onRequestResult(dataTag, jsonString, result);
		hideLoading();

		// A response that fails to parse returns before the handler is notified, so its flag stays
		// unset and nothing is drawn for this round.
		if(dataTag==592){

			BulletinUniteResponse response=
					JsonResolver.parse(jsonString, BulletinUniteResponse.class);
			if(response==null) return;
			bulletinResponse=response;
			handler.sendEmptyMessage(dataTag);

		}else if(dataTag==593){

			ProfileUniteResponse response=
					JsonResolver.parse(jsonString, ProfileUniteResponse.class);
			if(response==null) return;
			profileResponse=response;
			handler.sendEmptyMessage(dataTag);
		}
	}

	/** 子线程也可以接受消息的方法 **/
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUpdateData(DataEvent event) {

		// Follows the same path as onRequestResult, so a response delivered as an event and one
		// delivered as a result update the same fields.
		if(event.getRequestId()==592){

			BulletinUniteResponse response=JsonResolver.parse(event.getData(), BulletinUniteResponse.class);

			if(response==null) return;
			this.bulletinResponse=response;
			handler.sendEmptyMessage(event.getRequestId());

		}else if(event.getRequestId()==593){

			ProfileUniteResponse response = JsonResolver.parse(event.getData(), ProfileUniteResponse.class);

			if(response==null) return;
			profileResponse=response;
			handler.sendEmptyMessage(event.getRequestId());
		}
	}

	@Override
	protected void onPageIdle(int position) {

	}

	@Override
	protected void onLoadMore() {
	}

	/**
	 * Binds ProfileItemData rows, and the row layout depends on whether the header is currently
	 * showing key events.
	 */
	private class BulletinHomeAdapter extends RecyclerListBaseAdapter {


		BulletinHomeAdapter(Context context){
			super();
			// mContext is read by onCreateViewHolder to get the inflater.
			this.mContext=context;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			RecyclerView.ViewHolder holder;
			holder=new BulletinHomeViewHolder(LayoutInflater.from(mContext).
					inflate(R.layout.bulletin_home_item_skin, viewGroup, false));
			return holder;
		}
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

			final ProfileItemData item=mDataList.get(i);

			BulletinHomeViewHolder holder=(BulletinHomeViewHolder)viewHolder;

			// With key events shown, only position 0 shows its section title, and no row shows the
			// more button. Otherwise no row has a title, and the last row gets the more button.
			// For 3 rows without events, positions 0 and 1 hide it and position 2 shows it.
			if("1".equals(openStatus)&&!StringUtils.isEmpty(bulletinResponse.getList())){
				if(i==0){
					holder.titleContainer.setVisibility(View.VISIBLE);
				}else{
					holder.titleContainer.setVisibility(View.GONE);
				}
				holder.moreButton.setVisibility(View.GONE);
			}else{
				if(i==mDataList.size()-1){
					holder.moreButton.setVisibility(View.VISIBLE);
				}else{
					holder.moreButton.setVisibility(View.GONE);
				}
				holder.titleContainer.setVisibility(View.GONE);
			}

			// The last row hides its divider line, so the list has no line hanging below its final
			// item.
			if(i==mDataList.size()-1){
				holder.anchorLine.setVisibility(View.GONE);
			}else{
				holder.anchorLine.setVisibility(View.VISIBLE);
			}
			holder.columnTitle.setText("公司公告");
			holder.titleText.setText(item.getTitle());
			holder.timeText.setText(item.getDate());

			holder.contentContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					StockNavigator.openNewsPage(item.getNid(),"公告",17,
							item.getUrl(),
							item.getNewsTitle(),item.getNewsTime());
				}
			});

			holder.titleContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					StockNavigator.openChartPage(72,
							innerCode, 1,"公司公告",true);
				}
			});

			holder.moreButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					StockNavigator.openChartPage(72,
							innerCode, 1,"公司公告",true);
				}
			});

		}

		class BulletinHomeViewHolder extends RecyclerView.ViewHolder {

			final View rootView;

			View titleContainer;
			View moreButton;
			View contentContainer;
			View anchorLine;
			TextView columnTitle;
			TextView columnRight;
			TextView titleText;
			TextView timeText;

			public BulletinHomeViewHolder(View itemView) {
				super(itemView);
				this.rootView = itemView;

				titleContainer=itemView.findViewById(R.id.title_container);
				moreButton=itemView.findViewById(R.id.moreBtn);
				contentContainer=itemView.findViewById(R.id.content_container);
				anchorLine=itemView.findViewById(R.id.anchor_line);
				columnTitle=(TextView)itemView.findViewById(R.id.tv_column_title);
				columnRight=(TextView)itemView.findViewById(R.id.tv_column_right);

				titleText=(TextView)itemView.findViewById(R.id.tv_title);
				timeText=(TextView)itemView.findViewById(R.id.tv_time);
			}
		}

	}

	// Shows at most three key events in the header
	private void fillKeyList(List<String[]> dataList, LinearLayout container) {

		if (StringUtils.isEmpty(dataList)) {
			return;
		}

		int maxNum=3;

		container.setVisibility(View.VISIBLE);
		// Clears earlier rows so that a repeated refresh replaces them instead of stacking more
		// below.
		container.removeAllViews();

		// Caps the row count at the smaller of the list size and maxNum; a list of 5 yields 3 rows
		// and a list of 2 yields 2.
		for (int i = 0; i < (dataList.size()>maxNum?maxNum:dataList.size()); i++) {
			String[] data = dataList.get(i);

			View itemLayout = inflater.inflate(R.layout.bulletin_key_list_item_skin, null);

			TextView titleT = (TextView) itemLayout.findViewById(R.id.tv_title);
			TextView contentT = (TextView) itemLayout.findViewById(R.id.tv_content);
			ImageView flagIcon = (ImageView) itemLayout.findViewById(R.id.iv_flag);

			// Skin mode 0 takes the title color from resources, and any other mode uses white.
			if(MyApplication.SKIN_MODE==0){
 			titleT.setTextColor(baseActivity.getResColor(R.color.C1));
			}else{
				titleT.setTextColor(Color.WHITE);
			}

			flagIcon.setImageResource(R.drawable.market_point_gray);


			titleT.setText(data[0]+" "+data[1]);
			contentT.setText(data[2]);

			// Every row opens the same full list for the current code; the row's own data is not
			// passed on.
			itemLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					ActivityRequestContext requestContext=new ActivityRequestContext();
					requestContext.setInnerCode(innerCode);
					baseActivity.moveNextActivity(BulletinKeyListActivity.class, requestContext);

				}
			});

			container.addView(itemLayout);
		}
	}
	}
