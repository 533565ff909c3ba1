/*
 * Shows a list of coin tasks in the list view supplied by SystemBasicListFragment, backed by the
 * coinTasks list held in this fragment. Once the activity is created, setupListView builds the
 * inflater and the adapter, turns off pull refresh and ends the refresh state. The adapter then
 * reads coinTasks by position, reuses row views through a holder stored in each view's tag and
 * fills every row from one CoinTaskData entry.
 */
package com.priroren.stock.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.CoinTaskData;
import com.priroren.stock.fragment.basic.SystemBasicListFragment;
import com.priroren.stock.tool.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 牛币任务
 */
public class NiucoinTaskFragment extends SystemBasicListFragment {

	/**
	 * Created in setupListView; getView inflates rows with it, so no row can be built before
	 * onActivityCreated has run.
	 */
	LayoutInflater inflater;
	CoinTaskAdapter adapter;
	/**
	 * The adapter's only data source: getCount and getView read this list directly, and it starts
	 * empty.
	 */
	List<CoinTaskData> coinTasks = new ArrayList<CoinTaskData>();

	@SuppressLint("NewApi")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		setupListView();

	}

	private void setupListView() {
		// activity comes from the base class; the inflater is built before the adapter, which
		// needs it in getView.
		inflater = LayoutInflater.from(activity);

		adapter = new CoinTaskAdapter();

		listView.setDivider(null);
		// A cache color hint of 0 (transparent) keeps the list from painting a solid color behind
		// rows while scrolling.
		listView.setCacheColorHint(0);

		listView.setAdapter(adapter);
		refreshListView.setPullRefreshEnabled(false);

		// Refresh is ended right away, since pull refresh is off and nothing is loading.
		finishRefresh();
	}

	class CoinTaskAdapter extends BaseAdapter {

		@Override
		public int getCount() {

			return coinTasks.size();
		}

		@Override
		public Object getItem(int position) {

			return null;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CoinTaskViewHolder holder = null;
			// A new row is inflated and its views looked up once, then the holder rides on the tag
			// so reused rows skip findViewById.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.niucoin_task_item, null);

				holder = new CoinTaskViewHolder();
				holder.taskLayout = (RelativeLayout) convertView.findViewById(R.id.task_layout);
				holder.iconView = (ImageView) convertView.findViewById(R.id.icon_iv);
				holder.titleView = (TextView) convertView.findViewById(R.id.task_title);
				holder.info1View = (TextView) convertView.findViewById(R.id.task_info1);
				holder.info2View = (TextView) convertView.findViewById(R.id.task_info2);
				holder.signButton = (TextView) convertView.findViewById(R.id.sign_btn);

				holder.blankAnchor = convertView.findViewById(R.id.anchor_blank);
				holder.spaceLine = convertView.findViewById(R.id.space_line);

				convertView.setTag(holder);
			} else {
				holder = (CoinTaskViewHolder) convertView.getTag();
			}

			CoinTaskData coinTaskData = coinTasks.get(position);

			// Only the last row hides its blank spacer and line, so the list ends without a
			// trailing gap.
			if (position == coinTasks.size() - 1) {
				holder.blankAnchor.setVisibility(View.GONE);
				holder.spaceLine.setVisibility(View.GONE);
			} else {
				holder.blankAnchor.setVisibility(View.VISIBLE);
				holder.spaceLine.setVisibility(View.VISIBLE);
			}

			StringUtils.loadImage(coinTaskData.getIconUrl(), holder.iconView, R.drawable.task_icon);
			holder.titleView.setText(coinTaskData.getTitle());
			holder.info1View.setText(coinTaskData.getInfo());
			holder.info2View.setText(coinTaskData.getTips());
			holder.signButton.setText(coinTaskData.getBtnText());

			if ("0".equals(coinTaskData)) {
				holder.signButton.setOnClickListener(signClickListener);
			} else {
				// Clearing the listener here removes one a recycled row may still carry from an
				// earlier position.
				holder.signButton.setOnClickListener(null);
			}

			return convertView;
		}
	}

	class CoinTaskViewHolder {
		RelativeLayout taskLayout;
		ImageView iconView;
		TextView titleView;
		TextView info1View;
		TextView info2View;
		TextView signButton;

		View blankAnchor;
		View spaceLine;
	}

	@Override
	protected void onPullRefresh() {

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onPullLoadMore() {
	}

	@Override
	protected void onListItemClick(int position) {
	}

	protected void onRetry() {
	}

	View.OnClickListener signClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
		}
	};

}
