/*
 * Lists every key event for one stock code, using the same 592 request as the bulletin header but
 * with no limit on the row count. The request goes out when the view is created, on reload, and on
 * a lazy load while the list is still empty. Results arrive only through the EventBus subscriber,
 * which is registered from onStart to onStop. A successful response replaces the adapter's rows,
 * and any other status leaves them as they were.
 */
package com.priroren.stock.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.event.DataEvent;
import com.priroren.stock.data.entity.BulletinUniteResponse;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.fragment.basic.BaseRecyclerLazyFragment;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BulletinKeyListFragment extends BaseRecyclerLazyFragment {

	private String code;

	private KeyListAdapter adapter;

	private String openStatus;

	/**
	 * Stores the code under the key "code", which onCreate reads back.
	 */
	public static BulletinKeyListFragment newInstance(String code){
		
		BulletinKeyListFragment selfSpecFund=new BulletinKeyListFragment();
		Bundle args = new Bundle();
		args.putString("code", code);
		selfSpecFund.setArguments(args);
		return selfSpecFund;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		code = arguments.getString("code");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.recyclerview_fragment, container,false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		recyclerView.setFocusableInTouchMode(false);
		adapter=new KeyListAdapter(view.getContext());
		recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
		recyclerView.setAdapter(recyclerViewAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
		recyclerView.setLoadMoreEnabled(false);

		requestKeyList();
	}

	@Override
	protected void onVisibilityChanged(boolean isVisible) {
		super.onVisibilityChanged(isVisible);
	}

	@Override
	public void onStart() {
		super.onStart();
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Counts only the inner adapter's rows, so headers or footers added by the wrapper adapter do
	 * not make the list look non-empty.
	 */
	public boolean isListEmpty(){
		if (adapter.getItemCount() > 0) {
			return false;
		}
		return true;
	}

	@Override
	protected void onLazyLoad() {

		// Both flags must be set, and a list that already has rows is not requested again, so
		// switching back to a loaded page sends no new request.
		if(viewReady&&userVisible){
			if(isListEmpty()){
				requestKeyList();
			}
		}
	}

	private void requestKeyList(){

 		sendKeyListRequest();
	}

	private void sendKeyListRequest(){

		List<KeyValueData> dataList = new ArrayList<KeyValueData>();
		dataList.add(new KeyValueData("code", code));

		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext
				.setRequestID(592);
		requestContext.setKeyValueDatas(dataList);
		baseActivity.addRequestToRequestCache(requestContext);
	}

	@Override
	protected void onReload() {
		requestKeyList();
	}

	/** 子线程也可以接受消息的方法 **/
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUpdateData(DataEvent event) {

		// Refresh and loading indicators end for every event, including events for other request
		// IDs and responses that fail to parse.
		finishRefresh();
		hideLoading();

		if(event.getRequestId()==592){

			BulletinUniteResponse response= JsonResolver.parse(event.getData(), BulletinUniteResponse.class);
			if (response == null)
				return;

			if ("success".equals(response.getStatus())) {
				openStatus=response.getOpenstatus();
				adapter.setDataList(response.getList());
			}
		}
	}

	private class KeyListAdapter extends RecyclerListBaseAdapter{

		KeyListAdapter(Context context){
			super();
			this.mContext=context;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			RecyclerView.ViewHolder holder;
			holder=new KeyListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bulletin_key_list_item, viewGroup, false));

			return holder;
		}
		/**
		 * Expects at least three strings per entry: the first two, joined by a space, form the
		 * title, and the third is the content.
		 */
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
			String[] data = mDataList.get(i);
			KeyListViewHolder holder=(KeyListViewHolder)viewHolder;

			// The title color is fixed from resources here, with no skin-mode check.
			holder.titleText.setTextColor(baseActivity.getResColor(R.color.C1));
			holder.flagIcon.setImageResource(R.drawable.market_point_gray);

			holder.titleText.setText(data[0]+" "+data[1]);
			holder.contentText.setText(data[2]);

			holder.itemLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

				}
			});
		}

		class KeyListViewHolder extends RecyclerView.ViewHolder {

			View itemLayout;
			final View rootView;
			ImageView flagIcon;
			TextView titleText;
			TextView contentText;

			public KeyListViewHolder(View itemView) {
				super(itemView);
				this.rootView = itemView;

				// The click target is the child view with id itemLayout, not the row root.
				itemLayout=rootView.findViewById(R.id.itemLayout);
				flagIcon = (ImageView) itemView.findViewById(R.id.iv_flag);
				titleText = (TextView) itemView.findViewById(R.id.tv_title);
				contentText = (TextView) itemView.findViewById(R.id.tv_content);
			}
		}

	}


	@Override
	protected void onPageIdle(int position) {

	}

	@Override
	protected void onLoadMore() {
	}
}
