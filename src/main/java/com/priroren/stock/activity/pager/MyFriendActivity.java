/*
 * Builds the friend screen inside the base class's scroll view: a counted friend list, a strip of
 * new-friend avatars, and two entries that open the contact and new-friend screens. onCreate runs
 * initView, initData and bindListeners in that order, because the later steps use the views that
 * initView finds. initData binds a placeholder response, so the empty layout and the text label
 * appear first. Pull-down sends request 288 again, and updateViewData hands each parsed response
 * to bindData, which redraws both the list and the avatar strip.
 */
package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicScrollActivity;
import com.priroren.stock.crypto.CodeSigner;
import com.priroren.stock.data.entity.FriendMineData;
import com.priroren.stock.data.entity.FriendMineResponse;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.resolver.impl.FriendResolver;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the friend list and a strip of new-friend avatars, using request 288. The lists stay
 * empty until a response fills them, and each response replaces them completely.
 */
public class MyFriendActivity extends SystemBasicScrollActivity {

	/**
	 * Reads the friends field, which bindData points at each new response's list, and inflates
	 * rows with the activity's inflater, so it depends on initView having run.
	 */
	class FriendListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			if (friends == null) {
				return 0;
			}
			return friends.size();
		}

		@Override
		public Object getItem(int arg0) {
			return friends.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
			FriendViewHolder holder;
			View view;
			if (convertView == null) {
				holder = new FriendViewHolder();
				view = inflater.inflate(R.layout.myfriend_item, null);
				holder.titleView = (TextView) view
						.findViewById(R.id.friend_title);
				holder.divider = view.findViewById(R.id.divider);
				holder.avatar = (ImageView) view.findViewById(R.id.avatar);
				holder.remarkView = (TextView) view
						.findViewById(R.id.remark_name);
				holder.nameView = (TextView) view.findViewById(R.id.user_name);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (FriendViewHolder) view.getTag();
			}

			FriendMineData user = friends.get(position);
			// A null entry is returned without binding any data.
			if (user == null) {
				return view;
			}
			StockCommonUtils.loadImage(user.getRelationPhotoUrl(),
					holder.avatar, R.drawable.default_avatar);
			holder.remarkView.setText(user.getRemarkName());
			holder.nameView.setText(user.getUserName());

			// A non-empty subtitle works as a section header: the title and its divider are shown
			// above the row, and both are hidden when CodeSigner.isEmpty reports the subtitle
			// empty.
			if (CodeSigner.isEmpty(user.getSubTitle())) {
				holder.titleView.setVisibility(View.GONE);
				holder.divider.setVisibility(View.GONE);
			} else {
				holder.titleView.setVisibility(View.VISIBLE);
				holder.divider.setVisibility(View.VISIBLE);
				holder.titleView.setText(user.getSubTitle());
			}
			return view;
		}
	}

	class FriendViewHolder {
		TextView titleView;
		View divider;
		ImageView avatar;
		TextView remarkView;
		TextView nameView;
	}

	private View rootView;
	LayoutInflater inflater;
	private ListView listView;
	private TextView countView;
	private RelativeLayout emptyLayout;
	private RelativeLayout newFriendLayout;
	private LinearLayout newFriendsContainer;
	private ImageView newFriendsIcon;

	private FriendListAdapter adapter;
	private FriendMineResponse response;
	private RelativeLayout contactLayout;

	private void initView() {
		titleNameView.setText("我的好友");
		titleRefreshBtn.setVisibility(View.GONE);
		inflater = LayoutInflater.from(this);
		rootView = inflater.inflate(R.layout.my_friend, null);
		// setFillViewport stretches the inflated content to at least the scroll view's height when
		// that content is shorter.
		scrollView.addView(rootView);
		scrollView.setFillViewport(true);
		listView = (ListView) rootView.findViewById(R.id.my_friend_list);
		countView = (TextView) rootView.findViewById(R.id.total_count);
		emptyLayout = (RelativeLayout) rootView.findViewById(R.id.friend_empty_layout);
		newFriendLayout = (RelativeLayout) rootView
				.findViewById(R.id.new_friends_layout);
		newFriendsContainer = (LinearLayout) rootView
				.findViewById(R.id.new_friends);
		newFriendsIcon = (ImageView) rootView.findViewById(R.id.arrow_icon);
		contactLayout = (RelativeLayout) rootView
				.findViewById(R.id.contact_layout);
	}

	private void bindListeners() {
		newFriendLayout.setOnClickListener(clickListener);
		contactLayout.setOnClickListener(clickListener);
		listView.setOnItemClickListener(itemClickListener);
	}

	/**
	 * Starts empty; initData wraps it in a placeholder response, and bindData then swaps the
	 * reference for each response's own list.
	 */
	List<FriendMineData> friends = new ArrayList<FriendMineData>();

	public void initData() {
		adapter = new FriendListAdapter();
		listView.setAdapter(adapter);
		// This placeholder has the empty list and no new-friend list, so the first bindData shows
		// the empty layout and the text label.
		response = new FriendMineResponse();
		response.setMyFriendList(friends);
		bindData();
	}

	private void bindData() {
		if (response == null) {
			return;
		}
		friends = response.getMyFriendList();
		// A null or empty list shows the empty layout and hides both the list and the count; the
		// adapter is refreshed only when there are rows.
		if (friends == null || friends.size() <= 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			countView.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			countView.setVisibility(View.VISIBLE);
			// For example, 3 friends show "3" followed by the label text.
			countView.setText(friends.size() + "位联系人");
			adapter.notifyDataSetChanged();
		}

		// Cleared on each bind so that avatars from an earlier response are not added a second
		// time.
		newFriendsContainer.removeAllViews();
		if (response.getNewFriendList() != null
				&& response.getNewFriendList().size() > 0) {
			newFriendsIcon.setVisibility(View.VISIBLE);
			for (FriendMineData user : response.getNewFriendList()) {
				ImageView imageView = new ImageView(this);
				// Each avatar is 40 dp square with a 15 dp right margin, for example 120 px with a
				// 45 px gap at density 3.0.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						(int) (40 * AppEnvironment.displayMetrics.density),
						(int) (40 * AppEnvironment.displayMetrics.density));
				params.setMargins(0, 0,
						(int) (15 * AppEnvironment.displayMetrics.density), 0);
				imageView.setLayoutParams(params);
				StockCommonUtils.loadImage(user.getRelationPhotoUrl(),
						imageView, R.drawable.default_avatar);
				newFriendsContainer.addView(imageView);
			}
		} else {
			// With no new friends, the arrow is hidden and a 17 sp text label takes the place of
			// the avatars.
			newFriendsIcon.setVisibility(View.GONE);
			TextView textView = new TextView(this);
			textView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			textView.setTextColor(getResColor(R.color.pink_color_n));
			textView.setTextSize(17);
			textView.setText("新的朋友");
			newFriendsContainer.addView(textView);
		}
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			// Both entries open the next screen with ForeignTradeManager.tradeAccount set as the
			// request id.
			if (id == R.id.contact_layout) {
				ActivityRequestContext reqContext = new ActivityRequestContext();
				reqContext.setId(ForeignTradeManager.tradeAccount);
				MyFriendActivity.this.moveNextActivity(MyContactFriendActivity.class,
						reqContext);
			} else if (id == R.id.new_friends_layout) {
				ActivityRequestContext reqContext = new ActivityRequestContext();
				reqContext.setId(ForeignTradeManager.tradeAccount);
				MyFriendActivity.this.moveNextActivity(MyNewFriendActivity.class, reqContext);
			}
		}
	};

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view,
				int position, long arg3) {
			String userId = friends.get(position).getUserId();
			String userName = friends.get(position).getUserName();
		}
	};

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData();
		bindListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void pullDownRefresh() {
		// Re-sends the full request; this screen has no paging, so pull-up does nothing.
		refreshData();
	}

	@Override
	protected void refreshData() {
		// Request 288 carries initRequest's id; the reply is handled in updateViewData.
		ActivityRequestContext reqContext = new ActivityRequestContext();
		reqContext.setRequestID(288);
		reqContext.setId(initRequest.getId());
		addRequestToRequestCache(reqContext);
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.my_friend_mime);
	}

	@Override
	protected void updateViewData(int requestID, String jsonData) {
		super.updateViewData(requestID, jsonData);
		if (requestID == 288) {
			// These run before parsing, so the pull indicator stops even when parsing returns null
			// and the old data stays on screen.
			setEnd();
			refreshComplete();

			FriendMineResponse response = FriendResolver
					.parseFriendMine(jsonData);
			if (response == null)
				return;

			// The field is replaced only after a successful parse, which is the data bindData then
			// draws.
			this.response = response;
			bindData();
		}
	}

	@Override
	public void netChanged(boolean isConnectNet) {

	}

	@Override
	protected void onPullUpRefresh() {

	}

}
