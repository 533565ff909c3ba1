/*
 * Lists strategies from request 571 and opens the one the user taps. onCreate wraps
 * QuantStrategyAdapter in LRecyclerViewAdapter, turns on item clicks and sends the first request.
 * Pull-down sends it again, and pull-up only calls setEnd, so the list is a single page.
 * updateViewData replaces the adapter contents with the parsed list, and itemClick reads the
 * strategy at the tapped position back from the same adapter to pass its id to
 * ForeignTradeManager.
 */
package com.priroren.stock.activity.pager;

import com.priroren.stock.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.StrategyData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.JsonDataResolver;
import com.priroren.stock.image.basic.DisplayUtil;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class HkQuantActivity extends SystemBasicRecyclerActivity {
	private QuantStrategyAdapter adapter;
	/**
	 * Icon per row position. Only the first four rows get one, and a holder at position 4 or later
	 * has its icon cleared.
	 */
	public final int[] iconIds = new int[] { 2131230892, 2131230894, 2131230893, 2131230895 };

	@Override
	protected void setLayout() {
		setContentView(2131492981);
	}

	@Override
	protected void itemClick(int position) {
		// The position must be a valid index into the adapter's current list, since getStrategy
		// reads it directly.
		StrategyData.Strategy strategy = adapter.getStrategy(position);
		if (strategy != null) {
			ForeignTradeManager.startHKUSStrategy(this, strategy.getStrategyId());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		adapter = new QuantStrategyAdapter();

		mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		mRecyclerView.setAdapter(mLRecyclerViewAdapter);

		// Routes row taps to itemClick.
		setRcyclerItemClicklistener(true);

		titleNameView.setText("量化优选");

		refreshData();
	}

	@Override
	protected void pullDownRefresh() {
		refreshData();
	}

	@Override
	protected void pullUpRefresh() {
		setEnd();
	}

	@Override
	protected void refreshData() {
		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setRequestID(571);

		List<KeyValueData> list = new ArrayList<>();
		// The id comes from UserSession.getUserIdOrDeviceId(true); strategyType is fixed at 2.
		list.add(new KeyValueData("niuguId", UserSession.getUserIdOrDeviceId(true)));
		list.add(new KeyValueData("strategyType", 2));
		requestContext.setKeyValueDatas(list);
		addRequestToRequestCache(requestContext);
	}

	@Override
	protected void updateViewData(int requestid, String checkCodeValValue) {
		super.updateViewData(requestid, checkCodeValValue);
		// setEnd runs before parsing, so the end state is set even when the reply does not parse.
		setEnd();

		StrategyData data = JsonDataResolver.fromJson2(checkCodeValValue, StrategyData.class);
		if (data != null) {
			List<StrategyData.Strategy> stratrgyList = data.getData();
			// A null list keeps the rows already shown; an empty list clears them.
			if (stratrgyList != null) {
				adapter.setStrategies(stratrgyList);
			}
		}
	}

	@Override
	public void netChanged(boolean isavailable) {
	}

	private class QuantStrategyAdapter extends RecyclerView.Adapter<BaseViewHolder> {

		private List<StrategyData.Strategy> strategies = new ArrayList<StrategyData.Strategy>();

		public StrategyData.Strategy getStrategy(int position) {
			return strategies.get(position);
		}

		@Override
		public void onBindViewHolder(BaseViewHolder holder, int position) {

			StrategyData.Strategy data = strategies.get(position);
			if (data != null) {

				// Positions 0 to 3 use iconIds[0] to iconIds[3]; later rows pass 0 to clear the
				// image, so a recycled holder does not keep an icon from an earlier row.
				if (position == 0) {
					holder.setImageResource(2131299086, iconIds[0]);
				} else if (position == 1) {
					holder.setImageResource(2131299086, iconIds[1]);
				} else if (position == 2) {
					holder.setImageResource(2131299086, iconIds[2]);
				} else if (position == 3) {
					holder.setImageResource(2131299086, iconIds[3]);
				} else {
					holder.setImageResource(2131299086, 0);
				}

				holder.setText(R.id.tv_title, data.getStrategyName());
				holder.setText(2131303031, data.getAnalyzeType());
				String outline = data.getOutline();
				// A null outline is shown as an empty string, so every bind overwrites the text
				// left by an earlier row.
				holder.setText(2131304358, outline == null ? "" : outline);
				// The win rate text color is chosen from the win rate value itself via
				// getTextSignColor.
				holder.setTextColor(2131304375, DisplayUtil.getTextSignColor(data.getWinRate()));
				holder.setText(2131304375, data.getWinRate());
			}
		}

		@Override
		public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater mInflater = LayoutInflater.from(HkQuantActivity.this.getApplicationContext());
			// The row is inflated against mRecyclerView without attaching it; the RecyclerView
			// adds the view itself.
			View view = mInflater.inflate(2131492982, mRecyclerView, false);
			return new BaseViewHolder(view);
		}

		/**
		 * Elements are copied into the adapter's own list after clearing it, so later changes to
		 * the caller's list do not alter the rows until setStrategies is called again.
		 */
		public void setStrategies(List<StrategyData.Strategy> data) {
			strategies.clear();
			strategies.addAll(data);
			notifyDataSetChanged();
		}

		@Override
		public int getItemCount() {
			return strategies.size();
		}
	}
}
