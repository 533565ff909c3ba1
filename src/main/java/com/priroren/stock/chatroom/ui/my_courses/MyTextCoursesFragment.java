/*
 * Loads the user's text lives one page at a time and shows them as two lists. A nested header list
 * holds the user's own courses, and the main list holds public entries. Refresh and load-more send
 * requests with a page number. The host activity then passes the reply string to handleResponse.
 * That method fills both lists on page 1, adds only public entries on later pages, and stops
 * paging when a page is empty. On page 1, refreshHeaderState uses the course flag to decide
 * whether the header is attached or an empty prompt is shown.
 */
package com.priroren.stock.chatroom.ui.my_courses;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.chatroom.adapter.TextLiveAdapter;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.chatroom.model.LiveParseUtil;
import com.priroren.stock.chatroom.model.entity.CommResponse;
import com.priroren.stock.chatroom.model.entity.TextCourse;
import com.priroren.stock.chatroom.model.entity.TextRmdLiveData;
import com.priroren.stock.fragment.basic.SystemBasicListFragment;
import com.priroren.stock.ui.component.BaseListAdapter.ViewHolder;
import com.priroren.stock.ui.component.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MyTextCoursesFragment extends SystemBasicListFragment {
	/**
	 * The page number for the next request. A value of 1 means a fresh load that replaces both
	 * lists.
	 */
	private int page = 1;

	/**
	 * user course list
	 */
	private CommResponse<TextCourse> response;
	private TextCourse textCourse;

	/**
	 * Inflated without a parent and holds its own ListView of courses. It is added above the main
	 * list only when the reply says the user has courses.
	 */
	private View headerView;
	private ListView headerList;
	private View publicLabel;
	private View emptyView;
	private ImageView emptyImage;
	private TextView emptyText;
	private Button emptyButton;
	private View emptyInnerLayout;

	private MyCourseEmptyAdapter headerAdapter;
	private RmdLiveEmptyAdapter emptyAdapter;

	/**
	 * The adapters hold these same list objects, so handleResponse changes them in place and then
	 * notifies the adapters.
	 */
	private List<TextRmdLiveData.DataEntity> courseList = new ArrayList<>();
	private List<TextRmdLiveData.DataEntity> publicList = new ArrayList<>();//my public graphics

	public MyTextCoursesFragment() {
	}

	/**
	 * initViews needs getView() and the listView set in onCreateView, so it runs here. The first
	 * page is requested right after.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		onPullRefresh();//load data
	}

	/**
	 * Sets the base class fields refreshListView and listView, which initViews and the pull
	 * callbacks depend on.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.commonlist_fragment, container, false);
		refreshListView = (PullToRefreshListView) root.findViewById(R.id.dataListView);
		listView = (ListView) refreshListView.getRefreshableView();
		return root;
	}


	private void initViews() {
		headerView = LayoutInflater.from(activity).inflate(R.layout.my_course_header, null);
		publicLabel = headerView.findViewById(R.id.publicLabelTv);

		headerList = (ListView) headerView.findViewById(R.id.myCourseList);
		headerAdapter = new MyCourseEmptyAdapter(activity);
		emptyAdapter = new RmdLiveEmptyAdapter(activity);
		headerAdapter.setDataLoaded(false);
		emptyAdapter.setDataLoaded(false);
		headerAdapter.setList(courseList);
		emptyAdapter.setList(publicList);

		emptyView = getView().findViewById(R.id.emptyDataLayout);
		emptyImage = (ImageView) emptyView.findViewById(R.id.emptyImg);
		emptyText = (TextView) emptyView.findViewById(R.id.emptyText);
		emptyButton = (Button) emptyView.findViewById(R.id.emptyButton);
		emptyInnerLayout = emptyView.findViewById(R.id.emptyInnerLayout);
		emptyImage.setImageResource(R.drawable.empty_data_img);

		emptyText.setText("暂无直播");
		emptyImage.setVisibility(View.VISIBLE);
		emptyButton.setText("查看推荐直播");
		emptyButton.setVisibility(View.VISIBLE);
		emptyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LiveManager.moveToRmdLive(activity, 1);
			}
		});

		// The prompt inside the empty view starts hidden, so nothing shows before a reply.
		// refreshHeaderState makes it visible when the user has no courses.
		emptyInnerLayout.setVisibility(View.INVISIBLE);
		listView.setEmptyView(emptyView);
	}


	/**
	 * for SystemBasicListFragment
	 */
	@Override
	protected void onPullRefresh() {
		page = 1;
		LiveManager.requestAllTextCourses(activity, page);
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
		// The page is advanced before the reply arrives; an empty reply steps it back in
		// handleResponse.
		page++;
		LiveManager.requestAllTextCourses(activity, page);
	}

	public void handleResponse(int what, String data) {
		finishRefresh();
		// An empty reply ends the refresh spinner, leaves the lists untouched and undoes a
		// load-more page advance.
		if (TextUtils.isEmpty(data)) {
			if (what == 394 && page > 1) {
				page--;
			}
			return;
		}
		switch (what) {
			case 394:
				response = LiveParseUtil.parseTextCourse(data);
				// A reply that fails to parse, or that has no data, stops paging. The lists and
				// page stay as they were.
				if (response == null) {
					endRefreshWithoutLoadMore();
					return;
				}
				textCourse = response.getData();
				if (textCourse == null) {
					endRefreshWithoutLoadMore();
					return;
				}
				// Course entries come only from page 1, while public entries build up across
				// pages. For example, page 1 with 2 courses and 10 public entries, then page 2
				// with 10 public entries, leaves 2 in the header and 20 in the main list.
				if (page == 1) {
					courseList.clear();
					publicList.clear();
					List<TextRmdLiveData.DataEntity> list = textCourse.getCoursegraphic();
					courseList.addAll(list);
				}

				List<TextRmdLiveData.DataEntity> listPublic = textCourse.getPublicgraphic();
				publicList.addAll(listPublic);
				// An empty public page ends paging, e.g. page 3 returning nothing stops further
				// onPullLoadMore calls.
				if (listPublic.isEmpty()) {
					endRefreshWithoutLoadMore();
				}

				// Only a fresh load may change the header layout. Later pages just redraw the main
				// list.
				if (page == 1) {
					refreshHeaderState();
				} else {
					emptyAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * When getHascouse is 1, it shows the label, attaches the header once and marks both adapters
	 * loaded. The header-count check stops repeated refreshes from adding the header twice. Any
	 * other value removes the header, shows the empty prompt and marks both adapters not loaded.
	 * In both branches the adapter is set again so the list rebuilds for the new header state.
	 */
	private void refreshHeaderState() {
		if (textCourse.getHascouse() == 1) {
			publicLabel.setVisibility(View.VISIBLE);
			if (listView.getHeaderViewsCount() == 0) {
				listView.addHeaderView(headerView);
			}
			headerList.setAdapter(headerAdapter);
			listView.setAdapter(emptyAdapter);
			headerAdapter.setDataLoaded(true);
			emptyAdapter.setDataLoaded(true);
		} else {
			listView.removeHeaderView(headerView);
			listView.setAdapter(emptyAdapter);
			emptyInnerLayout.setVisibility(View.VISIBLE);
			headerAdapter.setDataLoaded(false);
			emptyAdapter.setDataLoaded(false);
		}
		emptyAdapter.notifyDataSetChanged();
		headerAdapter.notifyDataSetChanged();
	}


	/**
	 * Supplies the row that TextLiveAdapter builds through createEmptyHolder for the main public
	 * list. Its button opens recommended lives with argument 1, using the clicked view's context
	 * cast to SystemBasicActivity.
	 */
	static class RmdLiveEmptyAdapter extends TextLiveAdapter {

		public RmdLiveEmptyAdapter(SystemBasicActivity context) {
			super(context);
		}

		@Override
		protected ViewHolder createEmptyHolder(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.course_empty_view);
			TextView emptyText = (TextView) holder.getView(R.id.emptyText);
			emptyText.setText("暂无直播");

			ImageView emptyImg = (ImageView) holder.getView(R.id.emptyImg);
			emptyImg.setVisibility(View.VISIBLE);
			emptyImg.setImageResource(R.drawable.wuzhibo);
			Button emptyButton = (Button) holder.getView(R.id.emptyButton);
			emptyButton.setText("查看推荐直播");
			emptyButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					LiveManager.moveToRmdLive((SystemBasicActivity) v.getContext(), 1);
				}
			});
			return holder;
		}
	}

	/**
	 * Supplies the empty row for the nested course list, with the image hidden. Its button opens
	 * the user's watch page through the parent's context, which is captured as final for the
	 * listener.
	 */
	static class MyCourseEmptyAdapter extends TextLiveAdapter {

		public MyCourseEmptyAdapter(SystemBasicActivity context) {
			super(context);
		}

		@Override
		protected ViewHolder createEmptyHolder(int position, View convertView, final ViewGroup parent) {
			ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.course_empty_view);
			TextView emptyText = (TextView) holder.getView(R.id.emptyText);
			emptyText.setText("你的课程暂无正在进行的直播");

			View emptyImg = holder.getView(R.id.emptyImg);
			emptyImg.setVisibility(View.GONE);
			Button emptyButton = (Button) holder.getView(R.id.emptyButton);
			emptyButton.setText("查看课程");
			emptyButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					LiveManager.moveToMyWatch((SystemBasicActivity) parent.getContext());
				}
			});
			return holder;
		}
	}

}
