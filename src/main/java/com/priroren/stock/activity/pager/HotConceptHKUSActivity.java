/*
 * Shows the hot concept list from request 703 and opens a concept's detail page on tap. initData
 * builds the adapter and recycler, and onResume resets pageIndex and reloads, so the list is
 * fetched again each time the screen comes back to the front. updateViewData appends to
 * hotConcepts when pageIndex is above 0 and replaces it otherwise, then hands the list to the
 * adapter; a reply with no hot lists calls setEnd instead. itemClick reads the tapped item back
 * from the adapter's list and logs an analytics event numbered from 1.
 */
package com.priroren.stock.activity.pager;

import com.priroren.stock.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity;
import com.priroren.stock.data.entity.HotConceptData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.TradeForeignData;
import com.priroren.stock.data.manager.AnalyticsTracker;
import com.priroren.stock.data.resolver.impl.JsonDataResolver;
import com.priroren.stock.image.basic.DisplayUtil;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门概念列表页
 */
public class HotConceptHKUSActivity extends SystemBasicRecyclerActivity {
	private HotConceptAdapter adapter;
	private int pageIndex = 0;
	private int pageSize = 20;
	private int pageStart = 0;
	private List<TradeForeignData.ListBean> tradeList = new ArrayList<>();

	@Override
	protected void setLayout() {
		setContentView(2131493749);
	}

	/**
	 * The detail request carries the plate id, HKOrUS 2 and type 0 to HKUSHotConceptActivity.
	 */
	private void openConceptDetail(List<HotConceptData.HotlistsBean> list, int position) {
		HotConceptData.HotlistsBean bean = list.get(position);
		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setPlateid(bean.getPlateid() + "");
		requestContext.setHKOrUS(2);
		requestContext.setType(0);

		moveNextActivity(HKUSHotConceptActivity.class, requestContext);
	}

	private void initData() {
		titleNameView.setText("热门概念");

		mRecyclerView.setFocusableInTouchMode(false);
		mRecyclerView.setHasFixedSize(false);

		adapter = new HotConceptAdapter(this);
		mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);

