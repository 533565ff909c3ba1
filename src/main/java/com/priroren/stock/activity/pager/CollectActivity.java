/*
 * Shows the user's saved topics as a paged list that grows as the user scrolls. Pull-down and
 * pull-up refreshes set page and send a ScreenRouter request with code 74. updateViewData decides
 * from page whether to replace or append the parsed topics, and handles the empty-list case with
 * totalPages and the empty view. A long press offers deletion, which sends a request with code
 * 137; an update with action 137 reloads page 1. TopicAdapter reads the activity's topics list
 * directly.
 */
package com.priroren.stock.activity.pager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.TopicData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.TopicJsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 *
 */
public class CollectActivity extends SystemBasicListActivity {

	// 总页数，翻页用
	public static int totalPages=0;
	/**
	 * Page of the latest request; updateViewData reads it to choose between replacing the list
	 * (page 1) and appending to it.
	 */
	private int page = 1;
	private List<TopicData> topics = new ArrayList<TopicData>();
	private TopicAdapter adapter;

	/**
	 * Adds to the current list and refreshes both the adapter and the list state.
	 */
	public void appendTopics(List<TopicData> topics) {
		this.topics.addAll(topics);
		adapter.notifyDataSetChanged();
		setList();
	}

	/**
	 * Keeps the passed list itself as topics, so later appends change that same list object.
	 */
	public void setTopics(List<TopicData> topics) {
		this.topics = topics;
		adapter.notifyDataSetChanged();
		setList();

	}

	@Override
	protected void itemClick(int position) {
		// Clicks map to topics by position, because the adapter draws its rows from the same list.
		TopicData data = topics.get(position);
		ScreenRouter.openTopicByMid(data.getMainID(), true, 1);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleNameView.setText("我的收藏");

		titleRefreshBtn.setVisibility(View.GONE);
		adapter = new TopicAdapter(this);

		listView.setAdapter(adapter);
		listView.setOnItemLongClickListener(itemLongClickListener);
		emptyText.setText("暂无收藏");
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void pullDownRefresh() {
		page = 1;
		// Resets to page 1 so the response replaces the list instead of appending to it.
		ScreenRouter.openCollectPage(74, page, false);
	}

	@Override
	protected void pullUpRefresh() {
		// page is raised before the request, so a non-empty response is appended; for example,
		// going from page 1 to 2 means the next 74 response goes through appendTopics.
		page = page + 1;
		ScreenRouter.openCollectPage(74, page, false);
	}

	@Override
	protected void refreshData() {
		
	}

	@Override
	protected void setLayout() {
		layoutId = R.layout.activity_collect;
		setContentView(R.layout.activity_collect);
	}

	@Override
	protected void updateViewData(final int action, final String result) {
		super.updateViewData(action, result);
		if (action == 74) {
			List<TopicData> topics = TopicJsonParser
					.parseTopicListResponse(result);
			showEmptyView(false);
			// An empty or unparsable response replaces the list when totalPages is 0 or less,
			// otherwise it marks the end of paging; the empty view appears only if no topics
			// remain.
			if (topics == null || topics.size() <= 0) {
				if (totalPages <= 0) {
					setTopics(topics != null ? topics : new ArrayList<TopicData>());
				} else {
					setEnd();
				}
				if (this.topics.size() <= 0) {
					showEmptyView(true);
				}
				return;
			}
			// Page 1 restarts paging and replaces the list; later pages are added to the end.
			if (page == 1) {
				setStart();
				setTopics(topics);
			} else {
				appendTopics(topics);
			}
		} else if (action == 137) {
			// A 137 update resets to page 1 and requests code 74 again, so the list is reloaded.
			page = 1;
			ScreenRouter.openCollectPage(74, page, false);
		}
	}

	@Override
	public void netChanged(boolean netWorking) {

	}

	private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
									   final int position, long id) {
			new AlertDialog.Builder(CollectActivity.this)
					.setItems(
							new String[] { "删除收藏", "取消"},
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
													int which) {

									if (which == 0) {
										// The delete request is sent only when the list is not
										// empty; position comes from the long-pressed row.
										if (topics != null && topics.size() > 0) {
											ScreenRouter.requestMidType(137, topics.get(position).getMainID(),-1);
											dialog.dismiss();
										}
									} else if (which == 1) {
										dialog.dismiss();
									}
								}
							}).show();
			return true;
		}
	};

	private class TopicAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		public TopicAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// The row count follows the activity's topics list, so setTopics and appendTopics must
			// notify the adapter.
			return topics.size();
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
			ViewHolder holder = null;
			// Rows are inflated once and reused through the ViewHolder stored in the view's tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.item_topic_list, null);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.item_topic_title);
				holder.dateView = (TextView) convertView
						.findViewById(R.id.item_topic_date);
				holder.replyView = (TextView) convertView
						.findViewById(R.id.item_topic_reply);
				holder.container = (RelativeLayout) convertView
						.findViewById(R.id.item_topic_container);
				holder.countView = (TextView) convertView.findViewById(R.id.item_topic_count);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			TopicData topic = topics.get(position);

			holder.titleView.setText(topic.getTitle());
			holder.dateView.setText(topic.getAddTime());
			// Sets visibility on every bind, so a reused row always shows its container.
			holder.container.setVisibility(View.VISIBLE);
			holder.replyView.setText(topic.getReplyNum());
			return convertView;
		}

	}

	public final class ViewHolder {
		TextView titleView, dateView, replyView;
		RelativeLayout container;
		TextView countView;
	}


}
