/*
 * Shows a company's concept profile. onCreate builds a header and a list adapter, then sends
 * request 588 with the stock's inner code. When the reply arrives, updateViewData keeps a
 * "success" ProfileUniteResponse and setViewInfo splits it: the type "2" entry fills a two-column
 * grid inside the header, and the type "3" entry's list feeds the recycler. Each row shows its
 * content collapsed to four lines with an expand icon. Toggling the icon flips that item's showAll
 * flag and rebinds every row. Pull-down refresh repeats the same request.
 */
package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.ProfileItemData;
import com.priroren.stock.data.entity.ProfileUniteResponse;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.EllipsizeTextView;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProfileConceptActivity extends SystemBasicRecyclerActivity {

	LayoutInflater inflater;

	/**
	 * Concept rows behind the list: toggleShowAll changes items through this list, while binding
	 * reads them through the adapter's data list set from it.
	 */
	List<ProfileItemData> conceptList;

	ProfileUniteResponse response;

	/**
	 * Stock code sent as the "code" parameter; initData sets it from initRequest, so it stays null
	 * until then.
	 */
	String innerCode;

	/**
	 * Header holding the concept grid: initView inflates it and initData attaches it, so initView
	 * must run first.
	 */
	View headerView;

	LinearLayout conceptContainer;

	private ConceptAdapter adapter;

	String sectionName;

	String conceptSectionName;

	@Override
	protected void itemClick(int item) {}

	@Override
	public void netChanged(boolean isAvailable) {}

	@Override
	protected void pullDownRefresh() {
		refreshData();
	}

	@Override
	protected void pullUpRefresh() {}

	@Override
	protected void refreshData() {
		requestConceptData();
	}

	/*
	 * 数据请求从服务器返回
	 */
	@Override
	protected void updateViewData(int requestID, String resultStr) {
		super.updateViewData(requestID, resultStr);
		setEnd();
		// 588 is the id requestConceptData assigns, so only replies to that request are parsed
		// here.
		if (requestID == 588) {
			setEnd();
			refreshComplete();
			ProfileUniteResponse resultObj = (ProfileUniteResponse) CommonDataParser
					.fromJson2(resultStr,
							ProfileUniteResponse.class);
			if (resultObj == null) {
				return;
			}
			// A reply without a "success" status leaves the previous title, grid and list on
			// screen.
			if ("success".equals(resultObj.getStatus())) {
				this.response = resultObj;
				setViewInfo(resultObj);
			}
		}
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.activity_company_profile_concept);
	}

	private void initView() {
		inflater = LayoutInflater.from(this);
		titleNameView.setVisibility(View.VISIBLE);
		// Inflated without a parent because it is attached later as a header of the
		// LRecyclerViewAdapter.
		headerView = inflater.inflate(R.layout.layout_header_company_profile_concept, null);
		conceptContainer = headerView.findViewById(R.id.concept_container_ll);
	}

	class ConceptViewHolder extends RecyclerView.ViewHolder {
		View topDivider;
		View bottomDivider;

		TextView titleText;
		TextView contentText;
		EllipsizeTextView description;
		ImageView expandIcon;

		final View rootView;

		public ConceptViewHolder(View itemView) {
			super(itemView);
			rootView = itemView;
			topDivider = itemView.findViewById(R.id.top_divider_view);
			bottomDivider = itemView.findViewById(R.id.bottom_divider_view);
			titleText = (TextView) itemView.findViewById(R.id.title_text);
			contentText = (TextView) itemView.findViewById(R.id.content_text);
			description = (EllipsizeTextView) itemView.findViewById(R.id.description_etv);
			expandIcon = (ImageView) itemView.findViewById(R.id.expand_iv);
		}
	}

	private class ConceptAdapter extends RecyclerListBaseAdapter {

		public ConceptAdapter(Context mContext) {
			this.mContext = mContext;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
			final ProfileItemData data = (ProfileItemData) mDataList.get(position);
			final ConceptViewHolder viewHolder = (ConceptViewHolder) holder;

			// The first row draws a divider above itself; every other row draws one below instead.
			if (position == 0) {
				viewHolder.topDivider.setVisibility(View.VISIBLE);
				viewHolder.bottomDivider.setVisibility(View.GONE);
			} else {
				viewHolder.topDivider.setVisibility(View.GONE);
				viewHolder.bottomDivider.setVisibility(View.VISIBLE);
			}

			// Expanded items lift the line limit, and collapsed items are capped at four lines;
			// each state has its own icon.
			if (data.isShowAll()) {
				viewHolder.expandIcon.setImageResource(R.drawable.news_icon);
				viewHolder.description.setMaxLines(Integer.MAX_VALUE);
			} else {
				viewHolder.expandIcon.setImageResource(R.drawable.news_down_icon);
				viewHolder.description.setMaxLines(4);
			}

			viewHolder.contentText.setText(data.getContent());
			viewHolder.description.setText(data.getContent());

			// The icon shows when the text is cut off, or when the item is expanded so it can be
			// collapsed again; text that fits in four lines hides it.
			viewHolder.description.setEllipsizeListener(new EllipsizeTextView.EllipsizeListener() {
				@Override
				public void onEllipsizeChanged(boolean ellipsized) {
					viewHolder.expandIcon.setVisibility(ellipsized || data.isShowAll() ? View.VISIBLE : View.GONE);
				}
			});

			// Tapping the text does the same as tapping the icon.
			viewHolder.description.setOnClickListener(v -> viewHolder.expandIcon.performClick());

			// The position captured at bind time is used as the item's index in conceptList.
			viewHolder.expandIcon.setOnClickListener(v -> toggleShowAll(position, data, v));
		}

		private void toggleShowAll(int i, ProfileItemData data, View v) {
			// Flips the flag and rebinds the whole list so the new line limit and icon take
			// effect.
			conceptList.get(i).setShowAll(!data.isShowAll());
			adapter.notifyDataSetChanged();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemtype) {
			return new ConceptViewHolder(
					LayoutInflater.from(mContext).inflate(R.layout.item_company_profile_concept, parent, false));
		}
	}

	@SuppressLint("NewApi")
	private void initData() {
		innerCode = initRequest.getInnerCode();

		mRecyclerView.setFocusableInTouchMode(false);
		mRecyclerView.setHasFixedSize(false);
		// The adapter is wrapped in LRecyclerViewAdapter so the header can sit above the rows;
		// load-more is disabled and pullUpRefresh is empty, so the list has a single page.
		adapter = new ConceptAdapter(ProfileConceptActivity.this);
		mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
		setRcyclerItemClicklistener(true);
		mRecyclerView.setAdapter(mLRecyclerViewAdapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setBackgroundColor(getResColor(R.color.divider_color));
		mRecyclerView.setLoadMoreEnabled(false);
		mLRecyclerViewAdapter.addHeaderView(headerView);
	}

	private void requestConceptData() {
		List<KeyValueData> list = new ArrayList<KeyValueData>();
		list.add(new KeyValueData("code", innerCode));
		ActivityRequestContext context = new ActivityRequestContext();
		context.setRequestID(588);
		context.setKeyValueDatas(list);
		addRequestToRequestCache(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without the launch request no view is set up and no request is sent.
		if (initRequest == null) {
			return;
		}

		// Order matters: initView creates the header that initData attaches, and initData sets
		// innerCode before refreshData sends it.
		initView();
		initData();
		refreshData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void setViewInfo(ProfileUniteResponse result) {
		if (result == null) {
			return;
		}
		titleNameView.setText(result.getTitle());
		if (StringUtil.isListEmpty(result.getList())) {
			return;
		}

		// Type "2" feeds the header grid and type "3" the list; a missing type leaves that part as
		// it was.
		ProfileItemData data2 = result.getDataFromType("2", result.getList());
		if (data2 != null) {
			sectionName = data2.getName();
			fillConceptGrid(data2.getList());
		}

		ProfileItemData data3 = result.getDataFromType("3", result.getList());
		if (data3 != null) {
			conceptSectionName = data3.getName();
			conceptList = data3.getList();
		}

		adapter.setDataList(conceptList);
	}

	/**
	 * Lays items out two per row: for 5 items, the rows hold (0,1), (2,3) and (4), and the right
	 * half of the last row is left as inflated.
	 */
	private void fillConceptGrid(List<ProfileItemData> datas) {
		if (StringUtil.isListEmpty(datas)) {
			return;
		}

		// Clearing first keeps repeated refreshes from stacking duplicate rows.
		conceptContainer.removeAllViews();

		int count = datas.size();

		for (int i = 0; i < count; i += 2) {
			View ll = inflater.inflate(R.layout.layout_item_company_profile_concept2, null);
			TextView leftTitleTv = ll.findViewById(R.id.left_title_tv);
			TextView leftValueTv = ll.findViewById(R.id.left_value_tv);
			TextView rightTitleTv = ll.findViewById(R.id.right_title_tv);
			TextView rightValueTv = ll.findViewById(R.id.right_value_tv);

			if (i <= datas.size() - 1) {
				ProfileItemData leftData = datas.get(i);
				leftTitleTv.setText(leftData.getConceptname());
				leftValueTv.setText(leftData.getVal());
				// Color code "1" picks one fixed ARGB text color; any other value, including null,
				// picks the other.
				if ("1".equals(leftData.getColor())) {
					leftValueTv.setTextColor(0xFFFF4C51);
				} else {
					leftValueTv.setTextColor(0xFF22BB7E);
				}

			}

			// The right half is filled only when a second item exists for this row.
			if (i <= datas.size() - 2) {
				ProfileItemData rightData = datas.get(i + 1);
				rightTitleTv.setText(rightData.getConceptname());
				rightValueTv.setText(rightData.getVal());
				if ("1".equals(rightData.getColor())) {
					rightValueTv.setTextColor(0xFFFF4C51);
				} else {
					rightValueTv.setTextColor(0xFF22BB7E);
				}
			}

			conceptContainer.addView(ll);
		}
	}

}
