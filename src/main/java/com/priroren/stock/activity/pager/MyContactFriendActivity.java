/*
 * Shows a paged list of contacts fetched with request 289 and lets the user send an add-friend
 * request from a popup. Pull-down resets the page to 1 and pull-up advances it, and both then call
 * refreshData, which queues the request with the base class. The reply arrives in updateViewData:
 * page 1 replaces the list, later pages are appended, and a reply that parses to null steps the
 * page back. Each row's action button stores its state as a view tag, which the shared
 * clickListener reads to decide whether to open the popup. onCreate must run initView,
 * bindClickListeners, initData and refreshData in that order.
 */
package com.priroren.stock.activity.pager;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.FriendContactResponse;
import com.priroren.stock.data.entity.FriendMineData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.FriendResolver;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MyContactFriendActivity extends SystemBasicListActivity {

	/**
	 * Reads the activity's friendList field directly, so when replaceList assigns a new list, the
	 * next notifyDataSetChanged shows it without a new adapter.
	 */
	class ContactFriendAdapter extends BaseAdapter {
		LayoutInflater inflater;

		public ContactFriendAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// friendList is null only before initData runs, so the list shows no rows until then.
			if (friendList == null) {
				return 0;
			}
			return friendList.size();
		}

		@Override
		public Object getItem(int arg0) {
			return friendList.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
			ContactViewHolder holder;
			View view;
			// A recycled row keeps the holder stored as its tag; a new row is inflated and given a
			// holder only when no view is offered for reuse.
			if (convertView == null) {
				holder = new ContactViewHolder();
				view = inflater.inflate(R.layout.myfriend_item, null);
				holder.avatar = (ImageView) view.findViewById(R.id.avatar);
				holder.remarkView = (TextView) view
						.findViewById(R.id.remark_name);
				holder.nameView = (TextView) view.findViewById(R.id.user_name);
				holder.actionButton = (TextView) view
						.findViewById(R.id.action_button);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ContactViewHolder) view.getTag();
			}

			FriendMineData user = friendList.get(position);
			StockCommonUtils.loadImage(user.getRelationPhotoUrl(),
					holder.avatar, R.drawable.default_avatar);
			holder.remarkView.setText(user.getRemarkName());
			holder.nameView.setText(user.getUserName());
			// The state picks the button: "1" shows an add button that opens the request popup,
			// "2" shows an already-added label that clickListener ignores, and "3" shows an accept
			// button whose click returns at once.
			if ("1".equals(user.getState())) {
				holder.actionButton.setVisibility(View.VISIBLE);

				holder.actionButton.setBackgroundResource(R.drawable.addfriend);
				holder.actionButton.setText("添加");
				holder.actionButton
						.setTextColor(getResColor(R.color.black_text));
				holder.actionButton.setTag(user.getRelationId());
				holder.actionButton.setOnClickListener(clickListener);
				// This replaces the relation id set a few steps earlier, so the tag ends up as the
				// state string that clickListener compares.
				holder.actionButton.setTag("1");
			} else if ("2".equals(user.getState())) {
				holder.actionButton.setVisibility(View.VISIBLE);
				holder.actionButton.setBackgroundResource(R.color.black_text);
				holder.actionButton.setText("已添加");
				holder.actionButton
						.setTextColor(getResColor(R.color.price_gray_n));
				// Adds 5 dp of padding on the left and right, for example 10 px each at density
				// 2.0.
				holder.actionButton.setPadding((int) (5 * AppEnvironment.displayMetrics.density), 0,(int) (5 * AppEnvironment.displayMetrics.density), 0);
				holder.actionButton.setTag("2");
			} else if ("3".equals(user.getState())) {
				holder.actionButton.setVisibility(View.VISIBLE);
				holder.actionButton.setBackgroundResource(R.drawable.button_add_persond);
				holder.actionButton.setTag(user.getRelationId());
				holder.actionButton.setOnClickListener(clickListener);
				holder.actionButton.setText("接受");
				holder.actionButton
						.setTextColor(getResColor(R.color.black_text));
				holder.actionButton.setOnClickListener(clickListener);
				holder.actionButton.setTag("3");
			} else {
				// Any state other than "1", "2" or "3" hides the button, including a null state.
				holder.actionButton.setVisibility(View.GONE);
			}
			return view;
		}

	}

	class ContactViewHolder {
		ImageView avatar;
		TextView remarkView;
		TextView nameView;
		TextView actionButton;
	}

	private FriendContactResponse contactResponse;
	private List<FriendMineData> friendList;
	private LayoutInflater inflater;
	private ContactFriendAdapter adapter;

	RelativeLayout emptyLayout;
	RelativeLayout toastLayout;

	/**
	 * 1-based page sent with each request: pull-down sets it to 1, pull-up adds 1, and a reply
	 * that parses to null takes 1 away.
	 */
	private int currentPage = 1;

	PopupWindow popupWindow;
	EditText messageInput;
	Button cancelButton;
	Button confirmButton;

	@Override
	protected void pullDownRefresh() {
		currentPage = 1;
		refreshData();
	}

	@Override
	protected void pullUpRefresh() {
		// The page goes up before the request so that refreshData asks for the next page.
		currentPage++;
		refreshData();
	}

	private void initView() {
		inflater = LayoutInflater.from(this);
		titleNameView.setText("新的好友");
		titleRefreshBtn.setVisibility(View.GONE);
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		toastLayout = (RelativeLayout) findViewById(R.id.toast_layout);

		RelativeLayout popupLayout = (RelativeLayout) inflater.inflate(
				R.layout.alert_apply_layout, null);
		messageInput = (EditText) popupLayout.findViewById(R.id.message_input);
		cancelButton = (Button) popupLayout.findViewById(R.id.cancel_button);
		confirmButton = (Button) popupLayout.findViewById(R.id.confirm_button);

		// Only touches that no child view handles reach this listener, so tapping the popup
		// outside its buttons and input closes it; returning false leaves the event unconsumed.
		popupLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				dismiss();
				return false;
			}
		});

		// Full-screen popup: the empty background drawable together with outside-touchable lets
		// outside touches dismiss it, and focusable lets the EditText take keyboard input.
		popupWindow = new PopupWindow(popupLayout,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	@Override
	public void dismiss() {
		if (popupWindow != null && popupWindow.isShowing())
			popupWindow.dismiss();
	}

	/**
	 * Shared by the row action buttons and the popup's cancel and confirm buttons; it branches on
	 * the view id, and for row buttons on the state tag set in getView.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		@SuppressLint("NewApi")
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.action_button) {
				if ("1".equals(v.getTag())) {
					// Prefills the message with the current user's name and moves the cursor to
					// the end, so typing adds to the text.
					messageInput.setText("我是" + UserSession.getUserName());
					messageInput.setSelection(messageInput.getText().length());
					// The tapped button is passed only as the anchor for its window token.
					popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
				} else if ("3".equals(v.getTag())) {
					return;
				}
			} else if (id == R.id.confirm_button) {
				dismiss();

				// Fades the toast in over 200 ms, then starts a 500 ms fade-out 2000 ms after the
				// set starts; afterwards the layout stays VISIBLE at alpha 0.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					toastLayout.setVisibility(View.VISIBLE);
					ObjectAnimator animator1 = ObjectAnimator.ofFloat(
							toastLayout, "alpha", 0.0f,1f).setDuration(200);
					ObjectAnimator animator2 = ObjectAnimator.ofFloat(
							toastLayout, "alpha", 1.0f,0f).setDuration(500);
					AnimatorSet animatorSet = new AnimatorSet();
					animatorSet.play(animator1);
					animatorSet.play(animator2).after(2000);
					animatorSet.start();
				} else {
					// ObjectAnimator needs Honeycomb or newer, so older systems show the toast and
					// hide it after 1000 ms through a Handler on the current thread's looper.
					toastLayout.setVisibility(View.VISIBLE);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (toastLayout != null) {
								toastLayout.setVisibility(View.GONE);
							}
						}
					}, 1000 * 1);
				}

			} else if (id == R.id.cancel_button) {
				dismiss();
			}
		}
	};

	/**
	 * Needs initView to have run first, because that is where the popup buttons are created.
	 */
	private void bindClickListeners() {
		cancelButton.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
	}

	/**
	 * Must run after initView, because listView has to exist.
	 */
	private void initData() {
		friendList = new ArrayList<FriendMineData>();
		adapter = new ContactFriendAdapter(this);
		listView.setAdapter(adapter);

		listView.setVisibility(View.VISIBLE);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Page-1 path: the given list becomes friendList itself, and null becomes a new empty list, so
	 * getView never sees a null list.
	 */
	private void replaceList(List<FriendMineData> list) {
		if (list == null) {
			this.friendList = new ArrayList<FriendMineData>();
		} else {
			this.friendList = list;
		}
		adapter.notifyDataSetChanged();

		setList();
	}

	/**
	 * Later-page path: updateViewData calls this only with a non-empty list, and friendList
	 * already exists because initData ran.
	 */
	private void appendList(List<FriendMineData> list) {
		this.friendList.addAll(list);
		adapter.notifyDataSetChanged();

		setList();
	}

	@Override
	protected void itemClick(int position) {
		String userId = friendList.get(position).getUserId();
		String userName = friendList.get(position).getUserName();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initView builds the popup and its buttons that bindClickListeners needs, and initData
		// attaches the adapter before any reply can reach updateViewData.
		initView();
		bindClickListeners();
		initData();
		refreshData();
	}

	@Override
	protected void refreshData() {
		// Queues request 289 with initRequest's id and the current page; the reply comes back
		// through updateViewData.
		ActivityRequestContext reqContext = new ActivityRequestContext();
		reqContext.setRequestID(289);
		reqContext.setId(initRequest.getId());
		reqContext.setCurPage(currentPage);
		addRequestToRequestCache(reqContext);
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.my_friend_contact);
	}

	@Override
	protected void updateViewData(int requestID, String jsonData) {
		super.updateViewData(requestID, jsonData);
		if (requestID == 289) {
			FriendContactResponse response = FriendResolver
					.parseFriendContact(jsonData);
			// A null parse undoes the pull-up increment, so the next pull-up asks for the same
			// page again, for example failing page 3 goes back to 2 and the retry requests 3; page
			// 1 stays at 1.
			if (response == null) {
				if (currentPage > 1) {
					currentPage--;
				}
				setList();
				return;
			}
			this.contactResponse = response;
			List<FriendMineData> contactFriendList = contactResponse
					.getContactFriendList();
			// An empty or null page calls setEnd; on page 1 the list is cleared and replaced by
			// the empty layout, while on later pages the loaded rows stay and currentPage keeps
			// its advanced value.
			if (contactFriendList == null
					|| contactFriendList.size() == 0) {
				setEnd();
				if (currentPage == 1) {
					replaceList(contactFriendList);
					emptyLayout.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
			} else {
				emptyLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				// A non-empty later page is appended; page 1 calls setStart first and then
				// replaces the whole list.
				if (currentPage > 1) {
					appendList(contactFriendList);
				} else {
					setStart();
					replaceList(contactFriendList);
				}
			}
		}
	}

	@Override
	public void netChanged(boolean isConnectNet) {

	}

}