		// Item taps are routed to itemClick; load-more is switched off for this list.
		setRcyclerItemClicklistener(true);
		mRecyclerView.setAdapter(mLRecyclerViewAdapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setBackgroundColor(getResColor(R.color.color_standard_white));
		mRecyclerView.setLoadMoreEnabled(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
	}

	@Override
	protected void goBack() {
		// The event is logged before super.goBack runs.
		AnalyticsTracker.onEvent(this, "popconcept_back");
		super.goBack();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Resetting pageIndex makes the reply to this request replace the list instead of
		// appending to it.
		pageIndex = 0;
		refreshData();
	}

	@Override
	protected void pullDownRefresh() {
		pageIndex = 0;
		refreshData();
	}

	@Override
	protected void pullUpRefresh() {
		// A pageIndex above 0 makes the next parsed reply append to hotConcepts.
		pageIndex++;
		refreshData();
	}

	@Override
	protected void refreshData() {
		List<KeyValueData> list = new ArrayList<>();
		// plateid "0" and promotenum "-1" are sent unchanged on every request.
		list.add(new KeyValueData("plateid", "0"));
		list.add(new KeyValueData("promotenum", "-1"));

		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setRequestID(703);
		requestContext.setKeyValueDatas(list);
		addRequestToRequestCache(requestContext);
	}

	@Override
	protected void itemClick(int position) {
		openConceptDetail(adapter.getDataList(), position);
		// Positions count from 0, so the first row logs popconcept_content_1.
		AnalyticsTracker.onEvent(this, "popconcept_content_" + (position + 1));
	}

	@Override
	protected void updateViewData(int requestid, String checkCodeValValue) {
		super.updateViewData(requestid, checkCodeValValue);
		// stopRefresh runs for every reply, before the request id is checked.
		stopRefresh("0");

		if (requestid == 703) {
			setList();

			HotConceptData data = JsonDataResolver.fromJson2(checkCodeValValue, HotConceptData.class);
			if (data == null) {
				return;
			}

			if (data.getHotlists() != null && data.getHotlists().size() > 0) {
				// For example, 10 items on the first page and 10 on the next give 20 rows. On page
				// 0, hotConcepts becomes the parsed list object itself.
				if (pageIndex > 0) {
					hotConcepts.addAll(data.getHotlists());
				} else {
					hotConcepts = data.getHotlists();
				}
				adapter.setDataList(hotConcepts);
			} else {
				// A null or empty hot list on any page marks the end and leaves the current rows
				// in place.
				setEnd();
			}
		}
	}

	@Override
	public void netChanged(boolean isavailable) {
	}

	private class HotConceptAdapter extends RecyclerListBaseAdapter<HotConceptData.HotlistsBean> {

		private LayoutInflater inflater;

		public HotConceptAdapter(Context mContext) {
			this.inflater = LayoutInflater.from(mContext);
			this.mContext = mContext;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// The row is inflated into parent without attaching, as RecyclerView requires.
			return new HotConceptViewHolder(LayoutInflater.from(mContext).inflate(2131493752, parent, false));
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			try {
				HotConceptViewHolder viewHolder = (HotConceptViewHolder) holder;
				final HotConceptData.HotlistsBean bean = mDataList.get(position);
				viewHolder.nameView.setText(bean.getPlatename());
				// no image url: fall back to a local background, cycling through the ids
				if (StringUtil.isEmpty(bean.getImgurl())) {
					// Positions past the array wrap around: with 7 ids, position 9 uses 9 % 7 = 2.
					// A row with an image url keeps whatever background it already has.
					int index = position > ids.length - 1 ? (position % ids.length) : position;
					viewHolder.nameView.setBackgroundResource(ids[index]);
				}

				viewHolder.descView.setText(bean.getDescribe());

				// The code and rate views are filled when the data has entries and cleared
				// otherwise.
				if (bean.getLists() != null && bean.getLists().size() > 0) {
					HotConceptData.HotlistsBean.ListsBean item = bean.getLists().get(0);
					viewHolder.code1View.setText(item.getHotcodename());
					viewHolder.rate1View.setText(item.getHotcodeupdownrate());
					viewHolder.rate1View.setTextColor(DisplayUtil.getThemeChangeColor(item.getHotcodeupdownrate()));
				} else {
					viewHolder.code1View.setText("");
					viewHolder.rate1View.setText("");
				}

				// The second code and rate pair is filled only when there are at least two
				// entries.
				if (bean.getLists() != null && bean.getLists().size() > 1) {
					HotConceptData.HotlistsBean.ListsBean item = bean.getLists().get(1);
					viewHolder.code2View.setText(item.getHotcodename());
					viewHolder.rate2View.setText(item.getHotcodeupdownrate());
					viewHolder.rate2View.setTextColor(DisplayUtil.getThemeChangeColor(item.getHotcodeupdownrate()));
				} else {
					viewHolder.code2View.setText("");
					viewHolder.rate2View.setText("");
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * This list is handed to the adapter by setDataList and grown by updateViewData for later
	 * pages.
	 */
	List<HotConceptData.HotlistsBean> hotConcepts = new ArrayList<>();
	int[] ids = new int[] { 2131233281, 2131233291, 2131233290, 2131233271, 2131233270, 2131233288, 2131233287 };

	/**
	 * Looks up the six text views once per inflated row, so binding only sets values.
	 */
	class HotConceptViewHolder extends RecyclerView.ViewHolder {
		private final View rootView;
		private final TextView nameView;
		private final TextView descView;
		private final TextView code1View;
		private final TextView rate1View;
		private final TextView code2View;
		private final TextView rate2View;

		public HotConceptViewHolder(View view) {
			super(view);
			rootView = view;
			nameView = (TextView) view.findViewById(2131298717);
			descView = (TextView) view.findViewById(2131298716);
			code1View = (TextView) view.findViewById(2131298720);
			rate1View = (TextView) view.findViewById(2131298722);
			code2View = (TextView) view.findViewById(2131298721);
			rate2View = (TextView) view.findViewById(2131298723);
		}
	}
}
