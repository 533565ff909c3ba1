/*
 * Lists one user's videos in pages, using the user id and title taken from its arguments. Refresh
 * and load-more request pages, and the host activity passes each reply to handleResponse. That
 * method replaces the list on page 1, appends on later pages and stops paging at an empty page. An
 * empty view prompts toward recommended lives once a reply leaves the list empty. A tap plays the
 * video only when it is not tied to a course, or when the course is bought.
 */
package com.priroren.stock.chatroom.ui.my_courses;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.adapter.LiveVideoListAdapter;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.chatroom.model.LiveParseUtil;
import com.priroren.stock.chatroom.model.entity.VideoEntity;
import com.priroren.stock.fragment.basic.SystemBasicListFragment;
import com.priroren.stock.ui.component.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class UserVideosFragment extends SystemBasicListFragment {
	private TextView titleView;

	private View emptyView;
	private ImageView emptyImage;
	private TextView emptyText;
	private Button emptyButton;
	private View emptyInnerLayout;

	private LiveVideoListAdapter adapter;
	private List<VideoEntity> videos = new ArrayList<>();

	private String title;
	private String userId;
	private int page = 1;

	/**
	 * The arguments must be set before this runs, as UserVideosActivity does; otherwise
	 * getArguments() is null here.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title = getArguments().getString("title");
		userId = getArguments().getString("userId");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		onPullRefresh();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(R.layout.commonlist_fragment, container, false);
		refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.dataListView);
		listView = (ListView) refreshListView.getRefreshableView();
		return rootView;
	}

	/**
	 * The title view belongs to the host activity's layout, not this fragment's, so it is looked
	 * up through getActivity.
	 */
	private void initViews() {
		refreshListView.setBackgroundColor(activity.getResColor(R.color.color_white));
		titleView = (TextView) getActivity().findViewById(R.id.titleName);
		titleView.setText(title);

		emptyView = getView().findViewById(R.id.emptyDataLayout);
		emptyImage = (ImageView) emptyView.findViewById(R.id.emptyImg);
		emptyText = (TextView) emptyView.findViewById(R.id.emptyText);
		emptyButton = (Button) emptyView.findViewById(R.id.emptyButton);
		emptyInnerLayout = emptyView.findViewById(R.id.emptyInnerLayout);
		emptyImage.setImageResource(R.drawable.empty_data_img);

		emptyText.setText("暂无视频");
		emptyImage.setVisibility(View.VISIBLE);
		emptyButton.setText("查看推荐直播");
		emptyButton.setVisibility(View.VISIBLE);
		emptyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LiveManager.moveToRmdLive(activity);
			}
		});

		// The prompt stays hidden until showEmptyView, so the empty view shows no text before the
		// first reply arrives.
		emptyInnerLayout.setVisibility(View.INVISIBLE);
		listView.setEmptyView(emptyView);

		listView.setDivider(null);
		listView.setDividerHeight(0);
		adapter = new LiveVideoListAdapter();
		adapter.setData(videos);
		listView.setAdapter(adapter);

		// Taps on an empty list are ignored. A video with a course id is played only when isBuy
		// equals "1", so a tap on an unbought course video does nothing.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				if (adapter.getData() == null || adapter.getData().isEmpty()) {
					return;
				}
				VideoEntity data = (VideoEntity) parent.getItemAtPosition(pos);
				if (TextUtils.isEmpty(data.getCourseID())//not course
						|| TextUtils.equals("1", data.getIsBuy())) {//course bought
					LiveManager.moveToVideoPlay((Activity) view.getContext(), data.getVideoid(), data.getLiveId(), data.getUserId());
				}
			}
		});
	}

	/**
	 * for SystemBasicListFragment
	 */
	@Override
	protected void onPullRefresh() {
		// Turns load-more back on right away, before the reply comes, so a list that reached its
		// end earlier can page again after a refresh.
		page = 1;
		LiveManager.requestUserVideos(activity, page, userId);
		endRefreshWithLoadMore();
	}

	/**
	 * for SystemBasicListFragment
	 */
	@Override
	protected void onListItemClick(int position) {
	}

	/**
	 * for SystemBasicListFragment
	 */
	@Override
	protected void onPullLoadMore() {
		page++;
		LiveManager.requestUserVideos(activity, page, userId);
	}

	/**
	 * An empty reply only stops the refresh spinner. The list and page stay unchanged.
	 */
	public void handleResponse(int what, String data) {
		finishRefresh();
		if (TextUtils.isEmpty(data)) {
			return;
		}
		switch (what) {
			case 409:
				List<VideoEntity> rets = LiveParseUtil.parseLiveRmdData(data);
				// On page 1, an empty reply clears the list, stops paging and shows the prompt. On
				// page 2, an empty reply keeps the list, stops paging and leaves page at 2.
				if (page == 1) {
					videos.clear();
				}

				if (rets != null && !rets.isEmpty()) {
					videos.addAll(rets);
				} else {
					endRefreshWithoutLoadMore();
				}
				if (videos.isEmpty()) {
					showEmptyView();
				}
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
		}
	}

	private void showEmptyView() {
		emptyInnerLayout.setVisibility(View.VISIBLE);
	}

}
