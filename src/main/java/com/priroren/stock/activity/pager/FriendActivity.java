/*
 * Shows a paged list of one user's relations and, for action 180, can put that user's course
 * entries ahead of the relation entries. onCreate reads friendType and userId from initRequest,
 * picks the own-page or other-user titles and attaches FriendAdapter. updateViewData parses each
 * response and either replaces friendList on page 1 or appends to it on later pages. courseCount
 * is shared between updateViewData and the adapter and marks how many leading rows are course
 * rows, so it must be updated before setFriends redraws the list. pullUpRefresh moves to the next
 * page, while refreshData resets page to 1 and re-sends initRequest.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.FriendData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.TopicTextHelper;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.UserResponseResolver;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FriendActivity extends SystemBasicListActivity {

	/**
	 * Backing list for FriendAdapter. setFriends swaps in the caller's list, and later appends
	 * then add to that same list object.
	 */
	private List<FriendData> friendList = new ArrayList<FriendData>();
	private FriendAdapter adapter;
	private String userId;
	/**
	 * Page numbers start at 1. A response for page 1 replaces the rows, and a response for any
	 * later page is appended.
	 */
	private int page = 1;
	/**
	 * Used directly as an index into titles, so it must be 0 to 3. Index 0 is an empty title, and
	 * 1, 2 and 3 select the friends, following and fans titles.
	 */
	private int friendType;
	private String[] myTitles = new String[] { "", "我的好友", "我的关注", "我的粉丝" };
	private String[] taTitles = new String[] { "", "Ta的好友", "Ta的关注", "Ta的粉丝" };

	private String[] titles;
	/**
	 * Number of leading rows that getItemViewType treats as course rows. It grows only for page-1
	 * responses of action 180.
	 */
	private int courseCount = 0;
    private int relationCount = 0;
	/**
	 * Subscription header. It is removed and inflated again on each page-1 response whose
	 * canSubscribe is "1", so headers do not pile up.
	 */
	View headerView;

	/**
	 * 追加页数据
	 * 
	 * @param list
	 */
	public void appendFriends(List<FriendData> list) {
		friendList.addAll(list);
		adapter.notifyDataSetChanged();
		setList();
	}

	public void setFriends(List<FriendData> list) {
		friendList = list;
		adapter.notifyDataSetChanged();
		setList();
	}

	@Override
	protected void itemClick(int position) {
		// Positions from the list include header rows such as the subscription header. Subtracting
		// them gives an index into friendList, and a negative result means a header was tapped.
		int handlerPosition = position - listView.getHeaderViewsCount();
		if (handlerPosition < 0)
			return;
		// 数据数量
		int listSize = friendList.size();
		if (listSize <= 0)
			return;
		if (handlerPosition >= listSize)
			return;
		// 点击的item行类别
		int itemViewType = adapter.getItemViewType(handlerPosition);
		switch (itemViewType) {
		case 0:
			FriendData friendData = friendList.get(handlerPosition);
			if (friendData == null)
				return;
			break;
		case 1:
			friendData = friendList.get(handlerPosition);
			friendData.getRelationId();
			friendData.getRelationName();
			break;
		default:
			break;
		}
	}

	public final class FriendCourseHolder {

		View subtitleLayout;
		TextView subtitleView;

		RoundImageView avatar;
		TextView liveTagView;
		TextView courseNameView;
		TextView relationNameView;
		TextView remarkView;
		TextView courseBtnView;
		LinearLayout courseLayout;
	}

	public final class FriendRelationHolder {

		View subtitleLayout;
		TextView subtitleView;

		RoundImageView avatar;
		TextView nameView;
		Button followButton;
		ImageView userIcon1;
		ImageView userIcon2;
		ImageView userIcon3;
		ImageView userIcon4;
	}

	private TextView subscriptionCountView;
	private ImageView subscribeIcon;
	private TextView subscribeTextView;
	private RelativeLayout subscribeLayout;

	// 订阅头部的点击监听
	OnClickListener subscribeClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestID = initRequest.getRequestID();

		friendType = initRequest.getFriendType();
		userId = initRequest.getUserId();
		// Own page or another user's page decides the title set. The search button appears only on
		// the user's own following list (type 2).
		if (UserSession.isCurrentUser(userId)) {
			titles = myTitles;// 标题文字（我的XX界面）
			if (friendType == 2) {
				titleSearchBtn.setVisibility(View.VISIBLE);// 显示搜索好友按钮
			}
		} else {
			titles = taTitles;
		}
		titleNameView.setText(titles[friendType]);

		adapter = new FriendAdapter(this);
		listView.setAdapter(adapter);

		// Only types 2 and 3 get custom empty text; type 1 keeps whatever the layout provides.
		if (friendType == 2) {
			emptyText.setText("暂无关注");
		} else if (friendType == 3) {
			emptyText.setText("暂无粉丝");
		}
	}

	@Override
	protected void updateViewData(int action, String result) {
		super.updateViewData(action, result);

		if (action == 45) {
			// 我的好友,我的关注,我的粉丝页面
			List<FriendData> relationList = UserResponseResolver.parseFriendList(result);
			showEmptyView(false);
			// An empty page ends paging. On page 1 the list is also cleared so no stale rows stay,
			// and the empty view appears only when no rows are loaded at all. For example, an
			// empty page 3 keeps the rows from pages 1 and 2.
			if (relationList == null || relationList.size() == 0) {
				setEnd();
				if (page == 1) {
					setFriends(new ArrayList());
				}

				if (friendList.size() <= 0) {
					showEmptyView(true);
				}
				return;
			}
			if (page > 1) {
				appendFriends(relationList);
			} else {
				// A fresh first page restarts the paging state before the rows are replaced.
				setStart();
				setFriends(relationList);
			}
		} else if (action == 180) {
            List<FriendData> subscribeList = null;
            // Course entries are parsed only on the user's own page. Other users get an empty
            // course list, which matches getItemViewType returning 1 for every row there.
            if (UserSession.isCurrentUser(userId) && action == 180) {//嵌套课程
                subscribeList = UserResponseResolver.parseSubscribeList(result);
                if (subscribeList == null) {
                    subscribeList = new ArrayList<FriendData>();
                }
            }else {
                subscribeList = new ArrayList<FriendData>();
            }

            List<FriendData> relationList = UserResponseResolver.parseUserIconList(result);
            // Courses are merged only into page 1, so only page 1 adds to courseCount. Example:
            // page 1 with 2 courses and 5 relations gives courseCount 2, rows 0-1 become course
            // rows and rows 2-6 relation rows.
            if (page == 1)
                courseCount += subscribeList.size();
            relationCount += relationList.size();

            // Setting a subtitle on the first course and the first relation makes the adapter show
            // a section bar on just those rows. The relation subtitle is set only when there are
            // course rows above it.
            if (page == 1 && subscribeList.size() > 0) {
                subscribeList.get(0).setSubTitle("我的课程");
                if (relationList.size() > 0) {
                    if (UserSession.isCurrentUser(userId))
                        relationList.get(0).setSubTitle("我关注的");
                    else
                        relationList.get(0).setSubTitle("Ta关注的");
                }
                // Courses go in at index 0 so they occupy exactly the positions below courseCount.
                relationList.addAll(0, subscribeList);
            }
            showEmptyView(false);
			if (relationList.size() == 0) {
				setEnd();
				if (page == 1) {
					setFriends(new ArrayList());
				}

				if (friendList.size() <= 0) {
					showEmptyView(true);
				}
				return;
			}
			if (page > 1) {
				appendFriends(relationList);
			} else {
				setStart();
				setFriends(relationList);
				// The subscription header is rebuilt only for a fresh first page. If any step
				// throws, the header is removed and the list rows stay as set.
				try {
					// canSubscribe 为 "1" 时显示订阅人数头部
					JSONObject jsonObject = new JSONObject(result);
					String canSubscribe = jsonObject.optString("canSubscribe");

					if ("1".equals(canSubscribe)) {
						String subscription = jsonObject.optString("subscriptionNumber");
						listView.removeHeaderView(headerView);
						headerView = LayoutInflater.from(FriendActivity.this).inflate(R.layout.friend_subscribe_item, null);
						subscribeLayout = (RelativeLayout) headerView.findViewById(R.id.friend_subscribe_layout);
						subscriptionCountView = (TextView) headerView.findViewById(R.id.friend_subscribe_people_num);
						subscribeTextView = (TextView) headerView.findViewById(R.id.tv_friend_subscribe);
						subscribeIcon = (ImageView) headerView.findViewById(R.id.friend_subscribe_arrows);

						// On the user's own page the header gets the click listener, the arrow
						// icon and a pressable background. For another user it is shown on plain
						// white with the arrow hidden.
						if (UserSession.isCurrentUser(userId)) {
							subscribeTextView.setText("订阅我的人");

							subscribeLayout.setOnClickListener(subscribeClickListener);
							subscribeIcon.setVisibility(View.VISIBLE);
							subscribeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.friend_subscribe_bg_item));
						} else {
							subscribeTextView.setText("订阅Ta的人");
							subscribeIcon.setVisibility(View.INVISIBLE);
							subscribeLayout.setBackgroundColor(Color.WHITE);
						}

						// optString returns an empty string when subscriptionNumber is missing, so
						// the text then shows only the suffix.
						subscriptionCountView.setText(subscription + "人");
						listView.addHeaderView(headerView);
					}
				} catch (Exception e) {
					listView.removeHeaderView(headerView);
				}
			}
		}else if (action == 329) {
            // Action 329 reloads everything from page 1, counters included.
            pullDownRefresh();
        }
	}

	@Override
	public void netChanged(boolean isNetConnected) {

	}

	@Override
	protected void setLayout() {
		layoutId = R.layout.friend_list;
		setContentView(layoutId);
	}

	@Override
	protected void pullDownRefresh() {
		// The counters must be zeroed here because the page-1 response adds to them again. Without
		// this, courseCount would double on each refresh and relation rows would be drawn as
		// course rows.
		courseCount = 0;
		relationCount = 0;
		refreshData();
	}

	@Override
	protected void pullUpRefresh() {
		// Page is raised before the request is sent, so when the response arrives updateViewData
		// sees page > 1 and appends.
		page++;
		ScreenRouter.openFriendPage(requestID, userId, friendType, page, false);

	}

	@Override
	protected void refreshData() {
		// Resetting page makes the next response replace the list instead of appending to it.
		page = 1;
		addRequestToRequestCache(initRequest);
	}

	/**
	 * Adapter with two row layouts, course rows (type 0) and relation rows (type 1). It caches
	 * view lookups in holders stored as view tags.
	 */
	private class FriendAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		int viewType;
		/**
		 * These hold the holder for the row currently being bound. getView assigns one of them on
		 * every call before using it.
		 */
		FriendCourseHolder courseHolder;
		FriendRelationHolder relationHolder;

		public FriendAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return friendList.size();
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
		public int getItemViewType(int position) {
			// Another user's list has no course rows, so every row is type 1 whatever courseCount
			// holds.
			if (!UserSession.isCurrentUser(userId)) {
				return 1;
			}
			if(position < courseCount)
				return 0;
			return 1;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			viewType = getItemViewType(position);
			// getViewTypeCount returns 2, so a recycled view always comes from the same type, and
			// the tag cast below matches the inflated layout.
			if (view == null) {
				switch (viewType) {
				case 0:
					courseHolder = new FriendCourseHolder();
					view = inflater.inflate(R.layout.item_my_course, null);

					courseHolder.subtitleLayout = view.findViewById(R.id.friend_subtitle_layout);
					courseHolder.subtitleView = (TextView) view.findViewById(R.id.friend_subtitle);

					courseHolder.avatar = (RoundImageView) view.findViewById(R.id.friend_avatar);

					courseHolder.liveTagView = (TextView) view.findViewById(R.id.course_live_tag);
					courseHolder.courseNameView = (TextView) view.findViewById(R.id.course_name);
					courseHolder.relationNameView = (TextView) view.findViewById(R.id.friend_name);
					courseHolder.remarkView = (TextView) view.findViewById(R.id.course_remark);
					courseHolder.courseBtnView = (TextView) view.findViewById(R.id.course_btn);
					courseHolder.courseLayout = (LinearLayout) view.findViewById(R.id.course_layout);
					view.setTag(courseHolder);
					break;
				case 1:
					relationHolder = new FriendRelationHolder();
					view = inflater.inflate(R.layout.item_friend, null);

					relationHolder.subtitleLayout = view.findViewById(R.id.friend_subtitle_layout);
					relationHolder.subtitleView = (TextView) view.findViewById(R.id.friend_subtitle);

					relationHolder.avatar = (RoundImageView) view.findViewById(R.id.friend_avatar);
					relationHolder.nameView = (TextView) view.findViewById(R.id.friend_name);
					relationHolder.followButton = (Button) view.findViewById(R.id.friend_follow_btn);

					relationHolder.userIcon1 = (ImageView) view.findViewById(R.id.friend_id_icon1);
					relationHolder.userIcon2 = (ImageView) view.findViewById(R.id.friend_id_icon2);
					relationHolder.userIcon3 = (ImageView) view.findViewById(R.id.friend_id_icon3);
					relationHolder.userIcon4 = (ImageView) view.findViewById(R.id.friend_id_icon4);

					view.setTag(relationHolder);
					break;
				default:
					break;
				}
			} else {
				switch (viewType) {
				case 0:
					courseHolder = (FriendCourseHolder) view.getTag();
					break;
				case 1:
					relationHolder = (FriendRelationHolder) view.getTag();
					break;
				default:
					break;
				}
			}

			FriendData data = friendList.get(position);
			switch (viewType) {
			case 0:
				// Recycled rows may carry an old subtitle, so the bar is set to GONE whenever this
				// row has none.
				if (!StockCommonUtils.isEmpty(data.getSubTitle())) {
					courseHolder.subtitleView.setText(data.getSubTitle());
					courseHolder.subtitleLayout.setVisibility(View.VISIBLE);
				}else {
					courseHolder.subtitleLayout.setVisibility(View.GONE);
				}
				
				StockCommonUtils.loadImage(data.getRelationPhotoUrl(), courseHolder.avatar, R.drawable.userhead);

				if (data.getLiveSwitch() == 1) {// 上课图标显示
					courseHolder.liveTagView.setVisibility(View.VISIBLE);
				} else {
					courseHolder.liveTagView.setVisibility(View.GONE);
				}
				courseHolder.courseNameView.setText(data.getCourseName());
				courseHolder.relationNameView.setText(data.getRelationName());
				courseHolder.remarkView.setText(data.getCourseRemark());
                courseHolder.courseBtnView.setText(data.getCourseBtn());
				// Without a liveUrl the button is made INVISIBLE, which keeps its space in the
				// layout, and the course layout is made unclickable.
				if (StockCommonUtils.isEmpty(data.getLiveUrl())) {
					courseHolder.courseBtnView.setVisibility(View.INVISIBLE);
					courseHolder.courseLayout.setTag(null);
					courseHolder.courseLayout.setClickable(false);
				} else {
                    courseHolder.courseBtnView.setVisibility(View.VISIBLE);
                }

				// Remark signs 0, 1 and 2 choose the content, red and blue colours. Any other
				// value leaves the colour a recycled view already had.
				int remarkSign = data.getCourseRemarkSign();
				switch (remarkSign) {
				case 0:
					courseHolder.remarkView.setTextColor(getResColor(R.color.text_content_color));
					break;
				case 1:
					courseHolder.remarkView.setTextColor(getResColor(R.color.course_red));
					break;
				case 2:
					courseHolder.remarkView.setTextColor(getResColor(R.color.course_blue));
					break;
				default:
					break;
				}

				break;
			case 1:
				if (!StockCommonUtils.isEmpty(data.getSubTitle())) {
					relationHolder.subtitleView.setText(data.getSubTitle());
					relationHolder.subtitleLayout.setVisibility(View.VISIBLE);
				}else {
					relationHolder.subtitleLayout.setVisibility(View.GONE);
				}
				
				StockCommonUtils.loadImage(data.getRelationPhotoUrl(), relationHolder.avatar, R.drawable.userhead);

				relationHolder.nameView.setText(data.getRelationName());
				// Binds the user's icon data to the four icon slots.
				TopicTextHelper.bindTopicIcons(data.getUserIcons(),relationHolder.userIcon1,relationHolder.userIcon2,relationHolder.userIcon3,relationHolder.userIcon4);
				break;
			}
			return view;
		}

	}

}
